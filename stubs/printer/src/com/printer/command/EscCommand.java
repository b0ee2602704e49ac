/*
 * Holds only the commands and enum values this app uses. addSelectJustification sends the enum's
 * ordinal, so LEFT is 0 and CENTER is 1, and there is no RIGHT. A charset the JVM does not know
 * makes addText throw IllegalArgumentException.
 */
package com.printer.command;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Stand-in for the receipt command builder of the printer maker's SDK, which no registry serves.
 * Written from this app's calls only: each add* call appends its ESC/POS bytes, and getCommand()
 * returns them in order for DeviceConnFactoryManager.sendDataImmediately. Text goes out in
 * GB18030 unless the caller names a charset.
 */
public class EscCommand {
    private final Vector<Byte> command = new Vector<>();

    public enum ENABLE {
        OFF, ON
    }

    public enum FONT {
        FONTA, FONTB
    }

    public enum JUSTIFICATION {
        LEFT, CENTER
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    private void addBytes(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }

    /** ESC @ */
    public void addInitializePrinter() {
        addBytes(0x1B, 0x40);
    }

    /** ESC 3 n: line spacing in motion units. */
    public void addSetLineSpacing(byte n) {
        addBytes(0x1B, 0x33, n);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION justification) {
        addBytes(0x1B, 0x61, justification.ordinal());
    }

    /** ESC ! n: font B, emphasized, double height, double width and underline bits. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth,
                                    ENABLE underline) {
        int n = (font == FONT.FONTB ? 0x01 : 0)
                | (emphasized == ENABLE.ON ? 0x08 : 0)
                | (doubleHeight == ENABLE.ON ? 0x10 : 0)
                | (doubleWidth == ENABLE.ON ? 0x20 : 0)
                | (underline == ENABLE.ON ? 0x80 : 0);
        addBytes(0x1B, 0x21, n);
    }

    /** ESC $ nL nH: absolute horizontal position in motion units. */
    public void addSetAbsolutePrintPosition(short n) {
        addBytes(0x1B, 0x24, n & 0xFF, (n >> 8) & 0xFF);
    }

    public void addText(String text) {
        addText(text, "GB18030");
    }

    public void addText(String text, String charsetName) {
        try {
            for (byte b : text.getBytes(charsetName)) {
                command.add(b);
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(charsetName, e);
        }
    }

    /** LF */
    public void addPrintAndLineFeed() {
        addBytes(0x0A);
    }

    /** ESC d n */
    public void addPrintAndFeedLines(byte n) {
        addBytes(0x1B, 0x64, n);
    }
}
