/*
 * Holds five public final view references for one layout: one ImageView, one LinearLayout and
 * three TextViews. The protected constructor assigns each once from its arguments, in the order
 * zsIvType, zsOutLayout, zsTvDayNum, zsTvTitle, zsTvXingrong, and any subclass must pass views in
 * that order.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import java.lang.Object;

public abstract class XjAdapterNoteLinearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView zsIvType;

  @NonNull
  public final LinearLayout zsOutLayout;

  @NonNull
  public final TextView zsTvDayNum;

  @NonNull
  public final TextView zsTvTitle;

  @NonNull
  public final TextView zsTvXingrong;

  protected XjAdapterNoteLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView zsIvType,
      LinearLayout zsOutLayout,
      TextView zsTvDayNum,
      TextView zsTvTitle,
      TextView zsTvXingrong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zsIvType = zsIvType;
    this.zsOutLayout = zsOutLayout;
    this.zsTvDayNum = zsTvDayNum;
    this.zsTvTitle = zsTvTitle;
    this.zsTvXingrong = zsTvXingrong;
  }
}
