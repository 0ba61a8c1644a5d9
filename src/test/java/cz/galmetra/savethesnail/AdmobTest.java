/*
 * Checks, under Robolectric, where the admob plug-in places its banner and how the banner type,
 * show and hide behave. Each test starts a fresh activity and makes it Unity's current one, which
 * the plug-in reads. layOutBanner lays the window out at 320 by 480 pixels. It then takes the
 * AdView as the first child of the RelativeLayout added last to the content view.
 */
package cz.galmetra.savethesnail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdView;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest
{
	private Activity activity;
	private ViewGroup content;

	@Before
	public void startActivity()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		content = activity.findViewById(android.R.id.content);
	}

	private AdView layOutBanner()
	{
		View decor = activity.getWindow().getDecorView();
		// Measuring and laying out the decor by hand gives views real sizes and positions; without
		// it getHeight and getLocationInWindow would read 0.
		decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 320, 480);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
		return (AdView) layout.getChildAt(0);
	}

	@Test
	public void bannerShowsAtTheBottomOverTheContentAndHides()
	{
		admob banner = new admob(1);
		AdView adView = layOutBanner();

		// The stub AdView scales BANNER's 50 dp by the display density, so 50 pixels holds at
		// density 1.
		assertEquals(50, adView.getHeight());
		assertEquals(content.getWidth(), adView.getWidth());
		int[] at = new int[2];
		adView.getLocationInWindow(at);
		int[] contentAt = new int[2];
		content.getLocationInWindow(contentAt);
		// The banner's bottom edge must meet the content's bottom edge: its top plus its height
		// equals the content's top plus its height.
		assertEquals(contentAt[1] + content.getHeight(), at[1] + adView.getHeight());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
		assertTrue(params.getRules()[RelativeLayout.CENTER_HORIZONTAL] != 0);

		banner.hide();
		assertEquals(View.GONE, adView.getVisibility());
		banner.show();
		assertEquals(View.VISIBLE, adView.getVisibility());
	}

	@Test
	public void typeZeroGivesTheLeaderboardAndAnyOtherTheStandardBanner()
	{
		// A banner built without a type loads the 90 dp leaderboard for type 0. Building with 7
		// adds a second, 50 dp banner, which layOutBanner finds because it was added last.
		new admob().loadBanner(0);
		assertEquals(90, layOutBanner().getHeight());
		new admob(7);
		assertEquals(50, layOutBanner().getHeight());
	}

	@Test
	public void showAndHideDoNothingBeforeALoadOrWithoutAnActivity()
	{
		int children = content.getChildCount();
		admob banner = new admob();
		banner.hide();
		banner.show();

		// Without a current activity, loading and the later hide and show must neither throw nor
		// add a view.
		UnityPlayer.currentActivity = null;
		banner.loadBanner(0);
		banner.hide();
		banner.show();
		assertEquals(children, content.getChildCount());
	}
}
