/*
 * Covers waybill label printing in 通用标签. The test pairs a fake label printer, binds PrintService
 * to a built instance, connects from the screen and searches waybills. Printing with rdo_sum and
 * no row selected is refused before anything is sent, while rdo_sum_only prints a label naming the
 * waybill and destination. A three-piece waybill then gets its piece rows from the server, prints
 * one label per piece and gains a fourth through btn_addbarcode. A separate test checks that
 * adding a piece before any search is refused with a dialog.
 */
package com.evlevia.staff.subawb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/** 单号打印 of 通用标签 (ActivityPrintCommonHome). */
@RunWith(RobolectricTestRunner.class)
public class PrintCommonTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void waybillLabelsAreFoundAndTheSumLabelReachesTheLabelPrinter() throws Exception {
        Printers printer = Printers.pair("Label printer", "00:11:22:33:44:55");
        Application app = RuntimeEnvironment.getApplication();
        SPUtil.saveMacToDB(app, 0, "00:11:22:33:44:55");
        PrintService service = Robolectric.buildService(PrintService.class).create().get();
        // Any bindService call for PrintService receives this instance's binder, so the screen's
        // connection reaches the fake printer.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrintService.class), service.onBind(null));
        server.login("1001", "123456");
        ActivityPrintCommon screen = HomeMenu.open(ActivityPrintCommonHome.class, "通用标签", "单号打印", ActivityPrintCommon.class);
        TextView connect = screen.findViewById(R.id.btn_connect);
        // This screen connects only when the connect button is clicked, and the looper is then
        // advanced so the button can turn to 断开.
        connect.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));

        ((EditText) screen.findViewById(R.id.field_barcode)).setText("AW6221");
        screen.findViewById(R.id.btn_search).performClick();
        // The search for AW6221 is expected to return two rows.
        Screen.idleUntil(() -> HomeMenu.rows(screen.findViewById(R.id.pull_refresh_list)).size() == 2);
        ((RadioButton) screen.findViewById(R.id.rdo_sum)).setChecked(true);
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> "请选择要打印的记录".equals(Screen.dialogMessage()));
        // The printer has received no bytes, so the refusal happens before any job is sent.
        assertTrue(printer.received().length == 0);

        ((RadioButton) screen.findViewById(R.id.rdo_sum_only)).setChecked(true);
        screen.findViewById(R.id.btn_print).performClick();
        // TSPL jobs end with a PRINT command, so its appearance means the label has been sent.
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT"));
        String tspl = printer.receivedText();
        // The waybill number appears in quotes, as a TSPL text argument.
        assertTrue(tspl, tspl.contains("\"AW6221\""));
        assertTrue(tspl, tspl.contains("北京"));

        // 生成子单号: a waybill of 3 pieces gets its piece rows from the server, and they print; 追加子单 adds a fourth.
        ((EditText) screen.findViewById(R.id.field_barcode)).setText("AW35401");
        screen.findViewById(R.id.btn_search).performClick();
        PullToRefreshListView list = screen.findViewById(R.id.pull_refresh_list);
        // The wait covers both the single row and btn_genbarcode becoming enabled, which happens
        // once the search result is in.
        Screen.idleUntil(() -> HomeMenu.rows(list).size() == 1 && screen.findViewById(R.id.btn_genbarcode).isEnabled());
        screen.findViewById(R.id.btn_genbarcode).performClick();
        Screen.idleUntil(() -> HomeMenu.rows(list).size() == 3);
        assertEquals("AW35401001|AW35401002|AW35401003", HomeMenu.cell(list, 0, R.id.field_barcode) + "|"
                + HomeMenu.cell(list, 1, R.id.field_barcode) + "|" + HomeMenu.cell(list, 2, R.id.field_barcode));
        ((RadioButton) screen.findViewById(R.id.rdo_sum_none)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.chk_all)).setChecked(true);
        // Records how much text the printer already holds, so later checks look only at the new
        // output.
        int printed = tspl.length();
        screen.findViewById(R.id.btn_print).performClick();
        // Splitting with limit -1 keeps trailing empty parts, so three "PRINT " commands give four
        // parts, one label per piece.
        Screen.idleUntil(() -> printer.receivedText().substring(printed).split("PRINT ", -1).length == 4);
        String pieces = printer.receivedText().substring(printed);
        for (String piece : Arrays.asList("AW35401001", "AW35401002", "AW35401003")) assertTrue(pieces, pieces.contains(piece));
        screen.findViewById(R.id.btn_addbarcode).performClick();
        Screen.idleUntil(() -> HomeMenu.rows(list).size() == 4);
        // The appended piece continues the sequence at 004 and is listed last.
        assertEquals("AW35401004", HomeMenu.cell(list, 3, R.id.field_barcode));
    }

    @Test
    public void addingABarcodeBeforeAnyWaybillIsFoundIsRefused() {
        server.login("1001", "123456");
        ActivityPrintCommon screen = HomeMenu.open(ActivityPrintCommonHome.class, "通用标签", "单号打印", ActivityPrintCommon.class);
        screen.findViewById(R.id.btn_addbarcode).performClick();
        // With no waybill found yet, adding a barcode is refused with this dialog message.
        Screen.idleUntil(() -> "没有记录，请见查单号是否正确".equals(Screen.dialogMessage()));
    }
}
