/*
 * Fills a ProductDetailsActivity's fields from the extras of its launching intent, reading each
 * one by its key, when ARouter calls inject with that activity as the target.
 */
package com.ixrodor.qianxian.features.productlist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailsActivity substitute = (ProductDetailsActivity)target;
    // The field's current value is the default, so a missing extra leaves productSysNo unchanged.
    substitute.productSysNo = substitute.getIntent().getIntExtra("productSysNo", substitute.productSysNo);
    // getStringExtra has no default, so a missing key writes null over the field.
    substitute.webSiteSysNo = substitute.getIntent().getStringExtra("webSiteSysNo");
    substitute.isDeepLink = substitute.getIntent().getBooleanExtra("isDeepLink", substitute.isDeepLink);
  }
}
