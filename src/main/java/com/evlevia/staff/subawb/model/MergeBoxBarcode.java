/*
 * Holds one record as plain mutable fields: text values as String and counters or flags as int.
 * Each value can be reached as a public field or through a getter and setter that read and write
 * the same storage, with no checks, conversion or copying. Instances come from the no-argument
 * constructor, which leaves every String null and every int 0, or from the long positional
 * constructor, which fills every field except DepartmentName, DepartmentID and Barcodes. toString
 * renders the whole state on one line. Nothing is synchronized, so an instance shared between
 * threads needs outside coordination.
 */
package com.evlevia.staff.subawb.model;

import java.util.List;

/**
 * Cloneable lets Object.clone copy this object field by field instead of throwing
 * CloneNotSupportedException. Every field is a String or an int, and Strings are immutable, so
 * changing a field on such a copy never changes the original.
 */
public class MergeBoxBarcode implements Cloneable{

    /**
     * DepartmentName, DepartmentID and Barcodes are not constructor parameters. After either
     * constructor they stay null until assigned directly or through their setters, so code that
     * builds instances with the full constructor must set them separately.
     */
    public String DepartmentName;

    public String DepartmentID;

    /**
     * The only field with an explicit initializer. Its value 0 equals the int default, and the
     * full constructor overwrites it with its first argument. toString prints it first, ahead of
     * DepartmentName, even though it is declared after the department fields.
     */
    public int selected = 0;

    /**
     * Stored independently of Barcodes further down. The two have separate setters, and nothing
     * here keeps one consistent with the other.
     */
    public String Barcode;

    /**
     * As with every int field here, an unset instance reports 0 rather than null, so a
     * never-assigned value cannot be told apart from an explicit 0.
     */
    public int Seqno;

    public String BoxNo;

    public String AreaID;

    public String Area;

    public String NewAreaID;

    public String NewArea;

    public String Awbno;

    public String AgentAwbno;

    public String FDep;

    public String FDest;

    public String Arrive;

    /**
     * Kept as text while PcsSign beside it is an int. The class never parses or checks it, so any
     * string, including empty or null, is stored and printed as given.
     */
    public String Pcs;

    /**
     * Distinct from Pcs: the constructor takes pcs as a String and then pcsSign as an int, so
     * passing them in swapped order fails to compile instead of mixing them silently.
     */
    public int PcsSign;

    public String Transport;

    public String PriceName;

    public String Types;

    /**
     * This field and the weight, volume, price and charge fields after it are Strings. Nothing in
     * the class converts them to numbers, so a malformed value is accepted here and surfaces only
     * where other code parses it.
     */
    public String FWeight;

    public String Weight;

    public String Volume;

    public String FirstWeight;

    public String FirstPrice;

    public String NextWeight;

    public String NextPrice;

    public String LowPrice;

    public String WeightCharge;

    public String VolumeCharge;

    /**
     * Tax is an int while TaxRate after it is a String. The constructor takes int tax then String
     * taxRate, so a swapped pair is caught at compile time.
     */
    public int Tax;

    public String TaxRate;

    /**
     * InsurVal and InsuranceVal are separate fields, each with its own constructor parameter and
     * accessors. Nothing copies one into the other, so setting one leaves the other unchanged.
     */
    public String InsurVal;

    public String InsuranceVal;

    public String Charge;

    public String InsuranceFee;

    public String PackFee;

    public String GroundFee;

    public String BookFee;

    public String OilFee;

    public String DeliverFee;

    public String OtherCharge;

    public String Grossfee;

    public String GrossCap;

    public String UseTime;

    /**
     * Estimatedtime is an int while UseTime and SignTime around it are Strings, so it defaults to
     * 0 where the Strings default to null.
     */
    public int Estimatedtime;

    public String SignTime;

    /**
     * AwbnoStatus and Status are independent ints. The constructor receives them several
     * parameters apart, at awbnoStatus and status, with hangtag between them.
     */
    public int AwbnoStatus;

    public String Hangtag;

    public int Status;

    public String IDcard;

    public String FrmGuestID;

    public String FrmGuestName;

    public String Frmoffice;

