/*
 * Drives the bottom bar of an exam screen, which has three buttons: answer card, save-and-exit,
 * and submit. Each button's background colour doubles as its state: white means idle and dark
 * means active, and every tap reads that colour back to choose a branch. The card button opens a
 * full-screen popup grid of question numbers backed by a fresh CardAdapter. It reports open or
 * closed through GetDaTiNum. Save and submit set mesage and save, then open dialog(). Confirming
 * uploads the local answers from ExamNewActivity and then either pauses the exam and finishes, or
 * submits the paper and opens a result or record screen. The host must call setId, setPosition and
 * setGetDaTiNum and fill question_num before the card or submit buttons are tapped.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.MyExamRecordActivity;
import com.dravirex.zhongqing.activity.TestResultActivity;
import com.dravirex.zhongqing.activity.dravirex.ExamNewActivity;
import com.dravirex.zhongqing.adapter.CardAdapter;
import com.dravirex.zhongqing.application.Application;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.parsebean.PagerSubmitParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.widget.CardGridView;
import com.dravirex.zhongqing.net.Api;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExamFootNew extends Fragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView.
     */
    View view;
    private RelativeLayout mCardRL;
    private TextView line1;
    private TextView line2;
    private SharedPreferences sp;
    private ImageView mCardImg, mComitCardImg,mSaveCardImg;
    private TextView mCardText, mComitCardText,mSaveCardText;
    private RelativeLayout mSubmitRL;
    private RelativeLayout mSaveRL;
    private int student_id;
    /**
     * Elapsed time read from the activity just before the paper is submitted, forwarded to the
     * result screen.
     */
    private String mUsedTime;
    /**
     * Sent as the paper id in the answer upload, pause and submit requests.
     */
    private int testpaper_Id;
    /**
     * Read from the intent extra "type" (0 when absent). Only 2 routes a successful submit to
     * TestResultActivity; every other value goes to MyExamRecordActivity.
     */
    private int mType;
    /**
     * Intent extra "courseId", forwarded to the result screen only when mType is 2.
     */
    private String mCourseId;
    /**
     * Receives each new CardAdapter built by showNumList. It must be set before the card button is
     * tapped.
     */
    private GetAdapter positione;
    public CardAdapter cardAdapter;
    /**
     * Told true when the card popup opens and false when the card button returns to white.
     */
    public GetDaTiNum daTiNum;
    LayoutInflater inflater;
    PopupWindow mPopupWindow;
    /**
     * The paper has count + 1 questions: the card lists 1 to count + 1, and the counter shows
     * answered/(count + 1).
     */
    public int num, question, count;
    /**
     * Answered questions. Its size is the answered count shown on the card and compared against
     * count + 1 on submit, so it must be non-null by then.
     */
    public List<Integer> question_num = null;
    public List<Integer> biaoji = null;
    /**
     * Message for the next dialog, set just before dialog() is called.
     */
    private String mesage = "";
    /**
     * 1 selects the save-and-exit flow and 0 the submit flow. Both the dialog's buttons and the
     * upload callback branch on it.
     */
    private int save=0;

    /**
     * counts is the last question number minus one; a 20-question paper is passed 19.
     */
    public void setId(int studentid, int testpaperId, int counts) {
        this.student_id = studentid;
        this.testpaper_Id = testpaperId;
        this.count = counts;
    }
    /**
     * Assigned in onActivityCreated and used to read the local answers when the dialog is
     * confirmed.
     */
    private ExamNewActivity mActivity = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_exercise_foot, null);
        initView(view);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The cast throws if the fragment is hosted by any activity other than ExamNewActivity.
        mActivity= (ExamNewActivity) getActivity();
        super.onActivityCreated(savedInstanceState);
    }

    protected void initView(View view) {
        // 卡片
        mCardRL = (RelativeLayout) view
                .findViewById(R.id.my_exam_foot_card_RelativeLayout);
        sp = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        mCardImg = (ImageView) view
                .findViewById(R.id.my_exam_foot_card_image);
        mSaveCardImg = (ImageView) view
                .findViewById(R.id.my_exam_foot_save_image);
        mComitCardImg = (ImageView) view
                .findViewById(R.id.my_exam_foot_submit_image);
        line1 = (TextView) view
                .findViewById(R.id.line1);
        line2 = (TextView) view
                .findViewById(R.id.line2);
        mCardText = (TextView) view
                .findViewById(R.id.my_exam_foot_card_text);
        mSaveCardText = (TextView) view
                .findViewById(R.id.my_exam_foot_save_text);
        mComitCardText = (TextView) view
                .findViewById(R.id.my_exam_foot_submit_text);
        mSaveRL = (RelativeLayout) view
                .findViewById(R.id.my_exam_foot_save_RelativeLayout);
        mSubmitRL = (RelativeLayout) view
                .findViewById(R.id.my_exam_foot_submit_RelativeLayout);
        // Forces the save button visible whatever the layout declares.
        mSaveRL.setVisibility(View.VISIBLE);

        if (getActivity().getIntent() != null) {
            // A missing "type" leaves mType at 0 and a missing "courseId" leaves mCourseId null.
            mType = getActivity().getIntent().getIntExtra("type", 0);
            mCourseId = getActivity().getIntent().getStringExtra("courseId");
        }
        line1.setVisibility(View.VISIBLE);
        // All three buttons route to onClick below, which switches on the view id.
        mCardRL.setOnClickListener(this);
        mSubmitRL.setOnClickListener(this);
        mSaveRL.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.my_exam_foot_card_RelativeLayout:
                // The background must be a ColorDrawable or the cast fails. White means the popup
                // is closed, so this tap opens it.
                ColorDrawable mDrawable = (ColorDrawable) mCardRL
                        .getBackground();
                if (mDrawable.getColor() == getActivity().getResources()
                        .getColor(R.color.white)) {
                    mCardRL.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.color_black_505050));
                    mCardImg.setImageResource(R.mipmap.my_exam_cade_white);
                    mCardText.setTextColor(getActivity().getResources()
                            .getColor(R.color.white));
                    line1.setVisibility(View.GONE);
                    // The popup is built before daTiNum is notified, and daTiNum must already be
                    // set.
                    showNumList();
                    daTiNum.getdati_num(true);

                } else {
                    mCardRL.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.white));
                    mCardImg.setImageResource(R.mipmap.my_exam_cade_black);
                    mCardText.setTextColor(getActivity().getResources()
                            .getColor(R.color.color_black_505050));
                    line1.setVisibility(View.VISIBLE);
                    daTiNum.getdati_num(false);
                }

                break;

            case R.id.my_exam_foot_save_RelativeLayout:

                Log.i("??????????????????????","=============================");

                // The save flow only starts while the submit button shows its white idle look.
                ColorDrawable Drawables = (ColorDrawable) mSubmitRL
                        .getBackground();
                if (Drawables.getColor() == getActivity().getResources()
                        .getColor(R.color.white)) {
                    mSaveRL.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.color_black_505050));
                    mSaveCardImg.setImageResource(R.mipmap.my_exam_cade_white);
                    mSaveCardText.setTextColor(getActivity().getResources()
                            .getColor(R.color.white));
                    // With save set to 1, confirming uploads the answers and then pauses the exam
                    // and closes the screen.
                    mesage="点击确定后将退出考试！";

                    save = 1;
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    dialog();

                }

                break;
            case R.id.my_exam_foot_submit_RelativeLayout:
                Intent intent = new Intent();
                ColorDrawable mDrawables = (ColorDrawable) mSubmitRL
                        .getBackground();
                // A dark submit button ignores taps, so a second dialog cannot open until the
                // cancel listener resets it to white.
                if (mDrawables.getColor() == getActivity().getResources()
                        .getColor(R.color.white)) {
                    mSubmitRL.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.color_black_505050));
                    mComitCardImg.setImageResource(R.mipmap.my_exam_cade_white);
                    mComitCardText.setTextColor(getActivity().getResources()
                            .getColor(R.color.white));

                    line2.setVisibility(View.GONE);
                    // Example: count 19 means 20 questions. With 17 answered the size check fails
                    // and the message reports 20 - 17 = 3 unanswered questions.
                    if (question_num.size()>=count+1){
                        mesage = "确定要提交？";
                    }else {
                        Log.e("", "count="+count+"1\nquestion_num.size()="+question_num.size());
                        mesage="你还有" + (count + 1 - question_num.size())
                                + "道题未完成，确定要提交？";
                    }


                    // Submit flow: confirming uploads the answers and then requests the paper's
                    // score.
                    save = 0;
                    dialog();
                }
                break;

            default:
                break;
        }

    }

    /**
     * Shows mesage in a confirmation dialog. The "确定" button sits in the negative slot and starts
     * the upload; the outcome depends on save.
     */
    public void dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity());
        builder.setTitle(R.string.notification);
        builder.setMessage(mesage);
        // The positive button carries the cancel label. It sends nothing and only returns the
        // button that raised the dialog, picked by save, to its idle look; a failed upload or
        // submission does the same, so the button can be tapped again.
        final DialogInterface.OnClickListener cancel =
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("","dialog被点了");
                        if (save==1) {
                            mSaveRL.setBackgroundColor(getActivity().getResources()
                                    .getColor(R.color.white));
                            mSaveCardImg.setImageResource(R.mipmap.my_exam_cade_black);
                            mSaveCardText.setTextColor(getActivity().getResources()
                                    .getColor(R.color.color_black_505050));
                            line1.setVisibility(View.VISIBLE);
                            line2.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                        }else {
                            mSubmitRL.setBackgroundColor(getActivity().getResources()
                                    .getColor(R.color.white));
                            line2.setVisibility(View.VISIBLE);
                            mComitCardImg.setImageResource(R.mipmap.my_exam_cade_black);
                            mComitCardText.setTextColor(getActivity().getResources()
                                    .getColor(R.color.color_black_505050));
                            dialog.dismiss();
                        }


                    }

                };
        builder.setPositiveButton("取消", cancel);
        builder.setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Answers are read from the activity at the moment of confirmation, so any
                        // edits made while the dialog is open are included.
                        String myLocalAnswers=    mActivity.getmContent().getMyLocalAnswers();

                        // Both flows first upload the answers. Only error_code "0" lets either
                        // continue; any other code shows the server message and resets the button.
                        OkHttpUtils.post()
                                .url(Api.POST_EXAM_SUBMIT_ANSWERS)
                                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                                .addParams(Constant.TEST_PAPER_ID, testpaper_Id + "")
                                .addParams(Constant.MY_ANSWER, myLocalAnswers)
                                .tag(ExamFootNew.this)
                                .build()
                                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                                    @Override
                                    public void onError(Call call, Exception e) {
                                        Toast.makeText(Application.getmAppContext(), "提交答卷出错！", Toast.LENGTH_SHORT).show();
                                        // The fragment may be detached by the time the request
                                        // fails. The cancel listener calls getActivity(), so it
                                        // only runs while attached.
                                        if (getActivity() != null) {
                                            cancel.onClick(dialog, which);
                                        }
                                    }

                                    @Override
                                    public void onResponse(BaseBean response) {
                                        if (response.getError_code().equalsIgnoreCase("0")) {
                                            // Save flow: reports the activity's total_time as used
                                            // time so the exam can resume later. finish() runs
                                            // right after the request is queued, which is why its
                                            // toasts use the application context. The request is
                                            // tagged with the callback object, not the fragment,
                                            // so onDestroyView does not cancel it.
                                            if (save==1){
                                                OkHttpUtils.post()
                                                        .url(Api.POST_EXAM_PAUSE_EXAM)
                                                        .addParams(Constant.STUDENTID,UserCountCacheUtil.getCachedStudentId(getActivity()))
                                                        .addParams(Constant.TEST_PAPER_ID, testpaper_Id + "")
                                                        .addParams(Constant.USEDTIME, ((ExamNewActivity) getActivity()).total_time + "")
                                                        .tag(this)
                                                        .build()
                                                        .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                                                            @Override
                                                            public void onError(Call call, Exception e) {

                                                            }

                                                            @Override
                                                            public void onResponse(BaseBean baseBean) {
                                                                if ("0".equals(baseBean.getError_code())) {
                                                                   Toast.makeText(Application.getmAppContext(),"保存成功",Toast.LENGTH_SHORT).show();
                                                                } else {
                                                                    Toast.makeText(Application.getmAppContext(), baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        });
                                                getActivity().finish();
                                            }else {
                                                // The same total_time is sent to the server and kept
                                                // in mUsedTime for the result bundle.
                                                mUsedTime = ((ExamNewActivity) getActivity()).total_time + "";
                                                OkHttpUtils.get()
                                                        .url(Api.GET_EXAM_SUBMIT_PAPER)
                                                        .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                                                        .addParams(Constant.TEST_PAPER_ID, testpaper_Id + "")
                                                        .addParams(Constant.USEDTIME, ((ExamNewActivity) getActivity()).total_time + "")
                                                        .tag(ExamFootNew.this)
                                                        .build()
                                                        .execute(new GenericsCallback<PagerSubmitParseBean>(new JsonGenericsSerializator()) {
                                                            @Override
                                                            public void onError(Call call, Exception e) {
                                                                if (getActivity() != null) {
                                                                    cancel.onClick(dialog, which);
                                                                }
                                                            }

                                                            @Override
                                                            public void onResponse(PagerSubmitParseBean pagerSubmitParseBean) {
                                                                // Only error_code "0" opens the next screen and
                                                                // finishes. The server message is toasted in either
                                                                // case.
                                                                if ("0".equals(pagerSubmitParseBean.getError_code())) {

                                                                    if (mActivity != null) {
                                                                    }
                                                                    Log.i("", "点击了交卷！");
                                                                    // Type 2 hands course id, total score, used time and
                                                                    // paper id to TestResultActivity. Other types just
                                                                    // open the exam record list.
                                                                    if (mType == 2) {
                                                                        LogUtil.i("mCourseId  =" + mCourseId);
                                                                        Intent intent = new Intent(getActivity(), TestResultActivity.class);
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putString("courseId", mCourseId);
                                                                        bundle.putString("total_sorce", pagerSubmitParseBean.getData().getTotalScore());
                                                                        bundle.putString(Constant.USEDTIME, mUsedTime);
                                                                        bundle.putString(Constant.TEST_PAPER_ID, testpaper_Id + "");
                                                                        intent.putExtras(bundle);
                                                                        getActivity().startActivity(intent);
                                                                    } else {

                                                                        Intent intent = new Intent(getActivity(), MyExamRecordActivity.class);
                                                                        startActivity(intent);
                                                                    }
                                                                    getActivity().finish();

                                                                }
                                                                Toast.makeText(getActivity(), pagerSubmitParseBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                            }
                                                        });
                                            }
                                        } else {
                                            //提交失败
                                            Toast.makeText(Application.getmAppContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
                                            // Resets the button after a rejected upload, so it can
                                            // be tapped again.
                                            cancel.onClick(dialog, which);
                                        }
                                    }
                                });
                    }
                });
        builder.create().show();

    }

    /**
     * Builds and shows the answer-card popup. The card list runs 1 to count + 1, e.g. count 19
     * gives 1 to 20. A new adapter is made on every open and is handed to positione.
     */
    private void showNumList() {
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int height = dm.heightPixels;

        final View mainview = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_card_numlist, null);
        CardGridView cardGridView = (CardGridView) mainview
                .findViewById(R.id.numList_gridView);
        Button button = (Button) mainview.findViewById(R.id.tiban_close);
        Button text = (Button) mainview.findViewById(R.id.cardCount);
        ArrayList cardList = new ArrayList();
        for (int i = 1; i < count + 2; i++) {
            cardList.add(i);
        }
        mPopupWindow = new PopupWindow(mainview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        cardAdapter = new CardAdapter(getActivity(), cardList);
        // Gives the adapter the card button's views.
        cardAdapter.mCardImg = mCardImg;
        cardAdapter.mCardRL = mCardRL;
        cardAdapter.mCardText = mCardText;
        positione.getAdapter(cardAdapter);
        // Answered/total counter, e.g. 17 answered of 20 shows "17/20".
        text.setText(question_num.size() + "/" + (count + 1));
        int hei = height - mainview.findViewById(R.id.btn_content).getWidth();
        LinearLayout layout = (LinearLayout) mainview.findViewById(R.id.empty);
        ViewGroup.LayoutParams param = layout.getLayoutParams();
        param.height = hei;

        // Passes the current question number, answered list, marked list and the popup itself to
        // the adapter.
        cardAdapter.Setnum(num, question_num, biaoji, mPopupWindow);

        cardGridView.setAdapter(cardAdapter);

        // Focusable so the popup takes key and touch input ahead of the exam screen.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.AnimBottom);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xFF));
        mPopupWindow.showAtLocation(mCardRL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Tapping the empty area closes the popup. performClick then flips the card button back to
        // white and sends false to daTiNum.
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                mCardRL.performClick();
            }
        });
        // Closes the popup for a touch above the counter button's row, or inside that row to the
        // left of the button. The button's coordinates are relative to the title bar, so the
        // title's top is added. Example: title top 100, button top 10, bottom 60, left 500. A
        // touch at y 50 closes it; y 130 with x 200 closes it; y 130 with x 600 does not. Every
        // touch is consumed.
        mainview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Button mbutton = (Button) mainview.findViewById(R.id.cardCount);
                RelativeLayout mRelativeLayout = (RelativeLayout) mainview
                        .findViewById(R.id.title);
                int left = mbutton.getLeft();
                int top = mbutton.getTop() + mRelativeLayout.getTop();
                int bottom = mbutton.getBottom() + mRelativeLayout.getTop();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (y < top || (y > top && y < bottom && x < left)) {
                    mPopupWindow.dismiss();
                    mCardRL.performClick();
                }
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels the requests tagged with this fragment, i.e. the answer upload and the submit,
        // so their callbacks do not run against a destroyed view.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    /**
     * Lets the host receive each new CardAdapter built when the card opens.
     */
    public interface GetAdapter {
        public void getAdapter(CardAdapter adapter);
    }

    /**
     * Called with true when the card popup opens and false when the card button returns to white.
     */
    public interface GetDaTiNum {
        public void getdati_num(boolean bool);
    }

    public void setPosition(GetAdapter g) {
        this.positione = g;
    }

    public void setGetDaTiNum(GetDaTiNum g) {
        this.daTiNum = g;
    }

    public TextView getLine1() {
        return line1;
    }

    public void setLine1(TextView line1) {
        this.line1 = line1;
    }
}
