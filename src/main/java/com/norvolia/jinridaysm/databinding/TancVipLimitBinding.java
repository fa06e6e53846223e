/*
 * Abstract base binding holding three TextViews of its layout as public final fields, assigned
 * once in the constructor.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import java.lang.Object;

public abstract class TancVipLimitBinding extends ViewDataBinding {
  @NonNull
  public final TextView tpViplimitDelete;

  @NonNull
  public final TextView tpViplimitOpen;

  @NonNull
  public final TextView tpViplimitSeeId;

  /**
   * Arguments come in field-name order, so the Impl passes slots 3, 1 and 2 for delete, open and
   * see-id.
   */
  protected TancVipLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tpViplimitDelete,
      TextView tpViplimitOpen,
      TextView tpViplimitSeeId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tpViplimitDelete = tpViplimitDelete;
    this.tpViplimitOpen = tpViplimitOpen;
    this.tpViplimitSeeId = tpViplimitSeeId;
  }
}
