/*
 * Declares the views of a fragment layout: fifteen item rows, two title rows, two container rows,
 * two title TextViews and two plain View lines. All twenty-three references are final and assigned
 * once by the protected constructor, after ViewDataBinding's constructor receives the component,
 * root and local field count.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import java.lang.Object;

public abstract class XjFragmentJisuanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem10;

  @NonNull
  public final LinearLayout llItem11;

  @NonNull
  public final LinearLayout llItem12;

  @NonNull
  public final LinearLayout llItem13;

  @NonNull
  public final LinearLayout llItem14;

  @NonNull
  public final LinearLayout llItem15;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final LinearLayout llItem5;

  @NonNull
  public final LinearLayout llItem6;

  @NonNull
  public final LinearLayout llItem7;

  @NonNull
  public final LinearLayout llItem8;

  @NonNull
  public final LinearLayout llItem9;

  @NonNull
  public final LinearLayout llTitle1;

  @NonNull
  public final LinearLayout llTitle2;

  @NonNull
  public final LinearLayout llVp1;

  @NonNull
  public final LinearLayout llVp2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Typed as plain View, so the layout may use any view class at that id; only View methods are
   * available through this field.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Parameters are in name order, not numeric order: llItem10 to llItem15 sit between llItem1 and
   * llItem2, so the first three arguments are llItem1, llItem10, llItem11; passing views in
   * numeric order would wire them to the wrong fields.
   */
  protected XjFragmentJisuanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItem1,
      LinearLayout llItem10,
      LinearLayout llItem11,
      LinearLayout llItem12,
      LinearLayout llItem13,
      LinearLayout llItem14,
      LinearLayout llItem15,
      LinearLayout llItem2,
      LinearLayout llItem3,
      LinearLayout llItem4,
      LinearLayout llItem5,
      LinearLayout llItem6,
      LinearLayout llItem7,
      LinearLayout llItem8,
      LinearLayout llItem9,
      LinearLayout llTitle1,
      LinearLayout llTitle2,
      LinearLayout llVp1,
      LinearLayout llVp2,
      TextView tvTitle1,
      TextView tvTitle2,
      View viewLine1,
      View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem1 = llItem1;
    this.llItem10 = llItem10;
    this.llItem11 = llItem11;
    this.llItem12 = llItem12;
    this.llItem13 = llItem13;
    this.llItem14 = llItem14;
    this.llItem15 = llItem15;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.llItem5 = llItem5;
    this.llItem6 = llItem6;
    this.llItem7 = llItem7;
    this.llItem8 = llItem8;
    this.llItem9 = llItem9;
    this.llTitle1 = llTitle1;
    this.llTitle2 = llTitle2;
    this.llVp1 = llVp1;
    this.llVp2 = llVp2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }
}
