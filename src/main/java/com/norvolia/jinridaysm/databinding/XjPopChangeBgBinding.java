/*
 * Declares the binding type for a layout whose only named view is a RecyclerView, exposed as a
 * non-null final field set once in the constructor.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class XjPopChangeBgBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bujuBgRecyc;

  protected XjPopChangeBgBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView bujuBgRecyc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bujuBgRecyc = bujuBgRecyc;
  }
}
