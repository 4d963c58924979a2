/*
 * Builds a fixed-size dialog with two tables of journalizing items, each with code, name and index
 * columns. Between the tables sits a column of buttons, up and down buttons sit beside the right
 * table, and a header row holds a read-only search condition with Excel and return buttons.
 * initComponents creates every field and defines the columns; allocateComponents reads those
 * fields, so it depends on initComponents having run, and it places them in the inherited
 * pnlHeader and pnlBody. No listeners are attached here; the buttons and tables are public fields
 * that other code can wire, and setTabIndex fixes the focus order.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ListSelectionModel;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 仕訳項目一覧画面
 */
public class GL0360JournalizingItemDialog extends TDialog {

	/**
	 * 一つ目の表
	 */
	public static enum SCLeft {
		/**
		 * These constants are the column keys passed to addColumn for the left table; SCRight has
		 * the same three constants for the right table.
		 */
		ItemClassCode, // 仕訳項目コード
		ItemClassName, // 仕訳項目名称
		ItemClassIndex // 仕訳項目インデックス
	}

	/**
	 * 二つ目の表
	 */
	public static enum SCRight {
		ItemClassCode, // 仕訳項目コード
		ItemClassName, // 仕訳項目名称
		ItemClassIndex // 仕訳項目インデックス
	}

	/** ダイアログ幅 */
	public final int DIALOG_WIDTH = 750;

	/** 全項目解除ボタン */
	public TButton btnAllItemCancel;

	/** 全項目追加ボタン */
	public TButton btnAllItemEntry;

	/** 解除ボタン */
	public TButton btnCancel;

	/** ▼ */
	public TButton btnDown;

	/** 追加ボタン */
	public TButton btnEntry;

	/** Excel */
	public TImageButton btnExcel;

	/** 戻る */
	public TButton btnReturn;

	/** ▲ */
	public TButton btnUp;

	/** 検索条件ラベル */
	public TLabelField ctrlSearchCondition;

	/** ボタンパネル */
	public TPanel pnlButton;

	/** 中部パネル */
	public TPanel pnlDetail1;

	/** 下部パネル */
	public TPanel pnlFoot;

	/** 中ボタンパネル */
	public TPanel pnlEntry;

	/** ▲▼パネル */
	public TPanel pnlUpDown;

	/** 一つ目の表 */
	public TTable ssLeftItem;

	/** 二つ目の表 */
	public TTable ssRightItem;

	/** 検索条件 */
	public TTextField txtSearchCondition;

	/**
	 * 仕訳項目一覧画面のコンストラクタ。
	 * 
	 * @param company 会社
	 * @param parent 親画面
	 * @param mordal モーダル
	 */
	public GL0360JournalizingItemDialog(Company company, Frame parent, boolean mordal) {
		// Company, parent frame and modality are passed straight to TDialog.
		super(company, parent, mordal);
	}

	/**
	 * コンポーネントの初期化。
	 */
	public void initComponents() {

		// コンポーネントの生成
		pnlButton = new TPanel();
		ctrlSearchCondition = new TLabelField();
		txtSearchCondition = new TTextField();
		btnExcel = new TImageButton(IconType.EXCEL);
		btnReturn = new TButton();
		pnlDetail1 = new TPanel();
		ssLeftItem = new TTable();
		ssRightItem = new TTable();
		pnlEntry = new TPanel();
		btnEntry = new TButton();
		btnAllItemEntry = new TButton();
		btnCancel = new TButton();
		btnAllItemCancel = new TButton();
		pnlUpDown = new TPanel();
		btnUp = new TButton();
		btnDown = new TButton();
		pnlFoot = new TPanel();

		// Columns are defined on both tables before header reordering and sorting are switched off
		// for them.
		initSSRightItem();

		initSSLeftItem();

		// 仕訳項目一覧（一つ目の表）
		ssLeftItem.getTableHeader().setReorderingAllowed(false);
		// With header reordering disabled, the columns stay in the order addColumn defined them.
		ssLeftItem.setSortOff();

		// 仕訳項目一覧（二つ目の表）
		ssRightItem.getTableHeader().setReorderingAllowed(false);
		ssRightItem.setSortOff();

		// タイトル
		setTitle(getWord("C01529"));
	}

