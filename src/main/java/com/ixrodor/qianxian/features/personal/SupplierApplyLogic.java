package com.ixrodor.qianxian.features.personal;

/*
     申请成为供应商
 */
public class SupplierApplyLogic  {
}
