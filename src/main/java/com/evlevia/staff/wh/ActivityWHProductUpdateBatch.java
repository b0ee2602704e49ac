/*
 * Screen for changing the batch of a stocked item. A scanner types a label barcode into
 * field_scanbarcode, and the Enter handler looks it up on the server through search, whose reply
 * fills the label fields. A later long QR scan is checked against the shown model by checkModel,
 * which copies the QR's batch into the new-batch field. The update button runs validate and then
 * save, and a successful save is appended to listOrder and bumps a piece counter kept in shared
 * preferences. Network callbacks set errMsg or BarcodeCurrent and send a numbered message to
 * myHandler, which makes the resulting screen updates and dialogs, while the uploading flag makes
 * scans be ignored during a request.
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
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ProductBarcodeAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.WHProductBarcode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles the clicks of btn_update and btn_resetpcs itself through onClick.
 */
public class ActivityWHProductUpdateBatch extends AppCompatActivity implements View.OnClickListener {
	private static final String DEBUG_TAG = "TaishiMove";

	private Spinner spinner_supplier;
	private TextView field_barcode;
	private TextView field_model;
	private EditText field_batch_new;
	private TextView field_batch_old,field_containercode;
	private TextView field_productcode;
	private TextView field_scanresult,field_scanbarcode;
	/**
	 * Shared-preferences key for the running count of saved pieces; it is read at startup,
	 * incremented after each successful save and set to 0 by the reset button.
	 */
	public static final String key_CurrentPcs = "updateBatch_currentpcs";
	private ArrayAdapter<SpinnerItem> adapter_supplier;


	Button btn_update,btn_resetpcs;

	private PullToRefreshListView mPullRefreshListView;
	private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
	/**
	 * Records returned by successful saves; the list view shows this list, and the Enter handler
	 * checks new scans against its barcodes to detect repeats until the reset button empties it.
	 */
	private List<WHProductBarcode> listOrder = new ArrayList<WHProductBarcode>();

	private ProductBarcodeAdapter orderAdapter;


	JsonUtil jsonUtil;

	/**
	 * Text for the next dialog or toast: callers set it just before sending a message to
	 * myHandler, which reads it when the message is handled; errTitle is only used as the title of
	 * message 999.
	 */
	public String errMsg,errTitle = "错误";


	/**
	 * Last record returned by search; message 6 copies its fields onto the screen.
	 */
	WHProductBarcode BarcodeCurrent = new WHProductBarcode();


	/**
	 * Shows the persisted piece count stored under key_CurrentPcs.
	 */
	TextView field_currentpcs;


	/**
	 * True while a search or save request is in flight; the Enter handler drops scans while it is
	 * set, and each request clears it again in its callbacks, onFinished included.
	 */
	boolean uploading=false;

	List<ContainerCodeRule> partCodeRules=new ArrayList<ContainerCodeRule>();


	/**
	 * Sample ids returned by soundPool.load in initSoundPool, passed to play to sound one clip
	 * each.
	 */
	int voiceIdChenggong=0;
	int voiceIdBaocunChenggong=0;
	int voiceIdYikuChenggong=0;

	int voiceIdChongfusaomiao=0;

	int voiceIdmeiyoujilu=0;

	int voiceIdsaomiaoshibai=0;

	int voiceIdyisaomiao=0;
	int voiceIdBeep=0;
	int voiceIdDing=0;

	int voiceIdDing2=0;
	int voiceIdShibai=0;


	SoundPool  soundPool;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initSoundPool runs before initView because the scan handler plays clips, and initView
		// runs before loadSupplier because the supplier reply is shown through adapter_supplier,
		// which initView creates.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wh_activity_product_updatebatch);
		this.initSoundPool();

		jsonUtil = new JsonUtil();

