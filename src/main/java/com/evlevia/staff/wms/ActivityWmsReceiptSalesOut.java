/*
 * Runs a warehouse handheld screen that ties a receipt, a sales order and an out order together
 * and posts scanned items against them. Scans arrive as Enter presses in field_barcode. The first
 * three scans fill the receipt, sales and out-order numbers, and later scans either look up a SKU
 * or send a unique code to the server. Every server call uses xUtils with token and app_version
 * headers. Each callback stores what it got in shared fields (order, salesOrder, productBarcode,
 * skuFinded, errMsg) and posts a code to myHandler, which redraws the lists, plays SoundPool
 * samples or shows dialogs. The uploading flag is raised by the search, save, out-order load and
 * new-out-order calls, and while it is set, scans are dropped and the save button does nothing.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.content.Context;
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
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.ReceiptDetailAdapter;
import com.evlevia.staff.wms.adapter.SalesOrderDetailAdapter;
import com.evlevia.staff.wms.adapter.WmsBarcodeAdapter;
import com.evlevia.staff.wms.model.OutOrder;
import com.evlevia.staff.wms.model.Receipt;
import com.evlevia.staff.wms.model.ReceiptDetail;
import com.evlevia.staff.wms.model.SalesOrder;
import com.evlevia.staff.wms.model.SalesOrderDetail;
import com.evlevia.staff.wms.model.WMSReceiptDetailSalesReq;
import com.evlevia.staff.wms.model.WMsProductSku;
import com.evlevia.staff.wms.model.WmsBarcode;
import com.evlevia.staff.wms.model.WmsBarcodeQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for the buttons registered with this in initView. Its onInit is
 * never the one the speech engine calls, because onCreate gives the engine its own anonymous
 * listener.
 */
