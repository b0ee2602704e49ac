/*
 * Opens 标签校验 from the warehouse home, scans three labels and checks both the screen and the
 * requests it sent. Known labels show their model and play the success sound, and an unknown one
 * brings the 获取数据失败 dialog.
 */
package com.evlevia.staff.wh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** 标签校验: each scanned label (or the label part of its QR code) is checked against the stock and shown with its model; an unknown one is refused. */
@RunWith(RobolectricTestRunner.class)
public class WHBarcodeVerifyTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachScannedLabelIsCheckedAndAnUnknownOneRefused() {
        server.login("1001", "123456");
        ActivityWHBarcodeVerify screen = WHScreens.open(ActivityWHHome.class, "标签校验", ActivityWHBarcodeVerify.class);

        // A whole semicolon-separated code. Only its first part, LB10501, reaches the server, as
        // checked() shows.
        WHScreens.scan(screen, R.id.field_scanbarcode, "LB10501;P10501;2026-12-01 08:30;S105;M10501");
        Screen.idleUntil(() -> "M10501".equals(Screen.text(screen, R.id.field_model)));
        assertTrue(shadowOf(screen.soundPool).wasResourcePlayed(R.raw.chenggong));
        WHScreens.scan(screen, R.id.field_scanbarcode, "LB10502");
        Screen.idleUntil(() -> "M10502".equals(Screen.text(screen, R.id.field_model)));
        // Both lookups were sent in scan order, and neither raised a dialog.
        assertEquals(List.of("LB10501", "LB10502"), checked());
        assertNull(Screen.dialogTitle());

        WHScreens.scan(screen, R.id.field_scanbarcode, "LB10599");
        Screen.idleUntil(() -> "获取数据失败".equals(Screen.dialogTitle()));
        // The unknown label was still sent, as the third request.
        assertEquals("LB10599", checked().get(2));
    }

    /** The barcodes the screen sent to be checked, in order. */
    private List<String> checked() {
        // Keeps the BarcodeSearch requests in the order the server recorded them, matching the
        // path without regard to case.
        return server.server().requests().stream()
                .filter(r -> r.getString("path").equalsIgnoreCase("whstock/BarcodeSearch"))
                .map(r -> r.getJSONObject("params").getString("Barcode")).collect(Collectors.toList());
    }
}
