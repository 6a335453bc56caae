package com.garlevex.android.coregame;

import android.app.Application;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Initialises the analytics trackers once for the process and sends screen views and events
 * through the APP tracker.
 */
public class MyApplication extends Application {

	private static MyApplication mInstance;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		AnalyticsTrackers.initialize(this);
	}

	public static synchronized MyApplication getInstance() {
		return mInstance;
	}

	public void trackScreenView(String screenName) {
		Tracker t = AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
		t.setScreenName(screenName);
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	public void trackEvent(String category, String action, String label) {
		AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP).send(
				new HitBuilders.EventBuilder(category, action).setLabel(label).build());
	}
}
