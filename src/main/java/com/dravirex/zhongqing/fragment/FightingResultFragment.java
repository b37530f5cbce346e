/*
 * Shows the outcome of a challenge from the host activity's extras. The "type" extra decides which
 * parcelable bean "data" is read as and how the two text views are filled. A type other than 0, 1
 * or 2 leaves both views as the layout sets them.
 */
package com.dravirex.zhongqing.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.model.FightWithPcPassBean;
import com.dravirex.zhongqing.bean.parsebean.GongLeiResultParseBean;
import com.dravirex.zhongqing.bean.parsebean.GuanQiaResultParseBean;
import com.dravirex.zhongqing.bean.parsebean.LeiTaiRankingParseBean;

/**
 * 挑战结果: "type" 0 攻擂 (正确率 rightRate, 排名与击败比例), 1 闯关 (是否通过), 2 人机对战 (双方得分、用时和胜负)
 */
public class FightingResultFragment extends BaseFragment {

    @Override
    protected int setResource() {
        return R.layout.fragment_fighting_result;
    }

    @Override
    protected void initView() {
        TextView result = (TextView) view.findViewById(R.id.tv_result);
        TextView detail = (TextView) view.findViewById(R.id.tv_detail);
        Bundle bundle = getActivity().getIntent().getExtras();
        int type = bundle.getInt("type");
        if (type == 0) {
            // The cast must match what a type-0 sender put in "data"; any other parcelable class
            // here throws ClassCastException.
            LeiTaiRankingParseBean.DataBean data = ((GongLeiResultParseBean) bundle.getParcelable("data")).getData();
            result.setText("正确率 " + bundle.getInt("rightRate") + "%");
            detail.setText("当前排名第" + data.getMyRankNum() + "名, 击败了" + data.getFightPercent() + "的对手");
        } else if (type == 1) {
            // Type 1 sets only the headline; the detail view keeps its layout text.
            result.setText(((GuanQiaResultParseBean) bundle.getParcelable("data")).getData().isPassed() ? "闯关成功" : "闯关失败");
        } else if (type == 2) {
            FightWithPcPassBean data = bundle.getParcelable("data");
            // 得分高者胜, 同分时用时少者胜
            int diff = Integer.parseInt(data.getmTotalSorce()) - Integer.parseInt(data.getmMachineTotalSorce());
            if (diff == 0) {
                diff = Integer.parseInt(data.getmMachineUsedTime()) - Integer.parseInt(data.getmUsedTime());
            }
            result.setText(diff > 0 ? "你赢了" : diff < 0 ? "你输了" : "平局");
            detail.setText("我的得分 " + data.getmTotalSorce() + ", 用时 " + data.getmUsedTime() + "秒\n电脑得分 "
                    + data.getmMachineTotalSorce() + ", 用时 " + data.getmMachineUsedTime() + "秒");
        }
    }
}
