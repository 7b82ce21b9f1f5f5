/*
 * Shows one launch advertisement image inside a fragment, taking the image URL and a last-page
 * flag from its arguments. initData reads both values, and every onResume displays the image
 * through UILController with the launcher advertise display options. When the fragment is flagged
 * as the last page, a successful load posts an OnLastPageImageReceivedEvent on the default
 * EventBus. Other code can listen for that event to learn that the final image is ready.
 */
package com.ixrodor.qianxian.features.launch;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.app.UILController;
import com.ixrodor.qianxian.features.launch.model.OnLastPageImageReceivedEvent;
import com.ixrodor.qianxian.ui.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class AdvertiseFragment extends BaseFragment {
    /**
     * Bundle key for the image URL that initData reads.
     */
    public static final String IMAGE_URL = "image_url";
    /**
     * Bundle key for the last-page flag; getBoolean returns false when the key is absent, so the
     * fragment then acts as a non-last page.
     */
    public static final String IS_LAST_PAGE = "is_last_page";
    public static final String AD_DATA = "ad_data";
    @Bind(R.id.iv_advertise)
    ImageView iv_Advertise;

    private String imageUrl;
    private boolean isLastPage;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_advertise;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments, imageUrl stays null and showImage displays nothing.
        if (bundle != null) {
            imageUrl = bundle.getString(IMAGE_URL);
            isLastPage = bundle.getBoolean(IS_LAST_PAGE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the image is requested again each time the fragment
        // returns to the foreground.
        showImage();
    }

    private void showImage() {
        if (imageUrl != null) {
            if (!isLastPage) {
                // Non-last pages load without a listener, so nothing else is notified.
                UILController.displayImage(imageUrl, iv_Advertise, UILController.getLauncherAdvertiseDIO());
            } else {
                // the last page notifies listeners once its image has loaded
                UILController.displayImage(imageUrl, iv_Advertise, UILController.getLauncherAdvertiseDIO(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The event is posted only on a completed load; failed or cancelled loads
                        // post nothing.
                        EventBus.getDefault().post(new OnLastPageImageReceivedEvent());
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }
        }
    }

}
