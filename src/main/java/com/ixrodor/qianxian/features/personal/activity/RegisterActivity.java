/*
 * Runs a registration form. The user enters name, phone, region, address, SMS code, password and
 * an optional referrer, and the form is submitted once the agreement box is ticked. Network work
 * goes through ApplyLogic, and the results come back as EventBus events handled by the three
 * onEventMainThread methods: region data, the registration outcome, and the SMS-code outcome. The
 * region list loaded at start feeds AreaPopupWindow, whose confirmed selection sets areaNo and the
 * label that btnSupplier checks. A successful registration stores the phone number locally, then
 * either returns to the caller or opens the login screen.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.database.MainDao;
import com.ixrodor.qianxian.database.dbmodel.DBUserInfo;
import com.ixrodor.qianxian.features.authentication.LoginActivity;
import com.ixrodor.qianxian.features.cart.model.PositionEvent;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.personal.ApplyLogic;
import com.ixrodor.qianxian.features.personal.model.ApplyAreaEvent;
import com.ixrodor.qianxian.features.personal.model.ApplyAreaResponse;
import com.ixrodor.qianxian.features.personal.model.ApplyEvent;
import com.ixrodor.qianxian.features.personal.model.GetSMSCodeEvent;
import com.ixrodor.qianxian.features.personal.model.RegisterEvent;
import com.ixrodor.qianxian.features.webview.PrivacyWebViewActivity;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.ui.widget.AreaPopupWindow;
import com.ixrodor.qianxian.util.AnimationUtil;
import com.ixrodor.qianxian.util.Base64Utils;
import com.ixrodor.qianxian.util.LayoutUtils;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class RegisterActivity extends TitleBarActivity {
    /**
     * Boolean intent extra read in initData. When it is true, a successful registration posts
     * RegisterEvent and closes this screen instead of opening LoginActivity.
     */
    public static final String INTENT_FROM = "from_where";
    /**
     * Request code used for both CALL_PHONE permission requests, the first one and the single
     * repeat.
     */
    private static final int PHONE = 0x68;
    @Bind(R.id.et_supplier_name)
    EditText etSupplierName;
    @Bind(R.id.et_supplier_tel)
    EditText etSupplierTel;
    @Bind(R.id.ll_supplier_area)
    LinearLayout llSupplierArea;
    @Bind(R.id.tv_supplier_area1)
    TextView tvSupplierArea1;
    @Bind(R.id.et_supplier_addr)
    EditText etSupplierAddr;
    @Bind(R.id.et_register_code)
    EditText etRegisterCode;
    @Bind(R.id.btn_supplier)
    Button btnSupplier;
    @Bind(R.id.ll_supplier_hotline)
    LinearLayout llSupplierHotline;
    @Bind(R.id.tv_error_prompt)
    TextView tvErrorPrompt;
    @Bind(R.id.rl_popup)
    RelativeLayout rlPopup;
    @Bind(R.id.prl_apply_succeed)
    RelativeLayout prlApplySucceed;
    @Bind(R.id.btn_apply_one)
    Button btnApplyOne;
    @Bind(R.id.btn_apply_two)
    Button btnApplyTwo;
    @Bind(R.id.iv_password)
    ImageView ivPassword;
    @Bind(R.id.btn_verification)
    Button btnVerification;
    @Bind(R.id.et_register_referrer)
    EditText etRegisterRef;
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    @Bind(R.id.tv_privacy)
    TextView tvPrivacy;
    @Bind(R.id.et_register_password)
    EditText etPwd;

    private ApplyLogic mLogic;
    private AreaPopupWindow areaPopupWindow;
    /**
     * District number of the last confirmed region. It stays null until the popup's confirm button
     * is pressed, and the placeholder check in btnSupplier stops a submit before that.
     */
    private String areaNo;
    /**
     * Indexes of the last confirmed province, city and district. They start at 0 and are passed to
     * each new AreaPopupWindow so it reopens on the previous choice.
     */
    private int province = 0;
    private int city = 0;
    private int area = 0;
    /**
     * Stays null until an ApplyAreaEvent succeeds. showArea can only build a popup once this is
     * set.
     */
    private List<ApplyAreaResponse.DataBean.AreaInfoBean> areaInfoBeen;
    private float popupwindowHeight;
    private boolean isFromLogin;
    private String[] necessaryPerms = {Manifest.permission.CALL_PHONE};
    // set once a denied CALL_PHONE request has been made again, so a second denial stands
    private boolean phoneAskedAgain;
    /**
     * Mirror of cbAgree's checked state. btnSupplier reads it to decide whether to submit.
     */
    private boolean isAgree;
    /**
     * Whether the password is currently shown as plain text. changeStates flips it.
     */
    private boolean isShowPassword;

    /**
     * Handles the popup's confirm button. It reads the three wheel positions and joins the names
     * without a separator. Example: positions (1, 0, 2) give the name of province 1, then the name
     * of its city 0, then the name of that city's district 2. Turning the text black marks it as a
     * real choice, and the district's sysno becomes areaNo.
     */
    private View.OnClickListener confirmClick = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            areaPopupWindow.dismiss();
            province = areaPopupWindow.getProvincePosition();
            city = areaPopupWindow.getCityPosition();
            area = areaPopupWindow.getCountyPosition();
            String areaName = areaInfoBeen.get(province).getProvinceName() + areaInfoBeen.get(province).getCitys().get(city).getCityName()
                    + areaInfoBeen.get(province).getCitys().get(city).getDistricts().get(area).getDistrictname();
            tvSupplierArea1.setText(areaName);
            tvSupplierArea1.setTextColor(getResources().getColor(R.color.black));
            areaNo = areaInfoBeen.get(province).getCitys().get(city).getDistricts().get(area).getSysno();
            Logger.d("register", "areaid==" + area + "areastring" + areaNo);
        }
    };

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("注册申请");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_register;
    }

    /**
     * Converts 200dp to pixels for the current screen, so a density of 2.0 gives 400. isAgree is
     * seeded from the checkbox here because the change listener fires only on later changes.
     */
    @Override
    protected void initData() {
        super.initData();
        isFromLogin = getIntent().getBooleanExtra(INTENT_FROM, false);
        popupwindowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                getResources().getDisplayMetrics());
        if (cbAgree.isChecked()) {
            isAgree = true;
        } else {
            isAgree = false;
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        // From here on, every tick of the agreement box updates isAgree through cbChangeListener.
        cbAgree.setOnCheckedChangeListener(new cbChangeListener());
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new ApplyLogic(this);
        // Starts the region download with "0", "0". The result arrives asynchronously in
        // onEventMainThread(ApplyAreaEvent).
        mLogic.getApplyAreaInfo("0", "0");
    }


    @Subscribe
    public void onEventMainThread(ApplyAreaEvent event) {
        // A failed response leaves areaInfoBeen as it was, so a later tap on the area field still
        // finds no data and shows a toast.
        if (event.isSuccess()) {
            areaInfoBeen = event.getResponse().getData().getAreaInfo();
        }
    }

    /**
     * Builds a new popup on every call while region data exists, seeded with the last confirmed
     * positions. It hides the keyboard first so the popup, anchored to the bottom of rlPopup, is
     * not covered. With no data and no earlier popup, it shows a network-failure toast instead.
     */
    public void showArea() {
        if (areaInfoBeen != null) {
            areaPopupWindow = new AreaPopupWindow(this, confirmClick, areaInfoBeen, province, city, area);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tvSupplierArea1.getWindowToken(), 0);
        if (areaPopupWindow != null) {
            areaPopupWindow.showAtLocation(rlPopup, Gravity.BOTTOM, 0, 0);
            if (VdsAgent.isRightClass("com/ixrodor/qianxian/ui/widget/AreaPopupWindow", "showAtLocation",
                    "(Landroid/view/View;III)V", "android/widget/PopupWindow")) {
                VdsAgent.showAtLocation(areaPopupWindow, rlPopup, Gravity.BOTTOM, 0, 0);
            }
        } else {
            Toaster.showShortToast("网络故障,地址获取失败");
        }
    }

    @OnClick({R.id.btn_supplier, R.id.btn_apply_one, R.id.btn_apply_two,
            R.id.ll_supplier_hotline, R.id.tv_supplier_area1, R.id.iv_password, R.id.btn_verification, R.id.tv_agree
    ,R.id.tv_privacy})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Every id here is one that the ViewBinder sends to this method, so a new clickable view
        // needs an entry both there and in the @OnClick list.
        switch (view.getId()) {
            case R.id.btn_supplier:
                btnSupplier();
                break;
            // Both apply buttons post a PositionEvent for the store tab, open HomeActivity and
            // close this screen. They differ only in their toast text.
            case R.id.btn_apply_one:
                Toaster.showShortToast("随便逛");
                Intent intent = new Intent(this, HomeActivity.class);
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                startActivity(intent);
                finish();
                break;
            case R.id.btn_apply_two:
                Toaster.showShortToast("去优惠");
                Intent intentCart = new Intent(this, HomeActivity.class);
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                startActivity(intentCart);
                finish();
                break;
            case R.id.ll_supplier_hotline:
                // The hotline row is disabled while the call dialog is open so that a second tap
                // cannot stack dialogs. It is re-enabled on dismiss and on confirm.
                llSupplierHotline.setEnabled(false);
                DialogWarning.getInstance().showTelDialog(RegisterActivity.this, null,
                        "确定要拨打电话嘛？", null,
                        null, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                llSupplierHotline.setEnabled(true);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                DialogWarning.getInstance().dismissDialog();
                                llSupplierHotline.setEnabled(true);
                                Intent intent = new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:000-00000000"));
                                // 如果没有拨打电话权限的时候，需要申请，如果有了，那么就直接拨打电话
                                if (ActivityCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    // When permission is missing, only the request is made and no
                                    // call is placed. Once permission is granted, the user has to
                                    // tap the hotline again.
                                    requestNeedPermissions();
                                } else {
                                    startActivity(intent);
                                }
                            }
                        });
                break;
            case R.id.tv_supplier_area1:
                showArea();
                break;
            case R.id.iv_password:
                changeStates();
                break;
            case R.id.btn_verification:
                getVerificationCode();
                break;
            case R.id.tv_agree:
                Intent intentAgree = new Intent(RegisterActivity.this, PrivacyWebViewActivity.class);
                // Both links open PrivacyWebViewActivity. The "webview_url" and "webview_title"
                // extras must match the keys that activity reads.
                intentAgree.putExtra("webview_url", "http://api.example/protocol/register.html");
                intentAgree.putExtra("webview_title", "千鲜供应链用户协议");
                startActivity(intentAgree);
                break;
            case R.id.tv_privacy:
                Intent intentPrivacy = new Intent(RegisterActivity.this, PrivacyWebViewActivity.class);
                intentPrivacy.putExtra("webview_url", "http://api.example/protocol/privacy.html");
                intentPrivacy.putExtra("webview_title", "隐私政策");
                startActivity(intentPrivacy);
                break;
            default:
                break;

        }
    }

    /**
     * Checks the fields in screen order. The first failure shakes tvErrorPrompt with its message
     * and stops. Example: password "abc12" has length 5 and is rejected, while "abc123" passes.
     * The referrer is optional and is passed through as read. The agreement is checked last and
     * shows a toast rather than a shake.
     */
    public void btnSupplier() {
        String name = LayoutUtils.getTextViewText(etSupplierName);
        if (StringUtils.isEmpty(name)) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "姓名不能为空");
            return;
        }
        String tel = LayoutUtils.getTextViewText(etSupplierTel);
        if (StringUtils.isEmpty(tel)) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "手机号码不能为空");
            return;
        }
        if (!checkPhoneNumber(tel)) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "手机号码格式不正确");
            return;
        }
        // The area is judged unset while its label still shows the placeholder "请选择". Only
        // confirmClick replaces that text.
        if (StringUtils.isEquals(LayoutUtils.getTextViewText(tvSupplierArea1), "请选择")) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "地区不能为空");
            return;
        }
        String Address = LayoutUtils.getTextViewText(etSupplierAddr);
        if (StringUtils.isEmpty(Address)) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "详细地址不能为空");
            return;
        }
        String code = LayoutUtils.getTextViewText(etRegisterCode);
        if (StringUtils.isEmpty(code)) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "请输入您的验证码");
            return;
        }
        String pwd = LayoutUtils.getTextViewText(etPwd);
        if (StringUtils.isEmpty(pwd)) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "请输入您的密码");
            return;
        }
        if (pwd.length() < 6) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "请设置6位以上的密码");
            return;
        }
        String salesSysNo = LayoutUtils.getTextViewText(etRegisterRef);
        if (isAgree) {
            mLogic.registerLogic(tel, pwd, name, areaNo, Address, code, salesSysNo);
        } else {
            Toaster.showShortToast("您必须同意千鲜供应链用户协议才能申请注册。");
        }

    }

    @Subscribe
    public void onEventMainThread(ApplyEvent event) {
        // On success the phone number is saved as the user name, its Base64 form as the id, the
        // current time, and type 2. The screen is then left in one of two ways depending on
        // isFromLogin. On failure, the server message is shown only when the response carries one;
        // otherwise nothing is shown.
        if (event.isSuccess()) {
            Toaster.showShortToast("您的账号正在审核中，客服将在3个工作日内完成审核，" +
                    "请耐心等待。注册成功的账户可以登录，无法下单。");
            DBUserInfo bean = new DBUserInfo();
            bean.setName(String.valueOf(LayoutUtils.getTextViewText(etSupplierTel)));
            bean.setId(Base64Utils.getStringToBase64(String.valueOf(LayoutUtils
                    .getTextViewText(etSupplierTel))));
            bean.setTime(Calendar.getInstance().getTimeInMillis());
            bean.setType(2);
            saveUserToDB(bean);
            if (isFromLogin) {
                EventBus.getDefault().post(new RegisterEvent());
                finish();
            } else {
                simpleStartActivity(LoginActivity.class);
                finish();
            }
        } else {
            if (event.getResponse() != null && event.getResponse().getErrorMsg() != null) {
                Toaster.showShortToast(String.valueOf(event.getResponse().getErrorMsg()));
            }
        }

    }

    /**
     * Any storage exception is printed and swallowed, so onEventMainThread(ApplyEvent) still
     * navigates away even when saving fails.
     */
    private void saveUserToDB(DBUserInfo bean) {
        try {
            RuntimeExceptionDao<DBUserInfo, Integer> dao = MainDao.getInstance().getUserDao();
            dao.createOrUpdate(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives touches that no child view consumed. While some view has focus, it hides the
     * keyboard and returns the result of hideSoftInputFromWindow, so super is not called in that
     * case.
     */
    @Override
    @Subscribe
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
//隐藏键盘
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    //检查手机号
    public static boolean checkPhoneNumber(String phoneNumber) {
        // Accepts exactly 11 characters starting with "1". "13812345678" passes, while
        // "2381234567" (10 characters) and "23812345678" fail. Both callers run this only after
        // their emptiness check.
        if (phoneNumber.length() == 11 && phoneNumber.substring(0, 1).equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    // 申请拨打电话权限
    private void requestNeedPermissions() {
        // 首先检测是否存在某个权限
        boolean hasPhoneCallPermission = EasyPermissions.hasPermissions(this, necessaryPerms);
        // Asks only when CALL_PHONE is not already held. The answer comes back through
        // onRequestPermissionsResult with the PHONE request code.
        if (!hasPhoneCallPermission) {
            EasyPermissions.requestPermissions(this, "为保证千鲜供应链正常运行，请允许我们向您申请设备权限", R.string.allow, R
                    .string.cancel, PHONE, necessaryPerms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // Every result is forwarded to EasyPermissions without filtering by requestCode.
        // phoneAskedAgain then allows at most one extra prompt per activity instance.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // A first denial brings the same prompt back once, straight away.
        if (!phoneAskedAgain && EasyPermissions.somePermissionDenied(this, Manifest.permission.CALL_PHONE)) {
            phoneAskedAgain = true;
            // 获取权限失败 需要再次弹出框提醒
            EasyPermissions.requestPermissions(this, "为保证千鲜供应链正常运行，请允许我们向您申请设备权限", R.string.allow,
                    R.string.cancel, PHONE, necessaryPerms);
        }
    }

    public void getVerificationCode() {

        // Repeats the same two phone checks as btnSupplier, so a code is requested only for a
        // number that could also be submitted.
        String loginNumber = LayoutUtils.getTextViewText(etSupplierTel);
        if (StringUtils.isEmpty(loginNumber)) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "手机号码不能为空");
            return;
        }
        if (!checkPhoneNumber(loginNumber)) {
            AnimationUtil.showTextViewShakeAnim(this, tvErrorPrompt, "手机号码格式不正确");
            return;
        }
        mLogic.getSMSCodeLogic(loginNumber);

    }

    @Subscribe
    public void onEventMainThread(GetSMSCodeEvent event) {
        // On success the phone field and the send button are locked for 120000 ms, with a tick
        // every 1000 ms, so the code stays tied to the number it was sent to. onFinish unlocks
        // both and restores the button label.
        if (event.isSuccess()) {
            Toaster.showShortToast("发送验证码成功，请留意短信。");
            //倒计时、
            etSupplierTel.setEnabled(false);
            btnVerification.setEnabled(false);
            new CountDownTimer(120000, 1000) {
                // Shows the remaining whole seconds, e.g. 57300 ms left gives "57s".
                public void onTick(long millisUntilFinished) {
                    // 创建一个倒计时 每1000毫秒回调一次 并且两分钟后停止
                    int last = (int) millisUntilFinished / 1000;
                    RegisterActivity.this.btnVerification.setText(last + "s");
                }

                public void onFinish() {
                    RegisterActivity.this.btnVerification.setEnabled(true);
                    RegisterActivity.this.btnVerification.setText("发送验证码");
                    RegisterActivity.this.etSupplierTel.setEnabled(true);
                }
            }.start();
        } else {
            // Falls back to a generic message when the response, its error message, or that
            // message's text is missing or empty.
            if (event.getResponse() == null || event.getResponse().getErrorMsg() == null || event.getResponse().getErrorMsg()
                    .equals("")) {
                Toaster.showShortToast("发送验证码失败，请重新发送。");
            } else {
                Toaster.showShortToast(String.valueOf(event.getResponse().getErrorMsg()));
            }
        }
    }

    /**
     * Toggles between plain and masked text, swaps the eye icon to match, and moves the cursor
     * back to the end of the password after the change.
     */
    private void changeStates() {
        if (!isShowPassword) {
            ivPassword.setImageResource(R.mipmap.show_password);
            //显示密码
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPwd.setSelection(etPwd.getText().toString().length());
            isShowPassword = !isShowPassword;
        } else {
            ivPassword.setImageResource(R.mipmap.hide_password);
            //隐藏密码
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPwd.setSelection(etPwd.getText().toString().length());
            isShowPassword = !isShowPassword;
        }
    }

    /**
     * Copies cbAgree's current state into isAgree. The checkbox listener calls it on every change.
     */
    public void isChecked() {
        if (cbAgree.isChecked()) {
            isAgree = true;
        } else {
            isAgree = false;
        }
    }

    /**
     * Both branches call the same refresh, so any check change simply re-reads the box into
     * isAgree.
     */
    class cbChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        @Instrumented
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            VdsAgent.onCheckedChanged(this, buttonView, isChecked);
            if (isChecked) {
                isChecked();
            } else {
                isChecked();
            }
        }
    }

}
