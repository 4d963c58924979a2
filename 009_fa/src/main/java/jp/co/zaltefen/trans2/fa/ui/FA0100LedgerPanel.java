/*
 * Builds the fixed 800x600 ledger print form and exposes every input as a public field for
 * FA0100LedgerPanelCtrl to fill with defaults and read into a search condition. The top row is a
 * header holding the Preview and Excel buttons, which call back into the controller. Below it sit
 * two null-layout panels whose children are placed by pixel coordinates, each mostly derived from
 * a neighbour's position and size. The upper panel holds the date, book, currency and asset number
 * range; the lower one holds management unit ranges, two radio groups, processing-target
 * checkboxes, the theoretical price box and the simulation selector. The constructor builds the
 * components before calling super.initPanel(), and initComponents ends by numbering the tab order.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoRangeField;
import jp.co.zaltefen.trans2.fa.model.book.TFaBookComboBox;
import jp.co.zaltefen.trans2.fa.model.ui.TFASimulationSelector;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagementSelectMultiUnit;

/**
 * 台帳プリントパネル
 */
public class FA0100LedgerPanel extends TPanelBusiness {

	/** ctrlクラス */
	protected FA0100LedgerPanelCtrl ctrl;

	/** Panel */
	public TMainHeaderPanel pnlButton;

	/** プレビューボタン */
	public TImageButton btnPreview;

	/** Excelボタン */
	public TImageButton btnExcel;

	/** Panel */
	public TPanel pnlDetail1;

	/** 基準日 */
	public TLabelPopupCalendar dtDate;

	/** 帳簿 */
	public TFaBookComboBox ctrlLedger;

	/** 資産番号範囲 */
	public TFaAssetNoRangeField tFaAssetNoRangeField;

	/** Panel */
	public TPanel pnlDetail2;

	/** 範囲単位管理コントローラ */
	public TFaManagementSelectMultiUnit ctrlManagementOptionRangeUnit;

	/** Panel */
	public TTitlePanel pnlOut;

	/** ボタングループ */
	public ButtonGroup btnOut;

	/** ラジオボタン */
	public TRadioButton rdoStatement;

	/** ラジオボタン */
	public TRadioButton rdoKbnSum;

	/** Panel */
	public TTitlePanel pnlChanges;

	/** ボタングループ */
	public ButtonGroup btnChanges;

	/** ラジオボタン */
	public TRadioButton rdoAll;

	/** ラジオボタン */
	public TRadioButton rdoExisting;

	/** ラジオボタン */
	public TRadioButton rdoAdd;

	/** ラジオボタン */
	public TRadioButton rdoDecline;

	/** Panel */
	public TTitlePanel pnlProcessing;

	/** CheckBox */
	public TCheckBox chkContinue;

	/** CheckBox */
	public TCheckBox chkGet;

	/** CheckBox */
	public TCheckBox chkMove;

	/** CheckBox */
	public TCheckBox chkExcluding;

	/** CheckBox */
	public TCheckBox chkImpairment;

	/** CheckBox */
	public TCheckBox chkPackageSell;

	/** CheckBox */
	public TCheckBox chkRiron;

	/** TBookCurrencySelector コントローラ */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/** TFASimulationSelector コントローラ */
	public TFASimulationSelector ctrlIncludeSimulation;

	/**
	 * コンストラクタ
	 * @param ctrl コントローラ
	 */
	public FA0100LedgerPanel(FA0100LedgerPanelCtrl ctrl) {
		// The field must be set before initComponents, because the button listeners created there
		// read this field when clicked; during this constructor the controller's own panel field
		// is still unassigned.
		this.ctrl = ctrl;
		// 画面構成
		initComponents();

		// 初期処理
		super.initPanel();
	}

