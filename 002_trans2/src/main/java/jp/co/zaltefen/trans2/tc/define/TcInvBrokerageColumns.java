/*
 * Gives each column of a list a fixed name code and a display width, using two static switch
 * lookups that the instance getName and getWidth pass through to. Only some constants are covered.
 * BROKER_CODE, VESSEL_CODE, TAX_NAME and the bean and key constants get neither a code nor a
 * width, and so return an empty string and 0. The six KNR code columns have a width but no name
 * code.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * TCブローカレージ明細一覧列
 */
public enum TcInvBrokerageColumns implements VCColumn {

	/** ブローカーコード */
	BROKER_CODE,

	/** ブローカー名称 */
	BROKER_NAME,

	/** 期間(開始) */
	FROM,

	/** 期間(終了) */
	TO,

	/** 通貨 */
	CUR,

	/** HIRE TOTAL */
	HIRE_TOTAL,

	/** HIRE COEFFICIENT */
	COEFFICIENT,

	/** 係数単位 */
	UNIT,

	/** 金額 */
	AMOUNT,

	/** 金額レート */
	RATE,

	/** 基準金額 */
	BASE_AMOUNT,

	/** 税文字区分 */
	TAX_CODE,

	/** 消費税名称 */
	TAX_NAME,

	/** 消費税計算区分 */
	TAX_CALC,

	/** 消費税金額 */
	TAX_AMT,

	/** 消費税基準金額 */
	TAX_BASE_AMT,

	/** 摘要 */
	REMARKS,

	/** 船名コード */
	VESSEL_CODE,

	/** 船名 */
	VESSEL_NAME,

	/** 管理区分1 */
	KNR1_CODE,

	/** 管理区分2 */
	KNR2_CODE,

	/** 管理区分3 */
	KNR3_CODE,

	/** 管理区分4 */
	KNR4_CODE,

	/** 管理区分5 */
	KNR5_CODE,

	/** 管理区分6 */
	KNR6_CODE,

	/** 管理区分1キー */
	knr1Bean,

	/** 管理区分2キー */
	knr2Bean,

	/** 管理区分3キー */
	knr3Bean,

	/** 管理区分4キー */
	knr4Bean,

	/** 管理区分5キー */
	knr5Bean,

	/** 管理区分6キー */
	knr6Bean,

	/** BEAN */
	BEAN,

	/** スケジュールBEAN */
	SCHEDULE_BEAN,

	/** key */
	KEY;

	/**
	 * @return name
	 */
	public String getName() {
		// Passes this constant to the static lookup, so the instance and static forms always
		// agree.
		return getName(this);
	}

	/**
	 * カラム種別より列名取得
	 * @param type カラム種別
	 * @return 列名
	 */
	public static String getName(TcInvBrokerageColumns type) {

		// Returns early because a switch on a null enum would throw NullPointerException. Callers
		// get an empty string instead.
		if (null == type) {
			return "";
		}

		// Any constant without a case here, such as KNR1_CODE or KEY, skips the switch and reaches
		// the empty-string return below.
		switch (type) {
			case BROKER_NAME:
				return "COP389";
			case FROM:
				return "COP805";
			case TO:
				return "COP806";
			case CUR:
				return "COP391";
			case HIRE_TOTAL:
				return "COP855";
			case COEFFICIENT:
				return "COP897";
			case UNIT:
				return "COP378";
			case AMOUNT:
				return "COP864";
			case RATE:
				return "COP385";
			case BASE_AMOUNT:
				return "COP865";
			case TAX_CODE:
				return "COP569";
			case TAX_CALC:
				return "COP877";
			case TAX_AMT:
				return "COP866";
			case TAX_BASE_AMT:
				return "COP867";
			case REMARKS:
				return "C00119";
			case VESSEL_NAME:
				return "COP302";
		}

		// Empty string for every column without a name code, so callers never receive null.
		return "";
	}

	/**
	 * @return 幅
	 */
	@Override
	public int getWidth() {
		return getWidth(this);
	}

	/**
	 * カラム種別より列幅取得
	 * @param type カラム種別
	 * @return 列幅
	 */
	public static int getWidth(TcInvBrokerageColumns type) {

		// Handles null before the switch, which would otherwise throw NullPointerException. A null
		// type gets width 0.
		if (null == type) {
			return 0;
		}

		// Example: KNR3_CODE matches a case and gets 100, while BROKER_CODE has no case and falls
		// through to 0.
		switch (type) {
			case BROKER_NAME:
				return 100;
			case FROM:
				return 100;
			case TO:
				return 100;
			case CUR:
				return 55;
			case HIRE_TOTAL:
				return 100;
			case COEFFICIENT:
				return 90;
			case UNIT:
				return 60;
			case AMOUNT:
				return 90;
			case RATE:
				return 75;
			case BASE_AMOUNT:
				return 90;
			case TAX_CODE:
				return 90;
			case TAX_CALC:
				return 70;
			case TAX_AMT:
				return 90;
			case TAX_BASE_AMT:
				return 90;
			case REMARKS:
				return 150;
			case VESSEL_NAME:
				return 90;
			case KNR1_CODE:
				return 100;
			case KNR2_CODE:
				return 100;
			case KNR3_CODE:
				return 100;
			case KNR4_CODE:
				return 100;
			case KNR5_CODE:
				return 100;
			case KNR6_CODE:
				return 100;
		}

		// A width of 0 for every constant not listed above, including the bean and key columns.
		return 0;
	}
}
