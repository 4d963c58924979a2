package jp.co.zaltefen.trans2.gl.report;

import com.klg.jclass.page.JCTextStyle;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition;
import jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculation;
import jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculationBook;
import jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculationDetail;
import jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculationDetail.RowType;
import jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculationHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 航海計算レイアウト
 */
public class VoyageCalculationLayout extends TReportLayout {

	/** 伝票日付幅 */
	protected static double DEN_DATE_WIDTH = 1.2;

	/** 伝票NO幅 */
	protected static double DEN_NO_WIDTH = 2.4;

	/** 項目名幅 */
	protected static double ITEM_NAME_WIDTH = 4.2;

	/** 借方金額幅 */
	protected static double DR_WIDTH = 2.5;

	/** 借方消費税幅 */
	protected static double DR_TAX_WIDTH = 2.5;

	/** 貸方金額幅 */
	protected static double CR_WIDTH = 2.5;

	/** 貸方消費税幅 */
	protected static double CR_TAX_WIDTH = 2.5;

	/** 通貨コード幅 */
	protected static double CUR_CODE_WIDTH = 0.75;

	/** 伝票種別幅 */
	protected static double DEN_SYU_WIDTH = 1.2;

	/** STATUS幅 */
	protected static double STATUS_WIDTH = 1.2;

	/** 管理3幅 */
	protected static double KNR_3_WIDTH = 1.2;

	/** 発生日幅 */
	protected static double HAS_DATE_WIDTH = 1.2;

	/** 部門 幅 */
	protected static double DEP_NAME_WIDTH = 1.5;

	/** 税区分 幅 */
	protected static double TAX_CALA_TYPE_WIDTH = 1.2;

	/** 取引先 幅 */
	protected static double TRI_NAME_WIDTH = 2.0;

	/** 管理1項目タイトル */
	protected String management1Title = null;

	/** 管理2項目タイトル */
	protected String management2Title = null;

	/** 管理3項目タイトル */
	protected String management3Title = null;

	/** 科目タイトル */
	protected String itemTitle = null;

	/** 補助タイトル */
	protected String subItemTitle = null;

	/** 内訳タイトル */
	protected String detailItemTitle = null;

	/** 会社情報 */
	protected Company company = null;

	/** 基軸通貨CD */
	protected String keyCurrencyCode = null;

	/** 基軸通貨の小数点以下桁数 */
	protected int keyDecimalPoint = 0;

	/** 印字の開始点(Y座標値) */
	protected double startY = 0d;

	/** 小さい文字のスタイル */
	protected JCTextStyle thinLeft, thinCenter, thinRight;

	/** 科目、補助、内訳表示数 */
	protected int itemCount = 3;

	/** 科目、補助、内訳長さ */
	protected int itemLength = 18;

