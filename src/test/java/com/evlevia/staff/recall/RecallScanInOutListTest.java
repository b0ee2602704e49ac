/*
 * Robolectric test of the screen for parts outside the pick list. The test seeds a server record
 * and opens the screen from the recall home menu. Every part needs a store code and a month
 * scanned first, and an accepted part clears the store code again. When the server flags a part, a
 * dialog asks before saving. The negative button sends the part back and counts nothing. The
 * positive button posts the part a second time with checkMonth false, and that post is counted.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 清单外零件: parts outside the pick list are taken in under the store and month; one is sent back. */
@RunWith(RobolectricTestRunner.class)
public class RecallScanInOutListTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void partsOutsideTheListAreTakenInOrSentBack() {
        // The seeded record is the part scanned later as RS24701, which leads to the dialog
        // answered with the positive button.
        server.server().records("recall/ScanInOutList").add(JSON.parseObject("{\"ID\": 24701, \"BarCode\": \"RS24701\", "
                + "\"BusinessID\": \"B02\", \"PickScanStatus\": \"1\", \"Channel\": \"C4\", \"PartNum\": \"P-24701\"}"));
        ActivityRecallScanInOutList screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallScanInOutList.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(2);

        Screen.scan(screen, R.id.field_scanbarcode, "GZ1508");
        Screen.scan(screen, R.id.field_scanbarcode, "2611");
        // The month scan 2611 is shown and posted as 202611.
        assertEquals("GZ1508|202611", Screen.text(screen, R.id.field_guestid) + "|" + Screen.text(screen, R.id.field_RecallDate));
        Screen.scan(screen, R.id.field_scanbarcode, "RS15081\n");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_currentpcs).equals("1"));
        // An accepted part clears the store code, so each part needs the store scanned again.
        assertEquals("", Screen.text(screen, R.id.field_guestid));

        // A part the server marks as not listed asks first; sending it back counts nothing.
        Screen.scan(screen, R.id.field_scanbarcode, "GZ1508");
        Screen.scan(screen, R.id.field_scanbarcode, "RS15082");
        Screen.idleUntil(() -> "非清单内货件!".equals(Screen.dialogTitle()));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button sends the part back.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.idleUntil(() -> !ask.isShowing());
        // Nothing was counted and the store code stays, unlike after an accepted part.
        assertEquals("1|GZ1508", Screen.text(screen, R.id.field_currentpcs) + "|" + Screen.text(screen, R.id.field_guestid));

        Screen.scan(screen, R.id.field_scanbarcode, "RS15083");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_currentpcs).equals("2"));
        JSONObject posted = Menus.lastRequest(server, "recall/ScanInOutList");
        // The posted body carries the store and month scanned before the part, with noguestid
        // false.
        assertEquals("RS15083|B02|202611|GZ1508|false", posted.getString("Barcode") + "|" + posted.getString("BusinessID")
                + "|" + posted.getString("RecallDate") + "|" + posted.getString("guestid") + "|"
                + posted.getString("noguestid"));

        // Another part outside the list, taken in: 是（保存） posts it again and it is counted.
        Screen.scan(screen, R.id.field_scanbarcode, "GZ1508");
        Screen.scan(screen, R.id.field_scanbarcode, "RS24701");
        // The latest dialog could still be the earlier one, so the test waits for a different
        // dialog with the same title.
        Screen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != ask && "非清单内货件!".equals(Screen.dialogTitle()));
        // The first post for the flagged part went out with checkMonth true.
        assertEquals("true", Menus.lastRequest(server, "recall/ScanInOutList").getString("checkMonth"));
        // The positive button posts the part again, and that post is counted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_currentpcs).equals("3"));
        assertEquals("", Screen.text(screen, R.id.field_guestid));
        posted = Menus.lastRequest(server, "recall/ScanInOutList");
        // The repeat post carries checkMonth false.
        assertEquals("RS24701|false", posted.getString("Barcode") + "|" + posted.getString("checkMonth"));
    }
}
