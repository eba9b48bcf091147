/*
 * Confirms one booking slot and takes payment before registering it. initDate builds three request
 * beans from three sources: the slot in the "bean" extra, the schedule entry saved in DataSave
 * under "docpaiban", and the doctor from mainApplication.getDoc(). Tapping bt_yuyue first sends
 * StateYuyueGuahaoRequest, and its success calls ToPay, which pays through Alipay PayTask or
 * WeChatPayService depending on payWay. When Alipay returns 9000, the handler sends
 * YuyueguahaoWsRequest; its success sends YuyueguahaoRequest, and that success opens OrderActivity
 * and finishes the activities registered with ActivityRemoveUtil.
 */
package com.ixradex.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixradex.framework.R;

import com.alipay.sdk.app.PayTask;
import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.account.OrderActivity;
import com.ixradex.activity.service.PayResult;
import com.ixradex.activity.service.WeChatPayService;
import com.ixradex.module.in.DocSchemeResultlic;
import com.ixradex.module.in.PaibanhaoyuanResult;
import com.ixradex.module.in.YyghYyysVoV2Result;
import com.ixradex.module.out.StateYueyueBean;
import com.ixradex.module.out.YuyueguahaoBean;
import com.ixradex.module.out.YuyueguahaoWsBean;
import com.ixradex.net.StateYuyueGuahaoRequest;
import com.ixradex.net.YuyueguahaoRequest;
import com.ixradex.net.YuyueguahaoWsRequest;
import com.ixradex.net.base.Constraint;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.base.ZFBConstraint;
import com.ixradex.utile.ActivityRemoveUtil;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.utile.UrlUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class YuyueAgreeActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {
    /**
     * Message.what value that marks an Alipay result posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    public static final String ORDERAPPPAYZFBORDERINFO = Constraint.ORDER_APPPAYZFB_ORDERINFO;
    /**
     * payWay is only ever assigned ZFB or WX, so the == checks in ToPay compare the very same
     * boxed objects; both values also lie in Integer's cached range.
     */
    private static final Integer ZFB = 1;
    /**
     * Static handle to the live instance, set in initDate and cleared in onDestroy.
     */
    public static YuyueAgreeActivity yuyueAgreeActivity = null;
    private static final Integer WX = 2;
    private YuyueguahaoWsRequest Wsrequest;
    // 订单号
    private String orderId;
    private Button bt_yuyue;
    private LinearLayout zfbPay, wxPay;
    private PaibanhaoyuanResult bean;
    // 支付宝支付的签名
    private String asign;
    private DocSchemeResultlic docpaiban;
    private String body;
    private String yhid;
    // 支付宝支付的订单详情
    private String borderInfo;
    private ImageView selectZFB, selectWX;
    private YuyueguahaoRequest request;
    private YuyueguahaoBean yuyueBean;
    private YuyueguahaoWsBean yuyueWsBean;
    private StateYuyueGuahaoRequest stateRequst;
    private StateYueyueBean stateBean;
    /**
     * Starts as ZFB to match the Alipay icon that initView shows as checked.
     */
    private Integer payWay = ZFB;
    /**
     * Parsed out of the Alipay orderInfo in ToPay and copied as regid into both booking beans.
     */
    private String orderIdzfb;
    /**
     * Taken from docpaiban.getRegfee(); it is the amount sent to either payment path.
     */
    private String fastAmount;
    int type = 1;
    private TextView hos_name, ks_name, pat_name, yuyue_time, yuyue_price, doc_name;

    /**
     * Set by SelectSchemeActivitylic through mainApplication.setDoc; only getYymc() is used, for
     * the hospital name.
     */
    private YyghYyysVoV2Result doc;


    /**
     * Visit time combined in initDate and sent in both booking beans, while stateBean uses the raw
     * numdate.
     */
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_agree);
        setActionTtitle("确认预约");
        // initDate must run before initView, which reads doc, docpaiban and bean as loaded here.
        initDate();

        initView();

        showBack();
        // Registered so that ActivityRemoveUtil.finishAll closes this screen once the booking
        // completes.
        ActivityRemoveUtil.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Clears only if the static field still points at this instance, so a newer instance that
        // has already replaced it keeps its reference.
        if (yuyueAgreeActivity == this) {
            yuyueAgreeActivity = null;
        }
        super.onDestroy();
    }

    private void initDate() {
        body = "预约挂号";
        // 设置订单号用于微信支付
        orderId = mainApplication.getUser_2().getYhid() + ZFBConstraint.genTimeStamp();
        // 设置用户的id
        yhid = mainApplication.getUser_2().getYhid().toString();
        // Activity生命周期未结束前
        yuyueAgreeActivity = this;
        doc = mainApplication.getDoc();


        Intent it = getIntent();
        if (null == it) {
            finish();
        } else {
            // The extra must be present, since setPatid is called on it right away.
            bean = (PaibanhaoyuanResult) it.getSerializableExtra("bean");
            bean.setPatid(mainApplication.getUser_2().getYhid());
            // The schedule entry comes from DataSave rather than the intent, and it must be
            // present because toString is called on it next.
            docpaiban = (DocSchemeResultlic) DataSave.getObjectFromData("docpaiban");
            System.out.println("docpaiban===" + docpaiban.toString());
            System.out.println("bean===" + bean.toString());
            fastAmount = docpaiban.getRegfee();
            // Characters 0–10 of getSchdate() followed by characters 11–20 of getNumdate();
            // numdate must be at least 21 characters long, or substring throws
            // StringIndexOutOfBoundsException.
            time = docpaiban.getSchdate().substring(0, 11) + bean.getNumdate().substring(11, 21);
            // Final booking, sent last by request; its regid and paystyle are filled in later
            // inside ToPay.
            yuyueBean = new YuyueguahaoBean();
            yuyueBean.setNumid(bean.getNumid());
            yuyueBean.setNumno(bean.getNumno());
            yuyueBean.setVisitdate(time);
            yuyueBean.setOrgid(docpaiban.getOrgid());
            yuyueBean.setAmpm(docpaiban.getAmpm());
            yuyueBean.setPrice(docpaiban.getRegfee());
            yuyueBean.setSchid(docpaiban.getSchid());
            yuyueBean.setDocid(docpaiban.getDocid());
            yuyueBean.setDeptid(docpaiban.getDeptid());
            yuyueBean.setCategor(docpaiban.getCategor());
            yuyueBean.setPatid(yhid);

            yuyueBean.setHosname(doc.getYymc());
            yuyueBean.setKsname(docpaiban.getDeptname());
            yuyueBean.setDocname(docpaiban.getDocname());
            System.out.println("-------------yuyueBean--" + yuyueBean.toString());
            request = new YuyueguahaoRequest(yuyueBean, this);

            // Sent first after an Alipay 9000 result; it shares numid, schid, ampm, orgid and
            // visitdate with yuyueBean and receives the same regid in ToPay.
            yuyueWsBean = new YuyueguahaoWsBean();
            yuyueWsBean.setPatid(yhid);
            yuyueWsBean.setNumid(bean.getNumid());
            yuyueWsBean.setNo(bean.getNumno());
            yuyueWsBean.setSchid(docpaiban.getSchid());
            yuyueWsBean.setAmpm(docpaiban.getAmpm());
            yuyueWsBean.setOrgid(docpaiban.getOrgid());
            yuyueWsBean.setVisitdate(time);
            System.out.println("-------------yuyueguahaoWsBean--" + yuyueWsBean.toString());
            Wsrequest = new YuyueguahaoWsRequest(yuyueWsBean, this);

            // Describes the slot for the availability check that bt_yuyue triggers before any
            // payment.
            stateBean = new StateYueyueBean();
            stateBean.setNumid(bean.getNumid());
            stateBean.setAmpm(docpaiban.getAmpm());
            stateBean.setNumdate(bean.getNumdate());
            stateBean.setNumno(bean.getNumno());
            stateBean.setSchid(docpaiban.getSchid());

            stateRequst = new StateYuyueGuahaoRequest(stateBean, this);
        }
    }

    private void initView() {

        bt_yuyue = (Button) findViewById(R.id.bt_yuyue);
        zfbPay = (LinearLayout) findViewById(R.id.select_zfb_ll);
        wxPay = (LinearLayout) findViewById(R.id.select_wx_ll);
        selectZFB = (ImageView) findViewById(R.id.select_zfb_iv);
        selectWX = (ImageView) findViewById(R.id.select_wx_iv);
        // All three listeners route to this activity's onClick, which dispatches on the view id.
        zfbPay.setOnClickListener(this);
        wxPay.setOnClickListener(this);
        bt_yuyue.setOnClickListener(this);
        selectZFB.setBackgroundResource(R.drawable.ssdk_oks_classic_check_checked);

        hos_name = (TextView) findViewById(R.id.hos_name_tv);
        ks_name = (TextView) findViewById(R.id.ks_name_tv);
        pat_name = (TextView) findViewById(R.id.pat_name_tv);
        yuyue_time = (TextView) findViewById(R.id.yuyue_time_tv);
        yuyue_price = (TextView) findViewById(R.id.yuyue_prive_tv);
        doc_name = (TextView) findViewById(R.id.doc_name_tv);
        hos_name.setText(doc.getYymc());
        ks_name.setText(docpaiban.getDeptname());
        doc_name.setText(docpaiban.getDocname());
        // Characters 5–6 of schdate, then 月, characters 8–9, then 日, then characters 11–15 of
        // numdate; schdate needs at least 10 characters and numdate at least 16.
        yuyue_time.setText(
                docpaiban.getSchdate().substring(5, 7) + "月" + docpaiban.getSchdate().substring(8, 10) + "日  " + bean.getNumdate().substring(11, 16));
        yuyue_price.setText(docpaiban.getRegfee() + "元");
        pat_name.setText(mainApplication.getUser_2().getYhxm());

    }

    /**
     * Click事件监听
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.bar_back_tv:
                back();
                break;
            case R.id.select_zfb_ll:
                selectZFB.setBackgroundResource(R.drawable.ssdk_oks_classic_check_checked);
                selectWX.setBackgroundResource(R.drawable.ssdk_oks_classic_check_default);
                // Only the choice is recorded; nothing is sent until bt_yuyue is tapped.
                payWay = ZFB;
                break;
            case R.id.select_wx_ll:
                selectZFB.setBackgroundResource(R.drawable.ssdk_oks_classic_check_default);
                selectWX.setBackgroundResource(R.drawable.ssdk_oks_classic_check_checked);
                payWay = WX;
                break;
            case R.id.bt_yuyue:
                // 先查询号源状态，成功后再发起支付
                stateRequst.doRequest();
                break;
            default:
                break;
        }
    }

    private void ToPay() {
        // Sets the shared static ZFBConstraint.payWay to 3 on every call, before either payment
        // branch.
        ZFBConstraint.payWay = 3;

        ToastUtils.showToast("预约挂号支付中...");
        System.out.println("-----------------" + ZFBConstraint.gmddbh);
        if (payWay == ZFB) {
            // The server call blocks, so this outer thread keeps it off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 从预约客户端到后台
                    String url = Constraint.serverUrl(ORDERAPPPAYZFBORDERINFO) + "?name=" + "预约挂号" + "&body=" + "预约挂号" + "&fastAmount="
                            + fastAmount;
                    // 获取后台的数据接口得到Json字符串
                    String urlXmlResult = UrlUtil.getUrlResult(url);
                    // 将Json字符串转化为相应的String
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(urlXmlResult);
                        // 解析Json字符串得到签名
                        asign = jsonObject.getString("sign");
                        // 解析Json字符串得到订单详情
                        borderInfo = jsonObject.getString("orderInfo");
                        System.out.println("---borderInfo-----" + borderInfo);
                        // The marker must appear in orderInfo; split[1] is the text after it, and
                        // substring(1, 16) skips its first character and keeps the next 15. That
                        // text needs at least 16 characters.
                        String[] split = borderInfo.split("&out_trade_no=");
                        orderIdzfb = split[1].substring(1, 16);
                        // regid is set on both beans before payment starts, so they already carry
                        // it when the handler and onRequestSuccess send them later.
                        yuyueWsBean.setRegid(orderIdzfb);
                        yuyueBean.setRegid(orderIdzfb);
                        yuyueBean.setPaystyle("1");
                        String sign = asign;
                        try {
                            // The sign is URL-encoded in UTF-8 before it is placed in quotes
                            // inside payInfo; if encoding fails, the raw sign is used.
                            sign = URLEncoder.encode(sign, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // payInfo is orderInfo, then &sign="<encoded sign>"&, then the text
                        // returned by ZFBConstraint.getSignType().
                        final String payInfo = borderInfo + "&sign=\"" + sign + "\"&"
                                + ZFBConstraint.getSignType();
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // 构造PayTask 对象
                                PayTask alipay = new PayTask(YuyueAgreeActivity.this);
                                // 调用支付接口，获取支付结果
                                String result = alipay.pay(payInfo, true);
                                System.out.println("支付宝支付结果" + result);
                                Message msg = new Message();
                                // 设置消息的类型为SDK_PAY_FLAG
                                msg.what = SDK_PAY_FLAG;
                                // 从支付宝服务器获取的数据
                                msg.obj = result;
                                // mHandler was created on the main thread along with the activity,
                                // so the toasts and the follow-up request in handleMessage run
                                // there.
                                mHandler.sendMessage(msg);
                            }

                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } catch (JSONException e) {
                        // A JSON error is only logged; no payment starts and the user sees only
                        // the earlier "支付中" toast.
                        e.printStackTrace();

                    }

                }
            }).start();
        } else if (payWay == WX) {
            ToastUtils.showToast("预约挂号支付中...");
            // orderId from initDate is passed as both order-number arguments, together with the
            // slot bean.
            WeChatPayService weChatPay = new WeChatPayService(this, type, orderId, body, fastAmount, orderId, bean);
            weChatPay.pay();

        }

    }

    /**
     * Only SDK_PAY_FLAG messages are acted on; anything else falls through to default.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // 解析支付宝的支付结果
                    PayResult payResult = new PayResult((String) msg.obj);

                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    System.out.println("=====================resultInfo" + resultInfo);
                    System.out.println("=====================payResult" + payResult);
                    // Only 9000 moves on to booking. 8000 shows a "confirming" toast, and any
                    // other status, null included, shows a failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Wsrequest.doRequest();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(YuyueAgreeActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(YuyueAgreeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    // 结合预约挂号 付款之后的webservice
    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // Each success code advances the chain one step: state check to payment, web-service step
        // to final booking, and final booking to the order list.
        switch (onSuccessCode) {
            case YuyueguahaoWsRequest.onRequestSuccessCode:
                request.doRequest();
                break;
            case YuyueguahaoRequest.onRequestSuccessCode:
                ActivityUtile.startActivityCommon(OrderActivity.class);
                // Closes every registered activity, including this one and SelectSchemeActivitylic
                // when it registered itself.
                ActivityRemoveUtil.finishAll();
                break;
            case StateYuyueGuahaoRequest.onRequestSuccessCode:
                ToPay();
                break;

            default:
                break;
        }

    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        switch (onFailureCode) {
            // Any failure of the availability check is shown as the slot already being taken,
            // whatever the server message says; failures of the other requests show the server's
            // message.
            case StateYuyueGuahaoRequest.onRequestFailedCode:
                ToastUtils.showToast("该号源已被预约，请预约其他号源");
                break;
            default:
                ToastUtils.showToast(message);
                break;
        }

    }
}
