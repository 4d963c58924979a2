/*
 * Builds a one-sheet spreadsheet of tax totals from a ledger book and returns it as bytes.
 * getExcel runs createReport, which defines the columns and fills the rows on the inherited sheet,
 * and only then reads the binary from the base class. The column set depends on the condition's
 * item level, and each row repeats the same checks so its cells stay under the right headers.
 * Every ledger sheet in the book feeds the same spreadsheet sheet, and only detail rows are
 * written.
 */
package jp.co.zaltefen.trans2.gl.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxSumLedgerBook;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxSumLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxSumLedgerGetterCondition;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxSumLedgerHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 税集計元帳Excelデータ作成クラス
 */
public class TaxSumLedgerExcel extends TExcel {

	/**
	 * @param lang
	 */
	public TaxSumLedgerExcel(String lang) {
		super(lang);
	}

	/**
	 * Excelイメージバイナリ取得
	 * 
	 * @param ledger
	 * @return 帳票
	 * @throws TException
	 */
	public byte[] getExcel(LedgerBook ledger) throws TException {
		try {

			// The report must be built before getBinary is read; any failure while building,
			// including the cast in createReport when the book is not a tax-sum book, is rethrown
			// as TException.
			createReport(ledger);

			return getBinary();

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * レポート作成
	 * 
	 * @param ledger
	 */
	public void createReport(LedgerBook ledger) {

		// データソース
		TaxSumLedgerBook ledgerBook = (TaxSumLedgerBook) ledger;
		
		// 検索条件
		TaxSumLedgerGetterCondition condition = ledgerBook.getCondition();
		
		// シート作成
		TExcelSheet sheet = addSheet(getWord("C11056"));

		// 勘定科目設定マスタ取得
		AccountConfig config = condition.getCompany().getAccountConfig();
		
		// 手差しカラム定義
		sheet.addColumn(getWord("C00698"), 4200); // コード
		sheet.addColumn(getWord("C00723"), 8400); // 名称
		sheet.addColumn(getWord("C00573"), 4200); // 税コード
		sheet.addColumn(getWord("C00774"), 8400); // 税区分
		sheet.addColumn(getWord("C01554"), 3000); // 税率
		sheet.addColumn(config.getItemName() + getWord("C00174"), 4200); // 勘定科目コード
		sheet.addColumn(config.getItemName() + getWord("C00518"), 8400); // 勘定科目名
		
		// ITEM level stops at the account columns, any other level adds the sub-item pair, and
		// DETAILITEM adds the detail pair as well, so ITEM gives 13 columns, DETAILITEM 17 and any
		// other level 15.
		if ((ItemLevel.ITEM != condition.getItemLevel())) {
			sheet.addColumn(config.getSubItemName() + getWord("C00174"), 4200); // 補助科目コード
			sheet.addColumn(config.getSubItemName() + getWord("C00518"), 8400); // 補助科目名
		}
		if ((ItemLevel.DETAILITEM == condition.getItemLevel())) {
			sheet.addColumn(config.getDetailItemName() + getWord("C00174"), 4200); // 内訳科目コード
			sheet.addColumn(config.getDetailItemName() + getWord("C00518"), 8400); // 内訳科目名
		}
		
		sheet.addColumn(getWord("C01769") + getWord("C02398"), 6000); // 仕入税込
		sheet.addColumn(getWord("C02400") + getWord("C02398"), 6000); // 仕入税抜
		sheet.addColumn(getWord("C01769") + getWord("C02399"), 6000); // 売上税込
		sheet.addColumn(getWord("C02400") + getWord("C02399"), 6000); // 売上税抜

		sheet.addColumn(getWord("C02401"), 6000); // 差引
		sheet.addColumn(getWord("C02402"), 6000); // 税差額

		
		// 小数点以下桁数
		int decimal = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

		// データ取得
		for (LedgerSheet ledgerSheet : ledger.getSheet()) {

			// The department code and name come from each sheet's header, not from the detail, and
			// are repeated on every row written for that sheet.
			TaxSumLedgerHeader header = (TaxSumLedgerHeader) ledgerSheet.getHeader();
			
			for (LedgerSheetDetail row : ledgerSheet.getDetail()) {

				TaxSumLedgerDetail detail = (TaxSumLedgerDetail) row;
				
				// Rows of any other type are skipped, so only detail lines reach the sheet.
				if (TaxSumLedgerDetail.RowType.Detail == detail.getRowType()) {

					TExcelRow excelRow = sheet.addRow();

					excelRow.addCell(header.getDepartmentCode()); // コード
					excelRow.addCell(header.getDepartmentName()); // 名称
					excelRow.addCell(detail.getTaxCode()); // 税コード
					excelRow.addCell(detail.getTaxName()); // 税区分
					// The rate is written with one decimal place, while the amounts below use the
					// decimal count derived from the condition's currency type before the loop.
					excelRow.addCell(detail.getTaxRate(), 1); // 税率

					excelRow.addCell(detail.getItemCode()); // 勘定科目コード
					excelRow.addCell(detail.getItemName()); // 勘定科目名

					// These checks must match the column definitions above exactly, or every later
					// cell lands under the wrong header.
					if ((ItemLevel.ITEM != condition.getItemLevel())) {
						excelRow.addCell(detail.getSubItemCode()); // 補助科目コード
						excelRow.addCell(detail.getSubItemName()); // 補助科目名
					}
					if ((ItemLevel.DETAILITEM == condition.getItemLevel())) {
						excelRow.addCell(detail.getDetailItemCode()); // 内訳科目コード
						excelRow.addCell(detail.getDetailItemName()); // 内訳科目名
					}

					excelRow.addCell(detail.getInAmount(), decimal); // 仕入税込
					excelRow.addCell(detail.getInTaxAmount(), decimal); // 仕入税抜
					excelRow.addCell(detail.getOutAmount(), decimal); // 売上税込
					excelRow.addCell(detail.getOutTaxAmount(), decimal); // 売上税抜

					excelRow.addCell(detail.getSumAmount(), decimal); // 差引
					excelRow.addCell(detail.getSumTaxAmount(), decimal); // 税差額

				}

			}

		}
	}

}
