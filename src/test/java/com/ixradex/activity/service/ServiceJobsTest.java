/*
 * Exercises the news, encyclopedia, questionnaire, exam booking, report, prescription and
 * complaint screens, each starting from a main screen made fresh in setUp. tap clicks a view and
 * returns the screen it opened; tapRow clicks an on-screen list child. Web screens are checked by
 * fetching, with UrlUtil.getUrlResult, the URL their WebView last loaded and searching that page.
 * The favourite state is read from the bar icon's resource id, and outcomes are read from toasts.
 */
package com.ixradex.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.AppHarness;
import com.ixradex.activity.MainActivity;
import com.ixradex.activity.account.DoQuestionnaireListActivity;
import com.ixradex.activity.account.OrderActivity;
import com.ixradex.activity.account.PrescriptionHistoryRecordActivity;
import com.ixradex.activity.account.QuestionnaireActivity;
import com.ixradex.activity.chat.ChatActivity;
import com.ixradex.activity.medicalinsurance.PayDetailActivity;
import com.ixradex.activity.orderconsult.ReportConsultActivity;
import com.ixradex.activity.orderconsult.ReportContentActivity;
import com.ixradex.activity.orderconsult.ReportDetailActivity;
import com.ixradex.activity.orderconsult.SelectCommunityActivity;
import com.ixradex.adapter.ViewPagesAdapter;
import com.ixradex.net.base.Constraint;
import com.ixradex.utile.UrlUtil;
import com.ixradex.view.RefreshList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The news, encyclopedia, questionnaire, report, prescription and complaint jobs, from the home and service tabs. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    /**
     * Set fresh by setUp before each test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        main = AppHarness.mainScreen();
    }

    /**
     * The type parameter gives callers the opened screen already cast.
     */
    private <T extends Activity> T tap(Activity screen, int id, Class<T> opens) {
        screen.findViewById(id).performClick();
        AppHarness.settle();
        return AppHarness.next(screen, opens);
    }

    private static void tapRow(AdapterView<?> list, int position) {
        // Uses getChildAt, so position is a child index and matches the adapter position only
        // while the list is scrolled to the top with no headers; the position is also passed as
        // the row id.
        list.performItemClick(list.getChildAt(position), position, position);
        AppHarness.settle();
    }

    @Test
    public void newsListPageByPageAndPullToRefresh() {
        HealthNewsActivity news = tap(main, R.id.health_news_ll, HealthNewsActivity.class);
        RefreshList list = (RefreshList) news.findViewById(R.id.list_lv);
        // The first page holds 5 news items.
        assertEquals(5, list.getAdapter().getCount());

        list.setSelection(4);
        // Idling the looper lets the selection's layout run before the scroll listener is called.
        shadowOf(Looper.getMainLooper()).idle();
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // The listener is called directly, as if the list had been scrolled to its last row and
        // then stopped, which makes it show the loading footer.
        scroll.onScroll(list, 0, list.getChildCount(), list.getCount());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, shadowOf(list).getFooterViews().size());
        list.performItemClick(shadowOf(list).getFooterViews().get(0), 5, 0); // the loading footer opens nothing
        AppHarness.settle();
        // Loading the next page adds one item, 5 to 6, and removes the footer.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals(0, shadowOf(list).getFooterViews().size());

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) news.findViewById(R.id.swipe_refresh_layout);
        swipe.setRefreshing(true);
        list.onRefresh();
        AppHarness.settle();
        // Refreshing stops the spinner and reloads only the first page, so the count is back to 5.
        assertFalse(swipe.isRefreshing());
        assertEquals(5, list.getAdapter().getCount());

        tapRow(list, 0);
        InformationDetailActivity detail = AppHarness.next(news, InformationDetailActivity.class);
        // The article is loaded as data with a base URL, not from a URL, so its HTML is read from
        // there.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.information_webview)).getLastLoadDataWithBaseURL().data
                .contains("高血压患者应每天定时测量血压"));
    }

    @Test
    public void newsItemIsFavouritedUnfavouritedAndShared() throws Exception {
        InformationDetailActivity detail = openNews(tap(main, R.id.health_news_ll, HealthNewsActivity.class));
        detail.findViewById(R.id.bar_RightView1_iv).performClick();
        AppHarness.settle();
        assertEquals("您已成功收藏", ShadowToast.getTextOfLatestToast());
        // Each tap flips both the toast and the bar icon.
        assertEquals(R.drawable.ic_action_favor_on_normal, iconOf(detail));
        detail.findViewById(R.id.bar_RightView1_iv).performClick();
        AppHarness.settle();
        assertEquals("您已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_action_favor_normal, iconOf(detail));

        shareToWeChat(detail);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast()); // WeChat is not installed

        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("text/plain");
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ShareActivity");
        // A WeChat activity that accepts plain-text ACTION_SEND is registered, so the second share
        // finds a target.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(weChat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(weChat, send);
        // the link takes the server setting of the moment: here the same stub server under another name
        String server = System.getProperty(Constraint.SERVER_PROPERTY);
        System.setProperty(Constraint.SERVER_PROPERTY, server.replace("127.0.0.1", "localhost"));
        try {
            shareToWeChat(detail);
        } finally {
            // Restored in finally, so the server setting goes back even when sharing throws.
            System.setProperty(Constraint.SERVER_PROPERTY, server);
        }
        // The share is started for a result, which is passed back here as RESULT_OK to get the
        // success toast.
        Intent shared = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mm", shared.getPackage());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("http://" + server.replace("127.0.0.1", "localhost") + "/h5/news/share?newsId=1"));
        shadowOf(detail).receiveResult(shared, Activity.RESULT_OK, null);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedFavouriteLeavesTheNextTapAskingAgain() {
        HealthNewsActivity news = tap(main, R.id.health_news_ll, HealthNewsActivity.class);
        // Two detail screens of the same item: the other one changes the favourite, so this one's
        // icon no longer matches the server.
        InformationDetailActivity stale = openNews(news);
        InformationDetailActivity other = openNews(news);
        other.findViewById(R.id.bar_RightView1_iv).performClick();
        AppHarness.settle();
        stale.findViewById(R.id.bar_RightView1_iv).performClick(); // refused: already a favourite
        AppHarness.settle();
        assertEquals(R.drawable.ic_action_favor_normal, iconOf(stale));
        stale.findViewById(R.id.bar_RightView1_iv).performClick(); // asks to favourite again, not to cancel
        AppHarness.settle();
        // A freshly opened detail screen reads the favourite state again.
        assertEquals(R.drawable.ic_action_favor_on_normal, iconOf(openNews(news)));
    }

    private static InformationDetailActivity openNews(HealthNewsActivity news) {
        tapRow((ListView) news.findViewById(R.id.list_lv), 0);
        return AppHarness.next(news, InformationDetailActivity.class);
    }

    private static int iconOf(InformationDetailActivity detail) {
        // Reads the resource id the bar icon's drawable was made from, which the tests compare
        // with the two favourite icons.
        return shadowOf(((ImageView) detail.findViewById(R.id.bar_RightView1_iv)).getDrawable()).getCreatedFromResId();
    }

    private static void shareToWeChat(InformationDetailActivity detail) {
        detail.findViewById(R.id.bar_RightView_iv).performClick();
        // The share button opens a popup window; its grid's first item is the one whose share goes
        // to the package the test checks.
        tapRow((AdapterView<?>) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.grid), 0);
    }

    @Test
    public void encyclopediaEntriesByInitialOpenTheirDescription() {
        HealthBaikeActivity baike = tap(main, R.id.health_baike_ll, HealthBaikeActivity.class);
        ListView list = (ListView) baike.findViewById(R.id.list_lv);
        StringBuilder names = new StringBuilder();
        // Only rows laid out on screen are read, in list order, each followed by a space.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText()).append(' ');
        }
        assertEquals("氨氯地平片 阿莫西林胶囊 二甲双胍缓释片 复方甘草口服溶液 ", names.toString());
        tapRow(list, 2);
        // A row opens an AlertDialog with the entry's name as title and its description as
        // message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("二甲双胍缓释片", shadowOf(dialog).getTitle().toString());
        assertEquals("用于2型糖尿病。随晚餐服用。", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void questionnairePageComesFromTheServer() {
        DoQuestionnaireListActivity questionnaires = tap(main, R.id.physical_questionnaires_ll, DoQuestionnaireListActivity.class);
        QuestionnaireActivity questionnaire = tap(questionnaires, R.id.tizhiwenjuan_rl, QuestionnaireActivity.class);
        String url = shadowOf((WebView) questionnaire.findViewById(R.id.web_page_wv)).getLastLoadedUrl();
        // The URL doubles as the assertion message, so a failure shows which page was checked.
        assertTrue(url, UrlUtil.getUrlResult(url).contains("您容易疲乏吗？"));
    }

    @Test
    public void anExamBookedOnItsPageIsListedInTheOrders() throws Exception {
        AppointmentWebActivity booking = tap(main, R.id.health_appointment_ll, AppointmentWebActivity.class);
        String url = shadowOf((WebView) booking.findViewById(R.id.webView_health_appointment)).getLastLoadedUrl();
        assertTrue(url, UrlUtil.getUrlResult(url).contains("<select name=\"hyzk\">"));
        // Tomorrow, as now plus 86,400,000 ms, formatted in the default time zone.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        // what the page's form sends: a package, the marital status and a date ahead
        assertTrue(UrlUtil.getUrlResult(url + "&packId=2&hyzk=" + URLEncoder.encode("未婚", "UTF-8") + "&tjsj=" + day).contains("预约成功"));

        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
        AppHarness.settle();
        OrderActivity orders = tap(main, R.id.setting_my_order_layout, OrderActivity.class);
        orders.findViewById(R.id.order_tijian_tv).performClick();
        AppHarness.settle();
        // Pager index 2 is the exam page that the order_tijian_tv tab shows.
        ListView exams = (ListView) ((ViewPagesAdapter) ((ViewPager) orders.findViewById(R.id.pager)).getAdapter())
                .basePagers.get(2).getView().findViewById(R.id.list_lv);
        StringBuilder times = new StringBuilder();
        for (int i = exams.getHeaderViewsCount(); i < exams.getCount() - exams.getFooterViewsCount(); i++) {
            times.append(((TextView) exams.getAdapter().getView(i, null, exams).findViewById(R.id.pay_time_tv)).getText()).append(' ');
        }
        // the seeded exam (已婚) and the one booked (未婚), each row with its booking time
        assertTrue(times.toString(), times.toString().matches("2024-03-01 10:00:00 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d "));
    }

    @Test
    public void reportsOfTheChosenCommunity() {
        ReportConsultActivity consult = tap(main, R.id.home_five_il, ReportConsultActivity.class);
        SelectCommunityActivity select = tap(consult, R.id.report_community_layout, SelectCommunityActivity.class);
        Intent asked = shadowOf(consult).getNextStartedActivityForResult().intent;
        tapRow((ListView) select.findViewById(R.id.list_lv), 0);
        // The community picker's result code and intent are passed back by hand, as Robolectric
        // does not deliver them.
        shadowOf(consult).receiveResult(asked, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("杭州市西湖区人民医院", ((TextView) consult.findViewById(R.id.report_community_tv)).getText().toString());

        ReportContentActivity reports = tap(consult, R.id.report_query_btn, ReportContentActivity.class);
        ListView list = (ListView) reports.findViewById(R.id.tj_list_view);
        // Two reports: row 1 is not finished and only shows a toast, while row 0 opens its detail
        // page.
        assertEquals(2, list.getAdapter().getCount());
        tapRow(list, 1);
        assertEquals("报告还未完成，请稍等", ShadowToast.getTextOfLatestToast());
        tapRow(list, 0);
        ReportDetailActivity detail = AppHarness.next(reports, ReportDetailActivity.class);
        String url = shadowOf((WebView) detail.findViewById(R.id.report_webview)).getLastLoadedUrl();
        assertTrue(url, UrlUtil.getUrlResult(url).contains("132/86 mmHg"));
    }

    @Test
    public void prescriptionHistoryOpensAPrescription() {
        PrescriptionHistoryRecordActivity history = tap(main, R.id.home_four_il, PrescriptionHistoryRecordActivity.class);
        ListView list = (ListView) history.findViewById(R.id.list_lv);
        // One prescription, whose row opens the payment detail screen.
        assertEquals(1, list.getAdapter().getCount());
        tapRow(list, 0);
        AppHarness.next(history, PayDetailActivity.class);
    }

    @Test
    public void complaintEntriesOpenTheChatsAndTheServicePages() {
        ComplaintTypeActivity complaint = tap(main, R.id.complaint_ll, ComplaintTypeActivity.class);
        // Both chat entries open ChatActivity; only their "type" extra, "1" or "2", tells them
        // apart.
        assertEquals("1", tap(complaint, R.id.complaint_advice_tv, ChatActivity.class).getIntent().getStringExtra("type"));
        assertEquals("2", tap(complaint, R.id.order_consult_tv, ChatActivity.class).getIntent().getStringExtra("type"));
        ServiceConsultWebActivity service = tap(complaint, R.id.service_consult_tv, ServiceConsultWebActivity.class);
        String url = shadowOf((WebView) service.findViewById(R.id.web_page_wv)).getLastLoadedUrl();
        assertTrue(url, UrlUtil.getUrlResult(url).contains("健康服务套餐"));
    }
}
