/*
 * Holds a set of contract selection values as a plain bean extending TransferBase: company,
 * vessel, customer and currency codes, contract number and type, delivery, redelivery, CP and
 * schedule dates, hire, schedule and bunker sequence numbers, slip numbers and several flags. It
 * runs no query itself. Each value is read and written only through its getter and setter, plus
 * addHireSeqList for building the hire sequence list. Int fields start at -1, reference fields at
 * null and flags at false, except delFlgRow, which starts as true.
 */
package jp.co.zaltefen.trans2.tc.model.contract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * TC契約の単純な検索条件クラス
 * 
 */
public class TcContractSearchCondition extends TransferBase {

    /** 会社コード */
    protected String kaiCode = null;

    /** 会社コード */
    protected String companyCode = null;

    /** 契約No */
    protected String contractNo = null;

    /** 船コード */
    protected String vesselCode = null;

    /** 得意先コード */
    protected String customerCode = null;

    /** 契約種別 */
    protected int contractType = -1;

    /** 再引渡日FROM */
    protected Date redeliveryDateFrom = null;

    /** 再引渡日TO */
    protected Date redeliveryDateTo = null;

    /** 引渡日FROM */
    protected Date deliveryDateFrom = null;

    /** 引渡日TO */
    protected Date deliveryDateTo = null;

    /** CP日 */
    protected Date cpDate = null;

    /** 用船明細番号PK */
    protected int hireSeq = -1;

    /** 用船明細番号PKリスト。指定はこのリスト内で行う */
    protected List<Integer> hireSeqList = null;

    /** スケジュール番号 */
    protected int scheduleNo = -1;

    /** スケジュール開始日 */
    protected Date scheduleFrom = null;

    /** 支払期日 */
    protected Date dueDate = null;

    /** BOD伝票番号 */
    protected String bodSlipNo = null;

    /** BOR伝票番号 */
    protected String borSlipNo = null;

    /** 引渡区分 */
    protected int deliveryDivision = -1;

    /** バンカー種別 */
    protected String bunkerType = null;

    /** バンカーシーケンス */
    protected int bunkerSeq = -1;

    /** BOD伝票済み除外有無 */
    protected boolean excludedBODSlipDone = false;

    /** BOR伝票済み除外有無 */
    protected boolean excludedBORSlipDone = false;

    /** スケジュール伝票番号 */
    protected String scheduleDenNo = null;

    /** スケジュール伝票日 */
    protected Date scheduleDenDate = null;

    /** 削除Flg False */
    protected boolean delFlgRow = true;

    /** 通貨コード */
    protected String curCode = null;

    /** スケジュール請求済み除外を条件に含む有無 */
    protected boolean scheduleInvoiceDone = false;

    /**
     * @return kaiCode
     */
    public String getKaiCode() {
        // kaiCode and companyCode are separate fields that are set independently, and neither
        // setter changes the other.
        return kaiCode;
    }

    /**
     * @param kaiCode kaiCode
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return contractNo
     */
    public String getContractNo() {
        return contractNo;
    }

    /**
     * @param contractNo contractNo
     */
    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    /**
     * @return vesselCode
     */
    public String getVesselCode() {
        return vesselCode;
    }

    /**
     * @param vesselCode vesselCode
     */
    public void setVesselCode(String vesselCode) {
        this.vesselCode = vesselCode;
    }

    /**
     * @return customerCode
     */
    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * @param customerCode customerCode
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * @return contractType
     */
    public int getContractType() {
        // Returns -1 until setContractType is called, because the field is an int and cannot be
        // null.
        return contractType;
    }

    /**
     * @param contractType contractType
     */
    public void setContractType(int contractType) {
        // Any int is stored as given, including -1, which is also the starting value.
        this.contractType = contractType;
    }

    /**
     * @return redeliveryDateFrom
     */
    public Date getRedeliveryDateFrom() {
        return redeliveryDateFrom;
    }

