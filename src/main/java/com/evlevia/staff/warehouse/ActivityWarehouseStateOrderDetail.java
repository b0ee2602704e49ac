/*
 * Runs the scanning screen for one stock-count order. It loads the order and its product lines,
 * and the rules that tell location codes apart from product codes. It then takes handheld scanner
 * input through Enter key events on three text fields. Scans that match a location rule fill the
 * source or target location field. Any other scan is shown as the current product and sent to the
 * server by save(), either from the save button or automatically. The request callbacks do not
 * touch views; they store results in fields such as order, listOrder, scanReturn, partCodeRules
 * and errMsg, then post a numbered message to myHandler, which redraws the screen, plays sounds
 * and shows dialogs.
 */
package com.evlevia.staff.warehouse;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.StateOrderProductAdapter;
import com.evlevia.staff.warehouse.model.StateOrder;
import com.evlevia.staff.warehouse.model.StateOrderProduct;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//实盘盘点明细（大盘)
public class ActivityWarehouseStateOrderDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
	private static final String DEBUG_TAG = "CheckOrderDetail";
	private PullToRefreshListView mPullRefreshListView;
	private StateOrderProductAdapter orderAdapter;

	/**
	 * Product lines of the order. The adapter is built on this same list instance, so any change
	 * must be followed by notifyDataSetChanged on the adapter.
	 */
	private List<StateOrderProduct> listOrder = new ArrayList<StateOrderProduct>();

	/**
	 * Callbacks and checks set this before posting an error code, because the handler reads it
	 * when it builds the dialog.
	 */
	public String errMsg;

	JsonUtil jsonUtil;

	boolean mIsSupport;

	/**
	 * Product line returned by the last successful save; message 10 merges it into listOrder.
	 */
	StateOrderProduct scanReturn;

	// 顶部数据显示 比如 总件数、状态等
	TextView field_currentpcs;
	TextView field_orderno;
	TextView field_cordertypename;
	TextView field_status;

	TextView field_total_qty;
	TextView field_total_qtyscan;

	TextView field_goodscode;
	TextView field_qty_current;
	TextView field_productname;
	TextView field_packinfo;
	AmountView field_qty;
	CheckBox chk_autosave;
	CheckBox chk_delete;

	TextView field_containercode;
	TextView field_containercode_to;
	TextView field_barcode;
	TextView field_scanresult;

	// 音频提示
	SoundPool soundPool;
	/**
	 * Sample ids returned by SoundPool.load in initSoundPool; they stay zero until that method has
	 * run.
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
	int voiceIdShibai = 0;

	/**
	 * Recomputed from listOrder in showData and in message 10; they are never adjusted by small
	 * steps.
	 */
	int totalQty = 0;
	int totalQtyScan = 0;

	/**
	 * Holds only OrderNo and HouseCode from the intent until loadData or finishOrder replaces the
	 * whole object with the server's copy.
	 */
	StateOrder order = new StateOrder();

	/**
	 * Per-device scan counter. It is read from and written back through SPUtil under
	 * key_CurrentPcs, so it outlives this activity.
	 */
	int tmpCurrentPcs = 0;
	public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";

	/**
	 * True while a save request is in flight. The barcode listener throws away scans while it is
	 * set.
	 */
	Boolean uploading = false;

	/**
	 * A scan counts as a location code when it starts with a rule's prefix and its length equals
	 * that rule's code length.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

	// handle处理发送过来的消息
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Codes: -300 plays a sound; 1 shows a dialog that closes the activity; 2 reloads; 3
			// redraws; 4 shows a toast; 10 applies a scan result; 99x show errMsg in a dialog; 995
			// leads to the login screen. Any other code returns without action.
			switch (msg.what) {
			case -300:
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
				break;
			case 1:
				new AlertDialog.Builder(ActivityWarehouseStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								finish();
							}
						}).create().show();

				break;

			case 2:
				loadData();
				break;
			case 3:
				showData();
				break;
			case 4:
				messageBox("保存成功");
				break;
			case 10:
				// Picks the sound by comparing quantities. For example, qty 5 with qtyScan 6 plays
				// voiceIdshuliangchaole, while qtyScan 5 plays voiceIdChenggong.
				if (scanReturn.getQtyScan() > scanReturn.getQty()) {
					soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1f);
				} else {
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
				}
				// Rebuilds the totals in the same pass that merges the result. Lines with the same
				// product code take the server's qtyScan as a replacement, not an addition, and
				// every matching line is updated.
				totalQtyScan = 0;
				totalQty = 0;
				boolean finded = false;
				for (int i = 0; i < listOrder.size(); i++) {
					if (listOrder.get(i).getProductCode().equals(scanReturn.getProductCode())) {
						finded = true;
						listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
					}
					totalQtyScan += listOrder.get(i).getQtyScan();
					totalQty += listOrder.get(i).getQty();
				}
				// A product the order did not list is put at the top. The loop above never saw it,
				// so its quantities are added to the totals here.
				if (!finded) {
					listOrder.add(0, scanReturn);
					totalQtyScan += scanReturn.getQtyScan();
					totalQty += scanReturn.getQty();
				}
				field_total_qty.setText(String.valueOf(totalQty));
				field_total_qtyscan.setText(String.valueOf(totalQtyScan));
				// 检查当前数量
				tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
				tmpCurrentPcs = tmpCurrentPcs + 1;
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
				field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

				// 已扫完的行移到列表末尾
				int itotal = listOrder.size();
				for (int i = itotal; i > 0; i--) {
					if (listOrder.get(i - 1).getQty() == listOrder.get(i - 1).getQtyScan()) {
						listOrder.add(listOrder.get(i - 1));
						listOrder.remove(i - 1);
					}
				}
				// Resets the form after each save: the delete flag and auto-save are unchecked,
				// the amount goes back to 1, and the source location is cleared. The target
				// location is kept, so the next location scan refills the source field.
				chk_delete.setChecked(false);
				orderAdapter.notifyDataSetChanged();
				field_containercode.setText("");
				field_scanresult.setText("");
				field_goodscode.setText("");
				field_productname.setText("");
				field_qty_current.setText("");
				field_packinfo.setText("");
				chk_autosave.setChecked(false);
				field_qty.setAmount(1);
				break;

			case 990:
				new AlertDialog.Builder(ActivityWarehouseStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();

				break;
			case 991:
				new AlertDialog.Builder(ActivityWarehouseStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 992:
				new AlertDialog.Builder(ActivityWarehouseStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			// Uses errMsg as both title and message. The barcode listener uses this code for its
			// location prompt.
			case 999:
				new AlertDialog.Builder(ActivityWarehouseStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 993:
				new AlertDialog.Builder(ActivityWarehouseStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityWarehouseStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 995:
				// Posted when the server returns error code 99999; confirming opens the login
				// screen.
				new AlertDialog.Builder(ActivityWarehouseStateOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								PopupUtil.jumpLoginActivity(ActivityWarehouseStateOrderDetail.this);
							}
						}).create().show();
				break;
			default:
				return;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.w_activity_stateorder_detail);

		// HouseCode must be set here, because loadPartNameRules sends it as a query parameter.
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		order.setHouseCode(getIntent().getStringExtra("HouseCode"));

		jsonUtil = new JsonUtil();

		initSoundPool();

		// initView must run before messages 2 and 3 are handled, because the handler writes to the
		// views it looks up. loadData is posted rather than called, so it runs only after onCreate
		// returns.
		initView();
		// 加载数据
		myHandler.sendEmptyMessage(2);
		// 加载名称规则
		loadPartNameRules();

		field_barcode.requestFocus();
	}

	/**
	 * Builds a pool of up to 15 concurrent streams on the music stream and loads each sample.
	 * Loading is asynchronous, so a play issued before a sample finishes loading may make no
	 * sound; the load listener does nothing.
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
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
		voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
		voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
		voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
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
		// Only logs the call.
		Log.i(DEBUG_TAG, "calling onInit");
	}

	public void initView() {
		// 返回
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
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
		field_cordertypename = (TextView) findViewById(R.id.field_cordertypename);
		field_status = (TextView) findViewById(R.id.field_status);

		field_containercode_to = (TextView) findViewById(R.id.field_containercode_to);
		// Enter on the target location strips newlines, then moves focus to the source location if
		// it is empty, or else to the barcode field. The source field's listener mirrors this, so
		// the two locations can be scanned in either order before the product.
		field_containercode_to.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// Returning false for an empty field lets the key fall through to default
					// handling.
					if ("".equals(field_containercode_to.getText().toString()))
						return false;
					String tmpboxno = field_containercode_to.getText().toString().replaceAll("\n", "");
					field_containercode_to.setText(tmpboxno);
					if (field_containercode.getText().toString().equalsIgnoreCase("")) {
						field_containercode.requestFocus();
					} else {
						field_barcode.requestFocus();
					}
					return true;
				}
				return false;
			}
		});

		field_containercode = (TextView) findViewById(R.id.field_containercode);
		field_containercode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					if ("".equals(field_containercode.getText().toString()))
						return false;
					String tmpboxno = field_containercode.getText().toString().replaceAll("\n", "");
					field_containercode.setText(tmpboxno);
					if (field_containercode_to.getText().toString().equalsIgnoreCase("")) {
						field_containercode_to.requestFocus();
					} else {
						field_barcode.requestFocus();
					}
					return true;
				}
				return false;
			}
		});

		field_total_qty = (TextView) findViewById(R.id.field_total_qty);
		field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);

		field_goodscode = (TextView) findViewById(R.id.field_goodscode);
		field_qty_current = (TextView) findViewById(R.id.field_qty_current);
		field_productname = (TextView) findViewById(R.id.field_productname);
		field_packinfo = (TextView) findViewById(R.id.field_packinfo);
		field_qty = (AmountView) findViewById(R.id.field_qty);

		chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
		chk_delete = (CheckBox) findViewById(R.id.chk_delete);

		field_scanresult = (TextView) findViewById(R.id.field_scanresult);

		field_barcode = (TextView) findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

					if ("".equals(field_barcode.getText().toString()))
						return false;
					// 关掉那个多余的\n
					String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
					// Keeps only the text before the first ';'. For example, "ABC;12" becomes
					// "ABC".
					String[] tmpboxnos = tmpboxno.split(";", -1);
					tmpboxno = tmpboxnos[0];

					boolean IsPartName = false;
					// Every rule is checked. For example, with prefix "A" and length 6, "A01002"
					// matches and "A0100" does not. On a match the code fills the target location
					// if that is empty, and otherwise replaces the source location.
					for (ContainerCodeRule tmpRule : partCodeRules) {
						if (!tmpboxno.startsWith(tmpRule.getPrefix()))
							continue;
						if (tmpboxno.length() != tmpRule.getCodeLen())
							continue;
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
						IsPartName = true;
						if (field_containercode_to.getText().toString().equalsIgnoreCase("")) {
							field_containercode_to.setText(tmpboxno);
							field_barcode.setText("");
						} else {
							field_containercode.setText(tmpboxno);
							field_barcode.setText("");
						}
					}
					// Location scans and any scan made while a save is pending stop here. A
					// product scan during an upload is dropped, not queued.
					if (IsPartName || uploading) {
						field_barcode.setText("");
						return true;
					}

					// Both locations are required before a product scan is accepted; otherwise the
					// prompt sound and dialog 999 are shown.
					if (field_containercode.getText().toString().equals("") || field_containercode_to.getText().toString().equals("")) {
						errMsg = "请先扫描库位";
						soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1f);
						myHandler.sendEmptyMessage(999);
						field_barcode.setText("");
					} else {
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
						field_scanresult.setText(tmpboxno);
						// Finds the first line whose goods code matches, ignoring case, and shows
						// it. If no line matches, the panel is left as it was, but the scan stays
						// in field_scanresult, which save() sends as the barcode.
						for (int i = 0; i < listOrder.size(); i++) {
							if (!listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno))
								continue;
							field_goodscode.setText(listOrder.get(i).getGoodsCode());
							field_qty_current.setText(String.valueOf(listOrder.get(i).getQtyScan()) + "/" + String.valueOf(listOrder.get(i).getQty()));
							field_productname.setText(listOrder.get(i).getProductName());
							field_packinfo.setText(String.valueOf(listOrder.get(i).getQtyInUint()) + "/" + listOrder.get(i).getUnit() + "/" + listOrder.get(i).getBoxType());
							break;
						}
						// 自动保存
						if (chk_autosave.isChecked()) {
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

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// DISABLED mode turns off pull gestures, so the refresh listeners below only format date
		// labels.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityWarehouseStateOrderDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(ActivityWarehouseStateOrderDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});

		ListView actualListView = mPullRefreshListView.getRefreshableView();

		registerForContextMenu(actualListView);
		// The adapter shares listOrder, which is why the handler only calls notifyDataSetChanged
		// after changing it.
		orderAdapter = new StateOrderProductAdapter(this, R.layout.w_item_stateorder_product, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
	}

	/**
	 * Redraws the header and totals from order and listOrder. Status 2 is shown as finished and
	 * any other value as in progress. Example: lines at 1/3 and 2/2 give a total of 5 and a
	 * scanned total of 3.
	 */
	public void showData() {
		if (order.getStatus() == 2) {
			field_status.setText("已完成");
		} else {
			field_status.setText("处理中");
		}

		field_orderno.setText(order.getOrderNo());
		field_cordertypename.setText(order.getCOrderTypeName() + "(" + order.getCOrderType() + ")");

		orderAdapter.notifyDataSetChanged();
		tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
		// 算总数
		totalQtyScan = 0;
		totalQty = 0;
		for (int i = 0; i < listOrder.size(); i++) {
			totalQtyScan += listOrder.get(i).getQtyScan();
			totalQty += listOrder.get(i).getQty();
		}
		field_total_qty.setText(String.valueOf(totalQty));
		field_total_qtyscan.setText(String.valueOf(totalQtyScan));
	}

	/**
	 * Asks for the location-code rules of the order's house, limited to the listed container
	 * types. Until the reply arrives partCodeRules is empty, so every scan is treated as a product
	 * code. An empty reply is ignored. A server error with code 99999 posts 995 and other server
	 * errors post 994; parse exceptions post 993, transport errors 992 and cancellation 991.
	 */
	public void loadPartNameRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
		pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");

		pdest.setMultipart(false);
		pdest.setConnectTimeout(1 * 60 * 1000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result) == true) {
						// Clears the rules only on a successful reply, so a failed reload keeps
						// the previous rules.
						partCodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
						if (tmpList != null) {
							partCodeRules.addAll(tmpList);
						}
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if (("99999".equals(errCode))) {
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

	/**
	 * Fetches the order by number. On success it replaces order and refills listOrder from the
	 * order's products, then posts 3 to redraw. Errors are routed as in loadPartNameRules.
	 */
	public void loadData() {
		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/stateorder/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", order.getOrderNo());

		pdest.setMultipart(false);
		pdest.setConnectTimeout(1 * 60 * 1000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result) == true) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);

						StateOrder tmpOrder = JSON.parseObject(data, StateOrder.class);

						// The list is cleared before the null check, so a null order empties the
						// list but keeps the old order object. If getProducts returns null, addAll
						// throws and the catch posts 993.
						listOrder.clear();
						if (tmpOrder != null) {
							order = tmpOrder;
							listOrder.addAll(order.getProducts());
						}

						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if (("99999".equals(errCode))) {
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
	 * Both location fields must be filled before the request is built; otherwise it posts 991 with
	 * errMsg and plays the failure sound. The order number is taken from the header text that
	 * showData sets, and the barcode from the last accepted scan.
	 */
	public void save() {
		if (field_containercode_to.getText().toString().equalsIgnoreCase("")) {
			errMsg = "目标库位不能为空！";
			myHandler.sendEmptyMessage(991);
			soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1f);
			return;
		}
		if (field_containercode.getText().toString().equalsIgnoreCase("")) {
			errMsg = "目标库位不能为空！";
			myHandler.sendEmptyMessage(991);
			soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1f);
			return;
		}

		// Set before the request so the barcode listener drops scans until a callback clears the
		// flag.
		uploading = true;
		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/stateorder/Scan");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
		pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
		pdest.addQueryStringParameter("ContainerCodeTo", field_containercode_to.getText().toString());
		pdest.addQueryStringParameter("QtyScan", String.valueOf(field_qty.getAmount()));
		// The delete checkbox is sent as 1 or 0; message 10 unchecks it after each successful
		// save.
		if (chk_delete.isChecked()) {
			pdest.addQueryStringParameter("deleteflag", "1");
		} else {
			pdest.addQueryStringParameter("deleteflag", "0");
		}

		pdest.setMultipart(false);
		pdest.setConnectTimeout(1 * 60 * 1000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				uploading = false;
				if (result == null || result.equals("")) {
					return;
				}
				try {
					if (jsonUtil.jsonReturnSuccess(result) == true) {
						String data = jsonUtil.jsonReturnData(result);

						Log.d("data", "data=" + data);
						// The server returns the updated product line, which message 10 merges
						// into the list and the totals.
						scanReturn = JSON.parseObject(data, StateOrderProduct.class);
						myHandler.sendEmptyMessage(10);
					} else {
						// Code 99999 leads to login and -300 only plays a sound. Any other code
						// plays the failure sound and shows the server's message in dialog 994.
						final String errCode = jsonUtil.jsonReturnErrCode(result);
						if (("99999".equals(errCode))) {
							myHandler.sendEmptyMessage(995);
						} else if (("-300".equals(errCode))) {
							myHandler.sendEmptyMessage(-300);
						} else {
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1f);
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

			@Override
			public void onFinished() {
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}

	/**
	 * Asks the server to close the order. A successful reply carries the refreshed order, which
	 * replaces order and listOrder the same way loadData does, then posts 3 and plays the success
	 * sound.
	 */
	public void finishOrder() {
		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/stateorder/Finish");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());

		pdest.setMultipart(false);
		pdest.setConnectTimeout(1 * 60 * 1000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				if (result == null || result.equals("")) {
					return;
				}
				try {
					if (jsonUtil.jsonReturnSuccess(result) == true) {
						String data = jsonUtil.jsonReturnData(result);

						Log.d("data", "data=" + data);
						StateOrder tmpOrder = JSON.parseObject(data, StateOrder.class);

						// Cleared before the null check, as in loadData.
						listOrder.clear();
						if (tmpOrder != null) {
							order = tmpOrder;
							listOrder.addAll(order.getProducts());
						}
						myHandler.sendEmptyMessage(3);
						soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
					} else {
						final String errCode = jsonUtil.jsonReturnErrCode(result);
						if (("99999".equals(errCode))) {
							myHandler.sendEmptyMessage(995);
						} else if (("-300".equals(errCode))) {
							myHandler.sendEmptyMessage(-300);
						} else {
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1f);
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
				errMsg = "finishOrder：" + ex.getMessage();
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

				myHandler.sendEmptyMessage(13);
			}
		});
	}

	private void messageBox(String err) {
		// Shows a short toast built on the application context.
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id: save sends the current scan, and finish asks for confirmation
		// before it calls finishOrder.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_save:
			save();
			break;
		case R.id.btn_resetpcs:
			// Sets the stored counter and the shown counter to zero together, so the next
			// successful save shows 1.
			SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
			field_currentpcs.setText("0");
			break;
		case R.id.btn_finish:
			// 是否结束盘点
			new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("结束盘点").setMessage("结束后，将不能继续盘点,确定结束么")
					.setPositiveButton("是", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// finishOrder runs only when the user answers yes.
							finishOrder();
							dialog.dismiss();
						}
					}).setNegativeButton("否", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();

			break;
		}
	}
}
