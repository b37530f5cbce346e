/*
 * Shows a form for creating a student (type 0) or editing one (type 1), where the type and the
 * student id come from the host activity's intent. initView reads the intent, and initOther then
 * loads either the department list or the student's current record. Sex and department are picked
 * from a shared bottom sheet whose adapter contents are swapped per field, and mCheckPosition
 * carries the tapped row to the confirm button. Save validates the fields in a fixed order, then
 * sends them as GET parameters to the add or update endpoint.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminDepartmentListParseBean;
import com.dravirex.zhongqing.bean.newmodel.DepartmentBean;
import com.dravirex.zhongqing.bean.newmodel.StudentBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.net.Api;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Description:增加/编辑学生信息
 */

public class AddStudentNewFragment extends BaseFragment {
    @Bind(R.id.et_user_name)
    EditText mEtUserName;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_sex)
    EditText mEtSex;
    @Bind(R.id.et_phoneNum)
    EditText mEtPhoneNum;
    @Bind(R.id.et_company_address)
    EditText mEtCompanyAddress;
    @Bind(R.id.et_work_num)
    EditText mEtWorkNum;
    @Bind(R.id.et_id_num)
    EditText mEtIdNum;
    @Bind(R.id.ll_password)
    LinearLayout mLlPwd;
    /**
     * 0 means add and 1 means edit; it stays 0 when the intent has no "type" extra, so the form
     * then behaves as an add form.
     */
    private int mType;
    private ArrayList<String> mSexList;
    //默认一个错误的部门Id
    private int mDepartMentId = -1;
    /**
     * Last response from either load request; it is the source of department rows for the picker
     * and for the confirm handler, and stays null until a load succeeds.
     */
    private AdminDepartmentListParseBean mAdminDepartmentListParseBean;
    /**
     * Row index in whichever list the bottom sheet currently shows; it is reset to 0 whenever a
     * sheet opens, so confirming without tapping picks the first row.
     */
    private int mCheckPosition;
    /**
     * Only set in edit mode; it is sent as the student id both when loading and when updating.
     */
    private String mStudentId;

    @OnClick(R.id.tv_save)
    void onTvSaveClick(View view) {
        // The request is sent only when every required field is filled; otherwise isCanSubmit has
        // already shown a toast.
        Boolean canSubmit = isCanSubmit();
        if (canSubmit) {
            addStudentFromNet(mType);
        }
    }

    @OnClick(R.id.et_sex)
    void onEtSexClick(View view) {
        // The sheet is loaded with the two-item sex list; the confirm handler recognises this case
        // because item 0 is a String.
        mCheckPosition = 0;
        mBottomSheetAdapter.setNewData(mSexList);
        LogUtil.e("currentTheard=" + Thread.currentThread().toString());
        mBottomSheetDialog.show();
    }

    @OnClick(R.id.et_company_address)
    void onEtCompanyAddressClick(View view) {
        // Does nothing until a load response with a non-empty department list has arrived, so an
        // early tap never opens an empty sheet.
        if (mAdminDepartmentListParseBean == null || mAdminDepartmentListParseBean.getData().getDepartmentList() == null || mAdminDepartmentListParseBean.getData().getDepartmentList().size() <= 0) {
            return;
        }
        mCheckPosition = 0;
        mBottomSheetAdapter.setNewData(mAdminDepartmentListParseBean.getData().getDepartmentList());
        if (mAdminDepartmentListParseBean.getData().getDepartmentList().size() >= 2) {
            // Discards item views recycled from the previously shown list before the adapter is
            // told to redraw with department rows.
            mBottomSheetRv.getRecycledViewPool().clear();
        }
        mBottomSheetAdapter.notifyDataSetChanged();
        mBottomSheetDialog.show();
    }


    @Override
    protected int setResource() {
        return R.layout.fragment_admin_add_student_new;
    }

    @Override
    protected void initView() {
        // mType must be read before the password row is hidden, because only edit mode (1) hides
        // it; the sex options are built before super.initView runs.
        initBundleData();
        if (mType == 1) {
            mLlPwd.setVisibility(View.GONE);
        }
        mSexList = new ArrayList<>();
        mSexList.add("男");
        mSexList.add("女");
        super.initView();
    }

    private void initBundleData() {
        if (getActivity().getIntent().hasExtra("type")) {
            // The -1 default never applies here, because hasExtra already confirmed the key
            // exists.
            mType = getActivity().getIntent().getIntExtra("type", -1);
            if (mType == 1) {
                //如果是编辑
                mStudentId = getActivity().getIntent().getStringExtra(Constant.STUDENTID);
            }
        }
    }

    @Override
    protected void initOther() {
        super.initOther();
        // A type other than 0 or 1 loads nothing, which leaves the department picker unable to
        // open.
        if (mType == 0) {
            getCompanyAddressFromNet();
        } else if (mType == 1) {
            getToUpdateStudentFromNet();
        }
    }


    private Boolean isCanSubmit() {
        Boolean isCanSubmit = false;
        String msg = "";
        // The checks run in form order and only the first empty field is reported, e.g. a filled
        // user name with a blank password in add mode yields the password prompt; in edit mode a
        // blank password passes.
        if (TextUtils.isEmpty(mEtUserName.getText().toString().trim())) {
            msg = getResources().getString(R.string.please_input_user_name);
        } else if (mType == 0 && TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
            msg = getResources().getString(R.string.please_input_password);
        } else if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            msg = getResources().getString(R.string.please_input_name);
        } else if (TextUtils.isEmpty(mEtSex.getText().toString().trim())) {
            msg = getResources().getString(R.string.please_input_sex);
        } else if (TextUtils.isEmpty(mEtPhoneNum.getText().toString().trim())) {
            msg = getResources().getString(R.string.please_input_phone_num);
        } else if (TextUtils.isEmpty(mEtCompanyAddress.getText().toString().trim())) {
            msg = getResources().getString(R.string.please_input_company_address);
        } else if (TextUtils.isEmpty(mEtWorkNum.getText().toString().trim())) {
            msg = getResources().getString(R.string.please_input_work_phone_num);
        } else if (TextUtils.isEmpty(mEtIdNum.getText().toString().trim())) {
            msg = getResources().getString(R.string.please_input_id_num);
        }
        // The message doubles as the failure flag: an empty message means every check passed.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg + "!");
        } else {
            isCanSubmit = true;
        }
        return isCanSubmit;
    }

    @Override
    protected void initBottomSheetView() {
        initBottomSheetView(true);
        mBottomSheetTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type of the sheet's first item tells which list is showing: String means the
                // sex list and DepartmentBean means departments, so the right field receives
                // mCheckPosition's row.
                if (mBottomSheetAdapter.getItem(0) instanceof String) {
                    mEtSex.setText(mSexList.get(mCheckPosition));
                } else if (mBottomSheetAdapter.getItem(0) instanceof DepartmentBean && mAdminDepartmentListParseBean != null) {
                    // The department id is stored next to the visible name, because the save
                    // request sends the id rather than the text.
                    mDepartMentId = mAdminDepartmentListParseBean.getData().getDepartmentList().get(mCheckPosition).getId();
                    mEtCompanyAddress.setText(mAdminDepartmentListParseBean.getData().getDepartmentList().get(mCheckPosition).getName());
                }
                // The title is cleared after every confirm, whichever list was picked from.
                mBottomSheetTvTitle.setText("");
                mBottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    protected void onBottomSheetRvItemClick(View view, int position) {
        // Only records the tapped row; nothing is written to a field until confirm is pressed.
        mCheckPosition = position;
    }


    /**
     * Builds one GET request from the trimmed field values; the parameter mType shadows the field
     * but receives the same value.
     */
    private void addStudentFromNet(int mType) {
        showProgressDialog("");
        String username = mEtUserName.getText().toString().trim();
        String name = mEtName.getText().toString().trim();
        String phoneNumber = mEtPhoneNum.getText().toString().trim();
        String officePhone = mEtWorkNum.getText().toString().trim();

        String sex = mEtSex.getText().toString().trim();
        // The displayed sex is mapped to a code: "男" becomes "0" and any other text, including
        // "女", becomes "1".
        if ("男".equals(sex)) {
            sex = "0";
        } else {
            sex = "1";
        }
        String password = mEtPassword.getText().toString().trim();
        String identityCardNumber = mEtIdNum.getText().toString().trim();
        String url = Api.DRAVIREX_ADMIN_ADDSTUDENT;
        if (mType == 1) {
            url = Api.DRAVIREX_ADMIN_UPDATESTUDENT;
        }
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(url)
                .addParams("username", username)
                .addParams(Constant.NAME, name)
                .addParams("departmentId", mDepartMentId + "")
                .addParams(Constant.PHONENUM, phoneNumber)
                .addParams("officePhone", officePhone)
                .addParams("password", password)
                .addParams("sex", sex)
                .addParams("identityCardNumber", identityCardNumber);
        if (mType == 1) {
            // Only the update call carries the student id; the add call relies on the server to
            // assign one.
            getBuilder.addParams(Constant.ID, mStudentId);
        }
        getBuilder.tag(this).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e) {
                // The callback can arrive after the fragment has left its activity, and then the
                // UI calls below are skipped.
                if (getActivity() == null) {
                    return;
                }
                dismissProgressDialog();
                showToast("保存失败");
            }

            @Override
            public void onResponse(BaseBean response) {
                if (getActivity() == null) {
                    return;
                }
                dismissProgressDialog();
                // An error_code of "0" counts as success and closes the screen; any other code
                // keeps the form open and shows the server's message.
                if ("0".equals(response.getError_code())) {
                    showToast(response.getMsg());
                    finish();
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    private void getToUpdateStudentFromNet() {
        // Fetches the student to edit along with the department options, and the response fills
        // every form field.
        OkHttpUtils
                .get()
                .url(Api.DRAVIREX_ADMIN_TOUPDATESTUDENT)
                .addParams(Constant.STUDENTID, mStudentId)
                .tag(this)
                .build()
                .execute(new GenericsCallback<AdminDepartmentListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() == null) {
                            return;
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(AdminDepartmentListParseBean response) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Kept so the company address picker also works in edit mode, using this
                        // response's department list.
                        mAdminDepartmentListParseBean = response;
                        dismissProgressDialog();
                        if ("0".equals(response.getError_code())) {
                            StudentBean student = mAdminDepartmentListParseBean.getData().getStudent();
                            mEtUserName.setText(student.getSysUser().getUsername());
                            // The password is never prefilled, and isCanSubmit does not require it
                            // in edit mode.
                            mEtPassword.setText("");
                            mEtName.setText(student.getName());
                            mEtSex.setText(student.getSex());
                            mEtPhoneNum.setText(student.getPhoneNumber());
                            mEtWorkNum.setText(student.getOfficePhone());
                            // The first department attached to the student becomes the shown
                            // address and the id to send; with none attached, both keep their
                            // previous values.
                            if (response.getData().getStudentDepartmentList()!=null&&response.getData().getStudentDepartmentList().size()>0){
                                mEtCompanyAddress.setText(response.getData().getStudentDepartmentList().get(0).getName());
                                mDepartMentId = response.getData().getStudentDepartmentList().get(0).getId();
                            }
                            mEtIdNum.setText(student.getIdentityCardNumber());
                            mBottomSheetAdapter.setNewData(response.getData().getDepartmentList());
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    private void getCompanyAddressFromNet() {
        // Add mode only needs the selectable departments; no student data is loaded.
        OkHttpUtils
                .get()
                .url(Api.DRAVIREX_ADMIN_TOADDSTUDENT)
                .tag(this)
                .build()
                .execute(new GenericsCallback<AdminDepartmentListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() == null) {
                            return;
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(AdminDepartmentListParseBean response) {
                        if (getActivity() == null) {
                            return;
                        }
                        // The response is stored even when error_code is not "0", and the picker's
                        // own check then decides whether it can open.
                        mAdminDepartmentListParseBean = response;
                        dismissProgressDialog();
                        if ("0".equals(response.getError_code())) {
                            mBottomSheetAdapter.setNewData(response.getData().getDepartmentList());
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }
}
