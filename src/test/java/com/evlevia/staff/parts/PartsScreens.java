/*
 * Shared navigation, scanning and reading helpers for the parts tests. home logs in, waits for the
 * download screen and then the main menu, and clicks into the parts home. open and click continue
 * from there by matching a grid cell's class-name text against the wanted screen, then build the
 * activity from the Intent the click recorded. clickOrder and clickRow do the same for list rows,
 * and scan imitates a scanner by typing text and pressing Enter. posted and boxLabels read back
 * what the fake server and the label printer received.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlevia.staff.ActivityDownloadData;
import com.evlevia.staff.ActivityMain;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Walks the program to a parts screen: log in, main menu 零件业务, the parts home's entry. */
final class PartsScreens {
    private PartsScreens() {
    }

    static ActivityPartsHome home(ServerRule server) {
        // Logs in with the fixed test account, then waits for the download screen and then the
        // main menu that follows it.
        server.login("1001", "123456");
        Screen.awaitStarted(ActivityDownloadData.class);
        return click(Screen.awaitStarted(ActivityMain.class), ActivityPartsHome.class);
    }

    static <T extends Activity> T open(ServerRule server, Class<T> screen) {
        return click(home(server), screen);
    }

    /** Clicks the grid cell that names the screen and starts the intent it sends. */
    static <T extends Activity> T click(Activity menu, Class<T> screen) {
        // The grid may not exist until the menu has finished building, so its presence is polled
        // first.
        Screen.idleUntil(() -> menu.findViewById(R.id.gridView1) != null);
        GridView grid = menu.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            // The cell's txt_item_class text holds a full class name, so cells are matched by
            // screen class, not by their visible label. For example, open(server,
            // ActivityPartsScanOut.class) clicks the cell whose txt_item_class equals
            // com.evlevia.staff.parts.ActivityPartsScanOut.
            if (screen.getName().equals(((TextView) cell.findViewById(R.id.txt_item_class)).getText().toString())) {
                grid.performItemClick(cell, i, i);
                // Under Robolectric the click only records the Intent. The activity is built and
                // set up from that recorded Intent here.
                return Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup().get();
            }
        }
        throw new AssertionError("no menu entry for " + screen.getName());
    }

    /** "text -> package.Class" of the screen each cell starts; with start, each screen is also started. */
    static List<String> targets(Activity menu, boolean start) {
        GridView grid = menu.findViewById(R.id.gridView1);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each click records one Intent, which is taken straight away so every entry pairs
            // with its own cell.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            Intent started = shadowOf(menu).getNextStartedActivity();
            if (start) {
                try {
                    // Building each target shows it can be created from the Intent its menu cell
                    // sends.
                    Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            // Yields entries such as "label -> parts.ActivityPartsScanOut", with the common
            // package prefix removed.
            out.add(started.getCharSequenceExtra("txt_item_text") + " -> "
                    + started.getComponent().getClassName().replace("com.evlevia.staff.", ""));
        }
        if (start) Screen.settle(); // the started screens' answers land in this test, not the next
        return out;
    }

    /** Waits for the row whose field_orderno reads orderNo, clicks it and starts the screen it opens. */
    static <T extends Activity> T clickOrder(Activity screen, String orderNo, Class<T> next) {
        return clickRow(screen, R.id.field_orderno, orderNo, next);
    }

    /** Waits for the row whose field reads text, clicks it and starts the screen it opens. */
    static <T extends Activity> T clickRow(Activity screen, int field, String orderNo, Class<T> next) {
        // Only the list with id pull_refresh_list is searched, whichever screen is passed.
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // One-element arrays carry the match out of the lambda, whose captured locals must be
        // effectively final.
        View[] row = {null};
        int[] at = {-1};
        Screen.idleUntil(() -> {
            // Header and footer rows are skipped so only data rows are compared. The whole search
            // reruns on every poll until a row matches.
            for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount() - rows.getFooterViewsCount(); i++) {
                View view = rows.getAdapter().getView(i, null, rows);
                if (orderNo.equals(((TextView) view.findViewById(field)).getText().toString())) {
                    row[0] = view;
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        // The position found already includes the header offset, so it is passed to the click as
        // it stands.
        rows.performItemClick(row[0], at[0], 0);
        return Robolectric.buildActivity(next, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    /** Types into the field and presses Enter, as the scanner does. */
    static void scan(Activity screen, int field, String text) {
        TextView edit = screen.findViewById(field);
        edit.setText(text);
        // Enter is sent as a down then an up event, like a real key press, so a screen reacting to
        // either one sees it.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Parameters of each request the server received on the path ("whbox/ScanBox2"), oldest first. */
    static List<JSONObject> posted(ServerRule server, String path) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject request : server.server().requests()) {
            // Paths are compared ignoring case, so "whbox/scanbox2" matches "whbox/ScanBox2".
            if (path.equalsIgnoreCase(request.getString("path"))) found.add(request.getJSONObject("params"));
        }
        return found;
    }

    /** Presses the screen's 连接 button (the user's step when the printer isn't connected) and waits for 断开. */
    static void connect(Activity screen) {
        TextView button = screen.findViewById(R.id.btn_connect);
        button.performClick();
        Screen.idleUntil(() -> button.getText().toString().startsWith("断开"));
    }

    /** The printed box labels of a waybill: their 第 N 件 in print order, and how many box numbers they name. */
    static String boxLabels(String tspl, String awbno, String shop) {
        List<String> seqnos = new ArrayList<>();
        // Collects the N of every line that names this waybill and shop, in printed order.
        Matcher m = Pattern.compile("运单号：" + awbno + "   第 (\\d+) 件 \\(" + shop + "\\)").matcher(tspl);
        while (m.find()) seqnos.add(m.group(1));
        Set<String> boxes = new HashSet<>();
        // Box numbers go into a set, so a box printed twice counts once. For example, labels 第 1 件
        // and 第 2 件 that name two different boxes give "[1, 2] 2 boxes".
        m = Pattern.compile("运单标签:(\\w+)").matcher(tspl);
        while (m.find()) boxes.add(m.group(1));
        return seqnos + " " + boxes.size() + " boxes";
    }

    /**
     * 新运单号 in a 捆包 screen for 保修旧件's out order OB42001 (no waybill yet), 包材 ZX1, 保存: the
     * label of the waybill that the server issues shows its number, today's date and the receiver's phone.
     */
    static void newWaybillLabel(ServerRule server, Class<? extends Activity> type) throws IOException {
        Printers printer = Printers.labelPrinter();
        Activity screen = open(server, type);
        // The business is chosen before the out order, and choosing the order fills the receiver
        // and cost type that the wait below checks.
        Screen.choose(screen.findViewById(R.id.spinner_bussiness), "保修旧件");
        Screen.choose(screen.findViewById(R.id.spinner_outorder), "OB42001(越秀店)");
        Screen.idleUntil(() -> "林经理".equals(Screen.text(screen, R.id.field_toname))
                && ((RadioGroup) screen.findViewById(R.id.group_costtype)).getCheckedRadioButtonId() != -1);
        Screen.settle();
        // The printer is connected before saving so the label can print once the server issues the
        // waybill.
        connect(screen);
        screen.findViewById(R.id.btn_newawbno).performClick();
        scan(screen, R.id.field_boxtypecode, "ZX1");
        screen.findViewById(R.id.btn_newsave).performClick();
        // A PRINT 1,1 in the printer's text marks the label as printed.
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        String tspl = printer.receivedText(), awbno = Screen.text(screen, R.id.field_awbno);
        assertTrue(tspl, tspl.contains("运单号：" + awbno + "   第 1 件 (越秀店)"));
        // Today's date, formatted yyyy-MM-dd, is expected in quotes as the label prints it.
        assertTrue(tspl, tspl.contains("\"" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\""));
        // The receiver line must show the name and phone that came with the chosen out order.
        assertTrue(tspl, tspl.contains("收货人：林经理(13800042001)"));
    }
}
