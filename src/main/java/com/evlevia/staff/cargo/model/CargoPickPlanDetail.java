/*
 * Describes one line of a pick plan: the goods and where they were stored, the plan and order it
 * belongs to, the consignee, and the scan progress. ProductID, HouseID, AreaID and Piece are
 * Strings here, unlike the int fields of the same names in CargoInterfaceEntity, so moving values
 * between the two needs conversion. Only PickGoodsID, ScanPiece and PitNum are primitives that
 * read 0 when unset. CargoPickPlan holds these objects in its detail list.
 */
package com.evlevia.staff.cargo.model;

import org.xutils.db.annotation.Table;

@Table(name = "CargoPickPlanDetail")
public class CargoPickPlanDetail {
    /**
     * An int, so a line not yet given an id reads 0.
     */
    private int PickGoodsID;//出库时id
    /**
     * Links this line to its CargoPickPlan by plan number; nothing here checks that it matches the
     * owning plan's PickPlanNo.
     */
    private String PickPlanNo;//取货计划编号
    private String OrderNo;//运单号
    private String ProductID;//出库时产品id
    /**
     * Text, as are AreaID and ProductID, so comparing them with numeric ids elsewhere needs
     * parsing or string conversion first.
     */
    private String HouseID;//入库仓库id
    private String AreaID;//入库库区id
    private String ContainerCode;//入库柜号
    private String GoodsCode;//入库商品代码
    private String Piece;//入库时件数
    private String OP_ID;//扫描人员
    private String OP_DATE;//扫描时间
    private String LogisAwbNo;//物流单号
    private String Dep;//出发站点
    private String Dest;//目的站点
    /**
     * Free text; no scan states are defined here.
     */
    private String ScanStatus;//扫描状态
    private String AcceptUnit;//客户名
    private String AcceptAddress;//客户地址
    private String AcceptPeople;//联系人
    /**
     * There are two separate contact numbers, landline and mobile, and either may be null on its
     * own.
     */
    private String AcceptTelephone;//电话号码
    private String AcceptCellphone;//手机号码
    private String ClientNum;//客户ID
    /**
     * Piece is text while ScanPiece is an int, so a progress check must parse Piece first. With
     * Piece "4" and ScanPiece 3, one piece is still to scan, and nothing here stops ScanPiece from
     * passing Piece.
     */
    private int ScanPiece;//已扫描件数
    /**
     * An int that reads 0 when no pit has been assigned.
     */
    private int PitNum;//坑位号


    public String getClientNum() {
        return ClientNum;
    }

    public void setClientNum(String clientNum) {
        ClientNum = clientNum;
    }



    /**
     * The output leaves out ScanPiece and PitNum, so a logged detail shows no scan progress or
     * pit. It also prints ClientNum before AcceptCellphone, unlike the declaration order.
     */
    @Override
    public String toString() {
        return "CargoPickPlanDetail{" +
                "PickGoodsID=" + PickGoodsID +
                ", PickPlanNo='" + PickPlanNo + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductID='" + ProductID + '\'' +
                ", HouseID='" + HouseID + '\'' +
                ", AreaID='" + AreaID + '\'' +
                ", ContainerCode='" + ContainerCode + '\'' +
                ", GoodsCode='" + GoodsCode + '\'' +
                ", Piece='" + Piece + '\'' +
                ", OP_ID='" + OP_ID + '\'' +
                ", OP_DATE='" + OP_DATE + '\'' +
                ", LogisAwbNo='" + LogisAwbNo + '\'' +
                ", Dep='" + Dep + '\'' +
                ", Dest='" + Dest + '\'' +
                ", ScanStatus='" + ScanStatus + '\'' +
                ", AcceptUnit='" + AcceptUnit + '\'' +
                ", AcceptAddress='" + AcceptAddress + '\'' +
                ", AcceptPeople='" + AcceptPeople + '\'' +
                ", AcceptTelephone='" + AcceptTelephone + '\'' +
                ", ClientNum='" + ClientNum + '\'' +
                ", AcceptCellphone='" + AcceptCellphone + '\'' +
                '}';
    }

    public int getPickGoodsID() {
        return PickGoodsID;
    }

    public void setPickGoodsID(int pickGoodsID) {
        PickGoodsID = pickGoodsID;
    }

    public String getPickPlanNo() {
        return PickPlanNo;
    }

    public void setPickPlanNo(String pickPlanNo) {
        PickPlanNo = pickPlanNo;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public String getHouseID() {
        return HouseID;
    }

    public void setHouseID(String houseID) {
        HouseID = houseID;
    }

    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public String getContainerCode() {
        return ContainerCode;
    }

    public void setContainerCode(String containerCode) {
        ContainerCode = containerCode;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }

    public String getPiece() {
        return Piece;
    }

    public void setPiece(String piece) {
        Piece = piece;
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

    public String getLogisAwbNo() {
        return LogisAwbNo;
    }

    public void setLogisAwbNo(String logisAwbNo) {
        LogisAwbNo = logisAwbNo;
    }

    public String getDep() {
        return Dep;
    }

    public void setDep(String dep) {
        Dep = dep;
    }

    public String getDest() {
        return Dest;
    }

    public void setDest(String dest) {
        Dest = dest;
    }

    public String getScanStatus() {
        return ScanStatus;
    }

    public void setScanStatus(String scanStatus) {
        ScanStatus = scanStatus;
    }

    public String getAcceptUnit() {
        return AcceptUnit;
    }

    public void setAcceptUnit(String acceptUnit) {
        AcceptUnit = acceptUnit;
    }

    public String getAcceptAddress() {
        return AcceptAddress;
    }

    public void setAcceptAddress(String acceptAddress) {
        AcceptAddress = acceptAddress;
    }

    public String getAcceptPeople() {
        return AcceptPeople;
    }

    public void setAcceptPeople(String acceptPeople) {
        AcceptPeople = acceptPeople;
    }

    public String getAcceptTelephone() {
        return AcceptTelephone;
    }

    public void setAcceptTelephone(String acceptTelephone) {
        AcceptTelephone = acceptTelephone;
    }

    public String getAcceptCellphone() {
        return AcceptCellphone;
    }

    public void setAcceptCellphone(String acceptCellphone) {
        AcceptCellphone = acceptCellphone;
    }

    public int getScanPiece() {
        return ScanPiece;
    }

    public void setScanPiece(int scanPiece) {
        ScanPiece = scanPiece;
    }

    public int getPitNum() {
        return PitNum;
    }

    public void setPitNum(int pitNum) {
        PitNum = pitNum;
    }
}
