/*
 * Prints each result instead of asserting: the banner's visibility through hide and show, the
 * review dialog's texts, and the effect of one tapped button. It then prints the analytics lines,
 * which ShadowLog copies to standard output. Every input comes from a system property with a
 * default, so the run needs no arguments. If no dialog was recorded, the review step is skipped.
 */
package cz.galmetra.savethesnail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part: makes an activity Unity's current one and calls the plug-in as Unity's
 * scripts do. Run it with: mvn -q test -Dtest=UnityHostExample [-Dbanner=.. -Dreview=.. -Dtap=..
 * -Danalytics=.. -Devent=..] (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	/**
	 * TAPS and BUTTONS run in parallel, so the same index pairs rate with positive, dontAsk with
	 * negative and remindMe with neutral.
	 */
	private static final String[] TAPS = { "rate", "dontAsk", "remindMe" };
	private static final int[] BUTTONS = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL };

	@Test
	public void run()
	{
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;

		admob banner = new admob(Integer.parseInt(System.getProperty("banner", "0")));
		ViewGroup content = activity.findViewById(android.R.id.content);
		// This is the same lookup as in AdmobTest: the AdView is the first child of the layout
		// added last to the content view.
		View adView = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
		System.out.println("banner: " + visibility(adView));
		banner.hide();
		System.out.println("banner after hide: " + visibility(adView));
		banner.show();
		System.out.println("banner after show: " + visibility(adView));

		// Fields split on | are title, message, then neutral, positive and negative button texts,
		// then an optional link. With five fields the link is null; with fewer, reading texts[4]
		// throws.
		String[] texts = System.getProperty("review",
				"Rate this game|Do you like the game? Please rate it.|Remind me|Rate|Don't ask|market://details?id=cz.galmetra.savethesnail")
				.split("\\|");
		String link = texts.length > 5 ? texts[5] : null;
		new Review(texts[0], texts[1], texts[2], texts[3], texts[4], link);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		System.out.println("review dialog shows: " + (dialog != null && dialog.isShowing()));
		if (dialog != null)
		{
			System.out.println("  title: " + shadowOf(dialog).getTitle() + ", message: " + shadowOf(dialog).getMessage());
			for (int i = 0; i < TAPS.length; i++)
				System.out.println("  " + TAPS[i] + " button: " + dialog.getButton(BUTTONS[i]).getText());
			String tap = System.getProperty("tap", "rate");
			System.out.println("tap: " + tap);
			// A tap name that is not in TAPS gives index -1, and the array read throws.
			dialog.getButton(BUTTONS[java.util.Arrays.asList(TAPS).indexOf(tap)]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Intent opened = shadowOf(activity).getNextStartedActivity();
			System.out.println("link opened: " + (opened == null ? "none" : opened.getAction() + " " + opened.getData()));
			System.out.println("ReviewDontAsk stored: "
					+ PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ReviewDontAsk", false));
			new Review(texts[0], texts[1], texts[2], texts[3], texts[4], link);
			// Prints true only when a new dialog was recorded. After rate with a link, or dontAsk,
			// the old dialog stays latest and this prints false.
			System.out.println("asked again, dialog shows: " + (ShadowAlertDialog.getLatestDialog() != dialog));
		}

		String[] ids = System.getProperty("analytics", "UA-12345678-1|123456789012345").split("\\|");
		new UnityAnalytics(ids[0], ids[1]);
		String[] event = System.getProperty("event", "level|completed|garden|3").split("\\|");
		// The fourth event field must parse as a long, like the default 3.
		UnityAnalytics.trackEvent(event[0], event[1], event[2], Long.parseLong(event[3]));
	}

	private static String visibility(View view)
	{
		return view.getVisibility() == View.VISIBLE ? "VISIBLE" : view.getVisibility() == View.GONE ? "GONE" : "INVISIBLE";
	}
}
