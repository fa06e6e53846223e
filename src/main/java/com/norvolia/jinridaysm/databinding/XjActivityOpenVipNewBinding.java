/*
 * Declares the view holder for one screen layout: 33 public final view references, each a
 * LinearLayout, FrameLayout, ImageView or TextView, that callers read directly to change or listen
 * to those views. Each field is assigned exactly once, in the protected constructor, so a holder
 * always points at the views of the single inflated tree it was built from.
 * XjActivityOpenVipNewBindingImpl is the subclass here that finds each view in that tree and
 * passes them in. It passes them in the parameter order below, which follows alphabetical field
 * order rather than the layout's index order.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class XjActivityOpenVipNewBinding extends ViewDataBinding {
  /**
   * bujuAliPay and bujuWechatPay are the only LinearLayout fields outside the three package
   * groups. The Impl fills them from indices 29 and 27, next to tpAlipay at 30 and tpWechat at 28.
   */
  @NonNull public final LinearLayout bujuAliPay;
  @NonNull public final LinearLayout bujuLlPackage1;
  @NonNull public final LinearLayout bujuLlPackage2;
  @NonNull public final LinearLayout bujuLlPackage3;
  /**
   * Each bujuPackageN FrameLayout pairs with a bujuLlPackageN LinearLayout. In the Impl, package 1
   * takes indices 6 and 7, package 2 takes 13 and 14, and package 3 takes 20 and 21.
   */
  @NonNull public final FrameLayout bujuPackage1;
  @NonNull public final FrameLayout bujuPackage2;
  @NonNull public final FrameLayout bujuPackage3;
  @NonNull public final LinearLayout bujuWechatPay;
  @NonNull public final ImageView ivUserP;
  @NonNull public final TextView ivVip;
  @NonNull public final TextView tishiHlfyearHint;
  @NonNull public final TextView tishiMonthHint;
  @NonNull public final TextView tishiYearHint;
  @NonNull public final ImageView tpAlipay;
  @NonNull public final ImageView tpWechat;
  @NonNull public final TextView tvCommend1;
  @NonNull public final TextView tvCommend2;
  @NonNull public final TextView tvCommend3;
  @NonNull public final TextView tvHlfyearNum;
  @NonNull public final TextView tvHlfyearType;
  @NonNull public final TextView tvHlfyearUnit;
  @NonNull public final TextView tvMonthNum;
  @NonNull public final TextView tvMonthType;
  @NonNull public final TextView tvMonthUnit;
  @NonNull public final TextView tvTimeLimit;
  @NonNull public final TextView tvUserP;
  @NonNull public final TextView tvYearNum;
  @NonNull public final TextView tvYearType;
  @NonNull public final TextView tvYearUnit;
  @NonNull public final ImageView zsAva;
  @NonNull public final TextView zsBack;
  @NonNull public final TextView zsName;
  @NonNull public final TextView zsTvKaitong;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The Impl always sends 0, matching its
   * onFieldChange, which ignores every change.
   */
  protected XjActivityOpenVipNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bujuAliPay, LinearLayout bujuLlPackage1, LinearLayout bujuLlPackage2,
      LinearLayout bujuLlPackage3, FrameLayout bujuPackage1, FrameLayout bujuPackage2,
      FrameLayout bujuPackage3, LinearLayout bujuWechatPay, ImageView ivUserP, TextView ivVip,
      TextView tishiHlfyearHint, TextView tishiMonthHint, TextView tishiYearHint,
      ImageView tpAlipay, ImageView tpWechat, TextView tvCommend1, TextView tvCommend2,
      TextView tvCommend3, TextView tvHlfyearNum, TextView tvHlfyearType, TextView tvHlfyearUnit,
      TextView tvMonthNum, TextView tvMonthType, TextView tvMonthUnit, TextView tvTimeLimit,
      TextView tvUserP, TextView tvYearNum, TextView tvYearType, TextView tvYearUnit,
      ImageView zsAva, TextView zsBack, TextView zsName, TextView zsTvKaitong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bujuAliPay = bujuAliPay;
    this.bujuLlPackage1 = bujuLlPackage1;
    this.bujuLlPackage2 = bujuLlPackage2;
    this.bujuLlPackage3 = bujuLlPackage3;
    this.bujuPackage1 = bujuPackage1;
    this.bujuPackage2 = bujuPackage2;
    this.bujuPackage3 = bujuPackage3;
    this.bujuWechatPay = bujuWechatPay;
    this.ivUserP = ivUserP;
    this.ivVip = ivVip;
    this.tishiHlfyearHint = tishiHlfyearHint;
    this.tishiMonthHint = tishiMonthHint;
    this.tishiYearHint = tishiYearHint;
    this.tpAlipay = tpAlipay;
    this.tpWechat = tpWechat;
    this.tvCommend1 = tvCommend1;
    this.tvCommend2 = tvCommend2;
    this.tvCommend3 = tvCommend3;
    this.tvHlfyearNum = tvHlfyearNum;
    this.tvHlfyearType = tvHlfyearType;
    this.tvHlfyearUnit = tvHlfyearUnit;
    this.tvMonthNum = tvMonthNum;
    this.tvMonthType = tvMonthType;
    this.tvMonthUnit = tvMonthUnit;
    this.tvTimeLimit = tvTimeLimit;
    this.tvUserP = tvUserP;
    this.tvYearNum = tvYearNum;
    this.tvYearType = tvYearType;
    this.tvYearUnit = tvYearUnit;
    this.zsAva = zsAva;
    this.zsBack = zsBack;
    this.zsName = zsName;
    this.zsTvKaitong = zsTvKaitong;
  }
}
