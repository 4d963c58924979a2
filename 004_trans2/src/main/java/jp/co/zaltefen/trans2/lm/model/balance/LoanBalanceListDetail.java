package jp.co.zaltefen.trans2.lm.model.balance;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.lm.define.LongShort;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;

/**
 * 借入残高一覧表詳細
 */
public class LoanBalanceListDetail extends LedgerSheetDetail {

	/**
	 * 行タイプ
	 */
	public enum RowType {

		/** 金額上段 */
		DetailUpper,

		/** 金額下段 */
		DetailLower,

		/** 合計 */
		Sum
	}

	/** ローンNo. */
	protected String loanNo = null;

	/** 集計単位1コード */
	protected String groupCode1;

	/** 集計単位1名 */
	protected String groupName1;

	/** 集計単位2コード */
	protected String groupCode2;

	/** 集計単位2名 */
	protected String groupName2;

	/** 集計単位3コード */
	protected String groupCode3;

	/** 集計単位3名 */
	protected String groupName3;

	/** シミュレーション区分 */
	protected SimulationDivision simulationKbn = null;

	/** 長期借入金残高 */
	protected BigDecimal longTermLoanBalance = null;

	/** 長期借入金残高（帳簿計上通貨） */
	protected BigDecimal inLongTermLoanBalance = null;

	/** 長期未払利息 */
	protected BigDecimal interestOfLongTerm = null;

	/** 長期未払利息（帳簿計上通貨） */
	protected BigDecimal inInterestOfLongTerm = null;

	/** 1年以内返済予定の長期借入金残高 */
	protected BigDecimal currentInstallmentsOfLongTermLoanBalance = null;

	/** 1年以内返済予定の長期借入金残高（帳簿計上通貨） */
	protected BigDecimal inCurrentInstallmentsOfLongTermLoanBalance = null;

	/** 1年以内返済予定の長期未払利息 */
	protected BigDecimal interestOfCurrentInstallmentsOfLongTerm = null;

	/** 1年以内返済予定の長期未払利息（帳簿計上通貨） */
	protected BigDecimal inInterestOfCurrentInstallmentsOfLongTerm = null;

	/** 短期借入金残高 */
	protected BigDecimal shortTermLoanBalance = null;

	/** 短期借入金残高（帳簿計上通貨） */
	protected BigDecimal inShortTermLoanBalance = null;

	/** 短期未払利息 */
	protected BigDecimal interestOfShortTerm = null;

	/** 短期未払利息（帳簿計上通貨） */
	protected BigDecimal inInterestOfShortTerm = null;

	/** 長期借入金残高・未払利息合計レート */
	protected BigDecimal longTermLoanRate = null;

	/** 1年以内返済予定の長期借入金残高・未払利息合計レート */
	protected BigDecimal currentInstallmentsOfLongTermLoanRate = null;

	/** 短期借入金残高・未払利息合計レート */
	protected BigDecimal shortTermLoanRate = null;

	/** 長期借入金残高・未払利息合計額(帳簿計上通貨レート) */
	protected BigDecimal inLongTermLoanRate = null;

	/** 1年以内返済予定の長期借入金残高・未払利息合計額(帳簿計上通貨レート) */
	protected BigDecimal inCurrentInstallmentsOfLongTermLoanRate = null;

	/** 短期借入金残高・未払利息合計額(帳簿計上通貨レート) */
	protected BigDecimal inShortTermLoanRate = null;

	/** 通貨 */
	protected String currencyCode = null;

	/** 小数点以下桁数 */
	protected int decimalPoint = 0;

	/** LongShort */
	protected LongShort longShort = null;

	/** 行タイプ */
	protected RowType rowType = null;

	/**
	 * @return currentInstallmentsOfLongTermLoanBalance
	 */
	public BigDecimal getCurrentInstallmentsOfLongTermLoanBalance() {
		// This is the long-term balance due within one year. It is held apart from
		// inCurrentInstallmentsOfLongTermLoanBalance, which carries the same figure in the
		// book-keeping currency.
		return currentInstallmentsOfLongTermLoanBalance;
	}

	/**
	 * @param currentInstallmentsOfLongTermLoanBalance 設定する currentInstallmentsOfLongTermLoanBalance
	 */
	public void setCurrentInstallmentsOfLongTermLoanBalance(BigDecimal currentInstallmentsOfLongTermLoanBalance) {
		this.currentInstallmentsOfLongTermLoanBalance = currentInstallmentsOfLongTermLoanBalance;
	}

	/**
	 * @return groupCode1
	 */
	public String getGroupCode1() {
		// Codes and names of the three grouping units are stored separately. Any level left unset
		// stays null.
		return groupCode1;
	}

