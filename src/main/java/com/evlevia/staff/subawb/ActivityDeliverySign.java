/*
 * Shows one shipment for signing and uploads the signed record with a photo. onCreate reads awbno
 * and uid from the intent, builds the views and starts loadData. loadData fetches the shipment
 * record, and on success showData fills the form and showCamera launches the camera.
 * onActivityResult writes a compressed copy of the photo into the cache directory. The save button
 * then runs validateData and postData, which send the form and that copy as a multipart POST. The
 * network callbacks run off the UI thread, so they share errMsg with myHandler and send it numeric
 * codes to toggle the save button and show dialogs.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.services.UploadDeliveryService;
import com.evlevia.staff.subawb.model.DeliverySignOrder;
import com.evlevia.staff.subawb.model.PeiZaiDetailInfoOrder;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.FileUtils;
import com.evlevia.staff.util.ImageUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * One activity serves as the checked-change listener for both group_type and group_sign_type, so
 * onCheckedChanged has to tell the two groups apart by radio button id alone.
 */
public class ActivityDeliverySign extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {


    /**
     * Request code for the gallery branch in onActivityResult. It must differ from TAKE_PICTURE
     * (1), because requestCode is the only thing that picks the branch there.
     */
    public static final int SELECT_PIC_BY_PICK_PHOTO = 100;
    protected static final String TAG= ActivityDeliverySign.class.getSimpleName();
    /**
     * Assigned only in initSoundPool. Case 990 in myHandler plays through this pool, so
     * initSoundPool has to run before that code is sent.
     */
    SoundPool soundPool;   // 声音池
    /**
     * Sample ids returned by SoundPool.load in initSoundPool. They stay 0 until that method runs.
     */
    int voiceIdDanhaobutong;
    int voiceIdMeiyouziliao;

    // 照像机
    public String currentPicFileName_small ="";
    /**
     * Together with currentPicFileName_small, this is set by showCamera. The big path is where the
     * camera writes the full photo, and onActivityResult deletes that file once the small copy is
     * made. The small path is later moved to the cache directory, and validateData, postData and
     * saveData all read that final value.
     */
    public String currentPicFileName_big ="";
    public boolean isHttpSave = false;
    /**
     * Request code passed to startActivityForResult in showCamera and matched in onActivityResult.
     */
    private static final int TAKE_PICTURE = 1;

    Button btn_scan_zx;
    TextView lbl_sawbno;
    public ImageView img_capture; // 图片
    /**
     * Static, so the placeholder bitmap decoded in initView belongs to the class rather than to
     * one activity instance, and each new instance decodes it again.
     */
    public static Bitmap bimap;
    /**
     * Read from the intent in onCreate. It is sent with both requests and forms part of the photo
     * file names, as uid_awbno.
     */
    public String awbno; // 单号
    public String uid;
    /**
     * First record returned by loadData. It stays null until that request succeeds with a
     * non-empty list, so every reader outside showData checks it for null first.
     */
    public PeiZaiDetailInfoOrder order;
    JsonUtil jsonUtil;
    /**
     * Written by the network callbacks just before they post an error code. myHandler reads it
     * only when the message is processed, so a later write overwrites it before an earlier dialog
     * appears.
     */
    public String errMsg;

    /**
     * Each id stays 0 until initSoundPool loads the clips.
     */
    int voiceIdChenggong = 0; //成功
    int voiceIdChongfusaomiao = 0;// 重复扫描
    int voiceIdmeiyoujilu = 0;// 没有记录
    int voiceIdsaomiaoshibai = 0; //扫描失败。
    int voiceIdyisaomiao  = 0;// 已扫描
    int voiceIdBeep = 0;
    int voiceIdDing = 0;// 提示音
    int voiceIdDing2 = 0;// 提示音
    int voiceIdshibai = 0;//  失败音

    /**
     * Its checked id decides the type value that postData and saveData send. Its changes also
     * switch which layout sections onCheckedChanged shows.
     */
    RadioGroup group_type;
    RadioGroup group_sign_type;
    RadioGroup group_payment;
    EditText txt_company;
    EditText txt_sawbno;
    EditText txt_cost;
    /**
     * Holds the signer text that is sent as signname. showData sets a fixed text, and picking a
     * button in group_sign_type replaces it.
     */
    EditText txt_signname;

