/*
 * Holds twenty-three view references: twelve ImageViews numbered 0 to 11, seven TextViews, an
 * EditText and three LinearLayouts. Unlike XjActivityNoteAddBinding, it has no root field and adds
 * zsAnDelete. The constructor forwards component, root and local field count to ViewDataBinding,
 * then stores each view the subclass passes.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class XjActivityNoteEditNewBinding extends ViewDataBinding {
  @NonNull public final ImageView xjIvType0;
  @NonNull public final ImageView xjIvType1;
  /**
   * Name order puts xjIvType10 and xjIvType11 right after xjIvType1; the subclass fills them from
   * slots 20 and 21.
   */
  @NonNull public final ImageView xjIvType10;
  @NonNull public final ImageView xjIvType11;
  @NonNull public final ImageView xjIvType2;
  @NonNull public final ImageView xjIvType3;
  @NonNull public final ImageView xjIvType4;
  @NonNull public final ImageView xjIvType5;
  @NonNull public final ImageView xjIvType6;
  @NonNull public final ImageView xjIvType7;
  @NonNull public final ImageView xjIvType8;
  @NonNull public final ImageView xjIvType9;
  /**
   * Filled from slot 23, the highest index in the subclass table.
   */
  @NonNull public final TextView zsAnDelete;
  @NonNull public final TextView zsAnSave;
  @NonNull public final TextView zsBack;
  /**
   * The only EditText, from slot 2.
   */
  @NonNull public final EditText zsEtTitle;
  @NonNull public final LinearLayout zsLlChooseChongfu;
  @NonNull public final LinearLayout zsLlChooseDay;
  @NonNull public final LinearLayout zsLlChooseType;
  /**
   * zsTvChongfu takes slot 9, zsTvDay slot 4, zsTvTime slot 5 and zsTvType slot 7.
   */
  @NonNull public final TextView zsTvChongfu;
  @NonNull public final TextView zsTvDay;
  @NonNull public final TextView zsTvTime;
  @NonNull public final TextView zsTvType;

  /**
   * Argument order must match the field order. Twelve ImageViews and seven TextViews share their
   * types, so a shifted argument still compiles but lands on the wrong field.
   */
  protected XjActivityNoteEditNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView xjIvType0, ImageView xjIvType1, ImageView xjIvType10, ImageView xjIvType11,
      ImageView xjIvType2, ImageView xjIvType3, ImageView xjIvType4, ImageView xjIvType5,
      ImageView xjIvType6, ImageView xjIvType7, ImageView xjIvType8, ImageView xjIvType9,
      TextView zsAnDelete, TextView zsAnSave, TextView zsBack, EditText zsEtTitle,
      LinearLayout zsLlChooseChongfu, LinearLayout zsLlChooseDay, LinearLayout zsLlChooseType,
      TextView zsTvChongfu, TextView zsTvDay, TextView zsTvTime, TextView zsTvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xjIvType0 = xjIvType0;
    this.xjIvType1 = xjIvType1;
    this.xjIvType10 = xjIvType10;
    this.xjIvType11 = xjIvType11;
    this.xjIvType2 = xjIvType2;
    this.xjIvType3 = xjIvType3;
    this.xjIvType4 = xjIvType4;
    this.xjIvType5 = xjIvType5;
    this.xjIvType6 = xjIvType6;
    this.xjIvType7 = xjIvType7;
    this.xjIvType8 = xjIvType8;
    this.xjIvType9 = xjIvType9;
    this.zsAnDelete = zsAnDelete;
    this.zsAnSave = zsAnSave;
    this.zsBack = zsBack;
    this.zsEtTitle = zsEtTitle;
    this.zsLlChooseChongfu = zsLlChooseChongfu;
    this.zsLlChooseDay = zsLlChooseDay;
    this.zsLlChooseType = zsLlChooseType;
    this.zsTvChongfu = zsTvChongfu;
    this.zsTvDay = zsTvDay;
    this.zsTvTime = zsTvTime;
    this.zsTvType = zsTvType;
  }
}
