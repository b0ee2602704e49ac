/*
 * Robolectric test of the sorting scan screen. After a business is chosen, a part scanned before
 * any store code and month is refused. Then each part is scanned after its store code. The month
 * is kept between parts, while the store code is cleared after each accepted part. The plan count
 * shown follows the store just scanned, and the last ScanIn body is read back.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 分拣扫描: scan the store code and the month, then each part of that store. */
@RunWith(RobolectricTestRunner.class)
public class RecallScanInTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void partsAreSortedUnderTheirStoreAndMonth() {
        ActivityRecallScanIn screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallScanIn.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(2);

        // A part scanned before the store code and month is refused.
        Screen.scan(screen, R.id.field_scanbarcode, "RS15021");
        // This refusal puts its text in the dialog message, not the title.
        Screen.idleUntil(() -> "请先扫店代码和月份".equals(Screen.dialogMessage()));

        Screen.scan(screen, R.id.field_scanbarcode, "GZ1502");
        // The month 2611 becomes 202611, and the trailing newline is ignored.
        Screen.scan(screen, R.id.field_scanbarcode, "2611\n");
        assertEquals("GZ1502|202611", Screen.text(screen, R.id.field_guestid) + "|" + Screen.text(screen, R.id.field_RecallDate));
        Screen.scan(screen, R.id.field_scanbarcode, "RS15021");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_currentpcs).equals("1"));
        // Store GZ1502 shows a plan of 6, and the store code is cleared once the part is saved.
        assertEquals("6|", Screen.text(screen, R.id.field_plan_recall_num) + "|" + Screen.text(screen, R.id.field_guestid));

        // A new store code is needed for the next part, and SZ1502 shows a plan of 4.
        Screen.scan(screen, R.id.field_scanbarcode, "SZ1502");
        Screen.scan(screen, R.id.field_scanbarcode, "RS15022");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_currentpcs).equals("2"));
        assertEquals("4", Screen.text(screen, R.id.field_plan_recall_num));
        JSONObject posted = Menus.lastRequest(server, "recall/ScanIn");
        // The posted body carries SZ1502 together with the month 202611, which was scanned once
        // before the first part.
        assertEquals("RS15022|B02|202611|SZ1502", posted.getString("Barcode") + "|" + posted.getString("BusinessID") + "|"
                + posted.getString("RecallDate") + "|" + posted.getString("guestid"));
    }
}
