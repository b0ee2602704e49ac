/*
 * Robolectric tests of the second warehouse's check-order (盘点) screens against the fake server.
 * The main test opens the order list and searches, then opens CK8401 and waits for its total of 8.
 * It checks that an empty scan sends nothing, scans two labels whose counts go up by one each, and
 * finishes the order after confirming. The other two tests point the app at an unreachable server
 * and leave the product's label screen, or the order list, before its load fails; no dialog may
 * appear.
 */
package com.evlevia.staff.whgtu;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 盘点 of the second warehouse (started by the host): open a check order, scan its labels, finish it. */
@RunWith(RobolectricTestRunner.class)
public class WHGtuCheckOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedLabelsCountAgainstTheCheckOrderUntilItIsFinished() {
        server.login("1001", "123456");
        // The list is built with an explicit Intent and a full setup, as the host would start it.
        ActivityWHCheckOrder orders = Robolectric.buildActivity(ActivityWHCheckOrder.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWHCheckOrder.class)).setup().get();
        orders.findViewById(R.id.btn_search).performClick();
        // Clicking the order's row starts the detail screen for CK8401.
        WHScreens.clickRow(orders, "CK8401");

        ActivityWHCheckOrderDetail detail = Screen.awaitStarted(ActivityWHCheckOrderDetail.class);
        TextView total = detail.findViewById(R.id.field_total_qty);
        Screen.idleUntil(() -> "8".equals(total.getText().toString()));
        // Counts requests before an empty scan, so the next assertion proves that an empty code is
        // never sent.
        int before = server.server().requests().size();
        scan(detail, "");
        assertEquals(before, server.server().requests().size());

        TextView scanned = detail.findViewById(R.id.field_currentpcs);
        // After the first label, the current-pieces count and the scanned total both read 1.
        scan(detail, "B-1");
        Screen.idleUntil(() -> "1".equals(scanned.getText().toString()));
        assertEquals("1", ((TextView) detail.findViewById(R.id.field_total_qtyscan)).getText().toString());
        // For "B-2;P8131" only the part before the semicolon, "B-2", is posted as the Barcode.
        scan(detail, "B-2;P8131");
        Screen.idleUntil(() -> "2".equals(scanned.getText().toString()));
        assertEquals("B-2", value(WHScreens.posted(server, "whcheckorder/Scan"), "Barcode"));

        // Finishing asks for confirmation first; only the positive button posts the order number
        // to whcheckorder/Finish.
        detail.findViewById(R.id.btn_finish).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("CK8401", value(WHScreens.posted(server, "whcheckorder/Finish"), "OrderNo"));
    }

    @Test
    public void aProductsLabelsLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        // The server is set on the application before the activity exists, so its load in create
        // is refused.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWHCheckOrderBarcode.class)
                .putExtra("OrderNo", "CK8401").putExtra("ProductCode", "P8131");
        // Left before its list arrived: idling first could let the refused request's dialog in while the screen is still open.
        Robolectric.buildActivity(ActivityWHCheckOrderBarcode.class, intent).create().get().finish();
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    /** The check order list: houses that fail to load after the screen is left show nothing. */
    @Test
    public void checkOrdersThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        // Logs in and then cuts off the server, so the list's house load fails only after the
        // screen has been finished.
        server.login("1001", "123456");
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Robolectric.buildActivity(ActivityWHCheckOrder.class).create().get().finish(); // left before it loaded
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
