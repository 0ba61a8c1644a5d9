/*
 * Checks the rating dialog that Review shows and what each of its three buttons does. ask builds a
 * Review and returns the dialog Robolectric recorded last. tap clicks a button, then drains the
 * main looper. dontAsk reads the ReviewDontAsk flag from the default shared preferences. Once that
 * flag is stored, a new Review must show no new dialog, which shows up as the latest dialog
 * staying the same object.
 */
package cz.galmetra.savethesnail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest
{
	private static final String LINK = "market://details?id=cz.galmetra.savethesnail";

	private Activity activity;

	@Before
	public void startActivity()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
	}

	private AlertDialog ask(String link)
	{
		new Review("Rate us", "Do you like it?", "Later", "Rate", "Never", link);
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private void tap(AlertDialog dialog, int which)
	{
		dialog.getButton(which).performClick();
		// Runs whatever the click posted to the main thread before the test checks its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean dontAsk()
	{
		return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ReviewDontAsk", false);
	}

	@Test
	public void rateWithALinkOpensItAndStopsAsking()
	{
		AlertDialog dialog = ask(LINK);
		assertTrue(dialog.isShowing());
		assertEquals("Rate us", shadowOf(dialog).getTitle().toString());
		assertEquals("Do you like it?", shadowOf(dialog).getMessage().toString());
		assertEquals("Rate", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Never", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

		tap(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse(LINK), opened.getData());
		assertTrue(dontAsk());
		// The same object means no new dialog was shown after Rate stored the flag.
		assertSame(dialog, ask(LINK));
	}

	@Test
	public void rateWithALinkThatNoAppOpensStillStopsAsking()
	{
		// With checkActivities on, startActivity throws when nothing resolves the intent. This
		// checks that Rate still stores the flag when opening the link fails.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(ask(LINK), DialogInterface.BUTTON_POSITIVE);
		assertTrue(dontAsk());
	}

	@Test
	public void rateWithoutALinkOnlyCloses()
	{
		// With a null link, Rate opens nothing and stores nothing, so the dialog can be shown
		// again later.
		tap(ask(null), DialogInterface.BUTTON_POSITIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(dontAsk());
	}

	@Test
	public void dontAskStopsAskingAndRemindMeAsksAgain()
	{
		AlertDialog first = ask(LINK);
		// Later (neutral) stores nothing, so the next ask shows a new dialog. Never (negative)
		// stores the flag without opening the link.
		tap(first, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(dontAsk());
		AlertDialog second = ask(LINK);
		assertNotSame(first, second);

		tap(second, DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(dontAsk());
		assertSame(second, ask(LINK));
	}
}
