package jp.co.zaltefen.trans2.common.model.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * Management angles of a book (three by default), one TManagementSelectUnit each, stacked. The
 * chosen angles and codes can be kept under a key while the program runs and shown again.
 */
public class TManagementSelectMultiUnit extends TTitlePanel {

	/** kept settings by key */
	protected static final Map<String, List<ManagementAngleSearchCondition>> SETTINGS = new HashMap<String, List<ManagementAngleSearchCondition>>();

	/** the units */
	public List<TManagementSelectUnit> ctrlManagementSelectUnits;

	/** key under which the setting is kept */
	protected String saveKey;

	public TManagementSelectMultiUnit() {
		this(3);
	}

	/**
	 * @param fieldCount number of units
	 */
	public TManagementSelectMultiUnit(int fieldCount) {
		super();
		ctrlManagementSelectUnits = new ArrayList<TManagementSelectUnit>();
		for (int i = 0; i < fieldCount; i++) {
			ctrlManagementSelectUnits.add(new TManagementSelectUnit());
		}
		setLangMessageID("C10834"); // management
		int y = 5;
		for (TManagementSelectUnit unit : ctrlManagementSelectUnits) {
			unit.setLocation(15, y);
			add(unit);
			y += unit.getHeight() + 5;
		}
		setSize(395, y + 25);
	}

	/**
	 * @return the condition of every unit
	 */
	public List<ManagementAngleSearchCondition> getManagementAngleSearchConditions() {
		List<ManagementAngleSearchCondition> list = new ArrayList<ManagementAngleSearchCondition>();
		for (TManagementSelectUnit unit : ctrlManagementSelectUnits) {
			list.add(unit.getManagementAngleSearchCondition());
		}
		return list;
	}

	/**
	 * @return index of the first unit whose from is after its to, or -1
	 */
	public int isSmallerFrom() {
		for (int i = 0; i < ctrlManagementSelectUnits.size(); i++) {
			if (!ctrlManagementSelectUnits.get(i).isSmallerFrom()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * @return false when a unit chooses none above a unit that chooses an angle
	 */
	public boolean isEnteredAtTheTop() {
		boolean entered = false;
		for (int i = ctrlManagementSelectUnits.size() - 1; i >= 0; i--) {
			boolean none = ManagementAngle.NONE == ctrlManagementSelectUnits.get(i).getManagementAngle();
			if (entered && none) {
				return false;
			}
			entered |= !none;
		}
		return true;
	}

	/**
	 * @return index of the first unit whose angle another unit chooses too, or -1
	 */
	public int getSameManagementAngleIndex() {
		for (int i = 0; i < ctrlManagementSelectUnits.size(); i++) {
			ManagementAngle angle = ctrlManagementSelectUnits.get(i).getManagementAngle();
			if (ManagementAngle.NONE == angle) {
				continue;
			}
			for (int j = 0; j < ctrlManagementSelectUnits.size(); j++) {
				if (i != j && ctrlManagementSelectUnits.get(j).getManagementAngle() == angle) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * @param saveKey key under which the setting is kept
	 */
	public void setSaveKey(String saveKey) {
		this.saveKey = saveKey;
	}

	/** Keeps the current angles and codes under the key. */
	public void saveManagementSetting() {
		SETTINGS.put(saveKey, getManagementAngleSearchConditions());
	}

	/** Shows the angles and codes kept under the key (nothing kept: leaves the units). */
	public void restoreManagementSetting() {
		List<ManagementAngleSearchCondition> list = SETTINGS.get(saveKey);
		if (list == null) {
			return;
		}
		for (int i = 0; i < list.size() && i < ctrlManagementSelectUnits.size(); i++) {
			ctrlManagementSelectUnits.get(i).setManagementAngleSearchCondition(list.get(i));
		}
	}

	/**
	 * @param no position in the tab order
	 */
	public void setTabControlNo(int no) {
		for (TManagementSelectUnit unit : ctrlManagementSelectUnits) {
			unit.setTabControlNo(no);
		}
	}
}
