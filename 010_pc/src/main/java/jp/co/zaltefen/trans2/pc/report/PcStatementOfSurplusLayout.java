/*
 * Draws the statement of surplus ledger on a 27.7 by 21 frame from the book's getter condition and
 * its header and detail rows. initWord caches the date range, the lower-organization flag, the
 * transfer-class word and the currency, then initPoint fixes startY at 2.6. drawHeader draws the
 * title block above startY and closes it with a rule at startY. drawDetail lays rows downward from
 * that same startY, so both drawing methods rely on initWord having run first.
 */
package jp.co.zaltefen.trans2.pc.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusBook;
import jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.ss.PcStatementOfSurplusHeader;

/**
 * 管理会計-剰余金計算書レイアウト
 */
public class PcStatementOfSurplusLayout extends TReportLayout {

	/** 勘定科目のWidth */
	protected static double ITEM_WIDTH = 12.3;

	/** 補助科目のWidth */
	protected static double SUBITEM_WIDTH = 3.0;

	/** 内訳科目のWidth */
	protected static double DETAILITEM_WIDTH = 6.0;

	/** 金額系のWidth */
	protected static double AMOUNT_WIDTH = 3.0;

	/** 通貨系のWidth */
	protected static double CURRENCY_WIDTH = 1.0;

	/** 伝票日付 */
	protected String slipDate;
	/** 下位組織を含む */
	protected String includeLowerDep;
	/** 振替取引区分 */
	protected String conSwkKbn;
	/** 通貨種類 */
	protected String currencyType;

	/** 通貨 */
	protected Currency currency;

	/** 線を引くY位置 */
	protected double startY = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @throws TException
	 */
	public PcStatementOfSurplusLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	@Override
	protected void initFrameSize() {
		setFrameSize(27.7, 21);
		setFrameLocation(1, 1);
	}

