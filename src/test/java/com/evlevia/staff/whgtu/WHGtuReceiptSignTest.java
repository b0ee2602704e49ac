/*
 * Robolectric tests of the second warehouse's receipt-signing (来货签收) screens against the fake
 * server. The main test waits for the suppliers, searches, and opens receipt RC8201. A location
 * that is not a receiving location is refused, while K0901 is taken. Signing after confirmation
 * posts the order, the location and both lines' quantities. Two more tests check that a new
 * receipt with no supplier to pick is refused, and that the add screen left before its loads fail
 * shows no dialog.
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

/** 来货签收 of the second warehouse (started by the host): a receipt is signed at a receiving location. */
@RunWith(RobolectricTestRunner.class)
public class WHGtuReceiptSignTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aReceiptIsSignedAtAReceivingLocationWithItsDeliveredQuantities() {
        server.login("1001", "123456");
        ActivityWHReceipt receipts = Robolectric.buildActivity(ActivityWHReceipt.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWHReceipt.class)).setup().get();
        // The supplier spinner fills in from the server, so the search waits until it has an
        // entry.
        Screen.idleUntil(() -> ((android.widget.Spinner) receipts.findViewById(R.id.spinner_supplier)).getCount() > 0);
        receipts.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(receipts, "RC8201");

        ActivityWHReceiptDetail detail = Screen.awaitStarted(ActivityWHReceiptDetail.class);
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), "P8132") >= 0);
        TextView location = detail.findViewById(R.id.field_containercode);
        // Scans K0101 again on each poll until the screen answers with the
        // not-a-receiving-location dialog. This covers location rules that arrive late.
        Screen.idleUntil(() -> {
            scan(detail, "K0101");
            return "库位（K0101)不是收货库位！".equals(Screen.dialogTitle());
        });
        // The refused location leaves the location field empty.
        assertEquals("", location.getText().toString());
        Screen.idleUntil(() -> {
            scan(detail, "K0901");
            return "K0901".equals(location.getText().toString());
        });

        // Signing asks first; the positive button posts to whreceipt/ConfirmAndGenBarcode.
        detail.findViewById(R.id.btn_sign).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONObject signed = WHScreens.posted(server, "whreceipt/ConfirmAndGenBarcode");
        assertEquals("RC8201", value(signed, "OrderNo"));
        // ContinerCode is the key the screen posts the chosen location under.
        assertEquals("K0901", value(signed, "ContinerCode"));
        JSONArray confirmed = (JSONArray) value(signed, "Details");
        // Both receipt lines are sent in order: P8131 first with Qty 20, then the second line with
        // 10.
        assertEquals(2, confirmed.size());
        assertEquals("P8131", value(confirmed.getJSONObject(0), "ProductCode"));
        assertEquals(20, value(confirmed.getJSONObject(0), "Qty"));
        assertEquals(10, value(confirmed.getJSONObject(1), "Qty"));
    }

    @Test
    public void aNewReceiptSavedWithNoSupplierToChooseAsksForOne() {
        // Clearing the supplier records before login leaves the add screen with no supplier to
        // choose.
        server.server().records("whsupplier").clear();
        server.login("1001", "123456");
        ActivityWHReceiptAdd add = Robolectric.buildActivity(ActivityWHReceiptAdd.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWHReceiptAdd.class)).setup().get();
        // Every other required field is filled with "1", so the supplier is the only thing missing
        // when saving.
        for (int field : new int[] {R.id.field_bianci, R.id.field_supplierdeliveryno, R.id.field_carnumber, R.id.field_drivername}) {
            ((TextView) add.findViewById(field)).setText("1");
        }
        add.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "供应商不能为空".equals(Screen.dialogTitle()));
    }

    @Test
    public void aNewReceiptsLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        // The server is set before the activity is built, so the loads started in create are
        // refused after the screen is finished.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        ActivityWHReceiptAdd add = Robolectric.buildActivity(ActivityWHReceiptAdd.class).create().get(); // its loads are still on their way
        add.finish();
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
