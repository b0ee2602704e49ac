/*
 * Serializable record of one scanned item during Mapai stock-in, held as plain fields with getters
 * and setters: location (ContainerCode), tag code, QR text, batch, product name, scanning user,
 * warehouse, source and the Born flag. Nothing is validated or derived here; callers fill the
 * record and read it back.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;

/*马牌入库已扫描记录*/
public class StockIn_Mapai implements Serializable {
    /**
     * Every string field starts as null and both ints start at 0, so a record that never had
     * setBorn called reads as Born 0.
     */
    private String ContainerCode;
    private String TagCode;
    private String QrText;
    private String Batch;
    private String UserID;
    private String ProductName;
    private int HouseID;
    private String HouseName;
    private String Source;
    private int Born; //0国产1进口

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public String getQrText() {
        return QrText;
    }

    public void setQrText(String qrText) {
        QrText = qrText;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setHouseID(int houseID) {
        HouseID = houseID;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public int getBorn() {
        return Born;
    }

    public void setBorn(int born) {
        Born = born;
    }
}
