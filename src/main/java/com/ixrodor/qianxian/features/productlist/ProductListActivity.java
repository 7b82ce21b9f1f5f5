package com.ixrodor.qianxian.features.productlist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.app.LoginChangeEvent;
import com.ixrodor.qianxian.features.cart.model.AddCartEvent;
import com.ixrodor.qianxian.features.productlist.model.ProductListExtra;
import com.ixrodor.qianxian.features.productlist.network.ProductListRequest;
import com.ixrodor.qianxian.features.productlist.network.SubjectNewRequest;
import com.ixrodor.qianxian.features.store.model.StoreBeanResponse;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.CommonRequest;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView.RecyclerViewUtils;
import com.ixrodor.qianxian.ui.widget.NumberKeyboardPopupWindow;
import com.ixrodor.qianxian.ui.widget.TitleBar;
import com.ixrodor.qianxian.util.ShareTool;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Product list of a search, a category or a home link (started with a ProductListExtra), or of a
 * subject page (started with the extras where=true, AppSpecificPageID, SysNo and page_name, whose
 * answer may add a title, a header picture and share texts). Pages of 30 products; offset is the
 * page index, as in the store tab. Rows add to the cart inline through ProductListAdapter.
 */
public class ProductListActivity extends TitleBarActivity implements ProductListAdapter.onStoreClickListener {

    @Bind(R.id.ll_product_list)
    LinearLayout llProductList;
    @Bind(R.id.ptr_product_list)
    PtrClassicFrameLayout ptrProductList;
    @Bind(R.id.rv_product_list)
    RecyclerView rvProductList;
    @Bind(R.id.tv_product_list_empty)
    TextView tvProductListEmpty;
    @Bind(R.id.tv_product_list_prompt)
    TextView tvProductListPrompt;

    /**
     * Sent only with the subject request. ProductListRequest is not given a page size here.
     */
    private static final int LIMIT = 30;
    /**
     * Same order as the store tab.
     */
    private static final int SORT = 3;

    private boolean isSubject;
    private ProductListExtra mExtra;
    private int mAppSpecificPageID;
    private int mSubjectSysNo;
    private String mPageName;

    private List<StoreBeanResponse.DataBean.ProductListBean> mProductList;
    private ProductListAdapter mAdapter;
    private SimpleDraweeView mHeaderView;
    /**
     * Only shows and hides the page loading dialog.
     */
    private BaseLogic mLogic;
    /**
     * Page index of the next load-more request.
     */
    private int mPageNo;
    /**
     * Size of the last page received; an empty page ends paging.
     */
    private int mCurrentCounter;
    private boolean isLoadingMore;
    /**
     * Answers of requests older than the latest one are dropped (a refresh during a load-more).
     */
    private int mRequestSerial;
    /**
     * Share texts of a subject page, from the last first-page answer.
     */
    private StoreBeanResponse.DataBean mPageData;
    private ShareTool mShareTool;
    private boolean isShown;

    private NumberKeyboardPopupWindow keyboardPopup;
    /**
     * Holds 180dp converted to pixels in initViews, for example 540 px at density 3.0.
     */
    private float popupwindowHeight;
    /**
     * Row whose quantity the keyboard edits, and its quantity when the keyboard opened.
     */
    private int mPosition;
    private int curQuantity;

