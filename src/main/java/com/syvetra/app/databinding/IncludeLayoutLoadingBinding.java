/*
 * Exposes the loading layout's root LinearLayout and provides static factories for this binding.
 * The inflate overloads build R.layout.include_layout_loading either under a given parent or with
 * no parent. bind wraps a view that has already been inflated. Overloads without a component fill
 * in DataBindingUtil's default component and hand off to the deprecated component-taking versions,
 * which do the work.
 */
package com.syvetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvetra.app.R;

/**
 * Binding for R.layout.include_layout_loading. llLoading is the root; callers toggle its visibility
 * to show or hide the spinner.
 */
public abstract class IncludeLayoutLoadingBinding extends ViewDataBinding {
  /**
   * This is also the root view, so showing or hiding it affects the whole layout.
   */
  @NonNull
  public final LinearLayout llLoading;

  protected IncludeLayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here; the implementation passes slot 0, which is the root.
    this.llLoading = llLoading;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated view is also added to
   * root.
   */
  @NonNull
  public static IncludeLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, the root's layout params still apply but the
    // view is not added to it.
    return ViewDataBinding.<IncludeLayoutLoadingBinding>inflateInternal(inflater, R.layout.include_layout_loading, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<IncludeLayoutLoadingBinding>inflateInternal(inflater, R.layout.include_layout_loading, null, false, component);
  }

  /**
   * The view must be the root of an include_layout_loading layout.
   */
  public static IncludeLayoutLoadingBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLayoutLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from include_layout_loading.
    return (IncludeLayoutLoadingBinding)bind(component, view, R.layout.include_layout_loading);
  }
}
