package com.evlevia.staff.warehouse;

import static com.evlevia.staff.warehouse.WarehouseProductPrintLabelTest.awaitConnected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 合箱: scan the new box type, then the boxes to merge into the first one, save and print the merged box's label. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseBoxMergeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void closePrinters() {
        DeviceConnFactoryManager.closeAllPort();
    }

    @Test
    public void scannedBoxesAreMergedIntoOneBoxWhoseLabelIsPrinted() throws Exception {
        server.login("1001", "123456");
        Printers printer = Printers.labelPrinter();
        ActivityWarehouseBoxMerge screen = WHScreens.open(ActivityWarehouseHome.class, "合箱", ActivityWarehouseBoxMerge.class);

        Screen.scan(screen, R.id.field_boxno, "ZX3");
        assertEquals("ZX3", ((TextView) screen.findViewById(R.id.field_boxtypecode)).getText().toString());
        Screen.scan(screen, R.id.field_boxno, "BX0000");
        Screen.idleUntil(() -> "获取数据失败".equals(Screen.dialogTitle()));
        for (String box : new String[]{"BX8681", "BX8682"}) {
            Screen.scan(screen, R.id.field_boxno, box);
            Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(screen), box) >= 0);
        }

        awaitConnected(screen.findViewById(R.id.btn_connect));
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1"));
        List<JSONObject> merges = server.server().records("wh/box/MergeBox");
        assertEquals("BX8681,BX8682", merges.get(0).getString("BoxNos"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("客户 一汽客户"));
        assertTrue(tspl, tspl.contains("\"BX8681\""));
        assertEquals(-1, WHScreens.rowWith(WHScreens.list(screen), "BX8681"));
    }
}
