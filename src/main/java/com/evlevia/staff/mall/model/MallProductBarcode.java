/*
 * Holds one product barcode record as a serializable set of values: identity codes, supplier and
 * department links, six price figures plus Moq and weight as BigDecimal, stock counters and flags
 * as int, and packaging, settlement and invoice text. Every field except Attrs is public and also
 * has a getter and setter. Direct field access and accessor calls therefore read and write the
 * same storage. No method validates, derives or links values: setters store what they are given
 * and toString only prints. Int fields start at 0 and object fields at null until a caller fills
 * them.
 */
package com.evlevia.staff.mall.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's fields and
 * non-private members. Adding, removing or retyping a field here makes bytes written with the
 * earlier shape fail to deserialize with InvalidClassException.
 */
public class MallProductBarcode implements Serializable {

    /**
     * Plain int marker with no link to any other field. It starts at 0 on each new instance, and
     * getSelected and setSelected touch this same public field, so flipping it changes nothing
     * else.
     */
    public int selected = 0;

    //商家ID
    public String BusinessID;
    //供应商
    public String SupplierCode;
    //商品条码
    public String Barcode;
    //商品条码单位
    public String BarcodeUnit;
    //商品条码单位对应数量规格
    public int BarcodeUnitQty;
    //商品ID
    public String ProductCode;
    //型号
    public String Model;
    //批次
    public String Batch;
    //商品二维码
    public String SupplierQRcode;
    //商品序列号
    public String  SupplierSN;
    //商品类型（一级级别）
    public String ProductType;
    //商品类型ID（一级级别）
    public String ProductTypeID;
    /**
     * Moq, the six price fields and weight all stay null until set, whereas the int counters
     * default to 0. Code that adds or compares these amounts has to handle null separately,
     * because here a missing value is not zero.
     */
    public BigDecimal Moq;
    //成本价
    public BigDecimal Cost;
    //价格
    public BigDecimal Price;
    //销售价格
    public BigDecimal SalePrice;
    //销售价格无税
    public BigDecimal SalePriceNoTax;
    //官方价格
    public BigDecimal OfficialPrice;
    //官方价格无税
    public BigDecimal OfficialPriceNoTax;
    //备注
    public String Remark;
    //数量
    public int QtyStock;
    //警告条码
    public int QtyWarningBarcode;
    //条码保留
    public int QtyRetainBarcode;
    //冻结条码
    public int QtyFrozen;
    //锁定条码
    public int QtyLocked;
    //删除Flag 0 未删除，1已删除
    public int Delflag;
    //所属部门
    public String DepartmentID;
    //库存信息
    public int InStatus;

    public String imagePath;
    /**
     * state is an int kept apart from InStatus and Delflag; nothing in the class ties them
     * together, so setting one never changes another.
     */
    public  int  state;
    public String introduction;
    /**
     * Attrs is the only private field, so code outside the class cannot write obj.Attrs and must
     * go through getAttrs and setAttrs. Tools that copy public fields alone will not carry it.
     */
    private  String Attrs;
    public String BusinessName;
    public String SupplierName;
    public String DepartmentName;
    public String ProductName;
    public String ContainerCode;
    public BigDecimal weight;
    public String Specs;
    public String GoodsCode;
    public String PartNo;
    public String Brand;
    public String BrandPic;
    public String Born;
    public String productArea;
    public String Unit;
    /**
     * QtyInUint and QtyInBox are independent ints defaulting to 0. For example, setting QtyInBox
     * to 12 leaves QtyInUint at 0 unless it is set separately. Nothing checks them against Unit,
     * UnitBox or BarcodeUnitQty.
     */
    public int QtyInUint;
    public int QtyInBox;
    public String UnitBox;
    public String BoxType;

