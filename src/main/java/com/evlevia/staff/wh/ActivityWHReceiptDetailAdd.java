/*
 * Collects one receipt detail line and posts it to the server. The launching Intent fills the
 * on-screen fields, and only the per-unit quantity is an editable field. A save click runs
 * validate() and then save(), which builds a WHReceiptDetailAdd from the field text and posts it
 * as JSON through xUtils. Each outcome sets errMsg and then sends a numeric code to myHandler,
 * which shows a dialog or toast, plays a sound, or closes the activity. The uploading flag is set
 * in save() and cleared on every exit from it, so a click made while a request is in flight starts
 * nothing.
 */
package com.evlevia.staff.wh;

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
import android.speech.tts.TextToSpeech.OnInitListener;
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

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 新增/添加入库单明细
 */
public class ActivityWHReceiptDetailAdd extends
		AppCompatActivity implements
		android.view.View.OnClickListener,
		OnInitListener {

	private static final String DEBUG_TAG = "WHReceiptDetail";


    private ArrayAdapter<SpinnerItem> adapter_producttype;
	private List<SpinnerItem> list_producttype = new ArrayList<>();
	private Spinner spinner_producttype;




	/**
	 * Text shown by the handler's error dialogs 990 to 994 and 999; each sender assigns it just
	 * before sending the code, so a dialog shows the latest failure.
	 */
	public String errMsg;
	/**
	 * Built in initSoundPool(); the handler plays samples from it for codes -300 and 11.
	 */
	SoundPool soundPool;
	
	/**
	 * Sample IDs returned by SoundPool.load; each stays 0 until initSoundPool() has run.
	 */
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdshuliangchaole = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
	

	// 默认的订单记录
	Receipt order = new Receipt();

	// 是否正在上传数据
	Boolean uploading = false;

	// 语音播报初始化
	@Override
	public void onInit(int status) {

	}

	/**
	 * initSoundPool() and initView() must run before the field setText calls, because the field
	 * references stay null until initView() looks them up.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wh_activity_receipt_detail_add);

		jsonUtil = new JsonUtil();

		initSoundPool();
		initView();

		// 初始化数据
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));

		field_model.setText(getIntent().getStringExtra("Model"));
		field_boxtype.setText(getIntent().getStringExtra("BoxType"));
		field_qtyinuint.setText(getIntent().getStringExtra("QtyInUint"));
		field_qtydelivery.setText(getIntent().getStringExtra("QtyDelivery"));

		field_suppliercode.setText(getIntent().getStringExtra("SupplierCode"));
		field_suppliername.setText(getIntent().getStringExtra("SupplierName"));
		// The order number reaches its field by way of the Receipt object, which stores the
		// OrderNo extra.
		field_orderno.setText(order.getOrderNo());

		// ************************************************
		// ****** 以上完成activity的初始化，以下完成数据初始化 ********
		// ************************************************

		myHandler.sendEmptyMessage(2);

	}


	// 音频池初始化
    public void initSoundPool() {
        // SoundPool v21
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 samples can sound at once; further play calls are subject to SoundPool's stream
        // limit.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type makes these sounds follow the media volume rather than the
        // ringer volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load() is asynchronous and returns the ID at once, so a sample played before its loading
        // finishes may not be heard.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep=soundPool.load(this, R.raw.beep, 1);
        voiceIdDing=soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this,R.raw.shuliangchaole,1);

    	// The listener is empty, so nothing waits for loading to finish before samples are played.
    	soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
    		@Override
    	    public void onLoadComplete(SoundPool soundPool, int sampleId,
    		 int status) {
    	    }
        });
    }
	

	// ********************** 以下是 activity的初始化 **********************
	public void initView() {
		// Back closes the activity without calling setResult, so the caller receives the default
		// RESULT_CANCELED.
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Button btn_save = (Button) findViewById(R.id.btn_save);
		// Save clicks go to this activity's onClick, which guards against double submission.
		btn_save.setOnClickListener(this);


		field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
		field_suppliername = (TextView) findViewById(R.id.field_suppliername);

		field_orderno = (TextView) findViewById(R.id.field_orderno);
		field_model = (TextView) findViewById(R.id.field_model);
		field_boxtype = (TextView) findViewById(R.id.field_boxtype);
		// This is the one field looked up as an EditText; the other views are plain TextViews
		// filled from the Intent.
		field_qtyinuint = (EditText) findViewById(R.id.field_qtyinuint);
		field_qtydelivery = (TextView) findViewById(R.id.field_qtydelivery);
 	}


	/**
	 * Assigned in initView(); save() and validate() read their text as the request and check
	 * input.
	 */
	TextView field_suppliercode;
	TextView field_suppliername;
	TextView field_orderno;
	TextView field_model;
	TextView field_boxtype;
	TextView field_qtyinuint;
	TextView field_qtydelivery;


	// ****************** activity的其他基本设置 ****************************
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

	// ****************** activity的其他基本设置 ****************************



	// 保存数据
	JsonUtil jsonUtil;

	/**
	 * Needs initView() to have run and, when called from onClick, validate() to have passed; it
	 * returns before the network call finishes.
	 */
	public void save() {
		uploading = true;
		// The endpoint path is appended with no separator, so the stored server address has to end
		// with one.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/AddOrUpdateDetail"); 
		
		// The user token and the app version code go as headers on every save request.
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		WHReceiptDetailAdd d = new WHReceiptDetailAdd();
		
		d.setSupplierCode(field_suppliercode.getText().toString());
		d.setOrderNo(field_orderno.getText().toString());
		d.setModel(field_model.getText().toString());
		d.setBoxType(field_boxtype.getText().toString());
		// Both quantity fields must hold integer text here. validate() only rules out the empty
		// string, so any other non-numeric text stops the save with dialog 999 before a request
		// is built.
		try {
			d.setQtyInUint(Integer.parseInt(field_qtyinuint.getText().toString()));
			d.setQtyDelivery(Integer.parseInt(field_qtydelivery.getText().toString()));
		} catch (NumberFormatException e) {
			uploading = false;
			errMsg="数量格式不正确";
			myHandler.sendEmptyMessage(999);
			return;
		}
		// The product type is fixed to this ID and label whatever the screen shows.
		d.setProductTypeID("P01"); // 零件
		d.setProductType("零件"); // 零件
		
		// The detail object goes as a single JSON body, not multipart, with a 60 000 ms connect
		// timeout.
		pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(d));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);

		x.http().post(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				uploading = false;
				String data = "";
				if (result != null) {
					try {
						// An empty or null response ends the callback without a dialog or result;
						// only onFinished then clears the flag.
						if (result.equals(""))
							return;
						// JsonUtil decides success from the response. On success the data is only
						// logged, and code 11 closes the screen with RESULT_OK.
						if (jsonUtil.jsonReturnSuccess(result)) {
							data = jsonUtil.jsonReturnData(result);
							Log.d("data", "data=" + data);
							myHandler.sendEmptyMessage(11);
						} else {
							// A server-side refusal shows the server's own message in dialog 994.
							errMsg = jsonUtil.jsonReturnMsg(result);
							myHandler.sendEmptyMessage(994);
						}

					} catch (Exception esx) {
						// Any exception while reading the response is reported through dialog 993
						// with the exception's message.
						errMsg = esx.getMessage();
						myHandler.sendEmptyMessage(993);
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Transport failures are prefixed with "save:" so dialog 992 shows where they came
				// from.
				errMsg = "save:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				// Code 991 falls through into case 992, so a cancellation stacks two dialogs with
				// the same errMsg.
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading = false;
			}

			@Override
			public void onFinished() {
				// Runs after the other callbacks and clears the flag again, so it ends up false
				// whichever path was taken.
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}

	/**
	 * 底部弹出消息框
	 */
	private void messageBox(String err) {
		// Uses the application context and a short duration; only handler case 4 calls it.
		Toast toast = Toast.makeText(getApplicationContext(), err,
				Toast.LENGTH_SHORT);
		toast.show();

	}

	/**
	 * 按钮点击的Listener
	 */
	@Override
	public void onClick(View v) {
		Intent i = new Intent();

		switch (v.getId()) {

		case R.id.btn_save:
		case R.id.btn_resetpcs:
			// Both buttons run the same validate-then-save path, and save() starts only when every
			// required field is non-empty and no save is already in flight.
			if (!uploading && validate())
				save();
			break;
		}

	}

	/**
	 * Checks model, box type, per-unit quantity and delivery quantity in that order and stops at
	 * the first empty one, showing its message through code 999. Only the exact empty string
	 * fails, so a single space passes. For example, a model "A" with an empty box type returns
	 * false with the box-type message. Number checks are left to save().
	 */
	public boolean validate() {
		if (field_model.getText().toString().equals("")) {
				errMsg = "型号不能为空";
				myHandler.sendEmptyMessage(999);
				return false;
			}
		if (field_boxtype.getText().toString().equals("")) {
				errMsg = "器具不能为空";
				myHandler.sendEmptyMessage(999);
				return false;
			}
		if (field_qtyinuint.getText().toString().equals("")) {
				errMsg = "收容数不能为空";
				myHandler.sendEmptyMessage(999);
				return false;
			}

		if (field_qtydelivery.getText().toString().equals("")) {
				errMsg = "司机姓名不能为空";
				myHandler.sendEmptyMessage(999);
				return false;
			}
		return true;
	}

	/**
	 * 消息处理
	 */
	public final Handler myHandler = new Handler() {
		// Runs on the thread whose Looper was current when the activity was constructed, which is
		// the main thread, so each case can touch views and show dialogs.
		@SuppressWarnings("deprecation")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Plays the repeat-scan prompt sample.
			case -300:
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
				break;

			// Success dialog whose button closes the activity.
			case 1:// 保存成功，返回
				new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
										finish();
									}

								}).create()
						.show();
				break;


			case 4: // 保存成功
				messageBox("保存成功");
				break;
			// Plays the success sample, returns RESULT_OK with an empty Intent and finishes; the
			// sample may be cut short as the screen closes.
			case 11:
				soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
				break;
			// ///////////// 以下是错误提示 ////////////////////
			case 990:

				// Each error case builds its own dialog, whose button only dismisses it and leaves
				// the form open for another try.
				new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("保存失败990").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}

								}).create()
						.show();
				break;

			case 991:

				new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误991").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}

								}).create()
						.show();
				// 继续显示992的提示框
			case 992:

				new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误992").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}

								}).create()
						.show();
				break;

			case 993:

				new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败993").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}

								}).create()
						.show();
				break;

			// //////////////// 服务器报错 //////////////////////////
			case 994:

				new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败994").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}

								}).create()
						.show();
				break;
			// ///////////// 默认的通用消息框
			case 999:
				// Generic message: errMsg serves as both the title and the body.
				new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle(errMsg).setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}

								}).create()
						.show();
				break;
			// Session-timeout dialog; its button dismisses the dialog and then opens the login
			// screen through PopupUtil.
			case 995:

				new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
										PopupUtil
												.jumpLoginActivity(ActivityWHReceiptDetailAdd.this);
									}

								}).create().show();
			}
		}
	};

}
