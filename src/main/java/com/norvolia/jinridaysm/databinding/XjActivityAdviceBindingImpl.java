/*
 * Builds the binding for the ten-view layout. mapBindings walks the root view and fills an 11-slot
 * array: slot 0 is the root LinearLayout, and slots 1 to 10 hold the views named in the static
 * table. The constructor casts each slot to its type, passes them to the parent and marks itself
 * dirty. With no variables or observed fields, setVariable refuses every id and executeBindings
 * writes nothing to the views.
 */
package com.norvolia.jinridaysm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.norvolia.jinridaysm.R;

public class XjActivityAdviceBindingImpl extends XjActivityAdviceBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers decide which array entry each field gets. an_pull at 10 becomes anPull
        // through bindings[10], the first view argument below.
        sViewsWithIds.put(R.id.pc_back, 1);
        sViewsWithIds.put(R.id.an_style1, 2);
        sViewsWithIds.put(R.id.an_style2, 3);
        sViewsWithIds.put(R.id.an_style3, 4);
        sViewsWithIds.put(R.id.an_style4, 5);
        sViewsWithIds.put(R.id.et_detail, 6);
        sViewsWithIds.put(R.id.wz_problem_num, 7);
        sViewsWithIds.put(R.id.et_lianxi_info, 8);
        sViewsWithIds.put(R.id.wz_email, 9);
        sViewsWithIds.put(R.id.an_pull, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public XjActivityAdviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private XjActivityAdviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root view, so
        // the binding can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run once super returns, so mDirtyFlags starts at all ones here. This
        // call lowers it to 0x1L and schedules the first binding pass.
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
    public boolean setVariable(int variableId, Object variable) {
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

    // 脏标记：0x1L 表示需要重新绑定
    private long mDirtyFlags = 0xffffffffffffffffL;
}
