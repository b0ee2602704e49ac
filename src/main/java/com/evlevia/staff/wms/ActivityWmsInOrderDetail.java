/*
 * Runs the receiving scan screen for one inbound order. onCreate seeds `order` from the launching
 * Intent, then fetches the order with its detail rows, the container code rules and the default
 * receiving container. The Enter-key listener on field_barcode sorts each scan: container codes
 * fill the from or to container fields, and labels are matched against `listOrder` and sent by
 * save(). Network callbacks set shared fields such as errMsg or scanInReturn and post a message
 * code to myHandler, which does the screen updates. The `uploading` flag is set while a search or
 * save request is pending. A running piece count is stored through SPUtil under key_CurrentPcs and
 * adjusted after each successful scan.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.InOrderDetailAdapter;
import com.evlevia.staff.wms.model.HouseContainer;
import com.evlevia.staff.wms.model.InOrder;
import com.evlevia.staff.wms.model.InOrderDetail;
import com.evlevia.staff.wms.model.WMsProductSku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Buttons registered with `this` are handled in onClick below. The TextToSpeech instance is
 * created in onResume with its own anonymous listener, so this class's onInit is not the one that
 * receives the engine status.
 */
public class ActivityWmsInOrderDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener
{
	private static final String	DEBUG_TAG			= "WmsInOrderDetail";
	/**
	 * Key passed to SPUtil for the persisted piece count. showData and handler case 10 read it,
	 * case 10 writes the adjusted count, and btn_resetpcs writes 0.
	 */
	public static final String	key_CurrentPcs		= "WmsInOrderDetail_scan_currentpcs";
	JsonUtil					jsonUtil;
	/**
	 * The same list instance is handed to InOrderDetailAdapter, so it is changed in place with
	 * clear, addAll, add and remove, followed by notifyDataSetChanged; assigning a new list here
	 * would leave the adapter showing the old one.
	 */
	private List<InOrderDetail>	listOrder			= new ArrayList<>();
	private InOrderDetailAdapter	orderAdapter;
	
	// play raw sounds
	SoundPool					soundPool;
	/**
	 * Sample ids returned by soundPool.load in initSoundPool; they stay 0 until that runs.
	 */
	int							voiceIdChenggong	= 0,
								voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0,
								voiceIdshuliangchaole = 0, voiceIdmeiyouzhaodao = 0, voiceIdKuweicuowu = 0, voiceIdqingsaokuwei = 0,
								voiceIdshibai = 0;
	/**
	 * Sums of Qty, QtySign and QtyIn over listOrder, rebuilt from zero in showData and in handler
	 * case 10 rather than updated step by step.
	 */
	int							totalQty = 0, totalQtySign = 0, totalQtyScan = 0;
	/**
	 * Holds the Intent values until loadData succeeds, then is replaced by the parsed server
	 * object, so later requests send the server's house code and business ID.
	 */
	InOrder						order = new InOrder();
	/**
	 * Row picked by the last successful label match; showDetail(false) reads it. A failed match
	 * clears the screen but leaves this reference unchanged.
	 */
	InOrderDetail				findedReceiptDetail;
	TextToSpeech				textToSpeech;
	/**
	 * Written by callbacks just before they post a message; the handler reads it when the message
	 * is handled, so a later write before then replaces the text shown.
	 */
	public String				errMsg;
	/**
	 * Set only inside the TextToSpeech init callback; speakData and speakDataError use it to
	 * choose between speech and the dialog-plus-sound fallback.
	 */
	boolean						mIsSupport;
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Row returned by the ScanIn request in save(); handler case 10 merges it into listOrder.
	 */
	InOrderDetail scanInReturn;
	private WMsProductSku skuFinded = new WMsProductSku();
	int tmpCurrentPcs = 0;
	/**
	 * True from the start of search, FindBarcode or save until one of their callbacks clears it;
	 * the label path of the key listener and the save button check it.
	 */
	Boolean uploading = false;
	/**
	 * Prefix and length rules from loadPartNameRules; the key listener uses them to recognise
	 * container codes. Stays empty until that request succeeds, so no rule match is possible
	 * before then.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<>();
	/**
	 * Handler case 6 copies the first entry's container code into field_fcontainercode.
	 */
	List<HouseContainer> listShouHuoContainer = new ArrayList<>();//收货库位列表
	List<BarcodeRule> barcodeRules = new ArrayList<>();
	
