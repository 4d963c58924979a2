/*
 * Draws a wide-format check list of foreign-currency remittances in two parts: drawHeader lays out
 * the title, company name, pay-date range, output information, base currency and a column heading
 * row, and drawDetail prints one row per detail record beneath it. The width constants are shared
 * by both methods, so a heading and its values line up only while both add their cells in the same
 * order. Scheduled values from the record are always printed, while the user-entered columns stay
 * blank when the record has no currency code. The detail area starts at 3.4, the same height as
 * the rule under the headings.
 */
package jp.co.zaltefen.trans2.ap.report;

import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceCheckListDetail;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceCheckListHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;

/**
 * 外貨送金チェックリスト　レイアウト
 */
public class AbroadRemittanceCheckListLayout extends TReportLayout {

	/** 伝票番号 */
	public static final double ACCP_NO_WIDTH = 1.6;

	/** 支出予定日 */
	public static final double PAY_DATE_WIDTH = 1.7;

	/** 仕向銀行＋支店名 */
	public static final double BANK_WIDTH = 4.4;

	/** 入金種目 */
	public static final double DEPOSIT_TYPE_WIDTH = 1.4;

	/** 口座番号 */
	public static final double ACCOUNT_NO_WIDTH = 1.6;

	/** 支出予定通貨 */
	public static final double CUR_CODE_WIDTH = 1;

	/** 支出予定外貨額 */
	public static final double PAYAMT_FRGNCUR_WIDTH = 2.8;

	/** 支出予定金額 */
	public static final double PAYAMT_WIDTH = 2.6;

	/** 通貨レート */
	public static final double CUR_RATE_WIDTH = 1.8;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException
	 */
	public AbroadRemittanceCheckListLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		// Width 27.7 is larger than height 21.0, so the frame is wider than it is tall, and the
		// frame is offset 1.0 on both axes.
		setFrameSize(27.7, 21.0);

