/*
 * While it runs, this service listens for power being connected and opens the Charger screen in a
 * new task each time. The receiver is registered in onCreate and unregistered in onDestroy. onBind
 * returns null, so the service works only when started, as Charger.onCreate does.
 */
package com.selvero.quickchargerbooster.batteryfastcharger;

import android.app.AlertDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;

public class ChargerService extends Service{
	BatteryManager batteryManager;
	AlertDialog alertDialog;
    AlertDialog.Builder builder;
	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(this.powerConnectedReceiver, new IntentFilter(Intent.ACTION_POWER_CONNECTED ));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(powerConnectedReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	// opens the charger screen when power is connected
    public BroadcastReceiver powerConnectedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
        	Intent chargerIntent = new Intent(getBaseContext(), Charger.class);
        	// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context
        	// such as this service.
        	chargerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	getApplication().startActivity(chargerIntent);
            }
    };
    
}
