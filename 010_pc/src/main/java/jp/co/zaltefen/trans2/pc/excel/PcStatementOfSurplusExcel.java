/*
 * Builds a one-sheet Excel workbook from a statement of surplus book and returns it as bytes.
 * getExcel calls createReport before getBinary, so serialization sees the filled sheet. The
 * columns are fixed department and item pairs, then optional sub-item and detail-item pairs chosen
 * by the item level, then five amount columns. Each detail line in every ledger sheet becomes one
 * row, with cells written in that same column order.
 */
package jp.co.zaltefen.trans2.pc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusBook;
import jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusHeader;

/**
 * Excel出力クラス(剰余金計算書)
 */
public class PcStatementOfSurplusExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public PcStatementOfSurplusExcel(String lang) {
		super(lang);
	}

	/**
	 * Excelバイト配列を取得します。
	 * 
	 * @param pcStatementOfSurplusBook 剰余金計算書オブジェクト
	 * @return byte[] Excelバイト配列
	 * @throws TException
	 */
	public byte[] getExcel(PcStatementOfSurplusBook pcStatementOfSurplusBook) throws TException {
		// Any exception from building or serializing the workbook is rethrown wrapped in a
		// TException.
		try {
			createReport(pcStatementOfSurplusBook);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 帳票のシートを作成します。
	 * 
	 * @param pcStatementOfSurplusBook
	 */
	public void createReport(PcStatementOfSurplusBook pcStatementOfSurplusBook) {

		PcStatementOfSurplusGetterCondition condition = pcStatementOfSurplusBook.getCondition();

		TExcelSheet sheet = addSheet(getWord("C02555"));

		sheet.addColumn(getWord("C00596"), 4200);
		sheet.addColumn(getWord("C00685"), 8400);
		sheet.addColumn(getWord("C10279"), 4200);
		sheet.addColumn(getWord("C10281"), 8400);

		PcAccountConfig pcInfo = condition.getPcAccountConfig();
		// Sub-item columns are added for every level except ITEM, and detail-item columns only for
		// DETAILITEM. DETAILITEM gives 4 + 4 + 5 = 13 columns, and ITEM gives 4 + 5 = 9.
		if (ItemLevel.ITEM != condition.getItemLevel()) {
			sheet.addColumn(pcInfo.getSubItemName() + getWord("C00174"), 4200);
			sheet.addColumn(pcInfo.getSubItemName() + getWord("C00518"), 8400);
		}
		if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			sheet.addColumn(pcInfo.getDetailItemName() + getWord("C00174"), 4200);
			sheet.addColumn(pcInfo.getDetailItemName() + getWord("C00518"), 8400);
		}

		sheet.addColumn(getWord("C01817"), 6000);
		sheet.addColumn(getWord("C00080"), 6000);
		sheet.addColumn(getWord("C00068"), 6000);
		sheet.addColumn(getWord("C01819"), 6000);
		sheet.addColumn(getWord("C01818"), 6000);

		// The decimal places are computed once, from the currency type and company, and applied to
		// all five amounts on every row.
		int decimal = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

		for (LedgerSheet reportSheet : pcStatementOfSurplusBook.getSheet()) {

			// The department code and name come from the sheet's header, so they repeat on each
			// row of that sheet. A header of another type throws ClassCastException.
			PcStatementOfSurplusHeader header = (PcStatementOfSurplusHeader) reportSheet.getHeader();
			List<LedgerSheetDetail> details = reportSheet.getDetail();

			for (int i = 0; i < details.size(); i++) {
				PcStatementOfSurplusDetail detail = (PcStatementOfSurplusDetail) details.get(i);
				TExcelRow row = sheet.addRow();

				row.addCell(header.getDepartmentCode());
				row.addCell(header.getDepartmentName());
				row.addCell(detail.getItemCode());
				row.addCell(detail.getItemName());

				// These level tests must stay identical to the column setup, or the amount cells
				// drift under the wrong headings.
				if (ItemLevel.ITEM != condition.getItemLevel()) {
					row.addCell(detail.getSubItemCode());
					row.addCell(detail.getSubItemName());
				}
				if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
					row.addCell(detail.getDetailItemCode());
					row.addCell(detail.getDetailItemName());
				}

				// The amounts are written in the order of the five amount headings declared above.
				row.addCell(detail.getPreviousBalance(), decimal);
				row.addCell(detail.getDebit(), decimal);
				row.addCell(detail.getCredit(), decimal);
				row.addCell(detail.getOccur(), decimal);
				row.addCell(detail.getBalance(), decimal);
			}
		}
	}

}
