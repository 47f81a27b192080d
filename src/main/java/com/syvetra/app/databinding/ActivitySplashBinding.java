/*
 * Typed entry points for the splash layout: each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_splash, and the non-deprecated
 * ones supply DataBindingUtil.getDefaultComponent(). The constructor only stores the version
 * TextView that ActivitySplashBindingImpl finds in slot 1 of its bindings array.
 */
package com.syvetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvetra.app.R;

/**
 * Binding for R.layout.activity_splash. Only the version text is exposed.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Non-null after construction, taken from the view with id tvAppVersion.
   */
  @NonNull
  public final TextView tvAppVersion;

  /**
   * ActivitySplashBindingImpl passes 0 here, since nothing is observed.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppVersion = tvAppVersion;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated view is also added to
   * root.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies the layout params of the inflated view.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root's XML layout attributes get no LayoutParams until it
    // is added to one.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * The view must be the root of an activity_splash layout.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the base bind with the splash layout id and casts the result to this type.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
