package com.evlevia.staff.subawb;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The entries of 出港操作 (ActivityLeaveHomeOut). */
@RunWith(RobolectricTestRunner.class)
public class LeaveOutJobsTest {
    @Rule
    public ServerRule server = new ServerRule();

    public static void choose(Spinner spinner, String text) {
        Screen.idleUntil(() -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (spinner.getItemAtPosition(i).toString().equals(text)) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
    }

    /** A posted field, whatever case the app's JSON gave its name. */
    public static Object field(JSONObject record, String name) {
        for (String key : record.keySet()) if (key.equalsIgnoreCase(name)) return record.get(key);
        return null;
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void shippingChecksEachLabelAgainstTheRouteAndPostsTheShipment() {
        server.login("1001", "123456");
        ActivityShipppingAdd screen = HomeMenu.open(ActivityLeaveHomeOut.class, "出港操作", "货物发运", ActivityShipppingAdd.class);
        choose(screen.findViewById(R.id.spinner_route), "广州-北京线");
        Screen.idleUntil(() -> text(screen, R.id.field_fcity).equals("广州"));
        EditText scan = screen.findViewById(R.id.field_search);

        HomeMenu.scan(scan, "SB6101");
        Screen.idleUntil(() -> text(screen, R.id.field_pcs).equals("1"));
        assertEquals("北京", text(screen, R.id.field_fdest));
        assertEquals("12.5", text(screen, R.id.field_weight));
        HomeMenu.scan(scan, "SB6103");
        Screen.idleUntil(() -> "目的站不一致".equals(Screen.dialogTitle()));
        HomeMenu.scan(scan, "NO6100");
        Screen.idleUntil(() -> "错误990".equals(Screen.dialogTitle()));
        HomeMenu.scan(scan, "SB6102");
        Screen.idleUntil(() -> text(screen, R.id.field_pcs).equals("2"));
        assertEquals("SB6101\nSB6102", text(screen, R.id.field_barcodes));

        choose(screen.findViewById(R.id.spinner_dtype), "汽运");
        choose(screen.findViewById(R.id.spinner_freightcompany), "顺达物流");
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "成功".equals(Screen.dialogTitle()));
        JSONObject posted = server.server().records("shipping").get(0);
        assertEquals("R61", field(posted, "RouteID"));
        assertEquals("F61", field(posted, "No"));
        com.alibaba.fastjson.JSONArray details = (com.alibaba.fastjson.JSONArray) field(posted, "details");
        assertEquals(2, details.size());
        assertEquals("SA6102", field(details.getJSONObject(1), "Awbno"));
    }
}
