/*
 * Checks the stock search: scanning a location lists its stock and sums it, and a search that
 * finds nothing shows a zero sum and no rows. A second test builds the parts2 stock detail with
 * the server address pointed at a closed port. It then closes the screen before the load can
 * answer, and checks that no dialog is shown.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class PartsStockSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsTheStockOfALocationAndSumsIt() {
        ActivityPartsStockSearch screen = PartsScreens.open(server, ActivityPartsStockSearch.class);
        Screen.settle();
        ListView rows = PartsPickOrderTest.rows(screen, R.id.pull_refresh_list);
        TextView sum = screen.findViewById(R.id.field_sumqty);
        PartsScreens.scan(screen, R.id.field_containercode, "K0303");
        // Location K0303 has two stock rows whose quantities total 12.
        Screen.idleUntil(() -> "12".equals(sum.getText().toString()));
        assertEquals(2, Screen.rows(rows));

        ((TextView) screen.findViewById(R.id.field_containercode)).setText("");
        PartsScreens.scan(screen, R.id.field_goodscode, "NOSUCHPART");
        Screen.idleUntil(() -> "0".equals(sum.getText().toString()));
        assertEquals(0, Screen.rows(rows));
    }

    /** parts2's stock detail, which the host starts: a search that fails after the screen is left shows nothing. */
    @Test
    public void aStockDetailThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        server.login("1001", "123456");
        // Port 1 on the local host takes no connections, so every request from here on fails.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.evlevia.staff.parts2.ActivityPartsStockSearchDetail.class)
                .putExtra("ContainerCode", "K0303").putExtra("ProductCode", "P9401");
        // Only create() runs before finish(), so the screen is closed while its first request is
        // still pending.
        Robolectric.buildActivity(com.evlevia.staff.parts2.ActivityPartsStockSearchDetail.class, intent).create().get().finish(); // left before it loaded
        // Runs the pending work, including the failed request; a dialog opened by that failure
        // would make the next assertion fail.
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
