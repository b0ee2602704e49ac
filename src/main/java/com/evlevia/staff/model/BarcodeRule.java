/*
 * Holds the settings of one barcode parsing rule as a plain serializable bean. The settings are a
 * rule type and name, the field the barcode comes from, a separator with a segment count, and
 * start/end positions for the barcode, model and batch parts. It has no table mapping and no logic
 * beyond getters, setters and toString, so these values are only interpreted by code outside this
 * class.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

public class BarcodeRule implements Serializable {
    /**
     * Kept as a plain int; nothing here limits it to a set of values, so any number set is stored
     * as is.
     */
    private int RuleType;
    private String BarcodeSource;       //条码来源,条码字段
    private String RuleName;            //规则名称
    private String Separator;           //分隔符
    private int Segments;               //分隔段数量
    /**
     * The position fields below are stored exactly as given: nothing here checks that a start is
     * below its end, that positions are non-negative, or that they fit a barcode's length.
     */
    private int BarcodeStart;           //条码开始位置
    private int BarcodeEnd;             //条码结束位置
    private int ModelStart;             //型号开始位置
    private int ModelEnd;               //型号结束位置
    /**
     * Batch start and end pair up the same way as the model positions above.
     */
    private int BatchStart;
    private int BatchEnd;

    public int getRuleType() {
        return RuleType;
    }

    public void setRuleType(int ruleType) {
        RuleType = ruleType;
    }

    public String getBarcodeSource() {
        return BarcodeSource;
    }

    public void setBarcodeSource(String barcodeSource) {
        BarcodeSource = barcodeSource;
    }

    public String getRuleName() {
        return RuleName;
    }

    public void setRuleName(String ruleName) {
        RuleName = ruleName;
    }

    public String getSeparator() {
        return Separator;
    }

    public void setSeparator(String separator) {
        Separator = separator;
    }

    public int getSegments() {
        return Segments;
    }

    public void setSegments(int segments) {
        Segments = segments;
    }

    public int getBarcodeStart() {
        return BarcodeStart;
    }

    public void setBarcodeStart(int barcodeStart) {
        BarcodeStart = barcodeStart;
    }

    public int getBarcodeEnd() {
        return BarcodeEnd;
    }

    public void setBarcodeEnd(int barcodeEnd) {
        BarcodeEnd = barcodeEnd;
    }

    public int getModelStart() {
        return ModelStart;
    }

    public void setModelStart(int modelStart) {
        ModelStart = modelStart;
    }

    public int getModelEnd() {
        return ModelEnd;
    }

    public void setModelEnd(int modelEnd) {
        ModelEnd = modelEnd;
    }

    public int getBatchStart() {
        return BatchStart;
    }

    public void setBatchStart(int batchStart) {
        BatchStart = batchStart;
    }

    public int getBatchEnd() {
        return BatchEnd;
    }

    public void setBatchEnd(int batchEnd) {
        BatchEnd = batchEnd;
    }

    @Override
    public String toString() {
        // Prints all eleven fields, with the String ones wrapped in single quotes; a null String
        // shows as the text null.
        return "BarcodeRule{" +
                "RuleType=" + RuleType +
                ", BarcodeSource='" + BarcodeSource + '\'' +
                ", RuleName='" + RuleName + '\'' +
                ", Separator='" + Separator + '\'' +
                ", Segments=" + Segments +
                ", BarcodeStart=" + BarcodeStart +
                ", BarcodeEnd=" + BarcodeEnd +
                ", ModelStart=" + ModelStart +
                ", ModelEnd=" + ModelEnd +
                ", BatchStart=" + BatchStart +
                ", BatchEnd=" + BatchEnd +
                '}';
    }
}
