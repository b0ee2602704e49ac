/*
 * Builds a one-entry menu grid and opens the screen named by the tapped entry. Each entry is a map
 * whose values SimpleAdapter puts into the row's views. The click handler reads the class name,
 * code and text back from those views and starts that class with the code and text as extras.
 */
package com.evlevia.staff.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.databinding.OActivityHomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home of 其他业务 (main menu): a title and a grid of this package's screens.
 */
public class ActivityOtherHome extends AppCompatActivity {

	/**
	 * These are parallel arrays: the map key at each index is bound to the view id at the same
	 * index, so the two must keep the same order and length.
	 */
	private String[] str = {"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
	private int[] intager = {R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OActivityHomeBinding binding = OActivityHomeBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		binding.title.setText(getIntent().getStringExtra("txt_item_text"));
		binding.gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
				TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
				TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
				try {
					// Class.forName needs the fully qualified name. A name that does not resolve
					// only prints the stack trace, and nothing opens.
					Intent intent = new Intent(ActivityOtherHome.this, Class.forName(txt_item_class.getText().toString()));
					intent.putExtra("txt_item_code", txt_item_code.getText());
					intent.putExtra("txt_item_text", txt_item_text.getText());
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		});

		List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
		Map<String, Object> temp = new HashMap<String, Object>();
		// SimpleAdapter sets an int value on an ImageView as its image resource.
		temp.put("img_item", R.drawable.mnu_other);
		temp.put("txt_item_code", "BydScan");
		temp.put("txt_item_text", "BYD扫描");
		temp.put("txt_item_class", "com.evlevia.staff.other.ActivityBydScan");
		myData.add(temp);
		binding.gridView1.setAdapter(new SimpleAdapter(this, myData, R.layout.item_home_menu, str, intager));
	}
}
