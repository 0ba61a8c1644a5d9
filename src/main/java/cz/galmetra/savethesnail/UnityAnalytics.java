/*
 * Sets up a Google Analytics tracker and Facebook install reporting, then forwards game events to
 * the tracker. The constructor with IDs runs both setups only when a Unity activity exists. The
 * tracker is static, so trackEvent from any instance uses it and does nothing until setup has
 * produced one.
 */
package cz.galmetra.savethesnail;

import com.facebook.Settings;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.unity3d.player.UnityPlayer;

public class UnityAnalytics 
{
   
	private static Tracker _tracker = null;
	private static String _fbID;

	public UnityAnalytics() 
	{}
	
	public UnityAnalytics(String _GAid, String _FBid)
	{
		if (UnityPlayer.currentActivity != null)
		{
			initGATracker(_GAid);
			initFBTracker(_FBid);
		}
	}
	
	private static void initFBTracker(String _id)
	{
		_fbID = _id;
		
		if (UnityPlayer.currentActivity != null) 
		{
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			    public void run() {

		           // Runs on the UI thread and reads the static _fbID set just above.
		           Settings.publishInstallAsync(UnityPlayer.currentActivity, _fbID);
			    }});
		}
	}
	
	private static void initGATracker(String _id)
	{
		GoogleAnalytics _GAInstance = GoogleAnalytics.getInstance(UnityPlayer.currentActivity);
		if (_GAInstance != null)
		{
			_GAInstance.setDebug(true);
			_tracker = _GAInstance.getTracker(_id);
			
			// One fixed event is sent as soon as the tracker is created.
			if (_tracker != null)
				_tracker.sendEvent("Android","tracker","event", null);
		}
	}
	
	public static void trackEvent(String _category, String _action, String _label, long _value)
	{
		if (_tracker != null)
			_tracker.sendEvent(_category, _action, _label, _value);
	}
}
