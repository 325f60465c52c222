/*
 * Shows a BaseModel in the single tvCancel text view: the model's showContent becomes the text and
 * its id becomes the view's tag. setBaseModel sets dirty bit 0x2 and requests a rebind, and
 * invalidateAll sets bit 0x4. executeBindings copies and clears the bits, then rewrites the text
 * and tag when either bit is set. The BasicActivity variable is stored but read nowhere in this
 * class, so setting it schedules no update.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.view.dialog.BaseModel;

public class DialogCenterMenuItemBindingImpl extends DialogCenterMenuItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone; tvCancel is the root and the only mapped view.
        sViewsWithIds = null;
    }
    // status
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit, and it falls inside the 0x6 mask that executeBindings
            // checks.
            mDirtyFlags = 0x4L;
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
        // Ids 4 and 5 select the two variables; any other id returns false and changes nothing.
        if (4 == variableId) {
            setBaseActivity((BasicActivity) variable);
        }
        else if (5 == variableId) {
            setBaseModel((BaseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseActivity(@Nullable BasicActivity BaseActivity) {
        // Sets no dirty bit and requests no rebind, because no expression here reads baseActivity.
        this.mBaseActivity = BaseActivity;
    }

    @Override
    public void setBaseModel(@Nullable BaseModel BaseModel) {
        this.mBaseModel = BaseModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public DialogCenterMenuItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
         // One slot only, since the root view itself is tvCancel.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DialogCenterMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
            this.tvCancel.setTag(null);
            setRootTag(root);
            invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // baseModel
        BaseModel baseModel = mBaseModel;
        // baseModel != null
        boolean baseModelJavaLangObjectNull = false;
        // baseModel.id
        String baseModelId = null;
        // baseModel.showContent
        String baseModelShowContent = null;

        // Example: setBaseModel alone leaves the flags at 0x2, and 0x2 & 0x6 = 0x2, so the text
        // and tag refresh. With a null model, both values stay null and the text and tag are
        // cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            baseModelJavaLangObjectNull = (baseModel) != (null);
            if (baseModelJavaLangObjectNull) {
                baseModelId = baseModel.getId();
                baseModelShowContent = baseModel.getShowContent();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvCancel.setTag(baseModelId);
            TextViewBindingAdapter.setText(this.tvCancel, baseModelShowContent);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): baseActivity
        flag 1 (0x2L): baseModel
        flag 2 (0x4L): null
    flag mapping end*/
}
