/*
 * Holds two public final ImageView references, ivBj and ivChoose, for one layout, each assigned
 * once by the protected constructor from XjAdapterBjBindingImpl.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class XjAdapterBjBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBj;

  @NonNull
  public final ImageView ivChoose;

  protected XjAdapterBjBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBj, ImageView ivChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBj = ivBj;
    this.ivChoose = ivChoose;
  }
}
