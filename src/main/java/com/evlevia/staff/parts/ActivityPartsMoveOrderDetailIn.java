/*
 * Runs the scan-in screen for one move order. The order number comes from the launching intent;
 * the order header and detail rows are fetched from the server, and each barcode read into the
 * input field is posted to the ScanIn endpoint. The network callbacks do not update views
 * themselves. They store results in fields (order, listOrder, barcodeRules, partCodeRules,
 * scanInReturn, errMsg) and post a numeric message to myHandler, whose switch redraws the screen,
 * plays a sound or shows a dialog. The uploading flag keeps a second scan from being sent while a
 * ScanIn request is outstanding, and a piece counter in shared preferences outlives the screen.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.MoveOrderDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.MoveOrder;
import com.evlevia.staff.wh.model.MoveOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//移库进

public class ActivityPartsMoveOrderDetailIn extends AppCompatActivity implements TextToSpeech.OnInitListener, View.OnClickListener {
	private static final String DEBUG_TAG =  "MoveOrderDetailin";
	/**
	 * Holds the text of the latest failure. Each error dialog reads it when its message is
	 * handled, so when two requests fail close together both dialogs show whichever text was
	 * written last.
	 */
	public String errMsg;
	/**
	 * Shared parser that every callback uses to read the success flag, data, error code and
	 * message from a response body.
	 */
	JsonUtil jsonUtil;
	private PullToRefreshListView mPullRefreshListView;
	private MoveOrderDetailAdapter orderAdapter;
	/**
	 * The adapter is built over this same list object, so the loaders clear and refill it in
	 * place; assigning a new list here would leave the adapter showing the old one.
	 */
	private List<MoveOrderDetail> listOrder = new ArrayList<MoveOrderDetail>();

	TextView field_orderno,field_status,field_orderdate,field_qty,
			field_fhousecode,field_thousecode,
			field_fareacode,field_tareacode,field_fcontainercode,field_tcontainercode,field_barcode,field_scanresult,
			field_currentpcs;

	/**
	 * Played from both the handler and the ScanIn callback, using the sample IDs stored in the
	 * voiceId fields below.
	 */
	SoundPool soundPool;
	int voiceIdChenggong=0;
	int voiceIdChongfusaomiao=0;
	int voiceIdmeiyoujilu=0;
	int voiceIdsaomiaoshibai=0;
	int voiceIdyisaomiao=0;
	int voiceIdBeep=0;
	int voiceIdDing=0;
	int voiceIdDing2=0;
	int voiceIdshuliangchaole=0,voiceIdmeiyouzhaodao=0;

	/**
	 * Recomputed by message 10 as the sums of qtyOut and qty over every detail row.
	 */
	int totalQty=0,totalQtyScan=0;
	/**
	 * Starts as an empty order holding only the intent's order number; loadData swaps in the
	 * parsed server order.
	 */
	MoveOrder order=new MoveOrder();

	/**
	 * Set by a successful ScanIn response and read by message 10, which copies it into the
	 * matching detail rows.
	 */
	MoveOrderDetail scanInReturn;

	/**
	 * Display copy of the counter stored under key_CurrentPcs. Message 10 rereads the stored value
	 * before incrementing it, so the preferences hold the real count.
	 */
	int tmpCurrentPcs=0;

	/**
	 * True from the start of save() until one of its callbacks resets it. While it is true, the
	 * Enter handler clears the input without sending anything.
	 */
	Boolean uploading=false;

	List<ContainerCodeRule> partCodeRules =new ArrayList<>();

	List<BarcodeRule> barcodeRules =new ArrayList<>();


	/**
	 * Preferences key for the piece counter. Because the count is persisted, it survives closing
	 * the screen until the reset button writes 0.
	 */
	public static final String key_CurrentPcs = "WHOMoveOrderIn_scan_currentpcs";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.w_activity_moveorder_detail_in);
        // The order number must be set before message 2 is handled, because loadData sends
        // order.getOrderNo() as its query parameter.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		jsonUtil=new JsonUtil();
		initSoundPool();
		initView();
		// Posting message 2 defers loadData until the handler runs after onCreate returns, so the
		// two rule requests below start first. Each of the three successful responses posts
		// message 3 and redraws the screen on its own.
		myHandler.sendEmptyMessage(2);
		loadPartNameRules();
		loadBarcodeRules();
	}

	/**
	 * Builds a pool of up to 15 simultaneous streams on the music stream and loads each raw
	 * sample. The sample IDs that load() returns are kept in the voiceId fields and passed to
	 * play() elsewhere.
	 */
	public void initSoundPool() {
		SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
		//传入音频数量
		soundPoolBuilder.setMaxStreams(15);
		//AudioAttributes是一个封装音频各种属性的方法
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		//设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		//加载一个AudioAttributes
		soundPoolBuilder.setAudioAttributes(attrBuilder.build());
		soundPool = soundPoolBuilder.build();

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

		//监听声音是否加载完毕
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

	public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityPartsMoveOrderDetailIn.this.finish();
			}
		});
		Button btn_resetpcs= (Button) findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);

		field_currentpcs= (TextView) findViewById(R.id.field_currentpcs);
		field_orderno = (TextView) findViewById(R.id.field_orderno);
		field_status = (TextView) findViewById(R.id.field_status);
		field_orderdate = (TextView) findViewById(R.id.field_orderdate);
		field_qty = (TextView) findViewById(R.id.field_qty);
		field_fhousecode = (TextView) findViewById(R.id.field_fhousecode);
		field_thousecode = (TextView) findViewById(R.id.field_thousecode);
		field_fareacode = (TextView) findViewById(R.id.field_fareacode);
		field_tareacode = (TextView) findViewById(R.id.field_tareacode);
		field_fcontainercode = (TextView) findViewById(R.id.field_fcontainercode);
		field_tcontainercode = (TextView) findViewById(R.id.field_tcontainercode);
		field_scanresult = (TextView) findViewById(R.id.field_scanresult);
		field_barcode = (TextView) findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down half of Enter is handled, so one press gives one scan. An
				// empty field returns false and lets the key pass through.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction()== KeyEvent.ACTION_DOWN) {
					if("".equals(field_barcode.getText().toString())) return false;
					String tmpboxno= field_barcode.getText().toString().replaceAll("\n","");
					boolean isPartName=false;

					// A scan that arrives while a ScanIn request is in flight skips this block,
					// but the field is still cleared below, so that scan is dropped.
					if(!isPartName && !uploading)
					{
						// Normalises the raw scan: dashes are removed, then only the text before
						// the first ';', '|' or space is kept. Example: "AB-12;X|Y Z" becomes
						// "AB12;X|Y Z", then "AB12".
						tmpboxno=tmpboxno.replaceAll("-","");
						if(tmpboxno.contains(";")) {
							tmpboxno=tmpboxno.split(";", -1)[0];
						}
						if(tmpboxno.contains("|")) {
							// String.split takes a regular expression, so the pipe is escaped; an
							// unescaped "|" would split between every character.
							tmpboxno=tmpboxno.split("\\|", -1)[0];
						}

						if(tmpboxno.contains(" ")) {
							tmpboxno=tmpboxno.split(" ", -1)[0];
						}
						// The rule-derived code replaces the scan and is written to
						// field_scanresult, which save() reads as its Barcode parameter. The field
						// must therefore be set before save() runs.
						tmpboxno=checkAndGetBarcode(tmpboxno);
						// The beep only acknowledges the read. The success or failure sound
						// follows once the server answers.
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1.0f);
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

	private void initListview() {

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

		// Pulling is turned off, so the listeners below only build a time label. The list changes
		// only through loadData and scan results.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityPartsMoveOrderDetailIn.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityPartsMoveOrderDetailIn.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
			}
		});



		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		orderAdapter = new MoveOrderDetailAdapter(this,R.layout.wh_item_moveorder_in_detail, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {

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
	 * Redraws the header from order and refreshes the list. It runs after each of the three loads
	 * succeeds, so it can run while order still holds only the intent's order number.
	 */
	public void showData() {
		// Status 4 hides both barcode input rows, so a finished order accepts no more scans.
		// Status 1 and any unknown status show the same text.
		switch (order.getStatus()){
			case 1:
				field_status.setText("已开单");
				break;
			case 2:
				field_status.setText("移库中");
				break;
			case 4:
				field_status.setText("已移库");
				findViewById(R.id.layout_barcode).setVisibility(View.GONE);
				findViewById(R.id.layout_barcode1).setVisibility(View.GONE);
				break;
			default:
				field_status.setText("已开单");
				break;
		}
		field_orderno.setText(order.getOrderNo());
		field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日 HH:mm"));
		field_fhousecode.setText(order.getFHouseCode());
		field_thousecode.setText(order.getTHouseCode());
		orderAdapter.notifyDataSetChanged();

		//显示当前计数
		tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs, 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
	}

	/**
	 * Fetches barcode rules by POSTing an empty JSON object and asking for page 1 with a page size
	 * of 1000. On success the list is replaced; on any failure the previous rules stay.
	 */
	public void loadBarcodeRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "1000");

		pdest.setBodyContent("{}");
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBarcodeRules:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty body is ignored and no message is shown.
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						//服务返回数据
						barcodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
						if (tmpList != null) {
							barcodeRules.addAll(tmpList);
						}
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error code 99999 routes to message 995, which leads to the login screen.
						// Any other server error shows message 994 with the server's text.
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
		});
	}

	/**
	 * Returns the segment at barcodeStart from the first rule of type 0 whose separator splits the
	 * code into exactly getSegments() parts. With no such rule, the code is returned unchanged.
	 * Example: a rule with separator ",", 3 segments and start 1 turns "A,B,C" into "B", while
	 * "A,B" matches no rule.
	 */
	public String checkAndGetBarcode(String tmpBarcode) {
		for (BarcodeRule bar : barcodeRules) {
			// The separator is quoted, so it splits literally; String.split drops trailing empty
			// parts, which affects the segment count. Dashes and the text after ';', '|' or
			// space are already gone by the time this runs.
			if(bar.getRuleType()==0 && tmpBarcode.split(Pattern.quote(bar.getSeparator())).length==bar.getSegments()) {
				//正确的规则
				return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
			}
		}
		return tmpBarcode;
	}

	/**
	 * Loads the container code rules for the listed container types into partCodeRules. Success
	 * and errors are routed the same way as in loadBarcodeRules.
	 */
	public void loadPartNameRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

		pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadPartNameRules:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						//服务返回数据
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
		});
	}



	/**
	 * Fetches the order by number. On success the parsed order replaces order, its details refill
	 * listOrder, and message 3 redraws.
	 */
	public void loadData() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moveorder/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadData:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						//服务返回数据
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data","data="+data);
						// When the response holds an order, it replaces order, so fields set
						// earlier (the order number) now come from the response.
						MoveOrder tmpOrder=JSON.parseObject(data,MoveOrder.class);
						if(tmpOrder!=null) {
							order=tmpOrder;
						}
						// The list is cleared even when the response holds no order. In that case
						// the old header stays, shown with an empty detail list.
						listOrder.clear();
						if(tmpOrder!=null) {
							// If the order has no details list, addAll throws and the catch below
							// reports message 993.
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
		});
	}
	/**
	 * Sends the displayed order number and the processed barcode to ScanIn. The order number comes
	 * from field_orderno, so it is the value showData last wrote.
	 */
	public void save() {

		// Set before the request so the Enter handler drops further scans until a callback clears
		// it. onFinished clears it as well, so it is reset whether the call succeeds, fails or is
		// cancelled.
		uploading=true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moveorder/ScanIn");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading=false;
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "save:"+ex.getMessage();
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
				try {
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						//服务返回数据
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data","data="+data);
						// The response row is stored in a field and applied to the list by message
						// 10 on the handler, not here.
						scanInReturn= JSON.parseObject(data,MoveOrderDetail.class);
						myHandler.sendEmptyMessage(10);//把scanInReturn的信息更新到listOrder中
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						}
						else if("30002".equals(errCode)){
							//重复扫描
							soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
						}
						else if("-300".equals(errCode)){
							// Codes -300 and 30002 both end in the voiceIdChongfusaomiao sample:
							// -300 goes through the handler, and 30002 plays it directly. Code
							// -301 plays voiceIdshuliangchaole.
							myHandler.sendEmptyMessage(-300);
						}
						else if("-301".equals(errCode)){
							myHandler.sendEmptyMessage(-301);
						}
						else {
							// Only unrecognised codes take the server message, play the failure
							// sound and show the 994 dialog.
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1.0f);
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


	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Created during the activity's construction, so it is bound to the main thread's looper.
	 * Every message, including those posted from network callbacks, is handled there, where views
	 * can be updated.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Codes 991 to 994 show failure dialogs fed by errMsg. Code 2 starts loadData, 3
			// redraws, 10 applies a scan result, and the negative codes play scan-problem sounds.
			switch (msg.what) {
				case -301: {
					soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);//数量超了
				}break;
				case -300: {
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
				}break;
				case 1: {
					new AlertDialog.Builder(ActivityPartsMoveOrderDetailIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											//返回上一级界面
											ActivityPartsMoveOrderDetailIn.this.finish();
										}
									}).create().show();
				}
				break;
				case 2: {
					loadData();
				}
				break;
				case 3: {
					showData();
				}
				break;
				case 4: {
					messageBox("保存成功");
				}
				break;

				// Replaces every row whose productCode and batch both equal the response's (null
				// equals null here), then sums the totals across all rows. Example: rows P1/B1
				// (qty 5, out 2) and P2/B1 (qty 3, out 0), with a response for P1/B1 with out 3,
				// give totalQtyScan 3 and totalQty 8.
				case 10: {
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);

					totalQtyScan = 0;
					totalQty = 0;
					//将scanInReturn的信息更新到listOrder中
					for (int i = 0; i < listOrder.size(); i++) {
						if (scanInReturn != null && TextUtils.equals(listOrder.get(i).getProductCode(), scanInReturn.getProductCode()) && TextUtils.equals(listOrder.get(i).getBatch(), scanInReturn.getBatch())) {
							listOrder.set(i, scanInReturn);
						}
						totalQtyScan += listOrder.get(i).getQtyOut();
						totalQty +=listOrder.get(i).getQty();
					}
					// The counter is read, incremented and saved back before it is displayed, so
					// the stored value advances by one for each accepted scan.
					tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs, 0);
					tmpCurrentPcs++;
					SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs,1,true);
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
					orderAdapter.notifyDataSetChanged();
				}
				break;

				case 13: {

				}
				break;

				case 990: {
					new AlertDialog.Builder(ActivityPartsMoveOrderDetailIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).create().show();
				}
				break;

				case 999: {
					new AlertDialog.Builder(ActivityPartsMoveOrderDetailIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).create().show();
				}
				break;
				case 991: {
					new AlertDialog.Builder(ActivityPartsMoveOrderDetailIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).create().show();
				}
				break;
				case 992: {
					new AlertDialog.Builder(ActivityPartsMoveOrderDetailIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).create().show();
				}
				break;
				case 993: {
					new AlertDialog.Builder(ActivityPartsMoveOrderDetailIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败993")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).create().show();
				}
				break;
				case 994: {
					new AlertDialog.Builder(ActivityPartsMoveOrderDetailIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败994")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									}).create().show();
				}
				break;
				// Shows fixed text instead of errMsg, and opens the login screen once the user
				// confirms.
				case 995: {
					new AlertDialog.Builder(ActivityPartsMoveOrderDetailIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											PopupUtil.jumpLoginActivity(ActivityPartsMoveOrderDetailIn.this);
										}
									}).create().show();
				}
				break;
				default:
					break;
			}
		}
	};

	/**
	 * Only the reset button is routed here. It writes 0 to the stored counter and to the display
	 * together, so the next accepted scan shows 1.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_resetpcs:
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0,1,true);
				field_currentpcs.setText("0");
				break;
		}
	}
}
