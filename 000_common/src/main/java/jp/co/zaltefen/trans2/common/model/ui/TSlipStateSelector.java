package jp.co.zaltefen.trans2.common.model.ui;

import java.awt.FlowLayout;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.define.SlipState;

/**
 * Choice of the slip states a book includes: entered slips and approved slips (both checked at
 * first).
 */
public class TSlipStateSelector extends TTitlePanel {

	/** entered slips */
	public TCheckBox chkEntry;

	/** approved slips */
	public TCheckBox chkApprove;

	public TSlipStateSelector() {
		super();
		setLangMessageID("C01069"); // slip state
		setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		chkEntry = new TCheckBox();
		chkEntry.setLangMessageID(SlipState.getSlipStateName(SlipState.ENTRY));
		chkEntry.setSelected(true);
		chkApprove = new TCheckBox();
		chkApprove.setLangMessageID(SlipState.getSlipStateName(SlipState.APPROVE));
		chkApprove.setSelected(true);
		TGuiUtil.setComponentSize(chkEntry, 80, 20);
		TGuiUtil.setComponentSize(chkApprove, 80, 20);
		add(chkEntry);
		add(chkApprove);
		TGuiUtil.setComponentSize(this, 180, 45);
	}

	/**
	 * @return true: entered slips are included
	 */
	public boolean isEntry() {
		return chkEntry.isSelected();
	}

	/**
	 * @return true: approved slips are included
	 */
	public boolean isApprove() {
		return chkApprove.isSelected();
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}
