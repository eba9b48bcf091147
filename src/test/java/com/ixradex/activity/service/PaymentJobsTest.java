/*
 * Drives package purchases and wallet recharges under Robolectric, and checks some results on the
 * server by reading its pages directly with read. payScreen goes from the home tab through the
 * packages and a package's detail to the pay screen; rechargeScreen goes from the Me tab through
 * the account and the wallet to the recharge screen. The static paid flags on PayTask and
 * WXAPIFactory decide whether a payment succeeds, and tearDown clears them after each test. Each
 * test that reaches the pay-success screen either taps on at once or checks that nothing opens
 * after its countdown would have run out.
 */
package com.ixradex.activity.service;

import static com.ixradex.AppHarness.next;
import static com.ixradex.AppHarness.settle;
import static com.ixradex.AppHarness.text;
import static com.ixradex.activity.order.BookingJobsTest.row;
import static com.ixradex.activity.order.BookingJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.ixradex.framework.R;
import cn.ixradex.framework.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.ixradex.AppHarness;
import com.ixradex.activity.MainActivity;
import com.ixradex.activity.account.MyAccountActivity;
import com.ixradex.activity.account.MyWalletActivity;
import com.ixradex.activity.account.OrderActivity;
import com.ixradex.activity.order.BookingJobsTest;
import com.ixradex.net.RechargeMyWalletRequest;
import com.ixradex.net.base.Constraint;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Packages bought and paid, the wallet recharged, and the pay-success screen after them. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    /**
     * The flags are static, so without this reset a later test's first payment would succeed
     * instead of failing.
     */
    @After
    public void tearDown() {
        PayTask.paid = false;
        WXAPIFactory.paid = false;
    }

    /** From the home tab's packages to the pay screen of the order made for the pack, which shows the price. */
    private static SelectPayWayActivity payScreen(String pack, String price) {
        MainActivity main = AppHarness.mainScreen();
        main.findViewById(R.id.home_six_il).performClick();
        TastePackageActivity packs = next(main, TastePackageActivity.class);
        ListView packList = (ListView) packs.findViewById(R.id.list_lv);
        tap(packList, row(packList, pack), 0);
        ComboDetailActivity detail = next(packs, ComboDetailActivity.class);
        detail.findViewById(R.id.buy_btn).performClick();
        settle();
        // Buying closes the detail screen, and the order made for it is shown on the pay screen.
        assertTrue(detail.isFinishing());
        SelectPayWayActivity pay = next(detail, SelectPayWayActivity.class);
        assertEquals(pack, text(pay, R.id.product_subject));
        // The price is compared as the screen formats it, for example "￥199.0".
        assertEquals(price, text(pay, R.id.zifei_price));
        return pay;
    }

    @Test
    public void packageIsPaidByAlipayThenTheOrdersOpenOnce() throws Exception {
        SelectPayWayActivity pay = payScreen("基础体检套餐", "￥199.0");
        pay.findViewById(R.id.pay).performClick();
        settle();
        // With the flag false, the first Alipay attempt fails and the pay screen stays open.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        PayTask.paid = true;
        pay.findViewById(R.id.pay).performClick();
        settle();
        PaySuccessActivity success = next(pay, PaySuccessActivity.class);
        assertTrue(pay.isFinishing());
        success.findViewById(R.id.tz_pay_btn).performClick();
        next(success, OrderActivity.class);
        // the countdown stops at the button: nothing opens when it would have run out
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(success).getNextStartedActivity());
    }

    @Test
    public void packageIsPaidByWeChat() {
        SelectPayWayActivity pay = payScreen("基础体检套餐", "￥199.0");
        WXAPIFactory.paid = true;
        pay.findViewById(R.id.select_wx_ll).performClick();
        pay.findViewById(R.id.pay).performClick();
        settle();
        // A WeChat payment passes through WXPayEntryActivity before the pay-success screen.
        leave(next(next(pay, WXPayEntryActivity.class), PaySuccessActivity.class));
    }

    @Test
    public void aFreePackageIsPaidAsFree() throws Exception {
        // The free package costs "￥0.0", so paying opens the success screen without any payment
        // flag being set.
        SelectPayWayActivity pay = payScreen("签约居民免费体检", "￥0.0");
        pay.findViewById(R.id.pay).performClick();
        settle();
        leave(next(pay, PaySuccessActivity.class));
        // The order number comes from the pay screen's "ddbh" extra and selects this order's
        // detail page on the server.
        String order = Constraint.HtmlUriList.getServiceBuy_orderDetail().getUri() + "?ddbh=" + pay.getIntent().getStringExtra("ddbh");
        // Polls every 50 ms for up to 5 seconds, because settle does not wait for that call.
        for (long end = System.currentTimeMillis() + 5000; !read(order).contains("已支付") && System.currentTimeMillis() < end; ) {
            Thread.sleep(50); // the pay-success call goes out on its own client
        }
        // The page is read once more after the loop, so a timeout fails on the page's current
        // state.
        assertTrue(read(order).contains("已支付"));
    }

    /** Taps on at once, so that no countdown runs on into the next test. */
    private static void leave(PaySuccessActivity success) {
        success.findViewById(R.id.tz_pay_btn).performClick();
    }

    @Test
    public void packageIsPaidWithTheWalletsCoins() throws Exception {
        SelectPayWayActivity pay = payScreen("基础体检套餐", "￥199.0");
        // Tops up the wallet through the request itself before coins are chosen; "199" matches the
        // package price.
        new RechargeMyWalletRequest(pay, "10001", "199", "1", "支付宝").doRequest();
        settle();
        pay.findViewById(R.id.select_xxb_ll).performClick();
        pay.findViewById(R.id.pay).performClick();
        // No settle is needed here: the coins screen is taken straight after the click.
        XXBPayActivity coins = next(pay, XXBPayActivity.class);
        WebView web = (WebView) coins.findViewById(R.id.web_page_wv);
        String page = shadowOf(web).getLastLoadedUrl();
        // The order number is taken from the digits after "ddbh=" in the URL the coins page
        // loaded.
        Matcher ddbh = Pattern.compile("ddbh=(\\d+)").matcher(page);
        assertTrue(ddbh.find());
        // what the page's form sends with the pay password, then its link on
        assertTrue(read(Constraint.HtmlUriList.getServiceBuy_payPassword().getUri() + "?ddbh=" + ddbh.group(1) + "&pwd=666666").contains("完成"));
        // Handing the success link to the page's WebViewClient acts as if the page had followed
        // it, and the client opens the pay-success screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                Constraint.HtmlUriList.getServiceBuy_paySuccess().getUri() + "?ddbh=" + ddbh.group(1));
        leave(next(coins, PaySuccessActivity.class));
    }

    @Test
    public void servicePagesPayLinkOpensThePayScreen() throws Exception {
        AppHarness.mainScreen();
        String page = read(Constraint.HtmlUriList.getServiceBuy_orderDetail().getUri() + "?hzid=10001&packId=2");
        // Takes the first app-scheme link on the service page; its "&amp;" comes from HTML
        // escaping and is turned back into "&" before parsing.
        Matcher link = Pattern.compile("href=\"(ixradex://[^\"]+)\"").matcher(page);
        assertTrue(link.find());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link.group(1).replace("&amp;", "&")));
        // The link must resolve, through the package manager, to the pay screen before the screen
        // is built from it.
        assertEquals(SelectPayWayActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        SelectPayWayActivity pay = Robolectric.buildActivity(SelectPayWayActivity.class, view).setup().get();
        assertEquals("中老年体检套餐", text(pay, R.id.product_subject));
        // packId 2 selects this package, so the pay screen shows its name and price.
        assertEquals("￥599.0", text(pay, R.id.zifei_price));
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // "\\A" matches only at the start of input, so next() returns the whole body as one
            // token; an empty body throws NoSuchElementException. try-with-resources closes the
            // stream.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** From the Me tab through the account and the wallet to the recharge screen. */
    private static RechargeMyWalletActivity rechargeScreen() {
        MainActivity main = AppHarness.mainScreen();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
        settle();
        // The main screen's wallet entry opens the account screen, which has its own entry under
        // the same id that opens the wallet.
        main.findViewById(R.id.setting_my_wallet_layout).performClick();
        MyAccountActivity account = next(main, MyAccountActivity.class);
        account.findViewById(R.id.setting_my_wallet_layout).performClick();
        MyWalletActivity wallet = next(account, MyWalletActivity.class);
        wallet.findViewById(R.id.my_wallet_recharge).performClick();
        return next(wallet, RechargeMyWalletActivity.class);
    }

    private static BigDecimal balance(RechargeMyWalletActivity recharge) {
        // Strips everything but digits and dots, so "￥12.50" becomes "12.50"; text without digits
        // gives "" and BigDecimal throws.
        return new BigDecimal(text(recharge, R.id.show_my_money).replaceAll("[^0-9.]", ""));
    }

    @Test
    public void walletIsRechargedByAlipay() {
        RechargeMyWalletActivity recharge = rechargeScreen();
        BigDecimal before = balance(recharge);
        PayTask.paid = true;
        ((EditText) recharge.findViewById(R.id.recharge_money)).setText("2.01");
        recharge.findViewById(R.id.pay).performClick();
        settle();
        PaySuccessActivity success = next(recharge, PaySuccessActivity.class);
        success.findViewById(R.id.tz_pay_btn).performClick();
        MyWalletActivity wallet = next(success, MyWalletActivity.class);
        // compareTo ignores scale while equals does not, so 12.01 and 12.010 still match; for
        // example 10.00 + 2.01 must show as 12.01.
        assertEquals(0, before.add(new BigDecimal("2.01")).compareTo(new BigDecimal(text(wallet, R.id.my_wallet_balance))));
    }

    @Test
    public void walletIsRechargedByWeChat() throws Exception {
        RechargeMyWalletActivity recharge = rechargeScreen();
        WXAPIFactory.paid = true;
        recharge.findViewById(R.id.select_wx_ll).performClick();
        ((EditText) recharge.findViewById(R.id.recharge_money)).setText("10");
        recharge.findViewById(R.id.pay).performClick();
        settle();
        PaySuccessActivity success = next(next(recharge, WXPayEntryActivity.class), PaySuccessActivity.class);
        // The recharge reports success with a toast as the success screen opens.
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // back during the countdown: nothing opens when it would have run out
        success.onBackPressed();
        // onBackPressed only finishes the screen, and Robolectric runs no lifecycle on its own, so
        // the screen is destroyed by hand here and its countdown can stop.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(success);
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(success).getNextStartedActivity());
    }

    @Test
    public void rechargeRefusesAnEmptyZeroOrSubCentAmount() {
        RechargeMyWalletActivity recharge = rechargeScreen();
        // Each pair is an input and its refusal toast: empty, zero, and an amount with three
        // decimals.
        String[][] refused = {{"", "请输入充值金额"}, {"0", "充值金额不得为0元"}, {"2.015", "充值金额最小为0.01元"}};
        for (String[] amount : refused) {
            ((EditText) recharge.findViewById(R.id.recharge_money)).setText(amount[0]);
            recharge.findViewById(R.id.pay).performClick();
            settle();
            assertEquals(amount[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused amounts opened a screen.
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }
}
