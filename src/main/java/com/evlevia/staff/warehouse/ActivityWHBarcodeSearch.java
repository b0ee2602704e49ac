/*
 * Looks up one scanned product barcode on the server and shows the product fields and its history
 * list. When Enter is pressed in the scan field, the text before the first semicolon is stored and
 * sent to search(). search() parses the reply into productBarcode and posts code 10, so that
 * showData() fills the screen. At creation, two spinners are also filled from the server, one with
 * suppliers and one with businesses. Every network callback only sets shared fields (the spinner
 * lists, productBarcode, errMsg) and posts a numeric code to myHandler, which then plays sounds,
 * refreshes adapters or shows dialogs and toasts.
 */
package com.evlevia.staff.warehouse;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ProductBarcodeHistoryAdapter;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.evlevia.staff.wh.model.WHProductBarcodeHistory;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHBarcodeSearch extends AppCompatActivity implements View.OnClickListener {

	private static final String DEBUG_TAG = "BarcodeSearch";

	/**
	 * Built in initSoundPool(). The voiceId fields hold the sample ids that its load calls return,
	 * and play() takes one of those ids.
	 */
	SoundPool soundPool;

	JsonUtil jsonUtil;

	private PullToRefreshListView mPullRefreshListView;

	/**
	 * Backs adapter_bussiness by reference. loadBusiness() refills it in place, and the spinner
	 * only redraws once handler case 18 calls notifyDataSetChanged().
	 */
	private List<SpinnerItem> list_bussiness = new ArrayList<>();
	private Spinner spinner_bussiness;
	private ArrayAdapter<SpinnerItem> adapter_bussiness;

	/**
	 * Backs adapter_supplier by reference. loadSupplier() refills it, and handler case 16 (or 15,
	 * which has the same body) refreshes the spinner.
	 */
	private List<SpinnerItem> list_supplier = new ArrayList<>();
	private Spinner spinner_supplier;
	private ArrayAdapter<SpinnerItem> adapter_supplier;
	

	/**
	 * The same list instance given to orderAdapter. showData() clears and refills it rather than
	 * replacing it, so the adapter keeps seeing the current rows.
	 */
	private List<WHProductBarcodeHistory> listOrder = new ArrayList<WHProductBarcodeHistory>();
	private ProductBarcodeHistoryAdapter orderAdapter;

	TextView field_barcode;
	TextView field_containercode;
	TextView field_model;
	TextView field_batch;
	TextView field_boxtype;
	TextView field_qtyinuint;
	TextView field_productcode;
	TextView field_suppliercode;
	TextView field_housecode;
	TextView field_stock_qty;

	private TextView field_scanresult;
	private EditText field_scanbarcode;

	/**
	 * Starts as an empty object. The Enter handler sets its barcode before the request goes out,
	 * and a successful search() replaces the whole object with the parsed reply.
	 */
	private WHProductBarcode productBarcode = new WHProductBarcode();

	String scanBarcode = "";
	
	/**
	 * Written by a network callback just before it posts an error code. Handler cases 990 to 999
	 * read it when the message is processed, so they show whatever text was stored last.
	 */
	public String errMsg;

	/**
	 * Each stays 0 until initSoundPool() assigns the id returned by SoundPool.load.
	 */
	int voiceIdChenggong = 0;
	int voiceIdBaocunChenggong = 0;
	int voiceIdYikuChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;

	/**
	 * A Handler built without a Looper binds to the thread that constructs the activity, which is
	 * the main thread, so every case below touches views safely after the background callbacks
	 * post a code. Codes -300 and 2 play sounds, 4 shows a toast, 10 shows the searched product,
	 * 15, 16 and 18 refresh the spinners, 990 to 999 report errors, and 995 sends the user to log
	 * in.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			// A reply that arrives after the screen was left has no window left to show in.
			if (isFinishing()) return;
			switch (msg.what) {
				case -300:
				{
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				}
				case 2:
				{
					soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
					break;
				}
				case 4: // 提交成功
				{
					messageBox("保存成功");
					break;
				}
				case 10: // 显示数据
				{
					showData();
					break;
				}
				case 15: {
					adapter_supplier.notifyDataSetChanged();
					// Index 0 is always the placeholder, so a size of 2 means the server returned
					// exactly one supplier, and that entry is preselected. With 3 or more entries,
					// the user has to pick one.
					if (list_supplier.size() == 2) {
						spinner_supplier.setSelection(1);
					}
					break;
				}
				case 16: {
					adapter_supplier.notifyDataSetChanged();
					if (list_supplier.size() == 2) {
						spinner_supplier.setSelection(1);
					}
					break;
				}
				case 18: {
					adapter_bussiness.notifyDataSetChanged();
					if (list_bussiness.size() == 2) {
						spinner_bussiness.setSelection(1);
					}
					break;
				}
				case 990:
				{
					// The error dialogs all share one shape and differ only in title. Code 993
					// comes from an exception thrown while the reply was handled, and 994 from a
					// failure the server itself reported.
					new AlertDialog.Builder(ActivityWHBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				}
				case 991: // 连接服务器错误991
				{
					new AlertDialog.Builder(ActivityWHBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				}
				case 992: // 连接服务器错误992
				{
					new AlertDialog.Builder(ActivityWHBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				}
				case 993: // 获取数据失败
				{
					new AlertDialog.Builder(ActivityWHBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				}
				case 994: // 获取数据失败
				{
					new AlertDialog.Builder(ActivityWHBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				}
				case 995: // 登陆超时
				{
					// Posted when the server error code is "99999" (or "-502" for the business
					// request). Pressing the button closes the dialog and then opens the login
					// screen through PopupUtil.
					new AlertDialog.Builder(ActivityWHBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityWHBarcodeSearch.this);
								}
							}).create().show();
					break;
				}
				case 997: {
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
					break;
				}
				case 998: {
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break;
				}
				case 999: {
					// errMsg is used here as both the title and the message body.
					new AlertDialog.Builder(ActivityWHBarcodeSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wh_activity_barcode_search);

		// The sound pool must exist before initView(), because the Enter handler plays the beep.
		// initView() must also run before the two loads, because the handler cases for their
		// replies call methods on adapters that initViewSpinner() creates.
		this.initSoundPool();

		jsonUtil = new JsonUtil();

		initView();

		loadSupplier();

		loadBusiness();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		builder.setMaxStreams(15);// 设置允许同时播放的流的最大值
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		// The legacy stream type makes these sounds follow the media volume.
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
		voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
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

	public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityWHBarcodeSearch.this.finish();
			}
		});

		field_barcode = (TextView) findViewById(R.id.field_barcode);
		field_containercode = (TextView) findViewById(R.id.field_containercode);
		field_stock_qty = (TextView) findViewById(R.id.field_stock_qty);
		field_housecode = (TextView) findViewById(R.id.field_housecode);
		field_model = (TextView) findViewById(R.id.field_model);
		field_batch = (TextView) findViewById(R.id.field_batch);
		field_boxtype = (TextView) findViewById(R.id.field_boxtype);
		field_qtyinuint = (TextView) findViewById(R.id.field_qtyinuint);
		field_productcode = (TextView) findViewById(R.id.field_productcode);
		field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);

		field_scanresult = (TextView) findViewById(R.id.field_scanresult);

		field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
		field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the ACTION_DOWN of Enter starts a search, so the matching ACTION_UP does
				// not fire a second one. An empty field returns false, which leaves the Enter key
				// to its default handling.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					if ("".equals(field_scanbarcode.getText().toString())) {
						return false;
					}
					// Newlines are removed, and only the part before the first semicolon is kept.
					// split with -1 always gives at least one element, so arrbox[0] exists. For
					// example, "A123;B;7" gives "A123", "A123" stays "A123", and ";X" gives "",
					// which is still searched.
					String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n", "");
					String[] arrbox = tmpboxno.split(";", -1);
					tmpboxno = arrbox[0];
					soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
					productBarcode.setBarcode(tmpboxno);
					// Set before search() is called, because search() reads the barcode to query
					// from field_scanresult and not from its parameter.
					field_scanresult.setText(tmpboxno);
					search(tmpboxno);
					// Cleared so that the next scan starts from an empty field.
					field_scanbarcode.setText("");
					return true;
				}
				return false;
			}
		});

		Button btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);

		initListview();
		initViewSpinner();
	}

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// DISABLED turns off both pull gestures, so the refresh listener below is not triggered by
		// the user pulling the list.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityWHBarcodeSearch.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityWHBarcodeSearch.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		this.registerForContextMenu(actualListView);
		// The adapter keeps a reference to listOrder, and showData() changes that list in place.
		orderAdapter = new ProductBarcodeHistoryAdapter(this, R.layout.wh_item_product_barcode_history, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
	}

	private void initViewSpinner() {
		spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
		adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
		adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_supplier.setAdapter(adapter_supplier);
		spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {

				}
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				return false;
			}
		});
		spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {

			}
		});

		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Saves the selected position, which counts the placeholder as 0, under
				// "Default_bussiness". The setSelection(1) in handler case 18 also triggers this,
				// so an auto-selected single business is saved as 1.
				SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				return false;
			}
		});
		spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {

			}
		});
	}

	public void loadSupplier() {
		// Asks for one page of up to 5000 suppliers, using a JSON POST with an empty object as the
		// body.
		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.setBodyContent("{}");
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		// This sets only the connection timeout, at 60 seconds.
		pdest.setConnectTimeout(60 * 1000);

		x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// An empty reply ends the callback without posting any code, so the spinner
					// stays unchanged and no error is shown.
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// The list is cleared and then given a placeholder with id -1 at index 0,
						// so real suppliers start at index 1; handler case 16 relies on this
						// layout.
						list_supplier.clear();
						list_supplier.add(new SpinnerItem(-1, "请选择", ""));
						JSONArray arr = JSON.parseArray(data);
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								// Each item carries the server's ID, the supplier name and the
								// supplier code.
								list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
							}
						}
						myHandler.sendEmptyMessage(16);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error code "99999" is treated as an expired login (995); any other
						// server error shows the generic failure dialog (994).
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}

				} catch (Exception esx) {
					// Any exception while parsing, such as malformed data, is reported through
					// code 993 with the exception's message.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The method-name prefix tells the user which of the three requests failed to
				// connect.
				errMsg = "loadSupplier:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				// A cancelled request is reported as code 991.
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	public void loadBusiness() {
		// A GET request scoped by the current department and user id, both read from SPUtil.
		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);

		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						list_bussiness.clear();
						JSONArray arr = JSON.parseArray(data);
						// The placeholder is added after parsing but before the loop, so it still
						// ends up at index 0, which handler case 18 relies on.
						list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
							}
						}
						myHandler.sendEmptyMessage(18);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Unlike the other two requests, this one also treats "-502" as an expired
						// login.
						if ("-502".equals(errCode) || "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}

				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBusiness:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	public void showData() {
		if (productBarcode == null) {
			return;
		}
		// Called only from handler case 10, after search() has swapped in the parsed reply.
		field_barcode.setText(productBarcode.getBarcode());
		field_containercode.setText(productBarcode.getContainerCode());
		field_model.setText(productBarcode.getModel());
		field_batch.setText(productBarcode.getBatch());
		field_boxtype.setText(productBarcode.getBoxType());
		field_qtyinuint.setText(String.valueOf(productBarcode.getQtyInUint()));
		field_productcode.setText(productBarcode.getProductCode());
		field_suppliercode.setText(productBarcode.getSupplierCode());
		field_housecode.setText(productBarcode.getHouseCode());
		field_stock_qty.setText(String.valueOf(productBarcode.getQtyStock()));
		
		// Clearing and refilling keeps the same list instance that orderAdapter was built with,
		// and notifyDataSetChanged() then redraws the history rows.
		listOrder.clear();
		listOrder.addAll(productBarcode.getHistorys());
		orderAdapter.notifyDataSetChanged();
	}

	/**
	 * Only these six product fields and the two scan fields are blanked; box type, both
	 * quantities, house code and the history list keep their values.
	 */
	public void clearData() {
		field_barcode.setText("");
		field_model.setText("");
		field_batch.setText("");
		field_productcode.setText("");
		field_containercode.setText("");
		field_suppliercode.setText("");

		field_scanbarcode.setText("");
		field_scanresult.setText("");
	}

	public boolean validate() {
		return true;
	}

	/**
	 * The Barcode query value comes from field_scanresult, which the Enter handler has just set to
	 * the same string it passes here. A reply that parses to null posts no code, so the screen
	 * keeps showing the previous product.
	 */
	public void search(String barcode) {
		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/productbarcode/getByBarcodeWithHis");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);

		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// fastjson maps the keys of the data object onto the WHProductBarcode
						// properties.
						WHProductBarcode parsed = JSON.parseObject(data, WHProductBarcode.class);
						if (parsed != null) {
							// productBarcode is replaced before code 10 is posted, so showData()
							// reads the new object when the handler runs.
							productBarcode = parsed;
							myHandler.sendEmptyMessage(10);
						}
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}

				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The connection error is shown in the 992 dialog together with the name of this
				// method.
				errMsg = "search:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	private void messageBox(String err) {
		// A short toast, used by handler case 4.
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		Intent intent1 = new Intent();
		// In initView(), btn_reset is the only view registered with this listener.
		if (v.getId() == R.id.btn_reset) {
			clearData();
		}
	}
}
