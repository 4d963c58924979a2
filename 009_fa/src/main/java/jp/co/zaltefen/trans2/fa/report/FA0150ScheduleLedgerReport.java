/*
 * Renders a fixed-asset schedule ledger as a landscape page layout. createDocument walks every
 * sheet of a LedgerBook and, for each one, draws a header block (title, company,
 * page/date/time/currency, asset attributes and two lines of column titles) and then the sheet's
 * detail rows, with a page break between sheets. Text is placed through LedgerDrawer as
 * LedgerCellTable rows of styled cells at fixed y offsets in centimetres. Rules are drawn as lines
 * whose right end is the drawer's ledger width plus the adjust field. The constructor builds the
 * text and line styles once, and every sheet shares them; createDocument must set the flow field
 * before either draw method runs.
 */
package jp.co.zaltefen.trans2.fa.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;
import com.klg.jclass.page.JCUnit.Point;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerDrawer;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.fa.model.util.FaConfigManager;
import jp.co.zaltefen.trans2.fa.report.FA0150ScheduleLedgerReportDetail.RowType;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * レイアウトクラス
 */
public class FA0150ScheduleLedgerReport extends ReportLayout {

	/** 1ページにつき1つの位置情報 */
	protected JCFlow flow = null;

	/** 普通の罫線スタイル */
	protected JCDrawStyle normalLineStyle;

	/** 普通の太さの罫線スタイル */
	protected JCDrawStyle middleLineStyle;

	/** 太い罫線スタイル */
	protected JCDrawStyle boldLineStyle;

	/** 大きいタイトルテキストスタイル */
	protected JCTextStyle titleStyle;

	/** 通常左寄せテキストスタイル */
	protected JCTextStyle leftStyle;

	/** 通常右寄せテキストスタイル */
	protected JCTextStyle rightStyle;

	/** 通常中央寄せテキストスタイル */
	protected JCTextStyle centerStyle;

	/** 通常中央寄せテキストスタイル7ポイント */
	protected JCTextStyle centerStyleD;

	/** 小さい左寄せテキストスタイル */
	protected JCTextStyle leftStyleS;

	/** 小さい右寄せテキストスタイル */
	protected JCTextStyle rightStyleS;

	/** 小さい中央寄せテキストスタイル */
	protected JCTextStyle centerStyleS;

	/** 誤差調整値 */
	double adjust = 0.1;

	/** FA設定 */
	protected static FaConfig config;

	static {
		// Runs once when the class loads. It fetches the FA settings from the Seasar singleton
		// container and caches them in the static config field, which all instances share, so the
		// container must already be initialised by then. drawHeader reads this config to decide
		// whether the depreciation-date item is printed.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaConfigManager fm = (FaConfigManager) container.getComponent(FaConfigManager.class);
		config = fm.getFaConfig();
	}

