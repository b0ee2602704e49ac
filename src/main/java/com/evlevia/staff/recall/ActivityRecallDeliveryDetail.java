/*
 * Drives a barcode scanning screen for one recall delivery: it loads the delivery and its box rows
 * from the server, then uploads each scanned box number to add it to, or remove it from, that
 * delivery. onCreate takes the delivery number from the launching intent and posts message 2 to
 * myHandler, which calls loadData; a successful load replaces listOrder and posts 3 so showData
 * fills the header fields. Each Enter on the barcode field calls save, whose reply edits listOrder
 * in place and posts 10 to bump the scan counter and play a success cue. Every outcome, errors
 * included, is routed as an integer message code through myHandler, and the uploading flag keeps a
 * second upload from starting while one is in flight.
 */
package com.evlevia.staff.recall;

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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.adapter.RecallDeliveryDetailAdapter;
import com.evlevia.staff.recall.model.RecallDelivery;
import com.evlevia.staff.recall.model.RecallDeliveryDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallDeliveryDetail extends AppCompatActivity implements OnClickListener, TextToSpeech.OnInitListener {
	/**
	 * Key under which the running scan count is read and written through SPUtil in message 10 and
	 * by btn_resetpcs, instead of being held in a field of this activity.
	 */
	public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";
	
	private PullToRefreshListView mPullRefreshListView;
	private RecallDeliveryDetailAdapter orderAdapter;
	private static final String DEBUG_TAG = "CheckOrderDetail";
	
	SoundPool soundPool;
	
	EditText field_barcode;
	TextView     field_currentpcs, field_deliveryno, field_status, field_deliverydate, field_qty, field_boxno, field_qty_inbox, field_scanresult;
	CheckBox     chk_delete;
	public String errMsg;
	JsonUtil        jsonUtil;
	/**
	 * Backing list handed to orderAdapter: loadData clears and refills it and save edits it in
	 * place, so this same instance must be kept for notifyDataSetChanged to show the changes.
	 */
	private List<RecallDeliveryDetail> listOrder = new ArrayList<>();
	/**
	 * Holds the row parsed from the last successful ScanOut reply; in delete mode its box number
	 * picks the row to remove, otherwise the row itself is inserted at the top of listOrder.
	 */
	RecallDeliveryDetail scanReturn;   //上送后，服务器返回一个值
	
	//声音
	int voiceIdChenggong        = 0;
	/**
	 * Each voiceId field holds a sample ID returned by SoundPool.load in initSoundPool and stays 0
	 * until that method runs.
	 */
	int voiceIdChongfusaomiao   = 0;
	int voiceIdmeiyoujilu       = 0;
	int voiceIdsaomiaoshibai    = 0;
	int voiceIdyisaomiao        = 0;
	int voiceIdBeep             = 0;
	int voiceIdDing             = 0;
	int voiceIdDing2            = 0;
	int voiceIdshuliangchaole   = 0;
	int voiceIdmeiyouzhaodao    = 0;
	int voiceIdqingsaokuwei     = 0;
	
	/**
	 * Starts with only the intent's delivery number; loadData replaces the whole object when the
	 * server returns one, so the values showData reads come from that reply.
	 */
	RecallDelivery order = new RecallDelivery();
	/**
	 * True while a ScanOut request is in flight; the barcode listener skips save while it is set,
	 * and the save callbacks clear it.
	 */
	Boolean        uploading=false;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recall_activity_delivery_detail );
		// The delivery number must be set before message 2 triggers loadData, which sends it as
		// the DeliveryNo query parameter.
		this.order.setDeliveryNo(this.getIntent().getStringExtra("DeliveryNo"));
		jsonUtil = new JsonUtil();  //json数据处理
		
		initSoundPool();
		initView();
		// Loading is posted to the handler rather than called directly, so it starts after
		// onCreate returns; the reply then posts 3 to show the data.
		myHandler.sendEmptyMessage(2);
		field_barcode.requestFocus();
	}
	
	
	public void initSoundPool(){   //Sound Pool
		SoundPool.Builder builder = new SoundPool.Builder();
		// Up to 15 sounds may play at once, so a beep and a result cue from quick successive scans
		// can overlap.
		builder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		
		// load returns an ID at once but decodes the sample in the background; playing an ID whose
		// sample has not finished loading makes no sound, so cues right after start may be silent.
		voiceIdChenggong      = soundPool.load(this,R.raw.chenggong,      1);
		voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu     = soundPool.load(this,R.raw.meiyoujilu,      1);
		voiceIdsaomiaoshibai  = soundPool.load(this,R.raw.saomiaoshibai,   1);
		voiceIdyisaomiao      = soundPool.load(this,R.raw.yisaomiao,       1);
		voiceIdBeep           = soundPool.load(this,R.raw.beep,            1);
		voiceIdDing           = soundPool.load(this,R.raw.ding,            1);
		voiceIdDing2          = soundPool.load(this,R.raw.ding2,           1);
		voiceIdshuliangchaole = soundPool.load(this,R.raw.shuliangchaole,  1);
		voiceIdmeiyouzhaodao  = soundPool.load(this,R.raw.meiyouzhaodao,   1);
		voiceIdqingsaokuwei   = soundPool.load(this,R.raw.qingsaokuwei,    1);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}
	
	public void initView() {
		TextView btn_back = findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {  //退出
				ActivityRecallDeliveryDetail.this.finish();
			}
		});
		
		Button btn_resetpcs = findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);
		
		Button btn_enter = findViewById(R.id.btn_enter);
		// Lets the user submit typed text without a hardware Enter key: a synthetic ACTION_DOWN
		// Enter is dispatched to field_barcode so its OnKeyListener runs the same scan path, then
		// the soft keyboard is hidden.
		btn_enter.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				field_barcode.requestFocus();
				KeyEvent tmpkey = new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_ENTER);
				field_barcode.dispatchKeyEvent(tmpkey);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(),0);
			}
		});
		/*界面元素初始化*/
		field_currentpcs  = findViewById(R.id.field_currentpcs);
		field_deliveryno  = findViewById(R.id.field_deliveryno);
		field_status      = findViewById(R.id.field_status);
		field_deliverydate= findViewById(R.id.field_deliverydate);
		field_qty         = findViewById(R.id.field_qty);
		chk_delete        = findViewById(R.id.chk_delete);
		field_boxno       = findViewById(R.id.field_boxno);
		field_qty_inbox   = findViewById(R.id.field_qty_inbox);
		field_scanresult  = findViewById(R.id.field_scanresult);
		
		/*扫描*/
		field_barcode = findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the ACTION_DOWN half of an Enter press is handled, so one press submits
				// once.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// With an empty field, returning false lets Enter go on to default handling;
					// with text the event is consumed.
					if (!"".equals(field_barcode.getText().toString())) {
						// Keeps the text before the first semicolon after removing newlines, e.g.
						// "AB-12 X;7\n" becomes "AB-12 X"; with no semicolon the whole text is
						// kept.
						String tmpboxno=field_barcode.getText().toString().replaceAll("\n","").split(";", -1)[0];
						
						boolean wrong = false;
						
						if (!wrong) {
							// While an upload is running the scan is not sent, but the field is
							// still cleared below, so that scan is dropped and has to be repeated.
							if(!uploading) {
								soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
								// The cleaned box number goes into field_scanresult because save
								// reads BoxNo from that view, not from a parameter.
								field_scanresult.setText(tmpboxno);
								String tmpbox=tmpboxno.replace("-","").split(" ", -1)[0];
								save();
							}
						}
						field_barcode.setText("");
					}
					else{
						return false;
					}
					return true;
				}
				return false;
			}
		});
		initListview();
	}
	
	
	private void initListview() {
		mPullRefreshListView =findViewById(R.id.pull_refresh_list);
		// With pulling disabled, the refresh callbacks below run only if the mode is changed; data
		// is reloaded through message 2 instead.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);//禁止上拉和下拉
		mPullRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Sets the header's last-updated text to the current date and time in abbreviated
				// form.
				String label = DateUtils.formatDateTime(ActivityRecallDeliveryDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityRecallDeliveryDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				
			}
		});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		this.registerForContextMenu(actualListView);
		// The adapter wraps listOrder itself, so later changes to that list only need
		// notifyDataSetChanged.
		orderAdapter = new RecallDeliveryDetailAdapter(this,  R.layout.recall_item_delivery_detail, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		
	}
	
	
	@Override
	protected void onStop() { //界面退出时的处理
		super.onStop();
	}
	
	@Override
	public void onInit(int status) {
	
	}
	
	
	public void showData(){
		// Status 0, 1 and 2 each map to their own label; any other value shows the same label as
		// 0.
		switch (order.getStatus()){
			case 0:
				field_status.setText("未出库");
				break;
			case 1:
				field_status.setText("已出库");
				break;
			case 2:
				field_status.setText("已入库");
				break;
			default:
				field_status.setText("未出库");
				break;
		}
		field_deliveryno.setText(order.getDeliveryNo());
		// Formats the delivery date as month and day only.
		field_deliverydate.setText(DateUtil.format(order.getDeliveryDate(),"MM月dd日" ));
		// The list already holds the rows from loadData; this only tells the adapter to redraw.
		orderAdapter.notifyDataSetChanged();
		field_qty.setText(String.valueOf(order.getQty()));
		
	}
	
	
	/**
	 * 读取当前要出货的装箱单明细
	 */
	public void loadData() {
		// Builds a GET to the configured server base plus recall/delivery/getByOrderNo, with the
		// user token and app version code sent as headers.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/delivery/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DeliveryNo", order.getDeliveryNo());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000); //单位：毫秒
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty body ends the callback with no message and no change to the
					// screen.
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						RecallDelivery tmpOrder=JSON.parseObject(data, RecallDelivery.class);
						// The list is cleared before the null check, so a reply whose data parses
						// to null empties the rows while order keeps its old value, and message 3
						// still redraws.
						listOrder.clear();
						if (tmpOrder != null){
							order = tmpOrder;
							listOrder.addAll(order.getDetails());
						}
						myHandler.sendEmptyMessage(3);  //刷新显示
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Code 99999 leads to message 995, which asks the user to log in again;
						// any other code shows errMsg in the 994 dialog.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					// Parse or processing failures show the exception message in the 993 dialog.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The method-name prefix in errMsg tells the reader of the 992 dialog whether the
				// load or the save failed.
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
	
	
	/**
	 * 将扫描的数据通过网络保存
	 */
	public void save() {
		// Set before the request is built, so any further Enter press is ignored until a callback
		// clears it.
		uploading=true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/delivery/ScanOut");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
		// DeliveryNo is read from the displayed field, which showData fills, so a scan depends on
		// the load having filled that field first.
		pdest.addQueryStringParameter("DeliveryNo"  , field_deliveryno.getText().toString());
		pdest.addQueryStringParameter("BoxNo"       , String.valueOf(field_scanresult.getText().toString()) );
		// The checkbox decides whether the box is removed or added; it is read again when the
		// reply arrives, so if it is toggled in between, the list edit follows the new state.
		pdest.addQueryStringParameter("delete"      , chk_delete.isChecked());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000); //单位：毫秒
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// The flag is cleared before the body is parsed, so a new scan can be accepted as
				// soon as any reply arrives.
				myHandler.sendEmptyMessage(13);  //刷新按钮状态
				uploading=false;
				if (result == null || result.equals("")) {
					return;
				}
				try {
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						scanReturn=JSON.parseObject(data, RecallDeliveryDetail.class);
						
						if (chk_delete.isChecked()) {   //如果是删除标签，就要从列表中删除
							// Removes only the first row whose box number equals the returned one;
							// if none matches, the list is left as it is, but message 10 is still
							// sent.
							for (int i = 0; i < listOrder.size(); i++) {
								if( scanReturn.getBoxNo().equals(listOrder.get(i).getBoxNo() )){
									listOrder.remove(i);
									break;
								}
							}
						}
						else {  //添加
							// Index 0 puts the newest scan at the top of the visible list.
							listOrder.add(0,scanReturn);//将返回的新记录置于列表第一行
						}
						myHandler.sendEmptyMessage(10);  //刷新显示
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						// Code 99999 forces re-login; 30002 and -300 only play the repeat-scan cue
						// with no dialog; any other code plays the failure cue and shows the
						// server message.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						}
						else if ("30002".equals(errCode)){
							myHandler.sendEmptyMessage(30002);
						}
						else if ("-300".equals(errCode)){
							myHandler.sendEmptyMessage(-300);
						}
						else {
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdsaomiaoshibai, 1.0f, 1.0f, 1, 0, 1.0f);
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
				uploading=false;
				myHandler.sendEmptyMessage(13);  //刷新按钮状态
			}
			
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				// Message 991 falls through in the handler, so a cancelled upload shows both the
				// 991 and the 992 dialog.
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);  //刷新按钮状态
				uploading=false;
			}
			
			@Override
			public void onFinished() {
				// xUtils calls this after the other callbacks, so the upload flag is released here
				// even if parsing in onSuccess threw.
				uploading=false;
				myHandler.sendEmptyMessage(13);  //刷新按钮状态
			}
		});
	}
	
	
	/**
	 * Every screen update goes through this handler by message code: 2 loads, 3 shows, 10 accepts
	 * a scan, 13 does nothing, 30002 and -300 play the repeat-scan cue, the 99x codes show error
	 * dialogs and 995 sends the user to log in. It uses the no-argument Handler constructor, so it
	 * runs on the looper of the thread that creates the activity.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 10: //删除或添加数据后，刷新显示
					// Delete mode is cleared after each accepted scan, so each removal needs the
					// box checked again.
					chk_delete.setChecked(false);
					// The count goes up by one for each accepted scan, whether it added or removed
					// a box; e.g. a stored 4 is saved and shown as 5.
					int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs,0);
					tmpCurrentPcs = tmpCurrentPcs + 1;
					SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
					orderAdapter.notifyDataSetChanged();   //刷新显示当前扫描的数量
					// The success cue plays only after the list and the counter are both updated.
					soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
					break;
				case 2:     //读取装箱单数据
					loadData();
					break;
				case 3:     //显示装箱单数据和SN明细
					showData();
					break;
				case 4:
					messageBox("保存成功");
					break;
				
				case 13:
					break;
				case 999: //显示错误信息
					// errMsg is used as both the title and the body of this dialog.
					AlertDialog dlg = new AlertDialog.Builder(ActivityRecallDeliveryDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}

							}).create();
					dlg.show();
					break;
				case 1:
					// Unlike the error dialogs, confirming this one also closes the activity.
					new AlertDialog.Builder(ActivityRecallDeliveryDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									ActivityRecallDeliveryDetail.this.finish();
								}
							}).create()
							.show();
					break;
				
				case 30002:
				case -300:
					// Both codes only play the repeat-scan cue; the scan field was already cleared
					// when the scan was sent.
					soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
					break;
				
				
				case 990:
					AlertDialog dlg990 = new AlertDialog.Builder(ActivityRecallDeliveryDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}

							}).create();
					dlg990.show();
					break;
				case 991:
					AlertDialog dlg991 = new AlertDialog.Builder(ActivityRecallDeliveryDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}

							}).create();
					dlg991.show();
					// 继续显示992的提示
				case 992:
					AlertDialog dlg992 = new AlertDialog.Builder(ActivityRecallDeliveryDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}

							}).create();
					dlg992.show();
					break;
				case 993:
					AlertDialog dlg993 = new AlertDialog.Builder(ActivityRecallDeliveryDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败993")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}

							}).create();
					dlg993.show();
					break;
				case 994:
					AlertDialog dlg994 = new AlertDialog.Builder(ActivityRecallDeliveryDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败994")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}

							}).create();
					dlg994.show();
					break;
				case 995://被踢，退出当前帐号
					new AlertDialog.Builder(ActivityRecallDeliveryDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// The switch to the login screen through PopupUtil happens
									// only after the user confirms.
									PopupUtil.jumpLoginActivity(ActivityRecallDeliveryDetail.this);
								}
							}).create()
							.show();
					break;
				default:
					break;
			}
		}
	};
	
	
	/**
	 * Shows a short toast through the application context; message 4 uses it.
	 */
	private void messageBox(String err) {
		Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
		toast.show();
	}
	
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_resetpcs:
				//重置总箱数
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
				// Zero is both saved and shown, so the next accepted scan displays 1.
				field_currentpcs.setText("0");
				break;
		}
	}
	
	
}
