// Stand-in for the UniversalVideoView player library (not served by any registry): a small working
// VideoView that reports play/pause/buffering/fullscreen to the app; only the members the app calls.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView driven by a {@link UniversalMediaController}. Start and pause are forwarded to the
 * {@link VideoViewCallback}; a playback error goes to the {@link CompatibilityProblemListener}.
 */
public class UniversalVideoView extends VideoView {

    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    public interface CompatibilityProblemListener {
        void onError(MediaPlayer mp);
    }

    private UniversalMediaController mMediaController;
    private VideoViewCallback mVideoViewCallback;
    private CompatibilityProblemListener mCompatibilityProblemListener;
    // The player of the current source, known once it is prepared.
    private MediaPlayer mMediaPlayer;
    private String mVideoViewPath;
    private boolean mFullscreen;
    // Elapsed-realtime of the latest start, -1 while not playing.
    private long mStartMillis = -1;
    // Seconds played in the latest playing stretch that ended with pause.
    private int mWatchTime;

    public UniversalVideoView(Context context) {
        super(context);
        init();
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mMediaPlayer = mp;
                if (mMediaController != null) {
                    mMediaController.updatePausePlay();
                }
            }
        });
        super.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mVideoViewCallback != null) {
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        mVideoViewCallback.onBufferingStart(mp);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        mVideoViewCallback.onBufferingEnd(mp);
                    }
                }
                return false;
            }
        });
        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Without a listener VideoView's own error handling runs.
                if (mCompatibilityProblemListener == null) {
                    return false;
                }
                mCompatibilityProblemListener.onError(mp);
                return true;
            }
        });
    }

    public void setMediaController(UniversalMediaController controller) {
        mMediaController = controller;
        controller.setVideoView(this);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        mVideoViewCallback = callback;
    }

    public void setmCompatibilityProblemListener(CompatibilityProblemListener listener) {
        mCompatibilityProblemListener = listener;
    }

    @Override
    public void setVideoPath(String path) {
        mVideoViewPath = path;
        mMediaPlayer = null;
        super.setVideoPath(path);
    }

    public String getmVideoViewPath() {
        return mVideoViewPath;
    }

    /**
     * VideoView calls start() again once the player is prepared, so onStart is reported when the
     * player really starts.
     */
    @Override
    public void start() {
        boolean wasPlaying = isPlaying();
        super.start();
        if (!wasPlaying && mMediaPlayer != null) {
            mStartMillis = SystemClock.elapsedRealtime();
            if (mVideoViewCallback != null) {
                mVideoViewCallback.onStart(mMediaPlayer);
            }
        }
        if (mMediaController != null) {
            mMediaController.updatePausePlay();
        }
    }

    @Override
    public void pause() {
        boolean wasPlaying = isPlaying();
        super.pause();
        if (wasPlaying && mMediaPlayer != null) {
            mWatchTime = getmWatchTime();
            mStartMillis = -1;
            if (mVideoViewCallback != null) {
                mVideoViewCallback.onPause(mMediaPlayer);
            }
        }
        if (mMediaController != null) {
            mMediaController.updatePausePlay();
        }
    }

    /**
     * Seconds played since the latest start: counted live until pause, then kept.
     */
    public int getmWatchTime() {
        if (mStartMillis >= 0) {
            return (int) ((SystemClock.elapsedRealtime() - mStartMillis) / 1000);
        }
        return mWatchTime;
    }

    public void setFullscreen(boolean fullscreen) {
        mFullscreen = fullscreen;
        if (mMediaController != null) {
            mMediaController.updateScaleButton(fullscreen);
        }
        if (mVideoViewCallback != null) {
            mVideoViewCallback.onScaleChange(fullscreen);
        }
    }

    boolean isFullscreen() {
        return mFullscreen;
    }
}
