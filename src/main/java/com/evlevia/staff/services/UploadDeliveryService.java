/*
 * Uploads locally saved electronic delivery signatures to the sign server on a background thread,
 * one record at a time. Each start command launches a worker unless the shared isUploading flag
 * shows a pass is already running. The worker reads every pending DeliverySignOrder row in id
 * order and posts each one with its signature picture as a multipart request. On a successful
 * reply it deletes the local row matching the awbno and uid the server returns, along with that
 * row's picture file. Records whose picture is missing or whose request fails are skipped and stay
 * in the database for a later pass.
 */
package com.evlevia.staff.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.subawb.model.DeliverySignOrder;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.FileUtils;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.SPUtil;

import java.io.File;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 上传电子签收
 */
public class UploadDeliveryService extends Service {
    protected static final String TAG = UploadDeliveryService.class.getSimpleName();
    /**
     * Database handle opened at the start of each worker pass and used for both the query and the
     * deletes.
     */
    DbManager db;
    /**
     * Marks a pass as running. It is set in onStartCommand and cleared when the loop finishes or
     * the query throws. It is read and written from both the main thread and the worker.
     */
    public boolean isUploading=false;
    JsonUtil jsonUtil= new JsonUtil();
    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        // A new worker starts only when no pass is running. The flag is set here, before the
        // worker starts.
        if(!isUploading){
            isUploading=true;
            Thread thread = new Thread(runnable_updload);
            thread.start();
            Log.d(TAG,"onStartCommand isUploading==false");
        }else {
            Log.d(TAG,"onStartCommand isUploading==true");
        }
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * Body of one upload pass over every record pending at the moment of the query.
     */
    Runnable runnable_updload = new Runnable(){
        @Override
        public void run(){
            try {
                db=x.getDb(DBUtil.getDbConfig(getApplicationContext()));
            } catch(DbException e){
                e.printStackTrace();
            }
            isUploading=true;
            List<DeliverySignOrder> list_upload;
            int i =0;
            try{
                // Records are sent in ascending id order. A null result ends the pass at once and
                // clears the flag.
                list_upload = db.selector(DeliverySignOrder.class).orderBy("id").findAll();
                if(list_upload==null ){
                    isUploading=false;
                    return;
                }
                Log.d(TAG," 待上传的列表的size is " + list_upload.size());
                for(i=0; i<list_upload.size();i++){
                    DeliverySignOrder tmp_upload= list_upload.get(i);
                    // Each record gets its own request, and the sign URL, token and device id are
                    // read from preferences for every record. Record fields go in the query
                    // string; only the picture goes in the multipart body.
                    RequestParams params = new RequestParams(SPUtil.getURL_SIGN(getApplicationContext()));
                    params.addQueryStringParameter("action", "SaveSign");
                    params.addQueryStringParameter("userid", tmp_upload.getUserid());
                    params.addQueryStringParameter("coname", tmp_upload.getConame());
                    params.addQueryStringParameter("token",
                            SPUtil.getUserToken(UploadDeliveryService.this));
                    params.addQueryStringParameter("uid", tmp_upload.getUid());
                    params.addQueryStringParameter("awbno", tmp_upload.getAwbno());
                    params.addQueryStringParameter("signname", tmp_upload.getSignName());
                    params.addQueryStringParameter("type", tmp_upload.getType());
                    params.addQueryStringParameter("company", tmp_upload.getCompany());
                    params.addQueryStringParameter("sawbno", tmp_upload.getSawbno());
                    params.addQueryStringParameter("payment", tmp_upload.getPayment());
                    params.addQueryStringParameter("cost", tmp_upload.getCost());
                    params.addQueryStringParameter("fdest", tmp_upload.getFdest());
                    params.addQueryStringParameter("zfdest", tmp_upload.getZfdest());
                    params.addQueryStringParameter("pic", tmp_upload.getPic());
                    params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(UploadDeliveryService.this));

                    params.addQueryStringParameter(
                            "app_version",
                            String.valueOf(APPUtil
                                    .getVersionCode(getApplicationContext())));
                    params.addQueryStringParameter("client_os", "android");

                    params.setMultipart(true);
                    // A record whose local picture is missing is skipped but not deleted, so it is
                    // tried again on every later pass.
                    if(!FileUtils.isFileExist_fullpath(tmp_upload.getPic_local())){
                       Log.e(TAG ,"UploadDeliveryService图片不存在" +tmp_upload.getPic_local());
                        continue;//此条信息具有问题
                    }
                    // The picture is posted under the part name File1 with no explicit content
                    // type.
                    params.addBodyParameter("File1",new File(tmp_upload.getPic_local()), null);
                    // 60000 ms gives a 60 second connect timeout.
                    params.setConnectTimeout(60000);
                    try {
                        // postSync blocks this worker thread until the server answers, so records
                        // are sent strictly one after another.
                        String result = x.http().postSync(params, String.class);
                        // An empty or null reply leaves the record in the database for the next
                        // pass.
                        if( result==null|| result.equals("") ){
                            Log.e(TAG,"UploadDeliveryService： 服务器没返回" );
                            continue;
                        }else{
                            Log.d(TAG,"result=" + result);
                        }
                        // JsonUtil reads the success flag and the data payload from the reply. The
                        // payload is parsed as a list of DeliverySignOrder.
                        boolean success = jsonUtil.jsonReturnSuccess(result);
                        if( success ){//上传成功
                            String data = jsonUtil.jsonReturnData( result);
                            List<DeliverySignOrder> list_return = JSON.parseArray(data,
                                    DeliverySignOrder.class);
                            //本地历史删除
                            if( list_return!=null && list_return.size()>0  ){//返回的内容不为空
                                try{
                                    // Only the first returned entry is used. Its awbno and uid
                                    // select the lowest-id matching local row, and that row's
                                    // picture file is deleted before the row itself.
                                    DeliverySignOrder tmp_for_update= db.selector(DeliverySignOrder.class)
                                            .where("awbno", "=", list_return.get(0).getAwbno())
                                            .and("uid", "=", list_return.get(0).getUid())
                                            .orderBy("id").findFirst();
                                    FileUtils.delFile_fullpath(tmp_for_update.getPic_local());
                                    db.deleteById(DeliverySignOrder.class,tmp_for_update.getId());
                                    Log.d(TAG,"本地删除成功" );
                                }catch (DbException e){
                                    Log.e(TAG,"解释返回出错");
                                    Log.e(TAG,  Log.getStackTraceString(e));
                                }
                            }
                        }
                    }catch (Throwable throwable){
                        Log.e(TAG,"未知错误：");
                        Log.e(TAG,  Log.getStackTraceString(throwable));
                        continue;
                    }
                }
                // Clearing the flag after the loop lets the next start command launch a new pass.
                isUploading=false;
            }catch (DbException e){
                Log.e(TAG, "数据库错误：" );
                Log.e(TAG,  Log.getStackTraceString(e));
                isUploading=false;
            }
        }
    };
    @Override
    public IBinder onBind(Intent intent){
        return null;
    }

    public void uploadFailedNotification(String msgcontent) {
    }
}
