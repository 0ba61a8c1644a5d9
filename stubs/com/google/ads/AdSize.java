// Stand-in for the AdMob SDK's banner sizes: BANNER is 320x50 dp, IAB_LEADERBOARD 728x90 dp. Only
// the height is kept, since the stand-in AdView takes its width from its layout.
package com.google.ads;

public class AdSize
{
	public static final AdSize BANNER = new AdSize(50);
	public static final AdSize IAB_LEADERBOARD = new AdSize(90);

	final int height;

	private AdSize(int height)
	{
		this.height = height;
	}
}
