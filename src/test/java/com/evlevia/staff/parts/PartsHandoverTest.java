/*
 * Covers the handover screens, each opened directly by intent after a login. The list screen finds
 * a handover by a scanned number, and its row click starts the parts2 detail, which the test
 * builds from that very intent. Boxes scanned on the detail raise the total, and with chk_delflag
 * ticked a scan takes a box off again. The add screen, given a house and a business, must post one
 * whhandover/Add even when save is tapped twice quickly.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.parts2.ActivityPartsHandoverDetail;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PartsHandoverTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void findsAHandoverAndScansBoxesOntoIt() {
        server.login("1001", "123456");
        ActivityPartsHandover list = Robolectric.buildActivity(ActivityPartsHandover.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPartsHandover.class)).setup().get();
        PartsScreens.scan(list, R.id.field_barcode, "HO9421");
        ListView rows = PartsPickOrderTest.rows(list, R.id.pull_refresh_list);
        Screen.idleUntil(() -> Screen.rows(rows) == 1);
        // The click needs no view; the position skips the list's header views to reach the first
        // data row.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Intent started = shadowOf(list).getNextStartedActivity();
        // The row opens the detail screen from the parts2 package.
        assertEquals(ActivityPartsHandoverDetail.class.getName(), started.getComponent().getClassName());

        ActivityPartsHandoverDetail detail = Robolectric.buildActivity(ActivityPartsHandoverDetail.class, started).setup().get();
        // The company is shown as soon as setup returns, with no wait.
        assertEquals("顺达物流", ((TextView) detail.findViewById(R.id.field_company)).getText().toString());
        TextView total = detail.findViewById(R.id.field_total_qty);
        Screen.settle(); // the screen's own load of the handover
        PartsScreens.scan(detail, R.id.field_barcode, "BX01");
        // Each new box adds 1 to the total: BX01 makes it 1 and BX02 makes it 2.
        Screen.idleUntil(() -> "1".equals(total.getText().toString()));
        PartsScreens.scan(detail, R.id.field_barcode, "BX02");
        Screen.idleUntil(() -> "2".equals(total.getText().toString()));
        // With the delete box ticked a scan takes the box off the handover again.
        ((CheckBox) detail.findViewById(R.id.chk_delflag)).setChecked(true);
        PartsScreens.scan(detail, R.id.field_barcode, "BX01");
        // Taking BX01 off brings the total back to 1.
        Screen.idleUntil(() -> "1".equals(total.getText().toString()));
        // The first record in the server's wh/handover/ScanHandover store is expected to carry
        // delflag 1.
        assertEquals("1", server.server().records("wh/handover/ScanHandover").get(0).getString("delflag"));
    }

    @Test
    public void aSecondTapOnSaveWhileTheFirstIsPendingPostsNothing() {
        server.login("1001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPartsHandoverAdd.class)
                .putExtra("HouseCode", "GH01").putExtra("BusinessID", "B01");
        ActivityPartsHandoverAdd add = Robolectric.buildActivity(ActivityPartsHandoverAdd.class, intent).setup().get();
        Screen.choose(add.findViewById(R.id.spinner_freightcompany), "顺达物流");
        ((EditText) add.findViewById(R.id.field_companycontact)).setText("王五");
        ((EditText) add.findViewById(R.id.field_companytel)).setText("020-88886666");
        add.findViewById(R.id.btn_save).performClick();
        add.findViewById(R.id.btn_save).performClick();
        // The screen finishes once its save has gone through.
        Screen.idleUntil(add::isFinishing);
        // Settles further, so that a late second post would still be counted.
        Screen.settle();
        // Two taps must give exactly one Add post.
        assertEquals(1, PartsScreens.posted(server, "whhandover/Add").size());
    }
}
