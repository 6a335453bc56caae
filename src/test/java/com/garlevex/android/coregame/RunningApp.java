package com.garlevex.android.coregame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the app as its manifest joins it. Robolectric keeps the app's statics from one test to the
 * next, while a real process starts without them, so they are cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {

	static ActivityController<CoreGameActivity> launch() {
		return Robolectric.buildActivity(CoreGameActivity.class).setup();
	}

	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static void goOffline() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static List<String> logs(String tag, String start) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).filter(msg -> msg.startsWith(start))
				.collect(Collectors.toList());
	}

	@After
	public void clearStatics() throws Exception {
		Field trackers = AnalyticsTrackers.class.getDeclaredField("sInstance");
		trackers.setAccessible(true);
		trackers.set(null, null);
		CoreGameActivity.ct = null;
	}
}
