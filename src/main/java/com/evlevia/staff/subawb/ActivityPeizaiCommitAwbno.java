/*
 * Shows a per-waybill summary for one uid/fdest pair received through Intent extras, in a
 * pull-to-refresh list with header text fields above it. onCreate reads the extras, builds the
 * views and list, then starts a refresh whose listener calls loadData. loadData posts the session
 * parameters plus uid and fdest to the base-data URL. Its callback refills the shared listOrder,
 * stores the pcs and awbnocount totals, and reports each outcome to myHandler as a numeric message
 * code, with any error text left in errMsg. Tapping a row opens ActivityPeizaiCommitDetail for
 * that row's waybill number.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.adapter.PeizaiAwbnoAdapter;
import com.evlevia.staff.subawb.model.PeizaiAwbno;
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
 * Holds the request keys (uid, fdest) and the last loaded totals as fields, so the network
 * callback, the handler and the click listener all read the same values.
 */
public class ActivityPeizaiCommitAwbno extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "PeiZaiCommitDetail";
    TextView field_uid,field_pcs,field_awbnocount,field_fdest;
    JsonUtil jsonUtil;
    /**
     * Written by the network callback just before it sends an error code; the handler reads it
     * when the message is handled, so a dialog shows the most recent error.
     */
    public String errMsg;
    private PullToRefreshListView mPullRefreshListView;
    private PeizaiAwbnoAdapter listAdapter;
    /**
     * This same list instance is handed to the adapter, so loadData changes it in place and
     * notifies the adapter instead of assigning a new list.
     */
    private List<PeizaiAwbno> listOrder=new ArrayList<PeizaiAwbno>();
    /**
     * uid and fdest stay "" when the Intent lacks them, and are then sent to the server as empty
     * query values.
     */
    String uid ="";
    String fdest="";
    /**
     * pcs and awbnocount are filled from the server response and only reach the screen through
     * handler message 2 or 16.
     */
    String pcs="";
    String awbnocount="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inout_activity_peizai_commit_awbno);
        jsonUtil = new JsonUtil();
        if(getIntent().hasExtra("uid")) {
            uid = getIntent().getStringExtra("uid");
        }
        if(getIntent().hasExtra("fdest")) {
            fdest = getIntent().getStringExtra("fdest");
        }
        // initView must run before any handler message, because message 2 writes to the field_*
        // views it looks up; initListview must run before setRefreshing, which needs
        // mPullRefreshListView and its listener.
        initView();
        initListview();
        // Nothing else at startup calls loadData, so the first load depends on this refresh
        // reaching the listener registered in initListview.
        mPullRefreshListView.setRefreshing();
    }

    public void initView(){

        TextView activity_title=(TextView)findViewById(R.id.activity_title); //抬头
        String dept_name = SPUtil.getCurrDeptName(getApplicationContext());
        activity_title.setText("配载提交-汇总(" + dept_name + ")");

        field_uid=(TextView)findViewById(R.id.field_uid);
        // Cleared here and filled only after a successful load, so a failed load leaves them
        // blank.
        field_uid.setText("");
        field_pcs=(TextView)findViewById(R.id.field_pcs);
        field_pcs.setText("");
        field_awbnocount=(TextView)findViewById(R.id.field_awbnocount);
        field_awbnocount.setText("");
        field_fdest=(TextView)findViewById(R.id.field_fdest);
        field_fdest.setText("");


        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityPeizaiCommitAwbno.this.finish();
            }
        });
    }

    public  void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Refresh is disabled while the header and adapter are attached, then switched to
        // pull-from-start further down, so only a pull-down gesture triggers a reload.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        View headerView = View.inflate(getApplicationContext(), R.layout.inout_item_peizai_awbno_header, null);
        // The header is added before setAdapter, which older ListView versions require; it also
        // shifts adapter positions, one reason the click handler reads the waybill from the row
        // view, not from position.
        actualListView.addHeaderView(headerView);
        registerForContextMenu(actualListView);


        // 设置Adapter
        listAdapter = new PeizaiAwbnoAdapter(this, R.layout.inout_item_peizai_awbno, listOrder);
        actualListView.setAdapter(listAdapter);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
                {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView)
                    {
                        // Each pull-down reloads the whole list for the current uid and fdest;
                        // there is no paging.
                        loadData();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView)
                    {
                    }
                });

        // 点击条目进入运单明细
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.setClass(ActivityPeizaiCommitAwbno.this,ActivityPeizaiCommitDetail.class);
                intent.putExtra("uid", uid);
                intent.putExtra("fdest", fdest);
                // Reading the waybill number from the tapped row's own text view avoids mapping
                // the click position back to listOrder past the header rows.
                TextView tmp = (TextView)view.findViewById(R.id.field_awbno);
                intent.putExtra("awbno", tmp.getText().toString());
                // Passes uid and fdest along with the waybill so the detail screen can query the
                // same grouping; request code 1.
                ActivityPeizaiCommitAwbno.this.startActivityForResult(intent, 1);
            }
        });

        initSpinner();
    }


    public void initSpinner(){
    }


    public void loadData(){
        // The endpoint comes from stored settings; the action name selects the per-waybill
        // summary, and userid, coname, token and deviceid identify the logged-in session to the
        // server.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action","GetPeiZCollectForAwbno");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname",SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token",SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("fdest", fdest);

        params.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        // Allows up to 60 seconds (60 * 1000 ms) to connect before the request fails through
        // onError.
        params.setConnectTimeout(60 * 1000);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {

                    // An empty or null body returns without a message, so the list and header keep
                    // their previous contents; onFinished still stops the refresh indicator.
                    if (result==null || result.equals("") ) {
                        return;
                    }
                    // On success the same response yields three things: the row array from the
                    // data part, the total piece count "pcs", and the waybill count read from the
                    // "awbnopcs" key.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        pcs = jsonUtil.jsonReturnString(result,"pcs");
                        awbnocount = jsonUtil.jsonReturnString(result,"awbnopcs");

                        // 解析结果
                        List<PeizaiAwbno> tmpList = JSON.parseArray(data, PeizaiAwbno.class);
                        // Clearing first makes a reload replace the rows instead of appending: 5
                        // rows shown and 3 returned gives 3 rows, not 8.
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        listAdapter.notifyDataSetChanged();
                        // Message 2 copies uid, fdest and the new totals into the header fields
                        // after the list has been updated.
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errcode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "-502" or "99999" means the session is invalid and leads to
                        // message 995, whose dialog sends the user to login; any other code shows
                        // the server's message through 994.
                        if ("-502".equals(errcode) || "99999".equals(errcode)) { //如果是非法登录
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993); //数据异常
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request shows message 991 with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991); //网络相关错误,服务器异常
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadData:" prefix marks which request failed in the 992 dialog.
                errMsg = "loadData:"+ex.getMessage();
                myHandler.sendEmptyMessage(992); //网络相关错误,服务器异常
            }

            @Override
            public void onFinished() {
                // Runs after every outcome, including the early return on an empty body, so the
                // refresh indicator never stays spinning.
                mPullRefreshListView.onRefreshComplete();
            }
        });

    }



    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()){
            default:
                break;
        }

    }


    /**
     * Created on the main thread with the no-argument constructor, so handleMessage runs on that
     * thread's looper and may touch views. It maps each message code to a UI action. Codes 2 and
     * 16 update the header fields, 990 to 994 show errMsg in a dialog with a code-specific title,
     * 995 forces a new login, and 1 closes this screen after confirmation.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Uses errMsg as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 998:  //操作错误
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:  //操作错误
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Unlike the error dialogs, confirming this one also finishes the activity.
                case 1:  //成功保存数据
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPeizaiCommitAwbno.this.finish();
                                }
                            }).create().show();
                    break;
                case 2:  //加载主页面数据
                    // Writes uid and fdest along with the totals because the fields start blank
                    // from initView.
                    field_uid.setText(uid);
                    field_fdest.setText(fdest);
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                    break;
                case 4:  //成功保存数据
                    messageBox("保存成功");
                    break;
                case 9:  //如果弹出dialog请选择记录
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择记录")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Updates only the two totals and leaves the uid and fdest fields as they are.
                case 16:
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                    break;
                case 990: //服务器端保存异常错误,
                    // Same dialog shape as the other error cases; only the title differs, so users
                    // can tell the failure codes apart.
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991: //网络相关错误,服务器异常
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992: //网络相关错误(用户网络问题)
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993: //数据异常
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994: //数据异常
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Ignores errMsg and shows a fixed prompt; pressing confirm dismisses the dialog
                // and hands off to PopupUtil to open the login screen.
                case 995: //登录失效
                    new AlertDialog.Builder(ActivityPeizaiCommitAwbno.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPeizaiCommitAwbno.this);
                                }
                            }).create().show();
                    break;
                default:

            }
        }
    };

    /**
     * Short toast helper used by message 4; it uses the application context, so it does not depend
     * on this activity's window.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

}
