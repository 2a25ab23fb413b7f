/*
 * Drives the Charger activity under Robolectric and checks what it shows and what it does to the
 * device. Each test gets a new activity from launch(). The battery helper sends a sticky battery
 * broadcast and runs the main looper so the receivers have handled it before any assertion. Views
 * are read back through text and image, taps go through tapFast, and idle steps the looper clock
 * to follow the animation in 41 ms frames. The last test builds ChargerService on its own, with no
 * activity involved.
 */
package com.selvero.quickchargerbooster.batteryfastcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChargerTest {
    /**
     * Short names for the BatteryManager values the tests pass as status, plugged and health
     * extras.
     */
    private static final int CHARGING = BatteryManager.BATTERY_STATUS_CHARGING;
    private static final int DISCHARGING = BatteryManager.BATTERY_STATUS_DISCHARGING;
    private static final int AC = BatteryManager.BATTERY_PLUGGED_AC;
    private static final int USB = BatteryManager.BATTERY_PLUGGED_USB;
    private static final int GOOD = BatteryManager.BATTERY_HEALTH_GOOD;

    private final Application app = RuntimeEnvironment.getApplication();
    private Charger charger;

    /**
     * Starts the activity with the package's launch intent, as the launcher would; setup() takes
     * it through create, start and resume, so its receivers are registered before any test sends a
     * broadcast.
     */
    @Before
    public void launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        charger = Robolectric.buildActivity(Charger.class, launch).setup().get();
    }

    /**
     * Temperature, voltage and technology stay fixed, so only level, status, plug and health
     * change between tests; 357 is expected on screen as 35°C.
     */
    private void battery(int level, int status, int plugged, int health) {
        // Sent as sticky so that a receiver registered later still gets the last state.
        charger.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 357)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        // Without running the main looper, the broadcast would not reach the receivers before the
        // assertions read the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        // String.valueOf turns the view's CharSequence into a String that can be compared with
        // assertEquals.
        return String.valueOf(((TextView) charger.findViewById(id)).getText());
    }

    /**
     * Maps the drawable behind the img view back to its resource entry name, such as "ea25",
     * through the resource id the shadow drawable was built from.
     */
    private String image() {
        return charger.getResources().getResourceEntryName(
                shadowOf(charger.findViewById(R.id.img).getBackground()).getCreatedFromResId());
    }

    private void tapFast() {
        charger.findViewById(R.id.fast).performClick();
    }

    /**
     * Moves the looper clock on by millis and runs every task that has come due, which advances
     * the animation by one frame per 41 ms.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private WifiManager wifi() {
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    /** Wifi connected and bluetooth on or off, as the radios stand before a start. */
    private void radios(boolean bluetoothOn) {
        // Reports a connected wifi network, which the activity sees as a radio that was on before
        // boosting.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        wifi().setWifiEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
    }

    /**
     * Registers a package with the shadow package manager; flags decide whether it counts as a
     * system app.
     */
    private void installApp(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void launchShowsBatteryStateStartsServiceAndShowsInterstitial() {
        battery(57, CHARGING, AC, GOOD);
        assertEquals("57%", text(R.id.chargelevel));
        assertEquals("Health: Good\nCharge: 57%\nPlugged: Charger\n", text(R.id.textView1));
        assertEquals("PLUGGED IN, charging", text(R.id.textView2));
        assertEquals("Temperature: 35\u00B0C\nTechnology: Li-ion\nVoltage: 4200 mV", text(R.id.textView3));
        // 57 falls in the 51 to 60 band, so the image is ea25.
        assertEquals("ea25", image());
        // The activity has to start ChargerService during launch.
        assertEquals(ChargerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Launch clears the first-run flag, so the stored value is false and not the default true.
        assertFalse(app.getSharedPreferences("first_time", Context.MODE_PRIVATE).getBoolean("firstTime", true));
        // InterstitialAd.show writes one log line under this tag, so exactly one entry means the
        // interstitial was shown once.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void levelImageFollowsTenPercentBands() {
        // Each pair is a level and the expected image number. Bands are ten wide with the top
        // value included: 0 to 10 give ea20, 11 starts ea21, 45 gives ea24, 90 is still ea28, and
        // 91 to 100 give ea29.
        int[][] levelAndImage = {{0, 20}, {10, 20}, {11, 21}, {45, 24}, {90, 28}, {91, 29}, {100, 29}};
        for (int[] pair : levelAndImage) {
            battery(pair[0], CHARGING, AC, GOOD);
            // The message names the level, so a failure shows which pair broke.
            assertEquals("level " + pair[0], "ea" + pair[1], image());
        }
    }

    @Test
    public void plugTextsForUsbAndUnplugged() {
        battery(57, CHARGING, USB, GOOD);
        assertEquals("Health: Good\nCharge: 57%\nPlugged: USB\n", text(R.id.textView1));
        assertEquals("PLUGGED IN, charging", text(R.id.textView2));
        battery(57, DISCHARGING, 0, GOOD);
        assertEquals("Health: Good\nCharge: 57%\nPlugged: None\n", text(R.id.textView1));
        assertEquals("PLUGGED OUT, not charging", text(R.id.textView2));
        // Plugging back in must bring back both the new level and the charging text.
        battery(58, CHARGING, AC, GOOD);
        assertEquals("58%", text(R.id.chargelevel));
        assertEquals("PLUGGED IN, charging", text(R.id.textView2));
    }

    @Test
    public void healthWordsAndUnknownHealthKeepsThePreviousWord() {
        String[] words = {"battery cold", "battery dead", "Over heat"};
        int[] health = {BatteryManager.BATTERY_HEALTH_COLD, BatteryManager.BATTERY_HEALTH_DEAD,
                BatteryManager.BATTERY_HEALTH_OVERHEAT};
        for (int i = 0; i < words.length; i++) {
            battery(57, CHARGING, AC, health[i]);
            assertTrue(text(R.id.textView1).startsWith("Health: " + words[i] + "\n"));
        }
        // An unknown health value does not overwrite the word, so the last known one, "Over heat",
        // stays on screen.
        battery(57, CHARGING, AC, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        assertTrue(text(R.id.textView1).startsWith("Health: Over heat\n"));
    }

    @Test
    public void startTurnsRadiosOffKillsUserAppsAndAnimates() {
        // One user app and one app flagged as system, so the test can check which of them the
        // activity kills.
        installApp("zz.user", 0);
        installApp("zzz.system", ApplicationInfo.FLAG_SYSTEM);
        radios(true);
        battery(57, CHARGING, AC, GOOD);
        tapFast();
        assertEquals("Using Fast Charging Mode", ShadowToast.getTextOfLatestToast());
        assertEquals("Stop", text(R.id.fast));
        assertEquals("Booster Mode ON", text(R.id.textView2));
        assertFalse(wifi().isWifiEnabled());
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // getBackgroundPackage returns the last package passed to killBackgroundProcesses, so the
        // user app has to be the last one killed.
        assertEquals("zz.user", shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .getBackgroundPackage());
        assertFalse(charger.turnOnDataConnection(false, charger));
        // The animation starts at ea2. One 41 ms step gives ea3, the loop adds 41 more steps to
        // reach ea44, and the next step wraps around to ea1.
        assertEquals("ea2", image());
        idle(41);
        assertEquals("ea3", image());
        for (int frame = 4; frame <= 44; frame++)
            idle(41);
        assertEquals("ea44", image());
        idle(41);
        assertEquals("ea1", image());
        // While boosting, a new battery broadcast must not replace the booster text with the plug
        // text.
        battery(60, CHARGING, USB, GOOD);
        assertEquals("Booster Mode ON", text(R.id.textView2));
    }

    @Test
    public void startRefusedWhenNotChargingThenNextTapStarts() {
        battery(57, DISCHARGING, 0, GOOD);
        tapFast();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Plug In", shadowOf(dialog).getTitle());
        assertEquals("Please Plug in your Charger First", shadowOf(dialog).getMessage());
        assertEquals("", text(R.id.textView2));
        assertEquals("Start", text(R.id.fast));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle(0) runs the tasks posted by the button click without moving the clock.
        idle(0);
        assertEquals("To Start the App, You Need to Plugged IN", ShadowToast.getTextOfLatestToast());

        // A full battery on AC counts as charging well enough to start.
        battery(57, BatteryManager.BATTERY_STATUS_FULL, AC, GOOD);
        tapFast();
        assertEquals("Stop", text(R.id.fast));
        assertEquals("Booster Mode ON", text(R.id.textView2));
    }

    @Test
    public void stopEndsAnimationAndRestoresOnlyRadiosThatWereOn() {
        radios(true);
        // With no mobile network, wifi and bluetooth are the only radios that can come back on.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        battery(45, CHARGING, AC, GOOD);
        tapFast();
        tapFast();
        assertEquals("Start", text(R.id.fast));
        // Three frames later the image is still the level image for 45 (ea24), which shows the
        // animation stopped at the first tap.
        idle(41 * 3);
        assertEquals("ea24", image());
        assertTrue(wifi().isWifiEnabled());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());

        // Bluetooth is off before the next start, so the stop must leave it off while still
        // turning wifi back on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        tapFast();
        tapFast();
        assertTrue(wifi().isWifiEnabled());
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
    }

    @Test
    public void unplugDuringBoosterModeStops() {
        radios(true);
        battery(45, CHARGING, AC, GOOD);
        tapFast();
        // Unplugging while boosting has the same effect as tapping stop: the button text returns
        // to Start, the animation ends, and the radios come back on.
        battery(45, DISCHARGING, 0, GOOD);
        assertEquals("PLUGGED OUT, not charging", text(R.id.textView2));
        assertEquals("Start", text(R.id.fast));
        idle(41 * 3);
        assertEquals("ea24", image());
        assertTrue(wifi().isWifiEnabled());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // After the stop caused by unplugging, tapping again starts boosting normally.
        battery(45, CHARGING, AC, GOOD);
        tapFast();
        assertEquals("Booster Mode ON", text(R.id.textView2));
    }

    @Test
    public void exitButtonCloses() {
        ArrayList<View> exit = new ArrayList<>();
        // Finds the Exit button by its visible text among the views under RL, with no id needed.
        charger.findViewById(R.id.RL).findViewsWithText(exit, "Exit", View.FIND_VIEWS_WITH_TEXT);
        exit.get(0).performClick();
        assertTrue(charger.isFinishing());
    }

    @Test
    public void backKeyOpensExitDialog() {
        radios(true);
        battery(57, CHARGING, AC, GOOD);
        tapFast();
        // Both the down and the up event are sent, so the back press is complete.
        charger.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        charger.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(dialog).getTitle());
        assertEquals("You want to exit!", shadowOf(dialog).getMessage());
        assertFalse(charger.isFinishing());

        // The neutral button opens a view intent for the app's store page.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(0);
        Intent rate = shadowOf(charger).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.selvero.quickchargerbooster.batteryfastcharger&hl=en"), rate.getData());

        // The positive button only closes the dialog and leaves the activity running.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(charger.isFinishing());

        // The negative button finishes the activity and turns back on the radios that boosting had
        // switched off.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(charger.isFinishing());
        assertTrue(wifi().isWifiEnabled());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
    }

    @Test
    public void serviceReopensChargerOnPowerConnected() {
        // The service is created on its own, so any activity it starts comes from the service.
        Robolectric.buildService(ChargerService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Charger.class.getName(), started.getComponent().getClassName());
        // NEW_TASK is required when an activity is started from a context that is not an activity,
        // such as this service.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