	/**
	 * 画面の構築
	 */
	protected void initComponents() {
		// メイン
		this.setLayout(new GridBagLayout());
		// Maximum, minimum and preferred are all 800x600, so the enclosing layout can neither
		// stretch nor shrink the form.
		this.setMaximumSize(new java.awt.Dimension(800, 600));
		this.setMinimumSize(new java.awt.Dimension(800, 600));
		this.setPreferredSize(new java.awt.Dimension(800, 600));

		// A fresh GridBagConstraints is created before each add, so settings from one placement
		// never leak into the next.
		GridBagConstraints gridBagConstraints;

		{
			// ボタン用
			pnlButton = new TMainHeaderPanel();
			pnlButton.setLayout(new GridBagLayout());
			// The header is pinned at 800x40 and fills horizontally in row 0 of the main grid.
			pnlButton.setMaximumSize(new java.awt.Dimension(800, 40));
			pnlButton.setMinimumSize(new java.awt.Dimension(800, 40));
			pnlButton.setPreferredSize(new java.awt.Dimension(800, 40));
			gridBagConstraints = new java.awt.GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			// The detail panels go into rows 2 and 3; row 1 holds nothing, so GridBagLayout gives
			// it no height.
			add(pnlButton, gridBagConstraints);

			// プレビュー
			btnPreview = new TImageButton(IconType.PREVIEW);
			btnPreview.setLangMessageID("C10019"); // プレビュー
			btnPreview.setMaximumSize(new java.awt.Dimension(130, 25));
			btnPreview.setMinimumSize(new java.awt.Dimension(130, 25));
			btnPreview.setPreferredSize(new java.awt.Dimension(130, 25));
			btnPreview.setShortcutKey(KeyEvent.VK_F7); // ショートカットキー
			gridBagConstraints = new java.awt.GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			// A top inset of 10 and a bottom inset of 5 inside the 40-high header leave exactly 25
			// pixels for the 130x25 button.
			gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 0);
			pnlButton.add(btnPreview, gridBagConstraints);

			// *********************************************************************
			// リスナー
			// *********************************************************************
			btnPreview.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evt) {
					// The wait cursor covers the whole synchronous call, including the confirm
					// dialog and the report request. btnPreview_Click catches its exceptions
					// itself, so control returns here and the default cursor is restored.
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					ctrl.btnPreview_Click();
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			});

			// Excel
			btnExcel = new TImageButton(IconType.EXCEL);
			btnExcel.setLangMessageID("C01545");
			btnExcel.setMaximumSize(new java.awt.Dimension(130, 25));
			btnExcel.setMinimumSize(new java.awt.Dimension(130, 25));
			btnExcel.setPreferredSize(new java.awt.Dimension(130, 25));
			btnExcel.setShortcutKey(KeyEvent.VK_F9); // ショートカットキー
			gridBagConstraints = new java.awt.GridBagConstraints();
			// The left inset of 50 sets the gap between the Preview button in column 0 and this
			// button in column 1.
			gridBagConstraints.insets = new java.awt.Insets(10, 50, 5, 0);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			pnlButton.add(btnExcel, gridBagConstraints);

			// *********************************************************************
			// リスナー
			// *********************************************************************
			btnExcel.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evt) {
					// Same cursor bracketing as Preview; btnExcel_Click also catches its own
					// exceptions.
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					ctrl.btnExcel_Click();
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			});
		}

		{
			// 上
			pnlDetail1 = new TPanel();
			// With a null layout, children keep the bounds given by setSize and setLocation.
			// setSize runs first so that getSize() hands 800x150 to TGuiUtil.setComponentSize.
			pnlDetail1.setLayout(null);
			pnlDetail1.setSize(800, 150);
			TGuiUtil.setComponentSize(pnlDetail1, pnlDetail1.getSize());
			gridBagConstraints = new java.awt.GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			// NORTHWEST keeps the fixed-size panel in the top-left corner of its cell in row 2.
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
			add(pnlDetail1, gridBagConstraints);

			// 下
			pnlDetail2 = new TPanel();
			// pnlDetail2 gets no fixed size. fill BOTH with weights of 1 makes it take whatever
			// room the 600-pixel form has left below the header and pnlDetail1.
			pnlDetail2.setLayout(null);
			gridBagConstraints = new java.awt.GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 1;
			gridBagConstraints.weighty = 1;
			add(pnlDetail2, gridBagConstraints);

			// *********************************************************************
			// 基準日
			// *********************************************************************
			dtDate = new TLabelPopupCalendar(2);
			dtDate.setLabelSize(60);
			// The controller also rejects an empty date in isInputRightWhenSearch before any
			// output is made.
			dtDate.setAllowableBlank(false);
			dtDate.setLangMessageID("C00606");
			// dtDate is the anchor for the upper panel; the book combo, currency selector and
			// asset range are all positioned from its coordinates.
			dtDate.setLocation(40, 10);
			pnlDetail1.add(dtDate);

			// *********************************************************************
			// 帳簿
			// *********************************************************************
			ctrlLedger = new TFaBookComboBox();
			// The book combo is placed 5 pixels left of the date and 10 pixels below its bottom
			// edge. This reads dtDate's current height, so the date must already have its size
			// when this line runs.
			ctrlLedger.setLocation(dtDate.getX() - 5, dtDate.getY() + dtDate.getHeight() + 10);
			pnlDetail1.add(ctrlLedger);

			// *********************************************************************
			// 通貨の選択コントローラ
			// *********************************************************************
			ctrlBookCurrencySelector = new TBookCurrencySelector();
			// The currency selector shares the date's row, 225 pixels to its right.
			ctrlBookCurrencySelector.setLocation(dtDate.getX() + 225, dtDate.getY());
			pnlDetail1.add(ctrlBookCurrencySelector);

			// *********************************************************************
			// 資産番号範囲コントローラ
			// *********************************************************************
			tFaAssetNoRangeField = new TFaAssetNoRangeField();
			// The range field gets an explicit 500x100 size and sits 10 pixels below the book
			// combo, aligned with the date's x.
			tFaAssetNoRangeField.setSize(500, 100);
			tFaAssetNoRangeField.setLocation(dtDate.getX(), ctrlLedger.getY() + ctrlLedger.getHeight() + 10);
			pnlDetail1.add(tFaAssetNoRangeField);

			// *********************************************************************
			// 範囲単位コントローラ
			// *********************************************************************
			ctrlManagementOptionRangeUnit = new TFaManagementSelectMultiUnit();
			// The unit range control starts the lower panel at (40,10); the three option panels
			// are placed to its right using its width.
			ctrlManagementOptionRangeUnit.setLocation(40, 10);
			pnlDetail2.add(ctrlManagementOptionRangeUnit);

			// *********************************************************************
			// 出力オプション
			// *********************************************************************
			pnlOut = new TTitlePanel();
			pnlOut.setLangMessageID("C01159");
			pnlOut.mainPanel.setLayout(new GridBagLayout());
			TGuiUtil.setComponentSize(pnlOut, new Dimension(320, 50));
			TGuiUtil.setComponentSize(pnlOut.mainPanel, new Dimension(320, 50));
			// The option panels' x is the right edge of the unit control plus 10, so that
			// control's width must already be set by its constructor.
			pnlOut.setLocation(ctrlManagementOptionRangeUnit.getX() + ctrlManagementOptionRangeUnit.getWidth() + 10, 10);
			pnlDetail2.add(pnlOut);

			// 内訳明細
			rdoStatement = new TRadioButton();
			rdoStatement.setLangMessageID("C10272");
			rdoStatement.setMargin(new java.awt.Insets(0, 0, 0, 0));
			rdoStatement.setMaximumSize(new java.awt.Dimension(170, 20));
			rdoStatement.setMinimumSize(new java.awt.Dimension(170, 20));
			rdoStatement.setPreferredSize(new java.awt.Dimension(100, 20));
			rdoStatement.setOpaque(false);
			pnlOut.add(rdoStatement);

			// 区分合計集計
			rdoKbnSum = new TRadioButton();
			rdoKbnSum.setLangMessageID("C03999");
			rdoKbnSum.setMargin(new java.awt.Insets(0, 0, 0, 0));
			rdoKbnSum.setMaximumSize(new java.awt.Dimension(170, 20));
			rdoKbnSum.setMinimumSize(new java.awt.Dimension(170, 20));
			rdoKbnSum.setPreferredSize(new java.awt.Dimension(170, 20));
			rdoKbnSum.setOpaque(false);
			pnlOut.add(rdoKbnSum);

			// The group makes the two output radios mutually exclusive. Neither starts selected
			// here; the controller's init selects rdoStatement, and getSearchCondition maps
			// rdoStatement to 0 and anything else to 1.
			btnOut = new ButtonGroup();
			btnOut.add(rdoStatement);
			btnOut.add(rdoKbnSum);

			// *********************************************************************
			// 増減オプション
			// *********************************************************************
			pnlChanges = new TTitlePanel();
			pnlChanges.setLangMessageID("C04009");
			pnlChanges.mainPanel.setLayout(new GridBagLayout());
			TGuiUtil.setComponentSize(pnlChanges, new Dimension(320, 50));
			// The change options panel is stacked 10 pixels below the output options panel.
			pnlChanges.setLocation(pnlOut.getX(), pnlOut.getY() + pnlOut.getHeight() + 10);
			pnlDetail2.add(pnlChanges);

			// 全て
			rdoAll = new TRadioButton();
			rdoAll.setLangMessageID("C04010");
			rdoAll.setMargin(new java.awt.Insets(0, 0, 0, 0));
			rdoAll.setMaximumSize(new java.awt.Dimension(70, 20));
			rdoAll.setMinimumSize(new java.awt.Dimension(70, 20));
			rdoAll.setPreferredSize(new java.awt.Dimension(70, 20));
			rdoAll.setOpaque(false);
			pnlChanges.add(rdoAll);

			// 既存のみ
			rdoExisting = new TRadioButton();
			rdoExisting.setLangMessageID("C04001");
			rdoExisting.setMargin(new java.awt.Insets(0, 0, 0, 0));
			rdoExisting.setMaximumSize(new java.awt.Dimension(80, 20));
			rdoExisting.setMinimumSize(new java.awt.Dimension(80, 20));
			rdoExisting.setPreferredSize(new java.awt.Dimension(80, 20));
			rdoExisting.setOpaque(false);
			pnlChanges.add(rdoExisting);

			// 増
			rdoAdd = new TRadioButton();
			rdoAdd.setLangMessageID("C00328");
			rdoAdd.setMargin(new java.awt.Insets(0, 0, 0, 0));
			rdoAdd.setMaximumSize(new java.awt.Dimension(70, 20));
			rdoAdd.setMinimumSize(new java.awt.Dimension(70, 20));
			rdoAdd.setPreferredSize(new java.awt.Dimension(70, 20));
			rdoAdd.setOpaque(false);
			pnlChanges.add(rdoAdd);

			// 減
			rdoDecline = new TRadioButton();
			rdoDecline.setLangMessageID("C00161");
			rdoDecline.setMargin(new java.awt.Insets(0, 0, 0, 0));
			rdoDecline.setMaximumSize(new java.awt.Dimension(80, 20));
			rdoDecline.setMinimumSize(new java.awt.Dimension(80, 20));
			rdoDecline.setPreferredSize(new java.awt.Dimension(80, 20));
			rdoDecline.setOpaque(false);
			pnlChanges.add(rdoDecline);

			// Only one of the four change radios can be selected; the controller turns them into
			// incDec values 0 to 3 in this order.
			btnChanges = new ButtonGroup();
			btnChanges.add(rdoAll);
			btnChanges.add(rdoExisting);
			btnChanges.add(rdoAdd);
			btnChanges.add(rdoDecline);

			// *********************************************************************
			// 処理対象
			// *********************************************************************
			pnlProcessing = new TTitlePanel();
			pnlProcessing.setLangMessageID("C02829");
			// A height of 70 fits the two checkbox rows laid out below: 5 + 20 + 3 + 20 = 48
			// pixels.
			TGuiUtil.setComponentSize(pnlProcessing, new Dimension(320, 70));
			pnlProcessing.setLocation(pnlChanges.getX(), pnlChanges.getY() + pnlChanges.getHeight() + 10);
			pnlDetail2.add(pnlProcessing);

			// x and y form a running cursor for the absolute placement inside pnlProcessing. Row
			// one is continue at (5,5), width 120; then get at x 5+120+10 = 135, width 90; then
			// move at x 135+90+10 = 235.
			int x = 5, y = 5;

			// 継続
			chkContinue = new TCheckBox();
			chkContinue.setLangMessageID("C04002");
			chkContinue.setSize(120, 20);
			chkContinue.setLocation(x, y);
			chkContinue.setOpaque(false);
			pnlProcessing.add(chkContinue);

			// Each step advances by the previous box's width plus a 10-pixel gap.
			x += chkContinue.getWidth() + 10;

			// 取得
			chkGet = new TCheckBox();
			chkGet.setLangMessageID("C00267");
			chkGet.setMargin(new java.awt.Insets(0, 0, 0, 0));
			chkGet.setSize(90, 20);
			chkGet.setLocation(x, y);
			chkGet.setOpaque(false);
			pnlProcessing.add(chkGet);

			x += chkGet.getWidth() + 10;

			// 移動
			chkMove = new TCheckBox();
			chkMove.setLangMessageID("C03970");
			chkMove.setSize(80, 20);
			chkMove.setLocation(x, y);
			chkMove.setOpaque(false);
			pnlProcessing.add(chkMove);

			// This resets to the first column and drops to the second row at y 5+20+3 = 28.
			// Excluding, impairment and package sell then land at x 5, 135 and 235.
			x = chkContinue.getX();
			y = chkContinue.getY() + chkContinue.getHeight() + 3;

			// 除却
			chkExcluding = new TCheckBox();
			chkExcluding.setLangMessageID("C04004");
			chkExcluding.setSize(120, 20);
			chkExcluding.setLocation(x, y);
			chkExcluding.setOpaque(false);
			pnlProcessing.add(chkExcluding);

			x += chkExcluding.getWidth() + 10;

			// 減損
			chkImpairment = new TCheckBox();
			chkImpairment.setLangMessageID("C03973");
			chkImpairment.setSize(90, 20);
			chkImpairment.setOpaque(false);
			chkImpairment.setLocation(x, y);
			pnlProcessing.add(chkImpairment);

			x += chkImpairment.getWidth() + 10;

			// 一括売却
			chkPackageSell = new TCheckBox();
			chkPackageSell.setLangMessageID("C10842");
			chkPackageSell.setSize(90, 20);
			chkPackageSell.setOpaque(false);
			chkPackageSell.setLocation(x, y);
			pnlProcessing.add(chkPackageSell);

			// 理論価格選択チェックボックス
			chkRiron = new TCheckBox();
			chkRiron.setLangMessageID("C10680"); // 理論価格
			TGuiUtil.setComponentSize(chkRiron, new Dimension(180, 20));
			// chkRiron sits below the processing panel in pnlDetail2 and is not inside it. The
			// controller's check that at least one processing target is selected does not count
			// it.
			chkRiron.setLocation(pnlProcessing.getX(), pnlProcessing.getY() + pnlProcessing.getHeight() + 10);
			pnlDetail2.add(chkRiron);

			// TFASimulationSelector コントローラ
			ctrlIncludeSimulation = new TFASimulationSelector(true);
			// The simulation selector is stacked 10 pixels below the theoretical price box.
			ctrlIncludeSimulation.setLocation(chkRiron.getX(), chkRiron.getY() + chkRiron.getHeight() + 10);
			pnlDetail2.add(ctrlIncludeSimulation);
		}

		// タブオーダの制御
		int i = 1;
		// Numbers start at 1 for the date and run to 21 for the Excel button. Inserting a control
		// means placing its call at the right point in this sequence, and every later number
		// shifts by one.
		dtDate.setTabControlNo(i++);
		ctrlLedger.setTabControlNo(i++);
		ctrlBookCurrencySelector.setTabControlNo(i++);
		tFaAssetNoRangeField.setTabControlNo(i++);
		ctrlManagementOptionRangeUnit.setTabControlNo(i++);
		rdoStatement.setTabControlNo(i++);
		rdoKbnSum.setTabControlNo(i++);
		rdoAll.setTabControlNo(i++);
		rdoExisting.setTabControlNo(i++);
		rdoAdd.setTabControlNo(i++);
		rdoDecline.setTabControlNo(i++);
		chkContinue.setTabControlNo(i++);
		chkGet.setTabControlNo(i++);
		chkMove.setTabControlNo(i++);
		chkExcluding.setTabControlNo(i++);
		chkImpairment.setTabControlNo(i++);
		chkPackageSell.setTabControlNo(i++);
		chkRiron.setTabControlNo(i++);
		ctrlIncludeSimulation.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
