/*
 * Lets a staff user look up a waybill by scanning or typing its number, then record an exception
 * against it with a category, a chosen or free-text detail and a note, posting each step to the
 * base-data URL from SPUtil. The scan field's Enter key or the Read button calls CheckAwbno; on
 * success it fills the waybill fields, sets CheckSC and calls GetSpecialinfo to load the category
 * list. Picking a category loads its options through GetSpecialinfo again. The save button
 * proceeds only while CheckSC is true: CheckSave validates the spinners and text, then Save posts
 * the exception. Every network callback stores its text in errMsg and sends a numeric code to
 * myHandler, which shows the matching toast or dialog.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.adapter.WarehouseStockInAdapter;
import com.evlevia.staff.subawb.model.Stock;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the save and read buttons only; the back button, scan field and
 * spinners get their own anonymous listeners in initView and initViewSpinner.
 */
public class ActivitySpecial extends AppCompatActivity implements View.OnClickListener {

    private static final String DEBUG_TAG = "Special";
    private PullToRefreshListView mPullRefreshListView;
    private WarehouseStockInAdapter orderAdapter;
    private Spinner spinner_specialType;//下拉框
    private Spinner spinner_special;//下拉框
    private Spinner spinner_toarea;//下拉框
    EditText field_scanbarcode;
    EditText field_nsay;
    EditText field_other;
    TextView field_scantxt;
    TextView field_fdep;
    TextView field_fdest;
    TextView field_toname;
    TextView field_nc;

    TextView TextView_special;
    TextView TextView_other;
    LinearLayout Layout_special;
    LinearLayout Layout_other;
    Button btn_save;
    Button btn_Read;
    TextView btn_back;
    /**
     * Category last sent to GetSpecialinfo; while it is empty a successful reply refills the
     * category list, otherwise it refills the option list for this category.
     */
    String Stype="";
    /**
     * Backs adapter_specialType; after each refill index 0 holds the placeholder, which is why the
     * category listener ignores position 0.
     */
    private List<String> list_specialType = new ArrayList<String>();
    private ArrayAdapter<String> adapter_specialType;//适配器

    /**
     * Backs adapter_special; after each refill index 0 holds the option placeholder that CheckSave
     * rejects.
     */
    private List<String> list_special = new ArrayList<String>();
    private ArrayAdapter<String> adapter_special;//适配器

    /**
     * Backs orderAdapter, which initListview attaches to the pull-to-refresh list.
     */
    private List<Stock> listOrder = new ArrayList<>();
    private List<String> list_area = new ArrayList<String>();

    private ArrayAdapter<String> adapter_area;

    /**
     * Shared between the network callbacks and myHandler: callbacks write it, then send a code,
     * and the handler reads it when the message is handled.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * Values below are copied from the last successful CheckAwbno reply; pass goes to
     * GetSpecialinfo, fdest and awbnotype go to Save.
     */
    String pass="";
    String fdest="";
    String awbnotype="";
    /**
     * Waybill number sent by Save; set only on a successful check, so it can differ from whatever
     * is currently typed in the scan field.
     */
    String Awbno="";
    String fdep="";
    String toname="";
    String nc="";

