/*
 * Tests box counting in two steps. A waybill search on the list screen comes first, then a row
 * click starts the detail screen for one waybill, where scans raise the count shown as counted
 * over total. Every test logs in through the rule's server. Counts posted to whbox/CountScan are
 * read back from that server's records. Both this package's detail screen and parts2's are driven
 * through the shared countAndDelete helper. The last test checks that a save failing after the
 * screen closes raises no dialog.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** 捆包清点: find the waybill, then count each of its box labels in. */
@RunWith(RobolectricTestRunner.class)
public class PartsBoxCountScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void countsEachBoxLabelOfTheWaybill() {
        ActivityPartsBoxCountScan waybills = PartsScreens.open(server, ActivityPartsBoxCountScan.class);
        PartsScreens.scan(waybills, R.id.field_barcode, "AW1104");
        // The search for AW1104 returns two waybill rows, and the test waits for both before
        // clicking one.
        Screen.idleUntil(() -> Screen.rows(PartsPickOrderTest.rows(waybills, R.id.pull_refresh_list)) == 2);
        ActivityPartsBoxCountScanDetail detail = PartsScreens.clickRow(waybills, R.id.field_awbno, "AW11041", ActivityPartsBoxCountScanDetail.class);
        TextView pieces = detail.findViewById(R.id.field_pcs);
        // The detail loads its pieces as counted over total, so 0/2 means two labels with none
        // counted yet.
        Screen.idleUntil(() -> "0/2".equals(pieces.getText().toString()));
        assertEquals("未揽收", ((TextView) detail.findViewById(R.id.field_status)).getText().toString());
        ((CheckBox) detail.findViewById(R.id.chk_autosave)).setChecked(true);

        // An empty scan goes first, and the wait for 1/2 after the next scan shows that it counted
        // nothing.
        PartsScreens.scan(detail, R.id.field_barcode, "");
        // The dashed form AW11041-1 is accepted here, and the posts below expect it as AW110411.
        PartsScreens.scan(detail, R.id.field_barcode, "AW11041-1");
        Screen.idleUntil(() -> "1/2".equals(pieces.getText().toString()));
        // The plain form of the second label counts as well, taking the total to 2/2.
        PartsScreens.scan(detail, R.id.field_barcode, "AW110412");
        Screen.idleUntil(() -> "2/2".equals(pieces.getText().toString()));

        // With autosave ticked, each accepted scan is posted once, so two scans give exactly two
        // records, in scan order.
        List<JSONObject> counted = PartsScreens.posted(server, "whbox/CountScan");
        assertEquals(2, counted.size());
        for (int n = 0; n < 2; n++) {
            JSONObject p = counted.get(n);
            // For n = 0 the expected string is "AW11041 AW110411 false false": the waybill, the
            // barcode without its dash, and both the delete and onlycount flags false.
            assertEquals("AW11041 AW11041" + (n + 1) + " false false",
                    p.getString("Awbno") + " " + p.getString("Barcode") + " " + p.getString("delete") + " " + p.getString("onlycount"));
        }
    }

    @Test
    public void aCountWithDeleteTickedTakesTheLabelOffTheCount() {
        ActivityPartsBoxCountScan waybills = PartsScreens.open(server, ActivityPartsBoxCountScan.class);
        PartsScreens.scan(waybills, R.id.field_barcode, "AW1104");
        Screen.idleUntil(() -> Screen.rows(PartsPickOrderTest.rows(waybills, R.id.pull_refresh_list)) == 2);
        // Both detail screens work on the same waybill against the same server. The second one
        // waits for 0/2 again, so the delete on the first screen must have taken its count off on
        // the server.
        countAndDelete(PartsScreens.clickRow(waybills, R.id.field_awbno, "AW11041", ActivityPartsBoxCountScanDetail.class));
        // parts2's screen, which the host starts
        countAndDelete(Robolectric.buildActivity(com.evlevia.staff.parts2.ActivityPartsBoxCountScanDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), com.evlevia.staff.parts2.ActivityPartsBoxCountScanDetail.class)
                        .putExtra("Awbno", "AW11041")).setup().get());
    }

    /**
     * Counts label AW110411 in, then scans it again with the delete box ticked and expects 0/2.
     * The first wait makes sure the loaded count starts from zero before anything is scanned.
     */
    private static void countAndDelete(Activity detail) {
        Screen.idleUntil(() -> "0/2".equals(Screen.text(detail, R.id.field_pcs)));
        ((CheckBox) detail.findViewById(R.id.chk_autosave)).setChecked(true);
        PartsScreens.scan(detail, R.id.field_barcode, "AW110411");
        Screen.idleUntil(() -> "1/2".equals(Screen.text(detail, R.id.field_pcs)));

        ((CheckBox) detail.findViewById(R.id.chk_delete)).setChecked(true);
        PartsScreens.scan(detail, R.id.field_barcode, "AW110411");
        // The test takes an empty scan-result field as the sign that the delete scan has finished,
        // and only then reads the count.
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_scanresult).isEmpty());
        assertEquals("0/2", Screen.text(detail, R.id.field_pcs));
    }

    @Test
    public void aCountThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        ActivityPartsBoxCountScan waybills = PartsScreens.open(server, ActivityPartsBoxCountScan.class);
        PartsScreens.scan(waybills, R.id.field_barcode, "AW1104");
        Screen.idleUntil(() -> Screen.rows(PartsPickOrderTest.rows(waybills, R.id.pull_refresh_list)) == 2);
        ActivityPartsBoxCountScanDetail detail = PartsScreens.clickRow(waybills, R.id.field_awbno, "AW11041", ActivityPartsBoxCountScanDetail.class);
        Screen.idleUntil(() -> "0/2".equals(Screen.text(detail, R.id.field_pcs)));

        SPUtil.setServer(detail, true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        PartsScreens.scan(detail, R.id.field_barcode, "AW110411");
        // The save request goes to an address where nothing answers, and the activity is finished
        // straight after, before its failure can be handled.
        detail.findViewById(R.id.btn_save).performClick();
        detail.finish();
        Screen.finish();
        // A null dialog title after both finishes means the failed save showed nothing once the
        // screen was gone.
        assertNull(Screen.dialogTitle());
    }
}
