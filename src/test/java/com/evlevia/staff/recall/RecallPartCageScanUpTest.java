/*
 * Robolectric test that drives the cage put-away screen against the scripted server in ServerRule.
 * It opens the screen from the recall home menu and waits for the business and warehouse spinners
 * to fill. It then feeds every scan through the one barcode field, where the meaning of a scan
 * depends on what came before: cage first, then location, then parts. The rule records each posted
 * body, so the last CageScanIn request can be read back. A part scanned before a warehouse is
 * chosen must raise a dialog and post nothing.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 笼托上架: scan the cage, the shelf location, then each part put away from the cage. */
@RunWith(RobolectricTestRunner.class)
public class RecallPartCageScanUpTest {
    /**
     * JUnit applies this rule around the test, and the test reaches the server's records and
     * recorded requests through it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void partsOfTheCageAreShelvedAtTheScannedLocation() {
        ActivityRecallPartCageScanUp screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallPartCageScanUp.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Spinner house = screen.findViewById(R.id.spinner_house);
        // The spinners fill from server data. Selecting before the counts reach 3 and 2 would
        // index into a list that is not loaded yet.
        Screen.idleUntil(() -> business.getCount() == 3 && house.getCount() == 2);
        // Position 2 is posted as BusinessID B02, as the final assertion checks.
        business.setSelection(2);
        ((CheckBox) screen.findViewById(R.id.chk_autosave)).setChecked(true);

        Screen.scan(screen, R.id.field_scanbarcode, "BX15061");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_boxno).equals("BX15061"));
        // After the cage scan the quantity reads scanned/total: 0 of 5 parts.
        assertEquals("0/5", Screen.text(screen, R.id.field_qty));
        // The trailing newline a scanner sends still leaves K1506 as the location.
        Screen.scan(screen, R.id.field_scanbarcode, "K1506\n");
        assertEquals("K1506", Screen.text(screen, R.id.field_containercode));

        // Without a warehouse the part is not saved.
        Screen.scan(screen, R.id.field_scanbarcode, "RS15061");
        Screen.idleUntil(() -> "请选择仓库".equals(Screen.dialogTitle()));
        // A null last request means nothing reached CageScanIn.
        assertEquals(null, Menus.lastRequest(server, "recall/CageScanIn"));

        // Position 1 is posted as HouseCode GH01.
        house.setSelection(1);
        Screen.scan(screen, R.id.field_scanbarcode, "RS15061");
        // Each saved part raises the scanned count by one: 1/5, then 2/5.
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_qty).equals("1/5"));
        Screen.scan(screen, R.id.field_scanbarcode, "RS15062");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_qty).equals("2/5"));
        assertEquals("K1506", Screen.text(screen, R.id.field_containercode));
        JSONObject posted = Menus.lastRequest(server, "recall/CageScanIn");
        // The location stays K1506 across parts. Joining the fields with | checks the whole posted
        // body in one assertion, including onlyCheck sent as false.
        assertEquals("RS15062|BX15061|K1506|GH01|B02|false", posted.getString("Barcode") + "|" + posted.getString("BoxNo")
                + "|" + posted.getString("ContainerCode") + "|" + posted.getString("HouseCode") + "|"
                + posted.getString("BusinessID") + "|" + posted.getString("onlyCheck"));
    }
}
