/*
 * Implements ItemPostBinding by mapping the row's views into an array and copying a post's title,
 * question text, user name and answer count into four text views. setModel keeps the post, raises
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. The later executeBindings
 * takes and clears the flags under the object lock, then reads and writes the four values whenever
 * either bit was set. Because the constructor calls invalidateAll, a first pass happens even with
 * no post.
 */
package com.syvetra.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvetra.app.BR;
import com.syvetra.app.R;

public class ItemPostBindingImpl extends ItemPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 take the two views with ids. Slots 0 to 4 are the card root and the four
        // text views, found through their binding tags.
        sViewsWithIds.put(R.id.itemLayout, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 7 entries, slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each binding tag is cleared once its view is mapped, and setRootTag then marks the root
        // so a later bind call on it returns this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass before any post is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. Because the binding pass tests 0x3, this rewrites all four
                // texts just as a new post would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.model is ignored and returns false. A value that is not a
        // PostResponsev2Item throws ClassCastException.
        if (BR.model == variableId) {
            setModel((com.syvetra.app.data.model.postResponsev2.PostResponsev2Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.syvetra.app.data.model.postResponsev2.PostResponsev2Item Model) {
        // The field is written outside the lock, and only the flag update is synchronized, both
        // before the rebind request.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change now, but the text views change only on the scheduled pass.
        notifyPropertyChanged(BR.model);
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
            // Copying and clearing under the lock means a setModel during this pass raises a new
            // bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all four texts come from the same post.
        com.syvetra.app.data.model.postResponsev2.PostResponsev2Item model = mModel;
        java.lang.String modelGetTitle = null;
        java.lang.String modelQuens = null;
        java.lang.String modelUserName = null;
        java.lang.String modelGetAnsCount = null;

        // For example, flags 0x1 after setModel give 0x1 & 0x3 = 1, and flags 0x2 after
        // invalidateAll give 2. Either way the post is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.getTitle()
                    modelGetTitle = model.getTitle();
                    // read model.getQuens()
                    modelQuens = model.getQuens();
                    // read model.getUser_name()
                    modelUserName = model.getUser_name();
                    // read model.getAnsCount()
                    modelGetAnsCount = model.getAnsCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null post all four strings are null and each text view is emptied. An
            // unchanged text is not rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelQuens);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelGetAnsCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
