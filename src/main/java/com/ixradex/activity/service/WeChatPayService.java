/*
 * Starts a WeChat in-app payment for one order. pay() first checks the API level reported by the
 * installed WeChat client. GetPrepayIdTask then asks the app server for prepay data off the main
 * thread through getUrlResult, and sendPayReqtest turns the returned JSON into a PayReq and hands
 * it to the WeChat client. Each instance copies its amount and order number into its own fields at
 * construction. The public static total_fee, ddbh and bean are shared, so they hold whatever the
 * most recently built instance set. genPackageSign, genNonceStr and getIPAddress are static
 * helpers that need no instance.
 */
package com.ixradex.activity.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.common.utile.ToastUtils;
import com.ixradex.module.in.PaibanhaoyuanResult;
import com.ixradex.net.base.Constraint;
import com.ixradex.net.base.ZFBConstraint;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.conn.util.InetAddressUtils;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * 微信支付：向服务器请求预支付信息，再调起微信客户端完成支付。
 */
@SuppressLint("DefaultLocale")
public class WeChatPayService {
    private static final String TAG = WeChatPayService.class.getSimpleName();
    /**
     * Created in each constructor. pay() uses it for the support check, and sendPayReqtest uses it
     * to register the app and dispatch the request.
     */
    private IWXAPI api;

    private Context context;
    private int type;
    private String out_trade_no;// 商户订单号
    private String body;// 商品或支付单简要描述
    /**
     * Static and shared by all instances; each constructor overwrites it. orderTotalFee keeps this
     * instance's own value instead.
     */
    public static String total_fee;
    public static String ddbh;
    public static PaibanhaoyuanResult bean;
    /**
     * Decimal amount string such as "12.34". It is turned into an integer by multiplying by 100
     * before it is sent.
     */
    private String orderTotalFee;// 本实例的支付金额
    /**
     * Sent to the server as out_trade_no and also reused as the PayReq nonceStr.
     */
    private String orderDdbh;// 本实例的订单编号


    public static final String WX_ORDERAPPPAY = Constraint.WX_ORDERAPPPAY;

    /**
     * Stores the order data and mirrors the amount and order number into the shared statics. It
     * also creates the WeChat API handle with signature checking turned off (the false third
     * argument).
     */
    public WeChatPayService(Context context, int type, String out_trade_no, String body, String total_fee, String ddbh) {
        this.context = context;
        this.type = type;
        this.out_trade_no = out_trade_no;
        this.body = body;
        this.total_fee = total_fee;
        this.ddbh = ddbh;
        this.orderTotalFee = total_fee;
        this.orderDdbh = ddbh;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
    }
    /**
     * Same as the other constructor, but also stores bean in the shared static field.
     */
    public WeChatPayService(Context context, int type, String out_trade_no, String body, String total_fee, String ddbh,PaibanhaoyuanResult bean) {
        this.bean = bean;
        this.context = context;
        this.type = type;
        this.out_trade_no = out_trade_no;
        this.body = body;
        this.total_fee = total_fee;
        this.ddbh = ddbh;
        this.orderTotalFee = total_fee;
        this.orderDdbh = ddbh;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
    }


    /**
     * No network work happens on the caller's thread; the prepay request runs in GetPrepayIdTask.
     * If the client reports an API level below the fixed threshold, only a toast is shown.
     */
    public void pay() {
        // 微信客户端需支持支付接口
        boolean isPaySupported = api.getWXAppSupportAPI()
                >= 570425345;
        if (isPaySupported) {
            // doInBackground runs on a worker thread and onPostExecute runs back on the UI thread,
            // so the toast and sendReq happen on the main thread.
            new GetPrepayIdTask().execute();
        } else {
            ToastUtils.showToast("未安装微信");
        }
    }


