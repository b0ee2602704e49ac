/*
 * Holds one static check whose result ignores both of its arguments.
 */
package com.evlevia.staff.util;

import android.content.Context;

public class CheckUntil {

    /**
     * 是否强制录入登车牌号，当前始终返回1
     */

    public static int checkPerson(Context context, String doctortype){

        return 1;
    }

}
