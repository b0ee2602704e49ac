/*
 * Exercises the 合箱操作 entries against the ServerRule server: the box search and its detail screen,
 * deleting a label and then a box, and merging labels into a box whose label is printed. Every
 * screen is opened through HomeMenu.open, and results are read both from the screen's lists and
 * from the server's mergebox records, which boxLabels reduces to the labels of one box. The merge
 * test pairs the fake label printer before opening its screen, checks the TSPL text it receives,
 * and takes the new box number from the toast.
 */
package com.evlevia.staff.subawb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The entries of 合箱操作 (ActivityPrintMergeHome). */
@RunWith(RobolectricTestRunner.class)
public class PrintMergeJobsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void mergeSearchFindsTheBoxAndItsDetailListsTheMergedLabels() {
        server.login("1001", "123456");
        ActivityPrintMergeSearch search = HomeMenu.open(ActivityPrintMergeHome.class, "合箱操作", "合箱查询", ActivityPrintMergeSearch.class);
        HomeMenu.scan(search.findViewById(R.id.field_mbarcode), "MB6151");
        ListView boxes = ((PullToRefreshListView) search.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> HomeMenu.rows(search.findViewById(R.id.pull_refresh_list)).size() == 1);

        // The PullToRefreshListView's inner ListView carries a header, so the first data row sits
        // at the header count rather than at 0.
        int row = boxes.getHeaderViewsCount();
        // The click must start the detail screen with the box number as the BoxNo extra; the test
        // then builds that screen from the same intent, as the system would.
        boxes.performItemClick(boxes.getAdapter().getView(row, null, boxes), row, row);
        Intent started = HomeMenu.started(ActivityPrintMergeSearchDetail.class);
        assertEquals("MB6151", started.getStringExtra("BoxNo"));
        ActivityPrintMergeSearchDetail detail = Robolectric.buildActivity(ActivityPrintMergeSearchDetail.class, started).setup().get();
        Screen.idleUntil(() -> HomeMenu.rows(detail.findViewById(R.id.pull_refresh_list)).size() == 2);
        assertEquals("MB6151", ((TextView) detail.findViewById(R.id.field_mbarcode)).getText().toString());
        assertEquals("LB6152", HomeMenu.cell(detail.findViewById(R.id.pull_refresh_list), 1, R.id.field_barcode));
    }

    @Test
    public void mergeDeleteTakesALabelOutOfTheBoxThenDeletesTheBox() {
        server.login("1001", "123456");
        ActivityPrintMergeDelete screen = HomeMenu.open(ActivityPrintMergeHome.class, "合箱操作", "合箱删除", ActivityPrintMergeDelete.class);
        EditText scan = screen.findViewById(R.id.field_mbarcode);
        PullToRefreshListView list = screen.findViewById(R.id.pull_refresh_list);
        ((RadioButton) screen.findViewById(R.id.rdo_deleteitem)).setChecked(true);
        // Removing a label before any box has been searched is refused with a dialog, since
        // deleting needs a current box.
        HomeMenu.scan(scan, "LB17031");
        Screen.idleUntil(() -> "请先查询合并单号记录".equals(Screen.dialogTitle()));

        ((RadioButton) screen.findViewById(R.id.rdo_search)).setChecked(true);
        HomeMenu.scan(scan, "LB17031");
        // Searching a label finds its box, shown in the result field, and the box's row in the
        // list.
        Screen.idleUntil(() -> HomeMenu.rows(list).size() == 1);
        assertEquals("MB17031", ((TextView) screen.findViewById(R.id.field_result)).getText().toString());
        assertEquals("AW17031", HomeMenu.cell(list, 0, R.id.field_awbno));
        // 追加: the label joins the box, and the box is shown again with all its labels.
        ((RadioButton) screen.findViewById(R.id.rdo_additem)).setChecked(true);
        HomeMenu.scan(scan, "LB35503");
        // Adding LB35503 gives three rows, the new one last with its waybill AW17051, and the
        // server's records then hold the box's three labels in order.
        Screen.idleUntil(() -> HomeMenu.rows(list).size() == 3);
        assertEquals("LB35503|AW17051", HomeMenu.cell(list, 2, R.id.field_barcode) + "|" + HomeMenu.cell(list, 2, R.id.field_awbno));
        assertEquals("[LB17031, LB17032, LB35503]", boxLabels("MB17031"));
        ((RadioButton) screen.findViewById(R.id.rdo_deleteitem)).setChecked(true);
        HomeMenu.scan(scan, "LB17031");
        // Removing LB17031 leaves two rows and two records.
        Screen.idleUntil(() -> HomeMenu.rows(list).size() == 2);
        assertEquals("[LB17032, LB35503]", boxLabels("MB17031"));

        // Deleting the whole box empties the result field once it is done, and removes every
        // record of the box.
        screen.findViewById(R.id.btn_delete).performClick();
        Screen.idleUntil(() -> ((TextView) screen.findViewById(R.id.field_result)).getText().toString().isEmpty());
        assertEquals("[]", boxLabels("MB17031"));
        // The deleted box is no longer the current one: adding needs a new search.
        ShadowAlertDialog.reset();
        ((RadioButton) screen.findViewById(R.id.rdo_additem)).setChecked(true);
        // The reset above matters here: the dialog with the same title from the first refusal
        // would otherwise satisfy this wait at once, so only a new dialog can end it.
        HomeMenu.scan(scan, "LB17032");
        Screen.idleUntil(() -> "请先查询合并单号记录".equals(Screen.dialogTitle()));
        assertEquals("[]", boxLabels("MB17031"));
    }

    @Test
    public void labelsOfOneWaybillAreMergedIntoABoxWhoseLabelIsPrinted() throws Exception {
        // The printer is paired and chosen before the merge screen is opened.
        ActivityMain main = Menus.main(server);
        Printers printer = Menus.labelPrinter(main);
        ActivityPrintMerge screen = HomeMenu.open(ActivityPrintMergeHome.class, "合箱操作", "合并标签", ActivityPrintMerge.class);
        HomeMenu.printerConnected(screen);
        ((RadioButton) screen.findViewById(R.id.rdo_new)).setChecked(true);
        EditText scan = screen.findViewById(R.id.field_search);
        TextView labels = screen.findViewById(R.id.field_barcode);
        HomeMenu.scan(scan, "LB17051");
        Screen.idleUntil(() -> labels.getText().toString().equals("LB17051"));
        HomeMenu.scan(scan, "LB17053");
        // A label of another waybill is refused with a dialog and kept out of the list;
        // String.valueOf turns a missing title into the text null, so the wait keeps polling
        // instead of failing.
        Screen.idleUntil(() -> String.valueOf(Screen.dialogTitle()).startsWith("不是同一个运单的标签，不能合箱"));
        HomeMenu.scan(scan, "LB17052");
        // Accepted labels are joined with line breaks, and the count shows as (2).
        Screen.idleUntil(() -> labels.getText().toString().equals("LB17051\nLB17052"));
        assertEquals("(2)", ((TextView) screen.findViewById(R.id.field_count_barcodes)).getText().toString());

        // The server issues the box's number and answers its labels, which the box's label prints.
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> printer.receivedText().contains("PRINT 1,1"));
        // The toast carries the box number the server issued, which the record check and the label
        // check below both use.
        String boxNo = Screen.toast();
        String tspl = printer.receivedText();
        assertEquals("[LB17051, LB17052]", boxLabels(boxNo));
        // The closing quote after the number makes the check fail for a longer box number that
        // merely starts with this one.
        assertTrue(tspl, tspl.contains("合箱号：" + boxNo + "\""));
        // The merge line counts the labels, 2 and (1,2) here, and 3 and (1,2,3) after the append
        // below.
        assertTrue(tspl, tspl.contains("2 合一 请拆包后派送(1,2)"));
        assertTrue(tspl, tspl.contains("单号：AW17051"));
        assertTrue(tspl, tspl.contains("收货人：钱经理(010-17051)"));
        assertEquals("LB17051,LB17052", Menus.lastRequest(server, "mergebox/save").getString("barcodes"));
        // A successful save clears the label list for the next box.
        assertEquals("", labels.getText().toString());

        // 追加: the box's number brings its labels, a third label of the waybill joins them, and the box prints with all three.
        ((RadioButton) screen.findViewById(R.id.rdo_append)).setChecked(true);
        // In append mode, scanning the box number brings back its two labels before another is
        // added.
        HomeMenu.scan(scan, boxNo);
        Screen.idleUntil(() -> labels.getText().toString().equals("LB17051\nLB17052"));
        HomeMenu.scan(scan, "LB35503");
        Screen.idleUntil(() -> labels.getText().toString().equals("LB17051\nLB17052\nLB35503"));
        // The mark is taken in characters of receivedText, the same decoding the substring uses,
        // so only the second print's output is checked.
        int printed = printer.receivedText().length();
        screen.findViewById(R.id.btn_print).performClick();
        Screen.idleUntil(() -> printer.receivedText().substring(printed).contains("PRINT 1,1"));
        String again = printer.receivedText().substring(printed);
        assertEquals("[LB17051, LB17052, LB35503]", boxLabels(boxNo));
        assertTrue(again, again.contains("合箱号：" + boxNo + "\""));
        assertTrue(again, again.contains("3 合一 请拆包后派送(1,2,3)"));
    }

    /** The labels the stand-in server keeps in the box. */
    private String boxLabels(String boxNo) {
        List<String> labels = new ArrayList<>();
        // Keeps the records' stored order; List.toString gives the form [LB1, LB2], and a box with
        // no records gives [].
        for (JSONObject r : server.server().records("mergebox")) if (boxNo.equals(r.getString("BoxNo"))) labels.add(r.getString("Barcode"));
        return labels.toString();
    }
}
