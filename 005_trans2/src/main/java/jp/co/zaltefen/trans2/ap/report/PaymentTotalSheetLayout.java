/*
 * Lays out the payment total sheet: fixed column widths, three header rows and a ledger body of
 * payment detail rows and subtotal rows. initWord caches the company's key currency in a field,
 * and drawHeader reads that field for its currency code cell. The header's last rule sits at y =
 * 2.6, which is where drawDetail starts its first row. While it draws, drawDetail remembers the
 * label and currency of the last subtotal row, so that a run of same-level subtotals in different
 * currencies shows its label only once.
 */
package jp.co.zaltefen.trans2.ap.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.logic.payment.PaymentTotalSheetBook;
import jp.co.zaltefen.trans2.ap.logic.payment.PaymentTotalSheetDetail;
import jp.co.zaltefen.trans2.ap.logic.payment.PaymentTotalSheetDetail.RowType;
import jp.co.zaltefen.trans2.ap.logic.payment.PaymentTotalSheetHeader;
import jp.co.zaltefen.trans2.ap.logic.payment.PaymentTotalSheetSearchCondition;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 支払一覧表印刷レイアウト
 */
public class PaymentTotalSheetLayout extends TReportLayout {

	/** 支払方法範囲 */
	protected static double PAYMENTMETHOD_WIDTH = 4;

	/** 口座範囲 */
	protected static double BANKACCOUNT_WIDTH = 9.5;

	/** 支払先範囲 */
	protected static double PAYEE_WIDTH = 6.7;

	/** 金額範囲 */
	protected static double AMOUNT_WIDTH = 5.1;

	/** 基軸通貨範囲 */
	protected static double KEYCURRENCY_WIDTH = 1;

	/** 通貨 */
	protected Currency currency = null;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException
	 */
	public PaymentTotalSheetLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected PaymentTotalSheetBook getBook() {
		// Casts the inherited book, so this layout only works with a PaymentTotalSheetBook; any
		// other book type fails here with a ClassCastException.
		return (PaymentTotalSheetBook) book;
	}

	@Override
	protected void initFrameSize() {
		// Frame is 27.7 wide by 21 high, offset by 1 on each axis.
		setFrameSize(27.7, 21);
		setFrameLocation(1, 1);
	}