	/**
	 * @param groupCode1 設定する groupCode1
	 */
	public void setGroupCode1(String groupCode1) {
		this.groupCode1 = groupCode1;
	}

	/**
	 * @return groupCode2
	 */
	public String getGroupCode2() {
		return groupCode2;
	}

	/**
	 * @param groupCode2 設定する groupCode2
	 */
	public void setGroupCode2(String groupCode2) {
		this.groupCode2 = groupCode2;
	}

	/**
	 * @return groupCode3
	 */
	public String getGroupCode3() {
		return groupCode3;
	}

	/**
	 * @param groupCode3 設定する groupCode3
	 */
	public void setGroupCode3(String groupCode3) {
		this.groupCode3 = groupCode3;
	}

	/**
	 * @return groupName1
	 */
	public String getGroupName1() {
		return groupName1;
	}

	/**
	 * @param groupName1 設定する groupName1
	 */
	public void setGroupName1(String groupName1) {
		this.groupName1 = groupName1;
	}

	/**
	 * @return groupName2
	 */
	public String getGroupName2() {
		return groupName2;
	}

	/**
	 * @param groupName2 設定する groupName2
	 */
	public void setGroupName2(String groupName2) {
		this.groupName2 = groupName2;
	}

	/**
	 * @return groupName3
	 */
	public String getGroupName3() {
		return groupName3;
	}

	/**
	 * @param groupName3 設定する groupName3
	 */
	public void setGroupName3(String groupName3) {
		this.groupName3 = groupName3;
	}

	/**
	 * @return loanNo
	 */
	public String getLoanNo() {
		return loanNo;
	}

	/**
	 * @param loanNo 設定する loanNo
	 */
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	/**
	 * 長期借入金残高を取得する。
	 * 
	 * @return longTermLoanBalance
	 */
	public BigDecimal getLongTermLoanBalance() {
		// Every amount field starts as null, not zero, so code adding these up must handle null
		// itself, since BigDecimal arithmetic with a null argument throws.
		return longTermLoanBalance;
	}

	/**
	 * 長期借入金残高を設定する。
	 * 
	 * @param longTermLoanBalance 長期借入金残高
	 */
	public void setLongTermLoanBalance(BigDecimal longTermLoanBalance) {
		this.longTermLoanBalance = longTermLoanBalance;
	}

	/**
	 * 行タイプを取得する。
	 * 
	 * @return rowType
	 */
	public RowType getRowType() {
		// Null until set. DetailUpper and DetailLower mark the two amount rows, and Sum marks
		// total rows.
		return rowType;
	}

	/**
	 * 行タイプを設定する。
	 * 
	 * @param rowType 行タイプ
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * 短期借入金残高を取得する。
	 * 
	 * @return shortTermLoanBalance
	 */
	public BigDecimal getShortTermLoanBalance() {
		return shortTermLoanBalance;
	}

	/**
	 * 短期借入金残高を設定する。
	 * 
	 * @param shortTermLoanBalance 短期借入金残高
	 */
	public void setShortTermLoanBalance(BigDecimal shortTermLoanBalance) {
		this.shortTermLoanBalance = shortTermLoanBalance;
	}

	/**
	 * シミュレーション区分を取得する。
	 * 
	 * @return simulationKbn
	 */
	public SimulationDivision getSimulationKbn() {
		// This has the same SimulationDivision type as the search condition, but here it is
		// exposed as simulationKbn.
		return simulationKbn;
	}

	/**
	 * シミュレーション区分を設定する。
	 * 
	 * @param simulationKbn SimulationKbn
	 */
	public void setSimulationKbn(SimulationDivision simulationKbn) {
		this.simulationKbn = simulationKbn;
	}

	/**
	 * 通貨コードを取得する。
	 * 
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		// This is a plain code string, null until set, and it is not checked against decimalPoint
		// here.
		return currencyCode;
	}

	/**
	 * 通貨コードを設定する。
	 * 
	 * @param currencyCode 通貨コード
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * decimalPoint を取得します。
	 * 
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		// This is the number of digits after the decimal point. It is 0 unless set; a value of 2,
		// for example, allows amounts such as 1234.56.
		return decimalPoint;
	}

	/**
	 * decimalPoint を設定します。
	 * 
	 * @param decimalPoint decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * 1年以内返済予定の長期借入金残高（帳簿計上通貨）を取得
	 * 
	 * @return inCurrentInstallmentsOfLongTermLoanBalance
	 */
	public BigDecimal getInCurrentInstallmentsOfLongTermLoanBalance() {
		return inCurrentInstallmentsOfLongTermLoanBalance;
	}

