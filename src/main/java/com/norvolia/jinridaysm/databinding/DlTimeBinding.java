/*
 * Abstract base binding holding a time wheel picker and two TextViews as public final fields,
 * assigned once in the constructor.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import java.lang.Object;

public abstract class DlTimeBinding extends ViewDataBinding {
  @NonNull
  public final TimeWheelLayout timePicker;

  @NonNull
  public final TextView tvCel;

  @NonNull
  public final TextView tvOk;

  /**
   * _localFieldCount arrives as 0 from the Impl, which observes no fields.
   */
  protected DlTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimeWheelLayout timePicker,
      TextView tvCel,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timePicker = timePicker;
    this.tvCel = tvCel;
    this.tvOk = tvOk;
  }
}
