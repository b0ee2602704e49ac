/*
 * Checks both printer paths from the printer settings screen, each with a Bluetooth device paired
 * through Printers. A label printer chosen on row 0 opens the print test screen, which must be
 * connected before printing and then sends TSPL text. A receipt printer chosen on row 1 prints
 * through a bound PrintServiceReceipt and must send ESC/POS bytes with GB18030 text. The last test
 * prints with nothing connected and expects the screen's toast.
 */
package com.evlevia.staff.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.ActivityPrintTest;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintServiceReceipt;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.util.DBUtil;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Printers.PackageBroadcasts.class)
public class PrintingTest {

    @After
    public void tearDown() throws Exception {
        // Finishes the screens each test started and closes the database opened with DBUtil's
        // config, so no test leaves a handle open for the next one.
        Screen.finish();
        x.getDb(DBUtil.getDbConfig(RuntimeEnvironment.getApplication())).close();
    }

    @Test
    public void chosenLabelPrinterGetsTheTestLabelAsTspl() throws Exception {
        Printers printer = Printers.pair("Label printer", "00:11:22:33:44:55");
        ConnMoreDevicesActivity settings = Robolectric.buildActivity(ConnMoreDevicesActivity.class).setup().get();
        // Row 0 is the label printer entry; choosePrinter pairs it with the first listed device.
        choosePrinter(settings, 0);
        settings.findViewById(R.id.btnPrint).performClick();
        ActivityPrintTest screen = Screen.awaitStarted(ActivityPrintTest.class);

        // A second of main-looper time lets the screen's delayed start-up work run before the wait
        // on the button text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = screen.findViewById(R.id.btn_connect);
        // The connect button reading 断开 is taken as proof that the connection is up; printing
        // before that would take the not-connected path checked in the last test.
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        screen.findViewById(R.id.btn_print).performClick();

        // The checks cover the TSPL stream piece by piece: page setup at the start, the barcode
        // right after CLS, one text line, and the print, sound and cash-drawer commands at the
        // end, each line ending in CRLF.
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.startsWith("SIZE 75 mm,50 mm\r\nGAP 2 mm,0 mm\r\nDIRECTION 1,0\r\n"));
        assertTrue(tspl, tspl.contains("\r\nCLS\r\nBARCODE 20,40,\"128\",80,0,0,3,6,\"12345678\"\r\n"));
        assertTrue(tspl, tspl.contains("TEXT 20,310,\"TSS24.BF2\",0,1,1,\"收货人：张三\"\r\n"));
        assertTrue(tspl, tspl.endsWith("PRINT 1,1\r\nSOUND 2,100\r\nCASHDRAWER 1,255,255\r\n"));
    }

    @Test
    public void chosenReceiptPrinterGetsTheTestReceiptAsEscPos() throws Exception {
        Printers printer = Printers.pair("Receipt printer", "66:77:88:99:AA:BB");
        ConnMoreDevicesActivity settings = Robolectric.buildActivity(ConnMoreDevicesActivity.class).setup().get();
        choosePrinter(settings, 1);
        // Robolectric creates no service on bindService: the service is created here and its
        // binder handed to the screen's bindService.
        Application app = RuntimeEnvironment.getApplication();
        PrintServiceReceipt service = Robolectric.buildService(PrintServiceReceipt.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PrintServiceReceipt.class), service.onBind(null));
        // The bind that happens after this click gets the binder registered above.
        settings.findViewById(R.id.btnPrintReceipt).performClick();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The wait ends at the first bytes received; the comparison below then demands the whole
        // stream.
        Screen.idleUntil(() -> printer.received().length > 0);

        // The expected stream is two GB18030 lines, the title and then the line that names the
        // paired address, wrapped in the ESC/POS commands the service writes around them.
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(new byte[]{0x1B, 0x40, 0x1B, 0x61, 1});
        expected.write("打印测试".getBytes("GB18030"));
        expected.write(new byte[]{0x0A, 0x1B, 0x61, 0});
        expected.write("小票打印机: 66:77:88:99:AA:BB".getBytes("GB18030"));
        expected.write(new byte[]{0x1B, 0x64, 3});
        assertArrayEquals(expected.toByteArray(), printer.received());
    }

    @Test
    public void printingWithNoPrinterConnectedShowsTheScreensMessage() {
        ActivityPrintTest screen = Robolectric.buildActivity(ActivityPrintTest.class).setup().get();
        // Nothing was paired or connected, so the screen must refuse and say so.
        screen.findViewById(R.id.btn_print).performClick();
        assertEquals("打印机未连接！！！", Screen.toast());
    }

    /** Picks the first paired device for the given row (0 label, 1 receipt printer). */
    private static void choosePrinter(ConnMoreDevicesActivity settings, int row) {
        ListView printers = settings.findViewById(R.id.lv_printer_lists);
        printers.performItemClick(null, row, row);
        ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.lvPairedDevices);
        devices.performItemClick(null, 0, 0);
    }
}
