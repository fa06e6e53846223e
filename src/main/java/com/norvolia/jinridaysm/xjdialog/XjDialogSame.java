/*
 * Builds a dialog in the zsdialog theme from the dl_samed layout, and holds the layout's data
 * binding in the Builder for the caller. The order of use is: construct the Builder with a
 * Context, call create, then call getDlSamedBinding to reach the views. No click handling is set
 * up here.
 */
package com.norvolia.jinridaysm.xjdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.DlSamedBinding;

public class XjDialogSame extends Dialog {

    public XjDialogSame(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private DlSamedBinding dlSamedBinding;

        public Builder(Context context) {
            this.context = context;
        }

        public DlSamedBinding getDlSamedBinding() {
            return dlSamedBinding;
        }

        public void setDlSamedBinding(DlSamedBinding dlSamedBinding) {
            this.dlSamedBinding = dlSamedBinding;
        }

        public XjDialogSame create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final XjDialogSame dialog = new XjDialogSame(context, R.style.zsdialog);
            View layout = inflater.inflate(R.layout.dl_samed, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // This field stays null until create has run. A second create replaces it with the
            // second dialog's binding, and so does any value given earlier to setDlSamedBinding.
            dlSamedBinding = DataBindingUtil.bind(layout);


            return dialog;
        }
    }
}
