/*
 * Checks the part-label lookup within one business. A label scan goes to recall/CheckBarcode with
 * the chosen business and fills the part, supplier, type, cage and location fields. A label of
 * another business gets a not-found dialog, and the fields from the previous scan are kept.
 */
package com.evlevia.staff.recall;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 标签查询: a scanned part label shows its part, supplier and location within the chosen business. */
@RunWith(RobolectricTestRunner.class)
public class RecallPartBarcodeSearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aScannedLabelShowsItsPart() {
        ActivityRecallPartBarcodeSearch screen = Menus.click(Menus.openFromMain(server, ActivityRecallHome.class),
                ActivityRecallPartBarcodeSearch.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(2);

        // The dash is dropped: field_scanresult shows RC1002 for the scanned RC-1002.
        Screen.scan(screen, R.id.field_barcode, "RC-1002");
        Screen.idleUntil(() -> Screen.text(screen, R.id.field_productname).equals("雨刮器"));
        assertEquals("RC1002|P-200|S02|华东配件|车身[5]|B1|K-02-01", Screen.text(screen, R.id.field_scanresult) + "|"
                + Screen.text(screen, R.id.field_goodscode) + "|" + Screen.text(screen, R.id.field_suppliercode) + "|"
                + Screen.text(screen, R.id.field_suppliername) + "|" + Screen.text(screen, R.id.field_producttype) + "|"
                + Screen.text(screen, R.id.field_cagenum) + "|" + Screen.text(screen, R.id.field_containercode));

        // A label of another business is not found under this one.
        Screen.scan(screen, R.id.field_barcode, "RC1001");
        Screen.idleUntil(() -> "404:未找到数据".equals(Screen.dialogMessage()));
        // The request carried B02 from spinner index 2, so RC1001 was looked up only under that
        // business.
        assertEquals("B02", Menus.lastRequest(server, "recall/CheckBarcode").getString("BusinessID"));
        // The failed lookup leaves the previous part's name in place.
        assertEquals("雨刮器", Screen.text(screen, R.id.field_productname));
    }
}
