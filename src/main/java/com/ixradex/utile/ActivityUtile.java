/*
 * Static helpers that build Intents to open screens, the dialer or a share chooser, plus one
 * helper that returns a device identifier as JSON. Helpers without an Activity parameter start
 * from the static MainApplication.mainContext. Every launch adds FLAG_ACTIVITY_NEW_TASK, which
 * Android requires when starting an activity from a context that is not an Activity. Helpers
 * taking a model object put it in a Bundle as a Serializable under the key "bean".
 */
package com.ixradex.utile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.ixradex.framework.R;

import com.ixradex.MainApplication;
import com.ixradex.activity.DocFamilyActivity;
import com.ixradex.activity.ImageActivity;
import com.ixradex.activity.order.SelectDocActivity;
import com.ixradex.activity.order.SelectSchemeActivitylic;
import com.ixradex.activity.service.ComboDetailActivity;
import com.ixradex.activity.service.InformationDetailActivity;
import com.ixradex.activity.signdoc.SignChooseDocActivity;
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.module.in.HosNewsResult;
import com.ixradex.module.in.HospitalListResult;
import com.ixradex.module.in.PhysicalPackResult;
import com.ixradex.module.in.SearchDepartResult;
import com.ixradex.module.in.YyghYyysVoV2Result;
import com.ixradex.module.out.SignTeamBean;

import org.json.JSONObject;

public class ActivityUtile {
	/**
	 * 打开activity
	 * 
	 * @param activity
	 */
	public static void startActivityCommon(Class<?> activity) {
		// Delegates with a null bundle, which the overload skips, so the Intent carries no extras.
		startActivityCommon(activity,null);
	}

	/**
	 * 打开activity携带bundle
	 * 
	 * @param activity
	 */
	public static void startActivityCommon(Class<?> activity,Bundle bundle) {
		Intent it = new Intent();
		// A null bundle is allowed and simply adds no extras.
		if(bundle!=null){
			it.putExtras(bundle);
		}
		it.setClass(MainApplication.mainContext, activity);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.mainContext.startActivity(it);
	}

	/**
	 * 带参数打开
	 * 
	 * @param activity
	 * @param str
	 */
	public static void startActivityString(Class<?> activity, String str) {
		Intent it = new Intent();
		// The value goes under "str", the same key startAcctivity uses, so a target reads it the
		// same way from either helper.
		it.putExtra("str", str);
		it.setClass(MainApplication.mainContext, activity);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.mainContext.startActivity(it);
	}

