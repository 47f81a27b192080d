/*
 * Fills a leaderboard row from a LeaderBoardItem. The position text is shown as is, while the name
 * and points are passed as arguments to string resources. With no id table, mapBindings finds all
 * four views by their tags, and the constructor clears those tags afterwards. setData stores the
 * item and flags it dirty. executeBindings reads all three strings and sets all three texts
 * whenever either the data flag or the full-rebind flag is set. The item itself is not observed,
 * so a change inside it only shows after another setData or invalidateAll call.
 */
package com.syvetra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvetra.app.BR;
import com.syvetra.app.R;

public class VhLeaderBoardItemsBindingImpl extends VhLeaderBoardItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public VhLeaderBoardItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the points container, 1 the position text, 2 the name text with no public
        // field, and 3 the points text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VhLeaderBoardItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Every view's tag is cleared because every view was found by tag.
        this.mboundView2.setTag(null);
        this.rlPoints.setTag(null);
        this.tvPoints.setTag(null);
        this.tvPosition.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, and either it or the data flag 0x1 triggers a
                // refresh of all three texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data id is recognised; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((com.syvetra.app.apiutills.datamodel.leaderboard.LeaderBoardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.syvetra.app.apiutills.datamodel.leaderboard.LeaderBoardItem Data) {
        // There is no updateRegistration call here, so property changes inside the item raise no
        // rebind.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setData that arrives during
            // binding sets a fresh flag and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvetra.app.apiutills.datamodel.leaderboard.LeaderBoardItem data = mData;
        java.lang.String dataGetName = null;
        android.content.res.Resources tvPointsAndroidRe = null;
        java.lang.String dataGetPosition = null;
        java.lang.String tvPointsAndroidReT = null;
        java.lang.String dataGetPoints = null;
        java.lang.String mboundView2AndroidStrin = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null, and the name and points formats
                // still run with null arguments.
                if (data != null) {
                    // read data.getPosition()
                    dataGetPosition = data.getPosition();
                    // read data.getName()
                    dataGetName = data.getName();
                    // read data.getPoints()
                    dataGetPoints = data.getPoints();
                }
                if((dirtyFlags & 0x3L) != 0) {
                        // read @{@string/app_user_id(data.getName())}
                        mboundView2AndroidStrin = mboundView2.getResources().getString(R.string.app_user_id, dataGetName);
                        // read @{@string/leader_board_points(data.getPoints())}
                        tvPointsAndroidRe = tvPoints.getResources();
                        tvPointsAndroidReT = tvPointsAndroidRe.getString(R.string.leader_board_points, dataGetPoints);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStrin);
            // Example: after setData the flags are 0x1, and 0x1 & 0x3 is nonzero, so name, points
            // and position are all written in one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoints, tvPointsAndroidReT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, dataGetPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
