package jp.co.zaltefen.trans2.lm.model.paymentchange;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;

/**
 * 元利金返済表帳票用詳細クラス
 */
public class PaymentChangeDetail extends LedgerSheetDetail {

	/** 区分1 コード */
	protected String groupCode1;

	/** 区分1 名称 */
	protected String groupName1;

	/** 区分2 コード */
	protected String groupCode2;

	/** 区分2 名称 */
	protected String groupName2;

	/** 区分3 コード */
	protected String groupCode3;

	/** 区分3 名称 */
	protected String groupName3;

	/** シミュレーション */
	protected SimulationDivision simulationDivision;

	/** 借入番号 */
	protected String loanNo;

	/** 資本区分 */
	protected CapitalType capitalType;

	/** 元金期初残高 */
	protected BigDecimal initialBalance;

	/** 元金返済予定 */
	protected List<BigDecimal> repayment = null;

	/** 元金次回期初残高 */
	protected List<BigDecimal> balance = null;

	/** 支払利息 */
	protected List<BigDecimal> interest = null;

	/** 通貨 */
	protected String currencyCode = null;

	/** 小数点以下桁数 */
	protected int decimalPoint = 0;

	/** 出力行タイプ */
	public enum RowType {

		/**
		 * 明細
		 */
		Detail(0),
		/**
		 * 大中小計
		 */
		Item123Sum(1),
		/**
		 * 大中計
		 */
		Item12Sum(2),
		/**
		 * 大計
		 */
		Item1Sum(3),
		/**
		 * 合計
		 */
		Sum(4);

		/** 出力タイプ */
		protected int value = 0;

		/**
		 * The numeric value is what getRowType matches on, so each constant needs a distinct
		 * number.
		 */
		private RowType(int value) {
			this.value = value;
		}

		/**
		 * 出力タイプを取得する
		 * @param value
		 * @return RowType
		 */
		public static RowType getRowType(int value) {
			// Scans the five constants; any value outside 0 to 4 returns null, so callers must
			// handle a null row type.
			for (RowType em : values()) {
				if (em.value == value) {
					return em;
				}
			}
			return null;
		}
	}

	/** 出力行タイプ */
	protected RowType rowType = null;

	/** 摘要 */
	protected String tekiyo;

	/** 前月未払利息 */
	protected List<BigDecimal> accruedInterest;

	/** 当月未払利息 */
	protected List<BigDecimal> accruedInterestPast;

	/** 翌月末未払利息 */
	protected List<BigDecimal> accruedInterestNext;

	/** 支払利息 */
	protected List<BigDecimal> sumInterest;

	/** 支払利息区分 */
	protected int interestRateKbn;

	/**
	 * 通貨を取得する
	 * @return 通貨
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * 通貨を設定する
	 * @param currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * 小数点以下桁数を取得する
	 * @return 小数点以下桁数
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * 小数点以下桁数を設定する
	 * @param decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * 元金返済予定を設定する
	 * @param value 設定する元金返済予定
	 */
	public void addRepayment(BigDecimal value) {
		// The list is created on the first add, so getRepayment returns null until then. Entries
		// keep the order they were added in, and the half-year sums read them by position as
		// months 0 to 11.
		if (repayment == null) {
			repayment = new ArrayList<BigDecimal>();
		}
		repayment.add(value);
	}

	/**
	 * 元金次回期初残高を設定する
	 * @param value 設定する元金次回期初残高
	 */
	public void addBalance(BigDecimal value) {
		// Created lazily like the other lists. getFirstHalfBalance and getSecondHalfBalance read
		// positions 5 and 11, so at least 12 entries must be added first.
		if (balance == null) {
			balance = new ArrayList<BigDecimal>();
		}
		balance.add(value);
	}

	/**
	 * 支払利息を設定する
	 * @param value 設定する支払利息
	 */
	public void addInterest(BigDecimal value) {
		if (interest == null) {
			interest = new ArrayList<BigDecimal>();
		}
		interest.add(value);
	}

	/**
	 * 元金次回期初残高を取得する
	 * @return 元金次回期初残高
	 */
	public List<BigDecimal> getBalance() {
		return balance;
	}

