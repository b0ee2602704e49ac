/*
 * Opens the tyre binding screen from the cargo home and scans an unknown stock barcode, then two
 * stock-and-tyre pairs. It then checks what the fake server recorded under the binding path.
 */
package com.evlevia.staff.cargo;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 轮胎绑定: a scanned stock barcode shows its tyre, and the next scan (the tyre's own code) is bound to it. */
@RunWith(RobolectricTestRunner.class)
public class CargoBindingsBarcodeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachTyreCodeIsBoundToTheStockBarcodeScannedBeforeIt() {
        ActivityCargoBindingsBarcode screen = Menus.click(Menus.openFromMain(server, ActivityCargoHome.class), ActivityCargoBindingsBarcode.class);

        // A barcode the server doesn't know shows its answer and loads nothing.
        Screen.scan(screen, R.id.field_scanbarcode, "TB14999");
        // Waiting on the title makes sure the failed lookup has finished before the fields are
        // checked.
        Screen.idleUntil(() -> "获取数据失败994".equals(Screen.dialogTitle()));
        assertEquals("404:未找到数据", Screen.dialogMessage());
        assertEquals("", Screen.text(screen, R.id.field_barcode));

        // Each pair holds a numeric suffix and its expected model. "TB" plus the suffix is the
        // stock barcode and "DOT" plus the suffix is the tyre code. For example, TB14081 shows
        // K14001, and then DOT14081 is bound to it.
        String[][] tyres = {{"14081", "K14001"}, {"14082", "K14002"}};
        for (String[] tyre : tyres) {
            Screen.scan(screen, R.id.field_scanbarcode, "TB" + tyre[0]);
            Screen.idleUntil(() -> ("TB" + tyre[0]).equals(Screen.text(screen, R.id.field_barcode)));
            assertEquals(tyre[1], Screen.text(screen, R.id.field_model));
            // Spaces and line ends the scanner adds are dropped from the tyre code.
            Screen.scan(screen, R.id.field_scanbarcode, " DOT" + tyre[0] + "\r");
            // An emptied barcode field marks the binding as done, so the next pair's stock scan
            // starts from a clear form.
            Screen.idleUntil(() -> Screen.text(screen, R.id.field_barcode).isEmpty());
        }
        // The records appear in request order, so index 0 is the first pair.
        List<JSONObject> bound = server.server().records("cargo/barcode/Bindingsbarcode");
        assertEquals(2, bound.size());
        assertEquals("TB14081", bound.get(0).getString("barcode"));
        assertEquals("DOT14081", bound.get(0).getString("tyrecode"));
        assertEquals("TB14082", bound.get(1).getString("barcode"));
        assertEquals("DOT14082", bound.get(1).getString("tyrecode"));
        // The last binding leaves the model field cleared as well as the barcode field.
        assertEquals("", Screen.text(screen, R.id.field_model));
    }
}
