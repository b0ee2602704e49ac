/*
 * Checks the subawb home screens. The first test compares each home's menu entries, in order, with
 * the screens they open, using HomeMenu.targets on the home class and two strings. The second test
 * counts the app's bound service connections while the print label home goes through its
 * lifecycle: there is one more connection than at the start while it shows, and the same number as
 * at the start once it has stopped.
 */
package com.evlevia.staff.subawb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;

/**
 * Each test gets its own server through the rule.
 */
@RunWith(RobolectricTestRunner.class)
public class SubawbHomesTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Each list must match one home's entries exactly, both in order and in count.
     */
    @Test
    public void everyEntryOfTheSubawbHomesOpensItsScreen() {
        // Each item pairs an entry title with its target class, written as package.class after the
        // app's base package.
        assertEquals(Arrays.asList("现场标签 -> subawb.ActivityPrintLabelFactory", "资料查询 -> subawb.ActivityPrintLabelSearch",
                        "交接数量 -> subawb.ActivityTakeOver"),
                HomeMenu.targets(ActivityPrintLabelHome.class, "PrintLabelHome", "现场标签"));
        assertEquals(Arrays.asList("单号打印 -> subawb.ActivityPrintCommon"),
                HomeMenu.targets(ActivityPrintCommonHome.class, "PrintCommonHome", "通用标签"));
        // The merge home has three entries: merge, delete and search.
        assertEquals(Arrays.asList("合并标签 -> subawb.ActivityPrintMerge", "合箱删除 -> subawb.ActivityPrintMergeDelete",
                        "合箱查询 -> subawb.ActivityPrintMergeSearch"),
                HomeMenu.targets(ActivityPrintMergeHome.class, "LabelMerge", "合箱操作"));
        // The outbound home has four entries, ending with dispatch.
        assertEquals(Arrays.asList("出港扫描 -> subawb.ActivityLeaveOutScan", "配载 -> subawb.ActivityPeizai",
                        "配载确认 -> subawb.ActivityPeizaiConfirm", "货物发运 -> subawb.ActivityShipppingAdd"),
                HomeMenu.targets(ActivityLeaveHomeOut.class, "leaveScan", "出港操作"));
        // The inbound home has two entries: scan and count.
        assertEquals(Arrays.asList("进港扫描 -> subawb.ActivityLeaveInScan", "进港清点 -> subawb.ActivityLeaveInCountScan"),
                HomeMenu.targets(ActivityLeaveHomeIn.class, "ScanTersfer", "中转操作"));
    }

    /**
     * The print service binding must follow the home's visibility: bound on start, released on
     * stop, and bound again on restart.
     */
    @Test
    public void thePrintLabelHomeHoldsThePrintServiceOnlyWhileItShows() throws Exception {
        // The label printer is set up before the home is built.
        Printers.labelPrinter();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The count is taken before the home exists, so connections made by anything else do not
        // affect the comparisons.
        int before = app.getBoundServiceConnections().size();
        ActivityController<ActivityPrintLabelHome> home = Robolectric.buildActivity(ActivityPrintLabelHome.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPrintLabelHome.class)).setup();
        // Setup runs through resume and adds exactly one binding.
        assertEquals(before + 1, app.getBoundServiceConnections().size());
        // Pausing and stopping the home must release that binding.
        home.pause().stop();
        assertEquals(before, app.getBoundServiceConnections().size());
        // Restarting and resuming it must bind again, one connection only.
        home.restart().resume();
        assertEquals(before + 1, app.getBoundServiceConnections().size());
    }
}