	/**
	 * 元金次回期初残高を設定する
	 * @param balance
	 */
	public void setBalance(List<BigDecimal> balance) {
		// Keeps the caller's list itself, so a later addBalance appends to that same list.
		this.balance = balance;
	}

	/**
	 * 区分1コードを取得する
	 * @return 区分1コード
	 */
	public String getGroupCode1() {
		return groupCode1;
	}

	/**
	 * 区分1コードを設定する
	 * @param groupCode1
	 */
	public void setGroupCode1(String groupCode1) {
		this.groupCode1 = groupCode1;
	}

	/**
	 * 区分2コードを取得する
	 * @return 区分2コード
	 */
	public String getGroupCode2() {
		return groupCode2;
	}

	/**
	 * 区分2コードを設定する
	 * @param groupCode2
	 */
	public void setGroupCode2(String groupCode2) {
		this.groupCode2 = groupCode2;
	}

	/**
	 * 区分3コードを取得する
	 * @return 区分3コード
	 */
	public String getGroupCode3() {
		return groupCode3;
	}

	/**
	 * 区分3コードを設定する
	 * @param groupCode3
	 */
	public void setGroupCode3(String groupCode3) {
		this.groupCode3 = groupCode3;
	}

	/**
	 * 区分1名称を取得する
	 * @return 区分1名称
	 */
	public String getGroupName1() {
		return groupName1;
	}

	/**
	 * 区分1名称を設定する
	 * @param groupName1
	 */
	public void setGroupName1(String groupName1) {
		this.groupName1 = groupName1;
	}

	/**
	 * 区分2名称を取得する
	 * @return 区分2名称
	 */
	public String getGroupName2() {
		return groupName2;
	}

	/**
	 * 区分2名称を設定する
	 * @param groupName2
	 */
	public void setGroupName2(String groupName2) {
		this.groupName2 = groupName2;
	}

	/**
	 * 区分3名称を取得する
	 * @return 区分3名称
	 */
	public String getGroupName3() {
		return groupName3;
	}

	/**
	 * 区分3名称を設定する
	 * @param groupName3
	 */
	public void setGroupName3(String groupName3) {
		this.groupName3 = groupName3;
	}

	/**
	 * 元金期初残高を取得する
	 * @return 元金期初残高
	 */
	public BigDecimal getInitialBalance() {
		return initialBalance;
	}

	/**
	 * 元金期初残高を設定する
	 * @param initialBalance
	 */
	public void setInitialBalance(BigDecimal initialBalance) {
		this.initialBalance = initialBalance;
	}

	/**
	 * 支払利息を取得する
	 * @return 支払利息
	 */
	public List<BigDecimal> getInterest() {
		return interest;
	}

	/**
	 * 支払利息を設定する
	 * @param interest
	 */
	public void setInterest(List<BigDecimal> interest) {
		this.interest = interest;
	}

	/**
	 * 借入番号を取得する
	 * @return 借入番号
	 */
	public String getLoanNo() {
		return loanNo;
	}

	/**
	 * 借入番号を設定する
	 * @param loanNo
	 */
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	/**
	 * 元金返済予定を取得する
	 * @return 元金返済予定
	 */
	public List<BigDecimal> getRepayment() {
		return repayment;
	}

	/**
	 * 元金返済予定を設定する
	 * @param repayment
	 */
	public void setRepayment(List<BigDecimal> repayment) {
		// Keeps the caller's list itself, so a later addRepayment appends to that same list.
		this.repayment = repayment;
	}

	/**
	 * 出力行タイプを取得する
	 * @return RowType
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * 出力行タイプを設定する
	 * @param rowType
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * 資本区分を取得する
	 * @return 資本区分
	 */
	public CapitalType getCapitalType() {
		return capitalType;
	}

	/**
	 * 資本区分を設定する
	 * @param capitalType
	 */
	public void setCapitalType(CapitalType capitalType) {
		this.capitalType = capitalType;
	}

	/**
	 * シミュ区分を取得する
	 * @return シミュレーション
	 */
	public SimulationDivision getSimulationDivision() {
		return simulationDivision;
	}

