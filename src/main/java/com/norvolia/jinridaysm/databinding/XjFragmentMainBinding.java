/*
 * Holds the views of a fragment layout: two RecyclerViews, one ImageView, four TextViews and two
 * LinearLayouts. Each final field is set once by the protected constructor after ViewDataBinding
 * receives the component, root and local field count.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.Object;

public abstract class XjFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView zsIvTop;

  @NonNull
  public final LinearLayout zsLlNoData;

  @NonNull
  public final RecyclerView zsRecyc;

  @NonNull
  public final TextView zsTopAdd;

  @NonNull
  public final TextView zsTvTopDay;

  @NonNull
  public final TextView zsTvTopNum;

  @NonNull
  public final TextView zsTvTopTitle;

  @NonNull
  public final RecyclerView zsTypeRecyc;

  @NonNull
  public final LinearLayout zsViewTop;

  /**
   * Parameters run in field name order, so callers must match this sequence rather than the
   * layout's order; the subclass, for example, passes slot 5 first.
   */
  protected XjFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView zsIvTop,
      LinearLayout zsLlNoData,
      RecyclerView zsRecyc,
      TextView zsTopAdd,
      TextView zsTvTopDay,
      TextView zsTvTopNum,
      TextView zsTvTopTitle,
      RecyclerView zsTypeRecyc,
      LinearLayout zsViewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zsIvTop = zsIvTop;
    this.zsLlNoData = zsLlNoData;
    this.zsRecyc = zsRecyc;
    this.zsTopAdd = zsTopAdd;
    this.zsTvTopDay = zsTvTopDay;
    this.zsTvTopNum = zsTvTopNum;
    this.zsTvTopTitle = zsTvTopTitle;
    this.zsTypeRecyc = zsTypeRecyc;
    this.zsViewTop = zsViewTop;
  }
}
