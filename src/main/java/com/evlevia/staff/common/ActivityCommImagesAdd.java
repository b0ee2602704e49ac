/*
 * Lets the user attach one photo to the order number passed in the launching intent and upload it
 * to the server. onCreate reads "OrderNo", loads sounds and builds the views. Tapping the image
 * runs showCamera, which sets both file-path fields and starts the camera. onActivityResult
 * decodes the full-size file, writes a JPEG at quality 40 to currentPicFileName_small and displays
 * it. save posts that small file with the chosen type and remark, and its callbacks store errMsg
 * or forResult and send a code to myHandler, which shows sounds, toasts or dialogs and, on code 1,
 * returns forResult to the caller.
 */
package com.evlevia.staff.common;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.FileUtils;
import com.evlevia.staff.util.ImageUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 拍照并上传单据图片
 */
public class ActivityCommImagesAdd extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tag for every Log call in this activity.
     */
    private static final String TAG = "CommImagesAdd ";
    /**
     * Request code given to startActivityForResult in showCamera and matched in onActivityResult.
     */
    private static final int TAKE_PICTURE = 1;//拍照

    /**
     * Rebuilt on every initViewSpinner call; the selected entry's toString() is what save sends as
     * FileType.
     */
    private List<SpinnerItem> list_filetype = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_filetype;
    /**
     * Nothing reacts when the selection changes; save reads the current selection only at upload
     * time.
     */
    private Spinner spinner_filetype;     // 类型
    Button btn_save;
    TextView field_orderno;
    TextView field_remark;

    /**
     * Tapping it starts the camera; onActivityResult shows the decoded bitmap in it.
     */
    ImageView img_fileimage;

    // 声音提示
    SoundPool soundPool;
    /**
     * Each id is returned by SoundPool.load in initSoundPool. myHandler plays
     * voiceIdChongfusaomiao for code -300 and voiceIdChenggong for code 2.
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

    /**
     * Filled from the launching intent's "OrderNo" extra. It is shown in field_orderno, used as
     * the camera file name and sent as the OrderNo query parameter.
     */
    String OrderNo = "";
    // 拍照
    public String currentPicFileName_big = "";      // 原始分辨率拍照照片名称，该文件在压缩之后即删除，只保存缩小的照片
    public String currentPicFileName_small = "";    // 缩小的照片，用于上传，服务器保存的照片
    /**
     * Holds the Data part of a successful upload response; myHandler returns it to the caller as
     * the "Pics" extra.
     */
    String forResult = "";

    /**
     * Handled in onActivityResult alongside TAKE_PICTURE and SIGNATURE; all three request codes
     * share that one switch.
     */
    public static final int SELECT_PIC_BY_PICK_PHOTO = 100;   // 从相册选取现有照片上传
    public static final int SIGNATURE = 101;                  // 电子签名

    /**
     * Written by the upload callbacks just before they send a code, and read by myHandler when it
     * builds the dialog or toast for that code.
     */
    public String errMsg;
    /**
     * Parses the upload response: success flag, Data, error code and message.
     */
    JsonUtil jsonUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sounds are loaded first so that the ids exist before any message can reach myHandler.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_activity_comm_images_add);
        initSoundPool();
        // 动态权限检查，android 6.0 以后必须
        initPermission();

        jsonUtil = new JsonUtil();

        // getStringExtra returns null when the extra is absent, and OrderNo then stays null for
        // naming files and uploading.
        OrderNo = getIntent().getStringExtra("OrderNo");

        // initView must run before field_orderno.setText, because it assigns field_orderno. It
        // also calls initViewSpinner, so the call on the next line builds the list and adapter a
        // second time and replaces the first ones.
        initView();
        initViewSpinner();
        // Position 0 is "下单", so a FileType is selected even if the user never touches the
        // spinner.
        spinner_filetype.setSelection(0);

        field_orderno.setText(OrderNo);
    }

    /**
     * Asks only for CAMERA, with request code 0. The answer arrives later in
     * onRequestPermissionsResult, which only shows a toast and does not ask again.
     */
    public void initPermission() {
        // Below Android 6.0 permissions are granted at install time, so nothing is checked.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ permission IS NOT granted...");
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
            } else {
                Log.d(TAG, "READ permission is granted...");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // showCamera also requests its storage permissions with code 0. Those answers land here
        // too and produce the same camera toast, judged by the first grant result.
        if (requestCode == 0) { //权限请求码
            //grantResults一般只有一个元素，代表允许还是拒绝
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Camera permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 初始化声音
    public void initSoundPool() {
        // Up to 15 sounds can play at once.
        SoundPool.Builder builder = new SoundPool.Builder();  //即使不调用setMaxStreams，也是使用默认的常量 DEFAULT_MAX_STREAMS: 1
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream makes these sounds follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
        // load returns an id at once and decodes in the background, so a play call made before
        // loading finishes produces no sound.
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
        // The listener does nothing, so load completion is never tracked.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * 独立的UI初始化函数
     */
    public void initView() {
        // finish() without setResult gives the caller RESULT_CANCELED and no "Pics" extra.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every click ends in save(), which refuses to upload until a small image file exists.
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // Each tap calls showCamera again. For a given order the same file names are reused, so a
        // new photo overwrites the previous one.
        img_fileimage = (ImageView) findViewById(R.id.img_fileimage);
        img_fileimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCamera();
            }
        });

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_remark = (TextView) findViewById(R.id.field_remark);

        initViewSpinner();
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

    /**
     * 处理提示音、上传结果和错误提示
     */
    public final Handler myHandler = new Handler() {
        // A Handler built with no Looper binds to the looper of the thread creating the activity,
        // the main thread, so these dialogs and toasts run there whichever thread sends the
        // message.
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            // save sends only 1 (success) and 991–995 (failures); the other codes are handled but
            // not sent from this class.
            switch (msg.what) {
                case -300: // 重复扫码
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    // The code is appended to the title, so message 990 shows "保存失败990" with
                    // errMsg as the text.
                    new android.app.AlertDialog.Builder(ActivityCommImagesAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败" + msg.what).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                case 1:
                    // 对话框提示
                    new AlertDialog.Builder(ActivityCommImagesAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            // 设置返回
                            Intent mintent = new Intent();
                            // The caller gets the result only after the user confirms the success
                            // dialog. If the activity is left another way, no RESULT_OK is set.
                            mintent.putExtra("Pics", forResult);
                            ActivityCommImagesAdd.this.setResult(RESULT_OK, mintent);
                            finish();
                        }
                    }).create().show();
                    break;
                case 2:
                    // 声音
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 991:
                case 992:
                    // 991 comes from onCancelled and 992 from onError, so the title shows which
                    // case occurred, e.g. "连接服务器错误992".
                    new android.app.AlertDialog.Builder(ActivityCommImagesAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + msg.what).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                case 994:
                    new AlertDialog.Builder(ActivityCommImagesAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // The text is fixed and errMsg is ignored. Confirming opens the login screen
                    // through PopupUtil.
                    new AlertDialog.Builder(ActivityCommImagesAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityCommImagesAdd.this);
                        }
                    }).create().show();
                    break;
                case 997:
                    // 997 and 998 differ only in how long the toast is shown.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is used as both the title and the message.
                    new AlertDialog.Builder(ActivityCommImagesAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
            }
        }
    };

    private void initListview() {
    }

    // 初始化文件类型下拉框
    private void initViewSpinner() {
        // 类型
        list_filetype = new ArrayList<SpinnerItem>();
        // Every item uses the same text for both string arguments.
        list_filetype.add(new SpinnerItem(1, "下单", "下单"));
        list_filetype.add(new SpinnerItem(2, "揽收", "揽收"));
        list_filetype.add(new SpinnerItem(3, "签收", "签收"));
        list_filetype.add(new SpinnerItem(4, "运输", "运输"));

        // 下拉选择框
        spinner_filetype = (Spinner) this.findViewById(R.id.spinner_filetype);
        // 建立Adapter并且绑定数据源
        adapter_filetype = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_filetype);
        //绑定 Adapter到控件
        adapter_filetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_filetype.setAdapter(adapter_filetype);
        spinner_filetype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            // parent：为控件Spinner view:显示文字的TextView position:下拉选项的位置从0开始 id:下拉项的id
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // None of the branches acts, so choosing an item has no effect until save reads
                // it.
                if (spinner_filetype.getSelectedItem() == null || spinner_filetype.getSelectedItem().toString().equals("")) {

                }
                // 请选择  不需要处理
                else if (spinner_filetype.getSelectedItem().toString().equals("请选择")) {

                } else {

                }
            }

            // 没有选中时的处理
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false lets the spinner handle the touch itself and open its drop-down as
        // usual.
        spinner_filetype.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击了选择框
                return false;
            }
        });
        spinner_filetype.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * Works only when external storage is mounted; otherwise it logs and shows a long toast.
     */
    public void showCamera() {
        //获取SD卡存在
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // requestPermissions only opens a prompt and returns; the code below goes on to
                // launch the camera without waiting for the answer.
                if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "READ and WRITEpermission IS NOT granted...");
                    requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, 0);
                } else if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "WRITE permission IS NOT granted...");
                    requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 0);
                } else if (checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "READ permission IS NOT granted...");
                    requestPermissions(new String[]{READ_EXTERNAL_STORAGE}, 0);
                } else {
                    Log.d(TAG, "READ permission is granted...");
                }
            }

            // 用于保存调用相机拍照后所生成的文件
            String out_file_path = ImageUtil.getSDPath() + "/hly/staff/wms/";
            // 调用相机拍照
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");

            // 判断存放相机照片的目录是否存在，不存在则需要创建
            File dir = new File(out_file_path);
            // Creates the whole directory chain on first use.
            if (dir.exists() == false) {
                dir.mkdirs();
            }
            // 以单号作为照相文件名称
            String filename = OrderNo;
            // out_file_path already ends in "/", so for OrderNo "A1" and SD path P the names are
            // P/hly/staff/wms//A1.jpg and P/hly/staff/wms//A1_small.jpg.
            currentPicFileName_big = out_file_path + "/" + filename + ".jpg";
            currentPicFileName_small = out_file_path + "/" + filename + "_small.jpg";
            // 把文件地址转换成Uri格式
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(currentPicFileName_big)));
            // 设置视频图片的质量
            getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            // 开启intent
            startActivityForResult(getImageByCamera, TAKE_PICTURE);

        } else {
            // Without mounted storage no path is set, so save will still find no small file.
            Log.e(TAG, "找不到SD卡");
            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the user cancels, no branch runs and the previous image and paths stay as they
        // were.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // 拍照
                case TAKE_PICTURE:
                    // A null bitmap means nothing could be read from the camera's output file. The
                    // case then stops here without writing a small file or deleting anything.
                    Bitmap bm = ImageUtil.getSmallBitmap(currentPicFileName_big);
                    if (bm == null) {
                        // 获取不到
                        Log.e(TAG, "拍照返回出错，获取不到拍照文件：" + currentPicFileName_big);
                        break;
                    }

                    // 压缩保存为小图
                    try {
                        // JPEG quality 40 on a 0–100 scale. This compressed copy is the only file
                        // save uploads.
                        FileOutputStream fos = new FileOutputStream(new File(currentPicFileName_small));
                        bm.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                        fos.flush();
                        fos.close();
                        Log.d(TAG, "本地图片路径=" + currentPicFileName_small);

                    } catch (FileNotFoundException e) {
                        // 获取不到
                        Log.e(TAG, "TAKE_PICTURE--文件不存在" + currentPicFileName_small);
                        Log.e(TAG, Log.getStackTraceString(e));
                    } catch (IOException e) {
                        Log.e(TAG, "TAKE_PICTURE--IO 错误");
                        Log.e(TAG, Log.getStackTraceString(e));
                    }
                    // 显示图片
                    img_fileimage.setImageBitmap(bm);
                    // The full-size camera file is deleted after the small copy is written,
                    // whether or not that write succeeded.
                    FileUtils.delFile_fullpath(currentPicFileName_big);
                    break;

                // 从相册选取图片
                case SELECT_PIC_BY_PICK_PHOTO:
                    ContentResolver resolver = getContentResolver();
                    // 照片的原始资源地址
                    Uri originalUri = data.getData();
                    // 用于保存缩小后的图片
                    String out_file_path = ImageUtil.getSDPath() + "/hly/staff/deliverySign";
                    // 使用当前系统时间作为上传图片的名称
                    String filename = String.valueOf(System.currentTimeMillis());
                    currentPicFileName_big = out_file_path + "/" + filename + ".jpg";
                    currentPicFileName_small = out_file_path + "/" + filename + "_small.jpg";
                    // The bitmap is read from the gallery item's file path, which ImageUtil
                    // resolves from the content Uri.
                    bm = ImageUtil.getSmallBitmap(ImageUtil.getImageAbsolutePath(this, originalUri));
                    // 压缩保存为小图
                    try {
                        FileOutputStream fos = new FileOutputStream(new File(currentPicFileName_small));
                        bm.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                        fos.flush();
                        fos.close();
                        Log.d(TAG, "本地图片路径=" + currentPicFileName_small);
                    } catch (FileNotFoundException e) {
                        // 获取不到
                        Log.e(TAG, "SELECT_PIC_BY_PICK_PHOTO--文件不存在" + currentPicFileName_small);
                        Log.e(TAG, Log.getStackTraceString(e));
                    } catch (IOException e) {
                        Log.e(TAG, "SELECT_PIC_BY_PICK_PHOTO--IO 错误");
                        Log.e(TAG, Log.getStackTraceString(e));
                    }
                    // 显示图片
                    img_fileimage.setImageBitmap(bm);
                    break;

                case SIGNATURE:
                    // The signature screen reports its file through the "currentPicFileName"
                    // extra. With no extras the method returns and leaves the current state
                    // unchanged.
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    currentPicFileName_big = bundle.getString("currentPicFileName");
                    bm = ImageUtil.getSmallBitmap(currentPicFileName_big);
                    if (bm == null) {
                        // 获取不到
                        Log.e(TAG, "获取不到签名图片：" + currentPicFileName_big);
                    }

                    // 压缩保存为小图
                    try {
                        // The last four characters are dropped, e.g. "/s/sign.jpg" becomes
                        // "/s/sign_small.jpg", so the extension is taken to be four characters
                        // long.
                        currentPicFileName_small = currentPicFileName_big.substring(0, currentPicFileName_big.length() - 4) + "_small.jpg";
                        FileOutputStream fos = new FileOutputStream(new File(currentPicFileName_small));
                        bm.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                        fos.flush();
                        fos.close();
                        Log.d(TAG, "本地图片路径=" + currentPicFileName_small);

                    } catch (FileNotFoundException e) {
                        // 获取不到
                        Log.e(TAG, "SIGNATURE--文件不存在" + currentPicFileName_small);
                        Log.e(TAG, Log.getStackTraceString(e));
                    } catch (IOException e) {
                        Log.e(TAG, "SIGNATURE--IO 错误");
                        Log.e(TAG, Log.getStackTraceString(e));
                    }
                    // 显示图片
                    img_fileimage.setImageBitmap(bm);
                    break;
            }
        }
    }



    /**
     * Checks that the small file exists, then makes one multipart POST carrying OrderNo, FileType
     * and Remark as query parameters and the image as part File1. The token and app version go in
     * headers, and the result reaches the UI only through myHandler codes.
     */
    public void save() {

        String url = SPUtil.getServer(getApplicationContext()) + "wms/receipt/UploadFiles";
        RequestParams params = new RequestParams(url);
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("OrderNo", OrderNo);
        // The list always holds four items and position 0 is selected in onCreate, so
        // getSelectedItem has an item here.
        params.addQueryStringParameter("FileType", spinner_filetype.getSelectedItem().toString());
        params.addQueryStringParameter("Remark", field_remark.getText().toString());
        params.setMultipart(true);
        // This check runs before any network call, so a missing image only shows the "图片不存在"
        // dialog.
        if (!FileUtils.isFileExist_fullpath(currentPicFileName_small)) {
            new android.app.AlertDialog.Builder(ActivityCommImagesAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("失败").setMessage("图片不存在").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            }).create().show();
            return;
        }
        params.addBodyParameter("File1",new File(currentPicFileName_small),null);
        // The connect timeout is 60 seconds; when it runs out, onError sends 992.
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null response returns silently: no message is sent and the user
                    // sees nothing.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The small file is deleted only after the server reports success, so a
                        // failed upload can be retried with the same file.
                        FileUtils.delFile_fullpath(currentPicFileName_small);
                        // 返回值 Data
                        forResult = jsonUtil.jsonReturnData(result);
                        myHandler.sendEmptyMessage(1);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            // 用户令牌过期，重新登陆
                            myHandler.sendEmptyMessage(995);
                        } else {
                            // Any other error code shows errMsg under the "获取数据失败" title.
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    // A response that cannot be parsed, or any other exception here, shows the
                    // exception message through code 993.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server failures store the throwable's message and show it under
                // "连接服务器错误992".
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // errMsg is not set on cancel, so the dialog shows whatever message was stored
                // before, possibly null.
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * None of the views set up in initView uses the activity itself as click listener; they all
     * use anonymous listeners, and this switch has no cases.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
        }
    }

}
