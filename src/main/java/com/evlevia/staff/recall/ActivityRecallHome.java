/*
 * Shows a grid of menu tiles and opens the screen behind whichever tile is tapped. initView picks
 * one of two menu builders from the launcher alias label. Each builder adds a fixed set of tiles,
 * then one tile for each permission code that SPUtil.readMenus returns, and hands the resulting
 * list of maps to HomeItemAdapter. The adapter copies each map's icon, text, code and target class
 * name into the tile's views, and the click listener reads those views back, loads the class by
 * name and starts it with the code and text as extras. myHandler turns numbered messages into
 * toasts or dialogs, and the error cases read the shared errMsg field.
 */
package com.evlevia.staff.recall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no tile state apart from the adapter's list, which each builder run replaces with a new
 * one. The tile views themselves carry the class name that the click handler needs, so the views
 * are what link the menu data to navigation.
 */
public class ActivityRecallHome extends AppCompatActivity {

    private static final String DEBUG_TAG = "WarehouseHome";
    /**
     * Text shown by the 990 to 994 cases of myHandler. It is read when the message is handled, not
     * when it is sent, so a sender must assign it first, and a later assignment made before
     * handling replaces the text the user sees.
     */
    public String errMsg;
    /**
     * Map keys of every tile entry, paired by index with itemViewIds: the first key goes with the
     * first view id, and so on. Every map the two builders create carries exactly these four keys.
     */
    private String[] itemKeys = {"img_item","txt_item_text","txt_item_code","txt_item_class"};
    /**
     * Ids of the four views in the item_home_menu layout, in the same order as itemKeys; getView
     * fills the same four views by these ids.
     */
    private int[] itemViewIds = {R.id.img_item,R.id.txt_item_text,R.id.txt_item_code,R.id.txt_item_class};
    GridView gridview;
    JsonUtil jsonUtil;
    /**
     * Grid adapter; a new instance replaces it each time a menu builder runs.
     */
    private HomeItemAdapter sp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, because initView looks up gridView1 in this
        // layout and findViewById would return null without it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_home);

