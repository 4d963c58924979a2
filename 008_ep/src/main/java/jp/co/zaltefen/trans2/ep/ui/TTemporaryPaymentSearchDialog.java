/*
 * Lays out a modal dialog with Enter, Release and Cancel buttons above a table with one column per
 * SC value. initComponents creates the buttons and the table. allocateComponents sizes and places
 * them, and setTabIndex numbers them. Both of these use the fields created by initComponents, so
 * initComponents must run first.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * 仮払参照ダイアログ: the employee's outstanding temporary payments with Enter / Release / Cancel.
 */
public class TTemporaryPaymentSearchDialog extends TDialog {

	/** 一覧の列（TTemporaryPaymentSearchCtrl.getRow と同じ順） */
	public static enum SC {
		/** 仮払（TemporaryPayment） */
		bean,
		/** 伝票番号 */
		slipNo,
		/** 伝票日付 */
		slipDate,
		/** 部門略称 */
		depNames,
		/** 摘要 */
		remarks,
		/** 通貨コード */
		currencyCode,
		/** 外貨残高 */
		balanceInAmount,
		/** 残高 */
		balanceAmount
	}

	/** 確定ボタン */
	public TButton btnEnter;

	/** 解消ボタン */
	public TButton btnRelease;

	/** 取消ボタン */
	public TButton btnCancel;

	/** 一覧 */
	public TTable tbl;

	/**
	 * @param panel 呼出し元画面
	 */
	public TTemporaryPaymentSearchDialog(TPanel panel) {
		// Without a calling panel, the dialog is created with no owner frame.
		super(panel == null ? null : panel.getParentFrame(), true);
	}

	@Override
	public void initComponents() {
		btnEnter = new TButton();
		btnRelease = new TButton();
		btnCancel = new TButton();
		tbl = new TTable();
		// The columns are added in SC order; the first holds the row's TemporaryPayment itself
		// under an empty title.
		tbl.addColumn(SC.bean, "", -1);
		tbl.addColumn(SC.slipNo, "C00605", 150);
		tbl.addColumn(SC.slipDate, "C00599", 80, SwingConstants.CENTER);
		tbl.addColumn(SC.depNames, "C00724", 100);
		tbl.addColumn(SC.remarks, "C00569", 250);
		tbl.addColumn(SC.currencyCode, "C04276", 50, SwingConstants.CENTER);
		tbl.addColumn(SC.balanceInAmount, "C00199", 120, SwingConstants.RIGHT);
		tbl.addColumn(SC.balanceAmount, "C01818", 120, SwingConstants.RIGHT);
	}

	@Override
	public void allocateComponents() {
		setSize(920, 400);
		setTitle(getWord("C04239"));

		// Each addButton call returns the x of the next button: its own x plus its width plus a
		// gap of 5.
		int x = 10;
		x = addButton(btnEnter, "C01019", KeyEvent.VK_F8, x);
		// The returned x is not used, because Cancel is placed on its own.
		addButton(btnRelease, "C00405", KeyEvent.VK_F9, x);
		btnCancel.setLangMessageID("C01747");
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.setSize(25, 110);
		// Cancel sits at x 780, which is the dialog width 920 minus 140, so changing the width in
		// setSize also requires changing this value.
		btnCancel.setLocation(920 - 140, 10);
		pnlHeader.add(btnCancel);

		// The table's selection is tied to btnEnter.
		tbl.addSpreadSheetSelectChange(btnEnter);
		tbl.setEnterToButton(true);

		// With fill BOTH and weights of 1, the table takes all of the body and grows with the
		// dialog, inside a margin of 10 on each side.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.insets = new Insets(10, 10, 10, 10);
		pnlBody.add(tbl, gc);
	}

	/**
	 * Puts a button on the header.
	 * 
	 * @return x of the next button
	 */
	protected int addButton(TButton btn, String word, int key, int x) {
		btn.setLangMessageID(word);
		btn.setShortcutKey(key);
		btn.setSize(25, 110);
		btn.setLocation(x, 10);
		pnlHeader.add(btn);
		return x + btn.getWidth() + 5;
	}

	@Override
	public void setTabIndex() {
		// The tab order runs Enter, Release, Cancel and then the table.
		int i = 1;
		btnEnter.setTabControlNo(i++);
		btnRelease.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
	}
}
