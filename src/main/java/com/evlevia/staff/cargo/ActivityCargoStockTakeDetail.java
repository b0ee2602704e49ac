/*
 * Runs a warehouse stock-take scanning screen. On creation it reads the stock-take id and house
 * details from the intent, loads that stock take's locations and the barcode rules, and then waits
 * for scanner input in the barcode field. A scan recognised as a location code sets the current
 * location and loads its tags through loadData. Later scans are normalised and sent by save, which
 * marks the tag as scanned when the server accepts it. Network callbacks change views only by
 * setting errMsg, VoiceContent or the lists and then posting a code to myHandler. The uploading
 * flag is raised by save and UpdateStockTakeStatus, and while it is set, Enter-key scans and
 * status-update presses are ignored.
 */
package com.evlevia.staff.cargo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.cargo.adapter.CargoStockTakeBarcodeAdapter;
import com.evlevia.staff.cargo.adapter.CargoStockTakeContainerAdapter;
import com.evlevia.staff.cargo.model.CargoAPIMessage;
import com.evlevia.staff.cargo.model.CargoStockTake;
import com.evlevia.staff.cargo.model.CargoStockTakeBarcode;
import com.evlevia.staff.cargo.model.CargoStockTakeContainer;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for the status-update and count-reset buttons that initView wires
 * with "this". The TTS engine created in onResume is given its own anonymous OnInitListener, so
 * the onInit method of this class is not the one it calls.
 */
