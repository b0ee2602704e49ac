/*
 * Drives goods stock-out with label printing turned on. Extra waybill and order records are added
 * to the fake server, and a goods scan before any waybill is checked to be refused. Two waybills
 * are then scanned to load their orders, and two goods are saved against AW14001, each save
 * printing labels for the returned piece barcodes. Finally the printed TSPL and the
 * SaveProductOutbound parameters are checked.
 */
package com.evlevia.staff.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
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

/** 养护品出库: scanned goods are saved out with their count against the waybill; each returned piece barcode is labelled. */
@RunWith(RobolectricTestRunner.class)
public class CargoMStockOutTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void goodsSavedOutForTheWaybillGetOneLabelAPiece() throws Exception {
        ActivityMain main = Menus.main(server);
        // A waybill of the test's own, listed after the seeded one: its number finds its own order.
        server.server().records("subawb").add(JSONObject.parseObject("{\"ID\": 24011, \"Awbno\": \"AW24011\", \"Barcode\": \"AW24011\", \"BusinessID\": \"B02\"}"));
        // The records are added before the screen opens, so its first waybill and order loads
        // already include them.
        server.server().records("cargo/order/getOrderProductinfo").add(JSONObject.parseObject("{\"ID\": 24012, \"OrderNo\": \"CO24011\","
                + " \"HLYAwbNo\": \"AW24011\", \"Awbno\": \"AW24011\", \"Toname\": \"王五\", \"cargoList\": [{\"OrderNo\": \"CO24011\","
                + " \"ProductID\": 24011, \"ContainerCode\": \"K0102\", \"Model\": \"K24011\", \"StockNum\": 1, \"ScanNum\": 0}]}"));
        Printers printer = Menus.labelPrinter(main);
        ActivityCargoMStockOut screen = Menus.click(Menus.click(main, ActivityCargoHome.class), ActivityCargoMStockOut.class);
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        ((CheckBox) screen.findViewById(R.id.chk_print)).setChecked(true);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Spinner waybill = screen.findViewById(R.id.spinner_awbno);
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(2);
        // Scanning waits until the waybill spinner holds more than one entry.
        Screen.idleUntil(() -> waybill.getCount() > 1);

        // Goods before the waybill is chosen are refused.
        Screen.scan(screen, R.id.field_search, "MB14011");
        Screen.idleUntil(() -> "请先选择运单号！！".equals(Screen.dialogTitle()));

        // Scanning a waybill number selects it and loads its order, which shows in the order
        // number field.
        Screen.scan(screen, R.id.field_search, "AW24011");
        Screen.idleUntil(() -> "CO24011".equals(Screen.text(screen, R.id.field_orderno)));
        // The scan and the waybill spinner each load the order: both land before the next waybill,
        // or the later one replaces its order and the goods are saved against this one.
        Screen.settle();
        assertEquals("王五", Screen.text(screen, R.id.field_toname));
        // Switching to AW14001 replaces the order, so goods scanned after this are saved against
        // CO14001.
        Screen.scan(screen, R.id.field_search, "AW14001");
        Screen.idleUntil(() -> "CO14001".equals(Screen.text(screen, R.id.field_orderno)));
        assertEquals("李四", Screen.text(screen, R.id.field_toname));
        // Each row holds the label to scan, the model it must show, the pieces to type, and the
        // transport barcode expected on its last label.
        String[][] goods = {{"MB14011", "5W-30", "2", "AW14001-0004"}, {"MB14012", "-35", "1", "AW14001-0005"}};
        for (String[] item : goods) {
            Screen.scan(screen, R.id.field_search, item[0]);
            Screen.idleUntil(() -> item[1].equals(Screen.text(screen, R.id.field_model)));
            ((EditText) screen.findViewById(R.id.field_pcs)).setText(item[2]);
            screen.findViewById(R.id.btn_save).performClick();
            // Waiting for the item's expected transport barcode keeps the saves strictly one after
            // another.
            Screen.idleUntil(() -> printer.receivedText().contains("运输条码：" + item[3]));
        }
        String tspl = printer.receivedText();
        // Three PRINT commands match the three pieces saved, 2 and then 1. AW14001-0003 is printed
        // even though only 0004 and 0005 are waited for.
        assertTrue(tspl, tspl.contains("运输条码：AW14001-0003"));
        assertTrue(tspl, tspl.contains("运单号：AW14001   序号：4-3(佛山门店)"));
        assertTrue(tspl, tspl.contains("运单号：AW14001   序号：5-5(佛山门店)"));
        assertTrue(tspl, tspl.contains("地址：佛山市禅城区一路1号"));
        assertEquals(3, tspl.split("PRINT 1,1", -1).length - 1);
        List<JSONObject> out = server.server().requests().stream().filter(r -> r.getString("path").equals("cargoorder/SaveProductOutbound"))
                .map(r -> r.getJSONObject("params")).collect(Collectors.toList());
        assertEquals(2, out.size());
        assertEquals("MB14011", WHScreens.value(out.get(0), "Barcode"));
        assertEquals(2, WHScreens.value(out.get(0), "Piece"));
        // The expected values are boxed Integers, so Piece and OutType must be posted as numbers.
        assertEquals(0, WHScreens.value(out.get(0), "OutType"));
        assertEquals(1, WHScreens.value(out.get(1), "Piece"));
        // The second save still carries CO14001, so the order that AW24011 loaded earlier did not
        // come back after the switch.
        assertEquals("CO14001", WHScreens.value(out.get(1), "OrderNo"));
    }
}
