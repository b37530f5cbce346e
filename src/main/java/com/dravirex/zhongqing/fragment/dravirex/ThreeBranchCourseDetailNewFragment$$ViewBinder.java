/*
 * Connects a ThreeBranchCourseDetailNewFragment instance to the views of its inflated layout
 * through ButterKnife. bind looks up each required view by resource id, casts it to the type of
 * its field and stores it on the target. For clickable views it also installs a debouncing
 * listener that forwards the click to a handler method on the target. unbind later clears the same
 * fields, so bind must run before any of them is read. The Finder argument decides how source is
 * searched, which lets the same code serve whatever root object ButterKnife passes in.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

/**
 * Generic over T, so subclasses of the fragment reuse this binder. Every field and handler it
 * touches is read, written or called directly from this class, so none of them can be private.
 */
public class ThreeBranchCourseDetailNewFragment$$ViewBinder<T extends ThreeBranchCourseDetailNewFragment>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Binds in declaration order and stops at the first failure. findRequiredView throws when an id
   * is missing from source, and castView throws when the view is not of the field's type. So
   * removing or retyping any id listed here stops every later binding. The quoted strings only
   * name the field or method in that exception's message.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // A plain field is one lookup-and-cast expression. An id that also has a click handler is
    // looked up once into the shared local view, so the field and its listener refer to the same
    // object.
    target.mLlTopContainer = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_top_container, "field 'mLlTopContainer'"), R.id.ll_top_container, "field 'mLlTopContainer'"));
    target.mTabLayout = ((TabLayout)finder.castView((View)finder.findRequiredView(source, R.id.tbl, "field 'mTabLayout'"), R.id.tbl, "field 'mTabLayout'"));
    target.mRlBottomContainer = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_bottom_container, "field 'mRlBottomContainer'"), R.id.rl_bottom_container, "field 'mRlBottomContainer'"));
    target.mLlExamContainer = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_exam_container, "field 'mLlExamContainer'"), R.id.ll_exam_container, "field 'mLlExamContainer'"));
    target.mLlCommentContainer = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_comment_container, "field 'mLlCommentContainer'"), R.id.ll_comment_container, "field 'mLlCommentContainer'"));
    target.mTvPlayNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_play_num, "field 'mTvPlayNum'"), R.id.tv_play_num, "field 'mTvPlayNum'"));
    target.mTvApproveNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_approve_num, "field 'mTvApproveNum'"), R.id.tv_approve_num, "field 'mTvApproveNum'"));
    target.mTvCollection = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection'"), R.id.tv_collection, "field 'mTvCollection'"));
    target.mTvDownload = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_download, "field 'mTvDownload'"), R.id.tv_download, "field 'mTvDownload'"));
    // The description names both the field and the method, so a missing ll_approve_container
    // reports both bindings that depend on it.
    View view = (View)finder.findRequiredView(source, R.id.ll_approve_container, "field 'mLlApproveContainer' and method 'onLlApproveClick'");
    target.mLlApproveContainer = ((LinearLayout)finder.castView(view, R.id.ll_approve_container, "field 'mLlApproveContainer'"));
    // DebouncingOnClickListener ignores extra clicks that arrive in the same frame as an accepted
    // one, so a rapid double tap calls the handler once. The anonymous class captures target,
    // which is why bind declares it final.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onLlApproveClick(v);
      }
    });
    // view is reused for each clickable id. Each listener is attached before view is reassigned,
    // so every listener stays on its own view.
    view = (View)finder.findRequiredView(source, R.id.ll_collection_container, "field 'mLlCollectionContainer' and method 'onLlCollectionClick'");
    target.mLlCollectionContainer = ((LinearLayout)finder.castView(view, R.id.ll_collection_container, "field 'mLlCollectionContainer'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onLlCollectionClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.ll_download_container, "field 'mLlDownloadContainer' and method 'onLlDownloadClick'");
    target.mLlDownloadContainer = ((LinearLayout)finder.castView(view, R.id.ll_download_container, "field 'mLlDownloadContainer'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onLlDownloadClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.ll_add_comment, "field 'mLlAddComment' and method 'onLlAddCommentClick'");
    target.mLlAddComment = ((LinearLayout)finder.castView(view, R.id.ll_add_comment, "field 'mLlAddComment'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onLlAddCommentClick(v);
      }
    });
    target.mIvCourseApprove = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_course_approve, "field 'mIvCourseApprove'"), R.id.iv_course_approve, "field 'mIvCourseApprove'"));
    target.mIvCourseCollection = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_course_collection, "field 'mIvCourseCollection'"), R.id.iv_course_collection, "field 'mIvCourseCollection'"));
    target.mIvCourseDownload = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_course_download, "field 'mIvCourseDownload'"), R.id.iv_course_download, "field 'mIvCourseDownload'"));
    view = (View)finder.findRequiredView(source, R.id.tv_select_course, "field 'mTvSelectCourse' and method 'onTvSelectCourseClick'");
    target.mTvSelectCourse = ((TextView)finder.castView(view, R.id.tv_select_course, "field 'mTvSelectCourse'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onTvSelectCourseClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_exam, "field 'mTvCourseExam' and method 'onTvExamClick'");
    target.mTvCourseExam = ((TextView)finder.castView(view, R.id.tv_exam, "field 'mTvCourseExam'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onTvExamClick(v);
      }
    });
    // The fab id must resolve to a FloatingActionButton, otherwise castView throws and binding
    // stops here.
    view = (View)finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabClick'");
    target.mFab = ((FloatingActionButton)finder.castView(view, R.id.fab, "field 'mFab'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onFabClick(v);
      }
    });
    target.mEtComment = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'"), R.id.et_comment, "field 'mEtComment'"));
    target.mIvCommentSend = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_comment_send, "field 'mIvCommentSend'"), R.id.iv_comment_send, "field 'mIvCommentSend'"));
    // The video container, player and media controller are bound as three independent fields; this
    // binder only stores them and does not link the controller to the player.
    target.mVideoLayout = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'"), R.id.video_layout, "field 'mVideoLayout'"));
    target.mVideoView = ((UniversalVideoView)finder.castView((View)finder.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'"));
    target.mMediaController = ((UniversalMediaController)finder.castView((View)finder.findRequiredView(source, R.id.media_controller, "field 'mMediaController'"), R.id.media_controller, "field 'mMediaController'"));
    view = (View)finder.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onIvPlayClick'");
    target.mIvPlay = ((ImageView)finder.castView(view, R.id.iv_play, "field 'mIvPlay'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onIvPlayClick(v);
      }
    });
    target.mIvCourseImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_course_img, "field 'mIvCourseImg'"), R.id.iv_course_img, "field 'mIvCourseImg'"));
    target.mLlBottom = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'"));
    target.mLlTitle = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'"), R.id.ll_title, "field 'mLlTitle'"));
    target.mLlStatues = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_statues, "field 'mLlStatues'"), R.id.ll_statues, "field 'mLlStatues'"));
    // The full-screen overlay views are looked up with findRequiredView like everything else, so
    // they must exist in the layout even while hidden.
    target.mRlFullScreenContainer = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_fullscreen_container, "field 'mRlFullScreenContainer'"), R.id.rl_fullscreen_container, "field 'mRlFullScreenContainer'"));
    target.mRvPptFullScreen = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_ppt, "field 'mRvPptFullScreen'"), R.id.rv_ppt, "field 'mRvPptFullScreen'"));
    target.mRvCatalogFullScreen = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_catalog, "field 'mRvCatalogFullScreen'"), R.id.rv_catalog, "field 'mRvCatalogFullScreen'"));
    view = (View)finder.findRequiredView(source, R.id.iv_ppt_catalog, "field 'mIvPptCatalog' and method 'onIvPptCatalogClick'");
    target.mIvPptCatalog = ((ImageView)finder.castView(view, R.id.iv_ppt_catalog, "field 'mIvPptCatalog'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onIvPptCatalogClick(v);
      }
    });
    target.mTvPptPosition = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_ppt_position, "field 'mTvPptPosition'"), R.id.tv_ppt_position, "field 'mTvPptPosition'"));
    target.mTvFullScreenTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_fullscreen_title, "field 'mTvFullScreenTitle'"), R.id.tv_fullscreen_title, "field 'mTvFullScreenTitle'"));
    view = (View)finder.findRequiredView(source, R.id.ll_catalog, "field 'mLlCatalog' and method 'onLlCatalogClick'");
    target.mLlCatalog = ((LinearLayout)finder.castView(view, R.id.ll_catalog, "field 'mLlCatalog'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onLlCatalogClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.ll_ppt, "field 'mLlPpt' and method 'onLlPptClick'");
    target.mLlPpt = ((LinearLayout)finder.castView(view, R.id.ll_ppt, "field 'mLlPpt'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onLlPptClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.ll_close, "field 'mLlClose' and method 'onLlCloseClick'");
    target.mLlClose = ((LinearLayout)finder.castView(view, R.id.ll_close, "field 'mLlClose'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onLlCloseClick(v);
      }
    });
    // rl_back calls onRlFullScreenBackClick, a separate handler from onLlBackClick, which ll_back
    // uses below.
    view = (View)finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onRlFullScreenBackClick'");
    target.mRlBack = ((RelativeLayout)finder.castView(view, R.id.rl_back, "field 'mRlBack'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onRlFullScreenBackClick(v);
      }
    });
    // This is the last field binding. The two lookups that follow bind ll_back and ll_share for
    // clicks only, with no field, so unbind has nothing to clear for them.
    target.mIvFullScreenImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_fullscreen_img, "field 'mIvFullScreenImg'"), R.id.iv_fullscreen_img, "field 'mIvFullScreenImg'"));
    ((View)finder.findRequiredView(source, R.id.ll_back, "method 'onLlBackClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onLlBackClick(v);
      }
    });
    ((View)finder.findRequiredView(source, R.id.ll_share, "method 'onLlShareClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onLlShareClick(v);
      }
    });
  }
  
  /**
   * Sets every field assigned in bind back to null, so the fragment no longer refers to those
   * views through its fields. Only the fields are cleared; the listeners set in bind are left on
   * their views.
   */
  public void unbind(T target)
  {
    target.mLlTopContainer = null;
    target.mTabLayout = null;
    target.mRlBottomContainer = null;
    target.mLlExamContainer = null;
    target.mLlCommentContainer = null;
    target.mTvPlayNum = null;
    target.mTvApproveNum = null;
    target.mTvCollection = null;
    target.mTvDownload = null;
    target.mLlApproveContainer = null;
    target.mLlCollectionContainer = null;
    target.mLlDownloadContainer = null;
    target.mLlAddComment = null;
    target.mIvCourseApprove = null;
    target.mIvCourseCollection = null;
    target.mIvCourseDownload = null;
    target.mTvSelectCourse = null;
    target.mTvCourseExam = null;
    target.mFab = null;
    target.mEtComment = null;
    target.mIvCommentSend = null;
    target.mVideoLayout = null;
    target.mVideoView = null;
    target.mMediaController = null;
    target.mIvPlay = null;
    target.mIvCourseImg = null;
    target.mLlBottom = null;
    target.mLlTitle = null;
    target.mLlStatues = null;
    target.mRlFullScreenContainer = null;
    target.mRvPptFullScreen = null;
    target.mRvCatalogFullScreen = null;
    target.mIvPptCatalog = null;
    target.mTvPptPosition = null;
    target.mTvFullScreenTitle = null;
    target.mLlCatalog = null;
    target.mLlPpt = null;
    target.mLlClose = null;
    target.mRlBack = null;
    target.mIvFullScreenImg = null;
  }
}
