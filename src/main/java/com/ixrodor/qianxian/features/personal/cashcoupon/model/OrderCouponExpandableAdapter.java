/*
 * Displays coupon batches as expandable groups, with each batch's coupons as child rows, and lets
 * the user tick coupons from only one batch at a time. Tick state lives in each batch's
 * CashCouponMap, which maps coupon ID to Boolean. The same batch objects are reached both through
 * the group beans in mList and through mCouponList. batchString holds the number of the batch
 * being picked from, or "" when nothing is ticked. A child tap updates the map and batchString,
 * then rebinds every row, so group counts and row enabled states follow. getSelectCoupon and
 * getSelectCoupons read the ticked IDs back from the batch whose number matches batchString.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.model;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.bean.CouponGroupBean;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.bean.NewCoupon;
import com.ixrodor.qianxian.ui.widget.ExpandableView.BaseExpandableRecyclerViewAdapter;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * 订单代金券可折叠列表（同一时间只能选中一个批次的代金券）
 *
 */

public class OrderCouponExpandableAdapter extends BaseExpandableRecyclerViewAdapter<CouponGroupBean, NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean, GroupVH, ChildVH> {

    /**
     * Used only to show the Toast messages when a tap is refused.
     */
    private Context context;
    private List<CouponGroupBean> mList;
    /**
     * Batch number, as a string, of the batch that holds the current ticks; "" means every batch
     * can be picked from.
     */
    private String batchString;
    /**
     * When false, the list is read-only: checkboxes and the selected-count text are hidden, and
     * rows are disabled.
     */
    private boolean isValitidy;
    /**
     * Holds the batch info of each group, in mList order, so the selection getters can look a
     * batch up by number.
     */
    private List<NewCoupon.DataBean.ValidListBean> mCouponList;
    private NewCouponLogic newCouponLogic;

    public boolean isValitidy() {
        return isValitidy;
    }


    public OrderCouponExpandableAdapter(Context context, boolean isValitidy) {
        this.context = context;
        mList = new ArrayList<>();
        this.isValitidy = isValitidy;
        batchString = "";
        mCouponList = new ArrayList<>();
        newCouponLogic = new NewCouponLogic(context);
    }

    /**
     * Empties only the groups; mCouponList and batchString are left as they are.
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setValitidy(boolean valitidy) {
        isValitidy = valitidy;
    }

    /**
     * A null or empty argument leaves both lists empty. batchString is not reset here.
     */
    public void setItems(List<CouponGroupBean> couponInfoSet) {
        mList.clear();
        mCouponList.clear();
        if (!ListUtils.isEmpty(couponInfoSet)) {
            mList.addAll(couponInfoSet);
        }

        // mCouponList is rebuilt from the same group beans, so its batch objects and maps are the
        // ones the rows edit.
        for (CouponGroupBean bean : mList) {
            mCouponList.add(bean.getGroupInfoBean());

        }
        notifyDataSetChanged();
    }

