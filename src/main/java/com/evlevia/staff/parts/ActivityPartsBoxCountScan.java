/*
 * Queries parts collection records for a date range, an optional scanned keyword and an optional
 * business, then lists them and opens a detail screen for a tapped row. onCreate loads sounds,
 * builds the views, then fetches the business list for the spinner. search() reads its filters
 * straight from the two date labels, the barcode field and the spinner, posts them as JSON, and
 * refills listOrder in place. Each network callback only writes shared fields (listOrder,
 * list_bussiness, errMsg) and posts a numbered message. myHandler reads those fields back to
 * refresh adapters or show toasts and dialogs.
 */
package com.evlevia.staff.parts;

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
import com.evlevia.staff.parts.adapter.CountScanAdapter;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.subawb.model.SubawbQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsBoxCountScan extends AppCompatActivity implements View.OnClickListener {

    Button btn_search;
    EditText field_barcode;
    TextView txt_sdate, txt_edate;
    private LinearLayout Lay_number;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list of the business spinner adapter. loadBusiness rebuilds it with the placeholder
     * at index 0, and message 18 tells the adapter to redraw.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private CountScanAdapter orderAdapter;
    private static final String TAG = "ThirdPartCollect";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Shared by the list adapter and the row click handler. It is only cleared and refilled, never
     * reassigned, so the adapter keeps pointing at the same list object.
     */
    private List<Subawb> listOrder = new ArrayList<Subawb>();

    /**
     * Reads the success flag, data, error code and message out of each server response envelope.
     */
    JsonUtil jsonUtil;
    /**
     * Set by a network callback just before it posts an error message; myHandler reads it only
     * when that message is handled, so a later failure can overwrite it first.
     */
    public String errMsg;

    /**
     * Created in initSoundPool; the int fields below hold the sample IDs that load() returned for
     * each raw resource.
     */
    SoundPool soundPool;
    //--------声音开始------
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
    //--------声音结束------

    public int printer_lbl = 0;

    /**
     * Builds a pool of up to 15 concurrent streams on the music stream and loads every raw sound.
     * load() returns IDs at once but decodes in the background, so a sample plays only after its
     * own load has finished.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }


    /**
     * initView must run before loadBusiness because message 18 uses adapter_bussiness and
     * spinner_bussiness. jsonUtil must exist before any callback parses a response.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.parts_activity_box_countscan);

        initSoundPool();
        jsonUtil = new JsonUtil();

        initView();

        loadBusiness();
    }


    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to one day before today and the end date to today. Both use the
        // yy年MM月dd日 pattern, which search() and the date picker parse back out of the label text.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // A scanner that ends its input with Enter triggers a search on key-down. Key-up and other
        // keys return false so normal handling goes on.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field, Enter is not consumed and no request is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // Strips newline characters from the input and writes the text back,
                        // because search() reads its keyword from the field and not from this
                        // local.
                        String scanbarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        field_barcode.setText(scanbarcode);
                        search();
                    }
                    // Consuming the event keeps the default Enter handling from acting on the
                    // field after the search has started.
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan that returns the index of the first element equal to cn, or -1 if none matches.
     * For example, ["A","B","B"] with "B" gives 1.
     */
    public int getArrayPostion(List<String> list, String cn) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(cn)) {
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
     * Pull gestures are disabled, so the list only changes when search() refills listOrder and
     * message 3 notifies the adapter.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new CountScanAdapter(this, R.layout.parts_item_count_scan, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityPartsBoxCountScan.this, ActivityPartsBoxCountScanDetail.class);
                // The code treats position as one past the index in listOrder. Tapping the first
                // record arrives as position 1 and opens the detail screen for listOrder.get(0).
                intent.putExtra("Awbno", listOrder.get(position - 1).getAwbno());
                startActivity(intent);
            }
        });
    }

    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // ArrayAdapter shows each SpinnerItem through its toString(). search() compares that same
        // toString() with the placeholder label to decide whether a business was picked.
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {

                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * GET request carrying the user token and app version as headers, with department and
     * personnel IDs from SPUtil as query parameters, and a 60-second connect timeout. Results go
     * only into list_bussiness and are shown after message 18.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback without posting any message, so the
                    // spinner keeps its previous contents.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean issusc = jsonUtil.jsonReturnSuccess(result);
                    if (issusc == true) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing first keeps repeated loads from stacking duplicates. The
                        // placeholder added next always sits at index 0 with id -1 and an empty
                        // code.
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // One item per array element, built from ID, BusinessName and
                                // BusinessID. An element without ID makes intValue() throw, and
                                // the catch below turns that into message 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID").intValue(), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // The list is changed here but the adapter is notified through the handler
                        // in case 18.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 goes to message 995, which offers a jump to the login
                        // screen. Any other failure code goes to 994 with the server's message.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix marks which request failed in the 992 dialog.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Cancellation is reported through message 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void loadHouse() {
    }

    /**
     * Builds a SubawbQuery from the current screen state and posts it. On success listOrder is
     * replaced and message 3 refreshes the list and clears the barcode field for the next scan.
     */
    public void search() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "parts/queryPageCollect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        SubawbQuery query = new SubawbQuery();
        // Parses the label with the display pattern, then reformats it as the start of that day.
        // The end date on the next line gets 23:59:59, so records from the whole last day are
        // included.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDelflag("0");
        // The raw field text is sent as the keyword, so pressing the search button with an empty
        // field sends an empty keyword.
        query.setKeyword(field_barcode.getText().toString());
        // The business filter is set only when a non-empty item other than the placeholder is
        // selected. It sends that item's code, which loadBusiness filled from BusinessID.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("")) {
            String businessName = spinner_bussiness.getSelectedItem().toString();
            if (!businessName.equals("请选择")) {
                query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
            }
        }

        // The query object is serialized as the JSON request body. The static toJSONString is
        // reached through JSONArray.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        // Only page 1 with a page size of 100 is requested, and no further pages are fetched here.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean issusc = jsonUtil.jsonReturnSuccess(result);
                    if (issusc == true) {
                        String data = jsonUtil.jsonReturnData(result);
                        // A null parse result still clears the list, so the screen then shows no
                        // rows.
                        List<Subawb> tmpList = JSON.parseArray(data, Subawb.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // Posts the refresh to the handler after listOrder has been fully
                        // refilled.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Uses the same error routing as loadBusiness: 99999 goes to the login
                        // dialog and other codes go to 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix marks which request failed in the 992 dialog.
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

    /**
     * Shared by both date labels. It remembers the tapped label in textView_for_picker so
     * onDateSet writes the picked date back into that same label, and it seeds the picker from the
     * label's current text.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsBoxCountScan.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Scratch state shared between the click listener and Datelistener. textView_for_picker is the
     * label that was tapped last.
     */
    private int year, month, day;
    TextView textView_for_picker;
    /**
     * Runs when the picker dialog is confirmed and overwrites the stored year, month and day
     * before rewriting the label.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // DatePicker reports months from 0, so one is added before display. A picked month of
            // 0 is shown as 1.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    public boolean validate() {

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Error dialog whose only button also closes this activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityPartsBoxCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
    }

    /**
     * Short toast built with the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created with no Looper argument, so it handles messages on the thread that built the
     * activity. Each case reads fields such as errMsg and listOrder at handling time.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays one sample at full left and right volume, with no loop and at normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Success dialog whose button closes this activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsBoxCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                // The adapter already holds listOrder, so notifying it is enough. The barcode
                // field is emptied so the next scan does not append to the old keyword.
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // If the list holds the placeholder plus exactly one business, that business is
                // selected automatically. For example, size 2 selects index 1.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                // 998 shows errMsg as a long toast, and 997 below shows it as a short one.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Uses errMsg as both the title and the message. Dismissing leaves the activity
                // open.
                case 999:
                    new AlertDialog.Builder(ActivityPartsBoxCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsBoxCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsBoxCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    // falls through
                case 992:
                    new AlertDialog.Builder(ActivityPartsBoxCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Reached when a response could not be parsed.
                case 993:
                    new AlertDialog.Builder(ActivityPartsBoxCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Reached when the server reports a failure with any code other than 99999.
                case 994:
                    new AlertDialog.Builder(ActivityPartsBoxCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Dismissing this dialog opens the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPartsBoxCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsBoxCountScan.this);
                                        }
                                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Only the search button is handled here; clicks from any other view ID are ignored.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_search:
                search();
                break;
            default:
                break;
        }
    }
}