		initView();
		loadSupplier();
		field_scanbarcode.requestFocus();  // 设置扫枪输入框获得焦点；

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	public void initSoundPool(){

		// Up to 15 clips can sound at once, and the legacy STREAM_MUSIC type ties them to the
		// media volume.
		SoundPool.Builder builder=new SoundPool.Builder();
		builder.setMaxStreams(15);

		AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool=builder.build();

		// load returns a sample id at once and decodes the clip in the background; every play call
		// in this class uses full volume on both channels, priority 1, no loop and normal rate.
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

		voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);



		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				/*  有三个参数，第一个参数传递的SoundPool类的对象，
				    第二个参数：返回的数据的id，这个id是我们加载音频文件的返回值；
					第三个参数：表示是否加载成功，0为成功，其他的属于报错 */
			}
		});

	}

	//初始化数据
	public void initView(){
		field_barcode = (TextView)findViewById(R.id.field_barcode);
		field_model = (TextView)findViewById(R.id.field_model);
		field_productcode  = (TextView)findViewById(R.id.field_productcode);
		field_batch_old = (TextView)findViewById(R.id.field_batch_old);
		field_batch_new = (EditText)findViewById(R.id.field_batch_new);
		field_containercode = (TextView)findViewById(R.id.field_containercode);
		field_currentpcs = (TextView)  this.findViewById(R.id.field_currentpcs);

		// The piece counter survives restarts: it is read from shared preferences, with 0 when
		// nothing has been stored yet.
		int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
		field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

		field_scanresult = (TextView)findViewById(R.id.field_scanresult);
		field_scanbarcode = (EditText)findViewById(R.id.field_scanbarcode);

		// Scanners send the code followed by Enter; only the Enter key-down is acted on, so the
		// key-up of the same press is not handled as a second scan.
		field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {


					// An empty field returns false, so the Enter press goes to the default
					// handling instead of being treated as a scan.
					if ("".equals(field_scanbarcode.getText().toString())) {

						return false;
					}

					// A newline sent with the code is stripped before matching.
					String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n", "");

					// While a request is in flight the scan is dropped, but the field is still
					// cleared below and the key is consumed.
					if (!uploading)
					{

						// Only the text before the first ';' is used, so "AB123;7" becomes
						// "AB123"; text without ';' is kept whole.
						tmpboxno = tmpboxno.split(";", -1)[0];

						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						// checkModel reads the QR text back from field_scanresult, so this must be
						// set before it is called.
						field_scanresult.setText(tmpboxno);

						//检查是否已经扫描过;
						boolean isExisit = false;
						// Case-insensitive match against barcodes saved since the last reset; a
						// hit plays the repeat-scan clip and nothing else is done.
						for (WHProductBarcode obj : listOrder) {
							if (obj.getBarcode().equalsIgnoreCase(tmpboxno))
								isExisit = true;
						}
						if (!isExisit) {


							// Text longer than 60 characters is handled as the QR code that
							// checkModel parses, and shorter text as a label barcode to look up on
							// the server.
							if(tmpboxno.length()>60) {

								// The QR can only be checked after a label lookup has filled
								// field_model, so a QR scanned first is refused with dialog 999.
								if(field_model.getText().toString().equalsIgnoreCase("")){
									soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
									errMsg="请先扫标签码";
									field_scanbarcode.setText("");
									myHandler.sendEmptyMessage(999);
									return true;

								}

								checkModel();

							}else {
								//查询条码的资料；
								search(tmpboxno);
							}


						} else {
							soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
						}

					}

					// Cleared after each handled Enter, whether the scan was used, repeated or
					// dropped, so the next scan starts from an empty field.
					field_scanbarcode.setText("");

					//键盘事情处理已经完成；
					return true;



				}
				return false;
			}
		});

		btn_update = (Button)findViewById(R.id.btn_update);
		btn_update.setOnClickListener(this);
		btn_resetpcs = (Button)findViewById(R.id.btn_resetpcs);
		btn_resetpcs.setOnClickListener(this);

		initListview();
		initViewSpinner();



	}

	/*
*
* ◆解析二维码，检查二维码品番与标签品番是否一致；
* ◆一致时将二维码中的批次填入新批次。
*
* */
	public boolean checkModel(){

		String tmpQrCode = field_scanresult.getText().toString();

		// The QR text is split on '|': the model is the first field and the batch is the fifth.
		// For "M1|a|b|c|20220531|x", the model is "M1" and the batch is "20220531". The text needs
		// at least five '|' separators; with fewer the scan is refused.
		if (tmpQrCode.split("\\|", -1).length < 6) {
			errMsg = "二维码格式错误，请检查！";
			soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
			myHandler.sendEmptyMessage(999);
			return false;
		}
		String tmpModel = tmpQrCode.substring(0,tmpQrCode.indexOf("|"));
		// The first cut removes the model and its '|', and the next three remove the second to
		// fourth fields, so the remaining text starts with the batch.
		tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
		tmpQrCode= tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
		tmpQrCode= tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
		tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
		String tmpBatch = tmpQrCode.substring(0,tmpQrCode.indexOf("|"));





		// The models are compared ignoring case; on a match the QR batch replaces whatever is in
		// the new-batch field, ready for validate and save.
		if(!tmpModel.equalsIgnoreCase(field_model.getText().toString())){

			errMsg = "标签品番、二维码品番不对应，请检查！";
			soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
			myHandler.sendEmptyMessage(999);
			return false;
		}else{
			field_batch_new.setText(tmpBatch);
			return true;
		}



	}
	/**
	 * Pull-to-refresh is switched off, so the widget serves as a plain list, and its adapter wraps
	 * listOrder itself, so rows appear once listOrder changes and notifyDataSetChanged runs.
	 */
	private void initListview() {

		mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);

		orderAdapter = new ProductBarcodeAdapter(this, R.layout.wh_item_product_barcode, listOrder);

		actualListView.setAdapter(orderAdapter);

		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {

			}

		});



	}

	private void initViewSpinner(){

		spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);

		// The spinner shows list_supplier through this adapter; loadSupplier fills that list, and
		// message 16 refreshes the adapter.
		adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
		// 第三步：为适配器设置下拉列表下拉时的菜单样式。
		adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// 第四步：将适配器添加到下拉列表上
		spinner_supplier.setAdapter(adapter_supplier);



		//第五步：添加监听器，为下拉列表设置事件的响应
		spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if(spinner_supplier.getSelectedItem()!=null&&!spinner_supplier.getSelectedItem().toString().equals("")){
					String tmpType= spinner_supplier.getSelectedItem().toString();


					if(tmpType.equals("请选择")){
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
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

	}




	/*
	* 加载供应商；
	* */
	public void loadSupplier() {

		// Requests up to 5000 suppliers in one page with an empty JSON body, sending the same
		// token and app version headers as the other requests here.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
				+ "wh/supplier/queryPage?pageIndex=1&pagesize=5000");

		// 增加 token 验证
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));


		pdest.setBodyContent("{}");
		pdest.setAsJsonContent(true);

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000); // 60秒超时
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {

                    if (result == null || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);


                        // The list is cleared before it is refilled, so a repeated load does not
                        // duplicate entries, and the placeholder with id -1 goes first, so the
                        // list ends up one longer than the server's array.
                        list_supplier.clear();
                        JSONArray arr = JSON.parseArray(data);

                        list_supplier.add(new SpinnerItem(-1,"请选择",""));
                        if(arr!=null&&arr.size()>0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID")
                                        , job.getString("SupplierName")
                                        , job.getString("SupplierCode")));
                            }
                        }

                        // The list is changed here, but the adapter is refreshed through message
                        // 16 on the handler.
                        myHandler.sendEmptyMessage(16);

                    } else {
                        // Error code "99999" marks an expired login and leads to the login prompt
                        // (995); any other server failure shows the server's message (994).
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // 99999 表示登陆超时
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception  esx){
                    // A reply that fails to parse lands here, and the exception message is shown
                    // under message 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network failures are shown with message 992 and cancellations with 991, each
				// under its own dialog title.
				errMsg = "loadSupplier:"+ ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);

			}

			@Override
			public void onFinished() {
			}
		});
	}

	/*
	* ★检查页面数据：条码、新批次是否已输入，新批次是否为日期格式。

	* */
	public boolean validate(){

		// The checks run in order and stop at the first failure, each showing its reason in dialog
		// 999; the batch must also pass DateUtil.isDate, as "20220531" in the message does.
		if (field_barcode.getText().toString().equals("")){
			errMsg = "请扫描标签条码后再保存";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if (field_batch_new.getText().toString().equals("")){
			errMsg = "请扫描、输入获取批次后再保存";
			myHandler.sendEmptyMessage(999);
			return false;
		}

		if (!DateUtil.isDate(field_batch_new.getText().toString())) {
			errMsg = "批次格式错误，格式必须是日期格式,如：20220531 ";
			myHandler.sendEmptyMessage(999);
			return false;
		}

		return true;
	}


	/*
	* ◆根据扫描的条码，从服务器查询库存物資的批次。

	*
	* */
	public void  search(String barcode) {

		// Set before the request so scans made while waiting are ignored; every callback clears it
		// again.
		uploading = true;



		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stock/BarcodeSearch");

		// 增加 token 验证
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));


		// The scanned code goes as the Barcode query parameter of a GET request.
		pdest.addQueryStringParameter("Barcode", barcode);



		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000); // 60秒超时
		x.http().get(pdest,new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {

				uploading = false;

				if (result == null || result.equals(""))
					return;
				try {


					if (jsonUtil.jsonReturnSuccess(result)) {


						String data = jsonUtil.jsonReturnData(result);

						// The data part of the reply becomes BarcodeCurrent, and message 6 shows
						// it; a failed lookup leaves the previous BarcodeCurrent and the fields as
						// they were.
						BarcodeCurrent = JSON.parseObject(data, WHProductBarcode.class);

						myHandler.sendEmptyMessage(6);

					} else {
						String errCode =jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);

						// 99999 表示登陆超时
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}

				}catch (Exception  esx){
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}


			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "search:"+ ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
			}

			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				uploading = false;
			}

			@Override
			public void onFinished() {
				uploading = false;
			}
		});
	}


	public void  save() {

		// Set so scans are ignored while saving; message 12 disables the update button against a
		// second press, and message 13 in each callback enables it again.
		uploading = true;
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/updateBatch");

		// 增加 token 验证
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

		myHandler.sendEmptyMessage(12);


		// Barcode and new batch are taken from the screen as validate checked them and are sent as
		// query parameters.
		pdest.addQueryStringParameter("Barcode", field_barcode.getText().toString());
		pdest.addQueryStringParameter("Batch", field_batch_new.getText().toString());

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000); // 60秒超时

		x.http().post(pdest,new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {

				myHandler.sendEmptyMessage(13);

				uploading = false;
				if (result == null || result.equals(""))
					return;


				try {


					if (jsonUtil.jsonReturnSuccess(result)) {

						String data = jsonUtil.jsonReturnData(result);

						// The reply's data is the updated record; adding it to listOrder shows it
						// in the list and makes a later scan of the same barcode count as a
						// repeat, and message 2 then clears the form and bumps the counter.
						WHProductBarcode tmpObj = JSON.parseObject(data,WHProductBarcode.class);
						listOrder.add(tmpObj);
						myHandler.sendEmptyMessage(2);





					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);

						// 99999 表示登陆超时
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}

				}catch (Exception  esx){
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "save:"+ ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading = false;
			}

			@Override
			public void onFinished() {
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}
		});


	}


	/**
	 * Created on the main thread along with the activity, so every message is handled there; the
	 * message number picks the screen update, and the data comes from the fields the sender set
	 * first.
	 */
	public final Handler myHandler = new Handler(){

		public void handleMessage(android.os.Message msg) {

			switch(msg.what){
				case 2:

					orderAdapter.notifyDataSetChanged();
					field_model.setText("");
					field_productcode.setText("");
					field_containercode.setText("");
					field_batch_old.setText("");
					field_batch_new.setText("");

					field_barcode.setText("");


					// The counter is read back from shared preferences rather than from the text
					// view, then incremented and stored again; for example 5 becomes 6, and both
					// the preference and field_currentpcs then hold 6.
					int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
					tmpCurrentPcs++;

					SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
					field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);


					break;
				case 6:

					// field_batch_new is not touched here; it is filled by checkModel or typed in
					// by hand.
					field_barcode.setText(BarcodeCurrent.getBarcode());
					field_model.setText(BarcodeCurrent.getModel());
					field_productcode.setText(BarcodeCurrent.getProductCode());
					field_containercode.setText(BarcodeCurrent.getContainerCode());
					field_batch_old.setText(BarcodeCurrent.getBatch());


					break;

				case 10:
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					break;
				case 12:
					btn_update.setEnabled(false);
					break;
				case 13:
					btn_update.setEnabled(true);
					break;
				case 16:
					adapter_supplier.notifyDataSetChanged();
					// Two entries mean the placeholder plus a single supplier, so that supplier at
					// index 1 is selected without user action.
					if(list_supplier.size()==2){
						spinner_supplier.setSelection(1);
					}
					break;
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;

				case 990:
					new AlertDialog.Builder(ActivityWHProductUpdateBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();

								}
							}).create().show();
					break;
				case 991:
					new AlertDialog.Builder(ActivityWHProductUpdateBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 992:
					new AlertDialog.Builder(ActivityWHProductUpdateBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									})
							.create().show();
					break;
				case 993:
					new AlertDialog.Builder(ActivityWHProductUpdateBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									})
							.create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivityWHProductUpdateBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									})
							.create().show();
					break;
				// Shown for server error code "99999" with fixed text instead of errMsg; closing
				// it opens the login screen through PopupUtil.
				case 995:
					new AlertDialog.Builder(ActivityWHProductUpdateBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											PopupUtil.jumpLoginActivity(ActivityWHProductUpdateBatch.this);
										}
									})
							.create().show();
					break;
				// 997 shows errMsg as a short toast through messageBox, and 998 shows it as a long
				// one.
				case 997:
					messageBox(errMsg);
					break;
				case 998:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break;
				// Used for the local checks (validation, QR format, model mismatch and a QR
				// scanned before a label), with errTitle as the title.
				case 999:
					new AlertDialog.Builder(ActivityWHProductUpdateBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errTitle)
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									})
							.create().show();

					break;

			}
		}
	};

	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		switch (v.getId()) {
			case R.id.btn_update:                               // 保存新批次

				// Saves only when validate passes; otherwise validate has already shown the
				// reason.
				if (validate()) {
					save();
				}

				break;


			case R.id.btn_resetpcs: //每班次从0件清零；

				// Starting a new shift empties the saved list, so barcodes saved earlier no longer
				// count as repeats, and the persisted counter and its display go back to 0;
				// field_containercode is cleared, but the other label fields keep their values.
				listOrder.clear() ;
				field_containercode.setText("");
				orderAdapter.notifyDataSetChanged();
				SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
				field_currentpcs.setText("0");



			default:
				break;
		}
	}
}
