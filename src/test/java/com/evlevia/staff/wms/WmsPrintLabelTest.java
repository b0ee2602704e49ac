/*
 * Tests the 打印标签 screen, which is reached from WMS home with a printer already connected. The
 * first test picks a unique-code business and prints before choosing a SKU, which is refused. It
 * then switches business, scans a goods code, picks the second listed SKU, types a batch and
 * checks the single TSPL label. The second test seeds a unique-code SKU, prints two of it, and
 * expects one label per barcode the server recorded under wms/product. The third reprints an
 * existing barcode and checks that the label takes the name of that barcode's own SKU.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.testing.Screen.rows;
import static com.evlevia.staff.wms.WmsMenus.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.widget.AmountView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** WMS 打印标签: look up a goods code's SKUs for the business, pick one and print its label. */
@RunWith(RobolectricTestRunner.class)
public class WmsPrintLabelTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void thePickedSkuOfTheScannedGoodsIsPrintedWithTheTypedBatch() throws Exception {
        ActivityWMSHome home = WmsMenus.openFromMain(server, ActivityWMSHome.class);
        Printers printer = WmsMenus.connectPrinter(home);
        ActivityWmsPrintLabel screen = WmsMenus.click(home, ActivityWmsPrintLabel.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        // Three business entries mean the business list has loaded.
        Screen.idleUntil(() -> business.getCount() == 3);
        // A second of looper time lets the delayed printer connection start before its button text
        // is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));

        // A unique-code business prints through the server, which needs a chosen SKU first.
        business.setSelection(2);
        // Idling lets the spinner's selection listener run, which is what sets the unique-code
        // box.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) screen.findViewById(R.id.chk_issuniquecode)).isChecked());
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("先输入商品码，查找，然后选中需要的的SKU", Screen.dialogMessage());

        // Entry 1 sends BusinessID B01, as the request check below confirms.
        business.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        Screen.scan(screen, R.id.field_barcode, "G12-001");
        ListView skus = WHScreens.list(screen);
        // With two SKU rows, the data sits at adapter positions 1 and 2, which is why the rows are
        // read at 1 and 2.
        Screen.idleUntil(() -> rows(skus) == 2);
        assertEquals("SKU12001", rowText(skus, 1, R.id.field_sku));
        assertEquals("SKU12002", rowText(skus, 2, R.id.field_sku));
        assertTrue(server.server().requests().toString().contains("\"BusinessID\":\"B01\""));
        // Picking row 2 chooses SKU12002, whose name and packing the label must show.
        WmsMenus.clickRow(skus, 2);
        ((EditText) screen.findViewById(R.id.field_batch)).setText("B1201");
        screen.findViewById(R.id.btn_print).performClick();

        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        String tspl = printer.receivedText();
        // The quoted code is goods code, chosen SKU, supplier and typed batch, joined by
        // semicolons.
        assertTrue(tspl, tspl.contains("\"G12001;SKU12002;SUP12;B1201\""));
        assertTrue(tspl, tspl.contains("名称:后刹车片"));
        assertTrue(tspl, tspl.contains("SKU:SKU12002"));
        assertTrue(tspl, tspl.contains("批次:B1201"));
        assertTrue(tspl, tspl.contains("包装:2/片/盒"));
        // Exactly one PRINT command: the split with limit -1 yields one part more than the
        // matches.
        assertEquals(1, tspl.split("PRINT 1,1", -1).length - 1);
    }

    @Test
    public void aUniqueCodeSkuPrintsALabelForEachBarcodeTheServerIssues() throws Exception {
        // Seeds a findSkus record for business B02 marked IsUniqueCode 1, so choosing it turns on
        // the unique-code path.
        server.server().records("wms/product/findSkus").add(JSON.parseObject("{\"ID\": 33301, \"Barcode\": \"G33301\", "
                + "\"BusinessID\": \"B02\", \"GoodsCode\": \"G33301\", \"SKU\": \"SKU33301\", \"SkuName\": \"轮胎\", "
                + "\"SupplierCode\": \"SUP33\", \"QtyInBox\": 1, \"Unit\": \"条\", \"UnitBox\": \"条\", \"IsUniqueCode\": 1}"));
        ActivityWMSHome home = WmsMenus.openFromMain(server, ActivityWMSHome.class);
        Printers printer = WmsMenus.connectPrinter(home);
        ActivityWmsPrintLabel screen = WmsMenus.click(home, ActivityWmsPrintLabel.class);
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        // The business is chosen by its label, 召回件, instead of by position.
        Screen.choose(screen.findViewById(R.id.spinner_bussiness), "召回件");
        Screen.scan(screen, R.id.field_barcode, "G33301");
        ListView skus = WHScreens.list(screen);
        Screen.idleUntil(() -> rows(skus) == 1);
        WmsMenus.clickRow(skus, 1);
        assertTrue(((CheckBox) screen.findViewById(R.id.chk_issuniquecode)).isChecked());
        ((AmountView) screen.findViewById(R.id.field_qty)).setAmount(2);
        screen.findViewById(R.id.btn_print).performClick();

        // Three parts from the split means two PRINT commands have arrived.
        Screen.idleUntil(() -> printer.receivedText().split("PRINT 1,1", -1).length == 3);
        // The wms/product records are the barcodes issued during this print.
        List<JSONObject> issued = server.server().records("wms/product");
        String first = issued.get(0).getString("Barcode"), second = issued.get(1).getString("Barcode");
        assertEquals(2, issued.size());
        // Both barcodes must differ, and each must appear on its own 入库编码 line.
        assertTrue(first + " " + second, !first.equals(second) && printer.receivedText().contains("入库编码：" + first)
                && printer.receivedText().contains("入库编码：" + second));
    }

    @Test
    public void aReprintedBarcodeIsNamedAfterItsOwnSku() throws Exception {
        // Seeds an existing product whose barcode WB33311 belongs to SKU33311, named 轮胎.
        server.server().records("wms/product").add(JSON.parseObject("{\"ID\": 33311, \"Barcode\": \"WB33311\", \"BusinessID\": \"B02\", "
                + "\"GoodsCode\": \"G33311\", \"SKU\": \"SKU33311\", \"SkuName\": \"轮胎\", \"QRCode\": \"QR33311\"}"));
        ActivityWMSHome home = WmsMenus.openFromMain(server, ActivityWMSHome.class);
        Printers printer = WmsMenus.connectPrinter(home);
        ActivityWmsPrintLabel screen = WmsMenus.click(home, ActivityWmsPrintLabel.class);
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        Screen.choose(screen.findViewById(R.id.spinner_bussiness), "召回件");
        ((CheckBox) screen.findViewById(R.id.chk_reprint)).setChecked(true);
        Screen.scan(screen, R.id.field_barcode, "WB33311");

        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        String tspl = printer.receivedText();
        // The label's name comes from the scanned barcode's own record, 轮胎.
        assertTrue(tspl, tspl.contains("入库编码：WB33311") && tspl.contains("名称:轮胎"));
    }
}
