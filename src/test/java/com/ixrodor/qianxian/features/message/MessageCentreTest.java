/*
 * Drives the app on Robolectric through AppDriver against the ShopServer state, checking the
 * unread badge on the personal tab, the message centre's one row per message type, and the list of
 * one type. Messages are put into the seeded account before the app loads them. Each step waits on
 * a condition because loading is asynchronous. Server-side unread counts and call counts then show
 * what opening a list did to the stored messages.
 */
package com.ixrodor.qianxian.features.message;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.authentication.LoginActivity;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.personal.FragmentPersonals;
import com.ixrodor.qianxian.features.personal.activity.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Seed;
import shopserver.ShopServer;

import static com.ixrodor.qianxian.features.home.HomeTest.count;
import static com.ixrodor.qianxian.features.home.HomeTest.home;
import static com.ixrodor.qianxian.features.home.HomeTest.started;
import static com.ixrodor.qianxian.features.home.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The unread count, the message centre with one row a message type, the list of one type, which reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Test
    public void theMessageCentreFromThePersonalTabCountsEachTypeAndOpeningATypeReadsIt() {
        final AppDriver app = new AppDriver();
        app.signedIn();
        // The ten messages go into the first seeded account before home starts, so the first
        // unread fetch already counts them.
        Seed.Account account = ShopServer.state().seed.accounts.get(0);
        for (int i = 0; i < 10; i++) {
            Seed.Message m = new Seed.Message();
            m.MsgID = 100 + i;
            m.Type = 1;
            m.Title = "周末特惠" + i;
            m.Content = "周末特惠第" + i + "期";
            m.DateTime = "2024-05-1" + i + " 09:00:00";
            account.messages.add(m);
        }
        HomeActivity home = home(app, "深圳");
        home.findViewById(R.id.rb_personal).performClick();
        app.waitFor("the unread badge", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // 13 is the ten added type-1 messages, plus two type-1 messages and one other
                // unread message already in the seed, as the list of 12 and the leftover count of
                // 1 below show.
                return FragmentPersonals.mBadgeMessage != null && FragmentPersonals.mBadgeMessage.isShown()
                        && "13".equals(FragmentPersonals.mBadgeMessage.getText().toString());
            }
        });

        app.click(R.id.rl_personal_msg);
        MessageActivity centre = app.waitForScreen(MessageActivity.class);
        final RecyclerView types = (RecyclerView) centre.findViewById(R.id.rcv_message);
        app.waitFor("the message types", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // Only the two types that hold messages get a row, type 1 first.
                return types.getChildCount() == 2;
            }
        });
        View activity = types.getChildAt(0);
        assertEquals("活动消息", text(activity, R.id.tv_message_title));
        assertEquals("今日限时抢购已开场，苹果低至29.90元一箱", text(activity, R.id.tv_message_content));
        // Twelve unread messages show as "10+" rather than as their number.
        assertEquals("10+", text(activity, R.id.tv_message_count));
        assertEquals("订单消息", text(types.getChildAt(1), R.id.tv_message_title));
        assertEquals("1", text(types.getChildAt(1), R.id.tv_message_count));

        // A real touch goes through the list's own touch handling, which opens the list of the
        // row's type.
        tapRow(app, types, 0);
        MessageListActivity list = app.waitForScreen(MessageListActivity.class);
        final RecyclerView messages = (RecyclerView) list.findViewById(R.id.rcv_message_list);
        app.waitFor("the activity messages", new AppDriver.Condition() {
            @Override
            public boolean holds() {
                // Waits for all 12 type-1 messages in the adapter and at least one laid-out row
                // before any row is read.
                return messages.getAdapter().getItemCount() == 12 && messages.getChildCount() > 0;
            }
        });
        assertTrue(app.describe().contains("活动消息"));
        assertEquals("限时抢购", text(messages.getChildAt(0), R.id.tv_message_list_title));
        assertTrue(messages.getChildAt(0).findViewById(R.id.iv_message_list_unread).isShown());
        // Opening the list marked every type-1 message read on the server, leaving only the order
        // message unread.
        assertEquals(0, ShopServer.state().unreadMessages(1));
        assertEquals(1, ShopServer.state().unreadMessages(null));
        // The unread counts were asked for at least twice across the personal page and the centre.
        assertTrue(count("GetMsgCustomerCount") >= 2);

        list.finish();
        app.waitForScreen(MessageActivity.class);
        // On return the centre has reloaded, so the type-1 row hides its count.
        assertFalse(types.getChildAt(0).findViewById(R.id.tv_message_count).isShown());
    }

    @Test
    public void signedOutTheMessageCentreAsksToLogIn() {
        AppDriver app = new AppDriver();
        MessageActivity centre = app.start(MessageActivity.class);
        // Signed out, the centre shows its login prompt and hides the ptr_message view.
        assertTrue(centre.findViewById(R.id.rl_message_unlogin).isShown());
        assertFalse(centre.findViewById(R.id.ptr_message).isShown());
        app.click(R.id.btn_message_login);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        app.settle();
        // settle lets pending work run first, so zero calls shows the centre never asked for its
        // messages while signed out.
        assertEquals(0, count("GetMsgHome"));
    }

    /** A finger's tap on a row of the list. */
    private static void tapRow(AppDriver app, RecyclerView list, int row) {
        // Down and up at the row's centre 50 ms apart are dispatched to the list rather than
        // calling performClick on the row, so the list's touch handling sees a tap; idle then runs
        // what the tap set off.
        View child = list.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.idle();
    }
}
