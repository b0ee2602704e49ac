/*
 * Shows one outbound order, looked up by the order number in the launching intent, and uploads a
 * photo or signature image that marks the order handed over. The two network requests run through
 * xUtils callbacks. These callbacks write the shared fields outOrder and errMsg, then post integer
 * codes to myHandler, which performs every screen update: code 2 fills the views, code 1 confirms
 * a save and reloads, and codes 991 to 995 show error dialogs. Images come back through
 * onActivityResult, which shrinks them into a JPEG in the cache directory and stores its path in
 * currentPicFileName_small. validateData and postData read that path, so an image must be captured
 * or signed before saving.
 */
package com.evlevia.staff.recall;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.ActivityDeliverySignature;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.FileUtils;
import com.evlevia.staff.util.ImageUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.util.StringUtils;
import com.evlevia.staff.wh.model.OutOrder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallSupplierHandoverDetail extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the order on screen; loadData replaces it with the parsed server object before posting
     * code 2, and the signature branch of onClick reads its number and status.
     */
    public OutOrder outOrder=new OutOrder();
    //拍照相关变量start
    public  String currentPicFileName_big="";
    /**
     * Cache-directory path of the compressed JPEG written in onActivityResult; this is the file
     * validateData checks and postData uploads, and it stays empty until an image result arrives.
     */
    public  String currentPicFileName_small="";
    String note="";
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to tell a camera
     * shot (1), a gallery pick (100) and a signature (101) apart.
     */
    private static final int TAKE_PICTURE = 1;
    public  static  final  int SELECT_PIC_BY_PICK_PHOTO=100;
    public  static final int  SIGNATURE=101;
    /**
     * Static, so one bitmap is shared by every instance of this activity; initView overwrites it
     * with the add-picture drawable each time the screen is built.
     */
    public  static Bitmap bimap;   //bitmap实例
    public ImageView img_capture;
    protected static final String TAG = ActivityRecallSupplierHandoverDetail.class.getSimpleName();
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; each stays 0 until that method runs.
     */
    int voiceIdChenggong =0;
    int voiceIdChongfusaomiao =0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    /**
     * Order number from the intent's "OrderNo" extra; it keys both requests and names the image
     * files, so every image taken for one order overwrites the same cache file.
     */
    String OrderNo="";
    Button btn_save;
    TextView field_ishandover;
    TextView field_status;
    TextView field_orderno;
    TextView field_orderdate;
    TextView field_qty;
    TextView field_supplier;
    /**
     * Used by both response callbacks to read the success flag, data payload, error code and
     * message out of a reply string.
     */
    JsonUtil jsonUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_supplier_handover_detail);
        OrderNo= getIntent().getStringExtra("OrderNo");
        jsonUtil=new JsonUtil();
        // Views must be looked up before loadData, because a successful reply leads to showData
        // writing into these fields.
        initView();
        // Loading only happens when an order number was passed in; otherwise the fields keep their
        // layout defaults.
        if(!StringUtils.isEmpty(OrderNo)) {
            loadData();
        }
        // The camera permission request does not block anything; loadData has already been started
        // above.
        initPermission();
        //第二步：初始化SoundPool对象
        initSoundPool();
    }
