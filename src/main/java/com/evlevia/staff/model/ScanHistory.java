/*
 * Maps one scan record of the scan_history table through xUtils annotations. It has an id column,
 * int type, state and times columns, and String columns for user, pick number, uid, duid, barcode,
 * scan date and message. Unlike the other mapped classes here it does not implement Serializable.
 * Only type and pickno are public; the other fields are reached through getters and setters.
 */
package com.evlevia.staff.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * With no constructor declared, Java supplies the public no-argument one, which reflection-based
 * mapping can use to create instances.
 */
@Table(name = "scan_history")
public class ScanHistory{
    @Column(isId = true,name = "id")
    private int id;
    @Column(name = "type")
    public int type;
    /**
     * The Java field is named conme while its column is coname; the getter and setter follow the
     * field name, so queries by column must use coname.
     */
    @Column(name = "coname")
    private String conme;
    @Column(name = "userid")
    private String userid;
    @Column(name = "pickno")
    public String pickno;
    @Column(name = "uid")
    private String uid;
    @Column(name = "duid")
    private String duid;
    @Column(name = "cbarcode")
    private String cbarcode;
    @Column(name = "state")
    private int state;
    /**
     * Stored as a String, so this class neither parses nor formats dates, and the text is saved
     * exactly as set.
     */
    @Column(name = "scandate")
    private String scandate;
    @Column(name = "message")
    private String message;
    @Column(name = "times")
    private int times;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getConme() {
        return conme;
    }

    public void setConme(String conme) {
        this.conme = conme;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPickno() {
        return pickno;
    }

    public void setPickno(String pickno) {
        this.pickno = pickno;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public String getCbarcode() {
        return cbarcode;
    }

    public void setCbarcode(String cbarcode) {
        this.cbarcode = cbarcode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getScandate() {
        return scandate;
    }

    public void setScandate(String scandate) {
        this.scandate = scandate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    @Override
    public String toString() {
        // Prints every mapped field, labelling the coname column as conme to match the Java field.
        return "ScanHistory{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", conme='" + conme + '\'' +
                ", userid='" + userid + '\'' +
                ", pickno='" + pickno + '\'' +
                ", uid='" + uid + '\'' +
                ", duid='" + duid + '\'' +
                ", cbarcode='" + cbarcode + '\'' +
                ", state='" + state + '\'' +
                ", scandate=" + scandate +
                ", message='" + message + '\'' +
                ", times=" + times +
                '}';
    }
}
