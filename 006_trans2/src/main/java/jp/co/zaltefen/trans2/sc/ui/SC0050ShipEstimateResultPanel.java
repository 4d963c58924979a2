/*
 * Builds a Swing search screen with a condition area, three header buttons and a result table
 * whose 18 columns are keyed by the Spread enum constants. initComponents only creates the
 * controls and defines the table columns through initTable. allocateComponents then sizes and
 * places each control with absolute coordinates inside the header, the fixed-height top body strip
 * and the stretching detail area. allocateComponents reads every field, so initComponents must run
 * first or it fails with a NullPointerException. setTabIndex numbers the focus order from the
 * conditions through the table to the buttons.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioTitlePanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.sc.define.SumCurrencyDivision;

/**
 * 用船実績画面
 */
public class SC0050ShipEstimateResultPanel extends TMainPanel {

	/** 一覧項目 */
	protected enum Spread {
		/** 選択 */
		CHECK,
		/** 対象年 */
		TARGET_YEAR,
		/** 管理会社コード */
		MANAGER_COMPANY_CODE,
		/** 管理会社名S */
		MANAGER_COMPANY_NAME_S,
		/** 船主コード */
		OWNER_COMPANY_CODE,
		/** 船主名S */
		OWNER_COMPANY_NAME_S,
		/** 船コード */
		VESSEL_CODE,
		/** 船名S */
		VESSEL_NAME_S,
		/** 相場 */
		RATE,
		/** 見積合計(円) */
		EST_SUM_JPY,
		/** 見積合計(US$) */
		EST_SUM_USD,
		/** 見積US$換算後合計(US$) */
		EST_SUM_USD_SUM,
		/** 実績合計(円) */
		ACT_SUM_JPY,
		/** 実績合計(US$) */
		ACT_SUM_USD,
		/** 実績合計US$換算後合計(US$) */
		ACT_SUM_USD_SUM,
		/** 実績見積比合計(円) */
		ACT_PER_EST_JPY,
		/** 実績見積比合計(US$) */
		ACT_PER_EST_USD,
		/** 実績見積比US$換算後合計(US$) */
		ACT_PER_EST_USD_SUM
	}

	/** 条件パネル */
	protected TPanel pnlCondition;

	/** 条件を含んでいる bodyの領域 */
	protected TPanel pnlBodyTop;

	/** 明細を含んでいる bodyの領域*/
	protected TPanel pnlDetail;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** プレビュ－ボタン */
	public TImageButton btnPreview;

	/** Excel出力ボタン */
	public TImageButton btnExcel;

	/** 対象年 */
	public TSlipDate ctrlTargetYear;

	/** 対象年月 */
	public TSlipDateRange ctrlTargetYearMonth;

	/** 本船変更のみ */
	public TCheckBox chkChange;

	/** 直近の実績反映 */
	public TCheckBox chkSchedule;

	/** 取引先 */
	public TCustomerReference ctrlCustomer;

	/** 船主本船管理 */
	public TCompanyVesselGroup ctrlOwnerVessel;

	/** 合計通貨 */
	public TEnumRadioTitlePanel<SumCurrencyDivision> ctrlSumCur;

	/** 見積含む */
	public TCheckBox chkEstInc;

	/** スプレッドシート */
	public TTable ss;

	/**
	 * 画面の部品を作成します。
	 */
	@Override
	public void initComponents() {

		// The three panels are created without layouts here, because allocateComponents decides
		// later which panels use null (absolute) layout and which use GridLayout.
		pnlCondition = new TPanel();
		pnlBodyTop = new TPanel();
		pnlDetail = new TPanel();

		// 検索ボタン
		btnSearch = new TImageButton(IconType.SEARCH);

		// プレビュ－ボタン
		btnPreview = new TImageButton(IconType.PREVIEW);

		// Excel出力ボタン
		btnExcel = new TImageButton(IconType.EXCEL);

		// Preview and Excel start disabled; nothing in this class enables them again.
		btnPreview.setEnabled(false);
		btnExcel.setEnabled(false);

		// 対象年
		ctrlTargetYear = new TSlipDate(1);

		// 本船変更のみ
		chkChange = new TCheckBox();

		// 直近の実績反映
		chkSchedule = new TCheckBox();

		// 対象年月
		ctrlTargetYearMonth = new TSlipDateRange(2);

		// 取引先
		ctrlCustomer = new TCustomerReference("C01424");

		// 船主本船管理
		ctrlOwnerVessel = new TCompanyVesselGroup(false);

		// 合計通貨
		ctrlSumCur = new TEnumRadioTitlePanel<SumCurrencyDivision>(0, 5);

		// 見積を含む
		chkEstInc = new TCheckBox();

		// スプレッドシート
		ss = new TTable();

		// スプレッドシート初期化
		initTable();

	}

