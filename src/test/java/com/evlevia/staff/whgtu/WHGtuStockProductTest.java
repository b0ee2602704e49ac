package com.evlevia.staff.whgtu;

import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A product's stock of the second warehouse (opened from its out-order screens, started by the host). */
@RunWith(RobolectricTestRunner.class)
public class WHGtuStockProductTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        ActivityWHStockProduct stock = Robolectric.buildActivity(ActivityWHStockProduct.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWHStockProduct.class).putExtra("ProductCode", "P8131")).create().get(); // its load is still on its way
        stock.finish();
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
