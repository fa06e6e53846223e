/*
 * Holds two TextView references, zsBack and zsTvToMain, which a subclass resolves from the layout.
 * The constructor passes component, root and local field count to ViewDataBinding before storing
 * them.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class XjActivityOpenSuccBinding extends ViewDataBinding {
  @NonNull public final TextView zsBack;
  @NonNull public final TextView zsTvToMain;

  protected XjActivityOpenSuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView zsBack, TextView zsTvToMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zsBack = zsBack;
    this.zsTvToMain = zsTvToMain;
  }
}
