/*
 * Logout reply type that adds nothing to BaseResponse; it only gives the logout result a type of
 * its own.
 */
package com.ixrodor.qianxian.features.authentication.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;

public class LogoutBeanResponse extends BaseResponse implements Serializable {

}