public class ActivityWmsReceiptSalesOut extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
	private static final String DEBUG_TAG = "WHReceiptDetail";

	/**
	 * Handed to orderSalesAdapter in initListview. The code only clears and refills this list in
	 * place and then calls notifyDataSetChanged, so the adapter always works on this same object.
	 */
	private List<SalesOrderDetail> listOrderSales = new ArrayList<SalesOrderDetail>();
	/**
	 * Rows for the receipt list. loadReceiptData refills it, and message 10 raises a row's Qty
	 * after a save.
	 */
	private List<ReceiptDetail> listOrderReceipt = new ArrayList<ReceiptDetail>();
	/**
	 * Rows for the barcode tab. loadBarcodesData replaces its contents with the server's first
	 * page of barcodes for the sales order.
	 */
	private List<WmsBarcode> listOrderBarcode = new ArrayList<WmsBarcode>();
	int totalQty = 0;
	Button btn_reset,btn_save,btn_reflesh,btn_newoutorder,btn_changesku;
	EditText field_orderno,field_outorderno,field_containercode,field_salesorderno,field_barcode,field_batch;

	private PullToRefreshListView mPullRefreshListView_receipt;
	private PullToRefreshListView mPullRefreshListView_sales;
	private PullToRefreshListView mPullRefreshListView_barcode;
	private SalesOrderDetailAdapter orderSalesAdapter;
	private ReceiptDetailAdapter receiptDetailAdapter;

    private WmsBarcodeAdapter orderBarcodeAdapter;

	TextView field_total_qty_out,field_total_qty,field_total_qty_sales,field_sku_find,
			field_qty_find,field_scanresult,field_goodscode_find,field_packinfo_find,
			field_suppliersku_find,field_brand_find,field_skuname_find,field_qrcode;

	RadioButton rdo_receipt,rdo_sales,rdo_barcodes,rdo_type_inside,rdo_type_outside;
	RadioGroup group_type,group_barcode_type;
    LinearLayout layout_receipt_list;
    LinearLayout layout_sales_list;
    LinearLayout layout_barcode_list;
    TextView lbl_qty;
    AmountView field_qty;
    CheckBox chk_autosave,chk_issuniquecode,chk_confirmed,chk_delete,chk_autosku;

    /**
     * Reads the envelope of every response: the success flag, the data part, the error code and
     * the message. Each callback checks success first and only then reads data.
     */
    JsonUtil jsonUtil;
    /**
     * Set in the speech engine's init callback. speakData and speakDataError read it to choose
     * between speaking and playing a SoundPool sample. It stays false until that callback has run.
     */
    boolean mIsSupport;

    SoundPool soundPool;
    TextToSpeech textToSpeech;

	/**
	 * Written just before an error code is posted and read by the dialogs in myHandler. A dialog
	 * therefore shows whatever text the latest writer stored.
	 */
	public String errMsg;
	/**
	 * Holds the last receipt loaded by loadReceiptData. It starts as an empty Receipt, so search
	 * and newoutorder can read BusinessID and HouseCode before any load and then send whatever the
	 * empty object returns.
	 */
	Receipt order = new Receipt();
    /**
     * Holds the sales order from loadSalesData. loadOutorderData and newoutorder replace its
     * LastOutOrder, which showData uses for the out-order number and the out quantity.
     */
    SalesOrder salesOrder=new SalesOrder();
    /**
     * Set from save responses and from -300 error data. Message 10 reads its SKU to find which
     * list rows to increase.
     */
    WmsBarcode productBarcode=new WmsBarcode();
    /**
     * The single SKU that search matched. Message 9 copies it into the found-SKU fields.
     */
    WMsProductSku skuFinded=new WMsProductSku();
	boolean bSave=false;
    /**
     * True while a search, save, out-order load or new-out-order request is in flight. Every
     * callback of those calls sets it back to false, including onFinished.
     */
    Boolean uploading = false;


	/**
	 * These hold the sample ids returned by soundPool.load in initSoundPool. Each handler branch
	 * passes one of them to play by field name.
	 */
	int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdshuliangchaole=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdshibai=0;
	int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
	int voiceIdBeep=0;
	int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdShibai=0;
    int voiceIdKuweicuowu=0;
    int voiceIdqingsaokuwei=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_receipt_sales_out);

        // Created before any request can start, because every response callback calls jsonUtil.
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        initListview();
        initViewSpinner();

        // Engine start-up is asynchronous. Until onInit runs, mIsSupport keeps its default false,
        // and speakData falls back to voiceIdBeep.
        textToSpeech=new TextToSpeech(this,
                new TextToSpeech.OnInitListener() {

                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS) {
                            // A pitch of 3.0 is three times the normal pitch of 1.0, and a speech
                            // rate of 1.0 is normal speed.
                            textToSpeech.setPitch(3.0f);
                            textToSpeech.setSpeechRate(1.0f);
                            int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                            // Only LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE count as supported.
                            // Any other result, such as missing voice data or an unsupported
                            // language, takes the first branch.
                            if (result!=TextToSpeech.LANG_AVAILABLE && result!=TextToSpeech.LANG_COUNTRY_AVAILABLE){
                                Log.e("TTS","不支持 zh-CN");
                                mIsSupport = false;
                            }else{
                                //支持中文发音
                                Log.e("TTS","支持 zh-CN");
                                mIsSupport = true;
                            }
                            mIsSupport = true;
                        }else{
                            // When the engine fails to start, a toast appears and mIsSupport is
                            // set to false, so speakData and speakDataError play samples instead.
                            Toast.makeText(ActivityWmsReceiptSalesOut.this, "语音不支持", Toast.LENGTH_SHORT).show();
                            mIsSupport = false;
                        }

                    }

                });
        // Scanner keystrokes and Enter reach the key listener from the first scan only if
        // field_barcode holds focus.
        field_barcode.requestFocus();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
	 *
	 * 描述 ：朗读一段字符串
	 */
	public void speakData(final String data){
		// Each call starts a new thread for the speak call. QUEUE_ADD appends the text after any
		// speech already queued instead of cutting it off.
		if(mIsSupport){
			new Thread(new Runnable() {
				public void run() {
					textToSpeech.speak(data, TextToSpeech.QUEUE_ADD,null);
				}
			}).start();
		} else {
			// The play arguments are full left and right volume, priority 1, loop 0 (plays once)
			// and rate 1 (normal speed). The same pattern is used everywhere in this class.
			soundPool.play(voiceIdBeep,1, 1, 1, 0, 1);
		}
	}

    /**
     * Works like speakData, but falls back to voiceIdshibai instead of the beep. Without speech,
     * an error can still be told apart from an ordinary prompt.
     */
    public void speakDataError(final String data){
        if(mIsSupport){
            new Thread(new Runnable() {
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD,null);
                }
            }).start();
        } else {
            soundPool.play(voiceIdshibai,1, 1, 1, 0, 1);
        }
    }


	/**
	 *
	 * 描述 ： 停止朗读字符串
	 */
	@Override
	protected void onStop() {
		// Stops the speech whenever the screen stops. The engine is created only in onCreate, so
		// onDestroy releases it.
		if(textToSpeech != null){
			textToSpeech.stop();
		}
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		if(textToSpeech != null){
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}
	@Override
	public void onResume() {
		super.onResume();
		SPUtil.readMacFromDB(this.getApplicationContext(), 0);
	}

    /**
     * Allows up to 15 samples to play at once. The legacy STREAM_MUSIC type makes the media volume
     * control these sounds.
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
        //第一个参数Context
        //第二个参数资源Id
        //第三个参数优先级
        voiceIdChenggong=soundPool.load(ActivityWmsReceiptSalesOut.this, R.raw.chenggong,1);
        voiceIdChongfusaomiao=soundPool.load(ActivityWmsReceiptSalesOut.this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(ActivityWmsReceiptSalesOut.this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(ActivityWmsReceiptSalesOut.this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao=soundPool.load(ActivityWmsReceiptSalesOut.this, R.raw.yisaomiao,1);
        voiceIdBeep=soundPool.load(ActivityWmsReceiptSalesOut.this, R.raw.beep,1);
        voiceIdDing=soundPool.load(ActivityWmsReceiptSalesOut.this, R.raw.ding,1);
        voiceIdDing2=soundPool.load(ActivityWmsReceiptSalesOut.this, R.raw.ding2,1);
        voiceIdshuliangchaole=soundPool.load(ActivityWmsReceiptSalesOut.this, R.raw.shuliangchaole,1);
        voiceIdShibai=soundPool.load(ActivityWmsReceiptSalesOut.this, R.raw.shibai,1);
        voiceIdKuweicuowu=soundPool.load(ActivityWmsReceiptSalesOut.this, R.raw.kuweicuowu,1);
        voiceIdqingsaokuwei=soundPool.load(ActivityWmsReceiptSalesOut.this, R.raw.qingsaokuwei,1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Binds every view and wires its listener. Several listeners refer to views bound further down
     * this method, which works because listeners only run on user events after initView returns.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

	    btn_reflesh = (Button)findViewById(R.id.btn_reflesh);
	    btn_reflesh.setOnClickListener(this);

        btn_reset = (Button)findViewById(R.id.btn_reset);
	    btn_reset.setOnClickListener(this);
        btn_save = (Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
	    btn_newoutorder = (Button)findViewById(R.id.btn_newoutorder);
	    btn_newoutorder.setOnClickListener(this);

	    field_orderno=(EditText)findViewById(R.id.field_orderno);
	    field_salesorderno=(EditText)findViewById(R.id.field_salesorderno);
	    field_containercode=(EditText)findViewById(R.id.field_containercode);
	    // When the container field loses focus with text in it, the text is copied into order.
	    // showData later writes order's value back into this field, so a receipt load replaces
	    // what was typed with the server's value.
	    field_containercode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		    @Override
		    public void onFocusChange(View v, boolean hasFocus) {
			    if (!hasFocus) {
				    if (!field_containercode.getText().toString().equals("")) {
					    order.setContainerCodeSign(field_containercode.getText().toString());
				    }
			    }
		    }
	    });
	    field_outorderno=(EditText)findViewById(R.id.field_outorderno);
	    // Leaving the out-order field with text loads that out order into salesOrder. A number
	    // placed here by the scan path at the out-order step is loaded only when focus leaves this
	    // field.
	    field_outorderno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		    @Override
		    public void onFocusChange(View v, boolean hasFocus) {
			    if (!hasFocus) {
				    if (!field_outorderno.getText().toString().equals("")) {
					    loadOutorderData();
				    }
			    }
		    }
	    });
	    field_batch=(EditText)findViewById(R.id.field_batch);
	    field_total_qty=(TextView) findViewById(R.id.field_total_qty);
	    field_total_qty_sales=(TextView) findViewById(R.id.field_total_qty_sales);
	    field_total_qty_out=(TextView) findViewById(R.id.field_total_qty_out);
	    btn_changesku= (Button) findViewById(R.id.btn_changesku);
	    // Clears the found-SKU fields and resets the quantity to 1. The key listener searches only
	    // while field_sku_find is empty, so after this the next scan becomes a SKU lookup again.
	    btn_changesku.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
			    field_scanresult.setText("");
			    field_qty.setAmount(1);
			    field_sku_find.setText("");
			    field_qty_find.setText("");
			    field_goodscode_find.setText("");
			    field_packinfo_find.setText("");
			    field_suppliersku_find.setText("");
			    field_brand_find.setText("");
			    field_skuname_find.setText("");
		    }
	    });
	    chk_issuniquecode=(CheckBox) findViewById(R.id.chk_issuniquecode);
	    // Checking this box switches to unique-code mode. The quantity is fixed at 1 and hidden,
	    // the barcode-type group and the autosku box appear, and autosave is turned on so each
	    // code scan posts at once. Unchecking reverses all of this and clears autosku, which shows
	    // btn_changesku again through chk_autosku's listener.
	    chk_issuniquecode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    group_barcode_type.setVisibility(View.VISIBLE);
                    chk_autosku.setVisibility(View.VISIBLE);
                    lbl_qty.setVisibility(View.GONE);
                    field_qty.setAmount(1);
                    field_qty.setVisibility(View.GONE);
                    chk_autosave.setChecked(true);
                } else {
                    group_barcode_type.setVisibility(View.GONE);
                    lbl_qty.setVisibility(View.VISIBLE);
                    field_qty.setVisibility(View.VISIBLE);
                    chk_autosave.setChecked(false);
                    chk_autosku.setVisibility(View.GONE);
                    chk_autosku.setChecked(false);
                }
            }
        });
	    chk_confirmed=(CheckBox) findViewById(R.id.chk_confirmed);
	    chk_autosave=(CheckBox) findViewById(R.id.chk_autosave);
	    chk_autosku=(CheckBox) findViewById(R.id.chk_autosku);
	    // In autosku mode the change-SKU button is hidden, because saveData then sends AutoSku
	    // true and no SKU, and the key listener never reads field_sku_find.
	    chk_autosku.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btn_changesku.setVisibility(View.GONE);
                } else {
                    btn_changesku.setVisibility(View.VISIBLE);
                }
            }
        });
	    chk_delete=(CheckBox) findViewById(R.id.chk_delete);
	    field_total_qty=(TextView) findViewById(R.id.field_total_qty);
	    field_sku_find=(TextView) findViewById(R.id.field_sku_find);
	    field_qty_find=(TextView) findViewById(R.id.field_qty_find);
	    field_goodscode_find=(TextView) findViewById(R.id.field_goodscode_find);
	    field_packinfo_find=(TextView) findViewById(R.id.field_packinfo_find);
	    field_suppliersku_find=(TextView) findViewById(R.id.field_suppliersku_find);
	    field_brand_find=(TextView) findViewById(R.id.field_brand_find);
	    field_skuname_find=(TextView) findViewById(R.id.field_skuname_find);
	    field_qrcode=(TextView) findViewById(R.id.field_qrcode);
	    rdo_type_inside=(RadioButton) findViewById(R.id.rdo_type_inside);
	    rdo_type_outside=(RadioButton) findViewById(R.id.rdo_type_outside);
	    group_barcode_type = (RadioGroup)findViewById(R.id.group_barcode_type);
	    // Picking a barcode type moves focus back to field_barcode, so the next scan lands there
	    // and not in the radio group.
	    group_barcode_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		    @Override
		    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				field_barcode.requestFocus();
		    }

	    });
	    group_type = (RadioGroup)findViewById(R.id.group_type);
	    // Switches between three tabs. The sales tab shows the sales and barcode lists, the
	    // receipt tab shows only the receipt list, and any other id (the barcodes tab) shows only
	    // the barcode list and reloads it. The chosen tab is painted lightblue and the others
	    // white.
	    group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		    @Override
		    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				if (checkedId == R.id.rdo_sales) {
				    layout_receipt_list.setVisibility(View.GONE);
				    layout_sales_list.setVisibility(View.VISIBLE);
					layout_barcode_list.setVisibility(View.VISIBLE);
					rdo_sales.setBackgroundResource(R.color.lightblue);
					rdo_receipt.setBackgroundResource(R.color.white);
					rdo_barcodes.setBackgroundResource(R.color.white);

				} else if (checkedId == R.id.rdo_receipt) {
					layout_receipt_list.setVisibility(View.VISIBLE);
					layout_sales_list.setVisibility(View.GONE);
					layout_barcode_list.setVisibility(View.GONE);
					rdo_sales.setBackgroundResource(R.color.white);
					rdo_receipt.setBackgroundResource(R.color.lightblue);
					rdo_barcodes.setBackgroundResource(R.color.white);
			    } else	{
					layout_receipt_list.setVisibility(View.GONE);
					layout_sales_list.setVisibility(View.GONE);
					layout_barcode_list.setVisibility(View.VISIBLE);
					rdo_sales.setBackgroundResource(R.color.white);
					rdo_receipt.setBackgroundResource(R.color.white);
					rdo_barcodes.setBackgroundResource(R.color.lightblue);
					// Only the barcodes tab fetches data when selected. The sales and receipt tabs
					// show whatever was last loaded.
					loadBarcodesData();
				}
				// Focus returns to the barcode field after every tab change, so scanning can go on
				// without touching the screen.
				field_barcode.requestFocus();
		    }

	    });
	    rdo_receipt=(RadioButton) findViewById(R.id.rdo_receipt);
	    rdo_sales=(RadioButton) findViewById(R.id.rdo_sales);
	    rdo_barcodes=(RadioButton) findViewById(R.id.rdo_barcodes);
	    layout_receipt_list=(LinearLayout)findViewById(R.id.layout_receipt_list);
	    layout_barcode_list=(LinearLayout)findViewById(R.id.layout_barcode_list);
	    layout_sales_list=(LinearLayout)findViewById(R.id.layout_sales_list);
	    lbl_qty=(TextView)findViewById(R.id.lbl_qty);
	    field_qty = (AmountView)findViewById(R.id.field_qty);
        // An on-screen Enter for typing codes by hand. It focuses field_barcode and dispatches an
        // ACTION_DOWN Enter event, which is the only action the key listener handles, so the same
        // scan branches run.
        Button btn_enter = (Button)findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
		        field_barcode.requestFocus();
                KeyEvent ev = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(ev);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
	    field_scanresult = (TextView)findViewById(R.id.field_scanresult);
	    field_barcode=(EditText)findViewById(R.id.field_barcode);
	    // Each Enter with text fills the first empty field in this order: receipt number, sales
	    // number, out-order number. Once all three hold text, scans are treated as items. Example
	    // on a fresh screen: scans A, B, C and D put A in field_orderno and load the receipt, B in
	    // field_salesorderno and load the sales order, C in field_outorderno, and only D takes the
	    // item path.
	    field_barcode.setOnKeyListener(new View.OnKeyListener() {
		    @Override
		    public boolean onKey(View v, int keyCode, KeyEvent event) {
			    //如果是回车键去掉换行符
			    if (((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN))) {
				    // With an empty field the method returns false. The Enter then goes to default
				    // handling and nothing is sent.
				    if ("".equals(field_barcode.getText().toString())) {
					    return false;
				    }
				    // Scanners may end a code with a line feed, so line feeds are removed. A
				    // carriage return would stay in the text.
				    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
				    // While a request is in flight this whole block is skipped and the tail below
				    // clears the field. The scan is thrown away, not queued.
				    if (!uploading) {
					    // field_scanresult must hold the scan before search runs, because search
					    // sends this text as its Barcode parameter.
					    field_scanresult.setText(tmpboxno);
					    if (field_orderno.getText().toString().equals("")) {
						    field_orderno.setText(tmpboxno);
							field_barcode.setText("");
						    // The load is asynchronous. performClick switches to the receipt tab
						    // at once, and the rows appear later through message 3.
						    loadReceiptData();
						    rdo_receipt.performClick();
						    soundPool.play(voiceIdBeep,1, 1, 1, 0, 1);

						    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
						    return true;
					    } else if (field_salesorderno.getText().toString().equals("")) {
						    field_salesorderno.setText(tmpboxno);
						    field_barcode.setText("");
						    loadSalesData();
						    rdo_sales.performClick();
						    soundPool.play(voiceIdBeep,1, 1, 1, 0, 1);
						    return true;
					    } else if (field_outorderno.getText().toString().trim().equals("")) {
						    field_outorderno.setText(tmpboxno);
						    field_barcode.setText("");
						    rdo_sales.performClick();
						    soundPool.play(voiceIdBeep,1, 1, 1, 0, 1);

						    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
						    return true;
					    } else if (chk_issuniquecode.isChecked()) {
							field_barcode.setText("");
						    // Without autosku, the first scan while no SKU is shown is a product
						    // barcode lookup and returns without saving. Later scans become the
						    // code in field_qrcode. Example: an empty field_sku_find plus scan X
						    // runs search, message 9 fills the SKU, and the next scan Q1 sets
						    // field_qrcode to Q1.
						    if (!chk_autosku.isChecked()) {
							    if (field_sku_find.getText().toString().equals("")) {
								    search();

								    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
								    return true;
							    } else {
								    field_qrcode.setText(tmpboxno);
							    }
						    } else {
							    // With autosku every scan is a code, so it goes straight into
							    // field_qrcode, followed by a beep.
							    field_qrcode.setText(tmpboxno);
							    HandleQrCodeXXXX(tmpboxno);
                                soundPool.play(voiceIdBeep,1, 1, 1, 0, 1);
						    }

						    // With autosave on, the save happens right here. validate is not
						    // called on this path. With autosave off, the code only sits in
						    // field_qrcode until the save button is pressed.
						    if (chk_autosave.isChecked()) {
							    saveData();
						    }
					    } else {
						    // Quantity mode: a scan looks up a SKU only while none is shown. After
						    // that, scans are just cleared until btn_changesku empties the SKU,
						    // and the save button posts field_qty's amount.
						    if (field_sku_find.getText().toString().equals("")) {
							    field_barcode.setText("");
							    search();
							    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
							    return true;
						    }
					    }
				    }

				    // Shared tail for item scans and dropped scans: it hides the keyboard and
				    // clears the input. Returning true consumes the Enter.
				    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				    field_barcode.setText("");
				    return true;
			    }

			    return false;
		    }
	    });
    }

	public void HandleQrCodeXXXX(String QRCode) {
	}
    /**
     * Sets up the three lists with pull-to-refresh turned off. Each list's adapter is built over
     * the matching activity list, so later loads only need to refill that list and notify.
     */
    private void initListview() {
	    //销售单
        mPullRefreshListView_sales = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_sales);
	    // With Mode.DISABLED the list cannot be pulled, so the refresh listeners below do not fire
	    // from a pull.
	    mPullRefreshListView_sales.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView_sales
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // The last-updated label shows the current time and date with abbreviated
                        // month and weekday names.
                        String label = DateUtils.formatDateTime(
                                ActivityWmsReceiptSalesOut.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityWmsReceiptSalesOut.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });
        ListView actualListView_sales = mPullRefreshListView_sales
                .getRefreshableView();
        registerForContextMenu(actualListView_sales);
        // The adapter is kept in orderSalesAdapter so showData and the button handlers can call
        // notifyDataSetChanged on it.
        actualListView_sales.setAdapter(orderSalesAdapter = new SalesOrderDetailAdapter(this,R.layout.wms_item_receipt_sales, listOrderSales));

	    mPullRefreshListView_sales.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		    }
	    });

	    //收货单
        mPullRefreshListView_receipt = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_receipt);
	    mPullRefreshListView_receipt.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView_receipt
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityWmsReceiptSalesOut.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityWmsReceiptSalesOut.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });
        ListView actualListView_receipt = mPullRefreshListView_receipt
                .getRefreshableView();
        registerForContextMenu(actualListView_receipt);
        // receiptDetailAdapter wraps listOrderReceipt. Message 10 changes rows of that list
        // directly and then notifies this adapter.
        actualListView_receipt.setAdapter(receiptDetailAdapter = new ReceiptDetailAdapter(this,R.layout.wms_item_receipt_detail, listOrderReceipt));

	    mPullRefreshListView_receipt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		    }
	    });


	    //条码
        mPullRefreshListView_barcode = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_barcode);
	    mPullRefreshListView_barcode.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView_barcode
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityWmsReceiptSalesOut.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityWmsReceiptSalesOut.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });
        ListView actualListView_barcode = mPullRefreshListView_barcode
                .getRefreshableView();
        registerForContextMenu(actualListView_receipt);
        // orderBarcodeAdapter wraps listOrderBarcode, which only loadBarcodesData and the reset
        // and refresh buttons change.
        actualListView_barcode.setAdapter(orderBarcodeAdapter = new WmsBarcodeAdapter(this,R.layout.wms_item_receipt_barcode, listOrderBarcode));

        mPullRefreshListView_barcode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
            }
        });
    }

	private void initViewSpinner() {
	}
	@Override
	public void onInit(int status) {
	}


	/**
	 * Posted as message 3 after each load. It writes the numbers back from order and salesOrder,
	 * notifies all three adapters and shows totals as done/total. Example: QtyIn 4 of Qty 10 gives
	 * 4/10. The out-order number and the out quantity are written only when salesOrder has a
	 * LastOutOrder; otherwise those fields keep their text.
	 */
	public void showData() {
        field_orderno.setText(order.getOrderNo());
		field_containercode.setText(order.getContainerCodeSign());

        orderSalesAdapter.notifyDataSetChanged();
		receiptDetailAdapter.notifyDataSetChanged();
		orderBarcodeAdapter.notifyDataSetChanged();

		field_total_qty.setText(String.valueOf(order.getQtyIn())+"/"+String.valueOf(order.getQty()));
		field_total_qty_sales.setText(String.valueOf(salesOrder.getQtyOut())+"/"+String.valueOf(salesOrder.getQty()));

		if (salesOrder.getLastOutOrder() != null) {
			field_outorderno.setText(salesOrder.getLastOutOrder().getOrderNo());
			field_total_qty_out.setText(String.valueOf(salesOrder.getLastOutOrder().getQtyOut()));
		}
	}

	/**
	 * Fetches the receipt by the number in field_orderno. The headers are built before the empty
	 * check, and an empty number gives a 994 dialog with no request sent. Error code 99999 leads
	 * to the login-timeout dialog, other server errors to 994, an exception while parsing to 993,
	 * a network error to 992 and a cancel to 991. A null or empty body sends no message, so the
	 * screen stays as it was.
	 */
	public void loadReceiptData() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/receipt/getByOrderNo");
		pdest.addHeader("token",SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        if (field_orderno.getText().toString().equalsIgnoreCase("")) {
            errMsg="请先输入或者扫描收货单号";
            myHandler.sendEmptyMessage(994);
            return;
        }

        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
		pdest.setMultipart(false);
		// The connect timeout is 60 × 1000 ms, which is 60 seconds.
		pdest.setConnectTimeout(60*1000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result != null && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
							Log.d("data", "data=" + data);
							// The parsed receipt replaces order entirely. If the data parses to
							// null, order is reset to an empty Receipt and the list stays cleared.
							order = JSON.parseObject(data, Receipt.class);
							listOrderReceipt.clear();
							if (order != null) {
								listOrderReceipt.addAll(order.getDetails());
							} else {
								order = new Receipt();
							}
							myHandler.sendEmptyMessage(3);
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception ex) {
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadReceiptData：" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}
			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * Same flow as loadReceiptData, but it uses the sales order number and fills salesOrder and
	 * listOrderSales. The new salesOrder comes straight from the server, so any LastOutOrder set
	 * earlier is replaced by what this response carries.
	 */
	public void loadSalesData() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/salesorder/getByOrderNoForRectipt");
		pdest.addHeader("token",SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        if (field_salesorderno.getText().toString().equalsIgnoreCase("")) {
            errMsg="请先输入或者扫描销售单号";
            myHandler.sendEmptyMessage(994);
            return;
        }
        pdest.addQueryStringParameter("OrderNo",field_salesorderno.getText().toString());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60*1000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result != null && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
							Log.d("data", "data=" + data);
							salesOrder = JSON.parseObject(data, SalesOrder.class);
							listOrderSales.clear();
							if (salesOrder != null) {
								listOrderSales.addAll(salesOrder.getDetails());
							} else {
								salesOrder = new SalesOrder();
							}
							myHandler.sendEmptyMessage(3);
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception ex) {
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadSalesData：" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}
			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * Loads the out order named in field_outorderno. There is no empty check here, because the
	 * focus listener calls it only with text present. ShowContainerCode is sent as false.
	 */
	public void loadOutorderData() {
		uploading = true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/outorder/getByOrderNo");
		pdest.addHeader("token",SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",field_outorderno.getText().toString());
		pdest.addQueryStringParameter("ShowContainerCode","false");
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60*1000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
                // Code 13 does nothing in myHandler, so only the flag reset and the parsing below
                // have an effect.
                myHandler.sendEmptyMessage(13);
				uploading = false;
				if (result != null) {
					try {
						if (!result.equals("")) {
							if (jsonUtil.jsonReturnSuccess(result)) {
								String data = jsonUtil.jsonReturnData(result);
								Log.d("data", "data=" + data);
								OutOrder tmoOutOrder=JSON.parseObject(data,OutOrder.class);
							 	// Only the out-order part of salesOrder changes. Message 3 then
							 	// redraws the out-order number and the out quantity through
							 	// showData.
							 	salesOrder.setLastOutOrder(tmoOutOrder);
                                myHandler.sendEmptyMessage(3);
							} else {
								String errCode = jsonUtil.jsonReturnErrCode(result);
								if ("99999".equals(errCode)) {
									myHandler.sendEmptyMessage(995);
								} else if ("-300".equals(errCode)) {
									String data = jsonUtil.jsonReturnData(result);
									productBarcode = JSON.parseObject(data, WmsBarcode.class);
									myHandler.sendEmptyMessage(-300);
								} else {
									// Any other server error plays voiceIdsaomiaoshibai and shows
									// the server message in the 994 dialog.
									errMsg = jsonUtil.jsonReturnMsg(result);
                                    soundPool.play(voiceIdsaomiaoshibai,1, 1, 1, 0, 1);
									myHandler.sendEmptyMessage(994);
								}
							}
						}
					} catch (Exception ex) {
                        errMsg = ex.getMessage();
                        myHandler.sendEmptyMessage(993);
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "NewOutOrderBySales:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
                myHandler.sendEmptyMessage(13);
			}
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
			}
			@Override
			public void onFinished() {
				uploading = false;
                myHandler.sendEmptyMessage(13);
			}
		});
	}


	/**
	 * Needs a sales order number, and an empty one gives a 994 dialog. The query object goes as a
	 * JSON body with InOrderNo set to that number, and page 1 with a page size of 500 goes in the
	 * query string.
	 */
	public void loadBarcodesData() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/product/queryPageBarcode");
		pdest.addHeader("token",SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        if (field_salesorderno.getText().toString().equalsIgnoreCase("")) {
            errMsg="请先输入或者扫描销售单号";
            myHandler.sendEmptyMessage(994);
            return;
        }
		WmsBarcodeQuery query=new WmsBarcodeQuery();
		query.setInOrderNo(field_salesorderno.getText().toString());
		pdest.setAsJsonContent(true);
		// toJSONString is the static serializer that JSONArray inherits. It writes the single
		// query object as a JSON object, not as an array.
		pdest.setBodyContent(JSONArray.toJSONString(query));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60*1000);
		pdest.addQueryStringParameter("pageIndex",String.valueOf("1"));
		pdest.addQueryStringParameter("pagesize", String.valueOf("500"));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60*1000);
		x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result != null && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
							Log.d("data", "data=" + data);
							List<WmsBarcode> tmpList=JSON.parseArray(data,WmsBarcode.class);
							listOrderBarcode.clear();
							// A null array leaves the list empty after the clear above, so the tab
							// then shows no rows.
							if (tmpList != null) {
								listOrderBarcode.addAll(tmpList);
							}
							myHandler.sendEmptyMessage(3);
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception ex) {
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBarcodesData："+ ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}
			@Override
			public void onFinished() {
			}
		});
	}



    /**
     * Looks up SKUs for the scanned text: BusinessID comes from the loaded receipt and Barcode
     * from field_scanresult. Exactly one match is stored in skuFinded and posted as message 9.
     * More than one plays voiceIdShibai and shows a dialog. None posts message 7, which plays
     * voiceIdmeiyoujilu. Example: two matching SKUs give the error dialog, and nothing is filled
     * in.
     */
    public void search() {
	    uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/product/findSkus");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
	    pdest.addQueryStringParameter("BusinessID",order.getBusinessID());
	    pdest.addQueryStringParameter("Barcode",field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
	            // The flag is cleared before parsing, so a parse exception still frees the scanner
	            // for the next scan.
	            uploading = false;
	            try {
		            if (result != null && !result.equals("")) {
			            if (jsonUtil.jsonReturnSuccess(result)) {
				            String data = jsonUtil.jsonReturnData(result);
				            List<WMsProductSku> tmplist =JSON.parseArray(data,WMsProductSku.class);
							if (tmplist != null && tmplist.size()>0) {
								if (tmplist.size() > 1) {
									errMsg="扫描内容找到多个SKU，请检查是否扫描错误,或者改为选择明细SKU方式！";
                                    soundPool.play(voiceIdShibai,1, 1, 1, 0, 1);
									myHandler.sendEmptyMessage(994);
								} else {
									skuFinded=tmplist.get(0);
									myHandler.sendEmptyMessage(9);
								}
							} else {
								myHandler.sendEmptyMessage(7);
							}
				        } else {
		                    String errCode = jsonUtil.jsonReturnErrCode(result);
			                errMsg = jsonUtil.jsonReturnMsg(result);
			                if ("99999".equals(errCode)) {
				                myHandler.sendEmptyMessage(995);
			                } else {
                                myHandler.sendEmptyMessage(994);
			                }
				        }
			        }
	            } catch (Exception ex) {
		            errMsg = ex.getMessage();
		            myHandler.sendEmptyMessage(993);
	            }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "findSkus" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }
            @Override
            public void onFinished() {
	            uploading = false;
            }
        });

    }

	/**
	 * Asks the server to open an out order for the sales order in the field, with HouseCode taken
	 * from the loaded receipt. On success the new OutOrder becomes salesOrder's LastOutOrder, and
	 * message 12 copies its number into field_outorderno. The out-quantity total changes only when
	 * a later message 3 runs showData.
	 */
	public void newoutorder() {
		uploading = true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/receipt/NewOutOrderBySales");
		pdest.addHeader("token",SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("SalesOrderNo",field_salesorderno.getText().toString());
		pdest.addQueryStringParameter("HouseCode",order.getHouseCode());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60*1000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
				uploading = false;
				if (result != null) {
					try {
						if (!result.equals("")) {
							if (jsonUtil.jsonReturnSuccess(result)) {
								String data = jsonUtil.jsonReturnData(result);
								Log.d("data", "data=" + data);
								OutOrder tmoOutOrder=JSON.parseObject(data,OutOrder.class);
								salesOrder.setLastOutOrder(tmoOutOrder);
                                myHandler.sendEmptyMessage(12);
							} else {
								String errCode = jsonUtil.jsonReturnErrCode(result);
								if ("99999".equals(errCode)) {
									myHandler.sendEmptyMessage(995);
								} else if ("-300".equals(errCode)) {
									String data = jsonUtil.jsonReturnData(result);
									productBarcode = JSON.parseObject(data, WmsBarcode.class);
									myHandler.sendEmptyMessage(-300);
								} else {
									errMsg = jsonUtil.jsonReturnMsg(result);
                                    soundPool.play(voiceIdsaomiaoshibai,1, 1, 1, 0, 1);
									myHandler.sendEmptyMessage(994);
								}
							}
						}
					} catch (Exception ex) {
                        errMsg = ex.getMessage();
                        myHandler.sendEmptyMessage(993);
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "NewOutOrderBySales:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
                myHandler.sendEmptyMessage(13);
			}
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
			}
			@Override
			public void onFinished() {
				uploading = false;
                myHandler.sendEmptyMessage(13);
			}
		});
	}


	/**
	 * Sends one scan or a quantity to the server: confirmed uses ScanInOutSales, otherwise
	 * ScanConfirmOutSales. On success the server returns the saved barcode and message 10 follows;
	 * without a barcode, message 11 only plays the success sound.
	 * Code -300 plays the repeat-scan sound.
	 */
	public void saveData() {
		// Raised at once, so any scan arriving before the response is dropped by the key listener.
		uploading = true;
		RequestParams pdest;
		if (chk_confirmed.isChecked()) {
			pdest =  new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/receipt/ScanInOutSales");
		} else {
			pdest =  new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/receipt/ScanConfirmOutSales");
		}

		pdest.addHeader("token",SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// The request is built from the screen fields at the moment of the call, not from order or
		// salesOrder.
		WMSReceiptDetailSalesReq receiptDetailSalesReq = new WMSReceiptDetailSalesReq();
		receiptDetailSalesReq.setOrderNo(field_orderno.getText().toString());
		receiptDetailSalesReq.setOutOrderNo(field_outorderno.getText().toString());
		receiptDetailSalesReq.setSalesOrderNo(field_salesorderno.getText().toString());
		receiptDetailSalesReq.setBatch(field_batch.getText().toString());
		receiptDetailSalesReq.setContainerCode(field_containercode.getText().toString());
		receiptDetailSalesReq.setUniqueCode(chk_issuniquecode.isChecked());
		receiptDetailSalesReq.setDelete(chk_delete.isChecked());
		// Quantity mode sends the shown SKU and field_qty's amount. Unique-code mode sends the
		// AutoSku flag, the SKU only when autosku is off, the code as QRCode for the inside type
		// or as SupplierQRCode otherwise, and a quantity of 1. Example: inside type with Q1
		// scanned gives QRCode Q1 and Qty 1.
		if (!chk_issuniquecode.isChecked()) {
			receiptDetailSalesReq.setSKU(field_sku_find.getText().toString());
			receiptDetailSalesReq.setQty(field_qty.getAmount());
		} else {
			receiptDetailSalesReq.setAutoSku(chk_autosku.isChecked());
			if (!chk_autosku.isChecked()) {
				receiptDetailSalesReq.setSKU(field_sku_find.getText().toString());
			}
			if(group_barcode_type.getCheckedRadioButtonId() == R.id.rdo_type_inside){
				receiptDetailSalesReq.setQRCode(field_qrcode.getText().toString());
			} else {
				receiptDetailSalesReq.setSupplierQRCode(field_qrcode.getText().toString());
			}
			receiptDetailSalesReq.setQty(1);
		}
		pdest.setAsJsonContent(true);
		pdest.setBodyContent(JSON.toJSONString(receiptDetailSalesReq));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60*1000);
		x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
				uploading = false;
				if (result != null) {
					try {
						if (!result.equals("")) {
							if (jsonUtil.jsonReturnSuccess(result)) {
								String data = jsonUtil.jsonReturnData(result);
								Log.d("data", "data=" + data);
								// A response without data parses to null, and that choice between
								// messages 10 and 11 is made on the line below.
								productBarcode = JSON.parseObject(data, WmsBarcode.class);
                                myHandler.sendEmptyMessage(productBarcode != null ? 10 : 11);
							} else {
								String errCode = jsonUtil.jsonReturnErrCode(result);
								if ("99999".equals(errCode)) {
									myHandler.sendEmptyMessage(995);
								} else if ("-300".equals(errCode)) {
									String data = jsonUtil.jsonReturnData(result);
									productBarcode = JSON.parseObject(data, WmsBarcode.class);
									myHandler.sendEmptyMessage(-300);
								} else {
									errMsg = jsonUtil.jsonReturnMsg(result);
                                    soundPool.play(voiceIdsaomiaoshibai,1, 1, 1, 0, 1);
									myHandler.sendEmptyMessage(994);
								}
							}
						}
					} catch (Exception ex) {
                        errMsg = ex.getMessage();
                        myHandler.sendEmptyMessage(993);
					}
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "ScanInOutSales:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
                myHandler.sendEmptyMessage(13);
			}
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
			}
			@Override
			public void onFinished() {
				uploading = false;
                myHandler.sendEmptyMessage(13);
			}
		});
	}

    /**
     * Built with the no-argument Handler constructor while the activity is being constructed, so
     * it uses that thread's Looper. Codes 0 and 13 do nothing, 3 redraws, 7 to 15 and -300 update
     * fields or play sounds, the 99x codes show error dialogs, and 995 sends the user to log in.
     */
    public final Handler myHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case 13:
                case 0:
	                break;

                // Shows a success dialog whose button closes this screen.
                case 1:
                    new AlertDialog.Builder(ActivityWmsReceiptSalesOut.this)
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
                case 3:
                    showData();
                    break;
                case 4:
	                messageBox("保存成功");
                    break;
                case 7:
					//查询无记录，播放无记录音频
                    soundPool.play(voiceIdmeiyoujilu,1, 1, 1, 0, 1);
					break;
				// Fills the found-SKU fields from the first sales line whose SKU matches, ignoring
				// case. The quantity shows as QtyOut/Qty, for example 3/10, and the pack info as
				// QtyInBox/Unit/UnitBox. field_skuname_find also receives the SKU. If no sales
				// line matches, nothing is filled and no sound plays, so the next scan searches
				// again.
				case 9:
					for (int i = 0; i < listOrderSales.size(); i++) {
						if (listOrderSales.get(i).getSKU().equalsIgnoreCase(skuFinded.getSKU())) {
							field_sku_find.setText(skuFinded.getSKU());
							field_qty_find.setText(String.valueOf(listOrderSales.get(i).getQtyOut())+"/"+String.valueOf(listOrderSales.get(i).getQty()));
							field_goodscode_find.setText(skuFinded.getGoodsCode());
							field_packinfo_find.setText(String.valueOf(skuFinded.getQtyInBox())+"/"+skuFinded.getUnit()+"/"+skuFinded.getUnitBox());
							field_suppliersku_find.setText(skuFinded.getSupplierSKU());
							field_brand_find.setText(skuFinded.getBrand());
							field_skuname_find.setText(skuFinded.getSKU());
                            soundPool.play(voiceIdBeep,1, 1, 1, 0, 1);
							// This break leaves only the for loop; the break after the loop leaves
							// the switch.
							break;
						}
					}
                    break;
				// Adds field_qty's amount to the first receipt line and the first sales line whose
				// SKU equals the saved barcode's SKU, case-sensitive unlike message 9. Example: a
				// receipt Qty of 3, a sales QtyOut of 5 and an amount of 2 give 5 and 7. In
				// unique-code mode the hidden amount is 1. The header totals are not redrawn here.
				case 10:
					for (int i = 0; i < listOrderReceipt.size(); i++) {
						if (listOrderReceipt.get(i).getSKU().equals(productBarcode.getSKU())) {
							listOrderReceipt.get(i).setQty(listOrderReceipt.get(i).getQty()+field_qty.getAmount());
							break;
						}
					}
					receiptDetailAdapter.notifyDataSetChanged();
					for (int i = 0; i < listOrderSales.size(); i++) {
						if (listOrderSales.get(i).getSKU().equals(productBarcode.getSKU())) {
							listOrderSales.get(i).setQtyOut(listOrderSales.get(i).getQtyOut()+field_qty.getAmount());
							break;
						}
					}
					orderSalesAdapter.notifyDataSetChanged();
					soundPool.play(voiceIdChenggong,1, 1, 1, 0, 1);
					break;
                case 11:
                    soundPool.play(voiceIdChenggong,1, 1, 1, 0, 1);
                    break;
                // Reached only after newoutorder has just set LastOutOrder, so its number is
                // present.
                case 12:
	                field_outorderno.setText(salesOrder.getLastOutOrder().getOrderNo());
	                break;
                // -300 comes from the save, out-order and new-out-order error paths, which play
                // voiceIdChongfusaomiao here.
                case -300:
                case 15:
                    soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0, 1);
	                break;
                // Used by validate. errMsg serves as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityWmsReceiptSalesOut.this)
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
                case 990:
                    new AlertDialog.Builder(ActivityWmsReceiptSalesOut.this)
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
                    new AlertDialog.Builder(ActivityWmsReceiptSalesOut.this)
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
                    new AlertDialog.Builder(ActivityWmsReceiptSalesOut.this)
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
                case 993:
                    new AlertDialog.Builder(ActivityWmsReceiptSalesOut.this)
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
                    new AlertDialog.Builder(ActivityWmsReceiptSalesOut.this)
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
	            // Shown when the server returns error code 99999. Pressing OK closes the dialog
	            // and opens the login screen through PopupUtil.
	            case 995:
		            new AlertDialog.Builder(ActivityWmsReceiptSalesOut.this)
				            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				            .setTitle("登陆超时")
				            .setMessage("登陆超时,点击“确定”进行登陆")
				            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
					            @Override
					            public void onClick(DialogInterface dialog, int which) {
						            dialog.dismiss();
						            PopupUtil.jumpLoginActivity(ActivityWmsReceiptSalesOut.this);
					            }
				            }).create().show();
		            break;
			}
		}
	};

	/**
	 * Checks the receipt, sales and out-order numbers in that order. The first empty one sets
	 * errMsg, posts 999 and returns false, so one press shows at most one dialog.
	 */
	public boolean validate() {
        if (field_orderno.getText().toString().equals("")) {
            errMsg = "收货单号不能为空";
            myHandler.sendEmptyMessage(999);
	        return false;
        }
		if (field_salesorderno.getText().toString().equals("")) {
			errMsg = "销售单号不能为空";
			myHandler.sendEmptyMessage(999);
			return false;
		}
        if (field_outorderno.getText().toString().equals("")) {
	        errMsg = "出库号不能为空，请点击\"新开出库单\"开出库单！";
            myHandler.sendEmptyMessage(999);
	        return false;
        }
        return true;
    }
	/**
	 * Uses the application context, so the toast does not depend on this activity still being
	 * shown.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_connect:
				// 预先检查一下配置信息
				String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
				// An empty stored port setting shows a long toast and returns before the switch
				// ends.
				if (macAddress.equals("")) {
					Toast.makeText(ActivityWmsReceiptSalesOut.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
					return;
				}
				break;
			case R.id.btn_save:
				// validate runs only when no request is in flight, because && stops at !uploading.
				// No dialog appears while a save is pending.
				if (!uploading && validate()) {
					saveData();
				}
				break;
			case R.id.btn_newoutorder:
				// Calls newoutorder directly, without checking uploading or validate first.
				newoutorder();
				break;
			case R.id.btn_reflesh:
                // The lists are cleared and notified first, so old rows disappear at once. Both
                // loads then use the numbers still in the fields, and an empty number gives its
                // own 994 dialog. The 0 totals and cleared SKU fields are set right after the
                // requests start, and showData replaces the totals when the responses arrive. The
                // barcode list is not reloaded here.
                listOrderSales.clear();
                listOrderReceipt.clear();
                listOrderBarcode.clear();
				orderBarcodeAdapter.notifyDataSetChanged();
                receiptDetailAdapter.notifyDataSetChanged();
                orderSalesAdapter.notifyDataSetChanged();
                loadReceiptData();
				loadSalesData();

                field_barcode.setText("");
                field_scanresult.setText("");
                field_total_qty.setText("0");
                field_total_qty_sales.setText("0");
                field_sku_find.setText("");
                field_qty_find.setText("");
                field_goodscode_find.setText("");
                field_packinfo_find.setText("");
                field_suppliersku_find.setText("");
                field_brand_find.setText("");
                field_skuname_find.setText("");
				break;
			case R.id.btn_reset:
                // Clears the lists and the three order numbers, so the next scan starts again at
                // the receipt step of the key listener. salesOrder is replaced so its old
                // LastOutOrder cannot refill field_outorderno. order, the container, batch and
                // total fields are left as they are.
                listOrderSales.clear();
                listOrderReceipt.clear();
                listOrderBarcode.clear();
                orderBarcodeAdapter.notifyDataSetChanged();
                receiptDetailAdapter.notifyDataSetChanged();
                orderSalesAdapter.notifyDataSetChanged();
                field_orderno.setText("");
                field_salesorderno.setText("");
                field_outorderno.setText("");
                salesOrder = new SalesOrder();
                field_barcode.setText("");
                field_scanresult.setText("");
                field_sku_find.setText("");
                field_qty_find.setText("");
                field_goodscode_find.setText("");
                field_packinfo_find.setText("");
                field_suppliersku_find.setText("");
                field_brand_find.setText("");
                field_skuname_find.setText("");
                field_barcode.requestFocus();
				break;
			default:
				break;
		}
	}
}
