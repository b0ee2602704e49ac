/*
 * Tests direct put-away: a scanned location fills the container field, and each item scanned and
 * saved posts a mallinventory/ScanInDirect request carrying the chosen business, barcode, location
 * and quantity. Scans are refused until a business is chosen, and saving with no barcode is
 * refused without stopping later scans. The last test cuts the network, finishes the screen before
 * its businesses load and expects no dialog.
 */
package com.evlevia.staff.mall;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.testing.Screen.text;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.wms.WmsMenus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** 直接上架: scan a location, then each item of the chosen business, and post it straight into stock there. */
@RunWith(RobolectricTestRunner.class)
public class MallInDirectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedItemsArePutStraightIntoTheScannedLocation() {
        ActivityMallInDirect screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityMallHome.class), ActivityMallInDirect.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        // Waits for three business entries; setSelection(1) later picks the one posted as B01.
        Screen.idleUntil(() -> business.getCount() == 3);

        scan(screen, R.id.field_scanbarcode, "K0101");
        assertEquals("K0101", text(screen, R.id.field_containercode));
        // An item scanned before a business is chosen is answered with a dialog instead of being
        // taken.
        scan(screen, R.id.field_scanbarcode, "MB13001");
        Screen.idleUntil(() -> "请选择业务".equals(Screen.dialogTitle()));
        // A save refused for want of a barcode leaves later scans working.
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "请扫描条码".equals(Screen.dialogTitle()));
        business.setSelection(1);

        // Each code is saved only after the barcode field shows it, and the current count rises to
        // 1 and then 2.
        for (String code : new String[]{"MB13001", "MB13002"}) {
            scan(screen, R.id.field_scanbarcode, code);
            Screen.idleUntil(() -> code.equals(text(screen, R.id.field_barcode)));
            screen.findViewById(R.id.btn_save).performClick();
            String count = code.equals("MB13001") ? "1" : "2";
            Screen.idleUntil(() -> count.equals(text(screen, R.id.field_currentpcs)));
        }
        List<JSONObject> posted = scans();
        assertEquals(2, posted.size());
        assertEquals("B01", value(posted.get(0), "BusinessID"));
        assertEquals("MB13001", value(posted.get(0), "Barcode"));
        assertEquals("K0101", value(posted.get(0), "ContainerCode"));
        assertEquals("1", value(posted.get(0), "Qty"));
        assertEquals("MB13002", value(posted.get(1), "Barcode"));
        ListView rows = WHScreens.list(screen);
        // The later scan sits at row 1 and the earlier one at row 2, so new scans go above older
        // ones.
        assertEquals(1, WHScreens.rowWith(rows, "MB13002"));
        assertEquals(2, WHScreens.rowWith(rows, "MB13001"));
    }

    private List<JSONObject> scans() {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : server.server().requests()) {
            // Matches the path without regard to case.
            if (r.getString("path").equalsIgnoreCase("mallinventory/ScanInDirect")) found.add(r.getJSONObject("params"));
        }
        return found;
    }

    @Test
    public void businessesThatFailToLoadAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        // Both addresses point at port 1 on the local host, so the business load fails.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMallInDirect.class);
        // Only create() runs before finish(), so the load fails after the screen has gone.
        Robolectric.buildActivity(ActivityMallInDirect.class, intent).create().get().finish(); // left before it loaded
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
