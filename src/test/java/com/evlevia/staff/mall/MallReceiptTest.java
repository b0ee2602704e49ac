/*
 * Runs the receiving screens against the fake server. The test opens MI13001, then signs two lines
 * by goods code at the receiving location, waiting for each upload to end. It checks that a spent
 * line cannot be signed again and that 全部签收 confirms the whole order. signs() reads the
 * ConfirmSingle posts from the request log.
 */
package com.evlevia.staff.mall;

import static com.evlevia.staff.testing.Screen.text;
import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.wms.WmsMenus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** 来货签收: open an inbound order, scan each goods code at the receiving location and sign its open quantity; 全部签收 signs all. */
@RunWith(RobolectricTestRunner.class)
public class MallReceiptTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachScannedLineIsSignedAtTheReceivingLocation() {
        ActivityMallReceipt orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityMallHome.class), ActivityMallReceipt.class);
        orders.findViewById(R.id.btn_search).performClick();
        // MI13002 showing means the list has loaded; MI13001 is then opened.
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(orders), "MI13002") >= 0);
        WHScreens.clickRow(orders, "MI13001");

        ActivityMallReceiptDetail detail = Screen.awaitStarted(ActivityMallReceiptDetail.class);
        // The receiving location K0901 and the order total of 5 are filled in from the server, not
        // scanned.
        Screen.idleUntil(() -> "K0901".equals(text(detail, R.id.field_containercode)) && "5".equals(text(detail, R.id.field_total_qty)));
        assertEquals("1", text(detail, R.id.field_confirm_qty));
        assertEquals("SD13001", text(detail, R.id.field_supplier_deliveryno));

        detail.findViewById(R.id.btn_sign).performClick();
        // Signing with no goods code is refused.
        Screen.idleUntil(() -> "请输入或者扫描零件号！".equals(Screen.dialogTitle()));

        for (String goods : new String[]{"G13001", "G13002"}) {
            scan(detail, goods);
            detail.findViewById(R.id.btn_sign).performClick();
            int count = goods.equals("G13001") ? 1 : 2;
            // Each round waits until the sign has been posted and detail.uploading is false, so
            // the next tap never lands during an upload.
            Screen.idleUntil(() -> signs().size() == count && !detail.uploading);
        }
        // The signed line's open amount is spent, so signing it again posts nothing.
        detail.findViewById(R.id.btn_sign).performClick();
        // The repeat tap is refused with 最少签收数量为1！, and no third sign is posted.
        Screen.idleUntil(() -> "最少签收数量为1！".equals(Screen.dialogTitle()));
        assertEquals(2, signs().size());
        List<JSONObject> signed = signs();
        assertEquals("MI13001", value(signed.get(0), "OrderNo"));
        assertEquals("MB13001", value(signed.get(0), "Barcode"));
        // ContinerCode is the exact parameter name the screen posts, and it carries the receiving
        // location.
        assertEquals("K0901", value(signed.get(0), "ContinerCode"));
        // qty goes through String.valueOf because value may return a number; each line's open
        // quantity of 2 is signed at once.
        assertEquals("2", String.valueOf(value(signed.get(0), "qty")));
        assertEquals("MB13002", value(signed.get(1), "Barcode"));
        assertEquals("2", String.valueOf(value(signed.get(1), "qty")));

        // 全部签收 signs every line in full.
        detail.findViewById(R.id.btn_sign_all).performClick();
        // After 全部签收 the confirmed quantity equals the order total of 5.
        Screen.idleUntil(() -> "5".equals(text(detail, R.id.field_confirm_qty)));
    }

    /**
     * Gathers the params of requests whose path equals mallinorder/ConfirmSingle, ignoring case,
     * in logged order.
     */
    private List<JSONObject> signs() {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : server.server().requests()) {
            if (r.getString("path").equalsIgnoreCase("mallinorder/ConfirmSingle")) found.add(r.getJSONObject("params"));
        }
        return found;
    }
}
