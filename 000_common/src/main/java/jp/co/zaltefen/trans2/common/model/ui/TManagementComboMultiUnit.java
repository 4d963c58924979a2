package jp.co.zaltefen.trans2.common.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * Drill down by management: three combo boxes of management angles and a detail button. The
 * angles a book already uses are shown fixed; the next free one is chosen to drill down.
 */
public class TManagementComboMultiUnit extends TPanel {

	/** angle combo boxes */
	public List<TComboBox> cbos;

	/** detail button */
	public TButton btn;

	/** controller */
	protected TManagementComboMultiUnitController controller;

	public TManagementComboMultiUnit() {
		cbos = new ArrayList<TComboBox>();
		for (int i = 0; i < 3; i++) {
			cbos.add(new TComboBox());
		}
		btn = new TButton();
		btn.setLangMessageID("C00311"); // detail
		setLayout(null);
		setOpaque(false);
		int x = 0;
		for (TComboBox cbo : cbos) {
			TGuiUtil.setComponentSize(cbo, 120, 20);
			cbo.setLocation(x, 3);
			add(cbo);
			x += 125;
		}
		TGuiUtil.setComponentSize(btn, 80, 25);
		btn.setLocation(x, 0);
		add(btn);
		TGuiUtil.setComponentSize(this, x + 85, 26);
		controller = new TManagementComboMultiUnitController(this);
	}

	/**
	 * @param conditions angles the book uses (fixed); none leaves a combo open
	 */
	public void setSelectedAngleConditions(List<ManagementAngleSearchCondition> conditions) {
		controller.setSelectedAngleConditions(conditions);
	}

	/**
	 * @return angles of the three combo boxes
	 */
	public List<ManagementAngle> getSelectedAngles() {
		return controller.getSelectedAngles();
	}

	/**
	 * @return false when the first open combo box chooses none
	 */
	public boolean isLastSelected() {
		return controller.isLastSelected();
	}

	/** Puts the focus on the first open combo box. */
	public void requestLastFocus() {
		controller.requestLastFocus();
	}
}
