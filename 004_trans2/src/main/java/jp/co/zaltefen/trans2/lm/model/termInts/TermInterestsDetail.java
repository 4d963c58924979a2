/*
 * Holds one row of the term interest ledger: three group codes and names, a loan number, capital
 * type, currency and decimal places, a row type for detail, subtotal or total rows, and a list of
 * interest amounts. The period getters sum fixed index ranges of that list, passing each entry
 * through DecimalUtil.avoidNull first, so the list is read as monthly slots in index order.
 */
package jp.co.zaltefen.trans2.lm.model.termInts;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.lm.define.CapitalType;

/**
 * 期間利息帳簿.明細情報
 */
public class TermInterestsDetail extends LedgerSheetDetail {

	/**
	 * グループコード1
	 */
	protected String groupCode1;

	/**
	 * グループ名称1
	 */
	protected String groupName1;

	/**
	 * グループコード2
	 */
	protected String groupCode2;

	/**
	 * グループ名称2
	 */
	protected String groupName2;

	/**
	 * グループコード3
	 */
	protected String groupCode3;

	/**
	 * グループ名称3
	 */
	protected String groupName3;

	/**
	 * 借入No
	 */
	protected String loanNo;

	/**
	 * 資金区分
	 */
	protected CapitalType capitalType;

	/**
	 * 帳簿出力行判断用フラグ
	 */
	public enum RowType {
		// 明細
		Detail(0),
		// グループ1+2+3の小計行
		Item123Sum(1),
		// グループ1+2の小計行
		Item12Sum(2),
		// グループ1の小計行
		Item1Sum(3),
		// 総合計
		Sum(4);

		/**
		 * Numeric code of the row type, matched by getRowType.
		 */
		protected int value = 0;

		private RowType(int value) {
			this.value = value;
		}

		/**
		 * Linear search over the constants; returns null when no constant has the given code, for
		 * example 5.
		 */
		public static RowType getRowType(int num) {
			for (RowType em : RowType.values()) {
				if (em.value == num) return em;
			}
			return null;
		}
	};

	/**
	 * 利息
	 */
	protected List<BigDecimal> interest = null;

	/**
	 * 通貨コード
	 */
	protected String currencyCode = null;

	/**
	 * 少数点以下桁数
	 */
	protected int decimalPoint = 0;

	/**
	 * 行種類
	 */
	protected RowType rowType = null;

	/**
	 * @return 通貨コード
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode 通貨コード
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return 少数点以下桁数
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 少数点以下桁数
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * 利息の追加
	 * 
	 * @param value
	 */
	public void addInterest(BigDecimal value) {
		// The list is created lazily, so getInterest returns null until the first addInterest or
		// setInterest. Each call appends, so call order fixes which index, and thus which month
		// slot, a value lands in.
		if (interest == null) {
			interest = new ArrayList<BigDecimal>();
		}
		interest.add(value);
	}

	/**
	 * @return グループコード1
	 */
	public String getGroupCode1() {
		return groupCode1;
	}

	/**
	 * @param groupCode1 グループコード1
	 */
	public void setGroupCode1(String groupCode1) {
		this.groupCode1 = groupCode1;
	}

	/**
	 * @return グループコード2
	 */
	public String getGroupCode2() {
		return groupCode2;
	}

	/**
	 * @param groupCode2 グループコード2
	 */
	public void setGroupCode2(String groupCode2) {
		this.groupCode2 = groupCode2;
	}

	/**
	 * @return グループコード3
	 */
	public String getGroupCode3() {
		return groupCode3;
	}

	/**
	 * @param groupCode3 グループコード3
	 */
	public void setGroupCode3(String groupCode3) {
		this.groupCode3 = groupCode3;
	}

	/**
	 * @return グループ名称1
	 */
	public String getGroupName1() {
		return groupName1;
	}

	/**
	 * @param groupName1 グループ名称1
	 */
	public void setGroupName1(String groupName1) {
		this.groupName1 = groupName1;
	}

	/**
	 * @return グループ名称2
	 */
	public String getGroupName2() {
		return groupName2;
	}

