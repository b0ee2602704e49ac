/*
 * Runs the scan screen for collecting the parcels of one outbound order, which is identified by
 * the "Awbno" intent extra. On start it fetches that order's barcode rows from the server into
 * listSubawb, which the list adapter displays. showAwbno then copies row 0's order fields into the
 * header views and counts the collected rows. A barcode typed or scanned into field_barcode is
 * normalised into field_scanresult, and saveData or Complete sends it, or only the order number
 * when whole-order mode is ticked, then merges the returned status into listSubawb. Each network
 * callback reports back by setting errMsg and posting a code to myHandler, which plays sounds,
 * shows dialogs or redraws.
 */
package com.evlevia.staff.wms;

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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.model.SubawbBarcode;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.CollectDetailScanAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also serves as the click listener for the search, save and complete buttons; onClick dispatches
 * on the view id.
 */
public class ActivityWmsOutOrderCollectScan extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "WmsCollectScan";
    private String selected_BusinessID_key = "selected_BusinessID_key";
    private String selected_BusinessID = "";

    //定义控件
    TextView field_status,field_inputpcs, field_currentpcs, field_addressid, field_toname, field_pcs, field_fdest, field_awbno,
            field_agentawbno, field_weight, field_Volume,field_scanresult;
    /**
     * Input box for the scanner or keyboard; its text is cleared after each read so the next scan
     * starts from an empty box.
     */
    EditText field_barcode;
    /**
     * chk_autosave makes each read (Enter key or search button) call saveData at once;
     * chk_whole_awbno drops the Barcode parameter from save and complete and lifts the non-empty
     * barcode check in validateData.
     */
    CheckBox chk_autosave,chk_whole_awbno;
    Button btn_search,btn_save,btn_complete;
    /**
     * Set true when saveData or Complete starts a request and set false in their callbacks; only
     * the save button reads it, ignoring clicks while a request runs.
     */
    boolean uploading = false;


    /** 返回错误提示 */
    public String errMsg;

    /**
     * Reads the server's JSON envelope: the success flag, error code, message and data payload.
     */
    JsonUtil jsonUtil;   //json解析类

    //声音播放
    SoundPool soundPool;
    /**
     * Sample IDs assigned in initSoundPool from SoundPool.load.
     */
    int voiceIdDanhaobutong;
    int voiceIdMeiyouziliao;
    private PullToRefreshListView mPullRefreshListView;
    private CollectDetailScanAdapter orderAdapter;
    /**
     * The adapter is built on this same instance, so the callbacks clear, refill or edit it in
     * place and then call notifyDataSetChanged; row 0 supplies the order-level fields shown in the
     * header.
     */
    private List<SubawbBarcode> listSubawb = new ArrayList<>();
    /**
     * Order number taken from the launching intent; it is the Awbno query parameter of the fetch,
     * save and complete requests.
     */
    String Awbno ="";
    //扫描的条码号
    String scanbarcode = "";

    /**
     * Each ID stays 0 until initSoundPool stores the sample ID that SoundPool.load returns for it.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;


    /**
     * Built when the activity object is created on the main thread, so the no-argument Handler
     * binds to that thread's looper and every case runs there. Callbacks set errMsg first and then
     * post a code. The text shown is whatever errMsg holds when the message is handled, so a later
     * write before then replaces it.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 1 shows a success dialog; confirming it also finishes the activity and
                // returns to the screen that started it.
                case 1:
                    //保存数据反馈
                    AlertDialog alertDialog = new AlertDialog.Builder(ActivityWmsOutOrderCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",new  DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();             		   //创建AlertDialog对象
                    alertDialog.show();                           //显示对话框
                    break;
                // Re-fetches the barcode rows for the current Awbno; a successful reply ends in
                // code 3.
                case 2:
                    //获取包裹数量
                    getBarcodesWarehouse(Awbno);
                    break;

                // Posted by getBarcodesWarehouse once listSubawb has been refilled.
                case 3:
                    //显示包裹信息，订单明细
                    showAwbno();
                    break;

                //保存数据
                case 4:

                    // Posted after a successful save or complete merge. It plays the success
                    // sample at full left and right volume, priority 1, no loop and normal rate.
                    // It clears the last scan so the same barcode is not sent again, then redraws
                    // the header and counts from the merged rows.
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    field_scanresult.setText("");
                    showAwbno();
                    break;
                case 5:

                    //声音提示成功
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    break;

                // 997 and 998 differ only in toast duration.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Validation dialog: errMsg is used as both the title and the body.
                case 999:
                    //显示错误消息框
                    AlertDialog alertDialog999 = new AlertDialog.Builder(ActivityWmsOutOrderCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new  DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();             		   //创建AlertDialog对象
                    alertDialog999.show();
                    break;

                // 990 to 994 show errMsg in a dialog whose title carries the code. 990 is a
                // non-success reply from save or complete, 992 a transport error and 993 an
                // exception while handling a reply. 994 is a non-success reply from the barcode
                // fetch.
                case 990:
                    //显示错误消息框
                    AlertDialog alertDialog990 = new AlertDialog.Builder(ActivityWmsOutOrderCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误"+990)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new  DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();             		   //创建AlertDialog对象
                    alertDialog990.show();          //显示对话框
                    break;


                case 991:
                    //显示错误消息框
                    AlertDialog alertDialog991 = new AlertDialog.Builder(ActivityWmsOutOrderCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误"+991)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new  DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();             		   //创建AlertDialog对象
                    alertDialog991.show();          //显示对话框
                    //继续显示992的错误提示

                case 992:
                    //显示错误消息框
                    AlertDialog alertDialog992 = new AlertDialog.Builder(ActivityWmsOutOrderCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误"+992)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new  DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();             		   //创建AlertDialog对象
                    alertDialog992.show();          //显示对话框
                    break;


                case 993:
                    //显示错误消息框
                    AlertDialog alertDialog993 = new AlertDialog.Builder(ActivityWmsOutOrderCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败"+993)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new  DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();             		   //创建AlertDialog对象
                    alertDialog993.show();          //显示对话框

                    break;


                case 994:
                    //显示错误消息框
                    AlertDialog alertDialog994 = new AlertDialog.Builder(ActivityWmsOutOrderCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败"+994)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new  DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();             		   //创建AlertDialog对象
                    alertDialog994.show();          //显示对话框
                    break;
                // Posted when the server answers with error code -502 or 99999; dismissing the
                // dialog hands over to PopupUtil to open the login screen.
                case 995:
                    //登陆已经超时
                    AlertDialog alertDialog995 = new AlertDialog.Builder(ActivityWmsOutOrderCollectScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",new  DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsOutOrderCollectScan.this);
                                }
                            }).create();             		   //创建AlertDialog对象
                    alertDialog995.show();          //显示对话框
                    break;

                case 100:
                    int costtype = msg.arg1;
                    break;

                // Codes 6 and 13, which the save and complete callbacks post, have no case of
                // their own and end here.
                default:
                    break;
            }
        }
    };


    @ Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_outorder_colllect_scan);
        jsonUtil = new JsonUtil();

        //声音初始化
        initSoundPool();
        // initView must run before the fetch, because the fetch callback writes into orderAdapter,
        // listSubawb and the views that initView binds.
        initView();

        // A missing extra leaves Awbno null, and that value is then passed on to all three
        // requests.
        Awbno = this.getIntent().getStringExtra("Awbno");
        getBarcodesWarehouse(Awbno);

        // Focus starts on the input box, so keystrokes from a hardware scanner land there without
        // a tap.
        field_barcode.requestFocus();
    }


    //初始化声音
    public void initSoundPool() {
        // SoundPool.Builder needs API 21 or later; up to 15 samples can sound at once, so feedback
        // from quick successive scans can overlap.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream makes playback follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns a sample ID at once but decodes in the background; a play call made before
        // that sample has loaded produces no sound.
        voiceIdChenggong  = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao  = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu  = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai  = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao  = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep  = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing  = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2  = soundPool.load(this, R.raw.ding2, 1);

        voiceIdDanhaobutong  = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao  = soundPool.load(this, R.raw.meiyouziliao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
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


    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.title);
        // Appends the current department name from preferences to the layout's title text, e.g. a
        // title "X" becomes "X(dept)".
        activity_title.setText(activity_title.getText().toString()+"("+ SPUtil.getCurrDeptName(getApplicationContext())+")");

        field_status = (TextView) findViewById(R.id.field_status);    //运单状态
        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);    //应到总数量

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);   //自动保存
        chk_whole_awbno = (CheckBox) findViewById(R.id.chk_whole_awbno);   // 保存整票

        btn_complete = (Button) findViewById(R.id.btn_complete);
        btn_complete.setOnClickListener(this);


        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);


        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_addressid = (TextView) findViewById(R.id.field_addressid);
        field_addressid.setText("");
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_toname.setText("");

        field_pcs = (TextView) findViewById(R.id.field_pcs);
        // Starts at "1" until showAwbno replaces it with the collected/total count.
        field_pcs.setText("1");

        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_awbno.setText("");
        field_agentawbno = (TextView) findViewById(R.id.field_agentawbno);

        field_weight = (TextView) findViewById(R.id.field_weight);
        field_weight.setText("");
        field_Volume = (TextView) findViewById(R.id.field_Volume);
        field_Volume.setText("");
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on Enter key-down, so the matching key-up does not trigger a second
                // read of the same barcode.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty box returns false, so the Enter event is not consumed and keeps its
                    // default handling.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    //得到条码,自动提交查询
                    scanbarcode = field_barcode.getText().toString();
                    // Strips newlines and hyphens, e.g. "12-34\n" becomes "1234", the form that is
                    // shown and sent as Barcode.
                    scanbarcode = scanbarcode.replaceAll("\n", "");
                    scanbarcode = scanbarcode.replaceAll("-", "");
                    // field_scanresult, not field_barcode, is what validateData checks and what
                    // saveData and Complete send.
                    field_scanresult.setText(scanbarcode);
                    // Clearing the box keeps the next scan from being appended to this one. When
                    // autosave is ticked, the read then goes straight to saveData without the
                    // uploading and validateData checks that the save button applies.
                    field_barcode.setText("");

                    //是否自动保存
                    if (chk_autosave.isChecked()) {
                        //自动保存数据
                        saveData();
                    }

                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) ActivityWmsOutOrderCollectScan.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning true consumes the Enter event, so the EditText does not also act
                    // on it.
                    return true;
                }
                return false;
            }
        });

        initViewSpinner();
        //初始化ListView
        initListview();
    }


    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off the pull-to-refresh gestures, so the control works only as a plain
        // list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        //添加listview的头部
        View headerView = View.inflate(getApplicationContext(), R.layout.wms_item_collect_scan_header, null);
        // The header is added before setAdapter, the order that older ListView versions require.
        // With a header present, item positions are one higher than listSubawb indices.
        actualListView.addHeaderView(headerView);

        registerForContextMenu(actualListView);
        // The adapter holds the same listSubawb instance, so list changes appear once
        // notifyDataSetChanged is called.
        orderAdapter = new CollectDetailScanAdapter(this, R.layout.wms_item_collect_scan, listSubawb);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }





    private void initViewSpinner() {

    }


    //清除数据，为输入下一条信息做好准备
    public void clearData() {
        // Resets the order header views to their start values; field_status, field_scanresult and
        // the list are left unchanged.
        field_pcs.setText("1");
        field_addressid.setText("");
        field_toname.setText("");
        field_agentawbno.setText("I");
        field_agentawbno.setText("");
        field_fdest.setText("");
        field_awbno.setText("");
        field_weight.setText("");
        field_Volume.setText("");

    }


    /**
     * 网络操作相关的子线程，获取运单的条码明细
     */
    public void getBarcodesWarehouse(String awbno) {
        // Builds GET {server}wms/outorder/getBarcodesWarehouse?Awbno=… with the session token and
        // app version code as headers and a 60-second connect timeout.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/getBarcodesWarehouse");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("Awbno", awbno);
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns silently: no message is posted and the list
                    // keeps its previous rows.
                    if(result ==null || result.equals("") )
                    {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result,"data");
                        // Clearing and refilling listSubawb in place keeps it the adapter's list;
                        // code 3 then renders row 0 and the counts on the handler's thread.
                        List<SubawbBarcode> tmplist = JSON.parseArray(data, SubawbBarcode.class);
                        listSubawb.clear();
                        orderAdapter.notifyDataSetChanged();
                        listSubawb.addAll(tmplist);

                        myHandler.sendEmptyMessage(3);
                    }
                    else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // -502 and 99999 mean the token was rejected and lead to the re-login
                        // dialog; any other code shows the server message in dialog 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            //用户令牌验证失败，用户需要重新登陆
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    // Any exception while reading the reply, for example data that does not parse
                    // into SubawbBarcode rows, becomes dialog 993 showing the exception message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with the method name, so the 992 dialog shows
                // which request failed.
                errMsg = "getBarcodesWarehouse:" + ex.getMessage();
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



    //校验数据是否输入完整
    public boolean validateData() {
        // A barcode is required only for per-barcode saves; with whole-order mode ticked, an empty
        // field_scanresult passes.
        if(!chk_whole_awbno.isChecked() && field_scanresult.getText().toString().equals("")) {
            errMsg = "非整单保存时候，条码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * Order-level fields are read from row 0, so nothing is shown while listSubawb is empty. get(0) on
     * an empty list throws IndexOutOfBoundsException.
     */
    public void showAwbno() {
        if (listSubawb.isEmpty()) {
            return;
        }
        field_awbno.setText(listSubawb.get(0).getAwbno());
        // Save is enabled again only for status 0 and 5 below.
        btn_save.setEnabled(false);

        //设置订单状态
        int status = listSubawb.get(0).getStatus();
        // Statuses 0 and 5 make save available again, and 1 to 4 leave it disabled. Any other
        // value leaves field_status showing its previous text and keeps save disabled.
        switch (status){
            case 0:
                field_status.setText("未揽收");
                btn_save.setEnabled(true);
                break;
            case 1:
                field_status.setText("已揽收");
                break;
            case 2:
                field_status.setText("运输中");
                break;
            case 3:
                field_status.setText("已签收");
                break;
            case 4:
                field_status.setText("部分签收");
                break;
            case 5:
                field_status.setText("部分揽收");
                btn_save.setEnabled(true);
                break;
        }
        field_addressid.setText(listSubawb.get(0).getToGuestID());
        field_toname.setText(listSubawb.get(0).getToname());
        field_agentawbno.setText(listSubawb.get(0).getAgentAwbno());
        field_fdest.setText(listSubawb.get(0).getFDest());
        field_Volume.setText(listSubawb.get(0).getVolume());
        field_weight.setText(listSubawb.get(0).getWeight());
        btn_complete.setText(listSubawb.get(0).getWeight());

        // Redraws the rows, because save and complete change collect status and dates inside the
        // existing row objects rather than swapping in new ones.
        orderAdapter.notifyDataSetChanged();

        //更新包裹数量
        int countCollected = 0;
        List<String> tmpUnique = new ArrayList<>();
        for(int i=0;i<listSubawb.size();i++)
        {
            // Only collect status 1 counts as collected; e.g. three rows with statuses 1, 0 and 1
            // display "2/3".
            if(listSubawb.get(i).getBarcodeCollectStatus()==1)
            {
                countCollected++;
            }
        }
        field_pcs.setText(String.valueOf(countCollected)+"/"+String.valueOf(listSubawb.size()));
    }


    /**
     * 网络操作相关的子线程，保存数据
     */
    public void saveData() {
        // Set before the request is sent, so a save-button click made while it runs is ignored.
        uploading = true;
        // Sends GET {server}wms/outorder/Collect with token, version and OS headers. Barcode is
        // added only for per-barcode saves, so in whole-order mode the request carries Awbno
        // alone.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/Collect");
        params.addHeader("token", SPUtil.getUserToken(this));
        //增加验证客户端版本号
        params.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        params.addHeader("client_os","android");

        params.addQueryStringParameter("Awbno", Awbno);  //包裹Awbno号码
        if(!chk_whole_awbno.isChecked())
        {
            params.addQueryStringParameter("Barcode", field_scanresult.getText().toString());  //包裹条码号码
        }

        // With no JSON body and no multipart encoding, every input travels as a query parameter.
        params.setAsJsonContent(false);
        params.setMultipart(false);

        params.setConnectTimeout(60 * 1000);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
				uploading = false;
                try {
                    if(result ==null || result.equals("") )
                    {
                        return;
                    }
                    Log.i(TAG, "result="+result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);  //同步数据
                        int awbstatus = 0;                              //定义包裹当前状态
                        HashMap<String,SubawbBarcode> mapReturn = new HashMap<String,SubawbBarcode>();
                        // The order status comes from the last returned row, or stays 0 when data
                        // is an empty array; e.g. rows with statuses 1 then 5 give 5. Rows are
                        // keyed by barcode, so when a barcode repeats, the later row wins.
                        List<SubawbBarcode> tmpList = JSON.parseArray(data, SubawbBarcode.class);
                        for (int k = 0; k < tmpList.size(); k++)
                        {
                            SubawbBarcode obj = tmpList.get(k);
                            awbstatus = obj.getStatus(); //包裹当前状态
                            mapReturn.put(obj.getBarcode(),obj);
                        }

                        // Each local row takes the order status. Only rows whose barcode came back
                        // get the returned collect status and warehouse-in date; the others keep
                        // their own values.
                        for(int j=0;j<listSubawb.size();j++)
                        {
                            //先更新当前状态
                            listSubawb.get(j).setStatus(awbstatus);
                            //同步数据状态和时间
                            if(mapReturn.containsKey(listSubawb.get(j).getBarcode()))
                            {
                                listSubawb.get(j).setBarcodeCollectStatus(mapReturn.get(listSubawb.get(j).getBarcode()).getBarcodeCollectStatus());
                                listSubawb.get(j).setWarehouseInDate(mapReturn.get(listSubawb.get(j).getBarcode()).getWarehouseInDate());
                            }
                        }

                        myHandler.sendEmptyMessage(4);
                    }
                    else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 30002 marks a duplicate scan: the duplicate sample plays here directly
                        // and code 6 is posted. Other codes show the server message in dialog 990.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            //用户令牌验证失败，用户需要重新登陆
                            myHandler.sendEmptyMessage(995);
                        } else if("30002".equals(errCode)) {
                            //重复扫描不能保存
                            soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                            myHandler.sendEmptyMessage(6);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
				uploading = false;
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);

                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
				uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

                myHandler.sendEmptyMessage(13);
            }

            // xUtils calls onFinished after the success, error or cancel callback, so uploading is
            // cleared here in every case.
            @Override
            public void onFinished() {
				uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }




    /**
     * 网络操作相关的子线程，完成运单
     */
    public void Complete() {
        // Builds the same request as saveData, addressed to wms/outorder/Complete, with Barcode
        // again depending on whole-order mode.
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/Complete");
        params.addHeader("token", SPUtil.getUserToken(this));
        //增加验证客户端版本号
        params.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        params.addHeader("client_os","android");

        params.addQueryStringParameter("Awbno", Awbno);  //包裹Awbno号码
        if(!chk_whole_awbno.isChecked())
        {
            params.addQueryStringParameter("Barcode", field_scanresult.getText().toString());  //包裹条码号码
        }

        params.setAsJsonContent(false);
        params.setMultipart(false);

        params.setConnectTimeout(60 * 1000);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if(result ==null || result.equals("") )
                    {
                        return;
                    }
                    Log.i(TAG, "result="+result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);  //同步数据
                        int awbstatus = 0;                              //定义包裹当前状态
                        HashMap<String,SubawbBarcode> mapReturn = new HashMap<String,SubawbBarcode>();
                        // Merges the reply exactly as saveData does: one order status for all
                        // rows, plus per-barcode collect status and date. Code 4 then plays the
                        // success sound and redraws.
                        List<SubawbBarcode> tmpList = JSON.parseArray(data, SubawbBarcode.class);
                        for (int k = 0; k < tmpList.size(); k++)
                        {
                            SubawbBarcode obj = tmpList.get(k);
                            awbstatus = obj.getStatus(); //包裹当前状态
                            mapReturn.put(obj.getBarcode(),obj);
                        }

                        for(int j=0;j<listSubawb.size();j++)
                        {
                            //先更新当前状态
                            listSubawb.get(j).setStatus(awbstatus);
                            //同步数据状态和时间
                            if(mapReturn.containsKey(listSubawb.get(j).getBarcode()))
                            {
                                listSubawb.get(j).setBarcodeCollectStatus(mapReturn.get(listSubawb.get(j).getBarcode()).getBarcodeCollectStatus());
                                listSubawb.get(j).setWarehouseInDate(mapReturn.get(listSubawb.get(j).getBarcode()).getWarehouseInDate());
                            }
                        }

                        myHandler.sendEmptyMessage(4);
                    }
                    else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            //用户令牌验证失败，用户需要重新登陆
                            myHandler.sendEmptyMessage(995);
                        } else if("30002".equals(errCode)) {
                            //重复扫描不能保存
                            soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                            myHandler.sendEmptyMessage(6);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);

                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast helper for a one-line message.
     */
    private void messageBox(String err) {
        //提示信息框
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent tmpintent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                // Same normalisation as the Enter handler, but without the empty check or keyboard
                // hiding, so an empty box sets an empty scan result.
                scanbarcode = field_barcode.getText().toString();
                scanbarcode = scanbarcode.replaceAll("\n","");
                scanbarcode = scanbarcode.replaceAll("-","");
                field_scanresult.setText(scanbarcode);
                field_barcode.setText("");

                if(chk_autosave.isChecked())
                {
                    //自动保存数据
                    saveData();
                }

                break;
            case R.id.btn_reset:
                // Writes to the changsha_currentpcs preference through SPUtil.saveConfig and shows
                // 0 in field_currentpcs.
                SPUtil.saveConfig(getApplicationContext(),"changsha_currentpcs",0,1,true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:

                // A click is ignored while a request is running. When validateData fails, it has
                // already posted dialog 999 before returning false.
                if(uploading || validateData() == false) return;
                saveData();
                break;
            case R.id.btn_complete:
                // Reaches Complete without the uploading or validateData checks that the save
                // button applies.
                Complete();
                break;

        }
    }














}
