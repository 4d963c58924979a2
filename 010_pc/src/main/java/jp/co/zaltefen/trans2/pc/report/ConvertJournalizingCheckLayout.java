/*
 * Builds a landscape check-list report from slip data, drawing text cells, grid shading and ruled
 * lines through the inherited drawer. initWord turns the book's condition into caption strings
 * held in fields, and drawHeader prints them, so initWord has to run first. drawDetail walks a
 * flat list of rows: one header row per slip, three rows per slip line (detail1, detail2, detail3)
 * and sum rows. The header's third row and each detail row use the same column widths and order,
 * so the headings line up with the values under them.
 */
package jp.co.zaltefen.trans2.pc.report;

import com.klg.jclass.page.JCDrawStyle;

import java.awt.Color;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck.ConvertJournalizingCheckBook;
import jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck.ConvertJournalizingCheckDetail;
import jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck.ConvertJournalizingCheckGetterCondition;
import jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck.ConvertJournalizingCheckHeader;

/**
 * PC転送チェックリスト制御
 */
public class ConvertJournalizingCheckLayout extends TReportLayout {

	/** 伝票日付のサイズ */
	protected static double SLIPDATE_WIDTH = 2.5;

	/** 伝票番号のサイズ */
	protected static double SLIPNO_WIDTH = 4;

	/** 伝票種別のサイズ */
	protected static double SLIPTYPE_WIDTH = 4;

	/** 科目/補助/内訳のサイズ */
	protected static double ITEM_WIDTH = 5;

	/** 借方金額/貸方金額のサイズ */
	protected static double AMOUNT_WIDTH = 3.1;

	/** 部門/取引先のサイズ */
	protected static double DEPARTMENT_WIDTH = 5.6;

	/** 通貨コードのサイズ */
	protected static double CUR_WIDTH = 2;

	/** 管理1～3のサイズ */
	protected static double MANAGEMENT1TO3_WIDTH = 8.6;

	/** タイトル */
	protected String title;

	/** 入力期間 */
	protected String inputDate = "";

	/** 伝票日付範囲 */
	protected String slipDate = "";

	/** 伝票状態 */
	protected String slipState = "";

	/** 科目/補助/内訳 */
	protected String itemCaption = "";

	/** 管理1～3 */
	protected String segmentCaption = "";

	/** 格子 */
	protected JCDrawStyle rectanglesStyle;

	/** 格子カラー */
	static Color rectanglesStyleColor = new Color(0xd2, 0xd2, 0xd2);

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @throws TException
	 */
	public ConvertJournalizingCheckLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * 用紙サイズと枠の開始点を設定
	 */
	protected void initFrameSize() {
		// 用紙サイズ
		setFrameSize(28.7, 21);

		// 枠の開始点
		setFrameLocation(0.5, 1);
	}

	/**
	 * 帳票ブックを取得
	 * 
	 * @return ConvertJournalizingCheckBook
	 */
	protected ConvertJournalizingCheckBook getBook() {
		// Casts the inherited book field, so a book of any other type raises ClassCastException
		// here rather than later in drawing.
		return (ConvertJournalizingCheckBook) book;
	}

	/**
	 * スタイルを初期化
	 */
	@Override
	protected void initStyle() {
		super.initStyle();

		// 格子 ライン
		rectanglesStyle = new JCDrawStyle();
		// Light grey fill that drawDetail uses to shade each slip header row; initStyle must run
		// before drawDetail, which reads this style without a null check.
		rectanglesStyle.setFillForegroundColor(rectanglesStyleColor);
	}

