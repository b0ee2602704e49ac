/*
 * Runs a handheld goods-receipt screen. The user picks a business, a date range and an order
 * number, scans a storage location and then item barcodes, and posts each scanned quantity to the
 * server. Startup loads businesses, warehouses and barcode split rules. Choosing a business loads
 * order numbers, choosing an order loads its receipt with detail rows and barcode records, and
 * choosing a warehouse loads that warehouse's location code rules. Scans arrive as Enter keys in
 * the search field and are classed as a location or an item; item barcodes are matched against the
 * loaded receipt to fill the form. Each network error path sets errMsg and sends a numbered
 * message to myHandler, which shows the dialog for that code.
 */
package com.evlevia.staff.cargo;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.cargo.adapter.ReceiptDetailMAdapter;
import com.evlevia.staff.cargo.model.Receipt;
import com.evlevia.staff.cargo.model.ReceiptBarcode;
import com.evlevia.staff.cargo.model.ReceiptDetail;
import com.evlevia.staff.cargo.model.ReceiptQuery;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Screen state lives in fields shared by the key listeners, spinner listeners, network callbacks
 * and myHandler. The receipt that loadBill stores is what searchBarcode and save later read.
 */
public class ActivityCargoMStockIn extends AppCompatActivity implements
        View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String TAG = "cargoPrintLabel";
    public static final int printer_lbl = 0;
	/**
	 * Detail rows shown by orderAdapter, which holds this same list instance. loadBill clears and
	 * refills it from the loaded receipt, and a successful save replaces any row whose id matches
	 * the server's reply.
	 */
	private List<ReceiptDetail> listReceiptDetail = new ArrayList<ReceiptDetail>();
	private ReceiptDetailMAdapter orderAdapter;
	
	/**
	 * Replaced as a whole by each successful loadBill. searchBarcode reads its barcode records,
	 * save reads its order number, and message 9 shows its supplier delivery number and planned
	 * date.
	 */
	Receipt receipt=new Receipt();
	ReceiptDetail receiptDetail =new ReceiptDetail();
	/**
	 * Holds the barcode record that the last searchBarcode matched: null after a miss, a blank
	 * record after an order load. showBarcodeRecord copies it into
	 * the form, and null clears the form.
	 */
	ReceiptBarcode receiptBarcode =new ReceiptBarcode();
	String xbarcode="";
	String indate="";
	// 对应的声音ID
	int voiceIdChenggong = 0;// 成功
	int voiceIdChongfusaomiao = 0;// 重复扫描
	int voiceIdmeiyoujilu = 0;// 没有记录
	int voiceIdsaomiaoshibai = 0;// 扫描失败
	int voiceIdyisaomiao = 0;// 已扫描
	int voiceIdBeep = 0;// 嘀
	int voiceIdDing = 0;// 叮
	int voiceIdDing2 = 0;
	int voiceIdshuliangchaole = 0;// 数量超了
	int voiceIdmeiyouzhaodao = 0;// 没有找到
	int voiceIdKuweicuowu = 0;// 库位错误
	int voiceIdqingsaokuwei = 0;// 请扫库位
	// cargo_activity_m_stockin.xml Start

	TextView field_supplierdeliveryno;
	TextView field_containercode;
	EditText field_search;
	EditText field_pcs;
	TextView field_barcode;
	TextView field_goodscode;
	TextView field_brand;
	TextView field_model;
	TextView field_packagenum;
	TextView field_specs;
	TextView field_unit;
	TextView field_batch;
	Button btn_reset;
	/**
	 * Start and end of the order search window, held as text in the yy年MM月dd日 pattern. loadUid and
	 * the date click listener parse this text back with that same pattern.
	 */
	TextView txt_sdate;
	TextView txt_edate;

	// cargo_activity_m_stockin.xml End

    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private Spinner spinner_uid;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
	private ArrayAdapter<String> adapter_uid;
	private PullToRefreshListView mPullRefreshListViewBarcode;
	/**
	 * Built by initSoundPool; each scan outcome plays one of the sample IDs stored in the voiceId
	 * fields.
	 */
	SoundPool soundPool;
	JsonUtil jsonUtil;
	/**
	 * Text for the next dialog or toast. Callbacks set it just before sending a message code, and
	 * myHandler reads it when it handles that code.
	 */
	public String errMsg;

	/**
	 * Views and adapters must exist before the three loads start, because their replies refill the
	 * spinner lists and notify adapters created in initViewSpinner. The three requests run side by
	 * side, and no code here waits on their order.
	 */
	@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.cargo_activity_m_stockin);

		jsonUtil = new JsonUtil();

		initSoundPool();
		initView();

		loadBusiness();
		loadHouse();
		loadBarcodeRules();
		
	}

	/**
	 * Builds a pool of up to 15 concurrent streams on the music stream type and loads every prompt
	 * sound. Each load call returns a sample ID that later play calls use; the load-complete
	 * listener takes no action.
	 */
	public void initSoundPool(){
		SoundPool.Builder builder = new SoundPool.Builder();  
        //传入音频流的最大值  
        builder.setMaxStreams(15);  
        //AudioAttributes是一个封装音频各种属性的方法  
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();  
        //设置音频流的合适属性  
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);  
        //加载一个AudioAttributes  
        builder.setAudioAttributes(attrBuilder.build());  
        soundPool = builder.build();
        
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool
				.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
		voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
		voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
		voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
			}
		});
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Binds the form views, seeds the date range, and attaches Enter-key handlers to the batch and
	 * search fields. It then builds the spinners and the detail list, in that order.
	 */
	public void initView() {
		// ========Popup for Calendar start=====

		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		txt_edate = (TextView) findViewById(R.id.txt_edate);
		// ========Popup for Calendar end=====
		
		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		// The start date defaults to 14 days before today. Opened on the 20th of a month, for
		// example, it shows the 6th of that same month.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -14),"yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);
		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);
		field_supplierdeliveryno = (TextView) findViewById(R.id.field_supplierdeliveryno);
		field_containercode = (TextView) findViewById(R.id.field_containercode);
		field_search = (EditText) findViewById(R.id.field_search);
		field_pcs = (EditText) findViewById(R.id.field_pcs);
		field_barcode = (TextView) findViewById(R.id.field_barcode);
		field_goodscode = (TextView) findViewById(R.id.field_goodscode);
		field_brand = (TextView) findViewById(R.id.field_brand);
		field_model = (TextView) findViewById(R.id.field_model);
		field_packagenum = (TextView) findViewById(R.id.field_packagenum);
		field_specs = (TextView) findViewById(R.id.field_specs);
		field_unit = (TextView) findViewById(R.id.field_unit);
		field_batch = (TextView) findViewById(R.id.field_batch);
		
		
		Button btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        
        // On Enter, strips newlines from the batch text. Text longer than 4 characters is moved
        // into the goods code field and the batch is cleared; shorter text stays as the batch.
        // Empty text returns false, so the key event is not consumed.
        field_batch.setOnKeyListener(new View.OnKeyListener(){  
            @Override  
            public boolean onKey(View v, int keyCode, KeyEvent event) {  
                // If the event is a key-down event on the "enter" button  
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {  
                	if(field_batch.getText().toString().equals(""))
                		return false;
                	field_batch.setText(field_batch.getText().toString().replaceAll("\n", ""));
                    // For example, "AB12" has 4 characters and stays in the batch field, while
                    // "AB123" has 5 and moves to the goods code field.
                    if(field_batch.getText().toString().length()>4){
                    	field_goodscode.setText(field_batch.getText().toString());
                    	field_batch.setText("");
                    }
                   	soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    return true;  
                }  
  
                return false;  
            }  
        });  
        
        // Handles each scan ended by Enter. The steps run in order: require a warehouse, test for
        // a location code, skip while a save is pending, require a location, and then look up the
        // item barcode.
        field_search.setOnKeyListener(new View.OnKeyListener(){  
            @Override  
            public boolean onKey(View v, int keyCode, KeyEvent event) {  
                // If the event is a key-down event on the "enter" button  
                	boolean isPartName=false;
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {  
                	if(field_search.getText().toString().equals(""))
                		return false;
                	
					// Newlines are removed so that the prefix, suffix and equality checks below
					// see only the scanned code.
					field_search.setText(field_search.getText().toString().replaceAll("\n", ""));
               	soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
					
                	// Without a chosen warehouse there are no location rules, and save would have
                	// no house code to send. The scan is therefore rejected with the failure
                	// sound, the field is cleared, and an alert is shown through message 999.
                	if(spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")){
	    	       		 soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
						 field_search.setText("");
	                   	 errMsg="请选仓库！";
	                   	 myHandler.sendEmptyMessage(999);
	                    return true;  
    	        	}
					String tmpboxno=field_search.getText().toString().replaceAll("\n", "");
					// A fixed set of markers at either end of the scan makes it a location code,
					// whichever warehouse is chosen. For example, "RCK0012" and "0012RCK" both
					// count, and the scan fills the location field.
					if((tmpboxno.startsWith("RCK")||tmpboxno.endsWith("RCK")||tmpboxno.startsWith("ULD")||tmpboxno.endsWith("ULD")||tmpboxno.startsWith("CAR")||tmpboxno.endsWith("CAR")||tmpboxno.startsWith("SHL")||tmpboxno.endsWith("SHL")|| tmpboxno.startsWith("VIR")||tmpboxno.endsWith("VIR")||tmpboxno.startsWith("ZHCA")||tmpboxno.endsWith("ZHCA"))){
						isPartName=true;
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						field_containercode.setText(tmpboxno);
						 field_search.setText("");
					}else{
						// Otherwise the warehouse's rules decide. A scan counts as a location when
						// it starts with a rule's prefix and has exactly that rule's length. Every
						// matching rule is applied, but each one only repeats the same field
						// writes.
						for (ContainerCodeRule tmpRule : partCodeRules) {
							if(tmpboxno.startsWith(tmpRule.getPrefix())&&tmpboxno.length()==tmpRule.getCodeLen()){
								soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
								isPartName=true;
								field_containercode.setText(tmpboxno);
								field_search.setText("");
							}
						}
					}
					if(isPartName){
						return true;
					}
					
                	// While a save is in flight, item scans are ignored, and the scanned text
                	// stays in the search field.
                	if(uploading){
                		return true;
                	}
					
                	// Item scans need a location first. Without one, the search field is cleared
                	// and the operator is prompted by a sound and an alert.
                	if(field_containercode.getText().toString().equals("")){
    	       		 	errMsg="请先扫描库位";
                    	soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
 		            	myHandler.sendEmptyMessage(999);
 						 field_search.setText("");
 		            	return true;
					}else{
						// Labels in a separator format are reduced to their barcode segment before
						// the lookup. Any other scan passes through unchanged.
						tmpboxno=checkAndGetBarcode(tmpboxno);
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						 field_search.setText("");
						searchBarcode(tmpboxno);
					}
                    return true;  
                }  
  
                return false;  
            }  
        });  
      

        
		initViewSpinner();
		initListview();


    }

    /**
     * Wires the three spinners to the shared lists. A selection in one spinner drives the next
     * load: a business loads order numbers, an order loads its receipt, and a warehouse loads its
     * location rules.
     */
    private void initViewSpinner() {
		// Placeholder first entry. The order spinner's listener treats it as "no order", and
		// loadUid adds it again each time it refills the list.
		list_uid.add("请选择");
    	spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
    	adapter_bussiness=new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item,list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
        spinner_bussiness.setAdapter(adapter_bussiness);  
        //绑定 Spinner 的监听器        
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// A placeholder pick is ignored. A real pick stores its position as the default
				// that message 18 restores on the next visit, and then reloads the order list.
				if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
					SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);
					loadUid();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});  
        // Returning false leaves touch handling to the spinner itself.
        spinner_bussiness.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
		        return false;
		    }
		});  

        
    	spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
        
        
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        //绑定 Adapter到控件        
    	adapter_house=new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item,list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
        spinner_house.setAdapter(adapter_house);  
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Picking the placeholder returns early, so partCodeRules keeps the rules of the
				// warehouse chosen before.
				if(spinner_house.getSelectedItem()==null||spinner_house.getSelectedItem().toString().equals("")||spinner_house.getSelectedItem().toString().equals("请选择"))
					return;

				loadPartNameRules();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
			
		});  
        spinner_house.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
		        return false;
		    }
		});  

        
    	spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
        
        
        spinner_uid = (Spinner) findViewById(R.id.spinner_uid);
        //绑定 Adapter到控件        
        adapter_uid=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_uid);  
        adapter_uid.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
        spinner_uid.setAdapter(adapter_uid);  

        spinner_uid.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Choosing the placeholder empties the detail list and redraws through message 9.
				// Message 9 draws from receipt and receiptBarcode, which this branch leaves as
				// they were.
				if (spinner_uid.getSelectedItem().toString().equals("请选择") || spinner_uid.getSelectedItem().toString().equals("")) {
					listReceiptDetail.clear();
					receiptDetail=null;
					myHandler.sendEmptyMessage(9);
				}else{
					loadBill();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
        spinner_uid.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
		        return false;
		    }
		});  
        
    	spinner_uid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
        
    }
    
	/**
	 * Pull-to-refresh is disabled, so the refresh callbacks below run only if the mode is changed.
	 * The adapter is bound to listReceiptDetail itself, so edits to that list appear after
	 * notifyDataSetChanged.
	 */
	public void initListview() {
		//regist PullRefreshListView
		mPullRefreshListViewBarcode = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		mPullRefreshListViewBarcode.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListViewBarcode.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
	        		String label = DateUtils.formatDateTime(ActivityCargoMStockIn.this, System.currentTimeMillis(),
	        				DateUtils.FORMAT_SHOW_TIME
	        				| DateUtils.FORMAT_SHOW_DATE
	        				| DateUtils.FORMAT_ABBREV_ALL);
	        		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	        		
	        		loadData();
			}

                @Override
                public void onPullUpToRefresh(
                        PullToRefreshBase<ListView> refreshView) {
                    String label = DateUtils.formatDateTime(ActivityCargoMStockIn.this, System.currentTimeMillis(),
                            DateUtils.FORMAT_SHOW_TIME
                            | DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_ABBREV_ALL);

                }
		});
	
		ListView actualListView = mPullRefreshListViewBarcode.getRefreshableView();
		registerForContextMenu(actualListView);
		
		//set new adapter
		orderAdapter = new ReceiptDetailMAdapter(this, R.layout.cargo_item_receipt_detail_m, listReceiptDetail);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListViewBarcode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
			}
		});
	}

    /**
     * GETs the businesses visible to the user's department, sending an empty DepartmentID. It
     * rebuilds list_bussiness from each row's ID, BusinessName and BusinessID, then sends message
     * 18 so the handler refreshes the spinner and restores the saved default.
     */
    public void loadBusiness() {
		org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext())+"business/GetListByDeptWithChild");
		// Every request on this screen carries the stored user token and the app version code as
		// headers.
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", "");
		pdest.setMultipart(false);
        // The connect timeout is 60000 ms, that is 60 seconds.
        pdest.setConnectTimeout(60000);

		org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBusiness:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty body triggers nothing, not even an error message.
					if (result != null && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
							list_bussiness.clear();
							JSONArray arr = JSON.parseArray(data);
							// The placeholder goes in before the rows, so stored positions count
							// it: position 1 is the first real business.
							list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
							if (arr != null) {
								if (arr.size() > 0) {
									SpinnerItem arObj = null;
									for (int i = 0; i < arr.size(); i++) {
										JSONObject job = arr.getJSONObject(i);
										arObj = new SpinnerItem(
												job.getInteger("ID"),
												job.getString("BusinessName"),
												job.getString("BusinessID"));
										list_bussiness.add(arObj);
									}
								}
							}
							
							myHandler.sendEmptyMessage(18);
							
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							// Codes -502 and 99999 are treated as an expired login, and message
							// 995 sends the user to the login screen. Any other code shows the
							// server's message through 994.
							if ("-502".equals(errCode)||"99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception ex) {
					// Parse failures, including a missing field that makes a getter return null,
					// end up in the 993 dialog with the exception text.
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
		});
	}

    /**
     * POSTs an empty JSON query for the first page of up to 1000 rules and replaces barcodeRules
     * with the result. The message 3 it sends matches no case in myHandler, so only the list
     * changes.
     */
    public void loadBarcodeRules(){
		org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext())+"wh/barcoderule/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "1000");
		String strquery = "{}";
		pdest.setBodyContent(strquery);
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        org.xutils.x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBarcodeRules"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result != null && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							// The list is cleared only on success, so a failed reload keeps the
							// earlier rules.
							barcodeRules.clear();
							
							String data = jsonUtil.jsonReturnData(result);
							List<BarcodeRule> tmpList= JSON.parseArray(data, BarcodeRule.class);
							if(tmpList!=null)
								barcodeRules.addAll(tmpList);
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
					}
				} catch (Exception ex) {
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
		});
    }
    
    /**
     * Only separator rules (type 0) are used, and the first rule whose segment count matches wins.
     * The separator is quoted for String.split, so it is read literally, and trailing
     * empty segments are dropped. With separator ",", 3 segments and start 1, "A,B123,C" gives
     * "B123". If no rule fits, the input comes back unchanged.
     */
    public String checkAndGetBarcode(String tmpBarcode){
    	for (BarcodeRule bar : barcodeRules) {
			if(bar.getRuleType()==0){//分割符
				if(tmpBarcode.split(Pattern.quote(bar.getSeparator())).length==bar.getSegments()){
					return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
				}
			}
		}

    	return tmpBarcode;
    }
    
    /**
     * Filled by loadBarcodeRules and read by checkAndGetBarcode in list order, so an earlier rule
     * wins over a later one.
     */
    List<BarcodeRule> barcodeRules=new ArrayList<>();
    /**
     * 加载数据-货区
     */
    public void loadHouse() {
		// GETs the department's warehouses into list_house, placing them after a placeholder and
		// keeping each row's ID, HouseName and HouseCode. The code is what the rules query and
		// save send.
		org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

		org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadHouse:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result != null && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
							list_house.clear();
							list_house.add(new SpinnerItem(-1, "请选择", ""));
							JSONArray arr = JSON.parseArray(data);
							if (arr != null) {
								if (arr.size() > 0) {
									SpinnerItem arObj = null;
									for (int i = 0; i < arr.size(); i++) {
										JSONObject job = arr.getJSONObject(i);
										arObj = new SpinnerItem(
												job.getInteger("ID"),
												job.getString("HouseName"),
												job.getString("HouseCode"));
										list_house.add(arObj);
									}
								}
							}
							// Message 15 refreshes the warehouse spinner and may auto-select the
							// only warehouse. That selection fires the listener, which loads the
							// location rules.
							myHandler.sendEmptyMessage(15);
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception ex) {
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
		});
	}
    
    /**
     * Location code rules for the chosen warehouse. They are replaced on each successful load and
     * read by the search field's key listener.
     */
    List<ContainerCodeRule> partCodeRules=new ArrayList<>();
    /**
     * Queries the rules by the chosen warehouse's code. The only call comes from the warehouse
     * listener after a real selection, and that spinner holds SpinnerItem objects, so the cast
     * holds.
     */
    public void loadPartNameRules(){
		org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
		pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

		org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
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
					if (result != null && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							partCodeRules.clear();
							
							String data = jsonUtil.jsonReturnData(result);
							List<ContainerCodeRule> tmpList= JSON.parseArray(data, ContainerCodeRule.class);
							if(tmpList!=null)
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
					}
				} catch (Exception ex) {
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
		});
    }
    
    /**
     * POSTs a receipt query: not deleted, in-status 0 to 4, created within the date range, and
     * limited to the chosen business when there is one. The first page of up to 1000 order numbers
     * replaces list_uid behind the placeholder.
     */
    public void loadUid() {
		org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext())+"wh/receipt/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "1000");

		
		ReceiptQuery query=new ReceiptQuery();
		query.setDelflag(0);// 删除标志
		
		if(spinner_bussiness.getSelectedItem()!=null&&!spinner_bussiness.getSelectedItem().toString().equals("")&&!spinner_bussiness.getSelectedItem().toString().equals("请选择"))
		query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
		
		query.setInStatusStr("0,1,2,3,4");
		// The range is widened to whole days: the start is set to 00:00:00 and the end to
		// 23:59:59. So a start and end on the same day still cover that whole day.
		query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
		query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
		
		// Serialises the query object into the JSON request body.
		String strquery = JSONArray.toJSONString(query);
		pdest.setBodyContent(strquery);
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

		org.xutils.x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadUid:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result != null && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							// Reads the data array straight from the parsed response, not through
							// jsonReturnData.
							JSONObject objdata = JSON.parseObject(result);
							
							list_uid.clear();
							list_uid.add("请选择");
							JSONArray jsonArray = objdata.getJSONArray("data");
							if(jsonArray.size() >0){
								JSONObject job=null;
								for(int i=0;i<jsonArray.size();i++){
									job= jsonArray.getJSONObject(i);
									list_uid.add(job.getString("OrderNo"));
								}
							}
							// Refreshes the order spinner directly from this callback.
							// loadBusiness and loadHouse instead refresh through a handler
							// message.
							adapter_uid.notifyDataSetChanged();

						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("-502".equals(errCode)||"99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception ex) {
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
		});
	}

    /**
     * With a record, the quantity field starts at its Qty and the package field at its QtyInUint,
     * and the operator can edit the quantity before saving. The cleared form keeps a quantity of 1
     * but an empty barcode, which validate rejects.
     */
    public void showBarcodeRecord() {
		if(receiptBarcode!=null){
			field_pcs.setText(String.valueOf(receiptBarcode.getQty()));
			field_barcode.setText(receiptBarcode.getBarcode());
			field_goodscode.setText(receiptBarcode.getGoodscode());
			field_model.setText(receiptBarcode.getModel());
			field_brand.setText(receiptBarcode.getBrand());
			field_specs.setText(receiptBarcode.getSpecs());
			field_packagenum.setText(String.valueOf(receiptBarcode.getQtyInUint()));
			field_unit.setText(receiptBarcode.getUnit());
			field_batch.setText(receiptBarcode.getBatch());
		}else{
			field_pcs.setText("1");
			field_barcode.setText("");
			field_goodscode.setText("");
			field_model.setText("");
			field_brand.setText("");
			field_specs.setText("");
			field_packagenum.setText("");
			field_unit.setText("");
			field_batch.setText("");
		}
	}
    
    /**
     * GETs the receipt for the chosen order number together with its details and barcode records.
     * It refills listReceiptDetail from the details, sets receiptBarcode to a blank record, and
     * sends message 9 to redraw the form, header and list.
     */
    public void loadBill() {
		org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext())+"wh/receipt/getByOrderNoWithBarcode"); 
        pdest.addHeader("token", SPUtil.getUserToken(this));  
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("OrderNo", spinner_uid.getSelectedItem().toString());
		pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        
		org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBill:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result != null && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
							listReceiptDetail.clear();
							orderAdapter.notifyDataSetChanged();
							receipt= JSON.parseObject(data,Receipt.class);
							receiptBarcode=new ReceiptBarcode();
							listReceiptDetail.addAll(receipt.getDetails());
							myHandler.sendEmptyMessage(9);
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("-502".equals(errCode)||"99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception ex) {
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

		});
	}
    
    public void loadData(){
        myHandler.sendEmptyMessage(3);
    }

	/**
	 * Backing lists for the three spinners. The adapters hold these same instances, so the loaders
	 * clear and refill them in place and then notify.
	 */
	private List<SpinnerItem> list_bussiness=new ArrayList<SpinnerItem>();
	private List<String> list_uid=new ArrayList<String>();
	private List<SpinnerItem> list_house=new ArrayList<SpinnerItem>();

	@Override
	public void onInit(int status) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Exact string match, and the first hit wins. With no hit, a sound plays and receiptBarcode
	 * and the form are cleared.
	 */
	public void searchBarcode(String barcode) {
		receiptBarcode=null;
		for (int i=0; i<receipt.getDetailsBarcode().size(); i++) {
			// The match uses equals, so it is case-sensitive: "ab1" does not match "AB1".
			if(receipt.getDetailsBarcode().get(i).getBarcode().equals(barcode)){
				receiptBarcode=receipt.getDetailsBarcode().get(i);
				break;
			}
		}
		if(receiptBarcode==null){
			soundPool.play(voiceIdmeiyouzhaodao, 1, 1, 1, 0, 1);
		}
		showBarcodeRecord();
	}
	
	/**
	 * 保存
	 */
	boolean uploading=false;
	/**
	 * Sends the scan as GET query parameters: order number, quantity, location, barcode and
	 * warehouse code. On success, the returned detail replaces each list row with the same id and
	 * the success sound plays.
	 */
	public void save(){
		uploading=true;
	    org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext())+"cargo/barcode/ScanIn");
	    pdest.addHeader("token", SPUtil.getUserToken(this));  
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        
        pdest.addQueryStringParameter("OrderNo", receipt.getOrderNo());
        
        pdest.addQueryStringParameter("InCargoNum", field_pcs.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_barcode.getText().toString());
		pdest.addQueryStringParameter("HouseCode", ((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				uploading=false;
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "save:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading=false;
			}

			@Override
			public void onFinished() {
				// The flag is cleared here as well as in the result callbacks.
				uploading=false;
			}

			@Override
			public void onSuccess(String result) {
					uploading=false;
					if(result!=null&&!result.equals("")){
						try {
							if(jsonUtil.jsonReturnSuccess(result)){
								String data = jsonUtil.jsonReturnData(result);
								ReceiptDetail tmpobj = JSON.parseObject(data,ReceiptDetail.class);
								for (int i = 0; i < listReceiptDetail.size(); i++) {
									// A reply whose id matches no row leaves the list unchanged
									// but still plays the success sound.
									if(tmpobj.getId()==listReceiptDetail.get(i).getId()){
										listReceiptDetail.set(i, tmpobj);
									}
								}
								
									
								soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
								orderAdapter.notifyDataSetChanged();
							}else{
								String errCode = jsonUtil.jsonReturnErrCode(result);
								errMsg = jsonUtil.jsonReturnMsg(result);
								if("-502".equals(errCode)||"99999".equals(errCode)){
									myHandler.sendEmptyMessage(995);
								}else if("-300".equals(errCode)){
									myHandler.sendEmptyMessage(-300);
								}else{
									myHandler.sendEmptyMessage(994);
								}	        	
							}
						} catch (Exception ex) {
							errMsg = ex.getMessage();
							myHandler.sendEmptyMessage(993);
						}	        
					}
			}});
	}
	
	/**
	 * Short toast; message 4 shows its text through this.
	 */
	private void messageBox(String err){
		Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();

		// Only btn_save has a branch here, and the Intent above is not used.
		if (v.getId()==R.id.btn_save){
			// Save runs only when no upload is pending and validate passes.
			if(!uploading&&validate()){
				save();
			}
		}

	}
	

	/**
	 * 验证
	 */
	public boolean validate() {

		// The checks run in order and stop at the first failure, each showing its message through
		// the 999 alert. The order is business, then order, then a quantity of at least 1, then a
		// non-empty barcode.
		if(spinner_bussiness.getSelectedItem()==null||spinner_bussiness.getSelectedItem().toString().equals("")||spinner_bussiness.getSelectedItem().toString().equals("请选择")){
           	 errMsg="请先选择部门！！";
           	 myHandler.sendEmptyMessage(999);
           	return false;
		}
		
		if (spinner_uid.getSelectedItem()==null||spinner_uid.getSelectedItem().toString().equals("")||spinner_uid.getSelectedItem().toString().equals("请选择")) {
        	 errMsg="请先选择进货单！！";
        	 myHandler.sendEmptyMessage(999);
            return false;
        }
		
		// Quantity text that does not parse as an integer counts as zero here.
		int pcs;
		try {
			pcs=Integer.parseInt(field_pcs.getText().toString());
		} catch (NumberFormatException e) {
			pcs=0;
		}
		// For example, "0", "-2" and "abc" all fail here, while "3" passes.
		if (pcs<1) {
       	 errMsg="入库数量必须大于零！";
       	 myHandler.sendEmptyMessage(999);
           return false;
         }
		
	    // field_barcode is written only by showBarcodeRecord, so this check fails until a scan has
	    // matched a record that has a barcode.
	    if (field_barcode.getText().toString().equals("")) {
       	 errMsg="入库条码不能为空！！";
       	 myHandler.sendEmptyMessage(999);
           return false;
         }

		return true;
	}

	/**
	 * Created during activity construction, so it is bound to the main thread's looper and its
	 * cases can touch views. Codes in the 900s and -300 show dialogs or toasts built from errMsg,
	 * and 995 leads to the login screen. The small codes redraw views, save, or show a success
	 * message; codes with no case, such as 3, do nothing.
	 */
	public final Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Shows a success dialog whose button also finishes the activity. No code on this
				// screen sends message 1.
				case 1: {
					new AlertDialog.Builder(ActivityCargoMStockIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialogInterface, int which) {
									dialogInterface.dismiss();
									ActivityCargoMStockIn.this.finish();
								}
							}).create().show();
					break;
				}
				// Uses errMsg as both the title and the body of a plain alert.
				case 999:{
					new AlertDialog.Builder(ActivityCargoMStockIn.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle(errMsg)
					.setMessage(errMsg)
					.setNegativeButton("确定",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							dialogInterface.dismiss();
						}
					}).create().show();
					break;
				}
				case 998:{
					Toast.makeText(getApplicationContext(),  
							errMsg,
				            Toast.LENGTH_LONG).show();  
					break;
				}
				case 997:{
					Toast.makeText(getApplicationContext(),  
							errMsg,
				            Toast.LENGTH_SHORT).show();  
					break;
				}
				case 995:{
					new AlertDialog.Builder(ActivityCargoMStockIn.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("登陆超时")
					.setMessage("登陆超时,点击“确定”进行登陆")
					.setNegativeButton("确定",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							dialogInterface.dismiss();
							PopupUtil.jumpLoginActivity(ActivityCargoMStockIn.this);
						}
					}).create().show();
					break;
				}
				case -300:
				case 994:{
					new AlertDialog.Builder(ActivityCargoMStockIn.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("获取数据失败994")
					.setMessage(errMsg)
					.setNegativeButton("确定",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							dialogInterface.dismiss();
						}
					}).create().show();
					break;
				}
				case 993:{
					new AlertDialog.Builder(ActivityCargoMStockIn.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("获取数据失败993")
					.setMessage(errMsg)
					.setNegativeButton("确定",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							dialogInterface.dismiss();
						}
					}).create().show();
					break;
				}
				case 992:
				// The title appends the code, so a cancelled request shows 991 and a failed one
				// shows 992.
				case 991:{
					new AlertDialog.Builder(ActivityCargoMStockIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误" + msg.what)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									dialogInterface.dismiss();
								}
							}).create().show();
					break;
				}
				case 990:{
					new AlertDialog.Builder(ActivityCargoMStockIn.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("保存失败990")
					.setMessage(errMsg)
					.setNegativeButton("确定",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							dialogInterface.dismiss();
						}
					}).create().show();
					break;
				}
				// Draws receiptBarcode into the form, then the order's supplier delivery number
				// with its planned date in parentheses, then refreshes the detail list.
				case 9:
					showBarcodeRecord();
					field_supplierdeliveryno.setText(receipt.getSupplierDeliveryNo()+" ( "+DateUtil.format(receipt.getReceiptDatePlan())+")");
					orderAdapter.notifyDataSetChanged();
					break;
				case 15:
					adapter_house.notifyDataSetChanged();
					// A size of 2 means the placeholder plus one warehouse. That single warehouse
					// is then selected automatically.
					if(list_house.size() == 2){
						spinner_house.setSelection(1);
					}
					break;
				case 12:
					showBarcodeRecord();
					break;
				case 5:
					// Calls save directly, with neither validate nor the uploading check.
					save();
					break;
				case 18:
					adapter_bussiness.notifyDataSetChanged();
					// The read defaults to -1, so with no stored position the check below fails
					// and nothing is selected.
					int Default_bussiness = SPUtil.readInt(getApplicationContext(),"Default_bussiness", -1);
					// The saved position is restored only while it is still in range. A saved 3
					// with four entries (the placeholder plus three businesses) selects the third
					// business, and setSelection then fires the listener, which loads orders.
					if(Default_bussiness>-1&&list_bussiness.size()>Default_bussiness){
						spinner_bussiness.setSelection(Default_bussiness);
					}
					break;
				case 2:
					loadData();
					break;
				case 4:
					messageBox("保存成功");
					break;
			}
		}
	};

    /**
	 * 日單位Date range
	 */
	private int year;
	private int month;
	private int day;
	/**
	 * Remembers which of the two date views opened the picker, so that onDateSet writes back to
	 * that view.
	 */
	TextView textView_for_picker;
	/**
	 * Parses the tapped view's text with the setup pattern into the shared year, month and day
	 * fields, then opens a picker on that date.
	 */
	final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
		public void onClick(View v) {
        	textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            
            // DatePickerDialog takes a 0-based month, where 0 means January.
            new DatePickerDialog(ActivityCargoMStockIn.this, Datelistener, year, month,day).show();
        }
    };
    /**
     * Receives the picked date into the shared fields and rewrites the view that opened the
     * picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {  

		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();  
        }

		/* 更新日期显示 */
        private void updateDate() {
        	// monthOfYear is 0-based, hence the +1. Picking the 5th of March, for example, gives
        	// month 2 and shows 3月5日 after the year.
        	textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日"  );
        }
    };

}
