/*
 * Keeps one process-wide location helper that caches the first fix naming a province, city or
 * district. initLocation stores the newest callback and replays a cached fix to it at once. It
 * starts a new client only when none is running and nothing is cached. The listener stops the
 * client after each fix it receives. getDistance measures from the cached coordinates, which stay
 * at 0,0 until a fix is cached.
 */
package com.ixradex.utile;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationUtile {
	private static LocationUtile locationUtile;
	public static LocationUtile getInstance() {
		if (locationUtile == null) {
			locationUtile = new LocationUtile();
		}
		return locationUtile;
	}
	private LocationClient mLocationClient;
	private BDLocation bdLocation;
	private boolean isLocationStart;
	private boolean isLocationComplete;
	private double mlatitude;
	private double mLongtitute;
	
	public double getDistance(double lat, double lon){
		float[] results = new float[1];
		// distanceBetween writes the distance in metres into results[0]; a one-slot array asks for
		// distance only, without bearings.
		Location.distanceBetween(mlatitude, mLongtitute, lat, lon, results);
		return results[0];
	}
	
	
	private OnLocation onLocation;
	public void initLocation(Context context,OnLocation onLocation) {
		this.onLocation = onLocation;
		if (isLocationComplete && bdLocation != null && onLocation != null) {
			onLocation.locationComplete(true,bdLocation);
		}
		if(isLocationStart || isLocationComplete){
			return;
		}
		isLocationStart = true;
		mLocationClient = new LocationClient(context);
		mLocationClient.registerLocationListener(new LocationListener());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// The 10000 ms span asks for a fix every ten seconds, but the listener stops the client on
		// its first callback.
		option.setScanSpan(10000);
		option.setAddrType("all");
		option.setProdName("通过GPS定位我当前的位置");
		mLocationClient.setLocOption(option);
		mLocationClient.start();
	}

	public interface OnLocation {
		public void locationComplete(boolean isbdLocation,BDLocation bdLocation);
	}
	
	public class LocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation bdLocation) {
			String mprovincia = bdLocation.getProvince();
			String mCityString = bdLocation.getCity();
	        String district = bdLocation.getDistrict();
			// A fix with none of the three names is not cached and isLocationComplete stays false,
			// so the next initLocation starts a new client. The callback still receives this fix
			// with true.
			if (!TextUtils.isEmpty(mprovincia) || !TextUtils.isEmpty(mCityString)||!TextUtils.isEmpty(district)) {
				LocationUtile.this.bdLocation = bdLocation;
				mlatitude = bdLocation.getLatitude();
				mLongtitute = bdLocation.getLongitude();
				isLocationComplete = true;
			}
			isLocationStart = false;
			mLocationClient.stop();
			if (onLocation != null) {
				onLocation.locationComplete(true,bdLocation);
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
			if (onLocation != null) {
				onLocation.locationComplete(false,poiLocation);
			}
		}
	};
	
	 
}
