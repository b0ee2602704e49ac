/*
 * Runs the scan-in screen for one transfer order. It loads the order named by the "OrderNo" Intent
 * extra, shows its header and detail lines, and treats each Enter-terminated barcode either as a
 * storage location or as a product sent to the ScanIn endpoint. Network callbacks do not build
 * dialogs or refresh views themselves; they set shared fields (errMsg, scanInReturn, uploading)
 * and post message codes to myHandler, which does that work. A running piece count is stored
 * through SPUtil under key_CurrentPcs, so it outlives the activity until the reset button sets it
 * to 0.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.TransferOrderInDetailAdapter;
import com.evlevia.staff.wms.model.TransferOrder;
import com.evlevia.staff.wms.model.TransferOrderDetail;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 调拨单入库扫描
 */
public class ActivityWmsTransferOrderInDetail extends AppCompatActivity implements OnClickListener,TextToSpeech.OnInitListener {
	private static final String DEBUG_TAG = "TransferOrderIn";
	/**
	 * Stored counter of successful scans: showData reads it, handler case 10 increments it, and
	 * btn_resetpcs writes 0.
	 */
	public static final String key_CurrentPcs="TransferOrderIn_scan_currentpcs";
	
	private PullToRefreshListView mPullRefreshListView;
	private TransferOrderInDetailAdapter orderAdapter;
	/**
	 * The adapter is built over this exact list instance, so it is only changed in place (clear,
	 * addAll, set) and then notifyDataSetChanged is called; reassigning it would leave the
	 * ListView showing a stale list.
	 */
	private List<TransferOrderDetail> listOrder=new ArrayList<>();
	
	TextView field_orderno,field_status,field_orderdate,field_thousecode,field_total_qty,field_total_qtyscan,field_containercode;
	EditText field_barcode,field_batch;
	TextView field_currentpcs;
	CheckBox chk_autosave,chk_issuniquecode;
	AmountView field_qty;  
	/**
	 * Each callback sets this just before posting an error code, and the handler reads it when it
	 * builds the dialog.
	 */
	public String errMsg;
	SoundPool soundPool;
	TextView field_scanresult;
	JsonUtil jsonUtil;
	
	/**
	 * Sample ids returned by soundPool.load in initSoundPool; each is later passed to
	 * soundPool.play.
	 */
	int                         voiceIdChenggong = 0;
	int							voiceIdChongfusaomiao = 0;
	int 						voiceIdmeiyoujilu=0;
	int 						voiceIdsaomiaoshibai=0;
	int 						voiceIdyisaomiao=0;
	int 						voiceIdBeep=0;
	int 						voiceIdDing=0;
	int 						voiceIdDing2=0;
	int 						voiceIdshuliangchaole=0;
	int 						voiceIdmeiyouzhaodao=0;
	int 						voiceIdqingsaokuwei=0;
	/**
	 * Recomputed from scratch in handler case 10 by summing every detail line; only totalQtyScan
	 * is displayed there.
	 */
	int 						totalQty=0,totalQtyScan=0;
	
