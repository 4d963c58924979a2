/*
 * Merges the commission units and the CVE units into one set of five constants with their own
 * codes 0 to 4. Codes come in through get and display strings go out through getName. The two
 * convert overloads translate constants of TCCommissionUnit and TCCveUnit into this enum.
 */
package jp.co.zaltefen.trans2.tc.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

public enum TCICommCveUnit implements TEnumRadio {

    // @formatter:off
    /** PCT */
    PCT(0),

    /** DAY */
    DAY(1),

    /** DAYS30 */
    DAYS30(2),

    /** MONTH */
    MONTH(3),

    /** MONTH2 */
    MONTH2(4);

    // @formatter:on

    /** Value */
    public int value;

    private TCICommCveUnit(int value) {
        this.value = value;
    }

    /**
     * EnumよりConstructor取得
     * @param code
     * @return TCICommCveUnit
     */
    public static TCICommCveUnit get(int code) {
        for (TCICommCveUnit em : values()) {
            if (em.value == code) {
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
        TCICommCveUnit em = get(code);

        return getName(em);
    }

    /**
     * リソースより名称取得
     * @param em 単位
     * @return 名称
     */
    public static String getName(TCICommCveUnit em) {
        if (em == null) {
            return "";
        }
        switch (em) {
            case PCT:
                return "COW242";

            case DAY:
                return "COW243";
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

    /**
     * Commission変換
     * @param comUnit
     * @return TCICommCveUnit
     */
    public static TCICommCveUnit convert(TCCommissionUnit comUnit) {

        // A missing commission unit is treated as PCT. Both existing constants map by name, so the
        // null default branch below is reached only if TCCommissionUnit gains a constant.
        if (comUnit == null) {
            return PCT;
        }

        switch (comUnit) {
            case PCT:
                return PCT;

            case DAY:
                return DAY;
            default:
                return null;
        }

    }

    /**
     * CVE変換
     * @param cveUnit
     * @return TCICommCveUnit
     */
    public static TCICommCveUnit convert(TCCveUnit cveUnit) {
        // A missing CVE unit defaults to DAY rather than to PCT.
        if (cveUnit == null) {
            return DAY;
        }

        switch (cveUnit) {
            // The mapping is by meaning, not by value: TCCveUnit.DAYS30 has value 1 but becomes
            // DAYS30 with value 2 here, so copying the int across would give DAY instead.
            case DAYS:
                return DAY;
            case DAYS30:
                return DAYS30;
            case MONTH:
                return MONTH;
            case MONTH2:
                return MONTH2;
            default:
                return null;
        }
    }
}
