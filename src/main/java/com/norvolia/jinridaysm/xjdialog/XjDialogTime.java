/*
 * Builds a dialog in the zsdialog theme showing the dl_time layout, and exposes that layout's data
 * binding through the Builder. A caller builds the Builder with a Context, calls create, and then
 * takes the binding from getDlTimeBinding to work with the views. No listeners are attached in
 * this class.
 */
package com.norvolia.jinridaysm.xjdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.DlTimeBinding;

public class XjDialogTime extends Dialog {

    public XjDialogTime(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private DlTimeBinding dlTimeBinding;

        public Builder(Context context) {
            this.context = context;
        }

        public DlTimeBinding getDlTimeBinding() {
            return dlTimeBinding;
        }

        public void setDlTimeBinding(DlTimeBinding dlTimeBinding) {
            this.dlTimeBinding = dlTimeBinding;
        }

        public XjDialogTime create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final XjDialogTime dialog = new XjDialogTime(context, R.style.zsdialog);
            View layout = inflater.inflate(R.layout.dl_time, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // getDlTimeBinding returns null before create. After create, it returns the binding of
            // the most recently created dialog, replacing whatever setDlTimeBinding held.
            dlTimeBinding = DataBindingUtil.bind(layout);


            return dialog;
        }
    }
}
