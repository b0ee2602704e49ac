/*
 * String-typed, so it compares directly with jsonReturnErrCode's String result.
 */
package com.evlevia.staff.util;

public class ErrCode {

    //token过期
    public static final String TokenExpired = "99999";

}