    /**
     * The mixed case is carried into getFrmnAme, setFrmnAme, the constructor parameter frmnAme and
     * the toString label. Renaming the field means renaming all of them to keep them matching.
     */
    public String FrmnAme;

    public String Frmaddress;

    public String Frmtel;

    public String FrmMobile;

    public String ToGuestID;

    public String ToGuestName;

    public String Toname;

    public String Toaddress;

    public String Totel;

    public String ToMobile;

    public String PayType;

    public String Dfee;

    public String Packing;

    public String Payee;

    public String Paytime;

    public String Prefix;

    public String PickNo;

    public String Fno;

    public String Fnodate;

    /**
     * An int flag kept apart from the String PickNo. The constructor takes it after fno and
     * fnodate, not next to pickNo.
     */
    public int OnlyPickno;

    public String AwbnoCo;

    public String AwbnoDate;

    public String Remark;

    public String Ver;

    public String Provinces;

    public String BusinessID;

    public String Calculation;

    public String Inuser;

    public String BuUser;

    public String AuditUserID;

    public String AuditUser;

    public String ReportDate;

    public String AuditDate;

    public String InputType;

    /**
     * BuFlag, AuditStatus, PayStatus and ReturnStatus are consecutive int parameters at the end of
     * the constructor, before the two list parameters. Because they share a type, a caller can
     * swap any two of them without a compile error.
     */
    public int BuFlag;

    public int AuditStatus;

    public int PayStatus;

    public int ReturnStatus;

    /**
     * Printed by toString directly after Barcode, although it is declared last. It is absent from
     * the full constructor, so only the setter or a direct assignment fills it.
     */
    public String Barcodes;



    /**
     * Like every accessor in the class, this returns the field exactly as stored, null included.
     * Because the field is public, code may also read or assign it without going through the
     * method.
     */
    public String getDepartmentName() {
        return DepartmentName;
    }

