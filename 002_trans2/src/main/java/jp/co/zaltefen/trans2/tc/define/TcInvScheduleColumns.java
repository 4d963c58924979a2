package jp.co.zaltefen.trans2.tc.define;

/**
 * 傭船請求更新スケジュール所有の列定義排序等のため
 * 
 * 
 */
public enum TcInvScheduleColumns {

	/** 登録時の表記順番は以下参照 */
	BEAN,
	CUSTOMER,
	VESSEL,
	COUNT,
	DUE_DATE,
	FROM,
	TO,
	DAYS,
	CUR,
	HIRE_RATE,
	HIRE,
	ADD_COMM,
	CVE,
	BROKERAGE,
	BBC_HIRE,
	SM_FEE,
	REMARK;

	/**
	 * @return name
	 */
	public String getName() {
		return getName(this);
	}

	/**
	 * @param row
	 * @return name
	 */
	public static String getName(TcInvScheduleColumns row) {

		if (row == null) {
			return "";
		}

		switch (row) {
			case CUSTOMER:
				return "COW141"; // 請求先

			case VESSEL:
				return "C00922"; // 船名

			case COUNT:
				return "C00058"; // 回数

			case DUE_DATE:
				return "C01387"; // 支払予定日

			case FROM:
				return "COP805"; // 支払開始日付

			case TO:
				return "COP806"; // 支払終了日付

			case DAYS:
				return "COP533"; // 支払日数

			case CUR:
				return "C00371"; // 通貨

			case HIRE_RATE:
				return "CTC0110"; // 支払傭船料/日レート

			case HIRE:
				return "CTC0063"; // 支払傭船料

			case ADD_COMM:
				return "COP110"; // 追加口銭

			case CVE:
				return "COP311"; // CVe

			case BROKERAGE:
				return "COP314"; // ブローカレッジ

			case BBC_HIRE:
				// BBC_HIRE and SM_FEE return their heading text directly instead of a label code
				// like the other columns.
				return "BBC HIRE";

			case SM_FEE:
				return "SM FEE";

			case REMARK:
				return "COP369"; // 備考

			// BEAN has no case and falls through here to an empty name, just as getWidth gives it
			// width 0.
			default:
				return "";
		}
	}

	/**
	 * Maps a column index back to its constant by declaration order, e.g. 0 is BEAN and 1 is
	 * CUSTOMER. Any index outside 0 to 16 returns null, and reordering the constants changes which
	 * column each index means.
	 */
	public static TcInvScheduleColumns getRow(int ordinal) {
		for (TcInvScheduleColumns row : values()) {
			if (row.ordinal() == ordinal) {
				return row;
			}
		}
		return null;
	}

	/**
	 * 列の幅を設定
	 * 
	 * @return width
	 */
	public int getWidth() {
		return getWidth(this);
	}

	/**
	 * 列の幅を設定
	 * 
	 * @param row
	 * @return width
	 */
	public static int getWidth(TcInvScheduleColumns row) {

		if (row == null) {
			return 0;
		}

		switch (row) {
			case CUSTOMER:
				return 100; // 請求先

			case VESSEL:
				return 100; // 船名

			case COUNT:
				return 50;// 回数

			case DUE_DATE:
				return 75; // 支払予定日　

			case FROM:
				return 110; // 支払開始日付　

			case TO:
				return 110; // 支払終了日付　

			case DAYS:
				return 70; // 支払日数

			case CUR:
				return 60; // 通貨

			case HIRE_RATE:
				return 90; // 支払傭船料/日レート

			case HIRE:
				return 90; // 支払傭船料

			case ADD_COMM:
				return 90; // 追加口銭

			case CVE:
				return 90; // CVe

			case BROKERAGE:
				return 100; // ブローカレッジ

			case BBC_HIRE:
				return 90; // BBC HIRE

			case SM_FEE:
				return 90; // SM FEE

			case REMARK:
				return 150; // 備考

			default:
				return 0;

		}
	}
}
