/*
 * Drives cage packing with a label printer attached. The main screen is opened first so a printer
 * can be set up before the cage screen opens; a new box is then created and its label checked in
 * the printer's received text. Next the mid and large cages and the waybill are scanned and parts
 * packed. At first autosave posts each scan to recall/CageScan; then a manual save is used, where
 * a double tap must post only once. The second test opens the screen with no printer and expects a
 * toast on reprint.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;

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

import java.text.SimpleDateFormat;
import java.util.Date;

/** 装笼扫描: print a new box (the server's date, operator and business on its label), scan the mid and large cages and the waybill, then pack the parts. */
@RunWith(RobolectricTestRunner.class)
public class RecallPartCageScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void partsArePackedIntoTheScannedCages() throws Exception {
        // The main activity is kept so the label printer can be set up on it before the cage
        // screen is opened from the same main.
        ActivityMain main = Menus.main(server);
        Printers printer = Menus.labelPrinter(main);
        ActivityRecallPartCageScan screen = Menus.click(Menus.click(main, ActivityRecallHome.class),
                ActivityRecallPartCageScan.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Spinner house = screen.findViewById(R.id.spinner_house);
        // The business and house lists count as loaded at 3 and 2 entries; index 1 of each is
        // posted later as B01 and GH01.
        Screen.idleUntil(() -> business.getCount() == 3 && house.getCount() == 2);
        business.setSelection(1); // 保修旧件
        house.setSelection(1);
        // The screen connects the chosen printer as it binds the service.
        Screen.idleUntil(() -> Screen.text(screen, R.id.btn_connect).startsWith("断开"));

        screen.findViewById(R.id.btn_newbox).performClick();
        ((RadioButton) screen.findViewById(R.id.rdo_type_0)).setChecked(true);
        screen.findViewById(R.id.btn_newbox_save).performClick();
        // The box number comes back only after the save, so the test waits for it before reading
        // it.
        Screen.idleUntil(() -> !Screen.text(screen, R.id.field_boxno).isEmpty());
        String box = Screen.text(screen, R.id.field_boxno);
        // Waiting for PRINT 1,1 lets the whole label arrive before its fields are checked.
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        assertTrue(printer.receivedText(), printer.receivedText().contains("\"" + box + "\""));
        assertTrue(printer.receivedText(), printer.receivedText().contains("广汽一号库"));
        String label = printer.receivedText();
        // The date comes from the local clock in yyyy-MM-dd format, so it matches the printed date
        // only when both fall on the same day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (String printed : new String[] {today, "(重)", "张三", "保修旧件"}) {
            assertTrue(label, label.contains("\"" + printed + "\""));
        }
        // No null anywhere in the label means every printed field had a value.
        assertTrue(label, !label.contains("null"));

        // An unknown cage number is refused.
        Screen.scan(screen, R.id.field_scanbarcode, "BX15049");
        Screen.idleUntil(() -> "404:未找到数据".equals(Screen.dialogMessage()));
        // A refused cage leaves the mid cage empty, so the next valid cage still fills mid first.
        assertEquals("", Screen.text(screen, R.id.field_boxno_mid));

        Screen.scan(screen, R.id.field_scanbarcode, "BX15041");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_boxno_mid).equals("BX15041"));
        Screen.scan(screen, R.id.field_scanbarcode, "BX15042");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_boxno_large).equals("BX15042"));
        // The server returns 3 for BX15041 and 7 for BX15042, shown as the two cage quantities.
        assertEquals("3|7", Screen.text(screen, R.id.field_qty_mid) + "|" + Screen.text(screen, R.id.field_qty_large));

        ((CheckBox) screen.findViewById(R.id.chk_mergebox)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.chk_autosave)).setChecked(true);
        Screen.scan(screen, R.id.field_scanbarcode, "AW15041-1");
        // The waybill label AW15041-1 is kept as AW150411, without the dash, while field_awbno
        // below shows AW15041.
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_awb_barcode).equals("AW150411"));
        Screen.scan(screen, R.id.field_scanbarcode, "RS15041");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_currentpcs).equals("1"));
        Screen.scan(screen, R.id.field_scanbarcode, "RS15042\n");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_currentpcs).equals("2"));
        assertEquals("雾灯|AW15041|202611|广州一店|灯具(7)", Screen.text(screen, R.id.field_productname) + "|"
                + Screen.text(screen, R.id.field_awbno) + "|" + Screen.text(screen, R.id.field_recalldate) + "|"
                + Screen.text(screen, R.id.field_shopname) + "|" + Screen.text(screen, R.id.field_producttype));
        assertEquals("AW150411", Screen.text(screen, R.id.field_awb_barcode));
        JSONObject posted = Menus.lastRequest(server, "recall/CageScan");
        // Mixbox true comes from the merge-box checkbox set above, and BoxNo is the box printed
        // earlier.
        assertEquals("RS15042|AW150411|" + box + "|BX15041|BX15042|B01|GH01|true", posted.getString("Barcode") + "|"
                + posted.getString("AwbBarcode") + "|" + posted.getString("BoxNo") + "|" + posted.getString("BoxNoMid") + "|"
                + posted.getString("BoxNoLarge") + "|" + posted.getString("BusinessID") + "|"
                + posted.getString("HouseCode") + "|" + posted.getString("Mixbox"));

        // Without autosave the scan waits for 保存; a double tap posts it once.
        ((CheckBox) screen.findViewById(R.id.chk_autosave)).setChecked(false);
        Screen.scan(screen, R.id.field_scanbarcode, "RS15041");
        // The scan must show in field_scanresult, with no upload running, before save is tapped,
        // so both taps hit an idle screen.
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_scanresult).equals("RS15041") && !screen.uploading);
        screen.findViewById(R.id.btn_save).performClick();
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> !Screen.text(screen, R.id.field_currentpcs).equals("2") && !screen.uploading);
        // RS15041 was posted once by autosave and once by the double-tapped save, so a total of 2
        // shows the second tap posted nothing.
        assertEquals(2, server.server().requests().stream()
                .filter(r -> r.getString("path").equals("recall/CageScan") && "RS15041".equals(r.getJSONObject("params").getString("Barcode"))).count());
    }

    @Test
    public void reprintWithoutAPrinterSaysSoInsteadOfClosing() {
        // The screen is opened without Menus.labelPrinter, so no printer is connected.
        ActivityRecallPartCageScan screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallPartCageScan.class);
        screen.findViewById(R.id.btn_box_repint).performClick();
        // The message comes as a toast while the screen stays open.
        assertEquals("打印机未连接！！！", Screen.toast());
    }
}
