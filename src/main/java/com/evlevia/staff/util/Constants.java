/*
 * Shared compile-time constants: server base addresses, the SharedPreferences file name and its
 * keys, remembered-default keys, app-name codes, int broadcast flags, and service and receiver
 * name strings. As static final Strings and ints they are inlined into the classes that use them,
 * so changing one requires recompiling those classes.
 */
package com.evlevia.staff.util;

public class Constants {

    /**
     * Base addresses differ in shape: OLD_SERVER and SERVER_IPImage end without a slash, while the
     * others end in one, so callers must append paths to match. SERVER_IP_Login, SERVER_IP0 and
     * SERVER_IPFFQC hold the same value yet are separate constants, so editing one leaves the
     * others unchanged.
     */
    public static final String OLD_SERVER = "http://apphome.staffapp.example:9891";
    public static final String SERVER_IP_Login = "http://dmcapi.staffapi.example:8803/api/";
    public static final String SERVER_IP_WMS = "http://dlt.warehouse.example/";
    public static final String SERVER_IP_TMS = "http://tms.staffapp.example/";
    public static final String SERVER_IP0 = "http://dmcapi.staffapi.example:8803/api/";//收派
    public static final String SERVER_IPImage = "http://dmcapi.staffapi.example:8803";
    public static final String SERVER_IP1 = "http://203.0.113.115:9003/api/";

    public static final String SERVER_IPSCJ = "http://dataapi.staffapi.example:9901/api/";
    public static final String SERVER_IPFFQC = "http://dmcapi.staffapi.example:8803/api/";

    //SharedPreferences存储
    public static final String SP_FILENAME = "SP_HLYE";

    //共享数据常量
    public static final String SHARE_TOKEN = "SHARE_TOKEN";//Token

    public static final String SHARE_LOGIN_PASSWORD = "SHARE_LOGIN_PASSWORD";//用户密码

    public static final String SHARE_USER_NAME = "SHARE_USER_NAME";//用户名

    public static final String SHARE_USER_ID = "SHARE_USER_ID";//用户ID

    /**
     * SHARE_DEPTS and SP_DEPTS are distinct keys, so the two lists are stored separately and one
     * never overwrites the other.
     */
    public static final String SHARE_DEPTS = "SHARE_DEPTS";//网点，登陆时获取

    public static final String SHARE_CURR_DEPT = "SHARE_CURR_DEPT";//编辑单号时可切换的当前网点信息，登录时默认登录选择网点

    public static final String SHARE_MENUS = "SHARE_MENUS";//用户菜单信息

    public static final String SHARE_DEPT_FCITY = "SHARE_DEPT_FCITY";//用户BsAreaCode，用于区分city合寄地址

    public static final String SP_DEPTS = "SP_DEPTS";//上次查询网点列表，做为网点缓存

    public static final String SHARE_DEPT_AREA = "SHARE_DEPT_AREA";

    public static final String SHARE_DEPT_ID = "SHARE_DEPT_ID";//记录选中网点的departmentID

    public static final String SHARE_DEPT_NAME = "SHARE_DEPT_NAME";//记录选中网点的departmentname 网点名称

    public static final String SHARE_LAST_SYNC_DATE = "SHARE_LAST_SYNC_DATE";//本地数据库同步时间

    public static final String SHARE_UPDATE_DATA_DAY = "SHARE_UPDATE_DATA_DAY";// 距离上次更新的时间（天）

    /**
     * These keys hold the last chosen defaults; changing a key string orphans values already saved
     * under the old one.
     */
    public static final String Default_customer = "Default_customer";//记录默认客户编号
    public static final String Default_house = "Default_house";//记录默认仓库编号
    public static final String Default_route = "Default_route";//记录默认路由编号
    public static final String Default_autosave = "Default_autosave";//记录默认暂存处理方式
    public static final String Default_bussiness = "Default_bussiness";//记录默认业务模式
    public static final String Default_supplier = "Default_supplier";//记录默认供应商
    public static final String Default_freightcompany = "Default_freightcompany";//记录默认物流公司
    public static final String Default_dtype = "Default_dtype";//记录默认下货地ID

    public static final String printer_label_space = "printer_label_space";//记录打印标签语言

    public static final String SHARE_SOFTENTER = "SHARE_SOFTENTER";//记录软件进入模式

    public static final String SHARE_SCALE_ADDRESS = "SHARE_SCALE_ADDRESS";//记录电子秤设备地址

    public static final String SHARE_USE_BLTH_SCALE = "SHARE_USE_BLTH_SCALE";//记录是否使用蓝牙电子秤模式

    //以下用于版本更新提示

    public static final String appNameHLY = "HlyStaffNew_android";//APPname代码

    public static final String appNameBS = "android_bs";//APPname代码

    /**
     * Plain int flags, with nothing in this class linking them to the receiver strings below.
     */
    public static final int Complain_finish = 2;//异动处理完成提示广播标识值

    public static final int NEW_CHAT_MSG = 1;//新消息提示广播标识值

    /**
     * Written as a fully qualified class name string, so renaming or moving that service class
     * does not update it.
     */
    public static final String SERVICENAME_UPLOADSERVICE = "com.evlevia.staff.services.UploadService";//上传服务名称

    public static final String RECEIVER_UPLOADSTATUS = "com.evlevia.staff.uploadStatus";//上传运单状态回调接收器名称

    public static final String RECEIVER_SCAN = "com.evlevia.staff.services.ScanReceiver";//扫描条码广播回调名称

    /**
     * Unlike the other two names, this one has no com.evlevia.staff prefix; senders and receivers
     * must use exactly this text.
     */
    public static final String RECEIVER_NEW_CHATMSG = "staff.new.chatmsg";//新消息提示广播回调名称

}
