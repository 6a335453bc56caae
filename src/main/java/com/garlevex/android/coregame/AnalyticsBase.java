package com.garlevex.android.coregame;

import com.google.android.gms.analytics.HitBuilders;

/**
 * Reports exceptions through the APP tracker.
 */
public class AnalyticsBase {

	public static void ReportException(String description, boolean fatal) {
		AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP).send(
				new HitBuilders.ExceptionBuilder().setDescription(description).setFatal(fatal).build());
	}
}
