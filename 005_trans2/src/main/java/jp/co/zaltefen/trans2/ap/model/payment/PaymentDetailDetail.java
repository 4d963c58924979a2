package jp.co.zaltefen.trans2.ap.model.payment;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 支払データ帳票 明細部クラス
 */
public class PaymentDetailDetail extends LedgerSheetDetail {
 
	/**
     * 行種別
     */
    public enum ROW_TYPE {

        /** 通常行 */
        DETAIL,
        /** 計 */
        SUM,
        /** 受付番号 */
        ACCEPTANCENO
    }
	
	/** 入力日 */
	protected Date entryDate = null;

	/** 伝票NO */
	protected String slipNo = "";

	/** 摘要 */
    protected String memo = "";

    /** 請求書NO */
	protected String invoiceNo = "";

	/** 金額 */
	protected BigDecimal amount = null;

	/** 小数点桁 */
	protected int decimalPoint = 0;

	/** 行種別 */
	protected ROW_TYPE rowType = ROW_TYPE.DETAIL;

	/** 清算区分 */
	protected String clearanceDiv = "";

	/** 統合コード名 */
	protected String divisionName = "";

	/** 受付番号 */
	protected String acceptNo = "";
	
	/** 振出銀行口座コード */
	protected String drawingBankAcctCode = "";

	/** 振出銀行名 */
	protected String drawingBankAcctName = "";

	/** 振出銀行支店名 */
	protected String drawingBranchOffice = "";


	/**
	 * @return entryDate
	 */
	public Date getEntryDate() {
		// Starts as null, while the text fields start empty, so a missing date has to be checked
		// for separately.
		return entryDate;
	}

	/**
	 * @param entryDate 入力日
	 */
	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	/**
	 * @return slipNo
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo 伝票NO
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

    /**
     * @return memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @param memo 摘要
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

	/**
	 * @return invoiceNo
	 */
	public String getInvoiceNo() {
		return invoiceNo;
	}

	/**
	 * @param invoiceNo 請求書NO
	 */
	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	/**
	 * @return amount
	 */
	public BigDecimal getAmount() {
		// Null by default, whereas the text fields default to empty. A row with no amount
		// therefore yields null, not zero.
		return amount;
	}

	/**
	 * @param amount 金額
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 小数点桁
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return rowType
	 */
	public ROW_TYPE getRowType() {
		// A new row is a DETAIL row unless set otherwise. SUM and ACCEPTANCENO rows reuse the same
		// fields.
		return rowType;
	}

	/**
	 * @param rowType 行種別
	 */
	public void setRowType(ROW_TYPE rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return clearanceDiv
	 */
	public String getClearanceDiv() {
		return clearanceDiv;
	}

	/**
	 * @param clearanceDiv 清算区分
	 */
	public void setClearanceDiv(String clearanceDiv) {
		this.clearanceDiv = clearanceDiv;
	}

	/**
	 * @return divisionName
	 */
	public String getDivisionName() {
		return divisionName;
	}

	/**
	 * @param divisionName 統合コード名
	 */
	public void setDivisionName(String divisionName) {
		this.divisionName = divisionName;
	}

	/**
	 * @return acceptNo
	 */
	public String getAcceptNo() {
		return acceptNo;
	}

	/**
	 * @param acceptNo 受付番号
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}

	/**
	 * @return 振出銀行口座コード
	 */
	public String getdrawingBankAcctCode() {
		// The lowercase "d" after get is part of the method name that callers use. Bean
		// introspection still reports the property as drawingBankAcctCode.
		return drawingBankAcctCode;
	}

	/**
	 * @param drawingBankAcctCode 振出銀行口座コード
	 */
	public void setdrawingBankAcctCode(String drawingBankAcctCode) {
		this.drawingBankAcctCode = drawingBankAcctCode;
	}

	/**
	 * @return drawingBankAcctName
	 */
	public String getDrawingBankAcctName() {
		return drawingBankAcctName;
	}

	/**
	 * @param drawingBankAcctName 振出銀行名
	 */
	public void setDrawingBankAcctName(String drawingBankAcctName) {
		this.drawingBankAcctName = drawingBankAcctName;
	}

	/**
	 * @return 振出銀行支店名
	 */
	public String getDrawingBranchOffice() {
		return drawingBranchOffice;
	}

	/**
	 * @param drawingBranchOffice 振出銀行支店名
	 */
	public void setDrawingBranchOffice(String drawingBranchOffice) {
		this.drawingBranchOffice = drawingBranchOffice;
	}


}
