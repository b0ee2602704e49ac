package com.evlevia.staff.widget.wheelpicker;

/**
 * Implemented by wheel widgets that can switch a debug assistant on or off.
 */
public interface IDebug {

    /**
     * Start the debug assistant.
     *
     * @param isDebug true to start the debug assistant.
     */
    void setDebug(boolean isDebug);

}
