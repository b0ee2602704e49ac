/*
 * Robolectric tests that start app components directly, without going through any menu, and check
 * what each one does. The first two tests walk the HOSTED list. Activities in it must be declared,
 * open through intentFor's extras and show a layout. Services and receivers in it must be declared
 * and run. Scenario tests seed server records, log in, drive scans, checks and clicks, then check
 * what was posted or what the screen shows. The last group points the server address at an
 * unreachable port, leaves the screen while a request is still pending, and expects no dialog
 * afterwards.
 */
package com.evlevia.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.parts.ActivityPartsBarcodeVerify;
import com.evlevia.staff.services.AlarmReceiver;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;
import com.evlevia.staff.util.Constants;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.ActivityWHBarcodeSearch;
import com.evlevia.staff.warehouse.ActivityWarehouseBoxAdd;
import com.evlevia.staff.warehouse.ActivityWarehouseReceiptScanReinDetail;
import com.evlevia.staff.warehouse.ActivityWarehouseSplitBox;
import com.evlevia.staff.wh.ActivityWHBarcodeUnlock;
import com.evlevia.staff.wh.WHScreens;
import com.evlevia.staff.wms.ActivityPartsSplitBoxBindMulti;
import com.evlevia.staff.wms.ActivityWmsBoxSingle;
import com.evlevia.staff.wms.ActivityWmsCheckOrderBarcode;
import com.evlevia.staff.wms.ActivityWmsOutOrderDetail;
import com.evlevia.staff.wms.ActivityWmsOutOrderDetailBarcodes;
import com.evlevia.staff.wms.ActivityWmsReceiptBoxSearch;
import com.evlevia.staff.wms.ActivityWmsReceiptScanDetail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Components that no menu or screen opens (the module homes and the other components in HOSTED below,
 * ActivityCommonQRCodeGen, ActivityPrintTest, ActivitySyncBaseData among them): each is declared in the manifest
 * and starts from an explicit intent as the host's `am start` would, with the extras its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class HostedComponentsTest {
    /**
     * One comma-separated string of class names relative to com.evlevia.staff, mixing activities,
     * services and receivers. Each test that reads it splits it and tells the kinds apart by
     * class, not by name. Every entry must resolve through Class.forName. That call sits outside
     * the per-screen try, so one bad name throws ClassNotFoundException and ends the whole test
     * instead of being collected as a failure.
     */
    private static final String HOSTED =
            "allocate.ActivityAllocateHome, store.ActivitySTHome, thirdpartlogistic.ActivityThirdPartHome, "
            + "warehouse.ActivityWarehouseHome, wh.ActivityWHHome, whgtu.ActivityWHHome, parts2.ActivityPartsHome, "
            + "logistic.ActivityLogisticInHome, logistic.ActivityLogisticTransitHome, ActivityCommonQRCodeGen, "
            + "ActivityPrintTest, ActivitySyncBaseData, cargo.ActivityCargoOilIn, common.ActivityCommImagesAdd, "
            + "logistic.ActivityLogisticCollectScan, logistic.ActivityLogisticCollectScanDetail, "
            + "logistic.ActivityLogisticDaySummary, logistic.ActivityLogisticInCountScan, "
            + "logistic.ActivityLogisticPickLineScan, mall.ActivityMallCheckOrderBarcode, "
            + "mall.ActivityMallPrintBarcode, mall.ActivityMallStockSearchDetail, "
            + "mall.ActivityMallTransferOrderDetailOut, mall.ActivityMallTransferOrderOut, other.ActivityBydScan, "
            + "parts.ActivityPartsAddAwbno, parts.ActivityPartsBarcodeSearch, parts.ActivityPartsBarcodeVerify, "
            + "parts.ActivityPartsBoxAdd, parts.ActivityPartsBoxManual, parts.ActivityPartsCollect, "
            + "parts.ActivityPartsCollectDetail, parts.ActivityPartsCollectScan, "
            + "parts.ActivityPartsCollectScanFree, parts.ActivityPartsCountScan, parts.ActivityPartsHandover, "
            + "parts.ActivityPartsHandoverAdd, parts.ActivityPartsMoveOrderDetail, "
            + "parts.ActivityPartsMoveOrderDetailIn, parts.ActivityPartsMoveOrderDetailOut, "
            + "parts.ActivityPartsMoveOrderOut, parts.ActivityPartsOutOrderPrepare, "
            + "parts.ActivityPartsOutOrderPrepareDetail, parts.ActivityPartsOutOrderScan, "
            + "parts.ActivityPartsOutOrderScanDetail, parts.ActivityPartsPlanOutOrder, "
            + "parts.ActivityPartsPlanOutOrderDetail, parts.ActivityPartsPrintLabel, "
            + "parts.ActivityPartsPrintLabelDetail, parts.ActivityPartsPrintLabelReprint, "
            + "parts.ActivityPartsProductModify, parts.ActivityPartsProductPrintLabel, "
            + "parts.ActivityPartsProductUpdateBatch, parts.ActivityPartsReceiptDetailAdd, "
            + "parts.ActivityPartsReceiptDetailBarcode, parts.ActivityPartsReceiptReBox, "
            + "parts.ActivityPartsReceiptScan, parts.ActivityPartsReceiptScanAdd, "
            + "parts.ActivityPartsReceiptScanAddDetail, parts.ActivityPartsReceiptScanDetail, "
            + "parts.ActivityPartsReceiptScanRein, parts.ActivityPartsReceiptScanReinDetail, "
            + "parts.ActivityPartsScrapOrder, parts.ActivityPartsScrapOrderDetail, parts.ActivityPartsSplitBox, "
            + "parts.ActivityPartsSplitBoxAdd, parts.ActivityPartsSplitBoxBind, "
            + "parts.ActivityPartsSplitBoxBindMulti, parts.ActivityPartsStateOrder, "
            + "parts.ActivityPartsStateOrderDetail, parts2.ActivityPartsAddAwbno, "
            + "parts2.ActivityPartsBarcodeSearch, parts2.ActivityPartsBarcodeVerify, parts2.ActivityPartsBox, "
            + "parts2.ActivityPartsBoxAdd, parts2.ActivityPartsBoxCountScan, "
            + "parts2.ActivityPartsBoxCountScanDetail, parts2.ActivityPartsBoxManual, "
            + "parts2.ActivityPartsBoxMerge, parts2.ActivityPartsBoxSearch, parts2.ActivityPartsBoxSearchDetail, "
            + "parts2.ActivityPartsBoxSingle, parts2.ActivityPartsCheckOrder, "
            + "parts2.ActivityPartsCheckOrderBarcode, parts2.ActivityPartsCheckOrderDetail, "
            + "parts2.ActivityPartsCollect, parts2.ActivityPartsCollectDetail, parts2.ActivityPartsCollectScan, "
            + "parts2.ActivityPartsCollectScanFree, parts2.ActivityPartsCountScan, parts2.ActivityPartsHandover, "
            + "parts2.ActivityPartsHandoverAdd, parts2.ActivityPartsHandoverDetail, parts2.ActivityPartsInDirect, "
            + "parts2.ActivityPartsInOrder, parts2.ActivityPartsInOrderDetail, parts2.ActivityPartsMoveContainer, "
            + "parts2.ActivityPartsMoveDirect, parts2.ActivityPartsMoveOrderDetail, "
            + "parts2.ActivityPartsMoveOrderDetailIn, parts2.ActivityPartsMoveOrderDetailOut, "
            + "parts2.ActivityPartsMoveOrderIn, parts2.ActivityPartsMoveOrderOut, "
            + "parts2.ActivityPartsOutOrderPrepare, parts2.ActivityPartsOutOrderPrepareDetail, "
            + "parts2.ActivityPartsOutOrderScan, parts2.ActivityPartsOutOrderScanDetail, "
            + "parts2.ActivityPartsPickOrder, parts2.ActivityPartsPlanOutOrder, "
            + "parts2.ActivityPartsPlanOutOrderDetail, parts2.ActivityPartsPrintLabel, "
            + "parts2.ActivityPartsPrintLabelDetail, parts2.ActivityPartsPrintLabelReprint, "
            + "parts2.ActivityPartsPrintLoc, parts2.ActivityPartsProductModify, "
            + "parts2.ActivityPartsProductPrintLabel, parts2.ActivityPartsProductUpdateBatch, "
            + "parts2.ActivityPartsReceipt, parts2.ActivityPartsReceiptAdd, parts2.ActivityPartsReceiptDetail, "
            + "parts2.ActivityPartsReceiptDetailAdd, parts2.ActivityPartsReceiptDetailBarcode, "
            + "parts2.ActivityPartsReceiptReBox, parts2.ActivityPartsReceiptReBoxDetail, "
            + "parts2.ActivityPartsReceiptScan, parts2.ActivityPartsReceiptScanAdd, "
            + "parts2.ActivityPartsReceiptScanAddDetail, parts2.ActivityPartsReceiptScanDetail, "
            + "parts2.ActivityPartsReceiptScanRein, parts2.ActivityPartsReceiptScanReinDetail, "
            + "parts2.ActivityPartsScanOut, parts2.ActivityPartsScanOutDetail, parts2.ActivityPartsScrapOrder, "
            + "parts2.ActivityPartsScrapOrderDetail, parts2.ActivityPartsSearchReceiptBox, "
            + "parts2.ActivityPartsSplitBox, parts2.ActivityPartsSplitBoxAdd, parts2.ActivityPartsSplitBoxBind, "
            + "parts2.ActivityPartsSplitBoxBindMulti, parts2.ActivityPartsStateOrder, "
            + "parts2.ActivityPartsStockProduct, parts2.ActivityPartsStockSearch, "
            + "parts2.ActivityPartsStockSearchDetail, recall.ActivityRecallCountScan, "
            + "recall.ActivityRecallPartCageScanOut, recall.ActivityRecallPartInOutStatistics, "
            + "recall.ActivityRecallPrintBarcodeGTMC, recall.ActivityRecallPrintLoc, recall.ActivityRecallScan, "
            + "recall.ActivityRecallTakeShipping, recall.ActivityRecallTakeShippingScan, services.AlarmReceiver, "
            + "services.PrintServiceReceipt, services.ScanReceiver, services.UploadDeliveryService, "
            + "subawb.ActivityDeliverySign, subawb.ActivityLeaveInCountScan, subawb.ActivityLeaveInScan, "
            + "subawb.ActivityLeaveInScanRead, subawb.ActivityLeaveScan, subawb.ActivityLeaveScanRead, "
            + "subawb.ActivityPartsCollectScan, subawb.ActivityPartsCollectScanFree, subawb.ActivityPeizaiCommit, "
            + "subawb.ActivityPeizaiCommitAwbno, subawb.ActivityPeizaiCommitDetail, "
            + "subawb.ActivityPeizaiCommitFdest, subawb.ActivityPeizaiDelete, subawb.ActivityPeizaiPickDetail, "
            + "subawb.ActivityShippping, subawb.ActivitySpecial, thirdpartlogistic.ActivityThirdPartDaySummary, "
            + "thirdpartlogistic.ActivityThirdPartInScan, thirdpartlogistic.ActivityThirdPartInScanRead, "
            + "warehouse.ActivityWHBarcodeSearch, warehouse.ActivityWHBarcodeVerify, "
            + "warehouse.ActivityWHPrintLabel, warehouse.ActivityWHPrintLabelDetail, "
            + "warehouse.ActivityWHPrintLabelReprint, warehouse.ActivityWHProductUpdateBatch, "
            + "warehouse.ActivityWHStockProduct, warehouse.ActivityWarehouseBoxAdd, "
            + "warehouse.ActivityWarehouseMoveOrderDetail, warehouse.ActivityWarehouseMoveOrderDetailIn, "
            + "warehouse.ActivityWarehouseMoveOrderIn, warehouse.ActivityWarehouseMoveOrderOut, "
            + "warehouse.ActivityWarehouseOutOrderPrepare, warehouse.ActivityWarehouseOutOrderPrepareDetail, "
            + "warehouse.ActivityWarehousePlanOutOrder, warehouse.ActivityWarehousePlanOutOrderDetail, "
            + "warehouse.ActivityWarehouseProductModify, warehouse.ActivityWarehouseReceiptDetailAdd, "
            + "warehouse.ActivityWarehouseReceiptDetailBarcode, warehouse.ActivityWarehouseReceiptScan, "
            + "warehouse.ActivityWarehouseReceiptScanAdd, warehouse.ActivityWarehouseReceiptScanAddDetail, "
            + "warehouse.ActivityWarehouseReceiptScanDetail, warehouse.ActivityWarehouseReceiptScanRein, "
            + "warehouse.ActivityWarehouseReceiptScanReinDetail, warehouse.ActivityWarehouseSplitBox, "
            + "warehouse.ActivityWarehouseSplitBoxAdd, warehouse.ActivityWarehouseSplitBoxBind, "
            + "warehouse.ActivityWarehouseSplitBoxBindMulti, warehouse.ActivityWarehouseStockSearchDetail, "
            + "wh.ActivityWHBarcodeMerge, wh.ActivityWHBarcodeSplit, wh.ActivityWHBarcodeUnlock, "
            + "wh.ActivityWHMoveOrderDetail, wh.ActivityWHOutOrder2, wh.ActivityWHOutOrderScan, "
            + "wh.ActivityWHOutOrderScanDetail, wh.ActivityWHPrintBarcodeBatch, wh.ActivityWHPrintLabelOutFree, "
            + "wh.ActivityWHPrintLabelReIn, whgtu.ActivityWHBarcodeSearch, whgtu.ActivityWHBarcodeVerify, "
            + "whgtu.ActivityWHChangeBox, whgtu.ActivityWHCheckOrder, whgtu.ActivityWHCheckOrderBarcode, "
            + "whgtu.ActivityWHCheckOrderDetail, whgtu.ActivityWHInOrder, whgtu.ActivityWHInOrderDetail, "
            + "whgtu.ActivityWHMoveContainer, whgtu.ActivityWHMoveDirect, whgtu.ActivityWHMoveOrderDetail, "
            + "whgtu.ActivityWHMoveOrderDetailIn, whgtu.ActivityWHMoveOrderDetailOut, whgtu.ActivityWHMoveOrderIn, "
            + "whgtu.ActivityWHMoveOrderOut, whgtu.ActivityWHOutOrder, whgtu.ActivityWHOutOrderDetail, "
            + "whgtu.ActivityWHOutOrderPrepare, whgtu.ActivityWHOutOrderPrepareDetail, "
            + "whgtu.ActivityWHOutOrderPrepareDirect, whgtu.ActivityWHOutOrderPrepareDirectDetail, "
            + "whgtu.ActivityWHPlanOutOrder, whgtu.ActivityWHPlanOutOrderDetail, whgtu.ActivityWHPrintLabel, "
            + "whgtu.ActivityWHPrintLabelDetail, whgtu.ActivityWHPrintLabelReprint, whgtu.ActivityWHPrintLoc, "
            + "whgtu.ActivityWHProductUpdateBatch, whgtu.ActivityWHReceipt, whgtu.ActivityWHReceiptAdd, "
            + "whgtu.ActivityWHReceiptDetail, whgtu.ActivityWHReceiptDetailAdd, "
            + "whgtu.ActivityWHReceiptDetailBarcode, whgtu.ActivityWHReceiptScan, whgtu.ActivityWHReceiptScanAdd, "
            + "whgtu.ActivityWHReceiptScanAddDetail, whgtu.ActivityWHReceiptScanDetail, "
            + "whgtu.ActivityWHReceiptScanRein, whgtu.ActivityWHReceiptScanReinDetail, "
            + "whgtu.ActivityWHSplitBarcode, whgtu.ActivityWHSplitBox, whgtu.ActivityWHSplitBoxAdd, "
            + "whgtu.ActivityWHSplitBoxBind, whgtu.ActivityWHSplitBoxBindMulti, whgtu.ActivityWHStockProduct, "
            + "whgtu.ActivityWHStockSearch, whgtu.ActivityWHStockSearchDetail, wms.ActivityPartsAddAwbno, "
            + "wms.ActivityPartsBarcodeVerify, wms.ActivityPartsBoxAdd, wms.ActivityPartsCollectScanFree, "
            + "wms.ActivityPartsCountScan, wms.ActivityPartsMoveOrderDetail, wms.ActivityPartsPrintLabel, "
            + "wms.ActivityPartsPrintLabelReprint, wms.ActivityPartsPrintLoc, wms.ActivityPartsProductPrintLabel, "
            + "wms.ActivityPartsReceiptAdd, wms.ActivityPartsReceiptDetailAdd, "
            + "wms.ActivityPartsReceiptDetailBarcode, wms.ActivityPartsReceiptReBox, "
            + "wms.ActivityPartsReceiptReBoxDetail, wms.ActivityPartsReceiptScanAdd, "
            + "wms.ActivityPartsReceiptScanAddDetail, wms.ActivityPartsReceiptScanRein, "
            + "wms.ActivityPartsReceiptScanReinDetail, wms.ActivityPartsScrapOrder, "
            + "wms.ActivityPartsScrapOrderDetail, wms.ActivityPartsSplitBox, wms.ActivityPartsSplitBoxAdd, "
            + "wms.ActivityPartsSplitBoxBind, wms.ActivityPartsSplitBoxBindMulti, wms.ActivityPartsStateOrder, "
            + "wms.ActivityPartsStateOrderDetail, wms.ActivityPartsStockProduct, wms.ActivityWmsBoxMerge, "
            + "wms.ActivityWmsBoxSingle, wms.ActivityWmsCheckOrderBarcode, wms.ActivityWmsCollect, "
            + "wms.ActivityWmsCommonBoxScanSearch, wms.ActivityWmsInDirect, wms.ActivityWmsInventoryLog, "
            + "wms.ActivityWmsMoveContainer, wms.ActivityWmsOutOrder, wms.ActivityWmsOutOrderCollectDetail, "
            + "wms.ActivityWmsOutOrderDetail, wms.ActivityWmsOutOrderDetailBarcodes, "
            + "wms.ActivityWmsReceiptBoxSearch, wms.ActivityWmsReceiptScan, wms.ActivityWmsReceiptScanDetail";

    /**
     * JUnit 4 makes a new test-class instance for every test method, so each test gets its own
     * ServerRule with its own records and request log. Records added in one test are not seen by
     * the next.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The Robolectric application for the current test; it supplies the package manager, the
     * package name and the context that every Intent here is built against.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Collects problems from every listed activity and asserts once at the end, so one broken
     * screen does not hide the rest.
     */
    @Test
    public void everyHostedActivityIsDeclaredAndShowsItsLayout() throws Exception {
        // Logs in before any screen opens, because the screens' opening requests run against the
        // logged-in session.
        server.login("1001", "123456");
        // Each entry is one line of the form "name: problem". The list stays empty only if every
        // activity passed.
        List<String> failures = new ArrayList<>();
        // Splitting on a comma plus any following whitespace turns "a, b" into "a" and "b". The
        // last entry has no trailing comma, so no empty name is produced.
        for (String name : HOSTED.split(",\\s*")) {
            Class<?> cls = Class.forName("com.evlevia.staff." + name);
            // Services and receivers in the list are skipped here and covered by
            // hostedServicesAndReceiversAreDeclaredAndRun.
            if (!Activity.class.isAssignableFrom(cls)) continue;
            try {
                // getActivityInfo throws PackageManager.NameNotFoundException for a class missing
                // from the manifest. The catch below records that as this screen's failure.
                app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0);
                // setup() runs create, start, postCreate, resume and makes the window visible. Any
                // exception thrown from the screen's own lifecycle code lands in the catch.
                ActivityController<? extends Activity> screen =
                        Robolectric.buildActivity(cls.asSubclass(Activity.class), intentFor(cls)).setup();
                idle(); // the answers to what the screen asked the server for as it opened
                // android.R.id.content is the frame that setContentView fills, so a child count of
                // zero means the screen never set a layout.
                ViewGroup content = screen.get().findViewById(android.R.id.content);
                if (content.getChildCount() == 0) failures.add(name + ": shows no layout");
                // Driving the rest of the lifecycle runs the screen's pause, stop and destroy code
                // too. An exception there is reported under this same name.
                screen.pause().stop().destroy();
            } catch (Throwable e) {
                // The message carries the exception and the first stack frame inside the app's own
                // package. If no frame is in that package, orElse(null) makes the concatenation
                // print "null".
                failures.add(name + ": " + e + " at " + Arrays.stream(e.getStackTrace())
                        .filter(f -> f.getClassName().startsWith("com.evlevia.staff.")).findFirst().orElse(null));
                // idle() rethrows whatever a queued callback throws, so it is retried until one
                // pass finishes cleanly. After ten throwing passes the loop gives up and the next
                // screen starts anyway.
                for (int i = 0; i < 10; i++) { // what the failed screen left queued is not the next one's fault
                    try {
                        idle();
                        break;
                    } catch (Throwable ignored) {
                        // already reported with this screen
                    }
                }
            }
        }
        // Comparing against "" rather than checking for emptiness puts every collected failure
        // line into the assertion message. An empty list joins to "", so the test passes only when
        // nothing was added.
        assertEquals("", String.join("\n", failures));
    }

    /**
     * Unlike the activity test, the first failure here ends the test, because nothing is caught.
     */
    @Test
    public void hostedServicesAndReceiversAreDeclaredAndRun() throws Exception {
        PackageManager pm = app.getPackageManager();
        // Uses the same split as the activity test; activities fall through both branches and are
        // ignored.
        for (String name : HOSTED.split(",\\s*")) {
            Class<?> cls = Class.forName("com.evlevia.staff." + name);
            if (Service.class.isAssignableFrom(cls)) {
                // getServiceInfo throws PackageManager.NameNotFoundException if the service is not
                // declared in the manifest.
                pm.getServiceInfo(new ComponentName(app, cls), 0);
                // create() then destroy() runs the service's onCreate and onDestroy with a plain
                // explicit intent. onStartCommand is not driven here.
                Robolectric.buildService(cls.asSubclass(Service.class), new Intent(app, cls)).create().destroy();
            } else if (BroadcastReceiver.class.isAssignableFrom(cls)) {
                // the actions the app sends them: the scanner's result and the alarm
                Intent intent = new Intent(cls == AlarmReceiver.class ? AlarmReceiver.alarm_action : Constants.RECEIVER_SCAN)
                        .setPackage(app.getPackageName());
                // setPackage limits the query to this app's receivers, so a receiver from another
                // package registered for the same action cannot satisfy the check.
                List<ResolveInfo> found = pm.queryBroadcastReceivers(intent, 0);
                // Only the first match is compared with the class, and the message names the entry
                // that failed. When nothing matches, null is compared, which fails with the
                // expected class name shown.
                assertEquals(name, cls.getName(), found.isEmpty() ? null : found.get(0).activityInfo.name);
                // onReceive is called directly on a new instance with the same intent the query
                // used. This needs a no-argument constructor, or getDeclaredConstructor throws
                // NoSuchMethodException.
                cls.asSubclass(BroadcastReceiver.class).getDeclaredConstructor().newInstance().onReceive(app, intent);
            }
        }
    }

    /**
     * The first scan only looks the label up, and auto-save is off at that point. Only the label
     * scanned after the box is checked is expected in the unlock request.
     */
    @Test
    public void unlockWithAutoSaveUnlocksEachNewlyScannedLabelAndKeepsThePasswordOutOfTheUrl() {
        // The record is added before login and before the screen opens, so the first lookup of
        // that barcode can find it.
        server.server().records("whproductbarcode").add(JSON.parseObject("{\"ID\": 33401, \"Barcode\": \"LB33401\", \"Model\": \"M33401\", \"Status\": 2, \"ReboxLock\": 1}"));
        server.login("1001", "123456");
        ActivityWHBarcodeUnlock screen = Robolectric.buildActivity(ActivityWHBarcodeUnlock.class, new Intent(app, ActivityWHBarcodeUnlock.class)).setup().get();
        ((EditText) screen.findViewById(R.id.field_adminpass)).setText("admin123");
        WHScreens.scan(screen, "LB33401");
        // Waits until the looked-up barcode fills the find field, so the lookup has finished
        // before auto-save is switched on.
        Screen.idleUntil(() -> "LB33401".equals(Screen.text(screen, R.id.field_barcode_find)));
        ((CheckBox) screen.findViewById(R.id.chk_autosave)).setChecked(true);
        WHScreens.scan(screen, "LB33402");
        // The unlock request for the second label; its parameters must carry both the barcode and
        // the typed password.
        JSONObject posted = WHScreens.posted(server, "whproductbarcode/ReboxUnlock");
        assertEquals("LB33402", WHScreens.value(posted, "Barcode"));
        assertEquals("admin123", WHScreens.value(posted, "AdminPass"));
        // String.valueOf turns a request with no query into "null", which never contains the
        // password. The password may therefore only appear in the request parameters, never in any
        // URL query of any request.
        for (JSONObject r : server.server().requests()) assertFalse(String.valueOf(r.getString("query")).contains("admin123"));
    }

    /**
     * Looks up a label by scan and checks that the screen fills in both the barcode and the model
     * of the found record.
     */
    @Test
    public void thePartsLabelCheckShowsAFoundLabelWithItsModel() {
        server.login("1001", "123456");
        ActivityPartsBarcodeVerify screen = Robolectric.buildActivity(ActivityPartsBarcodeVerify.class, new Intent(app, ActivityPartsBarcodeVerify.class)).setup().get();
        Screen.scan(screen, R.id.field_scanbarcode, "LB10501");
        // The model field is the last thing awaited, so the barcode field is checked only after
        // the reply has been shown.
        Screen.idleUntil(() -> "M10501".equals(Screen.text(screen, R.id.field_model)));
        assertEquals("LB10501", Screen.text(screen, R.id.field_barcode));
    }

    @Test
    public void aReEnteredE1500LabelPostsTheProductOfItsOrderLine() {
        // A receipt with one order line. The label scanned below carries that line's Model,
        // SupplierCode, BoxType and QtyInUint, but not its ProductCode.
        server.server().records("wh/receipt").add(JSON.parseObject("{\"ID\": 33201, \"OrderNo\": \"RC33201\", \"SupplierCode\": \"E1500\", "
                + "\"HouseCode\": \"GH01\", \"BusinessID\": \"B01\", \"Status\": 4, \"Delflag\": 0, \"Details\": [{\"OrderNo\": \"RC33201\", "
                + "\"ProductCode\": \"P33201\", \"GoodsCode\": \"G33201\", \"Model\": \"M33201\", \"BoxType\": \"A\", \"QtyInUint\": 10, \"Qty\": 0, \"QtyDelivery\": 3}]}"));
        server.login("1001", "123456");
        // The screen loads its receipt by the OrderNo extra, which must match the seeded record's
        // OrderNo.
        Intent intent = new Intent(app, ActivityWarehouseReceiptScanReinDetail.class).putExtra("OrderNo", "RC33201");
        ActivityWarehouseReceiptScanReinDetail detail = Robolectric.buildActivity(ActivityWarehouseReceiptScanReinDetail.class, intent).setup().get();
        // Waits for the order line to appear, so the label scan below is matched against loaded
        // lines.
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), "P33201") >= 0);
        Screen.settle(); // the location rules
        // A location is scanned before the label, so the label scan has a location to post
        // against.
        WHScreens.scan(detail, "K0901");
        // The comma-separated label fields follow the seeded line: model, supplier, box type,
        // quantity per unit, then one more field.
        WHScreens.scan(detail, "M33201,E1500,A,10,B2612010");
        // The posted ProductCode can only come from the order line the label was matched to, since
        // the label itself does not carry it.
        assertEquals("P33201", WHScreens.value(WHScreens.posted(server, "whreceipt/ReceiptAndPrintBarcode"), "ProductCode"));
    }

    /**
     * A location scanned right after the screen has loaded its data must land in the container
     * field.
     */
    @Test
    public void aWmsReceiptTakesAReceivingLocationScannedAsItOpens() {
        server.login("1001", "123456");
        // No record is seeded for this order number in this test; the screen opens with whatever
        // the server rule answers for it.
        Intent intent = new Intent(app, ActivityWmsReceiptScanDetail.class).putExtra("OrderNo", "RC7001");
        ActivityWmsReceiptScanDetail detail = Robolectric.buildActivity(ActivityWmsReceiptScanDetail.class, intent).setup().get();
        Screen.settle(); // the receipt and the receiving locations
        WHScreens.scan(detail, "K0901");
        // The scanned location is expected as the container field's text.
        assertEquals("K0901", Screen.text(detail, R.id.field_containercode));
    }

    /**
     * Pressing print-all with no printer configured must not close the split-box screen.
     */
    @Test
    public void splitLabelsPrintedWithNoPrinterSetLeaveTheScreenOpen() {
        server.login("1001", "123456");
        ActivityWarehouseSplitBox screen = Robolectric.buildActivity(ActivityWarehouseSplitBox.class, new Intent(app, ActivityWarehouseSplitBox.class)).setup().get();
        // The business spinner holding more than one entry means the business list reply has been
        // applied, so scans after this see a loaded screen.
        Screen.idleUntil(() -> ((Spinner) screen.findViewById(R.id.spinner_bussiness)).getCount() > 1);
        // A semicolon-separated scan: the label followed by a product code.
        WHScreens.scan(screen, "LB-10071;P10071");
        // Waits for the split row SB10071-2 to appear, so print-all has rows to print.
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(screen), "SB10071-2") >= 0);
        screen.findViewById(R.id.btn_printall).performClick();
        // isFinishing stays false unless finish() was called, so this catches the screen closing
        // itself after the failed print.
        assertFalse(screen.isFinishing());
    }

    /**
     * A box scanned while no out order is chosen must be refused with a toast, and the box field
     * must stay empty.
     */
    @Test
    public void aBoxScannedBeforeASingleBoxOutOrderIsChosenIsRefused() {
        server.login("1001", "123456");
        ActivityWmsBoxSingle screen = Robolectric.buildActivity(ActivityWmsBoxSingle.class, new Intent(app, ActivityWmsBoxSingle.class)).setup().get();
        // The first scan goes into the same barcode field before any out order is picked.
        Screen.scan(screen, R.id.field_barcode, "AW12081");
        Screen.scan(screen, R.id.field_barcode, "BX12081");
        // The exact toast text the screen shows when a box arrives before an out order is chosen.
        assertEquals("请先选择出库单！", Screen.toast());
        // An empty box field means the refused scan was not kept.
        assertEquals("", Screen.text(screen, R.id.field_boxno));
    }

    /**
     * Each listed screen is opened, left and returned to, and its speech engine must still be
     * usable afterwards.
     */
    @Test
    public void aBoxOrReceiptScreenLeftAndReturnedToCanStillSpeak() throws Exception {
        server.login("1001", "123456");
        // Split with the same comma-plus-whitespace rule as HOSTED.
        for (String name : ("wms.ActivityWmsBoxSingle, parts2.ActivityPartsBoxSingle, wms.ActivityWmsBox, parts.ActivityPartsBox, "
                + "parts2.ActivityPartsBox, wms.ActivityWmsReceiptScanDetail, wms.ActivityWmsReceiptSalesOut").split(",\\s*")) {
            Class<? extends Activity> screen = Class.forName("com.evlevia.staff." + name).asSubclass(Activity.class);
            Robolectric.buildActivity(screen, intentFor(screen)).setup().pause().stop().restart().start().resume(); // left and returned to
            // ShadowTextToSpeech tracks the most recently created TextToSpeech. It must not be
            // shut down after the return, which checks that leaving the screen did not stop the
            // engine it speaks with.
            assertFalse(name, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        }
    }

    @Test
    public void anOutOrderShowsItsLinesInPickOrderAndPostsEachScansOwnBatch() {
        // The details are listed with PickSeqno 2 first, so a screen showing them in reply order
        // would put SKU50002 ahead of SKU50001.
        server.server().records("wms/outorder").add(JSON.parseObject("{\"ID\": 50001, \"OrderNo\": \"WO50001\", \"HouseCode\": \"GH01\", \"Status\": 1, \"Qty\": 2, \"Details\": ["
                + "{\"OrderNo\": \"WO50001\", \"SKU\": \"SKU50002\", \"GoodsCode\": \"G50002\", \"Qty\": 1, \"PickSeqno\": 2}, "
                + "{\"OrderNo\": \"WO50001\", \"SKU\": \"SKU50001\", \"GoodsCode\": \"G50001\", \"Qty\": 1, \"PickSeqno\": 1}]}"));
        server.login("1001", "123456");
        // Both extras are read when the screen opens: OrderNo selects the seeded order, and
        // HouseCode matches its HouseCode.
        Intent intent = new Intent(app, ActivityWmsOutOrderDetail.class).putExtra("OrderNo", "WO50001").putExtra("HouseCode", "GH01");
        ActivityWmsOutOrderDetail detail = Robolectric.buildActivity(ActivityWmsOutOrderDetail.class, intent).setup().get();
        // Waits until the pick-sequence-1 line is listed before anything is scanned.
        Screen.idleUntil(() -> WHScreens.rowWith(WHScreens.list(detail), "SKU50001") >= 0);
        Screen.settle(); // the location rules
        // The index is as WHScreens.rowWith counts rows; the seeded order alone would not put
        // SKU50001 there.
        assertEquals(1, WHScreens.rowWith(WHScreens.list(detail), "SKU50001")); // in pick order
        ((CheckBox) detail.findViewById(R.id.chk_printawbno)).setChecked(false); // saved as each part is scanned
        // A location goes first, then the part; the same pair is repeated for the second line.
        WHScreens.scan(detail, "K0101");
        // Semicolon-separated fields: goods code, SKU, quantity, then the batch B2612 this scan
        // must post.
        WHScreens.scan(detail, "G50001;SKU50001;1;B2612");
        // The container field clearing marks the first scan as done, so the second location scan
        // cannot be folded into it.
        Screen.idleUntil(() -> Screen.text(detail, R.id.field_containercode).isEmpty());
        WHScreens.scan(detail, "K0101");
        // This scan has only the goods code and no batch field, so it must not inherit B2612 from
        // the previous scan.
        WHScreens.scan(detail, "G50002");
        List<com.alibaba.fastjson.JSONObject> scans = new ArrayList<>();
        // Rebuilds the list from the full request log on every poll, because earlier polls may
        // have seen only one ScanOut request. It stops once exactly two have been posted.
        Screen.idleUntil(() -> {
            scans.clear();
            server.server().requests().stream().filter(r -> r.getString("path").endsWith("/ScanOut")).forEach(r -> scans.add(r.getJSONObject("params")));
            return scans.size() == 2;
        });
        // Requests are read in the order they were logged, so index 0 is the first scan, with its
        // own batch.
        assertEquals("B2612", WHScreens.value(scans.get(0), "Batch"));
        // An empty batch for the second scan shows that the first scan's batch was not carried
        // over.
        assertEquals("", WHScreens.value(scans.get(1), "Batch"));
    }

    /**
     * Two screens each start a request and are left before it fails; neither failure may open a
     * dialog.
     */
    @Test
    public void wmsBoxSearchAndOrderBarcodeRepliesThatFailAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        ActivityWmsReceiptBoxSearch search = Robolectric.buildActivity(ActivityWmsReceiptBoxSearch.class, new Intent(app, ActivityWmsReceiptBoxSearch.class)).setup().get();
        SPUtil.setServer(app, true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // The search request goes to the unreachable address set just above.
        search.findViewById(R.id.btn_search).performClick();
        // Finishing right after the click means the failure arrives after the screen has been
        // left.
        search.finish();
        // the order's barcodes are asked for as the screen opens
        Intent intent = new Intent(app, ActivityWmsOutOrderDetailBarcodes.class).putExtra("OrderNo", "WO50001");
        // Only create() runs, which is enough to start the barcode request, and the screen is
        // finished before resume.
        Robolectric.buildActivity(ActivityWmsOutOrderDetailBarcodes.class, intent).create().get().finish();
        Screen.finish();
        // The test passes only if Screen.dialogTitle() is null after Screen.finish() returns.
        assertNull(Screen.dialogTitle());
    }

    /**
     * A save that fails after the bind screen is left must not open a dialog.
     */
    @Test
    public void wmsSplitBoxBindThatFailsAfterTheScreenIsLeftShowsNoDialog() {
        server.login("1001", "123456");
        // The Barcode extra is the one intentFor also sends to bind screens.
        Intent intent = new Intent(app, ActivityPartsSplitBoxBindMulti.class).putExtra("Barcode", "UC9401001");
        ActivityPartsSplitBoxBindMulti bind = Robolectric.buildActivity(ActivityPartsSplitBoxBindMulti.class, intent).setup().get();
        // Set after setup, so the save request below goes to the unreachable address.
        SPUtil.setServer(app, true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        ((EditText) bind.findViewById(R.id.field_bind_supplierqrcode)).setText("QR9401");
        bind.findViewById(R.id.btn_save).performClick();
        // Finished right after the click, so the save's failure arrives once the screen is gone.
        bind.finish();
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    /**
     * The same left-before-failure check, repeated over the split-box bind screens of several
     * modules.
     */
    @Test
    public void splitBoxBindingsThatFailAfterTheScreenIsLeftShowNoDialog() throws Exception {
        server.login("1001", "123456");
        // Split with the same comma-plus-whitespace rule as HOSTED.
        for (String name : ("whgtu.ActivityWHSplitBoxBind, whgtu.ActivityWHSplitBoxBindMulti, parts.ActivityPartsSplitBoxBind, "
                + "parts.ActivityPartsSplitBoxBindMulti, parts2.ActivityPartsSplitBoxBind, parts2.ActivityPartsSplitBoxBindMulti, "
                + "warehouse.ActivityWarehouseSplitBoxBind, warehouse.ActivityWarehouseSplitBoxBindMulti, wms.ActivityPartsSplitBoxBind").split(",\\s*")) {
            Class<? extends Activity> cls = Class.forName("com.evlevia.staff." + name).asSubclass(Activity.class);
            // intentFor supplies the Barcode and the other extras these screens read.
            Activity bind = Robolectric.buildActivity(cls, intentFor(cls)).setup().get();
            // Set after this screen's setup and never reset inside the loop.
            SPUtil.setServer(app, true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
            ((EditText) bind.findViewById(R.id.field_bind_supplierqrcode)).setText("QR9401");
            // Pressing save with a supplier QR code filled in is what sends the request expected
            // to fail.
            bind.findViewById(R.id.btn_save).performClick();
            bind.finish();
            Screen.finish();
            // The screen's name is the assertion message, so a failure points at the screen that
            // showed the dialog.
            assertNull(name, Screen.dialogTitle());
        }
    }

    /**
     * The address is made unreachable before the screen exists, so its first request fails.
     */
    @Test
    public void wmsCheckOrderBarcodesThatFailAfterTheScreenIsLeftShowNoDialog() {
        server.login("1001", "123456");
        SPUtil.setServer(app, true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        Intent intent = new Intent(app, ActivityWmsCheckOrderBarcode.class).putExtra("OrderNo", "CK9431");
        // Only create() runs; the screen is never resumed.
        ActivityWmsCheckOrderBarcode barcodes = Robolectric.buildActivity(ActivityWmsCheckOrderBarcode.class, intent).create().get();
        // the screen asks for the order's barcodes once it has opened; it is left right after
        new Handler(Looper.getMainLooper()).post(barcodes::finish);
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    /**
     * No login here: the screen's loads fail on the unreachable address whatever the session.
     */
    @Test
    public void warehouseBarcodeSearchLoadsThatFailAfterTheScreenIsLeftShowNoDialog() {
        SPUtil.setServer(app, true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // finish() is called on the same line as create(), so every load started during create is
        // still pending.
        Robolectric.buildActivity(ActivityWHBarcodeSearch.class, new Intent(app, ActivityWHBarcodeSearch.class)).create().get().finish(); // its loads are still on their way
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    /**
     * The same left-before-failure check for the warehouse box-add screen.
     */
    @Test
    public void warehouseBoxAddLoadsThatFailAfterTheScreenIsLeftShowNoDialog() {
        SPUtil.setServer(app, true, "http://127.0.0.1:1/api/", "http://127.0.0.1:1/api/"); // the network is gone
        // finish() is called on the same line as create(), so every load started during create is
        // still pending.
        Robolectric.buildActivity(ActivityWarehouseBoxAdd.class, new Intent(app, ActivityWarehouseBoxAdd.class)).create().get().finish(); // its loads are still on their way
        Screen.finish();
        assertNull(Screen.dialogTitle());
    }

    /**
     * Polls the main looper for 250 ms of wall time and sleeps 20 ms between passes, so replies
     * delivered from other threads during the wait are also run. That is about 13 idle passes,
     * plus the time each pass takes. Anything a callback throws propagates to the caller.
     */
    private static void idle() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 250; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The extras the screen's code reads, with values from the stand-in server's seed records. */
    private Intent intentFor(Class<?> cls) {
        // Only the simple name decides the order number below, so same-named screens in different
        // packages get the same extras.
        String name = cls.getSimpleName();
        // The checks run in order, so the first match wins. ActivityWmsCheckOrderBarcode gets
        // CK9431, ActivityWHReceiptScanDetail gets RC8201, ActivityWHMoveOrderIn gets MR6171,
        // ActivityWmsOutOrderCollectDetail gets GO8131, and a name matching none, such as
        // ActivityPartsBox, gets PK9411.
        String orderNo = name.contains("CheckOrder") ? "CK9431"
                : name.contains("Receipt") || name.contains("PrintLabel") ? "RC8201"
                : name.contains("MoveOrder") ? "MR6171"
                : name.contains("OutOrder") ? "GO8131" : "PK9411";
        // Several keys are sent under more than one spelling, so a screen reading either spelling
        // finds a value: QtyInUint and QtyInUnit, Awbno and awbno. IsUniqueCode is the only int;
        // the others are strings. The json extra holds a handover object for names containing
        // Handover, and otherwise an order object built on the order number chosen above.
        return new Intent(app, cls).putExtra("OrderNo", orderNo).putExtra("HouseCode", "GH01").putExtra("HouseName", "广汽一号库")
                .putExtra("BusinessID", "B01").putExtra("BusinessName", "保修旧件").putExtra("ToGuestID", "G1")
                .putExtra("SupplierCode", "S81").putExtra("SupplierName", "广汽配件").putExtra("ProductCode", "P9401")
                .putExtra("ProductName", "雨刮片").putExtra("Model", "M-9401").putExtra("Barcode", "UC9401001")
                .putExtra("BoxType", "A").putExtra("BoxTypeNew", "B").putExtra("QtyInUint", "10").putExtra("QtyInUnit", "10")
                .putExtra("QtyDelivery", "10").putExtra("ContainerCode", "K0101").putExtra("BoxNo", "MB6151")
                .putExtra("Awbno", "AW6231").putExtra("awbno", "AW6211").putExtra("PostAwbno", "AW6101")
                .putExtra("uid", "PZ6211").putExtra("fdest", "北京").putExtra("ShippingID", "TS6201").putExtra("qrcode", "LB6101")
                .putExtra("passget", "通过").putExtra("area", "广州").putExtra("areacode", "D01").putExtra("toarea", "北京站")
                .putExtra("toareacode", "D61").putExtra("costtype", "现付").putExtra("indate", "2026-12-14 08:00:00")
                .putExtra("freightcompany", "F61").putExtra("freightcompanyname", "顺达物流").putExtra("txt_item_text", name).putExtra("IsUniqueCode", 0)
                .putExtra("json", name.contains("Handover") ? "{\"HandoverNo\":\"HO9421\",\"HouseCode\":\"GH01\",\"BusinessID\":\"B01\"}"
                        : "{\"OrderNo\":\"" + orderNo + "\",\"HouseCode\":\"GH01\",\"ProductCode\":\"P9401\",\"Model\":\"M-9401\"}");
    }
}
