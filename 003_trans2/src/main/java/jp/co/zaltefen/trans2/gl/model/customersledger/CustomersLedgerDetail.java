package jp.co.zaltefen.trans2.gl.model.customersledger;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.SlipState;

/**
 * 得意先元帳明細情報Bean
 */
public class CustomersLedgerDetail extends LedgerSheetDetail {

	/**
	 * 行区分
	 */
	public enum RowType {

		/** 上段行 */
		DETAIL_UP,
		/** 下段行 */
		DETIL_DOWN,
		/** 合計行 */
		ITEM_SUM,
		/** 取引先計 */
		TRI_SUM
	}

	/** 取引先コード */
	protected String triCode = null;

	/** 取引先名称 */
	protected String triName = null;

	/** 科目コード */
	protected String itemCode = null;

	/** 科目名称 */
	protected String itemName = null;

	/** 補助科目コード */
	protected String subItemCode = null;

	/** 補助科目名称 */
	protected String subItemName = null;

	/** 部門コード */
	protected String departmentCode = null;

	/** 部門名称 */
	protected String departmentName = null;

	/** 相手科目コード */
	protected String otherItemCode = null;

	/** 相手科目名称 */
	protected String otherItemName = null;

	/** 相手部門コード */
	protected String atDepartmentCode = null;

	/** 相手部門名称 */
	protected String atDepartmentName = null;

	/** 伝票番号 */
	protected String slipNo = null;

	/** 整理番号 */
	protected String seiSlipNo = null;

	/** 伝票日付 */
	protected Date slipDate = null;

	/** 入出金予定日 */
	protected Date payDepositDate = null;

	/** 通貨コード */
	protected String curCode = null;

	/** 通貨記号 */
	protected String curName = null;

	/** 通貨表示記号の小数点以下の表示桁数 */
	protected int decimalPoint = -1;

	/** 借方外貨金額 */
	protected BigDecimal debitForeignAmount = null;

	/** 貸方外貨金額 */
	protected BigDecimal creditForeignAmount = null;

	/** 残高合計 */
	protected BigDecimal balanceSum = null;

	/** 残高1 */
	protected BigDecimal balance1 = null;

	/** 残高2 */
	protected BigDecimal balance2 = null;

	/** 残高3 */
	protected BigDecimal balance3 = null;

	/** 残高4 */
	protected BigDecimal balance4 = null;

	/** 残高5 */
	protected BigDecimal balance5 = null;

	/** 借方金額 */
	protected BigDecimal debitAmount = null;

	/** 貸方金額 */
	protected BigDecimal creditAmount = null;

	/** 会社通貨残高合計 */
	protected BigDecimal balanceInSum = null;

	/** 会社通貨残高1 */
	protected BigDecimal balanceIn1 = null;

	/** 会社通貨残高2 */
	protected BigDecimal balanceIn2 = null;

	/** 会社通貨残高3 */
	protected BigDecimal balanceIn3 = null;

	/** 会社通貨残高4 */
	protected BigDecimal balanceIn4 = null;

	/** 会社通貨残高5 */
	protected BigDecimal balanceIn5 = null;

	/** 摘要コード */
	protected String remarkCode = null;

	/** 摘要 */
	protected String remark = null;

	/** 伝票種別コード */
	protected String slipTypeCode = null;

	/** 伝票種別名称 */
	protected String slipTypeName = null;

	/** 伝票状態区分 */
	protected SlipState slipState = null;

	/** 為替レート */
	protected BigDecimal rate = null;

	/** 借方貸方区分 */
	protected int dcKbn = -1;

	/** 行区分 */
	protected RowType rowType = RowType.DETAIL_UP;

	/**
	 * 取引先コードを取得します。
	 * 
	 * @return 取引先コード
	 */
	public String getTriCode() {
		// String fields start as null, so a row that never had a code or name set returns null for
		// it, not an empty string.
		return triCode;
	}

	/**
	 * 取引先コードを設定します。
	 * 
	 * @param triCode 取引先コード
	 */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/**
	 * 取引先名称を取得します。
	 * 
	 * @return 取引先名称
	 */
	public String getTriName() {
		return triName;
	}

