/*
 * Maps one scanned-code record to the xUtils table scanbarcode, storing the scanned text and the
 * scan time under an integer key.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 描述：扫码实体
 */

@Table(name = "scanbarcode")
public class Scanbarcode implements Serializable {

    /**
     * isId marks this column as the table's key; the field stays private and is reached only
     * through getId and setId.
     */
    @Column(name = "id", isId = true)
    private int id;              // 自增id
    @Column(name = "scanbarcode")
    public String scanbarcode;   // 扫描内容
    @Column(name = "scandate")
    public Long scandate;        // 扫描时间

    /**
     * A no-argument constructor that the xUtils mapper can use to build instances when it reads
     * rows.
     */
    public Scanbarcode() {
    }

    /**
     * Takes only the text and the time; id keeps its default value 0.
     */
    public Scanbarcode(String scanbarcode, Long scandate) {
        this.id = id;
        this.scanbarcode = scanbarcode;
        this.scandate = scandate;
    }

    @Override
    public String toString() {
        return "Scanbarcode{" +
                "id=" + id +
                ", scanbarcode='" + scanbarcode + '\'' +
                ", scandate=" + scandate +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getScandate() {
        return scandate;
    }

    public void setScandate(Long scandate) {
        this.scandate = scandate;
    }

    public String getScanbarcode() {
        return scanbarcode;
    }

    public void setScanbarcode(String scanbarcode) {
        this.scanbarcode = scanbarcode;
    }
}
