/*
 * Runs a scanning screen for one order. It loads the order and its product lines from the server,
 * loads the container code rules for the order's house, then sends each scanned barcode to the
 * server along with the source container, the target container and a quantity. The network
 * callbacks do not touch views. They set shared fields such as order, scanReturn and errMsg and
 * post a numeric code to myHandler, whose switch refreshes the list, the totals and the dialogs.
 * save() sets the uploading flag and its callbacks clear it; while it is set, product scans are
 * skipped and the save button does nothing. listOrder is the adapter's own list, so every change
 * to it ends with notifyDataSetChanged.
 */
package com.evlevia.staff.parts;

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
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.parts.adapter.StateOrderProductAdapter;
import com.evlevia.staff.parts.model.StateOrder;
import com.evlevia.staff.parts.model.StateOrderProduct;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for btn_finish and btn_save, branching on the view id in onClick.
 * onInit is the TextToSpeech callback.
 */
public class ActivityPartsStateOrderDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
	/**
	 * Target container code. Enter in this field or the first barcode that matches a container
	 * rule fills it, and it stays filled after a successful scan.
	 */
	TextView field_containercode_to;
	/**
	 * Source container code. Message 10 clears it after every successful scan.
	 */
	TextView field_containercode;
	TextView field_orderno;
	TextView field_cordertypename;
	TextView field_status;
	TextView field_goodscode;
	/**
	 * Shows the matched line's scanned quantity over its ordered quantity, for example "2/5".
	 */
	TextView field_qty_current;
	TextView field_total_qty;
	TextView field_total_qtyscan;
	TextView field_productname;
	TextView field_packinfo;
	TextView field_scanresult;
	/**
	 * Its amount is sent as QtyScan by save(), and message 10 resets it to 1.
	 */
	AmountView field_qty;

	/**
	 * When checked, a product barcode calls save() at once. Message 10 unchecks it after each
	 * successful scan.
	 */
	CheckBox chk_autosave;
	/**
	 * When checked, save() sends deleteflag "1", otherwise "0". Message 10 unchecks it.
	 */
	CheckBox chk_delete;
	TextView field_barcode;
	TextView field_currentpcs;
	
	private static final String DEBUG_TAG = "CheckOrderDetail";
	/**
	 * Storage key for a count of successful scans, read and written through SPUtil, so the count
	 * outlives this screen.
	 */
	public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";

	private PullToRefreshListView mPullRefreshListView;
	/**
	 * The same list instance is handed to the adapter in initListview, so it must be changed in
	 * place and never reassigned.
	 */
	private List<StateOrderProduct> listOrder = new ArrayList<StateOrderProduct>();
	private StateOrderProductAdapter orderAdapter;

	/**
	 * Sample ids returned by soundPool.load and later passed to play(). They are 0 until
	 * initSoundPool runs.
	 */
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
	int voiceIdshuliangchaole = 0;
	int voiceIdmeiyouzhaodao = 0;
	int voiceIdqingsaokuwei = 0;
	int voiceIdShibai=0;
	SoundPool soundPool;
	JsonUtil jsonUtil;
	boolean mIsSupport;
	/**
	 * Sums of qty and qtyScan over listOrder, rebuilt from zero in showData and in message 10.
	 */
	int totalQty = 0;
	int totalQtyScan = 0;
	StateOrder order = new StateOrder();
	/**
	 * Set just before an error code is posted. The dialog reads it when the message is handled, so
	 * it shows the latest value at that moment.
	 */
	public String errMsg;
	int tmpCurrentPcs = 0;
	/**
	 * Written by save()'s success callback just before message 10 is posted; case 10 reads it.
	 */
	StateOrderProduct scanReturn;
	/**
	 * True from the start of a save() request until one of its callbacks clears it.
	 */
	Boolean uploading = false;
	/**
	 * Empty until loadPartNameRules succeeds, so until then no barcode is recognised as a
	 * container code.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.w_activity_stateorder_detail);
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		order.setHouseCode(getIntent().getStringExtra("HouseCode"));
		jsonUtil = new JsonUtil();
		initSoundPool();
		initView();
		myHandler.sendEmptyMessage(2);	
		loadPartNameRules();
		// 请求获得焦点
		field_barcode.requestFocus();
	}

	// 初始化声音服务
	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		builder.setMaxStreams(15); // 同时播放的声音个数
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		// Using the legacy STREAM_MUSIC stream type makes these sounds follow the media volume.
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();

		// SoundPool loads samples asynchronously, so a play() issued before its sample has loaded
		// produces no sound.
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1); 
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1); 
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1); 
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1); 
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1); 
		voiceIdDing = soundPool.load(this, R.raw.ding, 1); 
		voiceIdDing2= soundPool.load(this, R.raw.ding2, 1); 
		voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1); 
		voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1); 
		voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1); 
		voiceIdShibai = soundPool.load(this, R.raw.shibai, 1); 
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}



	@Override
	protected void onStop() {
		super.onStop();
	}


	@Override
	public void onInit(int status) {
			Log.i(DEBUG_TAG, "calling onInit");
	}

	/**
	 * Binds the views and installs Enter-key handlers on the two container fields and the barcode
	 * field. The list is set up last.
	 */
	public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		Button btn_finish = (Button) findViewById(R.id.btn_finish);
		btn_finish.setOnClickListener(this);

		Button btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		
		field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
		field_orderno = (TextView) findViewById(R.id.field_orderno);
		field_cordertypename= (TextView) findViewById(R.id.field_cordertypename);
		field_status= (TextView) findViewById(R.id.field_status);
		field_containercode_to= (TextView) findViewById(R.id.field_containercode_to);
		field_containercode_to.setOnKeyListener(new View.OnKeyListener() {
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						// 监听回车键
						if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
							// An empty field returns false so the Enter key falls through, as does
							// any key other than Enter.
							if ("".equals(field_containercode_to.getText().toString()))
								return false;
							// Scanners can append a newline; writing the stripped text back leaves
							// a single-line code in the field.
							String tmpboxno = field_containercode_to.getText().toString().replaceAll("\n", "");
							field_containercode_to.setText(tmpboxno);
							
							if(field_containercode.getText().toString().equalsIgnoreCase("")) {
								field_containercode.requestFocus();
							}
							else {
								 field_barcode.requestFocus();
							}
							return true;
						}
						return false;
					}
				});
		
		
		field_containercode= (TextView) findViewById(R.id.field_containercode);
		field_containercode.setOnKeyListener(new View.OnKeyListener() {
			// Works like the target field's handler. After stripping newlines, focus moves to the
			// target field if it is still empty, otherwise to the barcode field, so the two
			// containers can be scanned in either order before product barcodes.
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// 监听回车键
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					if ("".equals(field_containercode.getText().toString()))
						return false;
					String tmpboxno = field_containercode.getText().toString().replaceAll("\n", "");
					field_containercode.setText(tmpboxno);
					if(field_containercode_to.getText().toString().equalsIgnoreCase("")) {
						field_containercode_to.requestFocus();
					}
					else {
						 field_barcode.requestFocus();
					}
					return true;
				}
				return false;
			}
		});
		field_total_qty= (TextView) findViewById(R.id.field_total_qty);
		field_total_qtyscan= (TextView) findViewById(R.id.field_total_qtyscan);
		field_goodscode = (TextView) findViewById(R.id.field_goodscode);
		field_qty_current  = (TextView) findViewById(R.id.field_qty_current);
		field_productname = (TextView) findViewById(R.id.field_productname);
		field_packinfo = (TextView) findViewById(R.id.field_packinfo);
		field_qty = (AmountView) findViewById(R.id.field_qty);
		chk_autosave= (CheckBox) findViewById(R.id.chk_autosave);
		chk_delete= (CheckBox) findViewById(R.id.chk_delete);
		field_scanresult= (TextView) findViewById(R.id.field_scanresult);
		field_barcode = (TextView) findViewById(R.id.field_barcode);

		// 设置键盘监听对象
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// 监听回车键
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					if ("".equals(field_barcode.getText().toString()))
						return false;
					// Only the text before the first ';' is used, so "P1001;20" becomes "P1001".
					// Text without a ';' is used whole.
					String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "").split(";", -1)[0];
					// 判断其是否为库位编码，如果是，则填入目标库位或库位
					boolean partName = false;
					for (ContainerCodeRule tmpRule : partCodeRules) {
						// A barcode counts as a container code when it starts with a rule's prefix
						// and has exactly that rule's length. With prefix "KW" and length 8,
						// "KW000123" matches and "KW00012" does not. The target field is filled
						// first; once it holds a value, later container scans overwrite the source
						// field.
						if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
							// Plays at full left and right volume, priority 1, with no loop and at
							// normal rate.
							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
							partName = true;
							if(field_containercode_to.getText().toString().equalsIgnoreCase("")) {
								field_containercode_to.setText(tmpboxno);
								field_barcode.setText("");
							}
							else {
								 field_containercode.setText(tmpboxno);
								 field_barcode.setText("");
							}
						}
					}
					// 如果扫入的条码不是库位且不在上传中，则需要判断库位是否已经填入
					if (!partName && !uploading) {
						// 如果库位（目标库位）还没有扫入，则报警
						if (field_containercode.getText().toString().equals("")||field_containercode_to.getText().toString().equals("")) {
							errMsg = "请先扫描库位";
							soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1f);
							myHandler.sendEmptyMessage(999);
							field_barcode.setText("");
							return true;
						}
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
						// 显示当前扫描的条码
						field_scanresult.setText(tmpboxno);
						// Matches the goods code case-insensitively and stops at the first hit. It
						// only fills the info panel; with no match the panel keeps its previous
						// contents.
						for (int i = 0; i < listOrder.size(); i++) {
							if(listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno)){
								field_goodscode.setText(listOrder.get(i).getGoodsCode());
								field_qty_current.setText(String.valueOf(listOrder.get(i).getQtyScan()) +"/"+String.valueOf(listOrder.get(i).getQty()));
								field_productname.setText(listOrder.get(i).getProductName());
								field_packinfo.setText(String.valueOf(listOrder.get(i).getQtyInUint())+"/"+listOrder.get(i).getUnit() +"/"+ listOrder.get(i).getBoxType());	
								break;
							}
						}
						
						// save() reads the barcode from field_scanresult, which was set just
						// above, so this request carries this scan. This branch is only reached
						// when uploading is false.
						if(chk_autosave.isChecked())
						{
							save();
						}
					}
					// Cleared on every Enter path that reaches here, so the next scan starts from
					// an empty field.
					field_barcode.setText("");
					return true;
				}
				return false;
			}
		});

		// 设置下拉刷新监听功能
		initListview();
	}

	/**
	 * Mode.DISABLED turns off the pull gestures. The adapter is built on listOrder itself, so code
	 * that changes that list must then call notifyDataSetChanged for the rows to update.
	 */
	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityPartsStateOrderDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

			}

			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(ActivityPartsStateOrderDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		orderAdapter = new StateOrderProductAdapter(this, R.layout.w_item_stateorder_product, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
		});
	}
	
	/**
	 * A status of 2 shows the completed text; any other value shows the in-progress text. The
	 * totals are summed from scratch: lines of qty 5 with 2 scanned and qty 3 with 3 scanned give
	 * 8 and 5.
	 */
	public void showData(){
		if(order.getStatus() == 2)
		{
			field_status.setText("已完成");
		}
		else
		{
			field_status.setText("处理中");
		}
		field_orderno.setText(order.getOrderNo());
		// Shows the type name followed by the type code in parentheses, for example "Name(3)".
		field_cordertypename.setText(order.getCOrderTypeName() +"("+order.getCOrderType()+")");
		orderAdapter.notifyDataSetChanged();
		// Shows the stored scan count, which is 0 when nothing has been saved under the key.
		tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),  key_CurrentPcs, 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
		totalQtyScan = 0;
		totalQty = 0;
		for (int i = 0; i < listOrder.size(); i++) {
			totalQtyScan += listOrder.get(i).getQtyScan();
			totalQty += listOrder.get(i).getQty();
		}
		field_total_qty.setText(String.valueOf(totalQty));
		field_total_qtyscan.setText(String.valueOf(totalQtyScan));
	}
	
	public void loadPartNameRules() {
		// GET request carrying the house code and a comma-separated list of container types. Error
		// code "99999" posts 995, which leads to login. Other failures post 994, an exception
		// posts 993, a transport error posts 992 and a cancel posts 991.
		String urlAddress = SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules";
		RequestParams pdest = new RequestParams(urlAddress);
		pdest.addHeader("token", SPUtil.getUserToken(this) );
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)) ); 
		pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
		pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().get(pdest,new org.xutils.common.Callback.CommonCallback<String>() {
					@Override
					public void onSuccess(String result) {
						try {
							// A null or empty body returns without posting anything, so the user
							// sees nothing.
							if (result == null)
								return;
							if (result.equals(""))
								return;
							boolean bsuccess = jsonUtil.jsonReturnSuccess(result);
							// 如果成功，则更新库位编码规则

							if (bsuccess) {
								// The rules are cleared only after a successful reply, so a failed
								// reply keeps the old ones. An exception after this clear leaves
								// them empty.
								partCodeRules.clear();
								String data = jsonUtil.jsonReturnData(result);
								List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
								if (tmpList != null)
									partCodeRules.addAll(tmpList);
								myHandler.sendEmptyMessage(3);
							}
							// 否则，表示失败，需要读取相应的异常信息
							else {
								String errCode = jsonUtil.jsonReturnErrCode(result);
								errMsg = jsonUtil.jsonReturnMsg(result);
								if ("99999".equals(errCode))
									myHandler.sendEmptyMessage(995);
								else
									myHandler.sendEmptyMessage(994);
							}
						} catch (Exception esx) {
							errMsg =esx.getMessage();
							myHandler.sendEmptyMessage(993);
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						errMsg = "loadPartNameRules:" + ex.getMessage();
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

	public void loadData() {
		// Fetches the order by number. On success the order and its lines replace the current ones
		// and message 3 redraws the screen; error codes map as in loadPartNameRules.
		String urlAddress = SPUtil.getServer(getApplicationContext()) + "wh/stateorder/getByOrderNo";
		RequestParams pdest = new RequestParams(urlAddress);
		pdest.addHeader("token", SPUtil.getUserToken(this) );
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)) ); 
		pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().get(pdest,new org.xutils.common.Callback.CommonCallback<String>() {
					@Override
					public void onSuccess(String result) {
						try {
							if (result == null)
								return;
							if (result.equals(""))
								return;
							boolean bsuccess = jsonUtil.jsonReturnSuccess(result);
							// 如果成功，则读取单据及明细

							if (bsuccess) {
								String data = jsonUtil.jsonReturnData(result);
								Log.d("data", "data="+data);
								// The whole order object is replaced by the server's copy, and the
								// product list is rebuilt from it. A null parse leaves the list
								// empty and keeps the previous order object.
								StateOrder tmpOrder = JSON.parseObject(data, StateOrder.class);
								
								listOrder.clear();
								if (tmpOrder != null) {
									order = tmpOrder;
									// If getProducts() returns null, addAll throws and the catch
									// below reports it through message 993.
									listOrder.addAll(order.getProducts());
								}
								myHandler.sendEmptyMessage(3);
							}
							// 否则，表示失败，需要读取相应的异常信息
							else {
								String errCode = jsonUtil.jsonReturnErrCode(result);
								errMsg = jsonUtil.jsonReturnMsg(result);
								if ("99999".equals(errCode))
									myHandler.sendEmptyMessage(995);
								else
									myHandler.sendEmptyMessage(994);
							}
						} catch (Exception esx) {
							errMsg =esx.getMessage();
							myHandler.sendEmptyMessage(993);
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						errMsg = "loadData:" + ex.getMessage();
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
	 * Sends one scan. Every parameter is read from the views: the order number as showData
	 * displayed it, the barcode from field_scanresult, the containers and the AmountView quantity.
	 * Either empty container field stops here with the failure sound and a 991 dialog.
	 */
	public void save() {
		
		
		
		// 如果目标库位还没有，则报警
		if (field_containercode_to.getText().toString().equalsIgnoreCase("")) {
			errMsg = "目标库位不能为空！";
			myHandler.sendEmptyMessage(991);
			soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1f);
			return;
		}

		// 如果库位还没有，则报警
		if (field_containercode.getText().toString().equalsIgnoreCase("")) {
			errMsg = "目标库位不能为空！";
			myHandler.sendEmptyMessage(991);
			soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1f);
			return;
		}
		// 标记正在上传
		uploading = true;
		
		String urlAddress = SPUtil.getServer(getApplicationContext()) + "wh/stateorder/Scan";
		RequestParams pdest = new RequestParams(urlAddress);
		pdest.addHeader("token", SPUtil.getUserToken(this) );
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)) ); 
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
		pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
		pdest.addQueryStringParameter("ContainerCodeTo", field_containercode_to.getText().toString());
		pdest.addQueryStringParameter("QtyScan", String.valueOf(field_qty.getAmount()));
		if(chk_delete.isChecked())
		{
			pdest.addQueryStringParameter("deleteflag", "1");
		}
		else
		{
			pdest.addQueryStringParameter("deleteflag", "0");
		}
		
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().get(pdest,new org.xutils.common.Callback.CommonCallback<String>() {
					@Override
					public void onSuccess(String result) {
						//处理完成，可以继续
						myHandler.sendEmptyMessage(13);
						uploading = false;
						if (result == null)
							return;
						if (result.equals(""))
							return;
						
						try {
							
							boolean bsuccess = jsonUtil.jsonReturnSuccess(result);
							// 如果成功，则读取扫描结果
							if (bsuccess) {
								String data = jsonUtil.jsonReturnData(result);
								Log.d("data", "data="+data);
								// The parsed line is stored in the shared field, and message 10
								// merges it into listOrder.
								scanReturn = JSON.parseObject(data, StateOrderProduct.class);
								myHandler.sendEmptyMessage(10);
							}
							// 否则，表示失败，需要读取相应的异常信息
							else {
								String errCode = jsonUtil.jsonReturnErrCode(result);
								// "99999" leads to login. "30002" and "-300" both end in the
								// voiceIdChongfusaomiao sound, one directly and one through
								// message -300. Any other code shows the server message as 994
								// with the scan-failure sound.
								if ("99999".equals(errCode))
									myHandler.sendEmptyMessage(995);
								else if ("30002".equals(errCode)){
									//重复上传处理，则播放声音，并不再做任何处理
									 soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
								}
								else if ("-300".equals(errCode)){
									//重复上传处理，则播放声音，并不再做任何处理
									myHandler.sendEmptyMessage(-300);
								}else
								{
									errMsg = jsonUtil.jsonReturnMsg(result);
									soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1f);
									myHandler.sendEmptyMessage(994);
								}
							
							}
						} catch (Exception esx) {
							errMsg =esx.getMessage();
							myHandler.sendEmptyMessage(993);
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						// Every failure path clears uploading, and onFinished clears it again.
						errMsg = "save:" + ex.getMessage();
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
	 * Runs only from the confirmation dialog of btn_finish. On success it reloads the order and
	 * its lines from the reply as loadData does, then plays voiceIdChenggong. Error codes map as
	 * in save().
	 */
	public void finishOrder() {
		String urlAddress = SPUtil.getServer(getApplicationContext()) + "wh/stateorder/Finish";
		RequestParams pdest = new RequestParams(urlAddress);
		pdest.addHeader("token", SPUtil.getUserToken(this) );
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)) ); 
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().get(pdest,new org.xutils.common.Callback.CommonCallback<String>() {
					@Override
					public void onSuccess(String result) {
						
						//处理完成，可以继续
						myHandler.sendEmptyMessage(13);
						if (result == null)
							return;
						if (result.equals(""))
							return;
						
						try {
							
							boolean bsuccess = jsonUtil.jsonReturnSuccess(result);
							// 如果成功，则重新读取单据及明细
							if (bsuccess) {
								String data = jsonUtil.jsonReturnData(result);
								Log.d("data", "data="+data);
								StateOrder tmpOrder = JSON.parseObject(data, StateOrder.class);
								listOrder.clear();
								if (tmpOrder != null) {
									order = tmpOrder;
									listOrder.addAll(order.getProducts());
								}
								myHandler.sendEmptyMessage(3);
								soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
							}
							// 否则，表示失败，需要读取相应的异常信息
							else {
								String errCode = jsonUtil.jsonReturnErrCode(result);
								if ("99999".equals(errCode))
									myHandler.sendEmptyMessage(995);
								else if ("30002".equals(errCode)){
									//重复上传处理，则播放声音，并不再做任何处理
									 soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
								}
								else if ("-300".equals(errCode)){
									//重复上传处理，则播放声音，并不再做任何处理
									myHandler.sendEmptyMessage(-300);
								}else
								{
									errMsg = jsonUtil.jsonReturnMsg(result);
									soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1f);
									myHandler.sendEmptyMessage(994);
								}
							
							}
						} catch (Exception esx) {
							errMsg =esx.getMessage();
							myHandler.sendEmptyMessage(993);
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						errMsg = "finishOrder："+ex.getMessage();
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
						myHandler.sendEmptyMessage(13);
					}
				});
	}
	

	/**
	 * Created during field initialisation on the main thread, so handleMessage runs on the main
	 * looper. Code 2 loads, 3 redraws, 10 merges a scan, 1 and 4 report success, 990 to 995 and
	 * 999 show dialogs, and -300 plays a sound.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 990:
					new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				// Builds from scanReturn, which save()'s success callback set before posting this
				// code.
				case 10:
					// 实扫数量超出时播放提示音
					if(scanReturn.getQtyScan() > scanReturn.getQty())
					 soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1f);
					else  
						soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
					totalQtyScan = 0;
					totalQty = 0;
					boolean finded = false;
					// The totals are summed in the same pass that merges the returned quantity
					// into the matching product line. A product not yet in the list is inserted at
					// the top after this loop, and its quantities are added then.
					for (int i = 0; i < listOrder.size(); i++) {
						// Matches on the product code with case-sensitive equals, unlike the
						// barcode lookup, which matches the goods code case-insensitively.
						if(listOrder.get(i).getProductCode().equals(scanReturn.getProductCode())) {
							finded = true;
							listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
						}
						totalQtyScan += listOrder.get(i).getQtyScan();
						totalQty += listOrder.get(i).getQty();
					}
					if(!finded){
						// A line not yet in the list goes to the top so that it is visible.
						listOrder.add(0,scanReturn); 
						totalQtyScan += scanReturn.getQtyScan();
						totalQty += scanReturn.getQty();
					}
					field_total_qty.setText(String.valueOf(totalQty));
					field_total_qtyscan.setText(String.valueOf(totalQtyScan));
					// The count is re-read from storage, incremented and saved, so a stored 4
					// becomes 5 and is shown.
					tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),  key_CurrentPcs, 0);
					tmpCurrentPcs = tmpCurrentPcs + 1;
					SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
					field_currentpcs.setText(String .valueOf(tmpCurrentPcs));

					
					
					// 已扫完的明细移到列表末尾
					int itotal = listOrder.size();
					// Walks backwards, appending each line whose qty equals qtyScan and removing
					// its old copy, so finished lines end up after unfinished ones. With [A done,
					// B open, C done], the pass at C leaves [A, B, C] and the pass at A gives [B,
					// C, A]. Lines after the current index are never visited again.
					for (int i = itotal; i > 0; i--) {
						if(listOrder.get(i-1).getQty() == listOrder.get(i-1).getQtyScan())
						{
							listOrder.add(listOrder.get(i-1));
							listOrder.remove(i-1);
						}
						
					}
					
					// Only the source container is cleared; the target stays. The barcode handler
					// rejects product scans while either container is empty, so the next product
					// needs its source container scanned again.
					chk_delete.setChecked(false);
					field_containercode.setText("");
					field_scanresult.setText("");
					field_goodscode.setText("");
					field_productname.setText("");
					field_qty_current.setText("");
					field_packinfo.setText("");
					chk_autosave.setChecked(false);
					field_qty.setAmount(1);
					
					orderAdapter.notifyDataSetChanged();
					break;
				// Also used by save()'s empty-container checks.
				case 991:
					new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 2:
					loadData();
					break;
				case 992:
					new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 993:
					new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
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
				case 999:
					new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle(errMsg).setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					
					dialog.dismiss();
					}
					}).create().show();
					break;
				// Pressing OK dismisses the dialog and then opens the login screen through
				// PopupUtil.
				case 995:
					new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityPartsStateOrderDetail.this);
								}
							}).create().show();
					break;
				// Plays the same sound as the "30002" branch in save() and finishOrder().
				case -300:
					 soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
					break;	
				// Pressing OK closes this activity.
				case 1:
					new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
									finish();
								}
							}).create().show();
					break;
			}
		}
	};

	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_save:
			if (!uploading) save();
			
			break;
		case R.id.btn_finish:
		
			// The positive button runs finishOrder and the negative button only dismisses the
			// dialog.
			new AlertDialog.Builder(ActivityPartsStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("结束盘点").setMessage("结束后，将不能继续盘点,确定结束么")
					.setPositiveButton("是", new DialogInterface.OnClickListener()
					{
				        public void onClick(DialogInterface dialog, int which)
				        {
				        	finishOrder();
							dialog.dismiss();
				        }
				    }).setNegativeButton("否", new DialogInterface.OnClickListener()
				    {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					})
					.create().show();
			break;
		case R.id.btn_resetpcs:
			SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
			field_currentpcs.setText("0");
			break;
		}
	}

	
    
}
