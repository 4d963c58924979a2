/*
 * Builds a fixed 800x600 Swing screen for entering asset retirement obligations. The screen has a
 * header row of four function-key buttons, a separator, a titled search-condition box
 * (processing-type checkboxes, book combo box, asset number range) and a table that fills the
 * remaining space. Each button handler shows a wait cursor, calls the matching controller method
 * synchronously on the event thread, then restores the default cursor, and a new book selection is
 * forwarded to the controller. Table columns are addressed by the ordinals of SC, which tie the
 * label array, width array, cell styles and data source column count together.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoRangeField;
import jp.co.zaltefen.trans2.fa.model.book.TFaBookComboBox;

/**
 * 資産除却債務入力内容のPanel
 */
public class FA0091RetirementObligationPanel extends TPanelBusiness {

	/**
	 * SerialVersionUID
	 */
	protected static final long serialVersionUID = 2350362182743892837L;

	/** Controller */
	protected FA0091RetirementObligationPanelCtrl ctrl;

	/**
	 * Header strip created as a TMainHeaderPanel; its buttons are added without gridx, so
	 * GridBagLayout's relative placement lines them up left to right in the order they are added.
	 */
	public TPanel pnlButton;

	public TImageButton btnSearch;

	public TButton btnAdd;

	public TButton btnReEstimate;

	public TImageButton btnEdit;

	public TPanel pnlSearchCondition;

	public TPanel pnlProcessingKbn;

	public TCheckBox chkNew;

	public TCheckBox chkModify;

	public TFaAssetNoRangeField ctrlFaAssetNoRangeReferField;

	/**
	 * Result table; every column index used on it comes from an SC ordinal.
	 */
	public TTable ss;

	/**
	 * Thin horizontal rule placed at grid row 1, between the header strip and the search box.
	 */
	JSeparator sprButton;

	public TFaBookComboBox cmboBook;

	/** Column */
	public enum SC {

		/**
		 * Column 0. Each constant's ordinal is its table column index, so reordering or inserting
		 * constants must be matched in labelMessageIDs and columnWidths in initSpreadSheet, which
		 * each hold fourteen entries, one per constant.
		 */
		assetUtitNo,

		/** 資産名称 */
		assetName,

		/** 取得日 */
		acqDate,

		/** 会計取引区分 */
		tradeKbn,

		/** 会計仕訳計上日 */
		transactDate,

		/** 資産種別コード */
		assetKindCode,

		/** 資産種別名 */
		assetKindName,

		/** 償却区分 */
		knrDepCode,

		/** 償却区分名 */
		knrDepNames,

		/** 会計取得金額 */
		cost,

		/** 除却累計 */
		removeAmount,

		/** key */
		assetNo,

		/** key */
		assetSubNo,

		/** 帳簿番号 */
		bookNo
	}

	/**
	 * インスタンスを生成します。
	 * 
	 * @param ctrl
	 */
	public FA0091RetirementObligationPanel(FA0091RetirementObligationPanelCtrl ctrl) {
		// Assigned before initComponents so the field is already set when the listeners built
		// there read it at event time.
		this.ctrl = ctrl;
		initComponents();
		// Runs after initComponents, so the base panel initialization works on the fully built
		// component tree.
		super.initPanel();
	}

