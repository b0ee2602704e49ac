/*
 * Groups move-request search filters as public String fields, dates, type and status included,
 * with no methods; callers set them directly.
 */
package com.evlevia.staff.store.model;

import java.io.Serializable;

public class MoveOrderRequestQuery implements Serializable {

    public String FrmDepartmentID;
    public String ToDepartmentID;
    public String FrmRequestDate;
    public String ToRequestDate;
    public String OrderNo;
    public String OrderType;
    public String Status;

}