    private final Runnable mHidePrompt = new Runnable() {
        @Override
        public void run() {
            tvProductListPrompt.setVisibility(View.GONE);
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightText);
        mTitleBar.setRightText(R.string.product_list_share);
        // Shown once a subject page brings a share link.
        mTitleBar.setRightVisibility(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Subject mode first: BaseExtra's name is shared by all extras, so it may name an extra
        // that this intent does not carry.
        isSubject = getIntent().getBooleanExtra("where", false);
        if (isSubject) {
            mAppSpecificPageID = getIntent().getIntExtra("AppSpecificPageID", 0);
            mSubjectSysNo = getIntent().getIntExtra("SysNo", 0);
            mPageName = getIntent().getStringExtra("page_name");
        } else {
            mExtra = (ProductListExtra) getExtraFromJumpIntent(ProductListExtra.getExtraName());
            if (mExtra == null) {
                // No filter at all: every product of the site.
                mExtra = new ProductListExtra("", "商品列表");
            }
            mPageName = mExtra.getPageName();
        }
        if (StringUtils.isEmpty(mPageName)) {
            mPageName = "商品列表";
        }
        mTitleBar.setTitle(mPageName);
        mProductList = new ArrayList<>();
        mLogic = new BaseLogic(mActivity);
        initKeyboardPopup();
    }

    private void initKeyboardPopup() {
        keyboardPopup = new NumberKeyboardPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboardPopup.dismiss();
            }
        });
        keyboardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Empty, zero or unchanged leaves the row alone; above 99 is capped with a warning.
                if (StringUtils.isNotEmpty(keyboardPopup.getTextValue())) {
                    int number = Integer.parseInt(keyboardPopup.getTextValue());
                    if (number != curQuantity && number != 0) {
                        if (number > 99) {
                            Toaster.showShortToast(R.string.warn_cart_limit_no);
                            number = 99;
                        }
                        // The new quantity goes into the adapter's edit map, keyed by row
                        // position. The product itself is left unchanged.
                        HashMap<Integer, String> mEditMap = mAdapter.getmEditMap();
                        mEditMap.put(mPosition, String.valueOf(number));
                        mAdapter.setmEditMap(mEditMap);
                        mAdapter.notifyItemChanged(mPosition);
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter = new ProductListAdapter(this, mProductList);
        mAdapter.setOnStoreClickListener(this);
        rvProductList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The wrapper takes the subject header; row changes of mAdapter are passed on shifted by it.
        rvProductList.setAdapter(new HeaderAndFooterRecyclerViewAdapter(mAdapter));
        rvProductList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // A zero counter stops paging. It is zero before the first answer and after an
                // empty page. isLoadingMore stops a second load-more while one is running.
                if (mCurrentCounter != 0 && !isLoadingMore) {
                    requestProductList(true);
                }
            }
        });
        ptrProductList.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestProductList(false);
            }
        });
        // This height is also the upward offset of the keyboard in onWareClick.
        popupwindowHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        requestProductList(false);
    }

    public String getPageName() {
        return mPageName;
    }

    /**
     * @param isLoadMore false loads page 0 and replaces the list, true appends page mPageNo
     */
    private void requestProductList(final boolean isLoadMore) {
        // Each request takes a new serial, and only the answer to the latest one is handled. A
        // load-more answered after a refresh has started is dropped, together with its dialog
        // dismissal.
        final int serial = ++mRequestSerial;
        // Page indexes start at 0. After pages 0 to 2 have arrived, mPageNo is 3.
        final int pageNo = isLoadMore ? mPageNo : 0;
        isLoadingMore = isLoadMore;
        mLogic.showPageLoadingDialog();
        CommonRequest request;
        if (isSubject) {
            SubjectNewRequest subjectRequest = new SubjectNewRequest(mActivity);
            subjectRequest.setRequestParams(mAppSpecificPageID, mSubjectSysNo, pageNo, LIMIT);
            request = subjectRequest;
        } else {
            ProductListRequest listRequest = new ProductListRequest(mActivity);
            listRequest.setRequestParams(mExtra, SORT, pageNo);
            request = listRequest;
        }
        request.request(new JsonHandler<StoreBeanResponse>() {
            @Override
            public Class<StoreBeanResponse> getResponseClass() {
                return StoreBeanResponse.class;
            }

            @Override
            public void onRightResult(StoreBeanResponse response, String responseString, String uri) {
                if (serial != mRequestSerial) {
                    return;
                }
                mLogic.dismissPageLoadingDialog();
                isLoadingMore = false;
                onProductList(response.getData(), pageNo, isLoadMore);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse response) {
                if (serial != mRequestSerial) {
                    return;
                }
                mLogic.dismissPageLoadingDialog();
                isLoadingMore = false;
                // Closes the pull-down header on every failure. On success, only a first-page
                // answer closes it.
                ptrProductList.refreshComplete();
                if (failureType == JsonHandler.FailureType.ON_CANCEL) {
                    return;
                }
                // Only a first-page failure shows the server's message. A load-more failure shows
                // a generic toast.
                if (isLoadMore) {
                    // mPageNo is unchanged, so the next scroll to the end asks for the same page.
                    Toaster.showShortToast("加载更多失败");
                } else if (failureType == JsonHandler.FailureType.ABNORMAL_RESULT && response != null
                        && StringUtils.isNotEmpty(response.getErrorMsg())) {
                    Toaster.showShortToast(response.getErrorMsg());
                } else {
                    Toaster.showShortToast(R.string.request_no_network);
                }
            }
        });
    }

    private void onProductList(StoreBeanResponse.DataBean data, int pageNo, boolean isLoadMore) {
        List<StoreBeanResponse.DataBean.ProductListBean> products = new ArrayList<>();
        if (data != null && data.getProductList() != null) {
            products.addAll(data.getProductList());
        }
        mCurrentCounter = products.size();
        // Advances even when the page is empty, but the zero counter then blocks load-more until a
        // refresh. For example, an answer to page 2 makes the next load-more ask for page 3.
        mPageNo = pageNo + 1;
        if (isLoadMore) {
            int start = mProductList.size();
            mProductList.addAll(products);
            // Positions count from the old end of the list. The wrapper adds the header offset.
            mAdapter.notifyItemRangeInserted(start, products.size());
            return;
        }
        // Row state is kept by position, so it goes with the old list.
        mAdapter.clearRunnable();
        mAdapter.clearEditState();
        mAdapter.clearBoolState();
        mAdapter.clearVipShowState();
        mProductList.clear();
        mProductList.addAll(products);
        mAdapter.notifyDataSetChanged();
        ptrProductList.refreshComplete();
        // Only first-page answers set the title, header and share link. Load-more pages leave them
        // as they are.
        showPageData(data);
        tvProductListEmpty.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
        if (products.isEmpty()) {
            Toaster.showShortToast("暂无商品信息");
        }
    }

    /**
     * Title, header picture and share link that a subject page may bring.
     */
    private void showPageData(StoreBeanResponse.DataBean data) {
        if (data == null) {
            return;
        }
        mPageData = data;
        if (StringUtils.isNotEmpty(data.getTitle())) {
            mTitleBar.setTitle(data.getTitle());
        }
        if (StringUtils.isNotEmpty(data.getHeaderImg())) {
            // The header is made and attached once. Later refreshes only reload its picture, so no
            // second header is added.
            if (mHeaderView == null) {
                mHeaderView = new SimpleDraweeView(mActivity);
                mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                RecyclerViewUtils.setHeaderView(rvProductList, mHeaderView);
            }
            // The header starts twice as wide as it is tall until the picture gives its own
            // proportions.
            ProductDetailsLogic.setFitImage(mHeaderView, data.getHeaderImg(), 2f);
        }
        // An answer without an H5 url hides the share button again.
        mTitleBar.setRightVisibility(StringUtils.isNotEmpty(data.getH5Url()));
    }

    @Override
    protected void onTitleBarRightClick() {
        if (mPageData == null) {
            return;
        }
        if (mShareTool == null) {
            mShareTool = new ShareTool(this);
        }
        // The title falls back from the share title to the page title, then to the page name.
        String title = StringUtils.isNotEmpty(mPageData.getShareTitle()) ? mPageData.getShareTitle()
                : StringUtils.isNotEmpty(mPageData.getTitle()) ? mPageData.getTitle() : mPageName;
        mShareTool.prepareToShare(title, mPageData.getShareSubTitle(), mPageData.getH5Url(), mPageData.getHeaderImg());
    }

    @Override
    public void onWareClick(View view, int position, int qt) {
        // The keyboard's dismiss listener reads these two values when it writes the edit back.
        mPosition = position;
        curQuantity = qt;
        // Shown above the bottom of the list by the keyboard's own height.
        keyboardPopup.showAsDropDown(llProductList, 0, (int) -popupwindowHeight);
        keyboardPopup.initInputLable(qt + "", 6);
    }

    /**
     * The server may ask to show its message after an inline add (dataComplement.isShowMsg 1).
     * Adds made on a screen above this one are not this list's business.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddCartEvent event) {
        // isShown is true only between onResume and onPause, so adds made on another screen are
        // ignored.
        if (!isShown || !event.isSuccess() || event.getResponse() == null) {
            return;
        }
        if (event.getResponse().getDataComplement() != null
                && event.getResponse().getDataComplement().getIsShowMsg() == 1
                && event.getErrorInfo() != null) {
            tvProductListPrompt.setText(event.getErrorInfo().getErrorMsg());
            tvProductListPrompt.setVisibility(View.VISIBLE);
            // Removing the pending hide restarts the timer, so a newer message also stays up for
            // the full 5 seconds.
            tvProductListPrompt.removeCallbacks(mHidePrompt);
            tvProductListPrompt.postDelayed(mHidePrompt, 5000);
        }
    }

    /**
     * Prices and VIP rebates depend on the account, so the list is loaded again.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginChangeEvent event) {
        super.onEventMainThread(event);
        // The list reloads from page 0 and replaces the old one, serial and all.
        requestProductList(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShown = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so that no event is handled while the screen is pausing.
        isShown = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending runnables are removed so that none of them touches the views after the screen is
        // destroyed.
        mAdapter.clearRunnable();
        tvProductListPrompt.removeCallbacks(mHidePrompt);
        keyboardPopup.dismiss();
        super.onDestroy();
    }
}
