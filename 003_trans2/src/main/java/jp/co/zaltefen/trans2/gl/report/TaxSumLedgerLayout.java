/*
 * Lays out one page of a consumption-tax summary report on top of TReportLayout. initWord reads
 * the book's getter condition once and caches the period, lower-department, settlement and
 * slip-state statements and the currency. drawHeader uses those strings and the condition to draw
 * the title, company, filter cells and column headings down to a gray line at 2.6. drawDetail then
 * lays out rows 0.5 apart from that line, using the cached currency's decimal places for amounts.
 * That makes initWord a precondition of drawDetail: with currency still null, the first amount
 * cell throws a NullPointerException.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxSumLedgerBook;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxSumLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxSumLedgerGetterCondition;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxSumLedgerHeader;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 消費税集計表
 */
public class TaxSumLedgerLayout extends TReportLayout {

	/**
	 * Column widths shared by the heading cells and the detail cells so that each column lines up.
	 * They are static and not final, so a change reaches every instance.
	 */
	protected static double TAX_RATE_WIDTH = 1.0;
	protected static double ITEM_WIDTH = 7.5;
	protected static double AMOUNT_WIDTH = 2.6;

	/** 起票日 */
	protected String slipDate = "";

	/** 部門下位 */
	protected String includeLowerDep = "";

	/** 決算処理 */
	protected String settlementStage = "";

	/** 伝票状態 */
	protected String slipState = "";
	
	/** 通貨 */
	protected Currency currency = null;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException
	 */
	public TaxSumLedgerLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * 出力フレームサイズ初期化
	 */
	protected void initFrameSize() {
		setFrameSize(28.70, 21);
		setFrameLocation(0.5, 1.0);
	}

	/**
	 * ブック取得
	 * 
	 * @return ブック
	 */
	protected TaxSumLedgerBook getBook() {
		// Casts the base class's book field, so the book given to this layout must be a
		// TaxSumLedgerBook or a ClassCastException is thrown.
		return (TaxSumLedgerBook)book;
	}

