/*
 * Shows the summary of one load plan, identified by the "uid" extra. loadData fetches the plan
 * from the server path peizid/getByUid, parses it into peizai, copies its summary rows into
 * listOrder (the adapter's backing list) and then posts message codes to myHandler, which fills
 * the header fields on the main thread. Network callbacks and the handler share three fields:
 * peizai, listOrder and errMsg. Each callback sets errMsg before sending an error code that the
 * handler shows. Tapping a row opens ActivityPeizaiSumAwb for that row, and the confirm button
 * calls save, which confirms or undoes the plan depending on its current status.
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
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.adapter.PeizaiDetailSumAdapter;
import com.evlevia.staff.subawb.model.Peizai;
import com.evlevia.staff.subawb.model.PeizaiDetailSum;
import com.evlevia.staff.subawb.model.PeizaiScan;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 汇总
 */
public class ActivityPeizaiSum extends AppCompatActivity implements OnClickListener {
	
	/**
	 * Log tag; the shown code logs under the literal "data" instead.
	 */
	private static final String DEBUG_TAG = "PeiZaiCommitDetail";
	/**
	 * Starts as an empty Peizai so that save can read a status before the first load succeeds;
	 * each successful loadData replaces it with the parsed server object.
	 */
	Peizai peizai = new Peizai();
	private PeizaiDetailSumAdapter listAdapter;
	JsonUtil jsonUtil;
	/**
	 * Same list instance the adapter was built with, so it must be cleared and refilled in place,
	 * never reassigned, or the adapter would keep showing the old list.
	 */
	private List<PeizaiDetailSum> listOrder = new ArrayList<>();
	TextView field_uid;
	TextView field_status;
	TextView field_fdep;
	TextView field_fdest;
	TextView field_pcs;
	TextView field_awbnocount;

	private PullToRefreshListView mPullRefreshListView;

