/*
 * Runs a handheld screen that moves all stock from one scanned storage container to another
 * through server calls. On start it loads the department's business and warehouse lists into two
 * spinners; picking a warehouse fetches the container-code rules that decide which scans are
 * accepted. The first accepted scan becomes the source container and lists its inventory, and a
 * later scan becomes the destination. Save posts both codes to the server. Network callbacks put
 * results into shared fields such as errMsg, TotalQty and the lists, then post integer message
 * codes to myHandler, which does all the dialogs, toasts, list refreshes and button toggles.
 */
package com.evlevia.staff.parts2;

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
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.parts2.adapter.ProductInventoryAdapter;
import com.evlevia.staff.parts2.model.WHProductInventory;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener for the save and reset buttons, and keeps the scan state
 * in the two container TextViews rather than in separate fields.
 */
public class ActivityPartsMoveContainer extends AppCompatActivity implements  View.OnClickListener {
	
	private final static String DEBUG_TAG = "TaishiMove";

    private EditText field_barcode;
    private TextView field_containercode;
    private TextView field_containercode_new;
    private TextView field_qty;
	private Spinner spinner_house ;
	private ArrayAdapter<SpinnerItem> adapter_house;
	private Spinner spinner_bussiness ;
	private ArrayAdapter<SpinnerItem> adapter_bussiness;
	
	/**
	 * Save is disabled while a move request is in flight and re-enabled through handler message
	 * 13.
	 */
	Button btn_save;
	Button btn_reset;
	/**
	 * Rows shown in the pull-to-refresh list for the source container; replaced wholesale by
	 * loadStocks and emptied on reset or after a successful move.
	 */
	private List<WHProductInventory> listOrder = new ArrayList<>();
	private ProductInventoryAdapter orderAdapter;
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Both spinner lists start with a placeholder SpinnerItem with id -1 and an empty code,
	 * followed by the server rows, so index 0 is never a real choice.
	 */
	private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
	private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

	JsonUtil jsonUtil;
	/**
	 * Total quantity reported by the last loadStocks response, shown in field_qty when message 6
	 * is handled.
	 */
	int TotalQty;
	/**
	 * Messages carry only a code, so every sender writes the text here first and the handler reads
	 * it later; a newer sender can replace it before an earlier message is shown.
	 */
	public String errMsg;
	
	/**
	 * Set by save and cleared in each of its callbacks; onClick checks it so a second tap cannot
	 * start another move while one is running.
	 */
	boolean uploading = false;

	/**
	 * Prefix and length pairs for the chosen warehouse. While this list is empty, every scan is
	 * rejected with the kuweicuowu sound.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<>();

	/**
	 * Sample IDs returned by SoundPool.load; each play call below refers to one of these.
	 */
	SoundPool soundPool;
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
    int voiceIdKuweicuowu = 0;


