/*
 * Runs a warehouse barcode lookup screen. Pressing Enter in the scan box takes the text before the
 * first semicolon, beeps, and sends it as a GET query to the server's whstock/BarcodeSearch
 * endpoint. At startup a supplier list is fetched by POST to fill a spinner. The network callbacks
 * never set views themselves: they store results in stock or list_supplier, or an error text in
 * errMsg, then post a numeric code to myHandler, which updates the labels, plays sounds, or shows
 * toasts and dialogs. The reset button blanks the displayed values and the scan box.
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.model.SpinnerItem;
import com.evlevia.staff.whgtu.model.WHProductBarcode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @description:条码查询
 */
public class ActivityWHBarcodeSearch extends AppCompatActivity implements View.OnClickListener {
    private final static String DEBUG_TAG = "BarcodeSearch";

    /**
     * Read-only labels that showData fills from stock; showData looks them all up again before
     * writing.
     */
    TextView field_status,field_barcode,field_model,field_batch,field_productcode,field_housecode,field_areacode,field_containercode
             ,field_suppliercode,field_inorderno,field_outorderno,field_indate,field_outdate;
    /**
     * Scan input; the key listener reads it on Enter and empties it once the search request has
     * been sent.
     */
    private EditText field_scanbarcode;
    /**
     * Holds the last barcode sent; search reads its query parameter from this label rather than
     * from its argument.
     */
    private TextView field_scanresult;

