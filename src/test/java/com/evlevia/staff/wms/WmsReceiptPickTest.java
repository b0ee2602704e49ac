/*
 * Drives the receipt pick flow end to end against the ServerRule's fake server: the list screen
 * opens receipt RP12031, the detail screen refuses an unknown box, then pick() reads two boxes and
 * saves a quantity for each. The test then reads back the requests the server recorded, keeps only
 * the ScanPickFromBox posts, and checks both of them field by field. Last, it checks the totals
 * and status the screen shows from the server's answer. The rule field is public because JUnit's
 * @Rule requires it, and each test gets a fresh one.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.wms.WmsMenus.rowText;
import static com.evlevia.staff.wms.WmsMenus.rowWith;
import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.widget.AmountView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** WMS 到货分拣: open the receipt, read each arrived box and post the parts picked from it. */
@RunWith(RobolectricTestRunner.class)
public class WmsReceiptPickTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void partsPickedFromEachBoxArePostedAndTheReceiptShowsTheServersCount() {
        ActivityWmsReceiptPick receipts = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsReceiptPick.class);
        ListView list = WHScreens.list(receipts);
        // The list fills asynchronously, so the test waits until rowWith gives a position above 0
        // for the receipt before clicking that row.
        Screen.idleUntil(() -> rowWith(list, R.id.field_orderno, "RP12031") > 0);
        WmsMenus.clickRow(list, rowWith(list, R.id.field_orderno, "RP12031"));

        ActivityWmsReceiptPickDetail detail = Screen.awaitStarted(ActivityWmsReceiptPickDetail.class);
        // The detail loads its receipt after starting, and a matching field_orderno is the sign
        // that the load has landed, so the status and total asserts below read loaded values.
        Screen.idleUntil(() -> "RP12031".equals(text(detail, R.id.field_orderno)));
        assertEquals("分拣中", text(detail, R.id.field_status));
        assertEquals("5", text(detail, R.id.field_total_qty));
        ListView parts = WHScreens.list(detail);

        // A box the receipt doesn't have is refused; 换箱 clears it for the next box.
        Screen.scan(detail, R.id.field_barcode, "BX12099");
        // The box lookup answers asynchronously, so the refusal is waited for as a dialog title.
        Screen.idleUntil(() -> Screen.dialogTitle() != null);
        assertEquals("获取数据失败994", Screen.dialogTitle());
        detail.findViewById(R.id.btn_changebox).performClick();

        pick(detail, "BX12031", "G12031", 3);
        // field_currentpcs is a running piece count: it is 3 after the first box and 5 = 3 + 2
        // after the second, which is why the later wait is on 5.
        Screen.idleUntil(() -> "3".equals(text(detail, R.id.field_currentpcs)));
        // Row 1 reads picked/expected for the box's only part, so it shows 3/3 once all three
        // pieces are saved.
        assertEquals("3/3", rowText(parts, 1, R.id.field_qty));
        assertEquals("3/3", text(detail, R.id.field_qtyinbox));
        detail.findViewById(R.id.btn_changebox).performClick();
        pick(detail, "BX12032", "SKU12032", 2);
        Screen.idleUntil(() -> "5".equals(text(detail, R.id.field_currentpcs)));

        // Only ScanPickFromBox requests count as picks, and the request log keeps the order they
        // were sent in, so index 0 is the first box.
        List<JSONObject> posted = server.server().requests().stream().filter(r -> r.getString("path").endsWith("/ScanPickFromBox"))
                .map(r -> r.getJSONObject("params")).collect(Collectors.toList());
        assertEquals(2, posted.size());
        assertEquals("RP12031", posted.get(0).getString("OrderNo"));
        assertEquals("BX12031", posted.get(0).getString("BoxNo"));
        assertEquals("G12031", posted.get(0).getString("SKU"));
        // fastjson's getString also renders a numeric Qty as text, so this holds whether the
        // screen posts 3 or "3".
        assertEquals("3", posted.get(0).getString("Qty"));
        assertEquals("BX12032", posted.get(1).getString("BoxNo"));
        assertEquals("SKU12032", posted.get(1).getString("SKU"));
        assertEquals("2", posted.get(1).getString("Qty"));
        // field_total_qtypick comes back as 5, the same as the total shown on opening, which is
        // why the status reads 已分拣.
        assertEquals("5", text(detail, R.id.field_total_qtypick));
        assertEquals("已分拣", text(detail, R.id.field_status));
        assertEquals("2/2", rowText(parts, 1, R.id.field_qty));
    }

    /** Reads the box, scans the part in it (shown, not yet posted) and saves the typed quantity. */
    private static void pick(ActivityWmsReceiptPickDetail detail, String box, String part, int qty) {
        ListView parts = WHScreens.list(detail);
        Screen.scan(detail, R.id.field_barcode, box);
        // Waits until the box's single part row ends in "/qty", so the expected count has arrived
        // before the test checks that nothing is picked yet.
        Screen.idleUntil(() -> Screen.rows(parts) == 1 && rowText(parts, 1, R.id.field_qty).endsWith("/" + qty));
        assertEquals("0/" + qty, text(detail, R.id.field_qtyinbox));
        Screen.scan(detail, R.id.field_barcode, part);
        // Scanning the part only fills field_qty_find; nothing is posted until btn_save is
        // clicked.
        assertEquals("0/" + qty, text(detail, R.id.field_qty_find));
        ((AmountView) detail.findViewById(R.id.field_qty)).setAmount(qty);
        detail.findViewById(R.id.btn_save).performClick();
    }
}
