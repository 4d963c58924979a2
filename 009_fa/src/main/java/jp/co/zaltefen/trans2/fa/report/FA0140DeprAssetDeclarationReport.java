/*
 * Draws a fixed-asset depreciation declaration as pages laid over background images.
 * createDocument loads three images and creates one JCFlow, then walks the book's sheets and picks
 * drawCover, drawInc or drawDec from the class of each sheet's header, starting a new page between
 * sheets. Each draw method sizes the current frame, pastes its image and places text and circles
 * at fixed centimetre positions through a LedgerDrawer. Amounts are split into three-digit groups
 * by getDevidedAmount, and the declare master's display flags decide whether value, legal and
 * tax-basis amounts are printed.
 */
package jp.co.zaltefen.trans2.fa.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.util.List;

import javax.imageio.ImageIO;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerDrawer;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.fa.entity.FaDeprAssetDeclarationBook;
import jp.co.zaltefen.trans2.fa.entity.FaDeprAssetDeclarationCover;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareMst;

/**
 * Text styles are built once by the constructor and shared by every page; the images and the flow
 * are only set inside createDocument, so the draw methods work only after that call has started.
 */
public class FA0140DeprAssetDeclarationReport extends ReportLayout {

	/**
	 * Created in createDocument and used by all three draw methods to reach the current frame and
	 * to start new pages; it is null until createDocument runs.
	 */
	protected JCFlow flow = null;

	/** 背景画像 */
	protected BufferedImage coverImange;

	/** 背景画像（増加） */
	protected BufferedImage incImange;

	/** 背景画像（減少） */
	protected BufferedImage decImange;

	/**
	 * The number in each style name is the size argument passed to createRightStyle or
	 * createLeftStyle in setStyle.
	 */
	protected JCTextStyle rightStyle6;
	protected JCTextStyle rightStyle9;
	protected JCTextStyle leftStyle8;
	protected JCTextStyle leftStyle9;
	protected JCTextStyle leftStyle11;
	protected JCTextStyle rightStyle11;
	protected JCTextStyle leftStyle13;
	protected JCTextStyle leftStyle14;
	protected JCTextStyle leftStyle18;

	/**
	 * One default draw style shared by every selection circle on all three page kinds.
	 */
	protected JCDrawStyle circleStyle;

	/**
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public FA0140DeprAssetDeclarationReport(String lang, boolean isDirect) throws TException {
		// The base constructor runs before setStyle, so the styles exist before any drawing method
		// can be called.
		super(lang, isDirect);
		setStyle();
	}

	/**
	 * Called from the constructor; a subclass that overrides this must still assign every style
	 * field, because the draw methods use them without null checks.
	 */
	protected void setStyle() {
		rightStyle6 = createRightStyle(6);
		rightStyle9 = createRightStyle(9);
		leftStyle8 = createLeftStyle(8);
		leftStyle9 = createLeftStyle(9);
		rightStyle11 = createRightStyle(11);
		leftStyle11 = createLeftStyle(11);
		leftStyle13 = createLeftStyle(13);
		leftStyle14 = createLeftStyle(14);
		leftStyle18 = createLeftStyle(18);
		circleStyle = new JCDrawStyle();
	}

	/**
	 * 台帳の作成
	 * 
	 * @param book
	 * @throws Exception
	 */
	public void createDocument(FaDeprAssetDeclarationBook book) throws Exception {

		// The flush and output policies are set before the flow is created, so they are in place
		// before any page content is added.
		document.setFlushPolicy(2);
		document.setOutputPolicy(2);

		// 背景画像
		coverImange = ImageIO.read(ResourceUtil.getResourceAsStream(book.getCoverImageFilename()));
		// All three images are read up front, before the first page, even if the book holds no
		// sheet of a given kind.
		incImange = ImageIO.read(ResourceUtil.getResourceAsStream(book.getIncImageFilename()));
		decImange = ImageIO.read(ResourceUtil.getResourceAsStream(book.getDecImangeFilename()));

		// A single flow serves the whole book; each draw method works in its current frame and the
		// loop below moves it forward one page at a time.
		flow = new JCFlow(document);

		List<LedgerSheet> allSheet = book.getSheet();
		// The header checks below are three separate ifs, not an else-if chain, so a header that
		// matches none of the types still uses up a page, which is left blank.
		for (int i = 0; i < allSheet.size(); i++) {

			// シート
			LedgerSheet sheet = allSheet.get(i);

			// カバー
			if (sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportCover) {
				// The cover uses the book as well as the header, while the increase and decrease
				// pages get everything from the sheet.
				drawCover(book, (FA0140DeprAssetDeclarationReportCover) sheet.getHeader());
			}

			// 増加
			if (sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportIncHeader) {
				drawInc(sheet);
			}

			// 減少
			if (sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportDecHeader) {
				drawDec(sheet);
			}

			// 次のページを使用
			if (i != allSheet.size() - 1) {
				// A page break is added only between sheets: with three sheets, breaks come after
				// the first and second only, so no empty page is left at the end.
				flow.newPage();
			}
		}
	}