        jsonUtil = new JsonUtil();
        initView();
    }

    public void initView() {
        gridview = (GridView) findViewById(R.id.gridView1);
        // The listener reads the tapped tile's own TextViews instead of the adapter list, so the
        // text that getView wrote into them is the hand-off: txt_item_class must hold a fully
        // qualified Activity class name that Class.forName can load.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                TextView txt_item_class = (TextView)view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView)view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView)view.findViewById(R.id.txt_item_text);
                // Stays null if the class cannot be loaded, because the catch only prints the
                // stack trace; a wrong class string therefore makes the tap do nothing visible to
                // the user.
                Intent intent = null;
                try {
                    //通过类名字符串加载目标Activity类（反射）
                    intent=new Intent (ActivityRecallHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e){
                    e.printStackTrace();
                }
                // Guards the null left by a failed class load, so putExtra and startActivity are
                // never reached with no intent.
                if (intent == null) {
                    return;
                }
                // Both extras are the CharSequence values returned by getText. Fixed tiles send
                // their display text as the code, while permission tiles send the permission code,
                // e.g. RecallScanIn.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);
            }
        });

        // The launcher alias label decides which menu set appears: a label containing HLY or the
        // second marker string gets initMenuItemHLY, and any other label gets initMenuItemBS.
        // contains is case-sensitive, so a label containing only lower-case hly falls to the BS
        // set.
        String MainLabel = APPUtil.getLauncherActivityAliasLabel(getApplicationContext());
        if(MainLabel.contains("HLY") || MainLabel.contains("好来运")) {
            initMenuItemHLY();
        }
        else{
            initMenuItemBS();
        }
    }
    /**
     * 取得界面需要显示的菜单项目
     */
    private void  initMenuItemHLY(){
        // Builds a map whose key and value are the same permission code, so each tile test below
        // is one containsKey lookup. The containsKey guard keeps the first copy of a repeated
        // code, which gives the same entry anyway. An empty list leaves only the fixed tiles.
        HashMap<String,String> mapMenus = new HashMap<>();
        List<String> menus = SPUtil.readMenus(getApplicationContext());
        for(String menu:menus) {
            if(!mapMenus.containsKey(menu))
                mapMenus.put(menu, menu);
        }
        // Grid order on screen is the order in which maps are added to this list.
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
        Map<String, Object> temp;

        // The first eight tiles are added for every user whatever their permissions, and each
        // reuses its display text as the code extra.
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "重点零件提货");
        temp.put("txt_item_text", "重点零件提货");
        temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallImportantScan");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "重点零件卸货");
        temp.put("txt_item_text", "重点零件卸货");
        temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallImportantScan2");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "进港扫描");
        temp.put("txt_item_text", "进港扫描");
        temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticInScan");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "进港统计");
        temp.put("txt_item_text", "进港统计");
        temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallRptWarehouseIn");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "装笼扫描");
        temp.put("txt_item_text", "装笼扫描");
        temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartCageScan");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "笼托出库");
        temp.put("txt_item_text", "笼托出库");
        temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallDelivery");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "笼托交接");
        temp.put("txt_item_text", "笼托交接");
        temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallDeliveryIn");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "笼托上架");
        temp.put("txt_item_text", "笼托上架");
        temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartCageScanUp");
        myData.add(temp);

        // From here each tile appears only when its permission code was read, and that code
        // becomes the tile's code extra. For example, a menu list of RecallScanIn and
        // RecallPrintLoc adds the ActivityRecallScanIn tile and the ActivityWHPrintLoc tile after
        // the eight fixed ones, so the grid shows ten tiles.
        if (mapMenus.containsKey("RecallPartScanIn")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_move);
            temp.put("txt_item_code", "RecallPartScanIn");
            temp.put("txt_item_text", "清单入库");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartScanIn");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallPartScanOut")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_move);
            temp.put("txt_item_code", "RecallPartScanOut");
            temp.put("txt_item_text", "清单出库");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallShopPartOut");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallScanIn")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_recall);
            temp.put("txt_item_code", "RecallScanIn");
            temp.put("txt_item_text", "分拣扫描");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallScanIn");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallScanInOutList")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_recall);
            temp.put("txt_item_code", "RecallScanInOutList");
            temp.put("txt_item_text", "清单外零件");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallScanInOutList");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallScanOut")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_recall);
            temp.put("txt_item_code", "RecallScanOut");
            temp.put("txt_item_text", "出库扫描");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallScanOut");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallDirectOut")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_recall);
            temp.put("txt_item_code", "RecallDirectOut");
            temp.put("txt_item_text", "特殊件出库");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallDirectOut");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallSupplierHandover")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_recall);
            temp.put("txt_item_code", "RecallSupplierHandover");
            temp.put("txt_item_text", "供应商交接");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallSupplierHandover");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallPartSearch")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_recall);
            temp.put("txt_item_code", "RecallPartSearch");
            temp.put("txt_item_text", "零件查询");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartSearch");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallPrintLoc")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_print);
            temp.put("txt_item_code", "RecallPrintLoc");
            temp.put("txt_item_text", "打印库位");
            // This target lives in the wh package, not recall; the string must name that package
            // exactly, or the tap is silently ignored.
            temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHPrintLoc");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallPrintLabel")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_print);
            temp.put("txt_item_code", "RecallPrintLabel");
            temp.put("txt_item_text", "零件标签");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartPrintLabel");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallMoveStockGHAC")) {
            temp = new HashMap<String, Object>();
            // A mipmap icon among drawable icons; setImageResource accepts either kind of resource
            // id, so mixing them is allowed.
            temp.put("img_item", R.mipmap.ic_printer);
            temp.put("txt_item_code", "RecallMoveStockGHAC");
            temp.put("txt_item_text", "库存换供应商");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallMoveStockGHAC");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallMoveDirect")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_move);
            temp.put("txt_item_code", "RecallMoveDirect");
            temp.put("txt_item_text", "零件移库");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallMoveDirect");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallMoveContainer")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_move);
            temp.put("txt_item_code", "RecallMoveContainer");
            temp.put("txt_item_text", "库位移库");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallMoveContainer");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallCheckOrder")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_move);
            temp.put("txt_item_code", "RecallCheckOrder");
            temp.put("txt_item_text", "盘点操作");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallCheckOrder");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallInOutStatistics")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_move);
            temp.put("txt_item_code", "RecallInOutStatistics");
            temp.put("txt_item_text", "扫描统计");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartInOutStatistics");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallCountScan")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_move);
            temp.put("txt_item_code", "RecallCountScan");
            temp.put("txt_item_text", "清点扫描");
            // Opens a screen from the common package, so the same class can serve menus outside
            // this one.
            temp.put("txt_item_class", "com.evlevia.staff.common.ActivityCountScan");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallPartsStockSearch")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_search);
            temp.put("txt_item_code", "RecallPartsStockSearch");
            temp.put("txt_item_text", "库存查询");
            // Opens a screen from the parts package; the gate is still the Recall-prefixed code,
            // not a parts permission.
            temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsStockSearch");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallRptOutScanDay")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_move);
            temp.put("txt_item_code", "RecallRptOutScanDay");
            temp.put("txt_item_text", "清单出库日报");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallRptOutScanDay");
            myData.add(temp);
        }
        // RecallPartSearch gates three tiles: the earlier ActivityRecallPartSearch tile, this one
        // and the next. A user holding that code sees all three, sharing one code extra but
        // opening different classes.
        if (mapMenus.containsKey("RecallPartSearch")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_recall);
            temp.put("txt_item_code", "RecallPartSearch");
            temp.put("txt_item_text", "零件查询");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartProductSearch");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallPartSearch")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_recall);
            temp.put("txt_item_code", "RecallPartSearch");
            temp.put("txt_item_text", "标签查询");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartBarcodeSearch");
            myData.add(temp);
        }

        // getView looks up the four values by the same literal key names that the builders use, so
        // the builders and getView must agree on those names.
        sp = new HomeItemAdapter(this, myData,
                R.layout.item_home_menu, itemKeys, itemViewIds);
        gridview.setAdapter(sp);

    }
    /**
     * 取得界面需要显示的菜单项目
     */
    private void  initMenuItemBS(){
        // Same permission-map build as in initMenuItemHLY; a code read twice still gives one map
        // entry, and an empty list leaves only the six fixed tiles.
        HashMap<String,String> mapMenus = new HashMap<>();
        List<String> menus = SPUtil.readMenus(getApplicationContext());
        for(String menu:menus) {
            if(!mapMenus.containsKey(menu))
                mapMenus.put(menu, menu);
        }
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
        Map<String, Object> temp;

        // Six fixed tiles with the same classes and order as the last six fixed tiles of the HLY
        // set; the two tiles that open ActivityRecallImportantScan and
        // ActivityRecallImportantScan2 exist only in that set.
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "进港扫描");
        temp.put("txt_item_text", "进港扫描");
        temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticInScan");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "进港统计");
        temp.put("txt_item_text", "进港统计");
        temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallRptWarehouseIn");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "装笼扫描");
        temp.put("txt_item_text", "装笼扫描");
        temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartCageScan");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "笼托出库");
        temp.put("txt_item_text", "笼托出库");
        temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallDelivery");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "笼托交接");
        temp.put("txt_item_text", "笼托交接");
        temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallDeliveryIn");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "笼托上架");
        temp.put("txt_item_text", "笼托上架");
        temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartCageScanUp");
        myData.add(temp);

        // Permission tiles in this set mostly use the mnu_bs icon family and a different order
        // from the HLY set. For example, RecallPartsStockSearch follows RecallMoveStockGHAC
        // directly here but comes near the end there.
        if (mapMenus.containsKey("RecallScanIn")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_recall);
            temp.put("txt_item_code", "RecallScanIn");
            temp.put("txt_item_text", "分拣扫描");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallScanIn");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallScanInOutList")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_recall);
            temp.put("txt_item_code", "RecallScanInOutList");
            temp.put("txt_item_text", "清单外零件");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallScanInOutList");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallScanOut")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_recall);
            temp.put("txt_item_code", "RecallScanOut");
            temp.put("txt_item_text", "出库扫描");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallScanOut");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallDirectOut")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_recall);
            temp.put("txt_item_code", "RecallDirectOut");
            temp.put("txt_item_text", "特殊件出库");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallDirectOut");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallSupplierHandover")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_recall);
            temp.put("txt_item_code", "RecallSupplierHandover");
            temp.put("txt_item_text", "供应商交接");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallSupplierHandover");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallPartSearch")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_recall);
            temp.put("txt_item_code", "RecallPartSearch");
            temp.put("txt_item_text", "零件查询");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartSearch");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallPrintLoc")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_recall);
            temp.put("txt_item_code", "RecallPrintLoc");
            temp.put("txt_item_text", "打印库位");
            temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHPrintLoc");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallPrintLabel")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_recall);
            temp.put("txt_item_code", "RecallPrintLabel");
            temp.put("txt_item_text", "零件标签");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartPrintLabel");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallMoveStockGHAC")) {
            temp = new HashMap<String, Object>();
            // This entry takes its icon from R.drawable, not R.mipmap as the HLY set does for the
            // same tile; both are resource ids, so the cast in getView holds.
            temp.put("img_item", R.drawable.ic_printer);
            temp.put("txt_item_code", "RecallMoveStockGHAC");
            temp.put("txt_item_text", "库存换供应商");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallMoveStockGHAC");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallPartsStockSearch")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_recall);
            temp.put("txt_item_code", "RecallPartsStockSearch");
            temp.put("txt_item_text", "库存查询");
            temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsStockSearch");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallMoveDirect")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_transfer);
            temp.put("txt_item_code", "RecallMoveDirect");
            temp.put("txt_item_text", "零件移库");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallMoveDirect");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallMoveContainer")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_transfer);
            temp.put("txt_item_code", "RecallMoveContainer");
            temp.put("txt_item_text", "库位移库");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallMoveContainer");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallCheckOrder")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_transfer);
            temp.put("txt_item_code", "RecallCheckOrder");
            temp.put("txt_item_text", "盘点操作");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallCheckOrder");
            myData.add(temp);
        }
        // RecallPartScanIn gates two tiles here, ActivityRecallPartScanArrive and then
        // ActivityRecallPartScanIn, both with the same code extra; in the HLY set it gates only
        // the second.
        if (mapMenus.containsKey("RecallPartScanIn")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_barcode);
            temp.put("txt_item_code", "RecallPartScanIn");
            temp.put("txt_item_text", "到达扫描");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartScanArrive");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallPartScanIn")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_transfer);
            temp.put("txt_item_code", "RecallPartScanIn");
            temp.put("txt_item_text", "清单入库");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartScanIn");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallPartScanOut")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_transfer);
            temp.put("txt_item_code", "RecallPartScanOut");
            temp.put("txt_item_text", "清单出库");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallShopPartOut");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallInOutStatistics")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_barcode);
            temp.put("txt_item_code", "RecallInOutStatistics");
            temp.put("txt_item_text", "扫描统计");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartInOutStatistics");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallCountScan")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_barcode);
            temp.put("txt_item_code", "RecallCountScan");
            temp.put("txt_item_text", "清点扫描");
            temp.put("txt_item_class", "com.evlevia.staff.common.ActivityCountScan");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallRptOutScanDay")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_bs_transfer);
            temp.put("txt_item_code", "RecallRptOutScanDay");
            temp.put("txt_item_text", "清单出库日报");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallRptOutScanDay");
            myData.add(temp);
        }
        // These last two RecallPartSearch tiles keep the mnu_recall icon, unlike the rest of this
        // set, and add to the ActivityRecallPartSearch tile gated by the same code above.
        if (mapMenus.containsKey("RecallPartSearch")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_recall);
            temp.put("txt_item_code", "RecallPartSearch");
            temp.put("txt_item_text", "零件查询");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartProductSearch");
            myData.add(temp);
        }
        if (mapMenus.containsKey("RecallPartSearch")) {
            temp = new HashMap<String, Object>();
            temp.put("img_item", R.drawable.mnu_recall);
            temp.put("txt_item_code", "RecallPartSearch");
            temp.put("txt_item_text", "标签查询");
            temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallPartBarcodeSearch");
            myData.add(temp);
        }

        sp = new HomeItemAdapter(this, myData,
                R.layout.item_home_menu, itemKeys, itemViewIds);
        // Replaces any earlier adapter, so the grid shows only the list built in this call.
        gridview.setAdapter(sp);

    }
    /**
     * Shows err as a short toast on the application context, so no dialog window is needed;
     * myHandler uses it for case 990.
     */
    private void messageBox(String err){
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Serves the builder's list to the grid by reference and draws one tile for each map; indexes
     * passed to getView are positions in that list.
     */
    private class HomeItemAdapter extends BaseAdapter {

        protected static final String TAG = "HomeItemAdapter";
        private Context context;
        private LayoutInflater mInflater;
        private List<Map<String, Object>> list;
        private int  layoutID;
        private String[] flag;
        private int[] Items;

        public HomeItemAdapter(Context context,
                                List<Map<String, Object>> list, int layoutID, String[] flag,int[] ItemIDs) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.flag = flag;
            this.Items = ItemIDs;
        }

        @Override
        public int getCount() {
            // Tile count equals the number of maps: in the HLY set, eight fixed tiles plus the
            // permitted ones, e.g. eight plus two gives ten.
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the map. The click listener in initView reads the
            // tile views instead of calling getItem.
            return position;

        }

        @Override
        public long getItemId(int position) {
            // The row id is the position, so ids follow list order and change if the list is
            // rebuilt in another order.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new tile on each call with no parent, so the grid applies its own layout
            // params to the returned view.
            View view = LayoutInflater.from(ActivityRecallHome.this).inflate(R.layout.item_home_menu, null);
            ImageView img_item = view.findViewById(R.id.img_item);
            // Each builder stores the icon as an int resource id boxed into Integer by put, so
            // this cast holds. Every map must carry all four keys, because a missing one throws
            // here or at the toString calls below.
            img_item.setImageResource((Integer) list.get(position).get("img_item"));

            TextView txt_item_text = view.findViewById(R.id.txt_item_text);
            // The display text is the label the user sees; for fixed tiles it equals the code
            // written next.
            txt_item_text.setText(list.get(position).get("txt_item_text").toString());

            TextView txt_item_code = view.findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get("txt_item_code").toString());

            TextView txt_item_class = view.findViewById(R.id.txt_item_class);
            // The class name goes into a view of the tile because the click listener reads it back
            // from the view, not from the list.
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());
            return view;
        }

    }

    /**
     * Built by the no-argument Handler constructor while the activity object is being created, so
     * it binds to that thread's Looper, the main thread, where handleMessage can show dialogs.
     * msg.what selects the reaction, and values not listed here are ignored.
     */
    final public  Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success case: its text is fixed and does not use errMsg, and the button
                // dismisses the dialog and then finishes this activity.
                case 1:
                    AlertDialog.Builder dialogEnd = new AlertDialog.Builder(ActivityRecallHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    // finish runs after dismiss, so the dialog is closed before
                                    // the activity begins to finish.
                                    finish();
                                }
                            });
                    dialogEnd.create().show();
                    break;
                // Shows errMsg as a toast instead of a dialog; the value must be set before the
                // message is handled.
                case 990:
                    messageBox(errMsg);
                    break;
                // 991 and 992 differ only in their title, which shows the case number; both keep
                // this activity open after dismissal.
                case 991:
                    AlertDialog.Builder dialog991 = new AlertDialog.Builder(ActivityRecallHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    dialog991.create().show();
                    break;
                case 992:
                    AlertDialog.Builder dialog992 = new AlertDialog.Builder(ActivityRecallHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    dialog992.create().show();
                    break;
                // 993 and 994 show the same title and the errMsg text, and dismissing either
                // leaves the screen as it was.
                case 993:
                    new AlertDialog.Builder(ActivityRecallHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Unlike the 1 case, this activity is not finished: only the dialog is dismissed
                // before PopupUtil.jumpLoginActivity runs.
                case 995:
                    // 登陆超时的对话框
                    AlertDialog.Builder dialog995 = new AlertDialog.Builder(ActivityRecallHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallHome.this);// 跳转到登陆界面
                                }
                            });
                    dialog995.create().show();
                    break;
            }
        }
    };
}
