/*
 * Abstract base binding exposing three TextViews of its layout as public final fields, filled once
 * by the constructor.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import java.lang.Object;

public abstract class DlMyPrivBinding extends ViewDataBinding {
  @NonNull
  public final TextView zsTvCel;

  @NonNull
  public final TextView zsTvContent;

  @NonNull
  public final TextView zsTvOk;

  /**
   * Parameters are in field-name order, so the Impl passes bindings[2], [1], [3] to line the views
   * up.
   */
  protected DlMyPrivBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView zsTvCel,
      TextView zsTvContent,
      TextView zsTvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zsTvCel = zsTvCel;
    this.zsTvContent = zsTvContent;
    this.zsTvOk = zsTvOk;
  }
}
