package com.evlevia.staff.subawb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** 单号打印 of 通用标签 (ActivityPrintCommonHome). */
@RunWith(RobolectricTestRunner.class)
public class PrintCommonTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void closePrinters() {
        DeviceConnFactoryManager.closeAllPort();
    }

    @Test
    public void waybillLabelsAreFoundAndTheSumLabelReachesTheLabelPrinter() throws Exception {
        Printers printer = Printers.pair("Label printer", "00:11:22:33:44:55");
        Application app = RuntimeEnvironment.getApplication();
        SPUtil.saveMacToDB(app, 0, "00:11:22:33:44:55");
        PrintService service = Robolectric.buildService(PrintService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrintService.class), service.onBind(null));
        server.login("1001", "123456");
        ActivityPrintCommon screen = HomeMenu.open(ActivityPrintCommonHome.class, "通用标签", "单号打印", ActivityPrintCommon.class);
        TextView connect = screen.findViewById(R.id.btn_connect);
        connect.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));

        ((EditText) screen.findViewById(R.id.field_barcode)).setText("AW6221");
        screen.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> HomeMenu.rows(screen.findViewById(R.id.pull_refresh_list)).size() == 2);
        ((RadioButton) screen.findViewById(R.id.rdo_sum)).setChecked(true);
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> "请选择要打印的记录".equals(Screen.dialogMessage()));
        assertTrue(printer.received().length == 0);

        ((RadioButton) screen.findViewById(R.id.rdo_sum_only)).setChecked(true);
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("\"AW6221\""));
        assertTrue(tspl, tspl.contains("北京"));
    }
}
