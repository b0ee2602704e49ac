/*
 * Runs both box-scan flows, 入库 and 出库, through one shared routine, and checks that both entry
 * screens stay quiet when a load fails after they close. boxScan goes from the main menu to the
 * box-scan home and then to the chosen order list. It searches and opens the listed order. On the
 * detail screen it scans a box code, then an unknown code, then two goods codes, saving after each
 * goods code. Afterwards it reads back the requests the test server recorded and keeps those whose
 * path ends in the given verb. rows and scan are small helpers shared by boxScan.
 */
package com.evlevia.staff.wms;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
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

import java.util.ArrayList;
import java.util.List;

/** WMS 通用扫描 (入库扫描 / 出库扫描): open a source order, scan a box, then its products one by one. */
@RunWith(RobolectricTestRunner.class)
public class WmsCommonBoxScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scanInPutsEachFoundProductIntoTheBox() {
        boxScan(ActivityWmsCommonBoxScanIn.class, ActivityWmsCommonBoxScanInDetail.class, "/ScanIn");
    }

    @Test
    public void scanOutTakesEachFoundProductOutOfTheBox() {
        boxScan(ActivityWmsCommonBoxScanOut.class, ActivityWmsCommonBoxScanOutDetail.class, "/ScanOut");
    }

    @Test
    public void aBusinessLoadThatFailsAfterEitherScreenIsLeftShowsNoDialog() {
        // Both server addresses point at loopback port 1, so the business-list request that the
        // entry screen starts cannot succeed.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        for (Class<? extends Activity> entry : List.of(ActivityWmsCommonBoxScanIn.class, ActivityWmsCommonBoxScanOut.class)) {
            Robolectric.buildActivity(entry).create().get().finish(); // its business list is still on its way
            // Screen.finish runs after the activity is already finished, so the failing load can
            // complete after the screen has gone. The null dialog title then shows that this
            // failure opened nothing.
            Screen.finish();
            // The class's simple name is the assertion message, so a failure names the screen that
            // showed a dialog.
            assertNull(entry.getSimpleName(), Screen.dialogTitle());
        }
    }

    private void boxScan(Class<? extends Activity> entry, Class<? extends Activity> detailClass, String verb) {
        ActivityWMSCommonBoxScanHome home = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWMSCommonBoxScanHome.class);
        Activity orders = WmsMenus.click(home, entry);
        orders.findViewById(R.id.btn_search).performClick();
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Two data rows, counted without header or footer views, mean the search result has
        // landed.
        Screen.idleUntil(() -> rows(list) == 2);
        // A freshly built view for adapter position 1 is passed with 1 as both position and id,
        // which reaches the list's item-click listener as a real tap would.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        Activity detail = Screen.awaitStarted(detailClass);
        assertEquals("CS7591", text(detail, R.id.field_sourceorderno));
        scan(detail, "BX7591");
        assertEquals("BX7591", text(detail, R.id.field_boxno));
        // XX999 is not a known code, and the dialog title checked next is how the detail screen
        // reports it.
        scan(detail, "XX999");
        Screen.idleUntil(() -> Screen.dialogTitle() != null);
        assertEquals("获取数据失败994", Screen.dialogTitle());

        ListView scanned = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        for (String code : new String[] {"G7591", "G7592"}) {
            scan(detail, code);
            // The expected SKU comes from the scanned code without its first letter, e.g. "G7591"
            // becomes "7591", giving "SKU-7591".
            String sku = "SKU-" + code.substring(1);
            // Saving only after the SKU field fills ensures the save acts on the product just
            // looked up.
            Screen.idleUntil(() -> sku.equals(text(detail, R.id.field_sku)));
            detail.findViewById(R.id.btn_save).performClick();
            // The cleared SKU field marks the save as done, so the next scan cannot overlap it.
            Screen.idleUntil(() -> "".equals(text(detail, R.id.field_sku)));
        }
        assertEquals(2, rows(scanned));
        // The row at adapter position 1 holds the second product saved, SKU-7592.
        assertEquals("SKU-7592", ((TextView) scanned.getAdapter().getView(1, null, scanned).findViewById(R.id.field_sku)).getText().toString());

        List<JSONObject> posted = new ArrayList<>();
        for (JSONObject request : server.server().requests()) {
            // Only requests whose path ends with the verb are kept, e.g. ".../ScanIn" for the 入库
            // flow, so lookups and list loads are ignored.
            if (request.getString("path").endsWith(verb)) posted.add(request.getJSONObject("params"));
        }
        assertEquals(2, posted.size());
        for (JSONObject scan : posted) {
            assertEquals("B01", scan.getString("BusinessID"));
            assertEquals("CS7591", scan.getString("SourceOrderNo"));
            assertEquals("BX7591", scan.getString("BoxNo"));
        }
        // Posts keep scan order, so the first one is for G7591.
        assertEquals("SKU-7591", posted.get(0).getString("SKU"));
    }

    private static int rows(ListView list) {
        // Header and footer views are subtracted. For example, an adapter count of 3 with one
        // header and no footer gives 2 data rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Sets the barcode field and sends an Enter key-down, which is the event the screen treats as
     * the end of a scan.
     */
    private static void scan(Activity screen, String code) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
