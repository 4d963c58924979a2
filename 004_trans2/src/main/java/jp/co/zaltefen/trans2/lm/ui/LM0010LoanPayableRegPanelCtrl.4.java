package jp.co.zaltefen.trans2.lm.ui;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * 借入金登録画面コントローラ.
 */
public class LM0010LoanPayableRegPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

	/** 画面. */
	protected LM0010LoanPayableRegPanel panel;

	/**
	 * シーケンスソート用.
	 */
	protected class SeqComparator implements Comparator {

		/**
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare(Object o1, Object o2) {
			// Rows are ordered by ascending LMD_SEQ_NO. Both arguments must be LM_LOAN_DTL or the
			// cast throws.
			Integer o1Int = ((LM_LOAN_DTL) o1).getLMD_SEQ_NO();
			Integer o2Int = ((LM_LOAN_DTL) o2).getLMD_SEQ_NO();

			return o1Int.compareTo(o2Int);
		}
	}

	/**
	 * 直接入力スクリーンの「元本」明細の修正チェック.
	 * 
	 * @param repayKbn 更新区分 1:元本をチェック 2:利率をチェック
	 * @return true:OK
	 */
	protected boolean checkRepayInputPrincipal(int repayKbn) {

		// 必須チェック
		if (Util.isNullOrEmpty(panel.ctrlModificationObejctNoBegin.getValue())) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlModificationObejctNoBegin.requestTextFocus();

			return false;
		} else if (Util.isNullOrEmpty(panel.ctrlModificationObejctNoEnd.getValue())) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlModificationObejctNoEnd.requestTextFocus();

			return false;
		}

		// These parses run only after both fields were found non-empty, and they need digit-only
		// text.
		int beginNo = Integer.parseInt(panel.ctrlModificationObejctNoBegin.getValue());
		int endNo = Integer.parseInt(panel.ctrlModificationObejctNoEnd.getValue());
		int rowCount = panel.ssPrincipalDtl.getDataSource().getNumRows();
		BigDecimal principal = getBigDecimalFromString(panel.ctrlRevisionCapitalReturn.getValue());
		// Both amounts are parsed up front, though only the one chosen by repayKbn is checked.
		BigDecimal interest = getBigDecimalFromString(panel.ctrlRevisionInterestRate.getValue());

		// 明細が更新対象に満たない場合
		if (rowCount < beginNo) {
			// The row-count test comes before the zero test, so 0 passes here and is caught below.
			// Out-of-range numbers report the row count.
			showMessage(panel, "W00149", new Object[] { "C01142", "C01013", String
				.valueOf(rowCount) });
			panel.ctrlModificationObejctNoBegin.requestTextFocus();

			return false;
		} else if (rowCount < endNo) {
			showMessage(panel, "W00149", new Object[] { "C01142", "C00260", String
				.valueOf(rowCount) });
			panel.ctrlModificationObejctNoEnd.requestTextFocus();

			return false;
		}

		// Row numbers are 1-based, so 0 is treated like a missing value.
		if (beginNo == 0) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlModificationObejctNoBegin.requestTextFocus();

			return false;
		} else if (endNo == 0) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlModificationObejctNoEnd.requestTextFocus();

			return false;
		}

		// 開始＞終了の場合
		if (Integer.parseInt(panel.ctrlModificationObejctNoBegin.getValue().toString()) > Integer.parseInt(panel.ctrlModificationObejctNoEnd
			.getValue().toString())) {
			super.showMessage(panel, "W01012", new Object[] { "C01142" });
			panel.ctrlModificationObejctNoEnd.requestTextFocus();
			return false;
		}

		// Code 1 requires a revised principal and code 2 a revised rate. Any other code skips both
		// checks and returns true. new BigDecimal(0.000001) is built from a double and is not
		// exactly 0.000001; values isSmallerThen puts under it are rejected, so zero fails.
		if (repayKbn == 1) {
			// 元本のチェック
			if (Util.isNullOrEmpty(panel.ctrlRevisionCapitalReturn.getValue())) {
				super.showMessage(panel, "W00009", new Object[] { "C02879" });
				panel.ctrlRevisionCapitalReturn.requestTextFocus();

				return false;
			} else if (isSmallerThen(principal, new BigDecimal(0.000001))) {
				// 変更金額は0ではない事
				showMessage(panel, "W00009", new Object[] { "C02879" });
				panel.ctrlRevisionCapitalReturn.requestTextFocus();

				return false;
			}
		} else if (repayKbn == 2) {
			// 利率のチェック
			if (Util.isNullOrEmpty(panel.ctrlRevisionInterestRate.getValue())) {
				super.showMessage(panel, "W00009", new Object[] { "C02876" });
				panel.ctrlRevisionInterestRate.requestTextFocus();
				return false;
			}

			if (isSmallerThen(interest, new BigDecimal(0.000001))) {
				// 利率は0ではない事
				showMessage(panel, "W00009", new Object[] { "C02876" });
				panel.ctrlRevisionInterestRate.requestTextFocus();
				return false;
			}

		}

		return true;
	}

	/**
	 * ｽﾜｯﾌﾟ画面の「借入」明細の修正チェック.
	 * 
	 * @param repayKbn 更新区分 1:元本をチェック 2:利率をチェック
	 * @return true:OK
	 */
	protected boolean checkRepayInputSwapB(int repayKbn) {

		// 必須チェック
		if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue())) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.requestTextFocus();
			return false;
		} else if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue())) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();
			return false;
		}

		// The borrowing-side swap table follows the same rules as the direct-input check, using
		// its own fields and ssSwapBDtl.
		int beginNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue());
		int endNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue());
		int rowCount = panel.ssSwapBDtl.getDataSource().getNumRows();
		BigDecimal principal = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn
			.getValue());
		BigDecimal interest = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.getValue());
			
		// 明細が更新対象に満たない場合
		if (rowCount < beginNo) {
			showMessage(panel, "W00149", new Object[] { "C01142", "C01013", String
				.valueOf(rowCount) });
			panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.requestTextFocus();

			return false;
		} else if (rowCount < endNo) {
			showMessage(panel, "W00149", new Object[] { "C01142", "C00260", String
				.valueOf(rowCount) });
			panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();

			return false;
		}

		if (beginNo == 0) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.requestTextFocus();
			return false;
		} else if (endNo == 0) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();
			return false;
		}

		// 開始＞終了の場合
		if (Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue().toString()) > Integer
			.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue().toString())) {
			super.showMessage(panel, "W01012", new Object[] { "C01142" });
			panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();
			return false;
		}

		if (repayKbn == 1) {
			// 元本のチェック
			if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.getValue())) {
				super.showMessage(panel, "W00009", new Object[] { "C02879" });
				panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.requestTextFocus();

				return false;
			} else if (isSmallerThen(principal, new BigDecimal(0.000001))) {
				// 変更金額は0ではない事
				showMessage(panel, "W00009", new Object[] { "C02879" });
				panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.requestTextFocus();

				return false;
			}
		} else if (repayKbn == 2) {
			// 利率のチェック
			if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.getValue())) {
				super.showMessage(panel, "W00009", new Object[] { "C02876" });
				panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.requestTextFocus();
				return false;
			}

			if (isSmallerThen(interest, new BigDecimal(0.000001))) {
				// 利率は0ではない事
				showMessage(panel, "W00009", new Object[] { "C02876" });
				panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.requestTextFocus();
				return false;
			}

		}

		return true;
	}

	/**
	 * ｽﾜｯﾌﾟ画面の「融資」明細の修正チェック.
	 * 
	 * @param repayKbn 更新区分 1:元本をチェック 2:利率をチェック
	 * @return true:OK
	 */
	protected boolean checkRepayInputSwapL(int repayKbn) {

		// 必須チェック
		if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue())) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapLoanDetailsModificationObejctNoBegin.requestTextFocus();
			return false;
		} else if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue())) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();
			return false;
		}

		// The lending-side swap table follows the same rules, using its own fields and ssSwapLDtl.
		int beginNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue());
		int endNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue());
		int rowCount = panel.ssSwapLDtl.getDataSource().getNumRows();
		BigDecimal principal = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionCapitalReturn.getValue());
		BigDecimal interest = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionInterestRate.getValue());

		// 明細が更新対象に満たない場合
		if (rowCount < beginNo) {
			showMessage(panel, "W00149", new Object[] { "C01142", "C01013", String
				.valueOf(rowCount) });
			panel.ctrlSwapLoanDetailsModificationObejctNoBegin.requestTextFocus();

			return false;
		} else if (rowCount < endNo) {
			showMessage(panel, "W00149", new Object[] { "C01142", "C00260", String
				.valueOf(rowCount) });
			panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();

			return false;
		}

		if (beginNo == 0) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapLoanDetailsModificationObejctNoBegin.requestTextFocus();
			return false;
		} else if (endNo == 0) {
			showMessage(panel, "W00009", new Object[] { "C01142" });
			panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();
			return false;
		}

		// 開始＞終了の場合
		if (Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue().toString()) > Integer
			.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue().toString())) {
			super.showMessage(panel, "W01012", new Object[] { "C01142" });
			panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();
			return false;
		}

		if (repayKbn == 1) {
			// 元本のチェック
			if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsRevisionCapitalReturn.getValue())) {
				super.showMessage(panel, "W00009", new Object[] { "C02879" });
				panel.ctrlSwapLoanDetailsRevisionCapitalReturn.requestTextFocus();

				return false;
			} else if (isSmallerThen(principal, new BigDecimal(0.000001))) {
				// 変更金額は0ではない事
				showMessage(panel, "W00009", new Object[] { "C02879" });
				panel.ctrlSwapLoanDetailsRevisionCapitalReturn.requestTextFocus();

				return false;
			}
		} else if (repayKbn == 2) {
			// 利率のチェック
			if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsRevisionInterestRate.getValue())) {
				super.showMessage(panel, "W00009", new Object[] { "C02876" });
				panel.ctrlSwapLoanDetailsRevisionInterestRate.requestTextFocus();
				return false;
			}

			if (isSmallerThen(interest, new BigDecimal(0.000001))) {
				// 利率は0ではない事
				showMessage(panel, "W00009", new Object[] { "C02876" });
				panel.ctrlSwapLoanDetailsRevisionInterestRate.requestTextFocus();
				return false;
			}

		}

		return true;
	}

	/**
	 * 直接入力、ｽﾜｯﾌﾟ画面のそれぞれの「一括変更」処理.
	 * 
	 * @param scrKbn 画面区分 1:直接入力 3:ｽﾜｯﾌﾟ借入 5:ｽﾜｯﾌﾟ融資
	 * @param repayKbn 更新区分 1:元本 2:利率
	 */
	protected void updateRepay(int scrKbn, int repayKbn) {
		// Pending cell edits are committed first, so the list read by getTableDs includes what was
		// just typed.
		commitCell(scrKbn);

		try {

			int beginNo = 0;
			int endNo = 0;
			BigDecimal principal = new BigDecimal(0d);
			BigDecimal interest = new BigDecimal(0d);

			// 画面によって取得元を変える
			switch (scrKbn) {
				case 1:
					beginNo = Integer.parseInt(panel.ctrlModificationObejctNoBegin.getValue());
					endNo = Integer.parseInt(panel.ctrlModificationObejctNoEnd.getValue());
					principal = getBigDecimalFromString(panel.ctrlRevisionCapitalReturn.getValue());
					// Direct input reads the rate with getBigDecimalValue, while the swap screens
					// parse the field text.
					interest = panel.ctrlRevisionInterestRate.getBigDecimalValue();
					break;

				case 3:
					beginNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue());
					endNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue());
					principal = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn
						.getValue());
					interest = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate
						.getValue());
					break;

				case 5:
					beginNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue());
					endNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue());
					principal = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionCapitalReturn.getValue());
					interest = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionInterestRate.getValue());
					break;
				default:
					// An unknown screen code changes nothing, though commitCell has already run.
					return;
			}

			List<LM_LOAN_DTL> list = getTableDs(scrKbn);
			// Begin and end are 1-based and both inclusive. Example: 2..4 updates indexes 1, 2 and
			// 3. The range is trusted to lie inside the list; if it does not, get throws and
			// errorHandler reports it.
			for (int i = beginNo - 1; i < endNo; i++) {
				LM_LOAN_DTL dtl = list.get(i);

				// 元本の変更
				if (repayKbn == 1) {
					// Only rows with LMD_OUT_KBN 1 take the new principal. Only rows with
					// LMD_INTEREST_KBN 1 take the new rate. Other rows keep their values.
					if (1 == dtl.getLMD_OUT_KBN()) {
						dtl.setLMD_HEN_KIN(principal);
					}
				}
				else if (repayKbn == 2) {
					// 利息の変更
					if (1 == dtl.getLMD_INTEREST_KBN()) {
						dtl.setLMD_RATE(interest);
					}
				}

				list.set(i, dtl);

			}

			setTableDs(list, scrKbn);

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * 直接入力、ｽﾜｯﾌﾟ画面の全行削除.
	 * 
	 * @param scrKbn 画面区分 1:直接入力 3:ｽﾜｯﾌﾟ借入 5:ｽﾜｯﾌﾟ融資
	 */
	protected void deleteAll(int scrKbn) {
		// Nothing is cleared unless the user confirms.
		if (!showConfirmMessage(panel, "Q00011", new Object[] { "C11309" })) {
			return;
		}

		// An empty list replaces every row of the chosen table; no LMD_DEN_NO check is made here.
		setTableDs(new ArrayList(), scrKbn);
	}

	/**
	 * 直接入力、ｽﾜｯﾌﾟ画面の行削除.
	 * 
	 * @param scrKbn 画面区分 1:直接入力 3:ｽﾜｯﾌﾟ借入 5:ｽﾜｯﾌﾟ融資
	 * @param selectedRow 選択行
	 */
	protected void deleteRow(int scrKbn, int selectedRow) {
		commitCell(scrKbn);

		TTable tblLoan;

		switch (scrKbn) {
			case 1:
				tblLoan = panel.ssPrincipalDtl;
				break;
			case 3:
				tblLoan = panel.ssSwapBDtl;
				break;
			case 5:
				tblLoan = panel.ssSwapLDtl;
				break;
			default:
				tblLoan = panel.ssPrincipalDtl;
		}

		try {

			// -999 means no row is selected; the first row is then the target.
			if (selectedRow == -999) {
				selectedRow = 0;
			}

			// チェック
			boolean increseStatus = ((TCheckBox) tblLoan.getComponent(selectedRow, 1)).isSelected();
			// A row whose checkbox in column 1 is ticked cannot be deleted while this screen's
			// reset button is disabled.
			switch (scrKbn) {
				case 1:
					if (increseStatus && panel.btnBreakDownDetailsReset.isEnabled() == false) {
						showMessage(panel, "W01100", new Object[] { getWord("C00516") });
						return;
					}
					break;

				case 3:
					if (increseStatus && panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.isEnabled() == false) {
						showMessage(panel, "W01100", new Object[] { getWord("C00516") });
						return;
					}
					break;

				case 5:
					if (increseStatus && panel.btnSwapLoanDetailsBreakDownDetailsReset.isEnabled() == false) {
						showMessage(panel, "W01100", new Object[] { getWord("C00516") });
						return;
					}
					break;
				default:
					break;
			}

			List<LM_LOAN_DTL> list = getTableDs(scrKbn);

			// A row that already has an LMD_DEN_NO cannot be deleted.
			LM_LOAN_DTL dto = list.get(selectedRow);
			if (!Util.isNullOrEmpty(dto.getLMD_DEN_NO())) {
				// transaction no. が入力されている
				showMessage(panel, "W01100", new Object[] { getWord("C00516") });
				return;
			}

			// 連番振りなおし
			for (int i = selectedRow; i < list.size(); i++) {
				list.get(i).setLMD_SEQ_NO(i);
			}

			// Just before this, rows from the selected index on were given seq = index. Removing
			// the selected row then leaves a gapless 1-based run. Example: seq 1..5, deleting
			// index 2 leaves 1,2,3,4.
			list.remove(selectedRow);
			setTableDs(list, scrKbn);

			// 選択域
			switch (scrKbn) {
				case 1:
					// After a delete the row above becomes selected. Deleting row 0 leaves the
					// selection as the table sets it.
					if (selectedRow != 0) {
						panel.ssPrincipalDtl.setRowSelection(selectedRow - 1, selectedRow - 1);
						panel.ssPrincipalDtl.setCurrentCell(selectedRow - 1, 0);
					}
					break;

				case 3:
					if (selectedRow != 0) {
						panel.ssSwapBDtl.setRowSelection(selectedRow - 1, selectedRow - 1);
						panel.ssSwapBDtl.setCurrentCell(selectedRow - 1, 0);
					}
					break;

				case 5:
					if (selectedRow != 0) {
						panel.ssSwapLDtl.setRowSelection(selectedRow - 1, selectedRow - 1);
						panel.ssSwapLDtl.setCurrentCell(selectedRow - 1, 0);
					}
					break;
				default:
					break;
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * 直接入力、ｽﾜｯﾌﾟ画面の行追加.
	 * 
	 * @param scrKbn 画面区分 1:直接入力 3:ｽﾜｯﾌﾟ借入 5:ｽﾜｯﾌﾟ融資
	 * @param selectedRow 選択行
	 */
	protected void insertRow(int scrKbn, int selectedRow) {
		commitCell(scrKbn);
		try {
			List<LM_LOAN_DTL> list = getTableDs(scrKbn);

			if (selectedRow == -999 || selectedRow == 0) {
				// No selection (-999) and row 0 both become -1. Every existing row then shifts up
				// by one seq and the new row gets seq 1, so it goes above the first row rather
				// than after it.
				selectedRow = -1;

				// 連番修正
				for (int i = selectedRow + 1; i < list.size(); i++) {
					list.get(i).setLMD_SEQ_NO(i + 2);
				}
			} else {
				// 連番修正
				for (int i = selectedRow + 1; i < list.size(); i++) {
					list.get(i).setLMD_SEQ_NO(i + 2);
				}
			}

			LM_LOAN_DTL dtl = new LM_LOAN_DTL();
			// An empty list gets seq 1 directly, whatever selectedRow is.
			if (list.size() == 0) {
				dtl.setLMD_SEQ_NO(1);
			} else {
				// The new row takes seq selectedRow + 2, one past the selected row's 1-based
				// number. Example: rows 1..4 with selectedRow 1 gives rows at index 2 and 3 seq 4
				// and 5, and the new row seq 3, so after the sort it sits at index 2.
				dtl.setLMD_SEQ_NO(selectedRow + 2);
			}

			list.add(dtl);

			// The sort rebuilds row order from LMD_SEQ_NO, so every row must carry a non-null
			// sequence number. If one is null, the compareTo call throws. The new row only lands
			// in the right place because of the renumbering above.
			Collections.sort(list, new SeqComparator());

			setTableDs(list, scrKbn);

			// 選択域
			switch (scrKbn) {
				case 1:
					// After the sort the new row is at index selectedRow + 1, so it becomes the
					// selected and current row.
					panel.ssPrincipalDtl.setRowSelection(selectedRow + 1, selectedRow + 1);
					panel.ssPrincipalDtl.setCurrentCell(selectedRow + 1, 0);
					break;
				case 3:
					panel.ssSwapBDtl.setRowSelection(selectedRow + 1, selectedRow + 1);
					panel.ssSwapBDtl.setCurrentCell(selectedRow + 1, 0);
					break;
				case 5:
					panel.ssSwapLDtl.setRowSelection(selectedRow + 1, selectedRow + 1);
					panel.ssSwapLDtl.setCurrentCell(selectedRow + 1, 0);
					break;
				default:
					break;
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * 直接入力、ｽﾜｯﾌﾟ画面のセルを確定させる.
	 * 
	 * @param scrKbn 画面区分 1:直接入力 3:ｽﾜｯﾌﾟ借入 5:ｽﾜｯﾌﾟ融資
	 */
	protected void commitCell(int scrKbn) {

		switch (scrKbn) {
			case 1:
				// commitEdit(true) pushes the cell being edited into the table's data. Insert,
				// delete and bulk update call this before reading rows. An unknown screen code
				// commits nothing.
				panel.ssPrincipalDtl.commitEdit(true);
				break;

			case 3:
				panel.ssSwapBDtl.commitEdit(true);
				break;

			case 5:
				panel.ssSwapLDtl.commitEdit(true);
				break;

			default:
				break;
		}
	}

}
