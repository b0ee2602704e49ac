/*
 * Runs a handheld warehouse screen that moves everything in one storage container to another.
 * onCreate prepares the sounds and views, then fetches the container code rules and the business
 * list from the server. Each scanned code that matches a rule fills the source container first,
 * which also loads its stock list, and every later match fills the destination. Save posts both
 * codes. Every network callback stores any text in errMsg before it sends a numeric code to
 * myHandler. myHandler then updates the views, plays a sound or shows a dialog.
 */
package com.evlevia.staff.wh;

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
import com.evlevia.staff.wh.adapter.ProductInventoryAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.WHProductInventory;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 移库任务
 */
public class ActivityWHMoveContainer extends AppCompatActivity implements View.OnClickListener {
	private static final String DEBUG_TAG = "TaishiMove";
	
	private EditText field_barcode;

	Button btn_save;
	Button btn_reset;

	private PullToRefreshListView mPullRefreshListView;

	private ProductInventoryAdapter orderAdapter;

	/**
	 * Backs orderAdapter directly. loadStocks refills it, and both a successful move and the reset
	 * button empty it, so notifyDataSetChanged must follow each change.
	 */
	private List<WHProductInventory> listOrder = new ArrayList<WHProductInventory>();
	
	private Spinner spinner_bussiness;
	private ArrayAdapter<SpinnerItem> adapter_bussiness;
	
	/**
	 * After a successful load, index 0 holds the placeholder with value -1. Each other entry's
	 * value packs ID*10+IsUniqueCode, so ID 7 with IsUniqueCode 1 gives 71.
	 */
	private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
	