	protected void initComponents() {
		// Minimum, preferred and maximum are all the same, so layout managers cannot resize the
		// panel.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		setLayout(new GridBagLayout());

		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// No gridx/gridy, so as the first child added the header lands at the top-left cell, and
		// HORIZONTAL fill stretches it across the row.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraints);

		// Search action, bound to F2; the label comes from message ID C00155.
		btnSearch = new TImageButton(IconType.SEARCH);
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnSearch, gridBagConstraints);
		btnSearch.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// 待機カーソルに変更
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The controller call blocks the event thread until it returns, and the default
				// cursor on the next line is restored only if the call returns normally.
				ctrl.btnSearch_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Add action, bound to F3.
		btnAdd = new TButton();
		btnAdd.setLangMessageID("C11119");
		btnAdd.setShortcutKey(KeyEvent.VK_F3);
		btnAdd.setMaximumSize(new Dimension(110, 25));
		btnAdd.setMinimumSize(new Dimension(110, 25));
		btnAdd.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnAdd, gridBagConstraints);
		btnAdd.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnAdd_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Re-estimate action, bound to F4.
		btnReEstimate = new TButton();
		btnReEstimate.setLangMessageID("C10856");
		btnReEstimate.setShortcutKey(KeyEvent.VK_F4);
		btnReEstimate.setMaximumSize(new Dimension(110, 25));
		btnReEstimate.setMinimumSize(new Dimension(110, 25));
		btnReEstimate.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnReEstimate, gridBagConstraints);
		btnReEstimate.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnReEstimate_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Edit action, bound to F5; it uses message ID C01760, the same one as chkModify.
		btnEdit = new TImageButton(IconType.EDIT);
		btnEdit.setLangMessageID("C01760");
		btnEdit.setShortcutKey(KeyEvent.VK_F5);
		btnEdit.setMaximumSize(new Dimension(110, 25));
		btnEdit.setMinimumSize(new Dimension(110, 25));
		btnEdit.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnEdit, gridBagConstraints);
		btnEdit.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnEdit_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Explicit gridy 1 puts the separator directly under the header row in column 0.
		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		// Search-condition box at grid row 2, titled with word C01060 and fixed at 600x130.
		pnlSearchCondition = new TPanel();
		pnlSearchCondition.setLayout(new GridBagLayout());
		pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C01060")));
		pnlSearchCondition.setMaximumSize(new Dimension(600, 130));
		pnlSearchCondition.setMinimumSize(new Dimension(600, 130));
		pnlSearchCondition.setPreferredSize(new Dimension(600, 130));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 10, 10, 0);
		add(pnlSearchCondition, gridBagConstraints);

		// Processing-type box at cell (0,0) of the search box, shifted 50 pixels right by its left
		// inset; its title word C02829 is also the tradeKbn column header.
		pnlProcessingKbn = new TPanel();
		pnlProcessingKbn.setBorder(TBorderFactory.createTitledBorder(getWord("C02829")));
		pnlProcessingKbn.setMaximumSize(new Dimension(160, 45));
		pnlProcessingKbn.setMinimumSize(new Dimension(160, 45));
		pnlProcessingKbn.setPreferredSize(new Dimension(160, 45));
		pnlProcessingKbn.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 50, 5, 0);
		pnlSearchCondition.add(pnlProcessingKbn, gridBagConstraints);

		// Both processing-type checkboxes start enabled and selected, so both categories are
		// included by default.
		chkNew = new TCheckBox();
		chkNew.setLangMessageID("C00303");
		chkNew.setEnabled(true);
		chkNew.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlProcessingKbn.add(chkNew, gridBagConstraints);

		chkModify = new TCheckBox();
		chkModify.setLangMessageID("C01760");
		chkModify.setEnabled(true);
		chkModify.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlProcessingKbn.add(chkModify, gridBagConstraints);

		// Asset number range input at row 1 of the search box, below the processing-type box and
		// the book combo box.
		ctrlFaAssetNoRangeReferField = new TFaAssetNoRangeField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlSearchCondition.add(ctrlFaAssetNoRangeReferField, gridBagConstraints);

		// Book selector; its inner combo box carries the listener, not the wrapper.
		cmboBook = new TFaBookComboBox();
		cmboBook.getComboBox().addItemListener(new java.awt.event.ItemListener() {

			public void itemStateChanged(final java.awt.event.ItemEvent e) {
				// A selection change fires DESELECTED for the old item and SELECTED for the new
				// one, and this check makes changeBookNo run once per change.
				if (e.getStateChange() == ItemEvent.SELECTED) {

					ctrl.changeBookNo();
				}
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Shares cell (0,0) with pnlProcessingKbn; the only horizontal separation between the two
		// is this 200-pixel left inset versus the box's 50-pixel inset.
		gridBagConstraints.insets = new Insets(0, 200, 10, 0);
		pnlSearchCondition.add(cmboBook, gridBagConstraints);

		// Table at grid row 3 with weight 1.0 on both axes and BOTH fill, so it takes all space
		// left over after the fixed-size rows above.
		ss = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(ss, gridBagConstraints);

		// Needs ss to exist, so it must stay after the TTable is created.
		initSpreadSheet();

		// ﾀﾌﾞ設定
		int count = 0;
		// Tab order runs 0 to 7 in the order of these calls: the four buttons, the two checkboxes,
		// then cmboBook (6) before the range field (7).
		btnSearch.setTabControlNo(count++);
		btnAdd.setTabControlNo(count++);
		btnReEstimate.setTabControlNo(count++);
		btnEdit.setTabControlNo(count++);
		chkNew.setTabControlNo(count++);
		chkModify.setTabControlNo(count++);
		cmboBook.setTabControlNo(count++);
		ctrlFaAssetNoRangeReferField.setTabControlNo(count++);
	}

	/**
	 * スプレッドシートの初期化
	 */
	protected void initSpreadSheet() {

		// Index i here is the header for SC ordinal i. The ten words cover assetUtitNo through
		// cost (0 to 9), and the four empty strings cover ordinals 10 to 13.
		String[] labelMessageIDs = new String[] { getWord("C01105"),
				getWord("C00927"), // 資産名称
				getWord("C01138"), // 取得日
				getWord("C02829"), // 会計取引区分
				getWord("C00902"), // 会計仕訳計上日
				getWord("C03989"), // 資産種別コード
				getWord("C01881"), // 資産種別名
				getWord("C10628"), // 償却区分
				getWord("C10676"), // 償却区分名
				getWord("C03976"), // 会計取得金額
				"", "", "", "" };

		// Widths by SC ordinal: assetName (1) is widest at 24. The five -1 entries fall on cost,
		// removeAmount, assetNo, assetSubNo and bookNo (9 to 13).
		int[] columnWidths = { 12, 24, 6, 7, 7, 9, 12, 9, 12, -1, -1, -1, -1, -1 };

		ss.initSpreadSheet(labelMessageIDs, columnWidths);

		// assetName's ordinal is 1, so 2 is passed, covering columns 0 and 1.
		ss.setFrozenColumns(SC.assetName.ordinal() + 1);

		// ヘッダーの設定
		CellStyleModel labelStyle = ss.getDefaultLabelStyle();
		labelStyle.setVerticalAlignment(SwingConstants.CENTER);

		ss.setCharWidth(-1, 3);
		// デフォルトスタイルの取得
		CellStyleModel stDefault = ss.getDefaultCellStyle();

		// 中央寄せスタイルの作成
		CellStyleModel stCenter = new JCCellStyle(stDefault);
		// Copied from the default style so only horizontal alignment differs from ordinary cells.
		stCenter.setHorizontalAlignment(SwingConstants.CENTER);

		// The centre style goes to columns 2, 3 and 4 (acqDate, tradeKbn, transactDate), each
		// looked up by SC ordinal.
		ss.setCellStyle(-997, SC.acqDate.ordinal(), stCenter);
		ss.setCellStyle(-997, SC.tradeKbn.ordinal(), stCenter);
		ss.setCellStyle(-997, SC.transactDate.ordinal(), stCenter);

		// 右寄せスタイルの作成
		CellStyleModel stRight = new JCCellStyle(stDefault);
		// A second copy of the default style, used for the two amount columns.
		stRight.setHorizontalAlignment(SwingConstants.RIGHT);

		// 会計取得金額
		ss.setCellStyle(-997, SC.cost.ordinal(), stRight);

		// 除却累計
		ss.setCellStyle(-997, SC.removeAmount.ordinal(), stRight);

		ss.setHorizSBPosition(1);
		ss.setVertSBPosition(1);

		// Starts empty with zero rows. The column count is SC.values().length (14), so adding a
		// constant widens the data source automatically, but the label and width arrays above must
		// be extended by hand to keep the same length.
		JCVectorDataSource vd = new JCVectorDataSource();
		vd.setNumColumns(SC.values().length);
		vd.setNumRows(0);
		ss.setDataSource(vd);
	}

}
