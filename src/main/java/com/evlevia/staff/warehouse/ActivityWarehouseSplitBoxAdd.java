/*
 * Shows a split-box form for one existing box: the barcode, box type, quantity and model arrive as
 * intent extras and are displayed, and two spinners are filled from the server. One spinner lists
 * the box type/quantity pairs known for the model, and the other lists the businesses for the
 * user's department. Both loads and the save run through xUtils HTTP callbacks, which put any
 * error text in errMsg and post a code to myHandler. The handler refreshes the adapters, restores
 * the remembered business and shows dialogs or toasts. Pressing save posts the barcode with the
 * chosen box type, quantity and business as JSON, and the uploading flag blocks a second save
 * until that post ends.
 */
package com.evlevia.staff.warehouse;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for the save button; the back button and spinner events use
 * anonymous listeners instead.
 */
public class ActivityWarehouseSplitBoxAdd extends AppCompatActivity implements OnClickListener {

	private static final String TAG = "PrintLabel";

	/**
	 * Display-only views, filled once in onCreate from the intent extras.
	 */
	TextView field_model,field_barcode,field_boxtype,field_qtyinuint;

	private Spinner  spinner_boxtypendunit;
	/**
	 * The adapter wraps list_boxtypendunit itself, so loads must refill this same list in place
	 * and then notify the adapter; assigning a new list would leave the spinner showing stale
	 * items.
	 */
	private ArrayAdapter<SpinnerItem> adapter_boxtypendunit;
	private List<SpinnerItem> list_boxtypendunit = new ArrayList<SpinnerItem>();

	private Spinner  spinner_bussiness;
	/**
	 * Wraps list_bussiness in the same way; after a successful load, position 0 holds the
	 * placeholder item and the real businesses follow it.
	 */
	private ArrayAdapter<SpinnerItem> adapter_bussiness;
	private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

	Button btn_save;

	/**
	 * Shared by every callback and read by myHandler when a message is handled, so it must be set
	 * before the matching message is sent.
	 */
	public String errMsg;
	JsonUtil jsonUtil;

	SoundPool soundPool;//播放声音
	/**
	 * Filled from the intent extras; Model is also the query key for the box-type lookup, and
	 * Barcode goes into the save body.
	 */
	String Barcode="", BoxType="", QtyInUnit="", Model="";

	/**
	 * True from the start of Save until the post's callback runs; onClick refuses to save while it
	 * is set.
	 */
	boolean uploading = false;

	/**
	 * Each ID is the sample handle that SoundPool.load returns, and it is passed later to
	 * soundPool.play.
	 */
	int voiceIdChenggong = 0;//成功
	int voiceIdChongfusaomiao = 0;//重复扫描
	int voiceIdmeiyoujilu = 0;//没有记录
	int voiceIdsaomiaoshibai = 0;//扫描失败
	int voiceIdyisaomiao = 0;//已扫描
	int voiceIdBeep = 0;
	int voiceIdDing= 0;
	int voiceIdDing2= 0;
	int scancontainercode = 0;
	int voicebaofeijian = 0;
	int voiceIdShibai = 0;	//失败

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initView, because findViewById searches this content view.
		setContentView(R.layout.wh_activity_printlabel_splitbox_add);

		initSoundPool();
		jsonUtil = new JsonUtil();
		// initView must run before the setText calls below, since it is what assigns the field_*
		// views.
		initView();

		Barcode = getIntent().getStringExtra("Barcode");
		BoxType = getIntent().getStringExtra("BoxType");
		QtyInUnit = getIntent().getStringExtra("QtyInUnit");
		// Model has to be read before loadboxtypendunit runs, because that request sends it as its
		// query parameter.
		Model = getIntent().getStringExtra("Model");
		field_model.setText(Model);
		field_barcode.setText(Barcode);
		field_boxtype.setText(BoxType);
		field_qtyinuint.setText(QtyInUnit);

