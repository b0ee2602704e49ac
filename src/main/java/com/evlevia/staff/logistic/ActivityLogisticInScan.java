/*
 * Runs arrival scanning: barcodes typed or scanned into a field are posted to the server's
 * logistic/ArrivalScan endpoint, either straight away (direct mode) or only after they match a row
 * in a list loaded for a uid (uid mode). In uid mode the list comes from
 * peizid/getListByUidsForScan, using a uid returned by ActivityLogisticInScanRead. Both network
 * callbacks write their results into listOrder, mapScaned and errMsg, then post a message code to
 * myHandler. On the main thread, myHandler redraws the counter and list or shows a dialog. The
 * uploading flag keeps the Enter key and the OK button from starting a second save while one is
 * pending.
 */
package com.evlevia.staff.logistic;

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
import android.speech.tts.TextToSpeech.OnInitListener;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.logistic.model.ScanDetail;
import com.evlevia.staff.subawb.adapter.LeaveScanInAdapter;
import com.evlevia.staff.subawb.model.LeaveScan;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 进港扫描
 */
public class ActivityLogisticInScan extends AppCompatActivity implements OnClickListener, OnInitListener {
	private static final String DEBUG_TAG = "ActivityLogisticInScan";
	private PullToRefreshListView mPullRefreshListView;
	private LeaveScanInAdapter orderAdapter;
	JsonUtil jsonUtil;
	String uid;
	/**
	 * Preference key for a running count of accepted arrivals. initView and message 3 read it,
	 * save increments it on a clean success, and the reset button sets it to 0.
	 */
	private String current_count_pcs_key = "current_count_pcs_LogisticInScan";// 当前进港任务件数
	/**
	 * Rows shown by orderAdapter. The code changes this list in place and then sends message 3,
	 * which calls notifyDataSetChanged.
	 */
	private List<LeaveScan> listOrder = new ArrayList<>();
	EditText field_barcode;
	TextView field_currentpcs;
	SoundPool soundPool;
	Button btn_read,btn_ok;
	/**
	 * Barcode of the scan now being handled. save sends it and its success callback reads it
	 * again, so it must not change while uploading is true.
	 */
	String currentBarcode = "";
	int voiceIdChenggong = 0;
	int voiceIdYichang = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
	/**
	 * Set at the start of save and cleared in each callback. While true, Enter-key scans are
	 * dropped and the OK button does nothing.
	 */
	boolean uploading = false; // 是否扫描中
	/**
	 * Used as a set of scanned barcodes, with each key equal to its value. Its size is the left
	 * side of the counter.
	 */
	HashMap<String, String> mapScaned=new HashMap<String, String>();
	// 扫描类型
	RadioGroup group_type;
	/**
	 * Row matched by the last uid-mode scan. save sends its uid, and the row is set back to null
	 * once the server returns that row's barcode.
	 */
	public LeaveScan leaveScan;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inout_activity_in_scan);
		jsonUtil = new JsonUtil();
		initSoundPool();
		initView();
	}

	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		// Fifteen streams let the beep and a result cue overlap without one cutting off the other.
		builder.setMaxStreams(15);
		//传入音频属性
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		// The music stream type makes the cues follow the media volume.
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		// Each load returns the sample id that the play calls below use. Loading runs
		// asynchronously, so a play issued before loading finishes can stay silent.
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdYichang = 	soundPool.load(this, R.raw.yichang, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		// The listener is empty, so nothing waits for the sounds to load.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

	public void initView() {
		TextView activity_title=(TextView)findViewById(R.id.activity_title);
		activity_title.setText("进港扫描("+SPUtil.getCurrDeptName(this)+")");
		field_currentpcs=(TextView)findViewById(R.id.field_currentpcs);
		// The counter reads "scanned/stored"; for example, 3 keys in mapScaned and a stored count
		// of 10 show "3/10".
		field_currentpcs.setText(String.valueOf(mapScaned.size()) + "/"+SPUtil.readInt(getApplicationContext(),current_count_pcs_key,0));
		Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the stored count is reset; mapScaned is untouched, so the next message 3
				// redraws the left side with its real size (for example "3/0").
				SPUtil.saveConfig(getApplicationContext(), current_count_pcs_key, 0, 1, true);
				field_currentpcs.setText("0/0");
			}
		});

		btn_ok=(Button)findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		btn_read=(Button)findViewById(R.id.btn_read);
		btn_read.setOnClickListener(this);
		group_type = (RadioGroup) findViewById(R.id.group_type);
		group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// 切换扫描类型时启用或禁用读取按钮，并清空列表
				if (checkedId == R.id.rdo_type_uid) {
					btn_read.setEnabled(true);
					listOrder.clear();
					orderAdapter.notifyDataSetChanged();
					mapScaned.clear();
				} else {
					btn_read.setEnabled(false);
					listOrder.clear();
					orderAdapter.notifyDataSetChanged();
					mapScaned.clear();
				}
			}
		});
		field_barcode=(EditText)findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the Enter key-down is handled. Every other key returns false, so normal
				// typing still reaches the EditText.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// 按键触发！！
					if ("".equals(field_barcode.getText().toString())) {
						// An empty field falls through to the default Enter handling and sends
						// nothing.
						return false;
					}
					// 输入法消失
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					// While a save is pending, the scan is discarded: the field is cleared below
					// and no cue plays.
					if (!uploading) {
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						boolean findinlist=false;
						// Newlines are stripped because a scanner may append one to the code.
						currentBarcode = field_barcode.getText().toString().replaceAll("\n", "");
						field_barcode.setText("");
						// 直接扫描
						if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_direct) {
							save();
							return true;
						}
						// A repeat in uid mode sends nothing. The loop runs backward so removing
						// row i does not shift the rows still to be checked, and every row whose
						// awbno or barcode matches is dropped.
						if(mapScaned.containsKey(currentBarcode)){
							for (int i = listOrder.size() - 1; i > -1; i--) {
								if (listOrder.get(i).getAwbno().equals(currentBarcode)||listOrder.get(i).getBarcode().equals(currentBarcode)) {
									listOrder.remove(i);
								}
							}
							myHandler.sendEmptyMessage(3);
							soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
						}else{
							// 判断条码是否在列表里面
							for (int i = 0; i < listOrder.size(); i++) {
								if (listOrder.get(i).getAwbno().equals(currentBarcode)||listOrder.get(i).getBarcode().equals(currentBarcode)) {
									leaveScan=listOrder.get(i);
									findinlist=true;
								}
							}
							if(findinlist){
								// Message 5 runs save on the handler's thread after this key event
								// returns.
								myHandler.sendEmptyMessage(5);
							}else{
								// An unmatched barcode in uid mode only shows a dialog and plays a
								// cue; nothing is posted.
								new AlertDialog.Builder(ActivityLogisticInScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
										"条码不存在").setMessage(
										"条码: " + currentBarcode + "不在列表里面！请检查")
										.setNegativeButton("确定", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										}).create().show();
								soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
							}
						}
					}
					field_barcode.setText("");
					return true;
				}
				return false;
			}

		});

		initListView();
	}

	public void initListView() {

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// With the mode disabled, the refresh callbacks below do not fire from user pulls.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 下拉刷新
				String label = DateUtils.formatDateTime(ActivityLogisticInScan.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// loadData only redraws from memory via message 3; it does not query the server
				// again.
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(ActivityLogisticInScan.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}

		});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		// listOrder is the list handed to the adapter, so rows added or removed elsewhere appear
		// after message 3.
		orderAdapter = new LeaveScanInAdapter(ActivityLogisticInScan.this, R.layout.inout_item_scan_in, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});


	}

	public void loadData() {
		myHandler.sendEmptyMessage(3);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onInit(int status) {

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 carries a uid; any other result leaves the list as it is.
		if (resultCode == 1) {
			uid = data.getStringExtra("uid");
			loadPeizai(uid);
		}
	}

	/**
	 * Loaded rows are appended, not swapped in, so loading a second uid adds to the rows already
	 * present. Rows with flag "1" count as scanned at once.
	 */
	public void loadPeizai(String uid) {
		if (uid == null) {
			return;
		}
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "peizid/getListByUidsForScan");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addHeader("client_os", "android");
		pdest.addQueryStringParameter("Uids", uid);
		pdest.addQueryStringParameter("Ctype", "进港");
		pdest.setMultipart(false);
		// Allows up to 60 seconds to connect before the error callback runs.
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
				// Callback outcomes map to message codes: 991 cancelled, 992 transport error, 993
				// exception while parsing, 994 server failure, 995 expired login (error code -502
				// or 99999).
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadPeizai:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						// An empty body ends the callback silently, with no message and no redraw.
						return;
					} else {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
							Log.d("data", "data=" + data);
							List<LeaveScan> tmplistOrder = JSON.parseArray(data, LeaveScan.class);
							if (tmplistOrder != null) {
								for (int i = 0; i < tmplistOrder.size(); i++) {
									listOrder.add(tmplistOrder.get(i));
									if("1".equals(tmplistOrder.get(i).getFlag())){
										mapScaned.put(tmplistOrder.get(i).getBarcode(),tmplistOrder.get(i).getBarcode());
									}
								}
							}
							myHandler.sendEmptyMessage(3);
						} else {// 获取数据失败
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("-502".equals(errCode)|| "99999".equals(errCode)) {
								// 登陆超时
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						} // 获取数据失败
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

		});

	}
	public void save() {
		// The flag is raised before the request is built, so a scan arriving during setup is
		// already blocked.
		uploading = true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/ArrivalScan");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addHeader("client_os", "android");
		// In uid mode the matched row's uid is sent, or an empty string if no row is matched (as
		// with the OK button). Direct mode always sends an empty uid.
		if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_uid) {
			pdest.addQueryStringParameter("uid",leaveScan != null ? leaveScan.getUid() : "");
		}else{
			pdest.addQueryStringParameter("uid","");
		}
		pdest.addQueryStringParameter("barcode", currentBarcode);
		// CountType is always 0 here.
		pdest.addQueryStringParameter("CountType", 0);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
				uploading = false;
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "save:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
			}

			@Override
			public void onFinished() {
				uploading = false;
			}

			@Override
			public void onSuccess(String responseStr) {
				// onFinished clears the flag as well, so it ends false whichever callback runs.
				uploading = false;
				try {
					if (responseStr == null || responseStr.equals("")) {
						return;
					} else {
						if (jsonUtil.jsonReturnSuccess(responseStr)) {
							String data = jsonUtil.jsonReturnData(responseStr);
							Log.d("data", "data=" + data);
							List<ScanDetail> tmplistOrder = JSON.parseArray(data, ScanDetail.class);
							// The scanned text is recorded first, since it may be an awbno rather
							// than any returned barcode.
							mapScaned.put(currentBarcode,currentBarcode);
							// In uid mode, every row whose barcode equals a returned detail is
							// removed and its barcode recorded. For example, an awbno whose three
							// pieces come back removes three rows and can add four keys: the awbno
							// plus three barcodes.
							if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_uid) {
								for (ScanDetail scanDetail : tmplistOrder) {
								for (int i = listOrder.size() - 1; i > -1; i--) {
									if (listOrder.get(i).getBarcode().equals(scanDetail.getBarcode())) {
										leaveScan=null;
										mapScaned.put(scanDetail.getBarcode(), scanDetail.getBarcode());
										field_barcode.setText("");
										listOrder.remove(i);
									}
								}
								}
							} else {
								// In direct mode there is no preloaded list, so each returned
								// detail becomes a new row, marked with flag "1" and a pcs of "1".
								for (ScanDetail scanDetail : tmplistOrder) {
									LeaveScan leaveScan = new LeaveScan();
									leaveScan.setBarcode(scanDetail.getBarcode());
									leaveScan.setAwbno(scanDetail.getAwbno());
									leaveScan.setFdest(scanDetail.getFdest());
									leaveScan.setZfdest(scanDetail.getArrive());
									leaveScan.setUid(scanDetail.getUid());
									leaveScan.setAbnormal(scanDetail.getAbnormal());
									leaveScan.setFlag("1");
									leaveScan.setPcs("1");
									listOrder.add(leaveScan);
								}
							}
							// 30200未配载
							String errCode = jsonUtil.jsonReturnErrCode(responseStr);
							if("30200".equals(errCode)){
								soundPool.play(voiceIdYichang, 1, 1, 1, 0, 1);
								errMsg = "未配载货物，请及时处理异常！";
								myHandler.sendEmptyMessage(999);
							}else if("30014".equals(errCode)){//串货了
								soundPool.play(voiceIdYichang, 1, 1, 1, 0, 1);
								errMsg = "串货了，请及时处理异常！";
								myHandler.sendEmptyMessage(999);
							} else {
								soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
								// The stored count is read, increased and written back after each
								// clean success, for example from 10 to 11.
								int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), current_count_pcs_key, 0);
								tmpCurrentPcs++;
								SPUtil.saveConfig(getApplicationContext(), current_count_pcs_key, tmpCurrentPcs, 1, true);
							}
							myHandler.sendEmptyMessage(3);
						} else {// 获取数据失败
							String errCode = jsonUtil.jsonReturnErrCode(responseStr);
							errMsg = jsonUtil.jsonReturnMsg(responseStr);
							if ("-502".equals(errCode)|| "99999".equals(errCode)) {
								// 登陆超时
								myHandler.sendEmptyMessage(995);
							} else if ("-200".equalsIgnoreCase(errCode)) {
								String data = jsonUtil.jsonReturnData(responseStr);
								Log.d("data", "data=" + data);
								List<ScanDetail> tmplistOrder = JSON.parseArray(data, ScanDetail.class);
								mapScaned.put(currentBarcode,currentBarcode);
								if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_uid) {
									for (ScanDetail scanDetail : tmplistOrder) {
									for (int i = listOrder.size() - 1; i > -1; i--) {
										if (listOrder.get(i).getBarcode().equals(scanDetail.getBarcode())) {
											leaveScan=null;
											mapScaned.put(scanDetail.getBarcode(), scanDetail.getBarcode());
											field_barcode.setText("");
											listOrder.remove(i);
										}
									}
									}
								}
								myHandler.sendEmptyMessage(3);
								soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
								myHandler.sendEmptyMessage(994);
							} else if ("30002".equals(errCode)) {
								soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
								// myHandler has no case 6, so the repeat cue is the only feedback
								// for 30002.
								myHandler.sendEmptyMessage(6);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						} // 获取数据失败
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

		});

	}

	/**
	 * Callbacks fill this in before sending the code that displays it; dialogs 990–994 and 999 and
	 * toasts 997/998 show it.
	 */
	public String errMsg;

	/**
	 * Turns message codes from the callbacks into screen updates, handling them one at a time in
	 * arrival order.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 处理网络回调与界面之间的通讯
			switch (msg.what) {
				case 2:
					loadData();
					break;
				case 3:
					// Recomputes the counter and notifies the adapter. This is the only place that
					// list and set changes become visible.
					field_currentpcs.setText(String.valueOf(mapScaned.size()) + "/"+SPUtil.readInt(getApplicationContext(),current_count_pcs_key,0));
					orderAdapter.notifyDataSetChanged();
					break;
				case 4:// 保存成功
					messageBox("保存成功");
					break;
				case 5:
					// Started here rather than directly from the key listener, after a uid-mode
					// row match.
					save();
					break;
				case 992:// 连接服务器错误
					new AlertDialog.Builder(ActivityLogisticInScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
							"连接服务器错误992").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;

				case 993:// 获取数据错误
					new AlertDialog.Builder(ActivityLogisticInScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
							"获取数据失败993").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 994:// 获取数据失败
					new AlertDialog.Builder(ActivityLogisticInScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
							"获取数据失败994").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 995:// 登陆超时，跳转
					new AlertDialog.Builder(ActivityLogisticInScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
							"登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityLogisticInScan.this);
								}
							}).create().show();
					break;
				case 990:// 保存失败
					new AlertDialog.Builder(ActivityLogisticInScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
							"保存失败990").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 991:// 连接服务器错误
					new AlertDialog.Builder(ActivityLogisticInScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
							"连接服务器错误991").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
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
				case 999:// 保存错误
					// The server or abnormal text is used as both the title and the message.
					new AlertDialog.Builder(ActivityLogisticInScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 1:// 保存成功
					new AlertDialog.Builder(ActivityLogisticInScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
							"成功").setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// Closing this dialog also closes the activity.
									finish();
								}
							}).create().show();
					break;
			}
		}
	};

	/**
	 * Used by message 4 to show a short toast.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}


	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		switch (v.getId()){
			case R.id.btn_ok:
				// Unlike the Enter key, this saves the raw text without newline stripping, list or
				// repeat checks, and it leaves the field filled.
				if(!uploading && !field_barcode.getText().toString().equals("")){
					// In uid mode, the leaveScan left over from the last matched scan still
					// supplies the uid sent.
					currentBarcode = field_barcode.getText().toString();
					save();
				}
				break;
			case R.id.btn_read:
				intent.setClass(this, ActivityLogisticInScanRead.class);
				// onActivityResult checks only the result code, not this request code 1.
				startActivityForResult(intent,1);
				break;
		}
	}
}
