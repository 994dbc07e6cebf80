/*
 * Shows or hides four panels of the device screen from Boolean variables and hands the screen's
 * other views to the parent binding. mapBindings fills seventeen slots: the root at 0, the tagged
 * panels at 1 to 4 and the id'd views at 5 to 16. Setters store a value, OR its bit into
 * mDirtyFlags, notify property listeners and request a rebind. executeBindings then takes and
 * clears the flags under the lock and updates only those panels whose own bit, or the all-views
 * bit 0x40, is set.
 */
package com.garletro.cpdashcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garletro.cpdashcam.R;

public class FragmentDeviceBindingImpl extends FragmentDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are the four tagged panels whose visibility follows a variable.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sun_icon, 5);
        sViewsWithIds.put(R.id.good_morning_wish, 6);
        sViewsWithIds.put(R.id.user_name, 7);
        sViewsWithIds.put(R.id.device_logo, 8);
        sViewsWithIds.put(R.id.add_device_text, 9);
        sViewsWithIds.put(R.id.guided_arrow_icon, 10);
        sViewsWithIds.put(R.id.add_new_device, 11);
        sViewsWithIds.put(R.id.all_devices_text, 12);
        sViewsWithIds.put(R.id.refresh_device_list, 13);
        sViewsWithIds.put(R.id.mapped_device_rcv, 14);
        sViewsWithIds.put(R.id.add_more_device, 15);
        sViewsWithIds.put(R.id.retryButton, 16);
    }
    /**
     * Slot 0, the root; within this class it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 4 are the panels executeBindings shows or hides: 1 from goodMorningWidget, 2 from
     * addDeviceView, 3 from deviceAddedView and 4 from noInternetView.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public FragmentDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, four tagged panels and twelve id'd views in slots 5 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order, in the order the parent constructor takes its
        // views; each cast must match the view found at that id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags removes the markers mapBindings used to find the panels.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones from its initializer and is replaced here by 0x40. The first
        // pass therefore sets all four panels from their current values, hiding any panel whose
        // variable is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-views bit; every mask in executeBindings includes it, so one
                // invalidation reapplies every visibility.
                mDirtyFlags = 0x40L;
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
        // Each branch casts the value to Boolean, so a non-Boolean value for a known id throws
        // ClassCastException; null is accepted and later reads as false.
        if (com.garletro.cpdashcam.BR.goodMorningWidget == variableId) {
            setGoodMorningWidget((java.lang.Boolean) variable);
        }
        else if (com.garletro.cpdashcam.BR.goForConnect == variableId) {
            setGoForConnect((java.lang.Boolean) variable);
        }
        else if (com.garletro.cpdashcam.BR.addDeviceView == variableId) {
            setAddDeviceView((java.lang.Boolean) variable);
        }
        else if (com.garletro.cpdashcam.BR.noInternetView == variableId) {
            setNoInternetView((java.lang.Boolean) variable);
        }
        else if (com.garletro.cpdashcam.BR.deviceAddedView == variableId) {
            setDeviceAddedView((java.lang.Boolean) variable);
        }
        else if (com.garletro.cpdashcam.BR.isProgressBarEnable == variableId) {
            setIsProgressBarEnable((java.lang.Boolean) variable);
        }
        else {
            // An id this layout does not declare leaves variableSet false, so the caller learns
            // the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodMorningWidget(@Nullable java.lang.Boolean GoodMorningWidget) {
        this.mGoodMorningWidget = GoodMorningWidget;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take and clear the flags,
            // so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs property-change callbacks registered on this binding;
        // requestRebind then schedules executeBindings rather than running it at once.
        notifyPropertyChanged(com.garletro.cpdashcam.BR.goodMorningWidget);
        super.requestRebind();
    }
    // goForConnect and isProgressBarEnable are declared by the layout but bound to no view.
    public void setGoForConnect(@Nullable java.lang.Boolean GoForConnect) {
        this.mGoForConnect = GoForConnect;
    }
    public void setAddDeviceView(@Nullable java.lang.Boolean AddDeviceView) {
        this.mAddDeviceView = AddDeviceView;
        synchronized(this) {
            // 0x4 is flag 2, tested by mask 0x44 for mboundView2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.garletro.cpdashcam.BR.addDeviceView);
        super.requestRebind();
    }
    public void setNoInternetView(@Nullable java.lang.Boolean NoInternetView) {
        this.mNoInternetView = NoInternetView;
        synchronized(this) {
            // 0x8 is flag 3, tested by mask 0x48, so it drives mboundView4 and not mboundView3.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.garletro.cpdashcam.BR.noInternetView);
        super.requestRebind();
    }
    public void setDeviceAddedView(@Nullable java.lang.Boolean DeviceAddedView) {
        this.mDeviceAddedView = DeviceAddedView;
        synchronized(this) {
            // 0x10 is flag 4, tested by mask 0x50 for mboundView3.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.garletro.cpdashcam.BR.deviceAddedView);
        super.requestRebind();
    }
    /**
     * Like setGoForConnect, this sets no dirty bit and requests no rebind, so flag 0x20 is never
     * raised.
     */
    public void setIsProgressBarEnable(@Nullable java.lang.Boolean IsProgressBarEnable) {
        this.mIsProgressBarEnable = IsProgressBarEnable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after setAddDeviceView(true) alone, dirtyFlags is 0x4. Then 0x4 & 0x44 is
        // nonzero and the other three masks give zero, so only mboundView2 changes, to VISIBLE.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock lets setters on other threads add bits for
            // the next pass without those bits being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox maps null to false, so an unset variable hides its panel.
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView1.setVisibility(safeUnbox(mGoodMorningWidget) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView2.setVisibility(safeUnbox(mAddDeviceView) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView3.setVisibility(safeUnbox(mDeviceAddedView) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView4.setVisibility(safeUnbox(mNoInternetView) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodMorningWidget
        flag 1 (0x2L): goForConnect
        flag 2 (0x4L): addDeviceView
        flag 3 (0x8L): noInternetView
        flag 4 (0x10L): deviceAddedView
        flag 5 (0x20L): isProgressBarEnable
        flag 6 (0x40L): null
        flag mapping end*/
}