	Button						btn_save, btn_changesku;
	CheckBox					chk_autosave, chk_delete, chk_issuniquecode;
	TextView						field_orderno, field_model, field_status, field_barcode,
	field_goodscode, field_packinfo, field_qty_info, field_sku, field_skuname, field_qrcode,
	field_total_qty, field_total_qtyscan, field_total_qty_sign, field_house, field_scanresult;
	AmountView field_qty_in;
	EditText						field_fcontainercode, field_tcontainercode, field_batch_up, field_batch_tmp,
	field_cost;
	TextView field_currentpcs;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wms_activity_inorder_detail);
		// The Intent values are put into `order` first because loadData, loadPartNameRules and
		// loadShouHuoContainer read the order number and house code from it when they build their
		// requests.
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		order.setHouseCode(getIntent().getStringExtra("HouseCode"));
		order.setHouseName(getIntent().getStringExtra("HouseName"));
		order.setBusinessID(getIntent().getStringExtra("BusinessID"));
		order.setSupplierCode(getIntent().getStringExtra("SupplierCode"));
		order.setSupplierName(getIntent().getStringExtra("SupplierName"));
		order.setIsUniqueCode(getIntent().getIntExtra("IsUniqueCode", 0));
		jsonUtil = new JsonUtil();
		
		// Sounds, views and the adapter are set up before any request starts, because the handler
		// cases triggered by the responses use all of them.
		initSoundPool();
		initView();
		initListview();
		initViewSpinner();
		// Posting the message instead of calling loadData directly defers the request until the
		// main loop runs again after onCreate returns.
		myHandler.sendEmptyMessage(2);//loadData()
		// These two requests run alongside loadData and can finish in any order. A successful rule
		// load also posts message 3, so showData may run before the order itself arrives.
		loadPartNameRules();//零件号匹配规则
		loadShouHuoContainer();//收货库位列表

		// The Intent's IsUniqueCode overrides the Default_autosave value restored in initView.
		// setChecked fires a checkbox listener only when the state changes, and chk_autosave's
		// listener then writes the new value back to Default_autosave and resets the quantity to
		// 1.
		if (order.getIsUniqueCode() == 1)
		{
			chk_issuniquecode.setChecked(true);
			chk_autosave.setChecked(true);
		}
		else
		{
			chk_issuniquecode.setChecked(false);
			chk_autosave.setChecked(false);
		}
		field_barcode.requestFocus();
	}

	@Override
	protected void onPause()
	{
		// The engine is released whenever the activity leaves the foreground; onResume builds a
		// fresh one each time it comes back.
		super.onPause();
		//若View隐藏就关闭文字转语音对象
		if (textToSpeech != null)
		{
			textToSpeech.stop();
			textToSpeech.shutdown();
		}

	}
	@Override
	public void onResume()
	{
		super.onResume();
		//实例化textToSpeech对象，创建引擎
		textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener()
		{
			@Override public void onInit(int status)
			{
				//触发的事件等于 SUCCESS 表示文字转语音启动成功
				if (status == TextToSpeech.SUCCESS)
				{
					// Pitch 3.0 is three times the normal pitch; speech rate 1.0 is the normal
					// rate.
					textToSpeech.setPitch(3.0f);
					textToSpeech.setSpeechRate(1.0f);
					//设置 textToSpeech 语言,这可以判断 Android 是否支持当前所设置的语言
					int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);

					// Only LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE count as support; every other
					// result, such as missing data or not supported, leaves mIsSupport false.
					if ((supported == TextToSpeech.LANG_AVAILABLE) || (supported == TextToSpeech.LANG_COUNTRY_AVAILABLE))
					{
						//TTS引擎已经准备好
						Log.e("TTS", "支持 zh-CN");
						mIsSupport = true;
					}
					else
					{
						Log.e("TTS", "不支持 zh-CN");
						mIsSupport = false;
					}
				}
				else
				{
					//在手机上不能启动语音引擎时弹出提示：
					Toast.makeText(ActivityWmsInOrderDetail.this, "语音不支持", Toast.LENGTH_SHORT).show();
					mIsSupport = false;
				}
			}
		});
	}

	/**
	 * With a supported engine the text is queued with QUEUE_ADD, so it plays after any utterance
	 * already queued. Otherwise the same text becomes errMsg, is shown in the message 999 dialog,
	 * and the voiceIdChenggong sound plays.
	 */
	public void speakData(final String data)
	{
		if (mIsSupport)
		{
			new Thread(new Runnable()
			{
				@Override public void run()
				{
					textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
				}
			}).start();
		}
		else
		{
			errMsg = data;
			myHandler.sendEmptyMessage(999);
			soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
		}
	}

	/**
	 * Like speakData, but the fallback dialog shows Msg rather than the spoken text and plays
	 * voiceIdshibai. With speech available, Msg is also shown as a long toast when showMessage is
	 * true. Example: ("标签错误", true, m) speaks the first string and toasts m.
	 */
	public void speakDataError(final String data,boolean showMessage,String Msg)
	{
		if (mIsSupport)
		{
			new Thread(new Runnable()
			{
				@Override public void run()
				{
					textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
				}
			}).start();
			if (showMessage)
			{
				Toast.makeText(getApplicationContext(), Msg, Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			errMsg = Msg;
			myHandler.sendEmptyMessage(999);
			soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
		}
		
	}
	
	/**
	 * Allows up to 15 sounds at once on the music stream. load returns an id immediately and
	 * decodes in the background; a play call made before decoding finishes can produce no sound.
	 */
	public void initSoundPool()
	{
		SoundPool.Builder builder = new SoundPool.Builder();
		builder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		// 第一个参数Context
		// 第二个参数资源Id
		// 第三个参数优先级
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
		voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
		voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
		voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
		voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
		{
			@Override public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
			{
			}
		});

	}
	
	/**
	 * Binds every view used elsewhere and wires the buttons, checkboxes and the scan key listener;
	 * it must run before any handler message that touches these fields.
	 */
	public void initView()
	{
		TextView activity_title = (TextView) findViewById(R.id.activity_title);
		// Appends the current department name in brackets to the title text from the layout.
		activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
		
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				finish();
			}
		});
		
		Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);
		
		Button btn_reset = (Button)findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		
		Button btn_enter = (Button)findViewById(R.id.btn_enter);
		// Sends an Enter ACTION_DOWN to field_barcode, so a manual entry goes through the same key
		// listener a scanner triggers; the listener reacts only to ACTION_DOWN.
		btn_enter.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				field_barcode.requestFocus();
				KeyEvent keyEvent=new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_ENTER);
				field_barcode.dispatchKeyEvent(keyEvent);

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

			}
		});
		
		btn_changesku = (Button) findViewById(R.id.btn_changesku);
		// Clears only the displayed detail text; findedReceiptDetail, field_qrcode and both batch
		// fields keep their values.
		btn_changesku.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v)
		{
			field_scanresult.setText("");
			field_goodscode.setText("");
			field_qty_info.setText("");
			field_sku.setText("");
			field_packinfo.setText("");
			field_skuname.setText("");
		} });
		
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
		
		chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
		// Restores the last autosave choice; onCreate then overrides it from the order's
		// IsUniqueCode.
		boolean default_autosave = SPUtil.readBoolean(getApplicationContext(), "Default_autosave", false);
		chk_autosave.setChecked(default_autosave);
		chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// Each toggle is saved at once and resets the quantity stepper to 1.
				SPUtil.saveBoolean(getApplicationContext(), "Default_autosave", isChecked);
				field_qty_in.setAmount(1);
			}
		});
		
		chk_delete = (CheckBox) findViewById(R.id.chk_delete);
		
		chk_issuniquecode = (CheckBox) findViewById(R.id.chk_issuniquecode);
		// Checking only enables autosave and leaves its state alone; unchecking forces autosave
		// off, which its own listener then saves.
		chk_issuniquecode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					chk_autosave.setEnabled(true);
				}
				else
				{
					chk_autosave.setChecked(false);
				}
			}
		});
		
		field_model = (TextView) findViewById(R.id.field_model);
		field_qty_in = (AmountView) findViewById(R.id.field_qty_in);
		field_cost = (EditText) findViewById(R.id.field_cost);
		field_orderno = (TextView) findViewById(R.id.field_orderno);
		field_status = (TextView) findViewById(R.id.field_status);
		field_goodscode = (TextView) findViewById(R.id.field_goodscode);
		field_packinfo = (TextView) findViewById(R.id.field_packinfo);
		field_qty_info = (TextView) findViewById(R.id.field_qty_info);
		field_sku = (TextView) findViewById(R.id.field_sku);
		field_skuname = (TextView) findViewById(R.id.field_skuname);
		field_qrcode = (TextView) findViewById(R.id.field_qrcode);

		field_total_qty_sign = (TextView) findViewById(R.id.field_total_qty_sign);
		field_total_qty = (TextView) findViewById(R.id.field_total_qty);
		field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);

		field_house = (TextView) findViewById(R.id.field_house);
		field_fcontainercode = (EditText) findViewById(R.id.field_fcontainercode);
		field_tcontainercode = (EditText) findViewById(R.id.field_tcontainercode);
		field_batch_up = (EditText) findViewById(R.id.field_batch_up);
		// Both batch fields start as today's date in the eight-digit yyyyMMdd form; a normal label
		// with at least four fields later overwrites field_batch_up.
		field_batch_up.setText(DateUtil.getNow("yyyyMMdd"));//生产批号默认当日
		field_batch_tmp = (EditText) findViewById(R.id.field_batch_tmp);
		field_batch_tmp.setText(DateUtil.getNow("yyyyMMdd"));//收货批号默认当日
		field_scanresult = (TextView) findViewById(R.id.field_scanresult);
		
		field_barcode = (TextView) findViewById(R.id.field_barcode);
		// Each scan is tried in this order: a container rule fills the from container while it is
		// empty; a pallet marker always fills the to container; a container rule fills the to
		// container while it is empty; anything else is handled as a goods label.
		field_barcode.setOnKeyListener(new View.OnKeyListener()
		{
			@Override public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				// Only the Enter key-down is handled; key-up and other keys return false so the
				// view's default handling continues.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
				{
					// An empty field returns false, so the Enter key goes on to default handling
					// and nothing is looked up.
					if ("".equals(field_barcode.getText().toString()))
						return false;
					// Newlines are removed before any prefix, length or split test, so a code
					// ending in a newline is judged without it.
					String tmpboxno = field_barcode.getText().toString().replaceAll("\n","");//字符串去掉换行
					
					Boolean isPartName =false;
					//暂存库位为空时，先按规则匹配暂存库位
					if (field_fcontainercode.getText().toString().equals(""))
					{
						for (ContainerCodeRule tmpRule : partCodeRules)
						{
							// A rule with a null prefix is skipped because startsWith would throw
							// on null.
							if ( tmpRule.getPrefix() == null ) continue;
							// Example: with a rule of prefix "A" and length 5, "A1234" fills the
							// from container when it is empty, but "A123" or "A12345" does not
							// match.
							if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen())
							{
								soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
								field_fcontainercode.setText(tmpboxno);
								return true;
							}
						}
					}

					//过滤托盘号,

					if(tmpboxno.startsWith("RCK")|tmpboxno.endsWith("RCK")
							|tmpboxno.startsWith("ULD")|tmpboxno.endsWith("ULD")
							|tmpboxno.startsWith("CAR")|tmpboxno.endsWith("CAR")
							|tmpboxno.startsWith("SHL")|tmpboxno.endsWith("SHL")
							|tmpboxno.startsWith("VIR")|tmpboxno.endsWith("VIR")
							|tmpboxno.startsWith("ZHCA")|tmpboxno.endsWith("ZHCA"))
					{
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						field_tcontainercode.setText(tmpboxno);
						return true;
					}
					//优先匹配零件号规则,

					if (field_tcontainercode.getText().toString().equals(""))
					{
						// Reached only while the to container is empty; once it is filled, codes
						// that match a rule fall through to the label path below.
						for (ContainerCodeRule tmpRule : partCodeRules)
						{
							if ( tmpRule.getPrefix() == null ) continue;
							if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen())
							{
								soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
								field_tcontainercode.setText(tmpboxno);
								return true;
							}
						}
					}

					// While a search or save is pending the label path is skipped, and the tail
					// below just clears the field, so that scan is dropped without a sound.
					if(!isPartName && !uploading)
					{
						//**********扫描供货标签通用逻辑
						
						//检验库位是否已扫描
						if (field_tcontainercode.getText().toString().equals(""))
						{
							errMsg = "请先扫描库位";
							soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
							// The barcode is cleared here, so the label has to be scanned again
							// after the container.
							field_barcode.setText("");
							return true;
						}
						
						//**********普通零件号条码
						Boolean finded = false;
						// Normal-label mode: the label is parsed and matched locally, and saving
						// is either automatic or left to the save button.
						if (!chk_issuniquecode.isChecked())
						{
							// The raw scan, before dashes and anything after a space or '|' are
							// removed, is kept in field_qrcode and sent as QRCode by save().
							field_qrcode.setText(tmpboxno);//二维码
							tmpboxno = tmpboxno.replaceAll("-","");//去掉特殊字符
							if(tmpboxno.contains(" ")) tmpboxno=tmpboxno.split(" ", -1)[0];
							if(tmpboxno.contains("|")) tmpboxno=tmpboxno.split("\\|", -1)[0];
							// Label parsing: dashes are removed, the text is cut at the first
							// space and at the first '|', and then split on ';'. Field 0 is the
							// goods code. Fields 1 and 3 (SKU and production batch) are read only
							// when there are at least four fields. Example: "G-1;S1;x;B7" gives
							// goods "G1", SKU "S1" and batch "B7". "G1;S1" gives goods "G1" and an
							// empty SKU, which then matches no row by SKU or supplier SKU.
							if ( tmpboxno.split(";").length>3)
								field_batch_up.setText(tmpboxno.split(";")[3]);
							String tmpSku="";
							if ( tmpboxno.split(";").length>3)
								tmpSku=tmpboxno.split(";")[1];
							String tmpGoodsCode=tmpboxno.split(";", -1)[0];

							// A case-insensitive search where the first matching row wins. A row
							// matches when its SKU or supplier SKU equals the label SKU (only if
							// that is non-empty), or when its SKU, supplier SKU or goods code
							// equals the goods code. When several rows match, the earlier one in
							// the order left by sortScanList is taken.
							for (int i = 0; i < listOrder.size(); i++)
							{
								if( (!tmpSku.isEmpty() && listOrder.get(i).getSKU().equalsIgnoreCase(tmpSku))
										|| (!tmpSku.isEmpty() && listOrder.get(i).getSupplierSKU().equalsIgnoreCase(tmpSku))
										|| listOrder.get(i).getSKU().equalsIgnoreCase(tmpGoodsCode)
										|| listOrder.get(i).getSupplierSKU().equalsIgnoreCase(tmpGoodsCode)
										|| listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpGoodsCode))
								{
									findedReceiptDetail = listOrder.get(i);
									finded = true;
									break;
								}
							}
							// No row matched: the "not found" sound plays, the message 999 dialog
							// shows, and the detail area is cleared, which also resets the
							// quantity to 1.
							if (!finded)
							{
								errMsg = "此来货单没找到零件号："+tmpboxno;
								soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
								myHandler.sendEmptyMessage(999);
								
								field_scanresult.setText(tmpboxno);
								field_barcode.setText("");
								showDetail(true);

								
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
								return true;
							}
							else
							{
								// field_sku is what save() sends as SKU, so it must hold the
								// matched row's SKU before save runs.
								field_sku.setText(findedReceiptDetail.getSKU());
								soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
								field_scanresult.setText(tmpboxno);
								showDetail(false);
								// With autosave on, the ScanIn request goes out at once with the
								// current quantity; otherwise the operator confirms with btn_save.
								if(chk_autosave.isChecked()) save();
							}
						}
						else//唯一码标签
						{
							
							field_scanresult.setText(tmpboxno);
							field_qrcode.setText(tmpboxno);
							// Exactly four ';' fields is the normal label layout and is rejected
							// in this mode. split drops trailing empty strings, so "G1;S1;x;B7;"
							// also gives four fields and is rejected, while "G1;S1;x;B7;U9" gives
							// five and passes.
							if ( tmpboxno.split(";").length==4 )
							{
								speakDataError("标签错误",true,"这不是唯一码标签格式，请检查");
								field_barcode.setText("");
								return true;
							}
							else if(! chk_autosave.isChecked())
							{
								tmpboxno = tmpboxno.replaceAll("-","");//去掉特殊字符
								if(tmpboxno.contains(" ")) tmpboxno=tmpboxno.split(" ", -1)[0];
								if(tmpboxno.contains("|")) tmpboxno=tmpboxno.split("\\|", -1)[0];
								if ( tmpboxno.split(";").length>3)
									field_batch_up.setText(tmpboxno.split(";")[3]);
								String tmpSku="";
								if ( tmpboxno.split(";").length>3)
									tmpSku=tmpboxno.split(";")[1];
								String tmpGoodsCode=tmpboxno.split(";", -1)[0];
								for (int i = 0; i < listOrder.size(); i++)
								{
									if ( (!tmpSku.isEmpty() && listOrder.get(i).getSKU().equalsIgnoreCase(tmpSku))
											|| (!tmpSku.isEmpty() && listOrder.get(i).getSupplierSKU().equalsIgnoreCase(tmpSku))
											|| listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpGoodsCode) )
									{
										findedReceiptDetail = listOrder.get(i);
										finded = true;
										break;
									}
								}
								if (!finded)
								{
									errMsg = "此来货单没找到零件号："+tmpboxno;
									soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
									myHandler.sendEmptyMessage(999);
									
									field_scanresult.setText(tmpboxno);
									field_barcode.setText("");
									showDetail(true);

									
									InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
									return true;
								}
								else
								{
									soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
									field_scanresult.setText(tmpboxno);
									// Unlike normal mode, a match here never saves;
									// showDetail(false) fills field_sku and the operator must
									// press btn_save.
									showDetail(false);
								}
							}
							else
							{
								// With autosave on there is no local lookup: save() sends this
								// scan as QRCode with whatever field_sku already shows, which is
								// empty after any earlier showDetail(true).
								save();
							}
														
						}//**********唯一码标签
					}//**********普通零件号条码
					
					// Common tail for the label path: the input is cleared and the keyboard
					// hidden, and returning true stops further handling of this Enter.
					field_barcode.setText("");
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					return true;
				}
				return false;
			}
		});
	}
	
	/**
	 * Sends the barcode together with both container fields and the current unique-code mode to
	 * the FindBarcode endpoint. A non-null parsed WMsProductSku is stored in skuFinded and message
	 * 10 is posted; a null one posts message 4.
	 */
	public void search(String barcode)
	{
		uploading = true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/inventory/FindBarcode");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		// 添加header参数
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("Barcode", barcode);
		pdest.addQueryStringParameter("Batch", "");
		pdest.addQueryStringParameter("ContainerCode", field_fcontainercode.getText().toString());
		pdest.addQueryStringParameter("TContainerCode", field_tcontainercode.getText().toString());
		pdest.addQueryStringParameter("Normal", "true");
		if (chk_issuniquecode.isChecked())
			pdest.addQueryStringParameter("IsUniqueCode", "1");
		else
			pdest.addQueryStringParameter("IsUniqueCode", "0");
		pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
		pdest.addQueryStringParameter("BusinessID", order.getBusinessID());
		pdest.addQueryStringParameter("IsTagCode", "false");
		// With multipart off, all parameters travel as query-string values on the GET.
		pdest.setMultipart(false);
		// 超时
		pdest.setConnectTimeout(60 * 1000);
		// 请求
		x.http().get(pdest, new Callback.CommonCallback<String>()
		{ @Override public void onFinished() {
			// onFinished clears the flag again, so it ends up false whichever outcome callback
			// ran.
			uploading = false;
		}
			@Override public void onSuccess(String result)
			{
				uploading = false;
				try
				{
					//返回结果可能为空判断
					if (result == null || result.equals(""))
						return;
					if (jsonUtil.jsonReturnSuccess(result))
					{
						String data = jsonUtil.jsonReturnData(result);
						skuFinded = JSON.parseObject(data, WMsProductSku.class);

						if (skuFinded != null)
						{
							myHandler.sendEmptyMessage(10);
						}
						else
						{
							myHandler.sendEmptyMessage(4);
						}
					}
					else
					{
						// Error code "99999" leads to message 995 and the login-timeout dialog;
						// any other code shows errMsg in the 994 dialog.
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode))
						{//会话超时
							myHandler.sendEmptyMessage(995);
						}
						else
						{
							myHandler.sendEmptyMessage(994);
						}
					}
				}
				catch (Exception esx)
				{
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override public void onError(Throwable ex, boolean isOnCallback)
			{
				errMsg = "search" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
			}
			@Override public void onCancelled(CancelledException cex)
			{
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				uploading = false;
			}
		});
	}
	
	private void initListview()
	{
		mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		// With Mode.DISABLED, pulling the list does not start a refresh, so the refresh callbacks
		// below are not reached by a pull gesture.
		mPullRefreshListView.setMode(Mode.DISABLED);
		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>()
		{
			@Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				String label = DateUtils.formatDateTime(ActivityWmsInOrderDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}
			@Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				String label = DateUtils.formatDateTime(ActivityWmsInOrderDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		// Need to use the Actual ListView when registering for Context Menu
		registerForContextMenu(actualListView);
		// The adapter wraps listOrder itself, so every later change must be followed by
		// notifyDataSetChanged to show up.
		orderAdapter = new InOrderDetailAdapter(ActivityWmsInOrderDetail.this, R.layout.wms_item_inorder_detail, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
			}
		});
	}
	
	private void initViewSpinner()
	{
		
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}
	@Override
	public void onInit(int status)
	{
		
	}
	
	/**
	 * Refreshes the header, list and totals from `order` and listOrder. It can run before the
	 * order loads, because a successful rule load also posts message 3, and then it shows the
	 * Intent values with an empty list.
	 */
	public void showData()
	{
		// InStatus 1, 2 and 3 have their own labels; 0 or any other value is shown with the same
		// label as 1.
		switch (order.getInStatus())
		{
			case 1:
				field_status.setText("未入库");
				break;
			case 2:
				field_status.setText("入库中");
				break;
			case 3:
				field_status.setText("已入库");
				
				break;
			default:
				field_status.setText("未入库");
				break;
		}
		// Re-enables saving, scanning and autosave each time data is shown.
		btn_save.setEnabled(true);
		field_barcode.setEnabled(true);
		chk_autosave.setEnabled(true);
		field_house.setText(order.getHouseName() + "(" + order.getHouseCode() + ")");
		field_house.setText(order.getHouseName() + "(" + order.getHouseCode() + ")");

		field_orderno.setText(order.getOrderNo());

		orderAdapter.notifyDataSetChanged();

		// The piece count is read from storage so it carries over from earlier sessions.
		tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
		totalQtySign = 0;
		totalQtyScan = 0;
		totalQty = 0;
		// Example: rows with (Qty 10, QtySign 8, QtyIn 3) and (Qty 5, QtySign 5, QtyIn 5) give
		// total 15, signed 13 and scanned 8.
		for (int i = 0; i < listOrder.size(); i++)
		{
			totalQtySign += listOrder.get(i).getQtySign();
			totalQtyScan += listOrder.get(i).getQtyIn();
			totalQty += listOrder.get(i).getQty();
		}
		field_total_qty_sign.setText(String.valueOf(totalQtySign));
		field_total_qty.setText(String.valueOf(totalQty));
		field_total_qtyscan.setText(String.valueOf(totalQtyScan));
	}
	
	/**
	 * With clear true it empties the detail fields and sets the quantity to 1. With clear false it
	 * needs findedReceiptDetail to be non-null; pack info reads QtyInBox/Unit/UnitBox and
	 * quantities read QtyIn/QtySign/Qty, e.g. "3/8/10" for 3 scanned, 8 signed and 10 ordered.
	 */
	public void showDetail(boolean clear){
		if (clear)
		{
			field_goodscode.setText("");
			field_packinfo.setText("");
			field_qty_info.setText("");
			field_sku.setText("");
			field_skuname.setText("");
			field_qty_in.setAmount(1);
		}
		else
		{
			field_goodscode.setText(findedReceiptDetail.getGoodsCode());
			field_packinfo.setText(String.valueOf(findedReceiptDetail.getQtyInBox()) + "/" + findedReceiptDetail.getUnit() + "/" + findedReceiptDetail.getUnitBox());
			field_qty_info.setText(String.valueOf(findedReceiptDetail.getQtyIn()) + "/" + String.valueOf(findedReceiptDetail.getQtySign()) + "/" +
					String.valueOf(findedReceiptDetail.getQty()));
			field_skuname.setText(findedReceiptDetail.getSupplierCode() + "/" + findedReceiptDetail.getSkuName());
			field_sku.setText(findedReceiptDetail.getSKU());
		}
	}
	
	/**
	 * Lists of zero or one row are left as they are. Rows whose QtyIn exceeds QtySign are not
	 * moved by either pass.
	 */
	public void sortScanList()
	{
		if (listOrder == null || listOrder.size() <= 1) return;
		//把完成的到最后
		for (int i = listOrder.size(); i > 0; i--)
		{
			InOrderDetail tmpobj = listOrder.get(i - 1);
			if (tmpobj.getQtyIn() == tmpobj.getQtySign())
			{
				listOrder.remove(i - 1);
				listOrder.add(tmpobj);
			}
		}
		//把已扫未完的插到第一个
		for (int i = 0; i < listOrder.size(); i++)
		{
			InOrderDetail tmpobj = listOrder.get(i);
			if (tmpobj.getQtyIn() > 0 && tmpobj.getQtyIn() < tmpobj.getQtySign())
			{
				listOrder.remove(i);
				listOrder.add(0, tmpobj);
			}
		}
	}

	/**
	 * Fetches the house's container code rules into partCodeRules and then posts message 3. On
	 * failure the previous rules stay in place, which at start is an empty list.
	 */
	public void loadPartNameRules()
	{
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		// 添加header参数
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
		pdest.setMultipart(false);
		// 超时
		pdest.setConnectTimeout(60 * 1000);
		Log.d(DEBUG_TAG,"loadPartNameRules--start :  "+String.valueOf(System.currentTimeMillis()));
		// 请求
		x.http().get(pdest, new Callback.CommonCallback<String>()
		{
			@Override public void onSuccess(String result)
			{
				Log.d(DEBUG_TAG,"loadPartNameRules--success :  "+String.valueOf(System.currentTimeMillis()));
				if (result == null || result.equals(""))
					return;
				try
				{
					if (jsonUtil.jsonReturnSuccess(result))
					{
						// Cleared before parsing, so a parse exception leaves the list empty and
						// shows the 993 dialog.
						partCodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
						if (tmpList != null)
						{
							partCodeRules.addAll(tmpList);
						}

						myHandler.sendEmptyMessage(3);//showData();
					}
					else
					{
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode))
						{//会话超时
							myHandler.sendEmptyMessage(995);
						}
						else
						{
							myHandler.sendEmptyMessage(994);
						}
					}
				}
				catch (Exception esx)
				{
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override public void onError(Throwable ex, boolean isOnCallback)
			{
				errMsg = "loadPartNameRules:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}
			@Override public void onCancelled(CancelledException cex)
			{
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}
			@Override public void onFinished() {
			}
		});
	}

	/**
	 * Fetches the house's containers of the given type. On success message 6 writes the first one
	 * into field_fcontainercode whenever the response arrives, even if the operator has already
	 * scanned a from container.
	 */
	public void loadShouHuoContainer()
	{
//取收货库位列表
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/getDefaultContainerByHouse");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		// 添加header参数
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("HouseCode", order.getHouseCode());//根据库房加载
		//根据库位类型筛选
		pdest.addQueryStringParameter("ContainerType", "收货库位");
		pdest.setMultipart(false);
		// 超时
		pdest.setConnectTimeout(60 * 1000);
		x.http().get(pdest, new Callback.CommonCallback<String>()
		{
			@Override public void onSuccess(String result)
			{
				try
				{
					//返回结果可能为空判断
					if (result == null || result.equals(""))
						return;
					if (jsonUtil.jsonReturnSuccess(result))
					{
						String data = jsonUtil.jsonReturnData(result);
						listShouHuoContainer.clear();
						List<HouseContainer> tmpList=JSON.parseArray(data, HouseContainer.class);

						listShouHuoContainer.addAll(tmpList);
						myHandler.sendEmptyMessage(6);
					}
					else
					{
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode))
						{//会话超时
							myHandler.sendEmptyMessage(995);
						}
						else
						{
							myHandler.sendEmptyMessage(994);
						}
					}
				}
				catch (Exception esx)
				{
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override public void onError(Throwable ex, boolean isOnCallback)
			{
				errMsg = "loadBeihuoContainer:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}
			@Override public void onCancelled(CancelledException cex)
			{
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}
			@Override public void onFinished() {
			}
		});
	}

	/**
	 * Fetches the order with its detail rows and containers. On success it replaces `order`,
	 * refills listOrder in place, sorts it and posts message 3.
	 */
	public void loadData()
	{
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/receipt/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		// 添加header参数
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
		pdest.addQueryStringParameter("showContainers", "true");
		pdest.setMultipart(false);
		// 超时
		pdest.setConnectTimeout(60 * 1000);
		Log.d(DEBUG_TAG,"loadData--start :  "+String.valueOf(System.currentTimeMillis()));
		// 请求 InOrderDetail
		
		x.http().get(pdest, new Callback.CommonCallback<String>()
		{ @Override public void onFinished() {
			
		}
			@Override public void onSuccess(String result)
			{
				Log.d(DEBUG_TAG,"loadData--success :  "+String.valueOf(System.currentTimeMillis()));
				if (result == null || result.equals(""))
					return;
				try
				{
					if (jsonUtil.jsonReturnSuccess(result))
					{
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						InOrder tmpOrder = JSON.parseObject(data, InOrder.class);
						
						// The list is cleared before the null check, so a null parsed order leaves
						// an empty list while `order` keeps its previous value.
						listOrder.clear();
						if (tmpOrder != null)
						{
							order = tmpOrder;
							listOrder.addAll(order.getDetails());
							sortScanList();
						}
						myHandler.sendEmptyMessage(3);//showData();
					}
					else
					{
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode))
						{//会话超时
							myHandler.sendEmptyMessage(995);
						}
						else
						{
							myHandler.sendEmptyMessage(994);
						}
					}
				}
				catch (Exception esx)
				{
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override public void onError(Throwable ex, boolean isOnCallback)
			{
				errMsg = "loadData:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}
			@Override public void onCancelled(CancelledException cex)
			{
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}
		});
	}
	
	/**
	 * Same endpoint as search, but the barcode comes from field_scanresult, the container is
	 * empty, and the Normal, IsUniqueCode and IsTagCode parameters are not sent.
	 */
	public void FindBarcode()
	{
		uploading = true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/inventory/FindBarcode");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		// 添加header参数
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
		pdest.addQueryStringParameter("Batch","");
		pdest.addQueryStringParameter("ContainerCode","");
		pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
		pdest.addQueryStringParameter("BusinessID", order.getBusinessID());
		pdest.setMultipart(false);
		// 超时
		pdest.setConnectTimeout(60 * 1000);
		// 请求
		x.http().get(pdest, new Callback.CommonCallback<String>()
		{ @Override public void onFinished() {
			uploading = false;
		}
			@Override public void onSuccess(String result)
			{
				uploading = false;
				try
				{
					//返回结果可能为空判断
					if (result == null || result.equals(""))
						return;
					if (jsonUtil.jsonReturnSuccess(result))
					{
						
						String data = jsonUtil.jsonReturnData(result);
						skuFinded= com.alibaba.fastjson.JSON.parseObject(data, WMsProductSku.class);
						if (skuFinded != null)
						{
							myHandler.sendEmptyMessage(10);
						}
						else
						{
							myHandler.sendEmptyMessage(4);
						}
						
					}
					else
					{
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode))
						{//会话超时
							myHandler.sendEmptyMessage(995);
						}
						else
						{
							myHandler.sendEmptyMessage(994);
						}
					}
				}
				catch (Exception esx)
				{
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override public void onError(Throwable ex, boolean isOnCallback)
			{
				errMsg = "search"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
			}
			@Override public void onCancelled(CancelledException cex)
			{
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				uploading = false;
			}
		});
	}
	
	/**
	 * Builds the ScanIn request from the screen fields and sets uploading until a callback clears
	 * it. The outcome arrives in the callbacks: a success stores scanInReturn and posts message
	 * 10, and known error codes choose a sound or a dialog.
	 */
	public void save()
	{
		uploading = true;
		
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/receipt/ScanIn");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		// 添加header参数
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("ContainerCode", field_tcontainercode.getText().toString());
		pdest.addQueryStringParameter("ContainerCodeTmp", field_fcontainercode.getText().toString());
		pdest.addQueryStringParameter("Batch", field_batch_tmp.getText().toString());//临时批次
		pdest.addQueryStringParameter("BatchUp", field_batch_up.getText().toString());//生产批次
		pdest.addQueryStringParameter("Cost", field_cost.getText().toString());//金额
		// The delete checkbox makes this request remove quantity instead of adding it; handler
		// case 10 then lowers the local piece count and clears the box.
		pdest.addQueryStringParameter("delete", chk_delete.isChecked());
		pdest.addQueryStringParameter("isManual", "false"); //是否手工上架
		
		// In unique-code mode each scan counts as exactly one piece whatever the stepper shows;
		// otherwise the stepper amount is sent.
		if (chk_issuniquecode.isChecked())
		{
			pdest.addQueryStringParameter("Qty", 1);
			pdest.addQueryStringParameter("IsUniqueCode", "1");
			pdest.addQueryStringParameter("SKU", field_sku.getText().toString());
			pdest.addQueryStringParameter("QRCode", field_qrcode.getText().toString());
		}
		else
		{
			pdest.addQueryStringParameter("Qty", field_qty_in.getAmount());
			pdest.addQueryStringParameter("IsUniqueCode", "0");
			pdest.addQueryStringParameter("SKU", field_sku.getText().toString());
			pdest.addQueryStringParameter("QRCode", field_qrcode.getText().toString());
		}
		
		pdest.setMultipart(false);
		// 超时
		pdest.setConnectTimeout(60 * 1000);
		// 请求
		x.http().get(pdest, new Callback.CommonCallback<String>()
		{
			@Override public void onSuccess(String result)
			{
				
				myHandler.sendEmptyMessage(13);
				uploading = false;
				if (result == null || result.equals(""))
					return;
				try
				{
					if (jsonUtil.jsonReturnSuccess(result))
					{
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						scanInReturn = JSON.parseObject(data, InOrderDetail.class);
						myHandler.sendEmptyMessage(10);
					}
					else
					{
						String errCode = jsonUtil.jsonReturnErrCode(result);
						if ("99999".equals(errCode))
						{//会话超时
							myHandler.sendEmptyMessage(995);
						}
						else if ("30002".equals(errCode))
						{//重复扫描
							soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
						}
						else if ("-300".equals(errCode))
						{//重复扫描
							myHandler.sendEmptyMessage(-300);
							
						}
						else if ("-301".equals(errCode))
						{//数量超出
							myHandler.sendEmptyMessage(-301);
							
						}
						else
						{
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
							myHandler.sendEmptyMessage(994);
						}
					}
				}
				catch (Exception esx)
				{
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override public void onError(Throwable ex, boolean isOnCallback)
			{
				errMsg = "save:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}
			@Override public void onCancelled(CancelledException cex)
			{
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading = false;
			}
			@Override public void onFinished() {
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}
	
	/**
	 * Swaps the first row from index 1 onward whose SKU equals Barcode, case-sensitively, into
	 * index 0, so the old first row takes its place. Example: [A, B, C] with C matching becomes
	 * [C, B, A]. Index 0 is never tested, so a matching first row stays put.
	 */
	public void reSortAndFreeze(String Barcode)
	{
		//重新排序并冻结
		for (int i = 1; i < listOrder.size(); i++)
		{
			if (listOrder.get(i).getSKU().equals(Barcode))
			{
				Collections.swap(listOrder, i, 0);
				break;
			}
		}
		orderAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Created on the activity's main thread, so every message is handled there. The negative codes
	 * and 15 play sounds, 2 and 3 load and show data, 6 fills the default container, 10 merges a
	 * scan result, and the 99x codes show dialogs.
	 */
	public final Handler myHandler = new Handler()
	{
		@Override public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case -301://数量超出
					soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
					break;
				case -300://重复扫描
				case 15:
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				case 1://保存成功
					new AlertDialog.Builder(ActivityWmsInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage(
							"保存成功，请点击\"确定\"返回").setNegativeButton("确定",
							new DialogInterface.OnClickListener()
					{
						@Override public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
							finish();
						}
					}).create().show();
					break;
				case 2:
					loadData();
					break;
				case 3://加载静态数据至界面
					showData();
					break;
				case 4://提示保存成功
					messageBox("保存成功");
					break;
				case 6://默认收货库位
					if (listShouHuoContainer.size() > 0)
					{
						field_fcontainercode.setText(listShouHuoContainer.get(0).getContainerCode());
					}
					break;
				case 10:
					//扫描成功
					if (scanInReturn.getQtyIn() > scanInReturn.getQtySign())
					{
						soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
					}
					else
					{
						soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					}
					Boolean finded = false;
					totalQtyScan = 0;
					totalQtySign = 0;
					totalQty = 0;
					for (int i = 0; i < listOrder.size(); i++)
					{
						// Every row whose SKU equals the returned SKU, compared case-sensitively,
						// gets the returned quantities and containers. The totals are added in the
						// same pass, after any update to that row.
						if (listOrder.get(i).getSKU().equals(scanInReturn.getSKU()))
						{
							listOrder.get(i).setQty(scanInReturn.getQty());
							listOrder.get(i).setQtySign(scanInReturn.getQtySign());
							listOrder.get(i).setQtyIn(scanInReturn.getQtyIn());
							listOrder.get(i).setContainerCodes(scanInReturn.getContainerCodes());
							finded = true;
						}
						totalQty += listOrder.get(i).getQty();
						totalQtySign += listOrder.get(i).getQtySign();
						totalQtyScan += listOrder.get(i).getQtyIn();
					}
					if (!finded)
					{
						listOrder.add(0, scanInReturn);
					}
					//重拍数组并冻结
					reSortAndFreeze(scanInReturn.getSKU());
					//显示整体数量
					field_total_qty.setText(String.valueOf(totalQty));
					field_total_qty_sign.setText(String.valueOf(totalQtySign));
					field_total_qtyscan.setText(String.valueOf(totalQtyScan));
					tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
					if (chk_delete.isChecked())
					{
						// In delete mode, rows whose Qty has fallen to 0 or below are removed.
						// Walking backwards keeps the indexes of rows not yet checked valid.
						for (int i = listOrder.size(); i > 0; i--)
						{
							if (listOrder.get(i - 1).getQty() <= 0)
								listOrder.remove(i - 1);
						}
						// Example: a stored count of 12 with the stepper at 3 becomes 9 in delete
						// mode and 15 otherwise.
						tmpCurrentPcs -= field_qty_in.getAmount();
					}
					else
					{
						tmpCurrentPcs += field_qty_in.getAmount();
					}
					SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));//更新显示台数
					sortScanList();
					orderAdapter.notifyDataSetChanged();
					// Delete mode applies to one successful scan only; the box is cleared
					// afterwards.
					chk_delete.setChecked(false);
					field_barcode.requestFocus();
					// Clearing the detail also resets the quantity stepper to 1 for the next scan.
					showDetail(true);
					break;
				case 999://显示异常信息
					// errMsg is used as both the dialog title and its message.
					new AlertDialog.Builder(ActivityWmsInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(
							errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener()
					{
						@Override public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 993:
					new AlertDialog.Builder(ActivityWmsInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
						"获取数据失败993").setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener()
					{
						@Override public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					}).create().show();
					
					break;
				case 994:
					new AlertDialog.Builder(ActivityWmsInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
						"获取数据失败994").setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener()
					{
						@Override public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					}).create().show();
					
					break;
				case 990:
					new AlertDialog.Builder(ActivityWmsInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
						"保存失败990").setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener()
					{
						@Override public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					}).create().show();
					
					break;
				case 991:
					new AlertDialog.Builder(ActivityWmsInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
						"连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener()
					{
						@Override public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					}).create().show();
					// 继续显示992提示
				case 992:
					new AlertDialog.Builder(ActivityWmsInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
						"连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener()
					{
						@Override public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					}).create().show();
					
					break;
				// Confirming this dialog opens the login screen through PopupUtil.
				case 995://登陆超时
					new AlertDialog.Builder(ActivityWmsInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage(
						"登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
							new DialogInterface.OnClickListener()
					{
						@Override public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
							PopupUtil.jumpLoginActivity(ActivityWmsInOrderDetail.this);
						}
					}).create().show();
					break;
			}
		}
	};
	
	private void messageBox(String err)
	{
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Handles the buttons registered with `this` in initView; other views reach the default branch
	 * and do nothing.
	 */
	@Override
	public void onClick(View view)
	{
		Intent intent2 = new Intent();
		switch (view.getId())
		{
			case R.id.btn_push:
				if (order.getQty() != order.getQtyIn())
				{
					errMsg ="未入库完成，不能推送！";
				}
				break;
			case R.id.btn_resetpcs:
				// Sets the stored count to 0 and shows 0; the total fields are not changed.
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
				field_currentpcs.setText("0");
				break;
			case R.id.btn_reset:
				field_barcode.setText("");
				field_scanresult.setText("");
				field_goodscode.setText("");
				field_qty_info.setText("");
				field_sku.setText("");
				field_packinfo.setText("");
				field_skuname.setText("");
				// Resets the cost to "0.0" and the quantity to 1; the container and batch fields
				// keep their values.
				field_cost.setText("0.0");
				field_qty_in.setAmount(1);
				break;
			
			case R.id.btn_save:
				// While a request is pending, pressing save does nothing and gives no feedback.
				if (!uploading) save();
				break;
			default:
				break;
		}
	}
}
