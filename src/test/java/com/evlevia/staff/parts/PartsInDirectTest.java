package com.evlevia.staff.parts;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartsInDirectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scansALocationThenTwoPartsAndStoresEachIntoIt() {
        ActivityPartsInDirect screen = PartsScreens.open(server, ActivityPartsInDirect.class);
        Spinner business = screen.findViewById(R.id.spinner_bussiness);
        Screen.idleUntil(() -> business.getCount() == 3);
        business.setSelection(1);

        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "请扫描零件号".equals(Screen.dialogTitle()));

        PartsScreens.scan(screen, R.id.field_barcode, "K0101");
        assertEquals("K0101", ((TextView) screen.findViewById(R.id.field_containercode)).getText().toString());
        TextView name = screen.findViewById(R.id.field_productname);
        TextView pieces = screen.findViewById(R.id.field_currentpcs);
        String[][] parts = {{"P9401|20261214", "雨刮片", "10/PCS/A", "1"}, {"P9402", "机油滤芯", "6/PCS/B", "2"}};
        for (String[] part : parts) {
            PartsScreens.scan(screen, R.id.field_barcode, part[0]);
            Screen.idleUntil(() -> part[1].equals(name.getText().toString()));
            assertEquals(part[2], ((TextView) screen.findViewById(R.id.field_packinfo)).getText().toString());
            screen.findViewById(R.id.btn_save).performClick();
            Screen.idleUntil(() -> part[3].equals(pieces.getText().toString()));
        }
        List<JSONObject> stored = server.server().records("wh/inventory/ScanIn");
        assertEquals(2, stored.size());
        assertEquals("P9401", stored.get(0).getString("Barcode"));
        assertEquals("K0101", stored.get(1).getString("ContainerCode"));
        assertEquals("B01", stored.get(1).getString("BusinessID"));
        assertEquals(1, stored.get(1).getIntValue("Qty"));
    }
}
