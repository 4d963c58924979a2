/*
 * Builds a balance sheet Excel workbook, with a single sheet, from a BalanceSheetBook and returns
 * it as bytes. The search condition decides the header columns first: department, then up to three
 * management angles, then item, sub item and detail item by item level, an optional currency
 * column, and five amount columns, with five more when output is by currency. Each ledger sheet's
 * detail rows are then written as rows. Each row must add its cells in the same order and under
 * the same conditions as the headers, so that the columns line up.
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
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetBook;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetDetail;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetGetterCondition;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

public class BalanceSheetExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public BalanceSheetExcel(String lang) {
		super(lang);
	}

	/**
	 * 印刷ファイル取得
	 * 
	 * @param book
	 * @return バイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(BalanceSheetBook book) throws TException {
		// createReport must fill the workbook before getBinary reads it. Any exception is rethrown
		// wrapped in a TException, including a failed cast or a bad list index.
		try {
			createReport(book);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 出力
	 * 
	 * @param book 帳票出力データリスト
	 */
	public void createReport(BalanceSheetBook book) {

		// The management angle search condition list is read at indexes 0 to 2 without checks, so
		// it must hold at least three entries. Each index controls one code and name column pair,
		// here in the header and again in both row branches.
		BalanceSheetGetterCondition condition = book.getCondition();

		// All ledger sheets in the book are written as rows on this single worksheet.
		TExcelSheet sheet = this.addSheet(getWord("C00346"));

		// 基本設定
		sheet.addColumn(getWord("C00698"), 4200);
		sheet.addColumn(getWord("C00723"), 8400);

		// 管理1
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
			String value = this.getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0)
				.getManagementAngle(), condition.getCompany()));
			sheet.addColumn(value + this.getWord("C00174"), 4200);
			sheet.addColumn(value + this.getWord("C00518"), 8400);
		}

		// 管理2
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
			String value = this.getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1)
				.getManagementAngle(), condition.getCompany()));
			sheet.addColumn(value + this.getWord("C00174"), 4200);
			sheet.addColumn(value + this.getWord("C00518"), 8400);
		}

		// 管理3
		if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
			String value = this.getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(2)
				.getManagementAngle(), condition.getCompany()));
			sheet.addColumn(value + this.getWord("C00174"), 4200);
			sheet.addColumn(value + this.getWord("C00518"), 8400);
		}

		// The item, sub item and detail item headers use the company's own names for these levels,
		// each followed by the code or name word.
		AccountConfig ac = condition.getCompany().getAccountConfig();

		// 項目
		sheet.addColumn(ac.getItemName() + this.getWord("C00174"), 4200);
		sheet.addColumn(ac.getItemName() + this.getWord("C00518"), 8400);

		// 補助
		if (ItemLevel.ITEM != condition.getItemLevel()) {
			sheet.addColumn(ac.getSubItemName() + this.getWord("C00174"), 4200);
			sheet.addColumn(ac.getSubItemName() + this.getWord("C00518"), 8400);
		}

		// 内訳
		if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			sheet.addColumn(ac.getDetailItemName() + this.getWord("C00174"), 4200);
			sheet.addColumn(ac.getDetailItemName() + this.getWord("C00518"), 8400);
		}

		// Column count example: with no management angles, level ITEM and not by currency, there
		// are 2+2+5 = 9 columns. By currency, the currency column and five trailing amount columns
		// make it 2+2+1+5+5 = 15.
		if (condition.isByCurrency()) {
			sheet.addColumn(getWord("C00371"), 3000); // 取引通貨
		}

		sheet.addColumn(getWord("C01817"), 6000); // 前期繰越残高

		sheet.addColumn(getWord("C00080"), 6000); // 借方発生金額

		sheet.addColumn(getWord("C00068"), 6000); // 貸方発生金額

		sheet.addColumn(getWord("C01819"), 6000); // 当期発生金額

		sheet.addColumn(getWord("C01818"), 6000); // 残高

		if (condition.isByCurrency()) {
			sheet.addColumn(getWord("C02488"), 6000);
			sheet.addColumn(getWord("C01814"), 6000); // 借方発生金額
			sheet.addColumn(getWord("C01815"), 6000); // 貸方発生金額
			sheet.addColumn(getWord("C10915"), 6000); // 当期発生金額
			sheet.addColumn(getWord("C02493"), 6000); // 残高
		}

		// 小数点桁数
		int decimalPoint = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

		// データセット
		for (LedgerSheet sheet1 : book.getSheet()) {
			BalanceSheetHeader header = (BalanceSheetHeader) sheet1.getHeader();

			List<LedgerSheetDetail> details = sheet1.getDetail();
			for (int i = 0; i < details.size(); i++) {

				// Every detail is assumed to be a BalanceSheetDetail. Any other type fails the
				// cast, and getExcel wraps that failure.
				BalanceSheetDetail detail = (BalanceSheetDetail) details.get(i);

				// 項目・補助・内訳の場合
				if (BalanceSheetDetail.RowType.Item == detail.getRowType() || BalanceSheetDetail.RowType.SubItem == detail.getRowType() || BalanceSheetDetail.RowType.DetailItem == detail.getRowType()) {

					// Item, sub item and detail item rows are written with the sheet header's
					// department and management values. Detail rows of any other type, apart from
					// KeyCurrency, produce no row at all.
					TExcelRow row = sheet.addRow();

					// 科目部門
					row.addCell(header.getDepartmentCode());
					row.addCell(header.getDepartmentName());

					// 管理1
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
						row.addCell(header.getManagementAngle1Code());
						row.addCell(header.getManagementAngle1Name());
					}

					// 管理2
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
						row.addCell(header.getManagementAngle2Code());
						row.addCell(header.getManagementAngle2Name());
					}

					// 管理3
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
						row.addCell(header.getManagementAngle3Code());
						row.addCell(header.getManagementAngle3Name());
					}

					// 項目
					row.addCell(detail.getItemCode());
					row.addCell(detail.getItemName());

					// 補助
					if (ItemLevel.ITEM != condition.getItemLevel()) {
						row.addCell(detail.getSubItemCode());
						row.addCell(detail.getSubItemName());
					}

					// 内訳
					if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
						row.addCell(detail.getDetailItemCode());
						row.addCell(detail.getDetailItemName());
					}

					if (condition.isByCurrency()) {
						row.addCell(detail.getCurrencyCode());
					}

					row.addCell(detail.getPreviousBalance(), decimalPoint);
					row.addCell(detail.getDebit(), decimalPoint);
					row.addCell(detail.getCredit(), decimalPoint);
					row.addCell(detail.getOccur(), decimalPoint);
					row.addCell(detail.getBalance(), decimalPoint);

					// These rows have no per-currency amounts, so by-currency output pads the five
					// trailing columns with empty cells to keep the row as wide as the header.
					if (condition.isByCurrency()) {
						row.addCell("");
						row.addCell("");
						row.addCell("");
						row.addCell("");
						row.addCell("");
					}

				} else if (BalanceSheetDetail.RowType.KeyCurrency == detail.getRowType()) {

					// A KeyCurrency row takes its five trailing amounts from the detail just
					// before it, formatted with that detail's own decimal point. Such a row must
					// never be first in the list, since index -1 would throw.
					TExcelRow row = sheet.addRow();
					// 直前の明細（通貨別の金額）
					BalanceSheetDetail details1 = (BalanceSheetDetail) details.get(i - 1);

					// 科目部門
					row.addCell(header.getDepartmentCode());
					row.addCell(header.getDepartmentName());

					// 管理1
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {
						row.addCell(header.getManagementAngle1Code());
						row.addCell(header.getManagementAngle1Name());
					}

					// 管理2
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {
						row.addCell(header.getManagementAngle2Code());
						row.addCell(header.getManagementAngle2Name());
					}

					// 管理3
					if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {
						row.addCell(header.getManagementAngle3Code());
						row.addCell(header.getManagementAngle3Name());
					}

					// 項目
					row.addCell(detail.getItemCode());
					row.addCell(detail.getItemName());

					// 補助
					if (ItemLevel.ITEM != condition.getItemLevel()) {
						row.addCell(detail.getSubItemCode());
						row.addCell(detail.getSubItemName());
					}

					// 内訳
					if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
						row.addCell(detail.getDetailItemCode());
						row.addCell(detail.getDetailItemName());
					}

					if (condition.isByCurrency()) {
						row.addCell(detail.getCurrencyCode());
					}

					row.addCell(detail.getPreviousBalance(), decimalPoint);
					row.addCell(detail.getDebit(), decimalPoint);
					row.addCell(detail.getCredit(), decimalPoint);
					row.addCell(detail.getOccur(), decimalPoint);
					row.addCell(detail.getBalance(), decimalPoint);

					// The trailing five columns, in the same order as the first five, show the
					// preceding detail's amounts.
					row.addCell(details1.getPreviousBalance(), details1.getDecimalPoint());
					row.addCell(details1.getDebit(), details1.getDecimalPoint());
					row.addCell(details1.getCredit(), details1.getDecimalPoint());
					row.addCell(details1.getOccur(), details1.getDecimalPoint());
					row.addCell(details1.getBalance(), details1.getDecimalPoint());

				}
			}
		}
	}
}
