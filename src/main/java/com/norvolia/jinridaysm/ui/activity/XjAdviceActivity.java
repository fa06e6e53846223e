/*
 * Collects user feedback and posts it as JSON to the feedback endpoint through EasyHttp. The form
 * has a problem type picked from four buttons, a description and contact details. All type buttons
 * share one click handler, which updates problemType and swaps backgrounds so only the picked
 * button shows the selected drawable. Submission runs its checks in onClick before postMessage,
 * and a response code of 0 opens XjAdviceSuccActivity, which in turn finishes this screen.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.DeviceUtils;
import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.adUtil.SPUtils;
import com.norvolia.jinridaysm.adUtil.Utils;
import com.norvolia.jinridaysm.data.intn.XjProblemEntity;
import com.norvolia.jinridaysm.databinding.XjActivityAdviceBinding;
import com.norvolia.jinridaysm.xjinterface.XjJiekouCallBack;
import com.norvolia.jinridaysm.xjinterface.XjJiekouUrl;
import com.norvolia.jinridaysm.xjutil.TextFilterUtil;
import com.luck.picture.lib.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

public class XjAdviceActivity extends XjBaseActivity implements View.OnClickListener {
    private XjActivityAdviceBinding binding;
    public static void zsQidong(Context context) {
        Intent intent = new Intent(context, XjAdviceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xj_activity_advice);
        initView();
    }


    /**
     * Holds the label sent as the feedback type. initView sets it to the first button's label, so
     * a submit without tapping any type still sends a value.
     */
    String problemType;
    private void initView() {
        problemType = "功能异常";
        binding.pcBack.setOnClickListener(this);
        binding.anStyle1.setOnClickListener(this);
        binding.anStyle2.setOnClickListener(this);
        binding.anStyle3.setOnClickListener(this);
        binding.anStyle4.setOnClickListener(this);
        binding.anPull.setOnClickListener(this);
        // Only afterTextChanged does work here, keeping the counter in step with the description.
        binding.etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 500; for example, 12 typed characters display
                // "12/500".
                binding.wzProblemNum.setText(binding.etDetail.getText().length()+"/500");
            }
        });
        binding.wzEmail.setText(TextFilterUtil.ToDBC("如您还有其他问题，可联系我们的工作人员（feedback@example.com)"));
    }

    @Override
    public void onClick(View v) {

        // Each type branch sets all four backgrounds, so the selected drawable moves to the tapped
        // button instead of piling up.
        if (v.getId() == R.id.pc_back) {
            finish();
        } else if (v.getId() == R.id.an_style1) {

            problemType = "功能异常";
            binding.anStyle1.setBackgroundResource(R.drawable.back_bt_ok);
            binding.anStyle2.setBackgroundResource(R.drawable.back_bt_cancel);
            binding.anStyle3.setBackgroundResource(R.drawable.back_bt_cancel);
            binding.anStyle4.setBackgroundResource(R.drawable.back_bt_cancel);

        } else if (v.getId() == R.id.an_style2) {
            problemType = "体验问题";
            binding.anStyle1.setBackgroundResource(R.drawable.back_bt_cancel);
            binding.anStyle2.setBackgroundResource(R.drawable.back_bt_ok);
            binding.anStyle3.setBackgroundResource(R.drawable.back_bt_cancel);
            binding.anStyle4.setBackgroundResource(R.drawable.back_bt_cancel);
        } else if (v.getId() == R.id.an_style3) {
            problemType = "产品建议";
            binding.anStyle1.setBackgroundResource(R.drawable.back_bt_cancel);
            binding.anStyle2.setBackgroundResource(R.drawable.back_bt_cancel);
            binding.anStyle3.setBackgroundResource(R.drawable.back_bt_ok);
            binding.anStyle4.setBackgroundResource(R.drawable.back_bt_cancel);
        } else if (v.getId() == R.id.an_style4) {
            problemType = "其他问题";
            binding.anStyle1.setBackgroundResource(R.drawable.back_bt_cancel);
            binding.anStyle2.setBackgroundResource(R.drawable.back_bt_cancel);
            binding.anStyle3.setBackgroundResource(R.drawable.back_bt_cancel);
            binding.anStyle4.setBackgroundResource(R.drawable.back_bt_ok);

        } else if (v.getId() == R.id.an_pull) {


            // Checking stops at the first failure: an empty description, then fewer than 5
            // characters, then an empty contact field. For example, 4 typed characters pass the
            // first check but fail the second.
            if(TextUtils.isEmpty(binding.etDetail.getText())){
                ToastUtils.showToast(this,"请填写问题说明");
                return;
            }
            if(binding.etDetail.getText().length() < 5){
                ToastUtils.showToast(this,"问题说明字数不得少于5个");
                return;
            }
            if(TextUtils.isEmpty(binding.etLianxiInfo.getText())){
                ToastUtils.showToast(this,"请填写联系方式");
                return;
            }


            postMessage();
        }
    }

    private void postMessage() {
        // Sends the package name, device id, channel name, SDK level, description, contact, type
        // and the OAID from SPUtils under the fileId key. The field values are read when the
        // request is built.
        EasyHttp.post("/renren-api/api/appUser/feedback/save")
                .bindLife(XjAdviceActivity.this)
                .json(XjJiekouUrl.pullWenti.packageName, getPackageName())
                .json(XjJiekouUrl.pullWenti.deviceId, DeviceUtils.getUniqueDeviceId())
                .json(XjJiekouUrl.pullWenti.agentId, Utils.getChannelName())
                .json(XjJiekouUrl.pullWenti.deviceVesrion, Build.VERSION.SDK_INT)
                .json(XjJiekouUrl.pullWenti.feedbackContennt,binding.etDetail.getText().toString())
                .json(XjJiekouUrl.pullWenti.contactInformation, binding.etLianxiInfo.getText().toString())
                .json(XjJiekouUrl.pullWenti.type, problemType)
                .json(XjJiekouUrl.pullWenti.fileId, SPUtils.getInstance().getOaid())
                .execute(new XjJiekouCallBack<XjProblemEntity>(this) {
                    @Override
                    public void onError(ApiException e) {
                        // Failure handling is left to XjJiekouCallBack; the form keeps its
                        // contents, so the user can submit again.
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(XjProblemEntity xjProblemEntity) {
                        // Any other code leaves the user on this form with no action from this
                        // handler. On success this screen is not finished here;
                        // XjAdviceSuccActivity finishes it through the tracked activity list.
                        if(xjProblemEntity.getCode() == 0){
                            XjAdviceSuccActivity.zsQidong(XjAdviceActivity.this);
                        }
                    }
                });


    }
}
