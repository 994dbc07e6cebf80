/*
 * Concrete binding for the more-screen layout: the constructor maps thirteen views into an array,
 * passes twelve of them to the superclass and keeps the root LinearLayout privately. The layout
 * has no bound expressions, so the dirty-flag cycle only records a pending pass and then clears it
 * without touching any view. invalidateAll sets bit 0x1, and executeBindings clears it.
 */
package com.garletro.cpdashcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

public class FragmentMoreBindingImpl extends FragmentMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Slots 1 to 12 are filled by resource id; slot 0 is left for the root view, which
        // mapBindings finds by its tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnProfile, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.loggedInDevice, 3);
        sViewsWithIds.put(R.id.feedBack, 4);
        sViewsWithIds.put(R.id.faq, 5);
        sViewsWithIds.put(R.id.about, 6);
        sViewsWithIds.put(R.id.help, 7);
        sViewsWithIds.put(R.id.changePassword, 8);
        sViewsWithIds.put(R.id.add_device_text, 9);
        sViewsWithIds.put(R.id.btnLogOut, 10);
        sViewsWithIds.put(R.id.btnFeedback, 11);
        sViewsWithIds.put(R.id.map_for_testing, 12);
    }

    public FragmentMoreBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Thirteen slots, indices 0 to 12.
        this(component, root, mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentMoreBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments go by position, so slot 6 (R.id.about) becomes the about field and slot 2
        // (R.id.user_name) becomes userName; the order must match the superclass constructor.
        super(component, root, 0, (RelativeLayout) bindings[6], (TextView) bindings[9], (RelativeLayout) bindings[11], (RelativeLayout) bindings[10], (RelativeLayout) bindings[1], (RelativeLayout) bindings[8], (RelativeLayout) bindings[5], (RelativeLayout) bindings[4], (RelativeLayout) bindings[7], (RelativeLayout) bindings[3], (RelativeLayout) bindings[12], (TextView) bindings[2]);
        // Replaced by 0x1 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings clears the flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always false: no observable fields are registered, since the field count passed to the
        // superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; there are no expressions to evaluate afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
