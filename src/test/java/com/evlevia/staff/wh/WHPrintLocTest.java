package com.evlevia.staff.wh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** 打印库位: choose house and area, pick one of its locations and print its label. */
@RunWith(RobolectricTestRunner.class)
public class WHPrintLocTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void closePrinters() {
        DeviceConnFactoryManager.closeAllPort();
    }

    @Test
    public void thePickedLocationOfTheAreaIsPrintedAsItsLabel() throws Exception {
        server.login("1001", "123456");
        Printers printer = Printers.pair("Label printer", "00:11:22:33:44:55");
        ConnMoreDevicesActivity settings = Robolectric.buildActivity(ConnMoreDevicesActivity.class).setup().get();
        ((ListView) settings.findViewById(R.id.lv_printer_lists)).performItemClick(null, 0, 0);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvPairedDevices)).performItemClick(null, 0, 0);
        Application app = RuntimeEnvironment.getApplication();
        PrintService service = Robolectric.buildService(PrintService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrintService.class), service.onBind(null));

        ActivityWHPrintLoc screen = Robolectric.buildActivity(ActivityWHPrintLoc.class,
                new Intent(app, ActivityWHPrintLoc.class).putExtra("txt_item_text", "打印库位")).setup().get();
        Spinner house = screen.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> house.getCount() > 1);
        long settle = System.currentTimeMillis() + 1000; // the placeholder's areas and locations
        Screen.idleUntil(() -> System.currentTimeMillis() > settle);
        for (int i = 0; i < house.getCount(); i++) {
            if ("广汽一号库".equals(house.getItemAtPosition(i).toString())) house.setSelection(i);
        }
        WHScreens.clickRow(screen, "K0102");
        Spinner area = screen.findViewById(R.id.spinner_parent);
        Screen.idleUntil(() -> area.getSelectedItem() != null);
        assertEquals("A区", area.getSelectedItem().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("地区仓:广汽一号库  分仓:"));
        assertTrue(tspl, tspl.contains("区域:A区"));
        assertTrue(tspl, tspl.contains("\"K0102\""));
        assertTrue(tspl, tspl.contains("库位:K0102"));
    }
}
