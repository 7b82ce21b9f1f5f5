/*
 * Builds the subject-page request: the constructor fixes the endpoint URL, and setRequestParams
 * attaches the page ID, SysNo and the offset and limit used for paging, each sent as a decimal
 * string on top of the base parameters.
 */
package com.ixrodor.qianxian.features.productlist.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class SubjectNewRequest extends CommonRequest {

    public SubjectNewRequest(Context context) {
        super(context);

        String url = "http://api.store.example/IHome/GetAppSubjectNew";
        setUrl(url);
    }

    public void setRequestParams(int AppSpecificPageID, int SysNo, int offset, int limit) {

        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("AppSpecificPageID", AppSpecificPageID + "");
        requestParams.add("SysNo", SysNo + "");
        requestParams.add("offset", offset + "");
        requestParams.add("limit", limit + "");
        setRequestParams(requestParams);
    }
}
