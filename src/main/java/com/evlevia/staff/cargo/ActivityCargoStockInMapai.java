/*
 * Runs a scanning screen that records cargo items into storage by pairing each scanned item code
 * with a scanned location code and posting the pair to a server. Three spinners (business, house,
 * source) are filled by asynchronous HTTP loads at startup. Choosing a house fetches the
 * prefix-and-length rules that tell location codes apart from item codes. Each Enter from the
 * barcode field either sets the location or, once validate() passes, starts savebarcode(). Network
 * callbacks never touch widgets directly: they store text in errMsg and post integer codes to
 * myHandler, which plays sounds, shows dialogs and adds saved rows to the list.
 */
package com.evlevia.staff.cargo;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.evlevia.staff.cargo.adapter.CargoStockInMpAdapter;
import com.evlevia.staff.cargo.model.ScanQRCodeInCargo;
import com.evlevia.staff.cargo.model.StockIn_Mapai;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity that keeps all screen state in its fields. The barcode listener, the spinners, the list
 * adapter and the handler all read and write these shared fields, so changing one of them affects
 * scanning, validation and the list together.
 */
public class ActivityCargoStockInMapai extends AppCompatActivity implements  View.OnClickListener {
    private final static String DEBUG_TAG = "StockInMapai";

    private EditText field_barcode;
    private TextView field_currentpcs, field_tagcode, field_containercode, field_qrtext;
    RadioGroup group_born;
    private Spinner spinner_bussiness, spinner_house, spinner_source;
    private PullToRefreshListView mPullRefreshListView;
    private ArrayAdapter<SpinnerItem> adapter_bussiness, adapter_house, adapter_source;
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_source = new ArrayList<SpinnerItem>();
    /**
     * Rows saved in this session, newest first. The list backs orderAdapter and is also the set
     * that validate() searches for repeated scans, so clearing it (as the reset button does) lets
     * earlier codes be scanned again.
     */
    private List<StockIn_Mapai> listOrder = new ArrayList<StockIn_Mapai>();
    private CargoStockInMpAdapter orderAdapter;
    /**
     * Text for the next dialog or toast. Writers assign it just before posting a handler code, but
     * the handler reads it only when the message is handled, so a later assignment in between
     * replaces the text shown.
     */
    public String errMsg;
    /**
     * Holds the server's "Message" value from the last successful save, which handler code 10
     * copies into the new row. It is reset to empty before every success check.
     */
    String BatchOnSuccess = "";
    /**
     * Set when savebarcode() starts and cleared by its callbacks. While it is true the key
     * listener drops item scans but still accepts location scans.
     */
    boolean uploading = false;
    JsonUtil jsonUtil;

    /**
     * Location-code rules for the selected house, replaced whenever loadPartNameRules() succeeds.
     * Until the first load the list is empty, so every scan is treated as an item code.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Last item code taken from a scan, after newlines are removed and the text is cut at the
     * first ';'.
     */
    String scanBarcode = "";

