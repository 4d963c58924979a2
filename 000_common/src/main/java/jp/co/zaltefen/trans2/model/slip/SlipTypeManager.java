package jp.co.zaltefen.trans2.model.slip;

/** SlipTypeManager. */
public interface SlipTypeManager {
}
