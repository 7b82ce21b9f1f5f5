/*
 * Plays a product video in a page. Over Wi-Fi, initViews starts playback at once. Otherwise it
 * only prepares the player and leaves the cover and a play button showing; a tap plays directly on
 * Wi-Fi, or after the user confirms a warning dialog. Callers share one instance and drive it
 * through isCurVideoPlaying, pauseCurVideoView, restartCurVideoView and destroyCurVideoView. After
 * destroy, mVideoView is null, so those calls do nothing until startInitCurVideoView looks the
 * view up again.
 */
package com.ixrodor.qianxian.features.productlist;

import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.GrowingIOStatistics;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.ui.fragment.BaseFragment;
import com.ixrodor.qianxian.util.CommonUtils;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.Toaster;

public class FragmentVideo extends BaseFragment
{
    private static final String TAG = "FragmentVideo";
    /**
     * Created lazily by getFragmentVideoInstance and never reset here, so every caller gets the
     * same fragment carrying its last setUrl values.
     */
    public static FragmentVideo sFragmentVideo;
    private PLVideoTextureView mVideoView;
    /**
     * True means muted. initViews sets it to true to match the setVolume(0, 0) that each player
     * setup applies.
     */
    private boolean isMute;
    private View loadingView;
    private ImageButton muteVideoImage;//静音静音
    private MediaController mediaController;
    private SimpleDraweeView coverImage;
    private ImageButton stopPlayImage;

    private String coverImageUrl;
    private String videoPath;

    public static FragmentVideo getFragmentVideoInstance()
    {
        if(null == sFragmentVideo) sFragmentVideo = new FragmentVideo();

        return sFragmentVideo;
    }

    /**
     * Must be called before initViews, because initViews passes coverImageUrl to Uri.parse, which
     * throws on null.
     */
    public void setUrl(String videoPath,String coverImageUrl)
    {
        this.videoPath = videoPath;
        this.coverImageUrl = coverImageUrl;
    }

    @Override
    public int getLayoutResID()
    {
        return R.layout.include_product_detail_video;
    }

    @Override
    protected void initViews(View parent)
    {
        super.initViews(parent);
        coverImage = (SimpleDraweeView) parent.findViewById(R.id.cover_image);
        stopPlayImage = (ImageButton) parent.findViewById(R.id.cover_stop_play);
        mVideoView = (PLVideoTextureView) parent.findViewById(R.id.video_texture_view);
        loadingView = parent.findViewById(R.id.loading_view);
        muteVideoImage = (ImageButton) parent.findViewById(R.id.mute_image);

        // Hidden at first. It is shown when autoplay is skipped, or after pauseCurVideoView or
        // destroyCurVideoView.
        stopPlayImage.setVisibility(View.GONE);
        stopPlayImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                // The device counts as offline only when both the network check and the Wi-Fi
                // check fail.
                if(!CommonUtils.isNetworkOn(mActivity) && !CommonUtils.isWifiOn(mActivity))
                {
                    Toaster.showShortToast("没有网络连接，请检查手机网络。");
                    return ;
                }
                if(CommonUtils.isWiFi(mActivity))
                {
                    startInitCurVideoView();
                    try
                    {
                        // The tap-to-play paths report "否", while autoplay reports "是". Analytics
                        // exceptions are caught so they cannot stop playback.
                        GrowingIOStatistics.growingIOVideo("否");
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    stopPlayImage.setVisibility(View.GONE);
                }
                else
                {
                    DialogWarning.getInstance().showVideoPlayWarning(mActivity,new View.OnClickListener()
                    {
                        @Override
                        @Instrumented
                        public void onClick(View v)
                        {
                            VdsAgent.onClick(this, v);
                            DialogWarning.getInstance().dismissDialog();
                            startInitCurVideoView();
                            try
                            {
                                GrowingIOStatistics.growingIOVideo("否");
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            stopPlayImage.setVisibility(View.GONE);
                            // Hides the controller that appears when playback starts from the
                            // dialog.
                            mediaController.hide();
                        }
                    });
                }


            }
        });

        // Looked up before any tap can fire, so the play listener's use of mediaController finds
        // it set.
        mediaController = (MediaController) parent.findViewById(R.id.media_controller);

