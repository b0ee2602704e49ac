/*
 * Maps one row of the Business table through xUtils annotations, tying each public field to the
 * column named in its @Column. The id field is marked as the table's id column, and automerge is
 * still a mapped column even though it is declared after its accessors.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "Business")
public class Business implements Serializable {
    @Column(name = "BusinessID")
    public String BusinessID;
    @Column(name = "BusinessName")
    public String BusinessName;
    /**
     * Held as a String column, not as the BarcodeRule bean, so any conversion between the two
     * happens outside this class.
     */
    @Column(name = "BarcodeRule")
    public String BarcodeRule;
    /**
     * An int column rather than a boolean; the setter accepts any value.
     */
    @Column(name = "IsUniqueCode")
    public int IsUniqueCode;
    @Column(name = "CargoOwner")
    public String CargoOwner;
    @Column(isId = true, name = "id")
    private int id;

    public int getAutomerge() {
        return automerge;
    }

    public void setAutomerge(int automerge) {
        this.automerge = automerge;
    }

    @Column(name = "automerge")
    public int automerge;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getBarcodeRule() {
        return BarcodeRule;
    }

    public void setBarcodeRule(String barcodeRule) {
        BarcodeRule = barcodeRule;
    }

    public int getIsUniqueCode() {
        return IsUniqueCode;
    }

    public void setIsUniqueCode(int isUniqueCode) {
        IsUniqueCode = isUniqueCode;
    }

    public String getCargoOwner() {
        return CargoOwner;
    }

    public void setCargoOwner(String cargoOwner) {
        CargoOwner = cargoOwner;
    }
}
