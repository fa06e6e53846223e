/*
 * Declares the views of a fragment layout as seventeen final fields: seven LinearLayouts, three
 * RelativeLayouts, five TextViews, one ImageView and one XjRoundImageView. The protected
 * constructor forwards component, root and local field count to ViewDataBinding and then assigns
 * each field once, in parameter order.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.norvolia.jinridaysm.xjcustom.XjRoundImageView;
import java.lang.Object;

public abstract class XjFragmentMyNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView zsAnKaitong;

  /**
   * Typed as XjRoundImageView rather than ImageView, so only an instance of that class can be
   * passed in for this field.
   */
  @NonNull
  public final XjRoundImageView zsAva;

  @NonNull
  public final LinearLayout zsLlLianxi;

  @NonNull
  public final LinearLayout zsLlPersonal;

  @NonNull
  public final LinearLayout zsLlPingjia;

  @NonNull
  public final LinearLayout zsLlThird;

  @NonNull
  public final LinearLayout zsLlYijian;

  @NonNull
  public final LinearLayout zsLlYinsi;

  @NonNull
  public final LinearLayout zsLlYonghu;

  @NonNull
  public final TextView zsName;

  @NonNull
  public final RelativeLayout zsRlNoVip;

  @NonNull
  public final RelativeLayout zsRlVip;

  @NonNull
  public final TextView zsSetting;

  @NonNull
  public final TextView zsTvVersioncode;

  @NonNull
  public final TextView zsTvVipTargetDay;

  /**
   * Parameters follow field name order, ivVip and rlAd before the zs-prefixed views, so a caller
   * must supply views in this exact sequence; a mix-up between two views of the same type, such as
   * the seven LinearLayouts, would not be caught by the compiler.
   */
  protected XjFragmentMyNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVip,
      RelativeLayout rlAd,
      TextView zsAnKaitong,
      XjRoundImageView zsAva,
      LinearLayout zsLlLianxi,
      LinearLayout zsLlPersonal,
      LinearLayout zsLlPingjia,
      LinearLayout zsLlThird,
      LinearLayout zsLlYijian,
      LinearLayout zsLlYinsi,
      LinearLayout zsLlYonghu,
      TextView zsName,
      RelativeLayout zsRlNoVip,
      RelativeLayout zsRlVip,
      TextView zsSetting,
      TextView zsTvVersioncode,
      TextView zsTvVipTargetDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVip = ivVip;
    this.rlAd = rlAd;
    this.zsAnKaitong = zsAnKaitong;
    this.zsAva = zsAva;
    this.zsLlLianxi = zsLlLianxi;
    this.zsLlPersonal = zsLlPersonal;
    this.zsLlPingjia = zsLlPingjia;
    this.zsLlThird = zsLlThird;
    this.zsLlYijian = zsLlYijian;
    this.zsLlYinsi = zsLlYinsi;
    this.zsLlYonghu = zsLlYonghu;
    this.zsName = zsName;
    this.zsRlNoVip = zsRlNoVip;
    this.zsRlVip = zsRlVip;
    this.zsSetting = zsSetting;
    this.zsTvVersioncode = zsTvVersioncode;
    this.zsTvVipTargetDay = zsTvVipTargetDay;
  }
}
