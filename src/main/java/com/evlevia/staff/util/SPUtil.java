/*
 * Wraps Android SharedPreferences and an xUtils database to hold the app's settings and session
 * data. Most values live in the SP_HLYE preferences file: server addresses and the prod/test
 * switch, sync settings, user and department fields, and the menu set. The department list is kept
 * as JSON in a separate SP_DEPTS file. The endpoint getters resolve the base server on every call,
 * so a setServer change affects the next request. Logout clears both preference files, and printer
 * MAC addresses are stored per index in the database.
 */
package com.evlevia.staff.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.model.Dept;
import com.evlevia.staff.model.Printer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

public class SPUtil {

    /**
     * Type codes for readConfig and saveConfig. Each picks the typed getter or putter to use and
     * the boxed type the value is cast to.
     */
    public final static int INTEGER_TYPE = 1;
    public final static int BOOLEAN_TYPE = 2;
    public final static int FLOAT_TYPE = 3;
    public final static int LONG_TYPE = 4;
    public final static int STRING_TYPE = 5;

    /**
     * Always reads the production key, whatever the server_type switch says, and falls back to a
     * built-in address when nothing has been saved.
     */
    public static String getServerLogin(Context context){

        return SPUtil.readString(context, "server_prod_url", "http://api-server.example:8803/api/");

    }
    /**
     * Reads the same production key as getServerLogin but with an empty-string default, so it
     * returns empty until an address has been stored.
     */
    public static String getServerFFQC(Context context){

        return SPUtil.readString(context, "server_prod_url", "");

    }

    public static String getServer(Context context){

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String server_url="";
        // server_type defaults to true, so a fresh install, or one cleared by del_for_logout, uses
        // the production key and its default; false switches to the test key and its own default.
        if (true==SPUtil.readBoolean(context,"server_type", true)) {
            server_url = SPUtil.readString(context, "server_prod_url", "http://api-server.example:8803/api/");
        }else{
            server_url = SPUtil.readString(context, "server_test_url", "http://203.0.113.10:9003/api/");
        }
        return server_url;

    }

    /**
     * Each saveConfig call opens its own editor and commits, so the three keys are written in
     * three separate synchronous commits, in this order.
     */
    public static void setServer(Context context,boolean server_type,String url_prod,String url_test){

        SPUtil.saveConfig(context,"SP_HLYE","server_type",server_type,SPUtil.BOOLEAN_TYPE,true);
        SPUtil.saveConfig(context,"SP_HLYE","server_prod_url",url_prod,SPUtil.STRING_TYPE,true);
        SPUtil.saveConfig(context,"SP_HLYE","server_test_url",url_test,SPUtil.STRING_TYPE,true);

    }


    /**
     * Each endpoint getter appends a fixed handler path ending in '?' to the current base from
     * getServer, ready for the caller to append query parameters.
     */
    public static String getURL_Recall(Context context){

        return SPUtil.getServer(context)+"/Recall.ashx?";
    }
    public static String getURL_LOGIN(Context context){

        return SPUtil.getServer(context)+"/Order.ashx?";
    }
    public static String getURL_SIGN(Context context){

        return SPUtil.getServer(context)+"/UploadFile.ashx?";
    }
    public static String getURL_RECEIVE(Context context){

        return SPUtil.getServer(context)+"/inawbno.ashx?";
    }
    public static String getURL_SceneBarcode(Context context){

        return SPUtil.getServer(context)+"/SceneBarcode.ashx?";
    }
    public static String getURL_BaseData(Context context){

        return SPUtil.getServer(context)+"/basedata.ashx?";
    }
    public static String getURL_depot(Context context){

        return SPUtil.getServer(context)+"/depot.ashx?";
    }
    /**
     * The WMS and TMS addresses come from their own keys and do not depend on getServer or the
     * server_type switch.
     */
    public static String getURL_wms(Context context){

        return SPUtil.readString(context, "server_wms_url", "http://wms-server.example/Interface/");
    }
    public static String getURL_tms(Context context){

        return SPUtil.readString(context, "server_tms_url", "http://tms-server.example/webSer/");
    }
    public static String getURL_Taishi(Context context){

        return SPUtil.getServer(context)+"/ApiTaishi.ashx?";
    }
    public static String getURL_TALK(Context context){

        return SPUtil.getServer(context)+"/Talk.ashx?";
    }

    /**
     * Defaults to 1 when no value has been stored.
     */
    public static int getSyncDays(Context context){
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getInt("SHARE_UPDATE_DATA_DAY",1);
    }
    /**
     * commit writes synchronously before returning, as do the other setters in this class.
     */
    public static void setSyncDays(Context context,int days){
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("SHARE_UPDATE_DATA_DAY", days);
        editor.commit();
    }

    /**
     * Returns an empty string until setLastSyncDate has stored a value; the format is whatever the
     * caller passed in.
     */
    public static String getLastSyncDate(Context context){
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getString("SHARE_LAST_SYNC_DATE","");
    }
    public static void setLastSyncDate(Context context,String datestr){
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("SHARE_LAST_SYNC_DATE", datestr);
        editor.commit();
    }

