/*
 * Draws a ledger report of monthly loan figures for one half of a fiscal term, in eight amount
 * columns. initWord builds every caption, month heading and wrap width from the book's getter
 * condition and stores them in fields. drawHeader and drawDetail read those fields, so initWord
 * must run before either of them. drawHeader prints the title block and a two-row column heading.
 * drawDetail prints four text lines per detail row (repayment, balance, interest sum, accrued
 * interest), then the vertical column rules. The output type picks either the opening-balance
 * column, months 1–6 and a first-half total, or months 7–12, a second-half total and a term total.
 */
package jp.co.zaltefen.trans2.lm.report;

import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeBook;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeDetail;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeDetail.RowType;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeGetterCondition;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeGetterCondition.OutputType;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeHeader;

/**
 * レポート作成クラス(返済変更月別残高レイアウト)
 */
public class PaymentChangeMonthlyLayout extends TReportLayout {

	/** 区分幅 */
	protected static double MANAGEMENT_WIDTH = 1.95;

	/** 借入番号幅 */
	protected static double LOANNO_WIDTH = 2.25;

	/** 金額幅 */
	protected static double AMOUNT_WIDTH = 2.55;

	/** 作成対象年 */
	protected int yM = 0;

	/** 対象期(文言) */
	protected String term = null;

	/** 見出し開始Y軸 */
	protected double startY = 3.0;

	/** 通貨名(文言) */
	protected String currencyName = null;

	/** 合計(文言) */
	protected String sumName = null;

	/** 区分1名 */
	protected String knr1Name = null;

	/** 区分2名 */
	protected String knr2Name = null;

	/** 区分3名 */
	protected String knr3Name = null;

	/** 区分1合計(文言) */
	protected String knr1SumName = null;
	
	/** 区分12合計(文言) */
	protected String knr12SumName = null;
	
	/** 区分123合計(文言) */
	protected String knr123SumName = null;

	/** 区分コード１ */
	protected String groupCode1 = "";

	/** 区分コード２ */
	protected String groupCode2 = "";

	/** 区分コード３ */
	protected String groupCode3 = "";
	
	/** 見出し(タイトル) */
	protected String titleName = "";
	
	/** 列上部見出し */
	protected String[] columnUpName = new String[8];
	
	/** 列下部見出し */
	protected String[] columnDownName = new String[8];

	/** 作成対象行の折り返しバイト数 */
	protected int mByte = 0;
	
	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @throws TException
	 */
	public PaymentChangeMonthlyLayout(String lang) throws TException {
		// The language code goes to the base layout, and every getWord and getShortWord lookup in
		// this class works through the base class.
		super(lang);
	}

	/**
	 * フレームサイズを初期化する
	 */
	@Override
	protected void initFrameSize() {
		// The frame is wider than it is tall, so the report is landscape. The columns drawn below
		// add up to 3 × 1.95 + 2.25 + 8 × 2.55 = 28.5 in width, which fits inside the 28.7 set
		// here.
		setFrameSize(28.7, 21.0);
		setFrameLocation(0.5, 1.0);
	}

	/**
	 * @return リスト帳票出力条件
	 */
	protected PaymentChangeBook getBook() {
		// The cast throws ClassCastException if the base layout was given any book other than a
		// PaymentChangeBook.
		return (PaymentChangeBook) book;
	}

