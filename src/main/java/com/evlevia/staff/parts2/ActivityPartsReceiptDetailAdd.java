/*
 * Lets a user add one parts line to an existing receipt: the screen is filled from the launching
 * Intent's extras, and pressing save posts the line to the server as JSON. onClick starts a save
 * only when the uploading flag is clear and validate() passes; save() reads the fields, parses
 * both quantities and posts asynchronously. Feedback goes through myHandler: code sets the shared
 * errMsg field first and then sends a message code, which the handler turns into a dialog, a sound
 * or a finished activity. On success the activity hands RESULT_OK back to its caller and closes.
 */
package com.evlevia.staff.parts2;

import android.annotation.SuppressLint;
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
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.WHReceiptDetailAdd;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//添加配件入库单明细
@SuppressLint({ "HandlerLeak", "HandlerLeak", "HandlerLeak", "HandlerLeak", "HandlerLeak", "HandlerLeak" })
public class ActivityPartsReceiptDetailAdd extends AppCompatActivity implements View.OnClickListener,
													TextToSpeech.OnInitListener{
	private static final String DEBUG_TAG = "WHReceiptDetail";
	private Spinner spinner_producttype;
	private List<SpinnerItem> list_producttype = new ArrayList<SpinnerItem>();
	private ArrayAdapter<SpinnerItem> adapter_producttype;
	// Text of the latest error. Senders write it just before posting a 99x message, and the
	// handler reads it only when that message is processed, so a later write that lands first
	// replaces what the dialog shows.
	public  String errMsg;

	// Parses the server's reply envelope in onSuccess: the success flag, the data part and the
	// message.
	JsonUtil jsonUtil;
	// Built in initSoundPool with up to 15 simultaneous streams; the int fields below hold the
	// sample ids that load returns and are 0 until then.
	SoundPool soundPool;
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdshuliangchaole = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;	
	
	// Only the order number is stored here. It is copied from the Intent and shown in
	// field_orderno, which save() reads back when building the request.
	Receipt order = new Receipt();

	TextView field_suppliercode;
	TextView field_suppliername;
	TextView field_orderno;
	TextView field_model;
	TextView field_boxtype;
	TextView field_qtyinuint;
	TextView field_qtydelivery;

	// True while a save request is in flight; onClick refuses a new save while it is set. save()
	// clears it on every exit path, including the early return for non-integer quantities.
	Boolean uploading = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.w_activity_receipt_detail_add);

		jsonUtil=new JsonUtil();

		// initView must run before the extras are applied, because it binds the TextView fields
		// that the following setText calls write to.
		initSoundPool();
		initView();
		
		//从上一页面取值
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		field_model.setText(getIntent().getStringExtra("Model"));
		field_boxtype.setText(getIntent().getStringExtra("BoxType"));
		field_qtyinuint.setText(getIntent().getStringExtra("QtyInUint"));
		field_qtydelivery.setText(getIntent().getStringExtra("QtyDelivery"));
		field_suppliercode.setText(getIntent().getStringExtra("SupplierCode"));
		field_suppliername.setText(getIntent().getStringExtra("SupplierName"));

		field_orderno.setText(order.getOrderNo());
		
		myHandler.sendEmptyMessage(2);
	}

	// Loads each prompt sound at priority 1. SoundPool.load returns at once and decodes in the
	// background, so a play call made before loading completes can be silent. The load-complete
	// listener is empty, so nothing waits for loading.
	public void initSoundPool() {
		SoundPool.Builder spBuilder = new SoundPool.Builder();
		spBuilder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		spBuilder.setAudioAttributes(attrBuilder.build());
		soundPool = spBuilder.build();

		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}
	
	// Back finishes without setting a result, and save is routed to this activity's onClick.
	public void initView(){
		TextView btn_back = (TextView)findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		Button btn_save = (Button)findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);

		field_suppliercode = (TextView)findViewById(R.id.field_suppliercode);
		field_suppliername = (TextView)findViewById(R.id.field_suppliername);
		field_orderno = (TextView)findViewById(R.id.field_orderno);
		field_model = (TextView)findViewById(R.id.field_model);
		field_boxtype = (TextView)findViewById(R.id.field_boxtype);
		// The view is cast to EditText, so the layout must declare it as one or the cast fails at
		// runtime.
		field_qtyinuint = (EditText)findViewById(R.id.field_qtyinuint);
		field_qtydelivery = (TextView)findViewById(R.id.field_qtydelivery);

	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onInit(int status) {
	}

	// Builds the detail from the displayed fields and posts it as a JSON body to
	// wh/receipt/AddOrUpdateDetail under the server base URL from preferences. The user token and
	// app version code go along as headers. The call returns immediately and the outcome arrives
	// in the callback below.
	public void save(){
		uploading = true;

		RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/receipt/AddOrUpdateDetail");
		params.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptDetailAdd.this));
		params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptDetailAdd.this)));

		WHReceiptDetailAdd receiptDetailAdd = new WHReceiptDetailAdd();
		receiptDetailAdd.setSupplierCode(field_suppliercode.getText().toString());
		receiptDetailAdd.setOrderNo(field_orderno.getText().toString());
		receiptDetailAdd.setModel(field_model.getText().toString());
		receiptDetailAdd.setBoxType(field_boxtype.getText().toString());
		// validate() only checks that these fields are non-empty, so any text that is not a plain
		// integer is reported here, before the request is built.
		int qtyInUint;
		try {
			qtyInUint = Integer.parseInt(field_qtyinuint.getText().toString());
			// Both parses share one try, so a bad delivery quantity also aborts. For example, "12"
			// and "3.5" produce the integer error and send no request.
			receiptDetailAdd.setQtyDelivery(Integer.parseInt(field_qtydelivery.getText().toString()));
		} catch (NumberFormatException e) {
			errMsg="数量必须为整数";
			myHandler.sendEmptyMessage(999);
			uploading = false;
			return;
		}
		receiptDetailAdd.setQtyInUint(qtyInUint);
		// Every detail saved from this screen is sent with this fixed product type code and name,
		// whatever the Intent carried.
		receiptDetailAdd.setProductTypeID("P01");
		receiptDetailAdd.setProductType("零件");

		params.setAsJsonContent(true);
		params.setBodyContent(JSON.toJSONString(receiptDetailAdd));
		params.setMultipart(false);
		// Connect timeout of 60000 ms.
		params.setConnectTimeout(60000);
		// Each outcome clears uploading and sends 13, which has no case in the handler and falls
		// to default. onFinished clears the flag again.
		x.http().post(params,new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading = false;
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "save:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onFinished() {
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				uploading = false;
				if (result == null) {
					return;
				}
				try {
					if (result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {//接口处理状态判断
						// The returned data is only logged; nothing on this screen uses it.
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data","data="+data);
						myHandler.sendEmptyMessage(11);
					}
					else
					{
						errMsg = jsonUtil.jsonReturnMsg(result);
						myHandler.sendEmptyMessage(994);
					}

				} catch (Exception ex) {
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
		});
	}

	private void messageBox(String errMsg){
		Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();	
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		switch (v.getId()) {
		// The resetpcs id shares the save path. Only btn_save is registered to this listener in
		// initView.
		case R.id.btn_resetpcs:
		case R.id.btn_save:
			if (!uploading && validate()){
				save();
			}
			break;
		}
	}

	// Created on the main thread, so it binds to that thread's looper, and messages sent from
	// network callbacks are handled on the UI thread, where dialogs and finish() may be used.
	@SuppressLint("HandlerLeak")
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									finish();
								}
							}).create().show();
					break;
				case 4:
					messageBox("保存成功");
					break;
				// Plays the success prompt, returns RESULT_OK with an empty Intent to the caller,
				// and closes the screen.
				case 11:
					soundPool.play(voiceIdChenggong, 1f, 1f, 1, 0, 1f);
					Intent intent=new Intent();
					setResult(RESULT_OK,intent);
					finish();
					break;
				case 993:
					new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败993")
							.setMessage(errMsg)
							.setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败994")
							.setMessage(errMsg)
							.setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 990:
					new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				// Connection failures, with 991 for a cancelled request and 992 for a transport
				// error; msg.what is appended to the title to tell them apart.
				case 991:
				case 992:
					new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误"+msg.what)
							.setMessage(errMsg)
							.setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				// Local validation and number errors, with errMsg used as both the title and the
				// message.
				case 999:
					new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				// Confirming the dialog opens the login screen through PopupUtil.
				case 995:
					new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityPartsReceiptDetailAdd.this);
								}
							}).create().show();
					break;
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0, 1f);
					break;
				default:
					break;
			}
		}
	};

	// Checks the fields in display order and stops at the first empty one, setting errMsg and
	// posting 999. Only exact emptiness is tested, so " " passes here; for a quantity field it
	// then fails the parse in save().
	public boolean validate() {
		if (field_model.getText().toString().equals("")) {
			errMsg = "型号不能为空";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if (field_boxtype.getText().toString().equals("")) {
			errMsg="器具不能为空";
			myHandler.sendEmptyMessage(999);
			return false;
		}

		if (field_qtyinuint.getText().toString().equals("")) {
			errMsg="收容数能为空";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if (field_qtydelivery.getText().toString().equals("")) {
			errMsg="司机姓名不能为空";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		return true;
	}
}