    /**
     * Shared player for all feedback sounds. The int fields below hold the sample IDs returned by
     * load() in initSoundPool() and stay 0 until that runs.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdBaocunChenggong = 0;
    int voiceIdYikuChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0;
    int voiceIdShiBai = 0;

    /**
     * Dispatcher on the thread that created the activity, keyed on msg.what. Callbacks and
     * validate() post codes here so that sounds, dialogs, counter updates and list changes all run
     * on that thread. Some codes are accepted with no action.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 3 follows a successful rules load and needs no UI work.
                case 3:
                case -999:
                    break;
                // savebarcode() posts -300 for a failure message that matches its second text
                // check; only a sound is played, with no dialog.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                    break;
                case 5:
                case 6:
                case 7:
                case 13:
                case 16:
                case 17:
                    break;
                // Code 10 is posted only after the server confirmed the save. The saved count is
                // read from preferences, incremented and written back, so it survives restarts and
                // only btn_reset zeroes it; for example, a stored 41 becomes 42 and is shown at
                // once.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_mp_currentpcs", 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_mp_currentpcs", tmpCurrentPcs, Context.MODE_WORLD_READABLE, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // The row is built from the widgets as they are when this message is handled,
                    // not from the request body, so it reflects the screen at that moment.
                    StockIn_Mapai mp = new StockIn_Mapai();
                    mp.setContainerCode(field_containercode.getText().toString());
                    mp.setQrText(field_qrtext.getText().toString());
                    mp.setTagCode(field_tagcode.getText().toString());
                    mp.setBatch(BatchOnSuccess);
                    mp.setUserID(SPUtil.getUserName(ActivityCargoStockInMapai.this));
                    // Product name is the business spinner's display text, and the house gives
                    // both its numeric ID and its text. Source is stored here by name, while
                    // savebarcode() sends its numeric ID.
                    mp.setProductName(spinner_bussiness.getSelectedItem().toString());
                    mp.setHouseID(((SpinnerItem) spinner_house.getSelectedItem()).getID());
                    mp.setHouseName(spinner_house.getSelectedItem().toString());
                    mp.setSource(spinner_source.getSelectedItem().toString());

                    // Any checked button other than rdo_born0, or no checked button at all, gives
                    // born 1.
                    if (group_born.getCheckedRadioButtonId() == R.id.rdo_born0) {
                        mp.setBorn(0);
                    } else {
                        mp.setBorn(1);
                    }

                    // Inserting at index 0 keeps the newest row at the top of the list.
                    listOrder.add(0, mp);
                    orderAdapter.notifyDataSetChanged();
                    // Clearing both item fields after a success means the next scan starts fresh.
                    // The location code stays, so many items can be stored against one location.
                    field_tagcode.setText("");
                    field_qrtext.setText("");
                    break;
                // Code 15 follows a house load. The list always starts with the placeholder, so a
                // size of 2 means exactly one real house; that house is chosen automatically,
                // which fires the house listener and loads its rules.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                // Code 18 follows a business load and restores the position saved by the business
                // listener if it still fits. For example, a stored 3 with five entries selects
                // index 3, while a stored 3 with three entries keeps the current selection.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(ActivityCargoStockInMapai.this.getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 19:
                    // Index 1 is the first real source because loadSource() always puts the
                    // placeholder at index 0.
                    adapter_source.notifyDataSetChanged();
                    //Default to the 1st source after load
                    if (list_source.size() > 1)
                        spinner_source.setSelection(1);
                    break;
                // Code 20 is posted when a failed save's message contains "1010". It plays the
                // voiceIdShiBai sample and shows errMsg in a dialog.
                case 20:
                    soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityCargoStockInMapai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Codes 990 to 994 differ only in the dialog title; each shows errMsg and closes
                // on its single button. In this class, 991 comes from a cancelled request, 992
                // from a network error, 993 from an exception while reading a reply, and 994 from
                // a reply that reports failure.
                case 990:
                    new AlertDialog.Builder(ActivityCargoStockInMapai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityCargoStockInMapai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityCargoStockInMapai.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityCargoStockInMapai.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityCargoStockInMapai.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Code 995 is posted when a reply carries an error code treated as an expired
                // login: "99999", plus "-502" for loadBusiness(). Pressing the dialog's button
                // opens the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityCargoStockInMapai.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityCargoStockInMapai.this);
                                }
                            }).create().show();
                    break;
                // 997 shows errMsg as a short toast and 998 as a long one; neither plays a sound.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // 999 is the validation path: validate() sets errMsg, plays its own sound and
                // posts this code, so the dialog shows errMsg as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityCargoStockInMapai.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cargo_activity_stockin_mapai);

        // The sound pool must exist before any scan plays a sample. initView() must also build the
        // adapters before the loads below, because the load callbacks notify those adapters
        // through the handler.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // The three loads run asynchronously and may finish in any order. loadHouse() also runs
        // again when a real business is chosen, so the house list can be filled more than once.
        loadBusiness();
        loadSource();
        loadHouse();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a pool of up to 15 concurrent streams on the music stream and loads each sample;
     * SoundPool.Builder needs API level 21 or later. Loading is asynchronous, so a sample played
     * before it has loaded may make no sound.
     */
    public void initSoundPool() {
        //创建一个SoundPool
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdShiBai = soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * 控件初始化
     */
    public void initView() {
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        // The count shown at start comes from preferences, so it continues from the previous
        // session until it is reset.
        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_mp_currentpcs", 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        field_tagcode = (TextView) findViewById(R.id.field_tagcode);
        field_qrtext = (TextView) findViewById(R.id.field_qrtext);
        field_containercode = (TextView) findViewById(R.id.field_containercode);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Each scan arrives as typed text followed by Enter. Only the key-down of Enter is handled
        // and the key-up is ignored, so each scan is processed once.
        field_barcode.setOnKeyListener(new EditText.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 自动模拟键盘输入
                    if ("".equals(field_barcode.getText().toString())) {
                        // Returning false on an empty field leaves Enter to normal handling and
                        // skips the field clear below.
                        return false;
                    }

                    // Newlines are removed before matching, so a trailing line break does not
                    // change the length compared against a rule.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;
                    // A scan counts as a location code when it starts with a rule's prefix and has
                    // exactly that rule's length. For a rule with prefix "K" and length 6,
                    // "K00123" matches but "K001234" does not. Every rule is checked, and each
                    // match writes the same text.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName = true;
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_containercode.setText(tmpboxno);
                        }
                    }

                    // Item scans are ignored while a save is in flight, so a second item scanned
                    // during an upload is lost, not queued.
                    if (!isPartName && !uploading) {
                        // The -1 limit does not change index 0: "A1B2;9;x" and "A1B2" both give
                        // "A1B2", and a code without ';' is kept whole.
                        tmpboxno = tmpboxno.split(";", -1)[0];//只取;前面的部分
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        scanBarcode = tmpboxno;
                        // Codes containing an upper-case R go to the tag field and all others to
                        // the QR field. Only that one field is overwritten, so the other field
                        // keeps its current text and is sent with this save too.
                        if (tmpboxno.contains("R"))
                            field_tagcode.setText(scanBarcode);
                        else
                            field_qrtext.setText(scanBarcode);
                        // savebarcode() runs only after validate() accepts the business, house,
                        // source and location and finds no repeated code.
                        if (validate()) {
                            savebarcode();
                        }
                    }
                    // The input is cleared after every handled Enter, whether the scan was a
                    // location, an item, a dropped scan or a rejected one. Returning true consumes
                    // the key.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        // The born choice is read twice: once when the request is built and again when handler
        // code 10 builds the row.
        group_born = (RadioGroup) findViewById(R.id.group_born);
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        initListview();
        initViewSpinner();
    }

