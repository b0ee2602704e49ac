/*
 * Runs a scanning screen that looks up a merged box from a scanned barcode, then adds barcodes to
 * it, removes them, or deletes the whole box through HTTP POSTs to the server. Pressing Enter in
 * the barcode field picks the action from the checked radio button; adding and removing need a box
 * number that an earlier search stored in currentBoxNo. Each network callback updates listOrder
 * and the current barcode and box fields, then posts a numeric code to myHandler. The handler
 * refreshes the result text and the list, or shows a dialog. Error callbacks write the shared
 * errMsg before posting, and the handler reads it when it shows the dialog.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.content.Context;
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
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.adapter.MergeBoxBarcodeAdapter;
import com.evlevia.staff.subawb.model.MergeBoxBarcode;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the delete button and as a TextToSpeech init listener whose
 * callback does nothing.
 */
public class ActivityPrintMergeDelete extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "ActivityPrintMergeDelete";
    private PullToRefreshListView mPullRefreshListView;
    private MergeBoxBarcodeAdapter orderAdapter;
    /**
     * Rows shown in the list. orderAdapter is built over this list, and every update clears, adds
     * or removes in place before the adapter is notified.
     */
    private List<MergeBoxBarcode> listOrder = new ArrayList<MergeBoxBarcode>();
    /**
     * Written just before an error code is posted to myHandler. The dialog reads it when the
     * message is handled, so it shows whatever value was written last.
     */
    public String errMsg;
    EditText field_mbarcode;
    TextView field_result;
    RadioGroup group_type;
    JsonUtil jsonUtil;
    /**
     * Value sent as the barcode or barcodes parameter. It is captured from the input field before
     * the field is cleared, and addItem sets it to the box number to trigger a refresh search.
     */
    String currentBarcode="";
    /**
     * An empty value means no box is loaded, so Enter in add or delete mode only shows an error. A
     * successful search sets it from the first returned row, and the search start and a successful
     * delete both reset it to empty.
     */
    String currentBoxNo="";

    SoundPool soundPool;
    /**
     * Sample ids returned by soundPool.load. They stay 0 until initSoundPool runs, and only the
     * beep and the first id are played in this class.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initSoundPool runs before initView, so soundPool exists before any Enter key can play
        // the beep.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_delete);
        jsonUtil=new JsonUtil();
        initSoundPool();
        initView();
    }

    /**
     * Builds a pool of up to 15 concurrent streams on the music stream type and starts
     * asynchronous loads of each sample. The load-complete listener is empty, so nothing waits for
     * loading, and a play call made before a sample finishes loading may be silent.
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
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView(){
        Button btn_delete=(Button)findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(this);

        group_type=(RadioGroup)findViewById(R.id.group_type);
        field_result=(TextView)findViewById(R.id.field_result);
        field_mbarcode=(EditText)findViewById(R.id.field_mbarcode);
        field_mbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down half of Enter, so one press is not handled twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER  && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, which leaves the key event unconsumed and
                    // sends nothing.
                    if ("".equals(field_mbarcode.getText().toString())) {
                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Removes newline characters from the input, so the value copied into
                    // currentBarcode contains none.
                    field_mbarcode.setText(field_mbarcode.getText().toString().replaceAll("\n", ""));
                    // The checked radio button decides the action. Delete-item and add-item need a
                    // loaded box, and any other selection runs a search with the scanned value.
                    if (group_type.getCheckedRadioButtonId() == R.id.rdo_deleteitem){
                        // Posts code 999, which shows errMsg as a local error dialog, instead of
                        // sending a request without a box number.
                        if(currentBoxNo.equals("")){
                            errMsg="请先查询合并单号记录";
                            myHandler.sendEmptyMessage(999);
                        }else {
                            currentBarcode = field_mbarcode.getText().toString();
                            deleteItem();
                        }
                    }else if (group_type.getCheckedRadioButtonId() == R.id.rdo_additem){
                        if(currentBoxNo.equals("")){
                            errMsg="请先查询合并单号记录";
                            myHandler.sendEmptyMessage(999);
                        }else {
                            currentBarcode = field_mbarcode.getText().toString();
                            addItem();
                        }
                    }else{
                        currentBarcode = field_mbarcode.getText().toString();
                        loadMergeAwbno();
                    }
                    // The field can be cleared here because currentBarcode already holds the value
                    // and the request runs asynchronously.
                    field_mbarcode.setText("");
                    // Returning true consumes Enter, so the EditText does not also insert a
                    // newline.
                    return true;
                }
                return false;
            }
        });
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        //Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPrintMergeDelete.this, System.currentTimeMillis(),  DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPrintMergeDelete.this, System.currentTimeMillis(),  DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        //Need to use the Actual ListView when registering for Context Menu
        View v = View.inflate(getApplicationContext(), R.layout.item_print_delete_header, null);
        // A header view takes position 0 in the ListView, so item positions there are one higher
        // than indexes in listOrder.
        actualListView.addHeaderView(v);
        registerForContextMenu(actualListView);
        orderAdapter = new MergeBoxBarcodeAdapter(this, R.layout.item_print_delete,listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }
    /**
     * Only re-renders from current state by posting code 3. It makes no network call, and handler
     * code 2 routes here.
     */
    public void loadData(){
        myHandler.sendEmptyMessage(3);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {

    }
    /**
     * Searches by currentBarcode through mergebox/Search with the token, app version and client OS
     * headers and a 60-second connect timeout. On success it replaces listOrder with the parsed
     * rows and sets currentBoxNo, then posts 3. A server error code of -502 or 99999 posts 995
     * (login), any other server error posts 994, and exceptions, network errors and cancellation
     * post 993, 992 and 991.
     */
    public void loadMergeAwbno(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mergebox/Search");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("barcode", currentBarcode);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    // An empty or null body ends the callback with no dialog and no list change.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        List<MergeBoxBarcode> tmplistOrder = JSON.parseArray(data, MergeBoxBarcode.class);
                        // Clears and resets before filling, so a result with no rows leaves no box
                        // loaded and add and delete blocked.
                        listOrder.clear();
                        currentBoxNo="";
                        if (tmplistOrder != null) {
                            for (int i = 0; i < tmplistOrder.size(); i++) {
                                listOrder.add(tmplistOrder.get(i));
                                // The box number always comes from the first row. If the list is
                                // empty or null, currentBoxNo stays empty, and add/delete stay
                                // disabled until a search finds a box.
                                currentBoxNo=tmplistOrder.get(0).getBoxNo();
                            }
                        }
                        // Code 3 copies currentBoxNo into field_result, and delete() later reads
                        // the box number from that text.
                        myHandler.sendEmptyMessage(3);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Either code sends the user to the login dialog (995). Other failures get
                        // the generic data-error dialog (994).
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse or processing failures in this callback, such as malformed JSON from
                    // JSON.parseArray, end up in the 993 dialog with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Connection failures post 992, and the dialog title shows "992".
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
     * Removes currentBarcode from the loaded box through mergebox/deleteDetail, sending it as
     * barcodes along with BoxNo. On success it updates the local list instead of searching again,
     * and errors follow the same code mapping as loadMergeAwbno.
     */
    public void deleteItem(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mergebox/deleteDetail");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("barcodes", currentBarcode);
        pdest.addQueryStringParameter("BoxNo", currentBoxNo);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Compares each row's barcode with the scanned value. For example, with
                        // rows A and B and a scan of B, row B is removed and the list shows only
                        // A.
                        for(int i=0;i<listOrder.size();i++){
                            if(listOrder.get(i).getBarcode().equals(currentBarcode)){
                                listOrder.remove(i);
                            }
                        }
                        orderAdapter.notifyDataSetChanged();
                        // Plays the first loaded sample to confirm success, then code 3 redraws
                        // the box number and the list.
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(3);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
     * Adds currentBarcode to currentBoxNo through mergebox/AddDetail. On success it does not
     * insert a row locally; it reloads the box from the server.
     */
    public void addItem(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mergebox/AddDetail");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("barcodes", currentBarcode);
        pdest.addQueryStringParameter("BoxNo", currentBoxNo);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        // Sets the search value to the box number, so loadMergeAwbno sends the box
                        // number as its barcode parameter and replaces listOrder with the returned
                        // rows.
                        currentBarcode=currentBoxNo;
                        loadMergeAwbno();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
     * Deletes the whole box through mergebox/delete. The BoxNo comes from field_result's text
     * rather than currentBoxNo, so it is whatever code 3 last displayed, and an empty string is
     * sent if nothing is loaded.
     */
    public void delete(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mergebox/delete");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("BoxNo", field_result.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Resets all local state so add and delete item are blocked again until a
                        // new search.
                        currentBarcode="";
                        currentBoxNo="";
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        // Code 3 writes the now-empty box number into field_result, then code 6
                        // clears both the input and the result field. Messages to one handler run
                        // in the order they were sent.
                        myHandler.sendEmptyMessage(3);
                        myHandler.sendEmptyMessage(6);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
     * Shows a short toast through the application context; handler code 4 uses it.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
    /**
     * Created with the no-argument constructor during activity construction, so it uses the main
     * thread's Looper, and all UI changes posted here run on the UI thread. Codes below 990 drive
     * UI updates and actions, and codes from 990 up show error dialogs built from errMsg.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dialog. Pressing the button dismisses it and finishes the activity.
                case 1:
                    AlertDialog dlgErr = new AlertDialog.Builder(ActivityPrintMergeDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                    dlgErr.show();
                    break;
                case 2:
                    loadData();
                    break;
                case 3://运单明细列表数据装填完毕
                    field_result.setText(currentBoxNo);
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 5:
                    // Code 5 starts a box delete exactly like the delete button.
                    delete();//删除
                    break;
                case 6:
                    field_mbarcode.setText("");
                    field_result.setText("");
                    break;
                case 990:
                    dlgErr = new AlertDialog.Builder(ActivityPrintMergeDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlgErr.show();
                    break;
                // 991 and 992 share one dialog. The title suffix is msg.what - 990, so 992 gives 2
                // and the title ends in "992".
                case 992://请求服务器出错
                case 991:
                    dlgErr = new AlertDialog.Builder(ActivityPrintMergeDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误99" + (msg.what - 990))
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlgErr.show();
                    break;
                // 993 and 994 share one dialog, built the same way: 994 - 990 = 4 gives a title
                // ending in "994".
                case 993://解析数据出错
                case 994:
                    dlgErr = new AlertDialog.Builder(ActivityPrintMergeDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败99" + (msg.what - 990))
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlgErr.show();
                    break;
                // Login-expired dialog. Pressing the button dismisses it and calls
                // PopupUtil.jumpLoginActivity.
                case 995://登陆超时
                    dlgErr = new AlertDialog.Builder(ActivityPrintMergeDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPrintMergeDelete.this);
                                }
                            }).create();
                    dlgErr.show();
                    break;
                // Local validation error. errMsg is used as both the title and the message.
                case 999://本地错误信息框
                    dlgErr = new AlertDialog.Builder(ActivityPrintMergeDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlgErr.show();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intentContent;
        intentContent = new Intent();
        // The delete button sends the box delete directly, with no confirmation step.
        if (v.getId() == R.id.btn_delete) {
            delete();//删除
        }
    }
}