	/**
	 * 表表紙
	 * 
	 * @param book
	 * @param header
	 * @throws Exception
	 */
	protected void drawCover(LedgerBook book, FA0140DeprAssetDeclarationReportCover header) throws Exception {

		// 背景画像
		JCFrame currentFrame = flow.getCurrentFrame();
		// The frame is moved to the top-left corner and sized to 29 by 22 cm so that the absolute
		// coordinates used below fall inside it.
		currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 0, 0));
		currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 29, 22));
		// The cover image is pasted at the frame origin; the increase page pastes its image 0.2 cm
		// lower, so its coordinates are not interchangeable with the cover's.
		currentFrame.pasteImage(coverImange, new JCUnit.Dimension(JCUnit.CM, 28.77, 20.5), new JCUnit.Point(
			JCUnit.CM,
			0.0,
			0.0));

		// A new drawer is made for each page; every call on it gives centimetre positions, text
		// style first, then x and y.
		LedgerDrawer drawer = new LedgerDrawer(document);

		// 年号
		drawer.drawTextAt(leftStyle14, header.getCover().getNengo(), 13.2, 1.35);
		// 年度
		drawer.drawTextAt(leftStyle18, header.getCover().getNendo(), 14.6, 1.3);

		// 申告先
		drawer.drawTextAt(leftStyle11, header.getCover().getShinkokugo(), 3.7, 2.02);

		// 申告日付
		drawer.drawTextAt(leftStyle11, header.getCover().getDeclareYear(), 5.15, 2.02);
		// The month and day are zero-padded to two places by prefixing "00" and keeping the last
		// two characters: month 3 gives "003", then "03"; month 12 gives "0012", then "12".
		drawer.drawTextAt(leftStyle11, StringUtil.rightBX(
			"00" + Integer.toString(header.getCover().getDeclareMonth()),
			2), 6.35, 2.02);
		drawer.drawTextAt(leftStyle11, StringUtil.rightBX(
			"00" + Integer.toString(header.getCover().getDeclareDay()),
			2), 7.6, 2.02);

		// 申告納税
		drawer.drawTextAt(leftStyle11, header.getCover().getDeclareTo(), 3.1, 3);

		// 所在地
		String[] ownAddress = header.getCover().getOwnAddress().split("\n");
		// With two or more lines, the first goes in the small 8-size style at y 3.55 and the
		// second in 11-size at 3.83; a single line goes to 3.83 alone. Lines past the second are
		// not drawn.
		if (ownAddress.length >= 2) {
			drawer.drawTextAt(leftStyle8, ownAddress[0], 4.5, 3.55);
			drawer.drawTextAt(leftStyle11, ownAddress[1], 4.5, 3.83);
		} else {
			drawer.drawTextAt(leftStyle11, ownAddress[0], 4.5, 3.83);
		}

		// 電話番号
		drawer.drawTextAt(leftStyle11, header.getCover().getOwnTelNo(), 10.2, 5.66);

		// 名称
		String[] ownName = header.getCover().getOwnName().split("\n");
		if (ownName.length >= 2) {
			// Util.avoidNull is applied before wrapping; the code then reads indices 0 and 1, so
			// it depends on the list from getParagraphString with a count of 2 having two entries.
			List<String> name = StringUtil.getParagraphString(Util.avoidNull(ownName[0]), 66, 2);
			drawer.drawTextAt(leftStyle8, name.get(0), 4.4, 6.35);
			drawer.drawTextAt(leftStyle8, name.get(1), 4.4, 6.65);
			for (int i = 1; i < ownName.length; i++) {
				drawer.drawTextAt(leftStyle11, ownName[i], 4.5, 6.63 + (i - 1) * 0.4);
			}
		} else {
			drawer.drawTextAt(leftStyle11, ownName[0], 4.5, 6.63);
		}

		// 主管部署
		drawer.drawTextAt(leftStyle11, header.getCover().getFirmName(), 5.9, 9);

		// 仕事
		drawer.drawTextAt(leftStyle11, header.getCover().getWorkKind(), 16.6, 4.55);
		// 資本
		drawer.drawTextAt(leftStyle11, NumberFormatUtil.formatNumber(header.getCover().getCapital(), 0), 19.7, 5.2);
		// 年月
		if (header.getCover().getWorkStartDate() != null) {
			drawer.drawTextAt(leftStyle11, Integer.toString(DateUtil.getYear(header.getCover().getWorkStartDate())), 18.8, 6);
			drawer.drawTextAt(leftStyle11, Integer.toString(DateUtil.getMonth(header.getCover().getWorkStartDate())), 21.2, 6);
		}

		// 担当者氏名（姓）
		drawer.drawTextAt(leftStyle11, StringUtil.leftBX(header.getCover().getChargeName(), 16), 17.6, 6.75);
		// 担当者氏名（名）
		drawer.drawTextAt(leftStyle11, StringUtil.afterBX(header.getCover().getChargeName(), 16), 17.6, 7.15);
		// 担当者電話番号
		drawer.drawTextAt(leftStyle9, header.getCover().getChargeTelNo(), 19.7, 7.86);

		// 税理士氏名（姓）
		drawer.drawTextAt(leftStyle11, StringUtil.leftBX(header.getCover().getTaxName(), 16), 17.6, 8.15);
		// 税理士氏名（名）
		drawer.drawTextAt(leftStyle11, StringUtil.afterBX(header.getCover().getTaxName(), 16), 17.6, 8.55);
		// 税理士電話番号
		drawer.drawTextAt(leftStyle9, header.getCover().getTaxTelNo(), 19.7, 9.06);

		// 概算見積
		if (header.getCover().getCurEstimate() == 1) {
			// For each yes/no flag below, 1 circles the left choice at x 27.036 and 0 circles the
			// right choice at x 27.8; any other value draws no circle. The y value moves down the
			// column from one flag to the next.
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.036, 3.84), new JCUnit.Measure(0.13));
		} else if (header.getCover().getCurEstimate() == 0) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.8, 3.84), new JCUnit.Measure(0.13));
		}

		// 増築償却
		if (header.getCover().getAddDepr() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.036, 4.74), new JCUnit.Measure(0.13));
		} else if (header.getCover().getAddDepr() == 0) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.8, 4.74), new JCUnit.Measure(0.13));
		}

		// 不均一課税
		if (header.getCover().getNoTax() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.036, 5.76), new JCUnit.Measure(0.13));
		} else if (header.getCover().getNoTax() == 0) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.8, 5.76), new JCUnit.Measure(0.13));
		}

		// 特別償却
		if (header.getCover().getSpecialTax() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.036, 6.68), new JCUnit.Measure(0.13));
		} else if (header.getCover().getSpecialTax() == 0) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.8, 6.68), new JCUnit.Measure(0.13));
		}

		// 共同償却
		if (header.getCover().getConDepr() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.036, 7.48), new JCUnit.Measure(0.13));
		} else if (header.getCover().getConDepr() == 0) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.8, 7.48), new JCUnit.Measure(0.13));
		}

		// 償却方法
		if (header.getCover().getDeprMethod() == 2) {
			// Unlike the other flags, the depreciation method takes 2 for the left choice and 1
			// for the right one.
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.036, 8.28), new JCUnit.Measure(0.13));
		} else if (header.getCover().getDeprMethod() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.8, 8.28), new JCUnit.Measure(0.13));
		}

		// 青色申告者
		if (header.getCover().getBlueState() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.036, 9.08), new JCUnit.Measure(0.13));
		} else if (header.getCover().getBlueState() == 0) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.8, 9.08), new JCUnit.Measure(0.13));
		}

		// 資産所在地等１
		List<String> adr1 = StringUtil.getParagraphString(header.getCover().getAssetAdr1(), 27, 2);
		// An address that fits on one wrapped line goes on the lower row (10.1), and one that
		// wraps goes on both rows (9.8 and 10.1); the two blocks below use the same pattern, each
		// 1.0 cm lower.
		if (Util.isNullOrEmpty(adr1.get(1))) {
			drawer.drawTextAt(leftStyle9, adr1.get(0), 23.3, 10.1);
		} else {
			drawer.drawTextAt(leftStyle9, adr1.get(0), 23.3, 9.8);
			drawer.drawTextAt(leftStyle9, adr1.get(1), 23.3, 10.1);
		}

		// 資産所在地等２
		List<String> adr2 = StringUtil.getParagraphString(header.getCover().getAssetAdr2(), 27, 2);
		if (Util.isNullOrEmpty(adr2.get(1))) {
			drawer.drawTextAt(leftStyle9, adr2.get(0), 23.3, 11.1);
		} else {
			drawer.drawTextAt(leftStyle9, adr2.get(0), 23.3, 10.8);
			drawer.drawTextAt(leftStyle9, adr2.get(1), 23.3, 11.1);
		}

		// 資産所在地等３
		List<String> adr3 = StringUtil.getParagraphString(header.getCover().getAssetAdr3(), 27, 2);
		if (Util.isNullOrEmpty(adr3.get(1))) {
			drawer.drawTextAt(leftStyle9, adr3.get(0), 23.3, 12.1);
		} else {
			drawer.drawTextAt(leftStyle9, adr3.get(0), 23.3, 11.8);
			drawer.drawTextAt(leftStyle9, adr3.get(1), 23.3, 12.1);
		}

		// 借り受け資産
		if (header.getCover().getBorrowAsset() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 21.6, 14.2), new JCUnit.Measure(0.09));
		} else if (header.getCover().getBorrowAsset() == 0) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 22.3, 14.2), new JCUnit.Measure(0.09));
		}

		// 賃貸主等
		String[] rentName = header.getCover().getRentName().split("\n");
		// The first line of the lessor name is always drawn at 13.3; a second line goes at 13.7
		// only if one exists, and later lines are dropped.
		drawer.drawTextAt(leftStyle9, rentName[0], 23.3, 13.3);
		if (rentName.length >= 2) {
			drawer.drawTextAt(leftStyle9, rentName[1], 23.3, 13.7);
		}

		// 資産保有区分（土地 or 家屋）
		if (header.getCover().getPossessKbn() == 0) {
			// Here 0 circles the left choice at x 26.3 and 1 the right one at x 27.5, the reverse
			// of the 1-left rule used for the flags above.
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 26.3, 15.3), new JCUnit.Measure(0.13));
		} else if (header.getCover().getPossessKbn() == 1) {
			drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.5, 15.3), new JCUnit.Measure(0.13));
		}

		// 収益事業等
		drawer.drawTextAt(leftStyle9, header.getCover().getReference1(), 18, 16.85);
		drawer.drawTextAt(leftStyle9, header.getCover().getReference2(), 18, 17.33);
		drawer.drawTextAt(leftStyle9, header.getCover().getReference3(), 18, 17.83);
		drawer.drawTextAt(leftStyle9, header.getCover().getReference4(), 18, 18.31);
		drawer.drawTextAt(leftStyle9, header.getCover().getReference5(), 18, 18.81);
		drawer.drawTextAt(leftStyle9, header.getCover().getReference6(), 18, 19.29);
		drawer.drawTextAt(leftStyle9, header.getCover().getReference7(), 18, 19.79);

		header.getCover().getAmountGroupByAssetKind(1);
		// Asset kinds 1 to 6 fill the rows from the top, each first-region row 0.8 cm and each
		// second-region row 0.49 cm below the one before; kind 0 is drawn last, on the bottom row.
		// A kind with no group is skipped and its row stays empty.
		FaDeprAssetDeclarationCover.AmountGroupByAssetKind ag = header.getCover().getAmountGroupByAssetKind(1);
		if (ag != null) {
			drawAmountGroupByAssetKind(header.getDeclareMst(), drawer, ag, 10.60, 16.720);
		}

		ag = header.getCover().getAmountGroupByAssetKind(2);
		if (ag != null) {
			drawAmountGroupByAssetKind(header.getDeclareMst(), drawer, ag, 11.40, 17.210);
		}

		ag = header.getCover().getAmountGroupByAssetKind(3);
		if (ag != null) {
			drawAmountGroupByAssetKind(header.getDeclareMst(), drawer, ag, 12.20, 17.700);
		}

		ag = header.getCover().getAmountGroupByAssetKind(4);
		if (ag != null) {
			drawAmountGroupByAssetKind(header.getDeclareMst(), drawer, ag, 13.00, 18.190);
		}

		ag = header.getCover().getAmountGroupByAssetKind(5);
		if (ag != null) {
			drawAmountGroupByAssetKind(header.getDeclareMst(), drawer, ag, 13.80, 18.680);
		}

		ag = header.getCover().getAmountGroupByAssetKind(6);
		if (ag != null) {
			drawAmountGroupByAssetKind(header.getDeclareMst(), drawer, ag, 14.60, 19.170);
		}

		// Kind 0 goes on the seventh and last row (15.40 and 19.660), below kinds 1 to 6, even
		// though it is fetched with the lowest key.
		ag = header.getCover().getAmountGroupByAssetKind(0);
		if (ag != null) {
			drawAmountGroupByAssetKind(header.getDeclareMst(), drawer, ag, 15.40, 19.660);
		}

	}

	/**
	 * 資産区分毎に金額情報を表示する
	 * 
	 * @param declareMst 申告設定マスタ
	 * @param drawer
	 * @param ag
	 * @param pointY1 貼り付け領域の一段目
	 * @param pointY2 貼り付け領域の二段目
	 * @throws Exception
	 */
	protected void drawAmountGroupByAssetKind(FaDeclareMst declareMst, LedgerDrawer drawer,
		FaDeprAssetDeclarationCover.AmountGroupByAssetKind ag, double pointY1, double pointY2) throws Exception {

		// Each amount spans four three-digit boxes on one row, and the x positions repeat for each
		// column block: cost figures go to pointY1, and the flag-controlled figures go to pointY2,
		// a separate region further down the form.
		String[] prepreCost = getDevidedAmount(ag.getPrepreCost());
		drawer.drawTextAt(leftStyle13, prepreCost[0], 4.05, pointY1);
		drawer.drawTextAt(leftStyle13, prepreCost[1], 5.00, pointY1);
		drawer.drawTextAt(leftStyle13, prepreCost[2], 5.95, pointY1);
		drawer.drawTextAt(leftStyle13, prepreCost[3], 6.95, pointY1);

		String[] preDecCost = getDevidedAmount(ag.getPreDecCost());
		drawer.drawTextAt(leftStyle13, preDecCost[0], 8.42, pointY1);
		drawer.drawTextAt(leftStyle13, preDecCost[1], 9.38, pointY1);
		drawer.drawTextAt(leftStyle13, preDecCost[2], 10.36, pointY1);
		drawer.drawTextAt(leftStyle13, preDecCost[3], 11.33, pointY1);

		String[] preIncCost = getDevidedAmount(ag.getPreIncCost());
		drawer.drawTextAt(leftStyle13, preIncCost[0], 12.80, pointY1);
		drawer.drawTextAt(leftStyle13, preIncCost[1], 13.76, pointY1);
		drawer.drawTextAt(leftStyle13, preIncCost[2], 14.74, pointY1);
		drawer.drawTextAt(leftStyle13, preIncCost[3], 15.71, pointY1);

		String[] cost = getDevidedAmount(ag.getCost());
		drawer.drawTextAt(leftStyle13, cost[0], 17.22, pointY1);
		drawer.drawTextAt(leftStyle13, cost[1], 18.14, pointY1);
		drawer.drawTextAt(leftStyle13, cost[2], 19.12, pointY1);
		drawer.drawTextAt(leftStyle13, cost[3], 20.09, pointY1);

		// 価値金額表示フラグON時のみ出力
		if (1 == declareMst.getVALUE_DISP()) {
			String[] valueAmount = getDevidedAmount(ag.getValueAmount());
			drawer.drawTextAt(leftStyle13, valueAmount[0], 4.05, pointY2);
			drawer.drawTextAt(leftStyle13, valueAmount[1], 5.00, pointY2);
			drawer.drawTextAt(leftStyle13, valueAmount[2], 5.95, pointY2);
			drawer.drawTextAt(leftStyle13, valueAmount[3], 6.95, pointY2);
		}

		// 法定金額表示フラグON時のみ出力
		if (1 == declareMst.getDECISIVE_DISP()) {
			String[] fixAmount = getDevidedAmount(ag.getFixAmount());
			drawer.drawTextAt(leftStyle13, fixAmount[0], 8.42, pointY2);
			drawer.drawTextAt(leftStyle13, fixAmount[1], 9.38, pointY2);
			drawer.drawTextAt(leftStyle13, fixAmount[2], 10.36, pointY2);
			drawer.drawTextAt(leftStyle13, fixAmount[3], 11.33, pointY2);

		}

		// 税務基準金額表示フラグON時のみ出力
		if (1 == declareMst.getTAX_STAN_DISP()) {
			String[] taxAmount = getDevidedAmount(ag.getTaxAmount());
			drawer.drawTextAt(leftStyle13, taxAmount[0], 12.80, pointY2);
			drawer.drawTextAt(leftStyle13, taxAmount[1], 13.76, pointY2);
			drawer.drawTextAt(leftStyle13, taxAmount[2], 14.74, pointY2);
			drawer.drawTextAt(leftStyle13, taxAmount[3], 15.71, pointY2);
		}

	}

	/**
	 * 金額を3桁毎に分けたString配列を取得する
	 * 
	 * @param amount 分ける金額
	 * @return String[4] String[3]が下3桁、以降3桁毎に上位へ
	 */
	protected String[] getDevidedAmount(BigDecimal amount) {
		// The array is in box order, left to right: index 0 holds the highest group, digits 10 to
		// 12, and index 3 the lowest three digits.
		String[] rt = { "", "", "", "" };

		// A null or zero amount skips the split, so all four boxes come out as three spaces and
		// nothing shows on the form.
		if (amount != null && BigDecimal.ZERO.compareTo(amount) != 0) {
			// stripTrailingZeros followed by toPlainString gives whole numbers without exponent
			// notation, for example 1500 becomes "1500" rather than "1.5E+3".
			String strAmount = DecimalUtil.toBigDecimal(amount).stripTrailingZeros().toPlainString();
			// 下3桁
			rt[3] = StringUtil.rightBX(strAmount, 3);
			// Each step keeps the last three characters and cuts them off the working string. For
			// 1234567: rt[3] = "567", then "1234" is left, rt[2] = "234", then "1", rt[1] = "1".
			strAmount = StringUtil.leftBX(strAmount, strAmount.length() - 3);
			// 4～6桁目
			rt[2] = StringUtil.rightBX(strAmount, 3);
			strAmount = StringUtil.leftBX(strAmount, strAmount.length() - 3);
			// 7～9桁目
			rt[1] = StringUtil.rightBX(strAmount, 3);
			strAmount = StringUtil.leftBX(strAmount, strAmount.length() - 3);
			// 10～12桁目
			rt[0] = StringUtil.rightBX(strAmount, 3);
			strAmount = StringUtil.leftBX(strAmount, strAmount.length() - 3);
		}

		// 空白で埋める
		for (int i = 0; i < 4; i++) {
			// Each group is left-padded with spaces to three characters, so in the example "1"
			// becomes "  1" and the unused rt[0] becomes "   ", keeping digits lined up in their
			// boxes.
			rt[i] = StringUtil.rightBX("   " + rt[i], 3);
		}

		return rt;
	}

	/**
	 * 別表（増加）
	 * 
	 * @param sheet シート
	 * @throws Exception
	 */
	protected void drawInc(LedgerSheet sheet) throws Exception {

		// 背景画像
		JCFrame currentFrame = flow.getCurrentFrame();
		// The frame setup matches the cover page, but the image below is pasted 0.2 cm lower,
		// which the fixed y values on this page assume.
		currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 0, 0));
		currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 29, 22));
		currentFrame.pasteImage(incImange, new JCUnit.Dimension(JCUnit.CM, 28.77, 20.5), new JCUnit.Point(
			JCUnit.CM,
			0.0,
			0.2));

		LedgerDrawer drawer = new LedgerDrawer(document);

		// The casts depend on createDocument routing here only sheets whose header is an increase
		// header, and on their footer and detail beans being the matching increase types.
		FA0140DeprAssetDeclarationReportIncHeader header = (FA0140DeprAssetDeclarationReportIncHeader) sheet.getHeader();
		FA0140DeprAssetDeclarationReportIncFooter footer = (FA0140DeprAssetDeclarationReportIncFooter) sheet.getFooter();

		drawer.drawTextAt(leftStyle11, Util.avoidNull(header.getDeclareMst().getOWN_NAME_S()), 1.35, 1.50);
		drawer.drawTextAt(leftStyle14, header.getNengo(), 12.3, 0.48);
		drawer.drawTextAt(leftStyle18, header.getNendo(), 14.0, 0.48);

		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle8, -256, "　"));
		// The total page count and the current page number are placed in one row at y 0.7; the
		// cell widths set how far apart the two numbers sit.
		cellTable.addCell(new LedgerCell(rightStyle9, 0.75, Integer.toString(header.getTotalPageNo())));
		cellTable.addCell(new LedgerCell(rightStyle9, 2.2, Integer.toString(footer.getCurrentPageNo())));
		cellTable.addCell(new LedgerCell(rightStyle9, 1.1, "　"));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.7));

		// Detail rows start at y 3.5 and move down 0.815 cm each, so the third row is drawn at 3.5
		// + 2 * 0.815 = 5.13. Nothing here limits the number of rows.
		double y = 3.5;
		for (LedgerSheetDetail detail : sheet.getDetail()) {
			FA0140DeprAssetDeclarationReportIncDetail bean = (FA0140DeprAssetDeclarationReportIncDetail) detail;

			cellTable = new LedgerCellTable();

			String assetNo = bean.getInc().getAssetNo();
			// A sub number, when present, is added to the asset number with a hyphen, for example
			// "100" and "2" give "100-2".
			if (!Util.isNullOrEmpty(bean.getInc().getAssetSubNo())) {
				assetNo += "-" + bean.getInc().getAssetSubNo();
			}
			// The widths before the cost boxes add up to 1.9 + 1.9 + 0.55 + 7.05 + 1.0 + 0.48 +
			// 0.6 + 0.65 = 14.13, the width of the footer's leading filler, so the totals sit
			// under the cost columns.
			cellTable.addCell(new LedgerCell(leftStyle8, 1.9, "　"));
			cellTable.addCell(new LedgerCell(leftStyle8, 1.9, assetNo));
			cellTable.addCell(new LedgerCell(leftStyle8, 0.55, Integer.toString(bean.getInc().getDeprKind())));
			cellTable.addCell(new LedgerCell(leftStyle8, 7.05, bean.getInc().getAssetName()));

			// Quantity and life go through getDecimalToString, so a zero or null prints as an
			// empty cell rather than "0".
			String quantity = getDecimalToString(DecimalUtil.toBigDecimal(bean.getInc().getQuantity()));
			cellTable.addCell(new LedgerCell(rightStyle11, 1.0, quantity));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.48, " "));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.6, Integer.toString(bean.getInc().getYear())));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.65, Integer.toString(bean.getInc().getMonth())));

			String[] cost = getDevidedAmount(bean.getInc().getCost());
			cellTable.addCell(new LedgerCell(rightStyle11, 0.85, cost[0]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[1]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[2]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[3]));

			String estimatedLife = getDecimalToString(DecimalUtil.toBigDecimal(bean.getInc().getEstimatedLife()));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.65, estimatedLife));
			// The salvage rate is passed to getDecimalToString without DecimalUtil conversion and
			// uses the small 6-size style.
			cellTable.addCell(new LedgerCell(rightStyle6, 0.7, getDecimalToString(bean.getInc().getSalvageRate())));

			// The value and tax-basis boxes stay empty strings unless their display flag is 1, yet
			// their cells are still added, so the later columns keep their positions.
			String[] valueAmount = { "", "", "", "" };
			if (1 == header.getDeclareMst().getVALUE_DISP()) {
				valueAmount = getDevidedAmount(bean.getInc().getValueAmount());
			}
			cellTable.addCell(new LedgerCell(rightStyle11, 0.75, valueAmount[0]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.75, valueAmount[1]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.75, valueAmount[2]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.75, valueAmount[3]));
			cellTable.addCell(new LedgerCell(rightStyle11, 1.55, " "));

			String[] taxAmount = { "", "", "", "" };
			if (1 == header.getDeclareMst().getTAX_STAN_DISP()) {
				taxAmount = getDevidedAmount(bean.getInc().getTaxAmount());
			}
			cellTable.addCell(new LedgerCell(rightStyle11, 0.75, taxAmount[0]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.75, taxAmount[1]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.75, taxAmount[2]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.75, taxAmount[3]));

			cellTable.addCell(new LedgerCell(leftStyle8, -256, "　"));
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, y));

			// The era name is split by getParagraphString into at most two parts of length 2,
			// drawn one above the other at y - 0.1 and y + 0.2 in the year column.
			List<String> nengo = StringUtil.getParagraphString(bean.getInc().getNengo(), 2, 2);
			drawer.drawTextAt(leftStyle8, nengo.get(0), 12.56, y - 0.1);
			drawer.drawTextAt(leftStyle8, nengo.get(1), 12.56, y + 0.2);
			// Increase reasons 1 to 4 fill a 2-by-2 grid of circles: 1 and 2 on the upper line, 3
			// and 4 on the lower, with odd codes on the left. Any other code draws no circle.
			if (1 == bean.getInc().getIncReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 26.58, y - 0.095), new JCUnit.Measure(0.065));
			} else if (2 == bean.getInc().getIncReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.01, y - 0.095), new JCUnit.Measure(0.065));

			} else if (3 == bean.getInc().getIncReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 26.58, y + 0.315), new JCUnit.Measure(0.065));

			} else if (4 == bean.getInc().getIncReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 27.01, y + 0.315), new JCUnit.Measure(0.065));
			}

			// The step is fixed whatever the row holds, so a row whose text wraps does not push
			// the next row down.
			y += 0.815;
		}
		// The totals row is placed at a fixed y of 19.45, wherever the last detail row ended.
		y = 19.45;

		String[] cost = getDevidedAmount(footer.getCostSum());

		String[] valueAmount = { "", "", "", "" };
		if (1 == header.getDeclareMst().getVALUE_DISP()) {
			valueAmount = getDevidedAmount(footer.getValueAmountSum());
		}
		String[] taxAmount = { "", "", "", "" };
		if (1 == header.getDeclareMst().getTAX_STAN_DISP()) {
			taxAmount = getDevidedAmount(footer.getTaxAmountSum());
		}

		cellTable = new LedgerCellTable();
		// Here 1.37 spans the life and salvage-rate cells (0.65 + 0.7 in the detail rows) and 1.55
		// matches the blank detail cell, so each group of totals lines up with its detail column.
		cellTable.addCell(new LedgerCell(leftStyle8, 14.13, "　"));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.85, cost[0]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[1]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[2]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[3]));

		cellTable.addCell(new LedgerCell(leftStyle8, 1.37, "　"));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.75, valueAmount[0]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.75, valueAmount[1]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.75, valueAmount[2]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.75, valueAmount[3]));

		cellTable.addCell(new LedgerCell(leftStyle8, 1.55, "　"));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.75, taxAmount[0]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.75, taxAmount[1]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.75, taxAmount[2]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.75, taxAmount[3]));

		cellTable.addCell(new LedgerCell(leftStyle8, -256, "　"));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, y));
	}

	/**
	 * 別表（減少）
	 * 
	 * @param sheet シート
	 * @throws Exception
	 */
	protected void drawDec(LedgerSheet sheet) throws Exception {

		// 背景画像
		JCFrame currentFrame = flow.getCurrentFrame();
		// The decrease page uses the same frame size as the other pages and pastes its image at
		// the origin with no vertical offset.
		currentFrame.setLocation(new JCUnit.Point(JCUnit.CM, 0, 0));
		currentFrame.setSize(new JCUnit.Dimension(JCUnit.CM, 29, 22));
		currentFrame.pasteImage(decImange, new JCUnit.Dimension(JCUnit.CM, 28.77, 20.5), new JCUnit.Point(
			JCUnit.CM,
			0.0,
			0.0));

		LedgerDrawer drawer = new LedgerDrawer(document);

		// As on the increase page, the casts depend on createDocument sending only sheets with a
		// decrease header here.
		FA0140DeprAssetDeclarationReportDecHeader header = (FA0140DeprAssetDeclarationReportDecHeader) sheet.getHeader();
		FA0140DeprAssetDeclarationReportDecFooter footer = (FA0140DeprAssetDeclarationReportDecFooter) sheet.getFooter();

		drawer.drawTextAt(leftStyle11, Util.avoidNull(header.getDeclareMst().getOWN_NAME_S()), 2.65, 1.50);
		drawer.drawTextAt(leftStyle14, header.getNengo(), 12.3, 0.6);
		drawer.drawTextAt(leftStyle18, header.getNendo(), 14.2, 0.6);

		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(new LedgerCell(leftStyle8, -256, "　"));
		cellTable.addCell(new LedgerCell(rightStyle9, 0.75, Integer.toString(header.getTotalPageNo())));
		cellTable.addCell(new LedgerCell(rightStyle9, 2.4, Integer.toString(footer.getCurrentPageNo())));
		cellTable.addCell(new LedgerCell(rightStyle9, 1.3, "　"));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0, 0.72));

		// Rows start at y 3.42 and step 0.808 cm, a slightly different grid from the increase
		// page's 3.5 and 0.815.
		double y = 3.42;
		for (LedgerSheetDetail detail : sheet.getDetail()) {
			FA0140DeprAssetDeclarationReportDecDetail bean = (FA0140DeprAssetDeclarationReportDecDetail) detail;

			cellTable = new LedgerCellTable();

			String assetNo = bean.getDec().getAssetNo();
			if (!Util.isNullOrEmpty(bean.getDec().getAssetSubNo())) {
				assetNo += "-" + bean.getDec().getAssetSubNo();
			}
			// The widths before the cost boxes add up to 16.81 cm, close to the footer's 16.85
			// filler, which places the cost total under the cost columns.
			cellTable.addCell(new LedgerCell(leftStyle8, 3.95, "　"));
			cellTable.addCell(new LedgerCell(leftStyle8, 1.98, assetNo));
			cellTable.addCell(new LedgerCell(leftStyle8, 0.52, Integer.toString(bean.getDec().getDeprKind())));
			cellTable.addCell(new LedgerCell(leftStyle8, 7.6, bean.getDec().getAssetName()));

			String quantity = getDecimalToString(DecimalUtil.toBigDecimal(bean.getDec().getQuantity()));
			cellTable.addCell(new LedgerCell(rightStyle11, 1.03, quantity));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.48, " "));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.6, Integer.toString(bean.getDec().getYear())));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.65, Integer.toString(bean.getDec().getMonth())));

			String[] cost = getDevidedAmount(bean.getDec().getCost());
			cellTable.addCell(new LedgerCell(rightStyle11, 0.85, cost[0]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[1]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[2]));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[3]));

			String estimatedLife = getDecimalToString(DecimalUtil.toBigDecimal(bean.getDec().getEstimatedLife()));
			cellTable.addCell(new LedgerCell(rightStyle11, 0.65, estimatedLife));
			
			cellTable.addCell(new LedgerCell(leftStyle8, -256, "　"));
			drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, y));

			// The era column is at x 15.25, further right than on the increase page because the
			// columns before it are wider here.
			List<String> nengo = StringUtil.getParagraphString(bean.getDec().getNengo(), 2, 2);
			drawer.drawTextAt(leftStyle8, nengo.get(0), 15.25, y - 0.1);
			drawer.drawTextAt(leftStyle8, nengo.get(1), 15.25, y + 0.2);
			// Decrease reasons 1 to 4 use the same 2-by-2 grid as the increase page (1 and 2 on
			// top, odd codes on the left) but at x 23.26 and 24.37.
			if (1 == bean.getDec().getDecReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 23.26, y - 0.09), new JCUnit.Measure(0.065));
			} else if (2 == bean.getDec().getDecReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 24.37, y - 0.09), new JCUnit.Measure(0.065));

			} else if (3 == bean.getDec().getDecReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 23.26, y + 0.31), new JCUnit.Measure(0.065));

			} else if (4 == bean.getDec().getDecReason()) {
				drawer.drawCircle(circleStyle, new JCUnit.Point(JCUnit.CM, 24.37, y + 0.31), new JCUnit.Measure(0.065));
			}

			// The row step is fixed at 0.808 cm whatever the content of the row.
			y += 0.808;
		}
		// Only the cost total is printed on this page, at a fixed y of 19.12; no value or
		// tax-basis totals are drawn.
		y = 19.12;

		String[] cost = getDevidedAmount(footer.getCostSum());

		cellTable = new LedgerCellTable();
		// The 16.85 cm filler moves the four total boxes under the cost columns of the detail
		// rows.
		cellTable.addCell(new LedgerCell(leftStyle8, 16.85, "　"));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.85, cost[0]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[1]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[2]));
		cellTable.addCell(new LedgerCell(rightStyle11, 0.8, cost[3]));

		cellTable.addCell(new LedgerCell(leftStyle8, -256, "　"));
		drawer.drawText(cellTable, new JCUnit.Point(JCUnit.CM, 0.0, y));
	}

	/**
	 * 数値を末尾の0を除いたStringにする
	 * 
	 * @param param
	 * @return　nullまたは0の場合は空文字
	 */
	protected String getDecimalToString(BigDecimal param) {
		// A null or zero-valued number of any scale, such as 0.00, gives an empty string, so zero
		// quantities and lives leave their cells blank.
		if (param == null || BigDecimal.ZERO.compareTo(param) == 0) {
			return "";
		}
		// Trailing zeros are removed and plain notation is kept: 2.500 gives "2.5" and 100 gives
		// "100", not "1E+2".
		return param.stripTrailingZeros().toPlainString();
	}
}
