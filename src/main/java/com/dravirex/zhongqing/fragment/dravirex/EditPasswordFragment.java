/*
 * Lets the user change their password: on confirm, three fields are checked in order, then
 * editPasswordFromNet posts the user id and the new and old passwords and reacts to the server's
 * reply. On error code "0" the new password is cached locally and the screen closes; any other
 * reply only shows its message. The request is tagged with the fragment so onDestroyView can
 * cancel it.
 */
package com.dravirex.zhongqing.fragment.dravirex;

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
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.net.Api;

import okhttp3.Call;

public class EditPasswordFragment extends BaseFragment {
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    @Bind(R.id.et_set_new_pwd)
    EditText mEtSetNewPwd;
    @Bind(R.id.et_confirm_new_pwd)
    EditText mEtConfirmNewPwd;
    @Bind(R.id.et_old_pwd)
    EditText mEtOldPwd;

    @Override
    protected int setResource() {
        return R.layout.fragment_edit_password;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick(R.id.tv_confirm)
    void onTvConfirmClick(View v) {
        // Checks run in the order old, new, confirm, each on trimmed text, so whitespace-only
        // input counts as empty and only the first empty field is reported.
        if (TextUtils.isEmpty(mEtOldPwd.getText().toString().trim())) {
            showToast("请输入原密码");
        } else if (TextUtils.isEmpty(mEtSetNewPwd.getText().toString().trim())) {
            showToast("请输入新密码");
        } else if (TextUtils.isEmpty(mEtConfirmNewPwd.getText().toString().trim())) {
            showToast("请输入确认密码");
        } else if (mEtConfirmNewPwd.getText().toString().trim().equals(mEtSetNewPwd.getText().toString().trim())) {
            editPasswordFromNet(mEtOldPwd.getText().toString().trim(), mEtConfirmNewPwd.getText().toString().trim());
        } else {
            showToast("新密码不一致");
        }
    }

    private void editPasswordFromNet(String oldPwd, final String  newPwd) {
        OkHttpUtils.post().url(Api.DRAVIREX_USER_EDITPASSWORD)
                .addParams("userId", "" + UserCountCacheUtil.getCachedUserId(getActivity()))
                .addParams("password", newPwd)
                .addParams("oldPassword", oldPwd)
                .tag(this).build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.toString());
                        showToast("修改密码失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        showToast(response.getMsg());
                        // Every response's message is shown first; only error_code "0" counts as
                        // success.
                        if ("0".equals(response.getError_code())) {
                            // Stores the confirmed new password so later reads of the cached
                            // password get the changed value.
                            UserCountCacheUtil.cachedPassword(getActivity(), newPwd);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancels any request still tagged with this fragment before the view is torn down.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
