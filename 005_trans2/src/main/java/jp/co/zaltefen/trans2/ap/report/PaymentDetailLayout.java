/*
 * Lays out one page of a payment detail listing on the TReportLayout base. drawHeader stacks
 * several parts: a boxed payee address block, the payee-code and bank lines, a
 * currency/pay-date/page row, a seven-column balance table and the detail column titles.
 * drawDetail then prints one 0.5-high row per entry, and drawFooter prints one centred text at a
 * fixed height. The field y is the running vertical position shared by these methods.
 * drawPayeeTable resets it to 1.5, and drawDetail continues from wherever drawHeader left it, so
 * the header must be drawn before the details.
 */
package jp.co.zaltefen.trans2.ap.report;

import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailDetail;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailDetail.ROW_TYPE;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailFooter;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;

/**
 * 支払一覧表Layout
 */
public class PaymentDetailLayout extends TReportLayout {

	// 帳票幅

	/** 郵便番号 */
	protected static double POST_WIDTH = 0.8;

	/** 住所1、住所2、支払先、部署 */
	protected static double ADDRESS_WIDTH = 6.5;

	/** 敬称 */
	protected static double HONORIFIC_TITLE_WIDTH = 3.2;

	/** 金額 */
	protected static double VALUE_WIDTH = 2.42;

	/** 伝票日付 */
	protected static double ENTRY_DATE_WIDTH = 1.6;

	/** 伝票番号 */
	protected static double SRIL_NO_WIDTH = 3.0;

	/** 摘要、相殺月 */
	protected static double MEMO_WIDTH = 6.5;

	/** 請求書No */
	protected static double INVOICE_NO_WIDTH = 3.0;

	/** ｙ座標 */
	protected double y = 0d;

	/**
	 * @param lang 言語
	 * @throws TException
	 */
	public PaymentDetailLayout(String lang) throws TException {
		super(lang, 2);
	}

	/**
	 * 帳票サイズの設定
	 */
	@Override
	protected void initFrameSize() {
		// The frame is 17 wide and 26.7 high. The currency row in drawHeader spans 4×2.42 + 3×2.42
		// = 16.94, just inside that width, and drawFooter's fixed 26.1 sits 0.6 above the bottom.
		setFrameSize(17d, 26.7);
		setFrameLocation(2d, 1.5d);
	}

