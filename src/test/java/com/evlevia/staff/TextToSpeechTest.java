/*
 * Drives the text-to-speech screen under Robolectric and judges it only by what its engine last
 * spoke, read through the engine's shadow. The first test logs in against the rule's server and
 * reaches the screen from the main menu. The second builds the screen on its own and takes it
 * through a leave-and-return lifecycle before speaking.
 */
package com.evlevia.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TextToSpeechTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void speaksScansAndTypedWordsAndDrawsThemAsQRCode() throws Exception {
        ActivityMain main = HomeMenuTest.main(server, "1001", "123456");
        // Opens the menu entry by its label, so the label text must match the menu exactly.
        HomeMenuTest.open(main, "语音测试");
        ActivityTextToSpeech voice = Screen.awaitStarted(ActivityTextToSpeech.class);
        EditText words = voice.findViewById(R.id.field_words);
        words.setText("AW6101");
        // Pressing Enter on the field, not a button, takes the scan path; the wait passes once the
        // scan message has been spoken.
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screen.idleUntil(() -> "扫描成功".equals(shadowOf(voice.textToSpeech).getLastSpokenText()));

        // Play speaks the field's own text, so the last spoken text moves from the scan message to
        // AW6101.
        voice.findViewById(R.id.btn_play).performClick();
        Screen.idleUntil(() -> "AW6101".equals(shadowOf(voice.textToSpeech).getLastSpokenText()));

        voice.findViewById(R.id.btn_genqrcode).performClick();
        ImageView image = voice.findViewById(R.id.image_qrcode);
        // Decodes the drawn bitmap back to text, so this holds only if the image view holds a
        // BitmapDrawable encoding exactly the field's text.
        assertEquals("AW6101", CommonQRCodeGenTest.decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void speechStillWorksAfterTheUserLeavesAndReturns() {
        // setup() creates, starts and resumes the activity, so the chain below begins from a
        // resumed screen.
        ActivityController<ActivityTextToSpeech> screen = Robolectric.buildActivity(ActivityTextToSpeech.class).setup();
        ActivityTextToSpeech voice = screen.get();
        screen.pause().stop().restart().resume(); // the user leaves the app and comes back
        ((EditText) voice.findViewById(R.id.field_words)).setText("AW6102");
        voice.findViewById(R.id.btn_play).performClick();
        Screen.idleUntil(() -> "AW6102".equals(shadowOf(voice.textToSpeech).getLastSpokenText()));

        screen.pause().stop().destroy();
        // The shadow is read from voice.textToSpeech after destroy, so it checks whichever engine
        // the field holds at that point.
        assertTrue(shadowOf(voice.textToSpeech).isShutdown());
    }
}