		setFrameLocation(1.0, 1.0);
	}

	/**
	 * The object is cast to the check-list header type, so passing any other header subclass fails
	 * with a ClassCastException before anything is drawn.
	 */
	protected void drawHeader(LedgerSheetHeader headerObject) throws TException {

		// ヘッダ取得
		AbroadRemittanceCheckListHeader header = (AbroadRemittanceCheckListHeader) headerObject;

		// 帳票名
		drawer.drawText(titleStyle, getWord("C02626"), 0, 0);

		// [会社名]
		drawer.drawText(leftStyle, header.getCompanyName(), 0, 1);

		// 支出予定日
		StringBuilder date = new StringBuilder();
		// The range text has the form "(label : from ～ to)", with both dates formatted by
		// DateUtil.toYMDString.
		date.append("(");
		date.append(getWord("C01098"));
		date.append(" : ");
		date.append(DateUtil.toYMDString(header.getPayDateFrom()));
		date.append(" \uff5e ");
		date.append(DateUtil.toYMDString(header.getPayDateTo()));
		date.append(")");
		// The range goes on row 1, the same row as the left-aligned company name, but uses the
		// centred style so the two do not overlap.
		drawer.drawText(centerStyle, date.toString(), 0, 1);

		// 出力情報
		drawOutputInformation(drawer, 0, 1);

		// [基軸通貨]
		LedgerCellTable dateTable = new LedgerCellTable();
		dateTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00907") + ":"));
		dateTable.addCell(new LedgerCell(rightStyle, 2.0, header.getBaseCur()));
		drawer.drawText(dateTable, 0, 2.2);

		// The thirteen heading cells must stay in the same order and use the same widths as the
		// cells added per row in drawDetail. The currency heading appears twice: once for the
		// scheduled (supplier) values and once for the user-entered values.
		LedgerCellTable headerTable = new LedgerCellTable();

		// 伝票番号
		headerTable.addCell(leftStyle, ACCP_NO_WIDTH, getShortWord("C10373"));

		// 支出予定日
		headerTable.addCell(centerStyle, PAY_DATE_WIDTH, getWord("C01098"));

		// 仕向銀行/支店
		headerTable.addCell(leftStyle, BANK_WIDTH, getWord("C00857"));

		// 送金種別
		headerTable.addCell(centerStyle, DEPOSIT_TYPE_WIDTH, StringUtil.leftBX(getWord("C01825"), 4));

		// 口座番号
		headerTable.addCell(leftStyle, ACCOUNT_NO_WIDTH, getWord("C00794"));

		// ＜仕入先出力項目＞
		// 通貨
		headerTable.addCell(centerStyle, CUR_CODE_WIDTH, getWord("C00371"));

		// 支出予定外貨額
		headerTable.addCell(rightStyle, PAYAMT_FRGNCUR_WIDTH, StringUtil.leftBX(getShortWord("C10394"), 18));

		// 支出予定金額
		headerTable.addCell(rightStyle, PAYAMT_WIDTH, getShortWord("C10395"));

		// ＜ユーザー入力項目＞
		// 通貨
		headerTable.addCell(centerStyle, CUR_CODE_WIDTH, getWord("C00371"));

		// 通貨レート
		headerTable.addCell(rightStyle, CUR_RATE_WIDTH, getShortWord("C01555"));

		// 支出外貨額
		headerTable.addCell(rightStyle, PAYAMT_FRGNCUR_WIDTH, getShortWord("C10376"));

		// 支出金額
		headerTable.addCell(rightStyle, PAYAMT_WIDTH, getWord("C00229"));

		// 為替差
		headerTable.addCell(rightStyle, -256.0, StringUtil.leftBX(getShortWord("C00995"), 10));

		// The headings are drawn at height 3, and the title rule at 3.4 spans the full ledger
		// width.
		drawer.drawText(headerTable, new JCUnit.Point(JCUnit.CM, 0, 3));
		drawer.drawLine(this.titleLineStyle, 0, 3.4, drawer.getLedgerDoubleWidth(), 3.4);
	}

	protected void drawDetail(List<LedgerSheetDetail> detailObjectList) throws TException {

		// Starts at 3.4 so the first row sits directly under the header's title rule.
		double detailTop = 3.4;

		for (int i = 0; i < detailObjectList.size(); i++) {
			AbroadRemittanceCheckListDetail detail = (AbroadRemittanceCheckListDetail) detailObjectList.get(i);

			// The first row gets no broken line because the header's title rule already separates
			// it from the headings.
			if (i != 0) {
				drawer.drawLine(this.brokenLineStyle, 0, detailTop, drawer.getLedgerDoubleWidth(), detailTop);
			}

			LedgerCellTable table = new LedgerCellTable();

			// 伝票番号
			table.addCell(leftStyle, ACCP_NO_WIDTH, detail.getAccpNo());

			// 支出予定日
			table.addCell(centerStyle, PAY_DATE_WIDTH, DateUtil.toYMDString(detail.getPayDate()));

			// 仕向銀行＋支店名
			table.addCell(leftStyle, BANK_WIDTH, detail.getBankName() + " " + detail.getBranchName(), 30);

			// 送金種別
			table.addCell(centerStyle, DEPOSIT_TYPE_WIDTH, detail.getDepositType());

			// 口座番号
			table.addCell(leftStyle, ACCOUNT_NO_WIDTH, detail.getAccountNo());

			// ＜仕入先出力項目＞
			// 通貨
			table.addCell(centerStyle, CUR_CODE_WIDTH,
					FormatUtil.currencyFormat(detail.getKeyCurCode(), detail.getSchePayCurCode()));

			// 予定外貨額
			table.addCell(rightStyle, PAYAMT_FRGNCUR_WIDTH,
					FormatUtil.foreingAmountDecimalFormat(detail.getKeyCurCode(), detail.getSchePayCurCode(),
							detail.getSchePayAmtFrgnCur()), detail.getSchePayDecimalPoint());

			// 予定金額
			table.addCell(rightStyle, PAYAMT_WIDTH, detail.getSchePayAmt(), detail.getKeyDecimalPoint());

			// When the currency code is empty, all five user-entered columns still get empty
			// cells, so the row keeps the thirteen cells the heading row has.
			if (Util.avoidNull(detail.getCurCode()).equals("")) {
				// ＜ユーザー入力項目=NULLの場合＞
				// 通貨
				table.addCell(centerStyle, CUR_CODE_WIDTH, "");

				// レート
				table.addCell(rightStyle, CUR_RATE_WIDTH, "");

				// 支出外貨額
				table.addCell(rightStyle, PAYAMT_FRGNCUR_WIDTH, "");

				// 支出金額
				table.addCell(rightStyle, PAYAMT_WIDTH, "");

				// 為替差
				table.addCell(rightStyle, -256.0, "");
			} else {
				// ＜ユーザー入力項目＞
				// 通貨
				table.addCell(centerStyle, CUR_CODE_WIDTH,
						FormatUtil.currencyFormat(detail.getKeyCurCode(), detail.getCurCode()));

				// 通貨レート
				table.addCell(rightStyle, CUR_RATE_WIDTH, FormatUtil.rateFormat(detail.getKeyCurCode(), detail
						.getCurCode(), detail.getCurRate()));

				// 支出外貨額
				table.addCell(rightStyle, PAYAMT_FRGNCUR_WIDTH, FormatUtil.foreingAmountDecimalFormat(
						detail.getKeyCurCode(), detail.getCurCode(), detail.getPayAmtFrgnCur()), detail
						.getPayDecimalPoint());

				// 支出金額
				table.addCell(rightStyle, PAYAMT_WIDTH, detail.getPayAmt(), detail.getKeyDecimalPoint());

				// 為替差
				table.addCell(rightStyle, -256.0, detail.getExchGainAndLoss(), detail
						.getKeyDecimalPoint());
			}

			// 明細描画
			drawer.drawText(table, new JCUnit.Point(JCUnit.CM, 0, detailTop + 0.1));

			// Each row takes 0.5 of height. Row 0 is drawn at 3.5; row 1 gets its broken line at
			// 3.9 and its text at 4.0.
			detailTop += 0.5;
		}
	}
}
