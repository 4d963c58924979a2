/*
 * Holds one row of ZGN_MST, whose name is kept in TABLE: company code, code, reason text and
 * remark code, plus inpDate, updDate, prgId and usrId. The four code and text fields start as
 * empty strings, and the other four start as null, until a setter replaces them. Setters store
 * values as given, so a mapped NULL column replaces the empty-string default with null.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class IncDecReasonMst extends TransferBase {

    public static final String TABLE = "ZGN_MST";

    private String companyCode = "";

    private String code = "";

    private String reason = "";

    private String remarkCode = "";

    private Date inpDate;

    private Date updDate;

    private String prgId;

    private String usrId;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemarkCode() {
        return remarkCode;
    }

    public void setRemarkCode(String remarkCode) {
        this.remarkCode = remarkCode;
    }

    public Date getInpDate() {
        return inpDate;
    }

    public void setInpDate(Date inpDate) {
        this.inpDate = inpDate;
    }

    public Date getUpdDate() {
        return updDate;
    }

    public void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }

    public String getPrgId() {
        return prgId;
    }

    public void setPrgId(String prgId) {
        this.prgId = prgId;
    }

    public String getUsrId() {
        return usrId;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }
}
