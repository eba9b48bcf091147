/*
 * Shows an order's package name, description and three amounts, lets the user pick one of three
 * payment ways, and starts payment when the pay button is pressed. onCreate calls initView before
 * initData, because initData writes into the views that initView looks up. A payable amount of
 * "0.0" skips payment: a GET reports the order paid and PaySuccessActivity opens at once.
 * Otherwise the ZFB branch fetches a signed order from the server on a background thread, runs the
 * Alipay PayTask on a second thread, and passes the result string to mHandler on the main thread,
 * which reports success through PaySuccessRequest. Order number, user id and pay way are shared
 * through ZFBConstraint statics and the static selectPayWayActivity reference.
 */
package com.ixradex.activity.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixradex.framework.R;

import com.alipay.sdk.app.PayTask;
import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.account.OrderInfoActivity;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.in.PhysicalPackResult;
import com.ixradex.module.out.PaySuccessBean;
import com.ixradex.net.PaySuccessRequest;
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

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectPayWayActivity extends ActionBarCommonrTitle implements INotificationDataCallBack,View.OnClickListener{

	//支付宝支付业务相关
	private static final int SDK_PAY_FLAG = 1;
	public static final String ORDERAPPPAYZFBORDERINFO = Constraint.ORDER_APPPAYZFB_ORDERINFO;
	/**
	 * Written from the background thread in the ZFB flow; holds the last sign and orderInfo
	 * returned by the server.
	 */
	private  String asign;
	private  String borderInfo;
	
	//支付方式
	private static final Integer ZFB = 1;
	private static final Integer WX = 2;
	private static final Integer XXB = 3;
	/**
	 * Starts at ZFB to match the icon pre-checked in initView. It is compared with == against the
	 * boxed constants, which holds because it is only ever assigned one of those three Integer
	 * objects.
	 */
	private Integer payWay = ZFB;
	
	//virtual Account charging
	private String orderId;
	private String body;
	/**
	 * The amount actually charged, copied from zfje in initData and compared as a string against
	 * "0.0".
	 */
	private String fastAmount;
	
	private ImageView zfbSelect;
	private ImageView wxSelect;
	private ImageView xxbSelect;
	private TextView productName;
	private TextView productPrice;
	private TextView baoxiaoPrice;
	private TextView zifeiPrice;
	
	private LinearLayout selectZfbLl;
	private LinearLayout selectWxLl;
	private LinearLayout selectXXBLl;
	/**
	 * Set in initData and passed to PaySuccessRequest as its callback target, so the result comes
	 * back to onRequestSuccess here.
	 */
	public static SelectPayWayActivity selectPayWayActivity = null;
	private LoginUserResult user;
	
	private Button pay;
	
	private TextView productDetailsTv;  //折叠后内容显示
	private LinearLayout productDetails;  //点击图片的按钮布局
	private ImageView jianTou;
	private LinearLayout changeJiantou;
	private Integer showDetails = 1;
	private TextView productDetailsEasy; //折叠标题 --
	
	/**
	 * Filled by initData from either URI query parameters or a package extra, then shown with a
	 * "￥" prefix.
	 */
	String ddbh = null;//订单编号	
	String fyze = null;//费用总额
	String ybbxje = null;//已报保险金额
	String zfje = null;//总付金额
	String tcjs = null;//套餐介绍
	String tcmc = null;//套餐名称
	
	 @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
	        public void handleMessage(Message msg) {
	            switch (msg.what) {
	                case SDK_PAY_FLAG: {
						PayResult payResult = new PayResult((String) msg.obj);
	                    // 同步返回需要验证的信息
	                    payResult.getResult();
	                    // Only this status string decides the outcome: "9000" reports success to
	                    // the server, "8000" shows a pending toast, and any other value, null
	                    // included, shows failure.
	                    String resultStatus = payResult.getResultStatus();
	                    // 判断resultStatus 为9000则代表支付成功
	                    if (TextUtils.equals(resultStatus, "9000")) {
	                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
	                    	PaySuccessBean bean = new PaySuccessBean();
	                    	// Order number and user id come from the ZFBConstraint statics set in
	                    	// initData, so the report refers to the order shown on this screen.
	                    	bean.setDdbh(ZFBConstraint.gmddbh);
	                    	bean.setPatId(String.valueOf(ZFBConstraint.yhid));
	                    	bean.setWay("支付宝");
	                    	bean.setCount(fastAmount);
	                    	// PaySuccessActivity is opened from onRequestSuccess once this request
	                    	// succeeds, not here.
	                    	PaySuccessRequest paySuccessRequest = new PaySuccessRequest(SelectPayWayActivity.selectPayWayActivity,bean);
	                    	paySuccessRequest.doRequest();
	                    } else {
	                        // 判断resultStatus 为非"9000"则代表可能支付失败
	                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
	                        if (TextUtils.equals(resultStatus, "8000")) {
	                            Toast.makeText(SelectPayWayActivity.this, "支付结果确认中",
	                                    Toast.LENGTH_SHORT).show();
	                        } else {
	                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
	                        	
	                            Toast.makeText(SelectPayWayActivity.this, "支付失败",
	                                    Toast.LENGTH_SHORT).show();
	                            
	                        }
	                    }
	                    break;
	                }
	                default:
	                    break;
	            }
	        };
	    };
	    /**
	     * Passed unchanged to WeChatPayService.
	     */
	    int type = 1;
	    Handler handler = new Handler();
	    int num = 20;
	       
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView calls findViewById, and initView must run before
		// initData fills the views.
		setContentView(R.layout.select_pay_way);
		showBack();
		setActionTtitle("在线支付");
		
		System.out.println("支付页面");
		initView();
		initData();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bar_back_tv:
			back();
			break;
		case R.id.select_zfb_ll:
			zfbSelect.setBackgroundResource(R.drawable.ssdk_oks_classic_check_checked);
			wxSelect.setBackgroundResource(R.drawable.ssdk_oks_classic_check_default);
			xxbSelect.setBackgroundResource(R.drawable.ssdk_oks_classic_check_default);
			payWay = ZFB;
			break;
		case R.id.select_wx_ll:
			zfbSelect.setBackgroundResource(R.drawable.ssdk_oks_classic_check_default);
			wxSelect.setBackgroundResource(R.drawable.ssdk_oks_classic_check_checked);
			xxbSelect.setBackgroundResource(R.drawable.ssdk_oks_classic_check_default);
			payWay = WX;
			break;
		case R.id.select_xxb_ll:
			zfbSelect.setBackgroundResource(R.drawable.ssdk_oks_classic_check_default);
			wxSelect.setBackgroundResource(R.drawable.ssdk_oks_classic_check_default);
			xxbSelect.setBackgroundResource(R.drawable.ssdk_oks_classic_check_checked);
			payWay = XXB;
			break;
		case R.id.pay:
			// Exact string match: a URI zfje of "0.0", or a zero package price scaled by initData
			// to "0.0", takes this branch; "0" or "0.00" would go on to the payment branches.
			if(fastAmount.equals("0.0")){
				//为0 则 直接调用支付成功接口
				
				Toast.makeText(SelectPayWayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();	
				
				// The success toast above is shown before this request is sent, both callbacks are
				// empty, and the screen moves on without waiting for the response.
				final OkHttpClient mOkHttpClient = new OkHttpClient();
				final Request request = new Request.Builder()
						.url(Constraint.HtmlUriList.getServiceBuy_paySuccess().getUri() + "?ddbh=" + ddbh)
						.build();
				mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						
					}
					@Override
					public void onResponse(Call call, Response response) throws IOException {
						
					}
				});
				
				ActivityUtile.startActivityCommon(PaySuccessActivity.class);
				finish();
			}else{
				//给全局常亮赋值
				ZFBConstraint.payWay = 1;
				if(payWay == ZFB)
				{
					//这个方法是异步的
					
					new Thread(new Runnable() {
						public void run() {
							// The name is a fixed literal; body is the package name and fastAmount
							// the charged amount, both appended as they are.
							String url = Constraint.serverUrl(ORDERAPPPAYZFBORDERINFO) + "?name=" + "虚拟币充值" + "&body=" + body
									+ "&fastAmount=" + fastAmount;
							System.out.println("-----------------------请求orderInfo地址----" + url);
							String orderInfoResult = getUrlResult(url);
							//后台调用远程支付宝接口返回的orderInfoResult
							System.out.println("-----------------------后台接口得到orderInfoResult----"
									+ orderInfoResult);
							
							try {
								// If getUrlResult failed it returns an empty string, this
								// constructor throws JSONException, the catch below only prints
								// it, and no payment starts.
								JSONObject jsonObject = new JSONObject(orderInfoResult);
								/**
								 * 这里需要注意，支付宝sdk是不做任何签名的，商户必须自己请sign和orderInfo进行签名，
								 * 并以JSON格式返回给客户端，客户端拿到签名后的内容进行支付宝支付
								 */
								asign = jsonObject.getString("sign");
								borderInfo = jsonObject.getString("orderInfo");
								System.out.println("-----------------------后台接口得到sign----" + jsonObject.getString("sign"));
								System.out.println("-----------------------后台接口得到orderInfo----" + jsonObject.getString("orderInfo"));
								String sign = asign;
								final String orderInfo = borderInfo;

								System.out.println("最终sign" + sign);
								System.out.println("最终orderInfo" + orderInfo);

								try {
									/**
									 * 仅需对sign 做URL编码
									 */
									sign = URLEncoder.encode(sign, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}

								/**
								 * 完整的符合支付宝参数规范的订单信息
								 */
								final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + ZFBConstraint.getSignType();

								Runnable payRunnable = new Runnable() {
									@Override
									public void run() {
										// 构造PayTask 对象
										PayTask alipay = new PayTask(SelectPayWayActivity.this);
										// 调用支付接口，获取支付结果
										String result = alipay.pay(payInfo, true);

										// PayTask.pay blocks until the payment finishes, so the
										// result goes back to the main thread through mHandler
										// instead of touching the UI here.
										Message msg = new Message();
										msg.what = SDK_PAY_FLAG;
										msg.obj = result;
										mHandler.sendMessage(msg);
									}
								};

								// 必须异步调用
								Thread payThread = new Thread(payRunnable);
								payThread.start();
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}).start();
				} else if(payWay == WX) {
					// Receives the generated order id, package name, amount and order number; the
					// toast below shows once pay() returns.
					WeChatPayService weChatPay = new WeChatPayService(SelectPayWayActivity.this, type, orderId, body,
							fastAmount,ddbh);
					weChatPay.pay();
					ToastUtils.showToast("正在支付,请稍等");
				} else if(payWay == XXB) {
					ToastUtils.showToast("正在使用牛币支付,请稍等");
					// This screen stays open underneath; the user id is passed as a string along
					// with the order number and amount.
					Intent itt = new Intent(SelectPayWayActivity.this,XXBPayActivity.class);
					itt.putExtra("yhid", user.getYhid()+"");
					itt.putExtra("ddbh", ddbh);
					itt.putExtra("count", fastAmount);
					startActivity(itt);
				}
			}
			
			break;
		default:
			break;
		}
	}
	
	public void initData() {
		// Set first so that a later PaySuccessRequest can call back into this instance.
		selectPayWayActivity = this;
		Intent intent = getIntent();
		if(null == intent)
		{
			this.finish();
		}else
		{
	
			String action = intent.getAction();
			//如果是H5页面跳转过来
			if(Intent.ACTION_VIEW.equals(action))
			{
				Uri uri = intent.getData();
				if(null != uri)
				{
					//将H5页面传过来的参数赋值
					ddbh = uri.getQueryParameter("ddbh");//订单编号
					tcjs = uri.getQueryParameter("tcjs");//套餐介绍
					tcmc = uri.getQueryParameter("tcmc");//套餐名称
					fyze = uri.getQueryParameter("fyze");//费用总额
					ybbxje = uri.getQueryParameter("ybbxje");//已报保险金额
					zfje = uri.getQueryParameter("zfje");//总付金额
				}
			}else if(intent.getSerializableExtra("bean") != null)
			{
				//套餐详情页购买的套餐及其订单编号
				PhysicalPackResult pack = (PhysicalPackResult) intent.getSerializableExtra("bean");
				ddbh = intent.getStringExtra("ddbh");
				tcjs = pack.getPackDesc();
				tcmc = pack.getPackName();
				// 金额与H5页面传来的一样带一位小数（如 0.0、199.0）
				fyze = pack.getPackTargetPrice().setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
				// Nothing is deducted on this path, so the charged amount is the full discount
				// price.
				ybbxje = "0.0";
				zfje = pack.getPackDiscountPrice().setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
			}
			user = mainApplication.getUser_2();
			
			productDetailsTv.setText(String.valueOf(tcjs));
			productName.setText(tcmc); 
			// Stored statically so that mHandler's success report uses this order number.
			ZFBConstraint.gmddbh = ddbh;
			orderId = ZFBConstraint.genOutTradNo();
			body = String.valueOf(tcmc);
			productPrice.setText("￥" + fyze);
			baoxiaoPrice.setText("-￥" + ybbxje);
			zifeiPrice.setText("￥" + zfje);
			fastAmount = zfje;
			// Requires a logged-in user; the id is kept statically for the ZFB success report.
			ZFBConstraint.yhid = user.getYhid();
		}
	}
	
	/**
	 * 返回上一个页面
	 */
	@Override
	protected void back() {
		// Starts OrderInfoActivity for the same order instead of returning to the previous screen;
		// the bar_back_tv case in onClick calls this too.
		Intent intent = new Intent(this,OrderInfoActivity.class);
		intent.putExtra("ddbh", ddbh);
		startActivity(intent);
		this.finish();
	}
	
	@SuppressWarnings("deprecation")
	public void initView() {
		// Looks up every view that initData and onClick later use, so it must run before initData.
		zfbSelect = (ImageView) findViewById(R.id.select_zfb_iv);
		wxSelect = (ImageView) findViewById(R.id.select_wx_iv);
		xxbSelect = (ImageView) findViewById(R.id.select_xxb_iv);
		productName = (TextView) findViewById(R.id.product_subject);
		productPrice = (TextView) findViewById(R.id.product_price);
		baoxiaoPrice = (TextView) findViewById(R.id.baoxiao_price);
		zifeiPrice = (TextView) findViewById(R.id.zifei_price);
		productDetailsTv = (TextView) findViewById(R.id.product_details_tv);
		
		selectZfbLl = (LinearLayout) findViewById(R.id.select_zfb_ll);
		selectWxLl = (LinearLayout) findViewById(R.id.select_wx_ll);
		selectXXBLl = (LinearLayout) findViewById(R.id.select_xxb_ll);
		
		pay = (Button) findViewById(R.id.pay);
		
		
		selectZfbLl.setOnClickListener(this);
		selectWxLl.setOnClickListener(this);
		selectXXBLl.setOnClickListener(this);
		pay.setOnClickListener(this);

		productDetailsTv.setMovementMethod(ScrollingMovementMethod.getInstance());
		// Matches the initial payWay of ZFB.
		zfbSelect.setBackgroundResource(R.drawable.ssdk_oks_classic_check_checked);
	}
	
	
	@Override
	public void onRequestSuccess(int onSuccessCode,
			retrofit2.Response response) {
		// Only the PaySuccessRequest code leads to PaySuccessActivity; other codes are ignored.
		switch (onSuccessCode) {
		case PaySuccessRequest.onRequestSuccessCode://支付修改完成
			ActivityUtile.startActivityCommon(PaySuccessActivity.class);
			finish();
			break;			
		default:
			break;
		}
	}
	@Override
	public void onRequestFailure(int onFailureCode, String error) {
		// The failure is only logged; the user stays on this screen.
		Log.e("SelectPayWayActivity", error);
	}
	
	
	/**
	 * Sends a POST with no body and joins the response lines without line breaks. On a malformed
	 * URL or I/O error it prints the trace and returns whatever was read so far, often an empty
	 * string.
	 */
	public String getUrlResult(String url) {
		StringBuffer buffer = new StringBuffer();
		try {
			URL orderUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) orderUrl.openConnection();
			conn.setRequestMethod("POST");
			conn.connect();
			InputStream inputStrema = conn.getInputStream();
			InputStreamReader reader = new InputStreamReader(inputStrema, "utf-8");
			BufferedReader bufferReader = new BufferedReader(reader);
			String temp = null;

			while ((temp = bufferReader.readLine()) != null) {
				buffer.append(temp);
			}
			bufferReader.close();
			reader.close();
			inputStrema.close();
			conn.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buffer.toString();
	}
	
}