	/**
	 * ヘッダー部分
	 * 
	 * @param vo ヘッダー情報
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader vo) throws TException {

		// The cast assumes the caller passes a PaymentDetailHeader; any other LedgerSheetHeader
		// subtype fails here with a ClassCastException.
		PaymentDetailHeader header = (PaymentDetailHeader) vo;

		drawer.drawText(titleStyle, header.getTitle(), 0d, 0d);
		// The requester name is drawn at the fixed y of 1, above the payee box, which always
		// starts at 1.5.
		drawer.drawText(rightStyle, header.getTransferredRequesterName(), 0, 1);
		// 支払先情報
		drawPayeeTable(header);
		// drawPayeeTable returns with y on the bottom border of its box. This 0.5 gap and the 0.4
		// steps below place the payee-code, bank and currency rows. For example, four one-line
		// fields leave y at 3.5, so these rows land at 4.0, 4.4 and 4.8.
		y += 0.5;
		drawer.drawText(leftStyle, getWord("C10309") + ":" + header.getPayeeCode(), 0d, y);
		y += 0.4;
		// Bank, branch, deposit type and account number are joined with single spaces; through
		// string concatenation a null part appears as the text "null".
		String str = header.getBankName() + " " + header.getBranchOffice() + " " + header.getDepositType() + " "
				+ header.getAccontNo();
		drawer.drawText(leftStyle, getWord("C02484") + ":" + str, 0d, y);
		y += 0.4;
		LedgerCellTable cellTable = new LedgerCellTable();
		// 通貨
		LedgerCell cell = new LedgerCell(leftStyle, VALUE_WIDTH * 4, getWord("C00665") + ":" + header.getCurrCode());
		cellTable.addCell(cell);
		// 支払日
		cell = new LedgerCell(leftStyle, VALUE_WIDTH, "(" + formatMD(header.getPayDate()) + getShortWord("C02483") + ")");
		cellTable.addCell(cell);
		// ページ
		cell = new LedgerCell(rightStyle, VALUE_WIDTH, getWord("C00410"));
		cellTable.addCell(cell);
		cell = new LedgerCell(rightStyle, VALUE_WIDTH, Integer.toString(currentPageNo));
		cellTable.addCell(cell);
		// 出力
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

		// 計算部分
		drawValueTable(header);
		// drawValueTable leaves y on its bottom line, and 0.3 more is the gap before the column
		// titles. Continuing the example, y goes from 6.2 to 6.5 for the titles row, then to 7.0
		// for the rule beneath it.
		y += 0.3;
		// 明細部分のタイトル
		cellTable = new LedgerCellTable();
		// 伝票日付
		cell = new LedgerCell(centerStyle, ENTRY_DATE_WIDTH, getWord("C00598"));
		cellTable.addCell(cell);
		// 伝票番号
		cell = new LedgerCell(leftStyle, SRIL_NO_WIDTH, getWord("C00605"));
		cellTable.addCell(cell);
		// 相殺月
		cell = new LedgerCell(leftStyle, MEMO_WIDTH, getWord("C00384"));
		cellTable.addCell(cell);
		// 請求書No
		cell = new LedgerCell(leftStyle, INVOICE_NO_WIDTH, getWord("C01708"));
		cellTable.addCell(cell);
		// 金額
		cell = new LedgerCell(rightStyle, -256, getWord("C00123"));
		cellTable.addCell(cell);
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));

		// This rule is the top border of the first detail row, because drawDetail draws no
		// separator before its first entry.
		y += 0.5;
		// ----------------------------------------------------------------------------
		// 横線
		// ----------------------------------------------------------------------------
		drawer.drawLine(titleLineStyle, 0d, y, drawer.getLedgerDoubleWidth(), y);
	}

	/**
	 * 支払先情報の表示
	 * 
	 * @param header ヘッダー情報
	 * @throws TException
	 */
	protected void drawPayeeTable(PaymentDetailHeader header) throws TException {

		// The box always starts at 1.5, whatever y held before, and the shared y is reset to that
		// value.
		double startY = 1.5;
		// 横線
		y = startY;
		// The box width 10.5 equals POST_WIDTH + ADDRESS_WIDTH + HONORIFIC_TITLE_WIDTH (0.8 + 6.5
		// + 3.2), so the border encloses exactly the three filled columns.
		drawer.drawLine(middleLineStyle, 0, y, 10.5, y);
		// 支払先
		LedgerCellTable cellTable = new LedgerCellTable();
		// Only the first row puts a label word in the narrow first column, with the postal code
		// beside it; every later row leaves that column blank.
		LedgerCell cell = new LedgerCell(rightStyle, POST_WIDTH, getWord("C10575"));
		cellTable.addCell(cell);
		// 郵便番号
		cell = new LedgerCell(leftStyle, ADDRESS_WIDTH, header.getPostNo());
		cellTable.addCell(cell);
		// 敬称
		cell = new LedgerCell(leftStyle, HONORIFIC_TITLE_WIDTH, "");
		cellTable.addCell(cell);
		// 空
		cell = new LedgerCell(leftStyle, -256, "");
		cellTable.addCell(cell);
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
		y += 0.4;
		// 住所１
		List<String> vrt = StringUtil.getParagraphString(header.getAddress1(), 44, 2);
		cellTable = new LedgerCellTable();
		// 空
		cell = new LedgerCell(rightStyle, POST_WIDTH, "");
		cellTable.addCell(cell);
		// 住所１
		cell = new LedgerCell(leftStyle, ADDRESS_WIDTH, vrt.get(0));
		cellTable.addCell(cell);
		// 敬称
		cell = new LedgerCell(leftStyle, HONORIFIC_TITLE_WIDTH, "");
		cellTable.addCell(cell);
		// 空
		cell = new LedgerCell(leftStyle, -256, "");
		cellTable.addCell(cell);
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
		y += 0.4;
		// Each extra line adds 0.4 of height. With every field on one line the box runs from 1.5
		// to 3.5; with all four wrapped it runs from 1.5 to 5.1.
		if (!Util.isNullOrEmpty(vrt.get(1))) {
			cellTable = new LedgerCellTable();
			// 空
			cell = new LedgerCell(rightStyle, POST_WIDTH, "");
			cellTable.addCell(cell);
			// 住所１（2行目）
			cell = new LedgerCell(leftStyle, ADDRESS_WIDTH, vrt.get(1));
			cellTable.addCell(cell);
			// 敬称
			cell = new LedgerCell(leftStyle, HONORIFIC_TITLE_WIDTH, "");
			cellTable.addCell(cell);
			// 空
			cell = new LedgerCell(leftStyle, -256, "");
			cellTable.addCell(cell);
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
			y += 0.4;
		}
		// 住所2
		vrt = StringUtil.getParagraphString(header.getAddress2(), 44, 2);
		cellTable = new LedgerCellTable();
		// 空
		cell = new LedgerCell(rightStyle, POST_WIDTH, "");
		cellTable.addCell(cell);
		// 住所2
		cell = new LedgerCell(leftStyle, ADDRESS_WIDTH, vrt.get(0));
		cellTable.addCell(cell);
		// 敬称
		cell = new LedgerCell(leftStyle, HONORIFIC_TITLE_WIDTH, "");
		cellTable.addCell(cell);
		// 空
		cell = new LedgerCell(leftStyle, -256, "");
		cellTable.addCell(cell);
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
		y += 0.4;
		if (!Util.isNullOrEmpty(vrt.get(1))) {
			cellTable = new LedgerCellTable();
			// 空
			cell = new LedgerCell(rightStyle, POST_WIDTH, "");
			cellTable.addCell(cell);
			// 住所2（2行目）
			cell = new LedgerCell(leftStyle, ADDRESS_WIDTH, vrt.get(1));
			cellTable.addCell(cell);
			// 敬称
			cell = new LedgerCell(leftStyle, HONORIFIC_TITLE_WIDTH, "");
			cellTable.addCell(cell);
			// 空
			cell = new LedgerCell(leftStyle, -256, "");
			cellTable.addCell(cell);
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
			y += 0.4;
		}
		// 支払先
		vrt = StringUtil.getParagraphString(header.getPayeeName(), 44, 2);
		cellTable = new LedgerCellTable();
		// 空
		cell = new LedgerCell(rightStyle, POST_WIDTH, "");
		cellTable.addCell(cell);
		// 支払先
		cell = new LedgerCell(leftStyle, ADDRESS_WIDTH, vrt.get(0));
		cellTable.addCell(cell);
		// 敬称
		cell = new LedgerCell(leftStyle, HONORIFIC_TITLE_WIDTH, header.getHonorificTitle());
		cellTable.addCell(cell);
		// 空
		cell = new LedgerCell(leftStyle, -256, "");
		cellTable.addCell(cell);
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
		y += 0.4;
		if (!Util.isNullOrEmpty(vrt.get(1))) {
			cellTable = new LedgerCellTable();
			// 空
			cell = new LedgerCell(rightStyle, POST_WIDTH, "");
			cellTable.addCell(cell);
			// 支払先（2行目）
			cell = new LedgerCell(leftStyle, ADDRESS_WIDTH, vrt.get(1));
			cellTable.addCell(cell);
			// 敬称
			cell = new LedgerCell(leftStyle, HONORIFIC_TITLE_WIDTH, "");
			cellTable.addCell(cell);
			// 空
			cell = new LedgerCell(leftStyle, -256, "");
			cellTable.addCell(cell);
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
			y += 0.4;
		}
		// 部署
		vrt = StringUtil.getParagraphString(header.getOfficeName(), 44, 2);
		cellTable = new LedgerCellTable();
		// 空
		cell = new LedgerCell(rightStyle, POST_WIDTH, "");
		cellTable.addCell(cell);
		// 部署
		cell = new LedgerCell(leftStyle, ADDRESS_WIDTH, vrt.get(0));
		cellTable.addCell(cell);
		// 敬称
		cell = new LedgerCell(leftStyle, HONORIFIC_TITLE_WIDTH, "");
		cellTable.addCell(cell);
		// 空
		cell = new LedgerCell(leftStyle, -256, "");
		cellTable.addCell(cell);
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
		y += 0.4;
		if (!Util.isNullOrEmpty(vrt.get(1))) {
			cellTable = new LedgerCellTable();
			// 空
			cell = new LedgerCell(rightStyle, POST_WIDTH, "");
			cellTable.addCell(cell);
			// 部署（2行目）
			cell = new LedgerCell(leftStyle, ADDRESS_WIDTH, vrt.get(1));
			cellTable.addCell(cell);
			// 敬称
			cell = new LedgerCell(leftStyle, HONORIFIC_TITLE_WIDTH, "");
			cellTable.addCell(cell);
			// 空
			cell = new LedgerCell(leftStyle, -256, "");
			cellTable.addCell(cell);
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
			y += 0.4;
		}
		// 横線
		drawer.drawLine(middleLineStyle, 0, y, 10.5, y);
		// 縦線
		drawer.drawLine(middleLineStyle, 0, startY, 0, y);
		// The two side borders span startY to the final y, which is known only after every row has
		// moved y down.
		drawer.drawLine(middleLineStyle, 10.5, startY, 10.5, y);

	}

