/*
 * Runs a scan-to-collect screen for one waybill: it fetches the waybill's barcode records from the
 * server, shows the first record's details and status, and sends each scanned barcode to the
 * collect endpoint. onCreate reads the Awbno extra and sends message 2 to myHandler, which calls
 * loadAwbno. On success that call fills listSubawb and sends 3, so showAwbno refreshes the fields
 * and the list adapter that shares the list. Pressing Enter in the barcode field, or tapping save
 * while no upload is running, calls saveData. Its callbacks store errMsg and then send a numeric
 * code that myHandler turns into a dialog, a toast or a save-button state.
 */
package com.evlevia.staff.logistic;

import android.app.AlertDialog;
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.logistic.adapter.CollectDetailAdapter;
import com.evlevia.staff.subawb.model.SubawbBarcode;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for both btn_reset and btn_save, which initView registers and onClick
 * tells apart by view id.
 */
public class ActivityLogisticCollectScanDetail extends AppCompatActivity implements View.OnClickListener {
	private static final String TAG = "CollectScanDetail";
	private String selected_BusinessID_key = "Logistic_selected_BusinessID_key";
	/**
	 * Preference key for the running piece count; the reset button writes 0 under it through
	 * SPUtil and shows "0" in field_currentpcs.
	 */
	private String current_count_pcs = "current_count_pcs_CollectScanDetail";
	private String selected_BusinessID = "";
	/**
	 * Parses every server reply in this screen: the success flag, the data payload, the error code
	 * and the message.
	 */
	JsonUtil jsonUtil;
	SoundPool soundPool;

	TextView field_awbnoclient, field_currentpcs, field_status, field_inputpcs, field_addressid,
			field_toname, field_zfdest, field_pcs, field_fdest, field_awbno, field_weight, field_Volume;
	EditText field_barcode;
	Button btn_reset, btn_save;
	private PullToRefreshListView mPullRefreshListView;
	private CollectDetailAdapter orderAdapter;
	/**
	 * Set true when saveData starts and cleared by each of its callbacks; only the save-button
	 * path checks it before sending.
	 */
	boolean uploading = false;
	/**
	 * Backing list handed to CollectDetailAdapter; loadAwbno refills it in place with clear and
	 * addAll, so the adapter keeps the same reference and only needs notifyDataSetChanged.
	 */
	private List<SubawbBarcode> listSubawb = new ArrayList<>();
	/**
	 * Waybill number from the launching intent; sent as the Barcode query when loading and as the
	 * Awbno query when saving.
	 */
	String Awbno = "";


	/**
	 * Written by a network callback just before it sends an error code; the handler reads it only
	 * when it shows the message, so the latest write wins.
	 */
	public String errMsg;

	/**
	 * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until that runs.
	 */
	int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0;
	int voiceIdDanhaobutong = 0, voiceIdMeiyouziliao = 0;

