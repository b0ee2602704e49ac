/*
 * Searches warehouse boxes by a keyword typed or scanned into the barcode field, a creation-date
 * range and an optional warehouse, and lists up to 100 matches. On creation it loads sound
 * samples, wires the views, then sends two GET requests that fill the business and warehouse
 * spinners; a POST request fetches the matching boxes. The network callbacks mostly report back by
 * putting error text in the shared errMsg field and sending a message code to myHandler, which
 * then refreshes spinners, clears the barcode field or shows dialogs and toasts. Tapping a result
 * opens a detail screen for that box number.
 */
package com.evlevia.staff.warehouse;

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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.BoxAdapter;
import com.evlevia.staff.warehouse.model.WHBox;
import com.evlevia.staff.warehouse.model.WHBoxQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The spinner and result adapters are built over list_house, list_bussiness and listOrder
 * themselves, so the request callbacks change these lists in place and then notify the adapters.
 */
public class ActivityWarehouseBoxSearch extends AppCompatActivity implements View.OnClickListener {
	private static final String TAG = "BoxSearch";
	private LinearLayout Lay_number;

	/**
	 * Each failing callback sets this just before sending its message code. The error cases of
	 * myHandler display it, except 995, which shows fixed text.
	 */
	public String errMsg;
	List<String> partCodeRules = new ArrayList<String>();
	
	private Spinner spinner_house;
	private Spinner spinner_bussiness;
	private ArrayAdapter<SpinnerItem> adapter_house;
	private ArrayAdapter<SpinnerItem> adapter_bussiness;
	/**
	 * loadHouse rebuilds this list with a placeholder at index 0, followed by one item per
	 * warehouse in the server's order.
	 */
	private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    /**
     * loadBusiness rebuilds this list with the same layout. Each real item's id packs the business
     * ID and its IsUniqueCode flag together.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    private PullToRefreshListView mPullRefreshListView;
    Button btn_search;
    EditText field_barcode;
    TextView txt_sdate;
    TextView txt_edate;

    /**
     * Backing list of BoxAdapter. The item click handler maps list position p to index p-1 here,
     * so the first row, position 1, reads index 0.
     */
    private List<WHBox> listOrder = new ArrayList<WHBox>();
    private BoxAdapter orderAdapter;
    JsonUtil jsonUtil;
    SoundPool soundPool;

    /**
     * These hold the sample IDs returned by SoundPool.load in initSoundPool and stay 0 until it
     * runs. Case -300 of myHandler plays voiceIdChongfusaomiao.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.w_activity_boxsearch);
		// The sound pool and jsonUtil are created before any request is sent, because the
		// callbacks and the handler use them.
		initSoundPool();
		jsonUtil = new JsonUtil();

		// initView must run before the two loads, because handler cases 18 and 15 use the adapters
		// and spinners that initViewSpinner creates.
		initView();
		loadBusiness();
		loadHouse();
	}
	
	/**
	 * Builds a SoundPool that allows up to 15 streams at once, with music-stream audio attributes,
	 * and loads eleven raw samples at priority 1. SoundPool.Builder needs API level 21 or higher.
	 */
	public void initSoundPool(){
		SoundPool.Builder builder = new SoundPool.Builder();
		builder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		
		this.voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		this.voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		this.voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		this.voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		this.voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);

        this.voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        this.voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        this.voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        this.scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        this.voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        this.voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
		// SoundPool.load works asynchronously. This listener ignores completion events, so nothing
		// waits for the samples to finish loading.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

