/*
 * Declares the binding type for a layout holding a RecyclerView and a TextView, exposing both as
 * non-null final fields that a subclass sets once through the protected constructor.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.Object;

public abstract class XjFragmentRiliBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView zsRecyc;

  @NonNull
  public final TextView zsTopAdd;

  protected XjFragmentRiliBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView zsRecyc,
      TextView zsTopAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zsRecyc = zsRecyc;
    this.zsTopAdd = zsTopAdd;
  }
}