	/**
	 * コンストラクタです。
	 * 
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public FA0150ScheduleLedgerReport(String lang, boolean isDirect) throws TException {
		// The styles are created after the superclass constructor has run, because the style
		// factory methods come from the superclass. Every draw method relies on these style fields
		// being non-null.
		super(lang, isDirect);
		setStyle();
	}

	/***
	 * スタイルを設定する。
	 */
	protected void setStyle() {

		// タイトルテキストスタイル
		titleStyle = createCurrentStyle();
		titleStyle.setUnderlining(2);

		// 通常サイズテキストスタイル
		leftStyle = createLeftStyle(9);
		// Point sizes are 9 for the regular header text and 7 for the column titles
		// (centerStyleD). The small styles, at 6, are used by the asset information block and by
		// every detail row.
		rightStyle = createRightStyle(9);
		centerStyle = createCenterStyle(9);
		centerStyleD = createCenterStyle(7);
		leftStyleS = createLeftStyle(6);
		rightStyleS = createRightStyle(6);
		centerStyleS = createCenterStyle(6);

		// 普通の罫線スタイル
		normalLineStyle = createNomalLineStyle();
		// The normal rule is 0.007 cm wide; it is used for the line under each detail row and for
		// most column dividers. The middle rule is 0.02 cm; it is used around total rows and for
		// the divider before the amount columns. boldLineStyle frames the table.
		normalLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.007));
		// 中間の罫線スタイル
		middleLineStyle = createNomalLineStyle();
		middleLineStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, 0.02));
		// 太い罫線スタイル
		boldLineStyle = createBoldLineStyle();
	}

	/**
	 * ドキュメントの作成
	 * 
	 * @param book
	 * @throws Exception
	 */
	public void createDocument(LedgerBook book) throws Exception {

		document.setFlushPolicy(2);
		document.setOutputPolicy(2);

		// ページを作成する
		flow = new JCFlow(document);

		// Each sheet starts on its own page, and its header is drawn before its detail because
		// drawHeader positions and sizes the flow's current frame. An empty sheet list draws
		// nothing beyond the new flow.
		List<LedgerSheet> allSheet = book.getSheet();

		for (int i = 0; i < allSheet.size(); i++) {
			LedgerSheet sheet = allSheet.get(i);

			// Every sheet in the book must carry an FA0150ScheduleLedgerReportHeader; any other
			// header type fails here with a ClassCastException.
			FA0150ScheduleLedgerReportHeader header = (FA0150ScheduleLedgerReportHeader) sheet.getHeader();

			// ヘッダ図形の取得
			drawHeader(book, header);

			// 詳細図形の取得
			drawDetail(sheet.getDetail());

			// 最後のシートでない場合、改ページ
			if (i != allSheet.size() - 1) {

				// The page break is skipped after the last sheet so the document does not end with
				// an empty page. With a single sheet, newPage is never called.
				flow.newPage();
			}

		}
	}

	/**
	 * ヘッダ部作成
	 * 
	 * @param book
	 * @param header
	 * @throws Exception
	 */
	protected void drawHeader(LedgerBook book, FA0150ScheduleLedgerReportHeader header) throws Exception {

		// フレームサイズ・位置の設定
		JCFrame currentFrame = flow.getCurrentFrame();
		// The frame is placed 0.4 cm from the left and 1 cm from the top and sized 28.9 by 21.5
		// cm, which is a landscape area. All later Points also use centimetres.
		currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 0.4, 1));
		currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 28.9, 21.5));

		// Each header gets a new drawer. Rule ends use getLedgerDoubleWidth() plus adjust, so
		// these rules reach the same right edge as the ones drawn in drawDetail.
		LedgerDrawer drawer = new LedgerDrawer(document);
		LedgerCellTable cellTable;

		// タイトル
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(titleStyle, -256.0, header.getTitle()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 0));

		// 会社名
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle, -256.0, header.getKaiName()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 0));

		// ページ
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C01585") + ":"));
		// The page number is document.getPageCount() read at the moment the header is drawn. It
		// therefore counts the pages created so far, including the page that createDocument has
		// just started with newPage.
		cellTable.addCell(new LedgerCell(rightStyle, 2, String.valueOf(document.getPageCount())));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.5));

		// 日付
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00902") + ":"));
		// The date and time come from the book, formatted for the report's language code; the
		// currency comes from the header.
		cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentDate(getLanguageCode())));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.9));

		// 時間
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00903") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentTime(getLanguageCode())));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.3));

		// 通貨
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00360") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2, header.getKeyCurrency()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.7));

		// 検索期間の表示
		String denDate = "（" + getWord("C00898") + header.getDateFrom() + " ～" + getWord("C00899") + header.getDateTo()
				+ "）";
		// The search period is printed centred as a single string: the from-label, the from date,
		// " ～", the to-label and the to date, all wrapped in full-width parentheses.
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(centerStyle, -256.0, denDate));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1));

		// 資産情報 1行目
		cellTable = new LedgerCellTable();
		// The asset information lines use cells of widths 5, 8 and 5 followed by a final cell, so
		// the items line up in columns across the four lines. The code/name texts in the first two
		// cells go through StringUtil.leftBX with limits 45 and 74.
		cellTable.addCell(new LedgerCell(leftStyleS, 5, StringUtil.leftBX(getWord("C01103") + "："
				+ header.getAssetKindCode() + " " + header.getAssetKindName(), 45)));
		cellTable.addCell(new LedgerCell(leftStyleS, 8, StringUtil.leftBX(getWord("C10591") + ":"
				+ header.getTrueAssetNo() + " " + header.getTrueAssetName(), 74)));
		cellTable.addCell(new LedgerCell(leftStyleS, 5, getWord("C01165") + "：" + header.getTrueDeprMethod()));
		cellTable.addCell(new LedgerCell(leftStyleS, -256.0, getWord("C10668") + "："
				+ header.getTrueDeprLimitAmount()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.6));

		// 資産情報 2行目
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyleS, 5, StringUtil.leftBX(getWord("C03942") + "："
				+ header.getKnrDepCode() + " " + header.getKnrDepName(), 45)));
		cellTable.addCell(new LedgerCell(leftStyleS, 8, StringUtil.leftBX(getWord("C03937") + "："
				+ header.getTrueConsCode() + " " + header.getTrueConsName(), 74)));
		// Estimated life is the only header item that is passed through Util.avoidNull.
		cellTable.addCell(new LedgerCell(leftStyleS, 5, getWord("C00350") + "："
				+ Util.avoidNull(header.getTrueEstimatedLife())));
		cellTable.addCell(new LedgerCell(leftStyleS, -256.0, getWord("C10614") + "："
				+ header.getTrueAssetDeprTerminateNendo()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.0));

		// 資産情報 3行目
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyleS, 5, getWord("C04178") + ":" + header.getBookName()));
		cellTable.addCell(new LedgerCell(leftStyleS, 8, StringUtil.leftBX(getWord("C03932") + "：" + header.getTrueDetCode()
				+ " " + header.getTrueDetName(), 74)));
		cellTable.addCell(new LedgerCell(leftStyleS, -256.0, getWord("C04182") + "："
				+ header.getTrueDeprRate()));
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.4));

		// 資産情報 4行目
		cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyleS, 5, ""));
		cellTable.addCell(new LedgerCell(leftStyleS, 8, StringUtil.leftBX(getWord("C03923") + "："
				+ header.getTrueAssetGroupCode() + " " + header.getTrueAssetGroupName(), 74)));
		cellTable.addCell(new LedgerCell(leftStyleS, 5, getWord("C10615") + "：" + header.getTrueSyutokuDate()));
		// 設定で償却年月を表示する場合のみ出力
		if (config.isDeprDate()) {
			// The depreciation-date item appears only when FaConfig.isDeprDate() is true.
			// Otherwise a cell with null text is added in its place, so the line still has four
			// cells.
			cellTable.addCell(new LedgerCell(leftStyleS, -256.0, getWord("C11926") + "："
					+ header.getTrueDeprDate()));
		} else {
			cellTable.addCell(new LedgerCell(leftStyleS, -256.0, null));
		}
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.8));

		// 明細の列タイトル
		if (getLanguageCode().equals("ja")) {

			// Japanese output uses getWord; other languages use getShortWord with mostly larger
			// leftBX limits (13 in most cells). The first title line holds a leading cell, a 0.9
			// cell and ten 1.8 cells, which match the widths of the last eleven columns of the
			// second line. Each upper label therefore sits above its column's lower label.
			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(centerStyleD, -256.0, ""));
			cellTable.addCell(new LedgerCell(centerStyleD, 0.9, StringUtil.leftBX(getWord("C10660"), 4)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, ""));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, ""));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getWord("C10662"), 6)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, ""));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, ""));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, getWord("C10663")));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, getWord("C10663")));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getWord("C10785"), 10)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, ""));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, getWord("C00149")));

			// The first title line is drawn inside each language branch. The second line's table
			// is left in cellTable and drawn at 3.5 after the if/else.
			drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 3.25));

			cellTable = new LedgerCellTable();
			// The second title line uses the same sixteen cell widths as each detail row in
			// drawDetail: 1.6, the -256.0 cell, 1, 1.6, 1.6, 0.9 and ten cells of 1.8. This is
			// what puts every title over its data column, so a width change here needs the same
			// change there.
			cellTable.addCell(new LedgerCell(centerStyleD, 1.6, getWord("C01105")));
			cellTable.addCell(new LedgerCell(centerStyleD, -256.0, getWord("C00927")));
			cellTable.addCell(new LedgerCell(centerStyleD, 1, StringUtil.leftBX(getWord("C10618"), 4)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.6, StringUtil.leftBX(getWord("C10617"), 8)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.6, StringUtil.leftBX(getWord("C01165"), 8)));
			cellTable.addCell(new LedgerCell(centerStyleD, 0.9, StringUtil.leftBX(getWord("C10664"), 4)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getWord("C03976"), 8)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getWord("C10785"), 10)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getWord("C03976"), 8)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getWord("C04156"), 12)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getWord("C10621"), 10)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getWord("C10665"), 10)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getWord("C10666"), 10)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getWord("C04225"), 8)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getWord("C03977"), 10)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getWord("C10667"), 6)));

		} else {

			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(centerStyleD, -256.0, ""));
			cellTable.addCell(new LedgerCell(centerStyleD, 0.9, ""));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, ""));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, ""));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getShortWord("C10662"), 13)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, ""));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, ""));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, getShortWord("C10663")));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, getShortWord("C10663")));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getShortWord("C10785"), 10)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, ""));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, ""));

			drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 3.25));

			cellTable = new LedgerCellTable();
			cellTable.addCell(new LedgerCell(centerStyleD, 1.6, getShortWord("C01105")));
			cellTable.addCell(new LedgerCell(centerStyleD, -256.0, getShortWord("C00927")));
			cellTable.addCell(new LedgerCell(centerStyleD, 1, StringUtil.leftBX(getShortWord("C10618"), 6)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.6, StringUtil.leftBX(getShortWord("C10617"), 11)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.6, StringUtil.leftBX(getShortWord("C01165"), 11)));
			cellTable.addCell(new LedgerCell(centerStyleD, 0.9, StringUtil.leftBX(getShortWord("C10664"), 6)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getShortWord("C03976"), 13)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getShortWord("C10785"), 13)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getShortWord("C03976"), 13)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getShortWord("C04156"), 13)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getShortWord("C10621"), 13)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getShortWord("C10665"), 13)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getShortWord("C10666"), 13)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getShortWord("C04225"), 13)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getShortWord("C03977"), 13)));
			cellTable.addCell(new LedgerCell(centerStyleD, 1.8, StringUtil.leftBX(getShortWord("C10667"), 13)));
		}
		// Draws whichever second title line the language branch built.
		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 3.5));

		// 罫線
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, 3.3), new Point(JCUnit.CM, drawer.getLedgerDoubleWidth()
				+ adjust, 3.3));

		// Together with the bold rule at 3.3, this one bounds the column-title band. 3.9 is also
		// the y where drawDetail places its first row.
		drawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, 3.9), new Point(JCUnit.CM, drawer.getLedgerDoubleWidth()
				+ adjust, 3.9));
	}

	/**
	 * 詳細部作成
	 * 
	 * @param list
	 * @throws Exception
	 */
	protected void drawDetail(List<LedgerSheetDetail> list) throws Exception {

		LedgerDrawer CNDdrawer = new LedgerDrawer(document);
		LedgerCellTable cellTable;
		// y is the top edge of the next row in centimetres. Starting at 3.9 puts the first row on
		// the bold rule that closes the title band, and each row then moves y down by 0.4.
		double y = 3.9;

		for (int i = 0; i < list.size(); i++) {
			// Each list entry must be an FA0150ScheduleLedgerReportDetail. Its RowType decides
			// whether the asset-number cell is filled and which weight of rule is drawn around the
			// row.
			FA0150ScheduleLedgerReportDetail bean = (FA0150ScheduleLedgerReportDetail) list.get(i);

			// 各合計上部に線を記載
			if (i != 0 && RowType.sum == bean.getRowType()) {

				// A sum row that is not the first row gets a middle-weight rule on its top edge,
				// laid over the rule drawn under the previous row. For example, with rows detail,
				// detail, sum: thin rules go at 4.3 and 4.7. The sum row then adds a middle rule
				// at 4.7, is drawn at 4.7, and gets another middle rule at 5.1.
				CNDdrawer.drawLine(middleLineStyle, new Point(JCUnit.CM, 0, y), new Point(JCUnit.CM, CNDdrawer
						.getLedgerDoubleWidth()
						+ adjust, y));
			}

			cellTable = new LedgerCellTable();

			if (RowType.detail == bean.getRowType()) {
				// Only detail rows show the asset number, as the number and sub-number joined by a
				// hyphen. Other row types get an empty cell so the following cells keep their
				// columns.
				cellTable.addCell(new LedgerCell(leftStyleS, 1.6, bean.getAssetNo() + "-" + bean.getAssetSubNo()));
			} else {
				cellTable.addCell(new LedgerCell(leftStyleS, 1.6, ""));
			}

			// 資産名称名
			cellTable.addCell(new LedgerCell(leftStyleS, -256.0, StringUtil
					.leftBX(bean.getAssetName(), 36)));

			// 異動区分
			cellTable.addCell(new LedgerCell(leftStyleS, 1, StringUtil.leftBX(bean.getTransactKbn(), 8)));

			// 異動日
			cellTable.addCell(new LedgerCell(centerStyleS, 1.6, bean.getTransactDate()));

			// 償却方法
			cellTable.addCell(new LedgerCell(leftStyleS, 1.6, StringUtil.leftBX(bean.getDeprMethod(), 13)));

			// If the estimated life is null or empty, the cell text stays null. Otherwise the
			// value is formatted with zero decimals through NumberFormatUtil.
			String estLife = null;

			// 耐用年数
			if (!Util.isNullOrEmpty(bean.getEstimatedLife())) {
				estLife = NumberFormatUtil.formatNumber(bean.getEstimatedLife(), 0);
			}

			cellTable.addCell(new LedgerCell(centerStyleS, 0.9, estLife));

			// 0.取得価額
			cellTable.addCell(new LedgerCell(rightStyleS, 1.8, bean.getSyutokuCost()));

			// 1.(期中)取替え等
			cellTable.addCell(new LedgerCell(rightStyleS, 1.8, bean.getIncDecSyutokuCost()));

			// 2.事業供用後期首取得価額
			cellTable.addCell(new LedgerCell(rightStyleS, 1.8, bean.getAfterSyutokuCost()));

			// 3.期首帳簿価額
			cellTable.addCell(new LedgerCell(rightStyleS, 1.8, bean.getBeginCost()));

			// 4.償却基礎額
			cellTable.addCell(new LedgerCell(rightStyleS, 1.8, bean.getBaseCost()));

			// 5.当期償却額
			cellTable.addCell(new LedgerCell(rightStyleS, 1.8, bean.getAnnDeprAmount()));

			// 6.累計償却額
			cellTable.addCell(new LedgerCell(rightStyleS, 1.8, bean.getYtdDeprAmount()));

			// 7.(期中)帳簿加減額
			cellTable.addCell(new LedgerCell(rightStyleS, 1.8, bean.getIncDecBokaCost()));

			// 8.期末帳簿価額
			cellTable.addCell(new LedgerCell(rightStyleS, 1.8, bean.getNowAmount()));

			// 9.翌期首累計償却額
			cellTable.addCell(new LedgerCell(rightStyleS, 1.8, bean.getLtdDeprAmount()));

			// The row is drawn at y, then y moves down 0.4 and a rule goes under the row. Detail
			// rows get the thin normal rule; every other row type gets the middle rule.
			CNDdrawer.drawText(cellTable, new Point(JCUnit.CM, 0, y));

			// 明細は細かく、合計系は太く
			if (RowType.detail == bean.getRowType()) {

				// 個別罫線
				y += 0.4;
				CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, 0, y), new Point(JCUnit.CM, CNDdrawer
						.getLedgerDoubleWidth()
						+ adjust, y));

			} else {

				// 太線
				y += 0.4;
				CNDdrawer.drawLine(middleLineStyle, new Point(JCUnit.CM, 0, y), new Point(JCUnit.CM, CNDdrawer
						.getLedgerDoubleWidth()
						+ adjust, y));
			}
		}

		// 外枠罫線
		CNDdrawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, 3.3), new Point(JCUnit.CM, CNDdrawer
				.getLedgerDoubleWidth()
				+ adjust, 3.3));

		// The frame is drawn after the loop because its bottom edge and its side lines need the
		// final y. The top edge at 3.3 repeats the header's rule. With an empty list, y stays 3.9
		// and the frame encloses only the title band.
		CNDdrawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, y), new Point(JCUnit.CM, CNDdrawer
				.getLedgerDoubleWidth()
				+ adjust, y));
		CNDdrawer.drawLine(boldLineStyle, new Point(JCUnit.CM, 0, 3.3), new Point(JCUnit.CM, 0, y));
		CNDdrawer.drawLine(boldLineStyle, new Point(JCUnit.CM, CNDdrawer.getLedgerDoubleWidth() + adjust, 3.3),
				new Point(JCUnit.CM, CNDdrawer.getLedgerDoubleWidth() + adjust, y));

		// 基本線
		double x = 1.65;

		// The divider at 1.65 cm separates the asset-number column from the name column.
		CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

		// The remaining dividers are stepped leftwards from the right edge W, which is the ledger
		// width plus adjust. Nine normal lines at W−1.8, W−3.6 and so on down to W−16.2 separate
		// the ten 1.8-wide amount columns.
		x = CNDdrawer.getLedgerDoubleWidth() + adjust - 1.8;
		CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

		x = x - 1.8;
		CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

		x = x - 1.8;
		CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

		x = x - 1.8;
		CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

		x = x - 1.8;
		CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

		x = x - 1.8;
		CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

		x = x - 1.8;
		CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

		x = x - 1.8;
		CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

		x = x - 1.8;
		CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

		// 中間の太さの線
		x = x - 1.8;
		// The middle-weight line at W−18.0 marks the left edge of the amount block and sets it
		// apart from the descriptive columns.
		CNDdrawer.drawLine(middleLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

		x = x - 0.9;
		// The last four dividers sit at W−18.9, W−20.55, W−22.15 and W−23.2. The name column is
		// the space left between 1.65 and W−23.2.
		CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

		x = x - 1.65;
		CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

		x = x - 1.6;
		CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

		x = x - 1.05;
		CNDdrawer.drawLine(normalLineStyle, new Point(JCUnit.CM, x, 3.3), new Point(JCUnit.CM, x, y));

	}

}
