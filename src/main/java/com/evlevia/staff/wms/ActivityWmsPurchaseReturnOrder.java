/*
 * Lists purchase return orders for one warehouse over a date range and opens a detail screen for
 * the order tapped. onCreate loads the sounds, wires the views, then requests the warehouses of
 * the current department. That reply refills list_house and posts message 15 to myHandler, which
 * refreshes the spinner. The search button posts a query built from the chosen warehouse, the two
 * date labels and the status radio group, and the reply replaces the contents of listOrder in
 * place. Failures store text in errMsg and then post a numeric code, and myHandler picks the
 * dialog or toast from that code.
 */
package com.evlevia.staff.wms;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.evlevia.staff.wms.adapter.PurchaseReturnOrderAdapter;
import com.evlevia.staff.wms.model.PurchaseReturnOrder;
import com.evlevia.staff.wms.model.PurchaseReturnOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWmsPurchaseReturnOrder extends AppCompatActivity implements android.view.View.OnClickListener {
    private static final String TAG = "WHMoveOrder";
    List<String> partCodeRules = new ArrayList<String>();
    private ArrayAdapter<SpinnerItem> adapter_house;
    private Spinner spinner_house;
    /**
     * Backing list of adapter_house, so it is cleared and refilled in place rather than replaced.
     * After a successful load, index 0 is always the "请选择" placeholder.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private PurchaseReturnOrderAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list handed to orderAdapter; search clears and refills this same instance so the
     * adapter keeps seeing it.
     */
    private List<PurchaseReturnOrder> listOrder = new ArrayList<PurchaseReturnOrder>();
    JsonUtil jsonUtil;
    Button btn_search;
    RadioGroup group_status;
    TextView txt_sdate;
    TextView txt_edate;
    /**
     * Shared message slot: each failure path writes it before posting a code, and the handler
     * reads it when it builds the dialog or toast.
     */
    public String errMsg;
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
     * Order matters: jsonUtil must exist before loadHouse, because its callback parses with it.
     * initView must run first too, since message 15 touches adapter_house and spinner_house.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wms_activity_purchasereturn_order);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadHouse();
    }

    //初始化出声池
    public void initSoundPool() {
        // Allows up to 15 sounds at once on the legacy music stream, so playback follows the media
        // volume.
        SoundPool.Builder builder = new SoundPool.Builder();    //通过当前build（类似于SoundPoll的建造者一样的）build一个SoundPool
        builder.setMaxStreams(15);  //设置最大同时播放流数
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();    //音频属性Builder类
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC); //设置AudioManager.STREAM_MUSIC流
        builder.setAudioAttributes(attrBuilder.build());    //设置音频属性
        soundPool = builder.build();

        // 加载声音资源 ，1是优先级
        voiceIdChenggong=soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep=soundPool.load(this, R.raw.beep, 1);
        voiceIdDing=soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2, 1);

        scancontainercode=soundPool.load(this, R.raw.scancontainercode, 1);

        voicebaofeijian=soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai =soundPool.load(this, R.raw.shibai, 1);


        //监听是否加载完成
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });

    }


    /**
     * Besides the back button and search button, sets both date labels and builds the order list
     * and the warehouse spinner.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                finish();
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        txt_edate = (TextView) this.findViewById(R.id.txt_edate);

        // The start label defaults to three days before today and the end label to today, in
        // yy年MM月dd日 form. search and the date listener parse the text back with that same pattern,
        // so the pattern must match everywhere.
        txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -3), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) this.findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        initListview();
        initViewSpinner();
    }

    /**
     * Pull-to-refresh is disabled, so the list only changes when search runs.
     */
    private void initListview() {
        // 初始化ListView控件
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // 不允许上下拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new PurchaseReturnOrderAdapter(this, R.layout.wms_item_purchasereturnorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number is read from the row's rendered field_orderno text, not looked
                // up in listOrder by position.
                TextView p = (TextView) view.findViewById(R.id.field_orderno);

                Intent intent = new Intent();
                intent.setClass(ActivityWmsPurchaseReturnOrder.this, ActivityWmsPurchaseReturnOrderDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1; onActivityResult only calls super, so the list is not reloaded
                // when the detail screen returns.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) this.findViewById(R.id.spinner_house);

        // ArrayAdapter shows each SpinnerItem through its toString, and the placeholder check in
        // search compares that same text with "请选择".
        adapter_house = new ArrayAdapter<SpinnerItem>(ActivityWmsPurchaseReturnOrder.this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        // 绑定 Spinner 的监听器
        spinner_house.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
                // Nothing happens when a real warehouse is chosen; the selection is only read
                // later, in search.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (!spinner_house.getSelectedItem().toString().equals("请选择")) {

                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_house.setOnTouchListener(new android.view.View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent mymotionEvent) {
                // Returning false leaves the touch to the spinner's own handling.
                return false;
            }
        });

        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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

    /**
     * GET with the token and app_version headers and the current department as DepartmentID. On
     * success it fills the spinner list; any failure ends in one of the codes 991 to 995.
     */
    public void loadHouse() {
        RequestParams pdest = null;

        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);// 有上传文件时使用multipart表单,否则上传原始文件流.

        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply returns with no message, leaving the spinner as it was.
                    if ((result == null) || (result.equals("")))
                        return;

                    boolean blnReturnSuccess = jsonUtil.jsonReturnSuccess(result);

                    if (blnReturnSuccess == true) {
                        String resdatas = jsonUtil.jsonReturnData(result);

                        // Clears and re-adds the placeholder first, so repeated loads never stack
                        // entries. Each array element then supplies ID, HouseName and HouseCode,
                        // and the code is what search sends.
                        list_house.clear();
                        // 添加一行"请选择"提示项
                        list_house.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(resdatas);

                        SpinnerItem objspi = null;
                        JSONObject job = null;
                        if ((arr != null) && (arr.size() > 0)) {
                            for (int i = 0; i < arr.size(); i++) {
                                job = arr.getJSONObject(i);

                                objspi = new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode"));
                                list_house.add(objspi);
                            }

                        }
                        // The spinner is refreshed through the handler rather than here.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error code "99999" leads to the login-timeout dialog (995); any other
                        // server error shows 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing, such as malformed JSON, is shown as 993 with
                    // the exception text.
                    errMsg = esx.getMessage();

                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with the method name so the 992 dialog shows
                // which request failed.
                errMsg = "loadHouse:" + ex.getMessage();

                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts the query as a JSON body, asking for page 1 with page size 100, so at most the first
     * 100 matches come back. A placeholder or empty selection stops here with message 999 before
     * any request is sent.
     */
    public void search() {
        RequestParams pdest = null;

        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/purchasereturnorder/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        PurchaseReturnOrderQuery query = new PurchaseReturnOrderQuery();
        // Only records whose delflag is "0" are requested.
        query.setDelflag("0");

        if ((spinner_house.getSelectedItem() == null) || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请选择仓库";
            myHandler.sendEmptyMessage(999);
            return;
        } else {
            // The cast holds because list_house only ever contains SpinnerItem objects, and the
            // placeholder was excluded just above.
            SpinnerItem si = (SpinnerItem) spinner_house.getSelectedItem();
            query.setHouseCode(si.getCode());
            // Turns the labels into an inclusive range: the start day from 00:00:00 and the end
            // day up to 23:59:59. So choosing the same day for both labels covers that whole day.
            query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
            query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        }

        // Status mapping: rdo_status_2 sends "1,2", rdo_status_4 sends "3,4", and any other
        // checked button sends an empty string.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            pdest.addBodyParameter("Status", "1,2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_4) {
            pdest.addBodyParameter("Status", "3,4");
        } else {
            pdest.addBodyParameter("Status", "");
        }

        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);// 有上传文件时使用multipart表单,否则上传原始文件流.

        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ((result == null) || (result.equals("")))
                        return;

                    boolean blnReturnSuccess = jsonUtil.jsonReturnSuccess(result);

                    if (blnReturnSuccess == true) {
                        String resdatas = jsonUtil.jsonReturnData(result);

                        // The list is emptied and shown empty before parsing. If parsing then
                        // throws, the screen stays empty and the 993 dialog explains why.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<PurchaseReturnOrder> tmpList = JSON.parseArray(resdatas, PurchaseReturnOrder.class);
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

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
                errMsg = "search:" + ex.getMessage();

                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Same warehouse check as search but with its own message; returns false after posting 999.
     */
    public boolean validate() {
        if ((spinner_house.getSelectedItem() == null) || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);

            return false;
        }

        return true;
    }

    /**
     * year, month and day are shared by the two date listeners below. The click handler fills them
     * from the label and onDateSet overwrites them with the picked date.
     */
    private int year;
    private int month;
    private int day;
    TextView textView_for_picker;
    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        public void onClick(View v) {
            // Remembers which of the two labels was tapped, so the single Datelistener writes the
            // picked date back to that label.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(
                    ActivityWmsPurchaseReturnOrder.this,
                    Datelistener,
                    year, month, day).show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        // 选定日期后，更新日期显示
        private void updateDate() {
            // onDateSet gives a zero-based month, so 1 is added; picking May arrives as 4 and is
            // shown as 5月. The year is written in full and the month is not zero-padded.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final Handler myHandler = new Handler() {

        // Dispatches on msg.what: 1 and 4 report a save, 990 to 995 and 999 show error dialogs
        // using errMsg, 10 and 15 refresh the spinner, -300 plays a sound, and 997 and 998 show
        // toasts.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Code 1 closes this screen once the user confirms.
                    new android.app.AlertDialog.Builder(ActivityWmsPurchaseReturnOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                case 990:
                    new android.app.AlertDialog.Builder(ActivityWmsPurchaseReturnOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 991:
                    new android.app.AlertDialog.Builder(ActivityWmsPurchaseReturnOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 992:
                    new android.app.AlertDialog.Builder(ActivityWmsPurchaseReturnOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 993:
                    new android.app.AlertDialog.Builder(ActivityWmsPurchaseReturnOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 994:
                    new android.app.AlertDialog.Builder(ActivityWmsPurchaseReturnOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 995:
                    new android.app.AlertDialog.Builder(ActivityWmsPurchaseReturnOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // After dismissing, the user is sent to the login screen
                                    // through PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityWmsPurchaseReturnOrder.this);
                                }
                            }).create().show();
                    break;

                case 10:
                case 15:
                    //更新下拉框
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one warehouse, so that
                    // warehouse at index 1 is selected automatically.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case -300:

                    //再次扫码
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);

                    break;

                case 999:
                    // errMsg serves as both the title and the message of this dialog.
                    new android.app.AlertDialog.Builder(ActivityWmsPurchaseReturnOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 997:

                    // 997 shows a short toast and 998 a long one, both with errMsg.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 998:

                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Unlike the handler dialogs, this one closes the activity after OK, and it appends the return
     * hint to the given text.
     */
    private void MessageBoxShow(String title, String err) {
        new android.app.AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();

    }

    /**
     * Short toast on the application context; case 4 of the handler uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only btn_search is registered with this listener; any other ID falls through the switch and
     * nothing happens.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }
}
