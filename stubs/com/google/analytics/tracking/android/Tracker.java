// Stand-in for the Google Analytics v2 SDK's tracker: see GoogleAnalytics.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker
{
	private final GoogleAnalytics analytics;
	private final String trackingId;

	Tracker(GoogleAnalytics analytics, String trackingId)
	{
		this.analytics = analytics;
		this.trackingId = trackingId;
	}

	public void sendEvent(String category, String action, String label, Long value)
	{
		// With debug off, this stub drops the event without any trace, whereas the Google
		// Analytics v2 SDK still sends it. The tests see hits only through this log line.
		if (analytics.debug)
			Log.i("GAV2", String.format("event %s: category=%s action=%s label=%s value=%s",
					trackingId, category, action, label, value));
	}
}
