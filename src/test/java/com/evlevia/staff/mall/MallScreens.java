package com.evlevia.staff.mall;

import android.app.Activity;
import android.widget.TextView;

/** What the mall screens' tests read: a field's text. */
final class MallScreens {
    private MallScreens() {
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
