package jp.co.zaltefen.trans2.tc.define;

/**
 * TCブンカーダイアログ列
 * 
 */
public enum TcInvBunkerDialogColumns {

	/** BEAN */
	BEAN,

	/** 選択 */
	CHECK,

	/** BOD/BOR */
	DIVISION,

	/** DELIVERY/REDELIVERY DATE */
	DATE,

	/** TYPE */
	TYPE,

	/** Price / UNIT */
	PRICE,

	/** QUANTITY */
	QUANTITY,

	/** AMOUNT */
	AMOUNT;

	/**
	 * @return name
	 */
	public String getName() {
		return getName(this);
	}

	/**
	 * カラム種別より列名取得
	 * @param type カラム種別
	 * @return 列名
	 */
	public static String getName(TcInvBunkerDialogColumns type) {

		if (null == type) {
			return "";
		}

		switch (type) {
			case DIVISION:
				return "BOD/BOR";
			case DATE:
				return "DELIVERY/REDELIVERY DATE";
			case TYPE:
				return "COP004";
			case PRICE:
				return "COP564";
			case QUANTITY:
				return "COP377";
			case AMOUNT:
				return "C02608";
		}

		return "";
	}

	/**
	 * 指定idのEnumクラスを取得する
	 * @param id
	 * @return　paramに一致するEnum
	 */
	public static TcInvBunkerDialogColumns getRow(int id) {

		// Matches by declaration order, so reordering the constants changes what each id returns.
		// BEAN is id 0, and any id outside 0 to 7 returns null.
		for (TcInvBunkerDialogColumns one : values()) {

			if (one.ordinal() == id) {
				return one;
			}
		}

		return null;
	}

	/**
	 * @return 幅
	 */
	public int getWidth() {
		return getWidth(this);
	}

	/**
	 * カラム種別より列幅取得
	 * @param type カラム種別
	 * @return 列幅
	 */
	public static int getWidth(TcInvBunkerDialogColumns type) {

		if (null == type) {
			return 0;
		}

		// BEAN is not listed, so it gets width 0. CHECK gets width 40 but has no label.
		switch (type) {
			case CHECK:
				return 40;
			case DIVISION:
				return 100;
			case DATE:
				return 200;
			case TYPE:
				return 90;
			case PRICE:
				return 110;
			case QUANTITY:
				return 110;
			case AMOUNT:
				return 110;
		}

		return 0;
	}
}
