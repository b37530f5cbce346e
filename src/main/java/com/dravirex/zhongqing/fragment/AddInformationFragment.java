/*
 * Shows a form for creating or editing a notice (title, cover image, target column, platform or
 * class, rich-text body in a JsWebView, description, date and display/stick flags) and posts it to
 * the server. initOther reads the hosting Intent: an id extra switches to edit mode, mType 1, and
 * prefills the form from the server, while the list of column names is requested in both modes.
 * Choosing a column from the shared bottom sheet fetches its platforms or classes into
 * mCategoryDescList, and mSelectType records which of the two lists the sheet is showing. A cover
 * image goes through the camera or gallery and then a crop activity, ending in mBitmapHead, which
 * is sent as Base64 PNG on save. Every request is tagged with this fragment and cancelled in
 * onDestroy, and each callback also checks getActivity before touching views.
 */
package com.dravirex.zhongqing.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminCategoryDescParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminCategoryEditParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminCategoryParseBean;
import com.dravirex.zhongqing.bean.newmodel.NoticeBean;
import com.dravirex.zhongqing.bean.newmodel.SpecialColumnListBean;
import com.dravirex.zhongqing.bean.newparsebean.ImageResponseParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.PostFormBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.FileUtil;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.widget.CustomerProgressDialog;
import com.dravirex.zhongqing.widget.JsWebView;
import com.dravirex.zhongqing.widget.SelectPicPopupWindow;
import com.dravirex.zhongqing.net.Api;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 ** 新增资讯、课程通知
 */
public class AddInformationFragment extends BaseFragment {

