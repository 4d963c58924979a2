/*
 * Lays out a landscape bank transfer request sheet on a 27.7 by 21 cm frame: a header with the
 * bank name, company and payment day, page and print stamps, payer account details, a bank stamp
 * box and column titles, followed by one ruled row per detail. keyCurrency is set only in
 * initWord, and both drawHeader and drawDetail read its code or decimal places, so initWord must
 * run before them. The header ends with a thick rule at 6.5 cm, and drawDetail starts its rows at
 * that same y.
 */
package jp.co.zaltefen.trans2.ep.report;

import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.ep.model.banktransfer.EpBankTransferWrittenRequestBook;
import jp.co.zaltefen.trans2.ep.model.banktransfer.EpBankTransferWrittenRequestDetail;
import jp.co.zaltefen.trans2.ep.model.banktransfer.EpBankTransferWrittenRequestGetterCondition;
import jp.co.zaltefen.trans2.ep.model.banktransfer.EpBankTransferWrittenRequestHeader;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 振込依頼書
 *
 */
public class EpBankTransferWrittenRequestLayout extends TReportLayout {

	/** ヘッダー銀行名 */
	protected static double HEADER_BANK_WIDTH = 9d;

	/** No. */
	protected static double NO_WIDTH = 0.9d;

	/** 支払先 */
	protected static double SIHA_WIDTH = 6.3d;

	/** 振込 */
	protected static double DRAW_WIDTH = 7.2d;

	/** 振込銀行 */
	protected static double DRAW_BANK_WIDTH = 3.6d;

	/** 振込支店 */
	protected static double DRAW_BRANCH_WIDTH = 3.6d;

	/** 種類 */
	protected static double DEPOSITTYPE_WIDTH = 1.8d;

	/** 口座番号 */
	protected static double ACCOUNT_WIDTH = 2.0d;

	/** 受取人 */
	protected static double RECIPIENT_WIDTH = 4.0d;

	/** Bold left Style */
	protected JCTextStyle boldLeftStyle;

	/** Bold right Style */
	protected JCTextStyle boldRihtStyle;

	/** 基軸通貨 */
	protected Currency keyCurrency = null;

	/**
	 * @param lang
	 * @throws TException
	 */
	public EpBankTransferWrittenRequestLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * フレームサイズを初期化.
	 */
	@Override
	protected void initFrameSize() {

		// フレームサイズを設定
		setFrameSize(27.7, 21);
		// The stamp box in drawHeader ends at x 27.7, the same value as the frame width set here.
		setFrameLocation(1, 1);
	}

