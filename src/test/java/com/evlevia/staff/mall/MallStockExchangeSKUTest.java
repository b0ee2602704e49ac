/*
 * Checks the single-SKU exchange screen. A first location scan fills the source location. A SKU
 * scan is refused until a business is chosen, and must then be scanned again. A second location
 * and SKU fill the target side, the quantity is set to 2, and the body posted to
 * mallinventory/ExchangeSKU is checked. The form must then clear its location fields.
 */
package com.evlevia.staff.mall;

import static com.evlevia.staff.wh.WHScreens.scan;
import static com.evlevia.staff.testing.Screen.text;
import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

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

/** 库存换SKU: scan the old location and SKU, then the new location and SKU, and post the exchange. */
@RunWith(RobolectricTestRunner.class)
public class MallStockExchangeSKUTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void stockOfOneSkuIsExchangedForAnotherAtTheNewLocation() {
        ActivityMallStockExchangeSKU screen = WmsMenus.click(WmsMenus.openFromMain(server, ActivityMallHome.class), ActivityMallStockExchangeSKU.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3 && server.server().requests().toString().contains("getContainerCodeRules"));
        Screen.settle(); // the location rules' answer

        // The first location scan goes to the source location field, field_fcontainercode.
        scan(screen, R.id.field_barcode, "K0101");
        assertEquals("K0101", text(screen, R.id.field_fcontainercode));
        scan(screen, R.id.field_barcode, "MB13021");
        // The SKU scan made before a business is chosen is not kept, so the same SKU is scanned
        // again after selecting index 1.
        Screen.idleUntil(() -> "请选择业务！".equals(Screen.dialogTitle()));
        business.setSelection(1);
        scan(screen, R.id.field_barcode, "MB13021");
        Screen.idleUntil(() -> "MB13021".equals(text(screen, R.id.field_sku_frm)));
        assertEquals("香薰", text(screen, R.id.field_skuname_frm));
        // With the source side filled, the next location scan goes to the target location,
        // field_tcontainercode.
        scan(screen, R.id.field_barcode, "K0104");
        assertEquals("K0104", text(screen, R.id.field_tcontainercode));
        scan(screen, R.id.field_barcode, "MB13022");
        Screen.idleUntil(() -> "MB13022".equals(text(screen, R.id.field_sku_to)));
        // The target SKU's lookup also fills its pack info, shown as 1/个.
        assertEquals("1/个", text(screen, R.id.field_packinfo_to));
        ((AmountView) screen.findViewById(R.id.field_qty)).setAmount(2);

        screen.findViewById(R.id.btn_save).performClick();
        JSONObject exchange = WHScreens.posted(server, "mallinventory/ExchangeSKU");
        assertEquals("B01", value(exchange, "BusinessID"));
        assertEquals("GH01", value(exchange, "HouseCode"));
        assertEquals("MB13021", value(exchange, "SKU"));
        assertEquals("K0101", value(exchange, "ContainerCode"));
        assertEquals("MB13022", value(exchange, "SKUNew"));
        assertEquals("K0104", value(exchange, "ContainerCodeNew"));
        // Qty is posted as the string "2", not as a number.
        assertEquals("2", value(exchange, "Qty"));
        // The fields clear only after the save's answer arrives, so the test waits for the source
        // location before checking the target is empty too.
        Screen.idleUntil(() -> text(screen, R.id.field_fcontainercode).isEmpty());
        assertEquals("", text(screen, R.id.field_tcontainercode));
    }
}
