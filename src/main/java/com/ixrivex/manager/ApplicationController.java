/*
 * Caches analytics trackers for the whole app, one per TrackerName, and builds each one lazily on
 * its first request.
 */
package com.ixrivex.manager;

import java.util.HashMap;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class ApplicationController extends Application {

	public enum TrackerName {
		APP_TRACKER
	}

	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	/**
	 * Synchronized so two callers asking for the same name at once still share one Tracker; every
	 * later call returns the cached one.
	 */
	public synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {
			mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker("UA-TRACKING-ID"));
		}
		return mTrackers.get(trackerId);
	}
}