    /**
     * The session getters return empty strings when their key is absent, e.g. after del_for_logout
     * has cleared the file.
     */
    public static String getUserId(Context context){
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getString("SHARE_USER_ID","");
    }
    public static String getUserToken(Context context){
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getString("SHARE_TOKEN","");
    }
    public static String getUserName(Context context){
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getString("SHARE_USER_NAME","");
    }
    public static String getUserDeptArea(Context context){
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getString("SHARE_DEPT_AREA","");
    }
    public static void setUserDeptArea(Context context,String dept_area){
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("SHARE_DEPT_AREA", dept_area);
        editor.commit();
    }
    public static String getUserDeptCity(Context context){
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getString("SHARE_DEPT_FCITY","");
    }
    /**
     * getCurrDeptName together with getUserDeptCity forms the name-city key that PopupUtil uses to
     * pre-select the current department.
     */
    public static String getCurrDept(Context context){
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getString("SHARE_DEPT_ID","");
    }
    public static String getCurrDeptName(Context context){
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getString("SHARE_DEPT_NAME","");
    }
    public static void setUserDeptCity(Context context,String dept_city){
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("SHARE_DEPT_FCITY", dept_city);
        editor.commit();
    }

    public static String readString(Context context, String key) {
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }
    /**
     * Stored as a string set, so duplicates collapse and no order is kept. The list follows the
     * set's iteration order, and it is a fresh copy.
     */
    public static List<String> readMenus(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        Set<String> list = preferences.getStringSet("SHARE_MENUS", new HashSet<String>());
        return new ArrayList<>(list);
    }
    /**
     * Replaces the whole stored set with value in a single commit.
     */
    public static void setMenus(Context context,Set<String> value) {
        SharedPreferences preferences = context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet("SHARE_MENUS",value);
        editor.commit();
    }

    /**
     * defValue is cast to String, so a non-String default throws ClassCastException; a null
     * default is returned as-is when the key is absent.
     */
    public static String readString(Context context, String key, Object defValue) {
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getString(key, (String)defValue);
    }
    /**
     * The overloads without a default fall back to 0 for int and long.
     */
    public static Integer readInt(Context context, String key) {
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }
    public static Integer readInt(Context context, String key, Integer defValue) {
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }
    /**
     * Unlike the numeric readers, the one-argument readBoolean defaults to true, not false, when
     * the key is missing.
     */
    public static Boolean readBoolean(Context context, String key) {
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getBoolean(key,true);
    }
    public static Boolean readBoolean(Context context, String key, Boolean defValue) {
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }
    public static Long readLong(Context context, String key) {
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getLong(key,0l);
    }
    public static Long readLong(Context context, String key, Long defValue) {
        SharedPreferences sp =  context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }
    /**
     * Delegates to the file-aware overload with the main SP_HLYE file.
     */
    public static Object readConfig(Context context, String key, Object defValue, int valueType) {
        return readConfig(context, "SP_HLYE", key, defValue, valueType);
    }

    /**
     * valueType picks the typed getter. defValue must be the matching boxed type and, for numeric
     * and boolean types, non-null, since it is cast and unboxed. An unknown valueType returns
     * null. E.g. key "server_type" with default true and BOOLEAN_TYPE returns the stored flag, or
     * true if none.
     */
    public static Object readConfig(Context context, String fileName, String key, Object defValue, int valueType) {
        Object object =  null;
        SharedPreferences sp =  context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        switch (valueType) {
            case STRING_TYPE:
                object =  sp.getString(key, (String)defValue);
                break;
            case LONG_TYPE:
                object =  sp.getLong(key, (Long)defValue);
                break;
            case FLOAT_TYPE:
                object =  sp.getFloat(key, (Float)defValue);
                break;
            case BOOLEAN_TYPE:
                object =  sp.getBoolean(key, (Boolean)defValue);
                break;
            case INTEGER_TYPE:
                object =  sp.getInt(key, (Integer)defValue);
                break;
        }
        return object;
    }

    /**
     * These convenience overloads target SP_HLYE; saveBoolean, saveInt and saveString always
     * commit.
     */
    public static void saveConfig(Context context, String key, Object value, int valueType, boolean isCommit) {
        saveConfig(context, "SP_HLYE", key, value, valueType, isCommit);
    }

    public static void saveBoolean(Context context, String key, Boolean value) {
        saveConfig(context, "SP_HLYE", key, value, SPUtil.BOOLEAN_TYPE, true);
    }

    public static void saveInt(Context context, String key, Object value) {
        saveConfig(context, "SP_HLYE", key, value, SPUtil.INTEGER_TYPE, true);
    }

    public static void saveString(Context context, String key, Object value) {
        saveConfig(context, "SP_HLYE", key, value, SPUtil.STRING_TYPE, true);
    }