	/**
	 * 取引先名称を設定します。
	 * 
	 * @param triName 取引先名称
	 */
	public void setTriName(String triName) {
		this.triName = triName;
	}

	/**
	 * 科目コードを取得します。
	 * 
	 * @return 科目コード
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * 科目コードを設定します。
	 * 
	 * @param itemCode 科目コード
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * 科目名称を取得します。
	 * 
	 * @return 科目名称
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * 科目名称を設定します。
	 * 
	 * @param itemName 科目名称
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * 補助科目コードを取得します。
	 * 
	 * @return 補助科目コード
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * 補助科目コードを設定します。
	 * 
	 * @param subItemCode 補助科目コード
	 */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/**
	 * 補助科目名称を取得します。
	 * 
	 * @return 補助科目名称
	 */
	public String getSubItemName() {
		return subItemName;
	}

	/**
	 * 補助科目名称を設定します。
	 * 
	 * @param subItemName 補助科目名称
	 */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/**
	 * 部門コードを取得します。
	 * 
	 * @return 部門コード
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/**
	 * 部門コードを設定します。
	 * 
	 * @param departmentCode 部門コード
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * 部門名称を取得します。
	 * 
	 * @return 部門名称
	 */
	public String getDepartmentName() {
		return departmentName;
	}

	/**
	 * 部門名称を設定します。
	 * 
	 * @param departmentName 部門名称
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * 相手科目コードを取得します。
	 * 
	 * @return 相手科目コード
	 */
	public String getOtherItemCode() {
		// The counterpart item and department fields are set independently of the row's own item
		// and department.
		return otherItemCode;
	}

	/**
	 * 相手科目コードを設定します。
	 * 
	 * @param otherItemCode 相手科目コード
	 */
	public void setOtherItemCode(String otherItemCode) {
		this.otherItemCode = otherItemCode;
	}

	/**
	 * 相手科目名称を取得します。
	 * 
	 * @return 相手科目名称
	 */
	public String getOtherItemName() {
		return otherItemName;
	}

	/**
	 * 相手科目名称を設定します。
	 * 
	 * @param otherItemName 相手科目名称
	 */
	public void setOtherItemName(String otherItemName) {
		this.otherItemName = otherItemName;
	}

	/**
	 * 相手部門コードを取得します。
	 * 
	 * @return 相手部門コード
	 */
	public String getAtDepartmentCode() {
		return atDepartmentCode;
	}

	/**
	 * 相手部門コードを設定します。
	 * 
	 * @param atDepartmentCode 相手部門コード
	 */
	public void setAtDepartmentCode(String atDepartmentCode) {
		this.atDepartmentCode = atDepartmentCode;
	}

	/**
	 * 相手部門名称を取得します。
	 * 
	 * @return 相手部門名称
	 */
	public String getAtDepartmentName() {
		return atDepartmentName;
	}

	/**
	 * 相手部門名称を設定します。
	 * 
	 * @param atDepartmentName 相手部門名称
	 */
	public void setAtDepartmentName(String atDepartmentName) {
		this.atDepartmentName = atDepartmentName;
	}

	/**
	 * 伝票番号を取得します。
	 * 
	 * @return 伝票番号
	 */
	public String getSlipNo() {
		// Slip number and reference number are separate strings; neither is derived from the other
		// here.
		return slipNo;
	}

	/**
	 * 伝票番号を設定します。
	 * 
	 * @param slipNo 伝票番号
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * 整理番号を取得します。
	 * 
	 * @return 整理番号
	 */
	public String getSeiSlipNo() {
		return seiSlipNo;
	}

	/**
	 * 整理番号を設定します。
	 * 
	 * @param seiSlipNo 整理番号
	 */
	public void setSeiSlipNo(String seiSlipNo) {
		this.seiSlipNo = seiSlipNo;
	}

