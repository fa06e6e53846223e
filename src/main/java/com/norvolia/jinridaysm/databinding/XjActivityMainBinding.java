/*
 * Holds the three views of this layout: a RelativeLayout, an XjBottomBar and a FrameLayout. The
 * constructor stores them after ViewDataBinding receives component, root and local field count.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.norvolia.jinridaysm.xjcustom.XjBottomBar;

public abstract class XjActivityMainBinding extends ViewDataBinding {
  /**
   * The layout root itself, filled from slot 0 by the subclass.
   */
  @NonNull public final RelativeLayout myRoot;
  @NonNull public final XjBottomBar zsBottomBar;
  @NonNull public final FrameLayout zsMainFramelayout;

  protected XjActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout myRoot, XjBottomBar zsBottomBar, FrameLayout zsMainFramelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myRoot = myRoot;
    this.zsBottomBar = zsBottomBar;
    this.zsMainFramelayout = zsMainFramelayout;
  }
}
