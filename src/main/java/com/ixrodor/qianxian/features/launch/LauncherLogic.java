/*
 * Fetches launcher advertisements. getAdvertises sends a GET request with the base request
 * parameters plus type set to LAUNCHER, and JsonHandler parses the reply into
 * LauncherAdvertiseResponse. The outcome is reported only through postEvent as a
 * GetLauncherAdvertiseEvent: on a correct result it carries the data, and otherwise it carries
 * false and null. LauncherActivity handles that second case the same way as a null advertise.
 */
package com.ixrodor.qianxian.features.launch;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.launch.model.GetLauncherAdvertiseEvent;
import com.ixrodor.qianxian.features.launch.model.LauncherAdvertise;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.CommonRequest;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;

import cz.msebera.android.httpclient.Header;

public class LauncherLogic extends BaseLogic {

	/**
	 * Values for the request's type parameter; getAdvertises sends LAUNCHER.
	 */
	public static final int LAUNCHER = 1;
	public static final int DIALOG = 2;

	public LauncherLogic(Context context) {
		super(context);
	}

	public void getAdvertises() {

		CommonRequest commonRequest = new CommonRequest(mContext,
				RequestManager.RequestMethod.GET);
		RequestParams params = commonRequest.getBaseRequestParams();
		params.put("type", LAUNCHER);
		commonRequest.setRequestParams(params);
		commonRequest.setUrl("http://api.example/IHome/GetVCAD");
		commonRequest.request(new JsonHandler<LauncherAdvertiseResponse>() {
			@Override
			public Class<LauncherAdvertiseResponse> getResponseClass() {
				return LauncherAdvertiseResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBytes) {
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(
					LauncherAdvertiseResponse result, String content,
					String api) {
				// result.getData() can be null, in which case the activity falls back to its
				// delayed jump.
				postEvent(new GetLauncherAdvertiseEvent(true, result.getData()));
			}

			@Override
			public void onFinalFailure(JsonHandler.FailureType failureType,
									   String uri, BaseResponse result) {
				// Every final failure becomes a plain unsuccessful event with no details attached.
				postEvent(new GetLauncherAdvertiseEvent(false, null));
			}


		});
	}

	/**
	 * Response body with the advertise held under data.
	 */
	public class LauncherAdvertiseResponse extends BaseResponse {
		private LauncherAdvertise data;

		public LauncherAdvertise getData() {
			return data;
		}

		public void setData(LauncherAdvertise data) {
			this.data = data;
		}
	}
}
