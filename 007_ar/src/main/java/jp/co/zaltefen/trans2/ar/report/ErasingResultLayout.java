/*
 * Draws the erasing-result report on the ledger drawer inherited from TReportLayout. The header
 * lists accept number, account, bank and branch on the left, with take-in date, deposit kind and
 * account number in a column to the right. Below that come a two-tier heading and ruled lines.
 * drawDetail prints each list entry as one 0.5-high row. An upper row or a lower row places
 * cash-in values from CashInData on the left and receivable values from
 * AccountReceivableBalanceData on the right. Either part may be null, in which case blank filler
 * cells take its place. After all rows, vertical lines are drawn from the top heading line down to
 * the last row's bottom.
 */
package jp.co.zaltefen.trans2.ar.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.deposit.ErasingResultBook;
import jp.co.zaltefen.trans2.ar.model.deposit.ErasingResultDetail;
import jp.co.zaltefen.trans2.ar.model.deposit.ErasingResultHeader;
import jp.co.zaltefen.trans2.ar.model.deposit.ErasingResultSearchCondition;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.DepositKind;

/**
 * 消込結果_レポート出力
 */
public class ErasingResultLayout extends TReportLayout {

	/** 取引先 */
	protected static double CLIENTNAME_WIDTH = 5;

	/** 金額 */
	protected static double AMOUNT_WIDTH = 2.8;

	/** 日付 */
	protected static double DATE_WIDTH = 2;

	/** マージン幅 */
	protected static double MARGIN_WIDTH = 0.2;

	/** 伝票No */
	protected static double SLIPNO_WIDTH = 2.7;

	/** 項目 */
	protected static double ITEM_WIDTH = 3;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException 例外
	 */
	public ErasingResultLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	protected void initFrameSize() {
		// The frame is 28.2 wide and placed at x 0.75, which is 0.5 wider and 0.25 further left
		// than the deposit-detail frame.
		setFrameSize(28.2, 21);
		setFrameLocation(0.75, 1);
	}

	/**
	 * @return ErasingResultBook
	 */
	protected ErasingResultBook getBook() {
		// The book held by the base class must be an ErasingResultBook, or this cast throws
		// ClassCastException.
		return (ErasingResultBook) book;
	}

	/**
	 * ヘッダを描画(必須)
	 * 
	 * @param header ヘッダ
	 * @throws TException 例外
	 */
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header passed in must be an ErasingResultHeader, or this cast throws
		// ClassCastException.
		ErasingResultHeader h = (ErasingResultHeader) header;

		ErasingResultSearchCondition condition = getBook().getCondition();

		// ***********************
		// 1行目
		// ***********************

		// タイトル
		drawer.drawText(titleStyle, getWord("C11290"), 0, 0);

		// 会社
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// ***********************
		// 2行目
		// ***********************

		LedgerCellTable cellTable = new LedgerCellTable();

		// 受入No
		cellTable.addCell(leftStyle, -256.0, getShortWord("C02438") + "：" + h.getAcceptNo());

		drawer.drawText(cellTable, 0, 0.8);

		// ***********************
		// 3行目
		// ***********************

		cellTable = new LedgerCellTable();

		// 口座
		cellTable.addCell(leftStyle, -256.0, "　　" + getShortWord("C00857") + "："
			+ Util.avoidNull(h.getBankAccount().getCode()) + " " + Util.avoidNull(h.getBankAccount().getName()));

		// The two full-width spaces indent the account, bank and branch lines under the accept
		// number. Those lines then sit at y 1.2, 1.6 and 2.0.
		drawer.drawText(cellTable, 0, 1.2);

