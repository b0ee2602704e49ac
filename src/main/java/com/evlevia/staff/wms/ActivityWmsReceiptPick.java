/*
 * Screen that lists incoming-goods receipts for picking, filtered by a date range, a typed or
 * scanned keyword, a warehouse and an "assigned to me" checkbox. onCreate builds the views first,
 * then fires three xUtils HTTP calls: business list, warehouse list and the receipt query. Each
 * call's callback stores text in the shared errMsg field and posts a numeric code to myHandler,
 * which refreshes spinners, shows toasts or dialogs, or sends the user to login. Receipt results
 * are written straight into listOrder and pushed to the list adapter. Tapping a row opens the
 * detail screen with that receipt serialized as JSON.
 */
package com.evlevia.staff.wms;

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
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.ReceiptPickAdapter;
import com.evlevia.staff.wms.model.PickOrderQuery;
import com.evlevia.staff.wms.model.Receipt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 进货单拣货列表
 */
public class ActivityWmsReceiptPick extends AppCompatActivity implements View.OnClickListener{

	private static final String TAG = "WMSPickOrder";
	
	private PullToRefreshListView mPullRefreshListView;
	List<String> partCodeRules = new ArrayList<String>();
	private Spinner spinner_house, spinner_bussiness;
	CheckBox chk_myself;
	Button btn_search;
	TextView txt_sdate;
	TextView txt_edate;
    EditText field_barcode;
    private LinearLayout Lay_number;
    /**
     * Both adapters wrap the list_house and list_bussiness lists below by reference, so the load
     * callbacks change those lists in place and then only need notifyDataSetChanged.
     */
    private ArrayAdapter<SpinnerItem> adapter_house, adapter_bussiness;
    
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private ReceiptPickAdapter orderAdapter;
    /**
     * Backing list for orderAdapter. search() clears and refills this same instance; replacing it
     * would detach the adapter.
     */
    private List<Receipt> listOrder = new ArrayList<Receipt>();
    
