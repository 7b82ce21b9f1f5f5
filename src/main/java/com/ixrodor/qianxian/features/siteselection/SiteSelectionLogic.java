/*
 * Loads the list of sites and switches the current one, turning each server reply into an event.
 * getSiteList and getChangeSite each show the loading dialog and send a dedicated GET request.
 * Each closes the dialog from the raw onSuccess or onFailure callback rather than from the
 * parsed-result callbacks. On success, both post a SiteEvent whose siteChange flag tells a list
 * result (false) from a change result (true). Only getSiteList posts an event on failure, using a
 * SiteErrorEvent held in a field.
 */
package com.ixrodor.qianxian.features.siteselection;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.siteselection.model.SiteChangeResponse;
import com.ixrodor.qianxian.features.siteselection.model.SiteErrorEvent;
import com.ixrodor.qianxian.features.siteselection.model.SiteEvent;
import com.ixrodor.qianxian.features.siteselection.model.SiteListBeanResponse;
import com.ixrodor.qianxian.features.siteselection.network.SiteChangedRequest;
import com.ixrodor.qianxian.features.siteselection.network.SiteListRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class SiteSelectionLogic extends BaseLogic
{

    /**
     * Recreated at the start of each getSiteList call and filled across two callbacks:
     * onGetJsonData stores the raw JSON, and onFinalFailure adds the code and message before
     * posting it.
     */
    private SiteErrorEvent errorEvent;

    public SiteSelectionLogic(Context context)
    {
        super(context);
    }

    public void getSiteList()
    {
        // Created before the request is sent, because the handler's callbacks write into this
        // field.
        errorEvent = new SiteErrorEvent();
        showPageLoadingDialog();
        SiteListRequest request = new SiteListRequest(mContext);
        // Unlike SiteChangedRequest, this request takes no argument for its parameters.
        request.setRequestParams();
        request.setRequestMethod(RequestManager.RequestMethod.GET);

        request.request(new JsonHandler<SiteListBeanResponse>()
        {

            @Override
            public Class<SiteListBeanResponse> getResponseClass()
            {
                return SiteListBeanResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData)
            {
                // Calls super first to keep the inherited handling, then dismisses the dialog on
                // any HTTP success, whichever result callback the body leads to.
                super.onSuccess(statusCode, headers, binaryData);
                Logger.d("getSiteList Success", StringUtils.byteArrayToString(binaryData));
                dismissPageLoadingDialog();
            }

            @Override
            public void onRightResult(SiteListBeanResponse responseJson, String rawResponse, String requestUrl)
            {
                SiteEvent event = new SiteEvent();
                event.setSiteListBeanResponse(responseJson);
                // False marks this as a list result, so subscribers read the site list set just
                // above.
                event.setSiteChange(false);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("getSiteList Failure", "onFailure:\n" + getRequestURI());
                // The dialog is closed here for HTTP failures, since onFinalFailure never touches
                // it.
                dismissPageLoadingDialog();
            }

            @Override
            public void onGetJsonData(String jsonStr)
            {
                super.onGetJsonData(jsonStr);
                // Keeps the raw JSON on the error event so that a failure event posted later for
                // this request can carry it.
                errorEvent.setJsonString(jsonStr);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestUrl, BaseResponse baseResponse)
            {

                // Only ABNORMAL_RESULT posts an event: the error code string is parsed to an int,
                // so "2" becomes 2, and the message is stored through String.valueOf.
                if (failureType == FailureType.ABNORMAL_RESULT)
                {
                    errorEvent.setErrorCode(Integer.parseInt(baseResponse.getErrorCode()));
                    errorEvent.setErrorMessage(String.valueOf(baseResponse.getErrorMsg()));
                    postEvent(errorEvent);
                }
            }
        });
    }

    /**
     * Asks the server to switch to the site with this delivery number. Success posts a SiteEvent
     * with siteChange true, and an empty onFinalFailure means no event is posted on failure.
     */
    public void getChangeSite(int deliverySysNo)
    {
        showPageLoadingDialog();
        SiteChangedRequest request = new SiteChangedRequest(mContext);
        // The chosen delivery number is the only input passed to the request's parameters.
        request.setRequestParams(deliverySysNo);
        request.setRequestMethod(RequestManager.RequestMethod.GET);

        request.request(new JsonHandler<SiteChangeResponse>()
        {

            @Override
            public Class<SiteChangeResponse> getResponseClass()
            {
                return SiteChangeResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData)
            {
                super.onSuccess(statusCode, headers, binaryData);
                Logger.d("getChangeSite Success" + StringUtils.byteArrayToString(binaryData));
                // As in getSiteList, the dialog is dismissed on the raw HTTP success rather than
                // in onRightResult.
                dismissPageLoadingDialog();
            }

            @Override
            public void onRightResult(SiteChangeResponse responseJson, String rawResponse, String requestUrl)
            {

                SiteEvent event = new SiteEvent();
                event.setSiteChangeResponse(responseJson);
                // True tells subscribers that this event carries a change response, not a site
                // list.
                event.setSiteChange(true);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("getChangeSite Failure", "onFailure:\n" + getRequestURI());
                // Closes the dialog on HTTP failure, as no failure event is posted for this
                // request.
                dismissPageLoadingDialog();
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestUrl, BaseResponse baseResponse)
            {

            }
        });
    }

}
