/*
 * Broadcast receiver whose onReceive takes no action, plus the action string alarm_action that
 * senders and filters can use to address it.
 */
package com.evlevia.staff.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    // 闹钟响应的动作
    public static final String alarm_action = "staff.alarm.AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
