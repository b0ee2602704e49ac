/*
 * Lets the user choose between a production and a test API server and edit both base URLs, storing
 * them through SPUtil. onCreate calls initView, which fills the radio group and the two text
 * fields from stored preferences or built-in defaults. Tapping save runs validate, which reports
 * an empty field by setting errMsg and posting code 999 to myHandler for an alert dialog. When
 * validation passes, save writes the selection and both URLs, then closes the screen. errMsg is
 * shared state that must be set before a message is posted, because the handler reads it only when
 * the message is processed.
 */
package com.evlevia.staff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

public class ActivityServerSetting extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ServerSetting";
    /**
     * Editable production base URL; its text is saved even when the test server is selected.
     */
    EditText field_prod;
    /**
     * Editable test base URL, saved alongside the production one.
     */
    EditText field_test;

    JsonUtil jsonUtil;

    Button btn_save;
    /**
     * Holds rdo_prod and rdo_test; save reads its checked id to decide which server is active.
     */
    RadioGroup group_server;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_setting);
        jsonUtil = new JsonUtil();

        initView();
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化控件
     */
    public void initView() {
        field_prod = (EditText) findViewById(R.id.field_prod);
        field_test = (EditText) findViewById(R.id.field_test);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        RadioButton rdo_prod = (RadioButton) findViewById(R.id.rdo_prod);
        RadioButton rdo_test = (RadioButton) findViewById(R.id.rdo_test);

        group_server = (RadioGroup) findViewById(R.id.group_server);


        // The stored flag is true for production; when nothing has been saved yet, the default
        // true selects production.
        Boolean server_type = SPUtil.readBoolean(getApplicationContext(), "server_type", true);
        // Checking a radio button inside the group also sets the group's checked id, which save
        // later compares with rdo_prod.
        if (true == server_type) {
            rdo_prod.setChecked(true);
        }else{
            rdo_test.setChecked(true);
        }

        // Each URL falls back to a built-in default when no value is stored under its key, so the
        // fields are not empty on first launch.
        String server_prod = SPUtil.readString(getApplicationContext(), "server_prod_url", "http://prod-api.example:8803/api/");
        String server_test = SPUtil.readString(getApplicationContext(), "server_test_url", "http://203.0.113.10:9003/api/");
        field_prod.setText(server_prod);
        field_test.setText(server_test);
    }

    /**
     * 数据验证
     */
    public boolean validate() {
        // Fields are checked in order, so if both are empty only the production message appears.
        // Only an exactly empty string fails; whitespace passes.
        if (field_prod.getText().toString().equals("")) {
            // errMsg is assigned before posting because case 999 reads it later, when the message
            // is dispatched.
            errMsg = "正式服务器地址不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_test.getText().toString().equals("")) {
            errMsg = "测试服务器地址不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    public void save(){
        // Any checked id other than rdo_prod, including -1 for no selection, stores false and
        // makes the test server active.
        if(group_server.getCheckedRadioButtonId() == R.id.rdo_prod){
            SPUtil.setServer(getApplicationContext(),true,field_prod.getText().toString(),field_test.getText().toString());
        }else{
            SPUtil.setServer(getApplicationContext(),false,field_prod.getText().toString(),field_test.getText().toString());
        }

        // Closing here returns to the previous screen; nothing is passed back as a result.
        finish();
    }
    //定义全局变量
    public String errMsg;

    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs on the
     * main thread and can build dialogs. Code 999 shows errMsg as both title and message. Codes
     * 990 to 994 show errMsg under a save, connection or fetch failure title with the code
     * appended. Code 995 sends the user to the login screen after confirmation.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AlertDialog dialog = null;
            switch (msg.what) {
                case 999:
                    dialog =
                            new AlertDialog.Builder(ActivityServerSetting.this)
                                    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                    .setTitle(errMsg)
                                    .setMessage(errMsg)
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    dialog.show();
                    break;
                case 993: //返回错误信息
                    dialog = new AlertDialog.Builder(ActivityServerSetting.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    dialog.show();
                    break;
                case 994: //返回错误信息
                    dialog = new AlertDialog.Builder(ActivityServerSetting.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    dialog.show();
                    break;
                case 995: //身份过期
                    dialog = new AlertDialog.Builder(ActivityServerSetting.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityServerSetting.this);
                                        }
                                    }).create();
                    dialog.show();
                    break;
                case 990: //保存失败
                    dialog = new AlertDialog.Builder(ActivityServerSetting.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    dialog.show();
                    break;
                case 991: //无法连接服务器
                // Both connection codes fall through to one dialog; the title still shows which
                // code was sent, e.g. "连接服务器错误992".
                case 992: //无法连接服务器
                    dialog = new AlertDialog.Builder(ActivityServerSetting.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    dialog.show();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent resultIntent = new Intent();

        switch (v.getId()) {
            case R.id.btn_save://保存
                // save runs only after validate passes; a failed check has already queued its
                // alert.
                if (validate()) {
                    save();
                }
                break;
        }
    }
}
