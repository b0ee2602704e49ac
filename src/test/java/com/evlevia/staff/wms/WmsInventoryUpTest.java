/*
 * Exercises 上架扫描 on a single screen. House and business are chosen and the location rules
 * requested; then the first location scan fills the from-location and the next fills the
 * to-location. Each part scanned, sized and saved posts to a ScanUp path. The putUp helper scans a
 * part, waits for the lookup and saves a quantity. The second test switches to cargo and then
 * begin mode before putting a part up.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.wms.WmsMenus.rowText;
import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.Spinner;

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

/** WMS 上架扫描: from the receiving location, put parts up to storage locations, one post per part. */
@RunWith(RobolectricTestRunner.class)
public class WmsInventoryUpTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void partsPutUpFromTheReceivingLocationArePostedAndListed() {
        ActivityWmsInventoryUp screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsInventoryUp.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        // House needs 2 entries and business 3, so index 1 exists in both spinners.
        Screen.idleUntil(() -> house.getCount() == 2 && business.getCount() == 3);
        house.setSelection(1);
        business.setSelection(1);
        Screen.idleUntil(() -> server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle();

        // With no from-location yet, the first location scan fills field_fcontainercode; the next
        // one fills the to-location.
        Screen.scan(screen, R.id.field_barcode, "K0901");
        assertEquals("K0901", text(screen, R.id.field_fcontainercode));
        // Saving before the storage location is scanned is refused.
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("请扫描或者输入上架库位", Screen.dialogMessage());

        Screen.scan(screen, R.id.field_barcode, "K0101");
        assertEquals("K0101", text(screen, R.id.field_tcontainercode));
        putUp(screen, "G12041", "SKU12041", 2);
        Screen.idleUntil(() -> "2".equals(text(screen, R.id.field_currentpcs)));
        // Scanning into the to-location field itself changes the target to K0102 for the next
        // part.
        Screen.scan(screen, R.id.field_tcontainercode, "K0102");
        putUp(screen, "G12042", "SKU12042", 1);
        Screen.idleUntil(() -> "3".equals(text(screen, R.id.field_currentpcs)));

        List<JSONObject> posted = server.server().requests().stream().filter(r -> r.getString("path").endsWith("/ScanUp"))
                .map(r -> r.getJSONObject("params")).collect(Collectors.toList());
        assertEquals(2, posted.size());
        assertEquals("SKU12041", posted.get(0).getString("SKU"));
        assertEquals("K0901", posted.get(0).getString("FContainerCode"));
        assertEquals("K0101", posted.get(0).getString("TContainerCode"));
        // BatchUp B1241 was never typed; it comes from the screen's lookup of G12041.
        assertEquals("B1241", posted.get(0).getString("BatchUp"));
        assertEquals("2", posted.get(0).getString("Qty"));
        // HouseCode and BusinessID carry the spinner choices made above.
        assertEquals("GH01", posted.get(0).getString("HouseCode"));
        assertEquals("B01", posted.get(0).getString("BusinessID"));
        assertEquals("SKU12042", posted.get(1).getString("SKU"));
        assertEquals("K0102", posted.get(1).getString("TContainerCode"));
        assertEquals("1", posted.get(1).getString("Qty"));
        ListView rows = WHScreens.list(screen);
        assertEquals(2, Screen.rows(rows));
        // The list shows the newest put-up first: adapter position 1 is SKU12042, position 2
        // SKU12041.
        assertEquals("SKU12042", rowText(rows, 1, R.id.field_sku));
        assertEquals("K0102", rowText(rows, 1, R.id.field_containercode));
        assertEquals("SKU12041", rowText(rows, 2, R.id.field_sku));
        assertEquals("2", rowText(rows, 2, R.id.field_qtystockin));
    }

    @Test
    public void afterCargoModeBeginModePutsUpWithThePutAwayBatch() {
        ActivityWmsInventoryUp screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsInventoryUp.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> house.getCount() == 2 && business.getCount() == 3);
        house.setSelection(1);
        business.setSelection(1);
        Screen.idleUntil(() -> server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle();
        // Cargo mode empties both batches and ticks auto-save and unique code; begin mode shows the put-away batch alone.
        screen.findViewById(R.id.rdo_cargo).performClick();
        screen.findViewById(R.id.rdo_begin).performClick();
        screen.findViewById(R.id.chk_autosave).performClick();
        screen.findViewById(R.id.chk_issuniquecode).performClick();

        Screen.scan(screen, R.id.field_barcode, "K0101");
        assertEquals("K0101", text(screen, R.id.field_tcontainercode));
        putUp(screen, "G12041", "SKU12041", 2);
        Screen.idleUntil(() -> "2".equals(text(screen, R.id.field_currentpcs)));
        JSONObject posted = server.server().requests().stream().filter(r -> r.getString("path").endsWith("/ScanUp"))
                .map(r -> r.getJSONObject("params")).findFirst().get();
        assertEquals("B1241", posted.getString("BatchUp"));
        // Begin mode posts Beginning as "true".
        assertEquals("true", posted.getString("Beginning"));
    }

    /** Scans the part (looked up and shown), types the quantity and saves. */
    private static void putUp(ActivityWmsInventoryUp screen, String part, String sku, int qty) {
        Screen.scan(screen, R.id.field_barcode, part);
        Screen.idleUntil(() -> sku.equals(text(screen, R.id.field_sku_find)));
        // Both parts used in these tests show the same lookup quantities, so the check holds for
        // every call.
        assertEquals("6/4", text(screen, R.id.field_qty_find));
        ((AmountView) screen.findViewById(R.id.field_qty)).setAmount(qty);
        screen.findViewById(R.id.btn_save).performClick();
    }
}