    /**
     * Sets up the saved-rows list with pull-to-refresh disabled, so it behaves as a plain list.
     * The adapter wraps listOrder, so changes to that list appear after notifyDataSetChanged().
     */
    private void initListview() {
        // 列表初始化
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new CargoStockInMpAdapter(
                this, R.layout.cargo_item_stock_in_mapai,
                listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
    }

    /**
     * Binds each spinner to its own list. The lists start empty and are filled in place by the
     * load callbacks, which then notify the adapters through the handler.
     */
    private void initViewSpinner() {
        // 初始化spinner的内容
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(
                this, R.layout.cust_simple_spinner_item, this.list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Choosing a real business stores its position for the next start
                        // (restored by handler code 18) and reloads the house list. Picking the
                        // placeholder does neither.
                        if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                            SPUtil.saveConfig(ActivityCargoStockInMapai.this.getApplicationContext(), "Default_bussiness",
                                    position, Context.MODE_WORLD_READABLE, true);
                            loadHouse();//重新加载仓库列表
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(
                this, R.layout.cust_simple_spinner_item, this.list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Rules are fetched only for a real house. The placeholder or an empty
                        // entry leaves the current rules unchanged.
                        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择"))
                            loadPartNameRules();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_source = (Spinner) findViewById(R.id.spinner_source);
        adapter_source = new ArrayAdapter<SpinnerItem>(
                this, R.layout.cust_simple_spinner_item, this.list_source);
        adapter_source.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_source.setAdapter(adapter_source);
        spinner_source
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Choosing a source has no side effect; the selection is read only when
                        // validating and saving.
                        if (!spinner_source.getSelectedItem().toString().equals("") && !spinner_source.getSelectedItem().toString().equals("请选择")) {

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        spinner_source.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_source.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * Fetches the businesses with the stored token and app version as headers. On success the list
     * is rebuilt with the placeholder first and code 18 is posted; on failure errMsg is set and an
     * error code is posted.
     */
    public void loadBusiness() {
        //查询产品类型
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/GetListByDeptWithChild");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // DepartmentID is sent as an empty value.
        pdest.addQueryStringParameter("DepartmentID", "");

        pdest.setMultipart(false);// 有上传文件时使用multipart表单,否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000); // 60秒连接不上后超时
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            // 获得正确数据
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;

                    // jsonUtil decides success from the reply's envelope and extracts its data
                    // part, which is then parsed as an array of business objects.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item ID packs two values: ID times 10 plus IsUniqueCode, so
                                // ID 7 with IsUniqueCode 1 gives 71. A missing ID or IsUniqueCode
                                // makes the unboxing throw, which ends in code 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // "-502" and "99999" are handled as an expired login (995); any other code
                        // shows the load-failure dialog (994).
                        if ("-502".equals(errCode) || "99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);//加载失败
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 请求异常后的回调方法
                errMsg = "loadBusiness:" + ex.getMessage();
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
     * Loads the house list with the same request and reply pattern as loadBusiness(). Each house
     * keeps its ID as the item ID and its HouseCode as the code, which loadPartNameRules() later
     * sends.
     */
    public void loadHouse() {
        //查询仓库
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.setMultipart(false);// 有上传文件时使用multipart表单,否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000); // 60秒连接不上后超时
        // The time is logged at start and on success to measure how long the request takes.
        Log.d(DEBUG_TAG, "loadHouse--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            // 获得正确数据
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadHouse--success :  " + String.valueOf(System.currentTimeMillis()));
                try {
                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and refilled in place because adapter_house holds
                        // this same list object; code 15 then refreshes the spinner.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only "99999" counts as an expired login here.
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);//加载失败
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 请求异常后的回调方法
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
     * Posts a request for the product sources. Unlike the other loads, the reply body itself must
     * be a JSON array, with no success envelope.
     */
    public void loadSource() {
        //查询产品来源
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cargo/base/QueryAllProductSource");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.setMultipart(false);// 有上传文件时使用multipart表单,否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000); // 60秒连接不上后超时
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            // 获得正确数据
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    // A body that is not an array makes parseArray throw, ending in code 993. A
                    // null result falls to the else branch, which reads the body as an error
                    // envelope.
                    JSONArray arr = JSON.parseArray(result);
                    if (arr != null) {
                        list_source.clear();
                        // Each source uses its Source number as the item ID, which savebarcode()
                        // sends, and its SourceName as both the text and the code.
                        list_source.add(new SpinnerItem(-1, "请选择", "请选择"));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_source.add(new SpinnerItem(job.getInteger("Source"), job.getString("SourceName"), job.getString("SourceName")));
                            }
                        }
                        myHandler.sendEmptyMessage(19);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);//加载失败
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 请求异常后的回调方法
                errMsg = ex.getMessage();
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

    //获取载体编码类型
    public void loadPartNameRules() {
        // Fetches the location-code rules for the selected house's code and replaces
        // partCodeRules. The barcode listener uses these rules to tell location scans from item
        // scans.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Reads the house spinner at call time; the house listener calls this method only for a
        // non-placeholder selection.
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());

        pdest.setMultipart(false);// 有上传文件时使用multipart表单,否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000); // 60秒连接不上后超时
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            // 获得正确数据
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The old rules are cleared only after the reply reports success, so a
                        // failed request keeps the previous house's rules.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        // The data array maps directly onto ContainerCodeRule objects; a null
                        // result leaves the rule list empty.
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 请求异常后的回调方法
                errMsg = "loadPartNameRules:" + ex.getMessage();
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
     * Checks run in a fixed order and stop at the first failure. Business, house and source must
     * not be the placeholder, and a location must be scanned. Neither scanned code may match a row
     * already saved. A settings failure shows a dialog through code 999, while a repeat only plays
     * the voiceIdChongfusaomiao sample.
     */
    public boolean validate() {
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择业务！！";
            soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择仓库！！";
            soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (spinner_source.getSelectedItem() == null || spinner_source.getSelectedItem().toString().equals("") || spinner_source.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择产品来源！！";
            soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
            myHandler.sendEmptyMessage(999);
            return false;
        }


        if (field_containercode.getText().toString().equals("")) {
            soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
            errMsg = "请扫描库位";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_containercode.getText().toString().equals("")) {
            soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
            errMsg = "请扫描库位";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // Repeats are compared case-insensitively against every saved row, and an empty field is
        // skipped. For example, a saved tag "R12ab" rejects a new "R12AB".
        for (int i = 0; i < listOrder.size(); i++) {
            if (!field_qrtext.getText().toString().equals("") && listOrder.get(i).getQrText().equalsIgnoreCase(field_qrtext.getText().toString())) {
                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                return false;
            }

            if (!field_tagcode.getText().toString().equals("") && listOrder.get(i).getTagCode().equalsIgnoreCase(field_tagcode.getText().toString())) {
                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                return false;
            }
        }

        return true;
    }

    // 上传条码
    public void savebarcode() {
        // The flag is set first so that item scans arriving during the request are dropped by the
        // key listener; the callbacks clear it again.
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cargo/barcode/ScanQRCodeInCargo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The body carries the location, both item fields (one may be empty), the user name, the
        // business display text, and the house ID, source ID and born flag as strings.
        ScanQRCodeInCargo data = new ScanQRCodeInCargo();
        data.setContainerCode(field_containercode.getText().toString());
        data.setTagCode(field_tagcode.getText().toString());
        data.setQrText(field_qrtext.getText().toString());
        data.setUserID(SPUtil.getUserName(this));
        data.setBusinessName(spinner_bussiness.getSelectedItem().toString());
        data.setHouseID(String.valueOf(((SpinnerItem) spinner_house.getSelectedItem()).getID()));
        data.setSource(String.valueOf(((SpinnerItem) spinner_source.getSelectedItem()).getID()));
        if (group_born.getCheckedRadioButtonId() == R.id.rdo_born0) {
            data.setBorn("0");
        } else {
            data.setBorn("1");
        }

        // The object is serialized with fastjson and sent as a JSON request body.
        pdest.setBodyContent(JSONArray.toJSONString(data));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);// 有上传文件时使用multipart表单,否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000); // 60秒连接不上后超时
        Log.d(DEBUG_TAG, pdest.toString());

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            // 获得正确数据
            public void onSuccess(String result) {
                // Code 13 needs no UI action.
                myHandler.sendEmptyMessage(13);

                uploading = false;

                try {
                    if (result == null || result.equals(""))
                        return;

                    // The reply's boolean "Result" decides success. On success its "Message" is
                    // kept as the batch for the new row.
                    boolean info = jsonUtil.jsonReturnBoolean(result, "Result");
                    BatchOnSuccess = "";
                    if (info) {
                        BatchOnSuccess = jsonUtil.jsonReturnString(result, "Message");
                        myHandler.sendEmptyMessage(10);//保存成功
                    } else {
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        // Failure replies are sorted by their message text. A message containing
                        // "1010" gets the dedicated dialog (20), one matching the next check only
                        // plays a sound (-300), and any other plays the voiceIdShiBai sample and
                        // shows the failure dialog (994).
                        if (errMsg.contains("1010")) {
                            myHandler.sendEmptyMessage(20);
                        } else if (errMsg.contains("已经存在相同产品编码")) {
                            myHandler.sendEmptyMessage(-300);
                        } else {
                            soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // An exception while reading the reply plays the failure sample and shows code
                    // 993 with the exception text.
                    errMsg = esx.getMessage();
                    soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 请求异常后的回调方法
                errMsg = ex.getMessage();
                // Network errors and cancellations both post their dialog code, clear uploading
                // and play the failure sample.
                myHandler.sendEmptyMessage(992);

                uploading = false;

                myHandler.sendEmptyMessage(13);
                soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
                soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
            }

            @Override
            public void onFinished() {
                // onFinished runs after every outcome, so uploading is reset even when onSuccess
                // returned early on an empty body.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Shows the given text as a short toast.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only btn_reset is handled. It zeroes the stored and shown count, empties the saved rows and
     * clears the location, so the next item needs a new location scan. Spinners and rules are
     * kept.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset:
                SPUtil.saveConfig(getApplicationContext(), "stockin_mp_currentpcs", 0, Context.MODE_WORLD_READABLE, true);
                field_currentpcs.setText(String.valueOf("0"));
                listOrder.clear();
                field_containercode.setText("");
                orderAdapter.notifyDataSetChanged();
                break;
        }
    }
}
