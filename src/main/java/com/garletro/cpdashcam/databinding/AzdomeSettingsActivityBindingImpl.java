/*
 * Binds the settings screen's layout, which declares no binding variables, to its views. The
 * static table gives each view with an id a slot in an Object array. The public constructor asks
 * mapBindings to fill that array from the inflated hierarchy, and the private one passes the slots
 * to the superclass's view fields. The dirty-flag methods track whether a bind is pending.
 * executeBindings has no expressions to evaluate, so it only clears the flags.
 */
package com.garletro.cpdashcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

public class AzdomeSettingsActivityBindingImpl extends AzdomeSettingsActivityBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 41. Slot 0 is the root LinearLayout, which has no id entry and is
        // picked up as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_top_view, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.adZomeRenameDevice, 3);
        sViewsWithIds.put(R.id.adZomeVideoResolution, 4);
        sViewsWithIds.put(R.id.tvVideoResolution, 5);
        sViewsWithIds.put(R.id.loopRecording, 6);
        sViewsWithIds.put(R.id.tvLoopRecording, 7);
        sViewsWithIds.put(R.id.gpsLayout, 8);
        sViewsWithIds.put(R.id.toggleAudioRecording, 9);
        sViewsWithIds.put(R.id.btngSensor, 10);
        sViewsWithIds.put(R.id.tvGsensorRecording, 11);
        sViewsWithIds.put(R.id.btngSpeedLimitAlert, 12);
        sViewsWithIds.put(R.id.tvSpeedLimit, 13);
        sViewsWithIds.put(R.id.btnAdasMode, 14);
        sViewsWithIds.put(R.id.adasValue, 15);
        sViewsWithIds.put(R.id.btngParkingMode, 16);
        sViewsWithIds.put(R.id.tvParkingModeValue, 17);
        sViewsWithIds.put(R.id.adZomeSpeakerVolume, 18);
        sViewsWithIds.put(R.id.speakerVolumeLbl, 19);
        sViewsWithIds.put(R.id.btnFrequency, 20);
        sViewsWithIds.put(R.id.tvFrequency, 21);
        sViewsWithIds.put(R.id.layoutVideoStamp, 22);
        sViewsWithIds.put(R.id.toggleVideoStamp, 23);
        sViewsWithIds.put(R.id.syncDateTime, 24);
        sViewsWithIds.put(R.id.adZomeStorage, 25);
        sViewsWithIds.put(R.id.tvTotalCapacity, 26);
        sViewsWithIds.put(R.id.azdomeFormatSDCard, 27);
        sViewsWithIds.put(R.id.adZomeWifiSetting, 28);
        sViewsWithIds.put(R.id.wifiSSDID, 29);
        sViewsWithIds.put(R.id.tvWiFiSSID, 30);
        sViewsWithIds.put(R.id.btnWifiPass, 31);
        sViewsWithIds.put(R.id.tvazDomeWifiPass, 32);
        sViewsWithIds.put(R.id.adZomeSpeedLimitAlert, 33);
        sViewsWithIds.put(R.id.speedLimit, 34);
        sViewsWithIds.put(R.id.adZomeParkingMode, 35);
        sViewsWithIds.put(R.id.adzomeFactoryReset, 36);
        sViewsWithIds.put(R.id.softwareUpgradeBtn, 37);
        sViewsWithIds.put(R.id.tvFirmwareVersion, 38);
        sViewsWithIds.put(R.id.sadZomeSoftwareUupgrade, 39);
        sViewsWithIds.put(R.id.aboutDevice, 40);
        sViewsWithIds.put(R.id.removeDevice, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AzdomeSettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the size of the bindings array: the root at slot 0 plus 41 views with ids. A slot
        // number above 41 in sViewsWithIds would need a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array after mapBindings has placed every view in its slot.
     */
    private AzdomeSettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 40
        // goes first as aboutDevice and slot 29 goes last as wifiSSDID. Each cast must match the
        // view type declared in the layout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[31]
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
            , (android.widget.TextView) bindings[34]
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
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[29]
            );
        // The root keeps no tag after mapping. setRootTag then attaches this binding to root so it
        // can be found from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so a new binding always has a bind
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value with bit 0 alone. With no variables, bit 0 is
            // the only bit this class uses.
            mDirtyFlags = 0x1L;
        }
        // Schedules the bind for later rather than running executeBindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bind is pending while any dirty bit is set; only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and the call reports true for
        // any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply. Resetting the flags is the whole bind, and it
            // makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
