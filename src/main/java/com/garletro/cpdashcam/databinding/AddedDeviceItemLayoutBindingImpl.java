/*
 * Concrete binding for an added-device list item that turns the goForConnect variable into the
 * visibility of goToConnect. The setter, or setVariable, stores the value and raises dirty bit
 * 0x1, while invalidateAll raises bit 0x2; either one schedules a rebind. executeBindings then
 * takes and clears the bits under the lock. If either bit was set, it shows goToConnect for true
 * and hides it with GONE for false or null.
 */
package com.garletro.cpdashcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garletro.cpdashcam.R;

public class AddedDeviceItemLayoutBindingImpl extends AddedDeviceItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only liveLabel is listed by id, in slot 2; slots 0 and 1 hold the root card and
        // goToConnect, which the constructor casts from the same three-slot array.
        sViewsWithIds.put(R.id.liveLabel, 2);
    }

    public AddedDeviceItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AddedDeviceItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings read from these two views.
        this.goToConnect.setTag(null);
        this.goToConnectedDevice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 6 is the generated variable id of goForConnect
        if (6 == variableId) {
            setGoForConnect((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoForConnect(@Nullable Boolean GoForConnect) {
        this.mGoForConnect = GoForConnect;
        synchronized(this) {
            // OR-ing keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under variable id 6 before the rebind is requested.
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and the reset happen together under the lock, so a setter running
            // during the rebind raises a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean goForConnect = mGoForConnect;
        int goForConnectViewVISIBLEViewGONE = 0;

        // Example: after construction dirtyFlags is 0x2, 0x2 & 0x3 is non-zero, and safeUnbox
        // turns the still-null value into false, so goToConnect starts as GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read goForConnect ? View.VISIBLE : View.GONE
                goForConnectViewVISIBLEViewGONE = (safeUnbox(goForConnect)) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.goToConnect.setVisibility(goForConnectViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goForConnect
        flag 1 (0x2L): null
        flag mapping end*/
}