	/**
	 * 伝票日付を取得します。
	 * 
	 * @return 伝票日付
	 */
	public Date getSlipDate() {
		// Both dates are stored by reference, so changing the passed Date afterwards also changes
		// this row.
		return slipDate;
	}

	/**
	 * 伝票日付を設定します。
	 * 
	 * @param slipDate 伝票日付
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * 入出金予定日を取得します。
	 * 
	 * @return 入出金予定日
	 */
	public Date getPayDepositDate() {
		return payDepositDate;
	}

	/**
	 * 入出金予定日を設定します。
	 * 
	 * @param payDepositDate 入出金予定日
	 */
	public void setPayDepositDate(Date payDepositDate) {
		this.payDepositDate = payDepositDate;
	}

	/**
	 * 通貨コードを取得します。
	 * 
	 * @return 通貨コード
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * 通貨コードを設定します。
	 * 
	 * @param curCode 通貨コード
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * 通貨記号を取得します。
	 * 
	 * @return 通貨記号
	 */
	public String getCurName() {
		return curName;
	}

	/**
	 * 通貨記号を設定します。
	 * 
	 * @param curName 通貨記号
	 */
	public void setCurName(String curName) {
		this.curName = curName;
	}

	/**
	 * 通貨表示記号の小数点以下の表示桁数を取得します。
	 * 
	 * @return 通貨表示記号の小数点以下の表示桁数
	 */
	public int getDecimalPoint() {
		// Starts at -1, not 0, so an unset digit count stays distinct from zero decimal places;
		// set or check it before formatting.
		return decimalPoint;
	}

	/**
	 * 通貨表示記号の小数点以下の表示桁数 を設定します。
	 * 
	 * @param decimalPoint 通貨表示記号の小数点以下の表示桁数
	 */
	public void setDecimalPoint(int decimalPoint) {
		// No range check: any int, including a negative value, is stored as given.
		this.decimalPoint = decimalPoint;
	}

	/**
	 * 借方外貨金額を取得します。
	 * 
	 * @return 借方外貨金額
	 */
	public BigDecimal getDebitForeignAmount() {
		// All amounts and the rate start as null, so a row used before setting them yields null,
		// not zero; arithmetic on them needs a null check.
		return debitForeignAmount;
	}

	/**
	 * 借方外貨金額を設定します。
	 * 
	 * @param debitForeignAmount 借方外貨金額
	 */
	public void setDebitForeignAmount(BigDecimal debitForeignAmount) {
		this.debitForeignAmount = debitForeignAmount;
	}

	/**
	 * 貸方外貨金額を取得します。
	 * 
	 * @return 貸方外貨金額
	 */
	public BigDecimal getCreditForeignAmount() {
		return creditForeignAmount;
	}

	/**
	 * 貸方外貨金額を設定します。
	 * 
	 * @param creditForeignAmount 貸方外貨金額
	 */
	public void setCreditForeignAmount(BigDecimal creditForeignAmount) {
		this.creditForeignAmount = creditForeignAmount;
	}

	/**
	 * 残高合計を取得します。
	 * 
	 * @return 残高合計
	 */
	public BigDecimal getBalanceSum() {
		// balanceSum is stored on its own; nothing here keeps it equal to balance1 through
		// balance5.
		return balanceSum;
	}

	/**
	 * 残高合計を設定します。
	 * 
	 * @param balanceSum 残高合計
	 */
	public void setBalanceSum(BigDecimal balanceSum) {
		this.balanceSum = balanceSum;
	}

	/**
	 * 残高1を取得します。
	 * 
	 * @return 残高1
	 */
	public BigDecimal getBalance1() {
		return balance1;
	}

	/**
	 * 残高1を設定します。
	 * 
	 * @param balance1 残高1
	 */
	public void setBalance1(BigDecimal balance1) {
		this.balance1 = balance1;
	}

	/**
	 * 残高2を取得します。
	 * 
	 * @return 残高2
	 */
	public BigDecimal getBalance2() {
		return balance2;
	}

	/**
	 * 残高2を設定します。
	 * 
	 * @param balance2 残高2
	 */
	public void setBalance2(BigDecimal balance2) {
		this.balance2 = balance2;
	}

