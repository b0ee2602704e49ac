/*
 * Opens the mall home from the main menu and checks that its entries, each given as label and
 * target screen, match the expected list exactly and in order.
 */
package com.evlevia.staff.mall;

import static org.junit.Assert.assertEquals;

import com.evlevia.staff.wms.WmsMenus;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MallHomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void everyEntryOfTheMallHomeOpensItsScreen() {
        ActivityMallHome home = WmsMenus.openFromMain(server, ActivityMallHome.class);
        // Arrays.asList equality compares element by element, so any reordering fails. The last
        // two entries open screens from the wh and printer packages, not from mall.
        assertEquals(Arrays.asList("来货签收 -> mall.ActivityMallReceipt", "来货入库 -> mall.ActivityMallInOrder",
                "直接上架 -> mall.ActivityMallInDirect", "订单标签 -> mall.ActivityMallSalesOrderPrintLabel",
                "拣货扫描 -> mall.ActivityMallPickOrder", "商品查询 -> mall.ActivityMallPrintBarcodeBatch",
                "库存查询 -> mall.ActivityMallStockSearch", "商品移库 -> mall.ActivityMallMoveDirect",
                "库位移库 -> mall.ActivityMallMoveContainer", "库存换SKU -> mall.ActivityMallStockExchangeSKU",
                "套装换装 -> mall.ActivityMallStockExchangeSKUPack", "盘点操作 -> mall.ActivityMallCheckOrder",
                "打印库位 -> wh.ActivityWHPrintLoc", "打印设置 -> printer.ConnMoreDevicesActivity"), WmsMenus.targets(home));
    }
}
