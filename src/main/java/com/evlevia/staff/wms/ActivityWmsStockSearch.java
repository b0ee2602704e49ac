/*
 * Implements a warehouse stock lookup screen. A scan, a location code or a product keyword
 * produces a server query whose rows are listed with a total quantity, and tapping a row opens a
 * detail screen. onCreate builds the views, list and spinners before clearData and the two lookups
 * run, since those use the adapters and fields created there. Every HTTP callback writes the
 * shared errMsg or a backing list, then posts a numeric code to myHandler, which does all dialogs,
 * sounds and adapter refreshes. Choosing a warehouse fetches the location code rules that the
 * barcode listener later uses to tell location scans from product scans.
 */
package com.evlevia.staff.wms;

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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.ProductInventoryAdapter;
import com.evlevia.staff.wms.model.InventoryQuery;
import com.evlevia.staff.wms.model.WMSInventory;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWmsStockSearch extends AppCompatActivity implements View.OnClickListener {

	private static final String TAG = "WHStockSearch";

	/**
	 * Both spinner lists keep a placeholder item at index 0, so saved selection positions count
	 * from that placeholder.
	 */
	private Spinner spinner_house;
	private Spinner spinner_bussiness;
	private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
	private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
	Button btn_search;
	private TextView field_scanresult;
	private TextView field_sumqty;
	private EditText field_containercode;
	private EditText field_barcode;
	private EditText field_keyword;

	private ArrayAdapter<SpinnerItem> adapter_house;
	private ArrayAdapter<SpinnerItem> adapter_bussiness;
	private PullToRefreshListView mPullRefreshListView;
	private ProductInventoryAdapter orderAdapter;
	/**
	 * Backing list for orderAdapter; loadStocks refills it in place, so the adapter keeps seeing
	 * the same list object.
	 */
	private List<WMSInventory> listOrder = new ArrayList<WMSInventory>();
	/**
	 * Recomputed from scratch by the handler after each stock query; never accumulated across
	 * queries.
	 */
	int sumQty = 0;
	String tmpBarcode = "";//用于临时存放条码

	JsonUtil jsonUtil;
	/**
	 * Replaced on each successful loadPartNameRules call and read by the barcode key listener on
	 * every scan, so rules only take effect after a warehouse has been chosen and its rules have
	 * arrived.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.wms_activity_stock_search);
		// Sounds are loaded first so the sample ids exist before any scan can try to play them.
		initSoundPool();

		jsonUtil = new JsonUtil();
		initView();
		initListview();

		// Must run after initView and initListview, because it writes to the fields and adapter
		// they create.
		clearData();

		//数据初始化
		initViewSpinner();
		loadBusiness();
		loadHouse();

		this.field_barcode.requestFocus();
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

	/**
	 * Each id is the sample id returned by SoundPool.load; zero until initSoundPool assigns it.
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
	 * Builds one pool of up to 15 simultaneous streams and loads all eight prompts into it; play
	 * calls elsewhere pass these ids with full left and right volume, priority 1, no loop and
	 * normal rate.
	 */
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
		//返回SoundPool一个实例
		soundPool = builder.build();

		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

		//异步需要等待加载完成，音频才能播放成功
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

	/**
	 * Resets the scan, result and location inputs and empties the result list; the keyword field
	 * and the total quantity label keep their values.
	 */
	public void clearData() {
		field_barcode.setText("");
		field_scanresult.setText("");
		field_containercode.setText("");
		listOrder.clear();
		orderAdapter.notifyDataSetChanged();
	}

	public void initView() {
		//设置标题
		TextView activity_title = (TextView) findViewById(R.id.activity_title);
		// Appends the current department name in parentheses to whatever title the layout already
		// holds.
		activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
		//返回按钮
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		//重置按钮
		TextView btn_reset = (TextView) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearData();
			}
		});

		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		field_containercode = (EditText) findViewById(R.id.field_containercode);
		field_keyword = (EditText) findViewById(R.id.field_keyword);
		field_scanresult = (TextView) findViewById(R.id.field_scanresult);
		field_sumqty = (TextView) findViewById(R.id.field_sumqty);

		// Enter on the location field starts a search. An empty field returns false so the key is
		// not consumed, and newlines the Enter may have inserted are stripped first. Only
		// ACTION_DOWN is handled, so one key press gives one search rather than one per down and
		// up event.
		field_containercode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					if ("".equals(field_containercode.getText().toString())) {
						return false;
					}
					field_containercode.setText(field_containercode.getText().toString().replaceAll("\n", ""));
					btn_search.performClick();
					return true;
				} else {
					return false;
				}
			}
		});

		// Same Enter handling as the location field, applied to the keyword field.
		field_keyword.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					if ("".equals(field_keyword.getText().toString())) {
						return false;
					}
					field_keyword.setText(field_keyword.getText().toString().replaceAll("\n", ""));
					btn_search.performClick();
					return true;
				} else {
					return false;
				}
			}
		});
		// Assigned after the other fields, but still before clearData and requestFocus in
		// onCreate, which both use it.
		field_barcode = (EditText) findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					}
					// Cleans the scan before classifying it. Newlines and hyphens are removed,
					// then only the text before the first space is kept; for example "AB-12 34"
					// becomes "AB1234 34" and then "AB1234".
					tmpBarcode = field_barcode.getText().toString().replaceAll("\n", "");
					tmpBarcode = tmpBarcode.toString().replace("-", "");
					tmpBarcode = tmpBarcode.split(" ", -1)[0];
					field_barcode.setText(tmpBarcode);

					boolean isPartName = false;//是否为零件名称，订单框只保留订单条码，所有如果是零件名称，将其放入零件框,这里要支持多个规则

					// A scan counts as a location code when it starts with a rule's prefix and its
					// length equals that rule's code length. A null prefix is stored back as "" so
					// only the length decides; with prefix "K" and length 6, "K01234" matches. The
					// loop does not stop at a match, so every matching rule beeps and fires its
					// own search.
					for (ContainerCodeRule tmpRule : partCodeRules) {
						if (tmpRule.getPrefix() == null) {
							tmpRule.setPrefix("");
						}
						if (tmpBarcode.startsWith(tmpRule.getPrefix()) && tmpBarcode.length() == tmpRule.getCodeLen()) {
							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
							isPartName = true;
							field_containercode.setText(tmpBarcode);//如果是零件，直接触发查询
							btn_search.performClick();
						}
					}

					// Product scans are cut further at the first ';' and then the first '|', so
					// "P100;5|x" becomes "P100". The pipe is escaped because split takes a regular
					// expression. The result is shown, the keyword is updated, and a search is
					// started.
					if (!isPartName) {
						tmpBarcode = tmpBarcode.toString().replace("-", "");
						if (tmpBarcode.contains(" ")) {
							tmpBarcode = tmpBarcode.split(" ", -1)[0];
						}
						if (tmpBarcode.contains(";")) {
							tmpBarcode = tmpBarcode.split(";", -1)[0];
						}
						if (tmpBarcode.contains("|")) {
							tmpBarcode = tmpBarcode.split("\\|", -1)[0];
						}

						field_scanresult.setText(tmpBarcode.toString());
						if (!field_keyword.getText().equals("")) {
							field_keyword.setText(tmpBarcode);
						}
						field_barcode.setText("");
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						btn_search.performClick();
					} else {
						field_barcode.setText("");
					}
					// The scan field is emptied on both paths so the next scan starts from a blank
					// field.
					field_barcode.setText("");
					return true;
				} else {
					return false;
				}
			}
		});
	}

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

		// Pull gestures are turned off, so the widget acts as a plain list showing one query's
		// rows.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);

		orderAdapter = new ProductInventoryAdapter(ActivityWmsStockSearch.this,
				R.layout.wms_item_product_inventory, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				TextView field_skuinfo = (TextView) view.findViewById(R.id.field_skuinfo);
				Intent intent = new Intent();
				intent.setClass(ActivityWmsStockSearch.this, ActivityWmsStockSearchDetail.class);
				// The click position is shifted down by one to index listOrder, matching the
				// header row the pull-to-refresh list places before the data rows. All ids come
				// from the model row except SKUName, which is copied from the row's displayed
				// text.
				intent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());
				intent.putExtra("HouseName", listOrder.get(position - 1).getHouseName());
				intent.putExtra("ContainerCode", listOrder.get(position - 1).getContainerCode());
				intent.putExtra("Batch", listOrder.get(position - 1).getBatch());
				intent.putExtra("SKU", listOrder.get(position - 1).getSKU());
				intent.putExtra("BusinessID", listOrder.get(position - 1).getBusinessID());
				intent.putExtra("GoodsCode", listOrder.get(position - 1).getGoodsCode());
				intent.putExtra("SKUName", field_skuinfo.getText().toString());
				startActivity(intent);
			}
		});


	}

	private void initViewSpinner() {

		// The placeholder is added before the adapter is attached so the spinner has an entry
		// until loadHouse replaces the list.
		list_house.add(new SpinnerItem(-1, "请选择", ""));
		spinner_house = (Spinner) findViewById(R.id.spinner_house);
		adapter_house = new ArrayAdapter<SpinnerItem>(
				this,
				R.layout.cust_simple_spinner_item,
				list_house);
		adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_house.setAdapter(adapter_house);
		spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Selecting the placeholder does nothing. Any real warehouse reloads the location
				// rules and stores the selected position, not the house code, as the default
				// restored after the next house load.
				if (spinner_house.getSelectedItem() == null
						|| spinner_house.getSelectedItem().toString().equals("")
						|| spinner_house.getSelectedItem().toString().equals("请选择")) {
					return;
				}
				loadPartNameRules();
				SPUtil.saveConfig(getApplicationContext(), "Default_house",
						position, 1, true);

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		spinner_house.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});


		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		adapter_bussiness = new ArrayAdapter<SpinnerItem>(
				this,
				R.layout.cust_simple_spinner_item,
				list_bussiness);
		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// The position is saved even when it is the placeholder at 0, which the restore in
				// the handler then reselects.
				SPUtil.saveConfig(getApplicationContext(), "Default_bussiness",
						position, 1, true);

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

			}
		});
	}

	/**
	 * Fetches the businesses for the current user and department and posts 18 so the handler
	 * refreshes the spinner. A server error code of "-502" or "99999" is treated as an expired
	 * login (995); other failures become 994.
	 */
	public void loadBusiness() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBusiness:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						//查询结果处理
						String data = jsonUtil.jsonReturnData(result);
						//将JSON的String 转成一个JsonArray对象
						list_bussiness.clear();
						// The list is cleared before parsing and the placeholder is re-added
						// first, so real businesses always start at index 1.
						JSONArray arr = com.alibaba.fastjson.JSON.parseArray(data);
						list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								// The item id packs two server values: ID times ten plus
								// IsUniqueCode. For example, ID 12 with IsUniqueCode 1 gives 121.
								// The code passed to the query is the BusinessID string.
								SpinnerItem tmpSpinItem = new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"),
										job.getString("BusinessName"), job.getString("BusinessID"));
								list_bussiness.add(tmpSpinItem);

							}
						}
						myHandler.sendEmptyMessage(18);
					} else {//提示错误
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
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
		});
	}

	/**
	 * Linear scan that returns the index of the first element equal to str, or -1 when none
	 * matches or the list is empty.
	 */
	public int getArrayPostion(List<String> list, String str) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(str))
				return i;
		}
		return -1;
	}

	/**
	 * Requests the location code rules for the selected warehouse. The house and type filters are
	 * added only when a real warehouse is selected, which the spinner listener already ensures
	 * before calling. On success the old rules are dropped and replaced, so a failed call leaves
	 * the previous rules in place.
	 */
	public void loadPartNameRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
			pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
			// Same location type list that loadStocks sends, so rule lookup and stock search cover
			// the same kinds of location.
			pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
		}

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadPartNameRules:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						partCodeRules.clear();
						//查询结果处理
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = com.alibaba.fastjson.JSON.parseArray(data, ContainerCodeRule.class);
						if (tmpList != null) {
							partCodeRules.addAll(tmpList);
						}
						myHandler.sendEmptyMessage(3);
					} else {//提示错误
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
		});
	}

	/**
	 * Loads the department's warehouses, then posts 15 so the handler restores the saved
	 * selection. Only "99999" is treated as an expired login here.
	 */
	public void loadHouse() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadHouse:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						//查询结果处理
						String data = jsonUtil.jsonReturnData(result);
						//将JSON的String 转成一个JsonArray对象
						list_house.clear();
						// Placeholder first again, so saved positions line up with the rebuilt
						// list.
						list_house.add(new SpinnerItem(-1, "请选择", ""));
						JSONArray arr = com.alibaba.fastjson.JSON.parseArray(data);
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								SpinnerItem tmpSpinItem = new SpinnerItem(job.getInteger("ID"),
										job.getString("HouseName"), job.getString("HouseCode"));
								list_house.add(tmpSpinItem);
							}
						}
						myHandler.sendEmptyMessage(15);
					} else {//提示错误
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
		});
	}

	/**
	 * 查询库存
	 */
	public void loadStocks() {

		RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wms/inventory/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// Only the first page of at most 100 rows is requested, and the total shown sums just
		// those rows.
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "100");

		InventoryQuery query = new InventoryQuery();
		// Empty inputs are left unset on the query object instead of being sent as empty strings;
		// the business filter is the exception and is set to "" when nothing is chosen.
		if (!field_containercode.getText().toString().equals("")) {
			query.setContainerCode(field_containercode.getText().toString());
		}
		if (!field_keyword.getText().toString().equals("")) {
			query.setKeyword(field_keyword.getText().toString());
		}
		if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
			query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
		}else{
			query.setBusinessID("");
		}
		query.setContainerType("存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
		pdest.setBodyContent(com.alibaba.fastjson.JSON.toJSONString(query));
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadStocks:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					// This endpoint's reply is read through the "State", "data" and "Message" keys
					// rather than the success, data and message helpers the other lookups use.
					if (jsonUtil.jsonReturnBoolean(result, "State")) {
						//查询结果处理
						String data = jsonUtil.jsonReturnString(result, "data");
						// The list is emptied and the adapter notified before the new rows are
						// added; message 9 then notifies again and recomputes the total.
						listOrder.clear();
						orderAdapter.notifyDataSetChanged();
						List<WMSInventory> tmpList = com.alibaba.fastjson.JSON.parseArray(data, WMSInventory.class);
						listOrder.addAll(tmpList);
						myHandler.sendEmptyMessage(9);
					} else {//提示错误
						errMsg = jsonUtil.jsonReturnString(result, "Message");
						myHandler.sendEmptyMessage(994);
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
		});
	}

	/**
	 * A search needs a keyword or a location code. The business spinner alone is not enough, and
	 * the failure is shown through message 999.
	 */
	public boolean validate() {
		if (field_keyword.getText().toString().equals("") && field_containercode.getText().toString().equals("")) {
			errMsg = "库位或者产品必须有一个不为空";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * One field shared by every callback and read by the handler when its message runs, so the
	 * last value written before that decides the text shown.
	 */
	public String errMsg;
	/**
	 * Created during activity construction on the main thread, so its messages run there and can
	 * touch views and show dialogs posted from network callbacks.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case -300: {
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				}
				case 1: {
					new AlertDialog.Builder(ActivityWmsStockSearch.this).setIcon(
							getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									dialog.dismiss();
									finish();
								}
							}).create().show();
					break;
				}
				case 4: {
					messageBox("保存成功");
					break;
				}

				// Total quantity is the sum of getQtyStock over every row now in listOrder; rows
				// of 5, 2 and 10 show 17.
				case 9: {
					orderAdapter.notifyDataSetChanged();
					sumQty = 0;
					for (int i = 0; i < listOrder.size(); i++) {
						sumQty += listOrder.get(i).getQtyStock();
					}
					field_sumqty.setText(String.valueOf(sumQty));
					break;
				}
				case 10: {//保存成功
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					//更新当前数量
					int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
					tmpCurrentPcs++;
					//保存到本地配置文件
					SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1, true);
					break;
				}

				// Restores the saved warehouse position, defaulting to 0 (the placeholder) and
				// skipped when the saved index is past the end of the list. Selecting a real
				// warehouse here also fires the spinner listener and so reloads the location
				// rules.
				case 15: {//更新仓库
					adapter_house.notifyDataSetChanged();
					int Default_house = SPUtil.readInt(getApplicationContext(), "Default_house", 0);
					//设置选中项
					if (list_house.size() > 0 && list_house.size() > Default_house) {
						spinner_house.setSelection(Default_house);
					}
					break;
				}

				case 18: {//更新业务数据
					adapter_bussiness.notifyDataSetChanged();
					// The default is -1 when nothing has been saved, so no selection is forced on
					// a first visit.
					int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
					//设置选中项
					if (Default_bussiness > -1) {
						if (list_bussiness.size() > Default_bussiness) {
							spinner_bussiness.setSelection(Default_bussiness);
						}
					}
					break;
				}


				case 990: {//保存失败的提示
					new AlertDialog.Builder(ActivityWmsStockSearch.this).setIcon(
							getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败" + "990")
							.setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									dialog.dismiss();

								}
							}).create().show();
					break;
				}


				// Reached when parsing a reply or filling a list throws inside a success callback.
				case 993: {//处理返回结果时的异常
					new AlertDialog.Builder(ActivityWmsStockSearch.this).setIcon(
							getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
							.setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				}

				// Shows the server-supplied message text from the failed reply.
				case 994: {//服务端JSON返回的错误提示
					new AlertDialog.Builder(ActivityWmsStockSearch.this).setIcon(
							getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
							.setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				}
				// Confirming the dialog sends the user to the login screen through PopupUtil.
				case 995: {//登陆超时
					new AlertDialog.Builder(ActivityWmsStockSearch.this).setIcon(
							getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityWmsStockSearch.this);
								}
							}).create().show();
					break;
				}

				// Posted when the HTTP request is cancelled; the text is the cancellation message.
				case 991: {//请求被取消
					new AlertDialog.Builder(ActivityWmsStockSearch.this).setIcon(
							getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
							.setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				}

				// Posted on transport errors; the message is prefixed with the name of the method
				// that made the request.
				case 992: {//连接服务端错误
					new AlertDialog.Builder(ActivityWmsStockSearch.this).setIcon(
							getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
							.setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									dialog.dismiss();
								}
							}).create().show();

					break;
				}

				case 997: {//用户返回TOAST信息
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
					break;
				}

				case 998: {//用户返回TOAST信息
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break;
				}

				// The validation text is used as both the title and the body.
				case 999: {//输入校验提醒
					new AlertDialog.Builder(ActivityWmsStockSearch.this).setIcon(
							getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
							.setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				}

			}
		}
	};

	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Only the search button is registered with this listener; every scan and Enter path reaches
	 * loadStocks through its performClick, so validation always runs first.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_search: {
				if (!validate()) {
					return;
				}
				loadStocks();
				break;
			}
		}
	}


}
