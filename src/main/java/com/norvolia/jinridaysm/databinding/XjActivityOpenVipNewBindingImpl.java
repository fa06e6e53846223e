/*
 * Builds the concrete holder for XjActivityOpenVipNewBinding. The public constructor asks
 * ViewDataBinding.mapBindings to walk the root view tree and collect the 33 id-tagged views plus
 * the root into a 34-slot array, and the private constructor casts each slot into a base-class
 * field. The layout declares no variables and observes no fields, so the binding cycle only tracks
 * a dirty flag: invalidateAll raises it and schedules a rebind, executeBindings lowers it without
 * touching any view, and hasPendingBindings reports whether it is raised.
 */
package com.norvolia.jinridaysm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.norvolia.jinridaysm.R;

public class XjActivityOpenVipNewBindingImpl extends XjActivityOpenVipNewBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so indices
     * run from 1 to 33 and the array needs 34 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zs_back, 1);
        sViewsWithIds.put(R.id.zs_ava, 2);
        sViewsWithIds.put(R.id.zs_name, 3);
        sViewsWithIds.put(R.id.iv_vip, 4);
        sViewsWithIds.put(R.id.tv_time_limit, 5);
        sViewsWithIds.put(R.id.buju_package1, 6);
        sViewsWithIds.put(R.id.buju_ll_package1, 7);
        sViewsWithIds.put(R.id.tv_year_type, 8);
        sViewsWithIds.put(R.id.tv_year_num, 9);
        sViewsWithIds.put(R.id.tv_year_unit, 10);
        sViewsWithIds.put(R.id.tishi_year_hint, 11);
        sViewsWithIds.put(R.id.tv_commend1, 12);
        sViewsWithIds.put(R.id.buju_package2, 13);
        sViewsWithIds.put(R.id.buju_ll_package2, 14);
        sViewsWithIds.put(R.id.tv_month_type, 15);
        sViewsWithIds.put(R.id.tv_month_num, 16);
        sViewsWithIds.put(R.id.tv_month_unit, 17);
        sViewsWithIds.put(R.id.tishi_month_hint, 18);
        sViewsWithIds.put(R.id.tv_commend2, 19);
        sViewsWithIds.put(R.id.buju_package3, 20);
        sViewsWithIds.put(R.id.buju_ll_package3, 21);
        sViewsWithIds.put(R.id.tv_hlfyear_type, 22);
        sViewsWithIds.put(R.id.tv_hlfyear_num, 23);
        sViewsWithIds.put(R.id.tv_hlfyear_unit, 24);
        sViewsWithIds.put(R.id.tishi_hlfyear_hint, 25);
        sViewsWithIds.put(R.id.tv_commend3, 26);
        sViewsWithIds.put(R.id.buju_wechat_pay, 27);
        sViewsWithIds.put(R.id.tp_wechat, 28);
        sViewsWithIds.put(R.id.buju_ali_pay, 29);
        sViewsWithIds.put(R.id.tp_alipay, 30);
        sViewsWithIds.put(R.id.zs_tv_kaitong, 31);
        sViewsWithIds.put(R.id.iv_user_p, 32);
        sViewsWithIds.put(R.id.tv_user_p, 33);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public XjActivityOpenVipNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 34 passed here must stay one more than the highest index in sViewsWithIds. A view
        // mapped to index 34 without raising this number would be written past the end of the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }

    private XjActivityOpenVipNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order. For example,
        // the first parameter, bujuAliPay, reads bindings[29] because sViewsWithIds maps
        // R.id.buju_ali_pay to 29. Swapping two indices of the same view type still compiles but
        // binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[31]);
        // Slot 0 holds the layout root, cast to LinearLayout; a root of any other type throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 0x1 outright because there is a single dirty bit. This also replaces the
            // all-ones field initializer, which Java applies right after super() returns and
            // before the constructor body reaches invalidateAll.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, or from any invalidateAll, until executeBindings next
            // runs. The lock keeps this read consistent with the writes in invalidateAll and
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId because the layout declares no variables, so nothing
        // passed here is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is updated because nothing is bound.
            mDirtyFlags = 0;
        }
    }

    // 脏标记：0x1L 表示需要重新绑定
    private long mDirtyFlags = 0xffffffffffffffffL;
}
