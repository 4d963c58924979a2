/*
 * Lays out a fixed 500 by 360 dialog at absolute coordinates: two buttons at the top right, then a
 * column of read-only fields for one slip line, then an editable remark area. initComponents
 * creates each control and allocateComponents uses them, so initComponents has to run first. Only
 * the remark and the two buttons get focus numbers.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.JScrollPane;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TTextArea;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TSubItemReference;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * [TC0050]備考入力ダイアログ: shows one journal line (read only) and takes its remark.
 */
public class TC0050DebitNoteSubDialog extends TDialog {

	/** 決定ボタン */
	public TButton btnExec;

	/** 戻るボタン */
	public TButton btnReturn;

	/** 伝票番号 */
	public TLabelField ctrlDenNo;

	/** 伝票日付 */
	public TLabelField ctrlDenDate;

	/** 取引先 */
	public TCustomerReference ctrlCustomer;

	/** 科目 */
	public TItemReference ctrlItem;

	/** 補助科目 */
	public TSubItemReference ctrlSubItem;

	/** 金額 */
	public TLabelNumericField ctrlAmount;

	/** 備考ラベル */
	public TLabel lblRemark;

	/** 備考 */
	public TTextArea ctrlRemark;

	/**
	 * @param company 会社
	 * @param parent 親フレーム
	 * @param modal モーダル
	 */
	public TC0050DebitNoteSubDialog(Company company, Frame parent, boolean modal) {
		super(company, parent, modal);
	}

	@Override
	public void initComponents() {
		btnExec = new TButton();
		btnReturn = new TButton();
		ctrlDenNo = new TLabelField();
		ctrlDenDate = new TLabelField();
		ctrlCustomer = new TCustomerReference(TReference.TYPE.LABEL);
		ctrlItem = new TItemReference(TReference.TYPE.LABEL);
		ctrlSubItem = new TSubItemReference(TReference.TYPE.LABEL);
		ctrlAmount = new TLabelNumericField();
		lblRemark = new TLabel();
		ctrlRemark = new TTextArea();
	}

	@Override
	public void allocateComponents() {
		// With a null layout, every control below needs an explicit position. The title and the
		// remark label share message ID CTC0046.
		setSize(500, 360);
		setTitle(getWord("CTC0046"));
		setLayout(null);

		// The buttons sit on the top row at x 260 and 365 (260 + 105).
		int x = 260;
		int y = 10;
		btnExec.setLangMessageID("C01019"); // 確定
		btnExec.setShortcutKey(KeyEvent.VK_F8);
		btnExec.setSize(25, 100);
		btnExec.setLocation(x, y);
		add(btnExec);
		btnReturn.setLangMessageID("C01747"); // 戻る
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setSize(25, 100);
		btnReturn.setLocation(x + 105, y);
		add(btnReturn);

		// Fields stack from y 45 in steps of 25: slip number at 45, date 70, customer 95, item
		// 120, sub item 145, amount 170.
		x = 10;
		y += 35;
		ctrlDenNo.setLangMessageID("C00605");
		ctrlDenNo.setLabelSize(100);
		ctrlDenNo.setFieldSize(150);
		ctrlDenNo.setEditable(false);
		ctrlDenNo.setLocation(x, y);
		add(ctrlDenNo);

		y += 25;
		ctrlDenDate.setLangMessageID("C00599");
		ctrlDenDate.setLabelSize(100);
		ctrlDenDate.setFieldSize(80);
		ctrlDenDate.setEditable(false);
		ctrlDenDate.setLocation(x, y);
		add(ctrlDenDate);

		y += 25;
		// Only the customer reference gets its label text here; the item and sub item references
		// keep their own labels.
		ctrlCustomer.lbl.setLangMessageID("CTC0009");
		ctrlCustomer.setLabelSize(100);
		ctrlCustomer.setEditable(false);
		ctrlCustomer.setLocation(x, y);
		add(ctrlCustomer);

		y += 25;
		ctrlItem.setLabelSize(100);
		ctrlItem.setEditable(false);
		ctrlItem.setLocation(x, y);
		add(ctrlItem);

		y += 25;
		ctrlSubItem.setLabelSize(100);
		ctrlSubItem.setEditable(false);
		ctrlSubItem.setLocation(x, y);
		add(ctrlSubItem);

		y += 25;
		ctrlAmount.setLangMessageID("C01347");
		ctrlAmount.setLabelSize(100);
		ctrlAmount.setFieldSize(150);
		ctrlAmount.setEditable(false);
		ctrlAmount.setLocation(x, y);
		add(ctrlAmount);

		// A 30 pixel step puts the remark row at 200, leaving extra space below the amount.
		y += 30;
		lblRemark.setLangMessageID("CTC0046");
		lblRemark.setSize(100, 20);
		lblRemark.setLocation(x, y);
		add(lblRemark);
		// The text area goes inside a scroll pane, and the pane is what gets added. At x 115 and
		// 360 wide it ends at 475, inside the 500 wide dialog.
		JScrollPane sp = new JScrollPane(ctrlRemark);
		sp.setSize(360, 80);
		sp.setLocation(x + 105, y);
		add(sp);
	}

	@Override
	public void setTabIndex() {
		// Focus starts on the remark because every other field is read only.
		int i = 1;
		ctrlRemark.setTabControlNo(i++);
		btnExec.setTabControlNo(i++);
		btnReturn.setTabControlNo(i++);
	}
}
