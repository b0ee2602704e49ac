/*
 * Shows the pictures already attached to one document, given by the OrderNo and pics extras, and
 * lets the user add more through ActivityCommImagesAdd. The pictures arrive as a JSON array, which
 * showPics parses into listImage, the list the adapter reads. When the add screen returns
 * RESULT_OK with a fresh list, showPics replaces the contents and the counter.
 */
package com.evlevia.staff.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evlevia.staff.R;
import com.evlevia.staff.common.adapter.CommWebImageAdapter;
import com.evlevia.staff.common.model.CommWebImage;
import com.evlevia.staff.databinding.CommActivityCommImagesBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 单据图片: 显示单据已上传的图片, 可拍照上传新图片
 */
public class ActivityCommImages extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches to recognise the add screen's answer.
     */
    private static final int ADD_IMAGE = 1;

    private CommActivityCommImagesBinding binding;
    /**
     * The adapter holds this same list, so it must be changed in place; assigning a new list would
     * leave the adapter showing the old one.
     */
    private List<CommWebImage> listImage = new ArrayList<>();
    private CommWebImageAdapter imageAdapter;
    String OrderNo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommActivityCommImagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        OrderNo = getIntent().getStringExtra("OrderNo");
        binding.fieldRefno.setText(OrderNo);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 拍照上传
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ActivityCommImages.this, ActivityCommImagesAdd.class);
                intent.putExtra("OrderNo", OrderNo);
                startActivityForResult(intent, ADD_IMAGE);
            }
        });

        // Pull gestures are off, so the widget acts as a plain scrolling list.
        binding.pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
        imageAdapter = new CommWebImageAdapter(this, R.layout.comm_item_web_image, listImage);
        binding.pullRefreshList.getRefreshableView().setAdapter(imageAdapter);

        showPics(getIntent().getStringExtra("pics"));
    }

    // pics: 单据的图片列表(JSON)
    private void showPics(String pics) {
        // The list is cleared first, so a null or empty string shows no pictures and a count of 0
        // instead of the previous ones.
        listImage.clear();
        if (pics != null && !pics.equals("")) {
            listImage.addAll(JSON.parseArray(pics, CommWebImage.class));
        }
        imageAdapter.notifyDataSetChanged();
        binding.fieldCurrentpcs.setText(String.valueOf(listImage.size()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 上传成功后返回单据最新的图片列表
        if (requestCode == ADD_IMAGE && resultCode == RESULT_OK && data != null) {
            showPics(data.getStringExtra("Pics"));
        }
    }
}
