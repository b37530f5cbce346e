/*
 * A form screen for a class record: it loads the choice lists and, when the host activity's intent
 * carries an id, the existing record, then posts every field to an edit endpoint. initOther starts
 * requests for class types, the teacher list, departments and units, and each callback stores the
 * parsed response and fills a parallel list of display names. All four selector TextViews share
 * one bottom popup, and mSelectType records which selector opened it so that item taps and the
 * reset button update the right field and ids. Picking a department clears the unit and reloads
 * units filtered by mDepartmentId. Save validates the required fields before sending.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminCategoryParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminClazzEditParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminClazzTypeParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminTeacherParseBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;
import com.dravirex.zhongqing.bean.newmodel.DepartmentBean;
import com.dravirex.zhongqing.bean.newmodel.OrganizerBean;
import com.dravirex.zhongqing.bean.newmodel.TeacherListBean;
import com.dravirex.zhongqing.bean.newparsebean.AdminUnitListParseBean;
import com.dravirex.zhongqing.bean.newparsebean.DepartmentListParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.PostFormBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.NetUtils;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.widget.CustomerProgressDialog;
import com.dravirex.zhongqing.net.Api;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class AddClazzFragment extends BaseFragment {

  @Bind(R.id.tv_save) TextView mTvSave;
  @Bind(R.id.tv_type) TextView mTvType;
  @Bind(R.id.tv_banzhuren) TextView mTvBanzhuren;
  @Bind(R.id.tv_start_time) TextView mTvStartTime;
  @Bind(R.id.tv_end_time) TextView mTvEndTime;
  @Bind(R.id.tv_plateform) TextView mTvPlateform;
  @Bind(R.id.tv_company) TextView mTvCompany;
  @Bind(R.id.et_clazz_name) EditText mEtClazzName;
  @Bind(R.id.et_bixiu_xueshi) EditText mEtBixiuXueshi;
  @Bind(R.id.et_xuanxiu_xueshi) EditText mEtXuanxiuXueshi;
  @Bind(R.id.et_xianxia_xueshi) EditText mEtXianxiaXueshi;
  @Bind(R.id.et_clazz_desc) EditText mEtClazzDesc;
  @Bind(R.id.et_start_clazz_desc) EditText mEtStartClazzDesc;
  /**
   * This is set only when the host intent has a Constant.ID extra, and doEditClazzFromNet sends it
   * as the id parameter either way.
   */
  private String mClazzId;
  private CustomerProgressDialog mLoadingDialog;
  /**
   * The parsed responses are kept so that an item tap can map a popup position back to the full
   * bean and read its id.
   */
  private AdminClazzEditParseBean mAdminClazzEditParseBean;
  private AdminTeacherParseBean mAdminTeacherParseBean;
  private AdminCategoryParseBean mAdminCategoryParseBean;
  private DepartmentListParseBean mAdminDepartmentListParseBean;
  private AdminUnitListParseBean mAdminUnitListParseBean;
  /**
   * These ids come from popup picks or the loaded record and are sent as charger, departmentId and
   * organizerId. Reset and a department change set them to empty strings.
   */
  private String mStudentId, mDepartmentId, mDepartmentName, mOrganizerId, mCompanyName;
  private int mType = 0;
  /**
   * A value of -1 means no selector is active, and 0 to 3 stand for type, teacher, department and
   * unit. The value is set before the popup opens and read when an item or reset is tapped.
   */
  private int mSelectType = -1;
  /**
   * These lists hold the display names fed to the shared popup adapter. Index i in each list
   * matches entry i of the corresponding parsed response list, which item taps rely on.
   */
  private List<String> mBanzhurenList = new ArrayList<>();
  private List<String> mTypeList = new ArrayList<>();
  private List<String> mDepartMentList = new ArrayList<>();
  private List<String> mCompanyList = new ArrayList<>();

  /**
   * setNewData runs on every open because the same adapter serves all four selectors.
   */
  @OnClick(R.id.tv_type) void onTvTypeClick(View view) {
    mSelectType = 0;
    mBottomPopAdapter.setNewData(mTypeList);
    mBottomSelectPopwindow.showBottom(view);
  }

  @OnClick(R.id.tv_banzhuren) void onTvBanzhurenClick(View view) {
    mSelectType = 1;
    mBottomPopAdapter.setNewData(mBanzhurenList);
    mBottomSelectPopwindow.showBottom(view);
  }

  /**
   * The department list is loaded once in initOther and is not reloaded when this selector opens.
   */
  @OnClick(R.id.tv_plateform) void onTvPlatformClick(View view) {
    mSelectType = 2;
    mBottomPopAdapter.setNewData(mDepartMentList);
    mBottomSelectPopwindow.showBottom(view);
  }

  @OnClick(R.id.tv_company) void onTvCompanyClick(View view) {
    mSelectType = 3;
    mBottomPopAdapter.setNewData(mCompanyList);
    mBottomSelectPopwindow.showBottom(view);
  }

  /**
   * The picked date is shown as yyyy-MM-dd, and doEditClazzFromNet sends this text as
   * beginDateString, so the display format is also the submitted format.
   */
  @OnClick(R.id.tv_start_time) void onTvStartTimeClick(View view) {
    TimePickerView pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
    pvTime.setTitle("请选择时间");
    pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date) {
        mTvStartTime.setText(Utils.getTime(date.getTime(), "yyyy-MM-dd"));
      }
    });
    pvTime.show();
  }

  /**
   * This is the same as the start picker, and its text is sent as endDateString.
   */
  @OnClick(R.id.tv_end_time) void onTvEndTimeClick(View view) {
    TimePickerView pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
    pvTime.setTitle("请选择时间");
    pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date) {
        mTvEndTime.setText(Utils.getTime(date.getTime(), "yyyy-MM-dd"));
      }
    });
    pvTime.show();
  }

  /**
   * Nothing is sent unless isCanSubmit passes, and on failure it shows its own prompt.
   */
  @OnClick(R.id.tv_save) void onTvSaveClick() {
    boolean canSubmit = isCanSubmit();
    if (canSubmit) {
      doEditClazzFromNet();
    }
  }

  @Override protected void initBottomSheetView() {
    super.initBottomSheetView();
    initBottomPopWindow(true);
  }

  @Override protected int setResource() {
    return R.layout.fragment_add_clazz;
  }

  @Override protected void initView() {
    super.initView();
  }

  @Override protected void initOther() {
    super.initOther();
    mLoadingDialog = CustomerProgressDialog.createLoadingDialog(getActivity(), "加载中...");
    initReceiver();
    // initData may start the record request, which runs in parallel with the list requests below.
    // Its callback triggers another unit load once mDepartmentId is known.
    initData();
    getClazzTypeFromNet();
    getBanZhuren();
    getDepartmentListFromNet();
    // This first unit request uses whatever mDepartmentId holds at this point, before any
    // department has been picked or loaded from the record.
    getUnitListFromNet();
  }

  private void initReceiver() {

  }

  private void initData() {
    // Without the id extra the form starts empty and mClazzId stays null.
    if (getActivity().getIntent().hasExtra(Constant.ID)) {
      mClazzId = getActivity().getIntent().getStringExtra(Constant.ID);
      getClazzInfoFromNet(mClazzId);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Cancels every pending request tagged with this fragment.
    OkHttpUtils.getInstance().cancelTag(this);
  }

  /**
   * Handles the popup's own buttons: cancel just closes it, and reset clears whatever the active
   * selector controls.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_cancel_new:
        mBottomSelectPopwindow.dismiss();
        break;
      case R.id.tv_reset_new:
        if (mSelectType == 0) {
          mTvType.setText("");
        } else if (mSelectType == 1) {
          mStudentId = "";
          mTvBanzhuren.setText("");
        } else if (mSelectType == 2) {
          mDepartmentId = "";
          mDepartmentName = "";
          mTvPlateform.setText("");
          mOrganizerId = "";
          mCompanyName = "";
          mTvCompany.setText("");
        } else if (mSelectType == 3) {
          mOrganizerId = "";
          mCompanyName = "";
          mTvCompany.setText("");
        }
        // Returning to -1 means a later stray reset or item tap matches no branch.
        mSelectType = -1;
        mBottomSelectPopwindow.dismiss();
        break;
    }
  }

  /**
   * position indexes both the displayed name list and the stored parsed list. For example, tapping
   * row 2 in the teacher popup puts teacher 2's id into mStudentId and that teacher's name into
   * the field.
   */
  @Override protected void onBottomPopRvItemClick(View view, int position) {
    if (mSelectType == 0) {
      mTvType.setText(mTypeList.get(position));
    } else if (mSelectType == 1) {
      mStudentId = mAdminTeacherParseBean.getData().getTeacherList().get(position).getId() + "";
      mTvBanzhuren.setText(mAdminTeacherParseBean.getData()
          .getTeacherList()
          .get(position)
          .getName());
    } else if (mSelectType == 2) {
      // Appending an empty string turns the id into a string for the form parameters.
      mDepartmentId = mAdminDepartmentListParseBean.getData()
          .getDepartmentList()
          .get(position)
          .getId() + "";
      mDepartmentName = mAdminDepartmentListParseBean.getData()
          .getDepartmentList()
          .get(position)
          .getName() + "";
      mTvPlateform.setText(mAdminDepartmentListParseBean.getData()
          .getDepartmentList()
          .get(position)
          .getName());
      // The previous unit may not belong to the new department, so it is cleared and the unit list
      // is reloaded for mDepartmentId.
      mOrganizerId = "";
      mCompanyName = "";
      mTvCompany.setText("");
      getUnitListFromNet();
    } else if (mSelectType == 3) {
      mOrganizerId = mAdminUnitListParseBean.getData()
          .getUnitList()
          .get(position)
          .getId() + "";
      mCompanyName = mAdminUnitListParseBean.getData().getUnitList().get(position).getName();
      mTvCompany.setText(mAdminUnitListParseBean.getData()
          .getUnitList()
          .get(position)
          .getName());
    }
    mBottomSelectPopwindow.dismiss();
  }

  /**
   * Checks the fields in form order and stops at the first empty one, so only one prompt appears.
   * For example, with the name filled but no type chosen, the type prompt shows even if the dates
   * are empty too. The offline hours and both description fields are not checked.
   */
  private boolean isCanSubmit() {
    Boolean isCansubmit = false;
    String msg = "";
    if (TextUtils.isEmpty(mEtClazzName.getText().toString().trim())) {
      msg = "请输入班级名称";
    } else if (TextUtils.isEmpty(mTvType.getText().toString().trim())) {
      msg = "请选择班级类型";
    } else if (TextUtils.isEmpty(mTvBanzhuren.getText().toString().trim())) {
      msg = "请选择班主任";
    } else if (TextUtils.isEmpty(mTvStartTime.getText().toString().trim())) {
      msg = "请选择开始时间";
    } else if (TextUtils.isEmpty(mTvEndTime.getText().toString().trim())) {
      msg = "请选择结束时间";
    } else if (TextUtils.isEmpty(mEtBixiuXueshi.getText().toString().trim())) {
      msg = "请输入必修课要求学时";
    } else if (TextUtils.isEmpty(mEtXuanxiuXueshi.getText().toString().trim())) {
      msg = "请输入选修课要求学时";
    } else if (TextUtils.isEmpty(mTvPlateform.getText().toString().trim())) {
      msg = "请选择平台";
    } else if (TextUtils.isEmpty(mTvCompany.getText().toString().trim())) {
      msg = "请选择单位";
    }
    if (TextUtils.isEmpty(msg)) {
      isCansubmit = true;
    } else {
      showToast(msg);
    }
    return isCansubmit;
  }

  private void doEditClazzFromNet() {
    // Builds a single form POST in which the selections are sent as their stored ids rather than
    // their displayed names.
    PostFormBuilder getBuilder = OkHttpUtils.post()
        .url(Api.DRAVIREX_ADMIN_INDEX_EDITCLAZZ)
        .addParams(Constant.ID, mClazzId);
    getBuilder.addParams(Constant.NAME, mEtClazzName.getText().toString().trim());
    getBuilder.addParams("type", mTvType.getText().toString().trim());
    getBuilder.addParams("charger", mStudentId);
    getBuilder.addParams("beginDateString", mTvStartTime.getText().toString().trim());
    getBuilder.addParams("endDateString", mTvEndTime.getText().toString().trim());
    getBuilder.addParams("compulsoryCourseCount", mEtBixiuXueshi.getText().toString().trim());
    getBuilder.addParams("optionalCourseCount", mEtXuanxiuXueshi.getText().toString().trim());
    getBuilder.addParams("offlineCount", mEtXianxiaXueshi.getText().toString().trim());
    getBuilder.addParams("departmentId", mDepartmentId);
    getBuilder.addParams("organizerId", mOrganizerId);
    getBuilder.addParams("startDesc", mEtStartClazzDesc.getText().toString().trim());
    getBuilder.addParams("description", mEtClazzDesc.getText().toString().trim());
    // The request is tagged with this fragment so that onDestroy can cancel it.
    getBuilder.tag(AddClazzFragment.this)
        .build()
        .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
          @Override public void onError(Call call, Exception e) {
            LogUtil.e(e.toString());
            // getActivity() returns null once the fragment is detached, so UI work is skipped for
            // responses that arrive late.
            if (getActivity() != null) {
              dismissProgressDialog();
              showToast("保存失败");
            }
          }

          @Override public void onResponse(BaseBean response) {
            if (getActivity() != null) {
              showToast(response.getMsg());
              // An error code of "0" marks success, and only then does the screen close; on any
              // other code the server message is shown and the form stays open.
              if ("0".equals(response.getError_code())) {
                finish();
              }
            }
          }
        });
  }

  /**
   * The parameter shadows the field of the same name, and both hold the same value when initData
   * calls this.
   */
  private void getClazzInfoFromNet(String mClazzId) {
    OkHttpUtils.get()
        .url(Api.DRAVIREX_ADMIN_INDEX_TO_EDIT_CLAZZ)
        .addParams(Constant.ID, mClazzId)
        .tag(AddClazzFragment.this)
        .build()
        .execute(new GenericsCallback<AdminClazzEditParseBean>(
            new JsonGenericsSerializator()) {
          @Override public void onError(Call call, Exception e) {
            if (getActivity() != null) {
              dismissProgressDialog();
            }
          }

          @Override public void onResponse(AdminClazzEditParseBean response) {
            if (getActivity() != null) {
              mAdminClazzEditParseBean = response;
              if ("0".equals(response.getError_code())) {
                ClazzBean clazz = mAdminClazzEditParseBean.getData().getClazz();
                mEtClazzName.setText(clazz.getName());
                mTvType.setText(clazz.getType());
                // The teacher, department and organizer may each be absent, in which case the id
                // keeps its previous value and the field stays empty, which isCanSubmit will then
                // report.
                if (clazz.getStudent() != null) {
                  mStudentId = clazz.getStudent().getId() + "";
                  mTvBanzhuren.setText(clazz.getStudent().getName());
                }
                // Dates use the same yyyy-MM-dd format as the pickers, so an unchanged record is
                // sent back in the format the pickers produce.
                mTvStartTime.setText(Utils.getTime(clazz.getBeginDate(), "yyyy-MM-dd"));
                mTvEndTime.setText(Utils.getTime(clazz.getEndDate(), "yyyy-MM-dd"));
                mEtBixiuXueshi.setText(clazz.getCompulsoryCourseCount() + "");
                mEtXuanxiuXueshi.setText(clazz.getOptionalCourseCount() + "");
                mEtXianxiaXueshi.setText(clazz.getOfflineCount() + "");
                if (clazz.getDepartment() != null) {
                  mDepartmentId = clazz.getDepartment().getId() + "";
                  mTvPlateform.setText(clazz.getDepartment().getName());
                }
                if (clazz.getOrganizer() != null) {
                  mOrganizerId = clazz.getOrganizer().getId() + "";
                  mTvCompany.setText(clazz.getOrganizer().getName());
                }
                mEtClazzDesc.setText(clazz.getDescription());
                mEtStartClazzDesc.setText(clazz.getStartDesc());
                // Units are reloaded now that mDepartmentId holds the record's department,
                // replacing the list fetched in initOther.
                getUnitListFromNet();
              } else {
                showToast(response.getMsg());
              }
            }
          }
        });
  }

  private void getDepartmentListFromNet() {
    // This runs only when the device is connected; otherwise mDepartMentList stays empty and the
    // department popup has no rows.
    if (NetUtils.isConnected(getActivity())) {
      OkHttpUtils.get()
          .url(Api.DRAVIREX_DEPARTMENT_LIST)
          .tag(AddClazzFragment.this)
          .tag(AddClazzFragment.this)
          .build()
          .execute(new GenericsCallback<DepartmentListParseBean>(
              new JsonGenericsSerializator()) {
            @Override public void onError(Call call, Exception e) {
              LogUtil.e(e.toString());
            }

            @Override public void onResponse(DepartmentListParseBean response) {
              mAdminDepartmentListParseBean = response;
              if ("0".equals(response.getError_code())) {
                // The list is cleared before refilling so that names never outnumber the stored
                // response's entries.
                mDepartMentList.clear();
                if (response.getData() != null) {
                  for (DepartmentBean departmentBean : response.getData()
                      .getDepartmentList()) {
                    mDepartMentList.add(departmentBean.getName());
                  }
                } else {
                  showToast("暂无数据");
                }
              } else {
                showToast(response.getMsg());
              }
            }
          });
    }
  }

  /**
   * This is called at startup, after the record loads and after each department pick. Every
   * success replaces mAdminUnitListParseBean and mCompanyList together, so popup positions keep
   * matching the stored units.
   */
  private void getUnitListFromNet() {
    if (NetUtils.isConnected(getActivity())) {
      OkHttpUtils.get()
          .url(Api.DRAVIREX_ADMIN_INDEX_UNITLIST)
          .tag(AddClazzFragment.this)
          .addParams("departmentId", mDepartmentId)
          .build()
          .execute(new GenericsCallback<AdminUnitListParseBean>(
              new JsonGenericsSerializator()) {
            @Override public void onError(Call call, Exception e) {
              LogUtil.e(e.toString());
            }

            @Override public void onResponse(AdminUnitListParseBean response) {
              mAdminUnitListParseBean = response;
              if ("0".equals(response.getError_code())) {
                mCompanyList.clear();
                if (response.getData() != null) {
                  for (OrganizerBean organizerBean : mAdminUnitListParseBean.getData()
                      .getUnitList()) {
                    mCompanyList.add(organizerBean.getName());
                  }
                } else {
                  showToast("暂无数据");
                }
              } else {
                showToast(response.getMsg());
              }
            }
          });
    }
  }

  private void getBanZhuren() {
    OkHttpUtils.get()
        .url(Api.DRAVIREX_ADMIN_INDEX_TEACHER_INFO)
        .tag(AddClazzFragment.this)
        .build()
        .execute(new GenericsCallback<AdminTeacherParseBean>(new JsonGenericsSerializator()) {
          @Override public void onError(Call call, Exception e) {
            if (getActivity() != null) {
              dismissProgressDialog();
            }
          }

          @Override public void onResponse(AdminTeacherParseBean response) {
            if (getActivity() != null) {
              mAdminTeacherParseBean = response;
              if ("0".equals(response.getError_code())) {
                // Names are appended in getTeacherList order, so a popup position maps back to the
                // teacher whose id goes into mStudentId.
                for (TeacherListBean teacherListBean : mAdminTeacherParseBean.getData()
                    .getTeacherList()) {
                  mBanzhurenList.add(teacherListBean.getName());
                }
              } else {
                showToast(response.getMsg());
              }
            }
          }
        });
  }

  private void getClazzTypeFromNet() {
    OkHttpUtils.get()
        .url(Api.DRAVIREX_ADMIN_INDEX_CLASS_TYPE)
        .tag(AddClazzFragment.this)
        .build()
        .execute(new GenericsCallback<AdminClazzTypeParseBean>(
            new JsonGenericsSerializator()) {
          @Override public void onError(Call call, Exception e) {
            if (getActivity() != null) {
              dismissProgressDialog();
            }
          }

          @Override public void onResponse(AdminClazzTypeParseBean response) {
            if (getActivity() != null) {
              dismissProgressDialog();
              if ("0".equals(response.getError_code())) {
                // A new list is assigned rather than the old one cleared. onTvTypeClick passes the
                // current mTypeList to the adapter each time it opens, so it picks up the new
                // object.
                mTypeList = new ArrayList<>();
                for (AdminClazzTypeParseBean.DataBean.ClassTypeListBean classTypeListBean : response.getData()
                    .getClassTypeList()) {
                  mTypeList.add(classTypeListBean.getValue());
                }
              } else {
                showToast(response.getMsg());
              }
            }
          }
        });
  }
}
