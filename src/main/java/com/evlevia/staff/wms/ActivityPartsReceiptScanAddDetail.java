/*
 * Adds one detail line to a receipt. It takes the order number and supplier name and code from the
 * launching intent, lets the user scan or type a model code, and posts model, box type and two
 * quantities as JSON to the server. Pressing Enter in the model field cleans the text and runs
 * checkModel, which, when the supplier code field matches E1500, splits a four-part comma code
 * into model, box type and unit quantity. The save button runs validate and then save, and the
 * shared uploading flag makes onClick ignore taps while a post is pending. Results come back as
 * myHandler message codes, error text travels through the shared errMsg field, and code 11 ends
 * the screen.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.inputmethod.InputMethodManager;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsReceiptScanAddDetail extends AppCompatActivity implements View.OnClickListener ,TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "WHReceiptDetail";
    private ArrayAdapter<SpinnerItem> adapter_producttype;

    /**
     * Error text for the next dialog. Callers set it just before sending a code to myHandler,
     * which reads it only when the message is handled, so a second write before then replaces what
     * the dialog shows.
     */
    public String  errMsg;
    private AlertDialog alertDialogBoxtype;

    TextView field_suppliername;
    TextView field_suppliercode;
    TextView field_orderno;
    TextView field_model;

    TextView field_boxtype;
    TextView field_qtyinuint;
    TextView field_qtydelivery;
    TextView field_status;


    /**
     * Used in save's onSuccess to read the reply's success flag, its data and its error message.
     */
    JsonUtil jsonUtil;

    /**
     * Built in initSoundPool; scan feedback in checkModel and the save result in message 11 play
     * through it.
     */
    SoundPool     soundPool;

    private Spinner spinner_producttype;
    private List<SpinnerItem> list_producttype = new ArrayList<SpinnerItem>();

    /**
     * Sample ids returned by SoundPool.load. They stay 0 until initSoundPool has run.
     */
    int   voiceIdChenggong=0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,voiceIdshuliangchaole=0,voiceIdyisaomiao=0,voiceIdBeep=0,voiceIdDing=0,voiceIdDing2=0;

    public  String itemsBoxtype[] = {  };
    public String BoxtypeSelected="";

    int totalQty=0;


    /**
     * Holds the intent's order number and supplier name and code. onCreate copies them into the
     * header fields, and save reads them back from those fields, not from this object.
     */
    Receipt order= new Receipt();

    /**
     * True while a save request is pending. onClick returns early while it is set, and save clears
     * it on its number-format exit and in every network callback.
     */
    Boolean uploading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_add_detail);

        order.setOrderNo( getIntent().getStringExtra("OrderNo"));

        order.setSupplierName( getIntent().getStringExtra("SupplierName"));
        order.setSupplierCode( getIntent().getStringExtra("SupplierCode"));

        jsonUtil = new JsonUtil();


        /**********************控件开始************************/
        initSoundPool();
        // initView assigns the field references used by the setText calls below, so it must run
        // first, or those calls would throw NullPointerException.
        initView();






        field_orderno.setText(order.getOrderNo());

        field_suppliercode.setText(order.getSupplierCode());
        field_suppliername.setText(order.getSupplierName());



        myHandler.sendEmptyMessage(2);
    }



    /**
     * Builds a pool that mixes up to 15 streams routed like music playback, then loads the nine
     * raw clips at priority 1 and keeps each returned id for later play calls. Loading is
     * asynchronous, so a clip played before its load completes may not sound, and the
     * load-complete listener here takes no action.
     */
    public void initSoundPool() {
        SoundPool.Builder   spBuilder = new SoundPool.Builder();
        spBuilder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spBuilder.setAudioAttributes(attrBuilder.build());

        soundPool  = spBuilder.build();

        voiceIdChenggong=soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep=soundPool.load(this, R.raw.beep, 1);
        voiceIdDing=soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole=soundPool.load(this, R.raw.shuliangchaole, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }
    /**
     * Binds the header and form views and wires the buttons: back finishes the activity and save
     * goes to this activity's onClick. It also installs the Enter handler on the model field and
     * builds the product type spinner last.
     */
    public void initView() {
         TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
         btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

         Button  btn_save = (Button) this.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_suppliercode = (TextView) this.findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView) this.findViewById(R.id.field_suppliername);
        field_orderno = (TextView) this.findViewById(R.id.field_orderno);
        field_model = (TextView) this.findViewById(R.id.field_model);
        field_model.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press runs checkModel once.
                // For an empty field it returns false, and the event passes on unhandled.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    if ("".equals(field_model.getText().toString()))
                        return false;

                    // Newlines and then hyphens are stripped before checking, so "AB-12\n" becomes
                    // "AB12". A comma code loses its hyphens too, so "M-1,X,B,5" becomes
                    // "M1,X,B,5".
                    field_model.setText(field_model.getText().toString().replaceAll("\n", "" ));
                    field_model.setText(field_model.getText().toString().replaceAll("-", "" ));



                    //实例化输入法控制类
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏输入法
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);


                    // Runs after the keyboard is hidden, on the cleaned text now in the field.
                    checkModel(field_model.getText().toString());
                    return true;
                }
                return false;
            }
        });


        field_boxtype = (TextView) this.findViewById(R.id.field_boxtype);
        // Found as an EditText so the user can type in it, but held through a TextView reference;
        // save parses its text with Integer.parseInt.
        field_qtyinuint = (EditText) this.findViewById(R.id.field_qtyinuint);
        field_qtydelivery = (TextView) this.findViewById(R.id.field_qtydelivery);






        initViewSpinner();


    }


    /**
     * Fills the form from a scanned code and plays feedback. A bad four-part code shows dialog 999
     * and plays voiceIdsaomiaoshibai without the beep. Otherwise voiceIdBeep plays, and for other
     * suppliers the text stays as entered.
     */
    public void checkModel(String tmpQrCode) {


        if (field_suppliercode .getText().equals("E1500"))
        {

            // Full-width commas become ASCII commas and all spaces are removed before splitting.
            // For example, "M100，X, BOXA, 20" yields M100, X, BOXA and 20, and the second part is
            // not used.
            String[] arrQrCode =tmpQrCode.replaceAll("，", ",").replaceAll(" ", "").split(",");
            // Exactly four parts are required. "M100,X,BOXA," gives only three parts, because
            // String.split drops trailing empty strings, so it is rejected here.
            if (arrQrCode.length != 4 ) {

                errMsg = "条码格式不争取，请检查！";
                myHandler.sendEmptyMessage(999);
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                return;
            }

            // Overwrites the model field with just the first part. Part 3 goes into the unit
            // quantity field as text, and save later parses it as an integer.
            field_model.setText(arrQrCode[0]);
            field_boxtype.setText(arrQrCode[2]);
            field_qtyinuint.setText(arrQrCode[3]);


        }

        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
    }


    /**
     * Fills the product type spinner with a single P01 entry. save sends P01 whatever is selected,
     * and the selection, touch and focus listeners attached here take no action.
     */
    private void initViewSpinner() {

        list_producttype.add(new SpinnerItem(0, "P01", "零件"));

        spinner_producttype = (Spinner) this.findViewById(R.id.spinner_producttype);
        adapter_producttype = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_producttype);
        adapter_producttype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_producttype.setAdapter(adapter_producttype);

        spinner_producttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_producttype.getSelectedItem() != null && !spinner_producttype.getSelectedItem().toString().equals("")) {
                    if (!spinner_producttype.getSelectedItem().toString().equals("请选择")) {

                    }

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_producttype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                return false;
            }
        });

        spinner_producttype.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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

    @Override
    public void onInit(int status) {

    }







    /**
     * Posts the current form as JSON to the server's wh/receipt/AddDetail endpoint. Both quantity
     * fields must hold decimal integer text, else dialog 999 is shown and nothing is posted;
     * validate only rejects empty text.
     */
    public void save() {

        // Set before any early return, so a second tap during this request is ignored by onClick.
        uploading = true;
        // The value from SPUtil.getServer is joined directly to the relative path, with no
        // separator added.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/AddDetail");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));


        WHReceiptDetailAdd  receiptDetailAdd = new WHReceiptDetailAdd();

        // Values come from the on-screen fields, so the request carries whatever checkModel or the
        // user last put there.
        receiptDetailAdd.setSupplierCode(  field_suppliercode.getText().toString());
        receiptDetailAdd.   setOrderNo( field_orderno.getText().toString());
        receiptDetailAdd.   setModel( field_model.getText().toString());
        receiptDetailAdd.   setBoxType( field_boxtype.getText().toString());

        try {
            // Besides the cases validate lets through, Integer.parseInt throws on "2.5", on " 5"
            // and on values above 2147483647, such as "3000000000". All of these land in the catch
            // below, before any request is built.
            receiptDetailAdd.  setQtyInUint(Integer.parseInt (field_qtyinuint.getText().toString()));
            receiptDetailAdd.setQtyDelivery
                    (Integer.parseInt (field_qtydelivery.getText().toString()));
        } catch (NumberFormatException e) {
            errMsg = "数量格式不正确，请检查！";
            myHandler.sendEmptyMessage(999);
            // Cleared here because no network callback will run to reset it, so the user can
            // correct the field and tap save again.
            uploading = false;
            return;
        }

        receiptDetailAdd.  setProductTypeID( "P01");
        receiptDetailAdd.       setProductType("零件");

        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptDetailAdd));
        pdest.setMultipart(false);
        // Connect timeout is 60000 ms, one minute.
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;

                // A null or empty body ends quietly: no dialog appears and the screen stays open.
                if (result == null || result.equals("")) {
                    return;
                }
                try {

                    //获取返回的结果，并解析,判断是成功还是失败。 将失败原因显示出来。
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // On success the returned data is only logged. Message 11 then plays
                        // voiceIdChenggong and closes the screen.
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        myHandler.sendEmptyMessage(11);
                    } else {
                        // The server rejected the line, and its own message is shown in dialog
                        // 994.
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // A reply that jsonUtil cannot parse is shown in dialog 993 with the
                    // exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport or HTTP failures are prefixed with "save:" and shown in dialog 992.
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation is shown in dialog 991 with the exception's message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after whichever outcome callback ran, so the flag is
                // reset here even when onSuccess returned early on an empty body.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }



    /**
     * Short toast, used by message code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onClick(View v) {
        // btn_save and btn_resetpcs share one path. It ignores the tap while a post is pending,
        // stops at the first empty field found by validate, and otherwise calls save.
        switch (v.getId()) {
            case R.id.btn_save:
            case R.id.btn_resetpcs:

                if (uploading) {
                    return;
                }
                if (!validate()) {
                    return;
                }
                save();
                break;

            default:
                break;
        }

    }

    /**
     * Checks the four fields in order (model, box type, unit quantity, delivery quantity) and
     * stops at the first empty one, setting errMsg and sending 999. Only exact emptiness fails. A
     * lone space passes here, then fails Integer.parseInt in save for either quantity.
     */
    public boolean validate() {
        if (field_model.getText().toString().equals("")) {
            errMsg = "型号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_boxtype.getText().toString().equals("")) {
            errMsg = "器具不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_qtyinuint.getText().toString().equals("")) {
            errMsg = "收容数能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_qtydelivery.getText().toString().equals("")) {
            errMsg = "司机姓名不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }



        return true;
    }




    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * the activity, the main thread, so every case runs on the UI thread. Codes with no case, such
     * as 2 from onCreate and 13 from the save callbacks, reach default and do nothing.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays voiceIdChongfusaomiao and shows nothing.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                case 1:
                    // Fixed-text dialog whose only button dismisses it and then finishes the
                    // activity.
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("成功")//设置对话框的标题
                            .setMessage("保存成功，请点击\"确定\"返回")//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;
                // Sent by save on server success. It plays voiceIdChenggong and finishes at once,
                // with no confirmation dialog.
                case 11:

                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);


                    finish();

                    break;


                case 990:
                    // Codes 990 to 994 share one dialog shape: a fixed title that carries the
                    // code, errMsg as the body, and a button that only dismisses.
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("保存失败990")//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 999:
                    // Used by validation, by checkModel's format check and by save's number check.
                    // errMsg serves as both the title and the message.
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle(errMsg)//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 991:
                    // Sent by save's onCancelled.
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("连接服务器错误991")//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;

                case 992:
                    // Sent by save's onError, with errMsg already prefixed "save:".
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("连接服务器错误992")//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;

                case 993:
                    // Sent when jsonUtil throws while reading a reply.
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("获取数据失败993")//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    // Sent when the server reports failure, with its own message as the body.
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("获取数据失败994")//设置对话框的标题
                            .setMessage(errMsg)//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Fixed text with no errMsg. The button dismisses the dialog, then calls
                    // PopupUtil.jumpLoginActivity with this activity.
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题的图片
                            .setTitle("登陆超时")//设置对话框的标题
                            .setMessage("登陆超时,点击“确定”进行登陆")//设置对话框的内容
                            //设置对话框的按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptScanAddDetail.this);
                                }
                            }).create().show();
                    break;


                default:
                    break;
            }
        }
    };

}
