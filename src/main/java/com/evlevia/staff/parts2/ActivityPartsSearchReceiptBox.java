/*
 * Searches received boxes by box number or goods code within a planned receipt date range, and
 * lists the results with partly picked rows first and fully picked rows last. A scanner Enter in
 * the barcode field cleans the code, copies it into field_scanresult, beeps and clicks the search
 * button. That click calls ReadSBox, which sends a GET with token headers, the two dates and the
 * code. A success replaces listOrderScan, which the adapter displays. A failure stores text in
 * errMsg and posts a code to myHandler, which shows the matching dialog, toast or sound. onCreate
 * must load the sounds and create jsonUtil and the adapter before any key press or request uses
 * them.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.parts2.adapter.SearchReceiptBoxAdapter;
import com.evlevia.staff.parts2.model.PickOrderScanReadBox;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsSearchReceiptBox extends AppCompatActivity implements View.OnClickListener {
	private static final String TAG = "WHStockSearch";// 定义LOG标签
	private TextView field_scanresult;
	private EditText field_barcode;
	Button btn_search;
	RadioGroup group_type;
	JsonUtil jsonUtil;
	private PullToRefreshListView mPullRefreshListViewScan;
	private SearchReceiptBoxAdapter orderScanAdapter;
	/**
	 * Handed to the adapter when it is built, so every change here is followed by
	 * notifyDataSetChanged.
	 */
	private List<PickOrderScanReadBox> listOrderScan = new ArrayList<>();
	/**
	 * Set by the request callbacks just before they post a message, and read later when myHandler
	 * shows it, so it holds whatever text was stored last.
	 */
	public String errMsg;
	String tmpBarcode = "";
	SoundPool soundPool;
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
	TextView txt_sdate, txt_edate;
	/**
	 * Remembers which of txt_sdate or txt_edate opened the picker, so onDateSet writes the chosen
	 * date back into that view.
	 */
	TextView textView_for_picker;
	final View.OnClickListener listener_date_range = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The clicked view's text must already be in "yy年MM月dd日" form for the three parses
			// below to seed the dialog with its current date.
			textView_for_picker = (TextView) view;
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			DatePickerDialog dialog = new DatePickerDialog(ActivityPartsSearchReceiptBox.this, Datelistener, year, month, day);
			dialog.show();
		}
	};
	private int year;
	private int month;
	private int day;
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
			year = myyear;
			// Android's picker gives a zero-based month, so updateDate adds one: choosing March 5
			// stores month 2 and displays "…年3月5日".
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}

		// 当DatePickerDialog关闭时，更新日期显示
		private void updateDate() {
			// 在TextView上显示日期
			textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
		}
	};


	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Each code sent through sendEmptyMessage selects one case; codes with no case, such
			// as 26, do nothing.
			switch (msg.what) {

				// 保存成功，确定后返回
				case 1: {
					AlertDialog builder = new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							dialogInterface.dismiss();
							finish();

						}
					}).create();
					builder.show();
					break;
				}


				// 保存成功提示
				case 4: {
					messageBox("保存成功");
					break;
				}
				// 获取数据
				case 5: {
					break;
				}
				// 成功提示音并累计件数
				case 10: {
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					// Reads a running piece count from shared preferences (default 0), adds one
					// and saves it back under the same key.
					int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
					tmpCurrentPcs = tmpCurrentPcs + 1;
					SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1,
							true);

					break;
				}
				// 获取数据失败
				case 993: {
					new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();

								}
							}).create().show();
					break;
				}
				// 获取数据失败
				case 994: {
					new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				}

				// 保存失败
				case 990: {
					new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();

								}
							}).create().show();
					break;
				}
				// 连接服务器错误，之后继续显示992提示
				case 991: {
					new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
				}
				case 992: {
					new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this)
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
				}
				// 登陆超时
				case 995: {
					// On confirm, the dialog closes and the login screen is opened through
					// PopupUtil.
					AlertDialog alert = new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							PopupUtil.jumpLoginActivity(ActivityPartsSearchReceiptBox.this);
						}
					}).create();
					alert.show();
					break;
				}
				// 普通提示
				case 997: {
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
					break;
				}
				// 长时间提示
				case 998: {
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break;
				}
				// 错误提示框
				case 999: {
					new AlertDialog.Builder(ActivityPartsSearchReceiptBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}

					}).create().show();
					break;
				}

				// 重复扫描提示
				case -300: {
					// Plays the duplicate-scan sound only; no dialog is shown for this server
					// code.
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				}

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parts_activity_search_box);
		// Sounds are loaded before initView because the barcode key listener plays voiceIdBeep.
		initSoundPool();
		// Created before any request, since the success callback parses every reply with jsonUtil.
		jsonUtil = new JsonUtil();
		initView();
		field_barcode.requestFocus();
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


	public void initSoundPool() {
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

		// Each load returns a sample ID that is later passed to play(); loading is asynchronous,
		// and nothing waits for the empty completion listener below.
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

	/**
	 * 清空数据
	 */
	public void clearData() {
		field_barcode.setText("");
		field_scanresult.setText("");
		// The list is cleared in place rather than replaced, so the adapter keeps showing the same
		// list object.
		listOrderScan.clear();
		orderScanAdapter.notifyDataSetChanged();
	}

	/**
	 * 初始化控件
	 */
	public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		// The default search window runs from 30 days before today to 7 days after, both in the
		// same "yy年MM月dd日" form the picker listener parses.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);

		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);

		group_type = (RadioGroup) findViewById(R.id.group_type);
		group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// With box-number search selected, the adapter is told not to show the box number;
				// any other choice sets showBoxNo to true.
				if (checkedId == R.id.rdo_type_boxno) {
					orderScanAdapter.showBoxNo = false;
				} else {
					orderScanAdapter.showBoxNo = true;
				}
			}
		});

		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		field_scanresult = (TextView) findViewById(R.id.field_scanresult);

		field_barcode = (EditText) findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Reacts only to the key-down of Enter, so a scanner's trailing Enter triggers one
				// search and not two.
				if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
					// An empty field returns false, leaving the Enter for the default handling.
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					}
					// Cleaning example: "AB-12|X Y" loses its hyphen to become "AB12|X Y", is cut
					// before the first "|" to "AB12", and has no space left to cut.
					tmpBarcode = field_barcode.getText().toString().replaceAll("\n", "");// 去除换行
					tmpBarcode = tmpBarcode.toString().replace("-", "");
					if (tmpBarcode.contains("|")) {
						tmpBarcode = tmpBarcode.split("\\|", -1)[0];
					}
					if (tmpBarcode.contains(" ")) {
						tmpBarcode = tmpBarcode.split(" ", -1)[0];
					}
					field_barcode.setText(tmpBarcode);
					// ReadSBox reads the code from field_scanresult, so the input field can be
					// cleared before the search runs.
					field_scanresult.setText(tmpBarcode.toString());
					field_barcode.setText("");
					soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
					// Runs the search through the same onClick path as a manual tap on the search
					// button.
					btn_search.performClick();
					field_barcode.setText("");

					// Consumes the Enter so the EditText does not also handle it.
					return true;
				}
				return false;
			}
		});

		initListview();
		// Must follow initListview, because clearData calls notifyDataSetChanged on the adapter
		// created there.
		clearData();
	}

	/**
	 * init listview
	 */
	private void initListview() {

		mPullRefreshListViewScan = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_box);
		// Pull-to-refresh is turned off; the list refreshes only through searches.
		mPullRefreshListViewScan.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListViewScan.getRefreshableView();
		registerForContextMenu(actualListView);
		orderScanAdapter = new SearchReceiptBoxAdapter(this, R.layout.parts_item_search_receiptbox, listOrderScan);
		actualListView.setAdapter(orderScanAdapter);
		mPullRefreshListViewScan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			}
		});
	}

	public void ReadSBox() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/ReadBoxByBoxNoOrGoodsCode");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsSearchReceiptBox.this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// Both dates are parsed from their "yy年MM月dd日" text; the start gets 00:00:00 and the end
		// gets 23:59:59, so both end days are fully included.
		pdest.addQueryStringParameter("FrmReceiptDatePlan", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
		pdest.addQueryStringParameter("ToReceiptDatePlan", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
		// Only one of BoxNo or GoodsCode is sent, chosen by the radio group at the moment of the
		// request.
		if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_boxno) {
			pdest.addQueryStringParameter("BoxNo", field_scanresult.getText().toString());
		} else {
			pdest.addQueryStringParameter("GoodsCode", field_scanresult.getText().toString());
		}
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);


		// 发送请求
		x.http().get(pdest,
				new org.xutils.common.Callback.CommonCallback<String>() {
					@Override
					public void onSuccess(String result) {// 当请求返回成功执行的方法,返回信息result
						try {
							// An empty or null reply returns without changing the list and without
							// any message or sound.
							if (result == null || result.equals("")) {
								return;
							}
							if (jsonUtil.jsonReturnSuccess(result)) {
								String data = jsonUtil.jsonReturnData(result);
								Log.d("data", "data=" + data);
								// Old results are cleared even when the new array is empty, so an
								// empty result leaves the list blank.
								listOrderScan.clear();
								orderScanAdapter.notifyDataSetChanged();
								List<PickOrderScanReadBox> tmplist = JSON.parseArray(data, PickOrderScanReadBox.class);
								if (tmplist != null && tmplist.size() > 0) {
									listOrderScan.addAll(tmplist);
									sortScanListByComplete();
									orderScanAdapter.notifyDataSetChanged();
								}
								// Message 5 has an empty case, so this post has no visible effect.
								myHandler.sendEmptyMessage(5);
							} else {
								String errCode = jsonUtil.jsonReturnErrCode(result);
								// Server code 99999 leads to the login-timeout dialog, and -300 to
								// the duplicate-scan sound; any other code shows the server's
								// message with the failure sound.
								if ("99999".equals(errCode)) {
									myHandler.sendEmptyMessage(995);
								} else if ("33000".equals(errCode)) {
									myHandler.sendEmptyMessage(26);
								} else if ("-300".equals(errCode)) {
									myHandler.sendEmptyMessage(-300);
								} else {
									errMsg = jsonUtil.jsonReturnMsg(result);
									soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
									myHandler.sendEmptyMessage(994);
								}
							}
						} catch (Exception esx) {
							// Parse or handling errors, for example malformed JSON in the data
							// field, are reported with dialog 993.
							errMsg = esx.getMessage();
							myHandler.sendEmptyMessage(993);
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {// 请求异常后的回调方法
						// Network failures are prefixed with the endpoint name and shown with
						// dialog 992.
						errMsg = "BoxNoOrGoodsCode:" + ex.getMessage();
						myHandler.sendEmptyMessage(992);
					}

					@Override
					public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
						errMsg = cex.getMessage();
						// Cancellation posts 991, which shows its own dialog and then, through
						// fall-through, the 992 dialog.
						myHandler.sendEmptyMessage(991);
					}

					@Override
					public void onFinished() {// 请求完成后的回调方法
					}
				});
	}

	/**
	 * 按拣货完成情况排序：已完成的移到末尾，部分拣货的移到开头
	 */
	public void sortScanListByComplete() {
		if (listOrderScan != null && listOrderScan.size() > 1) {
			// The first pass walks backward and moves each row with pick quantity equal to
			// delivery quantity to the end. Rows moved past the cursor are never visited again: [A
			// done, B, C done] becomes [A,B,C], then [B,C,A].
			for (int i = listOrderScan.size(); i > 0; i--) {
				PickOrderScanReadBox tmpobj = listOrderScan.get(i - 1);
				if (tmpobj.getQtyPick() == tmpobj.getQtyDelivery()) {
					listOrderScan.remove(i - 1);
					listOrderScan.add(tmpobj);
				}
			}
			// The second pass moves each partly picked row (0 < pick < delivery) to the front.
			// After remove(i) and add(0, …), index i holds an already checked row, so i++ still
			// reaches the next unchecked one: [P1, N, P2] ends as [P2, P1, N].
			for (int i = 0; i < listOrderScan.size(); i++) {
				PickOrderScanReadBox tmpobj = listOrderScan.get(i);
				if (tmpobj.getQtyPick() > 0 && tmpobj.getQtyPick() < tmpobj.getQtyDelivery()){
					listOrderScan.remove(i);
					listOrderScan.add(0, tmpobj);
				}
			}
		}
	}

	/**
	 * 提示框
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}


	@Override
	public void onClick(View view) {
		// Only the search button is dispatched here; the Intent is not used.
		Intent intent = new Intent();
		switch (view.getId()) {
			case R.id.btn_search:
				ReadSBox();
				break;
		}

	}
}
