/*
 * Runs the scanning screen for one stock-count order. It loads the order with its detail lines,
 * and the container-code rules for the warehouse, from the server. It then turns barcode scans
 * into Scan requests. A scan that matches a rule sets the current container; any other scan is
 * treated as a goods barcode, previewed against the loaded lines and, with auto-save on, sent at
 * once. Network callbacks report only through myHandler message codes, which redraw the screen,
 * apply scan results or show error dialogs. The callbacks share listOrder, order, scanReturn,
 * errMsg and the uploading flag, and a running piece counter is kept in preferences.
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
import com.evlevia.staff.parts.adapter.CheckOrderDetailAdapter;
import com.evlevia.staff.parts.model.CheckOrder;
import com.evlevia.staff.parts.model.CheckOrderDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Listens for its own buttons through onClick. The TextToSpeech listener is implemented, but
 * onInit is empty and no speech engine is created here.
 */
public class ActivityPartsCheckOrderDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

	private static final String DEBUG_TAG = "CheckOrderDetail";
	/**
	 * Holds every prompt sound; the voiceId fields below are the sample ids it returned, and
	 * soundPool.play uses them.
	 */
	SoundPool soundPool;
	private PullToRefreshListView mPullRefreshListView;
	private CheckOrderDetailAdapter orderAdapter;
	/**
	 * Backs the list adapter as the same instance, so it is only ever cleared, filled or reordered
	 * in place, and each change is followed by notifyDataSetChanged.
	 */
	private List<CheckOrderDetail> listOrder = new ArrayList<CheckOrderDetail>();
	/**
	 * Sample ids start at 0 and take the id returned by soundPool.load in initSoundPool.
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
	JsonUtil jsonUtil;
	/**
	 * Written by a network callback just before it sends an error code, then read by the handler's
	 * dialog for that code.
	 */
	public String errMsg;
	TextView field_orderno;
	TextView field_orderdate;
	TextView field_status;
	TextView field_total_qty;
	TextView field_total_qtyscan;
	TextView field_containercode;
	TextView field_scanresult;
	TextView field_goodscode;
	TextView field_qty_current;
	TextView field_productname;
	TextView field_packinfo;
	AmountView field_qty;
	TextView field_barcode;
	CheckBox chk_autosave;
	CheckBox chk_delete;
	/**
	 * Filled by a successful Scan response and consumed by handler message 10, which merges it
	 * into listOrder.
	 */
	CheckOrderDetail scanReturn;
	TextView field_currentpcs;
	/**
	 * Preference key under which the piece counter persists, so the count survives leaving this
	 * screen.
	 */
	public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";
	/**
	 * Both totals are recomputed from listOrder from zero each time, never adjusted by steps.
	 */
	int totalQty = 0;
	int totalQtyScan = 0;
	/**
	 * Until a load succeeds this holds only the OrderNo and HouseCode from the intent; loadData,
	 * recheck and finishOrder replace it with the server copy.
	 */
	CheckOrder order = new CheckOrder();
	int tmpCurrentPcs = 0;
	/**
	 * Set while a Scan request is in flight; scans and the save button are ignored until a
	 * callback clears it.
	 */
	Boolean uploading = false;
	/**
	 * Prefix and length rules that tell a container code apart from a goods barcode; filled by
	 * loadPartNameRules.
	 */
	List<ContainerCodeRule> partCodeRules=new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.w_activity_checkorder_detail);
		// The order number and house code must be set before the requests below read them from
		// order.
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		order.setHouseCode(getIntent().getStringExtra("HouseCode"));
		jsonUtil = new JsonUtil();
		initSoundPool();
		// Views are bound before any handler message can arrive, because showData and case 10
		// write to them.
		initView();
		// Queued rather than called, so loadData runs after onCreate returns; it and the rules
		// request below run at the same time, and either may finish first.
		myHandler.sendEmptyMessage(2);
		loadPartNameRules();
	}

	public void initSoundPool() {
		// Up to 15 streams may play at once, so quick scans can overlap their sounds.
		SoundPool.Builder builder = new SoundPool.Builder();
		//传入音频数量
		builder.setMaxStreams(15);
		//AudioAttributes是一个封装音频各种属性的方法
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		//设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		//加载一个AudioAttributes
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		// 通过load方法加载指定音频流，并返加所加载的音频ID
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
		// 通过setOnLoadCompleteListener获知声音什么时候加载完毕
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			// 重写音频加载完成事件
			@Override
			public void onLoadComplete(SoundPool soundPool,
			                           int sampleId, int status) {
			}
		});
	}

	public void initView(){
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityPartsCheckOrderDetail.this.finish();
			}
		});

		// The four action buttons all route to onClick, which tells them apart by view id.
		Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);
		Button btn_recheck = (Button) findViewById(R.id.btn_recheck);
		btn_recheck.setOnClickListener(this);
		Button btn_finish = (Button) findViewById(R.id.btn_finish);
		btn_finish.setOnClickListener(this);
		Button btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);

		field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
		field_orderno = (TextView) findViewById(R.id.field_orderno);
		field_orderdate = (TextView) findViewById(R.id.field_orderdate);
		field_status = (TextView) findViewById(R.id.field_status);
		field_containercode = (TextView) findViewById(R.id.field_containercode);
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
		// Scanner input arrives as typed text ending in Enter, so the key listener is where each
		// scan is processed.
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the Enter key-down ends a scan; key-up and other keys return false so
				// normal text entry goes on.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// An empty field is left to default Enter handling rather than counted as a
					// scan.
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					}
					// Keeps the text before the first ';' after removing newlines; for example
					// "KW0102;5\n" becomes "KW0102".
					String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "").split(";", -1)[0];
					boolean isPartName=false;
					// 扫到库位码时只更新当前库位
					for (ContainerCodeRule tmpRule:partCodeRules){
						// A code is a container only if both prefix and exact length match; with
						// prefix "KW" and length 6, "KW0102" matches but "KW01023" does not.
						if (tmpboxno.startsWith(tmpRule.getPrefix())&&tmpboxno.length()==tmpRule.getCodeLen()){
							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
							isPartName=true;
							field_containercode.setText(tmpboxno);
							field_barcode.setText("");
						}
					}
					// Anything not recognised as a container is treated as a goods barcode.
					if (!isPartName) {
						// While a save is in flight the goods scan is dropped; only the input
						// field is cleared below.
						if (!uploading) {
							// A goods scan needs a current container, because the save and the
							// preview both key on it.
							if (field_containercode.getText().toString().equals("")) {
								errMsg="请先扫描库位";
								soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
								myHandler.sendEmptyMessage(999);
								field_barcode.setText("");
								return true;
							}
							// Hyphens go first, then only the part before '|' or a space is kept;
							// "AB-12|X 9" becomes "AB12|X 9" and then "AB12".
							tmpboxno = tmpboxno.replaceAll("-", "");
							if (tmpboxno.contains(";")) {
								tmpboxno = tmpboxno.split(";", -1)[0];
							}
							if (tmpboxno.contains("|")) {
								tmpboxno = tmpboxno.split("\\|", -1)[0];
							}
							if (tmpboxno.contains(" ")) {
								tmpboxno = tmpboxno.split(" ", -1)[0];
							}
							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
							// save reads the barcode from this field, so it must be set before
							// save is called.
							field_scanresult.setText(tmpboxno);
							// Previews the first line whose container and goods code both match,
							// ignoring case; with no match the previous preview stays on screen.
							for (int i = 0; i < listOrder.size(); i++) {
								if (listOrder.get(i).getContainerCode().equalsIgnoreCase(field_containercode.getText().toString()) && listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno)) {
									field_goodscode.setText(listOrder.get(i).getGoodsCode());
									field_qty_current.setText(String.valueOf(listOrder.get(i).getQtyScan()) + "/" + String.valueOf(listOrder.get(i).getQty()));
									field_productname.setText(listOrder.get(i).getProductName());
									field_packinfo.setText(String.valueOf(listOrder.get(i).getQtyInUint()) + "/" +
											listOrder.get(i).getUnit() + "/" + listOrder.get(i).getBoxType());
									break;
								}
							}
							// With auto-save off, the scan only fills the preview and the save
							// button sends it.
							if (chk_autosave.isChecked()) {
								save();
							}
						}
					}
					// The input is cleared on every handled Enter so the next scan starts empty;
					// returning true consumes the key.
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
		// Pull gestures are turned off, so the refresh listeners below are never triggered by the
		// user.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(
						ActivityPartsCheckOrderDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// 上拉刷新调用
				String label = DateUtils.formatDateTime(
						ActivityPartsCheckOrderDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
			}
		});
		// ListView实际处理
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView); // 注册长按菜单
		orderAdapter = new CheckOrderDetailAdapter(this, R.layout.w_item_checkorder_detail, listOrder);
		actualListView.setAdapter(orderAdapter);
		// 处理事件
		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(
							AdapterView<?> parent, View view, int position,
							long id) {
						// Subtracts one because the position counts the pull-to-refresh header
						// row, while listOrder starts at index 0.
						CheckOrderDetail orderDetail=listOrder.get(position - 1);
						// Only lines flagged as unique-code open the per-barcode screen; clicks on
						// other lines do nothing.
						if (orderDetail.getIsUniqueCode()==1) {
							// Product code and model are read from the clicked row's views, not
							// from orderDetail.
							TextView p = (TextView) view.findViewById(R.id.field_productcode);
							TextView m = (TextView) view.findViewById(R.id.field_model);
							Intent intent = new Intent();
							intent.setClass(ActivityPartsCheckOrderDetail.this, ActivityPartsCheckOrderBarcode.class);
							intent.putExtra("OrderNo", ActivityPartsCheckOrderDetail.this.field_orderno.getText().toString());
							intent.putExtra("ProductCode", p.getText().toString());
							intent.putExtra("Model", m.getText().toString());
							ActivityPartsCheckOrderDetail.this.startActivityForResult(intent, 1);
						}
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
	 * Built with the default constructor while the activity is created on the main thread, so
	 * every message is handled on that thread, where views may be touched.
	 */
	public final Handler myHandler = new Handler() {
		// 2.重写消息处理函数
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Shows a success dialog whose button also closes the activity.
				case 1:
					new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											ActivityPartsCheckOrderDetail.this.finish();
										}
									}
							)
							.create().show();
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
				// Sent when the server returns error code 99999; the dialog sends the user to log
				// in again.
				case 995:
					// token isError
					new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityPartsCheckOrderDetail.this);
								}
							}
							).create().show();
					break;
				// Applies the server's updated line from scanReturn, then refreshes the totals,
				// the counter and the list order.
				case 10:
					// The delete box covers only one scan, so it is cleared after each applied
					// result.
					chk_delete.setChecked(false);
					// A different sound plays once the scanned count goes over the expected count,
					// for example 6 scanned against 5.
					if (scanReturn.getQtyScan()>scanReturn.getQty()){
						soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
					}else{
						soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					}
					totalQtyScan=0;
					totalQty=0;
					boolean finded = false;
					for (int i = 0; i < listOrder.size(); i++) {
						// Matches by product code and container code, case-sensitive, and copies
						// only the scanned quantity into the existing line.
						if (listOrder.get(i).getProductCode().equals(scanReturn.getProductCode()) && listOrder.get(i).getContainerCode().equals(scanReturn.getContainerCode())) {
							finded = true;
							listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
						}
						// Totals are summed in the same pass, so they already include the updated
						// quantity.
						totalQtyScan += listOrder.get(i).getQtyScan();
						totalQty += listOrder.get(i).getQty();
					}
					// A line the list did not hold yet is put at the top, where the latest scan is
					// seen first.
					if (!finded) {
						listOrder.add(0, scanReturn);
					}
					field_total_qty.setText(String.valueOf(totalQty));
					field_total_qtyscan.setText(String.valueOf(totalQtyScan));
					// The counter is reread from preferences, raised by one and written back; a
					// stored 7 becomes 8 on screen and on disk.
					tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs,0);
					tmpCurrentPcs++;
					SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
					// 将已完成的记录移到底部
					int itotal = listOrder.size();
					// Walks from the end and moves each line whose scanned count equals its
					// quantity to the end; [A done, B, C done] becomes [B, C, A]. Moved lines sit
					// past the starting size, so they are not checked again.
					for (int i = itotal; i > 0; i--) {
						if (listOrder.get(i - 1).getQty() == listOrder.get(i - 1).getQtyScan()) {
							listOrder.add(listOrder.get(i - 1));
							listOrder.remove(i - 1);
						}
					}
					// Clears the preview so it does not show the line that was just saved.
					field_scanresult.setText("");
					field_goodscode.setText("");
					field_qty_current.setText("");
					field_productname.setText("");
					field_packinfo.setText("");
					orderAdapter.notifyDataSetChanged();
					break;
				// Server code -300 only plays the repeat-scan sound, with no dialog.
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				// The 990 to 994 dialogs differ only in title and show errMsg; they are closed
				// with nothing else done.
				case 990:
					new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}
							)
							.create().show();
					break;
				case 991:
					// cancel
					new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}
							)
							.create().show();
					break;
				case 992:
					// HttpException
					new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}
							)
							.create().show();
					break;
				case 993:
					// Json Parse Exception
					new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}
							)
							.create().show();
					break;
				case 994:
					// Json ReturnError
					new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}
							)
							.create().show();
					break;
				// Uses errMsg as both title and message; the missing-container prompt in the key
				// listener sends this code.
				case 999:
					new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}
							)
							.create().show();
					break;
			}
		}
	};

	/**
	 * Status 1 and any value other than 2 or 3 show the same text.
	 */
	public void showData() {
		switch (order.getStatus()) {
			case 1:
				field_status.setText("盘点中");
				break;
			case 2:
				field_status.setText("已盘点");
				break;
			case 3:
				field_status.setText("已审核");
				break;
			default:
				field_status.setText("盘点中");
				break;
		}
		field_orderno.setText(order.getOrderNo());
		field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
		// listOrder has already been refilled in place by the caller, so only the adapter needs
		// notifying.
		orderAdapter.notifyDataSetChanged();
		// The counter comes from preferences, so it keeps its value across reloads and visits
		// until reset.
		tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs,0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
		totalQtyScan=0;
		totalQty=0;
		// Totals are summed over every line, done or not.
		for(int i=0;i<listOrder.size();i++){
			totalQtyScan+=listOrder.get(i).getQtyScan();
			totalQty+=listOrder.get(i).getQty();
		}
		field_total_qty.setText(String.valueOf(totalQty));
		field_total_qtyscan.setText(String.valueOf(totalQtyScan));
	}

	public void loadPartNameRules(){
		// A GET carrying the login token and app version headers, sent for the current house code
		// and a fixed, comma-separated list of container types.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
		pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// An empty reply is ignored without any message, so the old rules stay in
					// place.
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						// The rules are cleared only on success; after any failure the previous
						// list is kept.
						partCodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
						if (tmpList != null) {
							partCodeRules.addAll(tmpList);
						}
						// Asks for a redraw as well, which also recalculates totals from
						// listOrder.
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error code 99999 goes to the login prompt; every other server error goes
						// to the generic dialog 994.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					// Any exception while reading the reply, including JSON parsing, is shown as
					// dialog 993.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The method-name prefix tells which request failed, since several requests share
				// dialog 992.
				errMsg = "loadPartNameRules:"+ex.getMessage();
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
		// Fetches the full order, with its detail lines, by order number.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						// A non-null server copy replaces the whole order, including status and
						// date used by showData.
						CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
						// The list is cleared before the null check, so null data empties the list
						// but keeps the old order header.
						listOrder.clear();
						if (tmpOrder != null) {
							order = tmpOrder;
							// The list is refilled in place so the adapter, which holds this same
							// list, sees the new lines.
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
				errMsg = "loadData:"+ex.getMessage();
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

	public void save() {
		// Set before the request is built so a second Enter or button press during the call is
		// ignored.
		uploading = true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/Scan");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// The order number is read from the screen, which holds it only after showData has run
		// once.
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
		pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
		// The quantity is taken from the amount widget for each scan.
		pdest.addQueryStringParameter("QtyScan", String.valueOf(field_qty.getAmount()));
		// With the delete box checked, the server is told to take the scan away instead of adding
		// it.
		if (chk_delete.isChecked()) {
			pdest.addQueryStringParameter("deleteflag", "1");
		} else {
			pdest.addQueryStringParameter("deleteflag", "0");
		}
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				uploading = false;
				if (result == null || result.equals("")) {
					return;
				}
				try {
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						// The response line must be stored before message 10 is sent, because the
						// handler reads scanReturn.
						scanReturn = JSON.parseObject(data, CheckOrderDetail.class);
						myHandler.sendEmptyMessage(10);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else if ("30002".equals(errCode)) {
							soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
							myHandler.sendEmptyMessage(999);
						} else if ("-300".equals(errCode)){
							myHandler.sendEmptyMessage(-300);
						}else {
							// errMsg is set from the reply only in this generic branch, just
							// before dialog 994.
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
				errMsg = "save:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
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

	public void recheck() {
		// Asks the server to restart counting the order and redraws with the order it returns.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/ReCheck");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				if (result == null || result.equals("")) {
					return;
				}
				try {
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						// As in loadData, a non-null reply replaces the order and refills the list
						// in place before the redraw.
						CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
						listOrder.clear();
						if (tmpOrder != null) {
							order = tmpOrder;
							listOrder.addAll(order.getDetails());
						}
						myHandler.sendEmptyMessage(3);
					} else {
						// Maps error codes the same way save does.
						String errCode = jsonUtil.jsonReturnErrCode(result);
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else if ("30002".equals(errCode)) {
							soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
							myHandler.sendEmptyMessage(999);
						} else if ("-300".equals(errCode)){
							myHandler.sendEmptyMessage(-300);
						}else {
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
				errMsg = "recheck:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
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

	public void finishOrder() {
		// Asks the server to close the order; the button asks for confirmation before this runs.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/Finish");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				if (result == null || result.equals("")) {
					return;
				}
				try {
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
						listOrder.clear();
						if (tmpOrder != null) {
							order = tmpOrder;
							listOrder.addAll(order.getDetails());
						}
						myHandler.sendEmptyMessage(3);
						// The success sound plays after the redraw is queued, so it may start
						// before the screen updates.
						soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else if ("30002".equals(errCode)) {
							soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
							myHandler.sendEmptyMessage(999);
						} else if ("-300".equals(errCode)){
							myHandler.sendEmptyMessage(-300);
						}else {
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
				errMsg = "finishOrder："+ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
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
	 * A short toast, used for message 4.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_save:
				// Manual save obeys the same in-flight guard as auto-save scans.
				if (!uploading) save();
				break;
			case R.id.btn_resetpcs:
				// Resets the stored piece counter and its label to 0 together so they agree.
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
				field_currentpcs.setText("0");
				break;
			case R.id.btn_recheck:
				recheck();
				break;
			case R.id.btn_finish:
				// Finishing asks for confirmation first; only the positive button calls
				// finishOrder.
				new AlertDialog.Builder(ActivityPartsCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("结束盘点")
						.setMessage("结束后，将不能继续盘点,确定结束么")
						.setPositiveButton("是",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										finishOrder();
										dialog.dismiss();
									}
								}
						)
						.setNegativeButton("否", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}
						)
						.create().show();
				break;
			default:
				break;
		}
	}
}
