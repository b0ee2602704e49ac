/*
 * Checks the stock search screen. A search with neither a location nor an item is refused with a
 * dialog. Scanning location K0101 lists two rows whose quantities total 7. Scanning an item then
 * narrows the list to one row totalling 4, and the row for MB13002 drops out. The item is scanned
 * as MB-13001 but shown as MB13001.
 */
package com.evlevia.staff.mall;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.wms.WmsMenus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 库存查询: a scanned location lists its stock and sums it; a scanned item narrows the list to that item. */
@RunWith(RobolectricTestRunner.class)
public class MallStockSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aScannedLocationListsItsStockAndAnItemNarrowsIt() {
        ActivityMallStockSearch screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityMallHome.class), ActivityMallStockSearch.class);
        Screen.idleUntil(() -> server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle(); // the location rules' answer
        screen.findViewById(R.id.btn_search).performClick();
        // An empty search is refused with this dialog.
        Screen.idleUntil(() -> "库位或者商品条码必须有一个不为空".equals(Screen.dialogTitle()));

        ListView rows = WHScreens.list(screen);
        scan(screen, R.id.field_scanbarcode, "K0101");
        // field_sumqty shows the total of the listed rows, 7 across the two rows at K0101.
        Screen.idleUntil(() -> "7".equals(text(screen, R.id.field_sumqty)));
        assertEquals("K0101", text(screen, R.id.field_containercode));
        assertEquals(2, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());

        // The scanned item code holds a hyphen, but the barcode field shows it without one.
        scan(screen, R.id.field_scanbarcode, "MB-13001");
        Screen.idleUntil(() -> "4".equals(text(screen, R.id.field_sumqty)));
        assertEquals("MB13001", text(screen, R.id.field_barcode));
        assertEquals(1, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // -1 means no listed row holds MB13002.
        assertEquals(-1, WHScreens.rowWith(rows, "MB13002"));
    }
}
