/*
 * Maps one row of the delivery_sign_order table through xUtils annotations: each field is bound to
 * a column of the same name, and id is marked as the id column. An instance is filled by the
 * sixteen-argument constructor or by setters, then read back through the getters, the public
 * fields or toString. Five fields are private (id, SignName, sawbno, payment and state) and are
 * reachable from outside only through their accessors. Every value is a string except id and
 * state, so even cost and payment are stored as text.
 */
package com.evlevia.staff.subawb.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "delivery_sign_order")
public class DeliverySignOrder implements Serializable {

    /**
     * Leaves every string null and id and state at 0.
     */
    public DeliverySignOrder() {
    }

    /**
     * Copies all sixteen arguments unchanged. SignName is assigned without this because the
     * parameter is spelled signName, and Java names are case-sensitive, so the two names do not
     * clash.
     */
    public DeliverySignOrder(int id, String userid, String coname, String uid, String awbno, String type, String signName, String company, String sawbno, String payment, String fdest, String zfdest, String cost, String pic, String pic_local, int state) {
        this.id = id;
        this.userid = userid;
        this.coname = coname;
        this.uid = uid;
        this.awbno = awbno;
        this.type = type;
        SignName = signName;
        this.company = company;
        this.sawbno = sawbno;
        this.payment = payment;
        this.fdest = fdest;
        this.zfdest = zfdest;
        this.cost = cost;
        this.pic = pic;
        this.pic_local = pic_local;
        this.state = state;
    }

    @Override
    public String toString() {
        // Prints all sixteen fields, with id and state bare and the strings in single quotes; a
        // null string appears as 'null'.
        return "DeliverySignOrder{" +
                "id=" + id +
                ", userid='" + userid + '\'' +
                ", coname='" + coname + '\'' +
                ", uid='" + uid + '\'' +
                ", awbno='" + awbno + '\'' +
                ", type='" + type + '\'' +
                ", SignName='" + SignName + '\'' +
                ", company='" + company + '\'' +
                ", sawbno='" + sawbno + '\'' +
                ", payment='" + payment + '\'' +
                ", fdest='" + fdest + '\'' +
                ", zfdest='" + zfdest + '\'' +
                ", cost='" + cost + '\'' +
                ", pic='" + pic + '\'' +
                ", pic_local='" + pic_local + '\'' +
                ", state=" + state +
                '}';
    }

    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "userid")
    public String userid;
    @Column(name = "coname")
    public String coname;
    @Column(name = "uid")
    public String uid;
    @Column(name = "awbno")
    public String awbno;
    @Column(name = "type")
    public String type;
    /**
     * The column name keeps the capital S, so the column is SignName while the accessors are
     * getSignName and setSignName.
     */
    @Column(name = "SignName")
    private String SignName;
    @Column(name = "company")
    public String company;
    @Column(name = "sawbno")
    private String sawbno;
    @Column(name = "payment")
    private String payment;
    @Column(name = "fdest")
    public String fdest;
    @Column(name = "zfdest")
    public String zfdest;
    @Column(name = "cost")
    public String cost;
    /**
     * pic and pic_local are separate columns, and nothing in this class keeps one consistent with
     * the other.
     */
    @Column(name = "pic")
    public String pic;
    @Column(name = "pic_local")
    public String pic_local;

    /**
     * Stored as an int and 0 until set; no allowed values are enforced here.
     */
    @Column(name = "state")
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getConame() {
        return coname;
    }

    public void setConame(String coname) {
        this.coname = coname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAwbno() {
        return awbno;
    }

    public void setAwbno(String awbno) {
        this.awbno = awbno;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSignName() {
        return SignName;
    }

    /**
     * No local variable is named SignName, so the bare name refers to the field.
     */
    public void setSignName(String signName) {
        SignName = signName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getSawbno() {
        return sawbno;
    }

    public void setSawbno(String sawbno) {
        this.sawbno = sawbno;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getFdest() {
        return fdest;
    }

    public void setFdest(String fdest) {
        this.fdest = fdest;
    }

    public String getZfdest() {
        return zfdest;
    }

    public void setZfdest(String zfdest) {
        this.zfdest = zfdest;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic_local() {
        return pic_local;
    }

    public void setPic_local(String pic_local) {
        this.pic_local = pic_local;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
