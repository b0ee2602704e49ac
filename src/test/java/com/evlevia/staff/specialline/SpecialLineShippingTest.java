/*
 * Four tests of the special-line shipping screens, each run against ServerRule after logging in as
 * 1001. They cover creating a shipping and scanning onto it, adding, deleting and multi-box scans
 * on the listed shipping SL18001, resuming a held shipping, and a double tap on save. Screens are
 * reached through HomeMenu or built directly with a ShippingID extra. Results are checked on the
 * views and on the requests that server.server() recorded.
 */
package com.evlevia.staff.specialline;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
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
public class SpecialLineShippingTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void newShippingTakesTheDriverOfTheChosenCarAndOpensItsScan() {
        server.login("1001", "123456");
        // The transport mode chosen last time (汽运) is restored on opening, as after an earlier shipping.
        SPUtil.saveConfig(RuntimeEnvironment.getApplication(), "Default_dtype", 1, 1, true);
        // Opens the list through the 发运扫描 entry of the 专线运输 home.
        ActivitySpecialLineShipping list = HomeMenu.open(ActivitySpecialLineHome.class, "专线运输", "发运扫描", ActivitySpecialLineShipping.class);
        list.findViewById(R.id.btn_add).performClick();
        // Pressing add starts the add screen; HomeMenu.started finds that intent and setup builds
        // it.
        ActivitySpecialLineShippingAdd add = Robolectric.buildActivity(ActivitySpecialLineShippingAdd.class,
                HomeMenu.started(ActivitySpecialLineShippingAdd.class)).setup().get();
        Screen.settle(); // the screen's choices, vehicle types among them
        Screen.choose(add.findViewById(R.id.spinner_route), "广州-北京线");
        // Saving with a route but no car is refused with a dialog titled 车牌号码不能为空！.
        add.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "车牌号码不能为空！".equals(Screen.dialogTitle()));
        // Choosing a car fills its driver and phone asynchronously, hence the wait on the driver
        // field.
        Screen.choose(add.findViewById(R.id.spinner_carnumber), "粤A6182");
        TextView driver = add.findViewById(R.id.field_driver);
        Screen.idleUntil(() -> driver.getText().toString().equals("李师傅"));
        assertEquals("13800006182", ((TextView) add.findViewById(R.id.field_dphone)).getText().toString());
        Screen.choose(add.findViewById(R.id.spinner_freightcompany), "顺达专线");
        add.findViewById(R.id.btn_save).performClick();
        // A successful save starts the scan screen.
        Intent opened = HomeMenu.started(ActivitySpecialLineShippingScan.class);
        // The first specialline record is the posted shipping, and its ShippingID must match the
        // one the scan screen was opened with.
        JSONObject posted = server.server().records("specialline").get(0);
        // The scan screen opens on the new shipping, and a box scanned onto it is listed and counted.
        assertEquals(posted.getString("ShippingID"), opened.getStringExtra("ShippingID"));
        ActivitySpecialLineShippingScan scan = Robolectric.buildActivity(ActivitySpecialLineShippingScan.class, opened).setup().get();
        TextView route = scan.findViewById(R.id.field_route);
        Screen.idleUntil(() -> route.getText().toString().equals("广州-北京线"));
        assertEquals(posted.getString("ShippingID"), ((TextView) scan.findViewById(R.id.field_shippingid)).getText().toString());
        HomeMenu.scan(scan.findViewById(R.id.field_barcode), "SLB240011");
        Screen.idleUntil(() -> ((TextView) scan.findViewById(R.id.field_currentpcs)).getText().toString().equals("1"));
        assertEquals("1", ((TextView) scan.findViewById(R.id.field_pcs)).getText().toString());
        assertEquals("SLB240011", HomeMenu.cell(scan.findViewById(R.id.pull_refresh_list), 0, R.id.field_barcode));
        // The post carries the car and driver as chosen, while route and freight company are sent
        // as R61 and F62 rather than the names picked in the spinners.
        assertEquals("粤A6182", LeaveOutJobsTest.field(posted, "CarNumber"));
        assertEquals("李师傅", LeaveOutJobsTest.field(posted, "Driver"));
        assertEquals("R61", LeaveOutJobsTest.field(posted, "RouteID"));
        assertEquals("F62", LeaveOutJobsTest.field(posted, "No"));
    }

    @Test
    public void scanningTwoLabelsOfAnOpenedShippingPostsEachAndCountsThem() {
        server.login("1001", "123456");
        ActivitySpecialLineShipping list = HomeMenu.open(ActivitySpecialLineHome.class, "专线运输", "发运扫描", ActivitySpecialLineShipping.class);
        PullToRefreshListView shippings = list.findViewById(R.id.pull_refresh_list);
        // The list holds the single shipping SL18001.
        Screen.idleUntil(() -> HomeMenu.adapter(shippings).getCount() == 1);
        // The list counts its loading header as row 0.
        shippings.getRefreshableView().performItemClick(null, 1, 0);
        Intent opened = HomeMenu.started(ActivitySpecialLineShippingScan.class);
        assertEquals("SL18001", opened.getStringExtra("ShippingID"));
        ActivitySpecialLineShippingScan scan = Robolectric.buildActivity(ActivitySpecialLineShippingScan.class, opened).setup().get();
        TextView route = scan.findViewById(R.id.field_route);
        Screen.idleUntil(() -> route.getText().toString().equals("广州-北京线"));
        // The opened shipping is in state 未发车.
        assertEquals("未发车", ((TextView) scan.findViewById(R.id.field_state)).getText().toString());
        EditText barcode = scan.findViewById(R.id.field_barcode);
        CheckBox multiBox = scan.findViewById(R.id.chk_yxdj);
        // In multi-box mode only a warehouse (GUZ) label can be the main box.
        multiBox.setChecked(true);
        // SLB180031 is not a GUZ label, so multi-box mode refuses it with the dialog checked
        // below.
        HomeMenu.scan(barcode, "SLB180031");
        Screen.idleUntil(() -> "此店代码不是仓库，不可以一箱号多件操作！".equals(Screen.dialogTitle()));
        multiBox.setChecked(false);
        TextView current = scan.findViewById(R.id.field_currentpcs);
        // With multi-box off, the same label is accepted and the current count becomes 1.
        HomeMenu.scan(barcode, "SLB180031");
        Screen.idleUntil(() -> current.getText().toString().equals("1"));
        HomeMenu.scan(barcode, "SLB180042");
        Screen.idleUntil(() -> current.getText().toString().equals("2"));
        assertEquals("2", ((TextView) scan.findViewById(R.id.field_pcs)).getText().toString());
        PullToRefreshListView scanned = scan.findViewById(R.id.pull_refresh_list);
        // The newest scan is row 0; row 1 shows 0031, the last four characters of SLB180031.
        assertEquals("SLB180042", HomeMenu.cell(scanned, 0, R.id.field_barcode));
        assertEquals("0031", HomeMenu.cell(scanned, 1, R.id.field_boxno4));
        // 删除 takes a box off the shipping again.
        scan.findViewById(R.id.rdo_delete).performClick();
        // In delete mode, rescanning SLB180031 brings both current and pcs from 2 back to 1.
        HomeMenu.scan(barcode, "SLB180031");
        Screen.idleUntil(() -> current.getText().toString().equals("1"));
        assertEquals("1", ((TextView) scan.findViewById(R.id.field_pcs)).getText().toString());
        // Each ScanBoxNo post carries shipping, barcode and a Delete flag written False or True;
        // the three posts are the two adds followed by the delete.
        assertEquals(Arrays.asList("SL18001 SLB180031 False", "SL18001 SLB180042 False", "SL18001 SLB180031 True"), server.server().requests().stream()
                .filter(r -> r.getString("path").equals("SpecialLine/ScanBoxNo")).map(r -> r.getJSONObject("params"))
                .map(p -> p.getString("ShippingID") + " " + p.getString("Barcode") + " " + p.getString("Delete")).collect(Collectors.toList()));

        // 一箱多件: a new main box is listed first, and its boxes saved under it count on the shipping.
        scan.findViewById(R.id.rdo_add).performClick();
        multiBox.setChecked(true);
        TextView boxes = scan.findViewById(R.id.field_boxno_count);
        HomeMenu.scan(barcode, "GUZ78301");
        Screen.idleUntil(() -> boxes.getText().toString().equals("1"));
        // Two box labels scanned after the main box raise the box count from 1 to 3; the check
        // runs without waiting.
        HomeMenu.scan(barcode, "SLB783011");
        HomeMenu.scan(barcode, "SLB783012");
        assertEquals("3", boxes.getText().toString());
        ((AmountView) scan.findViewById(R.id.field_qty)).setAmount(3);
        scan.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> current.getText().toString().equals("4"));
        assertEquals("3", ((TextView) scan.findViewById(R.id.field_pcs)).getText().toString());
        // The main box scanned again lists the boxes saved under it.
        HomeMenu.scan(barcode, "GUZ78301");
        // The repeated main box is reported as already scanned, and the box count reads 2.
        Screen.idleUntil(() -> "此主箱号已经扫描".equals(Screen.dialogTitle()));
        assertEquals("2", boxes.getText().toString());
    }

    @Test
    public void aHeldShippingOffersOnlyResumeWhichAsksAndPostsIt() {
        server.login("1001", "123456");
        // A record with State 4 for SL36002 is added to the server's getByShippingID records, so
        // the screen loads a held shipping.
        JSONObject held = JSONObject.parseObject("{\"ShippingID\": \"SL36002\", \"State\": 4, \"RouteName\": \"广州-上海线\", \"Pcs\": 0}");
        server.server().records("SpecialLine/getByShippingID").add(held);
        // Built directly with the ShippingID extra, skipping the home and the list.
        ActivitySpecialLineShippingScan scan = Robolectric.buildActivity(ActivitySpecialLineShippingScan.class,
                new Intent().putExtra("ShippingID", "SL36002")).setup().get();
        TextView state = scan.findViewById(R.id.field_state);
        Screen.idleUntil(() -> state.getText().toString().equals("留货"));
        scan.findViewById(R.id.btn_resume).performClick();
        // Resume first asks this confirmation; nothing is posted until it is accepted.
        assertEquals("请确认是否要将当前留货发运号，转为正常未发车状态？", Screen.dialogTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        // Exactly one ResumeForMove post, for SL36002, follows the confirmation.
        assertEquals(Arrays.asList("SL36002"), server.server().requests().stream()
                .filter(r -> r.getString("path").equals("Shipping/ResumeForMove"))
                .map(r -> r.getJSONObject("params").getString("ShippingID")).collect(Collectors.toList()));
    }

    @Test
    public void aSecondTapOnSaveWhileTheFirstIsPendingPostsOnce() {
        server.login("1001", "123456");
        ActivitySpecialLineShippingScan scan = Robolectric.buildActivity(ActivitySpecialLineShippingScan.class,
                new Intent().putExtra("ShippingID", "SL18001")).setup().get();
        TextView route = scan.findViewById(R.id.field_route);
        Screen.idleUntil(() -> route.getText().toString().equals("广州-北京线"));
        ((EditText) scan.findViewById(R.id.field_barcode)).setText("SLB180031");
        scan.findViewById(R.id.btn_save).performClick();
        // The second tap comes before the first post has been answered.
        scan.findViewById(R.id.btn_save).performClick();
        TextView current = scan.findViewById(R.id.field_currentpcs);
        // After the count leaves 0, settling gives any second post time to arrive before the
        // single ScanBoxNo post is counted.
        Screen.idleUntil(() -> !current.getText().toString().equals("0"));
        Screen.settle();
        assertEquals("1", current.getText().toString());
        assertEquals(1, server.server().requests().stream().filter(r -> r.getString("path").equals("SpecialLine/ScanBoxNo")).count());
    }
}
