/*
 * Shows the stock barcodes for one container and product code, fetched from the server, and lets
 * the user open a reprint screen for any of them. onCreate reads both codes from the launching
 * Intent, loads sound samples, builds the list and then calls loadStocks. The xUtils GET callback
 * parses the JSON reply into listOrder, stores any error text in errMsg, and posts a numeric code
 * to myHandler. The handler turns each code into a list refresh, a sound, a toast or a dialog.
 * Tapping a row starts ActivityWHPrintLabelReprint with that row's barcode.
 */
package com.evlevia.staff.wh;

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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ProductBarcodeAdapter;
import com.evlevia.staff.wh.model.WHProductBarcode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHStockSearchDetail extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHStockSearch";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Built in initListview over listOrder itself, so the callback only has to refill that list
     * and send code 9 for the rows to be redrawn.
     */
    private ProductBarcodeAdapter orderAdapter;
    private List<WHProductBarcode> listOrder = new ArrayList<>();

    /**
     * Both are replaced in onCreate by the Intent extras; getStringExtra returns null when an
     * extra is absent, so the empty defaults do not survive a missing extra.
     */
    String ContainerCode = "";
    String ProductCode = "";
    /**
     * Each holds the sample id returned by SoundPool.load in initSoundPool and is 0 until then.
     * Only voiceIdChenggong (code 10) and voiceIdChongfusaomiao (code -300) are played in this
     * class.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    SoundPool soundPool;
    /**
     * The HTTP callback writes this just before it sends a failure code, and the handler reads it
     * while building the toast or dialog for that code.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * The no-argument Handler binds to the thread that creates the activity, so handleMessage runs
     * there and can touch views, whichever thread posted the code.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            int tmpCurrentPcs;
            switch (msg.what) {
                // The only dialog here whose button also calls finish, closing this screen after
                // the dismiss.
                case 1:
                    AlertDialog adImport = new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                    adImport.show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Plays the success sample and bumps the persisted counter under
                // stockin_currentpcs by one: a stored 4 (or a missing value, read as 0) becomes 5
                // (or 1).
                case 10:
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    //更新计数
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1, true);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                // Sent by loadStocks after listOrder has been cleared and refilled, so the adapter
                // redraws from the new contents.
                case 9:
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Code 994 is the server answering with State false; errMsg then holds its Message
                // field.
                case 994:
                    new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Code 993 is an exception while reading the reply, with the exception's message
                // in errMsg.
                case 993:
                    new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Code 992 comes from onError, with errMsg prefixed by loadStocks:.
                case 992:
                    new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Code 990 shows a save-failure title with errMsg.
                case 990:
                    new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Code 991 comes from onCancelled.
                case 991:
                    AlertDialog adError = new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    adError.show();
                    break;
                // The fixed message ignores errMsg; the button sends the user to the login screen
                // through PopupUtil.jumpLoginActivity.
                case 995:
                    AlertDialog ad995 = new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHStockSearchDetail.this);
                                }
                            }).create();
                    ad995.show();
                    break;
                // 997 and 998 differ only in toast length, short versus long.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Here errMsg serves as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityWHStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
     * The order matters: loadStocks calls orderAdapter.notifyDataSetChanged at once and its
     * callback uses jsonUtil, so initView and the JsonUtil must exist before it runs, or it throws
     * a NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_stock_search_detail);

        ContainerCode = getIntent().getStringExtra("ContainerCode");
        ProductCode = getIntent().getStringExtra("ProductCode");

        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadStocks();
    }

    /**
     * 系统离开该页面时，都会调用该方法
     */
    protected void onPause() {
        super.onPause();
    }

    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {// 得到完全的控制权之前调用
        super.onResume();// 调用父类中的方法记得写在开始位置，调用子类的自己的方法继续写。
    }

    /**
     * Allows up to 15 streams at once on the music stream type. SoundPool.load returns before
     * decoding ends, and the load listener here is empty, so nothing waits for samples to be
     * ready.
     */
    public void initSoundPool() {
        SoundPool.Builder spb = new SoundPool.Builder();
        spb.setMaxStreams(15);
        AudioAttributes.Builder aab = new AudioAttributes.Builder();
        aab.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(aab.build());

        soundPool = spb.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * The back text view closes the screen without passing a result.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWHStockSearchDetail.this.finish();
            }
        });

        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the rows change only through loadStocks.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        orderAdapter = new ProductBarcodeAdapter(this, R.layout.wh_item_product_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener(){
                    // The barcode is read from the tapped row's field_barcode text view rather
                    // than looked up in listOrder by position.
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        TextView c = (TextView)view.findViewById(R.id.field_barcode);
                        Intent intent = new Intent();
                        intent.setClass(ActivityWHStockSearchDetail.this, ActivityWHPrintLabelReprint.class);
                        intent.putExtra("Barcode", c.getText().toString());
                        startActivity(intent);

                    }
                });
    }

    /**
     * Linear scan that returns the first index whose element equals target, or -1 when none does.
     * For ["A","B","A"] and "A" it returns 0. A null element throws a NullPointerException, since
     * equals is called on it.
     */
    public int getArrayPostion(List<String> list, String target) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(target)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sends a GET to the stored server base plus the BarcodeSearchByProduct path, with the user
     * token and app version as headers, the two codes plus an empty Model as query parameters, and
     * a 60-second connect timeout.
     */
    public void loadStocks() {
        orderAdapter.notifyDataSetChanged();

        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stock/BarcodeSearchByProduct");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerCode", ContainerCode);
        pdest.addQueryStringParameter("ProductCode", ProductCode);
        pdest.addQueryStringParameter("Model", "");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns quietly: no code is sent and the list keeps its
                    // old rows.
                    if (result == null || result.equals(""))
                        return;

                    // State and data are read through JsonUtil; a reply without them can throw and
                    // lands in the catch below as code 993.
                    if (jsonUtil.jsonReturnBoolean(result, "State")) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // The list is cleared after parsing, so if parsing throws, the old rows
                        // stay and code 993 shows the exception message.
                        List<WHProductBarcode> tmpList = JSON.parseArray(data, WHProductBarcode.class);
                        listOrder.clear();
                        // parseArray can return null, for example when data is empty; the list is
                        // then left empty and code 9 still redraws it.
                        if (tmpList != null) listOrder.addAll(tmpList);
                        myHandler.sendEmptyMessage(9);
                    } else {
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // The prefix marks which request failed in the dialog text.
                errMsg = "loadStocks:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                // Reached when the request is cancelled; the exception's message becomes the
                // dialog text for code 991.
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Short toast used by handler code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // No view id has its own case, so every click ends in default with no action.
        final Intent intent = new Intent();
        switch (v.getId()) {
            default:
                break;
        }
    }
}