	/**
	 * Holds only the order number until loadData replaces it with the object parsed from the
	 * server.
	 */
	TransferOrder order=new TransferOrder();
	@Override
	public void onCreate(Bundle savedInstanceState) {        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_transferorder_in_detail);
        order.setOrderNo(this.getIntent().getStringExtra("OrderNo"));
        jsonUtil=new JsonUtil();
        // The sound pool and views must exist before any handler message or callback uses them;
        // message 2 is queued, so loadData runs after onCreate returns.
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
        // The order's house code is not set anywhere in this code yet, so loadData requests the
        // rules again once the full order has been parsed.
        loadPartNameRules();
        field_barcode.requestFocus();
	}
	@Override
    public void onInit(int status) {
         
    }
	public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频的数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        
		voiceIdChenggong=soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao=soundPool.load(this,R.raw.chongfusaomiao,1);
		voiceIdmeiyoujilu=soundPool.load(this,R.raw.meiyoujilu,1);
		voiceIdsaomiaoshibai=soundPool.load(this,R.raw.saomiaoshibai,1);
		voiceIdyisaomiao=soundPool.load(this,R.raw.yisaomiao,1);
		voiceIdBeep=soundPool.load(this,R.raw.beep,1);
		voiceIdDing=soundPool.load(this,R.raw.ding,1);
		voiceIdDing2=soundPool.load(this,R.raw.ding2,1);
		voiceIdshuliangchaole=soundPool.load(this,R.raw.shuliangchaole,1);
		voiceIdmeiyouzhaodao=soundPool.load(this,R.raw.meiyouzhaodao,1);
		voiceIdqingsaokuwei=soundPool.load(this,R.raw.qingsaokuwei,1);
		// Nothing happens on load completion, so scans do not wait for samples to finish loading.
		soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
			}
		});
    }
	
	   
	public void initView(){
		
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
	    btn_back.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}});
		Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
	    btn_resetpcs.setOnClickListener(this);
	    
	    field_currentpcs=(TextView) findViewById(R.id.field_currentpcs);
	    field_orderno = (TextView) findViewById(R.id.field_orderno);
	    field_status=(TextView) findViewById(R.id.field_status);
	    field_orderdate = (TextView) findViewById(R.id.field_orderdate);
	    field_total_qty = (TextView) findViewById(R.id.field_total_qty);
	    field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
	    field_qty=(AmountView) findViewById(R.id.field_qty);
	    field_thousecode = (TextView) findViewById(R.id.field_thousecode);
	    field_containercode = (TextView) findViewById(R.id.field_containercode);
	    
	    chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
	    // Auto-save defaults to false and is written back on every toggle, so the choice persists
	    // across sessions.
	    boolean default_autosave = SPUtil.readBoolean(getApplicationContext(), "Default_autosave", false);
	    chk_autosave.setChecked(default_autosave);
	    chk_autosave.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
	    	@Override
			public void onCheckedChanged(CompoundButton buttonview,boolean isChecked){
	    		SPUtil.saveBoolean(getApplicationContext(),"Default_autosave",isChecked);
	    		// Any toggle of auto-save also resets the quantity to 1.
	    		field_qty.setAmount(1);
	    	}});
	    chk_issuniquecode = (CheckBox) findViewById(R.id.chk_issuniquecode);
	    // Unchecking unique-code mode forces auto-save off; checking it only re-enables the
	    // auto-save box and does not tick it.
	    chk_issuniquecode.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
	    	@Override
			public void onCheckedChanged(CompoundButton buttonview,boolean isChecked){
	    		if(isChecked) {
	    			chk_autosave.setEnabled(true);
	    		}else {
	    			chk_autosave.setChecked(false);
	    		}
	    	}});
	    field_scanresult = (TextView) findViewById(R.id.field_scanresult);
	    
	    field_batch=(EditText) findViewById(R.id.field_batch);
	    field_barcode = (EditText) findViewById(R.id.field_barcode);
	    field_barcode.setOnKeyListener(new OnKeyListener() {
		       @Override
		       public boolean onKey(View v, int keyCode, KeyEvent event) {
		           // Only the Enter key-down is handled; every other key event returns false so
		           // normal editing continues.
		           if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction()== KeyEvent.ACTION_DOWN){ 
		        	   // An empty field returns false, so the Enter is handled normally and no
		        	   // request is made.
		        	   if("".equals(field_barcode.getText().toString()))return false;
		               String tmpboxno = field_barcode.getText().toString();
		               // Newlines are stripped so the prefix and length checks below compare only
		               // the code itself.
		               tmpboxno=tmpboxno.replaceAll("\n", "");
		               // 符合库位编码规则的条码作为库位
		               boolean isPartName = false;
		               // A barcode is a location when it starts with a rule's prefix and has
		               // exactly its length, e.g. prefix "A" with length 6 matches "A01-02" but
		               // not "A01-020". Every rule is checked, so two matching rules beep twice
		               // and set the same code.
		               for(ContainerCodeRule tmpRule : partCodeRules) {
		            	   if(tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
		    					soundPool.play(voiceIdBeep,1, 1, 1, 0,1);
		    					isPartName =  true;
		    					field_containercode.setText(tmpboxno);
		            	   }
		               }
		                // A location scan never triggers a save, and a product scan during an
		                // upload is dropped; in both cases the input is still cleared below.
		                if(!isPartName && !uploading) {
			               // Outside unique-code mode a product needs a location first: the 999
			               // dialog is shown, a prompt is played, and the scan is discarded.
			               if(!chk_issuniquecode.isChecked()) {
			               		if(field_containercode.getText().toString().equals("")) {
			               			errMsg="请先扫描库位";
									myHandler.sendEmptyMessage(999);
									field_barcode.setText("");
									soundPool.play(voiceIdqingsaokuwei,1, 1, 1, 0,1);	
									return true;
			               		}
			               }
			               // save() reads the barcode from field_scanresult, so it must be filled
			               // before the call.
			               field_scanresult.setText(tmpboxno);	
			               soundPool.play(voiceIdBeep,1, 1, 1, 0,1);
			               save();	            	   
		                }
		            // Cleared on every handled Enter so the next scan starts empty; returning true
		            // consumes the key.
		            field_barcode.setText("");
		               
		               return true;
		           }
		           return false;
		       }       
		    });	    
		this.initListview();
	}
	private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the refresh listener below is not triggered by the user.
        mPullRefreshListView.setMode(Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsTransferOrderInDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsTransferOrderInDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
          
        registerForContextMenu(actualListView);  
        // The adapter shares listOrder, which is why later updates only mutate that list.
        orderAdapter=new TransferOrderInDetailAdapter(this,R.layout.wms_item_transferorder_in_detail,listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
			}});
	}
	
	
	@Override
    protected void onStop() {
		super.onStop();	  
    }
   
	public void showData(){
	    // Status codes 1 to 5 map to fixed labels; any other value shows the unknown label.
	    switch(order.getStatus()) {
	    case 1:
	    	field_status.setText("未出库");
	    	break;
	    case 2:
	    	field_status.setText("出库中");
	    	break;
	    case 3:
	    	field_status.setText("已出库");
	    	break;
	    case 4:
	    	field_status.setText("入库中");
	    	break;
	    case 5:
	    	field_status.setText("已入库");
	    	break;
	    default:
	    	field_status.setText("未知");
	    }
	    field_orderno.setText(order.getOrderNo());
	    field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日 HH:mm"));
	    field_thousecode.setText(order.getTHouseCode());
		this.orderAdapter.notifyDataSetChanged();
		// Reads the stored counter into both tmpCurrentPcs and the display, defaulting to 0 when
		// nothing is stored.
		int i=tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
		field_currentpcs.setText(String.valueOf(i));
		field_total_qty.setText(String.valueOf(order.getQtyRequest()));
		// Here the header totals come from order fields; case 10 instead recomputes the scanned
		// total from the detail lines.
		field_total_qtyscan.setText(String.valueOf(order.getQtyIn()));
	}
	int tmpCurrentPcs = 0;
	/**
	 * True from the moment save() starts until a callback clears it; the barcode listener and
	 * btn_save both check it to avoid a second request.
	 */
	Boolean uploading=false;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity, so
	 * handleMessage runs there. Codes: 999 and 990-994 show errMsg, 995 sends the user to login,
	 * 10 applies a scan, 1 confirms and closes, 2 reloads, 3 redraws, 4 toasts, and -300/-301 play
	 * sounds.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 999://错误提示
					new AlertDialog.Builder(ActivityWmsTransferOrderInDetail.this)
			                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
			                .setTitle(errMsg)
			                .setMessage(errMsg)
			                .setNegativeButton("确定",
			                    new DialogInterface.OnClickListener() {
			                        @Override
			                        public void onClick(DialogInterface dialog, int which) {
			                            dialog.dismiss();
			                        }})
			            .create().show();
					break;
				case 10://扫描成功后更新listview
					soundPool.play(voiceIdChenggong,1, 1, 1, 0,1);
					totalQtyScan=0;
					totalQty=0;
					// Every line whose product code equals the returned one is replaced, then
					// qtyIn and qtyOut are summed over all lines. Example: lines A (qtyIn 2) and B
					// (qtyIn 3) with A returned at qtyIn 3 give a scanned total of 6. If no line
					// matches, the list is unchanged but the totals are still recomputed.
					for(int i=0;i<listOrder.size();i++) {
						if(listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode()))
						{
							listOrder.set(i, scanInReturn);
						}
						totalQtyScan+=listOrder.get(i).getQtyIn();
						totalQty+=listOrder.get(i).getQtyOut();
					}
					field_total_qtyscan.setText(String.valueOf(totalQtyScan));
					// Re-read from storage before incrementing, so a stored 4 becomes 5 even if
					// the in-memory copy is stale, and the new value is saved at once.
					tmpCurrentPcs=SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
					tmpCurrentPcs++;
					SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,tmpCurrentPcs,1,true); 
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
					orderAdapter.notifyDataSetChanged();

	                break;
				case 13:
				{
					break;
				}
				case 1://保存成功后
	                new AlertDialog.Builder(ActivityWmsTransferOrderInDetail.this)
	                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
	                .setTitle("成功")
	                .setMessage("保存成功，请点击\"确定\"返回")
	                .setNegativeButton("确定",
	                    new DialogInterface.OnClickListener() {
	                        @Override
	                        public void onClick(DialogInterface dialog, int which) {
	                            dialog.dismiss();
	                            // Confirming this dialog also closes the activity.
	                            finish();
	                        }})
	                .create().show();
	                break;
				case 2://刷新
					loadData();
					break;
				case 3://显示单据信息
					showData();
					break;
				case 4:
					messageBox("保存成功");
					break;
				case -300:
					soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0,1);
					break;
				case -301:
					soundPool.play(voiceIdshuliangchaole,1, 1, 1, 0,1);
					break;
				case 990://ajax提交出错
					 new AlertDialog.Builder(ActivityWmsTransferOrderInDetail.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("保存失败990")
					.setMessage(errMsg)
					.setNegativeButton("确定",
					   new DialogInterface.OnClickListener() {
					     @Override
					     public void onClick(DialogInterface dialog, int which) {
					         dialog.dismiss();
					     }})
					.create().show();
		 			break;
				case 991://ajax提交出错
					 new AlertDialog.Builder(ActivityWmsTransferOrderInDetail.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("连接服务器错误991")
					.setMessage(errMsg)
					.setNegativeButton("确定",
					   new DialogInterface.OnClickListener() {
					     @Override
					     public void onClick(DialogInterface dialog, int which) {
					         dialog.dismiss();
					     }})
					.create().show();
		 			break;
				case 992://ajax提交出错
					new AlertDialog.Builder(ActivityWmsTransferOrderInDetail.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("连接服务器错误992")
					.setMessage(errMsg)
					.setNegativeButton("确定",
					   new DialogInterface.OnClickListener() {
					     @Override
					     public void onClick(DialogInterface dialog, int which) {
					         dialog.dismiss();
					     }})
					.create().show();
		 			break;				
				case 993://ajax提交出错
					 new AlertDialog.Builder(ActivityWmsTransferOrderInDetail.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("获取数据失败993")
					.setMessage(errMsg)
					.setNegativeButton("确定",
					   new DialogInterface.OnClickListener() {
					     @Override
					     public void onClick(DialogInterface dialog, int which) {
					         dialog.dismiss();
					     }})
					.create().show();
		 			break;
				case 994://ajax提交出错
					new AlertDialog.Builder(ActivityWmsTransferOrderInDetail.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("获取数据失败994")
					.setMessage(errMsg)
					.setNegativeButton("确定",
					   new DialogInterface.OnClickListener() {
					     @Override
					     public void onClick(DialogInterface dialog, int which) {
					         dialog.dismiss();
					     }})
					.create().show();
		 			break;
				case 995://登陆超时
					new AlertDialog.Builder(ActivityWmsTransferOrderInDetail.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("登陆超时")
					.setMessage("登陆超时,点击“确定”进行登陆")
					.setNegativeButton("确定",
					   new DialogInterface.OnClickListener() {
					     @Override
					     public void onClick(DialogInterface dialog, int which) {
					         dialog.dismiss();
					         // Dismissing the login-timeout dialog opens the login screen through
					         // PopupUtil.
					         PopupUtil.jumpLoginActivity(ActivityWmsTransferOrderInDetail.this);
					     }})
					.create().show();
		 			break;
				default:
		 			break;
			}
		}
	};
	
	List<ContainerCodeRule> partCodeRules = new ArrayList<>();
	public void loadPartNameRules()
	{
		// Fetches the location code rules for the order's destination house; the response data is
		// parsed as a ContainerCodeRule array.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("HouseCode", order.getTHouseCode());
		// The container types are sent as one comma-separated value exactly as written.
		pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				errMsg=cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg="loadPartNameRules:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}
			

			@Override
			public void onSuccess(String jsondata) {
				try{
					// An empty or null body is ignored silently, and the current rules stay in
					// place.
					if(jsondata == null || jsondata.equals("")) return;
					if(jsonUtil.jsonReturnSuccess(jsondata)){			
						// Cleared only on a success response, so a failed request keeps the
						// previous rules.
						partCodeRules.clear();
						String data=jsonUtil.jsonReturnData(jsondata);
				  		List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
						if (tmpList!=null) partCodeRules.addAll(tmpList);
					}else{
						String err=jsonUtil.jsonReturnErrCode(jsondata);
						errMsg=jsonUtil.jsonReturnMsg(jsondata);
						// Error code "99999" is treated as an expired login (995); any other code
						// shows 994 with the server message.
						if ("99999".equals(err)){
							myHandler.sendEmptyMessage(995);
						}else{
							myHandler.sendEmptyMessage(994);
						}
					}
				}catch(Exception esx){
					errMsg=esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onFinished() {
			}
		});
	}
	public void loadData(){
		// Fetches the full order, including its detail lines, by order number.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/transferorder/getByOrderNo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
		
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				errMsg=cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg="loadData:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}
			

			@Override
			public void onSuccess(String jsondata) {
				try{
					if(jsondata == null || jsondata.equals("")) return;
					if(jsonUtil.jsonReturnSuccess(jsondata)){			
						String data=jsonUtil.jsonReturnData(jsondata);
						Log.d("data", "data="+data);
						TransferOrder tmpOrder = JSON.parseObject(data, TransferOrder.class);
						// The list is cleared even when the parse yields null; in that case the
						// previous order object is kept but no lines are shown.
						listOrder.clear();
						if(tmpOrder != null) {
							order = tmpOrder;
							// If getDetails returns null, addAll throws a NullPointerException,
							// which the catch below reports as 993.
							listOrder.addAll(order.getDetails());
						}
						// The rules are reloaded now that the order carries its house code, and
						// message 3 then renders the header and list.
						loadPartNameRules();
						myHandler.sendEmptyMessage(3);
					}else{
						String err=jsonUtil.jsonReturnErrCode(jsondata);
						errMsg=jsonUtil.jsonReturnMsg(jsondata);
						if ("99999".equals(err)){
							myHandler.sendEmptyMessage(995);
						}else{
							myHandler.sendEmptyMessage(994);
						}
					}
				}catch(Exception esx){
					errMsg=esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onFinished() {
			}
		});
			
	}
	/**
	 * Written by save's success callback just before it posts code 10; handler case 10 merges it
	 * into listOrder.
	 */
	TransferOrderDetail scanInReturn ;
	public void save(){		
		// Set before the request is sent, so the barcode listener ignores further product scans
		// until a callback clears it.
		uploading = true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/transferorder/ScanIn");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
		pdest.addQueryStringParameter("QrCode", field_scanresult.getText().toString());
		pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
		// The server receives IsUniqueCode as "0" when the box is checked and "1" when it is not.
		if(chk_issuniquecode.isChecked()) {
			pdest.addQueryStringParameter("IsUniqueCode", "0");
		}else {
			pdest.addQueryStringParameter("IsUniqueCode", "1");
		}
		pdest.addQueryStringParameter("Batch", field_batch.getText().toString());
		pdest.addQueryStringParameter("qty", field_qty.getAmount());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				errMsg=cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading=false;
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg="save:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading=false;
				myHandler.sendEmptyMessage(13);
			}
			

			@Override
			public void onSuccess(String jsondata) {
				// uploading is cleared before the body is parsed, so a new scan may start while
				// this result is still being handled; onFinished clears it again.
				myHandler.sendEmptyMessage(13);
				uploading=false;
				if(jsondata == null || jsondata.equals("")) return;
				try{
					if(jsonUtil.jsonReturnSuccess(jsondata)){
						String data=jsonUtil.jsonReturnData(jsondata);
						Log.d("data", "data="+data);
						scanInReturn = JSON.parseObject(data, TransferOrderDetail.class);
						myHandler.sendEmptyMessage(10);
					}else{
						String err=jsonUtil.jsonReturnErrCode(jsondata);
						if ("99999".equals(err)){
							myHandler.sendEmptyMessage(995);
						}else{
							// A duplicate ("30002") plays its sound directly, while -300 and -301
							// play theirs through the handler. Any other code plays the failure
							// sound and shows the server message with 994.
							if ("30002".equals(err)) {//重复扫描
								soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0,1);
							}else if("-300".equals(err)) {
								myHandler.sendEmptyMessage(-300);
							}else if("-301".equals(err)) {
								myHandler.sendEmptyMessage(-301);
							}else {
								errMsg=jsonUtil.jsonReturnMsg(jsondata);
				    			soundPool.play(voiceIdsaomiaoshibai,1, 1, 1, 0,1);
				    			myHandler.sendEmptyMessage(994);
							}
						}
					}
				}catch(Exception esx){
					errMsg=esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onFinished() {
				// Runs after every outcome, so uploading is reset even when onSuccess returns
				// early.
				uploading=false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}
	

	private void messageBox(String err){
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		switch(v.getId()){
		case R.id.btn_save:
			// A manual save is ignored while a request is still pending.
			if (!uploading) save();
			break;
		case R.id.btn_resetpcs:
			// The stored counter and its display are reset to 0 together, so the next successful
			// scan shows 1.
			SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0,1,true);
			field_currentpcs.setText("0");
			break;
		}
	}

}
