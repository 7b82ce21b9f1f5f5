/*
 * Collects a supplier application form, validates it and submits it through ApplyLogic. A success
 * panel or an error toast appears when the result event arrives. initRequests starts an area-list
 * request whose ApplyAreaEvent fills areaInfoBeen. Tapping the area field opens an AreaPopupWindow
 * built from that list and the last confirmed indexes, and confirming stores the district sysno in
 * areaNo for submission. The hotline row opens a confirm dialog that places a call, requesting
 * CALL_PHONE when it is missing and re-asking at most once after a denial.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.cart.model.PositionEvent;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.personal.ApplyLogic;
import com.ixrodor.qianxian.features.personal.model.ApplyAreaEvent;
import com.ixrodor.qianxian.features.personal.model.ApplyAreaResponse;
import com.ixrodor.qianxian.features.personal.model.ApplyEvent;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.ui.widget.AreaPopupWindow;
import com.ixrodor.qianxian.util.AnimationUtil;
import com.ixrodor.qianxian.util.LayoutUtils;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class SupplierApplyActivity extends TitleBarActivity {
    @Bind(R.id.et_supplier_name)//姓名
            EditText etSupplierName;
    @Bind(R.id.et_supplier_tel)//电话
            EditText etSupplierTel;
    @Bind(R.id.ll_supplier_area)//地区
            LinearLayout llSupplierArea;
    @Bind(R.id.tv_supplier_area1)
    TextView tvSupplierArea1;
    @Bind(R.id.et_supplier_addr)//地址
            EditText etSupplierAddr;
    @Bind(R.id.et_supplier_supply)//供应的产品
            EditText etSupplierSupply;
    @Bind(R.id.btn_supplier)//申请按钮
            Button btnSupplier;
    @Bind(R.id.ll_supplier_hotline)//热线点击
            LinearLayout llSupplierHotline;
    @Bind(R.id.tv_error_prompt)//申请错误提示
            TextView tvErrorPrompt;
    @Bind(R.id.rl_popup)
    RelativeLayout rlPopup;//地区弹窗
    @Bind(R.id.prl_apply_succeed)
    RelativeLayout prlApplySucceed;//申请成功
    @Bind(R.id.btn_apply_one)
    TextView btnApplyOne;//随便逛（申请成功）
    @Bind(R.id.btn_apply_two)
    TextView btnApplyTwo;//去优惠（申请成功）
    private AreaPopupWindow areaPopupWindow;

    /**
     * Province to city to district tree from the area request. It stays null until a successful
     * ApplyAreaEvent, and showArea uses that null to detect a missing list.
     */
    private List<ApplyAreaResponse.DataBean.AreaInfoBean> areaInfoBeen;
    private ApplyLogic mLogic;
    /**
     * Sysno of the confirmed district, sent with the application. It is null until the user
     * confirms an area in the popup.
     */
    private String areaNo;
    /**
     * Indexes of the last confirmed province, city and district, passed to each new popup so it
     * reopens on the previous choice; 0 picks the first entry at each level.
     */
    private int province = 0;
    private int city = 0;
    private int area = 0;
    private float popupwindowHeight;
    /**
     * Request code that ties both CALL_PHONE requests to onRequestPermissionsResult.
     */
    private static final int PHONE = 104;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("供应商申请");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_supplier_apply;
    }

    /**
     * 数据初始化
     */
    @Override
    protected void initData() {
        super.initData();
        // applyDimension multiplies 200 dp by the display density, so a density of 3.0 gives 600f
        // pixels.
        popupwindowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, this.getResources().getDisplayMetrics());
    }

    /**
     * 请求初始化
     */
    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new ApplyLogic(this);
        // Asynchronous call whose answer comes back later as the ApplyAreaEvent handled below.
        mLogic.getApplyAreaInfo("0", "1");
    }

    @Subscribe
    public void onEventMainThread(ApplyAreaEvent event) {
        // On failure the list keeps its previous value, null if never loaded, so showArea later
        // shows the network toast.
        if (event.isSuccess()) {
            areaInfoBeen = event.getResponse().getData().getAreaInfo();
        }
    }

    /**
     * 显示地区
     */
    public void showArea() {
        // A fresh popup is built on each open so it uses the current list and saved indexes;
        // without a list, areaPopupWindow stays null unless an earlier open built one.
        if (areaInfoBeen != null) {
            areaPopupWindow = new AreaPopupWindow(this, confirmClick, areaInfoBeen, province, city, area);
        }
        // The keyboard is hidden first so the bottom-anchored popup is not covered by it.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tvSupplierArea1.getWindowToken(), 0);
        if (areaPopupWindow != null) {
            areaPopupWindow.showAtLocation(rlPopup, Gravity.BOTTOM, 0, 0);
        } else {
            Toaster.showShortToast("网络故障,地址获取失败");
        }
    }

    /**
     * 确认地址
     */
    private View.OnClickListener confirmClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            areaPopupWindow.dismiss();
            // These indexes go straight into areaInfoBeen below, so they must refer to the same
            // list the popup was built from.
            province = areaPopupWindow.getProvincePosition();
            city = areaPopupWindow.getCityPosition();
            area = areaPopupWindow.getCountyPosition();
            // Names are joined with no separator: province "A", city "B" and district "C" display
            // as "ABC".
            String areaName = areaInfoBeen.get(province).getProvinceName()
                    + areaInfoBeen.get(province).getCitys().get(city).getCityName()
                    + areaInfoBeen.get(province).getCitys().get(city).getDistricts().get(area).getDistrictname();
            // Replacing the text matters because btnSupplier treats the text 请选择 as no area
            // chosen.
            tvSupplierArea1.setText(areaName);
            tvSupplierArea1.setTextColor(getResources().getColor(R.color.black));
            areaNo = areaInfoBeen.get(province).getCitys().get(city).getDistricts().get(area).getSysno();
            Logger.d("SupplierApply", "areaid==" + area + "areastring" + areaNo);
        }
    };

    @OnClick({R.id.tv_supplier_area1, R.id.btn_supplier, R.id.ll_supplier_hotline, R.id.btn_apply_one, R.id.btn_apply_two})
    public void onClick(View view) {
        // One handler serves all five views wired in the binder, chosen by view id.
        switch (view.getId()) {
            case R.id.tv_supplier_area1:
                showArea();
                break;
            case R.id.btn_supplier://申请入驻
                btnSupplier();
                break;
            case R.id.ll_supplier_hotline://热线电话
                // The row stays disabled until the dialog is dismissed or confirmed, so repeated
                // taps cannot stack dialogs.
                llSupplierHotline.setEnabled(false);
                DialogWarning.getInstance().showTelDialog(this, null,
                        "确定要拨打电话嘛？", null, null,
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                llSupplierHotline.setEnabled(true);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogWarning.getInstance().dismissDialog();
                                llSupplierHotline.setEnabled(true);
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:000-00000000"));
                                // When CALL_PHONE is missing, the permission is requested and the
                                // method returns without calling, so the user must tap the hotline
                                // again after granting.
                                if (ActivityCompat.checkSelfPermission(SupplierApplyActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    requestNeedPermissions();
                                    return;
                                }
                                startActivity(intent);
                            }
                        });
                break;
            case R.id.btn_apply_one://随便逛逛
                Toaster.showShortToast("随便逛");
                Intent intent = new Intent(this, HomeActivity.class);
                // The PositionEvent carries HomeActivity's store tab index. finish() keeps this
                // form off the back stack once HomeActivity starts.
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                startActivity(intent);
                finish();
                break;
            case R.id.btn_apply_two://去优惠
                Toaster.showShortToast("去优惠");
                Intent intentCart = new Intent(this, HomeActivity.class);
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                startActivity(intentCart);
                finish();
                break;
        }
    }

    public void btnSupplier() {
        // Fields are checked in order: name, phone, area, address, supply. The first failure
        // shakes tvErrorPrompt with its message and returns, so only one error shows at a time.
        String name = LayoutUtils.getTextViewText(etSupplierName);
        if (StringUtils.isEmpty(name)) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "姓名不能为空");
            return;
        }
        String tel = LayoutUtils.getTextViewText(etSupplierTel);
        if (StringUtils.isEmpty(tel)) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "手机号码不能为空");
            return;
        } else {
            // The format check runs only on non-empty text.
            if (!checkPhoneNumber(tel)) {
                AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "手机号码格式不正确");
                return;
            }
        }
        String area = LayoutUtils.getTextViewText(tvSupplierArea1);
        if (StringUtils.isEquals(area, "请选择")) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "地区不能为空");
            return;
        }
        String AddrDetails = LayoutUtils.getTextViewText(etSupplierAddr);
        if (StringUtils.isEmpty(AddrDetails)) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "详细地址不能为空");
            return;
        }
        String supply = LayoutUtils.getTextViewText(etSupplierSupply);
        if (StringUtils.isEmpty(supply)) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "您能提供");
            return;
        }
        // areaNo comes from the last confirmed popup choice, and the outcome returns as the
        // ApplyEvent handled below.
        mLogic.registerApply("1", name, tel, areaNo, AddrDetails, "", supply);
    }

    @Subscribe
    public void onEventMainThread(ApplyEvent event) {
        // Success reveals the panel holding btnApplyOne and btnApplyTwo. Failure hides it and
        // shows a toast only when both the response and its error message are non-null.
        if (event.isSuccess()) {
            prlApplySucceed.setVisibility(View.VISIBLE);
        } else {
            prlApplySucceed.setVisibility(View.GONE);
            if (event.getResponse() != null && event.getResponse().getErrorMsg() != null) {
                Toaster.showShortToast(String.valueOf(event.getResponse().getErrorMsg()));
            }
        }
    }

    private String[] necessaryPerms = {Manifest.permission.CALL_PHONE};
    // set once a denied CALL_PHONE request has been made again, so a second denial stands
    private boolean phoneAskedAgain;

    private void requestNeedPermissions() {
        // A request goes out only while the permission is missing, and EasyPermissions presents
        // the rationale with allow and cancel buttons.
        if (!EasyPermissions.hasPermissions(this, necessaryPerms)) {
            EasyPermissions.requestPermissions(this, "为保证千鲜供应链正常运行，" +
                    "请允许我们向您申请设备权限", R.string.allow, R.string.cancel, PHONE, necessaryPerms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions with this as receiver lets the library process the result
        // before the one-time re-ask below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // If CALL_PHONE is denied, the request is shown again, once.
        if (!phoneAskedAgain && EasyPermissions.somePermissionDenied(this, Manifest.permission.CALL_PHONE)) {
            phoneAskedAgain = true;
            EasyPermissions.requestPermissions(this, "为保证千鲜供应链正常运行，" +
                    "请允许我们向您申请设备权限", R.string.allow, R.string.cancel, PHONE, necessaryPerms);
        }
    }

    @Subscribe
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any view has focus, a touch not consumed by a child hides the keyboard and returns
        // the hide result instead of passing the event to super.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager)
                    (this).getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 验证手机号码
     */
    public static boolean checkPhoneNumber(String phoneNumber) {
        // Only the length and first character are checked: "13800000000" gives true, "23800000000"
        // gives false and a 10-character "1380000000" gives false. A null argument throws
        // NullPointerException at length().
        boolean flag = false;
        if (phoneNumber.length() == 11) {
            String fiveNum = phoneNumber.substring(0, 1);
            if (fiveNum.equals("1")) {
                flag = true;
            }
        }
        return flag;
    }
}