    /**
     * Message code that mHandler maps to deleting an image from the editor; showDeleteDialog sends
     * it when the user confirms.
     */
    private final static int ACTION_DELETE_IMG = 0;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.et_title)
    EditText mEtTitle;
    @Bind(R.id.iv_user_head)
    ImageView mIvUserHead;
    @Bind(R.id.tv_category)
    TextView mTvCategory;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.et_content_desc)
    EditText mEtContentDesc;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.cb_is_online)
    CheckBox mCbIsOnline;
    @Bind(R.id.cb_is_top)
    CheckBox mCbIsTop;
    @Bind(R.id.ll_category_desc)
    LinearLayout mLlCategoryDesc;
    @Bind(R.id.tv_category_desc)
    TextView mTvCategoryDesc;
    @Bind(R.id.wv_content)
    JsWebView mWebView;
    @Bind(R.id.sv)
    ScrollView mSv;
    /**
     * Empty until initFile builds the path; the empty check in initFile means the path is built at
     * most once per fragment.
     */
    private String fileName = "";
    private File tempFile;
    SelectPicPopupWindow menuWindow;// 弹出的popWindow
    private CustomerProgressDialog mLoadingDialog;
    /**
     * Request codes that onActivityResult switches on; camera and gallery results both lead into
     * the crop request.
     */
    private static final int OPEN_CAMERA_CODE = 10;
    private static final int OPEN_GALLERY_CODE = 11;
    private static final int CROP_PHOTO_CODE = 12;
    /**
     * Width and height passed as outputX and outputY to the crop intent; with the 1:1 aspect the
     * cropped cover comes back 150 by 150.
     */
    private int crop = 150;    //画框大小
    /**
     * Holds the last column-list response, stored before its error code is checked.
     */
    private AdminCategoryParseBean mAdminCategoryParseBean;
    private BaseBean mBaseBean;
    /**
     * Set to 1 only by initData when the Intent has an id; it picks the save endpoint and whether
     * the notice id is posted.
     */
    private int mType = 0;//0代表新增，1代表修改
    /**
     * Backs the column choice in the bottom sheet; getTypeFromNet appends to it.
     */
    private List<String> mCategoryList = new ArrayList<>();
    /**
     * Backs the platform or class choice; each getDepartOrClazzFromNet response clears and refills
     * it.
     */
    private List<String> mCategoryDescList = new ArrayList<>();
    /**
     * Cropped cover image; stays null unless a crop returns data, and while null the save posts an
     * empty coverImg.
     */
    private Bitmap mBitmapHead;
    /**
     * Id of the notice being edited, read from the Intent and posted back with an update.
     */
    private String mNoticeId;
    /**
     * Result code on which onActivityResult reruns initData.
     */
    private final static int REQUEST_BIND = 24;
    /**
     * Read in onBottomSheetRvItemClick to know which list the tapped position indexes.
     */
    private int mSelectType = 0;//0代表选择的是投放栏目分类，1代表选择的是某个学校下面的班级

    @OnClick(R.id.tv_time)
    void onTvTimeClick(View view) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTitle("请选择时间");
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked date is formatted by Utils.getTime from its epoch milliseconds and
                // written into mTvTime.
                mTvTime.setText(Utils.getTime(date.getTime(), ""));
            }
        });
        pvTime.show();
    }

    @OnClick(R.id.tv_category)
    void onTvCategoryClick(View view) {
        // mSelectType is set before the sheet opens, so a tap on an item is read against
        // mCategoryList.
        mSelectType = 0;
        mBottomSheetAdapter.setNewData(mCategoryList);
        mBottomSheetDialog.show();
    }

    @OnClick(R.id.tv_category_desc)
    void onTvCategoryDescClick(View view) {
        // Same as the column picker but for the platform or class list, which stays empty until a
        // column has been chosen or loaded.
        mSelectType = 1;
        mBottomSheetAdapter.setNewData(mCategoryDescList);
        mBottomSheetDialog.show();
    }

    @OnClick(R.id.iv_user_head)
    void changeHeadImage() {
        //实例化SelectPicPopupWindow
        menuWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick, 0);
        //显示窗口
        menuWindow.showAtLocation((View) getActivity().findViewById(R.id.tv_save), Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    @OnClick(R.id.tv_save)
    void onTvSaveClick() {
        // Nothing is sent unless isCanSubmit finds every required field filled; mType chooses add
        // or update.
        if (isCanSubmit()) {
            doEditInformationFromNet(mType);
        }
    }

    @OnClick(R.id.rl_is_online)
    void onRlIsOnlineClick(View view) {
        // The whole row acts as the touch target for its check box by flipping the checked state.
        mCbIsOnline.setChecked(!mCbIsOnline.isChecked());
    }

    @OnClick(R.id.rl_is_top)
    void onRlIsTopClick(View view) {
        mCbIsTop.setChecked(!mCbIsTop.isChecked());
    }

    @Override
    protected void initBottomSheetView() {
        super.initBottomSheetView();
        initBottomSheetView(true);
    }

    @Override
    protected int setResource() {
        return R.layout.fragment_add_information;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initOther() {
        super.initOther();
        // Built before any request starts, since the error callbacks call dismissProgressDialog.
        mLoadingDialog = CustomerProgressDialog.createLoadingDialog(getActivity(), "加载中...");
        initReceiver();
        initData();
        initJsWebview();
        getTypeFromNet();
        initImageDrawble();
        // The bottom sheet's title, cancel and confirm controls are hidden, so tapping an item
        // alone makes the choice.
        mBottomSheetTvTitle.setVisibility(View.GONE);
        mBottomSheetTvCancel.setVisibility(View.GONE);
        mBottomSheetTvConfirm.setVisibility(View.GONE);
    }

    private void initReceiver() {

    }

    private void initJsWebview() {
        mWebView.setEditorHeight(150);
        mWebView.setPlaceholder("请点击输入内容");
        // JavaScript is enabled and a JsInteration instance is exposed under the name android, so
        // page script in the editor can call showDialog.
        mWebView.getSettings().setJavaScriptEnabled(true);
        //绑定js
        mWebView.addJavascriptInterface(new JsInteration(), "android");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //设置 - 布局算法 为单列显示

        // Cache and history are cleared so no earlier page or back history carries over into this
        // editor.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.setOnTextChangeListener(new JsWebView.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                if (!TextUtils.isEmpty(text)) {
                    // Closing div tags are stripped first so the last four characters show whether
                    // the text ends in a line break; for example abc<br></div> becomes abc<br>,
                    // whose tail <br> matches.
                    text = text.replaceAll("</div>", "");
                    if (!TextUtils.isEmpty(text)) {
                        if (text.length() >= 4) {
                            String substring = text.substring(text.length() - 4, text.length());
                            // 以换行结尾时滚动到输入位置
                            if ("<br>".equalsIgnoreCase(substring)) {
                                // Focus moves to the scroll view, and 10 ms later it scrolls down
                                // 100 pixels and focus returns to the editor, keeping the new line
                                // in sight; the null check covers the views being unbound before
                                // the delayed run.
                                mSv.requestFocus();
                                mSv.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mSv != null) {
                                            mSv.scrollBy(0, 100);
                                            mWebView.requestFocus();
                                        }
                                    }
                                }, 10);
                            }
                        }
                    }
                }
            }
        });
    }

    private void initImageDrawble() {
        String realname = UserCountCacheUtil.getCachedUserRealName(getActivity());
        StringUtil.getStringLastWord(realname);
    }

    private void initData() {
        // Without the id extra mType stays 0 and the form starts empty; with it the save label
        // changes and the notice is fetched to prefill the fields. onActivityResult also reruns
        // this for REQUEST_BIND.
        if (getActivity().getIntent().hasExtra(Constant.ID)) {//修改
            mTvSave.setText("保存修改");
            mType = 1;
            mNoticeId = getActivity().getIntent().getStringExtra(Constant.ID);
            getNoticeInfoFromNet(mNoticeId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //取消所有请求，很重要
        OkHttpUtils.getInstance().cancelTag(this);
    }

    public void initFile() {
        // With no SD card only a toast is shown and fileName stays empty, so the next call tries
        // again; otherwise the folder is created and fileName and tempFile are set to a head photo
        // file inside it.
        if (fileName.equals(""))// 选择头像
        {
            if (FileUtil.existSDCard()) {
                // 如果SD卡存在的话，建立路径
                String path = Environment.getExternalStorageDirectory()
                        + File.separator + "chengduOnline" + File.separator;
                // 根据路径path建立目录
                FileUtil.mkdir(path);
                LogUtil.i("path:" + path);
                fileName = path + "user_head_photo_1.jpg";
                tempFile = new File(fileName);
            } else {
                showToast("请插入SD卡");
            }
        }
    }

    /**
     * 列表的点击事件
     *
     * @param view
     * @param position
     */
    @Override
    protected void onBottomSheetRvItemClick(View view, int position) {
        super.onBottomSheetRvItemClick(view, position);
        // The sheet is dismissed in both modes, but in edit mode (mType 1) a tap changes no field.
        mBottomSheetDialog.dismiss();
        if (mType == 0) {//新增
            if (mSelectType == 0) {
                // A new column clears any earlier platform or class choice, shows that row and
                // requests the matching names; the new names reach mCategoryDescList only when the
                // response arrives.
                mTvCategory.setText(mCategoryList.get(position));
                mTvCategoryDesc.setText("");
                mLlCategoryDesc.setVisibility(View.VISIBLE);
                getDepartOrClazzFromNet(mCategoryList.get(position));
            } else {
                mTvCategoryDesc.setText(mCategoryDescList.get(position));
            }
        } else if (mType == 1) {//修改

        }
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // The popup is closed before acting; ids other than the two buttons are ignored.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_take_photo:
                    //如果SD卡不存在或无法使用 则无法使用此功能
                    initFile();
                    openCamera();
                    break;
                case R.id.tv_picture_album:
                    initFile();
                    openGallery();
                    break;
                default:
                    break;
            }
        }
    };


    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head_1.jpg")));
        startActivityForResult(cameraIntent, OPEN_CAMERA_CODE);

    }

    public void openGallery() {
        // ACTION_PICK over the external images table returns the chosen image's content URI in
        // data.getData(), which is passed straight to cropPhoto.
        Intent galleryIntent = new Intent(
                Intent.ACTION_PICK, null);
        galleryIntent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(galleryIntent, OPEN_GALLERY_CODE);
    }

    //剪裁设置
    public void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", crop);
        intent.putExtra("outputY", crop);
        // return-data asks for the cropped image inline as a Bitmap in the data extra, which the
        // CROP_PHOTO_CODE branch reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_PHOTO_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("***********   onActivityResult   requestCode=" + requestCode);
        if (resultCode == 1) {
            return;
        }
        // Camera and gallery results feed cropPhoto only on RESULT_OK; the crop branch instead
        // checks that data and its extras are present before taking the bitmap.
        switch (requestCode) {
            case OPEN_CAMERA_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory() + "/" + "head_1.jpg");
                    cropPhoto(Uri.fromFile(temp));
                }
                break;
            case OPEN_GALLERY_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    cropPhoto(data.getData());
                }
                break;
            case CROP_PHOTO_CODE:
                if (data != null && data.getExtras() != null) {//图片选择裁减
                    Bundle extras = data.getExtras();
                    mBitmapHead = extras.getParcelable("data");
                    if (mBitmapHead != null) {
                        // The preview is updated only when a bitmap came back, so a cancelled crop
                        // keeps the earlier image and mBitmapHead.
                        mIvUserHead.setImageBitmap(mBitmapHead);
                    }
                }
                break;
            case REQUEST_BIND:
                // Reruns initData only while attached, since it reads the activity's Intent.
                if (getActivity() != null) {
                    initData();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean isCanSubmit() {
        Boolean isCansubmit = false;
        String msg = "";
        // Fields are checked in a fixed order and only the first gap is reported; for example,
        // with a title but no column the toast asks for the column and false is returned. Cover,
        // description, time and flags are not checked.
        if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
            msg = "请输入标题";
        } else if (TextUtils.isEmpty(mTvCategory.getText().toString().trim())) {
            msg = "请选择投放栏目";
        } else if (TextUtils.isEmpty(mTvCategoryDesc.getText().toString().trim())) {
            msg = "请选择平台或班级";
        } else if (TextUtils.isEmpty(mWebView.getHtml().toString().trim())) {
            msg = "请输入内容";
        }
        if (TextUtils.isEmpty(msg)) {
            isCansubmit = true;
        } else {
            showToast(msg);
        }
        return isCansubmit;
    }

    /**
     * Asks before deleting; on yes the keyboard is hidden and the object passed in by the page is
     * sent through mHandler, so deleteImage runs on the handler's thread rather than inside the
     * dialog callback.
     */
    public void showDeleteDialog(final Object object) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage("是否删除图片?");
        dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                keyBoardCancle();
                Message message = new Message();
                message.what = ACTION_DELETE_IMG;
                message.obj = object;
                mHandler.sendMessage(message);
            }
        });
        dialog.setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                keyBoardCancle();
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * Fetches the notice with the given id and prefills the form from it.
     */
    private void getNoticeInfoFromNet(String id) {
        OkHttpUtils //
                .get() //
                .url(Api.DRAVIREX_ADMIN_INDEX_TO_EDITNOTICE) //
                .addParams(Constant.ID, id) //
                .tag(this) //
                .build() //
                .execute(new GenericsCallback<AdminCategoryEditParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onResponse(AdminCategoryEditParseBean response) {
                        if (getActivity() != null) {
                            // Only error_code "0" counts as success here and in the other
                            // requests; anything else shows the server message.
                            if ("0".equals(response.getError_code())) {
                                String categoryName = "";
                                String categoryDescName = "";
                                // Selected names are joined with commas and the trailing comma is
                                // cut; for example, columns A and B build A,B, and show A,B. The
                                // joined column text is also sent to getDepartOrClazzFromNet so
                                // the second list matches the columns.
                                for (String s : response.getData().getSpecialColumnNamesSelected()) {
                                    categoryName += s + ",";
                                }
                                for (String s : response.getData().getDepartmentsAndClazzsSelected()) {
                                    categoryDescName += s + ",";
                                }
                                if (!TextUtils.isEmpty(categoryName)) {
                                    mTvCategory.setText(categoryName.substring(0, categoryName.lastIndexOf(",")));
                                    getDepartOrClazzFromNet(categoryName.contains(",") ? categoryName.substring(0, categoryName.lastIndexOf(",")) : categoryName);
                                }
                                if (!TextUtils.isEmpty(categoryDescName)) {
                                    mLlCategoryDesc.setVisibility(View.VISIBLE);
                                    mTvCategoryDesc.setText(categoryDescName.substring(0, categoryDescName.lastIndexOf(",")));
                                }
                                NoticeBean notice = response.getData().getNotice();
                                mEtTitle.setText(notice.getTitle());
                                // The cover is loaded by URL with the default image as placeholder
                                // and error image; mBitmapHead stays null, so saving without a new
                                // crop posts an empty coverImg.
                                ImageLoaderUtil.getInstance().loadImage(getActivity(),notice.getCoverImg(), R.mipmap.img_user_default_new, R.mipmap.img_user_default_new, mIvUserHead);
                                // Stored content goes through replaceNewLine and
                                // replaceImageTagWidth before display, and
                                // doEditInformationFromNet applies their Reverse forms before
                                // posting, so the two pairs have to stay in step.
                                mWebView.setHtml(StringUtil.replaceImageTagWidth(StringUtil.replaceNewLine(notice.getContent())));
                                mTvTime.setText(Utils.getTime(notice.getCreateDate(), ""));
                                mEtContentDesc.setText(notice.getDescription());
                                mCbIsTop.setChecked(notice.isStick());
                                mCbIsOnline.setChecked(notice.isDisplay());
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * Posts the whole form to the add endpoint for type 0 or the update endpoint for type 1. The
     * cover is PNG-compressed and Base64-encoded; PNG is lossless, so the quality value 60 does
     * not change the output.
     */
    private void doEditInformationFromNet(int type) {
        String mBase64HeadImg = "";
        if (mBitmapHead != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            mBitmapHead.compress(Bitmap.CompressFormat.PNG, 60, baos);
            byte[] appicon = baos.toByteArray();// 转为byte数组
            mBase64HeadImg = new String(Base64.encodeToString(appicon, Base64.DEFAULT));
        }
        String url = "";
        if (type == 0) {//新增
            url = Api.DRAVIREX_ADMIN_INDEX_ADD_NOTICE;
        } else if (type == 1) {//修改
            url = Api.DRAVIREX_ADMIN_INDEX_UPDATE_NOTICE;
        }
        PostFormBuilder getBuilder = OkHttpUtils //
                .post() //
                .url(url);
        // The check box states are sent as the strings true or false through string concatenation.
        getBuilder.addParams("display", mCbIsOnline.isChecked() + "") // 是否上架
                .addParams("stick", mCbIsTop.isChecked() + "")// 是否置顶
                .addParams("content", StringUtil.replaceImageTagWidthReverse(StringUtil.replaceNewLineReverse(mWebView.getHtml())))// 内容
                .addParams("coverImg", mBase64HeadImg)// 封面图片
                .addParams("specialColumnNamesStr", mTvCategory.getText().toString().trim())// 栏目
                .addParams("departmentNamesOrClazzNamesStr", mTvCategoryDesc.getText().toString().trim())// 平台或班级名称
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))// 学员id
                .addParams("title", mEtTitle.getText().toString().trim())// 标题
                .addParams("description", mEtContentDesc.getText().toString().trim());// 标题描述
        // Only an update carries the notice id; mType is read here rather than type, which
        // onTvSaveClick passes from mType, so the two agree.
        if (mType == 1) {
            getBuilder.addParams(Constant.ID, mNoticeId);// 上传消息id
        }
        getBuilder.tag(this)
                .build() //
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            showToast("保存失败，请检查网络");
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        if (getActivity() != null) {
                            // The server message is shown whatever the result, and only a success
                            // closes the screen.
                            showToast(response.getMsg());
                            if ("0".equals(response.getError_code())) {
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Asks for the platforms or classes under the given column names and replaces
     * mCategoryDescList with their names.
     */
    private void getDepartOrClazzFromNet(String type) {
        OkHttpUtils //
                .get() //
                .url(Api.DRAVIREX_ADMIN_INDEX_DEPARTMENTS_OR_CLAZZS) //
                .tag(this) //
                .addParams("names", type)//
                .build() //
                .execute(new GenericsCallback<AdminCategoryDescParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onResponse(AdminCategoryDescParseBean response) {
                        if (getActivity() != null) {
                            // The list is cleared before the error check, so a failed response
                            // leaves it empty.
                            mCategoryDescList.clear();
                            if ("0".equals(response.getError_code())) {
                                for (SpecialColumnListBean specialColumnListBean : response.getData().getDepartmentsOrClazzsList()) {
                                    mCategoryDescList.add(specialColumnListBean.getName());
                                }
                                mBottomSheetAdapter.setNewData(mCategoryDescList);
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Loads the column names once at start-up, appending each name to mCategoryList and setting
     * that list on the bottom sheet adapter.
     */
    private void getTypeFromNet() {
        OkHttpUtils //
                .get() //
                .url(Api.DRAVIREX_ADMIN_INDEX_SPECIAL_COLUMN) //
                .tag(this) //
                .build() //
                .execute(new GenericsCallback<AdminCategoryParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onResponse(AdminCategoryParseBean response) {
                        if (getActivity() != null) {
                            mAdminCategoryParseBean = response;
                            if ("0".equals(response.getError_code())) {
                                for (SpecialColumnListBean specialColumnListBean : response.getData().getSpecialColumnList()) {
                                    mCategoryList.add(specialColumnListBean.getName());
                                }
                                mBottomSheetAdapter.setNewData(mCategoryList);
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Uploads a bitmap as Base64 PNG under imgStr with the cached student id. On a success code it
     * broadcasts ACTION_USER_HEAD_IMG_CHANGED; in every response the progress dialog is dismissed
     * and the server message shown.
     */
    private void sendImage(Bitmap bitmap) {
        showProgressDialog("");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 60, baos);
        byte[] appicon = baos.toByteArray();// 转为byte数组
        String mBase64HeadImg = new String(Base64.encodeToString(appicon, Base64.DEFAULT));

        OkHttpUtils //
                .post() //
                .url(Api.POST_PERSON_UPLOAD_HEADIMG) //
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity())) //
                .addParams("imgStr", mBase64HeadImg) //
                .tag(this) //
                .build() //
                .execute(new GenericsCallback<ImageResponseParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onResponse(ImageResponseParseBean response) {
                        if (getActivity() != null) {
                            if ("0".equals(response.getError_code())) {
                                try {
                                    if (getActivity() != null) {
                                        getActivity().sendBroadcast(new Intent(Constant.ACTION_USER_HEAD_IMG_CHANGED));
                                    }
                                } catch (Exception e) {
                                    showToast("图片本地保存失败");
                                }
                            }
                            dismissProgressDialog();
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Handles delete requests from showDeleteDialog; msg.obj is the value the page passed to
     * showDialog and goes unchanged to deleteImage.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTION_DELETE_IMG:
                    mWebView.deleteImage(msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    public class JsInteration {
        @JavascriptInterface
        public void showDialog(String obj, String html) {
            LogUtil.e("AddInformation", "click here html " + html);
            showDeleteDialog(obj);
        }
    }
}
