/*
 * Two tests of the tyre-label screen, reached from the cargo home with a fake label printer. The
 * first chooses the third business and order RC14001, and picks row K14001 so that the label,
 * specs and goods code fill in. Saving without a batch is refused and posts nothing. With batch
 * 2650, one ReceiptAndPrintBarcodeMulti is saved and labels for two new barcodes are printed. The
 * second test picks a row under RC14001, switches to RC14002, and is refused because no row of the
 * new order is picked; nothing is posted.
 */
package com.evlevia.staff.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 轮胎标签: a tyre row of the receipt is saved with its batch and piece count, and one label a new barcode is printed. */
@RunWith(RobolectricTestRunner.class)
public class CargoPrintLabelTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void savedTyreRowGetsNewBarcodesWhoseLabelsArePrinted() throws Exception {
        ActivityMain main = Menus.main(server);
        Printers printer = Menus.labelPrinter(main);
        ActivityCargoPrintLabel screen = Menus.click(Menus.click(main, ActivityCargoHome.class), ActivityCargoPrintLabel.class);
        TextView connect = screen.findViewById(R.id.btn_connect);
        // The test waits for the connected state (text starting with 断开) before using the screen,
        // so that printing after the save can succeed.
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Spinner order = screen.findViewById(R.id.spinner_uid);
        Screen.idleUntil(() -> business.getCount() == 3);
        // With three entries, index 2 is the last business; the order list that Screen.choose
        // searches follows this choice.
        business.setSelection(2);
        Screen.choose(order, "RC14001");
        ListView details = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        WHScreens.clickRow(screen, "K14001");
        // lbl_sc is asserted at once after the row click while specs are awaited, so the label
        // line fills from the row itself and the specs arrive later.
        assertEquals("韩泰轮胎/2026-12/SD14001/普通", Screen.text(screen, R.id.lbl_sc));
        Screen.idleUntil(() -> "205/55R16".equals(Screen.text(screen, R.id.field_specs)));
        assertEquals("G14001", Screen.text(screen, R.id.field_goodscode));

        // The receipt gives no batch: saving without one is refused.
        ((EditText) screen.findViewById(R.id.field_pcs)).setText("2");
        ((EditText) screen.findViewById(R.id.field_packagenum)).setText("1");
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> "周期不能为空！！".equals(Screen.dialogTitle()));
        // The refusal is checked both by its dialog and by the absence of any
        // ReceiptAndPrintBarcodeMulti request.
        assertTrue(server.server().requests().stream().noneMatch(r -> r.getString("path").endsWith("ReceiptAndPrintBarcodeMulti")));

        ((EditText) screen.findViewById(R.id.field_batch)).setText("2650");
        screen.findViewById(R.id.btn_print).performClick();
        // The test waits for TB14012 and then checks that TB14011 is present and TB14010 is not,
        // which pins the new barcodes to exactly those two, one for each of the Pcs 2 entered.
        Screen.idleUntil(() -> printer.receivedText().contains("入库编码：TB14012"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("入库编码：TB14011"));
        assertTrue(tspl, tspl.contains("型号:K14001"));
        assertTrue(tspl, tspl.contains("周期:2650"));
        assertTrue(tspl, tspl.contains("载重:91 速度:V"));
        assertFalse(tspl, tspl.contains("TB14010"));
        JSONObject saved = WHScreens.posted(server, "whreceipt/ReceiptAndPrintBarcodeMulti");
        assertEquals("RC14001", WHScreens.value(saved, "OrderNo"));
        assertEquals("P14001", WHScreens.value(saved, "ProductCode"));
        // Pcs and QtyInUint mirror field_pcs 2 and field_packagenum 1 as typed above.
        assertEquals(2, WHScreens.value(saved, "Pcs"));
        assertEquals(1, WHScreens.value(saved, "QtyInUint"));
        // Header and footer views are subtracted so that only data rows count; two detail rows
        // remain after the save.
        assertEquals(2, details.getAdapter().getCount() - details.getHeaderViewsCount() - details.getFooterViewsCount());
    }

    @Test
    public void anotherOrderNeedsItsOwnRowPicked() throws Exception {
        ActivityMain main = Menus.main(server);
        // The printer is attached so the screen can start as in the first test, though nothing
        // here prints.
        Menus.labelPrinter(main);
        ActivityCargoPrintLabel screen = Menus.click(Menus.click(main, ActivityCargoHome.class), ActivityCargoPrintLabel.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(2);
        Spinner order = screen.findViewById(R.id.spinner_uid);
        Screen.choose(order, "RC14001");
        WHScreens.clickRow(screen, "K14001");
        Screen.idleUntil(() -> "205/55R16".equals(Screen.text(screen, R.id.field_specs)));
        Screen.choose(order, "RC14002");
        // Waiting for lbl_sc to show the new order's product ensures the switch has landed before
        // the fields are filled.
        Screen.idleUntil(() -> Screen.text(screen, R.id.lbl_sc).startsWith("美孚润滑油"));
        ((EditText) screen.findViewById(R.id.field_batch)).setText("2650");
        ((EditText) screen.findViewById(R.id.field_pcs)).setText("1");
        ((EditText) screen.findViewById(R.id.field_packagenum)).setText("1");
        screen.findViewById(R.id.btn_print).performClick();
        // The row picked under RC14001 no longer counts once RC14002 is chosen, so the save asks
        // for a row first.
        Screen.idleUntil(() -> "请先选择明细！！".equals(Screen.dialogTitle()));
        assertTrue(server.server().requests().stream().noneMatch(r -> r.getString("path").endsWith("ReceiptAndPrintBarcodeMulti")));
    }
}
