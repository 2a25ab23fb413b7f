// Stand-in for the AdColony ad SDK, which is not rebuilt here: resume and pause do nothing.
package com.rajedev.Ad;

import android.app.Activity;

public class AdColony {
    public static void resume(Activity activity) {
    }

    public static void pause() {
    }
}
