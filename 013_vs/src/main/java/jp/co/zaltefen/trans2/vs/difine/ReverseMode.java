/*
 * Holds a binary choice as two plain constants, with no code or label attached.
 */
package jp.co.zaltefen.trans2.vs.difine;

/**
 * 時価評価の処理  
 */
public enum ReverseMode {
    Reverse,
    NotReverse;
}
