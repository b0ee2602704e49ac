/*
 * Collects one detail line for a warehouse receipt order and posts it to the server. The order
 * number and supplier fields arrive through the launching Intent. The operator scans or types a
 * model, a box type and two quantities, and pressing Enter on a non-empty model field runs
 * checkModel to clean the scan and play a sound. Save runs validate and then save, which builds a
 * JSON body and posts it asynchronously. Every outcome is reported by posting a code to myHandler,
 * which plays sounds, shows toasts or dialogs, and finishes the activity on success; the uploading
 * flag and errMsg are shared by the click path, the HTTP callbacks and the handler.
 */
package com.evlevia.staff.warehouse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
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
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.WHReceiptDetailAdd;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener for the save button and TextToSpeech.OnInitListener, whose
 * onInit is empty; no TextToSpeech instance is created in this class.
 */
public class ActivityWarehouseReceiptScanAddDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener{
    private static final String DEBUG_TAG = "WHReceiptDetail";

    //界面控件
    TextView field_suppliercode,field_suppliername,field_orderno,field_model,field_boxtype,field_qtyinuint,field_qtydelivery,field_status;

    //产品种类spinner
    private Spinner spinner_producttype;
    /**
     * Adapter over list_producttype, so the spinner shows whatever initViewSpinner adds to that
     * same list.
     */
    private ArrayAdapter<SpinnerItem> adapter_producttype;
    private List<SpinnerItem> list_producttype =new ArrayList<SpinnerItem>();

    //Json工具
    JsonUtil jsonUtil;
    //声音池
    SoundPool soundPool;

    //声音文件标识
    int  voiceIdChenggong = 0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,
            voiceIdyisaomiao=0,voiceIdBeep=0,voiceIdDing=0,voiceIdDing2=0,voiceIdshuliangchaole=0;

    //对话框
    private AlertDialog alertDialogBoxtype;
    public String itemsBoxtype[]={};
    public String BoxtypeSelected="";

    int totalQty=0;
    //入库单信息
    Receipt order = new Receipt();
    //上传中标记
    Boolean uploading = false;

    /**
     * Text for the next error dialog. Callers set it before posting a code, and the handler reads
     * it only when that message is processed, so a second write in between changes what the
     * earlier dialog shows.
     */
    public String errMsg;