	/**
	 * @param groupName2 グループ名称2
	 */
	public void setGroupName2(String groupName2) {
		this.groupName2 = groupName2;
	}

	/**
	 * @return グループ名称3
	 */
	public String getGroupName3() {
		return groupName3;
	}

	/**
	 * @param groupName3 グループ名称3
	 */
	public void setGroupName3(String groupName3) {
		this.groupName3 = groupName3;
	}

	/**
	 * @return 利息
	 */
	public List<BigDecimal> getInterest() {
		return interest;
	}

	/**
	 * @param interest 利息
	 */
	public void setInterest(List<BigDecimal> interest) {
		// Replaces the list reference itself; later addInterest calls append to the list given
		// here.
		this.interest = interest;
	}

	/**
	 * @return 借入No
	 */
	public String getLoanNo() {
		return loanNo;
	}

	/**
	 * @param loanNo 借入No
	 */
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	/**
	 * @return 行種類
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * @param rowType 行種類
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return capitalType
	 */
	public CapitalType getCapitalType() {
		return capitalType;
	}

	/**
	 * @param capitalType セットする capitalType
	 */
	public void setCapitalType(CapitalType capitalType) {
		this.capitalType = capitalType;
	}

	/**
	 * 上半期利息を取得
	 * 
	 * @return 上半期利息
	 */
	public BigDecimal getFirstHalfInterest() {
		// Sums indices 0 to 5, so the list must exist and hold at least six entries or get throws;
		// for example 10, 0, 5, 0, 0, 0 gives 15.
		BigDecimal sumAmount = BigDecimal.ZERO;
		for (int month = 0; month < 6; month++) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(interest.get(month)));
		}
		return sumAmount;
	}

	/**
	 * 下半期利息を取得
	 * 
	 * @return 下半期利息
	 */
	public BigDecimal getSecondHalfInterest() {
		BigDecimal sumAmount = BigDecimal.ZERO;
		// Sums indices 6 to 11, so it needs at least twelve entries.
		for (int month = 6; month < 12; month++) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(interest.get(month)));
		}
		return sumAmount;
	}

	/**
	 * 合計利息を取得
	 * 
	 * @return 合計利息
	 */
	public BigDecimal getAnnualInterest() {
		BigDecimal sumAmount = BigDecimal.ZERO;
		// Unlike the half and quarter sums, this adds every entry present, however many there are,
		// and throws if the list was never created.
		for (BigDecimal value : interest) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(value));
		}
		return sumAmount;
	}

	/**
	 * 1期の利息を取得
	 * 
	 * @return 1期の利息
	 */
	public BigDecimal getFirstQuaterInterest() {
		BigDecimal sumAmount = BigDecimal.ZERO;
		// Quarter sums use three-slot ranges: 0 to 2 here, then 3 to 5, 6 to 8 and 9 to 11 below.
		// With exactly twelve entries the four quarters add up to the annual sum.
		for (int month = 0; month < 3; month++) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(interest.get(month)));
		}
		return sumAmount;
	}

	/**
	 * 2期の利息を取得
	 * 
	 * @return 2期の利息
	 */
	public BigDecimal getSecondQuaterInterest() {
		BigDecimal sumAmount = BigDecimal.ZERO;
		// Indices 3 to 5; needs at least six entries.
		for (int month = 3; month < 6; month++) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(interest.get(month)));
		}
		return sumAmount;
	}

	/**
	 * 3期の利息を取得
	 * 
	 * @return 3期の利息
	 */
	public BigDecimal getThirdQuaterInterest() {
		BigDecimal sumAmount = BigDecimal.ZERO;
		// Indices 6 to 8; needs at least nine entries.
		for (int month = 6; month < 9; month++) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(interest.get(month)));
		}
		return sumAmount;
	}

	/**
	 * 4期の利息を取得
	 * 
	 * @return 4期の利息
	 */
	public BigDecimal getForthQuaterInterest() {
		BigDecimal sumAmount = BigDecimal.ZERO;
		// Indices 9 to 11; needs at least twelve entries.
		for (int month = 9; month < 12; month++) {
			sumAmount = sumAmount.add(DecimalUtil.avoidNull(interest.get(month)));
		}
		return sumAmount;
	}

}
