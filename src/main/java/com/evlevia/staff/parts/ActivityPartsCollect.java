/*
 * Shows a filterable list of Subawb records fetched from the server, and opens a scan screen for a
 * tapped record or a free-scan screen from its own button. onCreate loads the sounds, builds the
 * views, then calls search() and loadBusiness(). Both send xUtils HTTP requests, fill listOrder or
 * list_bussiness, and report back by sending integer codes to myHandler, which refreshes the
 * adapters or shows toasts and dialogs. Before sending an error code, each failure path stores its
 * text in the shared errMsg field, so the handler shows whichever text was stored last. The search
 * filters are the two date fields, the status radio group, the barcode field and the business
 * spinner; the search button or an Enter key in the barcode field runs the search again.
 */
package com.evlevia.staff.parts;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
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
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.parts.adapter.PartsCollectAdapter;
import com.evlevia.staff.subawb.ActivityPartsCollectScan;
import com.evlevia.staff.subawb.ActivityPartsCollectScanFree;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.subawb.model.SubawbQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@SuppressLint("SimpleDateFormat")
public class ActivityPartsCollect extends AppCompatActivity implements
		OnClickListener {

	private static final String TAG = "ThirdPartCollect";
	/**
	 * List widget with pulling disabled; its inner ListView is bound to orderAdapter over
	 * listOrder.
	 */
	private PullToRefreshListView mPullRefreshListView;
	private LinearLayout Lay_number;
	RadioGroup group_status;
	TextView txt_sdate;
	TextView txt_edate;

	Button btn_search;
	EditText field_barcode;
	private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
	/**
	 * Entries for the business spinner, rebuilt by loadBusiness; index 0 is always the placeholder
	 * once a load succeeds.
	 */
	private List<SpinnerItem> list_bussiness = new ArrayList<>();
	/**
	 * Rows shown in the list. It is replaced in place by search(), so orderAdapter keeps its
	 * reference and only needs notifyDataSetChanged.
	 */
	private List<Subawb> listOrder = new ArrayList<>();
	private PartsCollectAdapter orderAdapter;

	/**
	 * Each voiceId field below holds the sample ID returned by soundPool.load, which is the handle
	 * later passed to soundPool.play.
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
    int scancontainercode=0;
    int voicebaofeijian=0;

    int voiceIdShibai=0;
	/**
	 * Date field whose picker is open, set by listener_date_range so Datelistener knows which of
	 * the two fields to update.
	 */
	TextView textView_for_picker;
	private int year;
	private int month;
	private int day;
	JsonUtil jsonUtil;

	/**
	 * Error text shared between the HTTP callbacks and myHandler. It must be assigned before the
	 * message code is sent, because the handler reads it when the dialog is built.
	 */
	public String errMsg;

	public int printer_lbl = 0;

	/**
	 * Shared by both date fields. It parses the clicked field's text with the same pattern used
	 * when the field was filled, then opens a picker at that date.
	 */
	final OnClickListener listener_date_range = new OnClickListener() {
		public void onClick(View v) {
			textView_for_picker = (TextView) v;
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			new DatePickerDialog(ActivityPartsCollect.this, Datelistener, year,
					month, day).show();
		}
	};

	/**
	 * Stores the picked date in the year/month/day fields and writes it back into the field
	 * recorded in textView_for_picker.
	 */
	private OnDateSetListener Datelistener = new OnDateSetListener() {
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}

		// 选定日期后，更新日期显示
		private void updateDate() {
			// DatePicker months are zero-based, so monthOfYear 0 is shown as 1 and 11 as 12.
			textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
		}
	};

	/**
	 * search() runs before loadBusiness(), so the first query goes out while the spinner is still
	 * empty and carries no business filter.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parts_activity_collect);
		initSoundPool();
		jsonUtil = new JsonUtil();

		initView();

		search();
		loadBusiness();
	}

	/**
	 * Builds one pool of up to 15 simultaneous streams on the music stream type and loads every
	 * sample at priority 1. SoundPool loads samples asynchronously, so the returned IDs are valid
	 * handles before the audio is ready.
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
	
		// The load-complete callback does nothing, so playback is not held back until loading has
		// finished.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {

			}
		});
	}

	/**
	 * Wires the back button, the date fields, the barcode key handling, the free-scan button, the
	 * list and the spinner. search() reads these views, so this must run before the first search.
	 */
	public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		group_status = (RadioGroup) findViewById(R.id.group_status);

		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		txt_edate = (TextView) findViewById(R.id.txt_edate);

		txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
		// Default range covers yesterday to today: the start field gets the current date minus one
		// day.
		txt_sdate.setText(DateUtil.format(
                DateUtil.addDay(new Date(),-1),"yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);

		txt_edate = (TextView) this.findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(
                new Date(),"yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);


		field_barcode = (EditText) findViewById(R.id.field_barcode);
		// Search runs only on the key-down half of Enter. Returning true consumes that event, so
		// the key is not handled a second time.
		field_barcode.setOnKeyListener(new OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 扫码枪以回车键结束输入，按下回车时按条码查询
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					// An empty field returns false so the Enter key falls through to normal
					// handling without starting a query.
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					}
					// Strips newline characters from the text and writes the result back, because
					// search() reads the keyword from this field.
					String scanbarcode = field_barcode.getText().toString()
							.replaceAll("\n", "");
					field_barcode.setText(scanbarcode);
					search();
					return true;
				}
				return false;
			}
		});

        // Opens the free-scan screen with no extras attached.
        Button btn_scanfree = (Button) findViewById(R.id.btn_scanfree);
        btn_scanfree.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ActivityPartsCollect.this, ActivityPartsCollectScanFree.class);
                startActivity(intent);
            }
        });

		initListview();
		initViewSpinner();
	}

	/**
	 * Linear scan returning the index of the first element equal to str, or -1 when none matches
	 * or the list is empty. For example, ["A","B"] with "B" gives 1.
	 */
	public int getArrayPostion(List<String> list, String str) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(str)) {
				return i;
			}
		}
		return -1;
	}

	@SuppressLint("NewApi")
	protected void onPause() {
		super.onPause();
	}

	@SuppressLint("ShowToast")
	@SuppressWarnings("deprecation")
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Mode.DISABLED turns off pull-to-refresh, so the list is reloaded only by search().
		mPullRefreshListView.setMode(Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		orderAdapter = new PartsCollectAdapter(this, R.layout.parts_item_collect,
				listOrder);
		actualListView.setAdapter(orderAdapter);

		// Opens the scan screen for the tapped record, passing its Awbno under the key "Awbno".
		mPullRefreshListView
				.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent();
						intent.setClass(ActivityPartsCollect.this, ActivityPartsCollectScan.class);
						// Positions from this listener are one higher than listOrder indexes, so a
						// tap at position 1 reads listOrder.get(0).
						intent.putExtra("Awbno",
                                listOrder.get(position - 1).getAwbno());
						startActivity(intent);
					}
				});
	}

    /**
     * Binds list_bussiness to the spinner through adapter_bussiness. The selection, touch and
     * focus listeners do nothing, so a selection takes effect only at the next search().
     */
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<>(this,
                R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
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
	 * Fetches the businesses for the current user and department, and rebuilds list_bussiness with
	 * a placeholder first. It then signals code 18, or an error code, to myHandler.
	 */
	public void loadBusiness() {
		RequestParams pdest = new RequestParams(
                SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        // The token and app version headers are sent the same way by search(); the server's error
        // code 99999 on either request leads to the login prompt.
        pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty body returns silently and sends no message, so the spinner
					// keeps its previous entries.
					if (result == null || result.equals("")) {
						return;
					}

					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// The list is cleared only after a successful response, so a failed call
						// leaves the old entries in place.
						list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
						JSONArray arr = JSON.parseArray(data);
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
                                // The item ID packs two server fields into one number as ID * 10 +
                                // IsUniqueCode; for example, ID 7 with IsUniqueCode 1 gives 71.
                                // The item code is BusinessID, which search() sends.
                                list_bussiness.add(new SpinnerItem(
                                        job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
							}
						}
						// List changes are followed by a handler message so that the adapter
						// refresh happens inside myHandler.
						myHandler.sendEmptyMessage(18);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
						// Code 99999 leads to the login-timeout dialog (995); any other failure
						// code shows the server message (994).
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}

				} catch (Exception esx) {
					// Any exception while parsing the response, such as a data field that is not a
					// JSON array, is reported through code 993 with the exception text.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The prefix identifies which request failed in the dialog, since search() uses
				// the same code 992 with its own prefix.
				errMsg = "loadHouse:" + ex.getMessage();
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
	
	public void loadHouse() {
		
	}

	/**
	 * Posts the filter object as a JSON body to parts/queryPageCollect and replaces listOrder with
	 * the returned records. It then sends code 3, or an error code, to myHandler.
	 */
	public void search() {

        RequestParams pdest = new RequestParams(
                SPUtil.getServer(getApplicationContext()) + "parts/queryPageCollect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));


        SubawbQuery query = new SubawbQuery();
        // Both dates are widened to whole days: a range showing yesterday to today is sent as
        // yesterday 00:00:00 to today 23:59:59, written with a two-digit year.
        query.setFrmCreateDate(DateUtil.format(
                DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(
                DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        query.setDelflag("0");
        // Maps the checked radio button to a comma-separated status list: rdo_status_0 gives
        // "0,5", rdo_status_1 gives "1,2", rdo_status_5 gives "5", and any other button, or none,
        // sends all six values from 0 to 5.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatus("0,5");
		} else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatus("1,2");
        } else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_5) {
            query.setStatus("5");
        } else {
            query.setStatus("0,1,2,3,4,5");
        }
        // The barcode text goes out as a free keyword, so an empty field adds no narrowing beyond
        // what the server does with an empty keyword.
        query.setKeyword(field_barcode.getText().toString());

        // The business filter is set only when the selected entry is neither empty nor the
        // placeholder label that loadBusiness inserts first. Its code, the BusinessID, is what
        // gets sent.
        if (spinner_bussiness.getSelectedItem() != null
                && !spinner_bussiness.getSelectedItem().toString()
                .equals("")
                && !spinner_bussiness.getSelectedItem().toString()
                .equals("请选择")) {
            query.setBusinessID( ((SpinnerItem)spinner_bussiness
                    .getSelectedItem()).getCode());
        }

        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Only the first page of at most 100 records is requested, so matches past the hundredth
        // are not shown.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						java.util.List<Subawb> tmpList = JSON.parseArray(data,
                                Subawb.class);
						// A null parse result leaves listOrder untouched, but code 3 is still
						// sent, which clears the barcode field.
						if (tmpList != null) {
							listOrder.clear();
							listOrder.addAll(tmpList);
						}
						myHandler.sendEmptyMessage(3);
					} else {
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

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "search:" + ex.getMessage();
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

	public boolean validate() {

		return true;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Created while the activity is being constructed, so it handles messages on the UI thread.
	 * Every adapter refresh and dialog in this class goes through it.
	 */
	public final Handler myHandler = new Handler() {
		@SuppressLint("ShowToast")
		@Override
		public void handleMessage(Message msg) {
			// Message codes: 3 and 18 refresh the list and the spinner; 990 to 999 show errMsg as
			// a toast or dialog; 995 sends the user to login.
			switch (msg.what) {
			case 1:
				new AlertDialog.Builder(ActivityPartsCollect.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
										ActivityPartsCollect.this.finish();
									}
								}).create().show();
				break;
			// Shows a short toast through messageBox.
			case 4:
				messageBox("保存成功");
				break;
			// Plays the sample loaded from R.raw.chongfusaomiao once, at full left and right
			// volume and normal rate.
			case -300:
                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1,
                        0, 1);
				break;
			// The barcode field is cleared after a search result so the next scan starts with an
			// empty field.
			case 3:
				orderAdapter.notifyDataSetChanged();
				field_barcode.setText("");
				break;
			case 18: // 业务下拉框数据已加载
				adapter_bussiness.notifyDataSetChanged();
				// Size 2 means the placeholder plus exactly one business, so that business is
				// selected automatically. With more entries, the placeholder stays selected.
				if (list_bussiness.size() == 2) {
					spinner_bussiness.setSelection(1);
				}
				break;
			// Codes 997 and 998 differ only in toast length, short versus long.
			case 997:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT)
						.show();
				break;

			case 998:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG)
						.show();
				break;

			// Each error dialog only dismisses itself; unlike case 1, none of them finishes the
			// activity.
			case 990:
				new AlertDialog.Builder(ActivityPartsCollect.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("保存失败990")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;

			// With no break here, a cancelled request shows two dialogs, and both carry the same
			// errMsg.
			case 991:
				new AlertDialog.Builder(ActivityPartsCollect.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误991")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				// 继续显示992对话框
			case 992:
				new AlertDialog.Builder(ActivityPartsCollect.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误992")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;

			// Codes 993 and 994 show identical dialogs; the code only tells whether the failure
			// came from an exception or from a failed server response.
			case 993:
				new AlertDialog.Builder(ActivityPartsCollect.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityPartsCollect.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			// Shows a fixed message instead of errMsg, and opens the login screen once it is
			// dismissed.
			case 995:
				new AlertDialog.Builder(ActivityPartsCollect.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
										PopupUtil
												.jumpLoginActivity(ActivityPartsCollect.this);
									}
								}).create().show();
				break;

			// Uses errMsg as both the dialog title and its message.
			case 999:
				new AlertDialog.Builder(ActivityPartsCollect.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle(errMsg)
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Appends a fixed prompt to err and finishes the activity when the dialog is dismissed.
	 */
	private void MessageBoxShow(String title, String err) {
		new AlertDialog.Builder(this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle(title)
				.setMessage(err + "，请点击\"确定\"返回")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						ActivityPartsCollect.this.finish();
					}
				}).create().show();
	}

	/**
	 * Uses the application context, so the toast does not hold a reference to this activity.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Handles clicks for views that registered this activity as their listener; only btn_search
	 * does so in initView, and it reruns search() with the current filters.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.btn_search:
			search();
			break;
		default:
			break;
		}
	}
}