    /**
     * Shared between the HTTP callbacks and myHandler: a callback sets it just before posting a
     * code, and the handler reads it when showing the message for that code.
     */
    public String errMsg;
    /**
     * Parses the server's response wrapper (success flag, data, error code, message) for all three
     * requests.
     */
    JsonUtil jsonUtil;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initView must run before search(), because search() reads the date texts, barcode field,
		// spinner and checkbox that initView looks up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wms_activity_receiptpick);
		initSoundPool();
		jsonUtil = new JsonUtil();
		initView();
		loadBusiness();
		loadHouse();
		search();
	}
    /**
     * The sample IDs below are what SoundPool.load returns and what play() must be given; a value
     * of 0 means the sample was never loaded.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;//声音播放id
    int voiceIdChongfusaomiao = 0;//声音播放id
    int voiceIdmeiyoujilu = 0;//声音播放id
    int voiceIdsaomiaoshibai = 0;//声音播放id
    int voiceIdyisaomiao = 0;//声音播放id
    int voiceIdBeep = 0;//声音播放id
    int voiceIdDing = 0;//声音播放id
    int voiceIdDing2 = 0;//声音播放id
    int scancontainercode = 0;//声音播放id
    int voicebaofeijian = 0;//声音播放id
    int voiceIdShibai = 0;//声音播放id
    /**
     * Builds one SoundPool for the whole screen and queues every sample to load asynchronously. Of
     * the loaded samples, only voiceIdChongfusaomiao is played in this class, from myHandler.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();//初始化soolPool
        builder.setMaxStreams(15);//设置允许同时播放的流的最大值
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Legacy STREAM_MUSIC routes playback through media volume, so the device's media volume
        // controls these prompts.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Third argument is the load priority (1 for all). A sample played before loading finishes
        // produces no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        // Load-complete events are ignored, so nothing waits for the samples before they can be
        // played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
	/**
	 * Wires every control on the screen and sets the default filter state. It ends by creating the
	 * list and the spinners so their adapters exist before any load callback posts to myHandler.
	 */
	public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title that comes from the
        // layout.
        activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(getApplicationContext())+")");
        //返回按钮
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        chk_myself = (CheckBox) findViewById(R.id.chk_myself);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from yesterday to three days ahead. Both texts use the
        // "yy年MM月dd日" pattern that search() and the date listener parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),3), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Handles the Enter key from a keyboard or a scanner that sends Enter: a non-empty entry
        // has newlines stripped and runs a search. An empty field returns false so the key is not
        // consumed.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //不允许输入空
                    if("".equals(field_barcode.getText().toString()))
                        return false;
                    //去除回车换行
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n",""));
                    // Runs the query with all current filters, not just the barcode; the text
                    // becomes the query keyword.
                    search();
                    return true;
                }
                else
                    return false;
            }
        });

		initListview();
		initViewSpinner();
	}
	private int year;
	private int month;
	private int day;
	/**
	 * Remembers which of the two date TextViews opened the picker, so the single Datelistener
	 * writes the chosen date back to that one. year, month and day above are likewise shared by
	 * both.
	 */
	TextView textView_for_picker;
	//pick
    final View.OnClickListener listener_date_range = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Records the tapped view, then seeds the dialog with the date parsed from its current
            // text.
            textView_for_picker = ((TextView) v);
            // The same text is parsed three times, once for each of year, month and day.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));//获取时间
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(ActivityWmsReceiptPick.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * Called when the user confirms the picker. monthOfYear is 0-based, so updateDate adds 1 when
     * writing it out.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        // 选定日期后，更新日期显示
        private void updateDate() {
            // Writes the date in the same "年/月/日" shape that search() parses with "yy年MM月dd日".
            textView_for_picker.setText(year + "年" + (month + 1) + "月"
                    + day + "日");
        }

    };
	/**
	 * Linear scan that returns the index of the first element equal to str, or -1 when none
	 * matches or the list is empty. A null element throws NullPointerException.
	 */
	public int getArrayPostion(List<String> list, String str) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(str)) {
				return i;
			}
		}
		return -1;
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
	 * Sets up the receipt list and its row tap handling; the list shows whatever search() last
	 * placed in listOrder.
	 */
	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull gestures are disabled, so the list refreshes only through search().
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);// 长按，出现上下文菜单
		orderAdapter = new ReceiptPickAdapter(this, R.layout.wms_item_receiptpick, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityWmsReceiptPick.this, ActivityWmsReceiptPickDetail.class);
                // 列表头占一个位置
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));
                // Request code 1; onActivityResult only calls the base method, so returning here
                // does not reload the list.
                ActivityWmsReceiptPick.this.startActivityForResult(intent, 1);
			}

		});

	}
	/**
	 * Binds both spinners to their backing lists. They start empty until loadHouse and
	 * loadBusiness post codes 15 and 18.
	 */
	private void initViewSpinner() {
		spinner_house =  (Spinner) findViewById(R.id.spinner_house);
		adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
		adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_house.setAdapter(adapter_house);
		spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips null, empty and the "请选择" placeholder. No further action is taken on a
                // real selection; search() reads the current selection when it runs.
                if(spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals(""))
                    return;
                if(spinner_house.getSelectedItem().toString().equals("请选择"))
                    return;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false lets the spinner handle the touch normally.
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

		spinner_bussiness =  (Spinner) findViewById(R.id.spinner_bussiness);
		adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves every selected business position, including the placeholder at 0.
                // myHandler code 18 later restores it by position, not by ID.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);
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
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

	}
	/**
	 * Fetches the businesses available to the current user in the current department and rebuilds
	 * list_bussiness. On success it posts 18; on a server error it posts 995 for code "99999" and
	 * 994 otherwise; on a parse failure 993, network error 992, cancellation 991.
	 */
	public void loadBusiness() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		// One minute, expressed in milliseconds: 1 × 60 × 1000 = 60000.
		pdest.setConnectTimeout(1 * 60 * 1000); // 超时时间
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBusiness:"+ex.getMessage(); //connection error
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					// An empty or null body is silently ignored: nothing is posted and the spinner
					// keeps its old contents.
					if(result==null || result.equals("")){
					}else{
						if(jsonUtil.jsonReturnSuccess(result)){
							String data = jsonUtil.jsonReturnData(result);

							list_bussiness.clear();
							// Index 0 is always the ID -1 placeholder, so real businesses start at
							// position 1.
							list_bussiness.add(new SpinnerItem(-1, "请选择", ""));


							JSONArray arr = JSON.parseArray(data);
							if(arr!=null && arr.size()>0){
								for(int i=0; i<arr.size(); i++){
									// Example: ID 7 with IsUniqueCode 1 gives 7×10+1 = 71. A
									// missing ID or IsUniqueCode yields a null Integer, whose
									// unboxing throws and lands in the catch with code 993.
									JSONObject job = arr.getJSONObject(i);
									// ID*10 + IsUniqueCode
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));

								}
							}
							// The spinner is refreshed by the handler, not here, after the list
							// has been rebuilt.
							myHandler.sendEmptyMessage(18);
						}else{
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							// The error code "99999" is treated as an expired session and leads to
							// the login dialog (995). Any other failure shows the server's message
							// (994).
							if("99999".equals(errCode))
								myHandler.sendEmptyMessage(995);
							else
								myHandler.sendEmptyMessage(994);
						}
					}
				}catch (Exception esx){
					errMsg = esx.getMessage();
					// Any exception while parsing, including a malformed JSON array, is reported
					// as "获取数据失败" with the exception text.
					myHandler.sendEmptyMessage(993);
				}
			}

		});
	}

	/**
	 * Same request and response pattern as loadBusiness, but for the department's warehouses. On
	 * success it fills list_house and posts 15.
	 */
	public void loadHouse() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(1 * 60 * 1000); // 超时时间
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadHouse:"+ex.getMessage(); //connection error
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				try {
					if(result==null || result.equals("")){
					}else{
						if(jsonUtil.jsonReturnSuccess(result)){
							String data = jsonUtil.jsonReturnData(result);

							list_house.clear();
							// The same placeholder convention applies: position 0 is "请选择" with ID
							// -1 and an empty code.
							list_house.add(new SpinnerItem(-1, "请选择", ""));


							JSONArray arr = JSON.parseArray(data);
							if(arr!=null && arr.size()>0){
								for(int i=0; i<arr.size(); i++){
									JSONObject job = arr.getJSONObject(i);
                                    // The item's code field holds HouseCode, which search() sends
                                    // as the warehouse filter.
                                    list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));

								}
							}
							myHandler.sendEmptyMessage(15);
						}else{
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if("99999".equals(errCode))
								myHandler.sendEmptyMessage(995);
							else
								myHandler.sendEmptyMessage(994);
						}
					}
				}catch (Exception esx){
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

		});
	}


    /**
     * Posts a JSON query for page 1, with up to 100 receipts, and replaces the list contents with
     * the result. Rows beyond the first 100 matches are not shown.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        PickOrderQuery query = new PickOrderQuery();
        // Widens the day-only texts to whole days: the start becomes that day at 00:00:00 and the
        // end that day at 23:59:59, so receipts created anywhere on the end day are included.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));

        query.setKeyword(field_barcode.getText().toString());
        // Sends a warehouse code only for a real selection. When the placeholder is selected or
        // nothing is loaded, no warehouse filter is applied.
        if(spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // When unchecked, no assignee filter is sent, so receipts for all assignees are returned.
        if(chk_myself.isChecked())
            query.setAssignPerson(SPUtil.getUserId(this));


        // The PickOrderQuery is serialized as the JSON request body; unset fields are left to the
        // server's defaults.
        pdest.setBodyContent(JSONArray.toJSONString(query));

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000); // 超时时间
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage(); //connection error
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);

                            // Clears before parsing, so if parsing then throws, the list stays
                            // empty and dialog 993 explains why.
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();
                            // Each array element is mapped to a Receipt by fastjson's field
                            // binding.
                            List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                            listOrder.addAll(tmpList);
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode))
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A failed parse or a null data array ends here. The list has already been
                    // cleared by this point.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

        });
    }

	/**
	 * Always returns true; it places no check on any input.
	 */
	public boolean validate() {

		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Error dialog whose single button also closes this screen, unlike the handler's dialogs,
	 * which only dismiss.
	 */
	private void MessageBoxShow(String title,String err){
		new AlertDialog.Builder(this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle(title)
				.setMessage(err+"，请点击\"确定\"返回")
				.setNegativeButton("确定",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								finish();
							}
						}).create().show();
	}
	/**
	 * Short toast built with the application context, so it does not depend on this activity's
	 * window.
	 */
	private void messageBox(String err) {
		Toast toast = null;
		toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
		toast.show();
	}
	/**
	 * Turns the codes posted by the HTTP callbacks into UI actions. Most cases return; only -300
	 * and 18 break out of the switch and reach the sound at the end.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
            switch(msg.what)
            {
                // No UI change for -300: it goes straight to the sound after the switch.
                case -300:
                    break;
                case 4:
                    messageBox("保存成功");
                    return;
                case 1:
                    new AlertDialog.Builder(ActivityWmsReceiptPick.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    return;
                // The dialog title carries the numeric code, which lets 990, 991 and 992 be told
                // apart on screen.
                case 990:
                    new AlertDialog.Builder(ActivityWmsReceiptPick.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败"+msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    return;
                // 991 comes from a cancelled request, 992 from a connection error. For 992, errMsg
                // starts with the method name, for example "search:".
                case 991:
                    new AlertDialog.Builder(ActivityWmsReceiptPick.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误"+msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    return;
                case 992:
                    new AlertDialog.Builder(ActivityWmsReceiptPick.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误"+msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    return;
                // 993 is an exception while handling the response; 994 is a failure the server
                // reported, with the server's own message.
                case 993:
                    new AlertDialog.Builder(ActivityWmsReceiptPick.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    return;
                case 994:
                    new AlertDialog.Builder(ActivityWmsReceiptPick.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    return;
                // Expired session: the fixed message ignores errMsg, and confirming goes to the
                // login screen without closing this one.
                case 995:
                    new AlertDialog.Builder(ActivityWmsReceiptPick.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWmsReceiptPick.this);
                                        }
                                    }).create().show();
                    return;
                // Toasts that differ only in duration: 997 is short, 998 is long.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    return;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    return;
                // Uses errMsg as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityWmsReceiptPick.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    return;
                // Code 10 shares the warehouse refresh with 15.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one warehouse, so that
                    // warehouse is selected automatically. With several warehouses the selection
                    // is left to the user.
                    if (list_house.size()==2)
                        spinner_house.setSelection(1);
                    return;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores the last business position saved by the spinner's listener. -1
                    // means none was saved, and the size check skips a position that the newly
                    // loaded list is too short to have.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
                    if (Default_bussiness>-1 && list_bussiness.size()>Default_bussiness)
                        spinner_bussiness.setSelection(Default_bussiness);
                    break;
                default:
                    return;
            }
            // 仅 -300 和业务加载完成(18)时播放提示音
            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);

		}
	};



	@Override
	public void onClick(View v) {
		// Only btn_search registers this activity as its click listener, so other views never
		// reach this method.
		if (v.getId() == R.id.btn_search) {
			search();
		}

	}
}
