package jp.co.zaltefen.trans2.tc.define;

/**
 * Time chart - Split Period column definition
 * 
 */
public enum TcSplitPeriodColumns {

	/**
	 * bean
	 */
	bean,
	/** 選択 */
	CHECK,
	/** 会社コード */
	KAI_CODE,
	/** 会社名 */
	KAI_NAME,
	/** タイプコード */
	TYPE_CODE,
	/** タイプ名 */
	TYPE_NAME,
	/** 開始 */
	FROM,
	/** 終了 */
	TO,
	/** 金額(ﾃﾞｨﾌｧｸﾄ) */
	AMOUNT,
	/** 消費税(ﾃﾞｨﾌｧｸﾄ) */
	ZEI_AMOUNT,
	/** 通貨コード */
	CURRENCY_CODE,
	/** 金額(円) */
	AMOUNT_YEN,
	/** 消費税(円) */
	ZEI_AMOUNT_YEN,
	/** ﾊﾞｯﾁｺｰﾄﾞ */
	VESSEL_CODE,
	/** ﾊﾞｯﾁ名 */
	VESSEL_NAME,
	/** 船主ｺｰﾄﾞ */
	CHTR_CODE,
	/** 船主名 */
	CHTR_NAME,
	/** 開始(jst) */
	FROM_JST,
	/** 終了(jst) */
	TO_JST,
	/** 開始(jst)(新規) */
	NEXT_FROM_JST,
	/** 終了(jst)(新規) */
	NEXT_TO_JST,
	/** 同調(日) */
	SAME_TIME,
	/** 金額(ﾃﾞｨﾌｧｸﾄ)(新規) */
	NEXT_AMOUNT,
	/** 消費税(ﾃﾞｨﾌｧｸﾄ)(新規) */
	NEXT_ZEI_AMOUNT,
	/** 金額(円に変換)(新規) */
	NEXT_AMOUNT_YEN,
	/** 消費税(円に変換)(新規) */
	NEXT_ZEI_AMOUNT_YEN,
	/** 伝票ﾒﾓ */
	SLIP_MEMO,
	/** 備考 */
	REMARKS,
	/** 伝票番号 */
	SLIP_NO,
	/** 伝票日付 */
	SLIP_DATE;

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
	public static String getName(TcSplitPeriodColumns row) {

		if (row == null) {
			return "";
		}

		switch (row) {
			case CHECK:
				return "C10386"; // 選択

			case KAI_CODE:
				return "C00596"; // 会社コード

			case KAI_NAME:
				return "C00053"; // 会社名

			case TYPE_CODE:
				return "C11545"; // タイプコード

			case TYPE_NAME:
				return "C11546"; // タイプ名

			case FROM:
				return "CTC0049"; // 開始

			case TO:
				return "CTC0050"; // 終了

			case AMOUNT:
				return "C00123"; // 金額(ﾃﾞｨﾌｧｸﾄ)

			case ZEI_AMOUNT:
				return "C00674"; // 消費税(ﾃﾞｨﾌｧｸﾄ)

			case CURRENCY_CODE:
				return "C00665"; // 通貨

			// AMOUNT_YEN reuses the C00123 code of AMOUNT, and ZEI_AMOUNT_YEN below reuses C00674
			// of ZEI_AMOUNT, so each pair gets the same label code.
			case AMOUNT_YEN:
				return "C00123"; // 金額(円)

			case ZEI_AMOUNT_YEN:
				return "C00674"; // 消費税(円)

			case VESSEL_CODE:
				return "CTC0051"; // ﾊﾞｯﾁｺｰﾄﾞ

			case VESSEL_NAME:
				return "CTC0052"; // ﾊﾞｯﾁ名

			case CHTR_CODE:
				return "CTC0053"; // 船主ｺｰﾄﾞ

			case CHTR_NAME:
				return "CTC0054"; // 船主名

			case FROM_JST:
				return "CTC0055"; // 開始(jst)

			case TO_JST:
				return "CTC0056"; // 終了(jst)

			case NEXT_FROM_JST:
				return "C11547"; // 開始(jst)(新規)

			case NEXT_TO_JST:
				return "C11548"; // 終了(jst)(新規)

			// SAME_TIME returns its heading text as a literal rather than a code.
			case SAME_TIME:
				return "同日数";// 同調(日)

			case NEXT_AMOUNT:
				return "C11550";// 金額(ﾃﾞｨﾌｧｸﾄ)(新規)

			case NEXT_ZEI_AMOUNT:
				return "C11551"; // 消費税(ﾃﾞｨﾌｧｸﾄ)(新規)

			// The two converted-amount columns have an empty name here, yet getWidth gives each of
			// them 120.
			case NEXT_AMOUNT_YEN:
				return "";// 金額(円に変換)(新規)

			case NEXT_ZEI_AMOUNT_YEN:
				return "";// 消費税(円に変換)(新規)

			case SLIP_MEMO:
				return "C00569";// 伝票ﾒﾓ

			case REMARKS:
				return "CTC0057"; // 備考

			case SLIP_NO:
				return "C00605"; // 伝票番号

			case SLIP_DATE:
				return "C00599"; // 伝票日付

			// Only bean reaches this, since every other constant has a case.
			default:
				return "";
		}
	}

