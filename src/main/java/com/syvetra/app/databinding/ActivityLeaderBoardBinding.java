/*
 * Declares the binding for the activity_leader_board layout, which has no bindable variables: it
 * only holds final references to the toolbar, the list, and the text views for the user's name,
 * position and points. The static inflate and bind methods pass R.layout.activity_leader_board to
 * ViewDataBinding, using the default binding component when none is supplied.
 */
package com.syvetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetra.app.R;

public abstract class ActivityLeaderBoardBinding extends ViewDataBinding {

    @NonNull public final LinearLayout llUserLeaderBoard;

    @NonNull public final RecyclerView rvLeaderBoard;

    @NonNull public final Toolbar toolbar;

    @NonNull public final TextView tvPoints;

    @NonNull public final TextView tvUser;

    @NonNull public final TextView tvUserPoints;

    @NonNull public final TextView tvUserPosition;

    protected ActivityLeaderBoardBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llUserLeaderBoard, RecyclerView rvLeaderBoard,
        Toolbar toolbar, TextView tvPoints, TextView tvUser, TextView tvUserPoints,
        TextView tvUserPosition) {
        // The subclass passes 0 as _localFieldCount because this layout has no included or
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.llUserLeaderBoard = llUserLeaderBoard;
        this.rvLeaderBoard = rvLeaderBoard;
        this.toolbar = toolbar;
        this.tvPoints = tvPoints;
        this.tvUser = tvUser;
        this.tvUserPoints = tvUserPoints;
        this.tvUserPosition = tvUserPosition;
    }

    @NonNull
    public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the app, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_leader_board into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<ActivityLeaderBoardBinding>inflateInternal(inflater, R.layout.activity_leader_board, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view gets no layout params from a container.
        return ViewDataBinding.<ActivityLeaderBoardBinding>inflateInternal(inflater, R.layout.activity_leader_board, null, false, component);
    }

    public static ActivityLeaderBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLeaderBoardBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds or fetches the binding for a view already inflated from activity_leader_board;
        // the cast relies on that.
        return (ActivityLeaderBoardBinding)bind(component, view, R.layout.activity_leader_board);
    }
}
