/*
 * Drives real screens through AppDriver and checks what the share panel offers and what reaches
 * the system share sheet. The OnekeyShare stub turns a share into an ACTION_SEND chooser and
 * reports it completed at once. The first test opens a product's details by its system number and
 * shares it to WeChat. The second calls ShareTool directly on an unrelated screen with all-empty
 * fields to check the defaults. Both tests end in shared(), which confirms that the panel closed,
 * the chooser started and the completion toast appeared, then returns the wrapped send intent.
 */
package com.ixrodor.qianxian.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrodor.qianxian.AppDriver;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.productlist.ProductDetailsActivity;
import com.ixrodor.qianxian.features.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing: the share panel offers the two WeChat targets and hands the title, text and link to the share stand-in
 * (the system's share sheet).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToolTest {

    @Test
    public void productDetailsShareHandsTheProductsTextAndLinkToWeChat() {
        AppDriver app = new AppDriver();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        intent.putExtra("productSysNo", 1001);
        ProductDetailsActivity details = app.start(intent);
        final TextView price = (TextView) details.findViewById(R.id.tv_details_price);
        // The price being filled and no dialog being open means the product has loaded, so the
        // dialog found after the click is the share panel.
        app.waitFor("the product", () -> price.getText().length() > 0 && app.dialog() == null);
        app.click(R.id.tv_details_share);

        Dialog panel = app.dialog();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.wechat_share_layout).getVisibility());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.wechat_friends_share_layout).getVisibility());
        // Only the two WeChat rows show; the tencentqq and sina rows stay in the layout but are
        // hidden.
        assertEquals(View.GONE, panel.findViewById(R.id.tencentqq_share_layout).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.sina_share_layout).getVisibility());
        app.click(R.id.wechat_share_layout);
        Intent shared = shared(app, details);
        assertEquals("烟台红富士苹果", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        // The stub joins text and link with a newline, so the body is the shared text followed by
        // the product link ending in 1001.
        assertEquals("脆甜多汁\nhttp://m.shop.example/product/1001", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emptyFieldsGetTheWeChatDefaults() {
        AppDriver app = new AppDriver();
        Activity screen = app.start(SettingActivity.class);
        app.waitFor("the screen's own loading", () -> app.dialog() == null);
        // All four arguments are empty, so every value asserted below comes from ShareTool's own
        // defaults.
        new ShareTool(screen).prepareToShare("", "", "", "");
        app.click(R.id.wechat_friends_share_layout);
        Intent shared = shared(app, screen);
        assertEquals("千鲜供应链", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(screen.getString(R.string.special_share_content_) + "\nhttp://m.shop.example",
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The share panel closed, the share sheet opened with what is shared, and the completed share told. */
    private static Intent shared(AppDriver app, Activity screen) {
        // A null dialog means the panel dismissed itself when a target was clicked.
        assertEquals(null, app.dialog());
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The toast comes from the completion callback, which the stub fires right after starting
        // the chooser.
        assertEquals(screen.getString(R.string.ssdk_oks_share_completed), ShadowToast.getTextOfLatestToast());
        // The chooser wraps the actual send intent in EXTRA_INTENT; subject and text are read from
        // that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }
}
