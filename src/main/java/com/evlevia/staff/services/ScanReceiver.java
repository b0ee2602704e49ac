/*
 * Receives broadcasts and does nothing with them, since onReceive has an empty body.
 */
package com.evlevia.staff.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScanReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
