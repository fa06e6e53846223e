/*
 * Holds three public final view references for one layout, two LinearLayouts and a TextView,
 * assigned once by the protected constructor. XjActivityPersonalSetBindingImpl finds these views
 * in the inflated tree and passes them in this parameter order.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class XjActivityPersonalSetBinding extends ViewDataBinding {
  @NonNull public final LinearLayout bujuTuichu;
  @NonNull public final LinearLayout bujuZhuxiao;
  @NonNull public final TextView tpBack;

  protected XjActivityPersonalSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bujuTuichu, LinearLayout bujuZhuxiao, TextView tpBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bujuTuichu = bujuTuichu;
    this.bujuZhuxiao = bujuZhuxiao;
    this.tpBack = tpBack;
  }
}
