/*
 * Opens the cargo stock-in screen from the WMS menu. It waits for three business entries and the
 * source spinner at position 1, chooses business 1, then waits for the house spinner and for the
 * container-code-rules request. A tag scanned before any location is refused. After location
 * K0301, tag R7301 and QR text Q7302 are each stocked and counted, and a repeat of R7301 is not
 * sent. The ScanQRCodeInCargo params are checked for the field each code lands in and for the
 * shared location, business, house and source. The list shows two rows, with the newest at index
 * 1.
 */
package com.evlevia.staff.cargo;

import static com.evlevia.staff.testing.Screen.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wms.WmsMenus;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CargoStockInMapaiTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachNewTagOrQrCodeIsStockedIntoTheScannedLocationOnce() {
        ActivityCargoStockInMapai screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityCargoHome.class), ActivityCargoStockInMapai.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Spinner house = screen.findViewById(R.id.spinner_house);
        Spinner source = screen.findViewById(R.id.spinner_source);
        Screen.idleUntil(() -> business.getCount() == 3 && source.getSelectedItemPosition() == 1);
        business.setSelection(1);
        Screen.idleUntil(() -> house.getSelectedItemPosition() == 1
                && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle();

        // A tag scanned before its location is refused.
        Screen.scan(screen, R.id.field_barcode, "R7301");
        Screen.idleUntil(() -> Screen.dialogMessage() != null);
        // The refusal arrives as a dialog message here, not a dialog title as on the tyre stock-in
        // screen.
        assertEquals("请扫描库位", Screen.dialogMessage());

        Screen.scan(screen, R.id.field_barcode, "K0301");
        // The location fills straight after its scan, without waiting.
        assertEquals("K0301", text(screen, R.id.field_containercode));
        Screen.scan(screen, R.id.field_barcode, "R7301");
        Screen.idleUntil(() -> "1".equals(text(screen, R.id.field_currentpcs)));
        Screen.scan(screen, R.id.field_barcode, "Q7302");
        Screen.idleUntil(() -> "2".equals(text(screen, R.id.field_currentpcs)));
        // The same tag again is a repeat scan and is not sent.
        Screen.scan(screen, R.id.field_barcode, "R7301");
        // A repeat changes nothing visible, so settle is used instead of a wait, letting any stray
        // request appear before the count below.
        Screen.settle();

        List<JSONObject> stocked = new ArrayList<>();
        for (JSONObject request : server.server().requests()) {
            if (request.getString("path").endsWith("/ScanQRCodeInCargo")) stocked.add(request.getJSONObject("params"));
        }
        assertEquals(2, stocked.size());
        // The two codes are sent in different fields: R7301 as TagCode and Q7302 as QrText.
        assertEquals("R7301", stocked.get(0).getString("TagCode"));
        assertEquals("Q7302", stocked.get(1).getString("QrText"));
        for (JSONObject in : stocked) {
            assertEquals("K0301", in.getString("ContainerCode"));
            assertEquals("保修旧件", in.getString("BusinessName"));
            assertEquals("8101", in.getString("HouseID"));
            // Source is sent as the text 1, matching the source spinner's position 1 awaited at
            // the start.
            assertEquals("1", in.getString("Source"));
        }
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertEquals(2, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // getView(1) renders the second row, so this list appends new scans at the end, unlike the
        // direct-move post.
        android.view.View newest = rows.getAdapter().getView(1, null, rows);
        assertEquals("Q7302", ((TextView) newest.findViewById(R.id.field_qrtext)).getText().toString());
        // field_info joins four parts with slashes; the first is the chosen business name.
        assertEquals("保修旧件/厂家直供/张三/进口", ((TextView) newest.findViewById(R.id.field_info)).getText().toString());
    }
}
