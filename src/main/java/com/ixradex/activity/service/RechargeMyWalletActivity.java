/*
 * Lets the user top up a wallet balance by reading an amount, toggling between two payment options
 * and validating the amount; the first option runs the Alipay SDK's PayTask. That payment uses two
 * background threads: one fetches a signed order string from the server with getUrlResult, and one
 * calls PayTask, whose result comes back through mHandler on the main thread. A success status
 * triggers RechargeMyWalletRequest, and its success callback in onRequestSuccess opens
 * PaySuccessActivity. The static rechargeMyWalletActivity is set in initData and cleared in
 * onDestroy so that PaySuccessActivity can finish this screen.
 */
package com.ixradex.activity.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixradex.framework.R;

import com.alipay.sdk.app.PayTask;
import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.account.MyWalletActivity;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.in.PatWalletListResult;
import com.ixradex.module.in.PatWalletResult;
import com.ixradex.net.RechargeMyWalletRequest;
import com.ixradex.net.SelectMyWalletRequest;
import com.ixradex.net.base.Constraint;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.base.ZFBConstraint;
import com.ixradex.utile.ActivityUtile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 充值我的钱包
 */
public class RechargeMyWalletActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {


    /**
     * Message code that mHandler matches to recognise the PayTask result.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Passed as the request callback from inside the anonymous Handler, where this would refer to
     * the inner class.
     */
    private INotificationDataCallBack iNotificationDataCallBack = this;

    private static final String typeXXBCZ = "1";// 信信币充值
    private static final String typeJFCZ = "2";// 积分充值
    private static final String wayZFB = "支付宝";
    private static final String wayWX = "微信钱包";
    private static final String wayJFDH = "积分兑换";

    public static final String ORDERAPPPAYZFBORDERINFO = Constraint.ORDER_APPPAYZFB_ORDERINFO;
    /**
     * Shared reference that PaySuccessActivity reads to finish this screen; only the instance that
     * set it clears it.
     */
    public static RechargeMyWalletActivity rechargeMyWalletActivity = null;

    private SelectMyWalletRequest selectMyWalletRequest;
    private RechargeMyWalletRequest rechargeMyWalletRequest;
    private LoginUserResult user;

    private TextView showMyMoney;
    private LinearLayout zfbPay, wxPay;
    private ImageView selectZFB, selectWX;
    private Button pay;
    private EditText rechargeMoney;

    private static final Integer ZFB = 1;
    private static final Integer WX = 2;
    /**
     * Starts on the first option, matching the checked icon set in initView.
     */
    private Integer payWay = ZFB;

