package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import java.lang.Object;

/**
 * Declares the binding type for a login layout, exposing two TextViews, an ImageView, a
 * LinearLayout and one more TextView as non-null final fields. The constructor's parameter order,
 * not the field order, decides which array slot each field receives in the implementation.
 */
public abstract class XjWxToLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView zsBack;

  @NonNull
  public final ImageView zsIvLoginAgree;

  @NonNull
  public final LinearLayout zsLlLogin;

  @NonNull
  public final TextView zsTvAgreement;

  @NonNull
  public final TextView zsTvUser;

  /**
   * Parameter order here is what the implementation must match when it casts its bindings slots;
   * the 0 it passes for _localFieldCount means no observed fields.
   */
  protected XjWxToLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView zsBack,
      ImageView zsIvLoginAgree,
      LinearLayout zsLlLogin,
      TextView zsTvAgreement,
      TextView zsTvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zsBack = zsBack;
    this.zsIvLoginAgree = zsIvLoginAgree;
    this.zsLlLogin = zsLlLogin;
    this.zsTvAgreement = zsTvAgreement;
    this.zsTvUser = zsTvUser;
  }
}
