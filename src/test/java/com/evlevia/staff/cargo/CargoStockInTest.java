/*
 * Opens the tyre receipts list, chooses business 2, searches and opens receipt RC14001. The detail
 * screen is used only after the order number shows, the house sits at position 1, and both the
 * container and barcode-rule queries have been requested and settled. It starts at 1 scanned of 8.
 * A tyre scanned before any location and a location that is not a storage location are both
 * refused. Location K0101 is then set, and two tyre scans, one given as the label's ten-part QR
 * text, are each posted to ScanIn, raising the total from 1 to 2 to 3. The P14001 row and the
 * current piece count are checked at the end.
 */
package com.evlevia.staff.cargo;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** 轮胎入库: a found receipt opens; each tyre label scanned after a storage location is stocked into it. */
@RunWith(RobolectricTestRunner.class)
public class CargoStockInTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void tyresScannedAfterAStorageLocationAreStockedIntoIt() {
        ActivityCargoStockIn receipts = Menus.click(Menus.openFromMain(server, ActivityCargoHome.class), ActivityCargoStockIn.class);
        Spinner business = receipts.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(2);
        receipts.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(receipts, "RC14001");
        ActivityCargoStockInDetail detail = Screen.awaitStarted(ActivityCargoStockInDetail.class);
        // All four conditions must hold together; scanning before the container and rule queries
        // have been requested could test the screen without its location rules.
        Screen.idleUntil(() -> "RC14001".equals(Screen.text(detail, R.id.field_orderno))
                && ((Spinner) detail.findViewById(R.id.spinner_house)).getSelectedItemPosition() == 1
                && server.server().requests().stream().anyMatch(r -> r.getString("path").equals("whhousecontainer/queryPage"))
                && server.server().requests().stream().anyMatch(r -> r.getString("path").equals("whbarcoderule/queryPage")));
        Screen.settle();
        // The receipt already starts with 1 scanned of 8 from the server's data, so each tyre
        // below adds one to that total.
        assertEquals("1", Screen.text(detail, R.id.field_total_qtyscan));
        assertEquals("8", Screen.text(detail, R.id.field_total_qty_delivery));

        // A tyre before any location, and a location that is no storage location, are refused.
        Screen.scan(detail, R.id.field_barcode, "TB14011");
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));
        Screen.scan(detail, R.id.field_barcode, "K0901");
        // The dialog title repeats the scanned code K0901, so the refusal is tied to that
        // location.
        Screen.idleUntil(() -> "库位（K0901)不是存货库位！".equals(Screen.dialogTitle()));

        Screen.scan(detail, R.id.field_barcode, "K0101");
        assertEquals("K0101", Screen.text(detail, R.id.field_containercode));
        // The label's QR code holds the barcode as its first of ten parts.
        Screen.scan(detail, R.id.field_barcode, "TB14011;A;韩泰;K14001;H308;205/55R16;2650;2026-12-14;V;91");
        Screen.idleUntil(() -> "2".equals(Screen.text(detail, R.id.field_total_qtyscan)));
        Screen.scan(detail, R.id.field_barcode, "TB14012");
        Screen.idleUntil(() -> "3".equals(Screen.text(detail, R.id.field_total_qtyscan)));

        List<JSONObject> scans = server.server().requests().stream().filter(r -> r.getString("path").equals("cargobarcode/ScanIn"))
                .map(r -> r.getJSONObject("params")).collect(Collectors.toList());
        // Two ScanIn posts: the refused tyre and the non-storage location sent none.
        assertEquals(2, scans.size());
        assertEquals("TB14011", scans.get(0).getString("Barcode"));
        assertEquals("TB14012", scans.get(1).getString("Barcode"));
        for (JSONObject scan : scans) {
            assertEquals("RC14001", scan.getString("OrderNo"));
            assertEquals("K0101", scan.getString("ContainerCode"));
            assertEquals("GH01", scan.getString("HouseCode"));
        }
        ListView rows = WHScreens.list(detail);
        // rowWith gives the adapter position of the row holding P14001, and getView renders that
        // row fresh to read its qty text.
        int tyre = WHScreens.rowWith(rows, "P14001");
        assertEquals("2/4/4", ((TextView) rows.getAdapter().getView(tyre, null, rows).findViewById(R.id.field_qty)).getText().toString());
        // field_currentpcs reads 2 after the two tyre scans at K0101.
        assertEquals("2", Screen.text(detail, R.id.field_currentpcs));
    }
}
