/*
 * Logs in and checks that no destinations are stored yet. It then opens the download entry from
 * the menu, waits for the download screen and then the main screen, and expects three destinations
 * in the local database.
 */
package com.evlevia.staff;

import static org.junit.Assert.assertEquals;

import com.evlevia.staff.model.Dest;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.DBUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class DownloadDataTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theDownloadEntryAlsoDownloadsDestinationsThenReturnsToTheMenu() throws Exception {
        ActivityMain main = HomeMenuTest.main(server, "1001", "123456");
        // The database is opened with the same config the app uses, so the count sees the app's
        // own rows.
        assertEquals(0, x.getDb(DBUtil.getDbConfig(main)).selector(Dest.class).count());
        HomeMenuTest.open(main, "下载数据");
        Screen.awaitStarted(ActivityDownloadData.class);
        Screen.awaitStarted(ActivityMain.class);
        assertEquals(3, x.getDb(DBUtil.getDbConfig(main)).selector(Dest.class).count());
    }
}
