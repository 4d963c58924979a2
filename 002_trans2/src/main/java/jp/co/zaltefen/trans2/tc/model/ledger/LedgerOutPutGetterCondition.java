package jp.co.zaltefen.trans2.tc.model.ledger;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 台帳付加情報追加（出力）画面（TC0020）Getterの条件
 */
public class LedgerOutPutGetterCondition extends TransferBase {

    /** 会社 */
    protected Company company;

    /** Slip-F */
    protected Date slipFrom = null;

    /** Slip-T */
    protected Date slipTo = null;

    /** Hire-F */
    protected Date hireFrom = null;

    /** Hire-T */
    protected Date hireTo = null;

    /** Calculate */
    protected int calculate = 0;

    /** Ship Charges */
    protected int shipCharges = 0;

    /** Page Row No */
    protected int pageRowNo = 30;

    /** Chtr-F */
    protected String chtrFrom = "";

    /** Chtr-T */
    protected String chtrTo = "";

    /** Vessel-F */
    protected String vesselFrom = "";

    /** Vessel-T */
    protected String vesselTo = "";

    /** 調整を含める場合 */
    protected boolean isAdjustment;

    /** 小数点以下桁数 */
    protected int point = 0;

    /**
     * isAdjustmentを設定する
     * 
     * @param isAdjustment
     */
    public void setAdjustment(boolean isAdjustment) {
        // This defaults to false until set.
        this.isAdjustment = isAdjustment;
    }

    /**
     * isAdjustmentを取得する
     * 
     * @return isAdjustment
     */
    public boolean isAdjustment() {
        return isAdjustment;
    }

    /**
     * 会社を取得します。
     * 
     * @return company
     */
    public Company getCompany() {
        // This is null until set, and nothing in this class checks it.
        return company;
    }

    /**
     * 会社を設定します。
     * 
     * @param company
     */
    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * Slip-Fを取得します。
     * 
     * @return slipFrom
     */
    public Date getSlipFrom() {
        // All four date bounds start as null until set.
        return slipFrom;
    }

    /**
     * Slip-Fを設定します。
     * 
     * @param slipFrom
     */
    public void setSlipFrom(Date slipFrom) {
        this.slipFrom = slipFrom;
    }

    /**
     * Slip-Tを取得します。
     * 
     * @return slipTo
     */
    public Date getSlipTo() {
        return slipTo;
    }

    /**
     * Slip-Tを設定します。
     * 
     * @param slipTo
     */
    public void setSlipTo(Date slipTo) {
        this.slipTo = slipTo;
    }

    /**
     * Hire-Fを取得します。
     * 
     * @return hireFrom
     */
    public Date getHireFrom() {
        return hireFrom;
    }

    /**
     * Hire-Fを設定します。
     * 
     * @param hireFrom
     */
    public void setHireFrom(Date hireFrom) {
        this.hireFrom = hireFrom;
    }

    /**
     * Hire-Tを取得します。
     * 
     * @return hireTo
     */
    public Date getHireTo() {
        return hireTo;
    }

    /**
     * Hire-Tを設定します。
     * 
     * @param hireTo
     */
    public void setHireTo(Date hireTo) {
        this.hireTo = hireTo;
    }

    /**
     * Calculateを取得します。
     * 
     * @return calculate
     */
    public int getCalculate() {
        // This starts at 0. It is an int here, while LedgerOutPutHeader keeps calculate as a
        // String.
        return calculate;
    }

    /**
     * Calculateを設定します。
     * 
     * @param calculate
     */
    public void setCalculate(int calculate) {
        this.calculate = calculate;
    }

    /**
     * Ship Chargesを取得します。
     * 
     * @return shipCharges
     */
    public int getShipCharges() {
        return shipCharges;
    }

    /**
     * Ship Chargesを設定します。
     * 
     * @param shipCharges
     */
    public void setShipCharges(int shipCharges) {
        // getExcel uses the TC0020_OUT template only when this equals
        // VesselFeeType.CHARTERAGE_OUT.value; any other value selects TC0020_IN.
        this.shipCharges = shipCharges;
    }

    /**
     * Page Row Noを取得します。
     * 
     * @return pageRowNo
     */
    public int getPageRowNo() {
        // This starts at 30 unless set.
        return pageRowNo;
    }

    /**
     * Page Row Noを設定します。
     * 
     * @param pageRowNo
     */
    public void setPageRowNo(int pageRowNo) {
        this.pageRowNo = pageRowNo;
    }

    /**
     * Chtr-Fを取得します。
     * 
     * @return chtrFrom
     */
    public String getChtrFrom() {
        // The charterer and vessel bounds start as empty strings, not null.
        return chtrFrom;
    }

    /**
     * Chtr-Fを設定します。
     * 
     * @param chtrFrom
     */
    public void setChtrFrom(String chtrFrom) {
        this.chtrFrom = chtrFrom;
    }

    /**
     * Chtr-Tを取得します。
     * 
     * @return chtrTo
     */
    public String getChtrTo() {
        return chtrTo;
    }

    /**
     * Chtr-Tを設定します。
     * 
     * @param chtrTo
     */
    public void setChtrTo(String chtrTo) {
        this.chtrTo = chtrTo;
    }

    /**
     * Vessel-Fを取得します。
     * 
     * @return vesselFrom
     */
    public String getVesselFrom() {
        return vesselFrom;
    }

    /**
     * Vessel-Fを設定します。
     * 
     * @param vesselFrom
     */
    public void setVesselFrom(String vesselFrom) {
        this.vesselFrom = vesselFrom;
    }

    /**
     * Vessel-Tを取得します。
     * 
     * @return vesselTo
     */
    public String getVesselTo() {
        return vesselTo;
    }

    /**
     * Vessel-Tを設定します。
     * 
     * @param vesselTo
     */
    public void setVesselTo(String vesselTo) {
        this.vesselTo = vesselTo;
    }

    /**
     * Point-を取得します。
     * 
     * @return point
     */
    public int getPoint() {
        // This starts at 0 and is kept separately from the point field of each LedgerOutPutDetail.
        return point;
    }

    /**
     * Point-を設定します。
     * 
     * @param point
     */
    public void setPoint(int point) {
        this.point = point;
    }
}
