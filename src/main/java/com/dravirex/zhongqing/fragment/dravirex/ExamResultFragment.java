/*
 * Shows an exam result parsed from the JSON intent extra "data": the score, the used time, and
 * pass/fail images. The look-paper button serialises the parsed result back to JSON and opens
 * ExamNewActivity with it, and the close button finishes the screen.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.dravirex.ExamNewActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.newparsebean.ExamResultParseBean;
import com.dravirex.zhongqing.util.JsonUtils;

public class ExamResultFragment extends BaseFragment {
    @Bind(R.id.tv_get_scores) TextView mTvGetSores;//成绩
    @Bind(R.id.tv_used_time) TextView mTvUsedTime;//用时
    @Bind(R.id.iv_is_passed) ImageView mTvIsPassed;//是否通过
    @Bind(R.id.iv_is_successed) ImageView mTvIsSuccessed;//是否达标

    private ExamResultParseBean mExamResultParseBean;//考试解析数据

    @OnClick(R.id.btn_look_paper)
    void onBtnLookPaperClick(View view){
        // The bean stays null when the intent had no "data" extra, so the user gets a toast
        // instead.
        if (mExamResultParseBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("data", JsonUtils.toJson(mExamResultParseBean));
            startActivityWithData(ExamNewActivity.class, bundle);
        } else
            showToast("未获取到必要数据");
    }

    @OnClick(R.id.btn_close_window)
    void onBtnCloseWindowClick(View view){
        finish();
    }

    @Override
    protected int setResource() {
        return R.layout.fragment_exam_result;
    }
    @Override
    protected void initView() {
        initPassedData();
    }

    private void initPassedData() {
        // Without the extra, every view keeps its layout default and the bean stays null.
        if (getActivity().getIntent().hasExtra("data")) {
            String data = getActivity().getIntent().getStringExtra("data");
            mExamResultParseBean = JsonUtils.fromJson(data, ExamResultParseBean.class);
            mTvGetSores.setText(mExamResultParseBean.getScore()+"分");
            mTvUsedTime.setText(cal(mExamResultParseBean.getUsedTime()));
            mTvIsPassed.setImageResource(mExamResultParseBean.isIsPass() ? R.mipmap.img_pass : R.mipmap.img_nopass);
            // Both images follow the same isIsPass flag.
            mTvIsSuccessed.setImageResource(mExamResultParseBean.isIsPass() ? R.mipmap.img_success : R.mipmap.img_un_success);
        }
    }

    /**
     * Formats seconds as total minutes plus seconds, folding hours back into minutes. Example:
     * 3725 gives h 1, remainder 125, d 2, s 5, so "62分5秒". Exactly 3600 takes the else branch: d
     * 60, "60分0秒".
     */
    public static String cal(int second){
        int h = 0;
        int d = 0;
        int s = 0;
        int temp = second%3600;
        if(second>3600){
            h = second/3600;
            if(temp!=0){
                if(temp>=60){
                    d = temp/60;
                    if(temp%60!=0){
                        s = temp%60;
                    }
                }else{
                    s = temp;
                }
            }
        }else{
            d = second/60;
            if(second%60!=0){
                s = second%60;
            }
        }
        // h*60+d is added as an int before concatenation, so only the minute total appears.
        return h*60+d+"分"+s+"秒";
    }
}
