/*
 * Reprints product labels for a scanned order. The order number is sent as a GET query to the WMS
 * endpoint, the reply is parsed with fastjson, and one TSC label per piece is printed through a
 * bound PrintService. The service is bound in onResume and unbound in onStop. Its connection state
 * reaches the screen only through myHandler message 100, which sets the connect button's text, and
 * both scan paths stop before querying unless that text starts with "断开". Network callbacks store
 * errMsg and post a numeric code that myHandler turns into a dialog or toast on the main thread.
 */
package com.evlevia.staff.cargo;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.cargo.adapter.CargoStockOutAdapter;
import com.evlevia.staff.cargo.model.CargoAPIMessage;
import com.evlevia.staff.cargo.model.CargoInterfaceEntity;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityCargoStockOutReprint extends AppCompatActivity implements View.OnClickListener {
	private static final String TAG = "WarehouseStockOut";
	private TextView field_scanresult;
	private EditText field_barcode;
	TextView field_currentpcs;
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Backing list handed to CargoStockOutAdapter by reference, so it must be changed in place
	 * (clear/addAll) and followed by notifyDataSetChanged; replacing the field would detach it
	 * from the list view.
	 */
	private List<CargoInterfaceEntity> listOrder = new ArrayList<CargoInterfaceEntity>();
	private CargoStockOutAdapter orderAdapter;
	String SBarcode = "";
	/**
	 * Set true when LoadOrderReprint starts a request and reset by every callback; the Enter-key
	 * path skips the query while it is true, so a fast second scan during a request is dropped.
	 */
	boolean uploading = false;
	/**
	 * SoundPool sample IDs returned by load in initSoundPool; they stay 0 until that runs, and
	 * playing an ID that is not loaded produces no sound.
	 */
	int voiceIdChenggong=0;
	int voiceIdChongfusaomiao=0;
	int voiceIdmeiyoujilu=0;
	int voiceIdsaomiaoshibai=0;
	int voiceIdyisaomiao=0;
	int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int scancontainercode=0;
	int voicebaofeijian=0;
	int voiceIdShibai=0;
	SoundPool soundPool;
	Button btn_search;
	Button btn_connect;
	Button btn_print;

	String barcode = "";
	String fdep = "";
	String fdest = "";
	String zfdest = "";
	String toname = "";
	String totel = "";
	String pass = "";
	String costtype = "";
	String guestid = "";
	String todang = "";
	String toaddress = "";
	String pcs = "";
	String vpc = "";
	String CLine = "";
	String currentSource = "";

	/**
	 * The product currently being printed; the print loop assigns it before each genMainLabel1Gtmc
	 * call, which reads all its label text from this field rather than from a parameter.
	 */
	CargoInterfaceEntity cargoInterfaceEntity;
	CargoAPIMessage cargoAPIMessage = new CargoAPIMessage();
	JsonUtil jsonUtil;
	/**
	 * Written by network callbacks just before they post an error code, then read by myHandler as
	 * the dialog or toast text, so it always holds the message of the most recent failure.
	 */
	public String errMsg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cargo_activity_stockout_reprint);
		initSoundPool();
		jsonUtil = new JsonUtil();
		initSoundPool();
		// The sound pool is built before initView so the key and click listeners it installs can
		// play the beep as soon as input arrives.
		initView();
	}

	public void initSoundPool(){
		// Allows up to 15 overlapping sounds. Using the legacy music stream type means the
		// device's media volume, not the ringer, controls these prompts.
		SoundPool.Builder builder = new SoundPool.Builder();
		//传入最多播放音频数量,
		builder.setMaxStreams(15);
		//AudioAttributes是一个封装音频各种属性的方法
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		//设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		//加载一个AudioAttributes
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();

		// Each load uses priority 1. The returned ID is what play() needs later; play(id, 1, 1, 1,
		// 0, 1.0f) means full left and right volume, priority 1, no loop and normal rate.
		voiceIdChenggong=soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep=soundPool.load(this, R.raw.beep, 1);
        voiceIdDing=soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2, 1);
        scancontainercode=soundPool.load(this, R.raw.scancontainercode, 1);
		voicebaofeijian=soundPool.load(this, R.raw.baofeijian, 1);
		voiceIdShibai=soundPool.load(this, R.raw.shibai, 1);

		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

	public void initView(){
		btn_search=(Button)findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		btn_connect=(Button)findViewById(R.id.btn_connect);
		btn_connect.setOnClickListener(this);
		btn_print=(Button)findViewById(R.id.btn_print);
		btn_print.setOnClickListener(this);
		field_scanresult = (TextView) findViewById(R.id.field_scanresult);
		field_barcode=(EditText)findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down of Enter is handled, so a scanner that sends Enter after the
				// code triggers one query rather than two (down and up).
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// An empty field returns false so the Enter key is not consumed and keeps its
					// normal behaviour.
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					}
					// The button reads "断开" only after handler message 100 carried state 1152,
					// which happens only once the service is connected. When that is not the case,
					// a reconnect is requested, the scan is discarded and a toast is shown.
					if (!btn_connect.getText().toString().startsWith("断开")) {
						if (printService != null) {
							printService.reconnect();
						}
						field_barcode.setText("");
						messageBox("打印机未连接！！！");
						return true;
					}
					if (!uploading) {
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1.0f);
						// LoadOrderReprint reads the order number from field_scanresult, not from
						// the input box, so the text is copied there first. Newlines from the
						// scanner are removed so they do not end up in the query URL.
						field_scanresult.setText(field_barcode.getText().toString().replaceAll("\n", ""));
						LoadOrderReprint();
					}
					// The input box is cleared even while a request is in flight, so the next scan
					// starts from an empty field.
					field_barcode.setText("");
					return true;
				}
				return false;
			}
		});
		initListview();
		initViewSpinner();
	}


	/**
	 * Returns true for an empty string because the loop never runs. Character.isDigit also accepts
	 * non-ASCII digits, so a string of full-width digits counts as numeric. Each character is
	 * echoed to standard output as it is checked.
	 */
	public static boolean isNumeric(String str) {
		for (int i = 0; i < str.length(); i++) {
			System.out.println(str.charAt(i));
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Linear search for the first element equal to v, for example ["a","b","a"] with "a" gives 0.
	 * It returns -1 when nothing matches, and a null element throws NullPointerException because
	 * equals is called on it.
	 */
	public int getArrayPostion(List<String> arrays, String v) {
		int iExt = -1;
		for (int i = 0; i < arrays.size(); i++) {
			if (arrays.get(i).equals(v)) {
				return i;
			}
		}
		return iExt;
	}

	/**
	 * Receives the PrintService instance when binding succeeds. It wires the service's status
	 * callback into myHandler and immediately reports a connected (1152) or not-connected (144)
	 * state, so the button text is correct before any status change arrives.
	 */
	private ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			PrintService.MyBinder myBinder = (PrintService.MyBinder) binder;
			printService = myBinder.getService();
			// The service's state changes are forwarded as message 100 instead of touching views
			// directly, because myHandler runs handleMessage on the main thread that created it.
			printService.setCallback(new PrintService.Callback() {
				@Override
				public void onStatusChange(int currentState) {
					Message msg = new Message();
					msg.what = 100;
					msg.arg1 = currentState;
					myHandler.sendMessage(msg);
				}
			});
			// Reconnects to printer slot 0, the same index whose MAC onResume checks;
			// queryStatus(0) then decides which initial state is posted.
			printService.reconnect(0);
			boolean isConnected = printService.queryStatus(0);
			if (isConnected) {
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
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Message msg = new Message();
			msg.what = 100;
			msg.arg1 = 144;
			myHandler.sendMessage(msg);
		}
	};

	private PrintService printService = null;
	private void autoBindPrintService() {
		Intent intent = new Intent(this, PrintService.class);
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onStop() {
		try {
			// unbindService throws IllegalArgumentException when the connection is not bound,
			// which happens when onResume returned early because no printer MAC was stored. The
			// empty catch absorbs that case.
			unbindService(conn);
		}catch (Exception e){
		}
		super.onStop();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Binding is skipped when no printer MAC is saved for slot 0. The button then never
		// reaches "断开", so scanning stays blocked until a port is configured and the screen is
		// resumed.
		if (SPUtil.readMacFromDB(getApplicationContext(),0).equals("")) {
			Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
			return;
		}
		autoBindPrintService();
	}


	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull-to-refresh is switched off, so the widget behaves as a plain list; its inner
		// ListView gets the adapter and the context-menu registration.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		orderAdapter = new CargoStockOutAdapter(ActivityCargoStockOutReprint.this, R.layout.cargo_item_stockout, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The detail screen receives the product id and the container code by reading them
				// from the tapped row's text views, so the row layout must contain field_productid
				// and field_partname.
				TextView p = (TextView) view.findViewById(R.id.field_productid);
				TextView c = (TextView) view.findViewById(R.id.field_partname);
				Intent intent = new Intent();
				intent.setClass(ActivityCargoStockOutReprint.this, ActivityCargoStockOutDetail.class);
				intent.putExtra("productid", p.getText().toString());
				intent.putExtra("containercode", c.getText().toString());
				startActivityForResult(intent, 1);
			}
		});
	}

	private void initViewSpinner() {
	}

	public void ScanCheckCargo() {
		// Posts a form-encoded request (not multipart) to the depot URL with the user, area,
		// token, device and app version as query parameters. On success nothing further happens;
		// failures are reported to myHandler with the same error codes the other requests use.
		RequestParams pdest = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));

		pdest.addQueryStringParameter("action", "ScanCheckCargo");
		pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
		pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
		pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
		pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("client_os", "android");

		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000 * 60 * 1);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)){//获取成功

					}else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Codes -502 and 99999 mean the session has expired: message 995 opens a
						// dialog that sends the user to the login screen instead of the generic
						// 994 failure dialog.
						if ("-502".equals(errCode) || "99999".equals(errCode)) {//登录超时 需要跳转到登录界面重新登录
							myHandler.sendEmptyMessage(995);
							return;
						}
						myHandler.sendEmptyMessage(994);
					}

				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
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

	//查询订单 更新bill无
	public void loadAwbno() {
		// Requests page 1 with a page size of 1000, sending the token and app version as headers
		// rather than query parameters.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "1000");

		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000 * 60 * 1);
		x.http().post(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						// The extracted data is not kept; only a failure changes anything on
						// screen.
						jsonUtil.jsonReturnData(result);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("-502".equals(errCode) || "99999".equals(errCode)) {//登录超时 需要跳转到登录界面重新登录
							myHandler.sendEmptyMessage(995);
							return;
						}
						myHandler.sendEmptyMessage(994);
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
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

	//查询订单 更新bill无
	public void loadOrdernoDetail() {
		// Fetches product information for an Awbno parameter sent as an empty string. A successful
		// reply replaces the whole list contents.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cargo/order/getOrderProductinfo");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

		pdest.addQueryStringParameter("Awbno", "");

		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000 * 60 * 1);
		x.http().post(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String jsonArray = jsonUtil.jsonReturnData(result);
						// The list is cleared and the adapter notified before parsing, so if
						// parsing throws, the screen is left empty and the 993 dialog is shown,
						// rather than showing stale rows.
						listOrder.clear();
						orderAdapter.notifyDataSetChanged();
						cargoAPIMessage = JSON.parseObject(jsonArray,CargoAPIMessage.class);
						// addAll throws NullPointerException when the parsed message has no
						// cargoList; the catch below turns that into the 993 "获取数据失败" dialog.
						listOrder.addAll(cargoAPIMessage.cargoList);
						orderAdapter.notifyDataSetChanged();
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("-502".equals(errCode) || "99999".equals(errCode)) {//登录超时 需要跳转到登录界面重新登录
							myHandler.sendEmptyMessage(995);
							return;
						}
						myHandler.sendEmptyMessage(994);
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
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

	/*
	 * 页面参数提交前验证
	 */
	public boolean validate() {
		// Always succeeds; nothing is checked before submission.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void LoadOrderReprint() {
		// Marked busy before the request is sent; the Enter-key path checks this flag to ignore
		// scans until a callback clears it.
		uploading = true;
		// The order number is concatenated into the query string as typed, so callers must set
		// field_scanresult before calling.
		RequestParams pdest = new RequestParams(SPUtil.getURL_wms(getApplicationContext()) + "HouseInterface.ashx?cmd=QueryOrderTagInfo&OrderNo=" +field_scanresult.getText().toString());
		pdest.setAsJsonContent(false);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000 * 60 * 1);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				uploading = false;

				try {
					if (result == null) {
						return;
					}
					if (result.equals("")) {
						return;
					}
					// A reply that is null, empty, unparseable into CargoAPIMessage or has a false
					// result plays no sound and leaves field_scanresult showing the scanned
					// number. A parse exception goes to the 993 dialog.
					cargoAPIMessage = JSON.parseObject(result,CargoAPIMessage.class);
					if (cargoAPIMessage == null || !cargoAPIMessage.isResult()) {

					} else {
						if (cargoAPIMessage.isResult()) {
							for (int i = 0; i < cargoAPIMessage.getProductTagInfoList().size(); i++) {
								cargoInterfaceEntity = cargoAPIMessage.getProductTagInfoList().get(i);
								// Only entries whose upClientID is 6 are printed. For example,
								// entries with (clientID 6, piece 3) and (clientID 5, piece 2)
								// give three labels, each with a new tag code and UUID.
								if (cargoInterfaceEntity.getUpClientID() == 6) {
									for (int iPiece = 0; iPiece < cargoInterfaceEntity.getPiece(); iPiece++) {
										LabelCommand tsc = new LabelCommand();
										// Tag code is the current time as 14 digits
										// (yyyyMMddHHmmss) followed by a random 0–999 plus the
										// piece index, e.g. random 412 on piece 2 appends "414".
										// The suffix has no fixed width, so the code length
										// varies.
										String TagCode = DateUtil.format(new Date(), "yyyyMMddHHmmss") + String.valueOf((int) (Math.random() * 1000) + iPiece);
										// A new dash-free UUID is stored on the shared entity
										// before each label so genMainLabel1Gtmc puts a distinct
										// value into every QR code.
										cargoInterfaceEntity.setUUID(UUID.randomUUID().toString().replace("-", ""));
										genMainLabel1Gtmc(tsc, TagCode);
										// printService is non-null here because this request only
										// starts after the button reads "断开", and that text is set
										// only after the service has connected.
										printService.printTSC(tsc);
									}
								}
							}
						}

						// The success sound and clearing of the displayed order run once per
						// successful reply, even when no entry has clientID 6 and nothing is
						// printed.
						soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);
						field_scanresult.setText("");
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
				myHandler.sendEmptyMessage(992);
				// uploading is reset here and in onFinished, so the flag is cleared whichever
				// callback xUtils delivers.
				uploading = false;
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				uploading = false;
			}

			@Override
			public void onFinished() {
				uploading = false;
			}
		});
	}

	public void sendLabelWithResponse() {
		// Builds a label from the activity's string fields with genMainLabel1 and sends it; it
		// needs a connected printService, because printService is dereferenced directly.
		LabelCommand tsc = new LabelCommand();
		genMainLabel1(tsc);
		printService.printTSC(tsc);
	}
	public void genMainLabel(LabelCommand tsc) {
		// 75 by 50 label with a 2 gap, printed in BACKWARD direction. CLS clears the image buffer
		// so nothing from a previous label carries over.
		tsc.addSize(75, 50);
		tsc.addGap(2);
		tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
		tsc.addReference(0, 0);
		tsc.addCls();

		// CODE128 barcode 80 dots high with its human-readable line shown, using the barcode field
		// as content.
		tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, barcode);

		tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, guestid);
		tsc.addBar(360, 90, 240, 3);
		tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, pass + "/" + costtype);
		tsc.addBar(20, 155, 540, 3);
		// Shows a single destination in triple size when fdest is blank or equals zfdest
		// (case-insensitive). Otherwise both are shown at double size as "fdest(zfdest)". With
		// fdest "A" and zfdest "", this prints "A()" followed by CLine.
		if (fdest.trim().equals("") || zfdest.equalsIgnoreCase(fdest)) {
			tsc.addText(200, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, fdest + CLine);
		} else {
			tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, fdest + "(" + zfdest + ")" + CLine);
		}
		tsc.addBar(20, 260, 540, 3);
		tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + toname + "(" + totel + ")");
		tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + toaddress);
		// Prints one copy of one label, then beeps and sends a cash-drawer pulse on the printer's
		// F5 output.
		tsc.addPrint(1, 1);
		tsc.addSound(2, 100);
		tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
	}

	void genMainLabel1Gtmc(LabelCommand tsc, String TagCode) {
		// Tear mode is enabled and the printer is asked to report its status after printing, which
		// the other two label builders do not request.
		tsc.addTear(EscCommand.ENABLE.ON);
		tsc.addSize(75, 50);
		tsc.addGap(2);
		tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
		tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
		tsc.addReference(0, 0);
		tsc.addTear(EscCommand.ENABLE.ON);
		tsc.addCls();

		// All text on this label comes from cargoInterfaceEntity, so the caller must assign the
		// entity before building the label.
		tsc.addText(20, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, cargoInterfaceEntity.getProductName());
		tsc.addText(20, 70, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "适配车型：" + cargoInterfaceEntity.getCarModel());
		//二维码
		String qrcode=cargoInterfaceEntity.getGoodsCode()+"|1|1|"+cargoInterfaceEntity.getBrandCode()+"|"+cargoInterfaceEntity.getBatch()+"|"+TagCode+"|"+cargoInterfaceEntity.getUUID()+"|01";
		// Written as a raw QRCODE command (position 10,100, error level L, cell width 5, auto
		// mode) encoded as UTF-8, so Chinese text in the payload reaches the printer intact.
		tsc.addStrToCommand("QRCODE 10,100,"+ LabelCommand.EEC.LEVEL_L + ",5,A,"+ LabelCommand.ROTATION.ROTATION_0.getValue()+",\""+qrcode+"\"\r\n","utf-8");

		// Goods code is shown in 5-5-rest groups, e.g. "ABCDE12345XY" becomes "ABCDE-12345-XY".
		// Fewer than 10 characters throws StringIndexOutOfBoundsException, which the reprint
		// callback turns into the 993 dialog after any earlier labels have already been sent.
		tsc.addText(230, 85, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, cargoInterfaceEntity.getGoodsCode().substring(0,5)+"-"+cargoInterfaceEntity.getGoodsCode().substring(5,10)+"-"+cargoInterfaceEntity.getGoodsCode().substring(10));
		tsc.addText(220, 145, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单位数量: " + "1");
		tsc.addText(430, 145, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "周期：" + cargoInterfaceEntity.getBatch());
		tsc.addText(220, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "规格: " + cargoInterfaceEntity.getSpecs());
		tsc.addText(430, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "载速: " + cargoInterfaceEntity.getLoadIndex()+cargoInterfaceEntity.getSpeedLevel());
		tsc.addText(220, 215, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "花纹: " + cargoInterfaceEntity.getFigure());
		tsc.addText(220, 245, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "唯一标识码: "+TagCode);

		// The drawable is cast to BitmapDrawable, so the resource must be a bitmap image. It is
		// drawn 170 dots wide at (410,300).
		Drawable drawable = getResources().getDrawable(R.drawable.pass7);
		Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
		tsc.addBitmap(410,300,170,bitmap);
		tsc.addText(20, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "制造商："+cargoInterfaceEntity.getManufacturer());
		tsc.addText(20, 315, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "服务商："+cargoInterfaceEntity.getServicer());
		tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "  销售："+cargoInterfaceEntity.getSeller());
		tsc.addText(20, 365, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "  地址："+cargoInterfaceEntity.getSellerAddress());
		tsc.addPrint(1, 1);
		tsc.addSound(2, 100);
		tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
	}

	public void genMainLabel1(LabelCommand tsc) {
		tsc.addSize(75, 50);
		tsc.addGap(2);
		tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
		tsc.addReference(0, 0);
		tsc.addCls();

		// Unlike genMainLabel, the barcode's human-readable line is disabled; the number is
		// printed separately below it with a "运输条码" label.
		tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, barcode);
		tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运输条码：" + barcode);
		tsc.addText(350, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, guestid);
		tsc.addBar(340, 90, 240, 3);
		tsc.addText(350, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, pass + "/" + costtype);
		tsc.addBar(20, 155, 540, 3);
		// Single-destination layout when zfdest is blank or matches fdest after trimming both
		// (case-insensitive). With fdest "A" and zfdest "", this prints "A" plus CLine at triple
		// size, while genMainLabel prints "A()" for the same input.
		if (zfdest.trim().equals("") || zfdest.trim().equalsIgnoreCase(fdest.trim())) {
			tsc.addText(200, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, fdest.trim() + CLine);
		} else {
			tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, fdest.trim() + "(" + zfdest.trim() + ")" + CLine);
		}
		tsc.addBar(20, 260, 540, 3);
		String ybmf = "序号：" + pcs + "-" + vpc + "(" + todang + ")";
		tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + toname + "(" + totel + ")");
		tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + toaddress);
		tsc.addPrint(1, 1);
		tsc.addSound(2, 100);
		tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
	}

	private void MessageBoxShow(String title, String err) {
		// Shows the error with a fixed "请点击确定返回" suffix; pressing OK dismisses the dialog and also
		// finishes the activity.
		new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				finish();
			}
		}).create().show();
	}

	private void messageBox(String err) {
		// Uses the application context, so the toast can be shown from code that does not hold a
		// reference to the activity.
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
            case R.id.btn_connect:
                // Only asks the service to reconnect; the button text changes when the service
                // reports its new state through message 100.
                if (printService != null) {
                    printService.reconnect();
                }
                break;
            case R.id.btn_search:
                // Same printer gate as the Enter key, but the typed text is left in the box when
                // the scan is refused, and the uploading flag is not checked before querying.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1.0f);
                field_scanresult.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                LoadOrderReprint();
                field_barcode.setText("");
                break;
		}
	}


	/**
	 * Created while the activity is constructed on the main thread, so it runs on the main looper.
	 * This lets callbacks from the print service and from xUtils update views safely by posting a
	 * message code.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// Success dialog whose OK button finishes the activity, returning to the
					// previous screen.
					new AlertDialog.Builder(ActivityCargoStockOutReprint.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
							finish();
						}
					}).create().show();
					break;
				case 4:
					messageBox("保存成功");
					break;
				case 995:
					// Dialog for the session-timeout codes -502 and 99999; OK hands control to
					// PopupUtil to open the login screen.
					new AlertDialog.Builder(ActivityCargoStockOutReprint.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
							PopupUtil.jumpLoginActivity(ActivityCargoStockOutReprint.this);
						}
					}).create().show();
					break;
				case 990:
					new AlertDialog.Builder(ActivityCargoStockOutReprint.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 991:
					new AlertDialog.Builder(ActivityCargoStockOutReprint.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).create().show();
					// falls through: the 992 dialog is shown as well
				case 992:
					new AlertDialog.Builder(ActivityCargoStockOutReprint.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 993:
					new AlertDialog.Builder(ActivityCargoStockOutReprint.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivityCargoStockOutReprint.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 999:
					new AlertDialog.Builder(ActivityCargoStockOutReprint.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 998:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break;
				case 997:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
					break;
				case 100:
					// printer connection state
					switch (msg.arg1) {
						case 144:
							btn_connect.setText("连接");
							break;
						case 288:
							btn_connect.setText("连接中");
							break;
						case 576:
							btn_connect.setText("连接");
							break;
						case 1152:
							btn_connect.setText("断开");
							break;
					}
					break;
				case 9:
					// Refreshes the list after listOrder has been changed from another thread;
					// message 9 lets that refresh run on the main thread.
					orderAdapter.notifyDataSetChanged();
					break;
			}
		}
	};
}
