/*
 * Opens the pick-plan list from the cargo home with a fake label printer connected, searches, and
 * opens plan PP14131's detail screen. With printing ticked, a location scan followed by a goods
 * scan posts a ScanPickPlanOrder and prints a 1/1 label. After the printer is disconnected, the
 * same kind of pick is refused with a dialog and nothing is posted. Unticking printing then lets
 * the pick through unlabelled. picks gathers the params of every ScanPickPlanOrder request in the
 * order they were sent, and the final checks compare those with the printed TSPL text.
 */
package com.evlevia.staff.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** 仓储拣货: a pick plan opens; goods picked at their locations are posted and each picked piece gets its label. */
@RunWith(RobolectricTestRunner.class)
public class CargoPickPlanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void goodsPickedAtTheirLocationsArePostedAndLabelled() throws Exception {
        ActivityMain main = Menus.main(server);
        Printers printer = Menus.labelPrinter(main);
        ActCargoPickPlan plans = Menus.click(Menus.click(main, ActivityCargoHome.class), ActCargoPickPlan.class);
        // Search is clicked only after the house spinner has entries, since the search follows
        // that spinner's choice.
        Screen.idleUntil(() -> ((android.widget.Spinner) plans.findViewById(R.id.spinner_house)).getCount() > 0);
        plans.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(plans, "PP14131");
        ActCargoPickPlanDetail detail = Screen.awaitStarted(ActCargoPickPlanDetail.class);
        assertEquals("PP14131", Screen.text(detail, R.id.field_pickplanno));
        assertEquals("拣货中", Screen.text(detail, R.id.field_pickstatus));

        TextView connect = detail.findViewById(R.id.btn_connect);
        // Connect text starting with 断开 marks the printer as connected; the print box is ticked
        // only after that.
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        CheckBox print = detail.findViewById(R.id.chk_print);
        print.setChecked(true);
        // The first scan names the location.
        Screen.scan(detail, R.id.field_barcode, "RCK-A0102");
        assertEquals("RCK-A0102", Screen.text(detail, R.id.field_containercode));
        Screen.scan(detail, R.id.field_barcode, "G14002");
        // The label text holds 1/1 for the single piece, which is the sign that the first pick was
        // printed.
        Screen.idleUntil(() -> printer.receivedText().contains("1/1"));

        // With printing ticked, a pick while the printer is disconnected is refused; unticked, it is posted unlabelled.
        connect.performClick();
        Screen.idleUntil(() -> connect.getText().toString().equals("连接"));
        ((EditText) detail.findViewById(R.id.field_containercode)).setText("RCK-A0101");
        Screen.scan(detail, R.id.field_barcode, "G14001");
        Screen.idleUntil(() -> "打印机未连接！！！".equals(Screen.dialogTitle()));
        // Still one pick after the refusal: a refused scan posts nothing.
        assertEquals(1, picks(server).size());
        print.setChecked(false);
        Screen.scan(detail, R.id.field_barcode, "G14001");
        // field_currentpcs reaching 3 marks the unlabelled second pick as saved.
        Screen.idleUntil(() -> "3".equals(Screen.text(detail, R.id.field_currentpcs)));

        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("PP14131(CO14002)"));
        assertTrue(tspl, tspl.contains("佛山门店"));
        // split with limit -1 keeps trailing empty pieces, so n occurrences give n+1 pieces even
        // when one ends the text; exactly one PRINT shows the unticked pick printed no label.
        assertEquals(1, tspl.split("PRINT 1,1", -1).length - 1);
        List<JSONObject> picks = picks(server);
        assertEquals(2, picks.size());
        assertEquals("G14002", picks.get(0).getString("GoodsCode"));
        assertEquals("RCK-A0102", picks.get(0).getString("ContainerCode"));
        assertEquals("G14001", picks.get(1).getString("GoodsCode"));
        assertEquals("RCK-A0101", picks.get(1).getString("ContainerCode"));
        assertEquals("PP14131", picks.get(1).getString("PickPlanNo"));
        assertEquals("8101", picks.get(1).getString("HouseID"));
    }

    private static List<JSONObject> picks(ServerRule server) {
        // The path is compared exactly, unlike the endsWith checks in the other tests.
        return server.server().requests().stream().filter(r -> r.getString("path").equals("HouseInterface/ScanPickPlanOrder"))
                .map(r -> r.getJSONObject("params")).collect(Collectors.toList());
    }
}
