/*
 * Opens the QR code screen with a text extra, taps the generate button, and reads the shown bitmap
 * back with ZXing to check that it encodes the same text.
 */
package com.evlevia.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonQRCodeGenTest {
    /** The text of the QR code in the bitmap. */
    static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies all pixels row by row as ARGB ints, with the stride equal to the width, for the
        // luminance source.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns grey levels into black and white. decode throws if no QR code is
        // found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void drawsTheGivenTextAsQRCodeOnTap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCommonQRCodeGen.class).putExtra("qrcode", "LB6101");
        ActivityCommonQRCodeGen screen = Robolectric.buildActivity(ActivityCommonQRCodeGen.class, intent).setup().get();
        ImageView image = screen.findViewById(R.id.img_qrcode);
        // The image is empty until the button is pressed, so the code is drawn only on tap.
        assertNull(image.getDrawable());
        screen.findViewById(R.id.btn_genqrcode).performClick();
        assertEquals("LB6101", decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }
}
