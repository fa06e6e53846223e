/*
 * Builds a two-button dialog in the zsdialog theme from the xj_dialog_loginout layout and reports
 * the taps through the Builder's own DialogClick interface. The caller makes a Builder with a
 * Context and sets a callback through setDialogClick. create inflates and binds the layout, then
 * ties zsTvCel to cancel and zsTvOk to agree.
 */
package com.norvolia.jinridaysm.xjdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.XjDialogLoginoutBinding;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

/**
 * 退出当前账号
 */
public class Xj_Dialog_Logout extends Dialog {

	public Xj_Dialog_Logout(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder{
		private Context context;
		private XjDialogLoginoutBinding zsDialogLoginoutBinding;
		/**
		 * Read by the click handlers at the moment of a tap, so the callback may be set before or
		 * after create.
		 */
		private DialogClick dialogClick;
		public Builder(Context context){
			this.context = context;
		}

		public DialogClick getDialogClick() {
			return dialogClick;
		}

		public void setDialogClick(DialogClick dialogClick) {
			this.dialogClick = dialogClick;
		}

		public XjDialogLoginoutBinding getZsDialogLoginoutBinding() {
			return zsDialogLoginoutBinding;
		}

		public void setZsDialogLoginoutBinding(XjDialogLoginoutBinding zsDialogLoginoutBinding) {
			this.zsDialogLoginoutBinding = zsDialogLoginoutBinding;
		}

		public Xj_Dialog_Logout create(){
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final Xj_Dialog_Logout dialog = new Xj_Dialog_Logout(context, R.style.zsdialog);
			View layout = inflater.inflate(R.layout.xj_dialog_loginout, null);
			dialog.addContentView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);
			// Kept in the Builder and replaced on every create, so getZsDialogLoginoutBinding is
			// null until the first create.
			zsDialogLoginoutBinding = DataBindingUtil.bind(layout);
			// Taps are ignored while no callback is set. The handler does not dismiss the dialog,
			// so the callback decides whether to close it.
			zsDialogLoginoutBinding.zsTvCel.setOnClickListener(new LimitTimeClickListener() {
				@Override
				protected void onSingleClick() {
					if (dialogClick != null){
						dialogClick.cancel();
					}
				}
			});
			zsDialogLoginoutBinding.zsTvOk.setOnClickListener(new LimitTimeClickListener() {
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
			/**
			 * Runs on a zsTvCel tap, and agree runs on a zsTvOk tap, each only when a callback is
			 * set.
			 */
			public void cancel();
			public void agree();
		}
	}
}
