/*
 * Builds X21SettingsActivityBinding from an inflated settings screen. The public constructor asks
 * mapBindings to walk the view tree and place the root and 41 id-bearing views into a 42-slot
 * array using sViewsWithIds; the private constructor casts each slot and passes them to the
 * superclass in its parameter order, keeping the root LinearLayout for itself. The screen binds no
 * variables or observable fields, so the dirty flag only records whether a rebind is pending and
 * executeBindings just clears it.
 */
package com.garletro.cpdashcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garletro.cpdashcam.R;

public class X21SettingsActivityBindingImpl extends X21SettingsActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run 1 to 41 with each id once; slot 0 is the root, hence the array size of
        // 42. A new view needs a new slot here, a larger size, a new field and a cast in the super
        // call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_top_view, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.adZomeRenameDevice, 3);
        sViewsWithIds.put(R.id.adZomeVideoResolution, 4);
        sViewsWithIds.put(R.id.tvVideoResolution, 5);
        sViewsWithIds.put(R.id.loopRecordingButton, 6);
        sViewsWithIds.put(R.id.tvLoopRecording, 7);
        sViewsWithIds.put(R.id.gpsLayout, 8);
        sViewsWithIds.put(R.id.toggleGpsSwitch, 9);
        sViewsWithIds.put(R.id.btngSensor, 10);
        sViewsWithIds.put(R.id.tvGsensorRecording, 11);
        sViewsWithIds.put(R.id.btngSpeedLimitAlert, 12);
        sViewsWithIds.put(R.id.tvSpeedLimit, 13);
        sViewsWithIds.put(R.id.btnAdasMode, 14);
        sViewsWithIds.put(R.id.adasValue, 15);
        sViewsWithIds.put(R.id.btngParkingMode, 16);
        sViewsWithIds.put(R.id.tvParkingModeValue, 17);
        sViewsWithIds.put(R.id.adSpeakerVolumeBtn, 18);
        sViewsWithIds.put(R.id.speakerVolumeLbl, 19);
        sViewsWithIds.put(R.id.btnFrequency, 20);
        sViewsWithIds.put(R.id.tvFrequency, 21);
        sViewsWithIds.put(R.id.layoutVideoStamp, 22);
        sViewsWithIds.put(R.id.toggleVideoStamp, 23);
        sViewsWithIds.put(R.id.syncDateTime, 24);
        sViewsWithIds.put(R.id.x21Storage, 25);
        sViewsWithIds.put(R.id.tvTotalCapacity, 26);
        sViewsWithIds.put(R.id.azdomeFormatSDCard, 27);
        sViewsWithIds.put(R.id.wifiSSDID, 28);
        sViewsWithIds.put(R.id.tvWiFiSSID, 29);
        sViewsWithIds.put(R.id.btnWifiPass, 30);
        sViewsWithIds.put(R.id.tvazDomeWifiPass, 31);
        sViewsWithIds.put(R.id.adZomeSpeedLimitAlert, 32);
        sViewsWithIds.put(R.id.speedLimit, 33);
        sViewsWithIds.put(R.id.adZomeParkingMode, 34);
        sViewsWithIds.put(R.id.wiFiSettingButton, 35);
        sViewsWithIds.put(R.id.adzomeFactoryReset, 36);
        sViewsWithIds.put(R.id.softwareUpgradeBtn, 37);
        sViewsWithIds.put(R.id.tvFirmwareVersion, 38);
        sViewsWithIds.put(R.id.sadZomeSoftwareUupgrade, 39);
        sViewsWithIds.put(R.id.aboutDevice, 40);
        // Example: R.id.remove_device goes to slot 41, and bindings[41] is cast to LinearLayout
        // for removeDevice.
        sViewsWithIds.put(R.id.remove_device, 41);
    }
    /**
     * The root LinearLayout from slot 0; kept here because the superclass has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public X21SettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the root plus slots 1 to 41 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private X21SettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: aboutDevice comes first
        // but reads slot 40, and back reads slot 2. Two same-typed arguments swapped would still
        // compile but point a field at the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ToggleButton) bindings[9]
            , (android.widget.ToggleButton) bindings[23]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[25]
            );
        // Clearing the root's plain tag before setRootTag leaves the binding's own tag as the way
        // back from the view to this object.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // On the first call this replaces the all-ones start value with 1; any nonzero
                // value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings take, so a concurrent
        // set or clear of the 64-bit field is never seen half-written.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notice ever leads to a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else to bind; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
