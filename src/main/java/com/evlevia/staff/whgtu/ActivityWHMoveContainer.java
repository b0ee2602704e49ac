/*
 * Drives a handheld screen that moves the stock of one container location to another. On start it
 * fetches container code rules into partCodeRules, and each scan typed into field_barcode is
 * checked against them. The first valid scan becomes the source container and calls loadStocks to
 * list its barcodes; later valid scans set the target. btn_save runs validate and then save, which
 * posts both codes to the move endpoint. Every network callback writes errMsg or the shared list
 * and then sends an integer code to myHandler, whose switch plays sounds, refreshes the list or
 * shows dialogs.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.evlevia.staff.whgtu.adapter.ProductBarcodeAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.WHProductBarcode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//物流拖：移库位
public class ActivityWHMoveContainer extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "TaishiMove";
    /**
     * field_containercode also carries the state of the scan flow: while it is empty the next
     * valid scan becomes the source, otherwise the scan goes to field_containercode_new. field_qty
     * shows the row count after each stock load.
     */
    private TextView field_containercode, field_qty,field_containercode_new;
    private EditText field_barcode;
    Button btn_save;
    JsonUtil jsonUtil;

    private PullToRefreshListView mPullRefreshListView;
    private ProductBarcodeAdapter orderAdapter;
    /**
     * The same list object is handed to orderAdapter in initListview, so rows change on screen
     * only after this list is changed and notifyDataSetChanged runs (handler cases 2 and 6).
     */
    private List<WHProductBarcode> listOrder = new ArrayList<>();

    /**
     * A single slot that callbacks write just before sending a dialog or toast code; the handler
     * reads it when the message is handled, so a later write before that replaces the text.
     */
    public String errMsg;
    SoundPool soundPool;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_move_container);
        // Sounds load before the view is wired because the scan key listener plays them, and
        // jsonUtil exists before loadPartNameRules because its callback parses the reply with it.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // The rules arrive asynchronously; until this reply lands partCodeRules is empty, so every
        // scan is rejected with voiceIdKuweicuowu.
        loadPartNameRules();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 sounds at once on the legacy music stream, so the media volume controls
        // them.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns a sample id kept in a voiceId field, which the key listener and the
        // handler later pass to play; all use priority 1.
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
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        // The listener is empty, so nothing waits for loading to finish, and a play call made
        // before its sample has loaded may stay silent.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_containercode_new = (TextView) findViewById(R.id.field_containercode_new);
        field_qty = (TextView) findViewById(R.id.field_qty);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new TextView.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down reaches this branch, once per scan ended by Enter; the
                // key-up falls through to return false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty box returns false, leaving Enter to default handling without
                    // clearing anything or playing a sound.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    // Newlines are stripped so a trailing line break from the scanner does not
                    // break the exact length check below.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;
                    // A code is accepted when any rule matches both prefix and exact length; with
                    // a rule of prefix "A" and codeLen 6, "A01-02" passes, while "A01-002" (7
                    // characters) and "B01-02" fail. The loop keeps going after a match, which
                    // does not change the result.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && (tmpboxno.length() == tmpRule.getCodeLen())) {
                            isPartName = true;
                        }
                    }
                    if (!isPartName) {
                        // 库位格式不对
                        soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                    } else {
                        // 库位格式对了
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // The first accepted scan fills the source and loads its stock; each later
                        // one overwrites the target, so a wrong target can be rescanned, but the
                        // source stays until case 2 clears both fields after a successful save.
                        if (field_containercode.getText().equals("")) {
                            field_containercode.setText(tmpboxno);

                            loadStocks(field_containercode.getText().toString());
                        }else{
                            field_containercode_new.setText(tmpboxno);
                        }
                    }
                    // The box is cleared after accepted and rejected scans alike, and returning
                    // true consumes the Enter.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        initListview();
    }

    private void initListview() {
        //PullToRefresh
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off the pull gestures; the list changes only through loadStocks and
        // handler case 2.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // The context menu is registered on the inner ListView, not on the pull-to-refresh
        // wrapper.
        registerForContextMenu(actualListView);

        orderAdapter = new ProductBarcodeAdapter(this, R.layout.whgtu_item_product_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Item clicks are accepted but do nothing.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Filled by loadPartNameRules and read by the scan key listener; each rule supplies a prefix
     * and a required code length.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    public void loadPartNameRules() {
        String url = SPUtil.getServer(getApplicationContext()) + "whhousecontainer/getContainerCodeRules";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // The rules request carries the user token and app version headers and a 60 second connect
        // timeout, like the other two requests here.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;

                    boolean isOk = jsonUtil.jsonReturnSuccess(result);
                    if (isOk) {
                        // The old rules are cleared only once the reply reports success, so a
                        // failed reply leaves the previous rules in force.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        // myHandler has no case for 3, so this message causes nothing visible.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error code "99999" opens the case 995 dialog, which sends the user to
                        // the login screen; any other error code shows the case 994 dialog with
                        // the server message.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parsing failure reports the exception message through the case 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors show the case 992 dialog and cancellation the case 991 dialog,
                // each with the exception message.
                errMsg = ex.getMessage();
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

    /**
     * Checks the source before the target, so with both empty only the source prompt shows; errMsg
     * becomes both title and body of the case 999 dialog.
     */
    public boolean validate() {
        if (field_containercode.getText().toString().equals("")) {
            errMsg = "请扫描库位后再保存";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_containercode_new.getText().toString().equals("")) {
            errMsg = "请扫描新库位后再保存";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    public void loadStocks(String ContainerCode) {
        // ProductCode and Model are sent empty, so the container code is the only filter on the
        // stock query.
        String url = SPUtil.getServer(getApplicationContext()) + "whstock/BarcodeSearchByProduct";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerCode", ContainerCode);
        pdest.addQueryStringParameter("ProductCode", "");
        pdest.addQueryStringParameter("Model", "");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;

                    // This reply is read by the key names State, data and Message instead of
                    // through jsonReturnSuccess, and it has no "99999" branch, so every reported
                    // failure shows the case 994 dialog.
                    boolean isOk = jsonUtil.jsonReturnBoolean(result, "State");
                    if (isOk) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // The old rows are dropped once the reply parses, so a new source
                        // container never shows the previous container's barcodes.
                        List<WHProductBarcode> tmpList = JSON.parseArray(data, WHProductBarcode.class);
                        listOrder.clear();
                        // A null or empty list plays voiceIdmeiyoujilu at once; either way message
                        // 6 refreshes the list and sets field_qty, to 0 in the empty case.
                        if (tmpList != null && tmpList.size()>0) {
                            listOrder.addAll(tmpList);
                        }else{
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                        }
                        myHandler.sendEmptyMessage(6);
                    } else {
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Errors in this request go to the same 993, 992 and 991 dialogs as the rules
                    // request.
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
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Set while a move request is in flight; it blocks a second save and is reset by each callback
     * of that request.
     */
    boolean uploading = false;

    public void save() {
        // A second press during an upload returns here, and message 12 also disables btn_save
        // until a callback sends 13.
        if (uploading) {
            return;
        }
        uploading = true;
        myHandler.sendEmptyMessage(12);
        String url = SPUtil.getServer(getApplicationContext()) + "whmoverecord/MoveContainer";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Both codes are sent as query string parameters; nothing else is added to the body.
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("ContainerCodeNew", field_containercode_new.getText().toString());

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The button is re-enabled and the flag reset before the reply is checked, so an
                // empty reply simply ends the upload with no message.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) return;

                try {
                    boolean isOk = jsonUtil.jsonReturnSuccess(result);
                    if (isOk) {
                        // Case 2 empties the list and both code fields, which makes the next valid
                        // scan a new source.
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // As with the rules request, "99999" leads to the login dialog and any
                        // other error code to the case 994 dialog.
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
                // Each failure path resets the flag and sends 13 as well as its error code, so the
                // button comes back even after an error.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // onFinished resets the flag and sends 13 once more; repeated 13 messages just
                // leave the button enabled.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast used by handler case 997.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and all UI work
     * from the network callbacks is funnelled through it. Each code maps to one action: sounds for
     * -300, 4 and 10, list updates for 2 and 6, button state for 12 and 13, dialogs and toasts for
     * 990 to 999.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 2:
                    // The list is emptied and the adapter notified before the fields are cleared,
                    // so the screen shows no stale rows from the source container.
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();

                    field_containercode.setText("");
                    field_containercode_new.setText("");
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                    break;
                case 6:
                    // Runs after loadStocks has already replaced listOrder, and shows the new row
                    // count.
                    orderAdapter.notifyDataSetChanged();
                    field_qty.setText(String.valueOf(listOrder.size()));
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 12:// disable按钮
                    btn_save.setEnabled(false);
                    break;
                case 13:// enable按钮
                    btn_save.setEnabled(true);
                    break;
                case 990:
                    // Cases 990 to 994 build the same kind of dialog: error icon, a fixed title,
                    // errMsg as body and one button that only dismisses.
                    AlertDialog dlg = new AlertDialog.Builder(ActivityWHMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(ActivityWHMoveContainer.this.errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg.show();
                    break;
                case 991:
                    AlertDialog dlg991 = new AlertDialog.Builder(ActivityWHMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(ActivityWHMoveContainer.this.errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg991.show();
                    break;
                case 992:
                    AlertDialog dlg992 = new AlertDialog.Builder(ActivityWHMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(ActivityWHMoveContainer.this.errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg992.show();
                    break;
                case 993:
                    AlertDialog dlg993 = new AlertDialog.Builder(ActivityWHMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(ActivityWHMoveContainer.this.errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg993.show();
                    break;
                case 994:
                    AlertDialog dlg994 = new AlertDialog.Builder(ActivityWHMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(ActivityWHMoveContainer.this.errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg994.show();
                    break;
                case 995:
                    // The timeout dialog ignores errMsg and opens the login screen once it is
                    // dismissed.
                    AlertDialog dlgExit = new AlertDialog.Builder(ActivityWHMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHMoveContainer.this);
                                }
                            })
                            .create();
                    dlgExit.show();
                    break;
                case 997:
                    // Case 997 shows errMsg as a short toast, 998 as a long one.
                    messageBox(errMsg);
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Used by validate; errMsg is shown as both title and message.
                    AlertDialog dlg999 = new AlertDialog.Builder(ActivityWHMoveContainer.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg999.show();
                    break;
            }
        }
    };
    // 声音id
    int voiceIdChenggong = 0;
    /**
     * These zero initializers run at construction, before onCreate, so the ids set by
     * initSoundPool are not overwritten even though the fields are declared later.
     */
    int voiceIdBaocunChenggong = 0;
    int voiceIdYikuChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdKuweicuowu = 0;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Only btn_save is handled, and save runs only when validate finds both codes filled.
            case R.id.btn_save:
                if (validate()) {
                    save();
                }
                break;

        }
    }
}
