/*
 * Runs the launch screen. After a privacy consent check and a cascade of permission requests, it
 * starts a one-shot location fix, and the location callback triggers the advertisement request
 * through LauncherLogic. The result comes back as an EventBus event. If it has pictures, up to
 * three full-screen ad pages appear in a ViewPager with dot indicators, a start button on the last
 * page and a skip countdown; otherwise the screen moves on once about two seconds have passed
 * since startTime. Leaving through dependToJump opens site selection on first launch and the home
 * screen otherwise, while a tap on an ad opens home with that ad. The timer, location service and
 * EventBus subscription are released in finish and onDestroy.
 */
package com.ixrodor.qianxian.features.launch;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.loopj.android.http.PersistentCookieStore;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.app.MemoryData;
import com.ixrodor.qianxian.base.adapter.FragmentAdapter;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.launch.model.AdMessage;
import com.ixrodor.qianxian.features.launch.model.GetLauncherAdvertiseEvent;
import com.ixrodor.qianxian.features.launch.model.LauncherAdvertise;
import com.ixrodor.qianxian.features.launch.model.OnLastPageImageReceivedEvent;
import com.ixrodor.qianxian.features.launch.model.SiteExtra;
import com.ixrodor.qianxian.features.siteselection.SiteSelectionActivity;
import com.ixrodor.qianxian.location.LocationServiceManager;
import com.ixrodor.qianxian.ui.activity.BaseActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.util.ComponentUtils;
import com.ixrodor.qianxian.util.LayoutUtils;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.PreferencesUtils;
import com.ixrodor.qianxian.util.ResourcesUtils;
import com.ixrodor.qianxian.util.SPUtils;
import com.ixrodor.qianxian.util.StatusBarUtils;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动界面
 */
