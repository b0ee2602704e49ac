/*
 * Runs a barcode-scanning screen that adds parcels to, or removes them from, a loading record and
 * keeps running counts. onCreate reads the route and cabin details from Intent extras, loads the
 * feedback sounds, finds the views and shows those details. Each scan entered in field_barcode
 * goes through myHandler to save(), which posts the scan as JSON and, in its callback, updates
 * listOrder, plays a sound and routes results and errors back through myHandler by message code.
 * The uploading flag, NeedAudit, currentBarcode, uid and errMsg are shared between the key
 * listener, save(), the network callbacks and the handler.
 */
package com.evlevia.staff.subawb;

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
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.adapter.PeizaiScanAdapter;
import com.evlevia.staff.subawb.model.LeaveScan;
import com.evlevia.staff.subawb.model.PeizaiScan;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityShippping extends AppCompatActivity implements View.OnClickListener {
	public LeaveScan leaveScan;
	public PeizaiScan peizaiScan;
	private final static String DEBUG_TAG = "PeizaiAdd";

    /**
     * Bound to listOrder itself, so any change to that list needs notifyDataSetChanged() before it
     * shows.
     */
    private PeizaiScanAdapter listAdapter;
    private PullToRefreshListView mPullRefreshListView;
	/**
	 * Scans shown on screen, newest first; only save()'s success callback adds or removes entries.
	 */
	private List<PeizaiScan> listOrder = new ArrayList<PeizaiScan>();

    JsonUtil jsonUtil;
    EditText field_barcode;
    TextView field_totalpcs;
	TextView field_currentpcs;
	TextView field_uid;
    TextView field_pass;
	TextView field_fdest;
	TextView field_cost_type;
	TextView field_toarea;
	TextView field_area;
	TextView field_indate;
	TextView field_freightcompany;
	TextView field_freightcompanyname;
	TextView field_pcs;
	TextView field_awbnocount;

	//当前出行车
	String uid = "";
	String pass = "";

	//飞机舱位信息
	String fdest = "";
	String cost_type = "";
	String freightcompany = "";
	String freightcompanyname = "";

	//目的地或运送链路信息
	String toarea = ""; //到件仓库名
	String toareacode = "";   //到件仓库代码
	//发件仓库信息
	String area = "";   //发件仓库名
	String areacode = "";   //发件仓库代码
	String indate = ""; //出行日期
	String pcs = "";
	String awbnocount = "";

	/**
	 * Sent with every save. It is reset to 0 after each response and set to 1 only when a -400 is
	 * resubmitted as a forced addition, so it never carries over to the next barcode.
	 */
	int NeedAudit = 0;

	CheckBox chk_audit;
	RadioGroup group_types;

    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;

	int voiceIdshibai = 0;
	int voiceIdQingxuanze = 0;
	int voiceIdQingqueren = 0;
	
    /**
     * True while a save request is in flight; the barcode key listener ignores scans while it is
     * set, but still clears the field, so such a scan is dropped.
     */
    boolean uploading = false;
    /**
     * Checked on each scan: a barcode already present as a key plays the repeat-scan sound and is
     * not sent.
     */
    HashMap<String, String> mapScaned = new HashMap<>();
    /**
     * Barcode of the request in flight, read by save() for the body and by its callback to find
     * the list entry to remove.
     */
    String currentBarcode = "";
    /**
     * Filled just before an error message code is sent, so the handler's dialog or toast can show
     * it.
     */
    public String errMsg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inout_activity_peizai_add);
		jsonUtil = new JsonUtil();

		// 读取传入的参数
		if (getIntent().hasExtra("uid")){
			uid = getIntent().getStringExtra("uid");
		}
		if (getIntent().hasExtra("passget")){
			pass = getIntent().getStringExtra("passget");
		}
		if (getIntent().hasExtra("fdest")){
			fdest = getIntent().getStringExtra("fdest");
		}
		if (getIntent().hasExtra("costtype")){
			cost_type = getIntent().getStringExtra("costtype");
		}
		if (getIntent().hasExtra("toareacode")){
			toareacode = getIntent().getStringExtra("toareacode");
		}
		if (getIntent().hasExtra("toarea")){
			toarea = getIntent().getStringExtra("toarea");
		}
		if (getIntent().hasExtra("area")){
			area = getIntent().getStringExtra("area");
		}
		if (getIntent().hasExtra("areacode")){
			areacode = getIntent().getStringExtra("areacode");
		}
		if (getIntent().hasExtra("indate")){
			indate = getIntent().getStringExtra("indate");
		}
		if (getIntent().hasExtra("freightcompanyname")){
			freightcompanyname = getIntent().getStringExtra("freightcompanyname");
		}
		if (getIntent().hasExtra("freightcompany")){
			freightcompany = getIntent().getStringExtra("freightcompany");
		}

		// initView must run before showParamData, which writes to the views it finds and replaces
		// the blanks it sets.
		initSoundPool();
		initView();
		showParamData();
	}

	public void showParamData(){
		field_totalpcs.setText("0");
		field_uid.setText(uid);
		field_pass.setText(pass);
		field_fdest.setText(fdest);
		field_cost_type.setText(cost_type);

		field_toarea.setText(toarea);
		field_area.setText(area);
		field_indate.setText(indate);
		field_freightcompany.setText(freightcompany);
		field_freightcompanyname.setText(freightcompanyname);

	}

    public void initSoundPool(){
        // Builds a pool that can play up to 15 sounds at once on the music stream, so the beep and
        // a result sound can overlap.
        SoundPool.Builder builder=new SoundPool.Builder();
        // 音频流最大个数
        builder.setMaxStreams(15);
        // 音频属性
        AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Each load returns a sample ID that play() needs later; all samples use priority 1.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren, 1);
		voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze, 1);
        // The listener does nothing, so nothing waits for loading to finish before the first
        // play().
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

	public void initView() {
		field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
		field_totalpcs.setText("0");
		field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
		field_currentpcs.setText("0");
		// The vehicle's running count is kept in SPUtil under "peizaiadd_currentpcs", so it
		// survives leaving and reopening this screen until the reset button zeroes it.
		int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "peizaiadd_currentpcs",0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

		field_uid = (TextView) findViewById(R.id.field_uid);
		field_uid.setText("");
		field_pcs = (TextView) findViewById(R.id.field_pcs);
		field_pcs.setText("");
		field_awbnocount = (TextView) findViewById(R.id.field_awbnocount);
		field_awbnocount.setText("");
		field_pass = (TextView) findViewById(R.id.field_pass);
		field_pass.setText("");
		field_freightcompany = (TextView) findViewById(R.id.field_freightcompany);
		field_freightcompany.setText("");
		field_freightcompanyname = (TextView) findViewById(R.id.field_freightcompanyname);
		field_freightcompanyname.setText("");

		field_fdest = (TextView) findViewById(R.id.field_fdest);
		field_fdest.setText("");
		field_cost_type = (TextView) findViewById(R.id.field_cost_type);
		field_cost_type.setText("");

		field_toarea = (TextView) findViewById(R.id.field_toarea);
		field_toarea.setText("");
		field_area = (TextView) findViewById(R.id.field_area);
		field_area.setText("");
		field_indate = (TextView) findViewById(R.id.field_indate);
		field_indate.setText("");

		chk_audit = (CheckBox) findViewById(R.id.chk_audit);

		Button btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setText("");
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down is handled; the matching key-up returns false.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String barcode = field_barcode.getText().toString();
                    // An empty field returns false, so Enter gets its default handling and no
                    // sound plays.
                    if("".equals(barcode)){return false;}

                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),0);
					// Scans arriving while a save is in flight get no sound and no request.
					if (uploading == false) {
						soundPool.play(voiceIdBeep, 1.0F, 1.0F, 1, 0, 1.0F);
						// Removes line feeds a scanner may append, e.g. "A123\n" becomes "A123",
						// so the duplicate check and the request use the bare code.
						currentBarcode = field_barcode.getText().toString().replaceAll("\n", "");
						if (mapScaned.containsKey(currentBarcode)) {
							soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
						} else {
							// With the audit box unchecked every new scan starts with NeedAudit 0;
							// with it checked the current value is kept.
							if(!chk_audit.isChecked()){
								NeedAudit = 0;
							}
							// Message 5 makes the handler call save() on the main thread after
							// this key event returns.
							myHandler.sendEmptyMessage(5);
						}
					}
					// Cleared in every Enter case, ready for the next scan.
					field_barcode.setText("");
					return true;
				}
				return false;
			}
        });

		group_types = (RadioGroup) findViewById(R.id.group_types);
		//刷新列表
		initListView();
	}

	public void initListView(){
        // 列表加载
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

		// Pull gestures are turned off; the refresh and item-click listeners below do nothing.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        listAdapter = new PeizaiScanAdapter(this, R.layout.inout_item_peizai_scan, listOrder);
        actualListView.setAdapter(listAdapter);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
			}
            @Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
			}
		});
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		//创建下拉列表
		initSpinner();
	}

	//创建下拉列表
	public void initSpinner(){}


	/**
	 * Sends currentBarcode with the current route details to the server and handles the reply. On
	 * success it changes listOrder according to the type radio and sends message 3. On failure it
	 * picks a path from the error code, and code -400 can lead back here with NeedAudit set to 1.
	 */
	public void save() {
		uploading = true;
		// Endpoint is the server base from SPUtil plus "peizid/PeizScan"; token and client info go
		// as headers rather than in the body.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"peizid/PeizScan");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addHeader("client_os", "android");

		PeizaiScan peizaiScan = new PeizaiScan();
		peizaiScan.setUid(uid);
		peizaiScan.setBarcode(currentBarcode);
		peizaiScan.setFDest(fdest);
		peizaiScan.setPass(pass);
		peizaiScan.setCosttype(cost_type);
		peizaiScan.setToarea(toarea);
		peizaiScan.setToareaCode(toareacode);

		// CType is 0 only when rdo_type_0 is checked; any other state, including no selection (ID
		// -1), sends 1.
		if(group_types.getCheckedRadioButtonId() == R.id.rdo_type_0){
			peizaiScan.setCType(0);
		}else{
			peizaiScan.setCType(1);
		}
		peizaiScan.setNeedAudit(NeedAudit);
		pdest.setAsJsonContent(true);
		pdest.setBodyContent(JSON.toJSONString(peizaiScan));
		pdest.setMultipart(false);
		// 60000 ms, so a connect attempt can take up to a minute before onError fires.
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// Cleared first so the next scan is accepted, and NeedAudit returns to 0 so a
				// forced addition applies to one request only.
				uploading = false;
				NeedAudit = 0;
				try {
					// An empty reply ends here with no sound, no list change and no message.
					if( result == null || result.equals("")){
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// The radio is read when the reply arrives, not when the request was made.
						// Type 1 removes only the first entry whose barcode matches
						// currentBarcode; with no match the list stays as it is, yet the success
						// sound and message 3 still follow.
						if(group_types.getCheckedRadioButtonId() == R.id.rdo_type_1){
							for(int i= 0;i<listOrder.size();i++){
								if(listOrder.get(i).getBarcode().equals(currentBarcode)){
									listOrder.remove(i);
									break;
								}
							}
						}else{
							// The returned record goes to the top of the list, and its uid
							// replaces the local one, so later requests carry the server's uid.
							PeizaiScan tmpPeizaiScan = JSON.parseObject(data, PeizaiScan.class);
							if(tmpPeizaiScan!=null) {
								uid = tmpPeizaiScan.getUid();
								listOrder.add(0,tmpPeizaiScan);
							}
						}
						listAdapter.notifyDataSetChanged();
						soundPool.play(voiceIdChenggong, 1.0F, 1.0F, 1, 0, 1.0F);
						// Message 3 refreshes the counters from the updated list.
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);

						// Both codes lead to the login-timeout dialog (995), which then opens the
						// login screen.
						if ("-502".equals(errCode) || "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						}else if("-300".equals(errCode)){	//库存状态不对
							soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
							myHandler.sendEmptyMessage(997);
						}else if("-400".equals(errCode)){	//库存状态正常，但未配载；//提示是否强制加入
							// The server has rejected the barcode for now; the handling depends on
							// the audit box.
							uploading = true;
							if(!chk_audit.isChecked()) {  //非审验状态
								NeedAudit = 1;
								// Audit box unchecked: resends the same barcode at once as a
								// forced addition, with no prompt.
								myHandler.sendEmptyMessage(5);
							}else{  //审验状态，提示是否强制配载
								// Audit box checked: plays the confirm sound and lets the user
								// choose whether to force the addition.
								soundPool.play(voiceIdQingqueren, 1.0F, 1.0F, 1, 0, 1.0F);
								new AlertDialog.Builder(ActivityShippping.this)
										.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
										.setTitle("配载失败").setMessage(errMsg)
										.setPositiveButton("是", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												// Choosing "是" resends the same currentBarcode as a forced
												// addition. The later response decides what happens next.
												NeedAudit = 1;
												myHandler.sendEmptyMessage(5);
												dialog.dismiss();
											}
										}).setNegativeButton("否", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// "否" drops the barcode; NeedAudit is already 0 from the
										// start of this callback.
										uploading = false;
										dialog.dismiss();
									}
								}).create().show();
							}
						}else {
							// Any other error code plays the failure sound and shows the server
							// message in dialog 994.
							soundPool.play(voiceIdshibai, 1.0F, 1.0F, 1, 0, 1.0F);
							myHandler.sendEmptyMessage(994);
						}
					}
				}catch (Exception esx) {
					// A reply that throws while being parsed or handled shows its exception
					// message in dialog 993.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The "save:" prefix tells this dialog 992 apart from the one raised by
				// loadTotalPcs.
				errMsg = "save:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				uploading = false;
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
				// Runs once the request has ended, whatever the outcome, and clears uploading
				// again.
				uploading = false;
			}
		});
	}

	/**
	 * Asks the base-data service for the piece count and waybill count of the current uid and
	 * shows them through message 16. Returns at once when uid is still "", since there is no
	 * record to count.
	 */
	public void loadTotalPcs(){
		if("".equals(uid)){
			return;
		}
		// All parameters, including the token, go as query-string values on a POST, unlike save(),
		// which sends headers and a JSON body.
		RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
		pdest.addQueryStringParameter("action", "GetPeiZPcsAndAwbnoCount");
		pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
		pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
		pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
		pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("client_os", "android");
		pdest.addQueryStringParameter("uid", uid);

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if( result == null || result.equals("")){
						return;
					}
				if (jsonUtil.jsonReturnSuccess(result)) {
					String data = jsonUtil.jsonReturnData(result);
					Log.d("data", "data=" + data);
					JSONArray arr = JSON.parseArray(data);
					// Only the first array element is read; an empty or missing array keeps the
					// previous pcs and awbnocount, and message 16 still shows them.
					if(arr!=null && arr.size()>0) {
						pcs = arr.getJSONObject(0).getString("pcs");
						awbnocount = arr.getJSONObject(0).getString("AwbnoCount");
					}
					myHandler.sendEmptyMessage(16);
				} else {
					String errCode = jsonUtil.jsonReturnErrCode(result);
					errMsg = jsonUtil.jsonReturnMsg(result);

					if ("-502".equals(errCode) || "99999".equals(errCode)) {
						myHandler.sendEmptyMessage(995);
					}else{
						myHandler.sendEmptyMessage(994);
					}
				}
				}catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadTotalPcs:" + ex.getMessage();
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
	 * Short toast on the application context, so it can still show while this screen is finishing.
	 */
	private void messageBox(String err){
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

    /**
     * Created while the activity is being built on the main thread, so every case runs on the UI
     * thread and can touch views and dialogs. Each message code picks one reaction: a UI refresh,
     * a save, a toast or a dialog.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
			switch (msg.what){
				case 1:
					// Success dialog whose "确定" both closes it and finishes the activity.
					new AlertDialog.Builder(ActivityShippping.this)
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
				// After a successful save: totalpcs is the list size and currentpcs is the stored
				// count plus one. For example, with 4 entries shown and a stored count of 9, the
				// screen shows 4 and 10, and 10 is saved.
				case 3:
					field_uid.setText(uid);
					field_totalpcs.setText(String.valueOf(listOrder.size()));
					field_pcs.setText(pcs);
					field_awbnocount.setText(awbnocount);
					int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "peizaiadd_currentpcs",0);
					tmpCurrentPcs++;
					SPUtil.saveConfig(getApplicationContext(),"peizaiadd_currentpcs",tmpCurrentPcs,1,true);
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
					break;
				case 4:
					messageBox("保存成功");
					break;
				// Save entry point for both new scans and -400 resubmits.
				case 5:
					save();
					break;
				case 9:
					new AlertDialog.Builder(ActivityShippping.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("请选择记录").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				// Shows the counts fetched by loadTotalPcs.
				case 16:
					field_pcs.setText(pcs);
					field_awbnocount.setText(awbnocount);
					break;
				// Generic save-failure dialog showing errMsg.
				case 990://保存操作,统一异常显示方式
					new AlertDialog.Builder(ActivityShippping.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				// 991 is sent for a cancelled request and 992 for a transport error; both dialogs
				// show errMsg.
				case 991:
					new AlertDialog.Builder(ActivityShippping.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 992:
					new AlertDialog.Builder(ActivityShippping.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				// 993 and 994 share a title; 993 follows an exception while handling the reply,
				// 994 follows a server error code.
				case 993://保存操作返回数据失败993
					new AlertDialog.Builder(ActivityShippping.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 994://保存操作返回失败处理
					new AlertDialog.Builder(ActivityShippping.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				// Uses a fixed message instead of errMsg and opens the login screen once the
				// dialog is dismissed.
				case 995://登陆超时
					new AlertDialog.Builder(ActivityShippping.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityShippping.this);
								}
							}).create().show();
					break;
				// 997 shows errMsg as a short toast and 998 as a long one.
				case 997:
					Toast.makeText(getApplicationContext(),
							errMsg, Toast.LENGTH_SHORT).show();
					break;
				case 998:
					Toast.makeText(getApplicationContext(),
							errMsg, Toast.LENGTH_LONG).show();
					break;
				// errMsg is used as both the title and the message.
				case 999:
					new AlertDialog.Builder(ActivityShippping.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
			}
        }
    };

	@Override
	public void onClick(View v) {
		Intent intent2 = new Intent();
		switch (v.getId()) {
			case R.id.btn_reset:
				//当前车已配载件数：保存为0,并刷新界面
				SPUtil.saveConfig(getApplicationContext(),"peizaiadd_currentpcs",0,1,true);
				field_currentpcs.setText("0");
				break;
		}
	}
}
