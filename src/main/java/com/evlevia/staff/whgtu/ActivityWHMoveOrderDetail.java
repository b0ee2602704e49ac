/*
 * Scans barcodes against one warehouse order and shows its detail rows with scanned totals. The
 * order number comes from the launching intent; onCreate queues loadData through myHandler and
 * also fetches container code rules and barcode rules, and each successful reply posts message 3
 * so showData redraws. Each Enter in the barcode field either only beeps, when the text matches a
 * container code rule, or is reshaped by checkAndGetBarcode and sent by save to the scan-in
 * service. A successful scan-in posts message 10, which swaps the returned row into listOrder,
 * recounts totals and bumps a piece counter kept through SPUtil. Network callbacks write the
 * shared errMsg and post numbered messages whose dialogs read it.
 */
package com.evlevia.staff.whgtu;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.OutOrderDetailAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.OutOrder;
import com.evlevia.staff.whgtu.model.OutOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener for the reset-count button and TextToSpeech.OnInitListener, whose
 * onInit does nothing here.
 */
public class ActivityWHMoveOrderDetail extends AppCompatActivity implements
		View.OnClickListener, TextToSpeech.OnInitListener {
	private static final String DEBUG_TAG = "MoveOrderDetail";


	private PullToRefreshListView mPullRefreshListView;
	private OutOrderDetailAdapter orderAdapter;
	/**
	 * Shared with orderAdapter by reference, so loadData and message 10 change it in place with
	 * clear, addAll and set before calling notifyDataSetChanged; assigning a new list would leave
	 * the adapter showing the old one.
	 */
	private List<OutOrderDetail> listOrder = new ArrayList<OutOrderDetail>();

	/**
	 * The voiceId fields hold the sample ids returned by soundPool.load in initSoundPool; play is
	 * given these ids, and they stay 0 until initSoundPool runs.
	 */
	SoundPool soundPool;
	// 语音相关
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;

	/**
	 * Both totals are recomputed from scratch over listOrder each time message 10 is handled, not
	 * incremented.
	 */
	int totalQty = 0;
	int totalQtyScan = 0;
	/**
	 * Holds only the order number from the intent until loadData replaces the whole object with
	 * the server copy.
	 */
	OutOrder order = new OutOrder();

	/**
	 * Single slot written by every network callback just before it posts an error code; the dialog
	 * then shows whatever text was written last.
	 */
	public String errMsg;

	TextView field_barcode;

    JsonUtil jsonUtil;

	/**
	 * Row returned by the last successful scan-in; set in save's onSuccess just before message 10
	 * reads it.
	 */
	OutOrderDetail scanInReturn;

	/**
	 * Count of successful scans, read from and written to SPUtil under key_CurrentPcs; message 10
	 * adds one and the reset button writes 0.
	 */
	int tmpCurrentPcs=0;
	public static final String key_CurrentPcs="WHOutOrder_scan_currentpcs";

	/**
	 * True while a scan-in request is open; the Enter handler skips save while it is set, so a
	 * scan made meanwhile is cleared from the field and not sent.
	 */
	Boolean uploading=false;

	TextView field_orderno;
	TextView field_customer_order_no;
	TextView field_total_qty;
	TextView field_total_qtyscan;
	TextView field_scanresult;
	TextView field_currentpcs;
	TextView field_status;

	/**
	 * Filled by loadPartNameRules; a scan whose prefix and exact length match any entry is only
	 * beeped and not sent.
	 */
	List<ContainerCodeRule> partCodeRules=new ArrayList<>();
	/**
	 * Filled by loadBarcodeRules and used by checkAndGetBarcode to pull one segment out of a
	 * compound scan.
	 */
	List<BarcodeRule> barcodeRules=new ArrayList<>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whgtu_activity_outorder_detail);
		// Only the order number is known here; the rest of order and listOrder arrive with
		// loadData.
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));

        jsonUtil=new JsonUtil();

		initSoundPool();
		initView();
		// Posts message 2 so loadData is called from handleMessage after onCreate returns rather
		// than inline.
		this.myHandler.sendEmptyMessage(2);
		// The two rule requests run alongside loadData; a scan made before they answer finds empty
		// rule lists and is sent unchanged.
		loadPartNameRules();
		loadBarcodeRules();

	}

	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		// Up to 15 prompts can play at the same time.
		builder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		// The legacy STREAM_MUSIC type routes the prompts through media volume.
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool=builder.build();
		// Each load returns a sample id that play needs later; loading finishes asynchronously.
		voiceIdChenggong=soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao=soundPool.load(this,R.raw.chongfusaomiao,1);
		voiceIdmeiyoujilu=soundPool.load(this,R.raw.meiyoujilu,1);
		voiceIdsaomiaoshibai=soundPool.load(this,R.raw.saomiaoshibai,1);
		voiceIdyisaomiao=soundPool.load(this,R.raw.yisaomiao,1);
		voiceIdBeep=soundPool.load(this,R.raw.beep,1);
		voiceIdDing=soundPool.load(this,R.raw.ding,1);
		voiceIdDing2=soundPool.load(this,R.raw.ding2,1);
		// The listener does nothing, so nothing waits for loading to finish before a prompt is
		// played.
		final SoundPool.OnLoadCompleteListener listener=new SoundPool.OnLoadCompleteListener(){
			@Override
			public void onLoadComplete(
					SoundPool soundPool, int sampleId, int status){
			}
		};
		soundPool.setOnLoadCompleteListener(listener);
	}

	/**
	 * Binds the views that showData and message 10 write, and the Enter-key listener that drives
	 * scanning.
	 */
	public void initView() {
		TextView btn_back = findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});





		Button btn_resetpcs = findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);
		field_currentpcs=findViewById(R.id.field_currentpcs);

		field_orderno=findViewById(R.id.field_orderno);
		field_customer_order_no=findViewById(R.id.field_customer_order_no);
		field_status=findViewById(R.id.field_status);
		field_total_qty=findViewById(R.id.field_total_qty);
		field_total_qtyscan=findViewById(R.id.field_total_qtyscan);
		field_scanresult=findViewById(R.id.field_scanresult);

		field_barcode = findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Only the key-down half of Enter is acted on, so one press does not send twice;
				// the key-up falls through to false.
				if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

					// Empty input returns false so the Enter passes on to the default handling.
					if ("".equals(field_barcode.getText().toString()))
						return false;
					// Strips newlines that a scanner may put into the text before the Enter.
					String tmpboxno=field_barcode.getText().toString().replaceAll("\n","");

					boolean isPartName=false;
					// A rule matches only when both the prefix and the exact length fit; e.g.
					// prefix "C" with codeLen 6 accepts "C12345" but not "C1234".
					for (ContainerCodeRule tmpRule:partCodeRules){
						if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length()==tmpRule.getCodeLen()){
							soundPool.play(voiceIdBeep,1,1,1,0,1);
							isPartName=true;
						}
					}
					// Other scans are reshaped, shown in field_scanresult and then sent, and save
					// reads the barcode back from that view; while uploading, the scan is dropped.
					if (isPartName==false && !uploading){
						tmpboxno=checkAndGetBarcode(tmpboxno);
						soundPool.play(voiceIdBeep,1,1,1,0,1);
						field_scanresult.setText(tmpboxno);
						save();
					}

					// Cleared in every case, including skipped and container scans, ready for the
					// next Enter.
					field_barcode.setText("");

					// Returning true consumes the Enter so the view does not act on it too.
					return true;
				}
				return false;
			}

		});

		initListview();
	}



	private void initListview() {
		mPullRefreshListView = findViewById(R.id.pull_refresh_list);
		// DISABLED mode turns off pulling, so the list cannot be pulled to refresh.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityWHMoveOrderDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL
				);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityWHMoveOrderDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL
				);
			}
		});

		ListView actualListView = mPullRefreshListView.getRefreshableView();

		registerForContextMenu(actualListView);
		orderAdapter = new OutOrderDetailAdapter(this, R.layout.whgtu_item_outorder_detail, listOrder);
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

	public void showData() {
		// Status 3 shows its label and hides four layout rows and four divider lines; status 1 and
		// any other value show the same label.
		switch (order.getStatus()){
			case 1:
				field_status.setText("已开单");
				break;
			case 2:
				field_status.setText("出库中");
				break;
			case 3:
				field_status.setText("已出库");
				findViewById(R.id.layout_hide0).setVisibility(View.GONE);
				findViewById(R.id.layout_hide1).setVisibility(View.GONE);
				findViewById(R.id.layout_hide2).setVisibility(View.GONE);
				findViewById(R.id.layout_hide3).setVisibility(View.GONE);
				findViewById(R.id.line_hide0).setVisibility(View.GONE);
				findViewById(R.id.line_hide1).setVisibility(View.GONE);
				findViewById(R.id.line_hide2).setVisibility(View.GONE);
				findViewById(R.id.line_hide3).setVisibility(View.GONE);
				break;
			default:
				field_status.setText("已开单");
				break;
		}

		// save later reads this view, so the order number sent with a scan is whatever loadData
		// last put in order.
		field_orderno.setText(order.getOrderNo());
		field_customer_order_no.setText(order.getCustomerOrderNo());

		// Redraws rows after loadData refilled listOrder; showData also runs after each rule list
		// loads.
		orderAdapter.notifyDataSetChanged();

		// Reloads the saved piece count, so the counter keeps the value left from earlier scans
		// until reset.
		tmpCurrentPcs=SPUtil.readInt(getApplicationContext(), key_CurrentPcs,0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

	}

	//region 接口相关
	public void loadBarcodeRules(){
		// Posts an empty JSON object body and asks for page 1 with a page size of 1000.
		RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"barcoderule/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityWHMoveOrderDetail.this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityWHMoveOrderDetail.this)));

		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "1000");
		pdest.setBodyContent("{}");
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);

		pdest.setConnectTimeout(60 * 1000);

		// Each outcome maps to a handler code: 991 cancelled, 992 transport error, 993 exception
		// while parsing, 994 server failure, and 995 when the server's error code is "99999",
		// which leads to the login screen.
		x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {

					if (result == null){
						return;
					}

					if (result.equals(""))
						return;

					if (jsonUtil.jsonReturnSuccess(result)) {
						// Cleared only on a success reply, so a failed reload keeps the previous
						// rules.
						barcodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						// A null parse result leaves the list empty after the clear.
						List<BarcodeRule> tmpList= JSON.parseArray(data,BarcodeRule.class);
						if (tmpList!=null){
							barcodeRules.addAll(tmpList);
						}

						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg=jsonUtil.jsonReturnMsg(result);

						if ("99999".equals(errCode)){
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
		});

	}
	/**
	 * Only rules of type 0 are tried, and the first whose segment count matches wins.
	 */
	public String checkAndGetBarcode(String tmpBarcode){
		for (BarcodeRule bar:barcodeRules){
			if (bar.getRuleType()==0){
				// The separator is quoted, so "|" or "." split literally. Trailing empty segments
				// are dropped, so "A,B," has 2 segments,
				// not 3.
				if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length==bar.getSegments()){
					// barcodeStart is a zero-based segment index; e.g. separator "|", segments 3,
					// barcodeStart 1: "P01|AB123|5" splits into 3 parts and returns "AB123", while
					// "AB123" alone has 1 part and falls through.
					return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
				}
			}
		}
		// No rule matched, so the scan is sent as typed.
		return tmpBarcode;
	}

	public void loadPartNameRules(){
		// GET with no query parameters, for the container code rules checked by the Enter handler.
		RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"whhousecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityWHMoveOrderDetail.this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityWHMoveOrderDetail.this)));

		pdest.setMultipart(false);

		pdest.setConnectTimeout(60 * 1000);

		// Same error codes and success handling as loadBarcodeRules, but fills partCodeRules.
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {

					if (result == null){
						return;
					}

					if (result.equals(""))
						return;

					if (jsonUtil.jsonReturnSuccess(result)) {
						partCodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList= JSON.parseArray(data,ContainerCodeRule.class);
						if (tmpList!=null){
							partCodeRules.addAll(tmpList);
						}

						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg=jsonUtil.jsonReturnMsg(result);

						if ("99999".equals(errCode)){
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
		});
	}

	/**
	 * 获取工单详情
	 */
	public void loadData(){
		// Fetches the full order, with its detail rows, by the number currently held in order.
		RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"whoutorder/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityWHMoveOrderDetail.this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityWHMoveOrderDetail.this)));

		pdest.addQueryStringParameter("OrderNo", order.getOrderNo());

		pdest.setMultipart(false);

		pdest.setConnectTimeout(60 * 1000);

		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null){
						return;
					}

					if (result.equals(""))
						return;

					if (jsonUtil.jsonReturnSuccess(result)) {

						String data = jsonUtil.jsonReturnData(result);
						Log.d("data","data="+data);
						OutOrder tmpOrder=JSON.parseObject(data,OutOrder.class);
						// Cleared before the null check, so a reply whose data parses to null
						// empties the rows but keeps the old order.
						listOrder.clear();
						if (tmpOrder!=null){
							// Replaces order wholesale, including the number that later requests
							// read.
							order=tmpOrder;
							// Detail rows are copied into the adapter's list rather than pointing
							// the adapter at order.getDetails().
							listOrder.addAll(order.getDetails());
						}

						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg=jsonUtil.jsonReturnMsg(result);

						if ("99999".equals(errCode)){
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
		});
	}

	/**
	 * Sends one scan: order number and barcode are read from the displayed views, not from order
	 * or a parameter, so field_scanresult must be set first, as the Enter handler does.
	 */
	public void save(){
		// Set before the request so further Enters skip save until a callback clears it.
		uploading=true;
		RequestParams pdest=new RequestParams(SPUtil.getServer(getApplicationContext())+"whinorder/ScanIn");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityWHMoveOrderDetail.this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityWHMoveOrderDetail.this)));

		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

		pdest.setMultipart(false);

		pdest.setConnectTimeout(60*1000);

		// Every callback clears uploading, so a failed or cancelled request does not block later
		// scans.
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg=cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading=false;
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg=ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading=false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onFinished() {
				uploading=false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				uploading=false;
				if (result==null)
					return;
				try{

					if (result.equals(""))
						return;

					// On success the returned detail row goes to scanInReturn for message 10; a
					// failure reply plays the scan-failed prompt and shows 994, with no "99999"
					// login check in this request.
					if (jsonUtil.jsonReturnSuccess(result)){
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data","data="+data);
						scanInReturn =JSON.parseObject(data,OutOrderDetail.class);
						myHandler.sendEmptyMessage(10);
					}else{
						errMsg=jsonUtil.jsonReturnMsg(result);
						soundPool.play(voiceIdsaomiaoshibai,1,1,1,0,1);
						myHandler.sendEmptyMessage(994);
					}
				}catch (Exception esx) {
					errMsg=esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
		});
	}

	//endregion

	//region handler
	public final Handler myHandler=new Handler(){
		// Runs UI work for the codes posted from onCreate and the network callbacks: 2 starts
		// loadData, 3 calls showData, 10 applies a scan, and the 99x codes show dialogs that read
		// errMsg.
		public void handleMessage(Message msg){
			switch (msg.what){
				case 999:
					// 详细错误信息
					new AlertDialog.Builder(ActivityWHMoveOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 991:
					// 返回错误信息对话框
					new AlertDialog.Builder(ActivityWHMoveOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 992:
					// 返回错误信息对话框
					new AlertDialog.Builder(ActivityWHMoveOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 993:
					// 返回错误信息对话框
					new AlertDialog.Builder(ActivityWHMoveOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 994:
					// 返回错误信息对话框
					new AlertDialog.Builder(ActivityWHMoveOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 995:
					// 登陆超时，确认后跳转登陆界面
					new AlertDialog.Builder(ActivityWHMoveOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityWHMoveOrderDetail.this);
								}
							}).create().show();
					break;
				case 990:
					// 返回错误信息对话框
					new AlertDialog.Builder(ActivityWHMoveOrderDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 2:
					loadData();
					break;
				case 3:
					showData();
					break;
				case 10:
					// Plays the success prompt before the rows are updated.
					soundPool.play(voiceIdChenggong,1,1,1,0,1);
					totalQtyScan=0;
					totalQty=0;

					// Replaces each row whose product code equals the returned one and sums all
					// rows in the same pass; e.g. rows A qty 10 scanned 3 and B qty 5 scanned 5,
					// with a reply for A scanned 4, give totals 15 and 9.
					for (int i=0;i<listOrder.size();i++){
						if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())){
							listOrder.set(i,scanInReturn);
						}
						totalQtyScan+=listOrder.get(i).getQtyScan();
						totalQty+=listOrder.get(i).getQty();
					}
					field_total_qty.setText(String.valueOf(totalQty));
					field_total_qtyscan.setText(String.valueOf(totalQtyScan));

					// Re-reads the stored count before adding one, so the saved value is the
					// source; e.g. stored 7 becomes 8 and is written back.
					tmpCurrentPcs=SPUtil.readInt(getApplicationContext(), key_CurrentPcs,0);
					tmpCurrentPcs=tmpCurrentPcs+1;
					SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
					// Redraws rows after listOrder.set replaced the matching entries.
					orderAdapter.notifyDataSetChanged();
					break;

				case 1:
					new AlertDialog.Builder(ActivityWHMoveOrderDetail.this)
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
				case 4:
					messageBox("保存成功");
					break;
			}
		}
	};

	//endregion

	private void messageBox(String err){
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_resetpcs:
				// Writes 0 to the same key message 10 increments, so the next successful scan
				// shows 1.
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs,0, 1, true);
				field_currentpcs.setText("0");
				break;
			default:
				break;
		}
	}
}
