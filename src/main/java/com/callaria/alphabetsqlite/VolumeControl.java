/*
 * Shows a settings dialog whose seek bar reads and sets the media stream volume, with a speaker
 * icon that switches to a mute image at zero. The dialog also has buttons that open the app's
 * store page and share a text message through a chooser. The view is built once in onCreateDialog,
 * which also wires every listener.
 */
package com.callaria.alphabetsqlite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

public class VolumeControl extends DialogFragment {
int num = 0;
TextView textView;
AudioManager am;
	/**
	 * num travels in the arguments bundle, which the fragment framework keeps when it recreates
	 * the dialog; onCreateDialog reads it back.
	 */
	public static VolumeControl newInstance(int num) {
		VolumeControl dialog = new VolumeControl();

		Bundle args = new Bundle();
		args.putInt("num", num);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView =inflater.inflate(R.layout.volume_control, null);  
 			
            builder.setView(dialogView);
            am=(AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE);
            // The seek bar runs from 0 to the device's maximum media volume, so each step is one
            // volume level.
            int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            textView=(TextView)dialogView.findViewById(R.id.txtVolume);
            SeekBar volume=(SeekBar)dialogView.findViewById(R.id.seekVolume);
            volume.setMax(maxVolume);
            
            // Only the muted case changes the icon here; otherwise the layout's own drawable
            // stays.
            if(am.getStreamVolume(AudioManager.STREAM_MUSIC)==0)
            	
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.volume_mute, 0, 0, 0);

            volume.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
          num = getArguments().getInt("num");     
            
            // The listener is attached after the initial setProgress, so setting the starting
            // position triggers no callback.
            volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            	
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {

				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
 					// Ignores programmatic progress changes, so only a user drag changes the
 					// volume and icon.
 					if(fromUser) {
					// Flags 0 means no system volume panel is shown and no feedback sound plays.
					am.setStreamVolume(AudioManager.STREAM_MUSIC,
							progress, 0);
					if(progress == 0)
			            	textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.volume_mute, 0, 0, 0);
					else
						textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.volume_blue, 0, 0, 0);
				
 					}
				}
			});
            
            Button btnRate = (Button)dialogView.findViewById(R.id.btnRateUs);
			
            btnRate.setOnClickListener(new View.OnClickListener() {
				

				@Override
				public void onClick(View v) {
				      
				      // Opens the store page in whichever app handles the link.
				      Intent intentRate =new Intent();

				      intentRate.setAction(Intent.ACTION_VIEW);  

				      intentRate.setData(Uri.parse("https://market.android.com/details?id=com.callaria.alphabetsqlite"));  

				      startActivity(intentRate);
				}
			});
			
		    Button btnShare = (Button)dialogView.findViewById(R.id.btnShareUs);

		    btnShare.setOnClickListener(new View.OnClickListener() {
				

				@Override
				public void onClick(View v) {
				      // fromHtml followed by toString turns the message into plain text with any
				      // HTML entities resolved.
				      Spanned shareContent =Html.fromHtml( "Genie Kids, a wonderful app for kids. Download Genie Kids mobile app from Google Play store. URL: https://market.android.com/details?id=com.callaria.alphabetsqlite"
							 );  
				      Intent sendIntent = new Intent();  

				    sendIntent.setAction(Intent.ACTION_SEND);  
				    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Genie Kids mobile app..");
				    sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent.toString());  
					sendIntent.setType("text/plain");
					// createChooser lets the user pick the sharing app on each tap.
					startActivity(Intent.createChooser(sendIntent, "Choose one.."));

				  				}
			});
		    
		 return builder.create();
			
	}

	
}