    public List<NewCoupon.DataBean.ValidListBean> getCouponList() {
        return mCouponList;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public CouponGroupBean getGroupItem(int position) {
        return mList.get(position);
    }


    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int groupViewType) {
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_group_order, parent, false));
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int childViewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_child, parent, false));
    }

    /**
     * Each bind recounts the ticked coupons from the map, because taps change the map and then
     * trigger a full rebind.
     */
    @Override
    public void onBindGroupViewHolder(GroupVH holder, CouponGroupBean sampleGroupBean, boolean isExpanding) {
        holder.tvBatchNo.setText("批次号：\t" + sampleGroupBean.getGroupInfoBean().getBatchNo());
        holder.tvCouponMeet.setText("使用门槛：满" + sampleGroupBean.getGroupInfoBean().getMeetAmt() + "元");

        // Rule type 1 adds the exclusion note to the range name.
        if (sampleGroupBean.getGroupInfoBean().getCashCouponBatchRuleType() == 1) {
            holder.tvRangeName.setText(sampleGroupBean.getGroupInfoBean().getCashCouponRangeName() + "(个别商品除外)");
        } else
            holder.tvRangeName.setText(sampleGroupBean.getGroupInfoBean().getCashCouponRangeName());
        // Groups with no coupons hide the arrow but keep its space (INVISIBLE, not GONE).
        if (sampleGroupBean.isExpandable()) {
            holder.foldIv.setVisibility(View.VISIBLE);
            holder.foldIv.setImageResource(isExpanding ? R.mipmap.arrow_up_2x : R.mipmap.arrow_down_2x);
        } else {
            holder.foldIv.setVisibility(View.INVISIBLE);
        }

        // Only this group's child IDs are counted. For example, children A, B, C with map {A:true,
        // B:false, C:true} give 2. Every child ID must be a key in the map, since get(id) is
        // unboxed to boolean.
        int num = 0;
        for (NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean jsonModelListBean : sampleGroupBean.getmList()) {

            String id = jsonModelListBean.getCashCouponID();
            if (sampleGroupBean.getGroupInfoBean().getCashCouponMap().get(id)) {
                num++;
            }
        }
        // Stores the count on the batch, so selectCount is current only after the group has been
        // bound.
        sampleGroupBean.getGroupInfoBean().setSelectCount(num);
        if (isValitidy) {
            holder.tvSelectNum.setVisibility(View.VISIBLE);
            // Html.fromHtml is used to colour the count inside the label.
            String str = "已选中<font color='#EBA638'>" + sampleGroupBean.getGroupInfoBean().getSelectCount() + "</font>张";
            holder.tvSelectNum.setText(Html.fromHtml(str));
        } else {
            holder.tvSelectNum.setVisibility(View.GONE);
        }


    }

    @Override
    public void onBindChildViewHolder(ChildVH holder, CouponGroupBean group, final NewCoupon.DataBean.ValidListBean.CashCouponJsonModelListBean childInfoBean) {


        holder.tvCouponAmt.setText("¥" + childInfoBean.getCashCouponAmt());
        holder.tvCouponAmt.setEnabled(isValitidy);
        holder.tvCouponId.setText("券号:\t" + childInfoBean.getCashCouponID());

        String timeFrom = childInfoBean.getValidForTime();
        String time = childInfoBean.getValidToTime();

        holder.tvCouponValidity.setText("有效期:\t" + timeFrom + "-" + time);

        holder.flag.setVisibility(View.GONE);
        final NewCoupon.DataBean.ValidListBean bean = group.getGroupInfoBean();
        final String id = childInfoBean.getCashCouponID();
        // The int batch number is turned into a string so it can be compared with batchString.
        String tempBatchNo = bean.getBatchNo() + "";
        boolean clickable = true;
        // A row is usable when no batch is active or when it belongs to the active batch. With
        // batchString "12", rows of batch 12 stay enabled and rows of batch 15 are disabled.
        if (StringUtils.isEquals(batchString, "")) {
            clickable = true;
        } else if (StringUtils.isEquals(batchString, tempBatchNo)) {
            clickable = true;
        } else {
            clickable = false;
        }
        // The listener is attached to every row. The setEnabled calls below are what stop rows of
        // other batches, or read-only rows, from reacting.
        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //如果已选中该代金券
                if (bean.getCashCouponMap().get(id)) {
                    //取消选中
                    bean.getCashCouponMap().put(id, false);

                    // Un-ticking the last ticked coupon of the batch clears batchString, so every
                    // batch can be picked from again.
                    if (!bean.getCashCouponMap().containsValue(true)) {
                        batchString = "";
                    }
                    // A full rebind refreshes the group counts and the enabled state of rows in
                    // all batches.
                    notifyDataSetChanged();

                } else {
                    //如果支持叠加使用
                    if (bean.getIsCanOverlay() == 1) {
                        // Overlay batches count the ticked entries across the whole map and allow
                        // a new tick only below selectCouponCount. With a limit of 2 and two
                        // already ticked, the Toast is shown. If setSelectCouponCount was never
                        // called, the limit is 0 and no tick is allowed.
                        int count = 0;
                        List<Boolean> list = new ArrayList<>();

                        list.addAll(bean.getCashCouponMap().values());
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i)) {
                                count++;
                            }
                        }
                        if (count < bean.getSelectCouponCount()) {
                            bean.getCashCouponMap().put(id, true);
                            // Ticking makes this batch the active one, which disables the rows of
                            // every other batch on the rebind.
                            batchString = bean.getBatchNo() + "";
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, "超过可选张数", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //如果这个批次选了，就不能选了
                        if (bean.getCashCouponMap().containsValue(true)) {

                            Toast.makeText(context, "此批次优惠券不可以多选", Toast.LENGTH_SHORT).show();
                        } else {


                            bean.getCashCouponMap().put(id, true);
                            batchString = bean.getBatchNo() + "";
                            notifyDataSetChanged();
                        }
                    }


                }
            }
        });
        // The checkbox is shown only in selectable mode.
        if (isValitidy) {
            holder.ivCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.ivCoupon.setVisibility(View.GONE);
        }
        holder.ivCoupon.setEnabled(clickable && isValitidy);
        holder.rlLayout.setEnabled(clickable && isValitidy);
        holder.tvCouponAmt.setEnabled(clickable && isValitidy);

        // Read-only mode swaps in a different amount background.
        if (!isValitidy) {
            holder.tvCouponAmt.setBackgroundResource(R.mipmap.couponenable);
        }

        // The icon mirrors the map entry, so the rebinds after a tap update it.
        if (bean.getCashCouponMap().get(id)) {
            holder.ivCoupon.setImageResource(R.mipmap.icselected);

        } else {
            holder.ivCoupon.setImageResource(R.mipmap.icunselecte);
        }






    }

    public String getBatchString() {
        return batchString;
    }

    /**
     * Rebinds so the rows' enabled states follow the new active batch.
     */
    public void setBatchString(String batchString) {
        this.batchString = batchString;
        notifyDataSetChanged();
    }


    /**
     * Returns the ticked IDs of the active batch joined by commas, with a trailing comma, for
     * example "A,C,". It returns "" when batchString matches no batch. The order follows HashMap
     * iteration, which is not defined.
     */
    public String getSelectCoupon() {
        NewCoupon.DataBean.ValidListBean validListBean = null;
        for (int i = 0; i < mCouponList.size(); i++) {
            if (StringUtils.isEquals(getBatchString(), mCouponList.get(i).getBatchNo() + "")) {
                validListBean = mCouponList.get(i);
                break;
            }
        }

        StringBuffer sb = new StringBuffer();

        if (validListBean == null) {
            return "";
        } else {

            for (Map.Entry<String, Boolean> entry : validListBean.getCashCouponMap().entrySet()) {
                if (entry.getValue()) {
                    sb.append(entry.getKey() + ",");
                }
            }

        }
        return sb.toString();
    }

    /**
     * Same batch lookup as getSelectCoupon, but returns the ticked IDs as a list; the list is
     * empty when no batch matches.
     */
    public List<String> getSelectCoupons() {
        List<String> selectCoupons = new ArrayList<>();
        NewCoupon.DataBean.ValidListBean validListBean = null;
        for (int i = 0; i < mCouponList.size(); i++) {
            if (StringUtils.isEquals(getBatchString(), mCouponList.get(i).getBatchNo() + "")) {
                validListBean = mCouponList.get(i);
                break;
            }
        }
        if (validListBean != null) {
            for (Map.Entry<String, Boolean> entry : validListBean.getCashCouponMap().entrySet()) {
                if (entry.getValue()) {
                    selectCoupons.add(entry.getKey());
                }
            }
        }
        return selectCoupons;
    }
}
