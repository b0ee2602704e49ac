/*
 * Checks the load-detail screen, started directly from an intent carrying uid PZ6211. The first
 * test waits for the destination to load, opens the consignee list from the address button, builds
 * that list from its intent and checks two rows. The second test breaks the connection before the
 * screen is created and finishes it at once, then expects no dialog once the failed load has been
 * handled.
 */
package com.evlevia.staff.subawb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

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

/** ActivityPeizaiPickDetail, which no screen opens: started by an explicit intent, as the host would. */
@RunWith(RobolectricTestRunner.class)
public class PeizaiPickDetailTest {
    /**
     * Gives each test its own server and login.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void loadDetailShowsTheLoadAndListsItsConsignees() {
        server.login("1001", "123456");
        // The uid extra picks which load the screen shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPeizaiPickDetail.class).putExtra("uid", "PZ6211");
        ActivityPeizaiPickDetail detail = Robolectric.buildActivity(ActivityPeizaiPickDetail.class, intent).setup().get();
        // The destination appearing marks the screen's load as finished.
        Screen.idleUntil(() -> ((TextView) detail.findViewById(R.id.field_fdest)).getText().toString().equals("北京"));

        // The address button starts the consignee list, and the test builds that list from the
        // recorded intent.
        detail.findViewById(R.id.btn_address_info).performClick();
        Intent started = HomeMenu.started(ActivityAddressInfoList.class);
        ActivityAddressInfoList consignees = Robolectric.buildActivity(ActivityAddressInfoList.class, started).setup().get();
        PullToRefreshListView list = consignees.findViewById(R.id.pull_refresh_list);
        // Two rows means both consignees have loaded.
        Screen.idleUntil(() -> HomeMenu.rows(list).size() == 2);
        // The first row carries the consignee's name and address.
        assertEquals("北京特约店", HomeMenu.cell(list, 0, R.id.field_toname));
        assertEquals("北京朝阳路1号", HomeMenu.cell(list, 0, R.id.field_address));
        // The second row's waybill is AW6212, with 3 pieces.
        assertEquals("AW6212", HomeMenu.cell(list, 1, R.id.field_awbno));
        assertEquals("3", HomeMenu.cell(list, 1, R.id.field_pcs));
    }

    @Test
    public void aLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        server.login("1001", "123456");
        // The server is switched before the screen exists, so the load sent by onCreate fails.
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPeizaiPickDetail.class).putExtra("uid", "PZ6211");
        // The user leaves before the load that onCreate sends has answered.
        Robolectric.buildActivity(ActivityPeizaiPickDetail.class, intent).create().get().finish();
        // Runs the outstanding work, so the failed load is handled after the finish.
        Screen.finish();
        // No dialog title means the failure opened nothing once the screen was gone.
        assertNull(Screen.dialogTitle());
    }
}
