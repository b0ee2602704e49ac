/*
 * Covers the packing screen. The warehouse, business-type and out-order spinners load one after
 * another, and a box scan is accepted only once an order has been chosen. Parts are then scanned,
 * given a quantity and saved; each save is posted to ScanBox on its own and raises the current box
 * quantity and the box's row list. The box label is sent to the printer connected from the home
 * screen and carries the order's waybill and consignee. The other tests show that a box scanned
 * before an order is refused, and that a part already packed in full cannot be packed again.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.wms.WmsMenus.rowText;
import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.widget.AmountView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** WMS 捆包操作: pack the out order's parts into a scanned box, one post per part, and print the box label. */
@RunWith(RobolectricTestRunner.class)
public class WmsBoxTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void partsPackedIntoTheBoxArePostedAndTheBoxLabelPrints() throws Exception {
        ActivityWMSHome home = WmsMenus.openFromMain(server, ActivityWMSHome.class);
        // The printer is connected from the home screen before the packing screen opens; the
        // packing screen's connect button later shows the connection.
        Printers printer = WmsMenus.connectPrinter(home);
        ActivityWmsBox screen = WmsMenus.click(home, ActivityWmsBox.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Spinner order = screen.findViewById(R.id.spinner_outorder);
        // Index 1 of each spinner is selected only after both have loaded, and the out orders load
        // only once both are chosen, so they are awaited next.
        Screen.idleUntil(() -> house.getCount() == 2 && business.getCount() == 3);
        house.setSelection(1);
        business.setSelection(1);
        Screen.idleUntil(() -> order.getCount() == 2);
        // The order entry reads as the order number followed by the store in parentheses.
        assertEquals("WO12081(长沙店)", order.getItemAtPosition(1).toString());
        order.setSelection(1);
        // The one-second idle lets the order's details and the printer connection arrive before
        // they are checked together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.idleUntil(() -> "AW12081".equals(text(screen, R.id.field_awbno)) && "李四".equals(text(screen, R.id.field_toname))
                && text(screen, R.id.btn_connect).startsWith("断开"));
        assertEquals("C12081", text(screen, R.id.field_guestcode));
        // The sum starts with 0 in its first place before anything is packed.
        assertEquals("0/3/3", text(screen, R.id.field_qty_sum));

        Screen.scan(screen, R.id.field_barcode, "BX12081");
        // The box check is awaited by its request path, since the box field alone does not show
        // that the check has answered.
        Screen.idleUntil(() -> server.server().requests().toString().contains("CheckBoxNo"));
        Screen.settle(); // the box's check answers before a part is packed
        assertEquals("BX12081", text(screen, R.id.field_boxno));
        // A part the out order doesn't hold is refused.
        Screen.scan(screen, R.id.field_barcode, "G12089");
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        // A part that is not on the order is refused with a message naming it, and nothing is
        // posted to ScanBox.
        assertEquals("出货单没找到零件：G12089", Screen.dialogMessage());

        pack(screen, "G12081", 2);
        // The box quantity adds up what was saved: 2 here, then 2 + 1 = 3 after the second part.
        Screen.idleUntil(() -> "2".equals(text(screen, R.id.field_currentbox_qty)));
        // The scan's first field is the part code; the row and the post both show SKU12082.
        pack(screen, "G12082;SKU12082;SUP12;B1282", 1);
        Screen.idleUntil(() -> "3".equals(text(screen, R.id.field_currentbox_qty)));
        ListView box = WHScreens.list(screen);
        // There are two rows, one for each packed part.
        assertEquals(2, Screen.rows(box));
        assertEquals("SKU12082", rowText(box, 1, R.id.field_sku));

        // Only the ScanBox requests are kept, and their params are in send order, which matches
        // the order of the pack calls.
        List<JSONObject> posted = server.server().requests().stream().filter(r -> r.getString("path").endsWith("/ScanBox"))
                .map(r -> r.getJSONObject("params")).collect(Collectors.toList());
        assertEquals(2, posted.size());
        assertEquals("WO12081", posted.get(0).getString("OrderNo"));
        assertEquals("BX12081", posted.get(0).getString("BoxNo"));
        assertEquals("SKU12081", posted.get(0).getString("SKU"));
        // Quantities are posted as strings.
        assertEquals("2", posted.get(0).getString("Qty"));
        assertEquals("SKU12082", posted.get(1).getString("SKU"));
        assertEquals("1", posted.get(1).getString("Qty"));

        screen.findViewById(R.id.btn_printbox).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("运单标签:BX12081"));
        // contains compares exactly, so the spacing in the waybill line must match as written.
        assertTrue(tspl, tspl.contains("运单号：AW12081   第 1 件 (长沙店)"));
        assertTrue(tspl, tspl.contains("长沙(湖南)"));
        assertTrue(tspl, tspl.contains("收货人：李四(13800012081)"));
    }

    @Test
    public void aBoxScannedBeforeAnOrderIsChosenIsRefused() {
        ActivityWmsBox screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsBox.class);
        // Scanning a waybill number first does not choose an order, so the box scan that follows
        // is refused.
        Screen.scan(screen, R.id.field_barcode, "AW12081");
        Screen.scan(screen, R.id.field_barcode, "BX12081");
        assertEquals("请先选择出库单！", Screen.toast());
        // The refused box is not shown; the box field stays empty.
        assertEquals("", text(screen, R.id.field_boxno));
    }

    @Test
    public void aPartPackedInFullCountsAsBoxedAndIsNotPackedAgain() {
        ActivityWmsBox screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsBox.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Spinner order = screen.findViewById(R.id.spinner_outorder);
        Screen.idleUntil(() -> house.getCount() == 2 && business.getCount() == 3);
        house.setSelection(1);
        business.setSelection(1);
        Screen.idleUntil(() -> order.getCount() == 2);
        order.setSelection(1);
        // No printer is connected in this test, so only the waybill is awaited.
        Screen.idleUntil(() -> "AW12081".equals(text(screen, R.id.field_awbno)));
        Screen.scan(screen, R.id.field_barcode, "BX12081");
        // The box check must settle before the part is packed.
        Screen.settle();
        pack(screen, "G12081", 2);
        Screen.idleUntil(() -> "2".equals(text(screen, R.id.field_currentbox_qty)));
        ListView detail = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list_detail)).getRefreshableView();
        // After 2 of SKU12081 are packed, its detail row reads 2/2/2, so the line is full.
        assertEquals("2/2/2", rowText(detail, WmsMenus.rowWith(detail, R.id.field_sku, "SKU12081"), R.id.field_qty));
        // Packing one more of the same part is refused with a dialog instead of being posted.
        pack(screen, "G12081", 1);
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("找不到未捆包零件，或者数量不正确！", Screen.dialogMessage());
    }

    /** Scans the part (found on the order, not yet posted), types the quantity and saves it to the box. */
    private static void pack(ActivityWmsBox screen, String part, int qty) {
        Screen.scan(screen, R.id.field_barcode, part);
        ((AmountView) screen.findViewById(R.id.field_qty)).setAmount(qty);
        // The save is clicked last, once the part and the amount are both in place.
        screen.findViewById(R.id.btn_save).performClick();
    }
}
