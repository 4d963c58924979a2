/*
 * Builds a screen panel fixed at 800x600. It has a header row of three function-key buttons, a
 * horizontal separator, a titled search-condition box holding two check boxes and an asset-number
 * range field, and a table that takes the remaining space. The constructor stores the controller,
 * creates and places every component in initComponents, and then calls initPanel. Each button
 * handler shows the wait cursor, hands the click to the matching controller method, and restores
 * the default cursor. Table columns are addressed by SC ordinals, which must match the order and
 * length of the label and width arrays in initSpreadSheet and the data source column count.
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

/**
 * 固定資産異動パネル
 */
public class FA0031MovePanel extends TPanelBusiness {

	/** ctrl */
	protected FA0031MovePanelCtrl ctrl;

	/** ヘッダ部（ボタン部） */
	TMainHeaderPanel pnlButton;

	/** 新規 button */
	TButton btnNew;

	/** 検索 button */
	TImageButton btnSearch;

	/** 修正　button */
	TButton btnModify;

	/** セパレータ */
	JSeparator sprButton;

	/** TPanel pnlSearchCondition **/
	TPanel pnlSearchCondition;

	/** 処理区分パネル */
	TPanel pnlProcessingKbn;

	/** TCheckBox 新規有効 **/
	TCheckBox chkNew;

	/** TCheckBox 修正有効 **/
	TCheckBox chkModify;

	/** 資産番号(Bgn)～資産番号(End) **/
	TFaAssetNoRangeField ctrlFaAssetNoRangeReferField;

	/** spread */
	TTable ss;

	/**
	 * スプレッドシートのインデックス
	 */
	public enum SC {
		/**
		 * Twelve constants whose ordinals are the table column indexes. They line up index for
		 * index with the twelve labels and twelve widths in initSpreadSheet; moveDate is ordinal
		 * 4.
		 */
		assetUtitNo, // 資産番号
		assetName, // 資産名
		acqDate,// 取得年月
		tradeKbn, // 処理区分
		moveDate, // 異動日
		assetKindCode,// 資産種別コード
		assetKindName, // 資産種別名
		knrDepCode, // 管理部門コード
		knrDepNames, // 管理部門名
		cost,// 取得価額
		/**
		 * These two columns get empty header labels in initSpreadSheet.
		 */
		assetNo,// 資産番号整理用
		assetSubNo, // 枝番整理用
	};

	/**
	 * コンストラクタ。
	 * 
	 * @param ctrl 固定資産異動画面コントロール
	 */
	public FA0031MovePanel(FA0031MovePanelCtrl ctrl) {
		// Assigned before initComponents, so the listeners, which read this field at click time,
		// find the controller.
		this.ctrl = ctrl;
		initComponents();
		// An unqualified call, so a subclass override of initPanel would run here, after all
		// components exist.
		initPanel();
	}

	/**
	 * 画面コントロールを初期化します。
	 */
	protected void initComponents() {

		// Equal maximum, minimum and preferred sizes pin the panel at 800x600.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		setLayout(new GridBagLayout());

		// TPanelButtons
		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		// Default constraints place the header at row 0, column 0, and HORIZONTAL stretches it
		// across the panel.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

		this.add(pnlButton, gridBagConstraints);

		// btnSearch
		btnSearch = new TImageButton(IconType.SEARCH);
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Search is the first header button. The later buttons follow left to right through the
		// default RELATIVE gridx.
		gridBagConstraints.insets = new Insets(10, 20, 5, 0);

		pnlButton.add(btnSearch, gridBagConstraints);

		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The wait cursor is shown on this panel only for the duration of the synchronous
				// controller call.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSearch_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		btnNew = new TButton();
		btnNew.setLangMessageID("C10711");
		// New uses F5 and modify uses F6, while search keeps F2.
		btnNew.setShortcutKey(KeyEvent.VK_F5);
		btnNew.setMaximumSize(new Dimension(110, 25));
		btnNew.setMinimumSize(new Dimension(110, 25));
		btnNew.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// A 100-pixel left inset opens a gap between btnSearch and btnNew.
		gridBagConstraints.insets = new Insets(10, 100, 5, 0);

		pnlButton.add(btnNew, gridBagConstraints);

		btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnNew_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		btnModify = new TButton();
		btnModify.setLangMessageID("C10712");
		btnModify.setShortcutKey(KeyEvent.VK_F6);
		btnModify.setMaximumSize(new Dimension(110, 25));
		btnModify.setMinimumSize(new Dimension(110, 25));
		btnModify.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		// Only btnModify has a weightx, so its cell absorbs the header's spare width. With a WEST
		// anchor, the three buttons stay packed at the left instead of being centered.
		gridBagConstraints.weightx = 1;

		pnlButton.add(btnModify, gridBagConstraints);

		btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnModify_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// The separator fills row 1 between the header and the search box and stretches
		// horizontally.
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

		// 検索条件パネル
		pnlSearchCondition = new TPanel();
		pnlSearchCondition.setLayout(new GridBagLayout());
		pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C01060")));
		pnlSearchCondition.setMaximumSize(new Dimension(600, 130));
		pnlSearchCondition.setMinimumSize(new Dimension(600, 130));
		pnlSearchCondition.setPreferredSize(new Dimension(600, 130));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.gridx = 0;
		// Row 2, directly below the separator.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 10, 10, 0);

		add(pnlSearchCondition, gridBagConstraints);

		// 処理区分パネル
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
		// The check-box box is row 0 of the search box, indented 50 pixels, with the range field
		// in row 1 beneath it.
		gridBagConstraints.insets = new Insets(0, 50, 5, 0);

		pnlSearchCondition.add(pnlProcessingKbn, gridBagConstraints);

		// 新規有効
		chkNew = new TCheckBox();
		chkNew.setLangMessageID("C00303");
		chkNew.setEnabled(true);
		// Both check boxes start enabled and selected.
		chkNew.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);

