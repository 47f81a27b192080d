/*
 * Gives typed access to the single subject-name text view of the vh_profile_subject_items layout.
 * Each static inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The
 * overloads without a component argument use DataBindingUtil's default component, while bind wraps
 * a view tree that already exists. No bindable variables are declared, so this class never writes
 * text into tvSubjectName itself.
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

public abstract class VhProfileSubjectItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubjectName;

  /**
   * The text view arrives already resolved from the layout, and the local field count sets how
   * many observable slots the base class tracks.
   */
  protected VhProfileSubjectItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubjectName = tvSubjectName;
  }

  @NonNull
  public static VhProfileSubjectItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhProfileSubjectItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<VhProfileSubjectItemsBinding>inflateInternal(inflater, R.layout.vh_profile_subject_items, root, attachToRoot, component);
  }

  @NonNull
  public static VhProfileSubjectItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhProfileSubjectItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is not attached to anything.
    return ViewDataBinding.<VhProfileSubjectItemsBinding>inflateInternal(inflater, R.layout.vh_profile_subject_items, null, false, component);
  }

  public static VhProfileSubjectItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhProfileSubjectItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from vh_profile_subject_items.
    return (VhProfileSubjectItemsBinding)bind(component, view, R.layout.vh_profile_subject_items);
  }
}
