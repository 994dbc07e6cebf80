/*
 * Concrete binding for activity_add_new_device, which binds no variables or expressions. A static
 * id table gives each of the 30 referenced views a slot in the bindings array. mapBindings walks
 * the inflated tree to fill the 31 slots, and the private constructor casts the slots into the
 * parent's typed fields. The dirty-flag methods follow the usual ViewDataBinding cycle of
 * invalidate, request rebind, then execute, though executeBindings only clears the flag.
 */
package com.garletro.cpdashcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class ActivityAddNewDeviceBindingImpl extends ActivityAddNewDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 30 are assigned here; slot 0 holds the root, which is why mapBindings
        // below is told 31.
        sViewsWithIds = new SparseIntArray();
        // Changing a slot number here means changing the matching bindings[] index in the
        // constructor as well.
        sViewsWithIds.put(R.id.view_flipper, 1);
        sViewsWithIds.put(R.id.first_layout, 2);
        sViewsWithIds.put(R.id.search_top_view, 3);
        sViewsWithIds.put(R.id.back_from_first, 4);
        sViewsWithIds.put(R.id.car_kam, 5);
        sViewsWithIds.put(R.id.first_device, 6);
        sViewsWithIds.put(R.id.car_kam_gps, 7);
        sViewsWithIds.put(R.id.second_device, 8);
        sViewsWithIds.put(R.id.rcvDeviceList, 9);
        sViewsWithIds.put(R.id.second_layout, 10);
        sViewsWithIds.put(R.id.add_device_toolbar, 11);
        sViewsWithIds.put(R.id.back_from_second, 12);
        sViewsWithIds.put(R.id.addScreenPowerOnMessage, 13);
        sViewsWithIds.put(R.id.add_device_icon, 14);
        sViewsWithIds.put(R.id.add_device_m580_icon_3ch, 15);
        sViewsWithIds.put(R.id.add_device_m580_icon_2ch, 16);
        sViewsWithIds.put(R.id.add_device_m200_icon, 17);
        sViewsWithIds.put(R.id.addDeviceF12Icon, 18);
        sViewsWithIds.put(R.id.addDeviceF32Icon, 19);
        sViewsWithIds.put(R.id.helpButton, 20);
        sViewsWithIds.put(R.id.user_login, 21);
        sViewsWithIds.put(R.id.third_layout, 22);
        sViewsWithIds.put(R.id.back_from_third, 23);
        sViewsWithIds.put(R.id.ll_connection_demo, 24);
        sViewsWithIds.put(R.id.ld01_02_PassHintIcon, 25);
        sViewsWithIds.put(R.id.m580_PassHintIcon, 26);
        sViewsWithIds.put(R.id.m200_PassHintIcon, 27);
        sViewsWithIds.put(R.id.f12PassHintIcon, 28);
        sViewsWithIds.put(R.id.f32PassHintIcon, 29);
        sViewsWithIds.put(R.id.go_to_connect, 30);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddNewDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor so the casts see filled slots. A
        // view missing from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityAddNewDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the indices jump.
        // addDeviceF12Icon is slot 18 and addDeviceF32Icon slot 19, while viewFlipper, the last
        // parameter, is slot 1. The leading 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (android.widget.ViewFlipper) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root view. setRootTag then links the root back to
        // this binding, which lets DataBindingUtil.getBinding find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound; any nonzero value makes
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; with no expressions there are no view updates to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