		pnlProcessingKbn.add(chkNew, gridBagConstraints);

		// 修正有効
		chkModify = new TCheckBox();
		chkModify.setLangMessageID("C01760");
		chkModify.setEnabled(true);
		chkModify.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);

		pnlProcessingKbn.add(chkModify, gridBagConstraints);

		// 資産番号(Bgn)～資産番号(End)
		ctrlFaAssetNoRangeReferField = new TFaAssetNoRangeField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);

		pnlSearchCondition.add(ctrlFaAssetNoRangeReferField, gridBagConstraints);

		// 一覧パネル
		ss = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		// With weights of 1 and BOTH fill, the table takes all spare space, since no other child
		// of the panel has a weight.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);

		add(ss, gridBagConstraints);

		// スプレッドシート設定
		initSpreadSheet();

		// Tab順
		int i = 0;
		// The counter runs 0 to 5: first the check boxes and range field, then the search, new and
		// modify buttons.
		chkNew.setTabControlNo(i++); // 新規有効
		chkModify.setTabControlNo(i++); // 修正有効
		ctrlFaAssetNoRangeReferField.setTabControlNo(i++); // 資産番号範囲
		btnSearch.setTabControlNo(i++); // 検索
		btnNew.setTabControlNo(i++); // 新規
		btnModify.setTabControlNo(i++); // 修正

	}

	/**
	 * スプレッドシートセットアップ
	 */
	protected void initSpreadSheet() {

		// Entry n becomes the header of column n, matching SC ordinal n.
		String[] columnLabelMessageIDs = { getWord("C01105"), // 1.資産番号
				getWord("C00927"), // 2.資産名
				getWord("C01138"), // 3.取得年月
				getWord("C02829"), // 4.処理区分
				getWord("C04014"), // 5.異動日
				getWord("C00654"), // 6.資産種別コード
				getWord("C01881"), // 7.資産種別名
				getWord("C10628"), // 8.管理部門コード
				getWord("C10676"), // 9.管理部門名
				getWord("C03976"), // 10.取得価額
				"", // 11.資産番号
				"" // 12.枝番
		};

		// Twelve widths pair with the twelve labels; the last three columns share the value -1.
		int[] columnWidths = { 12, 24, 6, 7, 7, 7, 12, 7, 12, -1, -1, -1 };

		ss.initSpreadSheet(columnLabelMessageIDs, columnWidths);

		// ヘッダ中央
		CellStyleModel labelStyle = ss.getDefaultLabelStyle();
		labelStyle.setVerticalAlignment(SwingConstants.CENTER);

		// 文字幅設定
		ss.setCharWidth(-1, 3);

		// デフォルトの列のスタイル
		CellStyleModel stDefault = ss.getDefaultCellStyle();

		// 中央
		CellStyleModel stCenter = new JCCellStyle(stDefault);
		// Built from the default style so only the horizontal alignment differs.
		stCenter.setHorizontalAlignment(SwingConstants.CENTER);
		// Centered columns are acqDate, tradeKbn and moveDate, ordinals 2, 3 and 4.
		ss.setCellStyle(-997, SC.acqDate.ordinal(), stCenter);
		ss.setCellStyle(-997, SC.tradeKbn.ordinal(), stCenter);
		ss.setCellStyle(-997, SC.moveDate.ordinal(), stCenter);

		// 右寄せ
		CellStyleModel stRight = new JCCellStyle(stDefault);
		stRight.setHorizontalAlignment(SwingConstants.RIGHT);
		// Only cost, ordinal 9, is right-aligned.
		ss.setCellStyle(-997, SC.cost.ordinal(), stRight);

		// ScrollBarの配置設定
		ss.setHorizSBPosition(1);
		ss.setVertSBPosition(1);

		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from SC, 12 here, so adding an enum constant widens the data
		// source. Zero rows means the table starts empty.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(0);
		ss.setDataSource(ds);
	}
}
