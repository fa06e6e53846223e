/*
 * Builds a delete-confirmation dialog in the zsdialog theme from the xj_dialog_note_del layout and
 * passes taps on deleteCel and deleteOk to a DialogClick callback. The caller makes a Builder with
 * a Context, sets the callback through setDialogClick, and calls create. The binding stays inside
 * the Builder, which has no getter for it.
 */
package com.norvolia.jinridaysm.xjdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.XjDialogNoteDelBinding;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

/**
 * 删除确认弹框
 */
public class Xj_Dialog_Note_Delete extends Dialog {

	public Xj_Dialog_Note_Delete(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder{
		private Context context;

		private XjDialogNoteDelBinding zsDialogNoteDelBinding;
		/**
		 * Read when a button is tapped, so it can be set after create, but it must be set before
		 * the first tap.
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


		public Xj_Dialog_Note_Delete create(){
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final Xj_Dialog_Note_Delete dialog = new Xj_Dialog_Note_Delete(context, R.style.zsdialog);
			View layout = inflater.inflate(R.layout.xj_dialog_note_del, null);
			dialog.addContentView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);
			zsDialogNoteDelBinding = DataBindingUtil.bind(layout);
			zsDialogNoteDelBinding.deleteCel.setOnClickListener(new LimitTimeClickListener() {
				@Override
				protected void onSingleClick() {
					// Calls the callback with no null check, so a tap with no callback set throws
					// a NullPointerException. The dialog is not dismissed here.
					dialogClick.cancel();
				}
			});
			zsDialogNoteDelBinding.deleteOk.setOnClickListener(new LimitTimeClickListener() {
				@Override
				protected void onSingleClick() {
					dialogClick.agree();
				}
			});
			return dialog;
		}

		//弹框自定义回调
		public interface DialogClick{
			/**
			 * Called for a deleteCel tap, and agree is called for a deleteOk tap.
			 */
			public void cancel();
			public void agree();
		}
	}
}
