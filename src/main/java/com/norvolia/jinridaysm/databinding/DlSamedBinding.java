/*
 * Abstract base binding holding an option wheel picker and two TextViews as public final fields,
 * set once by the constructor.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import java.lang.Object;

public abstract class DlSamedBinding extends ViewDataBinding {
  @NonNull
  public final OptionWheelLayout samePicker;

  @NonNull
  public final TextView tvCel;

  @NonNull
  public final TextView tvOk;

  /**
   * Here field order and slot order agree, so the Impl passes bindings[1] to [3] in sequence.
   */
  protected DlSamedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OptionWheelLayout samePicker,
      TextView tvCel,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.samePicker = samePicker;
    this.tvCel = tvCel;
    this.tvOk = tvOk;
  }
}
