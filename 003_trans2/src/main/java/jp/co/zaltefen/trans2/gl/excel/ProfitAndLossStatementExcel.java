/*
 * Builds a one-sheet spreadsheet of profit-and-loss figures from a ProfitAndLossStatementBook and
 * returns it as bytes. getExcel runs createReport and then getBinary. createReport first adds
 * header columns, some of which depend on the search condition: the three management-angle slots,
 * the item level and the by-currency flag. It then walks every sheet's detail list and writes one
 * row for each account row or key-currency row, testing the same conditions again so that each
 * row's cells line up under the header. A key-currency row also copies the amounts of the detail
 * row just before it.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementBook;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementDetail;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementGetterCondition;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 損益計算書 リスト出力excel
 */
public class ProfitAndLossStatementExcel extends TExcel {

	/**
	 * Constructor.<br>
	 * 
	 * @param language 言語
	 */
	public ProfitAndLossStatementExcel(String language) {
		super(language);
	}

	/**
	 * getBinary is called only after createReport has filled the sheet. Any exception from either
	 * step is rethrown as TException, including unchecked ones such as a failed cast of a header
	 * or detail.
	 */
	public byte[] getExcel(ProfitAndLossStatementBook book) throws TException {
		try {
			createReport(book);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}

	}

