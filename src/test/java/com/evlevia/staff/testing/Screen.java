/*
 * Gives tests one way to wait for and read the app's screen under Robolectric's paused main
 * looper. idleUntil is the base loop; settle, finishBackgroundWork, awaitStarted and choose each
 * wait through it on a different condition: quiet server traffic, idle executors, a started intent
 * or an offered spinner item. finish belongs at a test's end and must drain, close the ports and
 * drain again, in that order. The readers return the latest dialog, toast or text, with null where
 * nothing was shown.
 */
package com.evlevia.staff.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.printer.ThreadPool;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.task.PriorityExecutor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * What the app's screen shows, and waiting for it: xUtils answers arrive on a background thread
 * and reach the screen through the paused main looper, so tests idle it until a condition holds.
 */
public final class Screen {
    private Screen() {
    }

    /** Idles the main looper with short sleeps until the condition holds; fails after 30 s. */
    public static void idleUntil(BooleanSupplier condition) {
        // The condition is checked after each idle, so work posted to the main thread runs before
        // it is read; the deadline is checked only after a failed check, so a condition that holds
        // at the last moment still passes.
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("screen did not change in time");
            try {
                // The sleep lets background threads move on between idles, so a wait can take
                // about 30 s plus the last idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Idles the main looper until the stand-in server has had no request for a second, so that the
     * answers on their way, and the requests they set off, land before the test goes on.
     */
    public static void settle() {
        // One-element arrays hold state the lambda changes. seen starts at -1, so the first poll
        // always records the count and opens a one-second window, and each new request reopens it.
        // Example: count 3 at 0 ms gives quiet until 1000, count 4 at 400 ms moves it to 1400, and
        // the wait ends on the first poll after 1400 ms.
        long[] quietUntil = {0};
        int[] seen = {-1};
        idleUntil(() -> {
            // Reads the running ServerRule, so settle needs one to be active.
            int sent = ServerRule.running.requests().size();
            if (sent != seen[0]) {
                seen[0] = sent;
                quietUntil[0] = System.currentTimeMillis() + 1000;
            }
            return System.currentTimeMillis() > quietUntil[0];
        });
    }

    /**
     * Ends what a test started: idles the main looper until the app's background work has ended
     * (the printer pool's connection tasks and xUtils' requests, and what their answers and
     * broadcasts set off on the screen), closes the printers, and lets that close reach the screen
     * too. The pools' threads and the printer slots are static and outlive a test, so what is still
     * running at its end would land in the next test of the same fork.
     */
    public static void finish() {
        finishBackgroundWork();
        // Closing the ports sets off work of its own, hence the second drain after it.
        DeviceConnFactoryManager.closeAllPort();
        finishBackgroundWork();
    }

    private static void finishBackgroundWork() {
        List<ThreadPoolExecutor> pools = new ArrayList<>();
        try {
            // The printer pool's executor is a private field of the ThreadPool singleton, while
            // xUtils' pools are static PriorityExecutor fields read with get(null); any reflection
            // failure fails the test.
            Field printer = ThreadPool.class.getDeclaredField("executor");
            printer.setAccessible(true);
            pools.add((ThreadPoolExecutor) printer.get(ThreadPool.getInstantiation()));
            for (String name : new String[]{"org.xutils.http.HttpTask", "org.xutils.common.task.TaskProxy"}) {
                for (Field f : Class.forName(name).getDeclaredFields()) {
                    if (f.getType() == PriorityExecutor.class) {
                        f.setAccessible(true);
                        pools.add(((PriorityExecutor) f.get(null)).getThreadPoolExecutor());
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Two idle polls in a row are required, since a task can end and post to the looper
        // between the executor check and the looper check; getActiveCount is itself only an
        // estimate.
        int[] quiet = {0};
        idleUntil(() -> {
            boolean idle = pools.stream().allMatch(p -> p.getActiveCount() == 0 && p.getQueue().isEmpty())
                    && shadowOf(Looper.getMainLooper()).isIdle();
            quiet[0] = idle ? quiet[0] + 1 : 0;
            return quiet[0] == 2;
        });
    }

    /** Waits for the app to start the given activity, then starts it as the system would. */
    public static <T extends Activity> T awaitStarted(Class<T> activity) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        idleUntil(() -> {
            // Takes started intents off the queue until one names the class; intents for other
            // classes met on the way are dropped, and later ones stay queued.
            for (Intent i; started[0] == null && (i = app.getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName())) started[0] = i;
            }
            return started[0] != null;
        });
        // setup() takes the new activity through create, start and resume with the found intent.
        return Robolectric.buildActivity(activity, started[0]).setup().get();
    }

    /** Title of the latest alert dialog, or null when none was shown. */
    public static String dialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Objects.toString with a null default keeps an unset title as null instead of the text
        // null.
        return dialog == null ? null : Objects.toString(shadowOf(dialog).getTitle(), null);
    }

    /**
     * Message of the latest alert dialog, or null when no dialog was shown or it has no message.
     */
    public static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : Objects.toString(shadowOf(dialog).getMessage(), null);
    }

    /** Text of the latest toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of a TextView of the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of a TextView in a row or other view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The number of rows of a list, its headers and footers left out. */
    public static int rows(ListView list) {
        // Example: a count of 5 with one header and no footer gives 4.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Waits for the spinner to offer the item, then selects it and lets the screen take the choice. */
    public static void choose(Spinner spinner, String item) {
        idleUntil(() -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                // The first item whose text equals the given one is selected; if it never appears,
                // the wait fails after 30 s.
                if (item.equals(spinner.getItemAtPosition(i).toString())) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        // The extra idle lets the selection callback the spinner posts run before the caller reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the field and presses Enter, as the scanner does. */
    public static void scan(Activity screen, int field, String text) {
        TextView view = screen.findViewById(field);
        view.setText(text);
        // Only the key-down of Enter is dispatched, with no key-up following it.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
