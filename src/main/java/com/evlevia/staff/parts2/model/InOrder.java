/*
 * Holds an inbound order header together with its list of InOrderDetail lines. Each private field
 * has a getter and setter that only assign or return, so Date objects and the details list are
 * shared with the caller rather than copied. Serializing an InOrder with a non-null details list
 * needs the list and each detail element to be serializable too, or Java serialization throws
 * NotSerializableException. toString prints the header and then the whole details list.
 */
package com.evlevia.staff.parts2.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class InOrder implements Serializable {
    private int id;
    private String DepartmentID;//所属部门ID（快递公司代码）
    private String OrderNo;//来源单号
    /**
     * The getters return the same Date objects the setters stored. Calling setTime on a returned
     * Date therefore changes this order as well.
     */
    private Date OrderDate;//订单日期
    private String ReceiptNo;//快递单号
    private String Batch;//生产批次
    private String Remark;//备注
    /**
     * A newly built InOrder has Status 0, which is one of the listed codes. An unset status cannot
     * be told apart from that state, so set Status explicitly.
     */
    private int Status;//状态， -1分批(箱)中，0分批(箱)完成，3调入完成，9作废订单
    private int Delflag;//Delflag作废(暂时没用)，0=有效，1=作废
    private String CreateBy;
    private Date CreateDate;
    /**
     * The accessors keep this exact capitalisation, getUPdateBy and setUPdateBy. A mapper that
     * derives property names from the accessors sees that spelling.
     */
    private String UPdateBy;
    private Date UpdateDate;
    /**
     * details is null until setDetails is called. The setter stores the list reference as given,
     * so changes the caller later makes to that list show up here.
     */
    private List<InOrderDetail> details;

    @Override
    public String toString() {
        // Dates print through Date.toString in the default time zone. The details list prints by
        // calling each element's toString, so a long list produces a long string.
        return "InOrder{" +
                "id=" + id +
                ", DepartmentID='" + DepartmentID + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", OrderDate=" + OrderDate +
                ", ReceiptNo='" + ReceiptNo + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Remark='" + Remark + '\'' +
                ", Status=" + Status +
                ", Delflag=" + Delflag +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateDate=" + CreateDate +
                ", UPdateBy='" + UPdateBy + '\'' +
                ", UpdateDate=" + UpdateDate +
                ", details=" + details +
                '}';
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

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public Date getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(Date orderDate) {
        OrderDate = orderDate;
    }

    public String getReceiptNo() {
        return ReceiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        ReceiptNo = receiptNo;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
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

    /**
     * The parameter has the same name as the field, so this. is required. Without it, the
     * assignment would only change the parameter.
     */
    public void setUPdateBy(String UPdateBy) {
        this.UPdateBy = UPdateBy;
    }

    public Date getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(Date updateDate) {
        UpdateDate = updateDate;
    }

    public List<InOrderDetail> getDetails() {
        return details;
    }

    public void setDetails(List<InOrderDetail> details) {
        this.details = details;
    }
}
