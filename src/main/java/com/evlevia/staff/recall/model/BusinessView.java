/*
 * Holds one business configuration record as a serializable bean. It carries identifiers, customer
 * and freight names, int switches for billing, ordering, printing, barcodes and warehousing, and
 * decimal settings. Most fields are public and also have getter/setter pairs, so callers may use
 * either route; UseVolumeType and IsUniqueCode are private and reachable only through their
 * accessors. No method does more than read or write a single field.
 */
package com.evlevia.staff.recall.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The class is Serializable with no declared serialVersionUID, so the runtime derives one from the
 * class structure. Adding, removing or retyping a field changes that value, and copies serialized
 * before the change no longer deserialize.
 */
public class BusinessView implements Serializable {
    /**
     * ID is a boxed Integer, so unlike the int fields it starts as null rather than 0 and getID
     * can return null. Unboxing that result into an int throws NullPointerException.
     */
    public Integer ID ;
    public String BusinessID;
    public String BusinessName;
    public String CargoBusinessID;
    public String BusinessTypeID;
    public String TransportType; // 运输方式
    public String CustomerID;
    public String CustomerShortName;
    public String OutreachCompanyID;     // 直营和外线
    /**
     * The int switches from here on default to 0 when never set, and this class gives their values
     * no meaning beyond storing them.
     */
    public int IsClear; // 控制号是否清零
    public String FreightName;
    public int CalByGuestID; // 分配客户代码
    public int CalByProduct; // 分配产品自编号
    public int SelettlementDate;  // 结算日期
    /**
     * KeepFigures, ReportTime and Rate are BigDecimal and start as null, so arithmetic on them
     * needs a null check first.
     */
    public BigDecimal KeepFigures; // 保留小数位数
    public int ChangeFreight;
    public int LimitOrder ; // 限制下单
    public int Catalogue ; // 启用目录分区
    public int AllowBilling ; // 允许计费
    public BigDecimal ReportTime ; // 上报有效时间
    public BigDecimal Rate ;
    public int IsMarket; // 是否市场件
    public int PickupBusiness; // 揽件
    public String PrintTemplate; // 打印模板
    public String BarcodeRule; // 条码规则
    public int PrintSummary; // 是否打印汇总单
    public int Barcodetype; // 条码表达方式
    public int UseCustomerAwbno; // 是否使用客户单号
    public int Pcstype; // 件数类型
    /**
     * MainEngine is a String here, while RecallBox stores a field of the same name as an int.
     */
    public String MainEngine;
    public int WarehouseType;
    /**
     * automerge is the only field declared in lower case; its accessors getAutomerge and
     * setAutomerge give the bean property name automerge.
     */
    public int automerge;
    public String BarcodeTemplateID;
    public String ProductSet;
    private int UseVolumeType; // 使用体积类型

