/*
 * Holds one pick plan: its number, warehouse, totals, status, type, time window, creator and
 * customer order numbers, plus the CargoPickPlanDetail lines it contains. All state is private and
 * is reached through getters and setters or the full constructor. The detail list starts empty and
 * is handed over by reference, so changes made through getPickPlanGoodsList, or to a list passed
 * in, show up in the plan. toString prints every field, and through the list's own toString it
 * also prints each detail line.
 */
package com.evlevia.staff.cargo.model;

import java.util.ArrayList;
import java.util.List;

import org.xutils.db.annotation.Table;

@Table(name = "CargoPickPlan")
public class CargoPickPlan {

    private int PickID;//入库时id
    /**
     * PickNum and TotalNum are independent ints that nothing here compares. For a plan of 20 with
     * 5 already pooled, a reader sees 5 and 20 and must work out the remaining 15 itself.
     */
    private int PickNum;//店内取货池中件数
    private String PickPlanNo;//取货计划单号
    private int HouseID;//入库仓库id
    private int TotalNum;//计划总量
    /**
     * Every date and time in this class is text, so parsing it, or checking that StartDate comes
     * before EndDate, is left to callers.
     */
    private String CreateDate;//计划创建日期
    private String Memo;//备注
    /**
     * Free text; no set of allowed statuses is defined here.
     */
    private String PickStatus;//计划状态
    private String OP_ID;//创建人员
    private String OP_DATE;//创建时间
    private String PickType;//计划类型
    private String HouseName;//仓库名
    private String StartDate;//取货开始时间
    private String EndDate;//取货结束时间
    /**
     * One string rather than a list; nothing here fixes how several order numbers are joined.
     */
    private String OrderNoStr;//客户运单号

    public CargoPickPlan() {
    }

    /**
     * Takes every field in declaration order with the list last. Passing null for the list
     * replaces the empty default, so getPickPlanGoodsList would then return null.
     */
    public CargoPickPlan(int pickID, int pickNum, String pickPlanNo, int houseID, int totalNum, String createDate, String memo, String pickStatus, String OP_ID, String OP_DATE, String pickType, String houseName, String startDate, String endDate, String orderNoStr, List<CargoPickPlanDetail> pickPlanGoodsList) {
        PickID = pickID;
        PickNum = pickNum;
        PickPlanNo = pickPlanNo;
        HouseID = houseID;
        TotalNum = totalNum;
        CreateDate = createDate;
        Memo = memo;
        PickStatus = pickStatus;
        this.OP_ID = OP_ID;
        this.OP_DATE = OP_DATE;
        PickType = pickType;
        HouseName = houseName;
        StartDate = startDate;
        EndDate = endDate;
        OrderNoStr = orderNoStr;
        PickPlanGoodsList = pickPlanGoodsList;
    }

    /**
     * Appends PickPlanGoodsList through the list's own string form, which calls
     * CargoPickPlanDetail.toString for each line, so the output grows with the plan's size.
     */
    @Override
    public String toString() {
        return "CargoPickPlan{" +
                "PickID=" + PickID +
                ", PickNum=" + PickNum +
                ", PickPlanNo='" + PickPlanNo + '\'' +
                ", HouseID=" + HouseID +
                ", TotalNum=" + TotalNum +
                ", CreateDate='" + CreateDate + '\'' +
                ", Memo='" + Memo + '\'' +
                ", PickStatus='" + PickStatus + '\'' +
                ", OP_ID='" + OP_ID + '\'' +
                ", OP_DATE='" + OP_DATE + '\'' +
                ", PickType='" + PickType + '\'' +
                ", HouseName='" + HouseName + '\'' +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", OrderNoStr='" + OrderNoStr + '\'' +
                ", PickPlanGoodsList=" + PickPlanGoodsList +
                '}';
    }

    public int getPickID() {
        return PickID;
    }

    public void setPickID(int pickID) {
        PickID = pickID;
    }

    public int getPickNum() {
        return PickNum;
    }

    public void setPickNum(int pickNum) {
        PickNum = pickNum;
    }

    public String getPickPlanNo() {
        return PickPlanNo;
    }

    public void setPickPlanNo(String pickPlanNo) {
        PickPlanNo = pickPlanNo;
    }

    public int getHouseID() {
        return HouseID;
    }

    public void setHouseID(int houseID) {
        HouseID = houseID;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int totalNum) {
        TotalNum = totalNum;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getPickStatus() {
        return PickStatus;
    }

    public void setPickStatus(String pickStatus) {
        PickStatus = pickStatus;
    }

    public String getOP_ID() {
        return OP_ID;
    }

    public void setOP_ID(String OP_ID) {
        this.OP_ID = OP_ID;
    }

    public String getOP_DATE() {
        return OP_DATE;
    }

    public void setOP_DATE(String OP_DATE) {
        this.OP_DATE = OP_DATE;
    }

    public String getPickType() {
        return PickType;
    }

    public void setPickType(String pickType) {
        PickType = pickType;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getOrderNoStr() {
        return OrderNoStr;
    }

    public void setOrderNoStr(String orderNoStr) {
        OrderNoStr = orderNoStr;
    }

    public List<CargoPickPlanDetail> getPickPlanGoodsList() {
        return PickPlanGoodsList;
    }

    /**
     * Stores the given list itself, so later edits to that list change this plan too.
     */
    public void setPickPlanGoodsList(List<CargoPickPlanDetail> pickPlanGoodsList) {
        PickPlanGoodsList = pickPlanGoodsList;
    }

    /**
     * Starts as an empty ArrayList, so a plan built with the no-argument constructor returns a
     * usable empty list rather than null.
     */
    private List<CargoPickPlanDetail> PickPlanGoodsList = new ArrayList<>();
}