    /**
     * Created while the activity is constructed, so it is bound to that thread's looper and its
     * cases may touch views even when the HTTP callbacks post from elsewhere.
     */
    public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Codes in the 990s are error displays that read errMsg; small positive codes update
			// the UI or play a sound. A code with no case, such as 3, does nothing.
			switch (msg.what) {
			// Generic error dialog used by validate, with errMsg as both title and message.
			case 999:
				new AlertDialog.Builder(ActivityPartsMoveContainer.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))//图标  
				.setTitle(errMsg)//标题
				.setMessage(errMsg)//内容
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
				break;
			case 997:
				Toast.makeText(getApplicationContext(),
						errMsg,  
						Toast.LENGTH_SHORT).show();
				break;
			case 998:
				Toast.makeText(getApplicationContext(),
						errMsg,
						Toast.LENGTH_LONG).show();
				break;
            // Codes 12 and 13 disable and enable the save button.
            case 12:
                btn_save.setEnabled(false);
                break;
            case 13:
                btn_save.setEnabled(true);
                break;
			case 4:
                soundPool.play(voiceIdmeiyoujilu, 1, 1, 1,0, 1);
				break;
            // A move succeeded: clear the listed stock and both container codes so the next scan
            // starts a new source container.
            case 2: // 执行成功
                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
                field_containercode.setText("");
                field_containercode_new.setText("");
                soundPool.play(voiceIdYikuChenggong, 1, 1, 1,0, 1);
                break;
            case 10:
                soundPool.play(voiceIdChenggong, 1, 1, 1,0, 1);
                break;
            case -300: // 重复扫描
                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1,0, 1);
                break;
            // Posted by loadStocks after listOrder and TotalQty have been replaced.
            case 6:
				orderAdapter.notifyDataSetChanged();
                field_qty.setText(String.valueOf(TotalQty));
				break;
			// Cancelled request (onCancelled).
			case 991:
				new AlertDialog.Builder(ActivityPartsMoveContainer.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))//图标  
				.setTitle("连接服务器错误991")//标题
				.setMessage(errMsg)//内容
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				break;
			// Transport failure (onError); errMsg is prefixed with the calling method's name.
			case 992:
				new AlertDialog.Builder(ActivityPartsMoveContainer.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))//图标  
				.setTitle("连接服务器错误992")//标题
				.setMessage(errMsg)//内容
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();

				break;
			// An exception while parsing a response.
			case 993:
				new AlertDialog.Builder(ActivityPartsMoveContainer.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))//图标  
				.setTitle("获取数据失败")//标题
				.setMessage(errMsg)//内容
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
					}
				}).create().show();
				break;
			// The server answered but reported failure; errMsg holds its message.
			case 994:
				new AlertDialog.Builder(ActivityPartsMoveContainer.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))//图标  
				.setTitle("获取数据失败")//标题
				.setMessage(errMsg)//内容
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				break;
			case 990:
				new AlertDialog.Builder(ActivityPartsMoveContainer.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))//图标  
				.setTitle("保存失败990")//标题
				.setMessage(errMsg)//内容
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				break;
			// Server error code 99999 (and -502 for the business list) leads here; the dialog's
			// only button sends the user to the login screen.
			case 995:
				new AlertDialog.Builder(ActivityPartsMoveContainer.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))//图标  
				.setTitle("登陆超时")//标题
				.setMessage("登陆超时,点击“确定”进行登陆")//内容
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// 跳转到登陆界面
						 PopupUtil.jumpLoginActivity(ActivityPartsMoveContainer.this);
					}
				}).create().show();
				break;
            // When the list is the placeholder plus exactly one warehouse, that warehouse is
            // picked automatically. The selection fires onItemSelected, which then loads the code
            // rules without any tap.
            case 15:
                adapter_house.notifyDataSetChanged();
                if(list_house.size() == 2) spinner_house.setSelection(1);
                break;
            // Same auto-pick for a single business, but selecting a business starts no further
            // request.
            case 18:
                adapter_bussiness.notifyDataSetChanged();
                if(list_bussiness.size() == 2) spinner_bussiness.setSelection(1);
                break;
			default:
				break;
			}

		}
	};
	
	/**
	 * Sounds and views are set up before the two loads, because their responses reach handler
	 * cases 15 and 18, which use the spinner adapters made in initView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.w_activity_move_container);
		initSoundPool();
		jsonUtil = new JsonUtil();
		initView();

        loadBusiness();
        loadHouse();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

    /**
     * Builds one SoundPool with up to 15 concurrent streams on the music stream type and loads
     * every prompt sound at priority 1. Loading is asynchronous; the completion listener does
     * nothing.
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
        soundPool = builder.build();
        //加载声音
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
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

	/**
	 * Binds the code fields and buttons, wires scanner input on the barcode field, then builds the
	 * inventory list and both spinners.
	 */
	public void initView(){
        field_containercode = (TextView)findViewById(R.id.field_containercode);
        field_containercode_new = (TextView)findViewById(R.id.field_containercode_new);
        field_qty = (TextView)findViewById(R.id.field_qty);

        field_barcode = (EditText)findViewById(R.id.field_barcode);
        // Scanners type the code and press Enter into this field; only the Enter key-down is
        // handled, and each accepted or rejected code is cleared afterwards.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Returning false for an empty field lets the Enter key keep its normal
                    // behaviour instead of consuming it.
                    if ("".equals(field_barcode.getText().toString()))  return  false;
                    // Newlines some scanners append are removed before matching.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;
                    // A code is accepted if any rule matches both the prefix and the exact length.
                    // For example, with prefix "A" and length 8, "A1020304" matches while
                    // "A102030" does not.
                    for(ContainerCodeRule tmpRule : partCodeRules) {
                        if(tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            isPartName = true;
                        }
                    }
                    if(!isPartName) {
                        soundPool.play(voiceIdKuweicuowu, 1, 1, 1,0, 1);
                    } else {
                        soundPool.play(voiceIdBeep, 1, 1, 1,0, 1);
                        // If the source field compares equal to an empty string, this scan becomes
                        // the source and its stock is fetched; otherwise it overwrites the
                        // destination, so re-scanning replaces the destination but not the source.
                        if(field_containercode.getText().equals("")) {
                            field_containercode.setText(tmpboxno);
                            loadStocks(tmpboxno);
                        } else {
                            field_containercode_new.setText(tmpboxno);
                        }
                    }
                    // Cleared for both accepted and rejected codes; returning true consumes the
                    // Enter key.
                    field_barcode.setText("");
					return  true;
                }
                else
                    return false;
            }
        });
        btn_save =(Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_reset =(Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

		initListview();

		initViewSpinner();


	}
	
	/**
	 * Each spinner is backed directly by its list field, so callbacks fill the list and then only
	 * need notifyDataSetChanged through the handler.
	 */
	public void initViewSpinner() {

        spinner_house = (Spinner)findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The placeholder and empty entries are skipped here, so only a real warehouse
				// triggers a rules request.
				if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {

					loadPartNameRules();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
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

        spinner_bussiness = (Spinner)findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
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
     * GETs the warehouses for the current department. On success the list is rebuilt as
     * placeholder plus one entry per row (ID, HouseName, HouseCode), then message 15 refreshes the
     * spinner.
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
                    // A null or empty body posts no message, so the spinner keeps its earlier
                    // contents.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // The list is cleared inside the success path, so a failed response
                            // leaves the previous warehouses in place.
                            list_house.clear();
                            list_house.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }
                            myHandler.sendEmptyMessage(15);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode))
                                myHandler.sendEmptyMessage(995);
                            else myHandler.sendEmptyMessage(994);
                        }

                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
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
     * GETs the businesses available to the current user in the current department and rebuilds
     * list_bussiness the same way, finishing with message 18.
     */
    public void loadBusiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_bussiness.clear();
                            JSONArray arr = JSON.parseArray(data);
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // ID and IsUniqueCode are packed into one id as ID*10 +
                                    // IsUniqueCode; for ID 7 and IsUniqueCode 1 the item id is 71.
                                    // A missing ID or IsUniqueCode would unbox null and land in
                                    // the catch as message 993.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Either -502 or 99999 from this endpoint is shown as a login timeout.
                            if ("-502".equals(errCode) || "99999".equals(errCode))
                                myHandler.sendEmptyMessage(995);
                            else myHandler.sendEmptyMessage(994);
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
	 * Pull-to-refresh is turned off, so the list only changes through loadStocks, reset or a
	 * successful move. The item-click listener does nothing.
	 */
	private void initListview(){
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		orderAdapter = new ProductInventoryAdapter(ActivityPartsMoveContainer. this, R.layout.w_item_product_inventory, listOrder);
		actualListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {

                    }
                });
	}

    /**
     * Fetches container-code rules for the selected warehouse's HouseCode and replaces
     * partCodeRules, which the barcode listener uses to accept or reject scans.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Checked again here because the method is public and may run without a valid selection;
        // the toast is shown directly, as spinner callbacks run on the UI thread.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            messageBox("请选择仓库！");
            return;
        }
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        // Only these container types contribute rules, so codes of other types are rejected at
        // scan time.
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        Log.d(DEBUG_TAG, "loadPartNameRules--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadPartNameRules--success :  " + String.valueOf(System.currentTimeMillis()));
                if (result != null && !result.equals("")) {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // Old rules are dropped only on a successful response; a failure keeps
                            // the previous warehouse's rules active.
                            partCodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<ContainerCodeRule> tmpList = JSON.parseArray(data,ContainerCodeRule.class);
                            if(tmpList != null) {
                                partCodeRules.addAll(tmpList);
                            }
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode))
                                myHandler.sendEmptyMessage(995);
                            else myHandler.sendEmptyMessage(994);
                        }

                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:" + ex.getMessage();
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
	 * Both the source and the destination code must be filled; the first missing one is reported
	 * through the 999 dialog and stops the save.
	 */
	public boolean validate(){
        if(field_containercode.getText().toString().equals("")) {
            errMsg = "请扫描库位后再保存";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_containercode_new.getText().toString().equals("")) {
            errMsg = "请扫描新库位后再保存";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
	}

	/**
	 * POSTs a JSON body holding the container code and requests the first page of at most 100
	 * inventory rows, so a container with more rows shows only those 100.
	 */
	public void loadStocks(String ContainerCode) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/inventory/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        // Build the body with the JSON library so the scanned code is escaped properly
        JSONObject body = new JSONObject();
        body.put("ContainerCode", ContainerCode);
        pdest.setBodyContent(body.toJSONString());
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        // This endpoint reports success in a boolean State field and its text in
                        // Message, unlike the others that use jsonReturnSuccess.
                        if (jsonUtil.jsonReturnBoolean(result , "State")) {
                            String data = jsonUtil.jsonReturnString(result, "data");
                            // TotalQty comes from the response itself, not from summing the 100
                            // returned rows.
                            TotalQty = jsonUtil.jsonReturnInt(result, "TotalQty");
                            List<WHProductInventory> tmpList = JSON.parseArray(data,WHProductInventory.class);
                            listOrder.clear();
                            // An empty or missing result clears the list and plays the meiyoujilu
                            // sound; message 6 is still sent so the list and quantity refresh.
                            if(tmpList != null && tmpList.size() > 0) {
                                listOrder.addAll(tmpList);
                            } else {
                                soundPool.play(voiceIdmeiyoujilu, 1, 1, 1,0, 1);
                            }
                            myHandler.sendEmptyMessage(6);
                        } else {
                            errMsg = jsonUtil.jsonReturnString(result, "Message");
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
                errMsg = "loadStocks:" + ex.getMessage();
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
	 * Sends the source and destination codes as query parameters to the move endpoint. The caller
	 * has already disabled the save button; the callbacks clear uploading and post message 13 to
	 * enable it again.
	 */
	public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moverecord/MoveContainer");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("ContainerCodeNew", field_containercode_new.getText().toString());
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
                // The button is re-enabled before the result is parsed, so it is available again
                // even if the server rejects the move.
                myHandler.sendEmptyMessage(13);
                uploading = false;
				if (result != null && !result.equals("")) {
					try {
						if (jsonUtil.jsonReturnSuccess(result)) {
                            // Message 2 resets the screen for the next move only when the server
                            // reports success.
                            myHandler.sendEmptyMessage(2);
						} else{
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg  = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode))
                                myHandler.sendEmptyMessage(995);
                            else myHandler.sendEmptyMessage(994);
						}

					} catch (Exception esx) {
						errMsg = esx.getMessage();
						myHandler.sendEmptyMessage(993);
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
			}

			// The library calls this after the success, error or cancel callback, so uploading and
			// the button are restored here even when a callback body throws.
			@Override
			public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
			}
		});
	}

	/**
	 * Short toast used for local input problems that do not need a dialog.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(),
				err,  
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Reset clears both codes, the quantity, the pending barcode text and the listed stock; it
	 * leaves the spinners and loaded rules as they are.
	 */
	@Override
    public void onClick(View v) {
		Intent toIntent = new Intent();
        switch (v.getId()) {
	    case R.id.btn_reset:
            listOrder.clear();
            field_containercode.setText("");
            field_containercode_new.setText("");
            field_qty.setText("");
            field_barcode.setText("");
            orderAdapter.notifyDataSetChanged();
	        break;
        case R.id.btn_save:
            // The uploading check comes first, so a tap during a pending save neither re-validates
            // nor sends a second request.
            if (!uploading && validate()) {
                btn_save.setEnabled(false);
                save();
            }
            break;
		default:
			break;
		}
    }
}
