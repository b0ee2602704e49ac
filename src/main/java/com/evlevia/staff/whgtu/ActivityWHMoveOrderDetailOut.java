/*
 * Shows one move order's header and detail lines and posts each scanned barcode to the server as
 * an outgoing scan. onCreate stores the order number from the intent, builds the sounds and views,
 * then queues message 2 to fetch the order, while container-code and barcode rules load in
 * parallel. Network callbacks report through myHandler by message code: 3 redraws the header, 10
 * merges a returned detail line and bumps a scan counter kept in shared preferences, and the 99x
 * codes show error dialogs built from errMsg. A scan entered in field_barcode is cut down by the
 * barcode rules, written to field_scanresult and sent by save(), and the uploading flag blocks new
 * scans until that call ends.
 */
package com.evlevia.staff.whgtu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.MoveOrderDetailAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.MoveOrder;
import com.evlevia.staff.whgtu.model.MoveOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHMoveOrderDetailOut extends AppCompatActivity implements android.view.View.OnClickListener,TextToSpeech.OnInitListener{
	private static final String DEBUG_TAG = "MoveOrderDetailOut";
	/**
	 * Set by each failing callback just before it sends an error code, and read by the dialog that
	 * code opens; being one shared field, a later failure can overwrite the text before an earlier
	 * dialog shows it.
	 */
	public String errMsg;
    TextView field_orderno;
    TextView field_orderdate;
    TextView field_fhousecode;
	TextView field_fareacode;
	TextView field_thousecode;
	TextView field_tareacode;
	TextView field_qty;
	TextView field_barcode;
	TextView field_currentpcs;
	/**
	 * Shared-preferences key for the running scan count, so the count outlives this screen;
	 * showData reads it, message 10 increments it and the reset button zeroes it.
	 */
	public static final String key_CurrentPcs = "WHOMoveOrderOut_scan_currentpcs";
	TextView field_status;
	TextView field_fcontainercode;
    TextView field_tcontainercode;
	//扫描结果
    MoveOrderDetail scanInReturn;
	TextView field_scanresult;
	//扫描的列表
	private PullToRefreshListView mPullRefreshListView;
	private MoveOrderDetailAdapter orderAdapter;
	/**
	 * The adapter is given this same list instance, so loaders clear and refill it rather than
	 * assign a new list, which the ListView would never see.
	 */
	private List<MoveOrderDetail> listOrder = new ArrayList<MoveOrderDetail>();

    /**
     * Sample IDs below stay 0 until initSoundPool stores the values returned by SoundPool.load;
     * play takes them as its first argument.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2= 0;
    int voiceIdshuliangchaole= 0;
    int voiceIdmeiyouzhaodao= 0;

	/**
	 * Both totals are recomputed from listOrder on each message 10: ordered quantity from getQty
	 * and scanned quantity from getQtyOut.
	 */
	int totalQty = 0;
    int totalQtyScan = 0;
	/**
	 * Holds only the order number from the intent until loadData replaces it with the parsed
	 * server object.
	 */
	MoveOrder order = new MoveOrder();
    /**
     * Cached copy of the persisted scan count, reread from preferences before each use.
     */
    int tmpCurrentPcs = 0;

	JsonUtil jsonUtil ;
	/**
	 * True while a ScanOut request is in flight; the barcode key listener skips sending while it
	 * is set, so overlapping scans are dropped rather than queued.
	 */
	Boolean uploading = false;
	/**
	 * Replaced on each successful container-code rule load; cleared only after the server reports
	 * success, so a failed reload keeps the previous rules.
	 */
	List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    /**
     * Rules applied by checkAndGetBarcode; empty until loadBarcodeRules succeeds, so scans made
     * before then are sent unchanged.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whgtu_activity_moveorder_detail_out);
        // The order number must be set before message 2 runs loadData, which sends it as the
        // OrderNo query parameter.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
		jsonUtil = new JsonUtil();
        initSoundPool();

        // Views and the adapter must exist before any message 3 reaches showData, which writes to
        // them.
        initView();

		// Queued rather than called, so loadData starts after onCreate returns; the two rule loads
		// below start at once and may finish in any order relative to it.
		myHandler.sendEmptyMessage(2);
		loadPartNameRules();
		loadBarcodeRules();
	}

    /**
     * Builds one SoundPool for all feedback sounds, allowing up to 15 overlapping streams on the
     * music stream type. Loading is asynchronous, so a play issued before a sample has finished
     * loading produces no sound; the empty load-complete listener does not wait for it.
     */
    public void initSoundPool() {
        SoundPool.Builder builder=new SoundPool.Builder();
        //传入的音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool= builder.build();
        // Each load uses priority 1; later play calls use full volume on both channels, no loop
        // and normal rate.
        voiceIdChenggong = soundPool.load(ActivityWHMoveOrderDetailOut.this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(ActivityWHMoveOrderDetailOut.this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(ActivityWHMoveOrderDetailOut.this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityWHMoveOrderDetailOut.this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(ActivityWHMoveOrderDetailOut.this, R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(ActivityWHMoveOrderDetailOut.this, R.raw.beep,1);
        voiceIdDing = soundPool.load(ActivityWHMoveOrderDetailOut.this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(ActivityWHMoveOrderDetailOut.this, R.raw.ding2,1);
        voiceIdshuliangchaole = soundPool.load(ActivityWHMoveOrderDetailOut.this, R.raw.shuliangchaole,1);
        voiceIdmeiyouzhaodao = soundPool.load(ActivityWHMoveOrderDetailOut.this, R.raw.meiyouzhaodao,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back button, the counter reset button (handled by onClick) and the barcode field's
     * Enter key, then sets up the list.
     */
    public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                ActivityWHMoveOrderDetailOut.this.finish();
			}
		});

        Button btn_resetpcs=(Button)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(ActivityWHMoveOrderDetailOut.this);

		field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
		field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_status = (TextView) findViewById(R.id.field_status);
        field_orderdate = (TextView) findViewById(R.id.field_orderdate);
		field_qty = (TextView) findViewById(R.id.field_qty);
		field_fhousecode = (TextView) findViewById(R.id.field_fhousecode);
        field_thousecode = (TextView) findViewById(R.id.field_thousecode);
        field_fareacode = (TextView) findViewById(R.id.field_fareacode);
        field_tareacode = (TextView) findViewById(R.id.field_tareacode);
        field_fcontainercode = (TextView) findViewById(R.id.field_fcontainercode);
        field_tcontainercode = (TextView) findViewById(R.id.field_tcontainercode);

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Perform action on key press
                    if ("".equals(field_barcode.getText().toString())) {
                        // With an empty field the Enter press is not consumed, so it goes on to
                        // the view's default key handling.
                        return false;
                    } else {

                        // Line feeds are stripped before rule matching so they do not end up in
                        // the sent barcode.
                        String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                        boolean isPartName = false;
                        // While a ScanOut call is pending the text is discarded, not sent; the
                        // field is still cleared below.
                        if (!isPartName && !uploading) {
                            // Example: with a type-0 rule of separator "|", 3 segments and start
                            // 1, "P1|B2|Q3" becomes "B2", which save() then sends.
                            tmpboxno = checkAndGetBarcode(tmpboxno);
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_scanresult.setText(tmpboxno);
                            // save() reads the barcode back from field_scanresult, so the setText
                            // above must come first.
                            save();
                        }
                        field_barcode.setText("");
                    }
                    // Consumes the Enter press once the field has been handled, whether or not a
                    // request was sent.
                    return true;
                }
                return false;
            }
        });

		initListview();
    }

    /**
     * Mode.DISABLED switches off pull gestures, so the refresh listener only formats a
     * last-updated label; the list just displays listOrder through MoveOrderDetailAdapter.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHMoveOrderDetailOut.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHMoveOrderDetailOut.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        //你需要获得一个ListView对象来监听实际上的触发事件
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        //registerForContextMenu方法除了可以为普通Android控件注册ContextMenu之外，还能为一个collection view，如GridView、ListView，的Item项注册ContextMenu。
        registerForContextMenu(actualListView);
        //实例化一个适配器，并将之前定义好的的列表布局赋予它,获取数据集合
        orderAdapter = new MoveOrderDetailAdapter(this, R.layout.whgtu_item_moveorder_out_detail, listOrder);

        //将适配器绑定到对应的控件上
        actualListView.setAdapter(orderAdapter);

        //给Item设置点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {

    }

	/**
	 * Redraws the header from order and refreshes the rows. Message 3 comes from any of the three
	 * loaders, so this can run before the order itself has loaded and then shows only the order
	 * number.
	 */
	public void showData() {
        switch (order.getStatus()) {
            case 1:
                field_status.setText("已开单");
                break;
            case 2:
                field_status.setText("移库中");
                break;
            // Status 4 hides both barcode input rows so no further scans can be entered; the other
            // statuses leave the rows as they are.
            case 4:
                field_status.setText("已移库");
                findViewById(R.id.layout_barcode).setVisibility(View.GONE);
                findViewById(R.id.layout_barcode1).setVisibility(View.GONE);
                break;
            // Any status other than 2 or 4 shows the same text as status 1.
            default:
                field_status.setText("已开单");
                break;
        }
        field_orderno.setText(order.getOrderNo());
        field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
        field_fhousecode.setText(order.getFHouseCode());
        field_thousecode.setText(order.getTHouseCode());
        field_fareacode.setText(order.getFAreaCode());
        field_tareacode.setText(order.getTAreaCode());
        field_fcontainercode.setText(order.getFContainerCode());
        field_tcontainercode.setText(order.getTContainerCode());

		// loadData filled listOrder in place, so notifying the adapter is enough to redraw the
		// rows.
		orderAdapter.notifyDataSetChanged();
        // Reads the persisted count, defaulting to 0 when the key is absent, so the display
        // matches what earlier sessions stored.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
    }



	/**
	 * Posts an empty JSON object to the paged rule query with page 1 and page size 1000, so only
	 * the first 1000 rules the server returns are fetched.
	 */
	public void loadBarcodeRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize", "1000");

        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty response ends quietly: no rules change and no dialog appears.
                    if (result == null || result.equals("")) {
                        return;
                    }
					if (jsonUtil.jsonReturnSuccess(result)) {
						barcodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<BarcodeRule> tmpList = com.alibaba.fastjson.JSON.parseArray(data,BarcodeRule.class);
						if(tmpList != null)
						barcodeRules.addAll(tmpList);
						// Also triggers showData, as the other loaders do.
						myHandler.sendEmptyMessage(3);
                    } else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error code "99999" opens the login-timeout dialog (995); any other
						// server error shows errMsg under 994.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
                    }
                } catch (Exception esx) {
                    // Parse failures of the returned data land here and show dialog 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
				// Transport failure maps to dialog 992; cancellation below maps to 991.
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
     * Returns the segment at zero-based index barcodeStart from the first type-0 rule whose split
     * yields exactly getSegments parts; other rule types are skipped, and with no match the input
     * comes back unchanged. Example: "A|B" against a "|" rule with 3 segments does not match, so
     * it is returned whole.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() == 0 ) {
                // The separator is quoted, so it splits literally, and String.split drops trailing
                // empty parts. "A,B," splits into 2 parts, not 3.
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
					tmpBarcode = tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                    return tmpBarcode;
                }
            }
        }
        return tmpBarcode;
    }

	/**
	 * GETs the container-code rules and replaces partCodeRules on success; empty responses and
	 * errors are handled as in loadBarcodeRules.
	 */
	public void loadPartNameRules() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whhousecontainer/getContainerCodeRules");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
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
						partCodeRules.clear();
						String data = jsonUtil.jsonReturnData(result);
						List<ContainerCodeRule> tmpList = com.alibaba.fastjson.JSON.parseArray(data,ContainerCodeRule.class);
						if(tmpList != null)
							partCodeRules.addAll(tmpList);
						// Triggers showData, so the header is redrawn whenever this load finishes,
						// even before the order is loaded.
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
     * Created while the activity is being constructed, so it is bound to that thread's looper and
     * every handleMessage below runs there; callbacks send codes here rather than open dialogs
     * themselves. Codes with no case fall through the switch and do nothing.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 999:
                    // Uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Successful scan: plays the success sound, swaps scanInReturn into each row
                // matching its product code and batch (TextUtils.equals treats two nulls as
                // equal), and resums both totals over all rows.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    totalQty = 0;
                    totalQtyScan = 0;
                    for(int i=0; i<listOrder.size(); i++) {
                        if(scanInReturn != null && TextUtils.equals(listOrder.get(i).getProductCode(), scanInReturn.getProductCode())
                                && TextUtils.equals(listOrder.get(i).getBatch(), scanInReturn.getBatch())) {
                            listOrder.set(i,scanInReturn);
                        }
                        totalQtyScan += listOrder.get(i).getQtyOut();
                        totalQty += listOrder.get(i).getQty();
                    }
                    // The counter is reread from preferences before incrementing, so a reset made
                    // since the last read is respected; for example a stored 4 becomes 5, which is
                    // saved and shown.
                    tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    orderAdapter.notifyDataSetChanged();

                    break;

                case 990:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Each dialog title carries its numeric code, so the failing path can be told
                // apart on screen.
                case 994:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent for server error code "99999"; confirming the dialog opens the login screen
                // through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHMoveOrderDetailOut.this);
                                }
                            }).create().show();
                    break;
                // Confirming this dialog closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWHMoveOrderDetailOut.this.finish();
                                }
                            }).create().show();
                    break;
                // Message 2 starts the order load, 3 redraws the header and 4 shows a short toast.
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // ScanOut error codes -300 and -301 only play a sound: no dialog and no list
                // change.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };

    /**
     * GETs the order by number and, on success, makes the parsed object the new order and copies
     * its details into listOrder. If parsing yields null, order is left as it was but the list is
     * still emptied before message 3 redraws.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whmoveorder/getByOrderNo");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",order.getOrderNo());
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
                        Log.d("data", "data=" + data);
                        MoveOrder tmpOrder = com.alibaba.fastjson.JSON.parseObject(data,MoveOrder.class);
                        listOrder.clear();
                        if(tmpOrder != null) {
                            order = tmpOrder;
                            // addAll with a null detail list throws, which the catch below turns
                            // into dialog 993.
                            listOrder.addAll(order.getDetails());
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
     * Sends the order number and barcode as shown on screen, not from order, so showData must
     * already have filled field_orderno for OrderNo to carry a value.
     */
    public void save() {
        // Set before the request is queued; each callback below clears it, and onFinished clears
        // it again once the call has ended.
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whmoveorder/ScanOut");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode",field_scanresult.getText().toString());

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
					if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // Stored for message 10, which merges it into the list on the handler's
                        // thread.
                        scanInReturn =  com.alibaba.fastjson.JSON.parseObject(data,MoveOrderDetail.class);
						myHandler.sendEmptyMessage(10);
                    } else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						// For "99999", -300 and -301 errMsg is left untouched; only the last
						// branch reads the server message, plays the failure sound and shows 994.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else if("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else if("-301".equals(errCode)) {
                            myHandler.sendEmptyMessage(-301);
                        } else {
							errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
                errMsg = ex.getMessage();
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
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

	/**
	 * Short toast on the application context, used by message 4.
	 */
	private void messageBox(String err) {
		Toast toast = Toast.makeText(getApplicationContext(),
				err, Toast.LENGTH_SHORT);
		toast.show();
	}

    @Override
	public void onClick(View v) {
		Intent intent = new Intent();
        if (v.getId() == R.id.btn_resetpcs) {
            SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0,1,true);
            field_currentpcs.setText("0");
        }
	}

}
