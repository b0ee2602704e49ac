package com.evlevia.staff.wms;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WMS 销售退货: open the house's return order and put each returned product into a scanned location. */
@RunWith(RobolectricTestRunner.class)
public class WmsServiceOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void returnedProductsArePutIntoTheScannedLocations() {
        ActivityWmsServiceOrder orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsServiceOrder.class);
        Spinner house = orders.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> house.getCount() > 1);
        house.setSelection(1);
        orders.findViewById(R.id.btn_search).performClick();
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        ActivityWmsServiceOrderDetail detail = Screen.awaitStarted(ActivityWmsServiceOrderDetail.class);
        Screen.idleUntil(() -> "SO7561".equals(text(detail, R.id.field_orderno))
                && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle();
        CheckBox autosave = detail.findViewById(R.id.chk_autosave);
        if (!autosave.isChecked()) autosave.performClick();

        scan(detail, "G7561");
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("请先扫描库位", Screen.dialogMessage());
        scan(detail, "K0601");
        scan(detail, "XX999");
        Screen.idleUntil(() -> "此来货单没找到零件号：XX999".equals(Screen.dialogMessage()));

        scan(detail, "G7561");
        Screen.idleUntil(() -> "1".equals(text(detail, R.id.field_currentpcs)));
        scan(detail, "K0602");
        scan(detail, "G7562");
        Screen.idleUntil(() -> "2".equals(text(detail, R.id.field_currentpcs)));
        ListView rows = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertEquals("1/1", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.field_qty)).getText().toString());
        assertEquals("1/1", ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.field_qty)).getText().toString());
        assertEquals("SKU-7562", server.server().records("wms/serviceorder/ScanIn").get(1).getString("SKU"));
    }

    private static void scan(Activity screen, String code) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
