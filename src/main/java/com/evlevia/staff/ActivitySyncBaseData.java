/*
 * Downloads the Dest records from the server, replaces the local copy, then records the sync time
 * and closes. Tapping btn_save calls saveData, which posts an xUtils request carrying the user's
 * credentials and app version. The callback parses the JSON reply, clears the Dest table and saves
 * every received row. The flags are shared between saveData and the callback so that onFinished
 * can decide whether the sync succeeded before stamping the date.
 */
package com.evlevia.staff;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.model.Dest;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivitySyncBaseData extends AppCompatActivity {
    DbManager db;
    JsonUtil jsonUtil;
    /**
     * Checked in onFinished together with dest_failed; the date is stamped only while both are
     * false.
     */
    boolean passget_syncing = false;
    boolean dest_syncing = false;
    /**
     * Set only by onError and reset at the start of each saveData call, so a retry starts clean.
     */
    boolean dest_failed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_base_data);
        jsonUtil = new JsonUtil();

        LinearLayout btn_save = (LinearLayout) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public void saveData() {
        dest_syncing = true;
        dest_failed = false;

        // Parameters travel in the query string of a POST to the receive URL from SPUtil; the
        // server identifies the caller by user id, area, token and device id.
        RequestParams pdest = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        pdest.addQueryStringParameter("action", "GetFdest");
        pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
        pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
        pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));

        pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("client_os", "android");

        // Non-multipart body, with a connect timeout of 60 * 1000 = 60000 ms.
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is ignored without a dialog; onFinished still runs
                    // afterwards.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String str_data = jsonUtil.jsonReturnData(result);
                        Log.e("data", "data="+str_data);
                        List<Dest> dest_list = JSON.parseArray(str_data, Dest.class);
                        // The table is cleared only when at least one record arrived, so an empty
                        // list keeps the existing rows. Deleting first and then saving each record
                        // makes the local table match the reply.
                        if (null != dest_list && dest_list.size()>0) {
                            try {
                                db=x.getDb(DBUtil.getDbConfig(getApplicationContext()));
                                db.delete(Dest.class);

                                for (Dest rec : dest_list) {
                                    db.save(rec);
                                }
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                } catch (Exception e) {
                    new AlertDialog.Builder(ActivitySyncBaseData.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败")
                            .setMessage("服务器错误\n" + result)
                            .create().show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Marks the run as failed, so onFinished leaves the screen open with this dialog
                // and skips the date.
                dest_failed = true;
                new AlertDialog.Builder(ActivitySyncBaseData.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("保存失败")
                        .setMessage("网络错误\n" + ex.getMessage())
                        .create().show();
                Log.e("onError", ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("onError", cex.getMessage());
            }

            @Override
            public void onFinished() {
                // Runs after every outcome, so dest_syncing is released whether the request
                // succeeded or failed.
                dest_syncing = false;
                if(!passget_syncing && !dest_failed) {
                    SPUtil.setLastSyncDate(ActivitySyncBaseData.this, DateUtil.getNow());
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen, and returning true consumes the event.
        if (keyCode == event.KEYCODE_BACK) {
            finish();
            return true;//不在执行下面代码
        }
        return super.onKeyDown(keyCode, event);
    }
}
