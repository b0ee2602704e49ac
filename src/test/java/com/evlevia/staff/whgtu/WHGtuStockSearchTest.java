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

/** 库存查询 of the second warehouse (started by the host): a product's labels at a location. */
@RunWith(RobolectricTestRunner.class)
public class WHGtuStockSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aProductsLabelsLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        SPUtil.setServer(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWHStockSearchDetail.class)
                .putExtra("ContainerCode", "K0101").putExtra("ProductCode", "P8131");
        Robolectric.buildActivity(ActivityWHStockSearchDetail.class, intent).create().get().finish(); // its load is still on its way
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }
}
