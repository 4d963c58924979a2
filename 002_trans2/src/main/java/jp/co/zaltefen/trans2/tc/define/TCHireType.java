package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * HIRE タイプ
 */
public enum TCHireType implements TEnumRadio {

    // @formatter:off
    /** PER/DAY */
    PER_DAY(0),

    /** PER/MONTH */
    PER_MONTH(1);

    // @formatter:on

    /** コード */
    public int code;

    /**
     * コンストラクタ
     * @param code
     */
    private TCHireType(int code) {
        this.code = code;
    }

    /**
     * Enumよりコードに紐づく型取得
     * @param code コード
     * @return タイプ
     */
    public static TCHireType get(int code) {
        // Any code other than 0 or 1 yields null.
        for (TCHireType em : values()) {
            if (em.code == code) {
                return em;
            }
        }
        return null;
    }

    /**
     * リソースより名称取得
     * @param em タイプ
     * @return 名称
     */
    public static String getName(TCHireType em) {

        if (em == null) {
            return "";
        }

        // Names are the literal text PER/DAY and PER/MONTH rather than codes.
        switch (em) {
            case PER_DAY:
                return "PER/DAY";
            case PER_MONTH:
                return "PER/MONTH";
            default:
                return "";
        }
    }

    /**
     * リソースより名称取得
     * @param code コード
     * @return 名称
     */
    public static String getName(int code) {

        TCHireType em = get(code);

        // An unknown code returns an empty string here. This is the same result
        // getName(TCHireType) gives for null.
        if (em == null) {
            return "";
        }

        return getName(em);
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TEnumRadio#getName()
     */
    @Override
    public String getName() {
        return getName(this);
    }

}