    /**
     * Fields start with a capital but accessors follow bean naming, so introspection reports the
     * property businessID, since the first letter is lowercased when the second is lower case.
     * Tools that bind to public fields see BusinessID instead, and both names reach the same
     * value.
     */
    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getSupplierCode() {
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        SupplierCode = supplierCode;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getBarcodeUnit() {
        return BarcodeUnit;
    }

    public void setBarcodeUnit(String barcodeUnit) {
        BarcodeUnit = barcodeUnit;
    }

    public int getBarcodeUnitQty() {
        return BarcodeUnitQty;
    }

    /**
     * Stored as given: 0, negative numbers or a quantity that disagrees with BarcodeUnit are
     * accepted. Nothing here multiplies it into QtyStock or the other counters.
     */
    public void setBarcodeUnitQty(int barcodeUnitQty) {
        BarcodeUnitQty = barcodeUnitQty;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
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

    public String getSupplierQRcode() {
        return SupplierQRcode;
    }

    public void setSupplierQRcode(String supplierQRcode) {
        SupplierQRcode = supplierQRcode;
    }

    public String getSupplierSN() {
        return SupplierSN;
    }

    public void setSupplierSN(String supplierSN) {
        SupplierSN = supplierSN;
    }

    public BigDecimal getMoq() {
        return Moq;
    }

    public void setMoq(BigDecimal moq) {
        Moq = moq;
    }

    public BigDecimal getCost() {
        return Cost;
    }

    public void setCost(BigDecimal cost) {
        Cost = cost;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }

    public BigDecimal getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        SalePrice = salePrice;
    }

    public BigDecimal getSalePriceNoTax() {
        return SalePriceNoTax;
    }

    public void setSalePriceNoTax(BigDecimal salePriceNoTax) {
        SalePriceNoTax = salePriceNoTax;
    }

    public BigDecimal getOfficialPrice() {
        return OfficialPrice;
    }

    public void setOfficialPrice(BigDecimal officialPrice) {
        OfficialPrice = officialPrice;
    }

    public BigDecimal getOfficialPriceNoTax() {
        return OfficialPriceNoTax;
    }

    public void setOfficialPriceNoTax(BigDecimal officialPriceNoTax) {
        OfficialPriceNoTax = officialPriceNoTax;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getQtyStock() {
        return QtyStock;
    }

    /**
     * The five stock counters (QtyStock, QtyWarningBarcode, QtyRetainBarcode, QtyFrozen,
     * QtyLocked) are independent ints. No setter checks that frozen or locked amounts fit inside
     * QtyStock, so QtyStock 5 with QtyLocked 8 is kept as is.
     */
    public void setQtyStock(int qtyStock) {
        QtyStock = qtyStock;
    }

    public int getQtyWarningBarcode() {
        return QtyWarningBarcode;
    }

    public void setQtyWarningBarcode(int qtyWarningBarcode) {
        QtyWarningBarcode = qtyWarningBarcode;
    }

    public int getQtyRetainBarcode() {
        return QtyRetainBarcode;
    }

    public void setQtyRetainBarcode(int qtyRetainBarcode) {
        QtyRetainBarcode = qtyRetainBarcode;
    }

    public int getQtyFrozen() {
        return QtyFrozen;
    }

    public void setQtyFrozen(int qtyFrozen) {
        QtyFrozen = qtyFrozen;
    }

    public int getQtyLocked() {
        return QtyLocked;
    }

    public void setQtyLocked(int qtyLocked) {
        QtyLocked = qtyLocked;
    }

    /**
     * Because an int field starts at 0, a freshly built instance reads as not deleted under the
     * field's 0/1 convention until setDelflag(1) is called. Any other int is also accepted.
     */
    public int getDelflag() {
        return Delflag;
    }

    public void setDelflag(int delflag) {
        Delflag = delflag;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public int getInStatus() {
        return InStatus;
    }

    public void setInStatus(int inStatus) {
        InStatus = inStatus;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * The only route from outside the class to the private Attrs value. Bean introspection sees it
     * as the property attrs, and it is null until setAttrs runs.
     */
    public String getAttrs() {
        return Attrs;
    }

    public void setAttrs(String attrs) {
        Attrs = attrs;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    /**
     * Returns the stored reference itself. BigDecimal is immutable, so a caller holding the result
     * cannot change this object's weight through it.
     */
    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public String getSpecs() {
        return Specs;
    }

    public void setSpecs(String specs) {
        Specs = specs;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getPartNo() {
        return PartNo;
    }

    public void setPartNo(String partNo) {
        PartNo = partNo;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getBrandPic() {
        return BrandPic;
    }

    public void setBrandPic(String brandPic) {
        BrandPic = brandPic;
    }

    public String getBorn() {
        return Born;
    }

    public void setBorn(String born) {
        Born = born;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public int getQtyInUint() {
        return QtyInUint;
    }

    public void setQtyInUint(int qtyInUint) {
        QtyInUint = qtyInUint;
    }

    public int getQtyInBox() {
        return QtyInBox;
    }

    public void setQtyInBox(int qtyInBox) {
        QtyInBox = qtyInBox;
    }

    public String getUnitBox() {
        return UnitBox;
    }

    public void setUnitBox(String unitBox) {
        UnitBox = unitBox;
    }

    public String getBoxType() {
        return BoxType;
    }

    public void setBoxType(String boxType) {
        BoxType = boxType;
    }

    /**
     * These flags are int rather than boolean, so their getters are named getIsServiceMaterial,
     * getIsReturn and getIsOil, and bean tools report properties isServiceMaterial, isReturn and
     * isOil. Any int is accepted, and each starts at 0.
     */
    public int isServiceMaterial;
    public int isReturn;
    public int isOil;
    public String settleUnit;
    /**
     * molecule, denominator and settleRate are held as text. Nothing here parses or divides them,
     * so a caller doing arithmetic has to parse them itself and deal with null or non-numeric
     * strings.
     */
    public String molecule;
    public String denominator;
    public String settleRate;
    public String taxCode;
    public String vendorLink;
    public String jdProUrl;
    public String invoiceProductName;
    public String invoiceUnit;

    public int getIsServiceMaterial() {
        return isServiceMaterial;
    }

    public void setIsServiceMaterial(int isServiceMaterial) {
        this.isServiceMaterial = isServiceMaterial;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
    }

    public int getIsOil() {
        return isOil;
    }

    public void setIsOil(int isOil) {
        this.isOil = isOil;
    }

    public String getSettleUnit() {
        return settleUnit;
    }

    public void setSettleUnit(String settleUnit) {
        this.settleUnit = settleUnit;
    }

    public String getMolecule() {
        return molecule;
    }

    public void setMolecule(String molecule) {
        this.molecule = molecule;
    }

    public String getDenominator() {
        return denominator;
    }

    public void setDenominator(String denominator) {
        this.denominator = denominator;
    }

    public String getSettleRate() {
        return settleRate;
    }

    public void setSettleRate(String settleRate) {
        this.settleRate = settleRate;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getVendorLink() {
        return vendorLink;
    }

    public void setVendorLink(String vendorLink) {
        this.vendorLink = vendorLink;
    }

    public String getJdProUrl() {
        return jdProUrl;
    }

    public void setJdProUrl(String jdProUrl) {
        this.jdProUrl = jdProUrl;
    }

    public String getInvoiceProductName() {
        return invoiceProductName;
    }

    public void setInvoiceProductName(String invoiceProductName) {
        this.invoiceProductName = invoiceProductName;
    }

    public String getInvoiceUnit() {
        return invoiceUnit;
    }

    public void setInvoiceUnit(String invoiceUnit) {
        this.invoiceUnit = invoiceUnit;
    }

    public String getProductType() {
        return ProductType;
    }

    /**
     * ProductType and ProductTypeID are set separately. Nothing keeps the two consistent, so
     * updating one leaves the other as it was.
     */
    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getProductTypeID() {
        return ProductTypeID;
    }

    public void setProductTypeID(String productTypeID) {
        ProductTypeID = productTypeID;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Builds one line listing each field, including the private Attrs and ending with selected
     * even though it is declared first. String values are wrapped in single quotes and numbers are
     * bare, so a null Barcode prints as Barcode='null' while a null Cost prints as Cost=null.
     */
    @Override
    public String toString() {
        return "MallProductBarcode{" +
                "BusinessID='" + BusinessID + '\'' +
                ", SupplierCode='" + SupplierCode + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", BarcodeUnit='" + BarcodeUnit + '\'' +
                ", BarcodeUnitQty=" + BarcodeUnitQty +
                ", ProductCode='" + ProductCode + '\'' +
                ", Model='" + Model + '\'' +
                ", Batch='" + Batch + '\'' +
                ", SupplierQRcode='" + SupplierQRcode + '\'' +
                ", SupplierSN='" + SupplierSN + '\'' +
                ", ProductType='" + ProductType + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", Moq=" + Moq +
                ", Cost=" + Cost +
                ", Price=" + Price +
                ", SalePrice=" + SalePrice +
                ", SalePriceNoTax=" + SalePriceNoTax +
                ", OfficialPrice=" + OfficialPrice +
                ", OfficialPriceNoTax=" + OfficialPriceNoTax +
                ", Remark='" + Remark + '\'' +
                ", QtyStock=" + QtyStock +
                ", QtyWarningBarcode=" + QtyWarningBarcode +
                ", QtyRetainBarcode=" + QtyRetainBarcode +
                ", QtyFrozen=" + QtyFrozen +
                ", QtyLocked=" + QtyLocked +
                ", Delflag=" + Delflag +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", InStatus=" + InStatus +
                ", imagePath='" + imagePath + '\'' +
                ", state=" + state +
                ", introduction='" + introduction + '\'' +
                ", Attrs='" + Attrs + '\'' +
                ", BusinessName='" + BusinessName + '\'' +
                ", SupplierName='" + SupplierName + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", weight=" + weight +
                ", Specs='" + Specs + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", PartNo='" + PartNo + '\'' +
                ", Brand='" + Brand + '\'' +
                ", BrandPic='" + BrandPic + '\'' +
                ", Born='" + Born + '\'' +
                ", productArea='" + productArea + '\'' +
                ", Unit='" + Unit + '\'' +
                ", QtyInUint=" + QtyInUint +
                ", QtyInBox=" + QtyInBox +
                ", UnitBox='" + UnitBox + '\'' +
                ", BoxType='" + BoxType + '\'' +
                ", isServiceMaterial=" + isServiceMaterial +
                ", isReturn=" + isReturn +
                ", isOil=" + isOil +
                ", settleUnit='" + settleUnit + '\'' +
                ", molecule='" + molecule + '\'' +
                ", denominator='" + denominator + '\'' +
                ", settleRate='" + settleRate + '\'' +
                ", taxCode='" + taxCode + '\'' +
                ", vendorLink='" + vendorLink + '\'' +
                ", jdProUrl='" + jdProUrl + '\'' +
                ", invoiceProductName='" + invoiceProductName + '\'' +
                ", invoiceUnit='" + invoiceUnit + '\'' +
                ", selected=" + selected +
                '}';
    }
}
