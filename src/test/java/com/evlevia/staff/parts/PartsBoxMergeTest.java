/*
 * Drives the box-merge screen under Robolectric against the rule's test server. A box type code is
 * scanned first, then the boxes to merge, and saving posts one merge request and prints the merged
 * box's label. Both tests scan into the single field_boxno field, so the order of the scans
 * decides what each one means. A number with no box behind it is answered by a dialog rather than
 * a list row. The row count of pull_refresh_list is what the tests wait on before each next step.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 合箱: scan the box type, then the boxes to merge; save merges them and prints the merged box's label. */
@RunWith(RobolectricTestRunner.class)
public class PartsBoxMergeTest {
    /**
     * JUnit makes a new test instance, and with it a new rule, for each test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void mergesTheScannedBoxesAndPrintsTheMergedBoxLabel() throws Exception {
        // The printer is set up before the screen opens, and receivedText() returns the commands
        // it has been sent.
        Printers printer = Printers.labelPrinter();
        ActivityPartsBoxMerge screen = PartsScreens.open(server, ActivityPartsBoxMerge.class);
        PartsScreens.scan(screen, R.id.field_boxno, "ZX11");
        // The first scan is taken as the box type code and lands in field_boxtypecode at once,
        // with no wait.
        assertEquals("ZX11", ((TextView) screen.findViewById(R.id.field_boxtypecode)).getText().toString());
        PartsScreens.scan(screen, R.id.field_boxno, "BX0000");
        // A number with no box behind it raises a dialog titled 获取数据失败 and adds no row.
        Screen.idleUntil(() -> "获取数据失败".equals(Screen.dialogTitle()));
        String[] boxes = {"BX11051", "BX11052"};
        for (int n = 0; n < boxes.length; n++) {
            PartsScreens.scan(screen, R.id.field_boxno, boxes[n]);
            // The lambda needs an effectively final copy of the expected count: 1 after the first
            // box, 2 after the second.
            int listed = n + 1;
            Screen.idleUntil(() -> Screen.rows(PartsPickOrderTest.rows(screen, R.id.pull_refresh_list)) == listed);
        }

        // The printer is connected only now, after the boxes are listed and just before the save
        // that prints.
        PartsScreens.connect(screen);
        screen.findViewById(R.id.btn_save).performClick();
        // Waits for the label's PRINT 1,1 command before reading either the post or the label
        // text.
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        // The first whbox/MergeBox post carries the type code and the box numbers, joined by a
        // comma in scan order.
        assertEquals("ZX11 BX11051,BX11052", PartsScreens.posted(server, "whbox/MergeBox").get(0).getString("BoxTypeCode")
                + " " + PartsScreens.posted(server, "whbox/MergeBox").get(0).getString("BoxNos"));
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("售后紧急"));
        assertTrue(tspl, tspl.contains("客户 白云店"));
        List<JSONObject> stored = server.server().records("wh/box");
        // The merged box is the last record in the server's wh/box store, and its BoxNo appears in
        // double quotes in the label commands.
        assertTrue(tspl, tspl.contains("\"" + stored.get(stored.size() - 1).getString("BoxNo") + "\""));
        // After a save the screen starts over: the type code is cleared and the list is empty.
        assertEquals("", ((TextView) screen.findViewById(R.id.field_boxtypecode)).getText().toString());
        assertEquals(0, Screen.rows(PartsPickOrderTest.rows(screen, R.id.pull_refresh_list)));
    }

    @Test
    public void aBoxScannedTwiceIsListedOnce() {
        ActivityPartsBoxMerge screen = PartsScreens.open(server, ActivityPartsBoxMerge.class);
        PartsScreens.scan(screen, R.id.field_boxno, "ZX11");
        PartsScreens.scan(screen, R.id.field_boxno, "BX11051");
        Screen.idleUntil(() -> Screen.rows(PartsPickOrderTest.rows(screen, R.id.pull_refresh_list)) == 1);
        // The same box is scanned again, and the row count must stay at 1.
        PartsScreens.scan(screen, R.id.field_boxno, "BX11051");
        Screen.settle(); // the second lookup's answer
        // The count is read only after settling, so a duplicate row added by the late answer would
        // be seen.
        assertEquals(1, Screen.rows(PartsPickOrderTest.rows(screen, R.id.pull_refresh_list)));
    }
}
