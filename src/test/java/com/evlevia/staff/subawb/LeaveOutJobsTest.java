/*
 * Exercises the outbound menu entries against the fake server: shipping by label and by load
 * number, adding and removing labels on a load (配载), confirming and undoing a load, and the
 * outbound scan over chosen loads. Each test logs in, or downloads base data when the screen needs
 * destinations, then opens the entry through HomeMenu and drives its widgets. It waits with
 * Screen.idleUntil for asynchronous replies and finally inspects the requests or records the fake
 * server kept. field reads posted JSON regardless of key case, and row finds a load's adapter
 * index for clicks that need the list position one higher.
 */
package com.evlevia.staff.subawb;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.ActivityDownloadData;
import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.LeaveScanPeizai;
import com.evlevia.staff.subawb.model.Peizai;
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

/** The entries of 出港操作 (ActivityLeaveHomeOut). */
@RunWith(RobolectricTestRunner.class)
public class LeaveOutJobsTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** A posted field, whatever case the app's JSON gave its name. */
    public static Object field(JSONObject record, String name) {
        // Returns the first key equal to the name ignoring case, so "RouteID" also finds routeId;
        // if two keys differ only in case, whichever keySet yields first wins, and a missing field
        // gives null.
        for (String key : record.keySet()) if (key.equalsIgnoreCase(name)) return record.get(key);
        return null;
    }

    /** Logs in, then 下载数据 of the main menu fetches the destinations too (the login's download leaves them out). */
    private void downloadBaseData() {
        server.login("1001", "123456");
        // Building the download activity with setup runs the download, and the wait for
        // ActivityMain afterwards is what tells the test it has finished.
        Robolectric.buildActivity(ActivityDownloadData.class).setup();
        Screen.awaitStarted(ActivityMain.class);
    }

    @Test
    public void shippingChecksEachLabelAgainstTheRouteAndPostsTheShipment() {
        server.login("1001", "123456");
        ActivityShipppingAdd screen = HomeMenu.open(ActivityLeaveHomeOut.class, "出港操作", "货物发运", ActivityShipppingAdd.class);
        // Choosing a route fills the origin city asynchronously; waiting for 广州 puts the route in
        // place before any scan is checked against it.
        Screen.choose(screen.findViewById(R.id.spinner_route), "广州-北京线");
        Screen.idleUntil(() -> text(screen, R.id.field_fcity).equals("广州"));
        EditText scan = screen.findViewById(R.id.field_search);

        HomeMenu.scan(scan, "SB6101");
        // The first accepted label sets the pieces to 1 and fills the destination and weight from
        // that label.
        Screen.idleUntil(() -> text(screen, R.id.field_pcs).equals("1"));
        assertEquals("北京", text(screen, R.id.field_fdest));
        assertEquals("12.5", text(screen, R.id.field_weight));
        HomeMenu.scan(scan, "SB6103");
        // SB6103 is expected to be refused with 目的站不一致 because its destination differs from the
        // route's; the piece count stays at 1.
        Screen.idleUntil(() -> "目的站不一致".equals(Screen.dialogTitle()));
        HomeMenu.scan(scan, "NO6100");
        // An unknown label brings up the server's error dialog titled 错误990 and is not added.
        Screen.idleUntil(() -> "错误990".equals(Screen.dialogTitle()));
        HomeMenu.scan(scan, "SB6102");
        Screen.idleUntil(() -> text(screen, R.id.field_pcs).equals("2"));
        // Accepted labels are listed one per line in scan order; the two refused ones leave no
        // trace.
        assertEquals("SB6101\nSB6102", text(screen, R.id.field_barcodes));

        Screen.choose(screen.findViewById(R.id.spinner_dtype), "汽运");
        Screen.choose(screen.findViewById(R.id.spinner_freightcompany), "顺达物流");
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "成功".equals(Screen.dialogTitle()));
        // The first shipping record is the posted shipment: it carries route R61, one detail per
        // accepted label, and SA6102 as the waybill of the second detail.
        JSONObject posted = server.server().records("shipping").get(0);
        assertEquals("R61", field(posted, "RouteID"));
        assertEquals("F61", field(posted, "No"));
        com.alibaba.fastjson.JSONArray details = (com.alibaba.fastjson.JSONArray) field(posted, "details");
        assertEquals(2, details.size());
        assertEquals("SA6102", field(details.getJSONObject(1), "Awbno"));

        // The next shipment starts empty: a label of the saved one may be scanned and posted again.
        HomeMenu.scan(scan, "SB6102");
        Screen.idleUntil(() -> text(screen, R.id.field_barcodes).equals("SB6102"));
        screen.findViewById(R.id.btn_save).performClick();
        // The second save is detected by a second shipping record appearing, not by the dialog.
        Screen.idleUntil(() -> server.server().records("shipping").size() == 2);
        assertEquals(1, ((com.alibaba.fastjson.JSONArray) field(server.server().records("shipping").get(1), "details")).size());
    }

    @Test
    public void shippingByLoadNumberListsEachScannedLoad() {
        server.login("1001", "123456");
        for (String uid : new String[]{"PZ36001", "PZ36002"}) {
            // Seeds a CheckBarcodeForShipping answer for each load number, with the same origin,
            // destination and route R61 as the chosen route, so both scans have a known entry.
            server.server().records("Shipping/CheckBarcodeForShipping").add(JSONObject.parseObject("{\"Barcode\": \"" + uid
                    + "\", \"Uid\": \"" + uid + "\", \"Fcity\": \"广州\", \"Fdest\": \"北京\", \"RouteID\": \"R61\"}"));
        }
        ActivityShipppingAdd screen = HomeMenu.open(ActivityLeaveHomeOut.class, "出港操作", "货物发运", ActivityShipppingAdd.class);
        Screen.choose(screen.findViewById(R.id.spinner_route), "广州-北京线");
        ((RadioButton) screen.findViewById(R.id.rdo_type_uid)).setChecked(true);
        EditText scan = screen.findViewById(R.id.field_search);
        HomeMenu.scan(scan, "PZ36001");
        Screen.idleUntil(() -> text(screen, R.id.field_barcodes).equals("PZ36001"));
        HomeMenu.scan(scan, "PZ36002");
        // Each scanned load number is appended on its own line, in scan order.
        Screen.idleUntil(() -> text(screen, R.id.field_barcodes).equals("PZ36001\nPZ36002"));
    }

    @Test
    public void peizaiAddsScannedLabelsToTheChosenLoadAndTakesThemOffAgain() {
        downloadBaseData();
        ActivityPeizai loads = HomeMenu.open(ActivityLeaveHomeOut.class, "出港操作", "配载", ActivityPeizai.class);
        // The add check below relies on the destination spinner having loaded, and a count above
        // one is taken as loaded.
        Screen.idleUntil(() -> ((Spinner) loads.findViewById(R.id.spinner_fdest)).getCount() > 1);
        loads.findViewById(R.id.btn_add).performClick();
        // Adding without choosing a destination is refused with the 请选择目的站！ message and nothing is
        // started.
        Screen.idleUntil(() -> "请选择目的站！".equals(Screen.dialogMessage()));

        loads.findViewById(R.id.btn_search).performClick();
        PullToRefreshListView list = loads.findViewById(R.id.pull_refresh_list);
        Screen.idleUntil(() -> HomeMenu.rows(list).size() > 0);
        ListView rows = list.getRefreshableView();
        // Items are matched by load number through the adapter, and the click uses i + 1 because
        // list positions run one ahead of adapter items.
        for (int i = 0; i < HomeMenu.adapter(list).getCount(); i++) {
            if ("PZ17010".equals(((Peizai) HomeMenu.adapter(list).getItem(i)).getUid())) {
                rows.performItemClick(rows.getAdapter().getView(i + 1, null, rows), i + 1, i + 1);
            }
        }
        // Picking an existing load asks whether to keep adding under it; confirming starts
        // ActivityPeizaiAdd with that load's cost type, 普通.
        assertEquals("将在本清单下继续增加？", Screen.dialogTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent started = HomeMenu.started(ActivityPeizaiAdd.class);
        assertEquals("普通", started.getStringExtra("costtype"));
        ActivityPeizaiAdd add = Robolectric.buildActivity(ActivityPeizaiAdd.class, started).setup().get();
        // The add screen loads the load's existing piece count of 4 asynchronously, so scanning
        // starts only after it shows.
        Screen.idleUntil(() -> text(add, R.id.field_pcs).equals("4"));
        assertEquals("PZ17010", text(add, R.id.field_uid));

        ((RadioButton) add.findViewById(R.id.rdo_type_0)).setChecked(true);
        EditText scan = add.findViewById(R.id.field_barcode);
        PullToRefreshListView labels = add.findViewById(R.id.pull_refresh_list);
        HomeMenu.scan(scan, "PB17011");
        Screen.idleUntil(() -> HomeMenu.rows(labels).size() == 1);
        HomeMenu.scan(scan, "PB17012");
        Screen.idleUntil(() -> HomeMenu.rows(labels).size() == 2);
        assertEquals("PA17012", HomeMenu.cell(labels, 0, R.id.field_awbno));
        assertEquals("华北", HomeMenu.cell(labels, 1, R.id.field_zfdest));
        ((RadioButton) add.findViewById(R.id.rdo_type_1)).setChecked(true);
        // After switching to rdo_type_1 the same scan removes PB17011, leaving only PB17012, and
        // the post carries CType 1.
        HomeMenu.scan(scan, "PB17011");
        Screen.idleUntil(() -> HomeMenu.rows(labels).size() == 1);
        assertEquals("PB17012", HomeMenu.cell(labels, 0, R.id.field_barcode));
        assertEquals("3", text(add, R.id.field_currentpcs));

        List<String> posted = new ArrayList<>();
        for (JSONObject request : server.server().requests()) {
            if (request.getString("path").equals("peizid/PeizScan")) {
                JSONObject p = request.getJSONObject("params");
                posted.add(field(p, "uid") + " " + field(p, "barcode") + " " + field(p, "CType") + " " + field(p, "FDest"));
            }
        }
        // Every PeizScan post carries the load number, the label, the mode and the load's
        // destination 北京, in scan order including the removal.
        assertEquals("[PZ17010 PB17011 0 北京, PZ17010 PB17012 0 北京, PZ17010 PB17011 1 北京]", posted.toString());
    }

    @Test
    public void peizaiConfirmShowsTheLoadsLabelsAndConfirmsItAndUndoes() {
        downloadBaseData();
        ActivityPeizaiConfirm loads = HomeMenu.open(ActivityLeaveHomeOut.class, "出港操作", "配载确认", ActivityPeizaiConfirm.class);
        loads.findViewById(R.id.btn_search).performClick();
        PullToRefreshListView list = loads.findViewById(R.id.pull_refresh_list);
        Screen.idleUntil(() -> HomeMenu.rows(list).size() > 0);
        ListView rows = list.getRefreshableView();
        for (int i = 0; i < HomeMenu.adapter(list).getCount(); i++) {
            if ("PZ17010".equals(((Peizai) HomeMenu.adapter(list).getItem(i)).getUid())) {
                rows.performItemClick(rows.getAdapter().getView(i + 1, null, rows), i + 1, i + 1);
            }
        }
        // Clicking the load starts ActivityPeizaiDetail, which is built from the captured intent
        // so it opens PZ17010.
        ActivityPeizaiDetail detail = Robolectric.buildActivity(ActivityPeizaiDetail.class, HomeMenu.started(ActivityPeizaiDetail.class)).setup().get();
        PullToRefreshListView labels = detail.findViewById(R.id.pull_refresh_list);
        // The detail loads asynchronously: three label rows, status 已配载, 4 pieces over 2 waybills.
        Screen.idleUntil(() -> HomeMenu.rows(labels).size() == 3);
        assertEquals("已配载", text(detail, R.id.field_status));
        assertEquals("4", text(detail, R.id.field_pcs));
        assertEquals("2", text(detail, R.id.field_awbnocount));
        assertEquals("PB17014", HomeMenu.cell(labels, 1, R.id.field_barcode));
        Button confirm = detail.findViewById(R.id.btn_confirm);
        assertEquals("确认配载", confirm.getText().toString());

        confirm.performClick();
        // After a confirm the button offers 取消确认, so the second click sends the undo and the label
        // returns to 确认配载.
        Screen.idleUntil(() -> confirm.getText().toString().equals("取消确认"));
        confirm.performClick();
        Screen.idleUntil(() -> confirm.getText().toString().equals("确认配载"));
        List<String> sent = new ArrayList<>();
        for (JSONObject request : server.server().requests()) {
            // startsWith matches both peizid/Confirm and peizid/ConfirmUndo, and the expected list
            // holds them in the order clicked.
            if (request.getString("path").startsWith("peizid/Confirm")) {
                sent.add(request.getString("path") + " " + request.getJSONObject("params").getString("uid"));
            }
        }
        assertEquals("[peizid/Confirm PZ17010, peizid/ConfirmUndo PZ17010]", sent.toString());
    }

    @Test
    public void undoingAConfirmedLoadListsItUnconfirmed() {
        downloadBaseData();
        // Clones PZ17010's stored load so the new one has every field a listed load carries, and
        // the clone leaves PZ17010's own record untouched.
        JSONObject load = (JSONObject) server.server().records("peizid").stream()
                .filter(r -> "PZ17010".equals(r.getString("uid"))).findFirst().get().clone();
        // ID, uid and Status 1 turn the copy into a separate load, PZ7971, which the detail shows
        // as 已确认.
        load.putAll(JSON.parseObject("{\"ID\": 7971, \"uid\": \"PZ7971\", \"Status\": 1}"));
        server.server().records("peizid").add(load);
        ActivityPeizaiConfirm loads = HomeMenu.open(ActivityLeaveHomeOut.class, "出港操作", "配载确认", ActivityPeizaiConfirm.class);
        loads.findViewById(R.id.btn_search).performClick();
        PullToRefreshListView list = loads.findViewById(R.id.pull_refresh_list);
        // The load is located by uid, because its position among the searched loads is not fixed.
        Screen.idleUntil(() -> row(list, "PZ7971") >= 0);
        ListView rows = list.getRefreshableView();
        rows.performItemClick(rows.getAdapter().getView(row(list, "PZ7971") + 1, null, rows), row(list, "PZ7971") + 1, 0);
        ActivityPeizaiDetail detail = Robolectric.buildActivity(ActivityPeizaiDetail.class, HomeMenu.started(ActivityPeizaiDetail.class)).setup().get();
        Button confirm = detail.findViewById(R.id.btn_confirm);
        // Status and button text both come from the asynchronous detail load, so the test waits
        // for both before clicking.
        Screen.idleUntil(() -> "已确认".equals(text(detail, R.id.field_status)) && confirm.getText().toString().equals("取消确认"));
        confirm.performClick();
        Screen.idleUntil(() -> confirm.getText().toString().equals("确认配载"));

        // Searched again, the load's row shows unconfirmed (white) instead of confirmed (light green).
        loads.findViewById(R.id.btn_search).performClick();
        // Screen.settle lets the new search finish before the row's view is read.
        Screen.settle();
        // The row view is built fresh from the adapter, so its background reflects the reloaded
        // status.
        View shown = HomeMenu.adapter(list).getView(row(list, "PZ7971"), null, rows);
        assertEquals(loads.getColor(R.color.white), ((ColorDrawable) shown.getBackground()).getColor());
    }

    /** The position of the load in the list's items, or -1. */
    private static int row(PullToRefreshListView list, String uid) {
        // Linear search by uid over adapter items; the result is an adapter index, so clicks add 1
        // to get the list position.
        for (int i = 0; i < HomeMenu.adapter(list).getCount(); i++) {
            if (uid.equals(((Peizai) HomeMenu.adapter(list).getItem(i)).getUid())) return i;
        }
        return -1;
    }

    @Test
    public void leaveScanPostsEachLabelOfTheChosenLoadsAndTakesItsWaybillOffTheList() {
        server.login("1001", "123456");
        ActivityLeaveOutScan scan = HomeMenu.open(ActivityLeaveHomeOut.class, "出港操作", "出港扫描", ActivityLeaveOutScan.class);
        scan.findViewById(R.id.btn_read).performClick();
        Intent readIntent = HomeMenu.started(ActivityLeaveOutScanRead.class);
        ActivityLeaveOutScanRead read = Robolectric.buildActivity(ActivityLeaveOutScanRead.class, readIntent).setup().get();
        read.findViewById(R.id.btn_search).performClick();
        PullToRefreshListView loads = read.findViewById(R.id.pull_refresh_list);
        // The read screen must list at least the two loads to be chosen before the loop selects
        // them.
        Screen.idleUntil(() -> HomeMenu.rows(loads).size() >= 2);
        ListView rows = loads.getRefreshableView();
        for (int i = 0; i < HomeMenu.adapter(loads).getCount(); i++) {
            String uid = ((LeaveScanPeizai) HomeMenu.adapter(loads).getItem(i)).getUid();
            // Both loads are clicked, and the read screen returns their numbers joined with a
            // comma in list order.
            if (uid.equals("PZ17001") || uid.equals("PZ17002")) rows.performItemClick(rows.getAdapter().getView(i + 1, null, rows), i + 1, i + 1);
        }
        read.findViewById(R.id.btn_ok).performClick();
        assertEquals("PZ17001,PZ17002", shadowOf(read).getResultIntent().getStringExtra("uid"));
        shadowOf(scan).receiveResult(readIntent, shadowOf(read).getResultCode(), shadowOf(read).getResultIntent());

        PullToRefreshListView labels = scan.findViewById(R.id.pull_refresh_list);
        // The scan screen lists three rows for the two loads, and the total starts at 0/3.
        Screen.idleUntil(() -> HomeMenu.rows(labels).size() == 3);
        assertEquals("0/3", text(scan, R.id.field_totalpcs));
        EditText field = scan.findViewById(R.id.field_barcode);
        HomeMenu.scan(field, "NO17000");
        Screen.idleUntil(() -> "条码不存在".equals(Screen.dialogTitle()));
        HomeMenu.scan(field, "OB17001");
        // A single scan of OB17001 removes two of the three rows, leaving only OB17003.
        Screen.idleUntil(() -> HomeMenu.rows(labels).size() == 1);
        assertEquals("OB17003", HomeMenu.cell(labels, 0, R.id.field_barcode));
        // OA17003 is scanned rather than the remaining row's OB17003, yet it empties the list and
        // brings the total to 3/3.
        HomeMenu.scan(field, "OA17003");
        Screen.idleUntil(() -> HomeMenu.rows(labels).size() == 0);
        assertEquals("3/3", text(scan, R.id.field_totalpcs));

        List<String> posted = new ArrayList<>();
        for (JSONObject request : server.server().requests()) {
            if (request.getString("path").equals("scan/LeaveScan")) {
                posted.add(request.getJSONObject("params").getString("uid") + " " + request.getJSONObject("params").getString("barcode"));
            }
        }
        // Each post carries the uid of the load its label belongs to, not the comma-joined list
        // the read screen returned.
        assertEquals("[PZ17001 OB17001, PZ17002 OA17003]", posted.toString());
    }
}
