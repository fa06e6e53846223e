/*
 * Keeps two final TextView references for a small layout, supplied by a subclass and stored once
 * in the constructor.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class XjActivityAdviceSuccBinding extends ViewDataBinding {
  /**
   * The constructor parameters below follow this field order.
   */
  @NonNull public final TextView zsBack;
  @NonNull public final TextView zsTvTomain;

  protected XjActivityAdviceSuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView zsBack, TextView zsTvTomain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zsBack = zsBack;
    this.zsTvTomain = zsTvTomain;
  }
}
