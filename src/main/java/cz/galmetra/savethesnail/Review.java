/*
 * Shows a three-button rating dialog on the Unity activity unless a stored preference says the
 * user opted out. AskForReview reads the "ReviewDontAsk" flag from the default SharedPreferences,
 * copies the texts into static fields, and posts a Runnable to the UI thread that builds the
 * AlertDialog from those fields. The rate button opens the link and the "don't ask" button both
 * set the flag, which stops every later call. The remind button stores nothing, so the next call
 * asks again.
 */
package cz.galmetra.savethesnail;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.unity3d.player.UnityPlayer;

public class Review 
{
	/**
	 * These statics hold the texts from the latest AskForReview call. The UI-thread Runnable reads
	 * them when it runs, not when it is posted, so two quick calls both show the second call's
	 * texts.
	 */
	private static String title;
	private static String message;
	private static String remindMeButton;
	private static String rateButton;
	private static String dontAskButton;
	private static String itunesLink;
	
	public Review()
	{
		
	}
	
	/**
	 * Constructing with texts shows the dialog at once, subject to the stored opt-out flag.
	 */
	public Review(String title, String message, String remindMeButton, String rateButton, String dontAskButton, String itunesLink)
	{
		AskForReview(title, message, remindMeButton, rateButton, dontAskButton, itunesLink);
	}

    public void AskForReview(String title, String message, String remindMeButton, String rateButton, String dontAskButton, String itunesLink)
    {
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(UnityPlayer.currentActivity);

    	// dontAsk is true when the user has opted out, so the dialog only shows while it is false.
    	boolean dontAsk = prefs.getBoolean("ReviewDontAsk", false);
    	
    	if (!dontAsk)
    	{    	
	    	Review.title = title;
	    	Review.message = message;
	    	Review.remindMeButton = remindMeButton;
	    	Review.rateButton = rateButton;
	    	Review.dontAskButton = dontAskButton;
	    	Review.itunesLink = itunesLink;
	    	
	    	System.out.printf("%s\n", Review.title);
	    	System.out.printf("%s\n", Review.message);
	    	System.out.printf("%s\n", Review.remindMeButton);
	    	System.out.printf("%s\n", Review.rateButton);
	    	System.out.printf("%s\n", Review.dontAskButton);
	    	System.out.printf("%s\n", Review.itunesLink);
	    	
	    	// The dialog is built inside runOnUiThread because AskForReview may be called from
	    	// Unity's own thread.
	    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() { 
	            public void run() { 
			    	
			    	AlertDialog msg = new AlertDialog.Builder(UnityPlayer.currentActivity).create();
	
			    	msg.setTitle(Review.title);
			    	msg.setMessage(Review.message);
			    	msg.setButton(DialogInterface.BUTTON_POSITIVE, Review.rateButton, new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int which) {   
				        	
				        	// With a null link the rate button only dismisses the dialog and
				        	// stores no flag, so the dialog can appear again.
				        	if (Review.itunesLink != null)
				        	{
				        		Uri uri = Uri.parse(Review.itunesLink);

			                    Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(uri);
	
			                    try
			                    {
			                    	UnityPlayer.currentActivity.startActivity(goToMarket);
			                    }
			                    catch (ActivityNotFoundException e)
			                    {
			                    	// No app can open the link; the flag is still stored below, as the user chose to rate.
			                    }
	
					        	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(UnityPlayer.currentActivity);
					    		SharedPreferences.Editor editor = prefs.edit();
					    	    // commit writes synchronously, so the flag is already stored when
					    	    // the next AskForReview reads it.
					    	    editor.putBoolean("ReviewDontAsk", true);
					    	    editor.commit();
				        	}
			                
				        } 
				    }); 
			
			    	msg.setButton(DialogInterface.BUTTON_NEGATIVE, Review.dontAskButton, new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int which) { 
	
				        	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(UnityPlayer.currentActivity);
				    		SharedPreferences.Editor editor = prefs.edit();
				    	    editor.putBoolean("ReviewDontAsk", true);
				    	    editor.commit();
			                System.out.println("button 2");
				        } 
				    }); 
			
			    	// Only logs, leaving the flag unset so a later call shows the dialog again.
			    	msg.setButton(DialogInterface.BUTTON_NEUTRAL, Review.remindMeButton, new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int which) { 
				        	System.out.println("button 3");
				        } 
				    }); 
			    	
			    	msg.show(); 
				 
	            } 
	    	});
    	} 
    }
}
