/*
 * Runs a quick delivery sign-off screen: a barcode typed, scanned or passed in by intent is looked
 * up with a GET to subawb/getByBarcode, the parsed Subawb fills the form, and a photo or drawn
 * signature is compressed to a small JPEG that a multipart POST to subawb/Sign uploads along with
 * the signer name. Network callbacks, the print service and dialogs all report back through
 * myHandler by message code, and errMsg carries the text that codes 993 and 994 display. The
 * subawb field and the currentPicFileName_* paths are shared state: loadData replaces subawb,
 * showCamera, startSignature and onActivityResult set the paths, and validateData and postData
 * read them, so a picture must be taken or signed after a record is loaded and before saving. The
 * print service is bound in onResume and unbound in onPause, and its connection status sets the
 * connect button text that decides whether btn_print calls printReceipt.
 */
package com.evlevia.staff.subawb;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.FileUtils;
import com.evlevia.staff.util.ImageUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.util.StringUtils;
import com.printer.command.EscCommand;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for the buttons, image and signature label, and as the change
 * listener for the sign-type radio group.
 */
public class ActivityDeliverySignQuick extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	protected static final String TAG = ActivityDeliverySignQuick.class.getSimpleName();
	public ImageView img_capture;
	/**
	 * Waybill number of the current record; it becomes the base name of picture files, is set from
	 * the loaded record in showData and is emptied by clearData.
	 */
	public String awbno = "";
	/**
	 * Full-size picture path; the camera writes here, and the TAKE_PICTURE branch deletes the file
	 * once the small copy is made.
	 */
	public String currentPicFileName_big = "";
	/**
	 * Path of the compressed JPEG that validateData checks and postData uploads; onActivityResult
	 * overwrites it after each capture or signature.
	 */
	public String currentPicFileName_small = "";
	/**
	 * Filled by network callbacks before they post 992, 993, 994 or 995, so the handler can show
	 * the server or exception message.
	 */
	public String errMsg;
	/**
	 * Holds the note extra returned by the signature screen.
	 */
	String note = "";
	/**
	 * Request codes that onActivityResult switches on to tell camera, gallery and signature
	 * results apart.
	 */
	private static final int TAKE_PICTURE = 1;
	public static final int SELECT_PIC_BY_PICK_PHOTO = 100;
	public static final int SIGNATURE = 101;
	Button btn_scan;
	Button btn_print;
	Button btn_save;

	/**
	 * Starts as an empty Subawb so click handlers can read its status before any lookup; loadData
	 * replaces it on a successful response.
	 */
	public Subawb subawb = new Subawb();
	public static Bitmap bimap;

	DbManager db;
	JsonUtil jsonUtil;

	EditText txt_search;
	TextView lbl_sawbno;

	CheckBox chk_printdetail;

	TextView txt_status, txt_toguestname, txt_awbno, txt_grossfee, txt_charge, txt_Special;
	TextView txt_insurancefee, txt_packfee, txt_groundfee, txt_bookfee;
	TextView txt_oilfee, txt_deliverfee, txt_othercharge;
	Button btn_Specail;

	TextView txt_toname, txt_pcs, txt_totel, txt_tomobile, txt_toaddress;
	EditText txt_signname;
	TextView txt_fdest, txt_zfdest, txt_signature, field_payment1;

	RadioGroup group_sign_type;

	Button btn_enter, btn_connect;
	TextView btn_back;

	/**
	 * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until that method runs.
	 */
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
	SoundPool soundPool;

	/**
	 * Printer slot index passed to SPUtil.readMacFromDB and to every print service call in this
	 * class.
	 */
	public final static int printer_lbl = 1;

	/**
	 * Staff_UID
	 */
	String uid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run before loadData, because loadData reads the barcode from txt_search
		// and the handlers it triggers write to the views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delivery_sign_quick);

		// An incoming "awbno" extra only triggers a lookup here; loadData still reads txt_search,
		// which initView has just emptied, so the lookup that takes effect is the one after
		// "Sawbno" is copied into txt_search.
		awbno = getIntent().getStringExtra("awbno");
		jsonUtil = new JsonUtil();
		try {
			// If opening the database fails, the exception is only printed and db stays null.
			db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		initView();
		if (!StringUtils.isEmpty(awbno)) {
			loadData();
		}

		initPermission();

		initSoundPool();

		// 接收运单号
		Intent intent = getIntent();
		if (intent != null) {
			// The "Sawbno" extra is placed in the search box so that the following loadData
			// queries the server with it; uid is kept from the same intent.
			String value = intent.getStringExtra("Sawbno");
			uid = intent.getStringExtra("uid");
			txt_search.setText(value);

			loadData();
		}

	}

	/****************************************************************/
	@SuppressLint("NewApi")
	public void initSoundPool() {
		// SoundPool.Builder needs API 21, which is why NewApi is suppressed; the pool allows up to
		// 15 concurrent streams on the music stream type.
		SoundPool.Builder spb = new SoundPool.Builder();
		spb.setMaxStreams(15);

		AudioAttributes.Builder aab = new AudioAttributes.Builder();
		aab.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		spb.setAudioAttributes(aab.build());
		soundPool = spb.build();

		// SoundPool.load returns at once and decodes in the background, and the completion
		// listener below does nothing, so nothing waits for the samples to be ready.
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

	private PrintService printService = null;
	/**
	 * Bridges the bound PrintService to the UI: every status it learns becomes message 100 with
	 * the status in arg1, which the handler turns into connect-button text.
	 */
	private ServiceConnection conn = new ServiceConnection() {

		public void onServiceDisconnected(ComponentName name) {
			// On disconnect the same status 144 is posted that the handler maps to the unconnected
			// label.
			Message msg = new Message();
			msg.what = 100;
			msg.arg1 = 144;
			myHandler.sendMessage(msg);
		}

		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast works only because PrintService returns its MyBinder from onBind;
			// printService stays set until the next connection replaces it.
			PrintService.MyBinder binder = (PrintService.MyBinder) service;
			printService = binder.getService();
			// Forwards each later status change from the service as message 100 without
			// interpreting it here.
			printService.setCallback(new PrintService.Callback() {

				@Override
				public void onStatusChange(int status) {
					Message msg = new Message();
					msg.what = 100;
					msg.arg1 = status;
					myHandler.sendMessage(msg);
				}
			});

			// Reports the current state once right after binding, using 1152 when queryStatus is
			// true and 144 otherwise, and then asks the service to reconnect.
			boolean isConnect = printService.queryStatus(printer_lbl);
			if (isConnect) {
				Message msg = new Message();
				msg.what = 100;
				msg.arg1 = 1152;
				myHandler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = 100;
				msg.arg1 = 144;
				myHandler.sendMessage(msg);
			}
			printService.reconnect(printer_lbl);
		}
	};

	private void autoBindPrintService() {
		// BIND_AUTO_CREATE starts the service if it is not running, so binding alone is enough to
		// bring the printer link up.
		Intent intent = new Intent(this, PrintService.class);
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unbinding pairs with the bind in onResume; unbindService throws when nothing is bound,
		// for example when onResume skipped binding because no MAC was stored, so the exception is
		// swallowed.
		try {
			unbindService(conn);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to the screen: with no stored printer MAC it only shows a toast and
		// leaves the service unbound, otherwise it binds again.
		String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
		if (macAddress.equals("")) {
			Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
		} else {
			autoBindPrintService();
		}
	}

	/*************************************
	 * 获取相机权限
	 *************************************/
	public void initPermission() {
		// Runtime permission checks exist only from API 23; the request is made with code 0 and
		// the method returns without waiting for the user's answer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int permissionCheck = this.checkSelfPermission(Manifest.permission.CAMERA);
			if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
				Log.d(TAG, "READ permission IS NOT granted...");
				this.requestPermissions(new String[] { Manifest.permission.CAMERA }, 0);
			} else {
				Log.d(TAG, "READ permission is granted...");
			}
		}
	}

	/**
	 * Resets the form after a successful save (via the dialog of message 1 or message 6); subawb
	 * itself is not reset, so click handlers still see the last record's status and waybill
	 * number.
	 */
	public void clearData() {
		awbno = "";
		img_capture.setImageResource(R.drawable.icon_addpic_focused);

		btn_print.setEnabled(false);
		btn_save.setEnabled(false);
		txt_awbno.setText("");
		txt_grossfee.setText("");
		txt_toname.setText("");

		// The piece count resets to "1" rather than to empty.
		txt_pcs.setText("1");
		txt_totel.setText("");
		txt_tomobile.setText("");
		txt_toaddress.setText("");
		txt_signname.setText("拍相签收");

		txt_fdest.setText("");
		txt_zfdest.setText("");
	}

	public void showData() {
		// Clears the search box so that the next scan starts from an empty field.
		txt_search.setText("");
		awbno = subawb.getAwbno();
		btn_print.setEnabled(true);

		// Status 3 disables saving and shows the signed label; every other status enables save.
		// Printing is enabled in both cases.
		if (subawb.getStatus() == 3) {
			txt_status.setText("(已签收)");
			btn_save.setEnabled(false);
		} else {
			btn_save.setEnabled(true);
			txt_status.setText("(未签收)");
		}
		txt_toguestname.setText(subawb.getToGuestName());
		txt_awbno.setText(subawb.getAwbno());
		txt_grossfee.setText(subawb.getGrossfee());
		txt_charge.setText(subawb.getCharge());
		txt_insurancefee.setText(subawb.getInsuranceFee());
		txt_packfee.setText(subawb.getPackFee());
		txt_groundfee.setText(subawb.getGroundFee());
		txt_bookfee.setText(subawb.getBookFee());
		txt_oilfee.setText(subawb.getOilFee());
		txt_deliverfee.setText(subawb.getDeliverFee());
		txt_othercharge.setText(subawb.getOtherCharge());

		txt_toname.setText(subawb.getToname());
		txt_pcs.setText(subawb.getPcs());
		txt_totel.setText(subawb.getTotel());
		txt_tomobile.setText(subawb.getToMobile());
		txt_toaddress.setText(subawb.getToaddress());
		txt_signname.setText("拍相签收");

		txt_fdest.setText(subawb.getFDest());
		txt_zfdest.setText(subawb.getArrive());

		// Called with a null group to refresh the signer name field from the record;
		// onCheckedChanged ignores the group argument.
		onCheckedChanged(null, R.id.rdo_type_1);

		// When the payment type contains the cash-on-delivery text the gross fee is appended, e.g.
		// payType "到付" and grossfee "25" display "到付(25元)".
		if (subawb.getPayType().contains("到付"))
			field_payment1.setText(subawb.getPayType() + "(" + subawb.getGrossfee() + "元)");
		else
			field_payment1.setText(subawb.getPayType());
	}

	/**
	 * Returns true only when currentPicFileName_small names an existing file and is not empty;
	 * each failure shows its own toast and stops the save.
	 */
	public boolean validateData() {

		File fsrc = new File(currentPicFileName_small);
		if (!fsrc.exists()) {
			Toast.makeText(this, "图片文件不存在，不能保存", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			if ("".equals(currentPicFileName_small)) {
				Toast.makeText(this, "没有图片，不能保存", Toast.LENGTH_SHORT).show();
				return false;
			}
			return true;
		}

	}

	/**
	 * Looks up the barcode in txt_search on the server and hands the result to the UI through
	 * myHandler: 2 on a parsed record, 991 on cancel, 992 on transport error, 993 on a parsing
	 * exception, 994 on a server failure and 995 when the server error code is -502 or 99999.
	 */
	public void loadData() {
		// An empty search box sends no request and posts no message.
		if ("".equalsIgnoreCase(txt_search.getText().toString())) {
			return;
		}
		String URL_GET_DATA = SPUtil.getServer(getApplicationContext());
		// The base URL comes from stored settings, and each request carries the stored user token
		// and the app version code as headers.
		RequestParams params = new RequestParams(URL_GET_DATA + "subawb/getByBarcode");
		params.addHeader("token", SPUtil.getUserToken(this));
		params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

		params.addQueryStringParameter("Barcode", txt_search.getText().toString());
		params.setMultipart(false);
		params.setConnectTimeout(60 * 1000);
		x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException ex) {
				myHandler.sendEmptyMessage(991);

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
				myHandler.sendEmptyMessage(992);

			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {

				try {
					// A null or empty body returns without posting any message, so the screen
					// stays as it was.
					if (result == null || result.equals(""))
						return;

					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						// fastjson maps the response's data part onto Subawb fields; a null result
						// is reported as message 994.
						subawb = JSON.parseObject(data, Subawb.class);

						if (subawb != null) {
							showData();

							myHandler.sendEmptyMessage(2);
						} else {
							myHandler.sendEmptyMessage(994);
						}

					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// These two server error codes send the user to the login-timeout dialog
						// (995) instead of the generic failure dialog.
						if ("-502".equals(errCode) || "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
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
	 * Uploads the sign-off as multipart: waybill number, whole-number piece count, signer name,
	 * barcode and channel as query parameters, with the small picture as part File1.
	 */
	public void postData() {
		String URL_GET_DATA = SPUtil.getServer(getApplicationContext());
		RequestParams params = new RequestParams(URL_GET_DATA + "subawb/Sign");
		params.addHeader("token", SPUtil.getUserToken(this));
		params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

		params.addQueryStringParameter("awbno", subawb.getAwbno());
		// The piece count is parsed as a double and truncated, e.g. "3.0" and "3.7" both send 3; a
		// non-numeric string throws NumberFormatException before any request is built.
		Double DoublePcs = Double.valueOf(subawb.getPcs());
		params.addQueryStringParameter("PcsSign", DoublePcs.intValue());

		params.addQueryStringParameter("signname", txt_signname.getText().toString());
		params.addQueryStringParameter("barcode", txt_search.getText().toString());
		params.addQueryStringParameter("channel", "PDA快捷签收");

		params.setMultipart(true);

		// Checks the picture file again right before sending, because it could have been removed
		// after validateData ran; a missing file shows a failure dialog and sends nothing.
		if (!FileUtils.isFileExist_fullpath(currentPicFileName_small)) {
			new AlertDialog.Builder(ActivityDeliverySignQuick.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("失败").setMessage("图片不存在")
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
			return;
		}
		File file = new File(currentPicFileName_small);
		// Passing null as the content type leaves the choice of content type for the file part to
		// the HTTP library.
		params.addBodyParameter("File1", file, null);
		params.setConnectTimeout(60 * 1000);

		x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException ex) {
				myHandler.sendEmptyMessage(991);

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
				myHandler.sendEmptyMessage(992);

			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {

				try {
					if (result == null || result.equals(""))
						return;

					if (jsonUtil.jsonReturnSuccess(result)) {
						// On success the local small picture is deleted before message 1 shows the
						// success dialog, so a second save of the same record fails the file check
						// until a new picture is taken.
						FileUtils.delFile_fullpath(currentPicFileName_small);
						myHandler.sendEmptyMessage(1);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("-502".equals(errCode) || "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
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
	 * 显示消息提示
	 */
	private void messageBox(String err) {
		// Uses the application context, so the toast does not depend on this activity still being
		// shown.
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	public void initView() {
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("快捷签收（" + SPUtil.getCurrDeptName(this) + ")");

		lbl_sawbno = (TextView) findViewById(R.id.lbl_sawbno);
		chk_printdetail = (CheckBox) findViewById(R.id.chk_printdetail);

		Button btn_enter = (Button) findViewById(R.id.btn_enter);
		// The click handler reads txt_search at click time, so assigning that field a few lines
		// later does not affect it.
		btn_enter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// 方法模拟键盘敲回车
				txt_search.requestFocus();
				// A synthetic ENTER key-down is sent into txt_search so that the button and the
				// keyboard or scanner run the same OnKeyListener path below.
				KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
				// 派发回车事件
				txt_search.dispatchKeyEvent(keyEvent);

				// 关闭键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

			}
		});

		txt_search = (EditText) findViewById(R.id.txt_search);
		txt_search.setText("");
		// 输入监听
		txt_search.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				// Only ACTION_DOWN is handled, so one key press starts one lookup rather than one
				// per down and up event.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// Returning false for an empty box lets the ENTER key go on to default
					// handling and starts no lookup.
					if ("".equals(txt_search.getText().toString())) {
						return false;
					}

					// 播放声音
					soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

					// 处理换行符的问题
					String tmp = txt_search.getText().toString().replaceAll("\n", "");
					txt_search.setText(tmp);

					loadData();

					// 关闭键盘
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
					return true;
				}
				return false;
			}
		});

		btn_scan = (Button) findViewById(R.id.btn_scan);
		btn_scan.setOnClickListener(this);

		btn_connect = (Button) findViewById(R.id.btn_connect);
		btn_connect.setOnClickListener(this);
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);

		btn_print = (Button) findViewById(R.id.btn_print);
		btn_print.setOnClickListener(this);

		btn_Specail = (Button) findViewById(R.id.btn_Specail);
		btn_Specail.setOnClickListener(this);

		btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);

		txt_signature = (TextView) findViewById(R.id.txt_signature);
		txt_signature.setOnClickListener(this);

		btn_save.setEnabled(false);
		btn_print.setEnabled(false);

		bimap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused);
		getLayoutInflater().inflate(R.layout.popup_selectphoto, null);// popup_selectphoto.xml
		img_capture = (ImageView) findViewById(R.id.img_capture);
		img_capture.setOnClickListener(this);

		txt_status = (TextView) findViewById(R.id.txt_status);
		txt_toguestname = (TextView) findViewById(R.id.txt_toguestname);
		txt_awbno = (TextView) findViewById(R.id.txt_awbno);

		txt_awbno = (TextView) findViewById(R.id.txt_awbno);
		txt_awbno.setText("");
		txt_grossfee = (TextView) findViewById(R.id.txt_grossfee);
		txt_grossfee.setText("");
		txt_charge = (TextView) findViewById(R.id.txt_charge);
		txt_charge.setText("");
		txt_insurancefee = (TextView) findViewById(R.id.txt_insurancefee);
		txt_insurancefee.setText("");
		txt_packfee = (TextView) findViewById(R.id.txt_packfee);
		txt_packfee.setText("");
		txt_groundfee = (TextView) findViewById(R.id.txt_groundfee);
		txt_groundfee.setText("");
		txt_bookfee = (TextView) findViewById(R.id.txt_bookfee);
		txt_bookfee.setText("");
		txt_oilfee = (TextView) findViewById(R.id.txt_oilfee);
		txt_oilfee.setText("");
		txt_deliverfee = (TextView) findViewById(R.id.txt_deliverfee);
		txt_deliverfee.setText("");
		txt_othercharge = (TextView) findViewById(R.id.txt_othercharge);
		txt_othercharge.setText("");

		txt_toname = (TextView) findViewById(R.id.txt_toname);
		txt_toname.setText("");
		txt_pcs = (TextView) findViewById(R.id.txt_pcs);
		txt_pcs.setText("");
		txt_totel = (TextView) findViewById(R.id.txt_totel);
		txt_totel.setText("");
		txt_tomobile = (TextView) findViewById(R.id.txt_tomobile);
		txt_tomobile.setText("");
		txt_toaddress = (TextView) findViewById(R.id.txt_toaddress);
		txt_toaddress.setText("");
		txt_signname = (EditText) findViewById(R.id.txt_signname);
		txt_signname.setText("");

		txt_fdest = (TextView) findViewById(R.id.txt_fdest);
		txt_fdest.setText("");
		txt_zfdest = (TextView) findViewById(R.id.txt_zfdest);
		txt_zfdest.setText("");

		group_sign_type = (RadioGroup) findViewById(R.id.group_sign_type);
		// The default radio button is checked before the listener is attached, so this initial
		// check does not call onCheckedChanged.
		group_sign_type.check(R.id.rdo_sign_type_1);
		group_sign_type.setOnCheckedChangeListener(this);

		field_payment1 = (TextView) findViewById(R.id.field_payment1);

	}

	@Override
	public void onClick(View view) {
		final Intent it = new Intent();
		switch (view.getId()) {
		case R.id.btn_back: {
			finish();
			break;
		}
		case R.id.btn_connect: {

			String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
			if (macAddress.equals("")) {
				Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
				return;
			}

			if (printService != null) {
				printService.reconnect(printer_lbl);
			}

			break;
		}
		case R.id.btn_print: {
			String macAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
			if (macAddress.equals("")) {
				Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
				return;
			}

			// Printing needs a live connection: the handler sets the text starting with "断开" only
			// for status 1152, otherwise a reconnect is requested and a toast is shown instead of
			// printing.
			if (!btn_connect.getText().toString().startsWith("断开")) {
				if (printService != null) {
					printService.reconnect(printer_lbl);
				}
				messageBox("打印机未连接！！！");
			} else {
				printReceipt();
			}
			break;
		}
		case R.id.btn_save: {
			// postData is called only after validateData confirms that the picture file exists.
			if (validateData())
				postData();
			break;
		}
		case R.id.img_capture: {
			// Status 3 blocks new photos; the status is compared as text, so an int status of 3
			// gives "3".
			if (!"3".equals(String.valueOf(subawb.getStatus()))) {
				showCamera();
			}
			break;
		}

		case R.id.txt_signature: {
			// A signature can be started only once a record with a non-empty waybill number is
			// loaded and its status is not 3.
			if (!subawb.getAwbno().equals("") && !"3".equals(String.valueOf(subawb.getStatus())))
				startSignature();
			break;
		}
		default:
			break;

		}

	}

	/**********************************
	 * 拍照上传
	 ***********************************/
	public void showCamera() {
		// Builds the photo paths under the external storage root (or the app files directory when
		// ImageUtil.getSDPath returns null) and launches the camera; permission requests are
		// issued but not awaited before the camera starts. For awbno "A1" the camera writes
		// .../hly/staff/deliverySign/A1.jpg and the small copy is first planned as A1_small.jpg
		// next to it.
		if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				int permissionCheck1 = this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
				int permissionCheck2 = this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
				if (permissionCheck1 != PackageManager.PERMISSION_GRANTED && permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "READ and WRITEpermission IS NOT granted...");
					this.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE },
							0);
				} else if (permissionCheck1 != PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "WRITE permission IS NOT granted...");
					this.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
				} else if (permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "READ permission IS NOT granted...");
					this.requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 0);
				} else {
					Log.d(TAG, "READ permission is granted...");
				}
			}

			String out_file_path = ImageUtil.getSDPath();
			if (out_file_path == null) {
				out_file_path = getFilesDir().getAbsolutePath(); // 引用内部部存储私有目录里的Files路径
			}

			out_file_path = out_file_path + "/hly/staff/deliverySign";

			String filename = "";
			// 调用相机拍照
			Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");

			File outDir = new File(out_file_path);
			if (!outDir.exists()) {
				// The camera app cannot create missing folders for EXTRA_OUTPUT, so the directory
				// is created first; the result of mkdirs is not checked.
				outDir.mkdirs();
			}
			filename = awbno;
			currentPicFileName_big = out_file_path + "/" + filename + ".jpg";
			currentPicFileName_small = out_file_path + "/" + filename + "_small.jpg";

			getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(currentPicFileName_big)));
			getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

			startActivityForResult(getImageByCamera, TAKE_PICTURE);
		} else {
			Log.e(TAG, "找不到SD卡");
			Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
		}
	}

	/**********************************
	 * 电子签名
	 ***********************************/
	public void startSignature() {
		// Prepares the same folder and launches ActivityDeliverySignature with the record's
		// details; the signature screen returns the saved file path in its result, which the
		// SIGNATURE branch of onActivityResult then compresses.
		if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				int permissionCheck1 = this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
				int permissionCheck2 = this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
				if (permissionCheck1 != PackageManager.PERMISSION_GRANTED && permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "READ and WRITEpermission IS NOT granted...");
					this.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE },
							0);
				} else if (permissionCheck1 != PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "WRITE permission IS NOT granted...");
					this.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
				} else if (permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "READ permission IS NOT granted...");
					this.requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 0);
				} else {
					Log.d(TAG, "READ permission is granted...");
				}
			}

			String out_file_path = ImageUtil.getSDPath();
			if (out_file_path == null) {
				out_file_path = getFilesDir().getAbsolutePath(); // 引用内部部存储私有目录里的Files路径
			}

			final String new_file_path = out_file_path + "/hly/staff/deliverySign";
			Intent it = new Intent(this, ActivityDeliverySignature.class);

			File outDir = new File(new_file_path);
			if (!outDir.exists())
				outDir.mkdirs();

			String filename = "";
			// For awbno "A1" these paths become A1_sign.jpg and A1_sign_small.jpg, although the
			// SIGNATURE result replaces both with the path the signature screen returns.
			filename = awbno + "_sign";
			currentPicFileName_big = new_file_path + "/" + filename + ".jpg";
			currentPicFileName_small = new_file_path + "/" + filename + "_small.jpg";

			it.putExtra("awbno", subawb.getAwbno());
			it.putExtra("fdep", subawb.getFDep());
			it.putExtra("fdest", subawb.getFDest());
			it.putExtra("toname", subawb.getToname());
			it.putExtra("pcs", subawb.getPcs());
			startActivityForResult(it, SIGNATURE);
		} else {
			Log.e(TAG, "找不到SD卡");
			Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		final String new_file_path;
		Bitmap bm;
		Uri uri;
		// Only RESULT_OK results are handled; a cancelled capture leaves the paths as set before
		// launch, and the image view unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case TAKE_PICTURE:
				// getSmallBitmap loads the full photo at reduced size; if it returns null the
				// branch stops, so the picture paths still point at files that may not exist and
				// validateData will refuse to save.
				bm = ImageUtil.getSmallBitmap(currentPicFileName_big);
				if (bm == null) {
					Log.e(TAG, "拍照返回出错，获取不到拍照文件：" + currentPicFileName_big);
					break;
				}
				try {
					File dir = getCacheDir();

					// The small copy goes to the app cache directory, not the photo folder, e.g.
					// awbno "A1" gives <cache>/A1_sign_small.jpg; this path replaces the one
					// planned in showCamera.
					currentPicFileName_small = dir.getAbsolutePath() + "/" + awbno + "_sign_small.jpg";
					File f = new File(dir, awbno + "_sign_small.jpg");// 保存压缩后的图片
					FileOutputStream fos = new FileOutputStream(f);
					// JPEG quality 40 keeps the upload small; the compressed file is what postData
					// sends.
					bm.compress(Bitmap.CompressFormat.JPEG, 40, fos);
					fos.flush();
					fos.close();
					Log.d(TAG, "本地图片路径=" + currentPicFileName_small);
				} catch (FileNotFoundException e) {
					Log.e(TAG, "TAKE_PICTURE--文件不存在" + currentPicFileName_small);
					Log.e(TAG, Log.getStackTraceString(e));
				} catch (IOException e) {
					Log.e(TAG, "TAKE_PICTURE--IO 错误");
					Log.e(TAG, Log.getStackTraceString(e));
				}

				img_capture.setImageBitmap(bm);
				// The full-size photo is deleted once the small copy has been written, so only the
				// cache copy remains.
				FileUtils.delFile_fullpath(currentPicFileName_big);
				break;

			case SELECT_PIC_BY_PICK_PHOTO:
				// 图片不剪裁
				getContentResolver();
				uri = data.getData();

				String out_file_path = ImageUtil.getSDPath();
				if (out_file_path == null) {
					out_file_path = getFilesDir().getAbsolutePath(); // 引用内部部存储私有目录里的Files路径
				}
				new_file_path = out_file_path + "/hly/staff/deliverySign";

				// Gallery picks are named by the current time in milliseconds, so each pick writes
				// a new small file in the photo folder instead of overwriting the previous one.
				String filename = String.valueOf(System.currentTimeMillis());
				currentPicFileName_big = new_file_path + "/" + filename + ".jpg";
				currentPicFileName_small = new_file_path + "/" + filename + "_small.jpg";

				String path = ImageUtil.getImageAbsolutePath(this, uri);
				bm = ImageUtil.getSmallBitmap(path);
				try {
					FileOutputStream fos = new FileOutputStream(new File(currentPicFileName_small));
					bm.compress(Bitmap.CompressFormat.JPEG, 40, fos);
					fos.flush();
					fos.close();
					Log.d(TAG, "本地图片路径=" + currentPicFileName_small);
				} catch (FileNotFoundException e) {
					Log.e(TAG, "SELECT_PIC_BY_PICK_PHOTO--文件不存在" + currentPicFileName_small);
					Log.e(TAG, Log.getStackTraceString(e));
				} catch (IOException e) {
					Log.e(TAG, "SELECT_PIC_BY_PICK_PHOTO--IO 错误");
					Log.e(TAG, Log.getStackTraceString(e));
				}

				img_capture.setImageBitmap(bm);
				break;

			case SIGNATURE:
				// 签名弹窗返回
				Bundle b = data.getExtras();
				if (b == null) {
					return;
				}

				currentPicFileName_big = b.getString("currentPicFileName");
				note = b.getString("note");
				bm = ImageUtil.getSmallBitmap(currentPicFileName_big);
				if (bm == null) {
					Log.e(TAG, "获取不到签名图片：" + currentPicFileName_big);
				}
				try {

					// Drops the last four characters (the ".jpg" extension) and appends
					// "_small.jpg", e.g. /x/A1_sign.jpg becomes /x/A1_sign_small.jpg next to the
					// original.
					currentPicFileName_small = currentPicFileName_big.substring(0, currentPicFileName_big.length() - 4) + "_small.jpg";

					FileOutputStream fos = new FileOutputStream(new File(currentPicFileName_small));
					bm.compress(Bitmap.CompressFormat.JPEG, 40, fos);
					fos.flush();
					fos.close();
					Log.d(TAG, "本地图片路径=" + currentPicFileName_small);
				} catch (FileNotFoundException e) {
					Log.e(TAG, "SIGNATURE--文件不存在" + currentPicFileName_small);
					Log.e(TAG, Log.getStackTraceString(e));
				} catch (IOException e) {
					Log.e(TAG, "SIGNATURE--IO 错误");
					Log.e(TAG, Log.getStackTraceString(e));
				}

				img_capture.setImageBitmap(bm);

				break;

			}

		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rdo_sign_type_1:
			txt_signname.setText(subawb.getToname());
			break;

		case R.id.rdo_sign_type_2:
			txt_signname.setText(((RadioButton) findViewById(checkedId)).getText());
			break;
		case R.id.rdo_sign_type_3:
			txt_signname.setText(((RadioButton) findViewById(checkedId)).getText());
			break;

		case R.id.rdo_sign_type_4:
			txt_signname.setText(((RadioButton) findViewById(checkedId)).getText());
			break;

		}
	}

	/**
	 * Handler:跟據不同消息進行UI操作
	 */
	public final Handler myHandler = new Handler() {
		@SuppressWarnings("deprecation")
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			// After a successful save the form is cleared only when the user confirms the dialog.
			case 1:

				new AlertDialog.Builder(ActivityDeliverySignQuick.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

								clearData();
								dialog.dismiss();

							}
						}).create().show();
				break;
			case 2:
				showData();
				break;
			case 4:
				messageBox("保存成功");
				break;
			case 990:
				new AlertDialog.Builder(ActivityDeliverySignQuick.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("保存失败990").setMessage("请检查网络后重试。。").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 991:
				new AlertDialog.Builder(ActivityDeliverySignQuick.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器失败991").setMessage("请检查网络后重试。。").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 992:
				new AlertDialog.Builder(ActivityDeliverySignQuick.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器失败992").setMessage("请检查网络后重试。。").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 993:
				new AlertDialog.Builder(ActivityDeliverySignQuick.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityDeliverySignQuick.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 995:
				// Login timeout: confirming the dialog moves the user to the login screen via
				// PopupUtil.jumpLoginActivity.
				new AlertDialog.Builder(ActivityDeliverySignQuick.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								PopupUtil.jumpLoginActivity(ActivityDeliverySignQuick.this);
							}
						}).create().show();
				break;
			case 6:
				clearData();

				break;
			case 100:
				// 打印机连接状态
				switch (msg.arg1) {
				case 1152:
					btn_connect.setText("断开");
					break;
				case 144:
					btn_connect.setText("连接");
					break;
				case 288:
					btn_connect.setText("连接中");
					break;
				case 576:
					btn_connect.setText("连接");
					break;
				}
				break;

			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity directly and reports the event as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds a sign-off receipt as ESC/POS commands from the current subawb and sends it through
	 * printService; btn_print calls it only when the connect button shows the label posted after
	 * the service reports status 1152.
	 */
	public void printReceipt() {
		EscCommand esc = new EscCommand();
		esc.addInitializePrinter();
		esc.addSetLineSpacing((byte) 110);

		esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
		esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);

		esc.addText("-------------------------------");
		esc.addPrintAndLineFeed();
		// Text containing Chinese is passed with the GB2312 charset so the printer receives bytes
		// in that encoding.
		esc.addText(subawb.getBusTitle() + "(签收联)", "GB2312");
		esc.addPrintAndLineFeed();
		esc.addText("-------------------------------");
		esc.addPrintAndLineFeed();

		esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
		esc.addText("运单号: " + subawb.getAwbno());
		esc.addPrintAndLineFeed();
		String Paytype = "";
		// A payment type containing the cash-on-delivery text adds a suffix to the freight and
		// total lines, e.g. payType "到付" prints "合计: 25 (到付)".
		if (subawb.getPayType().indexOf("到付") > -1)
			Paytype = "(到付)";
		esc.addText("付款: " + subawb.getPayType());
		esc.addPrintAndLineFeed();
		esc.addText("件数: " + subawb.getPcs() + "  重量：" + subawb.getWeight(), "GB2312");
		esc.addPrintAndLineFeed();
		esc.addText("运输: " + subawb.getTransport());
		// Moves to an absolute horizontal print position before the second field, so two fields
		// share one printed line as columns.
		esc.addSetAbsolutePrintPosition((short) 270);
		esc.addText("类型: " + subawb.getTypes(), "GB2312");
		esc.addPrintAndLineFeed();
		esc.addText("始发站: " + subawb.getFDep(), "GB2312");

		esc.addPrintAndLineFeed();
		esc.addText("目的站: " + subawb.getFDest() + "(" + subawb.getArrive() + ")", "GB2312");

		esc.addPrintAndLineFeed();
		// The itemised fee block prints only when the detail checkbox is ticked; otherwise just
		// the total line is printed.
		if (chk_printdetail.isChecked()) {
			esc.addText("货值: " + subawb.getInsuranceVal(), "GB2312");
			esc.addSetAbsolutePrintPosition((short) 270);
			esc.addText("保险费: " + subawb.getInsuranceFee(), "GB2312");
			esc.addPrintAndLineFeed();
			esc.addText("运费: " + subawb.getCharge() + " " + Paytype, "GB2312");
			esc.addSetAbsolutePrintPosition((short) 270);
			esc.addText("送货费: " + subawb.getDeliverFee(), "GB2312");
			esc.addPrintAndLineFeed();
			esc.addText("包装费: " + subawb.getPackFee(), "GB2312");
			esc.addSetAbsolutePrintPosition((short) 270);
			esc.addText("地面费: " + subawb.getGroundFee(), "GB2312");
			esc.addPrintAndLineFeed();
			esc.addText("订仓费: " + subawb.getBookFee(), "GB2312");
			esc.addSetAbsolutePrintPosition((short) 270);
			esc.addText("燃油费: " + subawb.getOilFee(), "GB2312");
			esc.addPrintAndLineFeed();
			esc.addText("其他费: " + subawb.getOtherCharge(), "GB2312");
			esc.addSetAbsolutePrintPosition((short) 270);
			esc.addText("合计: " + subawb.getGrossfee() + " " + Paytype, "GB2312");
			esc.addPrintAndLineFeed();
		} else {
			esc.addText("合计: " + subawb.getGrossfee() + " " + Paytype, "GB2312");
			esc.addPrintAndLineFeed();
		}

		esc.addText("发件人: " + subawb.getFrmnAme(), "GB2312");
		esc.addPrintAndLineFeed();
		// Null phone and address fields are replaced with empty strings in the record itself,
		// because replaceAll is called on them below and would otherwise throw.
		if (subawb.getFrmtel() == null)
			subawb.setFrmtel("");
		if (subawb.getTotel() == null)
			subawb.setTotel("");
		if (subawb.getToaddress() == null)
			subawb.setToaddress("");

		// The regex removes only carriage-return plus line-feed pairs; a lone line feed stays in
		// the printed text.
		esc.addText("电话: " + subawb.getFrmtel().replaceAll("\\r\\n", ""), "GB2312");
		esc.addPrintAndLineFeed();
		esc.addText("客户号: " + subawb.getToGuestID(), "GB2312");
		esc.addPrintAndLineFeed();
		esc.addText("收运部门: " + subawb.getArea(), "GB2312");
		esc.addPrintAndLineFeed();
		esc.addText("收件人: " + subawb.getToname(), "GB2312");
		esc.addPrintAndLineFeed();
		esc.addText("电话: " + subawb.getToMobile() + "/" + subawb.getTotel().replaceAll("\\r\\n", ""), "GB2312");
		esc.addPrintAndLineFeed();

		esc.addText("地址: " + subawb.getToaddress().replaceAll("\\r\\n", ""), "GB2312");
		esc.addPrintAndLineFeed();

		// Product lines are printed in font A, one per item as code/model/specs/figure/pieces, and
		// the mode set at the top is restored afterwards.
		if (subawb.getDetailProducts() != null) {
			esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
			esc.addText("货品: ", "GB2312");
			esc.addPrintAndLineFeed();
			for (int i = 0; i < subawb.getDetailProducts().size(); i++) {
				String tmpStr = subawb.getDetailProducts().get(i).getGoodsCode();
				tmpStr = tmpStr + "/" + subawb.getDetailProducts().get(i).getModel();
				tmpStr = tmpStr + "/" + subawb.getDetailProducts().get(i).getSpecs();
				tmpStr = tmpStr + "/" + subawb.getDetailProducts().get(i).getFigure();
				tmpStr = tmpStr + "/" + subawb.getDetailProducts().get(i).getPcs();
				esc.addText(tmpStr, "GB2312");
				esc.addPrintAndLineFeed();
			}
		}

		esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
		esc.addText("-------------------------------");
		esc.addPrintAndLineFeed();
		esc.addText("打印时间: " + DateUtil.getNow(), "GB2312");
		esc.addPrintAndLineFeed();

		esc.addText("签收人: ", "GB2312");
		esc.addPrintAndLineFeed();
		esc.addText("-------------------------------");
		// Feeds two blank lines after the last rule so the printed part clears the tear-off edge
		// before printESC sends the whole command buffer.
		esc.addPrintAndFeedLines((byte) 2);
		printService.printESC(esc);
	}
}
