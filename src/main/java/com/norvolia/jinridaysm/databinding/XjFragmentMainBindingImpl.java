/*
 * Binds the fragment layout to the nine view fields of its base class without data variables.
 * mapBindings fills ten slots, the LinearLayout root in 0 and the ids of sViewsWithIds in 1 to 9;
 * the private constructor casts them and passes them up, clears the root tag, registers the
 * binding on the root and invalidates. The rebind that invalidateAll schedules only resets the
 * dirty flag.
 */
package com.norvolia.jinridaysm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norvolia.jinridaysm.R;

public class XjFragmentMainBindingImpl extends XjFragmentMainBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zs_top_add, 1);
        sViewsWithIds.put(R.id.zs_type_recyc, 2);
        sViewsWithIds.put(R.id.zs_view_top, 3);
        sViewsWithIds.put(R.id.zs_tv_top_title, 4);
        sViewsWithIds.put(R.id.zs_iv_top, 5);
        sViewsWithIds.put(R.id.zs_tv_top_num, 6);
        sViewsWithIds.put(R.id.zs_tv_top_day, 7);
        sViewsWithIds.put(R.id.zs_ll_no_data, 8);
        sViewsWithIds.put(R.id.zs_recyc, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XjFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private XjFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters: slot 5 (zs_iv_top) first, slot 8 (zs_ll_no_data)
        // second, slot 9 (zs_recyc) third; both RecyclerViews, slots 9 and 2, are cast to the
        // androidx type.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[5],
                (android.widget.LinearLayout) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.LinearLayout) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized with invalidateAll and executeBindings, so the flag read here is the last
        // value written under this object's lock.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
