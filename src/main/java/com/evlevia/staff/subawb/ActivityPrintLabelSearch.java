/*
 * Searches barcodes in two modes picked by a radio group: matching barcodes in the local xUtils
 * database, or a single waybill fetched from the server's subawb/getByBarcode. Each mode has its
 * own list, adapter and view, and showList shows only the one that matches the selected mode.
 * Local search runs synchronously and refreshes its adapter directly, while the server callback
 * goes through myHandler using the same message codes as the other screens. The printed count is
 * read once from shared preferences.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.databinding.ActivityPrintLabelSearchBinding;
import com.evlevia.staff.subawb.model.Scanbarcode;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 资料查询 of ActivityPrintLabelHome. The first type searches the box barcodes that
 * ActivityPrintLabelFactory keeps on this device (Scanbarcode), the second asks the server for the
 * waybill of a barcode. The count of labels printed here is shown as in ActivityPrintLabelFactory.
 */
public class ActivityPrintLabelSearch extends AppCompatActivity {

    private ActivityPrintLabelSearchBinding binding;
    /**
     * Local and server results are kept in separate lists, so switching mode shows the last
     * results of that mode without searching again.
     */
    private List<String> listLocal = new ArrayList<>();
    private List<String> listNet = new ArrayList<>();
    private ArrayAdapter<String> adapterLocal, adapterNet;
    private JsonUtil jsonUtil = new JsonUtil();
    public String errMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrintLabelSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.title.setText(getIntent().getStringExtra("txt_item_text"));
        // The count comes from the preference key "changsha_currentpcs" with a default of 0 and is
        // not refreshed while this screen is open.
        binding.fieldCurrentpcs.setText(String.valueOf(SPUtil.readInt(getApplicationContext(), "changsha_currentpcs", 0)));

        adapterLocal = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, listLocal);
        binding.pullRefreshList.getRefreshableView().setAdapter(adapterLocal);
        adapterNet = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, listNet);
        binding.pullRefreshListNet.getRefreshableView().setAdapter(adapterNet);

        binding.rdoType1.setText("本机记录");
        binding.rdoType2.setText("运单查询");
        // The listener is set before check, so the check call below triggers showList and hides
        // the server list from the start.
        binding.groupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showList();
            }
        });
        binding.groupType.check(R.id.rdo_type_1);

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        binding.fieldSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of Enter searches, so one key press runs one search; returning
                // true consumes the key so no newline is added to the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void showList() {
        boolean local = binding.groupType.getCheckedRadioButtonId() == R.id.rdo_type_1;
        binding.pullRefreshList.setVisibility(local ? View.VISIBLE : View.GONE);
        binding.pullRefreshListNet.setVisibility(local ? View.GONE : View.VISIBLE);
    }

    public void search() {
        // Only "\n" is removed, so a "\r" would stay in the search text.
        String text = binding.fieldSearch.getText().toString().replaceAll("\n", "");
        // Local search accepts empty text, while server search requires a barcode and shows 994
        // without sending a request.
        if (binding.groupType.getCheckedRadioButtonId() == R.id.rdo_type_1) {
            searchLocal(text);
        } else if (text.equals("")) {
            errMsg = "请输入条码";
            myHandler.sendEmptyMessage(994);
        } else {
            searchNet(text);
        }
    }

    /**
     * Newest first; an empty text lists every barcode kept on this device.
     */
    public void searchLocal(String text) {
        // Cleared before the query, so a database error leaves the local list empty instead of
        // showing the old results.
        listLocal.clear();
        try {
            // LIKE with % on both sides matches anywhere in the barcode: text "123" matches
            // "A1234". A % or _ typed by the user acts as a wildcard, and empty text matches every
            // row.
            List<Scanbarcode> list = x.getDb(DBUtil.getDbConfig(getApplicationContext()))
                    .selector(Scanbarcode.class)
                    .where("scanbarcode", "like", "%" + text + "%")
                    .orderBy("scandate", true)
                    .findAll();
            if (list != null) {
                for (Scanbarcode item : list) {
                    // Each row is the barcode, two spaces, then the scan time; scandate is used as
                    // epoch milliseconds, and a null scandate leaves the time blank.
                    listLocal.add(item.getScanbarcode() + "  " + (item.getScandate() == null ? "" : DateUtil.format(new Date(item.getScandate()), "yyyy-MM-dd HH:mm:ss")));
                }
            }
        } catch (DbException e) {
            errMsg = e.getMessage();
            myHandler.sendEmptyMessage(994);
        }
        // Called directly because searchLocal runs from a click or key handler on the UI thread.
        adapterLocal.notifyDataSetChanged();
    }

    public void searchNet(String text) {
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/getByBarcode");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addHeader("client_os", "android");
        params.addQueryStringParameter("Barcode", text);
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result == null || result.equals("")) {
                    return;
                }
                if (jsonUtil.jsonReturnSuccess(result)) {
                    // The data is parsed as one object, so there is at most one result row; a null
                    // parse still clears the list and posts a refresh.
                    Subawb subawb = JSON.parseObject(jsonUtil.jsonReturnData(result), Subawb.class);
                    listNet.clear();
                    if (subawb != null) {
                        listNet.add(subawb.getAwbno() + "  " + subawb.getToGuestName());
                    }
                    // Message 3 refreshes only adapterNet; the local list is refreshed in
                    // searchLocal itself.
                    myHandler.sendEmptyMessage(3);
                } else {
                    String errCode = jsonUtil.jsonReturnErrCode(result);
                    errMsg = jsonUtil.jsonReturnMsg(result);
                    // Same routing as the other screens: "-502" or "99999" opens login, and any
                    // other failure code shows the 查询失败 dialog.
                    myHandler.sendEmptyMessage(("-502".equals(errCode) || "99999".equals(errCode)) ? 995 : 994);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 994 is used both for server failures and for local problems (empty barcode, database error),
     * so errMsg must be set before each send.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    adapterNet.notifyDataSetChanged();
                    break;
                case 992:
                case 994:
                    new AlertDialog.Builder(ActivityPrintLabelSearch.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(msg.what == 992 ? "连接服务器错误992" : "查询失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", null)
                            .create().show();
                    break;
                case 995:
                    PopupUtil.jumpLoginActivity(ActivityPrintLabelSearch.this);
                    break;
            }
        }
    };
}
