/*
 * Checks the set-exchange screen. It waits until the business spinner has three entries and the
 * location-rules request has gone out, picks a business, then scans the set's location and SKU.
 * Saving is refused until a single item exists. Two further location-then-SKU pairs fill
 * single-item slots 1 and 2 in scan order. The second slot's quantity is raised, and the body
 * posted to mallinventory/ExchangeSKUPack is checked field by field, including the nested items
 * array.
 */
package com.evlevia.staff.mall;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.testing.Screen.text;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.WmsMenus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 套装换装: scan the set's location and SKU, then a location and SKU for each single item, and post the exchange. */
@RunWith(RobolectricTestRunner.class)
public class MallStockExchangeSKUPackTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aSetIsExchangedForItsSingleItems() {
        ActivityMallStockExchangeSKUPack screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityMallHome.class), ActivityMallStockExchangeSKUPack.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        // Scans are fed only after the getContainerCodeRules request is seen. settle then lets its
        // answer arrive, so the scans that follow are read with the rules in place.
        Screen.idleUntil(() -> business.getCount() == 3 && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle(); // the location rules' answer
        // Index 1 is the entry that is posted as BusinessID B01 below.
        business.setSelection(1);

        // One barcode field takes every scan. A location code such as K0101 lands in the target
        // location field, not in the barcode field.
        scan(screen, R.id.field_barcode, "K0101");
        assertEquals("K0101", text(screen, R.id.field_tcontainercode));
        scan(screen, R.id.field_barcode, "MB13021");
        // The SKU's details come back from the server, so the test waits for the SKU field before
        // reading the name 香薰 that the lookup filled.
        Screen.idleUntil(() -> "MB13021".equals(text(screen, R.id.field_sku_to)));
        assertEquals("香薰", text(screen, R.id.field_skuname_to));
        screen.findViewById(R.id.btn_save).performClick();
        // Saving with only the set filled is refused with this dialog, and nothing is posted at
        // this point.
        Screen.idleUntil(() -> "单品SKU最少一个！".equals(Screen.dialogTitle()));

        // The scans alternate location then SKU. K0104/MB13022 fill slot 1 and K0105/MB13001 fill
        // slot 2.
        for (String code : new String[]{"K0104", "MB13022", "K0105", "MB13001"}) {
            scan(screen, R.id.field_barcode, code);
        }
        assertEquals("K0104", text(screen, R.id.field_sku_containercode1));
        assertEquals("MB13022", text(screen, R.id.field_sku1));
        assertEquals("K0105", text(screen, R.id.field_sku_containercode2));
        assertEquals("MB13001", text(screen, R.id.field_sku2));
        ((AmountView) screen.findViewById(R.id.field_sku_qty2)).setAmount(3);

        // Slot 1 keeps its quantity of 1 and slot 2 was set to 3, which the items' Qty values
        // below reflect.
        screen.findViewById(R.id.btn_save).performClick();
        JSONObject pack = WHScreens.posted(server, "mallinventory/ExchangeSKUPack");
        assertEquals("B01", value(pack, "BusinessID"));
        assertEquals("MB13021", value(pack, "Barcode"));
        assertEquals("K0101", value(pack, "ContainerCode"));
        // GH01 is never scanned or typed here, yet it is posted for the set and for each item.
        assertEquals("GH01", value(pack, "HouseCode"));
        // Qty is posted as the number 1 here, whereas the single-SKU exchange posts its Qty as the
        // string "2".
        assertEquals(1, value(pack, "Qty"));
        JSONArray items = (JSONArray) value(pack, "items");
        // Items keep slot order: index 0 is slot 1 and index 1 is slot 2.
        assertEquals(2, items.size());
        assertEquals("MB13022", value(items.getJSONObject(0), "Barcode"));
        assertEquals("K0104", value(items.getJSONObject(0), "ContainerCode"));
        assertEquals(1, value(items.getJSONObject(0), "Qty"));
        assertEquals("MB13001", value(items.getJSONObject(1), "Barcode"));
        assertEquals("K0105", value(items.getJSONObject(1), "ContainerCode"));
        assertEquals("GH01", value(items.getJSONObject(1), "HouseCode"));
        assertEquals(3, value(items.getJSONObject(1), "Qty"));
    }
}
