/*
 * Shows the detail records tied to a uid, fdest and awbno passed in by the launching Intent, with
 * a header showing those keys, a piece count and a record count. onCreate reads the extras, sets
 * up the header views and the pull-to-refresh list, then starts a refresh whose pull-down listener
 * calls loadData to post the query through xUtils. The network callback refills the shared
 * listOrder list and the pcs and awbnocount fields, then sends a message code to myHandler. The
 * handler shows the header values, error dialogs or toasts, and a login prompt for those codes,
 * reading the text it shows from errMsg.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.adapter.PeiZaiCommitDetailAdapter;
import com.evlevia.staff.subawb.model.PeiZaiCommitDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen that lists detail rows from the server and reports the outcome of each load through
 * numbered handler messages.
 */
public class ActivityPeizaiCommitDetail extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "PeiZaiCommitDetail";
    private PullToRefreshListView mPullRefreshListView;
    private PeiZaiCommitDetailAdapter listAdapter;
    /**
     * Passed to the adapter when the adapter is built; loadData clears and refills this same
     * instance rather than assigning a new list, then calls notifyDataSetChanged so the list view
     * redraws.
     */
    private List<PeiZaiCommitDetail> listOrder = new ArrayList<PeiZaiCommitDetail>();
    TextView field_uid,field_pcs,field_awbnocount,field_fdest;
    Button btn_save;
    /**
     * These keys default to "" so that an absent Intent extra sends an empty query parameter
     * rather than null.
     */
    String uid = "";
    String fdest = "";
    String awbno = "";
    /**
     * pcs and awbnocount start empty and are filled only from a successful response in loadData.
     */
    String pcs = "";
    String awbnocount = "";
    /**
     * Shared between the network callback and the handler: each failure path sets it just before
     * sending the message whose case displays it.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    /**
     * Dispatches on msg.what. The callbacks in loadData write fields such as pcs and errMsg, then
     * send one of these codes, and the chosen case puts those values on screen.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Its only button both dismisses the dialog and finishes the activity, returning
                // to the previous screen.
                case 1: {
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                }
                break;
                // Sent by loadData after a successful parse. uid and fdest come from the Intent,
                // while pcs and awbnocount come from the response.
                case 2: {
                    field_uid.setText(uid);
                    field_fdest.setText(fdest);
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                }
                break;
                case 4: {
                    messageBox("保存成功");
                }
                break;
                // Refreshes only the two counts and leaves uid and fdest as they are.
                case 16: {
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                }
                break;
                case 12: {
                    btn_save.setEnabled(false);
                }
                break;
                case 13: {
                    btn_save.setEnabled(true);
                }
                break;
                case 9: {
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("请选择记录")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                // 997 and 998 show errMsg as a toast, differing only in how long it stays visible.
                case 997: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
                break;
                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                }
                break;
                // Uses errMsg as both the title and the body of the dialog.
                case 999: {
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this)
                            .setIcon(getResources()
                                    .getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
                break;
                case 990: {
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                case 991: {
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                // Sent by onError, so errMsg here carries the "loadData:" prefix added there.
                case 992: {
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                // Sent when reading the response throws, with errMsg set to the exception message.
                case 993: {
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
                break;
                // Sent when the server reports failure with an error code other than the two that
                // trigger the login prompt.
                case 994: {
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
                break;
                // Shows fixed text rather than errMsg; confirming the dialog sends the user to the
                // login screen through PopupUtil.jumpLoginActivity.
                case 995: {
                    new AlertDialog.Builder(ActivityPeizaiCommitDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPeizaiCommitDetail.this);
                                        }
                                    }).create().show();
                }
                break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inout_activity_peizai_commit_detail);
        jsonUtil = new JsonUtil();
        // Each extra is read only if present, because getStringExtra returns null for a missing
        // key and would replace the "" default.
        if (getIntent().hasExtra("uid")) {
            this.uid = getIntent().getStringExtra("uid");
        }
        if (getIntent().hasExtra("fdest")) {
            this.fdest = getIntent().getStringExtra("fdest");
        }
        if (getIntent().hasExtra("awbno")) {
            this.awbno = getIntent().getStringExtra("awbno");
        }

        // initListview must run before setRefreshing, because mPullRefreshListView is only
        // assigned there.
        initView();
        initListview();

        // Starts the first load: entering the refreshing state calls the pull-down listener set in
        // initListview, which calls loadData.
        mPullRefreshListView.setRefreshing();
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The title adds the current department name stored through SPUtil.
        activity_title.setText("配载提交-明细("+ SPUtil.getCurrDeptName(getApplicationContext()) +")");
        field_uid = (TextView) findViewById(R.id.field_uid);
        // Header fields are blanked until the first successful load sends message 2.
        field_uid.setText("");
        field_pcs = (TextView) findViewById(R.id.field_pcs);
        field_pcs.setText("");
        field_awbnocount = (TextView) findViewById(R.id.field_awbnocount);
        field_awbnocount.setText("");
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        //返回
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // The mode is set twice; the PULL_FROM_START call below wins, so only pull-down refreshes
        // reach the listener.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        final ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        listAdapter = new PeiZaiCommitDetailAdapter(this, R.layout.inout_item_peizai_commit_detail, listOrder);
        actualListView.setAdapter(listAdapter);

        //设置下拉刷新的listener
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Each pull-down reloads the full list; there is no paging, and pull-up does
                // nothing.
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        initSpinner();
    }

    public void initSpinner() {

    }

    public void loadData() {
        // The endpoint comes from SPUtil.getURL_LOGIN, and the action parameter selects the server
        // operation. userid, coname, token and deviceid identify the session, app_version and
        // client_os identify the client, and uid, fdest and awbno filter the rows.
        RequestParams requestParams = new RequestParams(SPUtil.getURL_LOGIN(getApplicationContext()));
        requestParams.addQueryStringParameter("action", "SearchAwbnoFromUid");
        requestParams.addQueryStringParameter("userid", SPUtil.getUserName(this));
        requestParams.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        requestParams.addQueryStringParameter("token", SPUtil.getUserToken(this));
        requestParams.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        requestParams.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        requestParams.addQueryStringParameter("client_os", "android");
        requestParams.addQueryStringParameter("uid",this.uid);
        requestParams.addQueryStringParameter("fdest",this.fdest);
        requestParams.addQueryStringParameter("awbno",this.awbno);
        // All values go as query-string parameters on a POST with a non-multipart body.
        requestParams.setMultipart(false);
        // Connect timeout in milliseconds: 60000 ms is 60 seconds.
        requestParams.setConnectTimeout(60000);
        x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try{
                    // A null or empty body returns with no message sent, so the list and header
                    // keep their previous contents; onFinished still stops the refresh spinner.
                    if (result == null || result.equals("")) {
                        return ;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // The counts are read from the top level of the response, pcs from "pcs"
                        // and awbnocount from "allcount", separately from the row data.
                        pcs = jsonUtil.jsonReturnString(result, "pcs");
                        awbnocount = jsonUtil.jsonReturnString(result,"allcount");
                        // fastjson maps each array element onto a PeiZaiCommitDetail; for missing
                        // data it can return null, which the check below treats as no rows.
                        List<PeiZaiCommitDetail> tmpList = JSON.parseArray(data, PeiZaiCommitDetail.class);
                        // Clearing before the null check means a successful reply without rows
                        // empties the list rather than keeping stale rows; for example, data "[]"
                        // leaves zero rows while the header still shows the returned counts.
                        listOrder.clear();
                        if(tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        listAdapter.notifyDataSetChanged();
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The constant is written first so a null errCode compares false instead
                        // of throwing. "-502" or "99999" leads to the login prompt (995); any
                        // other code, null included, shows the failure dialog (994).
                        if("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Catches any failure while reading the response, including a parse error in
                    // parseArray; errMsg may be null if the exception carries no message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures such as a timeout or an error status arrive here rather than
                // in onSuccess.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Cancellation reports through code 991, using the cancellation message as errMsg.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // xUtils calls this after success, error or cancellation alike, so the refresh
                // indicator stops on every path, including the early return for an empty body.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * Short toast helper; only message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View v) {
        v.getId();
    }
}
