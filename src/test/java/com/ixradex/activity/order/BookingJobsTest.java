/*
 * Drives appointment booking through the app's screens under Robolectric. confirmScreen walks the
 * city, hospital, department, doctor, day and slot screens to the confirm screen and keeps the
 * slot screen and slot row in fields, so a test can reopen that screen later. tap and row find
 * list rows by their visible text, counted after header views, and PaymentJobsTest reuses them.
 * The tests pay by Alipay or WeChat, find the booking in the orders, or cancel it and check that
 * the slot is bookable again.
 */
package com.ixradex.activity.order;

import static com.ixradex.AppHarness.next;
import static com.ixradex.AppHarness.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixradex.framework.R;
import cn.ixradex.framework.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.ixradex.AppHarness;
import com.ixradex.activity.MainActivity;
import com.ixradex.activity.account.OrderActivity;
import com.ixradex.activity.account.ReservationActivity;
import com.ixradex.activity.medicalinsurance.PayDetailActivity;
import com.ixradex.activity.medicalinsurance.PayTijianYuyueActivity;
import com.ixradex.adapter.DocSchemeAdapterlic;
import com.ixradex.adapter.ViewPagesAdapter;
import com.ixradex.module.in.DocSchemeResultlic;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Booking from the home tab: city, hospital, department, doctor, day, slot, confirm and pay. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    /**
     * The paid flags are static, so they outlive a test; the tests rely on a click made with the
     * flag false giving the failure toast, which a flag left true by an earlier test would break.
     */
    @After
    public void tearDown() {
        PayTask.paid = false;
        WXAPIFactory.paid = false;
    }

    /** Taps row i of a list (after its headers), or, with a button id, that button in the row. */
    public static void tap(ListView list, int i, int button) {
        // Callers count rows from the first data row; adding the header count gives the adapter
        // position, so with one header, i = 0 becomes position 1.
        int at = list.getHeaderViewsCount() + i;
        // The row is built fresh from the adapter with no view to reuse, so rows that are not on
        // screen can be tapped too.
        View row = list.getAdapter().getView(at, null, list);
        // Resource ids are never 0, so 0 can mean "no button": the whole row is clicked and the
        // list's item-click listener runs.
        if (button == 0) {
            list.performItemClick(row, at, list.getItemIdAtPosition(at));
        } else {
            // Only the button's own click listener runs here; the list's item-click listener does
            // not.
            row.findViewById(button).performClick();
        }
        // Settling after every tap means no caller has to settle before looking for the next
        // screen.
        settle();
    }

    /** The position of the first row whose text shows name. */
    public static int row(ListView list, String name) {
        Adapter adapter = list.getAdapter();
        // Only data rows are scanned: the loop starts after the headers and stops before the
        // footers.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            // This is a substring match, so a name that is part of a longer row text picks the
            // first such row.
            if (texts(adapter.getView(i, null, list)).contains(name)) {
                // The index is returned relative to the headers, the same form tap takes, so row's
                // result can be passed straight to tap.
                return i - list.getHeaderViewsCount();
            }
        }
        // An AssertionError fails the test with the missing name rather than an index error
        // further on.
        throw new AssertionError(name + " is not listed");
    }

    /**
     * Joins the text of every TextView under the view, depth first, with a space after each child
     * of a group; a row with TextViews "A" and "B" gives "A B ". A view that is neither a TextView
     * nor a group gives "".
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        // The type check sits in the loop condition, so a plain view gives no iterations and no
        // cast is ever made.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            b.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return b.toString();
    }

    /** The slot screen the last confirm screen came from, and the slot's row there. */
    private PaibanhaoyuanActivity slots;
    /**
     * Both fields are set by confirmScreen, and JUnit makes a new instance for each test, so they
     * hold only that test's values.
     */
    private int slot;

    /** From the home tab to the confirm screen of the first free slot of 陈建国 in Hangzhou. */
    private YuyueAgreeActivity confirmScreen() {
        MainActivity main = AppHarness.mainScreen();
        main.findViewById(R.id.home_two_il).performClick();
        SelectHospitalActivity hospitals = next(main, SelectHospitalActivity.class);
        hospitals.findViewById(R.id.bar_btn_tv).performClick();
        SelectHZCity1Activity cities = next(hospitals, SelectHZCity1Activity.class);
        ListView cityList = (ListView) cities.findViewById(R.id.city_lv);
        tap(cityList, row(cityList, "杭州市"), 0);
        // Choosing a city must close the picker.
        assertTrue(cities.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller, so the
        // picker's intent is handed back here by hand with code 123 and no data.
        shadowOf(hospitals).receiveResult(shadowOf(hospitals).getNextStartedActivityForResult().intent, 123, null);
        settle();
        ListView hospitalList = (ListView) hospitals.findViewById(R.id.list_lv);
        tap(hospitalList, row(hospitalList, "杭州市西湖区人民医院"), 0);
        SelectDepartmentActivity departments = next(hospitals, SelectDepartmentActivity.class);
        ListView departmentList = (ListView) departments.findViewById(R.id.list2);
        tap(departmentList, row(departmentList, "心血管内科"), 0);
        SelectDocActivity doctors = next(departments, SelectDocActivity.class);
        ListView doctorList = (ListView) doctors.findViewById(R.id.list_lv);
        tap(doctorList, row(doctorList, "陈建国"), 0);
        SelectSchemeActivitylic days = next(doctors, SelectSchemeActivitylic.class);
        ListView dayList = (ListView) days.findViewById(R.id.list_lv);
        // The day list has header or footer views, so its adapter comes wrapped; unwrapping it
        // gives the schedule list itself.
        DocSchemeAdapterlic schedules = (DocSchemeAdapterlic) ((HeaderViewListAdapter) dayList.getAdapter()).getWrappedAdapter();
        // An empty list or another doctor's name means the doctor tap did not carry through to
        // this screen.
        assertFalse("the doctor chosen has schedules", schedules.mList.isEmpty());
        for (DocSchemeResultlic s : schedules.mList) {
            assertEquals("陈建国", s.getDocname());
        }
        tap(dayList, 0, R.id.depart_btn);
        slots = next(days, PaibanhaoyuanActivity.class);
        ListView slotList = (ListView) slots.findViewById(R.id.list_lv);
        // The slot's row is kept so that the cancellation test can look for the same row on a
        // reopened slot screen.
        slot = row(slotList, "预约");
        tap(slotList, slot, R.id.depart_btn);
        return next(slots, YuyueAgreeActivity.class);
    }

    /** The appointment orders list the time the confirm screen showed. */
    private static void assertBooked(YuyueAgreeActivity confirm, OrderActivity orders) {
        // row throws when the time is missing, so this call is the assertion; its return value is
        // not needed.
        row((ListView) orders.findViewById(R.id.list_lv), ((TextView) confirm.findViewById(R.id.yuyue_time_tv)).getText().toString());
    }

    @Test
    public void bookingIsPaidByAlipayThenShownInTheOrders() {
        YuyueAgreeActivity confirm = confirmScreen();
        assertEquals("陈建国", ((TextView) confirm.findViewById(R.id.doc_name_tv)).getText().toString());
        confirm.findViewById(R.id.bt_yuyue).performClick();
        settle();
        // With the flag still false, the first payment fails and no screen opens.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(confirm).getNextStartedActivity() == null);

        // a second screen on the same slot, as from another device
        YuyueAgreeActivity other = Robolectric.buildActivity(YuyueAgreeActivity.class, confirm.getIntent()).setup().get();
        PayTask.paid = true;
        confirm.findViewById(R.id.bt_yuyue).performClick();
        settle();
        assertTrue(confirm.isFinishing());
        assertBooked(confirm, next(confirm, OrderActivity.class));

        // The slot is now taken by the first screen's booking, so this second booking is refused
        // with a toast.
        other.findViewById(R.id.bt_yuyue).performClick();
        settle();
        assertEquals("该号源已被预约，请预约其他号源", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookingIsPaidByWeChat() {
        YuyueAgreeActivity confirm = confirmScreen();
        // The flag is set before WeChat is chosen, so the payment through the WeChat entry screen
        // succeeds.
        WXAPIFactory.paid = true;
        confirm.findViewById(R.id.select_wx_ll).performClick();
        confirm.findViewById(R.id.bt_yuyue).performClick();
        settle();
        // A WeChat payment goes through WXPayEntryActivity, and it is that screen, not the confirm
        // screen, that opens the orders.
        WXPayEntryActivity entry = next(confirm, WXPayEntryActivity.class);
        assertTrue(confirm.isFinishing());
        assertBooked(confirm, next(entry, OrderActivity.class));
    }

    @Test
    public void ordersOpenAPrescriptionAndAnExamBooking() {
        MainActivity main = AppHarness.mainScreen();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
        settle();
        main.findViewById(R.id.setting_my_order_layout).performClick();
        OrderActivity orders = next(main, OrderActivity.class);
        ViewPager pages = (ViewPager) orders.findViewById(R.id.pager);
        orders.findViewById(R.id.order_medical_tv).performClick();
        settle();
        // Pager index 1 is the page that the order_medical_tv tab shows; its list's first row
        // opens a prescription.
        tap((ListView) ((ViewPagesAdapter) pages.getAdapter()).basePagers.get(1).getView().findViewById(R.id.list_lv), 0, 0);
        PayDetailActivity prescription = next(orders, PayDetailActivity.class);
        row((ListView) prescription.findViewById(R.id.pay_detail_lv), "氨氯地平片");
        orders.findViewById(R.id.order_tijian_tv).performClick();
        settle();
        tap((ListView) ((ViewPagesAdapter) pages.getAdapter()).basePagers.get(2).getView().findViewById(R.id.list_lv), 0, 0);
        PayTijianYuyueActivity exam = next(orders, PayTijianYuyueActivity.class);
        // The exam page is checked through the URL its WebView loaded, which must end with that
        // order's id.
        assertTrue(shadowOf((WebView) exam.findViewById(R.id.webView_pay_tijianyuyue)).getLastLoadedUrl().endsWith("tjyy_tjyyInfo?id=1"));
    }

    @Test
    public void aPaidBookingIsCancelledFromMyReservations() {
        YuyueAgreeActivity confirm = confirmScreen();
        PayTask.paid = true;
        confirm.findViewById(R.id.bt_yuyue).performClick();
        settle();
        OrderActivity orders = next(confirm, OrderActivity.class);
        orders.findViewById(R.id.bar_btn_tv).performClick();
        ReservationActivity reservations = next(orders, ReservationActivity.class);
        ListView list = (ListView) reservations.findViewById(R.id.list_lv);
        // For example, 5 rows in the adapter with one header and one footer give data rows 0 to 2,
        // so last is 2.
        int last = list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() - 1; // the booking just made

        tap(list, last, R.id.order_do_tv);
        // Dismissing the dialog must leave the row's action label unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.grouping_dialog_cancel_tv).performClick();
        settle();
        assertEquals("取消预约", action(list, last));
        tap(list, last, R.id.order_do_tv);
        // Confirming cancels the booking: a toast appears and the row's label changes.
        ShadowDialog.getLatestDialog().findViewById(R.id.grouping_dialog_confirm_tv).performClick();
        settle();
        assertEquals("预约已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", action(list, last));

        // the server's order is cancelled: the slot is free again
        PaibanhaoyuanActivity again = Robolectric.buildActivity(PaibanhaoyuanActivity.class, slots.getIntent()).setup().get();
        settle();
        assertEquals(slot, row((ListView) again.findViewById(R.id.list_lv), "预约"));
    }

    private static String action(ListView list, int i) {
        // Builds the row through the adapter, like tap, and reads only its action label.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
        return ((TextView) row.findViewById(R.id.order_do_tv)).getText().toString();
    }
}
