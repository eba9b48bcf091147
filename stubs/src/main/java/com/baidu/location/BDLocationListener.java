package com.baidu.location;

/**
 * Stand-in for the location SDK's (Baidu) listener; LocationClient calls it with each fix.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
