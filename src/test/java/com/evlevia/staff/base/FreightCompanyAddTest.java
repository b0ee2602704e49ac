/*
 * Logs in, reaches the shipping screen through the 出港操作 menu, and opens the add-company screen
 * from it. An empty save is refused, and a filled save is posted to AddOutArea. The screen's
 * result then fills the shipping screen's destination and makes it reload its company list.
 */
package com.evlevia.staff.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.ActivityLeaveHomeOut;
import com.evlevia.staff.subawb.ActivityShipppingAdd;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 新增发运公司, from 货物发运: the new company is saved and its station goes back to the shipping. */
@RunWith(RobolectricTestRunner.class)
public class FreightCompanyAddTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aNewCompanyIsSavedAndItsStationGoesBackToTheShipping() {
        server.login("1001", "123456");
        ActivityShipppingAdd shipping = HomeMenu.open(ActivityLeaveHomeOut.class, "出港操作", "货物发运", ActivityShipppingAdd.class);
        shipping.findViewById(R.id.btn_add_freightcompany).performClick();
        // The started intent is kept so that the result can later be delivered against that same
        // request.
        Intent opened = shadowOf(shipping).peekNextStartedActivityForResult().intent;
        ActivityFreightCompanyAdd add = Screen.awaitStarted(ActivityFreightCompanyAdd.class);

        add.findViewById(R.id.btn_save).performClick();
        // With every field empty, the save must be refused on the destination first.
        assertEquals("目的站不能为空！", Screen.dialogMessage());
        ((EditText) add.findViewById(R.id.field_fdest)).setText("成都");
        ((EditText) add.findViewById(R.id.field_company)).setText("川运物流");
        ((EditText) add.findViewById(R.id.field_tel)).setText("028-12345678");
        ((EditText) add.findViewById(R.id.field_address)).setText("成都市武侯区");
        add.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "成功".equals(Screen.dialogTitle()));
        // The loop keeps the last AddOutArea request it finds. If none was sent, posted stays null
        // and the next assertion throws.
        JSONObject posted = null;
        for (JSONObject r : server.server().requests()) {
            if (r.getString("path").endsWith("AddOutArea")) posted = r.getJSONObject("params");
        }
        // The address parameter is read as "Address", capitalised unlike the other three keys.
        assertEquals("成都|川运物流|028-12345678|成都市武侯区", posted.getString("fdest") + "|" + posted.getString("company")
                + "|" + posted.getString("tel") + "|" + posted.getString("Address"));

        // The negative button of the success dialog is the one that closes the screen with its
        // result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.idleUntil(add::isFinishing);
        // Here 1001 is the result code, not the user from the login.
        assertEquals(1001, shadowOf(add).getResultCode());
        Intent result = shadowOf(add).getResultIntent();
        assertEquals("川运物流", result.getStringExtra("outComany"));
        // Requests are counted before the result is delivered, so that only later requests are
        // searched for the company-list reload.
        int loads = server.server().requests().size();
        shadowOf(shipping).receiveResult(opened, 1001, result);
        assertEquals("成都", ((TextView) shipping.findViewById(R.id.field_fdest)).getText().toString());
        // The reload is found by scanning the text of every new request for "freightcompany".
        Screen.idleUntil(() -> server.server().requests().subList(loads, server.server().requests().size()).toString()
                .contains("freightcompany"));
        // The reloaded list offers the new company.
        Screen.choose(shipping.findViewById(R.id.spinner_freightcompany), "川运物流");
    }
}