	/**
	 * 电话拨号
	 * 
	 * @param tel
	 */
	public static void callPhone(String tel) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		// ACTION_DIAL only fills in the dialer; the user still presses call, so no call permission
		// is needed. A null tel becomes the text "tel:null" through string concatenation.
		intent.setData(Uri.parse("tel:" + tel));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.mainContext.startActivity(intent);
	}

	/**
	 * 显示大图
	 * 
	 * @param activity
	 * @param url
	 */
	public static void imageActivity(Activity activity,String url,String sdPath) {
		Intent it = new Intent();
		it.setClass(activity, ImageActivity.class);
		Bundle bundle = new Bundle();
		it.putExtra("url", url);
		it.putExtra("sdPath", sdPath);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(it);
	}
	/**
	 * 打开activity
	 * 
	 * @param activity
	 * @param bundle
	 * @param s
	 */
	public static void startAcctivity(Class<?> activity, Bundle bundle,
			String s) {
		Intent it = new Intent();
		if (bundle != null) {
			it.putExtras(bundle);
		}
		// A null or empty s adds no "str" extra at all, rather than an empty one.
		if (!TextUtils.isEmpty(s)) {
			it.putExtra("str", s);
		}
		it.setClass(MainApplication.mainContext, activity);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// With CLEAR_TOP, if the target already sits in the task, the activities above it are
		// finished and it comes to the front instead of a duplicate being stacked. It is recreated
		// unless it is singleTop.
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		MainApplication.mainContext.startActivity(it);
	}
	/**
	 * 打开activity
	 * 
	 * @param 预约挂号- 科室
	 */
	public static void departList(HospitalListResult bean,
			Activity activity,Class<?> c) {
		Intent it = new Intent();
		it.setClass(activity, c);
		Bundle bundle = new Bundle();
		// putSerializable only accepts Serializable values, so the bean type must implement
		// Serializable for this to compile.
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(it);
	}

	/**
	 * 打开activity
	 * 
	 * @param 签约 -- 医院
	 */
	public static void signDoc(HospitalListResult bean, Activity activity,Class<?> c) {
		// Packs the bean exactly as departList does; only the target class, chosen by the caller,
		// differs.
		Intent it = new Intent();
		it.setClass(activity, c);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(it);
	}

	/**
	 * 打开activity
	 * 
	 * @param 预约挂号-医生列表
	 */
	public static void doctorList(SearchDepartResult.Depart bean, String str, Activity activity) {
		Intent it = new Intent();
		it.setClass(activity, SelectDocActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		// str shares the bundle with the bean, so the target reads both from one set of extras.
		bundle.putString("str", str);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(it);
	}

	/**
	 * 打开activity
	 * 
	 * @param 预约挂号时段
	 */
	public static void docScheme(YyghYyysVoV2Result yygh, Activity activity) {
		Intent it = new Intent();
		it.setClass(activity, SelectSchemeActivitylic.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", yygh);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(it);
	}
	
	
	/**
	 * 打开activity
	 * 
	 * @param 医院资讯
	 */
	public static void informationDetails(HosNewsResult h, Activity activity) {
		Intent it = new Intent();
		it.setClass(activity, InformationDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", h);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(it);
	}
	
	/**
	 * 打开activity
	 * 
	 * @param 体检套餐
	 */
	public static void physicalPackResultDetails(PhysicalPackResult h, Activity activity) {
		Intent it = new Intent();
		it.setClass(activity, ComboDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", h);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(it);
	}
	
	/**
	 * 打开activity
	 * 
	 * @param 我的签约家庭医生
	 */
	public static void docDetails(Activity activity) {
		Intent it = new Intent();
		it.setClass(activity, DocFamilyActivity.class);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(it);
	}
	
	/**
	 * 打开activity
	 * 
	 * @param 签约-选择医生
	 */
	public static void ChooseDoc(GhDocTeamResult bean,SignTeamBean signTeamBean, Activity activity) {
		Intent it = new Intent();
		it.setClass(activity, SignChooseDocActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		// Two separate Serializable extras are sent, keyed "bean" and "SignTeamBean"; the keys are
		// case-sensitive.
		bundle.putSerializable("SignTeamBean", signTeamBean);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(it);
	}
	
	/**
	 * 打开activity
	 * 
	 * @param 网络问诊接受邀请
	 */
	public static void getBcapi( Class<?> activity,String teamName,String videoid) {
		Intent it = new Intent();
		// Both values go in as string extras; a null argument is stored as a null extra rather
		// than left out.
		it.putExtra("teamName", teamName);
		it.putExtra("videoid", videoid);
		it.setClass(MainApplication.mainContext, activity);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.mainContext.startActivity(it);
	}
	
	
	
	
	

	/**
	 * 直接分享文字
	 */
	public static void startShare(String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");// 纯文本
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// createChooser wraps the send Intent so the user picks an app each time, titled from the
		// share_title resource. The flag is set on the chooser because that is the Intent actually
		// started.
		intent = Intent.createChooser(intent, MainApplication.mainContext.getResources().getString(R.string.share_title));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.mainContext.startActivity(intent);
	}

	/**
	 * Builds JSON with "mac" and "device_id". device_id takes the first non-empty value of the
	 * telephony device id, the Wi-Fi MAC and ANDROID_ID. For example, with no telephony id but a
	 * MAC, both fields hold the MAC. Any exception, such as a SecurityException when phone-state
	 * permission is missing, is printed and the method returns null.
	 */
	public static String getDeviceInfo(Context context) {
		String json = null;
		try {
			JSONObject jsonObj = new JSONObject();

			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String device_id = tm.getDeviceId();

			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			// org.json's put with a null value removes the key, so "mac" is absent from the JSON
			// when the MAC is null.
			String mac = wifi.getConnectionInfo().getMacAddress();
			jsonObj.put("mac", mac);

			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}
			if (TextUtils.isEmpty(device_id)) {
				device_id = Settings.Secure.getString(context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}
			jsonObj.put("device_id", device_id);
			json = jsonObj.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
