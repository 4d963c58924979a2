/*
 * Lays out a landscape bank-transfer payment list on a 27.7 by 21.0 cm frame. The init overrides
 * set the frame, build the line and text styles, and read the company's key currency from the
 * book's condition. drawHeader then prints the bank and branch block, the company and transfer
 * date, page, date, time and currency labels, payment details, a boxed area and the column
 * captions, ending with a bold rule at 6.5 cm. drawDetail carries on from that rule, one 0.6 cm
 * row per detail or sum entry. keyCurrency is filled only in initWord, so that must run before
 * drawHeader and before any sum row, since both dereference it.
 */
package jp.co.zaltefen.trans2.ap.report;

import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPayBankTrsfBook;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPayBankTrsfCondition;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPayBankTrsfDetail;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPayBankTrsfHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 外部支払銀行振込印刷レイアウトクラス
 */
public class ExternalPayBankTrsfLayout extends TReportLayout {

	/** ヘッダー銀行項目の幅 */
	protected static double HEADER_BANK_WIDTH = 6d;

	/** NO */
	protected static double NO_WIDTH = 0.9d;

	/** 支払先 */
	protected static double SIHA_WIDTH = 6.3d;

	/** 振込先 */
	protected static double DRAW_WIDTH = 7.2d;

	/** 振込先銀行 */
	protected static double DRAW_BANK_WIDTH = 3.6d;

	/** 振込先支店 */
	protected static double DRAW_BRANCH_WIDTH = 3.6d;

	/** 預金種目 */
	protected static double DEPOSITTYPE_WIDTH = 1.8d;

	/** 口座 */
	protected static double ACCOUNT_WIDTH = 2.0d;

	/** 受取人 */
	protected static double RECIPIENT_WIDTH = 4d;

	/** 振込手数料 */
	protected static double COMM_WIDTH = 2.5d;

	/** タイトルボックス用フォント */
	protected JCTextStyle boldLeftStyle;

	/** タイトルボックス用フォント */
	protected JCTextStyle boldRihtStyle;

