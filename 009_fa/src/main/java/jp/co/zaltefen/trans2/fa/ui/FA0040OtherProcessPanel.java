/*
 * Builds the fixed 800x600 asset ledger screen. It has a header strip with Search (F2) and Edit
 * (F3) buttons, a titled search-condition box with From/To acquisition-date calendars and an asset
 * number range, and a table listing assets. The constructor stores the controller and then calls
 * initComponents, which builds the widgets and calls initSpreadSheet to set up the table. Button
 * clicks forward to ctrl.btnSearch_Click and ctrl.btnEdit_Click under a wait cursor. The nested SC
 * enum fixes the column order: its ordinals index the label and width arrays and the style
 * columns, and its size sets the data source's column count.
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoRangeField;

/**
 * [FA0040] 資産物件台帳
 */
public class FA0040OtherProcessPanel extends TPanelBusiness {

	/**
	 * コントローラ
	 */
	protected FA0040OtherProcessPanelCtrl ctrl;

	/** ボタンパネル */
	TMainHeaderPanel pnlButton;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** 編集ボタン */
	public TImageButton btnEdit;

	/** 検索条件 */
	public TPanel pnlSearchCondition;

	/** 取得日（From） */
	public TLabelPopupCalendar dtBeginAcqDate;

	/** 取得日（To） */
	public TLabelPopupCalendar dtEndAcqDate;

	/** 資産番号（範囲） */
	public TFaAssetNoRangeField assetNoRangeField;

	/** 物件情報 */
	public TTable ssAsset;

	/**
	 * Sentence Column
	 */
	public static enum SC {

		/** 資産物件番号 */
		assetUtitNo,
		/** 資産名称 */
		assetName,
		/** 取得日 */
		acqDate,
		/** 取得金額 */
		cost,
		/** 資産区分コード */
		assetKindCode,
		/** 資産区分名称 */
		assetKindNames,
		/** 資産番号 */
		assetNo,
		/** 資産枝番 */
		assetSubNo

	}

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public FA0040OtherProcessPanel(FA0040OtherProcessPanelCtrl ctrl) {
		// The listeners created in initComponents read the ctrl field when a button is clicked,
		// not when the listener is built.
		this.ctrl = ctrl;
		initComponents();
		super.initPanel();
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {
		this.setLayout(new GridBagLayout());

		this.setMaximumSize(new Dimension(800, 600));
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));

		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// The header strip spans row 0 horizontally; the search box goes in row 2 and the table in
		// row 3.
		this.add(pnlButton, gridBagConstraints);

