/*
 * Checks the ten entries of the 门店仓储 home grid, in order, and the screen each one starts. Several
 * entries share one screen, and most targets live in the wh package.
 */
package com.evlevia.staff.store;

import static org.junit.Assert.assertEquals;

import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class STHomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void everyEntryOfTheStoreHomeOpensItsScreen() {
        // 调仓出仓 and 调仓入仓 both start ActivityWHOutOrder, and 库存查询 and 破损登记 both start
        // ActivityWHStockSearch; targets also asserts that each screen is declared in the
        // manifest.
        assertEquals(Arrays.asList("打印库位 -> wh.ActivityWHPrintLoc", "采购入库 -> store.ActivitySTReceipt",
                        "打印标签 -> wh.ActivityWHPrintLabel", "标签拆箱 -> wh.ActivityWHSplitBox",
                        "调仓申请 -> store.ActivitySTMoveOrderRequest", "调仓出仓 -> wh.ActivityWHOutOrder",
                        "调仓入仓 -> wh.ActivityWHOutOrder", "盘点操作 -> wh.ActivityWHCheckOrder",
                        "库存查询 -> wh.ActivityWHStockSearch", "破损登记 -> wh.ActivityWHStockSearch"),
                HomeMenu.targets(ActivitySTHome.class, "STHome", "门店仓储"));
    }
}
