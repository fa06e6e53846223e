/*
 * Builds a dialog with the zsdialog style whose content is the tanc_vip_limit layout, and routes
 * its three button clicks to a callback the caller supplies. Callers make a Builder with a
 * Context, set a DialogClick, then call create() to get the dialog. create() inflates the layout,
 * binds it with data binding, and gives each button a LimitTimeClickListener whose onSingleClick
 * calls delete(), openVip() or seeId().
 */
package com.norvolia.jinridaysm.adUtil;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.TancVipLimitBinding;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

/**
 * 限免会员的提示弹框
 */
public class Tanc_vipLimit extends Dialog {

    public Tanc_vipLimit(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {

        private Context context;
        private DialogClick dialogClick;
        /**
         * Replaced on every create() call, so it always refers to the views of the most recently
         * built dialog.
         */
        private TancVipLimitBinding binding;

        public DialogClick getDialogClick() {
            return dialogClick;
        }

        public void setDialogClick(DialogClick dialogClick) {
            this.dialogClick = dialogClick;
        }



        public Builder(Context context) {
            this.context = context;
        }



        /**
         * Each call builds a new dialog and a new inflated view, so one Builder can produce
         * several independent dialogs that share the same DialogClick.
         */
        public Tanc_vipLimit create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final Tanc_vipLimit dialog = new Tanc_vipLimit(context, R.style.zsdialog);
            View view = inflater.inflate(R.layout.tanc_vip_limit, null);
            dialog.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(view);
            binding = DataBindingUtil.bind(view);
            // Each listener reads dialogClick when its button is clicked, not when create() runs,
            // so setDialogClick may be called before or after create() but must be called before
            // the first click.
            binding.tpViplimitDelete.setOnClickListener(new LimitTimeClickListener() {
                @Override
                protected void onSingleClick() {
                    dialogClick.delete();
                }
            });
            binding.tpViplimitOpen.setOnClickListener(new LimitTimeClickListener() {
                @Override
                protected void onSingleClick() {
                    dialogClick.openVip();
                }
            });

            binding.tpViplimitSeeId.setOnClickListener(new LimitTimeClickListener() {
                @Override
                protected void onSingleClick() {
                    dialogClick.seeId();
                }
            });
            return dialog;
        }

        /**
         * Implemented by the caller: seeId, openVip and delete run for the tpViplimitSeeId,
         * tpViplimitOpen and tpViplimitDelete buttons respectively.
         */
        public interface DialogClick
        {
            void seeId();
            void openVip();
            void delete();
        }

    }
}
