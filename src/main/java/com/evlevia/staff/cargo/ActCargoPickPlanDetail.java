/*
 * Shows one pick plan passed in as JSON and lets the operator enter a container code, then goods
 * barcodes. Each goods barcode is uploaded to the server, and one label per returned record can be
 * printed on a bound PrintService. onCreate parses the plan, builds the views and list adapter,
 * then showData fills the header; onResume binds the print service only when a printer MAC is
 * stored, and onStop unbinds it. save() records its outcome in errMsg, saveOkResponse and
 * uploading and posts codes to myHandler, which shows dialogs, prints, updates rows and bumps a
 * piece counter. That counter is kept in stored config under key_CurrentPcs, so it survives across
 * plans until reset.
 */
package com.evlevia.staff.cargo;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.cargo.adapter.CargoPickPlanDetailAdapter;
import com.evlevia.staff.cargo.model.CargoPickPlan;
import com.evlevia.staff.cargo.model.CargoPickPlanDetail;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActCargoPickPlanDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener{
	private static final String DEBUG_TAG = "PickPlanDetail";
	/**
	 * Config key for the running piece counter; case 10 of myHandler adds the number of returned
	 * records to it and btn_resetpcs sets it back to 0.
	 */
	public static final String key_CurrentPcs = "CargoPickPlan_scan_currentpcs";
	TextView field_pickplanno;
	TextView field_picknum;
	TextView field_housename;
	TextView field_createdate;
	TextView field_pickstatus;
	TextView field_totalnum;
	TextView field_scannum;
	EditText field_containercode;
	EditText field_barcode;
	CheckBox chk_print;
	TextView field_scanresult;
	TextView field_currentpcs;
	Button btn_connect;//连接打印机
	/**
	 * Cached copy of the stored counter; it is re-read from config before each increment, so the
	 * stored value stays the source of truth.
	 */
	int tmpCurrentPcs = 0;
	private PullToRefreshListView mPullRefreshListView;
	private CargoPickPlanDetailAdapter orderAdapter;
	/**
	 * The same list instance is handed to the adapter, so filling or editing it in place and then
	 * calling notifyDataSetChanged refreshes the rows.
	 */
	private List<CargoPickPlanDetail> listOrder = new ArrayList<CargoPickPlanDetail>();
	SoundPool soundPool;
	JsonUtil jsonUtil;
	public String errMsg;

	/**
	 * Sample ids returned by soundPool.load in initSoundPool; they stay 0 until that runs.
	 */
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
	CargoPickPlan order = new CargoPickPlan();
	/**
	 * True while a save request is in flight; the barcode listener skips the upload while it is
	 * set, so such a scan is dropped, though the field is still cleared.
	 */
	Boolean uploading = false;
	/**
	 * Raw JSON body of the last successful save, read later by handler case 10.
	 */
	String saveOkResponse = "";
	String CurrentContainerCode = "";
	String CurrentGoodsCode = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cargo_activity_pickplan_detail);
		// The plan arrives as a JSON string extra; when it is missing or empty, the default empty
		// CargoPickPlan is kept.
		String param_json=getIntent().getStringExtra("json");
		if (param_json!=null && !param_json.equals("")){
			order = JSON.parseObject(param_json,CargoPickPlan.class);
		}
		jsonUtil = new JsonUtil();
		// initView must run before showData, because showData writes to the views and the adapter
		// that initView creates.
		initSoundPool();
		initView();
		// listOrder is the adapter's backing list, so copying the plan's goods into it here is
		// enough for the notifyDataSetChanged in showData to display them.
		if (order.getPickPlanGoodsList()!=null){
			listOrder.clear();
			listOrder.addAll(order.getPickPlanGoodsList());
		}
		showData();
	}
	private void autoBindPrintService() {
		Intent intent = new Intent(this, PrintService.class);
		// BIND_AUTO_CREATE starts the service if needed; conn then receives the binder and stores
		// printService.
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		// unbindService throws when conn was never bound, for example when onResume found no MAC,
		// and the empty catch absorbs that.
		try{
			unbindService(conn);
		}catch (Exception e){

		}
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Printer MAC at index 0; an empty value only shows a toast, so no binding happens and the
		// connect button keeps its current text.
		String mac = SPUtil.readMacFromDB(this.getApplicationContext(), 0);
		if (mac.equals("")) {
			Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
		} else {
			autoBindPrintService();
		}
	}

	public void initSoundPool() {
		// play() calls elsewhere pass (id, 1, 1, 1, 0, 1): full left and right volume, priority 1,
		// no loop, normal rate.
		SoundPool.Builder builder = new SoundPool.Builder();
		//传入音频数量
		builder.setMaxStreams(10);
		//AudioAttributes是一个封装音频各种属性的方法
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		//设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		//加载一个AudioAttributes
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();

		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
		voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
		voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
		voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);

		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

	public void initView() {
		//返回按钮
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		chk_print = (CheckBox)findViewById(R.id.chk_print);
		btn_connect = (Button)findViewById(R.id.btn_connect);
		btn_connect.setOnClickListener(this);
		Button btn_resetpcs = (Button)findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);

		field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);
		// The counter is restored from config, so it persists across instances of this screen.
		int currentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
		tmpCurrentPcs = currentPcs;
		field_currentpcs.setText(String.valueOf(currentPcs));

		field_pickplanno = (TextView)findViewById(R.id.field_pickplanno);
		field_picknum = (TextView)findViewById(R.id.field_picknum);
		field_housename = (TextView)findViewById(R.id.field_housename);
		field_createdate = (TextView)findViewById(R.id.field_createdate);
		field_pickstatus = (TextView)findViewById(R.id.field_pickstatus);
		field_totalnum =  (TextView)findViewById(R.id.field_totalnum);
		field_scannum =  (TextView)findViewById(R.id.field_scannum);
		field_containercode = (EditText)findViewById(R.id.field_containercode);
		field_containercode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter on key-down commits the container code: newlines are stripped and focus
				// moves to the barcode field. An empty field returns false, so Enter falls through
				// to default handling.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					if (!"".equals(field_containercode.getText().toString())) {
						String tmpboxno = field_containercode.getText().toString().replaceAll("\n","");
						field_containercode.setText(tmpboxno);
						field_barcode.requestFocus();
						return true;
					}
					return false;
				}
				return false;
			}
		});

		field_scanresult =  (TextView)findViewById(R.id.field_scanresult);
		field_barcode =  (EditText)findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					if (!"".equals(field_barcode.getText().toString())) {
						String tmpboxno = field_barcode.getText().toString().replaceAll("\n","");;

						boolean isPartName = false;

						// With an empty container field, the first barcode becomes the container
						// code and is not uploaded. For example, entering A then B fills the
						// container with A, then uploads B as the goods code under container A.
						if (field_containercode.getText().toString().equals("")){
							isPartName = true;
							field_containercode.setText(tmpboxno);
							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						}

						//勾选打印但打印机未连接
						if (chk_print.isChecked() && !btn_connect.getText().toString().startsWith("断开")){
							if (printService!=null){
								printService.reconnect();
							}
							errMsg = "打印机未连接！！！";
							myHandler.sendEmptyMessage(999);
							soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
							field_barcode.setText("");
							return true;
						}

						if (!isPartName){
							//上传条码/ContainerCode
							if (!uploading){
								soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
								// Set before save() because save reads GoodsCode from
								// field_scanresult.
								field_scanresult.setText(tmpboxno);
								save();
							}
						}
						field_barcode.setText("");
						return true;
					}
					return false;
				}
				return false;
			}
		});

		initListview();

		initViewSpinner();
	}
	//列表----------------------------------------start
	private void initListview(){
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pulling is disabled, so the refresh listeners below are not reached by user gestures.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActCargoPickPlanDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActCargoPickPlanDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}});

		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		orderAdapter = new CargoPickPlanDetailAdapter(this,R.layout.cargo_item_pickplan_detail,listOrder);
		actualListView.setAdapter(orderAdapter);

		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
	}

	private void initViewSpinner() {
	}
	//列表----------------------------------------end


	@Override
	public void onInit(int status) {
		//TTS初使化
	}

	public void showData(){
		field_pickplanno.setText(order.getPickPlanNo());
		field_picknum.setText(String.valueOf(order.getTotalNum()));
		field_housename.setText(order.getHouseName());
		// PickStatus "2" and "1" each get their own label; any other value gets the third.
		if (order.getPickStatus().equals("2")){
			field_pickstatus.setText("已拣货");
		}else if(order.getPickStatus().equals("1")){
			field_pickstatus.setText("拣货中");
		}else {
			field_pickstatus.setText("未拣货");
		}
		// The 'T' between date and time is replaced by a space and written back into order before
		// DateUtil parses it and shows month-day hour:minute.
		order.setCreateDate(order.getCreateDate().replace("T", " "));
		field_createdate.setText(DateUtil.format(DateUtil.formatDate(order.getCreateDate()), "MM-dd HH:mm"));
		field_totalnum.setText(String.valueOf(order.getTotalNum()));
		// The scanned count shown is the persisted counter, not a count of rows marked scanned.
		int currentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
		tmpCurrentPcs = currentPcs;
		field_scannum.setText(String.valueOf(currentPcs));
		orderAdapter.notifyDataSetChanged();
	}

	public void save() {
		uploading = true;
		// Request URL is the configured base URL plus the handler name; every value goes in the
		// query string of a GET.
		String requestUrl = SPUtil.getURL_wms(getApplicationContext()) + "HouseInterface.ashx";
		RequestParams pdest = new RequestParams(requestUrl);
		//设置请求参数
		pdest.addQueryStringParameter("cmd", "ScanPickPlanOrder");
		pdest.addQueryStringParameter("HouseID", order.getHouseID());
		// ContainerCode and GoodsCode are read from the UI fields at call time, so both fields
		// must be filled before save() is called.
		pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
		pdest.addQueryStringParameter("PickPlanNo", order.getPickPlanNo());
		pdest.addQueryStringParameter("GoodsCode", field_scanresult.getText().toString());
		pdest.addQueryStringParameter("UserID", SPUtil.getUserName(this));
		;
		pdest.setMultipart(false);
		// 60000 ms connect timeout.
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				uploading = false;
				if (result == null) {
				} else {
					if (result.equals("")) {
						return;
					}

					try {
						if (jsonUtil.jsonReturnBoolean(result, "Result")) {
							saveOkResponse = result;
							soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
							myHandler.sendEmptyMessage(10);
						} else {
							errMsg = "Save" + jsonUtil.jsonReturnString(result, "Message");
							soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
							myHandler.sendEmptyMessage(994);
						}
					} catch (Exception e) {
						errMsg = "Save" + e.getMessage();
						myHandler.sendEmptyMessage(993);
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network or server errors show dialog 992 with the exception message.
				errMsg = "save:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				// Code 991 falls through in the handler, so a cancel shows both the 991 and 992
				// dialogs.
				errMsg = "Save" + cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading = false;
			}

			@Override
			public void onFinished() {
				// Runs after any outcome, clearing uploading again so the next scan can upload.
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}

	/**
	 * Created during field initialisation on the main thread, so handleMessage runs there and may
	 * touch views and show dialogs.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					new AlertDialog.Builder(ActCargoPickPlanDetail.this)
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
				case 10:
					// Parses orderPickPlanList from the saved response. With printing ticked, one
					// label is printed per record; each row whose goods and container codes match
					// the current fields is then marked scanned.
					String tmpData = jsonUtil.jsonReturnString(saveOkResponse, "orderPickPlanList");
					List<CargoPickPlanDetail> list = JSON.parseArray(tmpData, CargoPickPlanDetail.class);
					if (chk_print.isChecked()){
						for (int i=0;i<list.size();i++){
							LabelCommand tsc = new LabelCommand();
							genMainLabel(tsc, list.get(i));
							printService.printTSC(tsc);
						}
					}
					for (int i=0;i<listOrder.size();i++){
						if (listOrder.get(i).getGoodsCode().equals(field_scanresult.getText().toString()) &&
							listOrder.get(i).getContainerCode().equals(field_containercode.getText().toString())){
							listOrder.get(i).setScanStatus("1");
						}
					}
					// Adds the record count to the stored counter: stored 5 with 3 returned
					// records gives 8, saved and shown. The matching above must run before
					// field_scanresult is cleared here.
					tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
					tmpCurrentPcs += list.size();
					SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs,  tmpCurrentPcs, 1, true);
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
					field_scanresult.setText("");
					showData();
					break;
				case 13:
					break;
				case 100:
					// 打印机连接状态
					switch (msg.arg1) {
						// 1152 is the only status that produces the label the barcode listener
						// treats as connected; the other listed statuses show connecting or
						// connect.
						case 1152:
							btn_connect.setText("断开");
							break;
						case 288:
							btn_connect.setText("连接中");
							break;
						case 144:
							btn_connect.setText("连接");
							break;
						case 576:
							btn_connect.setText("连接");
							break;
					}
					break;
				case 999:
					new AlertDialog.Builder(ActCargoPickPlanDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle(errMsg)
						.setMessage(errMsg)
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
					break;
				case 990:
					new AlertDialog.Builder(ActCargoPickPlanDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("保存失败990")
						.setMessage(errMsg)
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
					break;
				case 991:
					new AlertDialog.Builder(ActCargoPickPlanDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误991")
						.setMessage(errMsg)
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
					// 继续显示992对话框
				case 992:
					new AlertDialog.Builder(ActCargoPickPlanDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误992")
						.setMessage(errMsg)
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
					break;
				case 993:
				case 994:
					new AlertDialog.Builder(ActCargoPickPlanDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败99" + (msg.what - 990))
						.setMessage(errMsg)
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
					break;
				case 995:
					new AlertDialog.Builder(ActCargoPickPlanDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								PopupUtil.jumpLoginActivity(ActCargoPickPlanDetail.this);
							}
						}).create().show();
					break;
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				case -301:
					soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
					break;
			}
		}
	};
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	/* 打印机连接
	 *
	 */

	private PrintService printService = null;
	private ServiceConnection conn = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			//获取PrintService对象
			PrintService.MyBinder myBinder = (PrintService.MyBinder) service;
			// The binder exposes the bound PrintService instance that printing and reconnect calls
			// use.
			printService = myBinder.getService();

			// Later status changes are posted as message 100 with the status in arg1, so the
			// handler updates the button on the main thread.
			printService.setCallback(new PrintService.Callback() {
				@Override
				public void onStatusChange(int status) {
					Message message = new Message();
					message.what = 100;
					message.arg1 = status;
					myHandler.sendMessage(message);
				}
			});

			// After reconnecting printer 0, queryStatus(0) seeds the button: status 1152 when it
			// reports true, otherwise 144.
			printService.reconnect(0);
			if (printService.queryStatus(0)) {
				Message message = new Message();
				message.what = 100;
				message.arg1 = 1152;
				myHandler.sendMessage(message);
			} else {
				Message message = new Message();
				message.what = 100;
				message.arg1 = 144;
				myHandler.sendMessage(message);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

			// Losing the service resets the button to the 144 label, so scans with printing ticked
			// are refused until it reconnects.
			Message message = new Message();
			message.what = 100;
			message.arg1 = 144;
			myHandler.sendMessage(message);
		}
	};

	/**
	 * Builds one label in order: setup commands, a CODE128 barcode of the pick plan number, a plan
	 * and order number line, divider bars, the accept unit in large font, goods code and piece
	 * count, then one print and a beep.
	 */
	public void genMainLabel(LabelCommand tsc, CargoPickPlanDetail item) {
		// 设置标签尺寸，按照实际尺寸设置
		tsc.addSize(75, 50);
		// 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
		tsc.addGap(2);
		// 设置打印方向
		tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
		// 开启带Response的打印，用于连续打印
		tsc.addQueryPrinterStatus();
		// 设置原点坐标
		tsc.addReference(0, 0);
		// 撤消打印缓冲
		tsc.addCls();

		// Human-readable text under the barcode is disabled, so the plan number is printed as text
		// on the next line instead.
		tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, item.getPickPlanNo());
		tsc.addText(20, 130, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
				item.getPickPlanNo() + "(" + item.getOrderNo() + ")");
		tsc.addBar(20, 160, 540, 3);
		tsc.addText(40, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,
				item.getAcceptUnit());
		tsc.addBar(20, 245, 540, 3);
		tsc.addText(40, 265, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
				"单号：");
		tsc.addText(180, 265, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
				item.getGoodsCode());
		tsc.addText(40, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
				"件数：");
		tsc.addText(180, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
				item.getPiece());
		// 绘制打印内容
		tsc.addPrint(1, 1);
		// 打印标签后 蜂鸣器响
		tsc.addSound(2, 100);
		tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()){
			case R.id.btn_resetpcs:
				// Reset zeroes the stored counter and both count displays and clears the
				// container, so the next barcode becomes the new container code.
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
				field_containercode.setText("");
				field_scannum.setText("0");
				field_currentpcs.setText("0");
				break;
			case R.id.btn_connect:
				// Manual reconnect works only once the service is bound.
				if (printService!=null) {
					printService.reconnect();
				}
				break;
		}
	}
}
