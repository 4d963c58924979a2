/*
 * Gives each column of a list a fixed name code and a display width, using two static switch
 * lookups that the instance methods pass through to. The two tables do not cover the same
 * constants. KMK_CODE, HKM_CODE, UKM_CODE, the KNR codes and HM_1 to HM_3 have a width but no name
 * code. ITEM_NAME has a name code but no width. Unmatched constants, including the bean and key
 * columns, return an empty string or 0.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * TCブンカー明細一覧列
 * 
 */
public enum TcInvBunkerColumns implements VCColumn {

	/** 会社 */
	COMPANY,

	/** 勘定科目 */
	KMK_CODE,

	/** 補助科目 */
	HKM_CODE,

	/** 内訳科目 */
	UKM_CODE,

	/** 勘定科目名称 */
	AC_NAME,

	/** 取引先コード */
	TRI_CODE,

	/** 取引先略称 */
	TRI_NAME,

	/** 摘要 */
	REMARKS,

	/** 借方金額 */
	DR_AMOUNT,

	/** 貸方金額 */
	CR_AMOUNT,

	/** 品目コード */
	ITEM_CODE,

	/** 品目名称 */
	ITEM_NAME,

	/** 消費税区分 */
	TAX_CODE,

	/** 消費税計算区分 */
	TAX_CALC,

	/** 借方税 */
	DR_TAX,

	/** 貸方税 */
	CR_TAX,

	/** レート */
	RATE,

	/** 借方消費税基準金額 */
	DR_BASE_AMOUNT,

	/** 貸方消費税基準金額 */
	CR_BASE_AMOUNT,

	/** 借方消費税基準税額 */
	DR_BASE_TAX,

	/** 貸方消費税基準税額 */
	CR_BASE_TAX,

	/** 船コード */
	VESSEL_CODE,

	/** 船名 */
	VESSEL_NAME,

	/** 管理区分１コード */
	KNR1_CODE,

	/** 管理区分２コード */
	KNR2_CODE,

	/** 管理区分３コード */
	KNR3_CODE,

	/** 管理区分４コード */
	KNR4_CODE,

	/** 管理区分５コード */
	KNR5_CODE,

	/** 管理区分６コード */
	KNR6_CODE,

	/** 予算科目計上名称１ */
	HM_1,

	/** 予算科目計上名称２ */
	HM_2,

	/** 予算科目計上名称３ */
	HM_3,

	/** 勘定科目 */
	kmkBean,

	/** 補助科目 */
	hkmBean,

	/** 内訳科目 */
	ukmBean,

	/** 管理区分１キー */
	knr1Bean,

	/** 管理区分２キー */
	knr2Bean,

	/** 管理区分３キー */
	knr3Bean,

	/** 管理区分４キー */
	knr4Bean,

	/** 管理区分５キー */
	knr5Bean,

	/** 管理区分６キー */
	knr6Bean,

	/** 消費税 */
	taxBean,

	/** BEAN */
	BEAN,

	/** key */
	KEY;

	/**
	 * @return name
	 */
	public String getName() {
		// Passes this constant to the static lookup, so both forms read the same table.
		return getName(this);
	}

	/**
	 * カラム種別より列名取得
	 * @param type カラム種別
	 * @return 列名
	 */
	public static String getName(TcInvBunkerColumns type) {

		// Returns early because a switch on a null enum would throw NullPointerException.
		if (null == type) {
			return "";
		}

		// Only the constants listed get a code. Any other constant falls through to the
		// empty-string return.
		switch (type) {
			case COMPANY:
				return "C00053";
			case AC_NAME:
				return "CTC0026";
			case TRI_NAME:
				return "C00408";
			case REMARKS:
				return "C00119";
			case DR_AMOUNT:
				return "C01557";
			case CR_AMOUNT:
				return "C01559";
			case ITEM_CODE:
			// ITEM_CODE has no return of its own, so it falls through and shares this code with
			// ITEM_NAME.
			case ITEM_NAME:
				return "C11475";
			case TAX_CODE:
				return "CTC0006";
			case TAX_CALC:
				return "C11525";
			case DR_TAX:
				return "C11022";
			case CR_TAX:
				return "C11023";
			case RATE:
				return "CTC0005";
			case DR_BASE_AMOUNT:
				return "C01631";
			case CR_BASE_AMOUNT:
				return "C01632";
			case DR_BASE_TAX:
				return "C11522";
			case CR_BASE_TAX:
				return "C11539";
			case VESSEL_NAME:
				return "C00922";
		}

		// Empty string for every column without a name code, for example KMK_CODE or HM_2.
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
	public static int getWidth(TcInvBunkerColumns type) {

		// A null type gets width 0 instead of failing in the switch.
		if (null == type) {
			return 0;
		}

		// Example: HKM_CODE falls through to the shared return and gets 80, while ITEM_NAME has no
		// case and gets 0.
		switch (type) {
			case COMPANY:
				return 80;
			// The three account code columns fall through to one shared width of 80.
			case KMK_CODE:
			case HKM_CODE:
			case UKM_CODE:
				return 80;
			case AC_NAME:
				return 100;
			case TRI_NAME:
				return 110;
			case REMARKS:
				return 150;
			case DR_AMOUNT:
				return 90;
			case CR_AMOUNT:
				return 90;
			// Only ITEM_CODE has a width here, so ITEM_NAME, which shares its name code, is given
			// 0.
			case ITEM_CODE:
				return 90;
			case TAX_CODE:
				return 90;
			case TAX_CALC:
				return 70;
			case DR_TAX:
				return 90;
			case CR_TAX:
				return 90;
			case RATE:
				return 75;
			case DR_BASE_AMOUNT:
				return 90;
			case CR_BASE_AMOUNT:
				return 90;
			case DR_BASE_TAX:
				return 95;
			case CR_BASE_TAX:
				return 95;
			case VESSEL_NAME:
				return 100;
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
			// HM_1 to HM_3 each get 100 even though getName gives them no code.
			case HM_1:
				return 100;
			case HM_2:
				return 100;
			case HM_3:
				return 100;
		}

		// A width of 0 for unlisted constants such as ITEM_NAME, taxBean, BEAN and KEY.
		return 0;
	}
}