    private String orderId;
    private String fastAmount;
    /**
     * Passed unchanged to WeChatPayService.
     */
    int type = 1;
    private String body = "虚拟币充值";
    int num = 20;
    private String mMoney;
    private Intent itt;
    private String ddbh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_my_wallet);
        setActionTtitle("充值");
        showBack();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance's registration when an older instance is
        // destroyed after it.
        if (rechargeMyWalletActivity == this) {
            rechargeMyWalletActivity = null;
        }
        super.onDestroy();
    }

    public void initView() {
        rechargeMoney = (EditText) findViewById(R.id.recharge_money);
        showMyMoney = (TextView) findViewById(R.id.show_my_money);
        zfbPay = (LinearLayout) findViewById(R.id.select_zfb_ll);
        wxPay = (LinearLayout) findViewById(R.id.select_wx_ll);
        selectZFB = (ImageView) findViewById(R.id.select_zfb_iv);
        selectWX = (ImageView) findViewById(R.id.select_wx_iv);

        pay = (Button) findViewById(R.id.pay);

        zfbPay.setOnClickListener(this);
        wxPay.setOnClickListener(this);
        pay.setOnClickListener(this);

        // Marks the default option, which payWay already holds.
        selectZFB.setBackgroundResource(R.drawable.ssdk_oks_classic_check_checked);
    }

    public void initData() {
        // Registers this instance first so that PaySuccessActivity can finish it later.
        rechargeMyWalletActivity = this;
        user = mainApplication.getUser_2();

        itt = getIntent();
        // The current balance arrives as the string extra "str" and is only displayed here.
        mMoney = itt.getStringExtra("str");
        showMyMoney.setText("牛币余额:" + mMoney + "元");

        // orderId and ddbh are both built as the user id plus a timestamp. ddbh is replaced with
        // ZFBConstraint.xnhbczddbh() before the second payment option is used.
        orderId = user.getYhid() + ZFBConstraint.genTimeStamp();
        ddbh = user.getYhid() + ZFBConstraint.genTimeStamp();
        // Publishes the user id through the shared ZFBConstraint field.
        ZFBConstraint.yhid = user.getYhid();
    }


    @Override
    public void onClick(View view) {
        // Lets the superclass handle its own clicks before the cases below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.select_zfb_ll:
                selectZFB.setBackgroundResource(R.drawable.ssdk_oks_classic_check_checked);
                selectWX.setBackgroundResource(R.drawable.ssdk_oks_classic_check_default);
                payWay = ZFB;
                break;
            case R.id.select_wx_ll:
                selectZFB.setBackgroundResource(R.drawable.ssdk_oks_classic_check_default);
                selectWX.setBackgroundResource(R.drawable.ssdk_oks_classic_check_checked);
                payWay = WX;
                break;

            case R.id.pay:

                fastAmount = rechargeMoney.getText().toString();
                if (TextUtils.isEmpty(fastAmount)) {
                    ToastUtils.showToast("请输入充值金额");
                    return;
                }
                if (fastAmount.equals("0")) {
                    ToastUtils.showToast("充值金额不得为0元");
                    return;
                }
                // Tells PaySuccessActivity to route to MyWalletActivity once the top-up succeeds.
                ZFBConstraint.payWay = 2;
                // Rejects amounts finer than a cent, and the text must parse as a decimal for this
                // check. For 12.345, moving the point gives 1234.5 with scale 1, so it is refused.
                // For 12.30 it gives 1230, stripped to 1.23E+3 with scale -1, so it passes.
                if (new BigDecimal(fastAmount).movePointRight(2).stripTrailingZeros().scale() > 0) {
                    ToastUtils.showToast("充值金额最小为0.01元");
                    return;
                }





                if (payWay == ZFB) {        //点击支付宝支付时

                    // Android does not allow network access on the main thread, so the order fetch
                    // runs here.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The amount and body travel as query parameters on the POST URL.
                            final String url = Constraint.serverUrl(ORDERAPPPAYZFBORDERINFO) + "?name=虚拟币充值&body=" + body + "&fastAmount=" + fastAmount;
                            System.out.println("-----------------------请求orderInfo地址----" + url);
                            String urlXmlResult = getUrlResult(url);
                            System.out.println("-----------------------后台接口得到orderInfoResult----" + urlXmlResult);
                            JSONObject jsonObject;
                            try {
                                // An empty or non-JSON reply throws JSONException, which is caught
                                // below, so no payment starts.
                                jsonObject = new JSONObject(urlXmlResult);
                                asign = jsonObject.getString("sign");
                                borderInfo = jsonObject.getString("orderInfo");
                                System.out.println("-----------------------后台接口得到sign----" + jsonObject.getString("sign"));
                                System.out.println("-----------------------后台接口得到orderInfo----" + jsonObject.getString("orderInfo"));

                                String sign = asign;
                                String orderInfo = borderInfo;
                                System.out.println("最终sign" + sign);
                                System.out.println("最终orderInfo" + orderInfo);
                                try {
                                    // Only the signature is URL-encoded; orderInfo is appended as
                                    // received.
                                    sign = URLEncoder.encode(sign, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                // Builds the string PayTask takes: the order info, then the
                                // signature in quotes, then the sign-type parameter from
                                // ZFBConstraint.
                                final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + ZFBConstraint.getSignType();
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(RechargeMyWalletActivity.this);
                                        // pay blocks until the payment flow returns its result,
                                        // which is why it runs on its own thread.
                                        String result = alipay.pay(payInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        // Hands the raw result string to the main-thread handler,
                                        // since the toasts shown for it must run on the main
                                        // thread.
                                        mHandler.sendMessage(msg);

                                    }

                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    thread.start();
                } else if (payWay == WX) {//微信钱包支付
                    System.out.println("-----------------------微信--支付--");
                    // This option uses its own order number from ZFBConstraint instead of the one
                    // built in initData.
                    ddbh = ZFBConstraint.xnhbczddbh();
                    WeChatPayService weChatPay = new WeChatPayService(this, type, orderId, body, fastAmount, ddbh);
                    weChatPay.pay();

                    // The toast shows right after the payment is started; its completion is not
                    // awaited here.
                    ToastUtils.showToast("正在充值,请稍等");
                }
                break;
        }
    }

    private String asign;
    private String borderInfo;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only status 9000 records the top-up on the server, with the amount and type
                    // "1". Status 8000 shows a pending message, and anything else shows failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        rechargeMyWalletRequest = new RechargeMyWalletRequest(iNotificationDataCallBack, user.getYhid() + "", fastAmount, "1", "支付宝");
                        rechargeMyWalletRequest.doRequest();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(RechargeMyWalletActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(RechargeMyWalletActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
            }
        }
    };


    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        switch (onSuccessCode) {
            case 1:
                // Code 1 carries a PatWalletListResult whose balance is passed on as
                // MyWalletActivity's extra.
                PatWalletResult patWalletResult = ((PatWalletListResult) response.body()).getPatWallet();
                ActivityUtile.startActivityString(MyWalletActivity.class,patWalletResult.getMoney());//给我的钱包的Activity传值。
                finish();
                break;
            // The server accepted the top-up, so PaySuccessActivity takes over and this screen
            // closes.
            case RechargeMyWalletRequest.onRequestSuccessCode:
                ToastUtils.showToast("充值成功");
                ActivityUtile.startActivityCommon(PaySuccessActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
    }



    /**
     * Sends a POST with no body to urlStr and returns the whole reply as one string. Lines are
     * joined without separators, so reply lines "{" and "}" become "{}". On a malformed URL or I/O
     * error the stack trace is printed and whatever was read so far, often nothing, is returned.
     */
    public String getUrlResult(String urlStr) {
        StringBuffer buffer = new StringBuffer();
        try {
            URL url = new URL(urlStr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");    //设置post请求
            urlConnection.connect();    //连接
            InputStream inputStream = urlConnection.getInputStream();    //获取输入流
            InputStreamReader read = new InputStreamReader(inputStream, "utf-8");    //按utf-8读取
            BufferedReader reader = new BufferedReader(read);    //为输入流添加缓冲
            String line = null;

            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            reader.close();
            read.close();
            inputStream.close();
            urlConnection.disconnect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer.toString();
    }
}
