/*
 * Walks the whole-location move: wait for the warehouse and the location rules, scan the source
 * location and see its stock, then scan the target and save. The location rules decide which scans
 * count as locations, so a part code is ignored. A save before the target is scanned must be
 * refused with a dialog. After saving, the screen must clear the source and empty its stock list,
 * and the last wh/moverecord/MoveContainer post must name both locations.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 库位移库: scan a location, see what it holds, scan the new location and move it all. */
@RunWith(RobolectricTestRunner.class)
public class RecallMoveContainerTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theWholeLocationMovesToTheNewOne() {
        ActivityRecallMoveContainer screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallMoveContainer.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        // Scans are made only after the house spinner has selected index 1 and the rules were
        // requested. The settle then lets the rules' answer arrive, so scans are judged against
        // loaded rules.
        Screen.idleUntil(() -> house.getSelectedItemPosition() == 1
                && Menus.lastRequest(server, "wh/housecontainer/getContainerCodeRules") != null);
        Screen.settle(); // the location rules' answer

        // A code that is no location is ignored.
        Screen.scan(screen, R.id.field_barcode, "RS15121");
        assertEquals("", Screen.text(screen, R.id.field_containercode));

        Screen.scan(screen, R.id.field_barcode, "K1521");
        HeaderViewListAdapter stock = (HeaderViewListAdapter) ((ListView) ((PullToRefreshListView) screen
                .findViewById(R.id.pull_refresh_list)).getRefreshableView()).getAdapter();
        // K1521 holds two stock lines, and field_qty shows 7 for the location.
        Screen.idleUntil(() -> stock.getWrappedAdapter().getCount() == 2);
        assertEquals("K1521|7", Screen.text(screen, R.id.field_containercode) + "|" + Screen.text(screen, R.id.field_qty));

        // Saving before the new location is scanned is refused.
        screen.findViewById(R.id.btn_save).performClick();
        // The refusal is shown as the dialog's title, not its message.
        Screen.idleUntil(() -> "请扫描新库位后再保存".equals(Screen.dialogTitle()));

        Screen.scan(screen, R.id.field_barcode, "K1522\n");
        assertEquals("K1522", Screen.text(screen, R.id.field_containercode_new));
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_containercode).isEmpty());
        // stock is the adapter captured before the save, so a count of 0 shows it was emptied in
        // place.
        assertEquals(0, stock.getWrappedAdapter().getCount());
        JSONObject posted = Menus.lastRequest(server, "wh/moverecord/MoveContainer");
        assertEquals("K1521>K1522", posted.getString("ContainerCode") + ">" + posted.getString("ContainerCodeNew"));
    }
}
