/*
 * Holds one barcode row of a waybill as a plain data record: piece identity (barcode, sequence,
 * box), routing areas, weight and fee amounts, status codes, sender and receiver details, and
 * audit data. Apart from the two lists, the fields are public and also reachable through getters
 * and setters, so both routes read and write the same storage. Amounts, weights and dates are kept
 * as text and status flags as ints. Nothing here parses, validates or derives one field from
 * another. Two private lists attach waybill and dispatch number pairs and product rows, and
 * toString renders the whole record as one string.
 */
package com.evlevia.staff.subawb.model;

import java.util.List;

/**
 * Has no constructor, so a new instance starts with every String and list null and every int 0.
 * Callers must fill what they need through the public fields or the setters.
 */
public class SubawbBarcode {
	 /**
	  * An unset row reads 0, so it counts as unselected until something writes 1; no other value
	  * is handled inside this class.
	  */
	 public int selected;// 选中标识 1-选中
	 public String Barcode;// 条码
	 public int Seqno;// SEQNO
	 public String BoxNo;// 箱号
	 public String AreaID;// 派方区域
	 public String Area;// 派方区域简称
	 public String NewAreaID;// 新派方区域
	 public String NewArea;// 新派方区域简称
	 public String Awbno;// 运单号
	 public String AgentAwbno;// 我司单号
	 public String AwbnoClient;// 客户订单号
	 public String FDep;// 始发局
	 public String FDest;// 目的局
	 public String Arrive;// 到达地名称
	 /**
	  * Kept as free text so that a value such as 2/6 survives unchanged; no code here splits it or
	  * checks it against PcsSign.
	  */
	 public String Pcs;// 件数 2/6
	 /**
	  * An int that is independent of the Pcs text; it starts at 0 and changes only through a
	  * direct write or setPcsSign.
	  */
	 public int PcsSign;//已完整分配的件数
	 public String Transport;// 运输方式
	 public String PriceName;
	 public String Types;// 货物类型
	 public String FWeight;
	 public String Weight;// 重量
	 public String Volume;// 材积KG/M3
	 /**
	  * The pricing inputs from here through LowPrice are Strings, so any arithmetic with them must
	  * parse them first, and a null or empty value has to be handled by that code.
	  */
	 public String FirstWeight;
	 public String FirstPrice;
	 public String NextWeight;
	 public String NextPrice;
	 public String LowPrice;
	 public String WeightCharge;// 重量运费
	 public String VolumeCharge;// 材积运费
	 /**
	  * Stored as a bare int code; this class keeps no mapping from the number to the listed cases
	  * and accepts any value.
	  */
	 public int Tax;// 是否含税ENUM{含税,不含税,现付}
	 public String TaxRate;// 税率
	 public String InsurVal;// 保险金额（原币金额）
	 public String InsuranceVal;// 保险金额(本位币）
	 public String Charge;// 保价费
	 public String InsuranceFee;//保险费
	 public String PackFee;// 包装费
	 public String GroundFee;// 地面费
	 public String BookFee;// 订舱费
	 public String OilFee;// 燃油费
	 public String DeliverFee;// 派送费
	 public String OtherCharge;// 其他费用
	 /**
	  * Grossfee and GrossCap are separate fields: setting the amount does not update its written
	  * form, so both must be set together to stay consistent.
	  */
	 public String Grossfee;// 总计(原币)总金额
	 public String GrossCap;// 大写
	 public String UseTime;// 收货时间
	 public int Estimatedtime;// 预计到达天数
	 public String SignTime;// 签收时间
	 public int AwbnoStatus;
	 public String Hangtag;// 挂牌
	 /**
	  * Stored as a plain int with no range check, so an unknown code is kept as given.
	  */
	 public int Status;// 状态ENUM{开单,已收货,已签收,已删除,已打印快递单,已冲应收,已冲成本,已运转,分批信息已发送,运转异常,已交接,将发送到子单}
	 public String IDcard;// 身份证号
	 public String FrmGuestID;// 发方客户
	 public String FrmGuestName;// 发方客户名称
	 public String Frmoffice;// 行业(网购,摄影器材　)
	 public String FrmnAme;// 发件人
	 public String Frmaddress;// 发件(取件)地址
	 public String Frmtel;// 发件人固定电话
	 public String FrmMobile;// 发件人移动电话
	 public String ToGuestID;// 收方客户
	 public String ToGuestName;// 收方客户名称
	 public String ToGuestNameShort;// 收方客户简称
	 public String Toname;// 收件人
	 public String Toaddress;// 收件地址
	 public String Totel;// 收件人电话
	 public String ToMobile;// 收件人移动电话
	 public String PayType;// 付款类型ENUM{现金,付款单,月结,签单收现金,提付,预缴,折扣}
	 public String Dfee;// 特殊费用(原币）到付款
	 public String Packing;// 包装件（NO/PAKING）
	 public String Payee;// 收款人(到付收款人)
	 public String Paytime;// 收款时间(到付付款时间)
	 public String Prefix;// 客户单号前缀
	 public String PickNo;// 关联取件单号
	 public String Fno;// 派件单号
	 public String Fnodate;// 派方时间
	 public int OnlyPickno;// 仅生成派件单ENUM{否,是,无派件联}
	 public String AwbnoCo;// 调单前运单号
	 public String AwbnoDate;// 调单日期
	 public String Remark;// 备注（外单追踪号）
	 /**
	  * Kept as an opaque String; this class never compares or increments it.
	  */
	 public String Ver;// 时间戳
	 public String Provinces;//省区简称
	 public String BusinessID;//业务员
	 public String Calculation;//开单员
	 public String Inuser;//入库操作员
	 public String BuUser;//补录操作员
	 public String AuditUserID;//审核操作员
	 public String AuditUser;//审核人
	 public String ReportDate;//审核日期
	 public String AuditDate;
	 public String InputType;//运单的录入模式(空/SZ/TG/HT)
	 public int BuFlag;//是否为补录的资料
	 public int AuditStatus;//审核状态(枚举值)ENUM{未审核,已审核,已审核有更新资料,已审核不通过}
	 public int PayStatus;// 付款状态(枚举值)ENUM{未结算,已结算,已核算}
	 public int ReturnStatus;//退货单作的三种状态 0无退货 1审核完成中 2审核完成
	 /**
	  * Defaults to 0, which the adjacent note treats as not yet fully collected, until a caller
	  * sets it.
	  */
	 public int BarcodeCollectStatus;// 整单应扫状态（0未集齐，1已集齐）
	 public String WarehouseInDate;// 订单到带仓时间
	 public String PrintTemplate;// 打印模板
	 public String BarcodeRule;// 条码验证规则
	 public String BusinessName;// 分公司名称
	 public int PrintSummary;//0不打印小结，1打印小结
	 /**
	  * A fresh instance reads 0 here, the undefined case, so any code that branches on the barcode
	  * type sees undefined until the value is loaded.
	  */
	 public int Barcodetype;// 0:未定义1:正方2:一码多件
	 public int UseCustomerAwbno;// 订单号判断 0系统随机1客户单号
	 public int Pcstype;//是否支持散货跟踪 0:不需要跟踪1:单件跟踪2:批量跟踪
	 /**
	  * Private, unlike the scalar fields, so it is reachable only through getFpnos and setFpnos;
	  * it stays null until a list is assigned.
	  */
	 private List<SubawbFpno> fpnos;// 第一个结果集，运单扫描和上传获取的运单号
	 /**
	  * Also private and null until setDetailProducts is called, so callers should check for null
	  * before iterating.
	  */
	 private List<SubawbProduct> detailProducts;// 第二个结果集，查询组件数据时获取
	public int getBarcodeCollectStatus() {
		return BarcodeCollectStatus;
	}
	/**
	 * Uses this. for clarity only; the parameter name differs from the field in case, so a plain
	 * assignment would also reach the field.
	 */
	public void setBarcodeCollectStatus(int barcodeCollectStatus) {
		this.BarcodeCollectStatus = barcodeCollectStatus;
	}
	public String getToGuestNameShort() {
		return ToGuestNameShort;
	}
	/**
	 * Works without this. because Java names are case sensitive: toGuestNameShort (parameter) and
	 * ToGuestNameShort (field) are different identifiers.
	 */
	public void setToGuestNameShort(String toGuestNameShort) {
		ToGuestNameShort = toGuestNameShort;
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
	public String getBusinessName() {
		return BusinessName;
	}
	public void setBusinessName(String businessName) {
		BusinessName = businessName;
	}
	public int getPrintSummary() {
		return PrintSummary;
	}
	public void setPrintSummary(int printSummary) {
		PrintSummary = printSummary;
	}
	/**
	 * Under JavaBeans naming the property exposed here is barcodetype, while the field keeps its
	 * capital B, so bean-based access and direct field access use different spellings.
	 */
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
	public String getAwbnoClient() {
		return AwbnoClient;
	}
	public void setAwbnoClient(String awbnoClient) {
		AwbnoClient = awbnoClient;
	}
	/**
	 * Returns the stored list itself, so adding or removing entries through the returned reference
	 * changes this record's list.
	 */
	public List<SubawbFpno> getFpnos() {
		return fpnos;
	}
	/**
	 * Keeps the caller's reference as is, without copying; passing null clears the list and later
	 * getFpnos calls return null.
	 */
	public void setFpnos(List<SubawbFpno> fpnos) {
		this.fpnos = fpnos;
	}
	/**
	 * Returns the same list object held by the field, so edits made by the caller show up in this
	 * record.
	 */
	public List<SubawbProduct> getDetailProducts() {
		return detailProducts;
	}
	/**
	 * Stores the given reference directly; a null argument is accepted and simply replaces the
	 * current list.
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
	/**
	 * Because the first two letters after get are capitals, JavaBeans naming keeps the property as
	 * FDep instead of lowering it to fDep.
	 */
	public String getFDep() {
		return FDep;
	}
	public void setFDep(String fDep) {
		FDep = fDep;
	}
	public String getFDest() {
		return FDest;
	}
	public void setFDest(String fDest) {
		FDest = fDest;
	}
	public String getArrive() {
		return Arrive;
	}
	public void setArrive(String arrive) {
		Arrive = arrive;
	}
	/**
	 * Returns the raw piece-count text; a null here means the count was never set, not zero
	 * pieces.
	 */
	public String getPcs() {
		return Pcs;
	}
	public void setPcs(String pcs) {
		Pcs = pcs;
	}
	/**
	 * An unset PcsSign returns 0, which cannot be told apart from an explicit zero.
	 */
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
	public void setFWeight(String fWeight) {
		FWeight = fWeight;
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
	/**
	 * Returns the raw code; with no setter call it is 0, the same as any explicitly stored 0.
	 */
	public int getTax() {
		return Tax;
	}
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
	/**
	 * Returns the text exactly as stored, without formatting or rounding.
	 */
	public String getGrossfee() {
		return Grossfee;
	}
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
	public void setStatus(int status) {
		Status = status;
	}
	/**
	 * JavaBeans naming keeps IDcard as the property name because its first two letters are
	 * capitals, unlike getAwbno, which yields awbno.
	 */
	public String getIDcard() {
		return IDcard;
	}
	/**
	 * The parameter is named iDcard, so it does not clash with the field IDcard, and the plain
	 * assignment writes the field.
	 */
	public void setIDcard(String iDcard) {
		IDcard = iDcard;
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
	/**
	 * Under JavaBeans rules this getter exposes a property named frmnAme, keeping the odd inner
	 * capital from the field name.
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
	/**
	 * Payment type is free text rather than an int code like Tax, so comparisons against it have
	 * to match the exact stored string.
	 */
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
	/**
	 * Unlike PayType, this flag is an int code, and an unset record reports 0.
	 */
	public int getOnlyPickno() {
		return OnlyPickno;
	}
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
	/**
	 * Returns the stored text with no interpretation; equality checks on it are up to the caller.
	 */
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
	/**
	 * Audit, pay and return statuses are plain ints with no shared validation, so each one can
	 * hold any value independently.
	 */
	public int getAuditStatus() {
		return AuditStatus;
	}
	public void setAuditStatus(int auditStatus) {
		AuditStatus = auditStatus;
	}
	public int getPayStatus() {
		return PayStatus;
	}
	public void setPayStatus(int payStatus) {
		PayStatus = payStatus;
	}
	public int getReturnStatus() {
		return ReturnStatus;
	}
	public void setReturnStatus(int returnStatus) {
		ReturnStatus = returnStatus;
	}
	/**
	 * selected is the only scalar field starting in lower case, so the setter below needs this. to
	 * tell the field from the parameter of the same name.
	 */
	public int getSelected() {
		return selected;
	}
	public void setSelected(int selected) {
		this.selected = selected;
	}
	public String getBarcode() {
		return Barcode;
	}
	public void setBarcode(String barcode) {
		Barcode = barcode;
	}
	public int getSeqno() {
		return Seqno;
	}
	public void setSeqno(int seqno) {
		Seqno = seqno;
	}
	public String getBoxNo() {
		return BoxNo;
	}
	public void setBoxNo(String boxNo) {
		BoxNo = boxNo;
	}
	/**
	 * Returns the warehouse arrival time as stored text; no date parsing happens here.
	 */
	public String getWarehouseInDate() {
		return WarehouseInDate;
	}
	public void setWarehouseInDate(String warehouseInDate) {
		WarehouseInDate = warehouseInDate;
	}
	/**
	 * Builds one line from the fields, including the ID card number and both parties' phone
	 * numbers and addresses, so the output contains personal data.
	 */
	@Override
	public String toString() {
		// String fields are wrapped in single quotes and ints are not; a null String prints as
		// 'null' inside quotes, and the two lists print through their own toString, or as null
		// when unset.
		return "SubawbBarcode{" +
				"selected=" + selected +
				", Barcode='" + Barcode + '\'' +
				", Seqno=" + Seqno +
				", BoxNo='" + BoxNo + '\'' +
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
				", BarcodeCollectStatus=" + BarcodeCollectStatus +
				", WarehouseInDate='" + WarehouseInDate + '\'' +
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
				", fpnos=" + fpnos +
				", detailProducts=" + detailProducts +
				'}';
	}
}
