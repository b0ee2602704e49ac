/*
 * Tests new logistic handovers against the fake server held by ServerRule. The add screen's
 * spinners fill from server records. Saving posts a logistic/AddShipping request, whose params are
 * checked field by field, and then starts the scan screen. A shared helper runs the same three
 * save taps on four add/scan screen pairs and counts AddShipping posts across the whole request
 * log, so each screen must post exactly once. Another test hands the add screen a result as if the
 * freight company screen had returned one.
 */
package com.evlevia.staff.logistic;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.ActivityDownloadData;
import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 交接扫描 (main menu): a new handover takes its stations from the chosen route and opens its scan screen. */
@RunWith(RobolectricTestRunner.class)
public class LogisticHandoverTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aNewHandoverIsSavedWithItsRouteAndCompanyAndOpensTheScanScreen() {
        server.login("1001", "123456");
        // Logging in leads through the download screen to the main screen, so both are awaited in
        // that order.
        Screen.awaitStarted(ActivityDownloadData.class);
        ActivityMain main = Screen.awaitStarted(ActivityMain.class);
        ActivityLogisticHandover list = Menus.click(main, ActivityLogisticHandover.class);
        list.findViewById(R.id.btn_add).performClick();
        // The add screen is built from the very intent the list started, so any extras the list
        // put in it reach the add screen.
        ActivityLogisticHandoverAdd add = Robolectric.buildActivity(ActivityLogisticHandoverAdd.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Spinner route = add.findViewById(R.id.spinner_route);
        // Waits until the route spinner holds two entries; setSelection(1) below picks the second
        // of them.
        Screen.idleUntil(() -> route.getCount() == 2);

        // The stations come from the route, so nothing is saved before one is chosen.
        add.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "始发站不能为空！".equals(Screen.dialogTitle()));

