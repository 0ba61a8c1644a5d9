/*
 * Checks what UnityAnalytics reports through the stubbed SDKs, reading the output back from
 * Robolectric's log by tag: GAV2 for analytics hits, FacebookSDK for install publishing. With a
 * current activity, construction must send one start event and publish the install once, and
 * trackEvent adds one hit. Without an activity, neither log gets anything.
 */
package cz.galmetra.savethesnail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityAnalyticsTest
{
	private static List<String> logged(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	@Test
	public void startSendsTheStartEventAndPublishesTheInstallThenTracksEvents()
	{
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		new UnityAnalytics("UA-1", "fb-1");
		UnityAnalytics.trackEvent("level", "won", "garden", 42);

		// Lists compare element by element, so the start event must come before the tracked one.
		assertEquals(List.of(
				"event UA-1: category=Android action=tracker label=event value=null",
				"event UA-1: category=level action=won label=garden value=42"), logged("GAV2"));
		assertEquals(List.of("publish install for app fb-1"), logged("FacebookSDK"));
	}

	@Test
	public void withoutACurrentActivityNothingStarts()
	{
		UnityPlayer.currentActivity = null;
		new UnityAnalytics("UA-2", "fb-2");

		assertTrue(logged("GAV2").isEmpty());
		assertTrue(logged("FacebookSDK").isEmpty());
	}
}
