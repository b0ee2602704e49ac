/*
 * Shows one receipt line, filled from the extras of the launching Intent, lets the user edit the
 * quantity per unit, and posts the line as JSON to the warehouse server. A save click runs
 * validate() and then save(). The xUtils callback in save() reports each outcome by sending a
 * numbered message to myHandler. myHandler turns those numbers into sounds, dialogs or closing the
 * screen with RESULT_OK. The uploading flag is shared between onClick and the callback so that a
 * new save starts only when none is running, and errMsg carries the text for the next error
 * dialog.
 */
package com.evlevia.staff.warehouse;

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

public class ActivityWarehouseReceiptDetailAdd extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener{
	/**
	 * Written just before an error code is sent to myHandler, which reads it when it builds the
	 * dialog. validate(), save() and the request callback all share this one field, so the dialog
	 * shows whatever was written last.
	 */
	public String errMsg;

	private ArrayAdapter<SpinnerItem> adapter_producttype;
	private Spinner spinner_producttype;
	private List<SpinnerItem> list_producttype = new ArrayList<SpinnerItem>();
	SoundPool soundPool;//音效

	TextView field_suppliercode;
	TextView field_suppliername;
	TextView field_orderno;
	TextView field_model;
	TextView field_boxtype;
	TextView field_qtyinuint;
	TextView field_qtydelivery;

	/**
	 * Sample IDs returned by soundPool.load in initSoundPool. They stay 0 until that runs, and
	 * myHandler passes them to play().
	 */
	int voiceIdChenggong =0;
	int voiceIdChongfusaomiao=0;
	int voiceIdmeiyoujilu=0;
	int voiceIdsaomiaoshibai=0;
	int voiceIdyisaomiao=0;
	int voiceIdBeep=0;
	int voiceIdDing=0;
	int voiceIdDing2=0;
	int voiceIdshuliangchaole=0;