	/**
	 * 残高3を取得します。
	 * 
	 * @return 残高3
	 */
	public BigDecimal getBalance3() {
		return balance3;
	}

	/**
	 * 残高3を設定します。
	 * 
	 * @param balance3 残高3
	 */
	public void setBalance3(BigDecimal balance3) {
		this.balance3 = balance3;
	}

	/**
	 * 残高4を取得します。
	 * 
	 * @return 残高4
	 */
	public BigDecimal getBalance4() {
		return balance4;
	}

	/**
	 * 残高4を設定します。
	 * 
	 * @param balance4 残高4
	 */
	public void setBalance4(BigDecimal balance4) {
		this.balance4 = balance4;
	}

	/**
	 * 残高5を取得します。
	 * 
	 * @return 残高5
	 */
	public BigDecimal getBalance5() {
		return balance5;
	}

	/**
	 * 残高5を設定します。
	 * 
	 * @param balance5 残高5
	 */
	public void setBalance5(BigDecimal balance5) {
		this.balance5 = balance5;
	}

	/**
	 * 借方金額を取得します。
	 * 
	 * @return 借方金額
	 */
	public BigDecimal getDebitAmount() {
		// Debit and credit amounts are separate fields; this class keeps no rule that only one of
		// them is set per row.
		return debitAmount;
	}

	/**
	 * 借方金額を設定します。
	 * 
	 * @param debitAmount 借方金額
	 */
	public void setDebitAmount(BigDecimal debitAmount) {
		this.debitAmount = debitAmount;
	}

	/**
	 * 貸方金額を取得します。
	 * 
	 * @return 貸方金額
	 */
	public BigDecimal getCreditAmount() {
		return creditAmount;
	}

	/**
	 * 貸方金額を設定します。
	 * 
	 * @param creditAmount 貸方金額
	 */
	public void setCreditAmount(BigDecimal creditAmount) {
		this.creditAmount = creditAmount;
	}

	/**
	 * 会社通貨残高合計を取得します。
	 * 
	 * @return 会社通貨残高合計
	 */
	public BigDecimal getBalanceInSum() {
		// Likewise balanceInSum is independent of balanceIn1 through balanceIn5, and the caller
		// must fill both.
		return balanceInSum;
	}

	/**
	 * 会社通貨残高合計を設定します。
	 * 
	 * @param balanceInSum 会社通貨残高合計
	 */
	public void setBalanceInSum(BigDecimal balanceInSum) {
		this.balanceInSum = balanceInSum;
	}

	/**
	 * 会社通貨残高1を取得します。
	 * 
	 * @return 会社通貨残高1
	 */
	public BigDecimal getBalanceIn1() {
		return balanceIn1;
	}

	/**
	 * 
	 * 会社通貨残高1を設定します。
	 * 
	 * @param balanceIn1 会社通貨残高1
	 */
	public void setBalanceIn1(BigDecimal balanceIn1) {
		this.balanceIn1 = balanceIn1;
	}

	/**
	 * 会社通貨残高2を取得します。
	 * 
	 * @return 会社通貨残高2
	 */
	public BigDecimal getBalanceIn2() {
		return balanceIn2;
	}

	/**
	 * 会社通貨残高2を設定します。
	 * 
	 * @param balanceIn2 会社通貨残高2
	 */
	public void setBalanceIn2(BigDecimal balanceIn2) {
		this.balanceIn2 = balanceIn2;
	}

	/**
	 * 会社通貨残高3を取得します。
	 * 
	 * @return 会社通貨残高3
	 */
	public BigDecimal getBalanceIn3() {
		return balanceIn3;
	}

	/**
	 * 会社通貨残高3を設定します。
	 * 
	 * @param balanceIn3 会社通貨残高3
	 */
	public void setBalanceIn3(BigDecimal balanceIn3) {
		this.balanceIn3 = balanceIn3;
	}