    /**
     * Stores the argument unchanged, with no trimming, null check or validation. Calling it twice
     * keeps only the second value.
     */
    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String DepartmentID) {
        this.DepartmentID = DepartmentID;
    }

    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String AreaID) {
        this.AreaID = AreaID;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getNewAreaID() {
        return NewAreaID;
    }

    public void setNewAreaID(String NewAreaID) {
        this.NewAreaID = NewAreaID;
    }

    public String getNewArea() {
        return NewArea;
    }

    public void setNewArea(String NewArea) {
        this.NewArea = NewArea;
    }

    public String getAwbno() {
        return Awbno;
    }

    public void setAwbno(String Awbno) {
        this.Awbno = Awbno;
    }

    public String getAgentAwbno() {
        return AgentAwbno;
    }

    public void setAgentAwbno(String AgentAwbno) {
        this.AgentAwbno = AgentAwbno;
    }

    public String getFDep() {
        return FDep;
    }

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

    public void setArrive(String Arrive) {
        this.Arrive = Arrive;
    }

    public String getPcs() {
        return Pcs;
    }

    public void setPcs(String Pcs) {
        this.Pcs = Pcs;
    }

    /**
     * Returns 0 for an instance built with the no-argument constructor and never set, the same as
     * an explicit zero.
     */
    public int getPcsSign() {
        return PcsSign;
    }

    public void setPcsSign(int PcsSign) {
        this.PcsSign = PcsSign;
    }

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String Transport) {
        this.Transport = Transport;
    }

    public String getPriceName() {
        return PriceName;
    }

    public void setPriceName(String PriceName) {
        this.PriceName = PriceName;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String Types) {
        this.Types = Types;
    }

    public String getFWeight() {
        return FWeight;
    }

    public void setFWeight(String FWeight) {
        this.FWeight = FWeight;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String Weight) {
        this.Weight = Weight;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String Volume) {
        this.Volume = Volume;
    }

    public String getFirstWeight() {
        return FirstWeight;
    }

    public void setFirstWeight(String FirstWeight) {
        this.FirstWeight = FirstWeight;
    }

    public String getFirstPrice() {
        return FirstPrice;
    }

    public void setFirstPrice(String FirstPrice) {
        this.FirstPrice = FirstPrice;
    }

    public String getNextWeight() {
        return NextWeight;
    }

    public void setNextWeight(String NextWeight) {
        this.NextWeight = NextWeight;
    }

    public String getNextPrice() {
        return NextPrice;
    }

    public void setNextPrice(String NextPrice) {
        this.NextPrice = NextPrice;
    }

    public String getLowPrice() {
        return LowPrice;
    }

    public void setLowPrice(String LowPrice) {
        this.LowPrice = LowPrice;
    }

    public String getWeightCharge() {
        return WeightCharge;
    }

    public void setWeightCharge(String WeightCharge) {
        this.WeightCharge = WeightCharge;
    }

    public String getVolumeCharge() {
        return VolumeCharge;
    }

    public void setVolumeCharge(String VolumeCharge) {
        this.VolumeCharge = VolumeCharge;
    }

    /**
     * The int return type means a missing tax value reads as 0, while the String TaxRate reads as
     * null in the same situation.
     */
    public int getTax() {
        return Tax;
    }

    public void setTax(int Tax) {
        this.Tax = Tax;
    }

    public String getTaxRate() {
        return TaxRate;
    }

    public void setTaxRate(String TaxRate) {
        this.TaxRate = TaxRate;
    }

    public String getInsurVal() {
        return InsurVal;
    }

    public void setInsurVal(String InsurVal) {
        this.InsurVal = InsurVal;
    }

    public String getInsuranceVal() {
        return InsuranceVal;
    }

    public void setInsuranceVal(String InsuranceVal) {
        this.InsuranceVal = InsuranceVal;
    }

    public String getCharge() {
        return Charge;
    }

    public void setCharge(String Charge) {
        this.Charge = Charge;
    }

    public String getInsuranceFee() {
        return InsuranceFee;
    }

    public void setInsuranceFee(String InsuranceFee) {
        this.InsuranceFee = InsuranceFee;
    }

    public String getPackFee() {
        return PackFee;
    }

    public void setPackFee(String PackFee) {
        this.PackFee = PackFee;
    }

    public String getGroundFee() {
        return GroundFee;
    }

    public void setGroundFee(String GroundFee) {
        this.GroundFee = GroundFee;
    }

    public String getBookFee() {
        return BookFee;
    }

    public void setBookFee(String BookFee) {
        this.BookFee = BookFee;
    }

    public String getOilFee() {
        return OilFee;
    }

    public void setOilFee(String OilFee) {
        this.OilFee = OilFee;
    }

    public String getDeliverFee() {
        return DeliverFee;
    }

    public void setDeliverFee(String DeliverFee) {
        this.DeliverFee = DeliverFee;
    }

    public String getOtherCharge() {
        return OtherCharge;
    }

    public void setOtherCharge(String OtherCharge) {
        this.OtherCharge = OtherCharge;
    }

    public String getGrossfee() {
        return Grossfee;
    }

    public void setGrossfee(String Grossfee) {
        this.Grossfee = Grossfee;
    }

    public String getGrossCap() {
        return GrossCap;
    }

    public void setGrossCap(String GrossCap) {
        this.GrossCap = GrossCap;
    }

    public String getUseTime() {
        return UseTime;
    }

    public void setUseTime(String UseTime) {
        this.UseTime = UseTime;
    }

    public int getEstimatedtime() {
        return Estimatedtime;
    }

    public void setEstimatedtime(int Estimatedtime) {
        this.Estimatedtime = Estimatedtime;
    }

    public String getSignTime() {
        return SignTime;
    }

    public void setSignTime(String SignTime) {
        this.SignTime = SignTime;
    }

    public int getAwbnoStatus() {
        return AwbnoStatus;
    }

    public void setAwbnoStatus(int AwbnoStatus) {
        this.AwbnoStatus = AwbnoStatus;
    }

    public String getHangtag() {
        return Hangtag;
    }

    public void setHangtag(String Hangtag) {
        this.Hangtag = Hangtag;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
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

    public void setFrmGuestID(String FrmGuestID) {
        this.FrmGuestID = FrmGuestID;
    }

    public String getFrmGuestName() {
        return FrmGuestName;
    }

    public void setFrmGuestName(String FrmGuestName) {
        this.FrmGuestName = FrmGuestName;
    }

    public String getFrmoffice() {
        return Frmoffice;
    }

    public void setFrmoffice(String Frmoffice) {
        this.Frmoffice = Frmoffice;
    }

    public String getFrmnAme() {
        return FrmnAme;
    }

    public void setFrmnAme(String FrmnAme) {
        this.FrmnAme = FrmnAme;
    }

    public String getFrmaddress() {
        return Frmaddress;
    }

    public void setFrmaddress(String Frmaddress) {
        this.Frmaddress = Frmaddress;
    }

    public String getFrmtel() {
        return Frmtel;
    }

    public void setFrmtel(String Frmtel) {
        this.Frmtel = Frmtel;
    }

    public String getFrmMobile() {
        return FrmMobile;
    }

    public void setFrmMobile(String FrmMobile) {
        this.FrmMobile = FrmMobile;
    }

    public String getToGuestID() {
        return ToGuestID;
    }

    public void setToGuestID(String ToGuestID) {
        this.ToGuestID = ToGuestID;
    }

    public String getToGuestName() {
        return ToGuestName;
    }

    public void setToGuestName(String ToGuestName) {
        this.ToGuestName = ToGuestName;
    }

    public String getToname() {
        return Toname;
    }

    public void setToname(String Toname) {
        this.Toname = Toname;
    }

    public String getToaddress() {
        return Toaddress;
    }

    public void setToaddress(String Toaddress) {
        this.Toaddress = Toaddress;
    }

    public String getTotel() {
        return Totel;
    }

    public void setTotel(String Totel) {
        this.Totel = Totel;
    }

    public String getToMobile() {
        return ToMobile;
    }

    public void setToMobile(String ToMobile) {
        this.ToMobile = ToMobile;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String PayType) {
        this.PayType = PayType;
    }

    public String getDfee() {
        return Dfee;
    }

    public void setDfee(String Dfee) {
        this.Dfee = Dfee;
    }

    public String getPacking() {
        return Packing;
    }

    public void setPacking(String Packing) {
        this.Packing = Packing;
    }

    public String getPayee() {
        return Payee;
    }

    public void setPayee(String Payee) {
        this.Payee = Payee;
    }

    public String getPaytime() {
        return Paytime;
    }

    public void setPaytime(String Paytime) {
        this.Paytime = Paytime;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String Prefix) {
        this.Prefix = Prefix;
    }

    public String getPickNo() {
        return PickNo;
    }

    public void setPickNo(String PickNo) {
        this.PickNo = PickNo;
    }

    public String getFno() {
        return Fno;
    }

    public void setFno(String Fno) {
        this.Fno = Fno;
    }

    public String getFnodate() {
        return Fnodate;
    }

    public void setFnodate(String Fnodate) {
        this.Fnodate = Fnodate;
    }

    public int getOnlyPickno() {
        return OnlyPickno;
    }

    public void setOnlyPickno(int OnlyPickno) {
        this.OnlyPickno = OnlyPickno;
    }

    public String getAwbnoCo() {
        return AwbnoCo;
    }

    public void setAwbnoCo(String AwbnoCo) {
        this.AwbnoCo = AwbnoCo;
    }

    public String getAwbnoDate() {
        return AwbnoDate;
    }

    public void setAwbnoDate(String AwbnoDate) {
        this.AwbnoDate = AwbnoDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getVer() {
        return Ver;
    }

    public void setVer(String Ver) {
        this.Ver = Ver;
    }

    public String getProvinces() {
        return Provinces;
    }

    public void setProvinces(String Provinces) {
        this.Provinces = Provinces;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String BusinessID) {
        this.BusinessID = BusinessID;
    }

    public String getCalculation() {
        return Calculation;
    }

    public void setCalculation(String Calculation) {
        this.Calculation = Calculation;
    }

    public String getInuser() {
        return Inuser;
    }

    public void setInuser(String Inuser) {
        this.Inuser = Inuser;
    }

    public String getBuUser() {
        return BuUser;
    }

    public void setBuUser(String BuUser) {
        this.BuUser = BuUser;
    }

    public String getAuditUserID() {
        return AuditUserID;
    }

    public void setAuditUserID(String AuditUserID) {
        this.AuditUserID = AuditUserID;
    }

    public String getAuditUser() {
        return AuditUser;
    }

    public void setAuditUser(String AuditUser) {
        this.AuditUser = AuditUser;
    }

    public String getReportDate() {
        return ReportDate;
    }

    public void setReportDate(String ReportDate) {
        this.ReportDate = ReportDate;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String AuditDate) {
        this.AuditDate = AuditDate;
    }

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String InputType) {
        this.InputType = InputType;
    }

    public int getBuFlag() {
        return BuFlag;
    }

    public void setBuFlag(int BuFlag) {
        this.BuFlag = BuFlag;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public int getReturnStatus() {
        return ReturnStatus;
    }

    public void setReturnStatus(int ReturnStatus) {
        this.ReturnStatus = ReturnStatus;
    }

    /**
     * The accessors for selected are placed after the others, but they read and write the same
     * field the full constructor sets from its first argument.
     */
    public int getSelected() {
        return selected;
    }

    /**
     * Accepts any int; the class does not restrict selected to 0 or 1.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Returns only the single Barcode field; getBarcodes reads the separate multi-value field.
     */
    public String getBarcode ()
    {
        return Barcode ;
    }

    public void setBarcode (String Barcode )
    {
        this.Barcode  = Barcode ;
    }

    /**
     * Returns the primitive int, so callers never receive null here, unlike the String getters.
     */
    public int getSeqno ()
    {
        return Seqno;
    }

    public void setSeqno (int Seqno)
    {
        this.Seqno = Seqno;
    }

    public String getBoxNo ()
    {
        return BoxNo;
    }

    public void setBoxNo (String BoxNo)
    {
        this.BoxNo = BoxNo;
    }

    /**
     * Null unless setBarcodes or a direct assignment ran, because neither constructor assigns this
     * field.
     */
    public String getBarcodes ()
    {
        return Barcodes;
    }

    public void setBarcodes (String Barcodes)
    {
        this.Barcodes = Barcodes;
    }

    /**
     * Builds one line that lists every field as name=value. String values are wrapped in single
     * quotes and int values are not, and the order differs from the declaration order in that
     * selected comes first and Barcodes follows Barcode.
     */
    @Override
    public String toString() {
        // Concatenating a null String yields the text null. A fresh instance therefore starts as
        // MergeBoxBarcode{selected=0, DepartmentName='null', DepartmentID='null', Barcode='null',
        // and a real null prints the same as the literal text "null". Quotes inside values are not
        // escaped.
        return "MergeBoxBarcode{" +
                "selected=" + selected +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", Barcodes='" + Barcodes + '\'' +
                ", Seqno=" + Seqno +
                ", BoxNo='" + BoxNo + '\'' +
                ", AreaID='" + AreaID + '\'' +
                ", Area='" + Area + '\'' +
                ", NewAreaID='" + NewAreaID + '\'' +
                ", NewArea='" + NewArea + '\'' +
                ", Awbno='" + Awbno + '\'' +
                ", AgentAwbno='" + AgentAwbno + '\'' +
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
                '}';
    }

    /**
     * Arguments map to fields strictly by position, in the order of this parameter list rather
     * than the declaration order: it begins with selected, barcode, seqno and boxNo, and omits the
     * two department fields and Barcodes. Runs of same-typed parameters can be misordered by a
     * caller without any compile error.
     */
    public MergeBoxBarcode(int selected, String barcode, int seqno, String boxNo, String areaID, String area, String newAreaID, String newArea, String awbno, String agentAwbno, String FDep, String FDest, String arrive, String pcs, int pcsSign, String transport, String priceName, String types, String FWeight, String weight, String volume, String firstWeight, String firstPrice, String nextWeight, String nextPrice, String lowPrice, String weightCharge, String volumeCharge, int tax, String taxRate, String insurVal, String insuranceVal, String charge, String insuranceFee, String packFee, String groundFee, String bookFee, String oilFee, String deliverFee, String otherCharge, String grossfee, String grossCap, String useTime, int estimatedtime, String signTime, int awbnoStatus, String hangtag, int status, String IDcard, String frmGuestID, String frmGuestName, String frmoffice, String frmnAme, String frmaddress, String frmtel, String frmMobile, String toGuestID, String toGuestName, String toname, String toaddress, String totel, String toMobile, String payType, String dfee, String packing, String payee, String paytime, String prefix, String pickNo, String fno, String fnodate, int onlyPickno, String awbnoCo, String awbnoDate, String remark, String ver, String provinces, String businessID, String calculation, String inuser, String buUser, String auditUserID, String auditUser, String reportDate, String auditDate, String inputType, int buFlag, int auditStatus, int payStatus, int returnStatus, List<SubawbFpno> fpnos, List<SubawbProduct> detailProducts) {
        // The parameter has the same name as the field, so the this qualifier is required. Without
        // it the parameter would be assigned to itself and the field would keep its initializer
        // value 0.
        this.selected = selected;
        // The parameter barcode differs from the field Barcode only by case. Java names are
        // case-sensitive, so the unqualified Barcode resolves to the field and no qualifier is
        // needed.
        Barcode = barcode;
        Seqno = seqno;
        BoxNo = boxNo;
        AreaID = areaID;
        Area = area;
        NewAreaID = newAreaID;
        NewArea = newArea;
        Awbno = awbno;
        AgentAwbno = agentAwbno;
        // FDep, and later FDest, FWeight and IDcard, share their exact spelling with their
        // parameters. They need this for the same reason selected does, or the field would stay
        // null.
        this.FDep = FDep;
        this.FDest = FDest;
        Arrive = arrive;
        Pcs = pcs;
        PcsSign = pcsSign;
        Transport = transport;
        PriceName = priceName;
        Types = types;
        this.FWeight = FWeight;
        Weight = weight;
        Volume = volume;
        FirstWeight = firstWeight;
        FirstPrice = firstPrice;
        NextWeight = nextWeight;
        NextPrice = nextPrice;
        LowPrice = lowPrice;
        WeightCharge = weightCharge;
        VolumeCharge = volumeCharge;
        Tax = tax;
        TaxRate = taxRate;
        InsurVal = insurVal;
        InsuranceVal = insuranceVal;
        Charge = charge;
        InsuranceFee = insuranceFee;
        PackFee = packFee;
        GroundFee = groundFee;
        BookFee = bookFee;
        OilFee = oilFee;
        DeliverFee = deliverFee;
        OtherCharge = otherCharge;
        Grossfee = grossfee;
        GrossCap = grossCap;
        UseTime = useTime;
        Estimatedtime = estimatedtime;
        SignTime = signTime;
        AwbnoStatus = awbnoStatus;
        Hangtag = hangtag;
        Status = status;
        this.IDcard = IDcard;
        FrmGuestID = frmGuestID;
        FrmGuestName = frmGuestName;
        Frmoffice = frmoffice;
        FrmnAme = frmnAme;
        Frmaddress = frmaddress;
        Frmtel = frmtel;
        FrmMobile = frmMobile;
        ToGuestID = toGuestID;
        ToGuestName = toGuestName;
        Toname = toname;
        Toaddress = toaddress;
        Totel = totel;
        ToMobile = toMobile;
        PayType = payType;
        Dfee = dfee;
        Packing = packing;
        Payee = payee;
        Paytime = paytime;
        Prefix = prefix;
        PickNo = pickNo;
        Fno = fno;
        Fnodate = fnodate;
        OnlyPickno = onlyPickno;
        AwbnoCo = awbnoCo;
        AwbnoDate = awbnoDate;
        Remark = remark;
        Ver = ver;
        Provinces = provinces;
        BusinessID = businessID;
        Calculation = calculation;
        Inuser = inuser;
        BuUser = buUser;
        AuditUserID = auditUserID;
        AuditUser = auditUser;
        ReportDate = reportDate;
        AuditDate = auditDate;
        InputType = inputType;
        BuFlag = buFlag;
        AuditStatus = auditStatus;
        PayStatus = payStatus;
        // This is the last field assignment, and all fields receive their values without
        // conversion.
        ReturnStatus = returnStatus;

    }

    /**
     * Runs only the initializer for selected, so every String starts null and every other int
     * starts 0. Fields are then filled through setters or direct assignment, in any order.
     */
    public MergeBoxBarcode() {
    }
}
