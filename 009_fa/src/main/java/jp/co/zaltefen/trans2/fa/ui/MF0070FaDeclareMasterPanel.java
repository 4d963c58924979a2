/*
 * Builds the fixed-asset declaration master screen: a header row of six shortcut-keyed buttons, a
 * titled search-condition box holding a reference-range field, and a table filling the rest. Each
 * button listener shows the wait cursor, delegates to the matching ctrl handler, then restores the
 * default cursor, so the panel itself holds no business logic. The constructor must store ctrl
 * before building components because the listeners read that field when clicked. The SC enum fixes
 * the column order; its ordinals select which table columns get the centered style, and its size
 * sets the data source's column count.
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

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.ui.TFaDeclareReferenceRange;

/**
 * 固定資産マスター（申告書）パネル
 */
public class MF0070FaDeclareMasterPanel extends TPanelBusiness {

	/** ctrl */
	protected MF0070FaDeclareMasterPanelCtrl ctrl;

	/** 新規ボタン */
	public TImageButton btnNew;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** 編集ボタン */
	public TImageButton btnEdit;

	/** 複写ボタン */
	public TImageButton btnCopy;

	/** 削除ボタン */
	public TImageButton btnDelete;

	/** Excel出力ボタン */
	public TImageButton btnListOutput;

	/** 検索のルールコンポ */
	public TFaDeclareReferenceRange decRangeField;

	// メインヘッダーパネル
	TMainHeaderPanel pnlButton;

	/** スプレッドシート */
	public TTable ssDec;

	/**
	 * スプレッドシートカラム
	 */
	public enum SC {
		/** 市区町村コード */
		cityCode,
		/** 市区町村 */
		cityName,
		/** 所有主名 */
		ownName,
		/** 所有主コード */
		ownCode,
		/** 所有主カナ */
		ownNames,
		/** 資産住所1 */
		assetAdr1,
		/** 資産住所2 */
		assetAdr2,
		/** 資産住所3 */
		assetAdr3,
		/** 借用資産 */
		borrowAsset,
		/** リース名 */
		rentName,
		/** 占有区分 */
		possessKbn,
		/** 参照番号1 */
		reference1,
		/** 参照番号2 */
		reference2,
		/** 参照番号3 */
		reference3,
		/** 参照番号4 */
		reference4,
		/** 参照番号5 */
		reference5,
		/** 参照番号6 */
		reference6,
		/** 参照番号7 */
		reference7,
		/** 価額(千円) */
		valueDisp,
		/** 税標準額（千円） */
		taxStanDisp,
		/** 確定区分 */
		decisiveDisp,
		/** 開始事業年度 */
		strDate,
		/** 終了事業年度 */
		endDate
	}

	/**
	 * コンストラクタ
	 * @param ctrl
	 */
	public MF0070FaDeclareMasterPanel(MF0070FaDeclareMasterPanelCtrl ctrl) {
		super();
		// コントローラ
		this.ctrl = ctrl;
		// コンポーネント初期化
		initComponents();
		// Runs only after initComponents, so every component and its tab control number already
		// exist when the superclass setup executes.
		super.initPanel();

	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {
		// コンポーネント宣言
		GridBagConstraints gridBagConstraints;

		// Setting maximum, minimum and preferred to the same 800x600 keeps the panel from being
		// resized by its parent layout.
		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		// ボタンパネル
		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());

		// The header strip is pinned at 800x40 and stretched horizontally in row 0 of the outer
		// grid.
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// The outer grid uses rows 0, 2 and 3; row 1 holds no component, so GridBagLayout gives it
		// zero height.
		add(pnlButton, gridBagConstraints);

		// ボタンコンポーネント宣言
		// 新規ボタン
		btnNew = new TImageButton(IconType.NEW);
		// The label comes from a language message ID rather than literal text.
		btnNew.setLangMessageID("C00303");
		btnNew.setMaximumSize(new Dimension(110, 25));
		btnNew.setMinimumSize(new Dimension(110, 25));
		btnNew.setPreferredSize(new Dimension(110, 25));
		// Shortcut keys run F1 to F5 across the first five buttons, and the list output button
		// uses F8.
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		gridBagConstraints = new GridBagConstraints();
		// Only the first button has a left inset of 10; the others use 0 on the left and 10 on the
		// right, so neighbours are spaced 10 pixels apart.
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnNew, gridBagConstraints);

