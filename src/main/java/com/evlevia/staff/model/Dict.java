/*
 * xUtils table entity for one dictionary entry: a type code, the entry's code and its name, plus
 * the local row id.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A dictionary entry (dict/GetListByType), kept in table dict by ActivityDownloadData.
 */
@Table(name = "dict")
public class Dict implements Serializable {
    /**
     * The local key of the row in table dict, separate from DictCode.
     */
    @Column(isId = true, name = "id")
    private int id;
    @Column(name = "TypeCode")
    public String TypeCode;
    @Column(name = "DictCode")
    public String DictCode;
    @Column(name = "DictName")
    public String DictName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    /**
     * Code and name have getters only; they are written through the public fields.
     */
    public String getCode() {
        return DictCode;
    }

    public String getName() {
        return DictName;
    }
}
