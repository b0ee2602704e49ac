/*
 * Looks up a scanned product barcode on the server, shows its stock details, and lets the user
 * submit that barcode to the server's OutFree endpoint. A barcode comes in from the scan box,
 * either by pressing Enter or by the search button. It goes through search(), whose callback
 * stores the parsed record in productBarcode and posts MSG_SHOWDATA so that showData() fills the
 * screen. Saving sends the barcode shown on screen, not the scan box text. Every network outcome
 * is turned into a message code, with errMsg set first, and myHandler shows the matching sound,
 * toast or dialog.
 */
package com.evlevia.staff.wh;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.WHProductBarcode;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Both click listeners for the search and save buttons end in onClick below; the TextToSpeech
 * callback onInit is left empty.
 */
public class ActivityWHPrintLabelOutFree extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener{

	private final static String DEBUG_TAG = "LabelReIn";

	TextView field_status;
	TextView field_barcode;
	TextView field_model;
	TextView field_batch;
	TextView field_productcode;
	TextView field_housecode;
	TextView field_areacode;
	TextView field_containercode;
	TextView field_suppliercode;
	TextView field_inorderno;
	TextView field_outorderno;
	TextView field_indate;
	TextView field_outdate;
	TextView field_supplierqrcode;
	Button btn_save;
	Button btn_search;

	/**
	 * Starts as an empty model so showData always has an object before the first search; each
	 * successful search replaces it with the parsed server record.
	 */
	WHProductBarcode productBarcode = new WHProductBarcode();

	/**
	 * Set just before an error message is posted and read later when the handler runs, so the
	 * dialog shows whatever value errMsg holds at that moment.
	 */
	public String errMsg;

	//执行网络请求，成功
	private static final int MSG_LOGIN_OK = 1;
	//保存失败
	private static final int MSG_HTTP_ERROR_990 = 990;
	//连接服务器错误
	private static final int MSG_HTTP_ERROR_991 = 991;
	/**
	 * 992 is posted from onError (request failed), 993 when reading the response throws, 994 when
	 * the server answers with a non-success code other than 99999.
	 */
	private static final int MSG_HTTP_ERROR_992 = 992;
	private static final int MSG_HTTP_ERROR_993 = 993;
	private static final int MSG_HTTP_ERROR_994 = 994;
	//登陆超时
	private static final int MSG_HTTP_ERROR_995 = 995;
	/**
	 * Used for local input checks in onClick; its dialog shows errMsg as both title and body.
	 */
	private static final int MSG_HTTP_ERROR_999 = 999;

	/**
	 * MSG_SHOWDATA and MSG_RESEARCH both lead to showData(); MSG_SAVE plays the success sound
	 * after a save.
	 */
	private final static int MSG_SHOWDATA = 10;
	private final static int MSG_SAVE = 11;
	private final static int MSG_RESEARCH = 3;
	private final static int MSG_MESSAGEBOX = 4;
	private final static int MSG_ERROR_404 = -300;



	/**
	 * Built with one stream in initSoundPool, so starting a new sound may cut off one still
	 * playing.
	 */
	SoundPool soundPool;
	JsonUtil jsonUtil;
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
    private EditText field_scanbarcode;
	/**
	 * Last barcode sent to search(), with newlines removed.
	 */
	String Barcode = "";

