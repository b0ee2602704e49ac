/*
 * Shows a QR code for a string passed in the launching intent. onCreate reads the "qrcode" extra
 * and wires up the button. Each button press encodes that string as a 400 by 400 pixel QR bitmap
 * and places it in the image view.
 */
package com.evlevia.staff;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class ActivityCommonQRCodeGen extends AppCompatActivity implements View.OnClickListener {
    public String qrcode = "";
    public Button btn_genqrcode;
    public ImageView img_qrcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_qrcode_gen);
        qrcode = getIntent().getStringExtra("qrcode");
        btn_genqrcode = (Button) this.findViewById(R.id.btn_genqrcode);
        btn_genqrcode.setOnClickListener(this);
        img_qrcode = (ImageView) this.findViewById(R.id.img_qrcode);
    }

    @Override
    public void onClick(View v) {
        Intent activityIntent = new Intent();
        if (v.getId() == R.id.btn_genqrcode) {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = null;
            try {
                // Encoding happens only on a press, never at creation. If it throws, the trace is
                // printed and the image view keeps whatever it showed before.
                bitmap = barcodeEncoder.encodeBitmap(qrcode, BarcodeFormat.QR_CODE, 400, 400);
                img_qrcode.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
