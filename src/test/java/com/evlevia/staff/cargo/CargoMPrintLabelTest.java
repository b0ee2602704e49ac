/*
 * Tests the maintenance-goods label screen against the fake server and the label printer that
 * Menus.labelPrinter provides. Both tests wait for the printer connection and for the business
 * spinner's three entries, then pick the third business and receipt RC14002. The first test saves
 * goods rows and checks the TSPL text and the posted parameters; the second switches to reprint
 * and prints an existing barcode.
 */
package com.evlevia.staff.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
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

import java.util.List;
import java.util.stream.Collectors;

/** 养护品标签: each picked goods row of the receipt is saved with its batch, and the new barcode's label is printed. */
@RunWith(RobolectricTestRunner.class)
public class CargoMPrintLabelTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachSavedGoodsRowPrintsItsNewBarcode() throws Exception {
        ActivityMain main = Menus.main(server);
        // The printer is set up from the main screen before the label screen opens, so it is
        // already there when the screen connects.
        Printers printer = Menus.labelPrinter(main);
        ActivityCargoMPrintLabel screen = Menus.click(Menus.click(main, ActivityCargoHome.class), ActivityCargoMPrintLabel.class);
        TextView connect = screen.findViewById(R.id.btn_connect);
        // A connect button whose text starts with 断开 shows the connection is up; a print before
        // that would have no printer to go to.
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Spinner order = screen.findViewById(R.id.spinner_uid);
        // setSelection is used only after the spinner holds its three loaded entries; position 2
        // is the third.
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(2);
        Screen.choose(order, "RC14002");
        WHScreens.clickRow(screen, "P14021");
        // Clicking a goods row loads its details, and the model field changing to 5W-30 marks that
        // load as done.
        Screen.idleUntil(() -> "5W-30".equals(Screen.text(screen, R.id.field_model)));
        assertEquals("美孚润滑油/2026-12/SD14002/普通", Screen.text(screen, R.id.lbl_sc));
        assertEquals("机油/4L/3.6/0.005/桶", Screen.text(screen, R.id.field_info));
        ((EditText) screen.findViewById(R.id.field_pcs)).setText("1");

        // A row saved without its batch is refused.
        screen.findViewById(R.id.btn_print).performClick();
        // A save without a batch must raise this title, and no label is expected for it.
        Screen.idleUntil(() -> "周期不能为空！！".equals(Screen.dialogTitle()));

        ((EditText) screen.findViewById(R.id.field_batch)).setText("2612");
        screen.findViewById(R.id.btn_print).performClick();
        // Each save prints the new barcode; for the row P14021 the label carries MB14021.
        Screen.idleUntil(() -> printer.receivedText().contains("条码：MB14021"));
        // The bill reloads after each save; the next save waits for it, as a user would.
        Screen.settle();
        WHScreens.clickRow(screen, "P14022");
        Screen.idleUntil(() -> "-35".equals(Screen.text(screen, R.id.field_model)));
        ((EditText) screen.findViewById(R.id.field_batch)).setText("2612");
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("条码：MB14022"));

        String tspl = printer.receivedText();
        // The printer text holds both labels, so each of these checks may match either one.
        assertTrue(tspl, tspl.contains("型号:5W-30"));
        assertTrue(tspl, tspl.contains("名称:防冻液"));
        assertTrue(tspl, tspl.contains("周期:2612 单位:瓶"));
        // The QR code (UTF-8) holds barcode;name;unit;weight;volume;model;date;batch.
        assertTrue(tspl, tspl.contains("QRCODE 5,30,L,6,A,0,\"MB14021;"));
        assertTrue(tspl, tspl.contains("3.6;0.005;5W-30;2026-12-14;2612\""));
        assertTrue(tspl, tspl.contains("召回件"));
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one counts
        // PRINT commands exactly even when the text ends with one. Two saves give two labels.
        assertEquals(2, tspl.split("PRINT 1,1", -1).length - 1);
        // Only the save requests are kept, in the order they were sent, so index 1 is the P14022
        // row.
        List<JSONObject> saved = server.server().requests().stream().filter(r -> r.getString("path").equals("cargoorder/ReceiptAndPrintBarcode"))
                .map(r -> r.getJSONObject("params")).collect(Collectors.toList());
        assertEquals(2, saved.size());
        assertEquals("P14022", WHScreens.value(saved.get(1), "ProductCode"));
        // The expected 6 is boxed to an Integer, so the posted count must be a number, not text.
        // The second row's count field was left as the row loaded it.
        assertEquals(6, WHScreens.value(saved.get(1), "QtyInUint"));
        assertEquals("RC14002", WHScreens.value(saved.get(1), "OrderNo"));
    }

    @Test
    public void reprintPrintsThePickedBarcode() throws Exception {
        ActivityMain main = Menus.main(server);
        Printers printer = Menus.labelPrinter(main);
        ActivityCargoMPrintLabel screen = Menus.click(Menus.click(main, ActivityCargoHome.class), ActivityCargoMPrintLabel.class);
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(2);
        Screen.choose(screen.findViewById(R.id.spinner_uid), "RC14002");
        ((RadioButton) screen.findViewById(R.id.rdo_type_reprint)).setChecked(true);
        ListView barcodes = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list_barcode)).getRefreshableView();
        // Waiting until MB14012's row index is greater than MB14011's lets the barcode list load
        // before a row is picked.
        Screen.idleUntil(() -> WHScreens.rowWith(barcodes, "MB14012") > WHScreens.rowWith(barcodes, "MB14011"));
        int at = WHScreens.rowWith(barcodes, "MB14012");
        // The row's view is built from the adapter and passed to performItemClick, with the
        // position used as both position and id, as a tap would do.
        barcodes.performItemClick(barcodes.getAdapter().getView(at, null, barcodes), at, at);
        screen.findViewById(R.id.btn_print).performClick();
        // Any finished label is enough to wait for; the next line checks that it carries the
        // picked barcode.
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        assertTrue(printer.receivedText(), printer.receivedText().contains("条码：MB14012"));
    }
}
