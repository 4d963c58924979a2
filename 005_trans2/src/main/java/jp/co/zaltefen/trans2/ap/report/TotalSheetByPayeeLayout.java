/*
 * Lays out the transaction list by payee: a header with column headings, then a body in which each
 * payee takes two lines followed by subtotal lines. The upper line holds the payee code and the
 * first half of the wrapped name. The lower line holds the condition code, the second half of the
 * name, the currency and eight amounts. drawDetail keeps the previous row's type, which decides
 * whether a rule is drawn, whether it is solid or broken, and whether a subtotal label repeats.
 * initWord caches the key currency, and drawHeader reads it.
 */
package jp.co.zaltefen.trans2.ap.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.bypayee.TotalSheetByPayeeBook;
import jp.co.zaltefen.trans2.ap.model.bypayee.TotalSheetByPayeeDetail;
import jp.co.zaltefen.trans2.ap.model.bypayee.TotalSheetByPayeeDetail.RowType;
import jp.co.zaltefen.trans2.ap.model.bypayee.TotalSheetByPayeeHeader;
import jp.co.zaltefen.trans2.ap.model.bypayee.TotalSheetByPayeeSearchCondition;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 支払先別取引一覧表レイアウトクラス
 */
public class TotalSheetByPayeeLayout extends TReportLayout {

	/** 支払先コード範囲 */
	protected static double PAYEE_CODE_WIDTH = 1.6;

	/** 支払先名範囲 */
	protected static double PAYEE_NAME_WIDTH = 6;

	/** 金額範囲 */
	protected static double AMOUNT_WIDTH = 2.4;

	/** 通貨 範囲 */
	protected static double CURRENCY_WIDTH = 1;

	/** 通貨 */
	protected Currency currency = null;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException
	 */
	public TotalSheetByPayeeLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected TotalSheetByPayeeBook getBook() {
		return (TotalSheetByPayeeBook) book;
	}

	@Override
	protected void initFrameSize() {
		// Column widths add up to 1.6 + 6 + 1 + 8 × 2.4 = 27.8, which fits the frame width of 28.
		setFrameSize(28, 21);
		setFrameLocation(1, 1);
	}

