/*
 * Holds four public final view references for one layout: ivPic, llLayout, tvClassifyName and
 * tvNum. Each is set once in the protected constructor, whose parameter order
 * XjAdapterFgClassifyBindingImpl must match when it passes views from its bindings array.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class XjAdapterFgClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvClassifyName;

  @NonNull
  public final TextView tvNum;

  protected XjAdapterFgClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPic, LinearLayout llLayout, TextView tvClassifyName, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.llLayout = llLayout;
    this.tvClassifyName = tvClassifyName;
    this.tvNum = tvNum;
  }
}
