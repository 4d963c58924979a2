package jp.co.zaltefen.trans2.sc.model.ui;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 添付ファイル一覧ダイアログ: the attached files of an order (who attached, when, file name) with
 * Add / Open / Delete / Close.
 */
public class TScAttachListDialog extends TDialog {

	/** 一覧の列 */
	public static enum SC {
		/** 添付ファイル(SC_ATTACH) */
		bean,
		/** 社員コード */
		empCode,
		/** 社員名 */
		empName,
		/** 登録日時 */
		inpDate,
		/** ファイル名 */
		fileName
	}

	/** 追加ボタン */
	public TButton btnAdd;

	/** 開くボタン */
	public TButton btnDrillDown;

	/** 削除ボタン */
	public TButton btnDelete;

	/** 閉じるボタン */
	public TButton btnClose;

	/** 一覧 */
	public TTable tbl;

	/**
	 * @param company 会社
	 * @param parent 親フレーム
	 */
	public TScAttachListDialog(Company company, Frame parent) {
		super(company, parent, true);
	}

	/**
	 * @param company 会社
	 * @param parent 親ダイアログ
	 */
	public TScAttachListDialog(Company company, Dialog parent) {
		super(company, parent, true);
	}

	@Override
	public void initComponents() {
		btnAdd = new TButton();
		btnDrillDown = new TButton();
		btnDelete = new TButton();
		btnClose = new TButton();
		tbl = new TTable();
		tbl.addColumn(SC.bean, "", -1);
		tbl.addColumn(SC.empCode, "C00697", 100, SwingConstants.LEFT);
		tbl.addColumn(SC.empName, "C00807", 150, SwingConstants.LEFT);
		tbl.addColumn(SC.inpDate, "C10993", 150, SwingConstants.CENTER);
		tbl.addColumn(SC.fileName, "C11613", 300, SwingConstants.LEFT);
	}

	@Override
	public void allocateComponents() {
		setSize(800, 400);
		setTitle(getWord("C11612"));

		int x = 10;
		x = addButton(btnAdd, "C01343", KeyEvent.VK_F1, x);
		x = addButton(btnDrillDown, "C10017", KeyEvent.VK_F2, x);
		x = addButton(btnDelete, "C01544", KeyEvent.VK_F3, x);
		addButton(btnClose, "C01747", KeyEvent.VK_F12, x);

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
		int i = 1;
		btnAdd.setTabControlNo(i++);
		btnDrillDown.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
	}
}
