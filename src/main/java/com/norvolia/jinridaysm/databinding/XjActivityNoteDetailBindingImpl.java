/*
 * Binds the layout by mapping its tree into twelve slots and passing every one, the RelativeLayout
 * root at 0 included, to the base constructor as public fields. No field here holds the root
 * separately; it is reached as bujuRoot. Rebinding writes no view: invalidateAll sets mDirtyFlags
 * to 0x1 and executeBindings resets it to 0.
 */
package com.norvolia.jinridaysm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.norvolia.jinridaysm.R;

public class XjActivityNoteDetailBindingImpl extends XjActivityNoteDetailBinding {

    /**
     * Maps ids to slots 1 to 11. The first argument to super, bujuBottom, takes slot 8, because
     * the arguments follow the base class's name order.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tp_all_bg, 1);
        sViewsWithIds.put(R.id.buju_top_view, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.zs_iv_edit, 4);
        sViewsWithIds.put(R.id.wz_title, 5);
        sViewsWithIds.put(R.id.wz_one_rizi, 6);
        sViewsWithIds.put(R.id.wz_target_day, 7);
        sViewsWithIds.put(R.id.buju_bottom, 8);
        sViewsWithIds.put(R.id.zs_ll_beij, 9);
        sViewsWithIds.put(R.id.zs_ll_download, 10);
        sViewsWithIds.put(R.id.zs_ll_share, 11);
    }

    public XjActivityNoteDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 and the eleven table indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private XjActivityNoteDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]);
        // Clears the root's tag through bujuRoot, which the super call set just before.
        this.bujuRoot.setTag(null);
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
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so nothing is observed and no change is
        // handled.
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
