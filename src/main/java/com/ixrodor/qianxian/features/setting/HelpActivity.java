/*
 * Help screen that fetches a menu of help topics and shows each topic as a row in a vertical
 * container. initData creates the settings logic and starts the request. The result comes back as
 * an event to onEventMainThread, which rebuilds the rows on success or shows a retry dialog on
 * failure. Tapping a row opens a web view page with that topic's URL and title.
 */
package com.ixrodor.qianxian.features.setting;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.webview.PrivacyWebViewActivity;
import com.ixrodor.qianxian.ui.activity.TitleBarActivityNew;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;

import org.greenrobot.eventbus.Subscribe;

public class HelpActivity extends TitleBarActivityNew {

    @Bind(R.id.help_layout)
    LinearLayout helpLayout;

    /**
     * Created in initData and reused by the retry button, so a retry sends the same help request
     * again.
     */
    private SettingLogic logic;

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("使用帮助");
    }

    @Override
    protected void initData() {
        super.initData();
        logic = new SettingLogic(this);
        logic.getHelp();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_help;
    }

    @Subscribe
    public void onEventMainThread(final HelpEvent event){
        if(event.isSuccess()){
            // Earlier rows are removed first, so a second successful event replaces the list
            // instead of adding to it.
            helpLayout.removeAllViews();
            for(final HelpResponse.DataBean dataBean:event.getResponse().getData()){
                View convertView = getLayoutInflater().inflate(R.layout.item_help,null);
                ViewHolder holder = new ViewHolder(convertView);
                holder.helpItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // Passes this row's URL and title under the webview_url and webview_title
                        // keys. dataBean is final, so each listener keeps its own row's data.
                        Intent intent = new Intent(HelpActivity.this,PrivacyWebViewActivity.class);
                        intent.putExtra("webview_url",dataBean.getMenuUrl());
                        intent.putExtra("webview_title",dataBean.getMenuTitle());
                        startActivity(intent);
                    }
                });
                holder.helpItemName.setText(dataBean.getMenuName());
                helpLayout.addView(convertView);
            }
        }else{
            DialogWarning.getInstance().showOneButtonWarnDialog(HelpActivity.this, "请求网络数据失败，点击确认重试", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The retry sends the request again, and its answer arrives as a new event on
                    // this same method.
                    logic.getHelp();
                }
            });
        }
    }
    /**
     * Holds one inflated row's views, which the view binder fills in the constructor.
     */
    class ViewHolder{

        @Bind(R.id.help_item_name)
        TextView helpItemName;
        @Bind(R.id.help_item_layout)
        RelativeLayout helpItemLayout;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

    }
}
