/*
 * Builds the annual depreciation report screen as a fixed 800x600 panel. A header row holds the
 * Preview (F7) and Excel (F9) buttons. Below it, a fixed-height block holds the date, book,
 * currency and asset-number range inputs, and a stretching block holds the management-unit,
 * output-order, depreciation and simulation options. The panel only lays out components and
 * exposes them as public fields: the controller passed to the constructor reads them to build the
 * search condition, and the two button listeners call back into it. Children of both detail panels
 * are placed by absolute coordinates, many computed from a component added earlier.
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
 * 年間償却レポートパネル
 */
public class FA0130AnnualDepreciationPanel extends TPanelBusiness {

	/** コントローラー */
	public FA0130AnnualDepreciationPanelCtrl ctrl;

	/** pnlButton */
	public TMainHeaderPanel pnlButton;

	/** btnPreview */
	public TImageButton btnPreview;

	/** btnExcel */
	public TImageButton btnExcel;

	/** 明細パネル1 */
	public TPanel pnlDetail1;

	/** 計上日 */
	public TLabelPopupCalendar dtDate;

	/**  会計区分 */
	public TFaBookComboBox ctrlLedger;

	/** 資産番号 */
	public TFaAssetNoRangeField tFaAssetNoRangeField;

	/** pnlDetail2 */
	public TPanel pnlDetail2;

	/**  集計単位 */
	public TFaManagementSelectMultiUnit ctrlManagementOptionRangeUnit;

	/** 表示順 */
	public TTitlePanel pnlOut;

	/** 表示順切り替えボタングループ */
	public ButtonGroup btnOut;

	/** 決算順 */
	public TRadioButton rdoStatement;

	/** 区分順 */
	public TRadioButton rdoKbnSum;

	/**  計算償却部分を表示する */
	public TCheckBox chkChargeDep;

	/** 理論償却で計算する */
	public TCheckBox chkRiron;

	/** 通貨区分 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/** simulation */
	public TFASimulationSelector ctrlIncludeSimulation;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl 画面コントローラ
	 */
	public FA0130AnnualDepreciationPanel(FA0130AnnualDepreciationPanelCtrl ctrl) {
		// Stored before initComponents because the button listeners created there reach the
		// controller through this field when clicked.
		this.ctrl = ctrl;

		// コンポーネントの作成
		initComponents();
		// Runs after initComponents, so every component and its tab number already exist when the
		// base panel setup runs.
		super.initPanel();
	}

