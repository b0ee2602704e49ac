/*
 * Maps one row of the local storeLocation table to an object through xUtils annotations. Each row
 * holds a container's identity, its type, its capacity limits, its current piece count and a
 * remark. The fields are public and mirrored by plain getters and setters that add no checks.
 */
package com.evlevia.staff.cargo.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "storeLocation")
public class StoreLocation {

    /**
     * Primary key of the row; with the annotation's default auto-generation, the database assigns
     * it on insert, so a new object can leave it at 0.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "containername")
    public String containername;
    @Column(name = "containerid")
    public String containerid;
    @Column(name = "containerType")
    public String containerType;
    /**
     * Capacity and current-count values are text, so nothing here compares inPiece against
     * maxPiece or maxVolume. Any limit check must parse them first and handle null or non-numeric
     * input.
     */
    @Column(name = "maxPiece")
    public String maxPiece;
    @Column(name ="maxVolume")
    public String maxVolume;
    @Column(name = "inPiece")
    public String inPiece;
    @Column(name="remark")
    public String remark;

    /**
     * Sets every column including id, for an object whose key is already known.
     */
    public StoreLocation(int id, String containername, String containerid, String containerType, String maxPiece, String maxVolume, String inPiece, String remark) {
        this.id = id;
        this.containername = containername;
        this.containerid = containerid;
        this.containerType = containerType;
        this.maxPiece = maxPiece;
        this.maxVolume = maxVolume;
        this.inPiece = inPiece;
        this.remark = remark;
    }

    /**
     * The database layer needs this constructor to create instances reflectively before it fills
     * their fields from a loaded row.
     */
    public StoreLocation() {
    }

    @Override
    public String toString() {
        // Each text field is wrapped in quotes, so a null value prints as 'null'.
        return "StoreLocation{" +
                "id=" + id +
                ", containername='" + containername + '\'' +
                ", containerid='" + containerid + '\'' +
                ", containerType='" + containerType + '\'' +
                ", maxPiece='" + maxPiece + '\'' +
                ", maxVolume='" + maxVolume + '\'' +
                ", inPiece='" + inPiece + '\'' +
                ", remark='" + remark + '\'' +

                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContainername() {
        return containername;
    }

    public void setContainername(String containername) {
        this.containername = containername;
    }

    public String getContainerid() {
        return containerid;
    }

    public void setContainerid(String containerid) {
        this.containerid = containerid;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public String getMaxPiece() {
        return maxPiece;
    }

    public void setMaxPiece(String maxPiece) {
        this.maxPiece = maxPiece;
    }

    public String getMaxVolume() {
        return maxVolume;
    }

    public void setMaxVolume(String maxVolume) {
        this.maxVolume = maxVolume;
    }

    public String getInPiece() {
        return inPiece;
    }

    public void setInPiece(String inPiece) {
        this.inPiece = inPiece;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