	/**
	 * コンポーネントの配置。
	 */
	public void allocateComponents() {

		// 画面サイズ設定
		setSize(750, 600);

		// The header controls share this y, and each x is the previous control's X plus its width
		// plus 10. For example, if ctrlSearchCondition at x 20 is W wide, txtSearchCondition
		// starts at 30 + W.
		int y = 10;
		setResizable(false);

		// ヘッダーパネル
		// 検索条件
		int x = 20;
		ctrlSearchCondition.setOpaque(false);
		ctrlSearchCondition.getField().setOpaque(false);
		ctrlSearchCondition.getLabel().setOpaque(false);
		ctrlSearchCondition.setEditable(false);
		ctrlSearchCondition.setFieldSize(55);
		ctrlSearchCondition.setLabelSize(80);
		ctrlSearchCondition.setLangMessageID("C01060");
		ctrlSearchCondition.setMaxLength(4);
		ctrlSearchCondition.setLocation(x, y);
		pnlHeader.add(ctrlSearchCondition);

		// 条件名称
		txtSearchCondition.setOpaque(false);
		txtSearchCondition.setEditable(false);
		txtSearchCondition.setMaxLength(30);
		TGuiUtil.setComponentSize(txtSearchCondition, 250, 20);
		x = ctrlSearchCondition.getWidth() + ctrlSearchCondition.getX() + 10;
		txtSearchCondition.setLocation(x, y);
		pnlHeader.add(txtSearchCondition);

		// Excel
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		TGuiUtil.setComponentSize(btnExcel, 25, 130);
		x = txtSearchCondition.getWidth() + txtSearchCondition.getX() + 10;
		btnExcel.setLocation(x, y);
		pnlHeader.add(btnExcel);

		// 戻るボタン
		btnReturn.setLangMessageID("C00405");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		TGuiUtil.setComponentSize(btnReturn, 25, 110);
		x = btnExcel.getWidth() + btnExcel.getX() + 10;
		btnReturn.setLocation(x, y);
		pnlHeader.add(btnReturn);

		// ボディパネル
		// 中部パネル
		TGuiUtil.setComponentSize(pnlDetail1, 735, 630);

		// 仕訳項目一覧（左）
		TGuiUtil.setComponentSize(ssLeftItem, 280, 510);
		// Single-interval selection limits the user to one contiguous block of rows.
		ssLeftItem.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		ssLeftItem.addSpreadSheetSelectChange(btnEntry);

		// TPanel_中ボタン
		pnlEntry.setLayout(null);
		// With the layout set to null, the four buttons below appear only at the coordinates their
		// setLocation calls give.
		TGuiUtil.setComponentSize(pnlEntry, 110, 120);

		// TButton_登録
		btnEntry.setLangMessageID("C01525");
		btnEntry.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(btnEntry, 20, 100);
		x = 5;
		y = 5;
		btnEntry.setLocation(x, y);
		pnlEntry.add(btnEntry);

		// TButton_全項目登録
		btnAllItemEntry.setLangMessageID("C01215");
		TGuiUtil.setComponentSize(btnAllItemEntry, 20, 100);
		// Buttons stack at x 5, each 10 pixels below the bottom of the one above. If each is 20
		// high, their y values are 5, 35, 65 and 95.
		y = btnEntry.getHeight() + btnEntry.getY() + 10;
		btnAllItemEntry.setLocation(x, y);
		pnlEntry.add(btnAllItemEntry);

		// TButton_解除
		btnCancel.setLangMessageID("C01526");
		btnCancel.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(btnCancel, 20, 100);
		y = btnAllItemEntry.getHeight() + btnAllItemEntry.getY() + 10;
		btnCancel.setLocation(x, y);
		pnlEntry.add(btnCancel);

		// TButton_全項目解除
		btnAllItemCancel.setLangMessageID("C01214");
		btnAllItemCancel.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(btnAllItemCancel, 20, 100);
		y = btnCancel.getHeight() + btnCancel.getY() + 10;
		btnAllItemCancel.setLocation(x, y);
		pnlEntry.add(btnAllItemCancel);

		// TPanel_▲▼
		pnlUpDown.setLayout(null);
		TGuiUtil.setComponentSize(pnlUpDown, 40, 120);

		// TButton_▲
		btnUp.setLangMessageID("C01541");
		TGuiUtil.setComponentSize(btnUp, 20, 40);
		// The up and down buttons use fixed y values of 10 and 80 inside pnlUpDown, which has a
		// null layout.
		x = 0;
		y = 10;
		btnUp.setLocation(x, y);
		pnlUpDown.add(btnUp);

		// TButton_▼
		btnDown.setLangMessageID("C01542");
		TGuiUtil.setComponentSize(btnDown, 20, 40);
		x = 0;
		y = 80;
		btnDown.setLocation(x, y);
		pnlUpDown.add(btnDown);

		// Each add gets a fresh constraints object, so settings such as the insets used for
		// pnlUpDown do not carry into other cells.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		// Row 0 of pnlDetail1 holds, from column 0 to 3, the left table, the button panel, the
		// right table and the up/down panel.
		pnlDetail1.add(ssLeftItem, gc);

		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 1;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlDetail1.add(pnlEntry, gc);

		// 仕訳項目一覧（右）
		TGuiUtil.setComponentSize(ssRightItem, 280, 510);
		ssRightItem.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		ssRightItem.addSpreadSheetSelectChange(btnCancel);

		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 2;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlDetail1.add(ssRightItem, gc);

		// 上下パネル
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 3;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		// The 205-pixel top inset pushes the up/down panel down from the top of its row, beside
		// the right table.
		gc.insets = new Insets(205, 0, 20, 10);
		pnlDetail1.add(pnlUpDown, gc);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.NORTHWEST;
		// pnlDetail1 takes row 0 of pnlBody; pnlFoot below it fills both ways with weights of 1.0,
		// so it takes up any spare space.
		pnlBody.add(pnlDetail1, gc);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0d;
		gridBagConstraints.weighty = 1.0d;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlBody.add(pnlFoot, gridBagConstraints);
	}

