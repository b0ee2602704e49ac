package com.evlevia.staff.logistic;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 现场接货: a bill is made on the spot for a downloaded receiver, collected and (optionally) shipped at once. */
@RunWith(RobolectricTestRunner.class)
public class LogisticAddWithCollectTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aBillForTheChosenReceiverIsPostedWithItsTransportAndCostType() throws Exception {
        ActivityLogisticAddWithCollect screen = Menus.click(Menus.openFromMain(server, ActivityLogisticHome.class),
                ActivityLogisticAddWithCollect.class);
        Spinner business = screen.findViewById(R.id.spinner_business);
        Screen.idleUntil(() -> business.getCount() == 2);
        Screen.settle(); // the first business's product types
        business.setSelection(1);
        RadioGroup transports = screen.findViewById(R.id.group_passget);
        RadioGroup costTypes = screen.findViewById(R.id.group_costtype);
        Screen.idleUntil(() -> transports.getChildCount() == 1 && costTypes.getChildCount() == 2);
        screen.findViewById(R.id.rdo_new).performClick();

        // An empty form is not posted.
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("收件人不能为空", Screen.toast());

        screen.findViewById(R.id.btn_downloadData).performClick();
        Screen.idleUntil(() -> "共2个特约店资料".equals(Screen.dialogMessage()));
        AutoCompleteTextView search = screen.findViewById(R.id.field_search);
        ListAdapter receivers = search.getAdapter();
        // Typing filters the suggestions, as the field does from its second character.
        ((Filterable) receivers).getFilter().filter("C1606");
        Screen.idleUntil(() -> receivers.getCount() == 2);
        for (int i = 0; i < receivers.getCount(); i++) {
            View row = receivers.getView(i, null, null);
            if (((TextView) row.findViewById(R.id.field_addressid)).getText().toString().equals("C16062")) {
                search.getOnItemClickListener().onItemClick(null, row, i, i);
            }
        }
        assertEquals("C16062|王经理|杭州|杭州市西湖路8号", Screen.text(screen, R.id.field_addressid) + "|" + Screen.text(screen, R.id.field_toname)
                + "|" + Screen.text(screen, R.id.field_fdest) + "|" + Screen.text(screen, R.id.field_address));
        ((TextView) screen.findViewById(R.id.field_awbnoclient)).setText("KH16081");
        ((TextView) screen.findViewById(R.id.field_pcs)).setText("2");
        ((TextView) screen.findViewById(R.id.field_weight)).setText("7.5");
        ((TextView) screen.findViewById(R.id.field_Volume)).setText("0.3");
        costTypes.check(costTypes.getChildAt(1).getId());
        ((CheckBox) screen.findViewById(R.id.chk_autoshipping)).setChecked(true);
        screen.findViewById(R.id.btn_save).performClick();

        // The server issues the waybill and its piece barcodes; saved without auto-print, the screen
        // names the new waybill and clears the form for the next bill, and prints nothing.
        Screen.idleUntil(() -> Screen.toast().startsWith("已开单："));
        String awbno = Screen.toast().substring("已开单：".length());
        List<String> barcodes = new ArrayList<>();
        for (JSONObject row : server.server().records("subawb")) {
            if (awbno.equals(row.getString("Awbno"))) barcodes.add(row.getString("Barcode"));
        }
        assertEquals(Arrays.asList(awbno, awbno + "001", awbno + "002"), barcodes);
        assertEquals("||1", Screen.text(screen, R.id.field_awbno) + "|" + Screen.text(screen, R.id.field_toname) + "|" + Screen.text(screen, R.id.field_pcs));
        JSONObject bill = Menus.lastRequest(server, "subawb/AddLogistic");
        assertEquals("C16062|B02|汽运|到付|杭州|2|王经理|KH16081|7.5|0.3|2|2|PDA", bill.getString("ToGuestID") + "|" + bill.getString("BusinessID")
                + "|" + bill.getString("Transport") + "|" + bill.getString("Types") + "|" + bill.getString("Arrive")
                + "|" + bill.getString("Pcs") + "|" + bill.getString("Toname") + "|" + bill.getString("AwbnoClient")
                + "|" + bill.getString("Weight") + "|" + bill.getString("Volume") + "|" + bill.getString("autoShipping")
                + "|" + bill.getString("Calculation") + "|" + bill.getString("InputType"));
    }
}
