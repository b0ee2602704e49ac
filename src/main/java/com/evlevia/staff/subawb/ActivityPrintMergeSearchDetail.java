/*
 * Shows the barcodes merged into one box, fetched from the server's mergebox/SearchDetail with the
 * box number from the "BoxNo" intent extra. onCreate binds the list and calls loadData once. The
 * callback refills listOrder in place and posts a message code to myHandler, which refreshes
 * MergeAwbnoSearchDetailAdapter, shows an error dialog or opens login.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.databinding.ActivityPrintMergeSearchDetailBinding;
import com.evlevia.staff.subawb.adapter.MergeAwbnoSearchDetailAdapter;
import com.evlevia.staff.subawb.model.MergeAwbno;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The barcodes merged into one box, opened from ActivityPrintMergeSearch with the box number under
 * the "BoxNo" extra.
 */
public class ActivityPrintMergeSearchDetail extends AppCompatActivity {

    private ActivityPrintMergeSearchDetailBinding binding;
    private List<MergeAwbno> listOrder = new ArrayList<>();
    private MergeAwbnoSearchDetailAdapter orderAdapter;
    private JsonUtil jsonUtil = new JsonUtil();
    /**
     * Read once in onCreate and sent as the only request parameter; if the extra is missing, both
     * the header field and the request carry null.
     */
    private String boxNo;
    public String errMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrintMergeSearchDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        boxNo = getIntent().getStringExtra("BoxNo");
        // The title is fixed text, not taken from the intent.
        binding.activityTitle.setText("合箱明细");
        binding.fieldMbarcode.setText(boxNo);

        // The adapter keeps this same list object, which is why loadData clears and refills it
        // rather than assigning a new one.
        orderAdapter = new MergeAwbnoSearchDetailAdapter(this, R.layout.item_mergebox_search_detail, listOrder);
        binding.pullRefreshList.getRefreshableView().setAdapter(orderAdapter);
        loadData();
    }

    /**
     * The rows of the box, the detail beside ActivityPrintMergeSearch's mergebox/SearchMain.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mergebox/SearchDetail");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        // Added as a query string parameter, so BoxNo goes in the URL even though the request
        // below is a POST.
        pdest.addQueryStringParameter("BoxNo", boxNo);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        // Unlike the other lookups this uses POST, with setMultipart(false) above so no multipart
        // body is built.
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty reply returns silently, leaving the rows already shown and posting no
                // message.
                if (result == null || result.equals("")) {
                    return;
                }
                if (jsonUtil.jsonReturnSuccess(result)) {
                    // A null parse still clears the list and posts 3, so the screen then shows no
                    // rows.
                    List<MergeAwbno> tmplistOrder = JSON.parseArray(jsonUtil.jsonReturnData(result), MergeAwbno.class);
                    listOrder.clear();
                    if (tmplistOrder != null) {
                        listOrder.addAll(tmplistOrder);
                    }
                    myHandler.sendEmptyMessage(3);
                } else {
                    String errCode = jsonUtil.jsonReturnErrCode(result);
                    errMsg = jsonUtil.jsonReturnMsg(result);
                    // "-502" or "99999" opens login through 995; any other code shows the 获取数据失败
                    // dialog through 994.
                    myHandler.sendEmptyMessage(("-502".equals(errCode) || "99999".equals(errCode)) ? 995 : 994);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A connection failure shows the exception message under the title 连接服务器错误992.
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
     * Runs on the thread that built the activity, so notifyDataSetChanged and the dialogs are
     * never called from inside the HTTP callback.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 992:
                case 994:
                    new AlertDialog.Builder(ActivityPrintMergeSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(msg.what == 992 ? "连接服务器错误992" : "获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", null)
                            .create().show();
                    break;
                case 995:
                    PopupUtil.jumpLoginActivity(ActivityPrintMergeSearchDetail.this);
                    break;
            }
        }
    };
}
