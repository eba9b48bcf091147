/*
 * Checks the main screen's tabs, home entries, banners, city choice, family switch, update prompt,
 * forced logout and back handling. setUp logs the default patient in through
 * AppHarness.mainScreen, so each test starts on a settled MainActivity with its data loaded from
 * the stub server. tap, assertOpens and shown read what a click left behind. tap takes the next
 * started Intent from main, so each call sees only what its own click started. shown looks for a
 * dialog by type among all the dialogs Robolectric recorded.
 */
package com.ixradex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.ixradex.framework.R;

import com.common.utile.DataSave;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ixradex.AppHarness;
import com.ixradex.MainApplication;
import com.ixradex.activity.account.DoQuestionnaireListActivity;
import com.ixradex.activity.account.LoginActivity;
import com.ixradex.activity.account.NewKeFuActivity;
import com.ixradex.activity.account.PrescriptionHistoryRecordActivity;
import com.ixradex.activity.chronicdiseasemanagement.ChronicDiseaseManagementActivity;
import com.ixradex.activity.dialog.NormalDialog1;
import com.ixradex.activity.dialog.NormalDialogforceout;
import com.ixradex.activity.order.SelectHZCityActivity;
import com.ixradex.activity.order.SelectHospitalActivity;
import com.ixradex.activity.orderconsult.ReportConsultActivity;
import com.ixradex.activity.service.AppointmentWebActivity;
import com.ixradex.activity.service.ComplaintTypeActivity;
import com.ixradex.activity.service.HealthBaikeActivity;
import com.ixradex.activity.service.HealthNewsActivity;
import com.ixradex.activity.service.InformationDetailActivity;
import com.ixradex.activity.service.TastePackageActivity;
import com.ixradex.activity.signdoc.SignDocActivity;
import com.ixradex.adapter.ViewPagerImageAdapter;
import com.ixradex.citydb.geography.ChinaDao;
import com.ixradex.module.in.HosNewsResult;
import com.ixradex.pager.base.BasePager;
import com.ixradex.view.MarqueeTextView;
import com.ixradex.view.RefreshList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ScheduledExecutorService;

