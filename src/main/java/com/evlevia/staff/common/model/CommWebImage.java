/*
 * Serializable description of one picture uploaded for a document: its id, file name, server
 * folder, the document stage it belongs to, media type, uploader and upload time.
 */
package com.evlevia.staff.common.model;

import java.io.Serializable;
import java.util.Date;

//单据上传的图片
public class CommWebImage implements Serializable {
    /**
     * ID is 0 and the other fields are null until set.
     */
    private int ID;
    private String FileName;//文件名
    /**
     * Because the path ends in "/", appending the name needs no separator: "/up/" plus "a.jpg"
     * gives "/up/a.jpg".
     */
    private String FilePath;//服务器路径,前后带"/"
    private String FileType;//单据环节:下单/揽收/签收/运输
    private String MediaType;
    private String CreateBy;
    private Date CreateDate;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public String getMediaType() {
        return MediaType;
    }

    public void setMediaType(String mediaType) {
        MediaType = mediaType;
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
}
