/*
 * Lays out the period-split screen: a header row of action buttons, an upper area of filter
 * controls placed at absolute pixel positions, and a lower area where the table fills the
 * remaining space. initComponents creates every control and then calls initSpread, which defines
 * the table columns with headings translated through getWord. allocateComponents places the
 * controls, setTabIndex sets the focus order, and refreshMessageID applies the language again. The
 * fields are public so a controller can read and wire them directly.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1ReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.slip.TClosingEntryCheck;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPrintStopCheck;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.TcSplitPeriodColumns;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * 期間分割パネル
 */
public class TC0030SplitPeriodPanel extends TMainPanel {

	/** 上部 */
	public TPanel pnlDetail1;

	/** 下部 */
	public TPanel pnlDetail2;

	public TImageButton btnSearch;

	public TImageButton btnReport;

	public TImageButton btnExcel;

	/**
	 * Uses the SETTLE icon and is bound to F8 in allocateComponents.
	 */
	public TImageButton btnRun;

	public TEnumRadioPanel<VesselFeeType> ctrlContractType;

	public TEnumRadioPanel<TCSlipType> ctrlSettleType;

	public TSlipPrintStopCheck ctrlPrintStop;

	/**
	 * Also handed to ctrlCloseEntry, so both controls refer to this one date.
	 */
	public TSlipDate ctrlCloseMonth;

	public TClosingEntryCheck ctrlCloseEntry;

	public TTitlePanel pnlCharterer;

	public TCustomerReferenceRange ctrlChartererRange;

	public TTitlePanel pnlVessel;

	public TManagement1ReferenceRange ctrlVesselRange;

	/**
	 * Its columns are keyed by TcSplitPeriodColumns and defined in initSpread.
	 */
	public TTable tbl;

	/**
	 * Used as the editor component of the CHECK column.
	 */
	public TCheckBox chkCheck;

	public TImageButton btnPreview;

	/**
	 * インスタンス作成<br>
	 */
	public TC0030SplitPeriodPanel() {
		// initSpread reads company, so company has to be set before initComponents runs.
		super();
	}

