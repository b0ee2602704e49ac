package com.evlevia.staff.whgtu;

import static org.junit.Assert.assertNull;

import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 标签查询 of the second warehouse (started by the host). */
@RunWith(RobolectricTestRunner.class)
public class WHGtuBarcodeSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        ActivityWHBarcodeSearch search = Robolectric.buildActivity(ActivityWHBarcodeSearch.class).create().get(); // its load is still on its way
        search.finish();
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
