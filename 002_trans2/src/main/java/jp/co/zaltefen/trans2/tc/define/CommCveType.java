/*
 * Pairs the two commission kinds with the integer codes 0 and 1 and with fixed name strings. get
 * resolves a code by a linear scan of values(), and getName maps a constant to its string.
 */
package jp.co.zaltefen.trans2.tc.define;

/**
 * Commission / C/V/E 種別
 */
public enum CommCveType {

    /** CTC0065 */
    ADDRESS_COMMISION(0),
    /** CTC0088（C/V/E） */
    CVE(1);

    /** コード */
    public int value;

    /**
     * @param type
     */
    private CommCveType(int type) {
        this.value = type;
    }

    /**
     * @param type
     * @return CommCveType
     */
    static public CommCveType get(int type) {
        for (CommCveType em : CommCveType.values()) {
            if (em.value == type) {
                return em;
            }
        }
        // Any code other than 0 or 1 returns null, which getName(CommCveType) cannot take because
        // switching on null throws.
        return null;
    }
    
    /**
     * @return name
     */
    public String getName() {
        return getName(this);
    }

    /**
     * @param type
     * @return name
     */
    static public String getName(CommCveType type) {
        switch (type) {
            case ADDRESS_COMMISION:
                return "CTC0065";
            case CVE:
                return "CTC0088";
        }
        return "";
    }

}