    /**
     * Backed by list_supplier itself, so refilling that list shows up only after
     * notifyDataSetChanged, which the handler calls for codes 15 and 16.
     */
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    /**
     * After a successful load, index 0 is always the "请选择" placeholder with id -1 and real
     * suppliers follow from index 1.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private Spinner spinner_supplier;

    /**
     * Shared between the network callbacks and myHandler: each callback sets it before posting a
     * 99x code, and the handler reads it only when the message is processed.
     */
    public String errMsg;
    /**
     * Starts as an empty object so showData has a record even before any search succeeds; a
     * successful search replaces the whole object.
     */
    private WHProductBarcode stock= new WHProductBarcode();
    String scanBarcode="";
    /**
     * Sample IDs returned by soundPool.load; they stay 0 until initSoundPool runs.
     */
    SoundPool soundPool;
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
    /**
     * Created before loadSupplier and before any scan can start a search, because both network
     * callbacks call it to unpack replies.
     */
    JsonUtil jsonUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the sound pool must exist before a scan plays the beep, and initView
        // must create adapter_supplier and spinner_supplier before the supplier reply is handled
        // as code 16.
        setContentView(R.layout.whgtu_activity_barcode_search);
        initSoundPool();
        jsonUtil =new JsonUtil();
        initView();
        loadSupplier();  //数据初始化
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化音频池
     */
    public void initSoundPool() {
            //声音池设置15个通道
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(15);
            //发声音的属性
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            // The legacy music stream type makes these prompts follow the media volume.
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            //创建声音池对象
            soundPool = builder.build();
            //预读加载声音文件 1代表优先级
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
            //setOnLoadCompleteListener监听声音池加载完成的进度
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                //sampleId是加载声音文件的编号
                //status是代表加载声音的状态
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                }
            });
    }

    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        field_status = (TextView)findViewById(R.id.field_status);
        field_barcode = (TextView)findViewById(R.id.field_barcode);
        field_model= (TextView)findViewById(R.id.field_model);
        field_batch= (TextView)findViewById(R.id.field_batch);
        field_productcode= (TextView)findViewById(R.id.field_productcode);
 
        field_housecode= (TextView)findViewById(R.id.field_housecode);
        field_areacode= (TextView)findViewById(R.id.field_areacode);
        field_containercode= (TextView)findViewById(R.id.field_containercode);
        field_suppliercode= (TextView)findViewById(R.id.field_suppliercode);
        field_inorderno= (TextView)findViewById(R.id.field_inorderno);
        field_outorderno= (TextView)findViewById(R.id.field_outorderno);
        field_indate= (TextView)findViewById(R.id.field_indate);
        field_outdate= (TextView)findViewById(R.id.field_outdate);
        
        field_scanresult= (TextView) findViewById(R.id.field_scanresult);
        field_scanbarcode= (EditText) findViewById(R.id.field_scanbarcode);

        //监听输入的内容
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //event.getAction()表示按键的状态，不加这个状态的判断会导致一次按键，多次调用事件发生
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    //非空判定
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        // Returning false on an empty box leaves Enter to default handling: no
                        // beep and no request.
                        return false;
                    } else {
                        // Any line-feed characters in the entered text are removed before
                        // splitting.
                        String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n", "");
                        // Arguments: sample, full left and right volume, priority 1, loop count 0
                        // (play once), normal rate 1.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                        //取分号前的部分作为条码
                        String[] b_nohead=tmpboxno.split(";", -1);

                        stock.setBarcode(b_nohead[0]);
                        // The label is set before search is called, because search builds its
                        // query from this label.
                        field_scanresult.setText(b_nohead[0]);
                        search(b_nohead[0]);
                        // Emptied right after the request goes out, so the next scan starts clean
                        // while the reply is still pending.
                        field_scanbarcode.setText("");
                    }
                    // True consumes the Enter press so the EditText does not act on it as well.
                    return true;
                }
                return false;
            }
        });


        Button btn_reset = (Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        initViewSpinner(); //下拉框初始化
    }

    //初始化供应商下拉框
    private void initViewSpinner(){
        spinner_supplier = (Spinner)findViewById(R.id.spinner_supplier);
        // The ArrayAdapter shows each SpinnerItem by its toString, which is also the text the
        // selection listener compares with "请选择".
        adapter_supplier = new ArrayAdapter<SpinnerItem>(ActivityWHBarcodeSearch.this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Returns early when nothing is selected, the text is empty, or the placeholder is
                // chosen.
                if(null==spinner_supplier.getSelectedItem() || spinner_supplier.getSelectedItem().toString().equals(""))return;
                if (spinner_supplier.getSelectedItem().toString().equals("请选择"))
                {
                    return;
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the spinner's normal handling.
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    public void loadSupplier(){
        // Asks for page 1 with a page size of 5000, so the whole supplier list is fetched in one
        // request.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whsupplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Because the request is marked as JSON content, this Delflag value of "0" is sent in a
        // JSON body rather than as form fields.
        pdest.addBodyParameter("Delflag","0");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // Connect timeout in milliseconds: 60000 is 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    //1.没有返回值 返回
                    if(null==result || result.equals(""))return ;
                    //2.返回成功或者失败 失败-->判断是否超时 成功-->跳入数据解析类
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Cleared before refilling so a repeated load does not duplicate entries;
                        // the placeholder goes back in first at index 0.
                        list_supplier.clear();
                        list_supplier.add(new SpinnerItem(-1, "请选择", "")); // 添加空值
                        JSONArray arr = com.alibaba.fastjson.JSON.parseArray(data);
                        if (null != arr && arr.size()>0 ) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"),job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        // Code 16 refreshes the adapter and, when exactly one supplier came back,
                        // selects it.
                        myHandler.sendEmptyMessage(16);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // "99999" maps to 995, a login-timeout dialog that sends the user to the
                        // login screen; any other error code maps to 994 with the server's
                        // message.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch ( Exception esx){
                    // Any exception thrown while unpacking or parsing the reply becomes code 993,
                    // with the exception text as the message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures post 992; a cancelled request posts 991. Both carry the
                // exception message.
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
     * 显示数据
     */
    public void showData(){
        // A search result that parses to nothing keeps the previous stock, so stock is not null here.
        if(null==stock)return;

        // Looks up the same view IDs as initView, so the fields end up pointing at the same
        // labels.
        field_status = (TextView)findViewById(R.id.field_status);
        field_barcode = (TextView)findViewById(R.id.field_barcode);
        field_model= (TextView)findViewById(R.id.field_model);
        field_batch= (TextView)findViewById(R.id.field_batch);
        field_productcode= (TextView)findViewById(R.id.field_productcode);
        field_housecode= (TextView)findViewById(R.id.field_housecode);
        field_areacode= (TextView)findViewById(R.id.field_areacode);
        field_containercode= (TextView)findViewById(R.id.field_containercode);
        field_suppliercode= (TextView)findViewById(R.id.field_suppliercode);
        field_inorderno= (TextView)findViewById(R.id.field_inorderno);
        field_outorderno= (TextView)findViewById(R.id.field_outorderno);
        field_outdate= (TextView)findViewById(R.id.field_outdate);
        field_indate= (TextView)findViewById(R.id.field_indate);

        // Status 0 and 1 both show "未入库", 2 shows "已入库", 3 "已出库" and 4 "正在移库". Any other value
        // leaves the label text from the previous record: a status of 7 after a status-2 record
        // still reads "已入库".
        int status= stock.getStatus();
        switch (status){
            case 0:field_status.setText("未入库");break;
            case 1:field_status.setText("未入库");break;
            case 2:field_status.setText("已入库");break;
            case 3:field_status.setText("已出库");break;
            case 4:field_status.setText("正在移库");break;
        }


        field_barcode.setText(stock.getBarcode());
        field_model.setText(stock.getModel());
        field_batch.setText(stock.getBatch());
        field_productcode.setText(stock.getProductCode());
        field_housecode.setText(stock.getHouseCode());
        field_areacode.setText(stock.getAreaCode());
        field_containercode.setText(stock.getContainerCode());
        field_suppliercode.setText(stock.getSupplierCode());
        field_inorderno.setText(stock.getInOrderNo());
        field_inorderno.setText(stock.getInOrderNo());
        field_outorderno.setText(stock.getOutOrderNo());


        // Dates pass through DateUtil.format before display; the date labels are the only fields
        // not set straight from the getters.
        field_indate.setText(DateUtil.format(stock.getInDate()));
        field_outdate.setText(DateUtil.format(stock.getOutDate()));

    }

    /**
     * Blanks the barcode-to-supplier labels plus the scan box and scan result. stock itself is
     * kept until the next successful search replaces it.
     */
    public void clearData(){
        field_barcode.setText("");
        field_model.setText("");
        field_batch.setText("");
        field_productcode.setText("");
        field_housecode.setText("");
        field_areacode.setText("");
        field_containercode.setText("");
        field_suppliercode.setText("");
        field_scanbarcode.setText("");
        field_scanresult.setText("");
    }

    //检查录入数据完整性
    public boolean validate(){
        return  true;
    }

    /**
     * 条码查询
     */
    public void search(String barcode) {
        // GET request carrying the same token and app_version headers as loadSupplier.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whstock/BarcodeSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The label holds the same text as the barcode argument, because the key listener sets it
        // just before calling search.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    //1.没有返回值 返回
                    if(null==result || result.equals(""))return ;
                    //2.返回成功或者失败 失败-->判断是否超时 成功-->跳入数据解析类
                    if(jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // stock is replaced by the parsed object, so the barcode set in the key
                        // listener lasts only until this point. If the data parses to null, stock
                        // keeps its previous object and the previous values stay on screen.
                        WHProductBarcode parsed = com.alibaba.fastjson.JSON.parseObject(data, WHProductBarcode.class);
                        if (parsed != null) {
                            stock = parsed;
                            myHandler.sendEmptyMessage(10);
                        }
                    }else{
                        // Failure codes map the same way as in loadSupplier: "99999" goes to the
                        // login dialog 995, anything else goes to 994.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch ( Exception esx){
                    // Parse errors and other exceptions become 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failure posts 992; cancellation posts 991.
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
     * Built while the activity is constructed on the main thread, so messages run there one at a
     * time, in the order they were posted.
     */
    public final Handler myHandler = new Handler() {
        //2.复写handleMessage()方法，处理来自于子线程的Message
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what)
           {
               // Codes -300 and 2 only play sounds, the repeat-scan prompt and the move-complete
               // prompt; they change no view.
               case -300:
                   //重复扫描播放
                   soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                   break;
               case 2:
                   //移库成功播放
                   soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                   break;
               // Code 4 shows a short "保存成功" toast through messageBox.
               case 4:
                   messageBox("保存成功");
                   break;
                case 10:
                    //显示数据
                    showData();
                    break;
                // Codes 15 and 16 behave the same. A size of 2 means the placeholder plus exactly
                // one supplier, so index 1 is picked; with more suppliers the spinner stays on the
                // placeholder.
                case 15://供应商
                    adapter_supplier.notifyDataSetChanged();
                    // 如果除"请选择"外只有一个供应商 则默认选中它
                    if(list_supplier.size()==2){
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size()==2){
                        spinner_supplier.setSelection(1);
                    }
                    break;
                //默认的是失败的消息
                case 990:
                    // Each error dialog shows errMsg under a fixed title, with one "确定" button
                    // that only dismisses it.
                    new AlertDialog.Builder(ActivityWHBarcodeSearch.this)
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
                    new AlertDialog.Builder(ActivityWHBarcodeSearch.this)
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
                    new AlertDialog.Builder(ActivityWHBarcodeSearch.this)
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
                    new AlertDialog.Builder(ActivityWHBarcodeSearch.this)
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
                    new AlertDialog.Builder(ActivityWHBarcodeSearch.this)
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
                    // Unlike the other dialogs, 995 shows a fixed message instead of errMsg, and
                    // its button also opens the login screen through PopupUtil after dismissing.
                    new AlertDialog.Builder(ActivityWHBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHBarcodeSearch.this);
                        }
                    }).create().show();
                    break;
                // Code 997 shows errMsg in a short toast and 998 in a long one.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Code 999 uses errMsg as both the dialog title and its message.
                case 999:
                    new AlertDialog.Builder(ActivityWHBarcodeSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
            }
        }
    };


    /**
     * Shows a short toast on the application context, so it does not depend on this activity's
     * window.
     */
    private void messageBox(String err)
    {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Only btn_reset is routed here; clicks on any other view ID fall through the switch with no
     * effect.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_reset:
                clearData();
                break;
        }
    }
}
