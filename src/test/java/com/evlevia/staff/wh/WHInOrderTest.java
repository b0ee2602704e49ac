/*
 * Walks a receipt's put-away on the 入库操作 screens. The test opens RC8201 from the list, checks that
 * a label is refused before any location and that a location not for stock is refused, accepts
 * K0101, then scans two labels into it and checks the last ScanIn request. The second test leaves
 * both warehouses' list screens while their loads fail and expects no dialog.
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

/** 入库操作: scan a storage location, then the labels of a receipt's goods, which are put away there. */
@RunWith(RobolectricTestRunner.class)
public class WHInOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void labelsScannedAfterAStorageLocationArePutAwayThere() {
        server.login("1001", "123456");
        ActivityWHInOrder orders = WHScreens.open(ActivityWHHome.class, "入库操作", ActivityWHInOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "RC8201");

        ActivityWHInOrderDetail detail = Screen.awaitStarted(ActivityWHInOrderDetail.class);
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), "P8132") >= 0);
        scan(detail, "IB-1");
        // A label scanned before any location is refused with this title.
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));
        TextView location = detail.findViewById(R.id.field_containercode);
        // The location scans repeat inside the wait until the screen answers, since the checks
        // they need may still be loading. K0901 must be refused as not a stock location.
        Screen.idleUntil(() -> {
            scan(detail, "K0901");
            return "库位（K0901)不是存货库位！".equals(Screen.dialogTitle());
        });
        Screen.idleUntil(() -> {
            scan(detail, "K0101");
            return "K0101".equals(location.getText().toString());
        });

        TextView putAway = detail.findViewById(R.id.field_total_qtyscan);
        scan(detail, "IB-1");
        // Each label adds 10, so the total reads 10 and then 20.
        Screen.idleUntil(() -> "10".equals(putAway.getText().toString()));
        scan(detail, "IB-2");
        Screen.idleUntil(() -> "20".equals(putAway.getText().toString()));
        // The last ScanIn carries the order, the chosen location and the second label.
        JSONObject last = WHScreens.posted(server, "whreceipt/ScanIn");
        assertEquals("RC8201", value(last, "OrderNo"));
        assertEquals("K0101", value(last, "ContainerCode"));
        assertEquals("IB-2", value(last, "Barcode"));
    }

    @Test
    public void listsThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Robolectric.buildActivity(ActivityWHInOrder.class).create().get().finish(); // left before it loaded
        Screen.finish();
        assertNull(Screen.dialogTitle());
        // The same check for the com.evlevia.staff.whgtu list screen.
        Robolectric.buildActivity(com.evlevia.staff.whgtu.ActivityWHInOrder.class).create().get().finish(); // the second warehouse's, which the host starts
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