	/**
	 * Excel作成
	 */
	public void createReport(ProfitAndLossStatementBook book) {

		ProfitAndLossStatementGetterCondition condition = book.getCondition();

		// シート
		TExcelSheet sheet = addSheet(getWord("C00339")); // 損益計算書

		// ヘッダ
		sheet.addColumn(getWord("C00698"), 4200); // 部門コード
		sheet.addColumn(getWord("C00723"), 8400); // 部門名称
		// The angle condition list is read at indexes 0, 1 and 2, so it must hold at least three
		// entries. A slot whose angle is NONE adds no columns. An active slot adds a code column
		// of width 4200 and a name column of width 8400, each labelled with the angle's localized
		// name followed by the word for code or name.
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
			// 管理角度コード 1
			String name = getWord(ManagementAngle.getName(
				condition.getManagementAngleSearchConditions().get(0).getManagementAngle(),
				condition.getCompany()));
			sheet.addColumn(name + getWord("C00174"), 4200); // コード
			sheet.addColumn(name + getWord("C00518"), 8400); // 名称
		}
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
			// 管理角度コード 2
			String name = getWord(ManagementAngle.getName(
				condition.getManagementAngleSearchConditions().get(1).getManagementAngle(),
				condition.getCompany()));
			sheet.addColumn(name + getWord("C00174"), 4200); // コード
			sheet.addColumn(name + getWord("C00518"), 8400); // 名称
		}
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
			// 管理角度コード 3
			String name = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions()
				.get(2)
				.getManagementAngle(), condition.getCompany()));
			sheet.addColumn(name + getWord("C00174"), 4200); // コード
			sheet.addColumn(name + getWord("C00518"), 8400); // 名称
		}
		AccountConfig ac = condition.getCompany().getAccountConfig();
		sheet.addColumn(ac.getItemName() + getWord("C00174"), 4200); // 勘定科目コード
		sheet.addColumn(ac.getItemName() + getWord("C00518"), 8400); // 勘定科目名称
		// Item level sets how deep the account columns go. Every level except ITEM adds the
		// sub-item pair, and only DETAILITEM also adds the detail-item pair, so ITEM gives two
		// account columns and DETAILITEM gives six.
		if (ItemLevel.ITEM != condition.getItemLevel()) {
			sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 4200); // 補助科目コード
			sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 8400); // 補助科目名称
		}
		if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 4200); // 内訳科目コード
			sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 8400); // 内訳科目名称
		}
		if (condition.isByCurrency()) {
			sheet.addColumn(getWord("C00371"), 3000); // 通貨
		}
		sheet.addColumn(getWord("C01817"), 6000); // 前年度残高
		sheet.addColumn(getWord("C00080"), 6000); // 借方
		sheet.addColumn(getWord("C00068"), 6000); // 貸方
		sheet.addColumn(getWord("C01819"), 6000); // 発生
		sheet.addColumn(getWord("C01818"), 6000); // 当期残高
		// These five extra amount columns exist only in by-currency mode and hold the preceding
		// row's amounts. For example, with no angles, ITEM level and by-currency on, the header
		// has 2 + 2 + 1 + 5 + 5 = 15 columns.
		if (condition.isByCurrency()) {
			// 直前行の金額欄
			sheet.addColumn(getWord("C02488"), 6000);
			sheet.addColumn(getWord("C01814"), 6000);
			sheet.addColumn(getWord("C01815"), 6000);
			sheet.addColumn(getWord("C10915"), 6000);
			sheet.addColumn(getWord("C02493"), 6000);
		}

		// 小数点以下桁数
		int decimalPoint = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

		for (LedgerSheet bookSheet : book.getSheet()) {

			// Each sheet's header must be a ProfitAndLossStatementHeader. Its department and angle
			// values are repeated on every row written for that sheet.
			ProfitAndLossStatementHeader header = (ProfitAndLossStatementHeader) bookSheet.getHeader();
			List<LedgerSheetDetail> detail = bookSheet.getDetail();

			for (int i = 0; i < detail.size(); i++) {

				ProfitAndLossStatementDetail row = (ProfitAndLossStatementDetail) detail.get(i);

				// Only Item, SubItem and DetailItem rows take this branch, and KeyCurrency rows
				// take the next one. A detail of any other row type writes no spreadsheet row.
				if (ProfitAndLossStatementDetail.RowType.Item == row.getRowType()
					|| ProfitAndLossStatementDetail.RowType.SubItem == row.getRowType()
					|| ProfitAndLossStatementDetail.RowType.DetailItem == row.getRowType()) {
					// 科目行の場合
					// 行追加
					TExcelRow newRow = sheet.addRow();

					newRow.addCell(header.getDepartmentCode());// 部門コード
					newRow.addCell(header.getDepartmentName());// 部門名称

					// These checks must match the header-building conditions exactly, or the cells
					// shift under the wrong column labels.
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
						newRow.addCell(header.getManagementAngle1Code());// 管理角度コード 1
						newRow.addCell(header.getManagementAngle1Name());// 管理角度名称 1
					}
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
						newRow.addCell(header.getManagementAngle2Code());// 管理角度コード 2
						newRow.addCell(header.getManagementAngle2Name());// 管理角度名称 2
					}
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
						newRow.addCell(header.getManagementAngle3Code());// 管理角度コード 3
						newRow.addCell(header.getManagementAngle3Name());// 管理角度名称 3
					}
					newRow.addCell(row.getItemCode());// 勘定科目コード
					newRow.addCell(row.getItemName());// 勘定科目名称
					if (ItemLevel.ITEM != condition.getItemLevel()) {
						newRow.addCell(row.getSubItemCode());// 補助科目コード
						newRow.addCell(row.getSubItemName());// 補助科目名称
					}
					if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
						newRow.addCell(row.getDetailItemCode());// 内訳科目コード
						newRow.addCell(row.getDetailItemName());// 内訳科目名称
					}
					if (condition.isByCurrency()) {
						newRow.addCell(row.getCurrencyCode());// 通貨
					}
					newRow.addCell(row.getPreviousBalance(), decimalPoint);// 前年度残高
					newRow.addCell(row.getDebit(), decimalPoint);// 借方
					newRow.addCell(row.getCredit(), decimalPoint);// 貸方
					newRow.addCell(row.getOccur(), decimalPoint);// 発生
					newRow.addCell(row.getBalance(), decimalPoint);// 当期残高
					// Five empty cells fill the preceding-row amount columns, so an account row is
					// as wide as the header.
					if (condition.isByCurrency()) {
						// 直前行の金額欄は空白
						newRow.addCell("");
						newRow.addCell("");
						newRow.addCell("");
						newRow.addCell("");
						newRow.addCell("");
					}
				} else if (ProfitAndLossStatementDetail.RowType.KeyCurrency == row.getRowType()) {
					// 基軸通貨行の場合
					TExcelRow newRow = sheet.addRow();

					// A key-currency row takes its extra amounts from the detail directly before
					// it in the same sheet. A KeyCurrency row at index 0 would make this lookup
					// throw.
					ProfitAndLossStatementDetail preRow = (ProfitAndLossStatementDetail) detail.get(i - 1);

					newRow.addCell(header.getDepartmentCode());// 部門コード
					newRow.addCell(header.getDepartmentName());// 部門名称

					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
						newRow.addCell(header.getManagementAngle1Code());// 管理角度コード 1
						newRow.addCell(header.getManagementAngle1Name());// 管理角度名称 1
					}
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
						newRow.addCell(header.getManagementAngle2Code());// 管理角度コード 2
						newRow.addCell(header.getManagementAngle2Name());// 管理角度名称 2
					}
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
						newRow.addCell(header.getManagementAngle3Code());// 管理角度コード 3
						newRow.addCell(header.getManagementAngle3Name());// 管理角度名称 3
					}
					newRow.addCell(row.getItemCode());// 勘定科目コード
					newRow.addCell(row.getItemName());// 勘定科目名称
					if (ItemLevel.ITEM != condition.getItemLevel()) {
						newRow.addCell(row.getSubItemCode());// 補助科目コード
						newRow.addCell(row.getSubItemName());// 補助科目名称
					}
					if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
						newRow.addCell(row.getDetailItemCode());// 内訳科目コード
						newRow.addCell(row.getDetailItemName());// 内訳科目名称
					}
					if (condition.isByCurrency()) {
						newRow.addCell(row.getCurrencyCode());// 通貨
					}

					// The key-currency row's own amounts use the report-wide scale, just as
					// account rows do.
					newRow.addCell(row.getPreviousBalance(), decimalPoint);// 前年度残高
					newRow.addCell(row.getDebit(), decimalPoint);// 借方
					newRow.addCell(row.getCredit(), decimalPoint);// 貸方
					newRow.addCell(row.getOccur(), decimalPoint);// 発生
					newRow.addCell(row.getBalance(), decimalPoint);// 当期残高

					// 直前行の金額
					newRow.addCell(preRow.getPreviousBalance(), preRow.getDecimalPoint());
					newRow.addCell(preRow.getDebit(), preRow.getDecimalPoint());
					newRow.addCell(preRow.getCredit(), preRow.getDecimalPoint());
					newRow.addCell(preRow.getOccur(), preRow.getDecimalPoint());
					newRow.addCell(preRow.getBalance(), preRow.getDecimalPoint());
				}

			}
		}

	}

}
