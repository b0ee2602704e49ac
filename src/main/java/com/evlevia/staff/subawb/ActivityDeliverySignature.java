/*
 * Shows a waybill's details beside a signature pad; Reset clears the pad and Close leaves without
 * a result. Save draws the pad onto a white bitmap the size of the pad, writes it as a JPEG under
 * the app's files directory and returns the file path and the typed note with RESULT_OK. If the
 * write fails, a toast appears and the screen stays open.
 */
package com.evlevia.staff.subawb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.evlevia.staff.databinding.ActivityDeliverySignatureBinding;
import com.evlevia.staff.util.DateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * 电子签名: the receiver signs on the pad; saving writes the signature as a JPEG and returns its
 * path ("currentPicFileName") and the typed note ("note") to the opening screen.
 */
public class ActivityDeliverySignature extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "DeliverySignature";
    /**
     * Kept as a field because both onClick and save read views from it after onCreate.
     */
    ActivityDeliverySignatureBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeliverySignatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // The delivery screens send the waybill's data; the recall handover sends its order number.
        String awbno = intent.getStringExtra("awbno");
        // When neither extra is present the text is set to null and reads back as empty, which
        // save then treats as having no name.
        binding.txtAwbno.setText(awbno != null ? awbno : intent.getStringExtra("OrderNo"));
        binding.txtFdep.setText(intent.getStringExtra("fdep"));
        binding.txtFdest.setText(intent.getStringExtra("fdest"));
        binding.txtToname.setText(intent.getStringExtra("toname"));
        binding.txtPcs.setText(intent.getStringExtra("pcs"));
        // The date shown is the time the screen opened, not the time of saving.
        binding.txtSignDate.setText(DateUtil.format(new Date(), DateUtil.FORMAT_LONG));
        binding.btnClose.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the bound views, so only these three views are
        // handled.
        if (v == binding.btnClose) {
            finish();
        } else if (v == binding.btnReset) {
            binding.signview.clear();
        } else if (v == binding.btnSave) {
            save();
        }
    }

    private void save() {
        // The result of mkdirs is not checked; if the directory is missing, opening the stream
        // below fails with an IOException and the error path runs.
        File dir = new File(getFilesDir().getAbsolutePath() + "/hly/staff/deliverySign");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = binding.txtAwbno.getText().toString();
        // With no waybill or order number the file is named after the current time in
        // milliseconds, for example 1234567890123_sign.jpg; with a number, a new save for the same
        // number overwrites the earlier file.
        if (name.equals("")) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File file = new File(dir, name + "_sign.jpg");
        View pad = binding.signview;
        // Before layout a view can report zero width or height, and Bitmap.createBitmap rejects
        // zero sizes, so each side is at least 1 pixel.
        Bitmap bm = Bitmap.createBitmap(Math.max(pad.getWidth(), 1), Math.max(pad.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        // JPEG has no transparency: the strokes are drawn on white.
        canvas.drawColor(Color.WHITE);
        pad.draw(canvas);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 means the least JPEG compression.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            Toast.makeText(getApplicationContext(), "签名保存失败", Toast.LENGTH_SHORT).show();
            // On failure no result is set and the activity stays open, so the user can try again.
            return;
        }
        Intent data = new Intent();
        // The absolute path lets the caller open the file directly; the note is sent even when it
        // is empty.
        data.putExtra("currentPicFileName", file.getAbsolutePath());
        data.putExtra("note", binding.txtNotes.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }
}
