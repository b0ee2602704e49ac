/*
 * Shows one product record found by barcode, lets the user edit its packing flags and outer-pack
 * size fields, and sends the edited record back to the server. A barcode comes either from an
 * intent extra at creation or from the scan field when Enter is pressed. search sends it as a GET
 * request, and a successful reply replaces the shared product object, which showData then draws
 * into the views. save copies the checkbox and text values back onto that same object, posts it as
 * JSON, and replaces it again with the server's copy. Both network callbacks only set errMsg and
 * post a message code to myHandler, which plays sounds, shows dialogs or redraws the form, so
 * errMsg must be assigned before the code is sent.
 */
package com.evlevia.staff.parts2;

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
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evlevia.staff.R;
import com.evlevia.staff.parts2.model.WHProduct;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.math.BigDecimal;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener for the save button. product, errMsg and Barcode are the state
 * shared by the UI handlers, the network callbacks and myHandler.
 */
public class ActivityPartsProductModify extends AppCompatActivity implements View.OnClickListener {

    private static final String DEBUG_TAG = "PrintLabelDetail";

    JsonUtil jsonUtil;

    /**
     * Starts as an empty object so showData and save have an object before the first reply. Each
     * successful search or save replaces it with the server's parsed copy, and if parsing gives
     * null, showData leaves the form unchanged.
     */
    WHProduct product=new WHProduct();

    // 构建声音池
    SoundPool soundPool;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool. They stay 0 until that method runs,
     * and the handler and the scan listener pass them to play.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;

    TextView field_suppliername;
    TextView field_productcode;
    TextView field_goodscode;

    TextView field_productname;
    TextView field_unit;

    AmountView field_qtyinuint;
    TextView field_boxtype;
    CheckBox field_rebox;
    CheckBox field_repack;

    EditText  field_outpackcode;
    EditText field_outvolume;
    EditText field_outsizeunit;
    EditText field_outsizelength;
    EditText field_outsizewidth;
    EditText field_outsizeheigh;
    EditText field_scanbarcode;

    /**
     * Error text handed from a network callback or from save to the dialog that myHandler shows.
     * It is written just before the message code is sent and read when the message is handled, so
     * a second failure that lands first would replace the text of the first.
     */
    public String errMsg;

    /**
     * Holds the most recent barcode, from the intent extra or the scan field; it is null when the
     * activity starts without the extra.
     */
    String Barcode="";

