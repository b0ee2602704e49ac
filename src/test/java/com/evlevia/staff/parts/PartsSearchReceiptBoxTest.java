/*
 * Checks the received-box search in its two modes: a box number lists the parts the box holds, and
 * a goods code lists the boxes that hold that part. Each mode is chosen with a radio button before
 * a code is scanned. The results are read back through shown(), which renders each row from the
 * adapter.
 */
package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** 来货箱号: what a received box holds, by box number, or which boxes hold a part, by goods code. */
@RunWith(RobolectricTestRunner.class)
public class PartsSearchReceiptBoxTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsTheBoxContentsOrTheBoxesOfAPart() {
        ActivityPartsSearchReceiptBox screen = PartsScreens.open(server, ActivityPartsSearchReceiptBox.class);
        ListView rows = PartsPickOrderTest.rows(screen, R.id.pull_refresh_list_box);
        ((RadioButton) screen.findViewById(R.id.rdo_type_boxno)).setChecked(true);
        // RB0000 matches no box, so after settle() the list stays empty.
        PartsScreens.scan(screen, R.id.field_barcode, "RB0000");
        Screen.settle();
        assertEquals(0, Screen.rows(rows));
        PartsScreens.scan(screen, R.id.field_barcode, "RB-11061");
        Screen.idleUntil(() -> Screen.rows(rows) == 2);
        // In box-number mode the rows show product names, so each row reads as goods code,
        // picked/delivered and name.
        assertEquals(List.of("G11062 1/3 水管", "G11061 4/4 水箱"), shown(rows));

        ((RadioButton) screen.findViewById(R.id.rdo_type_goodscode)).setChecked(true);
        PartsScreens.scan(screen, R.id.field_barcode, "G11061|2");
        Screen.idleUntil(() -> shown(rows).contains("G11061 0/2 RB11062"));
        assertEquals(List.of("G11061 0/2 RB11062", "G11061 4/4 RB11061"), shown(rows));
        // Index 2 is the third search: RB0000, RB-11061, then G11061|2.
        assertEquals("G11061", PartsScreens.posted(server, "whpickorder/ReadBoxByBoxNoOrGoodsCode").get(2).getString("GoodsCode"));

        PartsScreens.scan(screen, R.id.field_barcode, "G0000");
        // A goods code that matches nothing empties the list that the previous search filled.
        Screen.idleUntil(() -> Screen.rows(rows) == 0);
    }

    /** "goods picked/delivered" and the box number or product name, whichever the row shows. */
    private static List<String> shown(ListView rows) {
        List<String> out = new ArrayList<>();
        // Walks only the data positions, from after the headers up to before the footers.
        for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount() - rows.getFooterViewsCount(); i++) {
            // Builds each row view from the adapter with no view to reuse, so the row's text
            // matches its item.
            View row = rows.getAdapter().getView(i, null, rows);
            TextView box = row.findViewById(R.id.field_boxno);
            TextView name = row.findViewById(R.id.field_productname);
            out.add(((TextView) row.findViewById(R.id.field_goodscode)).getText() + " "
                    + ((TextView) row.findViewById(R.id.field_qty)).getText() + " "
                    + (box.getVisibility() == View.VISIBLE ? box : name).getText());
        }
        return out;
    }
}
