/*
 * Stand-in for Google Analytics, which is not to be had here: a tracker logs each hit it is sent,
 * with its fields, instead of sending it.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class Tracker {

	private final String mTrackingId;
	private String mScreenName;

	Tracker(String trackingId) {
		mTrackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		mScreenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Map<String, String> fields = new TreeMap<String, String>(hit);
		if (mScreenName != null)
			fields.put("&cd", mScreenName);
		Log.i("Tracker", mTrackingId + " " + fields);
	}
}