	JsonUtil jsonUtil;
	/**
	 * Shared message slot. validate and every callback write it just before sending a code, and
	 * the dialog and toast cases of myHandler read it when they run.
	 */
	public String errMsg;
	/**
	 * Set by save before its request and cleared by every callback, so a second tap while a move
	 * is pending returns at once.
	 */
	boolean uploading = false; //正在保存
	private TextView field_containercode;
	private TextView field_containercode_new;
	private TextView field_qty;
	/**
	 * Filled from the TotalQty field of the stock query reply and shown in field_qty by message 6.
	 */
	int TotalQty;
	/**
	 * A scan counts as a container code only if it matches a rule's prefix and exact length. The
	 * list stays empty until loadPartNameRules succeeds, and until then every scan is rejected
	 * with the wrong-location sound.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
	
	SoundPool soundPool;
	int voiceIdChenggong = 0; //成功
	int voiceIdBaocunChenggong = 0; //保存成功
	int voiceIdYikuChenggong = 0; //移库成功
	int voiceIdChongfusaomiao = 0; //重复扫描
	int voiceIdmeiyoujilu = 0; // 没有记录
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
	int voiceIdKuweicuowu = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.wh_activity_move_container);

		// The sounds and jsonUtil must exist before the requests start because the callbacks use
		// both. initView must run before loadBusiness because message 18 notifies
		// adapter_bussiness, which initViewSpinner creates.
		initSoundPool();
		jsonUtil = new JsonUtil();
		initView();
		loadPartNameRules();
		loadBusiness();
	}

	@Override
	public void onResume() {

		super.onResume();

	}

	 /**
	  * Builds a pool that plays at most 15 streams at once on the music stream type. Each load
	  * call returns the sample id that later play calls pass, and each id is kept in its own
	  * field.
	  */
	 public void initSoundPool() {
	            //	音频流的数目
	            int maxStreams = 15;

	            // 通过 AduioAttributes 设置SoundPool相关属性
	            SoundPool.Builder builder = new SoundPool.Builder();
	            builder.setMaxStreams(maxStreams);
	            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
	            //	设置音频流的合适的属性
	            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
	            builder.setAudioAttributes(attrBuilder.build());
	            soundPool = builder.build();

	        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1); // 声音ID
	        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1); // 声音ID
	        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1); // 声音ID
	        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
	        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1); // 声音ID
	        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1); // 声音ID
	        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1); // 声音ID
	        voiceIdBeep = soundPool.load(this, R.raw.beep, 1); // 声音ID
	        voiceIdDing = soundPool.load(this, R.raw.ding, 1); // 声音ID
	        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1); // 声音ID
	        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1); // 声音ID

	        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
	            @Override
	            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

	            }
	        });
	    }
	
	public void initView() {
		field_containercode = (TextView) findViewById(R.id.field_containercode);
		field_containercode_new = (TextView) findViewById(R.id.field_containercode_new);
		field_qty = (TextView) findViewById(R.id.field_qty);
		field_barcode = (EditText) findViewById(R.id.field_barcode);
		// Scan input arrives as text followed by Enter. Only the ACTION_DOWN of Enter is handled,
		// so one scan is not processed twice for its down and up events.
		field_barcode.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// 如果是回车键
				if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

					// Returning false with an empty field lets Enter pass on unchanged, and
					// nothing is played or cleared.
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					}
					
					// Line breaks are removed before matching, so they count toward neither the
					// prefix test nor the length test.
					String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
					
					boolean isPartName = false;
					// A code is valid if any rule matches. For example, a rule with prefix "A" and
					// length 6 accepts "A00012" but rejects "A0001". The loop keeps going after a
					// hit, but the result stays the same.
					for(ContainerCodeRule tmpRule :partCodeRules) {
						if(tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length()==tmpRule.getCodeLen()) {
							isPartName = true;
						}
					}
					
					if(isPartName) {
						soundPool.play(voiceIdBeep, (float)1.0, (float)1.0, 1, 0, 1.0f);
						// Only the first valid scan sets the source and queries its stock. Each
						// later valid scan replaces the destination, even one equal to the source,
						// until a reset or a successful move clears both.
						if(field_containercode.getText().toString().equals("")) {
							field_containercode.setText(tmpboxno);
							loadStocks(tmpboxno);
						}else {
							field_containercode_new.setText(tmpboxno);	
						}
					}else {
						soundPool.play(voiceIdKuweicuowu, (float)1.0, (float)1.0, 1, 0, 1.0f);
					}
					// The input is cleared for the next scan, and returning true consumes the
					// Enter key.
					field_barcode.setText("");
					return true;
				}
				return false;
			}
		});
		
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(this);

		initListview();
		initViewSpinner();
	}
	
	public void initViewSpinner() {
		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		// The adapter wraps list_bussiness itself, so loadBusiness edits that list and message 18
		// then refreshes the spinner.
		adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
		spinner_bussiness.setAdapter(adapter_bussiness);

		spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Returning false leaves the spinner's normal touch handling in place.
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
	
	public void loadBusiness() {
		// Asks for the businesses tied to the current department and user from SPUtil, sending the
		// token and app version code as headers like every other request here.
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
					if (result == null || result.equals("")) {
						return;
					}
					
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// The list is cleared only on a successful reply, so a failed reload keeps
						// the old entries.
						list_bussiness.clear();
						JSONArray arr = JSON.parseArray(data);
						// The placeholder goes first, so server item n sits at index n+1, which is
						// the index that case 18 restores.
						list_bussiness.add(new SpinnerItem(-1, "请选择",""));
						if(arr != null && arr.size() > 0) {
							for(int i=0;i<arr.size();i++) {
								JSONObject job = arr.getJSONObject(i);
								// getInteger returns an Integer that is unboxed here. A missing ID
								// or IsUniqueCode therefore throws a NullPointerException, which
								// the catch block turns into dialog 993.
								list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"),job.getString("BusinessID")));	
							}
						}
						myHandler.sendEmptyMessage(18);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Here both -502 and 99999 mean the session has expired and lead to the
						// re-login dialog. Any other code shows the server message.
						if("-502".equals(errCode) || "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						}else {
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
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {

			}
		});
	}

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull-to-refresh is turned off, so the list only shows the stock of the scanned source
		// container.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);

		orderAdapter = new ProductInventoryAdapter(this, R.layout.wh_item_product_inventory, listOrder);
		actualListView.setAdapter(orderAdapter);
		
		
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
			}

		});
		
	}
	
	/**
	 * Fetches the prefix and length rules used to accept scanned container codes. Unlike
	 * loadBusiness, only error code 99999 leads to re-login here.
	 */
	public void loadPartNameRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {

				try {
					if (result == null || result.equals("")) {
						return;
					}
					
					if (jsonUtil.jsonReturnSuccess(result)) {
						// The old rules are cleared before parsing. If parsing then throws, the
						// list stays empty and every scan is rejected until the next successful
						// load.
						partCodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
						if(tmpList != null) {
							partCodeRules.addAll(tmpList);
						}
						// Message 3 has no case in myHandler, so it falls to default and nothing
						// changes.
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						
						errMsg = jsonUtil.jsonReturnMsg(result);
						if("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						}else {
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
	 * Checks the source, then the destination, and stops at the first empty one. Its prompt goes
	 * into errMsg and shows in dialog 999 as both title and message.
	 */
	public boolean validate() {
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
	 * Posts a JSON body holding the container code and asks for page 1 with up to 100 rows. This
	 * reply is read through State, data, TotalQty and Message rather than the success and code
	 * helpers the other requests use.
	 */
	public void loadStocks(String ContainerCode) {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/inventory/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "100");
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
					if (result == null || result.equals("")) {
						return;
					}
					
					if (jsonUtil.jsonReturnBoolean(result,"State")) {
						String data = jsonUtil.jsonReturnString(result,"data");
						TotalQty = jsonUtil.jsonReturnInt(result,"TotalQty");
						// The list is cleared before parsing, so a reply with no rows still
						// empties the old rows.
						listOrder.clear();
						List<WHProductInventory> tmpList = JSON.parseArray(data, WHProductInventory.class);
						if(tmpList != null && tmpList.size() > 0) {
							listOrder.addAll(tmpList);
						}else {
							// With no rows the "no record" sound plays, but message 6 is still
							// sent, so the emptied list and TotalQty are both shown.
							soundPool.play(voiceIdmeiyoujilu, (float)1.0, (float)1.0, 1, 0, 1.0f);
						}
						myHandler.sendEmptyMessage(6);
					} else {
						errMsg = jsonUtil.jsonReturnString(result,"Message");
						
						myHandler.sendEmptyMessage(994);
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
	 * Guards against repeated taps, then disables the save button through message 12. Both
	 * container codes go as query parameters, and no body is set.
	 */
	public void save() {
		if (uploading) {
			return;
		}
		uploading  = true;
		myHandler.sendEmptyMessage(12);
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
				// The button is re-enabled and the flag is reset before the reply is parsed, so an
				// early return on an empty reply still leaves the screen usable.
				myHandler.sendEmptyMessage(13);
				uploading = false;
				try {
					if (result == null || result.equals("")) {
						return;
					}
					
					if (jsonUtil.jsonReturnSuccess(result)) {
						// Message 2 clears the screen and plays the move-success sound.
						myHandler.sendEmptyMessage(2);
					} else {
						
						String errCode = jsonUtil.jsonReturnErrCode(result);
						
						errMsg = jsonUtil.jsonReturnMsg(result);
						if("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						}else {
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

			@Override
			public void onFinished() {
				// onFinished runs after success, error or cancel, so message 13 and the reset flag
				// repeat here. Enabling the button twice changes nothing.
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}
		});
	}
	
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Turns the codes from the callbacks into UI actions on the thread that built it. 2 means a
	 * finished move, 6 shows stock, 12 and 13 toggle saving, 18 shows businesses, and codes from
	 * 990 up report errors or show prompts.
	 */
	public final Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Both container fields are cleared so the next scan becomes a new source. field_qty
			// keeps the old total until another stock query or a reset.
			case 2:
				//移库成功
				listOrder.clear();
				orderAdapter.notifyDataSetChanged();
				
				field_containercode.setText("");
				field_containercode_new.setText("");
				
				soundPool.play(voiceIdYikuChenggong, (float)1.0, (float)1.0, 1, 0, 1.0f);
				break;
			// The code number is added to the dialog title so this failure can be told apart from
			// the others.
			case 990:
				new AlertDialog.Builder(ActivityWHMoveContainer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("保存失败" + msg.what).setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 18:
				//装载业务列表
				adapter_bussiness.notifyDataSetChanged();
				// The stored value is a list index that counts the placeholder at 0. It is applied
				// only if it fits the current list, so a stored 2 with three entries selects the
				// second real business, and -1 or a larger index is ignored.
				int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
				if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
					spinner_bussiness.setSelection(Default_bussiness);
				}
				break;
			// Dismissing this dialog sends the user to the login screen, since the server has
			// rejected the session token.
			case 995:
				new AlertDialog.Builder(ActivityWHMoveContainer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// 跳转页面
								PopupUtil.jumpLoginActivity(ActivityWHMoveContainer.this);
							}
						}).create().show();
				break;
			// Cancelled requests land here. Transport errors use 992 and carry the name of the
			// method that failed in errMsg.
			case 991:
				new AlertDialog.Builder(ActivityWHMoveContainer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误991").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 992:
				new AlertDialog.Builder(ActivityWHMoveContainer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误992").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			// 993 comes from exceptions while parsing a reply, and 994 comes from failure replies
			// from the server. Both show the same title with errMsg as the message.
			case 993:
				new AlertDialog.Builder(ActivityWHMoveContainer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityWHMoveContainer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			// Used by validate, whose prompt is short enough to serve as both title and message.
			case 999:
				new AlertDialog.Builder(ActivityWHMoveContainer.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle(errMsg).setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			// 997 and 998 differ only in how long the toast stays on screen.
			case 997:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
				break;
			case 998:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
				break;
			// Refreshes the list after loadStocks has changed listOrder, and shows the total
			// quantity the server returned.
			case 6:
				orderAdapter.notifyDataSetChanged();
				field_qty.setText(String.valueOf(TotalQty));
				break;
			case 13:
				//启用保存按钮
				btn_save.setEnabled(true);
				break;
			case 12:
				//禁用保存按钮
				btn_save.setEnabled(false);
				break;
			// 10, -300 and 4 only play a sound and change no data.
			case 10:
				//产生响铃
				soundPool.play(voiceIdChenggong, (float)1.0, (float)1.0, 1, 0, 1.0f);
				break;
			case -300:
				//重复扫描
				soundPool.play(voiceIdChongfusaomiao, (float)1.0, (float)1.0, 1, 0, 1.0f);
				break;
			case 4:
				soundPool.play(voiceIdmeiyoujilu ,(float)1.0, (float)1.0, 1, 0, 1.0f);
				break;
		    default:
			 break;
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_save:
			// save runs only when both a source and a destination have been scanned. Otherwise
			// validate has already queued its prompt.
			if(!validate()) {
				return;
			}
			save();
			
			break;
		case R.id.btn_reset:
			// Reset returns the screen to waiting for a source scan by clearing the rows, both
			// container codes, the total and the input field.
			listOrder.clear();
			
			field_containercode.setText("");
			field_containercode_new.setText("");
			field_qty.setText("");
			field_barcode.setText("");
			orderAdapter.notifyDataSetChanged();
			break;
		}
	}

}