	/**
	 * Every screen update goes through this handler: a callback sets any needed state, then sends
	 * one of the codes below.
	 */
	public final Handler myHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
				// load the barcodes of the current waybill
				case 2:
					loadAwbno(Awbno);
					break;
				// show the loaded waybill
				case 3:
					showAwbno();
					break;
				case 4:
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					break;
				case 5:
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					break;
				// 12 and 13 turn the save button off and on; saveData's error, cancel and finish
				// callbacks send 13.
				case 12:
					btn_save.setEnabled(false);
					break;
				case 13:
					btn_save.setEnabled(true);
					break;
				case 1:
					// Reports a successful save; pressing OK also finishes the activity and
					// returns to the previous screen.
					new android.app.AlertDialog.Builder(ActivityLogisticCollectScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									finish();
								}
							}).create().show();
					break;
				// Codes 990 to 994 show errMsg in a dialog whose title carries the code: 990
				// collect rejected, 991 request cancelled, 992 network error, 993 exception while
				// handling a reply, 994 barcode lookup rejected.
				case 991:
					new AlertDialog.Builder(ActivityLogisticCollectScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 992:
					new AlertDialog.Builder(ActivityLogisticCollectScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 990:
					new AlertDialog.Builder(ActivityLogisticCollectScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误990").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;


				case 994:
					new AlertDialog.Builder(ActivityLogisticCollectScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 993:
					new AlertDialog.Builder(ActivityLogisticCollectScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				// login token expired
				case 995:
					// Sent when either request returns -502 or 99999; dismissing the dialog opens
					// the login screen through PopupUtil.
					new android.app.AlertDialog.Builder(ActivityLogisticCollectScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityLogisticCollectScanDetail.this);
								}
							}).create().show();

					break;
				case 999:
					// Uses errMsg as both title and message; saveData sends this for error code
					// 30002 right after it plays the chongfusaomiao sound.
					new AlertDialog.Builder(ActivityLogisticCollectScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();

					break;
				case 998:
					// 998 and 997 show errMsg as a toast, long and short respectively.
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break;
				case 997:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};


	public void onCreate(Bundle savedInstanceState) {
		// initSoundPool and initView must run before message 2 is handled, because the load result
		// reaches showAwbno, which uses the views, btn_save and orderAdapter.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tp_activity_collect_scan_detail);
		jsonUtil = new JsonUtil();

		initSoundPool();
		initView();

		Awbno = getIntent().getStringExtra("Awbno");
		// Sending a message instead of calling loadAwbno directly lets the load start after
		// onCreate returns.
		myHandler.sendEmptyMessage(2);


	}

	public void initSoundPool() {
		// Allows up to 15 sounds at once, so quick scans can overlap their prompts.
		SoundPool.Builder builder = new SoundPool.Builder();
		//传入音频数量
		builder.setMaxStreams(15);
		//AudioAttributes是一个封装音频各种属性的方法
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		//设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		//加载一个AudioAttributes
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		// load returns an ID at once while decoding goes on in the background; this listener does
		// nothing, so nothing waits for loading to finish.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
		//第一个参数是Context,第二个参数是资源Id，第三个参数是优先级
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

		voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
		voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);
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

	public void initView() {
		TextView title = (TextView) this.findViewById(R.id.title);
		// The title includes the user's department area read from SPUtil.
		title.setText("扫描揽收（" + SPUtil.getUserDeptArea(this) + ")");

		field_awbnoclient = (TextView) this.findViewById(R.id.field_awbnoclient);
		field_status = (TextView) this.findViewById(R.id.field_status);
		field_inputpcs = (TextView) this.findViewById(R.id.field_inputpcs);
		field_currentpcs = (TextView) this.findViewById(R.id.field_currentpcs);
		btn_reset = (Button) this.findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);
		btn_save = (Button) this.findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		field_addressid = (TextView) this.findViewById(R.id.field_addressid);
		field_addressid.setText("");
		field_toname = (TextView) this.findViewById(R.id.field_toname);
		field_toname.setText("");
		field_pcs = (TextView) this.findViewById(R.id.field_pcs);
		// Piece count defaults to "1", the same value clearData restores.
		field_pcs.setText("1");
		field_fdest = (TextView) this.findViewById(R.id.field_fdest);
		field_fdest.setText("");
		field_awbno = (TextView) this.findViewById(R.id.field_awbno);
		field_awbno.setText("");
		field_weight = (TextView) this.findViewById(R.id.field_weight);
		field_weight.setText("");
		field_Volume = (TextView) this.findViewById(R.id.field_Volume);
		field_Volume.setText("");
		field_zfdest = (TextView) this.findViewById(R.id.field_zfdest);

		field_barcode = (EditText) findViewById(R.id.field_barcode);

		// A scanner or keyboard Enter submits the barcode; only ACTION_DOWN is handled, so one key
		// press sends one save.
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// An empty field returns false, leaving the key event unconsumed and sending
					// nothing.
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					}
					// 隐藏输入软件
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					// Strips newlines and then hyphens before sending, so "AB-12-3" becomes
					// "AB123" in the field that saveData reads.
					String tmpBarcode = field_barcode.getText().toString().replaceAll("\n", "");
					field_barcode.setText(tmpBarcode.replaceAll("-", ""));
					saveData();
					return true;
				} else {
					return false;
				}
			}
		});

		initViewSpinner();
		initListview();
	}

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull-to-refresh is switched off; the list only displays the loaded barcodes.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		// The adapter receives listSubawb itself, so changes made in loadAwbno appear after
		// notifyDataSetChanged.
		orderAdapter = new CollectDetailAdapter(this, R.layout.tp_item_collect_detail, listSubawb);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
	}

	private void initViewSpinner() {

	}


	/**
	 * Resets the detail fields to the values initView sets, except that field_awbnoclient becomes
	 * "I".
	 */
	public void clearData() {
		field_pcs.setText("1");

		field_addressid.setText("");
		field_toname.setText("");
		field_awbnoclient.setText("I");

		field_zfdest.setText("");
		field_fdest.setText("");
		field_awbno.setText("");
		field_weight.setText("");
		field_Volume.setText("");
	}


	/**
	 * Fetches the barcode records for awbno with a GET to subawb/getBarcodes, timing out after 60
	 * seconds.
	 */
	public void loadAwbno(String awbno) {
		String url = SPUtil.getServer(getApplicationContext()) + "subawb/getBarcodes";
		RequestParams params = new RequestParams(url);
		params.addHeader("token", SPUtil.getUserToken(this));
		params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

		params.addQueryStringParameter("Barcode", awbno);
		params.setMultipart(false);// 设置不带有文件的表单
		params.setConnectTimeout(1000 * 60);// 设置连接超时时间
		x.http().get(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty reply sends no message, so the screen stays unchanged and no
					// error appears.
					if (result != null && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnString(result, "data");
							// Any exception from here on, including one from parsing the data, is
							// caught below and shows dialog 993.
							List<SubawbBarcode> tmplist = JSON.parseArray(data, SubawbBarcode.class);
							listSubawb.clear();
							listSubawb.addAll(tmplist);
							myHandler.sendEmptyMessage(3);
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							// Both -502 and 99999 mean the login token is no longer valid; any
							// other error code shows 994.
							if ("-502".equals(errCode) || "99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
					return;
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The "loadBusiness:" prefix tells this network error apart from the one saveData
				// reports under the same code 992.
				errMsg = "loadBusiness:" + ex.getMessage();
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

	public boolean validateData() {
		return true;
	}

	public void showAwbno() {
		// With no records, only the list is refreshed; the detail fields keep whatever they showed
		// before.
		if (listSubawb.isEmpty()) {
			orderAdapter.notifyDataSetChanged();
			return;
		}
		// Header fields come from the first record only; the other records appear only in the
		// list.
		field_awbno.setText(listSubawb.get(0).getAwbno());
		// Save starts disabled; status 0 turns it on, and every other status leaves it off, so
		// status 2, for example, shows its label with save disabled.
		btn_save.setEnabled(false);
		switch (listSubawb.get(0).getStatus()) {
			case 0:
				btn_save.setEnabled(true);
				field_status.setText("未揽收");
				btn_save.setEnabled(true);
				break;
			case 1:
				field_status.setText("已揽收");
				btn_save.setEnabled(false);
				break;
			case 2:
				field_status.setText("运输中");
				break;
			case 3:
				field_status.setText("已签收");
				break;
			case 4:
				field_status.setText("部分签收");
				break;
		}
		field_addressid.setText(listSubawb.get(0).getToGuestID());
		field_toname.setText(listSubawb.get(0).getToname());
		field_awbnoclient.setText(listSubawb.get(0).getAwbnoClient());
		// Passes "1" as the fallback argument, matching the default piece count used elsewhere on
		// this screen.
		field_pcs.setText(StringUtils.toIntStr(listSubawb.get(0).getPcs(), "1"));
		field_fdest.setText(listSubawb.get(0).getFDest());
		field_Volume.setText(listSubawb.get(0).getVolume());
		field_zfdest.setText(listSubawb.get(0).getArrive());
		field_weight.setText(listSubawb.get(0).getWeight());
		orderAdapter.notifyDataSetChanged();
	}

	/**
	 * Posts the scanned barcode against this waybill with a GET to logistic/Collect; the client_os
	 * header is sent only by this request.
	 */
	public void saveData() {
		uploading = true;
		String url = SPUtil.getServer(getApplicationContext()) + "logistic/Collect";
		RequestParams params = new RequestParams(url);
		params.addHeader("token", SPUtil.getUserToken(this));
		params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		params.addHeader("client_os", "android");

		params.addQueryStringParameter("Awbno", Awbno);
		params.addQueryStringParameter("Barcode", field_barcode.getText().toString());

		params.setAsJsonContent(false);// 设置传递方式
		params.setMultipart(false);// 设置不带有文件的表单
		params.setConnectTimeout(1000 * 60);// 设置连接超时时间
		x.http().get(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				uploading = false;
				try {
					if (result != null && !result.equals("")) {
						Log.i(TAG, "result=" + result);
						if (jsonUtil.jsonReturnSuccess(result)) {
							// The reply is only checked for success; message 3 redraws from
							// listSubawb as already loaded, without fetching it again.
							jsonUtil.jsonReturnData(result);
							myHandler.sendEmptyMessage(3);
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("-502".equals(errCode) || "99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else if ("30002".equals(errCode)) {
								soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
								myHandler.sendEmptyMessage(999);// 提示错误，并进行声音提示。
							} else {
								myHandler.sendEmptyMessage(990);
							}
						}
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
					return;
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				uploading = false;
				errMsg = "saveData:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				uploading = false;
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onFinished() {
				// Runs after every outcome, so the flag is cleared and save turned back on even
				// when the reply was an error.
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}

	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}


	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_reset:
				// Stores 0 under the piece-count key through SPUtil and shows the reset count on
				// screen.
				SPUtil.saveConfig(getApplicationContext(), current_count_pcs, 0, 1, true);
				field_currentpcs.setText("0");
				break;
			case R.id.btn_save:
				// validateData returns true, so every tap sends whatever the barcode field holds
				// once no save is in flight.
				if (!uploading && validateData()) {
					saveData();
				}
				break;
		}
	}


}
