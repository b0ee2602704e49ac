/*
 * Holds one set of query values as plain mutable data: text fields for the sending and receiving
 * sides, keyword, business and waybill identifiers, area, payment and packing codes, two
 * creation-date strings, an int order type and a BigDecimal fee. Every field is public and also
 * has a getter and setter that only read or assign it, so code may use either path and both see
 * the same value. Nothing is validated, trimmed or converted on the way in or out, and toString
 * prints every field on one line.
 */
package com.evlevia.staff.subawb.model;

import java.math.BigDecimal;

/**
 * A new instance has every String and Dfee null and OrderType 0; callers fill only the fields
 * their query needs and leave the rest unset.
 */
public class PreReceiveQuery {
    public String Keyword;
    public String BusinessID;
    /**
     * A primitive int, so an order type that was never set reads as 0 and cannot be told apart
     * from an explicit 0; every other field can be null instead.
     */
    public int OrderType;
    public String FrmGuestID;
    public String FrmGuestName;
    public String FrmnAme;
    public String Frmaddress;
    public String Frmtel;
    public String FrmMobile;
    public String FrmDepartment;
    public String Frmoffice;
    public String ToGuestID;
    public String ToGuestName;
    public String Toname;
    public String Toaddress;
    public String ToMobile;
    public String Totel   ;
    public String Hangtag ;
    public String PayType ;
    /**
     * The only numeric field besides OrderType; BigDecimal is immutable, so handing out the same
     * reference through getDfee lets no caller change the stored amount, though setDfee(null) is
     * accepted.
     */
    public BigDecimal Dfee   ;
    public String Packing ;
    public String State ;
    public String FDep;
    public String FDest;
    public String IDcard;
    public String AreaID ;
    public String Area ;
    public String Transport	;
    public String Awbno ;
    public String PriceType;
    public String Calculation ;
    public String ShopCode	;
    public String WXOpenId	;
    public String AwbnoType ;
    /**
     * Both creation dates are kept as raw strings with no format enforced here, so whatever text
     * the caller sets is what a consumer receives and has to parse.
     */
    public String FrmCreateDate 	;
    public String ToCreateDate	;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while OrderType and Dfee are not, so an unset
        // String shows as 'null' and an unset fee as null. The IDcard, phone and WXOpenId values
        // appear in full, so anything that logs this object records them too.
        return "PreReceiveQuery{" +
                "Keyword='" + Keyword + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", OrderType=" + OrderType +
                ", FrmGuestID='" + FrmGuestID + '\'' +
                ", FrmGuestName='" + FrmGuestName + '\'' +
                ", FrmnAme='" + FrmnAme + '\'' +
                ", Frmaddress='" + Frmaddress + '\'' +
                ", Frmtel='" + Frmtel + '\'' +
                ", FrmMobile='" + FrmMobile + '\'' +
                ", FrmDepartment='" + FrmDepartment + '\'' +
                ", Frmoffice='" + Frmoffice + '\'' +
                ", ToGuestID='" + ToGuestID + '\'' +
                ", ToGuestName='" + ToGuestName + '\'' +
                ", Toname='" + Toname + '\'' +
                ", Toaddress='" + Toaddress + '\'' +
                ", ToMobile='" + ToMobile + '\'' +
                ", Totel='" + Totel + '\'' +
                ", Hangtag='" + Hangtag + '\'' +
                ", PayType='" + PayType + '\'' +
                ", Dfee=" + Dfee +
                ", Packing='" + Packing + '\'' +
                ", State='" + State + '\'' +
                ", FDep='" + FDep + '\'' +
                ", FDest='" + FDest + '\'' +
                ", IDcard='" + IDcard + '\'' +
                ", AreaID='" + AreaID + '\'' +
                ", Area='" + Area + '\'' +
                ", Transport='" + Transport + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", PriceType='" + PriceType + '\'' +
                ", Calculation='" + Calculation + '\'' +
                ", ShopCode='" + ShopCode + '\'' +
                ", WXOpenId='" + WXOpenId + '\'' +
                ", AwbnoType='" + AwbnoType + '\'' +
                ", FrmCreateDate='" + FrmCreateDate + '\'' +
                ", ToCreateDate='" + ToCreateDate + '\'' +
                '}';
    }

    public String getKeyword() {
        return Keyword;
    }

    /**
     * The parameter starts lower-case and so differs from the upper-case field name, which lets a
     * bare assignment reach the field; setters of this form need no this prefix.
     */
    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getFrmGuestID() {
        return FrmGuestID;
    }

    public void setFrmGuestID(String frmGuestID) {
        FrmGuestID = frmGuestID;
    }

    public String getFrmGuestName() {
        return FrmGuestName;
    }

    public void setFrmGuestName(String frmGuestName) {
        FrmGuestName = frmGuestName;
    }

    /**
     * getFrmnAme keeps the field's exact spelling, so any bean-style name derived from this getter
     * carries that same casing.
     */
    public String getFrmnAme() {
        return FrmnAme;
    }

    public void setFrmnAme(String frmnAme) {
        FrmnAme = frmnAme;
    }

    public String getFrmaddress() {
        return Frmaddress;
    }

    public void setFrmaddress(String frmaddress) {
        Frmaddress = frmaddress;
    }

    public String getFrmtel() {
        return Frmtel;
    }

    public void setFrmtel(String frmtel) {
        Frmtel = frmtel;
    }

    public String getFrmMobile() {
        return FrmMobile;
    }

    public void setFrmMobile(String frmMobile) {
        FrmMobile = frmMobile;
    }

    public String getFrmDepartment() {
        return FrmDepartment;
    }

    public void setFrmDepartment(String frmDepartment) {
        FrmDepartment = frmDepartment;
    }

    public String getFrmoffice() {
        return Frmoffice;
    }

    public void setFrmoffice(String frmoffice) {
        Frmoffice = frmoffice;
    }

    public String getToGuestID() {
        return ToGuestID;
    }

    public void setToGuestID(String toGuestID) {
        ToGuestID = toGuestID;
    }

    public String getToGuestName() {
        return ToGuestName;
    }

    public void setToGuestName(String toGuestName) {
        ToGuestName = toGuestName;
    }

    public String getToname() {
        return Toname;
    }

    public void setToname(String toname) {
        Toname = toname;
    }

    public String getToaddress() {
        return Toaddress;
    }

    public void setToaddress(String toaddress) {
        Toaddress = toaddress;
    }

    public String getToMobile() {
        return ToMobile;
    }

    public void setToMobile(String toMobile) {
        ToMobile = toMobile;
    }

    public String getTotel() {
        return Totel;
    }

    public void setTotel(String totel) {
        Totel = totel;
    }

    public String getHangtag() {
        return Hangtag;
    }

    public void setHangtag(String hangtag) {
        Hangtag = hangtag;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public BigDecimal getDfee() {
        return Dfee;
    }

    public void setDfee(BigDecimal dfee) {
        Dfee = dfee;
    }

    public String getPacking() {
        return Packing;
    }

    public void setPacking(String packing) {
        Packing = packing;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getFDep() {
        return FDep;
    }

    /**
     * Here the parameter has the same name as the field, so this.FDep is required; a bare FDep =
     * FDep would only reassign the parameter and leave the field unchanged. setFDest, setIDcard
     * and setWXOpenId follow the same pattern.
     */
    public void setFDep(String FDep) {
        this.FDep = FDep;
    }

    public String getFDest() {
        return FDest;
    }

    public void setFDest(String FDest) {
        this.FDest = FDest;
    }

    /**
     * java.beans.Introspector keeps a name unchanged when its first two letters are capitals, so
     * this getter's property name is IDcard, as with FDep, FDest and WXOpenId, while getKeyword
     * yields keyword.
     */
    public String getIDcard() {
        return IDcard;
    }

    public void setIDcard(String IDcard) {
        this.IDcard = IDcard;
    }

    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String transport) {
        Transport = transport;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getPriceType() {
        return PriceType;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
    }

    public String getCalculation() {
        return Calculation;
    }

    public void setCalculation(String calculation) {
        Calculation = calculation;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }

    public String getWXOpenId() {
        return WXOpenId;
    }

    public void setWXOpenId(String WXOpenId) {
        this.WXOpenId = WXOpenId;
    }

    public String getAwbnoType() {
        return AwbnoType;
    }

    public void setAwbnoType(String awbnoType) {
        AwbnoType = awbnoType;
    }

    public String getFrmCreateDate() {
        return FrmCreateDate;
    }

    public void setFrmCreateDate(String frmCreateDate) {
        FrmCreateDate = frmCreateDate;
    }

    public String getToCreateDate() {
        return ToCreateDate;
    }

    public void setToCreateDate(String toCreateDate) {
        ToCreateDate = toCreateDate;
    }

    /**
     * Returns the primitive value, so callers always get a number, which is 0 when nothing was
     * set.
     */
    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }
}
