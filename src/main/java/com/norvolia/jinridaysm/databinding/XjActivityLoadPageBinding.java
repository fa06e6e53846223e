/*
 * Exposes a single ViewPager reference. The constructor forwards component, root and local field
 * count to ViewDataBinding and stores the pager a subclass resolved from the layout.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class XjActivityLoadPageBinding extends ViewDataBinding {
  @NonNull public final ViewPager pcViewPager;

  protected XjActivityLoadPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pcViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pcViewPager = pcViewPager;
  }
}
