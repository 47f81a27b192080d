/*
 * Binds the my-questions layout: the root LinearLayout, a RelativeLayout that includes
 * ly_error_layout, the RecyclerView and the progress bar. The one variable, myQuestionAdapter, is
 * applied in executeBindings as the RecyclerView's adapter. The included error binding is tracked
 * as local field 0, and its refreshes, lifecycle owner and pending state are passed along with
 * this binding's own. Dirty bits record what changed: 0x1 the include, 0x2 the adapter, 0x4 a full
 * refresh.
 */
package com.syvetra.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syvetra.app.BR;
import com.syvetra.app.R;

public class ActivityMyQuestionsBindingImpl extends ActivityMyQuestionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 5 slots: root 0, RelativeLayout 1, RecyclerView 2, error include 3,
        // progress bar 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view in slot 1 contains the ly_error_layout include, whose binding is stored in slot
        // 3.
        sIncludes.setIncludes(1, 
            new String[] {"ly_error_layout"},
            new int[] {3},
            new int[] {R.layout.ly_error_layout});
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is found by id; the other views are located through their layout
        // tags.
        sViewsWithIds.put(R.id.main_progress, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityMyQuestionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, matching the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyQuestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the lyError binding, which onFieldChange
        // handles as id 0.
        super(bindingComponent, root, 1
            , (com.syvetra.app.databinding.LyErrorLayoutBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The RecyclerView's tag is cleared because it carries a binding expression, the adapter.
        this.rvMyQuestions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone forces the adapter to be set again, since executeBindings tests the
                // mask 0x6.
                mDirtyFlags = 0x4L;
        }
        // The include is refreshed along with this binding.
        lyError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error layout counts as pending here too.
        if (lyError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.myQuestionAdapter == variableId) {
            setMyQuestionAdapter((com.syvetra.app.data.adapter.MyQuestionsAdapter) variable);
        }
        else {
            // Any other id is refused with false, so the caller can tell this layout lacks that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyQuestionAdapter(@Nullable com.syvetra.app.data.adapter.MyQuestionsAdapter MyQuestionAdapter) {
        // Marks flag 0x2 and notifies observers of BR.myQuestionAdapter; requestRebind then
        // schedules executeBindings, which passes the adapter to the list.
        this.mMyQuestionAdapter = MyQuestionAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.myQuestionAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner so that its LiveData bindings follow the
        // activity as well.
        lyError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is lyError; other ids are ignored.
                return onChangeLyError((com.syvetra.app.databinding.LyErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLyError(LyErrorLayoutBinding lyError, int fieldId) {
        // Only a change of every property, BR._all, marks the include dirty; returning true tells
        // the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvetra.app.data.adapter.MyQuestionsAdapter myQuestionAdapter = mMyQuestionAdapter;

        // 0x6 covers an adapter change (0x2) and a full refresh (0x4). For example, after
        // setMyQuestionAdapter the flags are 0x2 and 0x2 & 0x6 is 2, so the adapter is set. A
        // change to the include alone (0x1) gives 0, so the adapter is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            // read myQuestionAdapter; a null adapter detaches the list
            this.rvMyQuestions.setAdapter(myQuestionAdapter);
        }
        // Runs the include's pending bindings after this binding's own.
        executeBindingsOn(lyError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lyError
        flag 1 (0x2L): myQuestionAdapter
        flag 2 (0x4L): null
    flag mapping end*/
}
