/*
 * Shows live battery status and runs a "booster mode" while the device is charging or full.
 * Booster mode turns off Wi‑Fi, Bluetooth and mobile data, kills other apps' background processes
 * and loops a frame animation on the battery image. A sticky battery-changed receiver fills the
 * level, plug, health and detail text, picks a static battery image for the level, and ends
 * booster mode when power is removed after a start. The Start/Stop button alternates on the parity
 * of buttonCounter: a start goes through checkBatteryState, which records the radios that were on
 * before switching them off, and stop or the exit dialog restore only those radios through
 * turnOnAllFunc. onCreate also loads an interstitial ad that is shown as soon as it loads, and
 * starts ChargerService.
 */
package com.selvero.quickchargerbooster.batteryfastcharger;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rajedev.Ad.AdColony;
import com.rajedev.Ad.AdColonyAdAvailabilityListener;
import com.rajedev.Ad.AdColonyNativeAdListener;
import com.rajedev.Ad.AdColonyNativeAdMutedListener;
import com.rajedev.Ad.AdColonyNativeAdView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Stack;

public class Charger extends Activity implements AdColonyAdAvailabilityListener, AdColonyNativeAdListener, AdColonyNativeAdMutedListener {
	/**
	 * btCheck, wifiCheck and mobDataCheck record the radios that were on at the last start.
	 * turnOnAllFunc restores those radios and clears the record.
	 */
	boolean animFlag,unusedFlag,boosterMode,btCheck,wifiCheck,mobDataCheck,unusedFlagX,unusedFlagY;
	TextView tvChargerLevel,pluggedText,healthText,detailsText;
	/**
	 * Number of frames in imageStack, 44 once onCreate has filled it; thread.run wraps its index
	 * when it reaches this value.
	 */
	int batteryLevel,stackSize;
	String batteryPlug,healthString;
	Button fast,superFast;
	/**
	 * A new instance is made by each even press in fastcharge; stop() calls killThread on
	 * whichever instance is current.
	 */
	thread animationThread;
	ImageView batteryImage;
    View anchorView;
	ProgressBar progressBar;
	float density;
	InterstitialAd interstitial;
	AlertDialog alertDialog;
    AlertDialog.Builder builder;
    AdView adView;
    AdRequest adrequest;
    /**
     * Used as an indexed list of frames and never pushed or popped.
     */
    Stack<Integer> imageStack;
    int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Null until isFirstTime first runs, then caches its answer for the life of this activity
     * instance.
     */
    private Boolean firstTime = null;
    int unusedCounter=1;
    
    final String App_id="YOUR_ADCOLONY_APP_ID", Zone_id="YOUR_ADCOLONY_ZONE_ID";
    
