/*
 * Builds a one-sheet trial balance workbook and returns it as bytes, with getExcel calling
 * createReport before getBinary. Unlike fixed-width reports, the amount columns here come from
 * data: the first ledger sheet's header adds one column per department. Each detail row fills
 * those columns from its own list of values. Item, sub-item and detail-item columns come first,
 * chosen by the item level.
 */
package jp.co.zaltefen.trans2.pc.excel;

import java.math.BigDecimal;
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
import jp.co.zaltefen.trans2.pc.model.ledger.tb.PcTrialBalanceBook;
import jp.co.zaltefen.trans2.pc.model.ledger.tb.PcTrialBalanceDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.tb.PcTrialBalanceGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.tb.PcTrialBalanceHeader;

/**
 * Excel出力クラス(試算表)
 */
public class PcTrialBalanceExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public PcTrialBalanceExcel(String lang) {
		super(lang);
	}

	/**
	 * Excelバイト配列を取得します。
	 * 
	 * @param pcTrialBalanceBook 試算表オブジェクト
	 * @return byte[] Excelバイト配列
	 * @throws TException
	 */
	public byte[] getExcel(PcTrialBalanceBook pcTrialBalanceBook) throws TException {
		// Any exception from building or serializing the workbook is rethrown wrapped in a
		// TException.
		try {
			createReport(pcTrialBalanceBook);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 帳票のシートを作成します。
	 * 
	 * @param pcTrialBalanceBook
	 */
	public void createReport(PcTrialBalanceBook pcTrialBalanceBook) {

		PcTrialBalanceGetterCondition condition = pcTrialBalanceBook.getCondition();

		TExcelSheet sheet = addSheet(getWord("C02556"));

		sheet.addColumn(getWord("C10279"), 4200);
		sheet.addColumn(getWord("C10281"), 8400);

		PcAccountConfig pcInfo = condition.getPcAccountConfig();
		// Sub-item columns are added for every level except ITEM, and detail-item columns only for
		// DETAILITEM.
		if (ItemLevel.ITEM != condition.getItemLevel()) {
			sheet.addColumn(pcInfo.getSubItemName() + getWord("C00174"), 4200);
			sheet.addColumn(pcInfo.getSubItemName() + getWord("C00518"), 8400);
		}
		if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			sheet.addColumn(pcInfo.getDetailItemName() + getWord("C00174"), 4200);
			sheet.addColumn(pcInfo.getDetailItemName() + getWord("C00518"), 8400);
		}

		// Only the header of sheet 0 is read, so the book must contain at least one sheet. Its
		// department columns are then used for rows from every sheet.
		PcTrialBalanceHeader header = (PcTrialBalanceHeader) pcTrialBalanceBook.getSheetAt(0).getHeader();

		// 部門ごとの列
		for (int i = 0; i < header.getDepartmentCode().size(); i++) {
			sheet.addColumn(header.getDepartmentName().get(i), 6000);
		}

		// The decimal places are computed once and used for every department amount.
		int decimal = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

		for (LedgerSheet reportSheet : pcTrialBalanceBook.getSheet()) {

			List<LedgerSheetDetail> details = reportSheet.getDetail();

			for (int i = 0; i < details.size(); i++) {
				PcTrialBalanceDetail detail = (PcTrialBalanceDetail) details.get(i);
				TExcelRow row = sheet.addRow();

				row.addCell(detail.getItemCode());
				row.addCell(detail.getItemName());

				if (ItemLevel.ITEM != condition.getItemLevel()) {
					row.addCell(detail.getSubItemCode());
					row.addCell(detail.getSubItemName());
				}
				if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
					row.addCell(detail.getDetailItemCode());
					row.addCell(detail.getDetailItemName());
				}

				// Each value is cast to BigDecimal, so an element of another type throws
				// ClassCastException. Cells land in the department columns by position. For
				// example, three departments and a three-value list fill those columns in order. A
				// list of a different length leaves columns empty or writes cells past the last
				// heading.
				for (int j = 0; j < detail.getZanList().size(); j++) {
					row.addCell((BigDecimal) detail.getZanList().get(j), decimal);
				}
			}
		}
	}

}
