/*
 * Holds five view references that a subclass resolves from the inflated layout. The constructor
 * passes component, root and local field count to ViewDataBinding and then only stores each view.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class XjActivityClassifyDetailBinding extends ViewDataBinding {
  @NonNull public final TextView ivBack;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView zsIvDelete;
  @NonNull public final LinearLayout zsLlNoData;
  @NonNull public final RecyclerView zsRecyc;

  /**
   * Views arrive in alphabetical order of field name; three of them share the type TextView, so a
   * swapped argument still compiles.
   */
  protected XjActivityClassifyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivBack, TextView tvTitle, TextView zsIvDelete,
      LinearLayout zsLlNoData, RecyclerView zsRecyc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.zsIvDelete = zsIvDelete;
    this.zsLlNoData = zsLlNoData;
    this.zsRecyc = zsRecyc;
  }
}
