/*
 * Records scanned old and new label barcodes for a product model (品番) and checks that both sets
 * cover the same quantity. The first scan, while no model is shown, is sent to the server as the
 * model, and the container types it returns fill both spinners. Later scans go to the old or new
 * barcode list, chosen by the radio group. Network callbacks store text in errMsg and post a
 * numeric code to myHandler, which shows dialogs, toasts or sounds on the main thread. Saving runs
 * validate, which compares label count times per-container quantity on each side.
 */
package com.evlevia.staff.whgtu;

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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.model.Barcode;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.model.SpinnerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHChangeBox extends AppCompatActivity  implements View.OnClickListener  {

    private static final String TAG = "ChangeBox";//日志TAG

    /**
     * Backing list of the old-container spinner; adapter_packing_old holds this same instance, so
     * it must be changed in place (clear/add) and followed by notifyDataSetChanged, never
     * reassigned. After a load or reset, index 0 is the "请选择" placeholder with id -1.
     */
    private List<SpinnerItem> list_packing_old = new ArrayList<>();
    /**
     * Backing list of the new-container spinner, kept under the same rules as list_packing_old;
     * both are always filled with identical items.
     */
    private List<SpinnerItem> list_packing_new = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_packing_old, adapter_packing_new;
    private Spinner spinner_packing_old, spinner_packing_new;
    RadioGroup group_type;
    EditText field_barcode,field_qty;
    TextView  field_model,field_scanresult,field_qty_old,field_qty_new,
            field_barcodes_new,field_barcodes_old;

    JsonUtil jsonUtil;
    /**
     * Old-label barcodes in scan order; the key listener appends without checking for repeats, so
     * a barcode scanned twice counts twice in validate.
     */
    public List<Barcode> listBarcodesOld = new ArrayList<Barcode>();
    /**
     * New-label barcodes, filled and counted the same way as listBarcodesOld; showProduct empties
     * both when a model loads.
     */
    public List<Barcode> listBarcodesNew = new ArrayList<Barcode>();

    /**
     * Message handed from the code that fails to myHandler: it is written before sendEmptyMessage
     * and read when the message is handled, so a later write in between replaces the text shown.
     */
    public String errMsg ;//错误信息

    boolean uploading = false;

    /**
     * 声音池
     */
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until then, and
     * myHandler plays voiceIdChongfusaomiao for codes 10 and -300.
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
     * Filled from the intent extra "Barcode" (null when the extra is absent); in this class the
     * field and the model type share the name, and new Barcode(...) still resolves to the type.
     */
    String Barcode = "";
    /**
     * Model sent to the server by loadboxtypendunit and copied into field_model by showProduct.
     */
    String Model = "";
    /**
     * Set by validate from the size of the old and new barcode lists.
     */
    int qty_old=0;
    int qty_new=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView needs this layout to be set first, since its findViewById calls would otherwise
        // return null.
        setContentView(R.layout.whgtu_activity_changebox);

        //声音池
        initSoundPool();

        jsonUtil = new JsonUtil();

        // Must run before requestFocus below, because field_barcode is only assigned inside
        // initView.
        initView();

        Barcode = this.getIntent().getStringExtra("Barcode");

        field_barcode.requestFocus();
    }

    /**
     * 初始化声音池
     */
    public void initSoundPool() {
        // Builds the pool the handler plays prompt sounds from; SoundPool.Builder requires API 21
        // or later.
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
//加载本地语音文件,优先级为1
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


        //完成后的监听接口，可以通过这个来判断是否加载结束
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * 初始化控件
     */
    public void initView() {
        //标题栏
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        // The back label just closes the screen without saving.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //保存和放弃按钮
        Button btn_save = (Button) findViewById(R.id.btn_save);
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        btn_save.setOnClickListener(this);
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);


        group_type = (RadioGroup) findViewById(R.id.group_type);
        field_model = (TextView) findViewById(R.id.field_model);
        field_qty = (EditText) findViewById(R.id.field_qty);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_qty_old = (TextView) findViewById(R.id.field_qty_old);
        field_qty_new = (TextView) findViewById(R.id.field_qty_new);
        field_barcodes_new = (TextView) findViewById(R.id.field_barcodes_new);
        field_barcodes_old = (TextView) findViewById(R.id.field_barcodes_old);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // An Enter key-down ends one scan; key-up events and other keys return false so the
        // EditText handles them normally.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Enter on an empty field is not consumed and records nothing.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    // Must come before the branch below, because loadboxtypendunit reads the model
                    // from field_scanresult, not from field_barcode.
                    field_scanresult.setText(tmpboxno);

                    // 未加载品番时，扫描内容作为品番；否则按选中类型记入旧/新标签
                    if(field_model.getText().toString().equalsIgnoreCase("")) {
                        loadboxtypendunit();
                    }else{
                        // The radio selection at the moment of the scan decides the list;
                        // switching later does not move barcodes already recorded.
                        if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_old) {
                            listBarcodesOld.add(new Barcode(tmpboxno));
                            // reFill false prepends just this barcode to the matching text view
                            // instead of rebuilding it.
                            showBarcodes(false, tmpboxno, true);
                        } else {
                            listBarcodesNew.add(new Barcode(tmpboxno));
                            showBarcodes(false, tmpboxno, false);
                        }                    }
                    // Cleared so the next scan starts empty; returning true consumes the Enter so
                    // no newline is added.
                    field_barcode.setText("");
                    return true;
                }

                return false;
            }
        });

        initViewSpinner() ;
    }

    /**
     * Wires each spinner to its ArrayAdapter over the shared lists; the items shown change only
     * when loadboxtypendunit or reset edits those lists.
     */
    private void initViewSpinner() {
        //原器具 Spinner控件
        spinner_packing_old = (Spinner) findViewById(R.id.spinner_packing_old);

        // 将可选内容与ArrayAdapter连接起来
        adapter_packing_old = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_packing_old);
        // 设置下拉列表的风格
        adapter_packing_old.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        spinner_packing_old.setAdapter(adapter_packing_old);
        // 添加Spinner事件监听
        spinner_packing_old.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_packing_old.getSelectedItem() != null && !spinner_packing_old.getSelectedItem().toString().equals("")
                        && !spinner_packing_old.getSelectedItem().toString().equals("请选择")) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_packing_old.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //添加Spinner焦点事件
        spinner_packing_old.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


            }
        });

        //新器具 Spinner控件
        spinner_packing_new = (Spinner) findViewById(R.id.spinner_packing_new);

        // 将可选内容与ArrayAdapter连接起来
        adapter_packing_new = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_packing_new);
        // 设置下拉列表的风格
        adapter_packing_new.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        spinner_packing_new.setAdapter(adapter_packing_new);
        // 添加Spinner事件监听
        spinner_packing_new.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_packing_new.getSelectedItem() != null && !spinner_packing_new.getSelectedItem().toString().equals("")
                        && !spinner_packing_new.getSelectedItem().toString().equals("请选择")) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_packing_new.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //添加Spinner焦点事件
        spinner_packing_new.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


            }
        });


    }



    /**
     * 获取品番对应的器具和单个数量
     */
    public void loadboxtypendunit() {
        // GET request to the configured server path whproduct/getListByModel, with the user token
        // and app version code sent as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whproduct/getListByModel");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Taken from field_scanresult, which the key listener set to the scanned text just before
        // this call.
        Model = field_scanresult.getText().toString();
        pdest.addQueryStringParameter("Model", Model);
        pdest.setMultipart(false);//  不使用multipart表单
        // The connect timeout is 60000 ms, that is 60 seconds.
        pdest.setConnectTimeout(60000); // 设置连接超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body sends no message, so no dialog appears and field_model
                    // stays empty.
                    if (result == null || result.equals("")) {

                    } else {

                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // Both lists are rebuilt from scratch, each starting with the
                            // placeholder, so a second load replaces the first load's types.
                            list_packing_old.clear();
                            list_packing_new.clear();
                            list_packing_old.add(new SpinnerItem(-1, "请选择", ""));
                            list_packing_new.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);
                            // Running index given to each distinct type, starting at 0, so real
                            // items are numbered 0, 1, 2… after the placeholder.
                            Integer tmpID=0;


                            // Used only as a set of codes already added, to drop repeats.
                            Map<String, String> mapBoxQty = new HashMap<String, String>();

                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Rows whose Delflag is not 0 are skipped entirely.
                                    if(job.getIntValue("Delflag")==0) {
                                        // The code joins type and per-container quantity, e.g.
                                        // BoxType "A1" with QtyInUint 20 gives "A1/20"; validate
                                        // parses the text after "/" as the quantity.
                                        String tmpCode = job.getString("BoxType") + "/" + job.getInteger("QtyInUint");
                                        // Two rows both giving "A1/20" produce one spinner item,
                                        // and tmpID advances only for new codes.
                                        if (!mapBoxQty.containsKey(tmpCode)) {
                                            list_packing_old.add(new SpinnerItem(tmpID, tmpCode, tmpCode));
                                            list_packing_new.add(new SpinnerItem(tmpID, tmpCode, tmpCode));
                                            mapBoxQty.put(tmpCode, tmpCode);
                                            tmpID++;
                                        }
                                    }
                                }
                            }
                            // The adapters must be told after the lists change, or the spinners
                            // keep showing stale rows.
                            adapter_packing_new.notifyDataSetChanged();
                            adapter_packing_old.notifyDataSetChanged();
                            // Code 9 makes the handler run showProduct, which shows the model and
                            // resets counts.
                            myHandler.sendEmptyMessage(9);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Server error code "99999" leads to the login-timeout dialog (995);
                            // any other failure shows the server message under code 994.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // A parse or other exception thrown inside onSuccess is reported as code 993
                    // with its message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                // Transport errors are reported as 992, cancellation as 991, each with the
                // exception message.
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
     * 刷新视图
     */
    public void showProduct() {
        // Once field_model is non-empty, later scans are recorded as labels instead of triggering
        // another lookup.
        field_model.setText(Model);
        adapter_packing_new.notifyDataSetChanged();
        adapter_packing_old.notifyDataSetChanged();
        field_qty.setText("0");
        field_qty_old.setText("0");
        field_qty_new.setText("0");
        field_scanresult.setText("");
        field_barcodes_old.setText("");
        field_barcodes_new.setText("");
        // Barcodes scanned under a previous model are dropped here, so each model starts with
        // empty old and new lists.
        listBarcodesOld.clear();
        listBarcodesNew.clear();
    }

    /**
     * 刷新视图
     */
    public void showBarcodes(boolean reFill, String barcode, boolean old) {
        // reFill rebuilds both views from the lists; each barcode is prepended, so newest is on
        // top: a list [a, b] shows "b\na\n".
        if (reFill) {
            field_barcodes_old.setText("");
            field_barcodes_new.setText("");
            for(int i=0;i<listBarcodesNew.size();i++){
                field_barcodes_new.setText(listBarcodesNew.get(i).getBarcode()+"\n"+ field_barcodes_new.getText().toString());
            }
            for(int i=0;i<listBarcodesOld.size();i++){
                field_barcodes_old.setText(listBarcodesOld.get(i).getBarcode()+"\n"+ field_barcodes_old.getText().toString());
            }
        } else {
            if (old ) {
                field_barcodes_old.setText(barcode + "\n" + field_barcodes_old.getText().toString());
            } else {
                field_barcodes_new.setText(barcode + "\n" + field_barcodes_new.getText().toString());
            }
        }
    }

    /*在一个 List<String>对象中的一个String 的 位置*/
    public int getArrayPostion(List<String> list, String str) {
        // Linear search returning the first index whose element equals str, or -1 when none does;
        // elements must be non-null since equals is called on each.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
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

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                validate();
                break;
            // Clears the model so the next scan is treated as a model lookup again; the barcode
            // lists themselves are emptied by showProduct when that lookup succeeds.
            case R.id.btn_reset:
                field_model.setText("");
                list_packing_old.clear();
                list_packing_new.clear();
                // Restores only the placeholder, matching the state before any model was loaded.
                list_packing_old.add(new SpinnerItem(-1, "请选择", ""));
                list_packing_new.add(new SpinnerItem(-1, "请选择", ""));
                adapter_packing_new.notifyDataSetChanged();
                adapter_packing_old.notifyDataSetChanged();
                field_qty.setText("0");
                field_qty_old.setText("0");
                field_qty_new.setText("0");
                field_scanresult.setText("");
                field_barcodes_old.setText("");
                field_barcodes_new.setText("");
                break;
        }
    }


    /**
     * Created with the no-argument constructor during activity construction on the main thread, so
     * every message is handled on the main thread, where dialogs and view updates belong.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Codes used here: 9 shows a loaded model, 99x show errMsg in dialogs or toasts,
                // 10 and -300 play a sound, and 1 shows the success dialog.
                case 9:
                    showProduct();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHChangeBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHChangeBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                case 992:
                    new AlertDialog.Builder(ActivityWHChangeBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHChangeBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHChangeBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityWHChangeBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Leaves for the login screen only after the user confirms the
                                    // timeout dialog.
                                    PopupUtil.jumpLoginActivity(ActivityWHChangeBox.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Used by validate for its messages; errMsg fills both the title and the body.
                    new AlertDialog.Builder(ActivityWHChangeBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Both codes play the same prompt sound.
                case -300:
                case 10:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1://保存成功后
                    new AlertDialog.Builder(ActivityWHChangeBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Confirming the success dialog closes this screen.
                                    finish();
                                }
                            }).create().show();
                    break;
            }
        }
    };



    public boolean validate() {
        // Checks run in order, and the first failure sets errMsg, posts 999 and returns false, so
        // only one message is shown at a time.
        if (field_model.getText().toString().equals("")) {
            errMsg = "品番 不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // The placeholder item counts as no selection, the same as null or empty text.
        if (spinner_packing_old.getSelectedItem() == null || spinner_packing_old.getSelectedItem().toString().equals("") || spinner_packing_old.getSelectedItem().toString().equals("请选择")) {
            errMsg = "原器具 不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_packing_new.getSelectedItem() == null || spinner_packing_new.getSelectedItem().toString().equals("") || spinner_packing_new.getSelectedItem().toString().equals("请选择")) {
            errMsg = "新器具 不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // Reads the per-container quantity from the spinner text, e.g. "A1/20" gives 20; this
        // relies on the "type/qty" format built in loadboxtypendunit.
        int qtyInUintOld=Integer.parseInt(spinner_packing_old.getSelectedItem().toString().split("/")[1]);
        int qtyInUintNew=Integer.parseInt(spinner_packing_new.getSelectedItem().toString().split("/")[1]);

        // Quantities are counts of scanned labels, so every recorded scan counts, repeats
        // included.
        qty_old = listBarcodesOld.size();
        qty_new = listBarcodesNew.size();
        // Compares total pieces on each side: 3 old labels at 20 give 60, which 2 new labels at 30
        // match, while 3 new labels at 30 give 90 and post 999.
        if (qty_old*qtyInUintOld!=qty_new*qtyInUintNew) {
            errMsg = "数量不匹配，旧标签("+String.valueOf(qtyInUintOld)+"*"+spinner_packing_old.getSelectedItem().toString().split("/")[1]+")，新标签("+String.valueOf(qtyInUintNew)+"*"+spinner_packing_new.getSelectedItem().toString().split("/")[1]+")，";
            myHandler.sendEmptyMessage(999);
        }
        // The return value depends only on the three presence checks above; a quantity mismatch is
        // reported only through message 999.
        return true;
    }

}
