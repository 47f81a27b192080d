/*
 * Gives typed access to one pending-question row: subject, date, question and please-answer texts,
 * plus the PendingQuestionItem shown in it. The item is kept in the bindable mData field. It is
 * set through the abstract setData, which the concrete binding implements to observe the item and
 * schedule a rebind, and read back through getData. Every inflate and bind overload reaches the
 * vh_pending_questions_items layout, filling in DataBindingUtil's default component when no
 * component argument is given.
 */
package com.syvetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvetra.app.R;
import com.syvetra.app.data.model.pendingquestions.PendingQuestionItem;

public abstract class VhPendingQuestionsItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPleaseAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSubject;

  /**
   * Null until setData runs; the concrete binding reads it whenever it refreshes the texts.
   */
  @Bindable
  protected PendingQuestionItem mData;

  /**
   * The local field count sets how many observable objects the binding can watch at once.
   */
  protected VhPendingQuestionsItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvPleaseAnswer, TextView tvQuestion, TextView tvSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvPleaseAnswer = tvPleaseAnswer;
    this.tvQuestion = tvQuestion;
    this.tvSubject = tvSubject;
  }

  /**
   * A null item is allowed as well as a real one.
   */
  public abstract void setData(@Nullable PendingQuestionItem data);

  @Nullable
  public PendingQuestionItem getData() {
    // Returns the last item passed to setData, or null if none has been set.
    return mData;
  }

  @NonNull
  public static VhPendingQuestionsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhPendingQuestionsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VhPendingQuestionsItemsBinding>inflateInternal(inflater, R.layout.vh_pending_questions_items, root, attachToRoot, component);
  }

  @NonNull
  public static VhPendingQuestionsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhPendingQuestionsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VhPendingQuestionsItemsBinding>inflateInternal(inflater, R.layout.vh_pending_questions_items, null, false, component);
  }

  public static VhPendingQuestionsItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhPendingQuestionsItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from vh_pending_questions_items.
    return (VhPendingQuestionsItemsBinding)bind(component, view, R.layout.vh_pending_questions_items);
  }
}
