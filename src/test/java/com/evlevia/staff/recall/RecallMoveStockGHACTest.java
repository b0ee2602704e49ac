/*
 * Checks the stock supplier-change screen in three ways: the normal path with autosave on, a
 * supplier lookup that still runs after the business list failed to load, and a load that fails
 * after the screen closed. The main test selects a business, scans the old supplier, and then for
 * each part scans the new supplier followed by the part. It checks the fields the screen fills and
 * the last save it posts. The count helper tallies logged requests for a path, which lets a wait
 * detect exactly one more save.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.CheckBox;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 库存换供应商: scan the old supplier, then per part the new supplier and the part, saved at once. */
@RunWith(RobolectricTestRunner.class)
public class RecallMoveStockGHACTest {
    /**
     * Gives the test its own server and request log; a test can point the app elsewhere to make
     * requests fail.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * With autosave on, each part scan posts a save at once, and the screen then clears the new
     * supplier for the next part.
     */
    @Test
    public void partsChangeToTheScannedSupplier() {
        ActivityRecallMoveStockGHAC screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallMoveStockGHAC.class);
        // The spinner's entry count shows when the businesses have loaded.
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        // Three entries means the business list has arrived; selecting earlier could act on an
        // empty spinner.
        Screen.idleUntil(() -> business.getCount() == 3);
        // Entry 2 is the business that the later post carries as B02.
        business.setSelection(2);
        ((CheckBox) screen.findViewById(R.id.chk_autosave)).setChecked(true);

        // An unknown supplier code fills nothing.
        Screen.scan(screen, R.id.field_barcode, "S99");
        // Waits until the unknown code's lookup has actually been sent.
        Screen.idleUntil(() -> Menus.lastRequest(server, "wh/supplier/checkSupplier") != null);
        // Lets the lookup's answer be handled, so the empty field is checked after that answer and
        // not before it.
        Screen.settle();
        // S99 is not a known supplier, so the old supplier field stays blank.
        assertEquals("", Screen.text(screen, R.id.field_suppliercode));

        // S02 is known: its name and container fill in along with the code.
        Screen.scan(screen, R.id.field_barcode, "S02");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_suppliercode).equals("S02"));
        // Name and container come from the supplier lookup, not from the scan.
        assertEquals("华东配件|K1541", Screen.text(screen, R.id.field_suppliername) + "|"
                + Screen.text(screen, R.id.field_containercode));
        // The second part is written with a hyphen, yet the last post carries "RS15142", so the
        // hyphen is removed before saving.
        for (String part : new String[] {"RS15141", "RS-15142"}) {
            // S15 becomes the new supplier for the part scanned next; it is scanned again before
            // every part.
            Screen.scan(screen, R.id.field_barcode, "S15");
            // The new container K1542 appearing shows that the new supplier lookup has been
            // answered.
            Screen.idleUntil(() -> Screen.text(screen, R.id.field_containercode_new).equals("K1542"));
            // The cage number is filled by the same lookup.
            assertEquals("B7", Screen.text(screen, R.id.field_cagenum));
            // Records the save count before the part scan, so the wait can look for exactly one
            // more save.
            int saved = count("wh/inventory/InventoryChangeSupplier");
            // With autosave on, scanning the part posts the change at once.
            Screen.scan(screen, R.id.field_barcode, part);
            // Both conditions must hold: the save was sent, and the new supplier was cleared so it
            // cannot carry over to the next part.
            Screen.idleUntil(() -> count("wh/inventory/InventoryChangeSupplier") == saved + 1
                    && Screen.text(screen, R.id.field_suppliercode_new).isEmpty());
        }
        // The old supplier stays across parts; only the new one resets.
        assertEquals("S02", Screen.text(screen, R.id.field_suppliercode));
        // The last save is the one for the second part.
        JSONObject posted = Menus.lastRequest(server, "wh/inventory/InventoryChangeSupplier");
        // Expected: the barcode without its hyphen, business B02, supplier S02 to S15, container
        // K1541 to K1542, and quantity 1.
        assertEquals("RS15142|B02|S02>S15|K1541>K1542|1", posted.getString("Barcode") + "|" + posted.getString("BusinessID")
                + "|" + posted.getString("SupplierCode") + ">" + posted.getString("SupplierCodeNew") + "|"
                + posted.getString("ContainerCode") + ">" + posted.getString("ContainerCodeNew") + "|" + posted.getString("Qty"));
    }

    /**
     * The supplier lookup is sent even though the business list failed to load.
     */
    @Test
    public void aSupplierScannedAfterTheBusinessesFailedToLoadIsStillLookedUp() {
        // The home is opened while the server is still reachable.
        ActivityRecallHome home = Menus.openFromMain(server, ActivityRecallHome.class);
        // Loopback port 1 has nothing listening, so every later request fails to connect.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // The screen's business load is sent only after the server was switched, so it fails.
        ActivityRecallMoveStockGHAC screen = Menus.click(home, ActivityRecallMoveStockGHAC.class);
        // This title is the dialog shown when that business load fails.
        Screen.idleUntil(() -> "连接服务器错误992".equals(Screen.dialogTitle()));

        // The supplier is scanned after the business load has already failed.
        Screen.scan(screen, R.id.field_barcode, "S02");
        // A message starting with "loadDataSupplier:" proves the lookup was tried and then failed
        // too.
        Screen.idleUntil(() -> String.valueOf(Screen.dialogMessage()).startsWith("loadDataSupplier:"));
        // The scanned code is still shown as the scan result.
        assertEquals("S02", Screen.text(screen, R.id.field_scanresult));
    }

    /**
     * A load that fails after the activity finished must not open a dialog.
     */
    @Test
    public void aLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        // The server is switched before the activity exists, so its first load fails.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // Only create runs, which sends the business load, and the activity is finished before
        // that load answers.
        Robolectric.buildActivity(ActivityRecallMoveStockGHAC.class).create().get().finish(); // its businesses load is still on its way
        // Runs the outstanding work, so the failed load is handled after the finish.
        Screen.finish();
        // No dialog title means the failure opened nothing.
        assertNull(Screen.dialogTitle());
    }

    /**
     * Counts logged requests to the given path, ignoring slashes and case. For example,
     * "wh/inventory/InventoryChangeSupplier" and "/WH/Inventory/InventoryChangeSupplier" both
     * reduce to the same string, so both are counted.
     */
    private int count(String path) {
        int n = 0;
        // Goes through every request in the log, in the order the log holds them.
        for (JSONObject r : server.server().requests()) {
            // Slashes are removed on both sides, so a leading or trailing slash never breaks a
            // match.
            if (r.getString("path").replace("/", "").equalsIgnoreCase(path.replace("/", ""))) n++;
        }
        return n;
    }
}
