/*
 * Binds the layout by mapping its tree into twenty-three slots and handing all of them, including
 * the root at 0, to the base constructor, which stores them as public fields. Slot order comes
 * from sViewsWithIds while argument order follows the base class, so the super call reorders the
 * slots. No variables or observed fields exist, so the rebind cycle only moves mDirtyFlags from
 * 0x1 back to 0.
 */
package com.norvolia.jinridaysm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.norvolia.jinridaysm.R;

public class XjActivityNoteAddBindingImpl extends XjActivityNoteAddBinding {

    /**
     * Maps each id to a slot from 1 through 22; the twelve xj_iv_type ids take 10 to 21 in numeric
     * order.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zs_back, 1);
        sViewsWithIds.put(R.id.zs_et_title, 2);
        sViewsWithIds.put(R.id.zs_ll_choose_day, 3);
        sViewsWithIds.put(R.id.zs_tv_day, 4);
        sViewsWithIds.put(R.id.zs_tv_time, 5);
        sViewsWithIds.put(R.id.zs_ll_choose_type, 6);
        sViewsWithIds.put(R.id.zs_tv_type, 7);
        sViewsWithIds.put(R.id.zs_ll_choose_chongfu, 8);
        sViewsWithIds.put(R.id.zs_tv_chongfu, 9);
        sViewsWithIds.put(R.id.xj_iv_type0, 10);
        sViewsWithIds.put(R.id.xj_iv_type1, 11);
        sViewsWithIds.put(R.id.xj_iv_type2, 12);
        sViewsWithIds.put(R.id.xj_iv_type3, 13);
        sViewsWithIds.put(R.id.xj_iv_type4, 14);
        sViewsWithIds.put(R.id.xj_iv_type5, 15);
        sViewsWithIds.put(R.id.xj_iv_type6, 16);
        sViewsWithIds.put(R.id.xj_iv_type7, 17);
        sViewsWithIds.put(R.id.xj_iv_type8, 18);
        sViewsWithIds.put(R.id.xj_iv_type9, 19);
        sViewsWithIds.put(R.id.xj_iv_type10, 20);
        sViewsWithIds.put(R.id.xj_iv_type11, 21);
        sViewsWithIds.put(R.id.zs_an_save, 22);
    }

    public XjActivityNoteAddBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the highest index, 22, plus one, which leaves slot 0 for the root; a new id needs
        // both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private XjActivityNoteAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's name order, not slot order. xjIvType10 and xjIvType11
        // come third and fourth, so they take slots 20 and 21, and zsAnSave takes slot 22 before
        // zsBack at slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]);
        this.myRoot.setTag(null);
        setRootTag(root);
        // Called after the field initializer has set all 64 flag bits, so it leaves mDirtyFlags at
        // 0x1 and requests a rebind.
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
            // True from construction or invalidateAll until executeBindings clears the flags.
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
