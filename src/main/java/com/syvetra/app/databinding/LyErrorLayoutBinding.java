/*
 * Gives typed access to the ly_error_layout views: a container, a cause text and a retry button.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The overloads
 * without a component argument use DataBindingUtil's default component, while the bind methods
 * wrap an existing view tree. No bindable variables are declared, so this class never sets text or
 * listeners on these views.
 */
package com.syvetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvetra.app.R;

public abstract class LyErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button errorBtnRetry;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorTxtCause;

  /**
   * errorLayout is the container view, handed in alongside its two children.
   */
  protected LyErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button errorBtnRetry, LinearLayout errorLayout, TextView errorTxtCause) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBtnRetry = errorBtnRetry;
    this.errorLayout = errorLayout;
    this.errorTxtCause = errorTxtCause;
  }

  @NonNull
  public static LyErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LyErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LyErrorLayoutBinding>inflateInternal(inflater, R.layout.ly_error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LyErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LyErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned views are left unattached.
    return ViewDataBinding.<LyErrorLayoutBinding>inflateInternal(inflater, R.layout.ly_error_layout, null, false, component);
  }

  public static LyErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ly_error_layout.
    return (LyErrorLayoutBinding)bind(component, view, R.layout.ly_error_layout);
  }
}
