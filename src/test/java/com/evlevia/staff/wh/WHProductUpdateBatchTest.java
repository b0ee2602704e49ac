/*
 * Scans label LB10502 and checks that its model and old batch load. It then scans the QR code of
 * another model and expects a mismatch message, with the new batch left empty. For each of two
 * labels it scans the label and then its matching QR code, expects the QR code's batch in
 * field_batch_new, and saves. After each save it waits for field_currentpcs to count the saves. At
 * the end it checks the last updateBatch post, the order of the list rows and that the model field
 * is cleared.
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 更新批次: a scanned label gets the batch of the product's QR code, and each saved label is listed. */
@RunWith(RobolectricTestRunner.class)
public class WHProductUpdateBatchTest {
    /**
     * This text is appended after the batch field of every QR code scanned. None of the checks
     * look at it.
     */
    private static final String PADDING = "|0123456789012345678901234567890123456789";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachLabelTakesTheBatchOfItsQrCode() {
        server.login("1001", "123456");
        ActivityWHProductUpdateBatch screen = WHScreens.open(ActivityWHHome.class, "更新批次", ActivityWHProductUpdateBatch.class);
        TextView model = screen.findViewById(R.id.field_model);
        EditText batch = screen.findViewById(R.id.field_batch_new);
        TextView saved = screen.findViewById(R.id.field_currentpcs);

        scan(screen, R.id.field_scanbarcode, "LB10502");
        Screen.idleUntil(() -> "M10502".equals(model.getText().toString()));
        assertEquals("20261202", ((TextView) screen.findViewById(R.id.field_batch_old)).getText().toString());
        // The QR code names M10501, while the label just scanned is M10502.
        scan(screen, R.id.field_scanbarcode, "M10501|广汽|S105|PCS|20261210" + PADDING);
        Screen.idleUntil(() -> "标签品番、二维码品番不对应，请检查！".equals(Screen.dialogMessage()));
        // An empty field shows that the batch of the mismatched QR code was not taken.
        assertEquals("", batch.getText().toString());

        String[][] labels = {{"LB10501", "M10501", "20261210"}, {"LB10502", "M10502", "20261211"}};
        for (int i = 0; i < labels.length; i++) {
            String[] label = labels[i];
            // The count is i + 1, so the saved field must read "1" after the first update and "2"
            // after the second.
            String count = String.valueOf(i + 1);
            scan(screen, R.id.field_scanbarcode, label[0]);
            Screen.idleUntil(() -> label[1].equals(model.getText().toString()));
            scan(screen, R.id.field_scanbarcode, label[1] + "|广汽|S105|PCS|" + label[2] + PADDING);
            assertEquals(label[2], batch.getText().toString());
            screen.findViewById(R.id.btn_update).performClick();
            // Waiting on the counter makes sure each update has finished before the next label is
            // scanned.
            Screen.idleUntil(() -> count.equals(saved.getText().toString()));
        }
        JSONObject last = WHScreens.posted(server, "whproductbarcode/updateBatch");
        assertEquals("LB10502", value(last, "Barcode"));
        assertEquals("20261211", value(last, "Batch"));
        ListView list = WHScreens.list(screen);
        // LB10502's row comes directly after LB10501's, so saved labels are listed in the order
        // they were saved.
        assertEquals(WHScreens.rowWith(list, "LB10501") + 1, WHScreens.rowWith(list, "LB10502"));
        // The batch 20261210 shows on the same row as its label LB10501.
        assertEquals(WHScreens.rowWith(list, "LB10501"), WHScreens.rowWith(list, "20261210"));
        // After a save the model field is emptied, ready for the next label.
        assertEquals("", model.getText().toString());
    }
}
