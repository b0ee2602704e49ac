package com.evlevia.staff.wh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Steps the warehouse modules' tests share: open a screen from its home, scan, find and click list rows. */
public final class WHScreens {
    private WHScreens() {
    }

    /** Starts the home as the host does (no menu names it), clicks the entry and returns the screen it opens. */
    public static <T extends Activity> T open(Class<? extends Activity> home, String entry, Class<T> screen) {
        Activity activity = Robolectric.buildActivity(home, new Intent(RuntimeEnvironment.getApplication(), home)).setup().get();
        GridView grid = activity.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (entry.equals(((TextView) cell.findViewById(R.id.txt_item_text)).getText().toString())) {
                grid.performItemClick(cell, i, i);
            }
        }
        return Screen.awaitStarted(screen);
    }

    /** Types the code into field_barcode and presses Enter, as the scanner does. */
    public static void scan(Activity screen, String code) {
        scan(screen, R.id.field_barcode, code);
    }

    /** Types the code into the screen's given scan field and presses Enter. */
    public static void scan(Activity screen, int field, String code) {
        Screen.scan(screen, field, code);
        Screen.idleUntil(() -> true);
    }

    public static ListView list(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    /** Waits until the screen's business and supplier choices have come from the server. */
    public static void choicesLoaded(Activity screen) {
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Spinner supplier = screen.findViewById(R.id.spinner_supplier);
        Screen.idleUntil(() -> business.getCount() > 1 && supplier.getCount() > 1);
    }

    /** Waits for a row of the screen's list that shows the text and clicks it. */
    public static void clickRow(Activity screen, String text) {
        ListView rows = list(screen);
        Screen.idleUntil(() -> rowWith(rows, text) >= 0);
        int at = rowWith(rows, text);
        rows.performItemClick(rows.getAdapter().getView(at, null, rows), at, at);
    }

    /** Position of the first row of the list that shows the text, or -1. */
    public static int rowWith(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (shows(list.getAdapter().getView(i, null, list), text)) return i;
        }
        return -1;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Searches a move-order list, first with no warehouse chosen when ask is given (the dialog
     * titled ask answers), then with 广汽一号库: an order moving into it (in) or out of it is
     * listed, and one moving the other way is not.
     */
    public static void listsOnlyTheChosenWarehousesOrders(ServerRule server, Activity orders, boolean in, String ask) {
        server.server().records("whmoveorder").add(JSON.parseObject(in
                ? "{\"ID\": 10531, \"OrderNo\": \"MO10531\", \"FHouseCode\": \"GH01\", \"THouseCode\": \"GH02\", \"Status\": 2, \"Delflag\": 0}"
                : "{\"ID\": 10532, \"OrderNo\": \"MO10532\", \"FHouseCode\": \"GH02\", \"THouseCode\": \"GH01\", \"Status\": 0, \"Delflag\": 0}"));
        if (in) ((RadioButton) orders.findViewById(R.id.rdo_status_2)).setChecked(true);
        Spinner house = orders.findViewById(R.id.spinner_house);
        if (ask != null) {
            Screen.choose(house, "请选择");
            orders.findViewById(R.id.btn_search).performClick();
            Screen.idleUntil(() -> ask.equals(Screen.dialogTitle()));
        }
        Screen.choose(house, "广汽一号库");
        orders.findViewById(R.id.btn_search).performClick();
        ListView list = list(orders);
        Screen.idleUntil(() -> rowWith(list, in ? "MO10521" : "MO8501") >= 0);
        assertEquals(-1, rowWith(list, in ? "MO10531" : "MO10532"));
    }

    /** Waits for the request the screen sends to the path and returns its parameters. */
    public static JSONObject posted(ServerRule server, String path) {
        JSONObject[] found = new JSONObject[1];
        Screen.idleUntil(() -> {
            for (JSONObject r : server.server().requests()) {
                if (r.getString("path").equalsIgnoreCase(path)) found[0] = r.getJSONObject("params");
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A posted field, whatever case the JSON writer gave its first letter. */
    public static Object value(JSONObject posted, String name) {
        for (String key : posted.keySet()) if (key.equalsIgnoreCase(name)) return posted.get(key);
        return null;
    }

    /**
     * Fills a receipt's 新增 form for the business and supplier, saves it first without its 送货单号
     * (refused), then whole, confirms 保存成功 and answers the number the server issued.
     */
    public static String addReceipt(ServerRule server, Activity add, String business, String supplier) {
        choicesLoaded(add);
        Screen.choose(add.findViewById(R.id.spinner_bussiness), business);
        Screen.choose(add.findViewById(R.id.spinner_supplier), supplier);
        ((TextView) add.findViewById(R.id.field_bianci)).setText("1");
        ((TextView) add.findViewById(R.id.field_carnumber)).setText("粤A33001");
        ((TextView) add.findViewById(R.id.field_drivername)).setText("王师傅");
        add.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "送货单号不能为空".equals(Screen.dialogMessage()));
        ((TextView) add.findViewById(R.id.field_supplierdeliveryno)).setText("SD33001");
        add.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "保存成功".equals(Screen.dialogMessage()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        List<JSONObject> stored = server.server().records("wh/receipt");
        return stored.get(stored.size() - 1).getString("OrderNo");
    }
}
