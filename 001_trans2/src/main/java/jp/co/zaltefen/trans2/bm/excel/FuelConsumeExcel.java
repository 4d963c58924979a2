/*
 * Builds a one-sheet fuel consumption spreadsheet: getExcel runs createReport to add the headers
 * and rows, then returns the bytes from getBinary, and any exception is wrapped in TException.
 * Rows come from every LedgerSheet of the result book, and only entries whose row type is detail
 * are written. Each row holds identity columns, a period text and the previous balance, then three
 * monthly blocks of month, supply, consumption and remaining amount, followed by the totals.
 */
package jp.co.zaltefen.trans2.bm.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.bm.model.fuelconsume.FuelConsumeDetail;
import jp.co.zaltefen.trans2.bm.model.fuelconsume.FuelConsumeResultBook;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;

/**
 * FuelConsumeExcel
 */
public class FuelConsumeExcel extends TExcel {

	/**
	 * コンストラクタ
	 * @param lang
	 */
	public FuelConsumeExcel(String lang) {
		super(lang);
	}

	/**
	 * @param bean BM燃料消費量照会 検索結果レポート
	 * @return 燃料消費量照会 Excel出力 バイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(FuelConsumeResultBook bean) throws TException {
		// Any exception from building or serializing the sheet, including a failed cast of a
		// detail, reaches the caller as a TException.
		try {
			createReport(bean);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Excelの生成
	 * @param bean
	 */
	public void createReport(FuelConsumeResultBook bean) {

		// Headers are added in the same order that cells are later appended to each row: 23
		// columns here, and every detail row adds exactly 23 cells, so any column change needs the
		// matching addCell change.
		TExcelSheet sheet = addSheet(getWord("CBM0011"));// 燃料消費量照会

		// 列の設定
		sheet.addColumn(getWord("CBM0012"), 4000); // 部門コード
		sheet.addColumn(getWord("CBM0013"), 6000); // 部門名
		sheet.addColumn(getWord("CBM0014"), 3000); // 船コード
		sheet.addColumn(getWord("CBM0015"), 6000); // 船名
		sheet.addColumn(getWord("CBM0016"), 4000); // 油種区分
		sheet.addColumn(getWord("CBM0017"), 6000); // 油種名称
		sheet.addColumn(getWord("CBM0018"), 5000); // 直近の現時点単価集計期間
		sheet.addColumn(getWord("CBM0019"), 4000); // 前月残
		sheet.addColumn(getWord("CBM0020"), 3000); // 第1月
		sheet.addColumn(getWord("CBM0021"), 3300); // 補油量
		sheet.addColumn(getWord("CBM0022"), 3300); // 消費量
		sheet.addColumn(getWord("CBM0023"), 3300); // 設定残
		sheet.addColumn(getWord("CBM0024"), 3000); // 第2月
		sheet.addColumn(getWord("CBM0025"), 3300); // 補油量
		sheet.addColumn(getWord("CBM0026"), 3300); // 消費量
		sheet.addColumn(getWord("CBM0027"), 3300); // 設定残
		sheet.addColumn(getWord("CBM0028"), 3000); // 第3月
		sheet.addColumn(getWord("CBM0029"), 3300); // 補油量
		sheet.addColumn(getWord("CBM0030"), 3300); // 消費量
		sheet.addColumn(getWord("CBM0031"), 3300); // 設定残
		sheet.addColumn(getWord("CBM0032"), 4000); // 合計補油量
		sheet.addColumn(getWord("CBM0033"), 4000); // 合計消費量
		sheet.addColumn(getWord("CBM0034"), 4000); // 合計設定残

		for (LedgerSheet wsheet : bean.getSheet()) {

			for (int i = 0; i < wsheet.getDetail().size(); i++) {

				// The cast assumes every entry in the sheet's detail list is a FuelConsumeDetail.
				FuelConsumeDetail detail = (FuelConsumeDetail) wsheet.getDetail().get(i);

				if (detail.getRowType() == FuelConsumeDetail.RowType.detail) {
					// detailのみ出力

					TExcelRow row = sheet.addRow();
					row.addCell(detail.getDepCode());
					row.addCell(detail.getDepName());
					row.addCell(detail.getVesselCode());
					row.addCell(detail.getVesselName());
					row.addCell(detail.getOilTypeKbn());
					row.addCell(detail.getOilTypeName());

					String termSingle = "";
					// The period runs from two months before denYM up to denYM, joined by the
					// C01333 word: if denYM falls in month 6, the text spans month 4 to month 6.
					termSingle = DateUtil.toYMString(DateUtil.addMonth(detail.getDenYM(), -2));
					termSingle += getWord("C01333");
					termSingle += DateUtil.toYMString(detail.getDenYM());

					row.addCell(termSingle);
					// Quantity cells pass 3 as the second addCell argument, while each monthly
					// block starts with a plain year-month string from toYMString.
					row.addCell(detail.getZenZan(), 3);
					row.addCell(DateUtil.toYMString(detail.getFirstYM()));
					row.addCell(detail.getFirstHoyu(), 3);
					row.addCell(detail.getFirstUsed(), 3);
					row.addCell(detail.getFirstZan(), 3);
					row.addCell(DateUtil.toYMString(detail.getSecondYm()));
					row.addCell(detail.getSecondHoyu(), 3);
					row.addCell(detail.getSecondUsed(), 3);
					row.addCell(detail.getSecondZan(), 3);
					row.addCell(DateUtil.toYMString(detail.getThirdYm()));
					row.addCell(detail.getThirdHoyu(), 3);
					row.addCell(detail.getThirdUsed(), 3);
					row.addCell(detail.getThirdZan(), 3);
					row.addCell(detail.getTotalHoyu(), 3);
					row.addCell(detail.getTotalUsed(), 3);
					row.addCell(detail.getTotalZan(), 3);
				}

			}

		}

	}

}
