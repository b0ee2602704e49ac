/*
 * Runs a scan-to-stock screen: the user picks a business, scans a container code, then scans part
 * barcodes that are posted to a scan-in endpoint with a quantity. The barcode field's key listener
 * parses each scan. The first scan fills the container code. Later scans either save at once when
 * auto-save is checked, or are looked up through CheckBarcode so the user can review the part and
 * press save. Every HTTP callback reports back by setting errMsg and sending a numeric message to
 * myHandler, which updates views, plays sounds and shows dialogs. Each successful save is merged
 * into listOrder and bumps a piece counter stored under key_CurrentPcs.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.parts.adapter.ProductInventoryAdapter;
import com.evlevia.staff.parts.model.WHProductInventory;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 直接点收
 */
public class ActivityPartsInDirect extends AppCompatActivity implements  OnClickListener, TextToSpeech.OnInitListener{
	/**
	 * Preference key for the running piece counter. Message 10 increments it after each successful
	 * save, btn_resetpcs sets it to 0, and showData reads it for display.
	 */
	public static final String key_CurrentPcs="Indirect_scan_currentpcs";
    TextView field_currentpcs,field_goodscode,field_productname,field_packinfo;
    AmountView field_qty;
    CheckBox chk_delete;
    CheckBox chk_autosave;

