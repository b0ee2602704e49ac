/*
 * Runs the outbound scanning screen for one transfer order, where each scanned barcode is reported
 * to the server and the returned detail row updates the on-screen list. onCreate reads the order
 * number and unique-code flag from the intent, sets up sounds and views, then posts message 2 so
 * that myHandler calls loadData. loadData fetches the order, refills listOrder, starts
 * loadPartNameRules to fetch location-code rules, and posts 3 to fill the header. Pressing Enter
 * in the barcode box either takes the code as a location or records it and, with auto-save on,
 * calls save. Every network callback stores errMsg and posts a code that myHandler turns into a
 * dialog, a sound or a list update, while the uploading flag keeps ScanOut requests from
 * overlapping.
 */
package com.evlevia.staff.wms;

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
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.TransferOrderOutDetailAdapter;
import com.evlevia.staff.wms.model.TransferOrder;
import com.evlevia.staff.wms.model.TransferOrderDetail;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 *
 * 调拨单 调出
 *
 */
public class ActivityWmsTransferOrderOutDetail extends AppCompatActivity implements
		View.OnClickListener, TextToSpeech.OnInitListener {

	private final static String DEBUG_TAG = "TransferOrderOut";
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Detail rows shown by the list; the adapter is built on this same list object, so loadData
	 * and handler case 10 change it in place rather than assigning a new list.
	 */
	private List<TransferOrderDetail> listOrder = new ArrayList<>();
	private TransferOrderOutDetailAdapter orderAdapter;
	EditText field_barcode, field_batch;
	TextView field_orderno, field_status, field_orderdate, field_total_qty, field_total_qtyscan,
			field_containercode, field_currentpcs, field_scanresult, field_thousecode;
	AmountView field_qty;
	CheckBox chk_autosave, chk_issuniquecode;
	JsonUtil jsonUtil;
	SoundPool soundPool;
	/**
	 * SoundPool sample ids, set by initSoundPool; each stays 0 until its load call returns an id.
	 */
	int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0,
		voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0,voiceIdDing2 = 0,voiceIdshuliangchaole=0,voiceIdmeiyouzhaodao=0;
	public String errMsg ;
	int totalQty = 0, totalQtyScan = 0;
	/**
	 * Starts with only OrderNo and IsUniqueCode from the intent; loadData replaces the whole
	 * object with the one parsed from the server, so later reads such as getFHouseCode and
	 * getStatus come from that server copy.
	 */
	TransferOrder order = new TransferOrder();
	/**
	 * Key for the running count of successful scans read and written through SPUtil; case 10 adds
	 * 1 to it, the reset button sets it to 0, and showData displays it.
	 */
	public static final String key_CurrentPcs ="TransferOrderOut_scan_currentpcs" ;
	/**
	 * Detail row returned by the last successful ScanOut; save's callback writes it just before
	 * posting 10, and case 10 reads it to replace the matching list rows.
	 */
	TransferOrderDetail scanInReturn;
	int tmpCurrentPcs = 0, voiceIdqingsaokuwei = 0;
	/**
	 * Set to true when save starts and cleared by its callbacks; while it is true the Enter
	 * handler drops barcode scans and btn_save does nothing, so only one ScanOut request is in
	 * flight at a time.
	 */
	Boolean uploading = false;
	//库位格式，可能是此分区发货的零件库位
	List<ContainerCodeRule> partCodeRules = new ArrayList<>();

	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wms_activity_transferorder_out_detail);

		// This order number is the OrderNo query value that loadData sends.
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		order.setIsUniqueCode(getIntent().getIntExtra("IsUniqueCode",0)) ;

		jsonUtil = new JsonUtil();
		
		initSoundPool();
		initView();

		// The message is handled only after onCreate returns, so by the time loadData runs,
		// initView has already created every view it uses.
		myHandler.sendEmptyMessage(2);
		field_barcode.requestFocus();

		//如果单据中是唯一码，直接设置成唯一码，并自动保存
		if(order.getIsUniqueCode()==1){
			// Checking this box fires its listener, which enables auto-save; checking auto-save
			// then fires that listener too, storing true under Default_autosave and resetting the
			// quantity to 1.
			chk_issuniquecode.setChecked(true);
			chk_autosave.setEnabled(true);
			chk_autosave.setChecked(true);
		}
	}

	/**
	 * Builds a pool of up to 15 streams on the music stream and loads every prompt sound. load
	 * returns an id at once while decoding continues in the background, and the load-complete
	 * listener does nothing.
	 */
	public void initSoundPool(){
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
		//音频流的编号

		//第一个参数为上下文
		//第二个参数为音频来源作为资源文件，如R.raw.bgm_main
		//也可作为byte串，=String path，音频文件路径
		//第三个参数为优先级
		//优先级是这个样子的：大于零的数都比等于零的优先级更高，数越大优先级越高。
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
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			//音频文件加载完成时调用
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
	    chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
	    // Auto-save starts from the stored Default_autosave choice, false when nothing is stored,
	    // and every later toggle writes the new value back.
	    boolean default_autosave = SPUtil.readBoolean(getApplicationContext(), "Default_autosave", false);
	    chk_autosave.setChecked(default_autosave);
	    chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
		    	SPUtil.saveBoolean(getApplicationContext(), "Default_autosave", isChecked);
		    	// Any change to auto-save also resets the quantity to send back to 1.
		    	field_qty.setAmount(1);
			}
		});
		chk_issuniquecode = (CheckBox) findViewById(R.id.chk_issuniquecode);
		chk_issuniquecode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// Checking unique-code only enables auto-save; unchecking it clears auto-save,
				// which in turn stores false through the auto-save listener.
				if(isChecked){
					chk_autosave.setEnabled(true);
				} else{
					chk_autosave.setChecked(false);
				}
			}
		});


	    field_orderno = (TextView) findViewById(R.id.field_orderno);
	    field_status = (TextView) findViewById(R.id.field_status);
	    field_orderdate = (TextView) findViewById(R.id.field_orderdate);
		field_total_qty = (TextView) findViewById(R.id.field_total_qty);
		field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
		field_qty = (AmountView) findViewById(R.id.field_qty);
		field_thousecode= (TextView) findViewById(R.id.field_thousecode);
		field_containercode= (TextView) findViewById(R.id.field_containercode);
		field_scanresult= (TextView) findViewById(R.id.field_scanresult);
		field_batch= (EditText) findViewById(R.id.field_batch);

		field_barcode = (EditText) findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// A scanner that ends its code with Enter lands here; only the key-down event is
				// handled, so each scan is processed once rather than again on key-up.
				if ( (keyCode == KeyEvent.KEYCODE_ENTER)  && (event.getAction() == KeyEvent.ACTION_DOWN) )
				{//扫描后自动跳到下一行

					// An empty box returns false, so the Enter key keeps its default behaviour.
					if("".equals(field_barcode.getText().toString())){
						return false;
					}
					// Newlines that some scanners add are removed before the code is compared or
					// stored.
					String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

					boolean isPartName = false;
					// A code counts as a location when it starts with a rule's prefix and has
					// exactly that rule's length. With a rule of prefix K and length 5, K0102
					// becomes the current location, while K01023 fails the length test and is
					// handled as a goods barcode.
					for (ContainerCodeRule tmpRule : partCodeRules) {
						if(tmpboxno.startsWith(tmpRule.getPrefix())&& tmpboxno.length() == tmpRule.getCodeLen()){
							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
							isPartName = true ;
							field_containercode.setText(tmpboxno);
						}
					}
					// Location codes are never sent as scans, and goods scanned while an upload is
					// running are dropped, because the box is cleared below in every case.
					if(!isPartName && !uploading){
						//非唯一码的库位
						//如果没有扫描库位，就不能扫包装条码
						//扫描条码保存
						if(!chk_issuniquecode.isChecked() && field_containercode.getText().toString().equals("")){
							errMsg = "请先扫描库位";
							field_barcode.setText("");
							// Message 999 shows errMsg as both title and message of the dialog.
							myHandler.sendEmptyMessage(999);
							soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
							return true  ;
						}
						// save reads the code back from this field as QrCode, so with auto-save
						// off it waits here until the save button sends it.
						field_scanresult.setText(tmpboxno);
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						if(chk_autosave.isChecked()){
							save();
						}
					}
					field_barcode.setText("");
					// Returning true consumes the Enter, so it does not reach the view's default
					// handling.
					return true ;
				}
				return false;
			}
		});

		initListview();
	}

	private void initListview() {

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling is switched off, so the refresh listener set below is not reached by a gesture.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(
						ActivityWmsTransferOrderOutDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy()
						.setLastUpdatedLabel(label);
			}


			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(ActivityWmsTransferOrderOutDetail.this,
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
			}

		});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);

		// The adapter gets listOrder itself, so notifyDataSetChanged after any change to that list
		// redraws the rows.
		orderAdapter = new TransferOrderOutDetailAdapter(this,R.layout.wms_item_transferorder_out_detail,listOrder);
		actualListView.setAdapter(orderAdapter);

		// 列表项点击事件
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			}
		});
	}
    
    @Override
    public void onInit(int status) {
    }
    
	/* 需要在handler中执行的逻辑 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				new AlertDialog.Builder(ActivityWmsTransferOrderOutDetail.this)
						.setIcon(	getResources().getDrawable( R.drawable.login_error_icon))
						.setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										dialog.dismiss();
										finish();
									}
								}).create().show();
				break;
            //开始获取数据
            case 2:
				loadData();
                break;
                //显示数据
            case 3:
            	showData();
				break;
			case -300:
				//重复扫描
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
				break;
			case -301:
				//数量超出
				soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
				break;
			case 10:
				//保存成功
				soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
				//将扫描进来商品数量更新列表值
				totalQtyScan = 0 ;
				totalQty = 0 ;
				for (int i = 0; i < listOrder.size(); i++) {
					// Rows are matched by product code, so every row sharing the returned product
					// code is replaced by the same returned object.
					if(listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())){
						//把界面上的值替换成返回的值
						listOrder.set(i,scanInReturn);
					}
					totalQtyScan += listOrder.get(i).getQtyOut() ;
					totalQty += listOrder.get(i).getQtyIn() ;
				}
				field_total_qtyscan.setText(String.valueOf(totalQtyScan));

				// The count goes up by exactly 1 per successful scan, whatever quantity was sent:
				// a stored 7 becomes 8 and is saved back before it is shown.
				tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
				tmpCurrentPcs += 1 ;
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
				field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
				orderAdapter.notifyDataSetChanged();
				break;
			case 13:
				//最后都会掉这里
				break;
            //保存成功
            case 4:
            	// Shows a short toast through messageBox.
            	messageBox("保存成功");
                break;
            case 999:
            	new AlertDialog.Builder(ActivityWmsTransferOrderOutDetail.this)
						.setIcon(	getResources().getDrawable( R.drawable.login_error_icon))
						.setTitle(errMsg)
						.setMessage(errMsg)
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
            case 994:
				//业务逻辑错误
				new AlertDialog.Builder(ActivityWmsTransferOrderOutDetail.this)
						.setIcon( getResources().getDrawable( R.drawable.login_error_icon))
						.setTitle("获取数据失败994")
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
            case 993:
				//程序逻辑错误
				new AlertDialog.Builder(ActivityWmsTransferOrderOutDetail.this)
						.setIcon( getResources().getDrawable( R.drawable.login_error_icon))
						.setTitle("获取数据失败993")
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
            case 992:
				//服务器连接失败
				new AlertDialog.Builder(ActivityWmsTransferOrderOutDetail.this)
						.setIcon( getResources().getDrawable( R.drawable.login_error_icon))
						.setTitle("连接服务器错误992")
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
            case 991:
				//连接错误
				new AlertDialog.Builder(ActivityWmsTransferOrderOutDetail.this)
						.setIcon( getResources().getDrawable( R.drawable.login_error_icon))
						.setTitle("连接服务器错误991")
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 995:
				new AlertDialog.Builder(ActivityWmsTransferOrderOutDetail.this)
						.setIcon( getResources().getDrawable( R.drawable.login_error_icon))
						.setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							// The login jump happens only when the user confirms the dialog.
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
								//跳转到登陆页面
								PopupUtil.jumpLoginActivity(ActivityWmsTransferOrderOutDetail.this);
							}
						}).create().show();
				break;

			}
		}
	};
	
	/**
	 * Fills the header from the loaded order and redraws the list. Status codes 0, 1, 2, 3 and 6
	 * have their own labels, and any other value shows the fallback label.
	 */
	public void showData() {
		switch (order.getStatus()) {
		case 0:
			field_status.setText("未审核");
			break;
		case 1:
			field_status.setText("已审核");
			break;
		case 2:
			field_status.setText("调拨中");
			break;
		case 3:
			field_status.setText("已完成");
			break;
		case 6:
			field_status.setText("已终止");
			break;
		default:
			field_status.setText("未知");
			break;
		}
		field_orderno.setText(order.getOrderNo());
		// The order date is shown as month and day with hours and minutes, with no year.
		field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
		field_thousecode.setText(order.getTHouseCode());

		orderAdapter.notifyDataSetChanged();
		// The piece count comes from storage rather than from the order, so it is not tied to this
		// order number.
		int currentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
		tmpCurrentPcs = currentPcs ;
		field_currentpcs.setText(String.valueOf(currentPcs));
		
		// These header totals come from the order as loaded. Case 10 rewrites the scanned total
		// from the list rows.
		field_total_qty.setText(String.valueOf(order.getQtyRequest()));
		field_total_qtyscan.setText(String.valueOf(order.getQtyOut()));

	}

	/**
	 * Fetches the location-code rules for the order's source house (FHouseCode) over the listed
	 * container types, and partCodeRules then drives the location test in the Enter handler.
	 * Failure codes follow the same scheme as loadData, with 99999 meaning login timeout.
	 */
	public void loadPartNameRules(){
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("HouseCode", order.getFHouseCode());
		pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// An empty response returns without a message and keeps the rules already
					// held.
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						// The old rules are cleared before parsing, so if parsing throws, the list
						// stays empty and the catch reports 993.
						partCodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
						if(tmpList != null){
							partCodeRules.addAll(tmpList);
						}
					}else{
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if("99999".equals(errCode)){
							//登陆超时
							myHandler.sendEmptyMessage(995);
						}else{
							//业务逻辑错误
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception e) {
					errMsg = e.getMessage();
					//程序逻辑错误
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadPartNameRules:"+ex.getMessage();
				//服务器连接失败
				myHandler.sendEmptyMessage(992);
			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				//连接错误
				myHandler.sendEmptyMessage(991);
			}
			@Override
			public void onFinished() {
			}
		});

	}

	/**
	 * Fetches the order by OrderNo and, on success, replaces order and the contents of listOrder,
	 * then starts the rule request and posts 3. Because loadPartNameRules is only started here,
	 * the rules request is sent only after an order has loaded, and showData can run before the
	 * rules arrive.
	 */
	public void loadData() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wms/transferorder/getByOrderNo");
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
						Log.d("data", "data="+data);
						TransferOrder tmpOrder = JSON.parseObject(data, TransferOrder.class);
						// The list is emptied before refilling so that a second load does not
						// duplicate rows.
						if(listOrder.size()>0){
							listOrder.clear();
						}
						if(tmpOrder != null){
							order = tmpOrder;
							// If the parsed order has no details list, addAll throws and the catch
							// below reports it as 993.
							listOrder.addAll(order.getDetails());
						}
						//获取库位规则
						loadPartNameRules();
						myHandler.sendEmptyMessage(3);
					}else{
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if("99999".equals(errCode)){
							//登陆超时
							myHandler.sendEmptyMessage(995);
						}else{
							//业务逻辑错误
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception e) {
					errMsg = e.getMessage();
					//程序逻辑错误
					myHandler.sendEmptyMessage(993);
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadData:"+ex.getMessage();
				//服务器连接失败
				myHandler.sendEmptyMessage(992);
			}
			
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				//连接错误
				myHandler.sendEmptyMessage(991);
			}
			
			@Override
			public void onFinished() {
			}
		});
	}
	
	/**
	 * Sends the current scan to ScanOut with the order number, scanned code, location, unique-code
	 * flag, batch and quantity, all taken from the screen fields. A success stores the returned
	 * row and posts 10. Failures are told apart by their error code and end in a sound, a dialog,
	 * or both.
	 */
	public void save() {
		// Set before the request is built so the Enter handler and btn_save stop starting new
		// saves immediately.
		uploading = true ;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wms/transferorder/ScanOut");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("QrCode", field_scanresult.getText().toString());
		pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
		if(chk_issuniquecode.isChecked()){
			pdest.addQueryStringParameter("IsUniqueCode", "1");
		}else{
			pdest.addQueryStringParameter("IsUniqueCode", "0");
		}

		pdest.addQueryStringParameter("Batch", field_batch.getText().toString());
		pdest.addQueryStringParameter("qty", field_qty.getAmount());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// The flag is cleared before the response is parsed, so the next scan can start
				// while this result is still being applied.
				myHandler.sendEmptyMessage(13);
				uploading = false ;
				if (result == null || result.equals("")) {
					return;
				}
				try {
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data="+data);
						scanInReturn = JSON.parseObject(data, TransferOrderDetail.class);
						myHandler.sendEmptyMessage(10);
						
					}else{
						String errCode = jsonUtil.jsonReturnErrCode(result);

						// 99999 goes to login, 30002 plays the repeat-scan sound directly, -300
						// and -301 play their sounds through the handler, and any other code shows
						// the server message with the failure sound.
						if("99999".equals(errCode)){
							//登陆超时
							myHandler.sendEmptyMessage(995);
						}else if("30002".equals(errCode)){
							//重复扫描
							soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
						}else if("-300".equals(errCode)){
							//重复扫描
							myHandler.sendEmptyMessage(-300);
						}else if("-301".equals(errCode)){
							//数量超出
							myHandler.sendEmptyMessage(-301);
						}else{
							//业务逻辑错误
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
							myHandler.sendEmptyMessage(994);
						}
						
					}
				} catch (Exception e) {
					errMsg = e.getMessage();
					//程序逻辑错误
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "save:"+ex.getMessage();
				//服务器连接失败
				myHandler.sendEmptyMessage(992);
				// onError, onCancelled and onFinished each clear the flag and post 13; onFinished
				// follows the other callbacks, so the flag ends up false whichever path ran.
				uploading = false ;
				myHandler.sendEmptyMessage(13);
			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				//连接错误
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading = false ;
			}
			@Override
			public void onFinished() {
				uploading = false ;
				myHandler.sendEmptyMessage(13);
			}
		});

	}
	
	
	/**
	 * Short toast on the application context, used by handler case 4.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}


	@Override
	public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.btn_save:
        	// A save is ignored while one is already uploading; otherwise it sends whatever the
        	// scan, location, batch and quantity fields hold.
        	if (!uploading) save();
            break;
        case R.id.btn_resetpcs:
        	// Resets the stored scan count to 0 and the shown count with it, so the next success
        	// in case 10 shows 1.
        	SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
        	field_currentpcs.setText("0");
        	break;
        default:
        	break;
        }
	}

}
