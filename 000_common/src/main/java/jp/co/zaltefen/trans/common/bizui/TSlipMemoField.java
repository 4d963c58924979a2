package jp.co.zaltefen.trans.common.bizui;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * Slip memo: a memo code field and the memo text (notice) beside it.
 */
public class TSlipMemoField extends TPanel {

	/** memo code */
	protected TTextField field = new TTextField();

	/** memo text */
	protected TTextField notice = new TTextField();

	/** memo type */
	protected int type;

	/**
	 * @param type memo type
	 */
	public TSlipMemoField(int type) {
		super();
		this.type = type;
		setLayout(null);
		setOpaque(false);
		add(field);
		add(notice);
		setNoticeSize(300);
	}

	/**
	 * @param size width of the memo text
	 */
	public void setNoticeSize(int size) {
		field.setBounds(0, 0, 60, 20);
		notice.setBounds(65, 0, size, 20);
		TGuiUtil.setComponentSize(this, 65 + size, 20);
	}

	/** @return memo code */
	public String getValue() {
		return field.getText();
	}

	/** @param value memo code */
	public void setValue(String value) {
		field.setValue(value);
	}

	/** @return the memo text field */
	public TTextField getNotice() {
		return notice;
	}

	/** @return memo text */
	public String getNoticeValue() {
		return notice.getText();
	}

	/** @param value memo text */
	public void setNoticeValue(String value) {
		notice.setValue(value);
	}

	/** @param no position in the tab order */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}