    /**
     * Turns result codes into sounds, toasts and dialogs on the main thread that created it, so
     * validation and network callbacks can report by code alone. Codes without a case, such as 2
     * and 13 posted elsewhere here, fall to default and show nothing.
     */
    public final Handler myHandler = new Handler() {
        //-300 重复扫描提示音
        //1    保存成功，确定后返回
        //4    保存成功提示
        //11   保存成功，播放提示音并返回
        //999  其它错误信息
        //990  保存失败990
        //991  连接服务器错误991
        //992  连接服务器错误992
        //993  获取数据失败993
        //994  获取数据失败994
        //995  登陆超时

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Finishes the activity only after the operator confirms the dialog; case 11 is
                // the variant that finishes at once.
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    ActivityWarehouseReceiptScanAddDetail.this.finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Posted by save on a successful server reply: plays the success sample and closes
                // the screen immediately, with no dialog.
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    ActivityWarehouseReceiptScanAddDetail.this.finish();
                    break;
                // Generic error used by validate, checkModel and the quantity parse in save;
                // errMsg serves as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted from onCancelled; the operator gets two stacked dialogs carrying the same
                // errMsg, one titled 991 and one titled 992.
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续显示992对话框
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // After confirmation, PopupUtil.jumpLoginActivity opens login; this activity
                // itself is not finished here.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseReceiptScanAddDetail.this);
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Copies the three Intent extras into order, then builds sounds and views. initView must run
     * before the field setText calls, because the field references are null until it looks them
     * up. A missing extra gives null, which the TextView shows as empty text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_add_detail);
        //获取传入
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setSupplierName(getIntent().getStringExtra("SupplierName"));
        order.setSupplierCode(getIntent().getStringExtra("SupplierCode"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();

        //初始化界面
        field_orderno.setText(order.getOrderNo());
        field_suppliercode.setText(order.getSupplierCode());
        field_suppliername.setText(order.getSupplierName());

        // Message 2 has no case in myHandler, so this post has no visible effect.
        myHandler.sendEmptyMessage(2);

    }


    /**
     * 初始化语音库
     */
    public void initSoundPool() {
        // Up to 15 samples can sound at once; the legacy STREAM_MUSIC type makes playback follow
        // the media volume.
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
        //把Raw目录下的音频文件放到SoundPool中，返回一个int型的ID
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        // Each load returns a sample ID that is later passed to play. Loading is asynchronous, and
        // a play call before its sample has loaded produces no sound; the listener below takes no
        // action on completion.
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        //设置音频加载监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {

            }
        });
    }

    /**
     * Wires the back and save buttons and looks up every field; it must run before any field is
     * used, since all field references start out null.
     */
    public void initView() {
        final TextView btn_back =  findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityWarehouseReceiptScanAddDetail.this.finish(); // 关闭Activity
            }
        });

        // Save goes through onClick, which checks uploading and validate before calling save.
        final Button btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_suppliercode =  findViewById(R.id.field_suppliercode);
        field_suppliername =  findViewById(R.id.field_suppliername);
        field_orderno =  findViewById(R.id.field_orderno);
        field_model =  findViewById(R.id.field_model);
        field_model.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the Enter key-down, so the key-up of the same press is ignored;
                // an empty field returns false and leaves Enter to its default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_model.getText().toString())) {
                        return false;
                    }
                    // Strips the line breaks Enter may insert and then every hyphen, so a scan
                    // such as "AB-12\n" becomes "AB12" before checkModel sees it.
                    field_model.setText(field_model.getText().toString().replaceAll("\n",""));
                    field_model.setText(field_model.getText().toString().replaceAll("-",""));
                    checkModel(field_model.getText().toString());
                    return true;
                }
                return false;
            }
        });

        field_boxtype =  findViewById(R.id.field_boxtype);
        // Looked up as an EditText but stored in a TextView field; save later parses its text as
        // an int.
        field_qtyinuint =  (EditText) findViewById(R.id.field_qtyinuint);
        field_qtydelivery =  findViewById(R.id.field_qtydelivery);


        //初始化界面Spinner
        initViewSpinner();
    }


    /**
     * Plays the beep for an accepted scan, or the failure sample together with dialog 999 when the
     * supplier-specific format does not match.
     */
    public void checkModel(String tmpQrCode)
    {
        // For this supplier code the scan is treated as a four-part record; for other suppliers
        // the cleaned text stays in the model field unchanged.
        if(field_suppliercode.getText().equals("E1500")){
            // 条码格式：型号,?,器具,收容数
            String tmpstr = tmpQrCode;
            // Full-width commas become ASCII and spaces are dropped before splitting, so "A1，X,B
            // 2,30" becomes "A1,X,B2,30" and yields model A1, box type B2 and quantity 30, with
            // the second part ignored.
            tmpstr=tmpstr.replaceAll("，",",");
            tmpstr=tmpstr.replaceAll(" ","");
            String[] arrQrCode = tmpstr.split(",");
            // Exactly four parts are required. Because split drops trailing empty strings,
            // "A1,X,B2," gives only three parts and fails, as does a scan with a fifth part.
            if(arrQrCode.length==4) {
                field_model.setText(arrQrCode[0]);
                field_boxtype.setText(arrQrCode[2]);
                field_qtyinuint.setText(arrQrCode[3]);
            }
            else
            {
                // The early return skips the beep, so the operator hears only the failure sample.
                errMsg="条码格式不争取，请检查！";
                myHandler.sendEmptyMessage(999);
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                return;
            }
        }
        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
    }



    /**
     * Fills the spinner with a single P01 entry. The listeners attached below take no action, and
     * save sends P01 whatever is selected.
     */
    private void initViewSpinner() {
        list_producttype.add(new SpinnerItem(0, "P01","零件"));
        spinner_producttype =  findViewById(R.id.spinner_producttype);
        adapter_producttype =  new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_producttype);
        adapter_producttype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_producttype.setAdapter(adapter_producttype);

        //为Spinner绑定监听器，响应用户的选择事件
        spinner_producttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_producttype.getSelectedItem() != null && !spinner_producttype.getSelectedItem().toString().equals("")) {
                    if(!(spinner_producttype.getSelectedItem().toString().equals("请选择")))
                    {
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //为Spinner绑定触摸事件
        spinner_producttype.setOnTouchListener(new View.OnTouchListener() {
            // Returning false lets the spinner handle the touch normally and open its dropdown.
            public boolean onTouch(View v, MotionEvent ev) {
                return false;
            }
        });

        //为Spinner绑定焦点事件
        spinner_producttype.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            //监听获取焦点事件
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    /**
     * Required by TextToSpeech.OnInitListener; no action is taken.
     */
    @Override
    public void onInit(int status) {
    }


    /**
     * onClick calls this only when uploading is false and validate has passed.
     */
    public void save() {

        // Set before any early return so that a second click during the request is ignored by
        // onClick; each exit path below sets it back to false.
        uploading=true;

        // The URL is the stored server base followed directly by the relative path, so the base
        // must end with a slash.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(this.getApplicationContext()) + "wh/receipt/AddDetail");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        // The token and the version code travel as headers, not in the JSON body.
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        WHReceiptDetailAdd receiptDetailAdd = new WHReceiptDetailAdd();
        receiptDetailAdd.setSupplierCode(field_suppliercode.getText().toString());
        receiptDetailAdd.setOrderNo(field_orderno.getText().toString());
        receiptDetailAdd.setModel(field_model.getText().toString());
        receiptDetailAdd.setBoxType(field_boxtype.getText().toString());
        // Both quantity fields must hold plain decimal integers here. Text such as "12.5" or " 3"
        // stops the save with dialog 999.
        try {
            // Values outside the int range, such as 3000000000, also throw NumberFormatException
            // and take the same path.
            receiptDetailAdd.setQtyInUint(Integer.parseInt(field_qtyinuint.getText().toString()));
            receiptDetailAdd.setQtyDelivery(Integer.parseInt(field_qtydelivery.getText().toString()));
        } catch (NumberFormatException e) {
            errMsg = "数量格式不正确，请检查！";
            myHandler.sendEmptyMessage(999);
            uploading = false;
            return;
        }
        // The product type is fixed to the spinner's single entry rather than read from the
        // spinner.
        receiptDetailAdd.setProductTypeID("P01");
        receiptDetailAdd.setProductType("零件");

        // Sends the fastjson serialization of receiptDetailAdd as the JSON body, not as form or
        // multipart fields.
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptDetailAdd));
        pdest.setMultipart(false);
        // The connect timeout is 60,000 ms.
        pdest.setConnectTimeout(1000*60);

        // The post is asynchronous: save returns at once, and the result arrives in one of the
        // callbacks below, followed by onFinished.
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading=false;
                // A null or empty reply ends here without any message, so the operator gets no
                // feedback and stays on the screen.
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    // jsonUtil decides success from the reply. On success the data is only logged,
                    // and code 11 closes the screen.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        myHandler.sendEmptyMessage(11);
                    }
                    else
                    {
                        // The server's own message becomes the body of dialog 994.
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                    }
                }
                catch (Exception ex) {
                    // A reply that jsonUtil cannot read lands here and shows dialog 993 with the
                    // exception text.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Connection and HTTP failures show dialog 992, with a "save:" prefix marking
                // where the error came from.
                errMsg = "save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Posts 991, which falls through in myHandler and shows both the 991 and 992
                // dialogs.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }
            @Override
            public void onFinished() {
                // Runs after every other callback, so uploading is always false at the end
                // whatever the outcome; the earlier resets only free the flag slightly sooner.
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Shows err as a short toast using the application context; only handler code 4 calls it.
     */
    private void messageBox(String err)
    {
        Toast toast= Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Both listed button IDs lead to the same validate-then-save path; initView sets this listener
     * only on btn_save.
     */
    @Override
    public void onClick(View v) {
        Intent intent =new Intent();
        switch (v.getId())
        {
            case R.id.btn_resetpcs:
            case R.id.btn_save:
                // Short-circuit order matters: while a request is running, validate is not called,
                // so a repeated click shows no error dialog.
                if(!uploading && validate()) {
                    save();
                }
                break;
        }
    }

    /**
     * Checks the four fields in order and stops at the first empty one, setting errMsg and posting
     * 999. It tests only for empty text, so whitespace or non-numeric quantities pass here and are
     * caught later by the parsing in save.
     */
    public boolean validate()
    {
        if(field_model.getText().toString().equals("")){
            errMsg="型号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if(field_boxtype.getText().toString().equals("")){
            errMsg="器具不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_qtyinuint.getText().toString().equals("")){
            errMsg="收容数能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_qtydelivery.getText().toString().equals("")){
            errMsg="司机姓名不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }


}