    /**
     * The accessors for IsUniqueCode appear before its declaration. Java resolves instance fields
     * regardless of declaration order, so moving them changes nothing.
     */
    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }

    private int IsUniqueCode; // 是否使用唯一码
    public Integer getID() {
        return ID;
    }

    /**
     * The parameter shadows the field, so this.ID is needed; without it the parameter would be
     * assigned to itself.
     */
    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getMainEngine() {
        return MainEngine;
    }

    /**
     * Most setter parameters differ from their fields only in case, so the bare name on the left
     * resolves to the field.
     */
    public void setMainEngine(String mainEngine) {
        MainEngine = mainEngine;
    }

    public int getIsClear() {
        return IsClear;
    }

    public void setIsClear(int isClear) {
        IsClear = isClear;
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

    public String getCargoBusinessID() {
        return CargoBusinessID;
    }

    public void setCargoBusinessID(String cargoBusinessID) {
        CargoBusinessID = cargoBusinessID;
    }

    public String getBusinessTypeID() {
        return BusinessTypeID;
    }

    public void setBusinessTypeID(String businessTypeID) {
        BusinessTypeID = businessTypeID;
    }

    public String getTransportType() {
        return TransportType;
    }

    public void setTransportType(String transportType) {
        TransportType = transportType;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getCustomerShortName() {
        return CustomerShortName;
    }

    public void setCustomerShortName(String customerShortName) {
        CustomerShortName = customerShortName;
    }

    public String getOutreachCompanyID() {
        return OutreachCompanyID;
    }

    public void setOutreachCompanyID(String outreachCompanyID) {
        OutreachCompanyID = outreachCompanyID;
    }

    public String getFreightName() {
        return FreightName;
    }

    public void setFreightName(String freightName) {
        FreightName = freightName;
    }

    public int getCalByGuestID() {
        return CalByGuestID;
    }

    public void setCalByGuestID(int calByGuestID) {
        CalByGuestID = calByGuestID;
    }

    public int getCalByProduct() {
        return CalByProduct;
    }

    public void setCalByProduct(int calByProduct) {
        CalByProduct = calByProduct;
    }

    /**
     * These accessors keep the field's spelling, so the bean property is selettlementDate.
     */
    public int getSelettlementDate() {
        return SelettlementDate;
    }

    public void setSelettlementDate(int selettlementDate) {
        SelettlementDate = selettlementDate;
    }

    public BigDecimal getKeepFigures() {
        return KeepFigures;
    }

    public void setKeepFigures(BigDecimal keepFigures) {
        KeepFigures = keepFigures;
    }

    public int getChangeFreight() {
        return ChangeFreight;
    }

    public void setChangeFreight(int changeFreight) {
        ChangeFreight = changeFreight;
    }

    public int getLimitOrder() {
        return LimitOrder;
    }

    public void setLimitOrder(int limitOrder) {
        LimitOrder = limitOrder;
    }

    public int getCatalogue() {
        return Catalogue;
    }

    public void setCatalogue(int catalogue) {
        Catalogue = catalogue;
    }

    public int getAllowBilling() {
        return AllowBilling;
    }

    public void setAllowBilling(int allowBilling) {
        AllowBilling = allowBilling;
    }

    public BigDecimal getReportTime() {
        return ReportTime;
    }

    public void setReportTime(BigDecimal reportTime) {
        ReportTime = reportTime;
    }

    public BigDecimal getRate() {
        return Rate;
    }

    public void setRate(BigDecimal rate) {
        Rate = rate;
    }

    public int getIsMarket() {
        return IsMarket;
    }

    public void setIsMarket(int isMarket) {
        IsMarket = isMarket;
    }

    public int getPickupBusiness() {
        return PickupBusiness;
    }

    public void setPickupBusiness(int pickupBusiness) {
        PickupBusiness = pickupBusiness;
    }

    public String getPrintTemplate() {
        return PrintTemplate;
    }

    public void setPrintTemplate(String printTemplate) {
        PrintTemplate = printTemplate;
    }

    public String getBarcodeRule() {
        return BarcodeRule;
    }

    public void setBarcodeRule(String barcodeRule) {
        BarcodeRule = barcodeRule;
    }

    public int getPrintSummary() {
        return PrintSummary;
    }

    public void setPrintSummary(int printSummary) {
        PrintSummary = printSummary;
    }

    public int getBarcodetype() {
        return Barcodetype;
    }

    public void setBarcodetype(int barcodetype) {
        Barcodetype = barcodetype;
    }

    /**
     * UseCustomerAwbno, like the other int switches, is stored as given with no range check.
     */
    public int getUseCustomerAwbno() {
        return UseCustomerAwbno;
    }

    public void setUseCustomerAwbno(int useCustomerAwbno) {
        UseCustomerAwbno = useCustomerAwbno;
    }

    public int getPcstype() {
        return Pcstype;
    }

    public void setPcstype(int pcstype) {
        Pcstype = pcstype;
    }

    public int getWarehouseType() {
        return WarehouseType;
    }

    public void setWarehouseType(int warehouseType) {
        WarehouseType = warehouseType;
    }

    public int getAutomerge() {
        return automerge;
    }

    /**
     * Here the parameter has exactly the field's name, so only the this qualifier makes the store
     * reach the field.
     */
    public void setAutomerge(int automerge) {
        this.automerge = automerge;
    }


    public String getBarcodeTemplateID() {
        return BarcodeTemplateID;
    }

    public void setBarcodeTemplateID(String barcodeTemplateID) {
        BarcodeTemplateID = barcodeTemplateID;
    }

    public String getProductSet() {
        return ProductSet;
    }

    public void setProductSet(String productSet) {
        ProductSet = productSet;
    }

    /**
     * UseVolumeType is private, so this pair is the only way outside code can read or change it.
     */
    public int getUseVolumeType() {
        return UseVolumeType;
    }

    public void setUseVolumeType(int useVolumeType) {
        UseVolumeType = useVolumeType;
    }


}
