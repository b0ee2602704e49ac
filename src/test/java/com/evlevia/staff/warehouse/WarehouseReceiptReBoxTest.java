package com.evlevia.staff.warehouse;

import static com.evlevia.staff.warehouse.WarehouseProductPrintLabelTest.awaitConnected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wh.WHScreens;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 来货换装: pick a received line, repack a number of its packages and print one label a package. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseReceiptReBoxTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void closePrinters() {
        DeviceConnFactoryManager.closeAllPort();
    }

    @Test
    public void repackedPackagesOfAReceivedLineAreBookedAndLabelled() throws Exception {
        server.login("1001", "123456");
        Printers printer = Printers.pair("Label printer", "00:11:22:33:44:55");
        ActivityWarehouseReceiptReBox lines = WHScreens.open(ActivityWarehouseHome.class, "来货换装", ActivityWarehouseReceiptReBox.class);
        lines.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(lines), "球头") >= 0);
        WHScreens.clickRow(lines, "转向拉杆");
        // The printer is chosen only now: each screen's bind toggles the port (the list's would
        // open it and the detail's close it again), and Robolectric's one socket opens once.
        SPUtil.saveMacToDB(RuntimeEnvironment.getApplication(), 0, "00:11:22:33:44:55");
        Printers.bindPrintService();

        ActivityWarehouseReceiptReBoxDetail detail = Screen.awaitStarted(ActivityWarehouseReceiptReBoxDetail.class);
        assertEquals("G8711", ((TextView) detail.findViewById(R.id.field_goodscode)).getText().toString());
        ((CheckBox) detail.findViewById(R.id.chk_print)).setChecked(true);
        awaitConnected(detail.findViewById(R.id.btn_connect));
        AmountView packages = detail.findViewById(R.id.field_qty);

        packages.setAmount(7);
        detail.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "上架数量不能大于已签收数！".equals(Screen.dialogTitle()));

        packages.setAmount(2);
        detail.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> printer.receivedText().split("PRINT 1", -1).length == 3);
        JSONObject rebox = server.server().records("wh/receipt/ReBox2").get(0);
        assertEquals("4", rebox.getString("qty"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.field_qtyrebox)).getText().toString());
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("\"G8711\""));
        assertTrue(tspl, tspl.contains("制造商:广汽配件"));
    }
}
