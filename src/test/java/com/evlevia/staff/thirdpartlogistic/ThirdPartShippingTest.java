/*
 * Tests the third-party logistics home. One helper drives the scan flow for each of three entries:
 * it opens the entry's list, picks shipping TS6201, scans labels TB6201 and TB6202, switches to
 * delete mode, scans TB6202 again, and returns each scan request as "path barcode shipping". The
 * delivery entry posts to the transfer paths. Another helper fills an entry's add form and counts
 * the thirdpart/AddShipping posts after save is tapped three times. The separate delivery tests
 * check that a failed save can be retried, and that a load failing after the form closed shows no
 * dialog.
 */
package com.evlevia.staff.thirdpartlogistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** 发运扫描, 转运扫描 and 派送扫描 of the third-party logistics home: pick a shipping, scan labels into it. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartShippingTest {
    /**
     * Each test gets its own server, login and request log, so posts are counted per test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Scans two labels into shipping TS6201 and deletes the second; answers the scan requests sent. */
    private List<String> scanTwoAndDeleteOne(String entry, Class<? extends Activity> listScreen,
                                             Class<? extends Activity> scanScreen, int scanField) {
        // The scan flow needs a logged-in user.
        server.login("1001", "123456");
        // Opens the given entry's list through the home's menu group and entry title.
        Activity list = HomeMenu.open(ActivityThirdPartHome.class, "第三方物流", entry, listScreen);
        // The shippings load only when search is pressed.
        list.findViewById(R.id.btn_search).performClick();
        PullToRefreshListView shippings = list.findViewById(R.id.pull_refresh_list);
        // A single row means the one shipping has loaded.
        Screen.idleUntil(() -> HomeMenu.rows(shippings).size() == 1);
        ListView rows = shippings.getRefreshableView();
        // Position 1 is clicked to reach the one shipping row past the list's header. The started
        // intent must carry that row's ID, TS6201.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        // The scan screen is not launched for real; its intent is taken and used to build it.
        Intent started = HomeMenu.started(scanScreen);
        assertEquals("TS6201", started.getStringExtra("ShippingID"));

        // setup runs the whole start-up sequence, which loads the shipping's details.
        Activity scan = Robolectric.buildActivity(scanScreen, started).setup().get();
        // The current piece count shows each scan being added or removed.
        TextView current = scan.findViewById(R.id.field_currentpcs);
        // The driver's name appearing marks the shipping's details as loaded, before any scan.
        Screen.idleUntil(() -> ((TextView) scan.findViewById(R.id.field_driver)).getText().toString().equals("赵师傅"));
        // The field to scan into differs by screen: the shipping scan uses the search field, the
        // others the barcode field.
        HomeMenu.scan(scan.findViewById(scanField), "TB6201");
        // Each accepted scan raises the count by one.
        Screen.idleUntil(() -> current.getText().toString().equals("1"));
        HomeMenu.scan(scan.findViewById(scanField), "TB6202");
        Screen.idleUntil(() -> current.getText().toString().equals("2"));
        // The first scanned row shows its province.
        assertEquals("北京", HomeMenu.cell(scan.findViewById(R.id.pull_refresh_list), 0, R.id.field_proivnce));
        ((RadioButton) scan.findViewById(R.id.rdo_delete)).setChecked(true);
        // In delete mode the same label is scanned again, and the count drops back from 2 to 1.
        HomeMenu.scan(scan.findViewById(scanField), "TB6202");
        Screen.idleUntil(() -> current.getText().toString().equals("1"));

        // Collects the scans in the order the server logged them.
        List<String> sent = new ArrayList<>();
        for (JSONObject request : server.server().requests()) {
            // The pattern matches the add and delete paths of both the leave and transfer scans;
            // other requests are left out.
            if (request.getString("path").matches("thirdpart/(Leave|Transfer)Scan.*")) {
                sent.add(request.getString("path") + " " + request.getJSONObject("params").getString("Barcode")
                        + " " + request.getJSONObject("params").getString("ShippingID"));
            }
        }
        // Three entries are expected: two adds followed by one delete.
        return sent;
    }

    /**
     * The shipping entry posts to the leave-scan paths.
     */
    @Test
    public void shippingScanPostsEachLabelToTheChosenShippingAndCountsThem() {
        // Both labels are posted under TS6201, and the delete goes to its own path.
        assertEquals("[thirdpart/LeaveScan TB6201 TS6201, thirdpart/LeaveScan TB6202 TS6201, thirdpart/LeaveScanDelete TB6202 TS6201]",
                scanTwoAndDeleteOne("发运扫描", ActivityThirdPartShipping.class, ActivityThirdPartShippingScan.class, R.id.field_search).toString());
    }

    @Test
    public void transferScanPostsEachLabelToTheChosenShippingAndCountsThem() {
        // The transfer entry posts to the transfer-scan paths.
        assertEquals("[thirdpart/TransferScan TB6201 TS6201, thirdpart/TransferScan TB6202 TS6201, thirdpart/TransferScanDelete TB6202 TS6201]",
                scanTwoAndDeleteOne("转运扫描", ActivityThirdPartTransfer.class, ActivityThirdPartTransferScan.class, R.id.field_barcode).toString());
    }

    @Test
    public void deliveryScanPostsEachLabelToTheChosenShippingAndCountsThem() {
        // The delivery entry posts to the same transfer-scan paths as the transfer entry.
        assertEquals("[thirdpart/TransferScan TB6201 TS6201, thirdpart/TransferScan TB6202 TS6201, thirdpart/TransferScanDelete TB6202 TS6201]",
                scanTwoAndDeleteOne("派送扫描", ActivityThirdPartDelivery.class, ActivityThirdPartDeliveryScan.class, R.id.field_barcode).toString());
    }

    /**
     * The add form's own loads fail after it has closed, and no dialog must appear.
     */
    @Test
    public void aDeliveryFormLoadThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        // The list screen and the add button are reached while the server still answers.
        server.login("1001", "123456");
        Activity list = HomeMenu.open(ActivityThirdPartHome.class, "第三方物流", "派送扫描", ActivityThirdPartDelivery.class);
        // Tapping add records the intent that starts the add form.
        list.findViewById(R.id.btn_add).performClick();
        // Switched after the list has loaded, so only the add form's loads fail.
        SPUtil.setServer(list, true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // The user leaves the new delivery form before the loads that onCreate sends have answered.
        Robolectric.buildActivity(ActivityThirdPartDeliveryAdd.class, HomeMenu.started(ActivityThirdPartDeliveryAdd.class))
                .create().get().finish();
        // Runs the outstanding work, so the failed loads are handled after the finish.
        Screen.finish();
        // No dialog title means the failures opened nothing.
        assertNull(Screen.dialogTitle());
    }

    /**
     * A failed save must not block a later one, and taps after a successful save must not post
     * again.
     */
    @Test
    public void aDeliveryIsPostedOnceHoweverOftenSaveIsTappedButAgainAfterAFailedSave() {
        server.login("1001", "123456");
        // Seeds a pickup line so the line spinner has "佛山线" to choose.
        server.server().records("pickline").add(JSON.parseObject("{\"LineID\": \"L71\", \"LineName\": \"佛山线\", \"Fcity\": \"广州\","
                + " \"Tcity\": \"佛山\", \"ReceiveCompany\": \"佛山分公司\", \"ReceiveCompanyCode\": \"FS01\"}"));
        Activity list = HomeMenu.open(ActivityThirdPartHome.class, "第三方物流", "派送扫描", ActivityThirdPartDelivery.class);
        list.findViewById(R.id.btn_add).performClick();
        // setup runs the form's start-up loads, which fill the spinners.
        Activity add = Robolectric.buildActivity(ActivityThirdPartDeliveryAdd.class, HomeMenu.started(ActivityThirdPartDeliveryAdd.class))
                .setup().get();
        // The form is filled completely, so save is not refused for missing values.
        Screen.choose(add.findViewById(R.id.spinner_dtype), "汽运");
        Screen.choose(add.findViewById(R.id.spinner_pickline), "佛山线");
        Screen.choose(add.findViewById(R.id.spinner_freightcompany), "顺达物流");
        ((EditText) add.findViewById(R.id.field_carnumber)).setText("粤A12345");

        // Keeps the working server address so it can be restored after the failed save.
        String url = SPUtil.getServer(add);
        // Loopback port 1 has nothing listening, so the first save fails to connect.
        SPUtil.setServer(add, true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        add.findViewById(R.id.btn_save).performClick();
        // This dialog title shows that the save failed.
        Screen.idleUntil(() -> "错误992".equals(Screen.dialogTitle()));
        // Restores the working server, so the next save can reach it.
        SPUtil.setServer(add, true, url, url);
        // This tap posts the delivery.
        add.findViewById(R.id.btn_save).performClick();
        // A second tap right away must not post again.
        add.findViewById(R.id.btn_save).performClick(); // tapped twice
        // The scan screen was started, so the save succeeded.
        HomeMenu.started(ActivityThirdPartDeliveryScan.class);
        // A tap after the scan screen opened must not post again either.
        add.findViewById(R.id.btn_save).performClick(); // again, back from the scan screen
        // Runs any outstanding work, so any extra post would be logged before the count.
        Screen.finish();
        // The failed save never reached the server and is not in the log, so a count of 1 means
        // the retry posted and the later taps did not.
        int posted = 0;
        for (JSONObject request : server.server().requests()) {
            if (request.getString("path").equals("thirdpart/AddShipping")) posted++;
        }
        assertEquals(1, posted);
    }

    /** Fills the add form opened from the entry's list, taps save twice and once more after the scan screen opened; answers the adds posted. */
    private int addsPostedByTappingSaveThrice(String entry, Class<? extends Activity> listScreen,
                                              Class<? extends Activity> addScreen, Class<? extends Activity> scanScreen) {
        // Same steps as the delivery test above, without the failed save.
        server.login("1001", "123456");
        // Seeds the pickup line, so "佛山线" can be chosen on the form.
        server.server().records("pickline").add(JSON.parseObject("{\"LineID\": \"L71\", \"LineName\": \"佛山线\", \"Fcity\": \"广州\","
                + " \"Tcity\": \"佛山\", \"ReceiveCompany\": \"佛山分公司\", \"ReceiveCompanyCode\": \"FS01\"}"));
        Activity list = HomeMenu.open(ActivityThirdPartHome.class, "第三方物流", entry, listScreen);
        list.findViewById(R.id.btn_add).performClick();
        // Builds the add form from the intent the add button recorded.
        Activity add = Robolectric.buildActivity(addScreen, HomeMenu.started(addScreen)).setup().get();
        Screen.choose(add.findViewById(R.id.spinner_dtype), "汽运");
        Screen.choose(add.findViewById(R.id.spinner_pickline), "佛山线");
        Screen.choose(add.findViewById(R.id.spinner_freightcompany), "顺达物流");
        ((EditText) add.findViewById(R.id.field_carnumber)).setText("粤A12345");
        // The first tap posts the add; the next tap and the one after the scan screen must not.
        add.findViewById(R.id.btn_save).performClick();
        add.findViewById(R.id.btn_save).performClick(); // tapped twice
        // The scan screen was started, so the first save succeeded.
        HomeMenu.started(scanScreen);
        add.findViewById(R.id.btn_save).performClick(); // again, back from the scan screen
        // Runs any outstanding work, so every post is logged before the count.
        Screen.finish();
        int posted = 0;
        for (JSONObject request : server.server().requests()) {
            if (request.getString("path").equals("thirdpart/AddShipping")) posted++;
        }
        // Every logged add post is counted, whichever entry made it.
        return posted;
    }

    /**
     * The shipping entry's add form posts once.
     */
    @Test
    public void aShippingIsPostedOnceHoweverOftenSaveIsTapped() {
        // The shipping form, once saved, opens the shipping scan screen.
        assertEquals(1, addsPostedByTappingSaveThrice("发运扫描", ActivityThirdPartShipping.class,
                ActivityThirdPartShippingAdd.class, ActivityThirdPartShippingScan.class));
    }

    /**
     * The transfer entry's add form is reached from its list and posts once.
     */
    @Test
    public void aTransferOpensFromItsListAndIsPostedOnceHoweverOftenSaveIsTapped() {
        // The transfer form, once saved, opens the transfer scan screen.
        assertEquals(1, addsPostedByTappingSaveThrice("转运扫描", ActivityThirdPartTransfer.class,
                ActivityThirdPartTransferAdd.class, ActivityThirdPartTransferScan.class));
    }
}
