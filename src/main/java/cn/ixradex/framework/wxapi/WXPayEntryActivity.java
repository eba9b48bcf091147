/*
 * Receives WeChat payment results through the IWXAPI event handler and, on success, sends a
 * follow-up server request chosen by the static ZFBConstraint.payWay: 1 reports an order payment,
 * 2 records a wallet top-up, 3 books an appointment in two chained requests. The outcomes of those
 * requests come back through onRequestSuccess, which opens PaySuccessActivity or OrderActivity and
 * closes screens. The fields at the top copy static values from WeChatPayService and ZFBConstraint
 * when the activity is constructed, so those must be set before WeChat launches it. A response of
 * another type, or a non-zero error code, just finishes the activity.
 */
package cn.ixradex.framework.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.ixradex.framework.R;

import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.ixradex.activity.account.OrderActivity;
import com.ixradex.activity.service.PaySuccessActivity;
import com.ixradex.activity.service.SelectPayWayActivity;
import com.ixradex.activity.service.WeChatPayService;
import com.ixradex.module.in.DocSchemeResultlic;
import com.ixradex.module.in.PaibanhaoyuanResult;
import com.ixradex.module.out.PaySuccessBean;
import com.ixradex.module.out.YuyueguahaoBean;
import com.ixradex.module.out.YuyueguahaoWsBean;
import com.ixradex.net.PaySuccessRequest;
import com.ixradex.net.RechargeMyWalletRequest;
import com.ixradex.net.YuyueguahaoRequest;
import com.ixradex.net.YuyueguahaoWsRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.base.ZFBConstraint;
import com.ixradex.utile.ActivityRemoveUtil;
import com.ixradex.utile.ActivityUtile;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import retrofit2.Response;

