/*
 * Shared navigation helpers for the WMS tests. After login they wait for the download screen and
 * then the main menu, and click grid cells found by the class name each cell holds in
 * txt_item_class. The started activity is built from the intent the menu recorded. The list
 * helpers work in adapter positions with header views counted, so rowWith's answer feeds rowText
 * and clickRow directly. addInOrder drives the new-order form through one refused and one accepted
 * save.
 */
package com.evlevia.staff.wms;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.ActivityDownloadData;
import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.printer.ConnMoreDevicesActivity;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

/** The program's menus: log in, click an entry of the main menu or a module home, read what it starts. */
public final class WmsMenus {
    private WmsMenus() {
    }

    /** Logs in as user 1001 and clicks the main menu entry that opens the given home. */
    public static <T extends Activity> T openFromMain(ServerRule server, Class<T> home) {
        server.login("1001", "123456");
        // Login leads through ActivityDownloadData before ActivityMain, and both are awaited in
        // that order.
        Screen.awaitStarted(ActivityDownloadData.class);
        return click(Screen.awaitStarted(ActivityMain.class), home);
    }

    /** Clicks the grid cell that names the given screen and starts the screen it opens. */
    public static <T extends Activity> T click(Activity menu, Class<T> screen) {
        GridView grid = menu.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            // Cells are matched by target class name, not caption, so when two captions open one
            // class the first cell wins.
            if (screen.getName().equals(((TextView) cell.findViewById(R.id.txt_item_class)).getText().toString())) {
                grid.performItemClick(cell, i, i);
                // The intent the menu fired is taken from the shadow and built with setup, so the
                // screen receives the extras the menu put on it.
                return Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup().get();
            }
        }
        // Fails the test when no cell names the class.
        throw new AssertionError("no menu entry for " + screen.getName());
    }

    /**
     * Pairs a fake label printer, chooses it in the home's printer setting (打印设置) and lets the
     * screens bind the print service, as the program does; the test closes the ports afterwards.
     */
    public static Printers connectPrinter(Activity home) throws IOException {
        return Printers.pair("Label printer", "00:11:22:33:44:55").choose(click(home, ConnMoreDevicesActivity.class));
    }

    /** "caption -> package.Class" for every cell of the grid, clicked in order. */
    public static List<String> targets(Activity menu) {
        GridView grid = menu.findViewById(R.id.gridView1);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            // Each click's intent is taken straight after it, so every entry pairs with its own
            // cell.
            Intent started = shadowOf(menu).getNextStartedActivity();
            // The class name is the failure message when the manifest resolves no activity for the
            // intent.
            assertNotNull(started.getComponent().getClassName(),
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));
            out.add(started.getCharSequenceExtra("txt_item_text") + " -> "
                    + started.getComponent().getClassName().replace("com.evlevia.staff.", ""));
        }
        return out;
    }

    /** Text of a view in the list row at the adapter position (headers counted). */
    public static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Clicks the list row at the adapter position (headers counted). */
    public static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Adapter position of the first list row that shows the text in the given view, or -1. */
    public static int rowWith(ListView list, int id, String text) {
        // The bounds skip header and footer views, yet the index returned stays an adapter
        // position.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            if (text.equals(rowText(list, i, id))) return i;
        }
        return -1;
    }

    /**
     * Fills an in-order's 新增 form (集采 来货入库, WMS 入库扫描), saves it first without its 送货单号
     * (refused), then whole, confirms 保存成功 and answers the number the server issued.
     */
    public static String addInOrder(ServerRule server, Activity add) {
        Screen.choose(add.findViewById(R.id.spinner_sourcetype), "采购进货");
        Screen.choose(add.findViewById(R.id.spinner_bussiness), "保修旧件");
        Screen.choose(add.findViewById(R.id.spinner_house), "广汽一号库");
        Screen.choose(add.findViewById(R.id.spinner_supplier), "广汽配件");
        add.findViewById(R.id.btn_save).performClick();
        // The first save must be refused for the empty delivery number before it is filled in.
        Screen.idleUntil(() -> "送货单号不能为空".equals(Screen.dialogMessage()));
        ((TextView) add.findViewById(R.id.field_deliveryno)).setText("SD33201");
        add.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "保存成功".equals(Screen.dialogMessage()));
        // The negative button closes the success dialog so the form can finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        List<com.alibaba.fastjson.JSONObject> stored = server.server().records("mall/inorder");
        // The last stored record is the one just saved; an empty store would throw here.
        return stored.get(stored.size() - 1).getString("OrderNo");
    }
}
