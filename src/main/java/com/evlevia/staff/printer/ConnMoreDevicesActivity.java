package com.evlevia.staff.printer;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.evlevia.staff.ActivityPrintTest;
import com.evlevia.staff.R;
import com.evlevia.staff.databinding.ActivityConnmoredivicesBinding;
import com.evlevia.staff.databinding.DialogBluetoothListBinding;
import com.evlevia.staff.services.PrintServiceReceipt;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印设置: picks the label printer (slot 0) and the receipt printer (slot 1) among the paired
 * Bluetooth devices and saves each address with SPUtil.saveMacToDB, where the print services
 * and screens read it. It also connects both, opens the test label screen (ActivityPrintTest)
 * and prints test receipts through PrintServiceReceipt.
 */
public class ConnMoreDevicesActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String[] PRINTER_NAMES = {"标签打印机", "小票打印机"};
    private static final int PRINTER_RPT = 1;
    private ActivityConnmoredivicesBinding binding;
    private ArrayAdapter<String> printerAdapter;
    private ArrayAdapter<String> deviceAdapter;
    private final List<String> deviceAddresses = new ArrayList<>();
    private AlertDialog deviceDialog;
    private PrintServiceReceipt receiptService;
    private boolean receiptBound;
    private boolean receiptPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConnmoredivicesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, 0);
        }
        printerAdapter = new ArrayAdapter<>(this, R.layout.bluetooth_device_name_item);
        binding.lvPrinterLists.setAdapter(printerAdapter);
        binding.lvPrinterLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showDeviceDialog(position);
            }
        });
        binding.btnConnect.setOnClickListener(this);
        binding.btnPrint.setOnClickListener(this);
        binding.btnPrintReceipt.setOnClickListener(this);
        IntentFilter filter = new IntentFilter("action_connect_state");
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        registerReceiver(receiver, filter);
        refreshPrinters();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        if (receiptBound) {
            unbindService(receiptConn);
        }
        super.onDestroy();
    }

    /** One row a printer: its role, saved address and connection state. */
    private void refreshPrinters() {
        printerAdapter.clear();
        for (int i = 0; i < PRINTER_NAMES.length; i++) {
            String mac = SPUtil.readMacFromDB(getApplicationContext(), i);
            DeviceConnFactoryManager manager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[i];
            boolean connected = manager != null && manager.getConnState();
            printerAdapter.add(PRINTER_NAMES[i] + ": " + (mac.equals("") ? "-" : mac) + "  "
                    + getString(connected ? R.string.str_conn_state_connected : R.string.str_conn_state_disconnect));
        }
    }

    private void showDeviceDialog(final int index) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            Utils.toast(this, "本机没有蓝牙");
            return;
        }
        DialogBluetoothListBinding dialogBinding = DialogBluetoothListBinding.inflate(getLayoutInflater());
        deviceAdapter = new ArrayAdapter<>(this, R.layout.bluetooth_device_name_item);
        deviceAddresses.clear();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            addDevice(device);
        }
        dialogBinding.lvPairedDevices.setAdapter(deviceAdapter);
        dialogBinding.btBluetoothScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.startDiscovery();
            }
        });
        dialogBinding.lvPairedDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.cancelDiscovery();
                SPUtil.saveMacToDB(getApplicationContext(), index, deviceAddresses.get(position));
                deviceDialog.dismiss();
                refreshPrinters();
            }
        });
        deviceDialog = new AlertDialog.Builder(this).setTitle(PRINTER_NAMES[index])
                .setView(dialogBinding.getRoot()).show();
    }

    private void addDevice(BluetoothDevice device) {
        if (!deviceAddresses.contains(device.getAddress())) {
            deviceAddresses.add(device.getAddress());
            deviceAdapter.add(device.getName() + "\n" + device.getAddress());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConnect:
                connectPrinters();
                break;
            case R.id.btnPrint:
                startActivity(new Intent(this, ActivityPrintTest.class));
                break;
            case R.id.btnPrintReceipt:
                if (SPUtil.readMacFromDB(getApplicationContext(), PRINTER_RPT).equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    break;
                }
                receiptPending = true;
                // The service connects the receipt printer when it is created; the callback prints.
                if (!receiptBound) {
                    receiptBound = bindService(new Intent(this, PrintServiceReceipt.class), receiptConn, BIND_AUTO_CREATE);
                } else if (receiptService != null) {
                    if (receiptService.queryStatus(PRINTER_RPT)) {
                        printTestReceipt();
                    } else {
                        receiptService.reconnect();
                    }
                }
                break;
            default:
                break;
        }
    }

    /** Opens every saved printer that is not connected yet, on the pool. */
    private void connectPrinters() {
        boolean saved = false;
        for (int i = 0; i < PRINTER_NAMES.length; i++) {
            String mac = SPUtil.readMacFromDB(getApplicationContext(), i);
            if (mac.equals("")) {
                continue;
            }
            saved = true;
            DeviceConnFactoryManager existing = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[i];
            if (existing != null && existing.getConnState()) {
                continue;
            }
            final DeviceConnFactoryManager manager = new DeviceConnFactoryManager.Build()
                    .setId(i)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(mac)
                    .build();
            ThreadPool.getInstantiation().addTask(new Runnable() {
                @Override
                public void run() {
                    manager.openPort();
                }
            });
        }
        if (!saved) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        }
    }

    /** etPrintCounts copies of a short receipt on the receipt printer. */
    private void printTestReceipt() {
        receiptPending = false;
        int copies;
        try {
            copies = Integer.parseInt(binding.etPrintCounts.getText().toString().trim());
        } catch (NumberFormatException e) {
            copies = 1;
        }
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        for (int i = 0; i < copies; i++) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addText("打印测试");
            esc.addPrintAndLineFeed();
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addText(PRINTER_NAMES[PRINTER_RPT] + ": " + SPUtil.readMacFromDB(getApplicationContext(), PRINTER_RPT));
            esc.addPrintAndFeedLines((byte) 3);
        }
        receiptService.printESC(esc);
    }

    private final ServiceConnection receiptConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            receiptService = ((PrintServiceReceipt.MyBinder) service).getService();
            receiptService.setCallback(new PrintServiceReceipt.Callback() {
                @Override
                public void onStatusChange(int status) {
                    if (status == 1152 && receiptPending && receiptService.queryStatus(PRINTER_RPT)) {
                        printTestReceipt();
                    }
                }
            });
            if (receiptPending && receiptService.queryStatus(PRINTER_RPT)) {
                printTestReceipt();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            receiptService = null;
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                if (deviceAdapter != null) {
                    addDevice((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
                }
            } else {
                refreshPrinters();
            }
        }
    };
}
