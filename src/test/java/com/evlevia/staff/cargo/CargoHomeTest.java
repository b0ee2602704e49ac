/*
 * Opens the cargo home from the main menu and checks the full ordered list of its entries and the
 * activity each one opens.
 */
package com.evlevia.staff.cargo;

import static org.junit.Assert.assertEquals;

import com.evlevia.staff.wms.WmsMenus;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CargoHomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void everyEntryOfTheCargoHomeOpensItsScreen() {
        ActivityCargoHome home = WmsMenus.openFromMain(server, ActivityCargoHome.class);
        // The list is compared whole, so adding, removing or reordering a menu entry fails here.
        // Targets are written relative to the com.evlevia.staff package.
        assertEquals(Arrays.asList("轮胎标签 -> cargo.ActivityCargoPrintLabel", "轮胎入库 -> cargo.ActivityCargoStockIn",
                "轮胎出库 -> cargo.ActivityCargoStockOut", "出库补打 -> cargo.ActivityCargoStockOutReprint",
                "移库操作 -> cargo.ActivityCargoMoveDirect", "库位打印 -> cargo.ActivityCargoPrintLoc",
                "轮胎绑定 -> cargo.ActivityCargoBindingsBarcode", "马牌入库 -> cargo.ActivityCargoStockInMapai",
                "养护品标签 -> cargo.ActivityCargoMPrintLabel", "养护品入库 -> cargo.ActivityCargoMStockIn",
                "养护品出库 -> cargo.ActivityCargoMStockOut", "仓库盘点 -> cargo.ActivityCargoStockTake",
                "仓储拣货 -> cargo.ActCargoPickPlan"), WmsMenus.targets(home));
    }
}
