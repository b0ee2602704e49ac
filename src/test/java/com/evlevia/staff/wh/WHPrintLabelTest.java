package com.evlevia.staff.wh;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.printer.ConnMoreDevicesActivity;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** 打印标签: a model of the receipt scanned with its batch day gets a new label, which is printed. */
@RunWith(RobolectricTestRunner.class)
public class WHPrintLabelTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void closePrinters() {
        DeviceConnFactoryManager.closeAllPort();
    }

    @Test
    public void eachScannedModelOfTheReceiptIsReceivedAndItsLabelPrinted() throws Exception {
        server.login("1001", "123456");
        Printers printer = Printers.pair("Label printer", "00:11:22:33:44:55");
        ConnMoreDevicesActivity settings = Robolectric.buildActivity(ConnMoreDevicesActivity.class).setup().get();
        ((ListView) settings.findViewById(R.id.lv_printer_lists)).performItemClick(null, 0, 0);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvPairedDevices)).performItemClick(null, 0, 0);
        Application app = RuntimeEnvironment.getApplication();
        PrintService service = Robolectric.buildService(PrintService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrintService.class), service.onBind(null));

        ActivityWHPrintLabel receipts = WHScreens.open(ActivityWHHome.class, "打印标签", ActivityWHPrintLabel.class);
        receipts.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(receipts, "RC8201");
        ActivityWHPrintLabelDetail detail = Screen.awaitStarted(ActivityWHPrintLabelDetail.class);
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), "P8132") >= 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = detail.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));

        scan(detail, "M-9999");
        Screen.idleUntil(() -> "条码不是此来货单的".equals(Screen.dialogTitle()));
        for (String model : new String[]{"M8131", "M8132"}) {
            scan(detail, model);
            AlertDialog day = ShadowAlertDialog.getLatestAlertDialog();
            day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            String label = "LB" + model.substring(1) + "-0001";
            Screen.idleUntil(() -> printer.receivedText().contains(label));
        }
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("品番:M8131"));
        assertTrue(tspl, tspl.contains("品番:M8132"));
        assertTrue(tspl, tspl.contains("厂商:广汽配件"));
        assertEquals("P8132", value(WHScreens.posted(server, "whreceipt/ReceiptAndPrintBarcode"), "ProductCode"));
        assertEquals("B", value(WHScreens.posted(server, "whreceipt/ReceiptAndPrintBarcode"), "BoxType"));
    }
}