    /**
     * Outputs of CheckSave, read by onClick right after the call.
     */
    String CheckSaveErr="";
    boolean ChecSave=true;
    /**
     * Gate for saving: set true only by a successful CheckAwbno reply, reset to false at the start
     * of every check and on a refused reply.
     */
    boolean CheckSC=false;
    SoundPool soundPool;//声音池
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until that method runs.
     */
    int voiceIdChenggong =0;
    int voiceIdChongfusaomiao =0;
    int voiceIdmeiyoujilu =0;
    int voiceIdsaomiaoshibai =0;
    int voiceIdyisaomiao =0;
    int voiceIdBeep =0;
    int voiceIdDing =0;
    int voiceIdDing2 =0;
    int voiceIdshibai =0;
    int voiceIdQingxuanze =0;
    int voiceIdQingqueren =0;
    boolean uploading;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        // initSoundPool must run before initView, because the scan field's Enter listener plays
        // voiceIdBeep from soundPool.
        initSoundPool();
        initView();
        jsonUtil = new JsonUtil();
        // Prefills the scan field with the "PostAwbno" extra; this does not start a check, the
        // user still has to press Read or Enter.
        Intent intent = getIntent();
        if (intent != null) {
            String value = intent.getStringExtra("PostAwbno");
            field_scanbarcode.setText(value);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Saving needs a waybill confirmed by CheckAwbno; otherwise the dialog shows errMsg,
            // which holds the last failure text, if any.
            case R.id.btn_save:
            {   if(CheckSC==true)
                { CheckSave();
                    // A failed validation only shows a short toast with the reason; nothing is
                    // sent.
                    if(ChecSave==false)
                    {
                        messageBox(CheckSaveErr);
                    } else
                    { Save(); }
                } else
                {
                    new AlertDialog.Builder(this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误700")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                }
            }
            break;
            // Re-checks whatever is currently in the scan field, the same as pressing Enter there.
            case R.id.btn_Read:
            {   CheckAwbno();
            }
            break;
        }
    }

    /**
     * Validates the selections before Save and reports through ChecSave and CheckSaveErr instead
     * of a return value; both are reset first so an earlier failure does not persist.
     */
    public void CheckSave()
    {
        ChecSave=true;
        CheckSaveErr="";
        // Returns early because every later line calls toString on the selected category.
        if(spinner_specialType.getSelectedItem()==null) { ChecSave=false;CheckSaveErr="请选择异常分类";return; }
        // The category "其它异常" needs non-empty free text; any other category needs an option other
        // than the placeholder.
        if(spinner_specialType.getSelectedItem().toString().indexOf("其它异常")>-1)
        {
            if(field_other.getText().toString().equals("")) { ChecSave=false;CheckSaveErr="请填入其他异常"; }
        } else
        {
            if(spinner_special.getSelectedItem().toString().indexOf("请选择异常选项")>-1) { ChecSave=false;CheckSaveErr="请选择异常选项"; }
        }

        // Runs last so its message wins: with the category placeholder selected and the option
        // spinner on its placeholder, the else branch sets "请选择异常选项" and this line replaces it
        // with "请选择异常分类".
        if(spinner_specialType.getSelectedItem().toString().indexOf("请选择异常分类")>-1) { ChecSave=false;CheckSaveErr="请选择异常分类"; }

    }

    /**
     * Posts the exception record; session values are read through SPUtil.readString with fixed
     * keys, while the other requests use the SPUtil getters.
     */
    public void Save() {
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        pdest.addQueryStringParameter("action", "SpecialinfoSave");
        pdest.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        pdest.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        pdest.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");
        // Content is the free text for "其它异常" and the selected option text otherwise; like type
        // and ny, newlines are stripped before sending.
        if(spinner_specialType.getSelectedItem().toString().indexOf("其它异常")>-1)
        { pdest.addQueryStringParameter("Content", field_other.getText().toString().replaceAll("\n", ""));
        } else
        { pdest.addQueryStringParameter("Content", spinner_special.getSelectedItem().toString().replaceAll("\n",""));
        }
        pdest.addQueryStringParameter("type", spinner_specialType.getSelectedItem().toString().replaceAll("\n", ""));
        pdest.addQueryStringParameter("ny", field_nsay.getText().toString().replaceAll("\n", ""));
        // Waybill number, fdest and awbnotype come from the last successful CheckAwbno, not from
        // the current field text.
        pdest.addQueryStringParameter("awbno", Awbno);
        pdest.addQueryStringParameter("fdest", fdest);
        pdest.addQueryStringParameter("awbnotype", awbnotype);
        // Sent form-encoded rather than multipart, with a 60 000 ms connect timeout.
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply returns silently: no dialog, no sound and the form is not
                    // cleared.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    Log.i(DEBUG_TAG, "result=" + result);

                    // On success shows the dialog for code 2, plays the success sound and clears
                    // the text fields; spinners, CheckSC and the stored waybill stay, so another
                    // save for the same waybill can follow.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        myHandler.sendEmptyMessage(2);
                        soundPool.play(voiceIdChenggong, 1, 1, 1 , 0, 1);
                        clearData();

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // -502 leads to the login-timeout dialog; -300 and every other code show
                        // the same 990 dialog.
                        if ("-502".equals(errCode)) {
                            // token超时
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {

                            myHandler.sendEmptyMessage(990);
                        } else {

                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception e) {
                    // Parsing or handling failures are reported as 993.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are reported as 992.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation is reported as 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * With sptype 1 the category is taken from the spinner; any other value reuses Stype. Example:
     * after a check, GetSpecialinfo(0) with Stype "" loads categories; choosing "X" calls
     * GetSpecialinfo(1), Stype becomes "X" and the options of "X" load. Since Stype stays set, a
     * later GetSpecialinfo(0) for another waybill loads the options of "X" again.
     */
    public void GetSpecialinfo(int sptype) {//sptype 1 选择spinner_specialType
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        pdest.addQueryStringParameter("action", "GetSpecialinfo");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");
        // pass is the value returned by the last successful CheckAwbno.
        pdest.addQueryStringParameter("pass", pass.toString());
        if(sptype==1) {Stype = spinner_specialType.getSelectedItem().toString().replaceAll("\n", "");}
        pdest.addQueryStringParameter("type", Stype);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result == null || result.equals("")) {
                        return;
                    }


                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject objdata = JSON.parseObject(result);

                        // Stype is read when the reply arrives, so the branch follows its value at
                        // that moment.
                        if(Stype==null || Stype.equals("")) {
                            // A category refill also resets the option list to its placeholder, so
                            // options of a previous category do not remain.
                            list_specialType.clear();
                            list_specialType.add("请选择异常分类");
                            list_special.clear();
                            list_special.add("请选择异常选项");
                            adapter_special.notifyDataSetChanged();

                            JSONArray jsonArray = objdata.getJSONArray("data");

                            // An empty data array leaves only the placeholder in the list.
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject job = jsonArray.getJSONObject(i);
                                    list_specialType.add(job.getString("Type"));
                                }
                            }
                            adapter_specialType.notifyDataSetChanged();
                        } else
                        {   list_special.clear();
                            list_special.add("请选择异常选项");
                            JSONArray jsonArray = objdata.getJSONArray("data");
                            if(jsonArray.size()>0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject job = jsonArray.getJSONObject(i);
                                    list_special.add(job.getString("Content"));
                                }
                            }
                            adapter_special.notifyDataSetChanged();
                        }

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // -502 leads to the login-timeout dialog; any other refusal shows 994.
                        if ("-502".equals(errCode)) {
                         // token超时
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Asks the server whether the scanned waybill can take an exception and, on success, stores
     * its details for Save and GetSpecialinfo.
     */
    public void CheckAwbno() {
        // Cleared first so Save is blocked while the request is pending and stays blocked if it
        // fails.
        CheckSC=false;
        // Captured once so the callback stores exactly the number that was sent, even if the field
        // changes meanwhile.
        final String checkedAwbno = field_scanbarcode.getText().toString().replaceAll("\n", "");
        RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        pdest.addQueryStringParameter("action", "CheckAwbnoForSpecail");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");
        pdest.addQueryStringParameter("awbno", checkedAwbno);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result == null || result.equals("")) {
                        return;
                    }


                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Each value is kept in a field; Save later sends fdest and awbnotype,
                        // GetSpecialinfo sends pass.
                        fdest = jsonUtil.jsonReturnString(result, "fdest");
                        fdep = jsonUtil.jsonReturnString(result, "fdep");
                        toname = jsonUtil.jsonReturnString(result, "toname");
                        nc = jsonUtil.jsonReturnString(result, "nc");
                        pass = jsonUtil.jsonReturnString(result, "pass");
                        awbnotype= jsonUtil.jsonReturnString(result, "awbnotype");
                        CheckSC=true;
                        // Awbno is the value that was sent with this request, not the field's
                        // current text. Carriage returns and newlines are removed, so a
                        // scanned "A1\r\n" is stored as "A1".
                        Awbno= checkedAwbno.replaceAll("\r","");//运单重新赋值
                        // Shows the confirmed waybill as "type:number", replacing the raw text set
                        // by the Enter listener.
                        field_scantxt.setText(awbnotype+":"+Awbno.toString());
                        field_fdep.setText(fdep.toString());
                        field_fdest.setText(fdest.toString());
                        field_toname.setText(toname.toString());
                        // Removes the literal two-character sequences "/n" and "/r" from nc before
                        // display.
                        field_nc.setText(nc.toString().replaceAll("/n","").replaceAll("/r",""));
                        // Starts the list load that fills the category spinner (or the option
                        // spinner if Stype is already set).
                        GetSpecialinfo(0);//验证成功后获取特殊信息
                    } else {
                        CheckSC=false;
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
                            // token超时
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
                // Clears the scan field after a success, a refusal or an exception, but not after
                // an empty reply, which returned earlier, nor after onError or onCancelled.
                field_scanbarcode.setText("");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to the main looper and all toasts and dialogs are shown there.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 998 and 997 show errMsg as a long and a short toast.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Code 2 is the save-success dialog sent by Save.
                case 2:
                    new AlertDialog.Builder(ActivitySpecial.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 999 uses errMsg as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivitySpecial.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 990 is the Save refusal dialog.
                case 990:
                    new AlertDialog.Builder(ActivitySpecial.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 991 follows a cancelled request.
                case 991:
                    new AlertDialog.Builder(ActivitySpecial.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 992 follows a network error from any of the three requests.
                case 992:
                    new AlertDialog.Builder(ActivitySpecial.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 993 follows an exception thrown while handling a reply.
                case 993:
                    new AlertDialog.Builder(ActivitySpecial.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 994 follows a refused check or list request.
                case 994:
                    new AlertDialog.Builder(ActivitySpecial.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // 995 is the login timeout; pressing OK dismisses the dialog and then
                // PopupUtil.jumpLoginActivity opens the login screen.
                case 995:
                    new AlertDialog.Builder(ActivitySpecial.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivitySpecial.this);
                                }
                            })
                            .create().show();
                    break;

            }
        }
    };

    /**
     * Clears only the scan, note, display and free-text fields; the waybill detail views and both
     * spinners keep their content.
     */
    public void clearData() {
        field_scanbarcode.setText("");
        field_nsay.setText("");
        field_scantxt.setText("");
        field_other.setText("");
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type, so its volume
     * follows the media volume.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load works asynchronously; a play call before a sample is loaded may produce no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);

        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);

        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);

        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);

        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren, 1);
        voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze, 1);

        // The listener does nothing; sounds are played without waiting for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        // These are local variables shadowing the fields of the same names, so the btn_save,
        // btn_Read and btn_back fields stay unassigned.
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        Button btn_Read = (Button) findViewById(R.id.btn_Read);
        btn_Read.setOnClickListener(this);

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control only closes this activity.
                finish();
            }
        });



        TextView_special = (TextView) findViewById(R.id.TextView_special);//要隐藏或显示
        TextView_other = (TextView) findViewById(R.id.TextView_other);//要隐藏或显示
        Layout_special = (LinearLayout) findViewById(R.id.Layout_special);//要隐藏或显示
        Layout_other = (LinearLayout) findViewById(R.id.Layout_other);//要隐藏或显示

        field_fdep = (TextView) findViewById(R.id.field_fdep);
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_nc = (TextView) findViewById(R.id.field_nc);
        field_scantxt = (TextView) findViewById(R.id.field_scantxt);
        field_nsay = (EditText) findViewById(R.id.field_nsay);
        field_other = (EditText) findViewById(R.id.field_other);
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);


        // Scanners and keyboards end input with Enter, which triggers the waybill check here.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one key press starts one check rather than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 回车键事件

                    if("".equals(field_scanbarcode.getText().toString()))
                    {
                        // An empty field is ignored and the key is passed on.
                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
// 隐藏软键盘
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Newlines become commas before the check, e.g. "A1\nB2" is sent as "A1,B2".
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\n", ","));

                    CheckAwbno();
                    // Shows the raw text at once; a successful check later replaces it with
                    // "type:number".
                    field_scantxt.setText(field_scanbarcode.getText().toString());


                }
                // Returns false even after handling, so the EditText still gets its default key
                // processing.
                return false;
            }

        });


        initViewSpinner();//下拉框
    }

    private void initViewSpinner() {
        spinner_specialType = (Spinner) findViewById(R.id.spinner_specialType);

        adapter_specialType = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_specialType);
        adapter_specialType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_specialType.setAdapter(adapter_specialType);
        spinner_specialType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // Position 0 is the placeholder, so selecting it changes nothing.
            if (position != 0) {
                // Disabled while the layout switches and re-enabled at the end of this same call.
                spinner_specialType.setEnabled(false);


                // "其它异常" shows the free-text input; every other category shows the option spinner
                // and fetches its options.
                if(spinner_specialType.getSelectedItem().toString().indexOf("其它异常")>-1) {
                    TextView_special.setVisibility(View.GONE);
                    Layout_special.setVisibility(View.GONE);
                    TextView_other.setVisibility(View.VISIBLE);
                    Layout_other.setVisibility(View.VISIBLE);

                } else {
                    TextView_other.setVisibility(View.GONE);
                    Layout_other.setVisibility(View.GONE);
                    TextView_special.setVisibility(View.VISIBLE);
                    Layout_special.setVisibility(View.VISIBLE);
                    GetSpecialinfo(1);//选择spinner_specialType获取异常信息
                }


                spinner_specialType.setEnabled(true);
            }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Returns false so touches still reach the spinner and open its drop-down.
        spinner_specialType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_special = (Spinner) findViewById(R.id.spinner_special);

        adapter_special = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_special);
        adapter_special.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_special.setAdapter(adapter_special);
        spinner_special.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_special.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_special.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Sets up a list with pulling disabled, a context menu on the inner ListView and
     * WarehouseStockInAdapter over listOrder; item clicks do nothing.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new WarehouseStockInAdapter(this, R.layout.item_warehouse_stock_in, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Short toast used by onClick to report CheckSave failures.
     */
    private void messageBox(String err)
    {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

}
