package jp.co.zaltefen.trans2.common.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * Controller of TManagementComboMultiUnit: fills the combo boxes with the angles the company uses
 * and fixes the ones the book already uses.
 */
public class TManagementComboMultiUnitController extends TController {

	/** the unit */
	protected TManagementComboMultiUnit field;

	/** index of the first open combo box (-1: none open) */
	protected int lastIndex = 0;

	public TManagementComboMultiUnitController(TManagementComboMultiUnit field) {
		this.field = field;
		for (TComboBox cbo : field.cbos) {
			for (ManagementAngle angle : getAngles()) {
				cbo.addTextValueItem(angle, getAngleName(angle));
			}
		}
	}

	/**
	 * @return the angles the login company uses
	 */
	protected List<ManagementAngle> getAngles() {
		AccountConfig ac = TLoginInfo.getCompany() == null ? null : TLoginInfo.getCompany().getAccountConfig();
		List<ManagementAngle> list = new ArrayList<ManagementAngle>();
		list.add(ManagementAngle.NONE);
		list.add(ManagementAngle.DEPARTMENT);
		list.add(ManagementAngle.CUSTOMER);
		list.add(ManagementAngle.SUMCUSTOMER);
		list.add(ManagementAngle.EMPLOYEE);
		boolean[] use = ac == null ? new boolean[6] : new boolean[] { ac.isUseManagement1(), ac.isUseManagement2(),
			ac.isUseManagement3(), ac.isUseManagement4(), ac.isUseManagement5(), ac.isUseManagement6() };
		ManagementAngle[] managements = { ManagementAngle.MANAGEMENT1, ManagementAngle.MANAGEMENT2, ManagementAngle.MANAGEMENT3,
			ManagementAngle.MANAGEMENT4, ManagementAngle.MANAGEMENT5, ManagementAngle.MANAGEMENT6 };
		for (int i = 0; i < managements.length; i++) {
			if (use[i]) {
				list.add(managements[i]);
			}
		}
		return list;
	}

	/**
	 * @param angle angle
	 * @return its name for the login company (the word of "none" for none)
	 */
	public static String getAngleName(ManagementAngle angle) {
		return TModelUIUtil.getWord(ManagementAngle.getName(angle, TLoginInfo.getCompany()));
	}

	/**
	 * @param conditions angles the book uses
	 */
	public void setSelectedAngleConditions(List<ManagementAngleSearchCondition> conditions) {
		lastIndex = -1;
		for (int i = 0; i < field.cbos.size(); i++) {
			TComboBox cbo = field.cbos.get(i);
			ManagementAngle angle = i < conditions.size() ? conditions.get(i).getManagementAngle() : ManagementAngle.NONE;
			boolean open = angle == null || angle == ManagementAngle.NONE;
			cbo.setSelectedItemValue(open ? ManagementAngle.NONE : angle);
			cbo.setEnabled(open && lastIndex < 0);
			if (open && lastIndex < 0) {
				lastIndex = i;
			}
		}
		field.btn.setEnabled(lastIndex >= 0);
	}

	/**
	 * @return angles of the combo boxes
	 */
	public List<ManagementAngle> getSelectedAngles() {
		List<ManagementAngle> list = new ArrayList<ManagementAngle>();
		for (TComboBox cbo : field.cbos) {
			list.add((ManagementAngle) cbo.getSelectedItemValue());
		}
		return list;
	}

	/**
	 * @return false when the open combo box chooses none
	 */
	public boolean isLastSelected() {
		return lastIndex < 0 || ManagementAngle.NONE != field.cbos.get(lastIndex).getSelectedItemValue();
	}

	/** Puts the focus on the open combo box. */
	public void requestLastFocus() {
		if (lastIndex >= 0) {
			field.cbos.get(lastIndex).requestFocus();
		}
	}
}
