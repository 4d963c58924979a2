/*
 * Ties the currency codes USD and JPY to constants and derives from each its decimal places, a
 * sign string and a display name. Lookups by string go through get, and every static overload
 * passes null straight on, so a null or unknown code yields an empty string rather than an
 * exception.
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

public enum TCCurrencyType implements TEnumRadio {

    /** USD */
    USD("USD"),

    /** JPY */
    JPY("JPY");

    /** システム通貨コード */
    public String code;

    /**
     * @param code
     */
    private TCCurrencyType(String code) {
        this.code = code;
    }

    /**
     * Constructor取得
     * @param code
     * @return TCCurrencyType
     */
    public static TCCurrencyType get(String code) {

        if (code == null) {
            return null;
        }

        for (TCCurrencyType em : values()) {
            // Calling equals on the argument after the null check keeps the match case-sensitive:
            // get("usd") returns null.
            if (code.equals(em.code)) {
                return em;
            }
        }

        return null;
    }

    /**
     * 通貨の小数点桁数
     * @return 小数点桁数
     */
    public int getDecimalPoint() {
        switch (this) {
            case USD:
                return 2;
            // JPY and any constant added later fall into this branch and get zero decimal places,
            // while USD gets two.
            default:
                return 0;
        }
    }

    /**
     * 通貨の記号
     * @return 記号
     */
    public String getSign() {
        return getSign(this);
    }

    /**
     * 通貨の記号
     * @param currencyCode
     * @return 記号
     */
    public static String getSign(String currencyCode) {
        return getSign(get(currencyCode));
    }

    /**
     * リソースより記号取得
     * @param em
     * @return 記号
     */
    public static String getSign(TCCurrencyType em) {
        if (em == null) {
            return "";
        }
        switch (em) {
            case USD:
                return "COP830";
            case JPY:
                return "COP831";
            default:
                return "";
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TEnumRadio#getName()
     */
    @Override
    public String getName() {
        return getName(this);
    }

    /**
     * 通貨名称
     * @param code
     * @return 通貨名称
     */
    public static String getName(String code) {
        return getName(get(code));
    }

    /**
     * 通貨名称
     * @param em
     * @return 通貨名称
     */
    public static String getName(TCCurrencyType em) {
        if (em == null) {
            return "";
        }
        // The name is the code itself, so getName("JPY") returns "JPY".
        return em.code;
    }

}
