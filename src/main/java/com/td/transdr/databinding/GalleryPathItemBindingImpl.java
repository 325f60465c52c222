/*
 * Binds a URL path string to a PhotoView in a layout that also includes a loading layout as a
 * nested binding. Setting the path sets dirty bit 0x2 and schedules a rebind. executeBindings
 * takes a snapshot of the flags and clears them under the lock, then calls showImage on the photo
 * view when bit 0x2 or the full-invalidation bit 0x4 is set. It then lets the nested loading
 * binding run its own bindings. The loading binding is watched as local field 0, so a change to it
 * sets bit 0x1, which by itself does not reload the image.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.td.transdr.R;

public class GalleryPathItemBindingImpl extends GalleryPathItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the three bound views. Index 0, the root, includes layout_loading, whose
        // binding is placed in bindings[2].
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {2},
            new int[] {R.layout.layout_loading});
        // No views are looked up by id, so every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final uk.co.senab.photoview.PhotoView mboundView1;
    // runtime flag
    private long mDirtyFlags = -1L;

    public GalleryPathItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 3-slot array: the root layout at 0,
        // the photo view at 1 and the included loading binding at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GalleryPathItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the loading binding, whose changes arrive
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.td.transdr.databinding.LoadingBinding) bindings[2]
            );
        // Registers the included binding as a child, so it is rebound together with this one.
        setContainedBinding(this.iLoading);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (uk.co.senab.photoview.PhotoView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x6 test in executeBindings, so a full invalidation reloads the
                // image even when no path was ever set.
                mDirtyFlags = 0x4L;
        }
        // The nested binding must be invalidated too, or its views would keep stale values.
        iLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 is the binding id of urlPath
        if (63 == variableId) {
            // A value that is not a String makes this cast throw ClassCastException.
            setUrlPath((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrlPath(@Nullable String UrlPath) {
        this.mUrlPath = UrlPath;
        synchronized(this) {
            // OR keeps any other bits that are still pending, such as 0x4 before the first bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included loading binding observes the same lifecycle owner.
        iLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeILoading((com.td.transdr.databinding.LoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeILoading(com.td.transdr.databinding.LoadingBinding ILoading, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed. Bit 0x1 alone fails the 0x6
            // test, so only the nested binding does any work.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs during binding
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String urlPath = mUrlPath;

        // Example: after setUrlPath the flags are 0x2, and 0x2 & 0x6 = 0x2, so the image is shown.
        // After only a loading change the flags are 0x1, and 0x1 & 0x6 = 0, so this is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null urlPath is still passed on to showImage. The second and third arguments
                // are always null and 0.
                com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.showImage(this.mboundView1, urlPath, (java.lang.String) null, 0);
        }
        // Runs on every pass whatever the flags are; the nested binding checks its own dirty
        // state.
        executeBindingsOn(iLoading);
    }
}
