/*
 * Builds a dialog in the zsdialog theme that shows the dl_date layout, and keeps that layout's
 * data binding in its Builder. Callers make a Builder with a Context, call create, and then get
 * the binding from the Builder to reach the views. Nothing here attaches listeners.
 */
package com.norvolia.jinridaysm.xjdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.DlDateBinding;

/**
 * 日期选择弹框
 */
public class XjDialogDate extends Dialog {

    public XjDialogDate(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private DlDateBinding dlDateBinding;

        public Builder(Context context) {
            this.context = context;
        }

        public DlDateBinding getDlDateBinding() {
            return dlDateBinding;
        }

        public void setDlDateBinding(DlDateBinding dlDateBinding) {
            this.dlDateBinding = dlDateBinding;
        }

        public XjDialogDate create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final XjDialogDate dialog = new XjDialogDate(context, R.style.zsdialog);
            View layout = inflater.inflate(R.layout.dl_date, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // The binding is stored in the Builder, so getDlDateBinding returns null before
            // create. Each later create replaces it with the newest dialog's binding, overwriting
            // anything passed to setDlDateBinding.
            dlDateBinding = DataBindingUtil.bind(layout);


            return dialog;
        }
    }
}
