/*
 * Whether to turn data into journal entries, offered as a radio option through TEnumRadio and
 * stored as 0 (do not) or 1 (do). get turns the stored integer back into a constant, and getName
 * maps each constant to a code string.
 */
package jp.co.zaltefen.trans2.gl.define;

import jp.co.zaltefen.trans2.common.gui.TEnumRadio;

/**
 * 仕訳化区分
 * 
 */
public enum MakeJournalType implements TEnumRadio {
        
    /**  仕訳化しない */
    DONOT(0),

    /** 仕訳化する */
    DO(1);
    
    /** 対応する値 */
    public int value;
    
    /**
     * コンストラクタ
     * @param value 値
     */
    private MakeJournalType(int value) {
        this.value = value;
    }

    /**
     * 値に対応するEnumを返す
     * @param journal
     * @return 該当するEnum
     */
    public static MakeJournalType get(int journal) {
        for (MakeJournalType mj : MakeJournalType.values()) {
            if(mj.value == journal) {
                return mj;
            }
        }
        return null;
    }
    
    /**
     * 仕訳化区分のenumの名称を取得する
     * 
     * @return enumの名称
     */
    public String getName() {
        return getName(this);
    }

    /**
     * 仕訳化区分のenumの名称を取得する
     * 
     * @param journal
     * @return 引数のenumの名称
     */
    public static String getName(MakeJournalType journal) {

        // There is no null check before this switch, so getName(null) throws NullPointerException
        // here. DONOT and DO use the same codes as ForeignAmount's NO and YES.
        switch (journal) {
            case DONOT:
                // 仕訳化しない
                return "C02099";

            case DO:
                // 仕訳化する
                return "C02100";

            default:
                return null;
        }
    }

}
