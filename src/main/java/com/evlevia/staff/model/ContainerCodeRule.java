/*
 * Serializable holder of one location rule: a prefix string and a required length.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

/**
 * A location code rule from wh/housecontainer/getContainerCodeRules: a scanned code is a
 * location when it starts with Prefix and is CodeLen characters long.
 */
public class ContainerCodeRule implements Serializable {
    /**
     * Prefix is null and CodeLen is 0 until set; nothing here checks that the prefix fits within
     * the length.
     */
    private String Prefix;
    private int CodeLen;

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public int getCodeLen() {
        return CodeLen;
    }

    public void setCodeLen(int codeLen) {
        CodeLen = codeLen;
    }
}
