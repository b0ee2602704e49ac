/*
 * Carries one recall shop order: its two order numbers, business, location, order and display
 * codes, shop name, recall date and type, box and outbound counts with completion flags, and two
 * lists for detail parts and barcodes. Each field is public and paired with a getter and setter
 * that read or write it directly. The lists are stored and handed out by reference, never copied,
 * so changes made through a returned list show up in this object.
 */
package com.evlevia.staff.recall.model;

import com.evlevia.staff.subawb.model.MinBarcode;

import java.io.Serializable;
import java.util.List;

public class RecallShop implements Serializable{

    public String AwbNo;//任务单(T航单)

    public String AwbNoOther;//分拨单(D航单)

    public String BusinessID;//事业部

    public String BusinessName;//事业部名称

    public String Province;//省

    public String City;//市

    public String OrderNo;//订单号

    public String Code;//展示码

    public String OrderNoClient;//订单号(RecallOutStockPickShop)

    public String ShopName;//店家名称

    public String RecallDate;//召回日期

    public String OrderType;//召回类型

    public int TotalNum;//总箱数

    public int IMPORTNum;//出仓件数

    public int IMPORTNumScan;//出仓扫描件数

    /**
     * The scan states are plain ints, not derived from IMPORTNum or IMPORTNumScan; they start at 0
     * and change only when set.
     */
    public int StateImportScan;//是否完成出仓扫描

    /**
     * This second count-and-state pair is separate from the first; updating one pair leaves the
     * other as it was.
     */
    public int IMPORTNumScan2;//最新出仓扫描件数

    public int StateImportScan2;//是否完成最新出仓扫描

    /**
     * Null until set. Serializing a RecallShop also serializes this list and AwbBarcodes, so each
     * list and every element in it must be Serializable for that to succeed.
     */
    public List<RecallShopPart> detailParts;//明细品项

    /*----补充字段----*/

    public List<MinBarcode> AwbBarcodes;

    public String getAwbNo() {
        return AwbNo;
    }

    public void setAwbNo(String awbNo) {
        AwbNo = awbNo;
    }

    public String getAwbNoOther() {
        return AwbNoOther;
    }

    public void setAwbNoOther(String awbNoOther) {
        AwbNoOther = awbNoOther;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public List<RecallShopPart> getDetailParts() {
        return detailParts;
    }

    public void setDetailParts(List<RecallShopPart> detailParts) {
        this.detailParts = detailParts;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getRecallDate() {
        return RecallDate;
    }

    public void setRecallDate(String recallDate) {
        RecallDate = recallDate;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getOrderNoClient() {
        return OrderNoClient;
    }

    public void setOrderNoClient(String orderNoClient) {
        OrderNoClient = orderNoClient;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int totalNum) {
        TotalNum = totalNum;
    }

    /**
     * Under JavaBeans naming, getIMPORTNum gives the property IMPORTNum unchanged because its
     * first two letters are capitals, while getTotalNum gives totalNum.
     */
    public int getIMPORTNum() {
        return IMPORTNum;
    }

    /**
     * The parameter has the field's exact name, so this. is what makes the assignment reach the
     * field; the same holds in the other IMPORT setters.
     */
    public void setIMPORTNum(int IMPORTNum) {
        this.IMPORTNum = IMPORTNum;
    }

    public int getIMPORTNumScan() {
        return IMPORTNumScan;
    }

    public void setIMPORTNumScan(int IMPORTNumScan) {
        this.IMPORTNumScan = IMPORTNumScan;
    }

    public int getStateImportScan() {
        return StateImportScan;
    }

    public void setStateImportScan(int stateImportScan) {
        StateImportScan = stateImportScan;
    }

    public int getIMPORTNumScan2() {
        return IMPORTNumScan2;
    }

    public void setIMPORTNumScan2(int IMPORTNumScan2) {
        this.IMPORTNumScan2 = IMPORTNumScan2;
    }

    public int getStateImportScan2() {
        return StateImportScan2;
    }

    public void setStateImportScan2(int stateImportScan2) {
        StateImportScan2 = stateImportScan2;
    }

    public List<MinBarcode> getAwbBarcodes() {
        return AwbBarcodes;
    }

    public void setAwbBarcodes(List<MinBarcode> awbBarcodes) {
        AwbBarcodes = awbBarcodes;
    }
}
