/*
 * Links the country-search layout to its views and mirrors the nullable progress flag onto a
 * progress bar's visibility. The constructor fills a four-slot view array, passes the back image
 * and the list to the parent class, and keeps the root and the bar. setProgressBar stores the
 * flag, sets a dirty bit and requests a rebind. executeBindings takes and clears the bits under
 * the object's lock and sets the bar's visibility. The lock on this object guards mDirtyFlags
 * across callers and binding passes.
 */
package com.garletro.cpdashcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.BR;
import com.garletro.cpdashcam.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class ActivityCountrySearchBindingImpl extends ActivityCountrySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the back image and the list get slots here, 2 and 3. Slot 0 holds the root and slot
        // 1 holds the progress bar, both found without ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.country_rcv, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActivityCountrySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCountrySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first pass applies the flag even if it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1; this is harmless, because 0x2 alone also
                // triggers the visibility update.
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
        // Only BR.progressBar is accepted; other ids return false. A non-Boolean value fails at
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.progressBar == variableId) {
            setProgressBar((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgressBar(@Nullable Boolean progressBar) {
        this.mProgressBar = progressBar;
        synchronized(this) {
            // OR-ing keeps any full-refresh bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progressBar);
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
            // Taking and clearing the bits together under the lock lets a concurrent setter's new
            // bit survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setProgressBar(null) leaves flags 0x1, 0x1 & 0x3 is nonzero,
        // safeUnbox(null) gives false, and the bar is set to GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(safeUnbox(mProgressBar) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
