package com.ixrodor.qianxian.features.personal.network;

//供应商申请的Request
public class SupplierApplyRequest 
{
}
