package com.ixrodor.qianxian.features.productlist;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.productlist.model.ProductDetailsResponse;
import com.ixrodor.qianxian.features.productlist.network.ProductDetailsRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.network.response.ErrorInfo;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.MD5Utils;
import com.ixrodor.qianxian.util.PathHelper;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import java.io.File;
import java.util.Locale;

import cz.msebera.android.httpclient.Header;

/**
 * Loads a product's details for ProductDetailsActivity and saves pictures for the photo viewer.
 * The details come back through a listener rather than an event, so a details screen stacked on
 * another one (details → gift → details) only gets its own answer.
 */
public class ProductDetailsLogic extends BaseLogic {

    /**
     * Promotions are always asked for, as the cart requests do (IsPromotions=1).
     */
    private static final int IS_PROMOTIONS = 1;

    /**
     * Exactly one of the two methods is called per request, always after the loading dialog is
     * dismissed. A cancelled request calls neither.
     */
    public interface OnDetailsListener {
        void onDetailsLoaded(ProductDetailsResponse response);

        /**
         * @param errorInfo the server's error, or null when no answer came (network, parsing)
         */
        void onDetailsFailure(ErrorInfo errorInfo);
    }

    /**
     * Any context that can show a dialog: the details screen or the photo viewer.
     */
    public ProductDetailsLogic(Context context) {
        super(context);
    }

    /**
     * Every way the request ends dismisses the page loading dialog, including a cancel.
     */
    public void getProductDetails(int productSysNo, final OnDetailsListener listener) {
        showPageLoadingDialog();
        ProductDetailsRequest request = new ProductDetailsRequest(mContext);
        request.setRequestParams(productSysNo, IS_PROMOTIONS);
        request.request(new JsonHandler<ProductDetailsResponse>() {
            @Override
            public Class<ProductDetailsResponse> getResponseClass() {
                return ProductDetailsResponse.class;
            }

            @Override
            public void onRightResult(ProductDetailsResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                listener.onDetailsLoaded(response);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                // A cancelled request belongs to a screen that is going away.
                if (failureType == JsonHandler.FailureType.ON_CANCEL) {
                    return;
                }
                // Only an abnormal result that has a parsed body carries the server's ErrorInfo.
                // Network and parsing failures pass null instead.
                if (failureType == JsonHandler.FailureType.ABNORMAL_RESULT && response != null) {
                    listener.onDetailsFailure(response.getErrorInfo());
                } else {
                    listener.onDetailsFailure(null);
                }
            }
        });
    }

    /**
     * Saves the picture at url into the public Pictures folder, tells the media scanner so it shows
     * in the gallery, and toasts where it went. The same url always gives the same file name, so
     * saving twice overwrites.
     */
    public void downloadPic(String url) {
        if (StringUtils.isEmpty(url)) {
            Toaster.showShortToast("图片地址无效");
            return;
        }
        File dir = new File(PathHelper.externalPublicPictures());
        // The folder is created only when it is missing. If a plain file sits at that path, mkdirs
        // fails and the save stops here.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Toaster.showShortToast("图片保存失败");
            return;
        }
        final File file = new File(dir, MD5Utils.md5(url) + getPicSuffix(url));
        // Not tied to the viewer: the download finishes even if the viewer is closed meanwhile.
        RequestManager.getAsyncHttpClient().get(url, new FileAsyncHttpResponseHandler(file) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File response) {
                // The application context is used because the download can outlive the viewer that
                // started it.
                MediaScannerConnection.scanFile(mContext.getApplicationContext(),
                        new String[]{response.getAbsolutePath()}, null, null);
                Toaster.showShortToast("图片已保存至" + response.getAbsolutePath());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File response) {
                Logger.e("downloadPic", "failed: " + statusCode + " " + throwable);
                if (response != null) {
                    // A partly written file is removed so that no broken picture is left in the
                    // Pictures folder.
                    response.delete();
                }
                Toaster.showShortToast("图片保存失败");
            }
        });
    }

    /**
     * The url's own picture extension, else ".jpg".
     */
    private static String getPicSuffix(String url) {
        // getPath drops the query and fragment, so "a.webp?x=1" still matches. Locale.US keeps the
        // lower-casing independent of the device language.
        String path = Uri.parse(url).getPath();
        if (path != null) {
            String lower = path.toLowerCase(Locale.US);
            for (String suffix : new String[]{".jpg", ".jpeg", ".png", ".gif", ".webp"}) {
                if (lower.endsWith(suffix)) {
                    return suffix;
                }
            }
        }
        return ".jpg";
    }

    /**
     * Shows url full width in view, at the picture's own proportions once it has loaded
     * (initialRatio = width / height until then).
     */
    public static void setFitImage(final SimpleDraweeView view, String url, float initialRatio) {
        // A ratio of zero or less falls back to square, so the view has a height before the
        // picture arrives.
        view.setAspectRatio(initialRatio > 0 ? initialRatio : 1f);
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setOldController(view.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // The ratio changes only for an image whose sides are both positive. For
                        // example, 750 x 375 gives 2.0.
                        if (imageInfo != null && imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {
                            view.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
                        }
                    }
                })
                .build());
    }
}
