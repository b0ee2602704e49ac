/*
 * Checks that every entry of the allocate home menu opens its expected screen, compared as
 * label-to-activity pairs in menu order.
 */
package com.evlevia.staff.allocate;

import static org.junit.Assert.assertEquals;

import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AllocateHomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void everyEntryOfTheAllocateHomeOpensItsScreen() {
        // Targets are named relative to the com.evlevia.staff package. 发运扫描 appears twice with
        // different screens, and list equality checks both the order and the duplicate.
        assertEquals(Arrays.asList("分拣扫描 -> thirdpartlogistic.ActivityThirdPartPrintLabel",
                        "合箱扫描 -> thirdpartlogistic.ActivityThirdPartCollect", "发运扫描 -> thirdpartlogistic.ActivityPickLineScan",
                        "发运扫描 -> thirdpartlogistic.ActivityThirdPartShipping", "转运扫描 -> thirdpartlogistic.ActivityThirdPartTransfer",
                        "派送扫描 -> thirdpartlogistic.ActivityThirdPartDelivery", "发运统计 -> thirdpartlogistic.ActivityThirdPartAwbRpt",
                        "快捷签收 -> subawb.ActivityDeliverySignQuick"),
                HomeMenu.targets(ActivityAllocateHome.class, "AllocateHome", "调拨业务"));
    }
}
