/*
 * Describes one oil-material stock-in row for xUtils, which maps the class to the CargoOilIn table
 * and each annotated field to a column. The id column is the table key, while material, user,
 * specs, model and quantity are all stored as text.
 */
package com.evlevia.staff.cargo.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 油料入库model，xUtils插入单表接口
 */
@Table(name = "CargoOilIn")
public class CargoOilIn {
    /**
     * isId marks this column as the table key; the six-argument constructor is the only one that
     * sets it from a caller's value.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "pid")
    public String pid;//物料id

    @Column(name = "uid")
    public String uid;//用户id

    @Column(name = "specs")
    public String specs;

    @Column(name = "model")
    public String model;//型号

    /**
     * The quantity is a String, so callers parse it before doing arithmetic, and a non-numeric
     * value is stored as it is.
     */
    @Column(name = "number")
    public String number;//数量

    /**
     * The no-argument constructor lets xUtils create instances when it reads rows back.
     */
    public CargoOilIn() {
    }

    public CargoOilIn(String pid, String uid, String specs, String model, String number) {
        this.id = id;
        this.pid = pid;
        this.uid = uid;
        this.specs = specs;
        this.model = model;
        this.number = number;
    }

    public CargoOilIn(int id, String pid, String uid, String specs, String model, String number) {
        this.id = id;
        this.pid = pid;
        this.uid = uid;
        this.specs = specs;
        this.model = model;
        this.number = number;
    }

    /**
     * Lists all six fields for logging, quoting the text ones.
     */
    @Override
    public String toString() {
        return "Stock{" +
                "id=" + id +
                ", pid='" + pid + '\'' +
                ", uid='" + uid + '\'' +
                ", specs='" + specs + '\'' +
                ", model='" + model + '\'' +
                ", number='" + number + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String pid() {
        return pid;
    }

    public void setpid(String pid) {
        this.pid = pid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
