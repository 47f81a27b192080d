/*
 * Declares the binding for the activity_home layout: a final field for each view with an id,
 * nested bindings for the included loading and error layouts, and two bindable variables, a paging
 * post adapter and the HomeActivity. The static inflate and bind methods all pass
 * R.layout.activity_home to ViewDataBinding, using the default binding component when none is
 * given. The concrete subclass supplies the variable setters and the logic that pushes values into
 * views.
 */
package com.syvetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetra.app.R;
import com.syvetra.app.data.adapter.PostAdapterPagination;
import com.syvetra.app.ui.home.HomeActivity;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull public final ImageView ivLeaderBoard;

    @NonNull public final ImageView ivProfile;

    @NonNull public final LinearLayout llContentType;

    /**
     * Binding of the included loading layout rather than a plain view, so its own views are
     * reached through this object.
     */
    @NonNull public final IncludeLayoutLoadingBinding llProgressBar;

    @NonNull public final LinearLayout llUserUtils;

    /**
     * Binding of the included error layout, linked as a child binding in the same way as
     * llProgressBar.
     */
    @NonNull public final LyErrorLayoutBinding lyError;

    @NonNull public final RelativeLayout rlToolBar;

    @NonNull public final RecyclerView rvFeeds;

    @NonNull public final RecyclerView rvSubjects;

    @NonNull public final TextView title;

    @NonNull public final TextView tvAllAnswers;

    @NonNull public final TextView tvAnnouncements;

    @NonNull public final TextView tvAskQuestion;

    @NonNull public final TextView tvPendingQuestion;

    /**
     * Read by getPostAdapter and written only through the abstract setPostAdapter, whose subclass
     * version marks it dirty for the next binding pass.
     */
    @Bindable
    protected PostAdapterPagination mPostAdapter;

    @Bindable
    protected HomeActivity mActivity;

    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivLeaderBoard, ImageView ivProfile, LinearLayout llContentType,
        IncludeLayoutLoadingBinding llProgressBar, LinearLayout llUserUtils,
        LyErrorLayoutBinding lyError, RelativeLayout rlToolBar, RecyclerView rvFeeds,
        RecyclerView rvSubjects, TextView title, TextView tvAllAnswers, TextView tvAnnouncements,
        TextView tvAskQuestion, TextView tvPendingQuestion) {
        // _localFieldCount is how many observable fields this binding tracks; the subclass passes
        // 2, one for each included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeaderBoard = ivLeaderBoard;
        this.ivProfile = ivProfile;
        this.llContentType = llContentType;
        this.llProgressBar = llProgressBar;
        // Registers the included binding as a child of this one so the two are linked as container
        // and contained.
        setContainedBinding(this.llProgressBar);
        this.llUserUtils = llUserUtils;
        this.lyError = lyError;
        setContainedBinding(this.lyError);
        this.rlToolBar = rlToolBar;
        this.rvFeeds = rvFeeds;
        this.rvSubjects = rvSubjects;
        this.title = title;
        this.tvAllAnswers = tvAllAnswers;
        this.tvAnnouncements = tvAnnouncements;
        this.tvAskQuestion = tvAskQuestion;
        this.tvPendingQuestion = tvPendingQuestion;
    }

    /**
     * Implemented by the subclass, which stores the adapter and schedules rebinding of the feeds
     * list.
     */
    public abstract void setPostAdapter(@Nullable PostAdapterPagination postAdapter);

    @Nullable
    public PostAdapterPagination getPostAdapter() {
        return mPostAdapter;
    }

    /**
     * Implemented by the subclass, which only stores the reference.
     */
    public abstract void setActivity(@Nullable HomeActivity activity);

    @Nullable
    public HomeActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_home into root (attaching it when attachToRoot is
        // true) and returns the binding created for the inflated tree.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attaching, the root view gets no layout params from a
        // container.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds or fetches the binding for a view already inflated from activity_home; the cast
        // relies on that view coming from this layout.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
