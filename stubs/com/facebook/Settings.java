// Stand-in for the Facebook SDK's install publishing (ad attribution), which is not rebuilt here:
// it writes the app id that it publishes the install for to the Android log.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class Settings
{
	public static void publishInstallAsync(Context context, String applicationId)
	{
		Log.i("FacebookSDK", "publish install for app " + applicationId);
	}
}
