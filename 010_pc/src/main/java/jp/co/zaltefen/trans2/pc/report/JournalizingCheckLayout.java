/*
 * Prints a journal-slip checking list, one report page per header. initWord builds the date-range
 * and caption strings from the book's search condition. drawHeader prints the title block and two
 * rows of column headings from those strings. drawDetail then draws the detail list as rows of
 * equal height, with the content of each row chosen by its row type. The shared static widths keep
 * heading cells and detail cells in the same columns, and the remark split made in a detail1 row
 * is read by the detail2 and detail3 rows that follow it.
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
import jp.co.zaltefen.trans2.pc.model.journalizingcheck.JournalizingCheckBook;
import jp.co.zaltefen.trans2.pc.model.journalizingcheck.JournalizingCheckDetail;
import jp.co.zaltefen.trans2.pc.model.journalizingcheck.JournalizingCheckDetail.RowType;
import jp.co.zaltefen.trans2.pc.model.journalizingcheck.JournalizingCheckGetterCondition;
import jp.co.zaltefen.trans2.pc.model.journalizingcheck.JournalizingCheckHeader;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlip;

/**
 * 仕訳照合リスト印刷Layout
 */
public class JournalizingCheckLayout extends TReportLayout {

	// 定数
	/** 日付（受入・伝票）幅 */
	protected static double SLIPDATE_WIDTH = 2.5;

	/** 伝票No幅 */
	protected static double SLIPNO_WIDTH = 4;

	/** 種類幅 */
	protected static double SLIPTYPE_WIDTH = 4;

	/** 借方／科目行幅 */
	protected static double ITEM_WIDTH = 5;

	/** 借方／貸方金額行幅 */
	protected static double AMOUNT_WIDTH = 3.1;

	/** 借方／部門行幅 */
	protected static double DEPARTMENT_WIDTH = 5.6;

	/** 通貨行幅 */
	protected static double CUR_WIDTH = 2;

	/** 借方／管理１～３行幅 **/
	protected static double MANAGEMENT1TO3_WIDTH = 8.6;

	/** タイトル */
	protected String title;

	/** 受入日 */
	protected String inputDate = "";

	/** 伝票日付 */
	protected String slipDate = "";

	/** 伝票状態 */
	protected String slipState = "";

	/** 内訳ラベル */
	protected String itemCaption = "";

	/** 管理ラベル */
	protected String segmentCaption = "";

	/** 背景枠線スタイル */
	protected JCDrawStyle rectanglesStyle;