	/**
	 * コンストラクター
	 * 
	 * @param lang
	 * @param company
	 * @throws TException
	 */
	public VoyageCalculationLayout(String lang, Company company) throws TException {
		super(lang);
		// The company is only dereferenced later, in initWord and drawHeader, so a null company
		// fails there rather than here.
		this.company = company;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	@Override
	protected void initFrameSize() {
		// The frame is wider than it is tall, so the ledger prints in landscape.
		setFrameSize(28.7, 21.0);
		setFrameLocation(0.5, 1.0);
	}

	/**
	 * 元帳データモデル取得
	 * 
	 * @return VoyageCalculationBook
	 */
	protected VoyageCalculationBook getBook() {
		// Narrows the base class's book field, so it fails with ClassCastException if a different
		// book type was set.
		return (VoyageCalculationBook) book;
	}

	/**
	 * 文字スタイル設定を初期化する
	 */
	@Override
	protected void initStyle() {
		super.initStyle();

		// These size-6 styles are used for the column header row and for every cell that
		// drawDetail's builders produce.
		thinLeft = createLeftStyle(6);
		thinCenter = createCenterStyle(6);
		thinRight = createRightStyle(6);
	}

	/**
	 * 文言の初期化
	 */
	protected void initWord() {
		AccountConfig ac = company.getAccountConfig();
		this.management1Title = ac.getManagement1Name();
		this.management2Title = ac.getManagement2Name();
		this.management3Title = ac.getManagement3Name();
		this.itemTitle = ac.getItemName();
		this.subItemTitle = ac.getSubItemName();
		this.detailItemTitle = ac.getDetailItemName();

		// With two item columns each is 4.2 / 2 = 2.1 wide and names are cut to 18. With three
		// columns each is 1.4 wide and names are cut to 11, so the three columns together always
		// fill ITEM_NAME_WIDTH.
		if (!ac.isUseDetailItem()) {
			this.itemCount = 2;
			this.itemLength = 18;
		} else {
			this.itemCount = 3;
			this.itemLength = 11;
		}

		// Lower-line amounts are formatted with keyDecimalPoint, while upper-line foreign amounts
		// use each record's own decimal point.
		this.keyCurrencyCode = ac.getKeyCurrency().getCode();
		this.keyDecimalPoint = ac.getKeyCurrency().getDecimalPoint();

		// Sets startY, which drawHeader and drawDetail both take as the top edge of the table.
		initPoint();
	}

	/**
	 * 印字の開始点の初期化
	 */
	protected void initPoint() {
		startY = 3.5d;
	}

	/**
	 * ヘッダおよび上スペースにデータの印字を行う
	 * 
	 * @param header
	 * @throws TException
	 */
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The header must be a VoyageCalculationHeader, because its data supplies the management
		// names, dates and daily rate.
		VoyageCalculationHeader h = (VoyageCalculationHeader) header;
		VoyageSearchCondition condition = getBook().getCondition();

		// タイトル
		drawer.drawText(titleStyle, getBook().getTitle(), 0d, 0d);

		// 会社名
		drawer.drawText(leftStyle, company.getName(), 0d, 0.4d);

		// 出力情報
		drawOutputInformation(AccountBook.OWN, CurrencyType.KEY, company, 0d, startY - 2.6d);

		// The left block ends on the same line either way. With startY 3.5 and no data division,
		// the base date is drawn at 2.7. With a data division, the base date moves up to 2.3 and
		// the division takes 2.7, just above the column header at 3.1.
		double ksnDateY = 0.0;
		LedgerCellTable cellTable = new LedgerCellTable();

		// 基準日
		ksnDateY = startY - 0.8d;

		if (!Util.isNullOrEmpty(condition.getDataDivision())) {
			ksnDateY -= 0.4d;
		}

		// 基準日
		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, -256d, getWord("C11573") + "：" + DateUtil.toYMDString(condition.getBaseDate()));
		drawer.drawText(cellTable, 0d, ksnDateY);

