/*
 * Keeps final references to ten views of one layout, eight TextViews and two EditTexts, handed in
 * by a subclass; the constructor stores them and does nothing else.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class XjActivityAdviceBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters follow name order, not layout order, so a subclass must pass
   * views in this exact sequence. Swapping two TextViews would still compile, but each field would
   * then point at the wrong view.
   */
  @NonNull public final TextView anPull;
  @NonNull public final TextView anStyle1;
  @NonNull public final TextView anStyle2;
  @NonNull public final TextView anStyle3;
  @NonNull public final TextView anStyle4;
  @NonNull public final EditText etDetail;
  @NonNull public final EditText etLianxiInfo;
  @NonNull public final TextView pcBack;
  @NonNull public final TextView wzEmail;
  @NonNull public final TextView wzProblemNum;

  protected XjActivityAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView anPull, TextView anStyle1, TextView anStyle2, TextView anStyle3, TextView anStyle4,
      EditText etDetail, EditText etLianxiInfo, TextView pcBack, TextView wzEmail,
      TextView wzProblemNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anPull = anPull;
    this.anStyle1 = anStyle1;
    this.anStyle2 = anStyle2;
    this.anStyle3 = anStyle3;
    this.anStyle4 = anStyle4;
    this.etDetail = etDetail;
    this.etLianxiInfo = etLianxiInfo;
    this.pcBack = pcBack;
    this.wzEmail = wzEmail;
    this.wzProblemNum = wzProblemNum;
  }
}
