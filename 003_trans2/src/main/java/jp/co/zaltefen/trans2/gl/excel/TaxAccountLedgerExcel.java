/*
 * Builds a one-sheet spreadsheet of tax totals across twelve monthly columns from a
 * TaxAccountLedgerBook. The header has a label column, a code column, a name column and twelve
 * month columns counted from the start of the fiscal period that contains the condition's start
 * date. Each detail flagged as first half becomes one row: a localized label chosen by row type,
 * then the tax code and name, then twelve amount cells. Title rows leave those twelve cells blank,
 * the ratio row uses three decimals, and every other row uses the report's currency scale.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxAccountLedgerBook;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxAccountLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxAccountLedgerDetail.ROW_TYPE;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxAccountLedgerGetterCondition;

/**
 * 旧 消費税集計表 リスト出力excel
 */
public class TaxAccountLedgerExcel extends TExcel {

	/**
	 * Constructor.<br>
	 * 
	 * @param language 言語
	 */
	public TaxAccountLedgerExcel(String language) {
		super(language);
	}

	/**
	 * createReport fills the sheet before getBinary is called, and any failure from either is
	 * wrapped in TException.
	 */
	public byte[] getExcel(TaxAccountLedgerBook book) throws TException {

		try {
			createReport(book);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Excelレポート生成
	 * 
	 * @param book 帳票データ
	 */
	public void createReport(TaxAccountLedgerBook book) {

		TaxAccountLedgerGetterCondition condition = book.getCondition();

		TExcelSheet sheet = addSheet(getWord("C01176"));// 旧 消費税集計表

		// The first column has an empty heading because it holds only the row-type labels written
		// below.
		sheet.addColumn("", 8400);// 区分
		sheet.addColumn(getWord("C00573"), 4200);// コード
		sheet.addColumn(getWord("C00774"), 8400);// 科目名

		// Month labels count forward from the start of the fiscal period containing dateFrom. If
		// that period begins in April, for instance, the twelve labels run from April to March of
		// the following year.
		Date date = condition.getCompany().getFiscalPeriod().getDateBeginningOfPeriod(condition.getDateFrom());

		for (int i = 0; i < 12; i++) {
			String strDate = DateUtil.toYMString(DateUtil.addMonth(date, i));
			sheet.addColumn(strDate, 6000);// 月度ラベル
		}

		// 小数点以下桁数
		int decimalPoint = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

		for (LedgerSheet bookSheet : book.getSheet()) {
			for (LedgerSheetDetail detailRow : bookSheet.getDetail()) {

				TaxAccountLedgerDetail bean = (TaxAccountLedgerDetail) detailRow;

				// Details not flagged as first half are dropped here and produce no row at all.
				if (!bean.isFirstHalf()) {
					continue;
				}

				TExcelRow newRow = sheet.addRow();

				// A row type not listed below still gets an empty first cell, which keeps its code
				// and name under the correct headings.
				if (ROW_TYPE.SALE_TITLE == bean.getRowType()) {
					newRow.addCell("<" + getWord("C00026") + ">");// <売上>
				} else if (ROW_TYPE.PURCHASE_TITLE == bean.getRowType()) {
					newRow.addCell("<" + getWord("C00201") + ">");// <仕入>
				} else if (ROW_TYPE.SALE_SUM_TITLE == bean.getRowType()) {
					newRow.addCell("<" + getWord("C01624") + ">");// <売上対象合計>
				} else if (ROW_TYPE.PURCHASE_SUM_TITLE == bean.getRowType()) {
					newRow.addCell("<" + getWord("C01627") + ">");// <仕入対象合計>
				} else if (ROW_TYPE.SALE_SUM == bean.getRowType()) {
					newRow.addCell(getWord("C01621"));// 売上対象計
				} else if (ROW_TYPE.PURCHASE_SUM == bean.getRowType()) {
					newRow.addCell(getWord("C01625"));// 仕入対象計
				} else if (ROW_TYPE.URI_PER == bean.getRowType()) {
					newRow.addCell(getWord("C01622") + "(" + getWord("C01335") + ")");// 売上比率(%)
				} else if (ROW_TYPE.SALE_TAX_SUM == bean.getRowType()) {
					newRow.addCell(getWord("C01623"));// 売上消費税計
				} else if (ROW_TYPE.PURCHASE_TAX_SUM == bean.getRowType()) {
					newRow.addCell(getWord("C01626"));// 仕入消費税計
				} else if (ROW_TYPE.TAX_BALANCE == bean.getRowType()) {
					newRow.addCell("<" + getWord("C01623") + "-" + getWord("C01626") + ">");// <売上消費税計-仕入消費税計>
				} else if (ROW_TYPE.TAX_AMOUNT == bean.getRowType()) {
					newRow.addCell("<" + getWord("C01629") + ">");// <消費税額合計>
				} else {
					newRow.addCell("");
				}

				newRow.addCell(bean.getTaxCode());// 消費税コード
				newRow.addCell(bean.getTaxName());// 消費税名

				// The four title row types carry no figures, so twelve empty cells pad them to the
				// full width.
				if (ROW_TYPE.SALE_TITLE == bean.getRowType()
					|| ROW_TYPE.PURCHASE_TITLE == bean.getRowType()
					|| ROW_TYPE.SALE_SUM_TITLE == bean.getRowType()
					|| ROW_TYPE.PURCHASE_SUM_TITLE == bean.getRowType()) {

					for (int i = 0; i < 12; i++) {
						newRow.addCell("");
					}

				} else if (ROW_TYPE.URI_PER == bean.getRowType()) {
					// The ratio row is always shown with three decimals, whatever the currency.
					// Every amount array read here must have at least twelve entries, and each
					// entry goes through avoidNull before it is written.
					for (int i = 0; i < 12; i++) {
						newRow.addCell(DecimalUtil.avoidNull(bean.getAmount()[i]), 3);
					}
				} else {
					for (int i = 0; i < 12; i++) {
						newRow.addCell(DecimalUtil.avoidNull(bean.getAmount()[i]), decimalPoint);
					}
				}
			}
		}
	}

}
