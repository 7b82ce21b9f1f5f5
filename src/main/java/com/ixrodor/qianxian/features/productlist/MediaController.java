package com.ixrodor.qianxian.features.productlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;
import com.ixrodor.qianxian.R;

import java.util.Locale;

/**
 * Playback bar of the product video: play/pause, seek bar, played and total time. It sits in the
 * video layout, is hidden until the video is touched (the player calls show/hide), and hides
 * itself again after a few seconds. While startRefreshProgress is in force the bar follows the
 * player once a second.
 */
public class MediaController extends FrameLayout implements IMediaController {

    /**
     * Milliseconds the bar stays visible after show() or after a touch on its own controls.
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    /**
     * Milliseconds between two progress updates while refreshing.
     */
    private static final int REFRESH_INTERVAL = 1000;
    /**
     * Seek bar resolution: the position is kept in thousandths of the duration.
     */
    private static final int SEEK_MAX = 1000;

    private MediaPlayerControl mPlayer;
    private ImageView ivPlayPause;
    private SeekBar sbProgress;
    private TextView tvCurrentTime;
    private TextView tvEndTime;
    /**
     * true while the user drags the seek bar, so the refresh loop does not move it back.
     */
    private boolean isDragging;
    /**
     * Set only by startRefreshProgress and stopRefreshProgress; mRefreshRunnable re-posts itself
     * only while it is true.
     */
    private boolean isRefreshing;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The update runs before the next tick is scheduled, so each tick shows the player's
            // current state.
            updateProgress();
            if (isRefreshing) {
                postDelayed(this, REFRESH_INTERVAL);
            }
        }
    };

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_media_controller, this);
        ivPlayPause = (ImageView) findViewById(R.id.iv_media_play_pause);
        sbProgress = (SeekBar) findViewById(R.id.sb_media_progress);
        tvCurrentTime = (TextView) findViewById(R.id.tv_media_current_time);
        tvEndTime = (TextView) findViewById(R.id.tv_media_end_time);
        // The seek bar must run from 0 to SEEK_MAX, because the seek and progress arithmetic below
        // divide and multiply by this value.
        sbProgress.setMax(SEEK_MAX);

        ivPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) {
                    return;
                }
                // When the player cannot pause, the click only refreshes the icon and the hide
                // timer.
                if (mPlayer.isPlaying()) {
                    if (mPlayer.canPause()) {
                        mPlayer.pause();
                    }
                } else {
                    mPlayer.start();
                }
                updatePausePlay();
                // Restarts the hide timer, so the bar stays up for three seconds after each click.
                show(DEFAULT_TIMEOUT);
            }
        });

        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mPlayer != null) {
                    // Shows where the drag would land. For a 120000 ms video at progress 250 this
                    // gives 30000 ms, shown as "00:30". updateProgress skips while dragging, so
                    // this text is not overwritten.
                    tvCurrentTime.setText(formatTime(mPlayer.getDuration() * progress / SEEK_MAX));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isDragging = true;
                // Stays visible while dragging.
                removeCallbacks(mHideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isDragging = false;
                // Without a known duration there is nothing to seek to. The thumb then resets on
                // the next update.
                if (mPlayer != null && mPlayer.getDuration() > 0) {
                    // Multiply before dividing: progress / SEEK_MAX alone is 0 in integer maths
                    // for every progress below 1000.
                    mPlayer.seekTo(mPlayer.getDuration() * seekBar.getProgress() / SEEK_MAX);
                }
                // Restarts the hide timer removed in onStartTrackingTouch.
                show(DEFAULT_TIMEOUT);
            }
        });

        // Hidden until the video is touched.
        setVisibility(View.GONE);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        // Refreshes at once, so the bar shows the new player's state without waiting for a tick.
        updateProgress();
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * @param timeout milliseconds until the bar hides again; 0 keeps it shown
     */
    @Override
    public void show(int timeout) {
        setVisibility(View.VISIBLE);
        updateProgress();
        // Cancels any pending hide before posting, so repeated show calls extend the timeout
        // instead of stacking hides.
        removeCallbacks(mHideRunnable);
        if (timeout > 0) {
            postDelayed(mHideRunnable, timeout);
        }
    }

    @Override
    public void hide() {
        removeCallbacks(mHideRunnable);
        setVisibility(View.GONE);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * The player enables the controls once the video is prepared.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        ivPlayPause.setEnabled(enabled);
        sbProgress.setEnabled(enabled);
    }

    /**
     * The bar is laid out over the video by its own layout, so there is nothing to attach to.
     */
    @Override
    public void setAnchorView(View view) {
    }

    /**
     * Starts following the player once a second (also while hidden, so the bar is current when
     * shown).
     */
    public void startRefreshProgress() {
        isRefreshing = true;
        // Removed before posting so a repeated start never runs two loops at once.
        removeCallbacks(mRefreshRunnable);
        post(mRefreshRunnable);
    }

    public void stopRefreshProgress() {
        isRefreshing = false;
        removeCallbacks(mRefreshRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending runnables would otherwise keep running for a detached view. isRefreshing stays
        // as it was, so re-attaching does not restart the loop; startRefreshProgress must be
        // called again.
        removeCallbacks(mHideRunnable);
        removeCallbacks(mRefreshRunnable);
        super.onDetachedFromWindow();
    }

    private void updateProgress() {
        // While dragging, the thumb and the current time follow the finger, not the player.
        if (mPlayer == null || isDragging) {
            return;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        // Position 30000 of 120000 ms gives 250. The multiplication is done in long before
        // dividing, and a zero duration gives 0 instead of dividing by zero.
        sbProgress.setProgress(duration > 0 ? (int) (SEEK_MAX * position / duration) : 0);
        // The buffer percentage, 0 to 100, is scaled to the bar's range: 40 gives 400.
        sbProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * SEEK_MAX / 100);
        tvCurrentTime.setText(formatTime(position));
        tvEndTime.setText(formatTime(duration));
        updatePausePlay();
    }

    private void updatePausePlay() {
        // Without a player the play icon is shown.
        ivPlayPause.setImageResource(mPlayer != null && mPlayer.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * 75000 ms gives "01:15"; an hour or more adds the hours, as in "1:02:05".
     */
    private static String formatTime(long millis) {
        // Negative values count as 0, and integer division drops the milliseconds: 75999 ms is 75
        // s.
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        // Minutes are taken within the hour, so the hours are not counted twice when they are
        // shown.
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            // Locale.US keeps ASCII digits whatever the device language is.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
