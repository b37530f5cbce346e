/*
 * Configures the admin publish form from the int "type" extra on the hosting activity's intent.
 * Types 1 and 2, any other value and a missing extra leave the layout as inflated; only type 0
 * changes it.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;

public class PublishFragment extends BaseFragment {


    /**
     * Stays -1 when the activity's intent has no "type" extra.
     */
    private int mType = -1;

    @Bind(R.id.ll_title)
    LinearLayout mLlTitle;
    @Bind(R.id.ll_introduce)
    LinearLayout mLlIntroduce;
    @Bind(R.id.tv_1)
    TextView mTv1;
    @Bind(R.id.tv_2)
    TextView mTv2;
    @Bind(R.id.tv_3)
    TextView mTv3;
    @Bind(R.id.tv_4)
    TextView mTv4;
    @Bind(R.id.tv_5)
    TextView mTv5;
    @Bind(R.id.et_content)
    EditText mEtContent;

    @Override
    protected int setResource() {
        return R.layout.fragment_admin_publish;
    }

    @Override
    protected void initView() {
        if (getActivity().getIntent().hasExtra("type")) {
            mType = getActivity().getIntent().getIntExtra("type", -1);
            if (2 == mType) {
            } else if (1 == mType) {
            } else if (0 == mType) {
                // For type 0 the title, introduction and fifth label are hidden, the first two
                // labels are shown, and the third and fourth labels and the input hint get new
                // text.
                mLlTitle.setVisibility(View.GONE);
                mLlIntroduce.setVisibility(View.GONE);
                mTv1.setVisibility(View.VISIBLE);
                mTv2.setVisibility(View.VISIBLE);
                mTv5.setVisibility(View.GONE);
                mTv3.setText("学员 ：");
                mTv4.setText("级别 ：");
                mEtContent.setHint("请输入内容 ：");
            }
        }
    }


}
