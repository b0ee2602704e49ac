/*
 * Covers the two other entries of the 现场标签 home, each opened through HomeMenu.open after a login
 * on the ServerRule server. The take-over test must choose a warehouse before piece counts can be
 * saved; each save is posted and listed after the rows already there. The search test stores
 * barcodes in the device's xUtils database and checks both the local prefix search and the server
 * waybill lookup.
 */
package com.evlevia.staff.subawb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.Scanbarcode;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.DBUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.DbManager;
import org.xutils.x;

import java.util.List;

/** The entries of 现场标签 (ActivityPrintLabelHome) besides the label screen itself. */
@RunWith(RobolectricTestRunner.class)
public class PrintLabelJobsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void takeOverPostsThePiecesOfTheChosenWarehouseAndListsThem() {
        server.login("1001", "123456");
        ActivityTakeOver screen = HomeMenu.open(ActivityPrintLabelHome.class, "现场标签", "交接数量", ActivityTakeOver.class);
        Spinner house = screen.findViewById(R.id.spinner_house);
        // More than one entry means the warehouse list has arrived; saving before a warehouse is
        // chosen is refused with a dialog.
        Screen.idleUntil(() -> house.getCount() > 1);
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "请先选择仓库！！".equals(Screen.dialogTitle()));

        // Selects the entry by its name; with no break, the last matching entry would win.
        for (int i = 0; i < house.getCount(); i++) if (house.getItemAtPosition(i).toString().equals("广汽一号库")) house.setSelection(i);
        EditText pcs = screen.findViewById(R.id.field_barcode);
        pcs.setText("5");
        PullToRefreshListView list = screen.findViewById(R.id.pull_refresh_list);
        // The list already shows one row, a count of 3, before this test saves anything.
        Screen.idleUntil(() -> HomeMenu.rows(list).size() == 1);
        assertEquals("3", HomeMenu.cell(list, 0, R.id.field_barcode));
        screen.findViewById(R.id.btn_save).performClick();
        // Each save is an entry of its own, listed after the earlier ones.
        Screen.idleUntil(() -> HomeMenu.rows(list).size() == 2);
        // A save clears the count field, so 7 is typed into an empty field.
        assertEquals("", pcs.getText().toString());
        pcs.setText("7");
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> HomeMenu.rows(list).size() == 3);
        assertEquals("3 5 7", HomeMenu.cell(list, 0, R.id.field_barcode) + " " + HomeMenu.cell(list, 1, R.id.field_barcode)
                + " " + HomeMenu.cell(list, 2, R.id.field_barcode));

        // Index 1 is expected to hold the save of 5, with the chosen warehouse's name as cargo.
        JSONObject saved = server.server().records("basedata.ashx/IntputPcs").get(1);
        assertEquals("广汽一号库", saved.getString("cargo"));
        assertEquals("5", saved.getString("pcs"));
    }

    @Test
    public void dataSearchFindsTheLabelsKeptOnThisDeviceAndAsksTheServerForAWaybill() throws Exception {
        server.login("1001", "123456");
        DbManager db = x.getDb(DBUtil.getDbConfig(RuntimeEnvironment.getApplication()));
        String[] codes = {"BX6101", "BX6102", "CX6103"};
        // Each stored code gets a scan date one millisecond later than the one before it, so
        // BX6102, the newer, must be listed before BX6101, while CX6103 is left out by the BX
        // prefix.
        for (int i = 0; i < codes.length; i++) {
            Scanbarcode kept = new Scanbarcode();
            kept.setScanbarcode(codes[i]);
            kept.setScandate(System.currentTimeMillis() + i);
            db.save(kept);
        }
        ActivityPrintLabelSearch screen = HomeMenu.open(ActivityPrintLabelHome.class, "现场标签", "资料查询", ActivityPrintLabelSearch.class);
        assertEquals("资料查询", ((TextView) screen.findViewById(R.id.title)).getText().toString());

        HomeMenu.scan(screen.findViewById(R.id.field_search), "BX");
        List<String> local = HomeMenu.rows(screen.findViewById(R.id.pull_refresh_list));
        assertEquals(2, local.size());
        assertTrue(local.toString(), local.get(0).startsWith("BX6102") && local.get(1).startsWith("BX6101"));

        ((android.widget.RadioButton) screen.findViewById(R.id.rdo_type_2)).setChecked(true);
        // The second type searches the server; an empty scan must be refused with a message before
        // the lookup of LB6101 is tried.
        HomeMenu.scan(screen.findViewById(R.id.field_search), "");
        Screen.idleUntil(() -> "请输入条码".equals(Screen.dialogMessage()));
        HomeMenu.scan(screen.findViewById(R.id.field_search), "LB6101");
        PullToRefreshListView net = screen.findViewById(R.id.pull_refresh_list_net);
        Screen.idleUntil(() -> HomeMenu.rows(net).size() == 1);
        assertEquals("AW6101  广州特约店", HomeMenu.rows(net).get(0));
    }
}
