/*
 * A recall part scan-in screen. It loads the user's businesses and warehouses from the server into
 * two spinners, then takes a barcode from the scan field (Enter key or search button) and sends it
 * to the recall/ScanInBarcode endpoint, either as a check only or as a real scan-in. A successful
 * reply is parsed into recallScan, shown in the detail fields, counted in a persisted piece
 * counter and, when auto-print is on, printed as a label through the bound PrintService. Network
 * callbacks and printer status callbacks never touch views directly: each stores any text in
 * errMsg and posts a code to myHandler, which updates the UI, plays sounds and shows dialogs. The
 * print service is bound in onResume and unbound in onPause, so printing is only possible while
 * the screen is in the foreground.
 */
package com.evlevia.staff.recall;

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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.recall.model.BusinessView;
import com.evlevia.staff.recall.model.RecallScan;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The empty onInit satisfies TextToSpeech.OnInitListener. Clicks from the five buttons wired in
 * initView all arrive in onClick below.
 */
public class ActivityRecallPartScanIn extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

	/**
	 * Preference key for the running piece count. It is read at startup, raised by one in save's
	 * success path and set to 0 by the reset button, so the count survives restarts.
	 */
	private String current_count_pcs_key = "current_count_pcs_RecallPartScanIn";
	/**
	 * Preference keys under which the auto-print and auto-save checkbox states are written each
	 * time they toggle, in the "SP_HLYE" config.
	 */
	private String recall_partscanin_chk_autoprint = "recall_partscanin_chk_chk_autoprint";
	private String recall_partscanin_chk_autosave = "recall_partscanin_chk_chk_autosave";
	private String selected_BusinessID_key = "recall_partscan_selected_BusinessID_key";

	private String selected_BusinessID = "";
	private static final String DEBUG_TAG = "PrintLabelDetail";
	/**
	 * Parsed business rows, kept in the same order as list_bussiness minus its placeholder, so
	 * data index = spinner position - 1.
	 */
	private List<BusinessView> list_bussinessData = new ArrayList<BusinessView>();
	/**
	 * Backing lists for the two spinner adapters. The adapters keep these exact instances, so
	 * loads clear and refill them in place rather than assigning new lists. Index 0 is the "请选择"
	 * placeholder after each load.
	 */
	private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
	private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
	/**
	 * Detail views filled by showData from recallScan; field_scanresult also holds the barcode
	 * that save sends.
	 */
	TextView field_scanresult, field_status, field_awbno, field_barcode, field_code, field_shopname, field_goodscode,
			field_productname, field_producttype, field_suppliercode, field_suppliername, field_currentpcs;
	EditText field_scanbarcode;
	CheckBox chk_delete, chk_autoprint, chk_scaninstock, chk_scanin, chk_autosave;
	Button btn_reset, btn_connect, btn_print;
	/**
	 * Last successful server reply. showData and both print methods read it; it starts as a fresh
	 * instance rather than null.
	 */
	RecallScan recallScan = new RecallScan();
	/**
	 * Sample IDs returned by SoundPool.load in initSoundPool and passed to play(id, left 1, right
	 * 1, priority 1, loop 0, rate 1) elsewhere.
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
	String MainEngine = "";
	String Barcode = "";
	private ArrayAdapter<SpinnerItem> adapter_house, adapter_bussiness;
	private Spinner spinner_house, spinner_bussiness;
	JsonUtil jsonUtil;

	/**
	 * Message text set by validation and callbacks just before posting a handler code; the 999 and
	 * 990 to 994 dialogs display it.
	 */
	public String errMsg;

	SoundPool soundPool;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recall_activity_part_scanin);
		// jsonUtil and soundPool must exist before the loads and listeners below can run, and
		// initViewSpinner must create the adapters before a load's handler message calls
		// notifyDataSetChanged on them.
		jsonUtil = new JsonUtil();
		initSoundPool();
		initView();
		initViewSpinner();
		loadBusiness();
		loadHouse();
		// Focus starts in the scan field so scanner keystrokes and its Enter land there.
		field_scanbarcode.requestFocus();
	}

	private void autoBindPrintService() {
		Intent intent = new Intent(this, com.evlevia.staff.services.PrintService.class);
		// BIND_AUTO_CREATE starts the service if needed; the connection result arrives in conn.
		this.bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}

	protected void onPause() {
		super.onPause();
		try {
			// The exception is swallowed because onResume may have returned without binding (no
			// printer MAC saved), and unbinding a connection that is not bound throws
			// IllegalArgumentException.
			this.unbindService(conn);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void onResume() {
		super.onResume();
		String printerMac = SPUtil.readMacFromDB(getApplicationContext(), 0);
		// With no saved MAC for printer 0 a toast asks the user to configure the port first, and
		// no bind happens on this resume.
		if (printerMac.equals("")) {
			Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
			return;
		}
		autoBindPrintService();
	}

	/**
	 * Null until onServiceConnected runs. onClick checks it before reconnecting; the print methods
	 * call it directly.
	 */
	private PrintService printService = null;
	private ServiceConnection conn = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast works only because the service returns its own MyBinder, i.e. it runs in
			// the same process.
			PrintService.MyBinder binder = (PrintService.MyBinder) service;
			printService = binder.getService();

			/**
			 * 【获取打印机连接状态】
			 */
			printService.setCallback(new PrintService.Callback() {
				@Override
				public void onStatusChange(int status) {
					// Status changes are forwarded as what=100 with the status in arg1, so the
					// connect button text is changed on the handler's thread.
					Message ms = new Message();
					ms.what = 100;
					ms.arg1 = status;
					myHandler.sendMessage(ms);
				}
			});
			// The initial queryStatus(0) result is mapped to 1152 or 144, which handler case 100
			// turns into "断开" or "连接". The print button later gates on that text.
			if (printService.queryStatus(0)) {
				Message ms = new Message();
				ms.what = 100;
				ms.arg1 = 1152;
				myHandler.sendMessage(ms);
			} else {
				Message ms = new Message();
				ms.what = 100;
				ms.arg1 = 144;
				myHandler.sendMessage(ms);
			}

		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Posting 144 turns the button back to "连接", which blocks printing until a reconnect.
			Message ms = new Message();
			ms.what = 100;
			ms.arg1 = 144;
			myHandler.sendMessage(ms);
		}
	};

	/**
	 * Up to 15 streams can play at once on the music stream. Loading is asynchronous and the
	 * completion listener does nothing, so a play call made before its sample finishes loading may
	 * be silent.
	 */
	public void initSoundPool() {
		SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
		soundPoolBuilder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		soundPoolBuilder.setAudioAttributes(attrBuilder.build());
		soundPool = soundPoolBuilder.build();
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

	public void initView() {
		TextView activity_title = (TextView) findViewById(R.id.activity_title);
		// Appends the current department name in parentheses, e.g. title "T" with department "D"
		// becomes "T(D)".
		activity_title
				.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

		field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
		// The counter is read from preferences, not reset, so it continues from the previous
		// session.
		field_currentpcs.setText(String.valueOf(SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0)));

		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityRecallPartScanIn.this.finish();
			}
		});
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		btn_connect = (Button) findViewById(R.id.btn_connect);
		btn_connect.setOnClickListener(this);
		btn_print = (Button) findViewById(R.id.btn_print);
		btn_print.setOnClickListener(this);
		Button btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		Button btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);

		chk_delete = (CheckBox) findViewById(R.id.chk_delete);
		chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);
		chk_scanin = (CheckBox) findViewById(R.id.chk_scanin);
		chk_scaninstock = (CheckBox) findViewById(R.id.chk_scaninstock);
		chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
		// Scan-in and delete exclude each other: checking scan-in unchecks delete, and checking
		// delete unchecks scan-in and auto-print. Unchecking either leaves the others alone.
		chk_scanin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)
					chk_delete.setChecked(false);
			}
		});

		chk_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					chk_scanin.setChecked(false);
					chk_autoprint.setChecked(false);
				}
			}
		});
		chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Persisted on each toggle under the auto-save key.
				SPUtil.saveConfig(getApplicationContext(), "SP_HLYE", recall_partscanin_chk_autosave, isChecked, 2, true);
			}
		});
		chk_autoprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Persisted on each toggle under the auto-print key.
				SPUtil.saveConfig(getApplicationContext(), "SP_HLYE", recall_partscanin_chk_autoprint, isChecked, 2, true);
			}
		});

		field_scanresult = (TextView) findViewById(R.id.field_scanresult);
		field_status = (TextView) findViewById(R.id.field_status);
		field_awbno = (TextView) findViewById(R.id.field_awbno);
		field_barcode = (TextView) findViewById(R.id.field_barcode);
		field_code = (TextView) findViewById(R.id.field_code);
		field_shopname = (TextView) findViewById(R.id.field_shopname);
		field_goodscode = (TextView) findViewById(R.id.field_goodscode);
		field_productname = (TextView) findViewById(R.id.field_productname);
		field_producttype = (TextView) findViewById(R.id.field_producttype);
		field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
		field_suppliername = (TextView) findViewById(R.id.field_suppliername);

		field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
		// Handles the Enter that a scanner sends after the code. Only ACTION_DOWN is acted on, so
		// one key press submits once even though down and up both arrive.
		field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// An empty field returns false, letting Enter fall through to default handling
					// with no request.
					if ("".equals(field_scanbarcode.getText().toString()))
						return false;
					// The placeholder row inserted by loadBusiness has the text "请选择". Comparing
					// the selected item's string form with it, or finding no selection, rejects
					// the scan with a failure sound and a 999 dialog.
					if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("")
							|| spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
						errMsg = "请选择业务！";
						soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
						myHandler.sendEmptyMessage(999);
						return false;
					} else if (list_bussinessData.get(spinner_bussiness.getSelectedItemPosition() - 1).getBusinessID()
							.equalsIgnoreCase("2434")
							|| list_bussinessData.get(spinner_bussiness.getSelectedItemPosition() - 1).getBusinessID()
									.equalsIgnoreCase("2435")) {
						errMsg = "该业务不是唯一码，不能用清单入库！";
						soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
						myHandler.sendEmptyMessage(999);
						return false;
					}
					// Newlines and hyphens are stripped, e.g. "AB-12-3\n" becomes "AB123". The
					// input box is cleared for the next scan, and the cleaned value goes into
					// field_scanresult, which save reads.
					Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
					Barcode = Barcode.replaceAll("-", "");
					soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
					field_scanbarcode.setText("");
					field_scanresult.setText(Barcode);
					// With scan-in checked the barcode is recorded (onlyCheck false); otherwise it
					// is only checked. Returning true consumes the Enter.
					if (chk_scanin.isChecked())
						save(false);
					else
						save(true);
					return true;
				}
				return false;
			}
		});
	}

	private void initViewSpinner() {
		spinner_house = (Spinner) findViewById(R.id.spinner_house);
		// Each adapter wraps its list field directly, so a later clear, add and
		// notifyDataSetChanged refreshes the spinner.
		adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
		adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_house.setAdapter(adapter_house);
		spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The placeholder is not saved. Otherwise the row position, not an ID, is stored
				// as Default_house, so the next load restores whatever row sits at that index.
				if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("")
						|| spinner_house.getSelectedItem().toString().equals("请选择")) {
					return;
				} else {
					SPUtil.saveConfig(getApplicationContext(), "Default_house", position, 1, true);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		spinner_house.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the spinner's normal touch handling run; the focus listener
				// below does nothing.
				return false;
			}
		});
		spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Same rule as the warehouse spinner: the placeholder is skipped and the position
				// is saved as Default_bussiness, which handler case 18 restores.
				if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("")
						|| spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
					return;
				} else {
					SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
				}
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
	 * 获取 业务数据
	 */
	public void loadBusiness() {
		// GET with the user token and app version as headers and the department and personnel IDs
		// as query parameters. The connect timeout is 60000 ms.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty body returns quietly: no dialog appears and the spinner
					// keeps its current rows.
					if (result == null || result.equals("")) {
						return;
					}
					boolean Jre = jsonUtil.jsonReturnSuccess(result);
					if (Jre) {
						String jsonData = jsonUtil.jsonReturnData(result);
						list_bussiness.clear();
						// The placeholder goes first, then one SpinnerItem per business. Its id is
						// ID*10 + IsUniqueCode (e.g. ID 37 with IsUniqueCode 1 gives 371), its
						// text is the name, and its code is the BusinessID that save sends.
						list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
						list_bussinessData = JSON.parseArray(jsonData, BusinessView.class);
						if (list_bussinessData != null && list_bussinessData.size() > 0) {
							for (int i = 0; i < list_bussinessData.size(); i++) {
								list_bussiness.add(new SpinnerItem(list_bussinessData.get(i).getID() * 10
										+ list_bussinessData.get(i).getIsUniqueCode(),
										list_bussinessData.get(i).getBusinessName(), list_bussinessData.get(i).getBusinessID()));
							}
						}
						// Code 18 refreshes the adapter and reapplies the saved default selection.
						myHandler.sendEmptyMessage(18);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error code 99999 leads to the login-timeout dialog (995); any other
						// failure shows the server message (994). A parse exception posts 993, a
						// cancel 991 and a transport error 992.
						if ("99999".equals(errCode)) {// 登陆超时
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception ex) {
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadHouse:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);

			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * 获取 仓库 数据
	 */
	public void loadHouse() {
		// Same request pattern as loadBusiness, keyed only by department.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					boolean Jre = jsonUtil.jsonReturnSuccess(result);
					if (Jre) {
						String jsonData = jsonUtil.jsonReturnData(result);
						list_house.clear();
						list_house.add(new SpinnerItem(-1, "请选择", ""));
						// Rows are read as raw JSON objects; each becomes a SpinnerItem built from
						// its ID, HouseName and HouseCode.
						JSONArray arr = com.alibaba.fastjson.JSON.parseArray(jsonData);
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								list_house.add(
										new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
							}
						}
						// Code 15 refreshes the warehouse adapter and reapplies Default_house.
						myHandler.sendEmptyMessage(15);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode)) {// 登陆超时
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception ex) {
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadHouse:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);

			}

			@Override
			public void onFinished() {
			}
		});

	}

	/**
	 * No TextToSpeech instance is created in this class, so this callback is never reached from
	 * the code here.
	 */
	@Override
	public void onInit(int status) {
	}

	public void save(final boolean onlyCheck) {
		// The request sends the text of field_scanresult, the selected SpinnerItem's code as
		// BusinessID, the in-stock checkbox as InStock, and onlyCheck. The selected item is cast
		// to SpinnerItem, so a selection must exist.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/ScanInBarcode");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// The delete parameter is left out entirely when the box is unchecked.
		if (chk_delete.isChecked())
			pdest.addQueryStringParameter("delete", "true");
		pdest.addQueryStringParameter("InStock", chk_scaninstock.isChecked());
		pdest.addQueryStringParameter("onlyCheck", onlyCheck);

		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
		pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
		pdest.setMultipart(false);

		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					boolean Jre = jsonUtil.jsonReturnSuccess(result);
					if (Jre) {
						String jsonData = jsonUtil.jsonReturnData(result);
						// The parsed reply replaces recallScan. The stored count then rises by one
						// (e.g. 4 to 5) whether this was a check or a real scan-in, and code 10
						// refreshes the screen.
						recallScan = JSON.parseObject(jsonData, RecallScan.class);

						int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0);
						tmpCurrentPcs += 1;
						SPUtil.saveConfig(getApplicationContext(), current_count_pcs_key, tmpCurrentPcs, 1, true);
						myHandler.sendEmptyMessage(10);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// 99999 goes to the login dialog with no sound. 30002 shows the server
						// message in a 999 dialog and plays the repeat-scan sound. Any other code
						// plays the failure sound and shows 994.
						if ("99999".equals(errCode)) {// 登陆超时
							myHandler.sendEmptyMessage(995);
						} else if ("30002".equals(errCode)) {
							myHandler.sendEmptyMessage(999);
							soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
						} else {
							soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception ex) {
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "search:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);

			}

			@Override
			public void onFinished() {
			}
		});
	}

	public void showData() {
		if (recallScan == null)
			return;
		String status = "";
		// Status combines two flags, e.g. IsScan 1 and OutScan 0 give "已入库/未出库". Any value other
		// than 1 counts as not done.
		if (recallScan.getIsScan() == 1)
			status = "已入库";
		else
			status = "未入库";
		if (recallScan.getOutScan() == 1)
			status += "/已出库";
		else
			status += "/未出库";
		field_status.setText(status);
		field_awbno.setText(recallScan.getAwbNo());
		field_barcode.setText(recallScan.getBarCode());
		field_code.setText(recallScan.getCode());
		field_shopname.setText(recallScan.getShopName());
		field_goodscode.setText(recallScan.getPartNum());
		field_productname.setText(recallScan.getPartName());
		// Type and type ID are shown together as "type(id)".
		field_producttype.setText(recallScan.getProductType() + "(" + recallScan.getProductTypeID() + ")");
		field_suppliercode.setText(recallScan.getSupplierCode());
		field_suppliername.setText(recallScan.getSupplierName());
	}

	/**
	 * 使用Toast显示消息框.
	 * 
	 * @param err 显示在MessageBox中的消息文本
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Every UI change from callbacks goes through here by msg.what. The no-argument Handler uses
	 * the looper of the thread that creates the activity, which is the main thread.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -300:
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
				break;
			// Printer status codes set the connect button text; any arg1 other than the four
			// listed leaves it unchanged.
			case 100:
				switch (msg.arg1) {
				case 144:
					btn_connect.setText("连接");
					break;
				case 288:
					btn_connect.setText("连接中");
					break;
				case 576:
					btn_connect.setText("连接");
					break;
				case 1152:
					btn_connect.setText("断开");
					break;
				}
				break;
			case 1:
				// The success dialog closes the activity when its OK button is pressed.
				new AlertDialog.Builder(ActivityRecallPartScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
			case 6:
				// Picks the label layout. For business names containing "紧急", RecallDate below
				// 202607 uses printLabel; for others the limit is 202605. E.g. a plain business
				// with "202606" gives 202606 >= 202605, so printLabelFT runs. A RecallDate that is
				// not a plain integer makes parseInt throw NumberFormatException.
				if (recallScan.getBusinessName().contains("紧急")) {
					if (Integer.parseInt(recallScan.getRecallDate()) < 202607)
						printLabel();
					else
						printLabelFT();
				} else {
					if (Integer.parseInt(recallScan.getRecallDate()) < 202605)
						printLabel();
					else
						printLabelFT();
				}
				break;
			case 18:
				adapter_bussiness.notifyDataSetChanged();
				// The saved position is applied only when it is above -1 and inside the list. E.g.
				// a saved 3 with only the placeholder plus one row (size 2) is ignored.
				int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
				if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness)
					spinner_bussiness.setSelection(Default_bussiness);
				break;
			case 15:
				adapter_house.notifyDataSetChanged();
				// The default is 0 here, which selects the placeholder when nothing has been
				// saved.
				int Default_house = SPUtil.readInt(getApplicationContext(), "Default_house", 0);
				if (list_house.size() > 0 && list_house.size() > Default_house)
					spinner_house.setSelection(Default_house);
				break;
			case 10:
				showData();
				field_currentpcs.setText(String.valueOf(SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0)));
				soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
				// performClick routes auto-print through the same connection check as a manual
				// print. Delete is then unchecked, so each delete request needs the box ticked
				// again.
				if (chk_autoprint.isChecked())
					btn_print.performClick();
				chk_delete.setChecked(false);
				break;
			case 11:
				// Plays the success sound, then asks case 6 to print.
				soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
				myHandler.sendEmptyMessage(6);
				break;
			case 999:
				// errMsg serves as both title and message.
				new AlertDialog.Builder(ActivityRecallPartScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 990:
				// The title ends with the code, e.g. "保存失败990".
				new AlertDialog.Builder(ActivityRecallPartScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("保存失败" + msg.what).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 991:
			case 992:
				// The 991 and 992 codes share one dialog whose title ends with the code, e.g.
				// "连接服务器错误992".
				new AlertDialog.Builder(ActivityRecallPartScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误" + msg.what).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 993:
				new AlertDialog.Builder(ActivityRecallPartScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败" + msg.what).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityRecallPartScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败" + msg.what).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 995:
				// Pressing OK dismisses the dialog and hands over to the login screen through
				// PopupUtil.
				new AlertDialog.Builder(ActivityRecallPartScanIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// jump to login Activity
								PopupUtil.jumpLoginActivity(ActivityRecallPartScanIn.this);
							}
						}).create().show();
				break;
			default:
				break;
			}
		}
	};

	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_connect:
			// Reconnects only when the service is bound; otherwise the tap does nothing.
			if (printService != null) {
				printService.reconnect();
			}
			break;
		case R.id.btn_print:
			// Only case 100 with arg1 1152 sets text beginning with "断开". Any other text triggers
			// a reconnect attempt and a "printer not connected" toast, and nothing prints.
			if (!btn_connect.getText().toString().startsWith("断开")) {
				if (printService != null) {
					printService.reconnect();
				}
				messageBox("打印机未连接！！！");
				return;
			}
			if (recallScan == null)
				return;
			// Same layout choice as handler case 6, with the same RecallDate limits.
			if (recallScan.getBusinessName().contains("紧急")) {
				if (Integer.parseInt(recallScan.getRecallDate()) < 202607)
					printLabel();
				else
					printLabelFT();
			} else {
				if (Integer.parseInt(recallScan.getRecallDate()) < 202605)
					printLabel();
				else
					printLabelFT();
			}
			break;
		case R.id.btn_reset:
			// Zeroes the count in preferences and on screen together.
			SPUtil.saveConfig(getApplicationContext(), current_count_pcs_key, 0, 1, true);
			field_currentpcs.setText("0");
			break;
		case R.id.btn_save:
			// Runs only after a barcode has been shown. save then records the value already in
			// field_scanresult as a real scan-in, and the input box is cleared.
			if (!field_scanresult.getText().toString().equals("")) {
				Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
				Barcode = Barcode.replaceAll("-", "");
				soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
				field_scanbarcode.setText("");
				save(false);
			}
			break;
		case R.id.btn_search:
			// Same validation as the Enter path, but this route always sends a check only
			// (onlyCheck true), whatever the scan-in box says.
			if (!field_scanbarcode.getText().toString().equals("")) {
				if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("")
						|| spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
					errMsg = "请选择业务！";
					soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
					myHandler.sendEmptyMessage(999);
					break;
				} else if (list_bussinessData.get(spinner_bussiness.getSelectedItemPosition() - 1).getBusinessID()
						.equalsIgnoreCase("2434")
						|| list_bussinessData.get(spinner_bussiness.getSelectedItemPosition() - 1).getBusinessID()
								.equalsIgnoreCase("2435")) {
					errMsg = "该业务不是唯一码，不能用清单入库！";
					soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
					myHandler.sendEmptyMessage(999);
					break;
				}
				Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
				Barcode = Barcode.replaceAll("-", "");
				soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
				field_scanbarcode.setText("");
				field_scanresult.setText(Barcode);
				save(true);
			}
			break;
		}
	}

	void printLabel() {
		// Builds one label in TSC commands: a 75 x 50 mm label with a 2 mm gap, tear mode on,
		// origin 0,0, then the buffer cleared before drawing.
		LabelCommand tsc = new LabelCommand();
		tsc.addTear(EscCommand.ENABLE.ON);
		tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
		tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
		tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
		tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 设置开启或关闭查询打印机打印状态
		tsc.addReference(0, 0);// 设置原点坐标
		tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
		tsc.addCls();// 清除打印缓冲区
		// CODE128 barcode at (20,40), 100 dots high, with no human-readable line; the text lines
		// below carry the number instead.
		tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 100, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3,
				4, recallScan.getBarCode());
		// Urgent business names add "(紧)" at the upper right.
		if (recallScan.getBusinessName().contains("紧急"))
			tsc.addText(470, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
					LabelCommand.FONTMUL.MUL_2, "(紧)");
		tsc.addText(20, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
				LabelCommand.FONTMUL.MUL_2, "DTR_NO: " + recallScan.getBarCode());
		tsc.addText(20, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
				LabelCommand.FONTMUL.MUL_2, recallScan.getPartName());
		// A null AWB number is replaced with "" in recallScan itself, because string concatenation
		// would otherwise print "null".
		recallScan.setAwbNo(recallScan.getAwbNo() == null ? "" : recallScan.getAwbNo());
		tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
				LabelCommand.FONTMUL.MUL_1, "运单号:" + recallScan.getAwbNo() + "  零件号:" + recallScan.getPartNum());
		tsc.addText(20, 350, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
				LabelCommand.FONTMUL.MUL_1, "供应商:" + recallScan.getSupplierCode() + "/" + recallScan.getSupplierName());

		// One set of one copy, then a printer beep and a cash drawer pulse on F5. printTSC sends
		// the whole command list to the bound service.
		tsc.addPrint(1, 1); // 打印标签
		tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
		tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
		printService.printTSC(tsc);
	}

	// 带二维码
	void printLabelFT() {
		// Same page setup as printLabel, but a QR code on the left replaces the linear barcode,
		// and the text moves to x=230.
		LabelCommand tsc = new LabelCommand();
		tsc.addTear(EscCommand.ENABLE.ON);
		tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
		tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
		tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
		tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 设置开启或关闭查询打印机打印状态
		tsc.addReference(0, 0);// 设置原点坐标
		tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
		tsc.addCls();// 清除打印缓冲区

		// The QR text joins barcode, AWB number and part number with commas, e.g. "B1,A9,P5", at
		// error level L and cell size 7.
		tsc.addQRCode(20, 20, LabelCommand.EEC.LEVEL_L, 7, LabelCommand.ROTATION.ROTATION_0,
				recallScan.getBarCode() + "," + recallScan.getAwbNo() + "," + recallScan.getPartNum());
		// 绘制简体中文
		tsc.addText(230, 30, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
				LabelCommand.FONTMUL.MUL_2, recallScan.getBarCode());
		tsc.addText(230, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
				LabelCommand.FONTMUL.MUL_2, recallScan.getPartName());

		tsc.addText(230, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
				LabelCommand.FONTMUL.MUL_1, "零件号:" + recallScan.getPartNum());
		recallScan.setAwbNo(recallScan.getAwbNo() == null ? "" : recallScan.getAwbNo());
		tsc.addText(230, 250, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
				LabelCommand.FONTMUL.MUL_1, "运单号:" + recallScan.getAwbNo());

		// Marks the label "(紧急件)" for business names containing "紧急", otherwise "(一般件)".
		if (recallScan.getBusinessName().contains("紧急"))
			tsc.addText(200, 300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
					LabelCommand.FONTMUL.MUL_2, "(紧急件)");
		else
			tsc.addText(200, 300, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
					LabelCommand.FONTMUL.MUL_2, "(一般件)");

		tsc.addPrint(1, 1); // 打印标签
		tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
		tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
		printService.printTSC(tsc);
	}

	/**
	 * Counts characters in the range U+4E00 to U+9FA5, one per match. E.g. "零件A1" gives 2, and an
	 * empty string gives 0.
	 */
	public int countChinese(String str) {
		int count = 0;

		Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
		Matcher m = p.matcher(str);

		while (m.find())
			count++;

		return count;
	}

}