	/**
	 * @return PcStatementOfSurplusBook
	 */
	protected PcStatementOfSurplusBook getBook() {
		return (PcStatementOfSurplusBook) book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initWord()
	 */
	@Override
	protected void initWord() {
		PcStatementOfSurplusGetterCondition cond = getBook().getCondition();
		slipDate = getDateRangeStatement(DateUtil.getFirstDate(cond.getDateFrom()),
			DateUtil.getLastDate(cond.getDateTo()));
		includeLowerDep = getIncludeUnderDepartmentStatement(cond.getPcCompanyOutputCondition()
			.isIncludeUnderCompany());
		// Chooses between two words by the condition's transfer flag; the result is printed after
		// the transfer-class label in drawHeader.
		conSwkKbn = cond.isConSwk() ? getWord("C00461") : getWord("C00460");

		// The key currency is the default, and only the FUNCTIONAL type switches to the functional
		// currency. drawDetail takes its decimal point for every amount, and currency stays null
		// until this runs.
		currency = cond.getCompany().getAccountConfig().getKeyCurrency();
		if (CurrencyType.FUNCTIONAL == cond.getCurrencyType()) {
			currency = cond.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		initPoint();
	}

	/**
	 * 明細開始位置の設定
	 */
	protected void initPoint() {
		// This is a fixed value because this header has no optional lines; the output information
		// goes at startY - 2.6 = 0 and the column headers at 2.2.
		startY = 2.6;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawHeader(jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader)
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The cast throws ClassCastException unless the header is a PcStatementOfSurplusHeader; it
		// supplies the department code and name.
		PcStatementOfSurplusHeader slipHeader = (PcStatementOfSurplusHeader) header;
		PcStatementOfSurplusGetterCondition cond = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord(getBook().getTitle()), 0, 0);

		// 会社
		drawer.drawText(leftStyle, cond.getCompany().getName(), 0, 0);

		// 伝票日付 -
		drawer.drawText(centerStyle, slipDate, 0, 1.0);

		LedgerCellTable table;

		// These are two rows, at 0.8 and 1.2, each with a 3-wide first cell so that their second
		// labels line up.
		table = new LedgerCellTable();
		// 会社
		table.addCell(leftStyle, 3, getWord("C00335") + "："
			+ cond.getPcCompanyOutputCondition().getCompanyOrganizationCode());
		// 部門
		table.addCell(leftStyle, -256,
			getWord("C01489") + "：" + Util.avoidNull(slipHeader.getDepartmentCode()) + " "
				+ Util.avoidNull(slipHeader.getDepartmentName()));
		drawer.drawText(table, 0, 0.8);

		table = new LedgerCellTable();
		// 下位組織を含む
		table.addCell(leftStyle, 3, getWord("C01281") + "　：" + includeLowerDep);
		// 振替取引区分 ：
		table.addCell(leftStyle, -256, getWord("C10283") + "：" + conSwkKbn);
		drawer.drawText(table, 0, 1.2);

		// 通貨、帳簿コード
		drawOutputInformation(cond.getAccountBook(), cond.getCurrencyType(), cond.getCompany(), 0, startY - 2.6);

		// カラム
		PcAccountConfig pc = cond.getPcAccountConfig();
		table = new LedgerCellTable();
		// The first column header always starts with the same fixed word, then appends the sub
		// item and detail item names from the management account config as the item level deepens.
		// Any other level adds no first cell.
		if (ItemLevel.ITEM == cond.getItemLevel()) {
			table.addCell(leftStyle, ITEM_WIDTH, getWord("C10066"));
		} else if (ItemLevel.SUBITEM == cond.getItemLevel()) {
			table.addCell(leftStyle, ITEM_WIDTH, getWord("C10066") + " / " + pc.getSubItemName());
		} else if (ItemLevel.DETAILITEM == cond.getItemLevel()) {
			table.addCell(leftStyle, ITEM_WIDTH, getWord("C10066") + " / " + pc.getSubItemName() + " / "
				+ pc.getDetailItemName());
		}
		// The five amount headers follow the same order as the five amount cells written per row
		// in drawDetail.
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01817"));
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00080"));
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C00068"));
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01819"));
		table.addCell(rightStyle, AMOUNT_WIDTH, getWord("C01818"));

		drawer.drawText(table, 0, startY - 0.4);

		// 区切り線
		drawer.drawLine(titleLineStyle, 0, startY, drawer.getLedgerDoubleWidth(), startY);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawDetail(java.util.List)
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> details) throws TException {

		// Rows begin at the header rule and step 0.5 each; the second row's text sits at 2.6 + 0.5
		// + 0.1 = 3.2.
		double dtlY = startY;

		for (int i = 0; i < details.size(); i++) {

			PcStatementOfSurplusDetail detail = (PcStatementOfSurplusDetail) details.get(i);

			// From the second row on, a broken line comes before each row and starts at its
			// indent: 0, SUBITEM_WIDTH (3.0) or DETAILITEM_WIDTH (6.0) by row type.
			if (i != 0) {
				// 点線
				if (PcStatementOfSurplusDetail.RowType.Item == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, 0, dtlY, drawer.getLedgerDoubleWidth(), dtlY);

				} else if (PcStatementOfSurplusDetail.RowType.SubItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, SUBITEM_WIDTH, dtlY, drawer.getLedgerDoubleWidth(), dtlY);

				} else if (PcStatementOfSurplusDetail.RowType.DetailItem == detail.getRowType()) {
					drawer.drawLine(brokenLineStyle, DETAILITEM_WIDTH, dtlY, drawer.getLedgerDoubleWidth(), dtlY);
				}
			}

			LedgerCellTable table = new LedgerCellTable();

			if (PcStatementOfSurplusDetail.RowType.Item == detail.getRowType()) {
				table.addCell(leftStyle, ITEM_WIDTH, detail.getItemName());

			} else if (PcStatementOfSurplusDetail.RowType.SubItem == detail.getRowType()) {
				// The indent cell plus the shortened name cell add up to ITEM_WIDTH (for detail
				// rows, 6.0 + 6.3 = 12.3), which keeps the amounts under their headers.
				table.addCell(leftStyle, SUBITEM_WIDTH, "");
				table.addCell(leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, detail.getSubItemName());

			} else if (PcStatementOfSurplusDetail.RowType.DetailItem == detail.getRowType()) {
				table.addCell(leftStyle, DETAILITEM_WIDTH, "");
				table.addCell(leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, detail.getDetailItemName());
			}

			// Each amount uses the decimal point of the currency chosen in initWord.
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getPreviousBalance(), currency.getDecimalPoint());
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getDebit(), currency.getDecimalPoint());
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getCredit(), currency.getDecimalPoint());
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getOccur(), currency.getDecimalPoint());
			table.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance(), currency.getDecimalPoint());

			drawer.drawText(table, 0, dtlY + 0.1);

			dtlY += 0.5;

			// 最終行の下線
			if (i == details.size() - 1) {
				drawer.drawLine(brokenLineStyle, 0, dtlY, drawer.getLedgerDoubleWidth(), dtlY);
			}
		}

	}
}
