/*
 * Gives typed access to the login screen's continue button and its two text inputs. That access
 * comes either from inflating R.layout.activity_login or from attaching to a root view already
 * inflated from it. Every inflate and bind overload ends in one ViewDataBinding call with that
 * layout id, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor only receives views found elsewhere, so
 * callers reach it through inflate or bind.
 */
package com.syvetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvetra.app.R;

/**
 * Binding for R.layout.activity_login: the two inputs and the continue button. The layout has no
 * variables; its other clickable views call the activity through android:onClick.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button continueBtn;

  @NonNull
  public final EditText edtMobileNo;

  @NonNull
  public final EditText edtPass;

  /**
   * Each view field is final and set once here, and _localFieldCount passes straight through to
   * ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueBtn, EditText edtMobileNo, EditText edtPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.edtMobileNo = edtMobileNo;
    this.edtPass = edtPass;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the new hierarchy to root. With false, root
   * only supplies layout parameters and attaching is left to the caller.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is free to hand to setContentView or to add
    // elsewhere.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root of an activity_login layout.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