    /**
     * Parameters are added in ascending name order because genPackageSign signs them in list
     * order. The sign is appended last so it is not part of its own input.
     */
    public String genEntity() {
        String nonceStr = genNonceStr();
        List<NameValuePair> packageParams = new ArrayList<NameValuePair>();
        packageParams.add(new BasicNameValuePair("appid", "YOUR_WECHAT_APP_ID"));
        packageParams.add(new BasicNameValuePair("body", body));// 商品描述
        packageParams.add(new BasicNameValuePair("device_info", "And" + ZFBConstraint.yhid));
        packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));// 随机字符串
        packageParams.add(new BasicNameValuePair("out_trade_no", orderDdbh));// 商家订单号
        packageParams
                .add(new BasicNameValuePair("spbill_create_ip", getIPAddress()));

        // Example: "12.34" becomes 1234.00, and intValue gives 1234. Digits past the second
        // decimal are dropped, so "0.015" gives 1. A null amount throws NullPointerException and a
        // non-numeric one throws NumberFormatException here.
        BigDecimal totalFeeBig = new BigDecimal(orderTotalFee);
        int totalFee = totalFeeBig.multiply(new BigDecimal(100)).intValue();
        packageParams.add(new BasicNameValuePair("total_fee", totalFee+""));
        packageParams.add(new BasicNameValuePair("trade_type", "APP"));// 接口类型：APP
        String sign = genPackageSign(packageParams);
        System.out.println("---------------生成SIGN:" + genPackageSign(packageParams));
        packageParams.add(new BasicNameValuePair("sign", sign));// 签名，这里用的MD5签名

        String xmlstring = XmlUtil.toXml(packageParams);
        System.out.println("-------------------------------------------------------------");
        System.out.println(xmlstring);
        System.out.println("-------------------------------------------------------------");
        String xmlstring1 = null;
        try {
            // Re-reads the platform-default bytes as ISO-8859-1, so each byte becomes one char.
            // The method returns null if that charset cannot be used.
            xmlstring1 = new String(xmlstring.getBytes(), "ISO-8859-1");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return xmlstring1;

    }

    /**
     * 按参数顺序拼接 name=value&，末尾加 key=，取MD5并转大写
     * @param params
     * @return
     */
    public static String genPackageSign(List<NameValuePair> params) {
        String str = null;
        try {
            // The string is built exactly in list order, so callers must pass parameters sorted by
            // name. Example: [appid=a, body=b] yields "appid=a&body=b&key=" before hashing.
            // Returns null if the UTF-8 encoding step throws.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < params.size(); i++) {
                sb.append(params.get(i).getName());
                sb.append('=');
                sb.append(params.get(i).getValue());
                sb.append('&');
            }
            sb.append("key=");
            str = MD5Util.getMessageDigest(sb.toString().getBytes("utf-8")).toUpperCase();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 随机串
     */
    public static String genNonceStr() {
        String str = null;
        try {
            // Hashes a random integer from 0 to 9999, so there are at most 10000 distinct nonces.
            // Returns null only if the encoding throws.
            str = MD5Util.getMessageDigest(String.valueOf(new Random().nextInt(10000)).getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    //得到本机ip地址，与微信统一下单时的终端ip对应
    public static String getIPAddress() {
        // Returns the first non-loopback IPv4 address in interface enumeration order. Returns null
        // when none is found or the interfaces cannot be read. The value is sent as
        // spbill_create_ip.
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();

            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();

                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    // IPv6 and loopback addresses are skipped, so a device that has only those
                    // yields null.
                    if (!ip.isLoopbackAddress() && InetAddressUtils.isIPv4Address(ip.getHostAddress())) {
                        return ip.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Log.e(TAG, "获取本地ip地址失败", e);
        }
        return null;
    }

    /**
     * 获取时间戳
     */
    private long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    // 调起微信支付
    private void sendPayReq(String prepayId) {
        try {
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.prepayId = prepayId;
            req.nonceStr = orderDdbh;
            req.timeStamp = String.valueOf(genTimeStamp());
            req.packageValue = "Sign=WXPay";
            List<NameValuePair> signParams = new LinkedList<NameValuePair>();
            signParams.add(new BasicNameValuePair("appid", req.appId));
            signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
            signParams.add(new BasicNameValuePair("package", req.packageValue));
            signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
            signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
            signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
            System.out.println("-------------------------------------------------------------");
            for (int i = 0; i < signParams.size(); i++) {
                System.out.println(signParams.get(i));
            }
            System.out.println("-------------------------------------------------------------");
            req.sign = genPackageSign(signParams);
            System.out.println("--------------------------回调SIGN：" + genPackageSign(signParams));
            api.registerApp("YOUR_WECHAT_APP_ID");
            System.out.println("--------------------------------------------API:" + api);
            api.sendReq(req);
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Any params passed to execute() are ignored; all inputs come from the outer instance's
     * fields.
     */
    private class GetPrepayIdTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }


        @Override
        protected void onPostExecute(String result) {
            System.out.println("-----------result---" + result);
            // getUrlResult returns an empty string when the request fails, so both null and empty
            // are treated as a failed server call.
            if (result == null || result.length() == 0) {
                ToastUtils.showToast("获取支付信息失败");
                return;
            }
            sendPayReqtest(result);
        }


        @Override
        protected String doInBackground(String... params) {
            // Same conversion as genEntity. Body, user id and order number are encoded with
            // Uri.encode; the IP and the integer fee are appended as they are.
            BigDecimal totalFeeBig = new BigDecimal(orderTotalFee);
            int totalFee = totalFeeBig.multiply(new BigDecimal(100)).intValue();
            String url = Constraint.serverUrl(WX_ORDERAPPPAY) + "?body=" + Uri.encode(body) + "&device_info=And" + Uri.encode(String.valueOf(ZFBConstraint.yhid)) + "&out_trade_no="
                    + Uri.encode(orderDdbh) + "&spbill_create_ip=" + getIPAddress() + "&total_fee=" + totalFee;
            System.out.println("-----------------------请求url----" + url);
            // Blocks this worker thread until the whole response has been read.
            return getUrlResult(url);

        }

    }


    /**
     * The server JSON must contain appid, mch_id, prepay_id, timeStamp and signB. A missing key
     * throws JSONException, which is only logged, so the user sees no message and WeChat is not
     * opened. nonceStr is set to the order number rather than read from the JSON.
     */
    private void sendPayReqtest(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            PayReq req = new PayReq();
            req.appId = jsonObject.getString("appid");
            req.partnerId = jsonObject.getString("mch_id");
            req.prepayId = jsonObject.getString("prepay_id");
            req.timeStamp = jsonObject.getString("timeStamp");
            req.nonceStr = orderDdbh;
            req.packageValue = "Sign=WXPay";
            req.sign = jsonObject.getString("signB");
            System.out.println("-------------------------------------------------------------");
            System.out.println(jsonObject.getString("appid"));
            System.out.println(jsonObject.getString("mch_id"));
            System.out.println(jsonObject.getString("prepay_id"));
            System.out.println(orderDdbh);
            System.out.println(jsonObject.getString("timeStamp"));
            System.out.println(jsonObject.getString("signB"));
            System.out.println("-------------------------------------------------------------");
            // Registers the app id on the handle right before each dispatch.
            api.registerApp("YOUR_WECHAT_APP_ID");
            System.out.println("--------------------------------------------API:" + api);
            api.sendReq(req);
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Sends a POST with no body, since the parameters travel in the URL, and reads the reply as
     * UTF-8, joining lines without separators. On a malformed URL or I/O error it logs and returns
     * whatever was read so far, usually an empty string.
     */
    public String getUrlResult(String url) {
        StringBuffer buffer = new StringBuffer();
        HttpURLConnection con = null;
        BufferedReader bufferedReader = null;
        try {
            URL url1 = new URL(url);
            con = (HttpURLConnection) url1.openConnection();
            con.setRequestMethod("POST");
            con.connect();
            InputStream inputStream = con.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(
                    inputStream, "utf-8");
            bufferedReader = new BufferedReader(
                    inputStreamReader);
            String str = null;
            while ((str = bufferedReader.readLine()) != null) {
                buffer.append(str);
            }
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();
            con.disconnect();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Releases the reader and connection when an exception skipped the closes above. On
            // success they were already closed.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }

        return buffer.toString();
    }
}
