/*
 * Edits a warehouse product record on the server, found by barcode. A barcode comes from the
 * "Barcode" intent extra at start-up or from Enter in the scan field, and search GETs
 * wh/product/SearchProduct. The reply is parsed into the shared product field, and message 10 on
 * myHandler runs showData to fill the form. The save button calls save, which copies the form back
 * into that same product object and POSTs it as JSON to wh/product/Update. Every failure path
 * stores text in errMsg and then posts a numeric code that myHandler turns into a dialog, so
 * errMsg must be written before the code is sent.
 */
package com.evlevia.staff.parts;

import android.annotation.SuppressLint;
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
import com.evlevia.staff.parts.model.WHProduct;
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
 * Implements View.OnClickListener so the save button can register the activity itself; clicks are
 * sorted by view id in onClick at the bottom.
 */
public class ActivityPartsProductModify extends AppCompatActivity implements View.OnClickListener {
    private final static String DEBUG_TAG = "PrintLabelDetail";

    /**
     * Starts as an empty WHProduct so save always has an object to fill. Each successful search or
     * save reply replaces it with a newly parsed instance, and showData reads whatever it holds.
     */
    WHProduct product = new WHProduct();

    TextView field_suppliername;
    TextView field_productcode;
    TextView field_goodscode;
    TextView field_productname;
    TextView field_unit;
    /**
     * Quantity widget; showData writes it with setAmount and save reads it back with getAmount.
     */
    AmountView field_qtyinuint;
    TextView field_boxtype;
    CheckBox field_rebox;
    CheckBox field_repack;
    EditText field_outpackcode;
    EditText field_outvolume;
    EditText field_outsizeunit;
    EditText field_outsizelength;
    EditText field_outsizewidth;
    EditText field_outsizeheigh;

    /**
     * Unwraps server replies into a success flag, data payload, error code and message; both
     * network callbacks rely on it.
     */
    JsonUtil jsonUtil;
    /**
     * Built in initSoundPool. The voiceId fields below hold the sample ids returned by load and
     * stay 0 until then; only the beep, voiceIdChenggong and voiceIdChongfusaomiao are played in
     * this class.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    /**
     * Carries the error text from a network callback to the dialog that handleMessage builds for
     * the posted code.
     */
    public String errMsg;
    /**
     * Holds the intent extra at first (null if the extra is absent), then each scanned code.
     */
    String Barcode = "";
    EditText field_scanbarcode;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, or every findViewById returns
        // null.
        setContentView(R.layout.w_activity_product_modify);
        Intent intent = getIntent();
        Barcode = intent.getStringExtra("Barcode");

        jsonUtil = new JsonUtil();

