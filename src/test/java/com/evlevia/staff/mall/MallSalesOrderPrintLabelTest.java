/*
 * Tests label printing for sales orders against a paired fake printer whose received text is
 * inspected. The printer is chosen on the connection screen, orders are picked by tapping rows,
 * and after connecting, print sends one TSPL label for each picked order. The test checks how many
 * labels were sent and the text each one must hold.
 */
package com.evlevia.staff.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.printer.ConnMoreDevicesActivity;
import com.evlevia.staff.testing.Printers;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wms.WmsMenus;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** 订单标签: pick sales orders in the list (a second tap drops one) and print a label for each picked order. */
@RunWith(RobolectricTestRunner.class)
public class MallSalesOrderPrintLabelTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachPickedOrderGetsOneLabel() throws Exception {
        ActivityMallHome home = WmsMenus.openFromMain(server, ActivityMallHome.class);
        // Pairs a fake device by name and address, then chooses it on the connection screen opened
        // from the menu.
        Printers printer = Printers.pair("Label printer", "00:11:22:33:44:55").choose(WmsMenus.click(home, ConnMoreDevicesActivity.class));

        ActivityMallSalesOrderPrintLabel screen = WmsMenus.click(home, ActivityMallSalesOrderPrintLabel.class);
        screen.findViewById(R.id.btn_search).performClick();
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Counts only data rows, leaving out header and footer views, and waits for three orders.
        Screen.idleUntil(() -> rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 3);
        assertEquals("广东省/广州市/天河区/林和街", Screen.text(rows.getAdapter().getView(1, null, rows), R.id.field_region));
        // Taps 1, 3, 2, 3: the second tap on 3 drops it again, so only MS7601 and MS7602 are
        // picked.
        for (int at : new int[]{1, 3, 2, 3}) {
            rows.performItemClick(rows.getAdapter().getView(at, null, rows), at, at);
        }

        // Moves the main looper's clock on one second so the printer connection can proceed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView connect = screen.findViewById(R.id.btn_connect);
        Screen.idleUntil(() -> connect.getText().toString().startsWith("断开"));
        screen.findViewById(R.id.btn_print).performClick();
        // Split with limit -1 keeps trailing empties, so the pieces minus one equal the number of
        // PRINT 1,1 commands, here one for each picked order.
        Screen.idleUntil(() -> printer.receivedText().split("PRINT 1,1", -1).length - 1 == 2);
        String tspl = printer.receivedText();
        assertTrue(tspl, tspl.contains("系统单号:MS7601"));
        assertTrue(tspl, tspl.contains("系统单号:MS7602"));
        assertFalse(tspl, tspl.contains("MS7603"));
        // The order number, order code and delivery number are expected together in one quoted,
        // comma-joined field.
        assertTrue(tspl, tspl.contains("\"MS7601,SO-7601,DN-7601\""));
        assertTrue(tspl, tspl.contains("收件人:王五"));
        assertTrue(tspl, tspl.contains("地址:天河路1号"));
        assertEquals(2, tspl.split("总件数:", -1).length - 1);
    }
}
