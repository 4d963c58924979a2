/*
 * Draws the deposit-detail report on the ledger drawer inherited from TReportLayout. initWord
 * builds the status label from the search condition's flags and stores it in the status field, and
 * drawHeader prints that field. drawHeader places the title and the bank-account lines on the
 * left, places status, deposit kind and account number in a column to the right, and prints the
 * column headings above a double line at y 2.6. drawDetail starts at that line and moves down 0.5
 * per list entry, drawing either a per-deposit row or a sum row. A sum row is labelled only when
 * its row type differs from the entry before it.
 */
package jp.co.zaltefen.trans2.ar.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDetailBook;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDetailDataSearchCondition;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDetailDetail;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDetailHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.DepositKind;

/**
 * 入金明細_レポート出力
 */
public class DepositDetailLayout extends TReportLayout {

	/** 受入No */
	protected static double ACCEPTNO_WIDTH = 2;

	/** 入金日 */
	protected static double CASHINDATE_WIDTH = 1.7;

	/** 金額 */
	protected static double AMOUNT_WIDTH = 3;

	/** 取引先 */
	protected static double CLIENTNAME_WIDTH = 8;

	/** 銀行 */
	protected static double BANKNAME_WIDTH = 4;

	/** 支店 */
	protected static double BRANCHNAME_WIDTH = 4;

	/** 受入日 */
	protected static double TAKEINDATE_WIDTH = 1.7;

	/** ステータス */
	protected static double STATUS_WIDTH = 1.8;

	/** ステータス名称 */
	protected String status = "";

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException 例外
	 */
	public DepositDetailLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	protected void initFrameSize() {
		// Sets the 27.7 by 21 frame at offset (1, 1). The erasing-result layout uses a wider frame
		// placed further left.
		setFrameSize(27.7, 21);
		setFrameLocation(1, 1);
	}

	/**
	 * @return DepositDetailBook
	 */
	protected DepositDetailBook getBook() {
		// The book held by the base class must be a DepositDetailBook, or this cast throws
		// ClassCastException.
		return (DepositDetailBook) book;
	}

	/**
	 * 文言取得
	 */
	protected void initWord() {
		// Each selected flag appends its label to status. The first two labels are followed by a
		// space. With not-erased and excepted both set, status becomes the C01319 word, a space,
		// then the C00293 word. With no flags set, status stays "" and the header shows the
		// caption with an empty value.
		DepositDetailDataSearchCondition condition = getBook().getCondition();
		if (condition.isNotErased()) {
			status += getShortWord("C01319") + " ";
		}
		if (condition.isErased()) {
			status += getShortWord("C10125") + " ";
		}
		if (condition.isExcepted()) {
			status += getShortWord("C00293");
		}
	}

	/**
	 * ヘッダを描画(必須)
	 * 
	 * @param header ヘッダ
	 * @throws TException 例外
	 */
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header passed in must be a DepositDetailHeader, or this cast throws
		// ClassCastException.
		DepositDetailHeader h = (DepositDetailHeader) header;

		DepositDetailDataSearchCondition condition = getBook().getCondition();

		// ***********************
		// 1行目
		// ***********************

		// タイトル
		drawer.drawText(titleStyle, getWord("C11288"), 0, 0);

		// 会社
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// ***********************
		// 2行目
		// ***********************

		LedgerCellTable cellTable = new LedgerCellTable();

		// 口座
		cellTable.addCell(leftStyle, -256.0, getShortWord("C00857") + "：" + Util.avoidNull(h.getBankAccount().getCode())
			+ " " + Util.avoidNull(h.getBankAccount().getName()));

		// The account, bank and branch lines stack at y 0.8, 1.2 and 1.6, 0.4 apart.
		drawer.drawText(cellTable, 0, 0.8);