	/** 基軸通貨 */
	protected Currency keyCurrency = null;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 使用言語
	 * @throws TException
	 */
	public ExternalPayBankTrsfLayout(String lang) throws TException {
		// Only forwards the language; the styles and keyCurrency stay unset until initStyle and
		// initWord run.
		super(lang);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	@Override
	protected void initFrameSize() {
		// 用紙サイズ
		// 用紙の横幅:cm 用紙の縦幅:cm
		setFrameSize(27.7d, 21.0d);

		// 左紙とじしろ隙間サイズ(cm)
		setFrameLocation(1.0d, 1.0d);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initStyle()
	 */
	@Override
	protected void initStyle() {
		// 太い線
		titleLineStyle = createBoldLineStyle();
		// At 0.04 cm this is the heaviest line, four times the 0.01 cm thin line; it is drawn only
		// under the column captions.
		titleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.04d));
		// 破線
		brokenLineStyle = createBrokenLineStyle(0.015d);
		// 中線
		middleLineStyle = createNomalLineStyle();
		middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.015d));
		// 細線
		thinLineStyle = createNomalLineStyle();
		// The 0.01 cm thin line draws the rule under the bank name, the box grid and the rule
		// above each sum row.
		thinLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.01d));
		// タイトル書式(下線付)
		titleStyle = createCurrentStyle();
		titleStyle.setUnderlining(2);
		// タイトル書式(左)
		leftStyle = createLeftStyle(11);
		// タイトル書式(中央)
		centerStyle = createCenterStyle(11);
		// タイトル書式(右)
		rightStyle = createRightStyle(11);
		// タイトルボックス用フォント(左)
		boldLeftStyle = createLeftStyle(14);
		// タイトルボックス用フォント(右)
		boldRihtStyle = createRightStyle(14);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.LedgerLayout#initWord()
	 */
	@Override
	protected void initWord() {
		// book must be an ExternalPayBankTrsfBook or this cast throws ClassCastException;
		// drawHeader makes the same cast.
		ExternalPayBankTrsfCondition condition = ((ExternalPayBankTrsfBook) book).getCondition();
		// Cached once for the whole report, it supplies the currency code in the header and the
		// decimal places of sum rows.
		keyCurrency = condition.getCompany().getAccountConfig().getKeyCurrency();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.LedgerLayout#drawHeader(jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader)
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be an ExternalPayBankTrsfHeader, because the bank, branch, payer and
		// account getters used below exist only there.
		ExternalPayBankTrsfHeader h = (ExternalPayBankTrsfHeader) header;
		ExternalPayBankTrsfCondition condition = ((ExternalPayBankTrsfBook) book).getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord("C02543"), 0d, 0d);

		LedgerCellTable cellTable = new LedgerCellTable();
		// The bank name goes bold in a 6 cm cell at the top left; the branch name and the rule
		// below share that same width.
		cellTable.addCell(boldLeftStyle, HEADER_BANK_WIDTH, h.getDrawingBankName());
		cellTable.addCell(leftStyle, -256d, "");
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0f, 0d));

		cellTable = new LedgerCellTable();
		// Two full-width spaces indent the branch name under the bank name, 0.6 cm lower.
		cellTable.addCell(boldLeftStyle, HEADER_BANK_WIDTH, "　　" + h.getDrawingBranchName());
		cellTable.addCell(leftStyle, -256d, "");
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0f, 0.6d));

		// The rule at 1.2 cm closes the bank and branch block over its 6 cm width.
		drawer.drawLine(thinLineStyle, 0d, 1.2d, HEADER_BANK_WIDTH, 1.2d); // 罫線(細線)

		cellTable = new LedgerCellTable();
		// Right-aligned in the same 6 cm cell, this word ends flush with the right end of the rule
		// it sits on.
		cellTable.addCell(boldRihtStyle, HEADER_BANK_WIDTH, getWord("C02541"));
		cellTable.addCell(leftStyle, -256d, "");
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0f, 1.2d));

		// 会社名
		cellTable = new LedgerCellTable();
		// The 11.5 cm name cell fixes where the parenthesised transfer date starts on the 2.0 cm
		// line.
		cellTable.addCell(new LedgerCell(leftStyle, 11.5d, condition.getCompany().getName()));
		cellTable.addCell(new LedgerCell(leftStyle, -256d, "(" + getWord("C10365") + "："
			+ DateUtil.toYMDString(h.getTransferredDate()) + " )"));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0f, 2.0d));

		// -------- 右サイド --------
		// 頁数
		cellTable = new LedgerCellTable();
		// Each right-side label is right-aligned in a 25 cm cell, so all labels end at 25 cm and
		// their values follow. Page, date, time and currency sit at 1.0, 1.5, 2.0 and 2.5 cm; the
		// 2.0 cm entry shares its line with the company name on the left.
		cellTable.addCell(new LedgerCell(rightStyle, 25d, getWord("C01585") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256d, getPageNoChar()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0f, 1.0d));

		// 作成日付
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 25d, getWord("C00902") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256d, book.getCurrentDate(getLanguageCode())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0f, 1.5d));

		// 作成時間
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 25d, getWord("C00903") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256d, book.getCurrentTime(getLanguageCode())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0f, 2.0d));

		// 基軸通貨
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 25d, getWord("C00907") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, -256d, keyCurrency.getCode()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0f, 2.5d));

		// Payment method, payer, account and accept number form a block of 3 cm right-aligned
		// labels at 3.5, 4.0, 4.5 and 5.0 cm.
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 3d, getShortWord("C00233") + ":"));
		cellTable.addCell(new LedgerCell(leftStyle, -256d, Util.avoidNull(h.getPaymentMethodCode()) + " "
			+ Util.avoidNull(h.getPaymentMethodName())));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0f, 3.5d));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 3d, StringUtil.leftBX(getShortWord("C10133"), 12) + ":"));
		cellTable.addCell(new LedgerCell(leftStyle, -256d, h.getPayerNameKana()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0f, 4.0d));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 3d, getWord("C00794") + ":"));
		// The deposit kind code becomes a name first, and that name is then used as a word key, so
		// the text follows the report language.
		cellTable.addCell(new LedgerCell(leftStyle, -256d, StringUtil.leftBX(
			getWord(DepositKind.getDepositKindName(h.getDepositKind())), 6)
			+ " " + h.getDrawingAccount()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0f, 4.5d));

		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, 3d, getWord("C10373") + ":"));
		cellTable.addCell(new LedgerCell(leftStyle, -256d, h.getAcceptNo()));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0f, 5.0d));

		// 枠線
		cellTable = new LedgerCellTable();
		// The empty 23.2 cm cell pushes the centred caption into the box that starts at x 23.2 cm
		// on the 3.5 cm line.
		cellTable.addCell(new LedgerCell(leftStyle, 23.2d, ""));
		cellTable.addCell(new LedgerCell(centerStyle, -256d, getWord("C02542")));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0d, 3.5d));

		// Horizontal edges at 3.5, 4.0 and 5.5 cm give a 0.5 cm caption row over a 1.5 cm body,
		// from 23.2 cm to 27.7 cm, the frame width.
		drawer.drawLine(thinLineStyle, 23.2d, 3.5d, 27.7d, 3.5d);
		drawer.drawLine(thinLineStyle, 23.2d, 4.0d, 27.7d, 4.0d);
		drawer.drawLine(thinLineStyle, 23.2d, 5.5d, 27.7d, 5.5d);

		// The outer sides run the full 3.5 to 5.5 cm, while the inner dividers at 24.7 and 26.2
		// start at 4.0. That leaves the caption row whole and splits the body into three 1.5 cm
		// cells.
		drawer.drawLine(thinLineStyle, 23.2d, 3.5d, 23.2d, 5.5d);
		drawer.drawLine(thinLineStyle, 24.7d, 4.0d, 24.7d, 5.5d);
		drawer.drawLine(thinLineStyle, 26.2d, 4.0d, 26.2d, 5.5d);
		drawer.drawLine(thinLineStyle, 27.7d, 3.5d, 27.7d, 5.5d);

		// HEADER 詳細
		cellTable = new LedgerCellTable();
		// These widths must match drawDetail. DRAW_WIDTH 7.2 covers both 3.6 cm bank and branch
		// columns, so its caption spans both. The sum row's 18.3 cm blank is 0.9 + 0.1 + 6.3 + 7.2
		// + 1.8 + 2.0, which puts its total label exactly under the recipient caption.
		cellTable.addCell(new LedgerCell(centerStyle, NO_WIDTH, getWord("C00410"))); // No
		cellTable.addCell(new LedgerCell(centerStyle, 0.1d, "")); // 空欄
		cellTable.addCell(new LedgerCell(leftStyle, SIHA_WIDTH, getWord("C01690"))); // 支払先
		cellTable.addCell(new LedgerCell(leftStyle, DRAW_WIDTH, getWord("C00952"))); // 振込先
		cellTable.addCell(new LedgerCell(centerStyle, DEPOSITTYPE_WIDTH, StringUtil.leftBX(getWord("C01326"), 8))); // 預金種目
		cellTable.addCell(new LedgerCell(leftStyle, ACCOUNT_WIDTH, getShortWord("C00794"))); // 口座
		cellTable.addCell(new LedgerCell(leftStyle, RECIPIENT_WIDTH, getWord("C00021"))); // 受取人
		cellTable.addCell(new LedgerCell(rightStyle, COMM_WIDTH, getShortWord("C01183"))); // 振込手数料
		cellTable.addCell(new LedgerCell(rightStyle, -256d, getShortWord("C02471"))); // 金額

		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0d, 6.0d));
		// drawDetail starts its y at this same 6.5 cm, so moving the rule means changing both
		// places.
		drawer.drawLine(titleLineStyle, 0d, 6.5d, drawer.getLedgerDoubleWidth(), 6.5d);

	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.LedgerLayout#drawDetail(java.util.List)
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// The first row begins on the bold caption rule drawn by drawHeader.
		double y = 6.5d;

		// Each entry takes 0.6 cm. The first row has y 6.5, its text at 6.6 and its dashed rule at
		// 7.1; the next row starts at 7.1.
		for (int i = 0; i < list.size(); ++i) {
			ExternalPayBankTrsfDetail detail = (ExternalPayBankTrsfDetail) list.get(i);

			// Detail rows format fee and amount with the row's own decimal places, and sum rows
			// with the key currency's. A row of any other type gets no cells but is still drawn,
			// takes the else branch rule and advances y.
			LedgerCellTable cellTable = new LedgerCellTable();

			// ====================================================================================
			// 明細行を印字
			// ====================================================================================
			if (ExternalPayBankTrsfDetail.ROW_TYPE.DETAIL == detail.getRowType()) {

				// No
				cellTable.addCell(rightStyle, NO_WIDTH, detail.getNo() + "");

				// 空欄
				cellTable.addCell(centerStyle, 0.1d, "");

				// 取引先コード+取引先名
				cellTable.addCell(leftStyle, SIHA_WIDTH,
					Util.avoidNull(detail.getVendorCode()) + " " + Util.avoidNull(detail.getVendorName()), 31);

				// 銀行コード+銀行名
				cellTable.addCell(leftStyle, DRAW_BANK_WIDTH,
					Util.avoidNull(detail.getTransferredBookCode()) + " "
						+ Util.avoidNull(detail.getTransferredBookNameKana()),
					17);

				// 支店コード+支店名
				cellTable.addCell(leftStyle, DRAW_BRANCH_WIDTH,
					Util.avoidNull(detail.getTransferredBranchCode()) + " "
						+ Util.avoidNull(detail.getTransferredBranchNameKana()),
					17);

				// 預金種目
				cellTable.addCell(centerStyle, DEPOSITTYPE_WIDTH,
					StringUtil.leftBX(getWord(DepositKind.getDepositKindName(detail.getDepositKind())), 6));

				// 口座
				cellTable.addCell(leftStyle, ACCOUNT_WIDTH, detail.getTransferredAccountNo());

				// 受取人
				cellTable.addCell(leftStyle, RECIPIENT_WIDTH, detail.getRecipient(), 19);

				// 振込手数料
				cellTable.addCell(rightStyle, COMM_WIDTH, detail.getTrsfComm(), detail.getDecimalPoint());

				// 振込金額
				cellTable.addCell(rightStyle, -256d, detail.getTrsfAmt(), detail.getDecimalPoint());
			}


			// ====================================================================================
			// 合計行を印字
			// ====================================================================================
			if (ExternalPayBankTrsfDetail.ROW_TYPE.SUM == detail.getRowType()) {

				// 空欄
				cellTable.addCell(rightStyle, 18.3d, "");

				// 合計
				cellTable.addCell(rightStyle, RECIPIENT_WIDTH, "<" + getWord("C01899") + ">");

				// 振込手数料
				cellTable.addCell(rightStyle, COMM_WIDTH, detail.getTrsfComm(), keyCurrency.getDecimalPoint());

				// 振込金額
				cellTable.addCell(rightStyle, -256d, detail.getTrsfAmt(), keyCurrency.getDecimalPoint());
			}

			// The 0.1 cm offset lowers the text below the row's top edge.
			drawer.drawText(cellTable, 0d, y + 0.1d);

			// 罫線
			if (detail.getRowType() == ExternalPayBankTrsfDetail.ROW_TYPE.DETAIL) {
				// 明細行は下側に破線
				drawer.drawLine(brokenLineStyle, 0d, y + 0.6d, drawer.getLedgerDoubleWidth(), y + 0.6d);
			} else {
				// A sum row gets a solid line on its top edge at y, which lands on the dashed line
				// under the row before. After two detail rows, for example, the sum line is at 7.7
				// cm.
				drawer.drawLine(thinLineStyle, 0d, y, drawer.getLedgerDoubleWidth(), y);
			}

			// y only grows; nothing here compares it with the 21 cm frame height.
			y = y + 0.6d;
		}
	}
}
