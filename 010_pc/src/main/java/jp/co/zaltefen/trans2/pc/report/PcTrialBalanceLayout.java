/*
 * Draws a department-by-department trial balance page from the book's search condition. initWord
 * fills the date-range, lower-department and slip-type texts and the currency, then calls
 * initPoint to fix startY at 2.6. drawHeader and drawDetail read these fields, so initWord has to
 * run before either of them, or the currency is still null when amounts are formatted. The header
 * puts one item-name heading and then one amount heading per department, with the title line at
 * startY. The detail rows start at that line and are spaced 0.5 apart, with sub and detail items
 * indented and one balance per department column.
 */
package jp.co.zaltefen.trans2.pc.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.ledger.tb.PcTrialBalanceBook;
import jp.co.zaltefen.trans2.pc.model.ledger.tb.PcTrialBalanceDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.tb.PcTrialBalanceGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.tb.PcTrialBalanceHeader;

/**
 * 部門別推移試算表：レイアウト
 * <p>
 * 行、列構成の算出～描画
 */
public class PcTrialBalanceLayout extends TReportLayout {

	/** 科目名の幅 */
	protected static double ITEM_WIDTH = 12.3;

	/** 補助科目名の幅 */
	protected static double SUBITEM_WIDTH = 3d;

	/** 内訳科目名の幅 */
	protected static double DETAILITEM_WIDTH = 6d;

	/** 集計期間の額（可変）の間隔 */
	protected static double AMOUNT_WIDTH = 3d;
	
	/** 伝票日付 */
	protected String slipDate;
	
	/** 下位部門 */
	protected String includeLowerDep;
	
	/** 伝票区分 */
	protected String conSwkKbn;

	/** 通貨 */
	protected Currency currency;

	/** 開始点：Y */
	protected double startY = 0d;

	/**
	 * @param lang
	 * @throws TException
	 */
	public PcTrialBalanceLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	@Override
	protected void initFrameSize() {
		// フレームサイズ設定
		setFrameSize(27.7, 21d);
		setFrameLocation(1d, 1d);
	}

	/**
	 * @return PcTrialBalanceBook
	 */
	protected PcTrialBalanceBook getBook() {
		// The book must be a PcTrialBalanceBook, or this cast throws ClassCastException.
		return (PcTrialBalanceBook) this.book;
	}

	/**
	 * 各単語群の初期化
	 */
	@Override
	protected void initWord() {
		PcTrialBalanceGetterCondition condition = getBook().getCondition();

		// 伝票日付
		this.slipDate = getDateRangeStatement(DateUtil.getFirstDate(condition.getDateFrom()), DateUtil
			.getLastDate(condition.getDateTo()));

		// 下位部門を含む条件
		this.includeLowerDep = getIncludeUnderDepartmentStatement(condition.getPcCompanyOutputCondition()
			.isIncludeUnderCompany());

		// 伝票区分
		this.conSwkKbn = condition.isConSwk() ? getShortWord("C00461") : getShortWord("C00460");

		// 基軸通貨を設定
		this.currency = condition.getCompany().getAccountConfig().getKeyCurrency();
		// The key currency is the default, and only the FUNCTIONAL currency type replaces it. Its
		// decimal places later format every balance cell in drawDetail.
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			// 機能通貨指定の場合は機能通貨
			this.currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}