    /**
     * Start/Stop toggle state starts at 1, so the first press makes it 2 (even) and starts booster
     * mode, and the next makes it 3 (odd) and stops. Both stop() and a refused start bring it back
     * to 1.
     */
    int buttonCounter = 1;
    /**
     * Set whenever a start is attempted, so the battery receiver calls stop() on the next
     * unplugged broadcast; that broadcast then clears it.
     */
    boolean turnOnConnectionCheck = false;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charger);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		density = getResources().getDisplayMetrics().density;
		RelativeLayout layout = findViewById(R.id.RL);
	    batteryImage = findViewById(R.id.img);		
	    
	    // Frames are added in order, so index n holds ea(n+1), and thread.run shows them by index.
	    imageStack = new Stack<Integer>();
        imageStack.add(R.drawable.ea1);
        imageStack.add(R.drawable.ea2);
        imageStack.add(R.drawable.ea3);
        imageStack.add(R.drawable.ea4);
        imageStack.add(R.drawable.ea5);
        imageStack.add(R.drawable.ea6);
        imageStack.add(R.drawable.ea7);
        imageStack.add(R.drawable.ea8);
        imageStack.add(R.drawable.ea9);
        imageStack.add(R.drawable.ea10);
        imageStack.add(R.drawable.ea11);
        imageStack.add(R.drawable.ea12);
        imageStack.add(R.drawable.ea13);
        imageStack.add(R.drawable.ea14);
        imageStack.add(R.drawable.ea15);
        imageStack.add(R.drawable.ea16);
        imageStack.add(R.drawable.ea17);
        imageStack.add(R.drawable.ea18);
        imageStack.add(R.drawable.ea19);
        imageStack.add(R.drawable.ea20);
        imageStack.add(R.drawable.ea21);
        imageStack.add(R.drawable.ea22);
        imageStack.add(R.drawable.ea23);
        imageStack.add(R.drawable.ea24);
        imageStack.add(R.drawable.ea25);
        imageStack.add(R.drawable.ea26);
        imageStack.add(R.drawable.ea27);
        imageStack.add(R.drawable.ea28);
        imageStack.add(R.drawable.ea29);
        imageStack.add(R.drawable.ea30);
        imageStack.add(R.drawable.ea31);
        imageStack.add(R.drawable.ea32);
        imageStack.add(R.drawable.ea33);
        imageStack.add(R.drawable.ea34);
        imageStack.add(R.drawable.ea35);
        imageStack.add(R.drawable.ea36);
        imageStack.add(R.drawable.ea37);
        imageStack.add(R.drawable.ea38);
        imageStack.add(R.drawable.ea39);
        imageStack.add(R.drawable.ea40);
        imageStack.add(R.drawable.ea41);
        imageStack.add(R.drawable.ea42);
        imageStack.add(R.drawable.ea43);
        imageStack.add(R.drawable.ea44);
        stackSize = imageStack.size();
        

        interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
    
	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest);
	     // The listener shows the interstitial as soon as loading finishes, so it can appear over
	     // the battery screen at any point after startup.
	     interstitial.setAdListener(new AdListener() {
	        public void onAdLoaded() {
	                displayInterstitial(); 
	              }
	            });
	    
	    // ACTION_BATTERY_CHANGED is sticky, so registering also delivers the current battery
	    // state. onReceive runs later on the main thread, after the text views below have been
	    // assigned. The receiver is unregistered in onDestroy.
	    registerReceiver(this.batteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	    
	    healthText = findViewById(R.id.textView1);
	    pluggedText = findViewById(R.id.textView2);
	    detailsText = findViewById(R.id.textView3);
	    tvChargerLevel = findViewById(R.id.chargelevel);
	    // batteryLevel is still 0 here, so the lowest-level image (ea20) shows until the first
	    // broadcast arrives.
	    batteryLevelSet();
	    
	    fast = findViewById(R.id.fast);
	    
	    // Called for its side effect of storing the first-launch flag; the returned value is
	    // discarded here.
	    isFirstTime();
	    
	    // Starts ChargerService, which reopens this screen whenever power is connected.
	    Intent i = new Intent(this, ChargerService.class);
        startService(i);        
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // resume and pause follow the activity's own resume and pause, so the ad library tracks
	    // whether the screen is in the foreground.
	    AdColony.resume(this);
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    AdColony.pause();
	}
    
    public void displayInterstitial() {
    // show() is reached only once an ad has finished loading; before that this method does
    // nothing.
    if (interstitial.isLoaded()) { 
        interstitial.show();
      }
    }
    
    //First Time
    private boolean isFirstTime(){
        // The first call reads the stored flag, which is true when it was never written, and if it
        // is true writes false with a synchronous commit. Only the very first launch therefore
        // returns true, and later calls on this instance return the cached value.
        if (firstTime == null) {
        SharedPreferences mPreferences = this.getSharedPreferences("first_time", Context.MODE_PRIVATE);
            firstTime = mPreferences.getBoolean("firstTime", true);
            if (firstTime) {
                SharedPreferences.Editor editor = mPreferences.edit();
                editor.putBoolean("firstTime", false);
                editor.commit();
            }
        }
        return firstTime;
    }
    
	public void checkNetworkStatus() {
    	// Any exception, such as a null NetworkInfo for Wi‑Fi, skips the remaining checks silently
    	// and leaves their flags false. Flags are only ever set to true here; turnOnAllFunc clears
    	// them.
    	try{
    	    ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    	    NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);	    
    	    // Wi‑Fi connectivity is read before Wi‑Fi is switched off, so wifiCheck reflects the
    	    // state the user had.
    	    if (mWifi.isConnected())
    	    	wifiCheck = true;
    	    // Wi‑Fi is already turned off here, and the calling thread then blocks for one second
    	    // before mobile data is sampled.
    	    wifiDisable();
    	    Thread.sleep(1000);    	    
    	    NetworkInfo mobData = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    	    if (mobData != null && mobData.isConnectedOrConnecting())
    	    	mobDataCheck = true;
    	    if(bluetooth.isEnabled())
    	    	btCheck = true;
    	}
    	catch(Exception ignored) {}
	}
	
   /**
    * Reads the current battery status and either enters booster mode (charging or full) or shows
    * the plug-in dialog; the View argument is not used.
    */
   public void checkBatteryState(View v) {
		turnOnConnectionCheck = true;
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    	// Passing a null receiver registers nothing and just returns the last sticky
    	// ACTION_BATTERY_CHANGED intent.
    	Intent batteryStatus = registerReceiver(null, ifilter);    	
        String strState = null;
        switch(batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
        	case BatteryManager.BATTERY_STATUS_FULL:        		
                // The radio states must be recorded before wifiDisable, btDisable and
                // turnOnDataConnection(false) switch them off, or turnOnAllFunc would have nothing
                // to restore.
                checkNetworkStatus();                
       	        strState = "Booster Mode ON"; 
       	        fast.setText("Stop");
       	        // run() is called directly, so the first frame is drawn on this thread and later
       	        // frames come from postDelayed on the image view; Thread.start is never called.
       	        animationThread.run();
       	    	boosterMode = true; 	        	
    	        Toast.makeText(this, "Using Fast Charging Mode", Toast.LENGTH_LONG).show();
    	        wifiDisable();
    	    	btDisable();
    	    	// Kills the background processes of installed non-system apps; see
    	    	// killBackgroundProcesses.
    	    	killBackgroundProcesses();
    	    	turnOnDataConnection(false,this);
                break;
            default:
            	 // Undoes the increment from fastcharge (2 back to 1), so the next press tries to
            	 // start again instead of stopping.
            	 buttonCounter--;
        		 showDialog(1);
            	break;
        }    
        // When the device is not charging, strState is still null, and the status line is given
        // null.
        pluggedText.setText(strState);
    }
   //battery manager
   public BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver() {
        
           @Override
           public void onReceive(Context context, Intent intent) {
                   // Missing extras default to 0: a plugged value of 0 falls into the unplugged
                   // branch, and a health value of 0 matches no case below.
                   int health  = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                   int level   = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                   int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                   String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
                   int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,0);
                   int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                   batteryLevel = level;                   
                   batteryLevelSet();
                   switch(plugged)
                   {
                           case BatteryManager.BATTERY_PLUGGED_USB:
                                   batteryPlug = "USB";
                                   if(boosterMode)
                    	           	pluggedText.setText("Booster Mode ON");
                    	           else
                    	           	pluggedText.setText("PLUGGED IN, charging");     
                                   break;
                           case BatteryManager.BATTERY_PLUGGED_AC:
                           		batteryPlug = "Charger";                                             
                                   if(boosterMode)
                	           		pluggedText.setText("Booster Mode ON");
                	           		else
                	           		pluggedText.setText("PLUGGED IN, charging");
                    	           break;
                           // Any plug value other than USB or AC, including 0 and wireless, is
                           // treated as unplugged.
                           default:
                                   batteryPlug = "None";
                                   pluggedText.setText("PLUGGED OUT, not charging");
                                   // stop() runs only if a start was attempted since the last
                                   // unplugged broadcast, so repeated unplugged broadcasts while
                                   // idle do not call it.
                                   if(turnOnConnectionCheck)
                                   	stop();
                                   turnOnConnectionCheck = false;
                                   break;
                   }
                   // Health values not listed, such as unknown or over-voltage, leave healthString
                   // unchanged, so the previous text, or null at first, is shown.
                   switch(health)
                   {
                    case BatteryManager.BATTERY_HEALTH_COLD:
                    	   healthString = "battery cold";
                    	   break;
                    case BatteryManager.BATTERY_HEALTH_DEAD: 
                    	   healthString = "battery dead";
                    	   break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                    	   healthString = "Good";
                    	   break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    	   healthString = "Over heat";
                    	   break;
                   }
                  
                   tvChargerLevel.setText(level + "%");
                   healthText.setText("Health: " + healthString + "\n" + "Charge: " + level + "%\nPlugged: "+ batteryPlug + "\n");
                   // The temperature extra is in tenths of a degree Celsius, and integer division
                   // drops the fraction: 317 becomes 31.
                   detailsText.setText("Temperature: "+ temperature/10 +"\u00B0C"+"\n"+"Technology: "+ technology +"\n" + "Voltage: " + voltage + " mV");                      
           }
   };
	
	public void fastcharge(View v) {
		// The parity of buttonCounter picks the action: 1 to 2 starts, 2 to 3 stops. A fresh
		// animation object is made before each start because a killed one stays stopped.
		buttonCounter++;
		if (buttonCounter % 2 == 0) {
			animationThread = new thread();
			start();
		}
		else
			stop();		
	}
	
	public void start() {
	        // anchorView is passed through, but checkBatteryState does not read its argument.
	        checkBatteryState(anchorView);	    		    
	}

	public void stop() {
		// Resetting to 1 keeps the parity in step even when stop() is triggered by unplugging
		// rather than by the button.
		buttonCounter = 1;
		boosterMode = false;
        fast.setText("Start");
        // killThread only clears the flag; a frame already posted still runs once, sees running
        // false and stops reposting.
        animationThread.killThread();
        turnOnAllFunc();
	    // This replaces the last animation frame with the static image for the current level.
	    batteryLevelSet();
	}
	
	public void batteryLevelSet(){

			// Ten-point bands map to ea20 through ea29. For example, 45 falls in the band above 40
			// up to 50 and shows ea24. Levels of 10 or below, including 0, show ea20, and values
			// above 100 leave the image unchanged.
			if(batteryLevel <= 10)
				batteryImage.setBackgroundResource(R.drawable.ea20);
			if(batteryLevel <= 20 && batteryLevel > 10)
				batteryImage.setBackgroundResource(R.drawable.ea21);
			if(batteryLevel <= 30 && batteryLevel > 20)
			    batteryImage.setBackgroundResource(R.drawable.ea22);
			if(batteryLevel <= 40 && batteryLevel > 30)
				batteryImage.setBackgroundResource(R.drawable.ea23);
			if(batteryLevel <= 50 && batteryLevel > 40)
				batteryImage.setBackgroundResource(R.drawable.ea24);
			if(batteryLevel <= 60 && batteryLevel > 50)
				batteryImage.setBackgroundResource(R.drawable.ea25);
			if(batteryLevel <= 70 && batteryLevel > 60)
				batteryImage.setBackgroundResource(R.drawable.ea26);
			if(batteryLevel <= 80 && batteryLevel > 70)
				batteryImage.setBackgroundResource(R.drawable.ea27);
			if(batteryLevel <= 90 && batteryLevel > 80)
				batteryImage.setBackgroundResource(R.drawable.ea28);
			if(batteryLevel <= 100 && batteryLevel > 90)
				batteryImage.setBackgroundResource(R.drawable.ea29);
	}
	
	// Shows the next animation frame and reposts itself until killed
	public class thread extends Thread{
		   /**
		    * Starts at 0 but is incremented before drawing, so the first frame shown is index 1
		    * (ea2); reaching 44 wraps it to index 0.
		    */
		   int currentIndex = 0;
		   /**
		    * Delay between frames in milliseconds, roughly 24 frames per second.
		    */
		   long updateInterval = 41;
		   boolean running = true;
	  
		   
		   public void killThread() {
			   running = false;
		   }

		   public void run(){
			   if(!running) return;
			   currentIndex++;
			   if(currentIndex == stackSize)
				currentIndex = 0;
			    batteryImage.setBackgroundResource(imageStack.get(currentIndex));       
	            // Reposts this same Runnable on the image view, so each frame schedules the next
	            // on the main thread until running is false.
	            batteryImage.postDelayed(this,updateInterval);
	       }
	}
	
	public void Exit(View v){
	finish();
	}
	
	protected void onDestroy() {
	    super.onDestroy();
	    // Pairs with the registerReceiver call in onCreate.
	    unregisterReceiver(batteryInfoReceiver);
	}
    
	protected Dialog onCreateDialog(final int id) {
        builder = new AlertDialog.Builder(this);
        // Only id 1 gets a title; the icon, message and both buttons are set for any id, and this
        // method shows the dialog itself before returning it.
        if(id == 1)
        builder.setTitle("Plug In");
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage("Please Plug in your Charger First"); 	             
                   builder.setCancelable(false);
                   // The positive button is labelled "Cancel" and shows a reminder toast; the
                   // negative "OK" button only dismisses.
                   builder.setPositiveButton("Cancel", 
                   new DialogInterface.OnClickListener() {
                   	@Override
                   	public void onClick(final DialogInterface dialog, int which) {
                   		Toast.makeText(Charger.this, "To Start the App, You Need to Plugged IN", Toast.LENGTH_SHORT).show();
                   			}
                   			});
        
                   builder.setNegativeButton("OK", 
                   new DialogInterface.OnClickListener() {
                   			@Override
                   			public void onClick(final DialogInterface dialog, int which) {
                   				
                   				}
                   			});
                   alertDialog = builder.create();
                   alertDialog.show(); 
                   return alertDialog;
               }
	
	/**
	 * Confirms a back press. Exit restores the recorded radios and finishes, Cancel closes the
	 * dialog, and the neutral button opens the app's store listing through an ACTION_VIEW intent.
	 */
	protected void DestroyDialog(int id) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setTitle("Exit");
			alertDialogBuilder.setIcon(R.drawable.ic_launcher);
			alertDialogBuilder
				.setMessage("You want to exit!")
				.setCancelable(false)
				.setNegativeButton("Exit",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// Restoring before finishing brings back radios that booster mode switched
						// off, even when the user leaves without pressing Stop.
						turnOnAllFunc();
						Charger.this.finish();
					
					}
				  })
				.setPositiveButton("Cancel",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
					}
				})
				.setNeutralButton("Rate This App",new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.selvero.quickchargerbooster.batteryfastcharger&hl=en"));
					    startActivity(browserIntent);
					}
				});


		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
		}
	
	@Override
	public void onBackPressed() {
		DestroyDialog(1);
	}
	
	/**
	 * Restores only the radios recorded as on before booster mode started, then clears the record.
	 */
	public void turnOnAllFunc(){
		if(wifiCheck)
			wifiEnable();
		if(btCheck)
			btEnable();	
		if(mobDataCheck)
			turnOnDataConnection(true,this);
		wifiCheck = btCheck = mobDataCheck = false;
	}
	
	public void wifiDisable() {
	    WifiManager wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
	   // Switches Wi‑Fi directly; the boolean result of setWifiEnabled is ignored.
	   wifiManager.setWifiEnabled(false);
	}
	
	public void wifiEnable() {
		WifiManager wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
		wifiManager.setWifiEnabled(true);
	}
	
	BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
	
	/**
	 * Both branches call disable(), so the adapter is disabled whatever its state; btEnable
	 * likewise calls enable() in both branches.
	 */
	public void btDisable() {
		if (bluetooth.isEnabled()) 
            bluetooth.disable();
          else
            bluetooth.disable();
	}

	BluetoothAdapter btEnable = BluetoothAdapter.getDefaultAdapter();
	
	public void btEnable() {
		if (bluetooth.isEnabled()) 
            bluetooth.enable(); 
          else
            bluetooth.enable(); 
	}
	
	public void gpsDisable() {
		// Broadcasts a GPS change request with enabled set to false. Then, only when the allowed
		// location providers string contains "gps", it sends an alternative-category broadcast
		// with data "3" to the settings widget provider.
		Intent intent = new Intent("android.location.GPS_ENABLED_CHANGE");
		intent.putExtra("enabled", false);
		sendBroadcast(intent);
		String provider = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		if(provider.contains("gps")){ 
		final Intent poke = new Intent();
		poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider"); 
		poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
		poke.setData(Uri.parse("3"));
		sendBroadcast(poke);
		}
	}
	
	public void gpsEnable() {
		// Same steps as gpsDisable with enabled set to true, sending the widget broadcast under
		// the same "gps" condition.
		Intent intent = new Intent("android.location.GPS_ENABLED_CHANGE");
		intent.putExtra("enabled", true);
		sendBroadcast(intent);
		String provider = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		if(provider.contains("gps")){ 
		final Intent poke = new Intent();
		poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider"); 
		poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
		poke.setData(Uri.parse("3"));
		sendBroadcast(poke);
		}
	}
	
	public void killBackgroundProcesses(){
        //get a list of installed apps.
        List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(0);
        ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ApplicationInfo packageInfo : packages) {
            // System apps are skipped by flag, and one package name is skipped by exact match;
            // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission.
            if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM)
                continue;
            if(packageInfo.packageName.equals("mypackage"))
                continue;
            mActivityManager.killBackgroundProcesses(packageInfo.packageName);
        }
    }
	
	boolean turnOnDataConnection(boolean turnOn, Charger activity){
	    // Stays false unless every reflective lookup and the final invoke complete without
	    // throwing. Any exception is swallowed and yields false, and the callers in this class
	    // ignore the result.
	    boolean setMobileDataStatus = false;
	    try {
	        // The exact FROYO (SDK 8) path goes through the telephony service. All other versions use
	        // ConnectivityManager's internal service.
	        if(sdkVersion == Build.VERSION_CODES.FROYO){
	            //mobile data is in the hands of the phone services	
	            final TelephonyManager telephonyManager = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
	            Class<?> telephonyManagerClass = Class.forName(telephonyManager.getClass().getName());
	            // getITelephony is not public, so it is looked up by reflection and made
	            // accessible before it is invoked.
	            Method getITelephonyMethod = telephonyManagerClass.getDeclaredMethod("getITelephony");
	            getITelephonyMethod.setAccessible(true);
	            Object ITelephonyStub = getITelephonyMethod.invoke(telephonyManager);
	            Class<?> ITelephonyClass = Class.forName(ITelephonyStub.getClass().getName());
	            Method dataConnSwitchmethod;
	            if(turnOn){
	                dataConnSwitchmethod = ITelephonyClass.getDeclaredMethod("enableDataConnectivity");
	            }
	            else{
	                dataConnSwitchmethod = ITelephonyClass.getDeclaredMethod("disableDataConnectivity");
	            }
	            dataConnSwitchmethod.setAccessible(true);
	            dataConnSwitchmethod.invoke(ITelephonyStub);
	        }
	        else{
	            //mobile data is in the hands of a Connectivity manager
	            final ConnectivityManager conman = ( ConnectivityManager )getSystemService(Context.CONNECTIVITY_SERVICE);
	            Class<?> conmanClass = Class.forName(conman.getClass().getName());
	            // Reads ConnectivityManager's private mService field to reach its internal service
	            // object, then calls that object's setMobileDataEnabled(boolean) reflectively.
	            Field iConnectivityManagerField = conmanClass.getDeclaredField("mService");
	            iConnectivityManagerField.setAccessible(true);
	            Object iConnectivityManager = iConnectivityManagerField.get(conman);
	            Class<?> iConnectivityManagerClass =  Class.forName(iConnectivityManager.getClass().getName());
	            Method setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
	            setMobileDataEnabledMethod.setAccessible(true);
	            setMobileDataEnabledMethod.invoke(iConnectivityManager, turnOn);
	        }
	        setMobileDataStatus = true;
	    }catch (Exception e) {
	    }
	    return setMobileDataStatus;
	}
	
	@Override
	public void onAdColonyNativeAdMuted(AdColonyNativeAdView adView, boolean isAudioMuted) {
	}
	
	@Override
	public void onAdColonyNativeAdFinished(boolean hasAutoDismissed,AdColonyNativeAdView v) {
	}
	
	@Override
	public void onAdColonyNativeAdStarted(boolean isVideo,AdColonyNativeAdView v) {
	}
	
	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) {
	}
	
}
