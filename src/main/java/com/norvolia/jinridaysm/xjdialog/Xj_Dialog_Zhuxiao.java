/*
 * Builds a dialog from the xj_dialog_zhuxiao layout with the zsdialog theme and routes its two
 * buttons to a caller-supplied DialogClick. A caller sets the callback on Builder, calls create()
 * and then shows the returned dialog. The button listeners read dialogClick only at click time, so
 * a callback set after create() still takes effect.
 */
package com.norvolia.jinridaysm.xjdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.XjDialogZhuxiaoBinding;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

public class Xj_Dialog_Zhuxiao extends Dialog {
    public Xj_Dialog_Zhuxiao(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private DialogClick dialogClick;
        private XjDialogZhuxiaoBinding zsDialogZhuxiaoBinding;

        public Builder(Context context) {
            this.context = context;
        }

        public DialogClick getDialogClick() {
            return dialogClick;
        }

        public void setDialogClick(DialogClick dialogClick) {
            this.dialogClick = dialogClick;
        }

        public XjDialogZhuxiaoBinding getZsDialogZhuxiaoBinding() {
            return zsDialogZhuxiaoBinding;
        }

        public void setZsDialogZhuxiaoBinding(XjDialogZhuxiaoBinding zsDialogZhuxiaoBinding) {
            this.zsDialogZhuxiaoBinding = zsDialogZhuxiaoBinding;
        }

        public Xj_Dialog_Zhuxiao create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final Xj_Dialog_Zhuxiao dialog = new Xj_Dialog_Zhuxiao(context, R.style.zsdialog);
            View layout = inflater.inflate(R.layout.xj_dialog_zhuxiao, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            // Binds the inflated layout and overwrites any binding given through the setter, so
            // the getter returns this binding only after create() has run.
            zsDialogZhuxiaoBinding = DataBindingUtil.bind(layout);


            // Neither listener dismisses the dialog, so the callback must do that itself; with no
            // callback set, a click does nothing.
            zsDialogZhuxiaoBinding.zsTvCel.setOnClickListener(new LimitTimeClickListener() {
                @Override
                protected void onSingleClick() {
                    if (dialogClick != null) {
                        dialogClick.cancel();
                    }
                }
            });
            zsDialogZhuxiaoBinding.zsTvOk.setOnClickListener(new LimitTimeClickListener() {
                @Override
                protected void onSingleClick() {
                    if (dialogClick != null) {
                        dialogClick.agree();
                    }
                }
            });


            // The dialog is returned unshown, so the caller must call show().
            return dialog;
        }

        /**
         * cancel() is fired by the zsTvCel view and agree() by the zsTvOk view.
         */
        public interface DialogClick {
            void cancel();

            void agree();

        }

    }
}
