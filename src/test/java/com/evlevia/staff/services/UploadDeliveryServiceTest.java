/*
 * Saves two signings in the app's xUtils database, one with an existing photo and one whose photo
 * file was never written. It then starts UploadDeliveryService the way the signing screen does.
 * The test waits until exactly one UploadFile record has arrived and the sent photo has been
 * deleted. Finally it checks what was posted, and that only the sent signing was removed from the
 * database.
 */
package com.evlevia.staff.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.subawb.model.DeliverySignOrder;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.DBUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.DbManager;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class UploadDeliveryServiceTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Builds a signing with state 1, uid "U" plus the waybill number, and the given local picture
     * path.
     */
    private static DeliverySignOrder sign(String awbno, String picLocal) {
        DeliverySignOrder order = new DeliverySignOrder();
        order.setUserid("张三");
        order.setUid("U" + awbno);
        order.setAwbno(awbno);
        order.setSignName("拍相签收");
        order.setType("签收");
        order.setPayment("现金");
        order.setPic_local(picLocal);
        order.setState(1);
        return order;
    }

    @Test
    public void uploadsTheSavedSignsWithTheirPhotosAndForgetsTheSentOnes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The file name follows uid_awbno_small.jpg, and it must come back unchanged as File1.
        File photo = new File(app.getFilesDir(), "UAW6101_AW6101_small.jpg");
        // Writes a small non-empty file so the photo exists on disk.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        DbManager db = x.getDb(DBUtil.getDbConfig(app));
        db.save(sign("AW6101", photo.getAbsolutePath()));
        // AW6102 points at gone.jpg, which is never created.
        db.save(sign("AW6102", new File(app.getFilesDir(), "gone.jpg").getAbsolutePath()));

        // as subawb.ActivityDeliverySign.saveData starts it
        Robolectric.buildService(UploadDeliveryService.class, new Intent(app, UploadDeliveryService.class))
                .create().startCommand(0, 1);
        // The wait needs both the single upload record and the photo's deletion, so the later
        // assertions see the finished run.
        Screen.idleUntil(() -> server.server().records("UploadFile").size() == 1 && !photo.exists());

        JSONObject sent = server.server().records("UploadFile").get(0);
        assertEquals("AW6101", sent.getString("awbno"));
        assertEquals("签收", sent.getString("type"));
        assertEquals(photo.getName(), sent.getString("File1"));
        // Only AW6102, the signing without its photo, is left in the table.
        List<DeliverySignOrder> left = db.selector(DeliverySignOrder.class).findAll();
        assertEquals(1, left.size());
        assertEquals("AW6102", left.get(0).getAwbno());
        assertFalse(photo.exists());
    }
}
