/*
 * Exercises the repacking flow: search the received lines, open the one showing 节温器, save repacked
 * packages once without printing and once with printing, then try an amount beyond what was
 * received. The paired printer is stored as the chosen one only after the row is clicked. The
 * checks read the detail screen's 已换装 field, the last ReBox2 request the server recorded, and the
 * TSPL text the printer received. Each save waits for the screen's answer before the next amount
 * is set.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.warehouse.WarehouseProductPrintLabelTest.awaitConnected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wh.WHScreens;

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

    @Test
    public void repackedPackagesOfAReceivedLineAreBookedAndLabelled() throws Exception {
        server.login("1001", "123456");
        // Pairs a printer at this address; the same address is saved below as the chosen printer
        // so the print service connects to it.
        Printers printer = Printers.pair("Label printer", "00:11:22:33:44:55");
        ActivityWarehouseReceiptReBox lines = WHScreens.open(ActivityWarehouseHome.class, "来货换装", ActivityWarehouseReceiptReBox.class);
        lines.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(lines, "节温器");
        // The printer is chosen only now: each screen's bind toggles the port (the list's would
        // open it and the detail's close it again), and Robolectric's one socket opens once.
        SPUtil.saveMacToDB(RuntimeEnvironment.getApplication(), 0, "00:11:22:33:44:55");
        Printers.bindPrintService();

        // The detail screen opened by the row click starts with 0 repacked for goods G7851.
        ActivityWarehouseReceiptReBoxDetail detail = Screen.awaitStarted(ActivityWarehouseReceiptReBoxDetail.class);
        assertEquals("G7851", ((TextView) detail.findViewById(R.id.field_goodscode)).getText().toString());
        assertEquals("0", Screen.text(detail, R.id.field_qtyrebox));
        awaitConnected(detail.findViewById(R.id.btn_connect));
        AmountView packages = detail.findViewById(R.id.field_qty);

        // The server books the pieces (packages of 2) on the line and answers it: 已换装 shows its count.
        packages.setAmount(1);
        detail.findViewById(R.id.btn_save).performClick();
        // One package of 2 pieces brings the repacked count from 0 to 2.
        Screen.idleUntil(() -> "2".equals(Screen.text(detail, R.id.field_qtyrebox)));

        ((CheckBox) detail.findViewById(R.id.chk_print)).setChecked(true);
        packages.setAmount(2);
        // Two packages make 4 pieces, so 已换装 goes from 2 to 6 and the ReBox2 request carries qty
        // 4.
        detail.findViewById(R.id.btn_save).performClick();
        // Three pieces after split with limit -1 means two PRINT 1 commands, one label per
        // package.
        Screen.idleUntil(() -> printer.receivedText().split("PRINT 1", -1).length == 3);
        Screen.idleUntil(() -> "6".equals(Screen.text(detail, R.id.field_qtyrebox)));
        // reduce keeps the last matching request, so qty belongs to the second save rather than
        // the first one's 2; get fails the test if no ReBox2 request was recorded.
        JSONObject posted = server.server().requests().stream().filter(r -> r.getString("path").endsWith("/ReBox2"))
                .reduce((first, last) -> last).get().getJSONObject("params");
        assertEquals("4", posted.getString("qty"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("\"G7851\""));
        assertTrue(tspl, tspl.contains("制造商:广汽配件"));

        // 5 more packages (10 pieces) and the 6 pieces booked pass the 10 received.
        packages.setAmount(5);
        detail.findViewById(R.id.btn_save).performClick();
        // The refusal is read from the dialog title, the way every error is checked in these
        // tests.
        Screen.idleUntil(() -> "上架数量不能大于已签收数！".equals(Screen.dialogTitle()));
    }
}
