/*
 * Collects one parts-receipt detail line (supplier, order number, model, box type and two
 * quantities) and posts it as JSON to the warehouse receipt service. onCreate builds the sound
 * pool and views, then fills the fields from Intent extras. Pressing save runs validate, then
 * save, which reads the views into a WHReceiptDetailAdd and sends it with xUtils. Results come
 * back as numeric messages to myHandler, which plays sounds, shows dialogs or toasts, or finishes
 * with RESULT_OK. The shared errMsg field carries dialog text, and the uploading flag stops a
 * second save while one is in flight.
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

public class ActivityPartsReceiptDetailAdd extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener{
	private static final String DEBUG_TAG = "WHReceiptDetail";
	/**
	 * Text for the next error dialog. Each writer sets it just before sending a message, and the
	 * handler reads it only when that message runs, so the dialog shows whatever the field holds
	 * at that moment.
	 */
	public String errMsg;
	TextView field_supplierCode;
 	TextView field_supplierName;
	TextView field_orderNo;
 	TextView field_model;
 	TextView field_boxType;
	/**
	 * Assigned from an EditText in initView but declared as TextView, so only TextView methods are
	 * used on it.
	 */
	TextView field_qtyInUint;
	TextView field_qtyDelivery;

	private Spinner spinner_producttype;
    private List<SpinnerItem> list_producttype = new ArrayList<>();

    private ArrayAdapter<SpinnerItem> adapter_producttype;

	/**
	 * The sample IDs below are the values returned by soundPool.load. They stay 0 until
	 * initSoundPool runs, and handler cases pass them to play.
	 */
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

	JsonUtil jsonUtil;

	/**
	 * Holds only the order number from the Intent. field_orderNo is filled from it, and save reads
	 * the number back from that view.
	 */
	Receipt order = new Receipt();

    /**
     * True from the start of save until save returns early or a callback clears it. onClick skips
     * save while it is set, so repeated taps do not send duplicate posts.
     */
    Boolean uploading = false;

	@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.w_activity_receipt_detail_add);

			jsonUtil = new JsonUtil();

	        // Sounds load first so the sample IDs exist before any handler message plays one.
	        // initView must run before the setText calls below, because it assigns the field
	        // references they use.
	        initSoundPool();
			initView();

			// The order number goes through order, so the view and the model hold the same value.
			order.setOrderNo(getIntent().getStringExtra("OrderNo"));
			field_model.setText(getIntent().getStringExtra("Model"));
			field_boxType.setText(getIntent().getStringExtra("BoxType"));
			field_qtyInUint.setText(getIntent().getStringExtra("QtyInUint"));
			field_qtyDelivery.setText(getIntent().getStringExtra("QtyDelivery"));
			field_supplierCode.setText(getIntent().getStringExtra("SupplierCode"));
			field_supplierName.setText(getIntent().getStringExtra("SupplierName"));
			field_orderNo.setText(order.getOrderNo());
			myHandler.sendEmptyMessage(2);
	    }

	    public void initSoundPool() {
			SoundPool.Builder builder = new SoundPool.Builder();
			// Up to 15 samples may play at once. The legacy STREAM_MUSIC type routes them through
			// the media volume.
			builder.setMaxStreams(15);
			AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
			attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
			builder.setAudioAttributes(attrBuilder.build());
			soundPool = builder.build();
			// load returns a sample ID at once while decoding continues in the background. These
			// IDs are what the handler passes to play.
			voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
			voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
			voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
			voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
			voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);

			voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
			voiceIdDing = soundPool.load(this, R.raw.ding, 1);
			voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
			voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
			// 指定一个完成音频流加载的监听器
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool soundPool, int sampleId,
										   int status) {
				}
			});
		}


	    public void initView(){
			// Back closes the screen without calling setResult, so the caller receives
			// RESULT_CANCELED.
			TextView btn_back = (TextView)findViewById(R.id.btn_back);
			btn_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

			Button btn_save = (Button) findViewById(R.id.btn_save);
			// The activity itself is the listener, and onClick dispatches on the view ID.
			btn_save.setOnClickListener(this);

	 		field_supplierCode = (TextView) findViewById(R.id.field_suppliercode);
			field_supplierName = (TextView) findViewById(R.id.field_suppliername);
			field_orderNo = (TextView) findViewById(R.id.field_orderno);
	 		field_model = (TextView) findViewById(R.id.field_model);
			field_boxType = (TextView) findViewById(R.id.field_boxtype);
			field_qtyInUint = (EditText) findViewById(R.id.field_qtyinuint);
			field_qtyDelivery = (TextView) findViewById(R.id.field_qtydelivery);

	    }

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onResume(){
		super.onResume();
 	} // onResume

 	@Override
	protected void onStop() {
		super.onStop();
	} // onStop

	@Override
	public void onInit(int status) {

	}


		/**
		 * Builds the request from the current view text, so it relies on validate having passed
		 * first. The URL is the configured server base joined directly to the receipt detail path,
		 * and the user token and app version code go as headers.
		 */
		public void save(){
            uploading = true;
			RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/receipt/AddOrUpdateDetail");
			pdest.addHeader("token", SPUtil.getUserToken(this));
			pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
			WHReceiptDetailAdd item = new WHReceiptDetailAdd();
			item.setSupplierCode(field_supplierCode.getText().toString());
			item.setOrderNo(field_orderNo.getText().toString());
			item.setModel(field_model.getText().toString());
			item.setBoxType(field_boxType.getText().toString());
			// Both quantity fields must hold decimal integer text within int range. validate()
			// only rejects empty text, so any other non-numeric text makes parseInt throw, and the
			// save stops with dialog 999 before a request is built.
			try {
				item.setQtyInUint(Integer.parseInt(field_qtyInUint.getText().toString()));
				item.setQtyDelivery(Integer.parseInt(field_qtyDelivery.getText().toString()));
			} catch (NumberFormatException e) {
				uploading = false;
				errMsg="数量格式不正确";
				myHandler.sendEmptyMessage(999);
				return;
			}
			// The product type ID and name are constants for every detail line this screen sends.
			item.setProductTypeID("P01");
			item.setProductType("零件");
			// The body is the fastjson serialization of item, sent as a non-multipart JSON entity.
			// The connect timeout is 60000 ms, that is 60 seconds.
			pdest.setAsJsonContent(true) ;
			pdest.setBodyContent(JSON.toJSONString(item)) ;
			pdest.setMultipart(false);
            pdest.setConnectTimeout(60000);
			x.http().post(pdest, new Callback.CommonCallback<String>() {
				@Override
				public void onSuccess(String result) {
                    myHandler.sendEmptyMessage(13);
                    uploading = false;
					if(result!=null) {
						try {
							if (result.equals("")) {
								return;
							}
							if (jsonUtil.jsonReturnSuccess(result)) {
								String data = jsonUtil.jsonReturnData(result);
								Log.d("data", "data=" + data);
                                myHandler.sendEmptyMessage(11);
							} else {
                                errMsg=jsonUtil.jsonReturnMsg(result);
								myHandler.sendEmptyMessage(994);
								return;
							}
						} catch (Exception esx) {
							errMsg=esx.getMessage();
							myHandler.sendEmptyMessage(993);
							return;
						}
					}else{
						return;
					}
				}
				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					errMsg = "save:"+ ex.getMessage();
					myHandler.sendEmptyMessage(992);
                    uploading = false;
                    myHandler.sendEmptyMessage(13);
				}

				@Override
				public void onCancelled(Callback.CancelledException cex) {
					errMsg = cex.getMessage();
					myHandler.sendEmptyMessage(991);
                    myHandler.sendEmptyMessage(13);
                    uploading = false;
				}

				@Override
				public void onFinished() {
                    uploading = false;
                    myHandler.sendEmptyMessage(13);
				}
			});
		} // save

	/**
	 * Short toast on the application context. It is used only for message 4.
	 */
	private void messageBox(String err){
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

	/**
	 * Created on the activity's thread, so its Looper is the main one, and the dialogs and finish
	 * calls run there. Codes: 1 is the success dialog, 4 is a toast, 11 is the success exit, the
	 * 99x codes are error dialogs and -300 is the repeat-scan sound. Codes without a case fall out
	 * of the switch with no effect.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case -300:
					// The play arguments are left and right volume 1, priority 1, loop 0 so the
					// sound plays once, and rate 1 for normal speed.
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				case 1:
					// Finishes only after the user taps the button, unlike case 11, which finishes
					// at once.
					new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
				case 11:
					// Sound, result and finish happen together. The empty Intent carries no data
					// back, only RESULT_OK.
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					Intent intent = new Intent();
					setResult(RESULT_OK, intent);
					finish();
					break;
				case 990:
					new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this)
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
				case 991:
					new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					// no break: the 992 dialog is shown as well
				case 992:
					new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this)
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
				case 993:
					new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败993")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 995:
					new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// The user is sent to the login screen only after the dialog
									// is dismissed.
									PopupUtil.jumpLoginActivity(ActivityPartsReceiptDetailAdd.this);
								}
							}).create().show();
					break;
				case 999:
					// Validation and quantity-format errors use errMsg as both the title and the
					// message.
					new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this)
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
			return;
		}
	};

	/**
	 * Both IDs share the guarded path: save runs only when no upload is in flight and validate
	 * returns true.
	 */
	@Override
	public void onClick(View v) {
		final Intent intent;
		intent = new Intent();

		switch (v.getId()) {
			case R.id.btn_resetpcs:
			case R.id.btn_save:
				if(!uploading && validate()) {
                    save();
				}
				break;
		}
	}

	/**
	 * Checks four fields in order and stops at the first empty one, reporting it through dialog
	 * 999. It tests only for empty text, so a single space passes here. Supplier code and order
	 * number are not checked.
	 */
	public boolean validate(){
		if(field_model.getText().toString().equals("")){
			errMsg="型号不能为空";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if(field_boxType.getText().toString().equals("")){
			errMsg="器具不能为空";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if(field_qtyInUint.getText().toString().equals("")){
			errMsg="收容数能为空";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if(field_qtyDelivery.getText().toString().equals("")){
			errMsg="司机姓名不能为空";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		return true;
	}

}
