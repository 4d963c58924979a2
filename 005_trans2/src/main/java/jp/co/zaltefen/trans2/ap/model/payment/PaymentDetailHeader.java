package jp.co.zaltefen.trans2.ap.model.payment;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 支払データ帳票 ヘッダ部クラス
 */
public class PaymentDetailHeader extends LedgerSheetHeader {

	/** タイトル  */
	protected String title = "";

    /** 送金依頼人 */
    protected String transferredRequesterName = "";

    /** 郵便番号 */
    protected String postNo = "";

    /** 住所１ */
    protected String address1 = "";

    /**  住所２ */
    protected String address2 = "";

    /** 支払先名 */
    protected String payeeName = "";

    /** 敬称 */
    protected String honorificTitle = "";

    /** 事務所名 */
    protected String officeName = "";

    /** 仕入先コード */
    protected String payeeCode = "";

    /** 銀行名 */
    protected String bankName = "";

    /** 支店名 */
    protected String branchOffice = "";

    /** 預金種目 */
    protected String depositType = "";

    /** 口座番号 */
    protected String accontNo = "";

    /** 通貨コード */
    protected String currCode = "";

    /** 支払日 */
    protected Date payDate = null;

    /** 前月繰越金額(小計) */
    protected BigDecimal lastMBroughtValue = null;

    /** 当月請求 */
    protected BigDecimal monthBillValue = null;

    /** 当月相殺 */
    protected BigDecimal monthOffsetValue = null;

    /** 振込手数料 */
    protected BigDecimal transferExpValue = null;

    /** 現金値引 */
    protected BigDecimal cashTransferValue = null;

    /** その他 */
    protected BigDecimal etcValue = null;

    /** 次月繰越金額(小計)*/
    protected BigDecimal nextMBroughtValue = null;

    /** 小数点桁 */
    protected int decimalPoint = 0;

    /**
	 * @return title
	 */
	public String getTitle() {
		// Every text field in this header defaults to empty and every amount to null. An unset
		// amount therefore reads as null, not as zero.
		return title;
	}

	/**
	 * @param title タイトル
	 */
	public void setTitle(String title) {
		this.title = title;
	}

    /**
     * @return transferredRequesterName
     */
    public String getTransferredRequesterName() {
        return transferredRequesterName;
    }

    /**
     * @param transferredRequesterName 設定する transferredRequesterName
     */
    public void setTransferredRequesterName(String transferredRequesterName) {
        this.transferredRequesterName = transferredRequesterName;
    }

    /**
     * @return postNo
     */
    public String getPostNo() {
        return postNo;
    }

    /**
     * @param postNo 設定する postNo
     */
    public void setPostNo(String postNo) {
        this.postNo = postNo;
    }

    /**
     * @return address1
     */
    public String getAddress1() {
        return address1;
    }

    /**
     * @param address1 設定する address1
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    /**
     * @return address2
     */
    public String getAddress2() {
        return address2;
    }

    /**
     * @param address2 設定する address2
     */
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     * @return payeeName
     */
    public String getPayeeName() {
        return payeeName;
    }

    /**
     * @param payeeName 設定する payeeName
     */
    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    /**
     * @return honorificTitle
     */
    public String getHonorificTitle() {
        return honorificTitle;
    }

    /**
     * @param honorificTitle 設定する honorificTitle
     */
    public void setHonorificTitle(String honorificTitle) {
        this.honorificTitle = honorificTitle;
    }

    /**
     * @return officeName
     */
    public String getOfficeName() {
        return officeName;
    }

    /**
     * @param officeName 設定する officeName
     */
    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    /**
     * @return payeeCode
     */
    public String getPayeeCode() {
        return payeeCode;
    }

    /**
     * @param payeeCode 設定する payeeCode
     */
    public void setPayeeCode(String payeeCode) {
        this.payeeCode = payeeCode;
    }

