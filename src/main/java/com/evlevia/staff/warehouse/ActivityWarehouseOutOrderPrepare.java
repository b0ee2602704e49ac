/*
 * Shows the warehouse screen for preparing stock by order. It lists outbound orders filtered by
 * date range, prepare status, supplier and a scanned keyword, and opens a detail screen for the
 * tapped order. onCreate builds the views and then starts two asynchronous loads that fill the
 * business and supplier spinners; searches start from the search button or the Enter key in the
 * barcode field. Network callbacks store any error text in errMsg and post a numeric code to
 * myHandler, which turns the code into a dialog, toast, sound or spinner refresh. Only the search
 * callback writes straight into the order list and its adapter.
 */
package com.evlevia.staff.warehouse;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.OutOrderPrepareAdapter;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles its own button clicks through onClick, which is registered only on the search button.
 */
public class ActivityWarehouseOutOrderPrepare extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WHOutOrderPrepare";

    /**
     * Radio group whose checked button picks the prepare-status value sent by search().
     */
    RadioGroup group_status;
    Button btn_search;
    TextView txt_sdate;
    TextView txt_edate;
    EditText field_barcode;

    /**
     * Looked up by no shown code, so it stays null.
     */
    private LinearLayout Lay_number;
    List<String> partCodeRules  = new ArrayList<String>();

    private PullToRefreshListView mPullRefreshListView;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    /**
     * Backing list for the business spinner. Once loaded, index 0 is always the "请选择" placeholder,
     * so a saved position of 0 selects the placeholder.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    /**
     * Backing list shared with orderAdapter. Search results are copied into this same instance
     * rather than a new list, because the adapter holds this reference.
     */
    private List<OutOrder> listOrder = new ArrayList<OutOrder>();
    /**
     * Backing list for the supplier spinner, with the placeholder (id -1, empty code) at index 0
     * after each successful load.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    private OutOrderPrepareAdapter orderAdapter;
    private Spinner spinner_bussiness;
    private Spinner spinner_supplier;

    /**
     * Shared by every network callback and by myHandler. Each failure path sets it just before
     * posting its message code, and the dialog or toast shows whatever it holds when the message
     * is handled, so a later failure can replace the text of an earlier one.
     */
    public String errMsg;
    /**
     * Last date shown in or picked from a picker. Month is kept in the same form that
     * DatePickerDialog takes and returns.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The date field last tapped. Both date fields share one picker listener, and the picked date
     * is written back into this view.
     */
    TextView textView_for_picker;
    /**
     * Created in initSoundPool. Each int field below holds the sample id that load returned, and
     * stays 0 until initSoundPool runs.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    /**
     * Used to read the success flag, data, error code and message out of every server reply.
     */
    JsonUtil jsonUtil;


    /*****************************************************************************************************************/
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembers which date field was tapped, then reads its current text back with the
            // same pattern used to write it, so the picker opens on the date already shown.
            textView_for_picker=(TextView) v;
            year = com.evlevia.staff.util.DateUtil.getYear(com.evlevia.staff.util.DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = com.evlevia.staff.util.DateUtil.getMonth(com.evlevia.staff.util.DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = com.evlevia.staff.util.DateUtil.getDay(com.evlevia.staff.util.DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(ActivityWarehouseOutOrderPrepare.this, Datelistener,year,month, day).show();
        }
    };
    /**
     * Receives the picked date. DatePicker months run from 0, so picking 5 March gives monthOfYear
     * 2 and the field shows "3月".
     */
    private DatePickerDialog.OnDateSetListener Datelistener =  new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        // Writes into textView_for_picker, so it depends on listener_date_range having set that
        // field before the dialog opened.
        private void updateDate() {
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    /*****************************************************************************************************************/
    public final android.os.Handler myHandler = new  android.os.Handler() {
        // Maps message codes posted by this activity to UI actions. Codes 990 to 999 report
        // failures using errMsg; codes 10, 15, 16, 17 and 18 refresh spinners after a load.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a success dialog, and closing it also closes this activity.
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWarehouseOutOrderPrepare.this.finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Plays the repeated-scan sample. This is the only place in this class that plays
                // a sound.
                case -300:
                    //重复扫描
                    soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0, 1);
                    break;
                // Shows a short toast through messageBox rather than a dialog.
                case 4:
                    messageBox("保存成功");
                    break;
                case 5:
                    break;
                case 8:
                    break;
                case 9:
                    break;
                case 11:
                    break;
                case 10:
                case 15:
                case 16:
                case 17:
                    // Posted by loadSupplier after it refills list_supplier. The adapter must be
                    // told, or the spinner keeps showing the old items.
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus one real supplier, so that single
                    // supplier is selected automatically.
                    if(list_supplier.size()==2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18:     //查询出员工的对应业务
                    // Posted by loadBusiness after it refills list_bussiness.
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores the business position saved by the spinner's selection listener.
                    // The stored value is a list index, so it only means the same business if the
                    // server returns the list in the same order.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    // Guards against a stale index. For example, a saved 3 with a list of 4 items
                    // selects index 3, while a list of 3 items keeps the current selection.
                    if(Default_bussiness>-1 && list_bussiness.size()>Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                // Save-failure dialog. Dismissing it leaves the activity open.
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990" )
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991" )
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992" )
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" )
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" )
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 995:
                    // Sent when a reply's error code marks the session as expired. Confirming the
                    // dialog opens the login screen.
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseOutOrderPrepare.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                // Codes 997 and 998 show errMsg as a short or a long toast.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Uses errMsg as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepare.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 1000:
                    break;
                case 1001:
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById in initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder_prepare);

        TextView tvTitle = (TextView) findViewById(R.id.activity_title);
        tvTitle.setText("按单备货");

        // Sounds are loaded before the views, so the sample ids are set before any handler message
        // can play them.
        initSoundPool();

        jsonUtil = new JsonUtil();

        // initView must run before the two loads, because their handler messages refresh adapters
        // and spinners that it creates.
        initView();
        // Both loads run asynchronously and can finish in either order. Each one posts its own
        // message code.
        loadBusiness();
        loadSupplier();
    }


    /**
     * Builds a SoundPool for up to 15 simultaneous streams on the music stream type and loads each
     * raw sample, keeping the returned ids.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
//传入最多播放音频数量,
        builder.setMaxStreams(15);
//AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
//设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
//加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool= builder.build();
        // load returns immediately and decodes in the background, so a sample played before it
        // finishes loading may not sound.
        voiceIdChenggong =soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode,1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian,1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai,1);

        // The load-complete listener does nothing, so nothing waits for the samples to finish
        // loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * Wires the back button, search button, date fields and barcode field, then sets up the list
     * and both spinners.
     */
    public void initView(){

        TextView btn_back= (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWarehouseOutOrderPrepare.this.finish();
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search=(Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate=(TextView)findViewById(R.id.txt_sdate);
        txt_edate=(TextView)findViewById(R.id.txt_edate);

        txt_sdate=(TextView)findViewById(R.id.txt_sdate);
        // The start date defaults to today and the end date to tomorrow, both in the pattern that
        // search() later reads back.
        txt_sdate.setText(com.evlevia.staff.util.DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate=(TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(com.evlevia.staff.util.DateUtil.format(com.evlevia.staff.util.DateUtil.addDay(new Date(),1),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode= (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down half of Enter, so a single press with its down and
                // up events runs one search.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // With an empty field, false is returned so the Enter key is left for default
                    // handling and no search runs.
                    if( "".equals(field_barcode.getText().toString()) ){
                        return false;
                    }
                    // Strips newline characters that an Enter key may have added to the text, so
                    // they are not sent as part of the keyword.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    search();
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }


    /**
     * Linear search returning the index of the first element equal to str, or -1 when none matches
     * or the list is empty. A null element throws NullPointerException.
     */
    public int getArrayPostion(List<String> list,String str){
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(str)){
                return i;
            }
        }
        return -1;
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
     * Pull-to-refresh is turned off, so the list only changes when search() succeeds.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView rather than the wrapper, because the wrapper is not the
        // view that gets long-pressed.
        registerForContextMenu(actualListView);

        // The adapter wraps listOrder itself, which is why search() refills that list in place and
        // then notifies.
        orderAdapter = new OutOrderPrepareAdapter(this, R.layout.wh_item_outorder_prepare, listOrder);
        actualListView.setAdapter( orderAdapter );

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id)
            {
                // The order number is read from the row's text view rather than from listOrder at
                // this position.
                TextView p = (TextView) view.findViewById(R.id.field_orderno);

                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseOutOrderPrepare.this, ActivityWarehouseOutOrderPrepareDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1 is passed, but onActivityResult only calls super, so the list is
                // not refreshed on return.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Binds both spinners to their backing lists. The lists are still empty here and are filled
     * later by the load methods.
     */
    private void initViewSpinner() {

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);

        adapter_supplier = new ArrayAdapter<SpinnerItem>(ActivityWarehouseOutOrderPrepare.this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);

        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Both comparisons use the item's toString, which is the text shown in the
                // spinner.
                if( !spinner_supplier.getSelectedItem().toString().equals("") &&
                        !spinner_supplier.getSelectedItem().toString().equals("请选择") ) {
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_supplier.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
            }

        });


        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);

        // The same item layout and dropdown layout are used as for the supplier spinner.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(ActivityWarehouseOutOrderPrepare.this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every business selection, including the placeholder at position 0, is saved as
                // the default for the next time this screen loads.
                SPUtil.saveConfig(getApplicationContext(),"Default_bussiness",Integer.valueOf(position),1,true);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_bussiness.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
            }

        });

    }


    /**
     * Fetches the businesses for the current user and department with a GET request, then rebuilds
     * list_bussiness and posts 18.
     */
    public void loadBusiness() {
        // The server base comes from stored settings and the path is appended to it.
        RequestParams pdest=new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"business/getByPersonnelAndDept");

        // Every request here carries the stored user token and the app version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        // The department and user ids go in the query string.
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);

