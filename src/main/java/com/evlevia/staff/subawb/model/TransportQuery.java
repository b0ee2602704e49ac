/*
 * Holds three String filters, for department, transport method and settlement type, used to look
 * up transport data, each with a plain getter and setter.
 */
package com.evlevia.staff.subawb.model;

public class TransportQuery {
    /**
     * 部门ID
     */
    public String DepartmentID;

    /**
     * 运输方式
     */
    public String Transport;

    /**
     * 结算类型 0其它 1商户结算也可能是代理商结算2为代收单号
     */
    public String PriceType;

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String transport) {
        Transport = transport;
    }

    /**
     * PriceType is text, so the codes 0, 1 and 2 compare as strings.
     */
    public String getPriceType() {
        return PriceType;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
    }
}
