/*
 * Covers the move-shipping flow after logging in as 1001. One test creates a shipping: it checks
 * the car-number rule and the driver filled from the car, then the post, the scan screen it opens,
 * and adding and deleting a box. Another test scans arrivals on shipping TS6201: multi-box
 * refusal, counting, reset, and a one-box-many-pieces group. A third holds and resumes a shipping.
 * Robolectric only records a started activity, so each next screen is built by hand from the
 * recorded Intent, which keeps its extras.
 */
package com.evlevia.staff.move;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.move.model.Shipping;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.subawb.LeaveOutJobsTest;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MoveShippingTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void newMoveShippingPostsTheCarDriverAndVehicleTypeAndOpensItsScan() {
        server.login("1001", "123456");
        // The transport mode chosen last time (汽运) is restored on opening, as after an earlier shipping.
        SPUtil.saveConfig(RuntimeEnvironment.getApplication(), "Default_dtype", 1, 1, true);
        ActivityMoveShipping list = HomeMenu.open(ActivityMoveHome.class, "移库业务", "发运扫描", ActivityMoveShipping.class);
        list.findViewById(R.id.btn_add).performClick();
        // The add screen is built from the Intent that the list's add button recorded.
        ActivityMoveShippingAdd add = Robolectric.buildActivity(ActivityMoveShippingAdd.class,
                HomeMenu.started(ActivityMoveShippingAdd.class)).setup().get();
        // Lets the spinners' choices load before they are chosen by text.
        Screen.settle(); // the screen's choices
        Screen.choose(add.findViewById(R.id.spinner_route), "广州-北京线");
        add.findViewById(R.id.btn_save).performClick();
        // A route alone is not enough; saving without a car number is refused with this dialog.
        Screen.idleUntil(() -> "车牌号码不能为空！".equals(Screen.dialogTitle()));
        Screen.choose(add.findViewById(R.id.spinner_carnumber), "粤A6182");
        // Choosing the car fills the driver asynchronously, so the test waits for 李师傅 before going
        // on.
        Screen.idleUntil(() -> ((TextView) add.findViewById(R.id.field_driver)).getText().toString().equals("李师傅"));
        Screen.choose(add.findViewById(R.id.spinner_vehicletype), "4.2M");
        Screen.choose(add.findViewById(R.id.spinner_freightcompany), "顺达专线");
        add.findViewById(R.id.btn_save).performClick();
        Intent opened = HomeMenu.started(ActivityMoveShippingScan.class);
        // The first record the server stored under "shipping" is the new shipping. Its ShippingID
        // must be the one handed to the scan screen.
        JSONObject posted = server.server().records("shipping").get(0);
        // The scan screen opens on the new shipping, and a box scanned onto it is listed and counted.
        assertEquals(posted.getString("ShippingID"), opened.getStringExtra("ShippingID"));
        ActivityMoveShippingScan scan = Robolectric.buildActivity(ActivityMoveShippingScan.class, opened).setup().get();
        TextView route = scan.findViewById(R.id.field_route);
        Screen.idleUntil(() -> route.getText().toString().equals("广州-北京线"));
        assertEquals(posted.getString("ShippingID"), ((TextView) scan.findViewById(R.id.field_shippingid)).getText().toString());
        HomeMenu.scan(scan.findViewById(R.id.field_barcode), "MVB240011");
        // After one scan, both the current count and the shipping total read 1, and the new box is
        // listed at row 0.
        Screen.idleUntil(() -> ((TextView) scan.findViewById(R.id.field_currentpcs)).getText().toString().equals("1"));
        assertEquals("1", ((TextView) scan.findViewById(R.id.field_pcs)).getText().toString());
        assertEquals("MVB240011", HomeMenu.cell(scan.findViewById(R.id.pull_refresh_list), 0, R.id.field_barcode));
        // 删除 takes the box off the shipping again.
        scan.findViewById(R.id.rdo_delete).performClick();
        // The same label scanned in delete mode takes both counters back from 1 to 0.
        HomeMenu.scan(scan.findViewById(R.id.field_barcode), "MVB240011");
        Screen.idleUntil(() -> ((TextView) scan.findViewById(R.id.field_currentpcs)).getText().toString().equals("0"));
        assertEquals("0", ((TextView) scan.findViewById(R.id.field_pcs)).getText().toString());
        // CarNumber, DPhone, VehicleType and No are read from the stored record. Of these, the
        // phone and No were never typed on screen.
        assertEquals("粤A6182", LeaveOutJobsTest.field(posted, "CarNumber"));
        assertEquals("13800006182", LeaveOutJobsTest.field(posted, "DPhone"));
        assertEquals("4.2M", LeaveOutJobsTest.field(posted, "VehicleType"));
        assertEquals("F62", LeaveOutJobsTest.field(posted, "No"));
    }

    @Test
    public void arrivalScanOfTwoLabelsOnAnOpenedShippingPostsEachAndCountsThem() {
        server.login("1001", "123456");
        ActivityMoveShipping list = HomeMenu.open(ActivityMoveHome.class, "移库业务", "到达扫描", ActivityMoveShipping.class);
        PullToRefreshListView shippings = list.findViewById(R.id.pull_refresh_list);
        ListAdapter rows = HomeMenu.adapter(shippings);
        // Waits for the server's shippings to load before searching them.
        Screen.idleUntil(() -> rows.getCount() > 0);
        int row = 0;
        while (!"TS6201".equals(((Shipping) rows.getItem(row)).getShippingID())) row++;
        // The list counts its loading header as row 0.
        shippings.getRefreshableView().performItemClick(null, row + 1, 0);
        Intent opened = HomeMenu.started(ActivityMoveShippingScan.class);
        ActivityMoveShippingScan scan = Robolectric.buildActivity(ActivityMoveShippingScan.class, opened).setup().get();
        TextView route = scan.findViewById(R.id.field_route);
        Screen.idleUntil(() -> route.getText().toString().equals("北京线"));
        assertEquals("TS6201", ((TextView) scan.findViewById(R.id.field_shippingid)).getText().toString());
        assertEquals("未发运", ((TextView) scan.findViewById(R.id.field_state)).getText().toString());
        EditText barcode = scan.findViewById(R.id.field_barcode);
        CheckBox multiBox = scan.findViewById(R.id.chk_yxdj);
        // In multi-box mode only a warehouse (GUZ) label can be the main box.
        multiBox.setChecked(true);
        HomeMenu.scan(barcode, "MVB180121");
        // Here the refused label is MVB180121, which is not a GUZ label.
        Screen.idleUntil(() -> "此店代码不是仓库，不可以一箱号多件操作！".equals(Screen.dialogTitle()));
        multiBox.setChecked(false);
        TextView current = scan.findViewById(R.id.field_currentpcs);
        HomeMenu.scan(barcode, "MVB180121");
        // Each accepted scan raises the current count by one, and the test waits for each step
        // before the next scan.
        Screen.idleUntil(() -> current.getText().toString().equals("1"));
        HomeMenu.scan(barcode, "MVB180132");
        Screen.idleUntil(() -> current.getText().toString().equals("2"));
        assertEquals("2", ((TextView) scan.findViewById(R.id.field_pcs)).getText().toString());
        PullToRefreshListView scanned = scan.findViewById(R.id.pull_refresh_list);
        // The newest scan is listed first. The earlier label sits at row 1, and its field_boxno4
        // shows the last four characters, so MVB180121 gives 0121.
        assertEquals("MVB180132", HomeMenu.cell(scanned, 0, R.id.field_barcode));
        assertEquals("0121", HomeMenu.cell(scanned, 1, R.id.field_boxno4));
        // 件数清零 clears the counter and posts nothing.
        scan.findViewById(R.id.btn_resetpcs).performClick();
        Screen.settle();
        assertEquals("0", current.getText().toString());
        // Exactly two ScanForMove posts exist, both with Delete False. This shows that neither the
        // refused multi-box scan nor the reset posted anything.
        assertEquals(Arrays.asList("TS6201 MVB180121 False", "TS6201 MVB180132 False"), server.server().requests().stream()
                .filter(r -> r.getString("path").equals("Shipping/ScanForMove")).map(r -> r.getJSONObject("params"))
                .map(p -> p.getString("ShippingID") + " " + p.getString("Barcode") + " " + p.getString("Delete")).collect(Collectors.toList()));

        // 一箱多件: a new main box is listed first, and its boxes saved under it count on the shipping.
        multiBox.setChecked(true);
        TextView boxes = scan.findViewById(R.id.field_boxno_count);
        HomeMenu.scan(barcode, "GUZ78401");
        // The GUZ label starts a new main box, which counts as 1.
        Screen.idleUntil(() -> boxes.getText().toString().equals("1"));
        HomeMenu.scan(barcode, "MVB784011");
        // This is asserted without waiting, so the second box's count updates at once on the scan.
        assertEquals("2", boxes.getText().toString());
        ((AmountView) scan.findViewById(R.id.field_qty)).setAmount(2);
        scan.findViewById(R.id.btn_save).performClick();
        // Saving the group with quantity 2 leaves the current count at 2 and the shipping total at
        // 3.
        Screen.idleUntil(() -> current.getText().toString().equals("2"));
        assertEquals("3", ((TextView) scan.findViewById(R.id.field_pcs)).getText().toString());
    }

    @Test
    public void holdingAShippingShowsItHeldAndResumingShowsItNotShippedAgain() {
        server.login("1001", "123456");
        // Opens the scan screen directly with only a ShippingID extra, bypassing the lists.
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), ActivityMoveShippingScan.class).putExtra("ShippingID", "TS6201");
        ActivityMoveShippingScan scan = Robolectric.buildActivity(ActivityMoveShippingScan.class, opened).setup().get();
        TextView state = scan.findViewById(R.id.field_state);
        Screen.idleUntil(() -> state.getText().toString().equals("未发运"));
        scan.findViewById(R.id.btn_liuhuo).performClick();
        // Holding needs the confirm dialog's positive button; until then the state stays 未发运.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idleUntil(() -> state.getText().toString().equals("留货"));
        // While the shipping shows 留货, the save button is hidden.
        assertEquals(View.GONE, scan.findViewById(R.id.btn_save).getVisibility());
        scan.findViewById(R.id.btn_resume_move).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Resuming also goes through a confirm dialog. It brings back 未发运 and shows both the save
        // and btn_liuhuo buttons again.
        Screen.idleUntil(() -> state.getText().toString().equals("未发运"));
        assertEquals(View.VISIBLE, scan.findViewById(R.id.btn_save).getVisibility());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.btn_liuhuo).getVisibility());
    }
}