	/**
	 * 会社通貨残高4を取得します。
	 * 
	 * @return 会社通貨残高4
	 */
	public BigDecimal getBalanceIn4() {
		return balanceIn4;
	}

	/**
	 * 会社通貨残高4を設定します。
	 * 
	 * @param balanceIn4 会社通貨残高4
	 */
	public void setBalanceIn4(BigDecimal balanceIn4) {
		this.balanceIn4 = balanceIn4;
	}

	/**
	 * 会社通貨残高5を取得します。
	 * 
	 * @return 会社通貨残高5
	 */
	public BigDecimal getBalanceIn5() {
		return balanceIn5;
	}

	/**
	 * 会社通貨残高5を設定します。
	 * 
	 * @param balanceIn5 会社通貨残高5
	 */
	public void setBalanceIn5(BigDecimal balanceIn5) {
		this.balanceIn5 = balanceIn5;
	}

	/**
	 * 摘要コードを取得します。
	 * 
	 * @return 摘要コード
	 */
	public String getRemarkCode() {
		return remarkCode;
	}

	/**
	 * 摘要コードを設定します。
	 * 
	 * @param remarkCode 摘要コード
	 */
	public void setRemarkCode(String remarkCode) {
		this.remarkCode = remarkCode;
	}

	/**
	 * 摘要を取得します。
	 * 
	 * @return 摘要
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 摘要を設定します。
	 * 
	 * @param remark 摘要
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 伝票種別コードを取得します。
	 * 
	 * @return 伝票種別コード
	 */
	public String getSlipTypeCode() {
		return slipTypeCode;
	}

	/**
	 * 伝票種別コードを設定します。
	 * 
	 * @param slipTypeCode 伝票種別コード
	 */
	public void setSlipTypeCode(String slipTypeCode) {
		this.slipTypeCode = slipTypeCode;
	}

	/**
	 * 伝票種別名称を取得します。
	 * 
	 * @return 伝票種別名称
	 */
	public String getSlipTypeName() {
		return slipTypeName;
	}

	/**
	 * 伝票種別名称を設定します。
	 * 
	 * @param slipTypeName 伝票種別名称
	 */
	public void setSlipTypeName(String slipTypeName) {
		this.slipTypeName = slipTypeName;
	}

	/**
	 * 伝票状態区分を取得します。
	 * 
	 * @return 伝票状態区分
	 */
	public SlipState getSlipState() {
		// Null until set; there is no default slip state.
		return slipState;
	}

	/**
	 * 伝票状態区分を設定します。
	 * 
	 * @param slipState 伝票状態区分
	 */
	public void setSlipState(SlipState slipState) {
		this.slipState = slipState;
	}

	/**
	 * 為替レートを取得します。
	 * 
	 * @return 為替レート
	 */
	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * 為替レートを設定します。
	 * 
	 * @param rate 為替レート
	 */
	public void setRate(BigDecimal rate) {
		// The rate is stored as given, with no scale or sign check.
		this.rate = rate;
	}

	/**
	 * 借方貸方区分を取得します。
	 * 
	 * @return 借方貸方区分
	 */
	public int getDcKbn() {
		// Starts at -1 until set, and the field then holds whatever int the caller passes.
		return dcKbn;
	}

	/**
	 * 借方貸方区分を設定します。
	 * 
	 * @param dcKbn 借方貸方区分
	 */
	public void setDcKbn(int dcKbn) {
		this.dcKbn = dcKbn;
	}

	/**
	 * 行区分を取得します。
	 * 
	 * @return rowType
	 */
	public RowType getRowType() {
		// New rows default to DETAIL_UP, so a row built without setRowType counts as an upper
		// detail row; the constants are declared as DETAIL_UP, DETIL_DOWN, ITEM_SUM, TRI_SUM, and
		// reordering them changes their ordinal() and compareTo results.
		return rowType;
	}

	/**
	 * 行区分を設定します。
	 * 
	 * @param rowType
	 */
	public void setRowType(RowType rowType) {
		// Accepts null, which, unlike the field default, leaves the row without any RowType.
		this.rowType = rowType;
	}

}