	/**
	 * 計算部分
	 * 
	 * @param header ヘッダー情報
	 * @throws TException
	 */
	protected void drawValueTable(PaymentDetailHeader header) throws TException {

		// The value table starts 0.4 below the currency row. In the example, y 4.8 gives startY
		// 5.2; the title row ends at 5.7 and the amount row at 6.2.
		double startY = y + 0.4;
		// 横線
		y = startY;
		drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
		// タイトル
		LedgerCellTable cellTable = new LedgerCellTable();

		// Sectional balance brought forwardのタイトル
		LedgerCell cell = new LedgerCell(centerStyle, VALUE_WIDTH, StringUtil.leftBX(getWord("C02477"), 10));
		// There are seven columns: six of VALUE_WIDTH and a last one for the carried-forward
		// balance. The vertical lines below fall on multiples of 2.42.
		cellTable.addCell(cell);
		// Month bill value
		cell = new LedgerCell(centerStyle, VALUE_WIDTH, StringUtil.leftBX(getWord("C02478"), 10));
		cellTable.addCell(cell);
		// Month offset value
		cell = new LedgerCell(centerStyle, VALUE_WIDTH, StringUtil.leftBX(getWord("C02479"), 10));
		cellTable.addCell(cell);
		// Transfer expenses
		cell = new LedgerCell(centerStyle, VALUE_WIDTH, getWord("C02480"));
		cellTable.addCell(cell);
		// Cash Transfer
		cell = new LedgerCell(centerStyle, VALUE_WIDTH, getShortWord("C02481"));
		cellTable.addCell(cell);
		// Other
		cell = new LedgerCell(centerStyle, VALUE_WIDTH, getWord("C00338"));
		cellTable.addCell(cell);
		// Sectional balance carried forward
		cell = new LedgerCell(centerStyle, -256, StringUtil.leftBX(getWord("C02482"), 10));
		cellTable.addCell(cell);
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y));
		y += 0.5;
		// 横線
		drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
		// 金額
		cellTable = new LedgerCellTable();
		// Every amount uses the header's decimal point setting, in the same order as the titles:
		// brought forward, month billing, month offset, transfer expenses, cash transfer, other,
		// carried forward.
		cellTable.addCell(rightStyle, VALUE_WIDTH, header.getLastMBroughtValue(), header.getDecimalPoint());
		cellTable.addCell(rightStyle, VALUE_WIDTH, header.getMonthBillValue(), header.getDecimalPoint());
		cellTable.addCell(rightStyle, VALUE_WIDTH, header.getMonthOffsetValue(), header.getDecimalPoint());
		cellTable.addCell(rightStyle, VALUE_WIDTH, header.getTransferExpValue(), header.getDecimalPoint());
		cellTable.addCell(rightStyle, VALUE_WIDTH, header.getCashTransferValue(), header.getDecimalPoint());
		cellTable.addCell(rightStyle, VALUE_WIDTH, header.getEtcValue(), header.getDecimalPoint());
		cellTable.addCell(rightStyle, -256, header.getNextMBroughtValue(), header.getDecimalPoint());
		// Amounts sit 0.1 below the row's top line, the same inset drawDetail uses for its rows.
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, y + 0.1));
		y += 0.5;
		// 横線
		drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
		// 縦線
		for (int i = 0; i < 7; i++) {
			// i from 0 to 6 gives x = 0, 2.42, …, 14.52, the left edge of each of the seven
			// columns. The right edge at the ledger width is drawn next.
			drawer.drawLine(middleLineStyle, VALUE_WIDTH * i, startY, VALUE_WIDTH * i, y);
		}
		drawer.drawLine(middleLineStyle, drawer.getLedgerDoubleWidth(), startY, drawer.getLedgerDoubleWidth(), y);
	}

	/**
	 * 明細部分
	 * 
	 * @param detail Detail 明細
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> detail) throws TException {

		// Each entry takes 0.5 of height. This method does not compare y with the frame height; it
		// draws every entry in the list it is given.
		for (int i = 0; i < detail.size(); i++) {
			PaymentDetailDetail paymentDetailDetail = (PaymentDetailDetail) detail.get(i);
			// A separator goes above every row except the first. A DETAIL row gets a broken line,
			// and any other row type gets a thin solid line.
			if (i != 0) {
				if (paymentDetailDetail.getRowType() == ROW_TYPE.DETAIL) {
					// divide line
					drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				} else {
					// 横線
					drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				}
			}

			LedgerCellTable cellTable = new LedgerCellTable();

			// The three row types are tested in separate ifs. A row matching none of them gets an
			// empty cell table but still advances y by 0.5.
			if (ROW_TYPE.DETAIL == paymentDetailDetail.getRowType()) {
				// 伝票日付
				cellTable.addCell(centerStyle, ENTRY_DATE_WIDTH, DateUtil.toYMDString(paymentDetailDetail.getEntryDate()));

				// 伝票番号
				cellTable.addCell(leftStyle, SRIL_NO_WIDTH, paymentDetailDetail.getSlipNo());

				// 相殺月
				cellTable.addCell(leftStyle, MEMO_WIDTH, paymentDetailDetail.getMemo(), 44);

				// 請求書No
				cellTable.addCell(leftStyle, INVOICE_NO_WIDTH, paymentDetailDetail.getInvoiceNo());

				// 金額
				cellTable.addCell(rightStyle, -256, paymentDetailDetail.getAmount(), paymentDetailDetail.getDecimalPoint());
			}

			// SUM rows leave the first three columns empty and print only the invoice-number
			// column, right-aligned, followed by the amount.
			if (ROW_TYPE.SUM == paymentDetailDetail.getRowType()) {
				// 伝票日付
				cellTable.addCell(centerStyle, ENTRY_DATE_WIDTH, "");

				// 伝票番号
				cellTable.addCell(leftStyle, SRIL_NO_WIDTH, "");

				// 相殺月
				cellTable.addCell(leftStyle, MEMO_WIDTH, "");

				// 請求書No
				cellTable.addCell(rightStyle, INVOICE_NO_WIDTH, paymentDetailDetail.getInvoiceNo());

				// 金額
				cellTable.addCell(rightStyle, -256, paymentDetailDetail.getAmount(), paymentDetailDetail.getDecimalPoint());
			}

			// ACCEPTANCENO rows put the memo, left-aligned, in the last cell where other rows show
			// the amount.
			if (ROW_TYPE.ACCEPTANCENO == paymentDetailDetail.getRowType()) {
				// 伝票日付
				cellTable.addCell(centerStyle, ENTRY_DATE_WIDTH, "");

				// 伝票番号
				cellTable.addCell(leftStyle, SRIL_NO_WIDTH, "");

				// 相殺月
				cellTable.addCell(leftStyle, MEMO_WIDTH, "");

				// 請求書No
				cellTable.addCell(rightStyle, INVOICE_NO_WIDTH, paymentDetailDetail.getInvoiceNo());
				// 摘要
				cellTable.addCell(leftStyle, -256, paymentDetailDetail.getMemo());

			}
			// Text is drawn 0.1 below the line at y, then y moves 0.5 to the top of the next row.
			drawer.drawText(cellTable, 0, y + 0.1);
			y += 0.5;
		}
	}

	/**
	 * 合計部分
	 * 
	 * @param vo 合計情報
	 * @throws TException
	 */
	@Override
	protected void drawFooter(LedgerSheetFooter vo) throws TException {
		// The footer ignores y and always prints at the fixed height 26.1, whatever the detail
		// rows used.
		double startY = 26.1;

		PaymentDetailFooter footer = (PaymentDetailFooter) vo;
		drawer.drawText(centerStyle, footer.getSave(), 0, startY);

	}
}