	/**
	 * シミュ区分を設定する
	 * @param simulationDivision
	 */
	public void setSimulationDivision(SimulationDivision simulationDivision) {
		this.simulationDivision = simulationDivision;
	}

	/**
	 * 上期元金返済集計額を取得する
	 * @return 上期元金返済集計額
	 */
	public BigDecimal getFirstHalfRepayment() {
		// Needs repayment set with at least 6 entries; otherwise a NullPointerException or
		// IndexOutOfBoundsException is thrown. Each entry goes through avoidNull because
		// BigDecimal.add throws on a null argument. With 100 in each of months 0 to 5, the result
		// is 600.
		BigDecimal sumAmount = BigDecimal.ZERO;
		for (int month = 0; month < 6; month++) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(repayment.get(month)));
		}
		return sumAmount;
	}

	/**
	 * 下期元金返済集計額を取得する
	 * @return 下期元金返済集計額
	 */
	public BigDecimal getSecondHalfRepayment() {
		// Reads positions 6 to 11, so 12 entries are required. With 50 in each, the result is 300.
		BigDecimal sumAmount = BigDecimal.ZERO;
		for (int month = 6; month < 12; month++) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(repayment.get(month)));
		}
		return sumAmount;
	}

	/**
	 * 通年元金返済集計額を取得する
	 * @return 通年元金返済集計額
	 */
	public BigDecimal getAnnualRepayment() {
		// Sums every entry however many were added, not just 12. It throws if repayment was never
		// set.
		BigDecimal sumAmount = BigDecimal.ZERO;
		for (BigDecimal value : repayment) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(value));
		}
		return sumAmount;
	}

	/**
	 * 上期次回期初残高を取得する
	 * @return 上期次回期初残高
	 */
	public BigDecimal getFirstHalfBalance() {
		// Position 5 is the balance after the sixth month. It is not a sum.
		return DecimalUtil.avoidNull(balance.get(5));
	}

	/**
	 * 下期次回期初残高を取得する
	 * @return 下期次回期初残高
	 */
	public BigDecimal getSecondHalfBalance() {
		// Reads the same position as getAnnualBalance, so these two values are always equal.
		return DecimalUtil.avoidNull(balance.get(11));
	}

	/**
	 * 通年次回期初残高を取得する
	 * @return 通年次回期初残高
	 */
	public BigDecimal getAnnualBalance() {
		// The year-end balance is the last month's balance (position 11), not a total of the list.
		return DecimalUtil.avoidNull(balance.get(11));
	}

	/**
	 * 摘要を設定する
	 * @param tekiyo
	 */
	public void setTekiyo(String tekiyo) {
		this.tekiyo = tekiyo;
	}

	/**
	 * 摘要を取得する
	 * @return 摘要
	 */
	public String getTekiyo() {
		return tekiyo;
	}

	/**
	 * 前月未払利息を取得する
	 * @return 前月未払利息
	 */
	public List<BigDecimal> getAccruedInterest() {
		return accruedInterest;
	}

	/**
	 * 前月未払利息を設定する
	 * @param accruedInterest
	 */
	public void setAccruedInterest(List<BigDecimal> accruedInterest) {
		this.accruedInterest = accruedInterest;
	}

	/**
	 * 前月未払利息を設定する
	 * @param value
	 */
	public void addAccruedInterest(BigDecimal value) {
		if (accruedInterest == null) {
			accruedInterest = new ArrayList<BigDecimal>();
		}
		accruedInterest.add(value);
	}


	/**
	 * 当月未払利息を取得する
	 * @return 当月未払利息
	 */
	public List<BigDecimal> getAccruedInterestPast() {
		return accruedInterestPast;
	}

	/**
	 * 当月未払利息を設定する
	 * @param accruedInterestPast 当月未払利息
	 */
	public void setAccruedInterestPast(List<BigDecimal> accruedInterestPast) {
		this.accruedInterestPast = accruedInterestPast;
	}

	/**
	 * 当月未払利息を設定する
	 * @param value 当月未払利息
	 */
	public void addAccruedInterestPast(BigDecimal value) {
		if (accruedInterestPast == null) {
			accruedInterestPast = new ArrayList<BigDecimal>();
		}
		accruedInterestPast.add(value);
	}

	/**
	 * 翌月末未払利息を取得する
	 * @return 翌月末未払利息
	 */
	public List<BigDecimal> getAccruedInterestNext() {
		return accruedInterestNext;
	}

	/**
	 * 翌月末未払利息を設定する
	 * @param accruedInterestNext 翌月末未払利息
	 */
	public void setAccruedInterestNext(List<BigDecimal> accruedInterestNext) {
		this.accruedInterestNext = accruedInterestNext;
	}

	/**
	 * 翌月末未払利息を設定する
	 * @param value 翌月末未払利息
	 */
	public void addAccruedInterestNext(BigDecimal value) {
		if (accruedInterestNext == null) {
			accruedInterestNext = new ArrayList<BigDecimal>();
		}
		accruedInterestNext.add(value);
	}

	/**
	 * 支払利息を取得する
	 * @return 支払利息
	 */
	public List<BigDecimal> getSumInterest() {
		return sumInterest;
	}

	/**
	 * 支払利息を設定する
	 * @param sumInterest
	 */
	public void setSumInterest(List<BigDecimal> sumInterest) {
		this.sumInterest = sumInterest;
	}

	/**
	 * 支払利息を設定する
	 * @param value
	 */
	public void addSumInterest(BigDecimal value) {
		if (sumInterest == null) {
			sumInterest = new ArrayList<BigDecimal>();
		}
		sumInterest.add(value);
	}

	/**
	 * 支払利息区分を取得する
	 * @return 支払利息区分
	 */
	public int getInterestRateKbn() {
		return interestRateKbn;
	}

	/**
	 * 支払利息区分を設定する
	 * @param interestRateKbn
	 */
	public void setInterestRateKbn(int interestRateKbn) {
		this.interestRateKbn = interestRateKbn;
	}

	/**
	 * 上期支払利息集計額を取得する
	 * @return 上期支払利息集計額
	 */
	public BigDecimal getFirstHalfInterest() {
		// Uses the interest list. The list-report variant below uses sumInterest instead, and the
		// two lists are filled separately.
		BigDecimal sumAmount = BigDecimal.ZERO;
		for (int month = 0; month < 6; month++) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(interest.get(month)));
		}
		return sumAmount;
	}

	/**
	 * 上期支払利息集計額（一覧表）を取得する
	 * @return 上期支払利息集計額
	 */
	public BigDecimal getSumFirstHalfInterest() {
		// Reads sumInterest positions 0 to 5. It throws if sumInterest is null or has fewer than 6
		// entries.
		BigDecimal sumAmount = BigDecimal.ZERO;
		for (int month = 0; month < 6; month++) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(sumInterest.get(month)));
		}
		return sumAmount;
	}

	/**
	 * 下期支払利息集計額を取得する
	 * @return 下期支払利息集計額
	 */
	public BigDecimal getSecondHalfInterest() {
		BigDecimal sumAmount = BigDecimal.ZERO;
		for (int month = 6; month < 12; month++) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(interest.get(month)));
		}
		return sumAmount;
	}

	/**
	 * 下期支払利息集計額（一覧表）を取得する
	 * @return 下期支払利息集計額
	 */
	public BigDecimal getSumSecondHalfInterest() {
		// Reads sumInterest positions 6 to 11, so 12 entries are required.
		BigDecimal sumAmount = BigDecimal.ZERO;
		for (int month = 6; month < 12; month++) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(sumInterest.get(month)));
		}
		return sumAmount;
	}

	/**
	 * 通年支払利息集計額を取得する
	 * @return 通年支払利息集計額
	 */
	public BigDecimal getAnnualInterest() {
		BigDecimal sumAmount = BigDecimal.ZERO;
		// Sums all interest entries and throws if interest was never set.
		for (BigDecimal value : interest) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(value));
		}
		return sumAmount;
	}

	/**
	 * 通年支払利息集計額（一覧表）を取得する
	 * @return 通年支払利息集計額
	 */
	public BigDecimal getSumAnnualInterest() {
		BigDecimal sumAmount = BigDecimal.ZERO;
		// Sums all sumInterest entries and throws if sumInterest was never set.
		for (BigDecimal value : sumInterest) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(value));
		}
		return sumAmount;
	}

}
