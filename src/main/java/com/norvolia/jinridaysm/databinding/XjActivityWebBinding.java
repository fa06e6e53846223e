/*
 * Holds three public final view references for one layout, two TextViews and a WebView, each set
 * once by the protected constructor from views XjActivityWebBindingImpl takes from the inflated
 * tree.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class XjActivityWebBinding extends ViewDataBinding {
  @NonNull public final TextView tpBack;
  @NonNull public final TextView wzTitle;
  @NonNull public final WebView zsViewWeb;

  protected XjActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tpBack, TextView wzTitle, WebView zsViewWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tpBack = tpBack;
    this.wzTitle = wzTitle;
    this.zsViewWeb = zsViewWeb;
  }
}
