package jp.co.zaltefen.trans2.model.slip;

/** SlipExclusiveManager. */
public interface SlipExclusiveManager {
}
