/*
 * Holds four public final view references for one layout: two ImageViews, a LinearLayout and a
 * TextView. The protected constructor assigns each once, from views
 * XjAdapterChooseClassifyBindingImpl finds in the inflated tree.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import java.lang.Object;

public abstract class XjAdapterChooseClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvClassifyName;

  protected XjAdapterChooseClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChoose,
      ImageView ivPic,
      LinearLayout llLayout,
      TextView tvClassifyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChoose = ivChoose;
    this.ivPic = ivPic;
    this.llLayout = llLayout;
    this.tvClassifyName = tvClassifyName;
  }
}
