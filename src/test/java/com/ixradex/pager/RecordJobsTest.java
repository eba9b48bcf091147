/*
 * Drives the records tab of the main screen. setUp taps the third tab button and settles the
 * screen, then keeps that page. The tests pick a type through the tab's dialog and tap rows. They
 * then follow the activity each tap starts and check the text it shows, or check the referral page
 * loaded from the server.
 */
package com.ixradex.pager;

import static com.ixradex.AppHarness.next;
import static com.ixradex.AppHarness.settle;
import static com.ixradex.AppHarness.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.AppHarness;
import com.ixradex.activity.MainActivity;
import com.ixradex.activity.account.BingliDetailActivity;
import com.ixradex.activity.orderconsult.ReportDetailActivity;
import com.ixradex.activity.record.DoctorDirectSeeingActivity;
import com.ixradex.activity.record.DoctorSeeingActivity;
import com.ixradex.activity.record.HospitalizedActivity;
import com.ixradex.activity.record.ReferralActivity;
import com.ixradex.adapter.RecordAdapter;
import com.ixradex.adapter.RecordDialogAdapter;
import com.ixradex.module.in.GhGuideResult;
import com.ixradex.net.base.Constraint;
import com.ixradex.utile.UrlUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The records tab: the patient's applications by type, their details, and the medical records. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() {
        main = AppHarness.mainScreen();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(2).performClick();
        settle();
        tab = AppHarness.page(main, 2);
    }

    public static List<GhGuideResult> applications(ListView list) {
        // The list has header or footer views, so its adapter is a HeaderViewListAdapter. This
        // unwraps the RecordAdapter and reads its messages.
        return ((RecordAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).messages;
    }

    /** Chooses a type in the tab's ChooseTypeDialog. */
    private void choose(String type) {
        tab.findViewById(R.id.choose_type_layout).performClick();
        ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_data_lv);
        // The row to tap is the type's position in the dialog adapter's list.
        tapRow(types, ((RecordDialogAdapter) types.getAdapter()).list.indexOf(type));
    }

    /** Taps the first handled application of guideType and returns the detail it opens. */
    private <T extends Activity> T open(int guideType, Class<T> detail) {
        ListView list = (ListView) tab.findViewById(R.id.list_lv);
        List<GhGuideResult> rows = applications(list);
        for (int i = 0; i < rows.size(); i++) {
            // Only rows with status 1 count, and the first matching row is tapped.
            if (rows.get(i).getGuideType() == guideType && rows.get(i).getGuideStatue() == 1) {
                tapRow(list, i);
                return next(main, detail);
            }
        }
        throw new AssertionError("no application of type " + guideType);
    }

    @Test
    public void eachApplicationOpensItsDetail() {
        // Guide types 0 to 4 each open a different detail screen, so one test walks all five.
        assertEquals("杭州市西湖区人民医院", ((TextView) open(0, DoctorSeeingActivity.class).findViewById(R.id.hos_tv)).getText().toString());
        assertTrue(((TextView) open(1, ReportDetailActivity.class).findViewById(R.id.report_info_tv)).getText().toString().contains("B超"));
        HospitalizedActivity stay = open(2, HospitalizedActivity.class);
        assertEquals("陈建国", ((TextView) stay.findViewById(R.id.doc_team_tv)).getText().toString());
        // The stay shows the team doctor separately from the detail doctor.
        assertNotEquals("陈建国", ((TextView) stay.findViewById(R.id.detail_doc_tv)).getText().toString());
        assertEquals("王海", ((TextView) open(3, DoctorDirectSeeingActivity.class).findViewById(R.id.doc_name_tv)).getText().toString());
        open(4, ReferralActivity.class);
    }

    @Test
    public void typesFilterTheListAndMedicalRecordsOpenTheirDetail() {
        choose("住院");
        ListView list = (ListView) tab.findViewById(R.id.list_lv);
        assertTrue(list.getCount() > 0);
        for (GhGuideResult row : applications(list)) {
            // After choosing 住院 (inpatient stay), every remaining row has type 2.
            assertEquals(2, (int) row.getGuideType());
        }

        choose("转诊"); // the referrals page, from the server
        WebView page = (WebView) tab.findViewById(R.id.webView_health_YishengDaozhen);
        assertEquals(View.VISIBLE, page.getVisibility());
        String referrals = shadowOf(page).getLastLoadedUrl();
        // The referral page is loaded from the configured server, not from a bundled file.
        assertTrue(referrals.startsWith("http://" + Constraint.getServer() + "/"));
        assertTrue(UrlUtil.getUrlResult(referrals).contains("<li>2024-03-10 09:00:00 杭州市西湖区人民医院 陈建国</li>"));
        // Swapping the patId in the same URL shows that another patient's page lists no referrals.
        String none = UrlUtil.getUrlResult(referrals.replace("patId=10001", "patId=10005")); // 刘洋 has no referral
        assertTrue(none, none.contains("<ul></ul>"));

        choose("病历");
        ListView records = (ListView) tab.findViewById(R.id.data_bingli_lv);
        assertEquals(View.VISIBLE, records.getVisibility());
        // The medical-records list replaces the application list. It does not sit under it.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(2, records.getCount());
        // Tapping the first record opens its detail screen, showing the record's symptoms.
        tapRow(records, 0);
        BingliDetailActivity detail = next(main, BingliDetailActivity.class);
        assertEquals("头晕、头痛三天", ((TextView) detail.findViewById(R.id.detail_zhengzhuang)).getText().toString());

        choose("全部"); // the medical records give way to the applications again
        assertEquals(View.GONE, records.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
