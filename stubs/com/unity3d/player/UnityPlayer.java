// Stand-in for the Unity engine's player class: it only holds the activity that Unity's player runs
// in. In the game, Unity sets it; here the example and the tests do.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer
{
	public static Activity currentActivity;
}
