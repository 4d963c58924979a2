/*
 * Lays out the [FA0011] asset acquisition screen and forwards user actions to the controller given
 * to the constructor. A header row holds the New, Search, Edit and Copy buttons, and each button
 * calls the matching controller method under a wait cursor. Below it, a titled search panel holds
 * the acquisition date From/To calendars and the asset number range field. The asset table fills
 * the rest, and its columns follow the SC constants, whose ordinals act as column indexes.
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
 * [FA0011] 資産取得 パネル
 */
public class FA0011AcquisitionPanel extends TPanelBusiness {

	/**
	 * コントローラ
	 */
	protected FA0011AcquisitionPanelCtrl ctrl;

	/** ボタンパネル */
	TMainHeaderPanel pnlButton;

	/** 新規ボタン */
	public TImageButton btnNew;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** 編集ボタン */
	public TImageButton btnEdit;

	/** コピーボタン */
	public TImageButton btnCopy;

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
		/** 償却開始日 */
		deprDate,
		/** 資産種類コード */
		assetKindCode,
		/** 資産種類名称 */
		assetKindNames,
		/** 管理部門コード */
		knrDepCode,
		/** 管理部門名称 */
		knrDepNames,
		/** 処理区分 */
		tradeKbn,
		/** 取得価額 */
		cost,
		/** 資産番号 */
		assetNo,
		/** 資産枝番 */
		assetSubNo,
		/** 状態(シミュレーション/本登録) */
		statusKbn,
		/** 削除のみ可 */
		delOnly
	}

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public FA0011AcquisitionPanel(FA0011AcquisitionPanelCtrl ctrl) {
		// The controller is stored before initComponents runs, so the button listeners can reach
		// it. initPanel runs only after every component exists.
		this.ctrl = ctrl;
		initComponents();
		super.initPanel();
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {
		// Equal minimum, maximum and preferred sizes pin the panel at 800 × 600.
		this.setLayout(new GridBagLayout());

		this.setMaximumSize(new Dimension(800, 600));
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));

		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// The button header sits in row 0 and stretches across the panel's width.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		this.add(pnlButton, gridBagConstraints);

		// 新規ボタン
		btnNew = new TImageButton(IconType.NEW);
		// Button captions are looked up by message ID through getWord rather than written as text
		// here.
		btnNew.setText(getWord("C00303"));
		btnNew.setMaximumSize(new Dimension(110, 25));
		btnNew.setMinimumSize(new Dimension(110, 25));
		btnNew.setPreferredSize(new Dimension(110, 25));
		// The four buttons take shortcut keys F1 to F4 in the same left-to-right order.
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		gridBagConstraints = new GridBagConstraints();
		// No gridx is set, so GridBagConstraints.RELATIVE puts each button after the previous one.
		// This first button has a 40-pixel left inset, and the later ones use 10.
		gridBagConstraints.insets = new Insets(10, 40, 5, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlButton.add(btnNew, gridBagConstraints);
		btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor shows while the controller handles the click, and the default
				// cursor comes back afterwards.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnNew_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索ボタン
		btnSearch = new TImageButton(IconType.SEARCH);
		btnSearch.setText(getWord("C00155"));
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlButton.add(btnSearch, gridBagConstraints);
		btnSearch.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent e) {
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
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlButton.add(btnEdit, gridBagConstraints);
		btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnEdit_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// コピーボタン
		btnCopy = new TImageButton(IconType.COPY);
		btnCopy.setText(getWord("C00459"));
		btnCopy.setMaximumSize(new Dimension(110, 25));
		btnCopy.setMinimumSize(new Dimension(110, 25));
		btnCopy.setPreferredSize(new Dimension(110, 25));
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Only Copy, the last button, gets weights of 1, so its cell takes the header's spare
		// space. With NORTHWEST anchoring, this keeps all four buttons packed at the top-left.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		pnlButton.add(btnCopy, gridBagConstraints);
		btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnCopy_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		pnlSearchCondition = new TPanel();
		pnlSearchCondition.setLayout(new GridBagLayout());
		// The search panel has a titled border, and its size is fixed at 600 × 115.
		pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C01060")));
		pnlSearchCondition.setMaximumSize(new Dimension(600, 115));
		pnlSearchCondition.setMinimumSize(new Dimension(600, 115));
		pnlSearchCondition.setPreferredSize(new Dimension(600, 115));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 1 of the panel is empty. GridBagLayout gives an empty row no height, so no gap
		// appears.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(pnlSearchCondition, gridBagConstraints);

		// 取得日（From）
		dtBeginAcqDate = new TLabelPopupCalendar();
		// The From label is 60 pixels wide and the To label is 80.
		dtBeginAcqDate.setLabelSize(60);
		dtBeginAcqDate.setLangMessageID("C01138");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// The negative left inset pulls the From calendar 10 pixels to the left of its cell.
		gridBagConstraints.insets = new Insets(0, -10, 0, 0);
		pnlSearchCondition.add(dtBeginAcqDate, gridBagConstraints);

		// 取得日（To）
		dtEndAcqDate = new TLabelPopupCalendar();
		dtEndAcqDate.setLabelSize(80);
		dtEndAcqDate.setLangMessageID("\uff5e");
		// These constraints are reused, so the To calendar sits in the same cell (0, 0) as the
		// From calendar. Only the 70-pixel left inset shifts it past the From calendar.
		gridBagConstraints.insets = new Insets(0, 70, 0, 0);
		pnlSearchCondition.add(dtEndAcqDate, gridBagConstraints);

		// 資産番号(範囲)
		assetNoRangeField = new TFaAssetNoRangeField();
		// The asset number range goes in row 1 of the search panel, 10 pixels below the date pair.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// weighty 1 gives this row the panel's spare height. The NORTHWEST anchor keeps the field
		// at the top of that row, so the dates and field stay packed upward.
		gridBagConstraints.weighty = 1;
		pnlSearchCondition.add(assetNoRangeField, gridBagConstraints);

		// 物件リスト
		ssAsset = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// The table is in row 3, under the search panel in row 2. Weights of 1 and fill BOTH let
		// it take whatever space the 800 × 600 panel has left.
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		add(ssAsset, gridBagConstraints);
		// The table must be set up after btnEdit exists, because selecting a row drives that
		// button.
		initSpreadSheet();

		// Tab focus visits the search fields and the table before the header buttons, even though
		// the buttons appear above them.
		int taborder = 0;
		dtBeginAcqDate.setTabControlNo(taborder++);
		dtEndAcqDate.setTabControlNo(taborder++);
		assetNoRangeField.setTabControlNo(taborder++);
		ssAsset.setTabControlNo(taborder++);
		btnNew.setTabControlNo(taborder++);
		btnSearch.setTabControlNo(taborder++);
		btnEdit.setTabControlNo(taborder++);
		btnCopy.setTabControlNo(taborder++);
	}

	/**
	 * ss初期化
	 */
	protected void initSpreadSheet() {
		// スプレッドシート初期化
		// 償却開始日を含む見出し (償却開始日を使わない場合はコントローラが見出しを設定し直す)
		String[] columnLabelMessageIDs = { getWord("C01105"), getWord("C00927"), getWord("C01138"), getWord("C11925"),
				getWord("C00654"), getWord("C01881"), getWord("C03991"), getWord("C10676"), getWord("C02829"),
				getWord("C03976"), "", "", "STATUS", "" };
		// The label array and this width array each have 14 entries, one for each SC constant, in
		// SC order. Index 9 is cost and index 12 is statusKbn.
		int[] columnWidths = { 8, 18, 6, 6, 8, 10, 8, 10, 5, -1, -1, -1, 6, -1 };

		ssAsset.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		// 表示の初期化
		ssAsset.setHorizSBPosition(1);
		ssAsset.setVertSBPosition(1);
		ssAsset.addSpreadSheetSelectChange(btnEdit);
		// Each style is built from the table's default cell style and changes only its horizontal
		// alignment.
		CellStyleModel defModel = ssAsset.getDefaultCellStyle();
		JCCellStyle centerAlignStyle = new JCCellStyle(defModel);
		centerAlignStyle.setHorizontalAlignment(SwingConstants.CENTER);
		JCCellStyle rightAlignStyle = new JCCellStyle(defModel);
		rightAlignStyle.setHorizontalAlignment(SwingConstants.RIGHT);
		// 列全体に配置スタイルを設定
		ssAsset.setCellStyle(-997, SC.acqDate.ordinal(), centerAlignStyle);
		ssAsset.setCellStyle(-997, SC.cost.ordinal(), rightAlignStyle);
		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from SC, so adding an SC constant also needs a label and a width
		// above. The table starts with 0 rows until a search fills it.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(0);
		// The table gets a new empty data source with one column for each SC constant.
		ssAsset.setDataSource(ds);

	}
}
