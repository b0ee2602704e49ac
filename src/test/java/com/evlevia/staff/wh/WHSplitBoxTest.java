/*
 * Robolectric tests of the label-splitting (标签拆箱) screen, run against the fake server that
 * ServerRule provides. The main test logs in, opens the screen from the warehouse home menu and
 * waits for the label printer to connect. It then scans an unknown label and a known one, saves a
 * split on the add screen and checks the body posted to the server. After handing a result back,
 * it waits for the list to reload and prints every split label. The other two tests cover printing
 * with no printer configured, and both bind screens failing once the server cannot be reached.
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.testing.Screen.text;
import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** 标签拆箱: a scanned label shows its split records, a new split into another packing is saved, and the split labels print. */
@RunWith(RobolectricTestRunner.class)
public class WHSplitBoxTest {
    /**
     * JUnit builds a new rule for each test, so every test starts with the server's seeded
     * records. Its request log, read back through posted and requests(), holds only that test's
     * calls.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aScannedLabelIsSplitIntoTheChosenPackingAndItsSplitLabelsPrint() throws Exception {
        server.login("1001", "123456");
        // The label printer is set up before the screen opens; the second test skips this and so
        // has no port configured.
        Printers printer = Printers.labelPrinter();

        ActivityWHSplitBox screen = WHScreens.open(ActivityWHHome.class, "标签拆箱", ActivityWHSplitBox.class);
        // Gives the screen a second on the main looper to start connecting. The button text
        // starting with 断开 (disconnect) is the sign that the printer is connected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        Screen.settle(); // the businesses

        // A label the server does not know ends in the failure dialog. The test waits for that
        // dialog before the known label is scanned.
        scan(screen, "LB-99999");
        Screen.idleUntil(() -> "获取数据失败994".equals(Screen.dialogTitle()));
        // The scanned text "LB-10071;P10071" is later posted as Barcode "LB10071", so the screen
        // derives the label code from the raw scan.
        scan(screen, "LB-10071;P10071");
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(screen), "SB10071-2") >= 0);
        assertEquals("M10071", text(screen, R.id.field_model));

        screen.findViewById(R.id.btn_split).performClick();
        ActivityWHSplitBoxAdd add = Screen.awaitStarted(ActivityWHSplitBoxAdd.class);
        Spinner packing = add.findViewById(R.id.spinner_boxtypendunit);
        // The packing spinner loads on its own, and so does the business spinner. Saving before
        // both have filled in would post incomplete choices.
        Screen.idleUntil(() -> packing.getCount() == 2);
        Screen.idleUntil(() -> ((Spinner) add.findViewById(R.id.spinner_bussiness)).getCount() > 1);
        // The default packing "C/5" is saved below as BoxTypeNew "C" and QtyInUintNew 5.
        assertEquals("C/5", packing.getSelectedItem().toString());
        add.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "保存成功".equals(Screen.dialogTitle()));
        // The negative button of the 保存成功 dialog dismisses it, and the add screen then finishes
        // itself.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.idleUntil(add::isFinishing);
        JSONObject saved = WHScreens.posted(server, "whsplitboxrecord/Add");
        assertEquals("LB10071", value(saved, "Barcode"));
        assertEquals("C", value(saved, "BoxTypeNew"));
        assertEquals(5, value(saved, "QtyInUintNew"));
        // Hands the add screen's result back as RESULT_CANCELED. The wait below counts
        // checkByBarcode calls: a third one shows the list asked the server again after the result
        // came back.
        shadowOf(screen).receiveResult(add.getIntent(), Activity.RESULT_CANCELED, null);
        Screen.idleUntil(() -> server.server().requests().stream()
                .filter(r -> r.getString("path").equalsIgnoreCase("whsplitboxrecord/checkByBarcode")).count() == 3);

        // Printing all labels sends TSPL text to the fake printer. Once the last split label is in
        // it, the rest of the job has arrived too.
        screen.findViewById(R.id.btn_printall).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("SB10071-2"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("SB10071-1"));
        assertTrue(tspl, tspl.contains("器具:C"));
        assertTrue(tspl, tspl.contains("品番:M10071"));
    }

    /**
     * No Printers is set up here, so no printer port has been configured.
     */
    @Test
    public void withNoPrinterChosenPrintingAsksForThePrinterSettings() {
        server.login("1001", "123456");
        ActivityWHSplitBox screen = WHScreens.open(ActivityWHHome.class, "标签拆箱", ActivityWHSplitBox.class);
        Screen.settle(); // the businesses
        scan(screen, "LB-10071;P10071");
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(screen), "SB10071-2") >= 0);

        // Counts the toasts before the click so that exactly the two the print button shows are
        // measured, the last being the port-settings prompt.
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.btn_printall).performClick();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("请先配置好端口信息", Screen.toast());
    }

    /** The bind screens the split list opens for one new label or for all of them. */
    @Test
    public void bindingsThatFailAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        // Both bind screens get the same label, model and old and new box types, then save a
        // supplier QR code.
        for (Class<? extends Activity> screen : Arrays.asList(ActivityWHSplitBoxBind.class, ActivityWHSplitBoxBindMulti.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Barcode", "SB10071-1")
                    .putExtra("Model", "M10071").putExtra("BoxType", "A").putExtra("BoxTypeNew", "C");
            Activity bind = Robolectric.buildActivity(screen, intent).setup().get();
            // The server is moved to a closed local port after setup, so the save request is
            // refused.
            SPUtil.setServer(bind, true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
            ((EditText) bind.findViewById(R.id.field_bind_supplierqrcode)).setText("QR10071");
            bind.findViewById(R.id.btn_save).performClick();
            // The screen is finished before the refusal is handled. Screen.finish then lets the
            // pending work run, and no dialog may appear; the class name in the assertion message
            // shows which screen failed.
            bind.finish();
            Screen.finish();
            assertNull(screen.getSimpleName(), Screen.dialogTitle());
        }
    }
}
