/*
 * Hosts the add-student admin screen, where tapping the information text shows or hides the option
 * panel; the click handler needs the binder to have injected mLlOption first.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;

public class AddStudentFragment extends BaseFragment{

    @Bind(R.id.ll_option)
    LinearLayout mLlOption;

    @Override
    protected int setResource() {
        return R.layout.fragment_admin_add_student;
    }

    @OnClick(R.id.tv_option_information)
    void onTvOptionClick(View v){
        int visibility = mLlOption.getVisibility();
        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE, so repeated taps
        // alternate between GONE and VISIBLE.
        if (visibility == View.VISIBLE){
            mLlOption.setVisibility(View.GONE);
        }else{
            mLlOption.setVisibility(View.VISIBLE);
        }
    }
}
