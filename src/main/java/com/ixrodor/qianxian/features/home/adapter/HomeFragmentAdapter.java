/*
 * Binds the rows of a multi-type home feed list. The constructor maps each row type code to a
 * layout, and convert fills that layout from the row's list of entries. Image rows load URLs into
 * drawee views and register their view ids as child click targets. The banner, spike and broadcast
 * rows keep state across binds: shouldRefreshVp and shouldStopVp steer the banner, and
 * isFirstRecycler lets refreshTimer rebind the spike countdown without reloading its product
 * strip. Clicks in the spike row's nested adapter are reported through InnerClick, and getStrList
 * with substring cuts the broadcast title into fixed-width lines.
 */
package com.ixrodor.qianxian.features.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.home.model.HomeBeanResponse;
import com.ixrodor.qianxian.features.home.model.HomeSpikeItem;
import com.ixrodor.qianxian.ui.widget.BannerViewpager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentAdapter extends BaseMultiItemQuickAdapter<HomeBeanResponse.DataBean,BaseViewHolder> {

    /**
     * May stay null; the spike click listener checks it before calling.
     */
    private InnerClick mInnerClick;
    private Context context;
    /**
     * Product list of the most recent spike row bind; each LOT_TYPE_11 bind replaces it.
     */
    private List<HomeSpikeItem> mList ;
    /**
     * Replaced on every spike row bind; the click listener reads this field when a click happens,
     * so it sees the adapter stored by the latest bind.
     */
    private HomeSpikeItemAdapter mAdapter ;
    public HomeFragmentAdapter(List<HomeBeanResponse.DataBean> data,Context context) {
        super(data);
        this.context = context;
        // The row's item type picks the layout here, and convert switches on the same codes, so a
        // new type needs both an entry here and a case there.
        addItemType(HomeBeanResponse.DataBean.LOT_TYPE_VP,R.layout.include_home_type_vp);
        addItemType(HomeBeanResponse.DataBean.LOT_TYPE_1,R.layout.include_home_type_01);
        addItemType(HomeBeanResponse.DataBean.LOT_TYPE_2,R.layout.include_home_type_02);
        addItemType(HomeBeanResponse.DataBean.LOT_TYPE_3,R.layout.include_home_type_03);
        addItemType(HomeBeanResponse.DataBean.LOT_TYPE_4,R.layout.include_home_type_04);
        addItemType(HomeBeanResponse.DataBean.LOT_TYPE_5,R.layout.include_home_type_05);
        addItemType(HomeBeanResponse.DataBean.LOT_TYPE_11,R.layout.include_home_type_11);
        addItemType(HomeBeanResponse.DataBean.LOT_TYPE_12,R.layout.include_home_type_12);
        addItemType(HomeBeanResponse.DataBean.LOT_TYPE_10,R.layout.include_home_type_10);
        addItemType(HomeBeanResponse.DataBean.LOT_TYPE_13,R.layout.include_home_type_13);

        addItemType(HomeBeanResponse.DataBean.LOT_TYPE_DEFAULT,R.layout.include_home_type_default);
    }

    /**
     * Returns the base class's result unchanged.
     */
    @Override protected int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    public void setmInnerClick(InnerClick mInnerClick) {
        this.mInnerClick = mInnerClick;
    }

    /**
     * True until the banner has been built once. The banner case clears it after createViewpager,
     * so rebinds from notifyDataSetChanged keep the running banner; set it back to true before
     * notifying to force a rebuild with new data.
     */
    private boolean shouldRefreshVp = true;
    /**
     * Once stopViewPager sets it, every later bind of the banner row calls stopBannerTask; nothing
     * in this class clears it.
     */
    private  boolean shouldStopVp ;
    /**
     * When true, the next spike row bind reloads its products and reattaches the horizontal list.
     * refreshTimer clears it, but convert sets it back to true right after the check, so the skip
     * lasts one bind.
     */
    private boolean isFirstRecycler = true;
    public void setShouldRefreshVp(boolean shouldRefreshVp){
        this.shouldRefreshVp = shouldRefreshVp;
    }

    public void stopViewPager(){
        shouldStopVp = true;
    }
    /**
     * Rebinds every row with isFirstRecycler false, so new countdown values in the bound data
     * reach the screen while the spike row keeps the product strip it already shows.
     */
    public void refreshTimer() { isFirstRecycler = false;notifyDataSetChanged();}

    @Override
    protected void convert(BaseViewHolder helper, HomeBeanResponse.DataBean item) {
        // The holder's view type is the item type registered in the constructor, so each case only
        // touches views of its own layout.
        switch (helper.getItemViewType()){
            case HomeBeanResponse.DataBean.LOT_TYPE_DEFAULT:
                SimpleDraweeView sdvTypeDefault = helper.getView(R.id.sdv_home_type_default);
                // Image rows read fixed indices of item.getList(). This row and types 2 and 13
                // need one entry, types 1 and 3 three, type 4 two and type 5 four; fewer throws
                // IndexOutOfBoundsException.
                sdvTypeDefault.setImageURI(Uri.parse(item.getList().get(0).getImg()));
                helper.addOnClickListener(R.id.sdv_home_type_default);
                break;
            case HomeBeanResponse.DataBean.LOT_TYPE_VP:
                // The stop check runs before the refresh check, so a stopped banner is halted even
                // on binds that do not rebuild it.
                if(shouldStopVp){
                    BannerViewpager banner = helper.getView(R.id.banner);
                    banner.stopBannerTask();
                }
                // Returning here ends convert the same way break would, since nothing follows the
                // switch.
                if(!shouldRefreshVp)return;
                ((BannerViewpager)helper.getView(R.id.banner)).createViewpager(item.getList(),item.getBroadcastSpeed());
                // Clearing the flag after building makes later binds of this row skip
                // createViewpager.
                setShouldRefreshVp(false);
                break;
            case HomeBeanResponse.DataBean.LOT_TYPE_1:
                SimpleDraweeView sdv01 = helper.getView(R.id.sdv_home_type_01_01);
                sdv01.setImageURI(Uri.parse(item.getList().get(0).getImg()));
                SimpleDraweeView sdv02 = helper.getView(R.id.sdv_home_type_01_02);
                sdv02.setImageURI(Uri.parse(item.getList().get(1).getImg()));
                SimpleDraweeView sdv03 = helper.getView(R.id.sdv_home_type_01_03);
                sdv03.setImageURI(Uri.parse(item.getList().get(2).getImg()));
                // Only ids registered here reach the base adapter's child click listener, so a
                // view left out does not report clicks.
                helper.addOnClickListener(R.id.sdv_home_type_01_01).
                addOnClickListener(R.id.sdv_home_type_01_02).
                addOnClickListener(R.id.sdv_home_type_01_03);
                break;
            case HomeBeanResponse.DataBean.LOT_TYPE_2:
                SimpleDraweeView sdv2 = helper.getView(R.id.sdv_home_type_02_01);
                sdv2.setImageURI(Uri.parse(item.getList().get(0).getImg()));
                helper.addOnClickListener(R.id.sdv_home_type_02_01);
                break;
            case HomeBeanResponse.DataBean.LOT_TYPE_3:
                SimpleDraweeView sdv3 = helper.getView(R.id.sdv_home_type_03_01);
                sdv3.setImageURI(Uri.parse(item.getList().get(0).getImg()));

                SimpleDraweeView sdv3_1 = helper.getView(R.id.sdv_home_type_03_02);
                sdv3_1.setImageURI(Uri.parse(item.getList().get(1).getImg()));

                SimpleDraweeView sdv4_1 = helper.getView(R.id.sdv_home_type_03_03);
                sdv4_1.setImageURI(Uri.parse(item.getList().get(2).getImg()));
                helper.addOnClickListener(R.id.sdv_home_type_03_01).
                addOnClickListener(R.id.sdv_home_type_03_02).
                addOnClickListener(R.id.sdv_home_type_03_03);
                break;
            case HomeBeanResponse.DataBean.LOT_TYPE_4:
                SimpleDraweeView sdv4 = helper.getView(R.id.sdv_home_type_04_01);
                sdv4.setImageURI(Uri.parse(item.getList().get(0).getImg()));

                SimpleDraweeView sdv2_1 = helper.getView(R.id.sdv_home_type_04_02);
                sdv2_1.setImageURI(Uri.parse(item.getList().get(1).getImg()));
                helper.addOnClickListener(R.id.sdv_home_type_04_01).addOnClickListener(R.id.sdv_home_type_04_02);
                break;
            case HomeBeanResponse.DataBean.LOT_TYPE_5:
                SimpleDraweeView sdv5 = helper.getView(R.id.sdv_home_type_05_01);
                sdv5.setImageURI(Uri.parse(item.getList().get(0).getImg()));

                SimpleDraweeView sdv3_2 = helper.getView(R.id.sdv_home_type_05_02);
                sdv3_2.setImageURI(Uri.parse(item.getList().get(1).getImg()));

                SimpleDraweeView sdv6 = helper.getView(R.id.sdv_home_type_05_03);
                sdv6.setImageURI(Uri.parse(item.getList().get(2).getImg()));

                SimpleDraweeView sdv4_2 = helper.getView(R.id.sdv_home_type_05_04);
                sdv4_2.setImageURI(Uri.parse(item.getList().get(3).getImg()));
                helper.addOnClickListener(R.id.sdv_home_type_05_01).
                addOnClickListener(R.id.sdv_home_type_05_02).
                addOnClickListener(R.id.sdv_home_type_05_03).
                addOnClickListener(R.id.sdv_home_type_05_04);
                break;
            case HomeBeanResponse.DataBean.LOT_TYPE_11:
                // Builds a fresh list and nested adapter and stores them in the fields that the
                // click listener below reads.
                mList  = new ArrayList<>();
                mAdapter = new HomeSpikeItemAdapter(R.layout.item_home_spike, mList);
                View view = LayoutInflater.from(context).inflate(R.layout.include_loadmore,null,false);
                mAdapter.addFooterView(view, 0, 0);
                // A click on any child of a product cell reports the promotion number held by
                // mAdapter, not the cell position passed in.
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if(mInnerClick != null)
                            mInnerClick.innerClick(mAdapter.getOutPosition());

                    }
                });
                helper.addOnClickListener(R.id.ll_home_spike);
                helper.addOnClickListener(R.id.rcv_home_spike);

                HomeBeanResponse.DataBean.ListBean spikeDataBean = item.getList().get(0);
                // outPosition carries the promotion's system number, which the listener above
                // hands to InnerClick.
                mAdapter.setOutPosition(spikeDataBean.getPromotionSysNo());
                helper.setText(R.id.tv_home_spike_title,spikeDataBean.getPromotionName());
                // Clearing and notifying before addAll drops any rows the adapter showed. The
                // RecyclerView gets a new horizontal layout manager and this bind's adapter only
                // on this path; otherwise it keeps the adapter it already has.
                if(isFirstRecycler){
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    mList.addAll(spikeDataBean.getProductList());
                    ((RecyclerView)helper.getView(R.id.rcv_home_spike)).setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                    ((RecyclerView)helper.getView(R.id.rcv_home_spike)).setHasFixedSize(true);
                    ((RecyclerView)helper.getView(R.id.rcv_home_spike)).setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
                // Reset right after the check, so a refreshTimer call skips the reload for exactly
                // one bind of this row.
                isFirstRecycler = true;
                // Statuses 1 and 2 both show a countdown padded to two digits, for example hour 7
                // gives "07" and 12 gives "12"; they differ only in status text, tip text and cell
                // background.
                if(spikeDataBean.getPromotionStatus() == 1){//未开始 预热
                    helper.setText(R.id.tv_home_spike_status,"后开始")
                    .setText(R.id.tv_home_spike_tip,"抢先看")
                    .setBackgroundRes(R.id.tv_home_spike_hour,R.drawable.bg_home_product_wait)
                            .setBackgroundRes(R.id.tv_home_spike_minute,R.drawable.bg_home_product_wait)
                            .setBackgroundRes(R.id.tv_home_spike_second,R.drawable.bg_home_product_wait)
                            .setText(R.id.tv_home_spike_hour,spikeDataBean.getHour()<10?"0"+spikeDataBean.getHour():spikeDataBean.getHour()+"")
                            .setText(R.id.tv_home_spike_minute,spikeDataBean.getMinute()<10?"0"+spikeDataBean.getMinute():spikeDataBean.getMinute()+"")
                            .setText(R.id.tv_home_spike_second,spikeDataBean.getSecond()<10?"0"+spikeDataBean.getSecond():spikeDataBean.getSecond()+"");

                }else if(spikeDataBean.getPromotionStatus() == 2){//已开始 倒计时
                    helper.setText(R.id.tv_home_spike_status,"后结束")
                            .setText(R.id.tv_home_spike_tip,"马上抢")
                            .setBackgroundRes(R.id.tv_home_spike_hour,R.drawable.bg_home_product_countdown)
                            .setBackgroundRes(R.id.tv_home_spike_minute,R.drawable.bg_home_product_countdown)
                            .setBackgroundRes(R.id.tv_home_spike_second,R.drawable.bg_home_product_countdown)
                            .setText(R.id.tv_home_spike_hour,spikeDataBean.getHour()<10?"0"+spikeDataBean.getHour():spikeDataBean.getHour()+"")

                            .setText(R.id.tv_home_spike_minute,spikeDataBean.getMinute()<10?"0"+spikeDataBean.getMinute():spikeDataBean.getMinute()+"")
                            .setText(R.id.tv_home_spike_second,spikeDataBean.getSecond()<10?"0"+spikeDataBean.getSecond():spikeDataBean.getSecond()+"");
                }else if(spikeDataBean.getPromotionStatus() ==3 || spikeDataBean.getPromotionStatus() ==4){
                    // Statuses 3 and 4 show the end values unpadded, so 5 stays "5". Any other
                    // status leaves the texts and backgrounds the recycled holder last had.
                    helper.setText(R.id.tv_home_spike_status,"已结束")
                            .setText(R.id.tv_home_spike_tip,"您来晚了")
                            .setBackgroundRes(R.id.tv_home_spike_hour,R.drawable.bg_home_product_end)
                            .setBackgroundRes(R.id.tv_home_spike_minute,R.drawable.bg_home_product_end)
                            .setBackgroundRes(R.id.tv_home_spike_second,R.drawable.bg_home_product_end)
                            .setText(R.id.tv_home_spike_hour,spikeDataBean.getEndHour()+"")
                            .setText(R.id.tv_home_spike_minute,spikeDataBean.getEndMinute()+"")
                            .setText(R.id.tv_home_spike_second,spikeDataBean.getEndSecond()+"");

                }


                mAdapter.notifyDataSetChanged();
                break;
            case HomeBeanResponse.DataBean.LOT_TYPE_12:
                // Follows the same status and padding rules as the spike row, but shows one
                // promotion image and no nested product list.
                helper.addOnClickListener(R.id.ll_spike_type12);
                HomeBeanResponse.DataBean.ListBean spikeDataBean12 = item.getList().get(0);
                helper.setText(R.id.tv_home_spike_title,spikeDataBean12.getPromotionName());
                SimpleDraweeView sdv = helper.getView(R.id.sdv_home_type_12_01);
                sdv.setImageURI(Uri.parse(spikeDataBean12.getImg()));
                if(spikeDataBean12.getPromotionStatus() == 1){//未开始 预热
                    helper.setText(R.id.tv_home_spike_status,"后开始")
                            .setText(R.id.tv_home_spike_tip,"抢先看")
                            .setBackgroundRes(R.id.tv_home_spike_hour,R.drawable.bg_home_product_wait)
                            .setBackgroundRes(R.id.tv_home_spike_minute,R.drawable.bg_home_product_wait)
                            .setBackgroundRes(R.id.tv_home_spike_second,R.drawable.bg_home_product_wait)
                            .setText(R.id.tv_home_spike_hour,spikeDataBean12.getHour()<10?"0"+spikeDataBean12.getHour():spikeDataBean12.getHour()+"")
                            .setText(R.id.tv_home_spike_minute,spikeDataBean12.getMinute()<10?"0"+spikeDataBean12.getMinute():spikeDataBean12.getMinute()+"")
                            .setText(R.id.tv_home_spike_second,spikeDataBean12.getSecond()<10?"0"+spikeDataBean12.getSecond():spikeDataBean12.getSecond()+"");

                }else if(spikeDataBean12.getPromotionStatus() == 2){//已开始 倒计时
                    helper.setText(R.id.tv_home_spike_status,"后结束")
                            .setText(R.id.tv_home_spike_tip,"马上抢")
                            .setBackgroundRes(R.id.tv_home_spike_hour,R.drawable.bg_home_product_countdown)
                            .setBackgroundRes(R.id.tv_home_spike_minute,R.drawable.bg_home_product_countdown)
                            .setBackgroundRes(R.id.tv_home_spike_second,R.drawable.bg_home_product_countdown)
                            .setText(R.id.tv_home_spike_hour,spikeDataBean12.getHour()<10?"0"+spikeDataBean12.getHour():spikeDataBean12.getHour()+"")

                            .setText(R.id.tv_home_spike_minute,spikeDataBean12.getMinute()<10?"0"+spikeDataBean12.getMinute():spikeDataBean12.getMinute()+"")
                            .setText(R.id.tv_home_spike_second,spikeDataBean12.getSecond()<10?"0"+spikeDataBean12.getSecond():spikeDataBean12.getSecond()+"");
                }else if(spikeDataBean12.getPromotionStatus() ==3 || spikeDataBean12.getPromotionStatus() ==4){
                    helper.setText(R.id.tv_home_spike_status,"已结束")
                            .setText(R.id.tv_home_spike_tip,"您来晚了")
                            .setBackgroundRes(R.id.tv_home_spike_hour,R.drawable.bg_home_product_end)
                            .setBackgroundRes(R.id.tv_home_spike_minute,R.drawable.bg_home_product_end)
                            .setBackgroundRes(R.id.tv_home_spike_second,R.drawable.bg_home_product_end)
                            .setText(R.id.tv_home_spike_hour,spikeDataBean12.getEndHour()+"")
                            .setText(R.id.tv_home_spike_minute,spikeDataBean12.getEndMinute()+"")
                            .setText(R.id.tv_home_spike_second,spikeDataBean12.getEndSecond()+"");

                }
                break;
                // Needs one list entry, and the image view itself is the click target.
                case HomeBeanResponse.DataBean.LOT_TYPE_13://整行图片
                    SimpleDraweeView sdvBanner = helper.getView(R.id.sdv_home_type_13);
                    sdvBanner.setImageURI(Uri.parse(item.getList().get(0).getImg()));
                    helper.addOnClickListener(R.id.sdv_home_type_13);
                break;
                case HomeBeanResponse.DataBean.LOT_TYPE_10://播报
                    helper.getView(R.id.sdv_home_type_10);
                    // The broadcast title is cut into lines of 25 characters: a 60-character title
                    // gives three lines of 25, 25 and 10.
                    String title = item.getList().get(0).getTitle();
                    List<String> listStr = getStrList(title,25);
                    helper.addOnClickListener(R.id.sdv_home_type_10);
                    helper.getView(R.id.sdv_home_type_10_vf);
                // Removes the old views before adding, so each bind shows only the lines of the
                // current title.
                ((ViewFlipper)helper.getView(R.id.sdv_home_type_10_vf)).removeAllViews();
                // Each line becomes its own TextView, and the flipper shows one at a time,
                // switching every 2000 ms. startFlipping runs on every bind, so a rebound row
                // flips through the new lines.
                for(String s : listStr){
                    TextView tv = new TextView(context);
                    tv.setText(s);
                    tv.setTextSize(14);
                    tv.setTextColor(context.getResources().getColor(R.color.light_black));
                    ((ViewFlipper)helper.getView(R.id.sdv_home_type_10_vf)).addView(tv);
                }
                ((ViewFlipper)helper.getView(R.id.sdv_home_type_10_vf)).setAutoStart(true);
                ((ViewFlipper)helper.getView(R.id.sdv_home_type_10_vf)).setFlipInterval(2000);
                ((ViewFlipper)helper.getView(R.id.sdv_home_type_10_vf)).setOutAnimation(context, R.anim.push_up_out);
                ((ViewFlipper)helper.getView(R.id.sdv_home_type_10_vf)).setInAnimation(context, R.anim.push_down_in);

                ((ViewFlipper)helper.getView(R.id.sdv_home_type_10_vf)).startFlipping();
                break;

        }
    }


    /**
     * Counts pieces with ceiling division: 60 characters at length 25 gives 60/25 = 2, and the
     * remainder 10 adds one, so size 3. An empty string gives an empty list, and a length of 0
     * throws ArithmeticException.
     */
    public static List<String> getStrList(String inputString, int length) {
        int size = inputString.length() / length;
        if (inputString.length() % length != 0) {
            size += 1;
        }
        return getStrList(inputString, length, size);
    }

// 用于将一个字符串分割成字符串数组
    public static List<String> getStrList(String inputString, int length, int size) {
        // With size from the two-argument overload, every start stays below the string's length,
        // so no piece is null. A larger size adds an empty entry at the exact end and null entries
        // past it.
        List<String> list = new ArrayList<String>();
        for (int index = 0; index < size; index++) {
            String childStr = substring(inputString, index * length, (index + 1) * length);
            list.add(childStr);
        }
        return list;
    }

// 分割字符串，如果开始位置大于字符串长度，返回空
    public static String substring(String str, int f, int t) {
        // A start past the end yields null, and a start equal to the length yields an empty
        // string. Clamping the end makes only the last piece shorter.
        if (f > str.length()) return null;
        if (t > str.length()) {
            return str.substring(f, str.length());
        } else {
            return str.substring(f, t);
        }
    }

}
