/*
 * Builds a two-button dialog in the zsdialog theme from the xj_dialog_zujian layout and forwards
 * the button taps to a callback. The Builder takes the Context and receives the callback through
 * setDialogClick. create then inflates the layout, binds it, and attaches click listeners to
 * zsTvCel and zsTvOk.
 */
package com.norvolia.jinridaysm.xjdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.XjDialogZujianBinding;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

/**
 * 组件选择展示弹框
 */
public class XjDialogZujian extends Dialog {

	public XjDialogZujian(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder{
		private Context context;
		private XjDialogZujianBinding zsDialogZujianBinding;
		/**
		 * Typed as the callback interface nested in Xj_Dialog_Zhuxiao.Builder. The click handlers
		 * read this field when a tap is handled, so the callback can be set before or after
		 * create.
		 */
		private Xj_Dialog_Zhuxiao.Builder.DialogClick dialogClick;
		public Builder(Context context){
			this.context = context;
		}

		public Xj_Dialog_Zhuxiao.Builder.DialogClick getDialogClick() {
			return dialogClick;
		}

		public void setDialogClick(Xj_Dialog_Zhuxiao.Builder.DialogClick dialogClick) {
			this.dialogClick = dialogClick;
		}

		public XjDialogZujianBinding getZsDialogZujianBinding() {
			return zsDialogZujianBinding;
		}

		public void setZsDialogZujianBinding(XjDialogZujianBinding zsDialogZujianBinding) {
			this.zsDialogZujianBinding = zsDialogZujianBinding;
		}

		public XjDialogZujian create(){
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final XjDialogZujian dialog = new XjDialogZujian(context, R.style.zsdialog);
			View layout = inflater.inflate(R.layout.xj_dialog_zujian, null);
			dialog.addContentView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);
			// The binding is kept in the Builder, replacing any earlier one, so callers can reach
			// the views after create.
			zsDialogZujianBinding = DataBindingUtil.bind(layout);
			// When no callback is set, a tap does nothing. Neither handler dismisses the dialog,
			// so closing it is left to the callback.
			zsDialogZujianBinding.zsTvCel.setOnClickListener(new LimitTimeClickListener() {
				@Override
				protected void onSingleClick() {
					if (dialogClick != null){
						dialogClick.cancel();
					}
				}
			});
			zsDialogZujianBinding.zsTvOk.setOnClickListener(new LimitTimeClickListener() {
				@Override
				protected void onSingleClick() {
					if (dialogClick != null){
						dialogClick.agree();
					}
				}
			});
			return dialog;
		}

		//弹框自定义回调
		public interface DialogClick{
			public void cancel();
			public void agree();
		}
	}
}
