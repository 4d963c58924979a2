/*
 * Writes cash-flow ledger balances into one Excel sheet through the Apache POI HSSF API and
 * returns the workbook as bytes. createSheet adds the sheet, writes the nine header cells into row
 * 0 and sets the column widths. createReport then walks every LedgerSheet of the book and writes
 * each of its details as one data row beneath the header. Header and data cells are both placed by
 * a running column index, so their orders must stay in step.
 */
package jp.co.zaltefen.trans2.gl.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowLedgerDetail;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * キャッシュフローのExcel出力
 */
public class CashFlowExcel extends ExcelList {

	/**
	 * @param language
	 */
	public CashFlowExcel(String language) {
		super(language);
	}

	/**
	 * Excelの作成
	 * 
	 * @param book
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getExcel(LedgerBook book) throws TException {
		try {
			// The report is built before getBinary serializes it; any failure, including a failed
			// cast of a detail, is rethrown as TException.
			createReport(book);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}

	}

	/**
	 * Excelの帳票の作成
	 * 
	 * @param book 帳簿クラス
	 */
	public void createReport(LedgerBook book) {

		// シートの作成
		HSSFSheet sheet = createSheet();

		// 行のカウンター
		int row = 1;

		// シート数のループ
		for (LedgerSheet bookSheet : book.getSheet()) {
			// 明細部のループ
			for (LedgerSheetDetail detailRow : bookSheet.getDetail()) {
				// The row counter starts at 1 because createSheet has already put the header in
				// row 0. It is shared across all ledger sheets, so their details stack on one
				// worksheet without gaps; for example, two sheets with 3 and 2 details fill rows 1
				// to 5.
				HSSFRow newrow = createRow(sheet, row);

				// The column index restarts at 0 for each row and is post-incremented, so the nine
				// cells land in columns 0 to 8 in header order.
				int j = 0;

				// Every detail is assumed to be a CashFlowLedgerDetail; any other type throws
				// ClassCastException here.
				CashFlowLedgerDetail detail = (CashFlowLedgerDetail) detailRow;

				// 小数点以下の桁
				int decimalPoint = detail.getCurrency().getDecimalPoint();

				addCell(newrow, (short) j++, Util.avoidNull(detail.getDepartment().getCode()));
				addCell(newrow, (short) j++, Util.avoidNull(detail.getDepartment().getName()));
				addCell(newrow, (short) j++, Util.avoidNull(detail.getCode()));
				addCell(newrow, (short) j++, Util.avoidNull(detail.getName()));
				// Decimal places come from each detail's own currency, so rows in different
				// currencies keep their own scale; amounts are written as double values.
				addCell(newrow, (short) j++, detail.getPreBalance().doubleValue(), decimalPoint);
				addCell(newrow, (short) j++, detail.getIncrease().doubleValue(), decimalPoint);
				addCell(newrow, (short) j++, detail.getDecrease().doubleValue(), decimalPoint);
				addCell(newrow, (short) j++, detail.getIncAndDec().doubleValue(), decimalPoint);
				addCell(newrow, (short) j++, detail.getBalance().doubleValue(), decimalPoint);

				// Advanced only after a whole row is written, so the next detail, even from the
				// next ledger sheet, goes on the following line.
				row++;
			}
		}
	}

	/**
	 * シートを作成する。Excelのヘッダーも付ける。
	 * 
	 * @return シート
	 */
	protected HSSFSheet createSheet() {

		// シート
		HSSFSheet sheet = super.addSheet(getWord("C00113"), getWord("C00113"));

		// ヘッダー作成
		HSSFRow sheetRow = sheet.createRow(0);

		// Header cells use the same index sequence as the data cells in createReport; reordering
		// either one misaligns labels and values.
		int j = 0;

		// ヘッダー領域
		addHeaderCell(sheetRow, (short) j++, getWord("C00698")); // 部門コード
		addHeaderCell(sheetRow, (short) j++, getWord("C00467")); // 部門名
		addHeaderCell(sheetRow, (short) j++, getWord("C00627")); // CF項目コード
		addHeaderCell(sheetRow, (short) j++, getWord("C00872")); // CF項目名
		addHeaderCell(sheetRow, (short) j++, getWord("C01817")); // 前残高
		addHeaderCell(sheetRow, (short) j++, getWord("C00328")); // 増加
		addHeaderCell(sheetRow, (short) j++, getWord("C00161")); // 減少
		addHeaderCell(sheetRow, (short) j++, getWord("C01799")); // 増減
		addHeaderCell(sheetRow, (short) j++, getWord("C01818")); // 残高

		// セルのサイズの設定
		setSheetWidth(sheet);

		return sheet;
	}

	/**
	 * シートカラムサイズの設定
	 * 
	 * @param sheet シート
	 */
	protected void setSheetWidth(HSSFSheet sheet) {

		// POI column widths are in 1/256ths of a character, so 6000 is about 23 characters and
		// 12000 about 47; the indexes follow the header order.
		int j = 0;

		// ヘッダー領域
		sheet.setColumnWidth((short) j++, (short) 6000); // 部門コード
		sheet.setColumnWidth((short) j++, (short) 12000); // 部門名
		sheet.setColumnWidth((short) j++, (short) 7500); // CF項目コード
		sheet.setColumnWidth((short) j++, (short) 12000); // CF項目名
		sheet.setColumnWidth((short) j++, (short) 6000); // 前残高
		sheet.setColumnWidth((short) j++, (short) 6000); // 増加
		sheet.setColumnWidth((short) j++, (short) 6000); // 減少
		sheet.setColumnWidth((short) j++, (short) 6000); // 増減
		sheet.setColumnWidth((short) j++, (short) 6000); // 残高
	}
}
