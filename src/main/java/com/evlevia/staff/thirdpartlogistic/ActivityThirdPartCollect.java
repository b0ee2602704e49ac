/*
 * Lists third-party collection records fetched from the server for a date range, a status choice
 * and a keyword, and opens a detail screen for a tapped row. onCreate loads the prompt sounds and
 * builds the view with yesterday and today as default dates, then runs search once; the search
 * button runs it again. search posts a JSON query, and its callback either refills listOrder in
 * place so the adapter redraws, or stores text in errMsg and sends a code to myHandler, which
 * turns it into a toast or dialog. On every resume the activity binds to PrintService if a printer
 * address is stored, and the connection forwards printer state to myHandler as messages with what
 * 100.
 */
package com.evlevia.staff.thirdpartlogistic;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.subawb.model.SubawbQuery;
import com.evlevia.staff.thirdpartlogistic.adapter.CollectAdapter;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityThirdPartCollect extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "ThirdPartCollect";
    /**
     * Backing list handed to CollectAdapter in initListview; search clears and refills this same
     * instance, so replacing it with a new list object would leave the adapter showing old rows.
     */
    private List<Subawb> listOrder = new ArrayList<Subawb>();

    private LinearLayout Lay_number;
    private PullToRefreshListView mPullRefreshListView;
    private CollectAdapter orderAdapter;

    /**
     * Pool for the prompt sounds; each int field below holds the sample ID that load returned, and
     * stays 0 until initSoundPool runs.
     */
    SoundPool soundPool;
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
	int voiceIdDing2=0;	
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai=0;

    /**
     * Index passed to SPUtil.readMacFromDB in onResume to look up the stored printer address; it
     * stays 0 in this activity.
     */
    public int printer_lbl=0;
    /**
     * Null until onServiceConnected delivers the bound service.
     */
    private PrintService printService = null;
    /**
     * Used by autoBindPrintService to bind and by onPause to unbind; on connect it takes the
     * service from the binder, registers a status callback, reconnects printer 0, then posts one
     * status message of its own.
     */
    private ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder)service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int currentState) {
                    // A new Message is built for every status change, because a Message must not
                    // be reused while it is still queued in a handler.
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = currentState;
                    myHandler.sendMessage(message);
                }
            });
            printService.reconnect(0);	// 重新连接打印机
            // arg1 is 1152 when queryStatus(0) returns true and 144 otherwise.
            if(printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        // Posts the same 144 as the false branch above, so the handler cannot tell a lost
        // connection from a printer that reported false.
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };
    /**
     * Created in onCreate; the search callback uses it to read the success flag, data, error code
     * and message from the reply.
     */
    JsonUtil jsonUtil;
    /**
     * Set by the search callback just before it posts a code to myHandler, which reads it when it
     * shows the dialog or toast; it holds only the latest error.
     */
    public String errMsg;
    Button btn_search;
    EditText field_barcode;
    TextView txt_sdate,txt_edate;
    /**
     * Date fields shared by listener_date_range and Datelistener; month goes into DatePickerDialog
     * and comes back from onDateSet 0-based, which is why updateDate adds 1.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Whichever date TextView was tapped last; onDateSet writes the picked date back into it,
     * which lets the start and end fields share one listener.
     */
    TextView textView_for_picker;
    RadioGroup group_status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_collect);
        initSoundPool();
        // Must exist before search is sent, because the reply callback parses the response with
        // it.
        jsonUtil = new JsonUtil();

        // initView has to come before search, since search reads txt_sdate, txt_edate,
        // group_status and field_barcode, which initView looks up.
        initView();
        search();
    }

    /**
     * Builds a pool that plays up to 15 streams at once on the music stream type, then starts
     * loading each raw sound. load returns an ID at once while decoding goes on in the background,
     * so a play call made before loading ends may be silent.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();

        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();

        voiceIdChenggong=soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao,1);

        voiceIdBeep=soundPool.load(this, R.raw.beep,1);
        voiceIdDing=soundPool.load(this, R.raw.ding,1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2,1);

        scancontainercode=soundPool.load(this, R.raw.scancontainercode,1);
        voicebaofeijian=soundPool.load(this, R.raw.baofeijian,1);
        voiceIdShibai=soundPool.load(this, R.raw.shibai,1);


        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Looks up the views and wires their listeners. The date fields are filled in the yy年MM月dd日
     * pattern that search and listener_date_range parse back, so the text format and the parse
     * pattern must stay the same.
     */
    public 	void initView(){

        //返回
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        group_status=findViewById(R.id.group_status);
        btn_search=(Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to one day before today, so the first search covers yesterday
        // and today.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        field_barcode=(EditText)findViewById(R.id.field_barcode);

        // Runs after the date fields are set, so the list and adapter exist before onCreate calls
        // search.
        initListview();
        initViewSpinner();
    }

    /**
     * 获取spinner中item的位置
     *
     * @param list
     * @param str
     * @return
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 自动启动后台服务属性绑定
     */
    private void autoBindPrintService(){
        // BIND_AUTO_CREATE starts the service if it is not running; the binder comes back later,
        // asynchronously, through conn.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws IllegalArgumentException for a connection that was never bound,
        // which happens when onResume skipped binding because no printer was stored; the catch
        // swallows it.
        try{
            unbindService(conn);
        }
        catch (Exception ex){

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 如果已经配置了打印机
        if(!SPUtil.readMacFromDB(getApplicationContext(),printer_lbl).equals("")){
            autoBindPrintService();
        }else{
            Toast.makeText(this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
        }
    }

    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        //设置不可下拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The context menu is registered on the inner ListView, not on the pull-to-refresh
        // wrapper.
        registerForContextMenu(actualListView);

        // The adapter keeps a reference to listOrder, which is why search changes that list's
        // contents instead of replacing it.
        orderAdapter = new CollectAdapter(this, R.layout.tp_item_collect, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityThirdPartCollect.this, ActivityThirdPartCollectDetail.class);
                // The pull-to-refresh list puts its own header row at position 0, so the click
                // position is one ahead of the data index: position = 1 opens listOrder.get(0).
                intent.putExtra("Awbno", listOrder.get(position-1).getAwbno());
                startActivity(intent);
            }
        });
    }

    public void loadHouse()
    {

    }

    /**
     * Builds and posts one page query; the list or an error code is set only later, when xUtils
     * calls back.
     */
    public void search() {

        // The URL is the server base from SPUtil with the endpoint path appended; the token and
        // the app version code travel as headers.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "thirdpart/queryPageCollect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        SubawbQuery query = new SubawbQuery();
        // The shown dates are parsed back and reformatted to whole days, the start at 00:00:00 and
        // the end at 23:59:59, so picking the same day for both still returns that day's records.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        query.setDelflag("0");

        // The first radio sends "0", the second "1,2", and anything else, including nothing
        // checked (getCheckedRadioButtonId returns -1), sends all three codes "0,1,2".
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_0){
            query.setStatus("0");
        }
        else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1){
            query.setStatus("1,2");
        }
        else{
            query.setStatus("0,1,2");
        }

        // An empty field sends an empty keyword.
        query.setKeyword(field_barcode.getText().toString());
        query.setAreaID(SPUtil.getCurrDept(this));

        // The query object is serialized with fastjson and sent as a JSON request body, not as
        // form fields.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 60秒超时

        // Only page 1 with up to 100 rows is requested, and nothing here loads further pages, so
        // results past the hundredth are not shown.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 60秒超时

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply returns without any message and leaves the current
                    // list unchanged.
                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);

                        // If parsing yields null the list keeps its old rows; an empty array
                        // clears it.
                        List<Subawb> tmpList = JSON.parseArray(data,Subawb.class);
                        if (tmpList != null) {
                            listOrder.clear();
                            listOrder.addAll(tmpList);
                            orderAdapter.notifyDataSetChanged();
                        }

                    }else{
                        // 错误的内容
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // "99999" leads to the login-timeout dialog (995); any other code,
                        // including a null one, since the constant is compared first, shows the
                        // server message (994).
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing or updating goes to 993, which shows the same
                    // dialog as 994.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures get the "search:" prefix so the dialog shows which request
                // failed.
                errMsg = "search:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request is reported as 991 with the exception's message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public boolean validate() {

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Modal error dialog whose single button dismisses it and then finishes the activity.
     */
    private void MessageBoxShow(String szTitle, String szErr) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(szTitle)
                .setMessage(szErr + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Short toast on the application context, so it does not depend on this activity still being
     * shown.
     */
    private void messageBox(String szErr) {

        Toast.makeText(getApplicationContext(), szErr, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Only btn_search is registered with this listener, so any other view id does nothing
        // here.
        if (view.getId() == R.id.btn_search) {
            search();
        }
    }

    private void initViewSpinner() {

    }

    /**
     * Shared by both date fields: it remembers which field was tapped, parses its text with the
     * same pattern initView wrote, and opens a picker preset to that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // 显示对话框
            textView_for_picker = (TextView)v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(ActivityThirdPartCollect.this, Datelistener,year, month, day).show();
        }
    };

    /**
     * Receives the picked date, stores it in the shared fields and writes it back into the tapped
     * field.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // Month is 0-based from the picker, hence month+1; the text is written as
            // year年month月day日 with no zero padding.
            textView_for_picker.setText(year + "年" + (month+1) + "月" + day + "日");
        }
    };

    /**
     * The one place where outcomes become UI: what selects a toast or dialog, and most cases show
     * errMsg, set by the sender just before posting. Codes 991 to 995 come from search in this
     * activity; code 100 from the print connection and any unknown code reach default and do
     * nothing.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success dialog; confirming it also finishes the activity.
                    new AlertDialog.Builder(ActivityThirdPartCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                case -300:
                    // Plays the repeat-scan sample once (loop 0) at full volume on both channels,
                    // at normal rate (1).
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 991:
                     new AlertDialog.Builder(ActivityThirdPartCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;
                case 992:
                // 992 and 990 share one dialog, and only the title changes with msg.what.
                case 990:
                     new AlertDialog.Builder(ActivityThirdPartCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(msg.what == 992?"连接服务器错误992":"保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();

                                }
                            })
                            .create()
                            .show();
                    break;
                case 993:
                case 994:
                     // Both codes show errMsg under the same title, and confirming only closes the
                     // dialog.
                     new AlertDialog.Builder(ActivityThirdPartCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Ignores errMsg and shows fixed text; confirming opens the login screen
                    // through PopupUtil.
                    new AlertDialog.Builder(ActivityThirdPartCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityThirdPartCollect.this);
                                }
                            }).create().show();
                    break;
                case 998:
                    // 998 shows errMsg as a long toast and 997 as a short one.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 999:
                    // errMsg serves as both the title and the message here.
                    new AlertDialog.Builder(ActivityThirdPartCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;

                default:
                    break;
            }
        }
    };
}