	/**
	 * Holds only the order number taken from the Intent; save() reads the number back from
	 * field_orderno, not from this object.
	 */
	Receipt order = new Receipt();
	/**
	 * True from the start of save() until the request callback ends or the quantity parse fails.
	 * While it is true, onClick starts no new save.
	 */
	Boolean uploading = false;




	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.w_activity_receipt_detail_add);

		// Must exist before any reply arrives, since onSuccess reads the reply through it.
		jsonUtil = new JsonUtil();

		//初始化音效模块
		initSoundPool();

		// Must run before the setText calls below, because it is what assigns the field_ views;
		// calling them first would throw NullPointerException.
		initView();
		// Each extra is read as a string, and a missing extra gives null, which setText shows as
		// empty text. validate() then rejects it for the four fields it checks.
		order.setOrderNo(getIntent().getStringExtra("OrderNo"));

		field_model.setText( getIntent().getStringExtra("Model") );
		field_boxtype.setText( getIntent().getStringExtra("BoxType") );
		field_qtyinuint.setText( getIntent().getStringExtra("QtyInUint") );
		field_qtydelivery.setText( getIntent().getStringExtra("QtyDelivery") );
		field_suppliercode.setText( getIntent().getStringExtra("SupplierCode") );
		field_suppliername.setText( getIntent().getStringExtra("SupplierName") );



		field_orderno.setText(order.getOrderNo());

		myHandler.sendEmptyMessage(2);

	}



	/**
	 * Builds a pool of up to 15 simultaneous streams on the music stream type and loads each cue
	 * once. Each load returns the sample ID stored in the matching voiceId field. Loading finishes
	 * in the background, and the completion listener does nothing.
	 */
	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		builder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());

		soundPool = builder.build();
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
		voiceIdBeep = soundPool.load(this, R.raw.beep,1);
		voiceIdDing = soundPool.load(this, R.raw.ding,1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
		voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole,1);

		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {
			}
		});
	}



	/**
	 * Finds the views and wires the two buttons: back closes the activity without setting a
	 * result, and save goes to onClick. The cast for the quantity-per-unit view requires that
	 * layout view to be an EditText, while the others are read as TextViews.
	 */
	public void initView() {



		TextView btn_back = (TextView)findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		Button btn_save = (Button)findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);

		field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
		field_suppliername = (TextView) findViewById(R.id.field_suppliername);
		field_orderno = (TextView) findViewById(R.id.field_orderno);
		field_model = (TextView) findViewById(R.id.field_model);
		field_boxtype = (TextView) findViewById(R.id.field_boxtype);
		field_qtyinuint = (EditText) findViewById(R.id.field_qtyinuint);
		field_qtydelivery = (TextView) findViewById(R.id.field_qtydelivery);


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


	/**
	 * Posts to the server base from SPUtil plus "wh/receipt/AddOrUpdateDetail", with the user
	 * token and the app version code as headers and a 60-second connect timeout. uploading is set
	 * first, so a second click is ignored even while the body is still being built.
	 */
	public void save(){

		uploading = true;
		RequestParams params = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/receipt/AddOrUpdateDetail");
		params.addHeader("token",SPUtil.getUserToken(this));
		params.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

		WHReceiptDetailAdd pojo = new WHReceiptDetailAdd();
		pojo.setSupplierCode(field_suppliercode.getText().toString());
		pojo.setOrderNo(field_orderno.getText().toString());
		pojo.setModel(field_model.getText().toString());
		pojo.setBoxType(field_boxtype.getText().toString());
		// Both quantities must be plain decimal int text here, such as "12" giving 12. validate()
		// only rules out empty text, so other text stops the save with dialog 999.
		try {
			pojo.setQtyInUint(Integer.parseInt(field_qtyinuint.getText().toString()));
			pojo.setQtyDelivery(Integer.parseInt(field_qtydelivery.getText().toString()));
		} catch (NumberFormatException e) {
			uploading = false;
			errMsg="数量格式不正确";
			myHandler.sendEmptyMessage(999);
			return;
		}
		// Every line saved here gets the same fixed product type ID and name.
		pojo.setProductTypeID("P01");
		pojo.setProductType("零件");

		params.setAsJsonContent(true);
		// fastjson turns the pojo's properties into the JSON body sent as plain, non-multipart
		// content.
		params.setBodyContent(JSON.toJSONString(pojo));
		params.setMultipart(false);
		params.setConnectTimeout(60000);
		x.http().post(params,new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				myHandler.sendEmptyMessage(13);
				uploading = false;

				// A null or empty reply ends here with no message shown, leaving the user on this
				// screen.
				if (result != null) {
					if (result.equals(""))
						return;

					try {

						// On a success reply, message 11 plays the success cue, returns RESULT_OK
						// and closes. On a failure reply, the server's message goes into errMsg
						// for dialog 994. Any exception while reading the reply gives dialog 993
						// with the exception text.
						if( jsonUtil.jsonReturnSuccess(result) ){
							String data = jsonUtil.jsonReturnData(result);
							Log.d("data","data="+data);
							myHandler.sendEmptyMessage(11);//成功保存

						} else {
							errMsg = jsonUtil.jsonReturnMsg(result);
							myHandler.sendEmptyMessage(994);//获取数据失败
						}
					}catch (Exception ex){
						errMsg=ex.getMessage();
						myHandler.sendEmptyMessage(993);//获取数据失败
					}

				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The "save:" prefix marks in dialog 992 which request failed.
				errMsg="save:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);//连接服务器错误
				uploading = false;
				myHandler.sendEmptyMessage(13);


			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				// In myHandler, case 991 has no break before case 992, so a cancel shows two
				// dialogs with the same errMsg.
				errMsg=cex.getMessage();
				myHandler.sendEmptyMessage(991);//连接服务器错误
				myHandler.sendEmptyMessage(13);
				uploading = false;
			}
			@Override
			public void onFinished() {
				// xUtils calls this after whichever callback above fired, so uploading is cleared
				// on every path, including the early return in onSuccess.
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}
		});

	}



	/**
	 * Short toast on the application context; inside this class only message 4 uses it.
	 */
	private void messageBox(String err){
		Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
		toast.show();

	}


	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
			case R.id.btn_save://保存
			// Both buttons take the same path: validate first, then save, unless a save is already
			// in flight.
			case R.id.btn_resetpcs:
				if(!uploading && validate()) {
					save();
				}
				break;

		}
	}


	/**
	 * Checks the four fields in order and stops at the first empty one, so each click shows at
	 * most one error dialog. For example, if both model and box type are empty, only the model
	 * error appears. Text is compared with "" exactly, so text made only of spaces passes.
	 * Supplier code and order number are not checked.
	 */
	public boolean validate() {

		if (field_model.getText().toString().equals("")) {
			errMsg="型号不能为空";
			myHandler.sendEmptyMessage(999);//提示错误
			return false;
		}

		if (field_boxtype.getText().toString().equals("")){
			errMsg="器具不能为空";
			myHandler.sendEmptyMessage(999);//提示错误
			return false;
		}

		if (field_qtyinuint.getText().toString().equals("")){
			errMsg="收容数能为空";
			myHandler.sendEmptyMessage(999);//提示错误
			return false;
		}

		if (field_qtydelivery.getText().toString().equals("")){
			errMsg="司机姓名不能为空";
			myHandler.sendEmptyMessage(999);//提示错误
			return false;
		}


		return true;
	}




	private static final String DEBUG_TAG = "WHReceiptDetail";

	JsonUtil jsonUtil;

	/**
	 * Created by the no-argument Handler constructor while the activity is constructed, so it is
	 * bound to that thread's looper. Every message, including those from the request callback, is
	 * handled there, where dialogs and finish() can run.
	 */
	public final Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

				case -300://重复扫描提示音
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;

				// Unlike case 11, this waits for the user to press OK before closing, and sets no
				// result.
				case 1:
					new AlertDialog.Builder(ActivityWarehouseReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									finish();
								}
							})
							.create().show();

					break;

				case 4:
					messageBox("保存成功");
					break;


				case 11://保存成功，返回上一页
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

					Intent _intent = new Intent();
					// setResult comes before finish() so the calling activity receives RESULT_OK;
					// the intent carries no extras.
					setResult(RESULT_OK, _intent);
					finish();
					break;




				case 999://基本检定错误，提示错误
					// Shows errMsg as both the title and the message.
					new AlertDialog.Builder(ActivityWarehouseReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create().show();
					break;



				case 990://保存失败
					new AlertDialog.Builder(ActivityWarehouseReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create().show();
					break;

				case 994://获取数据失败
					new AlertDialog.Builder(ActivityWarehouseReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败994")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create().show();
					break;
				case 993://获取数据失败
					new AlertDialog.Builder(ActivityWarehouseReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败993")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create().show();
					break;

				// There is no break after show(), so control runs on into case 992 and a second
				// dialog opens over the first.
				case 991://服务器连接错误，之后继续显示992的提示
					new AlertDialog.Builder(ActivityWarehouseReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create().show();
				case 992://服务器连接错误
					new AlertDialog.Builder(ActivityWarehouseReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create().show();
					break;

				case 995://登录超时的消息
					// OK dismisses the dialog and hands this activity to
					// PopupUtil.jumpLoginActivity.
					new AlertDialog.Builder(ActivityWarehouseReceiptDetailAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityWarehouseReceiptDetailAdd.this);
								}
							})
							.create().show();
					break;

			}
		}
	};



}
