/*
 * Provides static factories for the no-internet layout's binding, which exposes no views of its
 * own. The inflate overloads build R.layout.include_layout_no_internet with or without a parent,
 * and bind wraps a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated component-taking versions, which do the
 * work.
 */
package com.syvetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvetra.app.R;

/**
 * Binding for R.layout.include_layout_no_internet, the static no-internet state. It has no views
 * with ids and no variables.
 */
public abstract class IncludeLayoutNoInternetBinding extends ViewDataBinding {
  protected IncludeLayoutNoInternetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The binding has no view fields, so the constructor only sets up the base class.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated view is also added to
   * root.
   */
  @NonNull
  public static IncludeLayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a non-null root uses the root only for layout params and does not
    // add the view to it.
    return ViewDataBinding.<IncludeLayoutNoInternetBinding>inflateInternal(inflater, R.layout.include_layout_no_internet, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back with no parent, and the caller must attach it.
    return ViewDataBinding.<IncludeLayoutNoInternetBinding>inflateInternal(inflater, R.layout.include_layout_no_internet, null, false, component);
  }

  /**
   * The view must be the root of an include_layout_no_internet layout.
   */
  public static IncludeLayoutNoInternetBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLayoutNoInternetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from include_layout_no_internet.
    return (IncludeLayoutNoInternetBinding)bind(component, view, R.layout.include_layout_no_internet);
  }
}
