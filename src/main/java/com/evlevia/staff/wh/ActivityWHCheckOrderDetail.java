/*
 * The activity shows one stock-check order and records barcode scans against it on a server. On
 * creation it reads the order number from the launching intent and queues message 2, so loadData
 * fetches the order and its product lines. The reply is parsed into the shared order and listOrder
 * fields, and message 3 makes showData refresh the header, the totals and the list. Each Enter in
 * the barcode field keeps the text before the first semicolon and calls save; the scan reply goes
 * into scanReturn, and message 10 merges it into the list. Network callbacks store results in
 * shared fields and post codes to myHandler, which updates views, shows dialogs and plays most
 * sounds.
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.CheckOrderProductAdapter;
import com.evlevia.staff.wh.model.CheckOrder;
import com.evlevia.staff.wh.model.CheckOrderProduct;
import com.evlevia.staff.wh.model.ContainerCodeRule;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressWarnings("unused")
public class ActivityWHCheckOrderDetail extends AppCompatActivity implements View.OnClickListener ,TextToSpeech.OnInitListener{
	
	private static final String DEBUG_TAG = "CheckOrderDetail";
	/**
	 * Preference key for the running piece count. The count is read in showData and in the
	 * scan-success branch, goes up by one per successful scan, and is set to zero by btn_resetpcs.
	 * It is not tied to an order number, so it carries over between orders.
	 */
	public final static String key_CurrentPcs="CheckOrder_scan_currentpcs";
	private PullToRefreshListView mPullRefreshListView;
	private CheckOrderProductAdapter orderAdapter;
	/**
	 * Backing list shared with orderAdapter. Callbacks clear and refill this same instance rather
	 * than replacing it, so the adapter keeps pointing at the list it was given.
	 */
	private List<CheckOrderProduct> listOrder=new ArrayList<CheckOrderProduct>();
	/**
	 * Product line from the latest successful scan reply. save's callback sets it just before
	 * posting message 10, and case 10 reads it.
	 */
	CheckOrderProduct scanReturn;
	
	JsonUtil jsonUtil;
	/**
	 * Text shown by the server-error dialogs. Each failing callback writes it before posting its
	 * code, so it holds the most recent error.
	 */
	public String errMsg;
	SoundPool soundPool ;	
	/**
	 * Sample ids returned by soundPool.load in initSoundPool; each is 0 until that method runs.
	 */
	int voiceIdChenggong=0;
	int voiceIdChongfusaomiao=0;
	int voiceIdmeiyoujilu=0;
	int voiceIdsaomiaoshibai=0;
	int voiceIdyisaomiao=0;
	int voiceIdBeep=0;
	int voiceIdDing=0;
	int voiceIdDing2=0;
	int voiceIdshuliangchaole=0;
	int voiceIdmeiyouzhaodao=0;
	
	TextView field_barcode;
	TextView field_orderno;
	TextView field_orderdate;
	TextView field_currentpcs;
	TextView field_containercode;
	TextView field_total_qty;
	TextView field_total_qtyscan;
	TextView field_scanresult;
	TextView field_status;
	
	/**
	 * Both totals are rebuilt from listOrder in showData and in message 10: totalQty sums getQty
	 * and totalQtyScan sums getQtyScan over every row.
	 */
	int totalQty = 0;
	int totalQtyScan = 0;
	/**
	 * Starts as an empty CheckOrder holding only the order number from the intent. loadData,
	 * recheck and finishOrder replace it whenever a reply parses to a non-null order.
	 */
	CheckOrder order = new CheckOrder();
	int tmpCurrentPcs=0;
	
	/**
	 * Set true when save starts a request; each of save's callbacks sets it false again.
	 */
	Boolean uploading=false;
	
	/**
	 * Filled by loadPartNameRules; the list is cleared only after a successful reply, so a failed
	 * fetch leaves earlier rules in place.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<>();
	
	/**
	 * Created on the main thread, so handleMessage runs there and does the UI side of every
	 * result. Codes: -300 duplicate sound, 1 success dialog then finish, 2 loadData, 3 showData, 4
	 * toast, 10 merge a scan, 13 nothing, 990 to 994 error dialogs showing errMsg, 995 login
	 * timeout.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Server code -300 from save, recheck or finishOrder ends here and only plays a sound,
			// with no dialog and no change to the list.
			case -300: //duplicate scan
				soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0, 1.0f);
				break;
			case 1:
				new AlertDialog.Builder(ActivityWHCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Confirming closes the dialog and then the activity.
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
				
			case 10://scan success
				
				// A reply with qty 0 and qtyScan 1 is treated as the first scan of a product not
				// on the order, so it is inserted at the top. Later scans of that product then
				// match the inserted row by product code in the loop below.
				if(scanReturn.getQty()==0 && scanReturn.getQtyScan()==1){
					listOrder.add(0, scanReturn);
				}
				
				// An over-scan plays a different sound. For example, qty 5 with qtyScan 6 picks
				// voiceIdshuliangchaole, while qty 5 with qtyScan 5 picks voiceIdChenggong.
				if(scanReturn.getQtyScan()>scanReturn.getQty()){
					soundPool.play(voiceIdshuliangchaole, 1f, 1f, 1, 0, 1.0f);	
				}else{
					soundPool.play(voiceIdChenggong, 1f, 1f, 1, 0, 1.0f);		
				}
				// Totals are rebuilt from zero while the loop copies the returned qtyScan onto
				// each row with the same product code. For example, rows (qty 3, scanned 1) and
				// (qty 2, scanned 2), plus a reply of scanned 2 for the first product, give totals
				// 5 and 4.
				totalQtyScan = 0;
				totalQty=0;
				for(int i=0;i<listOrder.size();i++){
					
					if(listOrder.get(i).getProductCode().equals(scanReturn.getProductCode())){
						listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
					}
					totalQtyScan =  totalQtyScan+ listOrder.get(i).getQtyScan();
					totalQty = totalQty + listOrder.get(i).getQty();
				}
				
				
				field_total_qty.setText(String.valueOf(totalQty));
				field_total_qtyscan.setText(String.valueOf(totalQtyScan));
				
				// The counter is read again from storage rather than taken from tmpCurrentPcs, so
				// a reset made with btn_resetpcs is picked up. For example, a stored 7 becomes 8,
				// which is saved and shown.
				tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
				tmpCurrentPcs++;
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
				
				field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
				
				
				// Redraws the rows after the row insert and the qtyScan updates above.
				orderAdapter.notifyDataSetChanged();
				
				break;
			// Posted by request callbacks when they complete; it has no effect here.
			case 13:
				break;
				
			case 990:
				new AlertDialog.Builder(ActivityWHCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				break;
			// Codes 991, 992, 993 and 994 differ only in the dialog title; each shows the errMsg
			// set by the callback that posted it.
			case 991:// REQUEST CANCELLED
				new AlertDialog.Builder(ActivityWHCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				break;
			case 992:// HTTP ERROR
				new AlertDialog.Builder(ActivityWHCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				break;
			case 993:// DATA PARSE ERROR
				new AlertDialog.Builder(ActivityWHCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				break;
			case 994://LOGIC ERROR
				new AlertDialog.Builder(ActivityWHCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				break;
			case 995://TOKEN TIME OUT
				// Posted when the server returns error code 99999. Confirming the dialog hands off
				// to PopupUtil.jumpLoginActivity.
				new AlertDialog.Builder(ActivityWHCheckOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						PopupUtil.jumpLoginActivity(ActivityWHCheckOrderDetail.this);
					}
				}).create().show();
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order of steps matters. initSoundPool and initView must run before message 2 is
		// handled, because loadData's reply leads to showData, which uses the sounds, views and
		// adapter. Message 2 is queued rather than calling loadData directly, so the load starts
		// after onCreate returns.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wh_activity_checkorder_detail);
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil=new JsonUtil();
        initSoundPool();
		initView();
		myHandler.sendEmptyMessage(2);
		
		// Runs alongside loadData. Its success also posts message 3, so showData can run twice in
		// either order.
		loadPartNameRules();
	}
	
	/**
	 * Allows up to 15 streams to play at once on the music stream type. SoundPool loads samples
	 * asynchronously, so a play call made before a sample finishes loading gives no sound. The
	 * load-complete listener is empty.
	 */
	public void initSoundPool() {
		SoundPool.Builder spBuilder = new SoundPool.Builder();
		spBuilder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		spBuilder.setAudioAttributes(attrBuilder.build());
		soundPool = spBuilder.build();
		
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao =soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu =soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai =soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao =soundPool.load(this, R.raw.yisaomiao, 1);	
		voiceIdBeep =soundPool.load(this, R.raw.beep, 1);		
		voiceIdDing =soundPool.load(this, R.raw.ding, 1);					
		voiceIdDing2 =soundPool.load(this, R.raw.ding2, 1);					
		voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
		voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				
			}
		});
	}
	
	/**
	 * Wires the back, reset, recheck and finish buttons, the scanner input field and the list. It
	 * must run before any handler message that touches these views.
	 */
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
	    Button btn_recheck = (Button) findViewById(R.id.btn_recheck);
	    btn_recheck.setOnClickListener(this);
	    Button btn_finish = (Button) findViewById(R.id.btn_finish);
	    btn_finish.setOnClickListener(this);
	    
	    
		field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
		
		field_orderno = (TextView) findViewById(R.id.field_orderno);
		field_orderdate = (TextView) findViewById(R.id.field_orderdate);
		field_status = (TextView) findViewById(R.id.field_status);
		field_containercode = (TextView) findViewById(R.id.field_containercode);
		field_total_qty = (TextView) findViewById(R.id.field_total_qty);
		field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
		field_scanresult = (TextView)findViewById(R.id.field_scanresult);
		
		field_barcode= (TextView)findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the Enter key-down is handled, so the matching key-up does not trigger a
				// second save.
				if(keyCode==KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_DOWN ){

					// Empty input falls through to return false, which leaves the Enter key to
					// default handling.
					if(!"".equals(field_barcode.getText().toString())){
						// Newlines are stripped and only the text before the first semicolon is
						// kept; for example "ABC123;7;X" becomes "ABC123". split always returns at
						// least one element, so str[0] exists even when there is no semicolon.
						String tmpboxno=field_barcode.getText().toString().replaceAll("\n", "");
						String[] str = tmpboxno.split(";", -1);
						tmpboxno = str[0];
						
						soundPool.play(voiceIdBeep, 1f, 1f, 1, 0, 1.0f);
						// save reads the barcode from field_scanresult, so this field must be set
						// before the call. The input field is then cleared for the next scan.
						field_scanresult.setText(tmpboxno);
						save();
						field_barcode.setText("");
						return true;
					}
				}
				return false;
			}
		});
		initListview();
    }
	
	private void initListview() {
		
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode.DISABLED turns off pulling on this list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
        	@Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            	String label = DateUtils.formatDateTime(ActivityWHCheckOrderDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            	refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            	DateUtils.formatDateTime(ActivityWHCheckOrderDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, so later clear and addAll calls only need
        // notifyDataSetChanged to show up.
        orderAdapter = new CheckOrderProductAdapter(this, R.layout.wh_item_checkorder_detail, listOrder);
		actualListView.setAdapter(orderAdapter);
        
		// A row click reads the product code and model from the tapped row's views and passes
		// them, with the order number on screen, to ActivityWHCheckOrderBarcode under request code
		// 1.
		AdapterView.OnItemClickListener orderItemOnClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				TextView productCodeView = (TextView) view.findViewById(R.id.field_productcode);
				TextView modelView = (TextView) view.findViewById(R.id.field_model);
				Intent intent = new Intent();
				intent.setClass(ActivityWHCheckOrderDetail.this, ActivityWHCheckOrderBarcode.class);
				intent.putExtra("OrderNo", field_orderno.getText().toString());
				intent.putExtra("ProductCode", productCodeView.getText().toString());
				intent.putExtra("Model", modelView.getText().toString());
				startActivityForResult(intent, 1);
			}
		};
		mPullRefreshListView.setOnItemClickListener(orderItemOnClickListener);
        
    }
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	
	
	@Override
	public void onInit(int status) {
		
		
	}
	
	public void showData(){
		// Statuses 2 and 3 hide the layout_hide0–3 and line_hide0–3 views. Any other value sets
		// the in-progress label and leaves those views as they are.
		switch (order.getStatus()) {
		case 2:
			field_status.setText("已盘点");
			findViewById(R.id.layout_hide0).setVisibility(View.GONE);findViewById(R.id.layout_hide1).setVisibility(View.GONE);findViewById(R.id.layout_hide2).setVisibility(View.GONE);findViewById(R.id.layout_hide3).setVisibility(View.GONE);
			findViewById(R.id.line_hide0).setVisibility(View.GONE);findViewById(R.id.line_hide1).setVisibility(View.GONE);findViewById(R.id.line_hide2).setVisibility(View.GONE);findViewById(R.id.line_hide3).setVisibility(View.GONE);
			break;
		case 3:
			field_status.setText("已审核");
			findViewById(R.id.layout_hide0).setVisibility(View.GONE);findViewById(R.id.layout_hide1).setVisibility(View.GONE);findViewById(R.id.layout_hide2).setVisibility(View.GONE);findViewById(R.id.layout_hide3).setVisibility(View.GONE);
			findViewById(R.id.line_hide0).setVisibility(View.GONE);findViewById(R.id.line_hide1).setVisibility(View.GONE);findViewById(R.id.line_hide2).setVisibility(View.GONE);findViewById(R.id.line_hide3).setVisibility(View.GONE);
			break;
		default:
			field_status.setText("盘点中");
			break;
		}
		// field_orderno is filled here, and save, recheck and finishOrder all read the order
		// number back from this view.
		field_orderno.setText(order.getOrderNo());
		field_containercode.setText(order.getContainerCode());
		field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
		orderAdapter.notifyDataSetChanged();
		
		// The counter and totals are recomputed from stored data so the screen matches after any
		// reload. With an empty listOrder, both totals show 0.
		tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
		
		totalQtyScan = 0;
		totalQty=0;
		for(int i=0;i<listOrder.size();i++){
			totalQtyScan =  totalQtyScan+ listOrder.get(i).getQtyScan();
			totalQty = totalQty + listOrder.get(i).getQty();
		}
		
		field_total_qty.setText(String.valueOf(totalQty));
		field_total_qtyscan.setText(String.valueOf(totalQtyScan));
		
	}
	
	/**
	 * Fetches container code rules with token and app_version headers and a 60-second connect
	 * timeout. A null or empty reply is ignored. Server code 99999 maps to 995, other server
	 * errors to 994, parse exceptions to 993, transport errors to 992 and cancellation to 991.
	 */
	public void loadPartNameRules() {
		
		RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) +"wh/housecontainer/getContainerCodeRules");
		params.addHeader("token", SPUtil.getUserToken(this));
		params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		params.setMultipart(false);
		params.setConnectTimeout(60*1000);
		
		x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (null != result && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							partCodeRules.clear();
							String data=jsonUtil.jsonReturnData(result);
							List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
							if(tmpList!=null){
								partCodeRules.addAll(tmpList);
							}
							
							myHandler.sendEmptyMessage(3);
						}else {
							String errCode=jsonUtil.jsonReturnErrCode(result);
							errMsg=jsonUtil.jsonReturnMsg(result);
							if("99999".equals(errCode)){
								myHandler.sendEmptyMessage(995);
							}else{
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception e) {
					errMsg = e.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadPartNameRules:"+ex.getMessage();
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
	 * Queries by the number held in order. On success, the list is cleared and refilled from the
	 * parsed order's products before message 3 is posted. If the data parses to null, the list
	 * stays empty and order keeps its previous value. An exception inside the try, including one
	 * from addAll, becomes message 993.
	 */
	public void loadData() {
		
		RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) +"wh/checkorder/getByOrderNo");
		params.addHeader("token", SPUtil.getUserToken(this));
		params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		params.addQueryStringParameter("OrderNo", order.getOrderNo());
		params.setMultipart(false);
		params.setConnectTimeout(60*1000);
		
		x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (null != result && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data=jsonUtil.jsonReturnData(result);
							Log.d("data", "data="+data);
							CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
							listOrder.clear();
							if(tmpOrder!=null){
								order = tmpOrder;
								listOrder.addAll(order.getProducts());
							}
							myHandler.sendEmptyMessage(3);
						}else {
							String errCode=jsonUtil.jsonReturnErrCode(result);
							errMsg=jsonUtil.jsonReturnMsg(result);
							if("99999".equals(errCode)){
								myHandler.sendEmptyMessage(995);
							}else{
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception e) {
					errMsg = e.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadData:"+ex.getMessage();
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
	
    //上传盘点明细
	public void save() {
		
		uploading=true;
		RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) +"wh/checkorder/Scan");
		params.addHeader("token", SPUtil.getUserToken(this));
		params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		params.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		params.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
		params.setMultipart(false);
		params.setConnectTimeout(60*1000);
		
		x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				uploading=false;
				// A null or empty reply returns here with no sound or dialog.
				if (null == result || result.equals("")) {
					return;
				}
				try {
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data=jsonUtil.jsonReturnData(result);
						Log.d("data", "data="+data);
						// scanReturn must be assigned before message 10 is posted, because case 10
						// reads it.
						scanReturn = JSON.parseObject(data, CheckOrderProduct.class);
						myHandler.sendEmptyMessage(10);
					}else {
						String errCode=jsonUtil.jsonReturnErrCode(result);
						if("99999".equals(errCode)){
							myHandler.sendEmptyMessage(995);
						}else if("-300".equals(errCode)){
							myHandler.sendEmptyMessage(-300);
						}else{
							errMsg=jsonUtil.jsonReturnMsg(result);
							// Generic failures play the failure sound directly in the callback,
							// then show the 994 dialog.
							soundPool.play(voiceIdsaomiaoshibai, 1f, 1f, 1, 0, 1.0f);
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception e) {
					errMsg = e.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "save:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading=false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading=false;
			}

			@Override
			public void onFinished() {
				// xUtils calls onFinished after whichever other callback ran, so uploading ends
				// false in every outcome.
				uploading=false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}
	
	//强制重新下载盘点数据
		public void recheck() {
			
			RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) +"wh/checkorder/ReCheck");
			params.addHeader("token", SPUtil.getUserToken(this));
			params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
			params.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
			params.setMultipart(false);
			params.setConnectTimeout(60*1000);
			
			x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
				@Override
				public void onSuccess(String result) {
					
					myHandler.sendEmptyMessage(13);
					if (null == result || result.equals("")) {
						return;
					}
					try {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data=jsonUtil.jsonReturnData(result);
							Log.d("data", "data="+data);
							CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
							listOrder.clear();
							if(tmpOrder!=null){
								order = tmpOrder;
								listOrder.addAll(order.getProducts());
							}
							myHandler.sendEmptyMessage(3);
						}else {
							String errCode=jsonUtil.jsonReturnErrCode(result);
							if("99999".equals(errCode)){
								myHandler.sendEmptyMessage(995);
							}else if("-300".equals(errCode)){
								myHandler.sendEmptyMessage(-300);
							}else{
								errMsg=jsonUtil.jsonReturnMsg(result);
								soundPool.play(voiceIdsaomiaoshibai, 1f, 1f, 1, 0, 1.0f);
								myHandler.sendEmptyMessage(994);
							}
						}
					} catch (Exception e) {
						errMsg = e.getMessage();
						myHandler.sendEmptyMessage(993);
					}
				}

				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					errMsg = "recheck:"+ex.getMessage();
					myHandler.sendEmptyMessage(992);
					uploading=false;
					myHandler.sendEmptyMessage(13);
				}

				@Override
				public void onCancelled(CancelledException cex) {
					errMsg = cex.getMessage();
					myHandler.sendEmptyMessage(991);
					myHandler.sendEmptyMessage(13);
					uploading=false;
				}

				@Override
				public void onFinished() {
					myHandler.sendEmptyMessage(13);
				}
			});
		}
		
		//结束盘点
		public void finishOrder() {
			
			RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) +"wh/checkorder/Finish");
			params.addHeader("token", SPUtil.getUserToken(this));
			params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
			params.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
			params.setMultipart(false);
			params.setConnectTimeout(60*1000);
			
			x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
				@Override
				public void onSuccess(String result) {
					
					myHandler.sendEmptyMessage(13);
					if (null == result || result.equals("")) {
						return;
					}
					try {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data=jsonUtil.jsonReturnData(result);
							Log.d("data", "data="+data);
							CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
							listOrder.clear();
							if(tmpOrder!=null){
								order = tmpOrder;
								listOrder.addAll(order.getProducts());
							}
							myHandler.sendEmptyMessage(3);
							soundPool.play(voiceIdChenggong, 1f, 1f, 1, 0, 1.0f);
						}else {
							String errCode=jsonUtil.jsonReturnErrCode(result);
							if("99999".equals(errCode)){
								myHandler.sendEmptyMessage(995);
							}else if("-300".equals(errCode)){
								myHandler.sendEmptyMessage(-300);
							}else{
								errMsg=jsonUtil.jsonReturnMsg(result);
								soundPool.play(voiceIdsaomiaoshibai, 1f, 1f, 1, 0, 1.0f);
								myHandler.sendEmptyMessage(994);
							}
						}
					} catch (Exception e) {
						errMsg = e.getMessage();
						myHandler.sendEmptyMessage(993);
					}
				}

				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					errMsg = "finishOrder："+ex.getMessage();
					myHandler.sendEmptyMessage(992);
					uploading=false;
					myHandler.sendEmptyMessage(13);
				}

				@Override
				public void onCancelled(CancelledException cex) {
					errMsg = cex.getMessage();
					myHandler.sendEmptyMessage(991);
					myHandler.sendEmptyMessage(13);
					uploading=false;
				}

				@Override
				public void onFinished() {
					myHandler.sendEmptyMessage(13);
				}
			});
		}
	
	
	/**
	 * Short toast; message 4 uses it.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, 
				Toast.LENGTH_SHORT).show();
	}

	@Override
    public void onClick(View v) {
    	
        
        
        // Handles the three buttons that registered this activity as their listener; the back
        // button has its own listener.
        switch (v.getId()) {
        
        
        case R.id.btn_finish:
        	// The finish request is sent only if the user chooses the positive button; the
        	// negative button just closes the dialog.
        	new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("结束盘点").setMessage("结束后，将不能继续盘点,确定结束么").setPositiveButton("是", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					finishOrder();
					dialog.dismiss();
				}

			}).setNegativeButton("否", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).create().show();
        	break;
        case R.id.btn_recheck:
        	recheck();
        	
      	  break;
        case R.id.btn_resetpcs:
        	
        	// Resetting zeroes only the stored and displayed counter; the totals and the list are
        	// left unchanged.
        	SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
			field_currentpcs.setText("0");
      	  break;
        }
    }

}
