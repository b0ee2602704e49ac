package com.evlevia.staff.logistic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.evlevia.staff.R;
import com.evlevia.staff.recall.Menus;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 卸货扫描: its read button opens the list of read loads. */
@RunWith(RobolectricTestRunner.class)
public class LogisticUnloadScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theReadButtonOpensTheReadScreen() {
        ActivityLogisticUnloadScan screen = Menus.click(Menus.openFromMain(server, ActivityLogisticHome.class),
                ActivityLogisticUnloadScan.class);
        screen.findViewById(R.id.btn_read).performClick();
        assertEquals(ActivityLogisticInScanRead.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
