package jp.co.zaltefen.trans2.lm.define.loan;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * シミュレーション区分
 */
public enum SimulationType implements TEnumRadio {

	/**
	 * 通常
	 */
	Normal(0),

	/**
	 * シミュレーション
	 */
	Simulation(1);

	/**
	 * 区分値
	 */
	public int value;

	/**
	 * コンストラクタ
	 * 
	 * @param value
	 */
	private SimulationType(int value) {
		this.value = value;
	}

	/**
	 * 内部値に該当する区分を返す
	 * 
	 * @param type
	 * @return 該当する区分、存在しなければnull
	 */
	public static SimulationType get(int type) {
		// Only 0 (Normal) and 1 (Simulation) match; other codes return null.
		for (SimulationType em : values()) {
			if (em.value == type) {
				return em;
			}
		}
		return null;
	}

	/**
	 * this指定の名称を返す
	 * 
	 * @return this時の名称
	 */
	@Override
	public String getName() {
		return getName(this);
	}

	/**
	 * 指定の名称を返す
	 * 
	 * @param type
	 * @return 指定の名称
	 */
	public static String getName(SimulationType type) {

		// Null and, below, the unreachable default both yield an empty string, never null.
		if (type == null) {
			return "";
		}

		switch (type) {
			case Normal:
				// Normal shares this key with RepaymentTerm.Normal.
				return "CLM0015";
			case Simulation:
				return "CLM0045";
			default:
				return "";
		}
	}
}
