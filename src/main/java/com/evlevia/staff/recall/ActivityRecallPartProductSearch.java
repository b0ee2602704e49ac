package com.evlevia.staff.recall;

import android.widget.TextView;

import com.evlevia.staff.databinding.RecallActivityPartProductSearchBinding;

/**
 * 零件查询 of the BS menu: the part search that also shows the waybill number of the part.
 */
public class ActivityRecallPartProductSearch extends ActivityRecallPartSearch {

    TextView field_awbno;

    @Override
    protected void bindViews() {
        RecallActivityPartProductSearchBinding binding = RecallActivityPartProductSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity_title = binding.activityTitle;
        btn_back = binding.btnBack;
        btn_enter = binding.btnEnter;
        field_barcode = binding.fieldBarcode;
        field_goodscode = binding.fieldGoodscode;
        field_productname = binding.fieldProductname;
        field_suppliercode = binding.fieldSuppliercode;
        field_suppliername = binding.fieldSuppliername;
        field_producttype = binding.fieldProducttype;
        field_cagenum = binding.fieldCagenum;
        field_containercode = binding.fieldContainercode;
        field_scanresult = binding.fieldScanresult;
        spinner_bussiness = binding.spinnerBussiness;
        field_awbno = binding.fieldAwbno;
    }

    @Override
    public void showData() {
        super.showData();
        field_awbno.setText(recallScan.getAwbNo());
    }
}
