/*
 * Implements the activity_home binding. Static tables say which layouts are included under which
 * view and which id'd views sit at which index of the 19-slot array that mapBindings fills from
 * the view tree; the constructor casts those slots into fields, links the child bindings and calls
 * invalidateAll. Changes are tracked as bits in mDirtyFlags, initially all ones: 0x1 loading
 * include changed, 0x2 error include changed, 0x4 post adapter set, 0x10 invalidate all.
 * executeBindings takes and clears the mask under the lock, sets the feeds list adapter when 0x4
 * or 0x10 is present, then runs each child binding.
 */
package com.syvetra.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syvetra.app.BR;
import com.syvetra.app.R;
import com.syvetra.app.data.adapter.PostAdapterPagination;
import com.syvetra.app.ui.home.HomeActivity;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots: 0 is the root, 1 the LinearLayout holding four includes, 2 rvFeeds, 3 to 6
        // those includes, 7 the error include under the root, and 8 to 18 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Layouts included under the view in slot 1 land, in order, in slots 3, 4, 5 and 6.
        sIncludes.setIncludes(1, 
            new String[] {"include_layout_loading", "include_layout_empty", "include_layout_error", "include_layout_no_internet"},
            new int[] {3, 4, 5, 6},
            new int[] {com.syvetra.app.R.layout.include_layout_loading, com.syvetra.app.R.layout.include_layout_empty, com.syvetra.app.R.layout.include_layout_error, com.syvetra.app.R.layout.include_layout_no_internet});
        // The one layout included directly under the root goes to slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"ly_error_layout"},
            new int[] {7},
            new int[] {com.syvetra.app.R.layout.ly_error_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot; slots 1 and 2 are not in this table, and the constructor
        // clears their tags instead.
        sViewsWithIds.put(R.id.rlToolBar, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.ivLeaderBoard, 10);
        sViewsWithIds.put(com.syvetra.app.R.id.ivProfile, 11);
        sViewsWithIds.put(com.syvetra.app.R.id.tvAnnouncements, 12);
        sViewsWithIds.put(R.id.llUserUtils, 13);
        sViewsWithIds.put(R.id.llContentType, 14);
        sViewsWithIds.put(com.syvetra.app.R.id.tvPendingQuestion, 15);
        sViewsWithIds.put(com.syvetra.app.R.id.tvAllAnswers, 16);
        sViewsWithIds.put(com.syvetra.app.R.id.rvSubjects, 17);
        sViewsWithIds.put(com.syvetra.app.R.id.tvAskQuestion, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The empty, error and no-internet includes from slots 4 to 6 are kept private, unlike the
     * loading and error bindings exposed by the parent class.
     */
    @NonNull
    private final com.syvetra.app.databinding.IncludeLayoutEmptyBinding mboundView11;
    @NonNull
    private final com.syvetra.app.databinding.IncludeLayoutErrorBinding mboundView12;
    @NonNull
    private final com.syvetra.app.databinding.IncludeLayoutNoInternetBinding mboundView13;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and returns an array of 19 objects indexed as
        // described above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the count of tracked local fields, matching the two cases in
        // onFieldChange: 0 for llProgressBar and 1 for lyError.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (com.syvetra.app.databinding.IncludeLayoutLoadingBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (com.syvetra.app.databinding.LyErrorLayoutBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the view carried so it can be found while mapping bindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.syvetra.app.databinding.IncludeLayoutEmptyBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.syvetra.app.databinding.IncludeLayoutErrorBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.syvetra.app.databinding.IncludeLayoutNoInternetBinding) bindings[6];
        setContainedBinding(this.mboundView13);
        this.rvFeeds.setTag(null);
        // Stores this binding on the root view so a later bind of the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits, including the initial all-ones
                // value, are replaced by the single 0x10 bit.
                mDirtyFlags = 0x10L;
        }
        // Included bindings are invalidated too, so they redraw in the same pass.
        llProgressBar.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        lyError.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is checked first; otherwise any child binding with pending work also
            // makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llProgressBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (lyError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only postAdapter and activity are recognised; any other id returns false and nothing is
        // stored.
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.postAdapter == variableId) {
            setPostAdapter((com.syvetra.app.data.adapter.PostAdapterPagination) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.syvetra.app.ui.home.HomeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostAdapter(@Nullable PostAdapterPagination PostAdapter) {
        this.mPostAdapter = PostAdapter;
        synchronized(this) {
            // Sets bit 0x4, which executeBindings tests through the mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.postAdapter);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable HomeActivity Activity) {
        // Only stores the reference: no dirty bit, no change notice and no rebind follow, and
        // executeBindings never reads it.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all five included bindings so each of them sees it too.
        super.setLifecycleOwner(lifecycleOwner);
        llProgressBar.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        lyError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlProgressBar((com.syvetra.app.databinding.IncludeLayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeLyError((com.syvetra.app.databinding.LyErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlProgressBar(IncludeLayoutLoadingBinding llProgressBar, int fieldId) {
        // Only a whole-object change (BR._all) on the loading binding counts; it sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyError(LyErrorLayoutBinding lyError, int fieldId) {
        // Same rule for the error binding, which sets bit 0x2 instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask inside the lock means a setter running during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostAdapterPagination postAdapter = mPostAdapter;
        // 0x14 is the adapter bit 0x4 plus the invalidate bit 0x10; after setPostAdapter the mask
        // 0x4 & 0x14 = 0x4, so the adapter is set, while a mask of only 0x1 gives 0 and leaves
        // rvFeeds alone.
        if ((dirtyFlags & 0x14L) != 0) {
            this.rvFeeds.setAdapter(postAdapter);
        }
        // Bits 0x1 and 0x2 are never tested here; they only keep hasPendingBindings true until
        // this pass, which then runs every child's pending bindings right away.
        executeBindingsOn(llProgressBar);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(lyError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
