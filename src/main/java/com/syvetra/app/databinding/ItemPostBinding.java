/*
 * Declares the row binding for one post. Two views with ids are exposed as fields, and the post
 * itself is kept in a bindable field changed through the abstract setModel. Every inflate and bind
 * overload passes R.layout.item_post to ViewDataBinding, using the default component when none is
 * given. Inside a RecyclerView, the three-argument inflate with the list as parent and
 * attachToRoot false suits a ViewHolder row.
 */
package com.syvetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvetra.app.R;
import com.syvetra.app.data.model.postResponsev2.PostResponsev2Item;

/**
 * Binding for R.layout.item_post. The variable model (BR.model) is one post: its title, question
 * text, asker and answer count are bound. tvDate is left to the adapter, and itemLayout is the
 * clickable row.
 */
public abstract class ItemPostBinding extends ViewDataBinding {
  /**
   * Nothing in the layout's binding expressions writes to this view. It is exposed for code
   * outside the layout.
   */
  @NonNull
  public final LinearLayout itemLayout;

  /**
   * executeBindings leaves this view alone, so its text comes only from whoever holds the binding.
   */
  @NonNull
  public final TextView tvDate;

  /**
   * Change it through setModel rather than directly, because only the setter marks the binding
   * dirty so the texts refresh.
   */
  @Bindable
  protected PostResponsev2Item mModel;

  protected ItemPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.tvDate = tvDate;
  }

  public abstract void setModel(@Nullable PostResponsev2Item model);

  @Nullable
  public PostResponsev2Item getModel() {
    return mModel;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostBinding>inflateInternal(inflater, R.layout.item_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostBinding>inflateInternal(inflater, R.layout.item_post, null, false, component);
  }

  /**
   * The view must be the root of an item_post layout.
   */
  public static ItemPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPostBinding)bind(component, view, R.layout.item_post);
  }
}
