package jp.co.zaltefen.trans2.model.slip;

/** SlipExclusiveManagerImpl. */
public class SlipExclusiveManagerImpl extends jp.co.zaltefen.trans2.model.TModel implements SlipExclusiveManager {
}
