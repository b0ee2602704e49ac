/*
 * Holds one Subawb record as a flat, mutable bean: many public String and int fields, plus two
 * private lists of SubawbFpno and SubawbProduct rows. Each public field can be read and written
 * either directly or through its getter and setter, and both routes reach the same storage with no
 * validation, conversion or copying. Counts, weights and fees are kept as Strings, so any parsing
 * or arithmetic happens in calling code. No call order is required; a fresh instance has 0 in
 * every int field and null in every String and list field until something sets them. toString
 * renders the whole record as one line of text.
 */
package com.evlevia.staff.subawb.model;

import java.util.List;

public class Subawb {
    /**
     * The only field with an explicit initializer; 0 is also the int default, so the assignment
     * just makes the starting value visible. It is printed first by toString and reached through
     * getSelected and setSelected near the end of the class.
     */
    public int selected = 0;
    /**
     * Kept as a bare int code; this class does not map the bracketed choices to numbers, and
     * setPickupBusiness stores any value unchecked. toString prints it near the end, after
     * Pcstype, not at its declared position.
     */
    public int PickupBusiness;//是否上门取件（【请选择、上门取件预约，上门取件】）

    //运单编码
    public String Barcode;
    /**
     * toString prints this between Prefix and Fno rather than here. Nothing in this class links
     * PickNo to BusinessID or BusTitle, so the syncing the note describes must be done by whatever
     * code sets them.
     */
    public String PickNo;//上门取件编码（已完成，取件中，待预约的跟业务委托状态同步）
    //序号
    public int Seqno;
    /**
     * The code and the name are separate fields with separate setters, so changing AreaID leaves
     * Area as it was; callers that update one must update its partner as well.
     */
    public String AreaID;//客户取件地区编码
    public String Area;//客户取件地区
    /**
     * The transfer pair is kept apart from AreaID and Area, so a record can hold both areas at
     * once; the same rule applies: setting NewAreaID does not touch NewArea, and either may be
     * null.
     */
    public String NewAreaID;//转运地区编码
    public String NewArea;//转运地区
    //运单号
    public String Awbno;
    //单号由代理商生成
    public String AgentAwbno;
    /**
     * This is one of three order-number strings, alongside Awbno and AgentAwbno; the int
     * UseCustomerAwbno further down is stored separately, and nothing in this class chooses
     * between them.
     */
    public String AwbnoClient;//客户单号
    //出发城市
    public String FDep;
    //到达城市
    public String FDest;
    /**
     * Has no note; it is a plain String exposed through getArrive and setArrive and printed after
     * FDest in toString.
     */
    public String Arrive;
    //件数
    public String Pcs;
    //代收代签标记
    public int PcsSign;
    //运输方式(【亚航，欧航，澳航，空运，零担快递】从Transports获取)
    public String Transport;
    //货物类型
    public String PriceName;
    //类型
    public String Types;
    //体积折重
    public String FWeight;
    //    重量
    public String Weight;
    //    体积
    public String Volume;
    //首重
    public String FirstWeight;
    //    首重费用
    public String FirstPrice;
    //续重
    public String NextWeight;
    //续重费用
    public String NextPrice;
    //低费
    public String LowPrice;
    //    重量计费
    public String WeightCharge;
    //    体积计费
    public String VolumeCharge;
    //增值税
    public int Tax;
    //税率
    public String TaxRate;
    //    保值费
    public String InsurVal;
    //    保价值
    public String InsuranceVal;
    //    保价费
    public String Charge;
    //    定损
    public String InsuranceFee;
    //    包装费
    public String PackFee;
    //    地面费
    public String GroundFee;
    //    订仓费
    public String BookFee;
    //    油气费
    public String OilFee;
    //代收货款费
    public String DeliverFee;
    //其它费用
    public String OtherCharge;
    //合计
    public String Grossfee;
    //合计大写
    public String GrossCap;
    //使用时间
    public String UseTime;
    //    预计时间
    public int Estimatedtime;
    //    签收时间
    public String SignTime;
    //    异常标记（单号状态 【撤订 / 异常 / 已进港 / 已发港 / 已出港】）
    public int AwbnoStatus;
    //    手工单单号
    public String Hangtag;
    //    运单状态--0-未完成,1-已完成,2-取消,3-退货
    public int Status;
    /**
     * The setter writes through this.IDcard because its parameter has the same name as the field;
     * without the qualifier the assignment would only overwrite the parameter.
     */
    public String IDcard;
    //客户编码
    public String FrmGuestID;
    /**
     * The sender fields from here to FrmMobile are free text; their setters apply no format or
     * length check, and toString prints each value inside single quotes.
     */
    public String FrmGuestName;//寄件人公司
    public String Frmoffice;//寄件人部门
    /**
     * Note the mixed capitalisation: the accessors are getFrmnAme and setFrmnAme, so any code that
     * refers to this value by name must match this exact casing.
     */
    public String FrmnAme;//寄件人
    public String Frmaddress;//寄件人地址
    public String Frmtel;//寄件人电话
    public String FrmMobile;//寄件人手机
    //客户编码
    public String ToGuestID;
    /**
     * The receiver fields mirror the sender fields but add ToGuestNameShort and have no office
     * field.
     */
    public String ToGuestName;//收件人公司
    /**
     * Has no note; it is independent of ToGuestName, so setting one never fills in the other.
     */
    public String ToGuestNameShort;
    public String Toname;//收件人名称
    public String Toaddress;//收件人地址
    public String Totel;//收件人电话
    public String ToMobile;//收件人手机
    //    付款方式
    public String PayType;
    //到付标记
    public String Dfee;
    //运单类型
    public String Packing;
    //扫描人
    public String Payee;
    //    扫描时间
    public String Paytime;
    /**
     * Stored as given; in toString, PickNo is printed right after this field.
     */
    public String Prefix;//目的地标识
    public String Fno;//送货单号
    /**
     * This is a String, not a date type, so any parsing or date comparison is left to the caller;
     * the same holds for the other time fields such as SignTime and AuditDate.
     */
    public String Fnodate;
    /**
     * An int code with no range check; this class does not give a number to each option listed in
     * the note.
     */
    public int OnlyPickno;//是否只允许收件改送货（【是，否】）
    //转单商Guid
    public String AwbnoCo;
    //转单日期
    public String AwbnoDate;
    //备注
    public String Remark;
    //运单刷卡标记
    public String Ver;
    //收件人所在省份
    public String Provinces;
    /**
     * Although the note says this stays in step with PickNo, setBusinessID, setBusTitle and
     * setPickNo each assign only their own field, so the code calling them must keep the three
     * consistent.
     */
    public String BusinessID;//业务委托ID（已完成，取件中，待预约的跟上门取件编码状态同步）
    public String BusTitle;//业务委托标题（已完成，取件中，待预约的跟上门取件编码状态同步）
    //计费信息
    public String Calculation;
    //录单人员
    public String Inuser;
    //业务员
    public String BuUser;
    //审核人员Guid
    public String AuditUserID;
    //审批人员
    public String AuditUser;
    //预计出港时间
    public String ReportDate;
    //    审核时间
    public String AuditDate;
    //录单方式
    public String InputType;
    /**
     * Has no note; a plain int that starts at 0 and is exposed through getBuFlag and setBuFlag.
     */
    public int BuFlag;
    //审核状态(0-未审批,1-审批,2-清单调整)
    public int AuditStatus;
    //    付款状态(0-未支付,1-支付,2-线下支付,3-已结算)
    public int PayStatus;
    //    0-无退货,1-有退货
    public int ReturnStatus;

