/*
 * Builds a two-button dialog in the zsdialog theme from the xj_dialog_delete_cla layout and passes
 * the taps on its buttons to a callback. A Builder is made with a Context and given a callback
 * through setDialogClick. create inflates and binds the layout, then hooks zsTvCel to cancel and
 * zsTvOk to agree.
 */
package com.norvolia.jinridaysm.xjdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.XjDialogDeleteClaBinding;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

public class Xj_Dialog_Delete_Cla extends Dialog {

	public Xj_Dialog_Delete_Cla(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder{
		private Context context;
		private XjDialogDeleteClaBinding zsDialogDeleteClaBinding;
		/**
		 * Uses the callback interface nested in Xj_Dialog_Zhuxiao.Builder. The handlers look up
		 * this field at tap time, so setting it after create still takes effect.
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

		public XjDialogDeleteClaBinding getZsDialogDeleteClaBinding() {
			return zsDialogDeleteClaBinding;
		}

		public void setZsDialogDeleteClaBinding(XjDialogDeleteClaBinding zsDialogDeleteClaBinding) {
			this.zsDialogDeleteClaBinding = zsDialogDeleteClaBinding;
		}

		public Xj_Dialog_Delete_Cla create(){
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final Xj_Dialog_Delete_Cla dialog = new Xj_Dialog_Delete_Cla(context, R.style.zsdialog);
			View layout = inflater.inflate(R.layout.xj_dialog_delete_cla, null);
			dialog.addContentView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);
			// Stored in the Builder so callers can reach the dialog's views after create. A later
			// create replaces it.
			zsDialogDeleteClaBinding = DataBindingUtil.bind(layout);
			// A tap with no callback set is ignored. The dialog is not dismissed here, so the
			// callback must close it if needed.
			zsDialogDeleteClaBinding.zsTvCel.setOnClickListener(new LimitTimeClickListener() {
				@Override
				protected void onSingleClick() {
					if (dialogClick != null){
						dialogClick.cancel();
					}
				}
			});
			zsDialogDeleteClaBinding.zsTvOk.setOnClickListener(new LimitTimeClickListener() {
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
