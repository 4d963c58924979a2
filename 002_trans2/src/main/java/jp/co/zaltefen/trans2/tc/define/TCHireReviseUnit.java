/*
 * Distinguishes a normal hire entry from a revised one by codes 0 and 1. Unlike the other enums
 * here it has no display name and offers only get, which returns null for any other code.
 */
package jp.co.zaltefen.trans2.tc.define;

public enum TCHireReviseUnit {

    // @formatter:off
    /** NORMAL */
    NORMAL(0),

    /** REVISE */
    REVISE(1);

    // @formatter:on

    /** Value */
    public int value;

    private TCHireReviseUnit(int value) {
        this.value = value;
    }

    /**
     * Enum取得
     * @param type
     * @return TCHireReviseUnit
     */
    public static TCHireReviseUnit get(int type) {
        for (TCHireReviseUnit em : values()) {
            if (em.value == type) {
                return em;
            }
        }
        return null;
    }
}
