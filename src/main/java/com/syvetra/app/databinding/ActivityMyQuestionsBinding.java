/*
 * Gives typed access to the my-questions screen: its list, its spinner, a nested binding for the
 * error block and a bindable adapter field. The constructor registers the nested binding as
 * contained, so rebind requests from it are routed through this binding. The adapter reaches the
 * layout through setMyQuestionAdapter, which is abstract here, while getMyQuestionAdapter only
 * returns the field. All inflate and bind overloads hand R.layout.activity_my_questions to
 * ViewDataBinding, using the default component when none is given.
 */
package com.syvetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetra.app.R;
import com.syvetra.app.data.adapter.MyQuestionsAdapter;

/**
 * Binding for R.layout.activity_my_questions. rvMyQuestions is the list, whose LinearLayoutManager
 * comes from the layout; mainProgress is the first-page spinner and lyError the included
 * ly_error_layout. myQuestionAdapter is the layout variable: setting it sets the list's adapter on
 * the next bind.
 */
public abstract class ActivityMyQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final LyErrorLayoutBinding lyError;

  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final RecyclerView rvMyQuestions;

  @Bindable
  protected MyQuestionsAdapter mMyQuestionAdapter;

  protected ActivityMyQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LyErrorLayoutBinding lyError, ProgressBar mainProgress, RecyclerView rvMyQuestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyError = lyError;
    // Needs lyError already assigned. Without this call the nested binding would schedule its own
    // binding passes apart from this one.
    setContainedBinding(this.lyError);
    this.mainProgress = mainProgress;
    this.rvMyQuestions = rvMyQuestions;
  }

  /**
   * The new adapter reaches the list on a later binding pass. Callers that need it in place at
   * once can follow with executePendingBindings().
   */
  public abstract void setMyQuestionAdapter(@Nullable MyQuestionsAdapter myQuestionAdapter);

  @Nullable
  public MyQuestionsAdapter getMyQuestionAdapter() {
    return mMyQuestionAdapter;
  }

  @NonNull
  public static ActivityMyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyQuestionsBinding>inflateInternal(inflater, R.layout.activity_my_questions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityMyQuestionsBinding>inflateInternal(inflater, R.layout.activity_my_questions, null, false, component);
  }

  /**
   * The view must be the root of an activity_my_questions layout.
   */
  public static ActivityMyQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyQuestionsBinding)bind(component, view, R.layout.activity_my_questions);
  }
}
