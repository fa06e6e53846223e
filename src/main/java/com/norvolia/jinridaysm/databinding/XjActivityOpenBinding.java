/*
 * Declares no view fields; the constructor only forwards component, root and local field count to
 * ViewDataBinding.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class XjActivityOpenBinding extends ViewDataBinding {
  protected XjActivityOpenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
