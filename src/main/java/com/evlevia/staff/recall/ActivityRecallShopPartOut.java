/*
 * Scans part barcodes out against a chosen business and warehouse, posts each scan to the server,
 * and shows running counts and a short history of recent scans. onCreate builds the sound pool,
 * views and two spinners, then loadBusiness and loadHouse fill the spinner lists from the server.
 * Choosing a real business triggers loadData to fetch that business's counts for today. A barcode
 * entered by the Enter key or the enter button is copied into field_scanresult and sent by save,
 * with the uploading flag set while a request is in flight. Each network callback reports back by
 * sending a message code to myHandler, which plays sounds, updates views or shows dialogs; errMsg
 * carries error text from a callback to the dialog it triggers.
 */
package com.evlevia.staff.recall;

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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.recall.adapter.PartOutAdapter;
import com.evlevia.staff.recall.model.RecallScan;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the three buttons wired in initView; the TextToSpeech listener
 * interface is implemented, but its callback body is empty.
 */
public class ActivityRecallShopPartOut extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {

	private final static String DEBUG_TAG = "RecallScanOut";

	JsonUtil jsonUtil;
	/**
	 * Written by a network callback just before it sends an error code to myHandler, and read when
	 * the handler builds the dialog, so each dialog shows whatever text was written last.
	 */
	public String errMsg;

	@Override
	public void onInit(int status) {

	}

	/**
	 * Built in initSoundPool; the handler and the save callback play clips through it using the
	 * sample ids held in the voiceId fields.
	 */
	SoundPool soundPool;
	@SuppressWarnings("rawtypes")
	private Spinner spinner_bussiness, spinner_house;
	/**
	 * Backing list for adapter_house; after loadHouse runs, index 0 is always the placeholder
	 * entry with id -1, so spinner positions count that entry.
	 */
	private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
	private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

	private ArrayAdapter<SpinnerItem> adapter_house,adapter_bussiness;

	private PartOutAdapter orderAdapter;
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Backing list for orderAdapter, newest scan first; handler case 10 trims it so it holds at
	 * most three entries.
	 */
	private List<RecallScan> listOrder = new ArrayList<RecallScan>();
	Button btn_enter, btn_reset, btn_resetpcs;
	RadioGroup group_type;
	EditText field_barcode;
	TextView field_qtyscan, field_qtystock, field_scanresult;
	/**
	 * Sample ids returned by soundPool.load; each stays 0 until initSoundPool has run.
	 */
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdKuweicuowu = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
	int voiceIdshuliangchaole = 0;
	int voiceIdmeiyouzhaodao = 0;
	int voiceIdqingsaokuwei = 0;
	TextView field_currentpcs;
	/**
	 * Preferences key for the persisted pieces counter; initView and handler case 10 spell out the
	 * same literal, so a change to the key must be made in all three places.
	 */
	public final static String key_CurrentPcs = "Recall_scanOut_currentpcs";
	/**
	 * In-memory copy of the persisted counter; case 10 re-reads the stored value before
	 * incrementing, so this copy is never the source of truth.
	 */
	int tmpCurrentPcs = 0;
	/**
	 * Set true at the start of save and cleared by every save callback; the Enter-key path skips
	 * sending while it is true, but the enter button path does not check it.
	 */
	Boolean uploading = false;

	/**
	 * Latest parsed result from loadData or save, read by handler cases 3 and 10; whichever
	 * response arrives last overwrites it.
	 */
	RecallScan scanReturn;

