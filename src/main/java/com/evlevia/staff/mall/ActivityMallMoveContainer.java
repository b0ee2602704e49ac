/*
 * Runs a two-scan workflow that moves all stock from one warehouse container to another. On
 * startup it loads the user's businesses and warehouses into two spinners, and choosing a
 * warehouse fetches the container code rules that every scan is checked against. The first valid
 * scan sets the source container and loads its inventory into the list; any later scan sets the
 * target container. Saving posts both codes and the warehouse code to the server. Every network
 * callback records errMsg and posts a numeric code to myHandler, which updates the views, plays
 * sounds and shows dialogs.
 */
package com.evlevia.staff.mall;

import android.annotation.SuppressLint;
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
import com.evlevia.staff.mall.adapter.BarcodeInventoryAdapter;
import com.evlevia.staff.mall.model.MallInventory;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityMallMoveContainer extends AppCompatActivity implements View.OnClickListener {

	// ------------------------------------------------------------------------
	private final static String DEBUG_TAG = "TaishiMove";

	/**
	 * Receives scanner input; it is cleared after each handled scan so the next code starts from
	 * an empty field.
	 */
	private EditText field_barcode;
	/**
	 * Source container code. While it is empty, the next valid scan fills it and triggers
	 * loadStocks.
	 */
	private TextView field_containercode;
	/**
	 * Target container code. Every valid scan after the source is set overwrites it, so the last
	 * scan wins.
	 */
	private TextView field_containercode_new;
	private TextView field_qty;
	Button btn_reset;
	Button btn_save;
	/**
	 * Shared between the network callbacks and myHandler. Each failure path writes it before
	 * posting its message code, and the dialog or toast reads it afterwards.
	 */
	public String errMsg;
	/**
	 * Total quantity from the last loadStocks response, shown in field_qty when message 6 is
	 * handled.
	 */
	int TotalQty;
	private PullToRefreshListView mPullRefreshListView;
	private Spinner spinner_house;
	private Spinner spinner_bussiness;
	private ArrayAdapter<SpinnerItem> adapter_house;
	private ArrayAdapter<SpinnerItem> adapter_bussiness;
	private BarcodeInventoryAdapter orderAdapter;
	/**
	 * The same list instance backs orderAdapter, so it must be cleared or filled in place and then
	 * followed by notifyDataSetChanged, never replaced.
	 */
	private List<MallInventory> listOrder = new ArrayList<MallInventory>();
	/**
	 * After a successful load, index 0 is always the placeholder item with id -1 and an empty
	 * code. Real warehouses start at index 1.
	 */
	private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
	/**
	 * Same layout as list_house: placeholder at index 0, then one entry per business returned by
	 * the server.
	 */
	private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
	JsonUtil jsonUtil;

	@SuppressWarnings("deprecation")
	SoundPool soundPool;
	/**
	 * Guards against double submission: onClick calls save only while this is false, and save sets
	 * it true before building the request.
	 */
	boolean uploading = false;
	/**
	 * Prefix and length rules for valid container codes, filled by loadPartNameRules. While it is
	 * empty, every scan is rejected.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<>();

	/**
	 * Sample ids returned by SoundPool.load. They are passed to soundPool.play to pick the clip,
	 * and they stay 0 until initSoundPool runs.
	 */
	int voiceIdChenggong = 0;
	int voiceIdBaocunChenggong = 0;
	int voiceIdYikuChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
	int voiceIdKuweicuowu = 0;
	// ------------------------------------------------------------------------

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.w_activity_move_container);
		// Must run before initView. The scan listener plays sounds from soundPool, and sample
		// decoding is asynchronous, so loading early gives the clips time to be ready.
		this.initSoundPool();
		jsonUtil = new JsonUtil();
		this.initView();
		// Both loads start after initView so that the adapters and spinners that messages 15 and
		// 18 touch already exist.
		this.loadBusiness();
		this.loadHouse();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * SoundPool.Builder and AudioAttributes need API 21, which is why the NewApi lint check is
	 * suppressed here.
	 */
	@SuppressLint("NewApi")
	public void initSoundPool() {
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		SoundPool.Builder builder = new SoundPool.Builder();

		// Allows up to 15 clips to play at once, so quick scans can overlap their sounds instead
		// of cutting each other off.
		builder.setMaxStreams(15);

		AudioAttributes tempAttr = attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC).build();
		builder.setAudioAttributes(tempAttr);

		soundPool = builder.build();

		// Each load returns its sample id right away. Every play call in this class uses volume 1
		// on both channels, priority 1, no loop and normal rate.
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
		voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

	public void initView() {

		field_containercode = (TextView)findViewById(R.id.field_containercode);
		field_containercode_new = (TextView)findViewById(R.id.field_containercode_new);
		field_qty = (TextView) findViewById(R.id.field_qty);
		//----------------------------------------------------
		field_barcode = (EditText) findViewById(R.id.field_barcode);
		// Handles scans from a scanner that types the code and then sends Enter. Only the
		// ACTION_DOWN of Enter is acted on, so one scan is not processed twice.
		field_barcode.setOnKeyListener(new EditText.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
					// For an empty field it returns false, so the Enter key gets its default
					// handling and nothing is scanned.
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					}
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					// Removes newline characters the scanner may have added, so the length check
					// below sees only the code.
					String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
					boolean isPartName = false;
					// A code is accepted when any rule matches both the prefix and the exact
					// length. For example, with a prefix "A" and length 6, "A01234" passes, while
					// "A0123" and "B01234" fail.
					for (ContainerCodeRule tmpRule : partCodeRules){
						if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()){
							isPartName = true;
						}
					}
					// A rejected code plays the voiceIdKuweicuowu clip and clears the field.
					// Returning true consumes the key, so neither container field changes.
					if(isPartName == false){
						soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
						field_barcode.setText("");
						return true;
					}
					soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
					// 第一次扫描为原库位，之后为新库位
					if (field_containercode.getText().equals("")){
						field_containercode.setText(tmpboxno);
						loadStocks(tmpboxno);
					}else{
						field_containercode_new.setText(tmpboxno);
					}

					// Returning true consumes Enter so the scan does not add a line to the field.
					field_barcode.setText("");
					return true;
				}
				return false;
			}
		});
		//----------------------------------------------------

		btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		//
		this.initListview();
		//
		this.initViewSpinner();
	}

	public void initViewSpinner() {
		this.spinner_house = (Spinner) findViewById(R.id.spinner_house);
		// The adapter wraps list_house directly, so loadHouse fills that list and message 15
		// refreshes this spinner.
		adapter_house=	new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, this.list_house);
		adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.spinner_house.setAdapter(adapter_house);
		spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Ignores the placeholder item so that choosing it does not request rules. Any
				// real warehouse reloads partCodeRules for that warehouse.
				if (spinner_house.getSelectedItem()==null) return;
				if (spinner_house.getSelectedItem().toString().equals("")) return;
				if (spinner_house.getSelectedItem().toString().equals("请选择")) return;

				loadPartNameRules();

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		spinner_house.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		//
		this.spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		adapter_bussiness=	new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, this.list_bussiness);
		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Stores the position, not the business id, under "Default_bussiness". Message 18
				// restores it after the next business load if the list is long enough.
				SPUtil.saveConfig(getApplicationContext(),"Default_bussiness", position,1,true);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
	}

	/**
	 * get houses
	 */
	public void loadHouse(){
		// Requests the warehouses of the current department with the user's token and the app
		// version code as headers. The result is routed through myHandler.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/house/GetListByDept");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityMallMoveContainer.this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallMoveContainer.this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						list_house.clear();
						// The placeholder is added before the server entries, so the real
						// warehouses start at index 1.
						list_house.add(new SpinnerItem(-1,"请选择",""));
						JSONArray arr = JSON.parseArray(data);
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
							}
						}
						// Message 15 refreshes the spinner and selects the only warehouse when
						// exactly one is returned.
						myHandler.sendEmptyMessage(15);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error code "99999" is treated as an expired session (message 995, dialog
						// then login). Other failures show the server message (994).
						if ("99999".equals(errCode)) {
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

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The request name is prefixed so that the 992 dialog shows which call failed.
				errMsg = "loadHouse:" + ex.getMessage();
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
	 * get business
	 */
	public void loadBusiness(){
		// Requests the businesses for the current department and the current user, following the
		// same success and error routing as loadHouse.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "business/getByPersonnelAndDept");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityMallMoveContainer.this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallMoveContainer.this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						list_bussiness.clear();
						JSONArray arr = JSON.parseArray(data);
						list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								// The id packs two values: ID times 10 plus IsUniqueCode. For
								// example, ID 7 with IsUniqueCode 1 gives 71, and ID 7 with
								// IsUniqueCode 0 gives 70.
								list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
							}
						}
						myHandler.sendEmptyMessage(18);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Here both "-502" and "99999" lead to the login-timeout dialog.
						if ("-502".equals(errCode) || "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						}  else {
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
				errMsg = "loadBusiness:" + ex.getMessage();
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

	private void initListview() {

		this.mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
		// Pulling is disabled, so the widget only displays the source container's inventory and
		// never triggers a refresh.
		this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		ListView actualListView = mPullRefreshListView.getRefreshableView();
		this.registerForContextMenu(actualListView);
		// The adapter shares listOrder with loadStocks, message 2 and the reset button, which all
		// change the list in place.
		actualListView.setAdapter(orderAdapter = new BarcodeInventoryAdapter(ActivityMallMoveContainer.this,
				R.layout.mall_item_barcode_inventory, listOrder));
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
	}

	/**
	 * get container code rules
	 */
	public void loadPartNameRules(){
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityMallMoveContainer.this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallMoveContainer.this)));
		// With no real warehouse selected it shows a toast and returns before the request is sent,
		// so partCodeRules keeps its previous contents.
		if (spinner_house.getSelectedItem()==null
				|| spinner_house.getSelectedItem().toString().equals("")
				|| spinner_house.getSelectedItem().toString().equals("请选择")){
			messageBox("请选择仓库！");return;
		}
		pdest.addQueryStringParameter("HouseCode", ((SpinnerItem)spinner_house.getSelectedItem()).getCode());
		// The rules are limited to this fixed, comma-separated list of container types, sent
		// together with the selected warehouse's code.
		pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		Log.d(DEBUG_TAG, "loadPartNameRules--start :  " + String.valueOf(System.currentTimeMillis()));
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d(DEBUG_TAG, "loadPartNameRules--success :  " + String.valueOf(System.currentTimeMillis()));
				try {
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						// The rules are cleared only after a successful response, so a failed
						// request leaves the earlier rules in force for scanning.
						partCodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
						if (tmpList != null){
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
				errMsg = "loadPartNameRules:" + ex.getMessage();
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

	//---------------------------------------------------------------------------
	public boolean validate(){
		// Checks that both container codes are present. On failure it posts 999, which shows
		// errMsg as both the dialog title and the message, and returns false so save is not
		// called.
		if (this.field_containercode.getText().toString().equals("")){
			errMsg = "请扫描库位后再保存";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if (this.field_containercode_new.getText().toString().equals("")){
			errMsg = "请扫描新库位后再保存";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		return true;
	}

	/**
	 * get stocks
	 */
	public void loadStocks(String ContainerCode){
		// Fetches the inventory held in one container as a JSON POST, filtered by ContainerCode in
		// the body.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/inventory/queryPage");

		pdest.addHeader("token", SPUtil.getUserToken(ActivityMallMoveContainer.this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallMoveContainer.this)));
		// Only the first page of up to 100 rows is requested, so the list shows at most 100
		// records, while TotalQty comes from the server separately.
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "100");
		JSONObject body = new JSONObject();
		body.put("ContainerCode", ContainerCode);
		pdest.setBodyContent(body.toJSONString());

		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) return;
					// This endpoint's reply is read through the State, data, TotalQty and Message
					// keys rather than through jsonReturnSuccess.
					if (jsonUtil.jsonReturnBoolean(result,  "State")) {
						String data =  jsonUtil.jsonReturnString(result,"data");
						TotalQty = jsonUtil.jsonReturnInt(result,  "TotalQty");
						listOrder.clear();
						List<MallInventory> tmpList = JSON.parseArray(data, MallInventory.class);
						// An empty or missing list plays the voiceIdmeiyoujilu clip. Message 6 is
						// still sent, so the list is shown empty and the quantity updates.
						if (tmpList != null && tmpList.size()>0){
							listOrder.addAll(tmpList);
						}else{
							soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
						}
						myHandler.sendEmptyMessage(6);
					} else {
						errMsg = jsonUtil.jsonReturnString(result,"Message");
						myHandler.sendEmptyMessage(994);
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadStocks:" + ex.getMessage();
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
	// 提交移库
	public void save() {
		// Set before the warehouse check so that a second tap cannot start another save; it is
		// reset below if the check fails.
		uploading = true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
				+ "mall/inventory/MoveContainer");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityMallMoveContainer.this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallMoveContainer.this)));
		pdest.addQueryStringParameter("ContainerCode", this.field_containercode.getText().toString());
		pdest.addQueryStringParameter("ContainerCodeNew", this.field_containercode_new.getText().toString());
		// The container codes are already on the request, but without a real warehouse the request
		// is dropped and the button stays enabled.
		if (spinner_house.getSelectedItem()==null
				|| spinner_house.getSelectedItem().toString().equals("")
				|| spinner_house.getSelectedItem().toString().equals("请选择")){
			uploading = false;
			messageBox("请选择仓库！");return;
		}
		// Message 12 disables the save button until message 13 re-enables it from one of the
		// callbacks.
		myHandler.sendEmptyMessage(12);
		pdest.addQueryStringParameter("HouseCode", ((SpinnerItem)spinner_house.getSelectedItem()).getCode());

		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// Re-enables the button and clears uploading before parsing, so even an empty or
				// malformed reply allows another attempt.
				myHandler.sendEmptyMessage(13);
				uploading = false;
				try {
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {

						// Message 2 clears the list and both container fields, ready for the next
						// move.
						myHandler.sendEmptyMessage(2);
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

			// Runs after success, error and cancel alike, so the button and the uploading flag
			// always end up re-enabled and cleared.
			@Override
			public void onFinished() {
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}

	// 显示消息框
	private void messageBox(String err) {

		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();

	}

	/**
	 * Receives every UI update as a message code. Sound codes only play a clip, 2, 6, 12, 13, 15
	 * and 18 update views, and codes of 990 and above show errMsg in a toast or dialog.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				// Runs after a successful save; only the container fields and the list are reset,
				// while the spinners and rules are kept.
				case 2:
				//移库成功
					listOrder.clear();

					orderAdapter.notifyDataSetChanged();
					field_containercode.setText("");
					field_containercode_new.setText("");
					soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
					break;
				case 4:
					soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
					break;
				case 6:
					orderAdapter.notifyDataSetChanged();
					field_qty.setText(String.valueOf(TotalQty));
					break;
				case 10:
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					break;
				case 12:
				//提交中按钮不可用
					btn_save.setEnabled(false);
					break;
				case 13:
					btn_save.setEnabled(true);
				//提交完毕按钮可用
					break;
				case 15:
					adapter_house.notifyDataSetChanged();
					// A size of 2 means the placeholder plus one warehouse. Selecting index 1
					// fires the spinner listener, which then loads that warehouse's rules without
					// any user action.
					if (list_house.size()==2){
						spinner_house.setSelection(1);
					}

					break;
				case 18:
					adapter_bussiness.notifyDataSetChanged();
					int Default_bussiness = SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
					// For example, a saved position of 3 is restored only if the list has at least
					// 4 entries. The default of -1 means nothing has been saved yet.
					if (Default_bussiness>-1 && list_bussiness.size()>Default_bussiness){
						spinner_bussiness.setSelection(Default_bussiness);
					}
					break;
				// Save failure dialog. Each dialog below adds its code to the title where one is
				// shown, and its button only dismisses it.
				case 990:
					new AlertDialog.Builder(ActivityMallMoveContainer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败" + "990").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 991:
					new AlertDialog.Builder(ActivityMallMoveContainer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + "991").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 992:
					new AlertDialog.Builder(ActivityMallMoveContainer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + "992").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 993:
					new AlertDialog.Builder(ActivityMallMoveContainer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivityMallMoveContainer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				// Shows a fixed message instead of errMsg. Confirming dismisses the dialog and
				// opens the login screen through PopupUtil.
				case 995:
					new AlertDialog.Builder(ActivityMallMoveContainer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();
									//登录超时后跳转到登录页
									PopupUtil.jumpLoginActivity(ActivityMallMoveContainer.this);
								}
							}).create().show();
					break;
				case 997:
					Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
					break;
				case 998:
					Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_LONG).show();
					break;
				// Used by validate: errMsg serves as both the title and the body.
				case 999:
					new AlertDialog.Builder(ActivityMallMoveContainer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();
								}
							}).create().show();
					break;

			}
		}
	};

	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_save:
				// The save runs only when no upload is in progress and both container codes have
				// been scanned.
				if (!uploading && validate()) {
					this.save();
				}
				break;
			case R.id.btn_reset://重写
				// Clears the list, all three text fields and the scan input, so the next valid
				// scan becomes the source again. The spinners and partCodeRules are left
				// unchanged.
				listOrder.clear();
				field_containercode.setText("");
				field_containercode_new.setText("");
				field_qty.setText("");
				field_barcode.setText("");
				orderAdapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}

}
