/*
 * Drives each of the three warehouse home screens through the shared targets helper and compares
 * the full ordered list of "text -> package.Class" pairs it returns against a fixed expectation.
 * Each home is started directly by an intent naming its own class, not reached from a menu. The WH
 * list holds the expected entries for the first home, and the second test copies it and appends
 * two entries. Because the comparison is List equality, a cell added, removed or moved in any grid
 * makes the matching test fail.
 */
package com.evlevia.staff.wh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.warehouse.ActivityWarehouseHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The three warehouse homes, started by the host as no menu names them: each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class WHHomesTest {
    /**
     * Expected cells of the first home, in grid order. The second home's expectation is built from
     * this list, so an edit here changes what both tests require.
     */
    private static final List<String> WH = Arrays.asList("来货签收 -> wh.ActivityWHReceipt",
            "扫描收货 -> wh.ActivityWHReceiptScan", "打印标签 -> wh.ActivityWHPrintLabel",
            "重新入库 -> wh.ActivityWHReceiptScanRein", "标签拆箱 -> wh.ActivityWHSplitBox",
            "入库操作 -> wh.ActivityWHInOrder", "出货计划 -> wh.ActivityWHPlanOutOrder",
            "按单备货 -> wh.ActivityWHOutOrderPrepare", "直接备货 -> wh.ActivityWHOutOrderPrepareDirect",
            "出库操作 -> wh.ActivityWHOutOrder", "直接移库 -> wh.ActivityWHMoveDirect",
            "库位移库 -> wh.ActivityWHMoveContainer", "移库单出库 -> wh.ActivityWHMoveOrderOut",
            "移库单入库 -> wh.ActivityWHMoveOrderIn", "打印库位 -> wh.ActivityWHPrintLoc",
            "盘点操作 -> wh.ActivityWHCheckOrder", "库存查询 -> wh.ActivityWHStockSearch",
            "标签查询 -> wh.ActivityWHBarcodeSearch", "补打标签 -> wh.ActivityWHPrintLabelReprint",
            "标签校验 -> wh.ActivityWHBarcodeVerify", "更新批次 -> wh.ActivityWHProductUpdateBatch");

    @Test
    public void everyEntryOfTheWarehouseOperationsHomeOpensItsScreen() {
        // The class referenced without a package qualifier is the one in this test's own package,
        // com.evlevia.staff.wh.
        assertEquals(WH, targets(ActivityWHHome.class));
    }

    @Test
    public void theSecondWarehouseHomeOpensTheSameScreensPlusChangeAndSplitBox() {
        // A new ArrayList copy keeps the shared WH list unchanged while the extra entries are
        // appended.
        List<String> expected = new ArrayList<>(WH);
        // The two extra cells must come after all of WH and in this order; the first one opens an
        // activity from the whgtu package rather than wh.
        expected.add("换箱 -> whgtu.ActivityWHChangeBox");
        expected.add("拆箱 -> wh.ActivityWHSplitBarcode");
        assertEquals(expected, targets(com.evlevia.staff.whgtu.ActivityWHHome.class));
    }

    @Test
    public void everyEntryOfThePartsWarehouseHomeOpensItsScreen() {
        assertEquals(Arrays.asList("来货签收 -> warehouse.ActivityWarehouseReceipt",
                "零件标签 -> warehouse.ActivityWarehouseProductPrintLabel",
                "来货换装 -> warehouse.ActivityWarehouseReceiptReBox", "来货入库 -> warehouse.ActivityWarehouseInOrder",
                "拣货扫描 -> warehouse.ActivityWarehousePickOrder", "捆包扫描 -> warehouse.ActivityWarehouseBox",
                "合箱 -> warehouse.ActivityWarehouseBoxMerge", "物流交接 -> warehouse.ActivityWarehouseHandover",
                "零件移库 -> warehouse.ActivityWarehouseMoveDirect",
                "库位移库 -> warehouse.ActivityWarehouseMoveContainer",
                "盘点操作 -> warehouse.ActivityWarehouseCheckOrder", "库态变更 -> warehouse.ActivityWarehouseStateOrder",
                "库存报废 -> warehouse.ActivityWarehouseScrapOrder", "库存查询 -> warehouse.ActivityWarehouseStockSearch",
                "打印库位 -> warehouse.ActivityWarehousePrintLoc", "手工箱贴 -> warehouse.ActivityWarehouseBoxManual",
                "查询箱贴 -> warehouse.ActivityWarehouseBoxSearch"), targets(ActivityWarehouseHome.class));
    }

    /** Clicks each cell of the home's grid and names the screen that starts, as "text -> package.Class". */
    static List<String> targets(Class<? extends Activity> home) {
        // setup() takes the activity through its creation and resume callbacks, so the grid and
        // its adapter exist before findViewById is called.
        Activity activity = Robolectric.buildActivity(home, new Intent(RuntimeEnvironment.getApplication(), home)).setup().get();
        GridView grid = activity.findViewById(R.id.gridView1);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Passing null as the convert view makes the adapter inflate a fresh cell for position
            // i, whose label is read further down.
            View cell = grid.getAdapter().getView(i, null, grid);
            // The position is also passed as the row id, so the home's click listener receives i
            // for both arguments.
            grid.performItemClick(cell, i, i);
            // getNextStartedActivity removes the intent from the shadow's queue, so each pass of
            // the loop sees only the activity started by this click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            String text = ((TextView) cell.findViewById(R.id.txt_item_text)).getText().toString();
            // Removing the package prefix turns a full name such as
            // com.evlevia.staff.wh.ActivityWHReceipt into wh.ActivityWHReceipt, which is the form
            // used in the expected lists.
            found.add(text + " -> " + (started == null ? "nothing"
                    : started.getComponent().getClassName().replace("com.evlevia.staff.", "")));
            // Each home must also pass the cell's own text to the started screen as a CharSequence
            // extra under the key "txt_item_text".
            assertEquals(text, started.getCharSequenceExtra("txt_item_text").toString());
        }
        return found;
    }
}
