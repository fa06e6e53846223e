/*
 * Abstract base binding that holds each id'd view of its layout as a public final field, filled
 * once by the constructor that DlDateBindingImpl calls.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.norvolia.jinridaysm.xjcustom.XjRollCalendarView;
import java.lang.Object;

public abstract class DlDateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final XjRollCalendarView picker;

  @NonNull
  public final TextView tGongli;

  @NonNull
  public final TextView tNongli;

  @NonNull
  public final TextView tSetDate;

  @NonNull
  public final TextView tvCel;

  @NonNull
  public final TextView tvOk;

  /**
   * Parameters follow alphabetical field order, not the slot order of the Impl's id table, so the
   * Impl passes bindings[1], [5], [2] and so on to match them up.
   */
  protected DlDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTopView,
      XjRollCalendarView picker,
      TextView tGongli,
      TextView tNongli,
      TextView tSetDate,
      TextView tvCel,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopView = llTopView;
    this.picker = picker;
    this.tGongli = tGongli;
    this.tNongli = tNongli;
    this.tSetDate = tSetDate;
    this.tvCel = tvCel;
    this.tvOk = tvOk;
  }
}
