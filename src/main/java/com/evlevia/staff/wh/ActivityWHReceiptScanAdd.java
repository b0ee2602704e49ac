/*
 * Records a new warehouse receipt: the screen fills three dropdowns from the server, collects
 * delivery details typed by the user, and posts them as one JSON object. onCreate loads the
 * sounds, binds the views and adapters, and then starts the house, supplier and business requests,
 * which run at the same time and return in any order. Each network callback fills a list or sets
 * errMsg and then posts a numeric code to myHandler, which updates a spinner or shows a dialog or
 * toast. A save runs only when no upload is in progress and validate passes, and the uploading
 * flag is cleared again by whichever callback ends the request.
 */
package com.evlevia.staff.wh;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.WHReceiptAdd;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener; only the save button is routed to onClick.
 */
public class ActivityWHReceiptScanAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PrintLabel";
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    Button btn_save;
    /**
     * Shared by every request callback and validate: the writer stores the text and then posts a
     * code, and the handler reads the field when the message is processed, so it shows the latest
     * value written by any request.
     */
    public String errMsg;
    EditText field_bianci;
    EditText field_carnumber;
    EditText field_drivername;
    EditText field_driverphone;
    TextView field_receiptdateactual;
    EditText field_remark;
    EditText field_supplierdeliveryno;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    private Spinner spinner_bussiness;
    private Spinner spinner_house;
    private Spinner spinner_supplier;

    /**
     * Each list is the backing store of its spinner's adapter, so loads must clear and refill
     * these same objects rather than replace them. After a successful load, index 0 always holds
     * the placeholder item with id -1 and an empty code.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_supplier = new ArrayList<>();


    /**
     * Set to true when a save starts and back to false in every Save callback; onClick refuses to
     * start a second save while it is true.
     */
    boolean uploading = false;

    /**
     * Sample ids returned by SoundPool.load; each stays 0 until initSoundPool runs.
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
     * 部分额外操作需要在handleMessage中进行
     */
    public final Handler myHandler = new Handler() {
        // Runs on the thread that created the activity, so the background callbacks only post a
        // code here and the spinner and dialog work happens on that thread.
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            // Codes 15, 16 and 18 refresh the house, supplier and business spinners after a load.
            // Codes 990 to 999 report failures using errMsg, and -300 plays a sound.
            switch (msg.what) {
                case 1: {
                    new AlertDialog.Builder(ActivityWHReceiptScanAdd.this).setIcon(ActivityWHReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityWHReceiptScanAdd.this.finish();
                        }
                    }).create().show();
                    return;
                }
                case 10: {
                    ActivityWHReceiptScanAdd.this.adapter_house.notifyDataSetChanged();
                    if (ActivityWHReceiptScanAdd.this.list_house.size() > 1) {
                        ActivityWHReceiptScanAdd.this.spinner_house.setSelection(1);
                        return;
                    }
                    return;
                }
                // Save's callbacks post this code at the end of a request; the handler takes no
                // action for it.
                case 13:
                    return;
                // After a house load, index 1 is the first real house, so it is chosen
                // automatically whenever at least one house came back; with only the placeholder
                // the spinner keeps index 0.
                case 15:
                    ActivityWHReceiptScanAdd.this.adapter_house.notifyDataSetChanged();
                    if (ActivityWHReceiptScanAdd.this.list_house.size() > 1) {
                        ActivityWHReceiptScanAdd.this.spinner_house.setSelection(1);
                        return;
                    }
                    return;
                // Unlike the house list, a supplier is preselected only when exactly one came back
                // (placeholder plus one entry); with two or more the user has to choose.
                case 16:
                    ActivityWHReceiptScanAdd.this.adapter_supplier.notifyDataSetChanged();
                    if (ActivityWHReceiptScanAdd.this.list_supplier.size() == 2) {
                        ActivityWHReceiptScanAdd.this.spinner_supplier.setSelection(1);
                        return;
                    }
                    return;
                // Restores the business position saved by the spinner's selection listener. For
                // example, a saved value of 3 is applied when the list holds 4 items (the
                // placeholder and three businesses), but is ignored when only 3 items came back.
                case 18:
                    ActivityWHReceiptScanAdd.this.adapter_bussiness.notifyDataSetChanged();
                    // Defaults to -1 when nothing has been saved yet, which the check below treats
                    // as "no stored choice".
                    int Default_bussiness = SPUtil.readInt(ActivityWHReceiptScanAdd.this.getApplicationContext(), "Default_bussiness", Integer.valueOf(-1));
                    if (Default_bussiness > -1 && ActivityWHReceiptScanAdd.this.list_bussiness.size() > Default_bussiness) {
                        ActivityWHReceiptScanAdd.this.spinner_bussiness.setSelection(Default_bussiness);
                        return;
                    }
                    return;
                // The dialog has a fixed title and takes its body from errMsg.
                case 990:
                    new AlertDialog.Builder(ActivityWHReceiptScanAdd.this).setIcon(ActivityWHReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(ActivityWHReceiptScanAdd.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 991:
                    new AlertDialog.Builder(ActivityWHReceiptScanAdd.this).setIcon(ActivityWHReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(ActivityWHReceiptScanAdd.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                // Posted by the onError callback of every request; errMsg carries the request name
                // as a prefix, for example "loadHouse:" followed by the exception message.
                case 992:
                    new AlertDialog.Builder(ActivityWHReceiptScanAdd.this).setIcon(ActivityWHReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(ActivityWHReceiptScanAdd.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                // 993 follows an exception thrown while a reply was being parsed, and 994 follows
                // a reply that the server marked as failed; both show the same title with errMsg
                // as the body.
                case 993:
                    new AlertDialog.Builder(ActivityWHReceiptScanAdd.this).setIcon(ActivityWHReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(ActivityWHReceiptScanAdd.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 994:
                    new AlertDialog.Builder(ActivityWHReceiptScanAdd.this).setIcon(ActivityWHReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(ActivityWHReceiptScanAdd.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                // Posted when a load reply carries the error code that each loader treats as an
                // expired login; confirming the dialog calls PopupUtil.jumpLoginActivity with this
                // activity.
                case 995:
                    new AlertDialog.Builder(ActivityWHReceiptScanAdd.this).setIcon(ActivityWHReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHReceiptScanAdd.this);
                        }
                    }).create().show();
                    return;
                // 997 and 998 show errMsg as a toast and differ only in how long it stays on
                // screen.
                case 997: {
                    Toast.makeText(ActivityWHReceiptScanAdd.this.getApplicationContext(), ActivityWHReceiptScanAdd.this.errMsg, Toast.LENGTH_SHORT).show();
                    return;
                }
                case 998: {
                    Toast.makeText(ActivityWHReceiptScanAdd.this.getApplicationContext(), ActivityWHReceiptScanAdd.this.errMsg, Toast.LENGTH_LONG).show();
                    return;
                }
                // Used by validate; errMsg fills both the title and the body of this dialog.
                case 999: {
                    new AlertDialog.Builder(ActivityWHReceiptScanAdd.this).setIcon(ActivityWHReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(ActivityWHReceiptScanAdd.this.errMsg).setMessage(ActivityWHReceiptScanAdd.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                }
                // Plays the sample whose id is stored in voiceIdChongfusaomiao, once and at full
                // volume on both channels.
                case -300: {
                    ActivityWHReceiptScanAdd.this.soundPool.play(ActivityWHReceiptScanAdd.this.voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    return;
                }
            }
        }
    };



    /**
     * initView must run before the loads, because the load callbacks notify the adapters that
     * initViewSpinner creates; if the adapters did not exist yet, a reply would fail on a null
     * adapter.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_add);

        initSoundPool();

        this.jsonUtil = new JsonUtil();
        initView();
        loadHouse();
        loadSupplier();
        loadBusiness();
    }


    /**
     * Builds a pool that can play up to 15 streams at once, then loads each raw sample with
     * priority 1 and keeps the returned ids in the fields above.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        android.media.AudioAttributes.Builder attrBuilder = new android.media.AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(3);
        builder.setAudioAttributes(attrBuilder.build());
        this.soundPool = builder.build();
        this.voiceIdChenggong = this.soundPool.load(this, R.raw.chenggong, 1);
        this.voiceIdChongfusaomiao = this.soundPool.load(this, R.raw.chongfusaomiao, 1);
        this.voiceIdmeiyoujilu = this.soundPool.load(this, R.raw.meiyoujilu, 1);
        this.voiceIdsaomiaoshibai = this.soundPool.load(this, R.raw.saomiaoshibai, 1);
        this.voiceIdyisaomiao = this.soundPool.load(this, R.raw.yisaomiao, 1);
        this.voiceIdBeep = this.soundPool.load(this, R.raw.beep, 1);
        this.voiceIdDing = this.soundPool.load(this, R.raw.ding, 1);
        this.voiceIdDing2 = this.soundPool.load(this, R.raw.ding2, 1);

        this.scancontainercode = this.soundPool.load(this, R.raw.scancontainercode, 1);
        this.voicebaofeijian = this.soundPool.load(this, R.raw.baofeijian, 1);
        this.voiceIdShibai = this.soundPool.load(this, R.raw.shibai, 1);

        // Loading is asynchronous, and the listener does nothing, so a sample played before its
        // load finishes may produce no sound.
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds the form fields and the save button, then sets up the three spinners.
     */
    public void initView() {
        field_receiptdateactual = (TextView) findViewById(R.id.field_receiptdateactual);
        // The date shown here is also sent as both the planned and the actual receipt date in
        // Save.
        field_receiptdateactual.setText(DateUtil.getNow());
        field_bianci = (EditText) findViewById(R.id.field_bianci);
        field_supplierdeliveryno = (EditText) findViewById(R.id.field_supplierdeliveryno);
        field_carnumber = (EditText) findViewById(R.id.field_carnumber);
        field_drivername = (EditText) findViewById(R.id.field_drivername);
        field_driverphone = (EditText) findViewById(R.id.field_driverphone);
        field_remark =  (EditText) findViewById(R.id.field_remark);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        initViewSpinner();
    }



    /**
     * Linear scan that returns the index of the first element equal to check, or -1 when none
     * matches. For example, ["A","B","A"] with "A" returns 0. A null element in the list throws,
     * because equals is called on the element.
     */
    public int getArrayPostion(List<String> list, String check) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(check)) {
                return i;
            }
        }
        return -1;
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onStop() {
        super.onStop();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Each spinner shares its list object with its adapter, so the load callbacks only need to
     * refill the list and post a refresh code.
     */
    private void initViewSpinner() {
        this.spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The adapter keeps a reference to list_house and reads from it directly, which is why
        // loadHouse clears and refills this same list.
        this.adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, this.list_house);

        this.adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_house.setAdapter(this.adapter_house);
        this.spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> parent) {
            }

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Every branch of this listener returns without side effects, so picking a house
                // changes nothing until Save reads the current selection.
                if (ActivityWHReceiptScanAdd.this.spinner_house.getSelectedItem() == null) {
                    return;
                }
                if (ActivityWHReceiptScanAdd.this.spinner_house.getSelectedItem().toString().equals("")) {
                    return;
                }
                if (!ActivityWHReceiptScanAdd.this.spinner_house.getSelectedItem().toString().equals("请选择")) {
                    return;
                }
            }


        });

        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown as
        // usual.
        this.spinner_house.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });



        this.spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        this.adapter_supplier = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, this.list_supplier);

        this.adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_supplier.setAdapter(this.adapter_supplier);
        this.spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> parent) {
            }

            // As with the house spinner, a supplier selection has no side effect here; Save reads
            // it later.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (ActivityWHReceiptScanAdd.this.spinner_supplier.getSelectedItem().toString().equals("")) {
                    return;
                }
                if (!ActivityWHReceiptScanAdd.this.spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    return;
                }

            }


        });
        this.spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        this.spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        this.adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, this.list_bussiness);

        this.adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_bussiness.setAdapter(this.adapter_bussiness);
        this.spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> parent) {
            }

            // Stores the picked position on every selection, placeholder included, so the next
            // time this screen opens, handler code 18 can restore it.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SPUtil.saveConfig(ActivityWHReceiptScanAdd.this.getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);

            }


        });
        this.spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }



    /**
     * Fetches the businesses for the current department and user. On success it rebuilds
     * list_business and posts 18; otherwise it routes the failure to the handler through errMsg.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // The connect timeout is set in milliseconds, giving 60 seconds to establish the
        // connection.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    // A null or empty reply posts no message, so the list and spinner stay exactly
                    // as they were.
                    if (result == null || result.equals("")) {

                    } else if (ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnSuccess(result)) {
                        String data = ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnData(result);
                        ActivityWHReceiptScanAdd.this.list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder goes in at index 0 so that validate and Save can
                        // recognise "no business chosen".
                        ActivityWHReceiptScanAdd.this.list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs two server fields into the item id as ID*10 +
                                // IsUniqueCode. For example, ID 7 with IsUniqueCode 1 gives 71.
                                // The BusinessID string becomes the item code that Save sends.
                                ActivityWHReceiptScanAdd.this.list_bussiness.add(new SpinnerItem((job.getInteger("ID").intValue() * 10) + job.getInteger("IsUniqueCode").intValue(), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnErrCode(result);
                        ActivityWHReceiptScanAdd.this.errMsg = ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnMsg(result);
                        // This loader treats error code "-502" as an expired login (995); every
                        // other failure code leads to 994.
                        if ("-502".equals(errCode)) {
                            ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(995);
                        } else {
                            ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception thrown while handling the reply, for example from parsing or
                    // from a missing ID field, is shown through 993 with the exception message.
                    ActivityWHReceiptScanAdd.this.errMsg = esx.getMessage();
                    ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(993);
                }
            }


            // errMsg is prefixed with "loadBusiness:" so the shared 992 dialog shows which request
            // failed.
            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityWHReceiptScanAdd.this.errMsg = "loadBusiness:" + ex.getMessage();
                ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(992);
            }

            // A cancelled request is reported through 991 with the cancellation message.
            public void onCancelled(CancelledException cex) {
                ActivityWHReceiptScanAdd.this.errMsg = cex.getMessage();
                ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    /**
     * Fetches the warehouses of the current department, rebuilds list_house with the placeholder
     * first, and posts 15 so the first real house is selected.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {

                    } else if (ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnSuccess(result)) {
                        String data = ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnData(result);
                        ActivityWHReceiptScanAdd.this.list_house.clear();
                        ActivityWHReceiptScanAdd.this.list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id comes from ID, the shown name from HouseName, and
                                // HouseCode becomes the code that Save sends.
                                ActivityWHReceiptScanAdd.this.list_house.add(new SpinnerItem(job.getInteger("ID").intValue(), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnErrCode(result);
                        ActivityWHReceiptScanAdd.this.errMsg = ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnMsg(result);
                        // Here the login-expiry code is "99999" rather than the "-502" checked by
                        // loadBusiness; any other code posts 994.
                        if ("99999".equals(errCode)) {
                            ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(995);
                        } else {
                            ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    ActivityWHReceiptScanAdd.this.errMsg = esx.getMessage();
                    ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(993);
                }
            }


            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityWHReceiptScanAdd.this.errMsg = "loadHouse:" + ex.getMessage();
                ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(CancelledException cex) {
                ActivityWHReceiptScanAdd.this.errMsg = cex.getMessage();
                ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }

    public void loadSupplier() {
        // Asks for page 1 with a page size of 5000 in the query string, so at most one page of
        // suppliers is requested.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The POST body is an empty JSON object, sent with a JSON content type.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {

                    } else if (ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnSuccess(result)) {
                        String data = ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnData(result);
                        ActivityWHReceiptScanAdd.this.list_supplier.clear();
                        ActivityWHReceiptScanAdd.this.list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // SupplierCode becomes the item code that Save sends as the
                                // receipt's supplier.
                                ActivityWHReceiptScanAdd.this.list_supplier.add(new SpinnerItem(job.getInteger("ID").intValue(), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnErrCode(result);
                        ActivityWHReceiptScanAdd.this.errMsg = ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnMsg(result);
                        // As in loadHouse, "99999" is treated as an expired login and shown
                        // through 995.
                        if ("99999".equals(errCode)) {
                            ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(995);
                        } else {
                            ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    ActivityWHReceiptScanAdd.this.errMsg = esx.getMessage();
                    ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityWHReceiptScanAdd.this.errMsg = "loadSupplier" + ex.getMessage();
                ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(CancelledException cex) {
                ActivityWHReceiptScanAdd.this.errMsg = cex.getMessage();
                ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {
            }
        });
    }


    /**
     * Only the save button is handled; any other view id falls through to the empty default
     * branch.
     */
    public void onClick(View v) {
        Intent naviIntent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save: {
                // The uploading check comes first, so validate, and its error dialog, is skipped
                // entirely while a save is still running.
                if (!uploading && validate()) {
                    Save();
                    return;
                }
                return;
            }
            default:
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, setting errMsg and
     * posting 999. Only the first four text fields and the business spinner are required; driver
     * phone, remark, house and supplier are not checked here.
     */
    public boolean validate() {
        if (this.field_bianci.getText().toString().equals("")) {
            this.errMsg = "便次不能为空";
            this.myHandler.sendEmptyMessage(999);
            return false;
        } else if (this.field_supplierdeliveryno.getText().toString().equals("")) {
            this.errMsg = "送货单号不能为空";
            this.myHandler.sendEmptyMessage(999);
            return false;
        } else if (this.field_carnumber.getText().toString().equals("")) {
            this.errMsg = "车牌号不能为空";
            this.myHandler.sendEmptyMessage(999);
            return false;
        } else if (this.field_drivername.getText().toString().equals("")) {
            this.errMsg = "司机姓名不能为空";
            this.myHandler.sendEmptyMessage(999);
            return false;
        } else if (this.spinner_bussiness.getSelectedItem() == null || this.spinner_bussiness.getSelectedItem().toString().equals("") || this.spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            this.errMsg = "业务不能为空";
            this.myHandler.sendEmptyMessage(999);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Builds a WHReceiptAdd from the current form and spinner selections and posts it as a JSON
     * body. The reply is handled in the callback below, and the uploading flag is cleared again in
     * every callback path.
     */
    public void Save() {
        // Set before the request is built, so a second tap on the button during the request is
        // ignored by onClick.
        this.uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        WHReceiptAdd receiptAdd = new WHReceiptAdd();
        // Supplier is not checked by validate. With the placeholder selected, or no supplier list
        // at all, the empty string is sent as SupplierCode.
        receiptAdd.setSupplierCode(this.spinner_supplier.getSelectedItem() == null ? "" : ((SpinnerItem)this.spinner_supplier.getSelectedItem()).getCode());
        // With no house item selected, the house code is left unset on the request object.
        if (this.spinner_house.getSelectedItem() != null) {
            receiptAdd.setHouseCode(((SpinnerItem)this.spinner_house.getSelectedItem()).getCode());
        }
        // Both the actual and the planned receipt date take the same text, which initView filled
        // with DateUtil.getNow().
        receiptAdd.setReceiptDateActual(field_receiptdateactual.getText().toString());
        receiptAdd.setReceiptDatePlan(field_receiptdateactual.getText().toString());
        receiptAdd.setBianci(field_bianci.getText().toString());
        receiptAdd.setSupplierDeliveryNo(field_supplierdeliveryno.getText().toString());
        receiptAdd.setCarNumber(field_carnumber.getText().toString());
        receiptAdd.setDriverName(field_drivername.getText().toString());
        receiptAdd.setDriverPhone(field_driverphone.getText().toString());
        receiptAdd.setRemark(field_remark.getText().toString());
        // The receipt person is the user name stored in preferences, not a field on this screen.
        receiptAdd.setReceiptPerson(SPUtil.getUserName(this));

        // validate has already rejected a missing business, so on a normal save the else branch
        // runs and BusinessID is the code of the chosen item.
        if(this.spinner_bussiness.getSelectedItem() == null || this.spinner_bussiness.getSelectedItem().toString().equals("") || this.spinner_bussiness.getSelectedItem().toString().equals("请选择")){

        }else{
            receiptAdd.setBusinessID(((SpinnerItem)this.spinner_bussiness.getSelectedItem()).getCode());
        }

        pdest.setAsJsonContent(true);
        // The whole WHReceiptAdd object is serialised with fastjson and sent as the request body.
        pdest.setBodyContent(JSON.toJSONString(receiptAdd));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new CommonCallback<String>() {
            public void onSuccess(String result) {
                // Clears the busy state before the reply is examined, so the user can tap save
                // again even when the reply reports a failure.
                ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(13);
                ActivityWHReceiptScanAdd.this.uploading = false;
                // A null or empty reply ends the callback silently, with no message to the user.
                if (result == null) {
                    return;
                }
                if (!result.equals("")) {
                    try {
                        // On success this callback builds the dialog itself instead of posting a
                        // handler code; confirming it closes the activity.
                        if (ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnSuccess(result)) {
                            String data = ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            new AlertDialog.Builder(ActivityWHReceiptScanAdd.this)
                                    .setIcon(ActivityWHReceiptScanAdd.this.getResources().getDrawable(R.drawable.ok2))
                                    .setTitle("保存成功").setMessage("保存成功")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ActivityWHReceiptScanAdd.this.finish();
                                    }
                                }).create().show();

                        } else {
                            // A reply marked as failed shows the server's message through 994; no
                            // login-expiry check is made here.
                            ActivityWHReceiptScanAdd.this.errMsg = ActivityWHReceiptScanAdd.this.jsonUtil.jsonReturnMsg(result);
                            ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(994);
                        }
                    } catch (Exception esx) {
                        ActivityWHReceiptScanAdd.this.errMsg = esx.getMessage();
                        ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(993);
                    }
                }
            }


            // Reports the failure through 992 with a "Save:" prefix and releases the uploading
            // flag so the user can try again.
            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityWHReceiptScanAdd.this.errMsg = "Save:" + ex.getMessage();
                ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(992);
                ActivityWHReceiptScanAdd.this.uploading = false;
                ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(13);
            }

            // A cancelled save is reported through 991 and also releases the uploading flag.
            public void onCancelled(CancelledException cex) {
                ActivityWHReceiptScanAdd.this.errMsg = cex.getMessage();
                ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(991);
                ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(13);
                ActivityWHReceiptScanAdd.this.uploading = false;
            }

            // xUtils calls this after the success, error or cancel callback, so the flag ends up
            // false on every path even if an earlier callback stopped early.
            public void onFinished() {
                ActivityWHReceiptScanAdd.this.uploading = false;
                ActivityWHReceiptScanAdd.this.myHandler.sendEmptyMessage(13);
            }
        });
        return;
    }
}
