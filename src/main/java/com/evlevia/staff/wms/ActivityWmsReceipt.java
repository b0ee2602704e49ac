/*
 * Shows a searchable list of receipts for the user's current department and opens a detail screen
 * for the tapped row. onCreate builds the sound pool, the views, the list and two spinners. It
 * then starts two asynchronous GET requests that fill the warehouse and business spinners, and
 * runs a first search. Each network callback reports back by setting errMsg and sending a numbered
 * message to myHandler, which refreshes adapters, restores remembered spinner positions, or shows
 * a toast or dialog. Successful search results skip the handler and are written straight into
 * listOrder and its adapter. The two date labels also serve as input, because their text is parsed
 * back into the query's date range.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.Business;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.ReceiptSignAdapter;
import com.evlevia.staff.wms.model.Receipt;
import com.evlevia.staff.wms.model.ReceiptQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWmsReceipt extends AppCompatActivity implements View.OnClickListener{
	private static final String TAG = "WHReceipt";
	Button btn_search;
	/**
	 * Built once in initSoundPool; the sample ids returned by load are kept in the voiceId fields
	 * below and played from myHandler.
	 */
	SoundPool soundPool;
	TextView txt_sdate;
	TextView txt_edate;
	/**
	 * Points at whichever date label was tapped last, so the shared picker listener knows which
	 * label to rewrite; it is null until the first tap.
	 */
	TextView textView_for_picker;
	EditText field_barcode;
	RadioGroup group_status;

	private LinearLayout Lay_number;

	// 下拉刷新PullToRefreshListView
	private PullToRefreshListView mPullRefreshListView;

	/**
	 * Set by a callback just before it sends an error message. myHandler shows whatever text this
	 * holds when the message is handled, so a later failure can overwrite the text of an earlier
	 * one that is still queued.
	 */
	public String errMsg;
	List<String> partCodeRules = new ArrayList<String>();
	/**
	 * Working year, month and day for the date picker: set from the tapped label before the dialog
	 * opens, then overwritten by the picked date.
	 */
	private int year;
	private int month;
	private int day;
	private Spinner spinner_house;
	private Spinner spinner_bussiness;
	private ArrayAdapter<SpinnerItem> adapter_house;
	private ArrayAdapter<SpinnerItem> adapter_bussiness;
	/**
	 * Backing lists shared with the spinner adapters by reference. The load callbacks change them
	 * in place and then ask myHandler to call notifyDataSetChanged. Once loaded, index 0 of each
	 * holds the placeholder item.
	 */
	private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
	private List<Business> list_bussinessData = new ArrayList<Business>();
	private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

	private ReceiptSignAdapter orderAdapter;
	/**
	 * The same list instance that ReceiptSignAdapter renders, so search() updates the rows by
	 * changing this list in place rather than replacing it.
	 */
	private List<Receipt> listOrder = new ArrayList<Receipt>();
	JsonUtil jsonUtil;

	/**
	 * Only voiceIdChenggong and voiceIdChongfusaomiao receive a loaded sample id in initSoundPool;
	 * every other id here keeps 0.
	 */
	int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0,
			voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0;
	int voiceIdDing = 0,voiceIdDing2 = 0,scancontainercode=0,voicebaofeijian = 0, voiceIdShibai = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wms_activity_receipt);
		initSoundPool();

		// jsonUtil must exist before loadBusiness and loadHouse run, because their callbacks parse
		// replies with it.
		jsonUtil = new JsonUtil();
		// Views, list and spinners are wired before the loads start, because the load replies end
		// in myHandler cases that touch adapter_house, adapter_bussiness and both spinners.
		initView();
		initListview();
		initViewSpinner();
		loadBusiness();
		loadHouse();

		// Runs search() through onClick at once. The spinner loads are asynchronous and normally
		// have not answered yet, so this first query usually carries no house or business filter
		// and uses the default date range.
		btn_search.performClick();
	}

	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		// Up to 15 sounds can play at the same time; the legacy STREAM_MUSIC type makes them
		// follow the media volume.
		builder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
									   int status) {
			}
		});
	}

	/**
	 * 界面初始化
	 */
	public void initView() {
		TextView activity_title = (TextView) this.findViewById(R.id.activity_title);
		// Appends the current department name, in parentheses, to the title text already set by
		// the layout.
		activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(getApplicationContext())+")");

		TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWmsReceipt.this.finish();
            }
        });

		this.btn_search = (Button) this.findViewById(R.id.btn_search);
		this.btn_search.setOnClickListener(this);

		this.txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
		this.txt_edate = (TextView) this.findViewById(R.id.txt_edate);
		this.txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
		// The range defaults to three days before today through two days after, six calendar days
		// inclusive. Labels use the pattern yy年MM月dd日, which search() and the date listener parse
		// back.
		this.txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-3), "yy年MM月dd日"));
		// Both labels share one listener, which tells them apart by the clicked view.
		this.txt_sdate.setOnClickListener(listener_date_range);

		this.txt_edate = (TextView) this.findViewById(R.id.txt_edate);
		this.txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),2),"yy年MM月dd日"));
		this.txt_edate.setOnClickListener(listener_date_range);
		field_barcode = (EditText) this.findViewById(R.id.field_barcode);

		group_status = (RadioGroup) this.findViewById(R.id.group_status);

	}

	/**
	 * 数组的indexof
	 *
	 * @param arrS
	 * @param key
	 * @return key的位置，不存在时返回-1
	 */
	public int getArrayPostion(List<String> arrS, String key) {
		// Linear scan comparing with equals on each list element. The first match wins when there
		// are duplicates, a null element throws NullPointerException, and an empty list returns -1
		// at once.
		for (int i = 0; i < arrS.size(); i++) {
			if (arrS.get(i).equals(key))
				return i;
		}
		return -1;
	}

	// 自动绑定打印服务
	private void autoBindPrintService() {
		Intent intent = new Intent(this, PrintService.class);
		// BIND_AUTO_CREATE starts the service if it is not running; conn receives the binder once
		// the system connects.
		bindService(intent, conn, BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 初始化回单listview列表
	 */
	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull gestures are disabled, so the list only changes through search().
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();

		registerForContextMenu(actualListView);
		// The adapter keeps a reference to listOrder, so a later clear or addAll followed by
		// notifyDataSetChanged is enough to redraw the rows.
		orderAdapter = new ReceiptSignAdapter(this,R.layout.wms_item_receipt_sign, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView v = ((TextView) view.findViewById(R.id.field_orderno));
                Intent intent = new Intent();
                intent.setClass(ActivityWmsReceipt.this, ActivityWmsReceiptDetail.class);
				// Positions reported through the PullToRefreshListView count its header row, so
				// position - 1 indexes listOrder; the first data row arrives as position 1.
				intent.putExtra("OrderNo",listOrder.get(position-1).getOrderNo());
				intent.putExtra("HouseCode",listOrder.get(position-1).getHouseCode());
				intent.putExtra("HouseName",listOrder.get(position-1).getHouseName());

				// The detail screen receives the row's identifiers as separate extras rather than
				// the Receipt object itself.
				intent.putExtra("BusinessID", listOrder.get(position - 1).getBusinessID());
				intent.putExtra("SupplierCode", listOrder.get(position - 1).getSupplierCode());
				intent.putExtra("SupplierName", listOrder.get(position - 1).getSupplierName());
				intent.putExtra("IsUniqueCode", listOrder.get(position - 1).getIsUniqueCode());


				startActivity(intent);

            }
        });
	}

	/**
	 * 初始化spinner控件
	 */
	private void initViewSpinner() {
		spinner_house = (Spinner) findViewById(R.id.spinner_house);
		adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_house);
		adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_house.setAdapter(adapter_house);
		spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores the placeholder or an empty item, so only a real choice is remembered.
                if (spinner_house.getSelectedItem() == null
                        || spinner_house.getSelectedItem().toString().equals("")
                        || spinner_house.getSelectedItem().toString().equals("请选择"))
                    return;
				// Stores the list position, not the house code, under Default_house. Case 15 of
				// myHandler restores it, and it only points at the same house while the server
				// returns houses in the same order.
				SPUtil.saveConfig(getApplicationContext(), "Default_house", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

		spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens
                // normally.
                return false;
            }
        });

		spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_bussiness.getSelectedItem() == null
                        || spinner_bussiness.getSelectedItem().toString().equals("")
                        || spinner_bussiness.getSelectedItem().toString().equals("请选择"))
                    return;
				// Same rule as for houses: the position stored under Default_bussiness is restored
				// by case 18 of myHandler.
				SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
		spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
		spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
	}

	/**
	 * 获取业务信息
	 */
	public void loadBusiness() {

		// GET request scoped to the current department and the logged-in user; every request in
		// this class carries the token and app_version headers.
		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		// 60000 ms connect timeout, the same value used by loadHouse and search.
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply ends silently, with no list change and no message.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Rebuilding from scratch on each reply keeps the placeholder at index 0
                        // and avoids duplicate items if the load runs again.
                        list_bussiness.clear();
                        list_bussinessData.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two fields as ID times 10 plus IsUniqueCode;
                                // for example, ID 7 with IsUniqueCode 1 gives 71. The code carries
                                // BusinessID, which search() sends as the filter. A missing ID or
                                // IsUniqueCode unboxes null and throws, which ends in message 993.
                                list_bussiness
										.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"),
												job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // The lists change here, but adapter notification and restoring the saved
                        // selection happen in case 18 of myHandler.
                        myHandler.sendEmptyMessage(18);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // This load treats both -502 and 99999 as an expired login; loadHouse and
                        // search treat only 99999 that way.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995); // 登陆超时
                        } else {
                            myHandler.sendEmptyMessage(994); //失败
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // The method-name prefix tells the 992 dialog which request failed.
                errMsg = "loadBusiness:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
	}

	/**
	 * 获取货仓信息
	 */
	public void loadHouse() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // As in loadBusiness, an empty reply ends without any message.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder goes first, so saved positions for real houses count
                        // from 1.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house
                                        .add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Case 15 refreshes adapter_house and reselects the saved position.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995); //登陆超时
                        } else {
                            myHandler.sendEmptyMessage(994); //失败
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "loadHouse:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
	}

	/**
	 * 回单查询
	 */
	public void search() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/receipt/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// Asks only for page 1 with a page size of 100; rows beyond the first page are not
		// fetched.
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "100");

		ReceiptQuery query = new ReceiptQuery();
		// The label text is parsed with the display pattern and reformatted to the start of that
		// day. The end date gets 23:59:59, so both end days are included in full.
		query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(this.txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
		query.setToCreateDate(DateUtil.format(DateUtil.formatDate(this.txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
		// The barcode field's text is sent as the keyword exactly as typed, including an empty
		// string.
		query.setKeyword(this.field_barcode.getText().toString());
		query.setDelflag("0");
		// Nothing is set while the spinner shows the placeholder or is still empty, which leaves
		// the house unfiltered; otherwise the selected item's code is sent.
		if (spinner_house.getSelectedItem() == null
				|| spinner_house.getSelectedItem().toString().equals("")
				|| spinner_house.getSelectedItem().toString().equals("请选择")
				);
		else
			query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());

		// Same rule for business; the code sent is the BusinessID string from loadBusiness, not
		// the packed item id.
		if (spinner_bussiness.getSelectedItem() == null
				|| spinner_bussiness.getSelectedItem().toString().equals("")
				|| spinner_bussiness.getSelectedItem().toString().equals("请选择")
				);
		else
			query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());

        // rdo_status_0 selects statuses 0, 1 and 2, and rdo_status_3 selects only 3. Any other
        // checked button, or none, sends all four.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatus("0,1,2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
            query.setStatus("3");
        }else{
            query.setStatus("0,1,2,3");
        }

		// fastjson serializes the query object, which is posted as a JSON body.
		pdest.setBodyContent(JSONArray.toJSONString(query));
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Rows are cleared and the adapter notified before parsing, so if parsing
                        // throws, the list stays empty and message 993 reports the error.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
						// Results are applied here directly, not through myHandler; if the data
						// parses to null, addAll throws and ends in 993.
						List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
						listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 counts as an expired login here.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995); //登陆超时
                        } else {
                            myHandler.sendEmptyMessage(994); //失败
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
	}




	/**
	 * 数据校验
	 */
	public boolean validate() {

		// Always returns true; no input is checked.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Unlike the handler's error dialogs, confirming this one also closes the activity.
	 */
	private void MessageBoxShow(String title, String err) {
		new android.app.AlertDialog.Builder(this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
				.setMessage(err + "，请点击\"确定\"返回")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityWmsReceipt.this.finish();
                    }

                }).create().show();
	}

	private void messageBox(String err) {
		// Short toast on the application context, so it does not depend on this activity's window.
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent();
		// Only btn_search is handled; any other id falls through with no effect.
		switch (v.getId()) {
			case R.id.btn_search:
				search();
				break;
			default:
				break;
		}
	}


	// 时间选择对话框
	final View.OnClickListener listener_date_range = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Records the tapped label so that updateDate in Datelistener writes the picked date
			// back to it.
			textView_for_picker = (TextView) v;
			// The picker opens on the date currently shown in that label, parsed with the display
			// pattern.
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			new DatePickerDialog(ActivityWmsReceipt.this, Datelistener, year, month, day).show();
		}
	};

	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
			// The picked values overwrite the shared fields before updateDate reads them.
			ActivityWmsReceipt.this.year = myyear;
			ActivityWmsReceipt.this.month = monthOfYear;
			ActivityWmsReceipt.this.day = dayOfMonth;
			updateDate();
		}

		// 选择日期后，更新触发对话框的日期控件显示
		private void updateDate() {
			// DatePicker months are zero-based, hence month + 1. This text has a four-digit year
			// and no zero padding, and search() reads it back with the yy年MM月dd日 pattern.
			textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");

		}
	};


	/**
	 * Stays null until onServiceConnected runs.
	 */
	private PrintService printService = null;
	private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on the binder coming from PrintService, which is the service bound
            // in autoBindPrintService.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Each status change from the service is forwarded to myHandler as what 100 with the
            // status in arg1, which moves handling onto the handler's thread.
            printService.setCallback(new PrintService.Callback() {

                @Override
                public void onStatusChange(int status) {
                    Message result = new Message();
                    result.what = 100;
                    result.arg1 = status;
                    myHandler.sendMessage(result);
                }
            });
            // After reconnect(0), the result of queryStatus(0) sets arg1 to 1152 when it is true
            // and 144 when it is false; a disconnect also reports 144.
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
                Message result = new Message();
                result.what = 100;
                result.arg1 = 1152;
                myHandler.sendMessage(result);
            } else {
                Message result = new Message();
                result.what = 100;
                result.arg1 = 144;
                myHandler.sendMessage(result);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message result = new Message();
            result.what = 100;
            result.arg1 = 144;
            myHandler.sendMessage(result);
        }
    };

	/**
	 * Created with the no-argument constructor while the activity is being built, so it is bound
	 * to the main thread's Looper and every UI change requested by callbacks runs there. Cases 10,
	 * 15 and 18 refresh spinners; 997 and 998 toast errMsg; 990 to 994 and 999 show it in a
	 * dialog; 995 leads to login.
	 */
	public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// 成功
                    // Confirming this dialog closes the activity.
                    new AlertDialog.Builder(ActivityWmsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }

                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;

                case 10:
                    adapter_house.notifyDataSetChanged();
                    // Restores the saved house position (default 0, the placeholder) only when it
                    // lies inside the list; for example, a saved 3 needs at least four items. Case
                    // 15 applies the same rule.
                    int iHouse2 = SPUtil.readInt(getApplicationContext(), "Default_house", Integer.valueOf(0));
                    if(list_house.size() > 0 && list_house.size() > iHouse2)
                        spinner_house.setSelection(iHouse2);
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    int iHouse = SPUtil.readInt(getApplicationContext(), "Default_house", Integer.valueOf(0));
                    if(list_house.size() > 0 && list_house.size() > iHouse){
                        spinner_house.setSelection(iHouse);
                    }

                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // The default of -1 means nothing was saved, so no selection is forced. A
                    // saved 2 is applied only if the list holds at least three items.
                    int iBs = SPUtil.readInt(getApplicationContext(), "Default_bussiness", Integer.valueOf(-1));
                    if (iBs > -1 && list_bussiness.size() > iBs)
                        spinner_bussiness.setSelection(iBs);
                    break;

                case -300:
                    // Plays the sample at full left and right volume, with priority 1, no loop and
                    // normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1,1,1,0,1);
                    break;

                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 999:
                    // errMsg serves as both the title and the message.
                    new AlertDialog.Builder(ActivityWmsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWmsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWmsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:

                    new AlertDialog.Builder(ActivityWmsReceipt.this)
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
                case 993:
                    // 993 carries the exception message caught while handling a reply.
                    new AlertDialog.Builder(ActivityWmsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    // 994 carries the message text the server returned with its error code.
                    new AlertDialog.Builder(ActivityWmsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Confirming hands control to PopupUtil.jumpLoginActivity after dismissing the
                // dialog.
                case 995:// 登陆超时
                    new AlertDialog.Builder(ActivityWmsReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsReceipt.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };


}
