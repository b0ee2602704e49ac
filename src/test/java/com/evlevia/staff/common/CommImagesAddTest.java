/*
 * Starts the image-upload screen directly with an OrderNo extra after logging in to the fake
 * server and marking external storage mounted. Saving without a photo raises a dialog and sends
 * nothing. The test then answers the camera intent by writing a real JPEG where the screen asked
 * and returning RESULT_OK. Finally it checks the upload's order, file type, remark and derived
 * small-file name.
 */
package com.evlevia.staff.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** 上传图片 (no screen opens it; the host starts it): photograph an order's document and upload it. */
@RunWith(RobolectricTestRunner.class)
public class CommImagesAddTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void thePhotoOfTheOrderIsUploadedWithItsType() throws Exception {
        server.login("1001", "123456");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the scanner's SD card
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivityCommImagesAdd.class);
        start.putExtra("OrderNo", "WR9001");
        ActivityCommImagesAdd screen = Robolectric.buildActivity(ActivityCommImagesAdd.class, start).setup().get();

        // Nothing is sent before a photo is taken.
        int sent = server.server().requests().size();
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("图片不存在", Screen.dialogMessage());
        // The request count taken before the click is unchanged, so the refused save posted
        // nothing.
        assertEquals(sent, server.server().requests().size());

        screen.findViewById(R.id.img_fileimage).performClick();
        // Only the image-capture intent carries the output Uri that the photo must be written to.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) { // permission requests come first
            camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        }
        // The photo goes where the screen's own capture Uri points, so the screen finds it when
        // the result comes back.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 640x480 bitmap compressed as JPEG at quality 90 gives the file real image
            // content.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with an empty intent matches a camera that saved to EXTRA_OUTPUT and returned
        // no data.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());

        ((Spinner) screen.findViewById(R.id.spinner_filetype)).setSelection(2);
        ((EditText) screen.findViewById(R.id.field_remark)).setText("回单");
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "成功".equals(Screen.dialogTitle()));
        List<JSONObject> requests = server.server().requests();
        // Once the success dialog shows, the upload is the last request recorded.
        JSONObject upload = requests.get(requests.size() - 1);
        assertEquals("wmsreceipt/UploadFiles", upload.getString("path"));
        JSONObject params = upload.getJSONObject("params");
        // File1 is the order number followed by _small.jpg. No file of that name remains beside
        // the photo after the upload.
        assertEquals("WR9001|签收|回单|WR9001_small.jpg", params.getString("OrderNo") + "|" + params.getString("FileType")
                + "|" + params.getString("Remark") + "|" + params.getString("File1"));
        assertFalse(new File(photo.getParent(), "WR9001_small.jpg").exists());
    }
}
