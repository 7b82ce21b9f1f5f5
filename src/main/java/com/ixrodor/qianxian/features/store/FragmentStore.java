/*
 * Shows the store tab: a vertical list of top-level categories beside a product list whose header
 * holds a grid of sub-categories, with pull-to-refresh, endless paging and a number-keyboard popup
 * for editing a row's quantity. Loading starts in execRequest with a category request, and
 * getCategoryListData selects the first category and requests its products. Product results
 * arriving as StoreListEvent either replace the list or append a page. onClickCategoryBig and
 * onClickCategorySmall reset mPageNo and request again using the shared filter state mBigSysNo,
 * mSmallSysNo, isNeedC2SysNo and mMadInType. A single static instance is handed out and dropped
 * again in onDestroy.
 */
package com.ixrodor.qianxian.features.store;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.GrowingIOStatistics;
import com.ixrodor.qianxian.features.app.LoginChangeEvent;
import com.ixrodor.qianxian.features.app.model.ChangeCityEvent;
import com.ixrodor.qianxian.features.authentication.model.LoginRefreshEvent;
import com.ixrodor.qianxian.features.authentication.model.LogoutEvent;
import com.ixrodor.qianxian.features.cart.model.AddCartEvent;
import com.ixrodor.qianxian.features.cart.model.PositionEvent;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.home.fragment.HomeBaseFragment;
import com.ixrodor.qianxian.features.personal.model.ChangePwdEvent;
import com.ixrodor.qianxian.features.search.SearchActivity;
import com.ixrodor.qianxian.features.store.adapter.CategoryBigAdapter;
import com.ixrodor.qianxian.features.store.adapter.CategorySmallAdapter;
import com.ixrodor.qianxian.features.store.adapter.SpaceItemDecoration;
import com.ixrodor.qianxian.features.store.adapter.StoreListAdapter;
import com.ixrodor.qianxian.features.store.model.CategoryBeanResponse;
import com.ixrodor.qianxian.features.store.model.StoreBeanResponse;
import com.ixrodor.qianxian.features.store.model.StoreInfoEvent;
import com.ixrodor.qianxian.features.store.model.StoreListEvent;
import com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ixrodor.qianxian.ui.widget.HeaderAndFooterRecyclerView.RecyclerViewUtils;
import com.ixrodor.qianxian.ui.widget.NumberKeyboardPopupWindow;
import com.ixrodor.qianxian.ui.widget.RecycleViewDivider;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.PreferencesUtils;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FragmentStore extends HomeBaseFragment implements RadioGroup.OnCheckedChangeListener,
        StoreListAdapter.onStoreClickListener {
    private static final int TYPE_MADEIN_ALL = -1;  //全部商品
    private static final int TYPE_MADEIN_MIC = 0;  //国内商品
    private static final int TYPE_MADEIN_IMPORT = 1;  //进口商品
    private static final int TYPE_MADEIN_ORIGIN = 3;  //产地直供
    /**
     * Backs getFragmentStoreInstance; onDestroy clears it only when it still points at this
     * instance.
     */
    private static FragmentStore sFragmentStore;
    @Bind(R.id.rv_store_category_big)
    RecyclerView storeRvCategoryBig;
    private RecyclerView storeRvCategorySmall;
    private LinearLayout llCategorySmall;
    private View viewLineSmall;
    @Bind(R.id.pf_store_ptr_frame)
    PtrClassicFrameLayout pfStorePtrFrame;
    @Bind(R.id.rv_store_commodity)
    RecyclerView storeRvCommodity;
    @Bind(R.id.ll_store_search)
    LinearLayout llStoreSearch;
    @Bind(R.id.bt_store_search)
    Button btStoreSearch;

    @Bind(R.id.tv_store_search)
    TextView tvStoreSearch;

    @Bind(R.id.ll_top_pop)
    LinearLayout llTopPop;

    @Bind(R.id.layout_no_network)
    FrameLayout layoutNoNetwork;

    /**
     * Selected top-level category id, or -1 when none is selected; pull-to-refresh uses -1 to
     * request products without choosing a category.
     */
    private int mBigSysNo;
    /**
     * Selected sub-category id; -1 is the synthetic 全部 entry, which makes requestStoreList drop
     * the sub-category filter.
     */
    private int mSmallSysNo;
    private int mMadInType;

    private LinearLayoutManager mCategoryBigLayoutManager;
    private CategoryBigAdapter mCategoryBigAdapter;
    private List<CategoryBeanResponse.DataBean> mCategoryBigBeanList;
    private CategorySmallAdapter mCategorySmallAdapter;
    private List<CategoryBeanResponse.DataBean.C2ListBean> mCategorySmallBeanList;
    private LinearLayoutManager mStoreLayoutManager;
    private StoreListAdapter mStoreListAdapter;
    private List<StoreBeanResponse.DataBean.ProductListBean> mProductListBeen;
    private HeaderAndFooterRecyclerViewAdapter mRootAdapter=null;
    private StoreBeanResponse mStoreBeanResponse;
    private CategoryBeanResponse mCategoryResponse;
    private View headerView;
    /**
     * Zero-based page index sent with every product request; reset to 0 on each new filter and
     * stepped back by onGetLoadMoreStoreList after a failed load-more.
     */
    private int mPageNo = 0;

    /**
     * Size of the last page received; a count below 30 is logged as the end of the list.
     */
    private int mCurrentCounter;

    private NumberKeyboardPopupWindow keyboardPopup;
    private float popupwindowHeight;
    /**
     * Whether the sub-category id is applied as a filter; only onClickCategorySmall sets it true,
     * and requestStoreList forces it false whenever mSmallSysNo is -1.
     */
    private boolean isNeedC2SysNo;
    /**
     * Set by execRequest so refreshData does nothing until the first load has run.
     */
    private boolean isHaveLoaded;
    /**
     * Quantity and row position captured when the keyboard opens; the dismiss handler reads them
     * to decide whether the row changed and which row to update.
     */
    private int curQuantity;
    private int mPosition;
    private String curSysNo;
    private int lastCheckedId;

    public FragmentStore() {
        Logger.d("dev_user", "FragmentStore");

    }


    /**
     * Lazily creates the shared instance on first call and returns it on later calls until that
     * instance is destroyed; not synchronized, so it assumes main-thread callers.
     */
    public static FragmentStore getFragmentStoreInstance() {
        if (sFragmentStore == null) {
            sFragmentStore = new FragmentStore();
        }
        return sFragmentStore;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home_store;
    }

    @Override
    protected void initData() {
        super.initData();
        // -1 means no top-level category until getCategoryListData picks the first one.
        mBigSysNo = -1;
        mCategoryBigBeanList = new ArrayList<>();
        mCategorySmallBeanList = new ArrayList<>();
        mProductListBeen = new ArrayList<>();
        // The first product request is not filtered by origin.
        mMadInType = TYPE_MADEIN_ALL;
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        mCategoryBigLayoutManager = new LinearLayoutManager(mActivity);
        mCategoryBigLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCategoryBigAdapter = new CategoryBigAdapter(this, mActivity, mCategoryBigBeanList);
        storeRvCategoryBig.setLayoutManager(mCategoryBigLayoutManager);
        storeRvCategoryBig.addItemDecoration(new RecycleViewDivider(
                LinearLayoutManager.HORIZONTAL, getResources().getColor(R.color.store_stroke), 2, 0, 0));
        storeRvCategoryBig.setAdapter(mCategoryBigAdapter);
        storeRvCategoryBig.setHasFixedSize(true);


        // The sub-category grid lives in a header inflated here and attached to the product list,
        // so it scrolls away with the products; it starts invisible until category data decides
        // whether to show it.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.recycler_category_small, null, false);
        RecyclerView.LayoutParams headerRvParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(headerRvParams);
        storeRvCategorySmall = (RecyclerView) headerView.findViewById(R.id.rv_store_category_small);
        llCategorySmall = (LinearLayout) headerView.findViewById(R.id.ll_category_small);
        viewLineSmall = (View) headerView.findViewById(R.id.view_line_small);
        // Four sub-categories per row.
        storeRvCategorySmall.setLayoutManager(new GridLayoutManager(mActivity, 4));
        storeRvCategorySmall.addItemDecoration(new SpaceItemDecoration(2));
        mCategorySmallAdapter = new CategorySmallAdapter(mActivity, this, mCategorySmallBeanList);
        storeRvCategorySmall.setAdapter(mCategorySmallAdapter);
        storeRvCategorySmall.setHasFixedSize(true);
        headerView.setVisibility(View.INVISIBLE);
        llCategorySmall.setVisibility(View.INVISIBLE);
        viewLineSmall.setVisibility(View.INVISIBLE);
        storeRvCategorySmall.setVisibility(View.INVISIBLE);


        mStoreLayoutManager = new LinearLayoutManager(mActivity);
        mStoreLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mStoreListAdapter = new StoreListAdapter(mActivity, mProductListBeen);
        // The product adapter is wrapped so the header can be attached; item counts reported by
        // mRootAdapter therefore include that header.
        mRootAdapter=new HeaderAndFooterRecyclerViewAdapter(mStoreListAdapter);
        storeRvCommodity.setAdapter(mRootAdapter);
        storeRvCommodity.setHasFixedSize(true);
        storeRvCommodity.setLayoutManager(mStoreLayoutManager);


        RecyclerViewUtils.setHeaderView(storeRvCommodity, headerView);
        storeRvCommodity.addOnScrollListener(mOnScrollListener);


        // A pull starts only when the product list is scrolled to its top, as
        // checkContentCanBePulledDown decides.
        pfStorePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh discards loaded pages and refetches page 0 with the current filters;
                // the second flag tells the request whether a top-level category is selected.
                clearStoreListData();
                mPageNo = 0;
                if (mBigSysNo != -1) {
                    requestStoreList(false, true);
                } else {
                    requestStoreList(false, false);
                }
            }
        });


        mStoreListAdapter.setOnStoreClickListener(this);
        // 180 dp converted to pixels; showKeyboard uses it to lift the popup above its anchor.
        popupwindowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getResources()
                .getDisplayMetrics());
        //键盘弹窗
        keyboardPopup = new NumberKeyboardPopupWindow(getActivity(), itemsOnClick);
        // Commits the typed quantity when the popup closes. Empty input, input equal to the
        // quantity shown on open, and 0 leave the row untouched; values above 99 are capped with a
        // warning. For example, opening on 3 and typing 150 stores "99" for mPosition in the
        // adapter's edit map and redraws just that row.
        keyboardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //关闭弹窗时，键盘输入的内容
                if (StringUtils.isNotEmpty(keyboardPopup.getTextValue())) {
                    if(Integer.parseInt(keyboardPopup.getTextValue()) != curQuantity && Integer.parseInt(keyboardPopup.getTextValue()) != 0) {
                        Logger.d("dev_user", keyboardPopup.getTextValue());
                        int number = Integer.parseInt(keyboardPopup.getTextValue());
                        if (number > 99) {
                            Toaster.showShortToast(R.string.warn_cart_limit_no);
                            number = 99;
                        }
                        HashMap<Integer, String> mEditMap = mStoreListAdapter.getmEditMap();
                        mEditMap.put(mPosition, String.valueOf(number));
                        mStoreListAdapter.setmEditMap(mEditMap);
                        mStoreListAdapter.notifyItemChanged(mPosition);
                    }
                }
            }

        });


    }

    /**
     * Tells whether view can still scroll toward its top. From Ice Cream Sandwich on this is
     * canScrollVertically(-1); before that, an AbsListView counts as scrollable when its first
     * visible item is past 0 or the first child's top sits above the top padding, and any other
     * view when its scrollY is positive.
     */
    public static boolean canChildScrollUp(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView
                        .getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            return view.canScrollVertically(-1);
        }
    }

    /**
     * Allows a pull only when the content cannot scroll up any further; frame and header are not
     * consulted.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    private int one = 0;
    private int two = 0;
    private int three = 0;

    /**
     * Listener callback from mStoreListAdapter; remembers the row for the dismiss handler and
     * opens the keyboard with the row's quantity, an input length of 6 and the product id as text.
     */
    @Override
    public void onWareClick(View view, int position, int qt) {
        mPosition = position;
        Logger.d("dev_user", "curr click position--" + mPosition);
        //展示弹窗
        showKeyboard(qt, 6, mProductListBeen.get(position).getProductSysNo() + "");
    }

    /**
     * Stores quantity and sysNo for the dismiss handler, then shows the popup below llTopPop,
     * moved up by popupwindowHeight less the home bar height. For example, at 2 px per dp
     * popupwindowHeight is 360, so with a 100 px bar yOffset is -260. The VdsAgent call reports
     * the same show when its class check passes.
     */
    public void showKeyboard(int quantity, int length, String sysNo) {
        curQuantity = quantity;
        curSysNo = sysNo;
        int yOffset = (int) (-popupwindowHeight + HomeActivity.homeBarHeight);
        keyboardPopup.showAsDropDown(llTopPop, 0, yOffset);
        if (VdsAgent.isRightClass("com/ixrodor/qianxian/ui/widget/NumberKeyboardPopupWindow", "showAsDropDown",
                "(Landroid/view/View;II)V", "android/widget/PopupWindow")) {
            VdsAgent.showAsDropDown(keyboardPopup, llTopPop, 0, yOffset);
        }
        // The input is seeded with the current quantity only after the popup is shown.
        keyboardPopup.initInputLable(quantity + "", length);
    }


    private final int COUNT = 4;
    private int currIndex = 0;
    private int zero = 0;
    private int tabIndex = 0;

    @Override
    protected void execRequest() {
        // Marks the first load so later refreshData calls may reload; it always starts from the
        // category list with no origin filter.
        isHaveLoaded = true;
        requestCategory(TYPE_MADEIN_ALL);
    }

    public void refreshData() {
        if(isHaveLoaded) {
            requestCategory(TYPE_MADEIN_ALL);
        }
    }

    @Subscribe
    public void onEventMainThread(PositionEvent event) {
        // Reloads only when the event targets the store tab and asks for a store refresh.
        if (event.getIndex() == HomeActivity.INDEX_TAB_STORE && event.isNeedRefreshStore()) {
            refreshData();
        }
    }

    @Subscribe
    public void onEventMainThread(ChangeCityEvent event) {
        refreshData();
    }

    @Subscribe
    public void onEventMainThread(LoginChangeEvent event) {
        refreshData();
    }

    @Subscribe
    public void onEventMainThread(ChangePwdEvent event) {

    }

    @Subscribe
    public void onEventMainThread(LoginRefreshEvent event) {

    }

    @Subscribe
    public void onEventMainThread(AddCartEvent event){
        // A successful add-to-cart whose error code string parses to 0 sets the inherited isFirst
        // flag.
        if (event.isSuccess()) {
            if (Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
                isFirst = true;
            }
        }
    }

    @Subscribe
    public void onEventMainThread(LogoutEvent event){
    }

    /**
     * 请求分类列表
     *
     * @param madeInType 是否是国内，进口商品
     */
    private void requestCategory(int madeInType) {
        // Clears categories and products first so nothing from the previous load remains, and
        // hides the sub-category header until getCategoryListData decides its visibility.
        clearCategoryData();
        clearStoreListData();
        StoreLogic storeLogic = new StoreLogic(mActivity);
        storeLogic.getCategoryList(0, madeInType);
        headerView.setVisibility(View.INVISIBLE);
        llCategorySmall.setVisibility(View.INVISIBLE);
        viewLineSmall.setVisibility(View.INVISIBLE);
        storeRvCategorySmall.setVisibility(View.INVISIBLE);
    }

    /**
     * 请求商品列表
     *
     * @param IsSelectFirsrtCategory 是否选择大分类
     */
    private void requestStoreList(boolean isLoadMore, boolean IsSelectFirsrtCategory) {
        StoreLogic storeLogic = new StoreLogic(mActivity);
        // The 全部 sub-category (id -1) disables the sub-category filter whatever the caller set.
        if (mSmallSysNo == -1) {
            isNeedC2SysNo = false;
        }
        // The page size of 30 matches the threshold that getStoreListData and getLoadMoreStoreList
        // use to log the last page; mMadInType carries the origin filter.
        storeLogic.getStoreList(mBigSysNo, mSmallSysNo, isNeedC2SysNo, "",
                3, mPageNo, 30, 0, "", 1, mMadInType, isLoadMore, IsSelectFirsrtCategory);
    }

    /**
     * 选中大分类事件
     *
     * @param position       选中大分类位置
     * @param lastSelectdPos 上次选中大分类位置
     */
    public void onClickCategoryBig(int position, int lastSelectdPos) {
        // Clears the selection flags of the previously chosen category's sub-items so that
        // returning to it shows none selected.
        for(CategoryBeanResponse.DataBean.C2ListBean bean : mCategoryBigBeanList.get(lastSelectdPos).getC2List()){
            bean.setIsSelected(false);
        }
        // A new top-level category resets paging and disables the sub-category filter; the product
        // list is cleared after the request is issued.
        mPageNo = 0;
        mBigSysNo = mCategoryBigBeanList.get(position).getC1SysNo();
        isNeedC2SysNo = false;
        requestStoreList(false, true);
        clearStoreListData();
        // 每次选择后重置小分类布局
        mCategorySmallBeanList.clear();
        // The synthetic 全部 entry (id -1, preselected) is added only when the category has
        // sub-categories, so a size above 1 means at least one real one; otherwise the header
        // stays VISIBLE but llCategorySmall and the grid become GONE.
        if (mCategoryBigBeanList.get(position).getC2List().size() != 0) {
            CategoryBeanResponse.DataBean.C2ListBean c2List = new
                    CategoryBeanResponse.DataBean.C2ListBean();
            c2List.setC2name("全部");
            c2List.setC2sysno(-1);
            c2List.setIsSelected(true);
            mCategorySmallBeanList.add(c2List);
        }
        mCategorySmallBeanList.addAll(mCategoryBigBeanList.get(position).getC2List());
        if(mCategorySmallBeanList.size()>1){
            headerView.setVisibility(View.VISIBLE);
            llCategorySmall.setVisibility(View.VISIBLE);
            viewLineSmall.setVisibility(View.VISIBLE);
            storeRvCategorySmall.setVisibility(View.VISIBLE);
        }else {
            headerView.setVisibility(View.VISIBLE);
            llCategorySmall.setVisibility(View.GONE);
            viewLineSmall.setVisibility(View.INVISIBLE);
            storeRvCategorySmall.setVisibility(View.GONE);
        }
        // Index 0 is the 全部 entry, so it is the checked one after every switch.
        mCategorySmallAdapter.setLastChecked(0);
        mCategorySmallAdapter.notifyDataSetChanged();
    }

    /**
     * 选中小分类事件事件
     *
     * @param position     选中小分类位置
     */
    public void onClickCategorySmall(int position) {
        // Filters by the chosen sub-category; choosing 全部 (id -1) sends the request without it,
        // because requestStoreList clears isNeedC2SysNo.
        mPageNo = 0;
        mSmallSysNo = mCategorySmallBeanList.get(position).getC2sysno();
        isNeedC2SysNo = true;
        requestStoreList(false, true);
        clearStoreListData();
    }

    /**
     * 清除分类数据
     */
    public void clearCategoryData() {
        // Resets paging and empties both category lists, moving both adapters' checked index back
        // to 0.
        mPageNo = 0;
        mCategoryBigBeanList.clear();
        mCategoryBigAdapter.notifyDataSetChanged();
        mCategoryBigAdapter.setLastChecked(0);
        mCategorySmallBeanList.clear();
        mCategorySmallAdapter.notifyDataSetChanged();
        mCategorySmallAdapter.setLastChecked(0);
    }

    /**
     * 获取商品分类接口成功返回
     *
     * @param response
     */


    public void getCategoryListData(CategoryBeanResponse response) {
        mCategoryResponse = response;
        // With data, the first top-level category is selected and its products requested. With a
        // null response or empty data, products are requested with no category chosen, keeping
        // whatever mBigSysNo held.
        if (mCategoryResponse != null && mCategoryResponse.getData().size() != 0) {
            mCategoryResponse.getData().get(0).setIsSelected(true);
            mCategoryBigBeanList.clear();
            mCategoryBigBeanList.addAll(mCategoryResponse.getData());
            mCategoryBigAdapter.notifyDataSetChanged();
            CategoryBeanResponse.DataBean.C2ListBean c2List = new
                    CategoryBeanResponse.DataBean.C2ListBean();
            // Unlike onClickCategoryBig, 全部 is always added here, so a size above 1 means the
            // first category has sub-categories; with none, the whole header is made INVISIBLE
            // rather than left VISIBLE.
            c2List.setC2name("全部");
            c2List.setC2sysno(-1);
            c2List.setIsSelected(true);
            mCategorySmallBeanList.clear();
            mCategorySmallBeanList.add(c2List);

            mCategorySmallBeanList.addAll(mCategoryResponse.getData().get(0).getC2List());
            if(mCategorySmallBeanList.size()>1){
                headerView.setVisibility(View.VISIBLE);
                llCategorySmall.setVisibility(View.VISIBLE);
                viewLineSmall.setVisibility(View.VISIBLE);
                storeRvCategorySmall.setVisibility(View.VISIBLE);
            }else {
                headerView.setVisibility(View.INVISIBLE);
                llCategorySmall.setVisibility(View.GONE);
                viewLineSmall.setVisibility(View.INVISIBLE);
                storeRvCategorySmall.setVisibility(View.GONE);
            }
            mCategorySmallAdapter.notifyDataSetChanged();
            mBigSysNo = mCategoryResponse.getData().get(0).getC1SysNo();
            isNeedC2SysNo = false;
            requestStoreList(false, true);
            Logger.d("event","mBigSysNo"+mBigSysNo);
        } else {
            requestStoreList(false, false);
            Logger.d("event", "mBigSysNo222" + mBigSysNo);
        }
    }

    /**
     * 获取商品列表接口成功返回
     *
     * @param response
     */
    public void getStoreListData(StoreBeanResponse response) {
        mStoreBeanResponse = response;

        // A null response or product list empties the list and returns before any analytics or
        // counting.
        if (response == null || response.getData().getProductList() == null) {
            mProductListBeen.clear();
            mRootAdapter.notifyDataSetChanged();
            return;
        }
        List<StoreBeanResponse.DataBean.ProductListBean> productList = response.getData().getProductList();
        // Reports each product's stock state to GrowingIO, 是 when getIsInventory() is 0 and 否
        // otherwise. Exceptions are caught per item, so one failing product does not stop the
        // others or the list update.
        for(StoreBeanResponse.DataBean.ProductListBean bean : productList) {
            try {
                GrowingIOStatistics.growingIOOutOfStock("", bean.getIsInventory() == 0 ? "是" : "否", bean.getIC1Name(), String.valueOf(bean.getProductSysNo()), "商城列表");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Replaces rather than appends, because this path serves first loads and refreshes.
        mProductListBeen.clear();
        mProductListBeen.addAll(response.getData().getProductList());
        mCurrentCounter = response.getData().getProductList().size();
        if (mCurrentCounter < 30) {
            Logger.d("getStoreListData方法中" + "The End");
        } else {
            Logger.d("getStoreListData方法中" + "Normal");
        }
        mRootAdapter.notifyDataSetChanged();
    }


    /**
     * 加载更多商品列表
     */
    public void loadMoreStoreList() {
        // Advances the page before requesting; onGetLoadMoreStoreList steps it back if the load
        // fails, so a retry asks for the same page.
        mPageNo++;
        requestStoreList(true, true);
    }


    /**
     * 获取加载更多商品列表接口成功返回
     *
     * @param response
     */
    public void getLoadMoreStoreList(StoreBeanResponse response) {
        mStoreBeanResponse = response;
        mCurrentCounter = response.getData().getProductList().size();
        if (mCurrentCounter < 30) {
            Logger.d("getLoadMoreStoreList方法中" + "The End");
        } else {
            Logger.d("getLoadMoreStoreList方法中" + "Normal");
        }
        int start = mRootAdapter.getItemCount();
        mProductListBeen.addAll(response.getData().getProductList());
        // Reports new rows starting at the adapter's item count from before the append, which
        // already includes the header.
        mRootAdapter.notifyItemRangeInserted(start, mCurrentCounter);
    }

    /**
     * 获取商品列表请求失败
     */
    public void onGetStoreListFailure() {
        // The null check covers failures that arrive after onDestroyView has unbound the view
        // fields.
        if(pfStorePtrFrame!=null) {
            pfStorePtrFrame.refreshComplete();
        }
    }

    /**
     * 加载更多商品列表请求失败
     */
    public void onGetLoadMoreStoreListFailure() {
        // Undoes the increment made by loadMoreStoreList so the next attempt requests the same
        // page.
        mPageNo=mPageNo-1;
        pfStorePtrFrame.refreshComplete();
        Toaster.showShortToast("加载更多失败");

    }

    /**
     * Triggers paging when the product list is scrolled to its end; each trigger fetches page
     * mPageNo + 1.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            Logger.d("Loading", "the state is Loading, just wait..");
            loadMoreStoreList();
        }
    };

    @Subscribe
    public void onEventMainThread(StoreListEvent storeListEvent) {
        // getStoreListData is called before the null checks below; it leaves an empty list for a
        // null response or product list.
        if (!storeListEvent.isLoadMore()) {
            getStoreListData(storeListEvent.getResponse());
            pfStorePtrFrame.refreshComplete();
            // The empty-list toast appears only while the fragment is visible, and only for a null
            // response, a null product list or an empty one.
            if(isVisible) {
                if(storeListEvent.getResponse()!=null){
                    if(storeListEvent.getResponse().getData().getProductList()!=null){
                        if(storeListEvent.getResponse().getData().getProductList().size()==0){
                            Toaster.showShortToast("暂无商品信息");
                        }
                    }else {
                        Toaster.showShortToast("暂无商品信息");
                    }
                }else {
                    Toaster.showShortToast("暂无商品信息");
                }
            }
        } else {
            // Load-more results are appended without any empty-result toast.
            getLoadMoreStoreList(storeListEvent.getResponse());
        }
    }

    /**
     * Listener handed to the keyboard popup. A click dismisses the popup, which runs the dismiss
     * handler in initViews that commits the typed number.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            keyboardPopup.dismiss();

        }
    };

    @Subscribe
    public void onEventMainThread(StoreInfoEvent storeListEvent) {
        // Only first-page results are handled here. Error code 0, and any code other than -1 and
        // -2, show the empty toast when visible; -1 shows the no-network layout, and -2 stays
        // silent.
        if (!storeListEvent.isLoadMore()) {
            if (storeListEvent.getErrorCode() == 0) {
                if(isVisible) {
                    Toaster.showShortToast("暂无商品信息");
                }
            } else if (storeListEvent.getErrorCode() == -1) {
                showNoNetwork();
            } else if (storeListEvent.getErrorCode() != -2 ) {
                if(isVisible) {
                    Toaster.showShortToast("暂无商品信息");
                }
            }
        }
    }

    @Override
    public void onReload() {
        // Reloading from the no-network state repeats the category load, subject to refreshData's
        // first-load check.
        super.onReload();
        refreshData();
    }

    //清空商品列表数据
    public void clearStoreListData() {
        // Row state in the adapter (pending runnables, edit values keyed by position, flags, VIP
        // display) is cleared along with the products so it cannot attach to different rows after
        // a reload.
        mStoreListAdapter.clearRunnable();
        mStoreListAdapter.clearEditState();
        mStoreListAdapter.clearBoolState();
        mStoreListAdapter.clearVipShowState();
        mProductListBeen.clear();
        mRootAdapter.notifyDataSetChanged();
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        // Drops the top-level category so the next pull-to-refresh requests with no category
        // chosen.
        mBigSysNo = -1;
    }

    /**
     * Shared by the search row, button and text; the generated binder routes all three here.
     */
    @OnClick({R.id.ll_store_search,R.id.tv_store_search,R.id.bt_store_search})
    public void onClick(){
        Intent searchIntent = new Intent(mActivity, SearchActivity.class);
        startActivity(searchIntent);
    }

    /**
     * 0 until the first resume, 1 while resumed, 2 after a pause. Combined with isVisible, page
     * start is logged only when the fragment is both resumed and visible, and page end only after
     * it has been resumed at least once.
     */
    private int isResume=0;
    @Override
    public void onResume() {
        super.onResume();
        isResume=1;
        if(isVisible) {
            Logger.d("ZZZ", this.getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageStart");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume=2;
        Logger.d("ZZZ", this.getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageEnd");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if(isResume==1) {
            Logger.d("ZZZ", this.getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageStart");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if(isResume!=0) {
            Logger.d("ZZZ", this.getClass().getSimpleName() + "," + PreferencesUtils.getString("WebSiteSysNo", "-999999") + "onPageEnd");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still refers to this instance, so a newer instance is not
        // dropped.
        if (sFragmentStore == this) {
            sFragmentStore = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the view returned by the base class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