    /**
     * value is cast to the boxed type named by valueType, so a mismatch throws ClassCastException
     * before anything is written. With isCommit false the editor is neither committed nor applied,
     * so nothing is stored. An unknown valueType leaves the editor empty.
     */
    public static void saveConfig(Context context, String fileName, String key, Object value, int valueType, boolean isCommit) {
        SharedPreferences sp =  context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        switch (valueType) {
            case STRING_TYPE:
                editor.putString(key, (String)value);
                break;
            case LONG_TYPE:
                editor.putLong(key, (Long)value);
                break;
            case FLOAT_TYPE:
                editor.putFloat(key, (Float)value);
                break;
            case BOOLEAN_TYPE:
                editor.putBoolean(key, (Boolean)value);
                break;
            case INTEGER_TYPE:
                editor.putInt(key, (Integer)value);
                break;
        }

        if (isCommit) {
            editor.commit();
        }
    }

    /**
     * Writes value when useDefValue is true and defValue otherwise, then always commits. Only the
     * chosen object is cast, so the other may be null or of any type.
     */
    public static void saveConfig(Context context, String fileName, String key, Object value, int valueType,
                                   boolean useDefValue, Object defValue) {
        SharedPreferences sp =  context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        switch (valueType) {
            case STRING_TYPE:
                if (useDefValue) {
                    editor.putString(key, (String)value);
                } else {
                    editor.putString(key, (String)defValue);
                }
                break;
            case LONG_TYPE:
                if (useDefValue) {
                    editor.putLong(key, (Long)value);
                } else {
                    editor.putLong(key, (Long)defValue);
                }
                break;
            case FLOAT_TYPE:
                if (useDefValue) {
                    editor.putFloat(key, (Float)value);
                } else {
                    editor.putFloat(key, (Float)defValue);
                }
                break;
            case BOOLEAN_TYPE:
                if (useDefValue) {
                    editor.putBoolean(key, (Boolean)value);
                } else {
                    editor.putBoolean(key, (Boolean)defValue);
                }
                break;
            case INTEGER_TYPE:
                if (useDefValue) {
                    editor.putInt(key, (Integer)value);
                } else {
                    editor.putInt(key, (Integer)defValue);
                }
                break;
        }
        editor.commit();
    }

    /**
     * The whole list is serialized with fastjson into one JSON string under SHARE_DEPTS in the
     * separate SP_DEPTS file, replacing any previous list; readDepts parses it back.
     */
    public static void saveDepts(Context context, List<Dept> list) {

        SharedPreferences sp =  context.getSharedPreferences("SP_DEPTS", Context.MODE_PRIVATE);
        String pronames= JSON.toJSONString(list);

        SharedPreferences.Editor ed = sp.edit();
        ed.putString("SHARE_DEPTS", pronames);
        ed.commit();
    }

    public static List<Dept> readDepts(Context context) {

        SharedPreferences sp =  context.getSharedPreferences("SP_DEPTS", Context.MODE_PRIVATE);
        String productBase= sp.getString("SHARE_DEPTS", "");
        // Reads with an empty default and parses the JSON into Dept objects; PopupUtil checks the
        // result for null before iterating.
        return JSON.parseArray(productBase,Dept.class);
    }

    /**
     * Clears every key in both files, including server addresses and the server_type flag, so
     * after logout the getters fall back to their built-in defaults.
     */
    public static void del_for_logout(Context context){
        SharedPreferences sp = context.getSharedPreferences("SP_HLYE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();

        editor = context.getSharedPreferences("SP_DEPTS", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Keeps at most one Printer row per index: any rows with this index are deleted first, then a
     * new row with the given MAC address is saved.
     */
    public static void saveMacToDB(Context context, int index, String macaddress) {
        // 获取xUtils3的DB管理
        DbManager db = null;
        try {
            db = x.getDb(DBUtil.getDbConfig(context));
        } catch (DbException e) {
            e.printStackTrace();
        }

        // 删除现有print
        try {
            // The lookup only skips the delete call when no row exists; the new row is saved
            // either way.
            List<Printer> list =db.selector(Printer.class).where("index", "=", index).findAll();
            if(list != null && list.size()>0){
                db.delete(Printer.class, WhereBuilder.b("index", "=", index));
            }

            // 保存新print
            Printer temp_printer=new Printer();
            temp_printer.setIndex(index);
            temp_printer.setMacAddress(macaddress);
            db.save(temp_printer);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the MAC of the first Printer row with this index, or an empty string when no row
     * matches or the query throws a DbException.
     */
    public static String readMacFromDB(Context context, int index) {
        // 获取xUtils3的DB管理
        DbManager db = null;
        try {
            db = x.getDb(DBUtil.getDbConfig(context));
        } catch (DbException e) {
            e.printStackTrace();
        }

        try {
            List<Printer> list =db.selector(Printer.class).where("index", "=", index).findAll();
            if(list != null && list.size()>0){
                return list.get(0).getMacAddress();
            }

        } catch (DbException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getDeviceId(Context context) {
        // 取得设备ID
        TelephonyManager tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        String tmDevice = "";
        //判断是否具有READ_PHONE_STATE权限，以避免遇到java.lang.SecurityException的问题
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {

            tmDevice = tm.getDeviceId();
        }

        // Without the permission the result stays empty; otherwise it is whatever TelephonyManager
        // reports for this device.
        return tmDevice;
    }

}
