/*
 * Android screen that looks up a product by scanned or typed barcode, shows its codes and names,
 * and prints a label for it through a bound printer service. onCreate loads the beep sounds, wires
 * the views, and asks the server for the user's business list. Each scan is normalized and sent to
 * the search endpoint, which replaces the shared product. All results, errors and printer status
 * changes reach the UI as codes posted to myHandler, and errMsg is always set before an error code
 * is sent. Printing depends on btn_connect's text, which only the printer-status messages (what
 * 100) change.
 */
package com.evlevia.staff.recall;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.parts.model.WHProduct;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.http.RequestParams;
import org.xutils.x;

//召回打印标签界面
public class ActivityRecallPartPrintLabel extends AppCompatActivity
        implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "PrintLabelDetail";
    /**
     * Wraps list_bussiness directly, so the list is changed in place and the adapter is told
     * afterwards through handler message 18.
     */
    private ArrayAdapter<SpinnerItem> adapter_bussiness;// 数据适配
    /**
     * After loading, index 0 is always the placeholder "请选择" with id -1, followed by one item per
     * business returned by the server.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();// 业务数据列表
    private Spinner spinner_bussiness;// 业务下拉框
    TextView field_productcode;//料件编码
    TextView field_suppliercode;//供应商编号
    TextView field_suppliername;//供应商名称
    TextView field_goodscode;//货号
    TextView field_productname;//品名
    EditText field_scanbarcode;//扫描条码
    /**
     * Replaced by every successful search; showData and printLabel both return early when it is
     * null.
     */
    WHProduct product = new WHProduct();
    Button btn_connect;
    /**
     * Written by the network callbacks just before they post an error code; the 99x dialogs read
     * it as their message.
     */
    public String errMsg;//错误信息
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load; they stay 0 until initSoundPool has run.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    JsonUtil jsonUtil;
    /**
     * Holds the last scan after newlines and hyphens are removed, the same value passed to search.
     */
    String Barcode = ""; // 扫描条码
    /**
     * Stays null until onServiceConnected runs, so the connect and print handlers check it before
     * calling reconnect.
     */
    private PrintService printService = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: sounds are loaded before the views because the scan listener plays
        // voiceIdBeep, and loadBusiness runs after initView because message 18 uses
        // adapter_bussiness, which initViewSpinner creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_part_printlabel);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        loadBusiness();// 加载业务
    }

    // 绑定打印服务
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE starts the service if it is not already running; the result arrives
        // later in conn.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Pairs with the bind in onResume, so each resume binds again; the catch absorbs the
            // exception unbindService raises when nothing is bound, for example after onResume
            // returned early.
            unbindService(conn); // 取消绑定
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no stored printer value for index 0, a toast is shown and binding is skipped, so
        // printService stays null and the print button cannot pass its connection check.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    //为打印服务指定回调函数，并查询打印机连接状态
    private ServiceConnection conn = new ServiceConnection() {
        // 活动与服务成功绑定
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder is cast to the service's own binder type to reach the service instance.
            printService = ((PrintService.MyBinder) binder).getService();
            // Status changes are forwarded as message 100 with the status in arg1, so the button
            // text is updated by myHandler rather than inside the service callback.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // The first status is reported right after binding: a true query posts 1152, which the
            // handler shows as "断开", and false posts 144, shown as "连接".
            if (printService.queryStatus(0)) {// 查询连接状态
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        // Posting 144 puts the button back to "连接", which makes the print click refuse to print
        // until a reconnect succeeds.
        public void onServiceDisconnected(ComponentName name) {
            // 服务连接断开
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    public void initSoundPool() {
        // Allows up to 15 sounds to play at the same time.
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
        //载入音频流，返回在池中的id
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        //设置音频流播放加载完成的监听器
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The current department name is appended in parentheses, so a title "X" becomes
        // "X(dept)".
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        // 返回键设置监听
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 连接按钮
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);// 打印
        Button btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);// 手动查询
        // 初始化显示字段
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);//货号
        field_productcode = (TextView) findViewById(R.id.field_productcode);//料件编号
        field_productname = (TextView) findViewById(R.id.field_productname);//品名
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);//供应商编号
        field_suppliername = (TextView) findViewById(R.id.field_suppliername);
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        // Only an Enter key-down with non-empty text starts a search; returning true consumes that
        // key, and every other key or action returns false and is handled normally.
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }
                    // Normalization example: "AB-12\n" becomes "AB12" before it is sent.
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");// 去掉换行符
                    Barcode = Barcode.replaceAll("-", ""); // 去掉-
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // The field is cleared before the request so the next scan starts empty.
                    field_scanbarcode.setText("");
                    search(Barcode);
                    return true;
                }
                return false;
            }
        });
        initViewSpinner();
    }

    // 初始化业务下拉框信息
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(
                this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        // The selection and touch listeners do nothing; search reads the spinner's current
        // selection itself when it builds its request.
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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

    // 加载业务
    public void loadBusiness() {
        // GET to the server base address plus the business path, with the user token and app
        // version as headers and the current department and user as query parameters.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // The connection attempt times out after 60 seconds (60 * 1000 ms).
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored with no message, so the spinner keeps its
                    // old contents.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is rebuilt from scratch: placeholder first, then ID,
                        // BusinessName and BusinessID per element; a one-element array gives a
                        // size of 2.
                        list_bussiness.clear();
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);// 遍历 jsonarray 数组，把每一个对象转成 json 对象
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job
                                        .getString("BusinessID")));
                            }
                        }
                        // The list is changed here but the adapter is only notified when myHandler
                        // handles message 18.
                        myHandler.sendEmptyMessage(18);// 去更换数据源
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login-timeout dialog (995); any other
                        // failure code leads to 994 showing the server message.
                        if ("99999".equals(errCode)) {// 登录超时
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing the reply is shown in the 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors go to the 992 dialog, prefixed with "loadHouse:".
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request goes to the 991 dialog.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onInit(int status) {
    }

    // 查询、搜索
    public void search(String Barcode) {
        // Same request pattern as loadBusiness, sending the normalized barcode to the product
        // search endpoint.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/product/SearchProduct");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", Barcode);
        // BusinessID is sent only when an item is selected and its text is neither empty nor the
        // placeholder "请选择"; the value sent is the item's code.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals(""))// 传业务
            if (!spinner_bussiness.getSelectedItem().toString().equals("请选择"))
                pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The reply's data is parsed into a new WHProduct that replaces the
                        // previous one, and message 10 then fills the fields.
                        product = JSON.parseObject(data, WHProduct.class);
                        myHandler.sendEmptyMessage(10);// 刷新
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {// 登录超时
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // 刷新
    public void showData() {
        // Fields keep their previous text when no product is present.
        if (product == null)
            return;
        field_productcode.setText(product.getProductCode());//料件编号
        field_suppliercode.setText(product.getSupplierCode());//供应商编号
        field_suppliername.setText(product.getSupplierName());//供应商名称
        field_goodscode.setText(product.getGoodsCode());//货号
        field_productname.setText(product.getProductName());//品名
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent_insert_box = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:// 连接点击
                if (printService != null) {
                    printService.reconnect();
                }
                break;
            case R.id.btn_print:// 打印点击
                // Printing requires the button text to start with "断开", which the handler writes
                // only for status 1152; otherwise a reconnect is attempted if the service is bound
                // and a toast is shown.
                if (!btn_connect.getText().toString().startsWith("断开")) {//未连接之前
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                    return;
                }
                printLabel();
                break;
            // Same normalization, beep and clearing as the Enter-key path, so both routes send
            // identical barcodes.
            case R.id.btn_search:
                if (field_scanbarcode.getText().toString().equals(""))
                    return;
                Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");// 去掉换行符
                Barcode = Barcode.replaceAll("-", ""); // 去掉-
                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                field_scanbarcode.setText("");
                search(Barcode);
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {// 定义句柄方
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Shows a success dialog whose button also closes the activity.
                    new AlertDialog.Builder(ActivityRecallPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 3:// 获取数据成功
                    showData();
                    break;
                case 4:// 信息框
                    messageBox("保存成功");
                    break;
                case 6:
                    printLabel();// 打印
                    break;
                case 10:
                    showData();
                    break;
                // Plays the success sound, then queues message 6, which prints the label.
                case 11:// 扫描成功
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();// 业务
                    // A size of 2 means the placeholder plus exactly one business, so that
                    // business is selected automatically.
                    if (list_bussiness.size() == 2) {// 选择唯一一个业务
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case -300:// 重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:// 保存出错
                    new AlertDialog.Builder(ActivityRecallPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 999:// 通用异常
                    // Shows errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityRecallPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:// 连接服务器错误
                    new AlertDialog.Builder(ActivityRecallPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:// 连接服务器错误
                    new AlertDialog.Builder(ActivityRecallPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:// 获取数据错误
                    new AlertDialog.Builder(ActivityRecallPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:// 获取数据失败
                    new AlertDialog.Builder(ActivityRecallPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995:// 登录超时
                    new AlertDialog.Builder(ActivityRecallPartPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // After the dialog closes, the user is sent to the
                                            // login screen.
                                            PopupUtil.jumpLoginActivity(ActivityRecallPartPrintLabel.this);// 跳转再次登陆
                                        }
                                    }).create().show();
                    break;
                case 100:// 打印机连接状态
                    // 288 shows "连接中", 576 and 144 show "连接", and 1152 shows "断开"; any other
                    // status leaves the text unchanged.
                    switch (msg.arg1) {
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;
            }
        }
    };

    // 打印
    void printLabel() {
        // Without a product nothing is sent to the printer.
        if (product == null)
            return;
        // Builds the label as a TSC command sequence: page size 75 by 50 with a gap of 2, reversed
        // direction, origin at 0,0, then the buffer is cleared before content is added.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();
        // Goods code at double size at (30,50), product name at normal size at (30,120).
        tsc.addText(30, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                product.getGoodsCode());
        tsc.addText(30, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                product.getProductName());
        // CODE128 barcode of the goods code at (30,150), 80 high, with no printed text; 3 and 4
        // are the two width arguments.
        tsc.add1DBarcode(30, 150, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE,
                LabelCommand.ROTATION.ROTATION_0, 3, 4, product.getGoodsCode());// 加条形码
        // Supplier code and name lines at y 280 and 320, each with its fixed label prefix.
        tsc.addText(30, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "供应商编码: " + product.getSupplierCode());
        tsc.addText(30, 320, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "供应商名称: " + product.getSupplierName());
        // Prints one set with one copy, then adds the sound and drawer commands.
        tsc.addPrint(1, 1);// 打印数量
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Reached only from the print click after the connection check, or from handler message 6.
        printService.printTSC(tsc);
    }

    /**
     * 统计字符串中中文的个数
     */
    public int countChinese(String str) {
        // Counts characters in the range U+4E00 to U+9FA5; for example "料件A1" gives 2 and an empty
        // string gives 0. str must not be null, because matcher needs an input.
        int count = 0;
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]"); // 正则表达式
        /**
         * p = 定义模式规则。 [\\u4e00-\\u9fa5]; // 匹配中文 [a-zA-Z]; // 检验字母 "\\d";
         * 检验数字 [\\w]; // 匹配数字字母下划线 \\s;// 匹配不可见字符
         */
        Matcher m = p.matcher(str); // 检索字符串
        while (m.find())// 开始遍历
            count++;
        return count;
    }
}
