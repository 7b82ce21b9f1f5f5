/*
 * Adds only Serializable to BaseResponse and declares no fields.
 */
package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;

public class ChangePwdBeanResponse extends BaseResponse  implements Serializable{
}
