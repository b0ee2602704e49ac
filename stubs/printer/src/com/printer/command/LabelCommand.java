/*
 * Holds only the enum values this app uses, and each TSPL line is built from the arguments exactly
 * as given. Every line, the BITMAP header included, is encoded in GB18030, and a charset the JVM
 * does not know makes addStrToCommand throw IllegalArgumentException.
 */
package com.printer.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Stand-in for the label command builder of the printer maker's SDK, which no registry serves.
 * Written from this app's calls only: each add* call appends one TSPL command line (SIZE, GAP,
 * DIRECTION, REFERENCE, CLS, TEXT, BARCODE, QRCODE, BAR, BOX, BITMAP, PRINT, SOUND, CASHDRAWER...),
 * and getCommand() returns the bytes in order for DeviceConnFactoryManager.sendDataImmediately.
 * Text goes out in GB18030, which the printer's simplified Chinese font reads.
 */
public class LabelCommand {
    private static final String CHARSET = "GB18030";
    private final Vector<Byte> command = new Vector<>();

    public enum FONTMUL {
        MUL_1(1), MUL_2(2), MUL_3(3), MUL_5(5);
        private final int value;

        FONTMUL(int value) {
            this.value = value;
        }
    }

    public enum FONTTYPE {
        FONT_2("2"), SIMPLIFIED_CHINESE("TSS24.BF2");
        private final String value;

        FONTTYPE(String value) {
            this.value = value;
        }
    }

    public enum ROTATION {
        ROTATION_0(0);
        private final int value;

        ROTATION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DIRECTION {
        FORWARD, BACKWARD
    }

    public enum MIRROR {
        NORMAL
    }

    public enum RESPONSE_MODE {
        ON, OFF
    }

    public enum FOOT {
        F5
    }

    public enum BARCODETYPE {
        CODE128("128"), EAN128("EAN128");
        private final String value;

        BARCODETYPE(String value) {
            this.value = value;
        }
    }

    public enum READABEL {
        DISABLE, EANBEL
    }

    /** QR code error correction level; callers also write it into QRCODE lines of their own. */
    public enum EEC {
        LEVEL_L("L");
        private final String value;

        EEC(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    public void addStrToCommand(String str, String charsetName) {
        try {
            for (byte b : str.getBytes(charsetName)) {
                command.add(b);
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(charsetName, e);
        }
    }

    private void addLine(String line) {
        addStrToCommand(line + "\r\n", CHARSET);
    }

    /** Label width and height in mm. */
    public void addSize(int width, int height) {
        addLine("SIZE " + width + " mm," + height + " mm");
    }

    /** Gap between labels in mm. */
    public void addGap(int gap) {
        addLine("GAP " + gap + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        addLine("DIRECTION " + direction.ordinal() + "," + mirror.ordinal());
    }

    /** Asks the printer for its status byte (ESC !?). */
    public void addQueryPrinterStatus() {
        command.add((byte) 0x1B);
        command.add((byte) '!');
        command.add((byte) '?');
    }

    /** ON asks for the status byte, so that a job can follow the last one. */
    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        if (mode == RESPONSE_MODE.ON) {
            addQueryPrinterStatus();
        }
    }

    public void addReference(int x, int y) {
        addLine("REFERENCE " + x + "," + y);
    }

    public void addTear(EscCommand.ENABLE enable) {
        addLine("SET TEAR " + enable.name());
    }

    public void addCls() {
        addLine("CLS");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale, FONTMUL yScale,
                        String text) {
        addLine("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + "," + xScale.value + ","
                + yScale.value + ",\"" + text + "\"");
    }

    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation,
                             int narrow, int wide, String content) {
        addLine("BARCODE " + x + "," + y + ",\"" + type.value + "\"," + height + "," + readable.ordinal() + ","
                + rotation.value + "," + narrow + "," + wide + ",\"" + content + "\"");
    }

    public void addQRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        addLine("QRCODE " + x + "," + y + "," + level + "," + cellWidth + ",A," + rotation.value + ",\"" + data
                + "\"");
    }

    public void addBar(int x, int y, int width, int height) {
        addLine("BAR " + x + "," + y + "," + width + "," + height);
    }

    public void addBox(int x, int y, int xEnd, int yEnd, int thickness) {
        addLine("BOX " + x + "," + y + "," + xEnd + "," + yEnd + "," + thickness);
    }

    /** The bitmap scaled to width dots, one bit a dot, 0 for a dark dot and 1 for a light one. */
    public void addBitmap(int x, int y, int width, Bitmap bitmap) {
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
        int widthBytes = (width + 7) / 8;
        addStrToCommand("BITMAP " + x + "," + y + "," + widthBytes + "," + height + ",0,", CHARSET);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < widthBytes; col++) {
                int bits = 0xFF;
                for (int bit = 0; bit < 8 && col * 8 + bit < width; bit++) {
                    int pixel = scaled.getPixel(col * 8 + bit, row);
                    int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                    if (Color.alpha(pixel) > 127 && gray < 128) {
                        bits &= ~(0x80 >> bit);
                    }
                }
                command.add((byte) bits);
            }
        }
        addLine("");
    }

    /** m copies of n sets each. */
    public void addPrint(int m, int n) {
        addLine("PRINT " + m + "," + n);
    }

    public void addSound(int level, int interval) {
        addLine("SOUND " + level + "," + interval);
    }

    /** F5 opens the drawer on pin 5. */
    public void addCashdrwer(FOOT foot, int t1, int t2) {
        addLine("CASHDRAWER " + (foot.ordinal() + 1) + "," + t1 + "," + t2);
    }
}
