/*
 * Drives the parts2 barcode verify screen under Robolectric against the rule's test server. After
 * a login, the test builds the screen from a plain intent and feeds one scanned string into the
 * scan field. It waits for the model field to fill from the server's reply, then checks the label
 * field and which sound was played.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.ActivityPartsBarcodeVerify;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** parts2's 标签校验, which the host starts: a label found in the stock is shown with its model. */
@RunWith(RobolectricTestRunner.class)
public class Parts2BarcodeVerifyTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aFoundLabelIsShownWithItsModelAndTheSuccessSound() {
        server.login("1001", "123456");
        ActivityPartsBarcodeVerify screen = Robolectric.buildActivity(ActivityPartsBarcodeVerify.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPartsBarcodeVerify.class)).setup().get();
        // The scan holds two values joined by a semicolon, and only the one before the semicolon
        // is expected in the barcode field.
        PartsScreens.scan(screen, R.id.field_scanbarcode, "LB10501;P10501");
        // The lookup answers asynchronously, so the test idles until the model appears instead of
        // reading it at once.
        Screen.idleUntil(() -> "M10501".equals(Screen.text(screen, R.id.field_model)));
        assertEquals("LB10501", Screen.text(screen, R.id.field_barcode));
        // The screen keeps its SoundPool in a private field named soundPool. The test reads it by
        // reflection so that its shadow can report which raw resource was played.
        assertTrue(shadowOf(ReflectionHelpers.<SoundPool>getField(screen, "soundPool")).wasResourcePlayed(R.raw.chenggong));
    }
}
