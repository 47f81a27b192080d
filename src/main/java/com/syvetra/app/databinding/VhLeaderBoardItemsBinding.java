/*
 * Gives typed access to one leaderboard row: the points container, the points text and the
 * position text, plus the LeaderBoardItem shown in it. The item lives in the bindable mData field.
 * setData is abstract so the concrete binding can mark itself dirty and schedule a rebind, and
 * getData reads the field back. The static inflate and bind overloads all reach the
 * vh_leader_board_items layout, with DataBindingUtil's default component filled in when none is
 * passed.
 */
package com.syvetra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvetra.app.R;
import com.syvetra.app.apiutills.datamodel.leaderboard.LeaderBoardItem;

public abstract class VhLeaderBoardItemsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlPoints;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPosition;

  /**
   * Stays null until setData is called, and may be set back to null.
   */
  @Bindable
  protected LeaderBoardItem mData;

  protected VhLeaderBoardItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlPoints, TextView tvPoints, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlPoints = rlPoints;
    this.tvPoints = tvPoints;
    this.tvPosition = tvPosition;
  }

  /**
   * Implementations store the item and request a rebind, and a null item is allowed.
   */
  public abstract void setData(@Nullable LeaderBoardItem data);

  @Nullable
  public LeaderBoardItem getData() {
    // Returns the last item passed to setData, or null if none has been set.
    return mData;
  }

  @NonNull
  public static VhLeaderBoardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhLeaderBoardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VhLeaderBoardItemsBinding>inflateInternal(inflater, R.layout.vh_leader_board_items, root, attachToRoot, component);
  }

  @NonNull
  public static VhLeaderBoardItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhLeaderBoardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VhLeaderBoardItemsBinding>inflateInternal(inflater, R.layout.vh_leader_board_items, null, false, component);
  }

  public static VhLeaderBoardItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhLeaderBoardItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from vh_leader_board_items.
    return (VhLeaderBoardItemsBinding)bind(component, view, R.layout.vh_leader_board_items);
  }
}
