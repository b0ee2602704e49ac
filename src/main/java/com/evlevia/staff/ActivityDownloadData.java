/*
 * Downloads reference data from the server into the local database, then opens the main activity.
 * onCreate sets up the background, creates the JSON helper and reads the syncDest flag before
 * starting the task, because the task reads both. The task runs up to three blocking requests in
 * turn: transport dictionary entries, then destinations if syncDest is set, then transports. Each
 * request replaces its table only when a non-empty list arrives. When the task finishes or is
 * cancelled, it sets sync_finished and posts message 1, and the handler on the main thread records
 * the sync date and moves on.
 */
package com.evlevia.staff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.model.Dest;
import com.evlevia.staff.model.Dict;
import com.evlevia.staff.model.Transport;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityDownloadData extends AppCompatActivity {
    protected static final String TAG = "ActivityDownloadData";
    public DbManager db;
    /**
     * Set only by the task, just before it posts message 1. The handler's case 1 proceeds only
     * when this is true.
     */
    public boolean sync_finished = false;
    /**
     * Decides whether the destination request runs. It comes from the launching intent and is true
     * when the extra is missing.
     */
    boolean syncDest = false;
    JsonUtil jsonUtil;
    private String errMsg = "";
    /**
     * A single anonymous task created with the activity. An AsyncTask can be executed only once,
     * so onCreate starts it exactly once per activity instance.
     */
    AsyncTask<String, Integer, String> asyncTask = new AsyncTask<String, Integer, String>() {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //第一个执行方法
            Log.e(TAG, "AsyncTask onPreExecute");
        }

        @Override
        protected String doInBackground(String... params) { //只有这个方法是在子线程中运行的
            try {
                // The database is opened on the worker thread. On DbException the trace is printed
                // and the requests still go ahead.
                db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
            } catch (DbException e) {
                e.printStackTrace();
            }

            // The first request fetches dictionary entries with type code transport using a
            // blocking GET. Every request in this task carries the same token, app_version and
            // client_os headers.
            RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "dict/GetListByType");
            pdest.addHeader("token", SPUtil.getUserToken(ActivityDownloadData.this));
            pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityDownloadData.this)));
            pdest.addHeader("client_os", "android");
            pdest.addQueryStringParameter("TypeCodes", "transport");
            pdest.setMultipart(false);
            // 1000 * 60 gives a 60000 ms, that is 60 second, connect timeout.
            pdest.setConnectTimeout(1000 * 60);

            try {
                // Any Throwable from the request or from parsing is caught below, so a failed step
                // never stops the later requests.
                String result = x.http().getSync(pdest, String.class);
                if (result != null) {
                    result.equals("");
                }
                // Data is written only when the reply reports success and its data field parses to
                // a non-empty list. An empty list leaves the stored rows untouched.
                boolean info = jsonUtil.jsonReturnSuccess(result);
                if (info) {
                    String data = jsonUtil.jsonReturnString(result, "data");
                    List<Dict> list = JSON.parseArray(data, Dict.class);
                    if (list != null && list.size() > 0) {
                        try {
                            // The whole Dict table is cleared before the new rows are saved one by
                            // one. A DbException during saving ends the loop, leaving only the
                            // rows saved so far.
                            db.delete(Dict.class);
                            for (Dict item : list) {
                                db.save(item);
                            }
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (syncDest) {
                // Destinations are posted with an empty JSON object as the body and request only
                // page 1 with a page size of 5000.
                pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "ba/dest/queryPage");
                pdest.addHeader("token", SPUtil.getUserToken(ActivityDownloadData.this));
                pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityDownloadData.this)));
                pdest.addHeader("client_os", "android");
                pdest.setBodyContent("{}");
                pdest.setAsJsonContent(true);
                pdest.addQueryStringParameter("pageIndex", "1");
                pdest.addQueryStringParameter("pagesize", "5000");
                pdest.setMultipart(false);
                pdest.setConnectTimeout(1000 * 60);
                try {
                    String result = x.http().postSync(pdest, String.class);
                    // A null or empty reply leaves the destination table as it is. The transport
                    // sync and message 1 still follow, so the screen moves on to the main activity.
                    if (result == null || result.equals("")) {
                        result = "";
                    }
                    // The empty-string test comes first, so jsonReturnSuccess is never called on
                    // an empty reply.
                    boolean info = !result.equals("") && jsonUtil.jsonReturnSuccess(result);
                    if (info) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        List<Dest> list_fdest = JSON.parseArray(data, Dest.class);
                        if (list_fdest != null && list_fdest.size() > 0) {
                            try {
                                // Same replace rule as the dictionary: clear Dest, then save each
                                // parsed row.
                                db.delete(Dest.class);
                                for (Dest dest : list_fdest) {
                                    db.save(dest);
                                }
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }


            // Transports are fetched last, with the same body, paging and headers as destinations.
            // This request runs whether or not syncDest is set.
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "transport/queryPage");


            pdest.addHeader("token", SPUtil.getUserToken(ActivityDownloadData.this));
            pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityDownloadData.this)));
            pdest.addHeader("client_os", "android");
            pdest.setBodyContent("{}");
            pdest.setAsJsonContent(true);
            pdest.addQueryStringParameter("pageIndex", "1");
            pdest.addQueryStringParameter("pagesize", "5000");
            pdest.setMultipart(false);
            pdest.setConnectTimeout(1000 * 60);

            try {
                String result = x.http().postSync(pdest, String.class);
                if (result != null) {
                    result.equals("");
                }
                boolean info = jsonUtil.jsonReturnSuccess(result);
                if (info) {
                    String data = jsonUtil.jsonReturnString(result, "data");
                    List<Transport> list_passget = JSON.parseArray(data, Transport.class);
                    if (list_passget != null && list_passget.size() > 0) {
                        try {
                            // Only a non-empty transport list clears and refills the Transport
                            // table.
                            db.delete(Transport.class);
                            for (Transport dest : list_passget) {
                                db.save(dest);
                            }
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // The flag is set before the message is sent, so the main-thread handler sees it as
            // true when case 1 runs.
            sync_finished = true;
            myHandler.sendEmptyMessage(1);

            // The empty result is only logged by onPostExecute. Navigation is driven by message 1,
            // not by this return value.
            return "";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Only the first value is logged. Nothing in this task calls publishProgress.
            int progress = values[0];
            Log.e(TAG, "AsyncTask onProgressUpdate progress---->" + progress);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e(TAG, "AsyncTask onPostExecute result---->" + result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            //取消了此任务
            Log.e(TAG, "AsyncTask onCancelled");
            // Cancelling still marks the sync finished and posts message 1, so the screen moves on
            // to the main activity without the remaining downloads.
            sync_finished = true;
            myHandler.sendEmptyMessage(1);
        }

        @Override
        protected void onCancelled(String result) {
            super.onCancelled(result);
            Log.e(TAG, "AsyncTask onCancelled---->" + result);
            sync_finished = true;
            myHandler.sendEmptyMessage(1);
        }
    };


    // 自定义处理类
    public final Handler myHandler = new Handler() {
        // The handler is created as a field while the activity is built on the main thread, so
        // messages sent from the worker thread are handled on the main thread and may touch views.
        // Codes 991 to 995 each show an error dialog; code 1 finishes the sync.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 991:
                    // 991 and 992 show the same connection-failure dialog, and its button only
                    // dismisses it.
                    AlertDialog alert = new AlertDialog.Builder(ActivityDownloadData.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器失败").setMessage("请检查网络后重试。。").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    alert.show();
                    break;
                case 992:
                    AlertDialog alert1 = new AlertDialog.Builder(ActivityDownloadData.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器失败").setMessage("请检查网络后重试。。").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    alert1.show();
                    break;
                case 993:
                    // 993 and 994 show a data-failure dialog whose message is the current errMsg,
                    // which starts as an empty string.
                    AlertDialog alert3 = new AlertDialog.Builder(ActivityDownloadData.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    alert3.show();
                    break;
                case 994: {
                    AlertDialog alert2 = new AlertDialog.Builder(ActivityDownloadData.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    alert2.show();
                    break;
                }
                case 995:
                    // 995 reports an expired login. Pressing its button dismisses the dialog and
                    // opens the login screen.
                    AlertDialog alert2 = new AlertDialog.Builder(ActivityDownloadData.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityDownloadData.this);
                        }
                    }).create();
                    alert2.show();
                    break;
                case 1:
                    if (sync_finished) {
                        // The last sync date is saved before switching. finish removes this screen
                        // from the back stack, so back from the main activity does not return
                        // here.
                        SPUtil.setLastSyncDate(ActivityDownloadData.this, DateUtil.getNow());
                        Intent intent = new Intent(ActivityDownloadData.this, ActivityMain.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_data);
        this.initView();
        // Must exist before the task starts, since every request step calls it.
        jsonUtil = new JsonUtil();
        syncDest = getIntent().getBooleanExtra("syncDest", true);
        // Started last, after the view, helper and flag are ready.
        asyncTask.execute();
    }

    public void initView() {
        RelativeLayout layoutRoot = (RelativeLayout) this.findViewById(R.id.layoutRoot);
        String MainLabel = APPUtil.getLauncherActivityAliasLabel(getApplicationContext());
        // The background colour depends on whether the launcher alias label contains either of the
        // two checked strings.
        if (MainLabel.contains("HLY") || MainLabel.contains("好来运")) {
            layoutRoot.setBackgroundColor(ContextCompat.getColor(ActivityDownloadData.this, R.color.border_color));
        } else {
            layoutRoot.setBackgroundColor(ContextCompat.getColor(ActivityDownloadData.this, R.color.skyblue));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes this screen directly and returns true, so the default back handling is
            // skipped.
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
