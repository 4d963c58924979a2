package jp.co.zaltefen.trans2.lm.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * 借入金登録画面コントローラ
 */
public class LM0010LoanPayableRegPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

	/** 画面 */
	protected LM0010LoanPayableRegPanel panel;

	/** 長短借入金区分保持変数 新規用 */
	protected int longShortKbnOriginal = 1;

	/** 長短借入金区分保持変数 借入金用 */
	protected int longShortKbnSwapBorrowed = 1;

	/** 長短借入金区分保持変数 貸付金用 */
	protected int longShortKbnSwapLoan = 1;

	/**
	 * ラジオボタンから区分設定
	 *
	 * @param swap 画面タイプ
	 * @return 区分
	 */
	protected int getPrincipalKbn(int swap) {

		// 初期値
		int principal = 1;

		switch (swap) {
			// 新規
			case 1:
				// The checks run in order, so maturity wins if more than one radio is selected. If
				// none is selected, or swap is not 1 to 3, the default 1 is returned.
				if (panel.rdoExpiration.isSelected()) {
					// 満期一括返済：満期
					principal = 2;
				} else if (panel.rdoPrincipalAndInterestEquality.isSelected()) {
					// 元利均等
					principal = 3;
				} else if (panel.rdoEtc.isSelected()) {
					// その他
					principal = 4;
				}
				break;
			// 借入金
			case 2:
				if (panel.rdoSwapBorrowedMoneyExpiration.isSelected()) {
					// 満期一括返済：満期
					principal = 2;
				} else if (panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.isSelected()) {
					// 元利均等
					principal = 3;
				}else if (panel.rdoSwapBorrowedMoneyEtc.isSelected()) {
					// その他
					principal = 4;
				}
				break;
			// 貸付金
			case 3:
				if (panel.rdoSwapLoanExpiration.isSelected()) {
					// 満期一括返済：満期
					principal = 2;
				} else if (panel.rdoSwapLoanPrincipalAndInterestEquality.isSelected()) {
					// 元利均等
					principal = 3;
				}else if (panel.rdoSwapLoanEtc.isSelected()) {
					// その他
					principal = 4;
				}
				break;
		}
		return principal;
	}

	/**
	 * 区分によりLOCKをかける。
	 *
	 * @param scrKbn 画面タイプ
	 * @param btnKbn 区分
	 */
	protected void setPrincipalLock(int scrKbn, int btnKbn) {

		// This switch uses 0, 2 and 4 for the three screens, but the combo helpers called below
		// use 1, 2 and 3. Any other scrKbn changes nothing.
		switch (scrKbn) {
		case 0:
			// For lump sum at maturity, the return cycle is fixed at 1, the refund amounts are
			// zeroed and locked, and the return period start is cleared. The interest side stays
			// editable.
			if (2 == btnKbn) {
				panel.ctrlReturnUnitDivision.setEnabled(false);
				panel.ctrlReturnCycle.setEditable(false);
				panel.ctrlReturnCycle.setNumberValue(1);

				panel.ctrlNo1Refundment.setEditable(false);
				panel.ctrlAfter2TimesRefundment.setEditable(false);
				panel.ctrlLastInningRefundment.setEditable(false);
				panel.ctrlNo1Refundment.setNumberValue(0);
				panel.ctrlAfter2TimesRefundment.setNumberValue(0);
				panel.ctrlLastInningRefundment.setNumberValue(0);

				panel.ctrlInterestUnitDivision.setEnabled(true);
				panel.ctrlInterestCycle.setEditable(true);
				panel.dtInterestPeriodBegin.setEditable(true);
				panel.dtInterestPeriodEnd.setEditable(true);

				panel.dtReturnPeriodBegin.setEditable(false);
				panel.dtReturnPeriodBegin.setValue((Date) null);

			// 元利均等の場合、利払周期単位区分・利払周期・利払期間を元本返済側に合わせて無効化
			} else if (3 == btnKbn) {
				// The principal unit is copied into the interest combo before the interest
				// controls are locked. getRepayPrincipalKbn returns the item value, while
				// setRepayInterestKbn selects by index.
				setRepayInterestKbn(getRepayPrincipalKbn(1), 1);
				panel.ctrlInterestUnitDivision.setEnabled(false);
				panel.ctrlInterestCycle.setEditable(false);
				// The interest cycle and period are copied once, at the moment of this choice.
				// This method does not carry later edits on the return side over to the interest
				// side.
				panel.ctrlInterestCycle.setNumberValue(panel.ctrlReturnCycle.getIntValue());

				panel.dtInterestPeriodBegin.setEditable(false);
				panel.dtInterestPeriodEnd.setEditable(false);
				panel.dtInterestPeriodBegin.setValue(panel.dtReturnPeriodBegin.getValue());
				panel.dtInterestPeriodEnd.setValue(panel.dtReturnPeriodEnd.getValue());

				panel.ctrlNo1Refundment.setEditable(false);
				panel.ctrlAfter2TimesRefundment.setEditable(false);
				panel.ctrlLastInningRefundment.setEditable(false);
				panel.ctrlNo1Refundment.setNumberValue(0);
				panel.ctrlAfter2TimesRefundment.setNumberValue(0);
				panel.ctrlLastInningRefundment.setNumberValue(0);

				panel.ctrlReturnUnitDivision.setEnabled(true);
				panel.ctrlReturnCycle.setEditable(true);
				panel.dtReturnPeriodBegin.setEditable(true);

			} else {
				panel.ctrlReturnUnitDivision.setEnabled(true);
				panel.ctrlReturnCycle.setEditable(true);
				panel.ctrlInterestUnitDivision.setEnabled(true);
				panel.ctrlInterestCycle.setEditable(true);
				panel.dtInterestPeriodBegin.setEditable(true);
				panel.dtInterestPeriodEnd.setEditable(true);
				panel.ctrlNo1Refundment.setEditable(true);
				panel.ctrlAfter2TimesRefundment.setEditable(true);
				panel.ctrlLastInningRefundment.setEditable(true);
				panel.dtReturnPeriodBegin.setEditable(true);
			}
			break;

		// 借入金用
		case 2:
			if (2 == btnKbn) {
				panel.ctrlSwapBorrowedMoneyReturnUnitDivision.setEnabled(false);
				panel.ctrlSwapBorrowedMoneyReturnCycle.setEditable(false);
				panel.ctrlSwapBorrowedMoneyReturnCycle.setNumberValue(1);

				panel.ctrlSwapBorrowedMoneyNo1Refundment.setEditable(false);
				panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setEditable(false);
				panel.ctrlSwapBorrowedMoneyLastInningRefundment.setEditable(false);
				panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(0);
				panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(0);
				panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(0);

				panel.ctrlSwapBorrowedMoneyInterestUnitDivision.setEnabled(true);
				panel.ctrlSwapBorrowedMoneyInterestCycle.setEditable(true);
				panel.dtSwapBorrowedMoneyInterestPeriodBegin.setEditable(true);
				panel.dtSwapBorrowedMoneyInterestPeriodEnd.setEditable(true);

				panel.dtSwapBorrowedMoneyReturnPeriodBegin.setEditable(false);
				panel.dtSwapBorrowedMoneyReturnPeriodBegin.setValue((Date) null);

			// 元利均等の場合、利払周期単位区分・利払周期・利払期間を元本返済側に合わせて無効化
			} else if (3 == btnKbn) {
				// The order matches the new loan screen: copy the unit first, then lock the
				// interest side.
				setRepayInterestKbn(getRepayPrincipalKbn(2), 2);
				panel.ctrlSwapBorrowedMoneyInterestUnitDivision.setEnabled(false);
				panel.ctrlSwapBorrowedMoneyInterestCycle.setEditable(false);
				panel.ctrlSwapBorrowedMoneyInterestCycle.setNumberValue(panel.ctrlSwapBorrowedMoneyReturnCycle.getIntValue());

				panel.ctrlSwapBorrowedMoneyNo1Refundment.setEditable(false);
				panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setEditable(false);
				panel.ctrlSwapBorrowedMoneyLastInningRefundment.setEditable(false);
				panel.ctrlSwapBorrowedMoneyNo1Refundment.setNumberValue(0);
				panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumberValue(0);
				panel.ctrlSwapBorrowedMoneyLastInningRefundment.setNumberValue(0);

				panel.dtSwapBorrowedMoneyInterestPeriodBegin.setEditable(false);
				panel.dtSwapBorrowedMoneyInterestPeriodEnd.setEditable(false);
				panel.dtSwapBorrowedMoneyInterestPeriodBegin.setValue(panel.dtSwapBorrowedMoneyReturnPeriodBegin.getValue());
				panel.dtSwapBorrowedMoneyInterestPeriodEnd.setValue(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue());

				panel.ctrlSwapBorrowedMoneyReturnUnitDivision.setEnabled(true);
				panel.ctrlSwapBorrowedMoneyReturnCycle.setEditable(true);
				panel.dtSwapBorrowedMoneyReturnPeriodBegin.setEditable(true);

			} else {
				panel.ctrlSwapBorrowedMoneyInterestUnitDivision.setEnabled(true);
				panel.ctrlSwapBorrowedMoneyInterestCycle.setEditable(true);
				panel.ctrlSwapBorrowedMoneyNo1Refundment.setEditable(true);
				panel.ctrlSwapBorrowedMoneyAfter2TimesRefundment.setEditable(true);
				panel.ctrlSwapBorrowedMoneyLastInningRefundment.setEditable(true);
				panel.dtSwapBorrowedMoneyInterestPeriodBegin.setEditable(true);
				panel.dtSwapBorrowedMoneyInterestPeriodEnd.setEditable(true);

				panel.ctrlSwapBorrowedMoneyReturnUnitDivision.setEnabled(true);
				panel.ctrlSwapBorrowedMoneyReturnCycle.setEditable(true);
				panel.dtSwapBorrowedMoneyReturnPeriodBegin.setEditable(true);
			}
			break;

		// 貸付金用
		case 4:
			if (2 == btnKbn) {
				panel.ctrlSwapLoanReturnUnitDivision.setEnabled(false);
				panel.ctrlSwapLoanReturnCycle.setEditable(false);
				panel.ctrlSwapLoanReturnCycle.setNumberValue(1);

				panel.ctrlSwapLoanNo1Refundment.setEditable(false);
				panel.ctrlSwapLoanAfter2TimesRefundment.setEditable(false);
				panel.ctrlSwapLoanLastInningRefundment.setEditable(false);
				panel.ctrlSwapLoanNo1Refundment.setNumberValue(0);
				panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(0);
				panel.ctrlSwapLoanLastInningRefundment.setNumberValue(0);

				panel.ctrlSwapLoanInterestUnitDivision.setEnabled(true);
				panel.ctrlSwapLoanInterestCycle.setEditable(true);
				panel.dtSwapLoanInterestPeriodBegin.setEditable(true);
				panel.dtSwapLoanInterestPeriodEnd.setEditable(true);

				panel.dtSwapLoanReturnPeriodBegin.setEditable(false);
				panel.dtSwapLoanReturnPeriodBegin.setValue((Date) null);

			// 元利均等の場合、利払周期単位区分・利払周期・利払期間を元本返済側に合わせて無効化
			} else if (3 == btnKbn) {
				// The order matches the new loan screen: copy the unit first, then lock the
				// interest side.
				setRepayInterestKbn(getRepayPrincipalKbn(3), 3);
				panel.ctrlSwapLoanInterestUnitDivision.setEnabled(false);
				panel.ctrlSwapLoanInterestCycle.setEditable(false);
				panel.ctrlSwapLoanInterestCycle.setNumberValue(panel.ctrlSwapLoanReturnCycle.getIntValue());

				panel.dtSwapLoanInterestPeriodBegin.setEditable(false);
				panel.dtSwapLoanInterestPeriodEnd.setEditable(false);
				panel.dtSwapLoanInterestPeriodBegin.setValue(panel.dtSwapLoanReturnPeriodBegin.getValue());
				panel.dtSwapLoanInterestPeriodEnd.setValue(panel.dtSwapLoanReturnPeriodEnd.getValue());

				panel.ctrlSwapLoanNo1Refundment.setEditable(false);
				panel.ctrlSwapLoanAfter2TimesRefundment.setEditable(false);
				panel.ctrlSwapLoanLastInningRefundment.setEditable(false);
				panel.ctrlSwapLoanNo1Refundment.setNumberValue(0);
				panel.ctrlSwapLoanAfter2TimesRefundment.setNumberValue(0);
				panel.ctrlSwapLoanLastInningRefundment.setNumberValue(0);

				panel.ctrlSwapLoanReturnUnitDivision.setEnabled(true);
				panel.ctrlSwapLoanReturnCycle.setEditable(true);
				panel.dtSwapLoanReturnPeriodBegin.setEditable(true);

			} else {
				panel.ctrlSwapLoanReturnUnitDivision.setEnabled(true);
				panel.ctrlSwapLoanReturnCycle.setEditable(true);
				panel.ctrlSwapLoanInterestUnitDivision.setEnabled(true);
				panel.ctrlSwapLoanInterestCycle.setEditable(true);
				panel.dtSwapLoanInterestPeriodBegin.setEditable(true);
				panel.dtSwapLoanInterestPeriodEnd.setEditable(true);
				panel.ctrlSwapLoanNo1Refundment.setEditable(true);
				panel.ctrlSwapLoanAfter2TimesRefundment.setEditable(true);
				panel.ctrlSwapLoanLastInningRefundment.setEditable(true);
				panel.dtSwapLoanReturnPeriodBegin.setEditable(true);
			}
			break;
		}
	}

	/**
	 * 区分を元本返済のコンボボックスに設定
	 *
	 * @param kbn 区分
	 * @param scrKbn 画面タイプ
	 */
	protected void setRepayPrincipalKbn(int kbn, int scrKbn) {

		switch (scrKbn) {
			case 1:
				// kbn is used as a list index, not as an item value.
				panel.ctrlReturnUnitDivision.getComboBox().setSelectedIndex(kbn);
				break;
			case 2:
				panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox().setSelectedIndex(kbn);
				break;
			case 3:
				panel.ctrlSwapLoanReturnUnitDivision.getComboBox().setSelectedIndex(kbn);
				break;
		}
	}

	/**
	 * 元本返済区分取得
	 *
	 * @param scrKbn 画面種別
	 * @return 返済区分
	 */
	protected int getRepayPrincipalKbn(int scrKbn) {
		int repay = 1;
		switch (scrKbn) {
			case 1:
				// The selected item value is unboxed to int, so a null value throws
				// NullPointerException.
				repay = (Integer) panel.ctrlReturnUnitDivision.getComboBox().getSelectedItemValue();
				break;
			case 2:
				repay = (Integer) panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox().getSelectedItemValue();
				break;
			case 3:
				repay = (Integer) panel.ctrlSwapLoanReturnUnitDivision.getComboBox().getSelectedItemValue();
				break;
		}
		return repay;
	}

	/**
	 * 区分を利払のコンボボックスに設定
	 *
	 * @param kbn 区分
	 * @param scrKbn 画面タイプ
	 */
	protected void setRepayInterestKbn(int kbn, int scrKbn) {
		switch (scrKbn) {
			case 1: // 新規
				// kbn is used as a list index, not as an item value.
				panel.ctrlInterestUnitDivision.getComboBox().setSelectedIndex(kbn);
				break;
			case 2: // 借入金用
				panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox().setSelectedIndex(kbn);
				break;
			case 3: // 貸付金用
				panel.ctrlSwapLoanInterestUnitDivision.getComboBox().setSelectedIndex(kbn);
				break;
		}
	}

	/**
	 * 利払区分取得
	 *
	 * @param scrKbn 画面タイプ
	 * @return 区分
	 */
	protected int getRepayInterestKbn(int scrKbn) {
		int interest = 1;

		switch (scrKbn) {
			case 1: // 新規
				// The selected item value is unboxed to int, so a null value throws
				// NullPointerException.
				interest = (Integer) panel.ctrlInterestUnitDivision.getComboBox().getSelectedItemValue();
				break;
			case 2: // 借入金用
				interest = (Integer) panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox().getSelectedItemValue();
				break;
			case 3: // 貸付金用
				interest = (Integer) panel.ctrlSwapLoanInterestUnitDivision.getComboBox().getSelectedItemValue();
				break;
		}
		return interest;
	}

	/**
	 * 数値をTransの標準フォーマット(引数：数値,小数点以下桁数)に変換
	 *
	 * @param bigDecimal 数値
	 * @param minority 小数点以下桁数
	 * @return String 変換後の文字列
	 */
	protected String formatNumber(BigDecimal bigDecimal, int minority) {
		
		BigDecimal checkCurrency = bigDecimal;

		// A null amount gives an empty string rather than a formatted zero.
		if (bigDecimal == null) {
			return "";
		}

		return NumberFormatUtil.formatNumber(checkCurrency, minority);
	}

	/**
	 * 日付→Calendar
	 *
	 * @param date Date
	 * @return @see{java.util.Calendar}
	 */
	protected Calendar dateToCalendar(Date date) {

		Calendar cal = Calendar.getInstance();
		// The date must not be null. The calendar uses the default time zone and locale.
		cal.setTime(date);
		cal.clear(Calendar.SECOND);
		cal.clear(Calendar.MINUTE);
		cal.clear(Calendar.MILLISECOND);
		cal.clear(Calendar.HOUR);

		return cal;
	}

	/**
	 * 小さいか
	 *
	 * @param x x
	 * @param y y
	 * @return 判断結果
	 */
	protected boolean isSmallerThen(BigDecimal x, BigDecimal y) {
		// BigDecimal.compareTo ignores scale, so 1.0 and 1.00 count as equal and give false. Only
		// a strictly smaller x returns true. A null x or y throws NullPointerException.
		int result = x.compareTo(y);

		if (result == 1 || result == 0) {
			return false;

		} else {
			return true;
		}
	}

	/**
	 * 入力值が日付になっているチェック
	 *
	 * @param date 日付
	 * @return 入力值が日付になっているチェック
	 */
	public boolean isInputDate(String date) {
		try {
			// A string that does not parse returns false instead of throwing.
			Date tmpDate = DateUtil.toYMDDate(date);
			// 1900/01/01より小さすぎないチェック
			if (!Util.isSmallerThenByYMD(DateUtil.getDate(1900, 1, 1), tmpDate)) {
				return false;
			}

			// 2099/12/31より大きすぎないチェック
			if (!Util.isSmallerThenByYMD(tmpDate, DateUtil.getDate(2099, 12, 31))) {
				return false;
			}
			return true;
		} catch (ParseException ex) {
			return false;
		}
	}

	/** Seq比較用 */
	protected class SeqComparator implements Comparator {

		/**
		 * 比較
		 *
		 * @param o1 o1
		 * @param o2 o2
		 * @return 比較結果
		 */
		@Override
		public int compare(Object o1, Object o2) {

			// Details sort by LMD_SEQ_NO in ascending order. A null sequence number throws
			// NullPointerException, and any element other than LM_LOAN_DTL throws
			// ClassCastException.
			Integer o1Int = ((LM_LOAN_DTL) o1).getLMD_SEQ_NO();
			Integer o2Int = ((LM_LOAN_DTL) o2).getLMD_SEQ_NO();
			return o1Int.compareTo(o2Int);
		}
	}

	/**
	 * 長短借入金区分再設定
	 *
	 * @param changeFlg 0:区分を1に設定 1:明細の期間から再設定
	 * @param scrKbn 画面区分
	 * @param entity @see{jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR}
	 * @return entity @see{jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR}
	 */
	protected LM_LOAN_HDR resetLongShortKbn(int changeFlg, int scrKbn, LM_LOAN_HDR entity) {
		try {
			// A changeFlg other than 0 or 1 returns the entity unchanged.
			if (changeFlg == 0) {
				entity.setLONG_SHORT_KBN(1);
			} else if (changeFlg == 1) {
				// The first and last rows are treated as the earliest and latest dates, so the
				// table must already be in date order. An empty table falls through to short term
				// (1).
				if (getTableDs(scrKbn).size() != 0) {
					Date startDate = null;
					Date endDate = null;
					// 明細の先頭・最終日付取得
					if (ctl.getSettlementBaseDateType() == SettlementBaseDateType.PAYMENT_ACTUAL_DATE) {
						startDate = ((LM_LOAN_DTL) getTableDs(scrKbn).get(0)).getLMD_BNK_DATE();
						endDate = ((LM_LOAN_DTL) getTableDs(scrKbn).get(getTableDs(scrKbn).size() - 1)).getLMD_BNK_DATE();
					} else {
						startDate = ((LM_LOAN_DTL) getTableDs(scrKbn).get(0)).getLMD_SIHA_DATE();
						endDate = ((LM_LOAN_DTL) getTableDs(scrKbn).get(getTableDs(scrKbn).size() - 1)).getLMD_SIHA_DATE();
					}
					// An end date strictly before one year after the start date is short term (1).
					// An end date exactly one year after the start date, or later, is long term
					// (2).
					if (endDate.compareTo(DateUtil.addYear(startDate, 1)) == -1) {
						entity.setLONG_SHORT_KBN(1);
						// The held values are keyed by screen 1, 3 and 5. Any other scrKbn updates
						// only the entity.
						switch (scrKbn) {
							case 1:
								longShortKbnOriginal = 1;
								break;
							case 3:
								longShortKbnSwapBorrowed = 1;
								break;
							case 5:
								longShortKbnSwapLoan = 1;
								break;
						}

					} else {
						entity.setLONG_SHORT_KBN(2);
						switch (scrKbn) {
							case 1:
								longShortKbnOriginal = 2;
								break;
							case 3:
								longShortKbnSwapBorrowed = 2;
								break;
							case 5:
								longShortKbnSwapLoan = 2;
								break;
						}
					}

				} else {
					entity.setLONG_SHORT_KBN(1);
				}
			}
		} catch (Exception e) {
			// Any failure here, including a null date in the first or last row, is reported, and
			// the entity is still returned with whatever had already been set.
			errorHandler(panel, e);

		}
		return entity;
	}

	public TExclusiveControlMethod getExclusiveControlMethod() {
		// The controller serves as its own exclusive control method.
		return this;
	}

	public void cancelExclude() throws TException {
		try {
			delHaita();
		} catch (IOException e) {
			// The IOException from delHaita is wrapped so that callers only handle TException.
			throw new TException(e);
		}
	}

	public void exclude() {
	}

}
