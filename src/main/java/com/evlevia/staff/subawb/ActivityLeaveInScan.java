/*
 * Drives an arrival scan screen: a picker screen returns an id, the server's row list for it fills
 * a list, and each barcode typed or scanned and confirmed with Enter is checked against that list
 * and posted to the server. Rows leave listOrder as the server confirms them, so the list shows
 * what is still to scan, while mapScaned collects every confirmed barcode for the "scanned/total"
 * counter. Network callbacks never build dialogs themselves; they set errMsg or update the lists
 * and then send a numeric code to myHandler. The uploading flag lets only one save run at a time
 * and keeps currentBarcode fixed until that save answers.
 */
package com.evlevia.staff.subawb;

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
import android.text.format.DateUtils;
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
import com.evlevia.staff.model.Barcode;
import com.evlevia.staff.subawb.adapter.LeaveScanInAdapter;
import com.evlevia.staff.subawb.model.LeaveScan;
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

public class ActivityLeaveInScan extends AppCompatActivity implements
        View.OnClickListener, TextToSpeech.OnInitListener {
	private static final String DEBUG_TAG = "ActivityLeaveInScan";
	private PullToRefreshListView mPullRefreshListView;
	private LeaveScanInAdapter orderAdapter;
	/**
	 * Backs the adapter by reference, so removing a row here shows on screen only after message 3
	 * calls notifyDataSetChanged.
	 */
	private List<LeaveScan> listOrder = new ArrayList<LeaveScan>();
	/**
	 * Row matched by the last Enter press; save() reads its uid, so it must be set before message
	 * 5 is sent, and it is cleared once the server confirms a barcode.
	 */
	public LeaveScan leaveScan;
	JsonUtil jsonUtil;
	String uid;

	TextView field_totalpcs;
	EditText field_barcode;
	Button btn_read;

	/**
	 * Sum of the sizes of every list loaded by loadPeizai; it only grows, so a second load adds
	 * its rows on top of the first.
	 */
	int pcs_total = 0;
	int pcs_scaned = 0;
	/**
	 * Last barcode entered with newlines stripped; save() reads it later, when the handler
	 * delivers message 5.
	 */
	String currentBarcode = "";

	/**
	 * Shared by the network callbacks and the handler: each callback sets it before sending an
	 * error code, and the dialog or toast for that code shows it.
	 */
	public String errMsg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inout_activity_leave_scan);

		jsonUtil = new JsonUtil();
		initSoundPool();
		initView();

	}

	/**
	 * Each sample id is the value load() returned; the voiceIdChenggong, voiceIdChongfusaomiao,
	 * voiceIdmeiyoujilu and voiceIdBeep samples are played by the scan flow below.
	 */
	SoundPool soundPool;
	int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0,
			voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0,
			voiceIdDing = 0, voiceIdDing2 = 0;

	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		// Up to 15 samples can sound at once, so a key beep and a result sound can overlap.
		builder.setMaxStreams(15);

		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder
				.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();

		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		// The completion callback does nothing, so no code waits for loading to finish before
		// play() is called.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
				// 完成回调
			}
		});
	}

	public void initView() {
		btn_read = (Button) findViewById(R.id.btn_read);
		btn_read.setOnClickListener(this);

		TextView activity_title = (TextView) findViewById(R.id.activity_title);
		// The title joins a fixed label with the current department name kept by SPUtil.
		activity_title.setText("进港扫描" + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
		field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
		field_totalpcs.setText("");

		field_barcode = (EditText) findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down of Enter is handled, so one press yields one lookup and the
				// matching key-up is not consumed here.
				if ((keyCode == KeyEvent.KEYCODE_ENTER)
						&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
					if (!"".equals(field_barcode.getText().toString())) {
						// While a save is in flight the entered text is dropped with no sound:
						// control skips to the clear and keyboard hide below.
						if (!uploading) {

							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

							// 输入完成后，先做重复录入判断，剔除列表中的重复录入，再到列表里进行查找，如果存在，就设成已扫描
							boolean findinlist = false;
							currentBarcode = field_barcode.getText().toString()
									.replaceAll("\n", "");
							field_barcode.setText("");

							if (mapScaned.containsKey(currentBarcode)) {
								// Already confirmed barcode: rows matching by awbno or barcode are
								// dropped without a new request, and the count stays the same
								// because mapScaned is not changed. The loop runs backward so a
								// removal does not shift the next row under the index; with
								// matches at 2 and 3, a forward loop would remove 2, move 3 into
								// slot 2 and skip it.
								for (int i = listOrder.size() - 1; i > -1; i--) {
									if (listOrder
											.get(i)
											.getAwbno()
											.equals(currentBarcode)
											|| listOrder.get(i).getBarcode()
													.equals(currentBarcode)) {
										listOrder.remove(i);
									}
								}
								myHandler.sendEmptyMessage(3);
								soundPool.play(voiceIdChongfusaomiao, 1, 1, 1,
										0, 1);
							} else {
								// The loop has no break, so when several rows match, leaveScan
								// ends up as the last one.
								for (int i = 0; i < listOrder.size(); i++) {
									if (listOrder.get(i).getAwbno()
											.equals(currentBarcode)
											|| listOrder.get(i).getBarcode()
													.equals(currentBarcode)) {
										findinlist = true;
										leaveScan = listOrder.get(i);
									}
								}
								if (findinlist) {
									// The flag is set before the message is sent, so Enter presses
									// made before save() runs are blocked too and cannot overwrite
									// currentBarcode.
									uploading = true;
									myHandler.sendEmptyMessage(5);
								} else {
									// No row matches by awbno or barcode: nothing is sent to the
									// server, and the error dialog plus the voiceIdmeiyoujilu
									// sample tell the user.
									new AlertDialog.Builder(
											ActivityLeaveInScan.this)
											.setIcon(
													getResources()
															.getDrawable(
																	R.drawable.login_error_icon))
											.setTitle("条码不存在")
											.setMessage(
													"条码: " + currentBarcode
															+ "不在列表里面！请检查")
											.setNegativeButton(
													"确定",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															dialog.dismiss();
														}
													}).create().show();
									soundPool.play(voiceIdmeiyoujilu, 1, 1, 1,
											0, 1);
								}
							}

						}

					} else {
						// 条码字段为空
						return false;
					}
					// This clear also runs when a save is in flight, which is how text entered
					// then gets discarded.
					field_barcode.setText("");
					// 隐藏键盘
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					return true;
				}
				return false;
			}
		});

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// In DISABLED mode the list cannot be pulled, so the refresh listeners below are not
		// triggered by a pull gesture.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(
								ActivityLeaveInScan.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);
						// loadData only redraws from memory; nothing is fetched again.
						loadData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(
								ActivityLeaveInScan.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
					}
				});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView); // Need to register the
												// ListView for Context Menu

		orderAdapter = new LeaveScanInAdapter(ActivityLeaveInScan.this,
				R.layout.inout_item_scan_in, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
			}

		});
	}

	/**
	 * Sends message 3, so the counter and list redraw from the data already held, without a
	 * network call.
	 */
	public void loadData() {
		myHandler.sendEmptyMessage(3);
	}

	/**
	 * Built while the activity is constructed, so it handles messages on the main looper; codes 5
	 * start a save, 3 redraws the counter and list, 99x show errors, 1 shows success and closes.
	 */
	public final Handler myHandler = new Handler() {
		@SuppressWarnings("deprecation")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 5:
				save();
				break;
			case 4:
				messageBox("保存成功");
				break;
			case 3:
				// Shows confirmed count over loaded rows; after loads of 3 and 2 rows with one
				// flagged "1", it reads "1/5".
				field_totalpcs.setText(String.valueOf(mapScaned.size()) + "/"
						+ String.valueOf(pcs_total));
				orderAdapter.notifyDataSetChanged();
				break;
			case 2:
				loadData();
				break;
			case 990:
				new AlertDialog.Builder(ActivityLeaveInScan.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("保存失败" + "990").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 991:
				new AlertDialog.Builder(ActivityLeaveInScan.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("连接服务器错误" + "991").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 992:
				new AlertDialog.Builder(ActivityLeaveInScan.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("连接服务器错误" + "992").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 993:
				new AlertDialog.Builder(ActivityLeaveInScan.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("获取数据失败" + "993").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityLeaveInScan.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("获取数据失败" + "994").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 995:
				// Login timeout: closing the dialog sends the user on to the login screen through
				// PopupUtil.
				new AlertDialog.Builder(ActivityLeaveInScan.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								PopupUtil
										.jumpLoginActivity(ActivityLeaveInScan.this);

							}
						}).create().show();
				break;
			case 999:
				new AlertDialog.Builder(ActivityLeaveInScan.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle(errMsg).setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 998:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG)
						.show();
				break;
			case 997:
				Toast.makeText(getApplicationContext(), errMsg,Toast.LENGTH_SHORT)
						.show();
				break;
			case 1:
				// Closing this dialog also finishes the activity.
				new AlertDialog.Builder(ActivityLeaveInScan.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
					            ActivityLeaveInScan.this.finish();
							}
						}).create().show();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onInit(int status) {
		// TTS
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode: only a result code of 1 carrying a "uid" extra
		// loads rows.
		switch (resultCode) {
		case 1:
			uid = data.getStringExtra("uid");
			loadPeizai(uid);
			break;
		default:
			break;
		}
	}

	/**
	 * Used as a set: key and value are both the barcode, so repeats count once and size() is the
	 * confirmed count shown by message 3.
	 */
	HashMap<String, String> mapScaned = new HashMap<String, String>();

	/**
	 * Appends the server's rows for this id to listOrder rather than replacing them; a null id
	 * makes no request.
	 */
	public void loadPeizai(String uid) {
		if (uid == null)
			return;

		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext())
						+ "peizid/getListByUidsForScan");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityLeaveInScan.this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityLeaveInScan.this)));
		pdest.addHeader("client_os", "android");
		pdest.addQueryStringParameter("Uids", uid);
		pdest.addQueryStringParameter("Ctype", "进港");
		pdest.setMultipart(false);
		// Waits up to 60 seconds for the connection before the request fails through onError.
		pdest.setConnectTimeout(60 * 1000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				try {
					// An empty body ends here with no message, so the screen stays as it was.
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						// 成功
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						List<LeaveScan> tmplistOrder = JSON.parseArray(data,
								LeaveScan.class);
						if (tmplistOrder != null) {
							pcs_total += tmplistOrder.size();
							for (int i = 0; i < tmplistOrder.size(); i++) {
								listOrder.add(tmplistOrder.get(i));
								// Rows with flag "1" count as confirmed from the start, so they
								// add to the counter but stay in the list.
								if ("1".equals(tmplistOrder.get(i).getFlag()))
									mapScaned.put(tmplistOrder.get(i)
											.getBarcode(), tmplistOrder.get(i)
											.getBarcode());
							}
						}
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error codes -502 and 99999 lead to the login-timeout dialog; any other
						// server error shows message 994.
						if ("-502".equals(errCode) || "99999".equals(errCode)) {
							// 未登录
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					// A parse or processing failure shows its exception message under code 993.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadPeizai:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			public void onFinished() {
			}
		});

	}

	/**
	 * Set before message 5 and cleared by every callback of save(), so only one save request runs
	 * at a time.
	 */
	boolean uploading = false;

	/**
	 * Needs leaveScan and currentBarcode set by the key listener; the server is sent the row's
	 * uid, the entered barcode and CountType 0.
	 */
	public void save() {
		uploading = true;
		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext()) + "scan/ArrivalScan");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityLeaveInScan.this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityLeaveInScan.this)));
		pdest.addHeader("client_os", "android");
		pdest.addQueryStringParameter("uid", leaveScan.getUid());
		pdest.addQueryStringParameter("barcode", currentBarcode);
		pdest.addQueryStringParameter("CountType", 0);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);

		x.http().post(pdest, new Callback.CommonCallback<String>() {

			public void onSuccess(String result) {
				// Cleared first so an empty body, which returns early, does not leave scanning
				// blocked.
				uploading = false;
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						// 成功
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						List<Barcode> tmplistOrder = JSON.parseArray(data,
								Barcode.class);

						// The entered barcode is marked even if the response does not list it;
						// every barcode the response does list is also marked and its rows
						// removed, so one scan can confirm several rows.
						mapScaned.put(currentBarcode, currentBarcode);
						for (Barcode barcode : tmplistOrder) {
							for (int i = listOrder.size() - 1; i > -1; i--) {
								if (listOrder.get(i).getBarcode()
										.equals(barcode.getBarcode())) {
									leaveScan = null;
									mapScaned.put(barcode.getBarcode(),
											barcode.getBarcode());
									field_barcode.setText("");
									listOrder.remove(i);
								}
							}
						}
						// Played only after the list changes, so the voiceIdChenggong sample marks
						// a confirmed save.
						soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("-502".equals(errCode) || "99999".equals(errCode)) {
							// 未登录
							myHandler.sendEmptyMessage(995);
						} else if("-200".equalsIgnoreCase(errCode)) {
							// 重复扫描,更新已扫描的状态
							String data = jsonUtil.jsonReturnData(result);
							// Error code -200 is treated as already confirmed: the returned
							// barcodes go through the same bookkeeping as on success, then the
							// voiceIdChongfusaomiao sample plays.
							Log.d("data", "data=" + data);
							List<Barcode> tmplistOrder = JSON.parseArray(data,
									Barcode.class);

							mapScaned.put(currentBarcode, currentBarcode);
							for (Barcode barcode : tmplistOrder) {
								for (int i = listOrder.size() - 1; i > -1; i--) {
									if (listOrder.get(i).getBarcode()
											.equals(barcode.getBarcode())) {
										leaveScan = null;
										mapScaned.put(barcode.getBarcode(),
												barcode.getBarcode());
										field_barcode.setText("");
										listOrder.remove(i);
									}
								}
							}

							myHandler.sendEmptyMessage(3);
							soundPool.play(voiceIdChongfusaomiao,
									1, 1, 1,
									0, 1);

							// After the redraw, the server's message is also shown in the 994
							// dialog.
							myHandler.sendEmptyMessage(994);
						} else {
							myHandler.sendEmptyMessage(994);
						}

					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			// Transport failures show code 992 with a "save:" prefix so they can be told apart
			// from load failures, which use the same code.
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "save:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
			}

			public void onCancelled(Callback.CancelledException cex) {
				uploading = false;
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			public void onFinished() {
				// Runs after the other outcomes as well, so the flag is cleared whatever the
				// result.
				uploading = false;
			}
		});

	}

	/**
	 * Short toast used by message 4.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// Opens the picker with request code 1; its answer arrives in onActivityResult, which
		// loads the rows.
		case R.id.btn_read:
			intent.setClass(ActivityLeaveInScan.this,
					ActivityLeaveInScanRead.class);
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}
}