    /**
     * @param redeliveryDateFrom redeliveryDateFrom
     */
    public void setRedeliveryDateFrom(Date redeliveryDateFrom) {
        // The From and To dates are independent fields with no order check, so a From later than
        // its To is stored unchanged. The Date object is kept by reference, so changing the
        // caller's Date afterwards changes this value too.
        this.redeliveryDateFrom = redeliveryDateFrom;
    }

    /**
     * @return redeliveryDateTo
     */
    public Date getRedeliveryDateTo() {
        return redeliveryDateTo;
    }

    /**
     * @param redeliveryDateTo redeliveryDateTo
     */
    public void setRedeliveryDateTo(Date redeliveryDateTo) {
        this.redeliveryDateTo = redeliveryDateTo;
    }

    /**
     * @return deliveryDateFrom
     */
    public Date getDeliveryDateFrom() {
        return deliveryDateFrom;
    }

    /**
     * @param deliveryDateFrom deliveryDateFrom
     */
    public void setDeliveryDateFrom(Date deliveryDateFrom) {
        this.deliveryDateFrom = deliveryDateFrom;
    }

    /**
     * @return deliveryDateTo
     */
    public Date getDeliveryDateTo() {
        return deliveryDateTo;
    }

    /**
     * @param deliveryDateTo deliveryDateTo
     */
    public void setDeliveryDateTo(Date deliveryDateTo) {
        this.deliveryDateTo = deliveryDateTo;
    }

    /**
     * @return cpDate
     */
    public Date getCpDate() {
        return cpDate;
    }

    /**
     * @param cpDate cpDate
     */
    public void setCpDate(Date cpDate) {
        this.cpDate = cpDate;
    }

    /**
     * @return hireSeq
     */
    public int getHireSeq() {
        // Starts at -1. It is a separate field from hireSeqList, and setting one does not change
        // the other.
        return hireSeq;
    }

    /**
     * @param hireSeq hireSeq
     */
    public void setHireSeq(int hireSeq) {
        this.hireSeq = hireSeq;
    }

    /**
     * @return hireSeqList
     */
    public List<Integer> getHireSeqList() {
        // Returns the stored list itself, so changes a caller makes to it also change this
        // object's list.
        return hireSeqList;
    }

    /**
     * @param hireSeqList hireSeqList
     */
    public void setHireSeqList(List<Integer> hireSeqList) {
        // Stores the caller's list reference without copying it, and a later addHireSeqList
        // appends to that same list object. If a fixed-size list such as one from Arrays.asList is
        // stored here, a later add throws UnsupportedOperationException.
        this.hireSeqList = hireSeqList;
    }

    /**
     * @param hireSeqs PKリスト
     */
    public void addHireSeqList(Integer... hireSeqs) {

        // Creates an ArrayList only when no list is held yet, so repeated calls keep adding to the
        // same list.
        if (hireSeqList == null) {
            hireSeqList = new ArrayList<Integer>();
        }

        // Values are appended in argument order, including duplicates and null elements; a null
        // array instead of no arguments throws NullPointerException here. Example:
        // addHireSeqList(1, 2) followed by addHireSeqList(2) leaves 1, 2, 2.
        for (Integer one : hireSeqs) {
            hireSeqList.add(one);
        }
    }

    /**
     * @return scheduleNo
     */
    public int getScheduleNo() {
        // Starts at -1, like the other int fields of this class.
        return scheduleNo;
    }

    /**
     * @param scheduleNo scheduleNo
     */
    public void setScheduleNo(int scheduleNo) {
        this.scheduleNo = scheduleNo;
    }

    /**
     * @return scheduleFrom
     */
    public Date getScheduleFrom() {
        return scheduleFrom;
    }

    /**
     * @param scheduleFrom scheduleFrom
     */
    public void setScheduleFrom(Date scheduleFrom) {
        this.scheduleFrom = scheduleFrom;
    }

    /**
     * @return dueDate
     */
    public Date getDueDate() {
        return dueDate;
    }

    /**
     * @param dueDate dueDate
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * @return bodSlipNo
     */
    public String getBodSlipNo() {
        // Stored exactly as given, with no trimming; null is the starting value and an empty
        // string is kept as is.
        return bodSlipNo;
    }

