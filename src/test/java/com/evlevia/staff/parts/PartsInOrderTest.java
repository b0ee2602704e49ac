/*
 * Tests receipt put-away. The test searches receipts, opens RC11011 and scans a location and then
 * parts with autosave on. The posts to whreceipt/ScanIn are read back from the server. A scan
 * before any location, or of a part not on the receipt, must raise the matching dialog title.
 * parts2's detail is started with its own extras. Two tests check that loads failing after the
 * screen closes raise no dialog.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartsInOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void putsTheScannedPartsOfAReceiptAwayAtTheScannedLocation() {
        ActivityPartsInOrder receipts = PartsScreens.open(server, ActivityPartsInOrder.class);
        Screen.settle();
        receipts.findViewById(R.id.btn_search).performClick();
        ActivityPartsInOrderDetail detail = PartsScreens.clickOrder(receipts, "RC11011", ActivityPartsInOrderDetail.class);
        TextView total = detail.findViewById(R.id.field_total_qty);
        // A total of 5 on the detail shows the receipt has loaded.
        Screen.idleUntil(() -> "5".equals(total.getText().toString()));
        Screen.settle();
        ((CheckBox) detail.findViewById(R.id.chk_autosave)).setChecked(true);

        PartsScreens.scan(detail, R.id.field_barcode, "P11011");
        // A part scanned before any location is refused with a dialog, because the location must
        // come first.
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));
        PartsScreens.scan(detail, R.id.field_barcode, "K1103");
        // A location scan fills the container field at once, without any wait.
        assertEquals("K1103", ((TextView) detail.findViewById(R.id.field_containercode)).getText().toString());
        PartsScreens.scan(detail, R.id.field_barcode, "P99999");
        // P99999 is not on this receipt, so it is refused with a title that names it.
        Screen.idleUntil(() -> "此来货单没找到零件号：P99999".equals(Screen.dialogTitle()));
        TextView pieces = detail.findViewById(R.id.field_currentpcs);
        // The current-pieces field counts each accepted part scan: 1 here and 2 after the next.
        PartsScreens.scan(detail, R.id.field_barcode, "P11011");
        Screen.idleUntil(() -> "1".equals(pieces.getText().toString()));
        assertEquals("刹车盘", ((TextView) detail.findViewById(R.id.field_productname)).getText().toString());
        // The dashed form P-11012 is accepted, and the expected list below shows it posted as
        // P11012.
        PartsScreens.scan(detail, R.id.field_barcode, "P-11012");
        Screen.idleUntil(() -> "2".equals(pieces.getText().toString()));

        List<String> scans = new ArrayList<>();
        for (JSONObject p : PartsScreens.posted(server, "whreceipt/ScanIn")) {
            scans.add(p.getString("OrderNo") + " " + p.getString("Barcode") + " " + p.getString("ContainerCode") + " " + p.getString("Qty"));
        }
        // The refused scans post nothing. Only the two accepted parts appear, each at K1103 with
        // quantity 1, in scan order.
        assertEquals(List.of("RC11011 P11011 K1103 1", "RC11011 P11012 K1103 1"), scans);
    }

    /** parts2's receipt detail, which the host starts: the seeded receipt's lines are found by their goods code. */
    @Test
    public void aSeededReceiptLineIsFoundByItsGoodsCode() {
        server.login("1001", "123456");
        // parts2's detail takes the order, house code and house name as extras instead of loading
        // them from a list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.evlevia.staff.parts2.ActivityPartsInOrderDetail.class)
                .putExtra("OrderNo", "RC8201").putExtra("HouseCode", "GH01").putExtra("HouseName", "广汽一号库");
        com.evlevia.staff.parts2.ActivityPartsInOrderDetail detail = Robolectric.buildActivity(
                com.evlevia.staff.parts2.ActivityPartsInOrderDetail.class, intent).setup().get();
        Screen.settle();
        // The location goes first, then the goods code that the receipt line is found by.
        PartsScreens.scan(detail, R.id.field_barcode, "K1103");
        PartsScreens.scan(detail, R.id.field_barcode, "G8132");
        assertEquals("雨刮器", ((TextView) detail.findViewById(R.id.field_productname)).getText().toString());
    }

    @Test
    public void aReceiptThatFailsToLoadAfterTheScreenIsLeftShowsNoDialog() {
        server.login("1001", "123456");
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPartsInOrderDetail.class).putExtra("OrderNo", "RC8201");
        Robolectric.buildActivity(ActivityPartsInOrderDetail.class, intent).create().get().finish(); // left before it loaded
        Screen.finish();
        // A null title shows that the load, failing after the finish, raised no dialog.
        assertNull(Screen.dialogTitle());
    }

    @Test
    public void listsThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // Each list is checked on its own, so a dialog from the first fails the test before the
        // second is created.
        Robolectric.buildActivity(ActivityPartsInOrder.class).create().get().finish(); // left before it loaded
        Screen.finish();
        assertNull(Screen.dialogTitle());
        Robolectric.buildActivity(com.evlevia.staff.parts2.ActivityPartsInOrder.class).create().get().finish(); // parts2's, which the host starts
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
