package jp.co.zaltefen.trans2.common.model.ui;

import javax.swing.JOptionPane;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * Slip month and settlement stage of a slip to create; checks that a slip may be created then.
 */
public class TSlipDateSettlementStage extends TPanel {

	/** slip month */
	public TSlipDate slipDate;

	/** settlement stage */
	public TSettlementStageSelector settlementStage;

	public TSlipDateSettlementStage() {
		setLayout(null);
		setOpaque(false);
		slipDate = new TSlipDate(2);
		settlementStage = new TSettlementStageSelector();
		slipDate.setLocation(0, 0);
		settlementStage.setLocation(0, slipDate.getHeight() + 5);
		add(slipDate);
		add(settlementStage);
		TGuiUtil.setComponentSize(this, Math.max(slipDate.getWidth(), settlementStage.getWidth()),
			settlementStage.getY() + settlementStage.getHeight());
	}

	/**
	 * @return chosen settlement stage (0: ordinary)
	 */
	public int getSettlementStage() {
		return settlementStage.getSettlementStage();
	}

	/**
	 * Checks the stage and that the month is open at that stage (and a settlement month for a
	 * settlement); tells the user why not.
	 * 
	 * @return true when a slip may be created
	 */
	public boolean canCreateSlip() {
		if (!settlementStage.isCorrect()) {
			showMessage("I00037", MessageUtil.getWord("C00610"));
			settlementStage.nmSettlementLevel.requestFocus();
			return false;
		}
		int stage = getSettlementStage();
		if (stage > 0 && !slipDate.isSettlementDate()) {
			showMessage("I00037", MessageUtil.getWord("C00610"));
			slipDate.requestTextFocus();
			return false;
		}
		if (slipDate.isClosed(stage)) {
			showMessage("I00131");
			slipDate.requestTextFocus();
			return false;
		}
		return true;
	}

	private void showMessage(String id, Object... args) {
		JOptionPane.showMessageDialog(this, MessageUtil.getMessage(id, args));
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		TGuiUtil.setTabNo(this, no);
	}
}
