/*
 * Lists the consignees of one load by fetching them from the server's peizid/getAddressInfoByUid
 * with the uid passed in the intent. onCreate builds the list and calls loadData once. The HTTP
 * callback refills listOrder and then posts a message code to myHandler, which refreshes the
 * adapter, shows an error dialog or sends the user to login. errMsg carries the error text from
 * the callback to the handler.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.databinding.ActivityAddressInfoListBinding;
import com.evlevia.staff.databinding.ItemAddressInfoBinding;
import com.evlevia.staff.subawb.model.PeiZaiDetailInfoQuickOrder;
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
 * The consignees of one load (收件人: name, address, waybill, pieces, state), opened from
 * ActivityPeizaiPickDetail with the load's uid under the "uid" extra.
 */
public class ActivityAddressInfoList extends AppCompatActivity {

    /**
     * The adapter is built over this same list object, so it is always cleared and refilled in
     * place, never replaced; assigning a new list would leave the adapter showing the old one.
     */
    private List<PeiZaiDetailInfoQuickOrder> listOrder = new ArrayList<>();
    private ArrayAdapter<PeiZaiDetailInfoQuickOrder> orderAdapter;
    private JsonUtil jsonUtil = new JsonUtil();
    private String uid;
    /**
     * Written by the HTTP callback just before it posts 992 or 994, and read by myHandler when it
     * builds the dialog.
     */
    public String errMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddressInfoListBinding binding = ActivityAddressInfoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        uid = getIntent().getStringExtra("uid");
        // If the intent has no "uid" extra, string concatenation shows the title as 收件人(null).
        binding.title.setText("收件人(" + uid + ")");
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A new row binding is inflated on every call and convertView is ignored, so rows are
        // never recycled; each row shows the item's name, address, waybill, pieces and state.
        orderAdapter = new ArrayAdapter<PeiZaiDetailInfoQuickOrder>(this, R.layout.item_address_info, listOrder) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ItemAddressInfoBinding row = ItemAddressInfoBinding.inflate(getLayoutInflater(), parent, false);
                PeiZaiDetailInfoQuickOrder item = getItem(position);
                row.fieldToname.setText(item.getToname());
                row.fieldAddress.setText(item.getToaddress());
                row.fieldAwbno.setText(item.getAwbno());
                row.fieldPcs.setText(item.getPcs());
                row.fieldState.setText(item.getState());
                return row.getRoot();
            }
        };
        // The adapter goes on the inner list view of the pull-to-refresh widget, and this file
        // sets no refresh listener, so data loads only once, from onCreate.
        binding.pullRefreshList.getRefreshableView().setAdapter(orderAdapter);
        loadData();
    }

    public void loadData() {
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "peizid/getAddressInfoByUid");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addHeader("client_os", "android");
        params.addQueryStringParameter("uid", uid);
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty or null body returns without posting any message, so the list stays as
                // it was and no error is shown.
                if (result == null || result.equals("")) {
                    return;
                }
                if (jsonUtil.jsonReturnSuccess(result)) {
                    List<PeiZaiDetailInfoQuickOrder> list = JSON.parseArray(jsonUtil.jsonReturnData(result), PeiZaiDetailInfoQuickOrder.class);
                    // Cleared only after a successful response; if the data parses to null the
                    // list ends up empty, and that is still posted as a refresh.
                    listOrder.clear();
                    if (list != null) {
                        listOrder.addAll(list);
                    }
                    // The adapter is notified through myHandler rather than from inside the
                    // callback.
                    myHandler.sendEmptyMessage(3);
                } else {
                    String errCode = jsonUtil.jsonReturnErrCode(result);
                    errMsg = jsonUtil.jsonReturnMsg(result);
                    // Error codes "-502" and "99999" go to 995, which opens login; any other
                    // failure code goes to 994 with the server's message.
                    myHandler.sendEmptyMessage(("-502".equals(errCode) || "99999".equals(errCode)) ? 995 : 994);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a connection failure errMsg takes the exception's own message, which the 992
                // dialog then shows.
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
     * Created with no looper argument while the activity is being built, so it handles messages on
     * the thread that created the activity. Codes: 3 refreshes the list, 992 is a connection
     * error, 994 is a failure the server reported, 995 goes to login.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 992:
                case 994:
                    // 992 and 994 share one dialog; only the title differs by msg.what, and the
                    // message is whatever errMsg holds at that moment.
                    new AlertDialog.Builder(ActivityAddressInfoList.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(msg.what == 992 ? "连接服务器错误992" : "获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", null)
                            .create().show();
                    break;
                case 995:
                    PopupUtil.jumpLoginActivity(ActivityAddressInfoList.this);
                    break;
            }
        }
    };
}
