/*
 * Single-method callback handing the caller the raw response text, unparsed.
 */
package com.evlevia.staff.util;

public interface HttpCallbackListener {

	/*execute when response complete*/
	void onRequestComplete(String res); 

}
