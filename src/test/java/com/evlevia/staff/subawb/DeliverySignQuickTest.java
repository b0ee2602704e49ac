/*
 * Opens 快捷签收 from the 第三方物流 home and scans label LB6101, which shows waybill AW6101 and its
 * receiver. It then checks that saving without a photo is refused with a toast and posts no
 * request.
 */
package com.evlevia.staff.subawb;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.thirdpartlogistic.ActivityThirdPartHome;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 快捷签收, here from the third-party logistics home. */
@RunWith(RobolectricTestRunner.class)
public class DeliverySignQuickTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedLabelShowsItsWaybillAndSigningWithoutAPhotoIsRefused() {
        server.login("1001", "123456");
        ActivityDeliverySignQuick screen = HomeMenu.open(ActivityThirdPartHome.class, "第三方物流", "快捷签收", ActivityDeliverySignQuick.class);
        // Scanning the label looks up its waybill, which appears asynchronously, hence the wait on
        // txt_awbno.
        HomeMenu.scan(screen.findViewById(R.id.txt_search), "LB6101");
        TextView awbno = screen.findViewById(R.id.txt_awbno);
        Screen.idleUntil(() -> awbno.getText().toString().equals("AW6101"));
        assertEquals("广州特约店", ((TextView) screen.findViewById(R.id.txt_toguestname)).getText().toString());

        // The request count before saving, used to show that the refused save posts nothing.
        int sent = server.server().requests().size();
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("图片文件不存在，不能保存", Screen.toast());
        assertEquals(sent, server.server().requests().size());
    }
}