	/**
	 * @param company
	 */
	public TC0030SplitPeriodPanel(Company company) {
		// Passes the company to TMainPanel; initSpread later reads its JPY currency.
		super(company);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.ui.TMainPanel#initComponents()
	 */
	public void initComponents() {

		// Every control is created before initSpread, which needs tbl and chkCheck to exist.
		pnlDetail1 = new TPanel();
		pnlDetail2 = new TPanel();
		pnlCharterer = new TTitlePanel();
		pnlVessel = new TTitlePanel();
		btnSearch = new TImageButton(IconType.SEARCH);
		btnReport = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		btnRun = new TImageButton(IconType.SETTLE);
		btnPreview = new TImageButton(IconType.PREVIEW);

		ctrlContractType = new TEnumRadioPanel<VesselFeeType>();
		ctrlSettleType = new TEnumRadioPanel<TCSlipType>();
		ctrlPrintStop = new TSlipPrintStopCheck();
		ctrlCloseMonth = new TSlipDate(2);
		// Built with the close-month control so the two work on the same date.
		ctrlCloseEntry = new TClosingEntryCheck(ctrlCloseMonth);

		ctrlChartererRange = new TCustomerReferenceRange();
		ctrlVesselRange = new TManagement1ReferenceRange();

		chkCheck = new TCheckBox();

		tbl = new TTable();

		// Called last, because it adds columns to tbl and uses chkCheck.
		initSpread();

	}

	/**
	 * スプレッドの初期化
	 */
	protected void initSpread() {

		// The code of this currency is added to the two yen-amount headings below.
		Currency jpyCurrency = company.getJPY();

		// ▓＞会社、部門、取引先コードは全社向けで表示・非表示
		boolean isShowCompany = showCompany();

		// ▓＞グリッド処理
		adhColumn(TcSplitPeriodColumns.bean); // 非表示用

		// Unlike the other columns, this one calls tbl directly and supplies chkCheck as the cell
		// component.
		tbl.addColumn(TcSplitPeriodColumns.CHECK, "C10386", 50, chkCheck); // 選択

		// 会社コード・会社名
		addColumn(TcSplitPeriodColumns.KAI_CODE, TcSplitPeriodColumns.KAI_CODE.getName(),
			(isShowCompany ? TcSplitPeriodColumns.KAI_CODE.getWidth() : -1), SwingConstants.LEFT);
		// Both company columns get width -1 when showCompany returns false, and their declared
		// width when it returns true.
		addColumn(TcSplitPeriodColumns.KAI_NAME, TcSplitPeriodColumns.KAI_NAME.getName(),
			(isShowCompany ? TcSplitPeriodColumns.KAI_NAME.getWidth() : -1), SwingConstants.LEFT);

		// 種別コード・名称
		adhColumn(TcSplitPeriodColumns.TYPE_CODE);
		// Code and name columns come in pairs: adhColumn adds the code column and addColumn adds
		// the name column.
		addColumn(TcSplitPeriodColumns.TYPE_NAME);

		addColumn(TcSplitPeriodColumns.FROM, SwingConstants.CENTER);
		addColumn(TcSplitPeriodColumns.TO, SwingConstants.CENTER);
		addColumn(TcSplitPeriodColumns.AMOUNT, SwingConstants.RIGHT);
		addColumn(TcSplitPeriodColumns.ZEI_AMOUNT, SwingConstants.RIGHT);
		addColumn(TcSplitPeriodColumns.CURRENCY_CODE, SwingConstants.CENTER);

		// 金額(円)
		StringBuilder sb = new StringBuilder();
		sb.append(getWord(TcSplitPeriodColumns.AMOUNT_YEN.getName()));
		sb.append("(");
		sb.append(jpyCurrency.getCode());
		sb.append(")");

		// The heading is the translated word followed by the currency code in brackets, for
		// example a word W and a code C give "W(C)".
		addColumn(TcSplitPeriodColumns.AMOUNT_YEN, sb.toString(), TcSplitPeriodColumns.AMOUNT_YEN.getWidth(),
			SwingConstants.RIGHT);

		// 税込金額(円)
		sb = new StringBuilder();
		sb.append(getWord(TcSplitPeriodColumns.ZEI_AMOUNT_YEN.getName()));
		sb.append("(");
		sb.append(jpyCurrency.getCode());
		sb.append(")");

		addColumn(TcSplitPeriodColumns.ZEI_AMOUNT_YEN, sb.toString(), TcSplitPeriodColumns.ZEI_AMOUNT_YEN.getWidth(),
			SwingConstants.RIGHT);

		// 船コード、船 名称
		adhColumn(TcSplitPeriodColumns.VESSEL_CODE);
		addColumn(TcSplitPeriodColumns.VESSEL_NAME);

		// 取引先
		adhColumn(TcSplitPeriodColumns.CHTR_CODE);
		addColumn(TcSplitPeriodColumns.CHTR_NAME);

		// From、To (日本時間)
		addColumn(TcSplitPeriodColumns.FROM_JST, SwingConstants.CENTER);
		addColumn(TcSplitPeriodColumns.TO_JST, SwingConstants.CENTER);

		// 次From、次To (日本時間)
		addColumn(TcSplitPeriodColumns.NEXT_FROM_JST, SwingConstants.CENTER);
		addColumn(TcSplitPeriodColumns.NEXT_TO_JST, SwingConstants.CENTER);

		// 同時ON
		addColumn(TcSplitPeriodColumns.SAME_TIME, SwingConstants.CENTER);

		// 次からの金額、税込金額
		addColumn(TcSplitPeriodColumns.NEXT_AMOUNT, SwingConstants.RIGHT);
		addColumn(TcSplitPeriodColumns.NEXT_ZEI_AMOUNT, SwingConstants.RIGHT);

		// 金額(円)
		addColumn(TcSplitPeriodColumns.NEXT_AMOUNT_YEN, "", TcSplitPeriodColumns.NEXT_AMOUNT_YEN.getWidth(),
			SwingConstants.RIGHT);

		// 税込金額(円)
		addColumn(TcSplitPeriodColumns.NEXT_ZEI_AMOUNT_YEN, "", TcSplitPeriodColumns.NEXT_ZEI_AMOUNT_YEN.getWidth(),
			SwingConstants.RIGHT);

		// 記号、備考、伝票番号
		addColumn(TcSplitPeriodColumns.SLIP_MEMO);
		addColumn(TcSplitPeriodColumns.REMARKS);
		// Columns appear in the order they are added here.
		addColumn(TcSplitPeriodColumns.SLIP_NO);
		// 伝票日付
		addColumn(TcSplitPeriodColumns.SLIP_DATE, SwingConstants.CENTER);
	}

	/**
	 * @param colId
	 * @param langMessageId
	 * @param width
	 * @param align
	 */
	protected void addColumn(TcSplitPeriodColumns colId, String langMessageId, int width, int align) {
		// Translates the given message ID and uses the width and alignment exactly as passed.
		tbl.addColumn(colId, getWord(langMessageId), width, align);
	}

	/**
	 * @param colId
	 * @param align
	 */
	protected void addColumn(TcSplitPeriodColumns colId, int align) {
		// Takes the heading ID and the width from the column itself and only sets the alignment.
		tbl.addColumn(colId, getWord(colId.getName()), colId.getWidth(), align);
	}

	/**
	 * @param colId
	 */
	protected void addColumn(TcSplitPeriodColumns colId) {
		// Leaves the alignment to tbl's default.
		tbl.addColumn(colId, getWord(colId.getName()), colId.getWidth());
	}

	/**
	 * @param colId
	 */
	protected void adhColumn(TcSplitPeriodColumns colId) {
		// Passes false where the other overloads pass an alignment.
		tbl.addColumn(colId, getWord(colId.getName()), colId.getWidth(), false);
	}

	/**
	 * 会社、部門、取引先が関係するコードを全社向け列表示(true or false)
	 * 
	 * @return true : 全社向け列表示
	 */
	protected boolean showCompany() {
		// Returning true gives the company columns their declared width; a subclass can override
		// this.
		return false;
	}

	/**
	 * コンポーネントの配置設定を行う<br>
	 */
	public void allocateComponents() {

		// x moves to the right as each header button is placed.
		int x = 30;

		// ▓＞ヘッダー処理
		// [検索]
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);
		// The search button is followed by its own width, a gap of 5 and a further gap of 140.
		x += btnSearch.getWidth() + 5 + 140;

		// [分割帳票]
		btnReport.setLangMessageID("C11510");
		btnReport.setShortcutKey(KeyEvent.VK_F2);
		btnReport.setSize(25, 130);
		btnReport.setLocation(x, 10);
		pnlHeader.add(btnReport);
		// Recalculated from the report button's own X position, not added to x, leaving a gap of
		// 35 before preview.
		x = btnReport.getX() + btnReport.getWidth() + 5 + 30;

		// [プレビュー]
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F6);
		btnPreview.setSize(25, 110);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);
		x += btnPreview.getWidth() + 5;

		// [EXCEL]
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 120);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);
		x += btnExcel.getWidth() + 5;

		// [実行]
		btnRun.setLangMessageID("C00218");
		btnRun.setShortcutKey(KeyEvent.VK_F8);
		btnRun.setSize(25, 110);
		btnRun.setLocation(x, 10);
		pnlHeader.add(btnRun);

		// 上部
		TGuiUtil.setComponentSize(pnlDetail1, new Dimension(2000, 240));
		// With a null layout, each child keeps the location and size given here.
		pnlDetail1.setLayout(null);

		int tmpX = 30;
		int tmpY = 5;

		// ctrlContractType
		ctrlContractType.setLangMessageID("");
		// Adds CHARTERAGE_IN first, then CHARTERAGE_OUT, each with 65 passed as its width.
		ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_IN, 65);
		ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_OUT, 65);
		TGuiUtil.setComponentSize(ctrlContractType, new Dimension(150, 30));

		ctrlContractType.setLocation(tmpX, tmpY);
		pnlDetail1.add(ctrlContractType);
		tmpX = ctrlContractType.getX() + ctrlContractType.getWidth() + 5;

		// ctrlSettleType
		ctrlSettleType.setLangMessageID("");
		ctrlSettleType.addRadioButton(TCSlipType.SETTLEMENT, 50);
		ctrlSettleType.addRadioButton(TCSlipType.ESTIMATED, 50);
		TGuiUtil.setComponentSize(ctrlSettleType, new Dimension(120, 30));

		ctrlSettleType.setLocation(tmpX, tmpY);
		pnlDetail1.add(ctrlSettleType);
		// Leaves a gap of 300 before the print-stop check on the same row.
		tmpX = ctrlSettleType.getX() + ctrlSettleType.getWidth() + 300;
		tmpY = 5;

		// 伝票発行禁止
		ctrlPrintStop.setLocation(tmpX, tmpY);
		pnlDetail1.add(ctrlPrintStop);

		tmpX = 30;
		// The second row starts 5 below the contract-type control; with the 30-pixel height
		// requested above, that is y = 5 + 30 + 5 = 40.
		tmpY = ctrlContractType.getY() + ctrlContractType.getHeight() + 5;

		// ctrlCloseMonth
		ctrlCloseMonth.setLabelSize(50);
		ctrlCloseMonth.setLangMessageID("C11511");
		ctrlCloseMonth.setLocation(tmpX, tmpY);
		pnlDetail1.add(ctrlCloseMonth);

		// 中期決算時仕訳引継は、業務管理の会計設定("中期決算時仕訳引継")がtrue時のみチェックボックスを表示
		if (!company.getAccountConfig().isCarryJournalOfMidtermClosingForward()) {
			// When the company setting is off, the entry is forced on and its checkbox hidden, so
			// the user cannot clear it.
			ctrlCloseEntry.setSelected(true);
			ctrlCloseEntry.setNotVisibleCheckBox();
		}

		tmpX = ctrlCloseMonth.getX() + ctrlCloseMonth.getWidth() + 10;

		// ctrlCloseEntry
		ctrlCloseEntry.setLocation(tmpX, tmpY);
		pnlDetail1.add(ctrlCloseEntry);

		tmpX = 30;
		// The charterer and vessel panels stack at x 30, each 360 by 80 and 5 apart.
		tmpY = ctrlCloseMonth.getY() + ctrlCloseMonth.getHeight() + 5;

		// 傭船者/用船先
		pnlCharterer.setLangMessageID("C11467");
		pnlCharterer.setLocation(tmpX, tmpY);
		TGuiUtil.setComponentSize(pnlCharterer, new Dimension(360, 80));

		ctrlChartererRange.setLocation(20, 8);
		pnlCharterer.add(ctrlChartererRange);

		pnlDetail1.add(pnlCharterer);

		// 船
		tmpY = pnlCharterer.getY() + pnlCharterer.getHeight() + 5;

		pnlVessel.setLangMessageID("C11491");
		pnlVessel.setLocation(tmpX, tmpY);
		TGuiUtil.setComponentSize(pnlVessel, new Dimension(360, 80));

		ctrlVesselRange.setLocation(20, 8);
		pnlVessel.add(ctrlVesselRange);

		pnlDetail1.add(pnlVessel);

		// 下部
		pnlDetail2.setLayout(new GridBagLayout());

		// gc is the inherited constraints field, replaced here before the table is added.
		gc = new GridBagConstraints();
		gc.weightx = 1.0D;
		gc.weighty = 1.0D;
		gc.fill = GridBagConstraints.BOTH;
		// Keeps a margin of 30 on the left and right and 10 at the bottom, while the weights let
		// the table take all the free space.
		gc.insets = new Insets(0, 30, 10, 30);
		pnlDetail2.add(tbl, gc);

		pnlBody.setLayout(new BorderLayout());
		pnlBody.add(pnlDetail1, BorderLayout.NORTH);
		// Added with no constraint, so BorderLayout puts it in the centre and it gets the height
		// left under pnlDetail1.
		pnlBody.add(pnlDetail2);
	}

	/**
	 * フォーカス設定を行う<br>
	 * TABキーでのフォーカス移動順となる
	 */
	public void setTabIndex() {

		// Input controls get focus numbers 0 to 6 and the buttons 7 to 11, in their on-screen
		// order.
		int i = 0;
		ctrlContractType.setTabControlNo(i++);
		ctrlSettleType.setTabControlNo(i++);
		ctrlPrintStop.setTabControlNo(i++);
		ctrlCloseMonth.setTabControlNo(i++);
		ctrlChartererRange.setTabControlNo(i++);
		ctrlVesselRange.setTabControlNo(i++);
		tbl.setTabControlNo(i++);

		btnSearch.setTabControlNo(i++);
		btnReport.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
		btnRun.setTabControlNo(i++);
	}

	/**
	 * 言語及びショートカットキーを再設定
	 */
	public void refreshMessageID() {
		// Applies the current language to the labels and then registers the shortcut keys again.
		translateLangMessageID();
		registShortcutKey();
	}
}
