/*
 * Collects a destination, carrier company, phone number and address from a form and submits them
 * to the base-data server as an AddOutArea request. The request also carries the session values
 * kept in shared preferences. Each network callback stores its outcome text in errMsg and posts a
 * numeric code to myHandler. The handler turns that code into a dialog, a toast or a form reset.
 * After a confirmed successful save, the saved company and destination are returned to the calling
 * screen with result code 1001.
 */
package com.evlevia.staff.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 发货快递
 */
public class ActivityFreightCompanyAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "SendGoodsCompany";
    /**
     * Written by the request callbacks just before they post a code, and read by myHandler when it
     * builds the dialog or toast, so each message shows whatever text was stored last.
     */
    public String errMsg;
    public boolean SaveState = false;
    SoundPool soundPool;
    JsonUtil jsonUtil;
    /**
     * field_other is cleared by clearData but never sent with the request, and initView disables
     * it so the user cannot type into it.
     */
    EditText field_fdest, field_company, field_tel, field_address,field_other;

    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0, voiceIdshibai = 0, voiceIdQingxuanze = 0, voiceIdQingqueren = 0;
    /**
     * Both start empty and are filled only after the server reports success, so pressing back
     * before a successful save returns two empty strings to the caller.
     */
    String outComany ="",fdest="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView runs, because every findViewById lookup
        // there depends on it.
        setContentView(R.layout.ba_activity_freightcompany_add);
        initView();

        // jsonUtil is needed only inside the save callback, which cannot run before the user
        // presses save, so creating it after initView is early enough.
        jsonUtil = new JsonUtil();
    }

    /**
     * Binds the three buttons to this activity's onClick and keeps the form fields so that
     * clearData and SaveData can read and reset them.
     */
    public void initView() {
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        //返回
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        field_fdest = (EditText) findViewById(R.id.field_fdest);
        field_company = (EditText) findViewById(R.id.field_company);
        field_tel = (EditText) findViewById(R.id.field_tel);
        field_other = (EditText) findViewById(R.id.field_other);
        field_address = (EditText) findViewById(R.id.field_address);
        // Disabled fields ignore user input, but setText in clearData still works on them.
        field_other.setEnabled(false);
    }

    /**
     * Empties only the visible fields; outComany and fdest keep any values from an earlier
     * successful save, so back still returns them.
     */
    public void clearData(){
        field_fdest.setText("");
        field_company.setText("");
        field_tel.setText("");
        field_other.setText("");
        field_address.setText("");
    }
    @Override
    public void onClick(View v) {
        // Ids not listed here fall out of the switch with no effect.
        switch (v.getId()) {
            case R.id.btn_back:     //退出页面
                back();
                break;
            case R.id.btn_reset:     //重置
                clearData();
                break;
            case R.id.btn_save:     //保存
                SaveData();
                break;
        }
    }

    /**
     * The caller has to read the extras under the keys "outComany" and "fdest" with result code
     * 1001. This runs from the back button and from the success dialog's confirm button.
     */
    public void back(){
        Intent intent=new Intent();
        intent.putExtra("outComany",outComany);
        intent.putExtra("fdest",fdest);
        setResult(1001,intent);
        finish();
    }
    /**保存*/
    public void SaveData() {

        // Fields are checked in order: destination, company, phone, address. The first empty one
        // shows a dialog and returns before any request is built. For example, with a destination
        // filled in and the company empty, only the company dialog appears and nothing is sent.
        // The check only matches "", so a field that holds only spaces passes.
        if("".equals(field_fdest.getText().toString())){
            new AlertDialog.Builder(ActivityFreightCompanyAdd.this)
                    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                    .setTitle("保存失败").setMessage("目的站不能为空！").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
            return;
        }
        if("".equals(field_company.getText().toString())){
            new AlertDialog.Builder(ActivityFreightCompanyAdd.this)
                    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                    .setTitle("保存失败").setMessage("发运公司不能为空！").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
            return;
        }
        if("".equals(field_tel.getText().toString())){
            new AlertDialog.Builder(ActivityFreightCompanyAdd.this)
                    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                    .setTitle("保存失败").setMessage("查询电话不能为空！").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
            return;
        }
        if("".equals(field_address.getText().toString())){
            new AlertDialog.Builder(ActivityFreightCompanyAdd.this)
                    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                    .setTitle("保存失败").setMessage("地址不能为空！").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
            return;
        }

        // The endpoint comes from stored settings, and the action parameter selects the add
        // operation on that endpoint.
        RequestParams params_Pal = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params_Pal.addQueryStringParameter("action", "AddOutArea");
        // 权限验证
        params_Pal.addQueryStringParameter("userid", SPUtil.readString(ActivityFreightCompanyAdd.this, "SHARE_USER_NAME"));
        params_Pal.addQueryStringParameter("coname", SPUtil.readString(ActivityFreightCompanyAdd.this, "SHARE_DEPT_AREA"));
        params_Pal.addQueryStringParameter("token", SPUtil.readString(ActivityFreightCompanyAdd.this, "SHARE_TOKEN"));
        params_Pal.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityFreightCompanyAdd.this));
        params_Pal.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityFreightCompanyAdd.this)));
        params_Pal.addQueryStringParameter("client_os", "android");

        // The form values go out exactly as typed, without trimming, and the address uses the key
        // "Address" with a capital A.
        params_Pal.addQueryStringParameter("fdest", field_fdest.getText().toString());
        params_Pal.addQueryStringParameter("company", field_company.getText().toString());
        params_Pal.addQueryStringParameter("tel", field_tel.getText().toString());
        params_Pal.addQueryStringParameter("Address", field_address.getText().toString());

        // 60 * 1000 = 60000 milliseconds, so the connection attempt gives up after one minute and
        // the error then arrives through onError.
        params_Pal.setConnectTimeout(60 * 1000);// 设置连接超时时间
        // All parameters above were added as query-string parameters, and multipart encoding is
        // turned off for this POST.
        params_Pal.setMultipart(false);
        x.http().post(params_Pal,
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A null or empty reply ends here without posting any code, so the
                            // user sees no dialog. onFinished still runs afterwards.
                            if (result == null || result.equals("")) {
                                return;
                            }
                            Log.i(TAG, "result=" + result);
                            //判断服务器执行结果是否执行成功
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                // The fields are read again at the moment the response arrives, so
                                // any edits made while the request was pending are what gets
                                // handed back to the caller.
                                outComany= field_company.getText().toString();
                                fdest= field_fdest.getText().toString();
                                myHandler.sendEmptyMessage(2);//提示保存成功后返回


                            } else {
                                // errMsg holds the server's message so the 990 dialog can show it.
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // Codes "-502" and "99999" are both treated as an expired login
                                // and lead to the re-login dialog. Any other failure code shows
                                // the server message under the 990 title.
                                if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else {
                                    myHandler.sendEmptyMessage(990);
                                }
                            }

                        } catch (Exception e2) {
                            // Any exception thrown while parsing the reply or reading the fields
                            // is reported through the 993 dialog, using the exception's message.
                            errMsg = e2.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // The "SaveData:" prefix tells this failure path apart in the 992 dialog
                        // from the other error texts.
                        errMsg = "SaveData:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                        // A cancelled request posts 991 with the cancellation message.
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {
                        // Runs after success, error or cancel alike. myHandler has no branch for
                        // code 13, so this message produces no visible action.
                        myHandler.sendEmptyMessage(13);
                    }

                });



    }

    private void messageBox(String 保存成功) {

    }


    /**
     * Built with the no-argument constructor during activity construction, so messages are handled
     * on the main thread where dialogs and views may be touched. The request callbacks go through
     * it and never show UI directly.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // The result is sent back only when the user presses confirm here; until then the
                // activity stays open showing the success dialog.
                case 2:     //保存成功，确认后返回
                    new AlertDialog.Builder(ActivityFreightCompanyAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            back();
                        }
                    }).create().show();
                    break;
                // Code 3 gives another path to the same reset that the reset button triggers.
                case 3:     //重置
                    clearData();
                    break;
                // Codes 998 and 997 show errMsg as a long or short toast respectively.
                case 998:    //提示消息,长提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:    //提示消息,短提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                //错误提示开头990
                case 990:    //错误记录
                    new AlertDialog.Builder(ActivityFreightCompanyAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:    //错误记录
                    new AlertDialog.Builder(ActivityFreightCompanyAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:    //错误记录
                    new AlertDialog.Builder(ActivityFreightCompanyAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:    //错误记录
                    new AlertDialog.Builder(ActivityFreightCompanyAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:    //错误记录
                    new AlertDialog.Builder(ActivityFreightCompanyAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Reached from the "-502" or "99999" server codes. Confirming dismisses the dialog
                // and hands off to PopupUtil to open the login screen; this activity is not
                // finished here.
                case 995:    //重新登陆

                    new AlertDialog.Builder(ActivityFreightCompanyAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //跳转登录页面
                                    PopupUtil.jumpLoginActivity(ActivityFreightCompanyAdd.this);
                                }
                            }).create().show();

                    break;
                // errMsg is used as both the title and the body of this dialog.
                case 999:    //错误记录
                    new AlertDialog.Builder(ActivityFreightCompanyAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };
}
