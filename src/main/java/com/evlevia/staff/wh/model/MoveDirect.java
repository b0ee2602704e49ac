/*
 * Records one scanned item in a stock move: the move type and order number, the item barcode and
 * product data, the from and to container codes, and who scanned it out and in and when. Product
 * attributes such as supplier, model, batch, goods code, unit, box type and quantities sit beside
 * the move fields in the same flat object. Every value is set and read through plain accessors.
 * The class neither pairs the out-scan with the in-scan nor computes anything from the quantities.
 */
package com.evlevia.staff.wh.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 移仓单临时实体类
 */
public class MoveDirect implements Serializable {

	private int id;// 主键
	private String DepartmentID;
	private int MoveType; //移仓类型
	private String OrderNo; // 移仓单号
	private String Barcode ; //细码
	private String ProductCode;//产品编码
	private String ProductName ;//产品名称
	/**
	 * FContainerCode and TContainerCode are independent strings; nothing here requires them to
	 * differ or to be set together.
	 */
	private String FContainerCode ; //起始容器编号
	private String  TContainerCode; //目标容器编号
	/**
	 * The out-scan and in-scan user and date pairs are set separately, so an item can hold
	 * out-scan data while InScanUser and InScanDate are still null.
	 */
	private String OutScanUser; //移出操作用户
	private Date OutScanDate ; //移出时间
	private String InScanUser; //移入操作用户
	private Date InScanDate ; //移入时间
	private String Remark; //备注
	private int Status; //状态
	private int Delflag;
	private String CreateBy;
	 private Date CreateDate;
	private String UPdateBy;
	private Date UpdateDate;

	private  String  SupplierCode ;//供应商
	private  String  Model;//型号规格
	private  String  Batch ;//批次
	private String  GoodsCode ;//成品编码
	private String Unit ;//单位
	private String  BoxType ;//箱型
	/**
	 * QtyInUint keeps this spelling in its accessor names, getQtyInUint and setQtyInUint, so any
	 * code that looks fields or properties up by name must use it exactly.
	 */
	private int QtyInUint;//单位数量
	/**
	 * IsUniqueCode and Qty are public while the other fields are private, so code can change them
	 * without going through setIsUniqueCode or setQty; both default to 0.
	 */
	public int IsUniqueCode;//是否扫细码
	public int Qty;//数量

	public String getSupplierCode() {
		return SupplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		SupplierCode = supplierCode;
	}

	public String getModel() {
		return Model;
	}

	public void setModel(String model) {
		Model = model;
	}

	public String getBatch() {
		return Batch;
	}

	public void setBatch(String batch) {
		Batch = batch;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDepartmentID() {
		return DepartmentID;
	}

	public void setDepartmentID(String departmentID) {
		DepartmentID = departmentID;
	}

	public int getMoveType() {
		return MoveType;
	}

	public void setMoveType(int moveType) {
		MoveType = moveType;
	}

	public String getOrderNo() {
		return OrderNo;
	}

	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	public String getBarcode() {
		return Barcode;
	}

	public void setBarcode(String barcode) {
		Barcode = barcode;
	}

	public String getProductCode() {
		return ProductCode;
	}

	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}

	/**
	 * Because the letter after get is followed by another capital, the JavaBeans property name
	 * stays FContainerCode rather than fContainerCode; the same holds for TContainerCode and
	 * UPdateBy.
	 */
	public String getFContainerCode() {
		return FContainerCode;
	}

	public void setFContainerCode(String FContainerCode) {
		this.FContainerCode = FContainerCode;
	}

	public String getTContainerCode() {
		return TContainerCode;
	}

	public void setTContainerCode(String TContainerCode) {
		this.TContainerCode = TContainerCode;
	}

	public String getOutScanUser() {
		return OutScanUser;
	}

	public void setOutScanUser(String outScanUser) {
		OutScanUser = outScanUser;
	}

	public Date getOutScanDate() {
		return OutScanDate;
	}

	public void setOutScanDate(Date outScanDate) {
		OutScanDate = outScanDate;
	}

	public String getInScanUser() {
		return InScanUser;
	}

	public void setInScanUser(String inScanUser) {
		InScanUser = inScanUser;
	}

	public Date getInScanDate() {
		return InScanDate;
	}

	public void setInScanDate(Date inScanDate) {
		InScanDate = inScanDate;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public int getDelflag() {
		return Delflag;
	}

	public void setDelflag(int delflag) {
		Delflag = delflag;
	}

	public String getCreateBy() {
		return CreateBy;
	}

	public void setCreateBy(String createBy) {
		CreateBy = createBy;
	}

	public Date getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(Date createDate) {
		CreateDate = createDate;
	}

	public String getUPdateBy() {
		return UPdateBy;
	}

	public void setUPdateBy(String UPdateBy) {
		this.UPdateBy = UPdateBy;
	}

	public Date getUpdateDate() {
		return UpdateDate;
	}

	public void setUpdateDate(Date updateDate) {
		UpdateDate = updateDate;
	}

	public int getIsUniqueCode() {
		return IsUniqueCode;
	}

	public void setIsUniqueCode(int isUniqueCode) {
		IsUniqueCode = isUniqueCode;
	}

	public String getGoodsCode() {
		return GoodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		GoodsCode = goodsCode;
	}

	public String getUnit() {
		return Unit;
	}

	public void setUnit(String unit) {
		Unit = unit;
	}

	public String getBoxType() {
		return BoxType;
	}

	public void setBoxType(String boxType) {
		BoxType = boxType;
	}

	public int getQtyInUint() {
		return QtyInUint;
	}

	public void setQtyInUint(int qtyInUint) {
		QtyInUint = qtyInUint;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	/**
	 * Qty is stored exactly as given and is never tied to QtyInUint. For example, Qty 24 and
	 * QtyInUint 12 stay two separate values, and this class never divides one by the other.
	 */
	public int getQty() {
		return Qty;
	}

	public void setQty(int qty) {
		Qty = qty;
	}

	@Override
	public String toString() {
		// Prints every field, including the two public ones, with strings in single quotes and
		// unset dates and strings as null.
		return "MoveDirect{" +
				"id=" + id +
				", DepartmentID='" + DepartmentID + '\'' +
				", MoveType=" + MoveType +
				", OrderNo='" + OrderNo + '\'' +
				", Barcode='" + Barcode + '\'' +
				", ProductCode='" + ProductCode + '\'' +
				", ProductName='" + ProductName + '\'' +
				", FContainerCode='" + FContainerCode + '\'' +
				", TContainerCode='" + TContainerCode + '\'' +
				", OutScanUser='" + OutScanUser + '\'' +
				", OutScanDate=" + OutScanDate +
				", InScanUser='" + InScanUser + '\'' +
				", InScanDate=" + InScanDate +
				", Remark='" + Remark + '\'' +
				", Status=" + Status +
				", Delflag=" + Delflag +
				", CreateBy='" + CreateBy + '\'' +
				", CreateDate=" + CreateDate +
				", UPdateBy='" + UPdateBy + '\'' +
				", UpdateDate=" + UpdateDate +
				", SupplierCode='" + SupplierCode + '\'' +
				", Model='" + Model + '\'' +
				", Batch='" + Batch + '\'' +
				", GoodsCode='" + GoodsCode + '\'' +
				", Unit='" + Unit + '\'' +
				", BoxType='" + BoxType + '\'' +
				", QtyInUint=" + QtyInUint +
				", IsUniqueCode=" + IsUniqueCode +
				", Qty=" + Qty +
				'}';
	}
}
