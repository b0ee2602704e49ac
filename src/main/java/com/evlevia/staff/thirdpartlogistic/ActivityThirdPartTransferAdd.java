/*
 * Builds a transfer shipping record from a form and posts it to the server. onCreate loads the
 * sound samples, wires the views and starts two requests that fill the freight company and route
 * spinners. Picking a route copies its origin, destination and receiving company into the form.
 * Tapping save runs CheckData, sends the form as JSON to thirdpart/AddShipping and, on success,
 * opens ActivityThirdPartTransferScan with the new ShippingID. Every error path writes errMsg and
 * then sends a code to myHandler, which turns that code into a dialog or toast; uploading and
 * saved keep save from posting twice.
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

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles the save button itself through onClick; the back button and the date field get their own
 * listeners in initView.
 */
public class ActivityThirdPartTransferAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "TransferAdd";

    private Spinner spinner_dtype;
    private Spinner spinner_pickline;//班车线路
    private Spinner spinner_freightcompany;
    /**
     * Backing lists for the two spinner adapters. The loaders clear and refill these same list
     * objects and then notify the adapter, so the adapters are built once in initViewSpinner and
     * only notified after that.
     */
    private List<SpinnerItem> list_freightcompany = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_pickline = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_freightcompany;
    private ArrayAdapter<SpinnerItem> adapter_pickline;
    /**
     * Message text for the next myHandler dialog or toast. Each error path sets it just before
     * sending its code, and the handler reads it when the message is processed.
     */
    public String errMsg;

    RadioGroup group_action_money;
    /**
     * Company code returned by the freight company add screen. When set, loadFreightcompany puts
     * it as the first spinner entry in place of 请选择; outComanyName is set to the same value.
     */
    public String outComany;
    public String outComanyName;
    EditText field_orderno;
    TextView field_fcity;
    TextView field_fdest;
    EditText field_driver;
    EditText field_dphone;
    EditText field_carnumber;
    TextView field_receivecompany;
    TextView field_receivecompanycode;

    /**
     * Route records from the last loadPickline reply. Entry i here matches position i + 1 of
     * list_pickline, since that list starts with the 请选择 header; for example the third route is
     * index 2 here and position 3 in the spinner.
     */
    public List<PickLine> pickline_data = new ArrayList<PickLine>();
    /**
     * These stay 0 until initSoundPool loads the samples; on this screen voiceIdshibai plays with
     * dialog 990 and voiceIdChenggong plays after a successful save.
     */
    int voiceIdChenggong = 0;//定义变量接收声音id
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
     * One request object is reused by every Save call; each call overwrites the fields it sets
     * before serializing it.
     */
    ShippingAdd shippingAdd = new ShippingAdd();
    /** A save is on its way, or the shipping is saved: save posts nothing more. */
    Boolean uploading = false, saved = false;

    /**
     * 日期选择
     **/
    TextView field_awbnodate;
    TextView textView_for_picker; // 点击谁选日期就传入谁
    /**
     * Shared by listener_date_range, which seeds the dialog with them, and Datelistener, which
     * stores the chosen day. month holds the zero-based month that DatePickerDialog reports, which
     * is why updateDate adds one.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Built in initSoundPool; the 990 dialog and the save callback play through it, so onCreate
     * creates it before any request starts.
     */
    SoundPool soundPool;
    /**
     * Used by every response callback to read a reply's success flag, error code, message and
     * data.
     */
    JsonUtil jsonUtil;


    /**
     * Attached to field_awbnodate; it opens a DatePickerDialog set to the date the clicked field
     * currently shows.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view becomes the target, so Datelistener writes the chosen day back into
            // the field that opened the dialog. Its text is parsed with the yy年MM月dd日 pattern that
            // initView uses to fill it, once for each of year, month and day.
            textView_for_picker = (TextView) v;
            // 选日期之前  把点击控件上的日期获取 设置到日期选择器上。
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // onDateSet fires only when the user confirms a day; cancelling the dialog leaves the
            // field unchanged.
            new DatePickerDialog(ActivityThirdPartTransferAdd.this, Datelistener, year, month, day).show();
        }
    };
    /*日期控件监听*/
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // Stores the chosen day and rewrites the target text with one added to the zero-based
        // month; picking the fifth of March gives monthOfYear 2, and the text ends in 3月5日.
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        // 当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // 在TextView上显示日期
            textView_for_picker.setText(year + "年" + ((month + 1)) + "月" + day + "日");
        }
    };

    /**
     * 公共handler
     **/
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each code picks one way to show errMsg: 990 to 994 open titled error dialogs, with
            // 990 also playing the failure sound; 997 and 998 show short and long toasts; 995
            // leads to login; 999 shows a validation message.
            switch (msg.what) {
                // 992 comes from onError of any of the three requests; the message starts with the
                // method name, for example loadPickline: followed by the exception text.
                case 992:
                    new AlertDialog.Builder(ActivityThirdPartTransferAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 991 comes from onCancelled of any of the three requests.
                case 991:
                    new AlertDialog.Builder(ActivityThirdPartTransferAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 990 is sent only by Save when the server rejects the shipping, so this failure
                // sound marks a rejected save.
                case 990:
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityThirdPartTransferAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // The server answered with a failure code other than the session codes -502 and
                // 99999; errMsg holds the server's message.
                case 994://获取数据时发生错误
                    new AlertDialog.Builder(ActivityThirdPartTransferAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // An exception was thrown while a reply was parsed or applied; errMsg is that
                // exception's message.
                case 993://获取数据时发生错误
                    new AlertDialog.Builder(ActivityThirdPartTransferAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent when a reply carries -502 or 99999. The text here is fixed, and errMsg is
                // not shown.
                case 995://登录超时
                    new AlertDialog.Builder(ActivityThirdPartTransferAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                    // The dialog is dismissed first, then PopupUtil moves the user
                                    // to the login screen.
                                    PopupUtil.jumpLoginActivity(ActivityThirdPartTransferAdd.this);
                                }
                            }).create().show();
                    break;
                // Sent by CheckData; errMsg serves as both the title and the message.
                case 999://校验提示
                    new AlertDialog.Builder(ActivityThirdPartTransferAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_transfer_add);

        // Created before the loads below start, because their callbacks call it.
        jsonUtil = new JsonUtil();

        // initView must come before the loads, because their callbacks notify the adapters it
        // creates.
        initSoundPool();
        initView();

        // Both requests run at once and may finish in either order; each fills only its own
        // spinner.
        loadFreightcompany();
        loadPickline();

    }

    public void initView() {

        Button btn_save = (Button) this.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        TextView title = (TextView) this.findViewById(R.id.title);
        // The title carries the current department name read through SPUtil, in parentheses.
        title.setText("转运开单" + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        //收付款
        group_action_money = (RadioGroup)this.findViewById(R.id.group_action_money);

        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        field_orderno = (EditText) this.findViewById(R.id.field_orderno);
        field_fcity = (TextView) this.findViewById(R.id.field_fcity);
        field_fdest = (TextView) this.findViewById(R.id.field_fdest);
        field_driver = (EditText) this.findViewById(R.id.field_driver);
        field_dphone = (EditText) this.findViewById(R.id.field_dphone);
        field_carnumber = (EditText) this.findViewById(R.id.field_carnumber);

        spinner_dtype = (Spinner) this.findViewById(R.id.spinner_dtype);
        field_receivecompany = (TextView) this.findViewById(R.id.field_receivecompany);
        field_receivecompanycode = (TextView) this.findViewById(R.id.field_receivecompanycode);
        spinner_freightcompany = (Spinner) this.findViewById(R.id.spinner_freightcompany);
        field_fdest= (TextView) this.findViewById(R.id.field_fdest);
        field_awbnodate= (TextView) this.findViewById(R.id.field_awbnodate);
        // Today's date is the default, in the yy年MM月dd日 pattern that the date listener and Save
        // both parse back.
        field_awbnodate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        field_awbnodate.setOnClickListener(listener_date_range );



        initViewSpinner();
    }

    /**
     * Wires the three spinners. The route and company adapters are built here over the shared
     * lists, which start empty until the loaders fill them.
     */
    private void initViewSpinner() {

        spinner_dtype = (Spinner) this.findViewById(R.id.spinner_dtype);
        spinner_dtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is passed over, so only another transport type triggers a reload of
                // the freight company list, which keeps outComany as its first entry when one is
                // set.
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

        // Returning false leaves the touch unconsumed, so the spinner still opens its list; the
        // other two touch listeners do the same.
        spinner_dtype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        //Spinner  班车线
        spinner_pickline = (Spinner) this.findViewById(R.id.spinner_pickline);
        //将可选内容与ArrayAdapter连接起来
        adapter_pickline = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_pickline);

        //设置下拉列表的风格
        adapter_pickline.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //将adapter 添加到spinner中
        spinner_pickline.setAdapter(adapter_pickline);
        //添加事件Spinner事件监听

        spinner_pickline.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Items whose text is empty or 请选择 are skipped, so choosing them leaves the route
                // fields as they were instead of clearing them.
                if (!spinner_pickline.getSelectedItem().toString().equals("")
                        && !spinner_pickline.getSelectedItem().toString().equals("请选择")) {

                    showPickline();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinner_pickline.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        spinner_pickline.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });


        //Spinner  货运公司
        spinner_freightcompany = (Spinner) this.findViewById(R.id.spinner_freightcompany);
        //将可选内容与ArrayAdapter连接起来
        adapter_freightcompany = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_freightcompany);

        //设置下拉列表的风格
        adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //将adapter 添加到spinner中
        spinner_freightcompany.setAdapter(adapter_freightcompany);
        //添加事件Spinner事件监听

        spinner_freightcompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinner_freightcompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }


    /**
     * Returns the index of the first element equal to str, or -1 when there is none. For the list
     * [a, b, b] and str b it returns 1, and a null str gives -1.
     */
    public int getArrayPostion(List<String> list, String str) {
        int arrayPostion = -1;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                arrayPostion = i;
                break;
            }
        }
        return arrayPostion;
    }

    public void clearData() {

    }

    public void showData() {

    }


    /**
     * Copies origin, destination and receiving company from the route whose LineID equals the
     * selected item's code. If several records share that ID the last one wins; with no match the
     * fields keep their old values.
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
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the reply from the freight company add screen (request 1000, started by
        // Addfreightcompany) with result 1001 is handled.
        if (requestCode == 1000 && resultCode == 1001) {

            field_fdest.setText(data.getStringExtra("fdest"));
            outComany = data.getStringExtra("outComany");
            outComanyName = outComany;
            // The reload rebuilds the company list, so position 0 of the company spinner now
            // carries the returned company instead of 请选择.
            loadFreightcompany();
        }
    }

    /**
     * Fetches the freight companies with a GET and rebuilds list_freightcompany from the reply's
     * data array. A null or empty reply body leaves the list unchanged and shows no message.
     */
    public void loadFreightcompany() {


        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "freightcompany/getSelectByDepartment");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("DepartmentID","");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

          @Override
          public void onSuccess(String result) {

              try {
                  if (result != null && !result.equals("")) {

                      if (jsonUtil.jsonReturnSuccess(result)==true) {

                          JSONObject objdata = JSON.parseObject(result);
                          list_freightcompany.clear();
                          // The first entry always has id -1: the returned company when outComany
                          // is set, otherwise the 请选择 placeholder that CheckData compares against.
                          if(outComany!=null&&outComany.length()>0){
                              list_freightcompany.add(new SpinnerItem(-1, outComanyName, outComany));
                          }else{
                              list_freightcompany.add(new SpinnerItem(-1, "请选择", ""));
                          }
                          // A reply without a data key gives a null array; the size call then
                          // throws and ends in dialog 993, with the list already cut down to its
                          // first entry.
                          JSONArray jsonArray = objdata.getJSONArray("data");

                          if (jsonArray.size() > 0) {
                              for (int i = 0; i < jsonArray.size(); i++) {
                                  JSONObject job = jsonArray.getJSONObject(i);
                                  // Each element must carry ID, Name and Code; the companies
                                  // follow the first entry in reply order.
                                  list_freightcompany.add(new SpinnerItem(job.getInteger("ID"), job.getString("Name"), job.getString("Code")));
                              }
                          }
                          // The adapter is notified only once the whole list is rebuilt, so the
                          // spinner shows the new entries in one step.
                          adapter_freightcompany.notifyDataSetChanged();

                      } else {
                          String errCode = jsonUtil.jsonReturnErrCode(result);
                          errMsg = jsonUtil.jsonReturnMsg(result);
                          // -502 and 99999 lead to the login prompt; any other failure code shows
                          // dialog 994 with the server's message.
                          if ("-502".equals(errCode)||"99999".equals(errCode)) {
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
              errMsg = "loadFreightcompany:"+ex.getMessage();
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
     * Fetches the department's routes with a POST and rebuilds both pickline_data and
     * list_pickline from the reply.
     */
    public void loadPickline() {


        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "pickline/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // One page of up to 1000 routes is requested and no further page is fetched, so routes
        // past that count do not appear.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        String DepartmentID = SPUtil.getCurrDept(this);
        // The JSON body is built by concatenating the current department ID from SPUtil, with
        // Delflag 0.
        pdest.setBodyContent("{\"DepartmentID\":\"" + DepartmentID + "\",\"Delflag\":\"0\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)==true) {

                            String data = jsonUtil.jsonReturnData(result);
                            JSONObject objdata = JSON.parseObject(result);
                            list_pickline.clear();
                            list_pickline.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray jsonArray = objdata.getJSONArray("data");

                            // The data part, read as a string through jsonUtil, is parsed into
                            // PickLine objects that replace pickline_data; the null check below
                            // covers a reply that parses to nothing.
                            pickline_data = JSON.parseArray(data, PickLine.class);

                            if (pickline_data != null && pickline_data.size() > 0) {
                                for (int i = 0; i < pickline_data.size(); i++) {
                                    // Each item is built from its index i, the LineName and the
                                    // LineID, in the same order as pickline_data.
                                    list_pickline.add(new SpinnerItem(i, pickline_data.get(i).getLineName(), pickline_data.get(i).getLineID()));
                                }
                            }
                            adapter_pickline.notifyDataSetChanged();

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)||"99999".equals(errCode)) {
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
                errMsg = "loadPickline:"+ex.getMessage();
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
     * Builds a SoundPool that can play up to 15 streams on the music stream and queues each voice
     * sample for loading. Loading runs in the background, so a play call made before its sample is
     * ready gives no sound.
     */
    public void initSoundPool() {

        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);//这里可以设置同时播放的个数
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//设置音频流的合适的属性
        builder.setAudioAttributes(attrBuilder.build());//加载一个AudioAttributes
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);//参数一为上下文;参数二为声音资源;参数三为播放的优先级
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
        // The listener does nothing, and nothing here waits for loading to finish.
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
                // Save runs only when no upload is in flight, nothing has been saved yet and every
                // field passes; CheckData is not even called while uploading or after a save.
                if (!uploading && !saved && CheckData()) {
                    Save();
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and reports only the first failure, setting errMsg and
     * sending 999 before returning false. A text field counts as empty only when it is exactly "",
     * so a field of spaces passes.
     */
    public Boolean CheckData() {
        if("".equals( field_fcity.getText().toString())){
            errMsg = "始发站不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if("".equals( field_fdest.getText().toString())){
            errMsg = "目的站不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if("".equals( field_awbnodate.getText().toString())){
            errMsg = "运单日期不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if("".equals( field_carnumber.getText().toString())){
            errMsg = "车牌号码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // Each spinner check fails when nothing is selected or the selected item's text is 请选择.
        if(spinner_dtype.getSelectedItem() == null ||
                spinner_dtype.getSelectedItem().toString().equals("请选择"))
        {
            errMsg = "运输方式不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(spinner_pickline.getSelectedItem() == null ||
                spinner_pickline.getSelectedItem().toString().equals("请选择"))
        {
            errMsg = "线路不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if(spinner_freightcompany.getSelectedItem() == null ||
                spinner_freightcompany.getSelectedItem().toString().equals("请选择"))
        {
            errMsg = "货运公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // field_receivecompany is written only by showPickline, so this check fails until a route
        // carrying a receiving company has been picked.
        if (field_receivecompany.getText().toString().equals(""))
        {
            errMsg = "接收公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }
    /**
     * Opens the freight company add screen with request code 1000; onActivityResult handles its
     * reply.
     */
    public void Addfreightcompany() {

        Intent intent = new Intent(this, ActivityFreightCompanyAdd.class);
        startActivityForResult(intent,1000);

    }
    /**
     * Fills shippingAdd from the form and posts it as JSON to thirdpart/AddShipping. CheckData
     * must pass first, because the casts below need a selected SpinnerItem in each spinner and the
     * date text must be in the expected pattern.
     */
    public void Save() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "thirdpart/AddShipping");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        // Shipping type 1, zero pieces and zero weight, volume and total are fixed values, with
        // PDA as the input type; the form has no fields for them.
        shippingAdd.setShippingType(1);
        shippingAdd.setDType( spinner_dtype.getSelectedItem().toString());
        shippingAdd.setOrderNo(field_orderno.getText().toString());
        shippingAdd.setPcs(0);
        shippingAdd.setWeight("0");
        shippingAdd.setVolume("0");
        shippingAdd.setTotal("0");
        shippingAdd.setInputType("PDA");
        // No and Company come from the selected freight company entry, which may be the entry
        // built from outComany.
        shippingAdd.setNo(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getCode());
        shippingAdd.setCompany(((SpinnerItem) spinner_freightcompany.getSelectedItem()).getValue());
        shippingAdd.setReceiveCompanyCode( field_receivecompanycode.getText().toString());
        shippingAdd.setReceiveCompany( field_receivecompany.getText().toString());
        shippingAdd.setFdest(field_fdest.getText().toString());
        shippingAdd.setFcity( field_fcity.getText().toString());
        shippingAdd.setFdest( field_fdest.getText().toString());
        shippingAdd.setCarNumber( field_carnumber.getText().toString());
        shippingAdd.setDriver( field_driver.getText().toString());
        shippingAdd.setDPhone(field_dphone.getText().toString());

        shippingAdd.setPickLineID( ((SpinnerItem) spinner_pickline.getSelectedItem()).getCode());
        shippingAdd.setPickLineName( ((SpinnerItem) spinner_pickline.getSelectedItem()).getValue());
        // The date text is parsed with the pattern initView writes and rewritten with the time at
        // midnight; for example 24年03月05日 becomes 24-03-05 00:00:00.
        shippingAdd.setAwbnoDate( DateUtil.format( DateUtil.formatDate(field_awbnodate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));

        myHandler.sendEmptyMessage(12);
        // fastjson serializes shippingAdd through its getters, so the JSON field names follow
        // ShippingAdd.
        pdest.setBodyContent(JSON.toJSONString(shippingAdd));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Set only once the request is ready to post; onFinished clears it after success, error or
        // cancel, so a failed save can be tried again.
        uploading = true;
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result != null && !result.equals("")) {
                        Log.i(DEBUG_TAG,"result="+result) ;
                        if (jsonUtil.jsonReturnSuccess(result)==true) {
                            // Set as soon as the server reports success, before data is read, and
                            // never cleared, so every later tap on save does nothing.
                            saved = true;
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            // The data part is parsed as a Shipping, and its ShippingID is handed
                            // to the scan screen.
                            String data = jsonUtil.jsonReturnString(result,"data");
                            Shipping tmpObj = JSON.parseObject(data, Shipping.class);
                            // This form is not finished after a successful save. Returning from
                            // the scan screen shows it again with the same inputs; save then
                            // posts nothing more.
                            Intent intent = new Intent();
                            intent.setClass(ActivityThirdPartTransferAdd.this, ActivityThirdPartTransferScan.class);
                            intent.putExtra("ShippingID", tmpObj.getShippingID());
                            startActivity(intent);

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // "-502" and "99999" mean the session has expired and lead to the
                            // login prompt (995). "-300" and all other codes show the
                            // 990 dialog with a failure sound.
                            if ("-502".equals(errCode)||"99999".equals(errCode)) {//登录超时
                                myHandler.sendEmptyMessage(995);
                            } else if("-300".equals(errCode)){
                                myHandler.sendEmptyMessage(990);
                            }else {
                                myHandler.sendEmptyMessage(990);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while handling the reply, such as a reply whose data part is
                    // missing, ends as dialog 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The Save: prefix tells this failure apart from the loaders' errors in dialog
                // 992.
                errMsg = "Save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);


            }

            @Override
            public void onCancelled(CancelledException cex) {

                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Runs after every outcome, so the guard in onClick opens again; only saved keeps
                // it closed after a success.
                uploading = false;
            }
        });
    }
}
