package com.evlevia.staff.logistic;

import android.app.Activity;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.Screen;

/** The logistic screens' printer button, as the user reads it. */
final class LogisticPrinter {
    private LogisticPrinter() {
    }

    /**
     * Waits for the bound print service to report; some screens reconnect the chosen printer as they
     * bind, the others leave it to the user's 连接, which is pressed then.
     */
    static void connected(Activity screen) {
        Screen.idleUntil(() -> Menus.text(screen, R.id.btn_connect).equals("连接") || Menus.text(screen, R.id.btn_connect).startsWith("断开"));
        if (!Menus.text(screen, R.id.btn_connect).startsWith("断开")) Menus.connect(screen);
    }
}
