package jp.co.zaltefen.trans2.gl.model.balance;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 残高推移表明細
 */
public class BalanceTransitDetail extends LedgerSheetDetail {

	/** 行種別 */
	public static enum RowType {

		/** 科目 */
		Item,

		/** 補助科目 */
		SubItem,

		/** 内訳科目 */
		DetailItem,

		/** 小計<通貨コードあり> */
		Currency,

		/** 合計<通貨コードあり> */
		KeyCurrency
	}

	/** 科目コード */
	protected String itemCode = null;

	/** 科目名 */
	protected String itemName = null;

	/** 補助科目コード */
	protected String subItemCode = null;

	/** 補助科目名 */
	protected String subItemName = null;

	/** 内訳科目コード */
	protected String detailItemCode = null;

	/** 内訳科目名 */
	protected String detailItemName = null;

	/** 通貨コード */
	protected String currencyCode = null;

	/** 少数桁 */
	protected int decimalPoint = 0;

	/** 前期繰越 */
	protected BigDecimal preBalance = BigDecimal.ZERO;

	/** 月別金額(12か月分) */
	protected BigDecimal[] amount;

	/** 行種別 */
	protected RowType rowType = null;

	/** 上期下期 */
	protected boolean isFirstHalf = false;

	/**
	 * @return isFirstHalf
	 */
	public boolean isFirstHalf() {
		return isFirstHalf;
	}

	/**
	 * @param isFirstHalf isFirstHalf
	 */
	public void setFirstHalf(boolean isFirstHalf) {
		this.isFirstHalf = isFirstHalf;
	}

	/**
	 * コンストラクタ
	 */
	public BalanceTransitDetail() {
		// Filling the array here means the sum and quarter methods meet a null slot only after
		// setAmount replaces the array.
		initAmount();
	}

	/**
	 * 配列を初期化
	 */
	protected void initAmount() {

		// There are twelve slots: index 0 is the first month of the year and index 11 is the last.
		amount = new BigDecimal[12];

		for (int monthCount = 0; monthCount < 12; monthCount++) {
			amount[monthCount] = BigDecimal.ZERO;
		}
	}

	/**
	 * @return detailItemCode
	 */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/**
	 * @param detailItemCode detailItemCode
	 */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/**
	 * @return detailItemName
	 */
	public String getDetailItemName() {
		return detailItemName;
	}

	/**
	 * @param detailItemName detailItemName
	 */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/**
	 * @return itemCode
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * @param itemCode itemCode
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * @return itemName
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemName itemName
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return preBalance
	 */
	public BigDecimal getPreBalance() {
		return preBalance;
	}

	/**
	 * @param preBalance preBalance
	 */
	public void setPreBalance(BigDecimal preBalance) {
		this.preBalance = preBalance;
	}

	/**
	 * @return subItemCode
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * @param subItemCode subItemCode
	 */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/**
	 * @return subItemName
	 */
	public String getSubItemName() {
		return subItemName;
	}

	/**
	 * @param subItemName subItemName
	 */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/**
	 * @return rowType
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * @param rowType rowType
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return this.currencyCode;
	}

	/**
	 * @param currencyCode currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		return this.decimalPoint;
	}

	/**
	 * @param decimalPoint decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return 1~12月分取得
	 */
	public BigDecimal[] getAmount() {
		return amount;
	}

	/**
	 * @param amount 1~12月分設定
	 */
	public void setAmount(BigDecimal[] amount) {
		// The array is stored without a copy or a length check. The accessors index up to 11, so a
		// shorter array makes them throw ArrayIndexOutOfBoundsException.
		this.amount = amount;
	}

	/**
	 * 指定四半期の最終月の金額を取得。
	 *
	 * @param quoter 取得したい四半期。（1-4）1は、1-3月。2は、4-6月。
	 * @return 指定四半期の最終月の金額
	 */
	public BigDecimal getQuoterAmountAt(int quoter) {
		// Quoter must be 1 to 4. For example, quoter 2 gives month 6 and returns amount[5].
		int month = quoter * 3;

		return amount[month - 1];
	}

	/**
	 * @return 上期最終月(6月目)の金額
	 */
	public BigDecimal getFirstHalfAmount() {
		// Index 5 is the sixth month, the last month of the first half.
		return amount[5];
	}

	/**
	 * @return 下期最終月(12月目)の金額
	 */
	public BigDecimal getSecondHalfAmount() {
		return amount[11];
	}

	/**
	 * @return 上期累計(1-6月)
	 */
	public BigDecimal getFirstHalfSumAmount() {
		BigDecimal rt = BigDecimal.ZERO;

		for (int month = 0; month < 6; month++) {
			// Slots can be null only after setAmount. BigDecimal.add throws on null, so each slot
			// goes through avoidNull first.
			rt = rt.add(DecimalUtil.avoidNull(amount[month]));
		}

		return rt;
	}

	/**
	 * @return 下期累計(7-12月)
	 */
	public BigDecimal getSecondHalfSumAmount() {
		BigDecimal rt = BigDecimal.ZERO;

		for (int month = 6; month < 12; month++) {
			rt = rt.add(DecimalUtil.avoidNull(amount[month]));
		}

		return rt;
	}

	/**
	 * 累計を取得
	 *
	 * @return 累計
	 */
	public BigDecimal getSumAmount() {
		// Covers all twelve slots by adding the two half-year totals.
		return getFirstHalfSumAmount().add(getSecondHalfSumAmount());
	}

	/**
	 * 指定四半期の合計を取得。
	 *
	 * @param quoter 合計を取得したい四半期。（1-4）1は、1-3月。2は、4-6月。
	 * @return 指定四半期の合計(3か月とも未設定の場合はnull)
	 */
	public BigDecimal getQuoterSumAmountAt(int quoter) {
		int month = quoter * 3;
		// Returns null only when all three slots are null, and a single set slot still gives a
		// sum. For example, quoter 3 gives month 9 and reads indexes 6, 7 and 8.
		if (amount[month - 3] == null && amount[month - 2] == null && amount[month - 1] == null)
			return null;

		BigDecimal rt = DecimalUtil.avoidNull(amount[month - 3]).
				add(DecimalUtil.avoidNull(amount[month - 2])).
				add(DecimalUtil.avoidNull(amount[month - 1]));

		return rt;
	}

	/**
	 * 指定四半期までの累計を取得。
	 *
	 * @param quoter 累計を取得したい四半期。（1-4）1は、1-3月。2は、1-6月。
	 * @return 指定四半期までの累計
	 */
	public BigDecimal getToQuoterSumAmountAt(int quoter) {
		BigDecimal rt = BigDecimal.ZERO;

		// For example, quoter 2 sums indexes 0 to 5 and quoter 4 sums the whole year. A quoter
		// above 4 throws ArrayIndexOutOfBoundsException.
		for (int month = 0; month < quoter * 3; month++) {
			rt = rt.add(DecimalUtil.avoidNull(amount[month]));
		}

		return rt;
	}
}
