/*
 * Maps one row of the local table named stock through the xUtils database annotations. A row is an
 * int primary key id plus thirty-three String columns describing an item's codes, specs, pattern,
 * batch, quantity, location, order and source details. Instances are built either empty or through
 * a constructor that takes every column in declaration order. They are read and written through
 * public fields or accessors that add no logic. Several fields have two accessor pairs with
 * different capitalization that touch the same field, so a write through one is seen by the other.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "stock")
public class Stock implements Serializable {
    /**
     * isId = true makes id the table's primary key column. It is the only private field, so it is
     * reached only through getId, setId and the full constructor.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "pid")
    public String pid;    // 轮胎条码
    @Column(name = "area")
    public String area;    // 片区
    /**
     * indate is text, not a date type, so no format is enforced on the stored value.
     */
    @Column(name = "indate")
    public String indate;    // 入库日期
    @Column(name = "uid")
    public String uid;    // 录入用户
    @Column(name = "specs")
    public String specs;    // 型号规格
    @Column(name = "figure")
    public String figure;    // 花纹
    @Column(name = "goodscode")
    public String goodscode;   //商品编码
    @Column(name = "model")
    public String model;
    @Column(name = "brand")
    public String brand;
    @Column(name = "batch")
    public String batch;
    @Column(name = "loadindex")
    public String loadindex;
    @Column(name = "speedlevel")
    public String speedlevel;
    @Column(name = "type")
    public String type;
    @Column(name = "barcode")
    public String barcode;    //箱码
    /**
     * qty is a String column, so the quantity is stored as text and nothing here checks that it is
     * numeric.
     */
    @Column(name = "qty")
    public String qty;    //数量
    @Column(name = "number")
    public String number;    // 流水
    @Column(name = "depotname")
    public String depotname;    //机构名称
    @Column(name = "district")
    public String district;    //组名
    @Column(name = "partname")
    public String partname;// 经销商

    @Column(name = "orderno")
    public String orderno;// 出库单
    @Column(name = "awbno")
    public String awbno;// 运单号
    @Column(name = "printer")
    public String printer;// 打印流水
    @Column(name = "part")
    public String part;// 公里标
    @Column(name = "productid")
    public String productid;// 商品id
    @Column(name = "tyrecode")
    public String tyrecode;//胎纹码
    @Column(name = "source")
    public String source;//商品来源

    @Column(name = "sourceCode")
    public String sourceCode;//单位代码
    @Column(name = "sourceName")
    public String sourceName;//单位名称
    @Column(name = "sourceOrderNo")
    public String sourceOrderNo;//操作订单号
    @Column(name = "belongMonth")
    public String belongMonth;//所属帐期
    @Column(name = "orderType")
    public String orderType;//订单类型
    /**
     * This column name keeps the capital B of the field, unlike the lower-case first letters of
     * all the other column names in this table.
     */
    @Column(name = "BelongDepart")
    public String BelongDepart;//所属部门
    @Column(name = "barcodestr")
    public String barcodestr;//商品编号

    /**
     * Assigns its thirty-four arguments to the fields in the order they are declared. All but id
     * are Strings, so two swapped arguments compile and quietly end up in the wrong columns when
     * the object is stored.
     */
    public Stock(int id, String pid, String area, String indate, String uid, String specs, String figure, String goodscode, String model, String brand, String batch, String loadindex, String speedlevel, String type, String barcode, String qty, String number, String depotname, String district, String partname, String orderno, String awbno, String printer, String part, String productid, String tyrecode, String source, String sourceCode, String sourceName, String sourceOrderNo, String belongMonth, String orderType, String BelongDepart, String barcodestr) {
        this.id = id;
        this.pid = pid;
        this.area = area;
        this.indate = indate;
        this.uid = uid;
        this.specs = specs;
        this.figure = figure;
        this.goodscode = goodscode;
        this.model = model;
        this.brand = brand;
        this.batch = batch;
        this.loadindex = loadindex;
        this.speedlevel = speedlevel;
        this.type = type;
        this.barcode = barcode;
        this.qty = qty;
        this.number = number;
        this.depotname = depotname;
        this.district = district;
        this.partname = partname;
        this.orderno = orderno;
        this.awbno = awbno;
        this.printer = printer;
        this.part = part;
        this.productid = productid;
        this.tyrecode = tyrecode;
        this.source = source;
        this.sourceCode = sourceCode;
        this.sourceName = sourceName;
        this.sourceOrderNo = sourceOrderNo;
        this.belongMonth = belongMonth;
        this.orderType = orderType;
        this.BelongDepart = BelongDepart;
        this.barcodestr = barcodestr;
    }

    /**
     * Leaves id at 0 and every String field null, for code that fills the object field by field.
     */
    public Stock() {
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, quoting the Strings, so an object from
        // the no-argument constructor prints Stock{id=0, pid='null', area='null' and so on.
        return "Stock{" +
                "id=" + id +
                ", pid='" + pid + '\'' +
                ", area='" + area + '\'' +
                ", indate='" + indate + '\'' +
                ", uid='" + uid + '\'' +
                ", specs='" + specs + '\'' +
                ", figure='" + figure + '\'' +
                ", goodscode='" + goodscode + '\'' +
                ", model='" + model + '\'' +
                ", brand='" + brand + '\'' +
                ", batch='" + batch + '\'' +
                ", loadindex='" + loadindex + '\'' +
                ", speedlevel='" + speedlevel + '\'' +
                ", type='" + type + '\'' +
                ", barcode='" + barcode + '\'' +
                ", qty='" + qty + '\'' +
                ", number='" + number + '\'' +
                ", depotname='" + depotname + '\'' +
                ", district='" + district + '\'' +
                ", partname='" + partname + '\'' +
                ", orderno='" + orderno + '\'' +
                ", awbno='" + awbno + '\'' +
                ", printer='" + printer + '\'' +
                ", part='" + part + '\'' +
                ", productid='" + productid + '\'' +
                ", tyrecode='" + tyrecode + '\'' +
                ", source='" + source + '\'' +
                ", sourceCode='" + sourceCode + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", sourceOrderNo='" + sourceOrderNo + '\'' +
                ", belongMonth='" + belongMonth + '\'' +
                ", orderType='" + orderType + '\'' +
                ", BelongDepart='" + BelongDepart + '\'' +
                ", barcodestr='" + barcodestr + '\'' +
                '}';
    }

    /**
     * Returns 0 until an id is given through the constructor, through setId, or by xUtils when it
     * fills the object from a row.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * pid() and getPid() return the same field, and setpid and setPid both write it, so either
     * pair can be used interchangeably.
     */
    public String pid() {
        return pid;
    }

    public void setpid(String pid) {
        this.pid = pid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public String getGoodscode() {
        return goodscode;
    }

    public void setGoodscode(String goodscode) {
        this.goodscode = goodscode;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLoadindex() {
        return loadindex;
    }

    public void setLoadindex(String loadindex) {
        this.loadindex = loadindex;
    }

    public String getSpeedlevel() {
        return speedlevel;
    }

    public void setSpeedlevel(String speedlevel) {
        this.speedlevel = speedlevel;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getQty() {
        return qty;
    }

    /**
     * Stores the given text as is, so null, empty or non-numeric values are all accepted.
     */
    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDepotname() {
        return depotname;
    }

    public void setDepotname(String depotname) {
        this.depotname = depotname;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPartname() {
        return partname;
    }

    public void setPartname(String partname) {
        this.partname = partname;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
    }

    public String getPrinter() {
        return printer;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getTyrecode() {
        return tyrecode;
    }

    public void setTyrecode(String tyrecode) {
        this.tyrecode = tyrecode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * getPid is the get-prefixed form of pid(), and both read the same field.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * sourceCode and sourceName have only the capitalized accessor pair; the lower-case duplicates
     * begin with sourceOrderNo.
     */
    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceOrderNo() {
        return sourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    public String getBelongMonth() {
        return belongMonth;
    }

    public void setBelongMonth(String belongMonth) {
        this.belongMonth = belongMonth;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * getsourceOrderNo and setsourceOrderNo duplicate getSourceOrderNo and setSourceOrderNo on the
     * same field, so a value set through either pair is returned by both getters.
     */
    public String getsourceOrderNo() {
        return sourceOrderNo;
    }

    public void setsourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    /**
     * Likewise, getbelongMonth and setbelongMonth share belongMonth with the capitalized pair.
     */
    public String getbelongMonth() {
        return belongMonth;
    }

    public void setbelongMonth(String belongMonth) {
        this.belongMonth = belongMonth;
    }

    /**
     * Likewise, getorderType and setorderType share orderType with getOrderType and setOrderType.
     */
    public String getorderType() {
        return orderType;
    }

    public void setorderType(String orderType) {
        this.orderType = orderType;
    }

    public String getBelongDepart() {
        return BelongDepart;
    }

    /**
     * The parameter has the field's exact name, so this. is needed; without it the assignment
     * would only rewrite the parameter.
     */
    public void setBelongDepart(String BelongDepart) {
        this.BelongDepart = BelongDepart;
    }

    public String getBarcodestr() {
        return barcodestr;
    }

    /**
     * barcodestr is a separate field from barcode, so setting one leaves the other unchanged.
     */
    public void setBarcodestr(String barcodestr) {
        this.barcodestr = barcodestr;
    }
}
