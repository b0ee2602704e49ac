/*
 * Walks from the receipt list to order RC7001's detail and into its pictures screen, checks the
 * count and file names shown, then presses the upload button. The upload screen is never run.
 * Instead the test reads the intent it was started with and feeds a result back through the
 * Robolectric shadow, with a Pics extra holding a JSON array of three pictures. The count then
 * reads 3, which shows the screen rebuilds its list from that result.
 */
package com.evlevia.staff.wms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.common.ActivityCommImages;
import com.evlevia.staff.common.ActivityCommImagesAdd;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WmsReceiptImagesTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void receiptDetailShowsTheOrdersPicturesAndTheUploadAddsOne() {
        ActivityWmsReceipt receipts = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsReceipt.class);
        ListView list = ((PullToRefreshListView) receipts.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> WmsMenus.rowWith(list, R.id.field_orderno, "RC7001") > 0);
        WmsMenus.clickRow(list, WmsMenus.rowWith(list, R.id.field_orderno, "RC7001"));

        ActivityWmsReceiptDetail detail = Screen.awaitStarted(ActivityWmsReceiptDetail.class);
        TextView deliveryNo = detail.findViewById(R.id.field_supplier_deliveryno);
        // Waiting for the delivery number shows the detail has loaded before the pictures button
        // is pressed.
        Screen.idleUntil(() -> "SD-7001".contentEquals(deliveryNo.getText()));
        detail.findViewById(R.id.btn_pics).performClick();

        ActivityCommImages images = Screen.awaitStarted(ActivityCommImages.class);
        ListView pics = ((PullToRefreshListView) images.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Before upload, the order shows two pictures.
        assertEquals("2", ((TextView) images.findViewById(R.id.field_currentpcs)).getText().toString());
        // Position 2 holds the second picture, after the list header.
        assertEquals("RC7001_2.jpg", ((TextView) pics.getAdapter().getView(2, null, pics).findViewById(R.id.field_filename)).getText().toString());

        images.findViewById(R.id.btn_save).performClick();
        // The shadow returns the intent of the upload screen without starting it.
        Intent add = shadowOf(images).getNextStartedActivity();
        assertEquals(ActivityCommImagesAdd.class.getName(), add.getComponent().getClassName());
        assertEquals("RC7001", add.getStringExtra("OrderNo"));
        // The upload screen answers with the order's new picture list.
        shadowOf(images).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("Pics",
                "[{\"ID\":1,\"FileName\":\"RC7001_1.jpg\"},{\"ID\":2,\"FileName\":\"RC7001_2.jpg\"},{\"ID\":3,\"FileName\":\"RC7001_3.jpg\"}]"));
        // The count follows the three entries in the returned Pics array.
        assertEquals("3", ((TextView) images.findViewById(R.id.field_currentpcs)).getText().toString());
    }
}
