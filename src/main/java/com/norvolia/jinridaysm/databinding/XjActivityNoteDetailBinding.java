/*
 * Holds twelve view references: five LinearLayouts, five TextViews, one ImageView and the
 * RelativeLayout root. The constructor forwards component, root and local field count to
 * ViewDataBinding and then stores each view the subclass passes in.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class XjActivityNoteDetailBinding extends ViewDataBinding {
  @NonNull public final LinearLayout bujuBottom;
  /**
   * The layout root, from slot 0 of the subclass's mapped array.
   */
  @NonNull public final RelativeLayout bujuRoot;
  @NonNull public final LinearLayout bujuTopView;
  @NonNull public final TextView ivBack;
  /**
   * Filled from slot 1, the first id in the subclass table.
   */
  @NonNull public final ImageView tpAllBg;
  @NonNull public final TextView wzOneRizi;
  @NonNull public final TextView wzTargetDay;
  @NonNull public final TextView wzTitle;
  @NonNull public final TextView zsIvEdit;
  @NonNull public final LinearLayout zsLlBeij;
  @NonNull public final LinearLayout zsLlDownload;
  @NonNull public final LinearLayout zsLlShare;

  /**
   * Parameters follow field name order; five TextViews and five LinearLayouts share their types,
   * so a swap between them still compiles.
   */
  protected XjActivityNoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bujuBottom, RelativeLayout bujuRoot, LinearLayout bujuTopView, TextView ivBack,
      ImageView tpAllBg, TextView wzOneRizi, TextView wzTargetDay, TextView wzTitle,
      TextView zsIvEdit, LinearLayout zsLlBeij, LinearLayout zsLlDownload, LinearLayout zsLlShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bujuBottom = bujuBottom;
    this.bujuRoot = bujuRoot;
    this.bujuTopView = bujuTopView;
    this.ivBack = ivBack;
    this.tpAllBg = tpAllBg;
    this.wzOneRizi = wzOneRizi;
    this.wzTargetDay = wzTargetDay;
    this.wzTitle = wzTitle;
    this.zsIvEdit = zsIvEdit;
    this.zsLlBeij = zsLlBeij;
    this.zsLlDownload = zsLlDownload;
    this.zsLlShare = zsLlShare;
  }
}
