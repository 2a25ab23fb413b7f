/*
 * Launches Charger as the launcher would and sends one sticky battery broadcast built from system
 * properties. Any property that is missing falls back to the same state the ChargerTest battery
 * helper uses. The main looper is then run so the activity handles the broadcast before its view
 * texts and the image's resource entry name are printed.
 */
package com.selvero.quickchargerbooster.batteryfastcharger;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would, under Robolectric, then plays the device's part: sends the
 * battery state given by -D properties and prints what the screen shows. Run it with
 * mvn test -Dtest=Start -Dlevel=57 -Dstatus=2 -Dplugged=1 (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Charger charger = Robolectric.buildActivity(Charger.class, launch).setup().get();

        // Integer.getInteger reads a system property as an int and falls back to the given default
        // when the property is missing or does not parse; technology is read as a plain string.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, Integer.getInteger("level", 57))
                .putExtra(BatteryManager.EXTRA_STATUS, Integer.getInteger("status", BatteryManager.BATTERY_STATUS_CHARGING))
                .putExtra(BatteryManager.EXTRA_PLUGGED, Integer.getInteger("plugged", BatteryManager.BATTERY_PLUGGED_AC))
                .putExtra(BatteryManager.EXTRA_HEALTH, Integer.getInteger("health", BatteryManager.BATTERY_HEALTH_GOOD))
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.getInteger("temperature", 357))
                .putExtra(BatteryManager.EXTRA_VOLTAGE, Integer.getInteger("voltage", 4200))
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, System.getProperty("technology", "Li-ion"));
        charger.sendStickyBroadcast(battery);
        // Running the main looper delivers the broadcast, so the printed texts already show the
        // new state.
        shadowOf(Looper.getMainLooper()).idle();

        // Prints each view's resource entry name and its current text, ending with the start/stop
        // button.
        for (int id : new int[] {R.id.chargelevel, R.id.textView1, R.id.textView2, R.id.textView3, R.id.fast})
            System.out.println(charger.getResources().getResourceEntryName(id) + ": "
                    + ((TextView) charger.findViewById(id)).getText());
        // The image is printed by the entry name of its background drawable, for example ea25 at
        // level 57.
        System.out.println("img: " + charger.getResources().getResourceEntryName(
                shadowOf(charger.findViewById(R.id.img).getBackground()).getCreatedFromResId()));
    }
}
