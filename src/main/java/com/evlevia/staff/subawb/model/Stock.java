/*
 * Holds one row of the local "stock" table that xUtils maps by annotation, carrying a tyre record
 * together with its location, order, transfer and print details as plain values. The library reads
 * and writes these fields through the column names given on each one. Callers can also fill an
 * instance through the 34-argument constructor or through the setters. Every field except the int
 * key is a String, so quantities, dates and codes are kept as text, with no parsing or validation
 * here. Several fields have two accessor pairs with different capitalisation that read and write
 * the same field.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The table name is what the library uses to find this entity's rows; changing it points every
 * read and write at a different table and leaves rows saved under the old name out of reach.
 */
@Table(name = "stock")
public class Stock implements Serializable{


    /**
     * This is the only field marked as the row key. It is private, so outside code reaches it only
     * through getId and setId, while every other column is a public field. A fresh Stock() holds 0
     * here until it is set.
     */
    @Column(name = "id", isId = true)
    private int id; // 轮胎ID
    /**
     * Column names are given explicitly and each one equals its field name, so a field can be
     * renamed in Java without touching the stored column, but editing a name string moves that
     * value to a different column.
     */
    @Column(name = "pid")
    public String pid;// 快递单运输信息单号

    @Column(name = "area")
    public String area; // 位置
    @Column(name = "indate")
    public String indate;
    @Column(name = "uid")
    public String uid; // 员工ID

    @Column(name = "specs")
    public String specs;
    @Column(name = "figure")
    public String figure;
    @Column(name = "goodscode")
    public String goodscode;

    @Column(name = "model")
    public String model;
    @Column(name = "brand")
    public String brand;
    @Column(name = "batch")
    public String batch;

    @Column(name = "loadindex")
    public String loadindex;// 载重指数
    @Column(name = "speedlevel")
    public String speedlevel;// 速度级别
    @Column(name = "type")
    public String type;// 轮胎分类

    @Column(name = "barcode")
    public String barcode;// 轮胎条码
    /**
     * The stock count is kept as a String, so callers that need arithmetic must parse it
     * themselves and deal with null or non-numeric text.
     */
    @Column(name = "qty")
    public String qty;// 轮胎库存数量
    @Column(name = "number")
    public String number;// 轮胎序号

    @Column(name = "depotname")
    public String depotname; // 轮胎仓库
    @Column(name = "district")
    public String district;// 辖区
    @Column(name = "partname")
    public String partname;

    @Column(name = "orderno")
    public String orderno;// 快递订单单号
    @Column(name = "awbno")
    public String awbno;// 运输信息单号
    @Column(name = "printer")
    public String printer;// 打印人
    @Column(name = "part")
    public String part;

    @Column(name = "productid")
    public String productid;
    @Column(name = "tyrecode")
    public String tyrecode;
    @Column(name = "source")
    public String source;// 调拨机构
    @Column(name = "sourceCode")
    public String sourceCode;
    @Column(name = "sourceName")
    public String sourceName;
    @Column(name = "sourceOrderNo")
    public String sourceOrderNo;
    @Column(name = "belongMonth")
    public String belongMonth;
    @Column(name = "orderType")
    public String orderType;

    /**
     * Unlike the other fields this one is capitalised, and its column name keeps the same capital
     * B.
     */
    @Column(name = "BelongDepart")
    public String BelongDepart;
    @Column(name = "barcodestr")
    public String barcodestr;

    /**
     * Assigns all 34 values by position in the declared order. Since 33 of them are Strings,
     * swapping two neighbouring arguments such as awbno and printer still compiles and silently
     * stores each value in the other's column. No argument is checked, so nulls are kept as given.
     */
    public Stock(int id, String pid, String area, String indate, String uid, String specs, String figure,
                 String goodscode, String model, String brand, String batch,
                 String loadindex, String speedlevel, String type, String barcode, String qty, String number,
                 String depotname, String district, String partname, String orderno, String awbno, String printer,
                 String part, String productid, String tyrecode, String source, String sourceCode, String sourceName,
                 String sourceOrderNo, String belongMonth, String orderType, String BelongDepart, String barcodestr) {
        this.id = id;
        this.pid = pid;
        this.area = area;
        this.indate = indate;
        this.uid = uid;
        this.specs = specs;
        this.figure = figure;
        this.goodscode = goodscode;
        this.model  = model;
        this.brand  = brand;
        this.batch  = batch;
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
     * xUtils uses this no-argument constructor to create an instance before copying a queried
     * row's columns into it. Every String starts as null and id starts as 0.
     */
    public Stock() {

    }

    /**
     * Lists every field in declaration order. The id prints bare while each String is wrapped in
     * single quotes, so a null field shows as 'null', which looks the same as the literal text
     * null. An empty new Stock() prints as Stock{id=0, pid='null', area='null', ...
     * barcodestr='null'}.
     */
    @Override
    public String toString() {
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
     * Returns the row key, which is 0 on a new Stock() until setId or the library fills it.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Reads the same pid field as getPid but has no get prefix, so JavaBeans introspection sees
     * only getPid as the property getter.
     */
    public String pid() {
        return pid;
    }

    /**
     * Lower-case twin of setPid. Both write the one pid field, so a value set through either one
     * is returned by pid() and getPid().
     */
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

    /**
     * Returns the raw text exactly as stored, which may be null or not a number.
     */
    public String getQty() {
        return qty;
    }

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
     * Second accessor pair for pid. It shares storage with pid() and setpid, so there is one value
     * however it is reached.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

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
     * From here to setorderType, each method repeats an earlier camel-case accessor with a
     * lower-case letter after get or set. Both spellings act on the same field, so sourceOrderNo,
     * belongMonth and orderType each hold a single value.
     */
    public String getsourceOrderNo() {
        return sourceOrderNo;
    }

    public void setsourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    public String getbelongMonth() {
        return belongMonth;
    }

    public void setbelongMonth(String belongMonth) {
        this.belongMonth = belongMonth;
    }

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
     * Assigns without this because the parameter's lower-case b keeps it distinct from the
     * capitalised field. Renaming the parameter to BelongDepart would make this line assign the
     * parameter to itself and leave the field unchanged.
     */
    public void setBelongDepart(String belongDepart) {
        BelongDepart = belongDepart;
    }

    public String getBarcodestr() {
        return barcodestr;
    }

    /**
     * Like every setter here it has no checks; it only replaces barcodestr and leaves barcode as
     * it was.
     */
    public void setBarcodestr(String barcodestr) {
        this.barcodestr = barcodestr;
    }
}
