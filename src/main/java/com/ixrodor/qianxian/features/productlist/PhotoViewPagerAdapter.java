/*
 * Supplies the pages of a ViewPager, one zoomable PhotoView for each image URL, which the
 * Universal Image Loader singleton fills asynchronously. While a page loads, the hosting
 * activity's progress bar is shown, and it is hidden again on success, failure or cancellation. A
 * tap on the photo finishes the activity. A long press opens a bottom dialog whose save action
 * passes that page's URL to ProductDetailsLogic.downloadPic. The activity must be a
 * PhotoViewActivity, because the loading callbacks cast it to reach its progress bar.
 */
package com.ixrodor.qianxian.features.productlist;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.ui.activity.BaseActivity;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewPagerAdapter extends PagerAdapter {
    private List<String> imgUrls;
    private BaseActivity activity;
    private FragmentManager fragmentManager;
    /**
     * Created once from the activity and shared by the save action of every page.
     */
    private ProductDetailsLogic logic;

    public PhotoViewPagerAdapter(List<String> imgUrls, BaseActivity activity, FragmentManager fragmentManager) {
        this.imgUrls = imgUrls;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        logic = new ProductDetailsLogic(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return imgUrls != null ? imgUrls.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Final so the save handler in the long-press dialog can capture the URL of this
        // particular page.
        final String url = imgUrls.get(position);
        PhotoView pv = new PhotoView(activity);
        // Only onLoadingStarted shows the activity's single progress bar, and each of the three
        // ending callbacks hides it.
        ImageLoader.getInstance().displayImage(url, pv, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                ((PhotoViewActivity) activity).getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ((PhotoViewActivity) activity).getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ((PhotoViewActivity) activity).getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                ((PhotoViewActivity) activity).getProgressBar().setVisibility(View.GONE);
            }
        });
        // The pager does not attach the view itself, so it must be added here before it is
        // returned as the page key.
        container.addView(pv);
        pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                activity.finish();
            }
        });

        pv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog layout has to contain save_pic_tv and cancel_tv, because convertView
                // wires both of them each time the dialog builds its view.
                BaseNiceDialog dialog = NiceDialog.init().setLayoutId(R.layout.dialog_photo_view)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, final BaseNiceDialog baseNiceDialog) {
                                holder.setOnClickListener(R.id.save_pic_tv, new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View view) {
                                        VdsAgent.onClick(this, view);
                                        // The sheet closes first, and then the download starts for
                                        // the URL captured from this page.
                                        baseNiceDialog.dismiss();
                                        logic.downloadPic(url);
                                    }
                                });
                                holder.setOnClickListener(R.id.cancel_tv, new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View view) {
                                        VdsAgent.onClick(this, view);
                                        baseNiceDialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setShowBottom(true);
                dialog.show(fragmentManager);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        return pv;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the PhotoView itself, so an identity comparison
        // matches a page to its view.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem added, so it can be cast back and removed
        // from the container.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so the pages
        // reflect the current URL list.
        return POSITION_NONE;
    }
}
