/*
 * Shows the barcode records of one order and product code, and counts how many are scanned, not
 * yet scanned or in another state. onCreate reads the order number, product code and model from
 * the launching Intent, loads the sound samples, binds the views and the list adapter, and then
 * posts message 2 to myHandler. The handler calls loadData, which sends an asynchronous GET to the
 * server. On success, loadData refills listOrder in place and posts message 3 so that showData
 * renders the list and the totals. On failure, loadData stores a text in errMsg and posts a code
 * from 991 to 995, and the handler turns that code into a dialog.
 */
package com.evlevia.staff.recall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.CheckOrderBarcodeAdapter;
import com.evlevia.staff.wh.model.CheckOrderBarcode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * * 	盘点明细
 */
public class ActivityRecallCheckOrderBarcode extends AppCompatActivity implements OnClickListener, OnInitListener {
	private static final String DEBUG_TAG = "WHInOrderDetail";
 	/**
 	 * The adapter is built on this exact list instance, so loadData must clear and refill it
 	 * rather than assign a new list, or the adapter would keep showing the old rows.
 	 */
 	private  List<CheckOrderBarcode> listOrder = new ArrayList<CheckOrderBarcode>();
 	private CheckOrderBarcodeAdapter orderAdapter;
 	private PullToRefreshListView mPullRefreshListView;
    TextView field_orderno;
    TextView field_model;
    TextView field_productcode;
    TextView field_total_qty;
    TextView field_total_qty_scan;
    TextView field_total_qty_noscan;

    TextView field_total_qty_error;
 	 

	/**
	 * These three are taken from the Intent extras and may be null if the caller omitted them;
	 * OrderNo and ProductCode also go out as query parameters.
	 */
	String OrderNo;
	String ProductCode;
	String Model;

    /**
     * The sample IDs below are only meaningful for this pool; each is the value soundPool.load
     * returned.
     */
    SoundPool soundPool;

	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
	int voiceIdshuliangchaole = 0;
	int voiceIdmeiyouzhaodao = 0;
	  
    int totalQty = 0; 
    int totalQtyScan = 0;
 
    int tmpCurrentPcs = 0;

	Boolean uploading = false;
    
	List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

	/**
	 * This parses the server's response envelope: a success flag, the data payload, an error code
	 * and a message.
	 */
	JsonUtil jsonUtil;
    
    /**
     * This is written just before an error code is posted and read by the handler when it builds
     * the dialog, so the dialog shows whichever text was stored last.
     */
    public String errMsg;

    /**
     * This is the preference key that the btn_resetpcs click sets back to 0.
     */
    public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";
    
 	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there looks inside
        // it.
        setContentView(R.layout.wh_activity_checkorder_barcode);

        OrderNo = getIntent().getStringExtra("OrderNo");
        ProductCode = getIntent().getStringExtra("ProductCode");
        Model = getIntent().getStringExtra("Model");
        
        // jsonUtil must exist before loadData runs, because the success callback uses it to read
        // every field of the response.
        jsonUtil = new JsonUtil();

        // Sounds and views are set up before message 2 is posted, so that showData finds the text
        // views and the adapter already bound when the data arrives.
        initSoundPool();
     	initView();

