/*
 * Connects each view id in the exam fragment's layout to its field on the target and gives five of
 * them debounced click listeners that call the fragment's handlers. bind must run once the
 * fragment's view exists. unbind clears the fields again.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class ExamNewFragment$$ViewBinder<T extends ExamNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup. Each findRequiredView call fails if source has no
    // view with that id and names the field or method in its message, so the layout must contain
    // every id listed here.
    View view;
    view = finder.findRequiredView(source, R.id.rl_headstatues, "field 'mRlstatues'");
    // castView casts the found view to the declared type of the field being set, here
    // RelativeLayout, so the layout's widget type has to match the field.
    target.mRlstatues = finder.castView(view, R.id.rl_headstatues, "field 'mRlstatues'");
    view = finder.findRequiredView(source, R.id.rl_title_content, "field 'mRlTitleContent'");
    target.mRlTitleContent = finder.castView(view, R.id.rl_title_content, "field 'mRlTitleContent'");
    view = finder.findRequiredView(source, R.id.show_lesson_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.show_lesson_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_question_type, "field 'mTvQuestionType'");
    target.mTvQuestionType = finder.castView(view, R.id.tv_question_type, "field 'mTvQuestionType'");
    view = finder.findRequiredView(source, R.id.tv_question_title, "field 'mTvQuestionTitle'");
    target.mTvQuestionTitle = finder.castView(view, R.id.tv_question_title, "field 'mTvQuestionTitle'");
    // The message names both a field and a method because this view is stored on the target and
    // also receives a click listener.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onTvConfirmClick'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onTvConfirmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_right_text, "field 'mTvHeadRightText'");
    target.mTvHeadRightText = finder.castView(view, R.id.tv_head_right_text, "field 'mTvHeadRightText'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.rl_next_question, "field 'mRlNextQuestion' and method 'onRlNextQuestionClick'");
    target.mRlNextQuestion = finder.castView(view, R.id.rl_next_question, "field 'mRlNextQuestion'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onRlNextQuestionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_commit_paper, "field 'mRlCommitPager' and method 'onRlCommitPaperClick'");
    target.mRlCommitPager = finder.castView(view, R.id.rl_commit_paper, "field 'mRlCommitPager'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onRlCommitPaperClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_save, "field 'mRlSave' and method 'onRlSaveClick'");
    target.mRlSave = finder.castView(view, R.id.rl_save, "field 'mRlSave'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onRlSaveClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'mLltip'");
    target.mLltip = finder.castView(view, R.id.ll_tip, "field 'mLltip'");
    view = finder.findRequiredView(source, R.id.iv_face, "field 'mIvFace'");
    target.mIvFace = finder.castView(view, R.id.iv_face, "field 'mIvFace'");
    view = finder.findRequiredView(source, R.id.tv_face_desc, "field 'mTvFaceDesc'");
    target.mTvFaceDesc = finder.castView(view, R.id.tv_face_desc, "field 'mTvFaceDesc'");
    view = finder.findRequiredView(source, R.id.sv_answer, "field 'mSvAnswer'");
    target.mSvAnswer = finder.castView(view, R.id.sv_answer, "field 'mSvAnswer'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'mTvAnswer'");
    target.mTvAnswer = finder.castView(view, R.id.tv_answer, "field 'mTvAnswer'");
    // The back button and the answer-card button are only wired for clicks and are kept in no
    // field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_headed_left, "method 'onRlHeadedLeftClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onRlHeadedLeftClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_answer_card, "method 'onRlAnserCardClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onRlAnserCardClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRlstatues = null;
    target.mRlTitleContent = null;
    target.mTvHeadTitle = null;
    target.mRv = null;
    target.mTvQuestionType = null;
    target.mTvQuestionTitle = null;
    target.mTvConfirm = null;
    target.mTvHeadRightText = null;
    target.mLlBottom = null;
    target.mRlNextQuestion = null;
    target.mRlCommitPager = null;
    target.mRlSave = null;
    target.mLltip = null;
    target.mIvFace = null;
    target.mTvFaceDesc = null;
    target.mSvAnswer = null;
    target.mTvAnswer = null;
  }
}
