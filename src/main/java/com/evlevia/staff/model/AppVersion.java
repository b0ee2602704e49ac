/*
 * Carries one application version record as plain public fields with matching getters and setters,
 * plus a toString that prints them all. It holds values only; no method here compares
 * VersionNumber with MinVersionNumber or acts on either.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

public class AppVersion implements Serializable {

    public int ID;
    public String AppName;    //应用程序名称
    /**
     * Nothing enforces the positive-integer rule noted here; the setter stores any int, and the
     * field is 0 until set.
     */
    public int VersionNumber; //版本编号     正整数
    public String VersionName; //版本名称
    public String UpdateContent;//更新内容
    public int MinVersionNumber;//最低版本要求
    /**
     * Kept as unparsed text; no method in this class reads the JSON.
     */
    public String FilesList;   //JSON格式 文件列表
    /**
     * Defaults to 0 when never assigned; any int, negative included, is stored.
     */
    public int SyncDataDays;     //同步数据间隔天数

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public int getVersionNumber() {
        return VersionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        VersionNumber = versionNumber;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }

    public String getUpdateContent() {
        return UpdateContent;
    }

    public void setUpdateContent(String updateContent) {
        UpdateContent = updateContent;
    }

    public int getMinVersionNumber() {
        return MinVersionNumber;
    }

    public void setMinVersionNumber(int minVersionNumber) {
        MinVersionNumber = minVersionNumber;
    }

    public String getFilesList() {
        return FilesList;
    }

    public void setFilesList(String filesList) {
        FilesList = filesList;
    }

    public int getSyncDataDays() {
        return SyncDataDays;
    }

    public void setSyncDataDays(int syncDataDays) {
        SyncDataDays = syncDataDays;
    }

    @Override
    public String toString() {
        // Null strings print as null in the result, for example an unset AppName gives
        // AppName='null'.
        return "AppVersion{" +
                "ID=" + ID +
                ", AppName='" + AppName + '\'' +
                ", VersionNumber=" + VersionNumber +
                ", VersionName='" + VersionName + '\'' +
                ", UpdateContent='" + UpdateContent + '\'' +
                ", MinVersionNumber=" + MinVersionNumber +
                ", FilesList='" + FilesList + '\'' +
                ", SyncDataDays=" + SyncDataDays +
                '}';
    }
}
