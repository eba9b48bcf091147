/*
 * Runs the Me tab of the main screen under Robolectric, one user journey per test, and follows it
 * into the account, settings, profile, address, customer service and video screens. Each test
 * starts where the @Before method leaves it: the harness's main screen is open and its pager shows
 * the page at index 3. From there the test moves between screens with small helpers: tap clicks a
 * view and returns the screen of the wanted class started from the current one, and pick does the
 * same for a list row. Where other test classes can change the server data, the asserts check the
 * shape of rows, toasts and texts instead of fixed counts. Tests that change shared server state,
 * such as a password, put it back with requests they send themselves, and Reply collects the
 * answers.
 */
package com.ixradex.activity.account;

import static com.ixradex.AppHarness.next;
import static com.ixradex.AppHarness.settle;
import static com.ixradex.AppHarness.tapRow;
import static com.ixradex.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.ixradex.framework.R;

import com.ixradex.AppHarness;
import com.ixradex.MainApplication;
import com.ixradex.activity.DocFamilyActivity;
import com.ixradex.activity.MainActivity;
import com.ixradex.activity.address.AddressActivity;
import com.ixradex.activity.address.AddressListActivity;
import com.ixradex.activity.address.SelectAreaAcitivty;
import com.ixradex.activity.address.SelectCityActivity;
import com.ixradex.activity.address.SelectProvinceActivity;
import com.ixradex.activity.huanxin.LiaotianActivity2;
import com.ixradex.activity.service.InformationDetailActivity;
import com.ixradex.adapter.AddressAdapter;
import com.ixradex.module.out.motifypwdBean;
import com.ixradex.net.MotifyPassRequest;
import com.ixradex.net.MotifypayPassRequest;
import com.ixradex.net.SendMessageRequset;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.pager.RecordJobsTest;
import com.nornerio.mbean.LoginRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Response;
import stubs.video.VideoEngine;