	/** 背景枠線スタイル色 */
	static Color rectanglesStyleColor = new Color(210, 210, 210);

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException
	 */
	public JournalizingCheckLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		setFrameSize(28.7, 21.0);
		setFrameLocation(0.5, 1.0);
	}

	/**
	 * @return bookを返します。
	 */
	protected JournalizingCheckBook getBook() {
		// Every method here that reads the condition goes through this cast, so book must be a
		// JournalizingCheckBook or a ClassCastException is thrown.
		return (JournalizingCheckBook) book;
	}

	@Override
	protected void initStyle() {
		super.initStyle();

		// This fill style shades the background of each slip header row in drawDetail, so those
		// rows stand apart from the three detail rows beneath them.
		rectanglesStyle = new JCDrawStyle();
		rectanglesStyle.setFillForegroundColor(rectanglesStyleColor);
	}

	@Override
	protected void initWord() {

		// The strings built here are kept in fields, so drawHeader only concatenates them with
		// labels on each page and does not format dates again.
		JournalizingCheckGetterCondition condition = getBook().getCondition();

		// 受入日
		if (Util.isNullOrEmpty(condition.getBeginDate())) {
			// A missing bound prints a blank date placeholder, so the range always reads start ～
			// end; with only an end date set, the text is the placeholder, the separator and then
			// the formatted end date.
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

		// The account config decides which optional item and segment names join the column
		// captions.
		PcAccountConfig pcInfo = condition.getPcAccountConfig();

		// 内訳ラベル
		itemCaption = getWord("C10066");// 内訳
		// The caption grows by slash-joined names; with the sub item in use and the detail item
		// not, it is the base word, a slash and the sub item name.
		if (pcInfo.isUseSubItem()) {
			itemCaption += "/" + pcInfo.getSubItemName();
		}
		if (pcInfo.isUseDetailItem()) {
			itemCaption += "/" + pcInfo.getDetailItemName();
		}

		// 管理ラベル
		if (pcInfo.isUseSegment1()) {
			// segmentCaption starts empty and segments 2 and 3 always prepend a slash, so the
			// caption begins with a slash when segment 1 is unused but a later segment is used.
			segmentCaption = pcInfo.getSegment1Name();
		}
		if (pcInfo.isUseSegment2()) {
			segmentCaption += "/" + pcInfo.getSegment2Name();
		}
		if (pcInfo.isUseSegment3()) {
			segmentCaption += "/" + pcInfo.getSegment3Name();
		}

		// The title is two looked-up words joined with no separator.
		title = getWord("C10312") + getWord("C02784");
	}

	/**
	 * ヘッダ描画
	 * 
	 * @param header ヘッダマスタ
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// ヘッダ情報取得
		JournalizingCheckHeader jcHeader = (JournalizingCheckHeader) header;

		// The title block uses fixed y offsets of 0, 0.8, 1.2 and 1.6, and the column headings are
		// placed below them at 2.2 and 2.55.
		JournalizingCheckGetterCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, title, 0, 0);

		// 会社名前
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 摘要区分
		drawer.drawText(leftStyle, getWord("C10056") + "：" + Util.avoidNull(PcSlip.getPcTekKbnName(jcHeader.getTek_kbn())),
				0, 0.8);

		// 受入日
		drawer.drawText(centerStyle, getWord("C00677") + "：" + inputDate, 0, 1.2);

		// 伝票日付
		drawer.drawText(centerStyle, getWord("C00599") + "：" + slipDate, 0, 1.6);

		// 帳簿情報
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0, 0);

		// 伝票ヘッダ見出し（残り幅は可変）
		LedgerCellTable ledgerCellTable = new LedgerCellTable();
		// This first heading row uses the same three widths that drawDetail uses for slip header
		// rows, so the date, number and type headings sit over those values.
		ledgerCellTable.addCell(leftStyle, SLIPDATE_WIDTH, getWord("C00599"));
		ledgerCellTable.addCell(leftStyle, SLIPNO_WIDTH, getWord("C00605"));
		ledgerCellTable.addCell(leftStyle, SLIPTYPE_WIDTH, getWord("C10055"));
		ledgerCellTable.addCell(leftStyle, -256.0, "");

		drawer.drawText(ledgerCellTable, 0, 2.2);
		ledgerCellTable = new LedgerCellTable();

		// 内訳・金額・通貨
		ledgerCellTable.addCell(leftStyle, ITEM_WIDTH, StringUtil.leftBX(itemCaption, 36));
		// Debit and credit both use AMOUNT_WIDTH; each detail row fills only one of the two and
		// leaves the other blank.
		ledgerCellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00080"));
		ledgerCellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00068"));
		ledgerCellTable.addCell(rightStyle, CUR_WIDTH, getWord("C00371"));

		// 摘要
		ledgerCellTable.addCell(leftStyle, -256.0, "");

		// 部門／社員
		ledgerCellTable.addCell(leftStyle, DEPARTMENT_WIDTH, getWord("C01052") //
			+ "/" + getWord("C10075"));
		// 管理１～３
		ledgerCellTable.addCell(leftStyle, MANAGEMENT1TO3_WIDTH, segmentCaption);

		// The second heading row matches the cell order of the detail1 to detail3 rows: item, two
		// amounts, currency, remark, department, then management.
		drawer.drawText(ledgerCellTable, 0, 2.55);

		// 線分描画
		drawer.drawLine(titleLineStyle, 0, 2.95, drawer.getLedgerDoubleWidth(), 2.95);
	}

	/**
	 * 明細行描画
	 * 
	 * @param details 明細リスト
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> details) throws TException {

		// slipRemarks is set only by a detail1 row and read at index 1 by detail2 and at index 2
		// by detail3, so each of those rows must come after a detail1 row in the list.
		List<String> slipRemarks = null;

		// Rows start at 2.97, just under the heading rule at 2.95, and move down by rect for each
		// row; the row at i = 2 is drawn at 2.97 + 2 × 0.45 = 3.87.
		double y = 2.97;

		// 明細行高さ
		double rect = 0.45;

		// 明細
		for (int i = 0; i < details.size(); i++) {

			JournalizingCheckDetail detail = (JournalizingCheckDetail) details.get(i);

			LedgerCellTable ledgerCellTable = new LedgerCellTable();

			// 伝票ヘッダ行描画
			if (RowType.header == detail.getRowType()) {

				// 背景色
				drawer.drawRectangles(rectanglesStyle, 0, y, drawer.getLedgerDoubleWidth(), y + rect);

				// 線分
				if (i != 0) {
					// The first row needs no top separator because the heading rule drawn in
					// drawHeader already sits right above it.
					drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				}

				// A header row shows only the slip date, number and type name, with the remaining
				// width left blank.
				SWK_HDR hdr = detail.getSlipHeader();

				// 伝票日付
				ledgerCellTable.addCell(leftStyle, SLIPDATE_WIDTH, DateUtil.toYMDString(hdr.getSWK_DEN_DATE()));
				// 伝票番号
				ledgerCellTable.addCell(leftStyle, SLIPNO_WIDTH, hdr.getSWK_DEN_NO());
				// 種類
				ledgerCellTable.addCell(leftStyle, SLIPTYPE_WIDTH, detail.getPC_TEK_NAME(), 14);
				// 摘要
				ledgerCellTable.addCell(leftStyle, -256.0, "");

				// A thin rule under the shaded header divides it from the detail rows of that
				// slip.
				drawer.drawLine(thinLineStyle, 0, y + rect, drawer.getLedgerDoubleWidth(), y + rect);

			} else if (RowType.detail1 == detail.getRowType()) {

				// The line remark is split by getParagraphString with 31 and 3. This row prints
				// piece 0 and leaves pieces 1 and 2 for the next two rows.
				SWK_DTL dtl = detail.getSlipDetail();
				// 行摘要（3行に分割）
				slipRemarks = StringUtil.getParagraphString(dtl.getSWK_GYO_TEK(), 31, 3);
				// 科目
				ledgerCellTable.addCell(leftStyle, ITEM_WIDTH, dtl.getSWK_KMK_NAME(), 20);
				// 借方（空欄）
				ledgerCellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				// 貸方（空欄）
				ledgerCellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				// 通貨
				String currency = FormatUtil.currencyFormat(detail.getKeyCurrencyCode(), dtl.getSWK_CUR_CODE());
				// The currency code appears only on the first of the three rows for a slip line.
				ledgerCellTable.addCell(centerStyle, CUR_WIDTH, currency);
				// 摘要
				ledgerCellTable.addCell(leftStyle, -256.0, slipRemarks.get(0));
				// 部門
				ledgerCellTable.addCell(leftStyle, DEPARTMENT_WIDTH, dtl.getSWK_DEP_NAME(), 24);
				// 管理１
				ledgerCellTable.addCell(leftStyle, MANAGEMENT1TO3_WIDTH, dtl.getSWK_KNR_NAME_1(), 24);

			} else if (RowType.detail2 == detail.getRowType()) {

				// The second row shows the sub item, the rate, the trading partner and management
				// 2.
				SWK_DTL dtl = detail.getSlipDetail();
				// 補助科目
				ledgerCellTable.addCell(leftStyle, ITEM_WIDTH, dtl.getSWK_HKM_NAME(), 20);
				// レート
				String rate = FormatUtil.rateFormat(detail.getKeyCurrencyCode(), dtl.getSWK_CUR_CODE(),
					dtl.getSWK_CUR_RATE());

				// isDR picks the side, so the rate goes in the debit column for a debit line and
				// in the credit column otherwise, with the other column blank.
				if (dtl.isDR()) {
					// 借方レート
					ledgerCellTable.addCell(rightStyle, AMOUNT_WIDTH, rate);
					// 貸方（空欄）
					ledgerCellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				} else {
					// 借方（空欄）
					ledgerCellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
					// 貸方レート
					ledgerCellTable.addCell(rightStyle, AMOUNT_WIDTH, rate);
				}
				// 通貨（空欄）
				ledgerCellTable.addCell(rightStyle, CUR_WIDTH, "");
				// 摘要
				ledgerCellTable.addCell(leftStyle, -256.0, slipRemarks.get(1));
				// 取引先
				ledgerCellTable.addCell(leftStyle, DEPARTMENT_WIDTH, dtl.getSWK_TRI_NAME(), 24);
				// 管理２
				ledgerCellTable.addCell(leftStyle, MANAGEMENT1TO3_WIDTH, dtl.getSWK_KNR_NAME_2(), 24);

			} else if (RowType.detail3 == detail.getRowType()) {

				// The third row shows the item breakdown, the amount with the key decimal point,
				// and management 3.
				SWK_DTL dtl = detail.getSlipDetail();
				// 内訳科目
				ledgerCellTable.addCell(leftStyle, ITEM_WIDTH, dtl.getSWK_UKM_NAME(), 20);
				// 金額
				if (dtl.isDR()) {
					// 借方金額
					ledgerCellTable.addCell(rightStyle, AMOUNT_WIDTH, dtl.getSWK_KIN(), detail.getKeyDecimalPoint());
					// 貸方（空欄）
					ledgerCellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
				} else {
					// 借方（空欄）
					ledgerCellTable.addCell(rightStyle, AMOUNT_WIDTH, "");
					// 貸方金額
					ledgerCellTable.addCell(rightStyle, AMOUNT_WIDTH, dtl.getSWK_KIN(), detail.getKeyDecimalPoint());
				}

				// 通貨（空欄）
				ledgerCellTable.addCell(rightStyle, CUR_WIDTH, "");
				// 摘要
				ledgerCellTable.addCell(leftStyle, -256.0, slipRemarks.get(2));
				// 部門（空欄）
				ledgerCellTable.addCell(leftStyle, DEPARTMENT_WIDTH, "");
				// 管理３
				ledgerCellTable.addCell(leftStyle, MANAGEMENT1TO3_WIDTH, dtl.getSWK_KNR_NAME_3(), 24);

				// A broken line under each third row closes the three-row group of one slip line.
				drawer.drawLine(brokenLineStyle, 0, y + rect, drawer.getLedgerDoubleWidth(), y + rect);

			} else if (RowType.sum == detail.getRowType()) {

				// A total row gets a thin rule above it unless it is the first row, matching the
				// rule for header rows.
				if (i != 0) {
					drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
				}

				// 合計
				ledgerCellTable.addCell(rightStyle, ITEM_WIDTH, "<" + getWord("C01907") + ">");
				// 合計（借方）
				ledgerCellTable
					.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebitSumAmount(), detail.getKeyDecimalPoint());
				// 合計（貸方）
				ledgerCellTable
					.addCell(rightStyle, AMOUNT_WIDTH, detail.getCreditSumAmount(), detail.getKeyDecimalPoint());
				// 摘要
				ledgerCellTable.addCell(leftStyle, -256.0, "");

			}

			// Every row type is drawn at y. A row type that none of the branches handle draws a
			// table with no cells, leaving a blank row.
			drawer.drawText(ledgerCellTable, 0, y);

			// y advances by the same 0.45 for every row, whatever its type, so row positions
			// depend only on the index.
			y += rect;

		}
	}
}