//执行初始化
    public  void  initSoundPool(){
        //默认基于API 21
        SoundPool.Builder spb= new SoundPool.Builder();
        //设置音频流的合适的属性，设置SoundPool的属性
        spb.setMaxStreams(15);//设置允许同时播放的流的最大值
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // setLegacyStreamType(AudioManager.STREAM_MUSIC)播放音频的类型
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(attrBuilder.build());
        // The pool has to be built before any load call, since each load registers its sample with
        // this instance.
        soundPool=spb.build();
        //第三步：使用load加载音频
        // 参数依次为：Context、音频资源id（R格式）、priority优先级
        voiceIdChenggong =soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao =soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao=soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep=soundPool.load(this,R.raw.beep,1);
        voiceIdDing=soundPool.load(this,R.raw.ding,1);
        voiceIdDing2=soundPool.load(this,R.raw.ding2,1);
        //第四步：使用setOnLoadCompleteListener 监听音频是否加载完毕
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //status:0代表成功 sampleId：声音资源id
            }
        });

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
    public void onResume() {
        super.onResume();
    }
    //初始化权限
    public void initPermission(){
        // Runtime permission checks exist only from API 23, so older devices skip this; request
        // code 0 is also used by the storage requests in showCamera and startSignature.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ permission IS NOT granted...");
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
            }else{
                Log.d(TAG, "READ permission is granted...");
            }
        }
    }
    /**
     * Runs on the main thread through myHandler code 2 after outOrder was replaced. Maps the
     * numeric status to a label, with 1 and any unlisted value both giving the not-reviewed text,
     * so for example status 5 displays as not reviewed.
     */
    public  void showData(){
        field_orderno.setText(outOrder.getOrderNo());
        switch (outOrder.getStatus()){
            case 1:
                field_status.setText("未审核");
                break;
            case 2:
                field_status.setText("已审核");
                break;
            case 3:
                field_status.setText("出库中");
                break;
            case 4:
                field_status.setText("已出库");
                break;
            default:
                field_status.setText("未审核");
                break;
        }
        // Only the value 1 counts as handed over; 0 or any other value shows the not-handed-over
        // text.
        if(outOrder.getIsHandover()==1 ) {
            field_ishandover.setText("已交接");
        }
        else{
            field_ishandover.setText("未交接");
        }
        // The pattern passed to DateUtil keeps only month and day, so the year is not shown.
        field_orderdate.setText(DateUtil.format(outOrder.getOrderDate(),"MM月dd"));
        field_qty.setText(String.valueOf(outOrder.getQtyScan()));
        // Supplier is rendered as its code in brackets followed by its name, e.g. code A12 and
        // name Foo give "[A12]Foo".
        field_supplier.setText("["+outOrder.getSupplierCode()+"]"+outOrder.getSupplierName());


    }
    /**
     * Gate for the save button: returns true only when currentPicFileName_small names an existing
     * file and is not empty; each failed check shows its own toast and returns false at once.
     */
    public  boolean validateData(){
        File file=new File(currentPicFileName_small);
        if(!file.exists()){
            Toast.makeText(this, "图片文件不存在，不能保存", Toast.LENGTH_SHORT).show();
            return false;
        }
        if("".equals(currentPicFileName_small)){
            Toast.makeText(this, "没有图片，不能保存", Toast.LENGTH_SHORT).show();
            return false;
        }
        return  true;
    }

    /**
     * Fetches the order with an HTTP GET keyed by OrderNo and turns the reply into a myHandler
     * code: 2 after outOrder is replaced, 995 for the two session error codes, 994 for other
     * server failures or a null parse, 993 for an exception while parsing, 992 for a transport
     * error and 991 for cancellation.
     */
    public  void loadData(){
        // Covers the direct calls from onClick and from the save-success dialog; onCreate already
        // skips an empty number.
        if("".equalsIgnoreCase(OrderNo))return;
        // The stored server base is concatenated with the path as is, so the base itself must
        // supply any separating slash.
        String server= SPUtil.getServer(getApplicationContext())+"wh/outorder/getByOrderNo";
        RequestParams pdest = new RequestParams(server);
        // Both requests send the same two headers: the saved user token and the app's version
        // code.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",OrderNo);
        pdest.setMultipart(false);
        // 60000 ms, i.e. one minute, allowed for the connection to open.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A null or empty reply returns silently: no code is posted, no dialog
                            // appears and the previously shown data stays.
                            if(result==null||result.equals(""))return;
                            //解析返回码和返回的信息
                            boolean success = jsonUtil.jsonReturnSuccess(result);
                            if (success) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                // outOrder is reassigned before the message is sent, so showData
                                // reads the new object when code 2 is handled.
                                outOrder = JSON.parseObject(data, OutOrder.class);
                                if (outOrder != null) {
                                    myHandler.sendEmptyMessage(2);
                                } else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            } else {//返回数据不成功
                                String str_errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // Error codes -502 and 99999 are treated as an expired login and
                                // route to code 995, whose dialog sends the user to the login
                                // screen.
                                if ("-502".equals(str_errCode) || "99999".equals(str_errCode)) {
                                    myHandler.sendEmptyMessage(995);//登陆超时
                                } else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }

                        } catch (Exception esx) {
                            // errMsg is shared with postData's callbacks; whichever request wrote
                            // it last is the text dialogs 993 and 994 show.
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
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
      }
    /**
     * Uploads the compressed image as multipart field File1, with the order number in the query
     * string, to record the handover. Success posts code 1, whose dialog reloads the order so the
     * handover flag on screen refreshes; failures map to the same codes as loadData.
     */
    public  void postData(){
        String server= SPUtil.getServer(getApplicationContext())+"wh/outorder/HandOver";
        RequestParams pdest = new RequestParams(server);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",OrderNo);
        pdest.setMultipart(true);

        // Checks the file again right before sending, since validateData ran earlier; a missing
        // file shows a failure dialog and returns without making any request.
        if(FileUtils.isFileExist_fullpath(currentPicFileName_small)){
            pdest.addBodyParameter("File1", new File(currentPicFileName_small), null);
        }
        else{
            new AlertDialog.Builder(ActivityRecallSupplierHandoverDetail.this).
                    setIcon(ActivityRecallSupplierHandoverDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                    .setTitle("失败").setMessage("图片不存在")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
            return;
        }
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {

                    // As in loadData, an empty or null reply posts no code, so the user sees
                    // nothing happen.
                    if(result==null||result.equals(""))return;
                    //解析返回码和返回的信息
                    boolean success=jsonUtil.jsonReturnSuccess(result);
                    // Only the success flag matters here; any data in the reply is ignored.
                    if(success){
                        myHandler.sendEmptyMessage(1);
                    }else{//返回数据不成功
                        String str_errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(str_errCode)||"99999".equals(str_errCode)){
                            myHandler.sendEmptyMessage(995);//登陆超时
                        }
                        else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch(Exception ex){
                    errMsg = ex.getMessage();;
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
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Written by callbacks just before they post 992, 993 or 994; only dialogs 993 and 994 display
     * it, while 992 shows fixed text.
     */
    public String errMsg;
    /**
     * Created during field initialization on the thread that builds the activity, so with the
     * no-argument constructor its messages run on the main thread, where dialogs and views may be
     * touched.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Codes 1, 2 and 4 are success paths and 990 to 995 are failures; any code without a
            // case, such as 3, is ignored.
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityRecallSupplierHandoverDetail.this).
                            setIcon(ActivityRecallSupplierHandoverDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Reloading after a save makes the screen show the server's
                                    // updated handover state before the dialog closes.
                                    loadData();
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 2:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityRecallSupplierHandoverDetail.this).
                            setIcon(ActivityRecallSupplierHandoverDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage("请检查网络后重试。。")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityRecallSupplierHandoverDetail.this).
                            setIcon(ActivityRecallSupplierHandoverDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器失败991").setMessage("请检查网络后重试。。")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续显示992的提示
                case 992:
                    new AlertDialog.Builder(ActivityRecallSupplierHandoverDetail.this).
                            setIcon(ActivityRecallSupplierHandoverDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器失败992").setMessage("请检查网络后重试。。")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityRecallSupplierHandoverDetail.this).
                            setIcon(ActivityRecallSupplierHandoverDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallSupplierHandoverDetail.this).
                            setIcon(ActivityRecallSupplierHandoverDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityRecallSupplierHandoverDetail.this).
                            setIcon(ActivityRecallSupplierHandoverDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The dialog is dismissed first, then PopupUtil is asked to
                                    // open the login screen with this activity as the starting
                                    // context.
                                    PopupUtil.jumpLoginActivity(ActivityRecallSupplierHandoverDetail.this);
                                }
                            }).create().show();
                    break;

            }
        }
    };

    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Finds the views and wires the save button and the image; it must run before myHandler
     * handles code 2, because showData writes into the fields found here.
     */
    public void initView(){
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The current department name is appended to the layout's title in parentheses, e.g. title
        // "Handover" and department "East" give "Handover(East)".
        activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(getApplicationContext())+")");
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        bimap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused);
        getLayoutInflater().inflate(R.layout.popup_selectphoto, null);
        img_capture = (ImageView)findViewById(R.id.img_capture);
        // Tapping the image opens the camera flow; the result arrives later in onActivityResult
        // under TAKE_PICTURE.
        img_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCamera();
            }
        });
        field_orderno= (TextView)findViewById(R.id.field_orderno);
        field_ishandover= (TextView)findViewById(R.id.field_ishandover);
        field_status= (TextView)findViewById(R.id.field_status);
        field_orderdate= (TextView)findViewById(R.id.field_orderdate);
        field_qty= (TextView)findViewById(R.id.field_qty);
        field_supplier= (TextView)findViewById(R.id.field_supplier);


    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                // The upload starts only after validation passes, and postData then checks the
                // file once more.
                if(validateData()){
                   postData();
                }
                break;
            case R.id.btn_search:
                loadData();
                break;
            case R.id.txt_signature:
                // Signature capture is refused when the loaded order has an empty number or its
                // status is 5.
                if(outOrder.getOrderNo().equals("")||5==outOrder.getStatus())return;
                startSignature();
                break;
            default:
                break;
        }
    }
    /**
     * Requests storage permissions on API 23 and later but does not wait for the answer; the
     * camera intent is started in the same call either way.
     */
    public void showCamera() {
        // Needs mounted external storage; without it only a log line and a toast result, and no
        // camera is opened.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        &&checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "READ and WRITEpermission IS NOT granted...");
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }else
                 if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "WRITE permission IS NOT granted...");
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }else
                 if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "READ permission IS NOT granted...");
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }else{
                    Log.d(TAG, "READ permission is granted...");
                }
            }
            // Falls back to the app's internal files directory when ImageUtil reports no SD path.
            String out_file_path = ImageUtil.getSDPath();
            if (out_file_path == null)
                out_file_path = getFilesDir().getAbsolutePath();
            out_file_path = out_file_path + "/hly/staff/deliverySign";
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");

                File dir= new File(out_file_path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
                // Naming the capture after OrderNo means a new shot for the same order replaces
                // the previous full-size file; onActivityResult deletes it after shrinking.
                String filename = OrderNo;
                currentPicFileName_big = out_file_path + "/" + filename + ".jpg";

            // The camera writes the full image to this file instead of returning it in the result
            // intent, which is why TAKE_PICTURE reads currentPicFileName_big.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(currentPicFileName_big)));
            getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(getImageByCamera, TAKE_PICTURE);
        } else {
            Log.e(TAG, "找不到SD卡");
            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
         }

    /**
     * Opens ActivityDeliverySignature and waits for its result under SIGNATURE. The path set here
     * in currentPicFileName_big is replaced by whatever path the signature screen returns.
     */
    public void startSignature() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        &&checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "READ and WRITEpermission IS NOT granted...");
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }else
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "WRITE permission IS NOT granted...");
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }else
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "READ permission IS NOT granted...");
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }else{
                    Log.d(TAG, "READ permission is granted...");
                }
            }
            String out_file_path = null;
            // Unlike showCamera, this always uses the internal files directory and never the SD
            // path.
            out_file_path = getFilesDir().getAbsolutePath();
            out_file_path = out_file_path + "/hly/staff/deliverySign";
            Intent getImageByCamera = new Intent(this,ActivityDeliverySignature.class);

            File dir= new File(out_file_path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String filename = OrderNo;
            currentPicFileName_big = out_file_path + "/" + filename + ".jpg";
            // The signature screen receives the loaded order's number, not the OrderNo extra from
            // this activity's own intent.
            getImageByCamera.putExtra("OrderNo",outOrder.getOrderNo());

            startActivityForResult(getImageByCamera, SIGNATURE);
        } else {
            Log.e(TAG, "找不到SD卡");
            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every branch follows the same steps: shrink the source with ImageUtil.getSmallBitmap, write
     * it as JPEG to <cache>/<OrderNo>_small.jpg, store that path in currentPicFileName_small and
     * show the bitmap. Results other than RESULT_OK, such as a cancelled camera, change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bm=null;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PIC_BY_PICK_PHOTO:
                    getContentResolver();
                    Uri originalUri= data.getData();
                    String out_file_path = ImageUtil.getSDPath();
                    if (out_file_path == null)
                        out_file_path = getFilesDir().getAbsolutePath();
                    out_file_path = out_file_path + "/hly/staff/deliverySign";
                    // The timestamp name only sets currentPicFileName_big; the picked image itself
                    // is read from the path resolved from its content Uri.
                    String filename = String.valueOf(System.currentTimeMillis());
                    currentPicFileName_big = out_file_path + "/" + filename + ".jpg";
                    String img_full_path=ImageUtil.getImageAbsolutePath(this,originalUri);
                    bm= ImageUtil.getSmallBitmap(img_full_path);
                    try {
                        File cacheDir=getCacheDir();
                        // The path is stored before writing, so after a failed write the field
                        // still names the target file, and validateData's existence check decides
                        // whether saving is allowed.
                        currentPicFileName_small = cacheDir.getAbsolutePath() +"/"+OrderNo+"_small"+ ".jpg";
                        File f=new File(cacheDir,OrderNo+"_small"+ ".jpg");
                        FileOutputStream fos =new FileOutputStream(f);
                        // JPEG quality 40 on the 0 to 100 scale keeps the uploaded file small.
                        bm.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                        fos.flush();
                        fos.close();
                        Log.d(TAG,"本地图片路径="+currentPicFileName_small);
                    }catch (FileNotFoundException ex){
                        Log.e(TAG,"SELECT_PIC_BY_PICK_PHOTO--文件不存在"+currentPicFileName_small);
                        Log.e(TAG,Log.getStackTraceString(ex));
                    }catch (IOException ex){
                        Log.e(TAG,"SELECT_PIC_BY_PICK_PHOTO--IO 错误");
                        Log.e(TAG,Log.getStackTraceString(ex));
                    }
                    img_capture.setImageBitmap(bm);
                    break;
                case TAKE_PICTURE:
                     // A missing capture file leaves bm null; that is logged and nothing is
                     // written.
                     bm = ImageUtil.getSmallBitmap(currentPicFileName_big);
                    //计算缩略图
                    if(bm==null) {
                        Log.e(TAG,"拍照返回出错，获取不到拍照文件："+currentPicFileName_big);
                        break;
                    }
                    try {
                        File cacheDir=getCacheDir();
                        currentPicFileName_small = cacheDir.getAbsolutePath() +"/"+OrderNo+"_small"+ ".jpg";
                        File f=new File(cacheDir,OrderNo+"_small"+ ".jpg");
                        FileOutputStream fos =new FileOutputStream(f);
                        bm.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                        fos.flush();
                        fos.close();
                        Log.d(TAG,"本地图片路径="+currentPicFileName_small);
                    }catch (FileNotFoundException ex){
                        Log.e(TAG,"TAKE_PICTURE--文件不存在"+currentPicFileName_small);
                        Log.e(TAG,Log.getStackTraceString(ex));
                    }catch (IOException ex){
                        Log.e(TAG,"TAKE_PICTURE--IO 错误");
                        Log.e(TAG,Log.getStackTraceString(ex));
                    }
                    img_capture.setImageBitmap(bm);

                    // The full-size capture is deleted after the cache copy is attempted, whether
                    // or not that write succeeded.
                    FileUtils.delFile_fullpath(currentPicFileName_big);
                    break;
                case SIGNATURE:
                    Bundle bundle = data.getExtras();
                    // Without extras there is nothing to attach, so it returns before touching any
                    // field.
                    if(bundle==null) return;
                     // The signature screen reports its image path under the key
                     // currentPicFileName; that path replaces the one startSignature set, and the
                     // returned note is stored alongside it.
                     currentPicFileName_big = bundle.getString("currentPicFileName");
                     note = bundle.getString("note");
                     bm = ImageUtil.getSmallBitmap(currentPicFileName_big);
                    //计算缩略图
                    if(bm==null) {
                        Log.e(TAG,"获取不到签名图片："+currentPicFileName_big);
                        break;
                    }
                    try {
                        File cacheDir=getCacheDir();
                        currentPicFileName_small = cacheDir.getAbsolutePath() +"/"+OrderNo+"_small"+ ".jpg";
                        File f=new File(cacheDir,OrderNo+"_small"+ ".jpg");
                        FileOutputStream fos =new FileOutputStream(f);
                        bm.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                        fos.flush();
                        fos.close();
                        Log.d(TAG,"本地图片路径="+currentPicFileName_small);
                    }catch (FileNotFoundException ex){
                        Log.e(TAG,"SIGNATURE--文件不存在"+currentPicFileName_small);
                        Log.e(TAG,Log.getStackTraceString(ex));
                    }catch (IOException ex){
                        Log.e(TAG,"SIGNATURE--IO 错误");
                        Log.e(TAG,Log.getStackTraceString(ex));
                    }
                    img_capture.setImageBitmap(bm);
                    break;
            }
        }
        return;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent){
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                return true;
            default:  return super.onKeyDown(keyCode, keyEvent);
        }

    }
}