    EditText txt_zzfdest;
    TextView txt_toname;
    TextView txt_awbno;
    TextView txt_fee;
    TextView txt_pcs;
    TextView txt_totel;
    TextView txt_tomobile;
    TextView txt_toaddress;
    TextView txt_fdest;
    TextView txt_zfdest;
    LinearLayout btn_save;
    TextView field_payment1;

    /**
     * Opened in onCreate. A DbException is only printed, so this field can stay null. saveData
     * opens its own local handle instead of using this one.
     */
    DbManager db;


    /**
     * The intent extras must be read before loadData, because the request and the photo file names
     * use awbno and uid. initView must run before loadData, since the callbacks write into the
     * views and code 12 disables btn_save.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_sign);

        this.awbno = this.getIntent().getStringExtra("awbno");
        this.uid = this.getIntent().getStringExtra("uid");
        jsonUtil = new com.evlevia.staff.util.JsonUtil();
        try {
            db = org.xutils.x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        initView();
        loadData();
    }
    /**
     * Builds a pool of at most 15 streams on the music stream type and loads eleven raw clips,
     * each at priority 1. SoundPool.Builder needs API 21 or later. load returns an id at once but
     * decodes in the background, so a clip cannot be played until its load completes.
     */
    public void initSoundPool(){
        android.media.SoundPool.Builder builder = new android.media.SoundPool.Builder();
        //传入音频池的最大音频数
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        android.media.AudioAttributes.Builder attrBuilder = new android.media.AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        //打开raw文件目录下的声音文件并转换为int，以便SoundPool读取
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai,1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong,1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao,1);
        //就是这个返回值loadId说白了其实就是每个音频文件的唯一标志
        soundPool.setOnLoadCompleteListener(new android.media.SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int loadId, int status) {
            }
        });
    }


    /**
     * POSTs the awbno to the server's scan/GetTonameFromAwbno endpoint, sending the token, app
     * version and OS as headers. Code 12 disables save for the duration, and code 13 re-enables it
     * on every path, including onFinished. On success the first record becomes order, then the
     * form is filled and the camera opens. An empty result or an empty list leaves order null and
     * the form blank, with no dialog.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "scan/GetTonameFromAwbno");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("awbno", this.awbno);
        pdest.setMultipart(false);
        // Sent before the request starts, so saving is disabled until a 13 arrives from one of the
        // callbacks.
        myHandler.sendEmptyMessage(12);
        // The connect timeout is given in milliseconds: 60 * 1000 = 60000, which is one minute.
        pdest.setConnectTimeout(60 * 1000);
        org.xutils.x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Sent first so that the button comes back even if the result is empty or
                    // parsing throws. onFinished sends 13 again, which is harmless because
                    // enabling twice changes nothing.
                    myHandler.sendEmptyMessage(13);
                    // A null or empty body ends here silently: no dialog is shown, order stays
                    // null and showCamera never runs.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // Parses the data field as a JSON array of records, and only element 0 is
                        // used. For example, with two records returned, the second one is ignored.
                        List<PeiZaiDetailInfoOrder> list =JSON.parseArray(data,PeiZaiDetailInfoOrder.class);
                        if(list!=null && list.size() >0){
                            order = list.get(0);
                            showData();
                            // The camera opens automatically once the form is filled, without the
                            // user tapping the image.
                            showCamera();
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        String msg = jsonUtil.jsonReturnMsg(result);
                        // Error code -502 or 99999 is treated as an expired login and leads to the
                        // login screen. Any other code shows a load failure with the server
                        // message appended.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            new AlertDialog.Builder(ActivityDeliverySign.this).setIcon(ActivityDeliverySign.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                                    .setMessage("登陆超时,点击“确定”进行登陆")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityDeliverySign.this);
                                        }
                                    }).create().show();
                        } else {
                            new AlertDialog.Builder(ActivityDeliverySign.this).setIcon(ActivityDeliverySign.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                                    .setMessage("获取数据失败,请检查网络稍后再试！" + msg)
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        }
                    }
                } catch (Exception esx) {
                    // Any exception from parsing, showData or showCamera ends up here. Code 993
                    // shows its message, and that message may be null for some exception types.
                    ActivityDeliverySign.this.errMsg = esx.getMessage();
                    ActivityDeliverySign.this.myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // errMsg is assigned before the message is sent because handleMessage reads the
                // field later, when the message is handled. 13 enables save there, and 992 shows the
                // error dialog.
                ActivityDeliverySign.this.errMsg = ex.getMessage();
                ActivityDeliverySign.this.myHandler.sendEmptyMessage(13);
                ActivityDeliverySign.this.myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Code 991 has no break in myHandler, so a cancellation shows two dialogs in a
                // row, 991 and then 992, both with the same errMsg.
                ActivityDeliverySign.this.errMsg = cex.getMessage();
                ActivityDeliverySign.this.myHandler.sendEmptyMessage(13);
                ActivityDeliverySign.this.myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // The library calls this after whichever of the other callbacks ran, so each
                // request sends 13 at least once.
                ActivityDeliverySign.this.myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Precondition: order is non-null. It is called only right after order is assigned. Both
     * txt_zfdest and txt_zzfdest receive getZfdest, and the editable txt_zzfdest is the one that
     * saving sends as zfdest.
     */
    public void showData() {
        this.txt_awbno.setText(order.getAwbno());
        this.txt_fee.setText(order.getFee());
        this.txt_toname.setText(order.getToname());
        this.txt_pcs.setText(order.getPcs());
        this.txt_totel.setText(order.getTotel());
        this.txt_tomobile.setText(order.getTomobile());
        this.txt_toaddress.setText(order.getToaddress());
        this.txt_signname.setText("拍相签收");

        this.txt_company.setText(order.getCompany());


        this.txt_sawbno.setText(order.getSawbno());
        // In initView, group_type.check runs before the listener is attached, so no visibility
        // pass has happened yet. This direct call is the first pass, and it now runs with order
        // loaded so the 到付 sub-layout can be decided.
        onCheckedChanged(null,R.id.rdo_type_1);

        this.txt_cost.setText(this.order.getCost());
        this.txt_fdest.setText(this.order.getFdest());
        this.txt_zfdest.setText(this.order.getZfdest());
        this.txt_zzfdest.setText(this.order.getZfdest());

        // Looks up the same view id that initView already stored in this field.
        group_payment =findViewById(R.id.group_payment);

        //如果是到付，输出
        if(this.order.getPaytype().contains("到付") || this.order.getPayment().contains("到付")){
            field_payment1.setText(this.order.getPaytype() +"("+ this.order.getFee()+"元)");
        } else {
            field_payment1.setText("");
        }
    }

    /**
     * Alternative to postData that stores the form in the local database with state 1 and then
     * starts UploadDeliveryService. It returns false only when db.save throws DbException. The
     * save-button handler in initView calls postData, not this method.
     */
    public boolean saveData(){

        DbManager db = null;
        try {
            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        } catch (DbException e) {
            e.printStackTrace();
        }

        DeliverySignOrder order = new DeliverySignOrder();
        order.setConame(SPUtil.getUserDeptArea(this));
        order.setUserid(SPUtil.getUserName(this));
        order.setUid(this.uid);
        order.setAwbno(this.awbno);
        order.setSignName(txt_signname.getText().toString());
        // Maps the type buttons: rdo_type_1 gives 签收, rdo_type_3 gives 发货, and any other id,
        // including rdo_type_2, gives 中转. postData repeats this mapping, so the two must be
        // changed together.
        if(group_type.getCheckedRadioButtonId() == R.id.rdo_type_1) {
            order.setType("签收");

        } else if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_3) {
            order.setType("发货");
        } else {
            order.setType("中转");
        }

        order.setCompany(txt_company.getText().toString());
        order.setSawbno((txt_sawbno.getText().toString()));

        // Maps the payment buttons: rdo_payment_1 gives 现金, rdo_payment_3 gives 月结, and every
        // other id gives 到付. This mirrors the mapping in postData.
        if(group_payment.getCheckedRadioButtonId() == R.id.rdo_payment_1) {
            order.setPayment("现金");
        } else if (group_payment.getCheckedRadioButtonId() == R.id.rdo_payment_3) {
            order.setPayment("月结");
        } else {
            order.setPayment("到付");
        }

        order.setCost(txt_cost.getText().toString());
        order.setFdest(txt_fdest.getText().toString());
        order.setZfdest(txt_zzfdest.getText().toString());
        // Stores the path of the compressed cache copy written by onActivityResult, not the
        // camera's full-size file, which has already been deleted by then.
        order.setPic_local(this.currentPicFileName_small);
        Log.d(TAG,"save -->本地图片路径=" + this.currentPicFileName_small);
        order.setState(1);

        try {
            db.save(order);
        } catch (DbException e) {
            Log.e(TAG,"数据库错误：");

            Log.e(TAG, Log.getStackTraceString(e));
            return false;
        }

        //调度上传服务的程序
        Intent service2 = new Intent(this, UploadDeliveryService.class);
        startService(service2);
        return true;
    }

    /**
     * Gate run by the save button before postData. It returns false and shows a toast when no
     * small-photo file exists at currentPicFileName_small, which covers a skipped, cancelled or
     * failed capture.
     */
    public boolean validateData() {
        File file = new File(currentPicFileName_small);
        if (!file.exists()) {
            Toast.makeText(this, "图片文件不存在，不能保存", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(currentPicFileName_small)) {
            Toast.makeText(this, "没有图片，不能保存", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Sends the form as a multipart POST to the sign URL with action SaveSign. Every form value
     * goes in the query string, and the photo goes in body part File1. It does not send 12 or 13,
     * so the save button stays enabled while the upload runs. On success the local photo is
     * deleted, and the activity finishes when the dialog is confirmed.
     */
    public void postData() {
        RequestParams p = new RequestParams(SPUtil.getURL_SIGN(getApplicationContext()));
        p.addQueryStringParameter("action", "SaveSign");
        p.addQueryStringParameter("userid", SPUtil.getUserName(this));
        p.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        // In this request the token is a query parameter, whereas loadData sends it as a header.
        p.addQueryStringParameter("token", SPUtil.getUserToken(this));
        p.addQueryStringParameter("uid", this.uid);
        p.addQueryStringParameter("awbno", this.awbno);
        p.addQueryStringParameter("signname", txt_signname.getText().toString());
        if(group_type.getCheckedRadioButtonId() == R.id.rdo_type_1) {
            p.addQueryStringParameter("type", "签收");
        } else if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_3) {
            p.addQueryStringParameter("type", "发货");
        } else {
            p.addQueryStringParameter("type", "中转");
        }
        p.addQueryStringParameter("company", txt_company.getText().toString());
        p.addQueryStringParameter("sawbno", (txt_sawbno.getText().toString()));

        if(group_payment.getCheckedRadioButtonId() == R.id.rdo_payment_1) {
            p.addQueryStringParameter("payment", "现金");
        } else if (group_payment.getCheckedRadioButtonId() == R.id.rdo_payment_3) {
            p.addQueryStringParameter("payment", "月结");
        } else {
            p.addQueryStringParameter("payment", "到付");
        }
        p.addQueryStringParameter("cost", txt_cost.getText().toString());
        p.addQueryStringParameter("fdest", (txt_fdest.getText().toString()));
        p.addQueryStringParameter("zfdest", txt_zzfdest.getText().toString());
        // pic is sent empty; the image travels as the File1 body part added below.
        p.addQueryStringParameter("pic", "");

        p.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        p.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this.getApplicationContext())));
        p.addQueryStringParameter("client_os", "android");
        // Multipart mode is needed to carry the file body part added below.
        p.setMultipart(true);

        // Repeats the file check through FileUtils and stops with a dialog before any request is
        // sent.
        if (!FileUtils.isFileExist_fullpath(this.currentPicFileName_small)) {
            new android.app.AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("失败").setMessage("图片不存在")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
            return;
        }

        // Attaches the compressed cache copy, which is the path onActivityResult last set.
        p.addBodyParameter("File1", new File(this.currentPicFileName_small), null);

        p.setConnectTimeout(60 * 1000);
        x.http().post(p, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The local copy is deleted only on success. After a failure or
                        // cancellation the file stays, so pressing save again resends the same
                        // photo.
                        FileUtils.delFile_fullpath(currentPicFileName_small);
                        new android.app.AlertDialog.Builder(ActivityDeliverySign.this).setIcon(ActivityDeliverySign.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ActivityDeliverySign.this.finish();
                                    }
                                }).create().show();

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        String msg = jsonUtil.jsonReturnMsg(result);
                        // These are the same login-timeout codes that loadData handles, with the
                        // same jump to the login screen.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            new AlertDialog.Builder(ActivityDeliverySign.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                                    .setMessage("登陆超时,点击“确定”进行登陆")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityDeliverySign.this);
                                        }
                                    }).create().show();
                        } else {
                            new AlertDialog.Builder(ActivityDeliverySign.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("失败").setMessage("保存失败：" + jsonUtil.jsonReturnMsg(result))
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        }
                    }
                } catch (Exception esx) {
                    // Any exception raised while handling the reply, including one from jsonUtil,
                    // ends in a generic dialog with no details.
                    new android.app.AlertDialog.Builder(ActivityDeliverySign.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("失败").setMessage("未知错误")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }

            // A network failure keeps the photo and the form as they are, so the user can press
            // save again.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                new android.app.AlertDialog.Builder(ActivityDeliverySign.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("失败").setMessage("保存失败，请检查网络后重试。。")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                new android.app.AlertDialog.Builder(ActivityDeliverySign.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("失败").setMessage("已取消提交")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Binds every view, clears the text fields and checks the defaults: payment 1, sign type 1 and
     * type 1. Each group is checked before its listener is attached, so these defaults do not
     * trigger onCheckedChanged.
     */
    public void initView() {
        ActivityDeliverySign.bimap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused);
        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postData runs only when validateData confirms that the photo file exists.
                if (validateData()) {

                    ActivityDeliverySign.this.postData();
                }
            }
        });

        btn_scan_zx = findViewById(R.id.btn_scan_zx);
        btn_scan_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        getLayoutInflater().inflate(R.layout.popup_selectphoto, null);
        lbl_sawbno = findViewById(R.id.lbl_sawbno);
        img_capture = findViewById(R.id.img_capture);
        this.img_capture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Tapping the image retakes the photo only after order has loaded and its getState
                // returns "0"; any other state ignores the tap. Retaking reuses the uid_awbno
                // names, so the new photo replaces the old one.
                if(ActivityDeliverySign.this.order != null && "0".equals(ActivityDeliverySign.this.order.getState())) {
                    ActivityDeliverySign.this.showCamera();
                }
            }
        });
        txt_awbno = findViewById(R.id.txt_awbno);
        txt_awbno.setText("");
        txt_fee = findViewById(R.id.txt_fee);
        txt_fee.setText("");
        field_payment1 = findViewById(R.id.field_payment1);
        field_payment1.setText("");

        txt_toname = findViewById(R.id.txt_toname);
        txt_toname.setText("");
        txt_pcs = findViewById(R.id.txt_pcs);
        txt_pcs.setText("");
        txt_totel = findViewById(R.id.txt_totel);
        txt_totel.setText("");
        txt_tomobile = findViewById(R.id.txt_tomobile);
        txt_tomobile.setText("");
        txt_toaddress = findViewById(R.id.txt_toaddress);
        txt_toaddress.setText("");

        txt_signname = findViewById(R.id.txt_signname);
        txt_signname.setText("");

        txt_company = findViewById(R.id.txt_company);
        txt_company.setText("");
        txt_sawbno = findViewById(R.id.txt_sawbno);
        txt_sawbno.setText("");
        txt_cost = findViewById(R.id.txt_cost);
        txt_cost.setText("");
        txt_fdest = findViewById(R.id.txt_fdest);
        txt_fdest.setText("");
        txt_zfdest = findViewById(R.id.txt_zfdest);
        txt_zfdest.setText("");

        txt_zzfdest = findViewById(R.id.txt_zzfdest);
        txt_zzfdest.setText("");
        group_payment = findViewById(R.id.group_payment);
        // Only group_payment has no listener, so changing payment affects nothing until the value
        // is read at save time.
        group_payment.check(R.id.rdo_payment_1);

        group_sign_type =findViewById(R.id.group_sign_type);
        group_sign_type.check(R.id.rdo_sign_type_1);
        group_sign_type.setOnCheckedChangeListener(this);
        group_type =findViewById(R.id.group_type);
        group_type.check(R.id.rdo_type_1);
        // The listener is attached last so the check above does not fire it. showData makes the
        // first visibility pass instead.
        group_type.setOnCheckedChangeListener(this);

    }


    /**
     * Needs mounted external storage, otherwise it only shows a toast. On API 23 and later it
     * requests any missing storage permission with request code 0. That request is asynchronous,
     * and the method goes straight on to launch the camera whatever the answer. The target paths
     * are built from uid and awbno.
     */
    public void showCamera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The first branch applies only when both permissions are missing. If exactly one
                // is missing, one of the later branches asks for that one alone. For example, with
                // write denied and read granted, only WRITE_EXTERNAL_STORAGE is requested.
                if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED && checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "READ and WRITEpermission IS NOT granted...");
                    requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "WRITE permission IS NOT granted...");
                    requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                } else if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "READ permission IS NOT granted...");
                    requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }
                else {
                    Log.d(TAG, "READ permission is granted...");
                }
            }
            String out_file_path;
            out_file_path = ImageUtil.getSDPath();
            //没有sd卡的情况
            if(out_file_path==null){
                out_file_path = getFilesDir().getAbsolutePath();
            }
            out_file_path += "/hly/staff/deliverySign";
            Intent getImageByCamera = new Intent(
                    "android.media.action.IMAGE_CAPTURE");//调用android的相机
            File dir=new File(out_file_path);
            if(!dir.exists()){
                dir.mkdirs();
            }
            //大图路径
            String filename = uid + "_" + awbno;
            currentPicFileName_big = out_file_path + "/" + filename + ".jpg";
            // This small path is provisional: onActivityResult replaces it with a path in the
            // cache directory.
            currentPicFileName_small = out_file_path + "/" + filename + "_small.jpg";//本地图片路径

            // "output" is the key that MediaStore.EXTRA_OUTPUT stands for. The camera writes the
            // full-size image to this file instead of returning a thumbnail.
            getImageByCamera.putExtra("output", Uri.fromFile(new File(currentPicFileName_big)));//存放照相后的图片的绝对路径时
            getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(getImageByCamera, TAKE_PICTURE);

        } else {
            Log.e(TAG, "找不到SD卡");
            Toast.makeText(getApplicationContext(),"请确认已经插入SD卡",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, for example a cancelled camera, leaves both paths and the
        // preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE:
                    // Reads the full photo from disk. If that file is missing, bm is null, an error
                    // is logged and nothing is saved.
                    Bitmap bm = ImageUtil.getSmallBitmap(currentPicFileName_big);
                    if (bm == null) {
                        Log.e(TAG, "拍照返回出错，获取不到拍照文件：" + currentPicFileName_big);
                        break;
                    }
                    try{
                        File fileDir = getCacheDir();//应用内储存
                        // Moves the small path into the cache directory so that validateData and
                        // postData find the copy written just below. If the write fails, no file
                        // exists at this path and validateData blocks the save.
                        currentPicFileName_small = fileDir.getAbsolutePath() +"/"+ uid+"_"+awbno+"_small.jpg";
                        File photoFile =  new File(fileDir,uid+"_"+awbno+ "_small.jpg");
                        FileOutputStream fos=new FileOutputStream(photoFile);
                        // JPEG quality 40 on the 0–100 scale trades image detail for a smaller
                        // upload.
                        bm.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                        fos.flush();
                        fos.close();

                        Log.d(TAG,"本地图片路径=" + currentPicFileName_small);
                    }catch (FileNotFoundException efe){
                        Log.e(TAG,"TAKE_PICTURE--文件不存在" + currentPicFileName_small);
                        Log.e(TAG, Log.getStackTraceString(efe));
                    }catch (IOException ext){
                        Log.e(TAG,"TAKE_PICTURE--IO 错误");
                        Log.e(TAG, Log.getStackTraceString(ext));
                    }
                    // The preview is shown even if the compressed write failed. The full-size
                    // camera file is then deleted, so only the cache copy remains.
                    this.img_capture.setImageBitmap(bm);
                    FileUtils.delFile_fullpath(currentPicFileName_big);
                    break;
                // Gallery picks are named after the current time in milliseconds rather than
                // uid_awbno, so each pick gets its own file. This branch reads data.getData, so it
                // relies on the returned intent being non-null.
                case SELECT_PIC_BY_PICK_PHOTO://从相册选择
                    getContentResolver();
                    //照片的原始资源地址
                    Uri originalUri = data.getData();
                    String file_path =  ImageUtil.getSDPath();
                    //没有sd卡的情况
                    if(file_path==null){
                        file_path = this.getFilesDir().getAbsolutePath();
                    }
                    file_path += "/hly/staff/deliverySign";
                    String filename = String.valueOf(System.currentTimeMillis());
                    currentPicFileName_big = file_path + "/" + filename+".jpg";
                    currentPicFileName_small = file_path + "/" + filename+"_small.jpg";
                    bm = ImageUtil.getSmallBitmap(ImageUtil.getImageAbsolutePath(this,originalUri));
                    try{
                        File fileDir = getCacheDir();//应用内储存
                        // As in the camera branch, the final small path points into the cache
                        // directory, and only that file is written.
                        currentPicFileName_small = fileDir.getAbsolutePath() +"/"+ filename+"_small.jpg";
                        File photoFile =  new File(fileDir,filename+ "_small.jpg");
                        FileOutputStream fos=new FileOutputStream(photoFile);
                        bm.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                        fos.flush();
                        fos.close();
                        Log.d(TAG,"本地图片路径=" + currentPicFileName_small);
                    }catch (FileNotFoundException efe){
                        Log.e(TAG,"SELECT_PIC_BY_PICK_PHOTO--文件不存在" + currentPicFileName_small);
                        Log.e(TAG, Log.getStackTraceString(efe));

                    }catch (IOException ext){
                        Log.e(TAG,"SELECT_PIC_BY_PICK_PHOTO--IO 错误");
                        Log.e(TAG, Log.getStackTraceString(ext));
                    }
                    img_capture.setImageBitmap(bm);
                    break;
            }
        }
    }



    /**
     * Handles UI work posted by the network callbacks. Codes: 1 success and close, 12 disable
     * save, 13 enable save, 990 failure with sound, 991 and 992 connection errors, 993 and 994 load
     * failures, 995 login timeout, and 999 uses errMsg as both title and message. The error
     * dialogs read errMsg when the message is handled, not when it was sent.
     */
    public final Handler myHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that constructs the activity,
        // which is the main thread. Messages sent from the network callbacks are therefore handled
        // on the UI thread, where dialogs and views may be touched.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityDeliverySign.this).setIcon(ActivityDeliverySign.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityDeliverySign.this.finish();
                                }
                            }).create().show();
                    break;
                case 12:
                    // Code 12 comes only from loadData, just before its request starts.
                    ActivityDeliverySign.this.btn_save.setEnabled(false);
                    break;
                case 13:
                    ActivityDeliverySign.this.btn_save.setEnabled(true);
                    break;
                case 990:
                    // Plays the failure clip at full left and right volume, priority 1, no loop
                    // and normal rate. The call runs before the dialog is built.
                    ActivityDeliverySign.this.soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1.0F);
                    AlertDialog.Builder builder990 = new AlertDialog.Builder(ActivityDeliverySign.this)
                            .setIcon(ActivityDeliverySign.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("失败990")
                            .setMessage(ActivityDeliverySign.this.errMsg);
                    builder990.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:

                    // After this dialog, execution falls into case 992, so a 991 code always shows
                    // both dialogs.
                    AlertDialog.Builder builder991 = new AlertDialog.Builder(ActivityDeliverySign.this).setIcon(ActivityDeliverySign.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(ActivityDeliverySign.this.errMsg);
                    builder991.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // no break: the 992 dialog is shown as well
                case 992:
                    AlertDialog.Builder builder992 = new AlertDialog.Builder(ActivityDeliverySign.this).setIcon(ActivityDeliverySign.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(ActivityDeliverySign.this.errMsg);
                    builder992.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    // Code 993 is sent from loadData's onSuccess when handling the reply throws.
                    new AlertDialog.Builder(ActivityDeliverySign.this).setIcon(ActivityDeliverySign.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(ActivityDeliverySign.this.errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityDeliverySign.this).setIcon(ActivityDeliverySign.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(ActivityDeliverySign.this.errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityDeliverySign.this).setIcon(ActivityDeliverySign.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityDeliverySign.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    // errMsg serves as both the title and the body of this dialog.
                    AlertDialog.Builder builder999 = new AlertDialog.Builder(ActivityDeliverySign.this).setIcon(ActivityDeliverySign.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(ActivityDeliverySign.this.errMsg)
                            .setMessage(ActivityDeliverySign.this.errMsg);
                    builder999.setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
         * Handles ids from both group_type and group_sign_type. showData also calls it directly
         * with a null group. The rdo_type_1 and rdo_sign_type_1 cases read order only once it
         * has been loaded.
         */
        public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Type ids switch between two layout sets: the sign sections for rdo_type_1, and line1 to
        // line4 with layout_1 to layout_5 for types 2 and 3. Sign-type ids overwrite txt_signname.
        // For example, picking rdo_sign_type_3 copies that button's label into the field.
        switch (checkedId) {
            case R.id.rdo_type_1:
                findViewById(R.id.line_sign_1).setVisibility(View.VISIBLE);
                findViewById(R.id.line_sign_2).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_sign_1).setVisibility(View.VISIBLE);
                // Same 到付 test as in showData, applied only once order is loaded.
                if(order != null && (order.getPaytype().contains("到付") || order.getPayment().contains("到付"))) {
                    findViewById(R.id.layout_sign_1_1).setVisibility(View.VISIBLE);
                    } else {
                    findViewById(R.id.layout_sign_1_1).setVisibility(View.GONE);
                }
                findViewById(R.id.layout_sign_2).setVisibility(View.VISIBLE);
                //发货，中转的显示情况
                findViewById(R.id.line1).setVisibility(View.GONE);
                findViewById(R.id.line2).setVisibility(View.GONE);
                findViewById(R.id.line3).setVisibility(View.GONE);
                findViewById(R.id.line4).setVisibility(View.GONE);
                findViewById(R.id.layout_1).setVisibility(View.GONE);
                findViewById(R.id.layout_2).setVisibility(View.GONE);
                findViewById(R.id.layout_3).setVisibility(View.GONE);
                findViewById(R.id.layout_4).setVisibility(View.GONE);
                findViewById(R.id.layout_5).setVisibility(View.GONE);
                break;
            case R.id.rdo_type_2:
                // Only types 2 and 3 set this label. Switching back to rdo_type_1 leaves the last
                // label in place, but the label's row is hidden then.
                lbl_sawbno.setText("中转单号：");
                findViewById(R.id.line_sign_1).setVisibility(View.GONE);
                findViewById(R.id.line_sign_2).setVisibility(View.GONE);
                findViewById(R.id.layout_sign_1).setVisibility(View.GONE);
                findViewById(R.id.layout_sign_1_1).setVisibility(View.GONE);
                findViewById(R.id.layout_sign_2).setVisibility(View.GONE);

                //发货，中转的显示情况
                findViewById(R.id.line1).setVisibility(View.VISIBLE);
                findViewById(R.id.line2).setVisibility(View.VISIBLE);
                findViewById(R.id.line3).setVisibility(View.VISIBLE);
                findViewById(R.id.line4).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_1).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_2).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_3).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_4).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_5).setVisibility(View.VISIBLE);

                break;
            case R.id.rdo_type_3:
                lbl_sawbno.setText("发货单号：");
                findViewById(R.id.line_sign_1).setVisibility(View.GONE);
                findViewById(R.id.line_sign_2).setVisibility(View.GONE);
                findViewById(R.id.layout_sign_1).setVisibility(View.GONE);
                findViewById(R.id.layout_sign_1_1).setVisibility(View.GONE);
                findViewById(R.id.layout_sign_2).setVisibility(View.GONE);
                //发货，中转的显示情况
                findViewById(R.id.line1).setVisibility(View.VISIBLE);
                findViewById(R.id.line2).setVisibility(View.VISIBLE);
                findViewById(R.id.line3).setVisibility(View.VISIBLE);
                findViewById(R.id.line4).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_1).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_2).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_3).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_4).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_5).setVisibility(View.VISIBLE);
                break;
            case R.id.rdo_sign_type_1:
                // The listener can fire before loadData finishes. Until then, picking this button
                // leaves the signer text unchanged.
                if (order != null) {
                    txt_signname.setText(order.getToname());
                }
                break;
            case R.id.rdo_sign_type_2:
                // The checked id belongs to a RadioButton, so looking it up gives the button whose
                // label becomes the signer text.
                RadioButton rdo_sign_type_2 = findViewById(checkedId);
                txt_signname.setText(rdo_sign_type_2.getText());
                break;
            case R.id.rdo_sign_type_3:
                RadioButton rdo_sign_type_3 = findViewById(checkedId);
                txt_signname.setText(rdo_sign_type_3.getText());
                break;
            case R.id.rdo_sign_type_4:
                RadioButton rdo_sign_type_4 = findViewById(checkedId);
                txt_signname.setText(rdo_sign_type_4.getText());
                break;

        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and returns true, so the default back handling does
        // not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
