/*
 * Shows a searchable list of planned outbound orders and opens the detail screen for a tapped
 * order. onCreate builds the views and then starts two background POSTs that fill the customer and
 * supplier spinners; the search button sends a third POST built from the two date labels, the
 * status radio group and the selected supplier. Every network callback reports results or failures
 * by storing text in errMsg and posting a numeric code to myHandler, whose switch shows the
 * matching dialog or toast. The date labels hold "yy年MM月dd日" text that the date picker and
 * search() both parse back.
 */
package com.evlevia.staff.whgtu;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.PlanOutOrderAdapter;
import com.evlevia.staff.whgtu.model.PlanOutOrder;
import com.evlevia.staff.whgtu.model.PlanOutOrderQuery;
import com.evlevia.staff.whgtu.model.SpinnerItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHPlanOutOrder extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "WHPlanOutOrder";
    /**
     * Shared by all callbacks and validate(): each writes the text here before posting a code, and
     * myHandler reads it only when that message is handled, so it shows whatever value is current
     * at that moment.
     */
    public String errMsg;
    List<String> partCodeRules = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;

    private Spinner spinner_customer,spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_customer;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private List<SpinnerItem> list_customer = new ArrayList<SpinnerItem>();
    /**
     * Backing list owned by orderAdapter; search() clears and refills it in place, so the adapter
     * must keep this same instance.
     */
    private List<PlanOutOrder> listOrder = new ArrayList<PlanOutOrder>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    private PlanOutOrderAdapter orderAdapter;
    private LinearLayout Lay_number;
    /**
     * Built once in initSoundPool(); the voiceId fields below hold the sample IDs returned by
     * load() and are passed to play().
     */
    SoundPool soundPool;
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

    JsonUtil jsonUtil;
    TextView txt_sdate;
    TextView txt_edate;
    Button btn_search;
    /**
     * Scratch date shared by listener_date_range, which seeds the picker from the tapped label,
     * and Datelistener, which overwrites it with the user's choice.
     */
    private int year;
    private int month;
    private int day;
    RadioGroup group_status;


    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whgtu_activity_plan_outorder);
        // Sounds, the JSON helper and the views must all exist before loadCustomer() and
        // loadSupplier() start, because their callbacks use jsonUtil, the spinner lists and the
        // adapters.
        initSoundPool();
		jsonUtil = new JsonUtil();
		initView();
        loadCustomer();
        loadSupplier();

	}

	/**
	 * Configures the pool for up to 15 simultaneous streams on the music stream type and loads 11
	 * clips from raw resources, each with priority 1. load() works asynchronously, so an ID can
	 * exist before its sample is ready to play.
	 */
	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		builder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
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
		scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
		voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

		// The load-complete callback is empty, so nothing waits for or records load status.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
									   int status) {

			}
		});
	}

	/**
	 * Wires the back and search buttons and the status group, seeds both date labels, then builds
	 * the list and spinners. Example: opened on the 10th, the start label shows the 9th and the
	 * end label the 11th, giving a default three-day window.
	 */
	public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWHPlanOutOrder.this.finish();
            }

        });
        group_status = findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The label text must stay in "yy年MM月dd日" form, because listener_date_range and search()
        // parse it back with that same pattern.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),1),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();
        initViewSpinner();
	}

    /**
     * Linear search that returns the index of the first element equal to str, or -1 if none
     * matches. The elements must not be null, since equals is called on each one; a null str
     * simply yields -1.
     */
    public int getArrayPostion(List<String> list, String str){
        for(int i=0; i<list.size(); i++){
            if(list.get(i).equals(str)){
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
	 * Pull-to-refresh is disabled, so the widget acts as a plain list. The adapter is bound to
	 * listOrder, which search() refreshes.
	 */
	private void initListview() {
		this.mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
        this.orderAdapter = new PlanOutOrderAdapter(this, R.layout.whgtu_item_plan_outorder, listOrder);
		actualListView.setAdapter(this.orderAdapter);

        // Reads the order number from the tapped row's field_planorderno view rather than from
        // listOrder, then opens the detail screen with request code 1 and the extra key "OrderNo".
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView p = (TextView) view.findViewById(R.id.field_planorderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWHPlanOutOrder.this, ActivityWHPlanOutOrderDetail.class);
                intent.putExtra("OrderNo",p.getText().toString());
                startActivityForResult(intent,1);
            }
        });
	}

    /**
     * Both spinners are backed directly by list_customer and list_supplier, which the load
     * callbacks refill before posting codes 16 and 17.
     */
    private void initViewSpinner() {
        spinner_customer = (Spinner) this.findViewById(R.id.spinner_customer);
        adapter_customer = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_customer);
        adapter_customer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_customer.setAdapter(adapter_customer);
        spinner_customer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                // Compares the selected item's toString() with empty text and with the placeholder
                // label "请选择"; every branch is empty, so a selection changes nothing beyond the
                // spinner itself, and search() reads the spinner when it runs.
                if(!ActivityWHPlanOutOrder.this.spinner_customer.getSelectedItem().toString().equals("")){
                    if(!ActivityWHPlanOutOrder.this.spinner_customer.getSelectedItem().toString().equals("请选择")){
                    }else{
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_customer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // drop-down normally.
                return false;
            }
        });
        spinner_customer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
        spinner_supplier = this.findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                if(!ActivityWHPlanOutOrder.this.spinner_supplier.getSelectedItem().toString().equals("")){
                    if(!ActivityWHPlanOutOrder.this.spinner_supplier.getSelectedItem().toString().equals("请选择")){
                    }else{
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }

    /**
     * Shared by both date labels: it records which label was tapped in textView_for_picker, parses
     * that label's text to seed year, month and day, and opens a DatePickerDialog that reports
     * back to Datelistener.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View view1) {
            textView_for_picker = (TextView) view1;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            Dialog dialog = new DatePickerDialog(ActivityWHPlanOutOrder.this, Datelistener, year, month, day);
            dialog.show();
        }
    };

    /**
     * Set on each label tap and read later by Datelistener, so the chosen date is written to
     * whichever label opened the picker last.
     */
    private TextView textView_for_picker;


    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }

    };


    //加载"客户"下拉框数据

    public void loadCustomer(){
        // Asks for page 1 with a page size of 1000, filtered by Delflag 0 and sent as a
        // non-multipart body with a 60-second connect timeout.
        String url = SPUtil.getServer(this.getApplicationContext()) + "whcustomer/queryPage";

        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null reply returns without posting any message, so the user sees
                    // no feedback and the list stays unchanged.
                    if(result==null||result.equals("")){
                        return;
                    }
                    boolean returnValue = jsonUtil.jsonReturnSuccess(result);
                    if(returnValue){
                        String data = jsonUtil.jsonReturnData(result);
                        // The customer list has no placeholder entry: it holds only server rows,
                        // each built from the ID, CustomerName and CustomerCode fields.
                        list_customer.clear();
                        com.alibaba.fastjson.JSONArray arr = JSON.parseArray(data);
                        if(arr!=null&&arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                com.alibaba.fastjson.JSONObject job=arr.getJSONObject(i);
                                list_customer.add(new SpinnerItem(job.getInteger("ID"),job.getString("CustomerName"),job.getString("CustomerCode")));
                            }
                        }
                        // Code 16 makes the handler refresh the customer adapter and select the
                        // first entry if any exist.
                        myHandler.sendEmptyMessage(16);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" is sent to 995, which offers a jump to login; any
                        // other failure code is sent to 994 with the server message.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //加载"供应商"下拉框数据

    public void loadSupplier(){
        // The paging values are placed directly in the URL here, page 1 with size 5000, while
        // Delflag goes into a body marked as JSON content.
        String url = SPUtil.getServer(this.getApplicationContext()) + "whsupplier/queryPage?pageIndex=1&pagesize=5000";

        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);


        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null||result.equals("")){
                        return;
                    }
                    boolean returnValue = jsonUtil.jsonReturnSuccess(result);
                    if(returnValue){
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        // Index 0 is always the placeholder with ID -1 and an empty code, and the
                        // server rows follow it. The handler for 17 relies on this layout.
                        list_supplier.add(new SpinnerItem(-1,"请选择",""));
                        com.alibaba.fastjson.JSONArray arr = JSON.parseArray(data);
                        if(arr!=null&&arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                com.alibaba.fastjson.JSONObject job=arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"),job.getString("SupplierName"),job.getString("SupplierCode")));
                            }
                        }
                        // Code 17 refreshes the supplier adapter and selects index 1, the first
                        // real supplier, when at least one was returned; otherwise the placeholder
                        // stays selected.
                        myHandler.sendEmptyMessage(17);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    //查询
    public void search(){
        // Builds a PlanOutOrderQuery from the screen state, serializes it with fastjson as the
        // JSON body, and asks for page 1 of up to 1000 orders.
        String url = SPUtil.getServer(this.getApplicationContext()) + "whplanoutorder/queryPage";

        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        PlanOutOrderQuery query = new PlanOutOrderQuery();
        // Widens the chosen days to whole days: a start label of the 9th becomes "yyyy-MM-dd
        // 00:00:00" on the 9th, and an end label of the 11th becomes 23:59:59 on the 11th.
        query.setFrmDepartTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"),"yyyy-MM-dd 00:00:00"));
        query.setToDepartTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"),"yyyy-MM-dd 23:59:59"));
        // Each of the three radio IDs maps to status "2", "1" or "0"; if no button is checked, the
        // status is never set on the query.
        if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_2){
            query.setStatus("2");
        }else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_1){
            query.setStatus("1");
        }
        if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_0){
            query.setStatus("0");
        }

        // A null selection sends an empty supplier code; the placeholder item also carries an
        // empty code.
        SpinnerItem supplierItem = (SpinnerItem) (this.spinner_supplier.getSelectedItem());
        query.setSupplierCode(supplierItem == null ? "" : supplierItem.getCode());

        pdest.setBodyContent(com.alibaba.fastjson.JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);


        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null||result.equals("")){
                        return;
                    }
                    boolean returnValue = jsonUtil.jsonReturnSuccess(result);
                    if(returnValue){
                        String data = jsonUtil.jsonReturnData(result);

                        // If parsing fails, the catch shows message 993 and the list is kept.
                        List<PlanOutOrder> tmpList = JSON.parseArray(data,PlanOutOrder.class);
                        // The clear happens only after parsing succeeds, so a failed parse leaves
                        // the previous results on screen. A null parse result leaves the list
                        // empty.
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // Unlike the spinner loads, this path refreshes the adapter directly
                        // instead of posting a handler code.
                        orderAdapter.notifyDataSetChanged();
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fails when the customer spinner has no selection, has empty text, or shows the placeholder
     * label. Each failure stores the prompt in errMsg and posts 999, which shows an alert using
     * that text as both title and message.
     */
    public boolean validate(){
        if(spinner_customer.getSelectedItem()==null||this.spinner_customer.getSelectedItem().toString().equals("")){
            errMsg = "请先选择客户！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }else if(this.spinner_customer.getSelectedItem().toString().equals("请选择")){
            errMsg = "请先选择客户！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }





    /**
     * Created in a field initializer while the activity is constructed, so it binds to the main
     * thread's looper and handles every UI update posted by the network callbacks. The case values
     * act as the message protocol between senders and this switch.
     */
    public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message myMessage) {
			switch (myMessage.what) {
                case 17:
                    adapter_supplier.notifyDataSetChanged();
                    // A size above 1 means the list holds at least one real supplier beyond the
                    // placeholder at index 0.
                    if(list_supplier.size()>1){
                        ActivityWHPlanOutOrder.this.spinner_supplier.setSelection(1);
                    }
                    break;
                case 16:
                    adapter_customer.notifyDataSetChanged();
                    if(list_customer.size()>0){
                        ActivityWHPlanOutOrder.this.spinner_customer.setSelection(0);
                    }
                    break;
                case 1:
                    // Code 1 shows a success dialog whose button closes this activity.
                    new AlertDialog.Builder(ActivityWHPlanOutOrder.this)
                            .setIcon(ActivityWHPlanOutOrder.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                    ActivityWHPlanOutOrder.this.finish();
                                }
                            })
                            .create().show();
                    break;
                // Code -300 plays the repeated-scan clip at full volume in both channels, with no
                // loop and normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0, 1);
					break;

				case 4:
                    messageBox("保存成功");
					break;
                // 998 and 997 both toast errMsg and differ only in duration, long or short.
                case 998:
                    Toast.makeText(getApplicationContext(),
                            errMsg,Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(),
                            errMsg,Toast.LENGTH_SHORT).show();
                    break;
				case 999:
                    new AlertDialog.Builder(ActivityWHPlanOutOrder.this)
                            .setIcon(ActivityWHPlanOutOrder.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
					break;
				case 990:
                    new AlertDialog.Builder(ActivityWHPlanOutOrder.this)
                            .setIcon(ActivityWHPlanOutOrder.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
					break;
				case 991:
                    new AlertDialog.Builder(ActivityWHPlanOutOrder.this)
                            .setIcon(ActivityWHPlanOutOrder.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
				case 992:
                    new AlertDialog.Builder(ActivityWHPlanOutOrder.this)
                            .setIcon(ActivityWHPlanOutOrder.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
					break;
                case 993:
                    new AlertDialog.Builder(ActivityWHPlanOutOrder.this)
                            .setIcon(ActivityWHPlanOutOrder.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHPlanOutOrder.this)
                            .setIcon(ActivityWHPlanOutOrder.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;

                // The message text is fixed here and errMsg is ignored; the button dismisses the
                // dialog and hands off to PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityWHPlanOutOrder.this)
                            .setIcon(ActivityWHPlanOutOrder.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHPlanOutOrder.this);
                                }
                            })
                            .create().show();
                    break;
				default:
					break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Appends a fixed suffix to err and closes the activity when the button is pressed, unlike the
	 * handler's error dialogs, which only dismiss.
	 */
	private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                        dialog.dismiss();
                        ActivityWHPlanOutOrder.this.finish();
                    }
                })
                .create().show();

	}

	private void messageBox(String err) {
        Toast.makeText(getApplicationContext(),
                err,Toast.LENGTH_SHORT).show();
	}

	/**
	 * Dispatches by view ID; only btn_search is routed here, because the back button has its own
	 * listener.
	 */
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