/**
 * @ClassName: WXPayEntryActivity
 * @Description: 微信支付回调
 * 
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, INotificationDataCallBack {
	private IWXAPI api;
	private RechargeMyWalletRequest rechargeMyWalletRequest;
	/**
	 * Read once at construction, so later changes to WeChatPayService.bean are not seen; the
	 * payWay 3 branch uses this field.
	 */
	private PaibanhaoyuanResult bean = WeChatPayService.bean;
	private String ddbh = WeChatPayService.ddbh;
	private String fastAmount = WeChatPayService.total_fee;
	private Long yhid = ZFBConstraint.yhid;
	private DocSchemeResultlic docpaiban;
	private String time;
	private YuyueguahaoWsBean yuyueWsBean;
	private YuyueguahaoBean yuyueBean;
	private YuyueguahaoRequest request;
	private YuyueguahaoWsRequest Wsrequest;
	private String regidorder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_success);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		// handleIntent parses the launching intent and calls back onReq or onResp on this
		// activity.
		api.handleIntent(getIntent(), this);
		// Registered so that ActivityRemoveUtil.finishAll, called once a booking is stored,
		// includes this activity.
		ActivityRemoveUtil.addActivity(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent current when this instance is reused for a
		// later result.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("支付结果回调:", resp.errCode + "");
		// 5: 微信支付回调类型
		if (resp.getType() == 5) {
			if (resp.errCode == 0) {

				if (ZFBConstraint.payWay == 1) {
					System.out.println("payWay==1=====");
					// This local bean hides the PaibanhaoyuanResult field only inside this branch.
					PaySuccessBean bean = new PaySuccessBean();
					bean.setDdbh(ZFBConstraint.gmddbh);//单笔订单号
					bean.setPatId(String.valueOf(ZFBConstraint.yhid));
					bean.setWay("微信钱包");
					bean.setCount(fastAmount);//支付总金额
					PaySuccessRequest paySuccessRequest = new PaySuccessRequest(
							SelectPayWayActivity.selectPayWayActivity, bean);
					paySuccessRequest.doRequest();
				} else if (ZFBConstraint.payWay == 2) {
					System.out.println("payWay==2=====");
					// 充值
					rechargeMyWalletRequest = new RechargeMyWalletRequest(this, yhid + "", fastAmount, "1", "微信钱包");
					rechargeMyWalletRequest.doRequest();
				} else if (ZFBConstraint.payWay == 3) {
					System.out.println("payWay==3=====");
					// Scheduling data comes from DataSave storage; if it is missing, the branch
					// shows a toast and closes.
					docpaiban = (DocSchemeResultlic) DataSave.getObjectFromData("docpaiban");
					if (docpaiban == null) {
						ToastUtils.showToast("排班信息读取失败");
						finish();
						return;
					}
					System.out.println("docpaiban===" + docpaiban.toString());
					System.out.println("bean===" + bean.toString());
					// Takes the day part from the schedule date and the time part from the slot.
					// For example, 11 chars of schdate plus chars 11 to 20 of numdate give a
					// 21-char value. A shorter schdate or numdate throws
					// StringIndexOutOfBoundsException.
					time = docpaiban.getSchdate().substring(0, 11).concat(bean.getNumdate().substring(11, 21));//就诊时间
					yuyueWsBean = new YuyueguahaoWsBean();
					yuyueWsBean.setPatid(bean.getPatid().toString());//患者ID
					yuyueWsBean.setNumid(bean.getNumid());//号源ID
					yuyueWsBean.setNo(bean.getNumno());//序号
					yuyueWsBean.setSchid(docpaiban.getSchid());//排班ID
					yuyueWsBean.setAmpm(docpaiban.getAmpm());//上下午标志
					yuyueWsBean.setOrgid(docpaiban.getOrgid());
					yuyueWsBean.setVisitdate(time);
					// The same ddbh is the regid in both beans, which links the two records.
					yuyueWsBean.setRegid(ddbh);
					System.out.println("-------------yuyueguahaoWsBean--"+yuyueWsBean.toString());
					// Built here but sent only in onRequestSuccess after this request succeeds.
					Wsrequest = new YuyueguahaoWsRequest(yuyueWsBean, this);

					yuyueBean = new YuyueguahaoBean();
					yuyueBean.setNumid(bean.getNumid());
					yuyueBean.setNumno(bean.getNumno());
					yuyueBean.setVisitdate(time);//就诊日期
					yuyueBean.setOrgid(docpaiban.getOrgid());//医院ID
					yuyueBean.setAmpm(docpaiban.getAmpm());//上下午
					yuyueBean.setPrice(docpaiban.getRegfee());//挂号费
					yuyueBean.setSchid(docpaiban.getSchid());//排班ID
					yuyueBean.setDocid(docpaiban.getDocid());//医生ID
					yuyueBean.setDeptid(docpaiban.getDeptid());//科室ID 
					yuyueBean.setCategor(docpaiban.getCategor());//挂号类型
					yuyueBean.setPatid(bean.getPatid().toString());//患者ID
					yuyueBean.setRegid(ddbh);//预约号（病人挂号ID）
					yuyueBean.setPaystyle("2");//支付方式
					System.out.println("-------------yuyueBean--"+yuyueBean.toString());
					// Kept in a field so onRequestSuccess can send it as the second step.
					request = new YuyueguahaoRequest(yuyueBean, this);
					// 先插入ws，成功后再插入本地数据库
					Wsrequest.doRequest();

				}
			} else {
				// A failed or cancelled payment closes the screen without sending any request.
				finish();
			}
		} else {
			finish();
		}
	}

	@Override
	public void onRequestSuccess(int onSuccessCode, Response response) {
		// Each case is a request class's own constant; the switch compiles only because they
		// differ.
		switch (onSuccessCode) {
		case PaySuccessRequest.onRequestSuccessCode:
			ToastUtils.showToast("支付成功");
			ActivityUtile.startActivityCommon(PaySuccessActivity.class);
			finish();
			break;
		case RechargeMyWalletRequest.onRequestSuccessCode:
			ToastUtils.showToast("充值成功");
			ActivityUtile.startActivityCommon(PaySuccessActivity.class);
			finish();
			break;
		case YuyueguahaoWsRequest.onRequestSuccessCode:
			System.out.println("-----------插入ws成功");
			// Second step of the booking chain; the field was set in the payWay 3 branch.
			request.doRequest();
			break;
		case YuyueguahaoRequest.onRequestSuccessCode:
			System.out.println("-----------插入本地数据库成功");
			ActivityUtile.startActivityCommon(OrderActivity.class);
			// Runs after OrderActivity starts and closes every registered activity, this one
			// included.
			ActivityRemoveUtil.finishAll();
			break;
		default:
			break;
		}

	}

	@Override
	public void onRequestFailure(int onFailureCode, String errormsg) {

	}

}
