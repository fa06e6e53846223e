/*
 * Base binding for a layout without id-mapped child views; its constructor just forwards its three
 * arguments to ViewDataBinding.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import java.lang.Object;

public abstract class XjDialogProvicyBinding extends ViewDataBinding {
  protected XjDialogProvicyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