        // The pool must exist before any scan, because the Enter-key listener plays the beep
        // through soundPool.
        initSoundPool();
        initView();
        // Code 2 has an empty case in handleMessage, so this posts a message that does nothing.
        myHandler.sendEmptyMessage(2);
        // Searches only for a non-empty extra; otherwise the form stays blank until a barcode is
        // scanned.
        if (Barcode != null && !Barcode.equals("")) {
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
     * Allows up to 15 overlapping streams on the music stream type. Loading is asynchronous and
     * the listener below does nothing, so no code waits for the sounds to finish loading.
     */
    public void initSoundPool() {
        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        poolBuilder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        poolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = poolBuilder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1); //成功
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);//重复扫描
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);  //没有记录
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1); //扫描失败
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1); //失败
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1); //已经扫描过
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        // Back closes the screen without saving; unsaved edits are dropped.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_save = (Button) findViewById(R.id.btn_save);
        // Routed to onClick(View), which saves only when a product code is shown.
        btn_save.setOnClickListener(this);

        field_suppliername = (TextView) findViewById(R.id.field_suppliername);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_unit = (TextView) findViewById(R.id.field_unit);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qtyinuint = (AmountView) findViewById(R.id.field_qtyinuint);
        field_rebox = (CheckBox) findViewById(R.id.field_rebox);
        field_repack = (CheckBox) findViewById(R.id.field_repack);
        field_outpackcode = (EditText) findViewById(R.id.field_outpackcode);
        field_outvolume = (EditText) findViewById(R.id.field_outvolume);
        field_outsizeunit = (EditText) findViewById(R.id.field_outsizeunit);
        field_outsizelength = (EditText) findViewById(R.id.field_outsizelength);
        field_outsizewidth = (EditText) findViewById(R.id.field_outsizewidth);
        field_outsizeheigh = (EditText) findViewById(R.id.field_outsizeheigh);
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        // A code is committed only on Enter key-down; other keys and Enter key-up fall through to
        // normal EditText handling.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                //是否是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on an empty field lets the Enter key reach the default
                    // handling.
                    if ("".equals(field_scanbarcode.getText().toString()))
                        return false;

                    // Newlines are stripped, e.g. "A123\n" becomes "A123". The beep plays and the
                    // field is cleared before the request, so the next scan starts in an empty
                    // field.
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    field_scanbarcode.setText("");

                    search(Barcode);
                    // Consuming the key keeps the EditText from inserting a line break.
                    return true;
                }
                return false;

            }
        });
    }

    /**
     * Sends a GET with the user token and app version as headers and the barcode as a query
     * parameter, with a 60 second connect timeout. Every outcome reaches the UI only through
     * myHandler: 10 on success, and 991 to 995 on errors.
     */
    public void search(final String barcode) {
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/product/SearchProduct");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // An empty reply ends silently, with no dialog and no change to the form.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String str = jsonUtil.jsonReturnData(result);
                        // Replaces the whole product; once showData runs, any edits typed into the
                        // form are overwritten.
                        product = JSON.parseObject(str, WHProduct.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" goes to 995, which leads to the login screen; any
                        // other error code goes to 994 with the server message.
                        if ("99999".equals(code)) {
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
                // Transport errors go to 992; the text is prefixed with "search:".
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation goes to 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Overwrites only the editable properties of product. Fields not on the form, such as supplier
     * and names, keep the values from the last reply, so the server receives the full record.
     */
    public void save() {
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/product/Update");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Checkbox state is stored as 1 or 0, which matches showData treating any nonzero value as
        // checked.
        if (field_repack.isChecked()) {
            product.setRePack(1);
        } else {
            product.setRePack(0);
        }

        if (field_rebox.isChecked()) {
            product.setReBox(1);
        } else {
            product.setReBox(0);
        }

        // Text fields are sent as typed, so an empty box is sent as an empty string rather than
        // null.
        product.setOutPackCode(field_outpackcode.getText().toString());
        product.setOutSizeUnit(field_outsizeunit.getText().toString());
        // Each size and volume field is parsed with Double.valueOf, and empty or "null" text is
        // stored as null. The parsed double is then turned into a BigDecimal by BigDecimal.valueOf.
        product.setOutVolume(parseDecimal(field_outvolume.getText().toString()));
        product.setOutSizeLength(parseDecimal(field_outsizelength.getText().toString()));
        product.setOutSizeWidth(parseDecimal(field_outsizewidth.getText().toString()));
        product.setOutSizeHeigh(parseDecimal(field_outsizeheigh.getText().toString()));
        // Quantity comes from the AmountView, not from a text field.
        product.setQtyInUint(field_qtyinuint.getAmount());

        // JSONArray.toJSONString is the static serializer inherited from JSON, so the body is a
        // single JSON object for the product, not an array.
        pdest.setBodyContent(JSONArray.toJSONString(product));
        // Sends the body as JSON content instead of form parameters.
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
                        String str = jsonUtil.jsonReturnData(result);
                        // The reply replaces product, but code 11 does not call showData, so the
                        // form keeps the values as typed.
                        product = JSON.parseObject(str, WHProduct.class);

                        // Code 11 plays the success sound.
                        myHandler.sendEmptyMessage(11);
                    } else {
                        String code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(code)) {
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
                // The same "search:" prefix is used here, so transport errors from save and search
                // look alike in dialog 992.
                errMsg = "search:" + ex.getMessage();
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
     * Returns early when product is null, which happens if the reply data parses to null.
     * Otherwise it pushes every displayed property into the form.
     */
    public void showData() {
        if (product == null) {
            return;
        }
        field_productcode.setText(product.getProductCode());
        // Displays as "(code)name", e.g. code "S01" and name "Bolt" give "(S01)Bolt"; a missing
        // part prints as "null".
        field_suppliername.setText("(" + product.getSupplierCode() + ")" + product.getSupplierName());
        field_goodscode.setText(product.getGoodsCode());
        field_productname.setText(product.getProductName());
        field_unit.setText(product.getSizeUnit());
        field_qtyinuint.setAmount(product.getQtyInUint());
        field_boxtype.setText(product.getBoxType());
        // Any nonzero flag counts as checked, so a value of 2 shows as checked and is saved back
        // as 1.
        field_rebox.setChecked(product.getReBox() != 0);
        field_repack.setChecked(product.getRePack() != 0);
        field_outpackcode.setText(product.getOutPackCode());
        // String.valueOf on a null BigDecimal writes the text "null". parseDecimal maps that text
        // back to null on save, so an untouched empty value round-trips.
        field_outvolume.setText(String.valueOf(product.getOutVolume()));
        field_outsizeunit.setText(product.getOutSizeUnit());
        field_outsizelength.setText(String.valueOf(product.getOutSizeLength()));
        field_outsizewidth.setText(String.valueOf(product.getOutSizeWidth()));
        field_outsizeheigh.setText(String.valueOf(product.getOutSizeHeigh()));
    }

    /**
     * An anonymous inner class is used, hence the lint suppression. It is built with the
     * no-argument constructor during field initialisation, so it binds to the looper of the thread
     * creating the activity, and every dialog and view update runs there.
     */
    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes with no matching case are ignored.
            switch (msg.what) {
                case 2:
                    break;
                // Code 1 shows a success dialog, and confirming it closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Code 999 shows errMsg as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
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
                // The dialog is dismissed before PopupUtil.jumpLoginActivity opens the login
                // screen.
                case 995: //登陆超时
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsProductModify.this);
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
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
                case 993:
                    new AlertDialog.Builder(ActivityPartsProductModify.this)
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
                // Code 3 refreshes the form the same way as code 10.
                case 3:
                    showData();
                    break;
                // Code 4 shows a short toast instead of a dialog.
                case 4: //保存成功
                    messageBox("保存成功");
                    break;
                case 11: //保存成功
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                case 10: //扫描成功
                    showData();
                    break;
                // Code -300 plays its sound without a dialog.
                case -300: //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };


    /**
     * Accepts empty or "null" text as null. Any other text goes through Double.valueOf, so "abc"
     * throws NumberFormatException before the request is built. BigDecimal.valueOf uses the
     * double's string form, so "12.5" gives 12.5 and "10" gives 10.0.
     */
    private BigDecimal parseDecimal(String text) {
        String trimmed = text.trim();
        if (trimmed.isEmpty() || "null".equals(trimmed)) {
            return null;
        }
        return BigDecimal.valueOf(Double.valueOf(trimmed));
    }

    /**
     * Uses the application context, so the toast does not hold a reference to this activity.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // Saving needs a loaded product; an empty product code means no search has filled
                // the form.
                if (!field_productcode.getText().toString().equals("")) {
                    save();
                }
                break;
            // Searches the raw field text as is, without the newline stripping, beep or clearing
            // that the Enter-key path does.
            case R.id.btn_search:
                if (!field_scanbarcode.getText().toString().equals("")) {
                    search(field_scanbarcode.getText().toString());
                }
                break;
        }
    }

}