	@Override
	protected void initWord() {

		PaymentTotalSheetSearchCondition condition = getBook().getCondition();
		// Caches the company's key currency; currency stays null until this runs, and drawHeader
		// dereferences it.
		currency = condition.getCompany().getAccountConfig().getKeyCurrency();
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		PaymentTotalSheetHeader h = (PaymentTotalSheetHeader) header;
		PaymentTotalSheetSearchCondition condition = getBook().getCondition();
		// タイトル
		{
			// データ位置
			double x = 0, y = 0;
			// ヘッダ
			{
				// The title and the company name are both drawn at the origin (0, 0); only their
				// styles tell them apart.
				drawer.drawText(titleStyle, getWord("C02549"), x, y);

				// 会社名
				drawer.drawText(leftStyle, condition.getCompany().getName(), x, y);

				// 支払日
				drawer.drawText(centerStyle, "（" + getWord("C01098") + "：" + DateUtil.toYMDString(h.getSihaDate()) + "）", x,
						1);

				// 出力日時・作成者
				drawOutputInformation(drawer, x, 0.4);
			}
			// 起票番号（No：）・基軸通貨
			{

				// Second header row: a wide left cell for the number, then the key-currency label
				// and code aligned right.
				y = 1.6;
				// 【2段目】ヘッダ:起票番号（N0：）・基軸通貨
				LedgerCellTable cellTable = new LedgerCellTable();
				cellTable.addCell(leftStyle, 12, getWord("C10373") + "：" + h.getUtkNo());
				cellTable.addCell(rightStyle, -256, getWord("C00907") + ":");
				cellTable.addCell(rightStyle, 2, currency.getCode());
				drawer.drawText(cellTable, x, y);

				// 【3段目】ヘッダ:支払方法・口座・仕入先・金額
				y = 2.2;
				cellTable = new LedgerCellTable();
				// Column headings use the same width constants as the detail cells, so headings
				// and values line up.
				cellTable.addCell(leftStyle, PAYMENTMETHOD_WIDTH, getWord("C00233"));// 支払方法
				cellTable.addCell(leftStyle, BANKACCOUNT_WIDTH, getWord("C00857"));// 口座
				cellTable.addCell(leftStyle, PAYEE_WIDTH, getWord("C01690"));// 支払先
				cellTable.addCell(rightStyle, -256, getWord("C00123"));// 金額
				drawer.drawText(cellTable, x, y);
				y = 2.6;
				// This rule at y = 2.6 is the top edge of the body; drawDetail starts its rows at
				// the same y.
				drawer.drawLine(titleLineStyle, x, y, drawer.getLedgerDoubleWidth(), y);
			}
		}

	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// 明細位置
		double y = 2.6;
		// 合計表示前のキー項目
		String sumName_pre = null;
		String curCode_pre = null;

		// Every row advances y by 0.5, blank rows included, so blank rows leave an empty gap of
		// one row height.
		for (int i = 0; i < list.size(); i++) {

			PaymentTotalSheetDetail detail = (PaymentTotalSheetDetail) list.get(i);

			LedgerCellTable cellTable = new LedgerCellTable();

			// 罫線
			// 空白行以外の場合のみ罫線作成
			if (!detail.isBlank()) {

				// Detail rows show code and name pairs, using Util.avoidNull so that missing parts
				// do not break the concatenation.
				if (RowType.DETAIL == detail.getRowType()) {
					// 支払方法コード + 支払方法名称
					cellTable.addCell(leftStyle, PAYMENTMETHOD_WIDTH, Util.avoidNull(detail.getHohCode()) + " "
							+ Util.avoidNull(detail.getHohName()));

					// 口座コード + 口座名称
					cellTable.addCell(leftStyle, BANKACCOUNT_WIDTH, Util.avoidNull(detail.getBankAccountCode()) + " "
							+ Util.avoidNull(detail.getBankAccountName()));

					// 支払先コード + 支払先名称
					// 支払先名称１行２０文字位置指定
					String strTri = Util.avoidNull(detail.getTriCode()) + " " + Util.avoidNull(detail.getTriName());
					// The payee code and name are limited by StringUtil.leftBX with a limit of 40
					// so that they fit the payee column.
					cellTable.addCell(leftStyle, PAYEE_WIDTH, StringUtil.leftBX(strTri, 40));

					// 通貨
					cellTable.addCell(rightStyle, KEYCURRENCY_WIDTH, Util.avoidNull(detail.getCurCode()));

					// 金額
					cellTable.addCell(rightStyle, -256, detail.getAmount(), detail.getDecKeta());

					// 行罫線（下罫線）
					drawer.drawLine(brokenLineStyle, 0, y + 0.5, drawer.getLedgerDoubleWidth(), y + 0.5);

				} else {

					// 合計名称
					String dataName = "<" + getWord("C02562") + ">";
					// Any row type not matched below, such as BANKACCOUNTSUM, keeps the default
					// label set just above.
					String dataName1 = detail.getCurCode();

					// The currency code is compared with the previous subtotal's currency to
					// decide whether to repeat the label.
					if (RowType.PAYMENTMETHODSUM == detail.getRowType()) {
						// 支払方法計
						dataName = "<" + getWord("C02550") + ">";

					} else if (RowType.UTKNOSUM == detail.getRowType()) {
						// 起票計
						dataName = "<" + getWord("C02551") + ">";

					} else if (RowType.SIHADATESUM == detail.getRowType()) {
						// 支払日計
						dataName = "<" + getWord("C02552") + ">";

					} else if (RowType.TOTAL == detail.getRowType()) {
						// 総合計
						dataName = "<" + getWord("C01787") + ">";
					}

					// 前と同じ合計で通貨のみ異なる場合は合計名称を表示しない
					if (dataName.equals(sumName_pre) && !dataName1.equals(curCode_pre)) {

						// Example: a payment-method subtotal in JPY followed by one in USD gives
						// the same label with a different currency, so the USD row gets a blank
						// label and no rule above it.
						cellTable.addCell(rightStyle, PAYMENTMETHOD_WIDTH + BANKACCOUNT_WIDTH + PAYEE_WIDTH, " ");

					} else {
						cellTable.addCell(rightStyle, PAYMENTMETHOD_WIDTH + BANKACCOUNT_WIDTH + PAYEE_WIDTH, dataName);

						// The first row never gets a rule above it; bank-account subtotals get a
						// rule across the full width, and the others get one from x = 10.3.
						if (i != 0) {
							if (RowType.BANKACCOUNTSUM == detail.getRowType()) {

								drawer.drawLine(middleLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
							} else {
								drawer.drawLine(middleLineStyle, 10.3, y, drawer.getLedgerDoubleWidth(), y);
							}
						}
					}

					// 通貨
					cellTable.addCell(rightStyle, KEYCURRENCY_WIDTH, Util.avoidNull(detail.getCurCode()));

					// 金額
					cellTable.addCell(rightStyle, -256, detail.getAmount(), detail.getDecKeta());

					// Updated only on subtotal rows, so detail rows between two subtotals do not
					// reset the comparison.
					sumName_pre = dataName;
					curCode_pre = dataName1;
				}
			}

			// Text sits 0.05 below the row's top so that it clears the rule drawn at y.
			drawer.drawText(cellTable, 0, y + 0.05);

			y += 0.5;
		}
	}

}
