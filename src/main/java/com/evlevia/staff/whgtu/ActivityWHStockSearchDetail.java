/*
 * Shows the barcodes held for one container and product pair passed in by the calling screen, and
 * opens a reprint screen for a tapped barcode. onCreate reads both codes from the intent, builds
 * the sound pool and the list, and only then calls loadStocks. The request callback does not touch
 * views: it fills listOrder or errMsg and posts a numeric code to myHandler. myHandler then
 * refreshes the list or shows a dialog or toast. listOrder and errMsg are the state shared between
 * the callback and the handler.
 */
package com.evlevia.staff.whgtu;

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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.ProductBarcodeAdapter;
import com.evlevia.staff.whgtu.model.WHProductBarcode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHStockSearchDetail extends AppCompatActivity implements View.OnClickListener {
	private static final String TAG = "WHStockSearch";

	private PullToRefreshListView mPullRefreshListView;
	private ProductBarcodeAdapter orderAdapter;
	/**
	 * Backing list given to the adapter. loadStocks clears and refills this same instance, so the
	 * adapter keeps seeing the current rows; assigning a new list here would leave the adapter
	 * bound to the old one.
	 */
	private List<WHProductBarcode> listOrder = new ArrayList<WHProductBarcode>();

	/**
	 * Written by the request callback just before it posts a 99x code, and read by myHandler when
	 * it builds the dialog or toast, so only the latest failure text is kept.
	 */
	public String errMsg;

	JsonUtil jsonUtil;

	SoundPool soundPool;

	/**
	 * The initial empty string is replaced in onCreate; if the caller put no "ContainerCode"
	 * extra, getStringExtra returns null and that is what loadStocks sends.
	 */
	String ContainerCode = "";

	String ProductCode = "";

	/**
	 * Sample IDs returned by SoundPool.load, zero until initSoundPool runs; myHandler plays two of
	 * them, for codes -300 and 10.
	 */
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;

	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whgtu_activity_stock_search_detail);

        // Both codes must be read before loadStocks, which sends them as query parameters.
        ContainerCode = getIntent().getStringExtra("ContainerCode");
        ProductCode = getIntent().getStringExtra("ProductCode");

		initSoundPool();

		jsonUtil = new JsonUtil();
		initView();
		// Must come after initView, because loadStocks calls notifyDataSetChanged on orderAdapter,
		// which initListview creates; in the reverse order orderAdapter is still null.
		loadStocks();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	public void onResume() {
		super.onResume();
	}

	// 【创建音频池】
	public void initSoundPool() {
		// SoundPool.Builder needs API level 21 or later.
		SoundPool.Builder builder = new SoundPool.Builder();
		// 传入音频数量
		builder.setMaxStreams(15);
		// AudioAttributes是一个封装音频各种属性的方法
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		// 设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		// 加载一个AudioAttributes
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();

        // load returns at once and decodes in the background, so a play call made before a sample
        // is ready produces no sound.
        voiceIdChenggong = this.soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = this.soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = this.soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = this.soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = this.soundPool.load(this, R.raw.yisaomiao, 1);

		voiceIdBeep = this.soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = this.soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = this.soundPool.load(this, R.raw.ding2, 1);

		// The listener body is empty, so nothing waits for loading to finish before the IDs are
		// used.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}



	public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		initListview();

	}

	/**
	 * Listview初始化
	 */
	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull gestures are off, so the rows come only from the single loadStocks call made in
		// onCreate.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);

		orderAdapter = new ProductBarcodeAdapter(this,R.layout.whgtu_item_product_barcode, listOrder);
		actualListView.setAdapter(orderAdapter);
		// The barcode is read from the tapped row's field_barcode view rather than from listOrder
		// by position, so the reprint screen gets whatever text the adapter put there, passed as
		// the "Barcode" extra.
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view,
									int position, long id) {
				TextView c=(TextView) view.findViewById(R.id.field_barcode);

				Intent intent = new Intent();
				intent.setClass(ActivityWHStockSearchDetail.this, ActivityWHPrintLabelReprint.class);
				intent.putExtra("Barcode",c.getText().toString());
				startActivity(intent);
			}
		});



	}

	/**
	 * Linear scan that returns the first index whose element equals str, or -1 when the list is
	 * empty or has no match; for ["A","B","A"] and "A" it returns 0. A null element throws,
	 * because equals is called on the element.
	 */
	public int getArrayPostion(List<String> list, String str) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(str)) {
				return i;
			}
		}
		return -1;
	}


	// 按容器和商品查询条码列表
	public void loadStocks() {
        // Redraws with the rows listOrder already holds before the request is sent.
        orderAdapter.notifyDataSetChanged();

		// The path is appended straight to the stored server base with no separator added.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whstock/BarcodeSearchByProduct");
		pdest.addHeader("token",SPUtil.getUserToken(this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("ContainerCode",ContainerCode);
		pdest.addQueryStringParameter("ProductCode",ProductCode);
		pdest.addQueryStringParameter("Model","");
		pdest.setMultipart(false);
		// Connect timeout of 60 000 ms.
		pdest.setConnectTimeout(1000 * 60);

		// Outcomes map to handler codes: cancel sends 991, transport error 992, a parsing
		// exception 993, State false 994, and success 9.
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			public void onSuccess(String result) {
				try {
					// A null or empty body posts no message, so the screen stays unchanged and
					// shows no error.
					if (result != null && !result.equals("")) {
						// The reply is a JSON object whose boolean "State" picks the branch; when
						// it is true, "data" holds a JSON array of WHProductBarcode.
						if (jsonUtil.jsonReturnBoolean(result, "State")) {
						    String data=jsonUtil.jsonReturnString(result, "data");
                            List<WHProductBarcode> tmpList =JSON.parseArray(data,WHProductBarcode.class);
                            // Clearing happens only after parseArray succeeds, so a parse failure
                            // keeps the old rows; a null result leaves the list empty.
                            listOrder.clear();
                            if (tmpList != null) {
                                listOrder.addAll(tmpList);
                            }
							// The adapter learns of the new rows only when code 9 reaches the
							// handler.
							myHandler.sendEmptyMessage(9);
						}
						else {
							errMsg = jsonUtil.jsonReturnString(result, "Message");
							myHandler.sendEmptyMessage(994);
						}

					}
				} catch (Exception  esx) {
					// Any exception from the JsonUtil calls or parsing ends here; getMessage may
					// be null, which leaves the dialog without text.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}

			}

			public void onFinished() {
			}
		});

	}




	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Short toast on the application context, used by code 4.
	 */
	private void messageBox(String err) {


		Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Built without an explicit Looper during field initialisation, so it binds to the looper of
	 * the thread that constructs the activity; each message is dispatched on msg.what.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			// A reply that arrives after the screen was left has no window left to show in.
			if (isFinishing()) return;
			switch (msg.what) {
				// Confirming this dialog also finishes the activity.
				case 1:
					new AlertDialog.Builder(ActivityWHStockSearchDetail.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									finish();
								}
							}).create().show();
					return;


                // Plays the sample once: full left and right volume, priority 1, no loop, normal
                // rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    return;
                case 9:
                    orderAdapter.notifyDataSetChanged();
                    return;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Reads the stored counter (default 0) and adds one for each code 10 handled;
                    // a stored 4 becomes 5.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1, true);
                    return;
				case 4:
				    messageBox("保存成功");
					return;
				case 990:
					new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					;
					return;
				case 991:
					new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					return;
				case 992:
					new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					return;
				case 993:
					new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					return;
				case 994:
					new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					return;
				case 997:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
					return;
				case 998:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					return;
				case 999:
					new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					return;
				// After dismissing, the user is sent to the login screen through PopupUtil.
				case 995:
					new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							PopupUtil.jumpLoginActivity(ActivityWHStockSearchDetail.this);
						}
					}).create().show();
					return;
				// Codes not listed above are ignored.
				default:
					return;
			}
		}
	};

	/**
	 * The switch has no cases, so clicks routed here do nothing; the back button uses its own
	 * listener set in initView.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {

            
		}

	}


}