		// データ区分
		if (!Util.isNullOrEmpty(condition.getDataDivision())) {
			ksnDateY += 0.4d;
			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, -256d, getWord("C00567") + "：" + condition.getDataDivision());
			drawer.drawText(cellTable, 0d, ksnDateY);
		}

		// 管理項目1
		double centerStartY = startY - 2.6d;
		// The centred lines start at 3.5 - 2.6 = 0.9, the same height as the output information,
		// and step by 0.4 to 1.3, 1.7, 2.1 and 2.5.
		drawer.drawText(centerStyle, getManagement1Title(h), 0d, centerStartY);

		// 管理項目2
		centerStartY += 0.4d;
		drawer.drawText(centerStyle, getManagement2Title(h), 0d, centerStartY);

		// 開始日
		centerStartY += 0.4d;
		drawer.drawText(centerStyle, getBeginDateTitle(h), 0d, centerStartY);

		// 終了日
		centerStartY += 0.4d;
		drawer.drawText(centerStyle, getEndDateTitle(h), 0d, centerStartY);

		// 日割り
		centerStartY += 0.4d;
		drawer.drawText(centerStyle, getDaliyRateTitle(h), 0d, centerStartY);

		// 伝票日付
		cellTable = new LedgerCellTable();
		// Column order and widths here must match the row builders cell for cell, otherwise the
		// detail values would not sit under their headings.
		cellTable.addCell(thinCenter, DEN_DATE_WIDTH, getWord("C00599"));

		// 伝票NO
		cellTable.addCell(thinLeft, DEN_NO_WIDTH, getWord("C00605"));

		// 項目名
		cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, itemTitle);

		// 補助
		cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, subItemTitle);

		// 内訳
		if (itemCount == 3) {
			cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, detailItemTitle);
		}

		// 借方金額
		cellTable.addCell(thinLeft, DR_WIDTH, getWord("C01557"));

		// 借方消費税
		cellTable.addCell(thinLeft, DR_TAX_WIDTH, getWord("C01640"));

		// 貸方金額
		cellTable.addCell(thinLeft, CR_WIDTH, getWord("C01559"));

		// 貸方消費税
		cellTable.addCell(thinLeft, CR_TAX_WIDTH, getWord("C01641"));

		// The narrow 0.1 spacer between credit tax and currency code is repeated in every builder
		// that prints a currency code, which keeps those columns aligned.
		cellTable.addCell(thinRight, 0.1d, "");

		// 通貨コード
		cellTable.addCell(thinCenter, CUR_CODE_WIDTH, getWord("C00371"));

		// 伝票摘要
		cellTable.addCell(thinLeft, -256d, getWord("C00917"));

		// STATUS
		cellTable.addCell(thinCenter, STATUS_WIDTH, getWord("C02829"));

		// 管理3
		cellTable.addCell(thinLeft, KNR_3_WIDTH, management3Title);

		// 発生日
		cellTable.addCell(thinCenter, HAS_DATE_WIDTH, getWord("C00431"));

		// 部門
		cellTable.addCell(thinLeft, DEP_NAME_WIDTH, getWord("C00863"));

		// 税区分
		cellTable.addCell(thinLeft, TAX_CALA_TYPE_WIDTH, getWord("C01642"));

		// 取引先
		cellTable.addCell(thinLeft, TRI_NAME_WIDTH, getWord("C00408"));

		// Headings are drawn one step above startY, with the double line at startY itself, where
		// drawDetail begins.
		drawer.drawText(cellTable, 0d, startY - 0.4d);

		// 2重線(細) 表ヘッダ下部
		drawer.drawLine(titleLineStyle, 0d, startY, drawer.getLedgerDoubleWidth(), startY);
	}

	/**
	 * 管理1項目タイトル取得
	 * 
	 * @param h
	 * @return 管理1タイトル
	 */
	protected String getManagement1Title(VoyageCalculationHeader h) {
		// Both parts come from plain string concatenation, so a title still null because initWord
		// has not run would print as "null".
		return management1Title + "：" + h.getData().getManagement1Name();
	}

	/**
	 * 管理2項目タイトル取得
	 * 
	 * @param h
	 * @return 管理2タイトル
	 */
	protected String getManagement2Title(VoyageCalculationHeader h) {
		return management2Title + "：" + h.getData().getManagement2Name();
	}

	/**
	 * 開始日情報
	 * 
	 * @param h
	 * @return 開始日情報
	 */
	protected String getBeginDateTitle(VoyageCalculationHeader h) {
		// Begin and end dates use DateUtil.toYMDHMString, whereas the base date in drawHeader uses
		// toYMDString.
		return getWord("C11570") + "：" + DateUtil.toYMDHMString(h.getData().getBeginDate());
	}

	/**
	 * 終了日情報
	 * 
	 * @param h
	 * @return 終了日情報
	 */
	protected String getEndDateTitle(VoyageCalculationHeader h) {
		return getWord("C11572") + "：" + DateUtil.toYMDHMString(h.getData().getEndDate());
	}

	/**
	 * 日割り情報
	 * 
	 * @param h
	 * @return 日割り情報
	 */
	protected String getDaliyRateTitle(VoyageCalculationHeader h) {
		// The daily rate is appended through string concatenation, not NumberFormatUtil, so it
		// prints in its own default text form.
		return getWord("C11567") + "：" + h.getData().getDailyRate();
	}

	/**
	 * 明細データの印字を行う .
	 * 
	 * @see jp.co.zaltefen.trans2.common.ledger.LedgerLayout#drawDetail(java.util.List)
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> details) throws TException {
		// Rows start on the double line drawn by drawHeader, which is why the first record gets no
		// separator of its own.
		double y = startY;

		// Every record takes two lines, so y advances 0.7 per record, blank rows included.
		double rowHeight = 0.35d;

		VoyageCalculationDetail detail = null;
		VoyageCalculationDetail preDetail = null;

		// The partial separators span from 1.2 + 2.4 = 3.6 to 3.6 + 4.2 + 4 × 2.5 = 17.8, covering
		// the item columns through credit tax.
		double startItemDetailX = DEN_DATE_WIDTH + DEN_NO_WIDTH;
		double endItemDetailX = startItemDetailX + ITEM_NAME_WIDTH + DR_WIDTH + DR_TAX_WIDTH + CR_WIDTH + CR_TAX_WIDTH;

		for (int i = 0; i < details.size(); i++) {

			detail = (VoyageCalculationDetail) details.get(i);
			VoyageCalculation bean = detail.getData();

			// 行間の罫線
			if (i != 0) {
				// A Detail row gets a full-width broken line after another Detail row and a thin
				// line otherwise. For any other row: after Detail comes a thin full line, after
				// Blank nothing, after BlankWithItemTitle a double line from 3.6 to 17.8, after
				// ItemDetail a thin line from 3.6 to 17.8. After SubTotal or Total the thin line
				// runs from 3.6 to the full width.
				preDetail = (VoyageCalculationDetail) details.get(i - 1);

				// 明細データ行時
				if (RowType.Detail.equals(detail.getRowType())) {

					// 前データも明細の場合、破線、それ以外は単線
					if (RowType.Detail.equals(preDetail.getRowType())) {
						drawer.drawLine(brokenLineStyle, 0d, y, drawer.getLedgerDoubleWidth(), y);
					} else {
						drawer.drawLine(thinLineStyle, 0d, y, drawer.getLedgerDoubleWidth(), y);
					}

				} else if (RowType.Detail.equals(preDetail.getRowType())) {
					// 明細データ行時以外、その前が明細行なら単線
					drawer.drawLine(thinLineStyle, 0d, y, drawer.getLedgerDoubleWidth(), y);
				} else if (RowType.Blank.equals(preDetail.getRowType())) {
					// 前データが空白なら線は引かない
				} else if (RowType.BlankWithItemTitle.equals(preDetail.getRowType())) {
					// 2重線(細) 項目名上部
					drawer.drawLine(titleLineStyle, startItemDetailX, y, endItemDetailX, y);
				} else if (RowType.ItemDetail.equals(preDetail.getRowType())) {
					// 単線 項目名から貸方消費税まで
					drawer.drawLine(thinLineStyle, startItemDetailX, y, endItemDetailX, y);
				} else {
					// 単線
					drawer.drawLine(thinLineStyle, startItemDetailX, y, drawer.getLedgerDoubleWidth(), y);
				}
			}

			// Blank rows skip the switch below but still take the full 0.7 height.
			if (RowType.Blank.equals(detail.getRowType()) || RowType.BlankWithItemTitle.equals(detail.getRowType())) {

				y += rowHeight;

				// The sub-header sits on the second line of the blank slot, at y + 0.35. It
				// repeats the item titles and labels the amount columns with the words C01126 and
				// C01229 instead of the header's C01557 and C01559.
				if (RowType.BlankWithItemTitle.equals(detail.getRowType())) {

					LedgerCellTable lowerCellTable = new LedgerCellTable();

					// 伝票日付
					// 伝票NO
					lowerCellTable.addCell(thinCenter, DEN_DATE_WIDTH, "");
					lowerCellTable.addCell(thinLeft, DEN_NO_WIDTH, "");

					// 項目名
					lowerCellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, itemTitle);

					// 補助
					lowerCellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, subItemTitle);

					// 内訳
					if (itemCount == 3) {
						lowerCellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, detailItemTitle);
					}

					// 借方金額
					lowerCellTable.addCell(thinLeft, DR_WIDTH, getWord("C01126"));
					// 借方消費税
					lowerCellTable.addCell(thinLeft, DR_TAX_WIDTH, getWord("C01640"));
					// 貸方金額
					lowerCellTable.addCell(thinLeft, CR_WIDTH, getWord("C01229"));
					// 貸方消費税
					lowerCellTable.addCell(thinLeft, CR_TAX_WIDTH, getWord("C01641"));

					// 残り空白
					lowerCellTable.addCell(thinRight, -256d, "");

					drawer.drawText(lowerCellTable, 0d, y);
				}

				y += rowHeight;
				continue;
			}

			LedgerCellTable upperCellTable = null;
			LedgerCellTable lowerCellTable = null;

			switch (detail.getRowType()) {

				// 明細データ行時
				case Detail:
					// 上行のデータ表示処理を行う
					upperCellTable = getUpperDetail(bean);
					drawer.drawText(upperCellTable, 0d, y);

					y += rowHeight;

					// 下行のデータ表示処理を行う
					lowerCellTable = getLowerDetail(bean);
					drawer.drawText(lowerCellTable, 0d, y);

					y += rowHeight;
					break;

				// 中計データ行時
				case SubTotal:
					// 上行のデータ表示処理を行う
					upperCellTable = getUpperTotal(bean);
					drawer.drawText(upperCellTable, 0d, y);

					y += rowHeight;

					// 下行のデータ表示処理を行う
					lowerCellTable = getLowerTotal(bean, "C11568");
					drawer.drawText(lowerCellTable, 0d, y);

					y += rowHeight;

					break;

				// 合計行時
				case Total:
					// 上行のデータ表示処理を行う
					upperCellTable = getUpperTotal(bean);
					drawer.drawText(upperCellTable, 0d, y);

					y += rowHeight;

					// 下行のデータ表示処理を行う
					lowerCellTable = getLowerTotal(bean, "C11569");
					drawer.drawText(lowerCellTable, 0d, y);

					y += rowHeight;

					break;

				// 項目内訳行時
				case ItemDetail:
					// 上行のデータ表示処理を行う
					upperCellTable = getUpperItemDetail(bean);
					drawer.drawText(upperCellTable, 0d, y);

					y += rowHeight;

					// 下行のデータ表示処理を行う
					lowerCellTable = getLowerItemDetail(bean);
					drawer.drawText(lowerCellTable, 0d, y);

					y += rowHeight;

					break;

				default:
					break;
			}
		}
	}

	/**
	 * 明細データ部の上行を取得する.
	 * 
	 * @param bean
	 * @return 明細データ部の上行
	 */
	protected LedgerCellTable getUpperDetail(VoyageCalculation bean) {
		// The record's own decimal point is used only for the foreign amounts on this line.
		int point = 0;
		if (bean != null) {
			point = bean.getDecimalPoint();
		}

		// The upper line shows the slip summary limited by leftBX to 14. The lower line takes
		// element 1 of getParagraphString for width 14.
		String slipTypeName = StringUtil.leftBX(bean.getSlipTypeName(), 14);
		LedgerCellTable cellTable = new LedgerCellTable();

		// 伝票日付
		// 伝票NO
		cellTable.addCell(thinCenter, DEN_DATE_WIDTH, "");
		// Date and slip number are left blank here because getLowerDetail prints them. Codes go on
		// this line and the matching names on the lower one.
		cellTable.addCell(thinLeft, DEN_NO_WIDTH, "");

		// 項目CD
		cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, bean.getItemCode());

		// 補助CD
		cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, bean.getSubItemCode());

		if (itemCount == 3) {
			// 内訳CD
			cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, bean.getDetailItemCode());
		}

		// For a key-currency record the amount and currency cells stay empty, since the lower line
		// already carries those amounts in the key currency. Blank cells of the same widths keep
		// the later columns aligned.
		if (keyCurrencyCode.equals(bean.getCurrencyCode())) {
			// 基軸通貨と同じ場合、上行空白

			// 借方金額
			cellTable.addCell(thinRight, DR_WIDTH, "");
			// 借方消費税
			cellTable.addCell(thinRight, DR_TAX_WIDTH, "");

			// 貸方金額
			cellTable.addCell(thinRight, CR_WIDTH, "");
			// 貸方消費税
			cellTable.addCell(thinRight, CR_TAX_WIDTH, "");

			cellTable.addCell(thinRight, 0.1d, "");

			// 通貨コード
			cellTable.addCell(thinCenter, CUR_CODE_WIDTH, "");
		} else {
			// 外貨時、上行表示

			// 借方金額
			cellTable.addCell(thinRight, DR_WIDTH, NumberFormatUtil.formatNumber(bean.getForeignDR(), point));
			// 借方消費税
			cellTable.addCell(thinRight, DR_TAX_WIDTH, NumberFormatUtil.formatNumber(bean.getForeignDRTax(), point));
			// 貸方金額
			cellTable.addCell(thinRight, CR_WIDTH, NumberFormatUtil.formatNumber(bean.getForeignCR(), point));
			// 貸方消費税
			cellTable.addCell(thinRight, CR_TAX_WIDTH, NumberFormatUtil.formatNumber(bean.getForeignCRTax(), point));

			cellTable.addCell(thinRight, 0.1d, "");

			// 通貨コード
			cellTable.addCell(thinCenter, CUR_CODE_WIDTH, bean.getCurrencyCode());
		}

		// 伝票摘要
		cellTable.addCell(thinLeft, -256d, slipTypeName);

		// STATUS
		cellTable.addCell(thinCenter, STATUS_WIDTH, "");

		// 管理3
		cellTable.addCell(thinLeft, KNR_3_WIDTH, bean.getManagement3Code());

		// 発生日
		cellTable.addCell(thinCenter, HAS_DATE_WIDTH, "");

		// 部門
		cellTable.addCell(thinLeft, DEP_NAME_WIDTH, bean.getDepartmentCode());

		// 税区分
		cellTable.addCell(thinLeft, TAX_CALA_TYPE_WIDTH, bean.getTaxCode());

		// 取引先
		cellTable.addCell(thinLeft, TRI_NAME_WIDTH, bean.getCustomerCode());

		return cellTable;
	}

	/**
	 * 明細データ部の下行を取得する.
	 * 
	 * @param bean
	 * @return 明細データ部の下行
	 */
	protected LedgerCellTable getLowerDetail(VoyageCalculation bean) {

		// Character limits for the names in the right-hand columns, which the upper line fills
		// with the matching codes.
		int management3Length = 10;
		int depLength = 12;
		int taxLength = 10;
		int customerLength = 17;

		// 伝票摘要
		String slipTypeName = (String) StringUtil.getParagraphString(bean.getSlipTypeName(), 14, 3).get(1);
		LedgerCellTable cellTable = new LedgerCellTable();

		// 伝票日付
		cellTable.addCell(thinCenter, DEN_DATE_WIDTH, DateUtil.toYMDString(bean.getSlipDate()));

		// 伝票NO
		cellTable.addCell(thinLeft, DEN_NO_WIDTH, bean.getSlipNo());

		// 項目名称
		cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, StringUtil.leftBX(bean.getItemName(), itemLength));

		// 補助名称
		cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, StringUtil.leftBX(bean.getSubItemName(), itemLength));

		// 内訳名称
		if (itemCount == 3) {
			cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, StringUtil.leftBX(bean.getDetailItemName(),
				itemLength));
		}

		// 借方金額
		cellTable.addCell(thinRight, DR_WIDTH, NumberFormatUtil.formatNumber(bean.getDR(), keyDecimalPoint));
		// 借方消費税
		cellTable.addCell(thinRight, DR_TAX_WIDTH, NumberFormatUtil.formatNumber(bean.getDRTax(),
			keyDecimalPoint));
		// 貸方金額
		cellTable.addCell(thinRight, CR_WIDTH, NumberFormatUtil.formatNumber(bean.getCR(), keyDecimalPoint));
		// 貸方消費税
		cellTable.addCell(thinRight, CR_TAX_WIDTH, NumberFormatUtil.formatNumber(bean.getCRTax(), keyDecimalPoint));

		cellTable.addCell(thinRight, 0.1d, "");

		// 通貨コード
		cellTable.addCell(thinCenter, CUR_CODE_WIDTH, keyCurrencyCode);

		// 伝票摘要
		cellTable.addCell(thinLeft, -256d, slipTypeName);

		// STATUS
		cellTable.addCell(thinCenter, STATUS_WIDTH, getWord(bean.getStatus().getName()));

		// 管理3
		cellTable.addCell(thinLeft, KNR_3_WIDTH, StringUtil.leftBX(bean.getManagement3Name(), management3Length));

		// 発生日
		cellTable.addCell(thinCenter, HAS_DATE_WIDTH, DateUtil.toYMDString(bean.getOccurDate()));

		// 部門
		cellTable.addCell(thinLeft, DEP_NAME_WIDTH, StringUtil.leftBX(bean.getDepartmentName(), depLength));

		// 税区分
		cellTable.addCell(thinLeft, TAX_CALA_TYPE_WIDTH, StringUtil.leftBX(bean.getTaxName(), taxLength));

		// 取引先
		cellTable.addCell(thinLeft, TRI_NAME_WIDTH, StringUtil.leftBX(bean.getCustomerName(), customerLength));

		return cellTable;
	}

	/**
	 * 合計部の上行を取得する.
	 * 
	 * @param bean
	 * @return 合計部の上行
	 */
	protected LedgerCellTable getUpperTotal(VoyageCalculation bean) {
		int point = 0;
		if (bean != null) {
			point = bean.getDecimalPoint();
		}

		LedgerCellTable cellTable = new LedgerCellTable();

		// 空白 伝票日付、伝票NO、項目コード
		cellTable.addCell(thinRight, DEN_DATE_WIDTH + DEN_NO_WIDTH + ITEM_NAME_WIDTH, "");

		// The first cell covers 1.2 + 2.4 + 4.2 = 7.8, so the amounts start in the same place as
		// the detail amount columns, whether there are two or three item columns.
		if (keyCurrencyCode.equals(bean.getCurrencyCode())) {
			// 基軸通貨と同じ場合、上行空白

			// 借方金額
			cellTable.addCell(thinRight, DR_WIDTH, "");
			// 借方消費税
			cellTable.addCell(thinRight, DR_TAX_WIDTH, "");

			// 貸方金額
			cellTable.addCell(thinRight, CR_WIDTH, "");
			// 貸方消費税
			cellTable.addCell(thinRight, CR_TAX_WIDTH, "");

			cellTable.addCell(thinRight, 0.1d, "");

			// 通貨コード
			cellTable.addCell(thinCenter, CUR_CODE_WIDTH, "");
		} else {
			// 外貨時、上行表示

			// 借方金額
			cellTable.addCell(thinRight, DR_WIDTH, NumberFormatUtil.formatNumber(bean.getForeignDR(), point));
			// 借方消費税
			cellTable.addCell(thinRight, DR_TAX_WIDTH, NumberFormatUtil.formatNumber(bean.getForeignDRTax(), point));
			// 貸方金額
			cellTable.addCell(thinRight, CR_WIDTH, NumberFormatUtil.formatNumber(bean.getForeignCR(), point));
			// 貸方消費税
			cellTable.addCell(thinRight, CR_TAX_WIDTH, NumberFormatUtil.formatNumber(bean.getForeignCRTax(), point));

			cellTable.addCell(thinRight, 0.1d, "");

			// 通貨コード
			cellTable.addCell(thinCenter, CUR_CODE_WIDTH, bean.getCurrencyCode());
		}

		// 伝票摘要
		cellTable.addCell(thinRight, -256d, "");

		return cellTable;
	}

	/**
	 * 合計部の下行を取得する.
	 * 
	 * @param bean
	 * @param word
	 * @return LedgerCellTable
	 */
	protected LedgerCellTable getLowerTotal(VoyageCalculation bean, String word) {

		LedgerCellTable cellTable = new LedgerCellTable();

		// 合計文言
		cellTable.addCell(thinRight, DEN_DATE_WIDTH + DEN_NO_WIDTH + ITEM_NAME_WIDTH, getWord(word));

		// 借方金額
		cellTable.addCell(thinRight, DR_WIDTH, NumberFormatUtil.formatNumber(bean.getDR(), keyDecimalPoint));
		// 借方消費税
		cellTable.addCell(thinRight, DR_TAX_WIDTH, NumberFormatUtil.formatNumber(bean.getDRTax(),
			keyDecimalPoint));
		// 貸方金額
		cellTable.addCell(thinRight, CR_WIDTH, NumberFormatUtil.formatNumber(bean.getCR(), keyDecimalPoint));
		// 貸方消費税
		cellTable.addCell(thinRight, CR_TAX_WIDTH, NumberFormatUtil.formatNumber(bean.getCRTax(), keyDecimalPoint));

		cellTable.addCell(thinRight, 0.1d, "");

		// 通貨コード
		cellTable.addCell(thinCenter, CUR_CODE_WIDTH, keyCurrencyCode);

		// 伝票摘要
		cellTable.addCell(thinLeft, -256d, "");

		return cellTable;
	}

	/**
	 * 項目内訳部の上行を取得する.
	 * 
	 * @param bean
	 * @return 項目内訳部の上行
	 */
	protected LedgerCellTable getUpperItemDetail(VoyageCalculation bean) {

		// Item-detail rows fill only the item columns and, on the lower line, the key-currency
		// amounts. They print no currency code or right-hand columns, matching the 3.6 to 17.8
		// separators drawDetail draws below them.
		LedgerCellTable cellTable = new LedgerCellTable();

		// 空白 伝票日付、伝票NO
		cellTable.addCell(thinLeft, DEN_DATE_WIDTH + DEN_NO_WIDTH, "");

		// 項目CD
		cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, bean.getItemCode());

		// 補助CD
		cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, bean.getSubItemCode());

		if (itemCount == 3) {
			// 内訳CD
			cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, bean.getDetailItemCode());
		}

		// 伝票摘要
		cellTable.addCell(thinLeft, -256d, "");

		return cellTable;
	}

	/**
	 * 項目内訳部の下行を取得する.
	 * 
	 * @param bean
	 * @return 項目内訳部の下行
	 */
	protected LedgerCellTable getLowerItemDetail(VoyageCalculation bean) {
		LedgerCellTable cellTable = new LedgerCellTable();

		// 空白 伝票日付、伝票NO
		cellTable.addCell(thinLeft, DEN_DATE_WIDTH + DEN_NO_WIDTH, "");
		// 項目名称
		cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, StringUtil.leftBX(bean.getItemName(), itemLength));

		// 補助名称
		cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, StringUtil.leftBX(bean.getSubItemName(), itemLength));

		// 内訳名称
		if (itemCount == 3) {
			cellTable.addCell(thinLeft, ITEM_NAME_WIDTH / itemCount, StringUtil.leftBX(bean.getDetailItemName(),
				itemLength));
		}

		// 借方金額
		cellTable.addCell(thinRight, DR_WIDTH, NumberFormatUtil.formatNumber(bean.getDR(), keyDecimalPoint));
		// 借方消費税
		cellTable.addCell(thinRight, DR_TAX_WIDTH, NumberFormatUtil.formatNumber(bean.getDRTax(),
			keyDecimalPoint));
		// 貸方金額
		cellTable.addCell(thinRight, CR_WIDTH, NumberFormatUtil.formatNumber(bean.getCR(), keyDecimalPoint));
		// 貸方消費税
		cellTable.addCell(thinRight, CR_TAX_WIDTH, NumberFormatUtil.formatNumber(bean.getCRTax(), keyDecimalPoint));

		// 伝票摘要
		cellTable.addCell(thinLeft, -256d, "");

		return cellTable;
	}
}
