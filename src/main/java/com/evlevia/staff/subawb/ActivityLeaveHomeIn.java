/*
 * Shows the inbound screens in a grid. Each cell's map holds an icon, a code, a label and a fully
 * qualified activity class name, and tapping a cell loads that class by name and starts it,
 * passing the code and label along. The launcher alias label chooses which icon all cells use.
 */
package com.evlevia.staff.subawb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.databinding.InoutActivityHomeInBinding;
import com.evlevia.staff.util.APPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inbound home (进港操作 and 中转操作 of the main menu): a grid of the inbound screens, opened the
 * way ActivityLeaveHomeOut opens the outbound ones.
 */
public class ActivityLeaveHomeIn extends AppCompatActivity {

	/**
	 * Bind keys and view ids are paired by index for SimpleAdapter: the value under str[i] in each
	 * map is put into the view intager[i], so both arrays must stay the same length and order.
	 */
	private String[] str = {"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
	private int[] intager = {R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InoutActivityHomeInBinding binding = InoutActivityHomeInBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// The title is the label passed in by the screen that opened this one.
		binding.title.setText(getIntent().getStringExtra("txt_item_text"));
		binding.btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		binding.gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The target class, code and label are read back from the clicked cell's text
				// views, not from myData, so txt_item_class must stay in the row layout even if it
				// is never visible.
				TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
				TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
				TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
				try {
					// An unknown class name throws ClassNotFoundException, which is only printed,
					// so the tap then does nothing.
					Intent intent = new Intent(ActivityLeaveHomeIn.this, Class.forName(txt_item_class.getText().toString()));
					// getText returns a CharSequence, so these extras are stored as CharSequence
					// rather than String.
					intent.putExtra("txt_item_code", txt_item_code.getText());
					intent.putExtra("txt_item_text", txt_item_text.getText());
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		});

		// The launcher alias label picks the icon set, as in ActivityLeaveHomeOut.
		String MainLabel = APPUtil.getLauncherActivityAliasLabel(getApplicationContext());
		// If either marker appears in the label, every cell gets mnu_in; otherwise every cell gets
		// mnu_bs_in.
		int icon = (MainLabel.contains("HLY") || MainLabel.contains("好来运")) ? R.drawable.mnu_in : R.drawable.mnu_bs_in;

		List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
		// Code and label are the same string for both entries.
		addMenuItem(myData, icon, "进港扫描", "进港扫描", "com.evlevia.staff.subawb.ActivityLeaveInScan");
		addMenuItem(myData, icon, "进港清点", "进港清点", "com.evlevia.staff.subawb.ActivityLeaveInCountScan");
		binding.gridView1.setAdapter(new SimpleAdapter(this, myData, R.layout.item_home_menu, str, intager));
	}

	/**
	 * The keys written here must match the str array, otherwise SimpleAdapter leaves those views
	 * empty.
	 */
	private void addMenuItem(List<Map<String, Object>> myData, int img, String code, String text, String cls) {
		Map<String, Object> temp = new HashMap<String, Object>();
		temp.put("img_item", img);
		temp.put("txt_item_code", code);
		temp.put("txt_item_text", text);
		temp.put("txt_item_class", cls);
		myData.add(temp);
	}
}
