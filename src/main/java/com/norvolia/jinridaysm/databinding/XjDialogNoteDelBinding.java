/*
 * Exposes a dialog layout's two TextViews, deleteCel and deleteOk, as final fields; the protected
 * constructor passes component, root and local field count up to ViewDataBinding before assigning
 * them.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import java.lang.Object;

public abstract class XjDialogNoteDelBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteCel;

  @NonNull
  public final TextView deleteOk;

  protected XjDialogNoteDelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteCel,
      TextView deleteOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteCel = deleteCel;
    this.deleteOk = deleteOk;
  }
}