//设置超时时间
        pdest.setConnectTimeout(1000 * 60);
        // One callback covers all outcomes. An empty reply returns early, so the spinner and the
        // message code are both left untouched.
        x.http().get(pdest,new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if(result==null||result.equals("")){

                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The old entries are cleared only when the reply reports success.
                        list_bussiness.clear();

                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder is added even when the server returns no businesses, so
                        // a successful load always leaves at least one item.
                        list_bussiness.add(new SpinnerItem(-1, "请选择",""));
                        if( arr!=null && arr.size()>0 ) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each item keeps the numeric ID, the display name and the
                                // business code.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                        return;
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Here both -502 and 99999 are treated as session expiry and lead to the
                        // login prompt. Any other code shows the generic data-failure dialog.
                        if("-502".equals(errCode)||"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }

                } catch (Exception esx) {
                    // A parse or processing failure inside this callback is reported as 993 with
                    // the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            // Transport errors are prefixed with the method name, so the dialog shows which
            // request failed.
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * Fetches up to 5000 suppliers in one page with an empty JSON body, then rebuilds
     * list_supplier and posts 17.
     */
    public void loadSupplier() {
        RequestParams pdest=new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/supplier/queryPage?pageIndex=1&pagesize=5000");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        // The paging values travel in the URL, so the body only needs to be an empty JSON object.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest,new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if(result==null||result.equals("")){

                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        // The placeholder is inserted first, which makes a list of 2 mean exactly
                        // one real supplier when case 17 handles it.
                        list_supplier.add(new SpinnerItem(-1, "请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if(arr!=null && arr.size()>0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // SupplierCode is stored as the item code that search() sends as
                                // the supplier filter.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }

                        myHandler.sendEmptyMessage(17);
                        return;
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Unlike loadBusiness, only 99999 leads to the login prompt here.
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadSupplier:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * Sends the current filters as a JSON body and replaces the list contents with the first page
     * of matching orders.
     */
    public void search() {
        RequestParams pdest=new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/outorder/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        // Only page 1 with at most 100 orders is requested, so any further matches are not shown.
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","100");

        OutOrderQuery query = new OutOrderQuery();

        // Covers whole days: the start date gets 00:00:00 and the end date gets 23:59:59, so a
        // single-day range still matches that day's orders.
        query.setFrmOrderDate(com.evlevia.staff.util.DateUtil.format(com.evlevia.staff.util.DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(com.evlevia.staff.util.DateUtil.format(com.evlevia.staff.util.DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));

        // Each radio button maps to a status string. With none checked an empty string is sent.
        if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStatusPrepare("2");
        } else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatusPrepare("1");
        } else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatusPrepare("0");
        } else {
            query.setStatusPrepare("");
        }

        // The placeholder's code is empty, and an empty code is also sent before the supplier list
        // is loaded, when the spinner has no selected item.
        SpinnerItem supplierItem = (SpinnerItem)spinner_supplier.getSelectedItem();
        query.setSupplierCode(supplierItem == null ? "" : supplierItem.getCode());
        // The text from the barcode field is sent as the keyword, and it may be empty when the
        // search button is used.
        query.setKeyword(field_barcode.getText().toString());

        // The query object is serialised to JSON by fastjson and sent as the request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest,new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if(result==null||result.equals("")){

                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The data part is parsed straight into OutOrder objects. Any parse
                        // exception falls through to the 993 dialog.
                        List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);

                        // Previous results are cleared only after a successful parse. On any
                        // failure the old rows stay visible.
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }

                        // The ListView redraws only after this notification.
                        orderAdapter.notifyDataSetChanged();

                        return;
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Only 99999 leads to the login prompt. Other error codes show the
                        // data-failure dialog with the server's message.
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            // As in the loaders, the error text is prefixed with the method name before the shared
            // 992 dialog is shown.
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="search:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }


    /**
     * Returns true unconditionally.
     */
    public boolean validate() {

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the default handling runs, whatever request or result code comes back.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows an error dialog whose button also closes the activity. The text "，请点击\"确定\"返回" is
     * appended to the given message.
     */
    private void MessageBoxShow(String title,String err){
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityWarehouseOutOrderPrepare.this.finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Shows the text as a short toast on the application context.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Views are told apart by id. Only the search button is handled, and any other id does
        // nothing.
        if(v.getId() == R.id.btn_search){

            search();

        }
    }

}
