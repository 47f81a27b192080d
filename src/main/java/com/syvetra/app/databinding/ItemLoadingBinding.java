/*
 * Holds the four views of the pagination footer and provides static factories for them. The
 * inflate overloads build R.layout.item_loading either under a parent or detached, and bind wraps
 * a view that is already inflated. The overloads without a component supply DataBindingUtil's
 * default component and delegate to the component-taking versions. The fields are assigned once in
 * the constructor, so each binding always refers to the same views.
 */
package com.syvetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvetra.app.R;

/**
 * Binding for R.layout.item_loading, the pagination footer: a spinner, or an error row with its
 * message and a retry button.
 */
public abstract class ItemLoadingBinding extends ViewDataBinding {
  /**
   * The error row's container, which the implementation takes from slot 2.
   */
  @NonNull
  public final LinearLayout loadmoreErrorlayout;

  /**
   * Text view for the error message, from slot 4.
   */
  @NonNull
  public final TextView loadmoreErrortxt;

  /**
   * The spinner, from slot 1.
   */
  @NonNull
  public final ProgressBar loadmoreProgress;

  /**
   * The retry button, from slot 3.
   */
  @NonNull
  public final ImageButton loadmoreRetry;

  protected ItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadmoreErrorlayout, TextView loadmoreErrortxt, ProgressBar loadmoreProgress,
      ImageButton loadmoreRetry) {
    // The base class is set up first; then the views are stored in declaration order, not slot
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadmoreErrorlayout = loadmoreErrorlayout;
    this.loadmoreErrortxt = loadmoreErrortxt;
    this.loadmoreProgress = loadmoreProgress;
    this.loadmoreRetry = loadmoreRetry;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated view is also added to
   * root.
   */
  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When used as a list item, pass the list as root with attachToRoot false, so the view gets
    // the list's layout params without being added to it.
    return ViewDataBinding.<ItemLoadingBinding>inflateInternal(inflater, R.layout.item_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is returned with no parent and no parent-derived layout params.
    return ViewDataBinding.<ItemLoadingBinding>inflateInternal(inflater, R.layout.item_loading, null, false, component);
  }

  /**
   * The view must be the root of an item_loading layout.
   */
  public static ItemLoadingBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_loading.
    return (ItemLoadingBinding)bind(component, view, R.layout.item_loading);
  }
}
