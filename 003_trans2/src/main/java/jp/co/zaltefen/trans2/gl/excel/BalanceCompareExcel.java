/*
 * Builds an Excel workbook that compares current and previous-period amounts and balances, one row
 * per account-level line of a BalanceCompareBook. createSheet sets the column titles from the
 * condition: up to three management angles, the item level, and whether amounts are split by
 * currency. createReport then writes rows in the same order. Rows of type Item, SubItem and
 * DetailItem fill the foreign-currency columns with blanks. A KeyCurrency row takes its foreign
 * values from the row just before it in the same detail list. getExcel runs createReport and then
 * getBinary and wraps any failure in TException.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareBook;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 残高比較表Excel出力
 */
public class BalanceCompareExcel extends TExcel {

	public BalanceCompareExcel(String lang) {
		super(lang);
	}

	/**
	 * 残高比較表のExcelを取得する
	 * 
	 * @param book
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getExcel(BalanceCompareBook book) throws TException {
		// createReport must run before getBinary so the sheet has its rows. Any exception,
		// including a failed cast or an index error, becomes a TException.
		try {
			createReport(book);
			return getBinary();
		} catch (Exception ex) {
			throw new TException(ex);
		}
	}

	/**
	 * Excel作成
	 * 
	 * @param book
	 */
	public void createReport(BalanceCompareBook book) {

		// The condition drives both the column layout in createSheet and the cell choices in the
		// loop below. Both must test the same fields in the same order, or cells fall under the
		// wrong titles.
		BalanceCompareGetterCondition condition = book.getCondition();

		// シートを追加
		TExcelSheet sheet = createSheet(condition);

		// One decimal point, taken from the condition's currency type and company, is used for
		// every base-amount cell, whatever the row's own currency.
		int decPoint = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

		// 明細
		for (LedgerSheet bookSheet : book.getSheet()) {
			// The header's department and management angle values repeat on every row of this
			// ledger sheet.
			BalanceCompareHeader header = (BalanceCompareHeader) bookSheet.getHeader();
			List<LedgerSheetDetail> detail = bookSheet.getDetail();

			// An index loop is used instead of for-each because the KeyCurrency branch needs the
			// element at i - 1.
			for (int i = 0; i < detail.size(); i++) {
				BalanceCompareDetail row = (BalanceCompareDetail) detail.get(i);

				// 科目・補助科目・内訳科目
				if (BalanceCompareDetail.RowType.Item == row.getRowType() || BalanceCompareDetail.RowType.SubItem == row
					.getRowType() || BalanceCompareDetail.RowType.DetailItem == row.getRowType()) {

					// Rows of types other than Item, SubItem, DetailItem and KeyCurrency are
					// skipped and add no row.
					TExcelRow newRow = sheet.addRow();

					newRow.addCell(header.getDepartmentCode()); // 部門コード
					newRow.addCell(header.getDepartmentName()); // 部門名

					// 管理①コード･名称
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0)
						.getManagementAngle()) {
						// Management angle conditions are read at indexes 0, 1 and 2, so the list
						// must hold at least three entries. Each NONE test matches the one in
						// createSheet.
						newRow.addCell(header.getManagementAngle1Code());
						newRow.addCell(header.getManagementAngle1Name());
					}
					// 管理②コード･名称
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1)
						.getManagementAngle()) {
						newRow.addCell(header.getManagementAngle2Code());
						newRow.addCell(header.getManagementAngle2Name());

					}
					// 管理③コード･名称
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2)
						.getManagementAngle()) {
						newRow.addCell(header.getManagementAngle3Code());
						newRow.addCell(header.getManagementAngle3Name());
					}

					// Any level other than ITEM adds sub-item cells, and only DETAILITEM adds
					// detail-item cells, so DETAILITEM rows carry both.
					newRow.addCell(row.getItemCode()); // 科目コード
					newRow.addCell(row.getItemName()); // 科目名

					if (ItemLevel.ITEM != condition.getItemLevel()) {
						newRow.addCell(row.getSubItemCode()); // 補助科目コード
						newRow.addCell(row.getSubItemName()); // 補助科目名
					}
					if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
						newRow.addCell(row.getDetailItemCode()); // 内訳科目コード
						newRow.addCell(row.getDetailItemName()); // 内訳科目名
					}
					// The currency cell appears only when by-currency is set, which matches the
					// extra column in createSheet.
					if (condition.isByCurrency()) {
						newRow.addCell(row.getCurrencyCode()); // 通貨
					}

					// 発生額
					newRow.addCell(row.getOccur(), decPoint);
					// 前期発生額
					newRow.addCell(row.getPreOccur(), decPoint);
					// 増減
					newRow.addCell(row.getOccurDif(), decPoint);
					// 増減％
					newRow.addCell(NumberFormatUtil.formatNumber(row.getOccurDifPer(), 0) + "%", 4);

					// 残高
					newRow.addCell(row.getBalance(), decPoint);
					// 前期残高
					newRow.addCell(row.getPreBalance(), decPoint);
					// 増減
					newRow.addCell(row.getBalanceDif(), decPoint);
					// 増減％
					newRow.addCell(NumberFormatUtil.formatNumber(row.getBalanceDifPer(), 0) + "%", 4);

					// 外貨換算列は空欄
					if (condition.isByCurrency()) {
						// These six blanks sit under the six foreign-currency columns that
						// createSheet adds when by-currency is set. Account rows carry no foreign
						// values, but the row still matches the column count.
						newRow.addCell("");
						newRow.addCell("");
						newRow.addCell("");
						newRow.addCell("");
						newRow.addCell("");
						newRow.addCell("");
					}

				}
				// 通貨の場合
				else if (BalanceCompareDetail.RowType.KeyCurrency == row.getRowType()) {

					// A KeyCurrency row is written with base amounts from itself and foreign
					// amounts from preRow.
					TExcelRow newRow = sheet.addRow();
					// preRow is the row just before this one in the same ledger sheet, so a
					// KeyCurrency row must never come first. At i = 0, get(-1) throws an index
					// error.
					BalanceCompareDetail preRow = (BalanceCompareDetail) detail.get(i - 1);

					// The leading cells repeat the same order as the first branch. Any layout
					// change has to be made in both branches and in createSheet.
					newRow.addCell(header.getDepartmentCode()); // 部門コード
					newRow.addCell(header.getDepartmentName()); // 部門名

					// 管理①コード･名称
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0)
						.getManagementAngle()) {
						newRow.addCell(header.getManagementAngle1Code());
						newRow.addCell(header.getManagementAngle1Name());
					}
					// 管理②コード･名称
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1)
						.getManagementAngle()) {
						newRow.addCell(header.getManagementAngle2Code());
						newRow.addCell(header.getManagementAngle2Name());

					}
					// 管理③コード･名称
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2)
						.getManagementAngle()) {
						newRow.addCell(header.getManagementAngle3Code());
						newRow.addCell(header.getManagementAngle3Name());
					}

					// Account codes, names and the currency code come from this row; only the six
					// foreign-amount cells at the end use preRow, with preRow's own decimal point.
					newRow.addCell(row.getItemCode()); // 科目コード
					newRow.addCell(row.getItemName()); // 科目名

					if (ItemLevel.ITEM != condition.getItemLevel()) {
						newRow.addCell(row.getSubItemCode()); // 補助科目コード
						newRow.addCell(row.getSubItemName()); // 補助科目名
					}
					if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
						newRow.addCell(row.getDetailItemCode()); // 内訳科目コード
						newRow.addCell(row.getDetailItemName()); // 内訳科目名
					}
					if (condition.isByCurrency()) {
						newRow.addCell(row.getCurrencyCode()); // 通貨
					}

					// 発生額
					newRow.addCell(row.getOccur(), decPoint);
					// 前期発生額
					newRow.addCell(row.getPreOccur(), decPoint);
					// 増減
					newRow.addCell(row.getOccurDif(), decPoint);
					// 増減％
					newRow.addCell(NumberFormatUtil.formatNumber(row.getOccurDifPer(), 0) + "%", 4);

					// 残高
					newRow.addCell(row.getBalance(), decPoint);
					// 前期残高
					newRow.addCell(row.getPreBalance(), decPoint);
					// 増減
					newRow.addCell(row.getBalanceDif(), decPoint);
					// 増減％
					newRow.addCell(NumberFormatUtil.formatNumber(row.getBalanceDifPer(), 0) + "%", 4);

					// 発生(外貨)
					newRow.addCell(preRow.getOccur(), preRow.getDecimalPoint());
					// 前期発生額(外貨)
					newRow.addCell(preRow.getPreOccur(), preRow.getDecimalPoint());
					// 増減(外貨)
					newRow.addCell(preRow.getOccurDif(), preRow.getDecimalPoint());

					// 残高(外貨)
					newRow.addCell(preRow.getBalance(), preRow.getDecimalPoint());
					// 前期残高(外貨)
					newRow.addCell(preRow.getPreBalance(), preRow.getDecimalPoint());
					// 増減(外貨)
					newRow.addCell(preRow.getBalanceDif(), preRow.getDecimalPoint());
				}
			}
		}
	}

	/**
	 * シート設定
	 * 
	 * @param condition
	 * @return TExcelSheet
	 */
	protected TExcelSheet createSheet(BalanceCompareGetterCondition condition) {

		// Exactly one sheet is added per call, titled by word C10904.
		TExcelSheet sheet = addSheet(getWord("C10904"));

		// The company's AccountConfig supplies the item, sub-item and detail-item labels used in
		// the titles.
		AccountConfig ac = condition.getCompany().getAccountConfig();

		// Example column count: with one management angle set, level DETAILITEM and by-currency
		// on, there are 2 + 2 + 2 + 2 + 2 + 1 + 8 + 6 = 25 columns.
		sheet.addColumn(getWord("C00698"), 4200); // 部門コード
		sheet.addColumn(getWord("C00723"), 8400); // 部門名

		// 管理①コード･名称
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
			// The angle's title comes from ManagementAngle.getName for this company, passed
			// through getWord, then joined with the code and name suffixes.
			String temp = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0)
				.getManagementAngle(), condition.getCompany()));
			sheet.addColumn(temp + getWord("C00174"), 4200);
			sheet.addColumn(temp + getWord("C00518"), 8400);
		}
		// 管理②コード･名称
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
			String temp = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1)
				.getManagementAngle(), condition.getCompany()));
			sheet.addColumn(temp + getWord("C00174"), 4200);
			sheet.addColumn(temp + getWord("C00518"), 8400);
		}
		// 管理③コード･名称
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
			String temp = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(2)
				.getManagementAngle(), condition.getCompany()));
			sheet.addColumn(temp + getWord("C00174"), 4200);
			sheet.addColumn(temp + getWord("C00518"), 8400);
		}

		// Item columns are always present; the sub-item and detail-item pairs below depend on the
		// item level in the same way as the row cells.
		sheet.addColumn(ac.getItemName() + getWord("C00174"), 4200); // 科目コード
		sheet.addColumn(ac.getItemName() + getWord("C00518"), 8400); // 科目名

		if (condition.getItemLevel() != ItemLevel.ITEM) {
			sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 4200); // 補助科目コード
			sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 8400); // 補助科目名
		}
		if (condition.getItemLevel() == ItemLevel.DETAILITEM) {
			sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 4200); // 内訳科目コード
			sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 8400); // 内訳科目名
		}
		// The currency column is narrower (3000) than the other code columns (4200).
		if (condition.isByCurrency()) {
			sheet.addColumn(getWord("C00371"), 3000); // 通貨
		}
		// The eight fixed columns form two groups of current value, previous value, difference and
		// percent. Words C01571 and C10907 are reused, so those titles appear twice.
		sheet.addColumn(getWord("C10905"), 8400); // 発生額
		sheet.addColumn(getWord("C10906"), 8400); // 前期発生額
		sheet.addColumn(getWord("C01571"), 8400); // 増減
		sheet.addColumn(getWord("C10907"), 4200); // 増減％
		sheet.addColumn(getWord("C10908"), 8400); // 残高
		sheet.addColumn(getWord("C10909"), 8400); // 前期残高
		sheet.addColumn(getWord("C01571"), 8400); // 増減
		sheet.addColumn(getWord("C10907"), 4200); // 増減％

		// There are six foreign-currency columns. That count must equal the six blanks and the six
		// preRow cells that createReport writes.
		if (condition.isByCurrency()) {
			// 外貨換算
			sheet.addColumn(getWord("C10910"), 8400); // 発生
			sheet.addColumn(getWord("C10911"), 8400); // 前期発生
			sheet.addColumn(getWord("C10912"), 8400); // 増減
			sheet.addColumn(getWord("C10913"), 8400); // 残高
			sheet.addColumn(getWord("C10914"), 8400); // 前期残高
			sheet.addColumn(getWord("C10912"), 8400); // 増減
		}

		// The sheet is returned empty of rows; createReport appends the data rows to it.
		return sheet;
	}

}
