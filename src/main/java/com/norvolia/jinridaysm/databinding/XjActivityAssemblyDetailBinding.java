/*
 * Holds final references to 95 views of one layout: 16 LinearLayouts, one EditText and 78
 * TextViews, all found by a subclass and passed through a single constructor. The class reads no
 * data and sets no text; it only gives callers typed access to views by field name. Fields and
 * parameters are in sorted name order, so the subclass's argument list must follow that order
 * exactly.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class XjActivityAssemblyDetailBinding extends ViewDataBinding {
  /**
   * The fifteen llItem containers, llItem1 to llItem15. Because they sort by name, llItem10 to
   * llItem15 come between llItem1 and llItem2.
   */
  @NonNull public final LinearLayout llItem1;
  @NonNull public final LinearLayout llItem10;
  @NonNull public final LinearLayout llItem11;
  @NonNull public final LinearLayout llItem12;
  @NonNull public final LinearLayout llItem13;
  @NonNull public final LinearLayout llItem14;
  @NonNull public final LinearLayout llItem15;
  @NonNull public final LinearLayout llItem2;
  @NonNull public final LinearLayout llItem3;
  @NonNull public final LinearLayout llItem4;
  @NonNull public final LinearLayout llItem5;
  @NonNull public final LinearLayout llItem6;
  @NonNull public final LinearLayout llItem7;
  @NonNull public final LinearLayout llItem8;
  @NonNull public final LinearLayout llItem9;
  /**
   * Thirty-one TextViews, tD1 to tD31, in the same string order, so tD2 follows tD19 and tD3
   * follows tD29.
   */
  @NonNull public final TextView tD1;
  @NonNull public final TextView tD10;
  @NonNull public final TextView tD11;
  @NonNull public final TextView tD12;
  @NonNull public final TextView tD13;
  @NonNull public final TextView tD14;
  @NonNull public final TextView tD15;
  @NonNull public final TextView tD16;
  @NonNull public final TextView tD17;
  @NonNull public final TextView tD18;
  @NonNull public final TextView tD19;
  @NonNull public final TextView tD2;
  @NonNull public final TextView tD20;
  @NonNull public final TextView tD21;
  @NonNull public final TextView tD22;
  @NonNull public final TextView tD23;
  @NonNull public final TextView tD24;
  @NonNull public final TextView tD25;
  @NonNull public final TextView tD26;
  @NonNull public final TextView tD27;
  @NonNull public final TextView tD28;
  @NonNull public final TextView tD29;
  @NonNull public final TextView tD3;
  @NonNull public final TextView tD30;
  @NonNull public final TextView tD31;
  @NonNull public final TextView tD4;
  @NonNull public final TextView tD5;
  @NonNull public final TextView tD6;
  @NonNull public final TextView tD7;
  @NonNull public final TextView tD8;
  @NonNull public final TextView tD9;
  /**
   * Seven TextViews, tWk1 to tWk7; this is the one run here whose name order and number order
   * agree.
   */
  @NonNull public final TextView tWk1;
  @NonNull public final TextView tWk2;
  @NonNull public final TextView tWk3;
  @NonNull public final TextView tWk4;
  @NonNull public final TextView tWk5;
  @NonNull public final TextView tWk6;
  @NonNull public final TextView tWk7;
  /**
   * There are eleven tvDay views, numbered 1, 2, 5 and 8 to 15. There is no tvDay3, tvDay4, tvDay6
   * or tvDay7, so code that builds an index over them cannot assume an unbroken run.
   */
  @NonNull public final TextView tvDay1;
  @NonNull public final TextView tvDay10;
  @NonNull public final TextView tvDay11;
  @NonNull public final TextView tvDay12;
  @NonNull public final TextView tvDay13;
  @NonNull public final TextView tvDay14;
  @NonNull public final TextView tvDay15;
  @NonNull public final TextView tvDay2;
  @NonNull public final TextView tvDay5;
  @NonNull public final TextView tvDay8;
  @NonNull public final TextView tvDay9;
  /**
   * Nine tvNum views, numbered 2 to 10; tvNum10 sorts first.
   */
  @NonNull public final TextView tvNum10;
  @NonNull public final TextView tvNum2;
  @NonNull public final TextView tvNum3;
  @NonNull public final TextView tvNum4;
  @NonNull public final TextView tvNum5;
  @NonNull public final TextView tvNum6;
  @NonNull public final TextView tvNum7;
  @NonNull public final TextView tvNum8;
  @NonNull public final TextView tvNum9;
  /**
   * Five tvTime views, numbered 11 to 15.
   */
  @NonNull public final TextView tvTime11;
  @NonNull public final TextView tvTime12;
  @NonNull public final TextView tvTime13;
  @NonNull public final TextView tvTime14;
  @NonNull public final TextView tvTime15;
  /**
   * Twelve tvWord views: numbers 1 to 10, plus 13 and 14.
   */
  @NonNull public final TextView tvWord1;
  @NonNull public final TextView tvWord10;
  @NonNull public final TextView tvWord13;
  @NonNull public final TextView tvWord14;
  @NonNull public final TextView tvWord2;
  @NonNull public final TextView tvWord3;
  @NonNull public final TextView tvWord4;
  @NonNull public final TextView tvWord5;
  @NonNull public final TextView tvWord6;
  @NonNull public final TextView tvWord7;
  @NonNull public final TextView tvWord8;
  @NonNull public final TextView tvWord9;
  /**
   * The five zs fields come last by name. zsEtWord is the only EditText and zsLlChooseDay the only
   * LinearLayout among them.
   */
  @NonNull public final TextView zsAnSave;
  @NonNull public final TextView zsBack;
  @NonNull public final EditText zsEtWord;
  @NonNull public final LinearLayout zsLlChooseDay;
  @NonNull public final TextView zsTvDay;

  /**
   * Takes the binding component, root and observed-field count, then the 95 views in field order.
   * Each parameter is stored in the field of the same name with no other work. The fields are
   * final, so a view passed in the wrong position stays attached to that field for the binding's
   * whole life.
   */
  protected XjActivityAssemblyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llItem1, LinearLayout llItem10, LinearLayout llItem11,
      LinearLayout llItem12, LinearLayout llItem13, LinearLayout llItem14, LinearLayout llItem15,
      LinearLayout llItem2, LinearLayout llItem3, LinearLayout llItem4, LinearLayout llItem5,
      LinearLayout llItem6, LinearLayout llItem7, LinearLayout llItem8, LinearLayout llItem9,
      TextView tD1, TextView tD10, TextView tD11, TextView tD12, TextView tD13, TextView tD14,
      TextView tD15, TextView tD16, TextView tD17, TextView tD18, TextView tD19, TextView tD2,
      TextView tD20, TextView tD21, TextView tD22, TextView tD23, TextView tD24, TextView tD25,
      TextView tD26, TextView tD27, TextView tD28, TextView tD29, TextView tD3, TextView tD30,
      TextView tD31, TextView tD4, TextView tD5, TextView tD6, TextView tD7, TextView tD8,
      TextView tD9, TextView tWk1, TextView tWk2, TextView tWk3, TextView tWk4, TextView tWk5,
      TextView tWk6, TextView tWk7, TextView tvDay1, TextView tvDay10, TextView tvDay11,
      TextView tvDay12, TextView tvDay13, TextView tvDay14, TextView tvDay15, TextView tvDay2,
      TextView tvDay5, TextView tvDay8, TextView tvDay9, TextView tvNum10, TextView tvNum2,
      TextView tvNum3, TextView tvNum4, TextView tvNum5, TextView tvNum6, TextView tvNum7,
      TextView tvNum8, TextView tvNum9, TextView tvTime11, TextView tvTime12, TextView tvTime13,
      TextView tvTime14, TextView tvTime15, TextView tvWord1, TextView tvWord10, TextView tvWord13,
      TextView tvWord14, TextView tvWord2, TextView tvWord3, TextView tvWord4, TextView tvWord5,
      TextView tvWord6, TextView tvWord7, TextView tvWord8, TextView tvWord9, TextView zsAnSave,
      TextView zsBack, EditText zsEtWord, LinearLayout zsLlChooseDay, TextView zsTvDay) {
    // Java requires super as the first statement, so the base class is set up before any final
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow parameter order. Adding a view means inserting a field, a parameter and
    // an assignment at the same sorted position, plus a matching cast in the subclass call.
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
    // In the subclass, tD1 gets bindings[47] and tD2 gets bindings[48], so the slot numbers follow
    // number order even though the fields follow name order.
    this.tD1 = tD1;
    this.tD10 = tD10;
    this.tD11 = tD11;
    this.tD12 = tD12;
    this.tD13 = tD13;
    this.tD14 = tD14;
    this.tD15 = tD15;
    this.tD16 = tD16;
    this.tD17 = tD17;
    this.tD18 = tD18;
    this.tD19 = tD19;
    this.tD2 = tD2;
    this.tD20 = tD20;
    this.tD21 = tD21;
    this.tD22 = tD22;
    this.tD23 = tD23;
    this.tD24 = tD24;
    this.tD25 = tD25;
    this.tD26 = tD26;
    this.tD27 = tD27;
    this.tD28 = tD28;
    this.tD29 = tD29;
    this.tD3 = tD3;
    this.tD30 = tD30;
    this.tD31 = tD31;
    this.tD4 = tD4;
    this.tD5 = tD5;
    this.tD6 = tD6;
    this.tD7 = tD7;
    this.tD8 = tD8;
    this.tD9 = tD9;
    this.tWk1 = tWk1;
    this.tWk2 = tWk2;
    this.tWk3 = tWk3;
    this.tWk4 = tWk4;
    this.tWk5 = tWk5;
    this.tWk6 = tWk6;
    this.tWk7 = tWk7;
    // In the subclass, tvDay1 takes bindings[4] and tvDay2 takes bindings[8], so neighbouring
    // fields can sit far apart in the slot array.
    this.tvDay1 = tvDay1;
    this.tvDay10 = tvDay10;
    this.tvDay11 = tvDay11;
    this.tvDay12 = tvDay12;
    this.tvDay13 = tvDay13;
    this.tvDay14 = tvDay14;
    this.tvDay15 = tvDay15;
    this.tvDay2 = tvDay2;
    this.tvDay5 = tvDay5;
    this.tvDay8 = tvDay8;
    this.tvDay9 = tvDay9;
    this.tvNum10 = tvNum10;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvNum7 = tvNum7;
    this.tvNum8 = tvNum8;
    this.tvNum9 = tvNum9;
    this.tvTime11 = tvTime11;
    this.tvTime12 = tvTime12;
    this.tvTime13 = tvTime13;
    this.tvTime14 = tvTime14;
    this.tvTime15 = tvTime15;
    this.tvWord1 = tvWord1;
    this.tvWord10 = tvWord10;
    this.tvWord13 = tvWord13;
    this.tvWord14 = tvWord14;
    this.tvWord2 = tvWord2;
    this.tvWord3 = tvWord3;
    this.tvWord4 = tvWord4;
    this.tvWord5 = tvWord5;
    this.tvWord6 = tvWord6;
    this.tvWord7 = tvWord7;
    this.tvWord8 = tvWord8;
    this.tvWord9 = tvWord9;
    // The zs views are assigned last; zsAnSave receives the subclass's bindings[95], the highest
    // slot.
    this.zsAnSave = zsAnSave;
    this.zsBack = zsBack;
    this.zsEtWord = zsEtWord;
    this.zsLlChooseDay = zsLlChooseDay;
    this.zsTvDay = zsTvDay;
  }
}
