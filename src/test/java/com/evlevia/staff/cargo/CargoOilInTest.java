/*
 * Logs in and starts the oil-in screen directly by its intent, picks the second business and then
 * the second uid once each spinner has filled, and waits for the bill to show two rows. It then
 * checks that Enter on an empty barcode field sends nothing, while Enter on OIL7501 posts exactly
 * one OilInScan carrying the barcode, the chosen uid and the business as merge area. That post
 * also clears the field and triggers exactly one more GetDataForBill load. billLoads counts those
 * loads among every request the fake server recorded.
 */
package com.evlevia.staff.cargo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CargoOilInTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void oilScanIsPostedForTheChosenAreaAndUidAndTheBillReloads() {
        // The login is explicit because this screen is not reached through the main menu, which
        // the other tests use to log in.
        server.login("1001", "123456");
        // Nothing in the program opens this screen: the host starts it by its explicit intent.
        ActivityCargoOilIn screen = Robolectric.buildActivity(ActivityCargoOilIn.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityCargoOilIn.class)).setup().get();
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Spinner uid = screen.findViewById(R.id.spinner_uid);
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(1);
        // The uid spinner is awaited only after a business is set, so its entries follow that
        // choice.
        Screen.idleUntil(() -> uid.getCount() == 2);
        uid.setSelection(1);
        ListView bill = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> Screen.rows(bill) == 2);
        // Settling before taking the baseline keeps a late bill load from the selections from
        // being counted as the reload caused by the scan.
        Screen.settle();
        long loads = billLoads(server);

        EditText field = screen.findViewById(R.id.field_barcode);
        // Enter on an empty field sends nothing.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.setText("OIL7501");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A saved scan reloads the bill.
        Screen.idleUntil(() -> billLoads(server) == loads + 1);

        List<JSONObject> scans = server.server().requests().stream().filter(r -> r.getString("path").endsWith("/OilInScan"))
                .collect(Collectors.toList());
        // One OilInScan in total shows the earlier Enter on the empty field posted nothing.
        assertEquals(1, scans.size());
        JSONObject scan = scans.get(0).getJSONObject("params");
        assertEquals("OIL7501", scan.getString("barcode"));
        assertEquals("U7501", scan.getString("uid"));
        // The merge area is the name of the business chosen at index 1.
        assertEquals("保修旧件", scan.getString("mergearea"));
        assertEquals("", field.getText().toString());
    }

    private static long billLoads(ServerRule server) {
        // endsWith matches the path whatever prefix the screen puts before GetDataForBill.
        return server.server().requests().stream().filter(r -> r.getString("path").endsWith("/GetDataForBill")).count();
    }
}
