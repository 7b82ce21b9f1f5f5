/*
 * These tests cover the search screen: the hot-word grid from the server, searches that open
 * ProductListActivity with a query parameter, and the history list stored through MainDao. The
 * helpers type into the field and press the search button, go back to the search screen, read the
 * words a grid currently shows in order, and tap a grid row with raw touch events. Each check that
 * depends on loading or navigation waits on a condition through AppDriver rather than asserting at
 * once.
 */
package com.ixrodor.qianxian.features.search;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.database.MainDao;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.productlist.ProductListActivity;
import com.ixrodor.qianxian.features.store.StoreTest;
import com.ixrodor.qianxian.util.ResourcesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import shopserver.Seed;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Search: the hot words, the history kept in the database, searching.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void searchListsWhatTheWordFindsKeepsItInTheHistoryAndClearsIt() {
        // StoreTest.home brings the app to home with the 深圳 site chosen.
        final HomeActivity home = StoreTest.home(app, "深圳");
        app.waitFor("home's title bar", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                return home.findViewById(R.id.rl_titlebar_word) != null;
            }
        });
        app.click(R.id.rl_titlebar_word);
        SearchActivity search = app.waitForScreen(SearchActivity.class);
        // the site's hot words: 火腿 finds nothing in 深圳
        waitForWords(app, search, R.id.rv_search_recommended, "苹果", "脐橙", "土豆", "鸡蛋", "腊肠");
        // The history block stays hidden while the history is empty.
        assertEquals(View.GONE, search.findViewById(R.id.rl_search_history).getVisibility());

        // The surrounding spaces are trimmed, so the request carries query=苹果 and the history
        // stores 苹果.
        search(app, " 苹果 ");
        ProductListActivity list = app.waitForScreen(ProductListActivity.class);
        assertEquals("搜索列表", ((TextView) list.findViewById(R.id.tv_titlebar_title)).getText().toString());
        StoreTest.waitForNames(app, (RecyclerView) list.findViewById(R.id.rv_product_list), "烟台红富士苹果", "砀山酥梨");
        assertTrue(StoreTest.lastCall("ListNew").contains("query=苹果"));
        back(app);
        waitForWords(app, search, R.id.rv_search_history, "苹果");

        // Index 3 of 苹果, 脐橙, 土豆, 鸡蛋, 腊肠 is 鸡蛋, which finds 农家土鸡蛋; the grid reacts through its
        // touch listener, so a dispatched touch is used instead of a click.
        tap(app, (RecyclerView) search.findViewById(R.id.rv_search_recommended), 3);
        list = app.waitForScreen(ProductListActivity.class);
        StoreTest.waitForNames(app, (RecyclerView) list.findViewById(R.id.rv_product_list), "农家土鸡蛋");
        back(app);

        // Clearing hides the history block, empties the field and deletes every stored history
        // row.
        app.click(R.id.bt_search_clear);
        assertEquals(View.GONE, search.findViewById(R.id.rl_search_history).getVisibility());
        assertEquals("", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(0, MainDao.getInstance().getSearchHistoryDao().countOf());
    }

    @Test
    public void historyKeepsEachWordOnceNewestFirstAndAtMostTwentyHotWordsShow() {
        // 25 more hot words, each a character of the site's product names
        Set<String> chars = new LinkedHashSet<>();
        // The words come from products whose sites list is empty; the LinkedHashSet keeps
        // first-seen order and drops repeated characters.
        for (Seed.Product p : ShopServer.state().seed.products) {
            if (p.sites.isEmpty()) {
                for (char c : p.productName.toCharArray()) {
                    chars.add(String.valueOf(c));
                }
            }
        }
        // subList needs at least 25 distinct characters and throws if there are fewer.
        List<String> extra = new ArrayList<>(chars).subList(0, 25);
        ShopServer.state().seed.searchKeys.addAll(extra);
        final SearchActivity search = app.start(SearchActivity.class);
        final RecyclerView hot = (RecyclerView) search.findViewById(R.id.rv_search_recommended);
        app.waitFor("the hot words", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // With 25 words added, the server offers more than 20, and the grid has to show
                // exactly 20.
                return hot.getAdapter().getItemCount() == 20;
            }
        });

        // A text of only spaces is blank after trimming: a toast warns, and no list screen starts.
        search(app, "  ");
        assertEquals(ResourcesUtils.getString(R.string.search_null_notice), ShadowToast.getTextOfLatestToast());
        app.followStarts();
        // Still being on SearchActivity after followStarts shows that nothing else was started.
        assertTrue(app.current() instanceof SearchActivity);

        // 鸡蛋 is searched twice; the history keeps it once and moves it to the front as the newest,
        // giving 鸡蛋, 土豆.
        for (String word : new String[]{"鸡蛋", "土豆", "鸡蛋"}) {
            search(app, word);
            app.waitForScreen(ProductListActivity.class);
            back(app);
            app.pass(1000);
        }
        waitForWords(app, search, R.id.rv_search_history, "鸡蛋", "土豆");
    }

    private static void search(AppDriver app, String text) {
        ((EditText) app.find(R.id.et_search)).setText(text);
        app.click(R.id.bt_search);
    }

    private static void back(AppDriver app) {
        // The back press goes to the list screen on top, which returns to the search screen.
        app.current().onBackPressed();
        app.followStarts();
        app.waitForScreen(SearchActivity.class);
    }

    private static void waitForWords(AppDriver app, final SearchActivity search, final int list, final String... words) {
        app.waitFor(Arrays.toString(words), new AppDriver.Condition() {
            @Override
            public boolean holds() {
                RecyclerView rv = (RecyclerView) search.findViewById(list);
                List<String> shown = new ArrayList<>();
                // The isShown check makes a hidden list read as empty, so a hidden history never
                // matches any words.
                for (int i = 0; rv.isShown() && i < rv.getChildCount(); i++) {
                    shown.add(((TextView) rv.getChildAt(i).findViewById(R.id.bt_search_name)).getText().toString());
                }
                // The comparison is an exact, ordered list, so an extra, missing or reordered word
                // keeps the wait going.
                return shown.equals(Arrays.asList(words));
            }
        });
    }

    /** A finger's tap on the word of a row, as the grid's touch listener sees it. */
    private static void tap(AppDriver app, RecyclerView rv, int row) {
        View word = rv.getChildAt(row).findViewById(R.id.bt_search_name);
        // Coordinates are in the RecyclerView's own frame: the row's offset plus the word's offset
        // inside the row plus half its size, the centre of the word.
        float x = rv.getChildAt(row).getLeft() + word.getLeft() + word.getWidth() / 2f;
        float y = rv.getChildAt(row).getTop() + word.getTop() + word.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart is read as a tap; app.idle then lets the
        // resulting start run.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.idle();
    }
}
