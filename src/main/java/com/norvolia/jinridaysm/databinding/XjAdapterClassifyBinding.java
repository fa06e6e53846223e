/*
 * Holds two public final view references for one layout, the LinearLayout zsOutLayout and the
 * TextView zsTvClassify, each assigned once by the protected constructor that
 * XjAdapterClassifyBindingImpl calls.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import java.lang.Object;

public abstract class XjAdapterClassifyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout zsOutLayout;

  @NonNull
  public final TextView zsTvClassify;

  protected XjAdapterClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout zsOutLayout,
      TextView zsTvClassify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zsOutLayout = zsOutLayout;
    this.zsTvClassify = zsTvClassify;
  }
}