	/**
	 * 文言・文言変換を初期化
	 */
	protected void initWord() {

		// Every cached statement and the currency come from this single condition, so drawHeader
		// and drawDetail show the state of the condition as it was when initWord ran.
		TaxSumLedgerGetterCondition condition = getBook().getCondition();

		// 起票日
		this.slipDate = getDateRangeStatement(condition.getDateFrom(), condition.getDateTo());

		// 部門下位
		this.includeLowerDep = getIncludeUnderDepartmentStatement(condition.getDepartmentOutputCondition()
			.isIncludeUnderDepartment());

		// 決算処理
		this.settlementStage = getSettlementStageStagement(condition.getSettlementStage());

		// 伝票状態
		this.slipState = getSlipStateStagement(condition.isEntry(), condition.isApprove(), true);
		
		// 通貨設定
		this.currency = condition.getCompany().getAccountConfig().getKeyCurrency();
		// The key currency is the default. Only CurrencyType.FUNCTIONAL switches to the functional
		// currency, and any other type keeps the key currency, whose decimal point then sets the
		// amount precision in drawDetail.
		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			this.currency = condition.getCompany().getAccountConfig().getFunctionalCurrency();
		}
	}

	/**
	 * ヘッダ部作成
	 * 
	 * @param header ヘッダ
	 * @throws TException
	 */
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header passed in must be a TaxSumLedgerHeader, or the cast fails before anything is
		// drawn.
		TaxSumLedgerHeader h = (TaxSumLedgerHeader)header;

		TaxSumLedgerGetterCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getWord("C02017"), 0, 0);

		// 会社名
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);

		// 期間
		drawer.drawText(centerStyle, this.slipDate, 0, 1);

		// Rows are drawn top-down at vertical offsets 0.8 (department filter), 1.2 (department),
		// 1.6 (filter cells), 2.2 (column headings) and 2.6 (gray line). drawDetail starts at 2.6,
		// so shifting one of these needs the others checked.
		drawer.drawText(leftStyle, getWord("C00335") + "：" // 部門指定
				+ condition.getDepartmentOutputCondition().getDepartmentOrganizationCode(), 0, 0.8);
		
		// 部門
		drawer.drawText(leftStyle, getWord("C01507") + "：" // 部門
			+ Util.avoidNull(h.getDepartmentCode()) + " " //
			+ Util.avoidNull(h.getDepartmentName()), 0, 1.2);

		// セルテーブル
		LedgerCellTable cellTable = new LedgerCellTable();

		// 部門下位
		cellTable.addCell(leftStyle, 3.5, getShortWord("C00904") + "　" + "：" + this.includeLowerDep);

		// 決算処理
		cellTable.addCell(leftStyle, 2.5, StringUtil.leftBX(getShortWord("C00610"), 8) + "：" + this.settlementStage);

		// 伝票状態
		cellTable.addCell(leftStyle, -256.0, getShortWord("C01069") + "：" + this.slipState);

		// セル出力
		drawer.drawText(cellTable, 0, 1.6);

		// 出力会社等情報
		drawOutputInformation(condition.getAccountBook(), condition.getCurrencyType(), condition.getCompany(), 0, 0);

		// Column heading row. Its order (tax class, rate, item, six amount columns) must match the
		// cells added for Detail rows in drawDetail, which also add six amount cells.
		cellTable = new LedgerCellTable();

		cellTable.addCell(leftStyle, -256.0, getWord("C00286")); // 税区分
		cellTable.addCell(leftStyle, TAX_RATE_WIDTH, StringUtil.leftBX(getShortWord("C01554"), 4)); // 税率

		// Only ITEM, SUBITEM and DETAILITEM add an item heading. Deeper levels join more account
		// names with " / ", e.g. SUBITEM gives item name / sub-item name.
		if (ItemLevel.ITEM == condition.getItemLevel()) {
			// 勘定科目
			cellTable.addCell(leftStyle, ITEM_WIDTH, condition.getCompany().getAccountConfig().getItemName());
		} else if (ItemLevel.SUBITEM == condition.getItemLevel()) {
			// 勘定科目
			cellTable.addCell(leftStyle, ITEM_WIDTH, condition.getCompany().getAccountConfig().getItemName() + " / "
				+ condition.getCompany().getAccountConfig().getSubItemName());
		} else if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			// 勘定科目
			cellTable.addCell(leftStyle, ITEM_WIDTH, condition.getCompany().getAccountConfig().getItemName() + " / "
				+ condition.getCompany().getAccountConfig().getSubItemName() + " / "
				+ condition.getCompany().getAccountConfig().getDetailItemName());
		}

		// 当月課税売上
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, StringUtil.leftBX(getShortWord("C01769"), 8)
			+ StringUtil.leftBX(getShortWord("C02398"), 8));
		// 当月課税仕入（控除税額確定可）
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C02400") + StringUtil.leftBX(getShortWord("C02398"), 8));
		// 当月課税売上（控除税額不確定可）だが、控除できない
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, StringUtil.leftBX(getShortWord("C01769"), 8)
			+ StringUtil.leftBX(getShortWord("C02399"), 8));
		// 当月課税仕入（控除税額不確定可）だが、控除できない
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C02400") + getShortWord("C02399"));

		// 当月非課税仕入等
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C02401"));
		// 当月対象外
		cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C02402"));

		// The headings sit at 2.2, and the line at 2.6 below them is the same value drawDetail
		// uses as its first row top.
		drawer.drawText(cellTable, 0, 2.2);

		// グレー背景の外枠線
		drawer.drawLine(titleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);
	}

	/**
	 * 明細部作成
	 * 
	 * @param detail 明細リスト
	 * @throws TException
	 */
	protected void drawDetail(List<LedgerSheetDetail> detail) throws TException {

		// Top of the current row. It starts on the gray heading line and grows by 0.5 per row,
		// e.g. the row at index 2 has its text drawn at 2.6 + 1.0 + 0.05 = 3.65.
		double beforeLine = 2.6; // グレー背景の線

		// The index also decides whether a total row may draw a separator above itself, which is
		// skipped at index 0.
		for (int index = 0; index < detail.size(); index++) {
			TaxSumLedgerDetail d = (TaxSumLedgerDetail)detail.get(index);

			// セルテーブル
			LedgerCellTable cellTable = new LedgerCellTable();

			// Blank rows add no cells, but they still draw the empty table and take up a 0.5 step,
			// leaving a gap.
			if (!d.isBlank()) {
				// 明細行の場合
				if (TaxSumLedgerDetail.RowType.Detail == d.getRowType()) {
					// 税区分
					cellTable.addCell(leftStyle, //
						-256.0, //
						StringUtil.leftBX(
							Util.avoidNull(d.getTaxCode()) + " " + Util.avoidNull(d.getTaxName()), //
							30));
					// 税率
					cellTable.addCell(leftStyle, //
						TAX_RATE_WIDTH, //
						NumberFormatUtil.formatNumber(d.getTaxRate(), 1));
					// 勘定科目
					cellTable.addCell(leftStyle, //
						ITEM_WIDTH, //
						StringUtil.leftBX(
							Util.avoidNull(d.getItemName()) + " " + Util.avoidNull(d.getSubItemName()) + " "
								+ Util.avoidNull(d.getDetailItemName()), //
							52)); //
					// 当月課税売上
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getInAmount(), currency.getDecimalPoint());
					// 当月課税仕入税額（控除税額確定可）
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getInTaxAmount(), currency.getDecimalPoint());
					// 当月課税売上（控除税額不確定可）だが、控除できない
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getOutAmount(), currency.getDecimalPoint());
					// 当月課税仕入税額（控除税額不確定可）だが、控除できない
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getOutTaxAmount(), currency.getDecimalPoint());
	
					// 合計
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getSumAmount(), currency.getDecimalPoint());
					// 合計税額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getSumTaxAmount(), currency.getDecimalPoint());
	
					// 下の細かい点線
					drawer.drawLine(brokenLineStyle, 0, (beforeLine + 0.5), drawer.getLedgerDoubleWidth(), (beforeLine + 0.5));
	
				} else {
					// 合計行の場合
	
					// 合計行
					if (index != 0) {
						// A Sum row gets a full-width line starting at 0. The other total types
						// start at 10.8, leaving the tax class part of the row unruled. Neither
						// line is drawn at index 0, where the heading line already sits at 2.6.
						if (TaxSumLedgerDetail.RowType.Sum == d.getRowType()) {
							// 総計上の上に線
							drawer.drawLine(middleLineStyle, 0, beforeLine, drawer.getLedgerDoubleWidth(), beforeLine);
						} else {
							// 通常の「合計」線
							drawer.drawLine(middleLineStyle, 10.8, beforeLine, drawer.getLedgerDoubleWidth(), beforeLine);
						}
					}

					// Default title. ReceiveSum, PaymentSum and Balance replace it, while Sum and
					// any other non-Detail type keep it.
					String sumTitle = "<" + getWord("C11079") + ">"; // 合計

					if (TaxSumLedgerDetail.RowType.ReceiveSum == d.getRowType()) {
						sumTitle = "<" + getWord("C02411") + ">"; // 差引受取消費税計

					} else if (TaxSumLedgerDetail.RowType.PaymentSum == d.getRowType()) {
						sumTitle = "<" + getWord("C02410") + ">"; // 差引支払消費税計

					} else if (TaxSumLedgerDetail.RowType.Balance == d.getRowType()) {
						sumTitle = "<" + getWord("C11127") + ">"; // 差引納付税額（還付税額）
					}

					// 合計
					cellTable.addCell(rightStyle, -256.0, sumTitle);
					// 当月課税売上
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getInAmount(), currency.getDecimalPoint());
					// 当月課税仕入税額（控除税額確定可）
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getInTaxAmount(), currency.getDecimalPoint());
					// 当月課税売上（控除税額不確定可）だが、控除できない
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getOutAmount(), currency.getDecimalPoint());
					// 当月課税仕入税額（控除税額不確定可）だが、控除できない
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getOutTaxAmount(), currency.getDecimalPoint());
	
					// 合計
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getSumAmount(), currency.getDecimalPoint());
					// 合計税額
					cellTable.addCell(rightStyle, AMOUNT_WIDTH, d.getSumTaxAmount(), currency.getDecimalPoint());
				}
			}

			// 実出力
			drawer.drawText(cellTable, 0, beforeLine + 0.05);

			// Runs for every row, blank or not, so row positions depend only on the index.
			beforeLine += 0.5;
		}
	}
}
