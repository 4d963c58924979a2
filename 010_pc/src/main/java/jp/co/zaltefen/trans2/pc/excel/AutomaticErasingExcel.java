/*
 * Produces a one-sheet Excel workbook of automatic erasing candidates: getExcel runs createReport
 * and returns the binary from TExcel's getBinary. createReport adds all header columns first, then
 * one row per AutomaticErasingData. Optional columns appear only when the matching name in
 * PcAccountConfig is non-null, and the row loop repeats the same checks so every cell lands under
 * its header.
 */
package jp.co.zaltefen.trans2.pc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.journal.AutomaticErasingData;

/**
 * 自動消込み候補Excel
 */
public class AutomaticErasingExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public AutomaticErasingExcel(String lang) {
		super(lang);
	}

	/**
	 * @param list
	 * @param pcCompany
	 * @return バイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(List<AutomaticErasingData> list, PcAccountConfig pcCompany) throws TException {

		// Any exception from building or serialising the workbook is rethrown wrapped in
		// TException.
		try {
			// データ作成
			createReport(list, pcCompany);

			return getBinary();

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * @param list
	 * @param pcCompany
	 */
	public void createReport(List<AutomaticErasingData> list, PcAccountConfig pcCompany) {

		// Column order here must match the cell order written for each row below; a column added
		// in one place needs the same cell in the other.
		TExcelSheet ts = addSheet(getWord("C11606"));// 自動消込候補

		// 見出し
		ts.addColumn(getWord("C00053"), 4200);// 会社コード
		ts.addColumn(getWord("C01920"), 6300);// 会社名称
		ts.addColumn(getWord("C00408"), 6000);// 得意先コード
		ts.addColumn(getWord("C02508"), 6300);// 得意先名称
		ts.addColumn(getWord("C00599"), 3600);// 伝票日付
		ts.addColumn(getWord("C00605"), 4200);// 伝票番号
		ts.addColumn(getWord("C00119"), 8400);// 摘要
		ts.addColumn(getWord("C00077"), 6000);// 勘定科目
		ts.addColumn(getWord("C02486"), 6000);// 勘定科目名
		ts.addColumn(getWord("C00487"), 6000);// 補助科目
		ts.addColumn(getWord("補助名"), 6000);// 補助科目名

		// 内訳科目あり
		if (pcCompany.getDetailItemName() != null) {
			ts.addColumn(getWord("C00024"), 6000);// 内訳科目
			ts.addColumn(getWord("内訳名"), 6000);// 内訳科目名
		}

		if (pcCompany.getSegment1Name() != null) {
			ts.addColumn(pcCompany.getSegment1Name(), 4200);
			ts.addColumn(pcCompany.getSegment1Name() + "名", 6000);
		}
		if (pcCompany.getSegment2Name() != null) {
			ts.addColumn(pcCompany.getSegment2Name(), 4200);
			ts.addColumn(pcCompany.getSegment2Name() + "名", 6000);
		}
		if (pcCompany.getSegment3Name() != null) {
			ts.addColumn(pcCompany.getSegment3Name(), 4200);
			ts.addColumn(pcCompany.getSegment3Name() + "名", 6000);
		}

		ts.addColumn(getWord("C00371"), 4200);// 通貨コード
		ts.addColumn(getWord("ﾚｰﾄ"), 4200);// レート
		ts.addColumn(getWord("C01814"), 6000);// 借方原伝金額
		ts.addColumn(getWord("C00080"), 6000);// 借方原伝未消込金額
		ts.addColumn(getWord("C01815"), 6000);// 貸方原伝金額
		ts.addColumn(getWord("C00068"), 6000);// 貸方原伝未消込金額
		ts.addColumn(getWord("C02142"), 4200);// 状態

		// One row per candidate in list order; an empty list yields a sheet with headers only.
		for (AutomaticErasingData bean : list) {
			TExcelRow row = ts.addRow();

			row.addCell(bean.getCompanyCode());// 会社コード
			row.addCell(bean.getCompanyName());// 会社名称
			row.addCell(bean.getCustomerCode());// 得意先コード
			row.addCell(bean.getCustomerName());// 得意先名称

			// A missing date, number or description still writes an empty cell so the later cells
			// stay under their headers.
			if (!Util.isNullOrEmpty(bean.getDenDate())) {
				row.addCell(DateUtil.toYMDString(bean.getDenDate()), 0);// 伝票日付
			} else {
				row.addCell("");
			}

			if (!Util.isNullOrEmpty(bean.getDenNo())) {
				row.addCell(bean.getDenNo());// 伝票番号
			} else {
				row.addCell("");
			}

			if (!Util.isNullOrEmpty(bean.getGyoTek())) {
				row.addCell(bean.getGyoTek());// 摘要
			} else {
				row.addCell("");
			}

			row.addCell(bean.getConsItemCode());// 勘定科目
			row.addCell(bean.getConsItemName());// 勘定科目名

			row.addCell(bean.getConsSubItemCode());// 補助科目
			row.addCell(bean.getConsSubItemName());// 補助科目名

			// 内訳科目あり
			if (pcCompany.getDetailItemName() != null) {
				row.addCell(bean.getConsBdItemCode());// 内訳科目
				row.addCell(bean.getConsBdItemName());// 内訳科目名
			}

			if (pcCompany.getSegment1Name() != null) {
				row.addCell(bean.getSegment1Code());
				row.addCell(bean.getSegment1Name());
			}
			if (pcCompany.getSegment2Name() != null) {
				row.addCell(bean.getSegment2Code());
				row.addCell(bean.getSegment2Name());
			}
			if (pcCompany.getSegment3Name() != null) {
				row.addCell(bean.getSegment3Code());
				row.addCell(bean.getSegment3Name());
			}

			row.addCell(bean.getCurrencyCode(), 0);// 通貨コード

			if (!Util.isNullOrEmpty(bean.getRate())) {
				row.addCell(bean.getRate(), 4);// レート
			} else {
				row.addCell("");
			}

			// The currency's decimal digits set the precision of the base amount cell only; the
			// unerased balance is written without it.
			int decimalPoint = DecimalUtil.toInt(bean.getCurDecKeta());

			// 得意先が借方の場合
			if (Dc.DEBIT == bean.getDc()) {
				row.addCell(bean.getBaseAmount(), decimalPoint); // 借方原伝金額
				row.addCell(bean.getBalanceAmount()); // 借方原伝未消込金額
				row.addEmptyCell(); // 貸方原伝金額
				row.addEmptyCell(); // 貸方原伝未消込金額
			} else {
				row.addEmptyCell(); // 借方原伝金額

				row.addEmptyCell(); // 借方原伝未消込金額

				row.addCell(bean.getBaseAmount(), decimalPoint); // 貸方原伝金額
				row.addCell(bean.getBalanceAmount());// 貸方原伝未消込金額
			}

			// 消込済みかどうかで状態を出力
			if (bean.hasErased()) {
				row.addCell(getWord("C10125"), 0);// 選択済み
			} else {
				row.addCell(getWord("C01319"), 0);// 未選択
			}
		}
	}
}
