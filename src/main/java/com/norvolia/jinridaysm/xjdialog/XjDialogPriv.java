/*
 * Builds a dialog in the zsdialog theme whose content is the dl_my_priv layout, and stores the
 * data binding of that layout in the Builder. The caller creates a Builder from a Context, calls
 * create, and then reads getDlMyPrivBinding to reach the views. This class wires no listeners.
 */
package com.norvolia.jinridaysm.xjdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.DlMyPrivBinding;

public class XjDialogPriv extends Dialog {

    public XjDialogPriv(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private DlMyPrivBinding dlMyPrivBinding;

        public Builder(Context context) {
            this.context = context;
        }

        public DlMyPrivBinding getDlMyPrivBinding() {
            return dlMyPrivBinding;
        }

        public void setDlMyPrivBinding(DlMyPrivBinding dlMyPrivBinding) {
            this.dlMyPrivBinding = dlMyPrivBinding;
        }

        public XjDialogPriv create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final XjDialogPriv dialog = new XjDialogPriv(context, R.style.zsdialog);
            View layout = inflater.inflate(R.layout.dl_my_priv, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // Until create runs, getDlMyPrivBinding returns null. Each call to create overwrites
            // the field with the binding of the dialog it just built, replacing any value set
            // through setDlMyPrivBinding.
            dlMyPrivBinding = DataBindingUtil.bind(layout);


            return dialog;
        }
    }
}
