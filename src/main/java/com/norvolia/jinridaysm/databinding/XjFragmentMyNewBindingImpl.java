/*
 * Binds the fragment layout whose root is a ScrollView to typed view fields. The static table maps
 * 17 view ids to slots 1 to 17, mapBindings fills an 18-slot array from the inflated tree, and the
 * private constructor casts those slots into the superclass fields. The class has no variables and
 * no observed fields. The dirty flag therefore only records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.norvolia.jinridaysm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norvolia.jinridaysm.R;

public class XjFragmentMyNewBindingImpl extends XjFragmentMyNewBinding {

    /**
     * Maps each view id to its slot in the bindings array, leaving slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zs_ava, 1);
        sViewsWithIds.put(R.id.zs_name, 2);
        sViewsWithIds.put(R.id.iv_vip, 3);
        sViewsWithIds.put(R.id.zs_setting, 4);
        sViewsWithIds.put(R.id.zs_rl_no_vip, 5);
        sViewsWithIds.put(R.id.zs_an_kaitong, 6);
        sViewsWithIds.put(R.id.zs_rl_vip, 7);
        sViewsWithIds.put(R.id.zs_tv_vip_target_day, 8);
        sViewsWithIds.put(R.id.zs_ll_yijian, 9);
        sViewsWithIds.put(R.id.zs_ll_yinsi, 10);
        sViewsWithIds.put(R.id.zs_ll_yonghu, 11);
        sViewsWithIds.put(R.id.zs_ll_personal, 12);
        sViewsWithIds.put(R.id.zs_ll_third, 13);
        sViewsWithIds.put(R.id.zs_ll_pingjia, 14);
        sViewsWithIds.put(R.id.zs_ll_lianxi, 15);
        sViewsWithIds.put(R.id.rl_ad, 16);
        sViewsWithIds.put(R.id.zs_tv_versioncode, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XjFragmentMyNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root in slot 0 plus the 17 slots listed above. Null means the
        // layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private XjFragmentMyNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, R.id.zs_ava sits in slot 1 and is passed fourth, cast to XjRoundImageView. A
        // view whose class differs from its cast fails here with ClassCastException. The 0 is the
        // number of observed local fields.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[3],
                (android.widget.RelativeLayout) bindings[16],
                (android.widget.TextView) bindings[6],
                (com.norvolia.jinridaysm.xjcustom.XjRoundImageView) bindings[1],
                (android.widget.LinearLayout) bindings[15],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.TextView) bindings[2],
                (android.widget.RelativeLayout) bindings[5],
                (android.widget.RelativeLayout) bindings[7],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[8]);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings read on the root; setRootTag then stores this binding on
        // the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used because there are no variables; any non-zero value means a rebind
            // is pending.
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
        // The binding declares no variables, so every id is rejected and false tells the caller
        // nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only clears the flag under the
            // same lock. After that, hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
