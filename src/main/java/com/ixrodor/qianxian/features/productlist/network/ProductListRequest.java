/*
 * Builds the paged product-list request: the constructor fixes the endpoint URL. Callers either
 * pass every filter to setRequestParams2, or pass a ProductListExtra plus sort and offset to
 * setRequestParams, which fills in fixed defaults and delegates. One of the two calls must run
 * before the request is sent.
 */
package com.ixrodor.qianxian.features.productlist.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.features.productlist.model.ProductListExtra;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class ProductListRequest extends CommonRequest{

    public ProductListRequest(Context context){
        super(context);

        String url = "http://api.store.example/IProductList/ListNew";
        setUrl(url);
    }

    public void setRequestParams2(int c1SysNo, int c2SysNo, int c3SysNo, String query,
                                 int madeIn, int sort, int offset, int limit,
                                 String filter, int extCode, int sType) {
        RequestParams requestParams = getBaseRequestParams();
        // Category numbers form a chain: a level is sent only when it and every level above it is
        // positive, so c1=5, c2=0, c3=7 sends only c1SysNo.
        if (c1SysNo > 0) {
            requestParams.add("c1SysNo", String.valueOf(c1SysNo));
            if (c2SysNo > 0) {
                requestParams.add("c2SysNo", String.valueOf(c2SysNo));
                if (c3SysNo > 0) {
                    requestParams.add("c3SysNo", String.valueOf(c3SysNo));
                }
            }
        }

        // Zero counts as a valid value here; only a negative madeIn leaves the parameter out.
        if (madeIn >= 0) {
            requestParams.add("madeIn", String.valueOf(madeIn));
        }

        requestParams.add("query", query);
        requestParams.add("sort", String.valueOf(sort));
        requestParams.add("offset", String.valueOf(offset));
        requestParams.add("limit", String.valueOf(limit));
        requestParams.add("filter", filter);
        requestParams.add("extCode", String.valueOf(extCode));
        requestParams.add("sType", String.valueOf(sType));

        setRequestParams(requestParams);
    }

    public void setRequestParams(ProductListExtra extra, int sort, int offset) {
        int c1SysNo = extra.getC1SysNo();
        int c2SysNo = extra.getC2SysNo();
        int c3SysNo = extra.getC3SysNo();
        int madeIn = extra.getMadeIn();
        String query = extra.getQuery();
        // Page size is fixed at 30 items, and filter, extCode and sType always take these defaults
        // on this path.
        int limit = 30;
        String filter = "";
        int extCode = 0;

        int sType = 1;

        setRequestParams2(c1SysNo, c2SysNo, c3SysNo, query, madeIn, sort, offset, limit, filter, extCode, sType);
    }
}