    /**
     * @param bodSlipNo bodSlipNo
     */
    public void setBodSlipNo(String bodSlipNo) {
        this.bodSlipNo = bodSlipNo;
    }

    /**
     * @return borSlipNo
     */
    public String getBorSlipNo() {
        return borSlipNo;
    }

    /**
     * @param borSlipNo borSlipNo
     */
    public void setBorSlipNo(String borSlipNo) {
        this.borSlipNo = borSlipNo;
    }

    /**
     * @return deliveryDivision
     */
    public int getDeliveryDivision() {
        // Starts at -1, and any int passed to the setter is stored unchanged.
        return deliveryDivision;
    }

    /**
     * @param deliveryDivision deliveryDivision
     */
    public void setDeliveryDivision(int deliveryDivision) {
        this.deliveryDivision = deliveryDivision;
    }

    /**
     * @return bunkerType
     */
    public String getBunkerType() {
        return bunkerType;
    }

    /**
     * @param bunkerType bunkerType
     */
    public void setBunkerType(String bunkerType) {
        this.bunkerType = bunkerType;
    }

    /**
     * @return bunkerSeq
     */
    public int getBunkerSeq() {
        // Starts at -1. It is an int, separate from the String bunkerType.
        return bunkerSeq;
    }

    /**
     * @param bunkerSeq bunkerSeq
     */
    public void setBunkerSeq(int bunkerSeq) {
        this.bunkerSeq = bunkerSeq;
    }

    /**
     * @return excludedBODSlipDone
     */
    public boolean isExcludedBODSlipDone() {
        // Starts false. The BOD and BOR exclusion flags are independent booleans, and setting one
        // leaves the other as it was.
        return excludedBODSlipDone;
    }

    /**
     * @param excludedBODSlipDone excludedBODSlipDone
     */
    public void setExcludedBODSlipDone(boolean excludedBODSlipDone) {
        this.excludedBODSlipDone = excludedBODSlipDone;
    }

    /**
     * @return excludedBORSlipDone
     */
    public boolean isExcludedBORSlipDone() {
        return excludedBORSlipDone;
    }

    /**
     * @param excludedBORSlipDone excludedBORSlipDone
     */
    public void setExcludedBORSlipDone(boolean excludedBORSlipDone) {
        this.excludedBORSlipDone = excludedBORSlipDone;
    }

    /**
     * @return scheduleDenNo
     */
    public String getScheduleDenNo() {
        return scheduleDenNo;
    }

    /**
     * @param scheduleDenNo scheduleDenNo
     */
    public void setScheduleDenNo(String scheduleDenNo) {
        this.scheduleDenNo = scheduleDenNo;
    }

    /**
     * @return scheduleDenDate
     */
    public Date getScheduleDenDate() {
        return scheduleDenDate;
    }

    /**
     * @param scheduleDenDate scheduleDenDate
     */
    public void setScheduleDenDate(Date scheduleDenDate) {
        this.scheduleDenDate = scheduleDenDate;
    }

    /**
     * @return delFlgRow
     */
    public boolean isDelFlgRow() {
        // Unlike every other boolean in this class, this one starts as true.
        return delFlgRow;
    }

    /**
     * @param delFlgRow delFlgRow
     */
    public void setDelFlgRow(boolean delFlgRow) {
        this.delFlgRow = delFlgRow;
    }

    /**
     * @return curCode
     */
    public String getCurCode() {
        return curCode;
    }

    /**
     * @param curCode curCode
     */
    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    /**
     * @return scheduleInvoiceDone
     */
    public boolean isScheduleInvoiceDone() {
        // Starts false, like the two exclusion flags.
        return scheduleInvoiceDone;
    }

    /**
     * @param scheduleInvoiceDone scheduleInvoiceDone
     */
    public void setScheduleInvoiceDone(boolean scheduleInvoiceDone) {
        this.scheduleInvoiceDone = scheduleInvoiceDone;
    }

}
