/*
 * Tests the box-packing scan. An out order is chosen through three spinners, which fills the order
 * and customer fields. A box number is then entered, and goods barcodes are entered with autosave
 * on, so each accepted barcode is sent without a save click. The scans helper reads those sends
 * back from the server rule's request log. The second test checks that printing a box label
 * without an out order only shows a toast.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.warehouse.WarehouseProductPrintLabelTest.awaitConnected;
import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** 捆包扫描: choose an out order, scan the box, then the order's goods packed into it. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseBoxScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void goodsOfTheOutOrderArePackedIntoTheScannedBoxUpToTheirQuantity() {
        server.login("1001", "123456");
        ActivityWarehouseBox screen = WHScreens.open(ActivityWarehouseHome.class, "捆包扫描", ActivityWarehouseBox.class);
        Screen.choose(screen.findViewById(R.id.spinner_house), "广汽一号库");
        Screen.choose(screen.findViewById(R.id.spinner_bussiness), "保修旧件");
        Screen.choose(screen.findViewById(R.id.spinner_outorder), "OB8721(CO8721)");
        // Choosing the out order fills the order number and customer code asynchronously, so the
        // test waits on the order number before reading the customer.
        Screen.idleUntil(() -> "OB8721".equals(((TextView) screen.findViewById(R.id.field_orderno)).getText().toString()));
        assertEquals("C8721", ((TextView) screen.findViewById(R.id.field_guestcode)).getText().toString());

        enter(screen, R.id.field_boxno, "BX8729");
        ((CheckBox) screen.findViewById(R.id.chk_autosave)).setChecked(true);
        enter(screen, R.id.field_barcode, "G0000");
        // The rejected barcode sends nothing, because only the three goods account for the final
        // count of 3 requests.
        Screen.idleUntil(() -> "出货单没找到零件：G0000".equals(Screen.dialogTitle()));

        // G8721 is packed twice, so the order allows at least two of it. The later second G8722
        // goes past that part's quantity and is refused.
        String[] goods = {"G8721", "G8722", "G8721"};
        for (int n = 0; n < goods.length; n++) {
            enter(screen, R.id.field_barcode, goods[n]);
            int expected = n + 1;
            // The screen is ready for the next barcode once the request count reaches n + 1 and
            // the goods code field has been cleared. For example, after the second barcode the
            // count is 2.
            Screen.idleUntil(() -> scans().size() == expected
                    && ((TextView) screen.findViewById(R.id.field_goodscode)).getText().length() == 0);
        }
        enter(screen, R.id.field_barcode, "G8722");
        Screen.idleUntil(() -> "找不到未捆包零件，或者数量不正确！".equals(Screen.dialogTitle()));

        List<JSONObject> packed = scans();
        assertEquals(3, packed.size());
        for (int n = 0; n < goods.length; n++) {
            assertEquals("BX8729", packed.get(n).getString("BoxNo"));
            assertEquals("PK8721", packed.get(n).getString("PickOrderNo"));
            assertEquals("OB8721", packed.get(n).getString("RefNo"));
            assertEquals(goods[n], packed.get(n).getString("Barcode"));
            // Every request carries Qty 1, so a repeated barcode is posted again rather than
            // summed into one line.
            assertEquals("1", packed.get(n).getString("Qty"));
        }
    }

    @Test
    public void aBoxLabelAsksForTheOutOrderFirst() throws Exception {
        server.login("1001", "123456");
        Printers.labelPrinter();
        ActivityWarehouseBox screen = WHScreens.open(ActivityWarehouseHome.class, "捆包扫描", ActivityWarehouseBox.class);
        awaitConnected(screen.findViewById(R.id.btn_connect));
        screen.findViewById(R.id.btn_printbox).performClick();
        // The toast is read straight after the click, so the check runs synchronously with no
        // server call.
        assertEquals("出货单未选择！", Screen.toast());
    }

    private List<JSONObject> scans() {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : server.server().requests()) {
            // Slashes are removed and the comparison ignores case, so a path such as
            // /wh/box/ScanBox matches whboxScanBox. Params are kept in request order.
            if (r.getString("path").replace("/", "").equalsIgnoreCase("whboxScanBox")) found.add(r.getJSONObject("params"));
        }
        return found;
    }

    private static void enter(ActivityWarehouseBox screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