	@Override
	protected void initWord() {

		TotalSheetByPayeeSearchCondition condition = getBook().getCondition();
		// Caches the key currency; it stays null until this runs, and drawHeader calls getCode on
		// it.
		currency = condition.getCompany().getAccountConfig().getKeyCurrency();
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		TotalSheetByPayeeHeader h = (TotalSheetByPayeeHeader) header;
		TotalSheetByPayeeSearchCondition condition = getBook().getCondition();

		// データ位置
		double x = 0, y = 0;

		{// 【1段目】ヘッダ:タイトル

			// タイトル
			drawer.drawText(titleStyle, getWord("C11614"), x, y);

			// 会社名
			drawer.drawText(leftStyle, condition.getCompany().getName(), x, y);

			// 支払日
			drawer.drawText(centerStyle, "(" + getWord("C01098") + "：" + DateUtil.toYMDString(h.getSihaDate()) + ")", x, 1);

			// 出力日時・作成者
			drawOutputInformation(drawer, x, 0.4);
		}

		{// 【2段目】ヘッダ:起票番号（N0：）・基軸通貨

			y = 1.6;
			LedgerCellTable cellTable = new LedgerCellTable();
			// Second header row: a left cell for the number, then the key-currency label and its
			// code at the right.
			cellTable.addCell(leftStyle, 12, getWord("C10373") + "：" + h.getUtkNo());
			cellTable.addCell(rightStyle, -256, getWord("C00907") + ":");
			cellTable.addCell(rightStyle, 2, currency.getCode());
			drawer.drawText(cellTable, x, y);
		}

		{// 【3段目】ヘッダ:支払先コード・支払先名称・通貨・前残高・請求金額・相殺金額・支払振込手数料・組戻金額・支払済金額・その他・次残高
			y = 2.2;
			LedgerCellTable cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, PAYEE_CODE_WIDTH, getWord("C01690"));// 支払先コード
			// Empty heading cell over the name column, so the payee heading appears only over the
			// code column.
			cellTable.addCell(leftStyle, PAYEE_NAME_WIDTH, "");
			cellTable.addCell(centerStyle, CURRENCY_WIDTH, getWord("C00371"));// 通貨
			// The eight amount headings appear in the same order as the eight amount cells that
			// drawDetail adds, and only that order matches values to headings.
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C02477"));// 前残高
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C02478"));// 請求金額
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C02479"));// 相殺金額
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00385"));//  支払振込手数料
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C11615"));// 組戻金額
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00338"));// 支払済金額
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C11616"));// その他
			cellTable.addCell(rightStyle, AMOUNT_WIDTH, getWord("C02482"));// 次残高
			drawer.drawText(cellTable, x, y);
			y = 2.6;
			// The body's first row starts at this rule's y = 2.6.
			drawer.drawLine(titleLineStyle, x, y, drawer.getLedgerDoubleWidth(), y);
		}

	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// 明細位置
		double y = 2.6;
		// Holds the previous row's type, updated after every row; it is null before the first row.
		RowType beforeRowType = null;
		for (int i = 0; i < list.size(); i++) {
			TotalSheetByPayeeDetail detail = (TotalSheetByPayeeDetail) list.get(i);
			// The payee name and office name are joined and wrapped by
			// StringUtil.getParagraphString with arguments 40 and 2; the upper row uses the first
			// piece and the lower row the second. The wrapping is computed on every row, including
			// subtotal rows that do not use it.
			LedgerCellTable cellTable = new LedgerCellTable();

			// 支払先名称 + 事業所名称を２行に分割
			List<String> triName = StringUtil.getParagraphString(
					Util.avoidNull(detail.getTriName()) + " " + Util.avoidNull(detail.getJigName()), 40, 2);

			// 罫線処理
			if (i != 0) {

				// 明細上段
				if (RowType.DETAIL_UPPER == detail.getRowType()) {

					// 前が明細下段以外なら実線、明細下段なら破線
					if (beforeRowType != RowType.DETAIL_UNNER) {
						// An upper row that follows a non-lower row, such as a subtotal, starts a
						// new block and gets a solid rule.
						drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

					} else {

						// An upper row right after a lower row separates two payees inside one
						// block with a broken rule; a lower row itself never gets a rule, so it
						// stays joined to its upper row.
						drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
					}

				} else if (RowType.DETAIL_UNNER != detail.getRowType()) {

					// 合計欄は種類が変わった場合のみ罫線

					if (beforeRowType != detail.getRowType()) {

						// Subtotal rows get a rule only when the subtotal type changes; a voucher
						// subtotal rule spans the full width, and the others start at x = 6.0.
						if (RowType.UTKNOSUM == detail.getRowType()) {

							drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

						} else {
							drawer.drawLine(thinLineStyle, 6.0, y, drawer.getLedgerDoubleWidth(), y);
						}

					}

				}
			}

			// 明細上段
			if (detail.getRowType() == RowType.DETAIL_UPPER) {

				// The upper row carries only the code and the first name piece; its other cells
				// are empty strings so the column layout stays intact.
				cellTable.addCell(leftStyle, PAYEE_CODE_WIDTH, Util.avoidNull(detail.getTriCode()));// 支払先コード
				cellTable.addCell(leftStyle, PAYEE_NAME_WIDTH, triName.get(0));// 支払先
				cellTable.addCell(centerStyle, CURRENCY_WIDTH, "");// 通貨
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");// 前残高
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");// 請求
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");// 相殺
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");// 支払振込手数料
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");// 組戻
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");// 支払済
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");// その他
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, "");// 次残高

				// 明細下段
			} else if (detail.getRowType() == RowType.DETAIL_UNNER) {

				// The lower row carries the condition code, the second name piece, the currency
				// and the amounts, each formatted with the row's decimal digits.
				cellTable.addCell(leftStyle, PAYEE_CODE_WIDTH, Util.avoidNull(detail.getTjkcode()));// 支払先条件コード
				cellTable.addCell(leftStyle, PAYEE_NAME_WIDTH, triName.get(1));// 支払先（２行目）
				cellTable.addCell(centerStyle, CURRENCY_WIDTH, Util.avoidNull(detail.getCurCode()));// 通貨
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getZenZan(), detail.getDecKeta());// 前残高
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getSeikyuKin(), detail.getDecKeta());// 請求
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getSousaiKin(), detail.getDecKeta());// 相殺
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getTesuryoKin(), detail.getDecKeta());// 支払振込手数料
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getSihaKin(), detail.getDecKeta());// 組戻
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOtherKin(), detail.getDecKeta());// 支払済
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getTouSihaKin(), detail.getDecKeta());// その他
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getJiKuriKin(), detail.getDecKeta());// 次残高

			} else {// 合計欄

				// 合計種類が前行と異なる場合のみ合計名称を表示、同じなら空白
				if (detail.getRowType() != beforeRowType) {

					// Example: after a lower row come a voucher subtotal in JPY, another voucher
					// subtotal in USD, then a payment-date subtotal. The JPY row gets the voucher
					// label, the USD row gets a blank label, and the date row gets the date label.
					if (detail.getRowType() == RowType.UTKNOSUM) {// 起票

						// The label cell spans the code and name columns (1.6 + 6 = 7.6), so the
						// currency and amount cells stay aligned with the detail rows.
						cellTable.addCell(rightStyle, PAYEE_NAME_WIDTH + PAYEE_CODE_WIDTH,
								"<" + getWord("C02551") + ">");

					} else if (detail.getRowType() == RowType.SIHADATESUM) {// 支払日

						cellTable.addCell(rightStyle, PAYEE_NAME_WIDTH + PAYEE_CODE_WIDTH,
								"<" + getWord("C02552") + ">");

					} else {// 総合計

						cellTable.addCell(rightStyle, PAYEE_NAME_WIDTH + PAYEE_CODE_WIDTH, "<" + getWord("C01787") + ">");
					}

				} else {

					// Same subtotal type as the previous row, which happens for another currency
					// at the same level, so the label is left blank.
					cellTable.addCell(rightStyle, PAYEE_NAME_WIDTH + PAYEE_CODE_WIDTH, "");
				}

				cellTable.addCell(centerStyle, CURRENCY_WIDTH, Util.avoidNull(detail.getCurCode()));// 通貨
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getZenZan(), detail.getDecKeta());// 前残高
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getSeikyuKin(), detail.getDecKeta());// 請求
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getSousaiKin(), detail.getDecKeta());// 相殺
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getTesuryoKin(), detail.getDecKeta());// 支払振込手数料
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getSihaKin(), detail.getDecKeta());// 組戻
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getOtherKin(), detail.getDecKeta());// 支払済
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getTouSihaKin(), detail.getDecKeta());// その他
				cellTable.addCell(rightStyle, AMOUNT_WIDTH, detail.getJiKuriKin(), detail.getDecKeta());// 次残高

			}

			// Text is drawn 0.05 below the row's top so that it clears any rule at y.
			drawer.drawText(cellTable, 0, y + 0.05);

			y += 0.5;

			// Recorded after drawing so that the next row compares against this row's type.
			beforeRowType = detail.getRowType();
		}

	}

}
