/*
 * Copies view references from an inflated layout into the fields of a CourseDetailNewFragment and
 * sends clicks on chosen views to that fragment's handler methods. bind looks up each view by
 * resource id in source through the Butter Knife Finder. It casts the view to the field's type
 * unless the field is a plain View. For clickable views it installs a DebouncingOnClickListener
 * that passes the clicked view to the matching target method. unbind clears the field references
 * only, so bind must run before any of these fields are read.
 */
package com.dravirex.zhongqing.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

/**
 * Typed on T so one binder serves CourseDetailNewFragment and any subclass; because it writes
 * target fields and calls target methods from another class, none of them can be private in the
 * fragment.
 */
public class CourseDetailNewFragment$$ViewBinder<T extends com.dravirex.zhongqing.fragment.CourseDetailNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and findRequiredView throws rather than returning null, so the
   * first missing id ends bind. Fields bound before that point stay set and later ones stay null.
   * The quoted text in each call names the field or method that needed the view and goes into the
   * exception message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after a field is assigned it still holds the same
    // view, so the listener below attaches to it without a second lookup.
    View view;
    view = finder.findRequiredView(source, R.id.ll_top_container, "field 'mLlTopContainer'");
    target.mLlTopContainer = finder.castView(view, R.id.ll_top_container, "field 'mLlTopContainer'");
    view = finder.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
    // Assigned without castView because the field is a plain View; mViewDividerComment and the tab
    // and tag indicator fields follow the same rule.
    target.mVideoLayout = view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'mVideoView'");
    // castView checks the found view against the field's type and reports a mismatch with this
    // description, instead of a bare ClassCastException later.
    target.mVideoView = finder.castView(view, R.id.videoView, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.media_controller, "field 'mMediaController'");
    target.mMediaController = finder.castView(view, R.id.media_controller, "field 'mMediaController'");
    // This id backs both a field and a click handler, so the description names both, and the same
    // view object gets the field and the listener.
    view = finder.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onIvPlayClick'");
    target.mIvPlay = finder.castView(view, R.id.iv_play, "field 'mIvPlay'");
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run, so
    // a fast double tap reaches onIvPlayClick once; the handler receives the tapped view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onIvPlayClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_course_img, "field 'mIvCourseImg'");
    target.mIvCourseImg = finder.castView(view, R.id.iv_course_img, "field 'mIvCourseImg'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'");
    target.mRlBottom = finder.castView(view, R.id.rl_bottom, "field 'mRlBottom'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mLlTitle = finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
    view = finder.findRequiredView(source, R.id.ll_statues, "field 'mLlStatues'");
    target.mLlStatues = finder.castView(view, R.id.ll_statues, "field 'mLlStatues'");
    view = finder.findRequiredView(source, R.id.sv_course_detail, "field 'mSvCourseDetailContainer'");
    target.mSvCourseDetailContainer = finder.castView(view, R.id.sv_course_detail, "field 'mSvCourseDetailContainer'");
    view = finder.findRequiredView(source, R.id.ll_comment_container, "field 'mLlCommentContainer'");
    target.mLlCommentContainer = finder.castView(view, R.id.ll_comment_container, "field 'mLlCommentContainer'");
    view = finder.findRequiredView(source, R.id.ll_comment_container1, "field 'mLlCommentContainer1'");
    target.mLlCommentContainer1 = finder.castView(view, R.id.ll_comment_container1, "field 'mLlCommentContainer1'");
    // Same field-plus-handler pattern as mIvPlay: the exam text view is stored and its clicks go
    // to onTvExamClick.
    view = finder.findRequiredView(source, R.id.tv_exam, "field 'mTvExam' and method 'onTvExamClick'");
    target.mTvExam = finder.castView(view, R.id.tv_exam, "field 'mTvExam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTvExamClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
    target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    view = finder.findRequiredView(source, R.id.tv_view_num, "field 'mTvViewNum'");
    target.mTvViewNum = finder.castView(view, R.id.tv_view_num, "field 'mTvViewNum'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'mTvGrade'");
    target.mTvGrade = finder.castView(view, R.id.tv_grade, "field 'mTvGrade'");
    view = finder.findRequiredView(source, R.id.tv_course_title, "field 'mTvCourseTitle'");
    target.mTvCourseTitle = finder.castView(view, R.id.tv_course_title, "field 'mTvCourseTitle'");
    view = finder.findRequiredView(source, R.id.tv_course_description, "field 'mTvCourseDescription'");
    target.mTvCourseDescription = finder.castView(view, R.id.tv_course_description, "field 'mTvCourseDescription'");
    view = finder.findRequiredView(source, R.id.tv_teacher_detail, "field 'mTvTeacherDetail'");
    target.mTvTeacherDetail = finder.castView(view, R.id.tv_teacher_detail, "field 'mTvTeacherDetail'");
    view = finder.findRequiredView(source, R.id.rb_course_detail, "field 'mRbCourseDetail'");
    target.mRbCourseDetail = finder.castView(view, R.id.rb_course_detail, "field 'mRbCourseDetail'");
    view = finder.findRequiredView(source, R.id.view_comment_divider, "field 'mViewDividerComment'");
    target.mViewDividerComment = view;
    // The zan and collection icons each get a field and their own handler, bound in that order.
    view = finder.findRequiredView(source, R.id.iv_course_detail_zan, "field 'mIvCourseDetailZan' and method 'onIvZanClick'");
    target.mIvCourseDetailZan = finder.castView(view, R.id.iv_course_detail_zan, "field 'mIvCourseDetailZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onIvZanClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_course_detail_collection, "field 'mIvCourseDetailCollection' and method 'onIvCollectionClick'");
    target.mIvCourseDetailCollection = finder.castView(view, R.id.iv_course_detail_collection, "field 'mIvCourseDetailCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onIvCollectionClick(p0);
      }
    });
    // The three tabs and four tags are bound as pairs of a text view and an indicator view with
    // matching index suffixes; their clickable rows (ll_tab0..2, ll_tag0..3) are bound further
    // down with no field.
    view = finder.findRequiredView(source, R.id.tv_tab0, "field 'mTvTab0'");
    target.mTvTab0 = finder.castView(view, R.id.tv_tab0, "field 'mTvTab0'");
    view = finder.findRequiredView(source, R.id.v_tab_indicator0, "field 'mViewTabIndicator0'");
    target.mViewTabIndicator0 = view;
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'mTvTab1'");
    target.mTvTab1 = finder.castView(view, R.id.tv_tab1, "field 'mTvTab1'");
    view = finder.findRequiredView(source, R.id.v_tab_indicator1, "field 'mViewTabIndicator1'");
    target.mViewTabIndicator1 = view;
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'mTvTab2'");
    target.mTvTab2 = finder.castView(view, R.id.tv_tab2, "field 'mTvTab2'");
    view = finder.findRequiredView(source, R.id.v_tab_indicator2, "field 'mViewTabIndicator2'");
    target.mViewTabIndicator2 = view;
    view = finder.findRequiredView(source, R.id.tv_tag0, "field 'mTvTag0'");
    target.mTvTag0 = finder.castView(view, R.id.tv_tag0, "field 'mTvTag0'");
    view = finder.findRequiredView(source, R.id.v_tag_indicator0, "field 'mViewTagIndicator0'");
    target.mViewTagIndicator0 = view;
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'mTvTag1'");
    target.mTvTag1 = finder.castView(view, R.id.tv_tag1, "field 'mTvTag1'");
    view = finder.findRequiredView(source, R.id.v_tag_indicator1, "field 'mViewTagIndicator1'");
    target.mViewTagIndicator1 = view;
    view = finder.findRequiredView(source, R.id.tv_tag2, "field 'mTvTag2'");
    target.mTvTag2 = finder.castView(view, R.id.tv_tag2, "field 'mTvTag2'");
    view = finder.findRequiredView(source, R.id.v_tag_indicator2, "field 'mViewTagIndicator2'");
    target.mViewTagIndicator2 = view;
    view = finder.findRequiredView(source, R.id.tv_tag3, "field 'mTvTag3'");
    target.mTvTag3 = finder.castView(view, R.id.tv_tag3, "field 'mTvTag3'");
    view = finder.findRequiredView(source, R.id.v_tag_indicator3, "field 'mViewTagIndicator3'");
    target.mViewTagIndicator3 = view;
    view = finder.findRequiredView(source, R.id.ll_tab_container, "field 'mLltabContainer'");
    target.mLltabContainer = finder.castView(view, R.id.ll_tab_container, "field 'mLltabContainer'");
    view = finder.findRequiredView(source, R.id.ll_tag_container, "field 'mLltagContainer'");
    target.mLltagContainer = finder.castView(view, R.id.ll_tag_container, "field 'mLltagContainer'");
    // From here on only listeners are bound. These ids have no field, so each view is looked up,
    // given a listener and then dropped from the local, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_course_detail_download, "method 'onIvCourseDetailDownloadClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onIvCourseDetailDownloadClick(p0);
      }
    });
    // Each tab row and tag row has its own handler chosen by index rather than one shared handler,
    // so a new tab needs both a new layout id and a new fragment method.
    view = finder.findRequiredView(source, R.id.ll_tab0, "method 'onLlTab0Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLlTab0Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab1, "method 'onLlTab1Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLlTab1Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab2, "method 'onLlTab2Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLlTab2Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tag0, "method 'onLlTag0Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLlTag0Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tag1, "method 'onLlTag1Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLlTag1Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tag2, "method 'onLlTag2Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLlTag2Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tag3, "method 'onLlTag3Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLlTag3Click(p0);
      }
    });
    // Publish, back and share are bound last; a missing id for any of them still ends bind, but
    // only after every field above has been set.
    view = finder.findRequiredView(source, R.id.ll_publish_comment, "method 'onLlPublishCommentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLlPublishCommentClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onLlBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLlBackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'onLlShareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLlShareClick(p0);
      }
    });
  }

  /**
   * Clears every field bind assigned, in the same order, so the fragment no longer holds those
   * view references. Listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mLlTopContainer = null;
    target.mVideoLayout = null;
    target.mVideoView = null;
    target.mMediaController = null;
    target.mIvPlay = null;
    target.mIvCourseImg = null;
    target.mLlBottom = null;
    target.mRlBottom = null;
    target.mLlTitle = null;
    target.mLlStatues = null;
    target.mSvCourseDetailContainer = null;
    target.mLlCommentContainer = null;
    target.mLlCommentContainer1 = null;
    target.mTvExam = null;
    target.mEtComment = null;
    target.mTvViewNum = null;
    target.mTvGrade = null;
    target.mTvCourseTitle = null;
    target.mTvCourseDescription = null;
    target.mTvTeacherDetail = null;
    target.mRbCourseDetail = null;
    target.mViewDividerComment = null;
    target.mIvCourseDetailZan = null;
    target.mIvCourseDetailCollection = null;
    target.mTvTab0 = null;
    target.mViewTabIndicator0 = null;
    target.mTvTab1 = null;
    target.mViewTabIndicator1 = null;
    target.mTvTab2 = null;
    target.mViewTabIndicator2 = null;
    target.mTvTag0 = null;
    target.mViewTagIndicator0 = null;
    target.mTvTag1 = null;
    target.mViewTagIndicator1 = null;
    target.mTvTag2 = null;
    target.mViewTagIndicator2 = null;
    target.mTvTag3 = null;
    target.mViewTagIndicator3 = null;
    target.mLltabContainer = null;
    // Any field added to bind needs a matching null assignment here, or the fragment keeps that
    // view referenced after unbind.
    target.mLltagContainer = null;
  }
}