    /**
     * Turns message codes into feedback on the thread that owns this handler. 3 and 10 redraw the
     * form from product, 11 plays a sound after a save, 995 sends the user to login, and 999 and
     * the 99x codes show a dialog with errMsg. Codes with no case are ignored.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // 重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // This success dialog closes the activity when OK is pressed. The dialogs below
                // only dismiss, except 995, which opens login.
                case 1://保存成功
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
                            .setIcon(ActivityPartsProductModify.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog,int which)
                                        {
                                            // 点击“确定”后的操作
                                            dialog.dismiss();
                                            ActivityPartsProductModify.this.finish();
                                        }
                                    }).create().show();
                    break;
                // Sent by save when a size field is not a number; errMsg is both the title and the
                // message here.
                case 999:
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
                            .setIcon(ActivityPartsProductModify.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog,int which)
                                        {
                                            // 点击“确定”后的操作
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 3:
                    showData();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                case 10:
                    showData();
                    break;

                case 11:
                    // Reached after the server accepts a save and its returned record has replaced
                    // product. The form is not redrawn here.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;


                // Sent when a reply's error code is 99999. After OK, PopupUtil takes the user to
                // the login screen.
                case 995:
                    // 登录超时
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
                            .setIcon(ActivityPartsProductModify.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 点击“确定”后的操作
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsProductModify.this);
                                        }
                                    }).create().show();
                    break;
                case 990:
                    // 保存失败
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
                            .setIcon(ActivityPartsProductModify.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败"+"990")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 点击“确定”后的操作
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Posted when either request is cancelled; the text is the cancellation message.
                case 991:
                    // 连接服务器错误
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
                            .setIcon(ActivityPartsProductModify.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误"+"991")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 点击“确定”后的操作
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Posted from onError of either request, with the exception message as the text.
                case 992:
                    // 连接服务器错误
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
                            .setIcon(ActivityPartsProductModify.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误"+"992")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 点击“确定”后的操作
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Posted when reading a reply throws, for example on malformed JSON.
                case 993:
                    // 获取数据失败
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
                            .setIcon(ActivityPartsProductModify.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败"+"993")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 点击“确定”后的操作
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Posted when the server reports failure with any error code other than 99999.
                case 994:
                    // 获取数据失败
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
                            .setIcon(ActivityPartsProductModify.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败"+"994")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 点击“确定”后的操作
                                            dialog.dismiss();
                                        }
                                    }).create().show();

            }
        }
    };

    /**
     * Order matters: jsonUtil, the sound pool and the view fields must exist before search,
     * because its callbacks and showData use all three.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_product_modify);

        Intent intent = this.getIntent();
        // May be null; the check below then skips the lookup.
        Barcode = intent.getStringExtra("Barcode");

        jsonUtil= new JsonUtil();
        initSoundPool();

        initView();
        myHandler.sendEmptyMessage(2);

        if(Barcode!=null && !Barcode.equals("")){
            search(Barcode);
        }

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
     * Builds a pool of up to 15 simultaneous streams on the music stream and loads every sample.
     * Loading runs asynchronously and the completion listener does nothing, so a play call made
     * before a sample finishes loading may be silent.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频个数
        builder.setMaxStreams(15);
        // 设置声音池的属性
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置数据类型为多媒体类型
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        // 创建声音池对象
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    /**
     * Binds every form field to its view and wires back, save and the scanner's Enter key. It must
     * run before showData or save touch the fields.
     */
    public void initView() {

        // 设置返回
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The activity handles this click in onClick, which refuses to save until a product code
        // is displayed.
        Button btn_save= (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_suppliername= (TextView) findViewById(R.id.field_suppliername);
        field_productcode= (TextView) findViewById(R.id.field_productcode);
        field_goodscode= (TextView) findViewById(R.id.field_goodscode);
        field_productname= (TextView) findViewById(R.id.field_productname);
        field_unit= (TextView) findViewById(R.id.field_unit);

        field_boxtype= (TextView) findViewById(R.id.field_boxtype);
        field_qtyinuint=(AmountView)findViewById(R.id.field_qtyinuint);
        field_rebox= (CheckBox) findViewById(R.id.field_rebox);
        field_repack= (CheckBox) findViewById(R.id.field_repack);

        field_outpackcode= (EditText) findViewById(R.id.field_outpackcode);
        field_outvolume= (EditText) findViewById(R.id.field_outvolume);
        field_outsizeunit= (EditText) findViewById(R.id.field_outsizeunit);
        field_outsizelength= (EditText) findViewById(R.id.field_outsizelength);
        field_outsizewidth= (EditText) findViewById(R.id.field_outsizewidth);
        field_outsizeheigh= (EditText) findViewById(R.id.field_outsizeheigh);

        field_scanbarcode= (EditText) findViewById(R.id.field_scanbarcode);

        // A scanner that types the code and then sends Enter triggers a lookup here.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER // 判断是否为确定键
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so Enter gets default handling. Newlines are
                    // removed, so for example "ABC\n" searches "ABC".
                    if (!"".equals(field_scanbarcode.getText().toString())) {
                        Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                        // 清空输入框
                        field_scanbarcode.setText("");
                        search(Barcode);

                        return true;
                    }
                    return false;
                }
                return false;
            }
        });

    }

    /**
     * Looks up a product by barcode with a GET to wh/product/SearchProduct on the saved server. It
     * sends the user token and app version code as headers and sets a 60-second connect timeout.
     * Each outcome is reported only as a code posted to myHandler: success 10, expired login 995,
     * other server error 994, unreadable reply 993, transport error 992, cancel 991.
     */
    public void search(String barcode){

        String url = SPUtil.getServer(this.getApplicationContext()) + "wh/product/SearchProduct";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            public void onSuccess(String result) {
                try {
                    // An empty body ends silently, with no dialog and no redraw.
                    if (result == null || result.equals("")) {return;}
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        // The data part of the reply replaces product wholesale, so no values are
                        // carried over from the previous product.
                        ActivityPartsProductModify.this.product =JSON.parseObject(data,WHProduct.class);

                        myHandler.sendEmptyMessage(10);

                    } else {
                        String ErrCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 99999 is the only error code treated as an expired login.
                        if ("99999".equals(ErrCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Covers exceptions from JSON handling; the exception message becomes the
                    // dialog text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {

            }

        });
    }

    /**
     * Copies the form onto product, posts it as a JSON body to wh/product/Update with the same
     * headers as search, and on success replaces product with the server's returned copy. Fields
     * not on the form, such as the product code and supplier, go back as they came in the last
     * reply.
     */
    public void save(){

        String url = SPUtil.getServer(this.getApplicationContext()) + "wh/product/Update";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Each checkbox becomes 1 or 0, so a stored flag of 2 that showData displayed as checked
        // is saved as 1.
        if(field_repack.isChecked()){
            product.setRePack(1);
        }else {
            product.setRePack(0);
        }
        if(field_rebox.isChecked()){
            product.setReBox(1);
        }else {
            product.setReBox(0);
        }

        product.setOutPackCode(field_outpackcode.getText().toString());
        product.setOutSizeUnit(field_outsizeunit.getText().toString());
        // Empty or "null" text (a value the server did not send) is stored as null. Other
        // non-numeric text stops the save with dialog 999 before any request is built. Example:
        // "12.5" becomes BigDecimal 12.5.
        try {
            product.setOutVolume(parseDecimal(field_outvolume.getText().toString()));
            product.setOutSizeLength(parseDecimal(field_outsizelength.getText().toString()));
            product.setOutSizeWidth(parseDecimal(field_outsizewidth.getText().toString()));
            product.setOutSizeHeigh(parseDecimal(field_outsizeheigh.getText().toString()));
        } catch (NumberFormatException e) {
            errMsg = "数值格式错误";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // Quantity is read from the AmountView as a number, so it does not go through
        // parseDecimal.
        product.setQtyInUint(field_qtyinuint.getAmount());

        // The whole object is serialized, including the fields the user cannot edit.
        pdest.setBodyContent(JSONArray.toJSONString(product));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {

            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {return;}
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        ActivityPartsProductModify.this.product =JSON.parseObject(data,WHProduct.class);

                        // Unlike search, the new copy is not redrawn here; code 11 plays the
                        // success sound.
                        myHandler.sendEmptyMessage(11);

                    } else {
                        // Failure handling mirrors search, so save errors show the same 99x
                        // dialogs.
                        String ErrCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(ErrCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onFinished() {

            }

        });
    }

    /**
     * Writes product into the form; myHandler calls it for codes 3 and 10. A null BigDecimal shows
     * as the text "null" through String.valueOf, which is why parseDecimal maps "null" back to
     * null on save.
     */
    public void showData(){
        if(product==null){return;}
        field_productcode.setText(product.getProductCode());
        // Shown as code in brackets followed by name; for example, code S01 and name Alpha give
        // "(S01)Alpha".
        field_suppliername.setText("("+product.getSupplierCode()+")"+product.getSupplierName());
        field_goodscode.setText(product.getGoodsCode());

        field_productname.setText(product.getProductName());
        field_unit.setText(product.getSizeUnit());

        field_qtyinuint.setAmount(product.getQtyInUint());
        field_boxtype.setText(product.getBoxType());
        // Any nonzero flag shows as checked.
        field_rebox.setChecked(product.getReBox()==0?false:true);
        field_repack.setChecked(product.getRePack()==0?false:true);

        field_outpackcode.setText(product.getOutPackCode());
        field_outvolume.setText(String.valueOf(product.getOutVolume()));
        field_outsizeunit.setText(product.getOutSizeUnit());
        field_outsizelength.setText(String.valueOf(product.getOutSizeLength()));
        field_outsizewidth.setText(String.valueOf(product.getOutSizeWidth()));
        field_outsizeheigh.setText(String.valueOf(product.getOutSizeHeigh()));
    }

    /**
     * Trims the text, then maps empty text and the literal "null" to null. Other text goes through
     * Double.valueOf, so a form such as "1e2" gives 100.0. Text like "abc" throws
     * NumberFormatException, and so does "NaN" once BigDecimal gets it; save catches both.
     * BigDecimal.valueOf uses the double's shortest decimal string, so "0.1" gives exactly 0.1.
     */
    private BigDecimal parseDecimal(String text) {
        String trimmed = text.trim();
        if (trimmed.isEmpty() || "null".equals(trimmed)) {
            return null;
        }
        return BigDecimal.valueOf(Double.valueOf(trimmed));
    }

    /**
     * Shows a short toast on the application context; handler code 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Saving requires a displayed product code, which only showData fills from a reply. With an
     * empty code the button does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_save:
                if (!field_productcode.getText().toString().equals("")) {
                    save();
                }
                break;

            // Searches the field's raw text; unlike the Enter path, it does not strip newlines,
            // clear the field or play the beep.
            case R.id.btn_search:
                if(!field_scanbarcode.getText().toString().equals("")){
                    search(field_scanbarcode.getText().toString());
                }
                break;

        }
    }

}
