/*
 * Binds a layout whose root is itself a declared view. Slot 0 goes to myRoot rather than to a
 * private field, and slots 1 and 2 come from the id table for the XjBottomBar and the FrameLayout.
 * Rebinding writes nothing to the views; it only clears mDirtyFlags, which invalidateAll sets to
 * 0x1.
 */
package com.norvolia.jinridaysm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.norvolia.jinridaysm.R;

public class XjActivityMainBindingImpl extends XjActivityMainBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zs_bottom_bar, 1);
        sViewsWithIds.put(R.id.zs_main_framelayout, 2);
    }

    public XjActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 plus indices 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private XjActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.norvolia.jinridaysm.xjcustom.XjBottomBar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]);
        // The root's tag is cleared through the base field myRoot, which the super call has
        // already set.
        this.myRoot.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so this returns false for every id.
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