	/**
	 * Set from the launching Intent in onCreate; stays empty when the extra is missing, and is
	 * then sent as-is in the uid query parameter.
	 */
	String uid = "";
	String fdest = "";
	String awbno = "";
	String pcs = "";
	String awbnocount = "";
	// 声音设置
	SoundPool soundPool;
	/**
	 * Sample ids returned by SoundPool.load; they stay 0 until initSoundPool runs. In the shown
	 * code only voiceIdChenggong is played, after a successful save.
	 */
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


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inout_activity_peizai_sum);

		jsonUtil = new JsonUtil();

		if (getIntent().hasExtra("uid")) {
			uid = getIntent().getStringExtra("uid");
		}
		if (getIntent().hasExtra("fdest")) {
			fdest = getIntent().getStringExtra("fdest");
		}

		initSoundPool();
		initView();
		initListview();
		loadData();
	}

	public void initSoundPool() {
		SoundPool.Builder spb = new SoundPool.Builder();
		// Allows up to 15 sounds to play at the same time.
		spb.setMaxStreams(15);
		AudioAttributes.Builder atb = new AudioAttributes.Builder();
		// Routes playback through the media volume stream rather than the ringer or notification
		// stream.
		atb.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		spb.setAudioAttributes(atb.build());

		soundPool = spb.build();
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		voiceIdQingqueren= soundPool.load(this, R.raw.qingqueren, 1);
		voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze, 1);
		
		// The listener is empty, so playing a sample before its load has finished may produce no
		// sound.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

			}
		});
	}


	public void initView() {
		// 标题
		TextView activity_title = (TextView) findViewById(R.id.activity_title);
		// The title appends the current department name read from SPUtil.
		activity_title.setText("配载明细" + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

		// Every header field starts blank and is only filled when message 2 arrives after a
		// successful load.
		field_uid = (TextView) findViewById(R.id.field_uid);
		field_uid.setText("");

		field_status = (TextView) findViewById(R.id.field_status);
		field_status.setText("");

		field_fdep = (TextView) findViewById(R.id.field_fdep);
		field_fdep.setText("");

		field_pcs = (TextView) findViewById(R.id.field_pcs);
		field_pcs.setText("");
		field_awbnocount = (TextView) findViewById(R.id.field_awbnocount);
		field_awbnocount.setText("");

		field_fdest = (TextView) findViewById(R.id.field_fdest);
		field_fdest.setText("");

		// 后退
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	public void initListview() {
		
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Refreshing stays disabled while the adapter is attached, and is re-enabled just below,
		// so only a pull from the top triggers a reload.
		mPullRefreshListView.setMode(Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		// 下拉
		listAdapter = new PeizaiDetailSumAdapter(this, R.layout.inout_item_peizai_sum, listOrder);
		actualListView.setAdapter(listAdapter);
		mPullRefreshListView.setMode(Mode.PULL_FROM_START);
		mPullRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull-down reloads the whole plan; pulling up does nothing.
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});
		mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(ActivityPeizaiSum.this, ActivityPeizaiSumAwb.class);
				// The position is shifted by one because the pull-to-refresh list adds a header
				// row at index 0; tapping the first data row gives position 1, which maps to
				// adapter item 0.
				intent.putExtra("uid", listAdapter.getItem(position - 1).getUid());
				intent.putExtra("fdest", listAdapter.getItem(position - 1).getFDest());
				startActivity(intent);
			}
		});

		initSpinner();
	}

	public void initSpinner() {

	}

	public void loadData() {
		// 异步http访问
		RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "peizid/getByUid");
		// The token, app version and OS headers are sent with every request; save sends the same
		// three.
		params.addHeader("token", SPUtil.getUserToken(this));
		params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		params.addHeader("client_os", "android");
		params.addQueryStringParameter("uid", uid);

		params.setMultipart(false);
		// The connect timeout is 60000 ms, which is 60 seconds.
		params.setConnectTimeout(60000);
		x.http().get(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// An empty or null body returns without posting any message, so the user sees
					// nothing, but onFinished still ends the refresh indicator.
					if (result == null || result.equals(""))
						return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						peizai = JSON.parseObject(data, Peizai.class);

						listOrder.clear();
						// The adapter is told about the emptied list right away; the refilled list
						// is announced later by message 2 on the handler.
						listAdapter.notifyDataSetChanged();
						// A null or empty detailsSum leaves the list empty rather than failing.
						if (peizai.getDetailsSum()!=null && peizai.getDetailsSum().size()>0) {
							listOrder.addAll(peizai.getDetailsSum());

						}

						// Message 2 fills the header fields and refreshes the list; message 3 then
						// shows the short "保存成功" toast.
						myHandler.sendEmptyMessage(2);
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// The error codes "-502" and "99999" lead to the login-timeout dialog
						// (995); any other failure code shows the server message under 994.
						if ("-502".equals(errCode)|| "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception e) {
					// Covers parse failures in JsonUtil or JSON.parseObject, which are reported
					// through dialog 993.
					errMsg = e.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadData:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
				// Runs after success, error or cancel, so the pull-to-refresh spinner always
				// stops.
				mPullRefreshListView.onRefreshComplete();
			}
		});
	}



	public void save() {
		// 异步http访问
		RequestParams params;
		// The endpoint follows the local status: 0 sends Confirm, while any other value, including
		// 2 or 3, sends ConfirmUndo.
		if (peizai.getStatus() == 0) {
			params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "peizid/Confirm");
		} else {
			params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "peizid/ConfirmUndo");
		}

		params.addHeader("token", SPUtil.getUserToken(this));
		params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		params.addHeader("client_os", "android");

		params.addQueryStringParameter("uid", uid);

		params.setMultipart(false);
		params.setConnectTimeout(60000);
		x.http().get(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals(""))
						return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);

						// Flips the status only after the server accepts the request. For example,
						// 0 becomes 1, so the next tap sends ConfirmUndo; statuses 2 and 3 are
						// left unchanged here.
						if (peizai.getStatus() == 0) {
							peizai.setStatus(1);
						} else if (peizai.getStatus() == 1) {
							peizai.setStatus(0);
						}

						soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

						// Only message 3, a toast, is posted here, so field_status keeps its old
						// text until the next loadData.
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("-502".equals(errCode)|| "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception e) {
					errMsg = e.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "save:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
				mPullRefreshListView.onRefreshComplete();
			}
		});
	}

	/**
	 * Short toast used by message codes 3, 4 and 997.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Written by the network callbacks just before they send an error code; the handler reads it
	 * when it shows the dialog or toast.
	 */
	public String errMsg;
	/**
	 * Created while the activity is constructed, so it runs on the main thread's Looper; this is
	 * why the callbacks can update views only by way of this handler.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				new AlertDialog.Builder(ActivityPeizaiSum.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Closes the activity after the user confirms the success dialog.
								finish();
							}
						}).create().show();
				break;
			case 2:
				field_uid.setText(uid);

				// Shows the plan's PDest from the server, not the fdest extra.
				field_fdest.setText(peizai.getPDest());

				int pcs = 0;
				// The map is used only as a set of distinct awbno values. For example, details A
				// with 2 pieces, A with 3 and B with 1 give pcs 6 and awbnocount 2.
				Map<String, String> mapAwbno = new HashMap<>();
				for (int i = 0; i < peizai.getDetails().size(); i++) {
					PeizaiScan tmp = peizai.getDetails().get(i);
					if (!mapAwbno.containsKey(tmp.getAwbno())) {
						mapAwbno.put(tmp.getAwbno(), tmp.getAwbno());
					}
					// Adds up the pieces across all detail rows, including repeated awbno values.
					pcs += tmp.getPcs();
				}
				field_pcs.setText(String.valueOf(pcs));
				field_awbnocount.setText(String.valueOf(mapAwbno.size()));

				listAdapter.notifyDataSetChanged();

				field_fdep.setText(peizai.getPDep());

				// Maps status codes 0 to 3 to their labels; any other value leaves the previous
				// text in place.
				switch (peizai.getStatus()) {
				case 0:// 已配载
					field_status.setText("已配载");
					break;
				case 1:// 已确认
					field_status.setText("已确认");
					break;
				case 2:// 已发运
					field_status.setText("已发运");
					break;
				case 3:// 已到达
					field_status.setText("已到达");
					break;
				default:
					break;
				}

				break;
			case 3:
			// Messages 3 and 4 both show the same success toast.
			case 4:
				messageBox("保存成功");
				break;
			case 990:
				new AlertDialog.Builder(ActivityPeizaiSum.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 991:// 返回异常
				new AlertDialog.Builder(ActivityPeizaiSum.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 992:// 返回异常
				new AlertDialog.Builder(ActivityPeizaiSum.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 993:// 获取数据失败
				new AlertDialog.Builder(ActivityPeizaiSum.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 994:// 获取数据失败
				new AlertDialog.Builder(ActivityPeizaiSum.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			// Shown when the login session has expired; confirming sends the user to the login
			// screen via PopupUtil.
			case 995:// 登陆
				new AlertDialog.Builder(ActivityPeizaiSum.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// 调转登陆页面
								PopupUtil.jumpLoginActivity(ActivityPeizaiSum.this);
							}
						}).create().show();
				break;
			case 997:// 返回错误消息
				messageBox(errMsg);
				break;
			case 998:// 返回错误消息
				// Same as 997 but uses a long toast.
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
				break;
			case 999:// 返回错误消息
				// The title and the message both show errMsg.
				new AlertDialog.Builder(ActivityPeizaiSum.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 9:// 提示
				new AlertDialog.Builder(ActivityPeizaiSum.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("请选择记录")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		// Only btn_confirm is handled; it calls save, and any other view id is ignored.
		switch (v.getId()) {
		case R.id.btn_confirm:
			save();
			break;
		default:
			break;
		}
	}
}
