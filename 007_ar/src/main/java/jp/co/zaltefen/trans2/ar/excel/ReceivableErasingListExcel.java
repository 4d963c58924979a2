/*
 * Turns a list of receivable erasing records into a one-sheet spreadsheet and returns its bytes.
 * getExcel calls createReport and then getBinary, wrapping any failure in TException. Each record
 * becomes one row of eight cells, in the same order as the eight columns declared first.
 */
package jp.co.zaltefen.trans2.ar.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.ar.model.slip.AR_KAI_DAT;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;

/**
 * 債権消込一覧エクセルクラス
 */
public class ReceivableErasingListExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public ReceivableErasingListExcel(String lang) {
		super(lang);
	}

	/**
	 * 消込データからエクセルのバイナリを取得します。
	 * 
	 * @param datas
	 * @return バイナリ
	 * @throws TException
	 */
	public byte[] getExcel(List<AR_KAI_DAT> datas) throws TException {
		// Any exception from building or serializing, including one raised while reading the
		// records, surfaces as TException.
		try {
			createReport(datas);

			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * エクセルを作成します。
	 * 
	 * @param datas
	 */
	public void createReport(List<AR_KAI_DAT> datas) {

		// シート作成
		TExcelSheet sheet = addSheet(getWord("C10332"));

		// 列設定
		sheet.addColumn(getWord("C10339"), 3200); // 伝票日付
		sheet.addColumn(getWord("C00605"), 4500); // 伝票番号
		sheet.addColumn(getWord("C00786"), 4500); // 取引先コード
		sheet.addColumn(getWord("C00830"), 8000); // 取引先名
		sheet.addColumn(getWord("C00371"), 2500); // 通貨
		sheet.addColumn(getWord("C10385"), 4500); // 入金額
		sheet.addColumn(getWord("C10342"), 4500); // 金額
		sheet.addColumn(getWord("C00384"), 25000); // 行摘要

		// One row is written per record in list order; an empty list leaves a sheet that has only
		// the column headers.
		for (AR_KAI_DAT data : datas) {

			TExcelRow newRow = sheet.addRow();

			// The record's own currency digit count is used only to format the cash-in amount,
			// where a zero amount becomes an empty string.
			int curDigit = data.getCUR_DEC_KETA();

			newRow.addCell(data.getKAI_DEN_DATE());
			newRow.addCell(data.getKAI_DEN_NO());
			newRow.addCell(data.getKAI_TRI_CODE());
			newRow.addCell(data.getTRI_NAME());
			newRow.addCell(data.getKAI_CUR_CODE(), 0);
			newRow.addCell(NumberFormatUtil.zeroToEmptyFormat(data.getKAI_IN_KIN(), curDigit), 4);
			// The amount is added as it stands, without the digit-count formatting applied to the
			// cash-in amount.
			newRow.addCell(data.getKAI_KIN());
			newRow.addCell(data.getKAI_GYO_TEK());
		}
	}
}
