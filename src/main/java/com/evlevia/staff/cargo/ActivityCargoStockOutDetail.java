/*
 * Shows, in a grid, the barcodes that the server returns for one product and container, and keeps
 * a printer service bound while the screen is visible. onCreate reads productid and containercode
 * from the launching intent and fills the header fields. It then builds the grid adapter and calls
 * loaddata, whose callback appends each returned Barcode to listOrder. Request outcomes and
 * print-service statuses become Messages for myHandler, which updates the count and grid or shows
 * a dialog or toast. The callbacks write errMsg before sending an error code, and the handler
 * reads it. The print service is bound in onResume and unbound in onStop.
 */
package com.evlevia.staff.cargo;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 成品出库
 */
public class ActivityCargoStockOutDetail extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "CargoStockOutDetail";
    GridView gridview1;
    /**
     * Backing list of orderAdapter. It is created once in initListview and only appended to, so
     * the adapter must be notified (message 3) after the request callback adds barcodes.
     */
    List<String> listOrder;
    ArrayAdapter<String> orderAdapter;
    TextView field_containercode;
    TextView field_productid;
    TextView field_count;
    TextView field_currentpcs;

    String containercode = "";
    String productid = "";

    /**
     * Shared parser for the server response in loaddata.
     */
    JsonUtil jsonUtil;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cargo_activity_stockout_detail);
        // Both extras are read before initView, because initView writes them into the header
        // fields and loaddata sends them as query parameters.
        productid = getIntent().getStringExtra("productid");
        containercode= getIntent().getStringExtra("containercode");
        jsonUtil = new JsonUtil();
        // initView must run before loaddata, since the request callback and the handler use
        // listOrder, orderAdapter and field_count, which initView creates.
        initView();
        loaddata();
    }
    public void initView() {
        field_productid = (TextView) findViewById(R.id.field_productid);
        field_productid.setText(productid);

        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_containercode.setText(containercode);

        field_count = (TextView) findViewById(R.id.field_count);
        // Starts at "0" until message 3 replaces it with the size of listOrder.
        field_count.setText("0");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        initListview();
    }
    /**
     * Stays null until onServiceConnected delivers the bound instance.
     */
    private PrintService printService = null;
    /*自动绑定打印服务*/
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE starts the service if needed. The connection result arrives later
        // through conn, not from this call.
        bindService(intent, conn, BIND_AUTO_CREATE);
    }
    /**
     * 连接服务的对象
     */
    private ServiceConnection conn = new ServiceConnection() {
        /*重写的连接成功方法*/
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The returned binder is cast to PrintService.MyBinder to reach the service instance.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Every status change reported by the service is forwarded as message 100, with the
            // status in arg1.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // Reconnects channel 0, then queries it. The boolean result chooses which of two fixed
            // status codes is posted, in the same message shape the callback uses.
            printService.reconnect(0);
            boolean result = printService.queryStatus(0);
            if(result){
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            }else{
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }

        }

        /*重写的失去连接方法*/
        public void onServiceDisconnected(ComponentName name) {
            // A lost connection posts the same status code as a failed status query.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);

        }
    };
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onStop() {
        try {
            // unbindService throws IllegalArgumentException when nothing is bound, for example
            // when onResume returned early for a missing MAC. Swallowing it lets super.onStop
            // still run.
            unbindService(conn);
        } catch (Exception e) {

        }
        super.onStop();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The MAC stored for slot 0 decides whether binding happens. When it is empty, a toast
        // asks for port configuration and no bind occurs. Binding on each onResume pairs with
        // unbinding on each onStop.
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {
            //绑定打印服务
            autoBindPrintService();
        }
    }


    private void initListview() {
        listOrder = new ArrayList<String>();
        // Each barcode is inflated with item_grid, and its text goes into the text_item view.
        orderAdapter = new ArrayAdapter<String>(this, R.layout.item_grid,R.id.text_item,listOrder);

        gridview1 = (GridView) findViewById(R.id.gridview1);
        gridview1.setAdapter(orderAdapter);
    }

    public void loaddata() {
        // The endpoint is the configured server base with the barcode path appended. The token and
        // app version go as headers, and the product and container as query parameters of a POST.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cargo/order/GetOutProductBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("productid", this.productid);
        pdest.addQueryStringParameter("containercode", containercode);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);//连接超时1分钟

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                try {
                    // A null or empty body returns without posting any message, so the count stays
                    // as it was and no dialog appears.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        jsonUtil.jsonReturnData(result);
                        // Each object in the "data" array contributes its "Barcode" string.
                        // Message 3 is sent even when the array is null, so a response with three
                        // objects shows "3", while one without the array shows the unchanged size.
                        JSONArray arr = jsonUtil.jsonReturnArray(result, "data");
                        if(arr!=null){
                            for(int i=0;i<arr.size();i++)
                            {
                                JSONObject obj =  arr.getJSONObject(i);
                                listOrder.add(obj.getString("Barcode"));//条形码
                            }
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // These two error codes lead to the login-timeout dialog (995). Any other
                        // code shows the server message under the 994 dialog.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);

                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parsing or casting failures are reported as 993, which shares the "获取数据失败"
                    // dialog with 994.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors and cancellations get separate titled dialogs, 992 and 991,
                // each showing the exception message.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    public String errMsg;
    /**
     * Created during field initialisation, so the no-argument constructor attaches it to the main
     * thread's Looper. View changes requested from callbacks therefore run on the UI thread.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AlertDialog dlg;
            switch (msg.what) {
                case 1:
                    // Confirming this success dialog also finishes the activity.
                    new AlertDialog.Builder(ActivityCargoStockOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 3:
                    // The count text and the grid are refreshed together from listOrder.
                    field_count.setText(String.valueOf(listOrder.size()));
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 10:
                    //累加单个容器的件数
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockout_currentpcs", 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs", tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    break;
                case 991:
                    dlg = new android.app.AlertDialog.Builder(ActivityCargoStockOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg.show();
                    break;
                case 992:
                    dlg = new android.app.AlertDialog.Builder(ActivityCargoStockOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg.show();
                    break;
                case 993:
                case 994:
                    dlg = new android.app.AlertDialog.Builder(ActivityCargoStockOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg.show();
                    break;
                case 995:
                    dlg = new android.app.AlertDialog.Builder(ActivityCargoStockOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // After dismissal the user is sent to the login screen through
                                    // PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityCargoStockOutDetail.this);
                                }
                            }).create();
                    dlg.show();
                    break;
                case 997:
                    // 997 and 998 show errMsg as a toast and differ only in duration, short versus
                    // long.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is used as both the title and the message.
                    dlg = new android.app.AlertDialog.Builder(ActivityCargoStockOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg.show();
                    break;
                case 990:
                    // The title appends msg.what, so this case shows "保存失败990".
                    dlg = new android.app.AlertDialog.Builder(ActivityCargoStockOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败" + msg.what).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlg.show();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only btn_back is registered with this listener. It returns result code 1 with an intent
        // naming ActivityCargoStockOut, then finishes.
        if(v.getId()==R.id.btn_back) {
            intent.setClass(this, ActivityCargoStockOut.class);
            setResult(1, intent);
            finish();
        }
    }
}
