/*
 * Connects this package's data-binding layouts to their binding classes. getDataBinder first turns
 * a layout resource id into a small local code using a static table. It then switches on that
 * code, checks that the root view carries the expected "layout/<name>_0" tag, and builds the
 * matching binding class around that view. getLayoutId runs the other way, from a tag string back
 * to a layout id, and convertBrIdToString names binding-variable ids. All lookups read static
 * tables filled once when their class loads, and collectDependencies hands back one further mapper
 * from the base adapters library.
 */
package com.norvolia.jinridaysm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvolia.jinridaysm.databinding.DlDateBindingImpl;
import com.norvolia.jinridaysm.databinding.DlMyPrivBindingImpl;
import com.norvolia.jinridaysm.databinding.DlSamedBindingImpl;
import com.norvolia.jinridaysm.databinding.DlTimeBindingImpl;
import com.norvolia.jinridaysm.databinding.TancVipLimitBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityAddClassifyBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityAdviceBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityAdviceSuccBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityAssemblyDetailBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityChooseClassifyBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityClassifyDetailBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityLoadPageBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityMainBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityNoteAddBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityNoteDetailBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityNoteEditNewBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityOpenBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityOpenSuccBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityOpenVipNewBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityPersonalSetBindingImpl;
import com.norvolia.jinridaysm.databinding.XjActivityWebBindingImpl;
import com.norvolia.jinridaysm.databinding.XjAdapterAddClassifyBindingImpl;
import com.norvolia.jinridaysm.databinding.XjAdapterBjBindingImpl;
import com.norvolia.jinridaysm.databinding.XjAdapterChooseClassifyBindingImpl;
import com.norvolia.jinridaysm.databinding.XjAdapterClassifyBindingImpl;
import com.norvolia.jinridaysm.databinding.XjAdapterFgClassifyBindingImpl;
import com.norvolia.jinridaysm.databinding.XjAdapterNoteLinearBindingImpl;
import com.norvolia.jinridaysm.databinding.XjDialogDeleteClaBindingImpl;
import com.norvolia.jinridaysm.databinding.XjDialogLoginoutBindingImpl;
import com.norvolia.jinridaysm.databinding.XjDialogNoteDelBindingImpl;
import com.norvolia.jinridaysm.databinding.XjDialogProvicyBindingImpl;
import com.norvolia.jinridaysm.databinding.XjDialogZhuxiaoBindingImpl;
import com.norvolia.jinridaysm.databinding.XjDialogZujianBindingImpl;
import com.norvolia.jinridaysm.databinding.XjFragmentJisuanBindingImpl;
import com.norvolia.jinridaysm.databinding.XjFragmentMainBindingImpl;
import com.norvolia.jinridaysm.databinding.XjFragmentMyNewBindingImpl;
import com.norvolia.jinridaysm.databinding.XjFragmentRiliBindingImpl;
import com.norvolia.jinridaysm.databinding.XjPopChangeBgBindingImpl;
import com.norvolia.jinridaysm.databinding.XjWxToLoginBindingImpl;
import com.norvolia.jinridaysm.databinding.ZsViewBottombarItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the mapper that the androidx data binding runtime queries when it binds a layout.
 * Every method here is an override and the class has no instance fields, so one instance behaves
 * exactly like another.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 40 with no gaps. They start at 1 because SparseIntArray.get returns
   * 0 for a missing key, which leaves 0 free to mean a layout this mapper does not know.
   */
  private static final int LAYOUT_DLDATE = 1;

  private static final int LAYOUT_DLMYPRIV = 2;

  private static final int LAYOUT_DLSAMED = 3;

  private static final int LAYOUT_DLTIME = 4;

  private static final int LAYOUT_TANCVIPLIMIT = 5;

  private static final int LAYOUT_XJACTIVITYADDCLASSIFY = 6;

  private static final int LAYOUT_XJACTIVITYADVICE = 7;

  private static final int LAYOUT_XJACTIVITYADVICESUCC = 8;

  private static final int LAYOUT_XJACTIVITYASSEMBLYDETAIL = 9;

  private static final int LAYOUT_XJACTIVITYCHOOSECLASSIFY = 10;

  private static final int LAYOUT_XJACTIVITYCLASSIFYDETAIL = 11;

  private static final int LAYOUT_XJACTIVITYLOADPAGE = 12;

  private static final int LAYOUT_XJACTIVITYMAIN = 13;

  private static final int LAYOUT_XJACTIVITYNOTEADD = 14;

  private static final int LAYOUT_XJACTIVITYNOTEDETAIL = 15;

  private static final int LAYOUT_XJACTIVITYNOTEEDITNEW = 16;

  private static final int LAYOUT_XJACTIVITYOPEN = 17;

  private static final int LAYOUT_XJACTIVITYOPENSUCC = 18;

  private static final int LAYOUT_XJACTIVITYOPENVIPNEW = 19;

  private static final int LAYOUT_XJACTIVITYPERSONALSET = 20;

  private static final int LAYOUT_XJACTIVITYWEB = 21;

  private static final int LAYOUT_XJADAPTERADDCLASSIFY = 22;

  private static final int LAYOUT_XJADAPTERBJ = 23;

  private static final int LAYOUT_XJADAPTERCHOOSECLASSIFY = 24;

  private static final int LAYOUT_XJADAPTERCLASSIFY = 25;

  private static final int LAYOUT_XJADAPTERFGCLASSIFY = 26;

  private static final int LAYOUT_XJADAPTERNOTELINEAR = 27;

  private static final int LAYOUT_XJDIALOGDELETECLA = 28;

  private static final int LAYOUT_XJDIALOGLOGINOUT = 29;

  private static final int LAYOUT_XJDIALOGNOTEDEL = 30;

  private static final int LAYOUT_XJDIALOGPROVICY = 31;

  private static final int LAYOUT_XJDIALOGZHUXIAO = 32;

  private static final int LAYOUT_XJDIALOGZUJIAN = 33;

  private static final int LAYOUT_XJFRAGMENTJISUAN = 34;

  private static final int LAYOUT_XJFRAGMENTMAIN = 35;

  private static final int LAYOUT_XJFRAGMENTMYNEW = 36;

  private static final int LAYOUT_XJFRAGMENTRILI = 37;

  private static final int LAYOUT_XJPOPCHANGEBG = 38;

  private static final int LAYOUT_XJWXTOLOGIN = 39;

  /**
   * This is the highest code, and it matches both the 40-entry capacity of the lookup table below
   * and the 40 cases handled in getDataBinder.
   */
  private static final int LAYOUT_ZSVIEWBOTTOMBARITEM = 40;

  /**
   * Keys are R.layout resource ids and values are the local codes above; the capacity of 40 fits
   * all 40 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put pairs one layout with its own code; a key put twice would keep only the later
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dl_date, LAYOUT_DLDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dl_my_priv, LAYOUT_DLMYPRIV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dl_samed, LAYOUT_DLSAMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dl_time, LAYOUT_DLTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tanc_vip_limit, LAYOUT_TANCVIPLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_add_classify, LAYOUT_XJACTIVITYADDCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_advice, LAYOUT_XJACTIVITYADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_advice_succ, LAYOUT_XJACTIVITYADVICESUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_assembly_detail, LAYOUT_XJACTIVITYASSEMBLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_choose_classify, LAYOUT_XJACTIVITYCHOOSECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_classify_detail, LAYOUT_XJACTIVITYCLASSIFYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_load_page, LAYOUT_XJACTIVITYLOADPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_main, LAYOUT_XJACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_note_add, LAYOUT_XJACTIVITYNOTEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_note_detail, LAYOUT_XJACTIVITYNOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_note_edit_new, LAYOUT_XJACTIVITYNOTEEDITNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_open, LAYOUT_XJACTIVITYOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_open_succ, LAYOUT_XJACTIVITYOPENSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_open_vip_new, LAYOUT_XJACTIVITYOPENVIPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_personal_set, LAYOUT_XJACTIVITYPERSONALSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_activity_web, LAYOUT_XJACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_adapter_add_classify, LAYOUT_XJADAPTERADDCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_adapter_bj, LAYOUT_XJADAPTERBJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_adapter_choose_classify, LAYOUT_XJADAPTERCHOOSECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_adapter_classify, LAYOUT_XJADAPTERCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_adapter_fg_classify, LAYOUT_XJADAPTERFGCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_adapter_note_linear, LAYOUT_XJADAPTERNOTELINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_dialog_delete_cla, LAYOUT_XJDIALOGDELETECLA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_dialog_loginout, LAYOUT_XJDIALOGLOGINOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_dialog_note_del, LAYOUT_XJDIALOGNOTEDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_dialog_provicy, LAYOUT_XJDIALOGPROVICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_dialog_zhuxiao, LAYOUT_XJDIALOGZHUXIAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_dialog_zujian, LAYOUT_XJDIALOGZUJIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_fragment_jisuan, LAYOUT_XJFRAGMENTJISUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_fragment_main, LAYOUT_XJFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_fragment_my_new, LAYOUT_XJFRAGMENTMYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_fragment_rili, LAYOUT_XJFRAGMENTRILI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_pop_change_bg, LAYOUT_XJPOPCHANGEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xj_wx_to_login, LAYOUT_XJWXTOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zs_view_bottombar_item, LAYOUT_ZSVIEWBOTTOMBARITEM);
  }

  /**
   * Builds the binding for a layout whose root is a single view, in three stages: resource id to
   * local code, then a required non-null tag on the view, then an exact per-layout tag match that
   * either constructs the binding or throws. A layout id absent from the table skips every check
   * and yields null, even if the view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dl_date gives 1 and R.layout.zs_view_bottombar_item gives 40. Any id
    // never put into the table gives the SparseIntArray default of 0 and fails the test below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this mapper's, so views of
      // unknown layouts are never inspected.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException that names no layout, unlike the per-case
      // IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 40 cases follows one rule: the tag must equal that layout's literal string, or
      // an IllegalArgumentException naming the layout and the received tag is thrown. Because
      // equals is called on the literal, a tag of another type, such as an Integer, simply fails
      // the match instead of causing a cast error.
      switch(localizedLayoutId) {
        case  LAYOUT_DLDATE: {
          // Worked case: layoutId R.layout.dl_date maps to code 1. A view tagged
          // "layout/dl_date_0" gets a new DlDateBindingImpl, while a view tagged
          // "layout/dl_time_0" is rejected here, even though that string is valid for code 4.
          if ("layout/dl_date_0".equals(tag)) {
            return new DlDateBindingImpl(component, view);
          }
          // The message includes the tag actually received, so a view inflated from one layout but
          // bound with another layout's id shows both names in the stack trace.
          throw new IllegalArgumentException("The tag for dl_date is invalid. Received: " + tag);
        }
        case  LAYOUT_DLMYPRIV: {
          if ("layout/dl_my_priv_0".equals(tag)) {
            return new DlMyPrivBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dl_my_priv is invalid. Received: " + tag);
        }
        case  LAYOUT_DLSAMED: {
          if ("layout/dl_samed_0".equals(tag)) {
            return new DlSamedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dl_samed is invalid. Received: " + tag);
        }
        case  LAYOUT_DLTIME: {
          if ("layout/dl_time_0".equals(tag)) {
            return new DlTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dl_time is invalid. Received: " + tag);
        }
        case  LAYOUT_TANCVIPLIMIT: {
          if ("layout/tanc_vip_limit_0".equals(tag)) {
            return new TancVipLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tanc_vip_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYADDCLASSIFY: {
          if ("layout/xj_activity_add_classify_0".equals(tag)) {
            return new XjActivityAddClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_add_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYADVICE: {
          if ("layout/xj_activity_advice_0".equals(tag)) {
            return new XjActivityAdviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_advice is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYADVICESUCC: {
          if ("layout/xj_activity_advice_succ_0".equals(tag)) {
            return new XjActivityAdviceSuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_advice_succ is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYASSEMBLYDETAIL: {
          if ("layout/xj_activity_assembly_detail_0".equals(tag)) {
            return new XjActivityAssemblyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_assembly_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYCHOOSECLASSIFY: {
          if ("layout/xj_activity_choose_classify_0".equals(tag)) {
            return new XjActivityChooseClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_choose_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYCLASSIFYDETAIL: {
          if ("layout/xj_activity_classify_detail_0".equals(tag)) {
            return new XjActivityClassifyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_classify_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYLOADPAGE: {
          if ("layout/xj_activity_load_page_0".equals(tag)) {
            return new XjActivityLoadPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_load_page is invalid. Received: " + tag);
        }
        // The order of cases follows the numeric codes but has no effect on the result, since the
        // switch jumps straight to the matching constant.
        case  LAYOUT_XJACTIVITYMAIN: {
          if ("layout/xj_activity_main_0".equals(tag)) {
            return new XjActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYNOTEADD: {
          if ("layout/xj_activity_note_add_0".equals(tag)) {
            return new XjActivityNoteAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_note_add is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYNOTEDETAIL: {
          if ("layout/xj_activity_note_detail_0".equals(tag)) {
            return new XjActivityNoteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_note_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYNOTEEDITNEW: {
          if ("layout/xj_activity_note_edit_new_0".equals(tag)) {
            return new XjActivityNoteEditNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_note_edit_new is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYOPEN: {
          if ("layout/xj_activity_open_0".equals(tag)) {
            return new XjActivityOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_open is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYOPENSUCC: {
          if ("layout/xj_activity_open_succ_0".equals(tag)) {
            return new XjActivityOpenSuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_open_succ is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYOPENVIPNEW: {
          if ("layout/xj_activity_open_vip_new_0".equals(tag)) {
            return new XjActivityOpenVipNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_open_vip_new is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYPERSONALSET: {
          if ("layout/xj_activity_personal_set_0".equals(tag)) {
            return new XjActivityPersonalSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_personal_set is invalid. Received: " + tag);
        }
        case  LAYOUT_XJACTIVITYWEB: {
          if ("layout/xj_activity_web_0".equals(tag)) {
            return new XjActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_web is invalid. Received: " + tag);
        }
        // Nothing in a tag string is derived at runtime; each case compares against its own fixed
        // text. Renaming a layout therefore means changing the R.layout key, this literal, the
        // exception message and the InnerLayoutIdLookup entry together.
        case  LAYOUT_XJADAPTERADDCLASSIFY: {
          if ("layout/xj_adapter_add_classify_0".equals(tag)) {
            return new XjAdapterAddClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_adapter_add_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_XJADAPTERBJ: {
          if ("layout/xj_adapter_bj_0".equals(tag)) {
            return new XjAdapterBjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_adapter_bj is invalid. Received: " + tag);
        }
        case  LAYOUT_XJADAPTERCHOOSECLASSIFY: {
          if ("layout/xj_adapter_choose_classify_0".equals(tag)) {
            return new XjAdapterChooseClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_adapter_choose_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_XJADAPTERCLASSIFY: {
          if ("layout/xj_adapter_classify_0".equals(tag)) {
            return new XjAdapterClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_adapter_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_XJADAPTERFGCLASSIFY: {
          if ("layout/xj_adapter_fg_classify_0".equals(tag)) {
            return new XjAdapterFgClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_adapter_fg_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_XJADAPTERNOTELINEAR: {
          if ("layout/xj_adapter_note_linear_0".equals(tag)) {
            return new XjAdapterNoteLinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_adapter_note_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_XJDIALOGDELETECLA: {
          if ("layout/xj_dialog_delete_cla_0".equals(tag)) {
            return new XjDialogDeleteClaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_dialog_delete_cla is invalid. Received: " + tag);
        }
        case  LAYOUT_XJDIALOGLOGINOUT: {
          if ("layout/xj_dialog_loginout_0".equals(tag)) {
            return new XjDialogLoginoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_dialog_loginout is invalid. Received: " + tag);
        }
        case  LAYOUT_XJDIALOGNOTEDEL: {
          if ("layout/xj_dialog_note_del_0".equals(tag)) {
            return new XjDialogNoteDelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_dialog_note_del is invalid. Received: " + tag);
        }
        case  LAYOUT_XJDIALOGPROVICY: {
          if ("layout/xj_dialog_provicy_0".equals(tag)) {
            return new XjDialogProvicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_dialog_provicy is invalid. Received: " + tag);
        }
        case  LAYOUT_XJDIALOGZHUXIAO: {
          if ("layout/xj_dialog_zhuxiao_0".equals(tag)) {
            return new XjDialogZhuxiaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_dialog_zhuxiao is invalid. Received: " + tag);
        }
        case  LAYOUT_XJDIALOGZUJIAN: {
          if ("layout/xj_dialog_zujian_0".equals(tag)) {
            return new XjDialogZujianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_dialog_zujian is invalid. Received: " + tag);
        }
        case  LAYOUT_XJFRAGMENTJISUAN: {
          if ("layout/xj_fragment_jisuan_0".equals(tag)) {
            return new XjFragmentJisuanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_fragment_jisuan is invalid. Received: " + tag);
        }
        case  LAYOUT_XJFRAGMENTMAIN: {
          if ("layout/xj_fragment_main_0".equals(tag)) {
            return new XjFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_XJFRAGMENTMYNEW: {
          if ("layout/xj_fragment_my_new_0".equals(tag)) {
            return new XjFragmentMyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_fragment_my_new is invalid. Received: " + tag);
        }
        case  LAYOUT_XJFRAGMENTRILI: {
          if ("layout/xj_fragment_rili_0".equals(tag)) {
            return new XjFragmentRiliBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_fragment_rili is invalid. Received: " + tag);
        }
        case  LAYOUT_XJPOPCHANGEBG: {
          if ("layout/xj_pop_change_bg_0".equals(tag)) {
            return new XjPopChangeBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_pop_change_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_XJWXTOLOGIN: {
          if ("layout/xj_wx_to_login_0".equals(tag)) {
            return new XjWxToLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_wx_to_login is invalid. Received: " + tag);
        }
        // This is the last case. The lookup table only ever stores the codes 1 to 40, and each of
        // them has a case that returns or throws, so no positive code can fall out of the switch.
        case  LAYOUT_ZSVIEWBOTTOMBARITEM: {
          if ("layout/zs_view_bottombar_item_0".equals(tag)) {
            return new ZsViewBottombarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zs_view_bottombar_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layout id this mapper does not hold; the
    // null tells the caller that this mapper produced no binding.
    return null;
  }

  /**
   * Variant for layouts inflated as several root views. The switch has no cases, so after the
   * checks it returns null for every layout id, known or not. It can still throw when the first
   * view's tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] is read only
    // when at least one element exists. A null element at index 0 would still raise a
    // NullPointerException on getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-code translation as the single-view method, with 0 again
    // meaning an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id through InnerLayoutIdLookup, the reverse of
   * the tag check above. A null tag, or any string not among the 40 keys, yields 0. For example,
   * "layout/xj_fragment_rili_0" yields R.layout.xj_fragment_rili, while
   * "layout/xj_fragment_rili_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns a boxed Integer or null. The null check must come before unboxing;
    // otherwise a miss would throw a NullPointerException inside the conditional.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding-variable id using InnerBrLookup. Only id 0 has an entry, which returns "_all".
   * Any other id, such as 5, gets null from SparseArray.get, and that null is passed to the caller
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh single-element list on each call, holding a new instance of the base adapters
   * mapper. Callers never share a list, so changing one result does not affect the next.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder class: its table is built the first time sKeys is touched, so the map stays
   * unfilled unless convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding-variable ids and values are their names; the capacity of 1 matches the
     * single entry below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * A second holder class, filled only when getLayoutId first reads sKeys. Its 40 keys are exactly
   * the tag strings accepted by getDataBinder. Each key is paired with the same R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to the case for that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 40 gives the HashMap a 64-bucket table with a resize threshold of 64
     * × 0.75 = 48, so the 40 entries below go in without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Adding a layout needs matching edits in four places. Without the INTERNAL_LAYOUT_ID_LOOKUP
      // put, getDataBinder returns null for it. With the put but no case, it falls out of the
      // switch to null. Without this entry, getLayoutId returns 0 for its tag. The code constant
      // ties the first two together.
      sKeys.put("layout/dl_date_0", com.norvolia.jinridaysm.R.layout.dl_date);
      sKeys.put("layout/dl_my_priv_0", com.norvolia.jinridaysm.R.layout.dl_my_priv);
      sKeys.put("layout/dl_samed_0", com.norvolia.jinridaysm.R.layout.dl_samed);
      sKeys.put("layout/dl_time_0", com.norvolia.jinridaysm.R.layout.dl_time);
      sKeys.put("layout/tanc_vip_limit_0", com.norvolia.jinridaysm.R.layout.tanc_vip_limit);
      sKeys.put("layout/xj_activity_add_classify_0", com.norvolia.jinridaysm.R.layout.xj_activity_add_classify);
      sKeys.put("layout/xj_activity_advice_0", com.norvolia.jinridaysm.R.layout.xj_activity_advice);
      sKeys.put("layout/xj_activity_advice_succ_0", com.norvolia.jinridaysm.R.layout.xj_activity_advice_succ);
      sKeys.put("layout/xj_activity_assembly_detail_0", com.norvolia.jinridaysm.R.layout.xj_activity_assembly_detail);
      sKeys.put("layout/xj_activity_choose_classify_0", com.norvolia.jinridaysm.R.layout.xj_activity_choose_classify);
      sKeys.put("layout/xj_activity_classify_detail_0", com.norvolia.jinridaysm.R.layout.xj_activity_classify_detail);
      sKeys.put("layout/xj_activity_load_page_0", com.norvolia.jinridaysm.R.layout.xj_activity_load_page);
      sKeys.put("layout/xj_activity_main_0", com.norvolia.jinridaysm.R.layout.xj_activity_main);
      sKeys.put("layout/xj_activity_note_add_0", com.norvolia.jinridaysm.R.layout.xj_activity_note_add);
      sKeys.put("layout/xj_activity_note_detail_0", com.norvolia.jinridaysm.R.layout.xj_activity_note_detail);
      sKeys.put("layout/xj_activity_note_edit_new_0", com.norvolia.jinridaysm.R.layout.xj_activity_note_edit_new);
      sKeys.put("layout/xj_activity_open_0", com.norvolia.jinridaysm.R.layout.xj_activity_open);
      sKeys.put("layout/xj_activity_open_succ_0", com.norvolia.jinridaysm.R.layout.xj_activity_open_succ);
      sKeys.put("layout/xj_activity_open_vip_new_0", com.norvolia.jinridaysm.R.layout.xj_activity_open_vip_new);
      sKeys.put("layout/xj_activity_personal_set_0", com.norvolia.jinridaysm.R.layout.xj_activity_personal_set);
      sKeys.put("layout/xj_activity_web_0", com.norvolia.jinridaysm.R.layout.xj_activity_web);
      sKeys.put("layout/xj_adapter_add_classify_0", com.norvolia.jinridaysm.R.layout.xj_adapter_add_classify);
      sKeys.put("layout/xj_adapter_bj_0", com.norvolia.jinridaysm.R.layout.xj_adapter_bj);
      sKeys.put("layout/xj_adapter_choose_classify_0", com.norvolia.jinridaysm.R.layout.xj_adapter_choose_classify);
      sKeys.put("layout/xj_adapter_classify_0", com.norvolia.jinridaysm.R.layout.xj_adapter_classify);
      sKeys.put("layout/xj_adapter_fg_classify_0", com.norvolia.jinridaysm.R.layout.xj_adapter_fg_classify);
      sKeys.put("layout/xj_adapter_note_linear_0", com.norvolia.jinridaysm.R.layout.xj_adapter_note_linear);
      sKeys.put("layout/xj_dialog_delete_cla_0", com.norvolia.jinridaysm.R.layout.xj_dialog_delete_cla);
      sKeys.put("layout/xj_dialog_loginout_0", com.norvolia.jinridaysm.R.layout.xj_dialog_loginout);
      sKeys.put("layout/xj_dialog_note_del_0", com.norvolia.jinridaysm.R.layout.xj_dialog_note_del);
      sKeys.put("layout/xj_dialog_provicy_0", com.norvolia.jinridaysm.R.layout.xj_dialog_provicy);
      sKeys.put("layout/xj_dialog_zhuxiao_0", com.norvolia.jinridaysm.R.layout.xj_dialog_zhuxiao);
      sKeys.put("layout/xj_dialog_zujian_0", com.norvolia.jinridaysm.R.layout.xj_dialog_zujian);
      sKeys.put("layout/xj_fragment_jisuan_0", com.norvolia.jinridaysm.R.layout.xj_fragment_jisuan);
      sKeys.put("layout/xj_fragment_main_0", com.norvolia.jinridaysm.R.layout.xj_fragment_main);
      sKeys.put("layout/xj_fragment_my_new_0", com.norvolia.jinridaysm.R.layout.xj_fragment_my_new);
      sKeys.put("layout/xj_fragment_rili_0", com.norvolia.jinridaysm.R.layout.xj_fragment_rili);
      sKeys.put("layout/xj_pop_change_bg_0", com.norvolia.jinridaysm.R.layout.xj_pop_change_bg);
      sKeys.put("layout/xj_wx_to_login_0", com.norvolia.jinridaysm.R.layout.xj_wx_to_login);
      // This is the last of the 40 entries; a repeated key would replace the earlier value and
      // leave the map holding fewer than 40 keys.
      sKeys.put("layout/zs_view_bottombar_item_0", com.norvolia.jinridaysm.R.layout.zs_view_bottombar_item);
    }
  }
}
