/*
 * Checks that both parts home screens offer the same sixteen entries in the same order. Each entry
 * pairs a label with the screen it starts, named relative to com.evlevia.staff. The first home is
 * opened through the rule's helper, and the second is started directly by intent, the way the host
 * starts it.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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
public class PartsHomesTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Order matters here, because List.equals compares element by element, so a moved entry fails
     * both tests.
     */
    private static final List<String> MENU = Arrays.asList("来货签收 -> parts.ActivityPartsReceipt",
            "来货入库 -> parts.ActivityPartsInOrder", "直接入库 -> parts.ActivityPartsInDirect",
            "分拣扫描 -> parts.ActivityPartsPickOrder", "小件捆包 -> parts.ActivityPartsBox",
            "大件捆包 -> parts.ActivityPartsBoxSingle", "捆包清点 -> parts.ActivityPartsBoxCountScan",
            "合箱 -> parts.ActivityPartsBoxMerge", "盘点操作 -> parts.ActivityPartsCheckOrder",
            "库存查询 -> parts.ActivityPartsStockSearch", "查询箱贴 -> parts.ActivityPartsBoxSearch",
            "来货箱号 -> parts.ActivityPartsSearchReceiptBox", "零件移库 -> parts.ActivityPartsMoveDirect",
            "库位移库 -> parts2.ActivityPartsMoveContainer", "出库扫描 -> parts.ActivityPartsScanOut",
            "打印库位 -> parts.ActivityPartsPrintLoc");

    @Test
    public void everyEntryOfThePartsHomeOpensAScreenThatStarts() {
        ActivityPartsHome home = PartsScreens.home(server);
        // targets is passed true for this home and false for the second one.
        assertEquals(MENU, PartsScreens.targets(home, true));
    }

    @Test
    public void theSecondPartsHomeStartedByTheHostOpensTheSameScreens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.evlevia.staff.parts2.ActivityPartsHome.class);
        assertEquals(MENU, PartsScreens.targets(Robolectric.buildActivity(com.evlevia.staff.parts2.ActivityPartsHome.class, intent).setup().get(), false));
    }
}
