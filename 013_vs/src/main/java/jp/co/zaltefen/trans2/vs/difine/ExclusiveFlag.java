/*
 * Defines two constants carrying the codes 0 and 1; there is no lookup from a code.
 */
package jp.co.zaltefen.trans2.vs.difine;

/**
 * 排他フラグ
 */
public enum ExclusiveFlag {
    Available(0),
    Excluded(1);

    public int value;

    private  ExclusiveFlag(int value){
        this.value = value;
    }

}
