/*
 * Checks that saving on the base-data sync screen fills the local database with the fake server's
 * destinations and records a sync date before the screen closes.
 */
package com.evlevia.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.evlevia.staff.model.Dest;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class SyncBaseDataTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void saveDownloadsTheDestinationsAndCloses() throws Exception {
        ActivitySyncBaseData sync = Robolectric.buildActivity(ActivitySyncBaseData.class).setup().get();
        sync.findViewById(R.id.btn_save).performClick();
        // Waiting for the screen to finish lets the download complete before the database is read.
        Screen.idleUntil(sync::isFinishing);
        // The destinations are compared in the order findAll returns them, read through the same
        // database config the app itself uses.
        assertEquals("[北京, 上海]", x.getDb(DBUtil.getDbConfig(sync)).selector(Dest.class).findAll().stream()
                .map(Dest::getFDest).collect(java.util.stream.Collectors.toList()).toString());
        assertNotEquals("", SPUtil.getLastSyncDate(sync));
    }
}
