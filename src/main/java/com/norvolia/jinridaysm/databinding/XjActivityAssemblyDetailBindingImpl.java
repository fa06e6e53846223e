/*
 * Creates the binding for the 95-view layout. A static table assigns each view id a slot from 1 to
 * 95, and the library's mapBindings walks the root view to fill a 96-slot array, with the root
 * LinearLayout in slot 0. The private constructor casts every slot to its view type, passes them
 * to the parent in field-name order and marks the binding dirty. The layout declares no variables
 * and no observed fields, so the rebind that follows only resets the dirty flag.
 */
package com.norvolia.jinridaysm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.norvolia.jinridaysm.R;

public class XjActivityAssemblyDetailBindingImpl extends XjActivityAssemblyDetailBinding {

    /**
     * Gives, for each view id, the index at which that view is stored in the array mapBindings
     * returns.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so numbering starts at 1 with zs_back. The slots run without
        // gaps to 95, which is why the array size below is 96.
        sViewsWithIds.put(R.id.zs_back, 1);
        // Each ll_item id is followed by the tv ids sharing its number; for example, ll_item2 is
        // at 5, then tv_word2, tv_num2 and tv_day2 at 6 to 8.
        sViewsWithIds.put(R.id.ll_item1, 2);
        sViewsWithIds.put(R.id.tv_word1, 3);
        sViewsWithIds.put(R.id.tv_day1, 4);
        sViewsWithIds.put(R.id.ll_item2, 5);
        sViewsWithIds.put(R.id.tv_word2, 6);
        sViewsWithIds.put(R.id.tv_num2, 7);
        sViewsWithIds.put(R.id.tv_day2, 8);
        sViewsWithIds.put(R.id.ll_item3, 9);
        sViewsWithIds.put(R.id.tv_word3, 10);
        sViewsWithIds.put(R.id.tv_num3, 11);
        sViewsWithIds.put(R.id.ll_item4, 12);
        sViewsWithIds.put(R.id.tv_word4, 13);
        sViewsWithIds.put(R.id.tv_num4, 14);
        sViewsWithIds.put(R.id.ll_item5, 15);
        sViewsWithIds.put(R.id.tv_word5, 16);
        sViewsWithIds.put(R.id.tv_num5, 17);
        sViewsWithIds.put(R.id.tv_day5, 18);
        sViewsWithIds.put(R.id.ll_item6, 19);
        sViewsWithIds.put(R.id.tv_word6, 20);
        sViewsWithIds.put(R.id.tv_num6, 21);
        sViewsWithIds.put(R.id.ll_item7, 22);
        sViewsWithIds.put(R.id.tv_word7, 23);
        sViewsWithIds.put(R.id.tv_num7, 24);
        sViewsWithIds.put(R.id.ll_item8, 25);
        sViewsWithIds.put(R.id.tv_word8, 26);
        sViewsWithIds.put(R.id.tv_num8, 27);
        sViewsWithIds.put(R.id.tv_day8, 28);
        sViewsWithIds.put(R.id.ll_item9, 29);
        sViewsWithIds.put(R.id.tv_word9, 30);
        sViewsWithIds.put(R.id.tv_num9, 31);
        sViewsWithIds.put(R.id.tv_day9, 32);
        sViewsWithIds.put(R.id.ll_item10, 33);
        sViewsWithIds.put(R.id.tv_word10, 34);
        sViewsWithIds.put(R.id.tv_num10, 35);
        sViewsWithIds.put(R.id.tv_day10, 36);
        sViewsWithIds.put(R.id.ll_item11, 37);
        // Group 11 breaks the pattern. tv_day11 and tv_time11 at 38 and 39 are followed by the
        // seven t_wk ids at 40 to 46 and the thirty-one t_d ids at 47 to 77, before ll_item12
        // takes 78.
        sViewsWithIds.put(R.id.tv_day11, 38);
        sViewsWithIds.put(R.id.tv_time11, 39);
        // t_wk_n sits at slot 39 + n, running from 40 to 46.
        sViewsWithIds.put(R.id.t_wk_1, 40);
        sViewsWithIds.put(R.id.t_wk_2, 41);
        sViewsWithIds.put(R.id.t_wk_3, 42);
        sViewsWithIds.put(R.id.t_wk_4, 43);
        sViewsWithIds.put(R.id.t_wk_5, 44);
        sViewsWithIds.put(R.id.t_wk_6, 45);
        sViewsWithIds.put(R.id.t_wk_7, 46);
        // t_d_n sits at slot 46 + n, so t_d_1 is 47 and t_d_31 is 77.
        sViewsWithIds.put(R.id.t_d_1, 47);
        sViewsWithIds.put(R.id.t_d_2, 48);
        sViewsWithIds.put(R.id.t_d_3, 49);
        sViewsWithIds.put(R.id.t_d_4, 50);
        sViewsWithIds.put(R.id.t_d_5, 51);
        sViewsWithIds.put(R.id.t_d_6, 52);
        sViewsWithIds.put(R.id.t_d_7, 53);
        sViewsWithIds.put(R.id.t_d_8, 54);
        sViewsWithIds.put(R.id.t_d_9, 55);
        sViewsWithIds.put(R.id.t_d_10, 56);
        sViewsWithIds.put(R.id.t_d_11, 57);
        sViewsWithIds.put(R.id.t_d_12, 58);
        sViewsWithIds.put(R.id.t_d_13, 59);
        sViewsWithIds.put(R.id.t_d_14, 60);
        sViewsWithIds.put(R.id.t_d_15, 61);
        sViewsWithIds.put(R.id.t_d_16, 62);
        sViewsWithIds.put(R.id.t_d_17, 63);
        sViewsWithIds.put(R.id.t_d_18, 64);
        sViewsWithIds.put(R.id.t_d_19, 65);
        sViewsWithIds.put(R.id.t_d_20, 66);
        sViewsWithIds.put(R.id.t_d_21, 67);
        sViewsWithIds.put(R.id.t_d_22, 68);
        sViewsWithIds.put(R.id.t_d_23, 69);
        sViewsWithIds.put(R.id.t_d_24, 70);
        sViewsWithIds.put(R.id.t_d_25, 71);
        sViewsWithIds.put(R.id.t_d_26, 72);
        sViewsWithIds.put(R.id.t_d_27, 73);
        sViewsWithIds.put(R.id.t_d_28, 74);
        sViewsWithIds.put(R.id.t_d_29, 75);
        sViewsWithIds.put(R.id.t_d_30, 76);
        sViewsWithIds.put(R.id.t_d_31, 77);
        sViewsWithIds.put(R.id.ll_item12, 78);
        sViewsWithIds.put(R.id.tv_time12, 79);
        sViewsWithIds.put(R.id.tv_day12, 80);
        sViewsWithIds.put(R.id.ll_item13, 81);
        sViewsWithIds.put(R.id.tv_word13, 82);
        sViewsWithIds.put(R.id.tv_time13, 83);
        sViewsWithIds.put(R.id.tv_day13, 84);
        sViewsWithIds.put(R.id.ll_item14, 85);
        sViewsWithIds.put(R.id.tv_word14, 86);
        sViewsWithIds.put(R.id.tv_time14, 87);
        sViewsWithIds.put(R.id.tv_day14, 88);
        sViewsWithIds.put(R.id.ll_item15, 89);
        sViewsWithIds.put(R.id.tv_time15, 90);
        sViewsWithIds.put(R.id.tv_day15, 91);
        // The four zs ids other than zs_back take 92 to 95, after ll_item15's group ends at 91.
        sViewsWithIds.put(R.id.zs_et_word, 92);
        sViewsWithIds.put(R.id.zs_ll_choose_day, 93);
        sViewsWithIds.put(R.id.zs_tv_day, 94);
        sViewsWithIds.put(R.id.zs_an_save, 95);
    }

    /**
     * The root LinearLayout from slot 0; the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public XjActivityAssemblyDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 96 is the root slot plus the 95 ids above, and it must grow along with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 96, null, sViewsWithIds));
    }

    private XjActivityAssemblyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's sorted field order, not slot order. The first is llItem1
        // from bindings[2], the second is llItem10 from bindings[33], and tD1 to tD31 jump between
        // 47 to 55 and 56 to 77. Each cast must match the view's real type, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[92]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.TextView) bindings[94]);
        // Slot 0 is not passed up; this class keeps it so it can clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root, so the
        // binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran as soon as super returned, so mDirtyFlags is all ones here.
        // invalidateAll lowers it to 0x1L and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the write ordered with the clear in executeBindings when the two
        // run on different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the base class's scheduling does not run while
        // this object is locked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs; invalidateAll makes it true again.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, since the layout has none to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 as the local field count, so no observable is registered and
        // there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. No view is written, so the text and state of all 95 views stay as
        // the layout or other code left them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // 脏标记：0x1L 表示需要重新绑定
    private long mDirtyFlags = 0xffffffffffffffffL;
}
