/*
 * Runs a username and password login screen whose results arrive as EventBus events on the main
 * thread. The overridden initData, initViews and initRequests hooks derive loginType from the
 * auto-login checkbox, prefill the last auto-login username and create the LoginLogic helper.
 * onLogin validates the input, sends an MD5 of the password, disables the button and records the
 * user locally. processLogin either posts a LoginRefreshEvent and closes, possibly jumping to a
 * screen named by the "from" extra, or asks for a recommended city when the account's station
 * differs from the saved location. In that case the beanResponse and errorInfo fields carry the
 * login result into the RecommendCityEvent handler.
 */
package com.ixrodor.qianxian.features.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.database.MainDao;
import com.ixrodor.qianxian.database.dbmodel.DBLocationCityBean;
import com.ixrodor.qianxian.database.dbmodel.DBUserInfo;
import com.ixrodor.qianxian.features.app.CommonLogic;
import com.ixrodor.qianxian.features.authentication.model.LoginBeanResponse;
import com.ixrodor.qianxian.features.authentication.model.LoginEvent;
import com.ixrodor.qianxian.features.authentication.model.LoginRefreshEvent;
import com.ixrodor.qianxian.features.authentication.model.RecommendCityEvent;
import com.ixrodor.qianxian.features.order.MyOrderActivity;
import com.ixrodor.qianxian.features.order.MyOrderDetailsActivity;
import com.ixrodor.qianxian.features.order.model.MyOrderExtra;
import com.ixrodor.qianxian.features.personal.activity.RegisterActivity;
import com.ixrodor.qianxian.features.personal.activity.SOStatisticsActivity;
import com.ixrodor.qianxian.features.personal.cashcoupon.view.NewCouponActivity;
import com.ixrodor.qianxian.features.personal.model.RegisterEvent;
import com.ixrodor.qianxian.features.push.PushLogic;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.network.response.ErrorInfo;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.util.AnimationUtil;
import com.ixrodor.qianxian.util.Base64Utils;
import com.ixrodor.qianxian.util.ComponentUtils;
import com.ixrodor.qianxian.util.LayoutUtils;
import com.ixrodor.qianxian.util.MD5Utils;
import com.ixrodor.qianxian.util.PreferencesUtils;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends TitleBarActivity {
    public static final String LOGIN = "login";
    /**
     * These are the loginType values passed to LoginLogic.Login and stored as DBUserInfo.type;
     * getUserLoginInfo prefills the name only for type 2.
     */
    private static final int NORMALLOGIN = 1;
    private static final int AUTOLOGIN = 2;
    public static final int FromPersonal = 2;


    private LoginLogic mLoginLogic;
    @Bind(R.id.tv_error_prompt)
    TextView tvErrorPrompt;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.cb_auto_login)
    CheckBox cbAutoLogin;
    @Bind(R.id.btn_register)
    Button btnApply;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_login_forget)
    TextView tvLoginForget;
    @Bind(R.id.iv_password)
    ImageView ivPassword;
    /**
     * Kept in step with the checkbox by initData and isChecked, and read at the moment onLogin
     * sends the request.
     */
    private int loginType;
    /**
     * Intent extras for handleContinueJump; getExtras returns null when the intent carried none,
     * which handleContinueJump checks.
     */
    private Bundle bundle;
    /**
     * Set only on the success path of processLogin and read later by the RecommendCityEvent
     * handler.
     */
    private LoginBeanResponse beanResponse;
    private ErrorInfo errorInfo;

    /**
     * Starts false, matching a masked password field; changeStates flips it on each tap of the eye
     * icon.
     */
    private boolean isShowPassword;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();

        // Same mapping as isChecked, applied to whatever state the checkbox has when this runs.
        if (cbAutoLogin.isChecked()) {
            loginType = AUTOLOGIN;
            PreferencesUtils.putBoolean(LOGIN, "isLogin", true);
        } else {
            loginType = NORMALLOGIN;
            PreferencesUtils.putBoolean(LOGIN, "isLogin", false);
        }
        bundle = getIntent().getExtras();
    }

    @Override
    protected void initViews() {
        super.initViews();

        cbAutoLogin.setOnCheckedChangeListener(new cbChangeListener());
        getUserLoginInfo();
    }

    /**
     * getUserList is ordered newest first, so index 0 is the most recently saved user. For
     * example, if that row has type 1, the username field is left untouched.
     */
    private void getUserLoginInfo() {
        List<DBUserInfo> userInfoList = getUserList();
        if (userInfoList != null && userInfoList.size() != 0) {
            if (userInfoList.get(0).getType() == AUTOLOGIN) {
                etUsername.setText(String.valueOf(userInfoList.get(0).getName()));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("用户登录");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @OnClick({R.id.btn_register, R.id.iv_password, R.id.tv_login_forget})
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the instrumentation agent before the screen acts on it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_register:
                Intent intent = new Intent(mActivity, RegisterActivity.class);
                intent.putExtra("from_where", true);
                startActivity(intent);
                break;
            case R.id.iv_password:
                changeStates();
                break;
            case R.id.tv_login_forget:
                simpleStartActivity(ForgetPwdActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles between plain and masked text and swaps the icon to match. Each branch puts the
     * cursor back at the end of the text after changing the transformation.
     */
    private void changeStates() {
        if (!isShowPassword) {
            ivPassword.setImageResource(R.mipmap.show_password);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPwd.setSelection(etPwd.getText().toString().length());
            isShowPassword = !isShowPassword;
        } else {
            ivPassword.setImageResource(R.mipmap.hide_password);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPwd.setSelection(etPwd.getText().toString().length());
            isShowPassword = !isShowPassword;
        }

    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // mLoginLogic must exist before onLogin or processLogin run, since both call it without a
        // null check.
        mLoginLogic = new LoginLogic(mActivity, 2);
    }

    @OnClick(R.id.btn_login)
    public void onLogin() {
        // The username is checked before the password; an empty field shakes the prompt with its
        // message and returns without sending anything.
        String userId = LayoutUtils.getTextViewText(etUsername);

        if (StringUtils.isEmpty(userId)) {
            AnimationUtil.showTextViewShakeAnim(LoginActivity.this,
                    tvErrorPrompt, R.string.empty_user_id);
            return;
        }

        String password = LayoutUtils.getTextViewText(etPwd);

        if (StringUtils.isEmpty(password)) {
            AnimationUtil.showTextViewShakeAnim(LoginActivity.this,
                    tvErrorPrompt, R.string.empty_password);
            return;
        }


        // The prompt is turned orange to show progress; processLogin recolours it on failure.
        tvErrorPrompt.setText(R.string.login_ing);
        LayoutUtils.setTextColorByResID(tvErrorPrompt,
                R.color.global_orange);

        // Only the MD5Utils.md5 result reaches LoginLogic, never the typed password.
        String md5Pwd = MD5Utils.md5(password);
        mLoginLogic.Login(userId, md5Pwd, loginType);

        // Stays disabled until processLogin re-enables it, whatever the outcome.
        btnLogin.setEnabled(false);
        // The user row is written as soon as the request is sent, before any result. Logging in
        // again with the same name produces the same Base64 id, and the new time moves that user
        // to the front of getUserList.
        DBUserInfo bean = new DBUserInfo();
        bean.setName(userId);
        bean.setId(Base64Utils.getStringToBase64(userId));
        bean.setTime(Calendar.getInstance().getTimeInMillis());
        bean.setType(loginType);
        saveUserToDB(bean);
    }

    /**
     * Invoked by cbChangeListener on every toggle so that loginType and the persisted isLogin flag
     * follow the checkbox.
     */
    public void isChecked() {
        if (cbAutoLogin.isChecked()) {
            loginType = AUTOLOGIN;
            PreferencesUtils.putBoolean(LOGIN, "isLogin", true);
        } else {
            loginType = NORMALLOGIN;
            PreferencesUtils.putBoolean(LOGIN, "isLogin", false);
        }
    }

    /**
     * Failures are only printed, so the login flow continues even if the row is not stored.
     */
    private void saveUserToDB(DBUserInfo bean) {
        try {
            RuntimeExceptionDao<DBUserInfo, Integer> dao = MainDao.getInstance()
                    .getUserDao();
            dao.createOrUpdate(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the query throws SQLException, the initial empty list is returned, so callers see size 0
     * rather than null.
     */
    public List<DBUserInfo> getUserList() {
        List<DBUserInfo> list = new ArrayList<DBUserInfo>();
        RuntimeExceptionDao<DBUserInfo, Integer> dao = MainDao.getInstance()
                .getUserDao();
        try {
            list = dao.queryBuilder().orderBy("time", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    private void saveToDB(DBLocationCityBean bean) {
        try {
            RuntimeExceptionDao<DBLocationCityBean, Integer> dao = MainDao.getInstance()
                    .getLocationDao();
            dao.createOrUpdate(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success, the toast is built from the server's template by substituting the previous city
     * for {0} and the new one for {1}. For example, the template "{0} to {1}" with before A and
     * city B gives "A to B". The handler then saves the new location, uploads the push client id
     * and posts the login refresh. On failure it shows a "no site permission" toast and closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecommendCityEvent event) {
        if (event.isSuccess()) {
            String city = event.getRecommendCityBean().getData().getCity();
            // Read before saveToDB below overwrites the stored location, so it still holds the
            // previous city's name.
            String before = new CommonLogic(this).getLocationDB().getCityName();

            Toaster.showShortToast(event.getRecommendCityBean().getData()
                    .getProprotal().replace("{0}", before).replace("{1}", city));

            DBLocationCityBean bean = new DBLocationCityBean();
            bean.setCityName(event.getRecommendCityBean().getData().getCity());
            bean.setCityNo(event.getRecommendCityBean().getData().getCityNo());
            bean.setTime(Calendar.getInstance().getTimeInMillis());
            saveToDB(bean);

            // The upload is skipped when no push client id has been stored, because "" is the
            // default.
            String clientId = PreferencesUtils.getString("clientid", "");
            if (!clientId.equals("")) {
                PushLogic.getInstance().uploadUserInfo(clientId);
            }
            LoginRefreshEvent refreshEvent = new LoginRefreshEvent(true, errorInfo);
            refreshEvent.setResponse(beanResponse);
            // from is fixed at 1 here, whereas the direct path in processLogin forwards
            // event.getFrom().
            refreshEvent.setFrom(1);
            EventBus.getDefault().post(refreshEvent);

            Intent intent = new Intent(this, SiteSelectionActivity.class);
            startActivity(intent);
            finish();
        } else {
            Toaster.showShortToast("对不起您没有相关站点权限!");
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processLogin(LoginEvent event) {
        // The dialog is dismissed and the button re-enabled before branching, so both outcomes
        // restore the screen.
        mLoginLogic.dismissPageLoadingDialog();
        btnLogin.setEnabled(true);

        if (event.isSuccess()) {
            tvErrorPrompt.setText("");
            beanResponse = event.getResponse();
            // 保存用户信息.
            PreferencesUtils.putString("CustomerID", beanResponse.getData().getCustomerInfo().getCustomerID());

            errorInfo = event.getErrorInfo();

            // 检查用户账户是否与当前配送站一致
            CommonLogic logic = new CommonLogic(this);
            DBLocationCityBean bean = logic.getLocationDB();
            // Example: if the account's delivery sysno is 5 and the saved city number is 3,
            // changeRecommendCity(3) is called and completion waits for the RecommendCityEvent.
            // Otherwise the refresh is posted right away.
            if (event.getResponse().getData().getNowDeliverySysno() != bean.getCityNo()) {
                mLoginLogic.changeRecommendCity(bean.getCityNo());
            } else {
                String clientId = PreferencesUtils.getString("clientid", "");
                if (!clientId.equals("")) {
                    PushLogic.getInstance().uploadUserInfo(clientId);
                }
                LoginRefreshEvent refreshEvent = new LoginRefreshEvent(true, event.getErrorInfo());
                refreshEvent.setResponse(event.getResponse());
                refreshEvent.setFrom(event.getFrom());
                EventBus.getDefault().post(refreshEvent);
                // The follow-up screen is started from this activity right after finish is
                // requested.
                finish();
                handleContinueJump();
            }
        } else {
            /**
             * 登录失败，如用户名密码错误，显示服务端返回的错误信息
             */

            LayoutUtils.setTextColorByResID(tvErrorPrompt,
                    R.color.global_error_prompt);

            // This local value is separate from the errorInfo field, which keeps what the last
            // successful login stored.
            ErrorInfo errorInfo = event.getErrorInfo();
            if (errorInfo != null) {
                String errorMsg = errorInfo.getErrorMsg();
                if (errorMsg != null) {
                    AnimationUtil.showTextViewShakeAnim
                            (LoginActivity.this,
                                    tvErrorPrompt,
                                    errorMsg);
                    return;
                }
            }
            // Used when the event has no error info or the info has no message.
            AnimationUtil.showTextViewShakeAnim
                    (LoginActivity.this,
                            tvErrorPrompt,
                            "登录失败");
        }


    }

    /**
     * Maps the "from" extra to a follow-up screen. A missing bundle or an unrecognised value
     * starts nothing. For order_list, myorder_type defaults to MyOrderActivity.UN_AUDIT and
     * issupportpay to false.
     */
    private void handleContinueJump() {
        if (bundle != null) {
            String from = bundle.getString("from");
            if ("order_list".equals(from)) {
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("myorder_type", bundle.getInt("myorder_type", MyOrderActivity.UN_AUDIT));
                intent.putExtra("issupportpay", bundle.getBoolean("issupportpay"));
                startActivity(intent);
            } else if ("order_detail".equals(from)) {
                MyOrderExtra extra = new MyOrderExtra();
                extra.setSoid(bundle.getString("ordersoid"));
                // setExtraName is called on the class rather than on the extra instance.
                MyOrderExtra.setExtraName("ordersoid");
                ComponentUtils.simpleStartActivity(MyOrderDetailsActivity.class, extra);
            } else if ("coupon_list".equals(from)) {
                simpleStartActivity(NewCouponActivity.class);
            } else if ("SOStatistics".equals(from)) {
                simpleStartActivity(SOStatisticsActivity.class);
            }
        }

    }


    /**
     * While a view has focus, a touch that reaches the activity hides the keyboard and returns
     * that call's result without calling super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Re-runs the username prefill whenever a RegisterEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterEvent event) {
        getUserLoginInfo();
    }

    /**
     * Both branches call the same method, which reads cbAutoLogin itself rather than the isChecked
     * argument.
     */
    class cbChangeListener implements
            CompoundButton.OnCheckedChangeListener {

        @Override
        @Instrumented
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            VdsAgent.onCheckedChanged(this, buttonView, isChecked);
            if (isChecked) {
                LoginActivity.this.isChecked();
            } else {
                LoginActivity.this.isChecked();
            }
        }
    }

}