		// 検索ボタン
		btnSearch = new TImageButton(IconType.SEARCH);
		btnSearch.setText(getWord("C00155"));
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 40, 5, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlButton.add(btnSearch, gridBagConstraints);
		btnSearch.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent e) {
				// The wait cursor covers only the duration of the synchronous controller call.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSearch_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 編集ボタン
		btnEdit = new TImageButton(IconType.EDIT);
		btnEdit.setText(getWord("C01760"));
		btnEdit.setMaximumSize(new Dimension(110, 25));
		btnEdit.setMinimumSize(new Dimension(110, 25));
		btnEdit.setPreferredSize(new Dimension(110, 25));
		btnEdit.setShortcutKey(KeyEvent.VK_F3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 80, 5, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Only Edit carries weight, so the strip's spare space goes to Edit's cell; with NORTHWEST
		// anchors on both buttons, they stay at the left.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		pnlButton.add(btnEdit, gridBagConstraints);
		btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnEdit_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		pnlSearchCondition = new TPanel();
		pnlSearchCondition.setLayout(new GridBagLayout());
		pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C01060")));
		pnlSearchCondition.setMaximumSize(new Dimension(600, 115));
		pnlSearchCondition.setMinimumSize(new Dimension(600, 115));
		pnlSearchCondition.setPreferredSize(new Dimension(600, 115));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(pnlSearchCondition, gridBagConstraints);

		// 取得日（From）
		dtBeginAcqDate = new TLabelPopupCalendar();
		dtBeginAcqDate.setLabelSize(60);
		dtBeginAcqDate.setLangMessageID("C01138");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// A negative left inset of -10 shifts the From calendar 10 pixels left of its cell's edge.
		gridBagConstraints.insets = new Insets(0, -10, 0, 0);
		pnlSearchCondition.add(dtBeginAcqDate, gridBagConstraints);

		// 取得日（To）
		dtEndAcqDate = new TLabelPopupCalendar();
		dtEndAcqDate.setLabelSize(80);
		dtEndAcqDate.setLangMessageID("\uff5e");
		// Reuses the From constraints, so the To calendar is added to the same cell (0,0); it is
		// offset only by its 70-pixel left inset and its wider 80-pixel label.
		gridBagConstraints.insets = new Insets(0, 70, 0, 0);
		pnlSearchCondition.add(dtEndAcqDate, gridBagConstraints);

		// 資産番号(範囲)
		assetNoRangeField = new TFaAssetNoRangeField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// weighty 1 gives this row the spare height inside the fixed 115-pixel box, which keeps
		// the calendars in row 0 at the top.
		gridBagConstraints.weighty = 1;
		pnlSearchCondition.add(assetNoRangeField, gridBagConstraints);

		// 物件リスト
		ssAsset = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1;
		// The table fills both directions and takes the weight, so it absorbs the screen's
		// remaining space.
		gridBagConstraints.weighty = 1;
		add(ssAsset, gridBagConstraints);
		// Must run after both ssAsset and btnEdit are created, because initSpreadSheet uses both.
		initSpreadSheet();

		int taborder = 0;
		// Tab order runs dates 0 and 1, range 2, table 3, Search 4, Edit 5; the buttons come last
		// even though they are displayed above the fields.
		dtBeginAcqDate.setTabControlNo(taborder++);
		dtEndAcqDate.setTabControlNo(taborder++);
		assetNoRangeField.setTabControlNo(taborder++);
		ssAsset.setTabControlNo(taborder++);
		btnSearch.setTabControlNo(taborder++);
		btnEdit.setTabControlNo(taborder++);
	}

	/**
	 * ss初期化
	 */
	protected void initSpreadSheet() {
		// スプレッドシート初期化
		String[] columnLabelMessageIDs = {
				getWord("C01105")
				, getWord("C00927") // 資産名称
				, getWord("C01138") // 取得日
				, getWord("C03976") // 取得金額
				, getWord("C03989")
				, getWord("C01881")
				, getWord("C01105")
				, getWord("C10688")
		};
		// Labels and widths are parallel arrays in SC ordinal order, with eight entries each to
		// match the eight SC constants; for example, index 3 is SC.cost with width 12. The last
		// two columns, assetNo and assetSubNo, get width 0.
		int[] columnWidths = { 8, 18, 6, 12, 9, 12, 0, 0 };

		ssAsset.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		// 表示の初期化
		ssAsset.setHorizSBPosition(1);
		ssAsset.setVertSBPosition(1);
		ssAsset.addSpreadSheetSelectChange(btnEdit);
		CellStyleModel defModel = ssAsset.getDefaultCellStyle();
		// Both styles are built from the table's default cell style model and differ only in
		// horizontal alignment.
		JCCellStyle centerAlignStyle = new JCCellStyle(defModel);
		centerAlignStyle.setHorizontalAlignment(SwingConstants.CENTER);
		JCCellStyle rightAlignStyle = new JCCellStyle(defModel);
		rightAlignStyle.setHorizontalAlignment(SwingConstants.RIGHT);
		// 列全体に配置スタイルを設定
		ssAsset.setCellStyle(-997, SC.acqDate.ordinal(), centerAlignStyle);
		// Column indexes come from SC ordinals, so acqDate (2) is centered and cost (3) is
		// right-aligned; reordering SC shifts these styles together with the labels and widths.
		ssAsset.setCellStyle(-997, SC.cost.ordinal(), rightAlignStyle);
		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count is SC.values().length, which is 8 and matches the label and width
		// arrays; the table starts with zero rows.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(0);
		ssAsset.setDataSource(ds);

	}
}
