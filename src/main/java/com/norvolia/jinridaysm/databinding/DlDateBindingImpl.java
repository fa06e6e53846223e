/*
 * Concrete binding for a layout with a calendar picker, a LinearLayout and five TextViews.
 * mapBindings places the root and each listed view into an eight-slot array, and the constructor
 * casts the slots into the base fields. The rebind pass only clears the dirty flags.
 */
package com.norvolia.jinridaysm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norvolia.jinridaysm.R;

public class DlDateBindingImpl extends DlDateBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its array slot; picker at 5 arrives as bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_view, 1);
        sViewsWithIds.put(R.id.t_gongli, 2);
        sViewsWithIds.put(R.id.t_nongli, 3);
        sViewsWithIds.put(R.id.t_set_date, 4);
        sViewsWithIds.put(R.id.picker, 5);
        sViewsWithIds.put(R.id.tv_cel, 6);
        sViewsWithIds.put(R.id.tv_ok, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Eight slots: the root at 0 plus the seven ids.
     */
    public DlDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DlDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[1],
                (com.norvolia.jinridaysm.xjcustom.XjRollCalendarView) bindings[5],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7]);
        // Slot 0 is the root; its tag is cleared, and setRootTag links it to this binding before
        // the first invalidation.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 1 keeps hasPendingBindings true until executeBindings zeroes it; requestRebind then
        // schedules that pass.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