	/**
	 * 1年以内返済予定の長期借入金残高（帳簿計上通貨）を設定
	 * 
	 * @param inCurrentInstallmentsOfLongTermLoanBalance 設定する inCurrentInstallmentsOfLongTermLoanBalance
	 */
	public void setInCurrentInstallmentsOfLongTermLoanBalance(
		BigDecimal inCurrentInstallmentsOfLongTermLoanBalance) {
		this.inCurrentInstallmentsOfLongTermLoanBalance = inCurrentInstallmentsOfLongTermLoanBalance;
	}

	/**
	 * 長期借入金残高（帳簿計上通貨）を取得する。
	 * 
	 * @return inLongTermLoanBalance
	 */
	public BigDecimal getInLongTermLoanBalance() {
		// Each balance and interest value is held twice: the in-prefixed field holds the
		// book-keeping currency figure, and the field without the prefix holds the other one.
		// Setting one never changes its pair.
		return inLongTermLoanBalance;
	}

	/**
	 * 長期借入金残高（帳簿計上通貨）を設定する。
	 * 
	 * @param inLongTermLoanBalance 長期借入金残高
	 */
	public void setInLongTermLoanBalance(BigDecimal inLongTermLoanBalance) {
		this.inLongTermLoanBalance = inLongTermLoanBalance;
	}

	/**
	 * 短期借入金残高（帳簿計上通貨）を取得する。
	 * 
	 * @return inShortTermLoanBalance
	 */
	public BigDecimal getInShortTermLoanBalance() {
		return inShortTermLoanBalance;
	}

	/**
	 * 短期借入金残高（帳簿計上通貨）を設定する。
	 * 
	 * @param inShortTermLoanBalance 短期借入金残高
	 */
	public void setInShortTermLoanBalance(BigDecimal inShortTermLoanBalance) {
		this.inShortTermLoanBalance = inShortTermLoanBalance;
	}

	/**
	 * 1年以内返済予定の長期未払利息を取得する。
	 * 
	 * @return interestOfCurrentInstallmentsOfLongTerm
	 */
	public BigDecimal getInterestOfCurrentInstallmentsOfLongTerm() {
		// This is the unpaid interest on the part due within one year, kept separate from
		// interestOfLongTerm. Nothing here keeps the two consistent.
		return interestOfCurrentInstallmentsOfLongTerm;
	}

	/**
	 * 1年以内返済予定の長期未払利息を設定する。
	 * 
	 * @param interestOfCurrentInstallmentsOfLongTerm 1年以内返済予定の長期未払利息
	 */
	public void setInterestOfCurrentInstallmentsOfLongTerm(BigDecimal interestOfCurrentInstallmentsOfLongTerm) {
		this.interestOfCurrentInstallmentsOfLongTerm = interestOfCurrentInstallmentsOfLongTerm;
	}

	/**
	 * 1年以内返済予定の長期未払利息（帳簿計上通貨）を取得する。
	 * 
	 * @return inInterestOfCurrentInstallmentsOfLongTerm
	 */
	public BigDecimal getInInterestOfCurrentInstallmentsOfLongTerm() {
		return inInterestOfCurrentInstallmentsOfLongTerm;
	}

	/**
	 * 1年以内返済予定の長期未払利息（帳簿計上通貨）を設定する。
	 * 
	 * @param inInterestOfCurrentInstallmentsOfLongTerm 1年以内返済予定の長期未払利息
	 */
	public void setInInterestOfCurrentInstallmentsOfLongTerm(BigDecimal inInterestOfCurrentInstallmentsOfLongTerm) {
		this.inInterestOfCurrentInstallmentsOfLongTerm = inInterestOfCurrentInstallmentsOfLongTerm;
	}

	/**
	 * 長期未払利息を取得する。
	 * 
	 * @return interestOfLongTerm
	 */
	public BigDecimal getInterestOfLongTerm() {
		// This is the long-term unpaid interest. Like the balances, it has a book-keeping currency
		// counterpart in inInterestOfLongTerm.
		return interestOfLongTerm;
	}

	/**
	 * 長期未払利息を設定します。
	 * 
	 * @param interestOfLongTerm 長期未払利息
	 */
	public void setInterestOfLongTerm(BigDecimal interestOfLongTerm) {
		this.interestOfLongTerm = interestOfLongTerm;
	}

	/**
	 * 長期未払利息（帳簿計上通貨）を取得します。
	 * 
	 * @return inInterestOfLongTerm
	 */
	public BigDecimal getInInterestOfLongTerm() {
		return inInterestOfLongTerm;
	}

	/**
	 * 長期未払利息（帳簿計上通貨）を設定します。
	 * 
	 * @param inInterestOfLongTerm 長期未払利息
	 */
	public void setInInterestOfLongTerm(BigDecimal inInterestOfLongTerm) {
		this.inInterestOfLongTerm = inInterestOfLongTerm;
	}

