/*
 * Loads and shows a challenge ranking. initView sets up the list, then initOther builds one GET
 * request from the host activity's extras. When "type" is 2 it uses the chuangguan endpoint with
 * groupId; otherwise it uses the leitai endpoint with leitaiId. A successful reply fills the
 * my-rank line and puts one row per student into a new adapter. Both callbacks first check
 * getActivity, so a reply that arrives after the fragment is detached touches no views.
 */
package com.dravirex.zhongqing.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.model.LeiStuListBean;
import com.dravirex.zhongqing.bean.parsebean.LeiTaiRankingParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.Api;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import okhttp3.Call;

/**
 * 排行榜: "type" 1 擂台赛 (leitaiId), 2 闯关赛 (groupId); 我的排名和击败比例, 每位学员一行
 */
public class RankingListFragment extends BaseFragment {
    private TextView mTvMyRank;
    private RecyclerView mRv;

    @Override
    protected int setResource() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    protected void initView() {
        mTvMyRank = (TextView) view.findViewById(R.id.tv_my_rank);
        mRv = (RecyclerView) view.findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initOther() {
        Intent intent = getActivity().getIntent();
        GetBuilder builder = OkHttpUtils.get().addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()));
        // A missing type extra defaults to 1, so only an explicit 2 switches to the group ranking;
        // a missing id extra is sent as "0".
        if (intent.getIntExtra("type", 1) == 2) {
            builder.url(Api.GET_CHALLENGE_CHUANGGUAN_RANK).addParams("groupId", intent.getIntExtra("groupId", 0) + "");
        } else {
            builder.url(Api.GET_CHALLENGE_LEITAI_RANK).addParams("leitaiId", intent.getIntExtra("leitaiId", 0) + "");
        }
        // Shown before the request and dismissed in both callbacks, as long as the fragment is
        // still attached.
        showProgressDialog("");
        // Tagged with this fragment so the request can be cancelled by tag.
        builder.tag(this).build().execute(new GenericsCallback<LeiTaiRankingParseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e) {
                if (getActivity() != null) {
                    dismissProgressDialog();
                    showToast("加载失败, 请检查网络后重试");
                }
            }

            @Override
            public void onResponse(LeiTaiRankingParseBean response) {
                if (getActivity() == null) return;
                dismissProgressDialog();
                // "0" is the success code; any other code shows the server's msg and leaves the
                // list as it was.
                if ("0".equals(response.getError_code())) {
                    // fightPercent is printed as sent with no % appended, while each row adds %
                    // after its right rate.
                    mTvMyRank.setText("我的排名: 第" + response.getData().getMyRankNum() + "名, 击败了" + response.getData().getFightPercent() + "的对手");
                    // A fresh adapter is set on every successful load instead of updating an old
                    // one.
                    mRv.setAdapter(new RankingAdapter(response.getData().getLeiStuList()));
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Rows come in ranking order, so the shown rank is position plus one.
     */
    private class RankingAdapter extends BaseQuickAdapter<LeiStuListBean> {

        RankingAdapter(List<LeiStuListBean> data) {
            super(R.layout.item_admin_student_ranking, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LeiStuListBean item) {
            // Example: the row at layout position 2 shows rank "3". Every row gets the same red
            // round badge, the right rate gets a % suffix, and the used time gets a seconds unit.
            helper.setText(R.id.tv_rank_num, (helper.getLayoutPosition() + 1) + "")
                    .setBackgroundRes(R.id.tv_rank_num, R.drawable.shape_round_bg_fa4545_r13)
                    .setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_company, "正确率 " + item.getRight_rate() + "%")
                    .setText(R.id.tv_period, "用时 " + item.getUsed_time() + "秒");
        }
    }
}
