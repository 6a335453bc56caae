package com.garlevex.android.coregame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class AnalyticsTest extends RunningApp {

	@Test
	public void resumeOnlineSendsTheHomeScreenViewAndEventAndPauseDeactivatesAppEvents() {
		ActivityController<CoreGameActivity> controller = launch();
		List<String> hits = logs("Tracker", "UA-00000000-0 ");
		assertEquals(2, hits.size());
		assertTrue(hits.get(0).contains("&cd=Home Screen") && hits.get(0).contains("&t=screenview"));
		assertTrue(hits.get(1).contains("&ea=squadron.air.force") && hits.get(1).contains("&t=event"));
		assertEquals(1, logs("AppEventsLogger", "activateApp").size());
		controller.pause();
		assertEquals(1, logs("AppEventsLogger", "deactivateApp").size());
	}

	@Test
	public void resumeOfflineSendsNothing() {
		goOffline();
		launch();
		assertEquals(0, logs("Tracker", "").size());
	}

	@Test
	public void trackersAreInitialisedOnceAndCachePerTarget() throws Exception {
		assertThrows(IllegalStateException.class, () -> AnalyticsTrackers.initialize(RuntimeEnvironment.getApplication()));
		AnalyticsTrackers trackers = AnalyticsTrackers.getInstance();
		assertSame(trackers.get(AnalyticsTrackers.Target.APP), trackers.get(AnalyticsTrackers.Target.APP));
		clearStatics();
		assertThrows(IllegalStateException.class, AnalyticsTrackers::getInstance);
	}
}
