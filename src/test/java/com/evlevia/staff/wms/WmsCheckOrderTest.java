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

/** WMS 盘点操作: open the house's check order, scan a location and count its products. */
@RunWith(RobolectricTestRunner.class)
public class WmsCheckOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theProductsOfAScannedLocationAreCounted() {
        ActivityWmsCheckOrder orders = WmsMenus.click(WmsMenus.openFromMain(server, ActivityWMSHome.class), ActivityWmsCheckOrder.class);
        Spinner house = orders.findViewById(R.id.spinner_house);
        Screen.idleUntil(() -> house.getCount() > 1);
        house.setSelection(1);
        orders.findViewById(R.id.btn_search).performClick();
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        ActivityWmsCheckOrderDetail detail = Screen.awaitStarted(ActivityWmsCheckOrderDetail.class);
        Screen.idleUntil(() -> "WC7541".equals(text(detail, R.id.field_orderno))
                && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle();
        CheckBox autosave = detail.findViewById(R.id.chk_autosave);
        if (!autosave.isChecked()) autosave.performClick();

        scan(detail, "G7541");
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        assertEquals("请先扫描库位", Screen.dialogMessage());

        scan(detail, "K0401");
        ListView rows = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        Screen.idleUntil(() -> "0/3".equals(text(detail, R.id.field_container_qty)));
        scan(detail, "G7541");
        assertEquals("SKU-7541", text(detail, R.id.field_sku_find));
        Screen.idleUntil(() -> "1".equals(text(detail, R.id.field_currentpcs)));
        scan(detail, "G7542");
        Screen.idleUntil(() -> "2".equals(text(detail, R.id.field_currentpcs)));
        assertEquals("2/3", text(detail, R.id.field_container_qty));
        assertEquals("1/2", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.field_qty)).getText().toString());
        assertEquals("K0401", server.server().records("wms/checkorder/Scan").get(1).getString("ContainerCode"));
        assertEquals("1", server.server().records("wms/checkorder/Scan").get(1).getString("QtyScan"));
    }

    private static void scan(Activity screen, String code) {
        EditText field = screen.findViewById(R.id.field_barcode);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
