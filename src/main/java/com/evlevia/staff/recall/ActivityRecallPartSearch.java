package com.evlevia.staff.recall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.databinding.RecallActivityPartSearchBinding;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.recall.model.RecallScanBox;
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
 * 零件查询: each scanned barcode is checked against the selected business and the part data
 * that the server returns is shown.
 */
public class ActivityRecallPartSearch extends AppCompatActivity implements View.OnClickListener {

    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    Spinner spinner_bussiness;
    JsonUtil jsonUtil = new JsonUtil();
    SoundPool soundPool;
    int voiceIdBeep = 0, voiceIdshibai = 0;
    public String errMsg;

    TextView activity_title, btn_back, field_goodscode, field_productname, field_cagenum, field_containercode, field_scanresult,
            field_suppliercode, field_suppliername, field_producttype;
    EditText field_barcode;
    View btn_enter;

    RecallScanBox recallScan = new RecallScanBox();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        initView();
        field_barcode.requestFocus();
        loadBusiness();
    }

    /**
     * Sets the content from the screen's binding and keeps its views.
     */
    protected void bindViews() {
        RecallActivityPartSearchBinding binding = RecallActivityPartSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity_title = binding.activityTitle;
        btn_back = binding.btnBack;
        btn_enter = binding.btnEnter;
        field_barcode = binding.fieldBarcode;
        field_goodscode = binding.fieldGoodscode;
        field_productname = binding.fieldProductname;
        field_suppliercode = binding.fieldSuppliercode;
        field_suppliername = binding.fieldSuppliername;
        field_producttype = binding.fieldProducttype;
        field_cagenum = binding.fieldCagenum;
        field_containercode = binding.fieldContainercode;
        field_scanresult = binding.fieldScanresult;
        spinner_bussiness = binding.spinnerBussiness;
    }

    public void initView() {
        activity_title.setText(activity_title.getText().toString() + "("
                + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_enter.setOnClickListener(this);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    onClick(btn_enter);
                    return true;
                }
                return false;
            }
        });

        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", Integer.valueOf(pos), 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 3: // 显示扫描结果
                    showData();
                    break;
                case 18: //业务类型加载完成
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 991:
                    showError("连接服务器错误991");
                    break;
                case 992:
                    showError("连接服务器错误992");
                    break;
                case 993:
                    showError("获取数据失败993");
                    break;
                case 994:
                    showError("获取数据失败994");
                    break;
                case 995: //登陆超时
                    new AlertDialog.Builder(ActivityRecallPartSearch.this)
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PopupUtil.jumpLoginActivity(ActivityRecallPartSearch.this);
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    private void showError(String title) {
        new AlertDialog.Builder(ActivityRecallPartSearch.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(errMsg)
                .setNegativeButton("确定", null).create().show();
    }

    public void showData() {
        field_goodscode.setText(recallScan.getPartNum());
        field_productname.setText(recallScan.getPartName());
        field_suppliercode.setText(recallScan.getSupplierCode());
        field_suppliername.setText(recallScan.getSupplierName());
        field_producttype.setText(recallScan.getProductType() + "[" + recallScan.getProductTypeID() + "]");
        field_cagenum.setText(recallScan.getChannel());
        field_containercode.setText(recallScan.getContainerCode());
    }

    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new ResultCallback() {
            @Override
            void onData(String data) {
                list_bussiness.clear();
                list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                JSONArray arr = JSON.parseArray(data);
                if (arr != null) {
                    for (int i = 0; i < arr.size(); i++) {
                        JSONObject job = arr.getJSONObject(i);
                        list_bussiness.add(new SpinnerItem(job.getInteger("ID").intValue(), job.getString("BusinessName"), job.getString("BusinessID")));
                    }
                }
                myHandler.sendEmptyMessage(18);
            }
        });
    }

    public void search() {
        // Until loadBusiness fills the list the spinner has no item, and the search is skipped.
        if (spinner_bussiness.getSelectedItem() == null) {
            return;
        }
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/CheckBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new ResultCallback() {
            @Override
            void onData(String data) {
                recallScan = JSON.parseObject(data, RecallScanBox.class);
                myHandler.sendEmptyMessage(3);
            }
        });
    }

    /**
     * Reads the server's envelope: data goes to onData, a failure to dialog 994 (995 on a login
     * timeout), a broken answer to 993, a lost connection to 992.
     */
    abstract class ResultCallback implements Callback.CommonCallback<String> {
        abstract void onData(String data);

        @Override
        public void onSuccess(String result) {
            try {
                if (result == null || result.equals("")) {
                    return;
                }
                if (jsonUtil.jsonReturnSuccess(result)) {
                    onData(jsonUtil.jsonReturnData(result));
                } else {
                    errMsg = jsonUtil.jsonReturnMsg(result);
                    if ("99999".equals(jsonUtil.jsonReturnErrCode(result))) {
                        myHandler.sendEmptyMessage(995);
                    } else {
                        soundPool.play(voiceIdshibai, 1.0f, 1.0f, 1, 0, 1f);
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
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_enter && !field_barcode.getText().toString().equals("")) {
            // Newlines and hyphens are dropped and only the text before the first space is kept.
            String barcode = field_barcode.getText().toString().replaceAll("\n", "").replace("-", "").split(" ", -1)[0];
            field_scanresult.setText(barcode);
            field_barcode.setText("");
            soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1f);
            search();
        }
    }
}
