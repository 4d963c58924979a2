/*
 * Writes a payment check list book to one Excel sheet of twenty-six columns and returns it as
 * bytes. Detail rows arrive as upper/under pairs. An upper row opens a new Excel row and is
 * remembered; the under row that follows supplies the remaining fields and triggers writing every
 * cell, taking fields from both beans. Trader, day and overall sum rows are skipped. The two
 * account-item headings depend on whether the book carries an item name.
 */
package jp.co.zaltefen.trans2.ap.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListBook;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListDetail;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;

/**
 * 支払チェックリストExcel
 */
public class PaymentCheckListExcel extends TExcel {

	/**
	 * コンストラクタ.
	 * 
	 * @param language
	 */
	public PaymentCheckListExcel(String language) {
		super(language);
	}

	/**
	 * 集計表作成.
	 * 
	 * @param ledgerBook PaymentCheckListBook
	 * @return byte[]
	 * @throws TException 例外処理
	 */
	public byte[] getExcel(PaymentCheckListBook ledgerBook) throws TException {
		try {
			// createReport must complete before getBinary so the bytes contain the rows. Any
			// exception, TException included, is rewrapped as a new TException.
			createReport(ledgerBook);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * データ出力
	 * 
	 * @param ledgerBook PaymentCheckListBook
	 * @throws TException 例外処理
	 */
	protected void createReport(PaymentCheckListBook ledgerBook) throws TException {

		// The sheet is built from the book because the account-item headings depend on its item
		// name.
		TExcelSheet sheet = createSheet(ledgerBook);

		for (LedgerSheet obj : ledgerBook.getSheet()) {

			List<LedgerSheetDetail> detailList = obj.getDetail();

			// Both beans and the row start as null for each ledger sheet, so a pair never spans
			// two sheets. The code expects each sheet's first detail pair to begin with an upper
			// row, since only that branch sets row and uBean.
			PaymentCheckListDetail uBean = null;
			PaymentCheckListDetail lBean = null;

			// エクセルの行
			TExcelRow row = null;

			for (int i = 0; i < detailList.size(); i++) {
				PaymentCheckListDetail detail = (PaymentCheckListDetail) detailList.get(i);

				// An upper row only creates the Excel row and stores itself. The continue defers
				// cell writing until its under row arrives, so the Excel row stays empty if no
				// under row follows.
				if (detail.getRowType() == PaymentCheckListDetail.ROW_TYPE.DETAIL_UPPER) {
					row = sheet.addRow();
					uBean = detail;
					continue;

				} else if (detail.getRowType() == PaymentCheckListDetail.ROW_TYPE.DETAIL_UNDER) {
					lBean = detail;
				}

				// Sum rows reach this check after the upper/under tests and are skipped without
				// touching the current Excel row or the stored beans.
				if (detail.getRowType() == PaymentCheckListDetail.ROW_TYPE.TRI_SUM
					|| detail.getRowType() == PaymentCheckListDetail.ROW_TYPE.DAY_SUM
					|| detail.getRowType() == PaymentCheckListDetail.ROW_TYPE.ALL_SUM) {
					continue;
				}

				// エクセルに書き出す項目
				row.addCell(uBean.getSihaDate(), 0); // 支払日
				row.addCell(uBean.getTriCode()); // 取引先コード
				row.addCell(lBean.getTjkCode()); // 摘要コード
				row.addCell(uBean.getTriName()); // 取引先名
				row.addCell(lBean.getFuriKoza2()); // 振込先口座2
				row.addCell(uBean.getDenNo()); // 伝票番号
				row.addCell(lBean.getSNo()); // 仕入番号
				row.addCell(lBean.getDenDate(), 0); // 伝票日付
				row.addCell(uBean.getDepCode()); // 部門コード
				row.addCell(uBean.getDepName()); // 部門名
				row.addCell(lBean.getKmkCode()); // 科目コード
				row.addCell(lBean.getKmkName()); // 科目名
				row.addCell(FormatUtil.currencyFormat(uBean.getKeyCurCode(), uBean.getCurCode()), 0); // 通貨

				// 外貨金額表示
				row.addCell(FormatUtil.foreingAmountDecimalFormat(uBean.getKeyCurCode(), uBean.getCurCode(),
					uBean.getKingaku()), uBean.getDecimalPont());

				row.addCell(lBean.getKingaku(), lBean.getDecimalPont()); // 金額

				row.addCell(lBean.getSihaKbn(), 0); // 支払区分
				row.addCell(uBean.getUtkNo()); // 受取書番号
				row.addCell(lBean.getSihaDenNo()); // 支払伝票番号
				row.addCell(uBean.getSihaState(), 0); // 状態
				row.addCell(lBean.getHoryuKbn(), 0); // 保留
				row.addCell(lBean.getUpdKbn(), 0); // 伝票区分
				row.addCell(uBean.getHohCode()); // 手形払方法コード
				row.addCell(uBean.getHohName()); // 手形払方法
				row.addCell(lBean.getFuriKozaCode()); // 振込先口座コード
				row.addCell(lBean.getFuriKozaName()); // 振込先口座
				row.addCell(uBean.getTek()); // 摘要

			}
		}

	}

	/**
	 * シート作成
	 * 
	 * @param ledgerBook PaymentCheckListBook
	 * @return シート
	 */
	protected TExcelSheet createSheet(PaymentCheckListBook ledgerBook) {

		TExcelSheet sheet = addSheet(getWord("C02544")); // 支払チェックリスト

		// Most columns use 60 * 140 = 8400. The two columns given 70 use 60 * 70 = 4200.
		sheet.addColumn(getWord("C01098"), 60 * 140); // 支払日
		sheet.addColumn(getWord("C00786"), 60 * 140); // 取引先コード
		sheet.addColumn(getWord("C00788"), 60 * 140); // 摘要コード
		sheet.addColumn(getWord("C00830"), 60 * 140); // 取引先名
		sheet.addColumn(getWord("C02468"), 60 * 140); // 振込先口座2

		sheet.addColumn(getWord("C00605"), 60 * 140); // 伝票番号
		sheet.addColumn(getWord("C01708"), 60 * 140); // 仕入番号
		sheet.addColumn(getWord("C00599"), 60 * 140); // 伝票日付
		sheet.addColumn(getWord("C00698"), 60 * 140); // 部門コード
		sheet.addColumn(getWord("C00723"), 60 * 140); // 部門名

		// With no item name, fixed word labels are used. Otherwise the item name prefixes a code
		// suffix and a name suffix: a name N gives the headings N + getWord("C00174") and N +
		// getWord("C00515"). Both branches add exactly two columns, so the positions of later
		// columns stay the same.
		if (Util.avoidNull(ledgerBook.getItemName()).isEmpty()) {
			sheet.addColumn(getWord("C00572"), 60 * 140); // 科目コード
			sheet.addColumn(getWord("C02486"), 60 * 70); // 科目名
		} else {
			sheet.addColumn(ledgerBook.getItemName() + getWord("C00174"), 60 * 140); // 科目コード
			sheet.addColumn(ledgerBook.getItemName() + getWord("C00515"), 60 * 70); // 科目名
		}

		sheet.addColumn(getWord("C00665"), 60 * 140); // 通貨
		sheet.addColumn(getWord("C10376"), 60 * 140); // 外貨金額
		sheet.addColumn(getWord("C02469"), 60 * 140); // 金額
		sheet.addColumn(getWord("C00682"), 60 * 140); // 支払区分
		sheet.addColumn(getWord("C10373"), 60 * 140); // 受取書番号
		sheet.addColumn(getWord("C10321"), 60 * 70); // 支払伝票番号
		sheet.addColumn(getWord("C10214"), 60 * 140); // 状態
		sheet.addColumn(getWord("C10267"), 60 * 140); // 保留

		sheet.addColumn(getWord("C01069"), 60 * 140); // 伝票区分
		sheet.addColumn(getWord("C00864"), 60 * 140); // 手形払方法コード
		sheet.addColumn(getWord("C00233"), 60 * 140); // 手形払方法
		sheet.addColumn(getWord("C00680"), 60 * 140); // 振込先口座コード
		sheet.addColumn(getWord("C02621"), 60 * 140); // 振込先口座
		sheet.addColumn(getWord("C00384"), 60 * 140); // 摘要

		return sheet;
	}

}
