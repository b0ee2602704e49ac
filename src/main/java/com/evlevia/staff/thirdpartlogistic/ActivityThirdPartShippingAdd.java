/*
 * Lets staff create a third-party shipping record from a form and, once the server accepts it,
 * opens the scan screen for the new shipping ID. onCreate prepares sounds and binds the views and
 * spinners, then fetches freight companies and pick lines over HTTP. Picking a line copies its
 * origin, destination and receiving company into the form. Saving runs CheckData, builds a
 * ShippingAdd from the form and posts it as JSON, guarded by the uploading and saved flags. Each
 * request callback reports trouble by setting the shared errMsg and sending a numeric code to
 * myHandler, which shows a toast or a dialog, or sends the user to log in.
 */
package com.evlevia.staff.thirdpartlogistic;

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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.base.ActivityFreightCompanyAdd;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.thirdpartlogistic.model.PickLine;
import com.evlevia.staff.thirdpartlogistic.model.Shipping;
import com.evlevia.staff.thirdpartlogistic.model.ShippingAdd;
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

/**
 * The activity is its own click listener, and onClick only reacts to btn_save. The back button
 * gets its own listener in initView.
 */
public class ActivityThirdPartShippingAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "ShipppingAdd";
    EditText field_orderno;
    TextView field_fcity;
    TextView field_fdest;
    TextView field_awbnodate;
    EditText field_driver;
    EditText field_dphone;
    EditText field_carnumber;
    TextView field_receivecompanycode;
    TextView field_receivecompany;
    RadioGroup group_action_money;
    private Spinner spinner_dtype;
    private Spinner spinner_pickline;
    private Spinner spinner_freightcompany;
    private ArrayAdapter<SpinnerItem> adapter_pickline;
    private ArrayAdapter<SpinnerItem> adapter_freightcompany;
    private List<SpinnerItem> list_freightcompany = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_pickline = new ArrayList<SpinnerItem>();
    /**
     * Holds the parsed pick lines in server order. list_pickline holds the placeholder at position
     * 0 and then one SpinnerItem per line, whose code is that line's LineID, so showPickline can
     * find the PickLine for a spinner choice by LineID.
     */
    public List<PickLine> pickline_data = new ArrayList<PickLine>();
    SoundPool soundPool;
    JsonUtil jsonUtil;
    /**
     * The date-field click listener and Datelistener share textView_for_picker and year, month and
     * day. The click sets them before the dialog opens, and the dialog writes the picked date back
     * into that same view.
     */
    TextView textView_for_picker;
    private int year;
    private int month;
    private int day;
    /**
     * Each sample ID comes from soundPool.load in initSoundPool and is 0 before that runs. The IDs
     * are passed to soundPool.play elsewhere in this class.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshibai = 0;
    int voiceIdQingxuanze = 0;
    int voiceIdQingqueren = 0;
    /**
     * One ShippingAdd instance is reused: each Save call sets every field it sends before
     * serialising, so values from an earlier attempt are overwritten.
     */
    ShippingAdd shippingAdd = new ShippingAdd();
    /** A save is on its way, or the shipping is saved: save posts nothing more. */
    Boolean uploading = false, saved = false;

    /**
     * Each callback writes errMsg just before it sends a code to myHandler. The handler reads the
     * field only when it runs, so it shows whatever text was assigned last.
     */
    public String errMsg;
    /**
     * Filled from the result of the company-add screen. While outComany is non-empty,
     * loadFreightcompany puts a company entry at position 0 of the freight-company list instead of
     * the placeholder.
     */
    public String outComany;
    public String outComanyName;

    /**
     * Opens a DatePickerDialog seeded with the date currently shown in the tapped view, so the
     * dialog starts on the date already in the field.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            textView_for_picker = (TextView) view;
            // The field text is parsed with the same yy年MM月dd日 pattern that initView uses to write
            // today's date. Each part is extracted from that parsed value separately.
            year = com.evlevia.staff.util.DateUtil.getYear(com.evlevia.staff.util.DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = com.evlevia.staff.util.DateUtil.getMonth(com.evlevia.staff.util.DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = com.evlevia.staff.util.DateUtil.getDay(com.evlevia.staff.util.DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityThirdPartShippingAdd.this, Datelistener, year, month, day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // DatePickerDialog reports monthOfYear zero-based, and updateDate adds one only when
            // it writes the text.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // Writes the four-digit year and the month and day without zero padding; for example,
            // a monthOfYear of 2 with dayOfMonth 5 gives …年3月5日.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    /**
     * A single handler is created with the activity and turns numeric codes into feedback. The
     * callbacks set errMsg first and then send the code, and no arguments travel with the message
     * itself.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by Save when the server rejects the shipping. It plays the voiceIdshibai
                // sample and shows errMsg in a dialog that the button only dismisses.
                case 990:
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityThirdPartShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:

                    new AlertDialog.Builder(ActivityThirdPartShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                case 992:
                    new AlertDialog.Builder(ActivityThirdPartShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                // 993 is sent when a callback throws while reading a server reply. 994 is sent
                // when a load request gets an error reply that is not a login code.
                case 993:
                    new AlertDialog.Builder(ActivityThirdPartShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 994:
                    new AlertDialog.Builder(ActivityThirdPartShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                // Sent when a reply's error code is -502 or 99999. The dialog shows fixed text
                // instead of errMsg, and confirming it calls PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityThirdPartShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    PopupUtil.jumpLoginActivity(ActivityThirdPartShippingAdd.this);
                                }
                            }).create().show();

                    break;
                // 997 and 998 show errMsg as a toast, short and long respectively, with no dialog.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();

                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();

                    break;
                // CheckData uses this code for its validation failures. The dialog shows errMsg as
                // both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityThirdPartShippingAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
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

    /**
     * The order matters. initView creates the spinner adapters before loadFreightcompany and
     * loadPickline start, and their reply callbacks call notifyDataSetChanged on those adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_shipping_add);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        loadFreightcompany();
        loadPickline();
    }

    /**
     * Binds the form widgets and wires the back button to finish. It then sets the title to
     * include the current department name from SPUtil.
     */
    public void initView() {

        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("发运开单(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        group_action_money = (RadioGroup) findViewById(R.id.group_action_money);
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        field_orderno = (EditText) findViewById(R.id.field_orderno);
        field_fcity = (TextView) findViewById(R.id.field_fcity);
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_driver = (EditText) findViewById(R.id.field_driver);
        field_dphone = (EditText) findViewById(R.id.field_dphone);
        field_carnumber = (EditText) findViewById(R.id.field_carnumber);
        spinner_dtype = (Spinner) findViewById(R.id.spinner_dtype);
        field_receivecompany = (TextView) findViewById(R.id.field_receivecompany);
        field_receivecompanycode = (TextView) findViewById(R.id.field_receivecompanycode);
        spinner_freightcompany = (Spinner) findViewById(R.id.spinner_freightcompany);
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_awbnodate = (TextView) findViewById(R.id.field_awbnodate);
        // Defaults the waybill date to today in the yy年MM月dd日 pattern. The date listener and Save
        // both parse this text back using the same pattern.
        field_awbnodate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));

        field_awbnodate.setOnClickListener(listener_date_range);

        initViewSpinner();
    }

    /**
     * Sets up the three spinners. The pick-line and freight-company spinners get adapters built
     * directly on list_pickline and list_freightcompany, so the loaders only need to refill those
     * lists and notify.
     */
    private void initViewSpinner() {

        spinner_dtype = (Spinner) findViewById(R.id.spinner_dtype);
        spinner_dtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reloads freight companies only for an entry other than the first. Choosing
                // position 0 leaves the current company list as it is.
                if (position != 0) {
                    spinner_dtype.setEnabled(false);
                    loadFreightcompany();
                    spinner_dtype.setEnabled(true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_dtype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        spinner_pickline = (Spinner) findViewById(R.id.spinner_pickline);
        adapter_pickline = new ArrayAdapter<SpinnerItem>(ActivityThirdPartShippingAdd.this,
                R.layout.cust_simple_spinner_item, list_pickline);
        //第三步：为适配器设置下拉列表下拉时的菜单样式。
        adapter_pickline.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //第四步：将适配器添加到下拉列表上
        spinner_pickline.setAdapter(adapter_pickline);
        //第五步：为下拉列表设置各种事件的响应，这个事响应菜单被选中
        spinner_pickline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the empty-text and placeholder entries, so choosing the placeholder leaves
                // the previously copied origin, destination and receiving-company fields
                // untouched.
                if (!spinner_pickline.getSelectedItem().toString().equals("")
                        && !spinner_pickline.getSelectedItem().toString().equals("请选择")) {
                    showPickline();
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //设置Spinner
        spinner_pickline.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });


        //获得焦点监听
        spinner_pickline.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_freightcompany = (Spinner) findViewById(R.id.spinner_freightcompany);
        adapter_freightcompany = new ArrayAdapter<SpinnerItem>(ActivityThirdPartShippingAdd.this,
                R.layout.cust_simple_spinner_item, list_freightcompany);
        //第三步：为适配器设置下拉列表下拉时的菜单样式。
        adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //第四步：将适配器添加到下拉列表上
        spinner_freightcompany.setAdapter(adapter_freightcompany);
        //第五步：为下拉列表设置各种事件的响应，这个事响应菜单被选中
        spinner_freightcompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //设置Spinner
        spinner_freightcompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });


        //获得焦点监听
        spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Linear search that returns the index of the first element equal to str, or -1 when none
     * matches or the list is empty.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            }
        }
        return -1;
    }


    public void clearData() {
    }

    public void showData() {
    }

    /**
     * Finds the PickLine whose LineID equals the selected item's code and copies four of its
     * values into the form. The loop does not stop at the first match, so with duplicate LineIDs
     * the last one wins.
     */
    public void showPickline() {
        for (PickLine obj : pickline_data) {
            if (obj.getLineID().equals(((SpinnerItem) spinner_pickline.getSelectedItem()).getCode())) {
                field_fcity.setText(obj.getFcity());
                field_fdest.setText(obj.getTcity());
                field_receivecompany.setText(obj.getReceiveCompany());
                field_receivecompanycode.setText(obj.getReceiveCompanyCode());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the company-add screen's reply counts: request 1000, which Addfreightcompany uses,
        // together with result 1001. The reply must carry fdest and outComany extras. Both
        // outComany and outComanyName get the same string, and the freight-company list is then
        // reloaded so that entry appears at position 0.
        if (requestCode == 1000 && resultCode == 1001) {
            //目的站
            field_fdest.setText(data.getStringExtra("fdest"));
            outComany = data.getStringExtra("outComany");
            outComanyName = outComany;
            loadFreightcompany();
        }
    }


    /**
     * GETs the freight companies for a department and rebuilds list_freightcompany. Position 0
     * gets either the returned company or the placeholder, followed by one entry per returned
     * record holding its ID, Name and Code. An empty or null reply body returns early and leaves
     * the list unchanged.
     */
    public void loadFreightcompany() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "freightcompany/getSelectByDepartment");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("DepartmentID",
                ""
        );
        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject objdata = JSON.parseObject(result);

                        // The list is cleared only after a successful reply, so a failed request
                        // keeps the companies from the previous load on screen.
                        list_freightcompany.clear();
                        if (outComany != null && outComany.length() > 0) {
                            list_freightcompany.add(new SpinnerItem(-1,
                                    outComanyName,
                                    outComany));
                        } else {
                            list_freightcompany.add(new SpinnerItem(-1, "请选择", ""));
                        }
                        JSONArray jsonArray = objdata.getJSONArray("data");
                        // If the reply's data array is empty, only the position-0 entry remains,
                        // so CheckData rejects the form unless an added company fills that slot.
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                list_freightcompany.add(new SpinnerItem(
                                        job.getInteger("ID"),
                                        job.getString("Name"),
                                        job.getString("Code")
                                ));
                            }
                        }
                        adapter_freightcompany.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // A code of -502 or 99999 goes to the login dialog (995). Any other
                        // failure code shows the server message under code 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Catches parse failures and also a missing data array. The exception text
                    // goes to the 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network or HTTP failure reaches the 992 dialog with a prefix naming the
                // loader.
                errMsg = "loadFreightcompany:" + ex.getMessage();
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
     * POSTs a JSON filter with the current department ID and Delflag 0 and rebuilds the pick-line
     * spinner from the reply's data. Only one page is asked for, so at most the first 1000 lines
     * the server returns for that page can appear.
     */
    public void loadPickline() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "pickline/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        String DepartmentID = SPUtil.getCurrDept(this);
        // The body is built by string concatenation, so the department ID from SPUtil is inserted
        // as-is between the quotes.
        pdest.setBodyContent("{"
                + "\"DepartmentID\":\"" + DepartmentID + "\","
                + "\"Delflag\":\"0\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {

                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        JSONObject objdata = JSON.parseObject(result);

                        list_pickline.clear();
                        list_pickline.add(new SpinnerItem(-1, "请选择", ""));
                        objdata.getJSONArray("data");

                        // Replaces pickline_data with the parsed list. If parsing yields null, the
                        // spinner keeps only the placeholder, and showPickline then has nothing to
                        // match.
                        pickline_data = JSON.parseArray(data, PickLine.class);
                        if (pickline_data != null) {
                            for (int i = 0; i < pickline_data.size(); i++) {
                                // The SpinnerItem number is the list index, and its code is the
                                // LineID that showPickline later compares against.
                                list_pickline.add(new SpinnerItem(i, pickline_data.get(i).getLineName(), pickline_data.get(i).getLineID()));
                            }
                        }

                        adapter_pickline.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
                errMsg = "loadFreightcompany:" + ex.getMessage();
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
     * Builds a SoundPool with up to 15 simultaneous streams on the music stream type and loads
     * eleven raw clips. SoundPool loads clips asynchronously, so a play call made before a clip
     * finishes loading may produce no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();


        // Each load uses priority 1. Every later play call passes volume 1 on both channels,
        // priority 1, loop 0 so the clip plays once, and rate 1.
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

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // The save is started only when no request is in flight and no shipping has been
                // saved yet from this screen, and only if validation passes. After a success,
                // returning from the scan screen leaves the button inactive.
                if (!uploading && !saved && CheckData()) {
                    Save();
                }
                break;
        }
    }


    /**
     * Checks the required fields in a fixed order and reports only the first problem through code
     * 999. A spinner fails when nothing is selected or when its selected text equals the
     * placeholder label. Order number, driver and driver phone are not checked.
     */
    public Boolean CheckData() {
        if ("".equals(field_fcity.getText().toString())) {
            errMsg = "始发站不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if ("".equals(field_fdest.getText().toString())) {
            errMsg = "目的站不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ("".equals(field_awbnodate.getText().toString())) {
            errMsg = "运单日期不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ("".equals(field_carnumber.getText().toString())) {
            errMsg = "车牌号码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (spinner_dtype.getSelectedItem() == null || spinner_dtype.getSelectedItem().toString().equals("请选择")) {
            errMsg = "运输方式不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_pickline.getSelectedItem() == null || spinner_pickline.getSelectedItem().toString().equals("请选择")) {
            errMsg = "线路不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_freightcompany.getSelectedItem() == null || spinner_freightcompany.getSelectedItem().toString().equals("请选择")) {
            errMsg = "货运公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_receivecompany.getText().toString().equals("")) {
            errMsg = "接收公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }


        return true;
    }

    /**
     * Opens the freight-company add screen with request code 1000. onActivityResult picks up its
     * reply when the result code is 1001.
     */
    public void Addfreightcompany() {
        Intent intent = new Intent(this, ActivityFreightCompanyAdd.class);

        startActivityForResult(intent, 1000);
    }

    /**
     * Fills shippingAdd from the form and posts it as JSON to thirdpart/AddShipping. On success it
     * opens the scan screen for the returned shipping. It assumes CheckData has passed, because it
     * casts and reads the spinner selections directly.
     */
    public void Save() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "thirdpart/AddShipping");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // Type, piece count, weight, volume and total are always sent as zero, and the input type
        // is always PDA. Only the form values below vary.
        shippingAdd.setShippingType(0);
        shippingAdd.setDType(spinner_dtype.getSelectedItem().toString());
        shippingAdd.setOrderNo(field_orderno.getText().toString());
        shippingAdd.setPcs(0);
        shippingAdd.setWeight("0");
        shippingAdd.setVolume("0");
        shippingAdd.setTotal("0");
        shippingAdd.setInputType("PDA");

        // Code and value of the chosen freight company go into No and Company. If the chosen entry
        // is the one built from onActivityResult, both hold the same string.
        shippingAdd.setNo(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getCode());
        shippingAdd.setCompany(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getValue());
        shippingAdd.setReceiveCompanyCode(field_receivecompanycode.getText().toString());
        shippingAdd.setReceiveCompany(field_receivecompany.getText().toString());
        shippingAdd.setFdest(field_fdest.getText().toString());
        shippingAdd.setFcity(field_fcity.getText().toString());
        shippingAdd.setFdest(field_fdest.getText().toString());
        shippingAdd.setCarNumber(field_carnumber.getText().toString());
        shippingAdd.setDriver(field_driver.getText().toString());
        shippingAdd.setDPhone(field_dphone.getText().toString());
        shippingAdd.setPickLineID(((SpinnerItem) spinner_pickline.getSelectedItem()).getCode());
        shippingAdd.setPickLineName(((SpinnerItem) spinner_pickline.getSelectedItem()).getValue());


        // Converts the displayed date between the two patterns, from yy年MM月dd日 to yy-MM-dd
        // 00:00:00, so the server receives the picked day with the time set to midnight.
        String createDate = com.evlevia.staff.util.DateUtil.format(
                com.evlevia.staff.util.DateUtil.formatDate(
                        field_awbnodate.getText().toString(), "yy年MM月dd日"),
                "yy-MM-dd 00:00:00");


        shippingAdd.setAwbnoDate(createDate);

        myHandler.sendEmptyMessage(12);
        pdest.setBodyContent(JSON.toJSONString(shippingAdd));

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000);

        // Set right before the request is issued and cleared only in onFinished, so button taps in
        // between start no second post.
        uploading = true;
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    // An empty reply ends here with no message. onFinished still clears uploading,
                    // so the user can press save again.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Marks the form as saved before parsing data. If parsing the returned
                        // shipping then throws, the 993 dialog appears, but the save button stays
                        // inactive.
                        saved = true;
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        String data = jsonUtil.jsonReturnString(result, "data");

                        Shipping tmpObj = JSON.parseObject(data, Shipping.class);

                        // Starts the scan screen with the new ShippingID but does not finish this
                        // activity, so going back returns to this form.
                        Intent intent = new Intent();
                        intent.setClass(ActivityThirdPartShippingAdd.this, ActivityThirdPartShippingScan.class);
                        intent.putExtra("ShippingID", tmpObj.getShippingID());
                        startActivity(intent);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Login codes -502 and 99999 go to code 995. Code 30002 only plays the
                        // voiceIdChongfusaomiao clip and shows no text. Any other error code shows
                        // the server message through code 990.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {

                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else if ("-300".equals(errCode)) {

                            myHandler.sendEmptyMessage(990);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "Save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Runs after every outcome (success, error or cancel), so the in-flight guard in
                // onClick is always released. The saved flag is the only thing that keeps the
                // button inactive afterwards.
                uploading = false;
            }
        });

    }
}
