/*
 * Binds each delivery address row: receiver name, phone, area name plus street address joined by a
 * space, and an "已使用" label marking the address in use. The in-use row is found by comparing each
 * item's system number with the one passed to the constructor. When none was passed, the item's
 * own selected flag decides instead.
 */
package com.ixrodor.qianxian.features.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.personal.model.AddressManagerResponse;
import com.ixrodor.qianxian.util.StringUtils;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressManagerResponse.DataBean.AddressListBean, BaseViewHolder> {
    private String addressSysNo;//通过顾客地址系统编码判断是否为使用中的地址

    public AddressAdapter(int layoutResId, List<AddressManagerResponse.DataBean.AddressListBean> data, String addressSysNo) {
        super(layoutResId, data);
        this.addressSysNo = addressSysNo;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressManagerResponse.DataBean.AddressListBean item) {
        helper.setText(R.id.tv_address_name, item.getReceiveContact()); // 收货人
        helper.setText(R.id.tv_address_phone, item.getReceiveCellPhone()); //联系方式
        helper.setText(R.id.tv_address_detail, item.getReceiveAreaName() + " " + item.getReceiveAddress()); //收货地址

        // No system number was given, so the server flag decides, where "1" means selected.
        if (StringUtils.isEmpty(addressSysNo)) {
            if (StringUtils.isEquals(item.getIsSelected(), "1")) {
                helper.setText(R.id.tv_address_used, "已使用");
            } else {
                // Rows are recycled, so the label is cleared explicitly or a previous row's text
                // would remain.
                helper.setText(R.id.tv_address_used, "");
            }
        } else {
            if (StringUtils.isEquals(item.getAdressSysno(), addressSysNo)) {
                helper.setText(R.id.tv_address_used, "已使用");
            } else {
                helper.setText(R.id.tv_address_used, "");
            }
        }
    }
}
