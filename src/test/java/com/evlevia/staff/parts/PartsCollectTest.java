/*
 * Checks the collection detail screen when it is opened the way the host opens it, with only an
 * Awbno extra. openWaybill logs in, seeds two uncollected pieces of one waybill into the server's
 * subawb records, and waits until the screen has loaded them. The tests then either read the shown
 * summary or tap save twice.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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

/** 揽收 detail, which the host starts with a waybill number: the waybill's pieces are found by its number. */
@RunWith(RobolectricTestRunner.class)
public class PartsCollectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aWaybillNumberShowsItsPiecesToCollect() {
        ActivityPartsCollectDetail detail = openWaybill();
        // Two pieces with Seqno 1 and 2 show as the range 1-2, along with the receiver and a piece
        // count of 2.
        assertEquals("未揽收|1-2|武汉店|2", Screen.text(detail, R.id.field_status) + "|" + Screen.text(detail, R.id.field_range)
                + "|" + Screen.text(detail, R.id.field_toname) + "|" + Screen.text(detail, R.id.field_pcs));
    }

    @Test
    public void aSecondTapOnSaveWhileTheFirstIsPendingCollectsOnce() {
        ActivityPartsCollectDetail detail = openWaybill();
        detail.findViewById(R.id.btn_save).performClick();
        // The second tap comes while the first save is still pending.
        detail.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> !detail.uploading);
        // Settles after uploading clears, so that a second request, if one went out, would be
        // counted.
        Screen.settle();
        assertEquals(1, PartsScreens.posted(server, "thirdpart/Collect").size());
    }

    /** Logs in, seeds a waybill of two uncollected pieces and opens its detail as the host does. */
    private ActivityPartsCollectDetail openWaybill() {
        server.login("1001", "123456");
        // Each piece gets its own ID and a barcode made of the waybill number plus its Seqno,
        // AW24021-1 and AW24021-2; Status 0 is what the screen shows as 未揽收.
        for (int seqno = 1; seqno <= 2; seqno++) {
            server.server().records("subawb").add(JSONObject.parseObject("{\"ID\": " + (24020 + seqno) + ", \"Awbno\": \"AW24021\","
                    + " \"Barcode\": \"AW24021-" + seqno + "\", \"Seqno\": " + seqno + ", \"Pcs\": \"2\", \"FDest\": \"武汉\","
                    + " \"ToGuestID\": \"G24\", \"Toname\": \"武汉店\", \"Status\": 0}"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPartsCollectDetail.class).putExtra("Awbno", "AW24021");
        ActivityPartsCollectDetail detail = Robolectric.buildActivity(ActivityPartsCollectDetail.class, intent).setup().get();
        // The waybill number appears once the screen's lookup has answered.
        Screen.idleUntil(() -> "AW24021".equals(Screen.text(detail, R.id.field_awbno)));
        return detail;
    }
}