/** The main screen's jobs, from the main screen as the default patient (张伟, signed with a team) reaches it. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * Rebuilt before every test, so no state carries over between tests.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        main = AppHarness.mainScreen();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps a view and returns the Intent it started (from the screen or the application context). */
    private Intent tap(View view) {
        view.performClick();
        AppHarness.settle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Fails with the expected screen's name when nothing started, rather than with a bare null.
     */
    private void assertOpens(Class<? extends Activity> screen, View view) {
        Intent started = tap(view);
        assertNotNull(screen.getSimpleName() + " was not started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /**
     * Dialogs recorded earlier but already dismissed are skipped through isShowing, so only one
     * still on screen counts.
     */
    private Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " is showing");
    }

    @Test
    public void fourTabsChangeTheTitleAndLoadTheirData() {
        // The indicator's first child is the row that holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertEquals("家庭医生", text(main.findViewById(R.id.main_bar_title_tv)));
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // Indexed by tab minus one, because the loop starts at tab 1; tab 0's title is checked
        // above.
        String[] titles = {"服务", "档案", "我的"};
        for (int tab = 1; tab <= 3; tab++) {
            // Index 0 of getCompoundDrawables is the left drawable, the tab's icon.
            assertNotNull("tab icon", ((TextView) tabs.getChildAt(tab)).getCompoundDrawables()[0]);
            tabs.getChildAt(tab).performClick();
            AppHarness.settle();
            assertEquals(tab, pager.getCurrentItem());
            assertEquals(titles[tab - 1], text(main.findViewById(R.id.main_bar_title_tv)));
            // The bar's right button, which shows the city, is hidden on every tab but home.
            assertEquals(View.GONE, main.findViewById(R.id.main_bar_btn_tv).getVisibility());
        }
        // the records tab lists the patient's visits from the server
        assertTrue(((ListView) AppHarness.page(main, 2).findViewById(R.id.list_lv)).getAdapter().getCount() > 0);
    }

    @Test
    public void homeShowsThePatientAndEachEntryOpensItsScreen() {
        View home = AppHarness.page(main, 0);
        assertEquals("张伟", text(home.findViewById(R.id.pat_name)));
        assertTrue(text(home.findViewById(R.id.pat_status)).contains("签约文新家庭医生一队"));
        assertEquals("杭州市西湖区文新社区卫生服务中心", text(home.findViewById(R.id.hospital_name_tv)));
        ListView news = (ListView) home.findViewById(R.id.list_lv);
        // The header view counts as a list row, so three news items make four rows.
        assertEquals(1 + 3, news.getCount()); // the header and the three hot news

        Intent doc = tap(home.findViewById(R.id.pat_status_layout));
        assertEquals(DocFamilyActivity.class.getName(), doc.getComponent().getClassName());
        // The header tap passes the patient's number under the extra str.
        assertEquals("13900000201", doc.getStringExtra("str"));
        assertOpens(DocFamilyActivity.class, home.findViewById(R.id.home_one_il));
        assertOpens(SelectHospitalActivity.class, home.findViewById(R.id.home_two_il));
        assertOpens(NewKeFuActivity.class, home.findViewById(R.id.home_three_il)); // two agents are online
        assertOpens(PrescriptionHistoryRecordActivity.class, home.findViewById(R.id.home_four_il));
        assertOpens(ReportConsultActivity.class, home.findViewById(R.id.home_five_il));
        assertOpens(TastePackageActivity.class, home.findViewById(R.id.home_six_il));
        assertOpens(HealthNewsActivity.class, home.findViewById(R.id.infor_layout));

        // Position 1 is the first news item, because the header holds position 0.
        news.performItemClick(null, 1, 0);
        Intent item = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("春季高血压患者如何管理血压", ((HosNewsResult) item.getSerializableExtra("bean")).getNewsTitle());
    }

    /** The notices come from the server on opening and again on pull to refresh, which then stops spinning. */
    @Test
    public void marqueeShowsTheNoticesAndPullToRefreshReloadsThem() {
        View home = AppHarness.page(main, 0);
        MarqueeTextView marquee = (MarqueeTextView) home.findViewById(R.id.home_marquee_mtv);
        // One child per notice; the first must be the first notice from the server.
        assertEquals(3, marquee.getChildCount());
        assertEquals("春季高血压患者如何管理血压", ((TextView) marquee.getChildAt(0)).getText().toString());

        // Emptied, and the spinner set on, so that a refilled marquee and a stopped spinner can
        // only come from the refresh.
        marquee.removeAllViews();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_layout);
        swipe.setRefreshing(true);
        ((RefreshList) home.findViewById(R.id.list_lv)).onRefresh();
        AppHarness.settle();
        assertEquals(3, marquee.getChildCount());
        assertFalse(swipe.isRefreshing());
    }

    /** The dot of the picture shown is the focused one; the one left goes back to normal. */
    @Test
    public void carouselDotFollowsThePicture() {
        View home = AppHarness.page(main, 0);
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(2, false);
        assertEquals(R.drawable.dot_focused, shadowOf(home.findViewById(R.id.dot_2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dot_normal, shadowOf(home.findViewById(R.id.dot_0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dot_normal, shadowOf(home.findViewById(R.id.dot_1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void serviceTilesOpenTheirScreens() {
        View service = AppHarness.page(main, 1);
        assertOpens(HealthNewsActivity.class, service.findViewById(R.id.health_news_ll));
        assertOpens(HealthBaikeActivity.class, service.findViewById(R.id.health_baike_ll));
        assertOpens(TastePackageActivity.class, service.findViewById(R.id.health_package_ll)); // a team is signed
        assertOpens(DoQuestionnaireListActivity.class, service.findViewById(R.id.physical_questionnaires_ll));
        assertOpens(ChronicDiseaseManagementActivity.class, service.findViewById(R.id.health_mall_ll));
        assertOpens(AppointmentWebActivity.class, service.findViewById(R.id.health_appointment_ll));
        assertOpens(ComplaintTypeActivity.class, service.findViewById(R.id.complaint_ll));
    }

    /** First start: the location stand-in's city, by ChinaDao; a picked Zhejiang city is shown and kept. */
    @Test
    public void cityComesFromTheLocationThenThePickedCityIsKept() {
        // the stand-in's place (宁波市 unless ixradex.location says otherwise); LocationUtile keeps its first fix
        String city = text(main.findViewById(R.id.main_bar_btn_tv));
        // The location is stored as the city name, an equals sign and the code of the first city
        // ChinaDao finds under that name.
        assertEquals(city + "=" + new ChinaDao(main).getCityByName(city).get(0).getCode(), DataSave.readData(DataSave.LOCATION));

        main.findViewById(R.id.main_bar_btn_tv).performClick();
        // Kept before next() takes it, because receiveResult needs the Intent that was started for
        // result.
        Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
        SelectHZCityActivity cities = AppHarness.next(main, SelectHZCityActivity.class);
        ((ListView) cities.findViewById(R.id.city_lv)).performItemClick(null, 0, 0); // 杭州市, Zhejiang's first city
        // Hands the picker's own result code and Intent back to main, as Android does when the
        // picker finishes.
        shadowOf(main).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("杭州市", text(main.findViewById(R.id.main_bar_btn_tv)));

        main.finish();
        // A new screen built after the first one has finished must read the kept city rather than
        // the location.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.settle();
        assertEquals("杭州市", text(again.findViewById(R.id.main_bar_btn_tv)));
    }

    /** The bar's switch offers the family; choosing one reloads the header and the tabs for that member. */
    @Test
    public void choosingAFamilyMemberReloadsHeaderAndTabs() {
        main.findViewById(R.id.main_bar_cut_ll).performClick();
        // The popup window is recorded by the application's shadow, not by the activity.
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView members = (ListView) popup.getContentView().findViewById(R.id.data_lv);
        // Three family members plus the patient himself.
        assertEquals(4, members.getCount());
        // Taken before the switch, so this page's executor can still be checked after the pages
        // are rebuilt.
        BasePager home0 = ((ViewPagerImageAdapter) ((ViewPager) main.findViewById(R.id.pager)).getAdapter()).listPager.get(0);
        members.performItemClick(null, 0, 0); // 李娜, never signed
        // Switching members sends requests for the new member; settle waits for them.
        AppHarness.settle();
        // the home page left behind stops turning its pictures, and so does the new one when the screen goes
        assertTrue(ReflectionHelpers.<ScheduledExecutorService>getField(home0, "scheduledExecutorService").isShutdown());

        // The application keeps the chosen member as user 2.
        assertEquals("李娜", ((MainApplication) main.getApplication()).getUser_2().getYhxm());
        View home = AppHarness.page(main, 0);
        assertEquals("李娜", text(home.findViewById(R.id.pat_name)));
        assertTrue(text(home.findViewById(R.id.pat_status)).contains("尚未"));
        // An unsigned member's header opens the sign screen instead of the family-doctor page.
        assertOpens(SignDocActivity.class, home.findViewById(R.id.pat_status_layout));
        tap(AppHarness.page(main, 1).findViewById(R.id.health_package_ll));
        assertEquals("尚未签约医生,无法使用", ShadowToast.getTextOfLatestToast());
        // The home page built for the new member, whose executor must stop when the screen is
        // destroyed.
        BasePager home1 = ((ViewPagerImageAdapter) ((ViewPager) main.findViewById(R.id.pager)).getAdapter()).listPager.get(0);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        assertTrue(ReflectionHelpers.<ScheduledExecutorService>getField(home1, "scheduledExecutorService").isShutdown());
    }

    /** The server offers version 2 to the app's 1: the update dialog; confirming downloads it and hands it to the installer. */
    @Test
    public void newerVersionOffersTheUpdateAndConfirmingDownloadsIt() {
        // The field holds the version code that was sent with the update check.
        assertEquals("1", ReflectionHelpers.getField(main, "versioncode")); // the versioncode the request sent
        Dialog update = shown(NormalDialog1.class);
        // Confirming starts the download, and settle waits until it has finished and the installer
        // Intent is started.
        update.findViewById(R.id.grouping_dialog_confirm_tv1).performClick();
        AppHarness.settle();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded package is written to update.apk in the cache directory and must not be
        // empty.
        assertTrue(new java.io.File(main.getCacheDir(), "update.apk").length() > 0);
    }

    /** The same account logging in on another device: the forced-offline dialog, and confirming logs out. */
    @Test
    public void loginElsewhereForcesOfflineAndConfirmingLogsOut() {
        // A second login as the same account; the app reacts by starting MainActivity again with
        // the forced-logout dialog.
        new EMClient().login("10001", "123", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            public void onProgress(int progress, String status) {
            }
        });
        // The MainActivity that was brought forward is the one that shows the dialog and finishes.
        MainActivity front = AppHarness.next(main, MainActivity.class);
        shown(NormalDialogforceout.class).findViewById(R.id.grouping_dialog_confirm_tv1).performClick();
        // Confirming goes back to login, finishes the screen and clears the logged-in user.
        assertEquals(LoginActivity.class.getName(), shadowOf(front).getNextStartedActivity().getComponent().getClassName());
        assertTrue(front.isFinishing());
        assertEquals(null, ((MainApplication) main.getApplication()).getUser_2());
    }

    /**
     * Back on a non-home tab returns to home; at home, the first back only shows a toast and the
     * second sends the task back.
     */
    @Test
    public void backReturnsHomeThenTwiceLeaves() {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        // Tab 2 is not home, so this back only switches the pager to tab 0.
        main.onBackPressed();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        // Already on home: this back only warns.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        // A second back right after the warning moves the task to the back.
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }
}
