/*
 * Drives the goods stock-in screen. After the business list, warehouse and location rules load,
 * receipt RC14002 is chosen and two refusals are checked: a save with nothing scanned, and a label
 * scanned before a location. Two labels are then scanned at one location and saved, and both the
 * posted ScanIn parameters and the row counters are checked. The number helper reads a product
 * row's counter text from the list.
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

/** 养护品入库: a goods label of the receipt scanned at a location fills the form; saving stocks its count there. */
@RunWith(RobolectricTestRunner.class)
public class CargoMStockInTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedGoodsLabelsAreStockedAtTheScannedLocation() {
        ActivityCargoMStockIn screen = Menus.click(Menus.openFromMain(server, ActivityCargoHome.class), ActivityCargoMStockIn.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Spinner order = screen.findViewById(R.id.spinner_uid);
        Spinner house = screen.findViewById(R.id.spinner_house);
        // Three conditions must all hold: the business entries are loaded, the warehouse spinner
        // sits on its second item, and the location-rule request has been sent.
        Screen.idleUntil(() -> business.getCount() == 3 && house.getSelectedItemPosition() == 1
                && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle(); // the location rules' answer
        business.setSelection(2);
        Screen.choose(order, "RC14002");
        ListView rows = WHScreens.list(screen);
        Screen.idleUntil(() -> WHScreens.rowWith(rows, "P14022") >= 0);
        assertEquals("SD14002 ( )", Screen.text(screen, R.id.field_supplierdeliveryno));

        // Saving before any label is scanned, and a label before its location, are refused.
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "入库数量必须大于零！".equals(Screen.dialogTitle()));
        Screen.scan(screen, R.id.field_search, "MB14011");
        Screen.idleUntil(() -> "请先扫描库位".equals(Screen.dialogTitle()));

        // A scan that matches a location fills the container field, and later goods scans are
        // stocked there.
        Screen.scan(screen, R.id.field_search, "K0102");
        assertEquals("K0102", Screen.text(screen, R.id.field_containercode));
        Screen.scan(screen, R.id.field_search, "MB14011");
        assertEquals("5W-30", Screen.text(screen, R.id.field_model));
        // The label's own count fills the pieces field: 2 for MB14011.
        assertEquals("2", Screen.text(screen, R.id.field_pcs));
        screen.findViewById(R.id.btn_save).performClick();
        // The save is done once the row's counters refresh; MB14011 belongs to the row P14021.
        Screen.idleUntil(() -> "8-2-2".equals(number(rows, "P14021")));
        Screen.scan(screen, R.id.field_search, "MB14012");
        assertEquals("瓶", Screen.text(screen, R.id.field_unit));
        screen.findViewById(R.id.btn_save).performClick();
        // MB14012 belongs to P14022 and saves 1 piece. The earlier location still applies, because
        // no other location was scanned.
        Screen.idleUntil(() -> "12-1-1".equals(number(rows, "P14022")));

        // Requests are filtered by exact path and kept in the order sent.
        List<JSONObject> stocked = server.server().requests().stream().filter(r -> r.getString("path").equals("cargobarcode/ScanIn"))
                .map(r -> r.getJSONObject("params")).collect(Collectors.toList());
        assertEquals(2, stocked.size());
        assertEquals("MB14011", stocked.get(0).getString("Barcode"));
        assertEquals("2", stocked.get(0).getString("InCargoNum"));
        assertEquals("MB14012", stocked.get(1).getString("Barcode"));
        assertEquals("1", stocked.get(1).getString("InCargoNum"));
        // Both saves must carry the same order, the one scanned location and the warehouse chosen
        // at the start.
        for (JSONObject in : stocked) {
            assertEquals("RC14002", in.getString("OrderNo"));
            assertEquals("K0102", in.getString("ContainerCode"));
            assertEquals("GH01", in.getString("HouseCode"));
        }
    }

    /** The delivered-received-scanned counts of the goods row. */
    private static String number(ListView rows, String product) {
        // rowWith gives the row's position in the list. A fresh view is built for that position
        // from the adapter, so its text reflects the current data.
        int at = WHScreens.rowWith(rows, product);
        return ((TextView) rows.getAdapter().getView(at, null, rows).findViewById(R.id.field_number)).getText().toString();
    }
}
