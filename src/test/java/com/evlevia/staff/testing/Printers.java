/*
 * Sets up a label printer the app can find and write to under Robolectric, and lets tests read
 * what was printed. pair grants the Bluetooth permissions, empties the static connection slots,
 * marks a device as bonded and swaps the socket's output stream for one that collects bytes.
 * choose then drives the app's own printer settings to put that device in slot 0, and
 * bindPrintService makes bindService answer with a real PrintService binder. received,
 * receivedText and pieceLabels read the collected bytes at any time, and PackageBroadcasts keeps
 * state broadcasts from looping.
 */
package com.evlevia.staff.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;

import com.evlevia.staff.R;

import com.evlevia.staff.printer.ConnMoreDevicesActivity;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.services.PrintService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;

/**
 * A fake Bluetooth printer on Robolectric's shadows: pair() adds a bonded device and keeps what
 * the app writes to its RFCOMM socket. Robolectric hands every device the same socket, so one
 * printer is paired a test. The printer connection slots are emptied, so a test starts with none.
 */
public final class Printers {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Written on whatever thread the app prints from and read on the test thread, so every access
     * locks on it.
     */
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    private Printers() {
    }

    public static Printers pair(String name, String address) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Slots left from an earlier test in the same fork would still point at that test's
        // printer.
        Arrays.fill(DeviceConnFactoryManager.getDeviceConnFactoryManagers(), null);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        // Copies the bonded set so devices bonded before stay; being a set, it keeps one entry
        // when the same address is paired twice.
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);

        final Printers printer = new Printers();
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        // An unconnected pipe throws on write, so both writes are overridden to append to received
        // instead; OutputStream's write(byte[]) goes through the three-argument one.
        shadowOf(socket).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(int b) {
                synchronized (printer.received) {
                    printer.received.write(b);
                }
            }

            @Override
            public void write(byte[] b, int off, int len) {
                synchronized (printer.received) {
                    printer.received.write(b, off, len);
                }
            }
        });
        return printer;
    }

    /**
     * Pairs a label printer and chooses it as printer 0 in the printer settings, opened as the host
     * would.
     */
    public static Printers labelPrinter() throws IOException {
        return pair("Label printer", "00:11:22:33:44:55").choose(Robolectric.buildActivity(ConnMoreDevicesActivity.class).setup().get());
    }

    /** Chooses this printer as printer 0 in the printer settings screen, as the user does, and lets the screens bind PrintService. */
    public Printers choose(ConnMoreDevicesActivity settings) {
        ((ListView) settings.findViewById(R.id.lv_printer_lists)).performItemClick(null, 0, 0);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvPairedDevices)).performItemClick(null, 0, 0);
        // The two clicks above pick slot 0 and then the first paired device, which is this printer
        // when it is the only one bonded; binding comes last so that screens opened afterwards
        // reach the service.
        bindPrintService();
        return this;
    }

    /** Lets the screens bind PrintService, which Robolectric does not create on bindService. */
    public static void bindPrintService() {
        Application app = RuntimeEnvironment.getApplication();
        // Each call creates a new PrintService and registers its binder for the PrintService
        // component, so a later bindService for that component gets this instance.
        PrintService service = Robolectric.buildService(PrintService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PrintService.class), service.onBind(null));
    }

    /** Everything that reached the printer's socket so far. */
    public byte[] received() {
        synchronized (received) {
            // toByteArray returns a copy, so later writes do not change what the caller holds.
            return received.toByteArray();
        }
    }

    /** The received bytes read as GB18030, the printers' Chinese charset. */
    public String receivedText() {
        // Decodes all bytes on each call; offsets used with it, as in pieceLabels or the tests'
        // substring marks, count characters of this decoding, not bytes.
        return new String(received(), Charset.forName("GB18030"));
    }

    /** The barcodes of the labels titled 条码号 that reached the printer whole (up to their PRINT), after the first skip characters of receivedText. */
    public List<String> pieceLabels(int skip) {
        List<String> barcodes = new ArrayList<>();
        // \w matches only ASCII letters, digits and underscore; the lazy match ends at the first
        // PRINT after the title, so a label whose PRINT has not arrived yet is not counted.
        // Example: 条码号:LB1" followed later by PRINT 1,1 gives [LB1].
        Matcher label = Pattern.compile("条码号:(\\w+)\"[\\s\\S]*?PRINT ").matcher(receivedText().substring(skip));
        while (label.find()) barcodes.add(label.group(1));
        return barcodes;
    }

    /**
     * Robolectric hands a broadcast to every registered receiver whatever package the intent
     * names; Android delivers it only inside that package. The print services re-send each state
     * broadcast to the package "com.evlevia.staff.*", which no app has: without this shadow
     * (@Config(shadows = Printers.PackageBroadcasts.class)) their receivers would get it back
     * without end.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class PackageBroadcasts extends ShadowContextImpl {
        @Implementation
        @Override
        protected void sendBroadcast(Intent intent) {
            String target = intent.getPackage();
            // Intents with no package, or the app's own package, pass on; any other package is
            // dropped instead of being handed to every receiver.
            if (target == null || target.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                super.sendBroadcast(intent);
            }
        }
    }
}
