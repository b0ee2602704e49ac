package com.evlevia.staff.wh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** 出库 (second form): find the orders of a house, open one and scan its goods out on a loading trip. */
@RunWith(RobolectricTestRunner.class)
public class WHOutOrder2Test {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void anOrderFoundByHouseOpensItsDetailWhereScansArePostedOnTheLoadingTrip() {
        server.login("1001", "123456");
        ActivityWHOutOrder2 list = Robolectric.buildActivity(ActivityWHOutOrder2.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWHOutOrder2.class)).setup().get();
        Spinner house = list.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> house.getSelectedItem() != null);
        assertEquals("广汽一号库", house.getSelectedItem().toString());

        list.findViewById(R.id.btn_search).performClick();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> rowWith(rows, "GO8131") >= 0);
        int at = rowWith(rows, "GO8131");
        rows.performItemClick(rows.getAdapter().getView(at, null, rows), at, at);
        Intent opened = shadowOf(list).peekNextStartedActivity();
        assertEquals("GO8131", opened.getStringExtra("OrderNo"));

        ActivityWHOutOrderDetail2 detail = Screen.awaitStarted(ActivityWHOutOrderDetail2.class);
        TextView total = detail.findViewById(R.id.field_total_qty);
        Screen.idleUntil(() -> "20".equals(total.getText().toString()));
        ListView lines = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(rowWith(lines, "P8131") >= 0 && rowWith(lines, "P8132") >= 0);

        scan(detail, "BC-1");
        assertEquals("请输入装车便次", Screen.dialogTitle());
        assertTrue(server.server().records("whoutorder/ScanOut").isEmpty());

        ((EditText) detail.findViewById(R.id.field_bianci)).setText("T1");
        scan(detail, "BC-1");
        Screen.idleUntil(() -> "1".equals(((TextView) detail.findViewById(R.id.field_currentpcs)).getText().toString()));
        scan(detail, "BC-2");
        Screen.idleUntil(() -> "2".equals(((TextView) detail.findViewById(R.id.field_currentpcs)).getText().toString()));
        List<JSONObject> scans = server.server().records("whoutorder/ScanOut");
        assertEquals(2, scans.size());
        assertEquals("GO8131", scans.get(1).getString("OrderNo"));
        assertEquals("BC-2", scans.get(1).getString("Barcode"));
        assertEquals("T1", scans.get(1).getString("OutBianci"));
        assertEquals("0", scans.get(1).getString("delflag"));
    }

    static void scan(android.app.Activity screen, String barcode) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(barcode);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screen.idleUntil(() -> true);
    }

    /** Position of the first row of the list that shows the text, or -1. */
    static int rowWith(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row != null && contains(row, text)) return i;
        }
        return -1;
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (contains(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