public class LauncherActivity extends BaseActivity implements
		EasyPermissions.PermissionCallbacks {

	/**
	 * Milliseconds per countdown step; the skip label shows the remaining time divided by this, in
	 * whole seconds.
	 */
	public static final int UNIT_TIME = 1000;
	/**
	 * 应用必要的权限检查码
	 */
	public static final int PHONE_STORE_LOCATION = 100;
	/**
	 * Request codes for narrower follow-up requests: onPermissionsDenied finishes the activity on
	 * a denial under PHONE_STORAGE, STORAGE or PHONE, but not under LOCATION.
	 */
	private static final int PHONE_STORAGE = 101;
	private static final int LOCATION = 102;
	private static final int STORAGE = 103;
	private static final int PHONE = 104;

	@Bind(R.id.ll_indicator)
	LinearLayout ll_Indicator;
	@Bind(R.id.vp_content)
	ViewPager vp_Content;
	@Bind(R.id.tv_skip)
	TextView tvSkip;
	@Bind(R.id.tv_start_app)
	TextView tvStartApp;

	/**
	 * Created lazily on the first ad request and reused afterwards.
	 */
	private LauncherLogic mLogic;

	// 当前页码
	private int mCurrPosition;
	// 图片的数量
	private int mImageSize;

	/**
	 * Only one countdown exists at a time: startTimer cancels the previous one, and finish and
	 * onDestroy cancel the current one.
	 */
	private CountDownTimer mTimer;
	/**
	 * Set when permission handling begins, and used to hold back a failed or empty ad result until
	 * about two seconds have passed.
	 */
	private long startTime;
	/**
	 * Makes the countdown of a multi-page ad start only on the first qualifying visit to its last
	 * page.
	 */
	private boolean isLastPageFirstShown;
	/**
	 * Set by OnLastPageImageReceivedEvent; the skip countdown never starts while this is false.
	 */
	private boolean isLastPageImageReceived;
	/**
	 * The ad entries currently shown (at most three), indexed by page position so a tap can find
	 * its ad.
	 */
	private List<AdMessage> advertiseUrlList;
	/**
	 * The union of necessaryPerms and locationPerms, requested together when neither shortcut in
	 * requestNeedPermissions applies.
	 */
	private String[] permissions = new String[] {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION };

	private String[] necessaryPerms = new String[] {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };
	private String[] locationPerms = new String[] {
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION };
	/**
	 * Non-null once location has started, which keeps repeated checkPrivacy calls from registering
	 * a second listener.
	 */
	private LatAndLngListener bdListener;

	@Override
	protected void initData() {
		checkPrivacy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Runs the consent and permission check again whenever the stopped activity comes back.
		checkPrivacy();
	}

	/**
	 * Everything waits on privacy consent. Refusing in the dialog closes the activity; agreeing
	 * stores the consent and then does exactly what the already-agreed branch does.
	 */
	private void checkPrivacy() {
		if (!SPUtils.isAgreePrivacy(LauncherActivity.this)) {

			DialogWarning.getInstance().showPrivacyPolicyWarnDialog(this, "服务条款和隐私政策提示",null, "不同意并退出App", "同意",
					new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							DialogWarning.getInstance().dismissDialog();
							finish();
						}
					}, new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							DialogWarning.getInstance().dismissDialog();
							SPUtils.setAgreePrivacy(LauncherActivity.this);
							requestNeedPermissions();
							PersistentCookieStore mCookieStore = new PersistentCookieStore(LauncherActivity.this);
							List<Cookie> cookies = mCookieStore.getCookies();
							for (Cookie cookie : cookies) {
								if (cookie.getName().equals("ASP.NET_SessionId")) {
									mCookieStore.deleteCookie(cookie);
								}
							}
							startTime = System.currentTimeMillis();
						}

			});
		}else{
			requestNeedPermissions();
			// Removes every persisted cookie named ASP.NET_SessionId and leaves other cookies in
			// place.
			PersistentCookieStore mCookieStore = new PersistentCookieStore(LauncherActivity.this);
			List<Cookie> cookies = mCookieStore.getCookies();
			for (Cookie cookie : cookies) {
				if (cookie.getName().equals("ASP.NET_SessionId")) {
					mCookieStore.deleteCookie(cookie);
				}
			}
			// Starting point for the two-second minimum applied in the ad event handler.
			startTime = System.currentTimeMillis();
		}
	}
	/**
	 * Issues the ad request; the result arrives later as a GetLauncherAdvertiseEvent.
	 */
	private void sendRequest() {
		if (mLogic == null) {
			mLogic = new LauncherLogic(this);
		}
		mLogic.getAdvertises();
	}
	/**
	 * Registers the location listener and starts the service at most once per activity instance;
	 * the ad request waits for the listener's callback.
	 */
	private void startLocation() {
		if(bdListener ==null){
			bdListener = new LatAndLngListener();
			LocationServiceManager.getLocationServiceManagerInstance()
					.getLocationInfo(bdListener);
			LocationServiceManager.getLocationServiceManagerInstance().start();
		}
	}

	/**
	 * Three cases. If every permission is held, it goes straight to location. If phone and storage
	 * are held but location is missing, it asks only for location under LOCATION. Otherwise it
	 * asks for all five under PHONE_STORE_LOCATION.
	 */
	private void requestNeedPermissions() {
		if (EasyPermissions.hasPermissions(LauncherActivity.this, permissions)) {//判断是否已获取所有权限（含定位）

			startLocation();
			return;
		}
		//判断除了定位的其他权限
		if (EasyPermissions.hasPermissions(LauncherActivity.this, necessaryPerms) && EasyPermissions.somePermissionDenied(this, locationPerms)) {

			EasyPermissions.requestPermissions(this,
					"为保证千鲜供应链正常运行，请允许我们向您申请设备权限", R.string.allow, R.string.cancel,
					LOCATION, locationPerms);
			return;
		}
		//否则弹框申请权限
		EasyPermissions.requestPermissions(this,
				"为保证千鲜供应链正常运行，请允许我们向您申请设备权限", R.string.allow, R.string.cancel,
				PHONE_STORE_LOCATION, permissions);
	}


	/**
	 * 返回权限回调
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		// EasyPermissions forwards the result to onPermissionsGranted and onPermissionsDenied
		// before the checks below run.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
				grantResults, this);

		// The cascade ignores requestCode and checks the current grants again. For example, with
		// phone denied and storage granted it skips this branch and asks for READ_PHONE_STATE
		// alone under PHONE. It reaches startLocation only when both are granted, whatever the
		// state of location.
		if (EasyPermissions.somePermissionDenied(this,
				Manifest.permission.READ_PHONE_STATE)
				&& EasyPermissions.somePermissionDenied(this,
						Manifest.permission.READ_EXTERNAL_STORAGE)) {
			EasyPermissions.requestPermissions(this,
					"为保证千鲜供应链正常运行，请允许我们向您申请设备权限", R.string.allow, R.string.cancel,
					PHONE_STORAGE, necessaryPerms);
			return;
		}

		if (EasyPermissions.somePermissionDenied(this,
				Manifest.permission.READ_PHONE_STATE)) {
			EasyPermissions.requestPermissions(this,
					"为保证千鲜供应链正常运行，请允许我们向您申请设备权限", R.string.allow,
					R.string.cancel, PHONE,
					new String[] { Manifest.permission.READ_PHONE_STATE });
			return;
		}

		if (EasyPermissions.somePermissionDenied(this,
				Manifest.permission.READ_EXTERNAL_STORAGE)) {
			EasyPermissions.requestPermissions(this,
					"为保证千鲜供应链正常运行，请允许我们向您申请设备权限", R.string.allow,
					R.string.cancel, STORAGE,
					new String[] { Manifest.permission.READ_EXTERNAL_STORAGE });
			return;
		}
		// Reached with phone and storage granted; location may still be refused at this point.
		startLocation();
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// A denial on the first combined request is tolerated and the cascade above asks
		// again. A denial on the location-only request is tolerated too, since location is
		// optional. A denial on any other narrower follow-up closes the app.
		if(requestCode!=PHONE_STORE_LOCATION && requestCode!=LOCATION){
			finish();
		}
	}

	@Override
	protected void initViews() {
		// Both buttons start hidden; dependToShowClick reveals them once ad pages exist.
		StatusBarUtils.setTransparent(this);
		tvSkip.setVisibility(View.GONE);
		tvStartApp.setVisibility(View.GONE);
	}

	/**
	 * 初始化小圆点指示器
	 */
	public void initIndicators() {
		// Dots are added only for two or more pages; with a single page the whole bar is hidden.
		if (mImageSize <= 1) {
			// 小于等于1直接隐藏
			ll_Indicator.setVisibility(View.GONE);
		} else {
			int width = (int) ResourcesUtils
					.getDimension(R.dimen.adv_indicator_width);
			int topMargin = (int) ResourcesUtils
					.getDimension(R.dimen.adv_indicator_margin_top);
			int leftMargin = (int) ResourcesUtils
					.getDimension(R.dimen.adv_indicator_margin_left);
			int halfLeftMargin = (int) ResourcesUtils
					.getDimension(R.dimen.adv_indicator_margin_half_left);
			for (int i = 0; i < mImageSize; i++) {
				ImageView iv_Indicator = (ImageView) View.inflate(this,
						R.layout.item_add_indicator, null);
				// The end dots take the full and half margins in mirrored order and inner dots
				// take a half on both sides, so two neighbouring halves make one full gap. For
				// three dots the pairs run full/half, half/half, half/full.
				if (i == 0) {
					LayoutUtils.setLinearParams(iv_Indicator, width, width,
							topMargin, leftMargin, halfLeftMargin, topMargin);
				} else if (i == mImageSize - 1) {
					LayoutUtils.setLinearParams(iv_Indicator, width, width,
							topMargin, halfLeftMargin, leftMargin, topMargin);
				} else {
					LayoutUtils.setLinearParams(iv_Indicator, width, width,
							topMargin, halfLeftMargin, halfLeftMargin,
							topMargin);
				}
				ll_Indicator.addView(iv_Indicator);
			}
		}
		lightIndicator(0);
	}

	/**
	 * 点亮相应的指示器
	 * 
	 * @param position 当前页码
	 */
	private void lightIndicator(int position) {
		// Only the child whose index equals position is selected and every other is cleared; a
		// position past the last child clears them all.
		for (int i = 0; i < ll_Indicator.getChildCount(); i++) {
			View view = ll_Indicator.getChildAt(i);
			view.setSelected(position == i);
		}
	}

	@OnClick(R.id.tv_skip)
	public void skip() {
		dependToJump();
	}

	/**
	 * Both buttons share dependToJump; TapGestureListener is the only exit that carries an ad
	 * along.
	 */
	@OnClick(R.id.tv_start_app)
	public void startApp() {
		dependToJump();
	}

	@Subscribe
	public void onEventMainThread(GetLauncherAdvertiseEvent event) {
		// An event with an advertise is displayed; a failure or a null advertise falls through to
		// the delayed jump.
		if (event.isSuccess()) {
			LauncherAdvertise advertise = event.getAdvertise();
			if (advertise != null) {
				drawSelf(advertise);
				return;
			}
		}

		// Keeps the launch screen up for about two seconds from startTime. For example, a failure
		// after 500 ms sleeps 1500 ms on a background thread and then jumps in onPostExecute on
		// the main thread; at 2000 ms or more it jumps at once.
		final long diffTime = System.currentTimeMillis() - startTime;
		if (diffTime < 2000) {
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					SystemClock.sleep(2000 - diffTime);
					return null;
				}

				@Override
				protected void onPostExecute(Void aVoid) {
					dependToJump();
				}
			}.execute();
		} else {
			dependToJump();
		}
	}

	/**
	 * mImageSize must be set before initIndicators and dependToShowClick read it.
	 */
	public void drawSelf(LauncherAdvertise advertise) {
		advertiseUrlList = advertise.getPicUrl();
		//只展示前3个界面
		if(advertiseUrlList.size()>3){
			// subList is a view of the first three entries, so a list of five becomes three pages
			// and three dots.
			advertiseUrlList = advertiseUrlList.subList(0,3);
		}
		mImageSize = advertiseUrlList.size();
		// An empty picture list jumps immediately, without the two-second minimum used for failed
		// requests.
		if (ListUtils.isEmpty(advertiseUrlList)) {
			dependToJump();
		} else {
			setData(advertise);
			initIndicators();
			initViewPager(advertiseUrlList);
			dependToShowClick(0);
		}
	}

	private void setData(LauncherAdvertise advertise) {
		// Reads the untrimmed picture list, so describe can pick an entry past the third page; a
		// negative or out-of-range index leaves the background ad URL unchanged.
		MemoryData.setAlwaysShowAdvertiseWhileFromBackground(advertise
				.getIsUsual() == 1);
		int position = advertise.getDescribe();
		List<AdMessage> advertiseUrlList = advertise.getPicUrl();
		if (position >= 0 && position < advertiseUrlList.size()) {
			MemoryData.setAdvertiseWhileFromBackgroundUrl(advertiseUrlList
					.get(position));
		}
	}

	private void initViewPager(List<AdMessage> advertiseUrlList) {
		AdvertiseAdapter advertiseAdapter = new AdvertiseAdapter(this,
				getFragments(advertiseUrlList));
		vp_Content.setAdapter(advertiseAdapter);
		vp_Content.addOnPageChangeListener(mOnPageChangeListener);

		final GestureDetector tapGestureDetector = new GestureDetector(this,
				new TapGestureListener());
		// The detector only observes touches; returning false lets the ViewPager still handle
		// swipes.
		vp_Content.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				tapGestureDetector.onTouchEvent(event);
				return false;
			}
		});

		// With at most three pages, this keeps the fragment of every page alive while swiping.
		vp_Content.setOffscreenPageLimit(3);
		vp_Content.setVisibility(View.VISIBLE);
	}

	/**
	 * 初始化所有的Fragment
	 */
	private List<AdvertiseFragment> getFragments(
			List<AdMessage> advertiseUrlList) {
		List<AdvertiseFragment> fragmentList = new ArrayList<AdvertiseFragment>();
		for (int i = 0; i < advertiseUrlList.size(); i++) {
			AdvertiseFragment fragment = new AdvertiseFragment();
			Bundle bundle = new Bundle();
			// Only the final index gets is_last_page set to true.
			bundle.putString("image_url", advertiseUrlList.get(i).getContent());
			bundle.putBoolean("is_last_page", i == advertiseUrlList.size() - 1);
			fragment.setArguments(bundle);
			fragmentList.add(fragment);
		}
		return fragmentList;
	}

	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// The tap handler and the image-received event read mCurrPosition to know the current
			// page.
			mCurrPosition = position;
			lightIndicator(position);
			dependToShowClick(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	/**
	 * Sets button visibility for a page. With one page, the start button shows at once, and skip
	 * with its countdown appears on every call made after the image has arrived. With three pages,
	 * pages 0 and 1 show dots and skip, page 2 shows the start button instead, and the countdown
	 * starts only the first time page 2 is shown after its image arrived.
	 */
	private void dependToShowClick(int position) {
		if (mImageSize == 1) {
			tvStartApp.setVisibility(View.VISIBLE);
			if (isLastPageImageReceived) {
				tvSkip.setVisibility(View.VISIBLE);
				startTimer();
			}
		} else {
			tvStartApp.setVisibility(position == mImageSize - 1 ? View.VISIBLE
					: View.GONE);
			ll_Indicator.setVisibility(position == mImageSize - 1 ? View.GONE
					: View.VISIBLE);
			// Skip mirrors the indicator, so it is visible on every page except the last.
			tvSkip.setVisibility(ll_Indicator.getVisibility());
			if (!isLastPageFirstShown && isLastPageImageReceived
					&& position == mImageSize - 1) {
				isLastPageFirstShown = true;
				tvSkip.setVisibility(View.VISIBLE);
				startTimer();
			}
		}
	}

	@Override
	public int getLayoutResID() {
		return R.layout.activity_launcher;
	}

	private void dependToJump() {
		stopTimer();
		// A missing preference counts as a first launch and leads to site selection; otherwise the
		// home screen opens. The activity finishes in both cases.
		if (PreferencesUtils.getBoolean(
				"is_first_launch", true)) {
			ComponentUtils.singleTopStartActivity(
					SiteSelectionActivity.class, new SiteExtra(true));
			finish();
		} else {
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			finish();
		}
	}

	private void startTimer() {
		stopTimer();
		// Four seconds with one-second ticks. For example, 2500 ms left displays 2秒, and when the
		// time runs out it leaves the same way as the skip button.
		mTimer = new CountDownTimer(4000, UNIT_TIME) {
			@Override
			public void onTick(long millisUntilFinished) {
				long unFinishedTime = millisUntilFinished / UNIT_TIME;
				tvSkip.setText(unFinishedTime + "秒");
			}

			@Override
			public void onFinish() {
				dependToJump();
			}
		};
		mTimer.start();
	}

	private void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	@Subscribe
	public void onEventMainThread(OnLastPageImageReceivedEvent event) {
		isLastPageImageReceived = true;
		dependToShowClick(mCurrPosition);
	}

	@Override
	public void finish() {
		// Cancelling here stops a running countdown from calling dependToJump again after the
		// activity has closed by another path.
		stopTimer();
		super.finish();
	}

	@Override
	protected void onDestroy() {

		// Stops further ad and image events from reaching this destroyed activity.
		EventBus.getDefault().unregister(this);

		stopTimer();
		LocationServiceManager.getLocationServiceManagerInstance().stop();
		super.onDestroy();
	}

	/**
	 * Thin subclass that hands the fragment list to FragmentAdapter.
	 */
	public class AdvertiseAdapter extends FragmentAdapter<AdvertiseFragment> {

		public <T extends FragmentActivity> AdvertiseAdapter(T context,
				List<AdvertiseFragment> fragmentList) {
			super(context, fragmentList);
		}

	}

	private class TapGestureListener extends
			GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// onSingleTapConfirmed fires for a tap that is not part of a double tap; it opens home
			// with the current page's AdMessage under the adMessage key.
			AdMessage pushMessage = advertiseUrlList.get(mCurrPosition);
			Intent intent = new Intent(LauncherActivity.this, HomeActivity.class);
			intent.putExtra("adMessage", pushMessage);
			startActivity(intent);
			finish();
			return false;
		}
	}

	private class LatAndLngListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation bdLocation) {
			// Coordinates are reset to empty and filled only for GPS, network or offline fixes, so
			// any other result type leaves them empty.
			MemoryData.setLat("");
			MemoryData.setLng("");
			if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
				MemoryData.setLat(String.valueOf(bdLocation.getLatitude()));
				MemoryData.setLng(String.valueOf(bdLocation.getLongitude()));
			} else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
				MemoryData.setLat(String.valueOf(bdLocation.getLatitude()));
				MemoryData.setLng(String.valueOf(bdLocation.getLongitude()));
			} else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
				MemoryData.setLat(String.valueOf(bdLocation.getLatitude()));
				MemoryData.setLng(String.valueOf(bdLocation.getLongitude()));
			}
			// After the callback, location stops and the ad request goes out, so ads are never
			// requested before a location callback.
			LocationServiceManager.getLocationServiceManagerInstance().stop();
			sendRequest();
		}
	}
}
