package jp.co.zaltefen.trans2.ap.define;

/**
 * FBタイプ
 */
public enum FBType {

    /** iRTMS PIF */
    iRTMS_PIF("1"),

    /** 三井住友銀行 */
    SMBC("2"),

    /** OCBC */
    OCBC("3"),

    /** みずほ */
    MIZUHO("4"),

    /** Citi General */
    CITI("5"),

    /** Citi 銀行（ヨーロッパ） */
    CITI_EURO("6");

    /** 型 */
    public String type;

    /**
     * 引数付きコンストラクタ
     * @param type 型
     */
    private FBType(String type) {
        // Each code must be unique across constants, because getType returns the first constant
        // whose code matches.
        this.type = type;
    }

    /**
     * @return 名称
     */
    public String getName() {
        // Only reachable through default if a constant is added without a case here, in which case
        // the name is an empty string.
        switch (this) {
            case iRTMS_PIF:
                return "iRTMS PIF";
            case SMBC:
                return "SMBC";
            case OCBC:
                return "OCBC";
            case MIZUHO:
                return "MIZUHO";
            case CITI:
                return "CITI General";
            case CITI_EURO:
                return "CITI Europe";
            default:
                return "";
        }
    }

    /**
     * FBタイプ
     * @param type タイプ
     * @return FBタイプ
     */
    public static FBType getType(String type) {
        // Comparison is exact and case-sensitive. A null or unknown code matches nothing and
        // yields null rather than an exception.
        for (FBType em : values()) {
            if (em.type.equals(type)) {
                return em;
            }
        }
        return null;
    }
}