    /**
     * @return bankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * @param bankName 設定する bankName
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * @return branchOffice
     */
    public String getBranchOffice() {
        return branchOffice;
    }

    /**
     * @param branchOffice 設定する branchOffice
     */
    public void setBranchOffice(String branchOffice) {
        this.branchOffice = branchOffice;
    }

    /**
     * @return depositType
     */
    public String getDepositType() {
        return depositType;
    }

    /**
     * @param depositType 設定する depositType
     */
    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    /**
     * @return accontNo
     */
    public String getAccontNo() {
        // The field and accessor names are spelled accontNo. Callers must match that spelling.
        return accontNo;
    }

    /**
     * @param accontNo 設定する accontNo
     */
    public void setAccontNo(String accontNo) {
        this.accontNo = accontNo;
    }

    /**
     * @return currCode
     */
    public String getCurrCode() {
        return currCode;
    }

    /**
     * @param currCode 設定する currCode
     */
    public void setCurrCode(String currCode) {
        this.currCode = currCode;
    }

    /**
     * @return payDate
     */
    public Date getPayDate() {
        // Null until set, like the amounts.
        return payDate;
    }

    /**
     * @param payDate 設定する payDate
     */
    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    /**
     * @return lastMBroughtValue
     */
    public BigDecimal getLastMBroughtValue() {
        // Null until set. The carry-over and monthly amounts are stored independently, and nothing
        // here keeps them consistent with each other.
        return lastMBroughtValue;
    }

    /**
     * @param lastMBroughtValue 設定する lastMBroughtValue
     */
    public void setLastMBroughtValue(BigDecimal lastMBroughtValue) {
        this.lastMBroughtValue = lastMBroughtValue;
    }

    /**
     * @return monthBillValue
     */
    public BigDecimal getMonthBillValue() {
        return monthBillValue;
    }

    /**
     * @param monthBillValue 当月請求
     */
    public void setMonthBillValue(BigDecimal monthBillValue) {
        this.monthBillValue = monthBillValue;
    }

    /**
     * @return monthOffsetValue
     */
    public BigDecimal getMonthOffsetValue() {
        return monthOffsetValue;
    }

    /**
     * @param monthOffsetValue 当月相殺
     */
    public void setMonthOffsetValue(BigDecimal monthOffsetValue) {
        this.monthOffsetValue = monthOffsetValue;
    }

    /**
     * @return transferExpValue
     */
    public BigDecimal getTransferExpValue() {
        return transferExpValue;
    }

    /**
     * @param transferExpValue 振込手数料
     */
    public void setTransferExpValue(BigDecimal transferExpValue) {
        this.transferExpValue = transferExpValue;
    }

    /**
     * @return cashTransferValue
     */
    public BigDecimal getCashTransferValue() {
        return cashTransferValue;
    }

    /**
     * @param cashTransferValue 現金値引
     */
    public void setCashTransferValue(BigDecimal cashTransferValue) {
        this.cashTransferValue = cashTransferValue;
    }

    /**
     * @return etcValue
     */
    public BigDecimal getEtcValue() {
        return etcValue;
    }

    /**
     * @param etcValue その他
     */
    public void setEtcValue(BigDecimal etcValue) {
        this.etcValue = etcValue;
    }

    /**
     * @return nextMBroughtValue
     */
    public BigDecimal getNextMBroughtValue() {
        return nextMBroughtValue;
    }

    /**
     * @param nextMBroughtValue 設定する nextMBroughtValue
     */
    public void setNextMBroughtValue(BigDecimal nextMBroughtValue) {
        this.nextMBroughtValue = nextMBroughtValue;
    }

    /**
     * @return decimalPoint
     */
    public int getDecimalPoint() {
        // Defaults to 0 and is separate from the decimalPoint on each detail row. The header and
        // the rows can hold different values.
        return decimalPoint;
    }

    /**
     * @param decimalPoint 小数点桁
     */
    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }
}
