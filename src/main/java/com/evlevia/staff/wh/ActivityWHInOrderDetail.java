/*
 * Drives a warehouse receiving screen in which a worker scans a storage-location code and then
 * item barcodes, and each item scan is posted to the server against one receipt order. On create,
 * the activity loads the order with its detail lines, the location-code rules, the
 * barcode-splitting rules, the set of allowed location codes and the department's houses, each
 * through its own asynchronous HTTP request. Every callback writes its results into fields and
 * then posts a message code to myHandler, which updates the views, plays the matching prompt sound
 * or shows a dialog. The Enter-key handler on the barcode field routes each scan either to the
 * current location or, through checkAndGetBarcode and save, to the server. A running scan counter
 * is persisted under key_CurrentPcs, so it carries across visits to this screen until the reset
 * button clears it.
 */
package com.evlevia.staff.wh;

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
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.InOrderDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.ReceiptDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHInOrderDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
	private static final String DEBUG_TAG = "WHInOrderDetail";
	/**
	 * Preference key for the running count of successful scans; it is read in showData,
	 * incremented in handler case 10 and set to 0 by the reset button.
	 */
	public static final String key_CurrentPcs = "InOrder_scan_currentpcs";
	/**
	 * Holds the detail-line list; pulling is disabled in initListview, so the widget acts as a
	 * plain list.
	 */
	private PullToRefreshListView mPullRefreshListView;
	private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
	/**
	 * Backing list of the order's detail lines, shared by reference with orderAdapter; it is only
	 * cleared and refilled, never reassigned, so the adapter keeps seeing the current lines.
	 */
	private List<ReceiptDetail> listOrder= new ArrayList<ReceiptDetail>();
	private InOrderDetailAdapter orderAdapter;
	/**
	 * Shared between the HTTP callbacks and myHandler: each callback sets it before sending an
	 * error code, and the dialog for that code reads it.
	 */
	public String errMsg;
	JsonUtil jsonUtil;
	SoundPool soundPool;
	/**
	 * Sample ids returned by SoundPool.load in initSoundPool and passed to soundPool.play; each
	 * stays 0 until initSoundPool assigns it.
	 */
	int voiceIdChenggong=0;
	int voiceIdChongfusaomiao=0;
	int voiceIdmeiyoujilu=0;
	int voiceIdsaomiaoshibai=0;
	int voiceIdyisaomiao=0;
	int voiceIdBeep=0;
	int voiceIdDing=0;
	int voiceIdDing2=0;
	int voiceIdshuliangchaole=0;
	int voiceIdmeiyouzhaodao=0;
	int voiceIdKuweicuowu=0;
	int voiceIdqingsaokuwei=0;
	
	
	/**
	 * Running totals over listOrder, recomputed from scratch in showData and, except for the
	 * delivery total, in handler case 10.
	 */
	int totalQtyDelivery=0;
	int totalQty=0;
	int totalQtyScan=0;
	/**
	 * Starts with only the order number from the intent, so loadData can query by it; loadData
	 * then swaps in the parsed server object.
	 */
	Receipt order=new Receipt();
	
	//已扫描数
	TextView field_currentpcs;
	//客户型号
	TextView field_model;
	/** 入库单号 */
	TextView field_orderno;
	/** 带HIDE的是入库时隐藏的*/
	//状态
	TextView field_status;
	TextView field_total_qty;
	TextView field_total_qty_delivery;
	TextView field_total_qtyscan;
	
	//条码
	TextView field_barcode;
	/**
	 * Current storage-location code; an empty value blocks item scans, and it is cleared when a
	 * location is rejected.
	 */
	TextView field_containercode;
	/**
	 * Barcode after checkAndGetBarcode has extracted its item part; save sends this text to the
	 * server.
	 */
	TextView field_scanresult;
	CheckBox chk_verifymodel;
	/**
	 * Detail line returned by the last successful ScanIn call; save sets it before sending message
	 * 10, which reads it.
	 */
	ReceiptDetail scanInReturn;
	private ArrayAdapter<SpinnerItem> adapter_house;
	private Spinner spinner_house;

	
	/**
	 * Each load runs asynchronously, so the rules, the location set and the order can arrive in
	 * any order, and scans made before a load completes are checked against empty data.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wh_activity_inorder_detail);
		// Must run before message 2 is handled, because loadData queries the server with this
		// order number.
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		jsonUtil = new JsonUtil();
		// Sounds are loaded before the views are wired, so the ids exist by the time the key
		// handler plays them.
		initSoundPool();
		initView();
		//单号
		myHandler.sendEmptyMessage(2);
		//加载库位编码规则
		loadPartNameRules();
		//加载二维码规则
		loadBarcodeRules();
		//存货库位
		loadBeihuoContainer();
		//加载区域
		loadHouse();
	}

	/**
	 * Cached copy of the persisted scan counter, reread from preferences before each display or
	 * increment.
	 */
	int tmpCurrentPcs=0;
	/**
	 * Builds one SoundPool of up to 15 simultaneous streams on the music stream and loads each
	 * prompt, keeping the returned sample ids; every play call uses volume 1 on both channels,
	 * priority 1, no loop and rate 1.
	 */
	public void initSoundPool(){
		SoundPool.Builder builder =new SoundPool.Builder();
		builder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool=builder.build();
		voiceIdChenggong=soundPool.load(this,R.raw.chenggong,1);
		voiceIdChongfusaomiao=soundPool.load(this,R.raw.chongfusaomiao,1);
		voiceIdmeiyoujilu=soundPool.load(this,R.raw.meiyoujilu,1);
		voiceIdsaomiaoshibai=soundPool.load(this,R.raw.saomiaoshibai,1);
		voiceIdyisaomiao=soundPool.load(this,R.raw.yisaomiao,1);
		voiceIdBeep=soundPool.load(this,R.raw.beep,1);
		voiceIdDing=soundPool.load(this,R.raw.ding,1);
		voiceIdDing2=soundPool.load(this,R.raw.ding2,1);
		voiceIdshuliangchaole=soundPool.load(this,R.raw.shuliangchaole,1);
		voiceIdmeiyouzhaodao=soundPool.load(this,R.raw.meiyouzhaodao,1);
		voiceIdKuweicuowu=soundPool.load(this,R.raw.kuweicuowu,1);
		voiceIdqingsaokuwei=soundPool.load(this,R.raw.qingsaokuwei,1);
		// The listener has an empty body, so nothing waits for loading to finish before a sound is
		// played.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

			}
		});
	}
	
	/**
	 * Looks up the header, totals and scan views and installs the Enter-key scan handler; it must
	 * run before any message that touches these fields is handled.
	 */
	public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		Button btn_resetpcs=(Button) findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);
		
		field_currentpcs=(TextView) findViewById(R.id.field_currentpcs);
		chk_verifymodel=(CheckBox)findViewById(R.id.chk_verifymodel);
		field_model=(TextView)findViewById(R.id.field_model);
			
		field_orderno = (TextView) findViewById(R.id.field_orderno);
		field_status = (TextView) findViewById(R.id.field_status);
		field_total_qty_delivery = (TextView) findViewById(R.id.field_total_qty_delivery);
		field_total_qty = (TextView) findViewById(R.id.field_total_qty);
		field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
		field_containercode= (TextView) findViewById(R.id.field_containercode);
		field_scanresult= (TextView) findViewById(R.id.field_scanresult);
		field_barcode= (TextView) findViewById(R.id.field_barcode);
		// Handles scanner input: each scan arrives as text followed by Enter and is processed
		// once, on the key-down event.
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((keyCode == KeyEvent.KEYCODE_ENTER)
						&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
					// Returning false on an empty field leaves the Enter key unconsumed, so
					// nothing is processed or cleared.
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					}
					// Newlines are stripped before the code is compared with the length and prefix
					// rules.
					String tmpboxno = field_barcode.getText().toString()
							.replaceAll("\n", "");
					boolean isPartName=false;
					// A scan counts as a location code when it starts with a rule's prefix and has
					// exactly that rule's length; for example, with prefix "K" and length 6,
					// "K01002" matches while "K0100" does not.
					for(ContainerCodeRule tmpRule:partCodeRules){
						if(tmpboxno.startsWith(tmpRule.getPrefix()) &&tmpboxno.length()==tmpRule.getCodeLen() ){
							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
							isPartName=true;
							field_containercode.setText(tmpboxno);
							// The location is accepted only if loadBeihuoContainer listed it;
							// before that request completes, the map is empty and every location
							// scan is rejected.
							if(mapBeihuoContainer.containsKey(tmpboxno)){
								soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
								field_containercode.setText(tmpboxno);
								// The loop keeps checking the remaining rules, so a code that
								// matches several rules is validated against each of them.
								continue;
							}else{
								// A location that is not listed clears the stored location, so
								// item scans are refused until a valid one is scanned.
								soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1f);
								field_containercode.setText("");
								errMsg="库位（"+tmpboxno+")不是存货库位！";
								field_barcode.setText("");
								myHandler.sendEmptyMessage(999);
								return true;
							}
						}
					}
					// Item scans are dropped while a ScanIn request is still pending, and the
					// field is still cleared below, so the worker has to scan again once it
					// finishes.
					if(!isPartName && !uploading){
						
						// An item is accepted only after a location has been set, because save
						// sends the location with every barcode.
						if(field_containercode.getText().toString().equals("")){
							errMsg="请先扫描库位";
							soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1f);
							myHandler.sendEmptyMessage(999);
							field_barcode.setText("");
							return true;
						}
						// Reduces a composite barcode to its item part according to the loaded
						// rules; a code that matches no rule is sent as scanned.
						tmpboxno=checkAndGetBarcode(tmpboxno);
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
						field_scanresult.setText(tmpboxno);
						save();
					}
					// Clears the input after every handled Enter, so the next scan starts from an
					// empty field.
					field_barcode.setText("");
					return true;
				}
				return false;
			}
		});
		initListview();
		initViewSpinner();
	}

	/**
	 * Binds orderAdapter to listOrder; whenever listOrder changes, the views refresh through
	 * notifyDataSetChanged in showData or in case 10.
	 */
	private void initListview(){
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// With the mode set to DISABLED, the refresh listener below is not reached through pull
		// gestures.
		mPullRefreshListView
				.setMode(PullToRefreshBase.Mode.DISABLED);
		// 设置加载listener
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(
								ActivityWHInOrderDetail.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);

						// Update the LastUpdatedLabel
						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						DateUtils.formatDateTime(ActivityWHInOrderDetail.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
					}
				});

		ListView actualListView = mPullRefreshListView.getRefreshableView();

		// Registers the inner ListView rather than the wrapper for context menus, because it is
		// the view that owns the rows.
		registerForContextMenu(actualListView);
		orderAdapter=new InOrderDetailAdapter(this, R.layout.wh_item_inorder_detail, listOrder);
		actualListView
				.setAdapter(orderAdapter);

		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v, int position,
							long id) {
					}
				});
	}
	
	/**
	 * Binds the house spinner to list_house, which loadHouse fills and which handler case 15
	 * refreshes.
	 */
	private void initViewSpinner() {
		spinner_house = (Spinner) findViewById(R.id.spinner_house);
		adapter_house = new ArrayAdapter<SpinnerItem>(this,
				R.layout.cust_simple_spinner_item, list_house);
		adapter_house
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_house.setAdapter(adapter_house);
		spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (spinner_house.getSelectedItem() == null) {
				} else if (spinner_house.getSelectedItem().toString().equals("")) {
				} else if (spinner_house.getSelectedItem().toString().equals("请选择")) {
				} else {
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// 注意返回值
		spinner_house.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// 注意监听焦点
		spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {

			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onInit(int status) {
	}

	/**
	 * Every UI update runs here, keyed by message code: the HTTP callbacks only change data and
	 * send a code. Codes 99x open an error dialog, 995 sends the user to login, 10 applies a scan
	 * result and 3 redraws the order.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Sent from onCreate, so the order request starts only after onCreate has returned.
			case 2:// 显示初始化的数据到控件上
				loadData();
				break;
			case 3:// 显示数据到控件上
				showData();
				break;
			// Applies a successful ScanIn reply: it plays the over-quantity prompt if the line is
			// now over-scanned, copies the new scanned quantity onto every line with the same
			// product code, and recomputes the totals.
			case 10:
				if(scanInReturn.getQtyScan()>scanInReturn.getQty()){
					soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1f);
				}else{
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
				}
				totalQtyScan = 0;
				totalQty = 0;
				// For example, with lines of qty 10 and 5, where the scanned line goes from 3 to 4
				// and the other stays at 5, the totals become 15 and 9.
				for (int i = 0; i < listOrder.size(); i++) {
					
					if(listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())){
						listOrder.get(i).setQtyScan(scanInReturn.getQtyScan());
					}
					
					totalQtyScan += listOrder.get(i).getQtyScan();
					totalQty += listOrder.get(i).getQty();
					
				}
				field_total_qty.setText(String.valueOf(totalQty));
				field_total_qtyscan.setText(String.valueOf(totalQtyScan));
				// The counter is reread from preferences before the increment, so it continues
				// from any value left by the reset button or an earlier visit; a stored 4 becomes
				// 5.
				tmpCurrentPcs=SPUtil.readInt(getApplicationContext(),key_CurrentPcs, 0);
				tmpCurrentPcs=tmpCurrentPcs+1;
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
				field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
				orderAdapter.notifyDataSetChanged();
				
				break;
			case 4:
				messageBox("保存成功");
				break;
			case 15:
				adapter_house.notifyDataSetChanged();
				// A size of 2 means the placeholder plus a single house, so that house is selected
				// automatically.
				if(list_house.size()==2){
					spinner_house.setSelection(1);
				}
				break;
			// Used for local scan-validation errors; errMsg serves as both title and message.
			case 999:
				new AlertDialog.Builder(ActivityWHInOrderDetail.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle(errMsg)
						.setMessage(errMsg)
						.setNegativeButton(
								"确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}

								}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityWHInOrderDetail.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("获取数据失败994")
						.setMessage(errMsg)
						.setNegativeButton(
								"确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}

								}).create().show();
				break;
			case 993:
				new AlertDialog.Builder(ActivityWHInOrderDetail.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("获取数据失败993")
						.setMessage(errMsg)
						.setNegativeButton(
								"确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}

								}).create().show();
				break;
			// The server reports an expired token through error code 99999; this dialog then opens
			// the login screen through PopupUtil.
			case 995:// 登陆超时时，让用户重新登陆

				new AlertDialog.Builder(ActivityWHInOrderDetail.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
										PopupUtil.jumpLoginActivity(ActivityWHInOrderDetail.this);
									}

								}).create().show();
				break;
			case 990:
				new AlertDialog.Builder(ActivityWHInOrderDetail.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("保存失败990")
						.setMessage(errMsg)
						.setNegativeButton(
								"确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}

								}).create().show();
				break;
			case 992:
				new AlertDialog.Builder(ActivityWHInOrderDetail.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("连接服务器错误992")
						.setMessage(errMsg)
						.setNegativeButton(
								"确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}

								}).create().show();
				break;
			case 991:
				new AlertDialog.Builder(ActivityWHInOrderDetail.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("连接服务器错误991")
						.setMessage(errMsg)
						.setNegativeButton(
								"确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}

								}).create().show();
				break;
			// Codes -301 and -300 mirror the server's ScanIn error codes and only play a prompt,
			// with no dialog.
			case -301:
				soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1f);
				break;
			case -300:// 重复扫码
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
				break;
			// Closes the activity once the success dialog is confirmed.
			case 1:
				new AlertDialog.Builder(ActivityWHInOrderDetail.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										finish();
									}

								}).create().show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Redraws the header and totals from order and listOrder; it is triggered by loadData,
	 * loadBarcodeRules and loadPartNameRules, so it can run several times, and it recomputes every
	 * total from zero each time.
	 */
	public void showData() {
		// Status 3 hides the rows of layout_hide0..4 and line_hide0..4; status 1 and any unknown
		// value display the same label.
		switch (order.getInStatus()) {
			case 3:
				field_status.setText("已入库");
				findViewById(R.id.layout_hide0).setVisibility(View.GONE);
				findViewById(R.id.layout_hide1).setVisibility(View.GONE);
				findViewById(R.id.layout_hide2).setVisibility(View.GONE);
				findViewById(R.id.layout_hide3).setVisibility(View.GONE);
				findViewById(R.id.layout_hide4).setVisibility(View.GONE);
				findViewById(R.id.line_hide0).setVisibility(View.GONE);
				findViewById(R.id.line_hide1).setVisibility(View.GONE);
				findViewById(R.id.line_hide2).setVisibility(View.GONE);
				findViewById(R.id.line_hide3).setVisibility(View.GONE);
				findViewById(R.id.line_hide4).setVisibility(View.GONE);
				break;
			case 2:
				field_status.setText("入库中");
				break;
			case 1:
				field_status.setText("未入库");
				break;
			default:
				field_status.setText("未入库");
				break;
		}
		// save reads the order number back from this field, so it is the displayed number that is
		// sent with each scan.
		field_orderno.setText(order.getOrderNo());
		orderAdapter.notifyDataSetChanged();

		tmpCurrentPcs=SPUtil.readInt(getApplicationContext(),key_CurrentPcs, 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
		totalQtyDelivery = 0;
		totalQtyScan = 0;
		totalQty = 0;
		for (int i = 0; i < listOrder.size(); i++) {
			totalQtyDelivery += listOrder.get(i).getQtyDelivery();
			totalQtyScan += listOrder.get(i).getQtyScan();
			totalQty += listOrder.get(i).getQty();
		}

		field_total_qty_delivery.setText(String.valueOf(totalQtyDelivery));
		field_total_qty.setText(String.valueOf(totalQty));
		field_total_qtyscan.setText(String.valueOf(totalQtyScan));
	}

	/**
	 * Barcode-splitting rules, filled by loadBarcodeRules and read by checkAndGetBarcode.
	 */
	List<BarcodeRule> barcodeRules=new ArrayList<>();
	/**
	 * Posts an empty JSON filter for page 1 with a page size of 1000, so at most that many rules
	 * are loaded; on success it replaces barcodeRules and sends message 3.
	 */
	public void loadBarcodeRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "1000");

		pdest.setBodyContent("{}");
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		Log.d(DEBUG_TAG, "loadBarcodeRules--start :  " + String.valueOf(System.currentTimeMillis()));
		x.http().post(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d(DEBUG_TAG, "loadBarcodeRules--success :  " + String.valueOf(System.currentTimeMillis()));
				try {
					// A null or empty reply returns without any message, so the screen shows no
					// error and keeps the old rules.
					if (result == null) {
						return;
					}

					if (result.equals("")) {
						return;
					}

					if (jsonUtil
							.jsonReturnSuccess(result)) {
						barcodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
						if(tmpList!=null){
							barcodeRules.addAll(tmpList);
						}
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil
								.jsonReturnErrCode(result);
						errMsg = jsonUtil
								.jsonReturnMsg(result);
						// Error code 99999 means the login has expired; any other failure shows
						// dialog 994 with the server's message.
						if ("99999".equals((errCode))) {
							myHandler.sendEmptyMessage(995);// 跳转到登录界面
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);// json解析错误
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBarcodeRules:"+ex.getMessage();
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
	 * Only rules of type 0 are applied, in list order, and the first rule whose part count matches
	 * wins; barcodeStart is a zero-based index into the split parts.
	 */
	public String checkAndGetBarcode(String tmpBarcode){
		for (BarcodeRule bar :barcodeRules){
			if(bar.getRuleType()==0){
				// The separator is quoted, so separators such as "|" or "." match as plain text,
				// and trailing empty parts are dropped. Example: "A,B,C" with
				// separator ",", segments 3 and barcodeStart 1 yields "B", while "A,B," splits
				// into only 2 parts.
				if(tmpBarcode.split(Pattern.quote(bar.getSeparator())).length==bar.getSegments()){
					return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
				}
			}
		}
		return tmpBarcode;
	}
	
	/**
	 * Fetches the houses of the current department and rebuilds list_house with a placeholder
	 * entry of id -1 first, followed by one entry per returned house built from its ID, HouseName
	 * and HouseCode.
	 */
	public void loadHouse() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		Log.d(DEBUG_TAG, "loadHouse--start :  " + String.valueOf(System.currentTimeMillis()));
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d(DEBUG_TAG, "loadHouse--success :  " + String.valueOf(System.currentTimeMillis()));
				try {
					if (result == null) {
						return;
					}
					
					if (result.equals("")) {
						return;
					}
					
					if(jsonUtil
							.jsonReturnSuccess(result)){
						String data = jsonUtil.jsonReturnData(result);
						list_house.clear();
						// The placeholder occupies index 0, which is why case 15 auto-selects
						// index 1.
						list_house.add(new SpinnerItem(-1, "请选择",""));
						JSONArray arr=JSON.parseArray(data);
						if(arr!=null && arr.size()>0){
							for(int i=0;i<arr.size();i++){
								JSONObject job=arr.getJSONObject(i);
								list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"),job.getString("HouseCode")));
							}
						}
						myHandler.sendEmptyMessage(15);
					}else {
						String errCode = jsonUtil
								.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals((errCode))) {
							myHandler.sendEmptyMessage(995);// 跳转到登录界面
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);// json解析错误
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadHouse:"+ex.getMessage();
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
	 * Location-code rules of prefix and length, filled by loadPartNameRules and used by the key
	 * handler to tell a location scan from an item scan.
	 */
	List<ContainerCodeRule> partCodeRules=new ArrayList<>();
	/**
	 * GETs the rules and replaces partCodeRules on success, then sends message 3; until the reply
	 * arrives, no scan is treated as a location code.
	 */
	public void loadPartNameRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		Log.d(DEBUG_TAG, "loadPartNameRules--start :  " + String.valueOf(System.currentTimeMillis()));
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d(DEBUG_TAG, "loadPartNameRules--success :  " + String.valueOf(System.currentTimeMillis()));
				try {
					if (result == null) {
						return;
					}
					
					if (result.equals("")) {
						return;
					}
					
					if(jsonUtil
							.jsonReturnSuccess(result)){
						partCodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
						if(tmpList!=null){
							partCodeRules.addAll(tmpList);
						}
						myHandler.sendEmptyMessage(3);
					}else {
						String errCode = jsonUtil
								.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals((errCode))) {
							myHandler.sendEmptyMessage(995);// 跳转到登录界面
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);// json解析错误
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadPartNameRules:"+ex.getMessage();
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
	 * Used as a set of allowed location codes, with each code stored as both key and value, so a
	 * lookup is only a containsKey check.
	 */
	Map<String,String> mapBeihuoContainer=new HashMap<>();
	/**
	 * Posts a filter for entries with Delflag 0 and the stock container type, on page 1 with a
	 * page size of 10000, and rebuilds the map from the reply.
	 */
	public void loadBeihuoContainer() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "10000");
		pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"存货库位\"}");
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		Log.d(DEBUG_TAG, "loadBeihuoContainer--start :  " + String.valueOf(System.currentTimeMillis()));
		x.http().post(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d(DEBUG_TAG, "loadBeihuoContainer--success :  " + String.valueOf(System.currentTimeMillis()));
				try {
					if (result == null) {
						return;
					}
					
					if (result.equals("")) {
						return;
					}
					
					if(jsonUtil
							.jsonReturnSuccess(result)){
						mapBeihuoContainer.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
						// The map is filled without sending any message, because only the key
						// handler reads it.
						for(HouseContainer obj:tmpList){
							mapBeihuoContainer.put(obj.getContainerCode(),obj.getContainerCode());
						}
					}else {
						String errCode = jsonUtil
								.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals((errCode))) {
							myHandler.sendEmptyMessage(995);// 跳转到登录界面
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);// json解析错误
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBeihuoContainer:"+ex.getMessage();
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
	 * Fetches the order with its detail lines by order number and sends message 3 so that showData
	 * draws it.
	 */
	public void loadData() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		Log.d(DEBUG_TAG, "loadData--start :  " + String.valueOf(System.currentTimeMillis()));
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d(DEBUG_TAG, "loadData--success :  " + String.valueOf(System.currentTimeMillis()));
				try {
					if (result == null) {
						return;
					}
					
					if (result.equals("")) {
						return;
					}
					
					if(jsonUtil
							.jsonReturnSuccess(result)){
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data","data="+data);
						// order is replaced by the server object here, unless the reply holds none.
						// Until then it holds only the order number from the intent.
						Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
						// listOrder is cleared even when the reply holds no order, so an empty
						// result leaves an empty list.
						listOrder.clear();
						if(tmpOrder !=null){
							order = tmpOrder;
							listOrder.addAll(order.getDetails());
						}
						myHandler.sendEmptyMessage(3);
					}else {
						String errCode = jsonUtil
								.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals((errCode))) {
							myHandler.sendEmptyMessage(995);// 跳转到登录界面
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);// json解析错误
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadData:"+ex.getMessage();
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
	 * Set for the life of a ScanIn request so the key handler ignores item scans until the reply
	 * arrives.
	 */
	Boolean uploading=false;
	/**
	 * Sends the displayed order number, the current location and the extracted barcode as query
	 * parameters of a GET to ScanIn; the reply then selects a message code for myHandler.
	 */
	public void save() {
		uploading=true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/ScanIn");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("ContainerCode",
				field_containercode.getText().toString());
		pdest.addQueryStringParameter("Barcode",
				field_scanresult.getText().toString());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// Message 13 is sent on every outcome, and no handler case matches it.
				myHandler.sendEmptyMessage(13);
				uploading=false;
				try {
					if (result == null) {
						return;
					}
					
					if (result.equals("")) {
						return;
					}
					
					if(jsonUtil
							.jsonReturnSuccess(result)){
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data","data="+data);
						// The reply's detail line is kept in scanInReturn for case 10, which then
						// merges it into listOrder.
						scanInReturn= JSON.parseObject(data, ReceiptDetail.class);
						myHandler.sendEmptyMessage(10);
					}else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						// Code 99999 means the login has expired; -300 and -301 only trigger
						// prompts; any other failure plays the failure prompt and shows dialog 994
						// with the server's message.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);// 跳转到登录界面
						}else if("-300".equals(errCode)){
							myHandler.sendEmptyMessage(-300);// 重复扫码
						}else if("-301".equals(errCode)){
							myHandler.sendEmptyMessage(-301);
						}else{
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1f);
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);// json解析错误
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network failures show dialog 992 and clear the flag, so the next scan is
				// accepted.
				errMsg = "save:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading=false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading=false;
			}

			@Override
			public void onFinished() {
				// Runs after any outcome, so the flag is cleared even when an earlier callback
				// returned early.
				uploading=false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}
	
	/**
	 * Shows a short toast with the given text, using the application context.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Handles clicks for views registered with this activity as listener; in initView only the
	 * reset button is, and it writes 0 to the persisted counter and shows 0.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_resetpcs:
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
				field_currentpcs.setText("0");
				break;
		}
		
	}

}
