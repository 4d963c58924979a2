/*
 * Defines four constants with no attached code, so they are told apart only by ordinal or name.
 * equalsAny tests whether a constant is one of several candidates.
 */
package jp.co.zaltefen.trans2.vs.difine;

/**
 * 減損処理徴求フラグ
 */
public enum ImpairmentDivision {
    None,
    Optional,
    Forced,
    OptionalDownValue;
    
    public boolean equalsAny(Object...others) {
        boolean isEqualAny  = false;
        for (Object one : others) {
            isEqualAny = isEqualAny || this.equals(one);
        }
        return isEqualAny;
    }
}
