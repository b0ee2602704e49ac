package com.evlevia.staff.wh;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 盘点操作: open a check order from the list, scan its labels, finish it. */
@RunWith(RobolectricTestRunner.class)
public class WHCheckOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedLabelsCountAgainstTheCheckOrderUntilItIsFinished() {
        server.login("1001", "123456");
        ActivityWHCheckOrder orders = WHScreens.open(ActivityWHHome.class, "盘点操作", ActivityWHCheckOrder.class);
        orders.findViewById(R.id.btn_search).performClick();
        WHScreens.clickRow(orders, "CK8401");

        ActivityWHCheckOrderDetail detail = Screen.awaitStarted(ActivityWHCheckOrderDetail.class);
        TextView total = detail.findViewById(R.id.field_total_qty);
        Screen.idleUntil(() -> "8".equals(total.getText().toString()));
        TextView scanned = detail.findViewById(R.id.field_currentpcs);
        scan(detail, "B-1");
        Screen.idleUntil(() -> "1".equals(scanned.getText().toString()));
        assertEquals("1", ((TextView) detail.findViewById(R.id.field_total_qtyscan)).getText().toString());
        scan(detail, "B-2");
        Screen.idleUntil(() -> "2".equals(scanned.getText().toString()));
        assertEquals("B-2", value(WHScreens.posted(server, "whcheckorder/Scan"), "Barcode"));

        detail.findViewById(R.id.btn_finish).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("CK8401", value(WHScreens.posted(server, "whcheckorder/Finish"), "OrderNo"));
    }
}
