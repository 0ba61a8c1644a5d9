/*
 * Places a bottom-centred ad banner over the Unity activity and toggles its visibility. loadBanner
 * stores the type and activity, then on the UI thread builds a RelativeLayout, picks a size,
 * requests an ad and adds the layout as extra content. show and hide post visibility changes to
 * the same thread. They act only once loadBanner has found an activity and its Runnable has
 * created adView.
 */
package cz.galmetra.savethesnail;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.unity3d.player.UnityPlayer;

public class admob 
{
	private AdView adView;
	private RelativeLayout layout;
	private RelativeLayout.LayoutParams adViewParams;
	private Activity activity;
	private String pubID = "YOUR_ADMOB_PUBLISHER_ID";
	/**
	 * 0 selects the IAB leaderboard, and any other value selects the standard banner.
	 */
	private int bannerType = 0;
	
	public admob()
	{
		
	}
	
	public admob(int btype)
	{
		loadBanner(btype);
	}

    public void loadBanner(int btype)
    {
    	System.out.printf("initialize banner type - %d\n", btype);
    	
    	bannerType = btype;
    	// The activity is kept so show and hide post to it. If it is null, nothing is built and
    	// later show and hide calls do nothing.
    	activity = UnityPlayer.currentActivity;
    	
        if (activity != null) 
        {
	        activity.runOnUiThread(new Runnable() {  
	            public void run() {
	            	layout = new RelativeLayout(activity);
	                AdSize bannerSize;
	                
	    			// For example, btype 0 gives IAB_LEADERBOARD, while 1 or 7 both give BANNER.
	    			switch (bannerType) 
	    			{
	    				case 0:

	    					bannerSize = AdSize.IAB_LEADERBOARD;
	    					break;
	    				case 1:
	                        bannerSize = AdSize.BANNER;
	                        break;
	                        
	    				default:

	                        bannerSize = AdSize.BANNER;
	                        break;
	    			}
	
	                adView = new AdView(activity, bannerSize, pubID);
	
	                AdRequest request = new AdRequest();
	    			adView.loadAd( request);
	    			
	                // Full width and natural height, pinned to the bottom edge of the layout.
	                adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	                adViewParams.addRule( RelativeLayout.CENTER_HORIZONTAL );
	                adViewParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
	           
					layout.setGravity( Gravity.CENTER_HORIZONTAL );
					layout.addView( adView.getRootView(), adViewParams );
					// Each loadBanner call adds another layout. adView is replaced, so show and
					// hide affect only the newest banner.
					activity.addContentView( layout, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
	            }
	            
	        } );
        }
    }

	public void show()
	{
        if (activity != null) 
        {
	        activity.runOnUiThread(new Runnable() {
	            public void run() {
	    			if (adView != null)
	    			{
	    				System.out.printf("show runnable\n");
	    				adView.setVisibility(View.VISIBLE);
	    			}
	            }
	            
	        } );
        }
	}
	
	public void hide()
	{
        if (activity != null) 
        {
	        activity.runOnUiThread(new Runnable() {
	            public void run() {
	            	if (adView != null)
	            	{
	            		System.out.printf("hide runnable\n");
	            		// GONE also frees the banner's space in the layout, unlike INVISIBLE.
	            		adView.setVisibility(View.GONE);
	            	}
	            }
	            
	        } );
        }
	}
}
