/*
 * Checks that the special-line home grid has its two entries in order and that both start
 * ActivitySpecialLineShipping, which each entry opens under its own label.
 */
package com.evlevia.staff.specialline;

import static org.junit.Assert.assertEquals;

import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpecialLineHomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void everyEntryOfTheSpecialLineHomeOpensItsScreen() {
        // Each label is read from the txt_item_text extra of the started intent, so the two
        // entries differ only by that extra.
        assertEquals(Arrays.asList("发运扫描 -> specialline.ActivitySpecialLineShipping", "到达扫描 -> specialline.ActivitySpecialLineShipping"),
                HomeMenu.targets(ActivitySpecialLineHome.class, "SpecialLineHome", "专线运输"));
    }
}