        ((Spinner) add.findViewById(R.id.spinner_dtype)).setSelection(1);
        route.setSelection(1);
        Spinner company = add.findViewById(R.id.spinner_freightcompany);
        // Choosing a route starts more loading, so this waits for both the company list to hold
        // two entries and the destination field to read 北京 before choosing a company.
        Screen.idleUntil(() -> company.getCount() == 2 && "北京".equals(text(add, R.id.field_fdest)));
        company.setSelection(1);
        ((EditText) add.findViewById(R.id.field_carnumber)).setText("粤A12345");
        ((EditText) add.findViewById(R.id.field_driver)).setText("赵六");
        // Notes the log size before saving so that only requests made by this save are searched;
        // the loop keeps the last AddShipping match, and saved stays null if there is none.
        int sent = server.server().requests().size();
        add.findViewById(R.id.btn_save).performClick();
        Intent scan = Screen.awaitStarted(ActivityLogisticHandoverScan.class).getIntent();
        List<JSONObject> requests = server.server().requests();
        JSONObject saved = null;
        for (JSONObject r : requests.subList(sent, requests.size())) {
            if (r.getString("path").equals("logistic/AddShipping")) saved = r.getJSONObject("params");
        }
        // Joining the fields with | lets one assertion show every wrong field at once; the
        // expected values pair the chosen route R61, company F61 and department D01 with the typed
        // car number and driver.
        assertEquals("汽运|R61|广州-北京线|广州|北京|F61|顺达物流|粤A12345|赵六|D01", saved.getString("DType") + "|"
                + saved.getString("RouteID") + "|" + saved.getString("RouteName") + "|" + saved.getString("Fcity") + "|"
                + saved.getString("Fdest") + "|" + saved.getString("No") + "|" + saved.getString("Company") + "|"
                + saved.getString("CarNumber") + "|" + saved.getString("Driver") + "|" + saved.getString("ReceiveCompanyCode"));
        assertEquals(ActivityLogisticHandoverScan.class.getName(), scan.getComponent().getClassName());
    }

    @Test
    public void aFreightCompanyAddedFromTheHandoverHeadsItsCompanyList() {
        server.login("1001", "123456");
        Screen.awaitStarted(ActivityDownloadData.class);
        ActivityLogisticHandoverAdd add = Robolectric.buildActivity(ActivityLogisticHandoverAdd.class).setup().get();
        // Calls Addfreightcompany directly instead of tapping, then takes the intent it started
        // for a result.
        add.Addfreightcompany();
        Intent opened = shadowOf(add).getNextStartedActivityForResult().intent;
        // Answers with request code 1001 and the extras outComany and fdest, spelled as given
        // here; the wait then expects the new company at position 0 of the list.
        shadowOf(add).receiveResult(opened, 1001, new Intent().putExtra("outComany", "川运物流").putExtra("fdest", "成都"));
        Spinner company = add.findViewById(R.id.spinner_freightcompany);
        Screen.idleUntil(() -> "川运物流".equals(String.valueOf(company.getItemAtPosition(0))));
    }

    /**
     * Fills in a new shipping on the add screen, taps save twice and once more back from the scan
     * screen it opens; answers how many shippings were posted.
     */
    private int postedOnSaveTappedTwiceAndAgain(Class<? extends Activity> addScreen, Class<? extends Activity> scanScreen) {
        server.login("1001", "123456");
        // Adds route R71 with one department, so every screen in the helper can choose 广州-佛山线 by
        // its label.
        server.server().records("route").add(JSON.parseObject("{\"RouteID\": \"R71\", \"RouteName\": \"广州-佛山线\", \"City\": \"广州\","
                + " \"TCity\": \"佛山\", \"DepartmentID\": \"D01\", \"depts\": [{\"DepartmentID\": \"D71\", \"DepartmentName\": \"佛山站\", \"City\": \"佛山\"}]}"));
        Screen.awaitStarted(ActivityDownloadData.class);
        Activity add = Robolectric.buildActivity(addScreen).setup().get();
        Screen.choose(add.findViewById(R.id.spinner_dtype), "汽运");
        Screen.choose(add.findViewById(R.id.spinner_route), "广州-佛山线");
        Screen.choose(add.findViewById(R.id.spinner_freightcompany), "顺达物流");
        ((EditText) add.findViewById(R.id.field_carnumber)).setText("粤A12345");
        // Screen.choose picks entries by their shown label, so the helper fits any add screen that
        // uses these spinner ids.
        add.findViewById(R.id.btn_save).performClick();
        add.findViewById(R.id.btn_save).performClick(); // tapped twice
        // Confirms the scan screen was started before the third tap, which models the user coming
        // back to the add screen.
        HomeMenu.started(scanScreen);
        add.findViewById(R.id.btn_save).performClick(); // again, back from the scan screen
        Screen.finish();
        int posted = 0;
        // Counts every AddShipping in the whole log, not only those after the taps.
        for (JSONObject request : server.server().requests()) {
            if (request.getString("path").equals("logistic/AddShipping")) posted++;
        }
        return posted;
    }

    /**
     * The four tests reuse the helper, so every add screen must post one AddShipping however many
     * times save is tapped.
     */
    @Test
    public void aHandoverIsPostedOnceHoweverOftenSaveIsTapped() {
        assertEquals(1, postedOnSaveTappedTwiceAndAgain(ActivityLogisticHandoverAdd.class, ActivityLogisticHandoverScan.class));
    }

    @Test
    public void aShippingIsPostedOnceHoweverOftenSaveIsTapped() {
        assertEquals(1, postedOnSaveTappedTwiceAndAgain(ActivityLogisticShippingAdd.class, ActivityLogisticShippingScan.class));
    }

    @Test
    public void aDeliveryIsPostedOnceHoweverOftenSaveIsTapped() {
        assertEquals(1, postedOnSaveTappedTwiceAndAgain(ActivityLogisticDeliveryAdd.class, ActivityLogisticDeliveryScan.class));
    }

    @Test
    public void aTransferIsPostedOnceHoweverOftenSaveIsTapped() {
        assertEquals(1, postedOnSaveTappedTwiceAndAgain(ActivityLogisticTransferAdd.class, ActivityLogisticTransferScan.class));
    }
}