	/**
	 * Created without a Looper argument, so it is bound to the thread that builds the activity
	 * (the main thread), and every dialog and view update runs there no matter which thread posts
	 * the message.
	 */
	public final Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case MSG_ERROR_404:
					//播放声音
					soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
					break;
				case MSG_RESEARCH:
					showData();
					break;
				case MSG_MESSAGEBOX:
					messageBox("保存成功");
					break;
				case MSG_LOGIN_OK:
					new AlertDialog.Builder(ActivityWHPrintLabelOutFree.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定",new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											ActivityWHPrintLabelOutFree.this.finish();
										}
									}
							)
							.create()
							.show();
					break;
				case MSG_HTTP_ERROR_990:
					new AlertDialog.Builder(ActivityWHPrintLabelOutFree.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create()
							.show();
					break;
				// Has no break, so a cancelled request shows this dialog and then the 992 dialog
				// on top, both with the same errMsg.
				case MSG_HTTP_ERROR_991:
					new AlertDialog.Builder(ActivityWHPrintLabelOutFree.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create()
							.show();
					//继续显示992对话框
				case MSG_HTTP_ERROR_992:
					new AlertDialog.Builder(ActivityWHPrintLabelOutFree.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create()
							.show();
					break;
				case MSG_HTTP_ERROR_993:
					new AlertDialog.Builder(ActivityWHPrintLabelOutFree.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败993")
							.setMessage(errMsg)
							.setNegativeButton("确定",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create()
							.show();
					break;
				case MSG_HTTP_ERROR_994:
					new AlertDialog.Builder(ActivityWHPrintLabelOutFree.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败994")
							.setMessage(errMsg)
							.setNegativeButton("确定",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create()
							.show();
					break;
				// Posted when the server returns error code 99999; confirming the dialog sends the
				// user to the login screen through PopupUtil.
				case MSG_HTTP_ERROR_995:
					new AlertDialog.Builder(ActivityWHPrintLabelOutFree.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityWHPrintLabelOutFree.this);
								}
							})
							.create()
							.show();
					break;
				case MSG_HTTP_ERROR_999:
					new AlertDialog.Builder(ActivityWHPrintLabelOutFree.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create()
							.show();
					break;
				case MSG_SHOWDATA:
					showData();
					break;
				// Reached only after a successful OutFree request; the fields on screen are not
				// refreshed here.
				case MSG_SAVE:
					//播放声音
					soundPool.play(voiceIdChenggong,1,1,1,0,1);
					myHandler.sendEmptyMessage(6);
					break;
				default:
					break;
			}
		}
	};


	/**
	 * The order matters: the sound pool must exist before any key or click can play a beep, and
	 * initView must run before requestFocus because it assigns field_scanbarcode.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_outfree);
        jsonUtil = new JsonUtil();
		initSoundPool();
		initView();
		field_scanbarcode.requestFocus();

    }

	/**
	 * With the legacy STREAM_MUSIC type, playback follows the media volume. load() returns a
	 * sample id at once but loads in the background, so a play() on a sample that is still loading
	 * may not be heard.
	 */
	public void initSoundPool() {
		SoundPool.Builder builder=new SoundPool.Builder();
		builder.setMaxStreams(1);
		AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong,  1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,  1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,  1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,  1);
		voiceIdshibai = soundPool.load(this, R.raw.shibai,  1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,  1);
		voiceIdBeep = soundPool.load(this, R.raw.beep,  1);
		voiceIdDing = soundPool.load(this, R.raw.ding,  1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2,  1);

		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

    /**
     * Binds the layout views to fields and wires the back button to finish(). The search and save
     * buttons go to this activity's onClick, and Enter in the scan box triggers a search.
     */
    public void initView(){

		TextView btn_back = (TextView)findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActivityWHPrintLabelOutFree.this.finish();
			}
		});

		btn_save = (Button)findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		btn_search = (Button)findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		field_status = (TextView)findViewById(R.id.field_status);
		field_barcode = (TextView)findViewById(R.id.field_barcode);
		field_model = (TextView)findViewById(R.id.field_model);
		field_batch = (TextView)findViewById(R.id.field_batch);
		field_productcode = (TextView)findViewById(R.id.field_productcode);
		field_housecode = (TextView)findViewById(R.id.field_housecode);
		field_areacode = (TextView)findViewById(R.id.field_areacode);
		field_containercode = (TextView)findViewById(R.id.field_containercode);
		field_suppliercode = (TextView)findViewById(R.id.field_suppliercode);
		field_inorderno = (TextView)findViewById(R.id.field_inorderno);
		field_outorderno =(TextView)findViewById(R.id.field_outorderno);
		field_indate = (TextView)findViewById(R.id.field_indate);
		field_outdate = (TextView)findViewById(R.id.field_outdate);
		field_supplierqrcode = (TextView)findViewById(R.id.field_supplierqrcode);

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the ACTION_DOWN Enter event triggers a search, so the matching key-up does
                // not send a second request.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
					// An empty box returns false so Enter keeps its default handling and no
					// request is sent.
					if("".equals(field_scanbarcode.getText().toString())){
						return false;
					}
					// Newlines are stripped, so "ABC\n" becomes "ABC". The box is cleared before
					// the request and search gets the saved value, so the next scan starts in an
					// empty field.
					Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
					soundPool.play(voiceIdBeep,1,1,1,0,1);
					field_scanbarcode.setText("");
					search(Barcode);
					return true;
                }
                return false;
            }
        });

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume(){
		super.onResume();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onInit(int status) {

	}

	/**
	 * Sends a GET to the server base address plus whstock/BarcodeSearch, with the user token, app
	 * version and device info as headers and the barcode as a query parameter, using a 60 second
	 * connect timeout. Success leads to MSG_SHOWDATA, a server error to 994 or 995, an exception
	 * to 993, a network error to 992 and a cancelled request to 991.
	 */
	public void search(String barcode){

		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whstock/BarcodeSearch");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityWHPrintLabelOutFree.this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityWHPrintLabelOutFree.this)));
		pdest.addHeader("DeviceInfo", String.valueOf(APPUtil.getDeviceInfo()));

		pdest.addQueryStringParameter("Barcode", barcode);
		pdest.setMultipart(false);//有文件 必须为true
		//设置请求超时
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {

				try {
					// A null or empty body ends the callback with no message, so the screen keeps
					// the previous record and the user sees nothing.
					if((null == result) || ("".equals(result))){
						return;
					}
					if(jsonUtil.jsonReturnSuccess(result)){
						String data = jsonUtil.jsonReturnData(result);
						// Replaces the previous record; the screen changes only when the handler
						// runs showData.
						productBarcode = JSON.parseObject(data,WHProductBarcode.class);
						myHandler.sendEmptyMessage(MSG_SHOWDATA);
					}else{
						String err_code = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// 99999 is the one server error code treated as an expired login.
						if("99999".equals(err_code)){
							//重新登陆
							myHandler.sendEmptyMessage(MSG_HTTP_ERROR_995);
						}else{
							myHandler.sendEmptyMessage(MSG_HTTP_ERROR_994);
						}
					}
				} catch (Exception esx) {
					// Any exception from the JsonUtil calls or from parsing ends here; the
					// exception message may be null, giving a dialog with an empty body.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(MSG_HTTP_ERROR_993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
				myHandler.sendEmptyMessage(MSG_HTTP_ERROR_992);
			}
			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(MSG_HTTP_ERROR_991);
			}
			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * Sends the barcode shown in field_barcode, which is the one last filled by showData, to
	 * whstock's sibling path whproductbarcode/OutFree. It uses the same headers, timeout and error
	 * mapping as search(), and success posts MSG_SAVE.
	 */
	public void save(){

		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whproductbarcode/OutFree");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityWHPrintLabelOutFree.this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityWHPrintLabelOutFree.this)));
		pdest.addHeader("DeviceInfo", String.valueOf(APPUtil.getDeviceInfo()));

		// Reading the displayed label instead of the scan box ties the save to the record the user
		// is looking at.
		pdest.addQueryStringParameter("Barcode", field_barcode.getText().toString());

		pdest.setMultipart(false);//有文件 必须为true
		//设置请求超时
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {

				try {
					if((null == result) || ("".equals(result))){
						return;
					}
					if(jsonUtil.jsonReturnSuccess(result)){
						jsonUtil.jsonReturnData(result);
						myHandler.sendEmptyMessage(MSG_SAVE);
					}else{
						String err_code = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if("99999".equals(err_code)){
							//重新登陆
							myHandler.sendEmptyMessage(MSG_HTTP_ERROR_995);
						}else{
							myHandler.sendEmptyMessage(MSG_HTTP_ERROR_994);
						}
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(MSG_HTTP_ERROR_993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
				myHandler.sendEmptyMessage(MSG_HTTP_ERROR_992);
			}
			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(MSG_HTTP_ERROR_991);
			}
			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * Returns early if parsing produced no record. The view fields are looked up again before they
	 * are filled.
	 */
	public void showData(){

		if (productBarcode == null)
			return;

		field_status = (TextView)findViewById(R.id.field_status);
		field_barcode = (TextView)findViewById(R.id.field_barcode);
		field_model = (TextView)findViewById(R.id.field_model);
		field_batch = (TextView)findViewById(R.id.field_batch);
		field_productcode = (TextView)findViewById(R.id.field_productcode);
		field_housecode = (TextView)findViewById(R.id.field_housecode);
		field_areacode = (TextView)findViewById(R.id.field_areacode);
		field_containercode = (TextView)findViewById(R.id.field_containercode);
		field_suppliercode = (TextView)findViewById(R.id.field_suppliercode);
		field_inorderno = (TextView)findViewById(R.id.field_inorderno);
		field_outorderno =(TextView)findViewById(R.id.field_outorderno);
		field_outdate = (TextView)findViewById(R.id.field_outdate);
		field_indate = (TextView)findViewById(R.id.field_indate);
		field_supplierqrcode = (TextView)findViewById(R.id.field_supplierqrcode);

		// Save is disabled first and re-enabled only for status 2. For example, status 3 shows
		// "已出库" and leaves save disabled. A status outside 0 to 4 hits the default branch and
		// leaves the previous status text on screen.
		btn_save.setEnabled(false);
		switch (productBarcode.getStatus()){
			case 0:
			case 1:
				field_status.setText("未入库");
				break;
			case 2:
				field_status.setText("已入库");
				btn_save.setEnabled(true);
				break;
			case 3:
				field_status.setText("已出库");
				break;
			case 4:
				field_status.setText("正在移库");
				break;
			default:
				break;
		}
		field_barcode.setText(productBarcode.getBarcode());
		field_model.setText(productBarcode.getModel());
		field_batch.setText(productBarcode.getBatch());
		field_productcode.setText(productBarcode.getProductCode());
		field_housecode.setText(productBarcode.getHouseCode());
		field_areacode.setText(productBarcode.getAreaCode());
		field_containercode.setText(productBarcode.getContainerCode());
		field_suppliercode.setText(productBarcode.getSupplierCode());
		field_inorderno.setText(productBarcode.getInOrderNo());
		field_inorderno.setText(productBarcode.getInOrderNo());
		field_outorderno.setText(productBarcode.getOutOrderNo());
		// Both dates are formatted by DateUtil.format before display.
		field_indate.setText(DateUtil.format(productBarcode.getInDate()));
		field_outdate.setText(DateUtil.format(productBarcode.getOutDate()));
		field_supplierqrcode.setText(productBarcode.getSupplierQRcode());

	}

    /**
     * Shows a short toast on the application context, so it is not tied to this activity's window.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();

    }

	@Override
	public void onClick(View view) {
		// The search branch reads the scan box, while the save branch checks the displayed
		// barcode, so save needs a search that showed a barcode first.
		switch (view.getId()){
			case R.id.btn_search:
				if( field_scanbarcode.getText().toString().equals("")){
					errMsg = "请先扫描查找标签";
					myHandler.sendEmptyMessage(MSG_HTTP_ERROR_999);
					return;
				}
				// Barcode is captured before the box is cleared, so calling search before
				// setText("") still sends the typed value.
				Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
				//播放声音
				soundPool.play(voiceIdBeep,1,1,1,0,1);
				search(Barcode);
				field_scanbarcode.setText("");
				break;
			case R.id.btn_save:
				// An empty displayed barcode shows the 999 dialog instead of sending a request;
				// showData also keeps this button disabled unless the status is 2.
				if( field_barcode.getText().toString().equals("")){
					errMsg = "请先扫描查找标签";
					myHandler.sendEmptyMessage(MSG_HTTP_ERROR_999);
					return;
				}
				save();
				break;
		}
	}


}
