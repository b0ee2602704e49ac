/*
 * Shows the signed-in account and device details read from saved preferences and the system, and
 * offers sign-out. The values come from what the login screen stored, so the department line shows
 * the department name saved at login. A checkbox saves the soft-enter flag as soon as it changes.
 * The quit row clears preferences and the local database before exiting the app, and five quick
 * taps on the environment label open the server settings screen.
 */
package com.evlevia.staff;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.SPUtil;

public class ActivityMyAccount extends AppCompatActivity   {

    /**
     * Tap count for the hidden gesture on the environment label; firstClickTime 0 means no window
     * is open.
     */
    int counts = 0;
    long DURATION = 5000;
    long firstClickTime = 0;

    /**
     * Taps needed within DURATION ms of the first tap; with 5 and 5000, the fifth tap inside five
     * seconds opens settings.
     */
    int Click_times = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        initView();
    }

    public void initView() {
        //获取用户信息
        TextView txt_user_name = (TextView) findViewById(R.id.txt_user_name);
        txt_user_name.setText(SPUtil.getUserName(getApplicationContext()));

        TextView txt_user_id = (TextView) findViewById(R.id.txt_user_id);
        txt_user_id.setText(SPUtil.getUserId(this));

        TextView txt_coname = (TextView) findViewById(R.id.txt_coname);
        txt_coname.setText(SPUtil.getUserDeptArea(this));

        TextView txt_version = (TextView) findViewById(R.id.txt_version);
        txt_version.setText(APPUtil.getVersionName(this));

        TextView txt_appname = (TextView) findViewById(R.id.txt_appname);
        txt_appname.setText(APPUtil.getLauncherActivityAliasLabel(this));

        TextView txt_server_env = (TextView) findViewById(R.id.txt_server_env);
        // server_type defaults to true, so with nothing saved the label reads production (正式环境);
        // false shows the test environment label.
        if (true == SPUtil.readBoolean(getApplicationContext(),"server_type",true)) {
            txt_server_env.setText("正式环境");
        } else {
            txt_server_env.setText("测试环境");
        }

        TextView txt_pda_version = (TextView) findViewById(R.id.txt_pda_version);
        txt_pda_version.setText(android.os.Build.VERSION.RELEASE);


        //设备分辨率
        TextView txt_pda_pixel = (TextView) findViewById(R.id.txt_pda_pixel);
        CheckBox chk_softenter = (CheckBox) findViewById(R.id.chk_softenter);
        // Starts from the saved SHARE_SOFTENTER flag, false when unset, and each toggle writes the
        // new state back at once.
        chk_softenter.setChecked(SPUtil.readBoolean(getApplicationContext(), "SHARE_SOFTENTER", false));
        chk_softenter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.saveConfig(getApplicationContext(), "SP_HLYE", "SHARE_SOFTENTER",isChecked, 2, true);
            }
        });

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Shown as height*width in pixels, for example 1280*720 on a portrait screen 720 pixels
        // wide.
        txt_pda_pixel.setText(String.valueOf(height) + "*" + String.valueOf(width));

        LinearLayout btn_quit = (LinearLayout) findViewById(R.id.btn_quit);
        btn_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //退出
                new AlertDialog.Builder(ActivityMyAccount.this).setTitle("确认退出吗？")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 点击“确定”后的操作
                                SPUtil.del_for_logout(getApplicationContext());//清空SharedPreferences缓存
                                DBUtil.dropDb(getApplicationContext());
                                AppManager.getAppManager().AppExit(ActivityMyAccount.this);
                                finish();
                            }
                        })
                        .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 点击“返回”后的操作,这里不设置没有任何操作
                            }
                        }).show();
            }
        });


        txt_server_env.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: taps at 0, 1000, 2000, 3000 and 4000 ms give counts 1 to 5, and the
                // fifth opens server settings. A tap 5000 ms or more after the first resets the
                // window without counting itself.
                if (firstClickTime > 0) {
                    long lastClickTime = System.currentTimeMillis() ;
                    if (lastClickTime  - firstClickTime < DURATION) {
                        counts++;
                        /**
                         * 在统计时间内，点击次数达到规定的次数，则..
                         */
                        if (counts == Click_times) {
                            Intent intent = new Intent();
                            intent.setClass(ActivityMyAccount.this, ActivityServerSetting.class);
                            startActivityForResult(intent, 1);
                            counts = 0;
                            firstClickTime = 0;
                        }
                    } else { // 如果时间超过规定的时长，则重新开始统计
                        counts = 0;
                        firstClickTime = 0;
                    }
                } else { // 如果是第一次点击，则获取首次点击时间
                    counts++;
                    firstClickTime = System.currentTimeMillis();
                }
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed here and only finishes this screen; other keys get the default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                //点击返回按钮
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