    /**
     * Wires the back and search buttons, the date fields and the barcode field, then builds the
     * result list and both spinners.
     */
    public void initView(){
		TextView btn_back = (TextView)findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		btn_search = (Button)findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        // The range defaults to 30 days before today through 7 days after it. The dates are
        // written in the "yy年MM月dd日" pattern, which search and listener_date_range parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText)findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ENTER key-down starts a search. Returning true consumes that key. An
                // empty field returns false, so the key is handled normally and no search runs.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }else {
                        // Removes any newline the field has taken in before the text is used as
                        // the search keyword.
                        field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                        search();
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });

        initListview();
        initViewSpinner();
    }

    /** 判断传入的List 是否包含某个元素，包含返回 列表中的位置， 不包含返回-1 */
    public int getArrayPostion(List<String> list, String value) {
        // Scans from the start and stops at the first match, so with duplicates the lowest index
        // is returned. For example, searching ["A","B","A"] for "A" gives 0.
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            // A null value returns -1, but a null element in the list throws a
            // NullPointerException here.
            if (list.get(i).equals(value)) {
                pos = i;
                break;
            }
        }
        return pos;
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

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list changes only when search replaces its
        // contents.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new BoxAdapter(this, R.layout.w_item_box, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 打开箱子详情
                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseBoxSearch.this, ActivityWarehouseBoxSearchDetail.class);
                // Subtracts one from the position to get the listOrder index.
                intent.putExtra("BoxNo", listOrder.get(position-1).getBoxNo());
                // Uses request code 1. onActivityResult only calls super, so returning from the
                // detail screen does not rerun the search.
                startActivityForResult(intent, 1);
            }
        });
    }

	/**
	 * 初始化 仓库.业务 Spinner
	 */
	private void initViewSpinner(){
		spinner_house = (Spinner) findViewById(R.id.spinner_house);
		// ArrayAdapter shows each SpinnerItem's toString(). search compares that same string with
		// "请选择" to recognise the placeholder.
		adapter_house = new ArrayAdapter<SpinnerItem>(this,  R.layout.cust_simple_spinner_item, list_house);
		adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_house.setAdapter(adapter_house);
		spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
				if (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		
		spinner_house.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				return false;
			}
		});
		
		spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
		
		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,  R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
		@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
                // This saves the spinner position, not the business ID. Position 0 is the
                // "请选择" placeholder, so that is saved too when it is picked.
                SPUtil.saveConfig(ActivityWarehouseBoxSearch.this .getApplicationContext(), "Default_bussiness", position, 1, true);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		
		spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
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
     * Sends a GET request with the user token and app version as headers, and the current
     * department and user as query parameters. The server address comes from SPUtil, and the
     * connect timeout is 60 seconds.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(this.getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this .getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(this .getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException err) {
                errMsg = err.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onError(Throwable err, boolean isOnCallback) {
                errMsg = "loadHouse:"+err.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply returns without sending any message, so the spinner
                    // keeps its old items and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);

                            // The placeholder is re-added at index 0 each time, so a saved spinner
                            // position always refers to the same layout: placeholder first, then
                            // businesses.
                            list_bussiness.clear();
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            com.alibaba.fastjson.JSONArray arr = JSON.parseArray(data);
                            if (arr!= null && arr.size()>0){
                                for (int i = 0; i < arr.size(); i++) {
                                    com.alibaba.fastjson.JSONObject job = arr.getJSONObject(i);
                                    // The id packs ID*10+IsUniqueCode. For example, ID 12 with
                                    // flag 1 gives 121, and 121/10 and 121%10 recover 12 and 1
                                    // while the flag is a single digit. If either field is
                                    // missing, getInteger returns null, unboxing it throws, and
                                    // the catch sends 993.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            // Case 18 refreshes the adapter and restores the saved business
                            // position.
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Server error code "99999" leads to the login-timeout dialog (995).
                            // Any other failure shows the server's message (994).
                            if("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993); //json转天字异常
                }
            }
        });
    }

	/**
	 * Works like loadBusiness but sends only DepartmentID. Each item keeps the warehouse ID as its
	 * id and HouseCode as its code, and search later sends that code as the filter.
	 */
	public void loadHouse() {
		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(this.getApplicationContext()) + "wh/house/GetListByDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this .getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException err) {
				errMsg = err.getMessage();
				myHandler.sendEmptyMessage(991);
			}
			@Override
			public void onError(Throwable err, boolean isOnCallback) {
				errMsg = "loadHouse:"+err.getMessage();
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
					} else {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);

                            list_house.clear();
							list_house.add(new SpinnerItem(-1, "请选择", ""));
							com.alibaba.fastjson.JSONArray arr = JSON.parseArray(data);
							if (arr!= null && arr.size()>0){
								for (int i = 0; i < arr.size(); i++) {
                                    com.alibaba.fastjson.JSONObject job = arr.getJSONObject(i);
									list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
								}
							}
							// Case 15 refreshes the adapter and, when there is exactly one
							// warehouse, selects it.
							myHandler.sendEmptyMessage(15);
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if("99999".equals(errCode)){
								myHandler.sendEmptyMessage(995);
							}else{
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993); //json转天字异常
				}
			}
		});
	}

	/**
	 * POSTs a JSON query for page 1 with a page size of 100, so only the first 100 matches are
	 * requested. The query combines the date range, the barcode text and, when one is chosen, the
	 * warehouse. The business spinner is not part of the query.
	 */
	public void search() {
		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(this.getApplicationContext()) +  "wh/box/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        WHBoxQuery query = new WHBoxQuery();
        // Parses each date field's text and reformats it so the start runs from 00:00:00 and the
        // end to 23:59:59. This makes both end days fully included in the range.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The keyword is sent as typed. A search started from the button with an empty field sends
        // an empty keyword.
        query.setKeyword(field_barcode.getText().toString());

        // The house filter is set only when a real warehouse is selected. With the placeholder or
        // an empty spinner, WHBoxQuery's HouseCode is left untouched.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }

        // The static toJSONString inherited from fastjson's JSON class serialises the query bean's
        // properties as a JSON object body.
        pdest.setBodyContent(com.alibaba.fastjson.JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException err) {
				errMsg = err.getMessage();
				myHandler.sendEmptyMessage(991);
			}
			@Override
			public void onError(Throwable err, boolean isOnCallback) {
				errMsg = "search:"+err.getMessage();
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
					} else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
                            // The old results are cleared before the new page is added, so each
                            // search replaces the list rather than appending to it. A reply
                            // without data leaves the list empty and refreshed.
                            listOrder.clear();
                            // If data is null, parseArray returns null, so addAll throws and the
                            // catch below runs with listOrder already cleared.
                            List<WHBox> tmpList = com.alibaba.fastjson.JSONArray.parseArray(data, WHBox.class);
                            listOrder.addAll(tmpList);
                            orderAdapter.notifyDataSetChanged();

							// Case 8 clears the barcode field so the next scan starts with empty
							// text.
							myHandler.sendEmptyMessage(8);
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if("99999".equals(errCode)){
								myHandler.sendEmptyMessage(995);
							}else{
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception esx) {
					// Refreshes the adapter because listOrder may already have been cleared before
					// the exception was thrown.
					orderAdapter.notifyDataSetChanged();
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993); //json转天字异常
				}
			}
		});
	}

	public boolean validate() {
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Shows an error dialog that adds a prompt to press OK. Pressing the button dismisses the
	 * dialog and closes the activity.
	 */
	private void MessageBoxShow(String title, String err){
		new AlertDialog.Builder(ActivityWarehouseBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err+"，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				ActivityWarehouseBoxSearch.this.finish();
			}
		}).create().show();
	}

    /**
     * Shows a short toast using the application context, so it does not depend on this activity's
     * window.
     */
    private void messageBox(String err) {
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

	/**
	 * A Handler created with the no-argument constructor is tied to the Looper of the thread that
	 * builds the activity. Codes 18, 15 and 8 follow successful loads and searches. 991 means a
	 * cancelled request, 992 a transport error, 993 a parse or runtime exception, 994 a server
	 * failure, and 995 an expired login.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
                case 18: {
                    adapter_bussiness.notifyDataSetChanged();
                    // Reads the saved business position, with -1 when none is saved. For example,
                    // a saved 3 is applied only when the list holds at least four entries: the
                    // placeholder plus three businesses.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness>-1){
                        if (list_bussiness.size()>Default_bussiness){
                            // Changing the selection fires onItemSelected, which saves the same
                            // position again.
                            spinner_bussiness.setSelection(Default_bussiness);
                        }
                    }
                    break;
                }
				case 15: {
                    adapter_house.notifyDataSetChanged();
					// A size of 2 means the placeholder plus exactly one warehouse, so that
					// warehouse is chosen automatically. With more warehouses, the placeholder
					// stays selected.
					if (list_house.size()==2){
						spinner_house.setSelection(1);
					}

					break;
				}
				case 8: {
					field_barcode.setText("");
					break;
				}

				case 1: {
					// Shows a success dialog. Its button closes the activity.
					new AlertDialog.Builder(ActivityWarehouseBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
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
				case -300: {
					// Plays the sample at full volume on both channels, once, at normal rate.
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				}
				case 990: {
					new AlertDialog.Builder(ActivityWarehouseBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				}
				case 991: {
					new AlertDialog.Builder(ActivityWarehouseBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				}
				case 992: {
					new AlertDialog.Builder(ActivityWarehouseBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				}
				case 993: {
					new AlertDialog.Builder(ActivityWarehouseBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				}
				case 994: {
					new AlertDialog.Builder(ActivityWarehouseBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				}
				case 995: {
                    // Unlike the other error cases, this shows fixed text, and its button hands
                    // over to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWarehouseBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWarehouseBoxSearch.this);
                        }
                    }).create().show();
                    break;
				}
				// Error text shown as a short toast. Case 998 shows the same text as a long toast.
				case 997: {
					messageBox(errMsg);
					break;
				}
				case 998: {
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break;
				}
				case 999: {
					// Uses errMsg as both the dialog title and the message.
					new AlertDialog.Builder(ActivityWarehouseBoxSearch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
					}
					}).create().show();
					break;
				}
			}
		};
	};

    /**
     * Shared by both date fields. It records the tapped view in textView_for_picker so
     * Datelistener writes the chosen date back to that same field. It then opens the picker at the
     * date parsed from the field's text.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(ActivityWarehouseBoxSearch.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * The last year, month and day read from a date field or chosen in the picker. onDateSet
     * supplies a zero-based month.
     */
    private int year;
    private int month;
    private int day;
    TextView textView_for_picker;
    private DatePickerDialog.OnDateSetListener   Datelistener   = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year  = myyear;
            month = monthOfYear;
            day   = dayOfMonth;
            updateDate();
        }
        private void updateDate() {
            // Writes a four-digit year and unpadded month and day, adding one to the zero-based
            // month. For example, monthOfYear 2 is shown as 3月.
            textView_for_picker.setText(year + "年" + (month+1) + "月" + day + "日");
        }

    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }
}
