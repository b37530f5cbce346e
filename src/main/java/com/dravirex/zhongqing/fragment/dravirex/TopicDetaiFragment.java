/*
 * Shows the courses of one course subject as a pull-to-refresh, load-more list built on
 * BaseListFragment. initView reads the subject id from the hosting activity's intent, and initRv
 * sets up a vertical RecyclerView with CourseAdapter, empty and loading views and a divider.
 * getDataFromNet fetches the subject's course list and, for page 0, replaces the data. For later
 * pages it appends the data, or adds a no-more-data footer when the page is empty. Tapping a row
 * opens the course detail screen for that CourseBean.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newparsebean.CourseSubjectDetailParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TopicDetaiFragment
  extends BaseListFragment
{
  /**
   * Sent as courseSubjectId. It keeps the int default 0 when the intent has no Constant.ID extra,
   * and that 0 is still sent.
   */
  private int mSubjectId;
  
  /**
   * Builds mDataList and an adapter over that same list. getDataFromNet's callback dereferences
   * mContentAdapter, so it relies on this having run.
   */
  protected void initRv()
  {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    // 1 is LinearLayoutManager.VERTICAL.
    layoutManager.setOrientation(1);
    this.mRv.setLayoutManager(layoutManager);
    this.mDataList = new ArrayList();
    this.mContentAdapter = new CourseAdapter(this.mDataList);
    this.mContentAdapter.openLoadAnimation(1);
    // The empty view appears when the adapter holds no items, for example after page 0 returns an
    // empty course list.
    this.mContentAdapter.setEmptyView(ViewUtils.getEmptyView(this.inflater, this.mRv, R.mipmap.img_none_course, R.string.no_data));
    this.mContentAdapter.setLoadingView(ViewUtils.getLoadingView(this.inflater, this.mRv));
    DividerLine dividerLine = new DividerLine(1, Boolean.valueOf(false));
    dividerLine.setSize(2);
    dividerLine.setColor(-789517);
    this.mRv.addItemDecoration(dividerLine);
    this.mRv.setAdapter(this.mContentAdapter);
  }
  
  protected void initView()
  {
    // The subject id is read after super.initView, so anything super.initView itself starts still
    // sees mSubjectId as 0.
    super.initView();
    if (getActivity().getIntent().hasExtra(Constant.ID)) {
      this.mSubjectId = getActivity().getIntent().getIntExtra(Constant.ID, -1);
    }
  }
  
  protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {}
  
  /**
   * position indexes the adapter's data, so getItem returns the CourseBean shown in that row.
   */
  protected void onRecyclerViewItemClick(View view, int position)
  {
    startCourseDetailActivityNew((CourseBean)this.mContentAdapter.getItem(position));
  }
  
  protected void getDataFromNet(final int pageNum)
  {
    // Only the first page shows the blocking progress dialog; this method shows none for later
    // pages.
    if (pageNum == 0) {
      showProgressDialog("");
    }
    OkHttpUtils.get().url(Api.DRAVIREX_COURSE_COURSE_SUBJECT).addParams("courseSubjectId", this.mSubjectId + "").tag(this).build().execute(new GenericsCallback<CourseSubjectDetailParseBean>(new JsonGenericsSerializator())
    {
      // On error the callback only ends the dialog and the refresh spinner. No message is shown,
      // and mCurrentPage is unchanged.
      public void onError(Call call, Exception e)
      {
        // The callback can arrive after the fragment is detached, when getActivity() is null; all
        // UI work is then skipped.
        if (TopicDetaiFragment.this.getActivity() != null)
        {
          TopicDetaiFragment.this.dismissProgressDialog();
          TopicDetaiFragment.this.mSrl.setRefreshing(false);
        }
      }
      
      public void onResponse(CourseSubjectDetailParseBean response)
      {
        if (TopicDetaiFragment.this.getActivity() != null)
        {
          TopicDetaiFragment.this.dismissProgressDialog();
          // error_code is compared as the string "0". Any other code shows the server's msg and
          // leaves both the list and mCurrentPage as they were.
          if (response.getError_code().equals("0"))
          {
            // Page 0 replaces the whole list even when the new list is empty. A later page appends
            // only when its list is non-null and non-empty.
            if (pageNum == 0) {
              TopicDetaiFragment.this.mContentAdapter.setNewData(response.getData().getCourseList());
            } else if ((response.getData().getCourseList() != null) && (response.getData().getCourseList().size() != 0)) {
              // true keeps load-more enabled, so the next page can be requested.
              TopicDetaiFragment.this.mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getCourseList(), true);
            } else {
              // No more pages: stop loading more and show the footer
              TopicDetaiFragment.this.mContentAdapter.notifyDataChangedAfterLoadMore(false);
              TopicDetaiFragment.this.mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(TopicDetaiFragment.this.inflater, TopicDetaiFragment.this.mRv));
            }
            // Counts every successful response, including the empty one that ends paging. For
            // example, mCurrentPage goes from 2 to 3 after the final empty page.
            TopicDetaiFragment.this.mCurrentPage += 1;
          }
          else
          {
            TopicDetaiFragment.this.showToast(response.getMsg());
          }
          // Runs for both success and server error, so once a response arrives while the fragment
          // is attached, the pull-to-refresh spinner stops.
          TopicDetaiFragment.this.mSrl.setRefreshing(false);
        }
      }
    });
  }
  
  /**
   * An inner, non-static class, so convert can reach the fragment's resources and activity. Each
   * row is drawn with item_index_new_course.
   */
  public class CourseAdapter
    extends BaseQuickAdapter
  {
    public CourseAdapter(List data)
    {
      super(R.layout.item_index_new_course, data);
    }
    
    /**
     * The adapter is a raw BaseQuickAdapter, so each item arrives as Object and is cast here; a
     * non-CourseBean item would throw ClassCastException.
     */
    protected void convert(BaseViewHolder baseViewHolder, Object o)
    {
      CourseBean courseBean = (CourseBean)o;
      String title = courseBean.getName();
      SpannableStringBuilder style = new SpannableStringBuilder(title);
      // Tag colour depends on the course form
      int tagColor = TopicDetaiFragment.this.getResources().getColor(R.color.color_red_ff3100);
      // fumeiti gets orange and danshipin gets blue. sanfenping, and any other or empty form, keep
      // the default red.
      if (TopicDetaiFragment.this.getResources().getString(R.string.fumeiti).equals(courseBean.getCourseForm())) {
        tagColor = TopicDetaiFragment.this.getResources().getColor(R.color.color_orange_f4d03f);
      } else if (!TopicDetaiFragment.this.getResources().getString(R.string.sanfenping).equals(courseBean.getCourseForm()) && TopicDetaiFragment.this.getResources().getString(R.string.danshipin).equals(courseBean.getCourseForm())) {
        tagColor = TopicDetaiFragment.this.getResources().getColor(R.color.color_blue_39b3e9);
      }
      // An empty course form shows 未知 as the tag text. The grade is truncated before scaling, so
      // 4.7 becomes 4 and then progress 40, while 3.0 gives 30. The duration number is passed as
      // text to StringUtil.getDuration and followed by the 分 suffix.
      baseViewHolder.setBackgroundColor(R.id.tv_tag, tagColor).setText(R.id.tv_tag, TextUtils.isEmpty(courseBean.getCourseForm()) ? "未知" : courseBean.getCourseForm()).setText(R.id.tv_title, style).setText(R.id.tv_teacher, "主讲人：" + courseBean.getTeacher().getName()).setText(R.id.tv_period, "学时：" + courseBean.getPeriod()).setText(R.id.tv_duration, "时长：" + StringUtil.getDuration(courseBean.getDuration() + "") + "分").setText(R.id.tv_collection_num, courseBean.getFavoriteNumber() + "").setText(R.id.tv_approve_num, courseBean.getLikeNumber() + "").setProgress(R.id.rb, new Float(courseBean.getGrade()).intValue() * 10);
      // img_none serves both as the placeholder while loading and as the image on failure.
      ImageLoaderUtil.getInstance().loadImage(TopicDetaiFragment.this.getActivity(), courseBean.getPicUrl(), R.mipmap.img_none, R.mipmap.img_none, (ImageView)baseViewHolder.getView(R.id.iv_img));
    }
  }
}
