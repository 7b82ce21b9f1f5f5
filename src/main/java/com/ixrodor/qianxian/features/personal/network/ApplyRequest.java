/*
 * Builds account-application requests. The constructor maps one of four type constants to an
 * endpoint, two of them over https. The caller then uses the setter that matches that type, and it
 * stores base parameters plus its own fields. Any other type leaves the URL null.
 */
package com.ixrodor.qianxian.features.personal.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class ApplyRequest extends CommonRequest
{
	public static final int GET_AREA = 1;
	public static final int COMMIT_APPLY = 2;
	public static final int COMMON_REGISTER = 3;
	public static final int GET_SMS_CODE = 4;

	public ApplyRequest(Context context,int requestType)
	{
		super(context);
		String url = null;

		switch (requestType)
		{
			case GET_AREA:
				url = "http://api.shop.example/IUserHome/AreaInfo";
				break;
			case COMMIT_APPLY:
				url = "https://api.shop.example/IAccount/RegisterApply";
				break;
			case COMMON_REGISTER:
				url = "https://api.shop.example/IAccount/RegisterLogic";
				break;
			case GET_SMS_CODE:
				url = "http://api.shop.example/IAccount/GetRegisterSMSCode";
				break;
		}
		setUrl(url);
	}

	/**
	 * Goes with GET_AREA: sends the shopping flag and an area type, both passed through as
	 * strings.
	 */
	public void setAreaRequestParams(String isFromShopping,String type)
	{
		RequestParams requestParams = getBaseRequestParams();
		requestParams.put("isFromShopping", isFromShopping);	
		requestParams.put("type", type);
		setRequestParams(requestParams);
	}
	
	/**
	 * Goes with COMMIT_APPLY: each of the seven arguments is put under a lower-case key of the
	 * same name, on top of the base parameters.
	 */
	public void setApplyInfoParams(String type,String name,String phone,String areaSysNo,String address,String shopName,String describe)
	{
		RequestParams requestParams = getBaseRequestParams();
		requestParams.put("type", type);
		requestParams.put("name", name);
		requestParams.put("phone", phone);
		requestParams.put("areaSysNo", areaSysNo);
		requestParams.put("address", address);
		requestParams.put("shopName", shopName);
		requestParams.put("describe", describe);
		setRequestParams(requestParams);
	}
	
	/**
	 * Goes with COMMON_REGISTER. The keys are sent exactly as spelled here, so several differ in
	 * case from setApplyInfoParams ("Name" against "name"). The salesSysNo argument goes out under
	 * salesManSysNo.
	 */
	public void setRegisterParams(String customerID, String pwd, String name, String areaSysNo, String address, String SMSCode, String salesSysNo)
	{
		RequestParams requestParams = getBaseRequestParams();
		requestParams.put("customerID", customerID);
		requestParams.put("pwd", pwd);
		requestParams.put("Name", name);
		requestParams.put("AreaSysNo", areaSysNo);
		requestParams.put("Adress",address);
		requestParams.put("SMSCode", SMSCode);
		requestParams.put("salesManSysNo", salesSysNo);
	
		setRequestParams(requestParams);
	}
	
	/**
	 * Goes with GET_SMS_CODE: the phone number is sent under the key cellphone, not phone.
	 */
	public void setSMSCodeParams(String phone)
	{
		RequestParams requestParams = getBaseRequestParams();
		requestParams.put("cellphone", phone);
		setRequestParams(requestParams);
	}
}