	/**
	 * レイアウト作成
	 */
	@Override
	public void allocateComponents() {
		// x is the running left edge of the next header button, starting 30 pixels in.
		int x = 30;

		// ヘッダ
		// 検索
		btnSearch.setLangMessageID("C00155");
		// Each button also gets a function-key shortcut: F1 here, F7 for preview and F9 for Excel.
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 130);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);
		// x moves past this button's current width plus a 5-pixel gap, so the next button starts
		// just to its right at the same y of 10.
		x += btnSearch.getWidth() + 5;

		// プレビュー
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);
		x += btnPreview.getWidth() + 5;

		// Excel出力
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// body
		pnlBodyTop.setLayout(null);
		// Width 0 with height 160 fixes the strip's height for minimum, maximum and preferred
		// size, while fill HORIZONTAL lets the GridBag stretch its width; the condition panel
		// placed at y 10 with height 140 ends at 150 and fits inside it.
		Dimension pnlBodyTopDimension = new Dimension(0, 160);
		pnlBodyTop.setMinimumSize(pnlBodyTopDimension);
		pnlBodyTop.setMaximumSize(pnlBodyTopDimension);
		pnlBodyTop.setPreferredSize(pnlBodyTopDimension);
		GridBagConstraints gb = new GridBagConstraints();
		gb.gridx = 0;
		gb.gridy = 0;
		gb.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gb);

		// A default GridLayout with the table as its only component lets the table fill the whole
		// detail panel.
		pnlDetail.setLayout(new GridLayout());
		gb = new GridBagConstraints();
		gb.gridx = 0;
		gb.gridy = 1;
		// Weight 1 in both directions gives the detail row all leftover body space, so the table
		// grows with the window while the top strip keeps 160.
		gb.weightx = 1;
		gb.weighty = 1;
		gb.fill = GridBagConstraints.BOTH;
		gb.insets = new Insets(0, 0, 0, 0);
		pnlBody.add(pnlDetail, gb);

		// Main
		pnlCondition.setLayout(null);
		pnlCondition.setLangMessageID("C01060");
		pnlCondition.setLocation(30, 10);
		// The 800 by 140 condition panel is the parent for every search control placed below.
		pnlCondition.setSize(800, 140);
		pnlBodyTop.add(pnlCondition);

		// スプレッドシート一覧
		pnlDetail.add(ss);

		// 各項目の設定
		int hdrX = 30, hdrY = 20;

		// 対象年
		ctrlTargetYear.setLangMessageID("C10305");
		TGuiUtil.setComponentSize(this.ctrlTargetYear, new Dimension(140, 25));
		this.ctrlTargetYear.setLocation(hdrX, hdrY);
		pnlCondition.add(ctrlTargetYear);

		// hdrX goes from 30 to 130, so the year-month range starts right of the single year field.
		hdrX += 100;

		// 対象年月
		ctrlTargetYearMonth.dateFrom.setLangMessageID("C00425");
		TGuiUtil.setComponentSize(this.ctrlTargetYearMonth, new Dimension(300, 25));
		this.ctrlTargetYearMonth.setLocation(hdrX, hdrY);
		pnlCondition.add(ctrlTargetYearMonth);

		// 130 plus 390 puts the first checkbox at x 520, then the next step of 110 puts the second
		// at 630, ending at 740 inside the 800-wide panel.
		hdrX += 390;

		// 本船変更のみ
		chkChange.setLangMessageID("CSC078");
		TGuiUtil.setComponentSize(this.chkChange, new Dimension(110, 25));
		this.chkChange.setLocation(hdrX, hdrY);
		pnlCondition.add(chkChange);

		hdrX += 110;

		// 直近の実績反映
		chkSchedule.setLangMessageID("CSC079");
		TGuiUtil.setComponentSize(this.chkSchedule, new Dimension(110, 25));
		this.chkSchedule.setLocation(hdrX, hdrY);
		pnlCondition.add(chkSchedule);

		// 各項目の設定
		hdrX = 30;
		// The second row starts 5 pixels under the year-month range; if it keeps the 25 height
		// requested above, hdrY is 20 + 25 + 5 = 50.
		hdrY = ctrlTargetYearMonth.getY() + ctrlTargetYearMonth.getHeight() + 5;

		// 取引先
		ctrlCustomer.setLocation(hdrX, hdrY);
		TGuiUtil.setComponentSize(ctrlCustomer, new Dimension(460, 20));
		// The button, code and name widths (120 + 70 + 270 = 460) match the overall width given to
		// the customer control.
		TGuiUtil.setComponentSize(ctrlCustomer.btn, new Dimension(120, 20));
		TGuiUtil.setComponentSize(ctrlCustomer.code, new Dimension(70, 20));
		TGuiUtil.setComponentSize(ctrlCustomer.name, new Dimension(270, 20));

		pnlCondition.add(ctrlCustomer);
		// prevComp is the anchor the owner-vessel group is stacked beneath.
		Component prevComp = ctrlCustomer;

		// 船主本船管理
		ctrlOwnerVessel.setButtonSize(120);
		ctrlOwnerVessel.setCodeSize(70);
		ctrlOwnerVessel.setNameSize(270);
		// The group gets the same widths as the customer control and twice its height, which
		// leaves room for two stacked rows.
		ctrlOwnerVessel.setSize(new Dimension(460, prevComp.getHeight() * 2));
		// Same x as the customer control and y just below its bottom edge, so the two line up in
		// one column.
		ctrlOwnerVessel.setLocation(prevComp.getX(), prevComp.getY() + prevComp.getHeight());
		pnlCondition.add(ctrlOwnerVessel);

		// The currency column starts 60 pixels right of the customer control's width; with width
		// 460 that is x 520.
		hdrX = ctrlCustomer.getWidth() + 60;

		// 合計通貨
		ctrlSumCur.addRadioButton(SumCurrencyDivision.JPY, 70);
		ctrlSumCur.addRadioButton(SumCurrencyDivision.USD, 70);
		ctrlSumCur.setLangMessageID("CSC080");
		ctrlSumCur.setLocation(hdrX, hdrY);

		pnlCondition.add(ctrlSumCur);

		// This y is not offset from hdrY: it is the radio panel's own height plus 60, measured
		// from the condition panel's top, so the checkbox sits below the currency choice in the
		// same x column.
		hdrY = ctrlSumCur.getHeight() + 60;

		// 見積を含む
		chkEstInc.setLangMessageID("CSC205");
		TGuiUtil.setComponentSize(this.chkEstInc, new Dimension(110, 25));
		this.chkEstInc.setLocation(hdrX, hdrY);
		pnlCondition.add(chkEstInc);
	}

	/**
	 * 一覧用の部品を初期化する
	 */
	protected void initTable() {

		// チェック
		ss.addColumn(Spread.CHECK, "CSC047", 30, TCheckBox.class);

		// 対象年
		ss.addColumn(Spread.TARGET_YEAR, "CSC061", 75, SwingConstants.CENTER);

		// 管理会社コード
		ss.addColumn(Spread.MANAGER_COMPANY_CODE, "CSC081", 150, SwingConstants.LEFT);

		// 管理会社名
		ss.addColumn(Spread.MANAGER_COMPANY_NAME_S, "CSC082", 150, SwingConstants.LEFT);

		// 船主コード
		ss.addColumn(Spread.OWNER_COMPANY_CODE, "CSC083", 150, SwingConstants.LEFT);

		// 船主名
		ss.addColumn(Spread.OWNER_COMPANY_NAME_S, "CSC084", 150, SwingConstants.LEFT);

		// 船コード
		ss.addColumn(Spread.VESSEL_CODE, "CSC085", 100, SwingConstants.LEFT);

		// 船名
		ss.addColumn(Spread.VESSEL_NAME_S, "CSC086", 100, SwingConstants.LEFT);

		// 相場
		ss.addColumn(Spread.RATE, "CSC087", 100, SwingConstants.RIGHT);

		// 見積合計(円)
		ss.addColumn(Spread.EST_SUM_JPY, "CSC088", 150, SwingConstants.RIGHT);

		// 見積合計(USD)
		ss.addColumn(Spread.EST_SUM_USD, "CSC089", 150, SwingConstants.RIGHT);

		// 見積US$換算後合計
		ss.addColumn(Spread.EST_SUM_USD_SUM, "CSC090", 150, SwingConstants.RIGHT);

		// 実績合計(円)
		ss.addColumn(Spread.ACT_SUM_JPY, "CSC091", 150, SwingConstants.RIGHT);

		// 実績合計(USD)
		ss.addColumn(Spread.ACT_SUM_USD, "CSC092", 150, SwingConstants.RIGHT);

		// 実績US$換算後合計
		ss.addColumn(Spread.ACT_SUM_USD_SUM, "CSC093", 150, SwingConstants.RIGHT);

		// 実績見積比合計(円)
		ss.addColumn(Spread.ACT_PER_EST_JPY, "CSC094", 150, SwingConstants.RIGHT);

		// 実績見積比合計(USD)
		ss.addColumn(Spread.ACT_PER_EST_USD, "CSC095", 150, SwingConstants.RIGHT);

		// 実績見積比US$換算後合計
		ss.addColumn(Spread.ACT_PER_EST_USD_SUM, "CSC096", 150, SwingConstants.RIGHT);
	}

	/**
	 * TABキーフォーカス順設定
	 */
	@Override
	public void setTabIndex() {

		// Tab numbers start at 1 and go up by one per control in the order listed.
		int i = 1;

		ctrlTargetYear.setTabControlNo(i++);
		ctrlTargetYearMonth.setTabControlNo(i++);
		chkChange.setTabControlNo(i++);
		chkSchedule.setTabControlNo(i++);
		ctrlCustomer.setTabControlNo(i++);
		ctrlOwnerVessel.setTabControlNo(i++);
		ctrlSumCur.setTabControlNo(i++);
		chkEstInc.setTabControlNo(i++);
		// The table comes after all the conditions, and the header buttons come last even though
		// they appear above the conditions on screen.
		ss.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);

	}

}
