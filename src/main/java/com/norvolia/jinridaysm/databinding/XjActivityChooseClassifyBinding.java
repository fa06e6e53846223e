/*
 * Holds final references to two TextViews and a RecyclerView from one layout, passed in by a
 * subclass and stored once; no content is set here.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class XjActivityChooseClassifyBinding extends ViewDataBinding {
  @NonNull public final TextView zsAnAdd;
  @NonNull public final TextView zsBack;
  @NonNull public final RecyclerView zsRecyc;

  /**
   * Parameters come in field-name order: zsAnAdd, zsBack, zsRecyc.
   */
  protected XjActivityChooseClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView zsAnAdd, TextView zsBack, RecyclerView zsRecyc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zsAnAdd = zsAnAdd;
    this.zsBack = zsBack;
    this.zsRecyc = zsRecyc;
  }
}