	/**
	 * Allows up to 15 clips to play at once on the music stream and loads each clip at priority 1;
	 * SoundPool loads asynchronously, so a clip played before its load finishes may be silent.
	 */
	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		builder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();

		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
		voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
		voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
		// The completion listener does nothing, so no play call waits for loading to finish.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
									   int status) {
			}
		});

	}

	/**
	 * Created as a field on the main thread, so handleMessage runs on the main looper and can
	 * touch views and adapters that the network callbacks must not update directly. Codes -300 and
	 * -301 mirror the server's errCode strings; the 99x codes each show a dialog.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Shows a success dialog whose confirm button closes the dialog and finishes the
				// activity.
				case 1:
					new AlertDialog.Builder(ActivityRecallShopPartOut.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))

							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									ActivityRecallShopPartOut.this.finish();
								}
							}).create().show();

					break;

				// Duplicate and over-quantity results from save only play a clip; the counts,
				// history and scan result are left as they were.
				case -300:
					soundPool.play(voiceIdChongfusaomiao,
							1.0f, 1.0f, 1, 0, 1.0f);
					break;
				case -301:
					soundPool.play(voiceIdshuliangchaole,
							1.0f, 1.0f, 1, 0, 1.0f);
					break;

				// Sent by the reset button, so reloading the counts goes through the main thread.
				case 2:
					loadData();
					break;

				// Depends on loadData having stored scanReturn just before it sent this message.
				case 3:
					field_qtyscan.setText(String.valueOf(scanReturn.getQtyScan()));
					field_qtystock.setText(String.valueOf(scanReturn.getQtyStock()));
					break;

				case 4:
					messageBox("保存成功");
					break;


				// A successful save plays a clip, refreshes both counts, bumps the persisted
				// counter, prepends the scan to the history and clears the input fields.
				case 10:
					soundPool.play(voiceIdChenggong,
								1.0f, 1.0f, 1, 0, 1.0f);

					field_qtyscan.setText(String.valueOf(scanReturn
							.getQtyScan()));
					field_qtystock.setText(String.valueOf(scanReturn
							.getQtyStock()));

					// Reads the stored counter, adds one and writes it back; for example, a stored
					// 41 becomes 42, and 42 is both saved and shown.
					tmpCurrentPcs = (int) SPUtil.readInt(getApplicationContext(), "Recall_scanOut_currentpcs", 0);
					tmpCurrentPcs++;
					SPUtil.saveConfig(getApplicationContext(), "Recall_scanOut_currentpcs", tmpCurrentPcs, 1, true);
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

					listOrder.add(0, scanReturn);
					// Removes from the tail down to index 3, keeping indices 0 to 2; for example,
					// a list of size 4 after the add loses index 3 and ends at size 3.
					for (int i = listOrder.size() - 1; i > 2; i--) {
						listOrder.remove(i);
					}

					// Clears both fields so the next scan starts from empty text.
					field_barcode.setText("");
					field_scanresult.setText("");

					orderAdapter.notifyDataSetChanged();

					break;


				// loadHouse replaces list_house inside its callback, so the adapter is notified
				// here, on the main thread.
				case 15:
					adapter_house.notifyDataSetChanged();
					break;

				case 18:
					adapter_bussiness.notifyDataSetChanged();
					// With exactly one real business (the placeholder plus one row), it is
					// selected automatically; this fires onItemSelected, which saves the default
					// and calls loadData.
					if (list_bussiness.size() == 2) {
						spinner_bussiness.setSelection(1);
					}
					break;
				// Title and message both show errMsg.
				case 999:
					new AlertDialog.Builder(ActivityRecallShopPartOut.this)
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
				// Sent when a request is cancelled; the message is errMsg from the cancellation.
				case 991:
					new AlertDialog.Builder(ActivityRecallShopPartOut.this)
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
				// Sent from onError when the request itself fails; errMsg is prefixed with a label
				// set by the sending callback.
				case 992:
					new AlertDialog.Builder(ActivityRecallShopPartOut.this)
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
				// Sent when handling a response throws, for example while parsing the JSON; errMsg
				// holds the exception message.
				case 993:
					new AlertDialog.Builder(ActivityRecallShopPartOut.this)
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
				// Sent when the server reports failure with any errCode other than the codes
				// handled separately.
				case 994:
					new AlertDialog.Builder(ActivityRecallShopPartOut.this)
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
				case 990:
					new AlertDialog.Builder(ActivityRecallShopPartOut.this)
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
				// Sent when the server returns errCode "99999"; confirming opens the login screen
				// through PopupUtil.
				case 995:
					new AlertDialog.Builder(ActivityRecallShopPartOut.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityRecallShopPartOut.this);
								}
							}).create().show();
					break;
			}

		}

		;
	};

	/**
	 * Order matters: the sound pool must exist before the key listener can play a clip, and both
	 * spinners and adapters must exist before the loadBusiness and loadHouse callbacks send
	 * messages 18 and 15 to notify them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recall_activity_shoppart_out);

		jsonUtil = new JsonUtil();


		initSoundPool();
		initView();
		initListview();
		initViewSpinner();

		loadBusiness();
		loadHouse();

		// 获取焦点
		field_barcode.requestFocus();
	}

	public void initView() {
		TextView activity_title=(TextView)findViewById(R.id.activity_title);
		// Appends the current department name in parentheses to the title text from the layout.
		activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(getApplicationContext())+")");

		TextView btn_back=(TextView)findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);

		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);

		btn_enter = (Button) findViewById(R.id.btn_enter);
		btn_enter.setOnClickListener(this);

		group_type = (RadioGroup) findViewById(R.id.group_type);


		field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
		// Restores the pieces counter from preferences, so it survives restarts until btn_resetpcs
		// sets it to zero.
		tmpCurrentPcs = (int) SPUtil.readInt(getApplicationContext(), "Recall_scanOut_currentpcs", 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

		field_qtyscan = (TextView) findViewById(R.id.field_qtyscan);
		field_qtystock = (TextView) findViewById(R.id.field_qtystock);
		field_scanresult = (TextView) findViewById(R.id.field_scanresult);

		field_barcode = (EditText) findViewById(R.id.field_barcode);
		// 扫描的键盘回车事件
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Acts only on Enter key-down; an empty field returns false and leaves the key to
				// default handling, while a handled scan returns true to consume the key.
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					}

					// Removes newline characters from the entered text before it is shown and
					// sent.
					String tmpboxno = field_barcode.getText().toString()
							.replaceAll("\n", "");

					// 是否有配件信息
					boolean isPartName = false;

					if (!isPartName && !uploading) {
						soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);

						// save reads the barcode from field_scanresult rather than field_barcode,
						// so this must be set before save is called.
						field_scanresult.setText(tmpboxno);

						save();
					}
					// The input is cleared whether or not the scan was sent, so a scan entered
					// while uploading is true is dropped.
					field_barcode.setText("");

					return true;
				}
				return false;
			}
		});


	}

	/**
	 * Sets up the warehouse spinner and the scan history list; despite its name, the business
	 * spinner is set up separately in initViewSpinner.
	 */
	private void initListview() {

		spinner_house = (Spinner) findViewById(R.id.spinner_house);
		adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
		adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_house.setAdapter(adapter_house);
		spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Saves the position only for a real entry; because the placeholder sits at index
				// 0, the first real warehouse is stored as 1.
				if (null!=spinner_house.getSelectedItem() && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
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
				return false;
			}
		});
		spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

			}
		});
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// With Mode.DISABLED the list cannot be pulled, so the refresh callbacks below are not
		// triggered by gestures.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(ActivityRecallShopPartOut.this,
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
						String label = DateUtils.formatDateTime(ActivityRecallShopPartOut.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);


					}
				});

		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		// The adapter wraps listOrder itself, so case 10 changes that list and then calls
		// notifyDataSetChanged.
		orderAdapter = new PartOutAdapter(ActivityRecallShopPartOut.this, R.layout.recall_item_partout, listOrder);

		actualListView.setAdapter(orderAdapter);

		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {

					}
				});

	}

	private void initViewSpinner() {
		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Selecting the placeholder does nothing; any real business stores its position
				// and reloads the counts for that business.
				if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
					SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
					loadData();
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

	@Override
	protected void onStop() {
		super.onStop();

	}

	/**
	 * Requests the businesses for the current department and user, sending the token and app
	 * version as headers. On success it rebuilds list_bussiness as the placeholder plus one item
	 * per row, then sends 18. Errors are routed like this: errCode "99999" sends 995, any other
	 * failure sends 994, an exception sends 993, onError sends 992 and a cancel sends 991. A null
	 * or empty body returns without changing anything.
	 */
	public void loadBusiness() {

		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
				+ "business/getByPersonnelAndDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals(""))
						return;
					if (jsonUtil.jsonReturnSuccess(result)) {

						String data = jsonUtil.jsonReturnData(result);
						// The list is cleared and refilled inside the callback, and the adapter is
						// only told about the change later, when the handler processes 18.
						list_bussiness.clear();
						list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
						JSONArray arr = JSON.parseArray(data);
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								// Each SpinnerItem holds the row's ID, its BusinessName as the
								// label, and its BusinessID as the code that loadData and save
								// send.
								list_bussiness.add(new SpinnerItem(job
										.getInteger("ID"), job
										.getString("BusinessName"), job
										.getString("BusinessID")));

							}
						}

						myHandler.sendEmptyMessage(18);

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
	 * Follows the same request and error pattern as loadBusiness, but builds list_house from
	 * HouseName and HouseCode and then sends 15.
	 */
	public void loadHouse() {

		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
				+ "wh/house/GetListByDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals(""))
						return;
					if (jsonUtil.jsonReturnSuccess(result)) {

						String data = jsonUtil.jsonReturnData(result);
						list_house.clear();
						list_house.add(new SpinnerItem(-1, "请选择", ""));
						JSONArray arr = JSON.parseArray(data);
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								list_house.add(new SpinnerItem(job
										.getInteger("ID"), job
										.getString("HouseName"), job
										.getString("HouseCode")));

							}
						}

						myHandler.sendEmptyMessage(15);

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
	 * Fetches the scan and stock counts for the selected business's code and today's date in
	 * DateUtil.FORMAT_SHORT. If no real business is selected, the BusinessID parameter is omitted
	 * and the request still goes out.
	 */
	public void loadData() {

		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
				+ "recall/PartScanOutCount");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));

		if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
			pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
		}

		pdest.addQueryStringParameter("OutDate", DateUtil.getNow(DateUtil.FORMAT_SHORT));

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals(""))
						return;
					if (jsonUtil.jsonReturnSuccess(result)) {

						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);

						// Parses the data section into a RecallScan and stores it in the shared
						// field before sending 3, so the handler reads the new value.
						scanReturn = JSON.parseObject(data, RecallScan.class);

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
	 * Sends one barcode scan: the business code and house code when real items are selected, the
	 * text of field_scanresult, and a delete flag taken from the radio group.
	 */
	public void save() {

		uploading = true;

		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
				+ "recall/PartScanOut");

		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));

		if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("")
				&& !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
			pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
		}

		if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")&& !spinner_house.getSelectedItem().toString().equals("请选择")) {
			pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
		}

		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());



		// delete is "true" only when rdo_type_delete is checked; any other state, including no
		// checked button, sends "false".
		if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_delete) {
			pdest.addQueryStringParameter("delete", "true");
		} else {
			pdest.addQueryStringParameter("delete", "false");
		}

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// uploading is cleared as soon as any response arrives, before the body is
				// checked, so a null or empty body ends the scan with no sound or dialog.
				myHandler.sendEmptyMessage(13);
				uploading = false;
				if (result == null || result.equals("")) {
					return;
				}
				try {
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);

						// On success the parsed result replaces scanReturn, and case 10 then adds
						// it to the history and bumps the counter.
						scanReturn = JSON.parseObject(data, RecallScan.class);
						myHandler.sendEmptyMessage(10);

					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);

						// "99999" leads to login, and "-300" and "-301" are relayed as messages
						// with the same numbers that only play a clip. Any other code sets errMsg,
						// plays voiceIdsaomiaoshibai at once from this callback, and sends 994.
						// errMsg is not updated for the three special codes.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else if ("-300".equals(errCode)) {
							myHandler.sendEmptyMessage(-300);
						} else if ("-301".equals(errCode)) {
							myHandler.sendEmptyMessage(-301);
						} else {
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdsaomiaoshibai,
									1.0f, 1.0f, 1, 0, 1.0f);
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
				// Network failures clear uploading here as well as in onFinished, so the next scan
				// is not blocked.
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

			// Runs after every outcome and clears uploading again, so the flag cannot stay set
			// after a request ends.
			@Override
			public void onFinished() {
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

		});

	}

	/**
	 * Shows a short toast through the application context; handler case 4 uses it.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		switch (v.getId()) {

			// Clears both fields and reloads the counts through handler case 2 instead of calling
			// loadData directly.
			case R.id.btn_reset:
				field_barcode.setText("");
				field_scanresult.setText("");
				myHandler.sendEmptyMessage(2);
				break;

			case R.id.btn_enter:
				// Does the same as the Enter-key path: it copies the barcode into
				// field_scanresult, clears the input, beeps and saves. It does nothing for an
				// empty field and does not check uploading.
				if (!field_barcode.getText().toString().equals("")) {
					field_scanresult.setText(field_barcode.getText().toString());
					field_barcode.setText("");
					soundPool.play(voiceIdBeep, 1.0f,
							1.0f, 1, 0, 1.0f);
					save();
				}
				break;

			case R.id.btn_resetpcs:
				// Writes 0 to the stored counter and the display but leaves tmpCurrentPcs
				// unchanged; case 10 re-reads the stored value, so the next successful scan shows
				// 1.
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
				field_currentpcs.setText("0");
				break;

			default:
				break;
		}

	}

}
