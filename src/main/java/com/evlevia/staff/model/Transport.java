/*
 * xUtils table entity for one transport mode, holding its name and price type with a local row id.
 */
package com.evlevia.staff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A transport mode (transport/queryPage), kept in table transport by ActivityDownloadData and
 * listed by the loading screens ordered by column Transport.
 */
@Table(name = "transport")
public class Transport implements Serializable {
    /**
     * The local key of the row in table transport.
     */
    @Column(isId = true, name = "id")
    private int id;
    /**
     * Both the field and its column are named Transport, the same as the class. The field is
     * public, so it can be set without the setter.
     */
    @Column(name = "Transport")
    public String Transport;
    @Column(name = "PriceType")
    public String PriceType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTransport() {
        return Transport;
    }

    public void setTransport(String transport) {
        Transport = transport;
    }

    public String getPriceType() {
        return PriceType;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
    }
}
