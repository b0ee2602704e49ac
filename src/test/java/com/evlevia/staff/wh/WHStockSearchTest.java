/*
 * Robolectric tests of the stock search (库存查询) screen against the fake server. The main test
 * checks that searching with nothing entered is refused. It then scans location K1051, expects its
 * two products with a total of 8 and none of K0101's stock, and opens P10501's row to see only
 * that product's labels at that location. The two other tests point the app at an unreachable
 * server, leave the list or the detail screen before its load fails, and expect no dialog.
 */
package com.evlevia.staff.wh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

/** 库存查询: a scanned location lists its stock with the total, and a product's row lists its labels there. */
@RunWith(RobolectricTestRunner.class)
public class WHStockSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aScannedLocationListsItsStockAndEachProductItsLabels() {
        server.login("1001", "123456");
        ActivityWHStockSearch screen = WHScreens.open(ActivityWHHome.class, "库存查询", ActivityWHStockSearch.class);
        // Searching with neither a location nor a product code gives the validation dialog, not a
        // request.
        screen.findViewById(R.id.btn_search).performClick();
        Screen.idleUntil(() -> "库位或者品番号必须有一个不为空".equals(Screen.dialogTitle()));

        EditText field = screen.findViewById(R.id.field_barcode);
        TextView location = screen.findViewById(R.id.field_containercode);
        // a location is taken once the container code rules have arrived
        Screen.idleUntil(() -> {
            field.setText("K1051");
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            return location.getText().toString().equals("K1051");
        });
        ListView stock = WHScreens.list(screen);
        TextView sum = screen.findViewById(R.id.field_sumqty);
        // The total of 8 is the sum over the location's stock rows. The rows are checked only
        // after it shows, so the list is loaded.
        Screen.idleUntil(() -> "8".equals(sum.getText().toString()));
        assertTrue(WHScreens.rowWith(stock, "P10501") >= 0);
        assertTrue(WHScreens.rowWith(stock, "P10502") >= 0);
        // K0101 is another location, so its stock must not be listed under K1051.
        assertEquals(-1, WHScreens.rowWith(stock, "K0101"));

        // Clicking the product row starts the detail screen for that product at the scanned
        // location.
        WHScreens.clickRow(screen, "P10501");
        ActivityWHStockSearchDetail detail = Screen.awaitStarted(ActivityWHStockSearchDetail.class);
        ListView labels = WHScreens.list(detail);
        Screen.idleUntil(() -> WHScreens.rowWith(labels, "LB10503") >= 0);
        assertTrue(WHScreens.rowWith(labels, "LB10501") >= 0);
        // LB10504 must not be listed, while LB10501 and LB10503 are.
        assertEquals(-1, WHScreens.rowWith(labels, "LB10504"));
    }

    @Test
    public void aLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        // The server is set on the application before the activity is built, so every load started
        // in create fails.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // Only create runs, not the full setup, and the screen is finished while its requests are
        // still pending.
        ActivityWHStockSearch screen = Robolectric.buildActivity(ActivityWHStockSearch.class).create().get(); // its loads are still on their way
        screen.finish();
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    @Test
    public void aProductsLabelsLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWHStockSearchDetail.class)
                .putExtra("ContainerCode", "K1051").putExtra("ProductCode", "P10501");
        // The detail screen gets a location and a product, starts its label load in create, and is
        // finished before that load can fail.
        Robolectric.buildActivity(ActivityWHStockSearchDetail.class, intent).create().get().finish(); // its load is still on its way
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
