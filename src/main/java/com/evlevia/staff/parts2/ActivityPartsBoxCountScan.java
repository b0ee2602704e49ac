/*
 * Runs a staff screen that searches collected parts records by a date range, an optional business
 * and a typed or scanned keyword, then lists the matches and opens a detail screen for a tapped
 * row. onCreate sets up sounds, views and a JsonUtil, then asks the server for the business
 * choices. loadBusiness and search send requests through xUtils, and their callbacks only fill the
 * shared lists and errMsg and post a numbered message to myHandler. The handler refreshes the
 * adapters or shows the matching dialog. The date labels hold their value as display text, which
 * search and the date picker parse back each time.
 */
package com.evlevia.staff.parts2;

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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.parts2.adapter.CountScanAdapter;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsBoxCountScan extends AppCompatActivity implements
		View.OnClickListener {
	private static final String TAG = "ThirdPartCollect";

	private PullToRefreshListView mPullRefreshListView;
	Button btn_search;
	EditText field_barcode;
    TextView txt_sdate, txt_edate;
    SoundPool soundPool;

	private LinearLayout  Lay_number;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;
    JsonUtil jsonUtil;
    /**
     * Holds the last error text from a request callback. It is written before a 991–995 message is
     * sent, so the handler reads it when it builds the dialog.
     */
    public String errMsg;

    /**
     * Backs the business spinner's adapter. After a successful loadBusiness, index 0 is the
     * placeholder with id -1 and label 请选择, and server rows follow in order.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    
    /**
     * Backs orderAdapter and the row click handler. search clears and refills this same list
     * instead of replacing it, so the adapter keeps seeing its contents.
     */
    private List<Subawb> listOrder = new ArrayList<Subawb>();
    private CountScanAdapter orderAdapter;

	/**
	 * Sample ids returned by SoundPool.load in initSoundPool. They stay 0 until that method runs.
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
	
	public int printer_lbl = 0;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order matters. jsonUtil must exist before loadBusiness, because its callback uses
		// it. initView must run first too, because message 18 touches adapter_bussiness and
		// spinner_bussiness, which initViewSpinner creates.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parts_activity_box_countscan);

		initSoundPool(); //语音
		 
        jsonUtil=new JsonUtil();

		initView();

        loadBusiness();
	}
	
	public void initSoundPool() {
		// Builds the pool with up to 15 simultaneous streams routed as music audio.
		// SoundPool.Builder and AudioAttributes need API level 21.
		SoundPool.Builder spb = new SoundPool.Builder();
		spb.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		spb.setAudioAttributes(attrBuilder.build());
		soundPool = spb.build();

		// Each load returns a sample id at once, but decoding finishes asynchronously. Playing an
		// id before its load completes may produce no sound.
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

		// 音频池 监听
		soundPool
				.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

					@Override
					public void onLoadComplete(SoundPool soundPool, int sampleId,
											   int status) {
					}
				});
	}

	// 初始化界面控件
	public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);  

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start label begins at the date DateUtil.addDay gives for an offset of -1 and the end
        // label at today, both in the yy年MM月dd日 pattern that search parses.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1),
				"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On Enter key-down, an empty field returns false, so the key is not consumed and
                // no search runs. Otherwise the event is consumed, so the EditText does not take
                // the Enter. Key-up and other keys fall through with false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {// 按下的如果是回车键
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					}

                    // Removes newline characters and writes the result back, because search reads
                    // the keyword from field_barcode, not from this local.
                    String scanbarcode = field_barcode.getText().toString().replaceAll("\n","");
                    field_barcode.setText(scanbarcode);
                    search();
                    return true;
                }
                return false;
            }
        });
      
        //调用获取点击事件,监听当前listview的整个item块点击
        initListview();
        initViewSpinner(); 
	}

	/**
	 * Linear scan that returns the index of the first element equal to target, or -1 when none
	 * matches or the list is empty. For example, ["A","B","A"] with "A" gives 0. A null element
	 * throws NullPointerException because equals is called on it.
	 */
	public int getArrayPostion(List<String> list_label, String target) {
		int currentPosition = -1;
		for (int i = 0; i < list_label.size(); i++) {
			if (list_label.get(i).equals(target)) {
				currentPosition = i;
				break;
			}
		}
		return currentPosition;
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
	public void onResume()                    
	{
		super.onResume();

	}	

	// 初始化下单列表
	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull-to-refresh is turned off, so the widget acts as a plain list, and a new query only
		// comes from search.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);

		orderAdapter = new CountScanAdapter(this, R.layout.parts_item_count_scan,
				listOrder);
		actualListView.setAdapter(orderAdapter);

		// The pull-to-refresh list counts its header as position 0. That is why position 1 maps to
		// listOrder index 0. The chosen row's Awbno is passed to the detail screen as the "Awbno"
		// extra.
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(ActivityPartsBoxCountScan.this, ActivityPartsBoxCountScanDetail.class);
				intent.putExtra("Awbno", listOrder.get(position-1).getAwbno());
				startActivity(intent);
			}                                            
		});
	}

	// 客户名称 下拉选择框
	private void initViewSpinner() {
		spinner_bussiness = (Spinner) this.findViewById(R.id.spinner_bussiness);
        // The adapter shares list_bussiness. The spinner is empty until message 18 notifies it
        // after loadBusiness fills the list.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override                                  
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) { 
				// Returning false leaves the touch unconsumed, so the spinner still opens its
				// dropdown normally.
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
        // GET request for the businesses tied to the current department and user. It carries the
        // token and app version headers and has a 60-second connect timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()) );
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without any message. The spinner then stays as
                    // it was and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clears the list and re-adds the placeholder first, so the placeholder is
                        // always index 0 and repeated loads do not duplicate rows.
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each array element becomes a SpinnerItem from its ID,
                                // BusinessName and BusinessID fields. A missing ID makes intValue
                                // throw, and the catch below reports that as message 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID").intValue(), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" goes to the login-timeout dialog (995). Any other
                        // server failure shows its message under 获取数据失败 (994).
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
            	// Transport failures go to 992 and cancellations to 991. Both show errMsg in a
            	// dialog that only dismisses.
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

	public void loadHouse() {
    }
	
	public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "parts/queryPageCollect");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        SubawbQuery query = new SubawbQuery();
        // Rebuilds each date from the label text with the yy年MM月dd日 pattern. The start becomes
        // midnight and the end becomes 23:59:59, so the range covers both whole days.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"),
                "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"),
                "yy-MM-dd 23:59:59"));
        // Delflag "0" is always sent. The keyword is taken from the barcode field, which the Enter
        // handler has just cleaned, and may be empty when the search button is used.
        query.setDelflag("0");
        query.setKeyword(field_barcode.getText().toString());

		// Filters by business only when the selected item is non-null and its toString text is
		// neither empty nor 请选择, the placeholder label. In that case the item's getCode value is
		// sent as BusinessID.
		if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }
 
        // fastjson serializes the query object as the JSON request body. setAsJsonContent makes
        // xUtils send it with a JSON content type.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        // Always asks for page 1 with a page size of 100, so at most the first 100 matches the
        // server returns are listed.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");  

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Parses the data array into Subawb objects. A null parse result leaves
                        // listOrder empty, and the message 3 refresh then shows an empty list.
                        List<Subawb> tmpList = JSON.parseArray(data, Subawb.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // Message 3 refreshes the list and clears the barcode field, ready for the
                        // next scan.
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
            public void onCancelled(Callback.CancelledException cex) {
            	errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
	}

	public  boolean validate()
	{
		return true;
	}             

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	//处理错误信息
	private void MessageBoxShow(String title,String err) {
		new AlertDialog.Builder(this)
		.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
		.setTitle(title)
		.setMessage(err + "，请点击\"确定\"返回")
		.setNegativeButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				})
		.create().show();
	}
	private void messageBox(String err) {
		// Uses the application context, so the short toast does not depend on this activity still
		// being shown.
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The request callbacks in this class send these codes: 18 after businesses load, 3
			// after a search, 995 for session timeout, 994 for a server-reported failure, 993 for
			// an exception while handling the reply, 992 for a transport error and 991 for
			// cancellation.
			switch (msg.what) {
			case 4:
				messageBox("保存成功");
				break;
			case 18:
				adapter_bussiness.notifyDataSetChanged();

				// A size of 2 means the placeholder plus exactly one business. That single
				// business is selected automatically, so search filters by it without user action.
				if (list_bussiness.size() == 2) {
                    spinner_bussiness.setSelection(1);
				}
				break;
			case 3: 
				orderAdapter.notifyDataSetChanged();
				field_barcode.setText("");
				break;
			case 1:
				new AlertDialog.Builder(ActivityPartsBoxCountScan.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										finish();
									}
								})
						.create().show();
				break;
            case -300:
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                break;
            case 999:
                new AlertDialog.Builder(ActivityPartsBoxCountScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle(errMsg)
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                break;
            case 994:
                new AlertDialog.Builder(ActivityPartsBoxCountScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("获取数据失败")
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                break;
            case 997:
                Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                break;
            case 998:
                Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                break;
            case 993:
                new AlertDialog.Builder(ActivityPartsBoxCountScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("获取数据失败")
                        .setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                break;
			case 991:
				new AlertDialog.Builder(ActivityPartsBoxCountScan.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误991")
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
						.create().show();
				break;
			case 992:
				new AlertDialog.Builder(ActivityPartsBoxCountScan.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误992")
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
						.create().show();
				break;
            case 995:
                new AlertDialog.Builder(ActivityPartsBoxCountScan.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("登陆超时")
                        .setMessage("登陆超时,点击“确定”进行登陆")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // After dismissal, PopupUtil.jumpLoginActivity is called with this
                                // activity so the user can sign in again.
                                PopupUtil.jumpLoginActivity(ActivityPartsBoxCountScan.this);
                            }
                        })
                        .create().show();
                break;
			case 990:
				new AlertDialog.Builder(ActivityPartsBoxCountScan.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("保存失败990")
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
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

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Only btn_search registers this activity as its click listener, so the search case is the
		// only one that can match.
		switch (v.getId()) {
			case R.id.btn_search: { 
                search(); 
                break;
            }
		}
	}
	
	//选择日期
	final View.OnClickListener listener_date_range=new View.OnClickListener(){
		public void onClick(View v) {
			// Remembers which label was tapped, because the single shared Datelistener writes its
			// result back into textView_for_picker. The label's current text seeds the picker's
			// year, month and day through DateUtil.
			textView_for_picker = (TextView) v;
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			new DatePickerDialog(ActivityPartsBoxCountScan.this, Datelistener, year, month,
					day).show();
		}
	};

	TextView textView_for_picker;
	/**
	 * Copies the picked values into the shared fields and rewrites the remembered label.
	 * DatePicker months are zero-based, so updateDate adds 1. For example, monthOfYear 0 is
	 * written as 1月.
	 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
							  int dayOfMonth) {
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}

		private void updateDate() {
			textView_for_picker.setText(year + "年" + (month + 1) + "月" + day
					+ "日");
		}
	};
	/**
	 * Scratch values shared between listener_date_range, which fills them from the label before
	 * opening the picker, and Datelistener, which overwrites them with the chosen date.
	 */
	private int year;
	private int month;
	private int day;
}
