/*
 * Moves all stock from one location to another. Saving with no location scanned is refused.
 * Scanning K1051 as the source lists its stock (labels LB10501 and LB10502, 8 pieces). A partial
 * code K10 is not taken as the target, but K1052 is. Saving posts both codes to MoveContainer, and
 * the screen then clears the source field, the stock list and the target field.
 */
package com.evlevia.staff.wh;

import static com.evlevia.staff.wh.WHScreens.value;
import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 库位移库: the stock of a scanned location is listed and moved whole to the next scanned location. */
@RunWith(RobolectricTestRunner.class)
public class WHMoveContainerTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theStockOfTheFirstLocationIsMovedToTheSecond() {
        server.login("1001", "123456");
        ActivityWHMoveContainer screen = WHScreens.open(ActivityWHHome.class, "库位移库", ActivityWHMoveContainer.class);
        TextView from = screen.findViewById(R.id.field_containercode);
        TextView to = screen.findViewById(R.id.field_containercode_new);

        // Saving before any location has been scanned only raises a dialog.
        screen.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "请扫描库位后再保存".equals(Screen.dialogTitle()));

        EditText field = screen.findViewById(R.id.field_barcode);
        // a location is taken once the container code rules have arrived
        Screen.idleUntil(() -> {
            // The code is typed and then sent with an Enter key press, as a scanner would do; this
            // repeats until the source field shows K1051.
            field.setText("K1051");
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            return from.getText().toString().equals("K1051");
        });
        ListView stock = WHScreens.list(screen);
        Screen.idleUntil(() -> WHScreens.rowWith(stock, "LB10502") >= 0);
        // LB10501 must be the row directly above LB10502 in the listed stock.
        assertEquals(WHScreens.rowWith(stock, "LB10502") - 1, WHScreens.rowWith(stock, "LB10501"));
        // The quantity field shows the total stock at K1051.
        assertEquals("8", ((TextView) screen.findViewById(R.id.field_qty)).getText().toString());

        // A short code such as K10 is not accepted as the target location, so the target field
        // stays empty.
        WHScreens.scan(screen, "K10");
        assertEquals("", to.getText().toString());
        WHScreens.scan(screen, "K1052");
        assertEquals("K1052", to.getText().toString());
        // Saving after both locations are set sends the move request.
        screen.findViewById(R.id.btn_save).performClick();

        JSONObject moved = WHScreens.posted(server, "whmoverecord/MoveContainer");
        assertEquals("K1051", value(moved, "ContainerCode"));
        assertEquals("K1052", value(moved, "ContainerCodeNew"));
        // A successful save empties the source field and drops the moved stock from the list.
        Screen.idleUntil(() -> from.getText().toString().isEmpty() && WHScreens.rowWith(stock, "LB10501") < 0);
        assertEquals("", to.getText().toString());
    }
}