	/**
	 * Looks up by declaration order: 0 is bean, 1 is CHECK, 29 is SLIP_DATE, and any other value
	 * gives null. Inserting or moving a constant shifts the index of every column after it.
	 */
	public static TcSplitPeriodColumns getRow(int ordinal) {
		for (TcSplitPeriodColumns row : values()) {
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
	public static int getWidth(TcSplitPeriodColumns row) {

		if (row == null) {
			return 0;
		}

		switch (row) {
			case CHECK:
				return 50; // 選択

			case KAI_CODE:
				return 100; // 会社コード

			case KAI_NAME:
				return 100; // 会社名

			case TYPE_NAME:
				return 100; // タイプ名

			case FROM:
				return 100; // 開始

			case TO:
				return 100; // 終了

			case AMOUNT:
				return 100; // 金額(ﾃﾞｨﾌｧｸﾄ)

			case ZEI_AMOUNT:
				return 100; // 消費税(ﾃﾞｨﾌｧｸﾄ)

			case CURRENCY_CODE:
				return 80; // 通貨

			case AMOUNT_YEN:
				return 120; // 金額(円)

			case ZEI_AMOUNT_YEN:
				return 120; // 消費税(円)

			case VESSEL_NAME:
				return 100; // ﾊﾞｯﾁ名

			case CHTR_NAME:
				return 120; // 船主名

			case FROM_JST:
				return 100; // 開始(jst)

			case TO_JST:
				return 100; // 終了(jst)

			case NEXT_FROM_JST:
				return 100; // 開始(jst)(新規)

			case NEXT_TO_JST:
				return 100; // 終了(jst)(新規)

			case SAME_TIME:
				return 120;// 同調(日)

			case NEXT_AMOUNT:
				return 100;// 金額(ﾃﾞｨﾌｧｸﾄ)(新規)

			case NEXT_ZEI_AMOUNT:
				return 100; // 消費税(ﾃﾞｨﾌｧｸﾄ)(新規)

			case NEXT_AMOUNT_YEN:
				return 120;// 金額(円に変換)(新規)

			case NEXT_ZEI_AMOUNT_YEN:
				return 120;// 消費税(円に変換)(新規)

			case SLIP_MEMO:
				return 150;// 伝票ﾒﾓ

			case REMARKS:
				return 200; // 備考

			case SLIP_NO:
				return 130; // 伝票番号

			case SLIP_DATE:
				return 100; // 伝票日付

			// bean, TYPE_CODE, VESSEL_CODE and CHTR_CODE have no case and get width 0, even though
			// the three code columns have names.
			default:
				return 0;

		}
	}
}
