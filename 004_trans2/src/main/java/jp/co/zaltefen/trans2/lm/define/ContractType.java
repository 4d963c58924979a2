package jp.co.zaltefen.trans2.lm.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 融資種別
 *
 */
public enum ContractType implements TEnumRadio {
    
    /** 融資管理 */
    LOAN(0),

    /** 与信管理 */
    CREDIT(1),

    /** リース管理 */
    LEASE(2);
    
    /** 値 */
    public int value;

    /**
     * コンストラクター
     * @param value
     */
    private ContractType (int value) {
        this.value = value;
    }

    /**
     * キー値で取得
     * @param type コンストラクターの値
     * @return 融資種別
     */
    public static ContractType get(int type) {
        // get is another name for getContractType. Both return null for codes outside 0 to 2.
        return getContractType(type);
    }

    /**
     * キー値で取得
     * @param type コンストラクターの値
     * @return 融資種別
     */
    public static ContractType getContractType(int type) {

        for (ContractType em : values()) {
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
        // This delegates to the static form, so instance and static lookups return the same code.
        return getName(this);
    }
    
    /**
     * コード値から、名称の取得
     * @param type
     * @return 文字形式パラメータ
     */
    public static String getName(ContractType type) {
        
        // null gives "" here, not null, so the result can be used as a string without a null
        // check. The same rule holds for getCaption, getTitle and getOpprName.
        if (type == null) {
            return "";
        }
        
        switch (type) {
            case LOAN:
                return "CLM0049"; //融資管理
            case CREDIT:
                return "CLM0050"; //与信管理
            case LEASE:
                return "CLM0051"; //リース管理
            default:
                return "";
        }
    }

    /**
     * キャプションの取得
     * @return 文字形式パラメータ
     */
    public String getCaption() {
        return getCaption(this);
    }
    
    /**
     * コード値から、名称の取得
     * @param type
     * @return 文字形式パラメータ
     */
    public static String getCaption(ContractType type) {
        
        if (type == null) {
            return "";
        }
        
        // getCaption matches getName except for LEASE, which uses its own code. Changing one
        // method does not change the other.
        switch (type) {
            case LOAN:
                return "CLM0049"; //融資管理
            case CREDIT:
                return "CLM0050"; //与信管理
            case LEASE:
                return "CLM0052"; //リース取引
            default:
                return "";
        }
    }

    /**
     * タイトルの取得
     * @return 文字形式パラメータ
     */
    public String getTitle() {
        return getTitle(this);
    }
    
    /**
     * コード値から、名称の取得
     * @param type
     * @return 文字形式パラメータ
     */
    public static String getTitle(ContractType type) {
        
        if (type == null) {
            return "";
        }
        
        // Title codes are separate from the name and caption codes for all three types.
        switch (type) {
            case LOAN:
                return "CLM0053"; //融資取引管理
            case CREDIT:
                return "CLM0054"; //与信取引管理
            case LEASE:
                return "CLM0055"; //リース取引管理
            default:
                return "";
        }
    }
    
    /**
     * 相手名称の取得
     * @return 文字形式パラメータ
     */
    public String getOpprName() {
        return getOpprName(this);
    }
    
    /**
     * コード値から、名称の取得
     * @param type
     * @return 文字形式パラメータ
     */
    public static String getOpprName(ContractType type) {
        
        if (type == null) {
            return "";
        }
        
        // The code for the other party's name follows the same null rule as getName.
        switch (type) {
            case LOAN:
                return "CLM0056"; //融資
            case CREDIT:
                return "CLM0057"; //与信
            case LEASE:
                return "CLM0058"; //リース
            default:
                return "";
        }
    }

}