		// 位置設定
		initPoint();

	}

	/**
	 * 位置設定
	 */
	protected void initPoint() {

		// 帳票ヘッダー部分の終了位置
		this.startY = 2.6d;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawHeader(jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader)
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be a PcTrialBalanceHeader, since its department code and name lists
		// supply the amount headings.
		PcTrialBalanceHeader h = (PcTrialBalanceHeader) header;

		PcTrialBalanceGetterCondition condition = getBook().getCondition();

		// タイトル
		this.drawer.drawText(this.titleStyle, getWord(getBook().getTitle()), 0d, 0d);

		// 会社名
		drawer.drawText(this.leftStyle, condition.getCompany().getName(), 0d, 0d);

		// 伝票日付
		drawer.drawText(this.centerStyle, this.slipDate, 0, 1);

		// 組織コード
		LedgerCellTable cellTable = new LedgerCellTable();
		// The condition labels go on rows at y 0.8, 1.2 and 1.6, each as a label, a full-width
		// colon and a value.
		cellTable.addCell(this.leftStyle, -256, getShortWord("C00335") + "：" + condition.getPcCompanyOutputCondition().getCompanyOrganizationCode());
		this.drawer.drawText(cellTable, 0d, 0.8d);

		// 下位部門を含む
		cellTable = new LedgerCellTable();
		cellTable.addCell(this.leftStyle, -256, getShortWord("C01281") + "　：" + this.includeLowerDep);
		this.drawer.drawText(cellTable, 0d, 1.2d);

		// 伝票区分
		cellTable = new LedgerCellTable();
		cellTable.addCell(this.leftStyle, -256, getShortWord("C10283") + "：" + this.conSwkKbn);
		this.drawer.drawText(cellTable, 0d, 1.6d);

		// 帳簿名、出力順/レベル、出力日付
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0d, startY - 2.6d);

		// 見出しの項目幅
		PcAccountConfig pc = condition.getPcAccountConfig();
		// The first heading cell has ITEM_WIDTH, the same width as the item column of the detail
		// rows, so the department headings sit over their balance columns.
		cellTable = new LedgerCellTable();

		// The caption grows with the item level. ITEM shows only the item word, SUBITEM adds the
		// sub-item name, and DETAILITEM adds both the sub-item and detail-item names, separated by
		// " / ".
		if (ItemLevel.ITEM == condition.getItemLevel()) {

			cellTable.addCell(this.leftStyle, ITEM_WIDTH, getShortWord("C10066"));

		} else if (ItemLevel.SUBITEM == condition.getItemLevel()) {

			cellTable.addCell(this.leftStyle, ITEM_WIDTH, getShortWord("C10066") + " / " + pc.getSubItemName());

		} else if (ItemLevel.DETAILITEM == condition.getItemLevel()) {

			cellTable.addCell(this.leftStyle, ITEM_WIDTH, getShortWord("C10066") + " / " + pc.getSubItemName() + " / "
					+ pc.getDetailItemName());

		}

		// The loop runs over the department codes but reads the names by the same index, so the
		// name list must be at least as long as the code list.
		for (int i = 0; i < h.getDepartmentCode().size(); i++) {
			cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, h.getDepartmentName().get(i));
		}

		cellTable.addCell(this.rightStyle, -256, "");

		// The heading row is drawn 0.4 above startY, which puts it just above the title line drawn
		// at startY (2.6 − 0.4 = 2.2).
		this.drawer.drawText(cellTable, 0d, startY - 0.4d);

		double y = startY;
		drawer.drawLine(this.titleLineStyle, 0d, y, this.drawer.getLedgerDoubleWidth(), y);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#drawDetail(java.util.List)
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// 現在の行のY位置
		double y = this.startY;

		// データを作成する++++++++++++++++++++++++++++++++++++++++++
		for (int i = 0; i < list.size(); i++) {
			// 残高データコレクション
			PcTrialBalanceDetail detail = (PcTrialBalanceDetail) list.get(i);

			// 罫線引き(1行目以降)
			if (i != 0) {

				// Each separator after the first row starts at an indent that matches the row
				// type: Item at 0, SubItem at 3 and DetailItem at 6. Lower-level rows therefore
				// get shorter lines.
				if (PcTrialBalanceDetail.RowType.Item == detail.getRowType()) {

					this.drawer.drawLine(this.brokenLineStyle, 0d, y, this.drawer.getLedgerDoubleWidth(), y);

				} else if (PcTrialBalanceDetail.RowType.SubItem == detail.getRowType()) {

					this.drawer.drawLine(this.brokenLineStyle, SUBITEM_WIDTH, y, this.drawer.getLedgerDoubleWidth(), y);

				} else if (PcTrialBalanceDetail.RowType.DetailItem == detail.getRowType()) {

					this.drawer.drawLine(this.brokenLineStyle, DETAILITEM_WIDTH, y, this.drawer.getLedgerDoubleWidth(), y);
				}
			}

			LedgerCellTable cellTable = new LedgerCellTable();

			// 項目タイプの表示
			if (PcTrialBalanceDetail.RowType.Item == detail.getRowType()) {

				cellTable.addCell(this.leftStyle, ITEM_WIDTH, detail.getItemName());

			} else if (PcTrialBalanceDetail.RowType.SubItem == detail.getRowType()) {

				// An empty spacer is followed by the name in the rest of ITEM_WIDTH, here 3 + 9.3
				// for a sub-item and 6 + 6.3 for a detail item. Every row's name area therefore
				// ends at 12.3, which keeps the amount columns aligned with the headings.
				cellTable.addCell(this.leftStyle, SUBITEM_WIDTH, "");
				cellTable.addCell(this.leftStyle, ITEM_WIDTH - SUBITEM_WIDTH, detail.getSubItemName());

			} else if (PcTrialBalanceDetail.RowType.DetailItem == detail.getRowType()) {

				cellTable.addCell(this.leftStyle, DETAILITEM_WIDTH, "");
				cellTable.addCell(this.leftStyle, ITEM_WIDTH - DETAILITEM_WIDTH, detail.getDetailItemName());

			}

			// 部門毎の残高
			for (int ii = 0; ii < detail.getZanList().size(); ii++) {
				// Balances are placed in list order, which must match the header's department
				// order, because the columns are identified only by position.
				cellTable.addCell(this.rightStyle, AMOUNT_WIDTH, detail.getZanList().get(ii), this.currency.getDecimalPoint());
			}
			
			cellTable.addCell(this.rightStyle, -256, "", this.currency.getDecimalPoint());

			// The text sits 0.1 below the row's top line, inside the 0.5 row height.
			this.drawer.drawText(cellTable, 0, y + 0.1d);

			// 改行
			y += 0.5d;

			// 一番下
			if (i == list.size() - 1) {
				// After the last row, a full-width closing line is drawn at its bottom edge. An
				// empty list draws no rows and no lines.
				this.drawer.drawLine(this.brokenLineStyle, 0d, y, this.drawer.getLedgerDoubleWidth(), y);
			}
		}
	}

}
