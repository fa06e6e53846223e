/*
 * Holds references to the two TextViews of a dialog layout, zsTvCel and zsTvOk; the protected
 * constructor forwards component, root and local field count to ViewDataBinding, then assigns each
 * final field once.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import java.lang.Object;

public abstract class XjDialogDeleteClaBinding extends ViewDataBinding {
  @NonNull
  public final TextView zsTvCel;

  @NonNull
  public final TextView zsTvOk;

  protected XjDialogDeleteClaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView zsTvCel,
      TextView zsTvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zsTvCel = zsTvCel;
    this.zsTvOk = zsTvOk;
  }
}
