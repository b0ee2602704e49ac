/*
 * Drives the main screen's home menu after a login against the test server. Helpers click grid
 * cells and record which activity each click starts; the tests compare that with the menus two
 * users may see and check the department popup. The login helper relies on the login opening the
 * download screen, which then opens the main screen.
 */
package com.evlevia.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FragmentHome in ActivityMain: the menu grid and the department switch. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in and returns the main screen that the download screen opens. */
    static ActivityMain main(ServerRule server, String user, String pwd) {
        server.login(user, pwd);
        Screen.awaitStarted(ActivityDownloadData.class);
        // Waits for both screens in that order; the main screen returned is the one the download
        // screen started.
        return Screen.awaitStarted(ActivityMain.class);
    }

    /** Clicks the grid's entry with that label. */
    static void open(ActivityMain main, String label) {
        GridView grid = main.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Builds a fresh cell from the adapter instead of finding one on screen, so the lookup
            // does not depend on which cells have been laid out.
            View cell = grid.getAdapter().getView(i, null, grid);
            if (label.equals(((TextView) cell.findViewById(R.id.txt_item_text)).getText().toString())) {
                // There is no break, so every cell with that label is clicked; a label that
                // matches no cell does nothing.
                grid.performItemClick(cell, i, i);
            }
        }
    }

    /** Clicks every cell of the grid: "text -> class (code)" of what each click starts. */
    static List<String> clickAll(ActivityMain main) {
        GridView grid = main.findViewById(R.id.gridView1);
        List<String> started = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            grid.performItemClick(cell, i, i);
            // Takes the next intent the click started; each click is expected to start one
            // activity.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertNotNull("declared in the manifest: " + intent.getComponent(),
                    main.getPackageManager().resolveActivity(intent, 0));
            // The code shown in the cell must reach the started screen as the txt_item_code extra.
            assertEquals(((TextView) cell.findViewById(R.id.txt_item_code)).getText().toString(),
                    intent.getCharSequenceExtra("txt_item_code").toString());
            // The package prefix is dropped so that the expected lists stay short, for example
            // subawb.ActivityPreReceive.
            started.add(intent.getCharSequenceExtra("txt_item_text") + " -> "
                    + intent.getComponent().getClassName().replace("com.evlevia.staff.", ""));
        }
        return started;
    }

    @Test
    public void everyMainMenuEntryOpensItsScreen() {
        ActivityMain main = main(server, "1001", "123456");
        assertEquals("HLY", APPUtil.getLauncherActivityAliasLabel(main));
        // The list order is the grid order. Two entries open the same class, ActivityLeaveHomeIn,
        // and differ only in the extras their clicks pass.
        assertEquals(Arrays.asList("揽收标签 -> subawb.ActivityPreReceive", "现场标签 -> subawb.ActivityPrintLabelHome",
                "通用标签 -> subawb.ActivityPrintCommonHome", "合箱操作 -> subawb.ActivityPrintMergeHome",
                "出港操作 -> subawb.ActivityLeaveHomeOut", "进港操作 -> subawb.ActivityLeaveHomeIn",
                "中转操作 -> subawb.ActivityLeaveHomeIn", "交接扫描 -> logistic.ActivityLogisticHandover",
                "快捷签收 -> subawb.ActivityDeliverySignQuick", "打印库位 -> wh.ActivityWHPrintLoc",
                "打印设置 -> printer.ConnMoreDevicesActivity", "WMS管理 -> wms.ActivityWMSHome",
                "智能仓储 -> cargo.ActivityCargoHome", "零件业务 -> parts.ActivityPartsHome",
                "集采业务 -> mall.ActivityMallHome", "保修旧件 -> recall.ActivityRecallHome",
                "通用运输 -> logistic.ActivityLogisticHome", "专线运输 -> specialline.ActivitySpecialLineHome",
                "其他业务 -> other.ActivityOtherHome", "外协操作 -> outsource.ActivityOutSourceHome",
                "移库业务 -> move.ActivityMoveHome", "下载数据 -> ActivityDownloadData",
                "语音测试 -> ActivityTextToSpeech", "我的账户 -> ActivityMyAccount"), clickAll(main));
    }

    @Test
    public void aUserWithFewMenusSeesOnlyTheAllowedEntries() {
        ActivityMain main = main(server, "1002", "abc123");
        // The allowed entries keep the relative order they have in the full list above.
        assertEquals(Arrays.asList("打印库位 -> wh.ActivityWHPrintLoc", "打印设置 -> printer.ConnMoreDevicesActivity",
                "WMS管理 -> wms.ActivityWMSHome", "外协操作 -> outsource.ActivityOutSourceHome",
                "移库业务 -> move.ActivityMoveHome", "下载数据 -> ActivityDownloadData",
                "我的账户 -> ActivityMyAccount"), clickAll(main));
    }

    @Test
    public void theDepartmentPopupSwitchesTheCurrentDepartment() {
        ActivityMain main = main(server, "1001", "123456");
        TextView header = main.findViewById(R.id.txt_currentUser);
        header.performClick();
        // The popup holds one radio button per department, each tagged with its department code.
        RadioGroup depts = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.group_depts);
        assertEquals(2, depts.getChildCount());
        depts.findViewWithTag("D02").performClick();
        // The switch completes asynchronously, so the test idles until the stored area changes
        // before it checks the header and the stored department.
        Screen.idleUntil(() -> "深圳".equals(SPUtil.getUserDeptArea(main)));
        // The header shows the user name, department name and area, joined by hyphens.
        assertEquals("张三-深圳仓-深圳", header.getText().toString());
        assertEquals("D02", SPUtil.getCurrDept(main));
        assertEquals("深圳仓", SPUtil.getCurrDeptName(main));
        // A successful switch leaves no dialog showing.
        assertEquals(null, Screen.dialogTitle());
    }
}
