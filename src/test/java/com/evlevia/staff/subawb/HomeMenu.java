/*
 * Helpers shared by the module tests. open and targets both start a home through start and click
 * cells of its gridView1. started, scan, printerConnected and the list readers then work on the
 * screens reached this way. Started intents are taken from the application's queue, so every read
 * consumes them, and a later call only sees intents started after it.
 */
package com.evlevia.staff.subawb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a module home the way a menu entry does (extras txt_item_code and txt_item_text), clicks
 * every cell of its grid in order and reads which screen each click starts.
 */
public final class HomeMenu {
    /**
     * Not instantiable; every helper is static.
     */
    private HomeMenu() {
    }

    /** Clicks the home's entry with the given label and starts the screen it asks for, as the system would. */
    public static <T extends Activity> T open(Class<? extends Activity> home, String homeText, String label, Class<T> screen) {
        // open passes an empty item code and only the home's text.
        Activity activity = start(home, "", homeText);
        GridView grid = activity.findViewById(R.id.gridView1);
        // Each cell is built with no convertView and clicked with its index as both position and
        // id.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (label.equals(((TextView) cell.findViewById(R.id.txt_item_text)).getText().toString())) {
                grid.performItemClick(cell, i, i);
                // The click only records a start request; the screen is built from that intent,
                // and setup takes it through create, start and resume.
                return Robolectric.buildActivity(screen, started(screen)).setup().get();
            }
        }
        throw new AssertionError(label + " is not on " + home.getSimpleName());
    }

    /** Waits for the app to start the given screen and answers the Intent it was started with. */
    public static Intent started(Class<? extends Activity> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        Screen.idleUntil(() -> {
            // Drains the queue until a match is found; intents for other screens, and those
            // without a component, are consumed and dropped.
            for (Intent i; found[0] == null && (i = app.getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the bound print service to report; presses 连接 when the binding left the printer closed. */
    public static void printerConnected(Activity screen) {
        TextView connect = screen.findViewById(R.id.btn_connect);
        // Waits until the button shows either the unconnected or the connected label.
        Screen.idleUntil(() -> connect.getText().toString().equals("连接") || connect.getText().toString().startsWith("断开"));
        Screen.settle(); // the connect the service begins on binding reports first
        // The binding already connected, so there is nothing to press.
        if (connect.getText().toString().startsWith("断开")) return;
        connect.performClick();
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
    }

    /** Types the text into the field and presses Enter, as a scanner does. */
    public static void scan(EditText field, String text) {
        // The text is set before Enter down and up, so whatever reacts to Enter reads the scanned
        // value.
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** The rows the list's own adapter holds (PullToRefreshListView wraps it between its loading views). */
    public static ListAdapter adapter(PullToRefreshListView list) {
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        // Unwraps the header wrapper when present, so positions and counts cover data rows only.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * Each row is rendered through String.valueOf, so it is the item's toString and a null item
     * becomes "null".
     */
    public static List<String> rows(PullToRefreshListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter(list).getCount(); i++) out.add(String.valueOf(adapter(list).getItem(i)));
        return out;
    }

    /** The text of a view of the list's row i. */
    public static String cell(PullToRefreshListView list, int i, int viewId) {
        // i is a data-row index without headers; the row view is built fresh, with no convertView.
        View row = adapter(list).getView(i, null, list.getRefreshableView());
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    /**
     * Every home is started with both menu extras, matching what a menu entry puts on its intent.
     */
    private static Activity start(Class<? extends Activity> home, String code, String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), home);
        intent.putExtra("txt_item_code", code);
        intent.putExtra("txt_item_text", text);
        return Robolectric.buildActivity(home, intent).setup().get();
    }

    /** Started screens as "label -> package.Class", in grid order; each must be declared in the manifest. */
    public static List<String> targets(Class<? extends Activity> home, String code, String text) {
        Activity activity = start(home, code, text);
        GridView grid = activity.findViewById(R.id.gridView1);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            grid.performItemClick(cell, i, i);
            // Takes the intent that this click has just started from the home's own shadow.
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The label comes from the started intent's extra, and it must equal the clicked
            // cell's text.
            String label = String.valueOf(started.getCharSequenceExtra("txt_item_text"));
            // resolveActivity returns null for a screen that is not declared in the manifest, and
            // the assertion message then names the class.
            assertNotNull(started.getComponent().getClassName(),
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));
            assertEquals(label, String.valueOf(((TextView) cell.findViewById(R.id.txt_item_text)).getText()));
            // Strips the app's package prefix, so com.evlevia.staff.wh.ActivityWHPrintLoc becomes
            // wh.ActivityWHPrintLoc.
            out.add(label + " -> " + started.getComponent().getClassName().replace("com.evlevia.staff.", ""));
        }
        return out;
    }
}
