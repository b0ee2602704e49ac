/*
 * Lets a user receive the lines of one receipt order into a container by scanning. It loads the
 * order and its detail lines, accepts only container codes fetched from the server, selects a
 * detail line by scanned goods code and posts a confirmation for that line with a quantity. Each
 * xUtils request carries a token and an app_version header, and each callback reports through the
 * shared errMsg field plus a numbered message to myHandler, which turns the number into a reload,
 * a redraw or a dialog. listOrder is the adapter's backing list, so reloads refill it in place.
 * Loading starts in onCreate only when an order number was passed in, and a successful
 * confirmation triggers a reload that reselects the same goods code.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.content.ComponentName;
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
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.parts.adapter.ReceiptSignDetailAdapter;
import com.evlevia.staff.parts.model.HouseContainer;
import com.evlevia.staff.parts.model.Receipt;
import com.evlevia.staff.parts.model.ReceiptDetail;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener for the sign button and its own TextToSpeech init
 * listener, whose onInit is empty.
 */
public class ActivityPartsReceiptDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

	private static final String DEBUG_TAG ="WHReceiptDetail" ;
	/**
	 * Shared text slot for dialogs: each failure path writes it and then posts a message, and the
	 * handler reads it only when that message runs, so the dialog shows whatever was written last.
	 */
	public String errMsg;
	TextView field_goodscode;
	TextView field_productcode;
	TextView field_supplier_deliveryno;
	TextView field_barcode;		//扫码框
	TextView field_scanresult;	//零件号/序列号
	TextView field_qtydelivery;	//交货数量
	/**
	 * Holds the quantity to confirm: showDetail sets both its value and its maximum to the
	 * selected line's remaining quantity, and confirm sends getAmount() as qty.
	 */
	AmountView field_qty;			//实收数量
	TextView field_containercode;
	TextView field_orderno;
	TextView field_total_qty;
	TextView field_confirm_qty;
	TextView field_housecode;
	TextView field_housename;

	TextView field_status;
	TextView field_productname;
	TextView field_packinfo;
	private PullToRefreshListView mPullRefreshListView;
	private ReceiptSignDetailAdapter orderAdapter;
	/**
	 * This list object is handed to the adapter in initListview. Reloads refill it with clear and
	 * addAll instead of assigning a new list, so the adapter keeps reading the same instance.
	 */
	private List<ReceiptDetail> listOrder = new ArrayList<>();

	SoundPool soundPool;
	/**
	 * Each voiceId field gets the sample ID returned by SoundPool.load in initSoundPool and stays
	 * zero until then.
	 */
	int voiceIdChenggong = 0;

	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
	int voiceIdKuweicuowu = 0;
	int voiceIdshuliangchaole =0;
	int voiceIdmeiyouzhaodao=0;	//未找到
	int voiceIdqingsaokuwei=0;
	int voiceIdShibai =0;

	/**
	 * Scratch total used by calQty; after each call it holds the confirmed-quantity sum, not the
	 * delivery sum.
	 */
	int totalQty = 0;
	/**
	 * Seeded from intent extras in onCreate and replaced as a whole by the server copy in
	 * loadData.
	 */
	Receipt order = new Receipt();
	WHProductBarcode productBarcode = new WHProductBarcode();
	/**
	 * The detail line the inputs refer to. It starts as an empty object so loadData's goods code
	 * match has something to compare against, and a list click, a barcode match or a reload
	 * replaces it.
	 */
	ReceiptDetail selectedReceiptDetail = new ReceiptDetail();

	/**
	 * True while confirm's request is in flight; while it is set, sign taps and non-container
	 * barcode scans are ignored, so a second confirmation cannot start.
	 */
	Boolean uploading = false;
	/**
	 * Filled by loadPartNameRules; it is cleared only when a new successful response arrives.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
	JsonUtil jsonUtil;

	/**
	 * Set when the bound service connects; the binding is made in onResume and dropped in onPause.
	 */
	private PrintService printService = null;
	private ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
			// Casting to MyBinder works only when PrintService returns that binder from the same
			// process.
			PrintService.MyBinder myBinder = (PrintService.MyBinder) iBinder;
			printService = myBinder.getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			Log.v("hjz","onServiceDisconnected  A");
		}
	};



	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.w_activity_receipt_detail);
		// The six extras fill the Receipt before any network call, so the header can be drawn at
		// once; loadData later replaces the whole object.
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		order.setHouseCode(getIntent().getStringExtra("HouseCode"));
		order.setHouseName(getIntent().getStringExtra("HouseName"));
		order.setBusinessID(getIntent().getStringExtra("BusinessID"));
		order.setSupplierCode(getIntent().getStringExtra("SupplierCode"));
		order.setSupplierName(getIntent().getStringExtra("SupplierName"));

		jsonUtil = new JsonUtil();

		// Sounds are loaded and views bound before any request starts, because the callbacks play
		// sounds and write into these views.
		initSoundPool();
		initView();

		// An empty OrderNo extra skips all loading and leaves an empty list. The extra must be
		// present, since equals is called on it directly.
		if (!order.getOrderNo().equals("")){
			// Posting message 2 instead of calling loadData runs the load after onCreate returns;
			// the other two requests start immediately.
			myHandler.sendEmptyMessage(2);
			loadPartNameRules();
			loadBeihuoContainer();
		}
		// Draws the header from the intent values right away; the list is still empty here, so
		// both totals show 0.
		showData();
	}

	private void autoBindPrintService() {
		Intent intent = new Intent(this, PrintService.class);
		intent.putExtra("from", "ActivityWHReceipt");
		// BIND_AUTO_CREATE starts the service if it is not already running; the boolean only says
		// whether the bind request was accepted, and it is only logged.
		boolean b = bindService(intent, conn, BIND_AUTO_CREATE);
		Log.i(DEBUG_TAG, "bindService result:" + String.valueOf(b));
	}

	public void initSoundPool(){
		// setMaxStreams(15) caps how many sounds play at once; past that limit, SoundPool stops a
		// lower-priority stream.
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
		// load returns the ID at once and decodes in the background, so a play call on an ID that
		// has not finished loading makes no sound.
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
		voiceIdmeiyoujilu  = soundPool.load(this, R.raw.meiyoujilu,1);
		voiceIdsaomiaoshibai  = soundPool.load(this, R.raw.saomiaoshibai,1);
		voiceIdyisaomiao  = soundPool.load(this, R.raw.yisaomiao,1);
		voiceIdBeep  = soundPool.load(this, R.raw.beep,1);
		voiceIdDing  = soundPool.load(this, R.raw.ding,1);
		voiceIdDing2  = soundPool.load(this, R.raw.ding2,1);
		voiceIdshuliangchaole = soundPool.load(this,R.raw.shuliangchaole,1);
		voiceIdmeiyouzhaodao = soundPool.load(this,R.raw.meiyouzhaodao,1);
		voiceIdqingsaokuwei = soundPool.load(this,R.raw.qingsaokuwei,1);
		voiceIdKuweicuowu = soundPool.load(this,R.raw.kuweicuowu,1);
		voiceIdShibai =  soundPool.load(this,R.raw.shibai,1);

		// The listener is empty; nothing waits for loading to finish before sounds are played.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
									   int status) {
			}
		});
	}

	public void initView(){
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Button btn_sign = (Button) findViewById(R.id.btn_sign);
		btn_sign.setOnClickListener(this);

		field_orderno = (TextView) findViewById(R.id.field_orderno);
		field_housename = (TextView) findViewById(R.id.field_housename);
		field_housecode = (TextView) findViewById(R.id.field_housecode);
		field_supplier_deliveryno = (TextView)findViewById(R.id.field_supplier_deliveryno);
		field_status = (TextView) findViewById(R.id.field_status);
		field_goodscode = (TextView) findViewById(R.id.field_goodscode);
		field_qtydelivery = (TextView) findViewById(R.id.field_qtydelivery);
		field_productname = (TextView) findViewById(R.id.field_productname);
		field_packinfo = (TextView) findViewById(R.id.field_packinfo);
		field_productcode = (TextView)findViewById(R.id.field_productcode);
		field_status = (TextView)findViewById(R.id.field_status);
		field_containercode = (TextView)findViewById(R.id.field_containercode);
		// Handles the scanner's Enter key on the container field. Only the key-down half of Enter
		// is acted on, so each scan is processed once.
		field_containercode.setOnKeyListener(new android.view.View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event){
				if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// Returning false on an empty field lets the Enter key pass on to default
					// handling.
					if ("".equals(field_containercode.getText().toString()))
						return false;

					// Normalising example: "A-01|7" loses its hyphen to become "A01|7", then keeps
					// the part before the first bar, "A01". "B02 x" keeps "B02". The -1 limit does
					// not change index 0.
					String tmpboxno = field_containercode.getText().toString().replaceAll("\n", "")
							.replaceAll("-","");
					// 只取分隔符前的部分
					if ( tmpboxno.contains("|")){
						tmpboxno = tmpboxno.split("\\|", -1)[0];
					}
					if ( tmpboxno.contains(" ")){
						tmpboxno = tmpboxno.split(" ", -1)[0];
					}
					// The normalised code is written back first. It is then accepted only if
					// loadBeihuoContainer put it in the map, so every code is rejected until that
					// response arrives.
					field_containercode.setText(tmpboxno);

					//如果是备货库位
					if (mapBeihuoContainer.containsKey(tmpboxno)){
						soundPool.play(voiceIdBeep,1,1,1,0,1);

						field_containercode.setText(tmpboxno);
						// Focus moves to the barcode field so the next scan is taken as goods.
						field_barcode.requestFocus();
						return true;
					}
					else{
						soundPool.play(voiceIdKuweicuowu,1,1,1,0,1);
						errMsg = "库位（"+tmpboxno+")不是收货库位！";
						// A rejected code is cleared, so validate and onClick then see no
						// container.
						field_containercode.setText("");
						myHandler.sendEmptyMessage(999);
						return true;
					}

				}
				return false;
			}

		});
		field_qty = (AmountView)findViewById(R.id.field_qty);
		field_total_qty = (TextView)findViewById(R.id.field_total_qty);
		field_confirm_qty = (TextView)findViewById(R.id.field_confirm_qty);

		field_scanresult = (TextView) findViewById(R.id.field_scanresult);
		field_barcode = (TextView)findViewById(R.id.field_barcode);
		// A scan in this field is first tried as a container code and then as a goods code. Enter
		// is consumed in every case except an empty field.
		field_barcode.setOnKeyListener(new android.view.View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event){
				if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					if ("".equals(field_barcode.getText().toString()))
						return false;

					// Only newlines are stripped here. Hyphens, bars and spaces are kept, so a
					// container scanned into this field must match a map key exactly.
					String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

					boolean isPartName = false;

					//在备货库位中
					if (mapBeihuoContainer.containsKey(tmpboxno)){
						// A container code scanned into the goods field switches the container
						// directly and clears the scan.
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						field_containercode.setText(tmpboxno);
						field_barcode.setText("");
						return true;
					}
					//扫货物条码或交货号前先判断库位有没有
					if (! isPartName &&  !uploading){
						// This branch runs only when no upload is in progress. Without a
						// container, the scan is cleared and the user is prompted, so a goods line
						// can never be picked before a container is set.
						if (field_containercode.getText().toString().equals("")) {
							errMsg = "请先扫描库位";
							myHandler.sendEmptyMessage(999);
							soundPool.play(voiceIdqingsaokuwei,1,1,1,0,1);
							field_barcode.setText("");
							return true;
						}
						else{
							soundPool.play(voiceIdBeep,1,1,1,0,1);
							field_scanresult.setText(tmpboxno);

							// Selects the first line whose goods code equals the scan exactly,
							// then redraws it through message 7. If no line matches, the previous
							// selection and its inputs stay as they were, while field_scanresult
							// shows the new scan.
							for (ReceiptDetail obj : listOrder)
							{
								if ( obj.getGoodsCode().equals(tmpboxno))
								{
									selectedReceiptDetail = obj;
									myHandler.sendEmptyMessage(7);
									break;
								}
							}
							field_barcode.setText("");
							return true;
						}

					}
					else{
						field_barcode.setText("");
						return true;
					}
				}
				return false;
			}

		});

		initListview();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 运行在OnResume方法之前
		if (resultCode == RESULT_OK) {
			// Reloads only when a child screen returns RESULT_OK; any other result leaves the list
			// as it is.
			loadData();
		}
	}

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// DISABLED mode turns off pull gestures; the refresh listener below only updates a time
		// label.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityPartsReceiptDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityPartsReceiptDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}

		});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		// The adapter gets listOrder itself, which is why loadData refills that list instead of
		// assigning a new one.
		orderAdapter = new ReceiptSignDetailAdapter(this, R.layout.w_item_receipt_sign_detail, listOrder);
		actualListView.setAdapter(orderAdapter);

		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is shifted down by one before indexing listOrder, so position 1
				// selects index 0.
				selectedReceiptDetail = listOrder.get(position-1);
				showDetail();
			}
		});
	}


	@Override
	protected void onPause() {
		super.onPause();
		try {
			// unbindService throws when this activity holds no binding, for example when onResume
			// skipped binding; the empty catch absorbs that.
			unbindService(conn);
		} catch (Exception e) {

		}
	}

	//当运行程序时才会自动绑定service
	@Override
	public void onResume() {
		super.onResume();

		// Binds only when SPUtil returns a non-empty value for key 0; otherwise a toast is shown
		// and no service is bound.
		if (SPUtil.readMacFromDB(this.getApplicationContext(), 0 ).equals("")){
			Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
		}
		else{
			autoBindPrintService();
		}

	}
	@Override
	protected void onStop(){
		super.onStop();
	}
	@Override
	public void onInit(int status) {
	}

	public void showData(){
		// Status 3 and 4 each get their own label; every other status value falls to the default
		// label.
		switch(order.getStatus()){
			case 3:
				field_status.setText(" (已签收) ");
				break;
			case 4:
				field_status.setText(" （部分收货) ");
				break;
			default:
				field_status.setText("（未签收) ");
		}

		field_orderno.setText(order.getOrderNo());
		field_housename.setText(order.getHouseName());
		field_housecode.setText(order.getHouseCode());
		field_supplier_deliveryno.setText(order.getSupplierDeliveryNo());

		// Tells the adapter to redraw from listOrder, which loadData may just have refilled.
		orderAdapter.notifyDataSetChanged();
		calQty();
	}

	public void showDetail(){
		this.field_goodscode.setText(selectedReceiptDetail.getGoodsCode());
		this.field_productcode.setText(selectedReceiptDetail.getProductCode());
		this.field_packinfo.setText(selectedReceiptDetail.getQtyInUint() + "/"
				+ selectedReceiptDetail.getUnit() + "/"
				+ selectedReceiptDetail.getBoxType());
		this.field_productname.setText(selectedReceiptDetail.getProductName());
		this.field_qtydelivery.setText(String.valueOf(selectedReceiptDetail.getQtyDelivery()));

		// Both the value and its cap are the remaining quantity. Delivered 10 with 4 already
		// received gives 6, so the user can lower the amount but not exceed what is left. A fully
		// received line gives 0, and validate then blocks signing.
		this.field_qty.setAmount(selectedReceiptDetail.getQtyDelivery()-selectedReceiptDetail.getQty());
		this.field_qty.setMax(selectedReceiptDetail.getQtyDelivery()-selectedReceiptDetail.getQty());
	}

	public void calQty(){
		// Makes two passes over the same list. Lines with delivery 10 and 5 and received 4 and 5
		// show totals of 15 and 9, and totalQty is left at 9.
		totalQty =0;
		for (int i=0; i<this.listOrder.size(); i++){
			totalQty += this.listOrder.get(i).getQtyDelivery();
		}
		field_total_qty.setText(String.valueOf(totalQty));

		totalQty =0;
		for (int i=0; i<this.listOrder.size(); i++){
			totalQty += this.listOrder.get(i).getQty();
		}
		field_confirm_qty.setText(String.valueOf(totalQty));
	}
	public void checkProduct() {
		// Builds the request from the stored server base, with the user token and version code as
		// headers. It looks up the text in field_scanresult, because the barcode field is cleared
		// right after each scan.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/getByBarcode");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60*1000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}

					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						productBarcode = JSON.parseObject(data, WHProductBarcode.class);
						// Message 7 redraws the panel from selectedReceiptDetail; the parsed
						// productBarcode is only stored.
						myHandler.sendEmptyMessage(7);
					}
					else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						soundPool.play(voiceIdShibai,1,1,1,0,1);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// "99999" is the one error code routed to 995, the expired-login dialog
						// that leads to the login screen. Any other failure code gets the generic
						// 994 dialog. The other requests use the same mapping.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}

				} catch (Exception esx)
				{
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "search:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {

			}
		});

	}

	public void loadPartNameRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
		// All container types travel as one comma-separated parameter value.
		String tmpcontainertype = "收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位";
		pdest.addQueryStringParameter("ContainerTypes", tmpcontainertype);

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60*1000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}

					if (jsonUtil.jsonReturnSuccess(result)) {
						// Cleared only after a successful reply, so a failed request keeps the
						// previous rules.
						partCodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
						if (tmpList != null)
							partCodeRules.addAll(tmpList);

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
				errMsg = "loadPartNameRules:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {

			}
		});

	}


	//加载备货库位
	Map<String,String> mapBeihuoContainer = new HashMap<String,String>();
	List<HouseContainer> listBeihuoContainer = new ArrayList<HouseContainer>();
	public void loadBeihuoContainer() {
		// Requests containers of a single type for the order's house; the reply decides which
		// scans count as valid containers.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getDefaultContainerByHouse");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
		pdest.addQueryStringParameter("ContainerType", "收货库位");

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60*1000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}

					if (jsonUtil.jsonReturnSuccess(result)) {
						// The map and the list are both rebuilt from each successful reply. Keys
						// and values are the same code, so the map works as a set, and duplicate
						// codes collapse to one entry.
						mapBeihuoContainer.clear();
						String data = jsonUtil.jsonReturnData(result);

						listBeihuoContainer.clear();

						List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);

						for ( HouseContainer obj:tmpList ){
							mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
						}

						listBeihuoContainer.addAll(tmpList);
						// Message 6 fills the container field with the first returned code,
						// replacing anything already entered there.
						myHandler.sendEmptyMessage(6);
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
				errMsg = "loadBeihuoContainer:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {

			}
		});

	}

	public void loadData() {
		// Fetches the full receipt, including its detail lines, by order number.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", order.getOrderNo() );

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60*1000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}

					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data","data="+data);
						// When the server returns one, the whole Receipt is replaced by the server
						// copy, including fields first set from the intent.
						Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
						if (tmpOrder != null)
							order = tmpOrder;

						// The list is emptied even when parsing yields null, so a null receipt
						// leaves an empty list while order keeps its previous value.
						listOrder.clear();

						if (tmpOrder != null) {
							listOrder.addAll(order.getDetails());
							// Reselects the line with the same goods code, so after a confirmation
							// the detail panel shows fresh remaining quantities; message 7
							// recomputes field_qty.
							for (ReceiptDetail obj : listOrder) {
								if (obj.getGoodsCode().equals(selectedReceiptDetail.getGoodsCode())) {
									selectedReceiptDetail = obj;
									myHandler.sendEmptyMessage(7);
									break;
								}
							}
						}
						// Message 3 redraws the header, list and totals after every successful
						// reply.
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
				errMsg = "loadData："+ ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {

			}
		});

	}

	public void confirm(){
		// Set before the request, so taps and scans during the round trip are ignored; every
		// callback path clears it again.
		uploading=true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/ConfirmSingle");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// The parameters come from the on-screen fields, so they reflect the line last drawn by
		// showDetail and the current container field.
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString() );
		pdest.addQueryStringParameter("ProductCode", field_productcode.getText().toString() );
		pdest.addQueryStringParameter("ContinerCode", this.field_containercode.getText().toString() );
		// qty is the AmountView value, which validate has already checked to be at least 1.
		pdest.addQueryStringParameter("qty", "" + this.field_qty.getAmount() );
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60*1000);
		x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				uploading=false;
				if (result == null || result.equals("")) {
					return;
				}
				try {
					if (result != null && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
							productBarcode = JSON.parseObject(data, WHProductBarcode.class);
							// Message 11 plays the success sound, zeroes the quantity input and
							// reloads. The reload then restores the input to the new remaining
							// amount through the reselected line.
							myHandler.sendEmptyMessage(11);
						} else {
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
							myHandler.sendEmptyMessage(994);
						}
					}
				}
				catch (Exception esx)
				{
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "confirm:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading=false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading=false;
			}

			@Override
			public void onFinished() {
				// xUtils calls onFinished after whichever other callback fired, so uploading is
				// reset here even on paths that already reset it.
				uploading=false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}

	private void messageBox(String err) {
		Toast toast = Toast.makeText(this.getApplicationContext(), err,Toast.LENGTH_SHORT);
		toast.show();
	}

	/************************************
	 * 参数异常提示
	 *********************************************/
	public boolean validate() {

		// Checks run in order and stop at the first failure: container, then product code, then an
		// amount of at least 1. Only one dialog appears per tap.
		if ( field_containercode.getText().toString().equals("") ) {
			errMsg = "库位不能为空";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		else if (field_productcode.getText().toString().equals("")) {
			errMsg = "请输入或者扫描零件号！";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		else if (this.field_qty.getAmount() < 1) {
			errMsg = "最少签收数量为1！";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		else
			return true;

	}
	/** 
	 * 按钮单击事件 
	 */
	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		switch (v.getId()) {
			case R.id.btn_sign:
				// The container check is repeated before validate so that this case also plays the
				// prompt sound; validate alone would only show a dialog.
				if (field_containercode.getText().toString().equals("")) {
					errMsg = "请先扫描库位";
					myHandler.sendEmptyMessage(999);
					soundPool.play(voiceIdqingsaokuwei,1,1,1,0,1);
					field_barcode.setText("");
					return;
				}

				// uploading is checked before validate, so a tap during an upload shows no
				// validation dialog.
				if (!uploading && validate()) {
					confirm();
				}
				break;

		}
	}

	/**
	 * Created during construction on the main thread, so its messages run there one at a time, in
	 * posting order. Network callbacks go through it to reach views and dialogs.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
				// Message -300 only plays a sound.
				case -300:{
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				}
				// Message 1 closes this screen once its dialog button is pressed.
				case 1:
					new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
				case 6:
					if (listBeihuoContainer.size() > 0 ){
						field_containercode.setText(listBeihuoContainer.get(0).getContainerCode());
					}
					break;
				case 7:
					showDetail();
					break;
				case 10:
					soundPool.play(voiceIdChenggong,1,1,1,0,1);
					break;
				case 11:
					// After a confirmation, the input is zeroed so it cannot be resent before
					// loadData redraws the line.
					soundPool.play(voiceIdChenggong,1,1,1,0,1);
					field_qty.setAmount(0);
					field_qty.setMax(0);
					loadData();
					break;
				case 990:
					new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 991:
					new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
				case 992:

					new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 993:

					new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败993").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败994").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 995:
					// The login screen opens only when the dialog button is pressed.
					new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityPartsReceiptDetail.this);
								}
							}).create().show();
					break;

				case 999:  //扫码相关的
					// Scan problems show errMsg as both the title and the message.
					new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
			}
		}
	};

}
