/*
 * Fills a pending-question row from a PendingQuestionItem and keeps it in step as the item
 * changes. setData registers the item as observed slot 0, so its property-change events come back
 * through onFieldChange and onChangeData, which turn each changed property into its own dirty bit.
 * executeBindings then recomputes and writes only the texts whose masks hit those bits. The date
 * is passed through CommonUtills.getFormattedDate together with the item's srcString and
 * resultString. The please-answer label is located but never written here.
 */
package com.syvetra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvetra.app.BR;
import com.syvetra.app.R;
import com.syvetra.app.util.CommonUtills;

public class VhPendingQuestionsItemsBindingImpl extends VhPendingQuestionsItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the please-answer label is found by id; the root and the other three texts are
        // found by their tags.
        sViewsWithIds.put(R.id.tvPleaseAnswer, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VhPendingQuestionsItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VhPendingQuestionsItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setData uses for the
        // item.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The please-answer label is not cleared because it was found by id, not by tag.
        this.tvDate.setTag(null);
        this.tvQuestion.setTag(null);
        this.tvSubject.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind flag and is part of every refresh mask, so all three
                // texts are rewritten.
                mDirtyFlags = 0x10L;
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
        // Only the data id is recognised; other ids return false and leave the binding unchanged.
        if (BR.data == variableId) {
            setData((com.syvetra.app.data.model.pendingquestions.PendingQuestionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.syvetra.app.data.model.pendingquestions.PendingQuestionItem Data) {
        // Moves the listener from the previous item to the new one, so events from an old item no
        // longer dirty this row; with null it only drops the old listener.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 is in all three masks, so a new item refreshes every text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class schedule a rebind, while any other slot returns false
        // and does nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.syvetra.app.data.model.pendingquestions.PendingQuestionItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.syvetra.app.data.model.pendingquestions.PendingQuestionItem Data, int fieldId) {
        // maps changed property ids of the bound item to dirty flags
        switch (fieldId) {
            // A change reported for all properties marks the whole item dirty.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.subject: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.date: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.question: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Any other property id returns false and leaves the texts as they are.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot of the flags and clearing them under the lock lets a change that
            // arrives while binding mark itself for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataSrcString = null;
        com.syvetra.app.data.model.pendingquestions.PendingQuestionItem data = mData;
        java.lang.String dataDate = null;
        java.lang.String dataQuestion = null;
        java.lang.String dataResultString = null;
        java.lang.String dataGetSubject = null;
        java.lang.String dataGetFormattedDate = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 = 0x1 | 0x4 | 0x10, so a new item, a date change or a full rebind reformats
            // the date.
            if ((dirtyFlags & 0x15L) != 0) {
                    // With a null item the three inputs stay null, and getFormattedDate is still
                    // called with three nulls.
                    if (data != null) {
                        // read data.srcString
                        dataSrcString = data.srcString;
                        // read data.date
                        dataDate = data.getDate();
                        // read data.resultString
                        dataResultString = data.resultString;
                    }


                    // read CommonUtills.INSTANCE.getFormattedDate(data.date,data.srcString,data.resultString)
                    dataGetFormattedDate = CommonUtills.INSTANCE.getFormattedDate(dataDate,dataSrcString,dataResultString);
            }
            // 0x19 = 0x1 | 0x8 | 0x10, so a question change refreshes only the question text.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.question
                        dataQuestion = data.getQuestion();
                    }
            }
            // 0x13 = 0x1 | 0x2 | 0x10, so a subject change refreshes only the subject text.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (data != null) {
                        // read data.subject
                        dataGetSubject = data.getSubject();
                    }
            }
        }
        // The write guards repeat the read masks, so a view whose mask misses keeps its current
        // text. Example: a question change sets 0x8; 0x8 & 0x15 and 0x8 & 0x13 are 0 while 0x8 &
        // 0x19 is 0x8, so only tvQuestion is rewritten.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataGetFormattedDate);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, dataQuestion);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubject, dataGetSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): subject text
        flag 2 (0x4L): date text
        flag 3 (0x8L): question text
        flag 4 (0x10L): null
    flag mapping end*/
}
