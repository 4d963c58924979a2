/*
 * A titled radio panel with three simulation division choices. The constructor adds the buttons,
 * and getSimulationDivision maps the selected button's position back to a SimulationDivision
 * constant.
 */
package jp.co.zaltefen.trans2.lm.model.ui;

import jp.co.zaltefen.trans2.common.gui.TTitleRadioPanel;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;

/**
 * シミュレーション区分選択コンポーネント
 */
public class TSimulationDivisionSelector extends TTitleRadioPanel {

	/**
	 * コンストラクタ
	 */
	public TSimulationDivisionSelector() {
		initComponents();
		allocateComponents();
	}

	/**
	 * com初期化
	 */
	protected void initComponents() {
	}

	/**
	 * com配置
	 */
	protected void allocateComponents() {
		setSize(270, 50);

		setLangMessageID("C10682"); // 区分
		// The order of the buttons fixes their indexes: 0 is CONTRACT, 1 is SIMULATION and 2 is
		// ALL. Both setSimulationDivision and getSimulationDivision depend on this order.
		addRadioButton(SimulationDivision.getName(SimulationDivision.CONTRACT), 90); // 確定
		addRadioButton(SimulationDivision.getName(SimulationDivision.SIMULATION), 90); // ｼﾐｭﾚ
		addRadioButton(SimulationDivision.getName(SimulationDivision.ALL), 90); // 全て
	}

	/**
	 * @param index
	 */
	public void setSimulationDivision(int index) {
		// The index follows the button order, e.g. 1 selects the SIMULATION button.
		setSelectON(index);
	}

	/**
	 * @return SimulationDivision
	 */
	public SimulationDivision getSimulationDivision() {
		if (isSelected(0)) {
			return SimulationDivision.CONTRACT;
		} else if (isSelected(1)) {
			return SimulationDivision.SIMULATION;
		} else if (isSelected(2)) {
			return SimulationDivision.ALL;
		}
		// Returns null when none of the three buttons is selected.
		return null;
	}
}
