// Stand-in for the UniversalVideoView player library (not served by any registry): a small working
// controller bar (title, battery, play/pause, fullscreen); only the members the app calls.
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Overlay laid over a {@link UniversalVideoView}: a top bar with the title and a battery level,
 * and a bottom bar with a play/pause and a fullscreen button.
 */
public class UniversalMediaController extends FrameLayout {

    private UniversalVideoView mVideoView;
    private TextView mTvTitle;
    private BatteryView mBatteryView;
    private TextView mTvPlayPause;
    private TextView mTvScale;

    public UniversalMediaController(Context context) {
        super(context);
        init(context);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Only a title, a battery gauge and two text buttons are built here in code; the real
     * controller inflates its own layout with a seek bar, time texts and loading and error views,
     * and hides itself after a delay.
     */
    private void init(Context context) {
        int padding = dp(8);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(padding, padding, padding, padding);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setSingleLine(true);
        top.addView(mTvTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mBatteryView = new BatteryView(context);
        top.addView(mBatteryView, new LinearLayout.LayoutParams(dp(24), dp(12)));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(padding, padding, padding, padding);
        mTvPlayPause = new TextView(context);
        mTvPlayPause.setTextColor(Color.WHITE);
        mTvPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoView == null) {
                    return;
                }
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                }
            }
        });
        bottom.addView(mTvPlayPause, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTvScale = new TextView(context);
        mTvScale.setTextColor(Color.WHITE);
        mTvScale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoView != null) {
                    mVideoView.setFullscreen(!mVideoView.isFullscreen());
                }
            }
        });
        bottom.addView(mTvScale, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        updatePausePlay();
        updateScaleButton(false);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    void setVideoView(UniversalVideoView videoView) {
        mVideoView = videoView;
        updatePausePlay();
    }

    void updatePausePlay() {
        boolean playing = mVideoView != null && mVideoView.isPlaying();
        // Play and pause show as a text label here, where the real controller uses an image
        // button.
        mTvPlayPause.setText(playing ? "暂停" : "播放");
    }

    void updateScaleButton(boolean fullscreen) {
        mTvScale.setText(fullscreen ? "退出全屏" : "全屏");
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public BatteryView getmBatteryView() {
        return mBatteryView;
    }
}
