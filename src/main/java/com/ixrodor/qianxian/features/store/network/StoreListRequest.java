/*
 * Builds the product list request: the constructor fixes the endpoint, and setRequestParams must
 * be called before sending to copy every filter, sort and paging value, as text, onto the base
 * parameters.
 */
package com.ixrodor.qianxian.features.store.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class StoreListRequest extends CommonRequest {

    public StoreListRequest(Context context) {
        super(context);
        setUrl("http://api.shop.example/IProductList/ListNew");
    }

    public void setRequestParams(int c1SysNo, int c2SysNo, boolean isNeedC2SysNo, String query, int sort, int offset, int limit, int extCode, String filter, int sType, int madeIn, boolean isNeedSysNo) {
        RequestParams requestParams = getBaseRequestParams();
        // The category numbers go out only when isNeedSysNo is true, and c2SysNo with a literal
        // c3SysNo of null only if isNeedC2SysNo is also true, so isNeedC2SysNo alone adds nothing.
        if (isNeedSysNo) {
            requestParams.add("c1SysNo", c1SysNo + "");
            if (isNeedC2SysNo) {
                requestParams.add("c2SysNo", c2SysNo + "");
                requestParams.add("c3SysNo", "null");
            }
        }
        // A null query or filter is sent as the text null, because string concatenation turns null
        // into that word.
        requestParams.add("query", query + "");
        requestParams.add("sort", sort + "");
        requestParams.add("offset", offset + "");
        requestParams.add("limit", limit + "");
        requestParams.add("extCode", extCode + "");
        requestParams.add("filter", filter + "");
        requestParams.add("sType", sType + "");
        requestParams.add("madeIn", madeIn+"");
        setRequestParams(requestParams);
    }
}
