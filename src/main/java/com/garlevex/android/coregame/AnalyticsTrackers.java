/*
 * Keeps one analytics Tracker per Target for the whole process. Callers must call initialize once,
 * then getInstance, then get. get builds a tracker on first request and returns that same object
 * afterwards. The static entry points and get are synchronized, so concurrent callers see one
 * instance and one tracker.
 */
package com.garlevex.android.coregame;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTrackers
{
    public enum Target
    {
        APP
    }
 
    private static AnalyticsTrackers sInstance;
 
    /**
     * A second call throws instead of replacing the instance, so trackers already handed out
     * remain the only ones.
     */
    public static synchronized void initialize(Context context)
    {
        if (sInstance != null)
        {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }
 
        sInstance = new AnalyticsTrackers(context);
    }
 
    public static synchronized AnalyticsTrackers getInstance()
    {
        if (sInstance == null)
        {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
 
        return sInstance;
    }
 
    private final Map<Target, Tracker> mTrackers = new HashMap<Target, Tracker>();
 
    private final Context mContext;
 
    /**
     * Don't instantiate directly - use {@link #getInstance()} instead.
     */
    private AnalyticsTrackers(Context context)
    {
        // Keeping the application context stops this static singleton from holding on to whatever
        // activity was passed in.
        mContext = context.getApplicationContext();
    }
 
    public synchronized Tracker get(Target target)
    {
        if (!mTrackers.containsKey(target))
        {
            Tracker tracker;
            switch (target) {
            case APP:
                // tracker configuration XML resource
                tracker = GoogleAnalytics.getInstance(mContext).newTracker(2131296256);

                mTrackers.put(target, tracker);
                break;

            default:
                throw new IllegalArgumentException("Unhandled analytics target "
                        + target);
            }

        }
 
        return mTrackers.get(target);
    }
}
