/*
 * Helpers the recall tests use to reach screens the way a user does. main logs in through the
 * server rule, then waits for the download screen and the main menu in turn. click finds a grid
 * cell by the class name in its txt_item_class field, clicks it and builds the activity from the
 * intent that click started, so the screen receives the same extras. openFromMain and labelPrinter
 * are built on these two, and lastRequest searches the requests the server rule has recorded.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.evlevia.staff.ActivityDownloadData;
import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.printer.ConnMoreDevicesActivity;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks the program's menus: log in, click an entry of the main menu or of a module home, and
 * read which screen each entry starts.
 */
public final class Menus {
    private Menus() {
    }

    /** Logs in as user 1001 and clicks the main menu entry that opens the given home. */
    public static <T extends Activity> T openFromMain(ServerRule server, Class<T> home) {
        return click(main(server), home);
    }

    /** Logs in as user 1001 and waits for the main menu. */
    public static ActivityMain main(ServerRule server) {
        server.login("1001", "123456");
        // Login passes through the data download screen on its way to the main menu, so the two
        // are awaited in that order.
        Screen.awaitStarted(ActivityDownloadData.class);
        return Screen.awaitStarted(ActivityMain.class);
    }

    /**
     * Pairs a fake label printer, chooses it under 打印设置 as the user does, and lets PrintService
     * bind (Robolectric creates no service on bindService).
     */
    public static Printers labelPrinter(ActivityMain main) throws IOException {
        // The pairing comes first so that the device is already listed when choose picks it on the
        // settings screen that click opens.
        return Printers.pair("Label printer", "00:11:22:33:44:66").choose(click(main, ConnMoreDevicesActivity.class));
    }

    /** Presses the screen's 连接 button once the bound service reports and waits until it reads 断开. */
    public static void connect(Activity screen) {
        TextView connect = screen.findViewById(R.id.btn_connect);
        // The first wait is the precondition for the click, and the second confirms that the
        // connection took.
        Screen.idleUntil(() -> connect.getText().toString().equals("连接"));
        connect.performClick();
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
    }

    /** The params of the last request the stand-in server received on the path ("wh/outorder/ScanOutPart"). */
    public static JSONObject lastRequest(ServerRule server, String path) {
        JSONObject last = null;
        // Each match overwrites last, so when a path was requested several times the latest
        // request wins; with no match the result is null.
        for (JSONObject r : server.server().requests()) {
            // Slashes are dropped and case is ignored on both sides, so
            // "wh/outorder/OutPartDirect" and "/WH/OutOrder/OutPartDirect" both reduce to
            // "whoutorderoutpartdirect".
            if (r.getString("path").replace("/", "").equalsIgnoreCase(path.replace("/", ""))) last = r.getJSONObject("params");
        }
        return last;
    }

    /** Clicks the grid cell that names the given screen and starts the screen it opens. */
    public static <T extends Activity> T click(Activity menu, Class<T> screen) {
        GridView grid = menu.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built fresh, with no recycled view, so its hidden class-name text can
            // be read.
            View cell = grid.getAdapter().getView(i, null, grid);
            if (screen.getName().equals(((TextView) cell.findViewById(R.id.txt_item_class)).getText().toString())) {
                grid.performItemClick(cell, i, i);
                // getNextStartedActivity takes the intent the click produced, and building the
                // screen from it keeps that intent's extras.
                Intent started = shadowOf(menu).getNextStartedActivity();
                return Robolectric.buildActivity(screen, started).setup().get();
            }
        }
        // Reached only when no cell in the grid names the class.
        throw new AssertionError("no menu entry for " + screen.getName());
    }

    /** "caption -> package.Class" for every cell of the grid, clicked in order. */
    public static List<String> targets(Activity menu) {
        GridView grid = menu.findViewById(R.id.gridView1);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            // Each click is followed at once by taking its intent, so every iteration reads the
            // intent its own cell started.
            grid.performItemClick(cell, i, i);
            Intent started = shadowOf(menu).getNextStartedActivity();
            // The started intent must resolve to a declared activity; the failure message names
            // the class that did not.
            assertNotNull(started.getComponent().getClassName(),
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));
            // The caption comes from the txt_item_text extra, and the package prefix is cut, so
            // com.evlevia.staff.recall.ActivityRecallHome is listed as recall.ActivityRecallHome.
            out.add(started.getCharSequenceExtra("txt_item_text") + " -> "
                    + started.getComponent().getClassName().replace("com.evlevia.staff.", ""));
        }
        return out;
    }
}