public class ActivityCargoStockTakeDetail extends AppCompatActivity implements
		OnClickListener,OnInitListener {
	private static final String DEBUG_TAG = "WHInOrderDetail";
	/**
	 * Preference key that the reset button sets to 0 through SPUtil.saveConfig. Nothing in this
	 * class reads it back.
	 */
	public static final String key_CurrentPcs = "InOrder_scan_currentpcs";
	/**
	 * field_containercode holds the current location. While it is empty, the key listener refuses
	 * tag scans, btn_enter treats its input as a location, and the status button does nothing.
	 */
	TextView field_currentpcs,field_stockid,field_headhousename,field_housename,field_stocknum,field_scannum,field_voicecontent
			,field_scanresult,field_takestatus,field_containercode;
	CheckBox chk_autobarcodes;
	EditText field_barcode;
	private PullToRefreshListView mPullRefreshListView;
	private PullToRefreshListView mPullRefreshListContainerView;
	private CargoStockTakeBarcodeAdapter orderAdapter;
	private CargoStockTakeContainerAdapter orderContainerAdapter;
	/**
	 * Both lists are handed to their adapters in initListview. They are only ever changed in place
	 * with clear and addAll, and the adapters are refreshed afterwards by showData or by message
	 * 6.
	 */
	private List<CargoStockTakeBarcode> listOrder = new ArrayList<CargoStockTakeBarcode>();
	private List<CargoStockTakeContainer> listOrderContainer = new ArrayList<CargoStockTakeContainer>();

	/**
	 * Each voiceId field holds the sample id returned by soundPool.load in initSoundPool, and play
	 * is called with these ids.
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
	int voiceIdshuliangchaole = 0;
	int voiceIdmeiyouzhaodao = 0;
	int voiceIdKuweicuowu = 0;
	int voiceIdqingsaokuwei = 0;
	/**
	 * Shared error text. Callbacks write it just before posting an error code, and the handler
	 * reads it only when it builds the dialog, so a later write that lands before the message is
	 * handled replaces the earlier text.
	 */
	public String errMsg;
	/**
	 * The stock-take header is filled only from the intent extras in onCreate. Its StockID is sent
	 * with every request.
	 */
	CargoStockTake order = new CargoStockTake();
	JsonUtil jsonUtil;
	/**
	 * HouseCode is sent only by loadData. textToSpeech is created anew in each onResume and shut
	 * down in onPause.
	 */
	String HouseCode = "";TextToSpeech textToSpeech;// TTS对象  
    /**
     * Tag most recently accepted by save. showData marks any row whose TagCode matches it,
     * ignoring case, as scanned without reloading the list from the server.
     */
    String returnBarcode = "";
    /**
     * Voice text from the last rejected save, displayed by showData. A successful save does not
     * clear it, so it stays on screen until another rejection replaces it.
     */
    String VoiceContent = "";
    LinearLayout layout_container,layout_scan;
    /**
     * Stays false until the TTS engine reports a usable Chinese voice. Until then speakData and
     * speakDataError fall back to SoundPool samples.
     */
    boolean mIsSupport; 
    /**
     * Count of rows whose scan status is not "0". It is reset and recounted on every showData.
     */
    int totalScan = 0;
    int tmpCurrentPcs = 0;
    /**
     * Raised when save or UpdateStockTakeStatus starts. Each callback clears it again, and
     * onFinished clears it as well.
     */
    Boolean uploading = false;
    /**
     * Used as a set of the location codes seen in the loaded tag rows, with key and value the
     * same. A scan equal to a key is treated as a switch of location instead of a tag.
     */
    Map<String,String> mapContainerCodes = new HashMap<String,String>();
    /**
     * Filled by loadBarcodeRules and read only by checkAndGetBarcode.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();
    RadioButton rdo_scan,rdo_container;
    Map<String,String> mapBeihuoContainer = new HashMap<String,String>();
    /**
     * Message codes work in three groups. Small positive codes refresh the screen or confirm
     * success, negative codes play a warning sample, and 99x codes show an error dialog built from
     * errMsg. Codes with no case, such as the 13 that save posts, reach the default branch and do
     * nothing.
     */
    public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			int msgid = msg.what;
			switch (msgid) {
			case 1:
				// After a successful save, the user's confirmation closes the activity.
				new AlertDialog.Builder(ActivityCargoStockTakeDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										finish();
									}
								}).create().show();
				break;

			case 2:
				loadData();
				break;

			// Codes 3 and 10 both redraw the header, the counts and both lists from the current
			// fields.
			case 3:
				showData();
				break;
			case 4:
				messageBox("保存成功");
				break;
			case 6:
				// Posted by loadDataContainer. It refreshes only the location list.
				orderContainerAdapter.notifyDataSetChanged();
				break;
			case 10:
				showData();
				break;
			case 12:
				// Posted when UpdateStockTakeStatus succeeds. The spoken message falls back to the
				// success sample when TTS is unavailable.
				speakData("结束库位成功");
				messageBox("结束库位成功!");
				break;
			case -300:
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
				break;
			case -301:
				soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
				break;
			// Used for local validation errors, so errMsg serves as both the title and the body.
			case 999:
				new AlertDialog.Builder(ActivityCargoStockTakeDetail.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
					.setMessage(errMsg)
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
					}}).create().show();
				break;
			// The number in each title tells which callback path failed. 991 comes from
			// onCancelled, 992 from onError, 993 from a parse exception, and 994 from an error
			// message returned by the server.
			case 990:
				new AlertDialog.Builder(ActivityCargoStockTakeDetail.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
					.setMessage(errMsg)
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
					}}).create().show();
				break;
			case 991:
				new AlertDialog.Builder(ActivityCargoStockTakeDetail.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
					.setMessage(errMsg)
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
					}}).create().show();
				// 无 break，继续显示 992 对话框
			case 992:
				new AlertDialog.Builder(ActivityCargoStockTakeDetail.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
					.setMessage(errMsg)
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
					}}).create().show();
				break;
			case 993:
				new AlertDialog.Builder(ActivityCargoStockTakeDetail.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
					.setMessage(errMsg)
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
					}}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityCargoStockTakeDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}}).create().show();
				break;
			// Posted when loadBarcodeRules gets error code "99999". Confirming the dialog sends
			// the user to the login screen.
			case 995:
				new AlertDialog.Builder(ActivityCargoStockTakeDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										// 跳登陆画面
										PopupUtil.jumpLoginActivity(ActivityCargoStockTakeDetail.this);
									}
								}).create().show();
				break;
			default:
				break;
			}
		}
	};	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cargo_activity_stocktake_detail);
		// Integer.parseInt throws if the StockID or HouseID extra is missing or not numeric, so
		// callers must pass both as numeric strings. The order of the calls below matters: sounds
		// load before views because the input handlers play them, and views exist before
		// loadDataContainer because its callback refreshes orderContainerAdapter.
		order.setStockID(Integer.parseInt(this.getIntent().getStringExtra("StockID")));
		order.setHouseID(Integer.parseInt(this.getIntent().getStringExtra("HouseID")));
		order.setHouseName(this.getIntent().getStringExtra("HouseName"));
		order.setHeadHouseName(this.getIntent().getStringExtra("HeadHouseName"));
		order.setTakeStatus(this.getIntent().getStringExtra("TakeStatus"));
		HouseCode = this.getIntent().getStringExtra("HouseCode");
		jsonUtil = new JsonUtil();
		initSoundPool();
		initView();
        loadBarcodeRules();
		this.loadDataContainer();
		field_barcode.requestFocus();
	}

	/**
	 * Allows up to 15 sounds to play at once on the music stream, and loads every sample with
	 * priority 1.
	 */
	public void initSoundPool() {
		SoundPool.Builder   builder = new SoundPool.Builder ();
		//传入音频数量
		builder.setMaxStreams(15);      
		//AudioAttributes是一个封装音频各种属性的方法
		AudioAttributes.Builder   attrBuilder = new AudioAttributes.Builder();
		//设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		//加载一个AudioAttributes
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();

		voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
		voiceIdshibai = soundPool.load(this, R.raw.shibai,1);
		voiceIdBeep = soundPool.load(this, R.raw.beep,1);		
		voiceIdDing = soundPool.load(this, R.raw.ding,1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
		voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole,1);
		voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao,1);
		voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu,1);
		voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei,1);
		
		// The listener is registered after the loads and has an empty body, so nothing waits for
		// the samples to finish loading before they are played.
		soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() { 
		    @Override
		    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) { 
		    } 
		});
	}

	public void initView() {
		TextView activity_title = (TextView) findViewById(R.id.activity_title);
		activity_title.setText(activity_title.getText().toString() + "("
				+ SPUtil.getCurrDeptName(getApplicationContext()) + ")");		
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		Button btn_updatestatus = (Button) findViewById(R.id.btn_updatestatus);
		btn_updatestatus.setOnClickListener(this);
		Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);
		Button btn_enter = (Button) findViewById(R.id.btn_enter);
		// Manual form of the scanner Enter key. With no location set, the input becomes the
		// location and its tags are loaded; otherwise the input is saved as a tag. Unlike the key
		// listener, this path does no prefix matching, no uploading check and no barcode trimming.
		btn_enter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(field_barcode.getText().toString().equals("")){
					return;
				}				
				if(field_containercode.getText().toString().equals("")){
					field_containercode.setText(field_barcode.getText().toString());
					field_barcode.setText("");
					loadData();
				}else{
					field_scanresult.setText(field_barcode.getText().toString());
					field_barcode.setText("");					
					save();
				}
				// The beep plays as soon as a request is sent, before any server result comes
				// back.
				soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		});
		
		field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
		chk_autobarcodes = (CheckBox) findViewById(R.id.chk_autobarcodes);
		field_stockid = (TextView) findViewById(R.id.field_stockid);
		field_takestatus = (TextView) findViewById(R.id.field_takestatus);
		field_headhousename = (TextView) findViewById(R.id.field_headhousename);
		field_housename = (TextView) findViewById(R.id.field_housename);
		field_containercode = (TextView) findViewById(R.id.field_containercode);

		field_stocknum = (TextView) findViewById(R.id.field_stocknum);
		field_scannum = (TextView) findViewById(R.id.field_scannum);
		field_voicecontent = (TextView) findViewById(R.id.field_voicecontent);
		field_scanresult = (TextView) findViewById(R.id.field_scanresult);
		field_barcode = (EditText) findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only ACTION_DOWN of Enter is handled, so the matching key-up does not process
				// the same text a second time. Returning true consumes the event and keeps the
				// newline out of the field.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {  					
					boolean isPartName = false;					
					if("".equals(field_barcode.getText().toString())){
						return false;
					}
					// Removes any newline that the scanner left in the text.
					String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

					// Codes with one of these fixed prefixes or suffixes are treated as locations.
					// Besides loading the location's tags, the screen switches to the scan tab so
					// the tag list is visible.
					if(tmpboxno.startsWith("RCK")||tmpboxno.endsWith("RCK")
							||tmpboxno.startsWith("ULD")||tmpboxno.endsWith("ULD")
							||tmpboxno.startsWith("CAR")||tmpboxno.endsWith("CAR")
							||tmpboxno.startsWith("SHL")||tmpboxno.endsWith("SHL")
							||tmpboxno.startsWith("VIR")||tmpboxno.endsWith("VIR")
							||tmpboxno.startsWith("ZHCA")||tmpboxno.endsWith("ZHCA")){
						isPartName = true;
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						field_containercode.setText(tmpboxno);
						loadData();
						layout_container.setVisibility(View.GONE);
						layout_scan.setVisibility(View.VISIBLE);
						rdo_scan.setChecked(true);
						rdo_container.setChecked(false);
						rdo_scan.setBackgroundResource(R.color.lightblue);
						rdo_container.setBackgroundResource(R.color.white);
						field_barcode.setText("");
					}
					else if(mapContainerCodes.containsKey(tmpboxno)){
						isPartName = true;
						field_containercode.setText(tmpboxno);
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						loadData();
						field_barcode.setText("");
					}
					if(isPartName){
						field_barcode.setText("");
						return true;
					}
					// Scans that arrive while a save is in flight are discarded, not queued.
					if(uploading){
						field_barcode.setText("");
						return true;
					}
					// A tag can only be recorded against a location, so the user is told to scan a
					// location first.
					if(field_containercode.getText().toString().equals("")){
						errMsg = "请先扫描库位";
						soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
						myHandler.sendEmptyMessage(999);
						field_barcode.setText("");
						return true;
					}
					// In auto mode, codes of eight characters or fewer are discarded.
					int maxlength = 8;
					// Input that starts with this fixed web-address prefix keeps only the text
					// after it as the tag, and skips the auto-mode filtering.
					if(tmpboxno.startsWith("https://www.continental-tires.cn/car/?channel=")){
						tmpboxno = tmpboxno.replace("https://www.continental-tires.cn/car/?channel=", "");						
					}else{
						if(chk_autobarcodes.isChecked()){
							if(tmpboxno.length() <= maxlength){
								field_barcode.setText("");
								return true;
							}							
							// With ";" in the code, the first field is kept, so "T1;X;Y" becomes
							// "T1". With "|" the seventh field (index 6) is kept, so
							// "a|b|c|d|e|f|T2" becomes "T2".
							if(tmpboxno.contains(";")){
								tmpboxno = tmpboxno.split(";", -1)[0];
							}else if(tmpboxno.contains("|")){
								tmpboxno = tmpboxno.split("\\|")[6];
							}else if(tmpboxno.length() == 10){
								if(tmpboxno.startsWith("0")||tmpboxno.startsWith("2")||tmpboxno.startsWith("3")||tmpboxno.startsWith("8")||tmpboxno.startsWith("1111")||tmpboxno.startsWith("N")||tmpboxno.startsWith("Y")||tmpboxno.startsWith("S")||tmpboxno.startsWith("Z")||tmpboxno.startsWith("H")||tmpboxno.startsWith("R")||tmpboxno.startsWith("A")||tmpboxno.startsWith("F")||tmpboxno.startsWith("I")){
									field_barcode.setText("");
									return true;
								}								
							}
						}
					}
					
					soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
					// save reads the tag from field_scanresult, so this setText must run before
					// save is called.
					field_scanresult.setText(tmpboxno);	
					save();
					field_barcode.setText("");
					return true;
				}
				return false;
			}
		});

		layout_container = (LinearLayout) findViewById(R.id.layout_container);
		layout_scan = (LinearLayout) findViewById(R.id.layout_scan);
		rdo_scan = (RadioButton) findViewById(R.id.rdo_scan);
		rdo_container = (RadioButton) findViewById(R.id.rdo_container);
		RadioGroup group_type = (RadioGroup) findViewById(R.id.group_type);
		// Switches between the scan panel and the location panel. The location list is reloaded
		// every time its tab is chosen.
		group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rdo_scan) {
					layout_container.setVisibility(View.GONE);
					layout_scan.setVisibility(View.VISIBLE);
					rdo_scan.setBackgroundResource(R.color.lightblue);
					rdo_container.setBackgroundResource(R.color.white);
				} else if (checkedId == R.id.rdo_container) {
					layout_container.setVisibility(View.VISIBLE);
					layout_scan.setVisibility(View.GONE);
					rdo_scan.setBackgroundResource(R.color.white);
					rdo_container.setBackgroundResource(R.color.lightblue);
					loadDataContainer();
				}
				// Returns focus to the barcode field so that the next scanner input goes there.
				field_barcode.requestFocus();
			}
		});
		initListview();		
		initViewSpinner();
	}

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// With Mode.DISABLED the pull gestures are turned off. The refresh listeners below only
		// format a date label, and the item click handlers are empty.
		mPullRefreshListView.setMode(Mode.DISABLED);
		mPullRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(
								ActivityCargoStockTakeDetail.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						// Update the LastUpdatedLabel
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
								label);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(
								ActivityCargoStockTakeDetail.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
					}
				});
		// Get the ListView and wire up otherlistener
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		this.registerForContextMenu(actualListView);
		orderAdapter = new CargoStockTakeBarcodeAdapter(this,
				R.layout.cargo_item_stocktake_barcode, listOrder);
		actualListView.setAdapter(orderAdapter);
		// 点击事件监听
		mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
		
		//库位列表
		mPullRefreshListContainerView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_container);
		mPullRefreshListContainerView.setMode(Mode.DISABLED);
		mPullRefreshListContainerView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(
						ActivityCargoStockTakeDetail.this,
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
						label);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(
						ActivityCargoStockTakeDetail.this,
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
			}
		});
		// Get the ListView and wire up otherlistener
		ListView actualListContainerView = mPullRefreshListContainerView.getRefreshableView();
		this.registerForContextMenu(actualListContainerView);
		orderContainerAdapter = new CargoStockTakeContainerAdapter(this,
				R.layout.cargo_item_stocktake_container, listOrderContainer);
		actualListContainerView.setAdapter(orderContainerAdapter);
		// 点击事件监听
		mPullRefreshListContainerView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
	}

	private void initViewSpinner() {

	}
	
	/**
	 * 停止朗读 释放资源
	 *
	 */
	@Override
	protected void onPause() {  
	    // Pairs with onResume, which builds a new engine, so each resume starts with a fresh TTS
	    // instance.
	    super.onPause();  
	    if (textToSpeech != null) {
	        textToSpeech.stop();  
	        textToSpeech.shutdown();
	    }  
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override  
	public void onInit(int status) {
	}  
	  
	@SuppressWarnings("deprecation")
	@Override
	public void onResume() { 
	    super.onResume();  
	    // Initialisation is asynchronous, and mIsSupport becomes true only once the engine reports
	    // that Simplified Chinese is available. Pitch is set to 3.0 and rate to 1.0, and the
	    // language is accepted only when setLanguage returns LANG_AVAILABLE or
	    // LANG_COUNTRY_AVAILABLE.
	    textToSpeech = new TextToSpeech(this, new OnInitListener() {  
	  
	        @Override  
	        public void onInit(int status) {  
	            textToSpeech= textToSpeech;  
	            if (status == TextToSpeech.SUCCESS) {
	                // 设置音调，值越大声音越尖（女生），值越小则变成男声
					//setPitch(x) x大于0 去缺省值1.0
	                textToSpeech.setPitch((float)3.0);
					//设置音速(x) 速率，x小于0.1去缺水值1.0
					textToSpeech.setSpeechRate((float)1.0);
	                // 设置发音语言  
	                int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);  
	                if (supported != TextToSpeech.LANG_AVAILABLE && supported != TextToSpeech.LANG_COUNTRY_AVAILABLE) {  
	                	Log.e("TTS", "不支持 zh-CN");  
                        mIsSupport = false;  
	                } else {  
	                	Log.e("TTS", "支持 zh-CN");  
                        mIsSupport = true;  
	                }  		            
	            } else {  
	            	Toast.makeText(ActivityCargoStockTakeDetail.this, "语音不支持", Toast.LENGTH_SHORT).show();  
                    mIsSupport = false;  
	            }  
	        }  
	    });  
	}  
	  
	// 语音播报  
	public void speakData(final String data) {  
	    // Speech uses QUEUE_ADD, so back-to-back messages play one after another instead of
	    // cutting each other off. Without TTS it plays the success sample instead.
	    if (mIsSupport) {  
			new Thread(new Runnable() {  
                @Override  
                public void run() {                 
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);  
                }  
            }).start();  
	    } else {  
	    	soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
	    }  
	}
	
	// 语音播报  
	public void speakDataError(final String data) {  
	    // Same as speakData, but the fallback is the failure sample, so an error still sounds
	    // different from a success.
	    if (mIsSupport) {  
			new Thread(new Runnable() {  
                @Override  
                public void run() {                 
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);  
                }  
            }).start();  
	    } else {  
	    	soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
	    }  
	}
	
	/**
	 * Status "2" shows as finished, "1" as in progress, and null or any other value as not
	 * started.
	 */
	public void showData() {
		this.field_stockid.setText(String.valueOf(order.getStockID()));
		if(order.getTakeStatus() == null){
			field_takestatus.setText("未盘点");
		}else{
			if(order.getTakeStatus().equals("2")){
				field_takestatus.setText("盘点完成");
			}else if(order.getTakeStatus().equals("1")){
				field_takestatus.setText("盘点中");
			}else{
				field_takestatus.setText("未盘点");
			}			
		}		
		this.field_headhousename.setText(order.getHeadHouseName());
		this.field_housename.setText(order.getHouseName());
		
		totalScan = 0;
		if(field_containercode.getText().equals("")){
			mapContainerCodes.clear();
		}
		// For example, with rows whose statuses are "0", "1" and "0", and a returnBarcode that
		// matches the third row, the third row becomes "1" and totalScan ends at 2. Each row's
		// ContainerCode is added to mapContainerCodes in the same pass.
		for (int i = 0; i < listOrder.size(); i++) {	
			if(returnBarcode.equalsIgnoreCase(listOrder.get(i).getTagCode())){
				listOrder.get(i).setScanStatus("1");
			}
			if(!listOrder.get(i).getScanStatus().equals("0")){
				totalScan++;
			}
			if(!mapContainerCodes.containsKey(listOrder.get(i).ContainerCode)){
				mapContainerCodes.put(listOrder.get(i).ContainerCode, listOrder.get(i).ContainerCode);
			}
		}
		if(VoiceContent != null && !VoiceContent.equals("")){
			field_voicecontent.setText(VoiceContent);
		}else{
			field_voicecontent.setText("");
		}
		// The stock number shown is simply the number of tag rows loaded for the current location.
		this.field_stocknum.setText(String.valueOf(listOrder.size()));
		this.field_scannum.setText(String.valueOf(totalScan));
		orderAdapter.notifyDataSetChanged();
		orderContainerAdapter.notifyDataSetChanged();
	}

    /**
     * Posts an empty JSON body to the general server base, not the warehouse base that the other
     * requests use, and asks for page 1 with up to 1000 rules.
     */
    public void loadBarcodeRules(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/barcoderule/queryPage");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));  
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // The connect timeout is given in milliseconds: 1000*60 is 60 seconds.
        pdest.setConnectTimeout(1000*60);
        x.http().post(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null||result.equals("")) {
                        return;
                    }

                    if(jsonUtil.jsonReturnSuccess(result)){
                        // On success the rule list is replaced, not merged. A null parse result
                        // leaves the list empty.
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data,BarcodeRule.class);
                        if(tmpList != null){
                            barcodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" means the session has expired and leads to the login
                        // dialog. Any other code shows a 994 dialog.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBarcodeRules" + ex.getMessage();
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
     * Takes the first rule of type 0 whose separator splits the code into exactly getSegments
     * pieces, and returns the piece at getBarcodeStart. If no rule fits, the input comes back
     * unchanged. The separator is used as a regular expression, and split drops trailing empty
     * pieces: with ";" and 3 segments, "A;B;C" yields 3 pieces, while "A;B;" yields only 2 and
     * does not match.
     */
    public String checkAndGetBarcode(String tmpBarcode){
        for(BarcodeRule bar : barcodeRules){
            if(bar.getRuleType() == 0){
                if(tmpBarcode.split(bar.getSeparator()).length == bar.getSegments()){
                    return tmpBarcode.split(bar.getSeparator())[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

	/**
	 * Asks for the tag rows of the location currently shown in field_containercode. A reply that
	 * starts with "[" is the row list; anything else is parsed as an error message object.
	 */
	public void loadData() {
		RequestParams pdest = new RequestParams(SPUtil.getURL_wms(getApplicationContext()) + "HouseInterface.ashx?cmd=QueryCargoStockTagList");
		pdest.addHeader("token",SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));  
		pdest.addQueryStringParameter("ContainerCode",field_containercode.getText().toString());
		pdest.addQueryStringParameter("HouseCode",HouseCode);
		pdest.addQueryStringParameter("StockID",order.getStockID());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000*60);
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null||result.equals("")) {
						return;
					}
					
					if (result.startsWith("[")) {
						List<CargoStockTakeBarcode> tmplistOrder = JSON.parseArray(result, CargoStockTakeBarcode.class);
						// The rows are replaced in place and then drawn by showData through
						// message 3, which also rebuilds mapContainerCodes.
						listOrder.clear();						
						listOrder.addAll(tmplistOrder);
						myHandler.sendEmptyMessage(3);
					} else {
						CargoAPIMessage info = JSON.parseObject(result, CargoAPIMessage.class);
						errMsg = info.Message;
						// This one server message is spoken aloud, and every other error plays the
						// failure sample. Both then show a 994 dialog.
						if(errMsg.equals("货位已盘点")){
							//语音提示
							speakDataError("货位已盘点");
						}else{
							soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
						}
						myHandler.sendEmptyMessage(994);
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadData:" + ex.getMessage();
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
	 * Same request pattern as loadData, but for the whole stock take's location list. Success
	 * posts 6, which refreshes only that list.
	 */
	public void loadDataContainer() {
		RequestParams pdest = new RequestParams(SPUtil.getURL_wms(getApplicationContext()) + "HouseInterface.ashx?cmd=QueryCargoStockTakeContainerList");
		pdest.addHeader("token",SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));  
		pdest.addQueryStringParameter("StockID",order.getStockID());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000*60);
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null||result.equals("")) {
						return;
					}
					
					if (result.startsWith("[")) {
						List<CargoStockTakeContainer> tmplistOrder = JSON.parseArray(result, CargoStockTakeContainer.class);
						listOrderContainer.clear();						
						listOrderContainer.addAll(tmplistOrder);
						myHandler.sendEmptyMessage(6);
					} else {
						CargoAPIMessage info = JSON.parseObject(result, CargoAPIMessage.class);
						errMsg = info.Message;
						soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
						myHandler.sendEmptyMessage(994);
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadData:" + ex.getMessage();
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
	 * Sends the current location, the user name and the tag shown in field_scanresult. On
	 * acceptance, the list is updated locally through returnBarcode and message 10 instead of
	 * being fetched again. On rejection, the server's voice text is spoken and then displayed
	 * through message 3.
	 */
	public void save() {
		uploading = true;
		RequestParams pdest = new RequestParams(SPUtil.getURL_wms(getApplicationContext()) + "HouseInterface.ashx?cmd=SaveStockTakeTagScan");
		pdest.addHeader("token",SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));  
		pdest.addQueryStringParameter("StockID",order.getStockID());
		pdest.addQueryStringParameter("ContainerCode",field_containercode.getText().toString());
		pdest.addQueryStringParameter("UserID",SPUtil.getUserName(this));
		pdest.addQueryStringParameter("TagCode",field_scanresult.getText().toString());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000*60);
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				uploading = false;
				try {
					if (result == null||result.equals("")) {
						return;
					}
										
					CargoAPIMessage info = JSON.parseObject(result, CargoAPIMessage.class);
					if(info.Result){
						// The tag is read back from the view when the response arrives, not
						// captured at the time the request was sent.
						returnBarcode = field_scanresult.getText().toString();
						soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
						myHandler.sendEmptyMessage(10);
					}else{
						errMsg = info.getMessage();
						speakDataError(info.getVoiceContent());
						// Kept so that showData can display the rejection reason after the spoken
						// message has finished.
						VoiceContent = info.getVoiceContent();
						myHandler.sendEmptyMessage(3);
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "save:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading = false;
			}

			@Override
			public void onFinished() {
				// onFinished is the last callback of the request, so uploading is cleared on every
				// outcome, including the early return when the result is empty.
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}
	
	/**
	 * Marks the current location as finished for this stock take. It uses the same uploading flag
	 * as save, so the two cannot overlap when started from the Enter key or the status button.
	 * Success posts 12, while a rejection plays the failure sample and shows a 994 dialog.
	 */
	public void UpdateStockTakeStatus() {
		uploading = true;
		RequestParams pdest = new RequestParams(SPUtil.getURL_wms(getApplicationContext()) + "HouseInterface.ashx?cmd=UpdateStockTakeStatus");
		pdest.addHeader("token",SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));  
		pdest.addQueryStringParameter("StockID",order.getStockID());
		pdest.addQueryStringParameter("ContainerCode",field_containercode.getText().toString());
		pdest.addQueryStringParameter("UserID",SPUtil.getUserName(this));		
		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000*60);
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				uploading = false;
				try {
					if (result == null||result.equals("")) {
						return;
					}
										
					CargoAPIMessage info = JSON.parseObject(result, CargoAPIMessage.class);
					if(info.Result){
						myHandler.sendEmptyMessage(12);
					}else{
						errMsg = info.getMessage();
						soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
						myHandler.sendEmptyMessage(994);
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "save:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(CancelledException cex) {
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
	 * Shows a short toast on the application context, so it stays visible after a dialog opens.
	 */
	private void messageBox(String err){
		Toast.makeText(getApplicationContext(), err,
				Toast.LENGTH_SHORT).show();
	}

	//按钮点击事件监听器
	//点击事件的分发
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_updatestatus:
				// A status update is ignored while a request is in flight or when no location has
				// been scanned.
				if(uploading){
					return;
				}
				if(field_containercode.getText().toString().equals("")){
					return;
				}
				UpdateStockTakeStatus();
				break;
			case R.id.btn_resetpcs:
				// The extra arguments 1 and true are passed to SPUtil.saveConfig unchanged. The
				// screen counter is set to "0" at the same time.
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
				field_currentpcs.setText("0");
				break;
		}
	}
}