	/**
	 * スタイルを初期化します.
	 */
	@Override
	protected void initStyle() {
		// 黒実線
		titleLineStyle = createBoldLineStyle();
		// The title rule is 0.04 cm wide. The thin rule used for the stamp box and total rows is
		// 0.01 cm, and the dotted rule between detail rows is 0.015 cm.
		titleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.04D));

		// 点線
		brokenLineStyle = createBrokenLineStyle(0.015D);

		// 中の線
		middleLineStyle = createNomalLineStyle();
		middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.015D));

		thinLineStyle = createNomalLineStyle();
		thinLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.01D));
		titleStyle = createCurrentStyle();
		titleStyle.setUnderlining(2);

		// 本体文字のスタイルを設定.
		leftStyle = createLeftStyle(11);
		centerStyle = createCenterStyle(11);
		rightStyle = createRightStyle(11);

		boldLeftStyle = createLeftStyle(14);
		boldRihtStyle = createRightStyle(14);
	}

	/**
	 * 単語を設定.
	 */
	@Override
	protected void initWord() {
		EpBankTransferWrittenRequestGetterCondition condition =
			((EpBankTransferWrittenRequestBook) book).getCondition();

		// Reads the key currency from the company's account settings in the book's condition.
		// Drawing code later uses its code in the header and its decimal places for every amount.
		keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency();
	}

	/**
	 * ベースの作成. <br>
	 *
	 * @param header
	 * @throws TException
	 */
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		EpBankTransferWrittenRequestHeader h = (EpBankTransferWrittenRequestHeader) header;
		EpBankTransferWrittenRequestGetterCondition condition =
			((EpBankTransferWrittenRequestBook) book).getCondition();

		drawer.drawText(titleStyle, getWord("C04242"), 0, 0);

		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(boldLeftStyle, HEADER_BANK_WIDTH, h.getBankName());
		cellTable.addCell(leftStyle, -256, "");
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

		cellTable = new LedgerCellTable();
		cellTable.addCell(boldLeftStyle, HEADER_BANK_WIDTH, "　　" + h.getBankSubName());
		cellTable.addCell(leftStyle, -256, "");
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.6));

		drawer.drawLine(thinLineStyle, 0, 1.2, HEADER_BANK_WIDTH, 1.2);

		cellTable = new LedgerCellTable();
		// This right-aligned word is placed at 1.2 cm, just below that rule and inside the same 9
		// cm column.
		cellTable.addCell(boldRihtStyle, HEADER_BANK_WIDTH, getWord("C02541"));
		cellTable.addCell(leftStyle, -256, "");
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 1.2));

		cellTable = new LedgerCellTable();
		// The company name takes 11.5 cm, and the payment day, formatted by DateUtil.toYMDString,
		// follows in parentheses on the line at 2 cm.
		cellTable.addCell(new LedgerCell(leftStyle, 11.5, condition.getCompany().getName()));
		cellTable.addCell(new LedgerCell(leftStyle, -256, "( " + getWord("C10365") + "："
			+ DateUtil.toYMDString(h.getPaymentDay()) + " )"));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 2));

		cellTable = new LedgerCellTable();
		// Page number, print date, print time and currency code are stacked on the right after a
		// 25 cm label cell, at 3.5, 4, 4.5 and 5 cm.
		cellTable.addCell(new LedgerCell(rightStyle, 25, getWord("C01585") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256, getPageNoChar()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 3.5));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 25, getWord("C00902") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256, book.getCurrentDate(getLanguageCode())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 4));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 25, getWord("C00903") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256, book.getCurrentTime(getLanguageCode())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 4.5));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 25, getWord("C10549") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256, keyCurrency.getCode()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 5));

		cellTable = new LedgerCellTable();
		// These three rows share y 4, 4.5 and 5 with the right-hand block but use a 3 cm label
		// cell, so they sit at the left edge of the same lines.
		cellTable.addCell(new LedgerCell(rightStyle, 3, getWord("C10133") + ":"));
		cellTable.addCell(new LedgerCell(leftStyle, -256, h.getCliantName()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 4));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 3, getWord("C00794") + ":"));
		// The deposit kind is turned into a word key and then localised by getWord, and the
		// account number follows after a space.
		cellTable.addCell(new LedgerCell(leftStyle, -256, getWord(DepositKind.getDepositKindName(h.getDepositType()))
			+ " " + h.getAccountNo()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 4.5));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 3, getWord("C10373") + ":"));
		cellTable.addCell(new LedgerCell(leftStyle, -256, h.getAcceptNo()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 5));

		// 銀行受付印欄
		cellTable = new LedgerCellTable();
		// The 23.2 cm blank cell pushes the caption into the stamp box, which spans x 23.2 to
		// 27.7.
		cellTable.addCell(new LedgerCell(leftStyle, 23.2, ""));
		cellTable.addCell(new LedgerCell(centerStyle, -256, getWord("C02542")));

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0));

		// Rules at 0, 0.5 and 2 cm give a 0.5 cm caption row over a 1.5 cm stamp row. The
		// verticals at 24.7 and 26.2 split that row into three 1.5 cm cells.
		drawer.drawLine(thinLineStyle, 23.2, 0, 27.7, 0);
		drawer.drawLine(thinLineStyle, 23.2, 0.5, 27.7, 0.5);
		drawer.drawLine(thinLineStyle, 23.2, 2, 27.7, 2);

		drawer.drawLine(thinLineStyle, 23.2, 0, 23.2, 2);
		drawer.drawLine(thinLineStyle, 24.7, 0.5, 24.7, 2);
		drawer.drawLine(thinLineStyle, 26.2, 0.5, 26.2, 2);

		drawer.drawLine(thinLineStyle, 27.7, 0, 27.7, 2);

		cellTable = new LedgerCellTable();

		// Column titles use the detail widths. The draw width 7.2 equals the bank and branch
		// widths, 3.6 plus 3.6, and the 0.1 cm cell after No. matches the one in detail rows.
		cellTable.addCell(new LedgerCell(centerStyle, NO_WIDTH, getWord("C00410")));
		cellTable.addCell(new LedgerCell(centerStyle, 0.1d, ""));
		cellTable.addCell(new LedgerCell(centerStyle, SIHA_WIDTH, getWord("C00246")));
		cellTable.addCell(new LedgerCell(centerStyle, DRAW_WIDTH, getWord("C00952")));
		cellTable.addCell(new LedgerCell(centerStyle, DEPOSITTYPE_WIDTH, getWord("C01326")));
		cellTable.addCell(new LedgerCell(centerStyle, ACCOUNT_WIDTH, getWord("C00794")));
		cellTable.addCell(new LedgerCell(centerStyle, RECIPIENT_WIDTH, getWord("C10413")));
		cellTable.addCell(new LedgerCell(centerStyle, -256, getWord("C02471")));

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 6));
		drawer.drawLine(titleLineStyle, 0, 6.5, drawer.getLedgerDoubleWidth(), 6.5);
	}

	/**
	 * 明細の作成<br>
	 *
	 * @param list
	 * @throws TException
	 */
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// Starts at the bottom of the header. Each row takes 0.6 cm, with its text 0.1 cm below
		// the row top, so the first row's text is at 6.6 and its bottom at 7.1.
		double y = 6.5d;

		for (int i = 0; i < list.size(); i++) {

			EpBankTransferWrittenRequestDetail detail =
				(EpBankTransferWrittenRequestDetail) list.get(i);

			LedgerCellTable cellTable = new LedgerCellTable();

			// At most one of the three row types matches a row. A row of any other type adds no
			// cells but is still drawn and ruled like a total row.
			if (EpBankTransferWrittenRequestDetail.ROW_TYPE.DETAIL == detail.getRowType()) {
				cellTable.addCell(rightStyle, NO_WIDTH, detail.getNo() + "");
				cellTable.addCell(centerStyle, 0.1d, "");
				// Each part goes through Util.avoidNull before the code and name are joined with a
				// space. The trailing integer is passed to addCell along with the text.
				cellTable.addCell(leftStyle, SIHA_WIDTH,
					Util.avoidNull(detail.getEmployeeCode()) + " "
						+ Util.avoidNull(detail.getEmployeeName()), 31);
				cellTable.addCell(leftStyle, DRAW_BANK_WIDTH,
					Util.avoidNull(detail.getPaymentBankCode()) + " "
						+ Util.avoidNull(detail.getPaymentBankKanaName()), 17);
				cellTable.addCell(leftStyle, DRAW_BRANCH_WIDTH,
					Util.avoidNull(detail.getPaymentSubBankCode()) + " "
						+ Util.avoidNull(detail.getPaymentSubBankKanaName()), 17);
				cellTable.addCell(centerStyle, DEPOSITTYPE_WIDTH,
					getWord(DepositKind.getDepositKindName(detail.getDepositType())));
				cellTable.addCell(leftStyle, ACCOUNT_WIDTH, detail.getAccountNo());
				cellTable.addCell(leftStyle, RECIPIENT_WIDTH, detail.getAccountHolder(), 19);
				// Amounts are formatted with the key currency's decimal places, as in both total
				// rows.
				cellTable.addCell(rightStyle, -256, detail.getPaymentMoney(), keyCurrency.getDecimalPoint());
			}

			if (EpBankTransferWrittenRequestDetail.ROW_TYPE.SUM == detail.getRowType()) {

				// The 18.3 cm blank cell equals No. 0.9 plus 0.1 plus payee 6.3, bank 3.6, branch
				// 3.6, type 1.8 and account 2.0. So the total label lands in the recipient column
				// and the amount in the last column.
				cellTable.addCell(rightStyle, 18.3d, "");
				cellTable.addCell(rightStyle, RECIPIENT_WIDTH, getWord("C11569"));
				cellTable.addCell(rightStyle, -256, detail.getPaymentMoney(), keyCurrency.getDecimalPoint());
			}

			if (EpBankTransferWrittenRequestDetail.ROW_TYPE.ALLSUM == detail.getRowType()) {

				cellTable.addCell(rightStyle, 18.3d, "");
				cellTable.addCell(rightStyle, RECIPIENT_WIDTH, getWord("C11832"));
				cellTable.addCell(rightStyle, -256, detail.getPaymentMoney(), keyCurrency.getDecimalPoint());
			}

			drawer.drawText(cellTable, 0, y + 0.1d);

			// Detail rows get a dotted rule at their bottom. Total rows get a thin rule at their
			// top here and another at their bottom after y moves on, which boxes the total in.
			if (detail.getRowType() == EpBankTransferWrittenRequestDetail.ROW_TYPE.DETAIL) {
				drawer.drawLine(brokenLineStyle, 0, y + 0.6d, drawer.getLedgerDoubleWidth(), y + 0.6d);
			} else {
				drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
			}

			// For example, a row at 6.5 leaves y at 7.1, and the next row's text goes at 7.2.
			y = y + 0.6d;

			if (detail.getRowType() != EpBankTransferWrittenRequestDetail.ROW_TYPE.DETAIL) {
				drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
			}

		}
	}

}