		// ***********************
		// 4行目
		// ***********************

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, -256.0, "　　" + getShortWord("C11298") + "："
			+ Util.avoidNull(h.getBankAccount().getBankCode()) + " "
			+ Util.avoidNull(h.getBankAccount().getBankName()));
		drawer.drawText(cellTable, 0, 1.6);

		// ***********************
		// 5行目
		// ***********************

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, -256.0, "　　" + getShortWord("C11299") + "："
			+ Util.avoidNull(h.getBankAccount().getBranchCode()) + " "
			+ Util.avoidNull(h.getBankAccount().getBranchName()));
		drawer.drawText(cellTable, 0, 2);

		// ***********************
		// 6行目(タイトル域)
		// ***********************

		cellTable = new LedgerCellTable();
		// The 11.5-wide empty cell shifts these lines into a right column at the same y values
		// (1.2, 1.6, 2.0) as the account, bank and branch lines.
		cellTable.addCell(leftStyle, 11.5, "");// 出力情報分下げる

		// 受入日
		cellTable.addCell(leftStyle, -256.0, getShortWord("C10101") + "：" + DateUtil.toYMDString(h.getTakeInDate()));

		drawer.drawText(cellTable, 0, 1.2);

		// ***********************
		// 7行目
		// ***********************

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 11.5, "");// 出力情報分下げる

		// 預金種別
		cellTable.addCell(leftStyle, -256.0, getShortWord("C01326") + "："
			+ getWord(DepositKind.getDepositKindName(h.getBankAccount().getDepositKind())));

		drawer.drawText(cellTable, 0, 1.6);

		// ***********************
		// 8行目
		// ***********************

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 11.5, "");// 出力情報分下げる

		// 口座番号
		cellTable.addCell(leftStyle, -256.0, getShortWord("C00794") + "：" + h.getBankAccount().getAccountNo());

		drawer.drawText(cellTable, 0, 2);

		// 出力情報
		drawOutputInformation(AccountBook.OWN, CurrencyType.KEY, condition.getCompany(), 0, 0.4);

		// ***********************
		// 10行目(項目明細域)
		// ***********************

		cellTable = new LedgerCellTable();

		// 入金情報
		cellTable.addCell(centerStyle, CLIENTNAME_WIDTH + AMOUNT_WIDTH + AMOUNT_WIDTH, getShortWord("C10103"));

		// 計上情報分
		cellTable.addCell(centerStyle, -256.0, getShortWord("C10091"));

		// The first heading cell is 5 + 2.8 + 2.8 = 10.6 wide, covering the three cash-in columns.
		// The second heading therefore begins over the margin and the receivable columns.
		drawer.drawText(cellTable, 0, 2.6);

		// ***********************
		// 11行目
		// ***********************

		cellTable = new LedgerCellTable();

		// 取引先
		cellTable.addCell(leftStyle, CLIENTNAME_WIDTH, getShortWord("C10133"));

		// 入金金額
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C10388"));

		// 合計金額
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C01077"));

		// マージン幅分のスペース
		cellTable.addCell(leftStyle, MARGIN_WIDTH, "");

		// 取引先
		cellTable.addCell(leftStyle, CLIENTNAME_WIDTH, getShortWord("C10133"));

		// 日付
		cellTable.addCell(leftStyle, DATE_WIDTH, getShortWord("C00598"));

		// 伝票No
		cellTable.addCell(leftStyle, SLIPNO_WIDTH, getShortWord("C10384"));

		// 項目
		cellTable.addCell(leftStyle, ITEM_WIDTH, condition.getCompany().getAccountConfig().getItemName());

		// 部門
		cellTable.addCell(leftStyle, -256.0, getShortWord("C00863"));

		// 消込額
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C10126"));

		// 差率分のスペース
		cellTable.addCell(rightStyle, 0.1, "");

		// The headings at 3.0 and at 3.35 reuse the same widths in the same order. Each heading in
		// the 3.0 row sits directly above its counterpart in the row beneath, for example client
		// above cash date on the left, and client above billing customer on the right.
		drawer.drawText(cellTable, 0, 3);

		// ***********************
		// 12行目
		// ***********************

		cellTable = new LedgerCellTable();

		// 入金日
		cellTable.addCell(leftStyle, CLIENTNAME_WIDTH, getShortWord("C01579"));

		// 振込手数料(税抜)
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C11301"));

		// 振込手数料(税額)
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C00674"));

		// マージン幅分のスペース
		cellTable.addCell(leftStyle, MARGIN_WIDTH, "");

		// 請求先
		cellTable.addCell(leftStyle, CLIENTNAME_WIDTH, getShortWord("C02508"));

		// 入金予定日
		cellTable.addCell(leftStyle, DATE_WIDTH, StringUtil.leftBX(getShortWord("C01273"), 12));

		// 伝票No
		cellTable.addCell(leftStyle, SLIPNO_WIDTH, getShortWord("C01708"));

		// 銀行名、摘要
		cellTable.addCell(leftStyle, -256.0, getShortWord("C00384"));

		drawer.drawText(cellTable, 0, 3.35);

		// 2重線
		drawer.drawLine(titleLineStyle, 0, 2.55, drawer.getLedgerDoubleWidth(), 2.55);

		// The double line at 2.55 sits above the group headings and the thin line at 3 separates
		// them from the column headings. The double line at 3.8 closes the heading block, and
		// drawDetail starts from that y.
		drawer.drawLine(thinLineStyle, 0, 3, drawer.getLedgerDoubleWidth(), 3);
		drawer.drawLine(titleLineStyle, 0, 3.8, drawer.getLedgerDoubleWidth(), 3.8);
	}

	/**
	 * データを描画(必須)
	 * 
	 * @param details 明細
	 * @throws TException 例外
	 */
	protected void drawDetail(List<LedgerSheetDetail> details) throws TException {

		// Rows advance 0.5 each, with text drawn 0.1 below the row's top. Upper and lower rows are
		// expected to alternate, so that each pair forms one entry.
		double y = 3.8;

		for (int i = 0; i < details.size(); i++) {
			// Every entry must be an ErasingResultDetail, or this cast throws ClassCastException.
			ErasingResultDetail detail = (ErasingResultDetail) details.get(i);
			LedgerCellTable cellTable = new LedgerCellTable();

			if (ErasingResultDetail.RowType.detailUpper == detail.getRowType()) {
				// 入金・計上部分（上段）

				if (detail.getCashInData() != null) {
					// When cash-in data is null, a single blank cell of the same total 10.6 width
					// keeps the receivable cells at their heading positions.
					ErasingResultDetail.CashInData data = detail.getCashInData();

					// 取引先
					cellTable.addCell(leftStyle, CLIENTNAME_WIDTH, data.getClientName(), 34);

					// 入金金額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, data.getCashInAmount(), data.getDecimalPoint());

					// 合計金額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, data.getSumAmount(), data.getDecimalPoint());

				} else {

					// 入金情報がない場合はスペースのみ表示
					cellTable.addCell(leftStyle, CLIENTNAME_WIDTH + AMOUNT_WIDTH + AMOUNT_WIDTH, "");
				}

				if (detail.getArData() != null) {
					// The margin cell widens the left group to 10.8, where the middle vertical
					// line is drawn.
					ErasingResultDetail.AccountReceivableBalanceData data = detail.getArData();

					// マージン幅分のスペース
					cellTable.addCell(leftStyle, MARGIN_WIDTH, "");

					// 取引先
					cellTable.addCell(leftStyle, CLIENTNAME_WIDTH, data.getClientName(), 34);

					// 日付
					cellTable.addCell(leftStyle, DATE_WIDTH, DateUtil.toYMDString(data.getSlipDate()));

					// 伝票No
					cellTable.addCell(leftStyle, SLIPNO_WIDTH, data.getSlipNo(), 18);

					// 項目
					cellTable.addCell(leftStyle, ITEM_WIDTH, data.getItemName(), 20);

					// 部門
					cellTable.addCell(leftStyle, -256.0, data.getDepartmentName(), 11);

					// 消込額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, data.getErasedAmount(), data.getDecimalPoint());

					// 差率分のスペース
					cellTable.addCell(rightStyle, 0.1, "");
				} else {
					// When receivable data is null, one blank cell ends the row after the cash-in
					// side.
					cellTable.addCell(leftStyle, -256.0, "");
				}

			} else if (ErasingResultDetail.RowType.detailLower == detail.getRowType()) {
				// 入金・計上部分（下段）

				if (detail.getCashInData() != null) {
					ErasingResultDetail.CashInData data = detail.getCashInData();

					// 入金日
					cellTable.addCell(leftStyle, CLIENTNAME_WIDTH, DateUtil.toYMDString(data.getCashDate()));

					// 振込手数料(税抜)
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, data.getTransferFeeBeforeTax(), data.getDecimalPoint());

					// 振込手数料(税額)
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, data.getTransferFeeTax(), data.getDecimalPoint());
				} else {

					// 入金情報がない場合はスペースのみ表示
					cellTable.addCell(leftStyle, CLIENTNAME_WIDTH + AMOUNT_WIDTH + AMOUNT_WIDTH, "");
				}

				if (detail.getArData() != null) {
					// A lower row's right side has no margin for its department and amount
					// columns. Its final cell carries the remark under the bank-name and summary
					// heading.
					ErasingResultDetail.AccountReceivableBalanceData data = detail.getArData();

					// マージン幅分のスペース
					cellTable.addCell(leftStyle, MARGIN_WIDTH, "");

					// 請求先
					cellTable.addCell(leftStyle, CLIENTNAME_WIDTH, data.getCustomerName(), 34);

					// 入金予定日
					cellTable.addCell(leftStyle, DATE_WIDTH, DateUtil.toYMDString(data.getCashInDate()));

					// 伝票No
					cellTable.addCell(leftStyle, SLIPNO_WIDTH, data.getVoucherNo(), 18);

					// 銀行名、摘要
					cellTable.addCell(leftStyle, -256.0, data.getRemark(), 52);
				} else {
					cellTable.addCell(leftStyle, -256.0, "");
				}

				// The thin line is drawn at the bottom of the lower row's band, closing the
				// two-row entry. For an upper row at y 3.8, its text prints at 3.9, the lower
				// row's text at 4.4, and the line falls at 4.8.
				drawer.drawLine(thinLineStyle, 0, y + 0.5, drawer.getLedgerDoubleWidth(), y + 0.5);
			}

			// A row of any other type reaches here with an empty cell table, but it still advances
			// y.
			drawer.drawText(cellTable, 0, y + 0.1);
			y += 0.5;
		}

		// 縦線
		double x = 0.0;
		// The vertical lines run from the 2.55 double line down to the final y, which is 3.8 + 0.5
		// × row count. With 4 rows, they end at 5.8.
		drawer.drawLine(thinLineStyle, x, 2.55, x, y);

		// x = 5 + 2.8 + 2.8 + 0.2 = 10.8. This is the boundary between the margin cell and the
		// receivable client column.
		x = (CLIENTNAME_WIDTH + AMOUNT_WIDTH + AMOUNT_WIDTH + MARGIN_WIDTH);
		drawer.drawLine(thinLineStyle, x, 2.55, x, y);

		// The right-hand line uses the drawer's full ledger width, the same width as the
		// horizontal lines.
		x = drawer.getLedgerDoubleWidth();
		drawer.drawLine(thinLineStyle, x, 2.55, x, y);
	}
}
