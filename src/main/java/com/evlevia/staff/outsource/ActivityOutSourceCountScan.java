/*
 * Shows count-scan records created within a chosen date range and matching an optional keyword,
 * fetched from the server, with buttons to open the add screen and row clicks to open a detail
 * screen. onCreate loads sounds, builds the views and then clicks the search button itself, so a
 * query runs at once over the default range. search posts a JSON query through xUtils, and its
 * callback refills the list the adapter shows. The callback then sends a numeric code to
 * myHandler, which redraws the list or shows a dialog built from errMsg. errMsg is always set
 * before an error code is sent. Both date fields hold text in the "yy年MM月dd日" pattern, which the
 * date picker and search both parse.
 */
package com.evlevia.staff.outsource;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.outsource.adapter.OutSourceScanAdapter;
import com.evlevia.staff.outsource.model.OutSourceScan;
import com.evlevia.staff.outsource.model.OutSourceScanQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityOutSourceCountScan extends AppCompatActivity implements View.OnClickListener {
   private static final String TAG = "RecallCheckOrder";

   /**
    * Backing list handed to orderAdapter, so the adapter shows this same list; search empties and
    * refills it, and message 3 makes the list redraw.
    */
   private List<OutSourceScan> listOrder = new ArrayList<OutSourceScan>();
   private OutSourceScanAdapter orderAdapter;
   JsonUtil jsonUtil;
   /**
    * Error text written by the search callback just before it sends an error code; myHandler reads
    * it when it builds the toast or dialog.
    */
   public String errMsg;

   //声音
   SoundPool soundPool;
   /**
    * Sound ids are 0 until initSoundPool fills them from soundPool.load; in this activity only
    * voiceIdChenggong (message 2) and voiceIdChongfusaomiao (message -300) are played.
    */
   int voiceIdChenggong = 0;
   int voiceIdChongfusaomiao = 0;
   int voiceIdmeiyoujilu = 0;
   int voiceIdsaomiaoshibai = 0;
   int voiceIdyisaomiao = 0;
   int voiceIdBeep = 0;
   int voiceIdDing = 0;
   int voiceIdDing2 = 0;
   int scancontainercode = 0;
   int voicebaofeijian = 0;
   int voiceIdShibai = 0;

   /**
    * Working date shared by the date-field click listener and Datelistener; onDateSet stores the
    * picker's zero-based month here.
    */
   private int year, month, day;

   Button btn_search;
   Button btn_add;

   TextView txt_sdate;
   TextView txt_edate;
   TextView field_barcode;

   private PullToRefreshListView mPullRefreshListView;
   /**
    * Remembers which date field opened the picker, so the single shared Datelistener writes the
    * chosen date back to that field.
    */
   TextView textView_for_picker;

   /**
    * 选择日期范围
    */
   final View.OnClickListener listener_date_range = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         // The cast holds because this listener is only attached to txt_sdate and txt_edate.
         textView_for_picker = (TextView) v;
         // Parses the field's current text so the dialog opens on the date already shown rather
         // than on today.
         year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
         month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
         day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

         new DatePickerDialog(ActivityOutSourceCountScan.this, Datelistener, year, month, day).show();
      }
   };

   /**
    * Shared by both date fields; the target field comes from textView_for_picker, set just before
    * the dialog opens.
    */
   private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
      public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
         year = myyear;
         month = monthOfYear;
         day = dayOfMonth;
         updateDate();
      }

      private void updateDate() {
         // Adds 1 because the picker's month is zero-based; picking 5 March 2024 gives monthOfYear
         // 2 and the text "2024年3月5日".
         textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
      }
   };

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.activity_outsource_scan);
      initSoundPool();
      jsonUtil = new JsonUtil();

      initView();
      // Runs onClick and so search(); it must come after initView, because search reads the date
      // and keyword fields that initView finds.
      btn_search.performClick();
   }

   public void initSoundPool() {
      SoundPool.Builder builder = new SoundPool.Builder();
      // Up to 15 sounds can play at the same time; every sound uses the music stream type.
      builder.setMaxStreams(15);
      AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
      attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
      builder.setAudioAttributes(attrBuilder.build());
      soundPool = builder.build();
      // load returns an id at once while decoding goes on in the background; the completion
      // listener below does nothing.
      voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
      voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
      voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
      voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
      voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
      voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
      voiceIdDing = soundPool.load(this, R.raw.ding, 1);
      voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
      scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
      voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
      voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
      soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
         @Override
         public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
         }
      });
   }

   public void initView() {
      TextView activity_title = (TextView) findViewById(R.id.activity_title);
      // Appends the current department name in parentheses to the title from the layout.
      activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

      //返回
      TextView btn_back = (TextView) findViewById(R.id.btn_back);
      btn_back.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });

      //查询
      btn_search = (Button) findViewById(R.id.btn_search);
      // Search goes through the activity's own onClick, which is also what performClick in
      // onCreate calls.
      btn_search.setOnClickListener(this);

      //新增
      btn_add = (Button) findViewById(R.id.btn_add);
      btn_add.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(ActivityOutSourceCountScan.this, ActivityOutSourceCountScanAdd.class);
            startActivity(intent);
         }
      });

      txt_sdate = (TextView) findViewById(R.id.txt_sdate);
      txt_edate = (TextView) findViewById(R.id.txt_edate);

      txt_sdate = (TextView) findViewById(R.id.txt_sdate);
      // Default range starts two days ago and ends today, so the first search covers three
      // calendar days: from 00:00:00 two days back to 23:59:59 today.
      txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
      txt_sdate.setOnClickListener(listener_date_range);

      txt_edate = (TextView) findViewById(R.id.txt_edate);
      txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
      txt_edate.setOnClickListener(listener_date_range);

      field_barcode = (TextView) findViewById(R.id.field_barcode);
      field_barcode.setOnKeyListener(new TextView.OnKeyListener() {
         @Override
         public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Reacts only to ACTION_DOWN of Enter; with text present it strips newlines and
            // consumes the key, and with an empty field the key passes on. This listener does not
            // start a search.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
               if (!"".equals(field_barcode.getText().toString())) {
                  field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                  return true;
               } else {
                  return false;
               }
            }
            return false;
         }
      });
      initListview();
      initViewSpinner();
   }

   /**
    * 下拉框元素位置，找不到时返回 -1
    */
   public int getArrayPostion(List<String> list, String str) {
      for (int i = 0; i < list.size(); i++) {
         if (list.get(i).equals(str)) {
            return i;
         }
      }
      return -1;
   }

   @Override
   protected void onPause() {
      super.onPause();
   }

   @Override
   protected void onStop() {
      super.onStop();
   }

   @Override
   protected void onDestroy() {
      // Releases the loaded sounds before the activity is torn down.
      if (soundPool != null) {
         soundPool.release();
      }
      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   private void initListview() {
      mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
      // Pull-to-refresh is switched off, so the widget acts as a plain list.
      mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
      ListView actualListView = mPullRefreshListView.getRefreshableView();
      registerForContextMenu(actualListView);
      orderAdapter = new OutSourceScanAdapter(this, R.layout.outsource_item_countscan, listOrder);
      actualListView.setAdapter(orderAdapter);

      mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Reads the record's SID from the row's field_sid text view rather than from
            // listOrder.
            TextView p = (TextView) view.findViewById(R.id.field_sid);

            Intent intent = new Intent();
            intent.setClass(ActivityOutSourceCountScan.this, ActivityOutSourceCountScanDetail.class);
            intent.putExtra("SID", p.getText().toString());
            // Uses request code 1; onActivityResult only calls super, so whatever the detail
            // screen returns is not acted on.
            startActivityForResult(intent, 1);
         }
      });
   }

   private void initViewSpinner() {

   }

   /**
    * 查询数据
    **/
   public void search() {
      RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "outsource/countscan/queryPage");
      pdest.addHeader("token", SPUtil.getUserToken(ActivityOutSourceCountScan.this));
      pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityOutSourceCountScan.this)));

      // Always asks for the first page of at most 1000 rows; no further pages are requested.
      pdest.addQueryStringParameter("pageIndex", "1");
      pdest.addQueryStringParameter("pagesize", "1000");

      OutSourceScanQuery query = new OutSourceScanQuery();
      // Turns the shown start date into the start of that day; "24年03月05日" becomes "24-03-05
      // 00:00:00", and the end date below gets 23:59:59.
      query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
      query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
      query.setKeyword(field_barcode.getText().toString());

      // Serialises the query object as the JSON request body.
      pdest.setBodyContent(JSONArray.toJSONString(query));
      pdest.setAsJsonContent(true);
      pdest.setMultipart(false);

      // Connection timeout of 60 seconds (1000 × 60 ms).
      pdest.setConnectTimeout(1000 * 60);

      x.http().post(pdest, new Callback.CommonCallback<String>() {

         @Override
         public void onSuccess(String result) {
            try {
               // An empty or null reply returns quietly and leaves the current list unchanged.
               if (result == null || result.equals("")) {
                  return;
               }
               if (jsonUtil.jsonReturnSuccess(result)) {
                  String data = jsonUtil.jsonReturnData(result);
                  // Old rows are dropped before the new ones are added, so the list always holds
                  // only the latest result.
                  listOrder.clear();
                  orderAdapter.notifyDataSetChanged();
                  List<OutSourceScan> tmpList = JSON.parseArray(data, OutSourceScan.class);
                  listOrder.addAll(tmpList);
                  // Message 3 redraws the list and clears the keyword field.
                  myHandler.sendEmptyMessage(3);
               } else {
                  String errCode = jsonUtil.jsonReturnErrCode(result);
                  errMsg = jsonUtil.jsonReturnMsg(result);
                  // This code goes to message 995, whose dialog sends the user to the login
                  // screen; any other failure code goes to 994.
                  if ("99999".equals(errCode)) {
                     myHandler.sendEmptyMessage(995);
                  } else {
                     myHandler.sendEmptyMessage(994);
                  }
               }
            } catch (Exception esx) {
               // Any exception while reading or parsing the reply is reported through message 993.
               errMsg = esx.getMessage();
               myHandler.sendEmptyMessage(993);
            }
         }

         @Override
         public void onError(Throwable ex, boolean isOnCallback) {
            // Network failures are reported through 992, with "search:" put in front of the
            // message.
            errMsg = "search:" + ex.getMessage();
            myHandler.sendEmptyMessage(992);
         }

         @Override
         public void onCancelled(Callback.CancelledException cex) {
            // A cancelled request is reported through 991.
            errMsg = cex.getMessage();
            myHandler.sendEmptyMessage(991);
         }

         @Override
         public void onFinished() {
         }
      });
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {

      super.onActivityResult(requestCode, resultCode, data);
   }

   private void messageBox(String err) {
      Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
   }

   /**
    * Runs on the main thread and turns each message code into a UI action; codes 990–999 show
    * errMsg as a toast or a dialog, and unknown codes are ignored.
    */
   public final Handler myHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
         switch (msg.what) {
            case -300:
               // Plays the repeat-scan sound once at full volume in both channels.
               soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
               break;
            case 1:
               // Success dialog; pressing the button closes the dialog and also finishes the
               // activity.
               new AlertDialog.Builder(ActivityOutSourceCountScan.this)
                     .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                     .setTitle("成功")
                     .setMessage("保存成功，请点击\"确定\"返回")
                     .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                           finish();
                        }
                     }).create().show();
               break;
            case 2:
               // Same as message 3, and also plays the success sound.
               orderAdapter.notifyDataSetChanged();
               field_barcode.setText("");
               soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
               break;
            case 3:
               orderAdapter.notifyDataSetChanged();
               field_barcode.setText("");
               break;
            case 4:
               messageBox("保存成功");
               break;
            case 990:
               new AlertDialog.Builder(ActivityOutSourceCountScan.this)
                     .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                     .setTitle("保存失败990")
                     .setMessage(errMsg)
                     .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                        }
                     }).create().show();
               break;
            case 991:
               new AlertDialog.Builder(ActivityOutSourceCountScan.this)
                     .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                     .setTitle("连接服务器错误991")
                     .setMessage(errMsg)
                     .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                        }
                     }).create().show();
               break;
            case 992:
               new AlertDialog.Builder(ActivityOutSourceCountScan.this)
                     .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                     .setTitle("连接服务器错误992")
                     .setMessage(errMsg)
                     .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                        }
                     }).create().show();
               break;
            case 993:
               new AlertDialog.Builder(ActivityOutSourceCountScan.this)
                     .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                     .setTitle("获取数据失败")
                     .setMessage(errMsg)
                     .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                        }
                     }).create().show();
               break;
            case 994:
               new AlertDialog.Builder(ActivityOutSourceCountScan.this)
                     .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                     .setTitle("获取数据失败")
                     .setMessage(errMsg)
                     .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                        }
                     }).create().show();
               break;
            case 995:
               // Login-timeout dialog; it shows a fixed text instead of errMsg.
               new AlertDialog.Builder(ActivityOutSourceCountScan.this)
                     .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                     .setTitle("登陆超时")
                     .setMessage("登陆超时,点击“确定”进行登陆")
                     .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                           // Opens the login screen through PopupUtil after the dialog closes.
                           PopupUtil.jumpLoginActivity(ActivityOutSourceCountScan.this);
                        }
                     }).create().show();
               break;
            case 997:
               Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
               break;
            case 998:
               Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
               break;
            case 999:
               // Uses errMsg as both the title and the message.
               new AlertDialog.Builder(ActivityOutSourceCountScan.this)
                     .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                     .setTitle(errMsg)
                     .setMessage(errMsg)
                     .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                        }
                     }).create().show();
               break;
            default:
               break;
         }
      }
   };

   @Override
   public void onClick(View view) {
      Intent intent = new Intent();
      // Only the search button's id triggers an action here; any other view passed in does
      // nothing.
      if (view.getId() == R.id.btn_search) {
         search();
      }
   }
}
