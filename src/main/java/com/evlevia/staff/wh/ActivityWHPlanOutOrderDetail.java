/*
 * Android screen that shows one planned outbound order: its header fields, its detail lines in a
 * list, and piece totals summed from those lines. The order number arrives in the launching
 * Intent; onCreate posts message 2 to fetch the order and separately requests container code
 * rules, and both HTTP callbacks report back only by storing errMsg and posting a code to
 * myHandler, which does all dialogs, sounds and redraws. The order header lives in order and the
 * lines in listOrder, which is the same list object the adapter draws from. A running scan-piece
 * count is kept in SharedPreferences under key_CurrentPcs, so it outlives this screen.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.PlanOutOrderDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.PlanOutOrder;
import com.evlevia.staff.wh.model.PlanOutOrderDetail;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Listens for clicks on the refresh and reset-count buttons and implements the text-to-speech init
 * callback with an empty body.
 */
public class ActivityWHPlanOutOrderDetail extends AppCompatActivity implements
		View.OnClickListener, TextToSpeech.OnInitListener  {

	private static final String DEBUG_TAG = "WHPlanOutOrderDetail";
	/**
	 * Preference key of the persisted piece counter; showData and message 10 read it, message 10
	 * increments it, and the reset button writes 0 to it.
	 */
	public static final String key_CurrentPcs = "WHPlanOutOrder_scan_currentpcs";

	/**
	 * Last error text; each HTTP callback sets it before posting the message code whose dialog
	 * shows it, so it must be assigned first.
	 */
	public String errMsg;
	TextView field_currentpcs;
	TextView field_status;
	TextView field_planorderno;
	TextView field_takeno;
	TextView field_customername;
	TextView field_departtime;
	TextView field_taketime;
	TextView field_frequentno;
	TextView field_route;
	TextView field_suppliercode;
	TextView field_suppliername;
	TextView field_total_piece;
	TextView field_total_piece_prepare;
	TextView field_total_piece_scan;

	TextView field_barcode;
	TextView field_scanresult;

	JsonUtil jsonUtil;
	private PlanOutOrderDetailAdapter orderAdapter;
	/**
	 * Handed to the adapter in initListview, so it must only be changed in place with clear and
	 * addAll; assigning a new list would leave the adapter drawing the old one.
	 */
	private List<PlanOutOrderDetail> listOrder = new ArrayList<>();

	PlanOutOrderDetail scanInReturn;

	private PullToRefreshListView mPullRefreshListView;
	// 声音
	SoundPool soundPool;
	/**
	 * Sample ids from soundPool.load, filled in initSoundPool; they stay 0 until that runs, and
	 * the handler plays some of them for scan results.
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

	// 订单数量
	int totalPiece = 0;
	/**
	 * Recomputed from scratch on every showData call, so they always match the current listOrder.
	 */
	int totalPiecePrepare = 0;
	int totalPieceScan = 0;

	PlanOutOrder order = new PlanOutOrder();
	int tmpCurrentPcs = 0;
	Boolean uploading = false;

	/**
	 * Container code rules from the server, replaced as a whole each time loadPartNameRules
	 * succeeds.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<>();

	/**
	 * Created on the UI thread as an instance field, so this Handler runs on the main looper and
	 * every message posted here may touch views; message codes are the only link between the
	 * network callbacks and the UI.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Save succeeded: on confirm the dialog also closes this screen.
				case 1:
					new AlertDialog.Builder(
							ActivityWHPlanOutOrderDetail.this)
							.setIcon(
									getResources()
											.getDrawable(
													R.drawable.login_error_icon))
							.setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									finish();
								}
							}).create().show();
					break;
				case 2:
					// Code 2 starts a fresh server fetch; onCreate and the refresh button both use
					// it.
					loadData();
					break;
				case 3:
					showData();
					break;
				case 4:
					messageBox("保存成功");
					break;
				case 10:
					// Reads, increments and stores the counter, then redraws; for example a stored
					// 4 becomes 5, is saved and shown as "5".
					tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
					tmpCurrentPcs++;

					SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
					showData();
					orderAdapter.notifyDataSetChanged();

					break;
				// Negative codes only play a voice prompt and change no state.
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);

					break;
				case -301:
					soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);

					break;

				// Generic error dialog that uses errMsg as both title and message.
				case 999:
					new AlertDialog.Builder(
							ActivityWHPlanOutOrderDetail.this)
							.setIcon(
									getResources()
											.getDrawable(
													R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton(
									"确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;

				// Codes 990 to 994 show the same dialog with a different title, so the number in
				// the title tells which step failed: 994 server said failure, 993 exception while
				// parsing, 992 network error, 991 request cancelled.
				case 990:
					new AlertDialog.Builder(ActivityWHPlanOutOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 991:
					new AlertDialog.Builder(
							ActivityWHPlanOutOrderDetail.this)
							.setIcon(
									getResources()
											.getDrawable(
													R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton(
									"确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				case 992:
					new AlertDialog.Builder(
							ActivityWHPlanOutOrderDetail.this)
							.setIcon(
									getResources()
											.getDrawable(
													R.drawable.login_error_icon))
							.setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton(
									"确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				case 993:
					new AlertDialog.Builder(
							ActivityWHPlanOutOrderDetail.this)
							.setIcon(
									getResources()
											.getDrawable(
													R.drawable.login_error_icon))
							.setTitle("获取数据失败993")
							.setMessage(errMsg)
							.setNegativeButton(
									"确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				case 994:
					new AlertDialog.Builder(
							ActivityWHPlanOutOrderDetail.this)
							.setIcon(
									getResources()
											.getDrawable(
													R.drawable.login_error_icon))
							.setTitle("获取数据失败994")
							.setMessage(errMsg)
							.setNegativeButton(
									"确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				// Server error code "99999" maps here; confirming the dialog sends the user to the
				// login screen.
				case 995:
					new AlertDialog.Builder(
							ActivityWHPlanOutOrderDetail.this)
							.setIcon(
									getResources()
											.getDrawable(
													R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton(
									"确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											PopupUtil.jumpLoginActivity(ActivityWHPlanOutOrderDetail.this);
										}
									}).create().show();
					break;
				default:
					break;
			}
		}

	};

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wh_activity_plan_outorder_detail);

		// Only the order number is set at this point; every other header field stays at its
		// default until loadData replaces order.
		order.setPlanOrderNo(getIntent().getStringExtra("OrderNo"));

		jsonUtil = new JsonUtil();
		initSoundPool();
		initView();

		// 加载数据
		myHandler.sendEmptyMessage(2);
		// Runs alongside the order fetch; whichever reply arrives first triggers showData, so
		// showData must cope with a still-empty order and list.
		loadPartNameRules();
	}

	public void initSoundPool() {
		// 初始化声音
		SoundPool.Builder builder = new SoundPool.Builder();
		// 传入音频数量
		builder.setMaxStreams(15);
		// AudioAttributes是一个封装音频各种属性的方法
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		// 设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		// 加载一个AudioAttributes
		builder.setAudioAttributes(attrBuilder.build());
		// Pool allows up to 15 streams at once on the music stream type.
		soundPool = builder.build();

		// load is asynchronous, so a play call made before loading completes may stay silent; the
		// completion listener below does nothing.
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

		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

	// 初始化 View
	public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
		field_status = (TextView) findViewById(R.id.field_status);
		field_planorderno = (TextView) findViewById(R.id.field_planorderno);
		field_takeno = (TextView) findViewById(R.id.field_takeno);
		field_customername = (TextView) findViewById(R.id.field_customername);
		field_departtime = (TextView) findViewById(R.id.field_departtime);
		field_taketime = (TextView) findViewById(R.id.field_taketime);
		field_frequentno = (TextView) findViewById(R.id.field_frequentno);
		field_route = (TextView) findViewById(R.id.field_route);
		field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
		field_suppliername = (TextView) findViewById(R.id.field_suppliername);
		field_total_piece = (TextView) findViewById(R.id.field_total_piece);
		field_total_piece_prepare = (TextView) findViewById(R.id.field_total_piece_prepare);
		field_total_piece_scan = (TextView) findViewById(R.id.field_total_piece_scan);

		initListview();
	}

	// 初始化 Listview
	private void initListview() {
		// Pull gestures are disabled, so the list only changes through loadData.
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// 禁用下拉刷新
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityWHPlanOutOrderDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityWHPlanOutOrderDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});

		ListView actualListView = mPullRefreshListView.getRefreshableView();

		registerForContextMenu(actualListView);

		// Adapter and activity share listOrder; notifyDataSetChanged after each change redraws the
		// rows.
		orderAdapter = new PlanOutOrderDetailAdapter(this, R.layout.wh_item_plan_outorder_detail, listOrder);
		actualListView.setAdapter(orderAdapter);

		// 设置item事件监听
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The product code is read from the tapped row's own view, not from listOrder, and
				// passed to the stock screen with request code 1.
				TextView tmp_field = (TextView) view.findViewById(R.id.field_productcode);
				Intent intent = new Intent();
				intent.setClass(ActivityWHPlanOutOrderDetail.this, ActivityWHStockProduct.class);
				intent.putExtra("ProductCode", tmp_field.getText().toString());
				startActivityForResult(intent, 1);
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

	// 显示数据
	public void showData() {
		// Maps the numeric status to a label; status 3 and any unlisted value fall to the default
		// and show the same text as 0.
		switch (order.getStatus()) {
			case 0: {
				field_status.setText("未出货");
				break;
			}
			case 1: {
				field_status.setText("出货中");
				break;
			}
			case 2: {
				field_status.setText("已出货");
				break;
			}
			case 4: {
				field_status.setText("强制终止");
				break;
			}
			default: {
				field_status.setText("未出货");
				break;
			}
		}
		field_planorderno.setText(order.getPlanOrderNo());
		field_takeno.setText(order.getTakeNo());
		field_customername.setText(order.getCustomerName());
		field_departtime.setText(DateUtil.format(order.getDepartTime()));
		field_taketime.setText(DateUtil.format(order.getTakeTime()));
		field_frequentno.setText(order.getFrequentNo());
		field_route.setText(order.getRoute());
		field_suppliercode.setText(order.getSupplierCode());
		field_suppliername.setText(order.getSupplierName());

		field_total_piece_prepare = (TextView) findViewById(R.id.field_total_piece_prepare);
		field_total_piece_scan = (TextView) findViewById(R.id.field_total_piece_scan);
		orderAdapter.notifyDataSetChanged();

		// The counter is re-read from preferences here so the value shown matches what message 10
		// or the reset button last stored.
		tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

		// 统计明细的数量
		totalPiece = 0;
		totalPiecePrepare = 0;
		totalPieceScan = 0;

		// Sums each line's three counts; for lines with piece 3 and 5 the total piece shows 8.
		for (int i = 0; i < listOrder.size(); i++) {
			totalPiece += listOrder.get(i).getPiece();
			totalPiecePrepare += listOrder.get(i).getPiecePrepare();
			totalPieceScan += listOrder.get(i).getPieceScan();
		}

		field_total_piece.setText(String.valueOf(totalPiece));
		field_total_piece_prepare.setText(String.valueOf(totalPiecePrepare));
		field_total_piece_scan.setText(String.valueOf(totalPieceScan));
	}

	public void loadPartNameRules() {
		// Server base address comes from saved settings, and the token header identifies the
		// logged-in user for this request.
		String url = SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules";

		RequestParams pdest = new RequestParams(url);
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().get(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty reply returns silently: no message is posted, so nothing on
					// screen changes.
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {

						//获取数据
						partCodeRules.clear();

						// Rules are cleared only after a successful reply, so a failed request
						// keeps the previous rules.
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
						if (tmpList != null) {
							partCodeRules.addAll(tmpList);
						}

						// Posts 3 so the screen is redrawn on the UI thread after the rules load.
						myHandler.sendEmptyMessage(3);

					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Session expiry is told apart by the error code string and gets the login
						// dialog; any other failure gets dialog 994.
						if ("99999".equals(errCode)) {
							// 登陆超时
							myHandler.sendEmptyMessage(995);
						} else {
							// 获取数据失败
							myHandler.sendEmptyMessage(994);
						}
						return;
					}
				} catch (Exception esx) {
					// Any exception while parsing the reply, including a bad JSON body, ends up as
					// dialog 993.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Method name is prefixed so the 992 dialog shows which request failed.
				errMsg = "loadPartNameRules:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	public void loadData() {
		String url = SPUtil.getServer(getApplicationContext()) + "wh/planoutorder/getByOrderNo";

		RequestParams pdest = new RequestParams(url);
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// Order number from the Intent is sent as a query parameter; if the extra was missing it
		// is null.
		pdest.addQueryStringParameter("OrderNo", order.getPlanOrderNo());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().get(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					// Empty reply leaves the previous order and lines untouched.
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {

						//获取数据
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						PlanOutOrder tmpOrder = JSON.parseObject(data, PlanOutOrder.class);

						// The list is cleared before the null check, so a reply whose data parses
						// to null empties the lines but keeps the old header in order.
						listOrder.clear();
						if (tmpOrder != null) {
							// Header and lines are replaced together; if getDetails returns null,
							// addAll throws and the catch reports it as 993 after the list has
							// already been cleared.
							order = tmpOrder;
							listOrder.addAll(order.getDetails());
						}
						// 显示数据
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode)) {
							// 登陆超时
							myHandler.sendEmptyMessage(995);
						} else {
							// 获取数据失败
							myHandler.sendEmptyMessage(994);
						}
						return;
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Same error path as loadPartNameRules, but tagged with this method's name.
				errMsg = "loadData：" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Refresh re-fetches through message 2; reset writes 0 to the persisted counter and shows
		// it without reloading the order.
		switch (v.getId()) {
			case R.id.btn_reflesh:
				// 加载数据
				myHandler.sendEmptyMessage(2);
				break;
			case R.id.btn_resetpcs:
				// Only the stored counter and its label are reset; the line counts and totals are
				// left as they are.
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
				field_currentpcs.setText("0");
				break;
		}
	}
}