	/**
	 * 短期未払利息を取得します。
	 * 
	 * @return interestOfShortTerm
	 */
	public BigDecimal getInterestOfShortTerm() {
		return interestOfShortTerm;
	}

	/**
	 * 短期未払利息を設定します。
	 * 
	 * @param interestOfShortTerm 短期未払利息
	 */
	public void setInterestOfShortTerm(BigDecimal interestOfShortTerm) {
		this.interestOfShortTerm = interestOfShortTerm;
	}

	/**
	 * 短期未払利息（帳簿計上通貨）を取得します。
	 * 
	 * @return inInterestOfShortTerm
	 */
	public BigDecimal getInInterestOfShortTerm() {
		return inInterestOfShortTerm;
	}

	/**
	 * 短期未払利息（帳簿計上通貨）を設定します。
	 * 
	 * @param inInterestOfShortTerm 短期未払利息
	 */
	public void setInInterestOfShortTerm(BigDecimal inInterestOfShortTerm) {
		this.inInterestOfShortTerm = inInterestOfShortTerm;
	}

	/**
	 * @return longShort
	 */
	public LongShort getLongShort() {
		// Null until set. The header has its own LongShort, which is set independently of this
		// one.
		return longShort;
	}

	/**
	 * longShort を設定します。
	 * 
	 * @param longShort longShort
	 */
	public void setLongShort(LongShort longShort) {
		this.longShort = longShort;
	}

	/**
	 * @return 1年以内返済予定の長期借入金残高・未払利息合計額レート
	 */
	public BigDecimal getCurrentInstallmentsOfLongTermLoanRate() {
		// This is the combined total for the part due within one year, stored independently of the
		// balance and interest fields.
		return currentInstallmentsOfLongTermLoanRate;
	}

	/**
	 * @param amount 1年以内返済予定の長期借入金残高・未払利息合計額レート
	 */
	public void setCurrentInstallmentsOfLongTermLoanRate(BigDecimal amount) {
		this.currentInstallmentsOfLongTermLoanRate = amount;
	}

	/**
	 * @return 長期借入金残高・未払利息合計額レート
	 */
	public BigDecimal getLongTermLoanRate() {
		// This holds the combined long-term balance and unpaid interest at the rate, as its
		// comments describe. It is stored, not computed, so changing the balance or interest does
		// not update it.
		return longTermLoanRate;
	}

	/**
	 * @param amount 長期借入金残高・未払利息合計額レート
	 */
	public void setLongTermLoanRate(BigDecimal amount) {
		this.longTermLoanRate = amount;
	}

	/**
	 * @return 短期借入金残高・未払利息合計額レート
	 */
	public BigDecimal getShortTermLoanRate() {
		// This is the combined short-term total, stored independently like the other rate fields.
		return shortTermLoanRate;
	}

	/**
	 * @param amount 短期借入金残高・未払利息合計額レート
	 */
	public void setShortTermLoanRate(BigDecimal amount) {
		this.shortTermLoanRate = amount;
	}

	/**
	 * @return 長期借入金残高・未払利息合計額(帳簿計上通貨レート)
	 */
	public BigDecimal getInLongTermLoanRate() {
		// This is the book-keeping currency version of the combined long-term total. It too is
		// only stored, never derived from the in-prefixed balance and interest.
		return inLongTermLoanRate;
	}

	/**
	 * @param amount 長期借入金残高・未払利息合計額(帳簿計上通貨レート)
	 */
	public void setInLongTermLoanRate(BigDecimal amount) {
		this.inLongTermLoanRate = amount;
	}

	/**
	 * @return 1年以内返済予定の長期借入金残高・未払利息合計額(帳簿計上通貨レート)
	 */
	public BigDecimal getInCurrentInstallmentsOfLongTermLoanRate() {
		return inCurrentInstallmentsOfLongTermLoanRate;
	}

	/**
	 * @param amount 1年以内返済予定の長期借入金残高・未払利息合計額(帳簿計上通貨レート)
	 */
	public void setInCurrentInstallmentsOfLongTermLoanRate(BigDecimal amount) {
		this.inCurrentInstallmentsOfLongTermLoanRate = amount;
	}

	/**
	 * @return 短期借入金残高・未払利息合計額(帳簿計上通貨レート)
	 */
	public BigDecimal getInShortTermLoanRate() {
		return inShortTermLoanRate;
	}

	/**
	 * @param amount 短期借入金残高・未払利息合計額(帳簿計上通貨レート)
	 */
	public void setInShortTermLoanRate(BigDecimal amount) {
		this.inShortTermLoanRate = amount;
	}

}
