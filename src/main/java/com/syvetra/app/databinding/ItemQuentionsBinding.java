/*
 * Gives typed access to the four text views of the item_quentions layout: subject, date, question
 * and please-answer. Every static inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id. The overloads without a component argument fill in DataBindingUtil's default
 * component. The bind methods wrap a view tree that already exists instead of inflating a new one.
 * No bindable variables are declared, so this class never sets the views' text itself.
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

public abstract class ItemQuentionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPleaseAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSubject;

  /**
   * The view references arrive already resolved from the layout, and the local field count tells
   * the base class how many observable slots to track.
   */
  protected ItemQuentionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvPleaseAnswer, TextView tvQuestion, TextView tvSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvPleaseAnswer = tvPleaseAnswer;
    this.tvQuestion = tvQuestion;
    this.tvSubject = tvSubject;
  }

  @NonNull
  public static ItemQuentionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuentionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // is left unattached.
    return ViewDataBinding.<ItemQuentionsBinding>inflateInternal(inflater, R.layout.item_quentions, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuentionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuentionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is not attached to anything.
    return ViewDataBinding.<ItemQuentionsBinding>inflateInternal(inflater, R.layout.item_quentions, null, false, component);
  }

  public static ItemQuentionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuentionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_quentions.
    return (ItemQuentionsBinding)bind(component, view, R.layout.item_quentions);
  }
}
