/*
 * Robolectric test that reaches the main screen with a connected label printer through the Menus
 * helpers. It enables the LauncherBS component and disables LauncherHLY, then opens the arrival
 * scan screen. A scan before any business is chosen must raise a dialog and post nothing. Once a
 * business is chosen, the printer is connected and auto print is ticked, each scan posts to
 * ScanArriveBarcode and prints a label. The test checks the last part's fields, the piece count,
 * the posted body and the printed TSPL.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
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
import org.robolectric.RuntimeEnvironment;

/** 到达扫描 (BS menu): scan arriving parts under the chosen business and print each label. */
@RunWith(RobolectricTestRunner.class)
public class RecallPartScanArriveTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void arrivingPartsAreRecordedAndLabelled() throws Exception {
        ActivityMain main = Menus.main(server);
        Printers printer = Menus.labelPrinter(main);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The launcher components are switched before the screen opens, so it starts with the BS
        // setup described in the class comment.
        pm.setComponentEnabledSetting(new ComponentName(main, "com.evlevia.staff.LauncherHLY"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        pm.setComponentEnabledSetting(new ComponentName(main, "com.evlevia.staff.LauncherBS"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        ActivityRecallPartScanArrive screen = Menus.click(Menus.click(main, ActivityRecallHome.class),
                ActivityRecallPartScanArrive.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);

        // A scan before a business is chosen is refused.
        Screen.scan(screen, R.id.field_scanbarcode, "RS-15101");
        Screen.idleUntil(() -> "请选择业务！".equals(Screen.dialogTitle()));
        // The refused scan made no ScanArriveBarcode request.
        assertEquals(null, Menus.lastRequest(server, "recall/ScanArriveBarcode"));

        business.setSelection(2);
        // Connecting first means that ticking auto print makes every accepted scan produce a
        // label.
        Menus.connect(screen);
        ((CheckBox) screen.findViewById(R.id.chk_autoprint)).setChecked(true);
        // The dash is dropped: the label for RS-15101 prints DTR_NO: RS15101.
        Screen.scan(screen, R.id.field_scanbarcode, "RS-15101");
        Screen.idleUntil(() -> printer.receivedText().contains("DTR_NO: RS15101"));
        // A trailing newline is accepted the same way as a bare code.
        Screen.scan(screen, R.id.field_scanbarcode, "RS15102\n");
        Screen.idleUntil(() -> printer.receivedText().contains("DTR_NO: RS15102"));
        assertEquals("未入库/未出库|AW15102|深圳二店|P-15102|水泵|发动机(2)", Screen.text(screen, R.id.field_status) + "|"
                + Screen.text(screen, R.id.field_awbno) + "|" + Screen.text(screen, R.id.field_shopname) + "|"
                + Screen.text(screen, R.id.field_goodscode) + "|" + Screen.text(screen, R.id.field_productname) + "|"
                + Screen.text(screen, R.id.field_producttype));
        // Current pieces counts the scans accepted on this screen: two.
        assertEquals("2", Screen.text(screen, R.id.field_currentpcs));
        JSONObject posted = Menus.lastRequest(server, "recall/ScanArriveBarcode");
        assertEquals("RS15102|B02|false", posted.getString("Barcode") + "|" + posted.getString("BusinessID") + "|"
                + posted.getString("onlyCheck"));
        String tspl = printer.receivedText();
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one equals
        // the number of (紧) marks. Exactly one of the two labels carries the mark.
        assertEquals(1, tspl.split("\\(紧\\)", -1).length - 1);
        // The first part's waybill and part number are still in the text, which shows that both
        // labels were sent and not only the last.
        assertTrue(tspl, tspl.contains("运单号:AW15101  零件号:P-15101"));
        assertTrue(tspl, tspl.contains("供应商:S02/华东配件"));
    }
}
