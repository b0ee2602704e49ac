/*
 * Drives the stock search screen from the warehouse home against the test server. A search with
 * nothing entered is refused. A scanned location fills the location field and lists its stock, and
 * a goods code scanned next narrows both the list and its total. The other two tests point the app
 * at an address that cannot answer, leave the list or detail screen while its loads are pending,
 * and expect no dialog afterwards.
 */
package com.evlevia.staff.warehouse;

import static com.evlevia.staff.wh.WHScreens.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 库存查询: a scanned location lists its stock, a goods code scanned after it narrows the list. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseStockSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aScannedLocationListsItsStockAndAGoodsCodeNarrowsIt() {
        server.login("1001", "123456");
        ActivityWarehouseStockSearch screen = WHScreens.open(ActivityWarehouseHome.class, "库存查询",
                ActivityWarehouseStockSearch.class);
        TextView sum = screen.findViewById(R.id.field_sumqty);

        // Searching with neither a location nor a goods code is refused with this dialog title.
        screen.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> "库位或者品番号必须有一个不为空".equals(Screen.dialogTitle()));

        // The scan waits until the screen's partCodeRules have loaded, so the code is handled with
        // them in place.
        Screen.idleUntil(() -> !screen.partCodeRules.isEmpty());
        scan(screen, "K0301");
        assertEquals("K0301", ((TextView) screen.findViewById(R.id.field_containercode)).getText().toString());
        Screen.idleUntil(() -> "10".equals(sum.getText().toString()));
        assertTrue(WHScreens.rowWith(WHScreens.list(screen), "空气滤芯") >= 0);

        // K0301 totals 10. After G8602 the total drops to 6, the 空气滤芯 row leaves and 火花塞 stays, so
        // the second code narrows the location's list rather than replacing it.
        scan(screen, "G8602");
        Screen.idleUntil(() -> "6".equals(sum.getText().toString()));
        assertEquals(-1, WHScreens.rowWith(WHScreens.list(screen), "空气滤芯"));
        assertTrue(WHScreens.rowWith(WHScreens.list(screen), "火花塞") >= 0);
    }

    @Test
    public void aLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        // Both server addresses point at port 1 of the local host, so every load fails.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Robolectric.buildActivity(ActivityWarehouseStockSearch.class).create().get().finish(); // its loads are still on their way
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    @Test
    public void aProductsLabelsLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWarehouseStockSearchDetail.class)
                .putExtra("ContainerCode", "K0301").putExtra("ProductCode", "P8601");
        Robolectric.buildActivity(ActivityWarehouseStockSearchDetail.class, intent).create().get().finish(); // its load is still on its way
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
