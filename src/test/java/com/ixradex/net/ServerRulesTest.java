/*
 * Runs the server's business rules through the app's request classes against data that already
 * exists on the server: patient 10005 with password 654321, and a wallet for patient 10001. The
 * tests change that data as they go: they book a free slot, save a temperature reading and redeem
 * points. Each one reads the state back through further requests to check the outcome. Every
 * request reports through a Reply, which waits on the main looper.
 */
package com.ixradex.net;

import android.os.Looper;

import com.ixradex.activity.chronicdiseasemanagement.DialogKeyActivity;
import com.ixradex.module.in.DocSchemeResultlic;
import com.ixradex.module.in.LoginVoListResult;
import com.ixradex.module.in.PaibanhaoyuanListResult;
import com.ixradex.module.in.PaibanhaoyuanResult;
import com.ixradex.module.in.PatWalletListResult;
import com.ixradex.module.in.PatWalletResult;
import com.ixradex.module.in.SchemeVoListResultlic;
import com.ixradex.module.in.ZyHealthDiaryListResult;
import com.ixradex.module.in.ZyHealthDiaryResult;
import com.ixradex.module.out.DocSchemeBeanlic;
import com.ixradex.module.out.LoginBean;
import com.ixradex.module.out.PaibanhaoyuanBean;
import com.ixradex.module.out.StateYueyueBean;
import com.ixradex.module.out.YuyueguahaoWsBean;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server rules the jobs rest on, sent by the app's own request classes to the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {

    /** The one reply a request hands its callback, waited for on the main looper. */
    static class Reply implements INotificationDataCallBack {
        /**
         * Either callback sets the code. body is set only on success, and msg only on failure.
         */
        Integer code;
        Object body;
        String msg;

        @Override
        public void onRequestSuccess(int code, Response response) {
            this.code = code;
            // Keeps only the parsed body, which callers cast to the result type they expect.
            this.body = response.body();
        }

        @Override
        public void onRequestFailure(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        Reply await() throws InterruptedException {
            // The wait is bounded the same way as elsewhere: up to 1000 rounds of idle plus 10 ms,
            // or about 10 seconds.
            for (int i = 0; i < 1000 && code == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull("no reply", code);
            return this;
        }
    }

    @Test
    public void loginRefusesWrongPasswordAndAcceptsTheRightOne() throws Exception {
        LoginBean bean = new LoginBean();
        bean.setMobileno("13800000002");
        bean.setPwd("wrong-password");
        Reply refused = new Reply();
        new LoginRequest(bean, refused).doRequest();
        // A wrong password is refused with the server's message, and the success body stays null.
        assertEquals("密码错误", refused.await().msg);
        assertEquals(null, refused.body);

        bean.setPwd("654321");
        Reply accepted = new Reply();
        new LoginRequest(bean, accepted).doRequest();
        LoginVoListResult result = (LoginVoListResult) accepted.await().body;
        assertEquals(Long.valueOf(10005), result.getPat().getYhid());
        assertFalse(result.getToken().isEmpty());
    }

    @Test
    public void slotOnceBookedIsNoLongerFree() throws Exception {
        DocSchemeBeanlic schemeBean = new DocSchemeBeanlic();
        schemeBean.setOrgid("1001");
        schemeBean.setDocid("101");
        schemeBean.setDeptid("100101");
        schemeBean.setBdate(DateUtil.getTimeYMD(new Date()));
        // The range runs from today to seven days ahead. 7L keeps the millisecond product in long
        // arithmetic.
        schemeBean.setEdate(DateUtil.getTimeYMD(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000)));
        Reply schemes = new Reply();
        new SchemelicRequest(schemeBean, schemes).doRequest();
        List<DocSchemeResultlic> days = ((SchemeVoListResultlic) schemes.await().body).getList();
        // Takes the last schedule in the list, so the server must return at least one; an empty
        // list throws here.
        DocSchemeResultlic day = days.get(days.size() - 1);

        PaibanhaoyuanResult slot = null;
        for (PaibanhaoyuanResult s : slots(day)) {
            // Keeps the first slot whose numstate is "0". Once slot is set, later free slots do
            // not replace it.
            slot = slot == null && "0".equals(s.getNumstate()) ? s : slot;
        }
        assertNotNull("a free slot", slot);
        // Before booking, the state check on the free slot succeeds.
        assertEquals(Integer.valueOf(StateYuyueGuahaoRequest.onRequestSuccessCode), state(day, slot).code);

        // The booking for patient 10005 is built from the chosen slot and its schedule.
        YuyueguahaoWsBean booking = new YuyueguahaoWsBean();
        booking.setPatid("10005");
        booking.setNumid(slot.getNumid());
        booking.setNo(slot.getNumno());
        booking.setSchid(day.getSchid());
        booking.setAmpm(day.getAmpm());
        booking.setOrgid(day.getOrgid());
        booking.setVisitdate(slot.getNumdate());
        Reply booked = new Reply();
        new YuyueguahaoWsRequest(booking, booked).doRequest();
        assertEquals(Integer.valueOf(YuyueguahaoWsRequest.onRequestSuccessCode), booked.await().code);

        // Checking the same slot again now fails with the "already booked" message.
        Reply taken = state(day, slot);
        assertEquals(Integer.valueOf(StateYuyueGuahaoRequest.onRequestFailedCode), taken.code);
        assertEquals("该号源已被预约", taken.msg);
        for (PaibanhaoyuanResult s : slots(day)) {
            // The booked slot now lists state "1" and the patient. If its numid never appears,
            // this loop asserts nothing.
            if (s.getNumid().equals(slot.getNumid())) {
                assertEquals("1", s.getNumstate());
                assertEquals(Long.valueOf(10005), s.getPatid());
            }
        }
    }

    /**
     * Lists the slots of one schedule half-day, chosen by its org, schedule id and am/pm.
     */
    private static List<PaibanhaoyuanResult> slots(DocSchemeResultlic day) throws InterruptedException {
        PaibanhaoyuanBean bean = new PaibanhaoyuanBean();
        bean.setOrgid(day.getOrgid());
        bean.setSchid(day.getSchid());
        bean.setAmpm(day.getAmpm());
        Reply reply = new Reply();
        new PaibanhaoyuanRequest(bean, reply).doRequest();
        return ((PaibanhaoyuanListResult) reply.await().body).getList();
    }

    /**
     * Asks the server whether a slot can still be booked, and returns the reply for the caller to
     * check.
     */
    private static Reply state(DocSchemeResultlic day, PaibanhaoyuanResult slot) throws InterruptedException {
        StateYueyueBean bean = new StateYueyueBean();
        bean.setNumid(slot.getNumid());
        bean.setAmpm(day.getAmpm());
        bean.setNumdate(slot.getNumdate());
        bean.setNumno(slot.getNumno());
        bean.setSchid(day.getSchid());
        Reply reply = new Reply();
        new StateYuyueGuahaoRequest(bean, reply).doRequest();
        return reply.await();
    }

    @Test
    public void readingSavedIsReturnedByTheChartOfItsTypeOnly() throws Exception {
        Reply saved = new Reply();
        AddHealthDataRequest add = new AddHealthDataRequest(saved);
        // Saves a body-temperature reading of 36.9 for patient 10005 at 07:30 today.
        add.setData(DialogKeyActivity.BODY_TEMPERATURE_TYPE, 10005L, DateUtil.getDate() + " 07:30", "36.9", 0);
        add.doRequest();
        assertEquals("保存成功", ((com.ixradex.module.base.BaseResult) saved.await().body).getMsg());

        assertTrue(hasReading(DialogKeyActivity.BODY_TEMPERATURE_TYPE, "36.9"));
        // The same value must not show up in the heart-rate chart, so readings are kept apart by
        // type.
        assertFalse(hasReading(DialogKeyActivity.HEART_RATE_TYPE, "36.9"));
    }

    private static boolean hasReading(int type, String data) throws InterruptedException {
        Reply reply = new Reply();
        QueryChartDataRequest query = new QueryChartDataRequest(reply);
        query.setData(type, 10005L);
        query.doRequest();
        boolean found = false;
        for (ZyHealthDiaryResult r : ((ZyHealthDiaryListResult) reply.await().body).getList()) {
            // With |=, found stays true once any row matches the value and has a registration
            // date.
            found |= data.equals(r.getData1()) && r.getRegDate() != null;
        }
        return found;
    }

    @Test
    public void redeemTakesPointsAndAddsMoneyUnlessPointsAreShort() throws Exception {
        PatWalletResult before = wallet();
        Reply redeemed = new Reply();
        // Redeeming "2" costs 200 points and adds 2 to the money, which is 100 points per unit.
        // The money is compared as BigDecimal.
        new RedeemRequest(redeemed, "10001", "2").doRequest();
        assertEquals(Integer.valueOf(RedeemRequest.onRequestSuccessCode), redeemed.await().code);
        PatWalletResult after = wallet();
        assertEquals(before.getBonusPoint() - 200, (long) after.getBonusPoint());
        assertEquals(new BigDecimal(before.getMoney()).add(new BigDecimal(2)), new BigDecimal(after.getMoney()));

        Reply refused = new Reply();
        // Asks for one unit more than the balance covers. For example, 850 points gives 850 / 100
        // + 1 = 9 units, which would cost 900 points.
        new RedeemRequest(refused, "10001", String.valueOf(after.getBonusPoint() / 100 + 1)).doRequest();
        assertEquals("积分不足", refused.await().msg);
        // A refused redemption leaves the points unchanged.
        assertEquals(after.getBonusPoint(), wallet().getBonusPoint());
    }

    /**
     * Reads patient 10001's wallet, which the redeem test reads before and after.
     */
    private static PatWalletResult wallet() throws InterruptedException {
        Reply reply = new Reply();
        new SelectMyWalletRequest(reply, "10001").doRequest();
        return ((PatWalletListResult) reply.await().body).getPatWallet();
    }
}
