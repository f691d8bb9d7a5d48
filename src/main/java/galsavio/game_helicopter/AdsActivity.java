/*
 * Shows a full-screen, title-less screen with a banner ad view, a rate button, an exit button and
 * four image buttons that each open a store listing in whatever app handles the link. onCreate
 * looks up every view by id and attaches a listener to it, and all later behavior runs in those
 * listeners. The rate and exit buttons darken their image while pressed and act on release. The
 * four image buttons share the uri field and each open their link through an ACTION_VIEW intent.
 */
package galsavio.game_helicopter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff.Mode;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

public class AdsActivity extends Activity {

	
    b_2 adRequest;   
    private ImageButton ib1,ib2,ib3,ib4;
    ImageButton rateus,exit; 
    /**
     * Shared by the four click listeners. Each click overwrites it before use, so it only ever
     * holds the link opened most recently.
     */
    Uri uri;                  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ads_activity);
		AdView adView = (AdView) findViewById(R.id.adView);	
		adRequest = new d_2()
		.b("A1D7B56E7449B425E746D3FCAE5A03EC").a();
		adView.a(adRequest);
		ib1 = (ImageButton) findViewById(R.id.imageButton1);		   
		ib2 = (ImageButton) findViewById(R.id.imageButton2);		   
		ib3 = (ImageButton) findViewById(R.id.imageButton3);		   
		ib4 = (ImageButton) findViewById(R.id.imageButton4);	
		rateus = (ImageButton) findViewById(R.id.button2);
		exit = (ImageButton) findViewById(R.id.button1);
		// A touch listener is used instead of a click listener so the button can be tinted on
		// press. Because onTouch returns true for every action, the initial ACTION_DOWN is
		// consumed, which is what lets the later ACTION_UP reach this listener.
		rateus.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					// Draws translucent black with SRC_ATOP, so it covers only the opaque pixels
					// of the image and darkens the button while it is held.
					rateus.getDrawable().setColorFilter(0x77000000, Mode.SRC_ATOP);
					break;
				case MotionEvent.ACTION_UP:
					// This local shadows the uri field, so the rate button never changes the value
					// the four image buttons use.
					Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=galsavio.game_helicopter");
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(uri);
					startActivity(intent);
					rateus.invalidate();
					// falls through to clear the pressed tint
				case MotionEvent.ACTION_CANCEL:
					rateus.getDrawable().clearColorFilter();
				    rateus.invalidate();
					break;
				}
				return true;
			}
		});
		  exit.setOnTouchListener(new OnTouchListener() {

			@SuppressLint({"ClickableViewAccessibility", "NewApi"})
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					exit.getDrawable().setColorFilter(0x77000000, Mode.SRC_ATOP);
					break;
				case MotionEvent.ACTION_UP:
					// finishAffinity closes this activity and every activity below it in the task
					// that shares its affinity. It needs API 16, which is why NewApi is
					// suppressed.
					finishAffinity();
					exit.invalidate();
					// falls through to clear the pressed tint
				case MotionEvent.ACTION_CANCEL:
					exit.getDrawable().clearColorFilter();
				    exit.invalidate();
					break;
				}
				return true;
			}
		});
		  // The four click listeners are identical except for the package id in their link.
		  ib1.setOnClickListener(new OnClickListener() {

				     @Override
				     public void onClick(View v) {
				      
				      uri = Uri.parse("https://play.google.com/store/apps/details?id=galsavio.photo_balloons");
				      Intent intent = new Intent(Intent.ACTION_VIEW);
				      intent.setData(uri);
				      startActivity(intent);        
				     }
				  });
		  ib2.setOnClickListener(new OnClickListener() {
		         
			     @Override
			     public void onClick(View v) {
			      
			      uri = Uri.parse("https://play.google.com/store/apps/details?id=galsavio.photo_aquarium");
			      Intent intent = new Intent(Intent.ACTION_VIEW);
			      intent.setData(uri);
			      startActivity(intent);        
			     }
			  });
		  ib3.setOnClickListener(new OnClickListener() {
		         
			     @Override
			     public void onClick(View v) {
			      
			      uri = Uri.parse("https://play.google.com/store/apps/details?id=galsavio.funny_photo_editor");
			      Intent intent = new Intent(Intent.ACTION_VIEW);
			      intent.setData(uri);
			      startActivity(intent);        
			     }
			  });
		  ib4.setOnClickListener(new OnClickListener() {
		         
			     @Override
			     public void onClick(View v) {
			      
			      uri = Uri.parse("https://play.google.com/store/apps/details?id=galsavio.love_photos_live_wallpaper");
			      Intent intent = new Intent(Intent.ACTION_VIEW);
			      intent.setData(uri);
			      startActivity(intent);        
			     }
			  });
		
	}
}
