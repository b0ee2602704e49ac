/*
 * Checks the WMS home grid. Every cell, clicked in order, must start an activity the package
 * manager resolves, captioned with the txt_item_text extra. The test then switches the enabled
 * launcher alias and rebuilds the home to see one entry drop. Finally it opens the 通用扫描 home and
 * checks its two entries.
 */
package com.evlevia.staff.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WmsHomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void everyEntryOfTheWmsHomesOpensItsScreen() {
        ActivityWMSHome home = WmsMenus.openFromMain(server, ActivityWMSHome.class);
        // Two captions lead to the same ActivityWmsReceiptSalesOut, so the comparison covers
        // captions as well as targets.
        assertEquals(Arrays.asList("到货签收 -> wms.ActivityWmsReceipt", "打印标签 -> wms.ActivityWmsPrintLabel",
                "入库扫描 -> wms.ActivityWmsInOrder", "到货分拣 -> wms.ActivityWmsReceiptPick",
                "上架扫描 -> wms.ActivityWmsInventoryUp", "拣货扫描 -> wms.ActivityWmsPickOrder",
                "轮胎拣货 -> wms.ActivityWmsPickOrderLT", "捆包操作 -> wms.ActivityWmsBox",
                "捆包查询 -> wms.ActivityWmsBoxSearch", "物流交接 -> wms.ActivityWmsOutOrderCollect",
                "调拨出库 -> wms.ActivityWmsTransferOrderOut", "调拨入库 -> wms.ActivityWmsTransferOrderIn",
                "盘点操作 -> wms.ActivityWmsCheckOrder", "库内移库 -> wms.ActivityWmsMoveDirect",
                "库存查询 -> wms.ActivityWmsStockSearch", "标签查询 -> wms.ActivityWmsBarcodeSearch",
                "销售退货 -> wms.ActivityWmsServiceOrder", "采购退货 -> wms.ActivityWmsPurchaseReturnOrder",
                "外采订单 -> wms.ActivityWmsReceiptSalesOut", "外采调拨 -> wms.ActivityWmsReceiptSalesOut",
                "通用扫描 -> wms.ActivityWMSCommonBoxScanHome", "打印库位 -> wms.ActivityWmsPrintLoc",
                "打印设置 -> printer.ConnMoreDevicesActivity"), WmsMenus.targets(home));

        // The other branding (launcher alias BS) builds the same menu without 轮胎拣货.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The alias states are set both ways, HLY disabled and BS enabled, so the rebuilt home
        // sees only BS enabled.
        pm.setComponentEnabledSetting(new ComponentName(home, "com.evlevia.staff.LauncherHLY"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        pm.setComponentEnabledSetting(new ComponentName(home, "com.evlevia.staff.LauncherBS"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        // A new activity built from the same intent reads the changed aliases; the first home
        // keeps the menu it already built.
        List<String> bs = WmsMenus.targets(Robolectric.buildActivity(ActivityWMSHome.class, home.getIntent()).setup().get());
        // 22 is the 23 entries listed above less 轮胎拣货.
        assertEquals(22, bs.size());
        assertFalse(bs.toString(), bs.toString().contains("轮胎拣货"));

        // Clicked on the first home, whose grid was built before the aliases changed.
        ActivityWMSCommonBoxScanHome boxHome = WmsMenus.click(home, ActivityWMSCommonBoxScanHome.class);
        assertEquals(Arrays.asList("入库扫描 -> wms.ActivityWmsCommonBoxScanIn", "出库扫描 -> wms.ActivityWmsCommonBoxScanOut"),
                WmsMenus.targets(boxHome));
    }
}
