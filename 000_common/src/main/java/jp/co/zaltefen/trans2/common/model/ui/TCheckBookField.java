package jp.co.zaltefen.trans2.common.model.ui;

import java.awt.FlowLayout;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.define.AccountBook;

/**
 * Choice of the account books (own book, IFRS book) by check boxes, both checked at first.
 */
public class TCheckBookField extends TTitlePanel {

	/** own book */
	public TCheckBox chkOwn;

	/** IFRS book */
	public TCheckBox chkIfrs;

	public TCheckBookField() {
		super();
		setLangMessageID("C00753"); // book
		setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		chkOwn = new TCheckBox();
		chkOwn.setLangMessageID(AccountBook.getAccountBookName(AccountBook.OWN));
		chkOwn.setSelected(true);
		chkIfrs = new TCheckBox();
		chkIfrs.setLangMessageID(AccountBook.getAccountBookName(AccountBook.IFRS));
		chkIfrs.setSelected(true);
		TGuiUtil.setComponentSize(chkOwn, 110, 20);
		TGuiUtil.setComponentSize(chkIfrs, 110, 20);
		add(chkOwn);
		add(chkIfrs);
		TGuiUtil.setComponentSize(this, 130, 75);
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}
