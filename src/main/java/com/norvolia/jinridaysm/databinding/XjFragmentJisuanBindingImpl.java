/*
 * Binds the fragment layout to the twenty-three view fields of its base class and carries no data.
 * The public constructor has mapBindings fill a 24-slot array from the LinearLayout root and the
 * ids in sViewsWithIds; the private constructor casts each slot to its type and passes them up in
 * the base class's parameter order, then clears the root tag, records the binding on the root and
 * invalidates. Rebinding does nothing beyond clearing the dirty flag.
 */
package com.norvolia.jinridaysm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norvolia.jinridaysm.R;

public class XjFragmentJisuanBindingImpl extends XjFragmentJisuanBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow this table: titles and lines take 1 to 6, ll_vp1 takes 7, ll_item1 to
        // ll_item10 take 8 to 17, ll_vp2 takes 18 and ll_item11 to ll_item15 take 19 to 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title1, 1);
        sViewsWithIds.put(R.id.tv_title1, 2);
        sViewsWithIds.put(R.id.view_line1, 3);
        sViewsWithIds.put(R.id.ll_title2, 4);
        sViewsWithIds.put(R.id.tv_title2, 5);
        sViewsWithIds.put(R.id.view_line2, 6);
        sViewsWithIds.put(R.id.ll_vp1, 7);
        sViewsWithIds.put(R.id.ll_item1, 8);
        sViewsWithIds.put(R.id.ll_item2, 9);
        sViewsWithIds.put(R.id.ll_item3, 10);
        sViewsWithIds.put(R.id.ll_item4, 11);
        sViewsWithIds.put(R.id.ll_item5, 12);
        sViewsWithIds.put(R.id.ll_item6, 13);
        sViewsWithIds.put(R.id.ll_item7, 14);
        sViewsWithIds.put(R.id.ll_item8, 15);
        sViewsWithIds.put(R.id.ll_item9, 16);
        sViewsWithIds.put(R.id.ll_item10, 17);
        sViewsWithIds.put(R.id.ll_vp2, 18);
        sViewsWithIds.put(R.id.ll_item11, 19);
        sViewsWithIds.put(R.id.ll_item12, 20);
        sViewsWithIds.put(R.id.ll_item13, 21);
        sViewsWithIds.put(R.id.ll_item14, 22);
        sViewsWithIds.put(R.id.ll_item15, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XjFragmentJisuanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the 23 ids above plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private XjFragmentJisuanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the base parameters, so slot 8 (ll_item1) comes first, then slot
        // 17 (ll_item10) and slot 19 (ll_item11); the last four are slots 2 and 5 as TextViews and
        // slots 3 and 6 as plain Views.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[17],
                (android.widget.LinearLayout) bindings[19],
                (android.widget.LinearLayout) bindings[20],
                (android.widget.LinearLayout) bindings[21],
                (android.widget.LinearLayout) bindings[22],
                (android.widget.LinearLayout) bindings[23],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.LinearLayout) bindings[15],
                (android.widget.LinearLayout) bindings[16],
                (android.widget.LinearLayout) bindings[1],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[18],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[5],
                (android.view.View) bindings[3],
                (android.view.View) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker the mapping pass read, before setRootTag stores this
        // binding on the root.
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
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so each id is rejected.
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
