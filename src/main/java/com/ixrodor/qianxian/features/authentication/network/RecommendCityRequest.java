/*
 * Sets the recommended-city endpoint and sends one CityCode parameter on top of the base ones.
 */
package com.ixrodor.qianxian.features.authentication.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class RecommendCityRequest extends CommonRequest {

    public RecommendCityRequest(Context context) {
        super(context);
        setUrl("https://api.store.example/IAccount/GetRecommendationCityInfoNew");

    }

    public void setRequestParams(int CityCode){
        RequestParams params = getBaseRequestParams();

        // The int is sent as decimal text, e.g. 110000 becomes "110000"; zero or negative codes
        // are not rejected here.
        params.add("CityCode", String.valueOf(CityCode));
        setRequestParams(params);
    }
}
