package jp.co.zaltefen.trans2.lm.define;

/**
 * シミュレーション区分
 */
public enum SimulationDivision {

	/** 契約 */
	CONTRACT(0),

	/** シミュレーション */
	SIMULATION(1),

	/** 全て */
	ALL(2);

	/** 値 */
	public int value;

	/**
	 * コンストラクタ。
	 *
	 * @param value
	 */
	SimulationDivision(int value) {
		this.value = value;
	}

	/**
	 * 借入データ抽出区分の値を取得する
	 *
	 * @param simulationDivision 借入データ抽出区分
	 * @return 借入データ抽出区分
	 */
	public static SimulationDivision getSimulationDivision(int simulationDivision) {
		for (SimulationDivision em : SimulationDivision.values()) {
			if (em.value == simulationDivision) {
				return em;
			}
		}
		return null;
	}

	/**
	 * 借入データ抽出区分の値を名称に変換する
	 *
	 * @param simulationDivision 借入データ抽出区分
	 * @return 借入データ抽出区分の値を基に変換した名称
	 */
	public static String getName(SimulationDivision simulationDivision) {
		// A null argument throws NullPointerException at the switch. CONTRACT and ALL return the
		// same strings as in getNameHalf.
		switch (simulationDivision) {
			case CONTRACT:
				return "C11336";
			case SIMULATION:
				return "C11335";
			case ALL:
				return "C00310";
			default:
				return null;
		}
	}

	/**
	 * 借入データ抽出区分の値を半角名称に変換する
	 *
	 * @param simulationDivision 借入データ抽出区分
	 * @return 借入データ抽出区分の値を変換した半角名称
	 */
	public static String getNameHalf(SimulationDivision simulationDivision) {
		// Returns the same strings as getName except for SIMULATION.
		switch (simulationDivision) {
			case CONTRACT:
				return "C11336";
			case SIMULATION:
				return "C11334";
			case ALL:
				return "C00310";
			default:
				return null;
		}
	}

	/**
	 * 借入データ抽出区分の値を名称に変換する
	 *
	 * @param simulationDivision 借入データ抽出区分
	 * @return 借入データ抽出区分の値を基に変換した名称
	 */
	public static String getNameExcel(SimulationDivision simulationDivision) {
		// The check uses ==, so null and every constant other than SIMULATION return an empty
		// string without throwing.
		return simulationDivision == SIMULATION ? "CLM0059" : ""; // シミュレーションの場合のみ名称を返す
	}
}