    TextView field_containercode;
    TextView field_barcode;
    Button btn_save;
    private static final String DEBUG_TAG = "WHInDirect";
    private PullToRefreshListView mPullRefreshListView;
    private ProductInventoryAdapter orderAdapter;
    /**
     * Rows shown in the list. save() merges each server result into this list, with new rows
     * first, and the adapter renders it directly.
     */
    private List<WHProductInventory> listOrder=new ArrayList<>();
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list of the business spinner. loadBusiness always puts a placeholder at index 0, so
     * real businesses start at index 1.
     */
    private List<SpinnerItem> list_bussiness=new ArrayList<>();
    /**
     * Holds the last product returned by CheckBarcode or save. It is replaced wholesale on each
     * response, and showData reads its fields.
     */
    WHProductInventory productInventory=new WHProductInventory();
    /**
     * Sample IDs below come from soundPool.load in initSoundPool and stay 0 until it runs.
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
    int voiceIdshuliangchaole=0;
    int voiceIdmeiyouzhaodao=0;
    int voiceIdKuweicuowu=0;
    int voiceIdqingsaokuwei=0;

    JsonUtil jsonUtil;
    /**
     * These totals are zeroed by message 10 after each successful save.
     */
    int totalQtyDelivery=0;
    int totalQty=0;
    int totalQtyScan=0;
	/**
	 * Shared error text. Callbacks write it just before sending a 99x message, and the dialog
	 * reads it only when the message is handled, so a later write in between would replace the
	 * shown text.
	 */
	public  String errMsg;
	int tmpCurrentPcs=0;
	/**
	 * Guards save() against overlapping requests. It is set at the start of save() and cleared on
	 * every early return and in each request callback.
	 */
	Boolean uploading=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_indirect);
		jsonUtil=new JsonUtil();
		// Sounds and views must exist before loadBusiness, because its reply ends in message 18,
		// which uses adapter_bussiness and spinner_bussiness created in initView.
		initSoundPool();
		initView();
    	field_barcode.requestFocus();
    	loadBusiness();
     }
    
    
    public void initSoundPool(){
    	SoundPool.Builder builder=new SoundPool.Builder();
		// Allows up to 15 samples to play at the same time.
		builder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool=builder.build();
		// Each load returns its sample ID immediately, while decoding happens asynchronously.
		voiceIdChenggong=soundPool.load(this,R.raw.chenggong,1);
		voiceIdChongfusaomiao=soundPool.load(this,R.raw.chongfusaomiao,1);
		voiceIdmeiyoujilu=soundPool.load(this,R.raw.meiyoujilu,1);
		voiceIdsaomiaoshibai=soundPool.load(this,R.raw.saomiaoshibai,1);
		voiceIdyisaomiao=soundPool.load(this,R.raw.yisaomiao,1);
		voiceIdBeep=soundPool.load(this,R.raw.beep,1);
		voiceIdDing=soundPool.load(this,R.raw.ding,1);
		voiceIdDing2=soundPool.load(this,R.raw.ding2,1);
		voiceIdshuliangchaole=soundPool.load(this,R.raw.shuliangchaole,1);
		voiceIdmeiyouzhaodao=soundPool.load(this,R.raw.meiyouzhaodao,1);
        voiceIdKuweicuowu=soundPool.load(this,R.raw.kuweicuowu,1);
        voiceIdqingsaokuwei=soundPool.load(this,R.raw.qingsaokuwei,1);
		// The listener ignores completion, so nothing waits for samples before playing them.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			
			}
		});
    }
    
    public void initView(){
    	TextView  btn_back=(TextView)findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityPartsInDirect.this.finish();
			}
		});
    	

    	Button  btn_resetpcs=(Button)findViewById(R.id.btn_resetpcs);
    	btn_resetpcs.setOnClickListener(this);
    	Button  btn_reset=(Button)findViewById(R.id.btn_reset);
    	btn_reset.setOnClickListener(this);
    	btn_save=(Button)findViewById(R.id.btn_save);
    	btn_save.setOnClickListener(this);
    	
    	field_currentpcs=(TextView)findViewById(R.id.field_currentpcs);
    	field_qty=(AmountView) findViewById(R.id.field_qty);
    	field_goodscode=(TextView)findViewById(R.id.field_goodscode);
    	field_packinfo=(TextView)findViewById(R.id.field_packinfo);
    	field_productname=(TextView)findViewById(R.id.field_productname);
    	chk_delete=(CheckBox)findViewById(R.id.chk_delete);
    	chk_autosave=(CheckBox)findViewById(R.id.chk_autosave);
    	// Toggling auto-save either way resets the quantity to 1.
    	chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				field_qty.setAmount(1);
			}
		});

    	field_containercode=(TextView)findViewById(R.id.field_containercode);
    	
    	
    	field_barcode=(TextView)findViewById(R.id.field_barcode);
    	field_barcode.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				
				// Only the ENTER key-down is consumed. Other keys, and ENTER on an empty field,
				// return false so the view handles them normally.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) { 
					 
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					}
					// Normalisation strips newlines and hyphens, keeps text before the first "|",
					// then text before the first space. For example, "AB-12 X|9" becomes "AB12
					// X|9", then "AB12 X", then "AB12".
					String tmpboxno=field_barcode.getText().toString().replaceAll("\n", "").replaceAll("-", "");
					if (tmpboxno.contains("|")) {
						String[] tmpsplits=tmpboxno.split("\\|", -1);
						tmpboxno=tmpsplits[0];
					}
					if (tmpboxno.contains(" ")) {
						String[] tmpsplits1=tmpboxno.split(" ", -1);
						tmpboxno=tmpsplits1[0];
					}

					boolean isPartName=false;
					// the first scan fills the container code, later scans are part codes
					if(field_containercode.getText().toString().equals("")){
						field_containercode.setText(tmpboxno);
						field_barcode.setText("");
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						return true;
					}else if(isPartName==true || uploading){
					}else{
						if (tmpboxno.contains("|")) {
							String[] tmpsplits=tmpboxno.split("\\|", -1);
							tmpboxno=tmpsplits[0];
						}
						if (tmpboxno.contains(" ")) {
							String[] tmpsplits1=tmpboxno.split(" ", -1);
							tmpboxno=tmpsplits1[0];
						}
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						// Auto-save copies the code into field_goodscode and posts it immediately
						// with the current quantity. Otherwise CheckBarcode fetches product
						// details and the user saves with btn_save.
						if (chk_autosave.isChecked()) {
							field_goodscode.setText(tmpboxno);
					    	save();
						}else {
							CheckBarcode(tmpboxno);
						}
						
					}
					// Clearing the field lets the next scanner input start from empty.
					field_barcode.setText("");
					return true;
				}else {
					return false;
				}
			}
		});
    	
    	initListview();
    	initViewSpinner();
    	
    }
    
    private void initListview() {
    	
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull-to-refresh is disabled; the list only shows rows added locally by save().
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		orderAdapter = new ProductInventoryAdapter(this, R.layout.w_item_product_inventory, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				
			}
		});

	}
    
    private void initViewSpinner(){
    	spinner_bussiness=(Spinner) findViewById(R.id.spinner_bussiness);
    	adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,  R.layout.cust_simple_spinner_item, list_bussiness);
    	adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	spinner_bussiness.setAdapter(adapter_bussiness);
    	spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            	// Persists the selected spinner position under "Default_bussiness".
            	SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    	spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
    		
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
    	spinner_bussiness.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
    	
    }
    public void loadBusiness(){
		// Requests the businesses for the current department and user, sending the stored token
		// and app version code as headers.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // Connection timeout is 60000 ms, that is 60 seconds.
        pdest.setConnectTimeout(60000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
				try {
	            	// An empty or null body is ignored with no dialog, which leaves the spinner
	            	// unchanged.
	            	if (result == null || result.equals("")) {
						return;
					}
	            	
	            	if(jsonUtil.jsonReturnSuccess(result)){
	            		String data = jsonUtil.jsonReturnData(result);
	            		list_bussiness.clear();
	            		JSONArray arr = JSON.parseArray(data);
	            		// The placeholder goes first, so a list size of 2 later means exactly one
	            		// real business.
	            		list_bussiness.add(new SpinnerItem(-1,"请选择",""));
	            		if(arr != null && arr.size()>0){

	            			for (int i = 0; i < arr.size(); i++) {
	            				JSONObject job = arr.getJSONObject(i);
	            				// The spinner value packs ID and IsUniqueCode as
	            				// ID*10+IsUniqueCode, for example ID 7 with IsUniqueCode 1 gives
	            				// 71; the BusinessID string is what requests send.
	            				list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"),job.getString("BusinessName"),job.getString("BusinessID")));

							}
						}
						
						// The spinner refresh and any auto-select are done by message 18 in
						// myHandler.
						myHandler.sendEmptyMessage(18);
	            		
	            		
	            	} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error codes -502 and 99999 lead to the login-timeout dialog (995); any
						// other code shows the 994 dialog with the server message.
						if ("-502".equals(errCode) || "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}

					}
            		
				} catch (Exception e) {
					// Parsing failures, such as non-array data, surface as the 993 dialog with the
					// exception text.
					errMsg = e.getMessage();
					myHandler.sendEmptyMessage(993);
				}
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBusiness:"+ex.getMessage();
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
    




	@Override
    protected void onStop() {
		super.onStop();
	}
	
	@Override
	public void onInit(int status) {
	
	}


    
    /**
     * Handler bound to the looper of the thread that constructs the activity. Callbacks send it
     * codes: positive codes drive screen updates, -300 and -301 play sounds, and 99x codes show
     * error dialogs.
     */
    public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			// -300 and -301 mirror the server error codes that save() forwards.
			case -300:
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
				break;
			case -301:
				soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
				break;
			case 3:
				showData();
				break;
			// Code 13 is sent by every save callback and does nothing here.
			case 13:
				break;
				case 15:
				case 18:
					adapter_bussiness.notifyDataSetChanged();
					// When the list holds the placeholder plus a single business, that business is
					// selected automatically.
					if(list_bussiness.size()==2){
						spinner_bussiness.setSelection(1);
					}
					break;
			// Code 10 follows a successful save: it plays a sound, advances the piece counter and
			// clears the part fields for the next scan.
			case 10:
				soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
				totalQtyScan=0;
				totalQty=0;
				// The counter is re-read from preferences rather than taken from tmpCurrentPcs, so
				// a stored 4 becomes 5 and is saved back.
				tmpCurrentPcs=SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
				tmpCurrentPcs++;
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1,true);
				field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
				// The container code is not cleared, so later scans keep going into the same
				// container.
				field_goodscode.setText("");
				field_packinfo.setText("");
				field_productname.setText("");
				chk_delete.setChecked(false);
				orderAdapter.notifyDataSetChanged();
				break;
			case 1:
				new AlertDialog.Builder(ActivityPartsInDirect.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle("成功")
                .setMessage("保存成功，请点击\"确定\"返回")
                .setNegativeButton("确定",new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {
	                     dialog.dismiss();
	                     ActivityPartsInDirect.this.finish();
	                    }
                }).create().show();
				break;
			case 999:
				// Code 999 carries validation messages and uses errMsg as both title and body.
				new AlertDialog.Builder(ActivityPartsInDirect.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle(errMsg)
				.setMessage(errMsg)
				.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;	
			case 993:
				
				new AlertDialog.Builder(ActivityPartsInDirect.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败993")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case 995:
				// Code 995 sends the user to the login screen once the dialog is confirmed.
				new AlertDialog.Builder(ActivityPartsInDirect.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										PopupUtil.jumpLoginActivity(ActivityPartsInDirect.this);
									}
								}).create().show();
				break;
			case 994:
				
				new AlertDialog.Builder(ActivityPartsInDirect.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败994")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case 990:

				new AlertDialog.Builder(ActivityPartsInDirect.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("保存失败990")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case 992:
				new AlertDialog.Builder(ActivityPartsInDirect.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误992")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case 991:
				new AlertDialog.Builder(ActivityPartsInDirect.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误991")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			// Code 4 shows a short toast instead of a dialog.
			case 4:
				ActivityPartsInDirect.this.messageBox("保存成功");
				break;
			}
		}

	};

	

	/**
	 * Fills the part fields from productInventory after CheckBarcode succeeds and re-enables the
	 * input controls.
	 */
	public void showData(){
		btn_save.setEnabled(true);
		field_barcode.setEnabled(true);
		chk_autosave.setEnabled(true);
		tmpCurrentPcs=SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
		field_goodscode.setText(productInventory.getGoodsCode());
		field_productname.setText(productInventory.getProductName());
		// Pack info is shown as quantity/unit/box type; for example 20, "PCS" and "A1" display as
		// "20/PCS/A1".
		field_packinfo.setText(String.valueOf(productInventory.getQtyInUint())+"/"+productInventory.getUnit()+"/"+productInventory.getBoxType());
	}

	public void CheckBarcode(String tmpboxno){
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/product/CheckProduct");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// Requires a real business selection: a null item, or an item whose string form is empty
		// or the placeholder label, stops the lookup and shows dialog 999 without any request.
		if (spinner_bussiness.getSelectedItem()==null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
			errMsg = "请选择业务";
			myHandler.sendEmptyMessage(999);
			return;
		}
		pdest.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());

		pdest.addQueryStringParameter("Barcode", tmpboxno);
		
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
				Log.d(DEBUG_TAG, "loadData--success :  " + String.valueOf(System.currentTimeMillis()));
            	if (result == null || result.equals("")) {
					return;
				}
				try {
	            		
	            	if(jsonUtil.jsonReturnSuccess(result)){
	            		String data = jsonUtil.jsonReturnData(result);
	            		Log.d("data", "data="+data);
	            		// Replaces productInventory with the parsed data before message 3 displays
	            		// it.
	            		productInventory=JSON.parseObject(data, WHProductInventory.class);

						myHandler.sendEmptyMessage(3);
	            		
	            	} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Unlike loadBusiness, only 99999 leads to the login dialog here; -502
						// falls into the generic 994 dialog.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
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
    /**
     * Posts the shown part code, container and signed quantity to the scan-in endpoint, then
     * merges the returned row into listOrder.
     */
    public void save(){
    	if (uploading) {
    		return;
    	}
    	// The flag is raised before validation, so each failed check must lower it again or every
    	// later save would be ignored.
    	uploading=true;
    	if (field_goodscode.getText().toString().equalsIgnoreCase("")) {
			errMsg = "请扫描零件号";
			uploading=false;
			myHandler.sendEmptyMessage(999);
			return;
		}
		if (field_containercode.getText().toString().equalsIgnoreCase("")) {
			errMsg = "清扫库位";
			uploading=false;
			myHandler.sendEmptyMessage(999);
			return;
		}
		
    	RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/inventory/ScanIn");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("Barcode", field_goodscode.getText().toString());
		pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
		// The business check runs after the other parameters are built; failing it still discards
		// the request.
		if (spinner_bussiness.getSelectedItem()==null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
			errMsg = "请选择业务";
			uploading=false;
			myHandler.sendEmptyMessage(999);
			return;
		}
		pdest.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());

		// With the delete box checked the quantity is sent negated, so an amount of 3 is sent as
		// -3.
		if (chk_delete.isChecked()) {
			pdest.addQueryStringParameter("Qty", -field_qty.getAmount());
		}else {
			pdest.addQueryStringParameter("Qty", field_qty.getAmount());
		}
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
            	myHandler.sendEmptyMessage(13);
            	// The flag is cleared before the response is parsed, so the next scan can start a
            	// new save at once.
            	uploading=false;
            	if (result == null || result.equals("")) {
					return;
				}
				try {
	            		
	            	if(jsonUtil.jsonReturnSuccess(result)){
	            		String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data="+data);
						productInventory=JSON.parseObject(data, WHProductInventory.class);
						boolean found=false;
						for(int i=0;i<listOrder.size();i++){
							// A row matches when both barcode and container code are equal,
							// ignoring case. Every matching row gets the returned QtyStock, and
							// only that field is updated.
							if(listOrder.get(i).getBarcode().equalsIgnoreCase(productInventory.getBarcode()) && listOrder.get(i).getContainerCode().equalsIgnoreCase(productInventory.getContainerCode())){
								found=true;
								listOrder.get(i).setQtyStock(productInventory.getQtyStock());
							}
						}
						if(!found){
							// A row with no match is inserted at index 0 so the newest row shows
							// first.
							listOrder.add(0,productInventory);
						}
						myHandler.sendEmptyMessage(10);
	            	} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else if ("30002".equals(errCode)) {
							soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
						}
						else if ("-300".equals(errCode)) {
							myHandler.sendEmptyMessage(-300);
						}
						else if ("-301".equals(errCode)) {
							myHandler.sendEmptyMessage(-301);
						}
						else{
							// Any other error code plays a sound and shows the server message in
							// the 994 dialog.
							errMsg = jsonUtil.jsonReturnMsg(result);
							soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
				// onFinished clears the flag again, covering paths where the other callbacks did
				// not.
				uploading=false;
				myHandler.sendEmptyMessage(13);
            }
        });
	}
    
	/**
	 * Shows a short toast using the application context.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		switch (v.getId()) {
			case R.id.btn_save:
				save();
				break;
			// Resetting the counter has no break, so it also falls through to the field reset
			// below.
			case R.id.btn_resetpcs:
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1,true);
				field_currentpcs.setText("0");
			case R.id.btn_reset:
				// Clearing the container code makes the next scan set a new container again.
				field_containercode.setText("");
				field_barcode.setText("");
				field_goodscode.setText("");
				field_packinfo.setText("");
				field_productname.setText("");
				chk_delete.setChecked(false);
				break;
		}
	}



}