	/**
	 * 二つ目の表ヘッダー情報初期化。
	 */
	protected void initSSRightItem() {
		// 仕訳項目一覧（右）
		// 項目コード
		ssRightItem.addColumn(SCRight.ItemClassCode,
			getWord("C10987"), 95);

		// 項目名称
		ssRightItem.addColumn(SCRight.ItemClassName,
			getWord("C02572"),
			135);

		// インデックス
		ssRightItem.addColumn(SCRight.ItemClassIndex,
			getWord("C00338"),
			-1);
	}

	/**
	 * 一つ目の表ヘッダー情報を初期化する。
	 */
	protected void initSSLeftItem() {

		// 仕訳項目一覧（左）
		// 項目コード
		ssLeftItem.addColumn(SCLeft.ItemClassCode,
			getWord("C10987"),
			95);

		// 項目名称
		ssLeftItem.addColumn(SCLeft.ItemClassName,
			getWord("C02572"), 135);

		// インデックス
		ssLeftItem.addColumn(SCLeft.ItemClassIndex,
			getWord("C00338"), -1);

	}

	/**
	 * タブの順番を設定する
	 */
	public void setTabIndex() {
		// Tab numbers count up from 1 in this order: Excel, return, right table, left table, the
		// four middle buttons, up and down. The right table comes before the left. Both search
		// condition controls get -1.
		int i = 1;
		btnExcel.setTabControlNo(i++);
		btnReturn.setTabControlNo(i++);
		ssRightItem.setTabControlNo(i++);
		ssLeftItem.setTabControlNo(i++);
		btnEntry.setTabControlNo(i++);
		btnAllItemEntry.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
		btnAllItemCancel.setTabControlNo(i++);
		btnUp.setTabControlNo(i++);
		btnDown.setTabControlNo(i++);
		ctrlSearchCondition.setTabControlNo(-1);
		txtSearchCondition.setTabControlNo(-1);
	}
}
