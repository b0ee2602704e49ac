/*
 * Drives a scanning screen for one order. It loads the order and its detail rows by order number,
 * then cleans each code entered in the barcode field, reduces it with server-supplied barcode
 * rules and uploads it to a scan endpoint. Network callbacks never set views themselves: they
 * store results in fields (order, listOrder, the two rule lists, scanInReturn, errMsg) and post a
 * numeric code to myHandler, which loads (2), redraws (3), applies a scan result (10) or shows a
 * dialog (990 to 999). The uploading flag lets only one scan upload run at a time, and a running
 * count of successful scans is persisted through SPUtil and reset by a button.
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
import com.evlevia.staff.wh.adapter.OutOrderDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Registered as the click listener for the reset-count button only; the TextToSpeech init callback
 * is left empty.
 */
public class ActivityPartsMoveOrderDetail extends AppCompatActivity implements View.OnClickListener,
		TextToSpeech.OnInitListener {

	private static final String DEBUG_TAG = "MoveOrderDetail";
	/**
	 * Preference key under which the successful-scan count is persisted, so the count survives
	 * leaving and reopening this screen.
	 */
	public static final String key_CurrentPcs="WHOutOrder_scan_currentpcs";

	/**
	 * Written by a network callback just before it posts an error code; the handler's dialogs read
	 * it as their message text.
	 */
	public String errMsg;

	private PullToRefreshListView mPullRefreshListView;
	private OutOrderDetailAdapter orderAdapter;
	/**
	 * The adapter keeps this exact list instance, so it must be changed in place (clear, addAll,
	 * set) and never reassigned, or the list view would stop reflecting updates.
	 */
	private List<OutOrderDetail> listOrder = new ArrayList<>();

	 
	TextView field_currentpcs,field_orderno, field_customer_order_no, field_status, field_total_qty,
			field_total_qtyscan, field_scanresult, field_barcode;

 
	/**
	 * Sample ids are filled by initSoundPool; a scan plays the beep id, and scan success and
	 * failure each play their own sample.
	 */
	SoundPool soundPool;
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0; 

	/**
	 * Recomputed from scratch over listOrder each time a scan succeeds; not set when the order
	 * first loads.
	 */
	int totalQty = 0, totalQtyScan = 0;

	/**
	 * Detail row returned by the last successful scan upload, handed from save's callback to
	 * handler case 10.
	 */
	OutOrderDetail scanInReturn;

	/**
	 * Holds only the order number from the launching intent until loadData replaces the whole
	 * object with the server's copy, which may be null.
	 */
	OutOrder order=new OutOrder() ;
	JsonUtil jsonUtil;
	int tmpCurrentPcs = 0;
	 
	/**
	 * Set by save and cleared by its callbacks; while true, further scans are read and cleared but
	 * not uploaded.
	 */
	Boolean uploading=false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wh_activity_outorder_detail);
		 
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		 
		jsonUtil = new JsonUtil();
		initSoundPool();

		initView();
		 
		// The handler is bound to the main thread, so loadData runs after onCreate returns, while
		// the two rule loads below start at once; each of the three successes posts code 3, so
		// showData may run up to three times.
		myHandler.sendEmptyMessage(2);
		
		loadPartNameRules();
		loadBarcodeRules();
	}

	public void initSoundPool() {

		SoundPool.Builder builder = new SoundPool.Builder();
		// Allows up to 15 samples to sound at once, so quick successive scans can overlap their
		// sounds instead of cutting each other off.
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

		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

	public void initView() {

		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);
		
		field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
		
		field_orderno = (TextView) findViewById(R.id.field_orderno);
		field_customer_order_no = (TextView) findViewById(R.id.field_customer_order_no);

		field_status = (TextView) findViewById(R.id.field_status);
		field_total_qty = (TextView) findViewById(R.id.field_total_qty);
		field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
		field_scanresult = (TextView) findViewById(R.id.field_scanresult);
		field_barcode = (TextView) findViewById(R.id.field_barcode);
		
		// Scanners that type a code followed by Enter land here; the whole scan is handled on the
		// Enter key-down event.
		field_barcode.setOnKeyListener(new View.OnKeyListener() {

			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
					// Returning false for an empty field lets Enter fall through to the view's
					// default key handling.
					if( "".equals( field_barcode.getText().toString() )) return false;
					String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
					boolean isPartName=false;
					// A code that starts with a rule's prefix and has exactly that rule's length
					// is taken as a container code; the loop does not stop, so each matching rule
					// plays the beep again.
					for (ContainerCodeRule tmpRule : partCodeRules) {
						if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
					     	isPartName=true;
						}
					}
					// Container codes and scans arriving during an upload skip the upload, but the
					// field is still cleared below, so such a scan is dropped.
					if(!isPartName && ! uploading){
						// Hyphens are removed first, then only the text before the first ';', '|'
						// or space is kept: "AB-12;X|Y" becomes "AB12;X|Y", then "AB12".
						tmpboxno=tmpboxno.replaceAll("-","" );
						if( tmpboxno.contains(";")) tmpboxno= tmpboxno.split(";", -1)[0] ;
						if( tmpboxno.contains("|")) tmpboxno= tmpboxno.split("\\|", -1)[0] ;
						if( tmpboxno.contains(" ")) tmpboxno= tmpboxno.split(" ", -1)[0] ;
						
						// Rules apply after the cleanup above, so rule separators of ';', '|', ' '
						// or '-' no longer occur in the code by this point.
						tmpboxno=checkAndGetBarcode( tmpboxno );
						
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						// save reads the code from this view and the order number from
						// field_orderno, so the text must be set before save is called.
						field_scanresult.setText(tmpboxno);
						save();
					}					
					
					field_barcode.setText("");
					return true;
				}
				return false;
			}
		});

		initListview();

	}

	@SuppressWarnings("deprecation")
	private void initListview() {
		
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull gestures are disabled, so the refresh listener below is not triggered by pulling
		// the list.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		// 设置刷新事件
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityPartsMoveOrderDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// 显示最后更新的时间
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(ActivityPartsMoveOrderDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});

		ListView actualListView = mPullRefreshListView.getRefreshableView();

		registerForContextMenu(actualListView);

		// The adapter is built over listOrder, which is why later code changes that list and then
		// calls notifyDataSetChanged.
		actualListView.setAdapter(orderAdapter = new OutOrderDetailAdapter(this, R.layout.wh_item_outorder_detail,listOrder ));
		 

		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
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
		
		// loadData sets order to null when the server data parses to nothing; only the emptied
		// list is redrawn then.
		if (order == null) {
			orderAdapter.notifyDataSetChanged();
			return;
		}
		// Status 3 also hides the four layout_hide and four line_hide views; any other value,
		// including 1, shows the same label.
		switch (order.getStatus()) {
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
		}
	 

		field_orderno.setText(order.getOrderNo());
		field_customer_order_no.setText(order.getCustomerOrderNo());

	 
		 
		orderAdapter.notifyDataSetChanged();
		
		// Reads the persisted count on every redraw so the display matches the value saved by
		// scans or the reset button.
		tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs,0);
		field_currentpcs.setText( String.valueOf( tmpCurrentPcs ));
	 

	}
	

	/**
	 * Container code rules from loadPartNameRules; empty until that request succeeds, so early
	 * scans are never taken as container codes.
	 */
	List<ContainerCodeRule> partCodeRules=new ArrayList<>();
	public void loadBarcodeRules() {
		// Posts an empty JSON object and asks for page 1 with up to 1000 rules; rules past that
		// count are not loaded.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/barcoderule/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "1000");
		pdest.setBodyContent("{}");
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().post(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {

				try {
					if ((result == null) || (result.equals("")))
						return;

					if (jsonUtil.jsonReturnSuccess(result)) {
						
						// The list is cleared only after the server reports success, so a failed
						// reload keeps the previous rules.
						barcodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<BarcodeRule> tmpList= JSON.parseArray(data, BarcodeRule.class);  
						
						if ( tmpList!=null   ) {
							barcodeRules.addAll(tmpList);
						}

						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error code "99999" routes to the login-timeout dialog (995) instead of
						// the generic failure dialog (994).
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
							return;
						}
						myHandler.sendEmptyMessage(994);
					}

				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBarcodeRules:" + ex.getMessage();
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


	
	/**
	 * Barcode rules from loadBarcodeRules; while empty, checkAndGetBarcode returns every code
	 * unchanged.
	 */
	List<BarcodeRule> barcodeRules=new ArrayList<>();
	/**
	 * Only rules with ruleType 0 are checked. The first rule whose separator splits the code into
	 * exactly getSegments pieces wins, and the piece at index getBarcodeStart is returned. For
	 * example, with separator ",", 3 segments and start 1, "A,B,C" gives "B". The separator is
	 * quoted, so "|" or "." splits literally. If no rule matches, the input is returned as it is.
	 */
	public String checkAndGetBarcode(String tmpBarcode ) {
		for(BarcodeRule bar : barcodeRules) {
			if(bar.getRuleType() ==0) {
				// String.split drops trailing empty pieces, so with separator "," the code "A,B,"
				// counts as 2 pieces, not 3.
				if( tmpBarcode.split(Pattern.quote(bar.getSeparator())).length==bar.getSegments())
					return   tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
			}
		}
		return tmpBarcode ;
	}
	
	
	public void loadPartNameRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
				+ "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// Restricts the returned rules to the comma-separated list of container type names sent in
		// this parameter.
		pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位" );
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().get(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {

				try {
					if ((result == null) || (result.equals("")))
						return;

					if (jsonUtil.jsonReturnSuccess(result)) {
						
						// As with the barcode rules, the old list is replaced only on a successful
						// response.
						partCodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList= JSON.parseArray(data, ContainerCodeRule.class);  
						
						if ( tmpList!=null   ) {
							partCodeRules.addAll(tmpList);
						}

						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
							return;
						}
						myHandler.sendEmptyMessage(994);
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
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().get(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {

				try {
					if ((result == null) || (result.equals("")))
						return;

					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						// Replaces the whole order object; the detail rows are then copied into
						// the adapter's list rather than the list being swapped.
						order = JSON.parseObject(data, OutOrder.class);
						
					 
						listOrder.clear();
						if(order!=null)
							listOrder.addAll( order.getDetails() ) ;

						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
							return;
						}
						myHandler.sendEmptyMessage(994);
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
		// Set before the request is sent, so a second Enter arriving while this upload is in
		// flight is not uploaded.
		uploading=true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/inorder/ScanIn");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// The order number comes from the displayed field, which showData fills, so before the
		// first showData it is whatever the layout holds.
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
		 
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().get(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				// uploading is cleared as soon as a response arrives, before it is parsed, and
				// again in onFinished.
				myHandler.sendEmptyMessage(13);
				uploading=false;
				if (result == null || result.equals(""))
						return;
				

				try {
					 

					if (jsonUtil.jsonReturnSuccess(result)) {
						
							String data = jsonUtil.jsonReturnData(result);
							Log.d("data", "data=" + data);
							scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
						 
						// Case 10 merges scanInReturn into the list, so it must be assigned before
						// this message is posted.
						myHandler.sendEmptyMessage(10);
						
					} else {
						
						errMsg = jsonUtil.jsonReturnMsg(result);
						// A rejected scan plays the failure sample right away; the dialog with the
						// server's message follows through code 994.
						soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
						 
						myHandler.sendEmptyMessage(994);
						 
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
				// Cleared on error and cancel as well, so a failed upload does not block later
				// scans.
				uploading=false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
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

	/**
	 * Short toast on the application context; used by handler code 4.
	 */
	private void messageBox(String err) 
	{
		  Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Every network callback posts here, so view updates, sounds and dialogs for codes 1 to 999
	 * all run on the main thread in posting order.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Code 1 shows a success dialog whose confirm button also closes this screen.
				new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
			case 10: {
				soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
				
				totalQtyScan = 0;
				totalQty = 0;
				// Each row with the same product code as the returned row is replaced by it;
				// totals are summed after the replacement, so rows with qtyScan 2 and 3 give a
				// scanned total of 5.
				for (int i = 0; i < listOrder.size(); i++) {
					if ( listOrder.get(i).getProductCode().
							equals(scanInReturn.getProductCode()) ) {
						listOrder.set(i, scanInReturn);
					}
					totalQtyScan += listOrder.get(i).getQtyScan();
					totalQty += listOrder.get(i).getQty();
				}
				
				orderAdapter.notifyDataSetChanged();
				field_total_qty.setText(String.valueOf(totalQty));
				field_total_qtyscan.setText(String.valueOf(totalQtyScan));
				
				// Reads the persisted count, adds one and saves it back before showing it, so a
				// count of 4 becomes 5 both on screen and in storage.
				tmpCurrentPcs=SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
				tmpCurrentPcs++;
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs,1,true);
				field_currentpcs.setText(String.valueOf( tmpCurrentPcs));
				
				break;
			}
 
			case 990: {
				new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("保存失败990").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			}
			case 991: {
				new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误991").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			}
			case 992: {
				new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误992").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			}
			case 993: {
				new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败993").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			}
			case 994: {
				new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败994").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			}
			// Code 995 is used when the server returns "99999"; confirming opens the login screen
			// through PopupUtil.
			case 995: {
				new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								PopupUtil.jumpLoginActivity(ActivityPartsMoveOrderDetail.this);
							}
						}).create().show();
				break;
			}
			case 999: {
				// Code 999 shows errMsg as both the title and the message.
				new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle(errMsg).setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			}
			
			 
			}
		}

	};

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		switch (v.getId()) {
		 
		case R.id.btn_resetpcs:{
			// Resets the persisted count and the display together, so the next successful scan
			// shows 1.
			SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0,1,true);
			field_currentpcs.setText("0");
			break;
		}
		 
		}
	}

}
