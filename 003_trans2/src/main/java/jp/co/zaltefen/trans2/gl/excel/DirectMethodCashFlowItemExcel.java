/*
 * Builds a single-sheet workbook listing cash flow items, one spreadsheet row per list entry in
 * list order. getExcel calls createReport, returns the binary, and wraps any failure in
 * TException.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItem;

/**
 * キャッシュフロー項目設定EXCEL
 */
public class DirectMethodCashFlowItemExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public DirectMethodCashFlowItemExcel(String lang) {
		super(lang);
	}

	/**
	 * キャッシュフロー項目設定EXCELを作成して返す
	 * 
	 * @param list
	 * @return バイナリ
	 * @throws TException
	 */
	public byte[] getExcel(List<CashFlowItem> list) throws TException {
		try {
			createReport(list);

			return getBinary();

		} catch (Exception ex) {
			throw new TException(ex);
		}
	}

	/**
	 * シートを作成する
	 * 
	 * @param list
	 */
	public void createReport(List<CashFlowItem> list) {

		// シート作成
		TExcelSheet sheet = addSheet(getWord("C10940"));

		// 列の設定
		sheet.addColumn(getWord("C00627"), 8400);
		sheet.addColumn(getWord("C00628"), 12600);
		sheet.addColumn(getWord("C00629"), 8400);
		sheet.addColumn(getWord("C00630"), 8400);
		sheet.addColumn(getWord("C01148"), 4200);
		sheet.addColumn(getWord("C00572"), 4200);
		sheet.addColumn(getWord("C00700"), 8400);
		sheet.addColumn(getWord("C01300"), 4200);
		sheet.addColumn(getWord("C01140"), 4200);
		sheet.addColumn(getWord("C10942"), 8400);

		// 明細部の作成
		for (CashFlowItem bean : list) {

			// Each row writes ten cells in the order of the ten columns above.
			TExcelRow row = sheet.addRow();

			// セルに出力
			row.addCell(bean.getCflCode());
			row.addCell(bean.getCflName());
			row.addCell(bean.getCflNameS());
			row.addCell(bean.getCflNameK());
			// The sum type name is itself a word key and is translated before it is written.
			row.addCell(getWord(bean.getSumTypeName()));
			// An item with no account item leaves both the code and name cells blank instead of
			// failing.
			row.addCell(bean.getItem() == null ? "" : bean.getItem().getCode());
			row.addCell(bean.getItem() == null ? "" : bean.getItem().getName());
			// Each boolean flag is shown as one of two looked-up words.
			if (bean.isNet()) {
				row.addCell(getWord("C01161"));
			} else {
				row.addCell(getWord("C01218"));
			}
			if (bean.isAdd()) {
				row.addCell(getWord("C01005"));
			} else {
				row.addCell(getWord("C01063"));
			}

			// Only items whose normal-balance flag is false get a word; all others stay blank.
			row.addCell(bean.isNormalBalance() ? "" : getWord("C10943"));

		}
	}

}
