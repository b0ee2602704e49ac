package com.evlevia.staff.printer;

import android.content.Context;
import android.widget.Toast;

/**
 * Small helpers of the printer screens and services.
 */
public class Utils {
    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
