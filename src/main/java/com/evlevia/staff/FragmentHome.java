/*
 * Builds the staff home screen: a label showing the user and current department, a grid of feature
 * tiles and an auto-scrolling banner. The tile list comes from the menu codes that SPUtil stores;
 * each tile's target activity class name goes into a TextView, and a click launches that class by
 * reflection. Picking a department in the popup saves it locally, then posts switchCurrentDept to
 * the server, which on success overwrites the saved department values. Failures are reported by
 * setting errMsg and sending a code to myHandler, which shows a dialog or toast. A single-thread
 * timer advances currentItem, and handler moves the pager to it.
 */
package com.evlevia.staff;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.model.UserInfo;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentHome#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentHome extends Fragment {
	// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	/**
	 * Shows "user-department-city" when the view is built, and "user-<radio text>" after a
	 * department is picked in the popup.
	 */
	TextView txt_currentUser;

	private String mParam1;
	private String mParam2;
	
	/**
	 * Parses the server envelope in switchCurrentDept: success flag, data payload, error code and
	 * message.
	 */
	JsonUtil jsonUtil = new JsonUtil();


	/**
	 * Holds the text for the next myHandler message. It is written just before each
	 * sendEmptyMessage, and handleMessage reads it when the message runs, so a later write can
	 * replace it first.
	 */
	public String errMsg;


	/**
	 * Banner state: images, dots, titles and imageIds share the index range 0..2, so adding a
	 * banner means adding an entry to each.
	 */
	private ArrayList<ImageView> images;
	private ArrayList<View> dots;
	/**
	 * Written by ViewPagerTask on the executor thread and by onPageSelected on the UI thread;
	 * handler reads it to pick the page to show.
	 */
	private int currentItem; // current viewpage selected item
	/**
	 * Created in onCreateView and shut down in onDestroyView, so the timer lives only as long as
	 * the view.
	 */
	private ScheduledExecutorService scheduledExecutorService;
	private TextView title; //标题
	private ViewPager mViewPager;
	private ViewPagerAdapter adapter; //views 数据适配器
	// viewpage slider
	private String[] titles;
	// 图片ID数组
	private int[] imageIds;

	FrameLayout layout_banner;
	private HomeItemAdapter sp;

	/**
	 * One popup instance is reused for every department switch; the radio listener and the
	 * outside-touch interceptor both dismiss it.
	 */
	PopupWindow pop = new PopupWindow();

	GridView gridview;
	/**
	 * Paired by index with intager: map key str[i] belongs to view id intager[i]; for example
	 * "txt_item_class" at index 3 goes with R.id.txt_item_class.
	 */
	private final String[] str = new String[] { "img_item", "txt_item_text", "txt_item_code","txt_item_class"};
	private final int[] intager = new int[] {  R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class };

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment FragmentHome.
	 */
	public static FragmentHome newInstance(String param1, String param2) {
		// The values go into the arguments Bundle under ARG_PARAM1 and ARG_PARAM2, because the
		// framework keeps arguments when it re-creates a fragment.
		FragmentHome fragment = new FragmentHome();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The framework re-creates fragments through this public no-argument constructor, so it must
	 * stay.
	 */
	public FragmentHome() {
		// Required empty public constructor
	}

	/**
	 * Wires the whole screen in order: user label and popup, grid click handling, menu choice,
	 * banner views and pager, then starts the timer. The grid must be found before initMenuItemHLY
	 * or initMenuItemBS runs, because both set its adapter.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_home, container, false);

		txt_currentUser = (TextView) view.findViewById(R.id.txt_currentUser);

		// Consumes any touch reported as outside the popup and dismisses it; all other touches
		// return false and reach the popup normally.
		pop.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					pop.dismiss();
					return true;
				}
				return false;
			}
		});
		
		
		// Builds the label from three saved values joined by "-". City is read with the activity
		// and the other two with getContext().
		txt_currentUser.setText(SPUtil.getUserName(getContext())+
				"-"+SPUtil.getCurrDeptName(getContext())+
				"-"+SPUtil.getUserDeptCity(getActivity()));

		// Opens the department chooser anchored to the label. The chooser reports the selection
		// through listner_checked_changedept.
		txt_currentUser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupUtil.showPopupChangeDepts(getActivity(),v,pop, listner_checked_changedept,200,400);
			}
		});

		// Tile views carry their code, text and target class in TextViews, so the click handler
		// reads everything back from the clicked view, not from the adapter data.
		gridview= (GridView) view.findViewById(R.id.gridView1);
		// 单击事件触发
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// These ids exist in every tile because HomeItemAdapter inflates item_home_menu
				// and fills all four fields for each position.
				TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
				TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
				TextView txt_item_text= (TextView) view.findViewById(R.id.txt_item_text);
				Intent intent=null ;

				try {
					  // The class name is a full name such as com.evlevia.staff.ActivityMyAccount
					  // from the menu maps, resolved at click time with Class.forName.
					  intent = new Intent(getActivity(), Class.forName(txt_item_class.getText().toString()));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

				// getText returns a CharSequence, so both extras are stored as CharSequence values
				// under the keys "txt_item_code" and "txt_item_text".
				intent.putExtra("txt_item_code", txt_item_code.getText());
				intent.putExtra("txt_item_text", txt_item_text.getText());
				getActivity().startActivity(intent);

			}
		});

		// Made visible only in the HLY branch; in the other branch it keeps whatever visibility
		// the layout gives it.
		layout_banner = (FrameLayout) view.findViewById(R.id.layout_banner);
		// 根据启动别名的标签选择菜单样式
		String MainLabel = APPUtil.getLauncherActivityAliasLabel(getActivity());
		// The launcher alias label picks the tile set: a label containing "HLY" or "好来运" selects
		// the HLY icons and the wider menu; any other label selects the BS set.
		if(MainLabel.contains("HLY")||MainLabel.contains("好来运")){
			layout_banner.setVisibility(View.VISIBLE);
			initMenuItemHLY();
		}else
			initMenuItemBS();

		// 实例化广告条
		imageIds = new int[] { R.drawable.banner1, R.drawable.banner2,R.drawable.banner3 };
		// titles[i] is the caption for imageIds[i]; onPageSelected reads titles by pager position,
		// so both arrays must have the same length.
		titles = new String[] {"总部风采", "发展历程","行业典范" };

		images = new ArrayList<ImageView>();
		// 实例化广告条
		for (int i = 0; i < imageIds.length; i++) {
			// Each banner is one ImageView built here and reused for the life of the view; the
			// pager adapter adds and removes these same instances.
			ImageView imageView = new ImageView(getActivity());
			imageView.setBackgroundResource(imageIds[i]);
			images.add(imageView);
		}

		// Dot i marks page i; onPageSelected reads dots by pager position, so the layout must
		// provide dot_0 through dot_2.
		dots = new ArrayList<View>();
		dots.add(view.findViewById(R.id.dot_0));
		dots.add(view.findViewById(R.id.dot_1));
		dots.add(view.findViewById(R.id.dot_2));
		title = (TextView) view.findViewById(R.id.title);
		title.setText(titles[0]); // 默认选中第一张图片

		// The pager starts on page 0, matching the title set just above and oldPosition's starting
		// value of 0.
		mViewPager = (ViewPager) view.findViewById(R.id.vp);
		adapter = new ViewPagerAdapter();
		mViewPager.setAdapter(adapter);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Restyles the previously selected dot, then the new one, using oldPosition.
				// Example: moving from page 2 to page 0 sets dot_2 to normal and dot_0 to focused.
				title.setText(titles[position]);
				// oldPosition must be updated after both dots are styled, or the next call would
				// reset the wrong dot.
				dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal); // 设置上一个的背景色
				dots.get(position).setBackgroundResource(R.drawable.dot_focused);  // 设置当前选中的背景色
				oldPosition = position ;//position 为当前图片的下标，方便下次调用此方法时，知道以前选中的是那个图片
				// Keeps the timer in step with manual swipes: the next tick moves on from the page
				// the user picked, not from the old timer value.
				currentItem = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// The first tick comes 2 seconds after the view is created. After that, each tick starts 5
		// seconds after the previous run ends (fixed delay, not fixed rate).
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleWithFixedDelay(
				new ViewPagerTask(),
				2L, // 初始化延时（秒）
				5L, //定时调度的周期（秒）
				TimeUnit.SECONDS);

		return view;
	}
	
	/**
	 * Builds the HLY tile list. Each permitted menu code adds one map with icon, code, label and
	 * target class. The list order is the grid order. The two tiles in the unconditional block and
	 * the account tile are always added, so an empty menu list still gives three tiles.
	 */
	private void initMenuItemHLY() {
		List<Map<String, Object>> myData;
		List<String> menus = SPUtil.readMenus(getContext().getApplicationContext());
		HashMap<String, String> mapMenus = new HashMap<String, String>();  
				  
			// Copies the codes into a map keyed by code, so a code listed twice still adds its
			// tile only once; only containsKey is used afterwards.
			for(String menu : menus) {  
			  String key = menu;  
			  if( ! mapMenus.containsKey(key)) {  
				  mapMenus.put(key, key);  
			  }            
		  }  
		myData = new ArrayList<Map<String, Object>>();

		Map<String, Object> temp;
		
		// The order of these checks is the order of tiles in the grid; moving a block moves that
		// tile.
		if (mapMenus.containsKey("PreReceive")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_receive);
			temp.put("txt_item_code", "PreReceive");
			temp.put("txt_item_text", "揽收标签");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPreReceive");
			myData.add(temp);
		}
		if (mapMenus.containsKey("PrintLabelHome")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_receive);
			temp.put("txt_item_code", "PrintLabelHome");
			temp.put("txt_item_text", "现场标签");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintLabelHome");
			myData.add(temp);
		}
		if (mapMenus.containsKey("PrintCommonHome")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_barcode);
			temp.put("txt_item_code", "PrintCommonHome");
			temp.put("txt_item_text", "通用标签");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintCommonHome");
			myData.add(temp);
		}
		if (mapMenus.containsKey("LabelMerge")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_box);
			temp.put("txt_item_code", "LabelMerge");
			temp.put("txt_item_text", "合箱操作");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintMergeHome");
			myData.add(temp);
		}
		if (mapMenus.containsKey("leaveScan")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_out);
			temp.put("txt_item_code", "leaveScan");
			temp.put("txt_item_text", "出港操作");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityLeaveHomeOut");
			myData.add(temp);
		}

		if (mapMenus.containsKey("leaveScanIn")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_in);
			temp.put("txt_item_code", "leaveScanIn");
			temp.put("txt_item_text", "进港操作");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityLeaveHomeIn");
			myData.add(temp);
		}
		// Opens the same activity as leaveScanIn; the two tiles differ only in the code extra sent
		// when clicked.
		if (mapMenus.containsKey("ScanTersfer")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_in);
			temp.put("txt_item_code", "ScanTersfer");
			temp.put("txt_item_text", "中转操作");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityLeaveHomeIn");
			myData.add(temp);
		}

		if (mapMenus.containsKey("LogisticHandover")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.mipmap.ic_printer);
			temp.put("txt_item_code", "LogisticHandover");
			temp.put("txt_item_text", "交接扫描");
			temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticHandover");
			myData.add(temp);
		}
		if (mapMenus.containsKey("quickSign")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_sign);
			temp.put("txt_item_code", "quickSign");
			temp.put("txt_item_text", "快捷签收");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityDeliverySignQuick");
			myData.add(temp);
		}
		if (mapMenus.containsKey("PrintLoc")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_print);
			temp.put("txt_item_code", "PrintLoc");
			temp.put("txt_item_text", "打印库位");
			temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHPrintLoc");
			myData.add(temp);
		}
		if (mapMenus.containsKey("printerSetting")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_print);
			temp.put("txt_item_code", "printerSetting");
			temp.put("txt_item_text", "打印设置");
			temp.put("txt_item_class", "com.evlevia.staff.printer.ConnMoreDevicesActivity");
			myData.add(temp);
		}

		// The DownloadData code adds two tiles: this one opening the WMS home, and a later one
		// opening the download screen.
		if (mapMenus.containsKey("DownloadData")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_other);
			temp.put("txt_item_code", "DownloadData");
			temp.put("txt_item_text", "WMS管理");
			temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWMSHome");
			myData.add(temp);
		}
		if (mapMenus.containsKey("CargoHome")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_warehouse);
			temp.put("txt_item_code", "CargoHome");
			temp.put("txt_item_text", "智能仓储");
			temp.put("txt_item_class", "com.evlevia.staff.cargo.ActivityCargoHome");
			myData.add(temp);
		}
		if (mapMenus.containsKey("PartsHome")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_other);
			temp.put("txt_item_code", "PartsHome");
			temp.put("txt_item_text", "零件业务");
			temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsHome");
			myData.add(temp);
		}
		
		if (mapMenus.containsKey("MallHome")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_store);
			temp.put("txt_item_code", "MallHome");
			temp.put("txt_item_text", "集采业务");
			temp.put("txt_item_class", "com.evlevia.staff.mall.ActivityMallHome");
			myData.add(temp);
		}
		if (mapMenus.containsKey("RecallHome")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_recall);
			temp.put("txt_item_code", "RecallHome");
			temp.put("txt_item_text", "保修旧件");
			temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallHome");
			myData.add(temp);
		}

		if (mapMenus.containsKey("LogisticHome")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_other);
			temp.put("txt_item_code", "LogisticHome");
			temp.put("txt_item_text", "通用运输");
			temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticHome");
			myData.add(temp);
		}
		if (mapMenus.containsKey("SpecialLineHome")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_other);
			temp.put("txt_item_code", "SpecialLineHome");
			temp.put("txt_item_text", "专线运输");
			temp.put("txt_item_class", "com.evlevia.staff.specialline.ActivitySpecialLineHome");
			myData.add(temp);
		}
		
		if (mapMenus.containsKey("OtherHome")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_other);
			temp.put("txt_item_code", "OtherHome");
			temp.put("txt_item_text", "其他业务");
			temp.put("txt_item_class", "com.evlevia.staff.other.ActivityOtherHome");
			myData.add(temp);
		}
		{
			// Added for every user, whatever the saved menu codes. Both maps carry the code
			// "outsourceHome", so the code extra alone cannot tell these two tiles apart.
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_other);
			temp.put("txt_item_code", "outsourceHome");
			temp.put("txt_item_text", "外协操作");
			temp.put("txt_item_class", "com.evlevia.staff.outsource.ActivityOutSourceHome");
			myData.add(temp);

			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_other);
			temp.put("txt_item_code", "outsourceHome");
			temp.put("txt_item_text", "移库业务");
			temp.put("txt_item_class", "com.evlevia.staff.move.ActivityMoveHome");
			myData.add(temp);
		}
		
		// Second tile for the DownloadData code; it sits after the unconditional tiles because it
		// is added later in the list.
		if (mapMenus.containsKey("DownloadData")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_other);
			temp.put("txt_item_code", "DownloadData");
			temp.put("txt_item_text", "下载数据");
			temp.put("txt_item_class", "com.evlevia.staff.ActivityDownloadData");
			myData.add(temp);
		}

		if (mapMenus.containsKey("VoiceTest")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_other);
			// The permission key is "VoiceTest", but the code stored in the tile and sent on click
			// is "TextToSpeech".
			temp.put("txt_item_code", "TextToSpeech");
			temp.put("txt_item_text", "语音测试");
			temp.put("txt_item_class", "com.evlevia.staff.ActivityTextToSpeech");
			myData.add(temp);
		}

		// The account tile is always added, and always last.
		Map<String, Object> temp1 = new HashMap<String, Object>();
		temp1.put("img_item",R.drawable.mnu_profile);
		temp1.put("txt_item_code", "myaccount");
		temp1.put("txt_item_text", "我的账户");
		temp1.put("txt_item_class", "com.evlevia.staff.ActivityMyAccount");
		myData.add(temp1);

		
		
		// The adapter keeps this list by reference; building a new list means creating a new
		// adapter, as done here.
		sp = new HomeItemAdapter(getActivity(), myData, R.layout.item_home_menu, str, intager);
		gridview.setAdapter(sp);

	}

	/**
	 * Same steps as initMenuItemHLY, using the bs icon set and a shorter set of codes. PrintLoc,
	 * CargoHome, PartsHome, MallHome and OtherHome add no tile here, and the VoiceTest tile has a
	 * different label.
	 */
	private void initMenuItemBS() {
		List<Map<String, Object>> myData;
		List<String> menus = SPUtil.readMenus(getContext().getApplicationContext());
		HashMap<String, String> mapMenus = new HashMap<String, String>();
		for(String menu : menus) {
			String key = menu;
			if( ! mapMenus.containsKey(key)) {
				mapMenus.put(key, key);
			}
		}
		myData = new ArrayList<Map<String, Object>>();

		Map<String, Object> temp;

		if (mapMenus.containsKey("PreReceive")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_receive);
			temp.put("txt_item_code", "PreReceive");
			temp.put("txt_item_text", "揽收标签");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPreReceive");
			myData.add(temp);
		}
		if (mapMenus.containsKey("PrintLabelHome")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_receive);
			temp.put("txt_item_code", "PrintLabelHome");
			temp.put("txt_item_text", "现场标签");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintLabelHome");
			myData.add(temp);
		}
		if (mapMenus.containsKey("PrintCommonHome")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_barcode);
			temp.put("txt_item_code", "PrintCommonHome");
			temp.put("txt_item_text", "通用标签");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintCommonHome");
			myData.add(temp);
		}
		if (mapMenus.containsKey("LabelMerge")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_box);
			temp.put("txt_item_code", "LabelMerge");
			temp.put("txt_item_text", "合箱操作");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintMergeHome");
			myData.add(temp);
		}
		if (mapMenus.containsKey("leaveScan")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_out);
			temp.put("txt_item_code", "leaveScan");
			temp.put("txt_item_text", "出港操作");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityLeaveHomeOut");
			myData.add(temp);
		}

		if (mapMenus.containsKey("leaveScanIn")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_in);
			temp.put("txt_item_code", "leaveScanIn");
			temp.put("txt_item_text", "进港操作");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityLeaveHomeIn");
			myData.add(temp);
		}
		if (mapMenus.containsKey("ScanTersfer")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_in);
			temp.put("txt_item_code", "ScanTersfer");
			temp.put("txt_item_text", "中转操作");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityLeaveHomeIn");
			myData.add(temp);
		}
		if (mapMenus.containsKey("LogisticHandover")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_transfer);
			temp.put("txt_item_code", "LogisticHandover");
			temp.put("txt_item_text", "交接扫描");
			temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticHandover");
			myData.add(temp);
		}
		if (mapMenus.containsKey("quickSign")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_sign);
			temp.put("txt_item_code", "quickSign");
			temp.put("txt_item_text", "快捷签收");
			temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityDeliverySignQuick");
			myData.add(temp);
		}
		if (mapMenus.containsKey("printerSetting")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_setting);
			temp.put("txt_item_code", "printerSetting");
			temp.put("txt_item_text", "打印设置");
			temp.put("txt_item_class", "com.evlevia.staff.printer.ConnMoreDevicesActivity");
			myData.add(temp);
		}
		if (mapMenus.containsKey("DownloadData")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_other);
			temp.put("txt_item_code", "DownloadData");
			temp.put("txt_item_text", "WMS管理");
			temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWMSHome");
			myData.add(temp);
		}
		
		if (mapMenus.containsKey("RecallHome")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_recall);
			temp.put("txt_item_code", "RecallHome");
			temp.put("txt_item_text", "保修旧件");
			temp.put("txt_item_class", "com.evlevia.staff.recall.ActivityRecallHome");
			myData.add(temp);
		}

		if (mapMenus.containsKey("LogisticHome")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_other);
			temp.put("txt_item_code", "LogisticHome");
			temp.put("txt_item_text", "通用运输");
			temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticHome");
			myData.add(temp);
		}
		if (mapMenus.containsKey("SpecialLineHome")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_other);
			temp.put("txt_item_code", "SpecialLineHome");
			temp.put("txt_item_text", "专线运输");
			temp.put("txt_item_class", "com.evlevia.staff.specialline.ActivitySpecialLineHome");
			myData.add(temp);
		}
	
		{
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_other);
			temp.put("txt_item_code", "outsourceHome");
			temp.put("txt_item_text", "外协操作");
			temp.put("txt_item_class", "com.evlevia.staff.outsource.ActivityOutSourceHome");
			myData.add(temp);

			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_other);
			temp.put("txt_item_code", "outsourceHome");
			temp.put("txt_item_text", "移库业务");
			temp.put("txt_item_class", "com.evlevia.staff.move.ActivityMoveHome");
			myData.add(temp);
		}
		
		if (mapMenus.containsKey("DownloadData")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_other);
			temp.put("txt_item_code", "DownloadData");
			temp.put("txt_item_text", "下载数据");
			temp.put("txt_item_class", "com.evlevia.staff.ActivityDownloadData");
			myData.add(temp);
		}

		// Same target and code as the HLY voice tile, but with a barcode icon and a different
		// label.
		if (mapMenus.containsKey("VoiceTest")) {
			temp = new HashMap<String, Object>();
			temp.put("img_item", R.drawable.mnu_bs_barcode);
			temp.put("txt_item_code", "TextToSpeech");
			temp.put("txt_item_text", "扫描测试");
			temp.put("txt_item_class", "com.evlevia.staff.ActivityTextToSpeech");
			myData.add(temp);
		}

		Map<String, Object> temp1 = new HashMap<String, Object>();
		temp1.put("img_item",R.drawable.mnu_bs_profile);
		temp1.put("txt_item_code", "myaccount");
		temp1.put("txt_item_text", "我的账户");
		temp1.put("txt_item_class", "com.evlevia.staff.ActivityMyAccount");
		myData.add(temp1);



		sp = new HomeItemAdapter(getActivity(), myData, R.layout.item_home_menu, str, intager);
		gridview.setAdapter(sp);

	}

	/**
	 * Feeds the tile maps to the grid. Each row's map must hold an Integer under "img_item" and
	 * non-null values under the three text keys, or getView throws.
	 */
	private class HomeItemAdapter extends BaseAdapter {
		protected static final String TAG = "HomeItemAdapter";
		private Context context;
		private LayoutInflater mInflater;
		private List<Map<String, Object>> list;
		private int layoutID;
		private String[] flag;
		private int[] Items;

		public HomeItemAdapter(Context context, List<Map<String, Object>> list,  int layoutID, String[] flag, int[] ItemIDs) {
			mInflater = LayoutInflater.from(context);
			this.list = list;
			this.layoutID = layoutID;
			this.flag = flag;
			Items = ItemIDs;
		}

		@Override
		public int getCount() {
			// The tile count is the size of the list built by the initMenuItem method that ran.
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the tile map; the click handler reads tile data
			// from the view instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// Inflates a new item_home_menu view for every call and fills it from the map at this
			// position.
			View view = LayoutInflater.from(FragmentHome.this.getContext()).inflate(R.layout.item_home_menu, null);
			ImageView img_item = view.findViewById(R.id.img_item);
			// The cast works because the menu builders store drawable and mipmap resource ids as
			// autoboxed Integers.
			img_item.setImageResource((Integer)(list.get(position).get("img_item")));

			TextView txt_item_text = view.findViewById(R.id.txt_item_text);
			txt_item_text.setText(list.get(position).get("txt_item_text").toString());

			TextView txt_item_code = view.findViewById(R.id.txt_item_code);
			txt_item_code.setText(list.get(position).get("txt_item_code").toString());

			TextView txt_item_class = view.findViewById(R.id.txt_item_class);
			txt_item_class.setText(list.get(position).get("txt_item_class").toString());

			return view;
		}

	}

	/**
	 * ViewPager 适配器
	 */
	private class ViewPagerAdapter extends PagerAdapter {

		/**
		 * The page count follows images, so it is 3 with the current imageIds.
		 */
		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so identity comparison is
			// enough to match a view to its page.
			return view == object;
		}


		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same reused ImageView that instantiateItem added for this position.
			container.removeView(images.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Adds the prebuilt ImageView for this position to the pager and returns it as the
			// page key. The click listener installed here returns at once.
			View v = images.get(position);
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					return ;
				}
			});
			((ViewPager) container).addView(v);
			return images.get(position);
		}
	}

	/**
	 * Handles a department pick. The radio text is expected as "area-city" and the tag as the
	 * department id. Example: text "A-B" saves area "A" and city "B", shows "user-A-B" and stores
	 * "A" as the department name. Text without "-" makes split("-")[1] throw
	 * ArrayIndexOutOfBoundsException.
	 */
	final RadioGroup.OnCheckedChangeListener listner_checked_changedept = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Reads the radio now checked in the group, not the checkedId argument.
			RadioButton rdo = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
			// Both the area setter and the SHARE_DEPT_NAME config take split part 0; the city
			// setter and SHARE_DEPT_FCITY take part 1.
			SPUtil.setUserDeptArea(getActivity(),rdo.getText().toString().split("-")[0]);
			SPUtil.setUserDeptCity(getActivity(),rdo.getText().toString().split("-")[1]);
			txt_currentUser.setText(SPUtil.getUserName(getActivity())+"-"+rdo.getText().toString());
			SPUtil.saveConfig(getContext().getApplicationContext(), "SHARE_DEPT_NAME", rdo.getText().toString().split("-")[0], SPUtil.STRING_TYPE, true);
			SPUtil.saveConfig(getContext().getApplicationContext(), "SHARE_DEPT_FCITY", rdo.getText().toString().split("-")[1], SPUtil.STRING_TYPE, true);
			// The radio's tag carries the department id; the same value is sent to the server
			// next.
			SPUtil.saveConfig(getContext().getApplicationContext(), "SHARE_DEPT_ID", rdo.getTag().toString(), SPUtil.STRING_TYPE, true);
			// Local values are saved first, then the server call overwrites them with the server's
			// data if it succeeds.
			switchCurrentDept(rdo.getTag().toString());
			pop.dismiss();
		}
	};


	/**
	 * Posts the chosen department id to the login server and, on success, replaces the saved
	 * department id, name, area, city and department list with the values returned.
	 */
	public void switchCurrentDept(String currDept) {

		// The address is the saved login base with "Profile/switchCurrDept" added, so the base
		// must end with "/". The user token goes in a header and the department id goes in the
		// query string.
		RequestParams params = new RequestParams(SPUtil.getServerLogin(getContext()) + "Profile/" + "switchCurrDept");
		params.addHeader("token", SPUtil.getUserToken(getContext().getApplicationContext()));
		params.addQueryStringParameter("currDept", currDept);

		params.setMultipart(false);
		// Connect timeout of 60000 ms, that is 60 seconds.
		params.setConnectTimeout(60000);

		x.http().post(params,
				new org.xutils.common.Callback.CommonCallback<String>() {

					@Override
					public void onSuccess(String result) {
						try {
							// A null or empty body returns here before message 15 is sent, so
							// nothing is reported for it.
							if (result == null || result.equals("")) {
								return;
							}
							// jsonReturnData extracts the payload, which fastjson maps onto
							// UserInfo; an exception in parsing or saving falls into the catch
							// below.
							if (jsonUtil.jsonReturnSuccess(result)) {

								String data = jsonUtil
										.jsonReturnData(result);
								Log.d("data", "data="+data);
								UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
								SPUtil.saveConfig(getContext(),
										"SHARE_DEPT_ID",
										userInfo.getCurrDepartmentID(),
										SPUtil.STRING_TYPE,
										true);
								SPUtil.saveConfig(getContext(),
										"SHARE_DEPT_NAME",
										userInfo.getCurrDepartmentName(),
										SPUtil.STRING_TYPE,
										true);
								// Both SHARE_DEPT_AREA and SHARE_DEPT_FCITY receive getCurrCity.
								SPUtil.saveConfig(getContext(),
										"SHARE_DEPT_AREA",
										userInfo.getCurrCity(),
										SPUtil.STRING_TYPE,
										true);
								SPUtil.saveConfig(getContext(),
										"SHARE_DEPT_FCITY",
										userInfo.getCurrCity(),
										SPUtil.STRING_TYPE,
										true);
								Log.d("token ","SHARE_DEPTS=========================");
								// Saves the department list returned by the server through
								// SPUtil.saveDepts.
								SPUtil.saveDepts(
										getContext(),
										userInfo.getDepts()
								);

							} else {
								String errCode = jsonUtil
										.jsonReturnErrCode(result);
								errMsg = jsonUtil
										.jsonReturnMsg(result);
								// Error code "99999" sends 995, the login-timeout dialog that
								// leads to the login screen; any other code sends 994 with the
								// server message.
								if ("99999".equals(errCode)) {
									myHandler.sendEmptyMessage(995);
								} else {
									myHandler.sendEmptyMessage(994);
								}
							}
						} catch (Exception exp) {
							// Any exception in the success path sends 993 with the exception's
							// message.
							errMsg = exp.getMessage();
							myHandler.sendEmptyMessage(993);
						}
						// Sent after success, error and exception alike; 15 matches no case in
						// myHandler's switch, so nothing is shown for it.
						myHandler.sendEmptyMessage(15);
					}

					@Override
					public void onError(Throwable ex, boolean flag) {
						// A transport failure sends 992, with "switchCurrentDept:" in front of the
						// exception message.
						errMsg = "switchCurrentDept:" + ex.getMessage();
						myHandler.sendEmptyMessage(992);
					}

					@Override
					public void onCancelled(
							org.xutils.common.Callback.CancelledException cex) {
						// A cancelled request sends 991 with the cancel message.
						errMsg = cex.getMessage();
						myHandler.sendEmptyMessage(991);
					}

					@Override
					public void onFinished() {

					}
				});
	}


	/**
	 * 图片轮播任务
	 */
	private class ViewPagerTask implements Runnable {
		@Override
		public void run() {
			// Moves to the next banner and wraps around. With 3 images, 0→1→2→0. It runs on the
			// executor thread, so it only sets the index and posts to handler.
			currentItem = (currentItem + 1) % imageIds.length;

			// The empty message only wakes handler; the target page is read from currentItem when
			// the message is handled.
			handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
		}
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the fragment, so
	 * setCurrentItem runs there and not on the timer thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			mViewPager.setCurrentItem(currentItem);// 切换当前显示的图片
		};
	};

	/**
	 * Starts at 0 because the pager first shows page 0 and dot_0.
	 */
	private int oldPosition = 0; // 记录上一次点的位置

	/**
	 * Maps status codes to feedback. 991 and 992 show connection-error dialogs, 993 and 994 show
	 * fetch-failed dialogs, 995 shows login timeout and opens the login screen, 997 and 998 show
	 * short and long toasts, and 999 shows errMsg as both title and message. Any other code does
	 * nothing.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// The title includes the code, so 991 (cancelled) and 992 (error) can be told
				// apart on screen.
				case 991:
					new AlertDialog.Builder(getActivity())
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")// 提示框标题
							.setMessage(errMsg)// 提示框内容
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {// 提示框的退出按钮，点击后关闭提示框
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
										}
									})// click on the exit-button
							.create().show();
					break;
				case 992:
					new AlertDialog.Builder(getActivity())
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992")// 提示框标题
							.setMessage(errMsg)// 提示框内容
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {// 提示框的退出按钮，点击后关闭提示框
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
										}
									})// click on the exit-button
							.create().show();
					break;
				// 993 and 994 show the same dialog and differ only in where errMsg came from.
				case 993:
					new AlertDialog.Builder(getActivity())
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败")// 提示框标题
							.setMessage(errMsg)// 提示框内容
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {// 提示框的退出按钮，点击后关闭提示框
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
										}
									})// click on the exit-button
							.create().show();
					break;
				case 994:
					new AlertDialog.Builder(getActivity())
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败")// 提示框标题
							.setMessage(errMsg)// 提示框内容
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {// 提示框的退出按钮，点击后关闭提示框
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
										}
									})// click on the exit-button
							.create().show();
					break;
				// Ignores errMsg and shows a fixed text; confirming dismisses the dialog and hands
				// off to PopupUtil.jumpLoginActivity.
				case 995:
					new AlertDialog.Builder(getActivity())
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")// 提示框标题
							.setMessage("登陆超时,点击“确定”进行登陆")// 提示框内容
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {// 关闭提示框并跳转到登录界面
										public void onClick(DialogInterface dialog,
															int which) {

											dialog.dismiss();
											PopupUtil.jumpLoginActivity(getActivity());

										}
									})// click on the exit-button
							.create().show();
					break;
				// 997 and 998 both toast errMsg and differ only in duration.
				case 997:
					Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT)
							.show();
					break;
				case 998:
					Toast.makeText(getActivity(), errMsg, Toast.LENGTH_LONG)
							.show();
					break;
				// errMsg is used as both the title and the message of this dialog.
				case 999:
					new AlertDialog.Builder(getActivity())
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg)// 提示框标题
							.setMessage(errMsg)// 提示框内容
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {// 提示框的退出按钮，点击后关闭提示框
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
										}
									})// click on the exit-button
							.create().show();
					break;
			}
		}
	};

	@Override
	public void onDestroyView() {
		// Stops the banner timer with the view; shutdownNow interrupts a running tick and drops
		// later ones.
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdownNow();
		}
		// Drops any banner message already queued, so handler does not move the pager after the
		// view is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}

	@Override
	public void onAttach(Activity activity) {
		// Only logs the attach and detach lifecycle steps before calling the superclass.
		Log.i("FramengHome", "onAttach");
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		Log.i("FramengHome", "onDetach");
		super.onDetach();
	}

}