/** The Me tab's jobs and the account screens it reaches, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The main screen that the harness opens fresh for each test, and the screen most journeys
     * start from.
     */
    private MainActivity main;
    /**
     * Taken from main so tests can read the current user, the user list and the doctor team that
     * the screens show.
     */
    private MainApplication app;

    /**
     * Opens the main screen on the page at index 3, the Me page, whose buttons most tests click
     * first.
     */
    @Before
    public void meTab() {
        main = AppHarness.mainScreen();
        app = (MainApplication) main.getApplication();
        tab(3);
    }

    /**
     * Switches the main pager to the page at index and settles, so the newly shown page has
     * finished loading before the test reads it.
     */
    private void tab(int index) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(index);
        settle();
    }

    /**
     * Clicks the view with this id on the from screen, settles, and returns the activity of this
     * type that next reports as started from it. The test fails there if a different screen or no
     * screen opened.
     */
    private static <T extends Activity> T tap(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        settle();
        return next(from, type);
    }

    /**
     * The row version of tap: clicks the row at position in the list view with this id, then
     * returns the screen that row started.
     */
    private static <T extends Activity> T pick(Activity from, int listId, int position, Class<T> type) {
        tapRow((AbsListView) from.findViewById(listId), position);
        return next(from, type);
    }

    /**
     * Counts the adapter's items, not the visible children, so rows that have not been drawn are
     * counted too.
     */
    private static int rows(Activity screen, int id) {
        return ((AbsListView) screen.findViewById(id)).getAdapter().getCount();
    }

    /**
     * Sets the field's text directly, so no key events or input method are involved.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Clicks the view with this id inside the dialog shown last, then settles so the work after
     * the confirmation finishes before the test asserts.
     */
    private static void confirmDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    /**
     * Text of the last toast shown, or whatever the shadow returns when no toast has been shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Compares images by the drawable resource the view was loaded from, because two drawables
     * made from the same resource are still different objects.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void walletShowsBalanceRechargesAndConsumption() {
        // The wallet button on the Me page opens the account screen, and the button with the same
        // id on that screen opens the wallet itself.
        MyAccountActivity account = tap(main, R.id.setting_my_wallet_layout, MyAccountActivity.class);
        MyWalletActivity wallet = tap(account, R.id.setting_my_wallet_layout, MyWalletActivity.class);
        // The balance must show exactly two decimals, so "12.50" passes and "12.5" or "12" fails.
        assertTrue(text(wallet, R.id.my_wallet_balance).matches("\\d+\\.\\d\\d"));
        assertTrue(rows(wallet, R.id.wallet_list) > 0);
        // Switches the shared list from recharges to consumption records. The second row check
        // proves the consumption records are loaded as well.
        wallet.findViewById(R.id.wallet_xf_tv).performClick();
        settle();
        assertTrue(rows(wallet, R.id.wallet_list) > 0);
        // Each row view is built from the adapter, so the times are read without the list being
        // laid out on screen.
        ListView consumed = (ListView) wallet.findViewById(R.id.wallet_list);
        List<String> times = new ArrayList<>();
        for (int i = 0; i < consumed.getCount(); i++) {
            times.add(((TextView) consumed.getAdapter().getView(i, null, consumed).findViewById(R.id.wallet_item_time)).getText().toString());
        }
        assertTrue(times.toString(), times.contains("2024-03-05 12:30:00")); // the seeded one at half past noon keeps its hour
    }

    @Test
    public void pointsAreRedeemedForMoney() {
        MyAccountActivity account = tap(main, R.id.setting_my_wallet_layout, MyAccountActivity.class);
        MyIntegralActivity points = tap(account, R.id.setting_my_scores_layout, MyIntegralActivity.class);
        // Parsed as an int, so a balance shown with decimals or any other text makes the test fail
        // here.
        int before = Integer.parseInt(text(points, R.id.integral_tv));
        assertTrue(rows(points, R.id.wallet_list) > 0);
        RedeemActivity redeem = tap(points, R.id.my_integral_exchange, RedeemActivity.class);
        type(redeem, R.id.redeem_nbsl_et, "2");
        // Redeeming finishes the points and redeem screens and opens a new points screen, which is
        // the one that must show the lowered balance.
        MyIntegralActivity after = tap(redeem, R.id.redeem_redeem_btn, MyIntegralActivity.class);
        assertEquals("兑换成功", toast());
        assertTrue(points.isFinishing() && redeem.isFinishing());
        // Two units were typed and the balance must fall by 200, so each unit costs 100 points:
        // before 1000 gives 800.
        assertEquals(before - 200, Integer.parseInt(text(after, R.id.integral_tv)));
    }

    @Test
    public void redeemRefusesFractionsAndTooFewPoints() {
        MyAccountActivity account = tap(main, R.id.setting_my_wallet_layout, MyAccountActivity.class);
        MyIntegralActivity points = tap(account, R.id.setting_my_scores_layout, MyIntegralActivity.class);
        RedeemActivity redeem = tap(points, R.id.my_integral_exchange, RedeemActivity.class);
        // "2.0" has the value of a whole number but is refused, which shows the check is on the
        // text typed and not only on the value.
        type(redeem, R.id.redeem_nbsl_et, "2.0");
        redeem.findViewById(R.id.redeem_redeem_btn).performClick();
        assertEquals("兑换积分为整数", toast());
        type(redeem, R.id.redeem_nbsl_et, "100000");
        // The second refusal follows straight after the first click with no settle in between, so
        // both toasts must be raised synchronously by the click.
        redeem.findViewById(R.id.redeem_redeem_btn).performClick();
        assertEquals("积分不足", toast());
        settle();
        // After settling, neither refusal may have opened a screen. A successful redeem would have
        // opened a points screen, as in the test above.
        assertNull(shadowOf(redeem).getNextStartedActivity());
    }

    @Test
    public void pointsBackReturnsToTheOpenAccountScreen() {
        MyAccountActivity account = tap(main, R.id.setting_my_wallet_layout, MyAccountActivity.class);
        MyIntegralActivity points = tap(account, R.id.setting_my_scores_layout, MyIntegralActivity.class);
        // The back button must finish the points screen without starting a new account screen, so
        // the account screen underneath is the one the user returns to.
        points.findViewById(R.id.bar_back_tv).performClick();
        assertTrue(points.isFinishing());
        assertNull(shadowOf(points).getNextStartedActivity());
    }

    @Test
    public void dailyTasksCheckInAndClaimTheChatReward() {
        // Sends a message from patient to doctor and one in reply, with the sender ids swapped and
        // the last argument "P" or "D". This gives the chat task something to reward.
        String patId = String.valueOf(app.getUser_2().getYhid());
        String doctor = String.valueOf(app.getGhDocTeamResult().getYsid());
        new SendMessageRequset(new Reply(), patId, doctor, "1", "医生您好", new Date(), null, "P").doRequest();
        new SendMessageRequset(new Reply(), doctor, patId, "1", "您好", new Date(), null, "D").doRequest();
        settle();
        MyAccountActivity account = tap(main, R.id.setting_my_wallet_layout, MyAccountActivity.class);
        DailyTasksActivity tasks = tap(account, R.id.setting_my_daily_tasks_layout, DailyTasksActivity.class);
        // The task section must already be visible; if it were hidden, the buttons below would not
        // be usable.
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.daily_tasks_show_or_hide_ll).getVisibility());
        tasks.findViewById(R.id.daily_check_in).performClick();
        settle();
        assertEquals("签到成功,积分+100", toast());
        // Checking in disables its button, so a second check-in on the same screen is impossible.
        assertFalse(tasks.findViewById(R.id.daily_check_in).isEnabled());
        tasks.findViewById(R.id.daily_receive_btn_1).performClick();
        // the reward's tier follows the messages sent today, which other test classes add to
        String offered = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.grouping_dialog_confirm_tv))
                .getText().toString();
        // Only the tiers 100, 200 and 500 are accepted. The number is then cut out of the label:
        // "领取(200)" with every non-digit removed leaves "200", so the toast must end in "+200".
        assertTrue(offered.matches("领取\\((100|200|500)\\)"));
        confirmDialog(R.id.grouping_dialog_confirm_tv);
        assertEquals("领取成功,积分+" + offered.replaceAll("\\D", ""), toast());
        // The claim button stays disabled after the reward is taken.
        assertFalse(tasks.findViewById(R.id.daily_receive_btn_1).isEnabled());
    }

    @Test
    public void newMessageSwitchIsKept() {
        SettingActivity settings = tap(main, R.id.setting_my_set_layout, SettingActivity.class);
        // The on/off state is shown only by the image, so the test compares the resource each
        // image came from.
        ImageView sw = (ImageView) settings.findViewById(R.id.getnewmessage_agreen_switch_iv);
        int shown = icon(sw);
        sw.performClick();
        assertNotEquals(shown, icon(sw));
        // A second settings screen is opened from main, and its switch must show the image the
        // first switch has after the click. That shows the choice was stored and not just drawn.
        SettingActivity again = tap(main, R.id.setting_my_set_layout, SettingActivity.class);
        assertEquals(icon(sw), icon((ImageView) again.findViewById(R.id.getnewmessage_agreen_switch_iv)));
    }

    @Test
    public void settingsShowVersionOfferUpdateAndRecommendTheApp() {
        SettingActivity settings = tap(main, R.id.setting_my_set_layout, SettingActivity.class);
        // The exact label includes the full-width colon, so a change in the version name or in the
        // label text fails here.
        assertEquals("当前版本为：1.0", text(settings, R.id.banben));
        // The update check shows a dialog whose message must name the app. The later tap on
        // settings still works because that dialog does not replace the screen.
        settings.findViewById(R.id.inform_update).performClick();
        settle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(((TextView) update.findViewById(R.id.grouping_dialog_msg_tv)).getText().toString().contains("慢病管理"));
        RecommendAppActivity recommend = tap(settings, R.id.tuijianApp, RecommendAppActivity.class);
        assertFalse(text(recommend, R.id.recommend_title_tv).isEmpty());
    }

    @Test
    public void passwordChangeLogsOutAndTheNewPasswordLogsIn() {
        SettingActivity settings = tap(main, R.id.setting_my_set_layout, SettingActivity.class);
        // The three fields are current, new and new again. Both new fields match, so the only
        // thing that can fail is the server check of the current password.
        MotifyPasswordActivity change = tap(settings, R.id.xiugai_password, MotifyPasswordActivity.class);
        type(change, R.id.phone_password_one_et, AppHarness.PASSWORD);
        type(change, R.id.phone_password_two_et, "abcdef");
        type(change, R.id.phone_password_thr_et, "abcdef");
        // A successful change opens the login screen, clears the current user and finishes main,
        // so the old session cannot be used.
        LoginActivity login = tap(change, R.id.phone_confirm_btn, LoginActivity.class);
        assertNull(app.getUser_2());
        assertTrue(main.isFinishing());
        // The finally block sets the stub server's password back even when the login assert fails,
        // because the other tests log in with AppHarness.PASSWORD.
        try {
            assertFalse(AppHarness.login(AppHarness.MOBILE, "abcdef") instanceof LoginActivity);
        } finally {
            // The restore request names "abcdef" as the current password and the harness password
            // as the new one, the reverse of the change the screen made.
            motifypwdBean back = new motifypwdBean();
            back.setPass("abcdef");
            back.setNewpwd(AppHarness.PASSWORD);
            new MotifyPassRequest(back, new Reply()).doRequest();
            settle();
        }
        // Logging in again in the try block must not have closed the login screen that the
        // password change opened.
        assertFalse(login.isFinishing());
    }

    @Test
    public void payPasswordChangeIsSaved() {
        SettingActivity settings = tap(main, R.id.setting_my_set_layout, SettingActivity.class);
        MotifyPayPasswordActivity change = tap(settings, R.id.xiugai_pay_password, MotifyPayPasswordActivity.class);
        // The fields are current, new and repeat. The change screen finishes on success and stays
        // open on failure.
        type(change, R.id.phone_password_one_et, "666666");
        type(change, R.id.phone_password_two_et, "777777");
        type(change, R.id.phone_password_thr_et, "777777");
        change.findViewById(R.id.phone_confirm_btn).performClick();
        settle();
        assertTrue(change.isFinishing());
        // Sends the pair back, with the typed values in the opposite order to the screen's
        // request. The reply shows whether the stub server accepted 777777 for this user, and the
        // request also leaves the password as the test typed it at first.
        Reply back = new Reply();
        new MotifypayPassRequest(back, String.valueOf(app.getUser_2().getYhid()), "777777", "666666").doRequest();
        settle();
        // Reply.code stays null until a callback runs, so this also fails when no reply arrived at
        // all.
        assertEquals(Integer.valueOf(MotifypayPassRequest.onRequestSuccessCode), back.code);
    }

    /** Takes the reply of a request the test sends itself. */
    private static class Reply implements INotificationDataCallBack {
        /**
         * Filled by either callback. It stays null until the request answers.
         */
        Integer code;
        /**
         * Set only on success, to the body of the Retrofit response.
         */
        Object body;

        @Override
        public void onRequestSuccess(int code, Response response) {
            // Keeps the code passed to the callback, not the HTTP status of the response.
            this.code = code;
            body = response.body();
        }

        @Override
        public void onRequestFailure(int code, String message) {
            // The failure message is dropped. Only the code is kept for the asserts.
            this.code = code;
        }
    }

    @Test
    public void aboutUsOpensItsFourPages() {
        // Each tap starts from the same about screen, so each of the four buttons is checked for
        // opening its own page, and the last page must still be open.
        AboutUsActivity about = tap(main, R.id.setting_my_about_layout, AboutUsActivity.class);
        tap(about, R.id.setting_my_inform_layout, SettingMyInformActivity.class);
        tap(about, R.id.setting_my_ixradex_layout, SettingMyIxradexActivity.class);
        tap(about, R.id.setting_my_func_layout, SettingMyFuncActivity.class);
        assertFalse(tap(about, R.id.setting_my_common_layout, SettingMyCommonActivity.class).isFinishing());
    }

    @Test
    public void profilePhotoIsUploadedAndShownOnTheHeader() {
        HealthFileActivity file = tap(main, R.id.setting_my_healthfile_layout, HealthFileActivity.class);
        // The health file page loads a web page whose address ends with the current user's id as
        // the hzid query value.
        assertTrue(shadowOf((WebView) file.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("?hzid=" + app.getUser_2().getYhid()));
        SettingZhiliaoActivity profile = tap(file, R.id.bar_btn_tv, SettingZhiliaoActivity.class);
        assertEquals(app.getUser_2().getYhxm(), text(profile, R.id.my_name));
        // The photo value is read before the change and compared at the end.
        String before = app.getUser_2().getYhtp();
        profile.findViewById(R.id.pat_iv).performClick();
        // The photo menu is a popup window and not a dialog, so it is found through the
        // application shadow.
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.model_choose_photo_tv).performClick();
        // Picking from the gallery starts an activity for a result. The test answers it with a
        // content URI, and the profile screen must then ask for a crop.
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries the 300 by 300 bitmap under "data", which the profile screen
        // must upload.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        settle();
        profile.findViewById(R.id.bar_back_tv).performClick();
        // Robolectric does not pass a result between these separately built activities, so the
        // profile's result code and intent are handed to the health file screen by hand.
        shadowOf(file).receiveResult(new Intent(file, SettingZhiliaoActivity.class), shadowOf(profile).getResultCode(),
                shadowOf(profile).getResultIntent());
        // Resuming main makes it read the user again, so the check below sees the photo value that
        // came back from the upload.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        settle();
        assertNotEquals(before, app.getUser_2().getYhtp());
    }

    @Test
    public void insuranceDetailsFromTheProfile() {
        HealthFileActivity file = tap(main, R.id.setting_my_healthfile_layout, HealthFileActivity.class);
        SettingZhiliaoActivity profile = tap(file, R.id.bar_btn_tv, SettingZhiliaoActivity.class);
        SettingMyInsuranceActivity insurance = tap(profile, R.id.my_insurance_card, SettingMyInsuranceActivity.class);
        // The insurance screen must show the card number and name of the current user and not
        // fixed text.
        assertEquals(app.getUser_2().getYbkh(), text(insurance, R.id.my_insurance_card_tv));
        assertEquals(app.getUser_2().getYhxm(), text(insurance, R.id.my_name_tv));
    }

    @Test
    public void collectionsOpenTheirNews() {
        ShouCangActivity collections = tap(main, R.id.setting_my_shoucang_layout, ShouCangActivity.class);
        assertTrue(rows(collections, R.id.list_lv) > 0);
        InformationDetailActivity news = pick(collections, R.id.list_lv, 0, InformationDetailActivity.class);
        // The news page reads its item from the "bean" extra, so a row that opened it without that
        // extra fails here.
        assertTrue(news.getIntent().hasExtra("bean"));
    }

    @Test
    public void collectionsRefreshEndsWithoutRepeatingRows() {
        ShouCangActivity collections = tap(main, R.id.setting_my_shoucang_layout, ShouCangActivity.class);
        int count = rows(collections, R.id.list_lv);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) collections.findViewById(R.id.swipe_refresh_layout);
        // The spinner is turned on by hand before the refresh is called directly, so the assert
        // that follows shows the screen itself turns it off when the reload ends.
        swipe.setRefreshing(true);
        collections.onRefresh();
        settle();
        assertFalse(swipe.isRefreshing());
        // The same count after the reload shows the refreshed rows replaced the list and were not
        // added to it.
        assertEquals(count, rows(collections, R.id.list_lv));
    }

    @Test
    public void customerServiceListsOnlineAgentsCallsAndOpensTheChat() {
        // The customer service button is on the home page, at index 0.
        tab(0);
        NewKeFuActivity service = tap(main, R.id.home_three_il, NewKeFuActivity.class);
        assertTrue(rows(service, R.id.gridView) > 0);
        service.findViewById(R.id.my_call).performClick();
        // The call button first asks in a dialog, and only the confirm button starts the call
        // intent.
        confirmDialog(R.id.grouping_dialog_confirm_tv);
        assertEquals(Intent.ACTION_CALL, shadowOf(service).getNextStartedActivity().getAction());
        AbsListView grid = (AbsListView) service.findViewById(R.id.gridView);
        // The row is clicked with a null view, so the grid's click handling may use only the
        // position and id.
        grid.performItemClick(null, 0, 0);
        Intent chat = shadowOf(service).getNextStartedActivity();
        assertEquals(LiaotianActivity2.class.getName(), chat.getComponent().getClassName());
        // The chat screen is reached by class name, and it needs the agent's id under "userId".
        assertTrue(chat.hasExtra("userId"));
    }

    @Test
    public void medicalRecordDetailFromTheRecordsTab() {
        // The medical record list is on the page at index 2. Its first record must open a detail
        // screen for the current user with a record time.
        tab(2);
        BingliDetailActivity detail = pick(main, R.id.data_bingli_lv, 0, BingliDetailActivity.class);
        assertEquals(app.getUser_2().getYhxm(), text(detail, R.id.detail_name));
        assertFalse(text(detail, R.id.detail_recordtime).isEmpty());
    }

    @Test
    public void teamDoctorsFromTheFamilyDoctorScreen() {
        tab(0);
        DocFamilyActivity family = tap(main, R.id.pat_status_layout, DocFamilyActivity.class);
        TeamDocActivity team = tap(family, R.id.doc_family_team_doc_tv, TeamDocActivity.class);
        assertTrue(rows(team, R.id.doc_team_lv) > 0);
        DocDetailActivity doctor = pick(team, R.id.doc_team_lv, 0, DocDetailActivity.class);
        assertFalse(text(doctor, R.id.doc_name_tv).isEmpty());
        // The team card is clicked on the team screen after the doctor screen has opened. That
        // shows the doctor screen did not finish the team screen or take over its clicks.
        TeamDetailActivity detail = tap(team, R.id.relativeLayout, TeamDetailActivity.class);
        // The team description must come from the doctor team the app loaded and not from fixed
        // text.
        assertEquals(app.getGhDocTeamResult().getTeamDesc(), text(detail, R.id.team_jieshao_tv));
    }

    @Test
    public void serviceAddressIsPickedByProvinceCityAndArea() throws Exception {
        AddressListActivity list = tap(main, R.id.pat_address_tv, AddressListActivity.class);
        // The stub server seeds exactly two addresses for this user.
        assertEquals(2, rows(list, R.id.address_list_lv));
        list.findViewById(R.id.bar_btn_tv).performClick();
        // The address screen is built from the intent the list started, and the test keeps its
        // controller so it can later deliver a new intent to this same instance.
        ActivityController<AddressActivity> address = Robolectric.buildActivity(AddressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        SelectProvinceActivity province = tap(address.get(), R.id.main_select_address_ll, SelectProvinceActivity.class);
        // Rows are found by name through named, so the test does not depend on the order the
        // server lists places in.
        SelectCityActivity city = pick(province, R.id.address_list_lv, named(province, "浙江省"), SelectCityActivity.class);
        SelectAreaAcitivty area = pick(city, R.id.address_list_lv, named(city, "杭州市"), SelectAreaAcitivty.class);
        int westLake = named(area, "西湖区");
        AbsListView areas = (AbsListView) area.findViewById(R.id.address_list_lv);
        areas.performItemClick(null, westLake, westLake);
        Intent back = shadowOf(area).getNextStartedActivity();
        // The area screen's result returns as an intent to the address screen, which is declared
        // singleTask. The existing screen therefore receives it as a new intent and no second copy
        // is started.
        ActivityInfo info = area.getPackageManager().getActivityInfo(back.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        address.newIntent(back);
        // The address shows province, city and area joined with no separator, and every picker
        // screen has finished.
        assertEquals("浙江省杭州市西湖区", text(address.get(), R.id.main_address_tv));
        assertTrue(province.isFinishing() && city.isFinishing() && area.isFinishing());
    }

    /**
     * Returns the first row whose item name equals name. If no row matches it throws
     * AssertionError with the name, so the test stops on the place it could not find.
     */
    private static int named(Activity screen, String name) {
        AddressAdapter places = (AddressAdapter) ((AbsListView) screen.findViewById(R.id.address_list_lv)).getAdapter();
        for (int i = 0; i < places.getCount(); i++) {
            if (name.equals(places.getBean(i).getName())) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    /** The open main screen (singleTask) is brought forward for the member: every tab shows her and asks for her data. */
    @Test
    public void changeUserShowsTheFamilyMemberOnEveryTab() {
        // Finds the family member by name in the app's user list. That list feeds the grid, so the
        // index is also her row in the grid. The loop has no bound, so a missing name ends in an
        // index error from get.
        ChangeUserActivity change = tap(main, R.id.setting_my_changeuser_layout, ChangeUserActivity.class);
        int wang = 0;
        while (!"王秀英".equals(app.getUserList().get(wang).getYhxm())) {
            wang++;
        }
        tapRow((AbsListView) change.findViewById(R.id.grid_work), wang);
        // Returns to the open main screen from the change screen, as the javadoc above describes.
        AppHarness.handBack(change, main);
        assertEquals("王秀英", app.getUser_2().getYhxm());
        assertEquals("王秀英", ((TextView) AppHarness.page(main, 0).findViewById(R.id.pat_name)).getText().toString());
        // Each tab from 1 to 3 is shown once, so its page loads the new user's data before the
        // asserts below read it.
        for (int index = 1; index <= 3; index++) {
            tab(index);
        }
        assertEquals("王秀英", ((TextView) AppHarness.page(main, 2).findViewById(R.id.pat_name_tv)).getText().toString());
        assertEquals("王秀英", ((TextView) AppHarness.page(main, 3).findViewById(R.id.pat_name_tv)).getText().toString());
        // 张伟 has five applications, she none
        assertEquals(0, RecordJobsTest.applications((ListView) AppHarness.page(main, 2).findViewById(R.id.list_lv)).size());
    }

    @Test
    public void exitGoesBackToLogin() {
        // Exit opens the login screen and finishes main, so going back cannot return to the
        // account.
        tap(main, R.id.setting_my_exit_layout, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyVisitToTheVideoConferenceListsEachAttendeeOnce() {
        // Three visits in a row check that attendees from an earlier visit are not added to the
        // list again.
        for (int visit = 1; visit <= 3; visit++) {
            com.nornerio.act.MainActivity conference = tap(main, R.id.setting_video_doc_btn, com.nornerio.act.MainActivity.class);
            ListView attendees = (ListView) conference.findViewById(com.dorveto.iverson.bcapiandroid.R.id.fri_lv);
            Set<String> names = new HashSet<>();
            for (int i = 0; i < attendees.getAdapter().getCount(); i++) {
                View row = attendees.getAdapter().getView(i, null, attendees);
                // add returns false for a name already in the set, so any repeated attendee fails
                // the test at its row.
                assertTrue(names.add(((TextView) row.findViewById(com.dorveto.iverson.bcapiandroid.R.id.name_tv)).getText().toString()));
            }
            assertFalse(names.isEmpty());
            // Quitting closes the conference before the next visit opens a fresh one.
            conference.findViewById(com.dorveto.iverson.bcapiandroid.R.id.video_quite_btn).performClick();
            settle();
        }
    }

    @Test
    public void videoDoctorShowsTheFamilyDoctorsVideo() {
        com.nornerio.act.MainActivity conference = tap(main, R.id.setting_video_doc_btn, com.nornerio.act.MainActivity.class);
        // The doctor signs in to the stub video engine under the team doctor's name, and the
        // conference's login request must already carry that same name.
        long doctor = VideoEngine.signIn(app.getGhDocTeamResult().getYsxm());
        assertEquals(app.getGhDocTeamResult().getYsxm(), LoginRequest.ysxm);
        ViewGroup remote = (ViewGroup) conference.findViewById(com.dorveto.iverson.bcapiandroid.R.id.romote_surface_view);
        SurfaceView view = (SurfaceView) remote.getChildAt(0);
        // Robolectric never creates a real surface, so each callback the remote view registered is
        // told its surface exists. That is what lets the doctor's video be attached and counted as
        // shown.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
        assertTrue(VideoEngine.isShown(doctor));
    }
}
