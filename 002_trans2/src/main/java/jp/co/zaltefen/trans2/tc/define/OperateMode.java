package jp.co.zaltefen.trans2.tc.define;

/**
 * Operation mode
 */
public enum OperateMode {

    /** New */
    NEW,
    /** Modify */
    MODIFY,
    /** Copy */
    COPY,
    /** Estimate */
    ESTIMATE;
    
}
