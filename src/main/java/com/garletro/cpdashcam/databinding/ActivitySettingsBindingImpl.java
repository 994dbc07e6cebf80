/*
 * Connects the settings screen layout to its binding. The static table gives each view id a slot
 * in the array that mapBindings fills from the inflated tree, and the private constructor casts
 * those slots into the parent class's view fields. The layout binds no variables or expressions,
 * so the dirty-flag methods only track whether a rebind is pending, and executeBindings just
 * clears it. The constructor captures the views first and then calls setRootTag and invalidateAll,
 * so the binding can be found from its root and a first rebind is scheduled.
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
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    // Null because the layout has no included layouts that carry their own binding.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids take slots 1 to 22. That is why mapBindings
        // below is asked for 23 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.gpsLayout, 2);
        sViewsWithIds.put(R.id.gps_enable_disable, 3);
        sViewsWithIds.put(R.id.toggleAudio, 4);
        sViewsWithIds.put(R.id.speakerVolume, 5);
        sViewsWithIds.put(R.id.speakerVolumeLbl, 6);
        sViewsWithIds.put(R.id.btngSensor, 7);
        sViewsWithIds.put(R.id.gSensorRecording, 8);
        sViewsWithIds.put(R.id.btngSpeedLimitAlert, 9);
        sViewsWithIds.put(R.id.speedLimit, 10);
        sViewsWithIds.put(R.id.speedAlertViewLine, 11);
        sViewsWithIds.put(R.id.loopRecordingButton, 12);
        sViewsWithIds.put(R.id.tvLoopRecording, 13);
        sViewsWithIds.put(R.id.btngParkingMode, 14);
        sViewsWithIds.put(R.id.syncDateTime, 15);
        sViewsWithIds.put(R.id.renameDevice, 16);
        sViewsWithIds.put(R.id.aboutDevice, 17);
        sViewsWithIds.put(R.id.softwareUpgradeBtn, 18);
        sViewsWithIds.put(R.id.factoryReset, 19);
        sViewsWithIds.put(R.id.removeDevice, 20);
        sViewsWithIds.put(R.id.wifiSetting, 21);
        sViewsWithIds.put(R.id.formatSDCard, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 must equal the highest slot number plus one. mapBindings walks root once and
        // stores each found view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. The arguments follow the parent constructor's order, not the slot numbers. For
        // example, bindings[17] (R.id.aboutDevice) is passed first and bindings[1] (R.id.back)
        // second, so each cast must match the view type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ToggleButton) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later lookup from the view returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, and it means rebind everything. Assigning
                // it also replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The method returns true from construction until the first executeBindings, and again
        // after each invalidateAll.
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
        // No observable fields are registered, so no field change can mark a view dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, a rebind only zeroes the flag, which makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
