/*
 * Declares the row binding for one of the user's questions. Two views with ids are exposed as
 * fields, and the question itself sits in a bindable field set through the abstract setModel. The
 * inflate and bind overloads all pass R.layout.item_my_question to ViewDataBinding. For a
 * RecyclerView row, the three-argument inflate with the list as parent and attachToRoot false
 * follows the usual ViewHolder rule.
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
import com.syvetra.app.data.model.myQuestionsModelv2.MyQuestionsModelItem;

/**
 * Binding for R.layout.item_my_question. The variable model (BR.model) is one question of the user:
 * its title, question text, asker and answer count are bound. tvDate is left to the adapter, and
 * itemLayout is the clickable row.
 */
public abstract class ItemMyQuestionBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view. It is exposed only for code outside the layout.
   */
  @NonNull
  public final LinearLayout itemLayout;

  /**
   * executeBindings never touches it, so its text is whatever the holder of the binding sets.
   */
  @NonNull
  public final TextView tvDate;

  /**
   * Write it through setModel rather than directly, because only the setter raises the dirty flag
   * that makes the next pass refresh the texts.
   */
  @Bindable
  protected MyQuestionsModelItem mModel;

  protected ItemMyQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.tvDate = tvDate;
  }

  public abstract void setModel(@Nullable MyQuestionsModelItem model);

  @Nullable
  public MyQuestionsModelItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyQuestionBinding>inflateInternal(inflater, R.layout.item_my_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyQuestionBinding>inflateInternal(inflater, R.layout.item_my_question, null, false, component);
  }

  /**
   * The view must be the root of an item_my_question layout.
   */
  public static ItemMyQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyQuestionBinding)bind(component, view, R.layout.item_my_question);
  }
}