	/**
	 * 指示された言語で表現される文言、共通の部分を定義する
	 */
	@Override
	protected void initWord() {
		PaymentChangeGetterCondition condition = getBook().getCondition();
		
		// The code reads groups.get(0), get(1) and get(2) without a size check, so this list must
		// have at least three entries. An unused level must be present as LoanManagementAngle.NONE
		// rather than left out.
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();
	
		// Only the year is kept from the object year-month, even though the field is named yM; the
		// month part is dropped here.
		yM = DateUtil.getYear(condition.getObjectYM());
	
		// 対象期(文言)
		term = "( " + Integer.toString(yM) + getWord("C01940") + "　";
		if (OutputType.PreviousPeriod == condition.getOutputType()) {
			term += getWord("C02834");
		
		} else {
			term += getWord("C02835");
		}
		term += " )";

		// 通貨(文言)
		currencyName = getWord("C00371") + ":";
		
		// 合計(文言)
		sumName = "<" + getWord("C01787") + ">";

		// 区分1(名前)
		knr1Name = getKnrName(groups.get(0).getManagementAngle(), condition);

		// 区分2(名前)
		knr2Name = getKnrName(groups.get(1).getManagementAngle(), condition);

		// 区分3(名前)
		knr3Name = getKnrName(groups.get(2).getManagementAngle(), condition);

		// 区分1(合計)
		knr1SumName = "<" + knr1Name + getWord("C01899") + ">";
		// 区分12(合計)
		knr12SumName = "<" + knr2Name + getWord("C01899") + ">";
		
		// 区分123(合計)
		knr123SumName = "<" + knr3Name + getWord("C01899") + ">";
		
		// 見出し(タイトル)
		titleName = getWord("CLM0084") + getContractTypeStr(condition) + getWord("CLM0085") + "（" + getWord("C02833") + "）";
		
		// 上半期の開始カレンダー年/月
		int fiscalMonth = condition.getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
		
		// 作成対象期(出力期によって下半期は+6)
		if (OutputType.NextPeriod == condition.getOutputType()) {
			// The second half starts six calendar months after the fiscal start month. For a
			// fiscal start of month 4, the next-period columns begin at month 10.
			fiscalMonth = fiscalMonth + 6;
		}
		// startDate is the first day of the half being printed. Each month heading below is an
		// offset from this date.
		Date startDate = DateUtil.getDate(yM, fiscalMonth, 1);
	
		// The same lower caption is shared by every amount column. It is four short words, each
		// cut or padded by StringUtil.leftBX to a byte width (4, 4, 4, and 10 for the last one
		// after a full-width space), joined by "/".
		String columnWord = 
				StringUtil.leftBX(getShortWord("C11331"), 4) + "/" +
				StringUtil.leftBX(getShortWord("C00199"), 4) + "/" +
				StringUtil.leftBX(getShortWord("C11332"), 4) + "/" +
				StringUtil.leftBX("　" + getShortWord("CLM0087"), 10); 

		// For the first half, column 0 is the opening-balance column, and columns 1–6 show the
		// months startDate+0 through startDate+5. For example, i=1 gives the start month and i=6
		// gives the start month plus 5.
		if (OutputType.PreviousPeriod == condition.getOutputType()) {
			for (int i = 0; i < columnUpName.length; i++) {
					
				if (i == 0) {
					// 期初(前年度)
					columnUpName[i] = yM + getWord("C02571");
					columnDownName[i] = getWord("C02569");
					
				} else {
					// 月
					columnUpName[i] = DateUtil.getMonthShortWord(getLanguageCode(), DateUtil.getMonth(DateUtil.addMonth(startDate, i - 1)));
					columnDownName[i] = columnWord;
				}
			}
			// 上半期計
			columnUpName[7] = getShortWord("C03257");
			columnDownName[7] = columnWord;

		} else {

			
			// 下半期の場合は上半期が無いので、下半期の列数に揃える
			for (int i = 0; i < columnUpName.length; i++) {
					
				// 月
				columnUpName[i] = DateUtil.getMonthShortWord(getLanguageCode(), DateUtil.getMonth(DateUtil.addMonth(startDate, i)));
				columnDownName[i] = columnWord;
			}
			columnUpName[6] = getShortWord("C03258"); // 下半期計
			columnUpName[7] = getWord("C03254"); // 期計
			
			columnDownName[6] = columnWord;
			columnDownName[7] = columnWord;
		}

		// 作成対象行の折り返しバイト数
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			// 区分1 と区分2 と区分3がある
			mByte = 12;

		} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			// 区分1 と区分2がある
			mByte = 19;

		} else {
			// 区分1のみ
			mByte = 40;
		}
	}

	/**
	 * ヘッダ描画
	 * 
	 * @param header ヘッダ
	 * @throws TException
	 */
	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {

		// The cast requires the header built for this book to be a PaymentChangeHeader; its
		// currency code is used on two of the lines below.
		PaymentChangeHeader h = (PaymentChangeHeader) header;

		PaymentChangeGetterCondition condition = getBook().getCondition();

		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// 見出し(タイトル)
		drawer.drawText(titleStyle, titleName, 0d, 0d);

		// 会社
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0d, 0.6d);
		// 契約種別、通貨
		drawer.drawText(leftStyle, getWord(condition.getContractType().getCaption()) + getWord("CLM0119") + ":" + h.getCurrencyCode(),
				0d, 1.2d);
		// 契約タイプ
		drawer.drawText(leftStyle, getWord("CLM0061") +  " : " + getWord(condition.getContractType().getName()), 0d, 1.7d);

		// 対象期(文言)
		drawer.drawText(centerStyle, term, 0d, 1.2d);

		// 出力基準、日付等描画
		drawOutputInformation(drawer, 0d, 0.6d);
		
		LedgerCellTable ct = new LedgerCellTable();
		
		// 通貨(文言)
		ct.addCell(new LedgerCell(rightStyle, -256d, currencyName));
		
		// 基軸通貨を出力する場合
		if (condition.isOutputKeyCurrency()) {
			// When the key-currency option is on, the company's key currency code is shown;
			// otherwise the header's own currency code is shown.
			ct.addCell(new LedgerCell(rightStyle, 2d, condition.getCompany().getAccountConfig().getKeyCurrency().getCode()));
		} else {
			ct.addCell(new LedgerCell(rightStyle, 2d, h.getCurrencyCode()));
		}
		// The currency cells are drawn at y 1.8 (0.6 + 1.2), using an explicit centimetre point
		// instead of the plain x/y overload used elsewhere.
		drawer.drawText(ct, new JCUnit.Point(JCUnit.CM, 0d, 0.6d + 1.2d));
		
		// Y座標
		double y = 2.2d;
		
		// The first heading row sits at y 2.2. The group headings always share a total width of 3
		// × 1.95 = 5.85, so one level gets 5.85, two levels get 2.925 each, and three levels get
		// 1.95 each.
		ct = new LedgerCellTable();
		
		// 区分が3つある
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			
			ct.addCell(centerStyle, MANAGEMENT_WIDTH, knr1Name);
			ct.addCell(centerStyle, MANAGEMENT_WIDTH, knr2Name);
			ct.addCell(centerStyle, MANAGEMENT_WIDTH, knr3Name);
		
		// 区分が2つある
		} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			
			double kmAccountWidth = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2d;
			ct.addCell(centerStyle, kmAccountWidth, knr1Name);
			ct.addCell(centerStyle, kmAccountWidth, knr2Name);
			
		// 区分が１つ
		} else {
			ct.addCell(centerStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, knr1Name);
		
		}
		// 借入番号
		ct.addCell(centerStyle, LOANNO_WIDTH, getWord(condition.getContractType().getCaption()) + getWord("CLM0060"));
		// 各月
		for (int i = 0; i <= 7; i++) {
			ct.addCell(centerStyle, AMOUNT_WIDTH, columnUpName[i]);
		}
		
		drawer.drawText(ct, 0d, y);
		
		// The second heading row, 0.4 lower at y 2.6, leaves the group and loan areas blank and
		// prints the shared lower caption under each amount column.
		y += 0.4D;
		ct = new LedgerCellTable();
		ct.addCell(centerStyle, (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH), "");
		ct.addCell(centerStyle, LOANNO_WIDTH, "");
		// 各月
		for (int i = 0; i <= 7; i++) {
			ct.addCell(centerStyle, AMOUNT_WIDTH, columnDownName[i]);
		}
		drawer.drawText(ct, 0d, y);
		
		// 見出し上ライン
		drawer.drawLine(titleLineStyle, 0d, 2.2d, drawer.getLedgerDoubleWidth(), 2.2d);
		
		// 見出し下ライン
		drawer.drawLine(titleLineStyle, 0d, startY + 0.4d, drawer.getLedgerDoubleWidth(), startY + 0.4d);
	}
	
	/**
	 * 明細描画
	 * 
	 * @param list リスト
	 * @throws TException
	 */
	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		
		// Each detail takes four text lines of 0.4 plus a closing rule, so y moves down 1.6 per
		// detail starting from 3.4. This method does no page-break check of its own.
		PaymentChangeGetterCondition condition = getBook().getCondition();

		// 管理区分(検索用)
		List<LoanManagementAngleSearchCondition> groups = condition.getManagementAngleSearchConditions();

		// Y座標
		double y = startY + 0.4D;
		
		this.groupCode1 = "";
		this.groupCode2 = "";
		this.groupCode3 = "";
		
		// ブレークライン、線のX座標
		double brkLineStartX = (LOANNO_WIDTH + (MANAGEMENT_WIDTH * 3)) + 0.12D;
		
		for (int i = 0; i < list.size(); i++) {

			// Every element of the list is cast, so the list may contain only PaymentChangeDetail
			// instances.
			PaymentChangeDetail detail = (PaymentChangeDetail) list.get(i);
			
			// -------------------------------------------------------
			// 1行目
			// -------------------------------------------------------
			LedgerCellTable ct = new LedgerCellTable();
			
			// Detail rows show group codes and the loan number. Sum rows leave the group area
			// blank and put the matching sum label, right-aligned, in the loan-number column.
			if (RowType.Detail == detail.getRowType()) {
				// 区分が3つある
				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					ct.addCell(leftStyle, MANAGEMENT_WIDTH, detail.getGroupCode1());
					ct.addCell(leftStyle, MANAGEMENT_WIDTH, detail.getGroupCode2());
					ct.addCell(leftStyle, MANAGEMENT_WIDTH, detail.getGroupCode3());
					
				// 区分が2つある
				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
					
					double kmAccountWidth = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2d;

					ct.addCell(leftStyle, kmAccountWidth, detail.getGroupCode1());
					ct.addCell(leftStyle, kmAccountWidth, detail.getGroupCode2());
					
				// 区分が１つ
				} else {
					ct.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, detail.getGroupCode1());
				}
				
				// 借入番号
				ct.addCell(leftStyle, LOANNO_WIDTH, detail.getLoanNo());

			} else {
				// 合計行
				ct.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, "");

				if (RowType.Item123Sum == detail.getRowType()) {
					ct.addCell(rightStyle, LOANNO_WIDTH, knr123SumName);

				} else if (RowType.Item12Sum == detail.getRowType()) {
					ct.addCell(rightStyle, LOANNO_WIDTH, knr12SumName);

				} else if (RowType.Item1Sum == detail.getRowType()) {
					ct.addCell(rightStyle, LOANNO_WIDTH, knr1SumName);

				} else if (RowType.Sum == detail.getRowType()) {
					ct.addCell(rightStyle, LOANNO_WIDTH, sumName);
				}
			}

			if (OutputType.PreviousPeriod == condition.getOutputType()) {
				
				// 期初
				ct.addCell(rightStyle, AMOUNT_WIDTH, "");

				// 1月～6月
				for (int j = 0; j < 6; j++) {
					ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getRepayment().get(j), detail.getDecimalPoint());
				}
				// 上半期計
				ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getFirstHalfRepayment(), detail.getDecimalPoint());

			} else {
				// 7月～12月
				for (int j = 6; j < 12; j++) {
					ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getRepayment().get(j), detail.getDecimalPoint());
				}
				// 下半期計
				ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getSecondHalfRepayment(), detail.getDecimalPoint());
				// 合計(期計)
				ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getAnnualRepayment(), detail.getDecimalPoint());
			}

			drawer.drawText(ct, 0d, y);

			// -------------------------------------------------------
			// 2行目
			// -------------------------------------------------------
			y += 0.4D;
			drawer.drawLine(brokenLineStyle, brkLineStartX, y, drawer.getLedgerDoubleWidth(), y);
			
			ct = new LedgerCellTable();
			
			List<String> groupName1 = StringUtil.getParagraphString(detail.getGroupName1(), mByte, 2);
			List<String> groupName2 = StringUtil.getParagraphString(detail.getGroupName2(), mByte, 2);
			List<String> groupName3 = StringUtil.getParagraphString(detail.getGroupName3(), mByte, 2);

			if (RowType.Detail == detail.getRowType()) {
				// 管理区分(3つ)
				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					ct.addCell(leftStyle, MANAGEMENT_WIDTH, groupName1.get(0));
					ct.addCell(leftStyle, MANAGEMENT_WIDTH, groupName2.get(0));
					ct.addCell(leftStyle, MANAGEMENT_WIDTH, groupName3.get(0));
					
				// 管理区分(2つ)
				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
					double kmAccountWidth = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2d;

					ct.addCell(leftStyle, kmAccountWidth, groupName1.get(0));
					ct.addCell(leftStyle, kmAccountWidth, groupName2.get(0));
					
				// 管理区分(1つ)
				} else {
					ct.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, groupName1.get(0));
				}
				
				// A detail row leaves the loan column empty on this line. A sum row instead uses
				// one blank cell that spans both the group and loan areas, which keeps the amount
				// columns at the same x.
				ct.addCell(leftStyle, LOANNO_WIDTH, "");
				
			} else {
				ct.addCell(leftStyle, (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) + LOANNO_WIDTH, "");
			}

			if (OutputType.PreviousPeriod == condition.getOutputType()) {
				// 期初O/S
				ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getInitialBalance(), detail.getDecimalPoint());
				
				for (int j = 0; j < 6; j++) {
					ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance().get(j), detail.getDecimalPoint());
				}
				// 上半期計
				ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getFirstHalfBalance(), detail.getDecimalPoint());

			} else {
				// 下半期は7月～12月
				for (int j = 6; j < 12; j++) {
					ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getBalance().get(j), detail.getDecimalPoint());
				}
				// 下半期計
				ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getSecondHalfBalance(), detail.getDecimalPoint());
				// 期末O/S(期計)
				ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getAnnualBalance(), detail.getDecimalPoint());
			}

			drawer.drawText(ct, 0d, y);
			
			// -------------------------------------------------------
			// 3行目
			// -------------------------------------------------------
			y += 0.4D;
			drawer.drawLine(brokenLineStyle, brkLineStartX, y, drawer.getLedgerDoubleWidth(), y);
			
			ct = new LedgerCellTable();
			
			if (RowType.Detail == detail.getRowType()) {
				
				// 区分が3つある
				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					ct.addCell(leftStyle, MANAGEMENT_WIDTH, groupName1.get(1));
					ct.addCell(leftStyle, MANAGEMENT_WIDTH, groupName2.get(1));
					ct.addCell(leftStyle, MANAGEMENT_WIDTH, groupName3.get(1));
					
					// 区分が2つある
				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
					double kmAccountWidth = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2d;

					ct.addCell(leftStyle, kmAccountWidth, groupName1.get(1));
					ct.addCell(leftStyle, kmAccountWidth, groupName2.get(1));
					
					// 区分が１つ
				} else {
					ct.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, groupName1.get(1));
				}
				
			} else {
				ct.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, "");
			}
			
			// 区分
			ct.addCell(leftStyle, LOANNO_WIDTH, StringUtil.leftBX(getWord(SimulationDivision.getNameHalf(detail.getSimulationDivision())), 14));
			
			if (OutputType.PreviousPeriod == condition.getOutputType()) {
				
				ct.addCell(rightStyle, AMOUNT_WIDTH, ""); // 期初
			
				for (int j = 0; j < 6; j++) {
					ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getSumInterest().get(j), detail.getDecimalPoint());
				}
				// 上半期計
				ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getSumFirstHalfInterest(), detail.getDecimalPoint());
				
			} else {
				// 7月～12月
				for (int j = 6; j < 12; j++) {
					ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getSumInterest().get(j), detail.getDecimalPoint());
				}
				// 下半期計
				ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getSumSecondHalfInterest(), detail.getDecimalPoint());
				// 合計(期計)
				ct.addCell(rightStyle, AMOUNT_WIDTH, detail.getSumAnnualInterest(), detail.getDecimalPoint());
			}
			
			drawer.drawText(ct, 0d, y);

			// -------------------------------------------------------
			// 4行目
			// -------------------------------------------------------
			y += 0.4D;
			// ブレークライン(下だけ)
			drawer.drawLine(brokenLineStyle, brkLineStartX, y, drawer.getLedgerDoubleWidth(), y);

			ct = new LedgerCellTable();
			
			if (RowType.Detail == detail.getRowType()) {
				// 区分が3つある
				if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
					ct.addCell(leftStyle, MANAGEMENT_WIDTH, "");
					ct.addCell(leftStyle, MANAGEMENT_WIDTH, "");
					ct.addCell(leftStyle, MANAGEMENT_WIDTH, "");
					
					// 区分が2つある
				} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
					double kmAccountWidth = (MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH) / 2d;
					ct.addCell(leftStyle, kmAccountWidth, "");
					ct.addCell(leftStyle, kmAccountWidth, "");
					
					// 区分が１つ
				} else {
					ct.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, "");
				}
				
			} else {

				ct.addCell(leftStyle, MANAGEMENT_WIDTH + MANAGEMENT_WIDTH + MANAGEMENT_WIDTH, "");
			}

			// 摘要
			ct.addCell(leftStyle, LOANNO_WIDTH, StringUtil.leftBX(detail.getTekiyo(), 10));

			// Accrued interest has no ready-made totals on the detail, so the half and term totals
			// are summed here. For example, months 1–6 at 10 each and months 7–12 at 5 each give
			// 60, 30 and a term total of 90.
			BigDecimal s1 = detail.getAccruedInterest().get(0);
			BigDecimal s2 = detail.getAccruedInterest().get(1);
			BigDecimal s3 = detail.getAccruedInterest().get(2);
			BigDecimal s4 = detail.getAccruedInterest().get(3);
			BigDecimal s5 = detail.getAccruedInterest().get(4);
			BigDecimal s6 = detail.getAccruedInterest().get(5);

			BigDecimal sumTotal1 = add(s1, s2, s3, s4, s5, s6);

			BigDecimal s7 = detail.getAccruedInterest().get(6);
			BigDecimal s8 = detail.getAccruedInterest().get(7);
			BigDecimal s9 = detail.getAccruedInterest().get(8);
			BigDecimal s10 = detail.getAccruedInterest().get(9);
			BigDecimal s11 = detail.getAccruedInterest().get(10);
			BigDecimal s12 = detail.getAccruedInterest().get(11);

			BigDecimal sumTotal2 = add(s7, s8, s9, s10, s11, s12);

			// The term total is calculated in both modes but printed only in the second-half
			// branch.
			BigDecimal sumTerm = add(sumTotal1, sumTotal2);

			if (OutputType.PreviousPeriod == condition.getOutputType()) {
				
				// 期初
				ct.addCell(rightStyle, AMOUNT_WIDTH, "");
				
				ct.addCell(rightStyle, AMOUNT_WIDTH, s1, detail.getDecimalPoint());
				ct.addCell(rightStyle, AMOUNT_WIDTH, s2, detail.getDecimalPoint());
				ct.addCell(rightStyle, AMOUNT_WIDTH, s3, detail.getDecimalPoint());
				ct.addCell(rightStyle, AMOUNT_WIDTH, s4, detail.getDecimalPoint());
				ct.addCell(rightStyle, AMOUNT_WIDTH, s5, detail.getDecimalPoint());
				ct.addCell(rightStyle, AMOUNT_WIDTH, s6, detail.getDecimalPoint());
				// 上半期計
				ct.addCell(rightStyle, AMOUNT_WIDTH, sumTotal1, detail.getDecimalPoint());

			} else {

				ct.addCell(rightStyle, AMOUNT_WIDTH, s7, detail.getDecimalPoint());
				ct.addCell(rightStyle, AMOUNT_WIDTH, s8, detail.getDecimalPoint());
				ct.addCell(rightStyle, AMOUNT_WIDTH, s9, detail.getDecimalPoint());
				ct.addCell(rightStyle, AMOUNT_WIDTH, s10, detail.getDecimalPoint());
				ct.addCell(rightStyle, AMOUNT_WIDTH, s11, detail.getDecimalPoint());
				ct.addCell(rightStyle, AMOUNT_WIDTH, s12, detail.getDecimalPoint());

				// 下半期計
				ct.addCell(rightStyle, AMOUNT_WIDTH, sumTotal2, detail.getDecimalPoint());

				// 合計(期計)
				ct.addCell(rightStyle, AMOUNT_WIDTH, sumTerm, detail.getDecimalPoint());
			}

			drawer.drawText(ct, 0d, y);
			
			// -------------------------------------------------------
			// 5行目 明細最下線
			// -------------------------------------------------------
			y += 0.4D;
			// A solid thin rule closes each detail block, and its y becomes the top of the next
			// block.
			drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
		}
		
		
		// 明細領域の縦線を引く
		
		// 右端
		double x = drawer.getLedgerDoubleWidth();
		// The vertical rules run from the top of the heading (2.2) to the last y reached. With an
		// empty list that is 3.4, so the rules cover only the heading.
		drawer.drawLine(titleLineStyle, x, 2.2d, x, y);
		
		// 金額幅(8列ある)のループ、ただし上半期・下半期のどちらかのみ出力
		for (int i = 0; i < 7; i++) {
			x -= AMOUNT_WIDTH;
			drawer.drawLine(thinLineStyle, x, 2.2d, x, y);
		}
		// 上半期・下半期2列と期計
		x -= AMOUNT_WIDTH;
		// A medium rule marks the boundary between the label area and the amount columns.
		drawer.drawLine(middleLineStyle, x, 2.2d, x, y);

		// 借入番号列
		x -= LOANNO_WIDTH + 0.1d;
		// The loan-number column's left rule is set 0.1 further left than LOANNO_WIDTH alone would
		// place it.
		drawer.drawLine(thinLineStyle, x, 2.2d, x, y);

		// 3つ区分が必要な計
		if (groups.get(2).getManagementAngle() != LoanManagementAngle.NONE) {
			x -= MANAGEMENT_WIDTH;
			drawer.drawLine(thinLineStyle, x, 2.2d, x, y);
			x -= MANAGEMENT_WIDTH;
			drawer.drawLine(thinLineStyle, x, 2.2d, x, y);
					
		// 2つ区分が必要な計
		} else if (groups.get(1).getManagementAngle() != LoanManagementAngle.NONE) {
			// With two levels, one rule splits the group area in half (1.5 × 1.95 = 2.925),
			// matching the heading and detail cell widths. A single level needs no inner rule.
			x -= MANAGEMENT_WIDTH * 1.5d; 
			drawer.drawLine(thinLineStyle, x, 2.2d, x, y);
		}
		// 左端
		drawer.drawLine(titleLineStyle, 0, 2.2d, 0, y);
		
		// 明細下端線
		drawer.drawLine(titleLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

	}
	
	/**
	 * 複数数値の加算
	 * 
	 * @param numbers 複数数値
	 * @return 合計
	 */
	protected static BigDecimal add(BigDecimal... numbers) {

		// The sum starts at zero and stays zero for a null array. Each element goes through
		// DecimalUtil.avoidNull before it is added.
		BigDecimal num = BigDecimal.ZERO;

		if (numbers != null) {

			for (BigDecimal number : numbers) {
				num = num.add(DecimalUtil.avoidNull(number));
			}
		}
		return num;
	}

	/**
	 * 契約種別名称を取得する
	 * @param condition
	 * @return String 契約種別名称
	 */
	protected String getContractTypeStr(PaymentChangeGetterCondition condition) {
		
		ContractType contractType = condition.getContractType();
		
		String returnStr = "";
		
		// Only ContractType.LOAN selects the first word; every other contract type selects the
		// second word.
		if (contractType == ContractType.LOAN) {
			returnStr = getWord("CLM0088");
		} else {
			returnStr = getWord("CLM0089");
		}
		
		return returnStr;
	}
	
	/**
	 * 管理区分名称を取得する<br>
	 * @param loanManagementAngle 管理区分
	 * @param condition 条件クラス
	 * @return 管理区分名称
	 */
	protected String getKnrName(LoanManagementAngle loanManagementAngle, PaymentChangeGetterCondition condition) {
		// The default name comes from the angle and the company. For the CUSTOMER angle it is
		// replaced by the contract type caption joined with a fixed word, so the heading follows
		// the contract type.
		String knrName =  getWord(LoanManagementAngle.getName(loanManagementAngle, condition.getCompany()));
		
		if (LoanManagementAngle.CUSTOMER == loanManagementAngle) {
			if (LoanManagementAngle.CUSTOMER == loanManagementAngle) {
				knrName = getWord(condition.getContractType().getCaption()) + getWord("CLM0066");
			}
		}

		return knrName;
	}

}