		// ***********************
		// 3行目
		// ***********************

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, -256.0, getShortWord("C11298") + "："
			+ Util.avoidNull(h.getBankAccount().getBankCode()) + " "
			+ Util.avoidNull(h.getBankAccount().getBankName()));
		drawer.drawText(cellTable, 0, 1.2);

		// ***********************
		// 4行目
		// ***********************

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, -256.0, getShortWord("C11299") + "："
			+ Util.avoidNull(h.getBankAccount().getBranchCode()) + " "
			+ Util.avoidNull(h.getBankAccount().getBranchName()));
		drawer.drawText(cellTable, 0, 1.6);

		// ***********************
		// 5行目(タイトル域)
		// ***********************

		cellTable = new LedgerCellTable();
		// The 11.5-wide empty first cell shifts this line right, so status, deposit kind and
		// account number form a second column at the same y values (0.8, 1.2, 1.6) as the account,
		// bank and branch lines.
		cellTable.addCell(leftStyle, 11.5, "");// 出力情報分下げる

		// ステータス
		cellTable.addCell(leftStyle, -256.0, getShortWord("C01173") + "：" + status);

		drawer.drawText(cellTable, 0, 0.8);

		// ***********************
		// 6行目
		// ***********************

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 11.5, "");// 出力情報分下げる

		// 預金種別
		cellTable.addCell(leftStyle, -256.0, getShortWord("C01326") + "："
			+ getWord(DepositKind.getDepositKindName(h.getBankAccount().getDepositKind())));

		drawer.drawText(cellTable, 0, 1.2);

		// ***********************
		// 7行目
		// ***********************

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 11.5, "");// 出力情報分下げる

		// 口座番号
		cellTable.addCell(leftStyle, -256.0, getShortWord("C00794") + "：" + h.getBankAccount().getAccountNo());

		drawer.drawText(cellTable, 0, 1.6);

		// 出力情報
		drawOutputInformation(AccountBook.OWN, CurrencyType.KEY, condition.getCompany(), 0, 0);

		// ***********************
		// 9行目(項目明細域)
		// ***********************

		cellTable = new LedgerCellTable();

		// 受入No
		cellTable.addCell(leftStyle, ACCEPTNO_WIDTH, StringUtil.leftBX(getShortWord("C02438"), 12));

		// 入金日
		cellTable.addCell(leftStyle, CASHINDATE_WIDTH, getShortWord("C01579"));

		// 残額通貨
		cellTable.addCell(centerStyle, -256.0, getShortWord("C00371"));

		// 残額
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C00123"));

		// 残差率分のスペース
		cellTable.addCell(rightStyle, 0.2, "");

		// 取引先
		cellTable.addCell(leftStyle, CLIENTNAME_WIDTH, getShortWord("C10133"));

		// 銀行
		cellTable.addCell(leftStyle, BANKNAME_WIDTH, getShortWord("C10206"));

		// 支店
		cellTable.addCell(leftStyle, BRANCHNAME_WIDTH, getShortWord("C10207"));

		// 受入日
		cellTable.addCell(leftStyle, TAKEINDATE_WIDTH, getShortWord("C10101"));

		// ステータス
		cellTable.addCell(leftStyle, STATUS_WIDTH, getShortWord("C01173"));

		// The headings sit at 2.2 and the double line at 2.6. drawDetail starts its first row from
		// 2.6, so moving this line requires changing the start y there as well.
		drawer.drawText(cellTable, 0, 2.2);

		// 2重線
		drawer.drawLine(titleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);
	}

	/**
	 * データを描画(必須)
	 * 
	 * @param details 明細
	 * @throws TException 例外
	 */
	protected void drawDetail(List<LedgerSheetDetail> details) throws TException {

		// Each entry occupies a 0.5 band and its text is drawn 0.1 below the band's top. Entry 0
		// prints at 2.7, entry 1 at 3.2, entry 2 at 3.7.
		double y = 2.6;

		for (int i = 0; i < details.size(); i++) {
			// Every entry must be a DepositDetailDetail, or this cast throws ClassCastException.
			DepositDetailDetail detail = (DepositDetailDetail) details.get(i);
			LedgerCellTable cellTable = new LedgerCellTable();

			// 空行のみ作成します
			if (detail.isBlank()) {
				// 何もしない
			} else {

				// A detail row gets a broken separator line along the top of its band, except at
				// index 0 where the double header line already sits. Its cells follow the heading
				// widths so values line up under their headings.
				if (DepositDetailDetail.RowType.detail == detail.getRowType()) {
					// 発行部分

					// 文字サイズが大きいので点線はここだけ
					if (i != 0) drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

					// 受入No
					cellTable.addCell(leftStyle, ACCEPTNO_WIDTH, detail.getAcceptNo());

					// 入金日
					cellTable.addCell(leftStyle, CASHINDATE_WIDTH, DateUtil.toYMDString(detail.getCashDate()));

					// 残額通貨
					cellTable.addCell(centerStyle, -256.0, detail.getCurrencyCode());

					// 残額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getAmount(),
						detail.getDecimalPoint()));

					// 残差率分のスペース
					cellTable.addCell(rightStyle, 0.2, "");

					// 取引先
					cellTable.addCell(leftStyle, CLIENTNAME_WIDTH, detail.getClientName(), 55);

					// 銀行
					cellTable.addCell(leftStyle, BANKNAME_WIDTH, detail.getBankName(), 27);

					// 支店
					cellTable.addCell(leftStyle, BRANCHNAME_WIDTH, detail.getBranchName(), 27);

					// 受入日
					cellTable.addCell(leftStyle, TAKEINDATE_WIDTH, DateUtil.toYMDString(detail.getAcceptDate()));

					// ステータス
					String status = "";
					// Excluded takes precedence over erased. A row that is neither gets the C01319
					// word, the same word initWord uses for the not-erased filter.
					if (detail.isExcluded()) {
						status = getShortWord("C00293");
					} else if (detail.isErased()) {
						status = getShortWord("C10125");
					} else {
						status = getShortWord("C01319");
					}
					cellTable.addCell(leftStyle, STATUS_WIDTH, status);

				} else {
					// 集計部分

					String sumCaption = "";

					// 上の行とキーが変わっていたらキャプションを表示
					if (i != 0) {

						// The caption and the thin line appear only on the first sum row of a run
						// of equal row types. Take the sequence detail, cashDateSum, cashDateSum,
						// acceptNoSum: the first cashDateSum gets the C11300 caption and a line,
						// the second gets neither, and the acceptNoSum row gets the C02551
						// caption. A sum row at index 0 never gets a caption, because no previous
						// row exists to compare against. Any row type other than these two falls
						// to the C00165 word. The caption goes in one right-aligned cell 3.7 wide,
						// spanning the accept-number and cash-date columns.
						DepositDetailDetail preDetail = (DepositDetailDetail) details.get(i - 1);
						if (preDetail.getRowType() != detail.getRowType()) {
							drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
							sumCaption = "<";
							if (DepositDetailDetail.RowType.cashDateSum == detail.getRowType()) {
								sumCaption += getShortWord("C11300");
							} else if (DepositDetailDetail.RowType.acceptNoSum == detail.getRowType()) {
								sumCaption += getShortWord("C02551");
							} else {
								sumCaption += getShortWord("C00165");
							}

							sumCaption += ">";
						}
					}

					// 集計行
					cellTable.addCell(rightStyle, ACCEPTNO_WIDTH + CASHINDATE_WIDTH, sumCaption);

					// 残額通貨
					cellTable.addCell(centerStyle, -256.0, detail.getCurrencyCode());

					// 残額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, NumberFormatUtil.formatNumber(detail.getAmount(),
						detail.getDecimalPoint()));

					// 残差率分のスペース
					cellTable.addCell(rightStyle, 0.2, "");

					// 取引先
					cellTable.addCell(leftStyle, CLIENTNAME_WIDTH, "");

					// 銀行
					cellTable.addCell(leftStyle, BANKNAME_WIDTH, "");

					// 支店
					cellTable.addCell(leftStyle, BRANCHNAME_WIDTH, "");

					// 受入日
					cellTable.addCell(leftStyle, TAKEINDATE_WIDTH, "");

					// ステータス
					cellTable.addCell(leftStyle, STATUS_WIDTH, "");
				}
			}

			// Blank entries still reach this line with an empty cell table, so they take up a 0.5
			// band just like printed rows.
			drawer.drawText(cellTable, 0, y + 0.1);
			y += 0.5;
		}
	}

}
