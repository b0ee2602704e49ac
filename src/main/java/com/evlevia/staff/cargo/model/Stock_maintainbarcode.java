/*
 * Maps one row of the local Stock_maintainbarcode table to an object through xUtils database
 * annotations, with one text column per public field plus an integer primary key. Values can be
 * set through either full constructor or through the public fields and setters. All of these write
 * the same fields with no checks or conversion, and values are read back the same way. The
 * database layer relies on the no-argument constructor and the annotations to create and fill
 * instances when it loads rows.
 */
package com.evlevia.staff.cargo.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The table name and each column name are fixed in the annotations. Renaming a Java field
 * therefore leaves its column unchanged, while editing a name string points the field at a
 * different column from the one where existing rows were stored. No serialVersionUID is declared,
 * so Java derives one from the class shape, and adding or removing fields makes previously
 * serialized instances unreadable.
 */
@Table(name = "Stock_maintainbarcode")
public class Stock_maintainbarcode implements Serializable {

    /**
     * Primary key of the row. Unlike the other fields it is private, so it is reached only through
     * getId/setId and the first constructor. The xUtils Column annotation's autoGen defaults to
     * true, so the database assigns the key on insert.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "area")
    public String area;
    /**
     * A date kept as text with no format enforced here, so sorting or filtering on this column
     * compares strings, not dates.
     */
    @Column(name = "indate")
    public String indate;
    @Column(name="uid")
    public String uid;
    @Column(name = "specs")
    public String specs;
    @Column(name="figure")
    public String figure;
    @Column(name="goodscode")
    public String goodscode;
    @Column(name="model")
    public String model;
    @Column(name="brand")
    public String brand;
    @Column(name="batch")
    public String batch;
    @Column(name="loadindex")
    public String loadindex;
    @Column(name="speedlevel")
    public String speedlevel;
    @Column(name="type")
    public String type;
    @Column(name = "barcode")
    public String barcode;
    /**
     * Quantity and number are held as text, like every other column here. Nothing parses them, so
     * any arithmetic or numeric comparison needs the caller to convert them, and a null or
     * non-numeric value is stored exactly as given.
     */
    @Column(name ="qty")
    public String qty;
    @Column(name ="number")
    public String number;
    @Column(name = "depotname")
    public String depotname;
    @Column(name = "district")
    public String district;
    @Column(name = "partname")
    public String partname;
    @Column(name = "orderno")
    public String orderno;
    @Column(name = "awbno")
    public String awbno;
    @Column(name = "printer")
    public String printer;
    @Column(name = "part")
    public String part;
    @Column(name = "productid")
    public String productid;
    @Column(name="tyrecode")
    public String tyrecode;
    @Column(name="source")
    public String source;

    // 原始单号
    @Column(name="sourceOrderNo")
    public String sourceOrderNo;

    // 所属月份
    @Column(name="belongMonth")
    public String belongMonth;

    // 新旧更换类型
    @Column(name="orderType")
    public String orderType;



    /**
     * Fills every column including id, for rebuilding an object whose key is already known.
     * Arguments are assigned purely by position, so swapping two of the many String parameters
     * still compiles and puts the values in the wrong columns.
     */
    public Stock_maintainbarcode(int id, String area, String indate, String uid, String specs, String figure, String goodscode, String model, String brand, String batch, String loadindex, String speedlevel, String type, String barcode, String qty, String number, String depotname, String district, String partname, String orderno, String awbno, String printer, String part, String productid, String tyrecode, String source, String sourceOrderNo, String belongMonth,String orderType) {
        this.id = id;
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
        this.source=source;
        this.sourceOrderNo=sourceOrderNo;
        this.belongMonth=belongMonth;
        this.orderType =orderType;
    }

    public Stock_maintainbarcode(String area, String indate, String uid, String specs, String figure, String goodscode, String model, String brand, String batch, String loadindex, String speedlevel, String type, String barcode, String qty, String number, String depotname, String district, String partname, String orderno, String awbno, String printer, String part, String productid, String tyrecode, String source, String sourceOrderNo, String belongMonth,String orderType) {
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
        this.source=source;
        this.sourceOrderNo=sourceOrderNo;
        this.belongMonth=belongMonth;
        this.orderType=orderType;
    }

    /**
     * The database layer builds instances reflectively and then sets each annotated field from the
     * loaded row, so loading needs this constructor.
     */
    public Stock_maintainbarcode() {
    }

    @Override
    public String toString() {
        // Builds a one-line debug string with each text field wrapped in quotes, so a null field
        // prints as 'null' and looks the same as the literal text null.
        return "Stock{" +
                "id=" + id +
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
                ", sourceOrderNo='" + sourceOrderNo + '\'' +
                ", orderType='" + orderType + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Each getter and setter only reads or writes the public field of the same name, with no
     * validation, so using the field directly has the same effect.
     */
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

    /**
     * From here on, the accessor names keep the field's lowercase first letter after get/set.
     * Callers and any name-based bean tooling must use getsource, not getSource.
     */
    public String getsource() {
        return source;
    }

    public void setsource(String source) {
        this.source = source;
    }

    public String getsourceOrderNo() {
        return sourceOrderNo;
    }

    public void setsourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    /**
     * belongMonth is plain text with no month format checked here, so whatever string is set is
     * what gets stored.
     */
    public String getbelongMonth() {
        return belongMonth;
    }

    public void setbelongMonth(String belongMonth) {
        this.belongMonth = belongMonth;
    }

    /**
     * orderType is also free text, and this class enforces no set of allowed values.
     */
    public String getorderType() {
        return orderType;
    }

    public void setorderType(String orderType) {
        this.orderType = orderType;
    }
}
