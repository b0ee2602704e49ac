/*
 * An Android screen for looking up one warehouse product by barcode, editing its packing data and
 * sending the edit back to the server. A barcode from the launching intent or from the scan field
 * goes to search(), which fills the shared product field and has showData copy it into the views.
 * save() copies the views back into the same product, posts it as JSON and replaces product with
 * the server's reply. Both network callbacks only set errMsg or product and then post a numeric
 * code to myHandler, whose switch shows the matching dialog, sound or view update.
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.model.WHProduct;
import com.evlevia.staff.widget.AmountView;

import java.math.BigDecimal;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so that onClick below serves the save button registered in
 * initView.
 */
public class ActivityWarehouseProductModify extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "PrintLabelDetail";

    /**
     * Reads the server's reply envelope (success flag, data, error code, message) for both
     * requests.
     */
    JsonUtil jsonUtil ;

    TextView field_productcode ;
    TextView field_suppliername ;
    TextView field_goodscode ;
    TextView field_productname ;
    TextView field_unit ;
    AmountView field_qtyinuint ;
    TextView field_boxtype ;
    CheckBox field_rebox ;
    CheckBox field_repack ;
    EditText field_outpackcode ;
    EditText field_outvolume ;
    EditText field_outsizeunit ;
    EditText field_outsizelength ;
    EditText field_outsizewidth ;
    EditText field_outsizeheigh ;
    EditText field_scanbarcode ;

    /**
     * Shared state: replaced by each successful search or save reply and changed in place by
     * save() before it is posted, so the views and the request always go through this one object.
     */
    WHProduct product = new WHProduct() ;

    /** 资源界面 **/
    SoundPool soundPool ; /*播放声音*/
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; 0 is only the value before loading.
     */
    int voiceIdChenggong=0; /*成功*/
    int voiceIdChongfusaomiao=0; // 重复扫描
    int voiceIdmeiyoujilu=0; // 没有记录
    int voiceIdsaomiaoshibai=0;
    int voiceIdshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    /* 缓存扫码信息 **/
    String Barcode = "" ;
    /**
     * Set by a callback or by save() just before a code is posted to myHandler, and read by the
     * dialog that code opens; a later failure overwrites it, so each dialog shows the latest text.
     */
    public String errMsg ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_product_modify);
        // A caller can pass the barcode as the "Barcode" extra; null or empty skips the first
        // lookup below.
        Barcode = this.getIntent().getStringExtra("Barcode") ;

        jsonUtil = new JsonUtil();
        // Sounds are loaded before the views are wired, because the scan listener plays
        // voiceIdBeep.
        initSoundPool();
        initView();
        // Code 2 has no case in myHandler's switch, so the default branch handles it.
        myHandler.sendEmptyMessage(2);
        // search() is only started once initView has found the fields that showData writes into.
        if (Barcode !=null && !Barcode.equals("")) {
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

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can play at once; the pool uses the music stream.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load() returns at once and decodes in the background, so a play() called before a sample
        // is ready may stay silent.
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
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    // 初始化界面和扫码输入
    public void initView() {
        TextView btn_back = (TextView)findViewById(R.id.btn_back) ;
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_save = (Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_suppliername = (TextView)findViewById(R.id.field_suppliername);
        field_productcode = (TextView)findViewById(R.id.field_productcode);
        field_goodscode = (TextView)findViewById(R.id.field_goodscode);
        field_productname = (TextView)findViewById(R.id.field_productname);
        field_unit = (TextView)findViewById(R.id.field_unit);
        field_boxtype = (TextView)findViewById(R.id.field_boxtype);
        field_qtyinuint = (AmountView)findViewById(R.id.field_qtyinuint);
        field_rebox = (CheckBox)findViewById(R.id.field_rebox);
        field_repack = (CheckBox)findViewById(R.id.field_repack);
        field_outpackcode = (EditText)findViewById(R.id.field_outpackcode);
        field_outvolume = (EditText)findViewById(R.id.field_outvolume);
        field_outsizeunit = (EditText)findViewById(R.id.field_outsizeunit);
        field_outsizelength = (EditText)findViewById(R.id.field_outsizelength);
        field_outsizewidth = (EditText)findViewById(R.id.field_outsizewidth);
        field_outsizeheigh = (EditText)findViewById(R.id.field_outsizeheigh);
        field_scanbarcode = (EditText)findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter starts a lookup, so one key press gives one
                // request; key-up events fall through to the final return false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, leaving Enter to the EditText's default
                    // handling.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    } else {
                        // 正常扫描到
                        Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // The field is cleared before the request goes out, so the next scan
                        // starts empty while this lookup runs.
                        field_scanbarcode.setText("");
                        search(Barcode);
                    }
                    // Returning true consumes the Enter so the EditText does not handle it as
                    // well.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sends a GET with the barcode as a query parameter plus the token and app_version headers;
     * the callback only writes product or errMsg and posts a code, leaving all view work to
     * myHandler.
     */
    public void search(String Barcode) {
        // 输入之后调用服务器端
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+ "wh/product/SearchProduct");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode",Barcode) ;
        pdest.setMultipart(false);
        // 1000*60 gives a 60000 ms (one minute) connect timeout.
        pdest.setConnectTimeout(1000*60);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting any code, so the screen does
                    // not change.
                    if (result == null || result.equals("")) {
                        return ;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // success
                        String pobj = jsonUtil.jsonReturnData(result);
                        // The "data" part of the reply replaces the whole product; if parsing
                        // gives null, showData returns without changing the views.
                        product = JSON.parseObject(pobj, WHProduct.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        // fail
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result) ;
                        // Error code "99999" leads to the login prompt (995); every other error
                        // code shows the server's message under 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch(Exception esx) {
                    errMsg = esx.getMessage() ;
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Transport failures go to 992, cancellations to 991, each with the exception text
                // in errMsg.
                errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage() ;
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Writes the edited view values into product, then POSTs it as JSON; on success the reply
     * replaces product and code 11 plays the success sound.
     */
    public void save() {
        // 输入之后调用服务器端
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+ "wh/product/Update");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        // showData checks the box for any non-zero value, and this writes back only 1 or 0, so a
        // stored 2 comes back as 1.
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

        // Text fields are copied as typed, with no trimming, unlike the numeric fields.
        product.setOutPackCode(field_outpackcode.getText().toString());
        product.setOutSizeUnit(field_outsizeunit.getText().toString());

        // Empty or "null" text (a value the server did not send) is stored as null. Other
        // non-numeric text stops the save with dialog 999 before any request is built.
        // BigDecimal.valueOf goes through Double.toString, so "2" becomes 2.0 and "1.25" stays
        // 1.25.
        try {
            product.setOutVolume(parseDecimal(field_outvolume.getText().toString()));
            product.setOutSizeLength(parseDecimal(field_outsizelength.getText().toString()));
            product.setOutSizeWidth(parseDecimal(field_outsizewidth.getText().toString()));
            product.setOutSizeHeigh(parseDecimal(field_outsizeheigh.getText().toString()));
        } catch (NumberFormatException e) {
            errMsg = "数值格式错误";
            myHandler.sendEmptyMessage(999);
            // Returning here leaves no request sent, though the flags and text fields above are
            // already written into product.
            return;
        }
        // The quantity is read from the AmountView through getAmount, matching the setAmount call
        // in showData.
        product.setQtyInUint(field_qtyinuint.getAmount());

        // The body holds the whole product, including the fields filled by the last search and not
        // shown as editable, so the server receives them unchanged.
        pdest.setBodyContent(JSONArray.toJSONString(product));
        // setAsJsonContent marks the body as JSON content instead of form fields.
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000*60);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return ;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // success
                        String pobj = jsonUtil.jsonReturnData(result);
                        // The server's reply replaces product, but showData is not called here, so
                        // the views keep what the user typed.
                        product = JSON.parseObject(pobj, WHProduct.class);
                        myHandler.sendEmptyMessage(11);
                    } else {
                        // fail
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch(Exception esx) {
                    errMsg = esx.getMessage() ;
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage() ;
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /* 扫码界面，扫码和搜索商品后成功失败的业务流程控制 */
    public final Handler myHandler = new Handler() {
        // 根据消息类型更新界面
        @Override
        public void handleMessage(Message msg) {
            // myHandler is created with the no-argument constructor, so it runs on the looper of
            // the thread that builds the activity; each case turns one posted code into a dialog,
            // a sound or a view update.
            switch (msg.what) {
                // Used for input errors found in save(); errMsg is both the title and the message.
                case 999:
                    AlertDialog dialog999 = new AlertDialog.Builder(ActivityWarehouseProductModify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create();
                    dialog999.show();
                    break;
                case -300: //播放扫码重复
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    AlertDialog dialog = new AlertDialog.Builder(ActivityWarehouseProductModify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    // Confirming this dialog also closes the activity.
                                    finish();
                                }
                            })
                            .create();
                    dialog.show();
                    break;
                case 3: /* 显示记录 */
                    showData();
                    break;
                case 4: //提示保存成功
                    messageBox("保存成功") ;
                    break;
                // Code 10 (after a search) and code 3 both lead to showData.
                case 10: /* 显示记录 */
                    showData();
                    break;
                case 11: //播放保存成功
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Code 6 has no case of its own and reaches the default branch.
                    myHandler.sendEmptyMessage(6);
                    break;
                case 990: //保存失败990
                    AlertDialog dialog990 = new AlertDialog.Builder(ActivityWarehouseProductModify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create();
                    dialog990.show();
                    break;
                case 991: //连接服务器错误991
                    AlertDialog dialog991 = new AlertDialog.Builder(ActivityWarehouseProductModify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create();
                    dialog991.show();
                    break;
                case 992: //连接服务器错误992
                    AlertDialog dialog992 = new AlertDialog.Builder(ActivityWarehouseProductModify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create();
                    dialog992.show();
                    break;
                case 993: //获取数据失败993
                    AlertDialog dialog993 = new AlertDialog.Builder(ActivityWarehouseProductModify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create();
                    dialog993.show();
                    break;
                case 994: //获取数据失败
                    AlertDialog dialog994 = new AlertDialog.Builder(ActivityWarehouseProductModify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create();
                    dialog994.show();
                    break;
                case 995: //登陆超时，跳转登陆
                    AlertDialog dialog995 = new AlertDialog.Builder(ActivityWarehouseProductModify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    // Confirming opens the login screen through PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseProductModify.this);
                                }
                            })
                            .create();
                    dialog995.show();
                    break;
                // Unknown codes, including 2 and 6 posted above, do nothing.
                default:
                    break;
            }
        }
    };

    /**
     * Copies every product field into its view; the text fields written here are the same ones
     * save() reads back.
     */
    public void showData() {
        if (product == null) {
            return ;
        }
        field_productcode.setText(product.getProductCode());
        // Shows the supplier as "(code)name", e.g. code S01 and name Foo give "(S01)Foo"; a
        // missing part prints as "null".
        field_suppliername.setText("("+product.getSupplierCode()+")"+product.getSupplierName());
        field_goodscode.setText(product.getGoodsCode());
        field_productname.setText(product.getProductName());
        field_unit.setText(product.getSizeUnit());
        // Sets the quantity through AmountView.setAmount, which save() reads back with getAmount.
        field_qtyinuint.setAmount(product.getQtyInUint());
        field_boxtype.setText(product.getBoxType());
        field_rebox.setChecked(product.getReBox() !=0 );
        field_repack.setChecked(product.getRePack() !=0 );
        field_outpackcode.setText(product.getOutPackCode());
        // String.valueOf of a null BigDecimal writes the text "null" into the field; parseDecimal
        // turns that text back into null on save.
        field_outvolume.setText(String.valueOf(product.getOutVolume()));
        field_outsizeunit.setText(product.getOutSizeUnit());
        field_outsizelength.setText(String.valueOf(product.getOutSizeLength()));
        field_outsizewidth.setText(String.valueOf(product.getOutSizeWidth()));
        field_outsizeheigh.setText(String.valueOf(product.getOutSizeHeigh()));
    }

    /**
     * Returns null for blank or "null" text and throws NumberFormatException for any other text
     * that is not a number, which save() catches.
     */
    private BigDecimal parseDecimal(String text) {
        // Trimming lets "  3.5 " parse as 3.5 and lets a field holding only spaces count as empty.
        String trimmed = text.trim();
        if (trimmed.isEmpty() || "null".equals(trimmed)) {
            return null;
        }
        // Double.valueOf also accepts forms such as "1e2" (giving 100.0); "NaN" or "Infinity"
        // parse as doubles but make BigDecimal.valueOf throw NumberFormatException, which ends up
        // in dialog 999.
        return BigDecimal.valueOf(Double.valueOf(trimmed));
    }

    /**
     * Short toast on the application context, used for code 4.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // Saving needs a loaded product: the product code view is only filled by showData,
                // so before a successful search the button does nothing.
                if (!field_productcode.getText().toString().equals("")) {
                    save();
                }
                break;
            case R.id.btn_search:
                // The typed text is sent as it is, with no newline removal and without clearing
                // the field, unlike the Enter path.
                if (!field_scanbarcode.getText().toString().equals("")) {
                    search(field_scanbarcode.getText().toString());
                }
                break;
        }
    }
}
