/*
 * Generic Serializable wrapper holding one list of rows of type T; the list is null until setList
 * is called.
 */
package com.evlevia.staff.model;

import java.io.Serializable;
import java.util.List;

/**
 * A JSON request body that carries a list of rows.
 */
public class AjaxListRequest<T> implements Serializable {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