		// 新規ボタンクリック
		btnNew.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The default cursor is restored only after btnNew_Click returns; with no
				// try/finally, an exception from the handler leaves the wait cursor set.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnNew_Click();
				setCursor(Cursor.getDefaultCursor());
			}
		});

		// 検索ボタン
		btnSearch = new TImageButton(IconType.SEARCH);
		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSearch, gridBagConstraints);

		// 検索ボタンクリック
		btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Same wait-cursor pattern as the other buttons: the search runs synchronously
				// inside this listener.
				ctrl.btnSearch_Click();
				setCursor(Cursor.getDefaultCursor());
			}
		});

		// 編集ボタン
		btnEdit = new TImageButton(IconType.EDIT);
		btnEdit.setLangMessageID("C00481");
		btnEdit.setMaximumSize(new Dimension(110, 25));
		btnEdit.setMinimumSize(new Dimension(110, 25));
		btnEdit.setPreferredSize(new Dimension(110, 25));
		btnEdit.setShortcutKey(KeyEvent.VK_F3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnEdit, gridBagConstraints);

		// 編集ボタンクリック
		btnEdit.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnEdit_Click();
				setCursor(Cursor.getDefaultCursor());
			}
		});

		// 複写ボタン
		btnCopy = new TImageButton(IconType.COPY);
		btnCopy.setLangMessageID("C00459");
		btnCopy.setMaximumSize(new Dimension(110, 25));
		btnCopy.setMinimumSize(new Dimension(110, 25));
		btnCopy.setPreferredSize(new Dimension(110, 25));
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnCopy, gridBagConstraints);

		// 複写ボタンクリック
		btnCopy.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnCopy_Click();
				setCursor(Cursor.getDefaultCursor());
			}
		});

		// 削除ボタン
		btnDelete = new TImageButton(IconType.DELETE);
		btnDelete.setLangMessageID("C01544");
		btnDelete.setMaximumSize(new Dimension(110, 25));
		btnDelete.setMinimumSize(new Dimension(110, 25));
		btnDelete.setPreferredSize(new Dimension(110, 25));
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDelete, gridBagConstraints);

		// 削除ボタンクリック
		btnDelete.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnDelete_Click();
				setCursor(Cursor.getDefaultCursor());
			}
		});

		// 一覧出力ボタン
		btnListOutput = new TImageButton(IconType.EXCEL);
		btnListOutput.setLangMessageID("C01545");
		// Made 130 wide with zero margin, unlike the 110-wide buttons, to give its label more
		// room.
		btnListOutput.setMaximumSize(new Dimension(130, 25));
		btnListOutput.setMinimumSize(new Dimension(130, 25));
		btnListOutput.setPreferredSize(new Dimension(130, 25));
		btnListOutput.setMargin(new java.awt.Insets(0, 0, 0, 0));
		btnListOutput.setShortcutKey(KeyEvent.VK_F8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnListOutput, gridBagConstraints);

		// 一覧出力ボタンクリック
		btnListOutput.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The list output button is wired to the ctrl's Excel handler.
				ctrl.btnExcel_Click();
				setCursor(Cursor.getDefaultCursor());
			}
		});

		// 検索条件パネル
		TPanel pnlCondition = new TPanel();
		pnlCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C00433"))); // 検索条件
		// With a null layout the child must be placed by absolute coordinates, which is why
		// decRangeField gets setLocation below.
		pnlCondition.setLayout(null);
		TGuiUtil.setComponentSize(pnlCondition, new Dimension(350, 80));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// The left inset of 30 indents the condition box relative to the header buttons and the
		// table, which use 10.
		gridBagConstraints.insets = new Insets(10, 30, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlCondition, gridBagConstraints);

		// 検索範囲フィールド
		decRangeField = new TFaDeclareReferenceRange();
		decRangeField.setLocation(15, 25);
		// Under the null layout set above, the GridBag constraints passed here are ignored, and
		// the (15, 25) location places the field inside the titled border.
		pnlCondition.add(decRangeField, gridBagConstraints);

		// スプレッドシート
		ssDec = new TTable();

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		// The table is the only component with nonzero weights, so all spare space in the 800x600
		// panel goes to it.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		add(ssDec, gridBagConstraints);
		// スプレッドシート整形
		initSpreadSheet();

		// タブオーダー設定
		// TAB順制御
		decRangeField.setTabControlNo(1);
		// Tab order starts at the search range field (1), then follows the buttons left to right
		// (2 to 7).
		btnNew.setTabControlNo(2);
		btnSearch.setTabControlNo(3);
		btnEdit.setTabControlNo(4);
		btnCopy.setTabControlNo(5);
		btnDelete.setTabControlNo(6);
		btnListOutput.setTabControlNo(7);
	}

	/**
	 * スプレッドシート整形
	 */
	protected void initSpreadSheet() {
		// Entries are in the same order as the SC constants, 23 in all; adding or reordering a
		// column needs matching changes here, in columnWidths and in SC.
		String[] ssColumnTitle = { // スプレッドシートヘッダタイトル
		"C03926",// 市区町村コード
				"C03929",// 市区町村
				"C03927",// 所有主
				"C03958",// 所有主コード
				"C03959", // 所有主カナ
				"C03954",// 資産住所1
				"C03955",// 資産住所2
				"C03956",// 資産住所3
				"C03960",// 借用資産
				"C03950",// リース名
				"C03961",// 占有区分
				"C03962", // 参照番号1
				"C03963", // 参照番号2
				"C03964",// 参照番号3
				"C03965",// 参照番号4
				"C03966",// 参照番号5
				"C03967",// 参照番号6
				"C03968",// 参照番号7
				"C03946",// 価額(千円)
				"C03947",// 税標準額(千円)
				"C03948",// 確定区分
				"C00055",// 開始年月
				"C00261", // 終了年月
		};

		// Each width lines up by index with a title and an SC constant; for example, index 9
		// (rentName) gets 76, the widest, and the two date columns at indices 21 and 22 get 8.
		int[] columnWidths = { 10, 38, 38, 20,
				38, 38, 38, 38,
				10, 76, 15, 38,
				38, 38, 38, 38,
				38, 38, 10, 10,
				10, 8, 8 // column width
		};

		// スプレッドシート初期化
		ssDec.initSpreadSheet(ssColumnTitle, columnWidths);

		// btnEdit is the only button registered with the table's selection-change hook.
		ssDec.addSpreadSheetSelectChange(btnEdit);

		// 指定列の拡張スタイル適用
		CellStyleModel defaultStyle = ssDec.getDefaultCellStyle();

		// 水平中央揃え、垂直下揃え
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		// One style object is shared by all seven centered columns, so a change to it affects each
		// of them.
		centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
		centerStyle.setVerticalAlignment(SwingConstants.BOTTOM);

		// Columns are addressed by SC ordinal, for example possessKbn is 10 and valueDisp is 18,
		// so reordering SC moves these styles to other columns.
		ssDec.setCellStyle(-997, SC.possessKbn.ordinal(), centerStyle);
		ssDec.setCellStyle(-997, SC.valueDisp.ordinal(), centerStyle);
		ssDec.setCellStyle(-997, SC.taxStanDisp.ordinal(), centerStyle);
		ssDec.setCellStyle(-997, SC.borrowAsset.ordinal(), centerStyle);
		ssDec.setCellStyle(-997, SC.decisiveDisp.ordinal(), centerStyle);
		ssDec.setCellStyle(-997, SC.strDate.ordinal(), centerStyle);
		ssDec.setCellStyle(-997, SC.endDate.ordinal(), centerStyle);

		ssDec.setHorizSBPosition(1);
		ssDec.setVertSBPosition(1);

		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from SC, giving 23 to match the titles, and the table starts with
		// no rows.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(0);
		ssDec.setDataSource(ds);

	}
}