	/**
	 * 名称セット
	 * 
	 */
	protected void initWord() {
		ConvertJournalizingCheckGetterCondition condition = getBook().getCondition();

		// 入力期間
		if (Util.isNullOrEmpty(condition.getBeginDate())) {
			// An empty bound shows the underscore mask instead of a date, so an open-ended range
			// still prints both sides around the separator.
			inputDate = "____/__/__";
		} else {
			inputDate = DateUtil.toYMDString(condition.getBeginDate());
		}
		inputDate += " ～ ";
		if (Util.isNullOrEmpty(condition.getEndDate())) {
			inputDate += "____/__/__";
		} else {
			inputDate += DateUtil.toYMDString(condition.getEndDate());
		}

		// 伝票日付
		if (Util.isNullOrEmpty(condition.getBeginSlipDate())) {
			slipDate = "____/__/__";
		} else {
			slipDate = DateUtil.toYMDString(condition.getBeginSlipDate());
		}
		slipDate += " ～ ";
		if (Util.isNullOrEmpty(condition.getEndSlipDate())) {
			slipDate += "____/__/__";
		} else {
			slipDate += DateUtil.toYMDString(condition.getEndSlipDate());
		}

		// Each use flag below decides whether a caption part is added, so the headings only name
		// the levels the account setup turns on.
		PcAccountConfig pcInfo = condition.getPcAccountConfig();

		// 科目/補助/内訳
		itemCaption = getWord("C10066"); // 勘定科目
		// The caption grows one "/name" per enabled level, e.g. account word, then "/" plus the
		// sub item name, then "/" plus the detail item name when both flags are set.
		if (pcInfo.isUseSubItem()) {
			itemCaption += "/" + pcInfo.getSubItemName(); // 利用する場合、補助
		}
		if (pcInfo.isUseDetailItem()) {
			itemCaption += "/" + pcInfo.getDetailItemName(); // 利用する場合、内訳
		}

		// 管理1～3
		if (pcInfo.isUseSegment1()) {
			// segmentCaption is built by appending to the current field value rather than by
			// assigning a fresh string each time.
			segmentCaption = pcInfo.getSegment1Name(); // 管理1
		}
		if (pcInfo.isUseSegment2()) {
			segmentCaption += "/" + pcInfo.getSegment2Name(); // 管理2
		}
		if (pcInfo.isUseSegment3()) {
			segmentCaption += "/" + pcInfo.getSegment3Name(); // 管理3
		}

		// The title is two dictionary words joined with no separator.
		title = getWord("C10312") + getWord("C02784"); // PC転送チェックリスト
	}

	/**
	 * ヘッダーを描画
	 * 
	 * @param header
	 * @throws TException
	 */
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		ConvertJournalizingCheckGetterCondition condition = getBook().getCondition();
		ConvertJournalizingCheckHeader h = (ConvertJournalizingCheckHeader) header;

		// Title and company name share the top line at y 0 and are told apart only by their
		// centred and left styles.
		drawer.drawText(titleStyle, title, 0, 0);

		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// PC会社
		drawer.drawText(leftStyle, getWord("C10057") + "：" + h.getPcCompanyCode() + " " + h.getPcCompanyName(), 0, 0.8);

		// 入力期間
		drawer.drawText(centerStyle, getWord("C00677") + "：" + inputDate, 0, 1.2);

		// 伝票日付範囲
		drawer.drawText(centerStyle, getWord("C00599") + "：" + slipDate, 0, 1.6);

		// 出力情報
		drawOutputInformation(condition.getAccountBook(), // 帳簿
				condition.getCurrencyType(), // 通貨タイプ
				condition.getCompany(), // 会社
				0, 0);

		// 2行目の見出し
		LedgerCellTable cellTable = new LedgerCellTable();
		// Second heading row labels slip date and slip number with the same widths that the slip
		// header rows in drawDetail use.
		cellTable.addCell(leftStyle, SLIPDATE_WIDTH, getWord("C00599"));
		cellTable.addCell(leftStyle, SLIPNO_WIDTH, getWord("C00605"));
		cellTable.addCell(leftStyle, -256, "");

		drawer.drawText(cellTable, 0, 2.2);

