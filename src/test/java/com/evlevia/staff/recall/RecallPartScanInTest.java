/*
 * Checks parts being scanned in under a chosen business, with each label printed. A scan made
 * before any business is chosen is refused and left in the field. Once a business is selected, the
 * printer is connected and scan-in and autoprint are ticked, each scan fills in the part's
 * details, posts the scan and sends a label to the test printer. The second test seeds an
 * urgent-business part and expects a label carrying a QR code and an urgent mark. Waits on screen
 * text and on printer output order the steps, because lookups and printing both finish
 * asynchronously.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.Spinner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 清单入库: scan listed parts in under the chosen business and print each one's label. */
@RunWith(RobolectricTestRunner.class)
public class RecallPartScanInTest {
    /**
     * Gives the test its own server; the second test adds its own part record to it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Two parts are scanned in; the second part's details, the post and both labels are checked.
     */
    @Test
    public void scannedPartsAreCommittedAndTheirLabelsPrinted() throws Exception {
        // Starts from the main screen because the label printer is set up there.
        ActivityMain main = Menus.main(server);
        // The returned printer collects the label text the app sends, for the checks below.
        Printers printer = Menus.labelPrinter(main);
        ActivityRecallPartScanIn screen = Menus.click(Menus.click(main, ActivityRecallHome.class),
                ActivityRecallPartScanIn.class);
        // Three entries in the spinner mean the business list has loaded.
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);

        // A scan before a business is chosen is refused and stays in the field.
        Screen.scan(screen, R.id.field_scanbarcode, "RS-15001");
        // This dialog title is the refusal shown when no business is chosen.
        Screen.idleUntil(() -> "请选择业务！".equals(Screen.dialogTitle()));
        // The refused code stays in the field, so the user can scan again after choosing a
        // business.
        assertEquals("RS-15001", Screen.text(screen, R.id.field_scanbarcode));

        // Entry 2 is the business that the post carries as B02.
        business.setSelection(2);
        // The printer is connected before the scans, so the auto-printed labels reach the test
        // printer.
        Menus.connect(screen);
        ((CheckBox) screen.findViewById(R.id.chk_scanin)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.chk_autoprint)).setChecked(true);
        // A hyphenated barcode. Its label reads "DTR_NO: RS15001", so the hyphen is removed before
        // the scan is handled.
        Screen.scan(screen, R.id.field_scanbarcode, "RS-15001");
        // The product name appearing shows that the first part's lookup has answered.
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_productname).equals("前大灯"));
        // The trailing line break is dropped: the post carries "RS15002".
        Screen.scan(screen, R.id.field_scanbarcode, "RS15002\n");
        // Waits on the second part's name, so the fields below belong to that part.
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_productname).equals("尾灯"));
        // Expected: status, waybill, barcode, code, shop, part number, type with its count in
        // brackets, supplier code and supplier name.
        assertEquals("已入库/未出库|AW15002|RS15002|C15002|广州二店|P-15002|灯具(7)|S02|华东配件",
                Screen.text(screen, R.id.field_status) + "|" + Screen.text(screen, R.id.field_awbno) + "|"
                        + Screen.text(screen, R.id.field_barcode) + "|" + Screen.text(screen, R.id.field_code) + "|"
                        + Screen.text(screen, R.id.field_shopname) + "|" + Screen.text(screen, R.id.field_goodscode) + "|"
                        + Screen.text(screen, R.id.field_producttype) + "|" + Screen.text(screen, R.id.field_suppliercode) + "|"
                        + Screen.text(screen, R.id.field_suppliername));
        // Two parts are counted; the refused scan does not add to the count.
        assertEquals("2", Screen.text(screen, R.id.field_currentpcs));
        // The last scan-in post is the one for the second part.
        JSONObject posted = Menus.lastRequest(server, "recall/ScanInBarcode");
        // The expected onlyCheck is false: with scan-in ticked, the scan must be committed and not
        // just checked.
        assertEquals("RS15002|B02|false", posted.getString("Barcode") + "|" + posted.getString("BusinessID") + "|"
                + posted.getString("onlyCheck"));

        // Waits for the second label, which is sent last, before reading all the printer output.
        Screen.idleUntil(() -> printer.receivedText().contains("DTR_NO: RS15002"));
        // Holds everything the printer received, so the first part's label is in it too.
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("DTR_NO: RS15001"));
        // The label line joins the waybill and the part number, separated by two spaces.
        assertTrue(tspl, tspl.contains("运单号:AW15002  零件号:P-15002"));
        // The supplier is printed as code/name.
        assertTrue(tspl, tspl.contains("供应商:S02/华东配件"));
    }

    /**
     * A part from the urgent business, recalled at the date seeded below, must print the QR-code
     * label.
     */
    @Test
    public void anUrgentPartRecalledFromJulyOnGetsTheQrCodeLabel() throws Exception {
        // The seeded answer is the urgent business's part, returned for the scan-in path.
        server.server().records("recall/ScanInBarcode").add(JSON.parseObject("{\"ID\": 15003, \"BarCode\": \"RS15003\", \"BusinessID\": \"B02\","
                + " \"BusinessName\": \"紧急召回件\", \"RecallDate\": \"202611\", \"IsScan\": 1, \"OutScan\": 0, \"AwbNo\": \"AW15003\","
                + " \"PartNum\": \"P-15003\", \"PartName\": \"安全带\", \"SupplierCode\": \"S02\", \"SupplierName\": \"华东配件\"}"));
        ActivityMain main = Menus.main(server);
        Printers printer = Menus.labelPrinter(main);
        ActivityRecallPartScanIn screen = Menus.click(Menus.click(main, ActivityRecallHome.class),
                ActivityRecallPartScanIn.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(2);
        Menus.connect(screen);
        ((CheckBox) screen.findViewById(R.id.chk_scanin)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.chk_autoprint)).setChecked(true);
        // Scanning this part triggers the seeded answer and an automatic print.
        Screen.scan(screen, R.id.field_scanbarcode, "RS15003");
        // Both the barcode and the print command must appear, so the whole label has been sent.
        Screen.idleUntil(() -> printer.receivedText().contains("RS15003") && printer.receivedText().contains("PRINT"));
        String tspl = printer.receivedText();
        // The label must contain a QR code and the urgent mark together.
        assertTrue(tspl, tspl.contains("QRCODE") && tspl.contains("(紧急件)"));
    }
}