	    // Loading goes through the handler rather than a direct call, so it starts only after
	    // onCreate has returned and the message queue is processed.
	    myHandler.sendEmptyMessage(2);

	}//end onCreate	

 	public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // Loading runs asynchronously, so a play call made before a sample finishes loading may
        // produce no sound.
        soundPool = builder.build();

        // Each load passes priority 1, and the returned ID is what play uses later; the -300
        // handler case plays one of them.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao =  soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu =  soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai =  soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao =  soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep =  soundPool.load(this, R.raw.beep, 1);
        voiceIdDing=  soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2=  soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole=  soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao =  soundPool.load(this, R.raw.meiyouzhaodao, 1);

        //监听音频是否加载完毕
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });

    }

 	public void initView() {

        // The back button only finishes the activity; nothing is saved.
        final TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
 		
        field_orderno = (TextView) this.findViewById(R.id.field_orderno);
        field_model = (TextView) this.findViewById(R.id.field_model);
        field_productcode = (TextView) this.findViewById(R.id.field_productcode);
        field_total_qty = (TextView) this.findViewById(R.id.field_total_qty);
        field_total_qty_scan = (TextView) this.findViewById(R.id.field_total_qty_scan);
        field_total_qty_noscan = (TextView) this.findViewById(R.id.field_total_qty_noscan);
        field_total_qty_error = (TextView) this.findViewById(R.id.field_total_qty_error);


        // The list is wired last, after all summary fields have been found.
        initListview();
    }
 	
   //初始化异步加载商品列表 
   private void initListview() {
    	
  	 mPullRefreshListView  = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);        
  	 // With the mode set to DISABLED, pull gestures do not start a refresh; the data comes only
  	 // from the loadData call posted in onCreate.
  	 mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED) ;
  	
  	 mPullRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
  		 @Override
  		 public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
  			 // The current date and time are formatted with abbreviated names and shown as the
  			 // list's last-updated label.
  			 String label = DateUtils.formatDateTime(ActivityRecallCheckOrderBarcode.this,System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
  			 refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
  		 }
  		
  		 @Override
  		 public void onPullUpToRefresh(  PullToRefreshBase<ListView> refreshView) {
  			
  			 DateUtils.formatDateTime(ActivityRecallCheckOrderBarcode.this,System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
  		 }
  	 });
  	 ListView actualListView = mPullRefreshListView.getRefreshableView();
  	 registerForContextMenu(actualListView);
  	 //设置适配器
  	 actualListView.setAdapter(orderAdapter = new CheckOrderBarcodeAdapter(this, R.layout.wh_item_checkorder_barcode,listOrder));
  	 mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {
 		@Override
 		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
 			   
 			   
 		}
 	});
  	
     }	
	@Override
	protected void onStop() {
        super.onStop();
 	}
 
    @Override
    public void onInit(int status) {

    }
     
    /**
     * The header fields repeat the Intent values, the list is redrawn, and each record is counted
     * by status: 0 counts as not scanned, 1 as scanned and any other value as an error. Example:
     * statuses 0,1,1,2,-1 give a total of 5, with 2 scanned, 1 not scanned and 2 errors. Each
     * record lands in exactly one bucket, so the three counts always add up to the total.
     */
    public void showData(){
    	field_orderno.setText(OrderNo);
    	field_productcode.setText(ProductCode);
    	field_model.setText(Model);
    	
    	//刷新数据
        orderAdapter.notifyDataSetChanged();
        
        int total_qty_scan = 0;
        int total_qty_noscan = 0;
        int total_qty_error = 0;
        for (int i = 0; i< listOrder.size();i++){
            int status = listOrder.get(i).getStatus();
            switch (status){
                case 0:
                    total_qty_noscan += 1;
                    break;
                case 1:
                    total_qty_scan += 1;
                    break;
                default:
                    total_qty_error += 1;
            }
        }

        // The total is the row count, so an empty list shows 0 in all four fields.
        int total_qty = listOrder.size();
        field_total_qty.setText(String.valueOf(total_qty));//总条数

        field_total_qty_scan.setText(String.valueOf(total_qty_scan));//完成条码数量
        field_total_qty_noscan.setText(String.valueOf(total_qty_noscan));//未完成条码数量
        field_total_qty_error.setText(String.valueOf(total_qty_error));//异常数量

    }
    
 	/*从服务器获取数据*/
 	public void loadData(){
 	    // The path is appended to the stored server base by plain string concatenation, so that
 	    // base must already end with a path separator.
 	    RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/checkorder/getListBarcode");

	  	// The user token and the numeric app version code travel as headers, not as query
	  	// parameters.
	  	pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

		pdest.addQueryStringParameter("OrderNo", OrderNo);
  	    pdest.addQueryStringParameter("ProductCode", ProductCode);

   		pdest.setMultipart(false);
  		// This allows up to 60000 ms, which is 60 seconds, to connect.
  		pdest.setConnectTimeout(60000);

  		// The request runs asynchronously; its results reach the UI only through the messages
  		// posted to myHandler.
  		x.http().get(pdest, new CommonCallback<String>() {
  		  @Override
          public void onSuccess(String result) {
  			try {
  	        	// An empty or null body returns without posting any message, so the screen keeps
  	        	// its previous rows and no dialog is shown.
  	        	if (result == null || result.equals("")) {
                      return;
  	        	}
  	        
  				boolean issuccess = jsonUtil.jsonReturnSuccess(result);
       			if (issuccess) {
        			String data = jsonUtil.jsonReturnData(result);
					Log.d("data","data=" + data);
            		
           			// If the data parses to null, the list is still cleared below, so the screen
           			// ends up empty with all counts at 0.
           			List<CheckOrderBarcode> tmplist = JSON.parseArray(data, CheckOrderBarcode.class);
           			// Clearing before adding makes a reload replace the rows instead of appending
           			// duplicates.
           			listOrder.clear();
                   	if (tmplist !=null){
                   		listOrder.addAll(tmplist);  
                   	}
             	 
          	 		myHandler.sendEmptyMessage(3);
             
       			}else {
       				String errCode = null;
       				errCode = jsonUtil.jsonReturnErrCode(result);
           			errMsg = jsonUtil.jsonReturnMsg(result);
           			// The error code "99999" is routed to 995, whose dialog sends the user to the
           			// login screen; every other failure code goes to the generic 994 dialog.
           			if ("99999".equals(errCode)){
           				myHandler.sendEmptyMessage(995);
           			}else{
           				myHandler.sendEmptyMessage(994);
           			}
       			}
          	  }catch(Exception esx){
          		// Any exception while parsing, including a malformed data array, is reported under
          		// code 993 with the exception's own message.
          		errMsg = esx.getMessage();
          		myHandler.sendEmptyMessage(993);
          	  }
          }
  		  @Override
          public void onError(Throwable ex, boolean isOnCallback) {
	   		   // Transport errors get a "loadData:" prefix, so the dialog shows which request
	   		   // failed.
	   		   errMsg = "loadData:" + ex.getMessage();
    		   myHandler.sendEmptyMessage(992);
          }
  		  @Override
          public void onCancelled(CancelledException cex) {
	   		   errMsg = cex.getMessage();
    		   myHandler.sendEmptyMessage(991);
          }
          @Override
          public void onFinished() {
          }
       });
	
 	}
 	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity, so
	 * dialogs and view updates run on that thread.
	 */
	public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;

            	// The message codes mean: 1 shows a save-success dialog and then closes the
            	// screen; 2 loads the data; 3 renders it; 4 shows a toast; 990 to 994 show errMsg
            	// in a dialog titled with the code; 995 leads to login; 999 uses errMsg as both
            	// title and text; -300 plays a sound. Any other code is ignored.
            	switch (msg.what) {
            	case 1:
            		
              		new AlertDialog.Builder(ActivityRecallCheckOrderBarcode.this)
                 	.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                 	.setTitle("成功")
                 	.setMessage("保存成功，请点击\"确定\"返回")
             		.setNegativeButton("确定", new DialogInterface.OnClickListener() {
             	  		   @Override
                			public void onClick(DialogInterface dialog, int which) {
             	  			dialog.dismiss();
                			// The dialog is dismissed before finish, so the activity closes only
                			// after the user confirms.
                			finish();
                			}
             			} 		
             		)
             		.create().show();
   
            		break;
            	case 2:
            		
            		loadData();
            		break;
            		
  
            	case 3:
            		
            		showData();
            		break;

            	
				case 4:
					messageBox("保存成功");
					break;

            	// The cases from 990 to 994 differ only in their title prefix; appending msg.what
            	// lets the user report which path failed.
            	case 990:
             		  new AlertDialog.Builder(ActivityRecallCheckOrderBarcode.this)
                 	.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                 	.setTitle("保存失败" + msg.what)
                 	.setMessage(errMsg)
                 	.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            		   @Override
            		   public void onClick(DialogInterface dialog, int which) {
               			  dialog.dismiss();
             		   }
             		}
            		)
             		.create().show();
            		
        	    	break;
            	case 991:
             		  new AlertDialog.Builder(ActivityRecallCheckOrderBarcode.this)
                 	.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                 	.setTitle("连接服务器错误" + msg.what)
                 	.setMessage(errMsg)
                 	.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            		   @Override
            		   public void onClick(DialogInterface dialog, int which) {
               			  dialog.dismiss();
             		   }
             		}
            		)
             		.create().show();
            		
        	    	break;
            	case 992:
             		  new AlertDialog.Builder(ActivityRecallCheckOrderBarcode.this)
                		 .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                		 .setTitle("连接服务器错误" + msg.what)
                		 .setMessage(errMsg)
                 .setNegativeButton("确定", new DialogInterface.OnClickListener() {
            		   @Override
            		   public void onClick(DialogInterface dialog, int which) {
               			  dialog.dismiss();
             		   }
             		}
            		)
             		.create().show();   
        	    	break;
            	case 993:
             		  new AlertDialog.Builder(ActivityRecallCheckOrderBarcode.this)
                 	.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                 	.setTitle("获取数据失败" + msg.what)
                 	.setMessage(errMsg)
                 	.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            		   @Override
            		   public void onClick(DialogInterface dialog, int which) {
               			  dialog.dismiss();
             		   }
             		}
            		)
             		.create().show();
        	    	break;
            	case 994:
             		  new AlertDialog.Builder(ActivityRecallCheckOrderBarcode.this)
                 	.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                 	.setTitle("获取数据失败" + msg.what)
                 	.setMessage(errMsg)
                 	.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            		   @Override
            		   public void onClick(DialogInterface dialog, int which) {
               			  dialog.dismiss();
             		   }
             		}
            		)
             		.create().show();
        	    	break;     		
            	case 995:
             		  new AlertDialog.Builder(ActivityRecallCheckOrderBarcode.this)
                 	.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                 	.setTitle("登陆超时")
                 	.setMessage("登陆超时,点击“确定”进行登陆")
                 	.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            		   @Override
            		   public void onClick(DialogInterface dialog, int which) {
               			  dialog.dismiss();
               			// The dialog is dismissed first, then the login activity is opened through
               			// PopupUtil.
               			PopupUtil.jumpLoginActivity(ActivityRecallCheckOrderBarcode.this);
             		   }
             		}
            		)
             		.create().show();
        	    	break; 
            	case 999:
            		new AlertDialog.Builder(ActivityRecallCheckOrderBarcode.this)
                 	.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                 	.setTitle(errMsg)
                 	.setMessage(errMsg)
                  	.setNegativeButton("确定", new DialogInterface.OnClickListener() {
             		   @Override
            			public void onClick(DialogInterface dialog, int which) {
              	  			dialog.dismiss();

            			}
         			} 		
         		)
         		.create().show();
            		
            		break;

                case -300:
                    // The play arguments are left and right volume 1, priority 1, loop 0 (play
                    // once) and rate 1 (normal speed).
                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                    break;

            	default:
                	   
            		 break;  
            }
           }};
    private void messageBox(String err) {
        // The application context is used for the toast, so it does not depend on this activity's
        // window.
        Toast toast = Toast.makeText(getApplicationContext(), err,Toast.LENGTH_SHORT);
        toast.show();

    }
   
  	 
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		
			case R.id.btn_resetpcs:
		    // This stores 0 under key_CurrentPcs in the app's saved configuration.
		    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs , 0, 1, true);
		    
			break;
			 
		}
	}
   
}
