/*
 * Base for lookup dialogs. It builds code, name and kana search fields, a list table and Search,
 * Settle and Cancel buttons, and each button calls the matching method on the TRefDialogCtrl
 * passed to the constructor. Subclasses supply the table's columns through initSpreadSheet, which
 * runs while the components are built.
 */
package jp.co.zaltefen.trans2.fa.model.util.gui;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 参照ダイアログの基底: コード・名称・カナの検索欄、一覧、検索/確定/キャンセルボタン。
 * 各ボタンは {@link TRefDialogCtrl} に委譲する。一覧の列はサブクラスの initSpreadSheet() が決める。
 */
public abstract class TRefDialog extends TDialog {

	/** 制御クラス */
	public TRefDialogCtrl ctrl;

	/** パネル */
	public TPanel pnlWork;

	/** 一覧 */
	public TTable ss;

	/** コード */
	public TTextField txtCode;

	/** 名称 */
	public TTextField txtNames;

	/** カナ */
	public TTextField txtNamek;

	/** 検索 */
	public TButton btnSearch;

	/** 確定 */
	public TButton btnSettle;

	/** キャンセル */
	public TButton btnCancel;

	/**
	 * @param parent 親フレーム
	 * @param modal モーダル
	 * @param ctrl コントローラ
	 */
	public TRefDialog(Frame parent, boolean modal, TRefDialogCtrl ctrl) {
		// Both constructors store the controller, build the components and then call initDialog,
		// so initDialog always sees a finished component tree.
		super(parent, modal);
		this.ctrl = ctrl;
		initComponents();
		super.initDialog();
	}

	/**
	 * @param parent 親ダイアログ
	 * @param modal モーダル
	 * @param ctrl コントローラ
	 */
	public TRefDialog(Dialog parent, boolean modal, TRefDialogCtrl ctrl) {
		super(parent, modal);
		this.ctrl = ctrl;
		initComponents();
		super.initDialog();
	}

	/**
	 * 各コンポーネントを初期化します(サブクラスは initComponent() を呼んでから調整する)。
	 */
	public void initComponents() {
		// Subclasses can override this method, call initComponent first, and then adjust the built
		// components.
		initComponent();
	}

	/**
	 * 共通コンポーネントの作成と配置
	 */
	protected void initComponent() {
		setSize(660, 600);
		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(660, 600));

		pnlWork = new TPanel();
		pnlWork.setLayout(new GridBagLayout());
		pnlWork.setPreferredSize(new Dimension(660, 560));
		add(pnlWork, constraints(0, 0, new Insets(0, 0, 0, 0)));

		ss = new TTable();
		// The table sits in cell (0, 0) with fill BOTH and weights 1, so it takes all spare space
		// in the panel. The 30-pixel top inset leaves room above it.
		GridBagConstraints c = constraints(0, 0, new Insets(30, 10, 0, 10));
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		pnlWork.add(ss, c);

		txtCode = new TTextField();
		txtCode.setPreferredSize(new Dimension(100, 20));
		txtCode.setImeMode(false);
		// All three fields share cell (0, 1), and their left insets put them side by side. The
		// code field is 100 wide at 50, so it ends at 150, where the 200-wide name field starts;
		// that field ends at 350, where the kana field starts.
		pnlWork.add(txtCode, constraints(0, 1, new Insets(1, 50, 0, 0)));

		txtNames = new TTextField();
		txtNames.setPreferredSize(new Dimension(200, 20));
		pnlWork.add(txtNames, constraints(0, 1, new Insets(1, 150, 0, 0)));

		txtNamek = new TTextField();
		txtNamek.setPreferredSize(new Dimension(200, 20));
		pnlWork.add(txtNamek, constraints(0, 1, new Insets(1, 350, 0, 0)));

		// Each button is 110 wide, and the left offsets 150, 270 and 390 leave 10-pixel gaps
		// between them.
		btnSearch = button("C00155", KeyEvent.VK_F1, 150, new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.btnSearch_Click();
			}
		});
		btnSettle = button("C01019", KeyEvent.VK_F8, 270, new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.btnSettle_Click();
			}
		});
		btnCancel = button("C00405", KeyEvent.VK_F12, 390, new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.btnCancel_Click();
			}
		});

		// Settle is tied to row selection in the list.
		ss.addSpreadSheetSelectChange(btnSettle);

		// This runs while TRefDialog's constructor is still executing, so a subclass's own field
		// initializers have not run when initSpreadSheet is called.
		initSpreadSheet();

		// The tab order runs through the search fields first, then Search, Settle and Cancel.
		int i = 0;
		txtCode.setTabControlNo(i++);
		txtNames.setTabControlNo(i++);
		txtNamek.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
	}

	/**
	 * 一覧の初期化(列の定義)
	 */
	public abstract void initSpreadSheet();

	/** ボタン行の1ボタン(待機カーソルで委譲) */
	private TButton button(String word, int key, int left, final ActionListener action) {
		TButton btn = new TButton();
		btn.setLangMessageID(word);
		btn.setPreferredSize(new Dimension(110, 25));
		btn.setShortcutKey(key);
		btn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The finally block restores the default cursor even if the controller throws.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				try {
					action.actionPerformed(evt);
				} finally {
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			}
		});
		// All buttons share cell (0, 3); only the left inset passed in decides each button's
		// horizontal place.
		pnlWork.add(btn, constraints(0, 3, new Insets(20, left, 20, 0)));
		return btn;
	}

	/** 左上寄せの配置 */
	private static GridBagConstraints constraints(int x, int y, Insets insets) {
		// gridx and gridy pick the cell, and NORTHWEST keeps each component at the top-left of its
		// cell.
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = x;
		c.gridy = y;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = insets;
		return c;
	}
}
