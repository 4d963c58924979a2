package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Closing entry check of a slip screen: a check box "closing entry" and the settlement stage it
 * belongs to (only when the company has more than one stage); the stage goes by the slip date.
 */
public class TClosingEntryCheck extends TPanel {

	/** closing entry check */
	public TCheckBox chk;

	/** settlement stage */
	public TNumericField num;

	/** slip date the stage goes by */
	protected TSlipDate slipDate;

	/** whether the stage is offered */
	protected boolean stageVisible;

	/** whether the stage may be typed */
	protected boolean editMode = true;

	/**
	 * @param slipDate slip date the stage goes by
	 */
	public TClosingEntryCheck(TSlipDate slipDate) {
		super();
		this.slipDate = slipDate;
		setLayout(null);
		setOpaque(false);
		chk = new TCheckBox();
		chk.setLangMessageID("C00145");
		chk.setOpaque(false);
		num = new TNumericField();
		num.setMaxLength(1, 0);
		num.setPositiveOnly(true);
		TGuiUtil.setComponentSize(chk, 100, 20);
		TGuiUtil.setComponentSize(num, 25, 20);
		chk.setLocation(0, 0);
		num.setLocation(chk.getWidth(), 0);
		add(chk);
		add(num);
		stageVisible = getMaxStage() > 1;
		num.setVisible(stageVisible);
		TGuiUtil.setComponentSize(this, chk.getWidth() + num.getWidth(), 20);
		chk.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				changedCheck();
			}
		});
		changedCheck();
	}

	/** @return the most settlement stages of the login company (1 when unknown) */
	protected int getMaxStage() {
		if (TLoginInfo.getCompany() == null || TLoginInfo.getCompany().getFiscalPeriod() == null) {
			return 1;
		}
		return TLoginInfo.getCompany().getFiscalPeriod().getMaxSettlementStage();
	}

	/**
	 * The stage follows the check: empty unless checked, then the first open stage (typed only
	 * where it is offered).
	 */
	protected void changedCheck() {
		num.setEditable(stageVisible && chk.isSelected() && editMode && chk.isEnabled());
		if (chk.isSelected()) {
			if (num.isEmpty()) {
				resetStage();
			}
		} else {
			num.clear();
		}
	}

	/**
	 * Sets the stage to the first one still open at the slip date (the last stage when all are
	 * closed).
	 */
	public void resetStage() {
		int max = getMaxStage();
		int stage = max;
		if (slipDate != null && slipDate.getValue() != null) {
			for (int i = 1; i <= max; i++) {
				if (!slipDate.isClosed(i)) {
					stage = i;
					break;
				}
			}
		} else {
			stage = 1;
		}
		num.setNumber(stage);
	}

	/**
	 * @return settlement stage: 0 when not a closing entry, else the stage (1 when it is not offered)
	 */
	public int getStage() {
		if (!isSelected()) {
			return 0;
		}
		if (!num.isVisible() || num.isEmpty()) {
			return 1;
		}
		return num.getInt();
	}

	/**
	 * @return whether it is a closing entry (never while the screen hides the check, e.g. for a
	 *         company without settlement stages)
	 */
	public boolean isSelected() {
		return chk.isSelected() && isVisible();
	}

	/**
	 * @param selected whether it is a closing entry
	 */
	public void setSelected(boolean selected) {
		chk.setSelected(selected);
		changedCheck();
	}

	/**
	 * @param listener listener of the check box
	 */
	public void addItemListener(ItemListener listener) {
		chk.addItemListener(listener);
	}

	/**
	 * @param editable whether the stage may be typed
	 */
	public void setEditMode(boolean editable) {
		this.editMode = editable;
		num.setEditable(stageVisible && chk.isSelected() && editMode && chk.isEnabled());
	}

	/**
	 * Hides the stage (closing entries only as such).
	 */
	public void setNotVisibleStage() {
		stageVisible = false;
		num.setVisible(false);
		TGuiUtil.setComponentSize(this, chk.getWidth(), 20);
	}

	/**
	 * Hides the check box (the stage alone, the entry being a closing entry).
	 */
	public void setNotVisibleCheckBox() {
		chk.setVisible(false);
		num.setLocation(0, 0);
		TGuiUtil.setComponentSize(this, num.getWidth(), 20);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		chk.setEnabled(enabled);
		num.setEditable(stageVisible && chk.isSelected() && editMode && enabled);
	}

	/**
	 * Unchecks and empties the stage.
	 */
	public void clear() {
		setSelected(false);
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		chk.setTabControlNo(no);
		num.setTabControlNo(no);
	}
}
