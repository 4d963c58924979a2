/*
 * Converts the stored integer codes 0 to 3 into four unit constants and gives each a display
 * string. The int overload of getName resolves the code with get and then hands the constant to
 * the enum overload, which maps null and unmatched constants to an empty string.
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

public enum TCCveUnit implements TEnumRadio {

    // @formatter:off
    /** DAYS */
    DAYS(0),

    /** DAYS30 */
    DAYS30(1),

    /** MONTH */
    MONTH(2),

    /** MONTH2 */
    MONTH2(3);

    // @formatter:on

    /** Value */
    public int value;

    private TCCveUnit(int value) {
        this.value = value;
    }

    /**
     * Enum取得
     * @param type
     * @return TCCveUnit
     */
    public static TCCveUnit get(int type) {
        // Returns the first constant whose value equals the argument, so get(3) gives MONTH2,
        // while get(4) or a negative code gives null.
        for (TCCveUnit em : values()) {
            if (em.value == type) {
                return em;
            }
        }
        return null;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.gui.TEnumRadio#getName()
     */
    @Override
    public String getName() {
        return getName(this);
    }

    /**
     * リソースより名称取得
     * @param code
     * @return 名称
     */
    public static String getName(int code) {
        TCCveUnit em = get(code);

        return getName(em);
    }

    /**
     * リソースより名称取得
     * @param em 単位
     * @return 名称
     */
    public static String getName(TCCveUnit em) {
        if (em == null) {
            return "";
        }
        switch (em) {
            case DAYS:
                return "COP533";

            case DAYS30:
                return "30DAYS";
            case MONTH:
                return "COP896";
            case MONTH2:
                return "MONTH2";
            default:
                return "";
        }
    }
}
