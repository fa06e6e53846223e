/*
 * Holds two public final ImageView references, ivChoose and ivPic, for one layout, both set once
 * by the protected constructor from XjAdapterAddClassifyBindingImpl.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class XjAdapterAddClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivPic;

  protected XjAdapterAddClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChoose, ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChoose = ivChoose;
    this.ivPic = ivPic;
  }
}
