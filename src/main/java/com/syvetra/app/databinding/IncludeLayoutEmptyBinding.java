/*
 * Wraps the root of the empty-state layout, which has no named views or variables. It can only
 * inflate R.layout.include_layout_empty or attach to an existing root of it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), and every path ends in ViewDataBinding
 * with that one layout id.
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
 * Binding for R.layout.include_layout_empty, the static empty state. It has no views with ids and
 * no variables.
 */
public abstract class IncludeLayoutEmptyBinding extends ViewDataBinding {
  /**
   * Nothing to store, so the constructor only forwards to ViewDataBinding.
   */
  protected IncludeLayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout parameters even when the new view is not attached to it.
    return ViewDataBinding.<IncludeLayoutEmptyBinding>inflateInternal(inflater, R.layout.include_layout_empty, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeLayoutEmptyBinding>inflateInternal(inflater, R.layout.include_layout_empty, null, false, component);
  }

  /**
   * The view must be the root of an include_layout_empty layout.
   */
  public static IncludeLayoutEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLayoutEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for the view belonging to include_layout_empty.
    return (IncludeLayoutEmptyBinding)bind(component, view, R.layout.include_layout_empty);
  }
}