	/**
	 * コンポーネントの作成
	 */
	protected void initComponents() {
		// パネル
		this.setLayout(new GridBagLayout());
		// Minimum, maximum and preferred sizes are all 800x600, so a parent layout that honours
		// them keeps the screen at exactly that size.
		this.setMaximumSize(new Dimension(800, 600));
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));

		// ボタンパネル
		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// The header fills grid cell (0,0) across its width, and the two detail panels go in rows
		// 2 and 3 beneath it.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraints);

		// プレビューボタン
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnPreview.setLangMessageID("C10019"); // プレビュー
		btnPreview.setMaximumSize(new Dimension(130, 25));
		btnPreview.setMinimumSize(new Dimension(130, 25));
		btnPreview.setPreferredSize(new Dimension(130, 25));
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnPreview, gridBagConstraints);

		/*
		 * イベント 
		 * プレビューボタン
		 */
		btnPreview.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The wait cursor shows while the controller runs the report synchronously on the
				// event thread. doPreview catches exceptions from the report itself, so a failed
				// report still reaches the cursor reset on the next line.
				FA0130AnnualDepreciationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doPreview();
				FA0130AnnualDepreciationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタン
		btnExcel = new TImageButton(IconType.EXCEL);
		btnExcel.setLangMessageID("C01545"); // Excel
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		gridBagConstraints = new GridBagConstraints();
		// The 50-pixel left inset separates Excel from Preview, which sits in the previous grid
		// column.
		gridBagConstraints.insets = new Insets(10, 50, 5, 0);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		pnlButton.add(btnExcel, gridBagConstraints);

		/*
		 * イベント
		 * Excelボタン
		 */
		btnExcel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				FA0130AnnualDepreciationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doExcel();
				FA0130AnnualDepreciationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 明細パネル
		pnlDetail1 = new TPanel();
		// With a null layout, each child of pnlDetail1 is positioned only by its own setLocation
		// and keeps its own size inside this 800x150 block.
		pnlDetail1.setLayout(null);
		pnlDetail1.setSize(800, 150);
		TGuiUtil.setComponentSize(pnlDetail1, pnlDetail1.getSize());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		add(pnlDetail1, gridBagConstraints);

		// 明細パネル
		pnlDetail2 = new TPanel();
		pnlDetail2.setLayout(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// The weights and BOTH fill let pnlDetail2 take all the space left under the header and
		// pnlDetail1. Its null layout means its children are also placed by absolute coordinates.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlDetail2, gridBagConstraints);

		// 計上日
		dtDate = new TLabelPopupCalendar(1);
		dtDate.setLabelSize(60);
		// A blank date is refused here, and the controller also checks for an empty value before
		// any output.
		dtDate.setAllowableBlank(false);
		dtDate.setLangMessageID("C10305"); // 計上日
		dtDate.setLocation(40, 10);
		pnlDetail1.add(dtDate);

		//ledger
		ctrlLedger = new TFaBookComboBox();
		// Sits 5 pixels left of the date and 10 pixels below its bottom edge, so dtDate must be
		// located first. With the date at (40,10), the book combo lands at x 35.
		ctrlLedger.setLocation(dtDate.getX() - 5, dtDate.getY() + dtDate.getHeight() + 10);
		pnlDetail1.add(ctrlLedger);

		//currency
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		// Same row as the date but 225 pixels to its right, which gives (265,10).
		ctrlBookCurrencySelector.setLocation(dtDate.getX() + 225, dtDate.getY());
		pnlDetail1.add(ctrlBookCurrencySelector);

		// 資産番号範囲設定コンポーネント
		tFaAssetNoRangeField = new TFaAssetNoRangeField();
		tFaAssetNoRangeField.setSize(500, 100);
		// The 500x100 range field lines up with the date at x 40 and sits 10 pixels under the book
		// combo's bottom edge.
		tFaAssetNoRangeField.setLocation(dtDate.getX(), ctrlLedger.getY() + ctrlLedger.getHeight() + 10);
		pnlDetail1.add(tFaAssetNoRangeField);

		//管理angle
		ctrlManagementOptionRangeUnit = new TFaManagementSelectMultiUnit();
		// These coordinates are relative to pnlDetail2, so (40,10) is the top-left of the lower
		// block, not the date's position.
		ctrlManagementOptionRangeUnit.setLocation(40, 10);
		pnlDetail2.add(ctrlManagementOptionRangeUnit);

		// 出力順
		pnlOut = new TTitlePanel();
		pnlOut.setLangMessageID("C01159"); // 出力順
		pnlOut.mainPanel.setLayout(new GridBagLayout());
		TGuiUtil.setComponentSize(pnlOut, new Dimension(320, 50));
		TGuiUtil.setComponentSize(pnlOut.mainPanel, new Dimension(320, 50));
		// The output-order box starts 10 pixels right of the management-unit control, using that
		// control's width as it stands at this point.
		pnlOut.setLocation(ctrlManagementOptionRangeUnit.getX() + ctrlManagementOptionRangeUnit.getWidth() + 10, 10);
		pnlDetail2.add(pnlOut);

		// 決算順
		rdoStatement = new TRadioButton();
		// Settlement order is the default, and the controller maps it to output type 0.
		rdoStatement.setSelected(true);
		rdoStatement.setLangMessageID("C10272"); // 決算順
		rdoStatement.setMargin(new Insets(0, 0, 0, 0));
		rdoStatement.setMaximumSize(new Dimension(170, 20));
		rdoStatement.setMinimumSize(new Dimension(170, 20));
		rdoStatement.setPreferredSize(new Dimension(100, 20));
		rdoStatement.setOpaque(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlOut.mainPanel.add(rdoStatement, gridBagConstraints);

		// 区分順
		rdoKbnSum = new TRadioButton();
		rdoKbnSum.setLangMessageID("C03999"); // 固定資産区分順
		rdoKbnSum.setMargin(new Insets(0, 0, 0, 0));
		rdoKbnSum.setMaximumSize(new Dimension(170, 20));
		rdoKbnSum.setMinimumSize(new Dimension(170, 20));
		rdoKbnSum.setPreferredSize(new Dimension(170, 20));
		rdoKbnSum.setOpaque(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlOut.mainPanel.add(rdoKbnSum, gridBagConstraints);

		// 計算償却部分を表示する
		chkChargeDep = new TCheckBox();
		chkChargeDep.setLangMessageID("C04006"); // 計算償却部分を表示する
		chkChargeDep.setMargin(new Insets(0, 0, 0, 0));
		chkChargeDep.setMaximumSize(new Dimension(150, 20));
		chkChargeDep.setMinimumSize(new Dimension(150, 20));
		chkChargeDep.setPreferredSize(new Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		pnlDetail2.add(chkChargeDep, gridBagConstraints);
		// Kept hidden, yet its selected state is still read into the search condition as the
		// charge-depreciation flag.
		chkChargeDep.setVisible(false);

		//理論償却checkbox
		chkRiron = new TCheckBox();
		chkRiron.setLangMessageID("C10680"); // 理論償却チェックボックス
		TGuiUtil.setComponentSize(chkRiron, new Dimension(180, 20));
		// Aligned with the output-order box's left edge, 10 pixels under it; the simulation
		// selector below is chained the same way from this checkbox.
		chkRiron.setLocation(pnlOut.getX(), pnlOut.getY() + pnlOut.getHeight() + 10);
		pnlDetail2.add(chkRiron);

		// simulation
		ctrlIncludeSimulation = new TFASimulationSelector(true);
		ctrlIncludeSimulation.setLocation(chkRiron.getX(), chkRiron.getY() + chkRiron.getHeight() + 10);
		pnlDetail2.add(ctrlIncludeSimulation);

		// button group
		btnOut = new ButtonGroup();
		// Grouping makes the two order buttons mutually exclusive, so one is always selected and
		// the controller's else branch stands for the other.
		btnOut.add(rdoStatement);
		btnOut.add(rdoKbnSum);

		// Tab numbers run from 1 to 12 in the order below, post-incremented. The two header
		// buttons therefore come last, even though they sit at the top of the screen.
		int key = 1;

		// タブ順
		dtDate.setTabControlNo(key++);
		ctrlLedger.setTabControlNo(key++);
		ctrlBookCurrencySelector.setTabControlNo(key++);
		tFaAssetNoRangeField.setTabControlNo(key++);
		ctrlManagementOptionRangeUnit.setTabControlNo(key++);
		rdoStatement.setTabControlNo(key++);
		rdoKbnSum.setTabControlNo(key++);
		chkChargeDep.setTabControlNo(key++);
		chkRiron.setTabControlNo(key++);
		ctrlIncludeSimulation.setTabControlNo(key++);
		btnPreview.setTabControlNo(key++);
		btnExcel.setTabControlNo(key++);

	}
}
