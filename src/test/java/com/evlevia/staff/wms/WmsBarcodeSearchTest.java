/*
 * Opens the barcode search screen through WmsMenus from the main screen and scans through the
 * local helper, which fills the barcode field and sends Enter. An unknown barcode must raise the
 * fetch-failed dialog. A known barcode fills the status, SKU, supplier and location fields and a
 * history list of two entries. History rows are counted without the pull-to-refresh list's header
 * and footer views.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WMS 标签查询: a scanned barcode shows its product, place and history; an unknown one is refused. */
@RunWith(RobolectricTestRunner.class)
public class WmsBarcodeSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aScannedBarcodeShowsItsDetailsAndHistory() {
        ActivityWmsBarcodeSearch screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsBarcodeSearch.class);
        scan(screen, "NO-SUCH");
        // Waiting for any dialog and then comparing its title makes a wrong title fail with both
        // values shown, instead of timing out.
        Screen.idleUntil(() -> Screen.dialogTitle() != null);
        assertEquals("获取数据失败", Screen.dialogTitle());

        scan(screen, "WB7501");
        ListView history = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The adapter count includes header and footer views; subtracting them leaves the two
        // history rows.
        Screen.idleUntil(() -> history.getAdapter().getCount() - history.getHeaderViewsCount() - history.getFooterViewsCount() == 2);
        assertEquals("WB7501", text(screen, R.id.field_scanresult));
        assertEquals("已入库", text(screen, R.id.field_status_find));
        assertEquals("205/55R16/91V", text(screen, R.id.field_skuinfo_find));
        assertEquals("供应商甲(S01)", text(screen, R.id.field_supplier_find));
        assertEquals("K0101", text(screen, R.id.field_containercode_find));
        // Position 2 is an adapter position, so it counts any header view ahead of the history
        // rows.
        assertEquals("上架", ((TextView) history.getAdapter().getView(2, null, history).findViewById(R.id.field_actiontype)).getText().toString());
    }

    /**
     * Sets the text, then sends only an Enter key-down, which is what submits the scan.
     */
    private static void scan(Activity screen, String code) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
