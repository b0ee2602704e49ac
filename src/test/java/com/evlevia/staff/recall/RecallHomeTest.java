/*
 * Checks that the recall home screen builds the right menu for each launcher branding. The test
 * opens the home from the main screen against the fake server and reads every entry through
 * Menus.targets as "label -> package.Class". It compares the whole list, so both the entries and
 * their order must match. It then switches which launcher alias is enabled in the package manager
 * and builds a fresh home from the first one's intent, so the second menu is read from a newly
 * created activity.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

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

@RunWith(RobolectricTestRunner.class)
public class RecallHomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void everyEntryOfTheRecallHomeOpensItsScreen() {
        ActivityRecallHome home = Menus.openFromMain(server, ActivityRecallHome.class);
        // The list equality keeps order and duplicates, so both 零件查询 entries must appear in
        // exactly these places. They lead to different screens, ActivityRecallPartSearch and
        // ActivityRecallPartProductSearch.
        assertEquals(Arrays.asList("重点零件提货 -> recall.ActivityRecallImportantScan",
                "重点零件卸货 -> recall.ActivityRecallImportantScan2", "进港扫描 -> logistic.ActivityLogisticInScan",
                "进港统计 -> recall.ActivityRecallRptWarehouseIn", "装笼扫描 -> recall.ActivityRecallPartCageScan",
                "笼托出库 -> recall.ActivityRecallDelivery", "笼托交接 -> recall.ActivityRecallDeliveryIn",
                "笼托上架 -> recall.ActivityRecallPartCageScanUp", "清单入库 -> recall.ActivityRecallPartScanIn",
                "清单出库 -> recall.ActivityRecallShopPartOut", "分拣扫描 -> recall.ActivityRecallScanIn",
                "清单外零件 -> recall.ActivityRecallScanInOutList", "出库扫描 -> recall.ActivityRecallScanOut",
                "特殊件出库 -> recall.ActivityRecallDirectOut", "供应商交接 -> recall.ActivityRecallSupplierHandover",
                "零件查询 -> recall.ActivityRecallPartSearch", "打印库位 -> wh.ActivityWHPrintLoc",
                "零件标签 -> recall.ActivityRecallPartPrintLabel", "库存换供应商 -> recall.ActivityRecallMoveStockGHAC",
                "零件移库 -> recall.ActivityRecallMoveDirect", "库位移库 -> recall.ActivityRecallMoveContainer",
                "盘点操作 -> recall.ActivityRecallCheckOrder", "扫描统计 -> recall.ActivityRecallPartInOutStatistics",
                "清点扫描 -> common.ActivityCountScan", "库存查询 -> parts.ActivityPartsStockSearch",
                "清单出库日报 -> recall.ActivityRecallRptOutScanDay", "零件查询 -> recall.ActivityRecallPartProductSearch",
                "标签查询 -> recall.ActivityRecallPartBarcodeSearch"), Menus.targets(home));

        // The other branding (launcher alias BS) builds the BS menu.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The alias changes go through the application's package manager, so any activity built
        // afterwards in this test sees them. HLY is turned off and BS on, which leaves BS as the
        // enabled branding of the two.
        pm.setComponentEnabledSetting(new ComponentName(home, "com.evlevia.staff.LauncherHLY"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        pm.setComponentEnabledSetting(new ComponentName(home, "com.evlevia.staff.LauncherBS"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        // Reusing home's intent means the enabled alias is the only thing that differs between the
        // two builds.
        ActivityRecallHome bs = Robolectric.buildActivity(ActivityRecallHome.class, home.getIntent()).setup().get();
        // The BS menu drops 重点零件提货 and 重点零件卸货 and adds 到达扫描. It also moves 库存查询 and the 清单
        // entries, so a change to either branding's order fails here.
        assertEquals(Arrays.asList("进港扫描 -> logistic.ActivityLogisticInScan",
                "进港统计 -> recall.ActivityRecallRptWarehouseIn", "装笼扫描 -> recall.ActivityRecallPartCageScan",
                "笼托出库 -> recall.ActivityRecallDelivery", "笼托交接 -> recall.ActivityRecallDeliveryIn",
                "笼托上架 -> recall.ActivityRecallPartCageScanUp", "分拣扫描 -> recall.ActivityRecallScanIn",
                "清单外零件 -> recall.ActivityRecallScanInOutList", "出库扫描 -> recall.ActivityRecallScanOut",
                "特殊件出库 -> recall.ActivityRecallDirectOut", "供应商交接 -> recall.ActivityRecallSupplierHandover",
                "零件查询 -> recall.ActivityRecallPartSearch", "打印库位 -> wh.ActivityWHPrintLoc",
                "零件标签 -> recall.ActivityRecallPartPrintLabel", "库存换供应商 -> recall.ActivityRecallMoveStockGHAC",
                "库存查询 -> parts.ActivityPartsStockSearch", "零件移库 -> recall.ActivityRecallMoveDirect",
                "库位移库 -> recall.ActivityRecallMoveContainer", "盘点操作 -> recall.ActivityRecallCheckOrder",
                "到达扫描 -> recall.ActivityRecallPartScanArrive", "清单入库 -> recall.ActivityRecallPartScanIn",
                "清单出库 -> recall.ActivityRecallShopPartOut", "扫描统计 -> recall.ActivityRecallPartInOutStatistics",
                "清点扫描 -> common.ActivityCountScan", "清单出库日报 -> recall.ActivityRecallRptOutScanDay",
                "零件查询 -> recall.ActivityRecallPartProductSearch", "标签查询 -> recall.ActivityRecallPartBarcodeSearch"),
                Menus.targets(bs));
    }
}
