/*
 * Drives a scanning screen that ships out parts against one outbound order. onCreate takes the
 * order number and warehouse code from the launching intent, loads sounds and location-code rules,
 * and then posts message 2 so that loadData fetches the order header and its detail lines. Each
 * Enter on the barcode field either sets the current location, when the code matches a rule, or
 * records a part scan; save sends that scan to the server. Network callbacks never touch views
 * directly: they set shared fields such as errMsg, scanInReturn, order and listOrder, then post a
 * code to myHandler, which updates the screen, plays a sound or shows a dialog.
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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.parts2.adapter.ScanOutDetailAdapter;
import com.evlevia.staff.parts2.model.OutOrder;
import com.evlevia.staff.parts2.model.OutOrderDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//配件单模式出库
public class ActivityPartsScanOutDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
	private static final String DEBUG_TAG = "PartsScanOutDetail";
	TextView field_barcode;
	AmountView field_qty;//输入扫描数量
	TextView field_orderno;
	TextView field_clientorderno;
	TextView field_sourceorderno;
	TextView field_status;
	TextView field_orderdate;
	TextView field_toguestname;
	TextView field_total_qty;
	TextView field_total_qtyscan;
	TextView field_containercode;
	TextView field_scanresult;
	CheckBox chk_autoclear_container;
	CheckBox chk_autosave;
	RadioGroup group_type;//扫描类型
	TextView field_currentpcs;
	/**
	 * SPUtil key for the running piece count. Each successful save increments it, btn_resetpcs
	 * writes 0 to it, and initView and showData read it back, so the count is kept outside this
	 * activity's fields.
	 */
	public static final String key_CurrentPcs = "parts_scanOut_currentpcs";
	JsonUtil jsonUtil;
	/**
	 * Detail line parsed from the last successful save reply. The save callback sets it just
	 * before posting message 10, and handler case 10 reads it.
	 */
	OutOrderDetail scanInReturn;
	/**
	 * Text for the next error dialog. It is set immediately before a 99x code is posted, so each
	 * dialog shows the text of the failure that posted it.
	 */
	public String errMsg;
	/**
	 * Sample ids returned by SoundPool.load in initSoundPool and passed to play. Each is 0 until
	 * initSoundPool runs.
	 */
	int voiceIdChenggong =0;
	int voiceIdChongfusaomiao =0;
	int voiceIdmeiyoujilu =0;
	int voiceIdsaomiaoshibai =0;
	int voiceIdyisaomiao =0;
	int voiceIdBeep =0;
	int voiceIdKuweicuowu =0;
	int voiceIdDing =0;
	int voiceIdDing2 =0;
	int voiceIdshuliangchaole =0;
	int voiceIdmeiyouzhaodao =0;
	int voiceIdqingsaokuwei =0;
	/**
	 * Both totals are rebuilt from listOrder on every refresh, never added to across refreshes.
	 */
	int totalQty=0;
	int totalQtyScan=0;
	/**
	 * Holds only OrderNo and HouseCode until loadData replaces it with the object parsed from the
	 * server.
	 */
	OutOrder order=new OutOrder();
	int tmpCurrentPcs=0;
	SoundPool soundPool;
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Backing list handed to orderAdapter. It is only changed in place (clear, addAll, set) so the
	 * adapter keeps seeing it. Assigning a new list here would leave the adapter on the old one.
	 */
	private List<OutOrderDetail> listOrder = new ArrayList<>();
	private ScanOutDetailAdapter orderAdapter;
	/**
	 * True while a save request is in flight. The key listener drops part scans while it is set.
	 */
	Boolean uploading=false;

	/**
	 * Location rules filled by loadPartNameRules. Until that reply arrives the list is empty, so
	 * no scanned code can be taken as a location.
	 */
	List<ContainerCodeRule> partCodeRules=new ArrayList<ContainerCodeRule>();
	Map<String, String> mapBeihuoContainer = new HashMap<String,String>();//备货的库位
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parts_activity_scan_out_detail);
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		order.setHouseCode(getIntent().getStringExtra("HouseCode"));
		jsonUtil=new JsonUtil();
		initSoundPool();
		initView();
		loadPartNameRules();
		field_barcode.requestFocus();
		myHandler.sendEmptyMessage(2);
	}
	/**
	 * Builds a pool of up to 15 streams on the music stream and loads every prompt. SoundPool.load
	 * is asynchronous, so playing a sample before its load ends produces no sound. The
	 * load-complete listener does nothing.
	 */
	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		builder.setMaxStreams(15);

		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();

		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao= soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu= soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai= soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao= soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep= soundPool.load(this, R.raw.beep, 1);
		voiceIdKuweicuowu= soundPool.load(this, R.raw.kuweicuowu, 1);
		voiceIdDing= soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2= soundPool.load(this, R.raw.ding2, 1);
		voiceIdshuliangchaole= soundPool.load(this, R.raw.shuliangchaole, 1);
		voiceIdmeiyouzhaodao= soundPool.load(this, R.raw.meiyouzhaodao, 1);
		voiceIdqingsaokuwei= soundPool.load(this, R.raw.qingsaokuwei, 1);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
									   int status) {
			}
		});
	}
	/**
	 * Binds every view, appends the current department name to the screen title, and shows the
	 * stored piece count.
	 */
	public void initView() {
		final TextView activity_title = (TextView) findViewById(R.id.activity_title);
		activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(getApplicationContext())+")");
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Button btn_resetpcs=  (Button) findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);
		Button btn_reset=  (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		chk_autoclear_container=(CheckBox)findViewById(R.id.chk_autoclear_container);
		chk_autosave=(CheckBox)findViewById(R.id.chk_autosave);

		group_type = (RadioGroup) findViewById(R.id.group_type);
		field_qty=(AmountView)findViewById(R.id.field_qty);
		field_currentpcs=(TextView)findViewById(R.id.field_currentpcs);
		tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

		field_orderno=(TextView)findViewById(R.id.field_orderno);
		field_toguestname=(TextView)findViewById(R.id.field_toguestname);
		field_sourceorderno=(TextView)findViewById(R.id.field_sourceorderno);
		field_clientorderno=(TextView)findViewById(R.id.field_clientorderno);
		field_status=(TextView)findViewById(R.id.field_status);
		field_orderdate=(TextView)findViewById(R.id.field_orderdate);
		field_containercode=(TextView)findViewById(R.id.field_containercode);

		field_total_qty=(TextView)findViewById(R.id.field_total_qty);
		field_total_qtyscan=(TextView)findViewById(R.id.field_total_qtyscan);
		field_scanresult=(TextView)findViewById(R.id.field_scanresult);
		field_barcode=(TextView)findViewById(R.id.field_barcode);
		// Scanners end each code with Enter. Only the key-down half is handled, so one scan is
		// processed once.
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// Returning false for an empty field lets the Enter key through untouched.
					if ("".equals(field_barcode.getText().toString()))
						return false;
					//如果输入的是库位，就跳过
					String tmpboxno = field_barcode.getText().toString().replaceAll("\n","");
					Boolean isPartName = false;
					// A code that starts with a rule's prefix and has exactly that rule's length
					// is treated as a location code. It never reaches save and becomes the location
					// for the following part scans.
					for(ContainerCodeRule tmpRule : partCodeRules){
						// Worked example: with a rule of prefix "K" and length 6, "K01203" becomes
						// the location, while "K0120" (length 5) falls through and is treated as a
						// part code.
						if(tmpboxno.startsWith(tmpRule.getPrefix())){
							if(tmpboxno.length() == tmpRule.getCodeLen()){
								field_barcode.setText("");
								field_containercode.setText(tmpboxno);
								return true;
							}
						}
					}
					// While uploading is set, the code is neither beeped nor saved; it is only
					// cleared from the field at the end.
					if(!isPartName && !uploading)
					{
						// A part scan needs a location first. Without one, the code shows the 999
						// dialog, plays the location prompt and discards the scan.
						if(field_containercode.getText().toString().equals("")){
							errMsg="请先扫描库位";
							myHandler.sendEmptyMessage(999);
							soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
							field_barcode.setText("");
							return true;
						}
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						field_scanresult.setText(tmpboxno);
						// With auto-save unchecked, the code only sits in field_scanresult. It is
						// sent later by the btn_enter path in onClick.
						if(chk_autosave.isChecked()) {
							save();
						}
					}
					field_barcode.setText("");
					return true;
				}
				return false;
			}
		});
		initListview();
	}
	/**
	 * Pull mode is DISABLED, so the refresh listeners are not triggered by gestures, and item
	 * clicks do nothing. Only the adapter binding to listOrder matters here.
	 */
	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityPartsScanOutDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(ActivityPartsScanOutDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		orderAdapter = new ScanOutDetailAdapter(this,R.layout.recall_item_scan_out_detail, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
	 * Redraws the header from order and recomputes both totals from listOrder. Worked example:
	 * lines with (qty 5, scanned 2) and (qty 3, scanned 3) show a total of 8 and scanned 5. Status
	 * 1 and any status outside 1 to 4 show the same label.
	 */
	public void showData() {
		switch (order.getStatus()){
			case 1:
				field_status.setText("未审核");
				break;
			case 2:
				field_status.setText("已审核");
				break;
			case 3:
				field_status.setText("出库中");
				break;
			case 4:
				field_status.setText("已出库");
				break;
			default:
				field_status.setText("未审核");
				break;
		}
		field_orderno.setText(order.getOrderNo());
		field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM-dd HH:mm"));
		field_toguestname.setText(order.getToname()+"("+order.getToGuestName()+")");
		field_sourceorderno.setText(order.getPlanOrderNo());
		field_clientorderno.setText(order.getClientOrderNo());
		orderAdapter.notifyDataSetChanged();
		// The piece count is re-read from storage so the label matches the value saved by handler
		// case 10 or by btn_resetpcs.
		tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
		totalQtyScan=0;
		totalQty=0;
		for(int i=0;i<listOrder.size();i++)
		{
			totalQtyScan+=listOrder.get(i).getQtyScan();
			totalQty+=listOrder.get(i).getQty();
		}
		field_total_qty.setText(String.valueOf(totalQty));
		field_total_qtyscan.setText(String.valueOf(totalQtyScan));

	}


	/**
	 * Fetches location code rules for seven container types in this order's warehouse. Errors are
	 * routed the same way as in loadData and save: "99999" posts 995 (login prompt), any other
	 * failure code posts 994 with the server message, a parse exception posts 993, a transport
	 * error posts 992, and cancellation posts 991.
	 */
	public void loadPartNameRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
		pdest.addQueryStringParameter("HouseCode",order.getHouseCode());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// An empty reply is ignored silently and leaves any earlier rules in place.
					if (result == null || result.equals("")) {return;}
					if (jsonUtil.jsonReturnSuccess(result)) {
						// The old rules are cleared only after a success reply, so a failed reload
						// keeps the previous rules.
						partCodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
						if(tmpList != null){
							partCodeRules.addAll(tmpList);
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
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadPartNameRules:"+ ex.getMessage();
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
	 * Loads the order with its detail lines, with ShowContainerCode set to true, then posts 3 so
	 * showData redraws.
	 */
	public void loadData() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
		pdest.addQueryStringParameter("ShowContainerCode","true");

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {return;}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data="+data);
						OutOrder loaded = JSON.parseObject(data,OutOrder.class);
						// listOrder is cleared before the null check. A success reply whose data
						// parses to null therefore empties the list but keeps the previous order
						// header.
						listOrder.clear();
						if(loaded != null){
							order = loaded;
							listOrder.addAll(order.getDetails());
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
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadData:"+ ex.getMessage();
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
	 * Sends one scan. The order number is taken from field_orderno, which is only filled once
	 * showData has run; the barcode comes from field_scanresult, the location from
	 * field_containercode and the quantity from field_qty. uploading is set before the request and
	 * cleared again in every callback path, including onFinished.
	 */
	public void save()
	{
		uploading=true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/ScanOutSales");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
		pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
		pdest.addQueryStringParameter("Qty", field_qty.getAmount());

		// The delete radio button switches the request into delete mode. Otherwise a false flag is
		// sent.
		if(group_type.getCheckedRadioButtonId()==R.id.rdo_type_delete)
		{
			pdest.addQueryStringParameter("delflag", "true");
		}else {
			pdest.addQueryStringParameter("delete", "false");
		}
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				uploading=false;
				if (result == null || result.equals("")) {
					return;
				}
				try {
					// On success, the returned detail line is stored in scanInReturn and handler
					// case 10 merges it into listOrder.
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data="+data);
						scanInReturn = JSON.parseObject(data,OutOrderDetail.class);
						myHandler.sendEmptyMessage(10);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else if ("-300".equals(errCode)) {
							myHandler.sendEmptyMessage(-300);
						} else if ("-301".equals(errCode)) {
							myHandler.sendEmptyMessage(-301);
						} else {
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
							myHandler.sendEmptyMessage(994);
						}
					}
				}
				catch (Exception esx)
				{
					errMsg=esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg="save:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading=false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				errMsg=cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading=false;
			}

			@Override
			public void onFinished() {
				uploading=false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}

	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
	}

	/**
	 * btn_reset clears the location, barcode and last scan, then reloads the order through message
	 * 2. btn_resetpcs stores 0 as the piece count. btn_enter sends the typed code straight to save
	 * as a part scan.
	 */
	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		switch (v.getId()) {
			case R.id.btn_reset:
				field_containercode.setText("");
				field_barcode.setText("");
				field_scanresult.setText("");
				myHandler.sendEmptyMessage(2);
				break;
			case R.id.btn_resetpcs:
				SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,0,1,true);
				field_currentpcs.setText("0");
				break;
			case R.id.btn_enter:
				if(field_barcode.getText().toString().equals("")){return;}
				field_scanresult.setText(field_barcode.getText().toString());
				field_barcode.setText("");
				soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
				save();
		}
	}

	/**
	 * Created on the main thread as an activity field, so every case runs on the UI thread and may
	 * touch views. Network callbacks post codes here instead of updating the screen themselves.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				// Success dialog. Confirming it closes the activity.
				case 1:
					new AlertDialog.Builder(ActivityPartsScanOutDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									ActivityPartsScanOutDetail.this.finish();
								}
							}).create().show();
					break;
				case 2:
					loadData();
					break;
				case 4:
					messageBox("保存成功");
					break;
				// Merges a successful scan. Every line whose product code equals the returned one
				// is replaced. Worked example: if the reply carries a product code with scanned 3
				// and the list holds that code with scanned 2, the line is swapped and the scanned
				// total rises by 1.
				case 10:
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					totalQtyScan = 0;
					totalQty = 0;
					Boolean isFound = false;

					for (int i = 0; i < listOrder.size(); i++) {
						if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
							listOrder.set(i, scanInReturn);
						}
						totalQtyScan += listOrder.get(i).getQtyScan();
						totalQty += listOrder.get(i).getQty();
					}
					field_total_qty.setText(String.valueOf(totalQty));
					field_total_qtyscan.setText(String.valueOf(totalQtyScan));
					// The piece count is read from storage, incremented by one and written back,
					// so a count of 4 becomes 5 both on screen and in storage.
					tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
					tmpCurrentPcs++;
					SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs,1,true);
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
					// showData recomputes the same totals from the merged listOrder and refreshes
					// the header.
					showData();
					orderAdapter.notifyDataSetChanged();
					break;
				// Used for input mistakes. The same errMsg fills both the title and the body.
				case 999://操作错误
					new AlertDialog.Builder(ActivityPartsScanOutDetail.this)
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
				// Posted after a successful load of the order or of the rules.
				case 3:
					showData();
					break;
				case 990:
					new AlertDialog.Builder(ActivityPartsScanOutDetail.this)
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
					new AlertDialog.Builder(ActivityPartsScanOutDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					// falls through: the 992 dialog is shown as well
				case 992:
					new AlertDialog.Builder(ActivityPartsScanOutDetail.this)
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
					new AlertDialog.Builder(ActivityPartsScanOutDetail.this)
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
					new AlertDialog.Builder(ActivityPartsScanOutDetail.this)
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
				// Both server codes play their prompt without a dialog, so the operator can keep
				// scanning.
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				case -301:
					soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
					break;
				// Posted for error code "99999" from any request. Confirming the dialog leaves for
				// the login screen through PopupUtil.
				case 995:
					new AlertDialog.Builder(ActivityPartsScanOutDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityPartsScanOutDetail.this);
								}
							}).create().show();
					break;
			}
		}
	};
}