		// 3行目
		cellTable = new LedgerCellTable();
		// The joined caption can grow with the sub and detail item names, so it is cut with
		// StringUtil.leftBX at 36 before it goes into the item column.
		cellTable.addCell(leftStyle, ITEM_WIDTH, StringUtil.leftBX(itemCaption, 36));
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00080"));// 借方カラム
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00068"));// 貸方カラム
		cellTable.addCell(rightStyle, CUR_WIDTH, getWord("C00371")); // 通貨コード
		// The -256 cell sits where the detail rows place their remark line, so the
		// department/partner and segment headings stay over their columns.
		cellTable.addCell(leftStyle, -256, "");
		cellTable.addCell(leftStyle, DEPARTMENT_WIDTH, getWord("C01052") + "/" + getWord("C10075")); // 部門/取引先
		cellTable.addCell(leftStyle, MANAGEMENT1TO3_WIDTH, segmentCaption);

		drawer.drawText(cellTable, 0, 2.55);

		// 実線
		drawer.drawLine(titleLineStyle, 0, 2.95, drawer.getLedgerDoubleWidth(), 2.95);
	}

	/**
	 * 明細を描画
	 * 
	 * @param list
	 * @throws TException
	 */
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		List<String> remark = null;

		// Rows start at 2.97, just under the solid header line at 2.95; each row adds 0.45, so the
		// fourth row starts at 2.97 + 3 × 0.45 = 4.32.
		double y = 2.97;
		final double rowHeight = 0.45; // 1行の高さ

		// There is no page break here; each entry draws one row at the running y.
		for (int i = 0; i < list.size(); i++) {
			ConvertJournalizingCheckDetail detail = (ConvertJournalizingCheckDetail) list.get(i);
			LedgerCellTable cellTable = new LedgerCellTable();

			if (ConvertJournalizingCheckDetail.RowType.header == detail.getRowType()) {
				// 伝票の最初には、格子と実線を表示する
				drawer.drawRectangles(rectanglesStyle, 0, y, drawer.getLedgerDoubleWidth(), y + rowHeight);

				// The first row skips its top separator because the header's solid line at 2.95
				// already sits there.
				if (i != 0) {
					drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				}

				SWK_HDR hdr = detail.getSlipHeader();

				cellTable.addCell(leftStyle, SLIPDATE_WIDTH, DateUtil.toYMDString(hdr.getSWK_DEN_DATE()));
				cellTable.addCell(leftStyle, SLIPNO_WIDTH, hdr.getSWK_DEN_NO());
				cellTable.addCell(leftStyle, SLIPTYPE_WIDTH, detail.getPC_TEK_NAME(), 14);
				cellTable.addCell(leftStyle, -256, "");

				// 実線
				drawer.drawLine(thinLineStyle, 0, y + rowHeight, drawer.getLedgerDoubleWidth(), y + rowHeight);

			} else if (ConvertJournalizingCheckDetail.RowType.detail1 == detail.getRowType()) {
				SWK_DTL dtl = detail.getSlipDetail();

				// The slip line remark is split into at most three lines of 31 so each row of the
				// line shows one part. detail2 and detail3 read index 1 and 2 of this list, so
				// each must follow its detail1 row; otherwise remark is still null or belongs to
				// an earlier line.
				remark = StringUtil.getParagraphString(dtl.getSWK_GYO_TEK(), 31, 3);

				cellTable.addCell(leftStyle, ITEM_WIDTH, dtl.getSWK_KMK_NAME(), 20);

				// The debit flag picks the column: the amount goes under debit with credit blank,
				// or the reverse. detail2 and detail3 repeat this test, so a line's rate and
				// amount stay in one column.
				if (dtl.isDR()) {
					// 借方
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, dtl.getSWK_IN_KIN(), dtl.getCUR_DEC_KETA()); // 借方金額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, ""); // 貸方金額
				} else {
					// 貸方
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, ""); // 借方金額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, dtl.getSWK_IN_KIN(), dtl.getCUR_DEC_KETA()); // 貸方金額
				}

				// 通貨コード
				cellTable.addCell(centerStyle, CUR_WIDTH,
						FormatUtil.currencyFormat(detail.getKeyCurrencyCode(), dtl.getSWK_CUR_CODE()));

				cellTable.addCell(leftStyle, -256, remark.get(0));
				cellTable.addCell(leftStyle, DEPARTMENT_WIDTH, dtl.getSWK_DEP_NAME(), 24);
				cellTable.addCell(leftStyle, MANAGEMENT1TO3_WIDTH, dtl.getSWK_KNR_NAME_1(), 24);

			} else if (ConvertJournalizingCheckDetail.RowType.detail2 == detail.getRowType()) {
				// The second row of a line shows the sub item name and, under the same debit or
				// credit column as the amount above, the rate formatted against the key currency.
				SWK_DTL dtl = detail.getSlipDetail();

				cellTable.addCell(leftStyle, ITEM_WIDTH, dtl.getSWK_HKM_NAME(), 20);

				// 通貨レート
				String rate = FormatUtil.rateFormat(detail.getKeyCurrencyCode(), dtl.getSWK_CUR_CODE(),
						dtl.getSWK_CUR_RATE());

				if (dtl.isDR()) {
					// 借方
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, rate); // 借方金額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, ""); // 貸方金額
				} else {
					// 貸方

					cellTable.addCell(rightStyle, AMOUNT_WIDTH, ""); // 借方金額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, rate); // 貸方金額
				}

				cellTable.addCell(rightStyle, CUR_WIDTH, "");

				cellTable.addCell(leftStyle, -256, remark.get(1));
				cellTable.addCell(leftStyle, DEPARTMENT_WIDTH, dtl.getSWK_TRI_NAME(), 24);
				cellTable.addCell(leftStyle, MANAGEMENT1TO3_WIDTH, dtl.getSWK_KNR_NAME_2(), 24);

			} else if (ConvertJournalizingCheckDetail.RowType.detail3 == detail.getRowType()) {
				// The third row shows the detail item name and SWK_KIN with the key decimal point,
				// whereas detail1 prints SWK_IN_KIN with the line currency's decimal places. A
				// broken line under it ends the three-row group.
				SWK_DTL dtl = detail.getSlipDetail();

				cellTable.addCell(leftStyle, ITEM_WIDTH, dtl.getSWK_UKM_NAME(), 20);

				if (dtl.isDR()) {
					// 借方
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, dtl.getSWK_KIN(), detail.getKeyDecimalPoint()); // 借方金額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, ""); // 貸方金額
				} else {
					// 貸方
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, ""); // 借方金額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, dtl.getSWK_KIN(), detail.getKeyDecimalPoint()); // 貸方金額
				}

				cellTable.addCell(rightStyle, CUR_WIDTH, "");

				cellTable.addCell(leftStyle, -256, remark.get(2));
				cellTable.addCell(leftStyle, DEPARTMENT_WIDTH, "");
				cellTable.addCell(leftStyle, MANAGEMENT1TO3_WIDTH, dtl.getSWK_KNR_NAME_3(), 24);

				// 破線
				drawer.drawLine(brokenLineStyle, 0, y + rowHeight, drawer.getLedgerDoubleWidth(), y + rowHeight);

			} else if (ConvertJournalizingCheckDetail.RowType.sum == detail.getRowType()) {
				// 合計
				if (i != 0) {
					// 実線
					drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				}

				// The sum row prints its label right-aligned in the item column, with debit and
				// credit totals below the amount columns.
				cellTable.addCell(rightStyle, ITEM_WIDTH, "<" + getWord("C01907") + ">");
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebitSumAmount(), detail.getKeyDecimalPoint());
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getCreditSumAmount(), detail.getKeyDecimalPoint());
				cellTable.addCell(leftStyle, -256, "");
			}

			// 行の描画
			drawer.drawText(cellTable, 0, y);

			// y advances after every row type, including sum rows, so lines drawn at y + rowHeight
			// meet the next row's top edge.
			y += rowHeight;
		}
	}

}
