/*
 * Follows a supplier handover from the searched list to the detail of order RO2002. It checks that
 * saving without a signature is refused with a toast. It then signs in ActivityDeliverySignature,
 * built from the very intent the detail asked for, and feeds that screen's result back to the
 * detail. The final check is that the last posted request is whoutorder/HandOver, naming the order
 * and its small picture.
 */
package com.evlevia.staff.recall;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.ActivityDeliverySignature;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.model.OutOrder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecallSupplierHandoverTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void supplierHandoverSendsTheSignatureOfTheChosenOrder() {
        ActivityRecallSupplierHandover list = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallSupplierHandover.class);
        // The search loads the orders; the test waits for at least two so that RO2002 can be among
        // them.
        list.findViewById(R.id.btn_search).performClick();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rows.getAdapter();
        Screen.idleUntil(() -> adapter.getWrappedAdapter().getCount() >= 2);
        // Wrapped-adapter indexes are shifted by the header count, because performItemClick and
        // getView take ListView positions.
        int position = -1;
        for (int i = 0; i < adapter.getWrappedAdapter().getCount(); i++) {
            if ("RO2002".equals(((OutOrder) adapter.getWrappedAdapter().getItem(i)).getOrderNo())) {
                position = adapter.getHeadersCount() + i;
            }
        }
        rows.performItemClick(adapter.getView(position, null, rows), position, position);
        ActivityRecallSupplierHandoverDetail detail = Screen.awaitStarted(ActivityRecallSupplierHandoverDetail.class);
        Screen.idleUntil(() -> text(detail, R.id.field_supplier).equals("[S02]华东配件"));
        // The detail shows status 已出库, handover state 未交接 and quantity 5 for this order.
        assertEquals("已出库|未交接|5", text(detail, R.id.field_status) + "|" + text(detail, R.id.field_ishandover)
                + "|" + text(detail, R.id.field_qty));

        // Saving before anything is signed is refused.
        detail.findViewById(R.id.btn_save).performClick();
        assertEquals("图片文件不存在，不能保存", Screen.toast());

        detail.findViewById(R.id.txt_signature).performClick();
        // getNextStartedActivityForResult takes started-for-result intents in order, so the loop
        // consumes those with no component until it reaches the explicit one.
        Intent opened = shadowOf(detail).getNextStartedActivityForResult().intent;
        while (opened.getComponent() == null) { // the screen's permission requests come first
            opened = shadowOf(detail).getNextStartedActivityForResult().intent;
        }
        // Because the sign screen is built from the detail's own intent, it shows the order number
        // RO2002.
        ActivityDeliverySignature sign = Robolectric.buildActivity(ActivityDeliverySignature.class, opened).setup().get();
        assertEquals("RO2002", text(sign, R.id.txt_awbno));
        View pad = sign.findViewById(R.id.signview);
        // A down at (5,5) and an up at (40,30) 50 ms later draw a stroke on the pad before saving.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 40, 30, 0));
        ((EditText) sign.findViewById(R.id.txt_notes)).setText("门卫代签");
        sign.findViewById(R.id.btn_save).performClick();
        // Saving finishes the sign screen with RESULT_OK and a result intent that carries the
        // picture path and the note.
        assertTrue(sign.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        Intent result = shadowOf(sign).getResultIntent();
        assertTrue(new File(result.getStringExtra("currentPicFileName")).exists());
        assertEquals("门卫代签", result.getStringExtra("note"));

        // receiveResult delivers that result to the detail as the answer to the request intent, so
        // the detail now has a picture to save.
        shadowOf(detail).receiveResult(opened, Activity.RESULT_OK, result);
        detail.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "成功".equals(Screen.dialogTitle()));
        List<JSONObject> requests = server.server().requests();
        // The newest recorded request is the handover; File1 is the order number followed by
        // _small.jpg.
        JSONObject handover = requests.get(requests.size() - 1);
        assertEquals("whoutorder/HandOver", handover.getString("path"));
        assertEquals("RO2002", handover.getJSONObject("params").getString("OrderNo"));
        assertEquals("RO2002_small.jpg", handover.getJSONObject("params").getString("File1"));
    }

}
