/*
 * Adds a waybill AW24011 and its order to the fake server's records before opening the cargo
 * stock-out screen, then ticks print, chooses business 2 and waits for the waybill spinner to
 * fill. A tyre scanned before any waybill is refused. Scanning a waybill number selects it and
 * loads its goods. Two tyres scanned against AW14001 are each posted to SaveProductOutbound and
 * get a transport label, and both the posted fields and the label text are checked. Clicking the
 * K14001 row then opens the detail screen, which lists two tyres at location K0101.
 */
package com.evlevia.staff.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** 轮胎出库: tyres scanned out against a waybill are posted, and each gets its transport label. */
@RunWith(RobolectricTestRunner.class)
public class CargoStockOutTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void tyresScannedOutForTheWaybillArePostedAndLabelled() throws Exception {
        ActivityMain main = Menus.main(server);
        // A waybill of the test's own, listed after the seeded one: its number finds its own order.
        server.server().records("subawb").add(JSONObject.parseObject("{\"ID\": 24011, \"Awbno\": \"AW24011\", \"Barcode\": \"AW24011\", \"BusinessID\": \"B02\"}"));
        server.server().records("cargo/order/getOrderProductinfo").add(JSONObject.parseObject("{\"ID\": 24012, \"OrderNo\": \"CO24011\","
                + " \"HLYAwbNo\": \"AW24011\", \"Awbno\": \"AW24011\", \"Toname\": \"王五\", \"cargoList\": [{\"OrderNo\": \"CO24011\","
                + " \"ProductID\": 24011, \"ContainerCode\": \"K0102\", \"Model\": \"K24011\", \"StockNum\": 1, \"ScanNum\": 0}]}"));
        Printers printer = Menus.labelPrinter(main);
        ActivityCargoStockOut screen = Menus.click(Menus.click(main, ActivityCargoHome.class), ActivityCargoStockOut.class);
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        ((CheckBox) screen.findViewById(R.id.chk_print)).setChecked(true);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Spinner waybill = screen.findViewById(R.id.spinner_awbno);
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(2);
        // More than one entry means at least one waybill beyond the first entry has loaded.
        Screen.idleUntil(() -> waybill.getCount() > 1);

        // A tyre before its waybill is chosen is refused.
        Screen.scan(screen, R.id.field_barcode, "TB14011");
        Screen.idleUntil(() -> "请先选择运单号！！".equals(Screen.dialogTitle()));

        Screen.scan(screen, R.id.field_barcode, "AW24011");
        // Scanning AW24011 loads its own order, whose only goods row is K24011.
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(screen), "K24011") >= 0);
        // The scan and the waybill spinner each load the order: both land before the next waybill,
        // or the later one replaces its order and the tyres are saved against this one.
        Screen.settle();
        // Scanning the waybill number chooses it and loads its goods.
        Screen.scan(screen, R.id.field_barcode, "AW14001");
        // The spinner is asserted at once after the scan, so the scan selects the waybill without
        // waiting for a reply.
        assertEquals("AW14001", waybill.getSelectedItem().toString());
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(screen), "K14001") >= 0);
        for (String tyre : new String[]{"TB14011", "TB14012"}) {
            Screen.scan(screen, R.id.field_barcode, tyre);
            // The transport number ends with the tyre's seventh character: TB14011 gives
            // AW14001-0001 and TB14012 gives AW14001-0002.
            String label = "运输条码：AW14001-000" + tyre.charAt(6);
            Screen.idleUntil(() -> printer.receivedText().contains(label));
        }
        String tspl = printer.receivedText();
        // The serials 2-1 and 2-2 count the two tyres out of two.
        assertTrue(tspl, tspl.contains("运单号：AW14001   序号：2-1(佛山门店)"));
        assertTrue(tspl, tspl.contains("运单号：AW14001   序号：2-2(佛山门店)"));
        assertTrue(tspl, tspl.contains("佛山(顺德)"));
        assertTrue(tspl, tspl.contains("收货人：李四(13800014001)"));
        assertTrue(tspl, tspl.contains("汽运/月结"));
        List<JSONObject> out = server.server().requests().stream().filter(r -> r.getString("path").equals("cargoorder/SaveProductOutbound"))
                .map(r -> r.getJSONObject("params")).collect(Collectors.toList());
        assertEquals(2, out.size());
        // out.get(1) is the second post, TB14012, which carries the waybill number and its order
        // number CO14001.
        assertEquals("TB14012", WHScreens.value(out.get(1), "Barcode"));
        assertEquals("AW14001", WHScreens.value(out.get(1), "Awbno"));
        assertEquals("CO14001", WHScreens.value(out.get(1), "OrderNo"));

        // The goods row opens the tyres kept at its location.
        WHScreens.clickRow(screen, "K14001");
        ActivityCargoStockOutDetail detail = Screen.awaitStarted(ActivityCargoStockOutDetail.class);
        Screen.idleUntil(() -> "2".equals(Screen.text(detail, R.id.field_count)));
        GridView tyres = detail.findViewById(R.id.gridview1);
        // getItem returns the barcode itself, and the grid lists TB14012 second.
        assertEquals("TB14012", tyres.getAdapter().getItem(1));
        assertEquals("K0101", Screen.text(detail, R.id.field_containercode));
    }
}
