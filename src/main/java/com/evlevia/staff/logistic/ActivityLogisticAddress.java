/*
 * Shows the logistic addresses of a chosen business and lets the user narrow them with a typed or
 * scanned keyword. On start it builds the views, loads the user's businesses into a spinner whose
 * first entry is a placeholder, and then runs the address query. Picking a real business, pressing
 * Enter in the barcode field or tapping the search button each run the query again. Both requests
 * go through xUtils with the server base, user token and app version taken from shared helpers.
 * Any reply other than an empty one becomes a numeric code posted to myHandler, which refreshes an
 * adapter or shows a dialog or toast, while error text travels through the shared errMsg field.
 */
package com.evlevia.staff.logistic;

import android.app.AlertDialog;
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
import android.widget.EditText;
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
import com.evlevia.staff.logistic.adapter.LogisticAddressAdapter;
import com.evlevia.staff.logistic.model.LogisticAddress;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen that ties one business spinner, one keyword field and one address list together; every
 * network result is routed back through myHandler rather than touching views in the callbacks.
 */
public class ActivityLogisticAddress extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ThirdPartCollect";
    private PullToRefreshListView mPullRefreshListView;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;
    /**
     * Backing list of adapter_bussiness; after a load, index 0 is always the placeholder item with
     * id -1, followed by one item per business in the reply.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * Same list instance that orderAdapter was built with, so it must be changed in place (clear
     * and addAll) for the adapter to see new rows.
     */
    private List<LogisticAddress> listOrder = new ArrayList<>();
    private LogisticAddressAdapter orderAdapter;
    SoundPool soundPool;
    /**
     * Each voice field holds the sample id returned by SoundPool.load; it stays 0 until
     * initSoundPool runs.
     */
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
     * Set just before an error code is posted and read when the handler processes it, so a later
     * failure that overwrites it first changes the text of the earlier dialog.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    EditText field_barcode;
    Button btn_search;

    /**
     * Order matters: jsonUtil must exist before any reply arrives, and initView must run before
     * loadBusiness and search because search reads spinner_bussiness and field_barcode directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistic_activity_address);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        search();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can play at once.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Uses the legacy music stream, so playback follows the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);   //成功
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);   //重复扫描
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);  //没有记录
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);  //扫描失败
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);  //已扫描
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);  //BEEP
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);  //请扫描箱子二维码
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);  //报废件
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);  //失败
        // The listener does nothing, so nothing waits for samples to finish loading before they
        // may be played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Enter in the barcode field triggers a search; only the key-down event is handled, so the
        // matching key-up falls through and returns false.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field the event is not consumed and no request is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // Any newline in the text is removed and written back, so the Keyword sent
                        // by search holds no line breaks; the event is then consumed by returning
                        // true.
                        String scanbarcode = field_barcode.getText().toString().replaceAll("\n", "");   //先清除换行符
                        field_barcode.setText(scanbarcode);
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
        initListview();
        initViewSpinner();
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

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling down does nothing; the list is only refreshed by search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);  //DISABLED 模式设置listview不能执行下拉刷新事件
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);    //注册上下文菜单
        orderAdapter = new LogisticAddressAdapter(this, R.layout.logistic_item_address, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
    }

    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder entry does not query; any other selection, including
                // the automatic one made in handler case 18, starts a search.
                if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    search();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });
    }

    /**
     * 装载业务
     * GET business/getByPersonnelAndDept
     */
    public void loadBusiness() {
        // Asks for the businesses of the current department and user; the URL is the stored server
        // base plus the endpoint path.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // 1 * 60000 ms gives a one-minute connect timeout.
        pdest.setConnectTimeout(1 * 60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is ignored silently: no message is posted and the
                    // spinner keeps its old contents.
                    if (result == null || result.equals("")) {
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // The list is rebuilt from scratch each time, placeholder first, so
                            // repeated loads never duplicate entries.
                            list_bussiness.clear();
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            //再在这个json字符串中获取数组
                            JSONArray arr = JSON.parseArray(data);
                            JSONObject job;
                            // A null or empty array leaves only the placeholder, so the spinner
                            // shows just "请选择".
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    job = arr.getJSONObject(i);
                                    // Each element must carry ID, BusinessName and BusinessID;
                                    // they fill the item's id, display text and third field.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            //向主线程发送消息
                            myHandler.sendEmptyMessage(18);
                        } else {
                            // Error code "99999" means the login expired and leads to the re-login
                            // dialog (995); any other failure code shows the server message (994).
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadHouse:" prefix lets the 992 dialog show which request failed.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 查询
     */
    public void search() {
        // Posts a JSON body to address/queryPage and refills the address list from the reply.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "address/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        String data = "";
        // A request is sent only when a real business is selected; a null selection (for example
        // while the business list is still empty) or the placeholder shows the 999 dialog and
        // returns without any network call.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            JSONObject body = new JSONObject();
            body.put("BusinessID", String.valueOf(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode()));
            // Keyword is added only when the field has text, e.g.
            // {"BusinessID":"…","Keyword":"AB123"}; without it the body carries just BusinessID.
            if (!field_barcode.getText().toString().equals("")) {
                body.put("Keyword", field_barcode.getText().toString());
            }
            data = body.toJSONString();
        } else {
            errMsg = "请选择业务编码！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        pdest.setBodyContent(data);
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60000);
        // Always asks for page 1 with a page size of 2000; no further page is requested, so this
        // one reply is the whole list shown.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "2000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply leaves the list and the barcode field unchanged and
                    // shows nothing.
                    if (result == null || result.equals("")) {
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // listOrder is the list the adapter was built with, so it is emptied
                            // and refilled rather than replaced. If the data field fails to parse
                            // or parses to null, the copy throws before the old rows are touched,
                            // and the catch reports 993.
                            List<LogisticAddress> tmpList = new ArrayList<>(JSON.parseArray(data, LogisticAddress.class));
                            listOrder.clear();
                            listOrder.addAll(tmpList);
                            // Code 3 makes the handler refresh the list and clear the keyword
                            // field.
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "search:" prefix tells the 992 dialog which request failed.
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //验证
    public boolean validate() {
        return true;
    }

    /*
     * 定义一个Handler对象，用于处理子线程发送的消息
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes used by the requests: 3 list loaded, 18 businesses loaded, 991 cancelled, 992
            // connection error, 993 parse error, 994 server failure, 995 login expired, 999
            // validation message.
            switch (msg.what) {
                case 1:
                    // On confirm, the dialog is dismissed and the activity finishes.
                    new AlertDialog.Builder(ActivityLogisticAddress.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    // The keyword has already gone into the request body, so clearing it leaves
                    // the field empty for the next scan.
                    field_barcode.setText("");
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one business; that business
                    // is selected automatically, which fires onItemSelected and starts a search.
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case -300:
                    // Plays the sample loaded from R.raw.chongfusaomiao at full left and right
                    // volume, priority 1, no loop, normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityLogisticAddress.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityLogisticAddress.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // 991 之后还会显示 992 的对话框
                case 992:
                    new AlertDialog.Builder(ActivityLogisticAddress.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityLogisticAddress.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLogisticAddress.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityLogisticAddress.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            //跳转到登录界面
                            PopupUtil.jumpLoginActivity(ActivityLogisticAddress.this);
                        }
                    }).create().show();
                    break;
                case 997:
                    // 997 and 998 show errMsg as a toast instead of a dialog, short and long
                    // respectively.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityLogisticAddress.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }
}