		// Both requests start at once and can finish in either order; each fills only its own list
		// and posts its own refresh code.
		loadboxtypendunit();
		loadBusiness();
	}

	/**
	 * Builds one SoundPool with room for 15 simultaneous streams on the music stream type, then
	 * loads every cue once so later plays reuse the loaded samples.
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

		// load returns the sample ID at once while decoding goes on in the background; priority 1
		// is the only priority used here.
		voiceIdChenggong= soundPool.load(this, R.raw.chenggong, 1);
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

		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

			}
		});
	}

	/**
	 * Binds the back and save buttons and the four display fields, then sets up both spinners.
	 */
	public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back simply closes the screen; nothing is saved.
				finish();
			}
		});

		//保存
		btn_save = (Button) findViewById(R.id.btn_save);
		// Save clicks go to this activity's onClick, which checks validate() and the uploading
		// flag.
		btn_save.setOnClickListener(this);

		field_model = (TextView) findViewById(R.id.field_model);
		field_barcode = (TextView) findViewById(R.id.field_barcode);
		field_boxtype = (TextView) findViewById(R.id.field_boxtype);
		field_qtyinuint = (TextView) findViewById(R.id.field_qtyinuint);

		initViewSpinner();
	}

	/**
	 * Connects each spinner to its adapter and list; the lists are still empty here, and the
	 * network loads fill them later.
	 */
	private void initViewSpinner() {

		spinner_boxtypendunit = (Spinner) findViewById(R.id.spinner_boxtypendunit);
		adapter_boxtypendunit = new ArrayAdapter<>(this,
				R.layout.cust_simple_spinner_item, list_boxtypendunit);
		adapter_boxtypendunit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_boxtypendunit.setAdapter(adapter_boxtypendunit);
		spinner_boxtypendunit.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (spinner_boxtypendunit.getSelectedItem()!=null && !spinner_boxtypendunit.getSelectedItem().toString().equals("")) {
					if (!spinner_boxtypendunit.getSelectedItem().toString().equals("请选择")) {
					}
				}
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// 这里还可以添加Spinner触控监听事件
		spinner_boxtypendunit.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch unconsumed, so the spinner still opens its
				// dropdown as usual.
				return false;
			}
		});
		// 这里还可以添加Spinner焦点监听事件
		spinner_boxtypendunit.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});


		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		adapter_bussiness = new ArrayAdapter<>(this,
				R.layout.cust_simple_spinner_item, list_bussiness);
		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// Remembers the chosen position under Default_bussiness so later loads can
				// preselect it. For example, choosing the third business stores 3, because the
				// placeholder holds position 0. The setSelection call for message 18 also passes
				// through here.
				SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// 这里还可以添加Spinner触控监听事件
		spinner_bussiness.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// 这里还可以添加Spinner焦点监听事件
		spinner_bussiness.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
	}

    /**
     * Requests the businesses for the current department and user, rebuilds list_bussiness with
     * the placeholder first, and posts 18; failures post a code from 991 to 995.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Connect timeout of 60000 ms, that is 60 seconds.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends quietly: no message is sent and the list keeps its
                    // old items.
                    if (result == null) {
                        return;
                    } else if (result.equals("")) {
                        return;
                    } else {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
							// The list is cleared only after the response reports success, so a
							// failed load keeps the previous entries.
							list_bussiness.clear();

							JSONArray arr = JSON.parseArray(data);
							list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
							if (arr != null && arr.size() > 0) {
								for (int i = 0; i < arr.size(); i++) {
									JSONObject job = arr.getJSONObject(i);
									// The display text is BusinessName, while getCode() returns
									// BusinessID, which Save sends as the business.
									list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
								}
							}
							myHandler.sendEmptyMessage(18);

		                } else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							// Error code -502 or 99999 leads to the re-login dialog (995); any
							// other error code shows the server message through 994.
							if ("-502".equals(errCode) || "99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);

							} else {
								myHandler.sendEmptyMessage(994);
							}
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    // Parse failures, such as a non-array data value, end here and show the
                    // exception text through 993.
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix records which request failed, because 992 is shared by all three
                // requests.
                errMsg = "loadBusiness:"+ ex.getMessage();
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
     * Asks the server for the product rows of Model, turns each row into one "BoxType/QtyInUint"
     * entry without duplicates, and posts 15 to refresh the spinner.
     */
    public void loadboxtypendunit() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/product/getListByModel");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("Model", Model);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {
                        return;
                    } else if (result.equals("")) {
                        return;
                    } else {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
							list_boxtypendunit.clear();

							JSONArray arr = JSON.parseArray(data);
							// 去重：同一箱型/数量只保留一项
							Map<String, String> mapBoxQty = new HashMap<String, String>();
							if (arr != null && arr.size() > 0) {
								String tmpCode = "";
								for (int i = 0; i < arr.size(); i++) {
									JSONObject job = arr.getJSONObject(i);
									// For example, rows (A,12), (A,12) and (B,6) give the keys
									// "A/12", "A/12" and "B/6"; only the first "A/12" and "B/6"
									// are added. A missing value is written as "null" by string
									// concatenation.
									tmpCode = job.getString("BoxType")+"/"+job.getInteger("QtyInUint");
									if (!mapBoxQty.containsKey(tmpCode))
									{
										// The id is the row index i rather than the list position,
										// so the entries above have the ids 0 and 2; the text is
										// also what Save splits on "/".
										list_boxtypendunit.add(new SpinnerItem(i, tmpCode, tmpCode));
										mapBoxQty.put(tmpCode, tmpCode);
									}
								}
							}
							myHandler.sendEmptyMessage(15);

		                } else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							// Only 99999 leads to the re-login dialog here; loadBusiness also
							// treats -502 that way.
							if ("99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);

							} else {
								myHandler.sendEmptyMessage(994);
							}
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadboxtypendunit:"+ex.getMessage();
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
	 * Does a linear search by equals and returns the index of the first match, or -1 when there is
	 * none; an empty list gives -1.
	 */
	public int getArrayPostion(List<String> list, String str) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(str)) {
				return i;
			}
		}
		return -1;
	}

	// 处理消息
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs on the thread that created the handler, here the activity's main thread, so the
			// HTTP callbacks post codes here to change adapters and show dialogs.
			switch (msg.what) {
				case -300:
					// Play arguments are left and right volume 1, priority 1, loop 0 (play once)
					// and rate 1 (normal speed).
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;

				case 1:
					// Confirming the dialog also finishes the activity, so the user returns to the
					// previous screen.
					new AlertDialog.Builder(ActivityWarehouseSplitBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					}).create().show();
					break;

				case 15:
					adapter_boxtypendunit.notifyDataSetChanged();
					// There is no placeholder in this list, so the spinner moves to the second
					// entry when at least two exist. For example, with ["A/12", "B/6"] it selects
					// "B/6"; with a single entry the default position 0 stays selected.
					if (list_boxtypendunit.size() > 1)
					{
						spinner_boxtypendunit.setSelection(1);
						return;
					}
					break;
				case 18:
					adapter_bussiness.notifyDataSetChanged();

					// Reads -1 when nothing has been stored yet, and then no selection is made.
					int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
					// The stored position is applied only if it still fits the new list. For
					// example, a stored 3 works for a list of size 4 (placeholder plus three
					// businesses) but is skipped for a list of size 3.
					if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness)
					{
						spinner_bussiness.setSelection(Default_bussiness);
					}
					break;

				case 990:

					// Codes 990 to 994 each show errMsg in a dialog whose OK button only dismisses
					// it; they differ only in their titles.
					new AlertDialog.Builder(ActivityWarehouseSplitBoxAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

									dialog.dismiss();
								}
							}).create().show();
					break;

				case 991:

					new AlertDialog.Builder(ActivityWarehouseSplitBoxAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

									dialog.dismiss();
								}
							}).create().show();
					break;

				case 992:

					new AlertDialog.Builder(ActivityWarehouseSplitBoxAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

									dialog.dismiss();
								}
							}).create().show();

					break;

				case 993:

					new AlertDialog.Builder(ActivityWarehouseSplitBoxAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

									dialog.dismiss();
								}
							}).create().show();
					break;

				case 994:

					new AlertDialog.Builder(ActivityWarehouseSplitBoxAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败").setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

									dialog.dismiss();
								}
							}).create().show();
					break;

				case 995:

					new AlertDialog.Builder(ActivityWarehouseSplitBoxAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

									dialog.dismiss();
									// After the dialog closes, the login screen is opened through
									// PopupUtil.
									PopupUtil.jumpLoginActivity(ActivityWarehouseSplitBoxAdd.this);
								}
							}).create().show();

					break;
				case 997:
					// 997 and 998 show errMsg as a toast, short or long; Save uses 997 for its
					// missing-selection message.
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT)
							.show();

					break;
				case 998:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG)
							.show();
					break;
				case 999:

					// 999 shows errMsg as both title and message.
					new AlertDialog.Builder(ActivityWarehouseSplitBoxAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg).setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

									dialog.dismiss();
								}
							}).create().show();
					break;

				default:
					break;
			}
		}
	};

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

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		switch (v.getId()) {
			case R.id.btn_save:
				 // validate() is checked first; the uploading flag then stops a repeated tap while
				 // a post is still running.
				 if(validate() && !uploading)
					 Save();
				break;
			default:

				break;

		}
	}

	public boolean validate()
	{
		//校验数据
		return true;
	}
	// 保存
	public void Save() {
		// Both spinners need an item before the body can be built, because getSelectedItem() is
		// dereferenced below.
		if (spinner_boxtypendunit.getSelectedItem() == null || spinner_bussiness.getSelectedItem() == null) {
			errMsg = "请选择箱型和业务";
			myHandler.sendEmptyMessage(997);
			return;
		}
		// The flag is set before the request starts, so a second tap that arrives during the post
		// is ignored.
		uploading = true;

		RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/splitboxrecord/Add");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// Sends the hand-built string as a JSON request body instead of form fields.
		pdest.setAsJsonContent(true);
		// The body is built by hand. The selected box-type text "A/12" sends BoxTypeNew "A" and
		// QtyInUintNew 12 as a bare JSON number. Without a selected box type or business, Save
		// only shows a message above. If the business placeholder is selected, BusinessID is sent
		// as "".
		pdest.setBodyContent("{\"Barcode\":\""+Barcode+"\",\"BoxTypeNew\":\"" +spinner_boxtypendunit.getSelectedItem().toString().split("/")[0]+
				"\",\"BusinessID\":\"" + ((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode() +
				"\",\"QtyInUintNew\":" +spinner_boxtypendunit.getSelectedItem().toString().split("/")[1]+ "}");
		pdest.setMultipart(false);

		pdest.setConnectTimeout(60000);
		// Each terminal callback clears uploading, and onFinished clears it again, so the save
		// button works again after any outcome.
		x.http().post(pdest, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
				// A cancelled post shows the 991 connection dialog with the cancellation text.
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
				myHandler.sendEmptyMessage(13);
				uploading = false;
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The "Save:" prefix tells this failure apart from the two loads, which also use
				// 992.
				errMsg = "Save:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onFinished() {
				uploading = false;
				myHandler.sendEmptyMessage(13);
			}

			@Override
			public void onSuccess(String result) {
				// The flag is cleared before the body is read, so even a null or empty reply,
				// which shows nothing, re-enables saving.
				myHandler.sendEmptyMessage(13);
				uploading = false;
				if (result == null) {

				} else if (result.equals("")) {

				} else {
					try {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);
							Log.d("data", "data=" + data);
							// On success the cue plays and the dialog is shown straight from this
							// callback instead of through message 1; confirming it closes the
							// activity.
							soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

							new AlertDialog.Builder(ActivityWarehouseSplitBoxAdd.this).setIcon(getResources().getDrawable(R.drawable.ok2)).setTitle("保存成功").setMessage("保存成功").setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

									dialog.dismiss();
									finish();
								}
							}).create().show();
						} else {
							// On a server-side failure, the failure cue plays and the server's
							// message is shown through 994.
							soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
							errMsg = jsonUtil.jsonReturnMsg(result);
							myHandler.sendEmptyMessage(994);
						}
					} catch (Exception ex) {
						// An exception while the reply is read shows its message through 993, the
						// same path the two load requests use.
						errMsg = ex.getMessage();
						myHandler.sendEmptyMessage(993);
					}
				}
			}
		});
	}


}
