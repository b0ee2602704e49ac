/*
 * Checks the menu wiring of three logistic home screens: each entry's label paired with the
 * activity it opens, as reported by Menus.targets in display order. The logistic home is reached
 * through the main menu. The in-port and transit homes are built directly with Robolectric. Every
 * list is compared in order, so reordering, relabelling or retargeting any menu entry fails these
 * assertions.
 */
package com.evlevia.staff.logistic;

import static org.junit.Assert.assertEquals;

import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LogisticHomesTest {
    /**
     * A fresh fake server per test; openFromMain logs in through it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void everyEntryOfTheLogisticHomesOpensItsScreen() {
        // openFromMain goes through login and the main menu, so this home is the one a user
        // actually reaches.
        ActivityLogisticHome home = Menus.openFromMain(server, ActivityLogisticHome.class);
        // Two entries, 快捷签收 and 货量查询, open the same DeliverySignQuick screen; both are kept, so
        // the list has seventeen items.
        assertEquals(Arrays.asList("货物揽收 -> logistic.ActivityLogisticCollect", "手工开单 -> logistic.ActivityLogisticPrintLabel",
                "现场接货 -> logistic.ActivityLogisticAddWithCollect", "到店提货 -> logistic.ActivityLogisticTake",
                "配载发运 -> logistic.ActivityLogisticShipping", "配载扫描 -> subawb.ActivityPeizai",
                "配载确认 -> subawb.ActivityPeizaiConfirm", "货物发运 -> subawb.ActivityShipppingAdd",
                "进港转运 -> logistic.ActivityLogisticTransfer", "进港派送 -> logistic.ActivityLogisticDelivery",
                "出港扫描 -> subawb.ActivityLeaveOutScan", "进港扫描 -> logistic.ActivityLogisticInScan",
                "发运统计 -> logistic.ActivityLogisticAwbRpt", "快捷签收 -> subawb.ActivityDeliverySignQuick",
                "货量查询 -> subawb.ActivityDeliverySignQuick", "卸货扫描 -> logistic.ActivityLogisticUnloadScan",
                "收件人管理 -> logistic.ActivityLogisticAddress"), Menus.targets(home));

        // The in-port and transit homes are named by no menu: the host starts them by an explicit intent.
        assertEquals(Arrays.asList("手工开单 -> logistic.ActivityLogisticPrintLabel", "货物揽收 -> logistic.ActivityLogisticCollect",
                "配载发运 -> logistic.ActivityLogisticShipping", "配载扫描 -> subawb.ActivityPeizai",
                "配载确认 -> subawb.ActivityPeizaiConfirm", "货物发运 -> subawb.ActivityShipppingAdd",
                "进港转运 -> logistic.ActivityLogisticTransfer", "进港派送 -> logistic.ActivityLogisticDelivery",
                "出港扫描 -> subawb.ActivityLeaveOutScan", "进港扫描 -> logistic.ActivityLogisticInScan",
                "发运统计 -> logistic.ActivityLogisticAwbRpt", "快捷签收 -> subawb.ActivityDeliverySignQuick",
                "货量查询 -> subawb.ActivityDeliverySignQuick"),
                Menus.targets(Robolectric.buildActivity(ActivityLogisticInHome.class).setup().get()));
        // The transit home offers only the three in-port entries, and its order differs from the
        // in-port home's.
        assertEquals(Arrays.asList("进港扫描 -> logistic.ActivityLogisticInScan", "进港转运 -> logistic.ActivityLogisticTransfer",
                "进港派送 -> logistic.ActivityLogisticDelivery"),
                Menus.targets(Robolectric.buildActivity(ActivityLogisticTransitHome.class).setup().get()));
    }
}