        coverImage.setImageURI(Uri.parse(coverImageUrl));
        isMute = true;
        muteVideoImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                // Toggles the sound. For example, the first tap sees isMute true, sets volume to
                // 1f, 1f, shows the volume icon and flips isMute to false.
                if (!isMute)
                {
                    mVideoView.setVolume(0, 0);
                    muteVideoImage.setImageResource(R.mipmap.icon_mute);
                }
                else
                {
                    mVideoView.setVolume(1f, 1f);
                    muteVideoImage.setImageResource(R.mipmap.icon_volume);
                }
                isMute = !isMute;

            }
        });

        // The Wi-Fi branch starts playback. The other branch applies the same setup as
        // startInitCurVideoView but never calls start(), so the source is loaded while the cover
        // stays up.
        if(CommonUtils.isWiFi(mActivity))
        {
            startInitCurVideoView();
            try
            {
                GrowingIOStatistics.growingIOVideo("是");
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            stopPlayImage.setVisibility(View.VISIBLE);
            mVideoView.setAVOptions(createAVOptions());
            mVideoView.setBufferingIndicator(loadingView);
            mVideoView.setMediaController(mediaController);
            mVideoView.setDisplayAspectRatio(2);
            mVideoView.setLooping(false);
            mVideoView.setOnErrorListener(mOnErrorListener);
            mVideoView.setVolume(0, 0);
            mVideoView.setOnInfoListener(new PLOnInfoListener()
            {
                @Override
                public void onInfo(int what, int extra)
                {
                    switch (what)
                    {
                        // video rendering started
                        case 3:
                            coverImage.setVisibility(View.GONE);
                            stopPlayImage.setVisibility(View.GONE);

                            break;
                    }
                }
            });
            mVideoView.setVideoPath(videoPath);
            // The cover stays visible until the render-start info hides it.
            coverImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reconfigures the player from scratch and replaces its listeners each time. It looks the view
     * up again when destroyCurVideoView has cleared mVideoView. The path is set before start(),
     * and the loading view and progress refresh begin at once rather than waiting for
     * render-start.
     */
    public void startInitCurVideoView()
    {
        if (mVideoView == null && getView() != null)
            mVideoView = (PLVideoTextureView) getView().findViewById(R.id.video_texture_view);
        mVideoView.setAVOptions(createAVOptions());
        mVideoView.setBufferingIndicator(loadingView);
        mVideoView.setMediaController(mediaController);
        mVideoView.setDisplayAspectRatio(2);
        mVideoView.setLooping(false);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setVolume(0, 0);
        mVideoView.setOnInfoListener(new PLOnInfoListener()
        {
            @Override
            public void onInfo(int what, int extra)
            {
                switch (what)
                {
                    // video rendering started
                    case 3:
                        coverImage.setVisibility(View.GONE);
                        stopPlayImage.setVisibility(View.GONE);

                        break;
                }
            }
        });
        mVideoView.setVideoPath(videoPath);
        mVideoView.start();
        loadingView.setVisibility(View.VISIBLE);
        stopPlayImage.setVisibility(View.GONE);
        mediaController.startRefreshProgress();
        coverImage.setVisibility(View.GONE);
    }

    /**
     * Static and shared by both setup paths. The timeout is 10 * 1000 = 10000 ms.
     */
    public static AVOptions createAVOptions()
    {
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        // 直播与点播模式设置
        options.setInteger("live-streaming", 0);
        // 1 -> hw codec enable, 0 -> disable [recommended]
        options.setInteger("mediacodec", 0);
        options.setInteger("prefer-format", 2);
        // A fixed false, so log-level is always set to 0.
        boolean disableLog = false;
        options.setInteger("log-level", disableLog ? 5 : 0);
        return options;
    }

    /**
     * Returns false only for -3 and true for every other code. For -2008 it sets the video path
     * again so the player has a source.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener()
    {
        @Override
        public boolean onError(int errorCode)
        {
            Logger.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode)
            {
                case -3:
                    Logger.e(TAG, "IO Error!");
                    return false;
                case -2:
                    Toaster.showShortToast("播放视频失败");
                    break;
                case -4:
                    Toaster.showShortToast("拖动视频失败");
                    break;
                case -2008:
                    mVideoView.setVideoPath(videoPath);
                    Logger.e("播放器已被销毁");
                    break;
                default:
                    Toaster.showShortToast("未知错误");
                    break;
            }
            return true;
        }
    };

    /**
     * Returns false when the view was never set up or was cleared by destroyCurVideoView.
     */
    public boolean isCurVideoPlaying()
    {
        if(mVideoView == null)
            return  false;
        return mVideoView.isPlaying();
    }

    /**
     * Does nothing before initViews or after destroy. Otherwise it resumes the existing setup
     * without reconfiguring it.
     */
    public void restartCurVideoView()
    {
        if (mVideoView == null || stopPlayImage == null) return;

        mVideoView.start();
        stopPlayImage.setVisibility(View.GONE);
    }

    /**
     * Shows the play icon on the play button so the user can resume by tapping it.
     */
    public void pauseCurVideoView()
    {
        if (mVideoView == null ||loadingView == null || stopPlayImage == null) return;

        mVideoView.pause();
        loadingView.setVisibility(View.GONE);
        stopPlayImage.setImageResource(R.mipmap.play_player);
        stopPlayImage.setVisibility(View.VISIBLE);
    }

    /**
     * Called by destroyCurVideoView before stopPlayback. It reloads the path and resets rotation,
     * mirroring and aspect ratio.
     */
    private void resetConfig()
    {
        if(mVideoView == null)return;

        mVideoView.setVideoPath(videoPath);
        mVideoView.setRotation(0);
        mVideoView.setMirror(false);
        mVideoView.setDisplayAspectRatio(2);
    }

    /**
     * Stops playback and restores the cover and play button. It then clears mVideoView and the
     * error listener field, so later pause, restart and isPlaying calls return early.
     */
    public void destroyCurVideoView()
    {
        if (mVideoView == null || loadingView == null || stopPlayImage == null ||coverImage == null) return;

        Logger.e( "=====================视频stop调用===================");
        resetConfig();
        mVideoView.stopPlayback();
        loadingView.setVisibility(View.GONE);
        coverImage.setVisibility(View.VISIBLE);
        stopPlayImage.setImageResource(R.mipmap.play_player);
        stopPlayImage.setVisibility(View.VISIBLE);
        mediaController.stopRefreshProgress();
        mVideoView = null;
        mOnErrorListener = null;
    }

}
