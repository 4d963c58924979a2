package jp.co.zaltefen.trans2.bm.define;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * B/M支払通貨区分
 */
public enum OilPaymentCurType implements TEnumRadio {

    /** 円 */
    JPY(1, "JPY"),

    /** ドル */
    USD(2, "USD");

    /** 値 */
    public int value;

    /** 通貨コード */
    public String code;

    /**
     * コンストラクタ
     * @param value 値
     * @param code 通貨コード
     */
    OilPaymentCurType(int value, String code) {
        this.value = value;
        this.code = code;
    }

    /**
     * 数値 → 列挙型
     * @param type
     * @return 列挙型
     */
    public static OilPaymentCurType get(int type) {
        // Unlike the currency-code overload, an unmatched number returns null rather than JPY.
        for (OilPaymentCurType em : values()) {
            if (em.value == type) {
                return em;
            }
        }

        return null;
    }

    /**
     * 通貨コード → 列挙型（該当なしは円）
     * @param currencyCode
     * @return 列挙型
     */
    public static OilPaymentCurType get(String currencyCode) {

        // Null or empty defaults to JPY, as does any unmatched code below.
        if (Util.isNullOrEmpty(currencyCode)) {
            return JPY;
        }

        for (OilPaymentCurType em : values()) {
            // Comparison is case-sensitive, so "usd" falls back to JPY.
            if (em.code.equals(currencyCode)) {
                return em;
            }
        }

        return JPY;
    }

    public String getName() {
        return getName(this);
    }

    /**
     * 列挙型→名称
     * @param oilPriceType
     * @return 名称
     */
    public static String getName(OilPaymentCurType oilPriceType) {

        // Returns the same text as the code field; a null argument throws NullPointerException
        // from the switch.
        switch (oilPriceType) {

            case JPY:
                return "JPY"; // 円

            case USD:
                return "USD"; // ドル

        }

        return null;
    }

}
