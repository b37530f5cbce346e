/*
 * A password reset form. The send-code button checks the username and phone number, then posts a
 * request for a verification code; if the server answers with success, a 60-second countdown locks
 * the button. The confirm button checks every field, then posts the phone number, the code, the
 * type and the Des3-encoded new password and username. On success with type 1, it clears the form
 * and closes. Both requests are tagged with this fragment, and onDestroyView cancels them along
 * with the countdown.
 */
package com.dravirex.zhongqing.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.JudgementUtil;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.encrypt.Des3;
import com.dravirex.zhongqing.net.Api;

import okhttp3.Call;

public class GetBackPasswordFragment extends BaseFragment {

    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    @Bind(R.id.tv_send_verify_code)
    TextView mTvSendVerfyCode;
    @Bind(R.id.et_phoneNum)
    EditText mEtPhoneNum;
    @Bind(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @Bind(R.id.et_set_new_pwd)
    EditText mEtSetNewPwd;
    @Bind(R.id.et_confirm_new_pwd)
    EditText mEtConfirmNewPwd;

    /* 得到验证码的类型，用于告诉服务器现在这个类型是用来忘记密码的*/
    private int mCurrentType = 1;
    @Bind(R.id.et_username)
    EditText mEtUsername;

    @Override
    protected int setResource() {
        return R.layout.fragment_get_back_password;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick(R.id.tv_confirm)
    void onTvConfirmClick(View v) {
        // Fields are checked in this order: username, phone number present, phone format, code,
        // new password, then match. The first failure shows its toast and stops. The confirm field
        // is never checked for emptiness on its own, but matching a non-empty new password already
        // rules that out. For example, "abc" against "abd" ends at the mismatch toast.
        if (TextUtils.isEmpty(mEtUsername.getText().toString().trim())) {
            showToast("请输入用户名");
        } else
            if (TextUtils.isEmpty(mEtPhoneNum.getText().toString().trim())) {
                showToast("请输入手机号码");
            } else {
                boolean isMobile = JudgementUtil.isMobileNO(mEtPhoneNum.getText().toString().trim());
                if (!isMobile) {
                    showToast("请输入合法手机号码");

                } else {
                    if (TextUtils.isEmpty(mEtVerificationCode.getText().toString().trim())) {
                        showToast("请输入验证码");

                    } else {
                        if (TextUtils.isEmpty(mEtSetNewPwd.getText().toString().trim())) {
                            showToast("请输入新密码");

                        } else if (!mEtSetNewPwd.getText().toString().trim().equals(mEtConfirmNewPwd.getText().toString().trim())) {
                            showToast("两次输入的密码不一致");

                        } else {
                            // mCurrentType is passed, so the server receives type 1 here as well
                            // as on the send-code request.
                            checkVerifyCodeFromNet(mCurrentType, mEtPhoneNum.getText().toString().trim(), mEtVerificationCode.getText().toString().trim());
                        }
                    }
                }
            }
    }

    @OnClick(R.id.tv_send_verify_code)
    void onTvSendVerfyCodeClick(View v) {
        // Same checks as the confirm button up to the phone format; the code and password fields
        // are not needed for sending a code.
        if (TextUtils.isEmpty(mEtUsername.getText().toString().trim())){
            showToast("请输入用户名");

        }else{
            if (TextUtils.isEmpty(mEtPhoneNum.getText().toString().trim())) {
                showToast("请输入手机号码");
            } else {
                boolean isMobile = JudgementUtil.isMobileNO(mEtPhoneNum.getText().toString().trim());
                if (!isMobile) {
                    showToast("请输入合法手机号码");
                } else {
                    sendVerifyCodeFromNet(mCurrentType, mEtPhoneNum.getText().toString().trim());
                }
            }
        }

    }

    /**
     * 忘记密码，修改密码提交到接口上
     */
    private void checkVerifyCodeFromNet(int type, String mobile, String code) {
        // Des3.encode can throw; any exception while building the request is only logged, and no
        // request or toast follows.
        try {
            OkHttpUtils
                    .post()
                    .url(Api.POST_USER_CHECK_VERIFYCODE)
                    .addParams("userId", UserCountCacheUtil.getCachedUserId(getActivity()) + "")
                    .addParams("type", type + "")
                    .addParams(Constant.MOBILE, mobile)
                    .addParams(Constant.CODE, code)
                    .addParams(Constant.NEWPASSWORD, Des3.encode(mEtSetNewPwd.getText().toString().trim()))
                    .addParams("userName", Des3.encode(mEtUsername.getText().toString().trim()))
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            if (getActivity() != null) {
                                showToast("修改密码失败，请检查网络后重试");
                            }
                        }

                        @Override
                        public void onResponse(BaseBean response) {
                            // An error_code of "0" means success; calling equals on the literal
                            // keeps a null code from throwing.
                            if ("0".equals(response.getError_code())){
                                //修改密码
                                if (type==1){
                                    // The response can arrive after the fragment has been
                                    // detached, so views are touched and finish() is called only
                                    // while an activity is attached.
                                    if(getActivity()!=null){
                                        mEtPhoneNum.setText("");
                                        mEtVerificationCode.setText("");
                                       mEtSetNewPwd.setText("");
                                        mEtUsername.setText("");
                                        finish();
                                    }
                                }
                            }
                            // The server's message is shown whether the request succeeded or
                            // failed.
                            showToast(response.getMsg());
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("加密戳错");
        }
    }

    /**
     * 从网络获取验证码
     */
    private void sendVerifyCodeFromNet(int type, String mobile) {
        try {
            OkHttpUtils
                    .post()
                    .url(Api.POST_USER_SEND_VERIFYCODE)
                    .addParams("userId", UserCountCacheUtil.getCachedUserId(getActivity()) + "")
                    .addParams("type", type+"")
                    .addParams(Constant.MOBILE, mobile)
                    .addParams("userName",Des3.encode(mEtUsername.getText().toString().trim()))
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                        // Network failures give no feedback and do not start the countdown, so the
                        // button stays usable.
                        @Override
                        public void onError(Call call, Exception e) {
                        }

                        @Override
                        public void onResponse(BaseBean response) {
                            if ("0".equals(response.getError_code())){
                                // The countdown starts only after the server confirms the code was
                                // sent.
                                timer.start();
                            }
                            showToast(response.getMsg());


                        }
                    });
        } catch (Exception e) {
            LogUtil.e("加密出错");
        }


    }

    /**
     * 获取验证码按钮的倒数60秒计时
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // The timer runs for 60000 ms and ticks every 1000 ms. Each tick shows the whole seconds
        // left, truncated, so 42300 ms shows 42, and keeps the button unclickable until onFinish
        // restores its text, background and clickability.
        @Override
        public void onTick(long millisUntilFinished) {
            mTvSendVerfyCode.setText(millisUntilFinished / 1000 + "秒后可重发");
            mTvSendVerfyCode.setBackgroundResource(R.drawable.shape_round_bg_white_border_gray_r4);
            mTvSendVerfyCode.setClickable(false);

        }

        @Override
        public void onFinish() {
            mTvSendVerfyCode.setEnabled(true);
            mTvSendVerfyCode.setText("获取验证码");
            mTvSendVerfyCode.setBackgroundResource(R.drawable.shape_round_bg_white_border_blue_r4);
            mTvSendVerfyCode.setClickable(true);

        }
    };

    @Override
    public void onDestroyView() {
        // Tagged requests and the timer are stopped before the view goes away, so no late response
        // or tick touches the form's views after teardown.
        OkHttpUtils.getInstance().cancelTag(this);
        timer.cancel();
        super.onDestroyView();
    }
}
