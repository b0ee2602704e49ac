package com.evlevia.staff.move;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.subawb.LeaveOutJobsTest;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoveShippingTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void newMoveShippingPostsTheCarDriverAndVehicleTypeAndOpensItsScan() {
        server.login("1001", "123456");
        // The transport mode chosen last time (汽运) is restored on opening, as after an earlier shipping.
        SPUtil.saveConfig(RuntimeEnvironment.getApplication(), "Default_dtype", 1, 1, true);
        ActivityMoveShipping list = HomeMenu.open(ActivityMoveHome.class, "移库业务", "发运扫描", ActivityMoveShipping.class);
        list.findViewById(R.id.btn_add).performClick();
        ActivityMoveShippingAdd add = Robolectric.buildActivity(ActivityMoveShippingAdd.class,
                HomeMenu.started(ActivityMoveShippingAdd.class)).setup().get();
        LeaveOutJobsTest.choose(add.findViewById(R.id.spinner_route), "广州-北京线");
        add.findViewById(R.id.btn_save).performClick();
        Screen.idleUntil(() -> "车牌号码不能为空！".equals(Screen.dialogTitle()));
        LeaveOutJobsTest.choose(add.findViewById(R.id.spinner_carnumber), "粤A6182");
        Screen.idleUntil(() -> ((TextView) add.findViewById(R.id.field_driver)).getText().toString().equals("李师傅"));
        LeaveOutJobsTest.choose(add.findViewById(R.id.spinner_vehicletype), "4.2M");
        LeaveOutJobsTest.choose(add.findViewById(R.id.spinner_freightcompany), "顺达专线");
        add.findViewById(R.id.btn_save).performClick();
        HomeMenu.started(ActivityMoveShippingScan.class);
        JSONObject posted = server.server().records("shipping").get(0);
        assertEquals("粤A6182", LeaveOutJobsTest.field(posted, "CarNumber"));
        assertEquals("13800006182", LeaveOutJobsTest.field(posted, "DPhone"));
        assertEquals("4.2M", LeaveOutJobsTest.field(posted, "VehicleType"));
        assertEquals("F62", LeaveOutJobsTest.field(posted, "No"));
    }
}