    /**
     * Unlike the other fields, this list is private, so it can be reached only through getFpnos
     * and setFpnos. It starts as null, not as an empty list, so callers must check for null before
     * iterating.
     */
    private List<SubawbFpno> fpnos;
    /**
     * The same access rules as fpnos apply: it is private, null until setDetailProducts is called,
     * and printed by toString through the list's own toString.
     */
    private List<SubawbProduct> detailProducts;

    /**
     * The fields from PrintTemplate to Pcstype are declared after the private lists; toString
     * prints them after ReturnStatus and before PickupBusiness.
     */
    public String PrintTemplate;
    public String BarcodeRule;//录单编码规则
    public String BusinessName;
    /**
     * The int fields on this line and the next three hold option codes; which number stands for
     * which bracketed option is not defined here, and each setter stores whatever int it receives.
     */
    public int PrintSummary; //	是否打印汇总单( 【请选择、是、否】)
    public int Barcodetype;     //条形码编码方式(【code 128、EAN13】)
    public int UseCustomerAwbno;     //是否使用客户单号打印条形码（【否、是】）
    public int Pcstype;     //件数类型(【常规、流水、0补齐、1补齐、2补齐、3补齐、4补齐】)



    /**
     * Joins every field declared above into one line in a fixed order that mostly follows the
     * declarations; the exceptions are PickNo, which sits after Prefix, and PickupBusiness, fpnos
     * and detailProducts, which come last.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not, and a null String
        // prints as 'null', the same as the text null. For a fresh instance the output starts
        // Subawb{selected=0, Barcode='null', Seqno=0. The output includes the phone, address and
        // IDcard values, so wherever it is written those values appear too.
        return "Subawb{" +
                "selected=" + selected +
                ", Barcode='" + Barcode + '\'' +
                ", Seqno=" + Seqno +
                ", AreaID='" + AreaID + '\'' +
                ", Area='" + Area + '\'' +
                ", NewAreaID='" + NewAreaID + '\'' +
                ", NewArea='" + NewArea + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", AgentAwbno='" + AgentAwbno + '\'' +
                ", AwbnoClient='" + AwbnoClient + '\'' +
                ", FDep='" + FDep + '\'' +
                ", FDest='" + FDest + '\'' +
                ", Arrive='" + Arrive + '\'' +
                ", Pcs='" + Pcs + '\'' +
                ", PcsSign=" + PcsSign +
                ", Transport='" + Transport + '\'' +
                ", PriceName='" + PriceName + '\'' +
                ", Types='" + Types + '\'' +
                ", FWeight='" + FWeight + '\'' +
                ", Weight='" + Weight + '\'' +
                ", Volume='" + Volume + '\'' +
                ", FirstWeight='" + FirstWeight + '\'' +
                ", FirstPrice='" + FirstPrice + '\'' +
                ", NextWeight='" + NextWeight + '\'' +
                ", NextPrice='" + NextPrice + '\'' +
                ", LowPrice='" + LowPrice + '\'' +
                ", WeightCharge='" + WeightCharge + '\'' +
                ", VolumeCharge='" + VolumeCharge + '\'' +
                ", Tax=" + Tax +
                ", TaxRate='" + TaxRate + '\'' +
                ", InsurVal='" + InsurVal + '\'' +
                ", InsuranceVal='" + InsuranceVal + '\'' +
                ", Charge='" + Charge + '\'' +
                ", InsuranceFee='" + InsuranceFee + '\'' +
                ", PackFee='" + PackFee + '\'' +
                ", GroundFee='" + GroundFee + '\'' +
                ", BookFee='" + BookFee + '\'' +
                ", OilFee='" + OilFee + '\'' +
                ", DeliverFee='" + DeliverFee + '\'' +
                ", OtherCharge='" + OtherCharge + '\'' +
                ", Grossfee='" + Grossfee + '\'' +
                ", GrossCap='" + GrossCap + '\'' +
                ", UseTime='" + UseTime + '\'' +
                ", Estimatedtime=" + Estimatedtime +
                ", SignTime='" + SignTime + '\'' +
                ", AwbnoStatus=" + AwbnoStatus +
                ", Hangtag='" + Hangtag + '\'' +
                ", Status=" + Status +
                ", IDcard='" + IDcard + '\'' +
                ", FrmGuestID='" + FrmGuestID + '\'' +
                ", FrmGuestName='" + FrmGuestName + '\'' +
                ", Frmoffice='" + Frmoffice + '\'' +
                ", FrmnAme='" + FrmnAme + '\'' +
                ", Frmaddress='" + Frmaddress + '\'' +
                ", Frmtel='" + Frmtel + '\'' +
                ", FrmMobile='" + FrmMobile + '\'' +
                ", ToGuestID='" + ToGuestID + '\'' +
                ", ToGuestName='" + ToGuestName + '\'' +
                ", ToGuestNameShort='" + ToGuestNameShort + '\'' +
                ", Toname='" + Toname + '\'' +
                ", Toaddress='" + Toaddress + '\'' +
                ", Totel='" + Totel + '\'' +
                ", ToMobile='" + ToMobile + '\'' +
                ", PayType='" + PayType + '\'' +
                ", Dfee='" + Dfee + '\'' +
                ", Packing='" + Packing + '\'' +
                ", Payee='" + Payee + '\'' +
                ", Paytime='" + Paytime + '\'' +
                ", Prefix='" + Prefix + '\'' +
                ", PickNo='" + PickNo + '\'' +
                ", Fno='" + Fno + '\'' +
                ", Fnodate='" + Fnodate + '\'' +
                ", OnlyPickno=" + OnlyPickno +
                ", AwbnoCo='" + AwbnoCo + '\'' +
                ", AwbnoDate='" + AwbnoDate + '\'' +
                ", Remark='" + Remark + '\'' +
                ", Ver='" + Ver + '\'' +
                ", Provinces='" + Provinces + '\'' +
                ", BusinessID='" + BusinessID + '\'' +
                ", BusTitle='" + BusTitle + '\'' +
                ", Calculation='" + Calculation + '\'' +
                ", Inuser='" + Inuser + '\'' +
                ", BuUser='" + BuUser + '\'' +
                ", AuditUserID='" + AuditUserID + '\'' +
                ", AuditUser='" + AuditUser + '\'' +
                ", ReportDate='" + ReportDate + '\'' +
                ", AuditDate='" + AuditDate + '\'' +
                ", InputType='" + InputType + '\'' +
                ", BuFlag=" + BuFlag +
                ", AuditStatus=" + AuditStatus +
                ", PayStatus=" + PayStatus +
                ", ReturnStatus=" + ReturnStatus +
                ", PrintTemplate='" + PrintTemplate + '\'' +
                ", BarcodeRule='" + BarcodeRule + '\'' +
                ", BusinessName='" + BusinessName + '\'' +
                ", PrintSummary=" + PrintSummary +
                ", Barcodetype=" + Barcodetype +
                ", UseCustomerAwbno=" + UseCustomerAwbno +
                ", Pcstype=" + Pcstype +
                ", PickupBusiness=" + PickupBusiness +
                ", fpnos=" + fpnos +
                ", detailProducts=" + detailProducts +
                '}';
    }

    public int getPickupBusiness() {
        return PickupBusiness;
    }

    /**
     * No this qualifier is needed because the parameter starts with a lowercase letter and Java
     * names are case-sensitive; renaming the parameter to PickupBusiness would make this line
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setPickupBusiness(int pickupBusiness) {
        PickupBusiness = pickupBusiness;
    }

    public String getToGuestNameShort() {
        return ToGuestNameShort;
    }

    public void setToGuestNameShort(String toGuestNameShort) {
        ToGuestNameShort = toGuestNameShort;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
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

    /**
     * Returns the stored list itself, so adding to or clearing the returned list changes this
     * record; the result is null if setFpnos was never called.
     */
    public List<SubawbFpno> getFpnos() {
        return fpnos;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
     * list show up here and in toString; passing null makes the field null again.
     */
    public void setFpnos(List<SubawbFpno> fpnos) {
        this.fpnos = fpnos;
    }

    public List<SubawbProduct> getDetailProducts() {
        return detailProducts;
    }

    /**
     * Stores the reference just as setFpnos does, so this record and the caller share one list.
     */
    public void setDetailProducts(List<SubawbProduct> detailProducts) {
        this.detailProducts = detailProducts;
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

    public String getNewAreaID() {
        return NewAreaID;
    }

    public void setNewAreaID(String newAreaID) {
        NewAreaID = newAreaID;
    }

    public String getNewArea() {
        return NewArea;
    }

    public void setNewArea(String newArea) {
        NewArea = newArea;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String awbno) {
        Awbno = awbno;
    }

    public String getAgentAwbno() {
        return AgentAwbno;
    }

    public void setAgentAwbno(String agentAwbno) {
        AgentAwbno = agentAwbno;
    }

    public String getFDep() {
        return FDep;
    }

    /**
     * Qualified with this because the parameter is spelled exactly like the field.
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

    public String getArrive() {
        return Arrive;
    }

    public void setArrive(String arrive) {
        Arrive = arrive;
    }

    /**
     * The piece count is a String, so a caller computing totals must parse it and handle null or
     * non-numeric text; nothing here converts it.
     */
    public String getPcs() {
        return Pcs;
    }

    public void setPcs(String pcs) {
        Pcs = pcs;
    }

    public int getPcsSign() {
        return PcsSign;
    }

    public void setPcsSign(int pcsSign) {
        PcsSign = pcsSign;
    }

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String transport) {
        Transport = transport;
    }

    public String getPriceName() {
        return PriceName;
    }

    public void setPriceName(String priceName) {
        PriceName = priceName;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String types) {
        Types = types;
    }

    public String getFWeight() {
        return FWeight;
    }

    /**
     * FWeight, Weight and Volume are independent Strings; setting Weight or Volume does not
     * recompute FWeight, so the caller must supply it.
     */
    public void setFWeight(String FWeight) {
        this.FWeight = FWeight;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public String getFirstWeight() {
        return FirstWeight;
    }

    public void setFirstWeight(String firstWeight) {
        FirstWeight = firstWeight;
    }

    public String getFirstPrice() {
        return FirstPrice;
    }

    public void setFirstPrice(String firstPrice) {
        FirstPrice = firstPrice;
    }

    public String getNextWeight() {
        return NextWeight;
    }

    public void setNextWeight(String nextWeight) {
        NextWeight = nextWeight;
    }

    public String getNextPrice() {
        return NextPrice;
    }

    public void setNextPrice(String nextPrice) {
        NextPrice = nextPrice;
    }

    public String getLowPrice() {
        return LowPrice;
    }

    public void setLowPrice(String lowPrice) {
        LowPrice = lowPrice;
    }

    public String getWeightCharge() {
        return WeightCharge;
    }

    public void setWeightCharge(String weightCharge) {
        WeightCharge = weightCharge;
    }

    public String getVolumeCharge() {
        return VolumeCharge;
    }

    public void setVolumeCharge(String volumeCharge) {
        VolumeCharge = volumeCharge;
    }

    public int getTax() {
        return Tax;
    }

    /**
     * The Tax flag and the TaxRate String are set separately, and changing one has no effect on
     * the other.
     */
    public void setTax(int tax) {
        Tax = tax;
    }

    public String getTaxRate() {
        return TaxRate;
    }

    public void setTaxRate(String taxRate) {
        TaxRate = taxRate;
    }

    public String getInsurVal() {
        return InsurVal;
    }

    public void setInsurVal(String insurVal) {
        InsurVal = insurVal;
    }

    public String getInsuranceVal() {
        return InsuranceVal;
    }

    public void setInsuranceVal(String insuranceVal) {
        InsuranceVal = insuranceVal;
    }

    public String getCharge() {
        return Charge;
    }

    public void setCharge(String charge) {
        Charge = charge;
    }

    public String getInsuranceFee() {
        return InsuranceFee;
    }

    public void setInsuranceFee(String insuranceFee) {
        InsuranceFee = insuranceFee;
    }

    public String getPackFee() {
        return PackFee;
    }

    public void setPackFee(String packFee) {
        PackFee = packFee;
    }

    public String getGroundFee() {
        return GroundFee;
    }

    public void setGroundFee(String groundFee) {
        GroundFee = groundFee;
    }

    public String getBookFee() {
        return BookFee;
    }

    public void setBookFee(String bookFee) {
        BookFee = bookFee;
    }

    public String getOilFee() {
        return OilFee;
    }

    public void setOilFee(String oilFee) {
        OilFee = oilFee;
    }

    public String getDeliverFee() {
        return DeliverFee;
    }

    public void setDeliverFee(String deliverFee) {
        DeliverFee = deliverFee;
    }

    public String getOtherCharge() {
        return OtherCharge;
    }

    public void setOtherCharge(String otherCharge) {
        OtherCharge = otherCharge;
    }

    public String getGrossfee() {
        return Grossfee;
    }

    /**
     * Stores the total exactly as given; nothing here adds up the fee fields or refreshes
     * GrossCap, so after changing any fee the caller must set both again.
     */
    public void setGrossfee(String grossfee) {
        Grossfee = grossfee;
    }

    public String getGrossCap() {
        return GrossCap;
    }

    public void setGrossCap(String grossCap) {
        GrossCap = grossCap;
    }

    public String getUseTime() {
        return UseTime;
    }

    public void setUseTime(String useTime) {
        UseTime = useTime;
    }

    public int getEstimatedtime() {
        return Estimatedtime;
    }

    public void setEstimatedtime(int estimatedtime) {
        Estimatedtime = estimatedtime;
    }

    public String getSignTime() {
        return SignTime;
    }

    public void setSignTime(String signTime) {
        SignTime = signTime;
    }

    public int getAwbnoStatus() {
        return AwbnoStatus;
    }

    /**
     * Any int is accepted; the states listed in the field note are not mapped to numbers or
     * checked here.
     */
    public void setAwbnoStatus(int awbnoStatus) {
        AwbnoStatus = awbnoStatus;
    }

    public String getHangtag() {
        return Hangtag;
    }

    public void setHangtag(String hangtag) {
        Hangtag = hangtag;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Accepts any int; codes outside the 0 to 3 listed in the field note are stored unchanged.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public String getIDcard() {
        return IDcard;
    }

    public void setIDcard(String IDcard) {
        this.IDcard = IDcard;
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

    public String getFrmoffice() {
        return Frmoffice;
    }

    public void setFrmoffice(String frmoffice) {
        Frmoffice = frmoffice;
    }

    public String getFrmnAme() {
        return FrmnAme;
    }

    /**
     * The method name keeps the field's odd casing, FrmnAme, rather than a regular form.
     */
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

    public String getTotel() {
        return Totel;
    }

    public void setTotel(String totel) {
        Totel = totel;
    }

    public String getToMobile() {
        return ToMobile;
    }

    public void setToMobile(String toMobile) {
        ToMobile = toMobile;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getDfee() {
        return Dfee;
    }

    public void setDfee(String dfee) {
        Dfee = dfee;
    }

    public String getPacking() {
        return Packing;
    }

    public void setPacking(String packing) {
        Packing = packing;
    }

    public String getPayee() {
        return Payee;
    }

    public void setPayee(String payee) {
        Payee = payee;
    }

    public String getPaytime() {
        return Paytime;
    }

    public void setPaytime(String paytime) {
        Paytime = paytime;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public String getPickNo() {
        return PickNo;
    }

    public void setPickNo(String pickNo) {
        PickNo = pickNo;
    }

    public String getFno() {
        return Fno;
    }

    public void setFno(String fno) {
        Fno = fno;
    }

    public String getFnodate() {
        return Fnodate;
    }

    public void setFnodate(String fnodate) {
        Fnodate = fnodate;
    }

    public int getOnlyPickno() {
        return OnlyPickno;
    }

    /**
     * Stores the flag without checking it against the two options in the field note.
     */
    public void setOnlyPickno(int onlyPickno) {
        OnlyPickno = onlyPickno;
    }

    public String getAwbnoCo() {
        return AwbnoCo;
    }

    public void setAwbnoCo(String awbnoCo) {
        AwbnoCo = awbnoCo;
    }

    public String getAwbnoDate() {
        return AwbnoDate;
    }

    public void setAwbnoDate(String awbnoDate) {
        AwbnoDate = awbnoDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getVer() {
        return Ver;
    }

    public void setVer(String ver) {
        Ver = ver;
    }

    public String getProvinces() {
        return Provinces;
    }

    public void setProvinces(String provinces) {
        Provinces = provinces;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getCalculation() {
        return Calculation;
    }

    public void setCalculation(String calculation) {
        Calculation = calculation;
    }

    public String getInuser() {
        return Inuser;
    }

    public void setInuser(String inuser) {
        Inuser = inuser;
    }

    public String getBuUser() {
        return BuUser;
    }

    public void setBuUser(String buUser) {
        BuUser = buUser;
    }

    public String getAuditUserID() {
        return AuditUserID;
    }

    public void setAuditUserID(String auditUserID) {
        AuditUserID = auditUserID;
    }

    public String getAuditUser() {
        return AuditUser;
    }

    public void setAuditUser(String auditUser) {
        AuditUser = auditUser;
    }

    public String getReportDate() {
        return ReportDate;
    }

    public void setReportDate(String reportDate) {
        ReportDate = reportDate;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String auditDate) {
        AuditDate = auditDate;
    }

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public int getBuFlag() {
        return BuFlag;
    }

    public void setBuFlag(int buFlag) {
        BuFlag = buFlag;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    /**
     * The 0 to 2 range in the field note is not enforced; any int is stored.
     */
    public void setAuditStatus(int auditStatus) {
        AuditStatus = auditStatus;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    /**
     * The 0 to 3 range in the field note is not enforced, and nothing here links PayStatus to
     * PayType or Paytime.
     */
    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public int getReturnStatus() {
        return ReturnStatus;
    }

    /**
     * Stored independently of Status, so a Status of 3 and a ReturnStatus of 0 can coexist unless
     * the caller sets both.
     */
    public void setReturnStatus(int returnStatus) {
        ReturnStatus = returnStatus;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Uses this because the field, unlike most here, is lowercase and shares its name with the
     * parameter.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getBarcode() {
        return Barcode;
    }

    /**
     * Barcode and Awbno are separate fields with separate setters; setting one never fills in the
     * other.
     */
    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public int getSeqno() {
        return Seqno;
    }

    /**
     * Stores any int, including 0 or a negative number; no ordering or uniqueness is kept across
     * records.
     */
    public void setSeqno(int seqno) {
        Seqno = seqno;
    }

    public String getAwbnoClient() {
        return AwbnoClient;
    }

    public void setAwbnoClient(String awbnoClient) {
        AwbnoClient = awbnoClient;
    }

    public String getBusTitle() {
        return BusTitle;
    }

    /**
     * Assigns BusTitle only; BusinessID and PickNo are left as they were.
     */
    public void setBusTitle(String busTitle) {
        BusTitle = busTitle;
    }
}
